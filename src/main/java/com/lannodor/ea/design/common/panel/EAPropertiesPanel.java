package com.lannodor.ea.design.common.panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * The list editor of the master panels: a header of up to three column captions, the rows of
 * EAListItems in a scroll pane, and a bar with a descriptor area and the Add, Edit, Remove,
 * Preview and Configuration Wizard buttons. Selection, Add and Remove are reported to the master
 * panel set with setMasterControlPanel.
 */
public class EAPropertiesPanel extends EAPanel {
	/**
	 * The order of this list is the display order, and after refreshRows each row's localizationID
	 * equals its index here.
	 */
	private ArrayList<EAListItem> listItems = new ArrayList<EAListItem>();
	/**
	 * This is either -1 or a valid index into listItems; showSelection and updateButtons index the
	 * list with it.
	 */
	private int selectedIndex = -1;
	private EAMasterControlPanel masterControlPanel = null;
	private Color rowColor;
	private Color selectedColor;
	private int rowHeight;
	private int labelWidth = 200;
	private int dataWidth = 200;
	/**
	 * Integer.MAX_VALUE means Add is never limited by size.
	 */
	private int maxEAListItems = Integer.MAX_VALUE;
	private Icon defaultRowIcon = null;
	private String defaultLabelText = "";
	/**
	 * Label prefix of new rows; null while the UI text function is off.
	 */
	private String uiTextPrefix = null;
	private int uiTextStart = 0;
	private int uiTextStep = 1;
	private boolean addEALIOnAddEnabled = false;
	private boolean addButtonDataEnabled = false;
	private boolean removeButtonDataEnabled = false;
	private boolean addButtonEnabled = true;
	private boolean editButtonEnabled = true;
	private boolean removeButtonEnabled = true;
	private String previewButtonAction = null;

	private JPanel headerPanel = new JPanel();
	private JLabel[] headerLabels = { new JLabel(), new JLabel(), new JLabel() };
	private JPanel rowsPanel = new JPanel();
	private JPanel bottomPanel = new JPanel(new BorderLayout());
	private JPanel descriptorPanel = new JPanel(new BorderLayout());
	private JLabel descriptorLabel = new JLabel();
	private JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
	private JButton addButton = new JButton("Add");
	private JButton editButton = new JButton("Edit");
	private JButton removeButton = new JButton("Remove");
	private JButton previewButton = new JButton("Preview");
	/**
	 * Shown and captioned on request only; no master gives it an action, so it has none.
	 */
	private JButton configurationWizardButton = new JButton("Configuration Wizard");

	/**
	 * Selects the row under a mouse press anywhere inside it.
	 */
	private MouseAdapter rowSelector = new MouseAdapter() {
		public void mousePressed(MouseEvent evt) {
			// The listener is attached to every descendant of a row, so a press on the value box
			// or label is traced up to its EAListItem. A component outside the list gives -1,
			// which clears the selection.
			Component row = evt.getComponent() instanceof EAListItem ? evt.getComponent()
					: SwingUtilities.getAncestorOfClass(EAListItem.class, evt.getComponent());
			setSelectedIndex(listItems.indexOf(row));
		}
	};

	/**
	 * @param items the first rows; null entries are skipped
	 * @param rowColor the background of the rows
	 * @param selectedColor the background of the selected row
	 * @param background the background of the header and the button bar
	 * @param rowHeight the height of the header and of each row
	 */
	public EAPropertiesPanel(EAListItem[] items, Color rowColor, Color selectedColor,
			Color background, int rowHeight) {
		// initComponents reads rowColor and rowHeight, so they must be assigned before it runs.
		this.rowColor = rowColor;
		// Look-and-feel colors may be missing; the list selection color stands in.
		this.selectedColor = selectedColor != null ? selectedColor : UIManager
				.getColor("List.selectionBackground");
		this.rowHeight = rowHeight;
		initComponents();
		setBackgroundColor(background);
		// Until a tab color is set, the captions are white on the panel background.
		for (int i = 0; i < headerLabels.length; i++) {
			headerLabels[i].setBackground(background);
			headerLabels[i].setForeground(Color.white);
		}
		// The line between captions uses the row color until setTabBorderColor is called again.
		setTabBorderColor(rowColor);
		// items must not be null, though its entries may be.
		setListDefaults(items);
	}

