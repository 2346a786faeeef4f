package com.lannodor.ea.design.common.preview.info;

import com.lannodor.ea.design.common.file.ProjectManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Scrollbar look of the information dialog preview, drawn from the project's Scrollbars tab: the
 * track and arrow button colours ("r,g,b") and the thumb image sbThumbImagePath (a file URL). A
 * missing or empty key keeps the look and feel's own colour, and without a thumb image the thumb
 * is painted in sbForegroundColor.
 */
public class EAScrollBarUI extends BasicScrollBarUI {

	private Image thumbImage = null;

	public EAScrollBarUI() {
		try {
			if (ProjectManager.get("sbThumbImagePath") != null && !ProjectManager.get("sbThumbImagePath").equals("")) {
				thumbImage = new ImageIcon(new URL(ProjectManager.get("sbThumbImagePath"))).getImage();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void configureScrollBarColors() {
		super.configureScrollBarColors();
		trackColor = getColor("sbTrackColor", trackColor);
		trackHighlightColor = getColor("sbTrackHighlightColor", trackHighlightColor);
		thumbColor = getColor("sbForegroundColor", thumbColor);
	}

	protected JButton createDecreaseButton(int orientation) {
		return createArrowButton(orientation);
	}

	protected JButton createIncreaseButton(int orientation) {
		return createArrowButton(orientation);
	}

	private JButton createArrowButton(int orientation) {
		return new BasicArrowButton(orientation,
				getColor("sbBGArrowBtnColor", javax.swing.UIManager.getColor("ScrollBar.thumb")),
				getColor("sbShadowArrowBtnColor", javax.swing.UIManager.getColor("ScrollBar.thumbShadow")),
				getColor("sbDarkShadowArrowBtnColor", javax.swing.UIManager.getColor("ScrollBar.thumbDarkShadow")),
				getColor("sbLtHighlightArrowBtnColor", javax.swing.UIManager.getColor("ScrollBar.thumbHighlight")));
	}

	/**
	 * The thumb image is stretched over the whole thumb, so any image size fits.
	 */
	protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
		if (thumbImage == null || thumbBounds.isEmpty()) {
			super.paintThumb(g, c, thumbBounds);
			return;
		}
		g.drawImage(thumbImage, thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height, null);
	}

	/**
	 * Reads an "r,g,b" project colour; a missing, empty or malformed value gives the fallback.
	 */
	private static Color getColor(String key, Color fallback) {
		try {
			String value = ProjectManager.get(key);
			if (value == null || value.equals("")) {
				return fallback;
			}
			String[] rgb = value.split(",");
			return new Color(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2]));
		} catch (Exception e) {
			return fallback;
		}
	}
}
