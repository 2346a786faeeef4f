package com.lannodor.ea.rules.reader;

import com.lannodor.ea.util.EAProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The message index of the products run on this machine: the update ids of the messages already
 * read, which EncryptedRuleReader.messageID records in each product's state file ("messageIndex").
 */
public class PreviewIndexHandler {

	/**
	 * Clears the message index of every product state, so a preview shows its messages again.
	 * The rest of the state (the trial's first run included) is kept.
	 * @throws Exception if a state file cannot be read or written
	 */
	public static void reset() throws Exception {
		File[] files = EncryptedRuleReader.getStateFolder().listFiles();
		// listFiles gives null when the folder is missing or is not a directory. No products have
		// run yet, so there is nothing to clear.
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].getName().endsWith(".state")) {
				EAProperties state = new EAProperties();
				try (InputStream in = new FileInputStream(files[i])) {
					// A read error throws out of reset, leaving the files after this one
					// unchanged.
					state.load(in);
				}
				// A file is rewritten only when it held an index, so other states keep their
				// bytes.
				if (state.remove("messageIndex") != null) {
					try (OutputStream out = new FileOutputStream(files[i])) {
						state.store(out);
					}
				}
			}
		}
	}
}
