package com.lannodor.ea.design.payments.preview.payment;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * The 7 pixel strip below the failed payment window's body, in the payment background colour.
 */
public class BottomFillerPanelPaymentFailure extends JPanel {

	public BottomFillerPanelPaymentFailure() {
		// Read once at construction. An unset or malformed colour gives white.
		setBackground(PreviewValues.color("paymentBackgroundColor", Color.white));
	}
}
