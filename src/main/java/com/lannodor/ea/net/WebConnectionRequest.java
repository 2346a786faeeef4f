package com.lannodor.ea.net;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sends a form to a web service (e.g. the opt-in provider at "optinFormActionURL") and returns
 * the values of its answer page: whether it asks for a meta refresh ("refreshenabled" "true" or
 * "false"), after how many seconds ("refreshwait") and to which absolute URL ("refreshurl").
 */
public class WebConnectionRequest {
	private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
	private static final Pattern REFRESH = Pattern.compile("http-equiv\\s*=\\s*[\"']?refresh", Pattern.CASE_INSENSITIVE);
	private static final Pattern CONTENT = Pattern.compile("content\\s*=\\s*(\"([^\"]*)\"|'([^']*)')", Pattern.CASE_INSENSITIVE);

	/**
	 * Requests the URL with GET (the form's values are in its query).
	 * @param url - the request
	 * @return the answer's values; "refreshenabled" is "false" when the service cannot be reached
	 */
	public Map doWebGetRequest(URL url) {
		return request(url, null);
	}

	/**
	 * Posts the form's values to the URL.
	 * @param url - the form's action
	 * @param body - the form's values, "name=value&amp;..." URL-encoded
	 * @return the answer's values; "refreshenabled" is "false" when the service cannot be reached
	 */
	public Map doWebPostRequest(URL url, String body) {
		// An empty body still posts; null is kept for GET.
		return request(url, body == null ? "" : body);
	}

	private Map request(URL url, String body) {
		Map values = new HashMap();
		// Preset, so every failure below still returns "false".
		values.put("refreshenabled", "false");
		try {
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// Timeouts are in milliseconds: 15 s to connect and 30 s per read, so an unresponsive
			// service cannot block forever.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			if (body != null) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			// Error pages are read too, since they may carry the refresh; getErrorStream can
			// return null.
			InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
			String page = "";
			if (in != null) {
				try (InputStream stream = in) {
					page = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			// e.g. <meta http-equiv="refresh" content="2;url=/thanks?status=1&amp;email=a%40b.org">
			Matcher meta = META.matcher(page);
			while (meta.find()) {
				Matcher content = CONTENT.matcher(meta.group());
				// Only a refresh meta with a quoted content counts, and the first such tag wins.
				if (REFRESH.matcher(meta.group()).find() && content.find()) {
					String value = content.group(2) != null ? content.group(2) : content.group(3);
					int semicolon = value.indexOf(';');
					values.put("refreshenabled", "true");
					// For example "2;url=/thanks" gives the wait "2".
					values.put("refreshwait", (semicolon == -1 ? value : value.substring(0, semicolon)).trim());
					if (semicolon != -1) {
						String target = value.substring(semicolon + 1).trim();
						if (target.toLowerCase().startsWith("url=")) {
							target = target.substring(4).trim();
						}
						// Strips one quote at each end and decodes &amp; as written inside HTML
						// attributes.
						target = target.replaceAll("^['\"]|['\"]$", "").replace("&amp;", "&");
						// Resolved against the request URL, so a relative target becomes absolute.
						values.put("refreshurl", new URL(url, target).toString());
					}
					break;
				}
			}
		} catch (Exception e) {
			System.out.println(e);
		}
		return values;
	}
}
