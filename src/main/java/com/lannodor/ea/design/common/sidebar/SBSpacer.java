package com.lannodor.ea.design.common.sidebar;

import java.awt.Color;

import javax.swing.JPanel;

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
		// Uses the same edgeLines as SBTab, so the spacer's lines keep the widths and order of the
		// tab lines above it.
		if (bordersEnabled)
			setBorder(SBTab.edgeLines(topColor, bottomColor, shadowColor, footerColor));
	}
}
