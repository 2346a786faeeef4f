/*
 * Builds a Swing form for opt-in settings and keeps it in step with project settings read and
 * written through ProjectManager. The form has a responder-name row, a Yes/No tracking question
 * whose number row can be shown or hidden, a Yes/No misc question with its own value row, and a
 * button that opens an account dialog. getDataUpdate reads the widgets and writes fixed form
 * settings plus a comma-separated list of hidden input names and a list of values that matches it
 * by position. setProjectData reads those two lists back, pairs them by index, and sets the
 * buttons, spinner, fields and row visibility from them. Each radio button runs getDataUpdate and
 * then setProjectData, so every choice is stored and then read back into the form, while hover
 * handlers send hints to a status controller supplied through setMasterStatusController.
 */
package com.lannodor.ea.design.optin.provider.panels;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.project.CreateGRAccount;

import java.awt.Dimension;
import java.awt.FlowLayout;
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
import javax.swing.JButton;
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
 * All widgets are built in the constructor. The tracking and misc sections grow from one 26-pixel
 * row to two by swapping child panels, and trackingState and miscState record which layout each
 * section currently has.
 */
public class GetRespOptinProvider extends JPanel {

	// ====================================
	// Image Icons
	// ====================================

	// branches
	private final ImageIcon topLeftBranchIcon =  new ImageIcon(getClass().getResource("/images/tree/topleftbranch.png"));
	/**
	 * The tree-line icons are loaded from classpath resources under /images/tree when the panel is
	 * created. The plain branch icons draw the fixed lines at the start of each row.
	 */
	private final ImageIcon leftCenterBranchIcon =  new ImageIcon(getClass().getResource("/images/tree/leftcenterbranch.png"));
	private final ImageIcon bottomLeftBranchIcon =  new ImageIcon(getClass().getResource("/images/tree/bottomleftbranch.png"));
	private final ImageIcon straightLineBranchIcon =  new ImageIcon(getClass().getResource("/images/tree/leftstraightlinebranch_gray.png"));

	// collapse icons
	private final ImageIcon collapseIcon =  new ImageIcon(getClass().getResource("/images/tree/leftcenterbranchminus_gray.png"));
	/**
	 * The plus/minus icons mark a collapsible row. The tracking toggle swaps collapseIcon and
	 * expandIcon, and the misc toggle swaps bottomLeftBranchMinusIcon and
	 * bottomLeftBranchPlusIcon.
	 */
	private final ImageIcon expandIcon =  new ImageIcon(getClass().getResource("/images/tree/leftcenterbranchplus_gray.png"));
	private final ImageIcon bottomLeftBranchMinusIcon =  new ImageIcon(getClass().getResource("/images/tree/bottomleftbranchminus_gray.png"));
	private final ImageIcon bottomLeftBranchPlusIcon =  new ImageIcon(getClass().getResource("/images/tree/bottomleftbranchplus_gray.png"));

	// ====================================
	// UI Components
	// ====================================

	private JLabel trackingToggle;
	private JPanel trackingNumberPanel;
	private JPanel trackingPanel;
	private JPanel trackingRowPanel;
	private JLabel miscToggle;
	private JPanel miscValuePanel;
	private JPanel miscPanel;
	private JPanel miscQuestionPanel;
	private JPanel responderPanel;
	/**
	 * Each group keeps its Yes and No buttons mutually exclusive, so selecting one clears the
	 * other.
	 */
	private ButtonGroup trackingGroup;
	private ButtonGroup miscGroup;
	private JLabel trackingSpacer;
	private JLabel trackingEndSpacer;
	private JLabel responderBranchLabel;
	private JLabel responderSpacer;
	private JLabel responderEndSpacer;
	private JLabel responderSmallSpacer;
	private JLabel trackingSmallSpacer;
	private JLabel miscQuestionEndSpacer;
	private JLabel trackingNumberSmallSpacer;
	private JLabel trackingLineLabel;
	private JLabel miscQuestionSpacer;
	private JLabel miscValueBranchLabel;
	private JLabel miscValueSpacer;
	private JLabel trackingNumberBranchLabel;
	private JLabel miscValueBranchIconLabel;
	private JLabel miscRowEndSpacer;
	private JLabel trackingNumberTailSpacer;
	private JLabel trackingNumberEndSpacer;
	private JLabel miscValueEndSpacer;
	private JLabel miscQuestionLabel;
	private JLabel trackingNumberLabel;
	private JLabel miscValueLabel;
	private JLabel prospectTrackingLabel;
	private JLabel responderNameLabel;
	private JRadioButton trackingNoButton;
	private JRadioButton trackingYesButton;
	private JRadioButton miscNoButton;
	private JRadioButton miscYesButton;
	private JSpinner trackingNumberSpinner;
	private JTextField miscValueField;
	private JTextField responderNameField;
	private JButton createAccountButton;
	private JPanel buttonPanel;

	/**
	 * Only showMiscValueRow, hideMiscValueRow and resetMiscSection assign this field.
	 * miscToggleClicked does nothing while it is still 0.
	 */
	private int miscState = 0;					// 0 = Default (Question), 1 = Details Showing, 2 = Details Hidden

	/**
	 * Uses the same scheme as miscState for the tracking section: 0 before any show or hide, 1
	 * while the number row is shown, 2 while it is hidden. Only showTrackingNumber,
	 * hideTrackingNumber and resetTrackingSection set it.
	 */
	private int trackingState = 0;

	/**
	 * Stays null until setMasterStatusController is called. Until then every help-text update
	 * fails inside setHelpText and only prints a stack trace.
	 */
	GetRespProviderMainPanel masterStatusController = null;

	/**
	 * The widgets must exist before setProjectData runs, because setProjectData sets their
	 * selection, spinner model and text from the stored lists.
	 */
	public GetRespOptinProvider() {
		super();

		buildUi();

		// If ProjectManager.get returns null for both keys, the lists split to empty arrays.
		// Tracking then falls back to No with 777 in the spinner and a hidden row, and misc keeps
		// the No chosen in buildUi with misc_info in the field.
		setProjectData();

	}

