/*
 * Edits eight theme colours, each held by ProjectManager as an "r,g,b" string under its own key,
 * through one row per colour made of a "use default" check box and a swatch button. Checking a box
 * clears its key and hides the button; unchecking shows the button, and clicking that button opens
 * JLocalColorChooser seeded from the stored value, or white, and writes the pick back. The
 * constructor builds the widgets, paints each button's icon from the stored values, then runs
 * setProjectData, so an absent or empty key reads as "default". splitRgbString parses stored
 * strings, ColorSwatch draws picks, and Preview refreshes the parent panel before starting a
 * preview action.
 */
package com.lannodor.ea.design.project.lookandfeel.colors;

import com.lannodor.ea.design.common.colorchooser.JLocalColorChooser;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.project.lookandfeel.preview.actions.StartVerticalButtonBarThemeAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Declares synchronized getDataUpdate and setProjectData, the first with an empty body, so project
 * data is read only by setProjectData and the update*Icon methods and written only by the toggle
 * and choose handlers. The rows and their keys, top to bottom, are btnBarTextColor, btnBarBGColor,
 * progressPanelTextColor, progressPanelLeftBorderColor, progressBarColor for the fill row,
 * progressBarBGColor, progressBarHighlightBorderColor and progressBarShadowBorderColor. Each row
 * has its own toggle, choose and update method, and each of these touches only that row's key and
 * widgets, so changing one row leaves the other seven alone.
 */
public class ColorsPanel extends EAPanel {
    /**
     * Icon shown on a colour button whose key is absent or holds an empty string. It is loaded
     * once in the constructor and the same instance is shared by all eight buttons, so it has to
     * be assigned before any update*Icon method runs.
     */
    private ImageIcon noColorIcon;

    /**
     * Colour button for key btnBarBGColor. Its icon is either a ColorSwatch of the stored colour
     * or noColorIcon, and it is hidden while the row's default check box is selected.
     */
    private JButton buttonBarBgColorButton;
    private JPanel previewTopRowPanel;
    private JLabel previewTopSpacerLabel;
    /**
     * The only control outside the eight colour rows; initComponents wires it to onPreviewClicked.
     */
    private JButton previewButton;
    private JPanel previewRowPanel;
    /**
     * Each *SectionPanel is one titled, fixed-height block stacked vertically in this panel,
     * holding a thin spacer panel above one row panel.
     */
    private JPanel buttonBarTextSectionPanel;
    private JPanel buttonBarBgSectionPanel;
    private JPanel progressPanelTextSectionPanel;
    private JPanel previewSectionPanel;
    private JPanel progressPanelLeftBorderSectionPanel;
    private JPanel progressBarFillSectionPanel;
    private JPanel progressBarBgSectionPanel;
    private JPanel progressBarHighlightSectionPanel;
    private JPanel progressBarShadowSectionPanel;
    private JPanel progressPanelTextRowPanel;
    /**
     * The *SpacerPanel fields are the 3-pixel strips placed above each row; the *RowPanel fields
     * lay out one colour row from left to right.
     */
    private JPanel progressPanelLeftBorderSpacerPanel;
    private JPanel progressPanelLeftBorderRowPanel;
    private JPanel progressBarFillSpacerPanel;
    private JPanel progressBarFillRowPanel;
    private JPanel progressBarBgSpacerPanel;
    private JPanel progressBarBgRowPanel;
    private JPanel progressBarHighlightSpacerPanel;
    private JPanel progressBarHighlightRowPanel;
    private JPanel progressBarShadowSpacerPanel;
    private JPanel progressBarShadowRowPanel;
    /**
     * A 5 by 5 strip added last inside the preview block, below the Preview row.
     */
    private JPanel bottomSpacerPanel;
    private JPanel buttonBarTextRowPanel;
    private JPanel buttonBarBgRowPanel;
    private JPanel buttonBarTextSpacerPanel;
    private JPanel buttonBarBgSpacerPanel;
    private JPanel progressPanelTextSpacerPanel;
    private JButton buttonBarTextColorButton;
    /**
     * Spacer labels carry three blank spaces as text and serve only as fixed-width gaps in a row.
     * The last label in each row may grow to 32767 wide, so it absorbs spare width and keeps the
     * check box and button pinned at the left.
     */
    private JLabel buttonBarTextSpacerLabel1;
    private JLabel buttonBarTextSpacerLabel2;
    private JLabel previewSpacerLabel2;
    private JLabel buttonBarBgSpacerLabel1;
    private JLabel previewSpacerLabel3;
    private JLabel previewSpacerLabel1;
    private JLabel buttonBarTextSpacerLabel4;
    private JLabel buttonBarBgSpacerLabel3;
    private JLabel buttonBarBgSpacerLabel4;
    private JLabel progressPanelTextSpacerLabel1;
    private JLabel progressPanelTextSpacerLabel2;
    private JLabel progressPanelTextSpacerLabel4;
    private JLabel progressPanelLeftBorderSpacerLabel1;
    private JLabel progressPanelLeftBorderSpacerLabel3;
    private JLabel buttonBarTextSpacerLabel3;
    private JLabel buttonBarBgSpacerLabel2;
    private JLabel progressPanelTextSpacerLabel3;
    private JLabel progressPanelLeftBorderSpacerLabel2;
    private JLabel progressPanelLeftBorderSpacerLabel4;
    private JLabel progressBarFillSpacerLabel1;
    private JLabel progressBarFillSpacerLabel3;
    private JLabel progressBarFillSpacerLabel2;
    private JLabel progressBarFillSpacerLabel4;
    private JLabel progressBarBgSpacerLabel1;
    private JLabel progressBarBgSpacerLabel3;
    private JLabel progressBarBgSpacerLabel2;
    private JLabel progressBarBgSpacerLabel4;
    private JLabel progressBarHighlightSpacerLabel1;
    private JLabel progressBarHighlightSpacerLabel3;
    private JLabel progressBarHighlightSpacerLabel4;
    private JLabel progressBarHighlightSpacerLabel5;
    private JLabel progressBarShadowSpacerLabel1;
    private JLabel progressBarShadowSpacerLabel3;
    private JLabel progressBarShadowSpacerLabel4;
    private JLabel progressBarShadowSpacerLabel5;
    /**
     * The colour buttons each map to one ProjectManager key; the fill button maps to
     * progressBarColor, the only key whose name differs from its widget's name. Each button is
     * hidden while its default box is selected.
     */
    private JButton progressBarBgColorButton;
    private JButton progressBarFillColorButton;
    private JButton progressBarHighlightBorderColorButton;
    private JButton progressBarShadowBorderColorButton;
    private JButton progressPanelLeftBorderColorButton;
    private JButton progressPanelTextColorButton;
    /**
     * Selected means "use the default": the key is cleared and the paired button hidden.
     * initComponents selects all of them, and setProjectData then sets the real state from
     * ProjectManager.
     */
    private JCheckBox buttonBarBgDefaultCheckBox;
    private JCheckBox buttonBarTextDefaultCheckBox;
    private JCheckBox progressBarBgDefaultCheckBox;
    private JCheckBox progressBarFillDefaultCheckBox;
    private JCheckBox progressBarHighlightDefaultCheckBox;
    private JCheckBox progressBarShadowDefaultCheckBox;
    private JCheckBox progressPanelLeftBorderDefaultCheckBox;
    private JCheckBox progressPanelTextDefaultCheckBox;

    /**
     * The order of these calls matters. noColorIcon must exist before the icon updates use it,
     * initComponents must create the buttons before anything calls setIcon or setVisible on them,
     * and setProjectData runs last so that its selection and visibility choices replace the
     * all-selected state that initComponents leaves behind.
     */
    public ColorsPanel() {
        // The leading slash makes getResource look the image up from the classpath root instead of
        // relative to this class's package.
        noColorIcon = new ImageIcon(this.getClass().getResource("/images/nocolor.png"));
        initComponents();
        // Each call reads one key and sets its button's icon to a swatch or to noColorIcon. A
        // parse failure inside one call is caught within it, so the remaining calls still run and
        // the other buttons still get icons.
        updateButtonBarTextColorIcon();
        updateButtonBarBgColorIcon();
        updateProgressPanelTextColorIcon();
        updateProgressPanelLeftBorderColorIcon();
        updateProgressBarBgColorIcon();
        updateProgressBarFillColorIcon();
        updateProgressBarHighlightBorderColorIcon();
        updateProgressBarShadowBorderColorIcon();
        // Swing buttons are visible once created, so without this call every colour button would
        // be showing even for keys that have no value.
        this.setProjectData();
    }

    /**
     * Has an empty body here; onPreviewClicked calls getDataUpdate on the parent component rather
     * than on this panel.
     */
    public synchronized void getDataUpdate() {

    }

    /**
     * Mirrors ProjectManager into the eight rows. A key that is null or an empty string leaves the
     * default box selected and the button hidden; any other value deselects the box and shows the
     * button. Icons are not touched, so correct swatches depend on the update*Icon methods having
     * already run. Being synchronized, calls on the same panel from two threads run one after the
     * other.
     */
    public synchronized void setProjectData() {
        try {
            // Each value is cast to String; a value of another type throws ClassCastException,
            // which the catch below prints, leaving this row and every row after it in whatever
            // state they already had.
            if (ProjectManager.get("btnBarTextColor") != null) {
                if (!((String) ProjectManager.get("btnBarTextColor")).equalsIgnoreCase("")) {
                    buttonBarTextDefaultCheckBox.setSelected(false);
                    buttonBarTextColorButton.setVisible(true);
                } else {
                    buttonBarTextDefaultCheckBox.setSelected(true);
                    buttonBarTextColorButton.setVisible(false);
                }
            } else {
                buttonBarTextDefaultCheckBox.setSelected(true);
                buttonBarTextColorButton.setVisible(false);
            }
            // Same three-way rule for the button bar background, under the key spelled
            // btnBarBGColor with upper-case BG.
            if (ProjectManager.get("btnBarBGColor") != null) {
                if (!((String) ProjectManager.get("btnBarBGColor")).equalsIgnoreCase("")) {
                    buttonBarBgDefaultCheckBox.setSelected(false);
                    buttonBarBgColorButton.setVisible(true);
                } else {
                    buttonBarBgDefaultCheckBox.setSelected(true);
                    buttonBarBgColorButton.setVisible(false);
                }
            } else {
                buttonBarBgDefaultCheckBox.setSelected(true);
                buttonBarBgColorButton.setVisible(false);
            }
            // Progress panel text colour row, key progressPanelTextColor.
            if (ProjectManager.get("progressPanelTextColor") != null) {
                if (!((String) ProjectManager.get("progressPanelTextColor")).equalsIgnoreCase("")) {
                    progressPanelTextDefaultCheckBox.setSelected(false);
                    progressPanelTextColorButton.setVisible(true);
                } else {
                    progressPanelTextDefaultCheckBox.setSelected(true);
                    progressPanelTextColorButton.setVisible(false);
                }
            } else {
                progressPanelTextDefaultCheckBox.setSelected(true);
                progressPanelTextColorButton.setVisible(false);
            }
            // Progress panel left border row, key progressPanelLeftBorderColor.
            if (ProjectManager.get("progressPanelLeftBorderColor") != null) {
                if (!((String) ProjectManager.get("progressPanelLeftBorderColor")).equalsIgnoreCase("")) {
                    progressPanelLeftBorderDefaultCheckBox.setSelected(false);
                    progressPanelLeftBorderColorButton.setVisible(true);
                } else {
                    progressPanelLeftBorderDefaultCheckBox.setSelected(true);
                    progressPanelLeftBorderColorButton.setVisible(false);
                }
            } else {
                progressPanelLeftBorderDefaultCheckBox.setSelected(true);
                progressPanelLeftBorderColorButton.setVisible(false);
            }
            // The fill row reads key progressBarColor, the name the fill toggle, chooser and icon
            // methods also use.
            if (ProjectManager.get("progressBarColor") != null) {
                if (!((String) ProjectManager.get("progressBarColor")).equalsIgnoreCase("")) {
                    progressBarFillDefaultCheckBox.setSelected(false);
                    progressBarFillColorButton.setVisible(true);
                } else {
                    progressBarFillDefaultCheckBox.setSelected(true);
                    progressBarFillColorButton.setVisible(false);
                }
            } else {
                progressBarFillDefaultCheckBox.setSelected(true);
                progressBarFillColorButton.setVisible(false);
            }
            // Progress bar background row, key progressBarBGColor, again with upper-case BG.
            if (ProjectManager.get("progressBarBGColor") != null) {
                if (!((String) ProjectManager.get("progressBarBGColor")).equalsIgnoreCase("")) {
                    progressBarBgDefaultCheckBox.setSelected(false);
                    progressBarBgColorButton.setVisible(true);
                } else {
                    progressBarBgDefaultCheckBox.setSelected(true);
                    progressBarBgColorButton.setVisible(false);
                }
            } else {
                progressBarBgDefaultCheckBox.setSelected(true);
                progressBarBgColorButton.setVisible(false);
            }
            // Highlight border row, key progressBarHighlightBorderColor.
            if (ProjectManager.get("progressBarHighlightBorderColor") != null) {
                if (!((String) ProjectManager.get("progressBarHighlightBorderColor")).equalsIgnoreCase("")) {
                    progressBarHighlightDefaultCheckBox.setSelected(false);
                    progressBarHighlightBorderColorButton.setVisible(true);
                } else {
                    progressBarHighlightDefaultCheckBox.setSelected(true);
                    progressBarHighlightBorderColorButton.setVisible(false);
                }
            } else {
                progressBarHighlightDefaultCheckBox.setSelected(true);
                progressBarHighlightBorderColorButton.setVisible(false);
            }
            // Shadow border row, the last of the eight, key progressBarShadowBorderColor.
            if (ProjectManager.get("progressBarShadowBorderColor") != null) {
                if (!((String) ProjectManager.get("progressBarShadowBorderColor")).equalsIgnoreCase("")) {
                    progressBarShadowDefaultCheckBox.setSelected(false);
                    progressBarShadowBorderColorButton.setVisible(true);
                } else {
                    progressBarShadowDefaultCheckBox.setSelected(true);
                    progressBarShadowBorderColorButton.setVisible(false);
                }
            } else {
                progressBarShadowDefaultCheckBox.setSelected(true);
                progressBarShadowBorderColorButton.setVisible(false);
            }
        } catch (Exception r_e) {
            // Any failure is printed and swallowed, so the constructor still completes with
            // whatever rows were set before the failure.
            r_e.printStackTrace();
        }
    }

