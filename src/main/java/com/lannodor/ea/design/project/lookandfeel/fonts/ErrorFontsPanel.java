/*
 * Lets the user pick the text font for the error dialog and keeps the choice in ProjectManager
 * under the key "errfont" as a "name,style,size" string, where an empty value means the default
 * font. The constructor builds the Swing tree first and then loads the stored value into the
 * checkbox and the sample label. Ticking the checkbox empties the stored value. Set Font opens a
 * FontChooser, writes the choice back with putTempNoFileWrite and redraws the label. Preview asks
 * the EAPanel two levels up to getDataUpdate before it creates an ErrorPreviewAction.
 * parseFontSettings turns the stored string back into its parts for every reader.
 */
package com.lannodor.ea.design.project.lookandfeel.fonts;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.fontchooser.FontChooser;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.preview.actions.ErrorPreviewAction;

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

public class ErrorFontsPanel extends EAPanel {

	private JPanel titleRow;

	private JLabel titleSpacer;

	private JButton previewButton;

	private JPanel previewRow;

	private JPanel textFontPanel;

	private JPanel bottomPanel;

	private JPanel bottomSpacer;

	private JPanel fontRow;

	private JPanel topSpacer;

	private JButton setFontButton;

	/**
	 * Shows the chosen font twice: it is drawn in that font and its text reads "name, style,
	 * size".
	 */
	private JLabel fontLabel;

	private JLabel leadingSpacer;

	private JLabel middleSpacer;

	private JLabel previewMiddleSpacer;

	private JLabel previewTrailingSpacer;

	private JLabel previewLeadingSpacer;

	private JLabel trailingSpacer;

	/**
	 * Ticked when the stored error font is missing or empty. It starts ticked in buildUi and
	 * setProjectData may untick it.
	 */
	private JCheckBox defaultFontCheckBox;

	public ErrorFontsPanel() {
		// buildUi must come first, because setProjectData dereferences fontLabel and
		// defaultFontCheckBox.
		buildUi();
		setProjectData();
	}

