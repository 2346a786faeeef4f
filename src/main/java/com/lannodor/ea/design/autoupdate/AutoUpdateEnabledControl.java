/*
 * Keeps one check box in step with the project's automatic-update setting. Construction builds the
 * widgets with the box selected, then setProjectData replaces that state with the stored value.
 * getDataUpdate writes the box state back under two keys and saves the temporary project. Every
 * method prints and swallows its exceptions, so a failed read leaves the box as it was.
 */
package com.lannodor.ea.design.autoupdate;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Check box panel tied to the project setting "project_auto_update_support_is_enabled".
 */
public class AutoUpdateEnabledControl extends EAPanel {

	private JPanel containerPanel;

	private JCheckBox enabledCheckBox;

	public AutoUpdateEnabledControl() {
		// Runs after initComponents so the stored value replaces the default selected state.
		initComponents();
		setProjectData();
	}

	/**
	 * Writes the same "true"/"false" string under both keys, then calls saveTempNow once. Of the
	 * two keys, setProjectData reads back only the second.
	 */
	public synchronized void getDataUpdate() {
		try {
			if (enabledCheckBox.isSelected()) {
				ProjectManager.putTempNoFileWrite("autoUpdateEnabled", "true");
				ProjectManager.putTempNoFileWrite("project_auto_update_support_is_enabled", "true");
			} else {
				ProjectManager.putTempNoFileWrite("autoUpdateEnabled", "false");
				ProjectManager.putTempNoFileWrite("project_auto_update_support_is_enabled", "false");
			}
			// Called once after both puts, so the two keys are saved together.
			ProjectManager.saveTempNow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void setProjectData() {
		try {
			// Only a case-insensitive "true" selects the box and any other value clears it; a null
			// value throws here, and the catch leaves the box unchanged (selected when called from
			// the constructor).
			if (ProjectManager.get("project_auto_update_support_is_enabled").equalsIgnoreCase("true"))
				enabledCheckBox.setSelected(true);
			else
				enabledCheckBox.setSelected(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setText(String s) {
		try {
			enabledCheckBox.setText(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setBackgroundColor(Color backgroundColor) {
		try {
			enabledCheckBox.setBackground(backgroundColor);
			containerPanel.setBackground(backgroundColor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() {
		containerPanel = new JPanel();
		enabledCheckBox = new JCheckBox();

		setLayout(new BorderLayout());

		// The outer panel, the container and the check box share the colour 100,120,170 so no edge
		// shows; setBackgroundColor later recolours only the box and the container, not this outer
		// panel.
		setBackground(new Color(100, 120, 170));
		containerPanel.setLayout(new BorderLayout());

		containerPanel.setBackground(new Color(100, 120, 170));
		enabledCheckBox.setBackground(new Color(100, 120, 170));
		enabledCheckBox.setFont(new Font("Arial", Font.BOLD, 12));
		// This selected state survives only when setProjectData fails to read a stored value.
		enabledCheckBox.setSelected(true);
		enabledCheckBox.setText("Enable Automatic Software Update Support");
		enabledCheckBox.setMnemonic('n');

		containerPanel.add(enabledCheckBox, BorderLayout.CENTER);
		add(containerPanel, BorderLayout.CENTER);
	}

}
