/*
 * Builds the Payment Processing editor: a properties list at the top, with the enable control as
 * its descriptor panel, and below it a column of four sidebar tabs beside a content area that
 * holds one editor at a time. A tab click marks the tab and calls setPropertyPanel, which uses
 * buildListItems to pick one of seven {label, key} tables and fill the list from it.
 * buildListItems also sets currentListMode, currentRows and currentItems, which
 * setSelectedListItemEvent reads to build the chosen row's editor and swap it in through
 * replaceContentPanel. Each swap first flushes the enable control and the outgoing editor through
 * getDataUpdate, then saves the project with ProjectManager.saveTempNow. initComponents must run
 * before any tab is selected.
 */
package com.lannodor.ea.design.payments;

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
import com.lannodor.ea.design.common.sidebar.SBSpacer;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.payments.actions.PaymentsActionsPanel;
import com.lannodor.ea.design.payments.inputs.PaymentHTMLFormInputsConfigurationPanel;
import com.lannodor.ea.design.payments.inputs.PaymentsHTMLFormInputsPanel;
import com.lannodor.ea.design.payments.preview.payment.PreviewValues;
import com.lannodor.ea.design.payments.provider.PaymentsWizard;
import com.lannodor.ea.design.payments.provider.StartWizardQuestionDialog;
import com.lannodor.ea.design.payments.uistrings.PaymentsUserInterfacePanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/** Provides the editor for Payment Processing design: the enable switch, the payment form
 * configuration, the HTML form input names, the user interface strings and the action mappings.
 */
public class EADesignerPaymentsPanel extends EAMasterControlPanel {

    /**
     * Background of most panels here; it is also the header colour of the properties list and the
     * background of the enable control.
     */
    private Color headerBackground = new Color(100, 120, 170);
    private Color listItemBackground = new Color(220, 225, 240);
    private Color whiteColor = new Color(255, 255, 255);

    /**
     * The row icon for every mode except ACTIONS_MODE, which uses actionIcon.
     */
    private Icon uiStringIcon = new ImageIcon(getClass().getResource("/images/tree/uistring.png"));
    private Icon actionIcon = new ImageIcon(getClass().getResource("/images/lgpl/action.png"));

    /**
     * Passed to the EAPropertiesPanel constructor as its header row height.
     */
    private int headerRowHeight = 25;

    //Local variables for tab and panel control
    private EAPanel currentSubPanel = new EAPanel();
    /**
     * tabSelectedColor is also the background of contentPanel, and pressTab uses it as the text
     * colour of a pressed active tab.
     */
    private Color tabBackgroundColor = new Color(100, 120, 170);
    private Color tabSelectedColor = new Color(140, 160, 210);
    private Color tabForegroundColor = new Color(255, 255, 255);
    /**
     * Set by pressTab when the active tab is pressed and cleared by releaseTab; while it is true,
     * enterTab recolours the active tab's text as the pointer moves on and off it.
     */
    private boolean tabTextHighlighted = false;
    /**
     * The arrow of an idle tab; arrowSelectedIcon marks the active tab and arrowMouseOverIcon a
     * hovered tab that is not active.
     */
    private Icon arrowIcon = new ImageIcon(getClass().getResource("/images/arrow.gif"));
    private Icon arrowSelectedIcon = new ImageIcon(getClass().getResource("/images/arrow_selected.gif"));
    private Icon arrowMouseOverIcon = new ImageIcon(getClass().getResource("/images/arrow_mouseover.gif"));
    private int tabGap = 5;
    private int spacerHeight = 15;
    private int tabInset = 5;
    /**
     * Every tab, the tabs column and the ContentAreaHeaderPanel use this width.
     */
    private int tabWidth = 195;
    private int tabHeight = 25;
    /**
     * Four tabs of tabHeight 25 stacked give 4 x 25 = 100, the fixed height of tabListPanel.
     */
    private int listPanelHeight = 100;
    private boolean tabIconVisible = true;
    private Color tabBorderLightColor = new Color(140, 171, 240);
    private Color tabBorderDarkColor = new Color(70, 82, 116);
    private Color tabBorderShadowColor = new Color(96, 110, 145);
    private Color tabBorderMidColor = new Color(198, 226, 253);
    private Color tabBorderEdgeColor = new Color(68, 76, 100);
    private Color tabBorderInnerColor = new Color(100, 114, 149);

    /**
     * A textless tab that initComponents does not place in any panel. It gives selectTab a
     * previous tab to reset on its first call from the constructor.
     */
    private SBTab activeTab = new SBTab(null, tabWidth, tabHeight, tabInset, tabBackgroundColor,
                                        tabForegroundColor, arrowIcon, tabGap, tabBorderLightColor,
                                        tabBorderDarkColor, tabBorderEdgeColor, tabBorderInnerColor,
                                        tabIconVisible);
    /**
     * The tab under the last press. It is written by pressTab and read by releaseTab, and stays
     * null until the first press.
     */
    private SBTab pendingTab = null;
    /**
     * The tab entered last; exitTab does not clear it.
     */
    private SBTab hoverTab = null;
    /**
     * True from a tab's mouseEntered until its mouseExited. releaseTab treats a release as inside
     * the pressed tab only when this is true and hoverTab is pendingTab.
     */
    boolean hoverActive = false;

