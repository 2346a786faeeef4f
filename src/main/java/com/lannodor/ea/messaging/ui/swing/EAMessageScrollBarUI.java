package com.lannodor.ea.messaging.ui.swing;

import com.lannodor.ea.rules.reader.EncryptedRuleReader;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Scrollbar look of the message window, drawn from the runtime rules: the track and arrow button
 * colours ("r,g,b") and the thumb image sbMsgThumbImagePath (a class path resource, read like the
 * window's other images). A missing or empty key keeps the look and feel's own colour, and
 * without a thumb image the thumb is painted in sbForegroundColor. The designer's EAScrollBarUI
 * extends it to read the project's values instead.
 */
public class EAMessageScrollBarUI extends BasicScrollBarUI {

	private Image thumbImage = null;

	public EAMessageScrollBarUI() {
		try {
			if (EncryptedRuleReader.get("sbMsgThumbImagePath") != null && !EncryptedRuleReader.get("sbMsgThumbImagePath").equals("")) {
				// The resource's bytes go through EncryptedRuleReader.getImage. A missing resource
				// or unreadable image is printed, and the thumb keeps the colour.
				thumbImage = new ImageIcon(EncryptedRuleReader.getImage(getClass().getResource(EncryptedRuleReader.get("sbMsgThumbImagePath")))).getImage();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A look with the given thumb image, e.g. a project's image file in a designer preview.
	 * @param thumbImage - the image, or null to paint the thumb in sbForegroundColor
	 */
	protected EAMessageScrollBarUI(Image thumbImage) {
		this.thumbImage = thumbImage;
	}

	protected void configureScrollBarColors() {
		// Super first: it sets the look and feel colours that serve as fallbacks here.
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

	/**
	 * The new arrow buttons take over the sbBGArrowBtnColor background that the message window
	 * gave the look and feel's buttons before installing this UI.
	 */
	private JButton createArrowButton(int orientation) {
		return new BasicArrowButton(orientation,
				getColor("sbBGArrowBtnColor", UIManager.getColor("ScrollBar.thumb")),
				getColor("sbShadowArrowBtnColor", UIManager.getColor("ScrollBar.thumbShadow")),
				getColor("sbDarkShadowArrowBtnColor", UIManager.getColor("ScrollBar.thumbDarkShadow")),
				getColor("sbLtHighlightArrowBtnColor", UIManager.getColor("ScrollBar.thumbHighlight")));
	}

	/**
	 * The thumb image is stretched over the whole thumb, so any image size fits.
	 */
	protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
		// An empty thumb also goes to the default painting, since there is no area to stretch
		// into.
		if (thumbImage == null || thumbBounds.isEmpty()) {
			super.paintThumb(g, c, thumbBounds);
			return;
		}
		g.drawImage(thumbImage, thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height, null);
	}

	/**
	 * @param key - a look key, e.g. sbTrackColor
	 * @return the rule's value, or null when the rules hold none
	 */
	protected String get(String key) {
		// Every colour lookup goes through here, so a subclass can supply other values.
		return EncryptedRuleReader.get(key);
	}

	/**
	 * Reads an "r,g,b" colour; a missing, empty or malformed value gives the fallback.
	 */
	private Color getColor(String key, Color fallback) {
		try {
			String value = get(key);
			if (value == null || value.equals("")) {
				return fallback;
			}
			// Too few parts, a non-number or a component outside 0–255 throws, and the caller gets
			// the fallback.
			String[] rgb = value.split(",");
			return new Color(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2]));
		} catch (Exception e) {
			return fallback;
		}
	}
}
