/*
 * Builds and drives a Swing editor for registration-code settings. A properties list sits at the
 * top, and below it a column of four tabs sits beside a content area that shows an editor for the
 * selected list row. Clicking a tab, or pressing and releasing over it, restyles the tab through
 * shared press, hover and release state, reloads the list with rows read from ProjectManager, and
 * records a list mode number. When a row is selected, setSelectedListItemEvent uses that mode and
 * the row index to find the row's ProjectManager key in a parallel key array, builds the matching
 * editor, and swaps it in with replaceContentPanel. Each swap first asks the enabled control and
 * the outgoing editor for their data and then saves the project's temp data.
 */
package com.lannodor.ea.design.registration;

import com.lannodor.ea.design.common.borderline.ContentAreaHeaderPanel;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.DataContentPanel;
import com.lannodor.ea.design.common.panel.DataContentPanelFourthTier;
import com.lannodor.ea.design.common.panel.EAListItem;
import com.lannodor.ea.design.common.panel.EAListItemContent;
import com.lannodor.ea.design.common.panel.EAMasterControlPanel;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;
import com.lannodor.ea.design.common.panel.TextFieldPanelFourthTier;
import com.lannodor.ea.design.common.panel.TextPanePanelFourthTier;
import com.lannodor.ea.design.common.sidebar.SBSpacer;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.registration.config.RegistrationConfigurationPanel;
import com.lannodor.ea.design.registration.ui.RegistrationCodeFailedUIPanel;
import com.lannodor.ea.design.registration.ui.RegistrationCodeSuccessUIPanel;
import com.lannodor.ea.design.registration.ui.RegistrationCodeUIPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/** Provides user interface editor functionality for Registration Code design.
 */
public class EADesignerRegistrationPanel extends EAMasterControlPanel {

    /**
     * Maps each name from the sbRegistrationStrings rule to the entry at the same position in the
     * sbRegistrationActionPanels rule; loadRegistrationStrings fills it once, from the
     * constructor. Collections.synchronizedMap makes each get and put lock the map, and because
     * the map has raw types, values are cast back to String when read.
     */
    Map registrationStrings =
        Collections.synchronizedMap(new HashMap());

    /**
     * headerBackground colors the properties header and enabledControl. listItemBackground and
     * whiteColor go to the EAPropertiesPanel constructor, and listItemBackground also fills every
     * row that the build methods create.
     */
    private Color headerBackground = new Color(100, 120, 170);
    private Color lightHighlightColor = new Color(198, 226, 253);
    private Color shadowColor = new Color(96, 110, 145);
    private Color listItemBackground = new Color(220, 225, 240);
    private Color whiteColor = new Color(255, 255, 255);

    /**
     * Row icons: uiStringIcon marks string and code rows and is the default row icon in the
     * configuration view; actionIcon marks action rows and becomes the default row icon in the
     * success UI view. Each path is resolved on the classpath through getResource.
     */
    private Icon treeArrowIcon = new ImageIcon(getClass().getResource("/images/tree/arrow.png"));
    private Icon uiStringIcon = new ImageIcon(getClass().getResource("/images/tree/uistring.png"));
    private Icon actionIcon = new ImageIcon(getClass().getResource("/images/lgpl/action.png"));

    /**
     * Height of the properties header row, passed to the EAPropertiesPanel constructor.
     */
    private int headerRowHeight = 25;

    //Local variables for tab and panel control
    private EAPanel currentSubPanel = new EAPanel();
    /**
     * Tab styling shared by every SBTab. tabBackgroundColor with the light, dark, edge and inner
     * border colors gives the normal look; tabSelectedColor with tabBorderShadowColor and
     * tabBorderMidColor gives the selected or pressed look. selectTab, pressTab and releaseTab
     * switch between the two sets, and tabSelectedColor also recolors the active tab's text while
     * that tab is pressed.
     */
    private Color tabBackgroundColor = new Color(100, 120, 170);
    private Color tabSelectedColor = new Color(140, 160, 210);
    private Color tabForegroundColor = new Color(255, 255, 255);
    /**
     * True only from a press on the already active tab until the next release. While it is set,
     * enterTab turns the active tab's text to tabSelectedColor when the pointer comes back over
     * that tab, and back to tabForegroundColor when another tab is entered.
     */
    private boolean tabTextHighlighted = false;
    /**
     * Tab icons: arrowIcon for a normal tab, arrowSelectedIcon for the active tab, and
     * arrowMouseOverIcon while the pointer is over a tab that is not active.
     */
    private Icon arrowIcon = new ImageIcon(getClass().getResource("/images/arrow.gif"));
    private Icon arrowSelectedIcon = new ImageIcon(getClass().getResource("/images/arrow_selected.gif"));
    private Icon arrowMouseOverIcon = new ImageIcon(getClass().getResource("/images/arrow_mouseover.gif"));
    /**
     * Tab geometry. tabWidth also fixes the width of the tab column panels, and listPanelHeight of
     * 100 holds the four 25-pixel tabs (4 × 25 = 100) in tabListPanel. spacerHeight is the height
     * of headerTab.
     */
    private int tabGap = 5;
    private int spacerHeight = 15;
    private int tabInset = 5;
    private int tabWidth = 195;
    private int tabHeight = 25;
    private int listPanelHeight = 100;
    private boolean tabIconVisible = true;
    private Color tabBorderLightColor = new Color(140, 171, 240);
    private Color tabBorderDarkColor = new Color(70, 82, 116);
    private Color tabBorderShadowColor = new Color(96, 110, 145);
    private Color tabBorderMidColor = new Color(198, 226, 253);
    private Color tabBorderEdgeColor = new Color(68, 76, 100);
    private Color tabBorderInnerColor = new Color(100, 114, 149);

    //Fonts
    private Font labelFont = new Font("Arial", Font.BOLD, 12);

    /**
     * The tab currently styled as selected. It starts as a tab with no text, built with the normal
     * style, and is not added to any panel here; the constructor's selectTab resets it and
     * replaces it with configurationTab. After that only selectTab and releaseTab assign it, each
     * time to one of the four tabs in tabListPanel.
     */
    private SBTab activeTab = new SBTab(null, tabWidth, tabHeight, tabInset, tabBackgroundColor,
                                        tabForegroundColor, arrowIcon, tabGap, tabBorderLightColor,
                                        tabBorderDarkColor, tabBorderEdgeColor, tabBorderInnerColor,
                                        tabIconVisible);
    /**
     * The tab under the last mouse press. pressTab sets it, and releaseTab reads it to decide
     * whether the press ends in a selection; it is null until the first press.
     */
    private SBTab pendingTab = null;
    /**
     * The tab the pointer entered most recently. releaseTab compares it with pendingTab, and
     * hoverActive (true between an enter and the next exit) confirms that the pointer is still
     * over it, so a release counts only over the pressed tab.
     */
    private SBTab hoverTab = null;
    boolean hoverActive = false;


    /**
     * Records which builder last filled the properties list, and so which key and item arrays
     * setSelectedListItemEvent uses: 0 UI strings, 1 actions, 2 success UI strings, 3 success
     * actions, 4 failed UI strings, 5 registered codes. initComponents leaves it at 5, because the
     * initial rows come from buildRegisteredCodeItems.
     */
    private int currentListMode = 0;

    /**
     * Parallel arrays per list mode: entry i of a key array is the ProjectManager key for row i of
     * the matching item array. The builds fill the fixed-size key arrays in place and replace the
     * item arrays with the rows they return; buildRegisteredCodeItems replaces both
     * registered-code arrays so their size follows the number of codes.
     */
    private EAListItem uiStringItems[] = new EAListItem[8];
    private String uiStringKeys[] = new String[8];
    private EAListItem actionItems[] = new EAListItem[3];
    private String actionKeys[] = new String[3];
    private EAListItem successUiItems[] = new EAListItem[5];
    private String successUiKeys[] = new String[5];
    private EAListItem successActionItems[] = new EAListItem[3];
    private String successActionKeys[] = new String[3];
    private EAListItem failedUiItems[] = new EAListItem[4];
    private String failedUiKeys[] = new String[4];
    private EAListItem registeredCodeItems[] = new EAListItem[2];
    private String registeredCodeKeys[] = new String[2];

    /**
     * Editor for the registered-code list, built again for the selected row by the mode 5 branch
     * of setSelectedListItemEvent and by getAddButtonData. setRemoveButtonData calls into it, so
     * one of those must have run first.
     */
    RegistrationConfigurationPanel configurationPanel = null;

    /**
     * Layout pieces created and arranged in initComponents. topPanel holds the properties list,
     * and contentHolderPanel, holding the tab column and the content area, is wrapped by
     * contentHeader.
     */
    private JPanel attemptsLabelPanel;
    private JPanel attemptsFieldPanel;
    private JPanel attemptsRowPanel;
    private JPanel westSpacerPanel;
    private JPanel configRowPanel;
    private JPanel eastSpacerPanel;
    private JPanel sidePanel;
    private JPanel propertiesHolderPanel;
    private JPanel registrationCodeGroupPanel;
    private JPanel configurationGroupPanel;
    private JPanel topPanel;
    private JPanel supportCheckPanel;
    private JPanel tabListPanel;
    private SBSpacer tabSpacer;
    private SBTab headerTab;
    private JPanel placeholderPanel;
    private JPanel leftSpacer;
    private JPanel tabsColumn;
    private JPanel previewButtonPanel;
    private JPanel contentPanel;
    private JPanel masterCodeRowPanel;
    private JPanel checkRowPanel;
    private JPanel codeFooterPanel;
    private JPanel masterLabelPanel;
    private JPanel generateButtonPanel;
    private JButton generateButton;
    private JButton previewButton;
    private JCheckBox enableSupportCheckBox;
    private JLabel masterCodeLabel;
    private JLabel attemptsLabel;
    private SBTab configurationTab;
    private SBTab failedUiTab;
    private SBTab successUiTab;
    private SBTab registrationUiTab;
    private JTextField masterCodeField;
    private JTextField attemptsField;
    private JPanel tabsPanel;
    private ContentAreaHeaderPanel contentHeader;
    private JPanel contentHolderPanel;
    /**
     * List of editable rows at the top. Each view reconfigures its header, buttons, preview action
     * and rows, and setSelectedListItemEvent reads its selected index and selected item.
     */
    private EAPropertiesPanel propertiesPanel;
    /**
     * Descriptor panel attached to the properties list; getDataUpdate asks it for data before the
     * current editor.
     */
    private RegistrationEnabledControl enabledControl;

    /** Creates new form EADesignerRegistrationPanel */
    public EADesignerRegistrationPanel() {
        // Must run first: it creates propertiesPanel, which starts on the registered-code rows
        // (mode 5), and the tabs that selectTab restyles.
        initComponents();
        // Fills registrationStrings from the two rules.
        loadRegistrationStrings();
        // Styles the configuration tab as active to match the registered-code rows already in the
        // list, replacing the untitled starting activeTab.
        selectTab(configurationTab);
    }

