/*
 * Builds a text-border section (a check box above a row of five colour buttons) and a size section
 * with width and height fields, then loads both from the project. The check box never writes on
 * its own. It only enables or disables the colour buttons, and its value, like the size, reaches
 * the project in getDataUpdate, which ends with saveTempNow. setProjectData reverses this and
 * derives the buttons' enabled state from the stored flag.
 */
package com.lannodor.ea.design.project.lookandfeel.other;

import com.lannodor.ea.design.common.colorchooser.ColorButton;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.preview.actions.InformationDialogAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The "Other" tab: the custom text border of the dialogs' text areas and fields
 * (registrationCustomBorderEnabled and its five colours registrationTF*BorderColor*, "r,g,b") and
 * the size of the information dialog's text area (informationDialogSize, "width,height"). The
 * colours are stored when chosen; the check box and the size when the tab is saved.
 */
public class OtherPanel extends EAPanel {
    /**
     * Parallel to BORDER_LABELS: index i's label is placed before the button bound to
     * BORDER_KEYS[i].
     */
    private static final String[] BORDER_KEYS = {"registrationTFExtBorderColor", "registrationTFHighlightBorderColor1",
            "registrationTFHighlightBorderColor2", "registrationTFShadowBorderColor1", "registrationTFShadowBorderColor2"};
    private static final String[] BORDER_LABELS = {"Outer", "Highlight 1", "Highlight 2", "Shadow 1", "Shadow 2"};

    private JCheckBox customBorderCheckBox;
    private ColorButton[] borderColorButtons = new ColorButton[BORDER_KEYS.length];
    private JTextField widthField;
    private JTextField heightField;
    private JButton previewButton;

    public OtherPanel() {
        initComponents();
        setProjectData();
    }

