/*
 * Builds a Swing form for a payment gateway's settings and moves its values into and out of the
 * project store held by ProjectManager. The constructor lays out six stacked rows (gateway URL,
 * response URL, merchant name, price, order ID and a Yes/No CVV2 choice) and then calls
 * setProjectData, which fills the CVV2 choice, merchant name and price from stored project values.
 * getDataUpdate goes the other way: it writes the field texts, the CVV2 flag, a fixed set of
 * form-field names and the response status strings into the project, then calls
 * ProjectManager.saveTempNow. Clicking Yes or No runs getDataUpdate and then setProjectData.
 * Hovering over some labels and both radio buttons sends hints to a status controller, which must
 * first be set through setMasterStatusController.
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

/**
 * Panel whose widgets are built once in initComponents and whose state is synchronised with
 * ProjectManager only through getDataUpdate (widgets to project) and setProjectData (project to
 * widgets); nothing else in the class writes project values.
 */
public class GoemerchantPaymentProvider extends JPanel {
    /**
     * Each input row follows the same pattern: a branch icon label, a start spacer, a caption
     * label, the input, and one or two trailing spacers, laid out left to right.
     */
    private JPanel priceContainer;
    private JPanel priceRow;
    private JPanel urlRow;
    private JPanel cvvContainer;
    private JPanel cvvRow;
    private JLabel cvvBranchLabel;
    private JPanel urlContainer;
    private JPanel merchantRow;
    private JPanel orderIdRow;
    private JLabel priceBranchLabel;
    private JLabel merchantBranchLabel;
    private JLabel responseBranchLabel;
    private JLabel orderBranchLabel;
    private JPanel responseRow;
    private ButtonGroup unusedButtonGroup;
    /**
     * Holds yesButton and noButton, so selecting one of them deselects the other.
     */
    private ButtonGroup yesNoGroup;
    private JLabel cvvLabel;
    private JLabel urlLabel;
    private JLabel priceRowEndSpacer;
    private JLabel priceRowTrailSpacer;
    private JLabel urlBranchLabel;
    private JLabel merchantSpacer;
    private JLabel merchantEndSpacer;
    private JLabel merchantStartSpacer;
    private JLabel priceStartSpacer;
    private JLabel cvvSpacer;
    private JLabel urlStartSpacer;
    private JLabel urlSpacer;
    private JLabel urlEndSpacer;
    private JLabel cvvStartSpacer;
    private JLabel responseStartSpacer;
    private JLabel responseSpacer;
    private JLabel responseEndSpacer;
    private JLabel orderStartSpacer;
    private JLabel orderSpacer;
    private JLabel orderEndSpacer;
    private JLabel cvvEndSpacer;
    private JLabel merchantLabel;
    private JLabel orderIdLabel;
    private JLabel priceLabel;
    private JLabel responseUrlLabel;
    private JRadioButton noButton;
    private JRadioButton yesButton;
    /**
     * The texts of these fields are read by getDataUpdate; setProjectData writes back only
     * merchantField and priceField.
     */
    private JTextField merchantField;
    private JTextField orderIdField;
    private JTextField urlField;
    private JTextField priceField;
    private JTextField responseUrlField;

    // receives the status bar hints shown while hovering over the inputs
    GoemerchantProviderMainPanel masterPanel = null;


    /**
     * Widgets must exist before setProjectData runs, because it writes straight into yesButton,
     * noButton, merchantField and priceField.
     */
    public GoemerchantPaymentProvider() {
        initComponents();
        // Overwrites the initial No selection and the default price text with stored project
        // values when those values exist.
        setProjectData();
    }