	private void initComponents() {
		JPanel rowsHolder = new JPanel(new BorderLayout());
		JScrollPane scrollPane = new JScrollPane(rowsHolder);
		setLayout(new BorderLayout());

		headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.X_AXIS));
		for (int i = 0; i < headerLabels.length; i++) {
			headerLabels[i].setFont(new Font("Arial", 1, 12));
			headerLabels[i].setOpaque(true);
			headerLabels[i].setVisible(false);
			headerPanel.add(headerLabels[i]);
		}
		// The glue keeps the captions packed to the left when they are narrower than the panel.
		headerPanel.add(Box.createHorizontalGlue());
		add(headerPanel, BorderLayout.NORTH);

		// The rows stack at the top of the scroll pane however few there are.
		rowsPanel.setLayout(new BoxLayout(rowsPanel, BoxLayout.Y_AXIS));
		rowsPanel.setBackground(rowColor);
		rowsHolder.setBackground(rowColor);
		rowsHolder.add(rowsPanel, BorderLayout.NORTH);
		// One arrow click or wheel step scrolls by one row.
		scrollPane.getVerticalScrollBar().setUnitIncrement(rowHeight);
		add(scrollPane, BorderLayout.CENTER);

		descriptorLabel.setFont(new Font("Arial", 0, 12));
		descriptorLabel.setBorder(new EmptyBorder(0, 5, 0, 5));
		descriptorPanel.add(descriptorLabel, BorderLayout.CENTER);
		bottomPanel.add(descriptorPanel, BorderLayout.WEST);
		JButton[] buttons = { addButton, editButton, removeButton, previewButton,
				configurationWizardButton };
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setFont(new Font("Arial", 0, 12));
			buttonPanel.add(buttons[i]);
		}
		bottomPanel.add(buttonPanel, BorderLayout.CENTER);
		add(bottomPanel, BorderLayout.SOUTH);

		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onAdd();
			}
		});
		editButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onEdit();
			}
		});
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onRemove();
			}
		});
		previewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onPreview();
			}
		});
		configurationWizardButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if(masterControlPanel != null)
					masterControlPanel.getFireConfigurationWizardAction();
			}
		});
	}

	/**
	 * Sets the panel whose callbacks report selection, Add and Remove.
	 */
	public void setMasterControlPanel(EAMasterControlPanel masterControlPanel) {
		this.masterControlPanel = masterControlPanel;
	}

	/**
	 * Replaces all rows. Nothing is selected afterwards until setSelectedIndex is called.
	 */
	public void setListDefaults(EAListItem[] items) {
		listItems.clear();
		// The master is not told that the selection was cleared here.
		selectedIndex = -1;
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				listItems.add(items[i]);
				// Only components already in the row get the listener, so content set on the row
				// later does not select it when pressed.
				selectRowOnPress(items[i]);
			}
		}
		refreshRows();
	}

	public EAListItem[] getEAListItems() {
		// This returns a new array, so changing the array does not change the rows.
		return listItems.toArray(new EAListItem[listItems.size()]);
	}

	public int getEAListItemsArrayLength() {
		return listItems.size();
	}

	/**
	 * @return the index of the selected row, or -1 when no row is selected
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * @return the selected row, or null when no row is selected
	 */
	public EAListItem getSelectedEAListItem() {
		return selectedIndex == -1 ? null : listItems.get(selectedIndex);
	}

	/**
	 * Selects a row, or no row for an index outside the list, and then reports the selection to
	 * the master panel even when the row was already selected, so the master rebuilds its editor.
	 */
	public void setSelectedIndex(int index) {
		// An index outside the list gives -1. For example, 5 in a three-row list gives -1.
		selectedIndex = (index >= 0 && index < listItems.size()) ? index : -1;
		showSelection();
		if (selectedIndex != -1)
			listItems.get(selectedIndex).scrollRectToVisible(
					new Rectangle(0, 0, 1, rowHeight));
		if (masterControlPanel != null)
			masterControlPanel.setSelectedListItemEvent(selectedIndex);
	}

	/**
	 * At the limit the Add button is disabled.
	 */
	public void setMaxEAListItems(int maxEAListItems) {
		this.maxEAListItems = maxEAListItems;
		// Buttons are updated at once, so a limit at or below the current row count disables Add
		// immediately.
		updateButtons();
	}

	public void setHeaderText(String text) {
		headerLabels[0].setText(text);
		headerLabels[0].setVisible(true);
		headerPanel.revalidate();
	}

	/**
	 * Sets the three column captions and their widths; a width of 0 hides that column.
	 */
	public void setHeaderTextAndWidth(String text1, int width1, String text2, int width2,
			String text3, int width3) {
		String[] texts = { text1, text2, text3 };
		int[] widths = { width1, width2, width3 };
		for (int i = 0; i < headerLabels.length; i++) {
			headerLabels[i].setText(texts[i]);
			headerLabels[i].setPreferredSize(new Dimension(widths[i], rowHeight));
			// Preferred and maximum widths are equal, so BoxLayout keeps each caption at exactly
			// its column's width.
			headerLabels[i].setMaximumSize(new Dimension(widths[i], rowHeight));
			headerLabels[i].setVisible(widths[i] > 0);
		}
		headerPanel.revalidate();
	}

	/**
	 * Shows a text in the descriptor area, unless a descriptor panel has been set.
	 */
	public void setDescriptorText(String text) {
		descriptorLabel.setText(text);
	}

	public void setDescriptorPanelWidth(int width) {
		descriptorPanel.setPreferredSize(new Dimension(width, 0));
		bottomPanel.revalidate();
	}

	/**
	 * Shows a panel in the descriptor area; this list becomes its parent component.
	 */
	public void setDescriptorPanel(EAPanel panel) {
		descriptorPanel.removeAll();
		descriptorPanel.add(panel, BorderLayout.CENTER);
		panel.setParentComponent(this);
		descriptorPanel.revalidate();
	}

	/**
	 * Width of the label column of the rows that Add creates.
	 */
	public void setLabelWidth(int labelWidth) {
		this.labelWidth = labelWidth;
	}

	/**
	 * Width of the value column of the rows that Add creates.
	 */
	public void setDataWidth(int dataWidth) {
		this.dataWidth = dataWidth;
	}

	public void setDefaultRowIcon(Icon icon) {
		defaultRowIcon = icon;
	}

	/**
	 * Label of the rows that Add creates while the UI text function is off.
	 */
	public void setDefaultLabelText(String text) {
		defaultLabelText = text;
	}

	/**
	 * Turns on the UI text function: the row Add creates at index i is labelled prefix followed by
	 * start + i * step and a colon, for example "Alternate URL 2:" for index 2 with start 0.
	 */
	public void setUITextWithStartIndex(String prefix, int start, int step) {
		uiTextPrefix = prefix;
		uiTextStart = start;
		uiTextStep = step;
	}

	/**
	 * @return the label the UI text function gives the row at the index
	 */
	private String uiText(int index) {
		// Worked example: prefix "Item ", start 1, step 2 and index 3 give "Item 7:".
		return uiTextPrefix + (uiTextStart + index * uiTextStep) + ":";
	}

	/**
	 * Turns the UI text function off; new rows get the default label text.
	 */
	public void setDisableUITextFunction() {
		uiTextPrefix = null;
	}

	/**
	 * Background of the header and the button bar.
	 */
	public void setBackgroundColor(Color color) {
		setBackground(color);
		headerPanel.setBackground(color);
		bottomPanel.setBackground(color);
		descriptorPanel.setBackground(color);
		buttonPanel.setBackground(color);
	}

	/**
	 * Background of the column captions; captions on a set tab color are written in black.
	 */
	public void setTabColor(Color color) {
		for (int i = 0; i < headerLabels.length; i++) {
			headerLabels[i].setBackground(color);
			headerLabels[i].setForeground(Color.black);
		}
	}

	/**
	 * Color of the line to the right of each column caption.
	 */
	public void setTabBorderColor(Color color) {
		for (int i = 0; i < headerLabels.length; i++)
			headerLabels[i].setBorder(BorderFactory.createCompoundBorder(new MatteBorder(0, 0, 0, 1,
					color), new EmptyBorder(0, 5, 0, 0)));
	}

	/**
	 * With this on, Add asks the master panel for the new row's content (addEAListItem).
	 */
	public void setAddEALIOnAddEnabled(boolean enabled) {
		addEALIOnAddEnabled = enabled;
	}

	/**
	 * With this on, Add asks the master panel for the new row's value (getAddButtonData).
	 */
	public void setAddButtonDataEnabled(boolean enabled) {
		addButtonDataEnabled = enabled;
	}

	/**
	 * With this on, Remove also passes the removed index to the master's setRemoveButtonData.
	 */
	public void setRemoveButtonDataEnabled(boolean enabled) {
		removeButtonDataEnabled = enabled;
	}

	/**
	 * Sets the class that Preview instantiates, a rules action whose constructor shows the preview.
	 */
	public void setPreviewButtonAction(String className) {
		previewButtonAction = className;
	}

	public void setAddButtonVisible(boolean visible) {
		addButton.setVisible(visible);
	}

	public void setEditButtonVisible(boolean visible) {
		editButton.setVisible(visible);
	}

	public void setRemoveButtonVisible(boolean visible) {
		removeButton.setVisible(visible);
	}

	public void setPreviewButtonVisible(boolean visible) {
		previewButton.setVisible(visible);
	}

	public void setConfigurationWizardButtonVisible(boolean visible) {
		configurationWizardButton.setVisible(visible);
	}

	public void setAddButtonText(String text) {
		addButton.setText(text);
	}

	public void setEditButtonText(String text) {
		editButton.setText(text);
	}

	public void setRemoveButtonText(String text) {
		removeButton.setText(text);
	}

	public void setPreviewButtonText(String text) {
		previewButton.setText(text);
	}

	public void setConfigurationWizardButtonText(String text) {
		configurationWizardButton.setText(text);
	}

	/**
	 * Even when enabled, Add stays disabled while the list is at its maximum size.
	 */
	public void setAddButtonEnabled(boolean enabled) {
		addButtonEnabled = enabled;
		updateButtons();
	}

	/**
	 * Even when enabled, Edit stays disabled while no row is selected.
	 */
	public void setEditButtonEnabled(boolean enabled) {
		editButtonEnabled = enabled;
		updateButtons();
	}

	/**
	 * Even when enabled, Remove stays disabled while no removable row is selected.
	 */
	public void setRemoveButtonEnabled(boolean enabled) {
		removeButtonEnabled = enabled;
		updateButtons();
	}

	/**
	 * Adds a row at the end and selects it. Its content comes from the master panel
	 * (addEAListItem), or it is a new row whose value comes from the master panel
	 * (getAddButtonData) or is left empty to be typed in. A null from the master adds nothing.
	 */
	private void onAdd() {
		try {
			EAListItemContent content;
			if (addEALIOnAddEnabled) {
				// A master panel must be set when this is on. Otherwise the exception is printed
				// and nothing is added.
				content = masterControlPanel.addEAListItem();
				if (content == null)
					return;
			} else {
				String value = "";
				if (addButtonDataEnabled) {
					value = masterControlPanel.getAddButtonData();
					if (value == null)
						return;
				}
				content = new EAListItemContent(rowColor, labelWidth, dataWidth);
				// The number is the index the new row will get. With 3 rows and start 0, it is
				// "prefix3:".
				content.setLabelText(uiTextPrefix == null ? defaultLabelText : uiText(listItems.size()));
				content.setInputText(value);
				// A value supplied by the master starts read-only, while an empty row is opened
				// for typing.
				content.setValueBoxEnabled(!addButtonDataEnabled);
			}
			EAListItem item = new EAListItem(defaultRowIcon, rowColor);
			// Content is set before selectRowOnPress, so its children also select the row when
			// pressed.
			item.setRowDataPanel(content);
			listItems.add(item);
			selectRowOnPress(item);
			// The row must be laid out and numbered before it is selected, so that scrolling to it
			// and the master's selection callback see it in place.
			refreshRows();
			setSelectedIndex(listItems.size() - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the selected row's value for typing.
	 */
	private void onEdit() {
		try {
			// With no selection this throws, and the exception is only printed. Edit is disabled
			// in that state anyway.
			getSelectedEAListItem().setValueBoxEnabled(true);
			getSelectedEAListItem().getRowDataPanel().valueBox.requestFocusInWindow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the selected row and tells the master panel its index; the row that takes its place,
	 * or else the new last row, is selected next. With the UI text function on, the rows after it
	 * are numbered again.
	 */
	private void onRemove() {
		// With no selection the index is -1, remove throws, and the list is left unchanged.
		int index = selectedIndex;
		try {
			listItems.remove(index);
			// Renumbering starts at the removed index and skips rows that are not removable. For
			// example, after removing index 1 of 4 with start 0, the former rows 2 and 3 become 1
			// and 2.
			for (int i = index; uiTextPrefix != null && i < listItems.size(); i++) {
				if (listItems.get(i).isListItemRemovable())
					listItems.get(i).getRowDataPanel().setLabelText(uiText(i));
			}
			// The old index may now be past the end of the list, and showSelection and
			// updateButtons would index with it, so it is cleared before refreshRows.
			selectedIndex = -1;
			refreshRows();
			// The master is told after the row is gone from the list, and before the new selection
			// is reported.
			masterControlPanel.removeListItem(index);
			if (removeButtonDataEnabled)
				masterControlPanel.setRemoveButtonData(index);
			// Removing index 2 of 3 rows selects index 1. Removing the only row gives -1, so
			// nothing is selected.
			setSelectedIndex(Math.min(index, listItems.size() - 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves the master panel's edits, then runs the preview action the way every rules action
	 * runs: its constructor does the work.
	 */
	private void onPreview() {
		try {
			// Edits are written to the project first, so the preview reads the current values.
			masterControlPanel.getDataUpdate();
			// The class must have a public no-argument constructor. A null or unknown class name
			// is printed, and no preview is shown.
			Class.forName(previewButtonAction).newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void selectRowOnPress(Component component) {
		component.addMouseListener(rowSelector);
		if (component instanceof Container) {
			Component[] children = ((Container) component).getComponents();
			for (int i = 0; i < children.length; i++)
				selectRowOnPress(children[i]);
		}
	}

	/**
	 * Lays the rows out again and numbers them with their index.
	 */
	private void refreshRows() {
		rowsPanel.removeAll();
		for (int i = 0; i < listItems.size(); i++) {
			EAListItem item = listItems.get(i);
			item.localizationID = i;
			item.selectedColor = selectedColor;
			// Clearing the fixed size first lets getPreferredSize compute the width from the
			// current content. Only the height is then fixed to rowHeight.
			item.setPreferredSize(null);
			item.setPreferredSize(new Dimension(item.getPreferredSize().width, rowHeight));
			// The unbounded width lets each row span the list, while the height stays at
			// rowHeight.
			item.setMaximumSize(new Dimension(Short.MAX_VALUE, rowHeight));
			rowsPanel.add(item);
		}
		showSelection();
		rowsPanel.revalidate();
		rowsPanel.repaint();
	}

	private void showSelection() {
		for (int i = 0; i < listItems.size(); i++) {
			if (i == selectedIndex)
				listItems.get(i).setSelectedMode();
			else
				listItems.get(i).setNormalMode();
		}
		updateButtons();
	}

	private void updateButtons() {
		addButton.setEnabled(addButtonEnabled && listItems.size() < maxEAListItems);
		editButton.setEnabled(editButtonEnabled && selectedIndex != -1);
		// The row is read only when a selection exists, because && stops at -1.
		removeButton.setEnabled(removeButtonEnabled && selectedIndex != -1
				&& listItems.get(selectedIndex).isListItemRemovable());
	}
}