    //List modes, one per list the panel offers
    private static final int CONFIGURATION_MODE = 0;
    /**
     * Each mode picks a row table in buildListItems and an editor kind in
     * setSelectedListItemEvent; buildListItems falls back to configurationRows for any value not
     * listed here.
     */
    private static final int PAYMENT_INPUTS_MODE = 1;
    private static final int RESPONSE_INPUTS_MODE = 2;
    private static final int PAYMENT_UI_MODE = 3;
    private static final int SUCCESS_UI_MODE = 4;
    private static final int FAILED_UI_MODE = 5;
    private static final int ACTIONS_MODE = 6;

    /**
     * Written only by buildListItems, so it always names the table in currentRows.
     */
    private int currentListMode = CONFIGURATION_MODE;

    /**
     * Rows 0-2 are edited together in the PaymentHTMLFormInputsConfigurationPanel, the other rows
     * each in a text field.
     */
    private static final String[][] configurationRows = {
        {"Form Action URL: ", "formActionURL"},
        {"Form Request Method: ", "formRequestMethod"},
        {"Refund Policy Enabled: ", "refundPolicyEnabled"},
        {"Product Price: ", "product_price"},
        {"Merchant ID: ", "merchantValue"},
        {"Order ID Leading ID: ", "orderIDLeadingID"},
        {"Response URL: ", "responseURLValue"},
        {"Credit Card Verification Code Enabled: ", "paymentCCVerificationCodeEnabled"},
        {"Phone Input Enabled: ", "paymentPhoneInputEnabled"}};

    //The labels are those of the PaymentHTMLFormInputs layout
    private static final String[][] paymentInputRows = {
        {"Single Input for Full Name: ", "paymentFullNameInputEnabled"},
        {"First Name Input Name Attribute: ", "inputNameFirstName"},
        {"Last Name Input Name Attribute: ", "inputNameLastName"},
        {"Person's Name Input Name Attribute: ", "inputNameNameOnCard"},
        {"E-mail Address Input Name Attribute: ", "inputNameEMail"},
        {"Phone Input Name Attribute: ", "inputNamePhone"},
        {"Street Address Input Name Attribute: ", "inputNameAddress"},
        {"City Input Name Attribute: ", "inputNameCity"},
        {"State Input Name Attribute: ", "inputNameState"},
        {"Zip Code Input Name Attribute: ", "inputNameZip"},
        {"Country Input Name Attribute: ", "inputNameCountry"},
        {"Payment Method Input Name Attribute: ", "inputNamePaymentMethod"},
        {"1 Input Block of 16 digits: ", "paymentCCIsSingleInputEnabled"},
        {"Credit Card Number Input Name Attribute: ", "inputNameCC1"},
        {"Credit Card Number Block 2 Input Name Attribute: ", "inputNameCC2"},
        {"Credit Card Number Block 3 Input Name Attribute: ", "inputNameCC3"},
        {"Credit Card Number Block 4 Input Name Attribute: ", "inputNameCC4"},
        {"Expiration Month Input Name Attribute: ", "inputNameExpirationMonth"},
        {"Expiration Year Input Name Attribute: ", "inputNameExpirationYear"},
        {"Credit Card Verification Code Input Name Attribute: ", "inputNameVerificationCode"},
        {"Merchant ID Input Name Attribute: ", "inputNameMerchant"},
        {"Order ID Input Name Attribute: ", "inputNameOrderID"},
        {"Response URL Input Name Attribute: ", "inputNameResponseURL"},
        {"Total Price Input Name Attribute: ", "inputNameTotal"},
        {"Hidden Input Names: ", "paymentInputHiddenNames"},
        {"Hidden Input Values: ", "paymentInputHiddenValues"}};

    /**
     * Shown through setPaymentResponseHTMLFormInputsPropertyPanel, whose preview is the success
     * dialog's.
     */
    private static final String[][] responseInputRows = {
        {"Authorization Response Input Name Attribute: ", "respInputAuthResponse"},
        {"Payment Success Status: ", "paymentResponseInputStatusSuccess"},
        {"E-mail Address Input Name Attribute: ", "respInputEmail"},
        {"Total Price Input Name Attribute: ", "respInputTotal"},
        {"Order ID Input Name Attribute: ", "respInputOrderID"},
        {"Person's Name Input Name Attribute: ", "respInputNameonCard"},
        {"Street Address Input Name Attribute: ", "respInputCardStreet"},
        {"City Input Name Attribute: ", "respInputCardCity"},
        {"State Input Name Attribute: ", "respInputCardState"},
        {"Zip Code Input Name Attribute: ", "respInputCardZip"},
        {"Country Input Name Attribute: ", "respInputCardCountry"},
        {"Credit Card Number Input Name Attribute: ", "respInputCardnumber"},
        {"Credit Card Type Input Name Attribute: ", "respInputCardName"}};

