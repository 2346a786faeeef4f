/*
 * Builds a vertical Swing tab of two titled rows and a Preview row, then loads it from the project
 * store. initComponents must run before setProjectData, because setProjectData dereferences every
 * widget field. Colour and font are written straight to ProjectManager from the button and
 * check-box handlers, so getDataUpdate has nothing to do. Each setting fans out to several keys,
 * which are kept equal by writing them together, and only the first key of each group is read
 * back.
 */
package com.lannodor.ea.design.project.lookandfeel.buttons;

import com.lannodor.ea.design.common.colorchooser.ColorButton;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.fontchooser.FontChooser;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The "General" buttons tab: the text colour and the font of the dialogs' buttons. The colour
 * ("r,g,b") goes to the message and information dialogs (msgbtnfontclr,
 * informationButtonTextColor), the font ("name,style,size") to the error, information,
 * registration and opt-in dialogs (errbtnfont, registrationButtonFont, optinButtonFont). Both are
 * stored as soon as they are chosen; "Use default" removes them, so each dialog keeps its own.
 */
public class GeneralButtonPanel extends EAPanel {
    /**
     * Groups of keys written together. setProjectData and getStoredFont look only at index 0, so
     * every writer must update the whole group or the shown state can disagree with the other
     * keys.
     */
    private static final String[] COLOR_KEYS = {"msgbtnfontclr", "informationButtonTextColor"};
    private static final String[] FONT_KEYS = {"errbtnfont", "registrationButtonFont", "optinButtonFont"};

    private JCheckBox defaultColorCheckBox;
    private ColorButton colorButton;
    private JCheckBox defaultFontCheckBox;
    private JButton fontButton;
    private JLabel fontLabel;
    private JButton previewButton;

    public GeneralButtonPanel() {
        initComponents();
        setProjectData();
    }

    /** Nothing to write: colour and font are stored when they are chosen. */
    public synchronized void getDataUpdate() {
    }

    /**
     * Reads back the first key of each group; a missing or empty value ticks "Use default".
     */
    public synchronized void setProjectData() {
        // A null colour from the button is taken as nothing stored. The check box and the button's
        // visibility both come from that one test, so exactly one of "ticked" and "button shown"
        // holds.
        Color color = colorButton.getStoredColor();
        defaultColorCheckBox.setSelected(color == null);
        colorButton.setVisible(color != null);
        colorButton.showStoredColor();

        // getStoredFont turns every parse failure into null, so an unreadable stored value is
        // shown the same as no value: default ticked, button and label hidden.
        Font font = getStoredFont();
        defaultFontCheckBox.setSelected(font == null);
        fontButton.setVisible(font != null);
        fontLabel.setVisible(font != null);
        if (font != null) {
            fontLabel.setFont(font);
            // The label is drawn in the stored font itself and shows the raw value with a space
            // after each comma, e.g. "Arial,1,14" becomes "Arial, 1, 14". This display form is
            // never parsed back.
            fontLabel.setText(ProjectManager.get(FONT_KEYS[0]).replaceAll(",", ", "));
        }
    }

