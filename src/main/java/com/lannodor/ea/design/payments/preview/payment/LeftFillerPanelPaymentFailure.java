package com.lannodor.ea.design.payments.preview.payment;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * The 13 pixel strip left of the failed payment details, in the payment background colour.
 */
public class LeftFillerPanelPaymentFailure extends JPanel {

	public LeftFillerPanelPaymentFailure() {
		// Read once at construction. An unset or malformed colour gives white.
		setBackground(PreviewValues.color("paymentBackgroundColor", Color.white));
	}
}
