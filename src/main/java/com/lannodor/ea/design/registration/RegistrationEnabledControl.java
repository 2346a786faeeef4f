/*
 * Shows one checkbox that switches registration-code support on or off for the current project and
 * keeps it in step with ProjectManager's settings. The constructor builds the widgets and then
 * loads the stored value into the box. getDataUpdate later writes the box's state back under two
 * keys and saves. The colour and text accessors restyle the checkbox afterwards.
 */
package com.lannodor.ea.design.registration;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class RegistrationEnabledControl extends EAPanel {

	private Color backgroundColor = new Color(100, 120, 170);

	private Color textColor = new Color(0, 0, 0);

	private JPanel containerPanel;

	private JCheckBox enabledCheckBox;

	public RegistrationEnabledControl() {
		// initComponents must run first, because setProjectData dereferences enabledCheckBox.
		initComponents();
		setProjectData();
	}

	/**
	 * Both keys get the same "true" or "false" string before saveTempNow, and setProjectData reads
	 * back only the second key. Synchronizing on this keeps a save and a load on one control from
	 * interleaving.
	 */
	public synchronized void getDataUpdate() {
		try {
			if (enabledCheckBox.isSelected()) {
				ProjectManager.putTempNoFileWrite("registrationCodeSupportEnabled", "true");
				ProjectManager.putTempNoFileWrite("project_registration_code_support_is_enabled", "true");
			} else {
				ProjectManager.putTempNoFileWrite("registrationCodeSupportEnabled", "false");
				ProjectManager.putTempNoFileWrite("project_registration_code_support_is_enabled", "false");
			}
			ProjectManager.saveTempNow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void setProjectData() {
		try {
			// The comparison ignores case, so "TRUE" also checks the box and any other value
			// unchecks it. If get throws or returns null, the catch leaves the box selected, as
			// initComponents set it.
			if (ProjectManager.get("project_registration_code_support_is_enabled").equalsIgnoreCase("true"))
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

	public String getText() {
		try {
			return enabledCheckBox.getText();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when reading the text threw.
		return null;
	}

	public void setBackgroundColor(Color backgroundColor) {
		try {
			this.backgroundColor = backgroundColor;
			enabledCheckBox.setBackground(backgroundColor);
			containerPanel.setBackground(backgroundColor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public void setTextColor(Color textColor) {
		try {
			this.textColor = textColor;
			enabledCheckBox.setForeground(textColor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the checkbox's own foreground rather than the textColor field.
	 */
	public Color getTextColor() {
		return enabledCheckBox.getForeground();
	}

	private void initComponents() {
		containerPanel = new JPanel();
		enabledCheckBox = new JCheckBox();

		setLayout(new BorderLayout());

		setBackground(new Color(100, 120, 170));
		containerPanel.setLayout(new BorderLayout());

		containerPanel.setBackground(new Color(100, 120, 170));
		enabledCheckBox.setBackground(new Color(100, 120, 170));
		enabledCheckBox.setFont(new Font("Arial", Font.BOLD, 12));
		enabledCheckBox.setSelected(true);
		enabledCheckBox.setText("Enable Registration Code Support");
		enabledCheckBox.setMnemonic('n');

		containerPanel.add(enabledCheckBox, BorderLayout.CENTER);
		add(containerPanel, BorderLayout.CENTER);
	}

}
