/*
 * Builds a settings panel with three rows that pick the colors of the error window: its
 * background, the background of its message or image, and its text. A fourth row holds a Preview
 * button. Colors are stored in the shared ProjectManager store as "R,G,B" strings under fixed
 * keys, and an empty string means the default color. Each row has a "use default" checkbox and a
 * color button; checking the box clears the key and hides the button, unchecking it shows the
 * button. Clicking the button opens a color chooser and writes the pick to the store at once. The
 * constructor must build the widgets before it reads the store back into them.
 */
package com.lannodor.ea.design.project.lookandfeel.colors;

import com.lannodor.ea.design.common.colorchooser.JLocalColorChooser;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.preview.actions.ErrorPreviewAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;

        //================================================================================================================================================================
        //  PUBLIC CLASS ERRORCOLORSPANEL.JAVA :
        //================================================================================================================================================================
public class ErrorColorsPanel extends EAPanel {
//=========================================================================================================================================================================
//               GLOBAL DECLARATIONS:
//=========================================================================================================================================================================

    private javax.swing.JPanel textColorSection;
    private javax.swing.JLabel previewMidSpacer;
    /**
     * When checked, the message background is left to the default: both "errtextbgclr" and
     * "errImgBackgroundColor" are kept empty and msgBgColorButton is hidden.
     */
    private javax.swing.JCheckBox useDefaultMsgBgCheckBox;
    private javax.swing.JPanel previewSection;
    /**
     * Opens the chooser for the message background; it is visible only while
     * useDefaultMsgBgCheckBox is unchecked.
     */
    private javax.swing.JButton msgBgColorButton;
    private javax.swing.JLabel messageBgMidSpacer;
    private javax.swing.JButton textColorButton;
    private javax.swing.JLabel textColorSpacerB;
    private javax.swing.JPanel backgroundRow;
    /**
     * Mirrors "errfontclr": checked when that key is null or empty, unchecked when it holds a
     * color.
     */
    private javax.swing.JCheckBox useDefaultTextColorCheckBox;
    private javax.swing.JLabel messageBgSpacerB;
    private javax.swing.JPanel backgroundTopSpacer;
    private javax.swing.JPanel previewSpacerRow;
    private javax.swing.JPanel messageBgRow;
    private javax.swing.JLabel textColorMidSpacer;
    /**
     * Mirrors "errbgclr" in the same way that useDefaultTextColorCheckBox mirrors "errfontclr".
     */
    private javax.swing.JCheckBox useDefaultBgCheckBox;
    private javax.swing.JPanel backgroundSection;
    private javax.swing.JLabel backgroundLeadSpacer;
    private javax.swing.JLabel backgroundMidSpacer;
    /**
     * Its icon is an 11x11 ColorSwatch of the stored "errbgclr" color, or noColorIcon when none is
     * stored.
     */
    private javax.swing.JButton bgColorButton;
    private javax.swing.JLabel textColorSpacerC;
    private javax.swing.ButtonGroup colorChoiceGroup;
    private javax.swing.JLabel backgroundSpacerC;
    private javax.swing.JLabel previewTrailSpacer;
    private javax.swing.JLabel backgroundSpacerB;
    private javax.swing.JLabel messageBgLeadSpacer;
    private javax.swing.JPanel previewRow;
    private javax.swing.JPanel bottomSpacer;
    private javax.swing.JLabel textColorLeadSpacer;
    /**
     * The only control here that does not write to the store; it starts the preview through
     * onPreviewClicked.
     */
    private javax.swing.JButton previewButton;
    private javax.swing.JPanel messageBgSection;
    private javax.swing.JPanel textColorTopSpacer;
    private javax.swing.JPanel textColorRow;
    private javax.swing.JLabel previewLeadSpacer;
    private javax.swing.JPanel messageBgTopSpacer;
    private javax.swing.JLabel previewSpacer;
    private javax.swing.JLabel messageBgSpacerC;
    /**
     * Loaded from the classpath once for each panel, during field initialization and before the
     * constructor body runs. All three update...Icon methods share it for a key that is null or
     * blank.
     */
    private ImageIcon noColorIcon = new ImageIcon(getClass().getResource("/images/nocolor.png"));
//=========================================================================================================================================================================
//               CONSTRUCTOR:
//=========================================================================================================================================================================
        /** CONSTRUCTOR **///===============================================================================================================================================
    public ErrorColorsPanel()
    {
        // Must run first, because every widget field stays null until initComponents assigns it,
        // and each call below dereferences those fields.
        initComponents();
        // The icons are set from the stored values before visibility is decided. A button that is
        // hidden now therefore already shows the right swatch, or the no-color image, when a
        // checkbox later reveals it.
        updateTextColorIcon();   // Update Main Button Icon!
        updateBgColorIcon();
        updateMsgBgColorIcon();
        // Runs last so that the stored values override the checked state that initComponents gives
        // all three checkboxes.
        setProjectData();
    } // END CONSTRUCTOR
//=========================================================================================================================================================================
//               PUBLIC METHODS:
//=========================================================================================================================================================================


        /** NOTHING TO PROPAGATE: CHANGES ARE STORED IN THE PROJECT AS SOON AS THEY ARE MADE **///========================================================================
    public synchronized void getDataUpdate()
    {
    }  // END GETDATAUPDATE METHOD

