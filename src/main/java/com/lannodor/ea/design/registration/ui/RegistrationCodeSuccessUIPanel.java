/*
 * Builds a two-tab side bar with "User Interface" and "Actions" tabs next to a holder for one
 * content panel, and styles the tabs from mouse events. Press, enter, exit and release update
 * shared state: the selected, armed and hovered tabs plus two flags. A selection is committed when
 * the button is released over the tab that was pressed, and again by the click handler. Either
 * path calls the parent component, which must be an EADesignerRegistrationPanel, to pick the
 * matching property panel. setContentPanel swaps the shown content after asking the current panel
 * to update its data, and construction also loads two comma-separated rule values into a lookup
 * map.
 */
package com.lannodor.ea.design.registration.ui;

import com.lannodor.ea.design.common.borderline.ContentAreaHeaderPanel3;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.sidebar.SBSpacer;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.registration.EADesignerRegistrationPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * Panel displays the Registration Code Success User Interface side bar buttons for 
 * designer options for UserInterface and Actions.
 *
 * The component is the side bar panel and the content panel for the
 * UserInterface and Actions property panels.
 *
 */
public class RegistrationCodeSuccessUIPanel extends EAPanel {

    /**
     * Lookup map containing the UserInterface strings and their corresponding
     * action panel id's.
     */
    Map panelNameMap = Collections.synchronizedMap(new HashMap());

    /**
     * Content panel shown next to the side bar; either the UserInterface
     * or the Actions property panel.
     */
    private EAPanel contentPanel = new EAPanel();
    EAPanel spareContentPanel;
    EAPanel backupContentPanel;

    /**
     * Background color of the window.
     */
    private Color backgroundColor = new Color(140, 160, 210);
    /**
     * A selected tabs color.
     */
    private Color selectedColor = new Color(176, 191, 240);
    /**
     * Foreground color used by tabs for the text.
     */
    private Color foregroundColor = Color.white;
    /**
     * Set when the already selected tab is pressed and cleared at the start of every releaseTab.
     * While it is set, hoverTab switches the selected tab's text between foregroundColor and
     * selectedColor as the pointer leaves it or comes back.
     */
    private boolean tabActive = false;
    /**
     * Three arrow states resolved from the class path at construction: arrowIcon for an idle tab,
     * selectedArrowIcon for the selected one and hoverArrowIcon for an unselected tab under the
     * pointer.
     */
    private Icon arrowIcon = new javax.swing.ImageIcon(getClass().getResource("/images/arrow.gif"));
    private Icon selectedArrowIcon = new javax.swing.ImageIcon(getClass().getResource("/images/arrow_selected.gif"));
    private Icon hoverArrowIcon = new javax.swing.ImageIcon(getClass().getResource("/images/arrow_mouseover.gif"));
    private int tabInset = 5;
    private int headerTabHeight = 15;
    private int tabBorderWidth = 5;
    /**
     * Shared by both tabs, the header tab, the side panels and the header panel constructor, so
     * changing it resizes the whole side column.
     */
    private int tabWidth = 120;
    private int tabHeight = 25;
    /**
     * Fixed height of tabPanel; 50 holds exactly two tabs of tabHeight 25, so a third tab would
     * need 75.
     */
    private int headerHeight = 50;
    private boolean drawBorders = true;
    private Color borderLightColor = new Color(198, 226, 253);
    private Color borderDarkColor = new Color(100, 114, 149);
    private Color hoverBorderColor = new Color(123, 132, 167);
    private Color highlightBorderColor = new Color(251, 255, 255);
    private Color shadowColor = new Color(84, 94, 118);
    private Color bottomBorderColor = new Color(123, 132, 167);
    private Font labelFont = new java.awt.Font("Arial", 1, 12);
    /**
     * Begins as a detached tab with the idle look so that selectTab, which restyles the previous
     * selection first, has an object to work on when the constructor calls it; afterwards it is
     * only ever assigned uiTab or actionsTab.
     */
    private SBTab selectedTab = new SBTab(null, tabWidth, tabHeight, tabBorderWidth, backgroundColor, foregroundColor,
                                arrowIcon, tabInset, borderLightColor, borderDarkColor, shadowColor, bottomBorderColor, drawBorders);
    /**
     * Tab that received the latest press; releaseTab compares it with hoveredTab and selectedTab
     * to decide whether to commit or undo that press.
     */
    private SBTab armedTab = null;
    /**
     * Last tab the pointer entered; it keeps that value after an exit, so tabHovered is what tells
     * whether the pointer is still over it.
     */
    private SBTab hoveredTab = null;
    boolean tabHovered = false;
    private SBSpacer spacer;
    private SBTab headerTab;
    private SBTab uiTab;
    private SBTab actionsTab;
    private ContentAreaHeaderPanel3 headerPanel;
    private JPanel wrapperPanel;
    private JPanel tabPanel;
    private JPanel emptyPanel;
    private JPanel gapPanel;
    private JPanel sidePanel;
    private JPanel contentHolder; // holds the current content panel
    private JPanel sideContentPanel;
    private JPanel mainPanel;

