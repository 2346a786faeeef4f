/*
 * Lets the user pick two project fonts, one for the button bar and one for the progress panel, and
 * shows a Preview button. Each font is kept in ProjectManager under "btnBarTextFont" or
 * "progressPanelTextFont" as a "name,style,size" string, and an empty or missing value means the
 * default font. The constructor builds the widgets and then calls setProjectData, which reads both
 * keys into the labels and default check boxes. The Set Font buttons open a FontChooser, write the
 * choice back with putTempNoFileWrite and refresh the label, all through splitFontSpec. Ticking a
 * default box empties its key and hides that row's label and button.
 */
package com.lannodor.ea.design.project.lookandfeel.fonts;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.fontchooser.FontChooser;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.project.lookandfeel.preview.actions.StartVerticalButtonBarThemeAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The panel keeps no font values in its own fields, only Swing components. Every read and write of
 * a font goes through the two ProjectManager keys, so that store is the only state shared between
 * the load, click and check box handlers.
 */
public class FontsPanel extends EAPanel {
	
	/**
	 * initComponents has to run first, because setProjectData writes into the labels and check
	 * boxes that it creates.
	 */
	public FontsPanel() {
		super();
		initComponents();
		setProjectData();		
	}
	
	public synchronized void getDataUpdate() {
	}
	
