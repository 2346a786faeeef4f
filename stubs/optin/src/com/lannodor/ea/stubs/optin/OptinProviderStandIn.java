/*
 * Stands in for the e-mail opt-in provider, the outside service that the protected product's
 * opt-in form (forms.optin.emailOptin) sends its form to: the project's "optinFormActionURL"
 * points at it, e.g. http://127.0.0.1:<port>/subscribe. It runs on this machine only.
 *     java ... com.lannodor.ea.stubs.optin.OptinProviderStandIn <port> [nameField emailField]
 * It takes the form by GET (query) or POST (body), checks it as a provider does (a name is given,
 * the e-mail address is well-formed), stores the subscription and answers with a page whose meta
 * refresh leads to /thanks?status=1&... (subscribed, name and e-mail echoed) or
 * /error?status=2&reason=... (rejected); the form reads "status" through the rule respInputStatus.
 */
package com.lannodor.ea.stubs.optin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class OptinProviderStandIn {
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+");

	private final HttpServer server;
	private final String nameField;
	private final String emailField;
	private final List<Map<String, String>> subscriptions = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	public static void main(String[] args) throws IOException {
		OptinProviderStandIn provider = args.length >= 3
				? new OptinProviderStandIn(Integer.parseInt(args[0]), args[1], args[2])
				: new OptinProviderStandIn(Integer.parseInt(args[0]), "name", "email");
		System.out.println("Opt-in provider stand-in on http://127.0.0.1:" + provider.getPort() + "/subscribe");
	}

	/**
	 * Starts the provider on the loopback address.
	 * @param port - the port, 0 for any free one
	 * @param nameField - the form input that carries the subscriber's name
	 * @param emailField - the form input that carries the subscriber's e-mail address
	 */
	public OptinProviderStandIn(int port, String nameField, String emailField) throws IOException {
		this.nameField = nameField;
		this.emailField = emailField;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/subscribe", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				subscribe(exchange);
			}
		});
		HttpHandler echo = new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> values = parse(exchange.getRequestURI().getRawQuery());
				answer(exchange, 200, "<html><body><p>" + html(values.toString()) + "</p></body></html>");
			}
		};
		server.createContext("/thanks", echo);
		server.createContext("/error", echo);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/**
	 * The subscriptions taken so far: each the form's values plus "method" (GET or POST).
	 */
	public List<Map<String, String>> getSubscriptions() {
		return new ArrayList<Map<String, String>>(subscriptions);
	}

	public void stop() {
		server.stop(0);
	}

	private void subscribe(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		Map<String, String> form;
		if (method.equals("GET")) {
			form = parse(exchange.getRequestURI().getRawQuery());
		} else if (method.equals("POST")) {
			form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		} else {
			answer(exchange, 405, "<html><body>Method not allowed</body></html>");
			return;
		}
		String name = form.get(nameField);
		String email = form.get(emailField);
		String target;
		if (name == null || name.trim().equals("")) {
			target = "/error?status=2&reason=" + encode("Please enter your name.");
		} else if (email == null || !EMAIL.matcher(email.trim()).matches()) {
			target = "/error?status=2&reason=" + encode("Please enter a valid e-mail address.");
		} else {
			form.put("method", method);
			subscriptions.add(form);
			System.out.println("Subscribed by " + method + ": " + form);
			target = "/thanks?status=1&name=" + encode(name) + "&email=" + encode(email.trim());
		}
		answer(exchange, 200, "<html><head><meta http-equiv=\"refresh\" content=\"2;url=" + html(target)
				+ "\"></head><body><p>One moment, please.</p></body></html>");
	}

	private static Map<String, String> parse(String query) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		if (query == null) {
			return values;
		}
		for (String pair : query.split("&")) {
			if (!pair.equals("")) {
				int equals = pair.indexOf('=');
				values.put(URLDecoder.decode(equals == -1 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8),
						equals == -1 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		return values;
	}

	private static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	private static String html(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void answer(HttpExchange exchange, int status, String page) throws IOException {
		byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
