/*
 * Builds a Swing form for editing an evaluation period as days, hours, minutes and seconds, plus a
 * check box, and copies those values to and from the ProjectManager key-value store. The
 * constructor builds the component tree and then calls setProjectData, which reads a stored
 * millisecond count, splits it through DaysHoursMinutesSeconds into four strings and fills the
 * fields and the check box. getDataUpdate goes the other way: it parses the four fields, sums them
 * back into milliseconds, stores that value and the check box flag as strings, and then calls
 * saveTempNow. Both methods catch every exception and only print its stack trace, so the caller
 * never learns that a load or save failed.
 */
package com.lannodor.ea.design.evaluation.timed;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.util.DaysHoursMinutesSeconds;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Every component field is assigned in initComponents, and the constructor runs that before
 * setProjectData, so setProjectData finds all fields non-null when called from the constructor.
 */
public class EADesignerTimedEvaluationPanel extends EAPanel {

	/**
	 * Create the panel.
	 */
	public EADesignerTimedEvaluationPanel() {
		// Must come before setProjectData, which writes into the text fields and the check box. In
		// the reverse order, setProjectData would throw a NullPointerException on daysField, its
		// catch would print it, and the form would show none of the stored data.
		initComponents();
		// Replaces the defaults set in initComponents (14, 0, 0, 0 and a selected check box). If
		// the stored value is missing or unreadable, the exception is caught inside setProjectData
		// and those defaults stay on screen.
		setProjectData();

	}

