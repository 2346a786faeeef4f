/*
 * Builds a two-tab settings panel for a product's message client and security options, and moves
 * its values between the widgets and ProjectManager. The first tab holds the message file download
 * URL, stored under "msgBaseURL", along with an explanatory note. The second tab stacks an
 * MJarVerificationSecurityPanel and an MX500EncryptionConfigurationPanel with an etched line
 * between them. setProjectData fills the URL field and then has both nested panels load their own
 * data. getDataUpdate stages the URL, calls saveTempNow, and then has the nested panels store
 * theirs.
 */
package com.lannodor.ea.design.common.project;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

public class ProductMessagingPanel extends EAPanel
{
    /**
     * Content of the first tab: a vertical stack of the URL label row, the URL field row and the
     * note row.
     */
    private JPanel messageConfigPanel;
    /**
     * Nested panels that keep their own settings; this class only forwards setProjectData and
     * getDataUpdate calls to them.
     */
    private MX500EncryptionConfigurationPanel encryptionPanel;
    private JLabel messageNoteTrailingSpacer;
    private JLabel messageNoteLeadingSpacer;
    private JPanel securityTopSpacer;
    private JPanel etchedRow;
    private JPanel securityBottomSpacer;
    private JPanel securityMiddleSpacer;
    private JLabel verificationLeadingSpacer;
    private JLabel etchedLeadingSpacer;
    private JLabel etchedTrailingSpacer;
    private JPanel urlLabelRow;
    private JPanel urlFieldRow;
    private JPanel messageNoteRow;
    private JPanel securityPanel;
    private ButtonGroup primaryButtonGroup;
    private ButtonGroup secondaryButtonGroup;
    private JPanel etchedBorderPanel;    
    private JLabel urlLabelLeadingSpacer;
    private JLabel urlLabelTrailingSpacer;
    private JLabel urlLabelEndSpacer;
    private JLabel urlLabelSpacer;
    private JLabel urlFieldLeadingIcon;
    private JLabel urlFieldSpacer;
    private JLabel urlFieldTrailingIcon;
    private JLabel urlLabel;    
    private JPanel verificationRow;
    private MJarVerificationSecurityPanel jarVerificationPanel;
    private JTextArea messageNoteArea;
    private JTextField urlField;
    private JTabbedPane configTabs;

    /**
     * There is no try here. An exception that escapes setProjectData can only come from the two
     * nested panels' loads, and it propagates out of this constructor.
     */
    public ProductMessagingPanel()
    {
        initComponents();
        setProjectData();
    }
    
