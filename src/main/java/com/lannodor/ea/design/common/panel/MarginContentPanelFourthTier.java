/*
 * Frames one swappable content panel inside nested BorderLayout margins in a lighter colour and
 * forwards data calls to the current panel. Outer bars surround an inner BorderLayout panel whose
 * own bars frame a holder. With preferred sizes the content starts 10 px from the left and 6 px
 * from the top, because the outer north bar here is 5 px high. It stops 6 px from the right and
 * the bottom. setContentPanel saves the outgoing panel through getDataUpdate first, and the
 * synchronized methods act on whichever panel is in place.
 */
package com.lannodor.ea.design.common.panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

public class MarginContentPanelFourthTier extends EAPanel {

	private JPanel centerPanel;
	private JPanel contentHolder;
	private JPanel eastBar, innerEastBar;
	private JPanel northBar, innerNorthBar;
	private JPanel southBar, innerSouthBar;
	private JPanel westBar, innerWestBar;
	/**
	 * Starts as an empty panel so the first swap and early data calls have a target. Removing it
	 * from the holder, where it was never added, has no effect.
	 */
	private EAPanel contentPanel = new EAPanel();

	public MarginContentPanelFourthTier() {
		buildLayoutFourthTier();
	}
	
	private void buildLayoutFourthTier(){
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
        
        northBar.setBackground(new Color(176, 191, 240));
        // BorderLayout uses preferred heights for north and south bars, 5 px and 1 px. It uses
        // preferred widths for west and east bars, 5 px and 1 px.
        northBar.setMinimumSize(new Dimension(5, 5));
        northBar.setPreferredSize(new Dimension(5, 5));
        add(northBar, BorderLayout.NORTH);
        
        southBar.setBackground(new Color(176, 191, 240));
        southBar.setMinimumSize(new Dimension(5, 1));
        southBar.setPreferredSize(new Dimension(5, 1));
        add(southBar, BorderLayout.SOUTH);
        
        westBar.setBackground(new Color(176, 191, 240));
        westBar.setPreferredSize(new Dimension(5, 5));
        add(westBar, BorderLayout.WEST);
        
        eastBar.setBackground(new Color(176, 191, 240));
        eastBar.setMinimumSize(new Dimension(1, 5));
        eastBar.setPreferredSize(new Dimension(1, 5));
        add(eastBar, BorderLayout.EAST);
        
        // The inner bars add 5 px left, 5 px right, 1 px top and 5 px bottom around the holder.
        centerPanel.setLayout(new BorderLayout());
        
        centerPanel.setBackground(new Color(176, 191, 240));
        contentHolder.setLayout(new BorderLayout());
        
        contentHolder.setBackground(new Color(176, 191, 240));
        centerPanel.add(contentHolder, BorderLayout.CENTER);
        
        innerWestBar.setBackground(new Color(176, 191, 240));
        innerWestBar.setPreferredSize(new Dimension(5, 5));
        centerPanel.add(innerWestBar, BorderLayout.WEST);
        
        innerEastBar.setBackground(new Color(176, 191, 240));
        innerEastBar.setMinimumSize(new Dimension(5, 5));
        innerEastBar.setPreferredSize(new Dimension(5, 5));
        centerPanel.add(innerEastBar, BorderLayout.EAST);
        
        innerNorthBar.setBackground(new Color(176, 191, 240));
        innerNorthBar.setMaximumSize(new Dimension(1, 32767));
        innerNorthBar.setMinimumSize(new Dimension(1, 1));
        innerNorthBar.setPreferredSize(new Dimension(1, 1));
        centerPanel.add(innerNorthBar, BorderLayout.NORTH);
        
        innerSouthBar.setBackground(new Color(176, 191, 240));
        innerSouthBar.setMinimumSize(new Dimension(5, 5));
        innerSouthBar.setPreferredSize(new Dimension(5, 5));
        centerPanel.add(innerSouthBar, BorderLayout.SOUTH);
        
        add(centerPanel, BorderLayout.CENTER);
	}

	public void setContentPanel(EAPanel cp){
		try {
			// Saves the outgoing panel's values before it is detached, so its edits are not lost.
			getDataUpdate();
			contentPanel.setVisible(false);
			contentHolder.remove(contentPanel);
			contentPanel = cp;
			
			// The holder's preferred size is reset on each swap, so the frame asks for 620x275
			// plus margins regardless of the new panel.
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
	 * Forwards to the current content panel; the effect depends on that panel's type.
	 */
	public synchronized void setProjectData(){
		try {
			this.contentPanel.setProjectData();
		} catch (Exception e){
			e.printStackTrace();
		}
	}

}
