package com.lannodor.ea.design.payments.provider.panels;

import java.awt.Font;

import javax.swing.border.TitledBorder;

/**
 * Wizard page that hosts a GoemerchantPaymentProvider form on the Skipjack page's layout. It routes
 * Finish, Back, Cancel and Advanced Designer clicks to the wizard panel given through
 * setMasterStatusController, and shows hover hints in the status area at the bottom.
 */
public class GoemerchantProviderMainPanel extends SkipjackProviderMainPanel {

	public GoemerchantProviderMainPanel() {
		// The edits below must follow super(), since logoLabel, descriptionArea and configPanel
		// already exist once the base page is built.
		super(new GoemerchantPaymentProvider());
		// The icon is cleared so the label shows only the text set below.
		logoLabel.setIcon(null);
		logoLabel.setFont(new Font("Arial", Font.BOLD, 16));
		logoLabel.setText("goEmerchant");
		descriptionArea.setText("Specify your goEmerchant gateway URL, Merchant, Product Price, and click the \"Finish\" button to generate the Payment Processing configuration.");
		((TitledBorder) configPanel.getBorder()).setTitle("goEmerchant Payment Processing Configuration");
		// Runs after the page is built, so the status area already exists when the provider is
		// linked back to this panel.
		((GoemerchantPaymentProvider) paymentProvider).setMasterStatusController(this);
	}

	/**
	 * Shown in the status area while the pointer is over Finish.
	 */
	protected void onFinishMouseEntered(java.awt.event.MouseEvent evt) {
		setStatus("Click to complete your goEmerchant Payment Processing configuration.");
	}

	protected void onLogoMouseEntered(java.awt.event.MouseEvent evt) {
		setStatus("goEmerchant Payment Processing.");
	}

	/**
	 * Storing is left to the goEmerchant form's own getDataUpdate.
	 */
	protected void storeProviderValues() {
		((GoemerchantPaymentProvider) paymentProvider).getDataUpdate();
	}

	/**
	 * The status line the GoemerchantPaymentProvider form writes its hover hints to.
	 */
	public void setStatusMessage(String status) {
		setStatus(status);
	}

}
