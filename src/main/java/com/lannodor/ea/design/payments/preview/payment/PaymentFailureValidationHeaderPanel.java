package com.lannodor.ea.design.payments.preview.payment;

import com.lannodor.ea.design.common.file.ProjectManager;

import java.awt.Color;
import java.awt.Font;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The header of the failed payment window: the payment form's left top image and the failure
 * header description. The design-time twin of forms.payment.PaymentValidationHeaderPanel, reading
 * the project and the failure keys.
 */
public class PaymentFailureValidationHeaderPanel extends JPanel {
	/**
	 * Stays 94 when there is no image, or when the width key is unset or not a number.
	 */
	private int imageWidth = 94;
	private JLabel imageLabel = new JLabel();
	private JTextArea headerText = new JTextArea();

	public PaymentFailureValidationHeaderPanel() {
		setLayout(null);
		Color background = PreviewValues.color("paymentBackgroundColor", getBackground());
		setBackground(background);

		String imagePath = ProjectManager.get("paymentFormLeftTopImagePath");
		if (imagePath != null && !imagePath.equalsIgnoreCase("")) {
			try {
				imageWidth = Integer.parseInt(ProjectManager.get("paymentFormLeftTopImageWidth"));
			} catch (Exception e) {
				imageWidth = 94;
			}
			try {
				imageLabel.setIcon(new ImageIcon(new URL(imagePath)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The height is always 94, whatever the image's own size.
			imageLabel.setBounds(15, 8, imageWidth, 94);
			add(imageLabel);
		}

		headerText.setFont(PreviewValues.font("paymentFailureLabelHeaderTextFont", new Font("Arial", Font.BOLD, 12)));
		headerText.setForeground(PreviewValues.color("paymentFailureLabelHeaderTextColor", Color.black));
		headerText.setText(PreviewValues.text("paymentFailureResponsePanelHeaderDescription"));
		headerText.setBackground(background);
		// Selection colours match the normal ones, so selected text looks unchanged.
		headerText.setSelectionColor(background);
		headerText.setSelectedTextColor(headerText.getForeground());
		headerText.setBorder(null);
		headerText.setEditable(false);
		headerText.setLineWrap(true);
		headerText.setWrapStyleWord(true);
		// The text ends near x 466 whatever the image width.
		headerText.setBounds(imageWidth + 23, 11, 466 - (imageWidth + 23), 85);
		// With the default width of 94, the text starts at x 117 and is 349 wide. Only image
		// widths up to 443 leave it any width.
		add(headerText);
	}
}
