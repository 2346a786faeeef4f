/*
 * Swing panel that edits the hidden-field settings of an AWeber opt-in form and stores them
 * through ProjectManager. buildComponents stacks three parts: a list name row, an ad tracking
 * section whose second row holds the tracking identifier, and an autoresponse section whose second
 * row holds the starting message number. Every Yes/No click runs getDataUpdate, which writes the
 * form target, method, input names and two parallel comma-separated lists of hidden names and
 * values. It then runs setProjectData, which reads those lists back, restores the fields and
 * expands or collapses each section to match. Hover hints go to the panel passed to
 * setMasterStatusController.
 */
package com.lannodor.ea.design.optin.provider.panels;

import com.lannodor.ea.design.common.file.ProjectManager;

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

/**
 * Each of the two sections keeps its own mode, and that mode decides whether a click on its tree
 * toggle does anything.
 */
public class AWeberOptinProvider extends JPanel {

  /**
   * Icons that the collapse, hide and expand methods switch to. buildComponents loads separate
   * copies for the initial layout, so changing a path here affects only later state changes.
   */
  private final ImageIcon topLeftBranchIcon = new ImageIcon(getClass().getResource("/images/tree/topleftbranch.png"));
  private final ImageIcon leftCenterBranchIcon = new ImageIcon(getClass().getResource("/images/tree/leftcenterbranch.png"));
  private final ImageIcon bottomLeftBranchIcon = new ImageIcon(getClass().getResource("/images/tree/bottomleftbranch.png"));
  private final ImageIcon leftStraightLineIcon = new ImageIcon(getClass().getResource("/images/tree/leftstraightlinebranch.png"));

  /**
   * Minus marks an expanded section (mode 1) and plus a hidden one (mode 2). The plain branch
   * icons above mark mode 0, where the toggle ignores clicks.
   */
  private final ImageIcon leftCenterMinusIcon = new ImageIcon(getClass().getResource("/images/tree/leftcenterbranchminus.png"));
  private final ImageIcon leftCenterPlusIcon = new ImageIcon(getClass().getResource("/images/tree/leftcenterbranchplus.png"));
  private final ImageIcon bottomLeftMinusIcon = new ImageIcon(getClass().getResource("/images/tree/bottomleftbranchminus.png"));
  private final ImageIcon bottomLeftPlusIcon = new ImageIcon(getClass().getResource("/images/tree/bottomleftbranchplus.png"));

  /**
   * Clickable tree icon at the start of the ad tracking row; its mouseClicked handler calls
   * toggleTopSection.
   */
  private JLabel topToggle;
  private JPanel trackingRow;
  /**
   * Vertical container whose children the collapse, hide and expand methods rebuild: either
   * adTrackingRow alone, or adTrackingRow followed by trackingRow.
   */
  private JPanel adTrackingSection;
  private JPanel adTrackingRow;
  private JLabel bottomToggle;
  private JPanel messageRow;
  /**
   * Vertical container rebuilt the same way: either autoresponseRow alone, or autoresponseRow
   * followed by messageRow.
   */
  private JPanel autoresponseSection;
  private JPanel autoresponseRow;
  private JPanel listNameRow;
  /**
   * Each ButtonGroup keeps its Yes and No buttons mutually exclusive; the select handlers and
   * setProjectData still set both buttons explicitly.
   */
  private ButtonGroup adTrackingGroup;
  private ButtonGroup autoresponseGroup;
  private JLabel messageTrailing;
  private JLabel adTrackingEnd;
  private JLabel adTrackingSpacer;
  private JLabel listNameBranch;
  private JLabel listNameTrailing;
  private JLabel listNameEnd;
  private JLabel listNameSpacer;
  private JLabel adToggleSpacer;
  private JLabel autoresponseEnd;
  private JLabel trackingSpacer;
  private JLabel trackingBranch;
  private JLabel autoresponseSpacer;
  private JLabel messageSpacer;
  private JLabel messageBranch;
  private JLabel trackingBranchEnd;
  private JLabel messageBranchEnd;
  private JLabel autoresponseTrailing;
  private JLabel trackingIdSpacer;
  private JLabel trackingIdEnd;
  private JLabel messageEnd;
  private JLabel messageSpacerEnd;
  private JLabel autoresponseLabel;
  private JLabel trackingIdLabel;
  private JLabel messageLabel;
  private JLabel adTrackingLabel;
  private JLabel listNameLabel;
  private JRadioButton adTrackingNo;
  private JRadioButton adTrackingYes;
  private JRadioButton autoresponseNo;
  private JRadioButton autoresponseYes;
  /**
   * Starting message number. setProjectData may replace its model, and every model in this class
   * uses the range 1 to 1000000 with step 1.
   */
  private JSpinner messageNumberSpinner;
  /**
   * Its text, with commas removed, is written as the aweber_adtracking value only while ad
   * tracking is not set to No.
   */
  private JTextField trackingIdField;
  /**
   * Its text, with commas removed, becomes the unit value, which is the first hidden value in both
   * layouts.
   */
  private JTextField listNameField;
  // section states: 0 = collapsed without toggle, 1 = expanded, 2 = collapsed with toggle
  private int autoresponseMode = 0;
  /**
   * Same three states as autoresponseMode, applied to the ad tracking section; toggleTopSection
   * acts only in states 1 and 2.
   */
  private int adTrackingMode = 0;

  /**
   * Receives hover hints through setStatus. It stays null until setMasterStatusController is
   * called, and showHint catches the failure this causes in the meantime.
   */
  AWeberProviderMainPanel mainPanel = null;

  /**
   * buildComponents must run first because setProjectData writes to the controls it creates. When
   * the stored names lack aweber_adtracking, setProjectData switches ad tracking to No, replacing
   * the Yes that buildComponents preselects, unless a stored value fails to parse before that
   * point.
   */
  public AWeberOptinProvider() {
    buildComponents();
    setProjectData();
  }