    //The labels are those of the PaymentUIStringsPanel layout
    private static final String[][] paymentUiRows = {
        {"Title: ", "paymentFormTitle"},
        {"Product Label: ", "paymentFormProductLabel"},
        {"Price Label: ", "paymentPriceLabel"},
        {"Secure Connection Label: ", "paymentSSLEnabledText"},
        {"Payment Field Required Symbol: ", "paymentFieldRequiredSymbol"},
        {"State Label: ", "paymentStateLabel"},
        {"Credit Card Expiration Date Label: ", "paymentExpirationLabel"},
        {"Continue Button Text: ", "paymentContinueButtonText"},
        {"Cancel Button Text: ", "paymentCancelButtonText"},
        {"Payment Instructions Line 1: ", "paymentInstructionsLine1"},
        {"Payment Instructions Line 2 Part 1: ", "paymentInstructionsLine2Part1"},
        {"Payment Instructions Line 2 Part 2: ", "paymentInstructionsLine2Part2"},
        {"Payment Instructions Line 2 Part 3: ", "paymentInstructionsLine2Part3"},
        {"Payment Instructions Line 2 Part 4: ", "paymentInstructionsLine2Part4"},
        {"Payment Instructions Line 2 Part 5: ", "paymentInstructionsLine2Part5"},
        {"Credit Card Verification Code Label: ", "paymentVerificationCodeLabel"},
        {"Refund Policy Label: ", "paymentRefundPolicyLabel"},
        {"Refund Policy Text: ", "refundPolicyText"},
        {"First Name Data Field Empty Message: ", "paymentFirstNameEmptyMessage"},
        {"Last Name Data Field Empty Message: ", "paymentLastNameEmptyMessage"},
        {"Not a valid E-mail Address Message: ", "paymentEMailInvalidMessage"},
        {"E-mail Data Field Empty Message: ", "paymentEMailEmptyMessage"},
        {"Street Address Data Field Empty Message: ", "paymentStreetEmptyMessage"},
        {"City Data Field Empty Message: ", "paymentCityEmptyMessage"},
        {"Zip Code Data Field Empty Message: ", "paymentZipEmptyMessage"},
        {"Incomplete Credit Card Number Message: ", "paymentCCIncompleteMessage"},
        {"Credit Card Verification Code Data Field Empty Message: ", "paymentVerificationCodeEmptyMessage"},
        {"First Name Label: ", "paymentFirstNameLabel"},
        {"Last Name Label: ", "paymentLastNameLabel"},
        {"E-mail Address Label: ", "paymentEMailLabel"},
        {"Street Address Label: ", "paymentStreetLabel"},
        {"City Label: ", "paymentCityLabel"},
        {"Country Label: ", "paymentCountryLabel"},
        {"Zip Code Label: ", "paymentZipLabel"},
        {"Payment Method Label: ", "paymentMethodLabel"},
        {"Credit Card Number Label: ", "paymentCCNumberLabel"},
        {"INT for Orders Outside US Label: ", "paymentInternationalLabel"}};

    /**
     * The success and failure tables share their labels and differ only in their keys.
     */
    private static final String[][] successUiRows = {
        {"Title: ", "paymentSuccessResponsePanelTitle"},
        {"Header Description: ", "paymentSuccessResponsePanelHeaderDescription"},
        {"Order ID Label: ", "paymentSuccessOrderIDLabel"},
        {"Full Name Label: ", "paymentSuccessFullNameLabel"},
        {"Payment Method (Credit Card Type) Label: ", "paymentSuccessPaymentMethodLabel"},
        {"Total Amount Billed Label: ", "paymentSuccessTotalLabel"},
        {"Payment Success Message: ", "paymentSuccessMessage"}};

    private static final String[][] failedUiRows = {
        {"Title: ", "paymentFailureResponsePanelTitle"},
        {"Header Description: ", "paymentFailureResponsePanelHeaderDescription"},
        {"Order ID Label: ", "paymentFailureOrderIDLabel"},
        {"Full Name Label: ", "paymentFailureFullNameLabel"},
        {"Payment Method (Credit Card Type) Label: ", "paymentFailurePaymentMethodLabel"},
        {"Total Amount Billed Label: ", "paymentFailureTotalLabel"},
        {"Payment Failure Message: ", "paymentFailureMessage"}};

    //The labels are those of the PaymentActionsPanel layout
    private static final String[][] actionRows = {
        {"Cancel Action: ", "paymentCancelAction"},
        {"Payment Success Action: ", "paymentSucceededAction"},
        {"Payment Failure Action: ", "paymentFailedAction"},
        {"Load Payment GUI Action: ", "buyNowAction"},
        {"Load Refund Policy GUI Action: ", "refundPolicyAction"},
        {"Receipt Finished Action: ", "receiptFinishedAction"},
        {"Receipt Failed Retry Action: ", "receiptFailedRetryAction"},
        {"Order ID Generator Action: ", "orderIDGeneratorAction"}};

    /**
     * Parallel arrays: currentItems[i] displays the value of key currentRows[i][1]. buildListItems
     * replaces both arrays together.
     */
    private String[][] currentRows = configurationRows;
    /**
     * Empty until the first buildListItems call, which initComponents makes.
     */
    private EAListItem[] currentItems = new EAListItem[0];