        /** RETRIEVES DATA FROM PROJECT SINGLETON FOR THIS PANEL **///======================================================================================================
    public synchronized void setProjectData()
    {
        // Each of the three keys gets the same rule. A non-null, non-empty value unchecks the box
        // and shows the chooser button; an empty or null value checks the box and hides it. For
        // example, "errbgclr" = "10,20,30" leaves the background button visible, while "" hides
        // it. Only checkbox state and visibility are set here, because the icons are set by the
        // update...Icon methods.
        try {
            if (ProjectManager.get("errfontclr") != null)
            {
                // equalsIgnoreCase("") is true only for the empty string, so a value of blanks
                // such as " " counts as a stored color.
                if (!(ProjectManager.get("errfontclr").equalsIgnoreCase("")))
                {
                    useDefaultTextColorCheckBox.setSelected(false);
                    textColorButton.setVisible(true);    // Show "Color Chooser" button!
                }
                else
                {
                    useDefaultTextColorCheckBox.setSelected(true);   // If no color, check default checkbox
                    textColorButton.setVisible(false);   // Hide "Color Chooser" button!
                }
            }
            else
            {
                useDefaultTextColorCheckBox.setSelected(true);   // If no stored value, check default checkbox
                textColorButton.setVisible(false);   // Hide "Color Chooser" button!
            }
            // Same rule for the window background key as for the text color key above.
            if (ProjectManager.get("errbgclr") != null)
            {
                if (!(ProjectManager.get("errbgclr").equalsIgnoreCase("")))
                {
                    useDefaultBgCheckBox.setSelected(false);
                    bgColorButton.setVisible(true);    // Show "Color Chooser" button!
                }
                else
                {
                    useDefaultBgCheckBox.setSelected(true);   // If no color, check default checkbox
                    bgColorButton.setVisible(false);   // Hide "Color Chooser" button!
                }
            }
            else
            {
                useDefaultBgCheckBox.setSelected(true);   // If no stored value, check default checkbox
                bgColorButton.setVisible(false);   // Hide "Color Chooser" button!
            }
            // Same rule for the message background. Only "errtextbgclr" is read, although the
            // handlers also write "errImgBackgroundColor".
            if (ProjectManager.get("errtextbgclr") != null)
            {
                if (!(ProjectManager.get("errtextbgclr").equalsIgnoreCase("")))
                {
                    useDefaultMsgBgCheckBox.setSelected(false);
                    msgBgColorButton.setVisible(true);    // Show "Color Chooser" button!
                }
                else
                {
                    useDefaultMsgBgCheckBox.setSelected(true);   // If no color, check default checkbox
                    msgBgColorButton.setVisible(false);   // Hide "Color Chooser" button!
                }
            }
            else
            {
                useDefaultMsgBgCheckBox.setSelected(true);   // If no stored value, check default checkbox
                msgBgColorButton.setVisible(false);   // Hide "Color Chooser" button!
            }
        } // END TRY METHOD CALL
        catch (Exception e)
        {
            // Any exception is printed and the method stops, so the keys after the failing one
            // keep the state that initComponents gave them: checked, with the button visible.
            e.printStackTrace();
         } // END CATCH STATEMENT
    } // END SETPROJECTDATA METHOD

//=========================================================================================================================================================================
//               INITCOMPONENTS:
//=========================================================================================================================================================================
        /** INITCOMPONENTS **///===============================================================================================================================================
    private void initComponents()
    {
        // Every widget is created before any is configured. The later add calls alone set the
        // on-screen order: background, message background, text color, preview.
        colorChoiceGroup = new javax.swing.ButtonGroup();
        backgroundSection = new javax.swing.JPanel();
        backgroundTopSpacer = new javax.swing.JPanel();
        backgroundRow = new javax.swing.JPanel();
        backgroundLeadSpacer = new javax.swing.JLabel();
        useDefaultBgCheckBox = new javax.swing.JCheckBox();
        bgColorButton = new javax.swing.JButton();
        backgroundMidSpacer = new javax.swing.JLabel();
        backgroundSpacerB = new javax.swing.JLabel();
        backgroundSpacerC = new javax.swing.JLabel();
        messageBgSection = new javax.swing.JPanel();
        messageBgTopSpacer = new javax.swing.JPanel();
        messageBgRow = new javax.swing.JPanel();
        messageBgLeadSpacer = new javax.swing.JLabel();
        useDefaultMsgBgCheckBox = new javax.swing.JCheckBox();
        msgBgColorButton = new javax.swing.JButton();
        messageBgMidSpacer = new javax.swing.JLabel();
        messageBgSpacerB = new javax.swing.JLabel();
        messageBgSpacerC = new javax.swing.JLabel();
        textColorSection = new javax.swing.JPanel();
        textColorTopSpacer = new javax.swing.JPanel();
        textColorRow = new javax.swing.JPanel();
        textColorLeadSpacer = new javax.swing.JLabel();
        useDefaultTextColorCheckBox = new javax.swing.JCheckBox();
        textColorButton = new javax.swing.JButton();
        textColorMidSpacer = new javax.swing.JLabel();
        textColorSpacerB = new javax.swing.JLabel();
        textColorSpacerC = new javax.swing.JLabel();
        previewSection = new javax.swing.JPanel();
        previewSpacerRow = new javax.swing.JPanel();
        previewSpacer = new javax.swing.JLabel();
        previewRow = new javax.swing.JPanel();
        previewLeadSpacer = new javax.swing.JLabel();
        previewButton = new javax.swing.JButton();
        previewMidSpacer = new javax.swing.JLabel();
        previewTrailSpacer = new javax.swing.JLabel();
        bottomSpacer = new javax.swing.JPanel();

        // The panel stacks its four sections top to bottom. Each section caps its own height, so
        // extra vertical space is not spread into the rows.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        // The same RGB triple is set on nearly every panel, label, checkbox and color button
        // below, so all of them share one backdrop.
        setBackground(new Color(140,160,210));
        backgroundSection.setLayout(new javax.swing.BoxLayout(backgroundSection, javax.swing.BoxLayout.Y_AXIS));

        backgroundSection.setBackground(new Color(140,160,210));
        // The titled etched border labels the section. The bold 12-point Arial title is the same
        // on all three color sections.
        backgroundSection.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new Color(198,226,253), new Color(96,110,145)), "Background Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        // A 60-pixel height with a very large maximum width lets the Y-axis BoxLayout stretch the
        // section sideways but never grow it taller.
        backgroundSection.setMaximumSize(new java.awt.Dimension(32767, 60));
        backgroundSection.setMinimumSize(new java.awt.Dimension(10, 60));
        backgroundSection.setPreferredSize(new java.awt.Dimension(10, 60));
        // A 4-pixel strip that puts space between the border title and the control row.
        backgroundTopSpacer.setLayout(new javax.swing.BoxLayout(backgroundTopSpacer, javax.swing.BoxLayout.X_AXIS));

