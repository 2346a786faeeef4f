/*
 * Builds a Swing form for a GetResponse opt-in: a responder name, an optional prospect tracking
 * number, and an optional "misc" value, plus a button that opens an account-creation dialog.
 * Choices travel in a round trip. Each Yes/No radio handler calls getDataUpdate, which encodes the
 * widgets into ProjectManager as two parallel comma lists of hidden field names and values and
 * saves them. It then calls setProjectData, which splits those lists, pairs names with values by
 * position, and resets the radios, the spinner, the text fields and the shown rows. The two
 * section-mode ints are shared between the toggle-icon handlers and the expand/plus methods. The
 * hover handlers only write hint text to the status line of the parent NewProject.
 */
package com.lannodor.ea.design.common.project;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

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
import javax.swing.border.SoftBevelBorder;

public class GetRespOptinProviderPanel extends EAPanel {

	/**
	 * The eight tree images are loaded once per panel from the classpath. The three loaded here
	 * draw plain connector lines. The five gray ones below draw the vertical line and the
	 * minus/plus toggle signs that the section methods swap in.
	 */
	private final ImageIcon topLeftBranchIcon = new ImageIcon(getClass().getResource("/images/tree/topleftbranch.png"));
	private final ImageIcon leftCenterBranchIcon = new ImageIcon(getClass().getResource("/images/tree/leftcenterbranch.png"));
	private final ImageIcon bottomLeftBranchIcon = new ImageIcon(getClass().getResource("/images/tree/bottomleftbranch.png"));
	private final ImageIcon leftStraightLineIcon = new ImageIcon(getClass().getResource("/images/tree/leftstraightlinebranch_gray.png"));
	private final ImageIcon leftCenterMinusIcon = new ImageIcon(getClass().getResource("/images/tree/leftcenterbranchminus_gray.png"));
	private final ImageIcon leftCenterPlusIcon = new ImageIcon(getClass().getResource("/images/tree/leftcenterbranchplus_gray.png"));
	private final ImageIcon bottomLeftMinusIcon = new ImageIcon(getClass().getResource("/images/tree/bottomleftbranchminus_gray.png"));
	private final ImageIcon bottomLeftPlusIcon = new ImageIcon(getClass().getResource("/images/tree/bottomleftbranchplus_gray.png"));
	/**
	 * Clickable first label of the prospect row. Its icon shows minus while the tracking row is
	 * shown and plus while it is hidden, and clicks go to onProspectToggleClicked.
	 */
	private JLabel prospectToggleIcon;
	/**
	 * Second row of the prospect section. It is created once and only added to or removed from
	 * prospectSectionPanel, so its spinner keeps its state while hidden.
	 */
	private JPanel trackingRowPanel;
	private JPanel prospectSectionPanel;
	private JPanel prospectRowPanel;
	private JLabel miscToggleIcon;
	/**
	 * Second row of the misc section. Like the tracking row, it is detached and reattached rather
	 * than rebuilt.
	 */
	private JPanel miscValueRowPanel;
	private JPanel miscSectionPanel;
	private JPanel miscOptionRowPanel;
	private JPanel smartResponderRowPanel;
	/**
	 * The two groups make each Yes/No pair mutually exclusive, so at most one radio of a pair is
	 * selected after a user click.
	 */
	private ButtonGroup prospectButtonGroup;
	private ButtonGroup miscButtonGroup;
	private JLabel prospectSpacerLabel;
	private JLabel prospectTrailSpacerLabel;
	private JLabel smartResponderIconLabel;
	private JLabel smartResponderSpacerLabel;
	private JLabel smartResponderTrailLabel;
	private JLabel smartResponderGapLabel;
	private JLabel prospectGapLabel;
	private JLabel miscTrailSpacerLabel;
	private JLabel trackingGapLabel;
	private JLabel trackingIconLabel;
	private JLabel miscGapLabel;
	private JLabel miscRowIconLabel;
	private JLabel miscRowGapLabel;
	private JLabel trackingBottomIconLabel;
	private JLabel miscRowBottomIconLabel;
	private JLabel miscOptionSpacerLabel;
	private JLabel trackingSpacerLabel;
	private JLabel trackingEndSpacerLabel;
	private JLabel miscEndSpacerLabel;
	private JLabel miscQuestionLabel;
	private JLabel trackingNumberLabel;
	private JLabel miscValueLabel;
	private JLabel prospectLabel;
	private JLabel smartResponderNameLabel;
	private JRadioButton prospectNoRadio;
	private JRadioButton prospectYesRadio;
	private JRadioButton miscNoRadio;
	private JRadioButton miscYesRadio;
	/**
	 * The spinner's model is replaced each time setProjectData reads a ref value, so its value and
	 * bounds come from there, not from initComponents.
	 */
	private JSpinner trackingSpinner;
	private JTextField miscValueField;
	/**
	 * Its text becomes the category1 hidden value, the first entry of the stored values list.
	 */
	private JTextField responderNameField;
	private JButton createAccountButton;
	private JPanel buttonPanel;
	// section modes: 0 = collapsed, 1 = expanded, 2 = collapsed showing the plus icon
	private int miscSectionMode = 0;
	/**
	 * Starts at 0, but the constructor's setProjectData moves it to 1 or 2 unless an exception is
	 * caught first. In mode 0, a click on the toggle icon does nothing.
	 */
	private int prospectSectionMode = 0;


	/**
	 *  Constructor for the GetRespOptinProviderPanel object
	 */
	public GetRespOptinProviderPanel() {
		// initComponents must run before setProjectData, because setProjectData reads and sets the
		// widgets that initComponents creates. In the other order it would find only null fields.
		super();
		initComponents();
		setProjectData();
	}


