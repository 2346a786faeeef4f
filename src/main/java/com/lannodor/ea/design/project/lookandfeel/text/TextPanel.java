package com.lannodor.ea.design.project.lookandfeel.text;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.project.lookandfeel.preview.actions.StartVerticalButtonBarThemeAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Editor tab for the startup window's text: its title (startWindowTitle) and the text shown where
 * an image cannot be loaded (imageMissingText). It reads its values from ProjectManager when built
 * and writes them back through getDataUpdate.
 */
public class TextPanel extends EAPanel {
	private JTextField titleTextField;
	private JTextField imageMissingTextField;
	private JButton previewButton;

	public TextPanel() {
		initComponents();
		// initComponents must run first, because this dereferences both fields.
		setProjectData();
	}

	/** Stores the window title and the missing-image text in the project data */
	public synchronized void getDataUpdate() {
		try {
			// Stored exactly as typed, empty included. The preview treats "" as unset, so an empty
			// title gives an untitled window.
			ProjectManager.putTempNoFileWrite("startWindowTitle", titleTextField.getText());
			ProjectManager.putTempNoFileWrite("imageMissingText", imageMissingTextField.getText());
			ProjectManager.saveTempNow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads both texts from the project data. A missing key shows an empty field.
	 */
	public synchronized void setProjectData() {
		try {
			titleTextField.setText(ProjectManager.get("startWindowTitle") != null ? ProjectManager.get("startWindowTitle") : "");
			imageMissingTextField.setText(ProjectManager.get("imageMissingText") != null ? ProjectManager.get("imageMissingText") : "");
			// Move the caret to the start so a long text shows its beginning rather than its end.
			titleTextField.setCaretPosition(0);
			imageMissingTextField.setCaretPosition(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() {
		titleTextField = new JTextField();
		imageMissingTextField = new JTextField();
		previewButton = new JButton();

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(new Color(140, 160, 210));
		add(createFieldSection("Startup Window Title Text", titleTextField));
		add(createFieldSection("Image Missing Text", imageMissingTextField));

		JPanel buttonRow = new JPanel();
		buttonRow.setLayout(new BoxLayout(buttonRow, BoxLayout.X_AXIS));
		buttonRow.setBackground(new Color(140, 160, 210));
		// Width is unbounded and height fixed at 40, so BoxLayout never makes the row taller.
		buttonRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 40));
		buttonRow.add(Box.createHorizontalGlue());
		previewButton.setFont(new Font("Arial", 0, 12));
		previewButton.setText("Preview");
		previewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				openPreviewDialog(evt);
			}
		});
		buttonRow.add(previewButton);
		buttonRow.add(Box.createHorizontalStrut(30));
		add(Box.createVerticalStrut(10));
		add(buttonRow);
		add(Box.createVerticalGlue());
	}

	/**
	 * A titled section holding one text field; the height is fixed at 60, like the information
	 * text tab's title section.
	 */
	private JPanel createFieldSection(String title, JTextField field) {
		JPanel section = new JPanel();
		section.setLayout(new BoxLayout(section, BoxLayout.X_AXIS));
		section.setBackground(new Color(140, 160, 210));
		section.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)),
				title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12)));
		section.setMaximumSize(new Dimension(32767, 60));
		section.setMinimumSize(new Dimension(10, 60));
		section.setPreferredSize(new Dimension(10, 60));
		field.setFont(new Font("Arial", 0, 12));
		// The field stretches sideways but stays 20 pixels high.
		field.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
		field.setPreferredSize(new Dimension(450, 20));
		section.add(Box.createHorizontalStrut(10));
		section.add(field);
		section.add(Box.createHorizontalStrut(15));
		return section;
	}

	private void openPreviewDialog(ActionEvent evt) {
		try {
			((EAPanel) ((EAPanel) this.getParentComponent()).getParentComponent()).getDataUpdate();
			// The constructor shows the preview modally and restores Metal when it closes.
			new StartVerticalButtonBarThemeAction();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
