/*
 * Stand-in for the GetResponse account service: the outside server that creates a GetResponse
 * account when the opt-in wizard's "Create New Account" dialog (CreateGRAccount, through
 * com.lannodor.ea.design.optin.provider.panels.gr.GRCreateAccount) is confirmed. The designer rule
 * getRespNewUserURL points at it (http://localhost:8089/getresponse/newuser).
 *
 * Start:  java stubs/GRAccountService.java <port> [accounts file]
 *
 * POST /getresponse/newuser with the form fields login, name and email. The answer is plain text:
 * the first line is the result code, the second a message.
 *   0  account created (kept in memory, and appended to the accounts file when one is given)
 *   1  the login ID is already used (compared without case)
 *   2  the e-mail address is not valid
 *   3  the login ID holds characters other than letters and digits
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GRAccountService {

	private static final Map<String, String> accounts = new HashMap<>();
	private static Path accountsFile = null;

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		if (args.length > 1) {
			accountsFile = Paths.get(args[1]);
			if (Files.exists(accountsFile)) {
				for (String line : Files.readAllLines(accountsFile, StandardCharsets.UTF_8)) {
					String[] fields = line.split("\t");
					if (fields.length == 3) {
						accounts.put(fields[0].toLowerCase(Locale.ROOT), line);
					}
				}
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/getresponse/newuser", GRAccountService::newUser);
		server.start();
		System.out.println("GetResponse account stand-in on http://localhost:" + port + "/getresponse/newuser");
	}

	private static synchronized void newUser(HttpExchange exchange) throws IOException {
		String answer;
		if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
			exchange.sendResponseHeaders(405, -1);
			exchange.close();
			return;
		}
		Map<String, String> form = new HashMap<>();
		try (InputStream in = exchange.getRequestBody()) {
			for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		String login = form.getOrDefault("login", "");
		String name = form.getOrDefault("name", "");
		String email = form.getOrDefault("email", "");

		if (!login.matches("[A-Za-z0-9]+")) {
			answer = "3\nThe login ID may hold only letters and digits.";
		} else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+")) {
			answer = "2\nThe e-mail address is not valid.";
		} else if (accounts.containsKey(login.toLowerCase(Locale.ROOT))) {
			answer = "1\nThe login ID " + login + " is already used.";
		} else {
			String record = login + "\t" + name.replace('\t', ' ') + "\t" + email;
			accounts.put(login.toLowerCase(Locale.ROOT), record);
			if (accountsFile != null) {
				Files.write(accountsFile, (record + "\n").getBytes(StandardCharsets.UTF_8),
						StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			}
			answer = "0\nAccount " + login + " created for " + name + ".";
		}

		byte[] body = (answer + "\n").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