    /**
     * Swaps the editor shown in contentPanel for aPanel. getDataUpdate runs first, so the outgoing
     * editor is asked for its data and the project is saved before that editor is hidden and
     * removed. aPanel then becomes currentSubPanel and is added without a constraint, which places
     * it in the BorderLayout center. Exceptions are printed to standard output.
     */
    private void replaceContentPanel(EAPanel aPanel) {
        try {
            //Call getDataUpdate from the currentSubPanel
            getDataUpdate();

            currentSubPanel.setVisible(false);
            contentPanel.remove(currentSubPanel);
            currentSubPanel = aPanel;
            // contentPanel gets a preferred size of 620 by 275 on every swap; the 275-pixel height
            // matches the size given to sidePanel.
            contentPanel.setPreferredSize(new Dimension(620,275));
            contentPanel.add(currentSubPanel);
            currentSubPanel.setVisible(true);
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Public entry that reloads the registered-code view; it does not change which tab is styled
     * as active.
     */
    public void getConfigurationPanelUpdate() {
        showRegistrationConfiguration();
    }

    /**
     * Asks enabledControl and then the current editor for their data, then saves the project's
     * temp data. The save runs only if both calls return normally; an exception from either skips
     * the remaining steps and is printed. replaceContentPanel calls this before every swap, and
     * the first swap reaches the blank EAPanel that currentSubPanel starts as.
     */
    public void getDataUpdate() {
        try {
            //Retrieve the Fourth Tier Data Content UI data
            enabledControl.getDataUpdate();
            currentSubPanel.getDataUpdate();
            //save the data
            ProjectManager.saveTempNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates every component and stacks two areas with a vertical BoxLayout: topPanel holding the
     * properties list, and contentHeader wrapping the tab column and the editor area. Sizes are
     * fixed in pixels.
     */
    private void initComponents() {
        topPanel = new JPanel();
        configRowPanel = new JPanel();
        propertiesHolderPanel = new JPanel();
        registrationCodeGroupPanel = new JPanel();
        checkRowPanel = new JPanel();
        supportCheckPanel = new JPanel();
        enableSupportCheckBox = new JCheckBox();

        previewButtonPanel = new JPanel();
        previewButton = new JButton();

        codeFooterPanel = new JPanel();

        configurationGroupPanel = new JPanel();
        masterCodeRowPanel = new JPanel();

        masterLabelPanel = new JPanel();
        masterCodeLabel = new JLabel();
        tabsPanel = new JPanel();

        masterCodeField = new JTextField();
        generateButtonPanel = new JPanel();
        generateButton = new JButton();
        attemptsRowPanel = new JPanel();
        attemptsLabelPanel = new JPanel();
        attemptsLabel = new JLabel();
        attemptsField = new JTextField();
        attemptsFieldPanel = new JPanel();
        westSpacerPanel = new JPanel();
        eastSpacerPanel = new JPanel();
        sidePanel = new JPanel();
        tabsColumn = new JPanel();
        tabListPanel = new JPanel();
        // The four tabs take the same size, color, icon and border arguments and differ only in
        // their text.
        configurationTab = new SBTab("Configuration",
                                     tabWidth,
                                     tabHeight,
                                     tabInset,
                                     tabBackgroundColor,
                                     tabForegroundColor,
                                     arrowIcon,
                                     tabGap,
                                     tabBorderLightColor,
                                     tabBorderDarkColor,
                                     tabBorderEdgeColor,
                                     tabBorderInnerColor,
                                     tabIconVisible);
        registrationUiTab = new SBTab("Registration Code UI",
                                  tabWidth,
                                  tabHeight,
                                  tabInset,
                                  tabBackgroundColor,
                                  tabForegroundColor,
                                  arrowIcon,
                                  tabGap,
                                  tabBorderLightColor,
                                  tabBorderDarkColor,
                                  tabBorderEdgeColor,
                                  tabBorderInnerColor,
                                  tabIconVisible);
        successUiTab = new SBTab("Registration Code Success UI",
                              tabWidth,
                              tabHeight,
                              tabInset,
                              tabBackgroundColor,
                              tabForegroundColor,
                              arrowIcon,
                              tabGap,
                              tabBorderLightColor,
                              tabBorderDarkColor,
                              tabBorderEdgeColor,
                              tabBorderInnerColor,
                              tabIconVisible);
        failedUiTab = new SBTab("Registration Code Failed UI",
                             tabWidth,
                             tabHeight,
                             tabInset,
                             tabBackgroundColor,
                             tabForegroundColor,
                             arrowIcon,
                             tabGap,
                             tabBorderLightColor,
                             tabBorderDarkColor,
                             tabBorderEdgeColor,
                             tabBorderInnerColor,
                             tabIconVisible);

        // headerTab is a 15-pixel strip with no text and no icon that sits above the tab list; its
        // light border color is the plain background color.
        headerTab = new SBTab(null, tabWidth, spacerHeight, tabInset, tabBackgroundColor,
                              tabForegroundColor, null, tabGap, tabBackgroundColor,
                              tabBorderDarkColor, tabBorderEdgeColor, tabBorderInnerColor,
                              tabIconVisible);
        // tabSpacer fills the part of tabsPanel below the tab list.
        tabSpacer = new SBSpacer(tabBackgroundColor, tabBorderLightColor,
                                 tabBackgroundColor, tabBorderEdgeColor, tabBorderInnerColor,
                                 tabIconVisible);
        leftSpacer = new JPanel();

        contentPanel = new JPanel();

        placeholderPanel = new JPanel();
        // enabledControl is created here so it can be colored and labeled and then set as the
        // list's descriptor panel.
        enabledControl = new RegistrationEnabledControl();

        // Vertical BoxLayout: topPanel and contentHeader are stacked in the order they are added.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // The initial rows come from buildRegisteredCodeItems, which also sets currentListMode to
        // 5, so the first row selection opens the registered-code editor.
        propertiesPanel = new EAPropertiesPanel(buildRegisteredCodeItems(),
                                                listItemBackground, whiteColor, headerBackground, headerRowHeight);
        propertiesPanel.setMasterControlPanel(this);
        enabledControl.setBackgroundColor(headerBackground);

        //Set the text on the Descriptor Panel
        enabledControl.setText("Enable Registration Code Support");
        //set the header text
        propertiesPanel.setHeaderTextAndWidth("Registration Code Configuration", 300, "Value", 175, "",
                                              0);

        //Set the add button text
        propertiesPanel.setAddButtonText("Add Unlock Code");
        //set the remove button text
        propertiesPanel.setRemoveButtonText("Remove Unlock Code");
        //Set the default label text on the Rows
        propertiesPanel.setDefaultLabelText("Software Evaluation Unlock Code ");
        //Set the edit button text
        propertiesPanel.setEditButtonText("Edit Input");
        //Show the add button
        propertiesPanel.setAddButtonVisible(true);
        //Show the remove button
        propertiesPanel.setRemoveButtonVisible(true);
        //Hide the edit button
        propertiesPanel.setEditButtonVisible(false);
        propertiesPanel.setConfigurationWizardButtonVisible(false);
        //Set the button text
        propertiesPanel.setPreviewButtonText("Preview");
        propertiesPanel.setConfigurationWizardButtonText("Configuration Wizard");
        propertiesPanel.setDescriptorPanelWidth(226);
        propertiesPanel.setDefaultRowIcon(uiStringIcon);
        propertiesPanel.setParentComponent(this);
        // Same label prefix and start index that showRegistrationConfiguration sets, so the
        // configuration view matches at start-up and when the tab is chosen again.
        propertiesPanel.setUITextWithStartIndex("Software Evaluation Unlock Code ", 0, 1);
        // Add and remove data are enabled only for the registered-code list; every other view
        // turns them off. The 275 and 375 widths match the row content widths used by
        // buildRegisteredCodeItems.
        propertiesPanel.setAddButtonDataEnabled(true);
        propertiesPanel.setRemoveButtonDataEnabled(true);
        propertiesPanel.setLabelWidth(275);
        propertiesPanel.setDataWidth(375);

        // The preview action comes from the registrationDialogPreviewAction rule. The lookup has
        // its own try, so a failure is printed and the rest of the setup still runs.
        try {
            propertiesPanel.setPreviewButtonAction(DesignerRuleBuilder.get("registrationDialogPreviewAction"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Every background in this layout uses the same RGB value as tabBackgroundColor and
        // headerBackground, except tabsPanel, which has its own value, and contentPanel, which
        // uses the value of tabSelectedColor.
        setBackground(new Color(100, 120, 170));
        topPanel.setLayout(new BorderLayout());

        topPanel.setBackground(new Color(100, 120, 170));
        // BoxLayout keeps topPanel no taller than its 150-pixel maximum, although its preferred
        // height is raised to 2000 further down.
        topPanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 150));
        topPanel.setPreferredSize(new java.awt.Dimension(620, 150));
        configRowPanel.setLayout(new BorderLayout());
        placeholderPanel.setBackground(new Color(100, 120, 170));
        placeholderPanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 150));
        placeholderPanel.setPreferredSize(new Dimension(tabWidth, 3000));
        configRowPanel.setBackground(new Color(100, 120, 170));
        configRowPanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 110));
        configRowPanel.setPreferredSize(new java.awt.Dimension(620, 115));
        propertiesHolderPanel.setLayout(new BorderLayout());
        propertiesHolderPanel.setBackground(new Color(100, 120, 170));
        propertiesHolderPanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 115));
        propertiesHolderPanel.setMinimumSize(new java.awt.Dimension(448, 0));
        propertiesHolderPanel.setPreferredSize(new java.awt.Dimension(600, 115));
        // The Registration Code group stacks the enable check box and its preview button above an
        // empty footer row.
        registrationCodeGroupPanel.setLayout(new javax.swing.BoxLayout(registrationCodeGroupPanel,
                                                  javax.swing.BoxLayout.Y_AXIS));
        registrationCodeGroupPanel.setBackground(new Color(100, 120, 170));
        registrationCodeGroupPanel.setBorder(new javax.swing.border.TitledBorder(new EtchedBorder(new Color(140,
 171, 240),
 new Color(27, 44, 76)),
                                                  "Registration Code", javax.swing.border.TitledBorder.LEADING,
                                                  javax.swing.border.TitledBorder.TOP,
                                                  new java.awt.Font("Arial", 1, 12)));
        checkRowPanel.setLayout(new BorderLayout());
        checkRowPanel.setBackground(new Color(100, 120, 170));
        supportCheckPanel.setLayout(new BorderLayout(15, 5));
        supportCheckPanel.setBackground(new Color(100, 120, 170));
        supportCheckPanel.setMaximumSize(new java.awt.Dimension(300, Integer.MAX_VALUE));
        enableSupportCheckBox.setBackground(new Color(100, 120, 170));
        enableSupportCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
        enableSupportCheckBox.setSelected(true);
        enableSupportCheckBox.setText("Enable Registration Code Support");
        supportCheckPanel.add(enableSupportCheckBox, BorderLayout.CENTER);
        checkRowPanel.add(supportCheckPanel, BorderLayout.WEST);
        previewButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 15, 0));
        previewButtonPanel.setBackground(new Color(100, 120, 170));
        previewButton.setFont(new java.awt.Font("Arial", 0, 12));
        previewButton.setText("Preview");
        previewButtonPanel.add(previewButton);
        checkRowPanel.add(previewButtonPanel, BorderLayout.CENTER);
        registrationCodeGroupPanel.add(checkRowPanel);
        codeFooterPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        codeFooterPanel.setBackground(new Color(100, 120, 170));
        registrationCodeGroupPanel.add(codeFooterPanel);
        // enabledControl is handed to the properties list as its descriptor panel.
        propertiesPanel.setDescriptorPanel(enabledControl);
        propertiesHolderPanel.add(propertiesPanel);

        // The Configuration group holds two label-and-field rows, one for the master code with a
        // Generate button and one for the attempts limit. Each row caps its height at 33 pixels
        // and its label panel at 100 pixels wide.
        configurationGroupPanel.setLayout(new javax.swing.BoxLayout(configurationGroupPanel,
                                                                    javax.swing.BoxLayout.Y_AXIS));
        configurationGroupPanel.setBackground(new Color(100, 120, 170));
        configurationGroupPanel.setBorder(new javax.swing.border.TitledBorder(new EtchedBorder(new Color(140,
 171, 240),
 new Color(27, 44, 76)),
                                                  "Configuration", javax.swing.border.TitledBorder.LEADING,
                                                  javax.swing.border.TitledBorder.TOP,
                                                  new java.awt.Font("Arial", 1, 12)));
        configurationGroupPanel.setMaximumSize(new java.awt.Dimension(1400, 50));
        configurationGroupPanel.setMinimumSize(new java.awt.Dimension(60, 50));
        configurationGroupPanel.setPreferredSize(new java.awt.Dimension(600, 50));
        masterCodeRowPanel.setLayout(new BorderLayout());
        masterCodeRowPanel.setBackground(new Color(100, 120, 170));
        masterCodeRowPanel.setMaximumSize(new java.awt.Dimension(32767, 33));
        masterLabelPanel.setBackground(new Color(100, 120, 170));
        masterLabelPanel.setMaximumSize(new java.awt.Dimension(100, Integer.MAX_VALUE));
        masterCodeLabel.setBackground(new Color(100, 120, 170));
        masterCodeLabel.setFont(new java.awt.Font("Arial", 0, 12));
        masterCodeLabel.setText("Master Software Evaluation Unlock Code:");
        masterLabelPanel.add(masterCodeLabel);
        masterCodeField.setPreferredSize(new java.awt.Dimension(220, 19));
        masterLabelPanel.add(masterCodeField);
        masterCodeRowPanel.add(masterLabelPanel, BorderLayout.WEST);
        generateButtonPanel.setLayout(new javax.swing.BoxLayout(generateButtonPanel,
                                                                javax.swing.BoxLayout.Y_AXIS));
        generateButtonPanel.setBackground(new Color(100, 120, 170));
        generateButton.setText("Generate");
        generateButtonPanel.add(generateButton);
        masterCodeRowPanel.add(generateButtonPanel, BorderLayout.CENTER);
        configurationGroupPanel.add(masterCodeRowPanel);
        attemptsRowPanel.setLayout(new BorderLayout());
        attemptsRowPanel.setBackground(new Color(100, 120, 170));
        attemptsRowPanel.setMaximumSize(new java.awt.Dimension(32767, 33));
        attemptsLabelPanel.setBackground(new Color(100, 120, 170));
        attemptsLabelPanel.setMaximumSize(new java.awt.Dimension(100, Integer.MAX_VALUE));
        attemptsLabel.setBackground(new Color(100, 120, 170));
        attemptsLabel.setFont(new java.awt.Font("Arial", 0, 12));
        attemptsLabel.setText("Maximum Registration Attempts to Lockout:");
        attemptsLabelPanel.add(attemptsLabel);
        attemptsField.setPreferredSize(new java.awt.Dimension(220, 19));
        attemptsLabelPanel.add(attemptsField);
        attemptsRowPanel.add(attemptsLabelPanel, BorderLayout.WEST);
        attemptsFieldPanel.setLayout(new javax.swing.BoxLayout(attemptsFieldPanel,
                                                               javax.swing.BoxLayout.Y_AXIS));
        attemptsFieldPanel.setBackground(new Color(100, 120, 170));
        attemptsRowPanel.add(attemptsFieldPanel, BorderLayout.CENTER);
        configurationGroupPanel.add(attemptsRowPanel);
        // configRowPanel centers the properties holder between empty west and east spacer panels
        // of the same background.
        configRowPanel.add(propertiesHolderPanel, BorderLayout.CENTER);
        westSpacerPanel.setBackground(new Color(100, 120, 170));
        configRowPanel.add(westSpacerPanel, BorderLayout.WEST);
        eastSpacerPanel.setBackground(new Color(100, 120, 170));
        configRowPanel.add(eastSpacerPanel, BorderLayout.EAST);
        // configRowPanel is the only child of topPanel, in its center region.
        topPanel.add(configRowPanel, BorderLayout.CENTER);

        //Add the top panel
        topPanel.setPreferredSize(new Dimension(620, 2000));
        // First child of the vertical layout, so the properties list appears above the tabs.
        add(topPanel);

        // sidePanel's minimum, preferred and maximum sizes are all 180 by 275, the same height
        // that replaceContentPanel gives contentPanel.
        sidePanel.setLayout(new BorderLayout());
        sidePanel.setBackground(new Color(100, 120, 170));
        sidePanel.setMinimumSize(new Dimension(180, 275));
        sidePanel.setPreferredSize(new Dimension(180, 275));
        sidePanel.setMaximumSize(new Dimension(180, 275));

        tabsColumn.setLayout(new BorderLayout());
        tabsColumn.setBackground(new Color(100, 120, 170));
        tabsColumn.setForeground(new Color(255, 255, 255));
        // tabsColumn and the panels inside it are held to tabWidth, so the column is exactly one
        // tab wide.
        tabsColumn.setMaximumSize(new Dimension(tabWidth, 32767));
        tabsColumn.setMinimumSize(new Dimension(tabWidth, 10));
        tabsColumn.setPreferredSize(new Dimension(tabWidth, 10));
        // Tabs stack top to bottom in the order added: Configuration, Registration Code UI,
        // Success UI, Failed UI.
        tabListPanel.setLayout(new BoxLayout(tabListPanel, BoxLayout.Y_AXIS));
        tabListPanel.setBackground(new Color(100, 120, 170));
        tabListPanel.setForeground(new Color(255, 255, 255));
        tabListPanel.setMaximumSize(new Dimension(tabWidth, listPanelHeight));
        tabListPanel.setMinimumSize(new Dimension(tabWidth, listPanelHeight));
        tabListPanel.setPreferredSize(new Dimension(tabWidth, listPanelHeight));
        tabsPanel.setLayout(new BorderLayout());
        tabsPanel.setBackground(new Color(39, 63, 109));
        tabsPanel.setForeground(new Color(255, 255, 255));
        tabsPanel.setMaximumSize(new Dimension(tabWidth, 100));
        tabsPanel.setMinimumSize(new Dimension(tabWidth, 100));
        tabsPanel.setPreferredSize(new Dimension(tabWidth, 100));
        // Each tab gets a MouseAdapter that forwards its five mouse events to per-tab handlers,
        // which call the shared selectTab, enterTab, exitTab, pressTab and releaseTab with that
        // tab. For a click without movement, AWT reports pressed, then released, then clicked, so
        // releaseTab runs before the click handler.
        configurationTab.addMouseListener(new java.awt.event.MouseAdapter() {
                                              public void mouseClicked(MouseEvent evt) {
                                                  onConfigurationTabClicked(evt);
                                              }

                                              public void mouseEntered(MouseEvent evt) {
                                                  onConfigurationTabEntered(evt);
                                              }

                                              public void mouseExited(MouseEvent evt) {
                                                  onConfigurationTabExited(evt);
                                              }

                                              public void mousePressed(MouseEvent evt) {
                                                  onConfigurationTabPressed(evt);
                                              }

                                              public void mouseReleased(MouseEvent evt) {
                                                  onConfigurationTabReleased(evt);
                                              }
                                          });

        tabListPanel.add(configurationTab);
        registrationUiTab.addMouseListener(new java.awt.event.MouseAdapter() {
 public void mouseClicked(MouseEvent evt) { onRegistrationUiTabClicked(evt);
 } public void mouseEntered(MouseEvent evt) { onRegistrationUiTabEntered(evt);
 } public void mouseExited(MouseEvent evt) { onRegistrationUiTabExited(evt);
 } public void mousePressed(MouseEvent evt) { onRegistrationUiTabPressed(evt);
 } public void mouseReleased(MouseEvent evt) { onRegistrationUiTabReleased(evt);
 }
 });
 tabListPanel.add(registrationUiTab);
 successUiTab.addMouseListener(new java.awt.event.MouseAdapter() {
                                   public void mouseClicked(MouseEvent evt) {
                                       onSuccessUiTabClicked(evt);
                                   }

                                   public void mouseEntered(MouseEvent evt) {
                                       onSuccessUiTabEntered(evt);
                                   }

                                   public void mouseExited(MouseEvent evt) {
                                       onSuccessUiTabExited(evt);
                                   }

                                   public void mousePressed(MouseEvent evt) {
                                       onSuccessUiTabPressed(evt);
                                   }

                                   public void mouseReleased(MouseEvent evt) {
                                       onSuccessUiTabReleased(evt);
                                   }
                               });
 tabListPanel.add(successUiTab);

 failedUiTab.addMouseListener(new java.awt.event.MouseAdapter() {
                                  public void mouseClicked(MouseEvent evt) {
                                      onFailedUiTabClicked(evt);
                                  }

                                  public void mouseEntered(MouseEvent evt) {
                                      onFailedUiTabEntered(evt);
                                  }

                                  public void mouseExited(MouseEvent evt) {
                                      onFailedUiTabExited(evt);
                                  }

                                  public void mousePressed(MouseEvent evt) {
                                      onFailedUiTabPressed(evt);
                                  }

                                  public void mouseReleased(MouseEvent evt) {
                                      onFailedUiTabReleased(evt);
                                  }
                              });
 tabListPanel.add(failedUiTab);
 // The tab list sits at the top of tabsPanel, and tabSpacer takes the rest of its height.
 tabsPanel.add(tabListPanel, BorderLayout.NORTH);
 tabsPanel.add(tabSpacer,
               BorderLayout.CENTER);
 tabsColumn.add(tabsPanel, BorderLayout.CENTER);
 // headerTab sits above tabsPanel in tabsColumn, with the 1-pixel leftSpacer added to the west
 // below.
 tabsColumn.add(headerTab, BorderLayout.NORTH);

 tabSpacer.setBackground(new Color(100, 120, 170));
 tabSpacer.setForeground(new Color(255, 255, 255));
 leftSpacer.setBackground(new Color(100, 120, 170));
 leftSpacer.setMinimumSize(new Dimension(1,10));
 leftSpacer.setPreferredSize(new Dimension(1,10));
 tabsColumn.add(leftSpacer, BorderLayout.WEST);
 // tabsColumn first goes into sidePanel's west region; it is added to contentHolderPanel further
 // down.
 sidePanel.add(tabsColumn, BorderLayout.WEST);
 contentPanel.setLayout(new BorderLayout());
 contentPanel.setBackground(new Color(140, 160, 210));
 contentPanel.setForeground(new Color(255, 255, 255));
 // contentPanel, in sidePanel's center, is the host whose single child replaceContentPanel swaps.
 sidePanel.add(contentPanel,
               BorderLayout.CENTER);

 //Create the content holder panel
 contentHolderPanel = new JPanel();
 contentHolderPanel.setLayout(new BorderLayout());
 // Adding tabsColumn here takes it out of sidePanel, because a Swing component has only one
 // parent. The tab column ends up west of sidePanel, which is left holding only contentPanel.
 contentHolderPanel.add(tabsColumn, BorderLayout.WEST);
 contentHolderPanel.add(sidePanel,
                        BorderLayout.CENTER);
 //Create the content header panel with tabs
 contentHeader = new ContentAreaHeaderPanel(contentHolderPanel, tabWidth, tabBackgroundColor,
                                            tabBorderEdgeColor, tabBorderInnerColor,
                                            tabSelectedColor);
 //Add the contentHeader
 add(contentHeader,
     BorderLayout.CENTER);
}

