package com.lannodor.ea.design.messaging.config;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Checkbox control that toggles whether message URL changes are allowed.
 * <p>
 * The value is stored in the project data under "msgBaseURLChangesAllowed".
 */
public class AllowURLChangesControl extends EAPanel {
	/**Variables to house current background/text color so /will be accessible later*/
	private Color backgroundColor = new Color(100, 120, 170);
	private Color textColor = new Color(0, 0, 0);
	/**Variables for Java swing components that we'll use for this component*/
	private JPanel panel;
	private JCheckBox checkBox;
	
	public AllowURLChangesControl() {		
		buildComponents();
		// Loads the stored value after the checkbox exists, so the checked-by-default state is
		// replaced whenever a value is stored.
		setProjectData();
	}
	
	/**Synchronously set data that is received from @projectManager*/
	public synchronized void setProjectData() {		
		try {		
			// Any text other than "true", in any case, leaves the box unchecked; a missing key
			// ends in the catch and keeps the previous state.
			if(ProjectManager.get("msgBaseURLChangesAllowed").equalsIgnoreCase("true")) {
			checkBox.setSelected(true);
			}
			else {
				checkBox.setSelected(false);
			}
		}
		catch(Exception e) { e.printStackTrace(); }
	}
	
	/**Synchronously get data from this @component set with impl data from a @component*/
	public synchronized void getDataUpdate() {	
		try {		
			if(checkBox.isSelected()) {
			// Both branches write a literal "true" or "false", so setProjectData can read the
			// value back exactly.
			ProjectManager.putTempNoFileWrite("msgBaseURLChangesAllowed", "true");
			}
			else {
				ProjectManager.putTempNoFileWrite("msgBaseURLChangesAllowed", "false");
			}
			// Saves right away after the temp put, so the value does not wait for a later file
			// write.
			ProjectManager.saveTempNow();
		   }
		catch(Exception e) { e.printStackTrace(); }
	}
	
	public void setText(String text) {	
		try {
			checkBox.setText(text);
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	public String getText() {
		try {
			return checkBox.getText();
		}
		catch(Exception e) { e.printStackTrace(); return null; }
	}

	public void setBackgroundColor(Color backgroundColor) { 	
		try {	
			this.backgroundColor = backgroundColor;
			checkBox.setBackground(backgroundColor);
			panel.setBackground(backgroundColor);
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	public Color getBackgroundColor() {	
		return backgroundColor;
	}

	public void setTextColor(Color textColor) {	
		try {
			this.textColor = textColor;
			checkBox.setForeground(textColor);
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	public Color getTextColor() { 	
		// Reads the live foreground from the checkbox, not the stored textColor field.
		return checkBox.getForeground();
	}
	
	//method to build controller panel components on the go
	private void buildComponents() {
		panel = new JPanel();
		checkBox = new JCheckBox();
		
		setLayout(new BorderLayout());
		
		//config enablement checkbox
		setBackground(new Color(100, 120, 170));
		panel.setLayout(new BorderLayout());	
		panel.setBackground(new Color(100, 120, 170));
		
		checkBox.setBackground(new Color(100, 120, 170));
		checkBox.setFont(new Font("Arial", Font.BOLD, 12));
		// Checked by default until setProjectData loads a stored value.
		checkBox.setSelected(true);
		checkBox.setText("Allow Message URL changes");
		checkBox.setMnemonic('l');
		panel.add(checkBox, "Center");
		add(panel, "Center");
	}
}
