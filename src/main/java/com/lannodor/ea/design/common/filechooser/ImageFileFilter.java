package com.lannodor.ea.design.common.filechooser;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for image files: folders, so the user can browse, and files ending in one
 * of the given extensions, e.g. {"gif","jpg","jpeg","png"}. Case is ignored, so "logo.PNG" is
 * shown too.
 */
public class ImageFileFilter extends FileFilter
{
	private String[] extensions;
	private String description;

	/**
	 * @param extensions extensions without the dot.
	 * @param description the text the chooser shows for this filter.
	 */
	public ImageFileFilter(String[] extensions, String description)
	{
		this.extensions = extensions;
		this.description = description;
	}

	public boolean accept(File f)
	{
		if (f.isDirectory())
		{
			return true;
		}
		String name = f.getName().toLowerCase();
		for (int i = 0; i < extensions.length; i++)
		{
			// The leading dot is required, so "xpng" does not match. Unlike EAXFileFilter, a bare
			// ".png" is accepted.
			if (name.endsWith("." + extensions[i].toLowerCase()))
			{
				return true;
			}
		}
		return false;
	}

	public String getDescription()
	{
		return description;
	}
}
