package com.lannodor.ea.design.payments.provider.panels;

import com.lannodor.ea.design.common.file.ProjectManager;

import javax.swing.border.TitledBorder;

/**
 * Wizard page for an unlisted provider, on the Skipjack page's layout. It hosts the
 * CustomOptinProvider information card; on Finish the project uses the built-in payment form,
 * whose URL and request method are then set in the designer's payments Configuration. It routes
 * Finish, Back, Cancel and Advanced Designer clicks to the wizard panel given through
 * setMasterStatusController, and shows hover hints in the status area at the bottom.
 */
public class CustomProviderMainPanel extends SkipjackProviderMainPanel {

	public CustomProviderMainPanel() {
		super(new CustomOptinProvider());
		// These replace what the superclass constructor set, so they must follow super(). The cast
		// below needs configPanel's border to be a TitledBorder.
		logoLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/setprov.png")));
		descriptionArea.setText("Click the \"Finish\" button to use the payment form with an unlisted provider, then specify its URL and request method in the Configuration of the Advanced Designer.");
		((TitledBorder) configPanel.getBorder()).setTitle("Unlisted Provider Payment Processing Configuration");
	}

	protected void onFinishMouseEntered(java.awt.event.MouseEvent evt) {
		setStatus("Click to complete your unlisted provider Payment Processing configuration.");
	}

	protected void onLogoMouseEntered(java.awt.event.MouseEvent evt) {
		setStatus("Configure an unlisted provider.");
	}

	/**
	 * The built-in payment form is posted to the provider.
	 */
	protected void storeProviderValues() {
		// Both values are put before saveTempNow, so they are saved together.
		ProjectManager.putTempNoFileWrite("buyNowActionType", "1");
		// The runtime class name in com.lannodor.ea.actions, not this design-time preview.
		ProjectManager.putTempNoFileWrite("buyNowAction", "com.lannodor.ea.actions.BuyNowAction");
		ProjectManager.saveTempNow();
	}

}
