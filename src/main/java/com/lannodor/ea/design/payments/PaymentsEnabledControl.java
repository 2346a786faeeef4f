/*
 * Shows one check box that decides whether payment processing support is on for the project, and
 * moves that choice between the box and ProjectManager. The constructor builds the box and then
 * loads its state with setProjectData, which reads one key. getDataUpdate writes "true" or "false"
 * under two keys and then calls saveTempNow. The data, text and colour setters print any exception
 * rather than throw it.
 */
package com.lannodor.ea.design.payments;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class PaymentsEnabledControl extends EAPanel {
	private Color backgroundColor = new Color(100, 120, 170);
	private Color textColor = new Color(0, 0, 0);
	private JPanel wrapperPanel;
	private JCheckBox enableCheckBox;

	public PaymentsEnabledControl() {
		// Must run before setProjectData, which dereferences enableCheckBox; in the other order
		// that call would throw a NullPointerException, which its catch would only print.
		buildLayout();
		setProjectData();
	}

	public synchronized void getDataUpdate() {
		// This saves data...
		try {
			if (enableCheckBox.isSelected()) {
				// Both keys get the same value, but setProjectData reads back only the second one.
				ProjectManager.putTempNoFileWrite("paymentProcessingSupportEnabled", "true"); 
				ProjectManager.putTempNoFileWrite("project_payment_processing_support_is_enabled", "true");
			} else {
				ProjectManager.putTempNoFileWrite("paymentProcessingSupportEnabled", "false"); 
				ProjectManager.putTempNoFileWrite("project_payment_processing_support_is_enabled", "false");
			}
			ProjectManager.saveTempNow();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public synchronized void setProjectData() {
		try {
			// The match ignores case, so "TRUE" also selects the box. If get returns null, the
			// call throws and the catch prints it, leaving the box selected as buildLayout set it.
			if (ProjectManager.get("project_payment_processing_support_is_enabled").equalsIgnoreCase("true")) {
				enableCheckBox.setSelected(true);
			} else {
				enableCheckBox.setSelected(false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setText(String text) {
		try {
			enableCheckBox.setText(text);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public String getText() {
		try {
			return enableCheckBox.getText();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public void setBackgroundColor(Color color) {
		try {
			backgroundColor = color;
			enableCheckBox.setBackground(color);
			wrapperPanel.setBackground(color);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public void setTextColor(Color color) {
		try {
			textColor = color;
			enableCheckBox.setForeground(color);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public Color getTextColor() {
		// Reads the box's foreground rather than the textColor field, so it also reflects a colour
		// set directly on the box.
		return enableCheckBox.getForeground();
	}

	// PRIVATE METHODS:

	private void buildLayout() {
		wrapperPanel = new JPanel();
		enableCheckBox = new JCheckBox();

		setLayout(new BorderLayout());
		setBackground(new Color(100, 120, 170)); // Background Color of the main panel.

		wrapperPanel.setLayout(new BorderLayout());
		wrapperPanel.setBackground(new Color(100, 120, 170));

		enableCheckBox.setBackground(new Color(100, 120, 170));
		enableCheckBox.setFont(new Font("Arial", Font.BOLD, 12));
		enableCheckBox.setSelected(true);
		enableCheckBox.setText("Enable Payment Processing Support");
		enableCheckBox.setMnemonic('n');
		wrapperPanel.add(enableCheckBox, BorderLayout.CENTER);

		add(wrapperPanel, BorderLayout.CENTER);
	}


}
