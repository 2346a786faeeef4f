package com.lannodor.ea.rules.reader;

import com.lannodor.ea.util.EAProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 *  Reads rule properties from a file.
 */
public class RuleReader {
	/**
	 * Shared by every caller; each successful read loads into this same object, so keys from
	 * earlier files stay unless they are overwritten.
	 */
	private static EAProperties properties = new EAProperties();
	private static String fileName = "rules.eax";

	/**
	 * Reads the properties file set by the setFileName method.
	 * 
	 * @return <b>true</b> if the file was successfully read, <b>false</b> otherwise
	 */
	public static boolean readPropertiesFile() {
		try {
			// A relative name such as the default resolves against the process working directory.
			File file = new File(getFileName());

			// A missing file returns false and leaves any previously loaded properties in place.
			if(!file.exists()) {
				return false;
			} else {
				try {
					FileInputStream in = new FileInputStream(file);

					properties.load(in);

					return true;
				} catch(IOException ioe) {
					return false;
				}
			}
		} catch(Exception e) {
			return false;
		}
	}

	/**
	 * Sets the file name to read the properties from.
	 * 
	 * @param fileNameParam
	 *        - the name of the file to read
	 */
	public static void setFileName(String fileNameParam) {
		// Takes effect only on the next readPropertiesFile call; values that are already loaded
		// are kept.
		fileName = fileNameParam;
	}

	/**
	 * Gets the file name that is set to be read from for the properties file.
	 * 
	 * @return the file name
	 */
	public static String getFileName() {
		return fileName;
	}

	/**
	 * Retrieves the String value of a property.
	 * 
	 * @param property
	 *        - the property to retrieve
	 * @return The String value of the property.  If the file was not read successfully, a null value will be returned.
	 */
	public static String get(String property) {
		try {
			// Returns null for absent keys, and also when the stored value is not a String,
			// because the failed cast is caught.
			return (String)properties.get(property);
		} catch(Exception e) {
			return null;
		}
	}

	/**
	 * Gets an EAProperties object containing the properties that were read from the file.
	 * 
	 * @return An EAProperties object containing the properties that were read from the file.
	 */
	public static EAProperties getProperties() {
		return properties;
	}

}