        backgroundTopSpacer.setBackground(new Color(140,160,210));
        backgroundTopSpacer.setMaximumSize(new java.awt.Dimension(32767, 4));
        backgroundTopSpacer.setMinimumSize(new java.awt.Dimension(5, 4));
        backgroundTopSpacer.setPreferredSize(new java.awt.Dimension(200, 4));
        backgroundSection.add(backgroundTopSpacer);

        // The row lays out its contents left to right: a spacer, the checkbox, the color button,
        // then three spacers.
        backgroundRow.setLayout(new javax.swing.BoxLayout(backgroundRow, javax.swing.BoxLayout.X_AXIS));

        backgroundRow.setBackground(new Color(140,160,210));
        backgroundRow.setMaximumSize(new java.awt.Dimension(32767, 20));
        backgroundRow.setMinimumSize(new java.awt.Dimension(5, 20));
        backgroundRow.setPreferredSize(new java.awt.Dimension(200, 20));
        backgroundLeadSpacer.setBackground(new Color(140,160,210));
        // The three-space text and fixed 10-pixel sizes make this label a fixed horizontal gap,
        // not visible text.
        backgroundLeadSpacer.setText("   ");
        backgroundLeadSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        backgroundLeadSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        backgroundLeadSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        backgroundRow.add(backgroundLeadSpacer);

