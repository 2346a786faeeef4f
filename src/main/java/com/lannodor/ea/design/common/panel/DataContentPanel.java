/*
 * A framed holder that shows one swappable EAPanel at a time inside a titled, etched border on a
 * blue-grey background. initLayout nests a titled panel, padded by thin panels on each side,
 * inside an outer ring of thin panels, and the hosted panel sits in contentHolder at the centre.
 * Before a swap, getDataUpdate is called on the outgoing panel. getDataUpdate and setProjectData
 * are forwarded to whichever panel is current.
 */
package com.lannodor.ea.design.common.panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class DataContentPanel extends EAPanel {
	private JPanel titledPanel;
	private JPanel contentHolder;
	private JPanel eastBorder;
	private JPanel innerEast;
	private JPanel northBorder;
	private JPanel innerNorth;
	private JPanel southBorder;
	private JPanel innerSouth;
	private JPanel westBorder;
	private JPanel innerWest;

	/**
	 * Starts as an empty placeholder, so the first swap and any forwarded call act on a real panel
	 * rather than on null.
	 */
	private EAPanel currentPanel = new EAPanel();

	public DataContentPanel(String location) {
		initLayout();
		// Replaces the placeholder title Testing set in initLayout; a null location keeps Testing.
		setTitle(location);
	}

	/**
	 * This method generates the main layout of this panel.
	 */
	private void initLayout() {
		northBorder = new JPanel();
		southBorder = new JPanel();
		westBorder = new JPanel();
		eastBorder = new JPanel();
		titledPanel = new JPanel();
		contentHolder = new JPanel();
		innerWest = new JPanel();
		innerEast = new JPanel();
		innerNorth = new JPanel();
		innerSouth = new JPanel();

		// The outer ring is 5 pixels thick on the north and west and 1 pixel on the south and
		// east, taken from the preferred sizes below, which BorderLayout uses for its edge
		// regions.
		setLayout(new BorderLayout());

		// add the northBorder panel
		northBorder.setBackground(new Color(140, 160, 210));
		northBorder.setMinimumSize(new Dimension(5, 5));
		northBorder.setPreferredSize(new Dimension(5, 5));
		add(northBorder, BorderLayout.NORTH);

		// add the southBorder panel
		southBorder.setBackground(new Color(140, 160, 210));
		southBorder.setMinimumSize(new Dimension(5, 1));
		southBorder.setPreferredSize(new Dimension(5, 1));
		add(southBorder, BorderLayout.SOUTH);

		// add the westBorder panel
		westBorder.setBackground(new Color(140, 160, 210));
		westBorder.setPreferredSize(new Dimension(5, 5));
		add(westBorder, BorderLayout.WEST);

		// add the eastBorder panel
		eastBorder.setBackground(new Color(140, 160, 210));
		eastBorder.setMinimumSize(new Dimension(1, 5));
		eastBorder.setPreferredSize(new Dimension(1, 5));
		add(eastBorder, BorderLayout.EAST);

		// set up the titledPanel panel
		titledPanel.setLayout(new BorderLayout());
		titledPanel.setBackground(new Color(140, 160, 210));
		// Testing is only a placeholder that the constructor's setTitle overwrites when the title
		// is not null; font style 1 is bold.
		titledPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(
				96, 110, 145)), "Testing", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));

		// add the contentHolder panel
		contentHolder.setLayout(new BorderLayout());
		contentHolder.setBackground(new Color(140, 160, 210));
		titledPanel.add(contentHolder, BorderLayout.CENTER);

		// add the innerWest panel
		innerWest.setBackground(new Color(140, 160, 210));
		innerWest.setPreferredSize(new Dimension(5, 5));
		titledPanel.add(innerWest, BorderLayout.WEST);

		// add the innerEast panel
		innerEast.setBackground(new Color(140, 160, 210));
		innerEast.setMinimumSize(new Dimension(5, 5));
		innerEast.setPreferredSize(new Dimension(5, 5));
		titledPanel.add(innerEast, BorderLayout.EAST);

		// add the innerNorth panel
		innerNorth.setBackground(new Color(140, 160, 210));
		// The inner gap is 5 pixels on the west, east and south but only 1 pixel on the north.
		innerNorth.setMaximumSize(new Dimension(1, Short.MAX_VALUE));
		innerNorth.setMinimumSize(new Dimension(1, 1));
		innerNorth.setPreferredSize(new Dimension(1, 1));
		titledPanel.add(innerNorth, BorderLayout.NORTH);

		// add the innerSouth panel
		innerSouth.setBackground(new Color(140, 160, 210));
		innerSouth.setMinimumSize(new Dimension(5, 5));
		innerSouth.setPreferredSize(new Dimension(5, 5));
		titledPanel.add(innerSouth, BorderLayout.SOUTH);

		// add the titledPanel panel
		add(titledPanel, BorderLayout.CENTER);
	}

	/**
	 * The outgoing panel's data is collected through getDataUpdate before that panel is hidden and
	 * removed, and the new panel is then added at a fixed preferred size of 620 by 275. Any
	 * exception is printed, and the steps after it are skipped.
	 */
	public void setContentPanel(EAPanel panel) {
		try {
			getDataUpdate();
			currentPanel.setVisible(false);
			contentHolder.remove(currentPanel);
			currentPanel = panel;
			contentHolder.setPreferredSize(new Dimension(620, 275));
			contentHolder.add(currentPanel);
			currentPanel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same swap as setContentPanel, except that the caller picks the preferred size, for example
	 * 400 by 200 instead of the fixed 620 by 275.
	 */
	public void setFlexibleContentPanel(EAPanel panel, int width, int height) {
		try {
			getDataUpdate();
			currentPanel.setVisible(false);
			contentHolder.remove(currentPanel);
			currentPanel = panel;
			contentHolder.setPreferredSize(new Dimension(width, height));
			contentHolder.add(currentPanel);
			currentPanel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards to the current panel and only prints a failure, so a swap that calls this keeps
	 * going when the outgoing panel throws.
	 */
	public synchronized void getDataUpdate() {
		try {
			currentPanel.getDataUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void setProjectData() {
		try {
			currentPanel.setProjectData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the border with the same etch colours and bold 12-point Arial as initLayout; a null
	 * title leaves the current border as it is.
	 */
	public synchronized void setTitle(String title) {
		if (title != null) {
			titledPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253),
					new Color(96, 110, 145)), title, TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
		}
	}
}
