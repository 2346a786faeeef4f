package com.lannodor.ea.design.registration.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.payments.preview.payment.PreviewValues;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Preview of the window that asks for the registration code, built from the project: the
 * description, the code label and field, and the Finish and Cancel buttons, in the registration
 * colours and fonts. Constructing it shows the window modally; both buttons only close it, no code
 * is checked.
 */
public class EnterRegistrationCodeAction {

	public EnterRegistrationCodeAction() {
		// No owner and modal. The constructor blocks in show until a button or the close box
		// disposes the dialog.
		JDialog dialog = new JDialog((Frame)null, true);
		dialog.setTitle(expand(ProjectManager.get("registerSoftwareWindowTitle")));
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		// When no colour is set, the background defaults to the dialog's own.
		Color background = PreviewValues.color("registrationBackgroundColor", dialog.getContentPane().getBackground());
		Color textColor = PreviewValues.color("registrationTextColor", Color.black);

		JTextField codeField = new JTextField(20);
		JLabel codeLabel = new JLabel(expand(ProjectManager.get("registrationCodeLabel")));
		codeLabel.setFont(PreviewValues.font("registrationCodeLabelFont", new Font("Arial", 1, 12)));
		codeLabel.setForeground(textColor);
		// With setLabelFor, the label's mnemonic moves focus to the code field.
		codeLabel.setLabelFor(codeField);
		String mnemonic = ProjectManager.get("registrationCodeLabelFontMnemonic");
		// Only the first character is used. An empty or missing mnemonic sets none.
		if (mnemonic != null && !mnemonic.equals(""))
			codeLabel.setDisplayedMnemonic(mnemonic.charAt(0));

		JPanel codePanel = new JPanel(new BorderLayout(10, 0));
		codePanel.setBackground(background);
		codePanel.add(codeLabel, BorderLayout.WEST);
		codePanel.add(codeField, BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.setBackground(background);
		buttonPanel.add(button(dialog, "registrationFinishButtonText", "registrationFinishButtonMnemonic"));
		buttonPanel.add(button(dialog, "registrationCancelButtonText", "registrationCancelButtonMnemonic"));

		// This call comes last, because the modal window blocks from here until it is closed.
		show(dialog, background, description("registrationPaidLabel", textColor), codePanel, buttonPanel);
	}

	/**
	 * The window's description: the text under key, read-only and wrapped, in the registration
	 * description font and the given colour.
	 */
	static JTextArea description(String key, Color textColor) {
		// 3 rows and 30 columns set the preferred size of the text area before wrapping.
		JTextArea descriptionArea = new JTextArea(expand(ProjectManager.get(key)), 3, 30);
		descriptionArea.setEditable(false);
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);
		// Not opaque, so the registration background shows through.
		descriptionArea.setOpaque(false);
		descriptionArea.setFont(PreviewValues.font("registrationDescriptionFont", new Font("Arial", 0, 12)));
		descriptionArea.setForeground(textColor);
		return descriptionArea;
	}

	/**
	 * Lays the window out (north, center and the buttons south, on the background colour), centres
	 * it on the screen and shows it.
	 */
	static void show(JDialog dialog, Color background, JComponent north, JComponent center, JPanel buttonPanel) {
		JPanel contentPanel = new JPanel(new BorderLayout(10, 10));
		contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		contentPanel.setBackground(background);
		contentPanel.add(north, BorderLayout.NORTH);
		contentPanel.add(center, BorderLayout.CENTER);
		contentPanel.add(buttonPanel, BorderLayout.SOUTH);
		dialog.setContentPane(contentPanel);

		// Pack before centring, so setLocationRelativeTo(null) centres the final size on the
		// screen.
		dialog.pack();
		dialog.setResizable(false);
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}

	/**
	 * A button that closes the preview, with the text and mnemonic of the given keys.
	 */
	static JButton button(final JDialog dialog, String textKey, String mnemonicKey) {
		JButton button = new JButton(expand(ProjectManager.get(textKey)));
		button.setFont(PreviewValues.font("registrationButtonFont", button.getFont()));
		button.setForeground(PreviewValues.color("msgbtnfontclr", button.getForeground()));
		String mnemonic = ProjectManager.get(mnemonicKey);
		if (mnemonic != null && !mnemonic.equals(""))
			button.setMnemonic(mnemonic.charAt(0));
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Disposing ends the modal wait, and the constructor returns.
				dialog.dispose();
			}
		});
		return button;
	}

	/**
	 * Replaces the product key names in a text with their values, as the registration failure
	 * window does. A missing text gives "".
	 */
	static String expand(String text) {
		if (text == null)
			return "";
		// Each name is replaced literally, in this order. A value that itself contains a later
		// name in the list is expanded too.
		String[] keys = {"product_vendor_name", "product_name", "product_version", "product_info_url",
				"product_url", "product_privacy_policy_email", "product_copyright"};
		for (int i = 0; i < keys.length; i++) {
			// A name whose key is missing stays in the text as written.
			if (ProjectManager.get(keys[i]) != null)
				text = text.replace(keys[i], ProjectManager.get(keys[i]));
		}
		return text;
	}
}