        useDefaultBgCheckBox.setBackground(new Color(140,160,210));
        useDefaultBgCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
        // This starting state matters only until setProjectData replaces it at the end of the
        // constructor.
        useDefaultBgCheckBox.setSelected(true);
        useDefaultBgCheckBox.setText("Use default error window background color");
        useDefaultBgCheckBox.setMaximumSize(new java.awt.Dimension(300, 23));
        useDefaultBgCheckBox.setMinimumSize(new java.awt.Dimension(300, 23));
        useDefaultBgCheckBox.setPreferredSize(new java.awt.Dimension(300, 23));
        // Swing toggles the checkbox before it fires actionPerformed, so the handler's
        // isSelected() already reads the new state.
        useDefaultBgCheckBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onBgDefaultToggled(e);
            }
        });

        backgroundRow.add(useDefaultBgCheckBox);

        // At 35x20 the button frames the 11x11 swatch icon with a small margin.
        bgColorButton.setBackground(new Color(140,160,210));
        bgColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        bgColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        bgColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        bgColorButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onBgColorClicked(e);
            }
        });

        backgroundRow.add(bgColorButton);

        backgroundMidSpacer.setBackground(new Color(140,160,210));
        backgroundMidSpacer.setText("   ");
        backgroundMidSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        backgroundMidSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        backgroundMidSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        backgroundRow.add(backgroundMidSpacer);

        backgroundSpacerB.setBackground(new Color(140,160,210));
        backgroundSpacerB.setText("   ");
        backgroundSpacerB.setMaximumSize(new java.awt.Dimension(10, 15));
        backgroundSpacerB.setMinimumSize(new java.awt.Dimension(10, 15));
        backgroundSpacerB.setPreferredSize(new java.awt.Dimension(10, 15));
        backgroundRow.add(backgroundSpacerB);

        backgroundSpacerC.setBackground(new Color(140,160,210));
        backgroundSpacerC.setText("   ");
        // This is the only spacer in the row that can grow, so any extra width lands to the right
        // and keeps the checkbox and button anchored on the left.
        backgroundSpacerC.setMaximumSize(new java.awt.Dimension(32767, 15));
        backgroundSpacerC.setMinimumSize(new java.awt.Dimension(10, 15));
        backgroundSpacerC.setPreferredSize(new java.awt.Dimension(10, 15));
        backgroundRow.add(backgroundSpacerC);

        backgroundSection.add(backgroundRow);

        // The first section added, so it is drawn at the top of the panel.
        add(backgroundSection);

        messageBgSection.setLayout(new javax.swing.BoxLayout(messageBgSection, javax.swing.BoxLayout.Y_AXIS));

        messageBgSection.setBackground(new Color(140,160,210));
        // Built exactly like the background section, but its checkbox and button are bound to the
        // message background keys.
        messageBgSection.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new Color(198,226,253), new Color(96,110,145)), "Message/Background Image Background Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        messageBgSection.setMaximumSize(new java.awt.Dimension(32767, 60));
        messageBgSection.setMinimumSize(new java.awt.Dimension(10, 60));
        messageBgSection.setPreferredSize(new java.awt.Dimension(10, 60));
        messageBgTopSpacer.setLayout(new javax.swing.BoxLayout(messageBgTopSpacer, javax.swing.BoxLayout.X_AXIS));

        messageBgTopSpacer.setBackground(new Color(140,160,210));
        messageBgTopSpacer.setMaximumSize(new java.awt.Dimension(32767, 4));
        messageBgTopSpacer.setMinimumSize(new java.awt.Dimension(5, 4));
        messageBgTopSpacer.setPreferredSize(new java.awt.Dimension(200, 4));
        messageBgSection.add(messageBgTopSpacer);

        messageBgRow.setLayout(new javax.swing.BoxLayout(messageBgRow, javax.swing.BoxLayout.X_AXIS));

        messageBgRow.setBackground(new Color(140,160,210));
        messageBgRow.setMaximumSize(new java.awt.Dimension(32767, 20));
        messageBgRow.setMinimumSize(new java.awt.Dimension(5, 20));
        messageBgRow.setPreferredSize(new java.awt.Dimension(200, 20));
        messageBgLeadSpacer.setBackground(new Color(140,160,210));
        messageBgLeadSpacer.setText("   ");
        messageBgLeadSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        messageBgLeadSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        messageBgLeadSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        messageBgRow.add(messageBgLeadSpacer);

        useDefaultMsgBgCheckBox.setBackground(new Color(140,160,210));
        useDefaultMsgBgCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
        // Checked at first, like the other two boxes, until setProjectData reads "errtextbgclr".
        useDefaultMsgBgCheckBox.setSelected(true);
        useDefaultMsgBgCheckBox.setText("Use default error message background color");
        useDefaultMsgBgCheckBox.setMaximumSize(new java.awt.Dimension(300, 23));
        useDefaultMsgBgCheckBox.setPreferredSize(new java.awt.Dimension(300, 23));
        // Routes toggles to onMsgBgDefaultToggled, which keeps both message background keys in
        // step.
        useDefaultMsgBgCheckBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onMsgBgDefaultToggled(e);
            }
        });

        messageBgRow.add(useDefaultMsgBgCheckBox);

        msgBgColorButton.setBackground(new Color(140,160,210));
        msgBgColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        msgBgColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        msgBgColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        // Routes clicks to onMsgBgColorClicked, which writes the chosen color to both message
        // background keys.
        msgBgColorButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onMsgBgColorClicked(e);
            }
        });

        messageBgRow.add(msgBgColorButton);

        messageBgMidSpacer.setBackground(new Color(140,160,210));
        messageBgMidSpacer.setText("   ");
        messageBgMidSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        messageBgMidSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        messageBgMidSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        messageBgRow.add(messageBgMidSpacer);

        messageBgSpacerB.setBackground(new Color(140,160,210));
        messageBgSpacerB.setText("   ");
        messageBgSpacerB.setMaximumSize(new java.awt.Dimension(10, 15));
        messageBgSpacerB.setMinimumSize(new java.awt.Dimension(10, 15));
        messageBgSpacerB.setPreferredSize(new java.awt.Dimension(10, 15));
        messageBgRow.add(messageBgSpacerB);

        messageBgSpacerC.setBackground(new Color(140,160,210));
        messageBgSpacerC.setText("   ");
        messageBgSpacerC.setMaximumSize(new java.awt.Dimension(32767, 15));
        messageBgSpacerC.setMinimumSize(new java.awt.Dimension(10, 15));
        messageBgSpacerC.setPreferredSize(new java.awt.Dimension(10, 15));
        messageBgRow.add(messageBgSpacerC);

        messageBgSection.add(messageBgRow);

        add(messageBgSection);

        // The third section, for the text color, is laid out the same way as the two above it.
        textColorSection.setLayout(new javax.swing.BoxLayout(textColorSection, javax.swing.BoxLayout.Y_AXIS));

        textColorSection.setBackground(new Color(140,160,210));
        textColorSection.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new Color(198,226,253), new Color(96,110,145)), "Text Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        textColorSection.setMaximumSize(new java.awt.Dimension(32767, 60));
        textColorSection.setMinimumSize(new java.awt.Dimension(10, 60));
        textColorSection.setPreferredSize(new java.awt.Dimension(10, 60));
        textColorTopSpacer.setLayout(new javax.swing.BoxLayout(textColorTopSpacer, javax.swing.BoxLayout.X_AXIS));

        textColorTopSpacer.setBackground(new Color(140,160,210));
        textColorTopSpacer.setMaximumSize(new java.awt.Dimension(32767, 4));
        textColorTopSpacer.setMinimumSize(new java.awt.Dimension(5, 4));
        textColorTopSpacer.setPreferredSize(new java.awt.Dimension(200, 4));
        textColorSection.add(textColorTopSpacer);

        textColorRow.setLayout(new javax.swing.BoxLayout(textColorRow, javax.swing.BoxLayout.X_AXIS));

        textColorRow.setBackground(new Color(140,160,210));
        textColorRow.setMaximumSize(new java.awt.Dimension(32767, 20));
        textColorRow.setMinimumSize(new java.awt.Dimension(5, 20));
        textColorRow.setPreferredSize(new java.awt.Dimension(200, 20));
        textColorLeadSpacer.setBackground(new Color(140,160,210));
        textColorLeadSpacer.setText("   ");
        textColorLeadSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        textColorLeadSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        textColorLeadSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        textColorRow.add(textColorLeadSpacer);

        useDefaultTextColorCheckBox.setBackground(new Color(140,160,210));
        useDefaultTextColorCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
        useDefaultTextColorCheckBox.setSelected(true);
        useDefaultTextColorCheckBox.setText("Use default error window text color");
        useDefaultTextColorCheckBox.setMaximumSize(new java.awt.Dimension(300, 23));
        useDefaultTextColorCheckBox.setMinimumSize(new java.awt.Dimension(300, 23));
        useDefaultTextColorCheckBox.setPreferredSize(new java.awt.Dimension(300, 23));
        // Routes toggles to onTextDefaultToggled, which is bound only to "errfontclr".
        useDefaultTextColorCheckBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onTextDefaultToggled(e);
            }
        });

        textColorRow.add(useDefaultTextColorCheckBox);

        textColorButton.setBackground(new Color(140,160,210));
        textColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        textColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        textColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        textColorButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onTextColorClicked(e);
            }
        });

        textColorRow.add(textColorButton);

        textColorMidSpacer.setBackground(new Color(140,160,210));
        textColorMidSpacer.setText("   ");
        textColorMidSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        textColorMidSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        textColorMidSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        textColorRow.add(textColorMidSpacer);

        textColorSpacerB.setBackground(new Color(140,160,210));
        textColorSpacerB.setText("   ");
        textColorSpacerB.setMaximumSize(new java.awt.Dimension(10, 15));
        textColorSpacerB.setMinimumSize(new java.awt.Dimension(10, 15));
        textColorSpacerB.setPreferredSize(new java.awt.Dimension(10, 15));
        textColorRow.add(textColorSpacerB);

        textColorSpacerC.setBackground(new Color(140,160,210));
        textColorSpacerC.setText("   ");
        textColorSpacerC.setMaximumSize(new java.awt.Dimension(32767, 15));
        textColorSpacerC.setMinimumSize(new java.awt.Dimension(10, 15));
        textColorSpacerC.setPreferredSize(new java.awt.Dimension(10, 15));
        textColorRow.add(textColorSpacerC);

        textColorSection.add(textColorRow);

        add(textColorSection);

        // The preview section is not given a border and may be 50 to 75 pixels tall. It holds a
        // spacer row, the button row and a bottom spacer.
        previewSection.setLayout(new javax.swing.BoxLayout(previewSection, javax.swing.BoxLayout.Y_AXIS));

        previewSection.setBackground(new Color(140,160,210));
        previewSection.setMaximumSize(new java.awt.Dimension(32767, 75));
        previewSection.setMinimumSize(new java.awt.Dimension(10, 50));
        previewSection.setPreferredSize(new java.awt.Dimension(10, 60));
        previewSpacerRow.setLayout(new javax.swing.BoxLayout(previewSpacerRow, javax.swing.BoxLayout.X_AXIS));

        previewSpacerRow.setBackground(new Color(140,160,210));
        // previewSpacer is a 10-pixel gap that sets the space between the text color section and
        // the Preview button.
        previewSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
        previewSpacer.setMinimumSize(new java.awt.Dimension(10, 10));
        previewSpacer.setPreferredSize(new java.awt.Dimension(10, 10));
        previewSpacerRow.add(previewSpacer);

        previewSection.add(previewSpacerRow);

        previewRow.setLayout(new javax.swing.BoxLayout(previewRow, javax.swing.BoxLayout.X_AXIS));

        previewRow.setBackground(new Color(140,160,210));
        // The row may be as wide as possible but never narrower than 600 pixels, so the panel's
        // minimum width is at least 600.
        previewRow.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        previewRow.setMinimumSize(new java.awt.Dimension(600, 30));
        previewRow.setPreferredSize(new java.awt.Dimension(800, 30));
        previewLeadSpacer.setBackground(new Color(140,160,210));
        previewLeadSpacer.setText("   ");
        // The leading spacer is the only one here that can grow. It takes up the spare width,
        // which pushes the Preview button to the right edge, followed by two fixed 15-pixel
        // spacers.
        previewLeadSpacer.setMaximumSize(new java.awt.Dimension(32767, 15));
        previewLeadSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        previewLeadSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        previewRow.add(previewLeadSpacer);

        previewButton.setFont(new java.awt.Font("Arial", 0, 12));
        previewButton.setLabel("Preview");
        // The button's only action is onPreviewClicked. Unlike the color sections, this button
        // keeps its default look and size.
        previewButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                onPreviewClicked(e);
            }
        });

        previewRow.add(previewButton);

        previewMidSpacer.setBackground(new Color(140,160,210));
        previewMidSpacer.setText("   ");
        previewMidSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        previewMidSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        previewMidSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        previewRow.add(previewMidSpacer);

        previewTrailSpacer.setBackground(new Color(140,160,210));
        previewTrailSpacer.setText("   ");
        previewTrailSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        previewTrailSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        previewTrailSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        previewRow.add(previewTrailSpacer);

        previewSection.add(previewRow);

        // A 5-pixel filler below the button row. No maximum size is set on it, so it keeps the
        // Swing default.
        bottomSpacer.setBackground(new Color(140,160,210));
        bottomSpacer.setMinimumSize(new java.awt.Dimension(5, 5));
        bottomSpacer.setPreferredSize(new java.awt.Dimension(5, 5));
        previewSection.add(bottomSpacer);

        // The last section added, so the Preview button sits below all three color rows.
        add(previewSection);


    }  // END INIT COMPONENTS METHOD
