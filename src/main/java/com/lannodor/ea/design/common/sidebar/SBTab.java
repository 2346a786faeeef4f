package com.lannodor.ea.design.common.sidebar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * A sidebar tab: an icon and a bold label on a colored strip of fixed size, edged by a top line, a
 * bottom line and two lines on the right (shadow outside, footer inside). The label is also the
 * tab's key into the designer rules lists of panel class names.
 */
public class SBTab extends JPanel {
	private String componentLocalizationID;
	private JLabel tabLabel;
	/**
	 * Kept because every recolor rebuilds the border with it.
	 */
	private int inset;
	private boolean bordersEnabled;

	/**
	 * @param label the tab text and lookup key; null gives a strip without text
	 * @param inset the space left of the icon
	 * @param icon may be null
	 * @param bordersEnabled false leaves out the four edge lines
	 */
	public SBTab(String label, int width, int height, int inset, Color background,
			Color foreground, Icon icon, int iconGap, Color topColor, Color bottomColor,
			Color shadowColor, Color footerColor, boolean bordersEnabled) {
		componentLocalizationID = label;
		this.inset = inset;
		this.bordersEnabled = bordersEnabled;
		tabLabel = new JLabel(label, icon, JLabel.LEADING);
		setLayout(new BorderLayout());
		// All three sizes match, so a BoxLayout neither stretches nor shrinks the tab.
		setMinimumSize(new Dimension(width, height));
		setMaximumSize(new Dimension(width, height));
		setPreferredSize(new Dimension(width, height));
		tabLabel.setFont(new Font("Arial", 1, 12));
		tabLabel.setIconTextGap(iconGap);
		add(tabLabel, BorderLayout.CENTER);
		setBackgroundColor(background);
		setForegroundColor(foreground);
		// Called last, since it reads inset and bordersEnabled, which are set above.
		setTheTopBottomBorderColors(topColor, bottomColor, shadowColor, footerColor);
	}

	/**
	 * @return the tab's label as given to the constructor
	 */
	public String getComponentLocalizationID() {
		return componentLocalizationID;
	}

	public void setBackgroundColor(Color color) {
		setBackground(color);
	}

	/**
	 * Sets the color of the label text.
	 */
	public void setForegroundColor(Color color) {
		tabLabel.setForeground(color);
	}

	public void setTheIcon(Icon icon) {
		tabLabel.setIcon(icon);
	}

	/**
	 * Recolors the four edge lines: top, bottom, and the outer (shadow) and inner (footer) lines on
	 * the right.
	 */
	public void setTheTopBottomBorderColors(Color topColor, Color bottomColor, Color shadowColor,
			Color footerColor) {
		Border insetBorder = new EmptyBorder(0, inset, 0, 0);
		if (!bordersEnabled) {
			setBorder(insetBorder);
			return;
		}
		// Edge lines go outside and the inset inside, so the inset pads the icon within the lines.
		setBorder(BorderFactory.createCompoundBorder(
				edgeLines(topColor, bottomColor, shadowColor, footerColor), insetBorder));
	}

	/**
	 * The four edge lines of a tab, which the SBSpacer below the tabs continues.
	 */
	static Border edgeLines(Color topColor, Color bottomColor, Color shadowColor, Color footerColor) {
		// Built from the inside out: footer, bottom, top, then shadow outermost. On a tab 100 px
		// wide, the shadow is at x = 99, the footer at x = 98, and the top and bottom lines span x
		// = 0 to 98.
		Border lines = new MatteBorder(0, 0, 0, 1, footerColor);
		lines = BorderFactory.createCompoundBorder(new MatteBorder(0, 0, 1, 0, bottomColor), lines);
		lines = BorderFactory.createCompoundBorder(new MatteBorder(1, 0, 0, 0, topColor), lines);
		return BorderFactory.createCompoundBorder(new MatteBorder(0, 0, 0, 1, shadowColor), lines);
	}
}
