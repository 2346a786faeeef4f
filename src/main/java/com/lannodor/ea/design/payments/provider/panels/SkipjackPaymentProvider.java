/*
 * Builds a three-row Swing form for setting up a card payment gateway: a serial number field, a
 * purchase price field and a Yes/No choice for card verification codes. The constructor lays out
 * the widgets and then fills them from ProjectManager through setProjectData. Clicking either
 * radio button runs getDataUpdate, which writes the current widget values and a fixed set of
 * form-field mappings to ProjectManager and saves them, then reloads the widgets. Hovering labels
 * and buttons sends help text to the panel given to setMasterStatusController, which has to be set
 * before any hover help can appear.
 */
package com.lannodor.ea.design.payments.provider.panels;

import com.lannodor.ea.design.common.file.ProjectManager;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

/**
 * Stacks its three rows vertically. Every widget field is created once in initComponents, and
 * getDataUpdate and setProjectData read and write those same widgets.
 */
public class SkipjackPaymentProvider extends JPanel
    {
    private JPanel priceSection;
    private JPanel priceRow;
    private JPanel cvvSection;
    private JPanel cvvRow;
    private JLabel bottomBranchLabel;
    private JPanel serialRow;
    private JLabel centerBranchLabel;
    private ButtonGroup buttonGroup;
    /**
     * Holds yesButton and noButton, so selecting one of them clears the other and exactly one
     * stays selected once No is preselected.
     */
    private ButtonGroup cvvButtonGroup;
    private JLabel cvvLabel;
    private JLabel priceSpacer;
    private JLabel priceTrailingSpacer;
    private JLabel topBranchLabel;
    private JLabel serialSpacerAfterLabel;
    private JLabel serialTrailingSpacer;
    private JLabel serialSpacerBeforeLabel;
    private JLabel priceLeadingSpacer;
    private JLabel cvvSpacer;
    private JLabel cvvLeadingSpacer;
    private JLabel cvvTrailingSpacer;
    private JLabel serialLabel;
    private JLabel priceLabel;
    private JRadioButton noButton;
    private JRadioButton yesButton;
    /**
     * Holds the serial number text. getDataUpdate stores it as merchantValue, and setProjectData
     * loads it back from that key.
     */
    private JTextField merchantField;
    /**
     * Holds the price text. It is stored unchanged as product_price and also inside the hidden
     * order string, with no numeric check, and it shows 0.00 when nothing usable is stored.
     */
    private JTextField priceField;

    /**
     * Target for hover help messages. It stays null until setMasterStatusController is called, and
     * showHelpText relies on it.
     */
    SkipjackProviderMainPanel mainPanel=null;

    /**
     * The widgets have to exist before setProjectData writes into them, so initComponents must run
     * first; swapping these two calls would make setProjectData work on null fields.
     */
    public SkipjackPaymentProvider() {
        initComponents();
        setProjectData();

    }

    /**
     * Builds the rows top to bottom. The order of the add calls sets the visual order, both of the
     * rows in this panel and of the widgets inside each row.
     */
    private void initComponents() {
        // Initialize all components
        buttonGroup = new ButtonGroup();
        cvvButtonGroup = new ButtonGroup();
        serialRow = new JPanel();
        topBranchLabel = new JLabel();
        serialSpacerBeforeLabel = new JLabel();
        serialLabel = new JLabel();
        serialSpacerAfterLabel = new JLabel();
        merchantField = new JTextField();
        serialTrailingSpacer = new JLabel();
        priceSection = new JPanel();
        priceRow = new JPanel();
        centerBranchLabel = new JLabel();
        priceLeadingSpacer = new JLabel();
        priceLabel = new JLabel();
        priceField = new JTextField();
        priceSpacer = new JLabel();
        priceTrailingSpacer = new JLabel();
        cvvSection = new JPanel();
        cvvRow = new JPanel();
        bottomBranchLabel = new JLabel();
        cvvLeadingSpacer = new JLabel();
        cvvLabel = new JLabel();
        yesButton = new JRadioButton();
        noButton = new JRadioButton();
        cvvSpacer = new JLabel();
        cvvTrailingSpacer = new JLabel();

        //======== this ========
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        //======== serialRow ========
        {
            // Each row uses a horizontal BoxLayout. A maximum height of 26 with unbounded width
            // lets the vertical parent stretch the row sideways without giving it any extra
            // height.
            serialRow.setLayout(new BoxLayout(serialRow, BoxLayout.X_AXIS));
            serialRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
            serialRow.setMinimumSize(new Dimension(600, 26));
            serialRow.setPreferredSize(new Dimension(800, 26));

            //---- topBranchLabel ----
            topBranchLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/topleftbranch.png")));
            // The first label on each of the three rows carries the top, center or bottom branch
            // image, so the fixed 20 by 25 size keeps those icons lined up in one column.
            topBranchLabel.setText("   ");
            topBranchLabel.setMaximumSize(new Dimension(20, 25));
            topBranchLabel.setMinimumSize(new Dimension(20, 25));
            topBranchLabel.setPreferredSize(new Dimension(20, 25));
            serialRow.add(topBranchLabel);

            //---- serialSpacerBeforeLabel ----
            serialSpacerBeforeLabel.setMaximumSize(new Dimension(5, 15));
            serialSpacerBeforeLabel.setMinimumSize(new Dimension(5, 16));
            serialSpacerBeforeLabel.setPreferredSize(new Dimension(5, 16));
            serialRow.add(serialSpacerBeforeLabel);

            //---- serialLabel ----
            serialLabel.setFont(new Font("Arial", Font.PLAIN, 12));
            serialLabel.setText("HTML Processing Serial Number:");
            serialLabel.setMaximumSize(new Dimension(200, 15));
            serialLabel.setMinimumSize(new Dimension(200, 15));
            serialLabel.setPreferredSize(new Dimension(200, 15));
            // Entering the label shows the serial number help in the status panel, and leaving it
            // clears that message.
            serialLabel.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseEntered(MouseEvent e) {
                    onSerialLabelEntered(e);
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    onSerialLabelExited(e);
                }
            });
            serialRow.add(serialLabel);

            //---- serialSpacerAfterLabel ----
            serialSpacerAfterLabel.setText("   ");
            serialSpacerAfterLabel.setMaximumSize(new Dimension(10, 15));
            serialSpacerAfterLabel.setMinimumSize(new Dimension(10, 16));
            serialSpacerAfterLabel.setPreferredSize(new Dimension(10, 16));
            serialRow.add(serialSpacerAfterLabel);

            //---- merchantField ----
            merchantField.setFont(new Font("Arial", Font.PLAIN, 12));
            merchantField.setHorizontalAlignment(SwingConstants.LEFT);
            merchantField.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
            merchantField.setMaximumSize(new Dimension(160, 20));
            merchantField.setMinimumSize(new Dimension(160, 20));
            merchantField.setPreferredSize(new Dimension(160, 20));
            merchantField.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseEntered(MouseEvent e) {
                    onMerchantFieldEntered(e);
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    onMerchantFieldExited(e);
                }
            });
            serialRow.add(merchantField);

            //---- serialTrailingSpacer ----
            serialTrailingSpacer.setText("   ");
            serialTrailingSpacer.setMaximumSize(new Dimension(15, 15));
            serialTrailingSpacer.setMinimumSize(new Dimension(15, 16));
            serialTrailingSpacer.setPreferredSize(new Dimension(15, 16));
            serialRow.add(serialTrailingSpacer);
        }
        add(serialRow);

        //======== priceSection ========
        {
            // priceSection wraps a single row and is capped at the same 26-pixel height, so the
            // wrapper does not grow taller than the row inside it.
            priceSection.setLayout(new BoxLayout(priceSection, BoxLayout.Y_AXIS));
            priceSection.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
            priceSection.setMinimumSize(new Dimension(600, 26));
            priceSection.setPreferredSize(new Dimension(800, 26));

            //======== priceRow ========
            {
                priceRow.setLayout(new BoxLayout(priceRow, BoxLayout.X_AXIS));
                priceRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
                priceRow.setMinimumSize(new Dimension(600, 26));
                priceRow.setPreferredSize(new Dimension(800, 26));

                //---- centerBranchLabel ----
                centerBranchLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/leftcenterbranch.png")));
                centerBranchLabel.setText("   ");
                centerBranchLabel.setMaximumSize(new Dimension(20, 25));
                centerBranchLabel.setMinimumSize(new Dimension(20, 25));
                centerBranchLabel.setPreferredSize(new Dimension(20, 25));
                centerBranchLabel.setOpaque(true);
                centerBranchLabel.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        onCenterBranchClicked(e);
                    }
                });
                priceRow.add(centerBranchLabel);

                //---- priceLeadingSpacer ----
                priceLeadingSpacer.setMaximumSize(new Dimension(5, 15));
                priceLeadingSpacer.setMinimumSize(new Dimension(5, 16));
                priceLeadingSpacer.setPreferredSize(new Dimension(5, 16));
                priceLeadingSpacer.setOpaque(true);
                priceRow.add(priceLeadingSpacer);

                //---- priceLabel ----
                priceLabel.setFont(new Font("Arial", Font.PLAIN, 12));
                priceLabel.setText("Product Purchase Price:");
                priceLabel.setMaximumSize(new Dimension(210, 15));
                priceLabel.setMinimumSize(new Dimension(210, 15));
                priceLabel.setPreferredSize(new Dimension(210, 15));
                priceLabel.setOpaque(true);
                // Entering the label shows the price help, and leaving it clears the message.
                priceLabel.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseEntered(MouseEvent e) {
                        onPriceLabelEntered(e);
                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        onPriceLabelExited(e);
                    }
                });
                priceRow.add(priceLabel);

                //---- priceField ----
                priceField.setFont(new Font("Arial", Font.PLAIN, 12));
                priceField.setHorizontalAlignment(SwingConstants.LEFT);
                priceField.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
                // This default matches the fallback that setProjectData uses when no price is
                // stored; the constructor's setProjectData call replaces it in every case.
                priceField.setText("0.00");
                priceField.setMaximumSize(new Dimension(160, 20));
                priceField.setMinimumSize(new Dimension(160, 20));
                priceField.setPreferredSize(new Dimension(160, 20));
                priceRow.add(priceField);

                //---- priceSpacer ----
                priceSpacer.setText("   ");
                // This spacer can widen from 10 up to 300 pixels, so it absorbs spare row width,
                // while the trailing spacer after it stays fixed at 15.
                priceSpacer.setMaximumSize(new Dimension(300, 15));
                priceSpacer.setMinimumSize(new Dimension(10, 16));
                priceSpacer.setPreferredSize(new Dimension(10, 16));
                priceSpacer.setOpaque(true);
                priceRow.add(priceSpacer);

                //---- priceTrailingSpacer ----
                priceTrailingSpacer.setText("   ");
                priceTrailingSpacer.setMaximumSize(new Dimension(15, 15));
                priceTrailingSpacer.setMinimumSize(new Dimension(15, 16));
                priceTrailingSpacer.setPreferredSize(new Dimension(15, 16));
                priceTrailingSpacer.setOpaque(true);
                priceRow.add(priceTrailingSpacer);
            }
            priceSection.add(priceRow);
        }
        add(priceSection);

        //======== cvvSection ========
        {
            cvvSection.setLayout(new BoxLayout(cvvSection, BoxLayout.Y_AXIS));

            //======== cvvRow ========
            {
                cvvRow.setLayout(new BoxLayout(cvvRow, BoxLayout.X_AXIS));
                cvvRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
                cvvRow.setMinimumSize(new Dimension(600, 26));
                cvvRow.setPreferredSize(new Dimension(800, 26));

                //---- bottomBranchLabel ----
                bottomBranchLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/bottomleftbranch.png")));
                bottomBranchLabel.setText("   ");
                bottomBranchLabel.setMaximumSize(new Dimension(20, 25));
                bottomBranchLabel.setMinimumSize(new Dimension(20, 25));
                bottomBranchLabel.setPreferredSize(new Dimension(20, 25));
                bottomBranchLabel.setOpaque(true);
                bottomBranchLabel.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        onBottomBranchClicked(e);
                    }
                });
                cvvRow.add(bottomBranchLabel);

                //---- cvvLeadingSpacer ----
                cvvLeadingSpacer.setMaximumSize(new Dimension(5, 15));
                cvvLeadingSpacer.setMinimumSize(new Dimension(5, 16));
                cvvLeadingSpacer.setPreferredSize(new Dimension(5, 16));
                cvvRow.add(cvvLeadingSpacer);

                //---- cvvLabel ----
                cvvLabel.setFont(new Font("Arial", Font.PLAIN, 12));
                cvvLabel.setText("Credit Card Verification Code Enabled (CVV2)?");
                cvvLabel.setMaximumSize(new Dimension(290, 15));
                cvvLabel.setMinimumSize(new Dimension(290, 15));
                cvvLabel.setPreferredSize(new Dimension(290, 15));
                // Entering the label shows the verification-code help, and leaving it clears the
                // message.
                cvvLabel.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseEntered(MouseEvent e) {
                        showCvvHelp(e);
                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        onCvvExited(e);
                    }
                });
                cvvRow.add(cvvLabel);

                //---- yesButton ----
                yesButton.setFont(new Font("Arial", Font.BOLD, 12));
                yesButton.setText("Yes");
                cvvButtonGroup.add(yesButton);
                // A click runs onYesSelected, which saves the project values and then reloads the
                // widgets.
                yesButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onYesSelected(e);
                    }
                });
                yesButton.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseEntered(MouseEvent e) {
                        onYesEntered(e);
                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        onYesExited(e);
                    }
                });
                cvvRow.add(yesButton);

                //---- noButton ----
                noButton.setFont(new Font("Arial", Font.BOLD, 12));
                // No starts selected, so the verification code counts as off until stored values
                // load; setProjectData then sets both buttons from
                // paymentCCVerificationCodeEnabled.
                noButton.setSelected(true);
                noButton.setText("No");
                cvvButtonGroup.add(noButton);
                // A click runs onNoSelected, which saves and reloads in the same way as the Yes
                // button does.
                noButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onNoSelected(e);
                    }
                });
                noButton.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseEntered(MouseEvent e) {
                        onNoEntered(e);
                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        onNoExited(e);
                    }
                });
                cvvRow.add(noButton);

                //---- cvvSpacer ----
                cvvSpacer.setText("   ");
                cvvSpacer.setMaximumSize(new Dimension(300, 15));
                cvvSpacer.setMinimumSize(new Dimension(10, 16));
                cvvSpacer.setPreferredSize(new Dimension(10, 16));
                cvvRow.add(cvvSpacer);

                //---- cvvTrailingSpacer ----
                cvvTrailingSpacer.setText("   ");
                cvvTrailingSpacer.setMaximumSize(new Dimension(15, 15));
                cvvTrailingSpacer.setMinimumSize(new Dimension(15, 16));
                cvvTrailingSpacer.setPreferredSize(new Dimension(15, 16));
                cvvRow.add(cvvTrailingSpacer);
            }
            cvvSection.add(cvvRow);
        }
        add(cvvSection);
    }

    private void onMerchantFieldEntered(MouseEvent event) {
    }

    private void onMerchantFieldExited(MouseEvent event) {
    }

    private void onCvvExited(MouseEvent event) {

        // An empty message clears the status text when the pointer leaves. Every exit handler here
        // clears it the same way, so only one help message shows at a time.
        showHelpText("");
    }

    private void showCvvHelp(MouseEvent event) {

        // This is the same text that hovering the Yes button shows.
        showHelpText("Select Yes to enable Credit Card Verification Code Support (CVV2).");


    }

    private void onPriceLabelExited(MouseEvent event) {

        showHelpText("");
    }

    private void onPriceLabelEntered(MouseEvent event) {
        // Shown while the pointer is over the price label. The field below it is the value that
        // ends up in product_price.
        showHelpText("Specify the total purchase price.");
    }

    private void onSerialLabelExited(MouseEvent event) {
        showHelpText("");
    }

    private void onSerialLabelEntered(MouseEvent event) {
        // Shown while the pointer is over the serial number label.
        showHelpText("Specify the Skipjack Account HTML Processing Serial Number.");
    }

    private void onNoExited(MouseEvent event) {
        showHelpText("");
    }

    private void onNoEntered(MouseEvent event) {
        // Shown while the pointer is over the No button.
        showHelpText("Select No if Credit Card Verification Code Support (CVV2) is not required.");
    }

    private void onYesExited(MouseEvent event) {
        showHelpText("");
    }

    private void onYesEntered(MouseEvent event) {
        // Shown while the pointer is over the Yes button.
        showHelpText("Select Yes to enable Credit Card Verification Code Support (CVV2).");
    }

    private void onMainPanelExited(MouseEvent event) {
        showHelpText("");
    }

    private void showSerialHelp(MouseEvent event) {

        showHelpText("Specify the Skipjack Account HTML Processing Serial Number.");
    }

    private void onBottomBranchClicked(MouseEvent event) {
    }

    private void onNoSelected(ActionEvent event) {

        // Both buttons are set explicitly, so yesButton.isSelected() reads false inside
        // getDataUpdate, which derives the stored verification flag from it.
        yesButton.setSelected(false);
        noButton.setSelected(true);
        // Writes and saves first, then setProjectData reads the store back into the widgets. As a
        // side effect, the typed serial number and price are also persisted by this click.
        this.getDataUpdate();
        setProjectData();

    }

    private void onYesSelected(ActionEvent event) {

        // Both buttons are set explicitly, so yesButton.isSelected() reads true inside
        // getDataUpdate, which stores the flag as true.
        yesButton.setSelected(true);
        noButton.setSelected(false);
        this.getDataUpdate();
        setProjectData();

    }

    private void onCenterBranchClicked(MouseEvent event) {
    }

    /**
     * Writes the whole gateway setup to ProjectManager in one pass: the form action and method,
     * the input names for buyer and card fields, the verification flag, the typed price and serial
     * number, a hidden order string, the declined status codes with their messages, and the
     * buy-now action. Within this class it runs only from the two radio handlers, so text typed
     * into the fields reaches the store only then or when a caller invokes this method directly.
     */
    public void getDataUpdate() {

        // Any exception stops the remaining writes and skips saveTempNow. It is printed and not
        // rethrown, so keys written before the failure stay in the temporary store and callers get
        // no signal.
        try {
            ProjectManager.putTempNoFileWrite("formActionURL", "https://www.skipjackic.com/scripts/evolvcc.dll?Authorize");
            ProjectManager.putTempNoFileWrite("formRequestMethod", "POST");
            ProjectManager.putTempNoFileWrite("paymentSeparateFirstAndLastNameInputsEnabled", "false");
            ProjectManager.putTempNoFileWrite("paymentFullNameInputEnabled", "true");

            // The verification flag is the only value here that depends on the radio buttons. It
            // is written as the string true or false, which setProjectData later compares
            // case-insensitively.
            if (yesButton.isSelected()) {
                ProjectManager.putTempNoFileWrite("paymentCCVerificationCodeEnabled", "true");
            } else {
                ProjectManager.putTempNoFileWrite("paymentCCVerificationCodeEnabled", "false");
            }
            ProjectManager.putTempNoFileWrite("inputNameMerchant", "Serialnumber");
            ProjectManager.putTempNoFileWrite("inputNameFirstName", "FirstName");
            ProjectManager.putTempNoFileWrite("inputNameLastName", "LastName");
            ProjectManager.putTempNoFileWrite("paymentPhoneInputEnabled", "true");
            ProjectManager.putTempNoFileWrite("inputNamePhone", "shipToPhone");
            ProjectManager.putTempNoFileWrite("inputNameEMail", "Email");
            ProjectManager.putTempNoFileWrite("inputNameAddress", "Streetaddress");
            ProjectManager.putTempNoFileWrite("inputNameCity", "City");
            ProjectManager.putTempNoFileWrite("inputNameState", "State");
            ProjectManager.putTempNoFileWrite("inputNameZip", "Zipcode");
            ProjectManager.putTempNoFileWrite("inputNameCountry", "Country");
            ProjectManager.putTempNoFileWrite("inputNamePaymentMethod", "Cardname");
            // With single-input card entry on, the whole card number maps to the Accountnumber
            // input, and the three further card-number input names are written empty.
            ProjectManager.putTempNoFileWrite("paymentCCIsSingleInputEnabled", "true");
            ProjectManager.putTempNoFileWrite("inputNameCC1", "Accountnumber");
            ProjectManager.putTempNoFileWrite("inputNameCC2", "");
            ProjectManager.putTempNoFileWrite("inputNameCC3", "");
            ProjectManager.putTempNoFileWrite("inputNameCC4", "");
            ProjectManager.putTempNoFileWrite("inputNameVerificationCode", "cvv2");
            ProjectManager.putTempNoFileWrite("inputNameExpirationMonth", "Month");
            ProjectManager.putTempNoFileWrite("inputNameExpirationYear", "Year");
            ProjectManager.putTempNoFileWrite("inputNameMerchant", "Serialnumber");
            ProjectManager.putTempNoFileWrite("inputNameOrderID", "Ordernumber");
            ProjectManager.putTempNoFileWrite("inputNameNameOnCard", "sjname");
            ProjectManager.putTempNoFileWrite("inputNameResponseURL", "URL");
            ProjectManager.putTempNoFileWrite("responseURLValue", "");
            // The respInput keys map to field names, and several reuse the request names above,
            // such as Email, Transactionamount and Accountnumber.
            ProjectManager.putTempNoFileWrite("respInputAuthResponse", "authresponse");
            ProjectManager.putTempNoFileWrite("inputNameTotal", "Transactionamount");
            ProjectManager.putTempNoFileWrite("respInputEmail", "Email");
            ProjectManager.putTempNoFileWrite("respInputTotal", "Transactionamount");
            ProjectManager.putTempNoFileWrite("respInputOrderID", "OrderID");
            ProjectManager.putTempNoFileWrite("respInputNameonCard", "sjname");
            ProjectManager.putTempNoFileWrite("respInputCardStreet", "Streetaddress");
            ProjectManager.putTempNoFileWrite("respInputCardCity", "City");
            ProjectManager.putTempNoFileWrite("respInputCardState", "State");
            ProjectManager.putTempNoFileWrite("respInputCardZip", "Zipcode");
            ProjectManager.putTempNoFileWrite("respInputCardCountry", "Country");
            ProjectManager.putTempNoFileWrite("respInputCardnumber", "Accountnumber");
            ProjectManager.putTempNoFileWrite("respInputCardName", "Cardname");
            // A fixed value that does not depend on any widget.
            ProjectManager.putTempNoFileWrite("orderIDLeadingID", "777");
            // Price and serial number are copied exactly as typed, with no trimming or validation.
            // An empty price field stores an empty string, which setProjectData later shows as
            // 0.00.
            ProjectManager.putTempNoFileWrite("product_price", priceField.getText());
            ProjectManager.putTempNoFileWrite("merchantValue", merchantField.getText());
            ProjectManager.putTempNoFileWrite("responseURLValue", "");

            ProjectManager.putTempNoFileWrite("paymentInputHiddenNames", "Orderstring");
            // The price text is placed into a fixed pattern; for a price of 19.95, the stored
            // value is 1~1~19.95~1~N~||.
            ProjectManager.putTempNoFileWrite("paymentInputHiddenValues", "1~1~" + priceField.getText() + "~1~N~||");
            // Each numbered declined status pairs with the message of the same number, from 1
            // through 7, and both lists are built in the same order.
            ProjectManager.putTempNoFileWrite("paymentResponseInputStatusSuccess", "szReturnCode=1");
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined1", "szReturnCode=-35");
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined2", "szReturnCode=-37");
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined3", "szReturnCode=-51");
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined4", "szReturnCode=-53");
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined5", "szReturnCode=-55");
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined6", "szReturnCode=-60");
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined7", "szReturnCode=-64");
            // This total equals the seven numbered status and message pairs written here, so
            // adding or removing a pair means changing it too.
            ProjectManager.putTempNoFileWrite("paymentResponseStatTotalMessages", "7");
            ProjectManager.putTempNoFileWrite("paymentResponseMsgDeclined1", "Invalid credit card number");
            ProjectManager.putTempNoFileWrite("paymentResponseMsgDeclined2", "Error failed communication");
            ProjectManager.putTempNoFileWrite("paymentResponseMsgDeclined3", "Invalid zip code");
            ProjectManager.putTempNoFileWrite("paymentResponseMsgDeclined4", "Invalid expiration date");
            ProjectManager.putTempNoFileWrite("paymentResponseMsgDeclined5", "Invalid street address");
            ProjectManager.putTempNoFileWrite("paymentResponseMsgDeclined6", "Invalid state");
            ProjectManager.putTempNoFileWrite("paymentResponseMsgDeclined7", "Invalid phone number");
            ProjectManager.putTempNoFileWrite("buyNowActionType", "1");
            ProjectManager.putTempNoFileWrite("buyNowAction", "com.lannodor.ea.actions.BuyNowAction");

            // Persists everything written above in one step. It is reached only if every earlier
            // write returned without an exception.
            ProjectManager.saveTempNow();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads three stored values into the widgets and falls back to defaults when a key is missing
     * or empty. None of the other keys written by getDataUpdate are read back here.
     */
    public void setProjectData() {

        try {

            if (ProjectManager.get("paymentCCVerificationCodeEnabled") != null) {
                // The check is case-insensitive, so TRUE or True selects Yes. Any other non-null
                // value, such as yes, selects No, and so does a missing key.
                if (ProjectManager.get("paymentCCVerificationCodeEnabled").equalsIgnoreCase("true")) {
                    yesButton.setSelected(true);
                    noButton.setSelected(false);
                } else {
                    yesButton.setSelected(false);
                    noButton.setSelected(true);
                }
            } else {
                yesButton.setSelected(false);
                noButton.setSelected(true);
            }
            if (ProjectManager.get("merchantValue") != null) {
                // Null and empty both clear the field, so the text is overwritten in every branch
                // and never keeps what was there before the reload.
                if (!ProjectManager.get("merchantValue").equalsIgnoreCase("")) {
                    merchantField.setText(ProjectManager.get("merchantValue"));

                } else {
                    merchantField.setText("");
                }
            } else {
                merchantField.setText("");
            }

            if (ProjectManager.get("product_price") != null) {
                // An empty stored price falls back to 0.00. Any other stored text, numeric or not,
                // is shown unchanged.
                if (!ProjectManager.get("product_price").equalsIgnoreCase("")) {
                    priceField.setText(ProjectManager.get("product_price"));

                } else {
                    priceField.setText("0.00");
                }
            } else {
                priceField.setText("0.00");
            }
        } catch (Exception e) {
            // Errors are printed and dropped, so a failure part way through leaves the earlier
            // widgets updated and the later ones unchanged.
            e.printStackTrace();
        }

    }

    // Splits a comma separated list; a null input yields an empty array
    private static Object[] splitCommaList(String commalist) {
        String temp = "";
        ArrayList tempAL = new ArrayList();
        try {
            while (commalist.indexOf(",") != -1) {
                temp = commalist.substring(0, commalist.indexOf(","));
                commalist = commalist.substring(commalist.indexOf(",") + 1);
                tempAL.add(temp);
            }
            tempAL.add(commalist);
            tempAL.trimToSize();
        } catch (NullPointerException e) {
        }
        return tempAL.toArray();
    }

    private String replaceColonsWithComma(String input) {
        return input.replaceAll(":::", ",");
    }

    //-------------------------------------------------------------------------------------------------

    public void setMasterStatusController(Object mainPanel) {

        // The cast throws ClassCastException for any other non-null type. A null argument is
        // accepted and leaves hover help inactive.
        this.mainPanel=(SkipjackProviderMainPanel)mainPanel;

    }
    //-------------------------------------------------------------------------------------------------

    private void showHelpText(String message){

        try {

            // Until a controller is set, mainPanel is null. The resulting NullPointerException is
            // caught and printed, so the hover message is dropped and only the stack trace
            // appears.
            mainPanel.setStatus(message);

        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
