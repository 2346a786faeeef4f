/*
 * Builds a scrollable form of eight payment action mappings, each shown as a label, a grey text
 * field and a Choose... button, under a one-line description. The constructor only calls
 * buildLayout, which nests the components as this panel > contentPanel > scrollPane > mainPanel;
 * mainPanel stacks the header, a row of three column panels and a spacer. Labels and fields live
 * in separate column panels, so a form row is not a component but the same index in each column,
 * kept in line only by matching 25 px row heights. getDataUpdate prints a message and reads none
 * of the fields.
 */
package com.lannodor.ea.design.payments.actions;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Every child component is held in a private field with no accessor, so any change to what the
 * rows show or hold has to be made inside this class.
 */
public class PaymentActionsPanel extends EAPanel {
	private JPanel spacerPanel;
	/**
	 * One BorderLayout row per action in the fields column, each holding a text field and its
	 * button; their order must match the label rows below.
	 */
	private JPanel cancelActionFieldRow;
	private JPanel paymentSuccessFieldRow;
	private JPanel paymentFailureFieldRow;
	private JPanel loadPaymentGuiFieldRow;
	private JPanel loadRefundPolicyFieldRow;
	private JPanel receiptFinishedFieldRow;
	private JPanel receiptFailedRetryFieldRow;
	private JPanel orderIdGeneratorFieldRow;

	/**
	 * Sits under the last label row and has no size limits, so it takes up spare height and keeps
	 * the 25 px rows packed at the top.
	 */
	private JPanel labelsSpacer;
	/**
	 * One row per action in the labels column, in the same order as the field rows so each label
	 * faces its field.
	 */
	private JPanel cancelActionLabelRow;
	private JPanel paymentSuccessLabelRow;
	private JPanel paymentFailureLabelRow;
	private JPanel loadPaymentGuiLabelRow;
	private JPanel loadRefundPolicyLabelRow;
	private JPanel receiptFinishedLabelRow;
	private JPanel receiptFailedRetryLabelRow;
	private JPanel orderIdGeneratorLabelRow;

	private JPanel bottomSpacer;
	/**
	 * actionsPanel holds labelsPanel, fieldsPanel and dotsPanel side by side; mainPanel stacks
	 * headerPanel, actionsPanel and bottomSpacer.
	 */
	private JPanel actionsPanel;
	private JPanel mainPanel;
	private JPanel fieldsPanel;
	private JPanel labelsPanel;
	private JPanel dotsPanel;
	private JPanel headerPanel;
	private JPanel headerSpacer;
	/**
	 * Scrolls mainPanel; contentPanel wraps it so it can fill the CENTER of this panel.
	 */
	private JScrollPane scrollPane;
	private JPanel contentPanel;
	/**
	 * Filler rows for dotsPanel; declared here in the order E, A, C, D, B but added to the column
	 * A to E.
	 */
	private JPanel emptyRowE;
	private JPanel emptyRowA;
	private JPanel emptyRowC;
	private JPanel emptyRowD;
	private JPanel emptyRowB;
	/**
	 * One "Choose..." button per action, each placed EAST of the field it belongs to.
	 */
	private JButton cancelActionChooseButton;
	private JButton paymentSuccessChooseButton;
	private JButton paymentFailureChooseButton;
	private JButton loadPaymentGuiChooseButton;
	private JButton loadRefundPolicyChooseButton;
	private JButton receiptFinishedChooseButton;
	private JButton receiptFailedRetryChooseButton;
	private JButton orderIdGeneratorChooseButton;
	private JLabel cancelActionLabel;
	private JLabel paymentSuccessLabel;
	private JLabel paymentFailureLabel;
	private JLabel loadPaymentGuiLabel;
	private JLabel loadRefundPolicyLabel;
	private JLabel receiptFinishedLabel;
	private JLabel receiptFailedRetryLabel;
	private JLabel orderIdGeneratorLabel;
	private JTextArea descriptionArea;
	/**
	 * The eight editable action fields; nothing in this class sets or reads their text.
	 */
	private JTextField cancelActionField;
	private JTextField paymentSuccessField;
	private JTextField paymentFailureField;
	private JTextField loadPaymentGuiField;
	private JTextField loadRefundPolicyField;
	private JTextField receiptFinishedField;
	private JTextField receiptFailedRetryField;
	private JTextField orderIdGeneratorField;

