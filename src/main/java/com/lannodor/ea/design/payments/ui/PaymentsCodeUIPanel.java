package com.lannodor.ea.design.payments.ui;

import com.lannodor.ea.design.common.borderline.ContentAreaHeaderPanel3;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.sidebar.SBSpacer;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.registration.EADesignerRegistrationPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * This class acts as a Panel to handle which panel will be displayed for the
 * Registration UserInterface.
 */
public class PaymentsCodeUIPanel extends EAPanel{

    /**
     * Filled by loadUIStrings and read by lookupUIString, both synchronized. Values are matched to
     * keys by their position in the two rule lists.
     */
    Map uiStringMap = Collections.synchronizedMap(new HashMap());
    /**
     * An empty placeholder until setContentPanel replaces it, so the data methods always have a
     * panel to call.
     */
    private EAPanel currentPanel = new EAPanel();
    /**
     * buildLayout repeats this value as a literal Color(140, 160, 210), so keep the two in step.
     */
    private Color tabBackgroundColor = new Color(140, 160, 210);
    private Color selectedColor = new Color(176, 191, 240);
    private Color lightForeground = new Color(255, 255, 255);
    private boolean selectedPressed = false;
    /**
     * Loaded from the classpath. A missing image makes getResource return null, and the ImageIcon
     * constructor then fails during construction.
     */
    private Icon arrowIcon = new ImageIcon(getClass().getResource("/images/arrow.gif"));
    private Icon arrowSelectedIcon = new ImageIcon(getClass().getResource("/images/arrow_selected.gif"));
    private Icon arrowHoverIcon = new ImageIcon(getClass().getResource("/images/arrow_mouseover.gif"));
    private int tabPadding = 5;
    /**
     * Gives headerTab its height instead of tabHeight.
     */
    private int spacerHeight = 15;
    private int tabInset = 5;
    private int tabWidth = 120;
    private int tabHeight = 25;
    /**
     * Two stacked tabs of tabHeight: 2 x 25 = 50.
     */
    private int tabGroupHeight = 50;
    private boolean tabEnabled = true;
    private Color tabHighlightColor = new Color(198, 226, 253);
    private Color tabBorderColor = new Color(100, 114, 149);
    private Color tabHoverBorderColor = new Color(123, 132, 167);
    private Color tabHoverColor = new Color(251, 255, 255);
    private Color tabShadowColor = new Color(84, 94, 118);
    private Color tabBottomBorderColor = new Color(123, 132, 167);
    private Font labelFont = new Font("Arial", Font.BOLD, 12);
    /**
     * Never shown; it only gives the first selectTab call a non-null tab to reset. It reads the
     * fields above it, and initializers run top to bottom, so moving it higher would pass zeros
     * and nulls.
     */
    private SBTab selectedTab = new SBTab(null,tabWidth,  tabHeight, tabInset, tabBackgroundColor, lightForeground, arrowIcon, tabPadding, tabHighlightColor, tabBorderColor, tabShadowColor, tabBottomBorderColor, tabEnabled);
    private SBTab pressedTab = null;
    private SBTab hoveredTab = null;
    /**
     * Tracks whether the pointer is inside a tab. releaseTab checks it with hoveredTab before
     * committing a selection.
     */
    boolean hovering = false;
    private SBSpacer spacer;
    private SBTab headerTab;
    private SBTab userInterfaceTab;
    private SBTab actionsTab;
    private ContentAreaHeaderPanel3 contentHeaderPanel;
    private JPanel mainPanel;
    private JPanel tabGroupPanel;
    private JPanel reservePanel;
    private JPanel westSpacerPanel;
    private JPanel sidebarPanel;
    private JPanel contentHostPanel;
    private JPanel tabAreaPanel;
    private JPanel bodyPanel;






    /**
     * Constructor for creating the Registration User Interface Panel
     */
    public PaymentsCodeUIPanel() {
        // selectTab needs the tabs that buildLayout creates, so this order is fixed.
        // setProjectData at this point reaches only the placeholder content panel.
        buildLayout();
        loadUIStrings();
        selectTab(userInterfaceTab);
        setProjectData();
    }