//=========================================================================================================================================================================
//               PRIVATE METHODS:
//=========================================================================================================================================================================

    private void onMsgBgDefaultToggled(ActionEvent argE)  // Default Err Message Background Color Button!
    {
        // When checked, the message background keys are cleared and the button hidden. When
        // unchecked, the button is shown and its icon refreshed, but nothing is written, so the
        // keys stay empty and the icon stays noColorIcon until a color is picked.
        try {
            if (useDefaultMsgBgCheckBox.isSelected())
            {
                ProjectManager.put("errtextbgclr", "");   // Set to nothing!
                // "errImgBackgroundColor" is cleared together with "errtextbgclr" so that both
                // keys keep describing the same message background.
                ProjectManager.put("errImgBackgroundColor", "");
                msgBgColorButton.setVisible(false);                                      // HIDE COLOR CHOOSER BUTTON!
            } // End If, Default Checkbox
            else
            {
                msgBgColorButton.setVisible(true);
                updateMsgBgColorIcon();
            }
		} // END TRY CONTROL
        catch (Exception e)
        {
            // Any exception is printed only; by then the checkbox has already changed, so the
            // checkbox and the stored value may disagree.
            e.printStackTrace();
        } // END CATCH STATEMENT
    } // END ON DEFAULT TOGGLED EVENT HANDLER

    /**
     * There are three branches. A stored color is parsed and used as the chooser's starting color.
     * An empty or null value starts the chooser at white. Every branch writes the pick to both
     * message background keys and sets the button's swatch directly.
     */
    private void onMsgBgColorClicked(ActionEvent argE)   // Err Message Background Color "Color Chooser" Button!
    {
        if (ProjectManager.get("errtextbgclr") != null)
        {
            if (!(ProjectManager.get("errtextbgclr").equalsIgnoreCase("")))
            {
                // Launch color chooser for message background color please!
                Object[] colorList = splitColorList(ProjectManager.get("errtextbgclr"));   // Red, Green, Blue
                // Each part is parsed with new Integer, so a part with blanks or letters throws
                // NumberFormatException. java.awt.Color also rejects parts outside 0..255. This
                // handler has no try/catch, so such exceptions leave it without storing anything.
                Color currentColor = new Color( (new Integer((String)colorList[0])).intValue(), (new Integer((String)colorList[1])).intValue(), (new Integer((String)colorList[2])).intValue());
                // The returned Color is used right away with no check, so the stored value becomes
                // whatever showDialog returns.
                Color errMsgBgColor = JLocalColorChooser.showDialog(this, "Color Chooser", currentColor);
                // Stores the pick as "R,G,B" with no spaces; for example, Color(12,34,56) becomes
                // "12,34,56", which is the form splitColorList and the Integer parsing expect.
                ProjectManager.put("errtextbgclr", String.valueOf(errMsgBgColor.getRed()) + "," + String.valueOf(errMsgBgColor.getGreen()) + "," + String.valueOf(errMsgBgColor.getBlue()));
                // The same string goes to "errImgBackgroundColor", so both keys always change
                // together from this handler.
                ProjectManager.put("errImgBackgroundColor", String.valueOf(errMsgBgColor.getRed()) + "," + String.valueOf(errMsgBgColor.getGreen()) + "," + String.valueOf(errMsgBgColor.getBlue()));
                // The icon is set from the picked Color directly rather than through
                // updateMsgBgColorIcon, so it does not read the string back from the store.
                msgBgColorButton.setIcon(new ColorSwatch(errMsgBgColor));     // Update Button Icon!
            } // End IF, Not Blank
            else
            {
                // Launch color chooser for message background color please!
                Color errMsgBgColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));     // Set to WHITE for default!
                // Same steps as the stored-color branch, except that the chooser starts at white
                // because no color exists to start from.
                ProjectManager.put("errtextbgclr", String.valueOf(errMsgBgColor.getRed()) + "," + String.valueOf(errMsgBgColor.getGreen()) + "," + String.valueOf(errMsgBgColor.getBlue()));
                ProjectManager.put("errImgBackgroundColor", String.valueOf(errMsgBgColor.getRed()) + "," + String.valueOf(errMsgBgColor.getGreen()) + "," + String.valueOf(errMsgBgColor.getBlue()));
                msgBgColorButton.setIcon(new ColorSwatch(errMsgBgColor));     // Update Button Icon!
            } // ENDE ELSE
        } // End If, Not Null
        else
        {
            // Launch color chooser for message background color please!
            Color errMsgBgColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));     // Set to WHITE for default!
            // A null key is treated like an empty one: the chooser starts at white and the result
            // creates both keys.
            ProjectManager.put("errtextbgclr", String.valueOf(errMsgBgColor.getRed()) + "," + String.valueOf(errMsgBgColor.getGreen()) + "," + String.valueOf(errMsgBgColor.getBlue()));
            ProjectManager.put("errImgBackgroundColor", String.valueOf(errMsgBgColor.getRed()) + "," + String.valueOf(errMsgBgColor.getGreen()) + "," + String.valueOf(errMsgBgColor.getBlue()));
            msgBgColorButton.setIcon(new ColorSwatch(errMsgBgColor));     // Update Button Icon!
        } // End ELSE
    } // ENDE ERR MSG BG COLOR BUTTON EVENT HANDLER


    // ERROR COLORS PREVIEW BUTTON!
    private void onPreviewClicked(ActionEvent argE)  // Preview Button!
    {
		// getParentComponent is declared on EAPanel. Both casts require the parent and the
		// grandparent to be EAPanels; otherwise a ClassCastException reaches the catch below and
		// no preview is created.
		try                                                   // PROPAGATE ANY PENDING DATA FIRST!
        {
            ((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();    // GET PANEL! ,, JUMP TWO LEVELS DEEP!!
            // Constructing ErrorPreviewAction is the whole preview step here; the instance is not
            // kept.
            new ErrorPreviewAction();   // SHOW PREVIEW
        } // END TRY
        catch (Exception e)
        {
            e.printStackTrace();
        } // END CATCH
    } // END ON PREVIEW CLICKED METHOD

    // MAIN BACKGROUND COLOR CONTROLS!
    private void onBgDefaultToggled(ActionEvent argE)
    {
        // Works like onMsgBgDefaultToggled but clears only "errbgclr". Unchecking shows the button
        // and refreshes its icon without writing a value.
        try
        {
            if (useDefaultBgCheckBox.isSelected())
            {
                ProjectManager.put("errbgclr", "");   // Set to nothing!
                bgColorButton.setVisible(false);                                      // HIDE COLOR CHOOSER BUTTON!
            } // End If, Default Checkbox
            else
            {
                bgColorButton.setVisible(true);
                updateBgColorIcon();
            }
		} // END TRY CONTROL
        catch (Exception e)
        {
            // Exceptions are printed only, and the checkbox keeps its new state.
            e.printStackTrace();
        } // END CATCH STATEMENT
    } // END ON DEFAULT TOGGLED EVENT HANDLER
    /**
     * Follows the same three branches as onMsgBgColorClicked for the window background, but writes
     * the pick only to "errbgclr".
     */
    private void onBgColorClicked(ActionEvent argE)
    {
        if (ProjectManager.get("errbgclr") != null)
        {
            if (!(ProjectManager.get("errbgclr").equalsIgnoreCase("")))
            {
                // Launch color chooser for main background color please!
                Object[] colorList = splitColorList(ProjectManager.get("errbgclr"));   // Red, Green, Blue
                // Parses the stored "R,G,B" parts into the chooser's starting color. A value with
                // fewer than three parts makes colorList[1] or colorList[2] throw
                // ArrayIndexOutOfBoundsException.
                Color currentColor = new Color( (new Integer((String)colorList[0])).intValue(), (new Integer((String)colorList[1])).intValue(), (new Integer((String)colorList[2])).intValue());
                Color errBgColor = JLocalColorChooser.showDialog(this, "Color Chooser", currentColor);
                // The result is stored in the same comma format that the constructor's
                // updateBgColorIcon parses on the next load.
                ProjectManager.put("errbgclr", String.valueOf(errBgColor.getRed()) + "," + String.valueOf(errBgColor.getGreen()) + "," + String.valueOf(errBgColor.getBlue()));
                bgColorButton.setIcon(new ColorSwatch(errBgColor));     // Update Button Icon!
            } // End IF, Not Blank
            else
            {
                // Launch color chooser for main background color please!
                Color errBgColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));     // Set to WHITE for default!
                // When "errbgclr" is blank, the chooser starts at white and its result replaces
                // the blank.
                ProjectManager.put("errbgclr", String.valueOf(errBgColor.getRed()) + "," + String.valueOf(errBgColor.getGreen()) + "," + String.valueOf(errBgColor.getBlue()));
                bgColorButton.setIcon(new ColorSwatch(errBgColor));     // Update Button Icon!
            } // ENDE ELSE
        } // End If, Not Null
        else
        {
            // Launch color chooser for main background color please!
            Color errBgColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));     // Set to WHITE for default!
            ProjectManager.put("errbgclr", String.valueOf(errBgColor.getRed()) + "," + String.valueOf(errBgColor.getGreen()) + "," + String.valueOf(errBgColor.getBlue()));
            bgColorButton.setIcon(new ColorSwatch(errBgColor));     // Update Button Icon!
        } // End ELSE
    } // ENDE ERR BG COLOR BUTTON EVENT HANDLER


    // ERR MESSAGE TEXT COLOR CONTROLS!
    private void onTextDefaultToggled(ActionEvent argE)
    {
        // Works like the other toggles, bound only to "errfontclr" and textColorButton.
        try {
            if (useDefaultTextColorCheckBox.isSelected())
            {
                ProjectManager.put("errfontclr", "");   // Set to nothing!
                textColorButton.setVisible(false);                                      // HIDE COLOR CHOOSER BUTTON!
            } // End If, Default Checkbox
            else
            {
                textColorButton.setVisible(true);
                updateTextColorIcon();
            }
		} // END TRY CONTROL
        catch (Exception e)
        {
            e.printStackTrace();
        } // END CATCH STATEMENT
    } // END ON DEFAULT TOGGLED EVENT HANDLER
    /**
     * Follows the same three branches as the other color handlers; the text color is read from and
     * written to "errfontclr" alone.
     */
    private void onTextColorClicked(ActionEvent argE)   // Text Color "Color Chooser" Button!
    {
        if (ProjectManager.get("errfontclr") != null)
        {
            if (!(ProjectManager.get("errfontclr").equalsIgnoreCase("")))
            {
                // Launch color chooser for text color please!
                Object[] colorList = splitColorList(ProjectManager.get("errfontclr"));   // Red, Green, Blue
                // Parsing follows the same rules as the other handlers: three integer parts, each
                // in 0..255, or the handler throws before it stores anything.
                Color currentColor = new Color( (new Integer((String)colorList[0])).intValue(), (new Integer((String)colorList[1])).intValue(), (new Integer((String)colorList[2])).intValue());
                Color errTextColor = JLocalColorChooser.showDialog(this, "Color Chooser", currentColor);
                // Overwrites "errfontclr" with the new "R,G,B" string; the previous value is not
                // kept anywhere.
                ProjectManager.put("errfontclr", String.valueOf(errTextColor.getRed()) + "," + String.valueOf(errTextColor.getGreen()) + "," + String.valueOf(errTextColor.getBlue()));
                textColorButton.setIcon(new ColorSwatch(errTextColor));     // Update Button Icon!
            } // End IF, Not Blank
            else
            {
                // Launch color chooser for text color please!
                Color errTextColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));     // Set to WHITE for default!
                ProjectManager.put("errfontclr", String.valueOf(errTextColor.getRed()) + "," + String.valueOf(errTextColor.getGreen()) + "," + String.valueOf(errTextColor.getBlue()));
                textColorButton.setIcon(new ColorSwatch(errTextColor));     // Update Button Icon!
            } // ENDE ELSE
        } // End If, Not Null
        else
        {
            // Launch color chooser for text color please!
            Color errTextColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));     // Set to WHITE for default!
            ProjectManager.put("errfontclr", String.valueOf(errTextColor.getRed()) + "," + String.valueOf(errTextColor.getGreen()) + "," + String.valueOf(errTextColor.getBlue()));
            textColorButton.setIcon(new ColorSwatch(errTextColor));     // Update Button Icon!
        } // End ELSE
    } // ENDE ERR TEXT COLOR BUTTON EVENT HANDLER


