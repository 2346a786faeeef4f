/*
 * Shows a modal dialog where the user edits a message ID number, an encryption password seed and
 * an encryption password count, and hands the edited values back through static state.
 * showLocaleSelectorDialog copies its default arguments into static fields and then builds the
 * dialog, whose constructor seeds the spinners and the text field from those fields. It then
 * blocks in show() until OK, Cancel or closing the window ends the dialog. After that it reads the
 * three controls back into the static fields and returns the result code, and callers read the
 * values through the three getters. All state is static, so each new dialog overwrites what the
 * previous one left.
 */
package com.lannodor.ea.design.messaging.builder;

import javax.swing.SpinnerNumberModel;

/**
 * Instances exist only for the span of one showLocaleSelectorDialog call; the constructor is
 * public but takes its initial values from the static fields, so those must be set before it runs.
 */
public class AdvancedMessageBuilderConfigurationDialog extends javax.swing.JDialog {

        /**
         * Result code returned by showLocaleSelectorDialog: 0 after OK, and -1 after Cancel or
         * closing the window, since the constructor resets it to -1 and only okClicked sets 0.
         */
        private static int dialogResult = -1;
        /**
         * These three are shared by the entry point, the constructor and the getters: set from the
         * defaults before construction, read by the constructor to seed the controls, and
         * overwritten from the controls after the dialog closes.
         */
        private static int passwordCount = 0;
        private static int messageIDNumber = 0;
        private static String passwordSeed = "";

        /** This method shows the dialog
            @return The dialogs result value
        */
        public static int showLocaleSelectorDialog(int messageIdNumberDefaultValue,
                                                   String passwordSeedDefaultValue,
                                                   int passwordCountDefaultValue) {
            // The defaults must be stored before the constructor runs, because it seeds the
            // controls from these fields; passwordCountDefaultValue must lie in 1..999 and
            // messageIdNumberDefaultValue in 0..999999999, or the SpinnerNumberModel constructor
            // throws IllegalArgumentException.
            messageIDNumber = messageIdNumberDefaultValue;
            passwordSeed    = passwordSeedDefaultValue;
            passwordCount   = passwordCountDefaultValue;

            // A null owner with modal set to true makes show() block this thread until okClicked
            // or cancelClicked hides the dialog or the window is closed.
            AdvancedMessageBuilderConfigurationDialog dialog = new AdvancedMessageBuilderConfigurationDialog(null, true);
            dialog.show();

            // These reads run after both OK and Cancel, so the getters reflect the controls' last
            // contents either way and only the returned code tells whether the user confirmed; the
            // casts hold because the constructor installed SpinnerNumberModel instances.
            passwordSeed  = passwordSeedField.getText();
            passwordCount = ((SpinnerNumberModel)passwordCountSpinner.getModel()).getNumber().intValue();
            messageIDNumber  = ((SpinnerNumberModel)messageIdSpinner.getModel()).getNumber().intValue();

            // Disposed only after the controls have been read, since the reads go through the
            // static component fields that this instance filled in.
            dialog.dispose();
            return dialogResult;
        }//end of showLocaleSelectorDialog

        /** @return The password seed provided by the user
        */
        public static String getPasswordSeed() {
            return passwordSeed;
        }//end of getPasswordSeed

        /** @return The password count provided by the user
        */
        public static int getPasswordCount() {
            return passwordCount;
        }//end getPasswordCount

        /** @return The message number provided by the user
        */
        public static int getMessageIDNumber() {
            return messageIDNumber;
        }//end getMessageIDNumber

    public AdvancedMessageBuilderConfigurationDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();

        // initComponents must run first because it creates the spinners; this model keeps the
        // count between 1 and 999 in steps of 1.
        passwordCountSpinner.setModel(new SpinnerNumberModel(new Integer(passwordCount),
                                                             new Integer(1),
                                                             new Integer(999),
                                                             new Integer(1)));

        // Message IDs range from 0 to 999999999 in steps of 1.
        messageIdSpinner.setModel(new SpinnerNumberModel(new Integer(messageIDNumber),
                                                         new Integer(0),
                                                         new Integer(999999999),
                                                         new Integer(1)));

        passwordSeedField.setText(passwordSeed);

