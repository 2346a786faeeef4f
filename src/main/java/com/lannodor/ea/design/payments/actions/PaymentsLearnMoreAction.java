package com.lannodor.ea.design.payments.actions;

import com.lannodor.ea.design.help.EAHelpViewer;

import java.awt.event.ActionEvent;

/**
 * The "Learn more" action of the payments configuration (rule paymentsLearnMoreAction).
 */
public class PaymentsLearnMoreAction {

	/**
	 * No click event reaches the constructor, so it builds an ACTION_PERFORMED event carrying the
	 * "payments" command.
	 */
	public PaymentsLearnMoreAction() {
		// Constructing the object is the whole action: it opens the designer's help at its
		// payments part.
		EAHelpViewer.getEAHelpViewer(null).actionPerformed(
			new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "payments"));
	}
}
