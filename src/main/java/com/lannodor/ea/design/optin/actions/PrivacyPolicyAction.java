/*
 * Builds and shows a modal privacy policy preview and returns only after it closes. Each look
 * value is fetched from PreviewValues with its key and a default, and privacyText assembles the
 * statement from the project's vendor, product and e-mail values.
 */
package com.lannodor.ea.design.optin.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.payments.preview.payment.PreviewValues;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Preview of the opt-in privacy policy: constructing it shows the privacy text in a modal dialog
 * with the project's privacyPolicy colours and text font and its OK button text.
 */
public class PrivacyPolicyAction {

	public PrivacyPolicyAction() {
		final JDialog dialog = new JDialog((JFrame) null, "Privacy Policy", true);
		JPanel mainPanel = new JPanel(new BorderLayout(0, 10));
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		JTextArea textArea = new JTextArea(privacyText());
		JButton okButton = new JButton(PreviewValues.text("privacyPolicyOKBtnText", "OK"));

		Color background = PreviewValues.color("privacyPolicyBackgroundColor", new Color(255, 255, 255));
		mainPanel.setBackground(background);
		mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		buttonPanel.setBackground(background);
		textArea.setEditable(false);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setMargin(new java.awt.Insets(7, 10, 7, 10));
		textArea.setBackground(PreviewValues.color("privacyPolicyTextBackgroundColor", new Color(255, 255, 255)));
		textArea.setForeground(PreviewValues.color("privacyPolicyTextColor", new Color(0, 0, 0)));
		textArea.setFont(PreviewValues.font("privacyPolicyTextFont", new Font("Arial", Font.PLAIN, 12)));
		// The mnemonic is read from ProjectManager, not PreviewValues, and set only when the value
		// is non-empty; its first character is used, so "Ok" gives O.
		if (ProjectManager.get("privacyPolicyOKBtnMnemonic") != null && !ProjectManager.get("privacyPolicyOKBtnMnemonic").equals("")) {
			okButton.setMnemonic(ProjectManager.get("privacyPolicyOKBtnMnemonic").charAt(0));
		}
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// This only hides the dialog. Hiding it ends the blocking setVisible(true) call
				// below, and the constructor then disposes the dialog.
				dialog.setVisible(false);
			}
		});

		mainPanel.add(new JScrollPane(textArea), BorderLayout.CENTER);
		buttonPanel.add(okButton);
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);
		dialog.getContentPane().add(mainPanel);
		// Uses a fixed size instead of pack, so the line-wrapped text gets a known width and
		// longer text scrolls.
		dialog.setSize(420, 300);
		dialog.setLocationRelativeTo(null);
		// The dialog is modal, so the constructor blocks here until OK or the window's close
		// button hides it.
		dialog.setVisible(true);
		dialog.dispose();
	}

	/**
	 * The privacy statement of the opt-in form, naming the project's vendor, product and privacy
	 * policy e-mail address where they are set.
	 */
	private static String privacyText() {
		String email = PreviewValues.text("product_privacy_policy_email", "");
		// With no vendor or product set, the statement reads "We will use the name and e-mail
		// address you enter in this software only to send you…".
		String text = PreviewValues.text("product_vendor_name", "We") + " will use the name and e-mail address you enter in "
				+ PreviewValues.text("product_name", "this software")
				+ " only to send you the messages you signed up for. They are not sold or shared, and every message tells you how to unsubscribe.";
		// The questions line is added only when an e-mail address is set, because the default for
		// the e-mail key is the empty string.
		if (!email.equals("")) {
			text += "\n\nQuestions about this policy: " + email;
		}
		return text;
	}
}