/**
 * Release handlers pass their own tab to releaseTab, which decides from pendingTab and the hover
 * state whether the press becomes a selection.
 */
private void onConfigurationTabReleased(MouseEvent evt) {
  releaseTab(configurationTab);
}

private void onFailedUiTabReleased(MouseEvent evt) {
  releaseTab(failedUiTab);
}

private void onSuccessUiTabReleased(MouseEvent evt) {
  releaseTab(successUiTab);
}

private void onRegistrationUiTabReleased(MouseEvent evt) {
  releaseTab(registrationUiTab);
}

/**
 * Press handlers: pressTab remembers the tab and shows the pressed look at once.
 */
private void onConfigurationTabPressed(MouseEvent evt) {
  pressTab(configurationTab);
}

private void onFailedUiTabPressed(MouseEvent evt) {
  pressTab(failedUiTab);
}

private void onSuccessUiTabPressed(MouseEvent evt) {
  pressTab(successUiTab);
}

private void onRegistrationUiTabPressed(MouseEvent evt) {
  pressTab(registrationUiTab);
}

/**
 * Exit handlers: exitTab clears hoverActive and restores the tab's normal icon or text color.
 */
private void onConfigurationTabExited(MouseEvent evt) {
  exitTab(configurationTab);
}

private void onFailedUiTabExited(MouseEvent evt) {
  exitTab(failedUiTab);
}

