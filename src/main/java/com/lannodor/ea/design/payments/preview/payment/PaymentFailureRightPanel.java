/*
 * Holds the one button of the failed payment window. Its click runs onRetry, which may create the
 * configured class by reflection and then always disposes the enclosing window. The owner sets
 * isFailurePreview before any click.
 */
package com.lannodor.ea.design.payments.preview.payment;

import com.lannodor.ea.design.common.file.ProjectManager;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The button column of the failed payment window. Its button closes the window; outside a preview
 * it first runs the class named by the project's receiptFailedRetryAction, which retries the
 * payment.
 */
public class PaymentFailureRightPanel extends JPanel {
	private boolean isFailurePreview = false;
	private JButton retryButton = new JButton();

	public PaymentFailureRightPanel() {
		// The 130 pixel vertical gap also applies above the first row, which pushes the button
		// down the column.
		setLayout(new FlowLayout(FlowLayout.CENTER, 5, 130));
		setBackground(PreviewValues.color("paymentBackgroundColor", Color.white));
		// The two-argument text() ignores the defaults table, so an unset key shows "OK".
		retryButton.setText(PreviewValues.text("paymentContinueButtonText", "OK"));
		retryButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRetry();
			}
		});
		add(retryButton);
	}

	private void onRetry() {
		try {
			if (!isFailurePreview && ProjectManager.get("receiptFailedRetryAction") != null
					&& !ProjectManager.get("receiptFailedRetryAction").equalsIgnoreCase("")) {
				// The class needs a public no-argument constructor; creating it is the whole
				// action. Any failure is printed, and the window still closes.
				Class.forName(ProjectManager.get("receiptFailedRetryAction")).newInstance();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is null while the panel is in no window, and then there is nothing to close.
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null) {
			window.dispose();
		}
	}

	public void setIsFailurePreview(boolean isFailurePreview) {
		this.isFailurePreview = isFailurePreview;
	}
}
