/*
 * A Swing panel that edits the opt-in settings for an AWeber list and stores them in
 * ProjectManager as two parallel comma-separated strings, optinInputHiddenNames and
 * optinInputHiddenValues. The constructor builds the widgets, then setProjectData reads those
 * strings back, sets the radio buttons and text fields, and shows or hides the ad tracking and
 * message number detail rows. Each Yes/No choice runs getDataUpdate, which writes the form keys
 * and both strings from the current widgets, and then setProjectData, so the layout follows what
 * was just stored. Hover handlers put hints in the status line of the parent NewProject. Two
 * toggle labels collapse or re-expand the detail row of a section answered Yes.
 */
package com.lannodor.ea.design.common.project;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

/**
 * Panel for AWeber Opt-in Information.
 */
public class AWeberOptinProviderPanel extends EAPanel {
	/**
	 * Icons that the expand and collapse methods below swap onto the two toggle labels.
	 * initComponents loads each row's starting icon separately from the same resources. ImageIcon
	 * throws NullPointerException for a null URL, so a missing resource makes construction of the
	 * panel fail.
	 */
	private final ImageIcon topLeftBranchIcon = new ImageIcon(this.getClass().getResource("/images/tree/topleftbranch.png"));
	private final ImageIcon leftCenterBranchIcon = new ImageIcon(this.getClass().getResource("/images/tree/leftcenterbranch.png"));
	private final ImageIcon bottomLeftBranchIcon = new ImageIcon(this.getClass().getResource("/images/tree/bottomleftbranch.png"));
	private final ImageIcon leftStraightLineBranchIcon = new ImageIcon(this.getClass().getResource("/images/tree/leftstraightlinebranch.png"));
	private final ImageIcon leftCenterBranchMinusIcon = new ImageIcon(this.getClass().getResource("/images/tree/leftcenterbranchminus.png"));
	private final ImageIcon leftCenterBranchPlusIcon = new ImageIcon(this.getClass().getResource("/images/tree/leftcenterbranchplus.png"));
	private final ImageIcon bottomLeftBranchMinusIcon = new ImageIcon(this.getClass().getResource("/images/tree/bottomleftbranchminus.png"));
	private final ImageIcon bottomLeftBranchPlusIcon = new ImageIcon(this.getClass().getResource("/images/tree/bottomleftbranchplus.png"));

	private JLabel adTrackingToggleLabel, messageNumberFillerLabel;
	
	/**
	 * trackingDetailPanel is the second row of adTrackingPanel, and messageNumberPanel is the
	 * second row of autoResponderPanel. The expand and collapse methods remove and re-add them
	 * rather than hiding them.
	 */
	private JPanel trackingDetailPanel, adTrackingPanel, adTrackingRowPanel, autoResponderRowPanel, messageNumberPanel;
	
	private JPanel autoResponderPanel, listNamePanel;
	private JLabel autoResponderToggleLabel, listNameGapLabel;
	
	private JLabel autoResponseSpacerLabel, listNameIconLabel;
	private JLabel trackingSpacerLabel, trackingLineIconLabel;
	private JLabel autoResponseLabel, trackingBottomIconLabel;
	private JLabel autoResponseGapLabel, trackingEndLabel;
	
	/**
	 * Each group holds one section's Yes and No buttons, so selecting one deselects the other.
	 */
	private ButtonGroup autoResponderButtonGroup, adTrackingButtonGroup;
    private JLabel adTrackingEndLabel, trackingIdLabel;
    private JLabel adTrackingGapLabel, autoResponseEndLabel;
    private JRadioButton adTrackingNoButton, autoResponseNoButton;
    private JLabel adTrackingLabel, trackingIdGapLabel;
    private JRadioButton adTrackingYesButton, autoResponseYesButton;
    private JLabel listNameEndLabel, messageNumberSpacerLabel;
    /**
     * Free text copied into the hidden values string. getDataUpdate strips commas from both fields
     * before saving, because that string is split on commas when it is read back.
     */
    private JTextField listNameField, trackingIdField;
    private JLabel listNameLabel, messageNumberLabel;
    private JLabel listNameSpacerLabel, adTrackingSpacerLabel, messageNumberTrailLabel;
	
	
	private JLabel messageNumberGapLabel;
	private JLabel messageNumberEndLabel;
	private JLabel messageNumberIconLabel;
	
	/**
	 * Holds the starting message number. getDataUpdate reads it only while autoresponse Yes is
	 * selected, and setProjectData replaces its whole model when it reloads.
	 */
	private JSpinner messageNumberSpinner;
	
