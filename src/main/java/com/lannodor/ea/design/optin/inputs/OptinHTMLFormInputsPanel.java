/*
 * Lets the user edit the HTML form settings for an e-mail opt-in: the form's action URL, GET or
 * POST as the request method, and whether privacy policy support is on, with two clickable labels
 * below for finding a provider and learning more. The constructor builds the Swing tree, then
 * setProjectData copies stored values from ProjectManager into the widgets; getDataUpdate copies
 * them back and saves. The two radio buttons are not in a ButtonGroup, so their action handlers
 * and setProjectData keep exactly one selected by hand. The panel set through
 * setMasterStatusController is handed to the wizard opened by the Find a Provider label.
 */
package com.lannodor.ea.design.optin.inputs;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.optin.EADesignerOptinPanel;
import com.lannodor.ea.design.optin.provider.OptinWizard;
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
import javax.swing.SwingConstants;

public class OptinHTMLFormInputsPanel extends EAPanel {

    // GUI data fields
    private Color mainBackground = new Color(140,160,210);
    private Color highlightColor = new Color(198, 226, 253);
    private Color mutedColor = new Color(96,110,145);
    private Color paleColor = new Color(220, 225, 240);
    private Color whiteColor = new Color(255,255,255);
    /**
     * Hover colour for the two link labels; normalTextColor restores them on exit and matches the
     * white they start with.
     */
    private Color hoverTextColor = new Color(39,63,109);
    private Color normalTextColor = new Color(255,255,255);
    private int gap = 25;
    private JPanel providerLinksPanel;
    private JPanel findProviderPanel;
    private JLabel findProviderLabel;
    private JLabel learnMoreLabel;
    private JPanel learnMorePanel;
    private JPanel leftSpacer;
    private JPanel contentPanel;
    private JPanel rightSpacer;
    private JPanel formPanel;
    private JPanel providerSection;
    private JPanel fieldsPanel;
    private JPanel descriptionPanel;
    private JPanel methodFiller;
    private JPanel privacyFiller;
    private JPanel topSpacer;
    private JPanel urlRow;
    private JPanel methodRow;
    private JPanel privacyRow;
    private JPanel linksSpacer;
    private JPanel descriptionSpacer;
    private JPanel urlLabelPanel;
    private JPanel methodLabelPanel;
    private JPanel privacyCheckPanel;
    private JPanel urlSidePanel;
    private JCheckBox privacyPolicyCheckBox;
    private JLabel urlLabel;
    private JLabel urlSpacerLabel;
    private JLabel urlLeadingLabel;
    private JRadioButton getRadioButton;
    private JRadioButton postRadioButton;
    private JLabel methodLabel;
    private JTextArea descriptionTextArea;
    private JTextField formActionUrlField;
    

    /**
     * Stays null until setMasterStatusController is called; a Find a Provider click before then
     * passes null to the wizard.
     */
    EADesignerOptinPanel masterPanel = null;


    public OptinHTMLFormInputsPanel(
            ) {
        // Order matters: setProjectData writes into widgets that initComponents creates.
        initComponents();
        setProjectData();


    }



    /**
     * Stores the privacy flag, the URL exactly as typed (empty text included) and the request
     * method, then saves once after all three puts; an exception in any step is printed and leaves
     * the later keys and the save undone.
     */
    public synchronized void getDataUpdate(){

        try{
            if(this.privacyPolicyCheckBox.isSelected()){
                ProjectManager.putTempNoFileWrite( "optinPrivacyPolicyEnabled", "true" );
            }else{
                ProjectManager.putTempNoFileWrite( "optinPrivacyPolicyEnabled", "false" );
            }

            // Add entered action
            ProjectManager.putTempNoFileWrite( "optinFormActionURL", this.formActionUrlField.getText() );

            // Only a selected POST button stores "POST"; every other state, including neither
            // button selected, stores "GET".
            if(this.postRadioButton.isSelected()){
                ProjectManager.putTempNoFileWrite( "optinFormRequestMethod", "POST" );
            }else{
                ProjectManager.putTempNoFileWrite( "optinFormRequestMethod", "GET" );
            }


            ProjectManager.saveTempNow();
        }catch(Exception e){
            e.printStackTrace();
        }


    }

