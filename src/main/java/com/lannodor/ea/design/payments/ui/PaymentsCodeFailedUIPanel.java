/*
 * Shows a sidebar holding a single "User Interface" tab beside a content area with one swappable
 * EAPanel, all wrapped in a ContentAreaHeaderPanel3. The constructor builds the components, fills
 * resourceMap from two comma-separated lists from DesignerRuleBuilder, selects the tab, and
 * forwards setProjectData to the current content panel. Mouse events on the tab drive hoverTab,
 * pressTab, unhoverTab and releaseTab, which share the selectedTab, pressedTab, hoveredTab,
 * hovering and tabPressed fields to repaint it. A click asks the parent
 * EADesignerRegistrationPanel to switch its property panel. setContentPanel makes the outgoing
 * content panel save its data before replacing it.
 */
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

public class PaymentsCodeFailedUIPanel extends EAPanel {
    /**
     * Thread-safe map from each entry of one configured list to the entry at the same index of
     * another. Keys whose value list is too short map to the empty string.
     */
    Map resourceMap = Collections.synchronizedMap(new HashMap());
    EAPanel secondaryPanelSlot;
    EAPanel tertiaryPanelSlot;
    /**
     * Starts as an empty EAPanel so setProjectData and getDataUpdate have a target before
     * setContentPanel supplies a real panel; only setContentPanel adds it to contentHolder.
     */
    private EAPanel contentPanel = new EAPanel();

    private Color headerBackground = new Color(140, 160, 210);

    private Color selectedBackground = new Color(176, 191, 240);

    private Color whiteColor = new Color(255, 255, 255);

    /**
     * True only while the mouse button is held on the tab that is already selected; hoverTab uses
     * it to hide or restore that tab's text.
     */
    private boolean tabPressed = false;

    private Icon arrowIcon = new ImageIcon(this.getClass().getResource("/images/arrow.gif"));
    private Icon selectedArrowIcon = new ImageIcon(this.getClass().getResource("/images/arrow_selected.gif"));

    private Icon mouseOverArrowIcon = new ImageIcon(this.getClass().getResource("/images/arrow_mouseover.gif"));

    private int tabIconGap = 5;

    /**
     * Height of the blank header tab above the tab stack, smaller than the 25-pixel regular tab.
     */
    private int smallTabHeight = 15;

    private int tabGap = 5;

    private int tabWidth = 120;

    private int tabHeight = 25;

    /**
     * Sizes tabHolder, which fits exactly one 25-pixel tab.
     */
    private int headerHeight = 25;

    private boolean fillTabs = true;

    private Color lightBorderColor = new Color(198, 226, 253);
    private Color topBorderColor = new Color(100, 114, 149);
    private Color selectedBorderColor = new Color(123, 132, 167);
    private Color selectedTextColor = new Color(251, 255, 255);
    private Color bottomBorderColor = new Color(84, 94, 118);
    private Color sideBorderColor = new Color(123, 132, 167);

    private Font titleFont = new Font("Arial", Font.BOLD, 12);

    /**
     * The constructor sets this to a tab with no text that is not added to any container, so the
     * first selectTab call has a previous selection to reset.
     */
    private SBTab selectedTab;

    /**
     * Both stay null until the first press and the first mouse entry. releaseTab dereferences
     * both, and any resulting exception is printed.
     */
    private SBTab pressedTab = null;
    private SBTab hoveredTab = null;
    /**
     * Set on entry and cleared on exit. Swing sends the release event to the pressed component
     * even after the pointer has left, so releaseTab uses this flag to tell whether the pointer is
     * still over the tab.
     */
    boolean hovering = false;
    private SBSpacer spacer;
    private SBTab headerTab;
    private SBTab userInterfaceTab;
    private ContentAreaHeaderPanel3 contentHeader;
    private JPanel contentWrapper;
    private JPanel tabHolder;
    private JPanel unusedPanel;
    private JPanel westSpacer;
    private JPanel sidebarPanel;
    private JPanel contentHolder;
    private JPanel sidebarBody;
    private JPanel bodyPanel;

