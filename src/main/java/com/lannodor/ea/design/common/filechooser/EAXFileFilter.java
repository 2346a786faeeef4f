package com.lannodor.ea.design.common.filechooser;

import java.io.File;
import java.util.HashSet;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for project files. It shows folders, so the user can browse, and files
 * whose extension was added with addExtension (the designer adds "eax").
 */
public class EAXFileFilter extends FileFilter
{
	/** Lower-case extensions without the dot. A set, since callers add "eax" on every open. */
	private HashSet extensions = new HashSet();
	/**
	 * Empty until setDescription is called. The chooser shows it as the filter's name.
	 */
	private String description = "";

	/**
	 * @param extension an extension without the dot, e.g. "eax". Case is ignored.
	 */
	public void addExtension(String extension)
	{
		extensions.add(extension.toLowerCase());
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}

	/**
	 * Accepts folders and files whose extension was added, e.g. "My Project.EAX".
	 */
	public boolean accept(File f)
	{
		if (f.isDirectory())
		{
			return true;
		}
		String name = f.getName();
		// dot > 0 rejects names with no dot (-1) and names starting with one, such as ".eax".
		int dot = name.lastIndexOf('.');
		return dot > 0 && extensions.contains(name.substring(dot + 1).toLowerCase());
	}
}
