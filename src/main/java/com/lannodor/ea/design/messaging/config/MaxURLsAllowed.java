/*
 * Shows a spinner bounded 1 to 100 (default 3) beside a wrapping description, and keeps the
 * project data key "msgMaxBaseURLs" in step with it. The constructor builds the widgets first,
 * then loads any stored value into a fresh spinner model. Leaving the spinner or its panel with
 * the mouse, or changing the value, runs syncMaxItems, which writes the value to temporary project
 * data, saves it, and hands the limit to the parent properties panel. That panel's add button is
 * enabled while its list holds fewer items than the limit and disabled otherwise.
 */
package com.lannodor.ea.design.messaging.config;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Spinner control for the maximum number of message base URLs.
 * <p>
 * The value is stored in the project data under "msgMaxBaseURLs".
 */
public class MaxURLsAllowed extends EAPanel {
	/**Variables to house current background/text color so /will be accessible later*/
	private Color backgroundColor = new Color(255, 255, 255);
	/**
	 * Kept for the setter, but getTextColor reads the text area's foreground instead of this
	 * field.
	 */
	private Color textColor = new Color(0, 0, 0);
	/**Variables for Java swing components that we'll use for this component*/
	private JSpinner spinner;
	private JTextArea textArea;
	private JPanel spinnerPanel;
	private JPanel eastPanel;
	private JPanel northPanel;
	private JPanel southPanel;
	private JPanel westPanel;
	
	/**
	 * Order matters: setProjectData uses the spinner, so the components must exist before it runs.
	 */
	public MaxURLsAllowed() {		
		buildComponents();
		setProjectData();
	}
	
	/**Synchronously set data that is received from @projectManager*/
	public synchronized void setProjectData() {	
		try {		
			// With no stored value the spinner keeps the default of 3; a non-numeric value makes
			// Integer.valueOf throw, which the catch below prints, leaving the old model in place.
			if(ProjectManager.get("msgMaxBaseURLs") != null) {
				spinner.setOpaque(true);
				// SpinnerNumberModel rejects a value outside 1..100, so a stored "150" also ends
				// in the catch block rather than widening the range.
				spinner.setModel(new SpinnerNumberModel(Integer.valueOf(ProjectManager.get("msgMaxBaseURLs")), 
						new Integer(1), new Integer(100), new Integer(1)));
			}				
		}
		catch(Exception e) { e.printStackTrace(); }
	}
	
	/**Synchronously get data from this @component set with impl data from a @component*/
	public synchronized void getDataUpdate() {
		try {	
			// The value is stored as a decimal string, so a spinner showing 5 writes "5"; it is
			// put before saveTempNow so the save includes it.
			ProjectManager.putTempNoFileWrite("msgMaxBaseURLs", 
					String.valueOf(((SpinnerNumberModel)spinner.getModel()).getNumber().intValue()));
			ProjectManager.saveTempNow();
		}
		catch(Exception e) { e.printStackTrace(); }
	}
	
