package com.lannodor.ea.design.common.sidebar;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.MatteBorder;

/**
 * The filler below the sidebar tabs, edged like an SBTab so the sidebar's lines run on. Callers
 * give it a layout and place their own components in it.
 */
public class SBSpacer extends JPanel {

	/**
	 * @param bordersEnabled false leaves out the four edge lines
	 */
	public SBSpacer(Color background, Color topColor, Color bottomColor, Color shadowColor,
			Color footerColor, boolean bordersEnabled) {
		setBackground(background);
		if (bordersEnabled) {
			Border lines = new MatteBorder(0, 0, 0, 1, footerColor);
			lines = BorderFactory.createCompoundBorder(new MatteBorder(0, 0, 1, 0, bottomColor), lines);
			lines = BorderFactory.createCompoundBorder(new MatteBorder(1, 0, 0, 0, topColor), lines);
			setBorder(BorderFactory.createCompoundBorder(new MatteBorder(0, 0, 0, 1, shadowColor), lines));
		}
	}
}
