/*
 * Hosts one EAPanel at a time inside a titled, etched frame, using a darker blue background and
 * wider inner padding than the other data content panels. initLayout surrounds a titled panel with
 * thin outer edge panels and pads its contentHolder with inner panels. A swap first calls
 * getDataUpdate on the outgoing panel, then shows the new panel either at 620 by 275 or at a size
 * the caller gives. Data calls are forwarded to the panel currently shown.
 */
package com.lannodor.ea.design.common.panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class DataContentPanelSecondTier extends EAPanel {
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
	 * Placeholder content, so the first swap removes and hides a real panel and forwarded calls
	 * never meet null.
	 */
	private EAPanel currentPanel = new EAPanel();

	public DataContentPanelSecondTier(String location) {
		initLayout();
		// Overwrites the Testing placeholder with the given location unless it is null.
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

		// Outer ring: 5 pixels on the north and west, 1 pixel on the south and east, through
		// preferred sizes used by BorderLayout's edge regions.
		setLayout(new BorderLayout());

		// add the northBorder panel
		northBorder.setBackground(new Color(100, 120, 170));
		northBorder.setMinimumSize(new Dimension(5, 5));
		northBorder.setPreferredSize(new Dimension(5, 5));
		add(northBorder, BorderLayout.NORTH);

		// add the southBorder panel
		southBorder.setBackground(new Color(100, 120, 170));
		southBorder.setMinimumSize(new Dimension(5, 1));
		southBorder.setPreferredSize(new Dimension(5, 1));
		add(southBorder, BorderLayout.SOUTH);

		// add the westBorder panel
		westBorder.setBackground(new Color(100, 120, 170));
		westBorder.setPreferredSize(new Dimension(5, 5));
		add(westBorder, BorderLayout.WEST);

		// add the eastBorder panel
		eastBorder.setBackground(new Color(100, 120, 170));
		eastBorder.setMinimumSize(new Dimension(1, 5));
		eastBorder.setPreferredSize(new Dimension(1, 5));
		add(eastBorder, BorderLayout.EAST);

		// set up the titledPanel panel
		titledPanel.setLayout(new BorderLayout());
		titledPanel.setBackground(new Color(100, 120, 170));
		// Lighter and much darker blues form the etched line; the text Testing is replaced by the
		// constructor, and font style 1 means bold.
		titledPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(140, 171, 240),
				new Color(27, 44, 76)), "Testing", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));

		// add the contentHolder panel
		contentHolder.setLayout(new BorderLayout());
		contentHolder.setBackground(new Color(100, 120, 170));
		titledPanel.add(contentHolder, BorderLayout.CENTER);

		// add the innerWest panel
		innerWest.setBackground(new Color(100, 120, 170));
		// The inner padding here is 10 pixels on the west, east and south and 1 pixel on the
		// north, twice the 5 pixels of the lighter variants.
		innerWest.setPreferredSize(new Dimension(10, 10));
		titledPanel.add(innerWest, BorderLayout.WEST);

		// add the innerEast panel
		innerEast.setBackground(new Color(100, 120, 170));
		innerEast.setMinimumSize(new Dimension(10, 10));
		innerEast.setPreferredSize(new Dimension(10, 10));
		titledPanel.add(innerEast, BorderLayout.EAST);

		// add the innerNorth panel
		innerNorth.setBackground(new Color(100, 120, 170));
		innerNorth.setMaximumSize(new Dimension(1, Short.MAX_VALUE));
		innerNorth.setMinimumSize(new Dimension(1, 1));
		innerNorth.setPreferredSize(new Dimension(1, 1));
		titledPanel.add(innerNorth, BorderLayout.NORTH);

		// add the innerSouth panel
		innerSouth.setBackground(new Color(100, 120, 170));
		innerSouth.setMinimumSize(new Dimension(10, 10));
		innerSouth.setPreferredSize(new Dimension(10, 10));
		titledPanel.add(innerSouth, BorderLayout.SOUTH);

		// add the titledPanel panel
		add(titledPanel, BorderLayout.CENTER);
	}

	/**
	 * The outgoing panel's data is saved through getDataUpdate first, and only then is that panel
	 * hidden and removed; the replacement gets a fixed preferred size of 620 by 275. Exceptions
	 * are printed and stop the later steps.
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
	 * Works like setContentPanel, but the preferred size comes from the caller, so passing 300 and
	 * 150 gives a 300 by 150 holder.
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
	 * Because this catches and prints, a failing outgoing panel does not stop the swap that called
	 * it.
	 */
	public synchronized void getDataUpdate() {
		try {
			currentPanel.getDataUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards to the panel currently shown; exceptions are printed.
	 */
	public synchronized void setProjectData() {
		try {
			currentPanel.setProjectData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the border in the same colours and font used at construction; a null title is
	 * ignored.
	 */
	public synchronized void setTitle(String title) {
		if (title != null) {
			titledPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(140, 171, 240),
					new Color(27, 44, 76)), title, TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
		}
	}
}
