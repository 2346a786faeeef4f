package com.lannodor.ea.design.common.util;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Zip and jar helpers for the designer.
 */
public class ZipBuilder {

	/**
	 * Copies one entry of a zip or jar file out to a file, creating the target's folders first.
	 * Nothing is copied when the entry is missing or the target is kept; a read or write failure
	 * is printed.
	 * @param zipFile the zip or jar to read, for example lib/locales.jar
	 * @param entryName the entry's name inside the archive, for example MessagesBundle_fr.properties
	 * @param targetFile the file to write
	 * @param overwrite false keeps a target that already exists, so a bundle the user has edited is
	 * not replaced
	 */
	public static void getFileFromZipEntry(File zipFile, String entryName, File targetFile, boolean overwrite) {
		// Checked before the archive is opened, so a kept target costs no read.
		if (targetFile.exists() && !overwrite) {
			return;
		}
		try (ZipFile zip = new ZipFile(zipFile)) {
			ZipEntry entry = zip.getEntry(entryName);
			if (entry == null) {
				return;
			}
			// A bare file name has no parent folder; the file is written to the working directory.
			if (targetFile.getParentFile() != null) {
				targetFile.getParentFile().mkdirs();
			}
			try (InputStream in = zip.getInputStream(entry)) {
				// REPLACE_EXISTING is needed because, with overwrite true, the target may already
				// exist, and Files.copy would otherwise throw.
				Files.copy(in, targetFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