//=========================================================================================================================================================================
//               COLOR BUTTON ICON METHODS:
//=========================================================================================================================================================================

    // UPDATE TEXT COLOR ICON METHOD!
    private void updateTextColorIcon()
    {
        // Sets the text color button's icon from the store: a swatch when "errfontclr" holds a
        // color, noColorIcon when the key is null or blank.
        try {
            // The white starting value never reaches the button, because every branch either
            // replaces it with the parsed color or shows noColorIcon.
            Color textColor = new Color(255, 255, 255);   // WHITE DEFAULT!
            if (ProjectManager.get("errfontclr") != null)     // IF any color!
            {
                if (!(ProjectManager.get("errfontclr").equalsIgnoreCase("")))    // IF NOT blank!
                {
                    Object[] colorList = splitColorList(ProjectManager.get("errfontclr"));   // Get stored color
                    // Example: "255,0,0" splits into "255", "0", "0", which parse to new
                    // Color(255,0,0), and an 11x11 swatch of that color is set on the button.
                    textColor = new Color( (new Integer((String)colorList[0])).intValue(), (new Integer((String)colorList[1])).intValue(), (new Integer((String)colorList[2])).intValue());
                    textColorButton.setIcon(new ColorSwatch(textColor));     // Update Button Icon!
                } // END IF, NOT BLANK!
                else
                {
                    textColorButton.setIcon(noColorIcon);                       // NO COLOR
                } // End Else
            } // End If, Missing Color!
            else
            {
                textColorButton.setIcon(noColorIcon);                       // MISSING CLR POINTER
            } // End else
		} // END TRY METHOD CALL
       	catch (Exception e)
        {
            // A malformed stored value lands here; it is printed and the button keeps whatever
            // icon it had before.
            e.printStackTrace();
        } // END CATCH STATEMENT
    } // END UPDATETEXTCOLORICON METHOD


    // UPDATE MESSAGE BACKGROUND ICON METHOD!
    private void updateMsgBgColorIcon()
    {
        // Same logic as updateTextColorIcon, applied to "errtextbgclr" and msgBgColorButton;
        // "errImgBackgroundColor" is not consulted.
        try {
            // The local is named textColor but holds the message background color read from
            // "errtextbgclr".
            Color textColor = new Color(255, 255, 255);   // WHITE DEFAULT!
            if (ProjectManager.get("errtextbgclr") != null)     // IF any color!
            {
                if (!(ProjectManager.get("errtextbgclr").equalsIgnoreCase("")))    // IF NOT blank!
                {
                    Object[] colorList = splitColorList(ProjectManager.get("errtextbgclr"));   // Get stored color
                    textColor = new Color( (new Integer((String)colorList[0])).intValue(), (new Integer((String)colorList[1])).intValue(), (new Integer((String)colorList[2])).intValue());
                    msgBgColorButton.setIcon(new ColorSwatch(textColor));     // Update Button Icon!
                } // END IF, NOT BLANK!
                else
                {
                    msgBgColorButton.setIcon(noColorIcon);                       // NO COLOR
                } // End Else
            } // End If, Missing Color!
            else
            {
                msgBgColorButton.setIcon(noColorIcon);                       // MISSING CLR POINTER
            } // End else
		} // END TRY METHOD CALL
       	catch (Exception e)
        {
            e.printStackTrace();
        } // END CATCH STATEMENT
    } // END updateMsgBgColorIcon METHOD

    // UPDATE BACKGROUND ICON METHOD!
    private void updateBgColorIcon()
    {
		// Same logic as updateTextColorIcon, applied to "errbgclr" and bgColorButton. It is called
		// from the constructor and whenever useDefaultBgCheckBox is unchecked.
		try {
            Color bgColor = new Color(255, 255, 255);   // WHITE DEFAULT!
            if (ProjectManager.get("errbgclr") != null)     // IF any color!
            {
                if (!(ProjectManager.get("errbgclr").equalsIgnoreCase("")))    // IF NOT blank!
                {
                    Object[] colorList = splitColorList(ProjectManager.get("errbgclr"));   // Get stored color
                    bgColor = new Color( (new Integer((String)colorList[0])).intValue(), (new Integer((String)colorList[1])).intValue(), (new Integer((String)colorList[2])).intValue());
                    bgColorButton.setIcon(new ColorSwatch(bgColor));     // Update Button Icon!
                } // END IF, NOT BLANK!
                else
                {
                    bgColorButton.setIcon(noColorIcon);                       // NO COLOR
                } // End Else
            } // End If, Missing Color!
            else
            {
                bgColorButton.setIcon(noColorIcon);                       // MISSING CLR POINTER
            } // End else
		} // END TRY METHOD CALL
       	catch (Exception e)
        {
            e.printStackTrace();
        } // END CATCH STATEMENT
    } // END UPDATE BACKGROUND ICON METHOD


	/** SPLITS COMMA DELIMITED STRING INTO AN ARRAY OF STRING VALUES **///==============================================================================================
	private static Object[] splitColorList(String colorList)   // Argument <String>  , Returns <Object[]> of Strings
	{
		// Works on a raw ArrayList and returns Object[], which is why callers cast each element to
		// String. No trimming or validation happens here.
		ArrayList colors = new ArrayList();			  // Main Object Array
		String val = "";                          // Current value

		// Each pass cuts off the text before the first comma and keeps the remainder. For
		// "12,34,56", the passes yield "12" with "34,56" left, then "34" with "56" left, and the
		// loop stops.
		while (colorList.indexOf(",") != -1)   // While a delimiter remains...
		{
			val = colorList.substring(0, colorList.indexOf(","));                  // Get left value

			// The remainder starts just after the comma, so empty parts survive. "1,,3" yields
			// "1", "", "3", and a trailing comma yields a final "".
			colorList = colorList.substring(colorList.indexOf(",") + 1);         // Get Temporary List Remainder
			colors.add(val);                    // Add value to List!
    	} // End While
		// Whatever follows the last comma becomes the final element. Input with no comma, even "",
		// returns a one-element array holding the whole string.
		colors.add(colorList);          // ADD FINAL VALUE SEGMENT TO OBJECT ARRAY!

		// The result has one more element than the input has commas. Callers read indices 0 to 2
		// only, so parts after the third are ignored.
		return colors.toArray();           // Return values as object Array!
	} // End Internal Method...

    //=========================================================================================================================================================================
        /** INNER COLOR SWATCH ICON CLASS **///==========================================================================================================================
    class ColorSwatch implements Icon {          // COLOR SWATCH ICON (INNER CLASS)
        /**
         * The color is fixed at construction; a new ColorSwatch is made each time a button's color
         * changes.
         */
        Color mySwatchColor;
        public ColorSwatch(Color p_color) { mySwatchColor=p_color; }
        /**
         * Both dimensions are 11, so the swatch is always an 11x11 square.
         */
        public int getIconWidth() { return 11; }
        public int getIconHeight() { return 11; }
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            // First fills the whole 11x11 area with black, which is left showing as a one-pixel
            // frame.
            g.setColor(Color.black); g.fillRect(x,y,getIconWidth(),getIconHeight());
            // Then fills the inner 9x9 area, inset by one pixel on each side, with the swatch
            // color over the black.
            g.setColor(mySwatchColor); g.fillRect(x+1,y+1,getIconWidth()-2,getIconHeight()-2);
        }
    }  // END INNER CLASS
    //=========================================================================================================================================================================

}  // END COMPILATION MODULE