    /**
     * Set what content panel will be displayed inside the user interface panel
     * @param panel - panel to be set into the user interface panel as a contents
     *                panel.
     */
    public void setContentPanel(EAPanel panel) {
        try {
            // The outgoing panel hands over its edits before it is removed. An exception is
            // printed and not rethrown.
            getDataUpdate();
            currentPanel.setVisible(false);
            contentHostPanel.remove( currentPanel);
            currentPanel = panel;
            contentHostPanel.add(currentPanel);
            currentPanel.setVisible(true);
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Set the Project Data to the current content panel, which will perform
     * the set data operation
     */
    public synchronized void  setProjectData() {
        try{
            // Failures in the content panel are printed and not reported to the caller.
            currentPanel.setProjectData();
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Build and configure the Registration User Interface panel
     */
    private void buildLayout() {
        this.setLayout(new BorderLayout());
        this.setBackground(new Color(140, 160, 210));

        sidebarPanel = new JPanel();
        bodyPanel = new JPanel();
        tabAreaPanel = new JPanel();
        tabGroupPanel = new JPanel();
        headerTab = new SBTab(null, tabWidth, spacerHeight, tabInset, tabBackgroundColor, lightForeground, null, tabPadding, tabBackgroundColor, tabBorderColor, tabShadowColor, tabBottomBorderColor, tabEnabled);
        spacer = new SBSpacer(tabBackgroundColor, tabHighlightColor, tabBackgroundColor, tabShadowColor, tabBottomBorderColor, tabEnabled);
        westSpacerPanel = new JPanel();
        reservePanel = new JPanel();
        contentHostPanel = new JPanel();
        sidebarPanel.setLayout(new BorderLayout());
        sidebarPanel.setBackground(new Color(140, 160, 210));
        sidebarPanel.setForeground(new Color(255, 255, 255));
        // Width is fixed at tabWidth (120), and 32767 leaves the height effectively unbounded.
        sidebarPanel.setMaximumSize(new Dimension(tabWidth,32767));
        sidebarPanel.setMinimumSize(new Dimension(tabWidth,0));
        sidebarPanel.setPreferredSize(new Dimension(tabWidth,200));
        tabGroupPanel.setLayout(new BoxLayout(tabGroupPanel,BoxLayout.Y_AXIS));
        tabGroupPanel.setBackground(tabBackgroundColor);
        tabGroupPanel.setForeground(lightForeground);
        // With all three sizes equal, the tab column stays at 120 x 50.
        tabGroupPanel.setMaximumSize(new Dimension(tabWidth,tabGroupHeight));
        tabGroupPanel.setMinimumSize(new Dimension(tabWidth,tabGroupHeight));
        tabGroupPanel.setPreferredSize(new Dimension(tabWidth,tabGroupHeight));
        tabAreaPanel.setLayout(new BorderLayout());
        tabAreaPanel.setBackground(new Color(140, 160, 210));
        tabAreaPanel.setForeground(new Color(255, 255, 255));
        tabAreaPanel.setMaximumSize(new Dimension(tabWidth,100));
        tabAreaPanel.setMinimumSize(new Dimension(tabWidth,100));
        tabAreaPanel.setPreferredSize(new Dimension(tabWidth,100));
        bodyPanel.setLayout(new BorderLayout());
        bodyPanel.setMaximumSize(new Dimension(32767,200));
        bodyPanel.setMinimumSize(new Dimension(0,200));
        bodyPanel.setPreferredSize(new Dimension(500,200));
        bodyPanel.setBackground(new Color(140, 160, 210));
        contentHostPanel.setLayout(new BorderLayout());
        contentHostPanel.setBackground(new Color(140, 160, 210));
        contentHostPanel.setForeground(new Color(255, 255, 255));
        // Both tabs start unselected. The constructor then selects userInterfaceTab.
        userInterfaceTab = new SBTab("User Interface",tabWidth,  tabHeight, tabInset, tabBackgroundColor, lightForeground, arrowIcon, tabPadding, tabHighlightColor, tabBorderColor, tabShadowColor, tabBottomBorderColor, tabEnabled);
        actionsTab = new SBTab("Actions",tabWidth,  tabHeight, tabInset, tabBackgroundColor, lightForeground, arrowIcon, tabPadding, tabHighlightColor, tabBorderColor, tabShadowColor, tabBottomBorderColor, tabEnabled);
         // Mouse events feed the press, hover and release styling, and a click switches the
         // parent's property panel.
         userInterfaceTab.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                onUiTabClicked(e);
            }
            public void mouseEntered(MouseEvent e) {
                onUiTabEntered(e);
            }
            public void mouseExited(MouseEvent e) {
                onUiTabExited(e);
            }
            public void mousePressed(MouseEvent e) {
                onUiTabPressed(e);
            }
            public void mouseReleased(MouseEvent e) {
                onUiTabReleased(e);
            }
        });


        tabGroupPanel.add( userInterfaceTab);
        actionsTab.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                onActionsTabClicked(e);
            }
            public void mouseEntered(MouseEvent e) {
                onActionsTabEntered(e);
            }
            public void mouseExited(MouseEvent e) {
                onActionsTabExited(e);
            }
            public void mousePressed(MouseEvent e) {
                onActionsTabPressed(e);
            }
            public void mouseReleased(MouseEvent e) {
                onActionsTabReleased(e);
            }
        });


        tabGroupPanel.add(actionsTab);
        // Tabs at the top, with the spacer filling the height below them.
        tabAreaPanel.add(tabGroupPanel, BorderLayout.NORTH);
        tabAreaPanel.add(spacer, BorderLayout.CENTER);
        sidebarPanel.add(tabAreaPanel, BorderLayout.CENTER);
        sidebarPanel.add(headerTab, BorderLayout.NORTH);
        spacer.setBackground(new Color(140, 160, 210));
        spacer.setForeground(new Color(255, 255, 255));
        westSpacerPanel.setBackground(new Color(140, 160, 210));
        // A one pixel column on the west side of the sidebar.
        westSpacerPanel.setMinimumSize(new Dimension(1,10));
        westSpacerPanel.setPreferredSize(new Dimension(1,10));


        sidebarPanel.add(westSpacerPanel, BorderLayout.WEST);
        bodyPanel.add(sidebarPanel, BorderLayout.WEST);

        bodyPanel.add(sidebarPanel,BorderLayout.WEST);
        bodyPanel.add(contentHostPanel, BorderLayout.CENTER);
        mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        // A component can have only one parent, so these adds move sidebarPanel and
        // contentHostPanel into mainPanel, the panel given to ContentAreaHeaderPanel3.
        mainPanel.add(sidebarPanel, BorderLayout.WEST);
        mainPanel.add(contentHostPanel, BorderLayout.CENTER);
        // This wrapper around mainPanel is the only child of this panel.
        contentHeaderPanel = new ContentAreaHeaderPanel3(mainPanel,tabWidth,tabBackgroundColor, tabShadowColor, tabBottomBorderColor,selectedColor);
        this.add(contentHeaderPanel, BorderLayout.CENTER);
    }

    /**
     * Get the Data from the content panel for any droppable properties to be
     * persisted
     */
    public void getDataUpdate(){
        try{
            // Used by setContentPanel before the old panel is removed. Exceptions are printed so
            // the caller continues.
            currentPanel.getDataUpdate();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Method called when Mouse Released is dispactched on the userInterfaceTab
     * @param e MouseEvent for Mouse Released method of the MouseListener
     */
    private void onUiTabReleased(MouseEvent e) {
        releaseTab(userInterfaceTab);
    }

    /**
     * Method called when Mouse Pressed is dispactched on the userInterfaceTab
     * @param e MouseEvent for Mouse Pressed method of the MouseListener
     */
    private void onUiTabPressed(MouseEvent e) {
        pressTab(userInterfaceTab);
    }

    /**
     * Method called when Mouse Exited is dispactched on the userInterfaceTab
     * @param e MouseEvent for Mouse Exited method of the MouseListener
     */
    private void onUiTabExited(MouseEvent e) {
        unhoverTab(userInterfaceTab);
    }

    /**
     * Method called when Mouse Entered is dispactched on the userInterfaceTab
     * @param e MouseEvent for Mouse Entered method of the MouseListener
     */
    private void onUiTabEntered(MouseEvent e) {
        hoverTab(userInterfaceTab);
    }

    /**
     * Method called when Mouse Clicked is dispactched on the userInterfaceTab
     * @param e MouseEvent for Mouse Clicked method of the MouseListener
     */
    private void onUiTabClicked(MouseEvent e) {
        ((EADesignerRegistrationPanel)getParentComponent()).setRegistrationCodeUserInterfacePropertyPanel();
        // The parent must be an EADesignerRegistrationPanel, or the cast above throws and this
        // line is skipped. The release has usually styled the tab already; this keeps it in step
        // with the property panel just shown.
        selectTab(userInterfaceTab);
    }

    /**
     * Method called when Mouse Released is dispactched on the actionsTab
     * @param e MouseEvent for Mouse Released method of the MouseListener
     */
    private void onActionsTabReleased(MouseEvent e) {
        releaseTab(actionsTab);
    }

    /**
     * Method called when Mouse Pressed is dispactched on the actionsTab
     * @param e MouseEvent for Mouse Pressed method of the MouseListener
     */
    private void onActionsTabPressed(MouseEvent e) {
        pressTab(actionsTab);
    }

    /**
     * Method called when Mouse Exited is dispactched on the actionsTab
     * @param e MouseEvent for Mouse Exited method of the MouseListener
     */
    private void onActionsTabExited(MouseEvent e) {
        unhoverTab(actionsTab);
    }

    /**
     * Method called when Mouse Entered is dispactched on the actionsTab
     * @param e MouseEvent for Mouse Entered method of the MouseListener
     */
    private void onActionsTabEntered(MouseEvent e) {
        hoverTab(actionsTab);
    }

    /**
     * Method called when Mouse Clicked is dispactched on the actionsTab
     * @param e MouseEvent for Mouse Clicked method of the MouseListener
     */
    private void onActionsTabClicked(MouseEvent e) {
        ((EADesignerRegistrationPanel)getParentComponent()).setRegistrationCodeActionsPropertyPanel();
        // Runs after the parent shows the actions property panel, matching the User Interface
        // tab's order.
        selectTab(actionsTab);
    }

    /**
     * Select the Selected Tab - unselecting the previous one
     * @param tab The SBTab to be selected
     */
    private void selectTab(SBTab tab) {
        try {
            // Resetting the old tab before styling the new one means reselecting the current tab
            // still ends with the selected look.
            selectedTab.setBackgroundColor(tabBackgroundColor);
            selectedTab.setTheTopBottomBorderColors(tabHighlightColor, tabBorderColor, tabShadowColor, tabBottomBorderColor);
            selectedTab.setTheIcon(arrowIcon);
            tab.setBackgroundColor(selectedColor);
            tab.setTheIcon(arrowSelectedIcon);
            tab.setTheTopBottomBorderColors(tabHoverBorderColor, tabHoverColor, selectedColor, selectedColor);
            selectedTab = tab;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to handle a Mouse Hover over the given tab
     * @param tab The tab that the mouseEntered event occured
     */
    private void hoverTab(SBTab tab) {
        // Set outside the try, so it holds even when styling fails.
        hovering = true;
        try {
            // Read later by releaseTab and unhoverTab.
            hoveredTab = tab;
            if (!tab.equals(selectedTab)) {
                tab.setTheIcon(arrowHoverIcon);
                // Holding the selected tab and moving onto the other tab restores its normal text
                // color. Returning reapplies the pressed color in the else branch.
                if (selectedPressed) {
                    selectedTab.setForegroundColor(lightForeground);
                }
            } else {
                if (selectedPressed) {
                    selectedTab.setForegroundColor(selectedColor);
                }
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Method to handle a Mouse Exit from Hover over the given tab
     * @param tab The tab that the mouseExited event occured
     */
    private void unhoverTab(SBTab tab) {
        // The else branch assumes hoveredTab is this tab, set by the preceding mouseEntered.
        // hoveredTab is left set, so hovering alone records the exit.
        hovering = false;
        try {
            if (!tab.equals(selectedTab)) {
                tab.setTheIcon(arrowIcon);
            } else {
                hoveredTab.setForegroundColor(lightForeground);
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Method to handle a Mouse Pressed event upon the tab
     * @param tab The tab that the mousePressed event occured
     */
    private void pressTab(SBTab tab) {
        try {
            // Pressing an unselected tab previews the selected background and borders. releaseTab
            // keeps or reverts the preview.
            pressedTab = tab;
            if (!tab.equals(selectedTab)) {
                tab.setBackgroundColor(selectedColor);
                tab.setTheTopBottomBorderColors(tabHoverBorderColor, tabHoverColor, selectedColor, selectedColor);
            } else {
                // For the selected tab only the text color changes, and hoverTab uses
                // selectedPressed to toggle it.
                selectedPressed = true;
                tab.setForegroundColor(selectedColor);
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Method to handle a Mouse Released event upon the tab
     * @param tab The tab that the mouseReleased event occured
     */
    private void releaseTab(SBTab tab) {
        try {
            // mouseReleased goes to the tab where the press started, so pressedTab is the tab
            // involved. The selection moves only if the pointer is still over it.
            selectedPressed = false;
            if (hoveredTab.equals(pressedTab) && hovering) {
                if (pressedTab.equals(selectedTab)) {
                    pressedTab.setForegroundColor(lightForeground);
                } else {
                    try {
                        // pressTab already set pressedTab's background and borders, so only the
                        // icons and the parent's property panel change here.
                        selectedTab.setBackgroundColor(tabBackgroundColor);
                        selectedTab.setTheTopBottomBorderColors(tabHighlightColor, tabBorderColor, tabShadowColor, tabBottomBorderColor);
                        selectedTab.setTheIcon(arrowIcon);
                        pressedTab.setTheIcon(arrowSelectedIcon);
                        selectedTab = pressedTab;
                        if (pressedTab == userInterfaceTab) {
                            ((EADesignerRegistrationPanel)getParentComponent()).setRegistrationCodeUserInterfacePropertyPanel();
                        } else if (pressedTab == actionsTab) {
                            ((EADesignerRegistrationPanel)getParentComponent()).setRegistrationCodeActionsPropertyPanel();
                        }
                    } catch (Exception e) {
                        System.out.println(e);
                    }
                }
            } else {
                // The pointer left before release: undo the preview on an unselected tab, or
                // restore the selected tab's text color.
                if (!pressedTab.equals(selectedTab)) {
                    pressedTab.setBackgroundColor(tabBackgroundColor);
                    pressedTab.setTheTopBottomBorderColors(tabHighlightColor, tabBorderColor, tabShadowColor, tabBottomBorderColor);
                }
                if (pressedTab.equals(selectedTab)) {
                    pressedTab.setForegroundColor(lightForeground);
                }
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Method used to split a given String into separate Strings at comma breaks
     * @param line String to be split at comma breaks if they are present
     * @return Object[] containing the split values of the input String as separate
     * Strings
     */
    private static synchronized Object[] splitList(String line) {
        // Splits on every comma without trimming. For example, "x,y,,z" gives ["x", "y", "", "z"],
        // and a trailing comma adds a final empty element.
        ArrayList splittedList = new ArrayList();
        String temp = "";
        try {
            while (line.indexOf(",") != -1) {
                temp = line.substring(0, line.indexOf(","));
                line = line.substring(line.indexOf(",") + 1);
                splittedList.add(temp);
            }
            splittedList.add(line);
            splittedList.trimToSize();
        } catch (java.lang.NullPointerException npe) {
        }//a null input yields an empty array
        return splittedList.toArray();
    }

    /**
     * Method to lookup the String key given to find its UI name equivalent
     * @param inputString The String key upon which the UI name equivalent is looked for.
     * @return String UI name equivalent of the given String key
     */
    private synchronized String lookupUIString(String inputString) {
        try {
            // An absent key yields null; "" is returned only when the lookup throws.
            return (String) uiStringMap.get(inputString);
        } catch (Exception ne) {
            ne.printStackTrace();
            return "";
        }
    }

    /**
     * Method used to load the UI Strings for DesignerRegistration content
     */
    private synchronized void loadUIStrings() {
        try {
            // Values are matched to keys by index. Missing values hit the caught index error and
            // map their keys to "". Extra values are ignored, and a repeated key keeps its last
            // value.
            Object keys[] = this.splitList(DesignerRuleBuilder.get("sbRegistrationUIStrings"));
            Object objs[] = this.splitList(DesignerRuleBuilder.get("sbRegistrationUIActionPanels"));
            for (int i = 0; i < keys.length; i++) {
                try {
                    uiStringMap.put((String) keys[i], (String) objs[i]);
                } catch (Exception e) {
                    uiStringMap.put((String) keys[i], "");
                }
            }
        } catch (Exception ne) {
            // An error reading either list is printed, and entries put before it remain.
            ne.printStackTrace();
        }
    }

    /**
     * Restyles the User Interface tab only; the parent is not asked to switch property panels.
     */
    public void setUISelected(){
       
        selectTab(userInterfaceTab);
    }

    /**
     * Restyles the Actions tab without asking the parent to change property panels.
     */
    public void setActionSelected(){
        selectTab(actionsTab);
    }

}
