/*
 * Lets the user pick three refund policy colors: window text, window background and message
 * background. Each color is kept in ProjectManager as an "r,g,b" string, and a null or empty value
 * means the default. Each setting has a titled section with a "use default" check box and a swatch
 * button. setProjectData and the three update...Icon methods read those same keys to set check box
 * state, button visibility and swatch icons. Checking a box stores an empty string and hides its
 * button. Unchecking shows the button, and a click opens a color chooser whose result is written
 * straight back to the project. The Preview button asks the EAPanel two levels up for a data
 * update and then creates a RefundPolicyAction.
 */
package com.lannodor.ea.design.project.lookandfeel.colors;

import com.lannodor.ea.design.common.colorchooser.JLocalColorChooser;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.payments.actions.RefundPolicyAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Stacks four blocks vertically on the panel: three identical color sections and a bottom row
 * holding the Preview button.
 */
public class RefundColorsPanel extends EAPanel {
    /**
     * Shown on a swatch button when its key holds no color. Field initializers run before the
     * constructor body, so this loads before initComponents. The image must be on the classpath at
     * this path, because ImageIcon cannot be built from the null URL that getResource returns for
     * a missing resource.
     */
    private ImageIcon noColorIcon = new ImageIcon(getClass().getResource("/images/nocolor.png"));
    private JPanel topRowPanel;
    private JLabel topSpacerLabel;
    private JButton previewButton;
    private JPanel previewPanel;
    private JPanel textColorPanel;
    private JPanel backgroundColorPanel;
    private JPanel messageBackgroundPanel;
    private JPanel bottomPanel;
    private JPanel backgroundRow;
    private JPanel messageBackgroundStrip;
    private JPanel messageBackgroundRow;
    private JPanel bottomSpacer;
    private JPanel textColorRow;
    private JPanel textColorStrip;
    private JPanel backgroundStrip;
    private JButton textColorButton;
    private JLabel textColorLeadLabel;
    private JLabel textColorTrailLabel;
    private JLabel previewGapLabel;
    private JLabel textColorFillerLabel;
    private JLabel backgroundLeadLabel;
    private JLabel backgroundTrailLabel;
    private JLabel backgroundFillerLabel;
    private JLabel messageBackgroundLeadLabel;
    private JLabel messageBackgroundTrailLabel;
    private JLabel textColorGapLabel;
    private JLabel backgroundGapLabel;
    private JLabel messageBackgroundGapLabel;
    private JLabel messageBackgroundFillerLabel;
    private JLabel previewLeadLabel;
    private JLabel previewTrailLabel;
    private ButtonGroup buttonGroup;
    /**
     * Swatch buttons are visible only while the matching default box is unchecked. Their icon is
     * either a ColorSwatch of the stored color or noColorIcon.
     */
    private JButton messageBackgroundButton;
    private JButton backgroundButton;
    /**
     * When selected, each of these check boxes hides its swatch button, and it means the matching
     * key holds null or an empty string.
     */
    private JCheckBox textColorCheckBox;
    private JCheckBox messageBackgroundCheckBox;
    private JCheckBox backgroundCheckBox;

    /**
     * Order matters here. initComponents must run first because it creates every component that
     * the icon updates and setProjectData dereference. The icon updates run before setProjectData,
     * so each swatch already shows its stored color or the no-color image when its visibility is
     * decided.
     */
    public RefundColorsPanel() {
        initComponents();

        updateTextColorIcon();
        updateBackgroundColorIcon();
        updateTextBackgroundColorIcon();
        setProjectData();
    }

    public synchronized void getDataUpdate() {
    }

    /**
     * Used to take the data from the current project and set the default-color check boxes and color buttons
     */
    public synchronized void setProjectData() {
        // Each key is read again for every test, so a value that changes between the null check
        // and the empty check is not guarded against here.
        try {
            // A value counts as set only when it is non-null and non-empty, since
            // equalsIgnoreCase("") is just an emptiness test. For example, "255,0,0" unchecks the
            // box and shows the button, while null or "" checks the box and hides the button. The
            // same three-way rule is repeated for the other two keys.
            if (ProjectManager.get("refundPolicyTextColor") != null) {
                if (!ProjectManager.get("refundPolicyTextColor").equalsIgnoreCase("")) {
                    textColorCheckBox.setSelected(false);
                    textColorButton.setVisible(true);
                } else {
                    textColorCheckBox.setSelected(true);
                    textColorButton.setVisible(false);
                }
            } else {
                textColorCheckBox.setSelected(true);
                textColorButton.setVisible(false);
            }

            // Same rule applied to the window background key and its section.
            if (ProjectManager.get("refundPolicyBackgroundColor") != null) {
                if (!ProjectManager.get("refundPolicyBackgroundColor").equalsIgnoreCase("")) {
                    backgroundCheckBox.setSelected(false);
                    backgroundButton.setVisible(true);
                } else {
                    backgroundCheckBox.setSelected(true);
                    backgroundButton.setVisible(false);
                }
            } else {
                backgroundCheckBox.setSelected(true);
                backgroundButton.setVisible(false);
            }

            // Same rule applied to the message background key and its section.
            if (ProjectManager.get("refundPolicyTextBackgroundColor") != null) {
                if (!ProjectManager.get("refundPolicyTextBackgroundColor").equalsIgnoreCase("")) {
                    messageBackgroundCheckBox.setSelected(false);
                    messageBackgroundButton.setVisible(true);
                } else {
                    messageBackgroundCheckBox.setSelected(true);
                    messageBackgroundButton.setVisible(false);
                }
            } else {
                messageBackgroundCheckBox.setSelected(true);
                messageBackgroundButton.setVisible(false);
            }
        } catch (Exception ex) {
            // Any exception is only logged. Sections synced before the failure keep their new
            // state, and later sections keep whatever state they had before the call.
            ex.printStackTrace();
        }
    }