    /**
     * Creates every widget first and then configures and adds them row by row; the order of the
     * add calls below is the top-to-bottom order on screen.
     */
    private void initComponents() {
        unusedButtonGroup = new ButtonGroup();
        yesNoGroup = new ButtonGroup();
        urlContainer = new JPanel();
        urlRow = new JPanel();
        urlBranchLabel = new JLabel();
        urlStartSpacer = new JLabel();
        urlLabel = new JLabel();
        urlField = new JTextField();
        urlSpacer = new JLabel();
        urlEndSpacer = new JLabel();
        responseRow = new JPanel();
        responseBranchLabel = new JLabel();
        responseStartSpacer = new JLabel();
        responseUrlLabel = new JLabel();
        responseSpacer = new JLabel();
        responseUrlField = new JTextField();
        responseEndSpacer = new JLabel();
        merchantRow = new JPanel();
        merchantBranchLabel = new JLabel();
        merchantStartSpacer = new JLabel();
        merchantLabel = new JLabel();
        merchantSpacer = new JLabel();
        merchantField = new JTextField();
        merchantEndSpacer = new JLabel();
        priceContainer = new JPanel();
        priceRow = new JPanel();
        priceBranchLabel = new JLabel();
        priceStartSpacer = new JLabel();
        priceLabel = new JLabel();
        priceField = new JTextField();
        priceRowEndSpacer = new JLabel();
        priceRowTrailSpacer = new JLabel();
        orderIdRow = new JPanel();
        orderBranchLabel = new JLabel();
        orderStartSpacer = new JLabel();
        orderIdLabel = new JLabel();
        orderSpacer = new JLabel();
        orderIdField = new JTextField();
        orderEndSpacer = new JLabel();
        cvvContainer = new JPanel();
        cvvRow = new JPanel();
        cvvBranchLabel = new JLabel();
        cvvStartSpacer = new JLabel();
        cvvLabel = new JLabel();
        yesButton = new JRadioButton();
        noButton = new JRadioButton();
        cvvSpacer = new JLabel();
        cvvEndSpacer = new JLabel();


        //======== this ========
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        //======== urlContainer ========
        {
            // A vertical container holding just the URL row, so the row's own size limits decide
            // its height.
            urlContainer.setLayout(new BoxLayout(urlContainer, BoxLayout.Y_AXIS));

            //======== urlRow ========
            {
                urlRow.setLayout(new BoxLayout(urlRow, BoxLayout.X_AXIS));
                // A maximum width of Integer.MAX_VALUE with a fixed height of 26 lets the vertical
                // BoxLayout stretch the row sideways but never taller; every row below uses the
                // same three sizes.
                urlRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
                urlRow.setMinimumSize(new Dimension(600, 26));
                urlRow.setPreferredSize(new Dimension(800, 26));

                //---- urlBranchLabel ----
                urlBranchLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/topleftbranch.png")));
                urlBranchLabel.setText("   ");
                // Minimum, preferred and maximum are all 20 x 25, so BoxLayout can neither shrink
                // nor grow the branch icon; the same fixed-size pattern is used for captions and
                // inputs.
                urlBranchLabel.setMaximumSize(new Dimension(20, 25));
                urlBranchLabel.setMinimumSize(new Dimension(20, 25));
                urlBranchLabel.setPreferredSize(new Dimension(20, 25));
                // The top-left branch image marks the first row, the left-center image the middle
                // rows and the bottom-left image the last row, so reordering rows means swapping
                // these icons too.
                urlRow.add(urlBranchLabel);

                //---- urlStartSpacer ----
                urlStartSpacer.setMaximumSize(new Dimension(5, 15));
                urlStartSpacer.setMinimumSize(new Dimension(5, 16));
                urlStartSpacer.setPreferredSize(new Dimension(5, 16));
                urlStartSpacer.setOpaque(true);
                urlRow.add(urlStartSpacer);

                //---- urlLabel ----
                urlLabel.setFont(new Font("Arial", Font.PLAIN, 12));
                urlLabel.setText("EZ Payment Gateway URL:");
                // Caption width 210 puts the input's left edge at 20 + 5 + 210 = 235 pixels; the
                // rows with a 200 wide caption add a fixed 10 pixel spacer, giving the same 235,
                // so the input column lines up.
                urlLabel.setMaximumSize(new Dimension(210, 15));
                urlLabel.setMinimumSize(new Dimension(210, 15));
                urlLabel.setPreferredSize(new Dimension(210, 15));
                urlLabel.setOpaque(true);
                urlRow.add(urlLabel);

                //---- urlField ----
                urlField.setFont(new Font("Arial", Font.PLAIN, 12));
                urlField.setHorizontalAlignment(SwingConstants.LEFT);
                // Default gateway address; setProjectData never writes this field, so it keeps
                // this text or whatever the user typed.
                urlField.setText("https://www.goemerchant7.com/cgi-bin/gateway/process.cgi");
                urlField.setMaximumSize(new Dimension(160, 20));
                urlField.setMinimumSize(new Dimension(160, 20));
                urlField.setPreferredSize(new Dimension(160, 20));
                urlRow.add(urlField);

                //---- urlSpacer ----
                urlSpacer.setText("   ");
                // The only stretchable piece in this row: its width can grow from 10 to 300,
                // taking up extra room so the fixed-size pieces keep their widths. Fixed widths
                // here add to 20 + 5 + 210 + 160 + 15 = 410, so the row needs 420 to 710 pixels.
                urlSpacer.setMaximumSize(new Dimension(300, 15));
                urlSpacer.setMinimumSize(new Dimension(10, 16));
                urlSpacer.setPreferredSize(new Dimension(10, 16));
                urlSpacer.setOpaque(true);
                urlRow.add(urlSpacer);

                //---- urlEndSpacer ----
                urlEndSpacer.setText("   ");
                urlEndSpacer.setMaximumSize(new Dimension(15, 15));
                urlEndSpacer.setMinimumSize(new Dimension(15, 16));
                urlEndSpacer.setPreferredSize(new Dimension(15, 16));
                urlEndSpacer.setOpaque(true);
                urlRow.add(urlEndSpacer);
            }
            // The container is added to this panel after its row is filled; adding earlier would
            // also work, but the pattern keeps each block self-contained.
            urlContainer.add(urlRow);
        }
        add(urlContainer);

        //======== responseRow ========
        {
            // Unlike the URL row, this row is added straight to the panel without a wrapping
            // container; its own size limits give the same 26 pixel height.
            responseRow.setLayout(new BoxLayout(responseRow, BoxLayout.X_AXIS));
            responseRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
            responseRow.setMinimumSize(new Dimension(600, 26));
            responseRow.setPreferredSize(new Dimension(800, 26));

            //---- responseBranchLabel ----
            responseBranchLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/leftcenterbranch.png")));
            responseBranchLabel.setText("   ");
            responseBranchLabel.setMaximumSize(new Dimension(20, 25));
            responseBranchLabel.setMinimumSize(new Dimension(20, 25));
            responseBranchLabel.setPreferredSize(new Dimension(20, 25));
            responseBranchLabel.setOpaque(true);
            responseRow.add(responseBranchLabel);

            //---- responseStartSpacer ----
            responseStartSpacer.setMaximumSize(new Dimension(5, 15));
            responseStartSpacer.setMinimumSize(new Dimension(5, 16));
            responseStartSpacer.setPreferredSize(new Dimension(5, 16));
            responseRow.add(responseStartSpacer);

            //---- responseUrlLabel ----
            responseUrlLabel.setFont(new Font("Arial", Font.PLAIN, 12));
            responseUrlLabel.setText("Response URL:");
            // Caption 200 plus the fixed 10 pixel responseSpacer equals the 210 caption of the URL
            // row, keeping the input column aligned.
            responseUrlLabel.setMaximumSize(new Dimension(200, 15));
            responseUrlLabel.setMinimumSize(new Dimension(200, 15));
            responseUrlLabel.setPreferredSize(new Dimension(200, 15));
            responseRow.add(responseUrlLabel);

            //---- responseSpacer ----
            responseSpacer.setText("   ");
            responseSpacer.setMaximumSize(new Dimension(10, 15));
            responseSpacer.setMinimumSize(new Dimension(10, 16));
            responseSpacer.setPreferredSize(new Dimension(10, 16));
            responseRow.add(responseSpacer);

            //---- responseUrlField ----
            responseUrlField.setFont(new Font("Arial", Font.PLAIN, 12));
            responseUrlField.setHorizontalAlignment(SwingConstants.LEFT);
            // No default text, so getDataUpdate stores an empty response URL until the user types
            // one.
            responseUrlField.setMaximumSize(new Dimension(160, 20));
            responseUrlField.setMinimumSize(new Dimension(160, 20));
            responseUrlField.setPreferredSize(new Dimension(160, 20));
            responseRow.add(responseUrlField);

            //---- responseEndSpacer ----
            responseEndSpacer.setText("   ");
            responseEndSpacer.setMaximumSize(new Dimension(15, 15));
            responseEndSpacer.setMinimumSize(new Dimension(15, 16));
            responseEndSpacer.setPreferredSize(new Dimension(15, 16));
            responseRow.add(responseEndSpacer);
        }
        add(responseRow);

        //======== merchantRow ========
        {
            merchantRow.setLayout(new BoxLayout(merchantRow, BoxLayout.X_AXIS));
            merchantRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
            merchantRow.setMinimumSize(new Dimension(600, 26));
            merchantRow.setPreferredSize(new Dimension(800, 26));

            //---- merchantBranchLabel ----
            merchantBranchLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/leftcenterbranch.png")));
            merchantBranchLabel.setText("   ");
            merchantBranchLabel.setMaximumSize(new Dimension(20, 25));
            merchantBranchLabel.setMinimumSize(new Dimension(20, 25));
            merchantBranchLabel.setPreferredSize(new Dimension(20, 25));
            merchantBranchLabel.setOpaque(true);
            merchantRow.add(merchantBranchLabel);

            //---- merchantStartSpacer ----
            merchantStartSpacer.setMaximumSize(new Dimension(5, 15));
            merchantStartSpacer.setMinimumSize(new Dimension(5, 16));
            merchantStartSpacer.setPreferredSize(new Dimension(5, 16));
            merchantRow.add(merchantStartSpacer);

            //---- merchantLabel ----
            merchantLabel.setFont(new Font("Arial", Font.PLAIN, 12));
            merchantLabel.setText("Merchant Name:");
            merchantLabel.setMaximumSize(new Dimension(200, 15));
            merchantLabel.setMinimumSize(new Dimension(200, 15));
            merchantLabel.setPreferredSize(new Dimension(200, 15));
            // Entering the caption shows the merchant hint in the status bar and leaving clears it
            // with an empty message.
            merchantLabel.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseEntered(MouseEvent e) {
                    onMerchantLabelEnter(e);
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    onMerchantLabelExit(e);
                }
            });
            merchantRow.add(merchantLabel);