    private void initComponents()
    {
        primaryButtonGroup = new ButtonGroup();
        secondaryButtonGroup = new ButtonGroup();
        configTabs = new JTabbedPane();
        messageConfigPanel = new JPanel();
        urlLabelRow = new JPanel();
        urlLabelLeadingSpacer = new JLabel();
        urlLabelSpacer = new JLabel();
        urlLabel = new JLabel();
        urlLabelTrailingSpacer = new JLabel();
        urlLabelEndSpacer = new JLabel();
        urlFieldRow = new JPanel();
        urlFieldLeadingIcon = new JLabel();
        urlFieldSpacer = new JLabel();
        urlField = new JTextField();
        urlFieldTrailingIcon = new JLabel();
        messageNoteRow = new JPanel();
        messageNoteLeadingSpacer = new JLabel();
        messageNoteArea = new JTextArea();
        messageNoteTrailingSpacer = new JLabel();
        securityPanel = new JPanel();
        securityTopSpacer = new JPanel();
        verificationRow = new JPanel();
        verificationLeadingSpacer = new JLabel();
        jarVerificationPanel = new MJarVerificationSecurityPanel();
        securityMiddleSpacer = new JPanel();
        etchedRow = new JPanel();
        etchedLeadingSpacer = new JLabel();
        etchedBorderPanel = new JPanel();
        etchedTrailingSpacer = new JLabel();
        securityBottomSpacer = new JPanel();
        encryptionPanel = new MX500EncryptionConfigurationPanel();

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        messageConfigPanel.setLayout(new BoxLayout(messageConfigPanel, BoxLayout.Y_AXIS));

        urlLabelRow.setLayout(new BoxLayout(urlLabelRow, BoxLayout.X_AXIS));
        // The maximum width is unbounded but the height is fixed at 26 pixels, so the row widens
        // with the window while BoxLayout keeps it one line tall.
        urlLabelRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
        urlLabelRow.setMinimumSize(new Dimension(600, 26));
        urlLabelRow.setPreferredSize(new Dimension(800, 26));

        urlLabelLeadingSpacer.setText("   ");
        // The fixed 20-pixel width sets the indent. With the 5-pixel urlLabelSpacer, the caption
        // starts 25 pixels in, the same offset as the URL field and the note below.
        urlLabelLeadingSpacer.setMaximumSize(new Dimension(20, 25));
        urlLabelLeadingSpacer.setMinimumSize(new Dimension(20, 25));
        urlLabelLeadingSpacer.setPreferredSize(new Dimension(20, 25));
        urlLabelRow.add(urlLabelLeadingSpacer);

        urlLabelSpacer.setMaximumSize(new Dimension(5, 15));
        urlLabelSpacer.setMinimumSize(new Dimension(5, 16));
        urlLabelSpacer.setPreferredSize(new Dimension(5, 16));
        urlLabelRow.add(urlLabelSpacer);

        // Style 0 is Font.PLAIN.
        urlLabel.setFont(new Font("Arial", 0, 12)); //NOI18N
        urlLabel.setText("Message File Download URL:");
        urlLabel.setMaximumSize(new Dimension(200, 15));
        urlLabel.setMinimumSize(new Dimension(200, 15));
        urlLabel.setPreferredSize(new Dimension(200, 15));
        urlLabel.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                showUrlLabelHint(e);
            }
            public void mouseExited(MouseEvent e)
            {
                hideUrlLabelHint(e);
            }
        });        
        urlLabelRow.add(urlLabel);

        urlLabelTrailingSpacer.setText("   ");
        urlLabelTrailingSpacer.setMaximumSize(new Dimension(10, 15));
        urlLabelTrailingSpacer.setMinimumSize(new Dimension(10, 16));
        urlLabelTrailingSpacer.setPreferredSize(new Dimension(10, 16));
        urlLabelRow.add(urlLabelTrailingSpacer);

        urlLabelEndSpacer.setText("   ");
        urlLabelEndSpacer.setMaximumSize(new Dimension(15, 15));
        urlLabelEndSpacer.setMinimumSize(new Dimension(15, 16));
        urlLabelEndSpacer.setPreferredSize(new Dimension(15, 16));
        urlLabelRow.add(urlLabelEndSpacer);

        messageConfigPanel.add(urlLabelRow);

        urlFieldRow.setLayout(new BoxLayout(urlFieldRow, BoxLayout.X_AXIS));
        urlFieldRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
        urlFieldRow.setMinimumSize(new Dimension(600, 26));
        urlFieldRow.setPreferredSize(new Dimension(800, 26));

        urlFieldLeadingIcon.setIcon(new ImageIcon(""));  //NOI18N
        urlFieldLeadingIcon.setText("   ");
        urlFieldLeadingIcon.setMaximumSize(new Dimension(20, 25));
        urlFieldLeadingIcon.setMinimumSize(new Dimension(20, 25));
        urlFieldLeadingIcon.setPreferredSize(new Dimension(20, 25));
        urlFieldRow.add(urlFieldLeadingIcon);

        urlFieldSpacer.setMaximumSize(new Dimension(5, 15));
        urlFieldSpacer.setMinimumSize(new Dimension(5, 16));
        urlFieldSpacer.setPreferredSize(new Dimension(5, 16));
        urlFieldRow.add(urlFieldSpacer);

        urlField.setFont(new Font("Arial", 0, 12)); //NOI18N
        urlField.setHorizontalAlignment(JTextField.LEFT);
        // This default is shown when the project has no stored URL; setProjectData keeps it when
        // "msgBaseURL" is null or empty.
        urlField.setText("http://");
        // The 32767 maximum lets the field take spare row width, and the 160-pixel minimum is the
        // narrowest BoxLayout will make it.
        urlField.setMaximumSize(new Dimension(32767, 20));
        urlField.setMinimumSize(new Dimension(160, 20));
        urlField.setPreferredSize(new Dimension(160, 20));
        urlFieldRow.add(urlField);

        urlFieldTrailingIcon.setIcon(new ImageIcon(""));  //NOI18N
        urlFieldTrailingIcon.setText("   ");
        urlFieldTrailingIcon.setMaximumSize(new Dimension(10, 25));
        urlFieldTrailingIcon.setMinimumSize(new Dimension(10, 25));
        urlFieldTrailingIcon.setPreferredSize(new Dimension(20, 25));
        urlFieldRow.add(urlFieldTrailingIcon);

        messageConfigPanel.add(urlFieldRow);

        // A left-aligned FlowLayout with zero gaps places the spacer and text area edge to edge.
        // The 25-pixel spacer therefore lines the note up with the URL field, which also starts 25
        // pixels in (20 for the leading icon label plus 5 for the spacer).
        messageNoteRow.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        messageNoteRow.setMaximumSize(new Dimension(32767, 80));
        messageNoteRow.setMinimumSize(new Dimension(315, 80));
        messageNoteRow.setPreferredSize(new Dimension(385, 80));

        messageNoteLeadingSpacer.setMaximumSize(new Dimension(25, 10));
        messageNoteLeadingSpacer.setMinimumSize(new Dimension(25, 10));
        messageNoteLeadingSpacer.setPreferredSize(new Dimension(25, 10));
        messageNoteRow.add(messageNoteLeadingSpacer);

        // Painting the area with the panel's look-and-feel background makes the note read as plain
        // text rather than as an input box.
        messageNoteArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
        messageNoteArea.setFont(new Font("Arial", 0, 11)); //NOI18N
        // Line wrap together with word wrap style breaks the long note between words inside the
        // fixed 360x80 area, instead of letting it run sideways.
        messageNoteArea.setLineWrap(true);
        messageNoteArea.setText("The default message file name is message.eam. All message files use the file extension \".eam\", .eam is an acronym for EvaluateAnywhere Message. An Example URL: http://www.yourdomain.com/my_product/v1/messages/message.eam.");
        messageNoteArea.setWrapStyleWord(true);
        messageNoteArea.setMaximumSize(new Dimension(360, 80));
        messageNoteArea.setMinimumSize(new Dimension(360, 80));
        messageNoteArea.setPreferredSize(new Dimension(360, 80));
        messageNoteRow.add(messageNoteArea);

        messageNoteTrailingSpacer.setMaximumSize(new Dimension(10, 10));
        messageNoteTrailingSpacer.setMinimumSize(new Dimension(10, 10));
        messageNoteTrailingSpacer.setPreferredSize(new Dimension(10, 10));
        messageNoteRow.add(messageNoteTrailingSpacer);

        messageConfigPanel.add(messageNoteRow);

        configTabs.addTab("Message Client Configuration", messageConfigPanel);

        // Begin Security Configuration Panel definition
        securityPanel.setLayout(new BoxLayout(securityPanel, BoxLayout.Y_AXIS));

        // The Security tab stacks a 4-pixel gap, the 16-pixel verification row, a 4-pixel gap, the
        // 2-pixel etched row and a 4-pixel gap, so 30 pixels of fixed-height rows come before the
        // encryption panel.
        securityTopSpacer.setLayout(new BoxLayout(securityTopSpacer, BoxLayout.X_AXIS));
        securityTopSpacer.setMaximumSize(new Dimension(32767, 4));
        securityTopSpacer.setMinimumSize(new Dimension(10, 4));
        securityTopSpacer.setPreferredSize(new Dimension(10, 4));
        securityPanel.add(securityTopSpacer);

        verificationRow.setLayout(new BoxLayout(verificationRow, BoxLayout.X_AXIS));
        verificationRow.setMaximumSize(new Dimension(32767, 16));
        verificationRow.setMinimumSize(new Dimension(10, 16));
        verificationRow.setPreferredSize(new Dimension(10, 16));

        // A zero height with a 10-pixel width gives a pure horizontal indent that adds nothing to
        // the row's 16-pixel height.
        verificationLeadingSpacer.setMaximumSize(new Dimension(10, 0));
        verificationLeadingSpacer.setMinimumSize(new Dimension(10, 0));
        verificationLeadingSpacer.setPreferredSize(new Dimension(10, 0));
        verificationRow.add(verificationLeadingSpacer);

        jarVerificationPanel.setMaximumSize(new Dimension(32767, 16));
        jarVerificationPanel.setMinimumSize(new Dimension(10, 16));
        jarVerificationPanel.setPreferredSize(new Dimension(10, 16));
        verificationRow.add(jarVerificationPanel);

        securityPanel.add(verificationRow);

        securityMiddleSpacer.setLayout(new BoxLayout(securityMiddleSpacer, BoxLayout.X_AXIS));
        securityMiddleSpacer.setMaximumSize(new Dimension(32767, 4));
        securityMiddleSpacer.setMinimumSize(new Dimension(10, 4));
        securityMiddleSpacer.setPreferredSize(new Dimension(10, 4));
        securityPanel.add(securityMiddleSpacer);

        etchedRow.setLayout(new BoxLayout(etchedRow, BoxLayout.X_AXIS));
        // The 2-pixel row height limits the etched panel inside it, whose own preferred height is
        // 16, so its EtchedBorder shows as a thin separator line.
        etchedRow.setMaximumSize(new Dimension(32767, 2));
        etchedRow.setMinimumSize(new Dimension(10, 2));
        etchedRow.setPreferredSize(new Dimension(10, 2));

        etchedLeadingSpacer.setMaximumSize(new Dimension(10, 0));
        etchedLeadingSpacer.setMinimumSize(new Dimension(10, 0));
        etchedLeadingSpacer.setPreferredSize(new Dimension(10, 0));
        etchedRow.add(etchedLeadingSpacer);

        etchedBorderPanel.setBorder(new EtchedBorder());
        etchedBorderPanel.setMaximumSize(new Dimension(32767, 16));
        etchedBorderPanel.setMinimumSize(new Dimension(10, 16));
        etchedBorderPanel.setPreferredSize(new Dimension(10, 16));
        etchedRow.add(etchedBorderPanel);

        // This matches the 10-pixel leading spacer, so the separator is inset equally at both
        // ends.
        etchedTrailingSpacer.setMaximumSize(new Dimension(10, 0));
        etchedTrailingSpacer.setMinimumSize(new Dimension(10, 0));
        etchedTrailingSpacer.setPreferredSize(new Dimension(10, 0));
        etchedRow.add(etchedTrailingSpacer);

        securityPanel.add(etchedRow);

        securityBottomSpacer.setLayout(new BoxLayout(securityBottomSpacer, BoxLayout.X_AXIS));
        securityBottomSpacer.setMaximumSize(new Dimension(32767, 4));
        securityBottomSpacer.setMinimumSize(new Dimension(10, 4));
        securityBottomSpacer.setPreferredSize(new Dimension(10, 4));
        securityPanel.add(securityBottomSpacer);

        // Added last, so the encryption panel sits below the separator and any tab height left
        // after the 30 fixed pixels is offered to it.
        securityPanel.add(encryptionPanel);

        configTabs.addTab("Security", securityPanel);
        // End Security Configuration Panel definition

        this.add(configTabs);
    }
    
    /**
     * Empty text clears the hover hint. Like every hint handler here, it casts
     * getParentComponent() to NewProject, so the panel needs a NewProject parent component while
     * the pointer is over it.
     */
    private void hideUrlLabelHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("");
    }
    
    private void showUrlLabelHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("Specify the Message File Download URL.");
    }
    
    private void hideUrlFieldHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("");
    }
    
    private void showUrlFieldHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("Specify the Message File Download URL.");
    }
    
    /**
     * Helper method that retrieves input from the UI elements within the
     * panel and inserts that data into the proper section of the ProjectManager
     */
    public void getDataUpdate()
    {
        // All steps share one try and run in this order: stage the URL, call saveTempNow, then run
        // the encryption and verification panels' own updates. An exception at any step is printed
        // and skips every step after it.
        try
        {
            //Save message config url into the temporary staging project data structure.
            ProjectManager.putTempNoFileWrite("msgBaseURL", urlField.getText());
            ProjectManager.saveTempNow();
            encryptionPanel.getDataUpdate();
            jarVerificationPanel.getDataUpdate();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Method that retrieves user input data from the project file and 
     * initializes any UI element that requires that data
     */
    public void setProjectData()
    {
        try
        {
            String msgURL = ProjectManager.get("msgBaseURL");
            if (msgURL != null && !msgURL.equals(""))
            {
                urlField.setText(ProjectManager.get("msgBaseURL"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // These two calls sit outside the try, so the nested panels still load if reading the URL
        // failed, and an exception they throw is not caught here.
        encryptionPanel.setProjectData();
        jarVerificationPanel.setProjectData();
    }
    
    /**
     * Utility method that splits a comma delimited list entry into its
     * elements.
     *
     * @param delimitedListEntry  The delimited list entry to split into elements.
     * @return Object array containing the list's respective entries.
     */
    private static Object[] splitCommaList(String delimitedListEntry)
    {
        // Splits on every comma and keeps empty pieces: "a,,b" gives ["a", "", "b"], "abc" gives
        // ["abc"], and "a," ends with "". With a null argument the first indexOf throws, that
        // exception is caught, and the result is an empty array.
        ArrayList tmpArray = new ArrayList();
        String commaList = "";

        try
        {
            while (delimitedListEntry.indexOf(",") != -1)
            {
                commaList = delimitedListEntry.substring(0, delimitedListEntry.indexOf(","));
                delimitedListEntry = delimitedListEntry.substring(delimitedListEntry.indexOf(",") + 1);

                tmpArray.add(commaList);
            }

            tmpArray.add(delimitedListEntry);
            tmpArray.trimToSize();
        }
        catch(NullPointerException npe)
        {
            // Value is null, skip the add for null refs.
        }

        return tmpArray.toArray();
    }
    
    /**
     * Utility method that unescapes all commas, replacing each ":::" with ",".
     *
     * @param escaped  Escaped text.
     * @return         String with values not escaped.
     */
    private String unescapeCommas(String escaped)
    {
        // replaceAll reads ":::" as a regular expression, but colons have no special meaning
        // there, so it matches literally, left to right and without overlap. For example, "a:::b"
        // gives "a,b" and "::::" gives ",:". A null argument throws NullPointerException.
        return escaped.replaceAll(":::", ",");
    }
}
