package com.lannodor.ea.design.optin.provider.panels.gr;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the GetResponse account service that CreateGRAccount calls. It posts the new account's
 * login ID, full name and e-mail address as a form to the service URL (the designer rule
 * getRespNewUserURL) and reads the answer: the first line is the result code, the second the
 * service's message.
 */
public class GRCreateAccount {

	/**
	 * Asks the service to create the account.
	 *
	 * @return {code, loginId, message}. The code is "0" created, "1" login ID already used, "2"
	 *         invalid e-mail address, "3" characters not allowed in the login ID, or "6" when the
	 *         service could not be reached or gave no answer; the message is null then.
	 */
	public String[] createAccount(String url, String loginId, String fullName, String email) {
		// Starts as the no-answer result. Only a 200 answer with at least one line replaces the
		// code.
		String[] result = { "6", loginId, null };
		try {
			// Each value is URL-encoded, so an & or = inside a name stays within its field. A null
			// argument makes encode throw, which also returns the "6" result.
			String body = "login=" + URLEncoder.encode(loginId, "UTF-8") + "&name="
					+ URLEncoder.encode(fullName, "UTF-8") + "&email=" + URLEncoder.encode(email, "UTF-8");

			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Connect and read each time out after 10 seconds. Either timeout throws and yields
			// "6".
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();

			// Any answer but 200 leaves the "6" (no server) code in place.
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
				String code = in.readLine();
				if (code != null) {
					result[0] = code.trim();
					// This is null when the answer holds only the code line.
					result[2] = in.readLine();
				}
				in.close();
			}
			connection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