    /**
     * Builds the component tree and wires each control to its handler. All components are created
     * before any is laid out, so every field is non-null once this returns. Each color section has
     * the same shape: an etched, titled panel 60 pixels high holding a 4-pixel strip as top
     * padding, then a 20-pixel row of lead spacer, check box, swatch button, trail spacer, gap
     * spacer and filler.
     */
    private void initComponents() {
        buttonGroup = new ButtonGroup();
        backgroundColorPanel = new JPanel();
        backgroundStrip = new JPanel();
        backgroundRow = new JPanel();
        backgroundLeadLabel = new JLabel();
        backgroundCheckBox = new JCheckBox();
        backgroundButton = new JButton();
        backgroundTrailLabel = new JLabel();
        backgroundGapLabel = new JLabel();
        backgroundFillerLabel = new JLabel();
        messageBackgroundPanel = new JPanel();
        messageBackgroundStrip = new JPanel();
        messageBackgroundRow = new JPanel();
        messageBackgroundLeadLabel = new JLabel();
        messageBackgroundCheckBox = new JCheckBox();
        messageBackgroundButton = new JButton();
        messageBackgroundTrailLabel = new JLabel();
        messageBackgroundGapLabel = new JLabel();
        messageBackgroundFillerLabel = new JLabel();
        textColorPanel = new JPanel();
        textColorStrip = new JPanel();
        textColorRow = new JPanel();
        textColorLeadLabel = new JLabel();
        textColorCheckBox = new JCheckBox();
        textColorButton = new JButton();
        textColorTrailLabel = new JLabel();
        textColorGapLabel = new JLabel();
        textColorFillerLabel = new JLabel();
        bottomPanel = new JPanel();
        topRowPanel = new JPanel();
        topSpacerLabel = new JLabel();
        previewPanel = new JPanel();
        previewLeadLabel = new JLabel();
        previewButton = new JButton();
        previewGapLabel = new JLabel();
        previewTrailLabel = new JLabel();
        bottomSpacer = new JPanel();

        // With a Y-axis BoxLayout, sections stack top to bottom in the order they are added:
        // background, message background, text color, then the preview block.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Every container repeats this same blue-grey so strips and rows blend with the panel.
        setBackground(new Color(140, 160, 210));
        backgroundColorPanel.setLayout(new BoxLayout(backgroundColorPanel, BoxLayout.Y_AXIS));

        backgroundColorPanel.setBackground(new Color(140, 160, 210));
        backgroundColorPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)),
                "Background Color", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
        // BoxLayout honors maximum size, so a 32767 maximum width with minimum, preferred and
        // maximum heights all at 60 lets the section stretch sideways while its height stays
        // fixed.
        backgroundColorPanel.setMaximumSize(new Dimension(32767, 60));
        backgroundColorPanel.setMinimumSize(new Dimension(10, 60));
        backgroundColorPanel.setPreferredSize(new Dimension(10, 60));
        backgroundStrip.setLayout(new BoxLayout(backgroundStrip, BoxLayout.X_AXIS));

        backgroundStrip.setBackground(new Color(140, 160, 210));
        // A 4-pixel-high empty strip that acts as padding between the titled border and the row
        // below it.
        backgroundStrip.setMaximumSize(new Dimension(32767, 4));
        backgroundStrip.setMinimumSize(new Dimension(5, 4));
        backgroundStrip.setPreferredSize(new Dimension(200, 4));
        backgroundColorPanel.add(backgroundStrip);

        backgroundRow.setLayout(new BoxLayout(backgroundRow, BoxLayout.X_AXIS));

        backgroundRow.setBackground(new Color(140, 160, 210));
        backgroundRow.setMaximumSize(new Dimension(32767, 20));
        backgroundRow.setMinimumSize(new Dimension(5, 20));
        backgroundRow.setPreferredSize(new Dimension(200, 20));
        backgroundLeadLabel.setBackground(new Color(140, 160, 210));
        // The three spaces give the label content to draw. The size settings fix its width at 10
        // pixels so it acts as the row's left margin.
        backgroundLeadLabel.setText("   ");
        backgroundLeadLabel.setMaximumSize(new Dimension(10, 15));
        backgroundLeadLabel.setMinimumSize(new Dimension(10, 16));
        backgroundLeadLabel.setPreferredSize(new Dimension(10, 16));
        backgroundRow.add(backgroundLeadLabel);

        backgroundCheckBox.setBackground(new Color(140, 160, 210));
        backgroundCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        // Starts checked. setProjectData, run at the end of the constructor, then replaces this
        // with the stored state.
        backgroundCheckBox.setSelected(true);
        backgroundCheckBox.setText("Use default refund window background color");
        backgroundCheckBox.setMaximumSize(new Dimension(300, 23));
        backgroundCheckBox.setMinimumSize(new Dimension(300, 23));
        backgroundCheckBox.setPreferredSize(new Dimension(300, 23));
        // Routes a click on the default box to the handler that resets or re-enables the window
        // background color.
        backgroundCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onBackgroundDefaultToggled(evt);
            }
        });

        backgroundRow.add(backgroundCheckBox);
        backgroundButton.setBackground(new Color(140, 160, 210));
        backgroundButton.setMaximumSize(new Dimension(35, 20));
        backgroundButton.setMinimumSize(new Dimension(35, 20));
        backgroundButton.setPreferredSize(new Dimension(35, 20));
        // The button can only be clicked while the default box is unchecked, so a click always
        // means editing an explicit color.
        backgroundButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chooseBackgroundColor(evt);
            }
        });

        backgroundRow.add(backgroundButton);
        backgroundTrailLabel.setBackground(new Color(140, 160, 210));
        backgroundTrailLabel.setText("   ");
        backgroundTrailLabel.setMaximumSize(new Dimension(10, 15));
        backgroundTrailLabel.setMinimumSize(new Dimension(10, 16));
        backgroundTrailLabel.setPreferredSize(new Dimension(10, 16));
        backgroundRow.add(backgroundTrailLabel);

        backgroundGapLabel.setBackground(new Color(140, 160, 210));
        backgroundGapLabel.setText("   ");
        backgroundGapLabel.setMaximumSize(new Dimension(10, 15));
        backgroundGapLabel.setMinimumSize(new Dimension(10, 15));
        backgroundGapLabel.setPreferredSize(new Dimension(10, 15));
        backgroundRow.add(backgroundGapLabel);

        backgroundFillerLabel.setBackground(new Color(140, 160, 210));
        backgroundFillerLabel.setText("   ");
        // This is the only entry in the row with a large maximum width. Extra width on a wide
        // window goes here, so the check box and button stay packed at the left.
        backgroundFillerLabel.setMaximumSize(new Dimension(32767, 15));
        backgroundFillerLabel.setMinimumSize(new Dimension(10, 15));
        backgroundFillerLabel.setPreferredSize(new Dimension(10, 15));
        backgroundRow.add(backgroundFillerLabel);

        backgroundColorPanel.add(backgroundRow);
        add(backgroundColorPanel);

        messageBackgroundPanel.setLayout(new BoxLayout(messageBackgroundPanel, BoxLayout.Y_AXIS));

        messageBackgroundPanel.setBackground(new Color(140, 160, 210));
        // The message background section copies the background section's sizes and spacers
        // exactly.
        messageBackgroundPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)),
                "Refund Policy Message Background Color", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
        messageBackgroundPanel.setMaximumSize(new Dimension(32767, 60));
        messageBackgroundPanel.setMinimumSize(new Dimension(10, 60));
        messageBackgroundPanel.setPreferredSize(new Dimension(10, 60));
        messageBackgroundStrip.setLayout(new BoxLayout(messageBackgroundStrip, BoxLayout.X_AXIS));

        messageBackgroundStrip.setBackground(new Color(140, 160, 210));
        messageBackgroundStrip.setMaximumSize(new Dimension(32767, 4));
        messageBackgroundStrip.setMinimumSize(new Dimension(5, 4));
        messageBackgroundStrip.setPreferredSize(new Dimension(200, 4));
        messageBackgroundPanel.add(messageBackgroundStrip);

        messageBackgroundRow.setLayout(new BoxLayout(messageBackgroundRow, BoxLayout.X_AXIS));

        messageBackgroundRow.setBackground(new Color(140, 160, 210));
        messageBackgroundRow.setMaximumSize(new Dimension(32767, 20));
        messageBackgroundRow.setMinimumSize(new Dimension(5, 20));
        messageBackgroundRow.setPreferredSize(new Dimension(200, 20));
        messageBackgroundLeadLabel.setBackground(new Color(140, 160, 210));
        messageBackgroundLeadLabel.setText("   ");
        messageBackgroundLeadLabel.setMaximumSize(new Dimension(10, 15));
        messageBackgroundLeadLabel.setMinimumSize(new Dimension(10, 16));
        messageBackgroundLeadLabel.setPreferredSize(new Dimension(10, 16));
        messageBackgroundRow.add(messageBackgroundLeadLabel);

        messageBackgroundCheckBox.setBackground(new Color(140, 160, 210));
        messageBackgroundCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        messageBackgroundCheckBox.setSelected(true);
        messageBackgroundCheckBox.setText("Use default message background color");
        messageBackgroundCheckBox.setMaximumSize(new Dimension(300, 23));
        messageBackgroundCheckBox.setPreferredSize(new Dimension(300, 23));
        // Routes a click on this default box to the handler for the
        // refundPolicyTextBackgroundColor key.
        messageBackgroundCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onMessageBackgroundDefaultToggled(evt);
            }
        });

        messageBackgroundRow.add(messageBackgroundCheckBox);
        messageBackgroundButton.setBackground(new Color(140, 160, 210));
        messageBackgroundButton.setMaximumSize(new Dimension(35, 20));
        messageBackgroundButton.setMinimumSize(new Dimension(35, 20));
        messageBackgroundButton.setPreferredSize(new Dimension(35, 20));
        messageBackgroundButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // This button edits the refundPolicyTextBackgroundColor key, the same key that
                // setProjectData and updateTextBackgroundColorIcon read for this section.
                chooseTextBackgroundColor(evt);
            }
        });

        messageBackgroundRow.add(messageBackgroundButton);
        messageBackgroundTrailLabel.setBackground(new Color(140, 160, 210));
        messageBackgroundTrailLabel.setText("   ");
        messageBackgroundTrailLabel.setMaximumSize(new Dimension(10, 15));
        messageBackgroundTrailLabel.setMinimumSize(new Dimension(10, 16));
        messageBackgroundTrailLabel.setPreferredSize(new Dimension(10, 16));
        messageBackgroundRow.add(messageBackgroundTrailLabel);

        messageBackgroundGapLabel.setBackground(new Color(140, 160, 210));
        messageBackgroundGapLabel.setText("   ");
        messageBackgroundGapLabel.setMaximumSize(new Dimension(10, 15));
        messageBackgroundGapLabel.setMinimumSize(new Dimension(10, 15));
        messageBackgroundGapLabel.setPreferredSize(new Dimension(10, 15));
        messageBackgroundRow.add(messageBackgroundGapLabel);

        messageBackgroundFillerLabel.setBackground(new Color(140, 160, 210));
        messageBackgroundFillerLabel.setText("   ");
        messageBackgroundFillerLabel.setMaximumSize(new Dimension(32767, 15));
        messageBackgroundFillerLabel.setMinimumSize(new Dimension(10, 15));
        messageBackgroundFillerLabel.setPreferredSize(new Dimension(10, 15));
        messageBackgroundRow.add(messageBackgroundFillerLabel);

        messageBackgroundPanel.add(messageBackgroundRow);
        add(messageBackgroundPanel);

        textColorPanel.setLayout(new BoxLayout(textColorPanel, BoxLayout.Y_AXIS));

        textColorPanel.setBackground(new Color(140, 160, 210));
        // The text color section follows the same layout, bound to the refundPolicyTextColor key.
        textColorPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)),
                "Text Color", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
        textColorPanel.setMaximumSize(new Dimension(32767, 60));
        textColorPanel.setMinimumSize(new Dimension(10, 60));
        textColorPanel.setPreferredSize(new Dimension(10, 60));
        textColorStrip.setLayout(new BoxLayout(textColorStrip, BoxLayout.X_AXIS));

        textColorStrip.setBackground(new Color(140, 160, 210));
        textColorStrip.setMaximumSize(new Dimension(32767, 4));
        textColorStrip.setMinimumSize(new Dimension(5, 4));
        textColorStrip.setPreferredSize(new Dimension(200, 4));
        textColorPanel.add(textColorStrip);

        textColorRow.setLayout(new BoxLayout(textColorRow, BoxLayout.X_AXIS));

        textColorRow.setBackground(new Color(140, 160, 210));
        textColorRow.setMaximumSize(new Dimension(32767, 20));
        textColorRow.setMinimumSize(new Dimension(5, 20));
        textColorRow.setPreferredSize(new Dimension(200, 20));
        textColorLeadLabel.setBackground(new Color(140, 160, 210));
        textColorLeadLabel.setText("   ");
        textColorLeadLabel.setMaximumSize(new Dimension(10, 15));
        textColorLeadLabel.setMinimumSize(new Dimension(10, 16));
        textColorLeadLabel.setPreferredSize(new Dimension(10, 16));
        textColorRow.add(textColorLeadLabel);

        textColorCheckBox.setBackground(new Color(140, 160, 210));
        textColorCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        textColorCheckBox.setSelected(true);
        textColorCheckBox.setText("Use default refund window text color");
        textColorCheckBox.setMaximumSize(new Dimension(300, 23));
        textColorCheckBox.setMinimumSize(new Dimension(300, 23));
        textColorCheckBox.setPreferredSize(new Dimension(300, 23));
        // Routes a click on the text color default box to its reset or re-enable handler.
        textColorCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onTextColorDefaultToggled(evt);
            }
        });

        textColorRow.add(textColorCheckBox);
        textColorButton.setBackground(new Color(140, 160, 210));
        textColorButton.setMaximumSize(new Dimension(35, 20));
        textColorButton.setMinimumSize(new Dimension(35, 20));
        textColorButton.setPreferredSize(new Dimension(35, 20));
        textColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Opens the chooser for the refundPolicyTextColor key.
                chooseTextColor(evt);
            }
        });

        textColorRow.add(textColorButton);
        textColorTrailLabel.setBackground(new Color(140, 160, 210));
        textColorTrailLabel.setText("   ");
        textColorTrailLabel.setMaximumSize(new Dimension(10, 15));
        textColorTrailLabel.setMinimumSize(new Dimension(10, 16));
        textColorTrailLabel.setPreferredSize(new Dimension(10, 16));
        textColorRow.add(textColorTrailLabel);

        textColorGapLabel.setBackground(new Color(140, 160, 210));
        textColorGapLabel.setText("   ");
        textColorGapLabel.setMaximumSize(new Dimension(10, 15));
        textColorGapLabel.setMinimumSize(new Dimension(10, 15));
        textColorGapLabel.setPreferredSize(new Dimension(10, 15));
        textColorRow.add(textColorGapLabel);

        textColorFillerLabel.setBackground(new Color(140, 160, 210));
        textColorFillerLabel.setText("   ");
        textColorFillerLabel.setMaximumSize(new Dimension(32767, 15));
        textColorFillerLabel.setMinimumSize(new Dimension(10, 15));
        textColorFillerLabel.setPreferredSize(new Dimension(10, 15));
        textColorRow.add(textColorFillerLabel);

        textColorPanel.add(textColorRow);
        add(textColorPanel);

        // This block holds a 10-pixel spacer row, the preview row and a 5-pixel spacer. It may
        // grow from 50 to 75 pixels high.
        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));

        bottomPanel.setBackground(new Color(140, 160, 210));
        bottomPanel.setMaximumSize(new Dimension(32767, 75));
        bottomPanel.setMinimumSize(new Dimension(10, 50));
        bottomPanel.setPreferredSize(new Dimension(10, 60));
        topRowPanel.setLayout(new BoxLayout(topRowPanel, BoxLayout.X_AXIS));

        topRowPanel.setBackground(new Color(140, 160, 210));
        // Fixes a 10 by 10 empty label in the top row, giving vertical space above the Preview
        // button.
        topSpacerLabel.setMaximumSize(new Dimension(10, 10));
        topSpacerLabel.setMinimumSize(new Dimension(10, 10));
        topSpacerLabel.setPreferredSize(new Dimension(10, 10));
        topRowPanel.add(topSpacerLabel);

        bottomPanel.add(topRowPanel);
        previewPanel.setLayout(new BoxLayout(previewPanel, BoxLayout.X_AXIS));

        previewPanel.setBackground(new Color(140, 160, 210));
        // A maximum width of 0x7fffffff, which is Integer.MAX_VALUE, puts no cap on how wide the
        // row grows. The 600-pixel minimum stops it from shrinking below that.
        previewPanel.setMaximumSize(new Dimension(0x7fffffff, 30));
        previewPanel.setMinimumSize(new Dimension(600, 30));
        previewPanel.setPreferredSize(new Dimension(800, 30));
        previewLeadLabel.setBackground(new Color(140, 160, 210));
        previewLeadLabel.setText("   ");
        // Only this lead label can stretch in the row. The gap and trail labels are capped at 15,
        // and a button's default maximum is its preferred size. So spare width gathers to the left
        // of the button and pushes it toward the right edge.
        previewLeadLabel.setMaximumSize(new Dimension(32767, 15));
        previewLeadLabel.setMinimumSize(new Dimension(15, 16));
        previewLeadLabel.setPreferredSize(new Dimension(15, 16));
        previewPanel.add(previewLeadLabel);

        previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
        // setLabel sets the same button text that setText would.
        previewButton.setLabel("Preview");
        previewButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                previewRefundPolicy(evt);
            }
        });

        previewPanel.add(previewButton);
        previewGapLabel.setBackground(new Color(140, 160, 210));
        previewGapLabel.setText("   ");
        previewGapLabel.setMaximumSize(new Dimension(15, 15));
        previewGapLabel.setMinimumSize(new Dimension(15, 16));
        previewGapLabel.setPreferredSize(new Dimension(15, 16));
        previewPanel.add(previewGapLabel);

        previewTrailLabel.setBackground(new Color(140, 160, 210));
        previewTrailLabel.setText("   ");
        previewTrailLabel.setMaximumSize(new Dimension(15, 15));
        previewTrailLabel.setMinimumSize(new Dimension(15, 16));
        previewTrailLabel.setPreferredSize(new Dimension(15, 16));
        previewPanel.add(previewTrailLabel);

        bottomPanel.add(previewPanel);
        bottomSpacer.setBackground(new Color(140, 160, 210));
        // The trailing spacer sets only its minimum and preferred size, so it keeps 5 pixels below
        // the preview row.
        bottomSpacer.setMinimumSize(new Dimension(5, 5));
        bottomSpacer.setPreferredSize(new Dimension(5, 5));
        bottomPanel.add(bottomSpacer);

        add(bottomPanel);
    }

    /**
     * First runs the data update of the EAPanel two levels up, then creates a RefundPolicyAction,
     * so the ancestor's update always comes before the action. Both casts assume this panel sits
     * in an EAPanel that itself sits in an EAPanel. Otherwise a ClassCastException is caught and
     * logged, and no action is created.
     */
    private void previewRefundPolicy(ActionEvent evt) {
        try {
            ((EAPanel) ((EAPanel) getParentComponent()).getParentComponent()).getDataUpdate();

            // The new instance is not kept in any field or variable.
            new RefundPolicyAction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checking the box resets to default by storing an empty string rather than removing the key,
     * and every reader in this class treats "" like null. Unchecking stores nothing yet: the
     * button reappears and its icon is recomputed. After an earlier reset, it therefore shows the
     * no-color image until a color is chosen.
     */
    private void onBackgroundDefaultToggled(ActionEvent evt) {
        try {
            if (backgroundCheckBox.isSelected()) {
                ProjectManager.put("refundPolicyBackgroundColor", "");
                backgroundButton.setVisible(false);
            } else {
                backgroundButton.setVisible(true);
                updateBackgroundColorIcon();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same toggle logic for the message background key and its button.
     */
    private void onMessageBackgroundDefaultToggled(ActionEvent evt) {
        try {
            if (messageBackgroundCheckBox.isSelected()) {
                ProjectManager.put("refundPolicyTextBackgroundColor", "");
                messageBackgroundButton.setVisible(false);
            } else {
                messageBackgroundButton.setVisible(true);
                updateTextBackgroundColorIcon();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Seeds the chooser with the stored message background color, or with white when the key is
     * null or empty. It then writes the chosen color back as "r,g,b" and repaints the button
     * swatch. For example, stored "10,20,30" splits into "10", "20" and "30", which seed new
     * Color(10, 20, 30); picking pure red then stores "255,0,0".
     */
    private void chooseTextBackgroundColor(ActionEvent evt) {
        if (ProjectManager.get("refundPolicyTextBackgroundColor") != null) {
            if (!ProjectManager.get("refundPolicyTextBackgroundColor").equalsIgnoreCase("")) {
                // The parts must be plain decimal integers with no spaces, so that new Integer
                // accepts them. This is the format the writes below produce.
                Object[] colors = splitColorComponents(ProjectManager.get("refundPolicyTextBackgroundColor"));

                Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer((String) colors[0]).intValue(),
                        new Integer((String) colors[1]).intValue(), new Integer((String) colors[2]).intValue()));

                // Only red, green and blue are written, joined by commas, so any alpha in the
                // chosen color is dropped.
                ProjectManager.put("refundPolicyTextBackgroundColor", new StringBuffer().append(String.valueOf(newColor.getRed())).append(",").append(String.valueOf(newColor.getGreen())).append(",").append(String.valueOf(newColor.getBlue())).toString());
                messageBackgroundButton.setIcon(new ColorSwatch(newColor));
            } else {
                // A key that is present but empty means default, so white is offered as the
                // starting color.
                Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
                ProjectManager.put("refundPolicyTextBackgroundColor", new StringBuffer().append(String.valueOf(newColor.getRed())).append(",").append(String.valueOf(newColor.getGreen())).append(",").append(String.valueOf(newColor.getBlue())).toString());
                messageBackgroundButton.setIcon(new ColorSwatch(newColor));
            }
        } else {
            // A missing key is handled the same as an empty one, with white as the starting color.
            Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));

            ProjectManager.put("refundPolicyTextBackgroundColor", new StringBuffer().append(String.valueOf(newColor.getRed())).append(",").append(String.valueOf(newColor.getGreen())).append(",").append(String.valueOf(newColor.getBlue())).toString());
            messageBackgroundButton.setIcon(new ColorSwatch(newColor));
        }
    }

    /**
     * Same flow as chooseTextBackgroundColor, applied to the window background key and
     * backgroundButton.
     */
    private void chooseBackgroundColor(ActionEvent evt) {
        if (ProjectManager.get("refundPolicyBackgroundColor") != null) {
            if (!ProjectManager.get("refundPolicyBackgroundColor").equalsIgnoreCase("")) {
                Object[] colors = splitColorComponents(ProjectManager.get("refundPolicyBackgroundColor"));

                Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer((String) colors[0]).intValue(),
                        new Integer((String) colors[1]).intValue(), new Integer((String) colors[2]).intValue()));

                // The stored text is rebuilt from the chosen color. For example, new Color(0, 128,
                // 255) becomes "0,128,255".
                ProjectManager.put("refundPolicyBackgroundColor", new StringBuffer().append(String.valueOf(newColor.getRed())).append(",").append(String.valueOf(newColor.getGreen())).append(",").append(String.valueOf(newColor.getBlue())).toString());
                backgroundButton.setIcon(new ColorSwatch(newColor));
            } else {
                Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
                ProjectManager.put("refundPolicyBackgroundColor", new StringBuffer().append(String.valueOf(newColor.getRed())).append(",").append(String.valueOf(newColor.getGreen())).append(",").append(String.valueOf(newColor.getBlue())).toString());
                backgroundButton.setIcon(new ColorSwatch(newColor));
            }
        } else {
            Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));

            ProjectManager.put("refundPolicyBackgroundColor", new StringBuffer().append(String.valueOf(newColor.getRed())).append(",").append(String.valueOf(newColor.getGreen())).append(",").append(String.valueOf(newColor.getBlue())).toString());
            backgroundButton.setIcon(new ColorSwatch(newColor));
        }
    }

    /**
     * Same toggle logic for the text color key and its button.
     */
    private void onTextColorDefaultToggled(ActionEvent evt) {
        try {
            if (textColorCheckBox.isSelected()) {
                ProjectManager.put("refundPolicyTextColor", "");
                textColorButton.setVisible(false);
            } else {
                textColorButton.setVisible(true);
                updateTextColorIcon();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as chooseTextBackgroundColor, applied to the text color key and textColorButton.
     */
    private void chooseTextColor(ActionEvent evt) {
        if (ProjectManager.get("refundPolicyTextColor") != null) {
            if (!ProjectManager.get("refundPolicyTextColor").equalsIgnoreCase("")) {
                Object[] colors = splitColorComponents(ProjectManager.get("refundPolicyTextColor"));

                Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer((String) colors[0]).intValue(),
                        new Integer((String) colors[1]).intValue(), new Integer((String) colors[2]).intValue()));

                // The value is written as soon as the dialog returns, so the project holds the new
                // color even before any preview.
                ProjectManager.put("refundPolicyTextColor", new StringBuffer().append(String.valueOf(newColor.getRed())).append(",").append(String.valueOf(newColor.getGreen())).append(",").append(String.valueOf(newColor.getBlue())).toString());
                textColorButton.setIcon(new ColorSwatch(newColor));
            } else {
                Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
                ProjectManager.put("refundPolicyTextColor", new StringBuffer().append(String.valueOf(newColor.getRed())).append(",").append(String.valueOf(newColor.getGreen())).append(",").append(String.valueOf(newColor.getBlue())).toString());
                textColorButton.setIcon(new ColorSwatch(newColor));
            }
        } else {
            Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));

            ProjectManager.put("refundPolicyTextColor", new StringBuffer().append(String.valueOf(newColor.getRed())).append(",").append(String.valueOf(newColor.getGreen())).append(",").append(String.valueOf(newColor.getBlue())).toString());
            textColorButton.setIcon(new ColorSwatch(newColor));
        }
    }

    /**
     * Used to manage the color icon used to indicate the refund policy text color
     */
    private void updateTextColorIcon() {
        try {
            // This white value is overwritten on the stored-color path. The other paths set
            // noColorIcon and never read it.
            Color textColor = new Color(255, 255, 255);

            Object[] colors;

            if (ProjectManager.get("refundPolicyTextColor") != null) {
                if (!ProjectManager.get("refundPolicyTextColor").equalsIgnoreCase("")) {
                    colors = splitColorComponents(ProjectManager.get("refundPolicyTextColor"));

                    // For example, "0,128,255" gives new Color(0, 128, 255). Fewer than three
                    // parts, a non-numeric part or a part outside 0 to 255 throws. The catch below
                    // only logs it, leaving the button's previous icon in place.
                    textColor = new Color(new Integer((String) colors[0]).intValue(), new Integer((String) colors[1]).intValue(), new Integer((String) colors[2]).intValue());

                    textColorButton.setIcon(new ColorSwatch(textColor));
                } else {
                    // An empty value is shown with the no-color image, the same as a missing key.
                    textColorButton.setIcon(noColorIcon);
                }
            } else {
                textColorButton.setIcon(noColorIcon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as updateTextColorIcon, but reads the window background key and paints
     * backgroundButton. Here the local textColor holds the background color.
     */
    private void updateBackgroundColorIcon() {
        try {
            Color textColor = new Color(255, 255, 255);

            Object[] colors;

            if (ProjectManager.get("refundPolicyBackgroundColor") != null) {
                if (!ProjectManager.get("refundPolicyBackgroundColor").equalsIgnoreCase("")) {
                    colors = splitColorComponents(ProjectManager.get("refundPolicyBackgroundColor"));

                    // Parsing follows the same rules as the text color path. A malformed value
                    // throws, and the exception is logged below.
                    textColor = new Color(new Integer((String) colors[0]).intValue(), new Integer((String) colors[1]).intValue(), new Integer((String) colors[2]).intValue());

                    backgroundButton.setIcon(new ColorSwatch(textColor));
                } else {
                    backgroundButton.setIcon(noColorIcon);
                }
            } else {
                backgroundButton.setIcon(noColorIcon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as updateTextColorIcon, but reads the message background key and paints
     * messageBackgroundButton.
     */
    private void updateTextBackgroundColorIcon() {
        try {
            Color textColor = new Color(255, 255, 255);

            Object[] colors;

            if (ProjectManager.get("refundPolicyTextBackgroundColor") != null) {
                if (!ProjectManager.get("refundPolicyTextBackgroundColor").equalsIgnoreCase("")) {
                    colors = splitColorComponents(ProjectManager.get("refundPolicyTextBackgroundColor"));

                    textColor = new Color(new Integer((String) colors[0]).intValue(), new Integer((String) colors[1]).intValue(), new Integer((String) colors[2]).intValue());
                    // The swatch is rebuilt from the parsed components, so the icon always matches
                    // the stored string.
                    messageBackgroundButton.setIcon(new ColorSwatch(textColor));
                } else {
                    messageBackgroundButton.setIcon(noColorIcon);
                }
            } else {
                messageBackgroundButton.setIcon(noColorIcon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Splits on every comma and returns the pieces in order as String objects. The text after the
     * last comma is always appended. So "12,34,56" yields {"12", "34", "56"}, "" yields {""}, and
     * "5,,6" yields {"5", "", "6"}. Pieces are not trimmed and their count is not checked, so
     * callers indexing 0 to 2 rely on the exact "r,g,b" form this class writes.
     */
    private static Object[] splitColorComponents(String colors) {
        ArrayList colorList = new ArrayList();
        String tmp = "";
        // Each pass cuts off the text before the first comma and keeps the remainder. With
        // "12,34,56", the first pass adds "12" and leaves "34,56".
        while (colors.indexOf(",") != -1) {
            tmp = colors.substring(0, colors.indexOf(","));
            colors = colors.substring(colors.indexOf(",") + 1);
            colorList.add(tmp);
        }

        // The remainder after the last comma, or the whole input when it has no comma, becomes the
        // final piece.
        colorList.add(colors);

        return colorList.toArray();
    }

    /**
     * An 11 by 11 icon: a black square with the chosen color filled inside a one-pixel border, so
     * even white or a color matching the background stays visible on the button. It reads no state
     * of the enclosing panel.
     */
    class ColorSwatch
            implements Icon {
        Color color;

        public ColorSwatch(Color color) {
            this.color = color;
        }

        public int getIconWidth() {
            return 11;
        }

        public int getIconHeight() {
            return 11;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(Color.black);
            g.fillRect(x, y, getIconWidth(), getIconHeight());

            g.setColor(this.color);
            // The fill is inset by one pixel and shrunk by two on each axis. Painted at (0, 0),
            // the color covers (1, 1) through (9, 9), a 9 by 9 square inside the black outline.
            g.fillRect(x + 1, y + 1, getIconWidth() - 2, getIconHeight() - 2);
        }
    }
}