    private void initComponents() {
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.setBackground(new Color(140, 160, 210));

        defaultColorCheckBox = new JCheckBox("Use default");
        colorButton = new ColorButton(this, Color.black, COLOR_KEYS);
        defaultColorCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onDefaultColorToggled(evt);
            }
        });
        this.add(createSection("Button Text Color", defaultColorCheckBox, colorButton, null));

        defaultFontCheckBox = new JCheckBox("Use default");
        fontButton = new JButton("Set Font...");
        fontButton.setFont(new Font("Arial", Font.PLAIN, 12));
        fontLabel = new JLabel();
        defaultFontCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onDefaultFontToggled(evt);
            }
        });
        fontButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onFontClicked(evt);
            }
        });
        this.add(createSection("Button Font", defaultFontCheckBox, fontButton, fontLabel));

        JPanel previewRow = new JPanel();
        previewRow.setLayout(new BoxLayout(previewRow, BoxLayout.X_AXIS));
        previewRow.setBackground(new Color(140, 160, 210));
        // Unbounded width but at most 40 pixels high, so the Y-axis BoxLayout stretches the row
        // sideways only; the vertical glue added last takes up the remaining height.
        previewRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 40));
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
        this.add(Box.createVerticalStrut(10));
        this.add(previewRow);
        this.add(Box.createVerticalGlue());
    }

    /**
     * Every section is pinned to 60 pixels high (equal minimum, preferred and maximum) while its
     * width may grow to 32767, so the tab stacks fixed-height strips. The label and its strut are
     * added only for a non-null label, and the trailing glue keeps the contents at the left.
     */
    private JPanel createSection(String title, JCheckBox checkBox, JButton button, JLabel label) {
        JPanel section = new JPanel();
        section.setLayout(new BoxLayout(section, BoxLayout.X_AXIS));
        section.setBackground(new Color(140, 160, 210));
        section.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), title,
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
        section.setMaximumSize(new Dimension(32767, 60));
        section.setMinimumSize(new Dimension(10, 60));
        section.setPreferredSize(new Dimension(10, 60));
        checkBox.setBackground(new Color(140, 160, 210));
        checkBox.setFont(new Font("Arial", Font.PLAIN, 12));
        section.add(Box.createHorizontalStrut(10));
        section.add(checkBox);
        section.add(Box.createHorizontalStrut(10));
        section.add(button);
        if (label != null) {
            section.add(Box.createHorizontalStrut(10));
            section.add(label);
        }
        section.add(Box.createHorizontalGlue());
        return section;
    }

    /**
     * Ticking removes every colour key and asks the button to show the stored colour again.
     * Unticking writes nothing and only shows the button, so nothing is stored until a colour is
     * picked.
     */
    private void onDefaultColorToggled(ActionEvent evt) {
        if (defaultColorCheckBox.isSelected()) {
            for (int i = 0; i < COLOR_KEYS.length; i++) {
                ProjectManager.remove(COLOR_KEYS[i]);
            }
            colorButton.showStoredColor();
        }
        colorButton.setVisible(!defaultColorCheckBox.isSelected());
    }

    /**
     * Same pattern for the font. Ticking removes all three keys and hides the label. Unticking
     * shows only the Set Font button, and the label stays hidden until a font is chosen and
     * setProjectData runs.
     */
    private void onDefaultFontToggled(ActionEvent evt) {
        if (defaultFontCheckBox.isSelected()) {
            for (int i = 0; i < FONT_KEYS.length; i++) {
                ProjectManager.remove(FONT_KEYS[i]);
            }
            fontLabel.setVisible(false);
        }
        fontButton.setVisible(!defaultFontCheckBox.isSelected());
    }

    /** Cancel in the font chooser (a null font) keeps the stored font. */
    private void onFontClicked(ActionEvent evt) {
        // With no readable stored font, the chooser starts from Arial plain 12, the font this
        // panel uses for its own buttons.
        Font initialFont = getStoredFont() == null ? new Font("Arial", Font.PLAIN, 12) : getStoredFont();
        Font chosenFont = FontChooser.showDialog(this.getParentComp(), "Font Chooser", initialFont);
        if (chosenFont != null) {
            for (int i = 0; i < FONT_KEYS.length; i++) {
                // Each key gets the same "name,style,size" string built from the AWT style bits,
                // e.g. Arial bold 14 gives "Arial,1,14", and bold italic gives style 3.
                ProjectManager.put(FONT_KEYS[i], chosenFont.getName() + "," + chosenFont.getStyle() + "," + chosenFont.getSize());
            }
            // Reloading through setProjectData unticks "Use default", shows the button and redraws
            // the label in the chosen font.
            setProjectData();
        }
    }

    /** The stored button font, or null when it is missing, empty or not "name,style,size". */
    private Font getStoredFont() {
        try {
            // Splits on bare commas and parses with no trimming, so "Arial,1,14" gives Arial,
            // style 1, size 14. Too few parts or a non-number throws and ends in the catch below.
            String[] font = ProjectManager.get(FONT_KEYS[0]).split(",");
            return new Font(font[0], Integer.parseInt(font[1]), Integer.parseInt(font[2]));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Saves every Look &amp; Feel tab (two parent levels up), then shows the information dialog,
     * whose OK button takes both settings.
     */
    private void onPreviewClicked(ActionEvent evt) {
        // The double cast expects the tab to sit two EAPanel levels below the panel whose
        // getDataUpdate saves the tabs. A wrong parent type or a failing save is only printed, and
        // the dialog action is then never created.
        try {
            ((EAPanel)((EAPanel)this.getParentComponent()).getParentComponent()).getDataUpdate();
            new InformationDialogAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
