package com.lannodor.ea.design.autoupdate.config;

import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.project.AutoUpdateFileListPanel;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;

/**
 * The Properties tab of the Automatic Update page: the application files the update replaces
 * (project setting "autoUpdateCP"). The master saves it on every save, shown or not, so it loads
 * the project when built.
 */
public class AutoUpdateConfigPanel extends EAPanel {

	private AutoUpdateFileListPanel fileListPanel;

	public AutoUpdateConfigPanel() {
		initComponents();
		// Loaded at construction, because the master saves this panel on every save, even when its
		// tab was never shown.
		setProjectData();
	}

	/**
	 * Both methods only delegate to the file list panel. This panel keeps no state of its own.
	 */
	public synchronized void getDataUpdate() {
		fileListPanel.getDataUpdate();
	}

	public synchronized void setProjectData() {
		fileListPanel.setProjectData();
	}

	private void initComponents() {
		fileListPanel = new AutoUpdateFileListPanel();

		setLayout(new BorderLayout());
		setBackground(new Color(140, 160, 210));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		add(fileListPanel, BorderLayout.CENTER);
	}
}
