/*
 * Builds a Swing panel with a left sidebar holding one "User Interface" tab beside a swappable
 * content area, all wrapped in a ContentAreaHeaderPanel3. Mouse events on that tab drive a small
 * press, hover and release state machine over selectedTab, pressedTab, hoveredTab and
 * tabHighlighted that restyles the tab and commits a selection. setContentPanel swaps the panel
 * shown in the content area, and setProjectData and getDataUpdate forward to whichever panel is
 * current. The constructor also reads two comma-separated rule strings through DesignerRuleBuilder
 * and pairs them by position into actionPanelMap.
 */
package com.lannodor.ea.design.payments.actions;

import com.lannodor.ea.design.common.borderline.ContentAreaHeaderPanel3;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.sidebar.SBSpacer;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.payments.EADesignerPaymentsPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class PaymentsActionsPanel extends EAPanel {

    /**
     * Maps each action string to its panel string and is filled once by loadActionStrings; the
     * methods that touch it are also synchronized on the panel.
     */
    Map actionPanelMap = Collections
			.synchronizedMap(new HashMap());
    
    // Declare panels.
    EAPanel sidePanel;
    EAPanel mainPanel;

    // Declare panels.
    private EAPanel contentPanel = new EAPanel();

    // Set global color variables.
    private Color backgroundColor = new Color(140, 160, 210);
    private Color selectedColor = new Color(176, 191, 240);
    private Color whiteColor = new Color(255, 255, 255);
    /**
     * True only between a press on the already selected tab and the next release; while set,
     * showTabHover switches the selected tab's text colour.
     */
    private boolean tabHighlighted = false;

    // Set global icon variables.
    private Icon arrowIcon = new ImageIcon(getClass().getResource(
	    "/images/arrow.gif"));
    private Icon selectedArrowIcon = new ImageIcon(getClass().getResource(
	    "/images/arrow_selected.gif"));
    private Icon hoverArrowIcon = new ImageIcon(getClass().getResource(
	    "/images/arrow_mouseover.gif"));

 // Initialize global size variables.
    private int tabPadding = 5;
    private int topTabHeight = 15;
    private int tabGap = 5;
    private int sidebarWidth = 120;
    private int tabHeight = 25;

    /**
     * Equals tabHeight, so the fixed-height tab list has room for exactly one tab.
     */
    private int tabBarHeight = 25;

    // Initialize global border variables.
    private boolean drawBorders = true;
    private Color borderLightColor = new Color(198, 226, 253);
    private Color borderColor = new Color(100, 114, 149);
    private Color activeBorderColor = new Color(123, 132, 167);
    private Color highlightColor = new Color(251, 255, 255);
    private Color shadowColor = new Color(84, 94, 118);
    private Color bottomBorderColor = new Color(123, 132, 167);

    // Set global font variables.
    private Font labelFont = new Font("Arial", Font.BOLD, 12);

    // Set default tab variables.
    private SBTab selectedTab = new SBTab(null, sidebarWidth, tabHeight,
	    tabGap, backgroundColor, whiteColor,
	    arrowIcon, tabPadding, borderLightColor,
	    borderColor, shadowColor, bottomBorderColor, drawBorders);
    /**
     * Both stay null until the first press or hover; releaseTab reads them, so a release with no
     * recorded hover throws, and that exception is caught and printed.
     */
    private SBTab pressedTab = null;
    private SBTab hoveredTab = null;

 // Declare the spacer.
    private SBSpacer spacer;

    // Declare the tabs.
    private SBTab headerTab;
    private SBTab userInterfaceTab;

    // Declare UI variables.
    private ContentAreaHeaderPanel3 contentHeaderPanel;
    private JPanel contentWrapper;
    private JPanel tabListPanel;
    private JPanel footerPanel;
    private JPanel gapPanel;
    private JPanel sidebarPanel;
    private JPanel contentContainer;
    private JPanel tabAreaPanel;
    private JPanel layoutPanel;

    /**
     * buildComponents must run first, because selectTab and setProjectData use the tab and panels
     * it creates.
     */
    public PaymentsActionsPanel() {

	// build all the UI elements
	buildComponents();
	loadActionStrings();
	// selectTab resets the previous selectedTab, here the unlabeled placeholder tab created with
	// the fields, so that reset has an object to act on.
	selectTab(userInterfaceTab);
	this.setProjectData();
    }

    /**
     * The outgoing panel's getDataUpdate runs before it is hidden and removed, so its data is
     * collected while it is still current; an exception stops the swap at the step that threw.
     */
    public void setContentPanel(EAPanel panel) {
	try {
	    this.getDataUpdate();
	    this.contentPanel.setVisible(false);
	    this.contentContainer.remove(this.contentPanel);
	    this.contentPanel = panel;
	    this.contentContainer.add(contentPanel);
	    this.contentPanel.setVisible(true);
	} catch (Exception e) {
	    System.out.println(e);
	}
    }
    

    /**
     * Acts only on the panel most recently installed by setContentPanel; exceptions are printed
     * rather than thrown.
     */
    synchronized public void setProjectData() {
 
    	try {
		this.contentPanel.setProjectData();
	} catch (Exception e) {
		
		e.printStackTrace();
	}
    }

    
    private void buildComponents() {
	this.setLayout(new BorderLayout());
	this.setBackground(new java.awt.Color(140, 160, 210));

	// instantiate the layout panes
	this.sidebarPanel = new JPanel();
	this.layoutPanel = new JPanel();
	this.tabAreaPanel = new JPanel();
	this.tabListPanel = new JPanel();

	this.headerTab = new SBTab(null, sidebarWidth, topTabHeight, tabGap,
		backgroundColor, whiteColor, null, tabPadding, backgroundColor,
		borderColor, shadowColor, bottomBorderColor, drawBorders);

	this.spacer = new SBSpacer(backgroundColor, borderLightColor,
		backgroundColor, shadowColor, bottomBorderColor, drawBorders);

	this.gapPanel = new JPanel();
	this.footerPanel = new JPanel();
	this.contentContainer = new JPanel();

	this.sidebarPanel.setLayout(new java.awt.BorderLayout());
	this.sidebarPanel.setBackground(new java.awt.Color(140, 160, 210));
	this.sidebarPanel.setForeground(new java.awt.Color(255, 255, 255));
	// 32767 leaves the height effectively unbounded while the width stays fixed at sidebarWidth.
	this.sidebarPanel.setMaximumSize(new java.awt.Dimension(sidebarWidth,
		32767));
	this.sidebarPanel.setMinimumSize(new java.awt.Dimension(sidebarWidth,
		0));
	this.sidebarPanel.setPreferredSize(new java.awt.Dimension(
		sidebarWidth, 200));

	this.tabListPanel.setLayout(new BoxLayout(tabListPanel,
		BoxLayout.Y_AXIS));
	this.tabListPanel.setBackground(this.backgroundColor);
	this.tabListPanel.setForeground(this.whiteColor);
	this.tabListPanel.setMaximumSize(new java.awt.Dimension(sidebarWidth,
		tabBarHeight));
	this.tabListPanel.setMinimumSize(new java.awt.Dimension(sidebarWidth,
		tabBarHeight));
	this.tabListPanel.setPreferredSize(new java.awt.Dimension(
		sidebarWidth, tabBarHeight));

	this.tabAreaPanel.setLayout(new java.awt.BorderLayout());
	this.tabAreaPanel.setBackground(new java.awt.Color(140, 160, 210));
	this.tabAreaPanel.setForeground(new java.awt.Color(255, 255, 255));
	this.tabAreaPanel.setMaximumSize(new java.awt.Dimension(sidebarWidth,
		100));
	this.tabAreaPanel.setMinimumSize(new java.awt.Dimension(sidebarWidth,
		100));
	this.tabAreaPanel.setPreferredSize(new java.awt.Dimension(
		sidebarWidth, 100));

	this.layoutPanel.setLayout(new java.awt.BorderLayout());
	this.layoutPanel.setMaximumSize(new java.awt.Dimension(32767, 200));
	this.layoutPanel.setMinimumSize(new java.awt.Dimension(0, 200));
	this.layoutPanel.setPreferredSize(new java.awt.Dimension(500, 200));
	this.layoutPanel.setBackground(new java.awt.Color(140, 160, 210));

	this.contentContainer.setLayout(new java.awt.BorderLayout());
	this.contentContainer.setBackground(new java.awt.Color(140, 160, 210));
	this.contentContainer
		.setForeground(new java.awt.Color(255, 255, 255));

	this.userInterfaceTab = new SBTab("User Interface", sidebarWidth,
		tabHeight, tabGap, backgroundColor, whiteColor,
		arrowIcon, tabPadding, borderLightColor,
		borderColor, shadowColor, bottomBorderColor, drawBorders);
	// Every handler acts on userInterfaceTab rather than on the event's source component.
	userInterfaceTab.addMouseListener(new MouseAdapter() {
	    public void mouseClicked(java.awt.event.MouseEvent e) {
		handleMouseClicked(e);
	    }

	    public void mouseEntered(java.awt.event.MouseEvent e) {
		handleMouseEntered(e);
	    }

	    public void mouseExited(java.awt.event.MouseEvent e) {
		handleMouseExited(e);
	    }

	    public void mousePressed(java.awt.event.MouseEvent e) {
		handleMousePressed(e);
	    }

	    public void mouseReleased(java.awt.event.MouseEvent e) {
		handleMouseReleased(e);
	    }
	});

	tabListPanel.add(userInterfaceTab);

	// add the tab list and the spacer
	this.tabAreaPanel.add(tabListPanel, java.awt.BorderLayout.NORTH);
	this.tabAreaPanel.add(spacer, java.awt.BorderLayout.CENTER);

	this.sidebarPanel.add(tabAreaPanel, java.awt.BorderLayout.CENTER);
	this.sidebarPanel.add(headerTab, java.awt.BorderLayout.NORTH);

	this.spacer.setBackground(new java.awt.Color(140, 160, 210));
	this.spacer.setForeground(new java.awt.Color(255, 255, 255));

	this.gapPanel.setBackground(new Color(140, 160, 210));
	this.gapPanel.setMinimumSize(new java.awt.Dimension(1, 10));
	this.gapPanel.setPreferredSize(new java.awt.Dimension(1, 10));

	// Gives a strip with a preferred width of 1 pixel to the left of the tabs.
	this.sidebarPanel.add(gapPanel, java.awt.BorderLayout.WEST);

	this.layoutPanel.add(sidebarPanel, java.awt.BorderLayout.WEST);
	this.layoutPanel.add(sidebarPanel, java.awt.BorderLayout.WEST);
	this.layoutPanel.add(contentContainer, java.awt.BorderLayout.CENTER);

	// initialize the content header panel area
	contentWrapper = new JPanel();
	contentWrapper.setLayout(new java.awt.BorderLayout());
	// A Swing component has only one parent, so these adds move sidebarPanel and contentContainer
	// out of layoutPanel into contentWrapper.
	contentWrapper.add(sidebarPanel, java.awt.BorderLayout.WEST);
	contentWrapper.add(contentContainer, java.awt.BorderLayout.CENTER);

	contentHeaderPanel = new ContentAreaHeaderPanel3(contentWrapper,
		sidebarWidth, backgroundColor, shadowColor, bottomBorderColor,
		selectedColor);
	this.add(contentHeaderPanel, java.awt.BorderLayout.CENTER);
    }

    public void getDataUpdate() {
	try {
	    this.contentPanel.getDataUpdate();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    private void handleMouseReleased(java.awt.event.MouseEvent evt) {
	releaseTab(userInterfaceTab);
    }

    private void handleMousePressed(java.awt.event.MouseEvent evt) {
	pressTab(userInterfaceTab);
    }

    private void handleMouseExited(java.awt.event.MouseEvent evt) {
	clearTabHover(userInterfaceTab);
    }

    private void handleMouseEntered(java.awt.event.MouseEvent evt) {
	showTabHover(userInterfaceTab);
    }

    /**
     * Swing delivers the click after the press and release, so releaseTab has already run; the
     * cast throws an uncaught ClassCastException if getParentComponent returns something other
     * than an EADesignerPaymentsPanel.
     */
    private void handleMouseClicked(java.awt.event.MouseEvent evt) {
	((EADesignerPaymentsPanel) this.getParentComponent()).setPaymentsActionsPropertyPanel();
	this.selectTab(userInterfaceTab);
    }

    /*
     * VIEW LOGIC
     * ==================================================================
     */

    private void selectTab(SBTab tab){
	// The old selection is reset before the new tab is styled, so reselecting the current tab
	// leaves it in the selected look.
	try{
	    selectedTab.setBackgroundColor(backgroundColor);
	    selectedTab.setTheTopBottomBorderColors(borderLightColor, borderColor, shadowColor, bottomBorderColor);
	    selectedTab.setTheIcon(arrowIcon);
	    tab.setBackgroundColor(selectedColor);
	    tab.setTheIcon(selectedArrowIcon);
	    tab.setTheTopBottomBorderColors(activeBorderColor, highlightColor, selectedColor, selectedColor);
	    selectedTab = tab;
	}catch(Exception e){e.printStackTrace();}
    }

    /**
     * hoveredTab is recorded for releaseTab. If the selected tab was pressed, entering another tab
     * whitens its text and re-entering it tints the text again.
     */
    private void showTabHover(SBTab tab) {
	try {
	    hoveredTab = tab;

	    if (!tab.equals(selectedTab)) {
		tab.setTheIcon(this.hoverArrowIcon);

		if (tabHighlighted)
		    selectedTab.setForegroundColor(whiteColor);
	    } else if (tabHighlighted)
		selectedTab.setForegroundColor(selectedColor);
	} catch (Exception e) {e.printStackTrace();}
    }

    /**
     * For the selected tab this returns hoveredTab, which is that tab when an enter came first, to
     * white text.
     */
    private void clearTabHover(SBTab tab) {
	try {
	    if (!tab.equals(selectedTab))
		tab.setTheIcon(this.arrowIcon);
	    else
		hoveredTab.setForegroundColor(whiteColor);
	} catch (Exception e) {e.printStackTrace();}
    }

    /**
     * A non-selected tab takes the selected background and borders at once as press feedback,
     * which releaseTab keeps or reverts; pressing the selected tab instead sets tabHighlighted and
     * tints its text.
     */
    private void pressTab(SBTab tab) {
	try {
	    pressedTab = tab;

	    if (!tab.equals(selectedTab)) {
		tab.setBackgroundColor(selectedColor);
		tab.setTheTopBottomBorderColors(activeBorderColor, highlightColor, selectedColor, selectedColor);
	    } else {
		tabHighlighted = true;
		tab.setForegroundColor(selectedColor);
	    }

	} catch (Exception e) {e.printStackTrace();}
    }

    /**
     * hoveredTab is the last tab entered and is not cleared on exit, so equality with pressedTab
     * stands for a release over the pressed tab. If it is equal, a non-selected pressed tab
     * becomes selectedTab, keeping the background pressTab gave it, and the old selection is
     * reset. If it is not equal, the pressed tab reverts to the plain look.
     */
    private void releaseTab(SBTab tab) {
	try {
	    tabHighlighted = false;
	    if (!hoveredTab.equals(pressedTab)) {
		if (!pressedTab.equals(selectedTab)) {
		    pressedTab.setBackgroundColor(backgroundColor);
		    pressedTab.setTheTopBottomBorderColors(borderLightColor,borderColor, shadowColor,bottomBorderColor);
		}
		if (pressedTab.equals(selectedTab))
		    pressedTab.setForegroundColor(whiteColor);
	    }
	    else {
		if (pressedTab.equals(selectedTab))
		    pressedTab.setForegroundColor(whiteColor);
		else
		{
		    try{
		    selectedTab.setBackgroundColor(backgroundColor);
		    selectedTab.setTheTopBottomBorderColors(borderLightColor,
			    borderColor, shadowColor, bottomBorderColor);
		    selectedTab.setTheIcon(arrowIcon);
		    pressedTab.setTheIcon(selectedArrowIcon);
		    selectedTab = pressedTab;
		    

		    
		    }catch(Exception e){System.out.println(e);}
		}
	    }
	} catch (Exception e) {System.out.println(e);}
    }

    
    /**
     * Splits at every comma with no trimming: "A,B,C" yields A and B inside the loop and C after
     * it, and "A,,B" keeps an empty middle item. A null input makes indexOf throw, and the catch
     * then returns an empty array.
     */
    private static synchronized Object[] splitList(String fullItem){
 	ArrayList formattedList = new ArrayList();
 	String holder = "";
 	try{
 	    while(fullItem.indexOf(",") != -1){
 		holder = fullItem.substring(0,fullItem.indexOf(","));
 		fullItem = fullItem.substring(fullItem.indexOf(",")+1);
 		formattedList.add(holder);
 	    }
 	    formattedList.add(fullItem);
 	    formattedList.trimToSize();
 	}catch(NullPointerException e){}
       return formattedList.toArray();	
    }



    /**
     * An action missing from the map gives null through Map.get; the empty string comes back only
     * when the lookup throws.
     */
    private synchronized String lookupActionPanel(String action) {
 	try {
 	    return (String) actionPanelMap.get(action);
 	}catch (Exception e) {
 	    e.printStackTrace();
 	    return "";
 	}
     }

 /**
  * Pairs the two lists by index. With actions "Pay,Refund,Void" and panels "P1,P2", Void reads
  * past the end, and the inner catch maps it to "". Surplus panels are ignored, and a repeated
  * action keeps its last pairing.
  */
 private synchronized void loadActionStrings() {
 	try {
 	    Object[] actionStrings = splitList(DesignerRuleBuilder.get("sbPaymentsActionStrings"));
 	    Object[] actionActionPanels = splitList(DesignerRuleBuilder.get("sbPaymentsActionActionPanels"));

 	    for (int i = 0; i < actionStrings.length; i++) {
 		try {
 		    actionPanelMap.put((String) actionStrings[i], (String) actionActionPanels[i]);
 		} catch (Exception e) {
 		    actionPanelMap.put((String) actionStrings[i], "");
 		}
 	    }

 	} catch (Exception e) {
 	    e.printStackTrace();
 	}
     }
    /**
     * Lets outside callers reapply the selected look to the User Interface tab without a click.
     */
    public void setUISelected(){
    	this.selectTab(this.userInterfaceTab);
    }
}
