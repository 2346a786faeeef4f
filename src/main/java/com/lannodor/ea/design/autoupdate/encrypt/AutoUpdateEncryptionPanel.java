package com.lannodor.ea.design.autoupdate.encrypt;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * The Security tab of the Automatic Update page: whether update files must be signed, kept in
 * the project setting "auto_update_code_signing_is_enabled", like messaging's
 * MJarVerificationSecurityPanel does for message files ("messaging_code_signing_is_enabled"); the
 * key spells the feature as "project_auto_update_support_is_enabled" does.
 */
public class AutoUpdateEncryptionPanel extends EAPanel {

	/**
	 * Both buttons share one ButtonGroup, so exactly one is selected once setProjectData has run.
	 */
	private JRadioButton unsecureModeButton;
	private JRadioButton secureModeButton;

	public AutoUpdateEncryptionPanel() {
		initComponents();
		setProjectData();
	}

	/**
	 * Only a case-insensitive "true" selects secure mode; anything else, or no setting, selects
	 * unsecure mode.
	 */
	public synchronized void setProjectData() {
		// The constant comes first, so a missing (null) setting compares false instead of
		// throwing.
		if ("true".equalsIgnoreCase(ProjectManager.get("auto_update_code_signing_is_enabled")))
			secureModeButton.setSelected(true);
		else
			unsecureModeButton.setSelected(true);
	}

	public synchronized void getDataUpdate() {
		try {
			// Always written in lower case, whatever case was read.
			ProjectManager.putTempNoFileWrite("auto_update_code_signing_is_enabled",
					secureModeButton.isSelected() ? "true" : "false");
			// A failure here or in the put is only printed.
			ProjectManager.saveTempNow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() {
		unsecureModeButton = new JRadioButton("Unsecure Mode (Test Mode)");
		secureModeButton = new JRadioButton("Secure Mode (signed update files only)");
		ButtonGroup modeGroup = new ButtonGroup();
		modeGroup.add(unsecureModeButton);
		modeGroup.add(secureModeButton);

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(new Color(140, 160, 210));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		JLabel titleLabel = new JLabel("Update file verification:");
		titleLabel.setFont(new Font("Arial", 0, 12));
		add(titleLabel);

		unsecureModeButton.setFont(new Font("Arial", 0, 12));
		unsecureModeButton.setBackground(new Color(140, 160, 210));
		add(unsecureModeButton);
		secureModeButton.setFont(new Font("Arial", 0, 12));
		secureModeButton.setBackground(new Color(140, 160, 210));
		add(secureModeButton);
	}
}
