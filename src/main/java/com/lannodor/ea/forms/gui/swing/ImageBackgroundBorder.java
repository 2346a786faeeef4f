package com.lannodor.ea.forms.gui.swing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A border that paints an image over the whole component, so it serves as the background of a
 * panel. Swing paints the border after the panel's own background and before its children, so
 * the children stay on top. The border takes no room: its insets are 0.
 */
public class ImageBackgroundBorder extends AbstractBorder
{
	private Image image;

	/**
	 * @param image the background image, loaded (e.g. read by ImageIO or an ImageIcon's). It is
	 * stretched to the component's size.
	 */
	public ImageBackgroundBorder(Image image)
	{
		this.image = image;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		// The image is stretched over the whole border area. A null observer suits an image that
		// is already loaded.
		g.drawImage(image, x, y, width, height, null);
	}

	public Insets getBorderInsets(Component c)
	{
		return new Insets(0, 0, 0, 0);
	}

	public Insets getBorderInsets(Component c, Insets insets)
	{
		// Overwrites and returns the caller's Insets, as this AbstractBorder overload expects.
		insets.top = insets.left = insets.bottom = insets.right = 0;
		return insets;
	}
}