    public synchronized void setProjectData(){

        try{

            // A missing key unchecks the box and a missing method selects POST, as in a new
            // project, so the request method and URL are still loaded.
            if( "true".equalsIgnoreCase( ProjectManager.get( "optinPrivacyPolicyEnabled" ) ) ){
                this.privacyPolicyCheckBox.setSelected( true );
            }else{
                this.privacyPolicyCheckBox.setSelected( false );
            }

            // A missing value or "POST" in any case selects POST; any other value, for example
            // "get" or "PUT", selects GET. Both buttons are set explicitly because nothing else
            // deselects the other one.
            if( ProjectManager.get( "optinFormRequestMethod" ) == null
                    || ProjectManager.get( "optinFormRequestMethod" ).equalsIgnoreCase( "POST" ) ){
                this.postRadioButton.setSelected( true );
                this.getRadioButton.setSelected( false );
            }else{
                this.getRadioButton.setSelected( true );
                this.postRadioButton.setSelected( false );
            }

            // Add entered action
            this.formActionUrlField.setOpaque(true);
            this.formActionUrlField.setText( ProjectManager.get( "optinFormActionURL" ) );
            // Caret back to 0 so a URL longer than the field shows its start.
            this.formActionUrlField.setCaretPosition(0);

         

        }catch(Exception e){
            // Steps run in order, so an exception stops the rest; for example, a failing method
            // lookup leaves the URL field showing its previous text.
            e.printStackTrace();
        }

    }