    /**
     * buildComponents must run first because selectTab restyles uiTab, which it creates;
     * setProjectData then reaches the content panel present at that moment, the empty EAPanel from
     * the field initializer.
     */
    public RegistrationCodeSuccessUIPanel() {
        buildComponents();
        loadUiStrings();
        selectTab(uiTab);
        setProjectData();
    }

    /**
     * Replaces the contentPanel associated with the
     * Registration Code Success UI Designer.
     *
     * @param newContentPanel - The new content panel to replace the content panel.
     */
    public void setContentPanel(EAPanel newContentPanel) {
        try {
            // The outgoing panel gets its data update while it is still contentPanel; doing this
            // after the assignment would update the incoming panel instead.
            getDataUpdate();
            contentPanel.setVisible(false);
            contentHolder.remove(contentPanel);
            contentPanel = newContentPanel;
            // contentHolder uses BorderLayout, so an add without a constraint puts the new panel
            // in the center, taking the whole area.
            contentHolder.add(contentPanel);
            contentPanel.setVisible(true);
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Passes the project data to the current content panel.
     */
    public synchronized void setProjectData() {
        // setContentPanel does not call this, so a newly installed panel receives project data
        // only when this method is called again; failures are printed, not thrown.
        try {
            contentPanel.setProjectData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and incorporates the componets of the jPanel.
     *
     * @see EAPanel#EAPanel
     * @see ContentAreaHeaderPanel3#ContentAreaHeaderPanel3
     */
    private void buildComponents() {
        // Resulting nesting: headerTab on top of the side panel, the two tabs stacked below it
        // with the spacer under them, a thin gap on the side panel's west edge, and the side panel
        // plus contentHolder side by side in wrapperPanel, which goes to the header panel added to
        // this component.
        setLayout(new java.awt.BorderLayout());
        setBackground(new Color(140, 160, 210));
        sidePanel = new JPanel();
        mainPanel = new JPanel();
        sideContentPanel = new JPanel();
        tabPanel = new JPanel();
        // Heading cell above the tabs, 15 pixels high with no text or icon; it passes
        // backgroundColor where the tabs pass borderLightColor.
        headerTab = new SBTab(null, tabWidth, headerTabHeight, tabBorderWidth, backgroundColor, foregroundColor,
                                null, tabInset, backgroundColor, borderDarkColor, shadowColor, bottomBorderColor, drawBorders);
        spacer = new SBSpacer(backgroundColor, borderLightColor, backgroundColor, shadowColor, bottomBorderColor, drawBorders);
        gapPanel = new JPanel();
        emptyPanel = new JPanel();
        contentHolder = new JPanel();
        sidePanel.setLayout(new java.awt.BorderLayout());
        sidePanel.setBackground(new Color(140, 160, 210));
        sidePanel.setForeground(new Color(255, 255, 255));
        // Width pinned to tabWidth (120) for minimum, preferred and maximum so the side column
        // never widens; height may grow up to 32767.
        sidePanel.setMaximumSize(new java.awt.Dimension(tabWidth, 32767));
        sidePanel.setMinimumSize(new java.awt.Dimension(tabWidth, 0));
        sidePanel.setPreferredSize(new java.awt.Dimension(tabWidth, 200));
        // BoxLayout on the Y axis stacks the tabs top to bottom in add order, uiTab first.
        tabPanel.setLayout(new javax.swing.BoxLayout(tabPanel, javax.swing.BoxLayout.Y_AXIS));
        tabPanel.setBackground(backgroundColor);
        tabPanel.setForeground(foregroundColor);
        tabPanel.setMaximumSize(new java.awt.Dimension(tabWidth, headerHeight));
        tabPanel.setMinimumSize(new java.awt.Dimension(tabWidth, headerHeight));
        tabPanel.setPreferredSize(new java.awt.Dimension(tabWidth, headerHeight));
        sideContentPanel.setLayout(new java.awt.BorderLayout());
        sideContentPanel.setBackground(new Color(140, 160, 210));
        sideContentPanel.setForeground(new Color(255, 255, 255));
        sideContentPanel.setMaximumSize(new java.awt.Dimension(tabWidth, 100));
        sideContentPanel.setMinimumSize(new java.awt.Dimension(tabWidth, 100));
        sideContentPanel.setPreferredSize(new java.awt.Dimension(tabWidth, 100));
        mainPanel.setLayout(new java.awt.BorderLayout());
        mainPanel.setMaximumSize(new java.awt.Dimension(32767, 200));
        mainPanel.setMinimumSize(new java.awt.Dimension(0, 200));
        mainPanel.setPreferredSize(new java.awt.Dimension(500, 200));
        mainPanel.setBackground(new Color(140, 160, 210));
        contentHolder.setLayout(new java.awt.BorderLayout());
        contentHolder.setBackground(new Color(140, 160, 210));
        contentHolder.setForeground(new Color(255, 255, 255));
        uiTab = new SBTab("User Interface",
                                          tabWidth, tabHeight, tabBorderWidth, backgroundColor, foregroundColor,
                                          arrowIcon, tabInset, borderLightColor, borderDarkColor, shadowColor, bottomBorderColor, drawBorders);
        actionsTab = new SBTab("Actions",
                                               tabWidth, tabHeight, tabBorderWidth, backgroundColor, foregroundColor,
                                               arrowIcon, tabInset, borderLightColor, borderDarkColor, shadowColor, bottomBorderColor, drawBorders);
        // Swing sends press and release to the tab where the press began, but enter and exit to
        // whichever tab the pointer crosses, which is why hover state is tracked apart from the
        // armed tab.
        uiTab.addMouseListener(new java.awt.event.MouseAdapter() {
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
        tabPanel.add(uiTab);
        actionsTab.addMouseListener(new java.awt.event.MouseAdapter() {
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
        tabPanel.add(actionsTab);
        // tabPanel keeps its fixed 50-pixel height in the north and the spacer fills the height
        // left below it.
        sideContentPanel.add(tabPanel, java.awt.BorderLayout.NORTH);
        sideContentPanel.add(spacer, java.awt.BorderLayout.CENTER);
        sidePanel.add(sideContentPanel, java.awt.BorderLayout.CENTER);
        sidePanel.add(headerTab, java.awt.BorderLayout.NORTH);
        spacer.setBackground(new Color(140, 160, 210));
        spacer.setForeground(new Color(255, 255, 255));
        gapPanel.setBackground(new Color(140, 160, 210));
        gapPanel.setMinimumSize(new java.awt.Dimension(1, 10));
        gapPanel.setPreferredSize(new java.awt.Dimension(1, 10));
        // BorderLayout gives the west strip its preferred width, so the tabs sit one pixel in from
        // the side panel's left edge.
        sidePanel.add(gapPanel, java.awt.BorderLayout.WEST);
        mainPanel.add(sidePanel, java.awt.BorderLayout.WEST);
        mainPanel.add(sidePanel, java.awt.BorderLayout.WEST);
        mainPanel.add(contentHolder, java.awt.BorderLayout.CENTER);
        // West and center placement lets the content area take all the width left after the
        // 120-pixel side column.
        wrapperPanel = new JPanel();
        wrapperPanel.setLayout(new java.awt.BorderLayout());
        wrapperPanel.add(sidePanel, java.awt.BorderLayout.WEST);
        wrapperPanel.add(contentHolder, java.awt.BorderLayout.CENTER);
        headerPanel = new ContentAreaHeaderPanel3(wrapperPanel, tabWidth, backgroundColor, shadowColor, bottomBorderColor, selectedColor);
        add(headerPanel, java.awt.BorderLayout.CENTER);
    }

    /**
     * Updates the Property Panel Fields and
     * Values for the Current Panel.
     */
    public void getDataUpdate() {
        // setContentPanel calls this before every swap; exceptions are printed and not passed on,
        // so a caller cannot tell whether the update succeeded.
        try {
            contentPanel.getDataUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Interfaces defined for UI buttons to handle
     * UI Tab Click, Entered, Exited, Pressed, Released, Clicked.
     *
     * @see #selectTab
     */
    private void onUiTabReleased(MouseEvent e) {
        releaseTab(uiTab);
    }

    private void onUiTabPressed(MouseEvent e) {
        pressTab(uiTab);
    }

    private void onUiTabExited(MouseEvent e) {
        unhoverTab(uiTab);
    }

    private void onUiTabEntered(MouseEvent e) {
        hoverTab(uiTab);
    }

    /**
     * A click follows the release, which has normally already switched the selection and told the
     * parent; the parent is told again here and selectTab reapplies the selected look. A failed
     * cast is not caught here.
     */
    private void onUiTabClicked(MouseEvent e) {
        ((EADesignerRegistrationPanel)getParentComponent()).setRegistrationCodeSuccessUserInterfacePropertyPanel();
        selectTab(uiTab);
    }

    /**
     * Interfaces defined for Actions buttons to handle
     * UI Tab Click, Entered, Exited, Pressed, Released, Clicked.
     *
     * @see #selectTab
     */
    private void onActionsTabReleased(MouseEvent e) {
        releaseTab(actionsTab);
    }

    private void onActionsTabPressed(MouseEvent e) {
        pressTab(actionsTab);
    }

    private void onActionsTabExited(MouseEvent e) {
        unhoverTab(actionsTab);
    }

    private void onActionsTabEntered(MouseEvent e) {
        hoverTab(actionsTab);
    }

    /**
     * Same sequence as the User Interface click, asking the parent for the Actions property panel
     * instead.
     */
    private void onActionsTabClicked(MouseEvent e) {
        ((EADesignerRegistrationPanel)getParentComponent()).setRegistrationCodeSuccessActionsPropertyPanel();
        selectTab(actionsTab);
    }

    /**
     * Helper method to "select" the current tab.
     *
     * @param newTab input parameter of type SBTab class.
     */
    private void selectTab(SBTab newTab) {
        // The old selection is restyled before the new one, so calling this with the tab already
        // selected leaves it in the selected look. The parent is not told; callers that need the
        // content to change do that themselves.
        try {
            selectedTab.setBackgroundColor(backgroundColor);
            selectedTab.setTheTopBottomBorderColors(borderLightColor,
                                                                borderDarkColor, shadowColor, bottomBorderColor);
            selectedTab.setTheIcon(arrowIcon);
            newTab.setBackgroundColor(selectedColor);
            newTab.setTheIcon(selectedArrowIcon);
            newTab.setTheTopBottomBorderColors(hoverBorderColor,
                                                           highlightBorderColor, selectedColor, selectedColor);
            selectedTab = newTab;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Helper method to "hover" the current tab.
     *
     * @param newTab input parameter of type SBTab class.
     */
    private void hoverTab(SBTab newTab) {
        tabHovered = true;
        try {
            hoveredTab = newTab;
            if (!newTab.equals(selectedTab)) {
                newTab.setTheIcon(hoverArrowIcon);
                // While the selected tab is held down, moving onto the other tab returns the
                // selected tab's text to foregroundColor.
                if (tabActive) {
                    selectedTab.setForegroundColor(foregroundColor);
                }

            } else if (tabActive) {
                selectedTab.setForegroundColor(selectedColor);
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Helper method to "unhover" the current tab.
     *
     * @param newTab input parameter of type SBTab class.
     */
    private void unhoverTab(SBTab newTab) {
        // An unselected tab drops its hover arrow; for the selected tab the last hovered tab's
        // text is reset, undoing a pressed colour when the pointer leaves with the button held.
        tabHovered = false;
        try {
            if (!newTab.equals(selectedTab)) {
                newTab.setTheIcon(arrowIcon);
            } else {
                hoveredTab.setForegroundColor(foregroundColor);
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Helper method to "press" etc. the current tab.
     *
     * @param newTab input parameter of type SBTab class.
     */
    private void pressTab(SBTab newTab) {
        try {
            armedTab = newTab;
            // An unselected tab gets the selected background and borders at once but keeps its
            // arrow until a release commits; pressing the selected tab changes only its text
            // colour and sets tabActive.
            if (!newTab.equals(selectedTab)) {
                newTab.setBackgroundColor(selectedColor);
                newTab.setTheTopBottomBorderColors(hoverBorderColor, highlightBorderColor, selectedColor, selectedColor);
            } else {
                tabActive = true;
                newTab.setForegroundColor(selectedColor);
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Helper method to "release" etc. the current tab.
     *
     * @param newTab input parameter of type SBTab class.
     */
    private void releaseTab(SBTab newTab) {
        try {
            tabActive = false;
            // The press completes only if the last entered tab is the pressed one and no exit has
            // happened since.
            if (hoveredTab.equals(armedTab) && tabHovered) {
                // Releasing over the tab that is already selected only undoes the pressed text
                // colour.
                if (armedTab.equals(selectedTab)) {
                    armedTab.setForegroundColor(foregroundColor);
                } else {
                    try {
                        // The old selection returns to the idle look; armedTab already carries the
                        // selected background and borders from pressTab, so only its arrow
                        // changes.
                        selectedTab.setBackgroundColor(backgroundColor);
                        selectedTab.setTheTopBottomBorderColors(borderLightColor, borderDarkColor, shadowColor, bottomBorderColor);
                        selectedTab.setTheIcon(arrowIcon);
                        // The parent is told here as well, since Swing sends no click when the
                        // pointer moved between press and release.
                        armedTab.setTheIcon(selectedArrowIcon);
                        selectedTab = armedTab;
                        // actionsTab is the only other tab wired to these handlers, so the else
                        // branch means Actions.
                        if (armedTab.equals(uiTab)) {
                            ((EADesignerRegistrationPanel)getParentComponent()).setRegistrationCodeSuccessUserInterfacePropertyPanel();
                        } else {
                            ((EADesignerRegistrationPanel)getParentComponent()).setRegistrationCodeSuccessActionsPropertyPanel();
                        }
                    } catch (Exception e) {
                        System.out.println(e);
                    }
                }
            } else {
                // A release away from the pressed tab cancels it. Example: press Actions, drag
                // out, release; Actions loses the pressed background and borders, its arrow having
                // been reset on exit, and User Interface stays selected.
                if (!armedTab.equals(selectedTab)) {
                    armedTab.setBackgroundColor(backgroundColor);
                    armedTab.setTheTopBottomBorderColors(borderLightColor, borderDarkColor, shadowColor, bottomBorderColor);
                }
                if (armedTab.equals(selectedTab)) {
                    armedTab.setForegroundColor(foregroundColor);
                }
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    //---------------------------------------
    //-------------splits a string into it's "what's between the ","'s
    //---------------------------------------
    private static synchronized Object[] splitCommaList(String input) {
        // Cuts at each comma and keeps empty pieces: "a,b,,c" gives [a, b, , c], "a," gives [a, ],
        // text without a comma gives one element. A null input throws before anything is added, so
        // an empty array is returned.
        ArrayList splitArray = new ArrayList();
        String temp = "";
        try {
            while (input.indexOf(",") != -1) {
                temp = input.substring(0, (input.indexOf(",")));
                input = input.substring((input.indexOf(",") + 1));
                splitArray.add(temp);
            }
            splitArray.add(input);
            splitArray.trimToSize();
        } catch (NullPointerException n) {
        }
        return splitArray.toArray();
    }

    /**
     * Looks up the action panel name for a UserInterface string.
     *
     * @see #loadUiStrings
     */
    private synchronized String lookupPanelName(String uiString) {
        try {
            return (String)panelNameMap.get(uiString);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Loads Panel Name String into the Lookup map.
     *
     * @see #lookupPanelName
     */
    private synchronized void loadUiStrings() {
        try {
            // The two lists are paired by position. With UI strings "A,B,C" and panel names
            // "p1,p2", A maps to p1, B to p2, and C to the empty string because index 2 is out of
            // range and caught. Extra panel names are ignored, and a repeated UI string keeps its
            // last pairing.
            Object[] uiStrings = splitCommaList(DesignerRuleBuilder.get("sbRegistrationUIStrings"));
            Object[] panelNames = splitCommaList(DesignerRuleBuilder.get("sbRegistrationUIActionPanels"));
            for (int i = 0; i < uiStrings.length; i++) {
                try {
                    panelNameMap.put((String)uiStrings[i], (String)panelNames[i]);
                } catch (Exception e) {
                    panelNameMap.put((String)uiStrings[i], "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUISelected() {
        // Changes only the tabs' look; unlike a click it does not ask the parent to switch
        // property panels.
        selectTab(uiTab);
    }

    public void setActionSelected() {
        // Restyles the Actions tab as selected without notifying the parent.
        selectTab(actionsTab);
    }

}
