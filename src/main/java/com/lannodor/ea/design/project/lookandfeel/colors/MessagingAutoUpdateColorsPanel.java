/*
 * Shows one titled row per colour key, each with a "Use default" check box and a colour button,
 * then loads the rows from the project store. COLOR_KEYS, COLOR_TITLES, useDefaultCheckBoxes and
 * colorButtons are parallel, so index i names the same colour everywhere, and adding a colour
 * means extending both static arrays. The only write shown here is in the check-box handler, and
 * getDataUpdate is empty. Preview first saves through the tab container two levels up, then opens
 * the window picked by the radio buttons.
 */
package com.lannodor.ea.design.project.lookandfeel.colors;

import com.lannodor.ea.design.autoupdate.actions.AutoUpdateAction;
import com.lannodor.ea.design.common.colorchooser.ColorButton;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.messaging.actions.MessagingAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Colours of the message and auto update windows: background (msgbgclr), message background
 * (msgtextbgclr) and message text (msgfontclr), each "r,g,b" or "" for the window's default. As on
 * the other colour tabs, a colour is stored as soon as it is chosen.
 */
public class MessagingAutoUpdateColorsPanel extends EAPanel {

    private static final String[] COLOR_KEYS = {"msgbgclr", "msgtextbgclr", "msgfontclr"};
    private static final String[] COLOR_TITLES = {"Background Color", "Message Background Color", "Message Text Color"};

    /**
     * Sized from COLOR_KEYS but filled only in initComponents, which is why the constructor builds
     * before it loads.
     */
    private JCheckBox[] useDefaultCheckBoxes = new JCheckBox[COLOR_KEYS.length];
    private ColorButton[] colorButtons = new ColorButton[COLOR_KEYS.length];
    private JRadioButton messageRadio;
    private JRadioButton autoUpdateRadio;
    private JButton previewButton;

    public MessagingAutoUpdateColorsPanel() {
        initComponents();
        setProjectData();
    }

    /** Nothing to write: colours are stored in the project as soon as they are chosen. */
    public synchronized void getDataUpdate() {
    }

    /**
     * A missing or empty colour ticks "Use default" and hides its colour button; otherwise the
     * button shows a swatch of the stored colour.
     */
    public synchronized void setProjectData() {
        for (int i = 0; i < COLOR_KEYS.length; i++) {
            // Both null and "" mean default here, so a removed key and the "" written by
            // onDefaultToggled look the same.
            boolean useDefault = ProjectManager.get(COLOR_KEYS[i]) == null || ProjectManager.get(COLOR_KEYS[i]).equals("");
            useDefaultCheckBoxes[i].setSelected(useDefault);
            colorButtons[i].setVisible(!useDefault);
            colorButtons[i].showStoredColor();
        }
    }

    private void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(new Color(140, 160, 210));

        for (int i = 0; i < COLOR_KEYS.length; i++) {
            // The anonymous listener can only capture a final local, and i changes each pass, so
            // each row binds its own copy of the index.
            final int index = i;
            JPanel section = new JPanel();
            section.setLayout(new BoxLayout(section, BoxLayout.X_AXIS));
            section.setBackground(new Color(140, 160, 210));
            // The titled etched border is followed by minimum, preferred and maximum sizes pinned
            // at 60 pixels high, so each colour row is a fixed strip that grows only in width.
            section.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), COLOR_TITLES[i],
                    TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
            section.setMaximumSize(new Dimension(32767, 60));
            section.setMinimumSize(new Dimension(10, 60));
            section.setPreferredSize(new Dimension(10, 60));

            useDefaultCheckBoxes[i] = new JCheckBox("Use default");
            useDefaultCheckBoxes[i].setBackground(new Color(140, 160, 210));
            useDefaultCheckBoxes[i].setFont(new Font("Arial", Font.PLAIN, 12));
            useDefaultCheckBoxes[i].addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    onDefaultToggled(index);
                }
            });
            // Each button is bound to a single key with white as its starting colour, so the three
            // colours are independent.
            colorButtons[i] = new ColorButton(this, Color.white, COLOR_KEYS[i]);
            section.add(Box.createHorizontalStrut(10));
            section.add(useDefaultCheckBoxes[i]);
            section.add(Box.createHorizontalStrut(10));
            section.add(colorButtons[i]);
            section.add(Box.createHorizontalGlue());
            add(section);
        }

        JPanel previewRow = new JPanel();
        previewRow.setLayout(new BoxLayout(previewRow, BoxLayout.X_AXIS));
        previewRow.setBackground(new Color(140, 160, 210));
        previewRow.setMaximumSize(new Dimension(32767, 40));
        // Message Form starts selected, and the ButtonGroup allows only one radio to be on, so
        // onPreviewClicked always finds one of the two chosen.
        messageRadio = new JRadioButton("Message Form", true);
        autoUpdateRadio = new JRadioButton("Auto Update Form");
        ButtonGroup previewGroup = new ButtonGroup();
        previewGroup.add(messageRadio);
        previewGroup.add(autoUpdateRadio);
        previewButton = new JButton("Preview");
        previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
        previewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onPreviewClicked(evt);
            }
        });
        previewRow.add(Box.createHorizontalGlue());
        // Both radios get the tab's background and font in one loop. They are added between the
        // glue and the Preview button, which keeps the group right-aligned.
        JRadioButton[] radios = {messageRadio, autoUpdateRadio};
        for (int i = 0; i < radios.length; i++) {
            radios[i].setBackground(new Color(140, 160, 210));
            radios[i].setFont(new Font("Arial", Font.PLAIN, 12));
            previewRow.add(radios[i]);
        }
        previewRow.add(Box.createHorizontalStrut(10));
        previewRow.add(previewButton);
        previewRow.add(Box.createHorizontalStrut(30));
        add(Box.createVerticalStrut(10));
        add(previewRow);
        add(Box.createVerticalGlue());
    }

    /**
     * Ticking "Use default" stores "" at once; unticking only shows the colour button.
     */
    private void onDefaultToggled(int index) {
        // The "" written on ticking is a value setProjectData treats as default, so a reload keeps
        // the box ticked. After unticking, the key stays "" until a colour is picked.
        if (useDefaultCheckBoxes[index].isSelected()) {
            ProjectManager.put(COLOR_KEYS[index], "");
            colorButtons[index].setVisible(false);
        } else {
            colorButtons[index].setVisible(true);
            colorButtons[index].showStoredColor();
        }
    }

    /**
     * Saves every Look &amp; Feel tab (two parent levels up), then shows the message or the auto
     * update window, as the radio buttons choose.
     */
    private void onPreviewClicked(ActionEvent evt) {
        // If the save two levels up throws, for a wrong parent type or otherwise, the exception is
        // printed and neither window is opened.
        try {
            ((EAPanel) ((EAPanel) getParentComponent()).getParentComponent()).getDataUpdate();
            // The else branch covers Auto Update Form, the only other radio in the group.
            if (messageRadio.isSelected()) {
                new MessagingAction();
            } else {
                new AutoUpdateAction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