            //---- merchantSpacer ----
            merchantSpacer.setText("   ");
            merchantSpacer.setMaximumSize(new Dimension(10, 15));
            merchantSpacer.setMinimumSize(new Dimension(10, 16));
            merchantSpacer.setPreferredSize(new Dimension(10, 16));
            merchantRow.add(merchantSpacer);

            //---- merchantField ----
            merchantField.setFont(new Font("Arial", Font.PLAIN, 12));
            merchantField.setHorizontalAlignment(SwingConstants.LEFT);
            merchantField.setMaximumSize(new Dimension(160, 20));
            merchantField.setMinimumSize(new Dimension(160, 20));
            merchantField.setPreferredSize(new Dimension(160, 20));
            merchantField.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseEntered(MouseEvent e) {
                    onMerchantFieldEnter(e);
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    onMerchantFieldExit(e);
                }
            });
            merchantRow.add(merchantField);

            //---- merchantEndSpacer ----
            merchantEndSpacer.setText("   ");
            merchantEndSpacer.setMaximumSize(new Dimension(15, 15));
            merchantEndSpacer.setMinimumSize(new Dimension(15, 16));
            merchantEndSpacer.setPreferredSize(new Dimension(15, 16));
            merchantRow.add(merchantEndSpacer);
        }
        add(merchantRow);

        //======== priceContainer ========
        {
            priceContainer.setLayout(new BoxLayout(priceContainer, BoxLayout.Y_AXIS));
            // The price row is wrapped in a container that carries the same 26 pixel height limits
            // as the row itself.
            priceContainer.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
            priceContainer.setMinimumSize(new Dimension(600, 26));
            priceContainer.setPreferredSize(new Dimension(800, 26));

            //======== priceRow ========
            {
                priceRow.setLayout(new BoxLayout(priceRow, BoxLayout.X_AXIS));
                priceRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
                priceRow.setMinimumSize(new Dimension(600, 26));
                priceRow.setPreferredSize(new Dimension(800, 26));

                //---- priceBranchLabel ----
                priceBranchLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/leftcenterbranch.png")));
                priceBranchLabel.setText("   ");
                priceBranchLabel.setMaximumSize(new Dimension(20, 25));
                priceBranchLabel.setMinimumSize(new Dimension(20, 25));
                priceBranchLabel.setPreferredSize(new Dimension(20, 25));
                priceBranchLabel.setOpaque(true);
                priceBranchLabel.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        onPriceBranchClick(e);
                    }
                });
                priceRow.add(priceBranchLabel);

                //---- priceStartSpacer ----
                priceStartSpacer.setMaximumSize(new Dimension(5, 15));
                priceStartSpacer.setMinimumSize(new Dimension(5, 16));
                priceStartSpacer.setPreferredSize(new Dimension(5, 16));
                priceStartSpacer.setOpaque(true);
                priceRow.add(priceStartSpacer);

                //---- priceLabel ----
                priceLabel.setFont(new Font("Arial", Font.PLAIN, 12));
                priceLabel.setText("Product Purchase Price:");
                priceLabel.setMaximumSize(new Dimension(210, 15));
                priceLabel.setMinimumSize(new Dimension(210, 15));
                priceLabel.setPreferredSize(new Dimension(210, 15));
                priceLabel.setOpaque(true);
                // Hovering shows the price hint; leaving the caption clears the status message.
                priceLabel.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseEntered(MouseEvent e) {
                        onPriceLabelEnter(e);
                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        onPriceLabelExit(e);
                    }
                });
                priceRow.add(priceLabel);

                //---- priceField ----
                priceField.setFont(new Font("Arial", Font.PLAIN, 12));
                priceField.setHorizontalAlignment(SwingConstants.LEFT);
                // Same text setProjectData falls back to when product_price is missing or empty.
                priceField.setText("0.00");
                priceField.setMaximumSize(new Dimension(160, 20));
                priceField.setMinimumSize(new Dimension(160, 20));
                priceField.setPreferredSize(new Dimension(160, 20));
                priceRow.add(priceField);

                //---- priceRowEndSpacer ----
                priceRowEndSpacer.setText("   ");
                priceRowEndSpacer.setMaximumSize(new Dimension(300, 15));
                priceRowEndSpacer.setMinimumSize(new Dimension(10, 16));
                priceRowEndSpacer.setPreferredSize(new Dimension(10, 16));
                priceRowEndSpacer.setOpaque(true);
                priceRow.add(priceRowEndSpacer);

                //---- priceRowTrailSpacer ----
                priceRowTrailSpacer.setText("   ");
                priceRowTrailSpacer.setMaximumSize(new Dimension(15, 15));
                priceRowTrailSpacer.setMinimumSize(new Dimension(15, 16));
                priceRowTrailSpacer.setPreferredSize(new Dimension(15, 16));
                priceRowTrailSpacer.setOpaque(true);
                priceRow.add(priceRowTrailSpacer);
            }
            priceContainer.add(priceRow);
        }
        add(priceContainer);

        //======== orderIdRow ========
        {
            orderIdRow.setLayout(new BoxLayout(orderIdRow, BoxLayout.X_AXIS));
            orderIdRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
            orderIdRow.setMinimumSize(new Dimension(600, 26));
            orderIdRow.setPreferredSize(new Dimension(800, 26));

            //---- orderBranchLabel ----
            orderBranchLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/leftcenterbranch.png")));
            orderBranchLabel.setText("   ");
            orderBranchLabel.setMaximumSize(new Dimension(20, 25));
            orderBranchLabel.setMinimumSize(new Dimension(20, 25));
            orderBranchLabel.setPreferredSize(new Dimension(20, 25));
            orderBranchLabel.setOpaque(true);
            orderIdRow.add(orderBranchLabel);

            //---- orderStartSpacer ----
            orderStartSpacer.setMaximumSize(new Dimension(5, 15));
            orderStartSpacer.setMinimumSize(new Dimension(5, 16));
            orderStartSpacer.setPreferredSize(new Dimension(5, 16));
            orderIdRow.add(orderStartSpacer);

            //---- orderIdLabel ----
            orderIdLabel.setFont(new Font("Arial", Font.PLAIN, 12));
            orderIdLabel.setText("Order ID Product ID Number:");
            orderIdLabel.setMaximumSize(new Dimension(200, 15));
            orderIdLabel.setMinimumSize(new Dimension(200, 15));
            orderIdLabel.setPreferredSize(new Dimension(200, 15));
            orderIdRow.add(orderIdLabel);

            //---- orderSpacer ----
            orderSpacer.setText("   ");
            orderSpacer.setMaximumSize(new Dimension(10, 15));
            orderSpacer.setMinimumSize(new Dimension(10, 16));
            orderSpacer.setPreferredSize(new Dimension(10, 16));
            orderIdRow.add(orderSpacer);

            //---- orderIdField ----
            orderIdField.setFont(new Font("Arial", Font.PLAIN, 12));
            orderIdField.setHorizontalAlignment(SwingConstants.LEFT);
            // Default order text; setProjectData does not restore this field, so a stored
            // orderIDLeadingID is not shown back here.
            orderIdField.setText("777");
            orderIdField.setMaximumSize(new Dimension(160, 20));
            orderIdField.setMinimumSize(new Dimension(160, 20));
            orderIdField.setPreferredSize(new Dimension(160, 20));
            orderIdRow.add(orderIdField);

            //---- orderEndSpacer ----
            orderEndSpacer.setText("   ");
            orderEndSpacer.setMaximumSize(new Dimension(15, 15));
            orderEndSpacer.setMinimumSize(new Dimension(15, 16));
            orderEndSpacer.setPreferredSize(new Dimension(15, 16));
            orderIdRow.add(orderEndSpacer);
        }
        add(orderIdRow);

        //======== cvvContainer ========
        {
            cvvContainer.setLayout(new BoxLayout(cvvContainer, BoxLayout.Y_AXIS));

            //======== cvvRow ========
            {
                cvvRow.setLayout(new BoxLayout(cvvRow, BoxLayout.X_AXIS));
                cvvRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
                cvvRow.setMinimumSize(new Dimension(600, 26));
                cvvRow.setPreferredSize(new Dimension(800, 26));

                //---- cvvBranchLabel ----
                cvvBranchLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/bottomleftbranch.png")));
                cvvBranchLabel.setText("   ");
                cvvBranchLabel.setMaximumSize(new Dimension(20, 25));
                cvvBranchLabel.setMinimumSize(new Dimension(20, 25));
                cvvBranchLabel.setPreferredSize(new Dimension(20, 25));
                cvvBranchLabel.setOpaque(true);
                cvvBranchLabel.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        onCvvBranchClick(e);
                    }
                });
                cvvRow.add(cvvBranchLabel);

                //---- cvvStartSpacer ----
                cvvStartSpacer.setMaximumSize(new Dimension(5, 15));
                cvvStartSpacer.setMinimumSize(new Dimension(5, 16));
                cvvStartSpacer.setPreferredSize(new Dimension(5, 16));
                cvvRow.add(cvvStartSpacer);

                //---- cvvLabel ----
                cvvLabel.setFont(new Font("Arial", Font.PLAIN, 12));
                cvvLabel.setText("Credit Card Verification Code Enabled (CVV2)?");
                // The wider 290 pixel caption holds the long question, so the radio buttons start
                // at 20 + 5 + 290 = 315 pixels rather than on the 235 pixel input column.
                cvvLabel.setMaximumSize(new Dimension(290, 15));
                cvvLabel.setMinimumSize(new Dimension(290, 15));
                cvvLabel.setPreferredSize(new Dimension(290, 15));
                // Entering the caption shows the same text as hovering over the Yes button.
                cvvLabel.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseEntered(MouseEvent e) {
                        showCvvHint(e);
                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        onCvvLabelExit(e);
                    }
                });
                cvvRow.add(cvvLabel);

                //---- yesButton ----
                yesButton.setFont(new Font("Arial", Font.BOLD, 12));
                yesButton.setText("Yes");
                // Joining the group makes Swing deselect No when Yes is picked.
                yesNoGroup.add(yesButton);
                // The action listener fires on a user click, which both stores the project values
                // and reloads the widgets through selectYes.
                yesButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        selectYes(e);
                    }
                });
                yesButton.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseEntered(MouseEvent e) {
                        onYesButtonEnter(e);
                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        onYesButtonExit(e);
                    }
                });
                cvvRow.add(yesButton);

                //---- noButton ----
                noButton.setFont(new Font("Arial", Font.BOLD, 12));
                // Initial choice only; the constructor's setProjectData call replaces it with the
                // stored flag.
                noButton.setSelected(true);
                noButton.setText("No");
                yesNoGroup.add(noButton);
                noButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        selectNo(e);
                    }
                });
                noButton.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseEntered(MouseEvent e) {
                        onNoButtonEnter(e);
                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        onNoButtonExit(e);
                    }
                });
                cvvRow.add(noButton);

                //---- cvvSpacer ----
                cvvSpacer.setText("   ");
                cvvSpacer.setMaximumSize(new Dimension(300, 15));
                cvvSpacer.setMinimumSize(new Dimension(10, 16));
                cvvSpacer.setPreferredSize(new Dimension(10, 16));
                cvvRow.add(cvvSpacer);

                //---- cvvEndSpacer ----
                cvvEndSpacer.setText("   ");
                cvvEndSpacer.setMaximumSize(new Dimension(15, 15));
                cvvEndSpacer.setMinimumSize(new Dimension(15, 16));
                cvvEndSpacer.setPreferredSize(new Dimension(15, 16));
                cvvRow.add(cvvEndSpacer);
            }
            cvvContainer.add(cvvRow);
        }
        add(cvvContainer);
    }

    private void onMerchantFieldEnter(MouseEvent e) {
    }

    private void onMerchantFieldExit(MouseEvent e) {
    }

    /**
     * An empty string clears the status bar; every exit handler uses it the same way.
     */
    private void onCvvLabelExit(MouseEvent e) {
        showStatusMessage("");
    }

    /**
     * Shared text with onYesButtonEnter, since hovering over the question and over Yes both
     * describe enabling CVV2.
     */
    private void showCvvHint(MouseEvent e) {
        showStatusMessage("Select Yes to enable Credit Card Verification Code Support (CVV2).");
    }

    private void onPriceLabelExit(MouseEvent e) {
        showStatusMessage("");
    }

    /**
     * Each enter handler pairs with an exit handler that clears the message, so a hint is visible
     * only while the pointer is over the component.
     */
    private void onPriceLabelEnter(MouseEvent e) {
        showStatusMessage("Specify the total purchase price.");
    }

    private void onMerchantLabelExit(MouseEvent e) {
        showStatusMessage("");
    }

    private void onMerchantLabelEnter(MouseEvent e) {
        showStatusMessage("Specify the merchant name assigned by goEmerchant.com.");
    }

    private void onNoButtonExit(MouseEvent e) {
        showStatusMessage("");
    }

    /**
     * The No hint is the only one that describes leaving CVV2 off.
     */
    private void onNoButtonEnter(MouseEvent e) {
        showStatusMessage("Select No if Credit Card Verification Code Support (CVV2) is not required.");
    }

    private void onYesButtonExit(MouseEvent e) {
        showStatusMessage("");
    }

    private void onYesButtonEnter(MouseEvent e) {
        showStatusMessage("Select Yes to enable Credit Card Verification Code Support (CVV2).");
    }

    private void hideHint(MouseEvent e) {
        showStatusMessage("");
    }

    private void showMerchantHint(MouseEvent e) {
        showStatusMessage("Specify the merchant name assigned by goEmerchant.com.");
    }

    private void onCvvBranchClick(MouseEvent e) {
    }

    /**
     * Sets both buttons explicitly, then writes every project value and saves, then reloads the
     * widgets, so the CVV2 flag is stored the moment the choice changes.
     */
    private void selectNo(ActionEvent e) {
        yesButton.setSelected(false);
        noButton.setSelected(true);
        // Stores the whole form, not only the CVV2 flag, so unsaved edits in the text fields are
        // written too.
        getDataUpdate();
        // Runs after the save so the radio buttons, merchant name and price reflect the project
        // values read by ProjectManager.get.
        setProjectData();
    }

    /**
     * Mirror of selectNo with Yes selected; the same write-then-reload order applies.
     */
    private void selectYes(ActionEvent e) {
        yesButton.setSelected(true);
        noButton.setSelected(false);
        getDataUpdate();
        setProjectData();
    }

    private void onPriceBranchClick(MouseEvent e) {
    }

    /**
     * Writes the full set of project keys each time it is called: five values come from text
     * fields, one from the radio buttons, and every other key gets a fixed string. Any exception
     * is printed, and the keys after the failing put, together with the final save, are skipped.
     */
    public void getDataUpdate() {
        try {
            // The gateway URL becomes the form action; the request method on the next line is
            // fixed to POST.
            ProjectManager.putTempNoFileWrite("formActionURL", urlField.getText());
            ProjectManager.putTempNoFileWrite("formRequestMethod", "POST");
            // Separate first and last name inputs are turned off and a single full-name input is
            // turned on.
            ProjectManager.putTempNoFileWrite("paymentSeparateFirstAndLastNameInputsEnabled", "false");
            ProjectManager.putTempNoFileWrite("paymentFullNameInputEnabled", "true");
            //check and set CVV2 field
            if (yesButton.isSelected()) {
                // Stored as the text "true" or "false", matching the case-insensitive "true" check
                // in setProjectData.
                ProjectManager.putTempNoFileWrite("paymentCCVerificationCodeEnabled", "true");
            } else {
                ProjectManager.putTempNoFileWrite("paymentCCVerificationCodeEnabled", "false");
            }
            // Each inputName key receives a fixed field name; these names stay the same on every
            // call, whatever the user enters.
            ProjectManager.putTempNoFileWrite("inputNameFirstName", "FirstName");
            ProjectManager.putTempNoFileWrite("inputNameLastName", "LastName");
            ProjectManager.putTempNoFileWrite("paymentPhoneInputEnabled", "false");
            // Phone input is disabled and its field name is stored as an empty string.
            ProjectManager.putTempNoFileWrite("inputNamePhone", "");
            ProjectManager.putTempNoFileWrite("inputNameEMail", "email");
            ProjectManager.putTempNoFileWrite("inputNameAddress", "Cardstreet");
            ProjectManager.putTempNoFileWrite("inputNameCity", "Cardcity");
            ProjectManager.putTempNoFileWrite("inputNameState", "Cardstate");
            ProjectManager.putTempNoFileWrite("inputNameZip", "Cardzip");
            ProjectManager.putTempNoFileWrite("inputNameCountry", "Cardcountry");
            ProjectManager.putTempNoFileWrite("inputNamePaymentMethod", "Cardname");
            // With the single card-number input disabled, the number is split across the four
            // names that follow.
            ProjectManager.putTempNoFileWrite("paymentCCIsSingleInputEnabled", "false");
            //Credit Card Number
            ProjectManager.putTempNoFileWrite("inputNameCC1", "Cardnum1");
            // The four card-number keys are numbered 1 to 4 and written in that order.
            ProjectManager.putTempNoFileWrite("inputNameCC2", "Cardnum2");
            ProjectManager.putTempNoFileWrite("inputNameCC3", "Cardnum3");
            ProjectManager.putTempNoFileWrite("inputNameCC4", "Cardnum4");
            //CVV2
            ProjectManager.putTempNoFileWrite("inputNameVerificationCode", "CVV2");
            ProjectManager.putTempNoFileWrite("inputNameExpirationMonth", "CardexpM");
            ProjectManager.putTempNoFileWrite("inputNameExpirationYear", "CardexpY");
            //merchant name
            ProjectManager.putTempNoFileWrite("inputNameMerchant", "Merchant");
            //ORDER ID
            ProjectManager.putTempNoFileWrite("inputNameOrderID", "OrderID");
            // The name-on-card and response-URL field names are fixed here; the response URL value
            // itself comes from responseUrlField below.
            ProjectManager.putTempNoFileWrite("inputNameNameOnCard", "NameonCard");
            ProjectManager.putTempNoFileWrite("inputNameResponseURL", "URL");
            //Response URL
            ProjectManager.putTempNoFileWrite("responseURLValue", responseUrlField.getText());
            //Order ID String
            ProjectManager.putTempNoFileWrite("orderIDLeadingID", orderIdField.getText());
            // The price is stored as typed, with no number check; setProjectData shows it back as
            // the same text.
            ProjectManager.putTempNoFileWrite("product_price", priceField.getText());
            // An empty merchant field stores an empty string, which setProjectData later shows as
            // an empty field.
            ProjectManager.putTempNoFileWrite("merchantValue", merchantField.getText());
            //Response Section started
            ProjectManager.putTempNoFileWrite("paymentInputHiddenNames", "");
            // Hidden names and values are reset to empty strings on every call.
            ProjectManager.putTempNoFileWrite("paymentInputHiddenValues", "");
            // The success test is stored as a single "name=value" string, and so is each declined
            // code below.
            ProjectManager.putTempNoFileWrite("paymentResponseInputStatusSuccess", "szReturnCode=1");
            // The declined entries are numbered 1 to 7 without gaps.
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined1", "szReturnCode=-35");
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined2", "szReturnCode=-37");
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined3", "szReturnCode=-51");
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined4", "szReturnCode=-53");
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined5", "szReturnCode=-55");
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined6", "szReturnCode=-60");
            ProjectManager.putTempNoFileWrite("paymentResponseStatDeclined7", "szReturnCode=-64");
            // Must equal the number of declined entries written above; adding an eighth code also
            // needs a paymentResponseStatDeclined8 key and this value raised to "8".
            ProjectManager.putTempNoFileWrite("paymentResponseStatTotalMessages", "7");
            // The buy-now action is stored as a fully qualified class name string, with its type
            // as the string "1".
            ProjectManager.putTempNoFileWrite("buyNowAction", "com.lannodor.ea.actions.BuyNowAction");
            ProjectManager.putTempNoFileWrite("buyNowActionType", "1");
            // Runs once, after every key above has been put.
            ProjectManager.saveTempNow();
        } catch (Exception ex) {
            // The failure is only printed; the caller is not told that the save did not happen.
            ex.printStackTrace();
        }
    }

    /**
     * Copies three stored values into the widgets: the CVV2 flag, the merchant name and the price.
     * A missing or empty value resets the widget to its default, so stale text never stays.
     */
    public void setProjectData() {
        try {
            // Only "true" in any letter case selects Yes: "TRUE" selects Yes, while "yes", "false"
            // or a missing key all select No.
            if (ProjectManager.get("paymentCCVerificationCodeEnabled") != null) {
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
            // A missing or empty merchantValue both end as an empty field; any other text is shown
            // as stored.
            if (ProjectManager.get("merchantValue") != null) {
                if (!ProjectManager.get("merchantValue").equalsIgnoreCase("")) {
                    merchantField.setText(ProjectManager.get("merchantValue"));
                } else {
                    merchantField.setText("");
                }
            } else {
                merchantField.setText("");
            }
            // Example: a missing product_price or "" shows "0.00", while "19.95" is shown
            // unchanged.
            if (ProjectManager.get("product_price") != null) {
                if (!ProjectManager.get("product_price").equalsIgnoreCase("")) {
                    priceField.setText(ProjectManager.get("product_price"));
                } else {
                    priceField.setText("0.00");
                }
            } else {
                priceField.setText("0.00");
            }
        } catch (Exception ex) {
            // Errors, including those raised before the widgets exist, are printed and the
            // remaining widgets keep their current state.
            ex.printStackTrace();
        }
    }

    // splits a comma separated list into its parts
    private static Object[] splitCommaList(String commaList) {
        // Cuts the text at each comma in turn, adding the piece before it and keeping the rest.
        // For "a,b,c" it adds "a", then "b", and the leftover "c" after the loop, giving three
        // parts.
        ArrayList mAL = new ArrayList();
        String vp = "";
        try {
            // Each pass removes exactly one comma, so the loop ends when none remain; "a,,b" gives
            // "a", "" and "b", and "a," gives "a" and "".
            while (commaList.indexOf(",") != -1) {
                vp = commaList.substring(0, commaList.indexOf(","));
                commaList = commaList.substring(commaList.indexOf(",") + 1);
                mAL.add(vp);
            }
            // Always adds the last piece, so a string with no comma yields one part and "" yields
            // one empty part.
            mAL.add(commaList);
            mAL.trimToSize();
        } // end of try
        catch (NullPointerException ex) {
        }
        // A null argument throws at the first indexOf, is caught, and leaves the list empty, so
        // the method returns an empty array rather than failing.
        return mAL.toArray();
    }


    /**
     * Turns every ":::" back into a comma, for example "x:::y" becomes "x,y"; replaceAll takes a
     * regular expression, but colons have no special meaning there. A null argument throws
     * NullPointerException.
     */
    private String restoreCommas(String inputData) {
        return inputData.replaceAll(":::", ",");
    } // end of method

    /**
     * Takes an Object but casts it to GoemerchantProviderMainPanel, so any other type throws
     * ClassCastException here; passing null leaves the panel without a status target.
     */
    public void setMasterStatusController(Object m) {
        masterPanel = (GoemerchantProviderMainPanel) m;

    }

    /**
     * Every hint and clear goes through this method, so status messages depend on masterPanel
     * having been set.
     */
    private void showStatusMessage(String msg) {
        try {
            // With masterPanel still null this call throws NullPointerException, which is caught
            // and printed, so hovering before a controller is set only prints a stack trace.
            masterPanel.setStatusMessage(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
