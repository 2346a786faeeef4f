package com.lannodor.ea.util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The key/value set of a project, the designer rules and the runtime rules.
 */
public class EAProperties extends Properties {

	/**
	 * Writes the properties to the stream, with no header comment, and flushes it.
	 * @param out - the stream to write to
	 */
	public void store(OutputStream out) throws IOException {
		store(out, null);
		out.flush();
	}
}