	public void setText(String text) {		
		try {
			textArea.setText(text);
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	public String getText() {
		try {
			return textArea.getText();
		}
		catch(Exception e) { e.printStackTrace(); return null; }
	}

	public void setBackgroundColor(Color backgroundColor) {	
		try {
			this.backgroundColor = backgroundColor;
			setBackground(backgroundColor);
			spinner.setBackground(backgroundColor);
			// Foreground is set to the background color as well, matching the white-on-white setup
			// in buildComponents.
			spinner.setForeground(backgroundColor);
			textArea.setBackground(backgroundColor);
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	public Color getBackgroundColor() {	
		return backgroundColor;
	}

	public void setTextColor(Color textColor) {		
		try {
			this.textColor = textColor;
			textArea.setForeground(textColor);
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	public Color getTextColor() { 		
		return textArea.getForeground();
	}
	
	//method to build controller panel components on the go
	private void buildComponents() {		
		textArea = new JTextArea();
		spinner = new JSpinner(new SpinnerNumberModel(new Integer(3), 
				new Integer(1), new Integer(100), new Integer(1)));
		spinnerPanel = new JPanel();
		westPanel = new JPanel();
		eastPanel = new JPanel();
		northPanel = new JPanel();
		southPanel = new JPanel();
		
		// Axis 0 is BoxLayout.X_AXIS, so the text area and the spinner panel sit side by side.
		setLayout(new BoxLayout(this, 0));
		
		textArea.setFont(new Font("Arial", Font.PLAIN, 11));			
		textArea.setLineWrap(true);
		textArea.setText("The maximum number of URLs to attempt downloading the message file.");
		textArea.setWrapStyleWord(true);
		textArea.setBorder(null);
		textArea.setPreferredSize(new Dimension(200, 30));
		
		add(textArea);
		
		setBackground(new Color(255, 255, 255));
		spinnerPanel.setLayout(new BorderLayout());		
		spinnerPanel.setBackground(new Color(255, 255, 255));
		// 37 by 24 is the 35 by 22 spinner plus the one-pixel west, east, north and south strips
		// added below.
		spinnerPanel.setMaximumSize(new Dimension(37, 24));
		spinnerPanel.setMinimumSize(new Dimension(37, 24));
		spinnerPanel.setPreferredSize(new Dimension(37, 24));	
		//when the mouse leaves the spinner panel, store the value and refresh the eaListItems limit
		spinnerPanel.addMouseListener(new MouseAdapter() {
			public void mouseExited(MouseEvent evt) {
				syncMaxItems(evt);
			}
		});
		
		westPanel.setLayout(new BorderLayout());			
		westPanel.setBackground(new Color(255, 255, 255));
		westPanel.setMaximumSize(new Dimension(1, 24));
		westPanel.setMinimumSize(new Dimension(1, 1));
		westPanel.setPreferredSize(new Dimension(1, 1));		
		spinnerPanel.add(westPanel, "West");
		
		eastPanel.setLayout(new BorderLayout());
		eastPanel.setBackground(new Color(255, 255, 255));
		eastPanel.setMaximumSize(new Dimension(1, 24));
		eastPanel.setMinimumSize(new Dimension(1, 1));
		eastPanel.setPreferredSize(new Dimension(1, 1));
		spinnerPanel.add(eastPanel, "East");
		
		northPanel.setLayout(new BorderLayout());
		northPanel.setBackground(new Color(255, 255, 255));
		northPanel.setMaximumSize(new Dimension(37, 1));
		northPanel.setMinimumSize(new Dimension(1, 1));
		northPanel.setPreferredSize(new Dimension(1, 1));
		spinnerPanel.add(northPanel, "North");
		
		southPanel.setLayout(new BorderLayout());
		southPanel.setBackground(new Color(255, 255, 255));
		southPanel.setMaximumSize(new Dimension(37, 1));
		southPanel.setMinimumSize(new Dimension(1, 1));
		southPanel.setPreferredSize(new Dimension(1, 1));
		spinnerPanel.add(southPanel, "South");
		
		spinner.setBackground(new Color(255, 255, 255));
		spinner.setFont(new Font("Arial", Font.PLAIN, 12));
		spinner.setForeground(new Color(255, 255, 255));
		spinner.setMinimumSize(new Dimension(35, 20));
		spinner.setPreferredSize(new Dimension(35, 22));
		spinner.setMaximumSize(new Dimension(35, 22));
		//when the mouse leaves the spinner, store the value and refresh the eaListItems limit
		spinner.addMouseListener(new MouseAdapter() {
			public void mouseExited(MouseEvent evt) {
				syncMaxItems(evt);
			}
		});
		//the spinner's arrows and text field take the mouse events, so a changed value syncs too
		spinner.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				syncMaxItems(null);
			}
		});
		spinnerPanel.add(spinner, "Center");
		add(spinnerPanel);
	}   
	
	/**
	 * The event argument is not read, which lets the change listener pass null. The parent must be
	 * an EAPropertiesPanel: the casts here sit outside any try, so another parent type throws
	 * ClassCastException to the caller.
	 */
	private void syncMaxItems(MouseEvent evt) {
		getDataUpdate();
		// Reads the limit back from project data, so it relies on getDataUpdate above having
		// stored it. With 2 list items and a limit of 3, 2 < 3 enables the add button; lowering
		// the limit to 2 makes 2 < 2 false and disables it, while both branches still pass the new
		// limit on.
		if(((EAPropertiesPanel)getParentComponent()).getEAListItemsArrayLength() < 
				Integer.valueOf(ProjectManager.get("msgMaxBaseURLs"))) {
			((EAPropertiesPanel)getParentComponent()).setMaxEAListItems(Integer.valueOf(ProjectManager.get("msgMaxBaseURLs")));
			((EAPropertiesPanel)getParentComponent()).setAddButtonEnabled(true);
		}
		else {
			((EAPropertiesPanel)getParentComponent()).setMaxEAListItems(Integer.valueOf(ProjectManager.get("msgMaxBaseURLs")));
			((EAPropertiesPanel)getParentComponent()).setAddButtonEnabled(false);
		}
	}

}
