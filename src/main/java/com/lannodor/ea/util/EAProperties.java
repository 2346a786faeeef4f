package com.lannodor.ea.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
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
		// Properties.store still writes its date comment line. The stream is left open for the
		// caller to close.
		store(out, null);
		out.flush();
	}

	/**
	 * Reads the keys of a properties file into these properties; a missing or unreadable file
	 * is skipped.
	 * @param file - the file to read
	 * @return <b>true</b> if the file was read, <b>false</b> otherwise
	 */
	public boolean load(File file) {
		try (InputStream in = new FileInputStream(file)) {
			load(in);
			return true;
		} catch (Exception e) {
			// Keys read before an error stay in the set, even though false is returned.
			return false;
		}
	}
}
