package com.lannodor.ea.messaging.reader;

import com.lannodor.ea.util.EAProperties;

import java.io.File;

/**
 * Reads a message file (EAProperties text, no cipher is applied to it): the keys the message
 * window shows, e.g. type, msgtitle, msgtext, msgtextalgn, msgfont, msgokbtn and updateid.
 */
public class EncryptedMessageReader {
	private static EAProperties properties = new EAProperties();
	private static String fileName = "message.eam";
	/**
	 * True once the message file has been tried, so a missing file is not looked up on every get.
	 */
	private static boolean read = false;

	/**
	 * Reads the message file set by the setFileName method.
	 * @return <b>true</b> if the file was read, <b>false</b> otherwise
	 */
	public static synchronized boolean readPropertiesFile() {
		// Set before loading, so a failed load is not retried on every get.
		read = true;
		return properties.load(new File(fileName));
	}

	/**
	 * Points the reader at another message file. The values read before are dropped; the file is
	 * read on the next get.
	 * @param fileNameParam - the message file
	 */
	public static synchronized void setFileName(String fileNameParam) {
		fileName = fileNameParam;
		// A fresh object, so keys of the previous file do not carry over into the new one.
		properties = new EAProperties();
		read = false;
	}

	/**
	 * Retrieves the String value of a message key.
	 * @param key - the key to retrieve
	 * @return the value, or null when the message holds no such key or could not be read
	 */
	public static synchronized String get(String key) {
		// The first get reads the file, and after setFileName the next get reads the new one.
		if (!read) {
			readPropertiesFile();
		}
		try {
			return (String) properties.get(key);
		} catch (Exception e) {
			return null;
		}
	}
}
