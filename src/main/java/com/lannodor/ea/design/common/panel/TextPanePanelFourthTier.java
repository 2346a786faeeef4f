/*
 * Shows a labelled, word-wrapping multi-line text area on a lighter background, bound to a project
 * data key. It converts between real line breaks and the literal backslash pairs used in stored
 * data. A vertical column holds a 20 px label row above a scroll pane. setText loads the label,
 * text, key and enabled state, and getDataUpdate writes the area's text back to ProjectManager
 * under that key.
 */
package com.lannodor.ea.design.common.panel;

import com.lannodor.ea.design.common.file.ProjectManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class TextPanePanelFourthTier extends EAPanel {
	
	private JTextArea textArea;
	private JScrollPane scrollPane;
	private JLabel label;
	private JPanel labelPanel;
	private String key = null;

	public TextPanePanelFourthTier(String label, String text, String key, boolean isEnabled) {
		buildTextPaneFourthTier();
		setText(label, text, key, isEnabled);
	}
	
	private void buildTextPaneFourthTier(){
		labelPanel = new JPanel();
        label = new JLabel();
        scrollPane = new JScrollPane();
        textArea = new JTextArea();
		
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		
		setBackground(new Color(176, 191, 240));
		labelPanel.setLayout(new BorderLayout());
		
		labelPanel.setBackground(new Color(176, 191, 240));
		// The 20 px maximum height keeps the label row fixed, so BoxLayout gives the spare height
		// to the scroll pane.
		labelPanel.setMaximumSize(new Dimension(32767, 20));
		labelPanel.setMinimumSize(new Dimension(10, 20));
		labelPanel.setPreferredSize(new Dimension(10, 20));
		label.setBackground(new Color(176, 191, 240));
		label.setFont(new Font("Arial", 0, 12));
		
		label.setText("jLabel1");
		label.setMaximumSize(new Dimension(10000, 20));
		label.setMinimumSize(new Dimension(41, 20));
		label.setPreferredSize(new Dimension(400, 20));
		labelPanel.add(label, BorderLayout.WEST);
        
		add(labelPanel);
        
		// Both scroll bars stay visible, so the layout does not shift as the text length changes.
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setFont(new Font("Arial", 0, 12));
		
		textArea.setFont(new Font("Arial", 0, 12));
		scrollPane.setViewportView(textArea);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        
        add(scrollPane);
	}
	
	/**
	 * A null text is shown as an empty area, so the key and the shown text always change together.
	 */
	public void setText(String label, String text, String key, boolean isEnabled){
		try {
			this.key = key;
			this.label.setText(label);
			// stored text keeps line breaks as a literal "\r\n" sequence
			text = text == null ? "" : text.replaceAll("\\\\r\\\\n", "\n");
			textArea.setText(text);
			textArea.setEnabled(isEnabled);
			// A caret at 0 keeps the top of the text in view.
			textArea.setCaretPosition(0);
		} catch (Exception ee){
			ee.printStackTrace();
		}
	}

	public String getText(){
		return textArea.getText();
	}
	
	public synchronized void getDataUpdate(){
		try {
			// line breaks are stored as a literal "\r\n" sequence
			String text = textArea.getText().replaceAll("\n", "\\\\r\\\\n");
			// Stored under the key from the latest setText; a failure is printed and ignored.
			ProjectManager.put(key, text.replaceAll("\n", "\\\\r\\\\n"));
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
}