private void onSuccessUiTabExited(MouseEvent evt) {
  exitTab(successUiTab);
}

private void onRegistrationUiTabExited(MouseEvent evt) {
  exitTab(registrationUiTab);
}

/**
 * Enter handlers: enterTab records the hovered tab and sets hoverActive.
 */
private void onConfigurationTabEntered(MouseEvent evt) {
  enterTab(configurationTab);
}

private void onFailedUiTabEntered(MouseEvent evt) {
  enterTab(failedUiTab);
}

private void onSuccessUiTabEntered(MouseEvent evt) {
  enterTab(successUiTab);
}

private void onRegistrationUiTabEntered(MouseEvent evt) {
  enterTab(registrationUiTab);
}

/**
 * Click handlers style the tab as active with selectTab and then load that tab's rows. After a
 * press and release over an inactive tab, releaseTab has already done both, so the click that
 * follows repeats them for the same tab.
 */
private void onConfigurationTabClicked(MouseEvent evt) {
  selectTab(configurationTab);
  showRegistrationConfiguration();
}

private void onFailedUiTabClicked(MouseEvent evt) {
  selectTab(failedUiTab);
  setRegistrationCodeFailedUserInterfacePropertyPanel();
}

private void onSuccessUiTabClicked(MouseEvent evt) {
  selectTab(successUiTab);
  setRegistrationCodeSuccessUserInterfacePropertyPanel();
}

private void onRegistrationUiTabClicked(MouseEvent evt) {
  selectTab(registrationUiTab);
  setRegistrationCodeUserInterfacePropertyPanel();
}

/**
 * Resets the current activeTab to the normal colors, borders and arrow, styles aTab as selected,
 * and makes it activeTab; it then selects row 0 of the list and puts that row in selected mode.
 * Because the old tab is reset before the new one is styled, selecting the tab that is already
 * active still leaves it selected. An exception is printed and leaves the later steps undone.
 */