	/**
	 * There is no load step, unlike PaymentsEnabledControl, so every field starts empty.
	 */
	public PaymentActionsPanel() {
		buildLayout();
	}

	private void buildLayout() {
		// Every component is created before any is configured or added, so the sections below can
		// refer to any field in any order without meeting null.
		contentPanel = new JPanel();
		scrollPane = new JScrollPane();
		mainPanel = new JPanel();
		headerPanel = new JPanel();
		descriptionArea = new JTextArea();
		headerSpacer = new JPanel();
		actionsPanel = new JPanel();
		labelsPanel = new JPanel();
		cancelActionLabelRow = new JPanel();
		cancelActionLabel = new JLabel();
		paymentSuccessLabelRow = new JPanel();
		paymentSuccessLabel = new JLabel();
		paymentFailureLabelRow = new JPanel();
		paymentFailureLabel = new JLabel();
		loadPaymentGuiLabelRow = new JPanel();
		loadPaymentGuiLabel = new JLabel();
		loadRefundPolicyLabelRow = new JPanel();
		loadRefundPolicyLabel = new JLabel();
		receiptFinishedLabelRow = new JPanel();
		receiptFinishedLabel = new JLabel();
		receiptFailedRetryLabelRow = new JPanel();
		receiptFailedRetryLabel = new JLabel();
		orderIdGeneratorLabelRow = new JPanel();
		orderIdGeneratorLabel = new JLabel();
		labelsSpacer = new JPanel();
		fieldsPanel = new JPanel();
		cancelActionFieldRow = new JPanel();
		cancelActionField = new JTextField();
		cancelActionChooseButton = new JButton();
		paymentSuccessFieldRow = new JPanel();
		paymentSuccessField = new JTextField();
		paymentSuccessChooseButton = new JButton();
		paymentFailureFieldRow = new JPanel();
		paymentFailureField = new JTextField();
		paymentFailureChooseButton = new JButton();
		loadPaymentGuiFieldRow = new JPanel();
		loadPaymentGuiField = new JTextField();
		loadPaymentGuiChooseButton = new JButton();
		loadRefundPolicyFieldRow = new JPanel();
		loadRefundPolicyField = new JTextField();
		loadRefundPolicyChooseButton = new JButton();
		receiptFinishedFieldRow = new JPanel();
		receiptFinishedField = new JTextField();
		receiptFinishedChooseButton = new JButton();
		receiptFailedRetryFieldRow = new JPanel();
		receiptFailedRetryField = new JTextField();
		receiptFailedRetryChooseButton = new JButton();
		orderIdGeneratorFieldRow = new JPanel();
		orderIdGeneratorField = new JTextField();
		orderIdGeneratorChooseButton = new JButton();
		spacerPanel = new JPanel();
		dotsPanel = new JPanel();
		emptyRowA = new JPanel();
		emptyRowB = new JPanel();
		emptyRowC = new JPanel();
		emptyRowD = new JPanel();
		emptyRowE = new JPanel();
		bottomSpacer = new JPanel();

		// - SETTINGS - //
		setLayout(new BorderLayout());
		// The same 140,160,210 blue is set on nearly every container below so no default
		// background shows between nested panels; changing the theme means changing every
		// occurrence.
		setBackground(new Color(140, 160, 210));

		//======== contentPanel ========
		contentPanel.setLayout(new BorderLayout());
		contentPanel.setBackground(new Color(140, 160, 210));
		// BorderLayout sizes its CENTER child from the container's bounds and does not consult
		// maximum size, so this 33 px cap matters only to a layout that reads it.
		contentPanel.setMaximumSize(new Dimension(32767, 33));

		//======== scrollPane ========
		scrollPane.setBackground(new Color(140, 160, 210));
		// With no border the scrolled area sits flush with the blue background instead of being
		// framed by a look-and-feel line.
		scrollPane.setBorder(null);

		//======== mainPanel ========
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		// mainPanel is the scrolled view, so its preferred size decides when scroll bars appear.
		// For example: header 40 + columns 210 (8 rows × 25 plus a 10 px spacer) + bottomSpacer 10
		// = 260 px high, and columns 130 + 300 + 10 = 440 px wide.
		mainPanel.setBackground(new Color(140, 160, 210));

		//======== headerPanel ========
		headerPanel.setLayout(new BorderLayout());
		headerPanel.setBackground(new Color(140, 160, 210));
		// A vertical BoxLayout keeps the header between 40 and 50 px tall, so when the view grows,
		// most of the extra height goes to other children.
		headerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 50));
		headerPanel.setMinimumSize(new Dimension(100, 40));
		headerPanel.setPreferredSize(new Dimension(100, 40));

		//---- descriptionArea ----
		descriptionArea.setBackground(new Color(140, 160, 210));
		// A wrapping JTextArea painted in the panel colour, so the sentence reads like a label but
		// reflows by word when the panel narrows.
		descriptionArea.setFont(new Font("Arial", Font.PLAIN, 12));
		descriptionArea.setLineWrap(true);
		descriptionArea.setText("The Payment Processing Actions Mappings are defined below.");
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 40));
		descriptionArea.setMinimumSize(new Dimension(100, 15));
		descriptionArea.setSelectionColor(new Color(100, 120, 170));
		headerPanel.add(descriptionArea, BorderLayout.CENTER);

		//---- headerSpacer ----
		headerSpacer.setBackground(new Color(140, 160, 210));
		// An empty FlowLayout JPanel prefers 10 x 10, so in NORTH it leaves a 10 px top margin
		// above the description.
		headerPanel.add(headerSpacer, BorderLayout.NORTH);

		mainPanel.add(headerPanel);

		//======== actionsPanel ========
		actionsPanel.setLayout(new BoxLayout(actionsPanel, BoxLayout.X_AXIS));
		// A horizontal BoxLayout places the three column panels left to right in the order they
		// are added below.
		actionsPanel.setBackground(new Color(140, 160, 210));

		//======== labelsPanel ========
		labelsPanel.setLayout(new BoxLayout(labelsPanel, BoxLayout.Y_AXIS));
		// A vertical BoxLayout gives each label row its own height and takes the widest row's
		// preferred width as the column's width.
		labelsPanel.setBackground(new Color(140, 160, 210));

		//======== cancelActionLabelRow ========
		cancelActionLabelRow.setLayout(new BorderLayout());
		cancelActionLabelRow.setBackground(new Color(140, 160, 210));
		// Max, min and preferred heights are all 25 px, so the row neither grows nor shrinks in
		// height; 32767 (Short.MAX_VALUE) lets it stretch sideways. The field rows and the first
		// four dots rows use the same 25, and changing one column's height means changing the
		// others.
		cancelActionLabelRow.setMaximumSize(new Dimension(32767, 25));
		cancelActionLabelRow.setMinimumSize(new Dimension(10, 25));
		cancelActionLabelRow.setPreferredSize(new Dimension(10, 25));

		//---- cancelActionLabel ----
		cancelActionLabel.setBackground(new Color(140, 160, 210));
		cancelActionLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		cancelActionLabel.setText("Cancel Action:");
		cancelActionLabelRow.add(cancelActionLabel, BorderLayout.CENTER);

		labelsPanel.add(cancelActionLabelRow);

		//======== paymentSuccessLabelRow ========
		paymentSuccessLabelRow.setLayout(new BorderLayout());
		paymentSuccessLabelRow.setBackground(new Color(140, 160, 210));
		paymentSuccessLabelRow.setMaximumSize(new Dimension(32767, 25));
		paymentSuccessLabelRow.setMinimumSize(new Dimension(10, 25));
		paymentSuccessLabelRow.setPreferredSize(new Dimension(10, 25));

		//---- paymentSuccessLabel ----
		paymentSuccessLabel.setBackground(new Color(140, 160, 210));
		paymentSuccessLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		paymentSuccessLabel.setText("Payment Success Action:");
		paymentSuccessLabelRow.add(paymentSuccessLabel, BorderLayout.CENTER);

		labelsPanel.add(paymentSuccessLabelRow);

		//======== paymentFailureLabelRow ========
		paymentFailureLabelRow.setLayout(new BorderLayout());
		paymentFailureLabelRow.setBackground(new Color(140, 160, 210));
		paymentFailureLabelRow.setMaximumSize(new Dimension(32767, 25));
		paymentFailureLabelRow.setMinimumSize(new Dimension(10, 25));
		// The only label row with preferred width 130; the other rows ask for 10, so this one sets
		// the labels column's preferred width to 130 px.
		paymentFailureLabelRow.setPreferredSize(new Dimension(130, 25));

		//---- paymentFailureLabel ----
		paymentFailureLabel.setBackground(new Color(140, 160, 210));
		paymentFailureLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		paymentFailureLabel.setText("Payment Failure Action:");
		paymentFailureLabelRow.add(paymentFailureLabel, BorderLayout.CENTER);

		labelsPanel.add(paymentFailureLabelRow);

		//======== loadPaymentGuiLabelRow ========
		loadPaymentGuiLabelRow.setLayout(new BorderLayout());
		loadPaymentGuiLabelRow.setBackground(new Color(140, 160, 210));
		loadPaymentGuiLabelRow.setMaximumSize(new Dimension(32767, 25));
		loadPaymentGuiLabelRow.setMinimumSize(new Dimension(10, 25));
		loadPaymentGuiLabelRow.setPreferredSize(new Dimension(10, 25));

		//---- loadPaymentGuiLabel ----
		loadPaymentGuiLabel.setBackground(new Color(140, 160, 210));
		loadPaymentGuiLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		loadPaymentGuiLabel.setText("Load Payment GUI Action:");
		loadPaymentGuiLabelRow.add(loadPaymentGuiLabel, BorderLayout.CENTER);

		labelsPanel.add(loadPaymentGuiLabelRow);

		//======== loadRefundPolicyLabelRow ========
		loadRefundPolicyLabelRow.setLayout(new BorderLayout());
		loadRefundPolicyLabelRow.setBackground(new Color(140, 160, 210));
		loadRefundPolicyLabelRow.setMaximumSize(new Dimension(32767, 25));
		loadRefundPolicyLabelRow.setMinimumSize(new Dimension(10, 25));
		loadRefundPolicyLabelRow.setPreferredSize(new Dimension(10, 25));

		//---- loadRefundPolicyLabel ----
		loadRefundPolicyLabel.setBackground(new Color(140, 160, 210));
		loadRefundPolicyLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		loadRefundPolicyLabel.setText("Load Refund Policy GUI Action:");
		loadRefundPolicyLabelRow.add(loadRefundPolicyLabel, BorderLayout.CENTER);

		labelsPanel.add(loadRefundPolicyLabelRow);

		//======== receiptFinishedLabelRow ========
		receiptFinishedLabelRow.setLayout(new BorderLayout());
		receiptFinishedLabelRow.setBackground(new Color(140, 160, 210));
		receiptFinishedLabelRow.setMaximumSize(new Dimension(32767, 25));
		receiptFinishedLabelRow.setMinimumSize(new Dimension(10, 25));
		receiptFinishedLabelRow.setPreferredSize(new Dimension(10, 25));

		//---- receiptFinishedLabel ----
		receiptFinishedLabel.setBackground(new Color(140, 160, 210));
		receiptFinishedLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		receiptFinishedLabel.setText("Receipt Finished Action:");
		receiptFinishedLabelRow.add(receiptFinishedLabel, BorderLayout.CENTER);

		labelsPanel.add(receiptFinishedLabelRow);

		//======== receiptFailedRetryLabelRow ========
		receiptFailedRetryLabelRow.setLayout(new BorderLayout());
		receiptFailedRetryLabelRow.setBackground(new Color(140, 160, 210));
		receiptFailedRetryLabelRow.setMaximumSize(new Dimension(32767, 25));
		receiptFailedRetryLabelRow.setMinimumSize(new Dimension(10, 25));
		receiptFailedRetryLabelRow.setPreferredSize(new Dimension(10, 25));

		//---- receiptFailedRetryLabel ----
		receiptFailedRetryLabel.setBackground(new Color(140, 160, 210));
		receiptFailedRetryLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		receiptFailedRetryLabel.setText("Receipt Failed Retry Action:");
		receiptFailedRetryLabelRow.add(receiptFailedRetryLabel, BorderLayout.CENTER);

		labelsPanel.add(receiptFailedRetryLabelRow);

		//======== orderIdGeneratorLabelRow ========
		orderIdGeneratorLabelRow.setLayout(new BorderLayout());
		orderIdGeneratorLabelRow.setBackground(new Color(140, 160, 210));
		orderIdGeneratorLabelRow.setMaximumSize(new Dimension(32767, 25));
		orderIdGeneratorLabelRow.setMinimumSize(new Dimension(10, 25));
		orderIdGeneratorLabelRow.setPreferredSize(new Dimension(10, 25));

		//---- orderIdGeneratorLabel ----
		orderIdGeneratorLabel.setBackground(new Color(140, 160, 210));
		orderIdGeneratorLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		orderIdGeneratorLabel.setText("Order ID Generator Action:");
		orderIdGeneratorLabelRow.add(orderIdGeneratorLabel, BorderLayout.CENTER);

		labelsPanel.add(orderIdGeneratorLabelRow);

		//---- labelsSpacer ----
		labelsSpacer.setBackground(new Color(140, 160, 210));
		// Added after the eighth label row; spacerPanel sits in the same place in the fields
		// column, so both columns put their slack at the bottom and rows i stay level.
		labelsPanel.add(labelsSpacer);

		actionsPanel.add(labelsPanel);

		//======== fieldsPanel ========
		fieldsPanel.setLayout(new BoxLayout(fieldsPanel, BoxLayout.Y_AXIS));
		fieldsPanel.setBackground(new Color(140, 160, 210));

		//======== cancelActionFieldRow ========
		cancelActionFieldRow.setLayout(new BorderLayout(5, 0));
		// BorderLayout(5, 0) leaves a 5 px horizontal gap between the field in CENTER and the
		// button in EAST; the field takes whatever width the button leaves.
		cancelActionFieldRow.setBackground(new Color(140, 160, 210));
		cancelActionFieldRow.setMaximumSize(new Dimension(32767, 25));
		cancelActionFieldRow.setMinimumSize(new Dimension(10, 25));
		// This row and paymentSuccessFieldRow prefer a width of 300 while the later rows prefer
		// 10, so these two set the fields column's preferred width to 300 px.
		cancelActionFieldRow.setPreferredSize(new Dimension(300, 25));

		//---- cancelActionField ----
		cancelActionField.setBackground(new Color(204, 204, 204));
		// Only this field sets a font; the other seven fields keep the look-and-feel default.
		cancelActionField.setFont(new Font("Arial", Font.PLAIN, 12));
		cancelActionFieldRow.add(cancelActionField, BorderLayout.CENTER);

		//---- cancelActionChooseButton ----
		cancelActionChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
		cancelActionChooseButton.setText("Choose...");
		cancelActionFieldRow.add(cancelActionChooseButton, BorderLayout.EAST);

		fieldsPanel.add(cancelActionFieldRow);

		//======== paymentSuccessFieldRow ========
		paymentSuccessFieldRow.setLayout(new BorderLayout(5, 0));
		paymentSuccessFieldRow.setBackground(new Color(140, 160, 210));
		paymentSuccessFieldRow.setMaximumSize(new Dimension(32767, 25));
		paymentSuccessFieldRow.setMinimumSize(new Dimension(10, 25));
		paymentSuccessFieldRow.setPreferredSize(new Dimension(300, 25));

		//---- paymentSuccessField ----
		paymentSuccessField.setBackground(new Color(204, 204, 204));
		// Same CENTER/EAST pattern as the cancel row; a new action needs a label row and a field
		// row added at the same index in their columns.
		paymentSuccessFieldRow.add(paymentSuccessField, BorderLayout.CENTER);

		//---- paymentSuccessChooseButton ----
		paymentSuccessChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
		paymentSuccessChooseButton.setText("Choose...");
		paymentSuccessFieldRow.add(paymentSuccessChooseButton, BorderLayout.EAST);

		fieldsPanel.add(paymentSuccessFieldRow);

		//======== paymentFailureFieldRow ========
		paymentFailureFieldRow.setLayout(new BorderLayout(5, 0));
		paymentFailureFieldRow.setBackground(new Color(140, 160, 210));
		paymentFailureFieldRow.setMaximumSize(new Dimension(32767, 25));
		paymentFailureFieldRow.setMinimumSize(new Dimension(10, 25));
		// From here on the field rows prefer width 10; the column's 300 px still comes from the
		// first two rows.
		paymentFailureFieldRow.setPreferredSize(new Dimension(10, 25));

		//---- paymentFailureField ----
		paymentFailureField.setBackground(new Color(204, 204, 204));
		paymentFailureFieldRow.add(paymentFailureField, BorderLayout.CENTER);

		//---- paymentFailureChooseButton ----
		paymentFailureChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
		paymentFailureChooseButton.setText("Choose...");
		paymentFailureFieldRow.add(paymentFailureChooseButton, BorderLayout.EAST);

		fieldsPanel.add(paymentFailureFieldRow);

		//======== loadPaymentGuiFieldRow ========
		loadPaymentGuiFieldRow.setLayout(new BorderLayout(5, 0));
		loadPaymentGuiFieldRow.setBackground(new Color(140, 160, 210));
		loadPaymentGuiFieldRow.setMaximumSize(new Dimension(32767, 25));
		loadPaymentGuiFieldRow.setMinimumSize(new Dimension(10, 25));
		loadPaymentGuiFieldRow.setPreferredSize(new Dimension(10, 25));

		//---- loadPaymentGuiField ----
		loadPaymentGuiField.setBackground(new Color(204, 204, 204));
		loadPaymentGuiFieldRow.add(loadPaymentGuiField, BorderLayout.CENTER);

		//---- loadPaymentGuiChooseButton ----
		loadPaymentGuiChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
		loadPaymentGuiChooseButton.setText("Choose...");
		loadPaymentGuiFieldRow.add(loadPaymentGuiChooseButton, BorderLayout.EAST);

		fieldsPanel.add(loadPaymentGuiFieldRow);

		//======== loadRefundPolicyFieldRow ========
		loadRefundPolicyFieldRow.setLayout(new BorderLayout(5, 0));
		loadRefundPolicyFieldRow.setBackground(new Color(140, 160, 210));
		loadRefundPolicyFieldRow.setMaximumSize(new Dimension(32767, 25));
		loadRefundPolicyFieldRow.setMinimumSize(new Dimension(10, 25));
		loadRefundPolicyFieldRow.setPreferredSize(new Dimension(10, 25));

		//---- loadRefundPolicyField ----
		loadRefundPolicyField.setBackground(new Color(204, 204, 204));
		loadRefundPolicyFieldRow.add(loadRefundPolicyField, BorderLayout.CENTER);

		//---- loadRefundPolicyChooseButton ----
		loadRefundPolicyChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
		loadRefundPolicyChooseButton.setText("Choose...");
		loadRefundPolicyFieldRow.add(loadRefundPolicyChooseButton, BorderLayout.EAST);

		fieldsPanel.add(loadRefundPolicyFieldRow);

		//======== receiptFinishedFieldRow ========
		receiptFinishedFieldRow.setLayout(new BorderLayout(5, 0));
		receiptFinishedFieldRow.setBackground(new Color(140, 160, 210));
		receiptFinishedFieldRow.setMaximumSize(new Dimension(32767, 25));
		receiptFinishedFieldRow.setMinimumSize(new Dimension(10, 25));
		receiptFinishedFieldRow.setPreferredSize(new Dimension(10, 25));

		//---- receiptFinishedField ----
		receiptFinishedField.setBackground(new Color(204, 204, 204));
		receiptFinishedFieldRow.add(receiptFinishedField, BorderLayout.CENTER);

		//---- receiptFinishedChooseButton ----
		receiptFinishedChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
		receiptFinishedChooseButton.setText("Choose...");
		receiptFinishedFieldRow.add(receiptFinishedChooseButton, BorderLayout.EAST);

		fieldsPanel.add(receiptFinishedFieldRow);

		//======== receiptFailedRetryFieldRow ========
		receiptFailedRetryFieldRow.setLayout(new BorderLayout(5, 0));
		receiptFailedRetryFieldRow.setBackground(new Color(140, 160, 210));
		receiptFailedRetryFieldRow.setMaximumSize(new Dimension(32767, 25));
		receiptFailedRetryFieldRow.setMinimumSize(new Dimension(10, 25));
		receiptFailedRetryFieldRow.setPreferredSize(new Dimension(10, 25));

		//---- receiptFailedRetryField ----
		receiptFailedRetryField.setBackground(new Color(204, 204, 204));
		receiptFailedRetryFieldRow.add(receiptFailedRetryField, BorderLayout.CENTER);

		//---- receiptFailedRetryChooseButton ----
		receiptFailedRetryChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
		receiptFailedRetryChooseButton.setText("Choose...");
		receiptFailedRetryFieldRow.add(receiptFailedRetryChooseButton, BorderLayout.EAST);

		fieldsPanel.add(receiptFailedRetryFieldRow);

		//======== orderIdGeneratorFieldRow ========
		orderIdGeneratorFieldRow.setLayout(new BorderLayout(5, 0));
		orderIdGeneratorFieldRow.setBackground(new Color(140, 160, 210));
		orderIdGeneratorFieldRow.setMaximumSize(new Dimension(32767, 25));
		orderIdGeneratorFieldRow.setMinimumSize(new Dimension(10, 25));
		orderIdGeneratorFieldRow.setPreferredSize(new Dimension(10, 25));

		//---- orderIdGeneratorField ----
		orderIdGeneratorField.setBackground(new Color(204, 204, 204));
		orderIdGeneratorFieldRow.add(orderIdGeneratorField, BorderLayout.CENTER);

		//---- orderIdGeneratorChooseButton ----
		orderIdGeneratorChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
		orderIdGeneratorChooseButton.setText("Choose...");
		orderIdGeneratorFieldRow.add(orderIdGeneratorChooseButton, BorderLayout.EAST);

		fieldsPanel.add(orderIdGeneratorFieldRow);

		//---- spacerPanel ----
		spacerPanel.setBackground(new Color(140, 160, 210));
		// Sits under the eighth field row and takes the column's spare height, matching
		// labelsSpacer so rows stay aligned.
		fieldsPanel.add(spacerPanel);

		actionsPanel.add(fieldsPanel);

		//======== dotsPanel ========
		dotsPanel.setLayout(new BoxLayout(dotsPanel, BoxLayout.Y_AXIS));
		// A third column that holds only empty rows; its four fixed 25 px rows line up with the
		// first four action rows.
		dotsPanel.setBackground(new Color(140, 160, 210));

		//---- emptyRowA ----
		emptyRowA.setBackground(new Color(140, 160, 210));
		// Same 25 px height lock as the label and field rows, so this row stays level with the row
		// beside it.
		emptyRowA.setMaximumSize(new Dimension(32767, 25));
		emptyRowA.setMinimumSize(new Dimension(10, 25));
		emptyRowA.setPreferredSize(new Dimension(10, 25));
		dotsPanel.add(emptyRowA);

		//---- emptyRowB ----
		emptyRowB.setBackground(new Color(140, 160, 210));
		emptyRowB.setMaximumSize(new Dimension(32767, 25));
		emptyRowB.setMinimumSize(new Dimension(10, 25));
		emptyRowB.setPreferredSize(new Dimension(10, 25));
		dotsPanel.add(emptyRowB);

		//---- emptyRowC ----
		emptyRowC.setBackground(new Color(140, 160, 210));
		emptyRowC.setMaximumSize(new Dimension(32767, 25));
		emptyRowC.setMinimumSize(new Dimension(10, 25));
		emptyRowC.setPreferredSize(new Dimension(10, 25));
		dotsPanel.add(emptyRowC);

		//---- emptyRowD ----
		emptyRowD.setBackground(new Color(140, 160, 210));
		emptyRowD.setMaximumSize(new Dimension(32767, 25));
		emptyRowD.setMinimumSize(new Dimension(10, 25));
		emptyRowD.setPreferredSize(new Dimension(10, 25));
		dotsPanel.add(emptyRowD);

		//---- emptyRowE ----
		emptyRowE.setBackground(new Color(140, 160, 210));
		// Given no sizes, so it prefers 10 x 10 like the other spacers and can grow to fill the
		// rest of the column.
		dotsPanel.add(emptyRowE);

		// Added last, so this column sits to the right of the fields.
		actionsPanel.add(dotsPanel);

		mainPanel.add(actionsPanel);

		//---- bottomSpacer ----
		bottomSpacer.setBackground(new Color(140, 160, 210));
		// One more unbounded child at the end of mainPanel, so spare height is not given to the
		// columns alone.
		mainPanel.add(bottomSpacer);

		// Set after mainPanel is fully built; the viewport sizes it from its preferred 440 × 260
		// worked out above.
		scrollPane.setViewportView(mainPanel);
		contentPanel.add(scrollPane, BorderLayout.CENTER);
		// contentPanel fills the CENTER of this BorderLayout panel, so the scroll pane takes all
		// the space this panel gets.
		add(contentPanel, BorderLayout.CENTER);


	}

	/**
	 * Prints a fixed line to standard output and returns; it reads none of the eight fields and
	 * writes nothing to a project store.
	 */
	public void getDataUpdate() {
		try {
			System.out.println("Data Update not implemented in this Panel...");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}




}
