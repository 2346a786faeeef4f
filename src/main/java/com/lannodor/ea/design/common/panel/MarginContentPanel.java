/*
 * Frames one swappable content panel inside nested BorderLayout margins and forwards data calls to
 * whichever panel is current. Four outer bars surround an inner BorderLayout panel, and that panel
 * has four more bars around a holder. With their preferred sizes, the content starts 10 px from
 * the left and 1 px from the top, and stops 6 px from the right and the bottom. Every bar has the
 * same background colour, so the margins show as one plain band. setContentPanel saves the
 * outgoing panel through getDataUpdate before the swap, and the two synchronized methods always
 * act on the panel in place at that moment.
 */
package com.lannodor.ea.design.common.panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

public class MarginContentPanel extends EAPanel {

	private JPanel centerPanel;
	private JPanel contentHolder;
	private JPanel eastBar, innerEastBar;
	private JPanel northBar, innerNorthBar;
	private JPanel southBar, innerSouthBar;
	private JPanel westBar, innerWestBar;
	/**
	 * Starts as an empty panel so the first setContentPanel and any early data call have a target.
	 * Removing it from the holder, where it was never added, has no effect.
	 */
	private EAPanel contentPanel = new EAPanel();

	public MarginContentPanel() {
		buildLayout();
	}
	
	private void buildLayout(){
		northBar = new JPanel();
        southBar = new JPanel();
        westBar = new JPanel();
        eastBar = new JPanel();
        centerPanel = new JPanel();
        contentHolder = new JPanel();
        innerWestBar = new JPanel();
        innerEastBar = new JPanel();
        innerNorthBar = new JPanel();
        innerSouthBar = new JPanel();
		
		setLayout(new BorderLayout());
        
        northBar.setBackground(new Color(140, 160, 210));
        // BorderLayout gives north and south bars their preferred height, so this bar takes 0 px
        // and the south bar 1 px. West and east bars get their preferred width, 5 px and 1 px.
        northBar.setMinimumSize(new Dimension(5, 0));
        northBar.setPreferredSize(new Dimension(5, 0));
        add(northBar, BorderLayout.NORTH);
        
        southBar.setBackground(new Color(140, 160, 210));
        southBar.setMinimumSize(new Dimension(5, 1));
        southBar.setPreferredSize(new Dimension(5, 1));
        add(southBar, BorderLayout.SOUTH);
        
        westBar.setBackground(new Color(140, 160, 210));
        westBar.setPreferredSize(new Dimension(5, 5));
        add(westBar, BorderLayout.WEST);
        
        eastBar.setBackground(new Color(140, 160, 210));
        eastBar.setMinimumSize(new Dimension(1, 5));
        eastBar.setPreferredSize(new Dimension(1, 5));
        add(eastBar, BorderLayout.EAST);
        
        // The inner bars add 5 px left, 5 px right, 1 px top and 5 px bottom around the holder.
        centerPanel.setLayout(new BorderLayout());
        
        centerPanel.setBackground(new Color(140, 160, 210));
        contentHolder.setLayout(new BorderLayout());
        
        contentHolder.setBackground(new Color(140, 160, 210));
        centerPanel.add(contentHolder, BorderLayout.CENTER);
        
        innerWestBar.setBackground(new Color(140, 160, 210));
        innerWestBar.setPreferredSize(new Dimension(5, 5));
        centerPanel.add(innerWestBar, BorderLayout.WEST);
        
        innerEastBar.setBackground(new Color(140, 160, 210));
        innerEastBar.setMinimumSize(new Dimension(5, 5));
        innerEastBar.setPreferredSize(new Dimension(5, 5));
        centerPanel.add(innerEastBar, BorderLayout.EAST);
        
        innerNorthBar.setBackground(new Color(140, 160, 210));
        innerNorthBar.setMaximumSize(new Dimension(1, 32767));
        innerNorthBar.setMinimumSize(new Dimension(1, 1));
        innerNorthBar.setPreferredSize(new Dimension(1, 1));
        centerPanel.add(innerNorthBar, BorderLayout.NORTH);
        
        innerSouthBar.setBackground(new Color(140, 160, 210));
        innerSouthBar.setMinimumSize(new Dimension(5, 5));
        innerSouthBar.setPreferredSize(new Dimension(5, 5));
        centerPanel.add(innerSouthBar, BorderLayout.SOUTH);
        
        add(centerPanel, BorderLayout.CENTER);
	}

	public void setContentPanel(EAPanel cp){
		try {
			// Flushes the outgoing panel's values before it is detached, so its edits are saved
			// before it is replaced.
			getDataUpdate();
			contentPanel.setVisible(false);
			contentHolder.remove(contentPanel);
			contentPanel = cp;
			
			// The holder's preferred size is set again on each swap, so the frame asks for 620x275
			// plus its margins whatever the new panel's own size.
			contentHolder.setPreferredSize(new Dimension(620,275));
	
			// Under BorderLayout a plain add puts the panel in CENTER, so it fills the holder.
			contentHolder.add(contentPanel);
			contentPanel.setVisible(true);
		} catch (Exception e){
			e.printStackTrace();
		}
		
	}
	public synchronized void getDataUpdate(){
		try {
			this.contentPanel.getDataUpdate();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Forwards to the current content panel; what happens there depends on that panel's type.
	 */
	public synchronized void setProjectData(){
		try {
			this.contentPanel.setProjectData();
		} catch (Exception e){
			e.printStackTrace();
		}
	}

}
