package com.lannodor.ea.design.registration.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.payments.preview.payment.PreviewValues;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Preview of the window shown after a successful registration, built from the project: the
 * header, the description and the OK button, in the registration colours and fonts. Constructing
 * it shows the window modally; OK closes it.
 */
public class RegistrationSuccessUIAction {

	public RegistrationSuccessUIAction() {
		// Modal and without an owner frame, so showing it blocks until OK or the close box
		// disposes it.
		JDialog dialog = new JDialog((Frame)null, true);
		dialog.setTitle(EnterRegistrationCodeAction.expand(ProjectManager.get("registrationSuccessWindowTitle")));
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		// Without a project colour, the background stays the content pane's own.
		Color background = PreviewValues.color("registrationBackgroundColor",
				dialog.getContentPane().getBackground());
		Color textColor = PreviewValues.color("registrationTextColor", Color.black);

		JLabel headerLabel = new JLabel(EnterRegistrationCodeAction.expand(ProjectManager.get("registrationSuccessHeader")));
		// The header uses the code label's font setting; Arial bold 12 is the fallback.
		headerLabel.setFont(PreviewValues.font("registrationCodeLabelFont", new Font("Arial", 1, 12)));
		headerLabel.setForeground(textColor);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.setBackground(background);
		buttonPanel.add(EnterRegistrationCodeAction.button(dialog, "registrationSuccessOK", "registrationSuccessOKMnemonic"));

		EnterRegistrationCodeAction.show(dialog, background, headerLabel,
				EnterRegistrationCodeAction.description("registrationSuccessDesc", textColor), buttonPanel);
	}
}