	/**
	 * Each section has three cases: a missing key or an empty string ticks the default box, and
	 * any other value is parsed and applied. setSelected does not fire ActionListeners, so this
	 * method never changes whether the labels and buttons are visible.
	 */
	public synchronized void setProjectData() {
		try {
			//Button bar font
			if (ProjectManager.get("btnBarTextFont") != null) {
				if (!ProjectManager.get("btnBarTextFont").equalsIgnoreCase("")) {
					// For example, a stored "Arial,1,14" splits into {"Arial","1","14"}. Index 0
					// is the family, index 1 the integer style and index 2 the point size.
					Object[] fontArray = splitFontSpec(ProjectManager
							.get("btnBarTextFont"));
					// The label is drawn in the font it names, so "Arial,1,14" shows as bold 14
					// point Arial. A style or size that is not an integer makes new Integer throw,
					// and the catch below takes over.
					buttonBarFontLabel
							.setFont(new Font(
									(String) fontArray[0],
									new Integer((String) fontArray[1])
											.intValue(),
									new Integer((String) fontArray[2])
											.intValue()));
					// The label text is the three raw fields joined with ", ", so the style
					// appears as its number (1 for bold), not as a word.
					buttonBarFontLabel.setText(((String) fontArray[0]) + ", "
							+ ((String) fontArray[1]) + ", "
							+ ((String) fontArray[2]));
					this.buttonBarDefaultCheckBox.setSelected(false);
				} else {
					// This branch is reached only when the key holds an empty string, which the
					// default check box handler writes.
					this.buttonBarDefaultCheckBox.setSelected(true);
				}
			} else {
				this.buttonBarDefaultCheckBox.setSelected(true);
			}
			//Progress Panel Text Font
			if (ProjectManager.get("progressPanelTextFont") != null) {
				if (!ProjectManager.get("progressPanelTextFont").equalsIgnoreCase("")) {
					Object[] fontArray = splitFontSpec(ProjectManager
							.get("progressPanelTextFont"));
					progressFontLabel
							.setFont(new Font(
									(String) fontArray[0],
									new Integer((String) fontArray[1])
											.intValue(),
									new Integer((String) fontArray[2])
											.intValue()));
					progressFontLabel.setText(((String) fontArray[0]) + ", "
							+ ((String) fontArray[1]) + ", "
							+ ((String) fontArray[2]));
					this.progressDefaultCheckBox.setSelected(false);
				} else {
					this.progressDefaultCheckBox.setSelected(true);
				}
			} else {
				this.progressDefaultCheckBox.setSelected(true);
			}
			
		} catch (Exception _ex) {
			// Any failure is only printed, and whatever was applied before it stays on screen.
			_ex.printStackTrace();
		}
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		// Every component is created before any layout code runs, so the listeners and add calls
		// below never see a null field.
		buttonBarFontPanel = new JPanel();
		buttonBarSpacerPanel = new JPanel();
		buttonBarRowPanel = new JPanel();
		buttonBarLeadingSpacer = new JLabel();
		buttonBarDefaultCheckBox = new JCheckBox();
		buttonBarFontButton = new JButton();
		buttonBarGapLabel = new JLabel();
		buttonBarTrailingSpacer = new JLabel();
		buttonBarFontLabel = new JLabel();
		progressFontPanel = new JPanel();
		progressSpacerPanel = new JPanel();
		progressRowPanel = new JPanel();
		progressLeadingSpacer = new JLabel();
		progressDefaultCheckBox = new JCheckBox();
		progressFontButton = new JButton();
		progressGapLabel = new JLabel();
		progressTrailingSpacer = new JLabel();
		progressFontLabel = new JLabel();
		bottomPanel = new JPanel();
		bottomSpacerRow = new JPanel();
		bottomSpacerLabel = new JLabel();
		previewPanel = new JPanel();
		previewLeadingSpacer = new JLabel();
		previewButton = new JButton();
		previewMiddleSpacer = new JLabel();
		previewTrailingSpacer = new JLabel();
		bottomSpacerPanel = new JPanel();

		// The panel is a vertical stack of three blocks: the button bar section, the progress
		// section and the bottom block with the Preview button.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		setBackground(new Color(140, 160, 210));
		buttonBarFontPanel.setLayout(new BoxLayout(buttonBarFontPanel, BoxLayout.Y_AXIS));

		buttonBarFontPanel.setBackground(new Color(140, 160, 210));
		buttonBarFontPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Button Bar Font", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
		// A maximum width of 32767 with a fixed 60 pixel height lets BoxLayout widen the section
		// to the panel's width while keeping its height.
		buttonBarFontPanel.setMaximumSize(new Dimension(32767, 60));
		buttonBarFontPanel.setMinimumSize(new Dimension(10, 60));
		buttonBarFontPanel.setPreferredSize(new Dimension(10, 60));
		buttonBarSpacerPanel.setLayout(new BoxLayout(buttonBarSpacerPanel, BoxLayout.X_AXIS));

		buttonBarSpacerPanel.setBackground(new Color(140, 160, 210));
		buttonBarSpacerPanel.setMaximumSize(new Dimension(32767, 4));
		buttonBarSpacerPanel.setMinimumSize(new Dimension(5, 4));
		// This 4 pixel high panel only puts a gap between the titled border and the row below it.
		buttonBarSpacerPanel.setPreferredSize(new Dimension(200, 4));
		buttonBarFontPanel.add(buttonBarSpacerPanel);

		buttonBarRowPanel.setLayout(new BoxLayout(buttonBarRowPanel, BoxLayout.X_AXIS));

		buttonBarRowPanel.setBackground(new Color(140, 160, 210));
		buttonBarRowPanel.setMaximumSize(new Dimension(32767, 20));
		buttonBarRowPanel.setMinimumSize(new Dimension(5, 20));
		buttonBarRowPanel.setPreferredSize(new Dimension(200, 20));
		buttonBarLeadingSpacer.setBackground(new Color(140, 160, 210));
		// The three space text and the fixed sizes make this empty label a fixed width gap in the
		// horizontal row.
		buttonBarLeadingSpacer.setText("   ");
		buttonBarLeadingSpacer.setMaximumSize(new Dimension(10, 15));
		buttonBarLeadingSpacer.setMinimumSize(new Dimension(10, 16));
		buttonBarLeadingSpacer.setPreferredSize(new Dimension(10, 16));
		buttonBarRowPanel.add(buttonBarLeadingSpacer);

		buttonBarDefaultCheckBox.setBackground(new Color(140, 160, 210));
		buttonBarDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
		// This starting state lasts only until setProjectData runs, which selects or clears the
		// box from the stored key.
		buttonBarDefaultCheckBox.setSelected(true);
		// setLabel sets the same text that setText would.
		buttonBarDefaultCheckBox.setLabel("Use default button bar font");
		buttonBarDefaultCheckBox.setMaximumSize(new Dimension(250, 23));
		buttonBarDefaultCheckBox.setMinimumSize(new Dimension(250, 23));
		buttonBarDefaultCheckBox.setPreferredSize(new Dimension(250, 23));
		// The listener runs on user clicks, not on the setSelected calls in setProjectData.
		buttonBarDefaultCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
                updateButtonBarFontVisibility(evt);
            }
		});

		buttonBarRowPanel.add(buttonBarDefaultCheckBox);
		buttonBarFontButton.setBackground(new Color(140, 160, 210));
		buttonBarFontButton.setText("Set Font...");
		buttonBarFontButton.setMaximumSize(new Dimension(90, 25));
		buttonBarFontButton.setMinimumSize(new Dimension(90, 25));
		buttonBarFontButton.setPreferredSize(new Dimension(90, 25));
		// The button opens the font chooser for the btnBarTextFont key.
		buttonBarFontButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
                onButtonBarFontClicked(evt);
            }
		});

		buttonBarRowPanel.add(buttonBarFontButton);
		buttonBarGapLabel.setBackground(new Color(140, 160, 210));
		buttonBarGapLabel.setText("   ");
		buttonBarGapLabel.setMaximumSize(new Dimension(10, 15));
		buttonBarGapLabel.setMinimumSize(new Dimension(10, 16));
		buttonBarGapLabel.setPreferredSize(new Dimension(10, 16));
		buttonBarRowPanel.add(buttonBarGapLabel);

		buttonBarTrailingSpacer.setBackground(new Color(140, 160, 210));
		buttonBarTrailingSpacer.setText("   ");
		buttonBarTrailingSpacer.setMaximumSize(new Dimension(10, 15));
		buttonBarTrailingSpacer.setMinimumSize(new Dimension(10, 15));
		buttonBarTrailingSpacer.setPreferredSize(new Dimension(10, 15));
		buttonBarRowPanel.add(buttonBarTrailingSpacer);

		buttonBarFontLabel.setBackground(new Color(140, 160, 210));
		buttonBarFontLabel.setText("   ");
		// The font label is the only part of the row that grows sideways, so any spare width goes
		// to the font description.
		buttonBarFontLabel.setMaximumSize(new Dimension(32767, 15));
		buttonBarFontLabel.setMinimumSize(new Dimension(10, 15));
		buttonBarFontLabel.setPreferredSize(new Dimension(10, 15));
		buttonBarRowPanel.add(buttonBarFontLabel);

		buttonBarFontPanel.add(buttonBarRowPanel);
		add(buttonBarFontPanel);
		progressFontPanel.setLayout(new BoxLayout(progressFontPanel, BoxLayout.Y_AXIS));

		progressFontPanel.setBackground(new Color(140, 160, 210));
		// The progress section copies the button bar section's sizes and colours, and only its
		// title, key and handlers differ.
		progressFontPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Progress Panel Font", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
		progressFontPanel.setMaximumSize(new Dimension(32767, 60));
		progressFontPanel.setMinimumSize(new Dimension(10, 60));
		progressFontPanel.setPreferredSize(new Dimension(10, 60));
		progressSpacerPanel.setLayout(new BoxLayout(progressSpacerPanel, BoxLayout.X_AXIS));

		progressSpacerPanel.setBackground(new Color(140, 160, 210));
		progressSpacerPanel.setMaximumSize(new Dimension(32767, 4));
		progressSpacerPanel.setMinimumSize(new Dimension(5, 4));
		progressSpacerPanel.setPreferredSize(new Dimension(200, 4));
		progressFontPanel.add(progressSpacerPanel);

		progressRowPanel.setLayout(new BoxLayout(progressRowPanel, BoxLayout.X_AXIS));

		progressRowPanel.setBackground(new Color(140, 160, 210));
		progressRowPanel.setMaximumSize(new Dimension(32767, 20));
		progressRowPanel.setMinimumSize(new Dimension(5, 20));
		progressRowPanel.setPreferredSize(new Dimension(200, 20));
		progressLeadingSpacer.setBackground(new Color(140, 160, 210));
		progressLeadingSpacer.setText("   ");
		progressLeadingSpacer.setMaximumSize(new Dimension(10, 15));
		progressLeadingSpacer.setMinimumSize(new Dimension(10, 16));
		progressLeadingSpacer.setPreferredSize(new Dimension(10, 16));
		progressRowPanel.add(progressLeadingSpacer);

		progressDefaultCheckBox.setBackground(new Color(140, 160, 210));
		progressDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
		progressDefaultCheckBox.setSelected(true);
		progressDefaultCheckBox.setLabel("Use default progress panel font");
		progressDefaultCheckBox.setMaximumSize(new Dimension(250, 23));
		progressDefaultCheckBox.setMinimumSize(new Dimension(250, 23));
		progressDefaultCheckBox.setPreferredSize(new Dimension(250, 23));
		// This listener only changes visibility and the stored key, as the button bar check box
		// listener does.
		progressDefaultCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
                updateProgressFontVisibility(evt);
            }
		});

		progressRowPanel.add(progressDefaultCheckBox);
		progressFontButton.setBackground(new Color(140, 160, 210));
		progressFontButton.setText("Set Font...");
		progressFontButton.setMaximumSize(new Dimension(90, 25));
		progressFontButton.setMinimumSize(new Dimension(90, 25));
		progressFontButton.setPreferredSize(new Dimension(90, 25));
		// The button opens the font chooser for the progressPanelTextFont key.
		progressFontButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
                onProgressFontClicked(evt);
            }
		});

		progressRowPanel.add(progressFontButton);
		progressGapLabel.setBackground(new Color(140, 160, 210));
		progressGapLabel.setText("   ");
		progressGapLabel.setMaximumSize(new Dimension(10, 15));
		progressGapLabel.setMinimumSize(new Dimension(10, 15));
		progressGapLabel.setPreferredSize(new Dimension(10, 15));
		progressRowPanel.add(progressGapLabel);

		progressTrailingSpacer.setBackground(new Color(140, 160, 210));
		progressTrailingSpacer.setText("   ");
		progressTrailingSpacer.setMaximumSize(new Dimension(10, 15));
		progressTrailingSpacer.setMinimumSize(new Dimension(10, 16));
		progressTrailingSpacer.setPreferredSize(new Dimension(10, 16));
		progressRowPanel.add(progressTrailingSpacer);

		progressFontLabel.setBackground(new Color(140, 160, 210));
		progressFontLabel.setText("   ");
		progressFontLabel.setMaximumSize(new Dimension(32767, 15));
		progressFontLabel.setMinimumSize(new Dimension(10, 15));
		progressFontLabel.setPreferredSize(new Dimension(10, 15));
		progressRowPanel.add(progressFontLabel);

		progressFontPanel.add(progressRowPanel);
		add(progressFontPanel);
		bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));

		bottomPanel.setBackground(new Color(140, 160, 210));
		// Between the spacer row (10 high) and the preview row (30 high), this block sizes itself
		// from its own 50 to 75 pixel limits.
		bottomPanel.setMaximumSize(new Dimension(32767, 75));
		bottomPanel.setMinimumSize(new Dimension(10, 50));
		bottomPanel.setPreferredSize(new Dimension(10, 60));
		bottomSpacerRow.setLayout(new BoxLayout(bottomSpacerRow, BoxLayout.X_AXIS));

		bottomSpacerRow.setBackground(new Color(140, 160, 210));
		bottomSpacerLabel.setMaximumSize(new Dimension(10, 10));
		bottomSpacerLabel.setMinimumSize(new Dimension(10, 10));
		bottomSpacerLabel.setPreferredSize(new Dimension(10, 10));
		bottomSpacerRow.add(bottomSpacerLabel);

		bottomPanel.add(bottomSpacerRow);
		previewPanel.setLayout(new BoxLayout(previewPanel, BoxLayout.X_AXIS));

		previewPanel.setBackground(new Color(140, 160, 210));
		// Integer.MAX_VALUE and 32767 do the same job here: they set no real limit on width.
		previewPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
		previewPanel.setMinimumSize(new Dimension(600, 30));
		previewPanel.setPreferredSize(new Dimension(800, 30));
		previewLeadingSpacer.setBackground(new Color(140, 160, 210));
		previewLeadingSpacer.setText("   ");
		previewLeadingSpacer.setMaximumSize(new Dimension(32767, 15));
		previewLeadingSpacer.setMinimumSize(new Dimension(15, 16));
		previewLeadingSpacer.setPreferredSize(new Dimension(15, 16));
		previewPanel.add(previewLeadingSpacer);

		previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
		previewButton.setLabel("Preview");
		// Preview is the only action here that reaches outside this panel.
		previewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
                onPreviewClicked(evt);
            }
		});

		previewPanel.add(previewButton);
		previewMiddleSpacer.setBackground(new Color(140, 160, 210));
		previewMiddleSpacer.setText("   ");
		previewMiddleSpacer.setMaximumSize(new Dimension(15, 15));
		previewMiddleSpacer.setMinimumSize(new Dimension(15, 16));
		previewMiddleSpacer.setPreferredSize(new Dimension(15, 16));
		previewPanel.add(previewMiddleSpacer);

		previewTrailingSpacer.setBackground(new Color(140, 160, 210));
		previewTrailingSpacer.setText("   ");
		previewTrailingSpacer.setMaximumSize(new Dimension(15, 15));
		previewTrailingSpacer.setMinimumSize(new Dimension(15, 16));
		previewTrailingSpacer.setPreferredSize(new Dimension(15, 16));
		previewPanel.add(previewTrailingSpacer);

		bottomPanel.add(previewPanel);
		bottomSpacerPanel.setBackground(new Color(140, 160, 210));
		bottomSpacerPanel.setMinimumSize(new Dimension(5, 5));
		bottomSpacerPanel.setPreferredSize(new Dimension(5, 5));
		// This spacer has no maximum size, while the rows above are capped at their preferred
		// heights. BoxLayout therefore gives it any extra height in the bottom block.
		bottomPanel.add(bottomSpacerPanel);

		add(bottomPanel);
	}
	
	/**
	 * Works like onButtonBarFontClicked, but for progressPanelTextFont. If a non empty spec is
	 * stored, the chooser opens on that font. If the key is empty or missing, the chooser opens on
	 * Arial plain 12 and the label is updated only when a font comes back.
	 */
	private void onProgressFontClicked(ActionEvent evt) {
		try {
			if (ProjectManager.get("progressPanelTextFont") != null) {
				if (!ProjectManager.get("progressPanelTextFont").equalsIgnoreCase(
						"")) {
					Object[] fontArray = splitFontSpec(ProjectManager
							.get("progressPanelTextFont"));
					// The chooser opens on the stored font, so the dialog starts from the current
					// choice.
					Font font = FontChooser.showDialog(this.getParentComp(),
							"Font Chooser", new Font((java.lang.String) fontArray[0],
									(new Integer((String) fontArray[1]))
											.intValue(),
									(new Integer((String) fontArray[2]))
											.intValue()));
					// A null result leaves the stored spec as it was.
					if (font != null) {
						// The spec is written as family name, integer style and size. For example,
						// bold 14 point Arial becomes "Arial,1,14", because Font.BOLD is 1. A
						// family name containing a comma would split into extra fields and break
						// the Integer parse on the next read.
						ProjectManager.putTempNoFileWrite("progressPanelTextFont", font
									.getName()
									+ ","
									+ String.valueOf(font.getStyle())
									+ ","
									+ String.valueOf(font.getSize()));
					}

					// The spec is read back even when nothing was chosen, so the label always
					// matches what is stored.
					Object[] fontArrayAfter = splitFontSpec(ProjectManager
							.get("progressPanelTextFont"));
					progressFontLabel.setFont(new Font(
							(java.lang.String) fontArrayAfter[0], (new Integer(
									(String) fontArrayAfter[1])).intValue(),
							(new Integer((String) fontArrayAfter[2])).intValue()));
					progressFontLabel.setText((java.lang.String) fontArrayAfter[0]
							+ ", " + (String) fontArrayAfter[1] + ", "
							+ (String) fontArrayAfter[2]);
				} else {
					// The key is empty here (the default box was ticked), so there is no spec to
					// parse, and Arial plain 12 is offered as the starting font.
					Font font = FontChooser.showDialog(this.getParentComp(),
							"Font Chooser", new Font("Arial", Font.PLAIN, 12));
					if (font != null) {
						ProjectManager.putTempNoFileWrite("progressPanelTextFont", font
									.getName()
									+ ","
									+ String.valueOf(font.getStyle())
									+ ","
									+ String.valueOf(font.getSize()));
						// The label is rebuilt from the stored string, not from the Font object,
						// so it goes through the same parsing path as setProjectData.
						Object[] fontArray = splitFontSpec(ProjectManager
								.get("progressPanelTextFont"));
						progressFontLabel.setFont(new Font(
								(java.lang.String) fontArray[0], (new Integer(
										(String) fontArray[1])).intValue(),
								(new Integer((String) fontArray[2])).intValue()));
						progressFontLabel.setText((java.lang.String) fontArray[0]
								+ ", " + (String) fontArray[1] + ", "
								+ (String) fontArray[2]);
					}
				}
			} else {
				// This is the same as the empty string branch, for a project that has never stored
				// this key.
				Font font = FontChooser.showDialog(this.getParentComp(),
						"Font Chooser", new Font("Arial", Font.PLAIN, 12));
				if (font != null) {
					ProjectManager.putTempNoFileWrite("progressPanelTextFont", font
								.getName()
								+ ","
								+ String.valueOf(font.getStyle())
								+ ","
								+ String.valueOf(font.getSize()));
					Object[] fontArray = splitFontSpec(ProjectManager
							.get("progressPanelTextFont"));
					progressFontLabel.setFont(new Font(
							(java.lang.String) fontArray[0], (new Integer(
									(String) fontArray[1])).intValue(),
							(new Integer((String) fontArray[2])).intValue()));
					progressFontLabel.setText((java.lang.String) fontArray[0]
							+ ", " + (String) fontArray[1] + ", "
							+ (String) fontArray[2]);
				}
			}
		} catch (Exception _ex) {
			// A parse failure or a dialog failure is printed, and the label keeps its previous
			// font and text.
			_ex.printStackTrace();
		}
	}
	
	/**
	 * While the default box is selected, the progress font label and its Set Font button are
	 * hidden, and selecting it empties the stored font so the default font is used. They are shown again only when the box is cleared by the user.
	 */
	private void updateProgressFontVisibility(ActionEvent evt) {
		try {
			if (progressDefaultCheckBox.isSelected()) {
				// Writing "" sends setProjectData and the Set Font handler into their default
				// branches. Clearing the box later writes nothing, so the key stays empty until a
				// font is picked.
				ProjectManager.putTempNoFileWrite("progressPanelTextFont", "");
				progressFontLabel.setVisible(false);
				progressFontButton.setVisible(false);
			} else {
				// Showing the row again does not change its text, so the label shows whatever was
				// last displayed until a new font is chosen.
				progressFontLabel.setVisible(true);
				progressFontButton.setVisible(true);
			}
		} catch (Exception _ex) {
			_ex.printStackTrace();
		}
	}
	
	private void ignoreAction(ActionEvent evt) {
	}
	
	private void skipAction(ActionEvent evt) {
	}
	
	private void dropAction(ActionEvent evt) {
	}
	
	/**
	 * The parent must collect the settings before the preview starts, so the preview sees what
	 * this panel holds now.
	 */
	private void onPreviewClicked(ActionEvent evt) {
        try {
        	// Push the current settings to the parent panel, then start the preview
        	EAPanel panel = (EAPanel) this.getParentComponent();
        	panel.getDataUpdate();
        	
        	// The new action object is created and not kept, so its constructor is the only part
        	// of it that runs.
        	new StartVerticalButtonBarThemeAction();
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
	}
	
	/**
	 * While the default box is selected, the button bar font label and its Set Font button are
	 * hidden, and selecting it empties the stored font so the default font is used. They are shown again only when the box is cleared by the user.
	 */
	private void updateButtonBarFontVisibility(ActionEvent evt) {
		try {
			if (buttonBarDefaultCheckBox.isSelected()) {
				// The button bar key is emptied in the same way, so the next load ticks this box
				// again.
				ProjectManager.putTempNoFileWrite("btnBarTextFont", "");
				buttonBarFontLabel.setVisible(false);
				buttonBarFontButton.setVisible(false);
			} else {
				// The label and button come back with their last text, and the key stays empty
				// until Set Font stores a value.
				buttonBarFontLabel.setVisible(true);
				buttonBarFontButton.setVisible(true);
			}
		} catch (Exception _ex) {
			_ex.printStackTrace();
		}
	}
	
	/**
	 * Has the same three branches as onProgressFontClicked (stored spec, empty string, missing
	 * key), for btnBarTextFont and the button bar label.
	 */
	private void onButtonBarFontClicked(ActionEvent evt) {
		try {
			if (ProjectManager.get("btnBarTextFont") != null) {
				if (!ProjectManager.get("btnBarTextFont").equalsIgnoreCase("")) {
					Object[] fontArray = splitFontSpec(ProjectManager
							.get("btnBarTextFont"));
					Font font = FontChooser.showDialog(this.getParentComp(),
							"Font Chooser", new Font((java.lang.String) fontArray[0],
									(new Integer((String) fontArray[1]))
											.intValue(),
									(new Integer((String) fontArray[2]))
											.intValue()));
					if (font != null) {
						ProjectManager.putTempNoFileWrite("btnBarTextFont", font
									.getName()
									+ ","
									+ String.valueOf(font.getStyle())
									+ ","
									+ String.valueOf(font.getSize()));
					}

					// The spec is read back after the chooser closes, whether or not a font was
					// returned, so the label and the store stay in step.
					Object[] fontArrayAfter = splitFontSpec(ProjectManager
							.get("btnBarTextFont"));
					buttonBarFontLabel.setFont(new Font(
							(java.lang.String) fontArrayAfter[0], (new Integer(
									(String) fontArrayAfter[1])).intValue(),
							(new Integer((String) fontArrayAfter[2])).intValue()));
					buttonBarFontLabel.setText((java.lang.String) fontArrayAfter[0]
							+ ", " + (String) fontArrayAfter[1] + ", "
							+ (String) fontArrayAfter[2]);
				} else {
					// With the key empty, the chooser starts from Arial plain 12, and nothing is
					// stored or shown unless a font is returned.
					Font font = FontChooser.showDialog(this.getParentComp(),
							"Font Chooser", new Font("Arial", Font.PLAIN, 12));
					if (font != null) {
						ProjectManager.putTempNoFileWrite("btnBarTextFont", font
									.getName()
									+ ","
									+ String.valueOf(font.getStyle())
									+ ","
									+ String.valueOf(font.getSize()));
						Object[] fontArray = splitFontSpec(ProjectManager
								.get("btnBarTextFont"));
						buttonBarFontLabel.setFont(new Font(
								(java.lang.String) fontArray[0], (new Integer(
										(String) fontArray[1])).intValue(),
								(new Integer((String) fontArray[2])).intValue()));
						buttonBarFontLabel.setText((java.lang.String) fontArray[0]
								+ ", " + (String) fontArray[1] + ", "
								+ (String) fontArray[2]);
					}
				}
			} else {
				// A missing key is handled just like an empty one: the Arial plain 12 seed, and a
				// write only when a font is returned.
				Font font = FontChooser.showDialog(this.getParentComp(),
						"Font Chooser", new Font("Arial", Font.PLAIN, 12));
				if (font != null) {
					ProjectManager.putTempNoFileWrite("btnBarTextFont", font
								.getName()
								+ ","
								+ String.valueOf(font.getStyle())
								+ ","
								+ String.valueOf(font.getSize()));
					Object[] fontArray = splitFontSpec(ProjectManager
							.get("btnBarTextFont"));
					buttonBarFontLabel.setFont(new Font(
							(java.lang.String) fontArray[0], (new Integer(
									(String) fontArray[1])).intValue(),
							(new Integer((String) fontArray[2])).intValue()));
					buttonBarFontLabel.setText((java.lang.String) fontArray[0]
							+ ", " + (String) fontArray[1] + ", "
							+ (String) fontArray[2]);
				}
			}
		} catch (Exception _ex) {
			_ex.printStackTrace();
		}
	}
	
	private javax.swing.JPanel buttonBarFontPanel;
	private javax.swing.JPanel bottomSpacerRow;
	private javax.swing.JPanel previewPanel;
	private javax.swing.JPanel buttonBarRowPanel;
	private javax.swing.JPanel bottomPanel;
	private javax.swing.JButton previewButton;
	private javax.swing.JPanel progressRowPanel;
	private javax.swing.JPanel buttonBarSpacerPanel;
	private javax.swing.JLabel progressTrailingSpacer;
	private javax.swing.JPanel progressSpacerPanel;
	private javax.swing.JButton buttonBarFontButton;
	private javax.swing.JButton progressFontButton;
	private javax.swing.JLabel buttonBarGapLabel;
	private javax.swing.JLabel bottomSpacerLabel;
	private javax.swing.JLabel buttonBarLeadingSpacer;
	private javax.swing.JLabel progressLeadingSpacer;
	private javax.swing.JLabel buttonBarTrailingSpacer;
	private javax.swing.JLabel progressGapLabel;
	private javax.swing.JPanel progressFontPanel;
	private javax.swing.JPanel bottomSpacerPanel;
	/**
	 * This label shows the button bar spec both as text and as its own font.
	 */
	private javax.swing.JLabel buttonBarFontLabel;
	private javax.swing.JLabel progressFontLabel;
	private javax.swing.JLabel previewLeadingSpacer;
	private javax.swing.JLabel previewTrailingSpacer;
	private javax.swing.JLabel previewMiddleSpacer;
	/**
	 * When this box is selected, btnBarTextFont is expected to be empty, and setProjectData sets
	 * the box from that key.
	 */
	private javax.swing.JCheckBox buttonBarDefaultCheckBox;
	/**
	 * Follows the same rule as buttonBarDefaultCheckBox, for progressPanelTextFont.
	 */
	private javax.swing.JCheckBox progressDefaultCheckBox;
	
	// Splits a "name,style,size" font spec at every comma
	private static synchronized Object[] splitFontSpec(String fontSpec) {
		// Each field is cut off at the first comma. For example, "Arial,1,14" gives "Arial", then
		// "1", and finally the remainder "14".
		ArrayList array = new ArrayList();			
		String my = "";		
		// Each pass removes one field and its comma, so the loop ends once no comma is left. A
		// null spec throws here.
		while (fontSpec.indexOf(",") != -1) {		
			String field = fontSpec.substring(0, fontSpec.indexOf(","));			
			fontSpec = fontSpec.substring(fontSpec.indexOf(",") + 1);			
			array.add(field);		
		}		
		// The remainder is always added. An empty string gives one empty field, and a trailing
		// comma gives a last empty field. Callers read three fields, so a shorter spec throws an
		// index error that their catch blocks print.
		array.add(fontSpec);		
		// toArray returns Object[], which is why every caller casts each field to String.
		return array.toArray();
	}

}
