/*
 * Builds a fixed Swing form for a project's startup rules: a titled box holding a wrapping
 * description, an AND/OR chooser for combining rules, a single-selection rules list with add and
 * remove buttons, a "No Rule" box and a text area for the failure message. The constructor calls
 * initComponents once, and it builds the nested panels from the innermost widgets outward. It then
 * places the titled box in the centre of this panel, with padding panels on the four other
 * BorderLayout sides. The logic combo box and the remove button route their events to private
 * handler methods, and the containers share one background colour so the nested panels read as one
 * surface.
 */
package com.lannodor.ea.design.project.rules;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Extends EAPanel, whose getDataUpdate hook is overridden at the end; every child widget is a
 * field created in initComponents, so none exists before the constructor has run.
 */
public class ProjectRulesPanel extends EAPanel {

	private JButton addRuleButton;

	private JPanel startupRulesFooter;

	private JPanel startupRulesBody;

	private JList rulesList;

	private JPanel northBottomPanel;

	private JPanel northTopPanel;

	private JPanel rulesPanelWrapper;

	private JPanel logicPanel;

	private JPanel rulesListPanel;

	private JPanel buttonsPanel;

	private JPanel noRulePanel;

	private JPanel failMessageLabelPanel;

	private JPanel failMessageInputPanel;

	private JPanel bottomSpacer;

	private JPanel rulesBoxPanel;

	private JPanel westSpacer;

	private JPanel eastSpacer;

	private JPanel startupRulesPanel;

	private JPanel westPanel;

	private JPanel northPanel;

	private JPanel eastPanel;

	private JComboBox logicComboBox;

	private JLabel logicLabel;

	private JLabel logicSuffixLabel;

	private JPanel southPanel;

	private JButton removeRuleButton;

	private JPanel noRuleContentPanel;

	private JPanel rulesContentPanel;

	private JTextArea failMessageArea;

	private JPanel descriptionPanel;

	private JTextArea descriptionArea;

	private JTextArea failMessageLabel;

	public ProjectRulesPanel() {
		initComponents();
	}

