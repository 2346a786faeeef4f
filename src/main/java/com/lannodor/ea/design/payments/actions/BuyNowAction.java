/*
 * Builds and shows a modal preview of a payment form whose colours, font and labels come from
 * PreviewValues and whose optional rows are switched on by project settings read through
 * ProjectManager. The constructor stacks the header at the top, a two-column grid of labelled
 * inputs in the middle and a button bar at the bottom. It then blocks in show() until the dialog
 * is disposed. The refundPolicy field is shared between the refund link's click handler and the
 * cleanup that runs after the dialog closes.
 */
package com.lannodor.ea.design.payments.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.payments.preview.RefundPolicy;
import com.lannodor.ea.design.payments.preview.payment.PreviewValues;
import com.lannodor.ea.design.payments.preview.SecureOrderInformationPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Previews the payment form: the SecureOrderInformationPanel header, then the buyer and credit
 * card inputs the project enables, labelled with its user interface strings. Nothing is sent;
 * Continue and Cancel close the preview.
 */
public class BuyNowAction {
	/**
	 * Stays null unless the refund link is clicked; the constructor disposes it only after the
	 * modal dialog returns.
	 */
	private RefundPolicy refundPolicy = null;

	public BuyNowAction() {
		// Constructing the object is the whole action: it opens the preview at once.
		final JDialog dialog = new JDialog(new JFrame(), PreviewValues.text("paymentFormTitle"), true);
		// The window's close box thus ends the blocking show() the same way Cancel and Continue
		// do.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		Color background = PreviewValues.color("paymentBackgroundColor", Color.white);
		Color textColor = PreviewValues.color("paymentLabelTextColor", Color.black);
		Font font = PreviewValues.font("paymentLabelTextFont", new Font("Arial", Font.PLAIN, 12));
		dialog.getContentPane().setBackground(background);

		SecureOrderInformationPanel header = new SecureOrderInformationPanel();
		// The header lays its labels out up to x 576 (the secure connection text).
		header.setPreferredSize(new Dimension(580, 107));
		dialog.getContentPane().add(header, BorderLayout.NORTH);

		JPanel formPanel = new JPanel(new BorderLayout(0, 8));
		formPanel.setBackground(background);
		formPanel.setBorder(new EmptyBorder(5, 15, 5, 15));
		JLabel instructions = new JLabel(PreviewValues.text("paymentInstructionsLine1", ""));
		instructions.setFont(font);
		instructions.setForeground(textColor);
		formPanel.add(instructions, BorderLayout.NORTH);

		// Zero rows lets the grid grow downward with two columns; each addRow adds exactly two
		// components, so labels stay on the left and rows appear in call order.
		JPanel inputsPanel = new JPanel(new GridLayout(0, 2, 10, 4));
		inputsPanel.setBackground(background);
		// Appended only to mandatory fields; the phone, state and country rows are built without
		// it.
		String required = PreviewValues.text("paymentFieldRequiredSymbol");
		// An enabled full-name input gives one row, falling back to "Name:"; otherwise separate
		// first-name and last-name rows are shown.
		if (isTrue("paymentFullNameInputEnabled")) {
			addRow(inputsPanel, PreviewValues.text("paymentFirstNameLabel", "Name:") + required, new JTextField(), font, textColor);
		} else {
			addRow(inputsPanel, PreviewValues.text("paymentFirstNameLabel") + required, new JTextField(), font, textColor);
			addRow(inputsPanel, PreviewValues.text("paymentLastNameLabel") + required, new JTextField(), font, textColor);
		}
		addRow(inputsPanel, PreviewValues.text("paymentEMailLabel") + required, new JTextField(), font, textColor);
		if (isTrue("paymentPhoneInputEnabled")) {
			addRow(inputsPanel, "Phone:", new JTextField(), font, textColor);
		}
		addRow(inputsPanel, PreviewValues.text("paymentStreetLabel") + required, new JTextField(), font, textColor);
		addRow(inputsPanel, PreviewValues.text("paymentCityLabel") + required, new JTextField(), font, textColor);
		addRow(inputsPanel, PreviewValues.text("paymentStateLabel"), new JTextField(), font, textColor);
		addRow(inputsPanel, PreviewValues.text("paymentZipLabel") + required, new JTextField(), font, textColor);
		addRow(inputsPanel, PreviewValues.text("paymentCountryLabel") + " " + PreviewValues.text("paymentInternationalLabel", ""), new JTextField(), font, textColor);
		addRow(inputsPanel, PreviewValues.text("paymentMethodLabel") + required,
			new JComboBox(new String[] {"Visa", "MasterCard", "American Express", "Discover"}), font, textColor);
		// One row whose column count grows with each block added below.
		JPanel cardPanel = new JPanel(new GridLayout(1, 0, 3, 0));
		cardPanel.setBackground(background);
		// One block of 16 digits, or four blocks of 4 digits.
		int blocks = (ProjectManager.get("paymentCCIsSingleInputEnabled") == null || isTrue("paymentCCIsSingleInputEnabled")) ? 1 : 4;
		for (int i = 0; i < blocks; i++) {
			cardPanel.add(new JTextField());
		}
		addRow(inputsPanel, PreviewValues.text("paymentCCNumberLabel") + required, cardPanel, font, textColor);
		JPanel expirationPanel = new JPanel(new GridLayout(1, 2, 3, 0));
		expirationPanel.setBackground(background);
		expirationPanel.add(new JComboBox(new String[] {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"}));
		// If the current year is Y, the entries run from Y through Y+9.
		String[] years = new String[10];
		int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
		for (int i = 0; i < years.length; i++) {
			years[i] = String.valueOf(year + i);
		}
		expirationPanel.add(new JComboBox(years));
		addRow(inputsPanel, PreviewValues.text("paymentExpirationLabel") + required, expirationPanel, font, textColor);
		// Same rule as the card blocks: the row appears unless the setting exists and is not
		// "true".
		if (ProjectManager.get("paymentCCVerificationCodeEnabled") == null || isTrue("paymentCCVerificationCodeEnabled")) {
			addRow(inputsPanel, PreviewValues.text("paymentVerificationCodeLabel") + required, new JTextField(), font, textColor);
		}
		formPanel.add(inputsPanel, BorderLayout.CENTER);
		dialog.getContentPane().add(formPanel, BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel(new BorderLayout());
		buttonPanel.setBackground(background);
		buttonPanel.setBorder(new EmptyBorder(5, 15, 10, 15));
		if (isTrue("refundPolicyEnabled")) {
			// The HTML underline and blue hand cursor make the label look like a link.
			JLabel refundLink = new JLabel("<html><u>" + PreviewValues.text("paymentRefundPolicyLabel") + "</u></html>");
			refundLink.setFont(font);
			refundLink.setForeground(Color.blue);
			refundLink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			refundLink.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
					// One refund window is kept and shown again on every click.
					if (refundPolicy == null) {
						refundPolicy = new RefundPolicy(new JFrame(), true);
					}
					refundPolicy.show();
				}
			});
			buttonPanel.add(refundLink, BorderLayout.WEST);
		}
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		buttons.setBackground(background);
		// Cancel and Continue share this listener; disposing the dialog lets the blocking show()
		// below return.
		ActionListener close = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dialog.dispose();
			}
		};
		JButton cancelButton = new JButton(PreviewValues.text("paymentCancelButtonText"));
		cancelButton.addActionListener(close);
		buttons.add(cancelButton);
		JButton continueButton = new JButton(PreviewValues.text("paymentContinueButtonText"));
		continueButton.addActionListener(close);
		buttons.add(continueButton);
		buttonPanel.add(buttons, BorderLayout.EAST);
		dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// pack sizes the dialog from preferred sizes, including the header's fixed size; a null
		// reference centres it on the screen.
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.show();
		// Reached only after the modal dialog has closed, so a refund window opened from it does
		// not outlive the preview.
		if (refundPolicy != null) {
			refundPolicy.dispose();
		}
	}

	/**
	 * Adds a label styled with the shared font and colour, then its input, filling one row of the
	 * two-column grid.
	 */
	private static void addRow(JPanel panel, String label, java.awt.Component input, Font font, Color textColor) {
		JLabel jLabel = new JLabel(label);
		jLabel.setFont(font);
		jLabel.setForeground(textColor);
		panel.add(jLabel);
		panel.add(input);
	}

	/**
	 * Case-insensitive, and a null setting is false here, unlike the checks above that treat a
	 * missing setting as enabled.
	 */
	private static boolean isTrue(String key) {
		return "true".equalsIgnoreCase(ProjectManager.get(key));
	}
}
