/*
 * Edits the title and message text of an information dialog and stores them through
 * ProjectManager. The constructor builds the Swing layout and then loads any stored values.
 * getDataUpdate writes both fields back, encoding each newline in the message as the four
 * characters backslash, r, backslash, n, and setProjectData decodes them again. The Preview button
 * first has the panel two levels up the parent chain run getDataUpdate, then constructs an
 * InformationDialogAction. Both data methods are synchronized on the panel instance.
 */
package com.lannodor.ea.design.project.lookandfeel.text;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.preview.actions.InformationDialogAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class InformationTextPanel extends EAPanel {
	private JPanel labelRow;
	private JLabel labelSpacer;
	private JButton previewButton;
	private JPanel messageRow;
	private JPanel titleRow;
	private JPanel buttonRow;
	private JPanel messagePanel;
	private JPanel titlePanel;
	private JPanel buttonPanel;
	private JPanel bottomSpacer;
	private JScrollPane messageScrollPane;
	private JLabel messageLeftSpacer;
	private JLabel titleLeftSpacer;
	private JLabel messageRightSpacer;
	private JLabel titleRightSpacer;
	private JLabel buttonMiddleSpacer;
	private JLabel buttonLeftSpacer;
	private JLabel buttonRightSpacer;
	private JTextArea messageTextArea;
	private JTextField titleTextField;

	public InformationTextPanel() {
		// initComponents must come first, because setProjectData writes into titleTextField and
		// messageTextArea, which are null until initComponents creates them.
		initComponents();
		setProjectData();
	}
	
	/**Stores the title and message text in the project data*/
	public synchronized void getDataUpdate(){
		try {
			ProjectManager.putTempNoFileWrite("informationTextTitle", titleTextField.getText());
			// replaceAll reads its second argument as a replacement string, so this literal
			// produces backslash r backslash n; a message "a", newline, "b" is stored as the six
			// characters a, \, r, \, n, b.
			ProjectManager.putTempNoFileWrite("informationText", messageTextArea.getText().replaceAll("\n", "\\\\r\\\\n"));
			// Both keys are put before saveTempNow is called once, so an exception in either put
			// skips the save; any exception is only printed.
			ProjectManager.saveTempNow();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Loads stored values into the fields; a key whose lookup returns null leaves its field
	 * unchanged, so with nothing stored the fields keep their current text. Runs from the
	 * constructor and again from MainTextPanel.setProjectData.
	 */
	public synchronized void setProjectData(){
		try {
			if (ProjectManager.get("informationTextTitle") != null)
				titleTextField.setText(ProjectManager.get("informationTextTitle"));
			// The decode reverses getDataUpdate: the pattern matches the literal sequence
			// backslash r backslash n and turns it into one newline, so a user who typed those
			// characters gets a line break after a reload.
			if (ProjectManager.get("informationText") != null)
				messageTextArea.setText(ProjectManager.get("informationText").replaceAll("\\\\r\\\\n", "\n"));
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() {
		titlePanel = new JPanel();
		titleRow = new JPanel();
		titleLeftSpacer = new JLabel();
		titleTextField = new JTextField();
		titleRightSpacer = new JLabel();
		messagePanel = new JPanel();
		messageRow = new JPanel();
		messageLeftSpacer = new JLabel();
		messageScrollPane = new JScrollPane();
		messageTextArea = new JTextArea();
		messageRightSpacer = new JLabel();
		buttonPanel = new JPanel();
		labelRow = new JPanel();
		labelSpacer = new JLabel();
		buttonRow = new JPanel();
		buttonLeftSpacer = new JLabel();
		previewButton = new JButton();
		buttonMiddleSpacer = new JLabel();
		buttonRightSpacer = new JLabel();
		bottomSpacer = new JPanel();

		// The three sections stack top to bottom; the title and message sections have equal
		// minimum, preferred and maximum heights (60 and 290 pixels), so only the button section,
		// allowed 50 to 75 pixels, can change height.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(new Color(140, 160, 210));
		titlePanel.setLayout(new BoxLayout(titlePanel, BoxLayout.Y_AXIS));
		titlePanel.setBackground(new Color(140, 160, 210));
		// The etching uses a lighter and a darker shade of the background blue, and the title font
		// style 1 is Font.BOLD.
		titlePanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)),
				"Information Window Title Text", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", 1, 12)));
		titlePanel.setMaximumSize(new Dimension(32767, 60));
		titlePanel.setMinimumSize(new Dimension(10, 60));
		titlePanel.setPreferredSize(new Dimension(10, 60));
		titleRow.setLayout(new BoxLayout(titleRow, BoxLayout.X_AXIS));
		titleRow.setBackground(new Color(140, 160, 210));
		titleRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
		titleRow.setMinimumSize(new Dimension(600, 30));
		titleRow.setPreferredSize(new Dimension(800, 30));
		titleLeftSpacer.setBackground(new Color(140, 160, 210));
		// The three spaces give the label content, while its size limits hold it at 10 pixels wide
		// as padding between the border and the text field.
		titleLeftSpacer.setText("   ");
		titleLeftSpacer.setMaximumSize(new Dimension(10, 15));
		titleLeftSpacer.setMinimumSize(new Dimension(10, 16));
		titleLeftSpacer.setPreferredSize(new Dimension(10, 16));
		titleRow.add(titleLeftSpacer);

		titleTextField.setFont(new Font("Arial", 0, 12));
		titleTextField.setHorizontalAlignment(SwingConstants.LEFT);
		// The field may widen without limit but is held to 20 pixels high, inside a 30-pixel row.
		titleTextField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
		titleTextField.setMinimumSize(new Dimension(300, 20));
		titleTextField.setPreferredSize(new Dimension(450, 20));
		titleRow.add(titleTextField);
		titleRightSpacer.setBackground(new Color(140, 160, 210));
		titleRightSpacer.setText("   ");
		titleRightSpacer.setMaximumSize(new Dimension(15, 15));
		titleRightSpacer.setMinimumSize(new Dimension(15, 16));
		titleRightSpacer.setPreferredSize(new Dimension(15, 16));
		titleRow.add(titleRightSpacer);
		titlePanel.add(titleRow);
		add(titlePanel);

		messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.Y_AXIS));
		messagePanel.setBackground(new Color(140, 160, 210));
		messagePanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)),
				"Information Window Text Message", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", 1, 12)));
		messagePanel.setMaximumSize(new Dimension(32767, 290));
		messagePanel.setMinimumSize(new Dimension(10, 290));
		messagePanel.setPreferredSize(new Dimension(10, 290));
		messageRow.setLayout(new BoxLayout(messageRow, BoxLayout.X_AXIS));
		messageRow.setBackground(new Color(140, 160, 210));
		messageRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 260));
		messageRow.setMinimumSize(new Dimension(600, 260));
		messageRow.setPreferredSize(new Dimension(800, 260));
		messageLeftSpacer.setBackground(new Color(140, 160, 210));
		messageLeftSpacer.setText("   ");
		messageLeftSpacer.setMaximumSize(new Dimension(10, 15));
		messageLeftSpacer.setMinimumSize(new Dimension(10, 16));
		messageLeftSpacer.setPreferredSize(new Dimension(10, 16));
		messageRow.add(messageLeftSpacer);
		// The scroll pane is held at 240 pixels high inside the 260-pixel message row, while its
		// width follows the row.
		messageScrollPane.setMaximumSize(new Dimension(32767, 240));
		messageScrollPane.setMinimumSize(new Dimension(23, 240));
		messageScrollPane.setPreferredSize(new Dimension(1000, 240));
		// The text area's preferred size follows its text, so the scroll pane shows a vertical
		// scrollbar only once the text exceeds the visible height.
		messageTextArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 240));
		messageTextArea.setMinimumSize(new Dimension(0, 240));
		messageTextArea.setPreferredSize(null);
		messageScrollPane.setViewportView(messageTextArea);
		messageRow.add(messageScrollPane);
		messageRightSpacer.setBackground(new Color(140, 160, 210));
		messageRightSpacer.setText("   ");
		messageRightSpacer.setMaximumSize(new Dimension(15, 15));
		messageRightSpacer.setMinimumSize(new Dimension(15, 16));
		messageRightSpacer.setPreferredSize(new Dimension(15, 16));
		messageRow.add(messageRightSpacer);
		messagePanel.add(messageRow);
		add(messagePanel);

		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
		buttonPanel.setBackground(new Color(140, 160, 210));
		buttonPanel.setMaximumSize(new Dimension(32767, 75));
		buttonPanel.setMinimumSize(new Dimension(10, 50));
		buttonPanel.setPreferredSize(new Dimension(10, 60));
		labelRow.setLayout(new BoxLayout(labelRow, BoxLayout.X_AXIS));
		labelRow.setBackground(new Color(140, 160, 210));
		labelSpacer.setMaximumSize(new Dimension(10, 10));
		labelSpacer.setMinimumSize(new Dimension(10, 10));
		labelSpacer.setPreferredSize(new Dimension(10, 10));
		labelRow.add(labelSpacer);
		buttonPanel.add(labelRow);
		buttonRow.setLayout(new BoxLayout(buttonRow, BoxLayout.X_AXIS));
		buttonRow.setBackground(new Color(140, 160, 210));
		buttonRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
		buttonRow.setMinimumSize(new Dimension(600, 30));
		buttonRow.setPreferredSize(new Dimension(800, 30));
		buttonLeftSpacer.setBackground(new Color(140, 160, 210));
		buttonLeftSpacer.setText("   ");
		// Unlike every other spacer, this one may grow to 32767 pixels wide, so it takes all spare
		// width in the row and pushes the Preview button right, leaving it 30 pixels (two 15-pixel
		// spacers) from the row's right end.
		buttonLeftSpacer.setMaximumSize(new Dimension(32767, 15));
		buttonLeftSpacer.setMinimumSize(new Dimension(15, 16));
		buttonLeftSpacer.setPreferredSize(new Dimension(15, 16));
		buttonRow.add(buttonLeftSpacer);
		previewButton.setFont(new Font("Arial", 0, 12));
		previewButton.setLabel("Preview");
		// The listener only forwards the event to openPreviewDialog.
		previewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				openPreviewDialog(evt);
			}
		});
		buttonRow.add(previewButton);
		buttonMiddleSpacer.setBackground(new Color(140, 160, 210));
		buttonMiddleSpacer.setText("   ");
		buttonMiddleSpacer.setMaximumSize(new Dimension(15, 15));
		buttonMiddleSpacer.setMinimumSize(new Dimension(15, 16));
		buttonMiddleSpacer.setPreferredSize(new Dimension(15, 16));
		buttonRow.add(buttonMiddleSpacer);
		buttonRightSpacer.setBackground(new Color(140, 160, 210));
		buttonRightSpacer.setText("   ");
		buttonRightSpacer.setMaximumSize(new Dimension(15, 15));
		buttonRightSpacer.setMinimumSize(new Dimension(15, 16));
		buttonRightSpacer.setPreferredSize(new Dimension(15, 16));
		buttonRow.add(buttonRightSpacer);
		buttonPanel.add(buttonRow);
		// A 5-by-5 panel adds a small gap below the button row.
		bottomSpacer.setBackground(new Color(140, 160, 210));
		bottomSpacer.setMinimumSize(new Dimension(5, 5));
		bottomSpacer.setPreferredSize(new Dimension(5, 5));
		buttonPanel.add(bottomSpacer);
		add(buttonPanel);
	}

	/**
	 * Relies on MainTextPanel.setProjectData having made the MainTextPanel this panel's parent
	 * component; the call then reaches that panel's own parent component and runs its
	 * getDataUpdate before InformationDialogAction is created. If the cast or that call throws,
	 * the exception is printed and no dialog action is constructed.
	 */
	private void openPreviewDialog(ActionEvent evt) {
		try {
			((EAPanel) ((EAPanel) this.getParentComponent()).getParentComponent()).getDataUpdate();
			new InformationDialogAction();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void handleUnusedAction(ActionEvent evt) {

	}

	private void handleIgnoredAction(ActionEvent evt) {

	}

	private void handleNoOpAction(ActionEvent evt) {

	}
}