	/**
	 * Creates every widget, sets sizes, fonts and listeners, and adds them in the order that
	 * becomes left-to-right within a row and top-to-bottom within the panel. The icons and radio
	 * selections set here are only starting values, which setProjectData overwrites in the
	 * constructor.
	 */
	private void initComponents() {
		prospectButtonGroup = new ButtonGroup();
		miscButtonGroup = new ButtonGroup();
		smartResponderRowPanel = new JPanel();
		smartResponderIconLabel = new JLabel();
		smartResponderGapLabel = new JLabel();
		smartResponderNameLabel = new JLabel();
		smartResponderSpacerLabel = new JLabel();
		responderNameField = new JTextField();
		smartResponderTrailLabel = new JLabel();
		prospectSectionPanel = new JPanel();
		prospectRowPanel = new JPanel();
		prospectToggleIcon = new JLabel();
		prospectGapLabel = new JLabel();
		prospectLabel = new JLabel();
		prospectYesRadio = new JRadioButton();
		prospectNoRadio = new JRadioButton();
		prospectSpacerLabel = new JLabel();
		prospectTrailSpacerLabel = new JLabel();
		trackingRowPanel = new JPanel();
		trackingIconLabel = new JLabel();
		trackingBottomIconLabel = new JLabel();
		trackingGapLabel = new JLabel();
		trackingNumberLabel = new JLabel();
		trackingSpinner = new JSpinner();
		trackingEndSpacerLabel = new JLabel();
		trackingSpacerLabel = new JLabel();
		miscSectionPanel = new JPanel();
		miscOptionRowPanel = new JPanel();
		miscToggleIcon = new JLabel();
		miscGapLabel = new JLabel();
		miscQuestionLabel = new JLabel();
		miscYesRadio = new JRadioButton();
		miscNoRadio = new JRadioButton();
		miscTrailSpacerLabel = new JLabel();
		miscOptionSpacerLabel = new JLabel();
		miscValueRowPanel = new JPanel();
		miscRowIconLabel = new JLabel();
		miscRowBottomIconLabel = new JLabel();
		miscRowGapLabel = new JLabel();
		miscValueLabel = new JLabel();
		miscValueField = new JTextField();
		miscEndSpacerLabel = new JLabel();
		buttonPanel = new JPanel();
		createAccountButton = new JButton();
		// A vertical BoxLayout stacks the four children in add order: the responder row, the
		// prospect section, the misc section and the button row.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		smartResponderRowPanel.setLayout(new BoxLayout(smartResponderRowPanel, BoxLayout.X_AXIS));
		// Each row is fixed at 26 pixels high, with width 600 minimum, 800 preferred and unbounded
		// maximum. BoxLayout therefore stretches rows sideways but never vertically.
		smartResponderRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		smartResponderRowPanel.setMinimumSize(new Dimension(600, 26));
		smartResponderRowPanel.setPreferredSize(new Dimension(800, 26));
		// The top-left branch starts the drawn tree at the first row.
		smartResponderIconLabel.setIcon(topLeftBranchIcon);
		smartResponderIconLabel.setText("   ");
		smartResponderIconLabel.setMaximumSize(new Dimension(20, 25));
		smartResponderIconLabel.setMinimumSize(new Dimension(20, 25));
		smartResponderIconLabel.setPreferredSize(new Dimension(20, 25));
		smartResponderRowPanel.add(smartResponderIconLabel);
		smartResponderGapLabel.setMaximumSize(new Dimension(5, 15));
		smartResponderGapLabel.setMinimumSize(new Dimension(5, 16));
		smartResponderGapLabel.setPreferredSize(new Dimension(5, 16));
		smartResponderRowPanel.add(smartResponderGapLabel);
		// Style 0 is Font.PLAIN. The radios further down use 1, which is Font.BOLD.
		smartResponderNameLabel.setFont(new Font("Arial", 0, 12));
		smartResponderNameLabel.setText("Smart Responder name:");
		smartResponderNameLabel.setMaximumSize(new Dimension(200, 15));
		smartResponderNameLabel.setMinimumSize(new Dimension(200, 15));
		smartResponderNameLabel.setPreferredSize(new Dimension(200, 15));
		smartResponderNameLabel.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				showResponderNameHint(e);
			}