        // Reset here so a 0 left by an earlier OK does not carry over into this showing.
        dialogResult = -1;
        setResizable(false);
        // Replaces the title set in initComponents.
        setTitle("Advanced Message Configuration Properties");
        // Centering uses the size that pack() computed in initComponents; for example, a 1280x1024
        // screen and a 500x150 dialog give a location of (390, 437).
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    	int w = getSize().width;
    	int h = getSize().height;
    	setLocation((screenSize.width-w)/2, (screenSize.height-h)/2);
    }//end of a constructor

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        spacerPanel = new javax.swing.JPanel();
        messageIdPanel = new javax.swing.JPanel();
        messageIdLeadingSpacer = new javax.swing.JLabel();
        messageIdLabel = new javax.swing.JLabel();
        messageIdSpinner = new javax.swing.JSpinner();
        messageIdTrailingSpacer = new javax.swing.JLabel();
        messageIdEndSpacer = new javax.swing.JLabel();
        passwordSeedPanel = new javax.swing.JPanel();
        passwordSeedLeadingSpacer = new javax.swing.JLabel();
        passwordSeedLabel = new javax.swing.JLabel();
        passwordSeedField = new javax.swing.JTextField();
        passwordSeedEndSpacer = new javax.swing.JLabel();
        passwordCountPanel = new javax.swing.JPanel();
        passwordCountLeadingSpacer = new javax.swing.JLabel();
        passwordCountLabel = new javax.swing.JLabel();
        passwordCountSpinner = new javax.swing.JSpinner();
        passwordCountTrailingSpacer = new javax.swing.JLabel();
        passwordCountEndSpacer = new javax.swing.JLabel();
        buttonPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        // Stacks the rows vertically in the order they are added below: an empty spacer panel, the
        // message ID row, the seed row, the count row and the button row.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

        // Closing the window disposes the dialog without touching dialogResult, so it stays -1 and
        // reads as a cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Language Chooser");
        setResizable(false);
        getContentPane().add(spacerPanel);

        // Each row is a JPanel with its default FlowLayout, and fixed-size empty labels act as
        // gaps before and after the label and control.
        messageIdLeadingSpacer.setDisplayedMnemonic('a');
        messageIdLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
        messageIdLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 10));
        messageIdLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 10));
        messageIdPanel.add(messageIdLeadingSpacer);

        messageIdLabel.setDisplayedMnemonic('a');
        messageIdLabel.setFont(new java.awt.Font("Arial", 0, 12));
        messageIdLabel.setText("Message ID Number:");
        messageIdLabel.setMaximumSize(new java.awt.Dimension(170, 15));
        messageIdLabel.setMinimumSize(new java.awt.Dimension(170, 15));
        messageIdLabel.setPreferredSize(new java.awt.Dimension(170, 15));
        messageIdPanel.add(messageIdLabel);

        messageIdSpinner.setMinimumSize(new java.awt.Dimension(50, 20));
        messageIdSpinner.setPreferredSize(new java.awt.Dimension(50, 20));
        messageIdPanel.add(messageIdSpinner);

        messageIdTrailingSpacer.setDisplayedMnemonic('a');
        messageIdTrailingSpacer.setMaximumSize(new java.awt.Dimension(145, 15));
        messageIdTrailingSpacer.setMinimumSize(new java.awt.Dimension(145, 15));
        messageIdTrailingSpacer.setPreferredSize(new java.awt.Dimension(145, 15));
        messageIdPanel.add(messageIdTrailingSpacer);

        messageIdEndSpacer.setDisplayedMnemonic('a');
        messageIdEndSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
        messageIdEndSpacer.setMinimumSize(new java.awt.Dimension(10, 10));
        messageIdEndSpacer.setPreferredSize(new java.awt.Dimension(10, 10));
        messageIdPanel.add(messageIdEndSpacer);

        getContentPane().add(messageIdPanel);

        passwordSeedLeadingSpacer.setDisplayedMnemonic('a');
        passwordSeedLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
        passwordSeedLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 10));
        passwordSeedLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 10));
        passwordSeedPanel.add(passwordSeedLeadingSpacer);

        passwordSeedLabel.setDisplayedMnemonic('L');
        passwordSeedLabel.setFont(new java.awt.Font("Arial", 0, 12));
        passwordSeedLabel.setText("Encryption Password Seed:");
        passwordSeedLabel.setMaximumSize(new java.awt.Dimension(170, 15));
        passwordSeedLabel.setMinimumSize(new java.awt.Dimension(170, 15));
        passwordSeedLabel.setPreferredSize(new java.awt.Dimension(170, 15));
        passwordSeedPanel.add(passwordSeedLabel);

        passwordSeedField.setMinimumSize(new java.awt.Dimension(100, 21));
        passwordSeedField.setPreferredSize(new java.awt.Dimension(200, 21));
        passwordSeedPanel.add(passwordSeedField);

        passwordSeedEndSpacer.setDisplayedMnemonic('a');
        passwordSeedEndSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
        passwordSeedEndSpacer.setMinimumSize(new java.awt.Dimension(10, 10));
        passwordSeedEndSpacer.setPreferredSize(new java.awt.Dimension(10, 10));
        passwordSeedPanel.add(passwordSeedEndSpacer);

        getContentPane().add(passwordSeedPanel);

        passwordCountLeadingSpacer.setDisplayedMnemonic('a');
        passwordCountLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
        passwordCountLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 10));
        passwordCountLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 10));
        passwordCountPanel.add(passwordCountLeadingSpacer);

        passwordCountLabel.setDisplayedMnemonic('a');
        passwordCountLabel.setFont(new java.awt.Font("MS Sans Serif", 0, 12));
        passwordCountLabel.setText("Encryption Password Count:");
        passwordCountLabel.setMaximumSize(new java.awt.Dimension(170, 15));
        passwordCountLabel.setMinimumSize(new java.awt.Dimension(170, 15));
        passwordCountLabel.setPreferredSize(new java.awt.Dimension(170, 15));
        passwordCountPanel.add(passwordCountLabel);

        passwordCountSpinner.setMinimumSize(new java.awt.Dimension(50, 20));
        passwordCountSpinner.setPreferredSize(new java.awt.Dimension(50, 20));
        passwordCountPanel.add(passwordCountSpinner);

        passwordCountTrailingSpacer.setDisplayedMnemonic('a');
        passwordCountTrailingSpacer.setMaximumSize(new java.awt.Dimension(145, 15));
        passwordCountTrailingSpacer.setMinimumSize(new java.awt.Dimension(145, 15));
        passwordCountTrailingSpacer.setPreferredSize(new java.awt.Dimension(145, 15));
        passwordCountPanel.add(passwordCountTrailingSpacer);

        passwordCountEndSpacer.setDisplayedMnemonic('a');
        passwordCountEndSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
        passwordCountEndSpacer.setMinimumSize(new java.awt.Dimension(10, 10));
        passwordCountEndSpacer.setPreferredSize(new java.awt.Dimension(10, 10));
        passwordCountPanel.add(passwordCountEndSpacer);

        getContentPane().add(passwordCountPanel);

        okButton.setFont(new java.awt.Font("Arial", 0, 12));
        okButton.setMnemonic('O');
        okButton.setText("OK");
        // The anonymous listeners only forward to okClicked and cancelClicked, which end the
        // blocking show() call.
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okClicked(evt);
            }
        });

        buttonPanel.add(okButton);

        cancelButton.setFont(new java.awt.Font("Arial", 0, 12));
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelClicked(evt);
            }
        });

        buttonPanel.add(cancelButton);

        getContentPane().add(buttonPanel);

        // pack() sizes the window from the preferred sizes set above; the constructor's centering
        // depends on it having run here.
        pack();
    }

    /** This method is called when the 'Cancel' button is clicked
    */
    private void cancelClicked(java.awt.event.ActionEvent evt) {
        // Hiding the dialog is what releases the blocked show(); the -1 tells the caller the
        // values were not confirmed.
        dialogResult = -1;
        this.setVisible(false);
        this.dispose();
    }

    /** This method is called when the 'OK' button is clicked
    */
    private void okClicked(java.awt.event.ActionEvent evt) {
        // 0 marks acceptance and is the code showLocaleSelectorDialog returns.
        dialogResult = 0;
        passwordCount = -1;
        messageIDNumber  = 0;
        passwordSeed  = "";
        // The dialog is only hidden here, not disposed; showLocaleSelectorDialog disposes it after
        // reading the controls.
        setVisible(false);
    }

    /**
     * Layout containers, buttons and fixed-size spacer labels, used only while the form is being
     * built.
     */
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel passwordCountPanel;
    private javax.swing.JPanel messageIdPanel;
    private javax.swing.JPanel passwordSeedPanel;
    private javax.swing.JButton okButton;
    private javax.swing.JPanel spacerPanel;
    private javax.swing.JLabel passwordCountLabel;
    private javax.swing.JLabel passwordSeedLabel;
    private javax.swing.JLabel messageIdTrailingSpacer;
    private javax.swing.JLabel passwordCountTrailingSpacer;
    private javax.swing.JLabel messageIdEndSpacer;
    private javax.swing.JLabel messageIdLeadingSpacer;
    private javax.swing.JLabel passwordSeedEndSpacer;
    private javax.swing.JLabel passwordSeedLeadingSpacer;
    private javax.swing.JLabel passwordCountEndSpacer;
    private javax.swing.JLabel passwordCountLeadingSpacer;
    private javax.swing.JLabel messageIdLabel;
    /**
     * Static so the static showLocaleSelectorDialog can read the controls after show() returns;
     * each new instance replaces them in initComponents.
     */
    private static javax.swing.JSpinner passwordCountSpinner;
    private static javax.swing.JSpinner messageIdSpinner;
    private static javax.swing.JTextField passwordSeedField;

}//end of AdvancedMessageBuilderConfigurationDialog
