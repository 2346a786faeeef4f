package com.lannodor.ea.design.payments.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.payments.preview.dlgCustomerBillingResponsePanelFailure;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Previews the window shown after a declined payment, filled with a sample provider response.
 */
public class PaymentFailedUIAction {

	public PaymentFailedUIAction() {
		// The sample response is keyed by the project's response input names, as a provider's
		// response would be.
		Map sampleResponse = new HashMap();
		// The keys come from the same ProjectManager lookups PaymentFailedCenterPanel uses, so
		// each value lands in its row. If two names are equal, only the later value remains.
		sampleResponse.put(ProjectManager.get("respInputOrderID"), ProjectManager.get("orderIDLeadingID") + "-000001");
		sampleResponse.put(ProjectManager.get("respInputNameonCard"), "John Doe");
		sampleResponse.put(ProjectManager.get("respInputCardName"), "Visa");
		sampleResponse.put(ProjectManager.get("respInputTotal"), ProjectManager.get("product_price"));

		// Constructing the object is the whole action: it opens the preview at once.
		new dlgCustomerBillingResponsePanelFailure(sampleResponse, new JFrame(), true).setIsFailurePreview(true).show();
	}
}
