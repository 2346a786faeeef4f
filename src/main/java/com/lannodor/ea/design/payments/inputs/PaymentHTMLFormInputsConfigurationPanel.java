/*
 * Builds a Swing panel where the user sets the action URL and HTTP request method of a payment
 * HTML form and turns refund policy support on or off, and moves those choices to and from
 * ProjectManager. The constructor builds the controls with their defaults in initLayout and then
 * loads saved values over them with setProjectData. getDataUpdate writes the control state back
 * under the same three keys that setProjectData reads, so the values round-trip between the two.
 * Two footer labels act as links: one starts a PaymentsWizard handed the EADesignerPaymentsPanel
 * given through setMasterStatusController, the other instantiates a class named by a
 * DesignerRuleBuilder rule.
 */
package com.lannodor.ea.design.payments.inputs;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.payments.EADesignerPaymentsPanel;
import com.lannodor.ea.design.payments.provider.PaymentsWizard;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PaymentHTMLFormInputsConfigurationPanel extends EAPanel {
    /**
     * Applied as the background of most containers and controls below, so the nested panels read
     * as one surface.
     */
    private Color backgroundColor = new Color(176, 191, 240);
    private Color highlightColor = new Color(198, 226, 253);
    private Color borderColor = new Color(96, 110, 145);
    private Color panelColor = new Color(220, 225, 240);
    private Color whiteColor = new Color(255, 255, 255);
    /**
     * hoverTextColor and normalTextColor are the two foregrounds the footer link labels switch
     * between on mouse enter and exit.
     */
    private Color hoverTextColor = new Color(39, 63, 109);
    private Color normalTextColor = new Color(255, 255, 255);
    private int gapSize = 25;

    /**
     * Order matters: setProjectData reads and sets controls that initLayout creates. Reversed, the
     * first control access would throw a NullPointerException, which setProjectData's catch would
     * print, and nothing would be loaded.
     */
    public PaymentHTMLFormInputsConfigurationPanel() {

        initLayout();
        setProjectData();

    }

    /**
     * Copies the control state into ProjectManager under refundPolicyEnabled, formActionURL and
     * formRequestMethod, then calls saveTempNow. It is synchronized on this panel, like
     * setProjectData, so a load and a save of the same panel cannot interleave. An exception is
     * printed, and the steps after it, including saveTempNow, are skipped.
     */
    public synchronized void getDataUpdate() {

        try {

            // Stored as the literal string "true" or "false", which setProjectData compares
            // case-insensitively against "true".
            if (refundCheckBox.isSelected()) {

                ProjectManager.putTempNoFileWrite("refundPolicyEnabled", "true");


            } else {
                ProjectManager.putTempNoFileWrite("refundPolicyEnabled", "false");

            }

            ProjectManager.putTempNoFileWrite("formActionURL", actionUrlField.getText());

            // Anything but POST saves GET. This matches the GET button because the selection
            // handlers always leave exactly one of the two buttons selected.
            if (postRadioButton.isSelected()) {

                ProjectManager.putTempNoFileWrite("formRequestMethod", "POST");

            } else {
                ProjectManager.putTempNoFileWrite("formRequestMethod", "GET");


            }

            // Reached only after all three keys are staged, so they are saved together.
            ProjectManager.saveTempNow();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads saved values into the controls. A missing refund key unchecks the box and a missing
     * method key selects POST, as in a new project. An exception makes the catch skip every
     * control after that point, leaving their initLayout defaults in place.
     */
    public synchronized void setProjectData() {


        try {


            // Putting the constant first makes a null value fall to the else branch without a
            // NullPointerException. A value such as "TRUE" also counts as true.
            if ("true".equalsIgnoreCase(ProjectManager.get("refundPolicyEnabled"))) {

                refundCheckBox.setSelected(true);


            } else {
                refundCheckBox.setSelected(false);

            }

            // The null test comes first, so the second get is dereferenced only when a value
            // exists. Any other stored value, for example "GET" or "PUT", selects GET.
            if (ProjectManager.get("formRequestMethod") == null
                    || ProjectManager.get("formRequestMethod").equalsIgnoreCase("POST")) {

                // Both buttons are set explicitly because they share no ButtonGroup, so selecting
                // one does not clear the other.
                postRadioButton.setSelected(true);

                getRadioButton.setSelected(false);


            } else {
                getRadioButton.setSelected(true);
                postRadioButton.setSelected(false);


            }

            actionUrlField.setOpaque(true);
            actionUrlField.setText(ProjectManager.get("formActionURL"));
            // Moves the caret to the start so that a URL longer than the field shows its
            // beginning.
            actionUrlField.setCaretPosition(0);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates all the components first, then configures and nests them top-down. contentPanel
     * holds mainPanel in the center with empty margins west and east, and mainPanel stacks
     * topSpacer, fieldsPanel, footerPanel, bottomSpacer and helpPanel vertically in that add
     * order.
     */
    private void initLayout() {

        contentPanel = new JPanel();
        mainPanel = new JPanel();

        topSpacer = new JPanel();

        fieldsPanel = new JPanel();


        actionUrlRow = new JPanel();
        actionUrlLabelColumn = new JPanel();

        labelSpacerLabel = new JLabel();
        actionUrlLabel = new JLabel();
        actionUrlSpacerLabel = new JLabel();
        actionUrlField = new JTextField();
        actionUrlEastPanel = new JPanel();

        methodRow = new JPanel();

        methodLabelColumn = new JPanel();
        methodLabel = new JLabel();
        getRadioButton = new JRadioButton();
        postRadioButton = new JRadioButton();
        methodCenterFiller = new JPanel();

        refundRow = new JPanel();

        refundCheckColumn = new JPanel();
        refundCheckBox = new JCheckBox();
        refundCenterFiller = new JPanel();

        footerPanel = new JPanel();

        providerLinkPanel = new JPanel();

        findProviderHolder = new JPanel();
        findProviderLabel = new JLabel();

        learnMoreHolder = new JPanel();
        learnMoreLabel = new JLabel();


        footerNorthPanel = new JPanel();

        bottomSpacer = new JPanel();

        helpPanel = new JPanel();
        helpTextArea = new JTextArea();

        leftMargin = new JPanel();

        rightMargin = new JPanel();

        setLayout(new BorderLayout());

        setBackground(backgroundColor);

        contentPanel.setLayout(new BorderLayout());

        contentPanel.setBackground(backgroundColor);

        contentPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 120));

        // BoxLayout axis 1 is Y_AXIS, so the children added below stack top to bottom in the order
        // they are added.
        mainPanel.setLayout(new BoxLayout(mainPanel, 1));

        mainPanel.setBackground(backgroundColor);

        mainPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 120));

        mainPanel.setMinimumSize(new Dimension(448, 0));

        mainPanel.setPreferredSize(new Dimension(600, 120));

        // FlowLayout(0) is left-aligned. The spacer only supplies a band at most 10 pixels high.
        topSpacer.setLayout(new FlowLayout(0));

        topSpacer.setBackground(backgroundColor);

        topSpacer.setMaximumSize(new Dimension(32767, 10));

        mainPanel.add(topSpacer);

        // Holds the three rows, each capped at 33 pixels high: 3 × 33 = 99 fits within the
        // 100-pixel height set here.
        fieldsPanel.setLayout(new BoxLayout(fieldsPanel, 1));

        fieldsPanel.setBackground(backgroundColor);

        fieldsPanel.setMaximumSize(new Dimension(1400, 100));

        fieldsPanel.setMinimumSize(new Dimension(60, 100));

        fieldsPanel.setPreferredSize(new Dimension(600, 100));
        // Only the north and east slots are filled, so the label, the spacers and the field sit in
        // one horizontal strip at the top of the row.
        actionUrlRow.setLayout(new BorderLayout(5, 0));

        actionUrlRow.setBackground(backgroundColor);

        actionUrlRow.setMaximumSize(new Dimension(32767, 33));

        // Axis 0 is X_AXIS: the spacer label, the caption, the three-space spacer and the text
        // field line up left to right in add order.
        actionUrlLabelColumn.setLayout(new BoxLayout(actionUrlLabelColumn, 0));

        actionUrlLabelColumn.setBackground(backgroundColor);

        actionUrlLabelColumn.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

        actionUrlLabelColumn.setMinimumSize(new Dimension(131, 20));

        actionUrlLabelColumn.setPreferredSize(new Dimension(220, 20));
        labelSpacerLabel.setBackground(backgroundColor);

        labelSpacerLabel.setMaximumSize(new Dimension(300, 15));

        labelSpacerLabel.setMinimumSize(new Dimension(5, 15));

        labelSpacerLabel.setPreferredSize(new Dimension(5, 15));

        actionUrlLabelColumn.add(labelSpacerLabel);

        actionUrlLabel.setBackground(backgroundColor);

        // Font style 0 is PLAIN and 1 is BOLD in these Font constructors.
        actionUrlLabel.setFont(new Font("Arial", 0, 12));

        actionUrlLabel.setText("HTML Form Action URL:");

        actionUrlLabel.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                onActionUrlLabelEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onActionUrlLabelExited(evt);
            }
        });

        actionUrlLabelColumn.add(actionUrlLabel);

        actionUrlSpacerLabel.setText("   ");

        actionUrlSpacerLabel.setMaximumSize(new Dimension(300, 15));

        actionUrlLabelColumn.add(actionUrlSpacerLabel);
        // Placeholder that stays only if setProjectData does not reach its setText call.
        actionUrlField.setText("http://...");

        actionUrlField.setMinimumSize(new Dimension(6, 20));

        actionUrlField.setPreferredSize(new Dimension(300, 20));

        actionUrlField.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                onActionUrlFieldEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onActionUrlFieldExited(evt);
            }
        });

        actionUrlLabelColumn.add(actionUrlField);

        actionUrlRow.add(actionUrlLabelColumn, "North");
        actionUrlEastPanel.setLayout(new BoxLayout(actionUrlEastPanel, 1));

        actionUrlEastPanel.setBackground(backgroundColor);

        actionUrlRow.add(actionUrlEastPanel, "East");

        fieldsPanel.add(actionUrlRow);
        methodRow.setLayout(new BorderLayout());

        methodRow.setBackground(backgroundColor);

        methodRow.setMaximumSize(new Dimension(32767, 33));
        // methodLabelColumn keeps JPanel's default FlowLayout, so the label and both radio buttons
        // flow left to right in the row's west slot.
        methodLabelColumn.setBackground(backgroundColor);

        methodLabelColumn.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        methodLabel.setBackground(backgroundColor);

        methodLabel.setFont(new Font("Arial", 0, 12));

        methodLabel.setText("HTTP Request Method:");

        methodLabel.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                onMethodLabelEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onMethodLabelExited(evt);
            }
        });

        methodLabelColumn.add(methodLabel);
        getRadioButton.setBackground(backgroundColor);

        getRadioButton.setFont(new Font("Arial", 1, 12));

        getRadioButton.setText("GET");

        // Clicking GET runs onGetSelected, which clears POST. Without it both could end up
        // selected, since the buttons share no ButtonGroup.
        getRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onGetSelected(evt);
            }
        }
        );

        getRadioButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                onGetEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onGetExited(evt);
            }
        });

        methodLabelColumn.add(getRadioButton);
        postRadioButton.setBackground(backgroundColor);

        postRadioButton.setFont(new Font("Arial", 1, 12));

        // POST is the initial selection, matching what setProjectData chooses when no method is
        // stored.
        postRadioButton.setSelected(true);

        postRadioButton.setText("POST");

        postRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onPostSelected(evt);
            }
        }
        );

        postRadioButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                onPostEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onPostExited(evt);
            }
        });

        methodLabelColumn.add(postRadioButton);

        methodRow.add(methodLabelColumn, "West");
        methodCenterFiller.setBackground(backgroundColor);

        methodCenterFiller.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

        methodRow.add(methodCenterFiller, "Center");

        fieldsPanel.add(methodRow);
        refundRow.setLayout(new BorderLayout());

        refundRow.setBackground(backgroundColor);

        refundRow.setMaximumSize(new Dimension(32767, 33));
        refundCheckColumn.setBackground(backgroundColor);

        refundCheckColumn.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        refundCheckBox.setBackground(backgroundColor);

        refundCheckBox.setFont(new Font("Arial", 0, 12));

        // This checked default is overwritten by setProjectData whenever the refund step there
        // runs.
        refundCheckBox.setSelected(true);

        refundCheckBox.setText("Enable Refund Policy Support ");

        refundCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onRefundCheckToggled(evt);
            }
        }
        );

        refundCheckBox.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                onRefundCheckEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onRefundCheckExited(evt);
            }
        });

        refundCheckColumn.add(refundCheckBox);

        refundRow.add(refundCheckColumn, "West");
        refundCenterFiller.setBackground(backgroundColor);

        refundCenterFiller.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

        refundRow.add(refundCenterFiller, "Center");

        fieldsPanel.add(refundRow);

        mainPanel.add(fieldsPanel);
        footerPanel.setLayout(new BorderLayout());

        footerPanel.setBackground(backgroundColor);

        footerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));

        footerPanel.setMinimumSize(new Dimension(425, 40));

        footerPanel.setPreferredSize(new Dimension(500, 60));

        providerLinkPanel.setLayout(new BorderLayout());

        providerLinkPanel.setBackground(backgroundColor);

        providerLinkPanel.setMinimumSize(new Dimension(425, 40));

        providerLinkPanel.setPreferredSize(new Dimension(425, 60));

        findProviderHolder.setLayout(new BorderLayout());

        findProviderHolder.setBackground(backgroundColor);

        findProviderHolder.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

        findProviderHolder.setMinimumSize(new Dimension(175, 20));

        findProviderHolder.setPreferredSize(new Dimension(250, 20));

        findProviderLabel.setBackground(backgroundColor);

        findProviderLabel.setFont(new Font("Arial", 1, 12));

        // White, the same value as normalTextColor, so leaving the label after a hover restores
        // its starting look.
        findProviderLabel.setForeground(new Color(255, 255, 255));

        // Alignment 2 is SwingConstants.LEFT and 3 is BOTTOM, placing the text at the lower left
        // of the fixed 175 × 20 label.
        findProviderLabel.setHorizontalAlignment(2);

        findProviderLabel.setText("Find a Provider");

        findProviderLabel.setVerticalAlignment(3);

        findProviderLabel.setMaximumSize(new Dimension(175, 20));

        findProviderLabel.setMinimumSize(new Dimension(175, 20));

        findProviderLabel.setPreferredSize(new Dimension(175, 20));

        findProviderLabel.setHorizontalTextPosition(2);

        findProviderLabel.setVerticalTextPosition(3);

        // A click opens the provider wizard. Entering and exiting swap the text between
        // hoverTextColor and normalTextColor, so the label behaves like a link.
        findProviderLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                openProviderWizard(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                onFindProviderEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onFindProviderExited(evt);
            }
        });

        findProviderHolder.add(findProviderLabel, "West");

        providerLinkPanel.add(findProviderHolder, "West");

        learnMoreHolder.setLayout(new BorderLayout(5, 0));

        learnMoreHolder.setBackground(backgroundColor);

        learnMoreHolder.setMinimumSize(new Dimension(250, 20));

        learnMoreHolder.setPreferredSize(new Dimension(250, 20));

        learnMoreLabel.setBackground(backgroundColor);

        learnMoreLabel.setFont(new Font("Arial", 1, 12));

        learnMoreLabel.setForeground(new Color(255, 255, 255));

        learnMoreLabel.setHorizontalAlignment(2);

        learnMoreLabel.setText("Learn more about Payment Processing");

        learnMoreLabel.setVerticalAlignment(3);

        learnMoreLabel.setMaximumSize(new Dimension(250, 20));

        learnMoreLabel.setMinimumSize(new Dimension(250, 20));

        learnMoreLabel.setPreferredSize(new Dimension(250, 20));

        learnMoreLabel.setHorizontalTextPosition(2);

        learnMoreLabel.setVerticalTextPosition(3);

        // Same link behaviour as the find-provider label, but a click runs the configured
        // learn-more action instead.
        learnMoreLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                openLearnMore(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                onLearnMoreEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onLearnMoreExited(evt);
            }
        });

        learnMoreHolder.add(learnMoreLabel, "West");

        // The learn-more label sits north and the find-provider label west within
        // providerLinkPanel, which itself sits west in footerPanel.
        providerLinkPanel.add(learnMoreHolder, "North");

        footerPanel.add(providerLinkPanel, "West");
        footerNorthPanel.setLayout(new FlowLayout(0));

        footerNorthPanel.setBackground(backgroundColor);

        footerPanel.add(footerNorthPanel, "North");

        mainPanel.add(footerPanel);
        bottomSpacer.setLayout(new FlowLayout(0));

        bottomSpacer.setBackground(backgroundColor);

        bottomSpacer.setMaximumSize(new Dimension(32767, 10));

        mainPanel.add(bottomSpacer);
        helpPanel.setLayout(new BorderLayout());

        helpPanel.setBackground(backgroundColor);

        helpPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));

        helpPanel.setMinimumSize(new Dimension(400, 30));

        helpPanel.setPreferredSize(new Dimension(400, 30));
        helpTextArea.setBackground(backgroundColor);

        helpTextArea.setFont(new Font("Arial", 0, 12));

        // Line wrap together with word-style wrapping breaks long help text between words rather
        // than mid-word.
        helpTextArea.setLineWrap(true);

        helpTextArea.setWrapStyleWord(true);

        helpPanel.add(helpTextArea, "South");

        mainPanel.add(helpPanel);

        contentPanel.add(mainPanel, "Center");
        leftMargin.setBackground(backgroundColor);

        contentPanel.add(leftMargin, "West");
        rightMargin.setBackground(backgroundColor);

        contentPanel.add(rightMargin, "East");

        add(contentPanel, "Center");




    }


    /**
     * Clears POST before confirming GET, keeping exactly one method selected. The
     * setSelected(true) also undoes the deselection that a click on an already selected button
     * causes.
     */
    private void onGetSelected(ActionEvent evt) {
        postRadioButton.setSelected(false);
        getRadioButton.setSelected(true);
    }

    /**
     * Mirror of onGetSelected, with the roles of the two buttons swapped.
     */
    private void onPostSelected(ActionEvent evt) {
        getRadioButton.setSelected(false);
        postRadioButton.setSelected(true);
    }

    private void onLearnMoreExited(MouseEvent evt) {
        // Restores the starting white text when the pointer leaves the learn-more label.
        learnMoreLabel.setForeground(normalTextColor);
    }

    private void onLearnMoreEntered(MouseEvent evt) {
        learnMoreLabel.setForeground(hoverTextColor);
    }

    /**
     * Reads the paymentsLearnMoreAction rule and, when it is set, loads that class by name and
     * creates it with its no-argument constructor. The instance is not kept. A class that is
     * missing, inaccessible or not instantiable leaves the click with no effect and no output.
     * Other exceptions, such as one thrown by the constructor, reach the outer catch and are
     * printed.
     */
    private void openLearnMore(MouseEvent evt) {


        try {

            // The rule is read twice: once for this null test and again for the class name.
            if (DesignerRuleBuilder.get("paymentsLearnMoreAction") != null) {

                try {
                    // The configured action class does its work when instantiated
                    Class aClass = Class.forName(DesignerRuleBuilder.get("paymentsLearnMoreAction"));
                    Object anObj = aClass.newInstance();
                } catch (InstantiationException | IllegalAccessException | ClassNotFoundException ie) {


                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void onFindProviderExited(MouseEvent evt) {
        findProviderLabel.setForeground(normalTextColor);
    }

    private void onFindProviderEntered(MouseEvent evt) {
        findProviderLabel.setForeground(hoverTextColor);
    }

    /**
     * Starts a PaymentsWizard, hands it masterControlPanel and calls hideDesigner on it.
     * masterControlPanel is null unless setMasterStatusController has run, so that call has to
     * come before the user clicks for the wizard to receive a panel. Any exception is printed, and
     * the click has no further effect.
     */
    private void openProviderWizard(MouseEvent evt) {

        try {


            PaymentsWizard paymentsWizard = new PaymentsWizard(1);

            paymentsWizard.setMasterControlPanel(masterControlPanel);

            paymentsWizard.hideDesigner();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void onRefundCheckExited(MouseEvent evt) {

    }

    private void onRefundCheckEntered(MouseEvent evt) {

    }

    private void onRefundCheckToggled(ActionEvent evt) {
    }

    private void onPostExited(MouseEvent evt) {

    }

    private void onPostEntered(MouseEvent evt) {

    }

    private void onGetExited(MouseEvent evt) {
    }

    private void onGetEntered(MouseEvent evt) {

    }

    private void onMethodLabelExited(MouseEvent evt) {
    }

    private void onMethodLabelEntered(MouseEvent evt) {
    }

    private void onActionUrlLabelExited(MouseEvent evt) {
    }

    private void onActionUrlLabelEntered(MouseEvent evt) {
    }

    private void onActionUrlFieldExited(MouseEvent evt) {
    }

    private void onActionUrlFieldEntered(MouseEvent evt) {
    }


    /**
     * Swing components created and wired in initLayout. The other methods dereference them, so
     * they may be used only after that call.
     */
    private JPanel providerLinkPanel;
    private JPanel findProviderHolder;
    private JLabel findProviderLabel;
    private JLabel learnMoreLabel;
    private JPanel learnMoreHolder;
    private JPanel leftMargin;
    private JPanel contentPanel;
    private JPanel rightMargin;
    private JPanel mainPanel;
    private JPanel footerPanel;
    private JPanel fieldsPanel;
    private JPanel helpPanel;
    private JPanel methodCenterFiller;
    private JPanel refundCenterFiller;
    private JPanel topSpacer;
    private JPanel actionUrlRow;
    private JPanel methodRow;
    private JPanel refundRow;
    private JPanel footerNorthPanel;
    private JPanel bottomSpacer;
    private JPanel actionUrlLabelColumn;

    private JPanel methodLabelColumn;
    private JPanel refundCheckColumn;
    private JPanel actionUrlEastPanel;
    /**
     * Its selected state is saved as refundPolicyEnabled "true" or "false" by getDataUpdate and
     * restored from that key by setProjectData.
     */
    private JCheckBox refundCheckBox;
    private JLabel actionUrlLabel;
    private JLabel actionUrlSpacerLabel;
    private JLabel labelSpacerLabel;
    /**
     * The two method buttons are not in a ButtonGroup; onGetSelected, onPostSelected and
     * setProjectData keep exactly one of them selected.
     */
    private JRadioButton getRadioButton;
    private JRadioButton postRadioButton;
    private JLabel methodLabel;
    private JTextArea helpTextArea;
    /**
     * Its text is stored as formActionURL. setProjectData replaces it with the stored value, or
     * empties it when none is stored.
     */
    private JTextField actionUrlField;
    /**
     * Package-private and null until setMasterStatusController is called. openProviderWizard
     * passes it on as it is.
     */
    EADesignerPaymentsPanel masterControlPanel = null;


    /**
     * Stores the panel that openProviderWizard hands to each new PaymentsWizard. A later call
     * replaces it for the clicks that follow.
     */
    public void setMasterStatusController(EADesignerPaymentsPanel controlPanel) {
        this.masterControlPanel = controlPanel;
    }

}