	/**
	 * Lays out nested panels: the panel itself holds rootContentPanel, which holds
	 * mainCenterPanel, which holds mainContentPanel. mainContentPanel has the "Evaluation" box at
	 * North and the "Expired" box in Center. Every panel gets the same background colour, so the
	 * many empty panels at West, East, North and South show only as margins around the visible
	 * controls.
	 */
	private void initComponents() {
		// All components are created first, before any is configured, so the later add calls can
		// nest them in any order without touching an unassigned field.
		this.rootSouthPanel = new JPanel();
		this.rootContentPanel = new JPanel();
		this.mainCenterPanel = new JPanel();
		this.mainContentPanel = new JPanel();
		this.evaluationBorderPanel = new JPanel();
		this.evaluationWestPanel = new JPanel();
		this.evaluationEastPanel = new JPanel();
		this.evaluationContentPanel = new JPanel();
		this.durationPanel = new JPanel();
		this.daysLabelPanel = new JPanel();
		this.evaluationDaysLabel = new JLabel();
		this.durationColumnPanel = new JPanel();
		this.unitLabelsRowPanel = new JPanel();
		this.daysUnitPanel = new JPanel();
		this.daysUnitLabel = new JLabel();
		this.hoursUnitPanel = new JPanel();
		this.hoursUnitLabel = new JLabel();
		this.minutesUnitPanel = new JPanel();
		this.minutesUnitLabel = new JLabel();
		this.secondsUnitPanel = new JPanel();
		this.secondsUnitLabel = new JLabel();
		this.unitTrailingPanel = new JPanel();
		this.valueFieldsRowPanel = new JPanel();
		this.daysFieldPanel = new JPanel();
		this.daysField = new JTextField();
		this.hoursFieldPanel = new JPanel();
		this.hoursField = new JTextField();
		this.minutesFieldPanel = new JPanel();
		this.minutesField = new JTextField();
		this.secondsFieldPanel = new JPanel();
		this.secondsField = new JTextField();
		this.fieldTrailingPanel = new JPanel();
		this.evaluationFlowPanel = new JPanel();
		this.evaluationSouthSpacer = new JPanel();
		this.mainSouthPanel = new JPanel();
		this.expiredWrapperPanel = new JPanel();
		this.centerNorthSpacer = new JPanel();
		this.expiredContentPanel = new JPanel();
		this.expiredBorderPanel = new JPanel();
		this.expiredInnerPanel = new JPanel();
		this.disableCheckBoxPanel = new JPanel();
		this.disableExpiredCheckBox = new JCheckBox();
		this.expiredEastPanel = new JPanel();
		this.expiredWestPanel = new JPanel();
		this.expiredNorthPanel = new JPanel();
		this.expiredSouthSpacer = new JPanel();
		this.mainNorthPanel = new JPanel();
		this.rootWestPanel = new JPanel();
		this.rootEastPanel = new JPanel();

		// The string constraints used with add throughout ("South", "Center", "West" and so on)
		// are the values of the BorderLayout constants such as BorderLayout.SOUTH.
		setLayout(new BorderLayout());
		setBackground(new Color(140, 160, 210));

		this.rootSouthPanel.setBackground(new Color(140, 160, 210));
		this.rootSouthPanel.setMaximumSize(new Dimension(32767, 10));
		add(this.rootSouthPanel, "South");

		this.rootContentPanel.setLayout(new BorderLayout());
		this.rootContentPanel.setBackground(new Color(140, 160, 210));

		this.mainCenterPanel.setLayout(new BorderLayout());
		this.mainCenterPanel.setBackground(new Color(140, 160, 210));

		this.mainContentPanel.setLayout(new BorderLayout());
		this.mainContentPanel.setBackground(new Color(140, 160, 210));

		this.evaluationBorderPanel.setLayout(new BorderLayout());
		this.evaluationBorderPanel.setBackground(new Color(140, 160, 210));
		// In the TitledBorder constructor, 4 is TitledBorder.LEADING for the title's justification
		// and 2 is TitledBorder.TOP for its position, so the title sits on the top edge at the
		// start of the line.
		this.evaluationBorderPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253),
				new Color(96, 110, 145)), "Evaluation", 4, 2, new Font("Arial", Font.BOLD, 12)));

		this.evaluationWestPanel.setBackground(new Color(140, 160, 210));
		this.evaluationBorderPanel.add(this.evaluationWestPanel, "West");

		this.evaluationEastPanel.setBackground(new Color(140, 160, 210));
		this.evaluationBorderPanel.add(this.evaluationEastPanel, "East");

		// Axis 0 is BoxLayout.X_AXIS, so the duration block and the empty evaluationFlowPanel sit
		// side by side.
		this.evaluationContentPanel.setLayout(new BoxLayout(this.evaluationContentPanel, 0));
		this.evaluationContentPanel.setBackground(new Color(140, 160, 210));

		this.durationPanel.setLayout(new BorderLayout());
		this.durationPanel.setBackground(new Color(140, 160, 210));

		this.daysLabelPanel.setLayout(new BorderLayout(5, 5));
		this.daysLabelPanel.setBackground(new Color(140, 160, 210));
		this.daysLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.evaluationDaysLabel.setBackground(new Color(140, 160, 210));
		this.evaluationDaysLabel.setFont(new Font("Arial", 0, 12));
		// Alignment 2 is SwingConstants.LEFT, and vertical alignment 3 is SwingConstants.BOTTOM.
		// Together they put the caption at the bottom of its cell, level with the row of value
		// fields rather than the row of unit labels.
		this.evaluationDaysLabel.setHorizontalAlignment(2);
		this.evaluationDaysLabel.setText("Evaluation Days");
		this.evaluationDaysLabel.setVerticalAlignment(3);
		this.evaluationDaysLabel.setMaximumSize(new Dimension(100, 15));
		this.evaluationDaysLabel.setMinimumSize(new Dimension(100, 15));
		this.evaluationDaysLabel.setPreferredSize(new Dimension(100, 15));
		this.evaluationDaysLabel.setHorizontalTextPosition(0);
		this.daysLabelPanel.add(this.evaluationDaysLabel, "Center");

		this.durationPanel.add(this.daysLabelPanel, "West");

		// Axis 1 is BoxLayout.Y_AXIS, so the row of unit labels is stacked directly above the row
		// of value fields.
		this.durationColumnPanel.setLayout(new BoxLayout(this.durationColumnPanel, 1));
		this.durationColumnPanel.setBackground(new Color(140, 160, 210));

		this.unitLabelsRowPanel.setLayout(new BoxLayout(this.unitLabelsRowPanel, 0));
		this.unitLabelsRowPanel.setBackground(new Color(140, 160, 210));

		this.daysUnitPanel.setLayout(new BorderLayout());
		this.daysUnitPanel.setBackground(new Color(140, 160, 210));
		// Each unit label panel here, and each value field panel below, has a maximum width of 50.
		// In the X_AXIS BoxLayout, each label therefore stays exactly above a field of the same
		// width, and the trailing panel at the end of each row, which has no such limit, takes up
		// any extra width.
		this.daysUnitPanel.setMaximumSize(new Dimension(50, Integer.MAX_VALUE));

		this.daysUnitLabel.setBackground(new Color(140, 160, 210));
		this.daysUnitLabel.setFont(new Font("Arial", 0, 10));
		// Alignment 0 is SwingConstants.CENTER, which centres the unit name over the centred
		// digits of the field below it.
		this.daysUnitLabel.setHorizontalAlignment(0);
		this.daysUnitLabel.setText("Days");
		this.daysUnitLabel.setMaximumSize(new Dimension(50, 13));
		this.daysUnitLabel.setMinimumSize(new Dimension(50, 13));
		this.daysUnitLabel.setPreferredSize(new Dimension(50, 13));
		this.daysUnitPanel.add(this.daysUnitLabel, "Center");

		this.unitLabelsRowPanel.add(this.daysUnitPanel);

		this.hoursUnitPanel.setLayout(new BorderLayout());
		this.hoursUnitPanel.setBackground(new Color(140, 160, 210));
		this.hoursUnitPanel.setMaximumSize(new Dimension(50, Integer.MAX_VALUE));
		this.hoursUnitPanel.setMinimumSize(new Dimension(50, 13));
		this.hoursUnitPanel.setPreferredSize(new Dimension(50, 13));

		this.hoursUnitLabel.setBackground(new Color(140, 160, 210));
		this.hoursUnitLabel.setFont(new Font("Arial", 0, 10));
		this.hoursUnitLabel.setHorizontalAlignment(0);
		this.hoursUnitLabel.setText("Hours");
		this.hoursUnitPanel.add(this.hoursUnitLabel, "Center");

		this.unitLabelsRowPanel.add(this.hoursUnitPanel);

		this.minutesUnitPanel.setLayout(new BorderLayout());
		this.minutesUnitPanel.setBackground(new Color(140, 160, 210));
		this.minutesUnitPanel.setMaximumSize(new Dimension(50, Integer.MAX_VALUE));
		this.minutesUnitPanel.setMinimumSize(new Dimension(50, 13));
		this.minutesUnitPanel.setPreferredSize(new Dimension(50, 13));

		this.minutesUnitLabel.setBackground(new Color(140, 160, 210));
		this.minutesUnitLabel.setFont(new Font("Arial", 0, 10));
		this.minutesUnitLabel.setHorizontalAlignment(0);
		this.minutesUnitLabel.setText("Minutes");
		this.minutesUnitPanel.add(this.minutesUnitLabel, "Center");

		this.unitLabelsRowPanel.add(this.minutesUnitPanel);

		this.secondsUnitPanel.setLayout(new BorderLayout());
		this.secondsUnitPanel.setBackground(new Color(140, 160, 210));
		this.secondsUnitPanel.setMaximumSize(new Dimension(50, Integer.MAX_VALUE));
		this.secondsUnitPanel.setMinimumSize(new Dimension(50, 13));
		this.secondsUnitPanel.setPreferredSize(new Dimension(50, 13));

		this.secondsUnitLabel.setBackground(new Color(140, 160, 210));
		this.secondsUnitLabel.setFont(new Font("Arial", 0, 10));
		this.secondsUnitLabel.setHorizontalAlignment(0);
		this.secondsUnitLabel.setText("Seconds");
		this.secondsUnitPanel.add(this.secondsUnitLabel, "Center");

		this.unitLabelsRowPanel.add(this.secondsUnitPanel);

		this.unitTrailingPanel.setLayout(new BorderLayout());
		this.unitTrailingPanel.setBackground(new Color(140, 160, 210));
		this.unitLabelsRowPanel.add(this.unitTrailingPanel);

		this.durationColumnPanel.add(this.unitLabelsRowPanel);

		this.valueFieldsRowPanel.setLayout(new BoxLayout(this.valueFieldsRowPanel, 0));
		this.valueFieldsRowPanel.setBackground(new Color(140, 160, 210));

		this.daysFieldPanel.setLayout(new BorderLayout(3, 0));
		this.daysFieldPanel.setBackground(new Color(140, 160, 210));
		this.daysFieldPanel.setMaximumSize(new Dimension(50, 15));
		this.daysFieldPanel.setMinimumSize(new Dimension(50, 15));
		this.daysFieldPanel.setPreferredSize(new Dimension(50, 15));

		this.daysField.setFont(new Font("Arial", 0, 10));
		this.daysField.setHorizontalAlignment(0);
		// A default period of 14 days, 0 hours, 0 minutes and 0 seconds. It is visible only if
		// setProjectData cannot load a stored value.
		this.daysField.setText("14");
		this.daysField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 15));
		// A preferred width of only 4 does not shrink the field, because the BorderLayout of its
		// 50-wide panel stretches the Center component to fill the panel.
		this.daysField.setMinimumSize(new Dimension(4, 15));
		this.daysField.setPreferredSize(new Dimension(4, 15));
		this.daysFieldPanel.add(this.daysField, "Center");

		this.valueFieldsRowPanel.add(this.daysFieldPanel);

		this.hoursFieldPanel.setLayout(new BorderLayout(3, 0));
		this.hoursFieldPanel.setBackground(new Color(140, 160, 210));
		this.hoursFieldPanel.setMaximumSize(new Dimension(50, 32767));
		this.hoursFieldPanel.setMinimumSize(new Dimension(50, 10));
		this.hoursFieldPanel.setPreferredSize(new Dimension(50, 10));

		this.hoursField.setFont(new Font("Arial", 0, 10));
		this.hoursField.setHorizontalAlignment(0);
		this.hoursField.setText("0");
		this.hoursField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 15));
		this.hoursField.setMinimumSize(new Dimension(4, 15));
		this.hoursField.setPreferredSize(new Dimension(4, 15));
		this.hoursFieldPanel.add(this.hoursField, "Center");

		this.valueFieldsRowPanel.add(this.hoursFieldPanel);

		this.minutesFieldPanel.setLayout(new BorderLayout(3, 0));
		this.minutesFieldPanel.setBackground(new Color(140, 160, 210));
		this.minutesFieldPanel.setMaximumSize(new Dimension(50, 32767));
		this.minutesFieldPanel.setMinimumSize(new Dimension(50, 10));
		this.minutesFieldPanel.setPreferredSize(new Dimension(50, 10));

		this.minutesField.setFont(new Font("Arial", 0, 10));
		this.minutesField.setHorizontalAlignment(0);
		this.minutesField.setText("0");
		this.minutesField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 15));
		this.minutesField.setMinimumSize(new Dimension(4, 15));
		this.minutesField.setPreferredSize(new Dimension(4, 15));
		this.minutesFieldPanel.add(this.minutesField, "Center");

		this.valueFieldsRowPanel.add(this.minutesFieldPanel);

		this.secondsFieldPanel.setLayout(new BorderLayout(3, 0));
		this.secondsFieldPanel.setBackground(new Color(140, 160, 210));
		this.secondsFieldPanel.setMaximumSize(new Dimension(50, 32767));
		this.secondsFieldPanel.setMinimumSize(new Dimension(50, 10));
		this.secondsFieldPanel.setPreferredSize(new Dimension(50, 10));

		this.secondsField.setFont(new Font("Arial", 0, 10));
		this.secondsField.setHorizontalAlignment(0);
		this.secondsField.setText("0");
		this.secondsField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 15));
		this.secondsField.setMinimumSize(new Dimension(4, 15));
		this.secondsField.setPreferredSize(new Dimension(4, 15));
		this.secondsFieldPanel.add(this.secondsField, "Center");

		this.valueFieldsRowPanel.add(this.secondsFieldPanel);

		this.fieldTrailingPanel.setLayout(new BorderLayout(3, 0));
		this.fieldTrailingPanel.setBackground(new Color(140, 160, 210));
		this.valueFieldsRowPanel.add(this.fieldTrailingPanel);

		this.durationColumnPanel.add(this.valueFieldsRowPanel);

		this.durationPanel.add(this.durationColumnPanel, "Center");

		this.evaluationContentPanel.add(this.durationPanel);

		// FlowLayout(0) is FlowLayout.LEFT. This panel holds no children and only fills the space
		// to the right of the duration block.
		this.evaluationFlowPanel.setLayout(new FlowLayout(0));
		this.evaluationFlowPanel.setBackground(new Color(140, 160, 210));
		this.evaluationContentPanel.add(this.evaluationFlowPanel);

		this.evaluationBorderPanel.add(this.evaluationContentPanel, "Center");

		this.evaluationSouthSpacer.setBackground(new Color(140, 160, 210));
		this.evaluationSouthSpacer.setMinimumSize(new Dimension(10, 20));
		this.evaluationSouthSpacer.setPreferredSize(new Dimension(10, 20));
		this.evaluationBorderPanel.add(this.evaluationSouthSpacer, "South");

		this.mainContentPanel.add(this.evaluationBorderPanel, "North");

		this.mainSouthPanel.setBackground(new Color(140, 160, 210));
		this.mainContentPanel.add(this.mainSouthPanel, "South");

		this.expiredWrapperPanel.setLayout(new BorderLayout());
		this.expiredWrapperPanel.setBackground(new Color(140, 160, 210));

		this.centerNorthSpacer.setBackground(new Color(140, 160, 210));
		this.expiredWrapperPanel.add(this.centerNorthSpacer, "North");

		this.expiredContentPanel.setLayout(new BorderLayout());
		this.expiredContentPanel.setBackground(new Color(140, 160, 210));

		this.expiredBorderPanel.setLayout(new BorderLayout());
		this.expiredBorderPanel.setBackground(new Color(140, 160, 210));
		this.expiredBorderPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253),
				new Color(96, 110, 145)), "Expired", 4, 2, new Font("Arial", Font.BOLD, 12)));
		this.expiredBorderPanel.setMaximumSize(new Dimension(1400, 120));
		this.expiredBorderPanel.setMinimumSize(new Dimension(345, 60));
		this.expiredBorderPanel.setPreferredSize(new Dimension(618, 90));

		this.expiredInnerPanel.setLayout(new BorderLayout());
		this.expiredInnerPanel.setBackground(new Color(140, 160, 210));

		this.disableCheckBoxPanel.setLayout(new FlowLayout(0));
		this.disableCheckBoxPanel.setBackground(new Color(140, 160, 210));
		this.disableCheckBoxPanel.setMaximumSize(new Dimension(32767, 33));

		this.disableExpiredCheckBox.setBackground(new Color(140, 160, 210));
		this.disableExpiredCheckBox.setFont(new Font("Arial", 0, 12));
		// Selected by default; setProjectData then sets it from the stored flag.
		this.disableExpiredCheckBox.setSelected(true);
		this.disableExpiredCheckBox.setText("Disable Expired Software");
		// The listener forwards to an empty handler, so clicking the box changes nothing in the
		// store until getDataUpdate runs.
		this.disableExpiredCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onDisableExpiredClicked(evt);
			}
		});

		this.disableCheckBoxPanel.add(this.disableExpiredCheckBox);

		this.expiredInnerPanel.add(this.disableCheckBoxPanel, "Center");

		this.expiredEastPanel.setBackground(new Color(140, 160, 210));
		this.expiredInnerPanel.add(this.expiredEastPanel, "East");

		this.expiredWestPanel.setBackground(new Color(140, 160, 210));
		this.expiredInnerPanel.add(this.expiredWestPanel, "West");

		this.expiredNorthPanel.setBackground(new Color(140, 160, 210));
		this.expiredInnerPanel.add(this.expiredNorthPanel, "North");

		this.expiredSouthSpacer.setBackground(new Color(140, 160, 210));
		this.expiredSouthSpacer.setMinimumSize(new Dimension(10, 20));
		this.expiredSouthSpacer.setPreferredSize(new Dimension(10, 20));
		this.expiredInnerPanel.add(this.expiredSouthSpacer, "South");

		this.expiredBorderPanel.add(this.expiredInnerPanel, "Center");

		this.expiredContentPanel.add(this.expiredBorderPanel, "North");

		this.expiredWrapperPanel.add(this.expiredContentPanel, "Center");

		this.mainContentPanel.add(this.expiredWrapperPanel, "Center");

		this.mainCenterPanel.add(this.mainContentPanel, "Center");

		this.mainNorthPanel.setBackground(new Color(140, 160, 210));
		this.mainCenterPanel.add(this.mainNorthPanel, "North");

		this.rootContentPanel.add(this.mainCenterPanel, "Center");

		this.rootWestPanel.setBackground(new Color(140, 160, 210));
		this.rootContentPanel.add(this.rootWestPanel, "West");

		this.rootEastPanel.setBackground(new Color(140, 160, 210));
		this.rootContentPanel.add(this.rootEastPanel, "East");

		add(this.rootContentPanel, "Center");
	}

	private void onDisableExpiredClicked(ActionEvent evt) {
		// Nothing to do here; the check box state is read in getDataUpdate().
	}

	private JPanel evaluationSouthSpacer;
	private JPanel expiredSouthSpacer;
	private JPanel evaluationContentPanel;
	private JPanel rootWestPanel;
	private JPanel rootContentPanel;
	private JPanel rootEastPanel;
	private JPanel mainCenterPanel;
	private JPanel expiredContentPanel;
	private JPanel mainSouthPanel;
	private JPanel centerNorthSpacer;
	private JPanel evaluationBorderPanel;
	private JPanel expiredBorderPanel;
	private JPanel daysLabelPanel;
	private JPanel durationColumnPanel;
	private JPanel unitLabelsRowPanel;
	private JPanel daysUnitPanel;
	private JPanel hoursUnitPanel;
	private JPanel minutesUnitPanel;
	private JPanel secondsUnitPanel;
	private JPanel unitTrailingPanel;
	private JPanel valueFieldsRowPanel;
	private JPanel daysFieldPanel;
	private JPanel hoursFieldPanel;
	private JPanel minutesFieldPanel;
	private JPanel secondsFieldPanel;
	private JPanel fieldTrailingPanel;
	private JCheckBox disableExpiredCheckBox;
	private JPanel disableCheckBoxPanel;
	private JPanel durationPanel;
	private JPanel evaluationFlowPanel;
	private JPanel rootSouthPanel;
	private JPanel expiredWrapperPanel;
	private JPanel evaluationWestPanel;
	private JPanel expiredWestPanel;
	private JPanel mainNorthPanel;
	private JPanel expiredInnerPanel;
	private JPanel evaluationEastPanel;
	private JPanel expiredEastPanel;
	private JPanel expiredNorthPanel;
	private JPanel mainContentPanel;
	private JLabel evaluationDaysLabel;
	private JLabel daysUnitLabel;
	private JLabel hoursUnitLabel;
	private JLabel minutesUnitLabel;
	private JLabel secondsUnitLabel;
	private JTextField daysField;
	private JTextField hoursField;
	private JTextField minutesField;
	private JTextField secondsField;

	/**
	 * Converts the four fields into one millisecond total: days × 86,400,000 + hours × 3,600,000 +
	 * minutes × 60,000 + seconds × 1,000. For example, 1 day, 2 hours, 3 minutes and 4 seconds
	 * gives 86,400,000 + 7,200,000 + 180,000 + 4,000 = 93,784,000. Values are not range-checked:
	 * 90 minutes is accepted as-is, and a negative entry subtracts from the total. Nothing is
	 * written unless all four fields parse.
	 */
	public void getDataUpdate() {

		try {

			// All four fields are parsed before any store call. A blank field, spaces or a decimal
			// such as "1.5" makes Long.valueOf throw NumberFormatException here, so neither key is
			// put and saveTempNow is never reached.
			long days = Long.valueOf(daysField.getText());
			long hours = Long.valueOf(hoursField.getText());
			long minutes = Long.valueOf(minutesField.getText());
			long seconds = Long.valueOf(secondsField.getText());

			// days is a long, so days * 24 is already computed in long arithmetic and the int
			// literals are promoted; 14 days gives 1,209,600,000. The product is not checked for
			// overflow, so a value outside the long range wraps around.
			long milliseconds = days * 24 * 60 * 60 * 1000;
			milliseconds = milliseconds + (hours * 60 * 60 * 1000);
			milliseconds = milliseconds + (minutes * 60 * 1000);
			milliseconds = milliseconds + (seconds * 1000);
			// setProjectData reads this same key string back, so the two spellings must stay
			// identical.
			ProjectManager.putTempNoFileWrite("runtimeMillasecondsToExpire", String.valueOf(milliseconds));

			// The flag is stored as the literal strings "true" or "false". setProjectData compares
			// case-insensitively, so either spelling round-trips correctly.
			if (disableExpiredCheckBox.isSelected()) {
				ProjectManager.putTempNoFileWrite("evaluation_disable_expired_software_enabled", "true");
			} else {
				ProjectManager.putTempNoFileWrite("evaluation_disable_expired_software_enabled", "false");
			}

			// Runs only after both keys have been put, so the save includes the duration and the
			// flag together.
			ProjectManager.saveTempNow();

		} catch (NumberFormatException e) {
			// A parse failure gets the same handling as any other exception: the stack trace is
			// printed and the method returns normally.
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Synchronized on this panel instance. It reverses getDataUpdate: the stored millisecond count
	 * is split into four strings, which are read by index as days, hours, minutes and seconds. If
	 * the key is missing, Long.valueOf(null) throws NumberFormatException, so the fields and the
	 * check box are left unchanged.
	 */
	public synchronized void setProjectData() {

		try {
			String[] daysHoursMinutesSeconds = DaysHoursMinutesSeconds
					.getDaysHoursMinutesSeconds(Long.valueOf(ProjectManager.get("runtimeMillasecondsToExpire")));

			daysField.setText(daysHoursMinutesSeconds[0]);
			hoursField.setText(daysHoursMinutesSeconds[1]);
			minutesField.setText(daysHoursMinutesSeconds[2]);
			secondsField.setText(daysHoursMinutesSeconds[3]);

			// Resetting the caret to 0 keeps the leading digits in view when a value is wider than
			// the narrow field.
			daysField.setCaretPosition(0);
			hoursField.setCaretPosition(0);
			minutesField.setCaretPosition(0);
			secondsField.setCaretPosition(0);

			// Any stored value other than "true" (in any letter case) clears the box. If this
			// lookup throws, the four fields have already been filled but the check box keeps its
			// previous state.
			if (ProjectManager.get("evaluation_disable_expired_software_enabled").equalsIgnoreCase("true")) {
				disableExpiredCheckBox.setSelected(true);
			} else {
				disableExpiredCheckBox.setSelected(false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