    /**
     * Builds a BorderLayout root holding contentPanel, which puts formPanel in the centre between
     * two empty side spacers. formPanel stacks vertically a top gap, the three input rows, the
     * provider links, a second gap and a description area.
     */
    private void initComponents() {
        // Build panels and components.
        contentPanel = new JPanel();
        formPanel = new JPanel();
        topSpacer = new JPanel();
        fieldsPanel = new JPanel();
        urlRow = new JPanel();
        urlLabelPanel = new JPanel();
        urlLeadingLabel = new JLabel();
        urlLabel = new JLabel();
        urlSpacerLabel = new JLabel();
        formActionUrlField = new JTextField();
        urlSidePanel = new JPanel();
        methodRow = new JPanel();
        methodLabelPanel = new JPanel();
        methodLabel = new JLabel();
        getRadioButton = new JRadioButton();
        postRadioButton = new JRadioButton();
        methodFiller = new JPanel();
        privacyRow = new JPanel();
        privacyCheckPanel = new JPanel();
        privacyPolicyCheckBox = new JCheckBox();
        privacyFiller = new JPanel();
        providerSection = new JPanel();
        providerLinksPanel = new JPanel();
        findProviderPanel = new JPanel();
        findProviderLabel = new JLabel();
        learnMorePanel = new JPanel();
        learnMoreLabel = new JLabel();
        linksSpacer = new JPanel();
        descriptionSpacer = new JPanel();
        descriptionPanel = new JPanel();
        descriptionTextArea = new JTextArea();
        leftSpacer = new JPanel();
        rightSpacer = new JPanel();

        // Set properties.
        setLayout(new BorderLayout());
        // Every container and widget here uses mainBackground so the nested panels read as one
        // surface.
        this.setBackground(mainBackground);
        contentPanel.setLayout(new BorderLayout());
        contentPanel.setBackground(mainBackground);
        // The width is unbounded while the height is capped at 120.
        contentPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 120));
        formPanel.setLayout(new BoxLayout(formPanel, BoxLayout.Y_AXIS));
        formPanel.setBackground(mainBackground);
        // Height caps on formPanel and contentPanel only bind under layouts that honour maximum
        // sizes; both sit in BorderLayout centres, which ignore them, while the BoxLayout inside
        // formPanel does honour its children's caps.
        formPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 120));
        formPanel.setMinimumSize(new Dimension(448, 0));
        formPanel.setPreferredSize(new Dimension(600, 120));
        topSpacer.setLayout(new FlowLayout(FlowLayout.LEFT));
        topSpacer.setBackground(mainBackground);
        // Capping the height at 10 keeps this empty FlowLayout panel a thin gap instead of
        // absorbing spare vertical space in the BoxLayout.
        topSpacer.setMaximumSize(new Dimension(32767, 10));
        formPanel.add(topSpacer);
        fieldsPanel.setLayout(new BoxLayout(fieldsPanel, BoxLayout.Y_AXIS));
        fieldsPanel.setBackground(mainBackground);
        // Each of the three rows is capped at 33 pixels high, so together they need 99 and fit
        // within this panel's 100.
        fieldsPanel.setMaximumSize(new Dimension(1400, 100));
        fieldsPanel.setMinimumSize(new Dimension(60, 100));
        fieldsPanel.setPreferredSize(new Dimension(600, 100));

        // The 5-pixel horizontal gap separates BorderLayout regions; the field line sits NORTH and
        // an empty side panel EAST.
        urlRow.setLayout(new BorderLayout(5, 0));
        urlRow.setBackground(mainBackground);
        urlRow.setMaximumSize(new Dimension(32767, 33));

        // Lays out left to right a 5-pixel leading label, the caption, a three-space spacer label
        // and the URL field on one line.
        urlLabelPanel.setLayout(new BoxLayout(urlLabelPanel, BoxLayout.X_AXIS));
        urlLabelPanel.setBackground(mainBackground);
        // As urlRow's NORTH child this panel is stretched to the row's full width by BorderLayout,
        // so of these sizes mainly the preferred height of 20 takes effect.
        urlLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        urlLabelPanel.setMinimumSize(new Dimension(131, 20));
        urlLabelPanel.setPreferredSize(new Dimension(220, 20));
        urlLeadingLabel.setBackground(mainBackground);
        urlLeadingLabel.setMaximumSize(new Dimension(300, 15));
        urlLeadingLabel.setMinimumSize(new Dimension(5, 15));
        urlLeadingLabel.setPreferredSize(new Dimension(5, 15));
        urlLabelPanel.add(urlLeadingLabel);
        urlLabel.setBackground(mainBackground);
        urlLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        urlLabel.setText("HTML Form Action URL:");
        urlLabel.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                onUrlEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onUrlExited(evt);
            }

        });
        urlLabelPanel.add(urlLabel);
        urlSpacerLabel.setText("   ");
        urlSpacerLabel.setMaximumSize(new Dimension(300, 15));
        urlLabelPanel.add(urlSpacerLabel);
        // Placeholder text; the constructor's setProjectData overwrites it, so it remains only if
        // loading fails before the URL step.
        formActionUrlField.setText("http://...");
        formActionUrlField.setMinimumSize(new Dimension(6, 20));
        formActionUrlField.setPreferredSize(new Dimension(300, 20));
        formActionUrlField.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                onFieldEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onFieldExited(evt);
            }

        });
        urlLabelPanel.add(formActionUrlField);

        // Put panels into panels.
        urlRow.add(urlLabelPanel, BorderLayout.NORTH);
        urlSidePanel.setLayout(new BoxLayout(urlSidePanel, BoxLayout.Y_AXIS));
        urlSidePanel.setBackground(mainBackground);

        // Put panels into panels.
        urlRow.add(urlSidePanel, BorderLayout.EAST);
        fieldsPanel.add(urlRow);

        methodRow.setLayout(new BorderLayout());
        methodRow.setBackground(mainBackground);
        methodRow.setMaximumSize(new Dimension(32767, 33));

        // Uses JPanel's default FlowLayout, placing the caption and both radio buttons side by
        // side.
        methodLabelPanel.setBackground(mainBackground);
        methodLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        methodLabel.setBackground(mainBackground);
        methodLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        methodLabel.setText("HTTP Request Method:");
        methodLabel.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                onMethodEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onMethodExited(evt);
            }

        });
        methodLabelPanel.add(methodLabel);
        getRadioButton.setBackground(mainBackground);
        getRadioButton.setFont(new Font("Arial", Font.BOLD, 12));
        getRadioButton.setText("GET");
        // Without a ButtonGroup, these handlers are what keep GET and POST exclusive when clicked.
        getRadioButton.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onGetSelected(evt);
            }

        });
        getRadioButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                onGetEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onGetExited(evt);
            }

        });
        methodLabelPanel.add(getRadioButton);
        postRadioButton.setBackground(mainBackground);
        postRadioButton.setFont(new Font("Arial", Font.BOLD, 12));
        // POST starts selected, the same default setProjectData picks when no method is stored.
        postRadioButton.setSelected(true);
        postRadioButton.setText("POST");
        postRadioButton.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onPostSelected(evt);
            }

        });
        postRadioButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                onPostEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onPostExited(evt);
            }

        });
        methodLabelPanel.add(postRadioButton);

        // Put panels into panels.
        methodRow.add(methodLabelPanel, BorderLayout.WEST);
        // Filler in the CENTER slot takes the spare width so the method controls stay at the left.
        methodFiller.setBackground(mainBackground);
        methodFiller.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

        // Put panels into panels.
        methodRow.add(methodFiller, BorderLayout.CENTER);
        fieldsPanel.add(methodRow);

        // Same shape as methodRow: content at WEST and a filler taking the spare width.
        privacyRow.setLayout(new BorderLayout());
        privacyRow.setBackground(mainBackground);
        privacyRow.setMaximumSize(new Dimension(32767, 33));

        privacyCheckPanel.setBackground(mainBackground);
        privacyCheckPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        privacyPolicyCheckBox.setBackground(mainBackground);
        privacyPolicyCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        // Starts checked, but setProjectData unchecks it unless the stored flag equals "true"
        // ignoring case.
        privacyPolicyCheckBox.setSelected(true);
        privacyPolicyCheckBox.setText("Enable Privacy Policy Support ");
        privacyPolicyCheckBox.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onPrivacyToggled(evt);
            }

        });
        privacyPolicyCheckBox.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                onPrivacyEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onPrivacyExited(evt);
            }

        });
        privacyCheckPanel.add(privacyPolicyCheckBox);

        // Put panels into panels.
        privacyRow.add(privacyCheckPanel, BorderLayout.WEST);
        privacyFiller.setBackground(mainBackground);
        privacyFiller.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

        // Put panels into panels.
        privacyRow.add(privacyFiller, BorderLayout.CENTER);
        fieldsPanel.add(privacyRow);

        // Put panels into panels.
        formPanel.add(fieldsPanel);

        providerSection.setLayout(new BorderLayout());
        providerSection.setBackground(mainBackground);
        // Height at most 60 and at least 40 in the form's BoxLayout; the width is unbounded.
        providerSection.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));
        providerSection.setMinimumSize(new Dimension(425, 40));
        providerSection.setPreferredSize(new Dimension(500, 60));

        // Holds Learn More at NORTH and Find a Provider at WEST, so the Learn More link sits above
        // Find a Provider.
        providerLinksPanel.setLayout(new BorderLayout());
        providerLinksPanel.setBackground(mainBackground);
        providerLinksPanel.setMinimumSize(new Dimension(425, 40));
        providerLinksPanel.setPreferredSize(new Dimension(425, 60));

        findProviderPanel.setLayout(new BorderLayout());
        findProviderPanel.setBackground(mainBackground);
        findProviderPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        findProviderPanel.setMinimumSize(new Dimension(175, 20));
        findProviderPanel.setPreferredSize(new Dimension(250, 20));
        findProviderLabel.setBackground(mainBackground);
        findProviderLabel.setFont(new Font("Arial", Font.BOLD, 12));
        findProviderLabel.setForeground(new Color(255, 255, 255));
        findProviderLabel.setHorizontalAlignment(SwingConstants.LEFT);
        findProviderLabel.setText("Find a Provider");
        findProviderLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        // Fixing the label at 175 by 20 matches findProviderPanel's minimum width of 175.
        findProviderLabel.setMaximumSize(new Dimension(175, 20));
        findProviderLabel.setMinimumSize(new Dimension(175, 20));
        findProviderLabel.setPreferredSize(new Dimension(175, 20));
        findProviderLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        findProviderLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
        // The label acts as a link: a click opens the wizard and hover swaps its colour.
        findProviderLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                onFindProviderClicked(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                onFindProviderEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onFindProviderExited(evt);
            }

        });

        // Put panels into panels.
        findProviderPanel.add(findProviderLabel, BorderLayout.WEST);

        // Put panels into panels.
        providerLinksPanel.add(findProviderPanel, BorderLayout.WEST);

        learnMorePanel.setLayout(new BorderLayout(5, 0));
        learnMorePanel.setBackground(mainBackground);
        learnMorePanel.setMinimumSize(new Dimension(250, 20));
        learnMorePanel.setPreferredSize(new Dimension(250, 20));
        learnMoreLabel.setBackground(mainBackground);
        learnMoreLabel.setFont(new Font("Arial", Font.BOLD, 12));
        learnMoreLabel.setForeground(new Color(255, 255, 255));
        learnMoreLabel.setHorizontalAlignment(SwingConstants.LEFT);
        learnMoreLabel.setText("Learn more about E-mail Opt-Ins");
        learnMoreLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        // The 250-pixel label width equals learnMorePanel's minimum and preferred width so the
        // text fits its slot.
        learnMoreLabel.setMaximumSize(new Dimension(250, 20));
        learnMoreLabel.setMinimumSize(new Dimension(250, 20));
        learnMoreLabel.setPreferredSize(new Dimension(250, 20));
        learnMoreLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        learnMoreLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
        learnMoreLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                onLearnMoreClicked(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                onLearnMoreEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                onLearnMoreExited(evt);
            }

        });

        // Put panels into panels.
        learnMorePanel.add(learnMoreLabel, BorderLayout.WEST);

        // Put panels into panels.
        providerLinksPanel.add(learnMorePanel, BorderLayout.NORTH);

        // Put panels into panels.
        providerSection.add(providerLinksPanel, BorderLayout.WEST);

        // Empty FlowLayout panel in the NORTH slot adds a gap above the links.
        linksSpacer.setLayout(new FlowLayout(FlowLayout.LEFT));
        linksSpacer.setBackground(mainBackground);

        // Put panels into panels.
        providerSection.add(linksSpacer, BorderLayout.NORTH);

        // Put panels into panels.
        formPanel.add(providerSection);

        descriptionSpacer.setLayout(new FlowLayout(FlowLayout.LEFT));
        descriptionSpacer.setBackground(mainBackground);
        descriptionSpacer.setMaximumSize(new Dimension(32767, 10));

        // Put panels into panels.
        formPanel.add(descriptionSpacer);

        descriptionPanel.setLayout(new BorderLayout());
        descriptionPanel.setBackground(mainBackground);
        // Fixed 30-pixel-high strip holding a text area that starts empty and wraps at word
        // boundaries.
        descriptionPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        descriptionPanel.setMinimumSize(new Dimension(400, 30));
        descriptionPanel.setPreferredSize(new Dimension(400, 30));
        descriptionTextArea.setBackground(mainBackground);
        descriptionTextArea.setFont(new Font("Arial", Font.PLAIN, 12));
        descriptionTextArea.setLineWrap(true);
        descriptionTextArea.setWrapStyleWord(true);

        // Put panels into panels.
        descriptionPanel.add(descriptionTextArea, BorderLayout.SOUTH);

        // Put panels into panels.
        formPanel.add(descriptionPanel);

        // Put panels into panels.
        contentPanel.add(formPanel, BorderLayout.CENTER);
        // The empty spacers on each side give the form left and right margins at their preferred
        // width.
        leftSpacer.setBackground(mainBackground);

        // Put panels into panels.
        contentPanel.add(leftSpacer, BorderLayout.WEST);
        rightSpacer.setBackground(mainBackground);

        // Put panels into panels.
        contentPanel.add(rightSpacer, BorderLayout.EAST);

        // Put panels into this component.
        add(contentPanel, BorderLayout.CENTER);
    }

    /**
     * Clicking an already selected GET would toggle it off without a group; this handler clears
     * POST and reselects GET so one choice always stays on.
     */
    private void onGetSelected(ActionEvent evt) {
        this.postRadioButton.setSelected(false);
        this.getRadioButton.setSelected(true);
    }

    /**
     * Mirror of onGetSelected for POST.
     */
    private void onPostSelected(ActionEvent evt) {
        this.getRadioButton.setSelected(false);
        this.postRadioButton.setSelected(true);
    }

    private void onGetExited(MouseEvent evt) {
    }

    /**
     * Does nothing; the privacy box's state is read only when getDataUpdate runs.
     */
    private void onPrivacyToggled(ActionEvent evt) {
    }

    private void onPrivacyExited(MouseEvent evt) {
    }

    private void onPrivacyEntered(MouseEvent evt) {
    }

    /**
     * Restores the white normal colour after hover.
     */
    private void onLearnMoreExited(MouseEvent evt) {
        this.learnMoreLabel.setForeground(normalTextColor);
    }

    /**
     * Looks up a class name under optinLearnMoreAction in DesignerRuleBuilder and creates an
     * instance with its no-argument constructor; the instance is discarded, so any visible effect
     * must come from that constructor. Nothing happens when no name is configured.
     */
    private void onLearnMoreClicked(MouseEvent evt) {

        try{

            // Get the display action
            if( DesignerRuleBuilder.get( "optinLearnMoreAction" ) != null ){

                try{

                    // Class lookup, instantiation and access failures are swallowed without
                    // output; other exceptions reach the outer catch and are printed.
                    Class.forName( DesignerRuleBuilder.get( "optinLearnMoreAction" ) ).newInstance();
                    
                }catch( InstantiationException | IllegalAccessException | ClassNotFoundException ie){
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    private void onPostExited(MouseEvent evt) {
    }

    private void onPostEntered(MouseEvent evt) {
    }

    private void onGetEntered(MouseEvent evt) {
    }

    /**
     * Empty hover hooks, like the others on the URL, method and privacy controls; only the two
     * link labels react to hover.
     */
    private void onFieldExited(MouseEvent evt) {
    }

    private void onMethodExited(MouseEvent evt) {
    }

    private void onMethodEntered(MouseEvent evt) {
    }

    private void onUrlExited(MouseEvent evt) {
    }

    private void onUrlEntered(MouseEvent evt) {
    }

    private void onFieldEntered(MouseEvent evt) {
    }

    /**
     * Hover pair for the Find a Provider label, matching the Learn More label's handlers.
     */
    private void onFindProviderExited(MouseEvent evt) {
        this.findProviderLabel.setForeground(normalTextColor);
    }

    private void onFindProviderEntered(MouseEvent evt) {
        this.findProviderLabel.setForeground(hoverTextColor);
    }

    /**
     * Opens an OptinWizard, passes it masterPanel, then calls hideDesigner on it; masterPanel must
     * be set beforehand or the wizard receives null.
     */
    private void onFindProviderClicked(MouseEvent evt) {
        
        try{

            // Show form designer
            OptinWizard optinWizard = 
                    new OptinWizard( 1 );
            optinWizard.setMasterControlPanel( this.masterPanel );
            optinWizard.hideDesigner();

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Switches to hoverTextColor while the pointer is over the label.
     */
    private void onLearnMoreEntered(MouseEvent evt) {
        this.learnMoreLabel.setForeground(hoverTextColor);
    }

    /**
     * The stored reference is read only by onFindProviderClicked.
     */
    public void setMasterStatusController( EADesignerOptinPanel masterStatus ){

        this.masterPanel = masterStatus;
        
    }

}