	/**
	 * Creates every component first, then configures and adds them; the add calls fix the
	 * on-screen order, because the BoxLayout containers stack children top to bottom in the order
	 * added and the BorderLayout ones place each child by its region constant.
	 */
	private void initComponents() {
		startupRulesPanel = new JPanel();
		startupRulesFooter = new JPanel();
		startupRulesBody = new JPanel();
		westSpacer = new JPanel();
		rulesBoxPanel = new JPanel();
		rulesPanelWrapper = new JPanel();
		rulesContentPanel = new JPanel();
		descriptionPanel = new JPanel();
		descriptionArea = new JTextArea();
		logicPanel = new JPanel();
		logicLabel = new JLabel();
		logicComboBox = new JComboBox();
		logicSuffixLabel = new JLabel();
		rulesListPanel = new JPanel();
		rulesList = new JList();
		buttonsPanel = new JPanel();
		addRuleButton = new JButton();
		removeRuleButton = new JButton();
		noRulePanel = new JPanel();
		noRuleContentPanel = new JPanel();
		failMessageLabelPanel = new JPanel();
		failMessageLabel = new JTextArea();
		failMessageInputPanel = new JPanel();
		failMessageArea = new JTextArea();
		bottomSpacer = new JPanel();
		eastSpacer = new JPanel();
		northPanel = new JPanel();
		northTopPanel = new JPanel();
		northBottomPanel = new JPanel();
		southPanel = new JPanel();
		westPanel = new JPanel();
		eastPanel = new JPanel();

		// In the root BorderLayout, the centre gets whatever space remains after the north, south,
		// west and east panels take their preferred sizes.
		setLayout(new BorderLayout());

		setBackground(new Color(140, 160, 210));

		startupRulesPanel.setLayout(new BorderLayout());

		startupRulesPanel.setBackground(new Color(140, 160, 210));

		// Passing null as the border makes TitledBorder fall back to the look-and-feel default
		// border, with the bold title drawn at the top leading corner.
		startupRulesPanel.setBorder(new TitledBorder(null, "Startup Rules",
				TitledBorder.LEADING, TitledBorder.TOP, new Font("Arial",
						Font.BOLD, 12)));
		startupRulesFooter.setBackground(new Color(140, 160, 210));

		startupRulesPanel.add(startupRulesFooter, BorderLayout.SOUTH);

		startupRulesBody.setLayout(new BorderLayout());

		startupRulesBody.setBackground(new Color(140, 160, 210));

		westSpacer.setBackground(new Color(140, 160, 210));

		startupRulesBody.add(westSpacer, BorderLayout.WEST);

		// This box stacks five children in add order: the rules wrapper, the No Rule box, the
		// fail-message label, the fail-message input and the bottom spacer; BoxLayout honours each
		// child's maximum size, which is why several rows below cap their height.
		rulesBoxPanel.setLayout(new BoxLayout(rulesBoxPanel, BoxLayout.Y_AXIS));

		rulesBoxPanel.setBackground(new Color(140, 160, 210));

		rulesPanelWrapper.setLayout(new BorderLayout());

		rulesPanelWrapper.setBackground(new Color(140, 160, 210));

		// In the vertical box the wrapper asks for 200 px of height but may shrink to 35 px when
		// the window is short.
		rulesPanelWrapper.setMinimumSize(new Dimension(20, 35));

		rulesPanelWrapper.setPreferredSize(new Dimension(20, 200));

		rulesContentPanel.setLayout(new BoxLayout(rulesContentPanel,
				BoxLayout.Y_AXIS));

		rulesContentPanel.setBackground(new Color(140, 160, 210));

		rulesContentPanel.setMinimumSize(new Dimension(309, 153));

		rulesContentPanel.setPreferredSize(new Dimension(309, 468));

		descriptionPanel.setLayout(new BorderLayout());

		descriptionPanel.setBackground(new Color(140, 160, 210));

		// With minimum, preferred and maximum height all 20, this row stays exactly 20 px high
		// while width 32767 lets it stretch across; so the text area's preferred height of 400
		// below is cut to the 20 px its panel receives.
		descriptionPanel.setMaximumSize(new Dimension(32767, 20));

		descriptionPanel.setMinimumSize(new Dimension(400, 20));

		descriptionPanel.setPreferredSize(new Dimension(400, 20));

		// The text area serves as a multi-line label: it is not editable, has no border, and its
		// selection colour matches the background so a highlight is invisible; word-style line
		// wrap breaks the long sentence at word boundaries instead of widening the panel.
		descriptionArea.setBackground(new Color(140, 160, 210));

		descriptionArea.setEditable(false);

		descriptionArea.setFont(new Font("Arial", Font.PLAIN, 12));

		descriptionArea.setLineWrap(true);

		descriptionArea
				.setText("The following Rules will be evaluated before any other feature execution takes place");

		descriptionArea.setWrapStyleWord(true);

		descriptionArea.setBorder(null);

		descriptionArea.setMinimumSize(new Dimension(30, 15));

		descriptionArea.setPreferredSize(new Dimension(30, 400));

		descriptionArea.setSelectionColor(new Color(140, 160, 210));

		descriptionArea.setAutoscrolls(false);

		descriptionPanel.add(descriptionArea, BorderLayout.CENTER);

		rulesContentPanel.add(descriptionPanel);

		logicPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		logicPanel.setBackground(new Color(140, 160, 210));

		logicLabel.setBackground(new Color(140, 160, 210));

		logicLabel.setFont(new Font("Arial", Font.PLAIN, 10));

		logicLabel.setText("Rules List: logically");

		logicLabel.setVerticalAlignment(SwingConstants.TOP);

		logicPanel.add(logicLabel);

		logicComboBox
				.setFont(new Font("Arial", Font.BOLD, 10));

		// The model holds exactly two choices, "AND" at index 0 and "OR" at index 1, and a
		// DefaultComboBoxModel built from a non-empty array starts with the first item, AND,
		// selected.
		logicComboBox.setModel(new DefaultComboBoxModel(new String[] {
				"AND", "OR" }));

		logicComboBox.setMinimumSize(new Dimension(49, 15));

		logicComboBox.setPreferredSize(new Dimension(49, 15));

		// JComboBox fires actionPerformed once per pick, even when the current item is picked
		// again, while the item listener below fires twice for a real change (DESELECTED for the
		// old item, then SELECTED for the new one) and not at all for a repeat pick.
		logicComboBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {
				handleLogicAction(event);
			}

		});

		logicComboBox.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent event) {
				handleLogicItemChanged(event);
			}

		});

		logicPanel.add(logicComboBox);

		logicSuffixLabel.setBackground(new Color(140, 160, 210));

		logicSuffixLabel.setFont(new Font("Arial", Font.PLAIN, 10));

		logicSuffixLabel.setText("when evaluating multiple rules.");

		logicSuffixLabel.setVerticalAlignment(SwingConstants.TOP);

		logicPanel.add(logicSuffixLabel);

		rulesContentPanel.add(logicPanel);

		rulesListPanel.setLayout(new BorderLayout());

		rulesListPanel.setBackground(new Color(140, 160, 210));

		rulesList.setBorder(new EtchedBorder());

		rulesList.setFont(new Font("Arial", Font.PLAIN, 10));

		// At most one rule can be highlighted at a time.
		rulesList
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// A preferred width of 0 adds nothing to the panel's preferred width; BorderLayout CENTER
		// still stretches the list across rulesListPanel, starting 60 px high.
		rulesList.setMaximumSize(new Dimension(0, 100));

		rulesList.setMinimumSize(new Dimension(0, 60));

		rulesList.setPreferredSize(new Dimension(0, 60));

		rulesListPanel.add(rulesList, BorderLayout.CENTER);

		rulesContentPanel.add(rulesListPanel);

		// hgap 0 and vgap 5 set the buttons flush against each other and the left edge, with 5 px
		// above and below.
		buttonsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));

		buttonsPanel.setBackground(new Color(140, 160, 210));

		addRuleButton.setFont(new Font("Arial", Font.PLAIN, 10));

		addRuleButton.setText("Add Rule");

		buttonsPanel.add(addRuleButton);

		removeRuleButton.setFont(new Font("Arial", Font.PLAIN, 10));

		removeRuleButton.setText("Remove Rule");

		removeRuleButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {
				handleRemoveRule(event);
			}

		});

		buttonsPanel.add(removeRuleButton);

		rulesContentPanel.add(buttonsPanel);

		rulesPanelWrapper.add(rulesContentPanel, BorderLayout.CENTER);

		rulesBoxPanel.add(rulesPanelWrapper);

		noRulePanel.setLayout(new BorderLayout());

		noRulePanel.setBackground(new Color(140, 160, 210));

		noRulePanel.setBorder(new TitledBorder(null, "No Rule",
				TitledBorder.LEADING, TitledBorder.TOP, new Font("Arial",
						Font.BOLD, 12)));
		noRulePanel.setMinimumSize(new Dimension(20, 45));

		noRulePanel.setPreferredSize(new Dimension(20, 45));

		noRuleContentPanel.setBackground(new Color(140, 160, 210));

		noRuleContentPanel.setFont(new Font("Arial", Font.PLAIN, 12));

		noRuleContentPanel.setPreferredSize(new Dimension(10, 50));

		noRulePanel.add(noRuleContentPanel, BorderLayout.CENTER);

		rulesBoxPanel.add(noRulePanel);

		failMessageLabelPanel.setLayout(new BorderLayout());

		failMessageLabelPanel.setBackground(new Color(140, 160, 210));

		// The 20 px height cap keeps the label a one-line strip in the vertical box while it
		// stretches full width; failMessageLabel below carries the same caps.
		failMessageLabelPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));

		// Same label technique as the description: a non-editable, borderless, word-wrapped text
		// area.
		failMessageLabel.setBackground(new Color(140, 160, 210));

		failMessageLabel.setEditable(false);

		failMessageLabel.setFont(new Font("Arial", Font.PLAIN, 12));

		failMessageLabel.setLineWrap(true);

		failMessageLabel.setText("Message to display if the rules fail:");

		failMessageLabel.setWrapStyleWord(true);

		failMessageLabel.setBorder(null);

		failMessageLabel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));

		failMessageLabel.setMinimumSize(new Dimension(100, 20));

		failMessageLabel.setPreferredSize(new Dimension(100, 20));

		failMessageLabel.setAutoscrolls(false);

		failMessageLabelPanel.add(failMessageLabel, BorderLayout.CENTER);

		rulesBoxPanel.add(failMessageLabelPanel);

		failMessageInputPanel.setLayout(new BorderLayout());

		failMessageInputPanel.setBackground(new Color(140, 160, 210));

		failMessageArea.setFont(new Font("Arial", Font.PLAIN, 12));

		failMessageArea.setBorder(new EtchedBorder());

		// Its panel sets no maximum size, so when the window is tall the vertical box can give
		// this editable area more than its preferred 60 px.
		failMessageArea.setMinimumSize(new Dimension(0, 20));

		failMessageArea.setPreferredSize(new Dimension(0, 60));

		failMessageInputPanel.add(failMessageArea, BorderLayout.CENTER);

		rulesBoxPanel.add(failMessageInputPanel);

		bottomSpacer.setBackground(new Color(140, 160, 210));

		// Pads 100 px of preferred height below the fail-message input.
		bottomSpacer.setPreferredSize(new Dimension(10, 100));

		rulesBoxPanel.add(bottomSpacer);

		startupRulesBody.add(rulesBoxPanel, BorderLayout.CENTER);

		eastSpacer.setBackground(new Color(140, 160, 210));

		startupRulesBody.add(eastSpacer, BorderLayout.EAST);

		startupRulesPanel.add(startupRulesBody, BorderLayout.CENTER);

		add(startupRulesPanel, BorderLayout.CENTER);

		// Two empty default-FlowLayout panels each prefer 10 px of height (vgap 5 above and below
		// with no children), so the north strip comes to about 20 px.
		northPanel.setLayout(new BoxLayout(northPanel, BoxLayout.Y_AXIS));

		northPanel.setBackground(new Color(140, 160, 210));

		northTopPanel.setBackground(new Color(140, 160, 210));

		northPanel.add(northTopPanel);

		northBottomPanel.setBackground(new Color(140, 160, 210));

		northPanel.add(northBottomPanel);

		add(northPanel, BorderLayout.NORTH);

		southPanel.setBackground(new Color(140, 160, 210));

		// BorderLayout gives the south panel its preferred height, 10 px for an empty FlowLayout
		// panel, across the full width; the west and east panels likewise get their preferred
		// width of 10 px.
		southPanel.setMaximumSize(new Dimension(32767, 10));

		add(southPanel, BorderLayout.SOUTH);

		westPanel.setBackground(new Color(140, 160, 210));

		westPanel.setMaximumSize(new Dimension(10, 32767));

		add(westPanel, BorderLayout.WEST);

		eastPanel.setBackground(new Color(140, 160, 210));

		eastPanel.setMaximumSize(new Dimension(10, 32767));

		add(eastPanel, BorderLayout.EAST);

	}

	private void handleRemoveRule(ActionEvent event) {
	}

	/**
	 * Receives every ItemEvent from the logic combo box; getStateChange separates the DESELECTED
	 * and SELECTED halves of one change.
	 */
	private void handleLogicItemChanged(ItemEvent event) {
	}

	private void handleLogicAction(ActionEvent event) {
	}

	/**
	 * Writes a notice to standard output and stores no rule data; any failure is printed as a
	 * stack trace.
	 */
	@Override
	public void getDataUpdate() {
		try {
			System.out
					.println("Data Update not implemented in this Panel...");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
