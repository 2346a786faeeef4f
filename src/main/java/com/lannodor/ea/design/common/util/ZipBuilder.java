package com.lannodor.ea.design.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Zip and jar helpers for the designer.
 */
public class ZipBuilder {

	/**
	 * Copies one entry of a zip or jar file out to a file, creating the target's folders first.
	 * @param zipFile the zip or jar to read, for example lib/locales.jar
	 * @param entryName the entry's name inside the archive, for example MessagesBundle_fr.properties
	 * @param targetFile the file to write
	 * @param overwrite false keeps a target that already exists, so a bundle the user has edited is
	 * not replaced
	 * @return true when the entry was copied; false when the entry is missing, the target was kept
	 * or reading failed
	 */
	public static boolean getFileFromZipEntry(File zipFile, String entryName, File targetFile, boolean overwrite) {
		if (targetFile.exists() && !overwrite) {
			return false;
		}
		ZipFile zip = null;
		try {
			zip = new ZipFile(zipFile);
			ZipEntry entry = zip.getEntry(entryName);
			if (entry == null) {
				return false;
			}
			if (targetFile.getParentFile() != null) {
				targetFile.getParentFile().mkdirs();
			}
			InputStream in = zip.getInputStream(entry);
			OutputStream out = new FileOutputStream(targetFile);
			try {
				byte[] buffer = new byte[4096];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				out.close();
				in.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (zip != null) {
					zip.close();
				}
			} catch (Exception e) {
			}
		}
	}
}