  /**
   * Creates every component, then fills the panel top to bottom: list name row, ad tracking
   * section, autoresponse section. Both sections start with both rows and minus icons while their
   * mode is still 0, and setProjectData sets their real state afterwards. Rows are 26 pixels high
   * and a two-row section is 52.
   */
  private void buildComponents() {

    adTrackingGroup = new ButtonGroup();
    autoresponseGroup = new ButtonGroup();
    listNameRow = new JPanel();
    listNameBranch = new JLabel();
    listNameSpacer = new JLabel();
    listNameLabel = new JLabel();
    listNameTrailing = new JLabel();
    listNameField = new JTextField();
    listNameEnd = new JLabel();
    adTrackingSection = new JPanel();
    adTrackingRow = new JPanel();
    topToggle = new JLabel();
    adToggleSpacer = new JLabel();
    adTrackingLabel = new JLabel();
    adTrackingYes = new JRadioButton();
    adTrackingNo = new JRadioButton();
    adTrackingSpacer = new JLabel();
    adTrackingEnd = new JLabel();
    trackingRow = new JPanel();
    trackingBranch = new JLabel();
    trackingBranchEnd = new JLabel();
    trackingSpacer = new JLabel();
    trackingIdLabel = new JLabel();
    trackingIdSpacer = new JLabel();
    trackingIdField = new JTextField();
    trackingIdEnd = new JLabel();
    autoresponseSection = new JPanel();
    autoresponseRow = new JPanel();
    bottomToggle = new JLabel();
    autoresponseSpacer = new JLabel();
    autoresponseLabel = new JLabel();
    autoresponseYes = new JRadioButton();
    autoresponseNo = new JRadioButton();
    autoresponseEnd = new JLabel();
    autoresponseTrailing = new JLabel();
    messageRow = new JPanel();
    messageBranch = new JLabel();
    messageBranchEnd = new JLabel();
    messageSpacer = new JLabel();
    messageLabel = new JLabel();
    // Range 1 to 1000000, step 1, starting at 1; setProjectData rebuilds the model with these
    // bounds.
    messageNumberSpinner = new JSpinner(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000000), new Integer(1)));
    messageSpacerEnd = new JLabel();
    messageEnd = new JLabel();
    messageTrailing = new JLabel();

    // Axis 1 is BoxLayout.Y_AXIS, so rows and sections stack vertically. The rows below use axis
    // 0, X_AXIS, to place their cells side by side.
    setLayout(new BoxLayout(this, 1));

    setBackground(new Color(228, 210, 159));
    listNameRow.setLayout(new BoxLayout(listNameRow, 0));

    listNameRow.setBackground(new Color(228, 210, 159));
    // The unbounded maximum width lets BoxLayout stretch the row across the panel while its height
    // stays at 26.
    listNameRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
    listNameRow.setMinimumSize(new Dimension(600, 26));
    listNameRow.setPreferredSize(new Dimension(800, 26));
    listNameBranch.setBackground(new Color(228, 210, 159));
    // The list name row has no toggle, so this icon is set once and never changed afterwards.
    listNameBranch.setIcon(new ImageIcon(getClass().getResource("/images/tree/topleftbranch.png")));
    listNameBranch.setText("   ");
    listNameBranch.setMaximumSize(new Dimension(20, 25));
    listNameBranch.setMinimumSize(new Dimension(20, 25));
    listNameBranch.setPreferredSize(new Dimension(20, 25));
    listNameRow.add(listNameBranch);

    listNameSpacer.setBackground(new Color(228, 210, 159));
    listNameSpacer.setMaximumSize(new Dimension(5, 15));
    listNameSpacer.setMinimumSize(new Dimension(5, 16));
    listNameSpacer.setPreferredSize(new Dimension(5, 16));
    listNameRow.add(listNameSpacer);

    listNameLabel.setBackground(new Color(228, 210, 159));
    // Style 0 is Font.PLAIN; the Yes/No buttons use 1, Font.BOLD.
    listNameLabel.setFont(new Font("Arial", 0, 12));
    listNameLabel.setText("AWeber AutoResponder list name:");
    listNameLabel.setMaximumSize(new Dimension(200, 15));
    listNameLabel.setMinimumSize(new Dimension(200, 15));
    listNameLabel.setPreferredSize(new Dimension(200, 15));
    // Entering shows a hint in the status area and exiting clears it; each labelled control and
    // field below uses the same pair of listeners.
    listNameLabel.addMouseListener(new MouseAdapter() {

      public void mouseEntered(MouseEvent evt) {
        showListNameHint(evt);
      }

      public void mouseExited(MouseEvent evt) {
        clearListNameHint(evt);
      }
    });

    listNameRow.add(listNameLabel);

    listNameTrailing.setBackground(new Color(228, 210, 159));
    listNameTrailing.setText("   ");
    listNameTrailing.setMaximumSize(new Dimension(10, 15));
    listNameTrailing.setMinimumSize(new Dimension(10, 16));
    listNameTrailing.setPreferredSize(new Dimension(10, 16));
    listNameRow.add(listNameTrailing);

    listNameField.setFont(new Font("Arial", 0, 12));
    // 2 is SwingConstants.LEFT.
    listNameField.setHorizontalAlignment(2);
    // Placeholder text; setProjectData overwrites it whenever the stored names include unit.
    listNameField.setText("listname@AWeber.com");
    listNameField.setMaximumSize(new Dimension(160, 20));
    listNameField.setMinimumSize(new Dimension(160, 20));
    listNameField.setPreferredSize(new Dimension(160, 20));
    listNameField.addMouseListener(new MouseAdapter() {

      public void mouseEntered(MouseEvent evt) {
        showListNameFieldHint(evt);
      }

      public void mouseExited(MouseEvent evt) {
        clearListNameFieldHint(evt);
      }

    });

    listNameRow.add(listNameField);

    listNameEnd.setBackground(new Color(228, 210, 159));
    listNameEnd.setText("   ");
    listNameEnd.setMaximumSize(new Dimension(15, 15));
    listNameEnd.setMinimumSize(new Dimension(15, 16));
    listNameEnd.setPreferredSize(new Dimension(15, 16));
    listNameRow.add(listNameEnd);

    add(listNameRow);

    // Starts at 52 pixels for two rows; the collapse, hide and expand methods reset these sizes
    // later.
    adTrackingSection.setLayout(new BoxLayout(adTrackingSection, 1));

    adTrackingSection.setBackground(new Color(228, 210, 159));
    adTrackingSection.setMaximumSize(new Dimension(Integer.MAX_VALUE, 52));
    adTrackingSection.setMinimumSize(new Dimension(600, 52));
    adTrackingSection.setPreferredSize(new Dimension(800, 52));
    adTrackingRow.setLayout(new BoxLayout(adTrackingRow, 0));

    adTrackingRow.setBackground(new Color(228, 210, 159));
    adTrackingRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
    adTrackingRow.setMinimumSize(new Dimension(600, 26));
    adTrackingRow.setPreferredSize(new Dimension(800, 26));
    topToggle.setBackground(new Color(228, 210, 159));
    topToggle.setIcon(new ImageIcon(getClass().getResource("/images/tree/leftcenterbranchminus.png")));
    topToggle.setText("   ");
    topToggle.setMaximumSize(new Dimension(20, 25));
    topToggle.setMinimumSize(new Dimension(20, 25));
    topToggle.setPreferredSize(new Dimension(20, 25));
    // JLabel is non-opaque by default, so without this its background color would not be painted.
    topToggle.setOpaque(true);
    // Clicks take effect only in modes 1 and 2; see toggleTopSection.
    topToggle.addMouseListener(new MouseAdapter() {

      public void mouseClicked(MouseEvent evt) {
        toggleTopSection(evt);
      }

    });

    adTrackingRow.add(topToggle);

    adToggleSpacer.setBackground(new Color(228, 210, 159));
    adToggleSpacer.setMaximumSize(new Dimension(5, 15));
    adToggleSpacer.setMinimumSize(new Dimension(5, 16));
    adToggleSpacer.setPreferredSize(new Dimension(5, 16));
    adToggleSpacer.setOpaque(true);
    adTrackingRow.add(adToggleSpacer);

    adTrackingLabel.setBackground(new Color(228, 210, 159));
    adTrackingLabel.setFont(new Font("Arial", 0, 12));
    adTrackingLabel.setText("Incorporate the Ad Tracking feature?");
    adTrackingLabel.setMaximumSize(new Dimension(290, 15));
    adTrackingLabel.setMinimumSize(new Dimension(290, 15));
    adTrackingLabel.setPreferredSize(new Dimension(290, 15));
    adTrackingLabel.setOpaque(true);
    adTrackingLabel.addMouseListener(new MouseAdapter() {

      public void mouseEntered(MouseEvent evt) {
        showAdTrackingHint(evt);
      }

      public void mouseExited(MouseEvent evt) {
        clearAdTrackingHint(evt);
      }

    });

    adTrackingRow.add(adTrackingLabel);

    adTrackingYes.setBackground(new Color(228, 210, 159));
    adTrackingYes.setFont(new Font("Arial", 1, 12));
    // Yes is the initial choice in both groups, so getDataUpdate writes the ad tracking fields and
    // a message number unless No is chosen by the user or loaded from stored data.
    adTrackingYes.setSelected(true);
    adTrackingYes.setText("Yes");
    adTrackingGroup.add(adTrackingYes);
    // Action events come from user clicks, and the setSelected calls in setProjectData do not fire
    // them, so reloading data does not trigger another write.
    adTrackingYes.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        selectAdTrackingYes(evt);
      }

    });

    adTrackingYes.addMouseListener(new MouseAdapter() {

      public void mouseEntered(MouseEvent evt) {
        showAdTrackingYesHint(evt);
      }

      public void mouseExited(MouseEvent evt) {
        clearAdTrackingYesHint(evt);
      }

    });

    adTrackingRow.add(adTrackingYes);

    adTrackingNo.setBackground(new Color(228, 210, 159));
    adTrackingNo.setFont(new Font("Arial", 1, 12));
    adTrackingNo.setText("No");
    adTrackingGroup.add(adTrackingNo);
    adTrackingNo.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        selectAdTrackingNo(evt);
      }

    });

    adTrackingNo.addMouseListener(new MouseAdapter() {

      public void mouseEntered(MouseEvent evt) {
        showAdTrackingNoHint(evt);
      }

      public void mouseExited(MouseEvent evt) {
        clearAdTrackingNoHint(evt);
      }

    });

    adTrackingRow.add(adTrackingNo);

    adTrackingSpacer.setBackground(new Color(228, 210, 159));
    adTrackingSpacer.setText("   ");
    // Preferred width is 10 but maximum is 300, so this filler can grow when the row widens, while
    // the fixed-size cells keep their widths.
    adTrackingSpacer.setMaximumSize(new Dimension(300, 15));
    adTrackingSpacer.setMinimumSize(new Dimension(10, 16));
    adTrackingSpacer.setPreferredSize(new Dimension(10, 16));
    adTrackingSpacer.setOpaque(true);
    adTrackingRow.add(adTrackingSpacer);

    adTrackingEnd.setBackground(new Color(228, 210, 159));
    adTrackingEnd.setText("   ");
    adTrackingEnd.setMaximumSize(new Dimension(15, 15));
    adTrackingEnd.setMinimumSize(new Dimension(15, 16));
    adTrackingEnd.setPreferredSize(new Dimension(15, 16));
    adTrackingEnd.setOpaque(true);
    adTrackingRow.add(adTrackingEnd);

    adTrackingSection.add(adTrackingRow);

    // Second row of the ad tracking section, present only in mode 1.
    trackingRow.setLayout(new BoxLayout(trackingRow, 0));

    trackingRow.setBackground(new Color(228, 210, 159));
    trackingRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
    trackingRow.setMinimumSize(new Dimension(600, 26));
    trackingRow.setPreferredSize(new Dimension(800, 26));
    trackingBranch.setBackground(new Color(228, 210, 159));
    // Straight-line icon in the first 20-pixel column under the toggle, followed by the
    // bottom-left branch in the second column, which indents this row one step.
    trackingBranch.setIcon(new ImageIcon(getClass().getResource("/images/tree/leftstraightlinebranch.png")));
    trackingBranch.setText("   ");
    trackingBranch.setMaximumSize(new Dimension(20, 25));
    trackingBranch.setMinimumSize(new Dimension(20, 25));
    trackingBranch.setPreferredSize(new Dimension(20, 25));
    trackingBranch.setOpaque(true);
    trackingRow.add(trackingBranch);

    trackingBranchEnd.setBackground(new Color(228, 210, 159));
    trackingBranchEnd.setIcon(new ImageIcon(getClass().getResource("/images/tree/bottomleftbranch.png")));
    trackingBranchEnd.setText("   ");
    trackingBranchEnd.setMaximumSize(new Dimension(20, 25));
    trackingBranchEnd.setMinimumSize(new Dimension(20, 25));
    trackingBranchEnd.setPreferredSize(new Dimension(20, 25));
    trackingBranchEnd.setOpaque(true);
    trackingRow.add(trackingBranchEnd);

    trackingSpacer.setBackground(new Color(228, 210, 159));
    trackingSpacer.setMaximumSize(new Dimension(5, 15));
    trackingSpacer.setMinimumSize(new Dimension(5, 16));
    trackingSpacer.setPreferredSize(new Dimension(5, 16));
    trackingSpacer.setOpaque(true);
    trackingRow.add(trackingSpacer);

    trackingIdLabel.setBackground(new Color(228, 210, 159));
    trackingIdLabel.setFont(new Font("Arial", 0, 12));
    trackingIdLabel.setText("Tracking Identifier: ");
    trackingIdLabel.setMaximumSize(new Dimension(150, 15));
    trackingIdLabel.setMinimumSize(new Dimension(150, 15));
    trackingIdLabel.setPreferredSize(new Dimension(150, 15));
    trackingIdLabel.setOpaque(true);
    trackingIdLabel.addMouseListener(new MouseAdapter() {

      public void mouseEntered(MouseEvent evt) {
        showTrackingIdHint(evt);
      }

      public void mouseExited(MouseEvent evt) {
        clearTrackingIdHint(evt);
      }

    });

    trackingRow.add(trackingIdLabel);

    trackingIdSpacer.setBackground(new Color(228, 210, 159));
    trackingIdSpacer.setText("   ");
    trackingIdSpacer.setMaximumSize(new Dimension(41, 16));
    trackingIdSpacer.setMinimumSize(new Dimension(41, 16));
    trackingIdSpacer.setPreferredSize(new Dimension(41, 16));
    trackingIdSpacer.setOpaque(true);
    trackingRow.add(trackingIdSpacer);

    trackingIdField.setFont(new Font("Arial", 0, 12));
    trackingIdField.setHorizontalAlignment(2);
    // Default identifier; setProjectData replaces it only when aweber_adtracking has a stored
    // position.
    trackingIdField.setText("EvaluateAnywhere");
    trackingIdField.setMaximumSize(new Dimension(160, 20));
    trackingIdField.setMinimumSize(new Dimension(160, 20));
    trackingIdField.setPreferredSize(new Dimension(160, 20));
    trackingIdField.addMouseListener(new MouseAdapter() {

      public void mouseEntered(MouseEvent evt) {
        showTrackingIdFieldHint(evt);
      }

      public void mouseExited(MouseEvent evt) {
        clearTrackingIdFieldHint(evt);
      }

    });

    trackingRow.add(trackingIdField);

    trackingIdEnd.setBackground(new Color(228, 210, 159));
    trackingIdEnd.setText("   ");
    trackingIdEnd.setMaximumSize(new Dimension(15, 15));
    trackingIdEnd.setMinimumSize(new Dimension(15, 16));
    trackingIdEnd.setPreferredSize(new Dimension(15, 16));
    trackingIdEnd.setOpaque(true);
    trackingRow.add(trackingIdEnd);

    adTrackingSection.add(trackingRow);

    add(adTrackingSection);

    // Unlike adTrackingSection, this section gets no sizes here; the first collapse, hide or
    // expand call sets them.
    autoresponseSection.setLayout(new BoxLayout(autoresponseSection, 1));

    autoresponseSection.setBackground(new Color(228, 210, 159));
    autoresponseRow.setLayout(new BoxLayout(autoresponseRow, 0));

    autoresponseRow.setBackground(new Color(228, 210, 159));
    autoresponseRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
    autoresponseRow.setMinimumSize(new Dimension(600, 26));
    autoresponseRow.setPreferredSize(new Dimension(800, 26));
    bottomToggle.setBackground(new Color(228, 210, 159));
    bottomToggle.setIcon(new ImageIcon(getClass().getResource("/images/tree/bottomleftbranchminus.png")));
    bottomToggle.setText("   ");
    bottomToggle.setMaximumSize(new Dimension(20, 25));
    bottomToggle.setMinimumSize(new Dimension(20, 25));
    bottomToggle.setPreferredSize(new Dimension(20, 25));
    bottomToggle.setOpaque(true);
    // Same rule as topToggle; see toggleBottomSection.
    bottomToggle.addMouseListener(new MouseAdapter() {

      public void mouseClicked(MouseEvent evt) {
        toggleBottomSection(evt);
      }

    });

    autoresponseRow.add(bottomToggle);

    autoresponseSpacer.setBackground(new Color(228, 210, 159));
    autoresponseSpacer.setMaximumSize(new Dimension(5, 15));
    autoresponseSpacer.setMinimumSize(new Dimension(5, 16));
    autoresponseSpacer.setPreferredSize(new Dimension(5, 16));
    autoresponseRow.add(autoresponseSpacer);

    autoresponseLabel.setBackground(new Color(228, 210, 159));
    autoresponseLabel.setFont(new Font("Arial", 0, 12));
    autoresponseLabel.setText("Receive autoresponse and all follow up messages? ");
    autoresponseLabel.setMaximumSize(new Dimension(290, 15));
    autoresponseLabel.setMinimumSize(new Dimension(290, 15));
    autoresponseLabel.setPreferredSize(new Dimension(290, 15));
    autoresponseLabel.addMouseListener(new MouseAdapter() {

      public void mouseEntered(MouseEvent evt) {
        showAutoresponseHint(evt);
      }

      public void mouseExited(MouseEvent evt) {
        clearAutoresponseHint(evt);
      }

    });

    autoresponseRow.add(autoresponseLabel);

    autoresponseYes.setBackground(new Color(228, 210, 159));
    autoresponseYes.setFont(new Font("Arial", 1, 12));
    autoresponseYes.setSelected(true);
    autoresponseYes.setText("Yes");
    autoresponseGroup.add(autoresponseYes);
    autoresponseYes.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        selectAutoresponseYes(evt);
      }

    });

    autoresponseYes.addMouseListener(new MouseAdapter() {

      public void mouseEntered(MouseEvent evt) {
        showAutoresponseYesHint(evt);
      }

      public void mouseExited(MouseEvent evt) {
        clearAutoresponseYesHint(evt);
      }

    });

    autoresponseRow.add(autoresponseYes);

    autoresponseNo.setBackground(new Color(228, 210, 159));
    autoresponseNo.setFont(new Font("Arial", 1, 12));
    autoresponseNo.setText("No");
    autoresponseGroup.add(autoresponseNo);
    autoresponseNo.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        selectAutoresponseNo(evt);
      }

    });

    autoresponseNo.addMouseListener(new MouseAdapter() {

      public void mouseEntered(MouseEvent evt) {
        showAutoresponseNoHint(evt);
      }

      public void mouseExited(MouseEvent evt) {
        clearAutoresponseNoHint(evt);
      }

    });

    autoresponseRow.add(autoresponseNo);

    autoresponseEnd.setBackground(new Color(228, 210, 159));
    autoresponseEnd.setText("   ");
    autoresponseEnd.setMaximumSize(new Dimension(300, 15));
    autoresponseEnd.setMinimumSize(new Dimension(10, 16));
    autoresponseEnd.setPreferredSize(new Dimension(10, 16));
    autoresponseRow.add(autoresponseEnd);

    autoresponseTrailing.setBackground(new Color(228, 210, 159));
    autoresponseTrailing.setText("   ");
    autoresponseTrailing.setMaximumSize(new Dimension(15, 15));
    autoresponseTrailing.setMinimumSize(new Dimension(15, 16));
    autoresponseTrailing.setPreferredSize(new Dimension(15, 16));
    autoresponseRow.add(autoresponseTrailing);

    autoresponseSection.add(autoresponseRow);

    messageRow.setLayout(new BoxLayout(messageRow, 0));

    messageRow.setBackground(new Color(228, 210, 159));
    messageRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
    messageRow.setMinimumSize(new Dimension(600, 26));
    messageRow.setPreferredSize(new Dimension(800, 26));
    messageBranch.setBackground(new Color(228, 210, 159));
    // No icon, only a blank 20-pixel column, in the place where trackingRow draws its
    // straight-line icon.
    messageBranch.setText("   ");
    messageBranch.setMaximumSize(new Dimension(20, 25));
    messageBranch.setMinimumSize(new Dimension(20, 25));
    messageBranch.setPreferredSize(new Dimension(20, 25));
    messageBranch.setOpaque(true);
    messageRow.add(messageBranch);

    messageBranchEnd.setBackground(new Color(228, 210, 159));
    messageBranchEnd.setIcon(new ImageIcon(getClass().getResource("/images/tree/bottomleftbranch.png")));
    messageBranchEnd.setText("   ");
    messageBranchEnd.setMaximumSize(new Dimension(20, 25));
    messageBranchEnd.setMinimumSize(new Dimension(20, 25));
    messageBranchEnd.setPreferredSize(new Dimension(20, 25));
    messageBranchEnd.setOpaque(true);
    messageRow.add(messageBranchEnd);

    messageSpacer.setBackground(new Color(228, 210, 159));
    messageSpacer.setMaximumSize(new Dimension(5, 15));
    messageSpacer.setMinimumSize(new Dimension(5, 16));
    messageSpacer.setPreferredSize(new Dimension(5, 16));
    messageSpacer.setOpaque(true);
    messageRow.add(messageSpacer);

    messageLabel.setBackground(new Color(228, 210, 159));
    messageLabel.setFont(new Font("Arial", 0, 12));
    messageLabel.setText("Message number the autoresponder will begin:");
    messageLabel.setMaximumSize(new Dimension(280, 15));
    messageLabel.setMinimumSize(new Dimension(280, 15));
    messageLabel.setPreferredSize(new Dimension(280, 15));
    messageLabel.setOpaque(true);
    messageLabel.addMouseListener(new MouseAdapter() {

      public void mouseEntered(MouseEvent evt) {
        showMessageHint(evt);
      }

      public void mouseExited(MouseEvent evt) {
        clearMessageHint(evt);
      }

    });

    messageRow.add(messageLabel);


    messageNumberSpinner.setBackground(new Color(228, 210, 159));
    messageNumberSpinner.setForeground(new Color(228, 210, 159));
    messageNumberSpinner.setMaximumSize(new Dimension(40, 20));
    messageNumberSpinner.setMinimumSize(new Dimension(40, 20));
    messageNumberSpinner.setPreferredSize(new Dimension(40, 20));
    messageNumberSpinner.addMouseListener(new MouseAdapter() {

      public void mouseEntered(MouseEvent evt) {
        showMessageNumberHint(evt);
      }

      public void mouseExited(MouseEvent evt) {
        clearMessageNumberHint(evt);
      }

    });

    messageRow.add(messageNumberSpinner);

    messageSpacerEnd.setBackground(new Color(228, 210, 159));
    messageSpacerEnd.setText("   ");
    messageSpacerEnd.setMaximumSize(new Dimension(300, 15));
    messageSpacerEnd.setMinimumSize(new Dimension(10, 16));
    messageSpacerEnd.setPreferredSize(new Dimension(10, 16));
    messageSpacerEnd.setOpaque(true);
    messageRow.add(messageSpacerEnd);

    messageEnd.setBackground(new Color(228, 210, 159));
    messageEnd.setText("   ");
    messageEnd.setMaximumSize(new Dimension(10, 15));
    messageEnd.setMinimumSize(new Dimension(10, 16));
    messageEnd.setPreferredSize(new Dimension(10, 16));
    messageEnd.setOpaque(true);
    messageRow.add(messageEnd);

    messageTrailing.setText("   ");
    messageTrailing.setMaximumSize(new Dimension(15, 15));
    messageTrailing.setMinimumSize(new Dimension(15, 16));
    messageTrailing.setPreferredSize(new Dimension(15, 16));
    messageRow.add(messageTrailing);

    // Added here so the section starts with both rows; collapsing or hiding removes messageRow
    // later.
    autoresponseSection.add(messageRow);

    add(autoresponseSection);
  }

  /**
   * Each clear method passes an empty string, which showHint forwards to setStatus in place of the
   * previous hint.
   */
  private void clearMessageHint(MouseEvent evt) {
    showHint("");
  }

  private void showMessageHint(MouseEvent evt) {
    showHint("Leave this field set to 1, to receive autoresponse, and all follow up messages.");
  }

  private void clearAutoresponseHint(MouseEvent evt) {
    showHint("");
  }

  private void showAutoresponseHint(MouseEvent evt) {
    showHint("Select Yes to enable the AutoResponder automatic response.");
  }

  private void clearTrackingIdHint(MouseEvent evt) {
    showHint("");
  }

  private void showTrackingIdHint(MouseEvent evt) {
    // Reads the field when the pointer enters, so the hint quotes the current identifier. With the
    // default text it begins: Change the word "EvaluateAnywhere".
    showHint("Change the word \"" + trackingIdField.getText() + "\" to any tracking value you specify (20 char max).");
  }

  private void clearAdTrackingHint(MouseEvent evt) {
    showHint("");
  }

  private void showAdTrackingHint(MouseEvent evt) {
    showHint("Select Yes to incorporate the ad tracking feature.");
  }

  private void clearListNameHint(MouseEvent evt) {
    showHint("");
  }

  private void showListNameHint(MouseEvent evt) {
    showHint("Your listname@AWeber.com is your AWeber e-mail address.");
  }

  private void clearMessageNumberHint(MouseEvent evt) {
    showHint("");
  }

  private void showMessageNumberHint(MouseEvent evt) {
    showHint("Specify the AutoResponder message number to begin autoresponse.");
  }

  private void clearAutoresponseNoHint(MouseEvent evt) {
    showHint("");
  }

  private void showAutoresponseNoHint(MouseEvent evt) {
    showHint("Do not send new leads an autoresponse nor follow up messages.");
  }

  private void clearAutoresponseYesHint(MouseEvent evt) {
    showHint("");
  }

  private void showAutoresponseYesHint(MouseEvent evt) {
    showHint("Select Yes to enable the AutoResponder automatic response.");
  }

  private void clearAdTrackingYesHint(MouseEvent evt) {
    showHint("");
  }

  private void showAdTrackingYesHint(MouseEvent evt) {
    showHint("Select Yes to incorporate the ad tracking feature.");
  }

  private void clearAdTrackingNoHint(MouseEvent evt) {
    showHint("");
  }

  private void showAdTrackingNoHint(MouseEvent evt) {
    showHint("Select No to disable the ad tracking feature.");
  }

  private void clearTrackingIdFieldHint(MouseEvent evt) {
    showHint("");
  }

  private void showTrackingIdFieldHint(MouseEvent evt) {
    // Like showTrackingIdHint, this quotes the field's text at hover time.
    showHint("Change the word \"" + trackingIdField.getText() + "\" to any tracking value you would like (20 character max).");
  }

  private void clearListNameFieldHint(MouseEvent evt) {
    showHint("");
  }

  private void showListNameFieldHint(MouseEvent evt) {
    showHint("Your listname is your AWeber e-mail address.");
  }

  /**
   * Mode 1 hides the message row (mode 2) and mode 2 restores it (mode 1). Mode 0 is set by
   * collapseAutoresponse when the stored message is none, and in that mode the click is ignored,
   * so only a section whose option is Yes can be opened or closed.
   */
  private void toggleBottomSection(MouseEvent evt) {
    if (autoresponseMode == 1) {
      hideAutoresponse();
    }
    else if (autoresponseMode == 2) {
      expandAutoresponse();
    }
  }

  /**
   * Runs after the button group has already selected No. It writes the new state and then reloads
   * it, so the stored message becomes none and the section collapses to mode 0.
   */
  private void selectAutoresponseNo(ActionEvent evt) {
    autoresponseYes.setSelected(false);
    autoresponseNo.setSelected(true);
    getDataUpdate();
    setProjectData();
  }

  /**
   * Writes the spinner value as the message, and the reload expands the section to show
   * messageRow.
   */
  private void selectAutoresponseYes(ActionEvent evt) {
    autoresponseYes.setSelected(true);
    autoresponseNo.setSelected(false);
    getDataUpdate();
    setProjectData();
  }

  /**
   * Writes the four-name layout without aweber_adtracking, which the reload reads as No,
   * collapsing the tracking row to mode 0.
   */
  private void selectAdTrackingNo(ActionEvent evt) {
    adTrackingYes.setSelected(false);
    adTrackingNo.setSelected(true);
    getDataUpdate();
    setProjectData();
  }

  /**
   * Writes the five-name layout, and the reload expands the tracking row even if it had been
   * hidden.
   */
  private void selectAdTrackingYes(ActionEvent evt) {
    adTrackingYes.setSelected(true);
    adTrackingNo.setSelected(false);
    getDataUpdate();
    setProjectData();
  }

  /**
   * Same three-mode rule as toggleBottomSection: 1 hides, 2 expands, and 0 (ad tracking No) does
   * nothing.
   */
  private void toggleTopSection(MouseEvent evt) {
    if (adTrackingMode == 1) {
      hideAdTracking();
    }
    else if (adTrackingMode == 2) {
      expandAdTracking();
    }
  }

  /**
   * Writes the whole opt-in configuration on every call, not just the changed control: fixed form
   * target and method, the visible input names, and hidden names and values built from the current
   * controls. Any exception is printed and skips saveTempNow.
   */
  public void getDataUpdate() {
    try {

      ProjectManager.putTempNoFileWrite("optinFormActionURL", "http://www.aweber.com/scripts/addlead.pl");
      ProjectManager.putTempNoFileWrite("optinFormRequestMethod", "POST");
      // The visible inputs are submitted as name and from, the same names that open the required
      // list below.
      ProjectManager.putTempNoFileWrite("optinInputFullName", "name");
      ProjectManager.putTempNoFileWrite("optinInputEMailAddress", "from");

      // Joined with ":::" so the whole list fits into a single slot of the comma-separated hidden
      // values.
      String requiredFields = "name:::from:::aweber_message";
      String messageCount = "none";

      // "none" is the marker setProjectData reads back to select No; Yes writes the spinner value.
      if (autoresponseYes.isSelected()) {
        // The spinner model's current number as text; for example 3 becomes "3".
        messageCount = String.valueOf(((SpinnerNumberModel) messageNumberSpinner.getModel()).getNumber().intValue());
      }

      // Only ad tracking decides which hidden field set is written. Any other state falls into
      // this first branch, so the ad tracking fields are the default.
      if (!adTrackingNo.isSelected()) {
        ProjectManager.putTempNoFileWrite("optinInputHiddenNames", "unit,aweber_message,aweber_required,aweber_adtracking,aweber_forward_vars");
        String curValue = requiredFields + ":::" + "aweber_adtracking";
        // Values are joined with commas and not escaped, so commas typed into the list name or
        // the tracking identifier are dropped; one would shift every later value by one position
        // when read back. The required field list uses ":::" as its separator for the same reason.
        // Example:
        // "list,3,name:::from:::aweber_message:::aweber_adtracking,EvaluateAnywhere,0".
        ProjectManager.putTempNoFileWrite("optinInputHiddenValues", listNameField.getText().replace(",", "") + "," + messageCount + "," + curValue + "," + trackingIdField.getText().replace(",", "") + "" + "," + "0");
      }
      else if (adTrackingNo.isSelected()) {
        // Four names and four values. aweber_adtracking is absent, which setProjectData reads as
        // ad tracking No.
        ProjectManager.putTempNoFileWrite("optinInputHiddenNames", "unit,aweber_message,aweber_required,aweber_forward_vars");
        // Example: "list,none,name:::from:::aweber_message,0" when autoresponse is No.
        ProjectManager.putTempNoFileWrite("optinInputHiddenValues", listNameField.getText().replace(",", "") + "," + messageCount + "," + requiredFields + "," + "0");
      }
      // Reached only if every put above succeeded.
      ProjectManager.saveTempNow();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Rebuilds the controls from the stored hidden names and values. Each name's position in the
   * names list indexes the values list, so both lists must keep the same order and length. Ad
   * tracking is Yes whenever aweber_adtracking is present, and autoresponse is No when the
   * aweber_message value equals none, ignoring case. Any failure, such as a missing value position
   * or a non-numeric message, is printed and stops the update where it happened.
   */
  public void setProjectData() {
    Object[] listKeys = splitCsv(ProjectManager.get("optinInputHiddenNames"));
    Object[] listValues = splitCsv(ProjectManager.get("optinInputHiddenValues"));
    // Maps each name to its position; with duplicate names the later position wins because put
    // replaces the earlier entry. For example, "unit,aweber_message" gives unit 0 and
    // aweber_message 1.
    HashMap keyLookUpMap = new HashMap(listKeys.length);

    for (int i = 0; i < listKeys.length; i++) {
      keyLookUpMap.put((String) listKeys[i], new Integer(i));
    }

    try {
      // -1 means the name was not found, and each use below checks for it before indexing
      // listValues.
      int unit = -1;
      int aweberRequired = -1;
      int aweberMessage = -1;
      int aweberAdTracking = -1;
      int messageNumValue = -1;
      int adTrackingYesValue = -1;

      if (keyLookUpMap.get("unit") != null) {
        unit = ((Integer) keyLookUpMap.get("unit")).intValue();
      }
      if (keyLookUpMap.get("aweber_required") != null) {
        aweberRequired = ((Integer) keyLookUpMap.get("aweber_required")).intValue();
      }
      if (keyLookUpMap.get("aweber_message") != null) {
        aweberMessage = ((Integer) keyLookUpMap.get("aweber_message")).intValue();
      }

      try {
        // Presence of the name alone selects Yes, whatever value sits at its position.
        if (keyLookUpMap.get("aweber_adtracking") != null) {
          adTrackingYesValue = 1;
          aweberAdTracking = ((Integer) keyLookUpMap.get("aweber_adtracking")).intValue();
        }
        else {
          adTrackingYesValue = 0;
        }
      } catch (Exception ex) {
        adTrackingYesValue = 0;
        ex.printStackTrace();
      }

      if (adTrackingYesValue == 1) {
        if (aweberMessage != -1) {
          // With values "list,none,..." the message is none, so No is selected and the section
          // drops to mode 0, where its toggle stops responding.
          if (((String) listValues[aweberMessage]).equalsIgnoreCase("none")) {
            autoresponseYes.setSelected(false);
            autoresponseNo.setSelected(true);
            collapseAutoresponse();
          }
          else {
            // A non-numeric value throws here, and the outer catch then leaves the list name, the
            // ad tracking controls and the spinner unchanged.
            messageNumValue = Integer.valueOf((String) listValues[aweberMessage]).intValue();
            autoresponseYes.setSelected(true);
            autoresponseNo.setSelected(false);
            expandAutoresponse();
          }
        }
        else {
          // With no aweber_message stored, the message row is shown whatever the current radio
          // choice is.
          expandAutoresponse();
        }

        if (unit != -1) {
          listNameField.setText((String) listValues[unit]);
        }
        adTrackingYes.setSelected(true);
        adTrackingNo.setSelected(false);

        if (aweberAdTracking != -1) {
          trackingIdField.setText((String) listValues[aweberAdTracking]);
        }
        // Ad tracking Yes always reopens the tracking row, so any later Yes/No click also undoes a
        // hide done with the toggle.
        expandAdTracking();
      }
      else {
        // Without aweber_message, this branch leaves the autoresponse section as it was.
        if (aweberMessage != -1) {
          if (((String) listValues[aweberMessage]).equalsIgnoreCase("none")) {
            autoresponseYes.setSelected(false);
            autoresponseNo.setSelected(true);
            collapseAutoresponse();
          }
          else {
            messageNumValue = Integer.valueOf((String) listValues[aweberMessage]).intValue();
            autoresponseYes.setSelected(true);
            autoresponseNo.setSelected(false);
            expandAutoresponse();
          }
        }
        if (unit != -1) {
          listNameField.setText((String) listValues[unit]);
        }
        adTrackingYes.setSelected(false);
        adTrackingNo.setSelected(true);
        // Mode 0: the tracking row is removed and its toggle ignores clicks until Yes is chosen.
        collapseAdTracking();
      }

      // Must follow the branches above because it reads the radio state they set. No resets the
      // spinner to 1, and Yes uses the stored number when one was parsed.
      if (autoresponseNo.isSelected()) {
        messageNumberSpinner.setModel(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000000), new Integer(1)));
      }
      else if (autoresponseYes.isSelected()) {
        if (messageNumValue != -1) {
          try {
            // SpinnerNumberModel rejects a value outside 1 to 1000000 with
            // IllegalArgumentException; a stored "0", for example, falls back to 1 in the catch
            // below.
            messageNumberSpinner.setModel(new SpinnerNumberModel(new Integer(messageNumValue), new Integer(1), new Integer(1000000), new Integer(1)));
          } catch (Exception ex) {
            messageNumberSpinner.setModel(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000000), new Integer(1)));
          }
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Mode 0: one row, 26 pixels, plain branch icon. messageRow is only detached, so a later expand
   * can add it back, and revalidate and repaint make the new size and children show.
   */
  private void collapseAutoresponse() {
    autoresponseMode = 0;
    autoresponseSection.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
    autoresponseSection.setMinimumSize(new Dimension(600, 26));
    autoresponseSection.setPreferredSize(new Dimension(800, 26));
    bottomToggle.setIcon(bottomLeftBranchIcon);
    autoresponseSection.removeAll();
    autoresponseSection.add(autoresponseRow);
    autoresponseSection.revalidate();
    autoresponseSection.repaint();
  }

  /**
   * Mode 2: the same single-row layout as mode 0 but with the plus icon, so toggleBottomSection
   * can reopen it.
   */
  private void hideAutoresponse() {
    autoresponseMode = 2;
    autoresponseSection.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
    autoresponseSection.setMinimumSize(new Dimension(600, 26));
    autoresponseSection.setPreferredSize(new Dimension(800, 26));
    bottomToggle.setIcon(bottomLeftPlusIcon);
    autoresponseSection.removeAll();
    autoresponseSection.add(autoresponseRow);
    autoresponseSection.revalidate();
    autoresponseSection.repaint();
  }

  /**
   * Mode 1: both rows at 52 pixels with the minus icon. Clearing first ensures autoresponseRow
   * comes before messageRow whatever children were there before.
   */
  private void expandAutoresponse() {
    autoresponseMode = 1;
    autoresponseSection.setMaximumSize(new Dimension(Integer.MAX_VALUE, 52));
    autoresponseSection.setMinimumSize(new Dimension(600, 52));
    autoresponseSection.setPreferredSize(new Dimension(800, 52));
    bottomToggle.setIcon(bottomLeftMinusIcon);
    autoresponseSection.removeAll();
    autoresponseSection.add(autoresponseRow);
    autoresponseSection.add(messageRow);
    autoresponseSection.revalidate();
    autoresponseSection.repaint();
  }

  /**
   * Mode 0 for ad tracking: single row, plain centre branch icon, and trackingRow detached.
   */
  private void collapseAdTracking() {
    adTrackingMode = 0;
    adTrackingSection.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
    adTrackingSection.setMinimumSize(new Dimension(600, 26));
    adTrackingSection.setPreferredSize(new Dimension(800, 26));
    topToggle.setIcon(leftCenterBranchIcon);
    adTrackingSection.removeAll();
    adTrackingSection.add(adTrackingRow);
    adTrackingSection.revalidate();
    adTrackingSection.repaint();
  }

  /**
   * Mode 2 for ad tracking: single row with the plus icon, which toggleTopSection can expand
   * again.
   */
  private void hideAdTracking() {
    adTrackingMode = 2;
    adTrackingSection.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
    adTrackingSection.setMinimumSize(new Dimension(600, 26));
    adTrackingSection.setPreferredSize(new Dimension(800, 26));
    topToggle.setIcon(leftCenterPlusIcon);
    adTrackingSection.removeAll();
    adTrackingSection.add(adTrackingRow);
    adTrackingSection.revalidate();
    adTrackingSection.repaint();
  }

  /**
   * Mode 1 for ad tracking: adTrackingRow then trackingRow, 52 pixels, minus icon.
   */
  private void expandAdTracking() {
    adTrackingMode = 1;
    adTrackingSection.setMaximumSize(new Dimension(Integer.MAX_VALUE, 52));
    adTrackingSection.setMinimumSize(new Dimension(600, 52));
    adTrackingSection.setPreferredSize(new Dimension(800, 52));
    topToggle.setIcon(leftCenterMinusIcon);
    adTrackingSection.removeAll();
    adTrackingSection.add(adTrackingRow);
    adTrackingSection.add(trackingRow);
    adTrackingSection.revalidate();
    adTrackingSection.repaint();
  }

  /**
   * Splits on every comma with no quoting: "a,,b" gives three items with an empty middle one, "a,"
   * ends with an empty item, and text without commas gives one item. Null input throws inside the
   * loop and returns an empty array, so every lookup in setProjectData finds nothing.
   */
  private static Object[] splitCsv(String csvVals) {
    ArrayList list = new ArrayList();
    String tempString = "";
    try {
      while (csvVals.indexOf(",") != -1) {
        tempString = csvVals.substring(0, csvVals.indexOf(","));
        csvVals = csvVals.substring(csvVals.indexOf(",") + 1);
        list.add(tempString);
      }
      // Adds the text after the last comma, or the whole string when it contained none.
      list.add(csvVals);
      list.trimToSize();
    } catch (NullPointerException ex) {
    }
    return list.toArray();
  }

  /**
   * Turns the ":::" separators of a required field list into commas, for example "name:::from"
   * into "name,from"; replaceAll takes a regular expression, and ":::" contains no special
   * characters.
   */
  private String replaceColonsWithCommas(String replace) {
    String temp = replace.replaceAll(":::", ",");
    return temp;
  }

  /**
   * Casts the argument, so an object of another type throws ClassCastException to the caller and
   * leaves mainPanel unchanged.
   */
  public void setMasterStatusController(Object obj) {
    mainPanel = (AWeberProviderMainPanel) obj;
  }

  /**
   * Hints appear only once mainPanel is set; before that the call on null throws, and the
   * exception is printed instead.
   */
  private void showHint(String hint) {
    try {
      mainPanel.setStatus(hint);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