    /**
     * Stores the border flag and the dialog size. Two whole numbers give "width,height"; two empty
     * fields remove the size, so the dialog keeps its own; anything else leaves the stored size.
     */
    public synchronized void getDataUpdate() {
        try {
            // Written as "true" or "false", which setProjectData compares case-insensitively.
            ProjectManager.putTempNoFileWrite("registrationCustomBorderEnabled", customBorderCheckBox.isSelected() ? "true" : "false");
            // The text is trimmed, so fields holding only spaces count as empty. If just one field
            // is empty, the parse below throws.
            if (widthField.getText().trim().equals("") && heightField.getText().trim().equals("")) {
                ProjectManager.remove("informationDialogSize");
            } else {
                try {
                    // E.g. " 300 " and "200" store "300,200". parseInt also accepts a sign, so
                    // "-5" and "200" give "-5,200".
                    ProjectManager.putTempNoFileWrite("informationDialogSize", Integer.parseInt(widthField.getText().trim()) + ","
                            + Integer.parseInt(heightField.getText().trim()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Reached even when the size fails to parse, because that failure is caught inside, so
            // the border flag is still saved.
            ProjectManager.saveTempNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing flag shows the border as off, a missing size leaves both fields empty, and a
     * missing colour shows the no-colour icon.
     */
    public synchronized void setProjectData() {
        try {
            // The buttons' enabled state is derived from this flag in the loop below, matching
            // what the check box's listener does on a click.
            customBorderCheckBox.setSelected(ProjectManager.get("registrationCustomBorderEnabled") != null
                    && ProjectManager.get("registrationCustomBorderEnabled").equalsIgnoreCase("true"));
            for (int i = 0; i < BORDER_KEYS.length; i++) {
                // When the border is off, the buttons stay visible and are only disabled.
                borderColorButtons[i].showStoredColor();
                borderColorButtons[i].setEnabled(customBorderCheckBox.isSelected());
            }
            // Both fields are cleared first, so a missing or comma-less value leaves them empty
            // rather than showing the previous size.
            widthField.setText("");
            heightField.setText("");
            // Split at the first comma with no parsing: "300,200" gives 300 and 200, while
            // "300,200,5" puts "200,5" in the height field, which getDataUpdate then cannot parse.
            if (ProjectManager.get("informationDialogSize") != null && ProjectManager.get("informationDialogSize").indexOf(",") != -1) {
                String size = ProjectManager.get("informationDialogSize");
                widthField.setText(size.substring(0, size.indexOf(",")));
                heightField.setText(size.substring(size.indexOf(",") + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(new Color(140, 160, 210));

        // 90 pixels high for two 28-pixel rows plus the titled border. The size section below gets
        // 60 for its single row.
        JPanel borderSection = createSection("Text Border", 90);
        JPanel checkRow = createRow();
        customBorderCheckBox = new JCheckBox("Use a custom text border");
        customBorderCheckBox.setBackground(new Color(140, 160, 210));
        customBorderCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        // A click only toggles the buttons' enabled state; the flag is not stored until
        // getDataUpdate runs.
        customBorderCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                for (int i = 0; i < borderColorButtons.length; i++) {
                    borderColorButtons[i].setEnabled(customBorderCheckBox.isSelected());
                }
            }
        });
        checkRow.add(customBorderCheckBox);
        checkRow.add(Box.createHorizontalGlue());
        borderSection.add(checkRow);
        JPanel colorRow = createRow();
        for (int i = 0; i < BORDER_KEYS.length; i++) {
            JLabel label = new JLabel(BORDER_LABELS[i] + ":");
            label.setFont(new Font("Arial", Font.PLAIN, 12));
            // Each colour button is bound to one border key and starts from white.
            borderColorButtons[i] = new ColorButton(this, Color.white, BORDER_KEYS[i]);
            colorRow.add(label);
            colorRow.add(Box.createHorizontalStrut(5));
            colorRow.add(borderColorButtons[i]);
            colorRow.add(Box.createHorizontalStrut(15));
        }
        colorRow.add(Box.createHorizontalGlue());
        borderSection.add(colorRow);
        add(borderSection);

        JPanel sizeSection = createSection("Information Dialog Text Area Size (pixels)", 60);
        JPanel sizeRow = createRow();
        widthField = new JTextField();
        heightField = new JTextField();
        JLabel widthLabel = new JLabel("Width:");
        JLabel heightLabel = new JLabel("Height:");
        widthLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        heightLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        // Without a maximum size, a JTextField would stretch across the row in BoxLayout; 60 by 20
        // keeps each field small.
        widthField.setMaximumSize(new Dimension(60, 20));
        heightField.setMaximumSize(new Dimension(60, 20));
        sizeRow.add(widthLabel);
        sizeRow.add(Box.createHorizontalStrut(5));
        sizeRow.add(widthField);
        sizeRow.add(Box.createHorizontalStrut(15));
        sizeRow.add(heightLabel);
        sizeRow.add(Box.createHorizontalStrut(5));
        sizeRow.add(heightField);
        sizeRow.add(Box.createHorizontalGlue());
        sizeSection.add(sizeRow);
        add(sizeSection);

        JPanel previewRow = new JPanel();
        previewRow.setLayout(new BoxLayout(previewRow, BoxLayout.X_AXIS));
        previewRow.setBackground(new Color(140, 160, 210));
        previewRow.setMaximumSize(new Dimension(32767, 40));
        previewButton = new JButton("Preview");
        previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
        previewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onPreviewClicked(evt);
            }
        });
        previewRow.add(Box.createHorizontalGlue());
        previewRow.add(previewButton);
        previewRow.add(Box.createHorizontalStrut(30));
        add(Box.createVerticalStrut(10));
        add(previewRow);
        add(Box.createVerticalGlue());
    }

    /**
     * Sections are pinned to the given height and stretch only sideways; the caller adds the rows.
     */
    private JPanel createSection(String title, int height) {
        JPanel section = new JPanel();
        section.setLayout(new BoxLayout(section, BoxLayout.Y_AXIS));
        section.setBackground(new Color(140, 160, 210));
        section.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), title,
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
        section.setMaximumSize(new Dimension(32767, height));
        section.setMinimumSize(new Dimension(10, height));
        section.setPreferredSize(new Dimension(10, height));
        return section;
    }

    /**
     * Rows are capped at 28 pixels high and start with a 10 pixel indent.
     */
    private JPanel createRow() {
        JPanel row = new JPanel();
        row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
        row.setBackground(new Color(140, 160, 210));
        row.setMaximumSize(new Dimension(32767, 28));
        row.add(Box.createHorizontalStrut(10));
        return row;
    }

    /**
     * Saves every Look &amp; Feel tab (this panel's parent), then shows the information dialog,
     * which takes the border and the size.
     */
    private void onPreviewClicked(ActionEvent evt) {
        // A failing cast or save is printed, and the dialog action is then not created.
        try {
            ((EAPanel) getParentComponent()).getDataUpdate();
            new InformationDialogAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