	/**
	 * Example: a stored value of "Arial,1,14" sets the label to Arial bold 14 with text "Arial, 1,
	 * 14" and unticks the checkbox. A missing or empty value only ticks the checkbox and leaves
	 * the label as it is.
	 */
	public synchronized void setProjectData() {
		try {
			if (ProjectManager.get("errfont") != null) {
				// An empty value is what onDefaultFontToggled writes, so it counts the same as no
				// value.
				if (!ProjectManager.get("errfont").equalsIgnoreCase("")) {
					Object parsedFont[] = parseFontSettings(ProjectManager.get("errfont"));
					// The style and size parts go through Integer parsing. A non-numeric part, or
					// fewer than three parts, throws before the checkbox is touched. The catch
					// below swallows it, so the checkbox keeps its earlier state.
					fontLabel.setFont(new Font((String) parsedFont[0], (new Integer(
							(String) parsedFont[1])).intValue(), (new Integer((String) parsedFont[2]))
							.intValue()));
					fontLabel.setText((String) parsedFont[0] + ", " + (String) parsedFont[1]
							+ ", " + (String) parsedFont[2]);
					defaultFontCheckBox.setSelected(false);
				} else {
					defaultFontCheckBox.setSelected(true);
				}
			} else {
				defaultFontCheckBox.setSelected(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void getDataUpdate() {

	}

	private void buildUi() {
		textFontPanel = new JPanel();
		topSpacer = new JPanel();
		fontRow = new JPanel();
		leadingSpacer = new JLabel();
		defaultFontCheckBox = new JCheckBox();
		setFontButton = new JButton();
		middleSpacer = new JLabel();
		trailingSpacer = new JLabel();
		fontLabel = new JLabel();
		bottomPanel = new JPanel();
		titleRow = new JPanel();
		titleSpacer = new JLabel();
		previewRow = new JPanel();
		previewLeadingSpacer = new JLabel();
		previewButton = new JButton();
		previewMiddleSpacer = new JLabel();
		previewTrailingSpacer = new JLabel();
		bottomSpacer = new JPanel();
		// BoxLayout axis 1 is Y_AXIS, so the titled font box sits above the preview area.
		setLayout(new BoxLayout(this, 1));
		setBackground(new Color(140, 160, 210));
		textFontPanel.setLayout(new BoxLayout(textFontPanel, 1));
		textFontPanel.setBackground(new Color(140, 160, 210));
		// The TitledBorder arguments 0, 0 are the default justification and position, and Font
		// style 1 is bold.
		textFontPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253),
				new Color(96, 110, 145)), "Text Font", 0, 0, new Font("Arial", 1, 12)));
		// A width of 0x7fff (32767) lets the box stretch sideways. Max, min and preferred heights
		// are all 60, which fixes its height.
		textFontPanel.setMaximumSize(new Dimension(0x7fff, 60));
		textFontPanel.setMinimumSize(new Dimension(10, 60));
		textFontPanel.setPreferredSize(new Dimension(10, 60));
		// Axis 0 is X_AXIS, so the child panels are laid out left to right.
		topSpacer.setLayout(new BoxLayout(topSpacer, 0));
		topSpacer.setBackground(new Color(140, 160, 210));
		topSpacer.setMaximumSize(new Dimension(0x7fff, 4));
		topSpacer.setMinimumSize(new Dimension(5, 4));
		topSpacer.setPreferredSize(new Dimension(200, 4));
		textFontPanel.add(topSpacer);
		fontRow.setLayout(new BoxLayout(fontRow, 0));
		fontRow.setBackground(new Color(140, 160, 210));
		fontRow.setMaximumSize(new Dimension(0x7fff, 20));
		fontRow.setMinimumSize(new Dimension(5, 20));
		fontRow.setPreferredSize(new Dimension(200, 20));
		leadingSpacer.setBackground(new Color(140, 160, 210));
		// The three-space text together with the fixed 10-pixel sizes makes this label act as a
		// gap.
		leadingSpacer.setText("   ");
		leadingSpacer.setMaximumSize(new Dimension(10, 15));
		leadingSpacer.setMinimumSize(new Dimension(10, 16));
		leadingSpacer.setPreferredSize(new Dimension(10, 16));
		fontRow.add(leadingSpacer);
		defaultFontCheckBox.setBackground(new Color(140, 160, 210));
		defaultFontCheckBox.setFont(new Font("Arial", 0, 12));
		// Only the starting state; setProjectData may untick it from the stored value.
		defaultFontCheckBox.setSelected(true);
		defaultFontCheckBox.setText("Use default error dialog text font");
		defaultFontCheckBox.setMaximumSize(new Dimension(250, 23));
		defaultFontCheckBox.setMinimumSize(new Dimension(250, 23));
		defaultFontCheckBox.setPreferredSize(new Dimension(250, 23));
		defaultFontCheckBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				onDefaultFontToggled(e);
			}

		});
		fontRow.add(defaultFontCheckBox);
		setFontButton.setBackground(new Color(140, 160, 210));
		setFontButton.setText("Set Font...");
		setFontButton.setMaximumSize(new Dimension(90, 25));
		setFontButton.setMinimumSize(new Dimension(90, 25));
		setFontButton.setPreferredSize(new Dimension(90, 25));
		setFontButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				onSetFontClicked(e);
			}

		});
		fontRow.add(setFontButton);
		middleSpacer.setBackground(new Color(140, 160, 210));
		middleSpacer.setText("   ");
		middleSpacer.setMaximumSize(new Dimension(10, 15));
		middleSpacer.setMinimumSize(new Dimension(10, 16));
		middleSpacer.setPreferredSize(new Dimension(10, 16));
		fontRow.add(middleSpacer);
		trailingSpacer.setBackground(new Color(140, 160, 210));
		trailingSpacer.setText("   ");
		trailingSpacer.setMaximumSize(new Dimension(10, 15));
		trailingSpacer.setMinimumSize(new Dimension(10, 15));
		trailingSpacer.setPreferredSize(new Dimension(10, 15));
		fontRow.add(trailingSpacer);
		fontLabel.setBackground(new Color(140, 160, 210));
		fontLabel.setText("   ");
		// Its large maximum width lets the sample label take the rest of the row after the
		// fixed-size items.
		fontLabel.setMaximumSize(new Dimension(0x7fff, 15));
		fontLabel.setMinimumSize(new Dimension(10, 15));
		fontLabel.setPreferredSize(new Dimension(10, 15));
		fontRow.add(fontLabel);
		textFontPanel.add(fontRow);
		add(textFontPanel);
		bottomPanel.setLayout(new BoxLayout(bottomPanel, 1));
		bottomPanel.setBackground(new Color(140, 160, 210));
		bottomPanel.setMaximumSize(new Dimension(0x7fff, 75));
		bottomPanel.setMinimumSize(new Dimension(10, 50));
		bottomPanel.setPreferredSize(new Dimension(10, 60));
		titleRow.setLayout(new BoxLayout(titleRow, 0));
		titleRow.setBackground(new Color(140, 160, 210));
		titleSpacer.setMaximumSize(new Dimension(10, 10));
		titleSpacer.setMinimumSize(new Dimension(10, 10));
		titleSpacer.setPreferredSize(new Dimension(10, 10));
		titleRow.add(titleSpacer);
		bottomPanel.add(titleRow);
		previewRow.setLayout(new BoxLayout(previewRow, 0));
		previewRow.setBackground(new Color(140, 160, 210));
		// A width of 0x7fffffff is Integer.MAX_VALUE, so the preview row can grow without a width
		// limit.
		previewRow.setMaximumSize(new Dimension(0x7fffffff, 30));
		previewRow.setMinimumSize(new Dimension(600, 30));
		previewRow.setPreferredSize(new Dimension(800, 30));
		previewLeadingSpacer.setBackground(new Color(140, 160, 210));
		previewLeadingSpacer.setText("   ");
		previewLeadingSpacer.setMaximumSize(new Dimension(0x7fff, 15));
		previewLeadingSpacer.setMinimumSize(new Dimension(15, 16));
		previewLeadingSpacer.setPreferredSize(new Dimension(15, 16));
		previewRow.add(previewLeadingSpacer);
		previewButton.setFont(new Font("Arial", 0, 12));
		// setLabel sets the same button text that setText would.
		previewButton.setLabel("Preview");
		previewButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				onPreviewClicked(e);
			}

		});
		previewRow.add(previewButton);
		previewMiddleSpacer.setBackground(new Color(140, 160, 210));
		previewMiddleSpacer.setText("   ");
		previewMiddleSpacer.setMaximumSize(new Dimension(15, 15));
		previewMiddleSpacer.setMinimumSize(new Dimension(15, 16));
		previewMiddleSpacer.setPreferredSize(new Dimension(15, 16));
		previewRow.add(previewMiddleSpacer);
		previewTrailingSpacer.setBackground(new Color(140, 160, 210));
		previewTrailingSpacer.setText("   ");
		previewTrailingSpacer.setMaximumSize(new Dimension(15, 15));
		previewTrailingSpacer.setMinimumSize(new Dimension(15, 16));
		previewTrailingSpacer.setPreferredSize(new Dimension(15, 16));
		previewRow.add(previewTrailingSpacer);
		bottomPanel.add(previewRow);
		bottomSpacer.setBackground(new Color(140, 160, 210));
		bottomSpacer.setMinimumSize(new Dimension(5, 5));
		bottomSpacer.setPreferredSize(new Dimension(5, 5));
		bottomPanel.add(bottomSpacer);
		add(bottomPanel);
	}

	private void ignoreFirstEvent(ActionEvent e) {
	}

	private void ignoreSecondEvent(ActionEvent e) {
	}

	private void ignoreThirdEvent(ActionEvent e) {
	}

	private void onPreviewClicked(ActionEvent e) {
		try {
			((EAPanel) ((EAPanel) this.getParentComponent()).getParentComponent()).getDataUpdate();
			new ErrorPreviewAction();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	/**
	 * A ticked checkbox hides the font label and the Set Font button, and empties the stored font so
	 * the default font is used; unticked shows them.
	 */
	private void onDefaultFontToggled(ActionEvent e) {
		try {
			if (defaultFontCheckBox.isSelected()) {
				// Writes the empty value that setProjectData and onSetFontClicked read as "use the
				// default".
				ProjectManager.putTempNoFileWrite("errfont", "");
				fontLabel.setVisible(false);
				setFontButton.setVisible(false);
			} else {
				fontLabel.setVisible(true);
				setFontButton.setVisible(true);
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	/**
	 * Seeds the chooser with the stored font when there is one, and with Arial plain 12 otherwise.
	 * Example: choosing Serif italic 16 stores "Serif,2,16" and the label shows "Serif, 2, 16". A
	 * null result from the chooser leaves the stored value unchanged.
	 */
	private void onSetFontClicked(ActionEvent e) {
		try {
			if (ProjectManager.get("errfont") != null) {
				if (!ProjectManager.get("errfont").equalsIgnoreCase("")) {
					Object parsedFont[] = parseFontSettings(ProjectManager.get("errfont"));
					Font selectedFont = FontChooser.showDialog(this.getParentComp(), "Font Chooser",
							new Font((String) parsedFont[0], (new Integer(
									(String) parsedFont[1])).intValue(), (new Integer((String) parsedFont[2]))
									.intValue()));
					if (selectedFont != null) {
						ProjectManager
								.putTempNoFileWrite("errfont", selectedFont.getName() + "," + selectedFont.getStyle() + ","
										+ selectedFont.getSize());
					}
					// Runs even when the chooser returned null, so the label is redrawn from the
					// stored value in either case.
					parsedFont = parseFontSettings(ProjectManager.get("errfont"));
					fontLabel.setFont(new Font((String) parsedFont[0], (new Integer((String) parsedFont[1])).intValue(),
							(new Integer((String) parsedFont[2])).intValue()));
					fontLabel.setText((String) parsedFont[0] + ", " + (String) parsedFont[1] + ", "
							+ (String) parsedFont[2]);
				} else {
					// In this branch and the null branch below, the label changes only when a font
					// was chosen.
					Font selectedFont = FontChooser.showDialog(this.getParentComp(), "Font Chooser", new Font("Arial", 0, 12));
					if (selectedFont != null) {
						ProjectManager.putTempNoFileWrite("errfont", selectedFont.getName() + "," + selectedFont.getStyle()
								+ "," + selectedFont.getSize());
						Object[] parsedFont = parseFontSettings(ProjectManager.get("errfont"));
						fontLabel.setFont(new Font((String) parsedFont[0], (new Integer((String) parsedFont[1])).intValue(),
								(new Integer((String) parsedFont[2])).intValue()));
						fontLabel.setText((String) parsedFont[0] + ", " + (String) parsedFont[1] + ", "
								+ (String) parsedFont[2]);
					}
				}
			} else {
				Font selectedFont = FontChooser.showDialog(this.getParentComp(), "Font Chooser", new Font("Arial", 0, 12));
				if (selectedFont != null) {
					ProjectManager.putTempNoFileWrite("errfont", selectedFont.getName() + "," + selectedFont.getStyle() + ","
							+ selectedFont.getSize());
					Object parsedFont[] = parseFontSettings(ProjectManager.get("errfont"));
					fontLabel.setFont(new Font((String) parsedFont[0], (new Integer((String) parsedFont[1])).intValue(),
							(new Integer((String) parsedFont[2])).intValue()));
					fontLabel.setText((String) parsedFont[0] + ", " + (String) parsedFont[1] + ", "
							+ (String) parsedFont[2]);
				}
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	// Splits a comma-separated "name,style,size" setting into its parts.
	private synchronized static Object[] parseFontSettings(String stage) {
		// Takes each part before a comma in turn. "Arial,1,12" gives ["Arial", "1", "12"] and a
		// string with no comma gives one element. A null argument throws at indexOf. Because the
		// method is static synchronized, calls are serialised on the class.
		ArrayList fontSettings = new ArrayList();

		String targetFont = "";
		while (stage.indexOf(",") != -1) {
			targetFont = stage.substring(0, stage.indexOf(","));
			stage = stage.substring(stage.indexOf(",") + 1);

			fontSettings.add(targetFont);
		}

		// Appends whatever follows the last comma, or the whole string when there is no comma. The
		// result therefore has one element more than the number of commas, and a trailing comma
		// yields an empty last element.
		fontSettings.add(stage);

		// The elements are Strings inside an Object[], which is why callers cast each part.
		return fontSettings.toArray();
	}
}
