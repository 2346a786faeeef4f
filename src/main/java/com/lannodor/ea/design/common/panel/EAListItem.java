package com.lannodor.ea.design.common.panel;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * One row of an EAPropertiesPanel: the row icon followed by an EAListItemContent.
 */
public class EAListItem extends JPanel {
	private Color rowColor;
	private EAListItemContent rowDataPanel = null;
	private boolean removable = true;

	/**
	 * The color of the selected row; the EAPropertiesPanel that shows the row sets its own.
	 */
	Color selectedColor = UIManager.getColor("List.selectionBackground");

	/**
	 * The row's position in its EAPropertiesPanel, kept up to date by the panel.
	 */
	int localizationID = -1;

	/**
	 * The icon sits at the left with 5 pixels on each side, and the content added by
	 * setRowDataPanel fills the rest. The row color is kept so that setNormalMode can restore it
	 * after the row has been selected.
	 */
	public EAListItem(Icon icon, Color background) {
		JLabel iconLabel = new JLabel(icon);
		rowColor = background;
		setLayout(new BorderLayout());
		setBackground(background);
		iconLabel.setBorder(new EmptyBorder(0, 5, 0, 5));
		add(iconLabel, BorderLayout.WEST);
	}

	public void setRowDataPanel(EAListItemContent content) {
		// The old content is removed first, so the row only ever holds one content in its center.
		if (rowDataPanel != null)
			remove(rowDataPanel);
		rowDataPanel = content;
		add(content, BorderLayout.CENTER);
		// The new content takes the row's current background, so it matches the selected color if
		// the row is selected.
		content.setRowColor(getBackground());
		revalidate();
	}

	public EAListItemContent getRowDataPanel() {
		return rowDataPanel;
	}

	/**
	 * A row that is not removable keeps the Remove button disabled while it is selected.
	 */
	public void setListItemIsRemovable(boolean removable) {
		this.removable = removable;
	}

	public boolean isListItemRemovable() {
		return removable;
	}

	/**
	 * This needs content set with setRowDataPanel first, as do setSelectedMode, setNormalMode,
	 * getJCheckBoxControl and getInputText.
	 */
	public void setValueBoxEnabled(boolean enabled) {
		rowDataPanel.setValueBoxEnabled(enabled);
	}

	/**
	 * Paints the row in the selected color.
	 */
	public void setSelectedMode() {
		setBackground(selectedColor);
		rowDataPanel.setRowColor(selectedColor);
	}

	/**
	 * Paints the row in its normal color.
	 */
	void setNormalMode() {
		setBackground(rowColor);
		rowDataPanel.setRowColor(rowColor);
	}

	public JCheckBox getJCheckBoxControl() {
		return rowDataPanel.cbInputLabel;
	}

	/**
	 * @return the row's index in its EAPropertiesPanel, or -1 before the row is shown in one
	 */
	public int getComponentLocalizationID() {
		return localizationID;
	}

	public String getInputText() {
		return rowDataPanel.getInputText();
	}

	/**
	 * @return the row's value followed by its label, or an empty array for a row without content
	 */
	public String[] getDataArray() {
		if (rowDataPanel == null)
			return new String[0];
		return new String[] { rowDataPanel.getInputText(), rowDataPanel.getLabelText() };
	}
}