private void selectTab(SBTab aTab) {
    //Set the old tab to normal
    try {
      activeTab.setBackgroundColor(tabBackgroundColor);
      activeTab.setTheTopBottomBorderColors(tabBorderLightColor, tabBorderDarkColor,
                                            tabBorderEdgeColor, tabBorderInnerColor);
      activeTab.setTheIcon(arrowIcon);

      //Set the new tab to selected
      aTab.setBackgroundColor(tabSelectedColor);
      aTab.setTheIcon(arrowSelectedIcon);
      aTab.setTheTopBottomBorderColors(tabBorderShadowColor, tabBorderMidColor, tabSelectedColor,
                                       tabSelectedColor);
      activeTab = aTab;
      //Set the selected index to 0
      propertiesPanel.setSelectedIndex(0);
      //Set the ListItem mode color
      propertiesPanel.getSelectedEAListItem().setSelectedMode();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
}

/**
 * Records aTab as hoverTab and sets hoverActive. An inactive tab gets the mouse-over arrow. While
 * a press on the active tab is in progress (tabTextHighlighted), entering another tab returns the
 * active tab's text to normal, and entering the active tab again highlights that text again.
 * Exceptions are printed.
 */
private void enterTab(SBTab aTab) {
    hoverActive = true;
    try {
      hoverTab = aTab;
      //Check to see if the tab is already in selected mode
      if (!aTab.equals(activeTab)) {
          //Set the tab to mouse over mode
          aTab.setTheIcon(arrowMouseOverIcon);
          //If the tabTextHighlighted flag is true, reset the selected tab's text
          if (tabTextHighlighted == true) {
              //Set the foreground
              activeTab.setForegroundColor(tabForegroundColor);
          }
      }
      else {
          //Check to see if the tabTextHighlighted flag is set
          if (tabTextHighlighted == true) {
              //Set the text to the on mode
              activeTab.setForegroundColor(tabSelectedColor);
          }
      }
    }
    catch (Exception e) {
      System.out.println(e);
    }


}

/**
 * Clears hoverActive. An inactive tab gets its normal arrow back. Leaving the active tab resets
 * the text color of hoverTab, which is that same tab whenever its own enter came before this exit;
 * this removes the text highlight that pressTab puts on the active tab.
 */
private void exitTab(SBTab aTab) {
    hoverActive = false;
    try {
      //Check to see if the tab is already in selected mode
      if (!aTab.equals(activeTab)) {
          //Set the tab to default mode
          aTab.setTheIcon(arrowIcon);
      }
      else {
          hoverTab.setForegroundColor(tabForegroundColor);
      }
    }
    catch (Exception e) {
      System.out.println(e);
    }
}

/**
 * Stores aTab in pendingTab for releaseTab. An inactive tab is painted with the selected
 * background and borders right away, before any release. Pressing the active tab instead sets
 * tabTextHighlighted and colors its text tabSelectedColor, which releaseTab or exitTab later
 * resets.
 */
private void pressTab(SBTab aTab) {
    //Set the tab to "pressed" mode
    try {
      //Remember this tab as the one that has been pressed
      pendingTab = aTab;
      //Check to see if the button is already selected
      if (!aTab.equals(activeTab)) {
          //Set the tab to selected mode
          aTab.setBackgroundColor(tabSelectedColor);
          aTab.setTheTopBottomBorderColors(tabBorderShadowColor, tabBorderMidColor,
                                           tabSelectedColor, tabSelectedColor);
      }
      else {
          // This flag lets enterTab keep the text highlight in step with the pointer while the
          // press lasts.
          tabTextHighlighted = true;
          //highlight the text
          aTab.setForegroundColor(tabSelectedColor);
      }
    }
    catch (Exception e) {
      System.out.println(e);
    }
}

/**
 * Ends a press. The decision reads pendingTab, hoverTab and hoverActive rather than aTab, so a
 * press becomes a selection only if the pointer is still over the pressed tab at release. Example:
 * press Failed UI, drag the pointer off it and release; the exit has cleared hoverActive, so the
 * else branch repaints Failed UI as normal and loads nothing.
 */
private void releaseTab(SBTab aTab) {
    //Check to see if the mouse was released in the hover button
    try {
      // The highlight state ends with every release, whichever branch follows.
      tabTextHighlighted = false;
      // Over the pressed tab: releasing the active tab only undoes the text highlight from
      // pressTab, while releasing another tab switches to it.
      if (hoverTab.equals(pendingTab) && hoverActive == true) {
          //Check to see if the tab is already selected
          if (pendingTab.equals(activeTab)) {
              //Set the font back
              pendingTab.setForegroundColor(tabForegroundColor);
          }
          else {
              //Set the old tab to normal
              try {
                // The old tab is restyled normal. The new tab already has the selected background
                // and borders from pressTab, so only its icon changes here.
                activeTab.setBackgroundColor(tabBackgroundColor);
                activeTab.setTheTopBottomBorderColors(tabBorderLightColor, tabBorderDarkColor,
                    tabBorderEdgeColor, tabBorderInnerColor);
                activeTab.setTheIcon(arrowIcon);

                //Set the new tab to selected
                pendingTab.setTheIcon(arrowSelectedIcon);
                activeTab = pendingTab;
                //Set the selected index to 0
                propertiesPanel.setSelectedIndex(0);
                //Set the ListItem mode color
                propertiesPanel.getSelectedEAListItem().setSelectedMode();
                //Switch the content as the click handlers do, since a release after a small
                //pointer move brings no click
                if (pendingTab == configurationTab) {
                  showRegistrationConfiguration();
                } else if (pendingTab == failedUiTab) {
                  setRegistrationCodeFailedUserInterfacePropertyPanel();
                } else if (pendingTab == successUiTab) {
                  setRegistrationCodeSuccessUserInterfacePropertyPanel();
                } else if (pendingTab == registrationUiTab) {
                  setRegistrationCodeUserInterfacePropertyPanel();
                }
              }
              catch (Exception e) {
                System.out.println(e);
              }
          }
      }
      else {
          //If the pressed tab is not the selected tab, reset its colors
          if (!pendingTab.equals(activeTab)) {
              // A press on an inactive tab that ends elsewhere drops the selected look that
              // pressTab painted.
              pendingTab.setBackgroundColor(tabBackgroundColor);
              pendingTab.setTheTopBottomBorderColors(tabBorderLightColor, tabBorderDarkColor,
                  tabBorderEdgeColor, tabBorderInnerColor);
          }
          // A press on the active tab that ends elsewhere still clears its text highlight.
          if (pendingTab.equals(activeTab)) {
              //Disable text highlighting
              pendingTab.setForegroundColor(tabForegroundColor);
          }
      }
    }
    catch (Exception e) {
      System.out.println(e);
    }
}


// Splits a comma separated string into its parts
private static synchronized Object[] splitList(String aString) {
    // Each pass moves the text before the first comma into the list and keeps the rest; the text
    // after the last comma is added at the end, so empty parts are kept. Example: "A,,B," gives
    // "A", "", "B", "". A string with no comma gives one element, so an empty string gives one
    // empty element.
    ArrayList objectList = new ArrayList();
    String currentComponent = "";
    // A null argument throws NullPointerException at the first indexOf. The empty handler catches
    // it, so the result is an empty array.
    try {
      while (aString.indexOf(",") != -1) {
          currentComponent = aString.substring(0, aString.indexOf(","));
          aString = aString.substring(aString.indexOf(",") + 1);
          objectList.add(currentComponent);
      }
      objectList.add(aString);
      objectList.trimToSize();
    }
    catch (NullPointerException e) {

    }
    // The elements are Strings inside an Object array, so callers cast each one.
    return objectList.toArray();
}

/**
 * Returns the value stored for key, or null when the key is absent. An exception is printed and
 * yields an empty string.
 */
private synchronized String lookupRegistrationString(String key) {
    try {
      return (String)registrationStrings.get(key);
    }
    catch (Exception e) {
      e.printStackTrace();
      return "";
    }
}

/**
 * Runs once, from the constructor, and only adds entries.
 */
private synchronized void loadRegistrationStrings() {
    Object[] keys;
    Object[] values;
    // If either rule lookup throws, the exception is printed and nothing is stored; a rule that
    // yields null splits into no parts.
    try {
      // Keys and values are paired by position. Example: keys "a,b,c" with values "x,y" give a=x
      // and b=y, and c maps to an empty string, because values[2] throws
      // ArrayIndexOutOfBoundsException and the inner handler stores "" instead. Values beyond the
      // number of keys are ignored.
      keys = splitList(DesignerRuleBuilder.get("sbRegistrationStrings"));
      values = splitList(DesignerRuleBuilder.get("sbRegistrationActionPanels"));
      for (int i = 0; i < keys.length; i++) {
          try {
            registrationStrings.put((String)keys[i], (String)values[i]);
          }
          catch (Exception e) {
            registrationStrings.put((String)keys[i], "");
          }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
}

/**
 * Turns the list into the eight fixed UI string rows. It disables the UI-text function, sets the
 * header, hides and disables add, remove and edit, uses the registrationDialogPreviewAction
 * preview, and loads rows from buildUiStringItems, which sets mode 0. The default row icon is not
 * changed here, so it stays whatever the previous view set.
 */
public void setRegistrationCodeUserInterfacePropertyPanel() {
    try {
      propertiesPanel.setDisableUITextFunction();
      propertiesPanel.setHeaderText("User Interface Strings");
      propertiesPanel.setHeaderTextAndWidth("User Interface Strings", 300, "String Value", 175,
                                            "", 0);
      propertiesPanel.setAddButtonVisible(false);
      propertiesPanel.setEditButtonVisible(false);
      propertiesPanel.setRemoveButtonVisible(false);
      propertiesPanel.setAddButtonDataEnabled(false);
      propertiesPanel.setRemoveButtonDataEnabled(false);
      //Set the preview action
      try {
        propertiesPanel.setPreviewButtonAction(DesignerRuleBuilder.get("registrationDialogPreviewAction"));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      //Set the list item
      propertiesPanel.setListDefaults(buildUiStringItems());
      //Set the index
      propertiesPanel.setSelectedIndex(0);
      // Every view ends the same way: once the rows are replaced, row 0 is selected and shown in
      // selected mode.
      propertiesPanel.getSelectedEAListItem().setSelectedMode();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
}

/**
 * Loads the three action-class rows (mode 1) with a Class Name value column, the same hidden
 * buttons, and the same dialog preview as the UI string view.
 */
public void setRegistrationCodeActionsPropertyPanel() {
    try {
      propertiesPanel.setDisableUITextFunction();

      propertiesPanel.setHeaderText("Action Mappings");
      propertiesPanel.setHeaderTextAndWidth("Action Mappings", 300, "Class Name", 175, "",
                                            0);
      propertiesPanel.setAddButtonVisible(false);
      propertiesPanel.setEditButtonVisible(false);
      propertiesPanel.setRemoveButtonVisible(false);
      propertiesPanel.setAddButtonDataEnabled(false);
      propertiesPanel.setRemoveButtonDataEnabled(false);
      //Set the preview action
      try {
        propertiesPanel.setPreviewButtonAction(DesignerRuleBuilder.get("registrationDialogPreviewAction"));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      //Set the list item
      propertiesPanel.setListDefaults(buildActionItems());
      //Set the index
      propertiesPanel.setSelectedIndex(0);
      propertiesPanel.getSelectedEAListItem().setSelectedMode();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
}

/**
 * Same setup as the UI string view, but with the success dialog preview and rows from
 * buildSuccessUiItems (mode 2).
 */
public void setRegistrationCodeSuccessUserInterfacePropertyPanel() {
    try {
      propertiesPanel.setDisableUITextFunction();

      propertiesPanel.setHeaderText("User Interface Strings");
      propertiesPanel.setHeaderTextAndWidth("User Interface Strings", 300, "String Value", 175,
                                            "", 0);
      propertiesPanel.setAddButtonVisible(false);
      propertiesPanel.setEditButtonVisible(false);
      propertiesPanel.setRemoveButtonVisible(false);
      propertiesPanel.setAddButtonDataEnabled(false);
      propertiesPanel.setRemoveButtonDataEnabled(false);
      // The default row icon becomes actionIcon and stays so until showRegistrationConfiguration
      // sets uiStringIcon again.
      propertiesPanel.setDefaultRowIcon(actionIcon);
      //Set the preview action
      try {
        propertiesPanel.setPreviewButtonAction(DesignerRuleBuilder.get("registrationSuccessDialogPreviewAction"));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      //Set the list item
      propertiesPanel.setListDefaults(buildSuccessUiItems());
      //Set the index
      propertiesPanel.setSelectedIndex(0);
      propertiesPanel.getSelectedEAListItem().setSelectedMode();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
}

/**
 * Loads the three success action rows (mode 3) with the success dialog preview.
 */
public void setRegistrationCodeSuccessActionsPropertyPanel() {
    try {
      propertiesPanel.setDisableUITextFunction();

      propertiesPanel.setHeaderText("Action Mappings");
      // Header columns here are 325 and 150 wide, where the other views use 300 and 175.
      propertiesPanel.setHeaderTextAndWidth("Action Mappings", 325, "Class Name", 150, "", 0);
      propertiesPanel.setAddButtonVisible(false);
      propertiesPanel.setEditButtonVisible(false);
      propertiesPanel.setRemoveButtonVisible(false);
      propertiesPanel.setAddButtonDataEnabled(false);
      propertiesPanel.setRemoveButtonDataEnabled(false);
      //Set the preview action
      try {
        propertiesPanel.setPreviewButtonAction(DesignerRuleBuilder.get("registrationSuccessDialogPreviewAction"));
      }
      catch (Exception e) {
        e.printStackTrace();
      }

      propertiesPanel.setListDefaults(buildSuccessActionItems());
      propertiesPanel.setSelectedIndex(0);
      propertiesPanel.getSelectedEAListItem().setSelectedMode();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
}

/**
 * Loads the four failed-dialog string rows (mode 4) with the registrationFailedDialogPreviewAction
 * preview.
 */
public void setRegistrationCodeFailedUserInterfacePropertyPanel() {
    try {
      propertiesPanel.setDisableUITextFunction();

      propertiesPanel.setHeaderText("User Interface Strings");
      propertiesPanel.setHeaderTextAndWidth("User Interface Strings", 300, "String Value", 175,
                                            "", 0);
      propertiesPanel.setAddButtonVisible(false);
      propertiesPanel.setEditButtonVisible(false);
      propertiesPanel.setRemoveButtonVisible(false);
      propertiesPanel.setAddButtonDataEnabled(false);
      propertiesPanel.setRemoveButtonDataEnabled(false);
      //Set the preview action
      try {
        propertiesPanel.setPreviewButtonAction(DesignerRuleBuilder.get("registrationFailedDialogPreviewAction"));
      }
      catch (Exception e) {
        e.printStackTrace();
      }

      propertiesPanel.setListDefaults(buildFailedUiItems());
      //Set the index
      propertiesPanel.setSelectedIndex(0);
      propertiesPanel.getSelectedEAListItem().setSelectedMode();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
}

/**
 * Resets everything the other views change back to the values initComponents set for the
 * registered-code list: label prefix, header, visible and enabled add and remove buttons, default
 * icon, and label and data widths. It then rebuilds the rows from the project's current
 * registeredCode value (mode 5) and selects row 0.
 */
private void showRegistrationConfiguration() {
    try {
      // This mirrors the setup in initComponents. Start index 0 numbers an added row by its index,
      // as buildRegisteredCodeItems and RegistrationConfigurationPanel do.
      propertiesPanel.setUITextWithStartIndex("Software Evaluation Unlock Code ", 0, 1);
      //Set the header text
      propertiesPanel.setHeaderText("Registration Code Configuration");
      //set the header text
      propertiesPanel.setHeaderTextAndWidth("Registration Code Configuration", 300, "Value", 175,
                                            "", 0);
      //Show the add button
      propertiesPanel.setAddButtonVisible(true);
      //Hide the edit button
      propertiesPanel.setEditButtonVisible(false);
      //Show the remove button
      propertiesPanel.setRemoveButtonVisible(true);
      //Set the default icon
      propertiesPanel.setDefaultRowIcon(uiStringIcon);
      propertiesPanel.setAddButtonDataEnabled(true);
      propertiesPanel.setRemoveButtonDataEnabled(true);
      propertiesPanel.setLabelWidth(275);
      propertiesPanel.setDataWidth(375);
      //Set the preview action
      try {
        propertiesPanel.setPreviewButtonAction(DesignerRuleBuilder.get("registrationDialogPreviewAction"));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      //Set the list item
      propertiesPanel.setListDefaults(buildRegisteredCodeItems());
      //Set the index
      propertiesPanel.setSelectedIndex(0);
      propertiesPanel.getSelectedEAListItem().setSelectedMode();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
}

/**
 * Builds one fixed row per UI string, in the order of uiStringKeys. Each row gets a label and,
 * when ProjectManager.get returns non-null for its key, that value; no row is removable and none
 * has an enabled value box. Row order matters, because setSelectedListItemEvent picks the key by
 * row index and treats row 3 apart.
 */
private EAListItem[] buildUiStringItems() {
   EAListItem tempListItem;
   EAListItemContent tempUIPanel;

   // The mode is set before the try, so if the build throws, setSelectedListItemEvent is still
   // switched to mode 0 while the list receives the empty array below.
   currentListMode = 0;
   try {
     //Set the width
     int labelWidth = 275;
     int valueWidth = 375;
     EAListItem[] listItems = new EAListItem[8];

     //Create the listItem
     tempListItem = new EAListItem(uiStringIcon, listItemBackground);
     tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
     tempUIPanel.setLabelText("Registration Title: ");
     uiStringKeys[0] = "registerSoftwareWindowTitle";
     if (ProjectManager.get("registerSoftwareWindowTitle") != null) {
         tempUIPanel.setInputText(ProjectManager.get("registerSoftwareWindowTitle"));
     }
     tempListItem.setRowDataPanel(tempUIPanel);
     tempListItem.setListItemIsRemovable(false);
     tempListItem.setValueBoxEnabled(false);
     listItems[0] = tempListItem;

     //*********** Registration Code Label *************//

     tempListItem = new EAListItem(uiStringIcon, listItemBackground);
     tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
     tempUIPanel.setLabelText("Registration Code Label: ");

     uiStringKeys[1] = "registrationCodeLabel";
     if (ProjectManager.get("registrationCodeLabel") != null) {
         tempUIPanel.setInputText(ProjectManager.get("registrationCodeLabel"));
     }

     tempListItem.setRowDataPanel(tempUIPanel);
     tempListItem.setListItemIsRemovable(false);
     tempListItem.setValueBoxEnabled(false);
     listItems[1] = tempListItem;

//*********** Registration Code Label Font Mnemonic *************//

     tempListItem = new EAListItem(uiStringIcon, listItemBackground);
     tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
     tempUIPanel.setLabelText("Registration Paid Label Mnemonic: ");
     uiStringKeys[2] = "registrationCodeLabelFontMnemonic";
     if (ProjectManager.get("registrationCodeLabelFontMnemonic") != null) {
         tempUIPanel.setInputText(ProjectManager.get("registrationCodeLabelFontMnemonic"));
     }
     tempListItem.setRowDataPanel(tempUIPanel);
     tempListItem.setListItemIsRemovable(false);
     tempListItem.setValueBoxEnabled(false);
     listItems[2] = tempListItem;

     //*********** Registration Paid Label *************//
     tempListItem = new EAListItem(uiStringIcon, listItemBackground);
     tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
     tempUIPanel.setLabelText("Registration Paid Label: ");
     uiStringKeys[3] = "registrationPaidLabel";
     // Row 3 shows the fixed hint only when a value is stored, and stays blank otherwise.
     // setSelectedListItemEvent skips refreshing this row and opens it in a multi-line
     // TextPanePanelFourthTier.
     if (ProjectManager.get("registrationPaidLabel") != null) {
         //The label is edited in the panel below, so only a hint is shown here
         tempUIPanel.setInputTextColor(Color.blue);
         tempUIPanel.setInputText(
             "(Select the Label item to View, or Edit the Label below.)");
         tempUIPanel.setInputTextColor(Color.blue);
     }
     tempListItem.setRowDataPanel(tempUIPanel);
     tempListItem.setListItemIsRemovable(false);
     tempListItem.setValueBoxEnabled(false);
     listItems[3] = tempListItem;

     //*********** Registration Register Button Text *************//
     tempListItem = new EAListItem(uiStringIcon, listItemBackground);
     tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
     tempUIPanel.setLabelText("Registration Register Button Text: ");
     uiStringKeys[4] = "registrationFinishButtonText";
     if (ProjectManager.get("registrationFinishButtonText") != null) {
         tempUIPanel.setInputText(ProjectManager.get("registrationFinishButtonText"));
     }
     tempListItem.setRowDataPanel(tempUIPanel);
     tempListItem.setListItemIsRemovable(false);
     tempListItem.setValueBoxEnabled(false);
     listItems[4] = tempListItem;

     //*********** Registration Register Button Mnemonic *************//
     tempListItem = new EAListItem(uiStringIcon, listItemBackground);
     tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
     tempUIPanel.setLabelText("Registration Register Button Mnemonic: ");
     uiStringKeys[5] = "registrationFinishButtonMnemonic";
     if (ProjectManager.get("registrationFinishButtonMnemonic") != null) {
         tempUIPanel.setInputText(ProjectManager.get("registrationFinishButtonMnemonic"));
     }
     tempListItem.setRowDataPanel(tempUIPanel);
     tempListItem.setListItemIsRemovable(false);
     tempListItem.setValueBoxEnabled(false);
     listItems[5] = tempListItem;

     // Cancel
     tempListItem = new EAListItem(uiStringIcon, listItemBackground);
     tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
     tempUIPanel.setLabelText("Registration Cancel Button Text: ");
     uiStringKeys[6] = "registrationCancelButtonText";
     if (ProjectManager.get("registrationCancelButtonText") != null) {
         tempUIPanel.setInputText(ProjectManager.get("registrationCancelButtonText"));
     }
     tempListItem.setRowDataPanel(tempUIPanel);
     tempListItem.setListItemIsRemovable(false);
     tempListItem.setValueBoxEnabled(false);
     listItems[6] = tempListItem;

     //*********** Registration Cancel Button Mnemonic *************//
     tempListItem = new EAListItem(uiStringIcon, listItemBackground);
     tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
     tempUIPanel.setLabelText("Registration Cancel Button Mnemonic: ");
     uiStringKeys[7] = "registrationCancelButtonMnemonic";
     if (ProjectManager.get("registrationCancelButtonMnemonic") != null) {
         tempUIPanel.setInputText(ProjectManager.get("registrationCancelButtonMnemonic"));
     }
     tempListItem.setRowDataPanel(tempUIPanel);
     tempListItem.setListItemIsRemovable(false);
     tempListItem.setValueBoxEnabled(false);
     listItems[7] = tempListItem;

     // The rows are kept so setSelectedListItemEvent can read each row's label by index.
     uiStringItems = listItems;
     return listItems;
   }
   catch (Exception e) {
     e.printStackTrace();
   }
   // Reached only after an exception; the list is then given no rows.
   return new EAListItem[0];
}

/**
 * Three action rows in the order of actionKeys, built like the UI string rows but with actionIcon;
 * mode 1.
 */
private EAListItem[] buildActionItems() {
    EAListItem tempListItem;
    EAListItemContent tempUIPanel;
    currentListMode = 1;
    try {
      //Set the width
      int labelWidth = 275;
      int valueWidth = 375;
      EAListItem[] listItems = new EAListItem[3];

      //Create the listItem
      tempListItem = new EAListItem(actionIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Load Registration Code UI Action: ");
      actionKeys[0] = "enterRegistrationCodeAction";
      if (ProjectManager.get("enterRegistrationCodeAction") != null) {
          tempUIPanel.setInputText(ProjectManager.get("enterRegistrationCodeAction"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[0] = tempListItem;

      //*********** Registration Success UI Action *************//
      tempListItem = new EAListItem(actionIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Registration Success UI Action: ");
      actionKeys[1] = "registrationSuccessUIAction";
      if (ProjectManager.get("registrationSuccessUIAction") != null) {
          tempUIPanel.setInputText(ProjectManager.get("registrationSuccessUIAction"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[1] = tempListItem;

      //*********** Registration Failed UI Action *************//
      tempListItem = new EAListItem(actionIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Registration Failed UI Action: ");
      actionKeys[2] = "registrationFailedUIAction";
      if (ProjectManager.get("registrationFailedUIAction") != null) {
          tempUIPanel.setInputText(ProjectManager.get("registrationFailedUIAction"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[2] = tempListItem;

      actionItems = listItems;
      return listItems;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return new EAListItem[0];
}

//Build the items for the success UI strings
private EAListItem[] buildSuccessUiItems() {
    EAListItem tempListItem;
    EAListItemContent tempUIPanel;
    // Mode 2: five success-dialog string rows in successUiKeys order, each a single-line value.
    currentListMode = 2;
    try {
      //Set the width
      int labelWidth = 275;
      int valueWidth = 375;
      EAListItem[] listItems = new EAListItem[5];

      //*********** Registration Succeeded Title *************//
      //Create the listItem
      tempListItem = new EAListItem(uiStringIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Registration Succeeded Title: ");
      successUiKeys[0] = "registrationSuccessWindowTitle";
      if (ProjectManager.get("registrationSuccessWindowTitle") != null) {
          tempUIPanel.setInputText(ProjectManager.get("registrationSuccessWindowTitle"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[0] = tempListItem;

      //*********** Registration Succeeded Header Label *************//
      tempListItem = new EAListItem(uiStringIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Registration Succeeded Header Label: ");
      successUiKeys[1] = "registrationSuccessHeader";
      if (ProjectManager.get("registrationSuccessHeader") != null) {
          tempUIPanel.setInputText(ProjectManager.get("registrationSuccessHeader"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[1] = tempListItem;

      //*********** Registration Succeeded Description *************//
      tempListItem = new EAListItem(uiStringIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Registration Succeeded Description: ");
      successUiKeys[2] = "registrationSuccessDesc";
      if (ProjectManager.get("registrationSuccessDesc") != null) {
          tempUIPanel.setInputText(ProjectManager.get("registrationSuccessDesc"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[2] = tempListItem;

      //*********** Registration Succeeded Button Text *************//
      tempListItem = new EAListItem(uiStringIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Registration Succeeded Button Text: ");
      successUiKeys[3] = "registrationSuccessOK";
      if (ProjectManager.get("registrationSuccessOK") != null) {
          tempUIPanel.setInputText(ProjectManager.get("registrationSuccessOK"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[3] = tempListItem;

      //*********** Registration Succeeded Mnemonic *************//
      tempListItem = new EAListItem(uiStringIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Registration Succeeded Button Mnemonic: ");
      successUiKeys[4] = "registrationSuccessOKMnemonic";
      if (ProjectManager.get("registrationSuccessOKMnemonic") != null) {
          tempUIPanel.setInputText(ProjectManager.get("registrationSuccessOKMnemonic"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[4] = tempListItem;

      successUiItems = listItems;
      return listItems;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return new EAListItem[0];
}

private EAListItem[] buildSuccessActionItems() {
    EAListItem tempListItem;
    EAListItemContent tempUIPanel;
    currentListMode = 3;
    try {
      //Set the width
      int labelWidth = 300;
      // Mode 3 rows use a 300-pixel label and a 350-pixel value column, while the other lists use
      // 275 and 375; both total 650.
      int valueWidth = 350;
      EAListItem[] listItems = new EAListItem[3];

      //Create the listItem
      tempListItem = new EAListItem(actionIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Registration Succeeded Action: ");
      successActionKeys[0] = "registrationSucceededAction";
      if (ProjectManager.get("registrationSucceededAction") != null) {
          tempUIPanel.setInputText(ProjectManager.get("registrationSucceededAction"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[0] = tempListItem;

      //*********** Exit on Registration Success *************//
      tempListItem = new EAListItem(actionIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Exit application on registration success:");
      // Row 1's value is stored under registrationRestartAtReg; setSelectedListItemEvent opens it
      // with false as the editor's last argument, unlike rows 0 and 2.
      successActionKeys[1] = "registrationRestartAtReg";
      if (ProjectManager.get("registrationRestartAtReg") != null) {
          tempUIPanel.setInputText(ProjectManager.get("registrationRestartAtReg"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[1] = tempListItem;

      //*********** Exit on Registration Success Message *************//
      tempListItem = new EAListItem(actionIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Exit application on registration success message:");
      // Row 2 shows only the blue hint, as row 3 of the UI string list does, and is edited in a
      // TextPanePanelFourthTier.
      successActionKeys[2] = "paymentSucceededActionMessage";
      if (ProjectManager.get("paymentSucceededActionMessage") != null) {
          tempUIPanel.setInputTextColor(Color.blue);
          tempUIPanel.setInputText(
              "(Select the Label item to View, or Edit the Label below.)");
          tempUIPanel.setInputTextColor(Color.blue);
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[2] = tempListItem;

      successActionItems = listItems;
      return listItems;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return new EAListItem[0];
}

/**
 * Mode 4: four failed-dialog rows in failedUiKeys order, all edited as single-line values.
 */
private EAListItem[] buildFailedUiItems() {
    EAListItem tempListItem;
    EAListItemContent tempUIPanel;
    currentListMode = 4;
    try {
      //Set the width
      int labelWidth = 275;
      int valueWidth = 375;
      EAListItem[] listItems = new EAListItem[4];

      //*********** Registration Failed Title *************//
      //Create the listItem
      tempListItem = new EAListItem(uiStringIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Registration Failed Title: ");
      failedUiKeys[0] = "registrationFailedWindowTitle";
      if (ProjectManager.get("registrationFailedWindowTitle") != null) {
          tempUIPanel.setInputText(ProjectManager.get("registrationFailedWindowTitle"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[0] = tempListItem;

      //*********** Registration Failed Message *************//
      tempListItem = new EAListItem(uiStringIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Registration Failed Message: ");
      failedUiKeys[1] = "registrationFailedMessage";
      if (ProjectManager.get("registrationFailedMessage") != null) {
          tempUIPanel.setInputText(ProjectManager.get("registrationFailedMessage"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[1] = tempListItem;

      //*********** Registration Failed Button Text *************//
      tempListItem = new EAListItem(uiStringIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Registration Failed OK Button Text: ");
      failedUiKeys[2] = "registrationFailureOK";
      if (ProjectManager.get("registrationFailureOK") != null) {
          tempUIPanel.setInputText(ProjectManager.get("registrationFailureOK"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[2] = tempListItem;

      //*********** Registration Failed Button Mnemonic *************//
      tempListItem = new EAListItem(uiStringIcon, listItemBackground);
      tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
      tempUIPanel.setLabelText("Registration Failed OK Button Mnemonic: ");
      failedUiKeys[3] = "registrationFailureOKMnemonic";
      if (ProjectManager.get("registrationFailureOKMnemonic") != null) {
          tempUIPanel.setInputText(ProjectManager.get("registrationFailureOKMnemonic"));
      }
      tempListItem.setRowDataPanel(tempUIPanel);
      tempListItem.setListItemIsRemovable(false);
      tempListItem.setValueBoxEnabled(false);
      listItems[3] = tempListItem;

      failedUiItems = listItems;
      return listItems;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return new EAListItem[0];
}

/**
 * Turns the comma-separated registeredCode value into rows: the first code is the fixed master
 * row, and each further code gets a removable row labelled with its index. Example: "A,B,C" gives
 * three codes; row 0 is the master row showing A, and rows 1 and 2 are "Software Evaluation Unlock
 * Code 1:" with B and "Software Evaluation Unlock Code 2:" with C. Every key entry is
 * registeredCode, because all codes share one project value.
 */
private EAListItem[] buildRegisteredCodeItems() {
  EAListItem tempListItem;
   EAListItemContent tempUIPanel;

   currentListMode = 5;
   try {
     //Set the width
     int labelWidth = 275;
     int valueWidth = 375;
     Object[] registeredCodes = new Object[0];
     if (ProjectManager.get("registeredCode") != null) {
         registeredCodes = splitList(ProjectManager.get("registeredCode"));
     }
     // The row array and both registered-code arrays are sized to the code count plus one. The
     // registered-code arrays are replaced rather than reused, so their length follows the
     // project.
     EAListItem[] listItems = new EAListItem[registeredCodes.length + 1];
     registeredCodeKeys = new String[registeredCodes.length + 1];
     registeredCodeItems = new EAListItem[registeredCodes.length + 1];

     // Any non-null value yields at least one code, because splitList returns one element even for
     // text with no comma. This branch therefore runs whenever registeredCode is set.
     if (1 <= registeredCodes.length) {
         //Create the listItem
         tempListItem = new EAListItem(uiStringIcon, listItemBackground);
         tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
         tempUIPanel.setLabelText("Master Software Evaluation Unlock Code:");
         if (ProjectManager.get("registeredCode") != null) {
             tempUIPanel.setInputText((String)registeredCodes[0]);
             registeredCodeKeys[0] = "registeredCode";
         }
         tempListItem.setRowDataPanel(tempUIPanel);
         tempListItem.setListItemIsRemovable(false);
         tempListItem.setValueBoxEnabled(false);
         listItems[0] = tempListItem;

         // Code i (from 1) appears under the label "Software Evaluation Unlock Code i:"; only the
         // master row at index 0 is kept from removal.
         for (int i = 1; i < registeredCodes.length; i++) {
             //Create the listItem
             tempListItem = new EAListItem(uiStringIcon, listItemBackground);
             tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
             tempUIPanel.setLabelText(
                 "Software Evaluation Unlock Code " + String.valueOf(i) + ":");

             tempUIPanel.setInputText((String)registeredCodes[i]);
             registeredCodeKeys[i] = "registeredCode";
             tempListItem.setRowDataPanel(tempUIPanel);
             tempListItem.setListItemIsRemovable(true);
             tempListItem.setValueBoxEnabled(false);
             listItems[i] = tempListItem;
         }
     }
     else {
         //Create the listItem
         tempListItem = new EAListItem(uiStringIcon, listItemBackground);
         tempUIPanel = new EAListItemContent(listItemBackground, labelWidth, valueWidth);
         tempUIPanel.setLabelText("Master Software Evaluation Unlock Code:");
         // Reached only when registeredCode is missing, so this check is false: the master row
         // gets no value and registeredCodeKeys[0] stays null.
         if (ProjectManager.get("registeredCode") != null) {
             tempUIPanel.setInputText("");
             registeredCodeKeys[0] = "registeredCode";
         }
         tempListItem.setRowDataPanel(tempUIPanel);
         tempListItem.setListItemIsRemovable(false);
         tempListItem.setValueBoxEnabled(false);
         listItems[0] = tempListItem;
     }

     registeredCodeItems = listItems;
     return listItems;
   }
   catch (Exception e) {
     e.printStackTrace();
   }
   return new EAListItem[0];
}


/**
 * Handles a selected row. It asks the current editor for its data, refreshes the selected row's
 * shown value from ProjectManager using aIndex, then builds an editor for the row at
 * propertiesPanel.getSelectedIndex() according to currentListMode and installs it with
 * replaceContentPanel. An aIndex of -1 skips only the refresh; the editor is still built from the
 * selected index.
 */
public void setSelectedListItemEvent(int aIndex) {
    //Retrieve the Fourth Tier Data Content UI data
    try {
      // Runs before any ProjectManager read below, so the outgoing editor is asked for its data
      // first; replaceContentPanel asks again just before the swap.
      currentSubPanel.getDataUpdate();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    propertiesPanel.getSelectedEAListItem().getRowDataPanel();
    //Select the panel based in the mode of the Properties Panel
    if (currentListMode == 0) {
      try {
        // Row 3 is not refreshed, because it shows the hint text instead of the stored value.
        if (aIndex != -1 && aIndex != 3) {
            propertiesPanel.getSelectedEAListItem().getRowDataPanel().setInputText(
                ProjectManager.get(uiStringKeys[aIndex]));
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }

      // Row 3 gets a multi-line TextPanePanelFourthTier, and every other UI string row a
      // single-line TextFieldPanelFourthTier. Both take the row label, the stored value, the key
      // and true.
      if (propertiesPanel.getSelectedIndex() != 3) {
          DataContentPanelFourthTier contentPanel = new DataContentPanelFourthTier(
              "The Registration Code User Interface String is defined below");

          // A row whose key the project lacks passes its key and a null value to the editor, which
          // stores what is typed under that key.
          TextFieldPanelFourthTier dataPanel = new TextFieldPanelFourthTier
              (uiStringItems[propertiesPanel.getSelectedIndex()].getRowDataPanel().
               getLabelText(),
               ProjectManager.get(
                   uiStringKeys[propertiesPanel.getSelectedIndex()]),
               uiStringKeys[propertiesPanel.getSelectedIndex()], true);
          contentPanel.setContentPanel(dataPanel);

          // The editor goes inside a DataContentPanelFourthTier, which goes inside a
          // RegistrationCodeUIPanel with its UI section selected and this class as parent; that
          // outer panel is what replaceContentPanel installs.
          RegistrationCodeUIPanel tempPanel = new RegistrationCodeUIPanel();
          //Set the parent component
          tempPanel.setParentComponent(this);
          //Set the selected item to the UI panel
          tempPanel.setUISelected();
          //Set the data to the fourth tier panel
          tempPanel.setContentPanel(contentPanel);
          replaceContentPanel(tempPanel);
      } else {
          DataContentPanelFourthTier contentPanel = new DataContentPanelFourthTier(
              "The Registration Code User Interface String is defined below");

          TextPanePanelFourthTier dataPanel = new TextPanePanelFourthTier
              (uiStringItems[propertiesPanel.getSelectedIndex()].getRowDataPanel().
               getLabelText(),
               ProjectManager.get(
                   uiStringKeys[propertiesPanel.getSelectedIndex()]),
               uiStringKeys[propertiesPanel.getSelectedIndex()], true);
          contentPanel.setContentPanel(dataPanel);

          RegistrationCodeUIPanel tempPanel = new RegistrationCodeUIPanel();
          //Set the parent component
          tempPanel.setParentComponent(this);
          //Set the selected item to the UI panel
          tempPanel.setUISelected();
          //Set the data to the fourth tier panel
          tempPanel.setContentPanel(contentPanel);
          replaceContentPanel(tempPanel);
      }
    }
    else if (currentListMode == 1) {
      // Mode 1: each action row refreshes from actionKeys by position.
      if (aIndex != -1) {
          try {
            propertiesPanel.getSelectedEAListItem().getRowDataPanel().setInputText(
                ProjectManager.get(actionKeys[aIndex]));
          }
          catch (Exception e) {
            e.printStackTrace();
          }
      }
      //Create a new editor panel
      DataContentPanelFourthTier contentPanel = new DataContentPanelFourthTier(
          "The Registration Code Action is defined below");
      // Action editors pass false as the last argument, where the string editors pass true, and
      // sit in the action section of RegistrationCodeUIPanel.
      TextFieldPanelFourthTier dataPanel = new TextFieldPanelFourthTier
          (actionItems[propertiesPanel.getSelectedIndex()].getRowDataPanel().
           getLabelText(),
           ProjectManager.get(actionKeys[propertiesPanel.getSelectedIndex()]),
           actionKeys[propertiesPanel.getSelectedIndex()], false);
      contentPanel.setContentPanel(dataPanel);

      RegistrationCodeUIPanel tempPanel = new RegistrationCodeUIPanel();
      //Set the parent component
      tempPanel.setParentComponent(this);
      //Set the selected item to the Action Panel
      tempPanel.setActionSelected();
      //Set the data to the fourth tier panel
      tempPanel.setContentPanel(contentPanel);
      replaceContentPanel(tempPanel);
    }
    else if (currentListMode == 2) {
      // Mode 2: success UI strings get single-line editors inside RegistrationCodeSuccessUIPanel
      // with its UI section selected.
      if (aIndex != -1) {
          try {
            propertiesPanel.getSelectedEAListItem().getRowDataPanel().setInputText(
                ProjectManager.get(successUiKeys[aIndex]));
          }
          catch (Exception e) {
            e.printStackTrace();
          }
      }
      //Create a new editor panel
      DataContentPanelFourthTier contentPanel = new DataContentPanelFourthTier(
          "The Registration Code Success User Interface String is defined below");
      TextFieldPanelFourthTier dataPanel = new TextFieldPanelFourthTier
          (successUiItems[propertiesPanel.getSelectedIndex()].getRowDataPanel().
           getLabelText(),
           ProjectManager.get(
               successUiKeys[propertiesPanel.getSelectedIndex()]),
           successUiKeys[propertiesPanel.getSelectedIndex()], true);
      contentPanel.setContentPanel(dataPanel);

      RegistrationCodeSuccessUIPanel tempPanel = new RegistrationCodeSuccessUIPanel();
      //Set the parent component
      tempPanel.setParentComponent(this);
      //Set the selected item to the UI panel
      tempPanel.setUISelected();
      //Set the data to the fourth tier panel
      tempPanel.setContentPanel(contentPanel);
      replaceContentPanel(tempPanel);
    }
    else if (currentListMode == 3) {
      // Row 2 shows hint text, so it is not refreshed, and it gets the multi-line editor further
      // down.
      if (aIndex != -1 && aIndex != 2) {
          try {
            propertiesPanel.getSelectedEAListItem().getRowDataPanel().setInputText(
                ProjectManager.get(successActionKeys[aIndex]));
          }
          catch (Exception e) {
            e.printStackTrace();
          }
      }
      //Create a new editor panel
      if (propertiesPanel.getSelectedIndex() != 2) {
          DataContentPanelFourthTier contentPanel = new DataContentPanelFourthTier(
              "The Registration Code Success Action is defined below");
          try {
            // Row 1 (registrationRestartAtReg) gets false as the last argument and row 0 gets
            // true; both go in the action section of RegistrationCodeSuccessUIPanel.
            if (aIndex == 1) {
                TextFieldPanelFourthTier dataPanel = new TextFieldPanelFourthTier
                    (successActionItems[propertiesPanel.getSelectedIndex()].
                     getRowDataPanel().
                     getLabelText(),
                     ProjectManager.get(
                         successActionKeys[propertiesPanel.getSelectedIndex()]),
                     successActionKeys[propertiesPanel.getSelectedIndex()], false);
                contentPanel.setContentPanel(dataPanel);
            }
            else {
                TextFieldPanelFourthTier dataPanel = new TextFieldPanelFourthTier
                    (successActionItems[propertiesPanel.getSelectedIndex()].
                     getRowDataPanel().
                     getLabelText(),
                     ProjectManager.get(
                         successActionKeys[propertiesPanel.getSelectedIndex()]),
                     successActionKeys[propertiesPanel.getSelectedIndex()], true);
                contentPanel.setContentPanel(dataPanel);
            }
          }
          catch (Exception e) {
            e.printStackTrace();
          }

          RegistrationCodeSuccessUIPanel tempPanel = new RegistrationCodeSuccessUIPanel();
          //Set the parent component
          tempPanel.setParentComponent(this);
          //Set the selected item to the Action Panel
          tempPanel.setActionSelected();
          //Set the data to the fourth tier panel
          tempPanel.setContentPanel(contentPanel);
          replaceContentPanel(tempPanel);
      }
      else {
          // Row 2's multi-line editor goes in the UI section of the success panel, not the action
          // section used by rows 0 and 1.
          DataContentPanelFourthTier contentPanel = new DataContentPanelFourthTier(
              "The Registration Code Success Action is defined below");

          TextPanePanelFourthTier dataPanel =
              new TextPanePanelFourthTier
              (successActionItems[propertiesPanel.getSelectedIndex()].
               getRowDataPanel().getLabelText(),
               ProjectManager.get(successActionKeys[propertiesPanel.
                                  getSelectedIndex()]),
               successActionKeys[propertiesPanel.getSelectedIndex()], true);
          contentPanel.setContentPanel(dataPanel);

          RegistrationCodeSuccessUIPanel tempPanel = new RegistrationCodeSuccessUIPanel();
          //Set the parent component
          tempPanel.setParentComponent(this);
          //Set the selected item to the UI panel
          tempPanel.setUISelected();
          //Set the data to the fourth tier panel
          tempPanel.setContentPanel(contentPanel);
          replaceContentPanel(tempPanel);
      }
    }
    else if (currentListMode == 4) {
      // Mode 4: failed UI strings get single-line editors inside RegistrationCodeFailedUIPanel
      // with its UI section selected.
      if (aIndex != -1) {
          try {
            propertiesPanel.getSelectedEAListItem().getRowDataPanel().setInputText(
                ProjectManager.get(failedUiKeys[aIndex]));
          }
          catch (Exception e) {
            e.printStackTrace();
          }
      }
      //Create a new editor panel
      DataContentPanelFourthTier contentPanel = new DataContentPanelFourthTier(
          "The Registration Code Failed User Interface String is defined below");
      TextFieldPanelFourthTier dataPanel = new TextFieldPanelFourthTier
          (failedUiItems[propertiesPanel.getSelectedIndex()].getRowDataPanel().
           getLabelText(),
           ProjectManager.get(
               failedUiKeys[propertiesPanel.getSelectedIndex()]),
           failedUiKeys[propertiesPanel.getSelectedIndex()], true);
      contentPanel.setContentPanel(dataPanel);

      RegistrationCodeFailedUIPanel tempPanel = new RegistrationCodeFailedUIPanel();
      //Set the parent component
      tempPanel.setParentComponent(this);
      //Set the selected item to the UI panel
      tempPanel.setUISelected();
      //Set the data to the fourth tier panel
      tempPanel.setContentPanel(contentPanel);

      replaceContentPanel(tempPanel);
    }
    else if (currentListMode == 5) {
      // Mode 5 refreshes the selected row from the registeredCode list by position. Example: with
      // "A,B,C" and aIndex 2, the row shows C. An index past the end throws
      // ArrayIndexOutOfBoundsException, which is printed.
      if (aIndex != -1 && ProjectManager.get("registeredCode") != null) {
          try {
            propertiesPanel.getSelectedEAListItem().getRowDataPanel().setInputText(
                (String) splitList(ProjectManager.get("registeredCode"))[aIndex]);
          }
          catch (Exception e) {
            e.printStackTrace();
          }
      }
      //Create a new editor panel
      DataContentPanel contentPanel = new DataContentPanel(
          "The Registration Code Configuration can be set below.");

      // A new RegistrationConfigurationPanel is built for the selected row each time and kept in
      // configurationPanel for setRemoveButtonData. It is wrapped in a plain DataContentPanel, not
      // the fourth-tier panel the other modes use.
      configurationPanel =
          new RegistrationConfigurationPanel(propertiesPanel.getSelectedIndex());
      configurationPanel.setMasterStatusController(this);

      contentPanel.setContentPanel(configurationPanel);

      replaceContentPanel(contentPanel);
    }
}

/**
 * Forms a new code from the literal prefix "777-" and two ProjectManager.getRandomInt results
 * joined by "-". The first getDataUpdate call has no try, so an exception from it reaches the
 * caller and no code is added.
 */
public String getAddButtonData() {
    String newCode = "777-" + ProjectManager.getRandomInt(999999998) + "-" +
        ProjectManager.getRandomInt(999999999);

    //Retrieve the Fourth Tier Data Content UI data
    currentSubPanel.getDataUpdate();

    //Update the configuration Panel
    DataContentPanel contentPanel = new DataContentPanel(
        "The Registration Code Configuration can be set below.");

    //Set the configuration panel
    configurationPanel =
        new RegistrationConfigurationPanel(propertiesPanel.getSelectedIndex());
    configurationPanel.setMasterStatusController(this);

    contentPanel.setContentPanel(configurationPanel);

    // The new panel is installed before addNewRegistrationCode, so the code goes to the panel now
    // shown, and the same code is returned to the caller.
    replaceContentPanel(contentPanel);
    //Set the new registered code
    configurationPanel.addNewRegistrationCode(newCode);
    return newCode;
}

/**
 * configurationPanel must already have been built, by the mode 5 branch of
 * setSelectedListItemEvent or by getAddButtonData; while it is still null this call throws
 * NullPointerException.
 */
public void setRemoveButtonData(int indexToRemove) {
    //Remove the registration code at the given index
    configurationPanel.removeRegistrationCode(indexToRemove);
}

/**
 * Joins the parts with commas, the reverse of splitList for String parts: ["A","B","C"] gives
 * "A,B,C". A null element is written as the text null by Java string concatenation, so ["A",null]
 * gives "A,null".
 */
private String joinList(Object[] aList) {
    String retString = null;
    try {
      // An empty array gives an empty string; a null array throws here and the outer handler also
      // returns an empty string.
      if (aList.length == 0)
          return "";
      retString = (String)aList[0];
      for (int i = 1; i < aList.length; i++) {
          try {
            retString = retString + "," + (String)aList[i];
          }
          catch (NullPointerException e) {
            if (retString.endsWith(",")) {
                System.out.println("NullPointerException thrown CurrentString is: " +
                                   retString.substring(0, retString.lastIndexOf(",")));
                retString = retString.substring(0, retString.lastIndexOf(","));
            }
          }
      }
      return retString;
    }
    catch (Exception e) {
      // A part that is not a String throws ClassCastException, which only this outer handler
      // catches. It returns the text joined so far, for example "A,B" for ["A","B",1], or an empty
      // string when the first part failed.
      if (retString != null) {
          if (retString.endsWith(",")) {
              System.out.println("Exception thrown CurrentString is: " +
                                 retString.substring(0, retString.lastIndexOf(",")));
              return retString.substring(0, retString.lastIndexOf(","));
          }
          else {
              return retString;
          }
      }
      else {
          return "";
      }
    }
}

}
