/*
 * Stands in for the integration engine's purchase class, the billing service behind the startup
 * window's Buy Now (the rules' "buyNowAction", which the designer's payment providers set to this
 * class name) and the opt-in form's attemptPayment. Billing is not rebuilt here: the stand-in
 * always answers unpaid. It takes no payment, tells the user so and records nothing, so the
 * product stays unregistered and the startup window stays open.
 */
package com.lannodor.ea.actions;

import com.lannodor.ea.rules.reader.EncryptedRuleReader;

import javax.swing.JOptionPane;

public class BuyNowAction {

	public BuyNowAction() {
		JOptionPane.showMessageDialog(null,
				"No payment was taken: purchases are not available under this engine stand-in.\n"
						+ "The product stays unpaid.",
				EncryptedRuleReader.get("product_name"), JOptionPane.PLAIN_MESSAGE);
	}
}
