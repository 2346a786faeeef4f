/*
 * Shows a startup-window TextPanel and an InformationTextPanel as two tabs and relays data calls
 * to both. getDataUpdate saves the startup tab, then the information tab. setProjectData reloads
 * each tab and makes this panel its parent component, which InformationTextPanel's Preview button
 * needs in order to reach further up the chain.
 */
package com.lannodor.ea.design.project.lookandfeel.text;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JTabbedPane;
import javax.swing.JViewport;

public class MainTextPanel extends EAPanel{
	private JTabbedPane tabbedPane;
	private InformationTextPanel informationPanel;
	private TextPanel startupPanel;

	public MainTextPanel() {
		initComponents();
	}

    public synchronized void getDataUpdate() {
    	try {
    		startupPanel.getDataUpdate();   		
    		informationPanel.getDataUpdate();
    	}catch(Exception exc) {
    		exc.printStackTrace();
    	}
    }
    
    public synchronized void setProjectData() {
        try {
        	startupPanel.setProjectData();
        	startupPanel.setParentComponent(this);
      		informationPanel.setProjectData();
      		informationPanel.setParentComponent(this);
    	}catch(Exception exc) {
    		exc.printStackTrace();
    	}
    }

    
	private void initComponents() {
		tabbedPane = new JTabbedPane();
		startupPanel = new TextPanel();
		informationPanel = new InformationTextPanel();

		setLayout(new BorderLayout());
		setBackground(new Color(140, 160, 210));

		tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		tabbedPane.setBackground(new Color(140, 160, 210));
		// Recolours the view inside the tab pane's first child, cast as a JViewport; if that child
		// is missing or of another type, the exception is ignored and the default colour stays.
		try {
			((JViewport) tabbedPane.getComponents()[0]).getView().setBackground(new Color(140, 160, 210));
		}catch(Exception e) {}

		tabbedPane.setFont(new Font("Arial", 0, 12));
		tabbedPane.addTab("Startup Window", startupPanel);
		tabbedPane.addTab("Information Dialog", informationPanel);
		tabbedPane.setTabPlacement(JTabbedPane.TOP);
		add(tabbedPane, BorderLayout.CENTER);
	}
}
