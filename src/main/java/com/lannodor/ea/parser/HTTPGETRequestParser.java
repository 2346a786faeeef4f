package com.lannodor.ea.parser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the values of a GET request's query: "http://host/page?status=1&amp;name=A%20B" gives
 * status=1 and name=A B.
 */
public class HTTPGETRequestParser {
	private String request;

	/**
	 * @param request - the request URL
	 */
	public HTTPGETRequestParser(String request) {
		this.request = request;
	}

	/**
	 * The query's values, URL-decoded; empty when the URL has no query. A name without "=" gets
	 * the value "".
	 * @return the values by name
	 */
	public Map getRequestMap() {
		Map values = new HashMap();
		// Only the first '?' starts the query; any later '?' stays part of a value.
		int query = request.indexOf('?');
		if (query == -1) {
			return values;
		}
		String pairs = request.substring(query + 1);
		// The fragment after '#' is not part of the query, so it is cut off before splitting:
		// "a=1#top" gives a=1.
		if (pairs.indexOf('#') != -1) {
			pairs = pairs.substring(0, pairs.indexOf('#'));
		}
		String[] pair = pairs.split("&");
		for (int i = 0; i < pair.length; i++) {
			// Empty pieces from "&&" or a trailing "&" are skipped rather than stored under an
			// empty name.
			if (!pair[i].equals("")) {
				int equals = pair[i].indexOf('=');
				String name = equals == -1 ? pair[i] : pair[i].substring(0, equals);
				String value = equals == -1 ? "" : pair[i].substring(equals + 1);
				// A repeated name keeps its last value. Decoding turns '+' into a space, and a
				// malformed escape such as "%G1" throws IllegalArgumentException out of this
				// method.
				values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return values;
	}
}