			public void mouseExited(MouseEvent e) {
				clearResponderNameHint(e);
			}
		});
		smartResponderRowPanel.add(smartResponderNameLabel);

		smartResponderSpacerLabel.setText("   ");
		smartResponderSpacerLabel.setMaximumSize(new Dimension(10, 15));
		smartResponderSpacerLabel.setMinimumSize(new Dimension(10, 16));
		smartResponderSpacerLabel.setPreferredSize(new Dimension(10, 16));
		smartResponderRowPanel.add(smartResponderSpacerLabel);
		responderNameField.setFont(new Font("Arial", 0, 12));

		responderNameField.setBorder(new SoftBevelBorder(1));
		responderNameField.setHorizontalAlignment(SwingConstants.LEFT);
		// Starting text only. setProjectData replaces it whenever a category1 entry is stored.
		responderNameField.setText("responder_name");
		responderNameField.setMaximumSize(new Dimension(160, 20));
		responderNameField.setMinimumSize(new Dimension(160, 20));
		responderNameField.setPreferredSize(new Dimension(160, 20));
		responderNameField.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				onResponderNameEntered(e);
			}


			public void mouseExited(MouseEvent e) {
				onResponderNameExited(e);
			}
		});
		smartResponderRowPanel.add(responderNameField);

		smartResponderTrailLabel.setText("   ");
		smartResponderTrailLabel.setMaximumSize(new Dimension(15, 15));
		smartResponderTrailLabel.setMinimumSize(new Dimension(15, 16));
		smartResponderTrailLabel.setPreferredSize(new Dimension(15, 16));
		smartResponderRowPanel.add(smartResponderTrailLabel);

		add(smartResponderRowPanel);
		// Sized 52 high, twice the 26-pixel row height, which matches the expanded state with both
		// rows present.
		prospectSectionPanel.setLayout(new BoxLayout(prospectSectionPanel, BoxLayout.Y_AXIS));
		prospectSectionPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 52));
		prospectSectionPanel.setMinimumSize(new Dimension(600, 52));
		prospectSectionPanel.setPreferredSize(new Dimension(800, 52));
		prospectRowPanel.setLayout(new BoxLayout(prospectRowPanel, BoxLayout.X_AXIS));
		prospectRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		prospectRowPanel.setMinimumSize(new Dimension(600, 26));
		prospectRowPanel.setPreferredSize(new Dimension(800, 26));
		// The minus icon matches the expanded two-row sizing above. The constructor's
		// setProjectData then picks minus or plus from the stored data.
		prospectToggleIcon.setIcon(leftCenterMinusIcon);
		prospectToggleIcon.setText("   ");
		prospectToggleIcon.setMaximumSize(new Dimension(20, 25));
		prospectToggleIcon.setMinimumSize(new Dimension(20, 25));
		prospectToggleIcon.setPreferredSize(new Dimension(20, 25));
		prospectToggleIcon.setOpaque(true);
		// A plain mouse listener is used because a JLabel fires no action events. A click anywhere
		// on the 20x25 label toggles the section.
		prospectToggleIcon.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				onProspectToggleClicked(e);
			}
		});
		prospectRowPanel.add(prospectToggleIcon);

		prospectGapLabel.setMaximumSize(new Dimension(5, 15));
		prospectGapLabel.setMinimumSize(new Dimension(5, 16));
		prospectGapLabel.setPreferredSize(new Dimension(5, 16));
		prospectGapLabel.setOpaque(true);
		prospectRowPanel.add(prospectGapLabel);

		prospectLabel.setFont(new Font("Arial", 0, 12));
		prospectLabel.setText("Incorporate the Prospect Tracking feature?");
		prospectLabel.setMaximumSize(new Dimension(290, 15));
		prospectLabel.setMinimumSize(new Dimension(290, 15));
		prospectLabel.setPreferredSize(new Dimension(290, 15));
		prospectLabel.setOpaque(true);
		prospectLabel.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				showProspectHint(e);
			}


			public void mouseExited(MouseEvent e) {
				clearProspectHint(e);
			}
		});
		prospectRowPanel.add(prospectLabel);

		// Font style 1 is Font.BOLD.
		prospectYesRadio.setFont(new Font("Arial", 1, 12));
		prospectYesRadio.setText("Yes");


		prospectButtonGroup.add(prospectYesRadio);
		// An action event fires only on a user selection, not on the programmatic setSelected
		// calls in setProjectData. Those reloads therefore do not start another round trip.
		prospectYesRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onProspectYesSelected(e);
			}
		});

		prospectYesRadio.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				showProspectYesHint(e);
			}


			public void mouseExited(MouseEvent e) {
				clearProspectYesHint(e);
			}
		});
		prospectRowPanel.add(prospectYesRadio);

		prospectNoRadio.setFont(new Font("Arial", 1, 12));
		// No starts selected. This matters because setProjectData keeps the current selection when
		// the stored ref is the "777" marker, so on first display the default decides.
		prospectNoRadio.setSelected(true);
		prospectNoRadio.setText("No");

		prospectButtonGroup.add(prospectNoRadio);
		prospectNoRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onProspectNoSelected(e);
			}
		});

		prospectNoRadio.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				showProspectNoHint(e);
			}


			public void mouseExited(MouseEvent e) {
				clearProspectNoHint(e);
			}
		});
		prospectRowPanel.add(prospectNoRadio);

		prospectSpacerLabel.setText("   ");
		// The maximum width of 300 lets this spacer absorb spare row width up to 300 pixels, while
		// its preferred width stays at 10.
		prospectSpacerLabel.setMaximumSize(new Dimension(300, 15));
		prospectSpacerLabel.setMinimumSize(new Dimension(10, 16));
		prospectSpacerLabel.setPreferredSize(new Dimension(10, 16));
		prospectSpacerLabel.setOpaque(true);
		prospectRowPanel.add(prospectSpacerLabel);

		prospectTrailSpacerLabel.setText("   ");
		prospectTrailSpacerLabel.setMaximumSize(new Dimension(15, 15));
		prospectTrailSpacerLabel.setMinimumSize(new Dimension(15, 16));
		prospectTrailSpacerLabel.setPreferredSize(new Dimension(15, 16));
		prospectTrailSpacerLabel.setOpaque(true);
		prospectRowPanel.add(prospectTrailSpacerLabel);

		prospectSectionPanel.add(prospectRowPanel);

		// Second row of the prospect section, shown only in mode 1.
		trackingRowPanel.setLayout(new BoxLayout(trackingRowPanel, BoxLayout.X_AXIS));
		trackingRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		trackingRowPanel.setMinimumSize(new Dimension(600, 26));
		trackingRowPanel.setPreferredSize(new Dimension(800, 26));
		// The vertical line continues the tree past the prospect row toward the misc row below.
		// Together with the bottom-left connector that follows, it indents the tracking row by two
		// 20-pixel icons.
		trackingIconLabel.setIcon(leftStraightLineIcon);
		trackingIconLabel.setText("   ");
		trackingIconLabel.setMaximumSize(new Dimension(20, 25));
		trackingIconLabel.setMinimumSize(new Dimension(20, 25));
		trackingIconLabel.setPreferredSize(new Dimension(20, 25));
		trackingIconLabel.setOpaque(true);
		trackingRowPanel.add(trackingIconLabel);

		trackingBottomIconLabel.setIcon(bottomLeftBranchIcon);
		trackingBottomIconLabel.setText("   ");
		trackingBottomIconLabel.setMaximumSize(new Dimension(20, 25));
		trackingBottomIconLabel.setMinimumSize(new Dimension(20, 25));
		trackingBottomIconLabel.setPreferredSize(new Dimension(20, 25));
		trackingBottomIconLabel.setOpaque(true);
		trackingRowPanel.add(trackingBottomIconLabel);

		trackingGapLabel.setMaximumSize(new Dimension(5, 15));
		trackingGapLabel.setMinimumSize(new Dimension(5, 16));
		trackingGapLabel.setPreferredSize(new Dimension(5, 16));
		trackingGapLabel.setOpaque(true);
		trackingRowPanel.add(trackingGapLabel);

		trackingNumberLabel.setFont(new Font("Arial", 0, 12));
		trackingNumberLabel.setText("Tracking Number (0 to 999): ");
		trackingNumberLabel.setMaximumSize(new Dimension(190, 15));
		trackingNumberLabel.setMinimumSize(new Dimension(190, 15));
		trackingNumberLabel.setPreferredSize(new Dimension(190, 15));
		trackingNumberLabel.setOpaque(true);
		trackingNumberLabel.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				showTrackingNumberHint(e);
			}


			public void mouseExited(MouseEvent e) {
				clearTrackingNumberHint(e);
			}
		});
		trackingRowPanel.add(trackingNumberLabel);

		// Only the size is set here. The model comes from setProjectData.
		trackingSpinner.setMaximumSize(new Dimension(40, 20));
		trackingSpinner.setMinimumSize(new Dimension(40, 20));
		trackingSpinner.setPreferredSize(new Dimension(40, 20));
		trackingSpinner.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				showTrackingSpinnerHint(e);
			}


			public void mouseExited(MouseEvent e) {
				clearTrackingSpinnerHint(e);
			}
		});
		trackingRowPanel.add(trackingSpinner);

		trackingEndSpacerLabel.setText("   ");
		trackingEndSpacerLabel.setMaximumSize(new Dimension(15, 15));
		trackingEndSpacerLabel.setMinimumSize(new Dimension(15, 16));
		trackingEndSpacerLabel.setPreferredSize(new Dimension(15, 16));
		trackingEndSpacerLabel.setOpaque(true);
		trackingRowPanel.add(trackingEndSpacerLabel);

		trackingSpacerLabel.setText("   ");
		trackingSpacerLabel.setMaximumSize(new Dimension(41, 16));
		trackingSpacerLabel.setMinimumSize(new Dimension(41, 16));
		trackingSpacerLabel.setPreferredSize(new Dimension(41, 16));
		trackingSpacerLabel.setOpaque(true);
		trackingRowPanel.add(trackingSpacerLabel);

		prospectSectionPanel.add(trackingRowPanel);

		add(prospectSectionPanel);

		// No size is set on the misc section here. The misc plus or expand method run by the
		// constructor's setProjectData sets it to 26 or 52 pixels high.
		miscSectionPanel.setLayout(new BoxLayout(miscSectionPanel, BoxLayout.Y_AXIS));
		miscOptionRowPanel.setLayout(new BoxLayout(miscOptionRowPanel, BoxLayout.X_AXIS));
		miscOptionRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		miscOptionRowPanel.setMinimumSize(new Dimension(600, 26));
		miscOptionRowPanel.setPreferredSize(new Dimension(800, 26));
		// Misc is the last branch of the tree, so it uses the bottom-left corner variant of the
		// minus icon.
		miscToggleIcon.setIcon(bottomLeftMinusIcon);
		miscToggleIcon.setText("   ");
		miscToggleIcon.setMaximumSize(new Dimension(20, 25));
		miscToggleIcon.setMinimumSize(new Dimension(20, 25));
		miscToggleIcon.setPreferredSize(new Dimension(20, 25));
		miscToggleIcon.setOpaque(true);
		miscToggleIcon.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				onMiscToggleClicked(e);
			}
		});
		miscOptionRowPanel.add(miscToggleIcon);

		miscGapLabel.setMaximumSize(new Dimension(5, 15));
		miscGapLabel.setMinimumSize(new Dimension(5, 16));
		miscGapLabel.setPreferredSize(new Dimension(5, 16));
		miscOptionRowPanel.add(miscGapLabel);

		miscQuestionLabel.setFont(new Font("Arial", 0, 12));
		miscQuestionLabel.setText("Would you like to add a \"misc\" value? ");
		miscQuestionLabel.setMaximumSize(new Dimension(290, 15));
		miscQuestionLabel.setMinimumSize(new Dimension(290, 15));
		miscQuestionLabel.setPreferredSize(new Dimension(290, 15));
		miscQuestionLabel.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				showMiscQuestionHint(e);
			}


			public void mouseExited(MouseEvent e) {
				clearMiscQuestionHint(e);
			}
		});
		miscOptionRowPanel.add(miscQuestionLabel);

		miscYesRadio.setFont(new Font("Arial", 1, 12));
		miscYesRadio.setText("Yes");

		miscButtonGroup.add(miscYesRadio);
		miscYesRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onMiscYesSelected(e);
			}
		});

		miscYesRadio.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				showMiscYesHint(e);
			}


			public void mouseExited(MouseEvent e) {
				clearMiscYesHint(e);
			}
		});
		miscOptionRowPanel.add(miscYesRadio);

		miscNoRadio.setFont(new Font("Arial", 1, 12));
		// No starts selected for the same reason as the prospect No radio: a stored "misc_info"
		// marker keeps whatever is selected.
		miscNoRadio.setSelected(true);
		miscNoRadio.setText("No");

		miscButtonGroup.add(miscNoRadio);
		miscNoRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onMiscNoSelected(e);
			}
		});

		miscNoRadio.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				showMiscNoHint(e);
			}


			public void mouseExited(MouseEvent e) {
				clearMiscNoHint(e);
			}
		});
		miscOptionRowPanel.add(miscNoRadio);

		miscTrailSpacerLabel.setText("   ");
		miscTrailSpacerLabel.setMaximumSize(new Dimension(300, 15));
		miscTrailSpacerLabel.setMinimumSize(new Dimension(10, 16));
		miscTrailSpacerLabel.setPreferredSize(new Dimension(10, 16));
		miscOptionRowPanel.add(miscTrailSpacerLabel);

		miscOptionSpacerLabel.setText("   ");
		miscOptionSpacerLabel.setMaximumSize(new Dimension(15, 15));
		miscOptionSpacerLabel.setMinimumSize(new Dimension(15, 16));
		miscOptionSpacerLabel.setPreferredSize(new Dimension(15, 16));
		miscOptionRowPanel.add(miscOptionSpacerLabel);

		miscSectionPanel.add(miscOptionRowPanel);

		miscValueRowPanel.setLayout(new BoxLayout(miscValueRowPanel, BoxLayout.X_AXIS));
		miscValueRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		miscValueRowPanel.setMinimumSize(new Dimension(600, 26));
		miscValueRowPanel.setPreferredSize(new Dimension(800, 26));
		// No icon is set, so this label only leaves a blank 20-pixel indent under the last branch,
		// where no vertical line continues.
		miscRowIconLabel.setText("   ");
		miscRowIconLabel.setMaximumSize(new Dimension(20, 25));
		miscRowIconLabel.setMinimumSize(new Dimension(20, 25));
		miscRowIconLabel.setPreferredSize(new Dimension(20, 25));
		miscRowIconLabel.setOpaque(true);
		miscValueRowPanel.add(miscRowIconLabel);

		miscRowBottomIconLabel.setIcon(bottomLeftBranchIcon);
		miscRowBottomIconLabel.setText("   ");
		miscRowBottomIconLabel.setMaximumSize(new Dimension(20, 25));
		miscRowBottomIconLabel.setMinimumSize(new Dimension(20, 25));
		miscRowBottomIconLabel.setPreferredSize(new Dimension(20, 25));
		miscRowBottomIconLabel.setOpaque(true);
		miscValueRowPanel.add(miscRowBottomIconLabel);

		miscRowGapLabel.setMaximumSize(new Dimension(5, 15));
		miscRowGapLabel.setMinimumSize(new Dimension(5, 16));
		miscRowGapLabel.setPreferredSize(new Dimension(5, 16));
		miscRowGapLabel.setOpaque(true);
		miscValueRowPanel.add(miscRowGapLabel);

		miscValueLabel.setFont(new Font("Arial", 0, 12));
		miscValueLabel.setText("\"misc\" value:");
		miscValueLabel.setMaximumSize(new Dimension(190, 15));
		miscValueLabel.setMinimumSize(new Dimension(190, 15));
		miscValueLabel.setPreferredSize(new Dimension(190, 15));
		miscValueLabel.setOpaque(true);
		miscValueLabel.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				showMiscValueLabelHint(e);
			}


			public void mouseExited(MouseEvent e) {
				clearMiscValueHint(e);
			}
		});
		miscValueRowPanel.add(miscValueLabel);

		miscValueField.setFont(new Font("Arial", 0, 12));
		miscValueField.setHorizontalAlignment(SwingConstants.LEFT);
		miscValueField.setBorder(new SoftBevelBorder(1));
		// This starting text equals the marker that getDataUpdate stores when No is chosen, and
		// that setProjectData treats as "no misc value".
		miscValueField.setText("misc_info");
		miscValueField.setMaximumSize(new Dimension(160, 20));
		miscValueField.setMinimumSize(new Dimension(160, 20));
		miscValueField.setPreferredSize(new Dimension(160, 20));
		miscValueField.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				showMiscFieldHint(e);
			}


			public void mouseExited(MouseEvent e) {
				clearMiscFieldHint(e);
			}
		});
		miscValueRowPanel.add(miscValueField);

		miscEndSpacerLabel.setText("   ");
		miscEndSpacerLabel.setMaximumSize(new Dimension(300, 15));
		miscEndSpacerLabel.setMinimumSize(new Dimension(10, 16));
		miscEndSpacerLabel.setPreferredSize(new Dimension(10, 16));
		miscEndSpacerLabel.setOpaque(true);
		miscValueRowPanel.add(miscEndSpacerLabel);

		miscSectionPanel.add(miscValueRowPanel);

		add(miscSectionPanel);

		// The button row is right-aligned, with a 13-pixel horizontal gap and a 2-pixel vertical
		// gap.
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 13, 2));
		createAccountButton.setText("Create New Account");
		createAccountButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onCreateAccount(e);
			}
		});
		createAccountButton.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				showCreateAccountHint(e);
			}


			public void mouseExited(MouseEvent e) {
				hideCreateAccountHint(e);
			}
		});
		// Gives the button the keyboard mnemonic C.
		createAccountButton.setMnemonic('C');
		buttonPanel.add(createAccountButton);

		add(buttonPanel);

	}


	/**
	 * Every show/clear hint pair writes to the status line of the component returned by
	 * getParentComponent. The cast requires that component to be a NewProject, otherwise the
	 * handler throws ClassCastException.
	 */
	private void hideCreateAccountHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("");
	}


	private void showCreateAccountHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("Create a free GetResponse account.");
	}


	/**
	 * Opens the account dialog. A non-null name it returns replaces the responder name text. The
	 * new name is not stored until getDataUpdate next runs. Any exception from the dialog is
	 * caught and dropped, leaving the field as it was.
	 */
	private void onCreateAccount(ActionEvent e) {
		try {
			String responderName = CreateGRAccount.showDialog(null);
			if (responderName != null) {
				responderNameField.setText(responderName);
			}
		} catch (Exception ex) {
		}
	}


	private void onResponderNameEntered(MouseEvent e) {
	}


	private void onResponderNameExited(MouseEvent e) {
	}


	/**
	 * Clears the status line when the mouse leaves the misc value label.
	 */
	private void clearMiscValueHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("");
	}


	private void showMiscValueLabelHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("Change the \"tracking number\" value to any tracking value you would like (20 char max).");
	}


	private void clearMiscQuestionHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("");
	}


	/**
	 * Hover hint for the misc question label.
	 */
	private void showMiscQuestionHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("Select Yes to add a \"misc\" value.");
	}


	private void clearTrackingNumberHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("");
	}


	/**
	 * Hover hint for the tracking number label. The text is built at hover time from the current
	 * text of the misc value field.
	 */
	private void showTrackingNumberHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("Change the \"" + miscValueField.getText() + "\" value to any tracking value you specify (20 char max).");
	}


	private void clearProspectHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("");
	}


	/**
	 * Hover hint for the prospect question label.
	 */
	private void showProspectHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("Select Yes to incorporate the prospect tracking feature.");
	}


	private void clearResponderNameHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("");
	}


	/**
	 * Hover hint for the responder name label.
	 */
	private void showResponderNameHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("Specify the GetResponse Smart Autoresponder name.");
	}


	private void clearTrackingSpinnerHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("");
	}


	/**
	 * Hover hint for the spinner, paired with clearTrackingSpinnerHint on exit.
	 */
	private void showTrackingSpinnerHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("Specify the Prospect Tracking reference number.");
	}


	private void clearMiscNoHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("");
	}


	/**
	 * Hover hint for the misc No radio.
	 */
	private void showMiscNoHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("Select No if a \"misc\" value is not configured.");
	}


	private void clearMiscYesHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("");
	}


	private void showMiscYesHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("Select Yes to configure a \"misc\" value.");
	}


	private void clearProspectYesHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("");
	}


	/**
	 * Shows the same text as the prospect question label's hint.
	 */
	private void showProspectYesHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("Select Yes to incorporate the prospect tracking feature.");
	}


	private void clearProspectNoHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("");
	}


	/**
	 * Hover hint for the prospect No radio.
	 */
	private void showProspectNoHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("Select No to disable the prospect tracking feature.");
	}


	private void clearMiscFieldHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("");
	}


	private void showMiscFieldHint(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		// The message embeds the misc field's current text, so it reflects edits typed since the
		// last round trip.
		newProject.setStatus("Change the \"" + miscValueField.getText() + "\" value to any tracking value you would like (20 char max).");
	}


	private void clearResponderNameHintAlt(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("");
	}


	/**
	 * Writes the same status text as showResponderNameHint.
	 */
	private void showResponderNameHintAlt(MouseEvent e) {
		NewProject newProject = (NewProject) getParentComponent();
		newProject.setStatus("Specify the GetResponse Smart Autoresponder name.");
	}


	/**
	 * Only changes which rows are shown: mode 1 (expanded) goes to mode 2 and hides the value row,
	 * and mode 2 goes back to mode 1. Radios and stored data are untouched. For example, with No
	 * selected the section sits in mode 2, and a click shows the value row while No stays
	 * selected.
	 */
	private void onMiscToggleClicked(MouseEvent e) {
		if (miscSectionMode == 1) {
			setMiscSectionPlus();
		}
		else if (miscSectionMode == 2) {
			expandMiscSection();
		}
	}


	/**
	 * Within this class, only the four radio handlers call getDataUpdate, so text typed into the
	 * fields is stored only when a radio is clicked. The write must come before the read-back,
	 * otherwise setProjectData would reload the values stored before this click.
	 */
	private void onMiscNoSelected(ActionEvent e) {
		miscYesRadio.setSelected(false);
		miscNoRadio.setSelected(true);
		getDataUpdate();
		setProjectData();
	}


	/**
	 * Same round trip as the No handler, with Yes selected before the write. A read-back of
	 * anything but "misc_info" keeps Yes and shows the value row.
	 */
	private void onMiscYesSelected(ActionEvent e) {
		miscYesRadio.setSelected(true);
		miscNoRadio.setSelected(false);
		getDataUpdate();
		setProjectData();
	}


	/**
	 * Selecting No makes getDataUpdate store "777" as ref, which the read-back turns into mode 2
	 * with the tracking row hidden.
	 */
	private void onProspectNoSelected(ActionEvent e) {
		prospectYesRadio.setSelected(false);
		prospectNoRadio.setSelected(true);
		getDataUpdate();
		setProjectData();
	}


	/**
	 * With Yes selected, the read-back expands the prospect section. The stored ref is the
	 * spinner's value, or "777", which keeps Yes because Yes is the current selection.
	 */
	private void onProspectYesSelected(ActionEvent e) {
		prospectYesRadio.setSelected(true);
		prospectNoRadio.setSelected(false);
		getDataUpdate();
		setProjectData();
	}


	/**
	 * Same three-mode toggle as the misc icon, applied to the prospect section and its tracking
	 * row.
	 */
	private void onProspectToggleClicked(MouseEvent e) {
		if (prospectSectionMode == 1) {
			setProspectSectionPlus();
		}
		else if (prospectSectionMode == 2) {
			expandProspectSection();
		}
	}


	/**
	 * Writes the fixed GetResponse form settings and the five hidden fields into ProjectManager's
	 * temporary store, then saves. The hidden names and the hidden values must stay in the same
	 * order: category1, confirmation, error_page, misc and ref. Confirmation and error_page are
	 * always stored empty, which is why the values contain ",,,". A comma typed into the
	 * responder name or the misc value is stored as ":::", so it does not shift the pairing.
	 */
	public void getDataUpdate() {
		// Every key is rewritten on each call, so the stored form always reflects the widgets at
		// the moment of the last radio click.
		try {
			String trackingNumber;
			String miscInfo;
			// store the fixed GetResponse form settings
			ProjectManager.putTempNoFileWrite("optinFormActionURL", "http://www.getresponse.com/cgi-bin/add.cgi");
			ProjectManager.putTempNoFileWrite("optinFormRequestMethod", "POST");
			// the full name field element name
			ProjectManager.putTempNoFileWrite("optinInputFullName", "category2");
			// the e-mail address field element name
			ProjectManager.putTempNoFileWrite("optinInputEMailAddress", "category3");
			// get all the hidden field values
			miscInfo = "misc_info";
			// the prospect tracking reference number
			trackingNumber = String.valueOf(((SpinnerNumberModel) trackingSpinner.getModel()).getNumber().intValue());
			// the optional misc value
			if (miscYesRadio.isSelected()) {
				// Yes takes the typed misc text. Example: "a,b" becomes "a:::b".
				miscInfo = miscValueField.getText().replace(",", ":::");
			}
			else if (miscNoRadio.isSelected()) {
				// If neither misc radio is selected, miscInfo keeps the "misc_info" marker
				// assigned above.
				miscInfo = "misc_info";
			}
			// Any state other than No selected writes the spinner's number as ref. No writes the
			// fixed marker "777" instead.
			if (!prospectNoRadio.isSelected()) {
				// build the hidden input elements
				ProjectManager.putTempNoFileWrite("optinInputHiddenNames", "category1,confirmation,error_page,misc,ref");
				// Worked example: responder "sales", misc Yes with "a,b", and spinner 42 give
				// "sales,,,a:::b,42". That splits into five values matching the five names.
				ProjectManager.putTempNoFileWrite("optinInputHiddenValues", responderNameField.getText().replace(",", ":::") + ",,," + miscInfo + "," + trackingNumber);
			}
			else if (prospectNoRadio.isSelected()) {
				// build the hidden input elements.  use 777 if prospect tracking is not selected
				ProjectManager.putTempNoFileWrite("optinInputHiddenNames", "category1,confirmation,error_page,misc,ref");
				// A Yes with the spinner at 777 produces the same string as this branch, so a
				// later read cannot tell the two apart. setProjectData then keeps whichever
				// prospect radio is currently selected.
				ProjectManager.putTempNoFileWrite("optinInputHiddenValues", responderNameField.getText().replace(",", ":::") + ",,," + miscInfo + "," + "777");
			}
			// Saves once, after all the puts. An exception in any earlier step skips the remaining
			// puts and the save, and is only printed.
			ProjectManager.saveTempNow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Rebuilds the widgets from the stored hidden-field lists: names and values are split on
	 * commas and paired by position. The ref and misc entries then decide the radios, the spinner
	 * model, the field texts and which rows are shown.
	 */
	public void setProjectData() {
		String[] thisArrayNames;
		String[] thisArrayValues;
		// A missing key reaches splitList as null and yields an empty array, so every later index
		// lookup stays at -1.
		Object[] tempArrayObject = splitList(ProjectManager.get("optinInputHiddenNames"));
		// get the comma delimited list of optin form hidden element names
		thisArrayNames = new String[tempArrayObject.length];
		for (int i = 0; i < tempArrayObject.length; i++) {
			thisArrayNames[i] = (String) tempArrayObject[i];
		}
		tempArrayObject = splitList(ProjectManager.get("optinInputHiddenValues"));
		// get the comma delimited list of optin form hidden element values
		thisArrayValues = new String[tempArrayObject.length];
		for (int i = 0; i < tempArrayObject.length; i++) {
			// Only values are unescaped. Names are split as plain text.
			thisArrayValues[i] = unescapeCommas((String) tempArrayObject[i]);
		}
		// now we iterate through the array and build a hashmap for easy access to the index
		// referenced by the hidden element names
		HashMap tempHashMap = new HashMap(thisArrayNames.length);
		for (int i = 0; i < thisArrayNames.length; i++) {
			tempHashMap.put(thisArrayNames[i], new Integer(i));
		}
		// below we get the index in the values[] referenced by the hidden input name
		try {
			// An index of -1 means the name is absent from the stored list.
			int prospectHash = -1;
			int prospectConfirmationHash = -1;
			int prospectErrorPageHash = -1;
			int miscHash = -1;
			int autoresponderNameHash = -1;
			String prospectValue = "0";
			String autoresponderName = "";
			String miscValue = "";
			// These defaults apply when a field is absent. "777" is the same marker getDataUpdate
			// stores when tracking is off.
			String trackingNumber = "777";
			String trackingNumberMax = "1";
			if (tempHashMap.get("category1") != null) {
				autoresponderNameHash = ((Integer) tempHashMap.get("category1")).intValue();
			}
			if (tempHashMap.get("confirmation") != null) {
				prospectConfirmationHash = ((Integer) tempHashMap.get("confirmation")).intValue();
			}
			if (tempHashMap.get("error_page") != null) {
				prospectErrorPageHash = ((Integer) tempHashMap.get("error_page")).intValue();
			}
			if (tempHashMap.get("misc") != null) {
				miscHash = ((Integer) tempHashMap.get("misc")).intValue();
			}
			if (tempHashMap.get("ref") != null) {
				prospectHash = ((Integer) tempHashMap.get("ref")).intValue();
			}
			// If the values list is shorter than the names list, the indexed read throws. The
			// outer catch then prints it, and the widgets after this point stay as they were.
			if (prospectHash != -1) {
				prospectValue = thisArrayValues[prospectHash];
				// strip leading zeros
				if (prospectValue.startsWith("00")) {
					prospectValue = prospectValue.substring(2);
				}
				else if (prospectValue.startsWith("0")) {
					prospectValue = prospectValue.substring(1);
				}
				// "777" means tracking is off. Since the value holds digits, the case-insensitive
				// compare acts like equals.
				if (prospectValue.equalsIgnoreCase("777")) {
					// this means the prospect tracking is not being used
					// so we set it as such
					try {
						// Keeps the current radio selection instead of forcing No. For example,
						// clicking Yes while the spinner shows 777 stores "777", and this branch
						// still expands the section with Yes selected.
						if (prospectYesRadio.isSelected()) {
							prospectYesRadio.setSelected(true);
							// set the tracking spinner model too
							trackingSpinner.setModel(new SpinnerNumberModel(new Integer(777), new Integer(1), new Integer(999), new Integer(1)));
							prospectNoRadio.setSelected(false);
							expandProspectSection();
						}
						else if (prospectNoRadio.isSelected()) {
							prospectYesRadio.setSelected(false);
							// set the tracking spinner model too
							trackingSpinner.setModel(new SpinnerNumberModel(new Integer(777), new Integer(1), new Integer(999), new Integer(1)));
							prospectNoRadio.setSelected(true);
							setProspectSectionPlus();
						}
						else {
							// When neither radio is selected, No is forced and the section is
							// collapsed to plus mode.
							prospectYesRadio.setSelected(false);
							// set the tracking spinner model too
							trackingSpinner.setModel(new SpinnerNumberModel(new Integer(777), new Integer(1), new Integer(999), new Integer(1)));
							prospectNoRadio.setSelected(true);
							setProspectSectionPlus();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else {
					// the prospect method is being used, so we set it as such
					// but also we get the ref field value and set the trackingNumber from it
					trackingNumber = prospectValue;
					// A non-numeric ref throws NumberFormatException here. The outer catch then
					// skips the responder name and misc updates.
					if (Integer.valueOf(trackingNumber).intValue() < 1000) {
						// Example: ref "42" gives a model with value 42, range 1 to 999 and step
						// 1.
						trackingSpinner.setModel(new SpinnerNumberModel(Integer.valueOf(trackingNumber), new Integer(1), new Integer(999), new Integer(1)));
					}
					else {
						trackingSpinner.setModel(new SpinnerNumberModel(Integer.valueOf(trackingNumber), new Integer(1), Integer.valueOf(trackingNumberMax), new Integer(1)));
					}
					// Any ref other than the "777" marker selects Yes and shows the tracking row.
					prospectYesRadio.setSelected(true);
					prospectNoRadio.setSelected(false);
					expandProspectSection();
				}
				// The responder name is filled only when a category1 entry exists. Otherwise the
				// field keeps its current text.
				if (autoresponderNameHash != -1) {
					autoresponderName = thisArrayValues[autoresponderNameHash];
					responderNameField.setText(autoresponderName);
				}
				// The misc field is set here and set again in the misc block below, so the later
				// assignment decides the final text.
				if (miscHash != -1) {
					miscValue = thisArrayValues[miscHash];
					miscValueField.setText(miscValue);
				}
			}
			else {
				// this means the prospect tracking is not being used
				// so we set it as such
				// set the tracking spinner model too
				trackingSpinner.setModel(new SpinnerNumberModel(new Integer(777), new Integer(1), new Integer(999), new Integer(1)));
				// With no ref entry at all, tracking is shown as off and the section collapses to
				// plus mode.
				prospectYesRadio.setSelected(false);
				prospectNoRadio.setSelected(true);
				setProspectSectionPlus();
				// Fills the responder name in this branch too, since the ref branch above was
				// skipped.
				if (autoresponderNameHash != -1) {
					autoresponderName = thisArrayValues[autoresponderNameHash];
					responderNameField.setText(autoresponderName);
				}
			}
			if (miscHash != -1) {
				miscValue = thisArrayValues[miscHash];
				// The marker check ignores case, so a stored "MISC_INFO" also counts as "no misc
				// value".
				if (miscValue.equalsIgnoreCase("misc_info")) {
					// this means the misc value is not being used
					// so we set it as such
					try {
						// Keeps the current misc radio selection, for the same reason as the ref
						// marker: a Yes click with the field still at "misc_info" stays Yes and
						// expands.
						if (miscYesRadio.isSelected()) {
							miscYesRadio.setSelected(true);
							miscNoRadio.setSelected(false);
							expandMiscSection();
						}
						else if (miscNoRadio.isSelected()) {
							miscYesRadio.setSelected(false);
							miscNoRadio.setSelected(true);
							setMiscSectionPlus();
						}
						else {
							// When neither misc radio is selected, No is forced and the section is
							// collapsed.
							miscYesRadio.setSelected(false);
							miscNoRadio.setSelected(true);
							setMiscSectionPlus();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else {
					// the misc value is being used, so we set it as such
					miscYesRadio.setSelected(true);
					// Any other stored misc value selects Yes and shows the value row.
					miscNoRadio.setSelected(false);
					expandMiscSection();
				}
				// The field shows the stored value in both cases, marker included.
				miscValueField.setText(miscValue);
			}
			else {
				// this means the misc value is not being used
				// so we set it as such
				try {
					// With no misc entry at all, the field is reset to the marker text, while the
					// current radio still picks expanded or plus mode.
					if (miscYesRadio.isSelected()) {
						miscYesRadio.setSelected(true);
						miscNoRadio.setSelected(false);
						expandMiscSection();
						miscValueField.setText("misc_info");
					}
					else if (miscNoRadio.isSelected()) {
						miscYesRadio.setSelected(false);
						miscNoRadio.setSelected(true);
						setMiscSectionPlus();
						miscValueField.setText("misc_info");
					}
					else {
						miscYesRadio.setSelected(false);
						miscNoRadio.setSelected(true);
						setMiscSectionPlus();
						miscValueField.setText("misc_info");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			// Any exception from the lookups, parsing or spinner models lands here. It is printed,
			// and the widgets set before it keep their new state.
			e.printStackTrace();
		}
	}


	/**
	 * Mode 0 shows only the question row, 26 high, with the plain bottom-left branch icon. It
	 * carries no minus or plus sign, and in this mode clicks on the toggle are ignored.
	 */
	private void collapseMiscSection() {
		miscSectionMode = 0;
		miscSectionPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		miscSectionPanel.setMinimumSize(new Dimension(600, 26));
		miscSectionPanel.setPreferredSize(new Dimension(800, 26));
		miscToggleIcon.setIcon(bottomLeftBranchIcon);
		miscSectionPanel.removeAll();
		miscSectionPanel.add(miscOptionRowPanel);
		miscSectionPanel.revalidate();
		miscSectionPanel.repaint();
	}


	/**
	 * Mode 2 shows only the question row, 26 high, with the plus icon. A click on the icon then
	 * expands the section.
	 */
	private void setMiscSectionPlus() {
		miscSectionMode = 2;
		miscSectionPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		miscSectionPanel.setMinimumSize(new Dimension(600, 26));
		miscSectionPanel.setPreferredSize(new Dimension(800, 26));
		miscToggleIcon.setIcon(bottomLeftPlusIcon);
		miscSectionPanel.removeAll();
		miscSectionPanel.add(miscOptionRowPanel);
		miscSectionPanel.revalidate();
		miscSectionPanel.repaint();
	}


	/**
	 * Mode 1 is 52 high for two 26-pixel rows. Removing all children and re-adding them keeps the
	 * question row above the value row. revalidate and repaint are needed for the changed children
	 * to be laid out and drawn.
	 */
	private void expandMiscSection() {
		miscSectionMode = 1;
		miscSectionPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 52));
		miscSectionPanel.setMinimumSize(new Dimension(600, 52));
		miscSectionPanel.setPreferredSize(new Dimension(800, 52));
		miscToggleIcon.setIcon(bottomLeftMinusIcon);
		miscSectionPanel.removeAll();
		miscSectionPanel.add(miscOptionRowPanel);
		miscSectionPanel.add(miscValueRowPanel);
		miscSectionPanel.revalidate();
		miscSectionPanel.repaint();
	}


	/**
	 * Prospect counterpart of collapseMiscSection: mode 0, one row, and the plain center branch
	 * icon.
	 */
	private void collapseProspectSection() {
		prospectSectionMode = 0;
		prospectSectionPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		prospectSectionPanel.setMinimumSize(new Dimension(600, 26));
		prospectSectionPanel.setPreferredSize(new Dimension(800, 26));
		prospectToggleIcon.setIcon(leftCenterBranchIcon);
		prospectSectionPanel.removeAll();
		prospectSectionPanel.add(prospectRowPanel);
		prospectSectionPanel.revalidate();
		prospectSectionPanel.repaint();
	}


	/**
	 * Prospect counterpart of setMiscSectionPlus: mode 2, one row, and the plus icon.
	 */
	private void setProspectSectionPlus() {
		prospectSectionMode = 2;
		prospectSectionPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		prospectSectionPanel.setMinimumSize(new Dimension(600, 26));
		prospectSectionPanel.setPreferredSize(new Dimension(800, 26));
		prospectToggleIcon.setIcon(leftCenterPlusIcon);
		prospectSectionPanel.removeAll();
		prospectSectionPanel.add(prospectRowPanel);
		prospectSectionPanel.revalidate();
		prospectSectionPanel.repaint();
	}


	/**
	 * Prospect counterpart of expandMiscSection: mode 1, the prospect row plus the tracking row,
	 * 52 pixels high.
	 */
	private void expandProspectSection() {
		prospectSectionMode = 1;
		prospectSectionPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 52));
		prospectSectionPanel.setMinimumSize(new Dimension(600, 52));
		prospectSectionPanel.setPreferredSize(new Dimension(800, 52));
		prospectToggleIcon.setIcon(leftCenterMinusIcon);
		prospectSectionPanel.removeAll();
		prospectSectionPanel.add(prospectRowPanel);
		prospectSectionPanel.add(trackingRowPanel);
		prospectSectionPanel.revalidate();
		prospectSectionPanel.repaint();
	}


	/**
	 *  Splits a comma delimited list into its elements.
	 *
	 *@param  thisString  the list, may be null
	 *@return             the elements, empty for a null list
	 */
	private static Object[] splitList(String thisString) {
		// Examples: "a,,b" gives ["a", "", "b"], "a," gives ["a", ""], and "" gives [""], a single
		// empty element.
		ArrayList elementData = new ArrayList();
		String thisElement = "";
		try {
			// separate the elements.
			while (thisString.indexOf(",") != -1) {
				thisElement = thisString.substring(0, thisString.indexOf(","));
				thisString = thisString.substring(thisString.indexOf(",") + 1);
				elementData.add(thisElement);
			}
			// add the last element, which is the data remaining after the final delimiting comma
			elementData.add(thisString);
			elementData.trimToSize();
		} catch (NullPointerException npe) {
			// do nothing
		}
		// For a null list, the exception is thrown on the first indexOf, before anything is added,
		// so an empty array is returned.
		return elementData.toArray();
	}


	private String unescapeCommas(String thisString) {
		// ":::" contains no regex metacharacters, so each occurrence is replaced literally.
		// Example: "a:::b" becomes "a,b". A ":::" typed by the user also comes back as a comma.
		return thisString.replaceAll(":::", ",");
	}
}
