package com.lannodor.ea.design.common.filechooser;

import java.io.File;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.filechooser.FileView;

/**
 * File chooser view that shows an icon of its own for files of chosen extensions, e.g. the
 * project icon for ".eax" files. Every other file, and every folder, keeps the look and feel's
 * icon.
 */
public class EAXFileView extends FileView
{
	/** Lower-case extension without the dot, mapped to its icon. */
	private HashMap icons = new HashMap();

	/**
	 * @param extension an extension without the dot, e.g. "eax". Case is ignored.
	 * @param icon the icon shown for files with that extension.
	 */
	public void putIcon(String extension, Icon icon)
	{
		icons.put(extension.toLowerCase(), icon);
	}

	/**
	 * @return the icon put for the file's extension, or null (the chooser then uses its default).
	 */
	public Icon getIcon(File f)
	{
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		// Folders, names with no dot and names such as ".eax" get null, so the look and feel's
		// icon is used.
		if (f.isDirectory() || dot <= 0)
		{
			return null;
		}
		// An extension never put also gives null.
		return (Icon) icons.get(name.substring(dot + 1).toLowerCase());
	}
}