    /**
     * Creates every widget first, then builds nine blocks top to bottom: button bar text, button
     * bar background, progress panel text, progress panel left border, progress bar fill, progress
     * bar background, highlight border, shadow border, and the preview block. The blocks appear on
     * screen in the order of the add calls on this panel, so moving an add call moves its block.
     * The eight colour blocks share one layout pattern, so a size change meant for all rows has to
     * be made in each block.
     */
    private void initComponents() {
        buttonBarTextSectionPanel = new javax.swing.JPanel();
        buttonBarTextSpacerPanel = new javax.swing.JPanel();
        buttonBarTextRowPanel = new javax.swing.JPanel();
        buttonBarTextSpacerLabel1 = new javax.swing.JLabel();
        buttonBarTextDefaultCheckBox = new javax.swing.JCheckBox();
        buttonBarTextColorButton = new javax.swing.JButton();
        buttonBarTextSpacerLabel2 = new javax.swing.JLabel();
        buttonBarTextSpacerLabel3 = new javax.swing.JLabel();
        buttonBarTextSpacerLabel4 = new javax.swing.JLabel();
        buttonBarBgSectionPanel = new javax.swing.JPanel();
        buttonBarBgSpacerPanel = new javax.swing.JPanel();
        buttonBarBgRowPanel = new javax.swing.JPanel();
        buttonBarBgSpacerLabel1 = new javax.swing.JLabel();
        buttonBarBgDefaultCheckBox = new javax.swing.JCheckBox();
        buttonBarBgColorButton = new javax.swing.JButton();
        buttonBarBgSpacerLabel2 = new javax.swing.JLabel();
        buttonBarBgSpacerLabel3 = new javax.swing.JLabel();
        buttonBarBgSpacerLabel4 = new javax.swing.JLabel();
        progressPanelTextSectionPanel = new javax.swing.JPanel();
        progressPanelTextSpacerPanel = new javax.swing.JPanel();
        progressPanelTextRowPanel = new javax.swing.JPanel();
        progressPanelTextSpacerLabel1 = new javax.swing.JLabel();
        progressPanelTextDefaultCheckBox = new javax.swing.JCheckBox();
        progressPanelTextColorButton = new javax.swing.JButton();
        progressPanelTextSpacerLabel2 = new javax.swing.JLabel();
        progressPanelTextSpacerLabel3 = new javax.swing.JLabel();
        progressPanelTextSpacerLabel4 = new javax.swing.JLabel();
        progressPanelLeftBorderSectionPanel = new javax.swing.JPanel();
        progressPanelLeftBorderSpacerPanel = new javax.swing.JPanel();
        progressPanelLeftBorderRowPanel = new javax.swing.JPanel();
        progressPanelLeftBorderSpacerLabel1 = new javax.swing.JLabel();
        progressPanelLeftBorderDefaultCheckBox = new javax.swing.JCheckBox();
        progressPanelLeftBorderColorButton = new javax.swing.JButton();
        progressPanelLeftBorderSpacerLabel3 = new javax.swing.JLabel();
        progressPanelLeftBorderSpacerLabel2 = new javax.swing.JLabel();
        progressPanelLeftBorderSpacerLabel4 = new javax.swing.JLabel();
        progressBarFillSectionPanel = new javax.swing.JPanel();
        progressBarFillSpacerPanel = new javax.swing.JPanel();
        progressBarFillRowPanel = new javax.swing.JPanel();
        progressBarFillSpacerLabel1 = new javax.swing.JLabel();
        progressBarFillDefaultCheckBox = new javax.swing.JCheckBox();
        progressBarFillColorButton = new javax.swing.JButton();
        progressBarFillSpacerLabel3 = new javax.swing.JLabel();
        progressBarFillSpacerLabel2 = new javax.swing.JLabel();
        progressBarFillSpacerLabel4 = new javax.swing.JLabel();
        progressBarBgSectionPanel = new javax.swing.JPanel();
        progressBarBgSpacerPanel = new javax.swing.JPanel();
        progressBarBgRowPanel = new javax.swing.JPanel();
        progressBarBgSpacerLabel1 = new javax.swing.JLabel();
        progressBarBgDefaultCheckBox = new javax.swing.JCheckBox();
        progressBarBgColorButton = new javax.swing.JButton();
        progressBarBgSpacerLabel3 = new javax.swing.JLabel();
        progressBarBgSpacerLabel2 = new javax.swing.JLabel();
        progressBarBgSpacerLabel4 = new javax.swing.JLabel();
        progressBarHighlightSectionPanel = new javax.swing.JPanel();
        progressBarHighlightSpacerPanel = new javax.swing.JPanel();
        progressBarHighlightRowPanel = new javax.swing.JPanel();
        progressBarHighlightSpacerLabel1 = new javax.swing.JLabel();
        progressBarHighlightDefaultCheckBox = new javax.swing.JCheckBox();
        progressBarHighlightBorderColorButton = new javax.swing.JButton();
        progressBarHighlightSpacerLabel3 = new javax.swing.JLabel();
        progressBarHighlightSpacerLabel4 = new javax.swing.JLabel();
        progressBarHighlightSpacerLabel5 = new javax.swing.JLabel();
        progressBarShadowSectionPanel = new javax.swing.JPanel();
        progressBarShadowSpacerPanel = new javax.swing.JPanel();
        progressBarShadowRowPanel = new javax.swing.JPanel();
        progressBarShadowSpacerLabel1 = new javax.swing.JLabel();
        progressBarShadowDefaultCheckBox = new javax.swing.JCheckBox();
        progressBarShadowBorderColorButton = new javax.swing.JButton();
        progressBarShadowSpacerLabel3 = new javax.swing.JLabel();
        progressBarShadowSpacerLabel4 = new javax.swing.JLabel();
        progressBarShadowSpacerLabel5 = new javax.swing.JLabel();
        previewSectionPanel = new javax.swing.JPanel();
        previewTopRowPanel = new javax.swing.JPanel();
        previewTopSpacerLabel = new javax.swing.JLabel();
        previewRowPanel = new javax.swing.JPanel();
        previewSpacerLabel1 = new javax.swing.JLabel();
        previewButton = new javax.swing.JButton();
        previewSpacerLabel2 = new javax.swing.JLabel();
        previewSpacerLabel3 = new javax.swing.JLabel();
        bottomSpacerPanel = new javax.swing.JPanel();

        // This panel stacks its blocks vertically; BoxLayout respects each block's maximum height,
        // so the colour sections stay 58 pixels tall and only stretch sideways.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        // The RGB background 140,160,210 is repeated on every container and label, so changing the
        // panel's base colour means changing each of these calls.
        setBackground(new java.awt.Color(140, 160, 210));
        // Inside a section, a vertical BoxLayout puts the 3-pixel spacer panel above the 20-pixel
        // row panel.
        buttonBarTextSectionPanel.setLayout(new javax.swing.BoxLayout(buttonBarTextSectionPanel, javax.swing.BoxLayout.Y_AXIS));

        buttonBarTextSectionPanel.setBackground(new java.awt.Color(140, 160, 210));
        // Etched border with a light 198,226,253 highlight and a dark 96,110,145 shadow; in the
        // title font, style 1 is Font.BOLD, at 12 points.
        buttonBarTextSectionPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Button Bar Text Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        // The maximum, minimum and preferred heights are all 58, so the outer BoxLayout never
        // makes the section taller or shorter; only the width varies, up to 32767.
        buttonBarTextSectionPanel.setMaximumSize(new java.awt.Dimension(32767, 58));
        buttonBarTextSectionPanel.setMinimumSize(new java.awt.Dimension(10, 58));
        buttonBarTextSectionPanel.setPreferredSize(new java.awt.Dimension(10, 58));
        // The spacer panel has no children; its sizes alone give a 3-pixel gap between the border
        // title and the row.
        buttonBarTextSpacerPanel.setLayout(new javax.swing.BoxLayout(buttonBarTextSpacerPanel, javax.swing.BoxLayout.X_AXIS));

        buttonBarTextSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
        buttonBarTextSpacerPanel.setMaximumSize(new java.awt.Dimension(32767, 3));
        buttonBarTextSpacerPanel.setMinimumSize(new java.awt.Dimension(5, 3));
        buttonBarTextSpacerPanel.setPreferredSize(new java.awt.Dimension(200, 3));
        buttonBarTextSectionPanel.add(buttonBarTextSpacerPanel);

        // The row lays out horizontally: a 10-pixel label, the check box, the colour button, two
        // 10-pixel labels, then a stretchable label.
        buttonBarTextRowPanel.setLayout(new javax.swing.BoxLayout(buttonBarTextRowPanel, javax.swing.BoxLayout.X_AXIS));

        buttonBarTextRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        // A 20-pixel height in all three sizes keeps the row, and therefore the 35 by 20 button,
        // at a fixed height inside the section.
        buttonBarTextRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
        buttonBarTextRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
        buttonBarTextRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
        buttonBarTextSpacerLabel1.setBackground(new java.awt.Color(140, 160, 210));
        // The three spaces give the label content, but the size calls below fix its width at 10
        // regardless of the text.
        buttonBarTextSpacerLabel1.setText("   ");
        buttonBarTextSpacerLabel1.setMaximumSize(new java.awt.Dimension(10, 15));
        buttonBarTextSpacerLabel1.setMinimumSize(new java.awt.Dimension(10, 16));
        buttonBarTextSpacerLabel1.setPreferredSize(new java.awt.Dimension(10, 16));
        buttonBarTextRowPanel.add(buttonBarTextSpacerLabel1);

        buttonBarTextDefaultCheckBox.setBackground(new java.awt.Color(140, 160, 210));
        // In the check box font, style 0 is Font.PLAIN, unlike the bold section titles.
        buttonBarTextDefaultCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
        // This is only a starting state; setProjectData replaces it at the end of the constructor.
        buttonBarTextDefaultCheckBox.setSelected(true);
        buttonBarTextDefaultCheckBox.setText("Use default button bar text color");
        // A fixed 300-pixel width, after the same 10-pixel leading label in every row, lines the
        // eight colour buttons up in one column.
        buttonBarTextDefaultCheckBox.setMaximumSize(new java.awt.Dimension(300, 23));
        buttonBarTextDefaultCheckBox.setMinimumSize(new java.awt.Dimension(300, 23));
        buttonBarTextDefaultCheckBox.setPreferredSize(new java.awt.Dimension(300, 23));
        // The ActionListener fires on a user click after the box has changed state, so the handler
        // reads the new selection with isSelected. setSelected calls made by setProjectData do not
        // fire action events, so loading data never writes back to ProjectManager.
        buttonBarTextDefaultCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onButtonBarTextDefaultToggled(evt);
            }
        });

        buttonBarTextRowPanel.add(buttonBarTextDefaultCheckBox);

        // A 35 by 20 button with no text; its only content is the icon set by the update and
        // choose methods.
        buttonBarTextColorButton.setBackground(new java.awt.Color(140, 160, 210));
        buttonBarTextColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        buttonBarTextColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        buttonBarTextColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        // Clicking the button opens the chooser for btnBarTextColor; the button is reachable only
        // while the default box is cleared, since it is hidden otherwise.
        buttonBarTextColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseButtonBarTextColor(evt);
            }
        });

        buttonBarTextRowPanel.add(buttonBarTextColorButton);

        buttonBarTextSpacerLabel2.setBackground(new java.awt.Color(140, 160, 210));
        buttonBarTextSpacerLabel2.setText("   ");
        buttonBarTextSpacerLabel2.setMaximumSize(new java.awt.Dimension(10, 15));
        buttonBarTextSpacerLabel2.setMinimumSize(new java.awt.Dimension(10, 16));
        buttonBarTextSpacerLabel2.setPreferredSize(new java.awt.Dimension(10, 16));
        buttonBarTextRowPanel.add(buttonBarTextSpacerLabel2);

        buttonBarTextSpacerLabel3.setBackground(new java.awt.Color(140, 160, 210));
        buttonBarTextSpacerLabel3.setText("   ");
        buttonBarTextSpacerLabel3.setMaximumSize(new java.awt.Dimension(10, 15));
        buttonBarTextSpacerLabel3.setMinimumSize(new java.awt.Dimension(10, 15));
        buttonBarTextSpacerLabel3.setPreferredSize(new java.awt.Dimension(10, 15));
        buttonBarTextRowPanel.add(buttonBarTextSpacerLabel3);

        buttonBarTextSpacerLabel4.setBackground(new java.awt.Color(140, 160, 210));
        buttonBarTextSpacerLabel4.setText("   ");
        // The only label in the row that can stretch to 32767 wide, so it takes all extra width
        // and keeps the controls to its left at their fixed positions.
        buttonBarTextSpacerLabel4.setMaximumSize(new java.awt.Dimension(32767, 15));
        buttonBarTextSpacerLabel4.setMinimumSize(new java.awt.Dimension(10, 15));
        buttonBarTextSpacerLabel4.setPreferredSize(new java.awt.Dimension(10, 15));
        buttonBarTextRowPanel.add(buttonBarTextSpacerLabel4);

        buttonBarTextSectionPanel.add(buttonBarTextRowPanel);

        // First block added, so it sits at the top of the panel.
        add(buttonBarTextSectionPanel);

        // The second block repeats the first block's structure for key btnBarBGColor; only the
        // title, check box text, listeners and field names differ.
        buttonBarBgSectionPanel.setLayout(new javax.swing.BoxLayout(buttonBarBgSectionPanel, javax.swing.BoxLayout.Y_AXIS));

        buttonBarBgSectionPanel.setBackground(new java.awt.Color(140, 160, 210));
        // Same etched colours and bold 12-point title as every colour section, so the eight
        // sections look alike.
        buttonBarBgSectionPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Button Bar Background Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        buttonBarBgSectionPanel.setMaximumSize(new java.awt.Dimension(32767, 58));
        buttonBarBgSectionPanel.setMinimumSize(new java.awt.Dimension(10, 58));
        buttonBarBgSectionPanel.setPreferredSize(new java.awt.Dimension(10, 58));
        buttonBarBgSpacerPanel.setLayout(new javax.swing.BoxLayout(buttonBarBgSpacerPanel, javax.swing.BoxLayout.X_AXIS));

        buttonBarBgSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
        buttonBarBgSpacerPanel.setMaximumSize(new java.awt.Dimension(32767, 3));
        buttonBarBgSpacerPanel.setMinimumSize(new java.awt.Dimension(5, 3));
        buttonBarBgSpacerPanel.setPreferredSize(new java.awt.Dimension(200, 3));
        buttonBarBgSectionPanel.add(buttonBarBgSpacerPanel);

        buttonBarBgRowPanel.setLayout(new javax.swing.BoxLayout(buttonBarBgRowPanel, javax.swing.BoxLayout.X_AXIS));

        buttonBarBgRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        buttonBarBgRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
        buttonBarBgRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
        buttonBarBgRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
        buttonBarBgSpacerLabel1.setBackground(new java.awt.Color(140, 160, 210));
        buttonBarBgSpacerLabel1.setText("   ");
        buttonBarBgSpacerLabel1.setMaximumSize(new java.awt.Dimension(10, 15));
        buttonBarBgSpacerLabel1.setMinimumSize(new java.awt.Dimension(10, 16));
        buttonBarBgSpacerLabel1.setPreferredSize(new java.awt.Dimension(10, 16));
        buttonBarBgRowPanel.add(buttonBarBgSpacerLabel1);

        buttonBarBgDefaultCheckBox.setBackground(new java.awt.Color(140, 160, 210));
        buttonBarBgDefaultCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
        buttonBarBgDefaultCheckBox.setSelected(true);
        buttonBarBgDefaultCheckBox.setText("Use default button bar background color");
        buttonBarBgDefaultCheckBox.setMaximumSize(new java.awt.Dimension(300, 23));
        buttonBarBgDefaultCheckBox.setMinimumSize(new java.awt.Dimension(300, 23));
        buttonBarBgDefaultCheckBox.setPreferredSize(new java.awt.Dimension(300, 23));
        // Selection changes here go to onButtonBarBgDefaultToggled, which clears btnBarBGColor
        // when the box becomes selected.
        buttonBarBgDefaultCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onButtonBarBgDefaultToggled(evt);
            }
        });

        buttonBarBgRowPanel.add(buttonBarBgDefaultCheckBox);

        buttonBarBgColorButton.setBackground(new java.awt.Color(140, 160, 210));
        buttonBarBgColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        buttonBarBgColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        buttonBarBgColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        // Opens the chooser for btnBarBGColor via chooseButtonBarBgColor.
        buttonBarBgColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseButtonBarBgColor(evt);
            }
        });

        buttonBarBgRowPanel.add(buttonBarBgColorButton);

        buttonBarBgSpacerLabel2.setBackground(new java.awt.Color(140, 160, 210));
        buttonBarBgSpacerLabel2.setText("   ");
        buttonBarBgSpacerLabel2.setMaximumSize(new java.awt.Dimension(10, 15));
        buttonBarBgSpacerLabel2.setMinimumSize(new java.awt.Dimension(10, 15));
        buttonBarBgSpacerLabel2.setPreferredSize(new java.awt.Dimension(10, 15));
        buttonBarBgRowPanel.add(buttonBarBgSpacerLabel2);

        buttonBarBgSpacerLabel3.setBackground(new java.awt.Color(140, 160, 210));
        buttonBarBgSpacerLabel3.setText("   ");
        buttonBarBgSpacerLabel3.setMaximumSize(new java.awt.Dimension(10, 15));
        buttonBarBgSpacerLabel3.setMinimumSize(new java.awt.Dimension(10, 16));
        buttonBarBgSpacerLabel3.setPreferredSize(new java.awt.Dimension(10, 16));
        buttonBarBgRowPanel.add(buttonBarBgSpacerLabel3);

        buttonBarBgSpacerLabel4.setBackground(new java.awt.Color(140, 160, 210));
        buttonBarBgSpacerLabel4.setText("   ");
        buttonBarBgSpacerLabel4.setMaximumSize(new java.awt.Dimension(32767, 15));
        buttonBarBgSpacerLabel4.setMinimumSize(new java.awt.Dimension(10, 15));
        buttonBarBgSpacerLabel4.setPreferredSize(new java.awt.Dimension(10, 15));
        buttonBarBgRowPanel.add(buttonBarBgSpacerLabel4);

        buttonBarBgSectionPanel.add(buttonBarBgRowPanel);

        add(buttonBarBgSectionPanel);

        // Third block, for the progress panel text colour, key progressPanelTextColor; same sizes
        // as the first two sections.
        progressPanelTextSectionPanel.setLayout(new javax.swing.BoxLayout(progressPanelTextSectionPanel, javax.swing.BoxLayout.Y_AXIS));

        progressPanelTextSectionPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelTextSectionPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Progress Panel Text Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        progressPanelTextSectionPanel.setMaximumSize(new java.awt.Dimension(32767, 58));
        progressPanelTextSectionPanel.setMinimumSize(new java.awt.Dimension(10, 58));
        progressPanelTextSectionPanel.setPreferredSize(new java.awt.Dimension(10, 58));
        progressPanelTextSpacerPanel.setLayout(new javax.swing.BoxLayout(progressPanelTextSpacerPanel, javax.swing.BoxLayout.X_AXIS));

        progressPanelTextSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelTextSpacerPanel.setMaximumSize(new java.awt.Dimension(32767, 3));
        progressPanelTextSpacerPanel.setMinimumSize(new java.awt.Dimension(5, 3));
        progressPanelTextSpacerPanel.setPreferredSize(new java.awt.Dimension(200, 3));
        progressPanelTextSectionPanel.add(progressPanelTextSpacerPanel);

        progressPanelTextRowPanel.setLayout(new javax.swing.BoxLayout(progressPanelTextRowPanel, javax.swing.BoxLayout.X_AXIS));

        progressPanelTextRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelTextRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
        progressPanelTextRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
        progressPanelTextRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
        progressPanelTextSpacerLabel1.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelTextSpacerLabel1.setText("   ");
        progressPanelTextSpacerLabel1.setMaximumSize(new java.awt.Dimension(10, 15));
        progressPanelTextSpacerLabel1.setMinimumSize(new java.awt.Dimension(10, 16));
        progressPanelTextSpacerLabel1.setPreferredSize(new java.awt.Dimension(10, 16));
        progressPanelTextRowPanel.add(progressPanelTextSpacerLabel1);

        progressPanelTextDefaultCheckBox.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelTextDefaultCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
        progressPanelTextDefaultCheckBox.setSelected(true);
        progressPanelTextDefaultCheckBox.setText("Use default progress panel text color");
        progressPanelTextDefaultCheckBox.setMaximumSize(new java.awt.Dimension(300, 23));
        progressPanelTextDefaultCheckBox.setMinimumSize(new java.awt.Dimension(300, 23));
        progressPanelTextDefaultCheckBox.setPreferredSize(new java.awt.Dimension(300, 23));
        // Routes clicks to onProgressPanelTextDefaultToggled.
        progressPanelTextDefaultCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onProgressPanelTextDefaultToggled(evt);
            }
        });

        progressPanelTextRowPanel.add(progressPanelTextDefaultCheckBox);

        progressPanelTextColorButton.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelTextColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        progressPanelTextColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        progressPanelTextColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        // Routes clicks to chooseProgressPanelTextColor.
        progressPanelTextColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseProgressPanelTextColor(evt);
            }
        });

        progressPanelTextRowPanel.add(progressPanelTextColorButton);

        progressPanelTextSpacerLabel2.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelTextSpacerLabel2.setText("   ");
        progressPanelTextSpacerLabel2.setMaximumSize(new java.awt.Dimension(10, 15));
        progressPanelTextSpacerLabel2.setMinimumSize(new java.awt.Dimension(10, 16));
        progressPanelTextSpacerLabel2.setPreferredSize(new java.awt.Dimension(10, 16));
        progressPanelTextRowPanel.add(progressPanelTextSpacerLabel2);

        progressPanelTextSpacerLabel3.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelTextSpacerLabel3.setText("   ");
        progressPanelTextSpacerLabel3.setMaximumSize(new java.awt.Dimension(10, 15));
        progressPanelTextSpacerLabel3.setMinimumSize(new java.awt.Dimension(10, 15));
        progressPanelTextSpacerLabel3.setPreferredSize(new java.awt.Dimension(10, 15));
        progressPanelTextRowPanel.add(progressPanelTextSpacerLabel3);

        progressPanelTextSpacerLabel4.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelTextSpacerLabel4.setText("   ");
        progressPanelTextSpacerLabel4.setMaximumSize(new java.awt.Dimension(32767, 15));
        progressPanelTextSpacerLabel4.setMinimumSize(new java.awt.Dimension(10, 15));
        progressPanelTextSpacerLabel4.setPreferredSize(new java.awt.Dimension(10, 15));
        progressPanelTextRowPanel.add(progressPanelTextSpacerLabel4);

        progressPanelTextSectionPanel.add(progressPanelTextRowPanel);

        add(progressPanelTextSectionPanel);

        // Fourth block, for the progress panel left border colour, key
        // progressPanelLeftBorderColor.
        progressPanelLeftBorderSectionPanel.setLayout(new javax.swing.BoxLayout(progressPanelLeftBorderSectionPanel, javax.swing.BoxLayout.Y_AXIS));

        progressPanelLeftBorderSectionPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelLeftBorderSectionPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Progress Panel Left Border Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        progressPanelLeftBorderSectionPanel.setMaximumSize(new java.awt.Dimension(32767, 58));
        progressPanelLeftBorderSectionPanel.setMinimumSize(new java.awt.Dimension(10, 58));
        progressPanelLeftBorderSectionPanel.setPreferredSize(new java.awt.Dimension(10, 58));
        progressPanelLeftBorderSpacerPanel.setLayout(new javax.swing.BoxLayout(progressPanelLeftBorderSpacerPanel, javax.swing.BoxLayout.X_AXIS));

        progressPanelLeftBorderSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelLeftBorderSpacerPanel.setMaximumSize(new java.awt.Dimension(32767, 3));
        progressPanelLeftBorderSpacerPanel.setMinimumSize(new java.awt.Dimension(5, 3));
        progressPanelLeftBorderSpacerPanel.setPreferredSize(new java.awt.Dimension(200, 3));
        progressPanelLeftBorderSectionPanel.add(progressPanelLeftBorderSpacerPanel);

        progressPanelLeftBorderRowPanel.setLayout(new javax.swing.BoxLayout(progressPanelLeftBorderRowPanel, javax.swing.BoxLayout.X_AXIS));

        progressPanelLeftBorderRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelLeftBorderRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
        progressPanelLeftBorderRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
        progressPanelLeftBorderRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
        progressPanelLeftBorderSpacerLabel1.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelLeftBorderSpacerLabel1.setText("   ");
        progressPanelLeftBorderSpacerLabel1.setMaximumSize(new java.awt.Dimension(10, 15));
        progressPanelLeftBorderSpacerLabel1.setMinimumSize(new java.awt.Dimension(10, 16));
        progressPanelLeftBorderSpacerLabel1.setPreferredSize(new java.awt.Dimension(10, 16));
        progressPanelLeftBorderRowPanel.add(progressPanelLeftBorderSpacerLabel1);

        progressPanelLeftBorderDefaultCheckBox.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelLeftBorderDefaultCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
        progressPanelLeftBorderDefaultCheckBox.setSelected(true);
        progressPanelLeftBorderDefaultCheckBox.setText("Use default progress panel left border color");
        progressPanelLeftBorderDefaultCheckBox.setMaximumSize(new java.awt.Dimension(300, 23));
        progressPanelLeftBorderDefaultCheckBox.setPreferredSize(new java.awt.Dimension(300, 23));
        // Routes clicks to onProgressPanelLeftBorderDefaultToggled.
        progressPanelLeftBorderDefaultCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onProgressPanelLeftBorderDefaultToggled(evt);
            }
        });

        progressPanelLeftBorderRowPanel.add(progressPanelLeftBorderDefaultCheckBox);

        progressPanelLeftBorderColorButton.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelLeftBorderColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        progressPanelLeftBorderColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        progressPanelLeftBorderColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        // Routes clicks to chooseProgressPanelLeftBorderColor.
        progressPanelLeftBorderColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseProgressPanelLeftBorderColor(evt);
            }
        });

        progressPanelLeftBorderRowPanel.add(progressPanelLeftBorderColorButton);

        progressPanelLeftBorderSpacerLabel3.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelLeftBorderSpacerLabel3.setText("   ");
        progressPanelLeftBorderSpacerLabel3.setMaximumSize(new java.awt.Dimension(10, 15));
        progressPanelLeftBorderSpacerLabel3.setMinimumSize(new java.awt.Dimension(10, 16));
        progressPanelLeftBorderSpacerLabel3.setPreferredSize(new java.awt.Dimension(10, 16));
        progressPanelLeftBorderRowPanel.add(progressPanelLeftBorderSpacerLabel3);

        progressPanelLeftBorderSpacerLabel2.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelLeftBorderSpacerLabel2.setText("   ");
        progressPanelLeftBorderSpacerLabel2.setMaximumSize(new java.awt.Dimension(10, 15));
        progressPanelLeftBorderSpacerLabel2.setMinimumSize(new java.awt.Dimension(10, 15));
        progressPanelLeftBorderSpacerLabel2.setPreferredSize(new java.awt.Dimension(10, 15));
        progressPanelLeftBorderRowPanel.add(progressPanelLeftBorderSpacerLabel2);

        progressPanelLeftBorderSpacerLabel4.setBackground(new java.awt.Color(140, 160, 210));
        progressPanelLeftBorderSpacerLabel4.setText("   ");
        progressPanelLeftBorderSpacerLabel4.setMaximumSize(new java.awt.Dimension(32767, 15));
        progressPanelLeftBorderSpacerLabel4.setMinimumSize(new java.awt.Dimension(10, 15));
        progressPanelLeftBorderSpacerLabel4.setPreferredSize(new java.awt.Dimension(10, 15));
        progressPanelLeftBorderRowPanel.add(progressPanelLeftBorderSpacerLabel4);

        progressPanelLeftBorderSectionPanel.add(progressPanelLeftBorderRowPanel);

        add(progressPanelLeftBorderSectionPanel);

        // Fifth block, the progress bar fill colour; its handlers store under progressBarColor.
        progressBarFillSectionPanel.setLayout(new javax.swing.BoxLayout(progressBarFillSectionPanel, javax.swing.BoxLayout.Y_AXIS));

        progressBarFillSectionPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressBarFillSectionPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Progress Bar Fill Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        progressBarFillSectionPanel.setMaximumSize(new java.awt.Dimension(32767, 58));
        progressBarFillSectionPanel.setMinimumSize(new java.awt.Dimension(10, 58));
        progressBarFillSectionPanel.setPreferredSize(new java.awt.Dimension(10, 58));
        progressBarFillSpacerPanel.setLayout(new javax.swing.BoxLayout(progressBarFillSpacerPanel, javax.swing.BoxLayout.X_AXIS));

        progressBarFillSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressBarFillSpacerPanel.setMaximumSize(new java.awt.Dimension(32767, 3));
        progressBarFillSpacerPanel.setMinimumSize(new java.awt.Dimension(5, 3));
        progressBarFillSpacerPanel.setPreferredSize(new java.awt.Dimension(200, 3));
        progressBarFillSectionPanel.add(progressBarFillSpacerPanel);

        progressBarFillRowPanel.setLayout(new javax.swing.BoxLayout(progressBarFillRowPanel, javax.swing.BoxLayout.X_AXIS));

        progressBarFillRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressBarFillRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
        progressBarFillRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
        progressBarFillRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
        progressBarFillSpacerLabel1.setBackground(new java.awt.Color(140, 160, 210));
        progressBarFillSpacerLabel1.setText("   ");
        progressBarFillSpacerLabel1.setMaximumSize(new java.awt.Dimension(10, 15));
        progressBarFillSpacerLabel1.setMinimumSize(new java.awt.Dimension(10, 16));
        progressBarFillSpacerLabel1.setPreferredSize(new java.awt.Dimension(10, 16));
        progressBarFillRowPanel.add(progressBarFillSpacerLabel1);

        progressBarFillDefaultCheckBox.setBackground(new java.awt.Color(140, 160, 210));
        progressBarFillDefaultCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
        progressBarFillDefaultCheckBox.setSelected(true);
        progressBarFillDefaultCheckBox.setText("Use default progress bar fill color");
        progressBarFillDefaultCheckBox.setMaximumSize(new java.awt.Dimension(300, 23));
        progressBarFillDefaultCheckBox.setMinimumSize(new java.awt.Dimension(300, 23));
        progressBarFillDefaultCheckBox.setPreferredSize(new java.awt.Dimension(300, 23));
        // Routes clicks to onProgressBarFillDefaultToggled.
        progressBarFillDefaultCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onProgressBarFillDefaultToggled(evt);
            }
        });

        progressBarFillRowPanel.add(progressBarFillDefaultCheckBox);

        progressBarFillColorButton.setBackground(new java.awt.Color(140, 160, 210));
        progressBarFillColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        progressBarFillColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        progressBarFillColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        // Routes clicks to chooseProgressBarFillColor.
        progressBarFillColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseProgressBarFillColor(evt);
            }
        });

        progressBarFillRowPanel.add(progressBarFillColorButton);

        progressBarFillSpacerLabel3.setBackground(new java.awt.Color(140, 160, 210));
        progressBarFillSpacerLabel3.setText("   ");
        progressBarFillSpacerLabel3.setMaximumSize(new java.awt.Dimension(10, 15));
        progressBarFillSpacerLabel3.setMinimumSize(new java.awt.Dimension(10, 16));
        progressBarFillSpacerLabel3.setPreferredSize(new java.awt.Dimension(10, 16));
        progressBarFillRowPanel.add(progressBarFillSpacerLabel3);

        progressBarFillSpacerLabel2.setBackground(new java.awt.Color(140, 160, 210));
        progressBarFillSpacerLabel2.setText("   ");
        progressBarFillSpacerLabel2.setMaximumSize(new java.awt.Dimension(10, 15));
        progressBarFillSpacerLabel2.setMinimumSize(new java.awt.Dimension(10, 15));
        progressBarFillSpacerLabel2.setPreferredSize(new java.awt.Dimension(10, 15));
        progressBarFillRowPanel.add(progressBarFillSpacerLabel2);

        progressBarFillSpacerLabel4.setBackground(new java.awt.Color(140, 160, 210));
        progressBarFillSpacerLabel4.setText("   ");
        progressBarFillSpacerLabel4.setMaximumSize(new java.awt.Dimension(32767, 15));
        progressBarFillSpacerLabel4.setMinimumSize(new java.awt.Dimension(10, 15));
        progressBarFillSpacerLabel4.setPreferredSize(new java.awt.Dimension(10, 15));
        progressBarFillRowPanel.add(progressBarFillSpacerLabel4);

        progressBarFillSectionPanel.add(progressBarFillRowPanel);

        add(progressBarFillSectionPanel);

        // Sixth block, the progress bar background colour, key progressBarBGColor.
        progressBarBgSectionPanel.setLayout(new javax.swing.BoxLayout(progressBarBgSectionPanel, javax.swing.BoxLayout.Y_AXIS));

        progressBarBgSectionPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressBarBgSectionPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Progress Bar Background Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        progressBarBgSectionPanel.setMaximumSize(new java.awt.Dimension(32767, 58));
        progressBarBgSectionPanel.setMinimumSize(new java.awt.Dimension(10, 58));
        progressBarBgSectionPanel.setPreferredSize(new java.awt.Dimension(10, 58));
        progressBarBgSpacerPanel.setLayout(new javax.swing.BoxLayout(progressBarBgSpacerPanel, javax.swing.BoxLayout.X_AXIS));

        progressBarBgSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressBarBgSpacerPanel.setMaximumSize(new java.awt.Dimension(32767, 3));
        progressBarBgSpacerPanel.setMinimumSize(new java.awt.Dimension(5, 3));
        progressBarBgSpacerPanel.setPreferredSize(new java.awt.Dimension(200, 3));
        progressBarBgSectionPanel.add(progressBarBgSpacerPanel);

        progressBarBgRowPanel.setLayout(new javax.swing.BoxLayout(progressBarBgRowPanel, javax.swing.BoxLayout.X_AXIS));

        progressBarBgRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressBarBgRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
        progressBarBgRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
        progressBarBgRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
        progressBarBgSpacerLabel1.setBackground(new java.awt.Color(140, 160, 210));
        progressBarBgSpacerLabel1.setText("   ");
        progressBarBgSpacerLabel1.setMaximumSize(new java.awt.Dimension(10, 15));
        progressBarBgSpacerLabel1.setMinimumSize(new java.awt.Dimension(10, 16));
        progressBarBgSpacerLabel1.setPreferredSize(new java.awt.Dimension(10, 16));
        progressBarBgRowPanel.add(progressBarBgSpacerLabel1);

        progressBarBgDefaultCheckBox.setBackground(new java.awt.Color(140, 160, 210));
        progressBarBgDefaultCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
        progressBarBgDefaultCheckBox.setSelected(true);
        progressBarBgDefaultCheckBox.setText("Use default progress bar background color");
        progressBarBgDefaultCheckBox.setMaximumSize(new java.awt.Dimension(300, 23));
        progressBarBgDefaultCheckBox.setMinimumSize(new java.awt.Dimension(300, 23));
        progressBarBgDefaultCheckBox.setPreferredSize(new java.awt.Dimension(300, 23));
        // Routes clicks to onProgressBarBgDefaultToggled.
        progressBarBgDefaultCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onProgressBarBgDefaultToggled(evt);
            }
        });

        progressBarBgRowPanel.add(progressBarBgDefaultCheckBox);

        progressBarBgColorButton.setBackground(new java.awt.Color(140, 160, 210));
        progressBarBgColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        progressBarBgColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        progressBarBgColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        // Routes clicks to chooseProgressBarBgColor.
        progressBarBgColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseProgressBarBgColor(evt);
            }
        });

        progressBarBgRowPanel.add(progressBarBgColorButton);

        progressBarBgSpacerLabel3.setBackground(new java.awt.Color(140, 160, 210));
        progressBarBgSpacerLabel3.setText("   ");
        progressBarBgSpacerLabel3.setMaximumSize(new java.awt.Dimension(10, 15));
        progressBarBgSpacerLabel3.setMinimumSize(new java.awt.Dimension(10, 16));
        progressBarBgSpacerLabel3.setPreferredSize(new java.awt.Dimension(10, 16));
        progressBarBgRowPanel.add(progressBarBgSpacerLabel3);

        progressBarBgSpacerLabel2.setBackground(new java.awt.Color(140, 160, 210));
        progressBarBgSpacerLabel2.setText("   ");
        progressBarBgSpacerLabel2.setMaximumSize(new java.awt.Dimension(10, 15));
        progressBarBgSpacerLabel2.setMinimumSize(new java.awt.Dimension(10, 15));
        progressBarBgSpacerLabel2.setPreferredSize(new java.awt.Dimension(10, 15));
        progressBarBgRowPanel.add(progressBarBgSpacerLabel2);

        progressBarBgSpacerLabel4.setBackground(new java.awt.Color(140, 160, 210));
        progressBarBgSpacerLabel4.setText("   ");
        progressBarBgSpacerLabel4.setMaximumSize(new java.awt.Dimension(32767, 15));
        progressBarBgSpacerLabel4.setMinimumSize(new java.awt.Dimension(10, 15));
        progressBarBgSpacerLabel4.setPreferredSize(new java.awt.Dimension(10, 15));
        progressBarBgRowPanel.add(progressBarBgSpacerLabel4);

        progressBarBgSectionPanel.add(progressBarBgRowPanel);

        add(progressBarBgSectionPanel);

        // Seventh block, the progress bar highlight border colour, key
        // progressBarHighlightBorderColor.
        progressBarHighlightSectionPanel.setLayout(new javax.swing.BoxLayout(progressBarHighlightSectionPanel, javax.swing.BoxLayout.Y_AXIS));

        progressBarHighlightSectionPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressBarHighlightSectionPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Progress Bar Highlight Border Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        progressBarHighlightSectionPanel.setMaximumSize(new java.awt.Dimension(32767, 58));
        progressBarHighlightSectionPanel.setMinimumSize(new java.awt.Dimension(10, 58));
        progressBarHighlightSectionPanel.setPreferredSize(new java.awt.Dimension(10, 58));
        progressBarHighlightSpacerPanel.setLayout(new javax.swing.BoxLayout(progressBarHighlightSpacerPanel, javax.swing.BoxLayout.X_AXIS));

        progressBarHighlightSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressBarHighlightSpacerPanel.setMaximumSize(new java.awt.Dimension(32767, 3));
        progressBarHighlightSpacerPanel.setMinimumSize(new java.awt.Dimension(5, 3));
        progressBarHighlightSpacerPanel.setPreferredSize(new java.awt.Dimension(200, 3));
        progressBarHighlightSectionPanel.add(progressBarHighlightSpacerPanel);

        progressBarHighlightRowPanel.setLayout(new javax.swing.BoxLayout(progressBarHighlightRowPanel, javax.swing.BoxLayout.X_AXIS));

        progressBarHighlightRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressBarHighlightRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
        progressBarHighlightRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
        progressBarHighlightRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
        progressBarHighlightSpacerLabel1.setBackground(new java.awt.Color(140, 160, 210));
        progressBarHighlightSpacerLabel1.setText("   ");
        progressBarHighlightSpacerLabel1.setMaximumSize(new java.awt.Dimension(10, 15));
        progressBarHighlightSpacerLabel1.setMinimumSize(new java.awt.Dimension(10, 16));
        progressBarHighlightSpacerLabel1.setPreferredSize(new java.awt.Dimension(10, 16));
        progressBarHighlightRowPanel.add(progressBarHighlightSpacerLabel1);

        progressBarHighlightDefaultCheckBox.setBackground(new java.awt.Color(140, 160, 210));
        progressBarHighlightDefaultCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
        progressBarHighlightDefaultCheckBox.setSelected(true);
        progressBarHighlightDefaultCheckBox.setText("Use default progress bar highlight border color");
        progressBarHighlightDefaultCheckBox.setMaximumSize(new java.awt.Dimension(300, 23));
        progressBarHighlightDefaultCheckBox.setMinimumSize(new java.awt.Dimension(300, 23));
        progressBarHighlightDefaultCheckBox.setPreferredSize(new java.awt.Dimension(300, 23));
        // Routes clicks to onProgressBarHighlightDefaultToggled.
        progressBarHighlightDefaultCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onProgressBarHighlightDefaultToggled(evt);
            }
        });

        progressBarHighlightRowPanel.add(progressBarHighlightDefaultCheckBox);

        progressBarHighlightBorderColorButton.setBackground(new java.awt.Color(140, 160, 210));
        progressBarHighlightBorderColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        progressBarHighlightBorderColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        progressBarHighlightBorderColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        // Routes clicks to chooseProgressBarHighlightBorderColor.
        progressBarHighlightBorderColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseProgressBarHighlightBorderColor(evt);
            }
        });

        progressBarHighlightRowPanel.add(progressBarHighlightBorderColorButton);

        progressBarHighlightSpacerLabel3.setBackground(new java.awt.Color(140, 160, 210));
        progressBarHighlightSpacerLabel3.setText("   ");
        progressBarHighlightSpacerLabel3.setMaximumSize(new java.awt.Dimension(10, 15));
        progressBarHighlightSpacerLabel3.setMinimumSize(new java.awt.Dimension(10, 16));
        progressBarHighlightSpacerLabel3.setPreferredSize(new java.awt.Dimension(10, 16));
        progressBarHighlightRowPanel.add(progressBarHighlightSpacerLabel3);

        progressBarHighlightSpacerLabel4.setBackground(new java.awt.Color(140, 160, 210));
        progressBarHighlightSpacerLabel4.setText("   ");
        progressBarHighlightSpacerLabel4.setMaximumSize(new java.awt.Dimension(10, 15));
        progressBarHighlightSpacerLabel4.setMinimumSize(new java.awt.Dimension(10, 15));
        progressBarHighlightSpacerLabel4.setPreferredSize(new java.awt.Dimension(10, 15));
        progressBarHighlightRowPanel.add(progressBarHighlightSpacerLabel4);

        progressBarHighlightSpacerLabel5.setBackground(new java.awt.Color(140, 160, 210));
        progressBarHighlightSpacerLabel5.setText("   ");
        progressBarHighlightSpacerLabel5.setMaximumSize(new java.awt.Dimension(32767, 15));
        progressBarHighlightSpacerLabel5.setMinimumSize(new java.awt.Dimension(10, 15));
        progressBarHighlightSpacerLabel5.setPreferredSize(new java.awt.Dimension(10, 15));
        progressBarHighlightRowPanel.add(progressBarHighlightSpacerLabel5);

        progressBarHighlightSectionPanel.add(progressBarHighlightRowPanel);

        add(progressBarHighlightSectionPanel);

        // Eighth and last colour block, the progress bar shadow border colour, key
        // progressBarShadowBorderColor.
        progressBarShadowSectionPanel.setLayout(new javax.swing.BoxLayout(progressBarShadowSectionPanel, javax.swing.BoxLayout.Y_AXIS));

        progressBarShadowSectionPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressBarShadowSectionPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Progress Bar Shadow Border Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        progressBarShadowSectionPanel.setMaximumSize(new java.awt.Dimension(32767, 58));
        progressBarShadowSectionPanel.setMinimumSize(new java.awt.Dimension(10, 58));
        progressBarShadowSectionPanel.setPreferredSize(new java.awt.Dimension(10, 58));
        progressBarShadowSpacerPanel.setLayout(new javax.swing.BoxLayout(progressBarShadowSpacerPanel, javax.swing.BoxLayout.X_AXIS));

        progressBarShadowSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressBarShadowSpacerPanel.setMaximumSize(new java.awt.Dimension(32767, 3));
        progressBarShadowSpacerPanel.setMinimumSize(new java.awt.Dimension(5, 3));
        progressBarShadowSpacerPanel.setPreferredSize(new java.awt.Dimension(200, 3));
        progressBarShadowSectionPanel.add(progressBarShadowSpacerPanel);

        progressBarShadowRowPanel.setLayout(new javax.swing.BoxLayout(progressBarShadowRowPanel, javax.swing.BoxLayout.X_AXIS));

        progressBarShadowRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        progressBarShadowRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
        progressBarShadowRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
        progressBarShadowRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
        progressBarShadowSpacerLabel1.setBackground(new java.awt.Color(140, 160, 210));
        progressBarShadowSpacerLabel1.setText("   ");
        progressBarShadowSpacerLabel1.setMaximumSize(new java.awt.Dimension(10, 15));
        progressBarShadowSpacerLabel1.setMinimumSize(new java.awt.Dimension(10, 16));
        progressBarShadowSpacerLabel1.setPreferredSize(new java.awt.Dimension(10, 16));
        progressBarShadowRowPanel.add(progressBarShadowSpacerLabel1);

        progressBarShadowDefaultCheckBox.setBackground(new java.awt.Color(140, 160, 210));
        progressBarShadowDefaultCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
        progressBarShadowDefaultCheckBox.setSelected(true);
        progressBarShadowDefaultCheckBox.setText("Use default progress bar shadow border color");
        progressBarShadowDefaultCheckBox.setMaximumSize(new java.awt.Dimension(300, 23));
        progressBarShadowDefaultCheckBox.setMinimumSize(new java.awt.Dimension(300, 23));
        progressBarShadowDefaultCheckBox.setPreferredSize(new java.awt.Dimension(300, 23));
        // Routes clicks to onProgressBarShadowDefaultToggled.
        progressBarShadowDefaultCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onProgressBarShadowDefaultToggled(evt);
            }
        });

        progressBarShadowRowPanel.add(progressBarShadowDefaultCheckBox);

        progressBarShadowBorderColorButton.setBackground(new java.awt.Color(140, 160, 210));
        progressBarShadowBorderColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        progressBarShadowBorderColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        progressBarShadowBorderColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        // Routes clicks to chooseProgressBarShadowBorderColor.
        progressBarShadowBorderColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseProgressBarShadowBorderColor(evt);
            }
        });

        progressBarShadowRowPanel.add(progressBarShadowBorderColorButton);

        progressBarShadowSpacerLabel3.setBackground(new java.awt.Color(140, 160, 210));
        progressBarShadowSpacerLabel3.setText("   ");
        progressBarShadowSpacerLabel3.setMaximumSize(new java.awt.Dimension(10, 15));
        progressBarShadowSpacerLabel3.setMinimumSize(new java.awt.Dimension(10, 16));
        progressBarShadowSpacerLabel3.setPreferredSize(new java.awt.Dimension(10, 16));
        progressBarShadowRowPanel.add(progressBarShadowSpacerLabel3);

        progressBarShadowSpacerLabel4.setBackground(new java.awt.Color(140, 160, 210));
        progressBarShadowSpacerLabel4.setText("   ");
        progressBarShadowSpacerLabel4.setMaximumSize(new java.awt.Dimension(10, 15));
        progressBarShadowSpacerLabel4.setMinimumSize(new java.awt.Dimension(10, 15));
        progressBarShadowSpacerLabel4.setPreferredSize(new java.awt.Dimension(10, 15));
        progressBarShadowRowPanel.add(progressBarShadowSpacerLabel4);

        progressBarShadowSpacerLabel5.setBackground(new java.awt.Color(140, 160, 210));
        progressBarShadowSpacerLabel5.setText("   ");
        progressBarShadowSpacerLabel5.setMaximumSize(new java.awt.Dimension(32767, 15));
        progressBarShadowSpacerLabel5.setMinimumSize(new java.awt.Dimension(10, 15));
        progressBarShadowSpacerLabel5.setPreferredSize(new java.awt.Dimension(10, 15));
        progressBarShadowRowPanel.add(progressBarShadowSpacerLabel5);

        progressBarShadowSectionPanel.add(progressBarShadowRowPanel);

        add(progressBarShadowSectionPanel);

        // The preview block has no border and a flexible height between 50 and 75 pixels,
        // preferring 60, unlike the fixed 58-pixel colour sections above it.
        previewSectionPanel.setLayout(new javax.swing.BoxLayout(previewSectionPanel, javax.swing.BoxLayout.Y_AXIS));

        previewSectionPanel.setBackground(new java.awt.Color(140, 160, 210));
        previewSectionPanel.setMaximumSize(new java.awt.Dimension(32767, 75));
        previewSectionPanel.setMinimumSize(new java.awt.Dimension(10, 50));
        previewSectionPanel.setPreferredSize(new java.awt.Dimension(10, 60));
        // A horizontal strip holding one 10 by 10 label, which puts a 10-pixel gap above the
        // Preview row.
        previewTopRowPanel.setLayout(new javax.swing.BoxLayout(previewTopRowPanel, javax.swing.BoxLayout.X_AXIS));

        previewTopRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        previewTopSpacerLabel.setMaximumSize(new java.awt.Dimension(10, 10));
        previewTopSpacerLabel.setMinimumSize(new java.awt.Dimension(10, 10));
        previewTopSpacerLabel.setPreferredSize(new java.awt.Dimension(10, 10));
        previewTopRowPanel.add(previewTopSpacerLabel);

        // Top spacer first, then the button row, then bottomSpacerPanel; this order sets the
        // vertical spacing around the button.
        previewSectionPanel.add(previewTopRowPanel);

        previewRowPanel.setLayout(new javax.swing.BoxLayout(previewRowPanel, javax.swing.BoxLayout.X_AXIS));

        previewRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        // The 600-pixel minimum width also lifts this panel's own minimum width to at least 600,
        // since a vertical BoxLayout's minimum width follows its widest child minimum.
        previewRowPanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        previewRowPanel.setMinimumSize(new java.awt.Dimension(600, 30));
        previewRowPanel.setPreferredSize(new java.awt.Dimension(800, 30));
        previewSpacerLabel1.setBackground(new java.awt.Color(140, 160, 210));
        previewSpacerLabel1.setText("   ");
        // The first label can stretch to 32767 while the two labels after the button stay at 15,
        // so spare width collects on the left and pushes the Preview button toward the right edge.
        previewSpacerLabel1.setMaximumSize(new java.awt.Dimension(32767, 15));
        previewSpacerLabel1.setMinimumSize(new java.awt.Dimension(15, 16));
        previewSpacerLabel1.setPreferredSize(new java.awt.Dimension(15, 16));
        previewRowPanel.add(previewSpacerLabel1);

        previewButton.setFont(new java.awt.Font("Arial", 0, 12));
        // setLabel sets the same text that setText would.
        previewButton.setLabel("Preview");
        // The Preview button is the only control that calls out to another panel; the handler is
        // onPreviewClicked.
        previewButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPreviewClicked(evt);
            }
        });

        previewRowPanel.add(previewButton);

        previewSpacerLabel2.setBackground(new java.awt.Color(140, 160, 210));
        previewSpacerLabel2.setText("   ");
        // Two fixed 15-pixel labels keep a 30-pixel margin between the Preview button and the
        // right edge.
        previewSpacerLabel2.setMaximumSize(new java.awt.Dimension(15, 15));
        previewSpacerLabel2.setMinimumSize(new java.awt.Dimension(15, 16));
        previewSpacerLabel2.setPreferredSize(new java.awt.Dimension(15, 16));
        previewRowPanel.add(previewSpacerLabel2);

        previewSpacerLabel3.setBackground(new java.awt.Color(140, 160, 210));
        previewSpacerLabel3.setText("   ");
        previewSpacerLabel3.setMaximumSize(new java.awt.Dimension(15, 15));
        previewSpacerLabel3.setMinimumSize(new java.awt.Dimension(15, 16));
        previewSpacerLabel3.setPreferredSize(new java.awt.Dimension(15, 16));
        previewRowPanel.add(previewSpacerLabel3);

        previewSectionPanel.add(previewRowPanel);

        // This strip has only minimum and preferred sizes, so the preview block's own maximum
        // height of 75 bounds how tall it can get.
        bottomSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
        bottomSpacerPanel.setMinimumSize(new java.awt.Dimension(5, 5));
        bottomSpacerPanel.setPreferredSize(new java.awt.Dimension(5, 5));
        previewSectionPanel.add(bottomSpacerPanel);

        // Added last, so the Preview row always sits below all eight colour sections.
        add(previewSectionPanel);

    }

    /**
     * Runs after the user clicks the shadow border box. Selecting it stores an empty string and
     * then removes the key, and either state reads as "default", because setProjectData and the
     * icon methods test for null and for "" in the same way. Deselecting only shows the button and
     * repaints its icon; nothing is stored until the colour button is used, so a later
     * setProjectData would show the row as default again.
     */
    private void onProgressBarShadowDefaultToggled(java.awt.event.ActionEvent
                                                    event) {
        try {
            // isSelected already reflects the click, because action events fire after the state
            // change.
            if (progressBarShadowDefaultCheckBox.isSelected()) {
                // The key ends up removed; the empty string written first matches what the rest of
                // the class treats as "default" anyway.
                ProjectManager.put("progressBarShadowBorderColor", "");
                ProjectManager.remove("progressBarShadowBorderColor");
                // Hidden so that no colour can be picked while the default is in force.
                progressBarShadowBorderColorButton.setVisible(false);
            } else {
                // The button must be visible before the user can open the chooser for this key.
                progressBarShadowBorderColorButton.setVisible(true);
                // Repaints from the stored value rather than keeping the old swatch, because the
                // key was cleared when the box was last selected; in that case the icon becomes
                // noColorIcon.
                updateProgressBarShadowBorderColorIcon();
            }
        } catch (Exception r_e) {
            // A failure is printed and the widgets keep whatever state they reached before it.
            r_e.printStackTrace();
        }
    }

    /**
     * Same select-clears, deselect-shows rule for the highlight border, key
     * progressBarHighlightBorderColor.
     */
    private void onProgressBarHighlightDefaultToggled(java.awt.event.ActionEvent
                                                       event) {
        try {
            if (progressBarHighlightDefaultCheckBox.isSelected()) {
                // Empty string, then removal, leaves the highlight key in the state every reader
                // here treats as default.
                ProjectManager.put("progressBarHighlightBorderColor", "");
                ProjectManager.remove("progressBarHighlightBorderColor");
                progressBarHighlightBorderColorButton.setVisible(false);
            } else {
                progressBarHighlightBorderColorButton.setVisible(true);
                // After a clear, this shows noColorIcon until
                // chooseProgressBarHighlightBorderColor stores a colour.
                updateProgressBarHighlightBorderColorIcon();
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    /**
     * Toggle handler for the progress bar background row, key progressBarBGColor, following the
     * same rule as the other seven.
     */
    private void onProgressBarBgDefaultToggled(java.awt.event.ActionEvent event) {
        try {
            if (progressBarBgDefaultCheckBox.isSelected()) {
                // Clears progressBarBGColor in two steps; both intermediate and final states read
                // as default.
                ProjectManager.put("progressBarBGColor", "");
                ProjectManager.remove("progressBarBGColor");
                progressBarBgColorButton.setVisible(false);
            } else {
                progressBarBgColorButton.setVisible(true);
                updateProgressBarBgColorIcon();
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    /**
     * Toggle handler for the fill row; note the key it clears is progressBarColor.
     */
    private void onProgressBarFillDefaultToggled(java.awt.event.ActionEvent event) {
        try {
            if (progressBarFillDefaultCheckBox.isSelected()) {
                // The fill colour lives under progressBarColor, so that is the key cleared here.
                ProjectManager.put("progressBarColor", "");
                ProjectManager.remove("progressBarColor");
                progressBarFillColorButton.setVisible(false);
            } else {
                progressBarFillColorButton.setVisible(true);
                updateProgressBarFillColorIcon();
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    /**
     * Toggle handler for the progress panel left border row, key progressPanelLeftBorderColor.
     */
    private void onProgressPanelLeftBorderDefaultToggled(java.awt.event.ActionEvent evt) {
        try {
            if (progressPanelLeftBorderDefaultCheckBox.isSelected()) {
                // Clears progressPanelLeftBorderColor; the swatch is replaced only when the box is
                // next deselected.
                ProjectManager.put("progressPanelLeftBorderColor", "");
                ProjectManager.remove("progressPanelLeftBorderColor");
                progressPanelLeftBorderColorButton.setVisible(false);
            } else {
                progressPanelLeftBorderColorButton.setVisible(true);
                updateProgressPanelLeftBorderColorIcon();
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    /**
     * Toggle handler for the progress panel text row, key progressPanelTextColor.
     */
    private void onProgressPanelTextDefaultToggled(java.awt.event.ActionEvent evt) {
        try {
            if (progressPanelTextDefaultCheckBox.isSelected()) {
                // Clears progressPanelTextColor, so onPreviewClicked and any later reader see this
                // row as default.
                ProjectManager.put("progressPanelTextColor", "");
                ProjectManager.remove("progressPanelTextColor");
                progressPanelTextColorButton.setVisible(false);
            } else {
                progressPanelTextColorButton.setVisible(true);
                updateProgressPanelTextColorIcon();
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    /**
     * Toggle handler for the button bar background row, key btnBarBGColor.
     */
    private void onButtonBarBgDefaultToggled(java.awt.event.ActionEvent evt) {
        try {
            if (buttonBarBgDefaultCheckBox.isSelected()) {
                // Clears btnBarBGColor; the button is hidden next, so its stale swatch is never
                // seen.
                ProjectManager.put("btnBarBGColor", "");
                ProjectManager.remove("btnBarBGColor");
                buttonBarBgColorButton.setVisible(false);
            } else {
                buttonBarBgColorButton.setVisible(true);
                updateButtonBarBgColorIcon();
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    private void noOpActionOne(java.awt.event.ActionEvent evt) {
    }

    private void noOpActionTwo(java.awt.event.ActionEvent evt) {
    }

    private void noOpActionThree(java.awt.event.ActionEvent evt) {
    }

    /**
     * Calls getDataUpdate on the parent component, which must be an EAPanel, and then creates a
     * StartVerticalButtonBarThemeAction. The reference to the action is not kept, so whatever it
     * does happens during its construction.
     */
    private void onPreviewClicked(java.awt.event.ActionEvent evt)
    {
        // The parent's update runs before the action is built. If the parent is not an EAPanel,
        // the cast throws ClassCastException, the catch below prints it, and no action is created.
        try {
            ((EAPanel) this.getParentComponent()).getDataUpdate();
            // The result is discarded on purpose; only the constructor's side effects count.
            new StartVerticalButtonBarThemeAction();
        } catch (Exception r_e) {
            // Any failure from either step is printed and the click otherwise does nothing.
            r_e.printStackTrace();
        }
    }

    /**
     * Toggle handler for the top row, key btnBarTextColor. Selecting clears the key and hides the
     * button; deselecting shows the button and repaints it from the stored value, which is
     * noColorIcon if the key was cleared earlier.
     */
    private void onButtonBarTextDefaultToggled(java.awt.event.ActionEvent
                                       event) {
        try {
            if (buttonBarTextDefaultCheckBox.isSelected()) {
                // Empty string and then removal: btnBarTextColor ends up absent, which
                // setProjectData reads as "use default".
                ProjectManager.put("btnBarTextColor", "");
                ProjectManager.remove("btnBarTextColor");
                buttonBarTextColorButton.setVisible(false);
            } else {
                // The button becomes clickable again before its icon is refreshed; the order only
                // affects which icon is painted first.
                buttonBarTextColorButton.setVisible(true);
                updateButtonBarTextColorIcon();
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    /**
     * The three branches differ only in the colour that seeds the dialog: the stored colour when
     * btnBarTextColor holds a non-empty value, otherwise white 255,255,255. The picked colour is
     * written back as decimal red, green and blue joined by commas, the format splitRgbString
     * reads, and the swatch is set directly instead of through updateButtonBarTextColorIcon. There
     * is no try block, so a stored value that fails to parse propagates out of the listener before
     * the dialog opens.
     */
    private void chooseButtonBarTextColor(java.awt.event.ActionEvent
                                  r_actionEvent) {

        // Null and empty values both fall through to a white seed, matching how setProjectData
        // treats them as default.
        if (ProjectManager.get("btnBarTextColor") != null) {
            if (!((String) ProjectManager.get("btnBarTextColor")).equalsIgnoreCase
                ("")) {
                // The code expects three parts; "12,34" yields only two, and reading rgb[2] throws
                // ArrayIndexOutOfBoundsException.
                Object[] rgb = splitRgbString((String) ProjectManager.get("btnBarTextColor"));
                // new Integer(String) parses base 10, so a part with a space such as " 34" throws
                // NumberFormatException, and Color rejects any part outside 0 to 255 with
                // IllegalArgumentException.
                Color selectedColor = JLocalColorChooser.showDialog(this,
                                                              "Color Chooser",
                                                              new Color(
                        new Integer(
                                (String) rgb[0]).intValue(),
                        new Integer(
                                (String)
                                rgb[1]).intValue(),
                        new Integer(
                                (String)
                                rgb[2]).intValue()));
                // Stores "r,g,b" without spaces; for example Color(12, 34, 56) becomes "12,34,56",
                // and alpha is dropped.
                ProjectManager.put("btnBarTextColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() +
                                   "," + selectedColor.getBlue());
                // A new swatch built from the picked colour replaces the icon immediately, so the
                // button matches the stored value without re-reading ProjectManager.
                buttonBarTextColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            } else {
                // The key exists but is empty, so the dialog starts at white.
                Color selectedColor = JLocalColorChooser.showDialog(this,
                                                              "Color Chooser",
                                                              new Color(255, 255,
                        255));
                ProjectManager.put("btnBarTextColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() +
                                   "," + selectedColor.getBlue());
                buttonBarTextColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            }
        } else {
            // The key is absent, so the dialog starts at white, exactly as in the empty case.
            Color selectedColor = JLocalColorChooser.showDialog(this,
                                                          "Color Chooser",
                                                          new Color(255, 255,
                    255));
            ProjectManager.put("btnBarTextColor",
                               selectedColor.getRed() + "," +
                               selectedColor.getGreen() +
                               "," + selectedColor.getBlue());
            buttonBarTextColorButton.setIcon(new ColorSwatch(
              selectedColor));
        }
    }

    /**
     * Paints the button from btnBarTextColor. A non-empty value is split and parsed into a
     * ColorSwatch, so "0,128,255" gives red 0, green 128 and blue 255; a null or empty value gives
     * noColorIcon. Parse and range failures are caught and printed, leaving the previous icon in
     * place.
     */
    private void updateButtonBarTextColorIcon() {
        try {
            Color defaultProjectBG = new Color(255, 255, 255);
            // The value is fetched again for each test and cast to String; a non-String value
            // throws ClassCastException into the catch below.
            if (ProjectManager.get("btnBarTextColor") != null) {
                if (!((String) ProjectManager.get("btnBarTextColor")).equalsIgnoreCase("")) {
                    // For "0,128,255", splitRgbString returns "0", "128" and "255" in that order,
                    // which map to red, green and blue.
                    Object[] rgb = splitRgbString((String) ProjectManager.get("btnBarTextColor"));
                    // Each part must be a plain decimal in 0 to 255, or the constructor call fails
                    // before setIcon runs.
                    defaultProjectBG = new Color(new Integer((String) rgb[0]).intValue(),
                                                 new Integer((String) rgb[1]).intValue(),
                                                 new Integer((String) rgb[2]).intValue());
                    // A fresh swatch is created on every refresh; ColorSwatch keeps the colour it
                    // was given and is never recoloured.
                    buttonBarTextColorButton.setIcon(new ColorSwatch(defaultProjectBG));
                } else {
                    //Set icon to indicate no color
                    buttonBarTextColorButton.setIcon(noColorIcon);
                }
            } else {
                //Set icon to indicate no color
                buttonBarTextColorButton.setIcon(noColorIcon);
            }
        } catch (Exception r_e) {
            // Printed and swallowed, so one bad value does not stop the constructor's other icon
            // updates.
            r_e.printStackTrace();
        }
    }

    /**
     * Same parse-or-placeholder rule for btnBarBGColor: "255,0,0" gives a pure red swatch, while
     * an absent or empty key gives noColorIcon.
     */
    private void updateButtonBarBgColorIcon() {
        try {
            Color defaultProjectBG = new Color(255, 255, 255);
            if (ProjectManager.get("btnBarBGColor") != null) {
                if (!((String) ProjectManager.get("btnBarBGColor")).equalsIgnoreCase("")) {
                    // Splits the stored background string; a value with four parts, such as
                    // "1,2,3,4", uses only the first three.
                    Object[] rgb = splitRgbString((String) ProjectManager.get("btnBarBGColor"));
                    defaultProjectBG = new Color(new Integer((String) rgb[0]).intValue(),
                                                 new Integer((String) rgb[1]).intValue(),
                                                 new Integer((String) rgb[2]).intValue());
                    buttonBarBgColorButton.setIcon(new ColorSwatch(defaultProjectBG));
                } else {
                    //Set icon to indicate no color
                    buttonBarBgColorButton.setIcon(noColorIcon);
                }
            } else {
                //Set icon to indicate no color
                buttonBarBgColorButton.setIcon(noColorIcon);
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    /**
     * Refreshes the progress panel text button from progressPanelTextColor; "10,20,30" paints a
     * dark swatch, and null or "" paints noColorIcon. Failures are printed, not thrown.
     */
    private void updateProgressPanelTextColorIcon() {
        try {
            Color defaultProjectBG = new Color(255, 255, 255);
            if (ProjectManager.get("progressPanelTextColor") != null) {
                if (!((String) ProjectManager.get("progressPanelTextColor")).equalsIgnoreCase("")) {
                    Object[] rgb = splitRgbString((String) ProjectManager.get("progressPanelTextColor"));
                    defaultProjectBG = new Color(new Integer((String) rgb[0]).intValue(),
                                                 new Integer((String) rgb[1]).intValue(),
                                                 new Integer((String) rgb[2]).intValue());
                    progressPanelTextColorButton.setIcon(new ColorSwatch(defaultProjectBG));
                } else {
                    //Set icon to indicate no color
                    progressPanelTextColorButton.setIcon(noColorIcon);
                }
            } else {
                //Set icon to indicate no color
                progressPanelTextColorButton.setIcon(noColorIcon);
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    /**
     * Refreshes the left border button from progressPanelLeftBorderColor, using the same parsing
     * and the same placeholder for null or empty values.
     */
    private void updateProgressPanelLeftBorderColorIcon() {
        try {
            Color defaultProjectBG = new Color(255, 255, 255);
            if (ProjectManager.get("progressPanelLeftBorderColor") != null) {
                if (!((String) ProjectManager.get("progressPanelLeftBorderColor")).equalsIgnoreCase("")) {
                    Object[] rgb = splitRgbString((String) ProjectManager.get("progressPanelLeftBorderColor"));
                    defaultProjectBG = new Color(new Integer((String) rgb[0]).intValue(),
                                                 new Integer((String) rgb[1]).intValue(),
                                                 new Integer((String) rgb[2]).intValue());
                    progressPanelLeftBorderColorButton.setIcon(new ColorSwatch(defaultProjectBG));
                } else {
                    //Set icon to indicate no color
                    progressPanelLeftBorderColorButton.setIcon(noColorIcon);
                }
            } else {
                //Set icon to indicate no color
                progressPanelLeftBorderColorButton.setIcon(noColorIcon);
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    /**
     * Refreshes the progress bar background button from progressBarBGColor; a malformed value such
     * as "red" throws NumberFormatException inside, which is caught and printed.
     */
    private void updateProgressBarBgColorIcon() {
        try {
            Color defaultProjectBG = new Color(255, 255, 255);
            if (ProjectManager.get("progressBarBGColor") != null) {
                if (!((String) ProjectManager.get("progressBarBGColor")).equalsIgnoreCase("")) {
                    Object[] rgb = splitRgbString((String) ProjectManager.get("progressBarBGColor"));
                    defaultProjectBG = new Color(new Integer((String) rgb[0]).intValue(),
                                                 new Integer((String) rgb[1]).intValue(),
                                                 new Integer((String) rgb[2]).intValue());
                    progressBarBgColorButton.setIcon(new ColorSwatch(defaultProjectBG));
                } else {
                    //Set icon to indicate no color
                    progressBarBgColorButton.setIcon(noColorIcon);
                }
            } else {
                //Set icon to indicate no color
                progressBarBgColorButton.setIcon(noColorIcon);
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    /**
     * Refreshes the fill button from progressBarColor; the key name differs from the method name,
     * and it must match the one used by onProgressBarFillDefaultToggled and
     * chooseProgressBarFillColor.
     */
    private void updateProgressBarFillColorIcon() {
        try {
            Color defaultProjectBG = new Color(255, 255, 255);
            if (ProjectManager.get("progressBarColor") != null) {
                if (!((String) ProjectManager.get("progressBarColor")).equalsIgnoreCase("")) {
                    Object[] rgb = splitRgbString((String) ProjectManager.get("progressBarColor"));
                    defaultProjectBG = new Color(new Integer((String) rgb[0]).intValue(),
                                                 new Integer((String) rgb[1]).intValue(),
                                                 new Integer((String) rgb[2]).intValue());
                    progressBarFillColorButton.setIcon(new ColorSwatch(defaultProjectBG));
                } else {
                    //Set icon to indicate no color
                    progressBarFillColorButton.setIcon(noColorIcon);
                }
            } else {
                //Set icon to indicate no color
                progressBarFillColorButton.setIcon(noColorIcon);
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    /**
     * Refreshes the highlight border button from progressBarHighlightBorderColor; "300,0,0" parses
     * but Color rejects 300, so the catch prints it and the icon stays as it was.
     */
    private void updateProgressBarHighlightBorderColorIcon() {
        try {
            Color defaultProjectBG = new Color(255, 255, 255);
            if (ProjectManager.get("progressBarHighlightBorderColor") != null) {
                if (!((String) ProjectManager.get("progressBarHighlightBorderColor")).equalsIgnoreCase("")) {
                    Object[] rgb = splitRgbString((String) ProjectManager.get("progressBarHighlightBorderColor"));
                    defaultProjectBG = new Color(new Integer((String) rgb[0]).intValue(),
                                                 new Integer((String) rgb[1]).intValue(),
                                                 new Integer((String) rgb[2]).intValue());
                    progressBarHighlightBorderColorButton.setIcon(new ColorSwatch(defaultProjectBG));
                } else {
                    //Set icon to indicate no color
                    progressBarHighlightBorderColorButton.setIcon(noColorIcon);
                }
            } else {
                //Set icon to indicate no color
                progressBarHighlightBorderColorButton.setIcon(noColorIcon);
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    /**
     * Refreshes the shadow border button from progressBarShadowBorderColor, the last of the eight
     * icon methods the constructor calls.
     */
    private void updateProgressBarShadowBorderColorIcon() {
        try {
            Color defaultProjectBG = new Color(255, 255, 255);
            if (ProjectManager.get("progressBarShadowBorderColor") != null) {
                if (!((String) ProjectManager.get("progressBarShadowBorderColor")).equalsIgnoreCase("")) {
                    Object[] rgb = splitRgbString((String) ProjectManager.get("progressBarShadowBorderColor"));
                    defaultProjectBG = new Color(new Integer((String) rgb[0]).intValue(),
                                                 new Integer((String) rgb[1]).intValue(),
                                                 new Integer((String) rgb[2]).intValue());
                    progressBarShadowBorderColorButton.setIcon(new ColorSwatch(defaultProjectBG));
                } else {
                    //Set icon to indicate no color
                    progressBarShadowBorderColorButton.setIcon(noColorIcon);
                }
            } else {
                //Set icon to indicate no color
                progressBarShadowBorderColorButton.setIcon(noColorIcon);
            }
        } catch (Exception r_e) {
            r_e.printStackTrace();
        }
    }

    /**
     * Chooser for btnBarBGColor, with the same three-way seeding as chooseButtonBarTextColor: the
     * stored colour if present and non-empty, otherwise white. The result is stored as "r,g,b" and
     * shown as a new swatch.
     */
    private void chooseButtonBarBgColor(java.awt.event.ActionEvent
                                  r_actionEvent) {

        // Absent, empty and set values are told apart only to choose the dialog's starting colour;
        // all three branches store the result the same way.
        if (ProjectManager.get("btnBarBGColor") != null) {
            if (!((String) ProjectManager.get("btnBarBGColor")).equalsIgnoreCase
                ("")) {
                Object[] rgb = splitRgbString((String) ProjectManager.get("btnBarBGColor"));
                Color selectedColor = JLocalColorChooser.showDialog(this,
                                                              "Color Chooser",
                                                              new Color(
                        new Integer(
                                (String) rgb[0]).intValue(),
                        new Integer(
                                (String)
                                rgb[1]).intValue(),
                        new Integer(
                                (String)
                                rgb[2]).intValue()));
                // Writes the picked background colour, for example "40,40,40", over any earlier
                // value.
                ProjectManager.put("btnBarBGColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() +
                                   "," + selectedColor.getBlue());
                buttonBarBgColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            } else {
                // An empty stored value seeds the dialog with white.
                Color selectedColor = JLocalColorChooser.showDialog(this,
                                                              "Color Chooser",
                                                              new Color(255, 255,
                        255));
                ProjectManager.put("btnBarBGColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() +
                                   "," + selectedColor.getBlue());
                buttonBarBgColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            }
        } else {
            Color selectedColor = JLocalColorChooser.showDialog(this,
                                                          "Color Chooser",
                                                          new Color(255, 255,
                    255));
            ProjectManager.put("btnBarBGColor",
                               selectedColor.getRed() + "," +
                               selectedColor.getGreen() +
                               "," + selectedColor.getBlue());
            buttonBarBgColorButton.setIcon(new ColorSwatch(
              selectedColor));
        }
    }

    /**
     * Chooser for progressPanelTextColor: seeds the dialog with the stored colour or white, then
     * stores the pick and sets the swatch.
     */
    private void chooseProgressPanelTextColor(java.awt.event.ActionEvent
                                          r_actionEvent) {

        if (ProjectManager.get("progressPanelTextColor") != null) {
            if (!((String) ProjectManager.get("progressPanelTextColor")).
                equalsIgnoreCase("")) {
                Object[] rgb = splitRgbString((String) ProjectManager.get("progressPanelTextColor"));
                // Parsing happens inline with no try block, so a bad stored value throws out of
                // the click handler and the dialog never opens.
                Color selectedColor = JLocalColorChooser.showDialog(this,
                        "Color Chooser",
                        new Color(new Integer(
                                (String) rgb[0]).intValue(),
                                  new Integer(
                                          (String) rgb[1]).intValue(),
                                  new Integer(
                                          (String) rgb[2]).intValue()));
                // Stores the progress panel text colour in the same comma form that
                // updateProgressPanelTextColorIcon parses.
                ProjectManager.put("progressPanelTextColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() + "," +
                                   selectedColor.getBlue());
                progressPanelTextColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            } else {
                Color selectedColor = JLocalColorChooser.showDialog(this,
                        "Color Chooser",
                        new Color(255, 255, 255));
                ProjectManager.put("progressPanelTextColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() + "," +
                                   selectedColor.getBlue());
                progressPanelTextColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            }
        } else {
            Color selectedColor = JLocalColorChooser.showDialog(this,
                    "Color Chooser",
                    new Color(255, 255, 255));
            ProjectManager.put("progressPanelTextColor",
                               selectedColor.getRed() + "," +
                               selectedColor.getGreen() + "," +
                               selectedColor.getBlue());
            progressPanelTextColorButton.setIcon(new ColorSwatch(
              selectedColor));
        }
    }

    /**
     * Chooser for progressPanelLeftBorderColor, using the same stored-or-white seed and the same
     * write-back format.
     */
    private void chooseProgressPanelLeftBorderColor(java.awt.event.ActionEvent
                                            r_actionEvent) {

        if (ProjectManager.get("progressPanelLeftBorderColor") != null) {
            if (!((String) ProjectManager.get("progressPanelLeftBorderColor")).
                equalsIgnoreCase("")) {
                // The stored string must hold three numeric parts for the seed colour to be built.
                Object[] rgb = splitRgbString((String) ProjectManager.get("progressPanelLeftBorderColor"));
                Color selectedColor = JLocalColorChooser.showDialog(this,
                        "Color Chooser",
                        new Color(new Integer(
                                (String) rgb[0]).intValue(),
                                  new Integer(
                                          (String) rgb[1]).intValue(),
                                  new Integer(
                                          (String) rgb[2]).intValue()));
                ProjectManager.put("progressPanelLeftBorderColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() + "," +
                                   selectedColor.getBlue());
                progressPanelLeftBorderColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            } else {
                Color selectedColor = JLocalColorChooser.showDialog(this,
                        "Color Chooser",
                        new Color(255, 255, 255));
                ProjectManager.put("progressPanelLeftBorderColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() + "," +
                                   selectedColor.getBlue());
                progressPanelLeftBorderColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            }
        } else {
            Color selectedColor = JLocalColorChooser.showDialog(this,
                    "Color Chooser",
                    new Color(255, 255, 255));
            ProjectManager.put("progressPanelLeftBorderColor",
                               selectedColor.getRed() + "," +
                               selectedColor.getGreen() + "," +
                               selectedColor.getBlue());
            progressPanelLeftBorderColorButton.setIcon(new ColorSwatch(
              selectedColor));
        }
    }

    /**
     * Chooser for progressBarBGColor; the picked colour becomes both the stored value and the
     * button's swatch.
     */
    private void chooseProgressBarBgColor(java.awt.event.ActionEvent
                                    r_actionEvent) {

        if (ProjectManager.get("progressBarBGColor") != null) {
            if (!((String) ProjectManager.get("progressBarBGColor")).
                equalsIgnoreCase("")) {
                Object[] rgb = splitRgbString((String) ProjectManager.get("progressBarBGColor"));
                Color selectedColor = JLocalColorChooser.showDialog(this,
                        "Color Chooser",
                        new Color(new Integer(
                                (String) rgb[0]).intValue(),
                                  new Integer(
                                          (String) rgb[1]).intValue(),
                                  new Integer(
                                          (String) rgb[2]).intValue()));
                // For a pick of Color(0, 0, 0), stores "0,0,0", which the icon methods later read
                // back as black.
                ProjectManager.put("progressBarBGColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() + "," +
                                   selectedColor.getBlue());
                progressBarBgColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            } else {
                Color selectedColor = JLocalColorChooser.showDialog(this,
                        "Color Chooser",
                        new Color(255, 255, 255));
                ProjectManager.put("progressBarBGColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() + "," +
                                   selectedColor.getBlue());
                progressBarBgColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            }
        } else {
            Color selectedColor = JLocalColorChooser.showDialog(this,
                    "Color Chooser",
                    new Color(255, 255, 255));
            ProjectManager.put("progressBarBGColor",
                               selectedColor.getRed() + "," +
                               selectedColor.getGreen() + "," +
                               selectedColor.getBlue());
            progressBarBgColorButton.setIcon(new ColorSwatch(
              selectedColor));
        }
    }

    /**
     * Chooser for the fill colour, stored under progressBarColor.
     */
    private void chooseProgressBarFillColor(java.awt.event.ActionEvent
                                      r_actionEvent) {

        if (ProjectManager.get("progressBarColor") != null) {
            if (!((String) ProjectManager.get("progressBarColor")).
                equalsIgnoreCase("")) {
                // Reads progressBarColor, the same key the fill toggle clears and
                // updateProgressBarFillColorIcon reads.
                Object[] rgb = splitRgbString((String) ProjectManager.get(
                        "progressBarColor"));
                Color selectedColor = JLocalColorChooser.showDialog(this,
                        "Color Chooser",
                        new Color(new Integer(
                                (String) rgb[0]).intValue(),
                                  new Integer(
                                          (String) rgb[1]).intValue(),
                                  new Integer(
                                          (String) rgb[2]).intValue()));
                ProjectManager.put("progressBarColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() + "," +
                                   selectedColor.getBlue());
                progressBarFillColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            } else {
                Color selectedColor = JLocalColorChooser.showDialog(this,
                        "Color Chooser",
                        new Color(255, 255, 255));
                ProjectManager.put("progressBarColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() + "," +
                                   selectedColor.getBlue());
                progressBarFillColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            }
        } else {
            Color selectedColor = JLocalColorChooser.showDialog(this,
                    "Color Chooser",
                    new Color(255, 255, 255));
            ProjectManager.put("progressBarColor",
                               selectedColor.getRed() + "," +
                               selectedColor.getGreen() + "," +
                               selectedColor.getBlue());
            progressBarFillColorButton.setIcon(new ColorSwatch(
              selectedColor));
        }
    }

    /**
     * Chooser for progressBarHighlightBorderColor, seeded from the stored colour or white.
     */
    private void chooseProgressBarHighlightBorderColor(java.awt.event.ActionEvent
                                                 r_actionEvent) {

        if (ProjectManager.get("progressBarHighlightBorderColor") != null) {
            if (!((String) ProjectManager.get("progressBarHighlightBorderColor")).
                equalsIgnoreCase("")) {
                Object[] rgb = splitRgbString((String) ProjectManager.get("progressBarHighlightBorderColor"));
                Color selectedColor = JLocalColorChooser.showDialog(this,
                        "Color Chooser",
                        new Color(new Integer(
                                (String) rgb[0]).intValue(),
                                  new Integer(
                                          (String) rgb[1]).intValue(),
                                  new Integer(
                                          (String) rgb[2]).intValue()));
                // Stores the highlight border colour as "r,g,b".
                ProjectManager.put("progressBarHighlightBorderColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() + "," +
                                   selectedColor.getBlue());
                progressBarHighlightBorderColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            } else {
                Color selectedColor = JLocalColorChooser.showDialog(this,
                        "Color Chooser",
                        new Color(255, 255, 255));
                ProjectManager.put("progressBarHighlightBorderColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() + "," +
                                   selectedColor.getBlue());
                progressBarHighlightBorderColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            }
        } else {
            Color selectedColor = JLocalColorChooser.showDialog(this,
                    "Color Chooser",
                    new Color(255, 255, 255));
            ProjectManager.put("progressBarHighlightBorderColor",
                               selectedColor.getRed() + "," +
                               selectedColor.getGreen() + "," +
                               selectedColor.getBlue());
            progressBarHighlightBorderColorButton.setIcon(new ColorSwatch(
              selectedColor));
        }
    }

    /**
     * Chooser for progressBarShadowBorderColor, the last of the eight and built like the others.
     */
    private void chooseProgressBarShadowBorderColor(java.awt.event.ActionEvent
                                              r_actionEvent) {

        if (ProjectManager.get("progressBarShadowBorderColor") != null) {
            if (!((String) ProjectManager.get("progressBarShadowBorderColor")).
                equalsIgnoreCase("")) {
                Object[] rgb = splitRgbString((String) ProjectManager.get("progressBarShadowBorderColor"));
                Color selectedColor = JLocalColorChooser.showDialog(this,
                        "Color Chooser",
                        new Color(new Integer(
                                (String) rgb[0]).intValue(),
                                  new Integer(
                                          (String) rgb[1]).intValue(),
                                  new Integer(
                                          (String) rgb[2]).intValue()));
                ProjectManager.put("progressBarShadowBorderColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() + "," +
                                   selectedColor.getBlue());
                progressBarShadowBorderColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            } else {
                Color selectedColor = JLocalColorChooser.showDialog(this,
                        "Color Chooser",
                        new Color(255, 255, 255));
                ProjectManager.put("progressBarShadowBorderColor",
                                   selectedColor.getRed() + "," +
                                   selectedColor.getGreen() + "," +
                                   selectedColor.getBlue());
                progressBarShadowBorderColorButton.setIcon(new ColorSwatch(
                  selectedColor));
            }
        } else {
            // Key absent: starts at white, as in every chooser here.
            Color selectedColor = JLocalColorChooser.showDialog(this,
                    "Color Chooser",
                    new Color(255, 255, 255));
            ProjectManager.put("progressBarShadowBorderColor",
                               selectedColor.getRed() + "," +
                               selectedColor.getGreen() + "," +
                               selectedColor.getBlue());
            progressBarShadowBorderColorButton.setIcon(new ColorSwatch(
              selectedColor));
        }
    }

    /**
     * Splits on every comma from left to right. Each pass takes the text before the first comma
     * and keeps the rest, and whatever remains after the last comma is added at the end.
     * "200,10,5" gives "200", "10", "5"; "" gives one empty string; "1,,2" gives "1", "", "2";
     * "1,2," gives "1", "2", "". Parts keep surrounding spaces and are not checked, and there is
     * always one more part than there are commas.
     */
    private static Object[] splitRgbString(String r_string) {
        ArrayList list = new ArrayList();
        String sub = "";
        // indexOf runs again on the shortened string on each pass, so the loop ends once no comma
        // is left; callers pass only values they have already found to be non-null and non-empty.
        while (r_string.indexOf(",") != -1) {
            // Text before the first comma, for example "200" from "200,10,5".
            sub = r_string.substring(0, r_string.indexOf(","));
            // Keeps the text after the first comma, so "200,10,5" becomes "10,5" and then "5".
            r_string = r_string.substring(r_string.indexOf(",") + 1);
            list.add(sub);
        }
        // Added after the loop so the final part, or the whole string when it has no comma, is
        // kept.
        list.add(r_string);
        // The list is raw, so toArray returns Object[]; every element is a String, and the
        // callers' (String) casts rely on that.
        return list.toArray();
    }

    /**
     * An inner class, so each instance holds a reference to its enclosing ColorsPanel. The update
     * and choose methods build a new swatch each time rather than changing an existing one.
     */
    class ColorSwatch implements Icon {
        /**
         * The colour painted inside the black frame, set only by the constructor.
         */
        Color color;

        /**
         * Keeps the reference it is given; painting reads it on every repaint.
         */
        public ColorSwatch(Color r_color) {
            color = r_color;
        }

        /**
         * Width and height are both 11, and paintIcon derives its frame and fill from these two
         * methods, so changing either value resizes both.
         */
        public int getIconWidth() {
            return 11;
        }

        public int getIconHeight() {
            return 11;
        }

        /**
         * Fills the full 11 by 11 square black, then a 9 by 9 square in the chosen colour inset by
         * one pixel, leaving a one-pixel black frame. At x=4, y=2 the frame covers columns 4 to 14
         * and rows 2 to 12, and the colour covers columns 5 to 13 and rows 3 to 11.
         */
        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(Color.black);
            // The black square is drawn first, so the coloured fill painted next shows it only as
            // a border.
            g.fillRect(x, y, getIconWidth(), getIconHeight());
            g.setColor(color);
            // Inset by one pixel on each side, which is why 2 is subtracted from the width and the
            // height.
            g.fillRect(x + 1, y + 1, getIconWidth() - 2, getIconHeight() - 2);
        }
    }

}
