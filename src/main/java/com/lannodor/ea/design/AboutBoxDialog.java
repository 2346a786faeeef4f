/*
 * Builds a small dialog that shows the product and edition names, read from DesignerRuleBuilder,
 * in bold HTML above a single OK button that disposes it.
 */
package com.lannodor.ea.design;

import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Help > About box: the product and edition names that the designer rules give.
 */
public class AboutBoxDialog extends JDialog {

	public AboutBoxDialog(Frame owner, boolean modal) {
		super(owner, "About", modal);
		// If either rule has no value, StringBuilder.append writes the text "null" in its place.
		JLabel nameLabel = new JLabel(new StringBuilder("<html><b>")
			.append(DesignerRuleBuilder.get("eaProductName")).append(" ")
			.append(DesignerRuleBuilder.get("eaEditionName")).append("</b></html>").toString());
		nameLabel.setBorder(BorderFactory.createEmptyBorder(20, 30, 20, 30));
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				dispose();
			}
		});
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(okButton);
		getContentPane().add(nameLabel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// Enter presses OK, so the box can be closed from the keyboard.
		getRootPane().setDefaultButton(okButton);
		// pack sizes the dialog to the label and button first, so setLocationRelativeTo centres
		// the final size on the owner, or on the screen when the owner is null.
		pack();
		setLocationRelativeTo(owner);
	}
}