	// Tree row states: 0 = no detail row, 1 = detail row shown, 2 = detail row hidden
	private int autoResponderState = 0;
	/**
	 * Only the expand and collapse methods assign these. The toggle click handlers act only in
	 * states 1 and 2, so a click in state 0 does nothing.
	 */
	private int adTrackingState = 0;

    
	
	
    /** Creates new form AWeberOptinProviderPanel */
    public AWeberOptinProviderPanel() {
        initComponents();
        // Must run after initComponents because it touches every widget. It replaces the initial
        // Yes selections with the stored choices, or with No for both questions when the stored
        // names contain neither aweber_message nor aweber_adtracking.
        setProjectData();
    }
    
    
    /**
     * Builds the three tree sections top to bottom: list name, ad tracking with its identifier
     * row, and autoresponder with its message number row. Width maximum Integer.MAX_VALUE lets
     * rows stretch horizontally while height stays fixed.
     */
    private void initComponents() {
    	
        adTrackingButtonGroup = new ButtonGroup();
        autoResponderButtonGroup = new ButtonGroup();
        listNamePanel = new JPanel();
        listNameIconLabel = new JLabel();
        listNameSpacerLabel = new JLabel();
        listNameLabel = new JLabel();
        listNameGapLabel = new JLabel();
        listNameField = new JTextField();
        listNameEndLabel = new JLabel();
        adTrackingPanel = new JPanel();
        adTrackingRowPanel = new JPanel();
        adTrackingToggleLabel = new JLabel();
        adTrackingSpacerLabel = new JLabel();
        adTrackingLabel = new JLabel();
        adTrackingYesButton = new JRadioButton();
        adTrackingNoButton = new JRadioButton();
        adTrackingGapLabel = new JLabel();
        adTrackingEndLabel = new JLabel();
        trackingDetailPanel = new JPanel();
        trackingLineIconLabel = new JLabel();
        trackingBottomIconLabel = new JLabel();
        trackingSpacerLabel = new JLabel();
        trackingIdLabel = new JLabel();
        trackingIdGapLabel = new JLabel();
        trackingIdField = new JTextField();
        trackingEndLabel = new JLabel();
        autoResponderPanel = new JPanel();
        autoResponderRowPanel = new JPanel();
        autoResponderToggleLabel = new JLabel();
        autoResponseSpacerLabel = new JLabel();
        autoResponseLabel = new JLabel();
        autoResponseYesButton = new JRadioButton();
        autoResponseNoButton = new JRadioButton();
        autoResponseGapLabel = new JLabel();
        autoResponseEndLabel = new JLabel();
        messageNumberPanel = new JPanel();
        messageNumberSpacerLabel = new JLabel();
        messageNumberIconLabel = new JLabel();
        
        
        
        
        messageNumberGapLabel = new JLabel();
        messageNumberLabel = new JLabel();
        
        // The initial value is 1, with a range of 1 to 1,000,000 and a step of 1. setProjectData
        // rebuilds models with these same bounds.
        messageNumberSpinner = new JSpinner(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000000), new Integer(1)));
        
        messageNumberEndLabel = new JLabel();
        messageNumberTrailLabel = new JLabel();
        messageNumberFillerLabel = new JLabel();

        // The sections stack vertically in the order they are added below: list name, ad tracking,
        // autoresponder.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // The same background colour is set on nearly every panel, label and radio button, so the
        // rows and icons appear as one continuous surface.
        setBackground(new Color(228, 210, 159));
        listNamePanel.setLayout(new BoxLayout(listNamePanel, BoxLayout.X_AXIS));

        listNamePanel.setBackground(new Color(228, 210, 159));
        listNamePanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
        // Minimum 600 and preferred 800 pixels wide, at a fixed height of 26, which is one tree
        // row. The two-row panels use 52.
        listNamePanel.setMinimumSize(new Dimension(600, 26));
        listNamePanel.setPreferredSize(new Dimension(800, 26));
        listNameIconLabel.setBackground(new Color(228, 210, 159));
        listNameIconLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/topleftbranch.png")));
        listNameIconLabel.setText("   ");
        listNameIconLabel.setMaximumSize(new Dimension(20, 25));
        listNameIconLabel.setMinimumSize(new Dimension(20, 25));
        listNameIconLabel.setPreferredSize(new Dimension(20, 25));
        listNamePanel.add(listNameIconLabel);

        listNameSpacerLabel.setBackground(new Color(228, 210, 159));
        listNameSpacerLabel.setMaximumSize(new Dimension(5, 15));
        listNameSpacerLabel.setMinimumSize(new Dimension(5, 16));
        listNameSpacerLabel.setPreferredSize(new Dimension(5, 16));
        listNamePanel.add(listNameSpacerLabel);

        listNameLabel.setBackground(new Color(228, 210, 159));
        listNameLabel.setFont(new Font("Arial", 0, 12));
        listNameLabel.setText("AWeber AutoResponder list name:");
        listNameLabel.setMaximumSize(new Dimension(200, 15));
        listNameLabel.setMinimumSize(new Dimension(200, 15));
        listNameLabel.setPreferredSize(new Dimension(200, 15));
        // Hover listeners on the label and on the field show separate hints in the parent's status
        // line, and clear it when the mouse leaves.
        listNameLabel.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                listNameLabelMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                listNameLabelMouseExited(evt);
            }
        });

        listNamePanel.add(listNameLabel);

        listNameGapLabel.setBackground(new Color(228, 210, 159));
        listNameGapLabel.setText("   ");
        listNameGapLabel.setMaximumSize(new Dimension(10, 15));
        listNameGapLabel.setMinimumSize(new Dimension(10, 16));
        listNameGapLabel.setPreferredSize(new Dimension(10, 16));
        listNamePanel.add(listNameGapLabel);

        listNameField.setFont(new Font("Arial", 0, 12));
        listNameField.setHorizontalAlignment(SwingConstants.LEFT);
        listNameField.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        // Sample text that stays only until setProjectData runs. It is overwritten with the stored
        // unit value whenever the stored names include unit.
        listNameField.setText("listname@AWeber.com");
        listNameField.setMaximumSize(new Dimension(160, 20));
        listNameField.setMinimumSize(new Dimension(160, 20));
        listNameField.setPreferredSize(new Dimension(160, 20));
        listNameField.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                listNameFieldMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                listNameFieldMouseExited(evt);
            }
        });

        listNamePanel.add(listNameField);

        listNameEndLabel.setBackground(new Color(228, 210, 159));
        listNameEndLabel.setText("   ");
        listNameEndLabel.setMaximumSize(new Dimension(15, 15));
        listNameEndLabel.setMinimumSize(new Dimension(15, 16));
        listNameEndLabel.setPreferredSize(new Dimension(15, 16));
        listNamePanel.add(listNameEndLabel);

        add(listNamePanel);

        adTrackingPanel.setLayout(new BoxLayout(adTrackingPanel, BoxLayout.Y_AXIS));

        adTrackingPanel.setBackground(new Color(228, 210, 159));
        // Two 26-pixel rows: the question row and the tracking identifier row. collapseAdTracking
        // and showAdTrackingPlusIcon shrink it to 26 and drop the second row.
        adTrackingPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 52));
        adTrackingPanel.setMinimumSize(new Dimension(600, 52));
        adTrackingPanel.setPreferredSize(new Dimension(800, 52));
        adTrackingRowPanel.setLayout(new BoxLayout(adTrackingRowPanel, BoxLayout.X_AXIS));

        adTrackingRowPanel.setBackground(new Color(228, 210, 159));
        adTrackingRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
        adTrackingRowPanel.setMinimumSize(new Dimension(600, 26));
        adTrackingRowPanel.setPreferredSize(new Dimension(800, 26));
        adTrackingToggleLabel.setBackground(new Color(228, 210, 159));
        // Starts with the expanded minus icon because both rows are added below. setProjectData,
        // which the constructor calls next, then sets the real icon and state.
        adTrackingToggleLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/leftcenterbranchminus.png")));
        adTrackingToggleLabel.setText("   ");
        adTrackingToggleLabel.setMaximumSize(new Dimension(20, 25));
        adTrackingToggleLabel.setMinimumSize(new Dimension(20, 25));
        adTrackingToggleLabel.setPreferredSize(new Dimension(20, 25));
        // JLabel is not opaque by default, so without this call the background colour set above
        // would not be painted.
        adTrackingToggleLabel.setOpaque(true);
        // Only clicks are handled. adTrackingToggleLabelMouseClicked uses adTrackingState to
        // decide whether to collapse or expand.
        adTrackingToggleLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                adTrackingToggleLabelMouseClicked(evt);
            }
        });

        adTrackingRowPanel.add(adTrackingToggleLabel);

        adTrackingSpacerLabel.setBackground(new Color(228, 210, 159));
        adTrackingSpacerLabel.setMaximumSize(new Dimension(5, 15));
        adTrackingSpacerLabel.setMinimumSize(new Dimension(5, 16));
        adTrackingSpacerLabel.setPreferredSize(new Dimension(5, 16));
        adTrackingSpacerLabel.setOpaque(true);
        adTrackingRowPanel.add(adTrackingSpacerLabel);

        adTrackingLabel.setBackground(new Color(228, 210, 159));
        adTrackingLabel.setFont(new Font("Arial", 0, 12));
        adTrackingLabel.setText("Incorporate the Ad Tracking feature?");
        // Same 290-pixel width as the autoresponder question. Both rows also start with the same
        // 20-pixel toggle and 5-pixel spacer, so the Yes and No buttons of the two rows begin at
        // the same x position.
        adTrackingLabel.setMaximumSize(new Dimension(290, 15));
        adTrackingLabel.setMinimumSize(new Dimension(290, 15));
        adTrackingLabel.setPreferredSize(new Dimension(290, 15));
        adTrackingLabel.setOpaque(true);
        adTrackingLabel.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                adTrackingLabelMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                adTrackingLabelMouseExited(evt);
            }
        });

        adTrackingRowPanel.add(adTrackingLabel);

        adTrackingYesButton.setBackground(new Color(228, 210, 159));
        adTrackingYesButton.setFont(new Font("Arial", 1, 12));
        // Yes is preselected in both groups, but setProjectData overrides it from the stored
        // values during construction.
        adTrackingYesButton.setSelected(true);
        adTrackingYesButton.setText("Yes");
        adTrackingButtonGroup.add(adTrackingYesButton);
        // Choosing a button saves and reloads the whole panel through
        // adTrackingYesButtonActionPerformed.
        adTrackingYesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                adTrackingYesButtonActionPerformed(evt);
            }
        });

        adTrackingYesButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                adTrackingYesButtonMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                adTrackingYesButtonMouseExited(evt);
            }
        });

        adTrackingRowPanel.add(adTrackingYesButton);

        adTrackingNoButton.setBackground(new Color(228, 210, 159));
        adTrackingNoButton.setFont(new Font("Arial", 1, 12));
        adTrackingNoButton.setText("No");
        adTrackingButtonGroup.add(adTrackingNoButton);
        adTrackingNoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                adTrackingNoButtonActionPerformed(evt);
            }
        });

        adTrackingNoButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                adTrackingNoButtonMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                adTrackingNoButtonMouseExited(evt);
            }
        });

        adTrackingRowPanel.add(adTrackingNoButton);

        adTrackingGapLabel.setBackground(new Color(228, 210, 159));
        adTrackingGapLabel.setText("   ");
        // The preferred width is 10 but the maximum is 300, so BoxLayout can widen this gap when
        // the row is wider than its preferred size. That pushes the end label to the right instead
        // of stretching the fixed-size parts.
        adTrackingGapLabel.setMaximumSize(new Dimension(300, 15));
        adTrackingGapLabel.setMinimumSize(new Dimension(10, 16));
        adTrackingGapLabel.setPreferredSize(new Dimension(10, 16));
        adTrackingGapLabel.setOpaque(true);
        adTrackingRowPanel.add(adTrackingGapLabel);

        adTrackingEndLabel.setBackground(new Color(228, 210, 159));
        adTrackingEndLabel.setText("   ");
        adTrackingEndLabel.setMaximumSize(new Dimension(15, 15));
        adTrackingEndLabel.setMinimumSize(new Dimension(15, 16));
        adTrackingEndLabel.setPreferredSize(new Dimension(15, 16));
        adTrackingEndLabel.setOpaque(true);
        adTrackingRowPanel.add(adTrackingEndLabel);

        // The question row is added first so it stays on top. The detail row below it is removed
        // and re-added by the expand and collapse methods.
        adTrackingPanel.add(adTrackingRowPanel);

        trackingDetailPanel.setLayout(new BoxLayout(trackingDetailPanel, BoxLayout.X_AXIS));

        trackingDetailPanel.setBackground(new Color(228, 210, 159));
        trackingDetailPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
        trackingDetailPanel.setMinimumSize(new Dimension(600, 26));
        trackingDetailPanel.setPreferredSize(new Dimension(800, 26));
        trackingLineIconLabel.setBackground(new Color(228, 210, 159));
        // The detail row is indented by two 20-pixel icon columns: a vertical line in the toggle
        // column, then a bottom branch leading to the identifier.
        trackingLineIconLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/leftstraightlinebranch.png")));
        trackingLineIconLabel.setText("   ");
        trackingLineIconLabel.setMaximumSize(new Dimension(20, 25));
        trackingLineIconLabel.setMinimumSize(new Dimension(20, 25));
        trackingLineIconLabel.setPreferredSize(new Dimension(20, 25));
        trackingLineIconLabel.setOpaque(true);
        trackingDetailPanel.add(trackingLineIconLabel);

        trackingBottomIconLabel.setBackground(new Color(228, 210, 159));
        trackingBottomIconLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/bottomleftbranch.png")));
        trackingBottomIconLabel.setText("   ");
        trackingBottomIconLabel.setMaximumSize(new Dimension(20, 25));
        trackingBottomIconLabel.setMinimumSize(new Dimension(20, 25));
        trackingBottomIconLabel.setPreferredSize(new Dimension(20, 25));
        trackingBottomIconLabel.setOpaque(true);
        trackingDetailPanel.add(trackingBottomIconLabel);

        trackingSpacerLabel.setBackground(new Color(228, 210, 159));
        trackingSpacerLabel.setMaximumSize(new Dimension(5, 15));
        trackingSpacerLabel.setMinimumSize(new Dimension(5, 16));
        trackingSpacerLabel.setPreferredSize(new Dimension(5, 16));
        trackingSpacerLabel.setOpaque(true);
        trackingDetailPanel.add(trackingSpacerLabel);

        trackingIdLabel.setBackground(new Color(228, 210, 159));
        trackingIdLabel.setFont(new Font("Arial", 0, 12));
        trackingIdLabel.setText("Tracking Identifier: ");
        trackingIdLabel.setMaximumSize(new Dimension(150, 15));
        trackingIdLabel.setMinimumSize(new Dimension(150, 15));
        trackingIdLabel.setPreferredSize(new Dimension(150, 15));
        trackingIdLabel.setOpaque(true);
        trackingIdLabel.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                trackingIdLabelMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                trackingIdLabelMouseExited(evt);
            }
        });

        trackingDetailPanel.add(trackingIdLabel);

        trackingIdGapLabel.setBackground(new Color(228, 210, 159));
        trackingIdGapLabel.setText("   ");
        trackingIdGapLabel.setMaximumSize(new Dimension(41, 16));
        trackingIdGapLabel.setMinimumSize(new Dimension(41, 16));
        trackingIdGapLabel.setPreferredSize(new Dimension(41, 16));
        trackingIdGapLabel.setOpaque(true);
        trackingDetailPanel.add(trackingIdGapLabel);

        trackingIdField.setFont(new Font("Arial", 0, 12));
        trackingIdField.setHorizontalAlignment(SwingConstants.LEFT);
        trackingIdField.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        // Default identifier until setProjectData restores a stored aweber_adtracking value.
        trackingIdField.setText("EvaluateAnywhere");
        trackingIdField.setMaximumSize(new Dimension(160, 20));
        trackingIdField.setMinimumSize(new Dimension(160, 20));
        trackingIdField.setPreferredSize(new Dimension(160, 20));
        trackingIdField.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                trackingIdFieldMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                trackingIdFieldMouseExited(evt);
            }
        });

        trackingDetailPanel.add(trackingIdField);

        trackingEndLabel.setBackground(new Color(228, 210, 159));
        trackingEndLabel.setText("   ");
        trackingEndLabel.setMaximumSize(new Dimension(15, 15));
        trackingEndLabel.setMinimumSize(new Dimension(15, 16));
        trackingEndLabel.setPreferredSize(new Dimension(15, 16));
        trackingEndLabel.setOpaque(true);
        trackingDetailPanel.add(trackingEndLabel);

        // Added here so the panel starts with both rows, matching the minus icon. setProjectData
        // may remove it again right away.
        adTrackingPanel.add(trackingDetailPanel);

        add(adTrackingPanel);

        // Unlike adTrackingPanel, no size is set here. setProjectData sets it during construction
        // through expandAutoResponder or expandAutoResponderNone.
        autoResponderPanel.setLayout(new BoxLayout(autoResponderPanel, BoxLayout.Y_AXIS));

        autoResponderPanel.setBackground(new Color(228, 210, 159));
        autoResponderRowPanel.setLayout(new BoxLayout(autoResponderRowPanel, BoxLayout.X_AXIS));

        autoResponderRowPanel.setBackground(new Color(228, 210, 159));
        autoResponderRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
        autoResponderRowPanel.setMinimumSize(new Dimension(600, 26));
        autoResponderRowPanel.setPreferredSize(new Dimension(800, 26));
        autoResponderToggleLabel.setBackground(new Color(228, 210, 159));
        autoResponderToggleLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/bottomleftbranchminus.png")));
        autoResponderToggleLabel.setText("   ");
        autoResponderToggleLabel.setMaximumSize(new Dimension(20, 25));
        autoResponderToggleLabel.setMinimumSize(new Dimension(20, 25));
        autoResponderToggleLabel.setPreferredSize(new Dimension(20, 25));
        autoResponderToggleLabel.setOpaque(true);
        autoResponderToggleLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                autoResponderToggleLabelMouseClicked(evt);
            }
        });

        autoResponderRowPanel.add(autoResponderToggleLabel);

        autoResponseSpacerLabel.setBackground(new Color(228, 210, 159));
        autoResponseSpacerLabel.setMaximumSize(new Dimension(5, 15));
        autoResponseSpacerLabel.setMinimumSize(new Dimension(5, 16));
        autoResponseSpacerLabel.setPreferredSize(new Dimension(5, 16));
        autoResponderRowPanel.add(autoResponseSpacerLabel);

        autoResponseLabel.setBackground(new Color(228, 210, 159));
        autoResponseLabel.setFont(new Font("Arial", 0, 12));
        autoResponseLabel.setText("Receive autoresponse and all follow up messages? ");
        autoResponseLabel.setMaximumSize(new Dimension(290, 15));
        autoResponseLabel.setMinimumSize(new Dimension(290, 15));
        autoResponseLabel.setPreferredSize(new Dimension(290, 15));
        autoResponseLabel.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                autoResponseLabelMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                autoResponseLabelMouseExited(evt);
            }
        });

        autoResponderRowPanel.add(autoResponseLabel);

        // Same layout and wiring as the ad tracking buttons, but for autoResponderButtonGroup.
        // Each action saves and reloads the panel.
        autoResponseYesButton.setBackground(new Color(228, 210, 159));
        autoResponseYesButton.setFont(new Font("Arial", 1, 12));
        autoResponseYesButton.setSelected(true);
        autoResponseYesButton.setText("Yes");
        autoResponderButtonGroup.add(autoResponseYesButton);
        autoResponseYesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                autoResponseYesButtonActionPerformed(evt);
            }
        });

        autoResponseYesButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                autoResponseYesButtonMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                autoResponseYesButtonMouseExited(evt);
            }
        });

        autoResponderRowPanel.add(autoResponseYesButton);

        autoResponseNoButton.setBackground(new Color(228, 210, 159));
        autoResponseNoButton.setFont(new Font("Arial", 1, 12));
        autoResponseNoButton.setText("No");
        autoResponderButtonGroup.add(autoResponseNoButton);
        autoResponseNoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                autoResponseNoButtonActionPerformed(evt);
            }
        });

        autoResponseNoButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                autoResponseNoButtonMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                autoResponseNoButtonMouseExited(evt);
            }
        });

        autoResponderRowPanel.add(autoResponseNoButton);

        autoResponseGapLabel.setBackground(new Color(228, 210, 159));
        autoResponseGapLabel.setText("   ");
        autoResponseGapLabel.setMaximumSize(new Dimension(300, 15));
        autoResponseGapLabel.setMinimumSize(new Dimension(10, 16));
        autoResponseGapLabel.setPreferredSize(new Dimension(10, 16));
        autoResponderRowPanel.add(autoResponseGapLabel);

        autoResponseEndLabel.setBackground(new Color(228, 210, 159));
        autoResponseEndLabel.setText("   ");
        autoResponseEndLabel.setMaximumSize(new Dimension(15, 15));
        autoResponseEndLabel.setMinimumSize(new Dimension(15, 16));
        autoResponseEndLabel.setPreferredSize(new Dimension(15, 16));
        autoResponderRowPanel.add(autoResponseEndLabel);

        autoResponderPanel.add(autoResponderRowPanel);

        messageNumberPanel.setLayout(new BoxLayout(messageNumberPanel, BoxLayout.X_AXIS));

        messageNumberPanel.setBackground(new Color(228, 210, 159));
        messageNumberPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
        messageNumberPanel.setMinimumSize(new Dimension(600, 26));
        messageNumberPanel.setPreferredSize(new Dimension(800, 26));
        // A blank 20-pixel column in the place where the ad tracking detail row has its vertical
        // line icon, so the message number row is indented the same distance.
        messageNumberSpacerLabel.setBackground(new Color(228, 210, 159));
        messageNumberSpacerLabel.setText("   ");
        messageNumberSpacerLabel.setMaximumSize(new Dimension(20, 25));
        messageNumberSpacerLabel.setMinimumSize(new Dimension(20, 25));
        messageNumberSpacerLabel.setPreferredSize(new Dimension(20, 25));
        messageNumberSpacerLabel.setOpaque(true);
        messageNumberPanel.add(messageNumberSpacerLabel);

        messageNumberIconLabel.setBackground(new Color(228, 210, 159));
        messageNumberIconLabel.setIcon(new ImageIcon(getClass().getResource("/images/tree/bottomleftbranch.png")));
        messageNumberIconLabel.setText("   ");
        messageNumberIconLabel.setMaximumSize(new Dimension(20, 25));
        messageNumberIconLabel.setMinimumSize(new Dimension(20, 25));
        messageNumberIconLabel.setPreferredSize(new Dimension(20, 25));
        messageNumberIconLabel.setOpaque(true);
        messageNumberPanel.add(messageNumberIconLabel);

        messageNumberGapLabel.setBackground(new Color(228, 210, 159));
        messageNumberGapLabel.setMaximumSize(new Dimension(5, 15));
        messageNumberGapLabel.setMinimumSize(new Dimension(5, 16));
        messageNumberGapLabel.setPreferredSize(new Dimension(5, 16));
        messageNumberGapLabel.setOpaque(true);
        messageNumberPanel.add(messageNumberGapLabel);

        messageNumberLabel.setBackground(new Color(228, 210, 159));
        messageNumberLabel.setFont(new Font("Arial", 0, 12));
        messageNumberLabel.setText("Message number the autoresponder will begin:");
        // 280 pixels wide, so with the two 20-pixel columns and the 5-pixel gap the spinner starts
        // 325 pixels from the left edge.
        messageNumberLabel.setMaximumSize(new Dimension(280, 15));
        messageNumberLabel.setMinimumSize(new Dimension(280, 15));
        messageNumberLabel.setPreferredSize(new Dimension(280, 15));
        messageNumberLabel.setOpaque(true);
        messageNumberLabel.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                messageNumberLabelMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                messageNumberLabelMouseExited(evt);
            }
        });

        messageNumberPanel.add(messageNumberLabel);

        messageNumberSpinner.setBackground(new Color(228, 210, 159));
        messageNumberSpinner.setForeground(new Color(228, 210, 159));
        
        messageNumberSpinner.setMaximumSize(new Dimension(40, 20));
        messageNumberSpinner.setMinimumSize(new Dimension(40, 20));
        messageNumberSpinner.setPreferredSize(new Dimension(40, 20));
        messageNumberSpinner.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                messageNumberSpinnerMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                messageNumberSpinnerMouseExited(evt);
            }
        });
        // The spinner has no change listener. A new number reaches ProjectManager only when
        // getDataUpdate next runs.
        messageNumberPanel.add(messageNumberSpinner);
        
        
        

        messageNumberEndLabel.setBackground(new Color(228, 210, 159));
        messageNumberEndLabel.setText("   ");
        // Like the other gap labels, it can grow from 10 to 300 pixels and takes up extra row
        // width after the spinner.
        messageNumberEndLabel.setMaximumSize(new Dimension(300, 15));
        messageNumberEndLabel.setMinimumSize(new Dimension(10, 16));
        messageNumberEndLabel.setPreferredSize(new Dimension(10, 16));
        messageNumberEndLabel.setOpaque(true);
        messageNumberPanel.add(messageNumberEndLabel);

        messageNumberTrailLabel.setBackground(new Color(228, 210, 159));
        messageNumberTrailLabel.setText("   ");
        messageNumberTrailLabel.setMaximumSize(new Dimension(10, 15));
        messageNumberTrailLabel.setMinimumSize(new Dimension(10, 16));
        messageNumberTrailLabel.setPreferredSize(new Dimension(10, 16));
        messageNumberTrailLabel.setOpaque(true);
        messageNumberPanel.add(messageNumberTrailLabel);

        messageNumberFillerLabel.setText("   ");
        messageNumberFillerLabel.setMaximumSize(new Dimension(15, 15));
        messageNumberFillerLabel.setMinimumSize(new Dimension(15, 16));
        messageNumberFillerLabel.setPreferredSize(new Dimension(15, 16));
        messageNumberPanel.add(messageNumberFillerLabel);

        autoResponderPanel.add(messageNumberPanel);

        // The panel starts with both rows; setProjectData then removes the message number row when
        // the stored choice is No.
        add(autoResponderPanel);
    }

    /**
     * Clears the status line. Every exit handler below does the same with an empty string, so
     * hints show only while the mouse is over a control.
     */
    private void messageNumberLabelMouseExited(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("");
    }

    /**
     * Each hover handler casts the result of getParentComponent to NewProject. That object must be
     * a NewProject, or the cast throws ClassCastException inside the mouse event.
     */
    private void messageNumberLabelMouseEntered(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("Leave this field set to 1, to receive autoresponse, and all follow up messages.");
    }

    private void autoResponseLabelMouseExited(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("");
    }

    /**
     * Same hint as autoResponseYesButtonMouseEntered, so hovering over the question or over its
     * Yes button shows the same text.
     */
    private void autoResponseLabelMouseEntered(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("Select Yes to enable the AutoResponder automatic response.");
    }

    private void trackingIdLabelMouseExited(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("");
    }

    /**
     * Builds the hint from the field's current text. For example, with "promo" in the field the
     * status reads: Change the word "promo" to any tracking value you specify (20 char max).
     */
    private void trackingIdLabelMouseEntered(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("Change the word \"" + trackingIdField.getText() + "\" to any tracking value you specify (20 char max).");
    }

    private void adTrackingLabelMouseExited(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("");
    }

    /**
     * Same hint as adTrackingYesButtonMouseEntered.
     */
    private void adTrackingLabelMouseEntered(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("Select Yes to incorporate the ad tracking feature.");
    }

    private void listNameLabelMouseExited(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("");
    }

    private void listNameLabelMouseEntered(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("Your listname@AWeber.com is your AWeber e-mail address.");
    }

    private void messageNumberSpinnerMouseExited(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("");
    }

    /**
     * Hint for the spinner. It differs from the message number label's hint, which recommends
     * leaving the value at 1.
     */
    private void messageNumberSpinnerMouseEntered(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("Specify the AutoResponder message number to begin autoresponse.");
    }

    private void autoResponseNoButtonMouseExited(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("");
    }

    /**
     * Only this button and the ad tracking No button have a hint that describes the No choice. The
     * other hints describe the field or the Yes choice.
     */
    private void autoResponseNoButtonMouseEntered(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("Do not send new leads an autoresponse nor follow up messages.");
    }

    private void autoResponseYesButtonMouseExited(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("");
    }

    private void autoResponseYesButtonMouseEntered(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("Select Yes to enable the AutoResponder automatic response.");
    }

    private void adTrackingYesButtonMouseExited(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("");
    }

    private void adTrackingYesButtonMouseEntered(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("Select Yes to incorporate the ad tracking feature.");
    }

    private void adTrackingNoButtonMouseExited(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("");
    }

    private void adTrackingNoButtonMouseEntered(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("Select No to disable the ad tracking feature.");
    }

    private void trackingIdFieldMouseExited(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("");
    }

    /**
     * Like the label's hint, this one embeds the current identifier text at the moment the mouse
     * enters.
     */
    private void trackingIdFieldMouseEntered(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("Change the word \"" + trackingIdField.getText() + "\" to any tracking value you would like (20 character max).");
    }

    private void listNameFieldMouseExited(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("");
    }

    /**
     * Shorter wording than listNameLabelMouseEntered for the same field.
     */
    private void listNameFieldMouseEntered(MouseEvent evt) {
        ((NewProject) this.getParentComponent()).setStatus("Your listname is your AWeber e-mail address.");
    }

    private void autoResponderToggleLabelMouseClicked(MouseEvent evt) {
        // State 1 (message number row shown) collapses to state 2 with the plus icon. State 2
        // re-expands to state 1. State 0, which is set when No is stored, ignores clicks, so the
        // row comes back only when Yes is chosen.
        if(autoResponderState == 1) showAutoResponderIconLevel2(); else if (autoResponderState == 2) expandAutoResponder();
    }

    private void autoResponseNoButtonActionPerformed(ActionEvent evt) {
        // Both buttons are set explicitly before getDataUpdate reads isSelected. setProjectData
        // then reloads the saved strings, finds "none" for aweber_message, and calls
        // expandAutoResponderNone, which hides the message number row.
        autoResponseYesButton.setSelected(false);
        autoResponseNoButton.setSelected(true);
        getDataUpdate();
        setProjectData();
    }

    private void autoResponseYesButtonActionPerformed(ActionEvent evt) {
        // After saving, setProjectData finds a numeric aweber_message value and calls
        // expandAutoResponder. The message number row therefore reappears even if it had been
        // collapsed with the toggle.
        autoResponseYesButton.setSelected(true);
        autoResponseNoButton.setSelected(false);
        getDataUpdate();
        setProjectData();
    }

    private void adTrackingNoButtonActionPerformed(ActionEvent evt) {
        // Saving leaves aweber_adtracking out of the hidden names. setProjectData then sees no ad
        // tracking entry and calls collapseAdTracking, which removes the identifier row.
        adTrackingYesButton.setSelected(false);
        adTrackingNoButton.setSelected(true);
        getDataUpdate();
        setProjectData();
    }

    private void adTrackingYesButtonActionPerformed(ActionEvent evt) {
        // Saving adds aweber_adtracking to the hidden names. setProjectData then calls
        // expandAdTracking and copies the stored identifier back into its field.
        adTrackingYesButton.setSelected(true);
        adTrackingNoButton.setSelected(false);
        getDataUpdate();
        setProjectData();
    }

    private void adTrackingToggleLabelMouseClicked(MouseEvent evt) {
    	// Same state handling as the autoresponder toggle: 1 collapses to 2, 2 expands to 1, and 0
    	// (No stored) ignores the click.
    	if(adTrackingState == 1) showAdTrackingPlusIcon(); else if (adTrackingState == 2) expandAdTracking();
    }
    
    
    
    
    
    
	/**
	 * Writes the fixed form keys, then the hidden names and the matching hidden values, built from
	 * the current widgets. Names and values are joined in the same order, because setProjectData
	 * pairs them purely by position. Any exception is printed and ends the method; saveTempNow is
	 * called only if every earlier put succeeded.
	 */
	public void getDataUpdate(){
		try {
			
			// Fixed form settings written on every call, whatever the choices below.
			ProjectManager.putTempNoFileWrite("optinFormActionURL", "http://www.aweber.com/scripts/addlead.pl");
			ProjectManager.putTempNoFileWrite("optinFormRequestMethod", "POST");
			
			// Form input names for the full name and the e-mail address. The same two names begin
			// the required list below.
			ProjectManager.putTempNoFileWrite("optinInputFullName", "name");
			ProjectManager.putTempNoFileWrite("optinInputEMailAddress", "from");

			// Joined with ":::" instead of commas, so the whole list stays a single entry when the
			// values string is split on commas.
			String requiredNames = "name:::from:::aweber_message";
			
			
			// Stays "none" when No is selected or when neither button is selected. With Yes it
			// becomes the spinner's integer; for example, a spinner at 3 gives "3".
			String messageNum = "none";
			SpinnerNumberModel model = (SpinnerNumberModel) this.messageNumberSpinner.getModel();
			if(autoResponseYesButton.isSelected()){
				messageNum = String.valueOf(model.getNumber().intValue());
			} else if(autoResponseNoButton.isSelected()){
				messageNum = ("none");
			}
			
			// Any state other than No being selected counts as ad tracking on. This branch stores
			// five names and five values; the other branch stores four of each.
			if(!adTrackingNoButton.isSelected()){
				 requiredNames += ":::aweber_adtracking";
				 ProjectManager.putTempNoFileWrite("optinInputHiddenNames", "unit,aweber_message,aweber_required,aweber_adtracking,aweber_forward_vars");
				 // Commas are removed from the user's text, because a comma inside a value would
				 // add an entry and shift every later value. For example, list "my,list", message
				 // 3 and identifier "promo" give
				 // mylist,3,name:::from:::aweber_message:::aweber_adtracking,promo,0. The final 0
				 // pairs with aweber_forward_vars.
				 ProjectManager.putTempNoFileWrite("optinInputHiddenValues", listNameField.getText().replace(",", "") + "," + messageNum +  "," + requiredNames + "," + trackingIdField.getText().replace(",", "") + "," + "0");
			} else if(adTrackingNoButton.isSelected()){
				ProjectManager.putTempNoFileWrite("optinInputHiddenNames", "unit,aweber_message,aweber_required,aweber_forward_vars");
				// Without ad tracking, requiredNames keeps its three fields. The same example
				// becomes mylist,3,name:::from:::aweber_message,0.
				ProjectManager.putTempNoFileWrite("optinInputHiddenValues", listNameField.getText().replace(",", "") + "," + messageNum +  "," + requiredNames + "," + "0");
			}
			
			
			// Called only after every key above has been put.
			ProjectManager.saveTempNow();
			
		} catch (Exception ex) { ex.printStackTrace(); };
	}
	
	/**
	 * Splits both stored strings, maps each hidden name to its position, and uses those positions
	 * to read the matching values. For example, with names
	 * unit,aweber_message,aweber_required,aweber_adtracking,aweber_forward_vars and values
	 * mylist,3,…,promo,0, unit maps to 0, aweber_message to 1 and aweber_adtracking to 3. The list
	 * field gets mylist, Yes is selected with the spinner at 3, and the identifier field gets
	 * promo.
	 */
	public void setProjectData(){
		
		
		
		// splitList returns an empty array when a stored string is null. Every index below then
		// stays -1, and both questions end up as No.
		Object[] hiddenNames = splitList(ProjectManager.get("optinInputHiddenNames"));
		Object[] hiddenValues = splitList(ProjectManager.get("optinInputHiddenValues"));
		
		// Duplicate names overwrite earlier ones, so the last position of a repeated name wins.
		HashMap hiddenNameMap = new HashMap(hiddenNames.length);
		
		for(int a=0;a<hiddenNames.length;a++){
			hiddenNameMap.put((String) hiddenNames[a], new Integer(a));
		}
		
		
		try{
			
			// -1 marks a name that is absent from the stored names, and each use below checks for
			// it. A values string with fewer entries than names can still throw
			// ArrayIndexOutOfBoundsException; the outer catch prints it and skips the remaining
			// updates.
			int unitI = -1;
			int requireI = -1;
			int messageI = -1;
			int adTrackI = -1;
			int messageNumI = -1;
			
			// True only when aweber_adtracking is among the stored names. That alone decides
			// whether ad tracking shows as Yes; the stored identifier value itself is not checked.
			boolean verifyUsage = false;
			
			
			if(((Integer) hiddenNameMap.get("unit")) != null) unitI = (Integer) hiddenNameMap.get("unit");
			if(((Integer) hiddenNameMap.get("aweber_required")) != null) requireI = (Integer) hiddenNameMap.get("aweber_required");
			if(((Integer) hiddenNameMap.get("aweber_message")) != null) messageI = (Integer) hiddenNameMap.get("aweber_message");
			
			try {
				if(((Integer) hiddenNameMap.get("aweber_adtracking")) != null) {
					verifyUsage = true;
					adTrackI = (Integer) hiddenNameMap.get("aweber_adtracking");
				}
			} catch (Exception e) { verifyUsage = false; e.printStackTrace(); }
			
				
			if(messageI != -1) {
				// A value of "none", in any letter case, means No. Any other value must parse as
				// an integer; otherwise NumberFormatException goes straight to the outer catch,
				// and the ad tracking row and the spinner are left unchanged.
				if(((String) hiddenValues[messageI]).equalsIgnoreCase("none")) {
					this.autoResponseYesButton.setSelected(false);
					this.autoResponseNoButton.setSelected(true);
					expandAutoResponderNone();
				} else {
					messageNumI = Integer.valueOf((String) hiddenValues[messageI]);
					this.autoResponseYesButton.setSelected(true);
					this.autoResponseNoButton.setSelected(false);
					expandAutoResponder();
				}
				
			} else {
				// A missing aweber_message entry is treated the same as "none".
				this.autoResponseYesButton.setSelected(false);
				this.autoResponseNoButton.setSelected(true);
				expandAutoResponderNone();
			}
				
			if(verifyUsage == true){
				 // The list name is restored in both branches whenever unit is present.
				 if(unitI != -1) listNameField.setText((String) hiddenValues[unitI]);
				 this.adTrackingYesButton.setSelected(true);
				 this.adTrackingNoButton.setSelected(false);
				 if(adTrackI != -1) trackingIdField.setText((String) hiddenValues[adTrackI]);
				 expandAdTracking();
			} else {
				if(unitI != -1) listNameField.setText((String) hiddenValues[unitI]);
				 this.adTrackingYesButton.setSelected(false);
				 this.adTrackingNoButton.setSelected(true);
				 collapseAdTracking();
			}
			
			// With No, the spinner is reset to 1, so choosing Yes later saves 1 rather than the
			// old number.
			if(this.autoResponseNoButton.isSelected()){
				this.messageNumberSpinner.setModel(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000000), new Integer(1)));
			} else if(this.autoResponseYesButton.isSelected()){
				// messageNumI is set on the path that selected Yes. Only a stored value of -1
				// would skip this and keep the current model.
				if(messageNumI != -1){
				    try{
				    	// SpinnerNumberModel throws IllegalArgumentException when the value is
				    	// outside 1 to 1,000,000. For example, a stored 0 or 2000000 falls back to
				    	// a model at 1.
				    	this.messageNumberSpinner.setModel(new SpinnerNumberModel(new Integer(messageNumI), new Integer(1), new Integer(1000000), new Integer(1)));
				    } catch(Exception e){
				    	this.messageNumberSpinner.setModel(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000000), new Integer(1)));
				    }
				}
			}
			
			
		} catch(Exception ex) { ex.printStackTrace(); }
		
	}
    
    
    
    
    /**
     * State 0: a single 26-pixel row with the plain bottom branch icon, so the toggle ignores
     * clicks. removeAll followed by re-adding the question row drops messageNumberPanel.
     * revalidate and repaint make the new size and children appear.
     */
    private void expandAutoResponderNone(){
    	    autoResponderState = 0;
    		autoResponderPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
	        autoResponderPanel.setMinimumSize(new Dimension(600, 26));
	        autoResponderPanel.setPreferredSize(new Dimension(800, 26));
	        autoResponderToggleLabel.setIcon(bottomLeftBranchIcon);
	        autoResponderPanel.removeAll();
	        autoResponderPanel.add(autoResponderRowPanel);
	        autoResponderPanel.revalidate();
	        autoResponderPanel.repaint();
	}
    /**
     * State 2: the same single row as state 0, but with the plus icon; the next toggle click then
     * calls expandAutoResponder. Only the toggle handler reaches this state.
     */
    private void showAutoResponderIconLevel2(){
    	    autoResponderState = 2;
    		autoResponderPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
	        autoResponderPanel.setMinimumSize(new Dimension(600, 26));
	        autoResponderPanel.setPreferredSize(new Dimension(800, 26));
	        autoResponderToggleLabel.setIcon(bottomLeftBranchPlusIcon);
	        autoResponderPanel.removeAll();
	        autoResponderPanel.add(autoResponderRowPanel);
	        autoResponderPanel.revalidate();
	        autoResponderPanel.repaint();
	}
	/**
	 * State 1: 52 pixels for both rows, with the minus icon. The rows are removed and re-added in
	 * order, so the question row stays above the message number row on every call.
	 */
	private void expandAutoResponder(){
		    autoResponderState = 1;
            autoResponderPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 52));
	        autoResponderPanel.setMinimumSize(new Dimension(600, 52));
	        autoResponderPanel.setPreferredSize(new Dimension(800, 52));
	        autoResponderToggleLabel.setIcon(bottomLeftBranchMinusIcon);
	        autoResponderPanel.removeAll();
	        autoResponderPanel.add(autoResponderRowPanel);
	        autoResponderPanel.add(messageNumberPanel);
	        autoResponderPanel.revalidate();
	        autoResponderPanel.repaint();
	}
	/**
	 * State 0 for ad tracking: one 26-pixel row with the plain center branch icon and no
	 * identifier row. setProjectData calls it when aweber_adtracking is not stored.
	 */
	private void collapseAdTracking(){
		    adTrackingState = 0;
        	adTrackingPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
	        adTrackingPanel.setMinimumSize(new Dimension(600, 26));
	        adTrackingPanel.setPreferredSize(new Dimension(800, 26));
	        adTrackingToggleLabel.setIcon(leftCenterBranchIcon);
	        adTrackingPanel.removeAll();
	        adTrackingPanel.add(adTrackingRowPanel);
	        adTrackingPanel.revalidate();
	        adTrackingPanel.repaint();
	}
	/**
	 * State 2 for ad tracking: collapsed to one row but with the plus icon. Only the toggle
	 * handler reaches it, and it leaves the stored values unchanged.
	 */
	private void showAdTrackingPlusIcon(){
		    adTrackingState = 2;
        	adTrackingPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
	        adTrackingPanel.setMinimumSize(new Dimension(600, 26));
	        adTrackingPanel.setPreferredSize(new Dimension(800, 26));
	        adTrackingToggleLabel.setIcon(leftCenterBranchPlusIcon);
	        adTrackingPanel.removeAll();
	        adTrackingPanel.add(adTrackingRowPanel);
	        adTrackingPanel.revalidate();
	        adTrackingPanel.repaint();
	}
	/**
	 * State 1 for ad tracking: both rows, 52 pixels high, with the minus icon. It is reached from
	 * setProjectData when ad tracking is stored, or from a toggle click in state 2.
	 */
	private void expandAdTracking(){
		adTrackingState = 1;
	        adTrackingPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 52));
	        adTrackingPanel.setMinimumSize(new Dimension(600, 52));
	        adTrackingPanel.setPreferredSize(new Dimension(800, 52));
	        adTrackingToggleLabel.setIcon(leftCenterBranchMinusIcon);
	        adTrackingPanel.removeAll();
	        adTrackingPanel.add(adTrackingRowPanel);
	        adTrackingPanel.add(trackingDetailPanel);
	        adTrackingPanel.revalidate();
	        adTrackingPanel.repaint();
	}
	    /**
	     * Splits on every comma and keeps empty pieces: "a,,b" gives a, empty, b, and "a," gives a
	     * and an empty entry. An empty string gives one empty entry. With null, the first indexOf
	     * throws NullPointerException, which is caught, so an empty array is returned.
	     */
	    private static Object[] splitList(String in){
	    	ArrayList store = new ArrayList();
	    	String bit = "";
	    	try{
	    	while(in.indexOf(",") != -1){
	    		bit = in.substring(0, in.indexOf(","));
	    		in = in.substring(in.indexOf(",")+1);
	    		store.add(bit);
	    	}
	    	store.add(in);
	    	store.trimToSize();
	    	} catch(NullPointerException ex){
	    		
	    	}
	    	return store.toArray();
	    }
	    private String colonsToCommas(String in){
	    	return (in.replaceAll(":::", ","));
	    }
	    
}
