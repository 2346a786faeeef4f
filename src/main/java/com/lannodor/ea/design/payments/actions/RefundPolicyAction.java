/*
 * Constructing it opens a RefundPolicy dialog, owned by a new JFrame, with refund preview switched
 * on.
 */
package com.lannodor.ea.design.payments.actions;

import com.lannodor.ea.design.payments.preview.RefundPolicy;

import javax.swing.JFrame;

public class RefundPolicyAction {

	public RefundPolicyAction(){
		
		RefundPolicy refundPolicy = new RefundPolicy(new JFrame(), true);
		refundPolicy.setIsRefundPreview(true).show();
	}
}