	/**
	 * Creates every widget first, then lays out four stacked sections from top to bottom: the
	 * responder row, the tracking section, the misc section and the button bar. The listeners only
	 * forward events to the private handler methods further down.
	 */
	private void buildUi() {

		trackingGroup = new ButtonGroup();
		miscGroup = new ButtonGroup();

		responderPanel = new JPanel();
		responderBranchLabel = new JLabel();
		responderSmallSpacer = new JLabel();
		responderNameLabel = new JLabel();
		responderSpacer = new JLabel();
		responderNameField = new JTextField();
		responderEndSpacer = new JLabel();

		trackingPanel = new JPanel();
		trackingRowPanel = new JPanel();
		trackingToggle = new JLabel();
		trackingSmallSpacer = new JLabel();
		prospectTrackingLabel = new JLabel();
		trackingYesButton = new JRadioButton();
		trackingNoButton = new JRadioButton();
		trackingSpacer = new JLabel();
		trackingEndSpacer = new JLabel();
		trackingNumberPanel = new JPanel();
		trackingLineLabel = new JLabel();
		trackingNumberBranchLabel = new JLabel();
		trackingNumberSmallSpacer = new JLabel();
		trackingNumberLabel = new JLabel();
		trackingNumberSpinner = new JSpinner();
		trackingNumberEndSpacer = new JLabel();
		trackingNumberTailSpacer = new JLabel();

		miscPanel = new JPanel();
		miscQuestionPanel = new JPanel();
		miscToggle = new JLabel();
		miscQuestionSpacer = new JLabel();
		miscQuestionLabel = new JLabel();
		miscYesButton = new JRadioButton();
		miscNoButton = new JRadioButton();
		miscQuestionEndSpacer = new JLabel();
		miscRowEndSpacer = new JLabel();
		miscValuePanel = new JPanel();
		miscValueBranchLabel = new JLabel();
		miscValueBranchIconLabel = new JLabel();
		miscValueSpacer = new JLabel();
		miscValueLabel = new JLabel();
		miscValueField = new JTextField();
		miscValueEndSpacer = new JLabel();
		buttonPanel = new JPanel();
		createAccountButton = new JButton();

		// Sections stack vertically. The fixed maximum heights set on each row keep BoxLayout from
		// stretching rows when the panel is taller than its content.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));  // Vertical

		responderPanel.setLayout(new BoxLayout(responderPanel, BoxLayout.X_AXIS));  // Horizontal

		// Every row follows one sizing rule: unlimited maximum width, 600 minimum and 800
		// preferred, so rows widen with the panel while staying 26 pixels tall.
		responderPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		responderPanel.setMinimumSize(new Dimension(600, 26));
		responderPanel.setPreferredSize(new Dimension(800, 26));
		responderBranchLabel.setIcon(topLeftBranchIcon);
		responderBranchLabel.setText("   ");
		responderBranchLabel.setMaximumSize(new Dimension(20, 25));
		responderBranchLabel.setMinimumSize(new Dimension(20, 25));
		responderBranchLabel.setPreferredSize(new Dimension(20, 25));
		responderPanel.add(responderBranchLabel);

		responderSmallSpacer.setMaximumSize(new Dimension(5, 15));
		responderSmallSpacer.setMinimumSize(new Dimension(5, 16));
		responderSmallSpacer.setPreferredSize(new Dimension(5, 16));
		responderPanel.add(responderSmallSpacer);

		// Font style 0 is Font.PLAIN. The radio buttons further down use 1, which is Font.BOLD.
		responderNameLabel.setFont(new Font("Arial", 0, 12));
		responderNameLabel.setText("Smart Responder name:");
		responderNameLabel.setMaximumSize(new Dimension(200, 15));
		responderNameLabel.setMinimumSize(new Dimension(200, 15));
		responderNameLabel.setPreferredSize(new Dimension(200, 15));

		// Hovering over the label, not clicking it, drives the help text.
		responderNameLabel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				responderNameEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				responderNameExited(e);
			}
		});

		responderPanel.add(responderNameLabel);

		responderSpacer.setText("   ");
		responderSpacer.setMaximumSize(new Dimension(10, 15));
		responderSpacer.setMinimumSize(new Dimension(10, 16));
		responderSpacer.setPreferredSize(new Dimension(10, 16));
		responderPanel.add(responderSpacer);

		responderNameField.setFont(new Font("Arial", 0, 12));
		responderNameField.setHorizontalAlignment(SwingConstants.LEFT);
		responderNameField.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
		// Starts with a placeholder name. setProjectData replaces it whenever a stored category1
		// entry is found.
		responderNameField.setText("responder_name");
		responderNameField.setMaximumSize(new Dimension(160, 20));
		responderNameField.setMinimumSize(new Dimension(160, 20));
		responderNameField.setPreferredSize(new Dimension(160, 20));

		responderNameField.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				responderFieldEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				responderFieldExited(e);
			}
		});

		responderPanel.add(responderNameField);

		responderEndSpacer.setText("   ");
		responderEndSpacer.setMaximumSize(new Dimension(15, 15));
		responderEndSpacer.setMinimumSize(new Dimension(15, 16));
		responderEndSpacer.setPreferredSize(new Dimension(15, 16));
		responderPanel.add(responderEndSpacer);

		add(responderPanel);

		// The tracking section starts with both rows and a 52-pixel height. showTrackingNumber or
		// hideTrackingNumber, called from setProjectData, then rebuild its children and set its
		// height.
		trackingPanel.setLayout(new BoxLayout(trackingPanel, BoxLayout.Y_AXIS));  // Vertical

		trackingPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 52));
		trackingPanel.setMinimumSize(new Dimension(600, 52));
		trackingPanel.setPreferredSize(new Dimension(800, 52));
		trackingRowPanel.setLayout(new BoxLayout(trackingRowPanel, BoxLayout.X_AXIS));  // Horizontal

		trackingRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		trackingRowPanel.setMinimumSize(new Dimension(600, 26));
		trackingRowPanel.setPreferredSize(new Dimension(800, 26));
		// The toggle starts with the collapse icon to match the initial two-row layout. The show
		// and hide methods replace the icon later.
		trackingToggle.setIcon(collapseIcon);
		trackingToggle.setText("   ");
		trackingToggle.setMaximumSize(new Dimension(20, 25));
		trackingToggle.setMinimumSize(new Dimension(20, 25));
		trackingToggle.setPreferredSize(new Dimension(20, 25));
		trackingToggle.setOpaque(true);

		// Only clicks are handled here. trackingToggleClicked switches between shown and hidden
		// once trackingState is 1 or 2.
		trackingToggle.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				trackingToggleClicked(e);
			}
		});

		trackingRowPanel.add(trackingToggle);

		trackingSmallSpacer.setMaximumSize(new Dimension(5, 15));
		trackingSmallSpacer.setMinimumSize(new Dimension(5, 16));
		trackingSmallSpacer.setPreferredSize(new Dimension(5, 16));
		trackingSmallSpacer.setOpaque(true);
		trackingRowPanel.add(trackingSmallSpacer);

		prospectTrackingLabel.setFont(new Font("Arial", 0, 12));
		prospectTrackingLabel.setText("Incorporate the Prospect Tracking feature?");
		prospectTrackingLabel.setMaximumSize(new Dimension(290, 15));
		prospectTrackingLabel.setMinimumSize(new Dimension(290, 15));
		prospectTrackingLabel.setPreferredSize(new Dimension(290, 15));
		prospectTrackingLabel.setOpaque(true);

		prospectTrackingLabel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				prospectTrackingEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				prospectTrackingExited(e);
			}
		});

		trackingRowPanel.add(prospectTrackingLabel);

		trackingYesButton.setFont(new Font("Arial", 1, 12));

		trackingYesButton.setText("Yes");
		trackingGroup.add(trackingYesButton);

		// Swing updates the button's selection before it fires the action, so selectTrackingYes
		// sees the new choice in the group.
		trackingYesButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectTrackingYes(e);
			}
		});

		trackingYesButton.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				trackingYesEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				trackingYesExited(e);
			}
		});
		trackingRowPanel.add(trackingYesButton);

		trackingNoButton.setFont(new Font("Arial", 1, 12));
		// No is the default selection in both groups. When the stored value is 777, setProjectData
		// keeps whichever button is already selected, so this default decides the initial tracking
		// state for that value.
		trackingNoButton.setSelected(true);
		trackingNoButton.setText("No");
		trackingGroup.add(trackingNoButton);

		trackingNoButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectTrackingNo(e);
			}
		});

		trackingNoButton.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				trackingNoEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				trackingNoExited(e);
			}
		});
		trackingRowPanel.add(trackingNoButton);

		// This spacer can stretch from 10 to 300 pixels wide. It takes up spare width in the row
		// while the fixed-size widgets keep their size.
		trackingSpacer.setText("   ");
		trackingSpacer.setMaximumSize(new Dimension(300, 15));
		trackingSpacer.setMinimumSize(new Dimension(10, 16));
		trackingSpacer.setPreferredSize(new Dimension(10, 16));
		trackingSpacer.setOpaque(true);
		trackingRowPanel.add(trackingSpacer);

		trackingEndSpacer.setText("   ");
		trackingEndSpacer.setMaximumSize(new Dimension(15, 15));
		trackingEndSpacer.setMinimumSize(new Dimension(15, 16));
		trackingEndSpacer.setPreferredSize(new Dimension(15, 16));
		trackingEndSpacer.setOpaque(true);
		trackingRowPanel.add(trackingEndSpacer);

		trackingPanel.add(trackingRowPanel);

		// This is the second tracking row: a straight line carries the tree past the question row,
		// then a bottom-left branch leads to the number label and spinner.
		trackingNumberPanel.setLayout(new BoxLayout(trackingNumberPanel, BoxLayout.X_AXIS));  // Horizontal
		trackingNumberPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		trackingNumberPanel.setMinimumSize(new Dimension(600, 26));
		trackingNumberPanel.setPreferredSize(new Dimension(800, 26));
		trackingLineLabel.setIcon(straightLineBranchIcon);
		trackingLineLabel.setText("   ");
		trackingLineLabel.setMaximumSize(new Dimension(20, 25));
		trackingLineLabel.setMinimumSize(new Dimension(20, 25));
		trackingLineLabel.setPreferredSize(new Dimension(20, 25));
		trackingLineLabel.setOpaque(true);
		trackingNumberPanel.add(trackingLineLabel);

		trackingNumberBranchLabel.setIcon(bottomLeftBranchIcon);
		trackingNumberBranchLabel.setText("   ");
		trackingNumberBranchLabel.setMaximumSize(new Dimension(20, 25));
		trackingNumberBranchLabel.setMinimumSize(new Dimension(20, 25));
		trackingNumberBranchLabel.setPreferredSize(new Dimension(20, 25));
		trackingNumberBranchLabel.setOpaque(true);
		trackingNumberPanel.add(trackingNumberBranchLabel);

		trackingNumberSmallSpacer.setMaximumSize(new Dimension(5, 15));
		trackingNumberSmallSpacer.setMinimumSize(new Dimension(5, 16));
		trackingNumberSmallSpacer.setPreferredSize(new Dimension(5, 16));
		trackingNumberSmallSpacer.setOpaque(true);
		trackingNumberPanel.add(trackingNumberSmallSpacer);

		trackingNumberLabel.setFont(new Font("Arial", 0, 12));
		trackingNumberLabel.setText("Tracking Number (0 to 999): ");
		trackingNumberLabel.setMaximumSize(new Dimension(190, 15));
		trackingNumberLabel.setMinimumSize(new Dimension(190, 15));
		trackingNumberLabel.setPreferredSize(new Dimension(190, 15));
		trackingNumberLabel.setOpaque(true);

		trackingNumberLabel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				trackingNumberEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				trackingNumberExited(e);
			}
		});

		trackingNumberPanel.add(trackingNumberLabel);

		// The spinner keeps Swing's default number model until setProjectData installs a bounded
		// one. getDataUpdate casts the model to SpinnerNumberModel, and the cast succeeds for both
		// models.
		trackingNumberSpinner.setMaximumSize(new Dimension(40, 20));
		trackingNumberSpinner.setMinimumSize(new Dimension(40, 20));
		trackingNumberSpinner.setPreferredSize(new Dimension(40, 20));

		trackingNumberSpinner.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				trackingNumberSpinnerEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				trackingNumberSpinnerExited(e);
			}
		});

		trackingNumberPanel.add(trackingNumberSpinner);

		trackingNumberEndSpacer.setText("   ");
		trackingNumberEndSpacer.setMaximumSize(new Dimension(15, 15));
		trackingNumberEndSpacer.setMinimumSize(new Dimension(15, 16));
		trackingNumberEndSpacer.setPreferredSize(new Dimension(15, 16));
		trackingNumberEndSpacer.setOpaque(true);
		trackingNumberPanel.add(trackingNumberEndSpacer);

		trackingNumberTailSpacer.setText("   ");
		trackingNumberTailSpacer.setMaximumSize(new Dimension(41, 16));
		trackingNumberTailSpacer.setMinimumSize(new Dimension(41, 16));
		trackingNumberTailSpacer.setPreferredSize(new Dimension(41, 16));
		trackingNumberTailSpacer.setOpaque(true);
		trackingNumberPanel.add(trackingNumberTailSpacer);

		trackingPanel.add(trackingNumberPanel);
		add(trackingPanel);

		// The misc section repeats the tracking pattern: a question row with a toggle and Yes/No
		// buttons, plus a value row that the show and hide methods add or remove.
		miscPanel.setLayout(new BoxLayout(miscPanel, BoxLayout.Y_AXIS));  // Vertical
		miscQuestionPanel.setLayout(new BoxLayout(miscQuestionPanel, BoxLayout.X_AXIS));  // Horizontal
		miscQuestionPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		miscQuestionPanel.setMinimumSize(new Dimension(600, 26));
		miscQuestionPanel.setPreferredSize(new Dimension(800, 26));
		// The misc toggle starts with the minus icon, and miscPanel gets no size here.
		// hideMiscValueRow or showMiscValueRow set both the icon and the size when setProjectData
		// runs.
		miscToggle.setIcon(bottomLeftBranchMinusIcon);
		miscToggle.setText("   ");
		miscToggle.setMaximumSize(new Dimension(20, 25));
		miscToggle.setMinimumSize(new Dimension(20, 25));
		miscToggle.setPreferredSize(new Dimension(20, 25));
		miscToggle.setOpaque(true);

		miscToggle.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				miscToggleClicked(e);
			}
		});

		miscQuestionPanel.add(miscToggle);

		miscQuestionSpacer.setMaximumSize(new Dimension(5, 15));
		miscQuestionSpacer.setMinimumSize(new Dimension(5, 16));
		miscQuestionSpacer.setPreferredSize(new Dimension(5, 16));
		miscQuestionPanel.add(miscQuestionSpacer);

		miscQuestionLabel.setFont(new Font("Arial", 0, 12));
		miscQuestionLabel.setText("Would you like to add a \"misc\" value? ");
		miscQuestionLabel.setMaximumSize(new Dimension(290, 15));
		miscQuestionLabel.setMinimumSize(new Dimension(290, 15));
		miscQuestionLabel.setPreferredSize(new Dimension(290, 15));

		miscQuestionLabel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				miscQuestionEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				miscQuestionExited(e);
			}
		});

		miscQuestionPanel.add(miscQuestionLabel);

		miscYesButton.setFont(new Font("Arial", 1, 12));

		miscYesButton.setText("Yes");
		miscGroup.add(miscYesButton);

		miscYesButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectMiscYes(e);
			}
		});

		miscYesButton.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				miscYesEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				miscYesExited(e);
			}
		});
		miscQuestionPanel.add(miscYesButton);

		miscNoButton.setFont(new Font("Arial", 1, 12));
		miscNoButton.setSelected(true);
		miscNoButton.setText("No");
		miscGroup.add(miscNoButton);

		miscNoButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectMiscNo(e);
			}
		});

		miscNoButton.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				miscNoEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				miscNoExited(e);
			}
		});
		miscQuestionPanel.add(miscNoButton);

		miscQuestionEndSpacer.setText("   ");
		miscQuestionEndSpacer.setMaximumSize(new Dimension(300, 15));
		miscQuestionEndSpacer.setMinimumSize(new Dimension(10, 16));
		miscQuestionEndSpacer.setPreferredSize(new Dimension(10, 16));
		miscQuestionPanel.add(miscQuestionEndSpacer);

		miscRowEndSpacer.setText("   ");
		miscRowEndSpacer.setMaximumSize(new Dimension(15, 15));
		miscRowEndSpacer.setMinimumSize(new Dimension(15, 16));
		miscRowEndSpacer.setPreferredSize(new Dimension(15, 16));
		miscQuestionPanel.add(miscRowEndSpacer);

		miscPanel.add(miscQuestionPanel);
		miscValuePanel.setLayout(new BoxLayout(miscValuePanel, BoxLayout.X_AXIS));  // Horizontal
		miscValuePanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		miscValuePanel.setMinimumSize(new Dimension(600, 26));
		miscValuePanel.setPreferredSize(new Dimension(800, 26));
		// This label has text but no icon, so it leaves a blank 20-pixel indent where the tracking
		// number row draws a straight line.
		miscValueBranchLabel.setText("   ");
		miscValueBranchLabel.setMaximumSize(new Dimension(20, 25));
		miscValueBranchLabel.setMinimumSize(new Dimension(20, 25));
		miscValueBranchLabel.setPreferredSize(new Dimension(20, 25));
		miscValueBranchLabel.setOpaque(true);
		miscValuePanel.add(miscValueBranchLabel);

		miscValueBranchIconLabel.setIcon(bottomLeftBranchIcon);
		miscValueBranchIconLabel.setText("   ");
		miscValueBranchIconLabel.setMaximumSize(new Dimension(20, 25));
		miscValueBranchIconLabel.setMinimumSize(new Dimension(20, 25));
		miscValueBranchIconLabel.setPreferredSize(new Dimension(20, 25));
		miscValueBranchIconLabel.setOpaque(true);
		miscValuePanel.add(miscValueBranchIconLabel);

		miscValueSpacer.setMaximumSize(new Dimension(5, 15));
		miscValueSpacer.setMinimumSize(new Dimension(5, 16));
		miscValueSpacer.setPreferredSize(new Dimension(5, 16));
		miscValueSpacer.setOpaque(true);
		miscValuePanel.add(miscValueSpacer);

		miscValueLabel.setFont(new Font("Arial", 0, 12));
		miscValueLabel.setText("\"misc\" value:");
		miscValueLabel.setMaximumSize(new Dimension(190, 15));
		miscValueLabel.setMinimumSize(new Dimension(190, 15));
		miscValueLabel.setPreferredSize(new Dimension(190, 15));
		miscValueLabel.setOpaque(true);

		miscValueLabel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				miscValueEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				miscValueExited(e);
			}
		});

		miscValuePanel.add(miscValueLabel);

		miscValueField.setFont(new Font("Arial", 0, 12));
		miscValueField.setHorizontalAlignment(SwingConstants.LEFT);
		miscValueField.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
		// misc_info is also the text getDataUpdate stores when No is selected. When setProjectData
		// reads that text back, it keeps the current Yes/No selection.
		miscValueField.setText("misc_info");
		miscValueField.setMaximumSize(new Dimension(160, 20));
		miscValueField.setMinimumSize(new Dimension(160, 20));
		miscValueField.setPreferredSize(new Dimension(160, 20));

		miscValueField.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				miscValueFieldEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				miscValueFieldExited(e);
			}
		});

		miscValuePanel.add(miscValueField);

		miscValueEndSpacer.setText("   ");
		miscValueEndSpacer.setMaximumSize(new Dimension(300, 15));
		miscValueEndSpacer.setMinimumSize(new Dimension(10, 16));
		miscValueEndSpacer.setPreferredSize(new Dimension(10, 16));
		miscValueEndSpacer.setOpaque(true);
		miscValuePanel.add(miscValueEndSpacer);
		miscPanel.add(miscValuePanel);

		add(miscPanel);

		// Right-aligned bar with 13-pixel horizontal and 2-pixel vertical gaps.
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 13, 2));
		createAccountButton.setText("Create New Account");

		createAccountButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				createAccount(e);
			}
		});

		createAccountButton.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				createAccountEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				createAccountExited(e);
			}
		});
		// The mnemonic lets the platform's mnemonic key plus C trigger the button from the
		// keyboard.
		createAccountButton.setMnemonic('C');
		buttonPanel.add(createAccountButton);
		add(buttonPanel);

	}

	/**
	 * Hover handlers come in pairs: entering a widget shows its hint through setHelpText, and
	 * leaving it clears the hint with an empty string.
	 */
	private void createAccountExited(MouseEvent e) {
		setHelpText("");
	}

	private void createAccountEntered(MouseEvent e) {
		setHelpText("Create a free GetResponse account.");
	}

	/**
	 * Opens the account dialog with no parent component, and a non-null result becomes the
	 * responder name. Nothing is stored until a radio button runs getDataUpdate. Any exception
	 * lands in an empty catch block, which leaves the field as it was.
	 */
	private void createAccount(ActionEvent e) {
		try {
			String name = CreateGRAccount.showDialog(null);
			if (name != null) responderNameField.setText(name);
		} catch (Exception e1) {
		}
	}

	private void responderFieldEntered(MouseEvent e) {
	}

	private void responderFieldExited(MouseEvent e) {
	}

	private void miscValueExited(MouseEvent e) {
		setHelpText("");
	}

	private void miscValueEntered(MouseEvent e) {
		setHelpText("Change the \"tracking number\" value to any tracking value you would like (20 char max).");
	}

	private void miscQuestionExited(MouseEvent e) {
		setHelpText("");
	}

	private void miscQuestionEntered(MouseEvent e) {
		setHelpText("Select Yes to add a \"misc\" value.");
	}

	private void trackingNumberExited(MouseEvent e) {
		setHelpText("");
	}

	private void trackingNumberEntered(MouseEvent e) {
		setHelpText("Change the \"" + miscValueField.getText() + "\" value to any tracking value you specify (20 char max).");
	}

	private void prospectTrackingExited(MouseEvent e) {
		setHelpText("");
	}

	private void prospectTrackingEntered(MouseEvent e) {
		setHelpText("Select Yes to incorporate the prospect tracking feature.");
	}

	private void responderNameExited(MouseEvent e) {
		setHelpText("");
	}

	private void responderNameEntered(MouseEvent e) {
		setHelpText("Specify the GetResponse Smart Autoresponder name.");
	}

	private void trackingNumberSpinnerExited(MouseEvent e) {
		setHelpText("");
	}

	private void trackingNumberSpinnerEntered(MouseEvent e) {
		setHelpText("Specify the Prospect Tracking reference number.");
	}

	private void miscNoExited(MouseEvent e) {
		setHelpText("");
	}

	private void miscNoEntered(MouseEvent e) {
		setHelpText("Select No if a \"misc\" value is not configured.");
	}

	private void miscYesExited(MouseEvent e) {
		setHelpText("");
	}

	private void miscYesEntered(MouseEvent e) {
		setHelpText("Select Yes to configure a \"misc\" value.");
	}

	private void trackingYesExited(MouseEvent e) {
		setHelpText("");
	}

	private void trackingYesEntered(MouseEvent e) {
		setHelpText("Select Yes to incorporate the prospect tracking feature.");
	}

	private void trackingNoExited(MouseEvent e) {
		setHelpText("");
	}

	private void trackingNoEntered(MouseEvent e) {
		setHelpText("Select No to disable the prospect tracking feature.");
	}

	private void miscValueFieldExited(MouseEvent e) {
		setHelpText("");
	}

	private void miscValueFieldEntered(MouseEvent e) {
		// The hint quotes the field's text at the moment of hovering, so it follows whatever the
		// user has typed.
		setHelpText("Change the \"" + miscValueField.getText() + "\" value to any tracking value you would like (20 char max).");
	}

	private void clearHelpText(MouseEvent e) {
		setHelpText("");
	}

	private void showResponderNameHelp(MouseEvent e) {
		setHelpText("Specify the GetResponse Smart Autoresponder name.");
	}

	/**
	 * A click hides the misc value row when miscState is 1 and shows it when miscState is 2. When
	 * miscState is 0 the click falls through with no change.
	 */
	private void miscToggleClicked(MouseEvent e) {
		if (miscState == 1) {
			hideMiscValueRow();
		} else if (miscState == 2) {
			showMiscValueRow();
		}
	}

	/**
	 * The explicit selection matches what the ButtonGroup has already done; then the form is
	 * stored and read back. With No, getDataUpdate writes misc_info, and setProjectData then keeps
	 * No and hides the value row.
	 */
	private void selectMiscNo(ActionEvent e) {
		miscYesButton.setSelected(false);
		miscNoButton.setSelected(true);
		getDataUpdate();
		setProjectData();
	}

	/**
	 * Choosing Yes stores the field's current text. If that text is still misc_info,
	 * setProjectData keeps Yes because the button is selected, and it shows the value row.
	 */
	private void selectMiscYes(ActionEvent e) {
		miscYesButton.setSelected(true);
		miscNoButton.setSelected(false);
		getDataUpdate();
		setProjectData();
	}

	/**
	 * With No, getDataUpdate writes 777 as the ref value. setProjectData reads 777 back while No
	 * is selected and hides the number row.
	 */
	private void selectTrackingNo(ActionEvent e) {
		trackingYesButton.setSelected(false);
		trackingNoButton.setSelected(true);
		getDataUpdate();
		setProjectData();
	}

	/**
	 * With Yes, the spinner's number is stored. A number other than 777 makes setProjectData
	 * select Yes and show the row, and 777 shows it too because Yes is already selected.
	 */
	private void selectTrackingYes(ActionEvent e) {
		trackingYesButton.setSelected(true);
		trackingNoButton.setSelected(false);
		getDataUpdate();
		setProjectData();
	}

	/**
	 * Applies the same three-way rule as miscToggleClicked to the tracking number row.
	 */
	private void trackingToggleClicked(MouseEvent e) {
		if (trackingState == 1) {
			hideTrackingNumber();
		} else if (trackingState == 2) {
			showTrackingNumber();
		}
	}

	/**
	 * Writes the form through ProjectManager: four fixed form settings, then the hidden input
	 * names and a values list matched to them by position, then saveTempNow. If any exception
	 * occurs, it is printed and the remaining writes are skipped.
	 */
	public void getDataUpdate() {

		try {

			// ---------------------
			// These settings are fixed.
			// ---------------------

			ProjectManager.putTempNoFileWrite("optinFormActionURL", "http://www.getresponse.com/cgi-bin/add.cgi");
			// Together with the action URL above, these settings are the same on every call. Only
			// the hidden lists below depend on the widgets.
			ProjectManager.putTempNoFileWrite("optinFormRequestMethod", "POST");
			ProjectManager.putTempNoFileWrite("optinInputFullName", "category2");
			ProjectManager.putTempNoFileWrite("optinInputEMailAddress", "category3");

			// ---------------------
			// Default values for the optional settings.
			// ---------------------
			String ref = "777";
			// misc keeps this default only if neither misc button is selected. buildUi selects No
			// at the start.
			String misc = "misc_info";

			// ---------------------
			//   Build the "InputHiddenValues" based on user selections
			// ---------------------

			// just pull the number out of the spinner (so "001" returns 1).
			String num = String.valueOf(((SpinnerNumberModel) trackingNumberSpinner.getModel()).getNumber().intValue());

			// A comma typed into the misc field or the name field is stored as ":::". A plain one
			// would add an extra element and shift the positions setProjectData uses to line values
			// up with names.
			if (miscYesButton.isSelected()) {
				misc = miscValueField.getText().replace(",", ":::");
			} else if (miscNoButton.isSelected()) {
				// No writes the placeholder, and setProjectData reads it back without forcing Yes.
				misc = "misc_info";
			}

			// Both branches write the same five names, and only the last value differs. The two
			// empty values between the responder name and misc fill the confirmation and
			// error_page positions.
			if (!trackingNoButton.isSelected()) {           // tracking on, value is the spinner number
				// <setting key="InputHiddenNames" value="category1,confirmation,error_page,misc,ref"></setting>
				ProjectManager.putTempNoFileWrite("optinInputHiddenNames", "category1,confirmation,error_page,misc,ref");
				// Example: responder a,b, misc set to No and spinner 42 give a:::b,,,misc_info,42.
				// That splits into five values lined up with category1, confirmation, error_page,
				// misc and ref.
				ProjectManager.putTempNoFileWrite("optinInputHiddenValues", responderNameField.getText().replace(",", ":::") + ",,," + misc + "," + num);

			} else if (trackingNoButton.isSelected()) {    // no tracking, value is "777"
				// <setting key="InputHiddenNames" value="category1,confirmation,error_page,misc,ref"></setting>
				ProjectManager.putTempNoFileWrite("optinInputHiddenNames", "category1,confirmation,error_page,misc,ref");
				// <setting key="InputHiddenValues" value="AutoAnsNameA,,,misc_info,777"></setting>
				ProjectManager.putTempNoFileWrite("optinInputHiddenValues", responderNameField.getText().replace(",", ":::") + ",,," + misc + "," + "777");
			}

			// Runs only if every put above succeeded, since an exception jumps straight to the
			// catch.
			ProjectManager.saveTempNow();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the two stored lists, maps each hidden name to its position, and uses those positions
	 * to pick values for the responder name, tracking number and misc value. An exception inside
	 * the try is printed and stops the remaining updates, but updates already made stay in place.
	 */
	public void setProjectData() {

		// Values are matched to names only by index, so both lists must be in the same order. If
		// the values list is shorter than an index found in the names, the lookup throws, and the
		// outer catch prints the exception.
		Object inputHiddenNames[] = splitList(ProjectManager.get("optinInputHiddenNames"));
		Object inputHiddenValues[] = splitList(ProjectManager.get("optinInputHiddenValues"));

		// Maps each name to its index. If a name appears twice, the later index wins because put
		// replaces the earlier entry.
		HashMap hiddenInputMap = new HashMap(inputHiddenNames.length);
		for (int i = 0; i < inputHiddenNames.length; i++) {
			hiddenInputMap.put((String) inputHiddenNames[i], new Integer(i));
		}

		try {
			// <setting key="InputHiddenNames" value="category1,confirmation,error_page,misc,ref"></setting>
			// <setting key="InputHiddenValues" value="AutoAnsNameA,,,misc_info,777"></setting>
			int category1 = -1;
			// -1 means the name is missing from the stored names. Each index is filled only when
			// the map holds that name.
			int confirmation = -1;
			int error_page = -1;
			int misc = -1;
			int ref = -1;
			int defaultTracking = 0;
			String maxRecordSize = "1";

			if (hiddenInputMap.get("category1") != null) {
				category1 = ((Integer) hiddenInputMap.get("category1")).intValue();
			}
			if (hiddenInputMap.get("confirmation") != null) {
				confirmation = ((Integer) hiddenInputMap.get("confirmation")).intValue();
			}
			if (hiddenInputMap.get("error_page") != null) {
				error_page = ((Integer) hiddenInputMap.get("error_page")).intValue();
			}
			if (hiddenInputMap.get("misc") != null) {
				misc = ((Integer) hiddenInputMap.get("misc")).intValue();
			}
			if (hiddenInputMap.get("ref") != null) {
				ref = ((Integer) hiddenInputMap.get("ref")).intValue();
			}

			// A ref entry means tracking settings are stored. Without one, the else branch resets
			// tracking to No.
			if (ref != -1) {             // tracking set!

				String trackingNo = (String) inputHiddenValues[ref];
				// strip leading zeros from the stored tracking number
				if (trackingNo.startsWith("00")) {
					// Strips at most two leading zeros: 007 and 07 both become 7, but 0007 becomes
					// 07.
					trackingNo = trackingNo.substring(2);
				} else if (trackingNo.startsWith("0")) {
					trackingNo = trackingNo.substring(1);
				}

				// The value 777 alone does not decide the buttons; the current selection does.
				// With Yes selected, the row shows 777. With No or neither selected, No is
				// selected and the row is hidden.
				if (trackingNo.equalsIgnoreCase("777")) {
					try {
						if (trackingYesButton.isSelected()) {
							trackingYesButton.setSelected(true);
							// Each branch installs a fresh model with value 777, bounded from 1 to
							// 999, with a step of 1.
							trackingNumberSpinner.setModel(new SpinnerNumberModel(new Integer(777), new Integer(1), new Integer(999), new Integer(1)));
							trackingNoButton.setSelected(false);
							showTrackingNumber();
						} else if (trackingNoButton.isSelected()) {
							trackingYesButton.setSelected(false);
							trackingNumberSpinner.setModel(new SpinnerNumberModel(new Integer(777), new Integer(1), new Integer(999), new Integer(1)));
							trackingNoButton.setSelected(true);
							hideTrackingNumber();
						} else {
							trackingYesButton.setSelected(false);
							trackingNumberSpinner.setModel(new SpinnerNumberModel(new Integer(777), new Integer(1), new Integer(999), new Integer(1)));
							trackingNoButton.setSelected(true);
							hideTrackingNumber();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					// Any other value must parse as an integer. Text such as abc throws
					// NumberFormatException, which the outer catch prints, and every later update
					// is skipped. Example: a stored 42 sets the spinner to 42, selects Yes and
					// shows the row.
					if (Integer.valueOf(trackingNo).intValue() < 1000) {
						trackingNumberSpinner.setModel(new SpinnerNumberModel(Integer.valueOf(trackingNo), new Integer(1), new Integer(999), new Integer(1)));
					} else {
						trackingNumberSpinner.setModel(new SpinnerNumberModel(Integer.valueOf(trackingNo), new Integer(1), Integer.valueOf(maxRecordSize), new Integer(1)));
					}
					// A parsed value other than 777 always turns tracking on, whatever the buttons
					// showed before.
					trackingYesButton.setSelected(true);
					trackingNoButton.setSelected(false);
					showTrackingNumber();

				}

				// The responder and misc values are decoded here, so ::: shows as a comma again.
				if (category1 != -1) {
					responderNameField.setText(replaceColonsWithCommas((String) inputHiddenValues[category1]));
				}
				if (misc != -1) {
					miscValueField.setText(replaceColonsWithCommas((String) inputHiddenValues[misc]));
				}

			} else {              // no tracking, set tracking number to 777, no

				// With no ref entry, the spinner goes back to 777 and tracking is switched off.
				trackingNumberSpinner.setModel(new SpinnerNumberModel(new
				Integer(777), new Integer(1), new Integer(999), new Integer(1)));

				trackingYesButton.setSelected(false);
				trackingNoButton.setSelected(true);
				hideTrackingNumber();
				// Only the responder name is restored here. The misc block below sets the misc
				// field in either case.
				if (category1 != -1) {
					responderNameField.setText(replaceColonsWithCommas((String) inputHiddenValues[category1]));
				}
			}

			// <setting key="InputHiddenNames" value="category1,confirmation,error_page,misc,ref"></setting>
			// <setting key="InputHiddenValues" value="TestResponder,,,misc_info,777"></setting>
			if (misc != -1) {
				// Follows the same rule as 777 does for tracking. The placeholder misc_info,
				// compared case-insensitively, keeps the current Yes/No choice, while any other
				// text forces Yes and shows the value row.
				if (((String) inputHiddenValues[misc]).equalsIgnoreCase("misc_info")) {
					try {
						if (miscYesButton.isSelected()) {
							miscYesButton.setSelected(true);
							miscNoButton.setSelected(false);
							showMiscValueRow();
						} else if (miscNoButton.isSelected()) {
							miscYesButton.setSelected(false);
							miscNoButton.setSelected(true);
							hideMiscValueRow();
						} else {
							miscYesButton.setSelected(false);
							miscNoButton.setSelected(true);
							hideMiscValueRow();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					miscYesButton.setSelected(true);
					miscNoButton.setSelected(false);
					showMiscValueRow();
				}
				// The field gets the stored text in both cases, decoded, so a:::b displays as a,b.
				miscValueField.setText(replaceColonsWithCommas((String) inputHiddenValues[misc]));
			} else {              // no misc value stored, keep the default "misc_info"
				// Without a misc entry, the current button choice is kept and the field is reset
				// to misc_info.
				try {
					if (miscYesButton.isSelected()) {
						miscYesButton.setSelected(true);
						miscNoButton.setSelected(false);
						showMiscValueRow();
						miscValueField.setText("misc_info");
					} else if (miscNoButton.isSelected()) {
						miscYesButton.setSelected(false);
						miscNoButton.setSelected(true);
						hideMiscValueRow();
						miscValueField.setText("misc_info");
					} else {
						miscYesButton.setSelected(false);
						miscNoButton.setSelected(true);
						hideMiscValueRow();
						miscValueField.setText("misc_info");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the misc section to its starting shape: state 0, one 26-pixel row and the plain
	 * bottom-left icon. Toggle clicks then have no effect until the row is shown or hidden again.
	 */
	private void resetMiscSection() {
		miscState = 0;
		miscPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		miscPanel.setMinimumSize(new Dimension(600, 26));
		miscPanel.setPreferredSize(new Dimension(800, 26));
		miscToggle.setIcon(bottomLeftBranchIcon);
		miscPanel.removeAll();
		miscPanel.add(miscQuestionPanel);
	}

	/**
	 * Collapses the misc section to its question row: state 2, the plus icon and a 26-pixel
	 * height. Removing all children and adding back only the question row keeps the value row's
	 * widgets and their text intact for a later show.
	 */
	private void hideMiscValueRow() {
		miscState = 2;
		miscPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		miscPanel.setMinimumSize(new Dimension(600, 26));
		miscPanel.setPreferredSize(new Dimension(800, 26));
		miscToggle.setIcon(bottomLeftBranchPlusIcon);
		miscPanel.removeAll();
		miscPanel.add(miscQuestionPanel);
		// Because children change after the panel may already be on screen, revalidate lays the
		// panel out again and repaint clears the area the value row used.
		miscPanel.revalidate();
		miscPanel.repaint();
	}

	/**
	 * Expands the section to both rows: state 1, the minus icon and 52 pixels, twice the row
	 * height, so BoxLayout gives the second row room.
	 */
	private void showMiscValueRow() {
		miscState = 1;
		miscPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 52));
		miscPanel.setMinimumSize(new Dimension(600, 52));
		miscPanel.setPreferredSize(new Dimension(800, 52));
		miscToggle.setIcon(bottomLeftBranchMinusIcon);
		miscPanel.removeAll();
		miscPanel.add(miscQuestionPanel);
		miscPanel.add(miscValuePanel);
		miscPanel.revalidate();
		miscPanel.repaint();
	}

	/**
	 * Tracking counterpart of resetMiscSection: state 0, a single 26-pixel row and the plain
	 * center branch icon.
	 */
	private void resetTrackingSection() {
		trackingState = 0;
		trackingPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		trackingPanel.setMinimumSize(new Dimension(600, 26));
		trackingPanel.setPreferredSize(new Dimension(800, 26));
		trackingToggle.setIcon(leftCenterBranchIcon);
		trackingPanel.removeAll();
		trackingPanel.add(trackingRowPanel);
	}

	/**
	 * Collapses the tracking section to its question row. The spinner keeps its model and value,
	 * so getDataUpdate can still read it while the row is hidden.
	 */
	private void hideTrackingNumber() {
		trackingState = 2;
		trackingPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		trackingPanel.setMinimumSize(new Dimension(600, 26));
		trackingPanel.setPreferredSize(new Dimension(800, 26));
		trackingToggle.setIcon(expandIcon);
		trackingPanel.removeAll();
		trackingPanel.add(trackingRowPanel);
		trackingPanel.revalidate();
		trackingPanel.repaint();
	}

	/**
	 * Expands to both tracking rows with the collapse icon. The order of the add calls puts the
	 * question row above the number row.
	 */
	private void showTrackingNumber() {
		trackingState = 1;
		trackingPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 52));
		trackingPanel.setMinimumSize(new Dimension(600, 52));
		trackingPanel.setPreferredSize(new Dimension(800, 52));
		trackingToggle.setIcon(collapseIcon);
		trackingPanel.removeAll();
		trackingPanel.add(trackingRowPanel);
		trackingPanel.add(trackingNumberPanel);
		trackingPanel.revalidate();
		trackingPanel.repaint();
	}

	/**
	 * Splits a comma separated list; a null list yields an empty array.
	 */
	private static Object[] splitList(String list) {
		// Collects each piece before a comma, then the remainder after the last comma, so n commas
		// always give n+1 pieces. Example: a,,b, splits into a, an empty piece, b and another
		// empty piece.
		ArrayList returned = new ArrayList();
		String s = "";

		try {
			// Empty pieces between adjacent commas are kept, and the values list relies on this
			// for its blank confirmation and error_page positions.
			while (list.indexOf(",") != -1) {
				s = list.substring(0, (list.indexOf(",")));
				list = list.substring((list.indexOf(",") + 1));
				returned.add(s);
			}
			// The tail after the last comma is always added. An empty string therefore gives one
			// empty piece.
			returned.add(list);
			returned.trimToSize();
		} catch (NullPointerException e) {
			// a null list leaves the result empty
		}

		// Returns Object[], so callers cast each element to String.
		return returned.toArray();

	}

	/**
	 * Reverses the comma encoding done in getDataUpdate. ::: contains no regex metacharacters, so
	 * replaceAll matches it literally. A value the user typed with ::: in it also comes back with
	 * commas.
	 */
	private String replaceColonsWithCommas(String var) {
		var = var.replaceAll(":::", ",");
		return var;
	}

	/**
	 * Accepts an Object and casts it, so anything other than a GetRespProviderMainPanel throws
	 * ClassCastException here. A null argument is accepted, and later help updates then fail and
	 * print a stack trace.
	 */
	public void setMasterStatusController(Object mainStatusController) {
		masterStatusController = (GetRespProviderMainPanel) mainStatusController;
	}

	private void setHelpText(String string) {
		try {
			// A null controller throws NullPointerException here. The catch prints it, and the
			// mouse handler that called setHelpText returns normally.
			masterStatusController.setStatusText(string);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
