/*
 * Swing settings panel for three colors of an information window: the window background, the
 * message or background-image background, and the text. Each color is stored in ProjectManager as
 * a string under its own key. An empty or absent value means the default, and any other value is
 * decimal "R,G,B". setProjectData turns those keys into the state of the three "use default"
 * checkboxes and the visibility of the color buttons, and the refresh methods paint each button
 * icon from the same strings. The handlers write changes back to ProjectManager at once. The
 * Preview button asks the grandparent EAPanel for a data update and then creates an
 * InformationDialogAction.
 */
package com.lannodor.ea.design.project.lookandfeel.colors;

import com.lannodor.ea.design.common.colorchooser.JLocalColorChooser;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.preview.actions.InformationDialogAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InformationColorsPanel extends EAPanel
{
	/**
	 * Image shown on a color button when its key is absent or empty, meaning no custom color is
	 * stored. It is loaded from the classpath resource when the panel object is created, before
	 * the constructor body runs.
	 */
	private ImageIcon noColorIcon = new ImageIcon(getClass().getResource("/images/nocolor.png"));

	/** previewLabelRow */
	private JPanel previewLabelRow;

	/** previewLabelSpacer */
	private JLabel previewLabelSpacer;

	/** previewButton */
	private JButton previewButton;

	/** previewButtonRow */
	private JPanel previewButtonRow;

	/**
	 * Titled "Text Color" section. It stacks textColorTopSpacer above textColorRow, which holds
	 * the checkbox and button for the informationTextColor key.
	 */
	private JPanel textColorPanel;

	/** InformationBackgroundColor */
	private JPanel backgroundColorPanel;

	/**
	 * Titled "Message/Background Image Background Color" section. Its checkbox and button read and
	 * write the informationTextBackgroundColor key.
	 */
	private JPanel messageBackgroundColorPanel;

	/** previewPanel */
	private JPanel previewContainerPanel;

	/** InformationBackgroundColor */
	private JPanel backgroundColorRow;

	/**
	 * Strip 4 pixels high that separates the section's title border from its row of controls.
	 */
	private JPanel messageBackgroundTopSpacer;

	/**
	 * Horizontal row holding useDefaultMessageBackgroundBox and messageBackgroundColorButton, laid
	 * out like the other two color rows.
	 */
	private JPanel messageBackgroundColorRow;

	/** bottomSpacer */
	private JPanel bottomSpacer;

	/** TextColor */
	private JPanel textColorRow;

	/** TextColor */
	private JPanel textColorTopSpacer;

	/** InformationBackgroundColor */
	private JPanel backgroundColorTopSpacer;

	/** textColorButton */
	private JButton textColorButton;

	/** TextColorLabel */
	private JLabel textColorLeadLabel;

	/** TextColorLabel */
	private JLabel textColorMidLabel;

	/** previewGapLabel */
	private JLabel previewGapLabel;

	/** TextColorLabel */
	private JLabel textColorTrailLabel;

	/** InformationBackgroundColorLabel */
	private JLabel backgroundColorLeadLabel;

	/** InformationBackgroundColorLabel */
	private JLabel backgroundColorMidLabel;

	/** InformationBackgroundColorLabel */
	private JLabel backgroundColorTrailLabel;

	/**
	 * This label and the other message-background labels hold only three spaces and serve as
	 * fixed-size spacers around the checkbox and button.
	 */
	private JLabel messageBackgroundLeadLabel;

	/**
	 * Spacer placed directly after the color button in the message-background row.
	 */
	private JLabel messageBackgroundMidLabel;

	/** TextColorLabel */
	private JLabel textColorGapLabel;

	/** InformationBackgroundColorLabel */
	private JLabel backgroundColorGapLabel;

	/**
	 * Fixed 10-pixel spacer between the mid label and the stretching trail label.
	 */
	private JLabel messageBackgroundGapLabel;

	/**
	 * Its maximum width of 32767 lets it take up the spare width of the row, so the checkbox and
	 * button stay packed at the left.
	 */
	private JLabel messageBackgroundTrailLabel;

	/** previewLeadLabel */
	private JLabel previewLeadLabel;

	/** previewTrailLabel */
	private JLabel previewTrailLabel;

	private ButtonGroup buttonGroup;

	/** messageBackgroundColorButton */
	private JButton messageBackgroundColorButton;

	/** backgroundColorButton */
	private JButton backgroundColorButton;

	/** useDefaultTextColorBox */
	private JCheckBox useDefaultTextColorBox;

	/** useDefaultMessageBackgroundBox */
	private JCheckBox useDefaultMessageBackgroundBox;

	/** useDefaultBackgroundBox */
	private JCheckBox useDefaultBackgroundBox;

	/**
	 * The order of calls matters here. initComponents creates every component that the later calls
	 * dereference, so it must run first. The three refresh calls set each button icon from its
	 * stored key. setProjectData then sets the checkboxes and hides the buttons whose color is the
	 * default.
	 */
	public InformationColorsPanel()
	{
		initComponents();
		// When the stored value is empty or absent, the icon becomes noColorIcon. The button keeps
		// that icon while hidden and still has it if it is shown later.
		refreshTextColorIcon();
		refreshBackgroundColorIcon();
		refreshMessageBackgroundColorIcon();
		// Overrides the initial checked state that initComponents gave all three checkboxes with
		// the state found in ProjectManager.
		setProjectData();
	}

	/**
	 * Has an empty body. The color handlers already write each change into ProjectManager the
	 * moment it is made, so this panel has nothing to push on an update request.
	 */
	public synchronized void getDataUpdate()
	{
	}

	/**
	 * Runs the same rule for each of the three keys. A null or empty value checks "use default"
	 * and hides the color button, and any other value unchecks it and shows the button. It only
	 * touches checkbox state and button visibility. Button icons are left as they are.
	 */
	public synchronized void setProjectData()
	{
		try
		{
			// A null value and an empty string both count as "use default". Only a non-empty
			// string counts as a custom color.
			if (ProjectManager.get("informationTextColor") != null)
			{
				if (!ProjectManager.get("informationTextColor").equalsIgnoreCase(""))
				{
					useDefaultTextColorBox.setSelected(false);
					textColorButton.setVisible(true);
				}
				else
				{
					useDefaultTextColorBox.setSelected(true);
					textColorButton.setVisible(false);
				}
			}
			else
			{
				useDefaultTextColorBox.setSelected(true);
				textColorButton.setVisible(false);
			}

			// The same rule applied to the window background key, informationBackgroundColor.
			if (ProjectManager.get("informationBackgroundColor") != null)
			{
				if (!ProjectManager.get("informationBackgroundColor").equalsIgnoreCase(""))
				{
					useDefaultBackgroundBox.setSelected(false);
					backgroundColorButton.setVisible(true);
				}
				else
				{
					useDefaultBackgroundBox.setSelected(true);
					backgroundColorButton.setVisible(false);
				}
			}
			else
			{
				useDefaultBackgroundBox.setSelected(true);
				backgroundColorButton.setVisible(false);
			}

			// The same rule applied to the message or background-image background, which uses the
			// informationTextBackgroundColor key.
			if (ProjectManager.get("informationTextBackgroundColor") != null)
			{
				if (!ProjectManager.get("informationTextBackgroundColor").equalsIgnoreCase(""))
				{
					useDefaultMessageBackgroundBox.setSelected(false);
					messageBackgroundColorButton.setVisible(true);
				}
				else
				{
					useDefaultMessageBackgroundBox.setSelected(true);
					messageBackgroundColorButton.setVisible(false);
				}
			}
			else
			{
				useDefaultMessageBackgroundBox.setSelected(true);
				messageBackgroundColorButton.setVisible(false);
			}
		}
		catch (Exception e)
		{
			// An exception here is printed and then dropped. Any rows already processed keep the
			// state they were given.
			e.printStackTrace();
		}
	}

	/** This method is called from within the constructor to initialize the form. */
	private void initComponents()
	{

		// Create Components
		buttonGroup = new ButtonGroup();
		// Every component is created before any layout work, because the section panels add child
		// rows that must already exist.
		backgroundColorPanel = new JPanel();
		backgroundColorTopSpacer = new JPanel();
		backgroundColorRow = new JPanel();
		backgroundColorLeadLabel = new JLabel();
		useDefaultBackgroundBox = new JCheckBox();
		backgroundColorButton = new JButton();
		backgroundColorMidLabel = new JLabel();
		backgroundColorGapLabel = new JLabel();
		backgroundColorTrailLabel = new JLabel();
		messageBackgroundColorPanel = new JPanel();
		messageBackgroundTopSpacer = new JPanel();
		messageBackgroundColorRow = new JPanel();
		messageBackgroundLeadLabel = new JLabel();
		useDefaultMessageBackgroundBox = new JCheckBox();
		messageBackgroundColorButton = new JButton();
		messageBackgroundMidLabel = new JLabel();
		messageBackgroundGapLabel = new JLabel();
		messageBackgroundTrailLabel = new JLabel();
		textColorPanel = new JPanel();
		textColorTopSpacer = new JPanel();
		textColorRow = new JPanel();
		textColorLeadLabel = new JLabel();
		useDefaultTextColorBox = new JCheckBox();
		textColorButton = new JButton();
		textColorMidLabel = new JLabel();
		textColorGapLabel = new JLabel();
		textColorTrailLabel = new JLabel();
		previewContainerPanel = new JPanel();
		previewLabelRow = new JPanel();
		previewLabelSpacer = new JLabel();
		previewButtonRow = new JPanel();
		previewLeadLabel = new JLabel();
		previewButton = new JButton();
		previewGapLabel = new JLabel();
		previewTrailLabel = new JLabel();
		bottomSpacer = new JPanel();

		// Layout and adding components
		this.setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));
		// The color 140,160,210 is set on the panel and on nearly every child so that spacers and
		// rows blend into one flat background.
		this.setBackground(new java.awt.Color(140, 160, 210));
		backgroundColorPanel.setLayout(new javax.swing.BoxLayout(backgroundColorPanel, javax.swing.BoxLayout.Y_AXIS));
		backgroundColorPanel.setBackground(new java.awt.Color(140, 160, 210));
		// The etched border with a titled caption marks each section. Font style 1 is Font.BOLD,
		// and the checkboxes later use style 0, which is Font.PLAIN.
		backgroundColorPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Background Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
		// A maximum height of 60 stops the vertical BoxLayout from stretching the section when the
		// panel grows taller. The width of 32767 lets it fill the full width.
		backgroundColorPanel.setMaximumSize(new java.awt.Dimension(32767, 60));
		backgroundColorPanel.setMinimumSize(new java.awt.Dimension(10, 60));
		backgroundColorPanel.setPreferredSize(new java.awt.Dimension(10, 60));
		backgroundColorTopSpacer.setLayout(new javax.swing.BoxLayout(backgroundColorTopSpacer, javax.swing.BoxLayout.X_AXIS));
		backgroundColorTopSpacer.setBackground(new java.awt.Color(140, 160, 210));
		// Spacer 4 pixels high inside the section. With the 20-pixel row below it, it fits within
		// the section's fixed 60-pixel height together with the title border.
		backgroundColorTopSpacer.setMaximumSize(new java.awt.Dimension(32767, 4));
		backgroundColorTopSpacer.setMinimumSize(new java.awt.Dimension(5, 4));
		backgroundColorTopSpacer.setPreferredSize(new java.awt.Dimension(200, 4));
		backgroundColorPanel.add(backgroundColorTopSpacer);
		backgroundColorRow.setLayout(new javax.swing.BoxLayout(backgroundColorRow, javax.swing.BoxLayout.X_AXIS));
		backgroundColorRow.setBackground(new java.awt.Color(140, 160, 210));
		backgroundColorRow.setMaximumSize(new java.awt.Dimension(32767, 20));
		backgroundColorRow.setMinimumSize(new java.awt.Dimension(5, 20));
		backgroundColorRow.setPreferredSize(new java.awt.Dimension(200, 20));
		backgroundColorLeadLabel.setBackground(new java.awt.Color(140, 160, 210));
		// Three spaces give the label some text. Its set sizes, 10 pixels wide, make it a small
		// left indent in the row.
		backgroundColorLeadLabel.setText("   ");
		backgroundColorLeadLabel.setMaximumSize(new java.awt.Dimension(10, 15));
		backgroundColorLeadLabel.setMinimumSize(new java.awt.Dimension(10, 16));
		backgroundColorLeadLabel.setPreferredSize(new java.awt.Dimension(10, 16));
		backgroundColorRow.add(backgroundColorLeadLabel);
		useDefaultBackgroundBox.setBackground(new java.awt.Color(140, 160, 210));
		useDefaultBackgroundBox.setFont(new java.awt.Font("Arial", 0, 12));
		// This starting state lasts only until the constructor calls setProjectData, which sets
		// the box from the stored value.
		useDefaultBackgroundBox.setSelected(true);
		useDefaultBackgroundBox.setLabel("Use default information window background color");
		useDefaultBackgroundBox.setMaximumSize(new java.awt.Dimension(340, 23));
		useDefaultBackgroundBox.setMinimumSize(new java.awt.Dimension(340, 23));
		useDefaultBackgroundBox.setPreferredSize(new java.awt.Dimension(340, 23));
		// Toggling the box goes to onBackgroundDefaultToggled. That method stores an empty value
		// or reveals the color button.
		useDefaultBackgroundBox.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				onBackgroundDefaultToggled(evt);
			}
		});

		backgroundColorRow.add(useDefaultBackgroundBox);
		backgroundColorButton.setBackground(new java.awt.Color(140, 160, 210));
		backgroundColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
		backgroundColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
		backgroundColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
		// Clicking the swatch button opens the color chooser through chooseBackgroundColor.
		backgroundColorButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				chooseBackgroundColor(evt);
			}
		});

		backgroundColorRow.add(backgroundColorButton);
		backgroundColorMidLabel.setBackground(new java.awt.Color(140, 160, 210));
		backgroundColorMidLabel.setText("   ");
		backgroundColorMidLabel.setMaximumSize(new java.awt.Dimension(10, 15));
		backgroundColorMidLabel.setMinimumSize(new java.awt.Dimension(10, 16));
		backgroundColorMidLabel.setPreferredSize(new java.awt.Dimension(10, 16));
		backgroundColorRow.add(backgroundColorMidLabel);
		backgroundColorGapLabel.setBackground(new java.awt.Color(140, 160, 210));
		backgroundColorGapLabel.setText("   ");
		backgroundColorGapLabel.setMaximumSize(new java.awt.Dimension(10, 15));
		backgroundColorGapLabel.setMinimumSize(new java.awt.Dimension(10, 15));
		backgroundColorGapLabel.setPreferredSize(new java.awt.Dimension(10, 15));
		backgroundColorRow.add(backgroundColorGapLabel);
		backgroundColorTrailLabel.setBackground(new java.awt.Color(140, 160, 210));
		backgroundColorTrailLabel.setText("   ");
		// Only this label in the row may grow wide. It absorbs extra width so the checkbox and
		// swatch button stay at the left edge.
		backgroundColorTrailLabel.setMaximumSize(new java.awt.Dimension(32767, 15));
		backgroundColorTrailLabel.setMinimumSize(new java.awt.Dimension(10, 15));
		backgroundColorTrailLabel.setPreferredSize(new java.awt.Dimension(10, 15));
		backgroundColorRow.add(backgroundColorTrailLabel);
		backgroundColorPanel.add(backgroundColorRow);
		// The order of the this.add calls sets the vertical order of the panel: window background,
		// then message background, then text color, then the preview area.
		this.add(backgroundColorPanel);
		messageBackgroundColorPanel.setLayout(new javax.swing.BoxLayout(messageBackgroundColorPanel, javax.swing.BoxLayout.Y_AXIS));
		messageBackgroundColorPanel.setBackground(new java.awt.Color(140, 160, 210));
		messageBackgroundColorPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Message/Background Image Background Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
		messageBackgroundColorPanel.setMaximumSize(new java.awt.Dimension(32767, 60));
		messageBackgroundColorPanel.setMinimumSize(new java.awt.Dimension(10, 60));
		messageBackgroundColorPanel.setPreferredSize(new java.awt.Dimension(10, 60));
		messageBackgroundTopSpacer.setLayout(new javax.swing.BoxLayout(messageBackgroundTopSpacer, javax.swing.BoxLayout.X_AXIS));
		messageBackgroundTopSpacer.setBackground(new java.awt.Color(140, 160, 210));
		messageBackgroundTopSpacer.setMaximumSize(new java.awt.Dimension(32767, 4));
		messageBackgroundTopSpacer.setMinimumSize(new java.awt.Dimension(5, 4));
		messageBackgroundTopSpacer.setPreferredSize(new java.awt.Dimension(200, 4));
		messageBackgroundColorPanel.add(messageBackgroundTopSpacer);
		messageBackgroundColorRow.setLayout(new javax.swing.BoxLayout(messageBackgroundColorRow, javax.swing.BoxLayout.X_AXIS));
		messageBackgroundColorRow.setBackground(new java.awt.Color(140, 160, 210));
		messageBackgroundColorRow.setMaximumSize(new java.awt.Dimension(32767, 20));
		messageBackgroundColorRow.setMinimumSize(new java.awt.Dimension(5, 20));
		messageBackgroundColorRow.setPreferredSize(new java.awt.Dimension(200, 20));
		messageBackgroundLeadLabel.setBackground(new java.awt.Color(140, 160, 210));
		messageBackgroundLeadLabel.setText("   ");
		messageBackgroundLeadLabel.setMaximumSize(new java.awt.Dimension(10, 15));
		messageBackgroundLeadLabel.setMinimumSize(new java.awt.Dimension(10, 16));
		messageBackgroundLeadLabel.setPreferredSize(new java.awt.Dimension(10, 16));
		messageBackgroundColorRow.add(messageBackgroundLeadLabel);
		useDefaultMessageBackgroundBox.setBackground(new java.awt.Color(140, 160, 210));
		useDefaultMessageBackgroundBox.setFont(new java.awt.Font("Arial", 0, 12));
		useDefaultMessageBackgroundBox.setSelected(true);
		// The label names the message background, but the value it controls is stored under
		// informationTextBackgroundColor.
		useDefaultMessageBackgroundBox.setLabel("Use default information message background color");
		useDefaultMessageBackgroundBox.setMaximumSize(new java.awt.Dimension(340, 23));
		useDefaultMessageBackgroundBox.setMinimumSize(new java.awt.Dimension(340, 23));
		useDefaultMessageBackgroundBox.setPreferredSize(new java.awt.Dimension(340, 23));
		useDefaultMessageBackgroundBox.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				onMessageBackgroundDefaultToggled(evt);
			}
		});

		messageBackgroundColorRow.add(useDefaultMessageBackgroundBox);
		messageBackgroundColorButton.setBackground(new java.awt.Color(140, 160, 210));
		messageBackgroundColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
		messageBackgroundColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
		messageBackgroundColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
		// The button routes to chooseMessageBackgroundColor, which stores the pick under the same
		// key as this row's checkbox.
		messageBackgroundColorButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				chooseMessageBackgroundColor(evt);
			}
		});

		messageBackgroundColorRow.add(messageBackgroundColorButton);
		messageBackgroundMidLabel.setBackground(new java.awt.Color(140, 160, 210));
		messageBackgroundMidLabel.setText("   ");
		messageBackgroundMidLabel.setMaximumSize(new java.awt.Dimension(10, 15));
		messageBackgroundMidLabel.setMinimumSize(new java.awt.Dimension(10, 16));
		messageBackgroundMidLabel.setPreferredSize(new java.awt.Dimension(10, 16));
		messageBackgroundColorRow.add(messageBackgroundMidLabel);
		messageBackgroundGapLabel.setBackground(new java.awt.Color(140, 160, 210));
		messageBackgroundGapLabel.setText("   ");
		messageBackgroundGapLabel.setMaximumSize(new java.awt.Dimension(10, 15));
		messageBackgroundGapLabel.setMinimumSize(new java.awt.Dimension(10, 15));
		messageBackgroundGapLabel.setPreferredSize(new java.awt.Dimension(10, 15));
		messageBackgroundColorRow.add(messageBackgroundGapLabel);
		messageBackgroundTrailLabel.setBackground(new java.awt.Color(140, 160, 210));
		messageBackgroundTrailLabel.setText("   ");
		messageBackgroundTrailLabel.setMaximumSize(new java.awt.Dimension(32767, 15));
		messageBackgroundTrailLabel.setMinimumSize(new java.awt.Dimension(10, 15));
		messageBackgroundTrailLabel.setPreferredSize(new java.awt.Dimension(10, 15));
		messageBackgroundColorRow.add(messageBackgroundTrailLabel);
		messageBackgroundColorPanel.add(messageBackgroundColorRow);
		this.add(messageBackgroundColorPanel);
		textColorPanel.setLayout(new javax.swing.BoxLayout(textColorPanel, javax.swing.BoxLayout.Y_AXIS));
		textColorPanel.setBackground(new java.awt.Color(140, 160, 210));
		// The text color section is built last of the three, after the same 60-pixel pattern of
		// top spacer plus row.
		textColorPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Text Color", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
		textColorPanel.setMaximumSize(new java.awt.Dimension(32767, 60));
		textColorPanel.setMinimumSize(new java.awt.Dimension(10, 60));
		textColorPanel.setPreferredSize(new java.awt.Dimension(10, 60));
		textColorTopSpacer.setLayout(new javax.swing.BoxLayout(textColorTopSpacer, javax.swing.BoxLayout.X_AXIS));
		textColorTopSpacer.setBackground(new java.awt.Color(140, 160, 210));
		textColorTopSpacer.setMaximumSize(new java.awt.Dimension(32767, 4));
		textColorTopSpacer.setMinimumSize(new java.awt.Dimension(5, 4));
		textColorTopSpacer.setPreferredSize(new java.awt.Dimension(200, 4));
		textColorPanel.add(textColorTopSpacer);
		textColorRow.setLayout(new javax.swing.BoxLayout(textColorRow, javax.swing.BoxLayout.X_AXIS));
		textColorRow.setBackground(new java.awt.Color(140, 160, 210));
		textColorRow.setMaximumSize(new java.awt.Dimension(32767, 20));
		textColorRow.setMinimumSize(new java.awt.Dimension(5, 20));
		textColorRow.setPreferredSize(new java.awt.Dimension(200, 20));
		textColorLeadLabel.setBackground(new java.awt.Color(140, 160, 210));
		textColorLeadLabel.setText("   ");
		textColorLeadLabel.setMaximumSize(new java.awt.Dimension(10, 15));
		textColorLeadLabel.setMinimumSize(new java.awt.Dimension(10, 16));
		textColorLeadLabel.setPreferredSize(new java.awt.Dimension(10, 16));
		textColorRow.add(textColorLeadLabel);
		useDefaultTextColorBox.setBackground(new java.awt.Color(140, 160, 210));
		useDefaultTextColorBox.setFont(new java.awt.Font("Arial", 0, 12));
		useDefaultTextColorBox.setSelected(true);
		useDefaultTextColorBox.setLabel("Use default information window text color");
		useDefaultTextColorBox.setMaximumSize(new java.awt.Dimension(340, 23));
		useDefaultTextColorBox.setMinimumSize(new java.awt.Dimension(340, 23));
		useDefaultTextColorBox.setPreferredSize(new java.awt.Dimension(340, 23));
		useDefaultTextColorBox.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				// The text-color box toggles informationTextColor through
				// onTextColorDefaultToggled.
				onTextColorDefaultToggled(evt);
			}
		});

		textColorRow.add(useDefaultTextColorBox);
		textColorButton.setBackground(new java.awt.Color(140, 160, 210));
		textColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
		textColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
		textColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
		textColorButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				chooseTextColor(evt);
			}
		});

		textColorRow.add(textColorButton);
		textColorMidLabel.setBackground(new java.awt.Color(140, 160, 210));
		textColorMidLabel.setText("   ");
		textColorMidLabel.setMaximumSize(new java.awt.Dimension(10, 15));
		textColorMidLabel.setMinimumSize(new java.awt.Dimension(10, 16));
		textColorMidLabel.setPreferredSize(new java.awt.Dimension(10, 16));
		textColorRow.add(textColorMidLabel);
		textColorGapLabel.setBackground(new java.awt.Color(140, 160, 210));
		textColorGapLabel.setText("   ");
		textColorGapLabel.setMaximumSize(new java.awt.Dimension(10, 15));
		textColorGapLabel.setMinimumSize(new java.awt.Dimension(10, 15));
		textColorGapLabel.setPreferredSize(new java.awt.Dimension(10, 15));
		textColorRow.add(textColorGapLabel);
		textColorTrailLabel.setBackground(new java.awt.Color(140, 160, 210));
		textColorTrailLabel.setText("   ");
		textColorTrailLabel.setMaximumSize(new java.awt.Dimension(32767, 15));
		textColorTrailLabel.setMinimumSize(new java.awt.Dimension(10, 15));
		textColorTrailLabel.setPreferredSize(new java.awt.Dimension(10, 15));
		textColorRow.add(textColorTrailLabel);
		textColorPanel.add(textColorRow);
		this.add(textColorPanel);
		// Holds an empty 10x10 spacer row, the Preview button row, and a 5-pixel bottom spacer,
		// stacked vertically. Its height is capped at 75.
		previewContainerPanel.setLayout(new javax.swing.BoxLayout(previewContainerPanel, javax.swing.BoxLayout.Y_AXIS));
		previewContainerPanel.setBackground(new java.awt.Color(140, 160, 210));
		previewContainerPanel.setMaximumSize(new java.awt.Dimension(32767, 75));
		previewContainerPanel.setMinimumSize(new java.awt.Dimension(10, 50));
		previewContainerPanel.setPreferredSize(new java.awt.Dimension(10, 60));
		previewLabelRow.setLayout(new javax.swing.BoxLayout(previewLabelRow, javax.swing.BoxLayout.X_AXIS));
		previewLabelRow.setBackground(new java.awt.Color(140, 160, 210));
		previewLabelSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
		previewLabelSpacer.setMinimumSize(new java.awt.Dimension(10, 10));
		previewLabelSpacer.setPreferredSize(new java.awt.Dimension(10, 10));
		previewLabelRow.add(previewLabelSpacer);
		previewContainerPanel.add(previewLabelRow);
		previewButtonRow.setLayout(new javax.swing.BoxLayout(previewButtonRow, javax.swing.BoxLayout.X_AXIS));
		previewButtonRow.setBackground(new java.awt.Color(140, 160, 210));
		// The row is at least 600 wide and prefers 800, so the Preview button row asks for more
		// width than the color rows.
		previewButtonRow.setMaximumSize(new java.awt.Dimension(java.lang.Integer.MAX_VALUE, 30));
		previewButtonRow.setMinimumSize(new java.awt.Dimension(600, 30));
		previewButtonRow.setPreferredSize(new java.awt.Dimension(800, 30));
		previewLeadLabel.setBackground(new java.awt.Color(140, 160, 210));
		previewLeadLabel.setText("   ");
		// This lead label stretches to 32767 while the gap and trail labels are fixed at 15. The
		// spare width therefore falls to the left, and the Preview button sits near the right
		// edge.
		previewLeadLabel.setMaximumSize(new java.awt.Dimension(32767, 15));
		previewLeadLabel.setMinimumSize(new java.awt.Dimension(15, 16));
		previewLeadLabel.setPreferredSize(new java.awt.Dimension(15, 16));
		previewButtonRow.add(previewLeadLabel);
		previewButton.setFont(new java.awt.Font("Arial", 0, 12));
		previewButton.setLabel("Preview");
		previewButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				// Clicking Preview goes to openPreview.
				openPreview(evt);
			}
		});

		previewButtonRow.add(previewButton);
		previewGapLabel.setBackground(new java.awt.Color(140, 160, 210));
		previewGapLabel.setText("   ");
		previewGapLabel.setMaximumSize(new java.awt.Dimension(15, 15));
		previewGapLabel.setMinimumSize(new java.awt.Dimension(15, 16));
		previewGapLabel.setPreferredSize(new java.awt.Dimension(15, 16));
		previewButtonRow.add(previewGapLabel);
		previewTrailLabel.setBackground(new java.awt.Color(140, 160, 210));
		previewTrailLabel.setText("   ");
		previewTrailLabel.setMaximumSize(new java.awt.Dimension(15, 15));
		previewTrailLabel.setMinimumSize(new java.awt.Dimension(15, 16));
		previewTrailLabel.setPreferredSize(new java.awt.Dimension(15, 16));
		previewButtonRow.add(previewTrailLabel);
		previewContainerPanel.add(previewButtonRow);
		// Small filler under the button row. It has no maximum size set, so it can take vertical
		// space left over in the container.
		bottomSpacer.setBackground(new java.awt.Color(140, 160, 210));
		bottomSpacer.setMinimumSize(new java.awt.Dimension(5, 5));
		bottomSpacer.setPreferredSize(new java.awt.Dimension(5, 5));
		previewContainerPanel.add(bottomSpacer);
		this.add(previewContainerPanel);
	}

	/**
	 * Checking the box writes an empty string to the key, which setProjectData and the refresh
	 * methods read as "default", and hides the button. Unchecking writes nothing. The key stays
	 * empty until a color is actually chosen, so the stored setting remains the default even
	 * though the box is cleared.
	 */
	private void onMessageBackgroundDefaultToggled(java.awt.event.ActionEvent evt)
	{
		try
		{
			if (useDefaultMessageBackgroundBox.isSelected())
			{
				ProjectManager.put("informationTextBackgroundColor", "");
				messageBackgroundColorButton.setVisible(false);
			}
			else
			{
				messageBackgroundColorButton.setVisible(true);
				// Right after the box was checked the key is empty, so this usually shows
				// noColorIcon until the user picks a color.
				refreshMessageBackgroundColorIcon();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The three branches differ only in the color the chooser starts with. They all store the
	 * returned color as "R,G,B" and put a new ColorSwatch on the button.
	 */
	private void chooseMessageBackgroundColor(java.awt.event.ActionEvent evt)
	{
		if (ProjectManager.get("informationTextBackgroundColor") != null)
		{
			// A non-empty value is parsed and used as the chooser's starting color. An empty or
			// absent value starts the chooser at white instead.
			if (!ProjectManager.get("informationTextBackgroundColor").equalsIgnoreCase(""))
			{
				Object[] cString = splitCommaList(ProjectManager.get("informationTextBackgroundColor"));
				// Parses the stored string through splitCommaList. For example, "10,200,30"
				// becomes the parts "10", "200" and "30", and then Color(10,200,30). Any alpha is
				// not kept.
				Color textColor = new Color(new Integer((String) cString[0]).intValue(), new Integer((String) cString[1]).intValue(), new Integer((String) cString[2]).intValue());
				// The color returned by the chooser is read right away with getRed, getGreen and
				// getBlue.
				Color color = JLocalColorChooser.showDialog(this, "Color Chooser", textColor);
				// Stores the components as plain decimal text joined by commas, for example
				// "255,165,0", which is the format the parse steps above expect.
				ProjectManager.put("informationTextBackgroundColor", String.valueOf(color.getRed()) + "," + String.valueOf(color.getGreen()) + "," + String.valueOf(color.getBlue()));
				messageBackgroundColorButton.setIcon(new ColorSwatch(color));
			}
			else
			{
				// With no stored color, the chooser opens on white, 255,255,255.
				Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
				ProjectManager.put("informationTextBackgroundColor", String.valueOf(color.getRed()) + "," + String.valueOf(color.getGreen()) + "," + String.valueOf(color.getBlue()));
				messageBackgroundColorButton.setIcon(new ColorSwatch(color));
			}
		}
		else
		{
			Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
			ProjectManager.put("informationTextBackgroundColor", String.valueOf(color.getRed()) + "," + String.valueOf(color.getGreen()) + "," + String.valueOf(color.getBlue()));
			messageBackgroundColorButton.setIcon(new ColorSwatch(color));
		}
	}

	/**
	 * Flushes pending data up the component tree, then opens the preview.
	 */
	private void openPreview(java.awt.event.ActionEvent evt)
	{
		// Casts the parent and the grandparent to EAPanel and calls getDataUpdate on the
		// grandparent. If either cast fails, the exception is printed and the preview is not
		// opened.
		try
		{
			((EAPanel) ((EAPanel) getParentComponent()).getParentComponent()).getDataUpdate();
			// Only the constructor of InformationDialogAction is called; nothing else is done with
			// the object.
			new InformationDialogAction();

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The same pattern as onMessageBackgroundDefaultToggled, applied to the
	 * informationBackgroundColor key and its button.
	 */
	private void onBackgroundDefaultToggled(java.awt.event.ActionEvent evt)
	{
		try
		{
			if (useDefaultBackgroundBox.isSelected())
			{
				// The empty string is the stored marker for "use default window background".
				ProjectManager.put("informationBackgroundColor", "");
				backgroundColorButton.setVisible(false);
			}
			else
			{
				backgroundColorButton.setVisible(true);
				// Reveals the button with an icon that matches what is stored. If the key is still
				// empty, that is noColorIcon.
				refreshBackgroundColorIcon();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The same pattern as chooseMessageBackgroundColor for informationBackgroundColor. A stored
	 * color seeds the chooser, and otherwise it starts at white.
	 */
	private void chooseBackgroundColor(java.awt.event.ActionEvent evt)
	{
		if (ProjectManager.get("informationBackgroundColor") != null)
		{
			if (!ProjectManager.get("informationBackgroundColor").equalsIgnoreCase(""))
			{
				Object[] cString = splitCommaList(ProjectManager.get("informationBackgroundColor"));
				// The local name textColor holds the stored window background color used to start
				// the chooser.
				Color textColor = new Color(new Integer((String) cString[0]).intValue(), new Integer((String) cString[1]).intValue(), new Integer((String) cString[2]).intValue());
				Color color = JLocalColorChooser.showDialog(this, "Color Chooser", textColor);
				ProjectManager.put("informationBackgroundColor", String.valueOf(color.getRed()) + "," + String.valueOf(color.getGreen()) + "," + String.valueOf(color.getBlue()));
				backgroundColorButton.setIcon(new ColorSwatch(color));
			}
			else
			{
				Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
				ProjectManager.put("informationBackgroundColor", String.valueOf(color.getRed()) + "," + String.valueOf(color.getGreen()) + "," + String.valueOf(color.getBlue()));
				backgroundColorButton.setIcon(new ColorSwatch(color));
			}
		}
		else
		{
			Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
			ProjectManager.put("informationBackgroundColor", String.valueOf(color.getRed()) + "," + String.valueOf(color.getGreen()) + "," + String.valueOf(color.getBlue()));
			backgroundColorButton.setIcon(new ColorSwatch(color));
		}
	}

	/**
	 * The same pattern as the other toggles, for informationTextColor. Checking stores an empty
	 * string and hides textColorButton.
	 */
	private void onTextColorDefaultToggled(java.awt.event.ActionEvent evt)
	{
		try
		{
			if (useDefaultTextColorBox.isSelected())
			{
				ProjectManager.put("informationTextColor", "");
				textColorButton.setVisible(false);
			}
			else
			{
				textColorButton.setVisible(true);
				// Gives the revealed button an icon that matches the stored value, which is
				// noColorIcon while the key is empty.
				refreshTextColorIcon();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The same three-branch logic for informationTextColor. The chooser starts from the stored
	 * text color, or from white when none is stored.
	 */
	private void chooseTextColor(java.awt.event.ActionEvent evt)
	{
		if (ProjectManager.get("informationTextColor") != null)
		{
			if (!ProjectManager.get("informationTextColor").equalsIgnoreCase(""))
			{
				Object[] cString = splitCommaList(ProjectManager.get("informationTextColor"));
				Color textColor = new Color(new Integer((String) cString[0]).intValue(), new Integer((String) cString[1]).intValue(), new Integer((String) cString[2]).intValue());
				Color color = JLocalColorChooser.showDialog(this, "Color Chooser", textColor);
				ProjectManager.put("informationTextColor", String.valueOf(color.getRed()) + "," + String.valueOf(color.getGreen()) + "," + String.valueOf(color.getBlue()));
				// The button shows the new color as an 11x11 swatch.
				textColorButton.setIcon(new ColorSwatch(color));
			}
			else
			{
				Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
				ProjectManager.put("informationTextColor", String.valueOf(color.getRed()) + "," + String.valueOf(color.getGreen()) + "," + String.valueOf(color.getBlue()));
				textColorButton.setIcon(new ColorSwatch(color));
			}
		}
		else
		{
			Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
			ProjectManager.put("informationTextColor", String.valueOf(color.getRed()) + "," + String.valueOf(color.getGreen()) + "," + String.valueOf(color.getBlue()));
			textColorButton.setIcon(new ColorSwatch(color));
		}
	}

	/**
	 * Sets textColorButton's icon to a ColorSwatch of the stored text color, or to noColorIcon
	 * when the key is null or empty. It does not change visibility.
	 */
	private void refreshTextColorIcon()
	{
		try
		{
			// Starts as white, but only the parsed value is ever drawn. The empty and absent cases
			// use noColorIcon instead.
			Color color = new Color(255, 255, 255);
			if (ProjectManager.get("informationTextColor") != null)
			{
				if (!ProjectManager.get("informationTextColor").equalsIgnoreCase(""))
				{
					Object[] cString = splitCommaList(ProjectManager.get("informationTextColor"));
					// Parsing fails on a value without three numeric comma-separated parts. Color
					// also rejects components outside 0–255. Either exception is caught below, and
					// the icon is then left as it was.
					color = new Color(new Integer((String) cString[0]).intValue(), new Integer((String) cString[1]).intValue(), new Integer((String) cString[2]).intValue());
					textColorButton.setIcon(new ColorSwatch(color));
				}
				else
					textColorButton.setIcon(noColorIcon);
			}
			else
				textColorButton.setIcon(noColorIcon);
		}
		catch (Exception e)
		{
			// Parse or Color errors end up here. They are printed, and the button keeps its
			// previous icon.
			e.printStackTrace();
		}
	}

	/**
	 * Mirrors refreshTextColorIcon for the informationTextBackgroundColor key and
	 * messageBackgroundColorButton.
	 */
	private void refreshMessageBackgroundColorIcon()
	{
		try
		{
			Color color = new Color(255, 255, 255);
			if (ProjectManager.get("informationTextBackgroundColor") != null)
			{
				if (!ProjectManager.get("informationTextBackgroundColor").equalsIgnoreCase(""))
				{
					Object[] cString = splitCommaList(ProjectManager.get("informationTextBackgroundColor"));
					color = new Color(new Integer((String) cString[0]).intValue(), new Integer((String) cString[1]).intValue(), new Integer((String) cString[2]).intValue());

					// Only a successfully parsed value gets a swatch. This line is never reached
					// when parsing throws.
					messageBackgroundColorButton.setIcon(new ColorSwatch(color));
				}
				else
					messageBackgroundColorButton.setIcon(noColorIcon);
			}
			else
				messageBackgroundColorButton.setIcon(noColorIcon);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Mirrors refreshTextColorIcon for the informationBackgroundColor key and
	 * backgroundColorButton.
	 */
	private void refreshBackgroundColorIcon()
	{
		try
		{
			Color color = new Color(255, 255, 255);
			if (ProjectManager.get("informationBackgroundColor") != null)
			{
				if (!ProjectManager.get("informationBackgroundColor").equalsIgnoreCase(""))
				{
					Object[] cString = splitCommaList(ProjectManager.get("informationBackgroundColor"));
					color = new Color(new Integer((String) cString[0]).intValue(), new Integer((String) cString[1]).intValue(), new Integer((String) cString[2]).intValue());
					// The parsed window background color is drawn on the button as an 11x11
					// swatch.
					backgroundColorButton.setIcon(new ColorSwatch(color));
				}
				else
					backgroundColorButton.setIcon(noColorIcon);
			}
			else
				backgroundColorButton.setIcon(noColorIcon);
		}
		catch (Exception e)
		{
			// A malformed stored value is printed, and the icon set before this call stays in
			// place.
			e.printStackTrace();
		}
	}

	/**
	 * Fixed-size Icon that draws a color sample with a 1-pixel black frame. The color buttons use
	 * it to show the value they have stored.
	 */
	class ColorSwatch implements Icon
	{
		/** swatchColor */
		Color swatchColor;

		/** Create a new swatch icon showing the given color. */
		public ColorSwatch(Color color)
		{
			// update the color stored
			this.swatchColor = color;
		}

		// Methods implementing the Icon interface.

		/** iconWidth */
		public int getIconWidth()
		{
			// The fixed size gives every swatch the same 11x11 footprint. paintIcon relies on
			// these getters for its frame and fill sizes.
			return 11;
		}

		/** iconHeight */
		public int getIconHeight()
		{
			return 11;
		}

		/** Draw the icon at the specified location.  Icon implementations may use the Component argument to get properties useful for painting, e.g. the foreground or background color. */
		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			// draw the black background and color fill
			g.setColor(Color.black);
			// First fills the full 11x11 square in black. For an icon painted at (2,3), this
			// covers x 2–12 and y 3–13, exclusive.
			g.fillRect(x, y, getIconWidth(), getIconHeight());
			g.setColor(swatchColor);
			// Then paints the color inset by one pixel on each side. With the example above, a 9x9
			// square starts at (3,4), leaving a 1-pixel black border.
			g.fillRect(x + 1, y + 1, getIconWidth() - 2, getIconHeight() - 2);
		}
	}

	/**
	 * Splits a string on every comma, keeping empty pieces and without trimming. For example,
	 * "255,128,0" gives "255", "128" and "0". A string with no comma gives a single element, so ""
	 * gives [""], and "1,2," gives "1", "2" and "".
	 */
	private static Object[] splitCommaList(String commaString)
	{
		ArrayList stringList = new ArrayList();
		String element = "";
		String sub = "";

		// Each pass cuts off the text before the first comma as one element and keeps the rest.
		// With "255,128,0", the first pass adds "255" and leaves "128,0".
		while (commaString.indexOf(",") != -1)
		{
			sub = commaString.substring(0, commaString.indexOf(","));
			commaString = commaString.substring(commaString.indexOf(",") + 1);
			stringList.add(sub);
		}
		// Adds whatever follows the last comma, even if it is empty, so the element count is
		// always the comma count plus one.
		stringList.add(commaString);
		// Returns an Object[] of Strings. That is why the callers cast each element to String
		// before parsing it as an Integer.
		return stringList.toArray();
	}
}
