package com.lannodor.ea.design.rules.builder;

import com.lannodor.ea.util.EAProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static state: one property set and one file name shared by every caller, so setFileName and put
 * affect all users of this class in the process.
 */
public class RuleBuilder {
	private static EAProperties properties = new EAProperties();
	/**
	 * Relative path, resolved against the working directory until setFileName replaces it.
	 */
	private static String fileName = "designer.eax";
	
	/**
	 * Writes a designer properties file and its contents to the local file system.
	 * @return boolean true if file was written, false if not
	 */
	public static boolean writeFile() {
		try{
	    	File file = new File(getFileName());	    	
	    	
	    	// Both branches write the same way; an existing file is truncated, not appended to,
	    	// because the append flag is false.
	    	if(file.exists()){	    		
	    		try {
	    			// The stream is never closed here, so the file handle stays open after store
	    			// returns.
	    			FileOutputStream fos = new FileOutputStream(file, false);
	    			properties.store(fos);
	    			return true;	    			
	    		}catch(FileNotFoundException e) {
	    			return false;
	    		}
	    	} else {
	    		boolean b = false;
	    		// False when the file appeared between the exists check and this call; the method
	    		// then reports failure instead of writing.
	    		b = file.createNewFile();
	    		
	    		if(b){
	    			try {
		    			FileOutputStream fos = new FileOutputStream(file, false);
		    			properties.store(fos);
		    			return true;	    			
		    		}catch(FileNotFoundException e) {
		    			return false;
		    		}
	    		} else {
	    			return false;
	    		}
	    	}
	    
	    } catch(IOException e) {
	    	return false;
	    }
	}
	
	/**
	 * Reads a designer properties file from the local file system.
	 * @return boolean true if file was read, false if not
	 */
	public static boolean readPropertiesFile() {
		try {
			File file = new File(getFileName());
			
			if(file.exists() == false)
				return false;
			
			try {
				FileInputStream fis = new FileInputStream(file);
				// Loading merges into the current set: keys missing from the file keep their old
				// values.
				properties.load(fis);
			} catch(IOException e) {
				return false;
			}
			
			return true;
			
		} catch(Exception e) {
			return false;
		}
	}
	
	/**
	 * Sets the file name and path of the designer properties file associated with the current project.
	 * @param fileName - the name and path of the designer properties file
	 */
	public static void setFileName(String fileName) {
		RuleBuilder.fileName = fileName;
	}
	
	/**
	 * Returns the file name and path of the designer properties file associated with the current project.
	 * @return String the file name and path of the designer properties file
	 */
	public static String getFileName() {
		return fileName;
	}
	
	/**
	 * Puts the specified key and value in the current set of properties.
	 * @param key - the designer property key
	 * @param value - the designer property value
	 * @return boolean true if the values were put successfully, false if unsuccessful
	 */
	public static boolean put(String key, String value) {
		try {
			properties.put(key, value);
			return true;
		} catch(Exception e) {
			return false;
		}
	}
	
	/**
	 * Returns the value associated with the specified property key.
	 * @param key - the designer property key
	 * @return String the value associated with the specified key, or null if the key was not successfully retrieved
	 */
	public static String get(String key) {
		try {
			// The cast fails for non-String values, and that failure is returned as null, the same
			// as a missing key.
			return (String) properties.get(key);
		} catch(Exception e) {
			return null;
		}
	}
	
	/**
	 * Removes the property and its value for the specified key.
	 * @param key - the designer property key
	 * @return boolean true if the value was removed, false if not
	 */
	public static boolean remove(String key) {
		try {
			properties.remove(key);
			return true;
		} catch(Exception e) {
			return false;
		}
	}
	
	/**
	 * Returns all properties.
	 * @return EAProperties all designer properties
	 */
	public static EAProperties getProperties() {
	
		// Returns the live shared instance, so changes made through it show up in later writes.
		return properties;
	}
}
