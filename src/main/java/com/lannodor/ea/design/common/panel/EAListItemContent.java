package com.lannodor.ea.design.common.panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * The columns of one EAListItem row: the label, the value box and an optional third text column.
 * The label is the check box cbInputLabel; without a check box it shows only its text.
 * cbInputLabel sits in its own column panel, so it is exactly three Swing parents below the
 * EAListItem that holds this content.
 */
public class EAListItemContent extends JPanel {

	/**
	 * The row's label. With a check box it is also the row's on/off control.
	 */
	public JCheckBox cbInputLabel = new JCheckBox();

	JTextField valueBox = new JTextField();

	private JLabel valueLabel = new JLabel();

	/**
	 * Builds a row with no third column and no check box.
	 */
	public EAListItemContent(Color background, int labelWidth, int dataWidth) {
		this(background, labelWidth, dataWidth, 0, false);
	}

	public EAListItemContent(Color background, int labelWidth, int dataWidth, boolean hasCheckBox) {
		this(background, labelWidth, dataWidth, 0, hasCheckBox);
	}

	/**
	 * A valueWidth of 0 leaves out the third column.
	 */
	public EAListItemContent(Color background, int labelWidth, int dataWidth, int valueWidth,
			boolean hasCheckBox) {
		JPanel labelPanel = new JPanel(new BorderLayout());
		// The columns run left to right, and each keeps the width of its header column.
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setBackground(background);

		labelPanel.setBackground(background);
		labelPanel.setPreferredSize(new Dimension(labelWidth, 20));
		// The maximum width stops BoxLayout from widening the label column. The unbounded height
		// lets the column fill the row's height.
		labelPanel.setMaximumSize(new Dimension(labelWidth, Short.MAX_VALUE));
		cbInputLabel.setBackground(background);
		// Style 0 is Font.PLAIN.
		cbInputLabel.setFont(new Font("Arial", 0, 12));
		if (!hasCheckBox) {
			// An empty icon hides the box, so the check box reads as a plain label.
			cbInputLabel.setIcon(new ImageIcon());
			cbInputLabel.setFocusable(false);
		}
		labelPanel.add(cbInputLabel, BorderLayout.CENTER);
		add(labelPanel);

		valueBox.setFont(new Font("Arial", 0, 12));
		// The value box starts read-only, and only setValueBoxEnabled makes it editable.
		valueBox.setEditable(false);
		valueBox.setPreferredSize(new Dimension(dataWidth, 20));
		// The maximum size equals the preferred size, so the column stays exactly dataWidth wide,
		// in line with its header.
		valueBox.setMaximumSize(new Dimension(dataWidth, 20));
		// A check box row uses its second column for the check box state only.
		valueBox.setVisible(!hasCheckBox);
		add(valueBox);

		// A zero or negative width leaves out the third column, and its label is never added.
		if (valueWidth > 0) {
			valueLabel.setFont(new Font("Arial", 0, 12));
			valueLabel.setBorder(new EmptyBorder(0, 10, 0, 0));
			valueLabel.setPreferredSize(new Dimension(valueWidth, 20));
			valueLabel.setMaximumSize(new Dimension(valueWidth, 20));
			if (hasCheckBox) {
				// The hidden value box leaves its column width empty, keeping the third column
				// under its header.
				add(Box.createRigidArea(new Dimension(dataWidth, 20)));
			}
			add(valueLabel);
		}
	}

	public void setLabelText(String text) {
		cbInputLabel.setText(text);
	}

	public String getLabelText() {
		return cbInputLabel.getText();
	}

	public void setInputText(String text) {
		valueBox.setText(text);
		// Shows the start of long values.
		valueBox.setCaretPosition(0);
	}

	public String getInputText() {
		return valueBox.getText();
	}

	/**
	 * Sets the text of the third column, for example "Yes" or "No".
	 */
	public void setInputValueText(String text) {
		valueLabel.setText(text);
	}

	public void setInputTextColor(Color color) {
		valueBox.setForeground(color);
		// The value box and the third column always share one text color.
		valueLabel.setForeground(color);
	}

	public void setCheckBoxEnabled(boolean enabled) {
		cbInputLabel.setEnabled(enabled);
	}

	public void setCheckBoxSelected(boolean selected) {
		cbInputLabel.setSelected(selected);
	}

	/**
	 * An enabled value box can be typed in; a disabled one only shows its value.
	 */
	public void setValueBoxEnabled(boolean enabled) {
		valueBox.setEditable(enabled);
	}

	/**
	 * Paints the row's columns with the row's normal or selected color.
	 */
	void setRowColor(Color color) {
		setBackground(color);
		// The parent is labelPanel, whose opaque background would otherwise show the old color
		// around the check box. This depends on the check box staying directly in its own column
		// panel.
		cbInputLabel.getParent().setBackground(color);
		cbInputLabel.setBackground(color);
	}
}