    /**
     * Order matters: userInterfaceTab exists only after initComponents, and selectTab relies on
     * the placeholder selectedTab built just above.
     */
    public PaymentsCodeFailedUIPanel() {
        this.selectedTab = new SBTab(null, tabWidth, tabHeight, tabGap, headerBackground, whiteColor, arrowIcon,
                                     tabIconGap, lightBorderColor, topBorderColor, bottomBorderColor, sideBorderColor,
                                     fillTabs);
        initComponents();
        loadResources();
        selectTab(userInterfaceTab);
        setProjectData();
    }

    /**
     * Calls getDataUpdate first so the outgoing panel saves its state, then hides and removes it
     * and adds the new panel to contentHolder's center. An exception is printed and can leave the
     * swap partly done.
     */
    public void setContentPanel(EAPanel theNewPanel) {
        try {
            getDataUpdate();
            contentPanel.setVisible(false);
            contentHolder.remove(contentPanel);
            contentPanel = theNewPanel;
            contentHolder.add(contentPanel);
            contentPanel.setVisible(true);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }


    /**
     * Forwards to the current content panel, which is the empty placeholder until setContentPanel
     * runs.
     */
    public synchronized void setProjectData() {
        try {
            contentPanel.setProjectData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        setBackground(new Color(140, 160, 210));
        sidebarPanel = new JPanel();
        bodyPanel = new JPanel();
        sidebarBody = new JPanel();
        tabHolder = new JPanel();
        // The header tab has no text or icon and uses the header color for its light border, so it
        // appears as a plain cap above the tab stack.
        headerTab = new SBTab(null, tabWidth, smallTabHeight, tabGap, headerBackground, whiteColor, null, tabIconGap,
                              headerBackground, topBorderColor, bottomBorderColor, sideBorderColor, fillTabs);
        // The spacer fills sidebarBody's center below tabHolder.
        spacer = new SBSpacer(headerBackground, lightBorderColor, headerBackground, bottomBorderColor, sideBorderColor,
                              fillTabs);
        westSpacer = new javax.swing.JPanel();
        unusedPanel = new JPanel();
        contentHolder = new JPanel();
        sidebarPanel.setLayout(new BorderLayout());
        sidebarPanel.setBackground(new Color(140, 160, 210));
        sidebarPanel.setForeground(new Color(255, 255, 255));
        // The sidebar is pinned to tabWidth (120 pixels) wide and grows only in height.
        sidebarPanel.setMaximumSize(new Dimension(tabWidth, 32767));
        sidebarPanel.setMinimumSize(new Dimension(tabWidth, 0));
        sidebarPanel.setPreferredSize(new Dimension(tabWidth, 200));
        tabHolder.setLayout(new BoxLayout(tabHolder, BoxLayout.Y_AXIS));
        tabHolder.setBackground(headerBackground);
        tabHolder.setForeground(whiteColor);
        tabHolder.setMaximumSize(new Dimension(tabWidth, headerHeight));
        tabHolder.setMinimumSize(new Dimension(tabWidth, headerHeight));
        tabHolder.setPreferredSize(new Dimension(tabWidth, headerHeight));
        sidebarBody.setLayout(new BorderLayout());
        sidebarBody.setBackground(new Color(140, 160, 210));
        sidebarBody.setForeground(new Color(255, 255, 255));
        sidebarBody.setMaximumSize(new Dimension(tabWidth, 100));
        sidebarBody.setMinimumSize(new Dimension(tabWidth, 100));
        sidebarBody.setPreferredSize(new Dimension(tabWidth, 100));
        bodyPanel.setLayout(new BorderLayout());
        bodyPanel.setMaximumSize(new Dimension(32767, 200));
        bodyPanel.setMinimumSize(new Dimension(0, 200));
        bodyPanel.setPreferredSize(new Dimension(500, 200));
        bodyPanel.setBackground(new Color(140, 160, 210));
        contentHolder.setLayout(new BorderLayout());
        contentHolder.setBackground(new Color(140, 160, 210));
        contentHolder.setForeground(new Color(255, 255, 255));
        userInterfaceTab = new SBTab("User Interface", tabWidth, tabHeight, tabGap, headerBackground, whiteColor,
                                     arrowIcon, tabIconGap, lightBorderColor, topBorderColor, bottomBorderColor,
                                     sideBorderColor, fillTabs);
        // Pressed, entered, exited and released events only change how the tab looks; clicked
        // performs the tab's action.
        userInterfaceTab.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(MouseEvent evt) {
                    onUserInterfaceTabClicked(evt);
                }

                public void mouseEntered(MouseEvent evt) {
                    onUserInterfaceTabEntered(evt);
                }

                public void mouseExited(MouseEvent evt) {
                    onUserInterfaceTabExited(evt);
                }

                public void mousePressed(MouseEvent evt) {
                    onUserInterfaceTabPressed(evt);
                }

                public void mouseReleased(MouseEvent evt) {
                    onUserInterfaceTabReleased(evt);
                }
            });
        tabHolder.add(userInterfaceTab);
        sidebarBody.add(tabHolder, BorderLayout.NORTH);
        sidebarBody.add(spacer, BorderLayout.CENTER);
        sidebarPanel.add(sidebarBody, BorderLayout.CENTER);
        sidebarPanel.add(headerTab, BorderLayout.NORTH);
        spacer.setBackground(new Color(140, 160, 210));
        spacer.setForeground(new Color(255, 255, 255));
        westSpacer.setBackground(new Color(140, 160, 210));
        westSpacer.setMinimumSize(new Dimension(1, 10));
        westSpacer.setPreferredSize(new Dimension(1, 10));
        // A 1-pixel strip along the sidebar's west edge.
        sidebarPanel.add(westSpacer, BorderLayout.WEST);
        bodyPanel.add(sidebarPanel, BorderLayout.WEST);
        bodyPanel.add(sidebarPanel, BorderLayout.WEST);
        bodyPanel.add(contentHolder, BorderLayout.CENTER);
        contentWrapper = new JPanel();
        contentWrapper.setLayout(new BorderLayout());
        // A component has only one parent, so these adds move sidebarPanel and contentHolder out
        // of bodyPanel. contentWrapper is the container the header panel displays.
        contentWrapper.add(sidebarPanel, BorderLayout.WEST);
        contentWrapper.add(contentHolder, BorderLayout.CENTER);
        // The header panel wraps contentWrapper, using tabWidth and the colors, and fills this
        // panel's center.
        contentHeader =
                new ContentAreaHeaderPanel3(contentWrapper, tabWidth, headerBackground, bottomBorderColor, sideBorderColor,
                                            selectedBackground);
        add(contentHeader, BorderLayout.CENTER);
    }

