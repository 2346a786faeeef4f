/*
 * Builds and shows a modal dialog that previews the successful payment window, all in one
 * constructor call. Colours, fonts, texts and images come through PreviewValues or ProjectManager,
 * with fixed fallbacks. The content pane gets three BorderLayout bands: the header in NORTH, the
 * sample order in CENTER and the button row in SOUTH. pack then sizes the dialog before it is
 * centred and shown, and the OK listener disposes it.
 */
package com.lannodor.ea.design.payments.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.payments.preview.payment.PreviewValues;
import com.lannodor.ea.forms.gui.swing.ImageBackgroundBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * Previews the window shown after an accepted payment: the header description beside the payment
 * form's left top image, then the success message and a sample order over the success background
 * image, in the project's success colours and fonts.
 */
public class PaymentSuccessUIAction {

	public PaymentSuccessUIAction() {
		// Constructing the object is the whole action: it opens the preview at once.
		final JDialog dialog = new JDialog(new JFrame(), PreviewValues.text("paymentSuccessResponsePanelTitle"), true);
		// Closing from the title bar releases the dialog the same way the OK button does.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// This one background is shared by the dialog, the header, the description and the button
		// row, so those bands blend; it is white when the key is unset or malformed.
		Color background = PreviewValues.color("paymentBackgroundColor", Color.white);
		// The message and all eight order labels use this colour.
		Color textColor = PreviewValues.color("paymentLabelTextColor", Color.black);
		dialog.getContentPane().setBackground(background);

		JPanel header = new JPanel(new BorderLayout(10, 0));
		header.setBackground(background);
		header.setBorder(new EmptyBorder(8, 15, 8, 15));
		try {
			// The path is used as a URL string, so a value without a scheme raises
			// MalformedURLException, which is printed; the header is then shown without an image.
			if (ProjectManager.get("paymentFormLeftTopImagePath") != null && !ProjectManager.get("paymentFormLeftTopImagePath").equalsIgnoreCase("")) {
				header.add(new JLabel(new ImageIcon(new URL(ProjectManager.get("paymentFormLeftTopImagePath")))), BorderLayout.WEST);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		JTextArea description = new JTextArea(PreviewValues.text("paymentSuccessResponsePanelHeaderDescription"));
		description.setFont(PreviewValues.font("paymentSuccessLabelHeaderTextFont", new Font("Arial", Font.BOLD, 12)));
		description.setForeground(PreviewValues.color("paymentSuccessLabelHeaderTextColor", Color.black));
		description.setBackground(background);
		description.setEditable(false);
		description.setLineWrap(true);
		description.setWrapStyleWord(true);
		// This preferred size sets the header band's height once pack runs; the text wraps at word
		// boundaries inside it.
		description.setPreferredSize(new Dimension(340, 85));
		header.add(description, BorderLayout.CENTER);
		dialog.getContentPane().add(header, BorderLayout.NORTH);

		JPanel details = new JPanel(new BorderLayout(0, 8));
		details.setBackground(PreviewValues.color("paymentSuccessLabelBGColor", Color.white));
		// This fixed preferred size sets the middle band's size when the dialog is packed.
		details.setPreferredSize(new Dimension(476, 168));
		try {
			if (ProjectManager.get("paymentRespSuccessBackgroundImagePath") != null && !ProjectManager.get("paymentRespSuccessBackgroundImagePath").equalsIgnoreCase("")) {
				// If reading the image fails, the exception is printed and the panel keeps its
				// plain background colour.
				details.setBorder(new ImageBackgroundBorder(ImageIO.read(new URL(ProjectManager.get("paymentRespSuccessBackgroundImagePath")))));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		JPanel content = new JPanel(new BorderLayout(0, 8));
		// The panel is transparent so the details background colour or image border shows through
		// behind the text.
		content.setOpaque(false);
		content.setBorder(new EmptyBorder(8, 15, 8, 15));
		JLabel message = new JLabel(PreviewValues.text("paymentSuccessMessage"));
		message.setFont(PreviewValues.font("paymentSuccessHeaderLabelFont", new Font("Arial", Font.BOLD, 14)));
		message.setForeground(textColor);
		content.add(message, BorderLayout.NORTH);
		// Zero rows lets the grid add rows as labels arrive, two per row; the four label and value
		// pairs give four rows.
		JPanel rows = new JPanel(new java.awt.GridLayout(0, 2, 10, 4));
		rows.setOpaque(false);
		// The order ID joins orderIDLeadingID and "-000001", so "ORD" gives "ORD-000001" and an
		// unset key gives "-000001"; the total is product_price, or empty.
		String[][] sampleOrder = {
			{PreviewValues.text("paymentSuccessOrderIDLabel"), PreviewValues.text("orderIDLeadingID", "") + "-000001"},
			{PreviewValues.text("paymentSuccessFullNameLabel"), "John Doe"},
			{PreviewValues.text("paymentSuccessPaymentMethodLabel"), "Visa"},
			{PreviewValues.text("paymentSuccessTotalLabel"), PreviewValues.text("product_price", "")}};
		Font font = PreviewValues.font("paymentSuccessLabelFont", new Font("Arial", Font.PLAIN, 12));
		// Cells are added label first, then value, matching the grid's two columns row by row.
		for (int i = 0; i < sampleOrder.length; i++) {
			for (int j = 0; j < 2; j++) {
				JLabel label = new JLabel(sampleOrder[i][j]);
				label.setFont(font);
				label.setForeground(textColor);
				rows.add(label);
			}
		}
		content.add(rows, BorderLayout.CENTER);
		details.add(content, BorderLayout.CENTER);
		dialog.getContentPane().add(details, BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 15, 8));
		buttonPanel.setBackground(background);
		// The two-argument text() skips the defaults table, so an unset key shows "OK" here, not
		// "Continue".
		JButton okButton = new JButton(PreviewValues.text("paymentContinueButtonText", "OK"));
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dialog.dispose();
			}
		});
		buttonPanel.add(okButton);
		dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// pack must come first, so that centring on the screen (null) uses the final size.
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		// On a modal dialog this blocks, so the constructor returns only after the window is
		// disposed.
		dialog.show();
	}
}
