/*
 * Keeps three arrays of components indexed like BUTTON_KEYS. initComponents fills the arrays,
 * setProjectData loads the project values into them, and getDataUpdate writes them back. The
 * constructor must run initComponents first, because setProjectData writes into those components.
 * The Preview button saves through the enclosing tabs before opening the startup window preview.
 */
package com.lannodor.ea.design.project.lookandfeel.buttons;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.project.lookandfeel.preview.actions.StartVerticalButtonBarThemeAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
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
 * The "Startup Button Settings" tab: for each of the five startup window buttons, whether it is
 * shown (btnBar&lt;name&gt;ButtonEnabled, "true"/"false"), its text (btnBar&lt;name&gt;ButtonText)
 * and its mnemonic (btnBar&lt;name&gt;ButtonMnemonic). An empty text or mnemonic keeps the
 * window's own. Not the preview's button bar of the same name.
 */
public class ButtonPanel extends EAPanel {
    /** Key names of the buttons, in the order of the rows, as the startup window reads them. */
    private static final String[] BUTTON_KEYS = {"btnBarUseEval", "btnBarBuyNow", "btnBarReg", "btnBarInfo", "btnBarExit"};
    /**
     * These labels pair with BUTTON_KEYS by index, so both arrays must keep the same length and
     * order.
     */
    private static final String[] BUTTON_LABELS = {"Use Evaluation (Try)", "Buy Now", "Registration (Activate)", "Information", "Exit (Quit)"};

    /**
     * Slot i belongs to BUTTON_KEYS[i]; the slots stay null until initComponents fills them.
     */
    private JCheckBox[] shownCheckBoxes = new JCheckBox[BUTTON_KEYS.length];
    private JTextField[] textFields = new JTextField[BUTTON_KEYS.length];
    private JTextField[] mnemonicFields = new JTextField[BUTTON_KEYS.length];
    private JButton previewButton;

    public ButtonPanel() {
        initComponents();
        setProjectData();
    }

    /**
     * Writes three keys for each button, 15 in all, such as btnBarBuyNowButtonEnabled,
     * btnBarBuyNowButtonText and btnBarBuyNowButtonMnemonic. saveTempNow then runs once, and is
     * skipped if any put throws.
     */
    public synchronized void getDataUpdate() {
        try {
            for (int i = 0; i < BUTTON_KEYS.length; i++) {
                // The flag is always written in lowercase; setProjectData reads it back ignoring
                // case.
                ProjectManager.putTempNoFileWrite(BUTTON_KEYS[i] + "ButtonEnabled", shownCheckBoxes[i].isSelected() ? "true" : "false");
                // Text is stored as typed, and an empty value is stored as empty.
                ProjectManager.putTempNoFileWrite(BUTTON_KEYS[i] + "ButtonText", textFields[i].getText());
                ProjectManager.putTempNoFileWrite(BUTTON_KEYS[i] + "ButtonMnemonic", mnemonicFields[i].getText());
            }
            ProjectManager.saveTempNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing flag shows the button as hidden, as the startup window treats it; a missing text
     * or mnemonic shows an empty field.
     */
    public synchronized void setProjectData() {
        try {
            for (int i = 0; i < BUTTON_KEYS.length; i++) {
                String enabled = ProjectManager.get(BUTTON_KEYS[i] + "ButtonEnabled");
                // Only "true" in any case checks the box; null, "false" or any other value leaves
                // it unchecked.
                shownCheckBoxes[i].setSelected(enabled != null && enabled.equalsIgnoreCase("true"));
                String text = ProjectManager.get(BUTTON_KEYS[i] + "ButtonText");
                textFields[i].setText(text != null ? text : "");
                String mnemonic = ProjectManager.get(BUTTON_KEYS[i] + "ButtonMnemonic");
                mnemonicFields[i].setText(mnemonic != null ? mnemonic : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponents() {
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.setBackground(new Color(140, 160, 210));

        // One header row plus one row per button, four columns each, gives 6 by 4 cells. They fill
        // row by row, so each row's four components must be added in column order.
        JPanel buttonSection = new JPanel(new GridLayout(BUTTON_KEYS.length + 1, 4, 10, 4));
        buttonSection.setBackground(new Color(140, 160, 210));
        buttonSection.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)),
                "Startup Window Buttons", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Arial", Font.BOLD, 12)));
        // The height cap stops BoxLayout from stretching the grid when the tab is taller; the
        // width is left unbounded.
        buttonSection.setMaximumSize(new Dimension(32767, 190));
        String[] headers = {"Show", "Button", "Text", "Mnemonic"};
        for (int i = 0; i < headers.length; i++) {
            JLabel header = new JLabel(headers[i]);
            header.setFont(new Font("Arial", Font.BOLD, 12));
            buttonSection.add(header);
        }
        for (int i = 0; i < BUTTON_KEYS.length; i++) {
            shownCheckBoxes[i] = new JCheckBox();
            shownCheckBoxes[i].setBackground(new Color(140, 160, 210));
            JLabel nameLabel = new JLabel(BUTTON_LABELS[i]);
            nameLabel.setFont(new Font("Arial", Font.PLAIN, 12));
            textFields[i] = new JTextField();
            textFields[i].setFont(new Font("Arial", Font.PLAIN, 12));
            mnemonicFields[i] = new JTextField();
            mnemonicFields[i].setFont(new Font("Arial", Font.PLAIN, 12));
            buttonSection.add(shownCheckBoxes[i]);
            buttonSection.add(nameLabel);
            buttonSection.add(textFields[i]);
            buttonSection.add(mnemonicFields[i]);
        }
        this.add(buttonSection);

        JPanel previewRow = new JPanel();
        previewRow.setLayout(new BoxLayout(previewRow, BoxLayout.X_AXIS));
        previewRow.setBackground(new Color(140, 160, 210));
        // The same kind of cap keeps the preview row one button high.
        previewRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 40));
        // The glue pushes the button to the right, and the 30 pixel strut leaves a right margin.
        previewRow.add(Box.createHorizontalGlue());
        previewButton = new JButton("Preview");
        previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
        previewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onPreviewClicked(evt);
            }
        });
        previewRow.add(previewButton);
        previewRow.add(Box.createHorizontalStrut(30));
        this.add(Box.createVerticalStrut(10));
        this.add(previewRow);
        // The glue takes the leftover height, so both sections stay at the top.
        this.add(Box.createVerticalGlue());
    }

    /**
     * Saves the edits of every Look &amp; Feel tab (two parent levels up), then shows the startup
     * window preview.
     */
    private void onPreviewClicked(ActionEvent evt) {
        try {
            ((EAPanel)((EAPanel)this.getParentComponent()).getParentComponent()).getDataUpdate();
            // This runs after the save, so the values just saved are in the project before the
            // preview opens; if a cast or the save throws, nothing opens.
            new StartVerticalButtonBarThemeAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