    /**
     * A new instance is built each time configuration row 0, 1 or 2 is selected.
     */
    PaymentHTMLFormInputsConfigurationPanel configurationPanel = null;

    private JPanel sidePanel;
    private JPanel propertiesHolderPanel;
    private JPanel topPanel;
    private JPanel configRowPanel;
    private JPanel westSpacerPanel;
    private JPanel eastSpacerPanel;
    private JPanel tabListPanel;
    private SBSpacer tabSpacer;
    private SBTab headerTab;
    private JPanel leftSpacer;
    private JPanel tabsColumn;
    private JPanel tabsPanel;
    private JPanel contentPanel;
    private JPanel contentHolderPanel;
    private ContentAreaHeaderPanel contentHeader;
    private SBTab configurationTab;
    private SBTab inputsTab;
    private SBTab userInterfaceTab;
    private SBTab actionsTab;
    private EAPropertiesPanel propertiesPanel;
    /**
     * The descriptor panel of the list. getDataUpdate flushes it before the current editor.
     */
    private PaymentsEnabledControl enabledControl;

    /** Creates new form EADesignerPaymentsPanel */
    public EADesignerPaymentsPanel() {
        // Components must exist before selectTab runs, because it touches propertiesPanel.
        initComponents();
        // selectTab first resets the placeholder activeTab, then marks the Configuration tab.
        selectTab(configurationTab);
        // Refills the list with the configuration rows and selects row 0, so an editor is shown
        // when the panel opens.
        showPaymentsConfiguration();
    }

