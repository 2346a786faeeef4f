package com.lannodor.ea.design.payments.preview.payment;

import com.lannodor.ea.design.common.file.ProjectManager;

import java.awt.Color;
import java.awt.Font;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The details of a declined payment: the failure message, then order ID, name, payment method
 * and total, each looked up in the provider response under the project's response input name.
 * The owner sets a null layout and may give it a background image border.
 */
public class PaymentFailedCenterPanel extends JPanel {

	/**
	 * Each entry pairs a label text key with the key whose value names the response input.
	 */
	private static final String[][] rows = {
		{"paymentFailureOrderIDLabel", "respInputOrderID"},
		{"paymentFailureFullNameLabel", "respInputNameonCard"},
		{"paymentFailurePaymentMethodLabel", "respInputCardName"},
		{"paymentFailureTotalLabel", "respInputTotal"}};

	public PaymentFailedCenterPanel(Map responseValues) {
		// Null layout: every child is placed by setBounds below, so moving one means adjusting the
		// others.
		setLayout(null);
		setBackground(PreviewValues.color("paymentFailureLabelBGColor", Color.white));
		Font font = PreviewValues.font("paymentFailureLabelFont", new Font("Arial", Font.PLAIN, 12));
		Color textColor = PreviewValues.color("paymentLabelTextColor", Color.black);

		JTextArea message = new JTextArea(PreviewValues.text("paymentFailureMessage"));
		// Without its own key, the message uses the bold form of the label font.
		message.setFont(PreviewValues.font("paymentFailureHeaderLabelFont", font.deriveFont(Font.BOLD)));
		message.setForeground(textColor);
		message.setOpaque(false);
		message.setEditable(false);
		message.setLineWrap(true);
		message.setWrapStyleWord(true);
		// 10 plus 330 ends at x 340, the same right edge as the value column (155 plus 185).
		message.setBounds(10, 8, 330, 50);
		add(message);

		for (int i = 0; i < rows.length; i++) {
			JLabel label = new JLabel(PreviewValues.text(rows[i][0]));
			// A null map, or a name with no entry, leaves the value blank.
			Object value = responseValues == null ? null : responseValues.get(ProjectManager.get(rows[i][1]));
			JLabel valueLabel = new JLabel(value == null ? "" : value.toString());
			label.setFont(font);
			valueLabel.setFont(font);
			label.setForeground(textColor);
			valueLabel.setForeground(textColor);
			// Rows start at y 64, below the message ending at 58, and are 24 apart. The fourth row
			// sits at y 136 and ends at 156.
			label.setBounds(10, 64 + i * 24, 140, 20);
			valueLabel.setBounds(155, 64 + i * 24, 185, 20);
			add(label);
			add(valueLabel);
		}
	}
}