    /**
     * Asks the current content panel to save its edits; exceptions are printed, so callers such as
     * setContentPanel carry on.
     */
    public void getDataUpdate() {
        try {
            contentPanel.getDataUpdate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onUserInterfaceTabReleased(MouseEvent me) {
        releaseTab(userInterfaceTab);
    }

    private void onUserInterfaceTabPressed(MouseEvent me) {
        pressTab(userInterfaceTab);
    }

    private void onUserInterfaceTabExited(MouseEvent me) {
        unhoverTab(userInterfaceTab);
    }

    private void onUserInterfaceTabEntered(MouseEvent me) {
        hoverTab(userInterfaceTab);
    }

    /**
     * The parent component must be an EADesignerRegistrationPanel, and this handler does not guard
     * the cast. The parent switches its property panel before the tab is repainted as selected.
     */
    private void onUserInterfaceTabClicked(MouseEvent me) {
        ((EADesignerRegistrationPanel) getParentComponent()).setRegistrationCodeFailedUserInterfacePropertyPanel();

        selectTab(userInterfaceTab);
    }

    /**
     * Resets the previous tab to unselected colors and icon before painting tb. When tb is already
     * selected, the reset is overwritten at once, so reselecting leaves it looking selected.
     */
    private void selectTab(SBTab tb) {
        try {
            selectedTab.setBackgroundColor(headerBackground);
            selectedTab.setTheTopBottomBorderColors(lightBorderColor, topBorderColor, bottomBorderColor, sideBorderColor);
            selectedTab.setTheIcon(arrowIcon);
            tb.setBackgroundColor(selectedBackground);
            tb.setTheIcon(selectedArrowIcon);
            tb.setTheTopBottomBorderColors(selectedBorderColor, selectedTextColor, selectedBackground,
                                           selectedBackground);
            selectedTab = tb;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For a tab other than the selected one, this shows the hover arrow. While the selected tab is
     * held down, moving onto another tab restores its white text, and moving back hides it again
     * by matching the background.
     */
    private void hoverTab(SBTab tb) {
        hovering = true;
        try {
            hoveredTab = tb;
            if (!tb.equals(selectedTab)) {
                tb.setTheIcon(mouseOverArrowIcon);
                if (tabPressed)
                    selectedTab.setForegroundColor(whiteColor);
            } else {
                if (tabPressed)
                    selectedTab.setForegroundColor(selectedBackground);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * An unselected tab goes back to the plain arrow. Leaving the selected tab turns the last
     * hovered tab's text white, undoing the hidden text that pressTab set.
     */
    private void unhoverTab(SBTab tb) {
        hovering = false;
        try {
            if (!tb.equals(selectedTab))
                tb.setTheIcon(arrowIcon);
            else
                hoveredTab.setForegroundColor(whiteColor);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Pressing an unselected tab previews it in selected colors. Pressing the selected tab sets
     * tabPressed and hides its text by painting it in the background color.
     */
    private void pressTab(SBTab tb) {
        try {
            pressedTab = tb;
            if (!tb.equals(selectedTab)) {
                tb.setBackgroundColor(selectedBackground);
                tb.setTheTopBottomBorderColors(selectedBorderColor, selectedTextColor, selectedBackground,
                                               selectedBackground);
            } else {
                tabPressed = true;
                tb.setForegroundColor(selectedBackground);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Example with tabs A (selected) and B. Pressing B and releasing while still over it means
     * hovering is true and hoveredTab is pressedTab, so A gets plain colors and B takes the
     * selected arrow and becomes selectedTab. Releasing after leaving B restores B's plain colors
     * instead. Releasing the selected tab only turns its text white again.
     */
    private void releaseTab(SBTab tb) {
        try {
            tabPressed = false;
            if (hoveredTab.equals(pressedTab) && hovering) {
                if (pressedTab.equals(selectedTab)) {
                    pressedTab.setForegroundColor(whiteColor);
                } else {
                    try {
                        selectedTab.setBackgroundColor(headerBackground);
                        selectedTab.setTheTopBottomBorderColors(lightBorderColor, topBorderColor, bottomBorderColor,
                                                                sideBorderColor);
                        selectedTab.setTheIcon(arrowIcon);
                        pressedTab.setTheIcon(selectedArrowIcon);
                        selectedTab = pressedTab;
                    } catch (Exception ex) {
                        System.out.println(ex);
                    }
                }
            } else {
                if (!pressedTab.equals(selectedTab)) {
                    pressedTab.setBackgroundColor(headerBackground);
                    pressedTab.setTheTopBottomBorderColors(lightBorderColor, topBorderColor, bottomBorderColor,
                                                           sideBorderColor);
                }
                if (pressedTab.equals(selectedTab))
                    pressedTab.setForegroundColor(whiteColor);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Splits on every comma without trimming. "a,b" gives "a" and "b", "a, b" gives "a" and " b",
     * "a," gives "a" and "", and "" gives one empty string. A null list throws at the first
     * indexOf, which is caught, so the result is an empty array.
     */
    private static synchronized Object[] splitList(String list) {
        ArrayList arl = new ArrayList();
        String workString = "";
        try {
            while (list.indexOf(",") != -1) {
                workString = list.substring(0, list.indexOf(","));
                list = list.substring(list.indexOf(",") + 1);
                arl.add(workString);
            }
            arl.add(list);
            arl.trimToSize();
        } catch (NullPointerException npe) {}
        return arl.toArray();
    }

    /**
     * A key missing from resourceMap returns null, not the empty string; the empty string comes
     * back only when the lookup throws.
     */
    private synchronized String lookupString(String theKey) {
        try {
            return (String) resourceMap.get(theKey);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Pairs keys and values by index. With keys "x,y,z" and values "p,q", x maps to p and y to q,
     * while z's missing value throws an out-of-range exception caught by storing "". If a list
     * lookup throws, nothing is stored and the trace is printed.
     */
    private synchronized void loadResources() {
        try {
            Object[] keys = splitList(DesignerRuleBuilder.get("sbRegistrationUIStrings"));
            Object[] values = splitList(DesignerRuleBuilder.get("sbRegistrationUIActionPanels"));
            for (int i = 0; i < keys.length; i++) {
                try {
                    resourceMap.put((String) keys[i], (String) values[i]);
                } catch (Exception ex) {
                    resourceMap.put((String) keys[i], "");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lets other code mark the User Interface tab as selected again; it does not change the
     * content panel.
     */
    public void setUISelected() {
        selectTab(userInterfaceTab);
    }

}