    /**
     * Installs aPanel as the only editor in contentPanel. The outgoing editor is flushed and saved
     * before it is removed; without that step its typed values would be lost.
     */
    private void replaceContentPanel(EAPanel aPanel) {
        try {
            //Call getDataUpdate from the currentSubPanel
            getDataUpdate();

            currentSubPanel.setVisible(false);
            contentPanel.remove(currentSubPanel);
            currentSubPanel = aPanel;
            // The size is set again to 620x275 on every swap.
            contentPanel.setPreferredSize(new Dimension(620,275));
            contentPanel.add(currentSubPanel);
            currentSubPanel.setVisible(true);
            contentPanel.revalidate();
            contentPanel.repaint();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Flushes the enable control, then the current editor, and only then saves. If either flush
     * throws, the save is skipped for this call.
     */
    public void getDataUpdate() {
        try {
            enabledControl.getDataUpdate();
            currentSubPanel.getDataUpdate();
            //save the data
            ProjectManager.saveTempNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks whether to start the provider wizard and starts it on Yes. The designer window stays
     * visible; EADesigner calls this on the first visit of a new project.
     */
    public void getFireConfigurationWizardActionNoHide() {
        try {
            // getMethod is read only after the dialog is constructed; the wizard is created only
            // on 0.
            StartWizardQuestionDialog question = new StartWizardQuestionDialog(getParentComp(), true);
            //0 is Yes
            if (question.getMethod() == 0) {
                PaymentsWizard wizard = new PaymentsWizard(0);
                // The wizard keeps this panel so that it can call setFinishConfigurationAction
                // when a provider page is done.
                wizard.setMasterControlPanel(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the PaymentsWizard once a provider page has written its keys. The open editor is
     * dropped unflushed, so its older values cannot be written over the provider's; then the
     * configuration is shown again from the project and saved.
     */
    public void setFinishConfigurationAction() {
        try {
            enabledControl.setProjectData();
            currentSubPanel.setVisible(false);
            contentPanel.remove(currentSubPanel);
            // An empty EAPanel takes the dropped editor's place, so later getDataUpdate calls
            // flush nothing from the removed editor.
            currentSubPanel = new EAPanel();
            selectTab(configurationTab);
            showPaymentsConfiguration();
            // The provider's keys are saved even though no editor is flushed here.
            ProjectManager.saveTempNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stacks two rows on a vertical BoxLayout: the properties list on top, and below it the tab
     * column with the content area.
     */
    private void initComponents() {
        topPanel = new JPanel();
        configRowPanel = new JPanel();
        propertiesHolderPanel = new JPanel();
        westSpacerPanel = new JPanel();
        eastSpacerPanel = new JPanel();
        sidePanel = new JPanel();
        tabsColumn = new JPanel();
        tabListPanel = new JPanel();
        tabsPanel = new JPanel();
        leftSpacer = new JPanel();
        contentPanel = new JPanel();
        // Each tab gets its own listener from newTab.
        configurationTab = newTab("Configuration");
        inputsTab = newTab("HTML Form Inputs");
        userInterfaceTab = newTab("User Interface");
        actionsTab = newTab("Actions");
        // A textless strip above the tabs. It is spacerHeight 15 tall rather than tabHeight, and
        // its light border colour is the tab background.
        headerTab = new SBTab(null, tabWidth, spacerHeight, tabInset, tabBackgroundColor,
                              tabForegroundColor, null, tabGap, tabBackgroundColor,
                              tabBorderDarkColor, tabBorderEdgeColor, tabBorderInnerColor,
                              tabIconVisible);
        tabSpacer = new SBSpacer(tabBackgroundColor, tabBorderLightColor,
                                 tabBackgroundColor, tabBorderEdgeColor, tabBorderInnerColor,
                                 tabIconVisible);
        enabledControl = new PaymentsEnabledControl();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Building the configuration items here also sets currentListMode, currentRows and
        // currentItems before any row can be selected.
        propertiesPanel = new EAPropertiesPanel(buildListItems(CONFIGURATION_MODE),
                                                listItemBackground, whiteColor, headerBackground, headerRowHeight);
        propertiesPanel.setMasterControlPanel(this);
        enabledControl.setBackgroundColor(headerBackground);
        //Set the text on the Descriptor Panel
        enabledControl.setText("Enable Payment Processing Support");
        // The same 300 and 175 header widths are used again on every setPropertyPanel call.
        propertiesPanel.setHeaderTextAndWidth("Payment Processing Configuration", 300, "Value", 175, "", 0);
        propertiesPanel.setDisableUITextFunction();
        propertiesPanel.setAddButtonVisible(false);
        propertiesPanel.setEditButtonVisible(false);
        propertiesPanel.setRemoveButtonVisible(false);
        propertiesPanel.setAddButtonDataEnabled(false);
        propertiesPanel.setRemoveButtonDataEnabled(false);
        propertiesPanel.setConfigurationWizardButtonVisible(false);
        propertiesPanel.setPreviewButtonText("Preview");
        propertiesPanel.setDescriptorPanelWidth(226);
        propertiesPanel.setDefaultRowIcon(uiStringIcon);
        propertiesPanel.setParentComponent(this);
        // The 275 label width and 375 data width match the EAListItemContent sizes in
        // buildListItems.
        propertiesPanel.setLabelWidth(275);
        propertiesPanel.setDataWidth(375);
        propertiesPanel.setDescriptorPanel(enabledControl);

        setBackground(headerBackground);
        topPanel.setLayout(new BorderLayout());
        topPanel.setBackground(headerBackground);
        topPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 150));
        configRowPanel.setLayout(new BorderLayout());
        configRowPanel.setBackground(headerBackground);
        configRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 110));
        configRowPanel.setPreferredSize(new Dimension(620, 115));
        propertiesHolderPanel.setLayout(new BorderLayout());
        propertiesHolderPanel.setBackground(headerBackground);
        propertiesHolderPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 115));
        propertiesHolderPanel.setMinimumSize(new Dimension(448, 0));
        propertiesHolderPanel.setPreferredSize(new Dimension(600, 115));
        propertiesHolderPanel.add(propertiesPanel);
        configRowPanel.add(propertiesHolderPanel, BorderLayout.CENTER);
        westSpacerPanel.setBackground(headerBackground);
        configRowPanel.add(westSpacerPanel, BorderLayout.WEST);
        eastSpacerPanel.setBackground(headerBackground);
        configRowPanel.add(eastSpacerPanel, BorderLayout.EAST);
        topPanel.add(configRowPanel, BorderLayout.CENTER);
        topPanel.setPreferredSize(new Dimension(620, 2000));
        add(topPanel);

        sidePanel.setLayout(new BorderLayout());
        sidePanel.setBackground(headerBackground);
        // Equal minimum, preferred and maximum sizes fix the side panel at 180x275.
        sidePanel.setMinimumSize(new Dimension(180, 275));
        sidePanel.setPreferredSize(new Dimension(180, 275));
        sidePanel.setMaximumSize(new Dimension(180, 275));

        tabsColumn.setLayout(new BorderLayout());
        tabsColumn.setBackground(headerBackground);
        tabsColumn.setMaximumSize(new Dimension(tabWidth, 32767));
        tabsColumn.setMinimumSize(new Dimension(tabWidth, 10));
        tabsColumn.setPreferredSize(new Dimension(tabWidth, 10));
        tabListPanel.setLayout(new BoxLayout(tabListPanel, BoxLayout.Y_AXIS));
        tabListPanel.setBackground(headerBackground);
        tabListPanel.setMaximumSize(new Dimension(tabWidth, listPanelHeight));
        tabListPanel.setMinimumSize(new Dimension(tabWidth, listPanelHeight));
        tabListPanel.setPreferredSize(new Dimension(tabWidth, listPanelHeight));
        tabsPanel.setLayout(new BorderLayout());
        // This darker colour is the background of the panel that holds the tab list.
        tabsPanel.setBackground(new Color(39, 63, 109));
        tabsPanel.setMaximumSize(new Dimension(tabWidth, 100));
        tabsPanel.setMinimumSize(new Dimension(tabWidth, 100));
        tabsPanel.setPreferredSize(new Dimension(tabWidth, 100));
        tabListPanel.add(configurationTab);
        tabListPanel.add(inputsTab);
        tabListPanel.add(userInterfaceTab);
        tabListPanel.add(actionsTab);
        tabsPanel.add(tabListPanel, BorderLayout.NORTH);
        // tabSpacer fills the space below the four tabs.
        tabsPanel.add(tabSpacer, BorderLayout.CENTER);
        tabsColumn.add(tabsPanel, BorderLayout.CENTER);
        tabsColumn.add(headerTab, BorderLayout.NORTH);
        tabSpacer.setBackground(headerBackground);
        leftSpacer.setBackground(headerBackground);
        leftSpacer.setMinimumSize(new Dimension(1,10));
        leftSpacer.setPreferredSize(new Dimension(1,10));
        // A 1-pixel strip on the west edge of the tab column.
        tabsColumn.add(leftSpacer, BorderLayout.WEST);
        contentPanel.setLayout(new BorderLayout());
        contentPanel.setBackground(tabSelectedColor);
        // replaceContentPanel swaps contentPanel's only child, the editor.
        sidePanel.add(contentPanel, BorderLayout.CENTER);

        //Create the content holder panel
        contentHolderPanel = new JPanel();
        contentHolderPanel.setLayout(new BorderLayout());
        contentHolderPanel.add(tabsColumn, BorderLayout.WEST);
        contentHolderPanel.add(sidePanel, BorderLayout.CENTER);
        //Create the content header panel with tabs
        contentHeader = new ContentAreaHeaderPanel(contentHolderPanel, tabWidth, tabBackgroundColor,
                                                   tabBorderEdgeColor, tabBorderInnerColor,
                                                   tabSelectedColor);
        add(contentHeader);
    }

    /**
     * Builds one sidebar tab with the press, release, hover and click handling of the registration
     * tabs. A click selects the tab and shows its list.
     */
    private SBTab newTab(String text) {
        // Built with the same sizes, colours and icon as the placeholder activeTab, plus the tab
        // text.
        final SBTab tab = new SBTab(text, tabWidth, tabHeight, tabInset, tabBackgroundColor,
                                    tabForegroundColor, arrowIcon, tabGap, tabBorderLightColor,
                                    tabBorderDarkColor, tabBorderEdgeColor, tabBorderInnerColor,
                                    tabIconVisible);
        // Each handler passes the tab it was built for. A press and release on one tab runs
        // pressTab, releaseTab and then mouseClicked, in that order.
        tab.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                onTabClicked(tab);
            }

            public void mouseEntered(MouseEvent evt) {
                enterTab(tab);
            }

            public void mouseExited(MouseEvent evt) {
                exitTab(tab);
            }

            public void mousePressed(MouseEvent evt) {
                pressTab(tab);
            }

            public void mouseReleased(MouseEvent evt) {
                releaseTab(tab);
            }
        });
        return tab;
    }

    /**
     * Four tabs map to four of the seven modes. The response-input, success and failure lists are
     * filled only through their public setters.
     */
    private void onTabClicked(SBTab aTab) {
        selectTab(aTab);
        // A tab that matches none of these is only marked as selected.
        if (aTab == configurationTab) {
            showPaymentsConfiguration();
        } else if (aTab == inputsTab) {
            setPaymentsHTMLFormInputsPropertyPanel();
        } else if (aTab == userInterfaceTab) {
            setPaymentsUserInterfacePropertyPanel();
        } else if (aTab == actionsTab) {
            setPaymentsActionsPropertyPanel();
        }
    }

    /**
     * This restores the previous tab's normal look before marking the new one.
     */
    private void selectTab(SBTab aTab) {
        try {
            // The previous tab gets back its normal colours, borders and arrow before the new one
            // is marked.
            activeTab.setBackgroundColor(tabBackgroundColor);
            activeTab.setTheTopBottomBorderColors(tabBorderLightColor, tabBorderDarkColor,
                                                  tabBorderEdgeColor, tabBorderInnerColor);
            activeTab.setTheIcon(arrowIcon);

            //Set the new tab to selected
            aTab.setBackgroundColor(tabSelectedColor);
            aTab.setTheIcon(arrowSelectedIcon);
            // The selected tab's edge colours are tabSelectedColor, the same as contentPanel's
            // background.
            aTab.setTheTopBottomBorderColors(tabBorderShadowColor, tabBorderMidColor, tabSelectedColor,
                                             tabSelectedColor);
            // When aTab is already active, it is reset and then marked again, which ends in the
            // same look.
            activeTab = aTab;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a tab that is not active, this only swaps in the mouse-over arrow. While the active tab
     * is held down, moving onto another tab restores its text colour, and coming back highlights
     * it again.
     */
    private void enterTab(SBTab aTab) {
        hoverActive = true;
        try {
            hoverTab = aTab;
            if (!aTab.equals(activeTab)) {
                aTab.setTheIcon(arrowMouseOverIcon);
                if (tabTextHighlighted == true) {
                    activeTab.setForegroundColor(tabForegroundColor);
                }
            } else if (tabTextHighlighted == true) {
                activeTab.setForegroundColor(tabSelectedColor);
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Leaving a tab that is not active restores the plain arrow; any pressed preview colours stay
     * until the release. Leaving the active tab resets the text of hoverTab, which enterTab set to
     * that same tab.
     */
    private void exitTab(SBTab aTab) {
        hoverActive = false;
        try {
            if (!aTab.equals(activeTab)) {
                aTab.setTheIcon(arrowIcon);
            } else {
                hoverTab.setForegroundColor(tabForegroundColor);
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Pressing a tab that is not active previews it with the selected colours. Pressing the active
     * tab only changes its text colour.
     */
    private void pressTab(SBTab aTab) {
        try {
            pendingTab = aTab;
            if (!aTab.equals(activeTab)) {
                aTab.setBackgroundColor(tabSelectedColor);
                aTab.setTheTopBottomBorderColors(tabBorderShadowColor, tabBorderMidColor,
                                                 tabSelectedColor, tabSelectedColor);
            } else {
                tabTextHighlighted = true;
                aTab.setForegroundColor(tabSelectedColor);
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * A press that ends outside the pressed tab undoes its preview colours; a press that ends
     * inside it is committed by the click that follows.
     */
    private void releaseTab(SBTab aTab) {
        try {
            tabTextHighlighted = false;
            // Example: press Inputs, drag to Actions and release; hoverTab is Actions, so Inputs
            // gets its normal colours back and nothing is selected. Press and release on Inputs
            // while it is not active, and the else branch selects it.
            if (!(hoverTab.equals(pendingTab) && hoverActive == true)) {
                if (!pendingTab.equals(activeTab)) {
                    pendingTab.setBackgroundColor(tabBackgroundColor);
                    pendingTab.setTheTopBottomBorderColors(tabBorderLightColor, tabBorderDarkColor,
                        tabBorderEdgeColor, tabBorderInnerColor);
                }
            } else if (!pendingTab.equals(activeTab)) {
                // A release after a small pointer move brings no click, so it selects here too.
                onTabClicked(pendingTab);
            }
            // Runs on every release. It clears the text highlight that a press on the active tab
            // set.
            pendingTab.setForegroundColor(tabForegroundColor);
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Fills the list with the rows of one mode and selects row 0, which shows its editor.
     */
    private void setPropertyPanel(int mode, String header, String valueHeader, Icon rowIcon,
                                  String previewRule) {
        // The header, row icon and preview action are set before the list is refilled, and row 0
        // is selected last.
        try {
            propertiesPanel.setHeaderTextAndWidth(header, 300, valueHeader, 175, "", 0);
            propertiesPanel.setDefaultRowIcon(rowIcon);
            // A preview rule that cannot be found only loses the preview action; the list is still
            // refilled.
            try {
                propertiesPanel.setPreviewButtonAction(DesignerRuleBuilder.get(previewRule));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // buildListItems must run before setSelectedIndex, because it sets the mode and tables
            // that setSelectedListItemEvent reads.
            propertiesPanel.setListDefaults(buildListItems(mode));
            propertiesPanel.setSelectedIndex(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPaymentsConfiguration() {
        setPropertyPanel(CONFIGURATION_MODE, "Payment Processing Configuration", "Value", uiStringIcon,
                         "paymentsDialogPreviewAction");
    }

    public void setPaymentsHTMLFormInputsPropertyPanel() {
        setPropertyPanel(PAYMENT_INPUTS_MODE, "Payment HTML Form Inputs", "Input Name", uiStringIcon,
                         "paymentsDialogPreviewAction");
    }

    /**
     * The response-input and success lists preview the success dialog, the failure list the failed
     * dialog, and every other list the payment dialog.
     */
    public void setPaymentResponseHTMLFormInputsPropertyPanel() {
        setPropertyPanel(RESPONSE_INPUTS_MODE, "Payment Response HTML Form Inputs", "Input Name",
                         uiStringIcon, "paymentsSuccessDialogPreviewAction");
    }

    public void setPaymentsUserInterfacePropertyPanel() {
        setPropertyPanel(PAYMENT_UI_MODE, "User Interface Strings", "String Value", uiStringIcon,
                         "paymentsDialogPreviewAction");
    }

    public void setPaymentsSuccessUserInterfacePropertyPanel() {
        setPropertyPanel(SUCCESS_UI_MODE, "User Interface Strings", "String Value", uiStringIcon,
                         "paymentsSuccessDialogPreviewAction");
    }

    public void setPaymentsFailedUserInterfacePropertyPanel() {
        setPropertyPanel(FAILED_UI_MODE, "User Interface Strings", "String Value", uiStringIcon,
                         "paymentsFailedDialogPreviewAction");
    }

    public void setPaymentsActionsPropertyPanel() {
        setPropertyPanel(ACTIONS_MODE, "Action Mappings", "Class Name", actionIcon,
                         "paymentsDialogPreviewAction");
    }

    /**
     * One row per {label, key} pair of the mode's table, showing the key's current value,
     * or the default text the previews show for it.
     */
    private EAListItem[] buildListItems(int mode) {
        currentListMode = mode;
        // The default covers CONFIGURATION_MODE and any value not listed. Example: mode 6 selects
        // actionRows, 8 rows, and actionIcon.
        String[][] rows = configurationRows;
        if (mode == PAYMENT_INPUTS_MODE) {
            rows = paymentInputRows;
        } else if (mode == RESPONSE_INPUTS_MODE) {
            rows = responseInputRows;
        } else if (mode == PAYMENT_UI_MODE) {
            rows = paymentUiRows;
        } else if (mode == SUCCESS_UI_MODE) {
            rows = successUiRows;
        } else if (mode == FAILED_UI_MODE) {
            rows = failedUiRows;
        } else if (mode == ACTIONS_MODE) {
            rows = actionRows;
        }
        Icon rowIcon = (mode == ACTIONS_MODE) ? actionIcon : uiStringIcon;
        // One item per table row: for example 9 in configuration mode and 37 in PAYMENT_UI_MODE.
        EAListItem[] listItems = new EAListItem[rows.length];
        for (int i = 0; i < rows.length; i++) {
            EAListItem tempListItem = new EAListItem(rowIcon, listItemBackground);
            EAListItemContent tempUIPanel = new EAListItemContent(listItemBackground, 275, 375);
            tempUIPanel.setLabelText(rows[i][0]);
            tempUIPanel.setInputText(PreviewValues.text(rows[i][1]));
            tempListItem.setRowDataPanel(tempUIPanel);
            // Rows cannot be removed and their value boxes are disabled; values are edited only in
            // the editor that setSelectedListItemEvent shows.
            tempListItem.setListItemIsRemovable(false);
            tempListItem.setValueBoxEnabled(false);
            listItems[i] = tempListItem;
        }
        // Both tables are replaced after the loop, so setSelectedListItemEvent always sees rows
        // and items built from the same table.
        currentRows = rows;
        currentItems = listItems;
        return listItems;
    }

    /**
     * Shows the editor of the selected row inside the navigator of the current list, so that its
     * tabs call back into this panel.
     */
    public void setSelectedListItemEvent(int aIndex) {
        // An out-of-range index, including -1 for no selection, leaves the current editor in
        // place.
        if (aIndex < 0 || aIndex >= currentRows.length) {
            return;
        }
        try {
            // The open editor's edits are flushed first, so the rows, the one just left included,
            // show the stored values.
            currentSubPanel.getDataUpdate();
            for (int i = 0; i < currentItems.length; i++) {
                // Every row is refreshed, not only the one just left.
                currentItems[i].getRowDataPanel().setInputText(PreviewValues.text(currentRows[i][1]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = currentRows[aIndex][1];
        // The editor for a single key; its last argument is false only for action rows.
        TextFieldPanelFourthTier dataPanel = new TextFieldPanelFourthTier(currentRows[aIndex][0],
            PreviewValues.text(key), key, currentListMode != ACTIONS_MODE);

        if (currentListMode == CONFIGURATION_MODE) {
            DataContentPanel content = new DataContentPanel(
                "The Payment Processing Configuration can be set below.");
            // Rows 0 to 2 (form URL, request method, refund policy) share one combined panel. From
            // row 3 on, for example Product Price, the row gets the single text field.
            if (aIndex <= 2) {
                configurationPanel = new PaymentHTMLFormInputsConfigurationPanel();
                // This panel is registered as the combined panel's master status controller.
                configurationPanel.setMasterStatusController(this);
                content.setContentPanel(configurationPanel);
            } else {
                content.setContentPanel(dataPanel);
            }
            replaceContentPanel(content);
        } else if (currentListMode == PAYMENT_INPUTS_MODE || currentListMode == RESPONSE_INPUTS_MODE) {
            DataContentPanelFourthTier content = new DataContentPanelFourthTier(
                "The Payment HTML Form Input Name is defined below");
            content.setContentPanel(dataPanel);
            PaymentsHTMLFormInputsPanel navigator = new PaymentsHTMLFormInputsPanel();
            navigator.setParentComponent(this);
            // The navigator marks the payment or the response tab to match the list being shown.
            if (currentListMode == PAYMENT_INPUTS_MODE) {
                navigator.setPaymentSelected();
            } else {
                navigator.setResponseSelected();
            }
            navigator.setContentPanel(content);
            replaceContentPanel(navigator);
        } else if (currentListMode == ACTIONS_MODE) {
            DataContentPanelFourthTier content = new DataContentPanelFourthTier(
                "The Payment Processing Action is defined below");
            content.setContentPanel(dataPanel);
            PaymentsActionsPanel navigator = new PaymentsActionsPanel();
            navigator.setParentComponent(this);
            navigator.setUISelected();
            navigator.setContentPanel(content);
            replaceContentPanel(navigator);
        } else {
            DataContentPanelFourthTier content = new DataContentPanelFourthTier(
                "The Payment User Interface String is defined below");
            content.setContentPanel(dataPanel);
            PaymentsUserInterfacePanel navigator = new PaymentsUserInterfacePanel();
            navigator.setParentComponent(this);
            if (currentListMode == PAYMENT_UI_MODE) {
                navigator.setUISelected();
            } else if (currentListMode == SUCCESS_UI_MODE) {
                navigator.setSuccessUISelected();
            } else {
                navigator.setFailedUISelected();
            }
            navigator.setContentPanel(content);
            replaceContentPanel(navigator);
        }
    }

}
