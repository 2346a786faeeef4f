package com.lannodor.ea.design.registration.actions;

import com.lannodor.ea.design.common.file.ProjectManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Preview of the window shown after a successful registration, built from the project: the
 * header, the description and the OK button, in the registration colours and fonts. Constructing
 * it shows the window modally; OK closes it.
 */
public class RegistrationSuccessUIAction {

	public RegistrationSuccessUIAction() {
		final JDialog dialog = new JDialog((Frame)null, true);
		dialog.setTitle(EnterRegistrationCodeAction.expand(ProjectManager.get("registrationSuccessWindowTitle")));
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		Color background = EnterRegistrationCodeAction.color("registrationBackgroundColor",
				dialog.getContentPane().getBackground());
		Color textColor = EnterRegistrationCodeAction.color("registrationTextColor", Color.black);

		JLabel headerLabel = new JLabel(EnterRegistrationCodeAction.expand(ProjectManager.get("registrationSuccessHeader")));
		headerLabel.setFont(EnterRegistrationCodeAction.font("registrationCodeLabelFont", new Font("Arial", 1, 12)));
		headerLabel.setForeground(textColor);

		JTextArea descriptionArea = new JTextArea(EnterRegistrationCodeAction.expand(ProjectManager.get("registrationSuccessDesc")), 3, 30);
		descriptionArea.setEditable(false);
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setOpaque(false);
		descriptionArea.setFont(EnterRegistrationCodeAction.font("registrationDescriptionFont", new Font("Arial", 0, 12)));
		descriptionArea.setForeground(textColor);

		JButton okButton = new JButton(EnterRegistrationCodeAction.expand(ProjectManager.get("registrationSuccessOK")));
		okButton.setFont(EnterRegistrationCodeAction.font("registrationButtonFont", okButton.getFont()));
		okButton.setForeground(EnterRegistrationCodeAction.color("msgbtnfontclr", okButton.getForeground()));
		String mnemonic = ProjectManager.get("registrationSuccessOKMnemonic");
		if (mnemonic != null && !mnemonic.equals(""))
			okButton.setMnemonic(mnemonic.charAt(0));
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dialog.dispose();
			}
		});

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.setBackground(background);
		buttonPanel.add(okButton);

		JPanel contentPanel = new JPanel(new BorderLayout(10, 10));
		contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		contentPanel.setBackground(background);
		contentPanel.add(headerLabel, BorderLayout.NORTH);
		contentPanel.add(descriptionArea, BorderLayout.CENTER);
		contentPanel.add(buttonPanel, BorderLayout.SOUTH);
		dialog.setContentPane(contentPanel);

		dialog.pack();
		dialog.setResizable(false);
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}
}
