/*
 * Shows one check box for each name in the fixed PLATFORMS list and keeps them in step with a
 * comma separated project value. setProjectData splits the stored value and ticks each box whose
 * name appears in it. getDataUpdate joins the ticked names in PLATFORMS order and saves them. Box
 * i always stands for PLATFORMS[i], so that array sets both the layout order and the order of the
 * stored list.
 */
package com.lannodor.ea.design.autoupdate.folders;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * The Platforms tab of the Automatic Update page: the operating systems the update is offered
 * for, kept in the project setting "autoUpdatePlatforms" as a comma separated list of names.
 */
public class AutoUpdatePlatformsPanel extends EAPanel {

	private static final String[] PLATFORMS = {"Windows", "Mac OS X", "Linux", "Solaris"};

	/**
	 * Filled by initComponents, which the constructor runs before setProjectData reads these
	 * boxes.
	 */
	private JCheckBox[] platformCheckBoxes = new JCheckBox[PLATFORMS.length];

	public AutoUpdatePlatformsPanel() {
		initComponents();
		setProjectData();
	}

	/**
	 * A missing setting leaves every box clear.
	 */
	public synchronized void setProjectData() {
		// Matching is exact and case-sensitive, with no trimming: "Windows, Linux" ticks only
		// Windows, because the second part is " Linux".
		List selected = Arrays.asList((ProjectManager.get("autoUpdatePlatforms") == null ? "" :
				ProjectManager.get("autoUpdatePlatforms")).split(","));
		for (int i = 0; i < PLATFORMS.length; i++)
			platformCheckBoxes[i].setSelected(selected.contains(PLATFORMS[i]));
	}

	public synchronized void getDataUpdate() {
		try {
			ArrayList selected = new ArrayList();
			for (int i = 0; i < PLATFORMS.length; i++) {
				if (platformCheckBoxes[i].isSelected())
					selected.add(PLATFORMS[i]);
			}
			// With Windows and Linux ticked this stores "Windows,Linux"; with nothing ticked it
			// stores an empty string, which setProjectData splits into one empty entry that
			// matches no box.
			ProjectManager.putTempNoFileWrite("autoUpdatePlatforms", String.join(",", selected));
			ProjectManager.saveTempNow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(new Color(140, 160, 210));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		JLabel titleLabel = new JLabel("Offer the update on these platforms:");
		titleLabel.setFont(new Font("Arial", 0, 12));
		add(titleLabel);

		for (int i = 0; i < PLATFORMS.length; i++) {
			platformCheckBoxes[i] = new JCheckBox(PLATFORMS[i]);
			platformCheckBoxes[i].setFont(new Font("Arial", 0, 12));
			platformCheckBoxes[i].setBackground(new Color(140, 160, 210));
			add(platformCheckBoxes[i]);
		}
	}
}
