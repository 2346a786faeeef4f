/*
 * Shows one labelled single-line text field on a lighter background, bound to a project data key,
 * and saves its text to ProjectManager on request. The constructor lays out spacer, label, spacer,
 * field and spacer from left to right, then setText applies the label, text, key and enabled
 * state. getDataUpdate stores the field's current text under the key from the latest setText call.
 */
package com.lannodor.ea.design.common.panel;

import com.lannodor.ea.design.common.file.ProjectManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.MatteBorder;

public class TextFieldPanelFourthTier extends EAPanel {

	private JTextField textField;
	private JLabel label;
	private JLabel middleSpacer;
	private JLabel leftSpacer;
	private JLabel rightSpacer;
	/**
	 * Null until the constructor's setText call assigns it; getDataUpdate saves under this key.
	 */
	private String key = null;

	public TextFieldPanelFourthTier(String label, String text, String key, boolean isEnabled) {
		buildTextFieldFourthTier();
		setText(label, text, key, isEnabled);
	}
	
	private void buildTextFieldFourthTier(){
		leftSpacer = new JLabel();
        label = new JLabel();
        middleSpacer = new JLabel();
        textField = new JTextField();
        rightSpacer = new JLabel();
		
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        
        setBackground(new Color(176, 191, 240));
        leftSpacer.setText("   ");
        // The three-space labels serve as small gaps, and the 300x15 maximum keeps BoxLayout from
        // widening them much.
        leftSpacer.setMaximumSize(new Dimension(300, 15));
        add(leftSpacer);
        
        label.setFont(new Font("Arial", 0, 12));
        label.setText("jLabel1");
        label.setMaximumSize(new Dimension(300, 15));
        add(label);
        
        middleSpacer.setText("   ");
        middleSpacer.setMaximumSize(new Dimension(300, 15));
        add(middleSpacer);
        middleSpacer.getAccessibleContext().setAccessibleName("");
        
        textField.setBorder(new MatteBorder(new Insets(1, 1, 1, 1), new Color(39, 63, 109)));
        // An unbounded maximum width with a zero preferred width makes the field absorb the spare
        // width, while its height stays at 20 px.
        textField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        textField.setMinimumSize(new Dimension(0, 20));
        textField.setPreferredSize(new Dimension(0, 20));
        add(textField);
        
        rightSpacer.setText("   ");
        rightSpacer.setMaximumSize(new Dimension(300, 15));
        add(rightSpacer);
	}

	public void setText(String label, String text, String key, boolean isEnabled){
		try {
			this.key = key;
			this.label.setText(label);
			textField.setText(text);
			textField.setEnabled(isEnabled);
			// A caret at 0 keeps the beginning of a long value in view.
			textField.setCaretPosition(0);
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	public String getText(){
		return textField.getText();
	}
	
	public synchronized void getDataUpdate(){
		try {
			// Saves the text exactly as shown; a failure is printed and ignored.
			ProjectManager.put(key, textField.getText());
		} catch (Exception e){
			e.printStackTrace();
		}
	}

}
