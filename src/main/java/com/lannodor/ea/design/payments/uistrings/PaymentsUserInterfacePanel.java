/*
 * Builds a sidebar of three tabs (Payment, Success, Failure) beside a swappable content area, and
 * keeps the tabs' look in step with mouse hovers, presses, releases and clicks. Each tab's mouse
 * listener feeds shared enter, exit, press and release handlers, which coordinate through the
 * fields activeTab, pressedTab, hoveredTab, hovering and pressed. A completed press or a click
 * tells the enclosing EADesignerPaymentsPanel which property panel to show. setContentPanel swaps
 * in new content after pulling pending data from the old content through getDataUpdate. The
 * constructor lays out the components, loads a key-to-value string map from two comma lists
 * fetched from DesignerRuleBuilder, selects the Payment tab and pushes project data to the initial
 * content.
 */
package com.lannodor.ea.design.payments.uistrings;

import com.lannodor.ea.design.common.borderline.ContentAreaHeaderPanel3;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.sidebar.SBSpacer;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.payments.EADesignerPaymentsPanel;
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

public class PaymentsUserInterfacePanel extends EAPanel {
    /**
     * Maps each key from the sbPaymentsUserInterfaceStrings list to the entry at the same index in
     * sbPaymentsUserInterfaceActionPanels; loadStrings fills it and lookupString reads it.
     */
    Map strings = Collections.synchronizedMap(new HashMap());
    EAPanel contentLayoutPanel;
    EAPanel actionPanel;
    /**
     * Starts as an empty EAPanel, so setProjectData and getDataUpdate have a target before any
     * setContentPanel call; setContentPanel replaces it outright.
     */
    private EAPanel contentPanel = new EAPanel();
    private Color tabBackgroundColor = new Color(140, 160, 210);
    private Color selectedColor = new Color(176, 191, 240);
    private Color whiteColor = new Color(255, 255, 255);
    /**
     * True only while the active tab is held down: pressTab sets it for the active tab, every
     * release clears it, and enterTab reads it to undo or restore the pressed foreground as the
     * pointer moves between tabs.
     */
    private boolean pressed = false;
    /**
     * Icons are read from the classpath while the panel is built; getResource yields null for a
     * missing image and ImageIcon then throws, so construction fails.
     */
    private Icon arrowIcon = new ImageIcon(getClass().getResource("/images/arrow.gif"));
    private Icon arrowSelectedIcon = new ImageIcon(getClass().getResource("/images/arrow_selected.gif"));
    private Icon arrowMouseoverIcon = new ImageIcon(getClass().getResource("/images/arrow_mouseover.gif"));
    private int tabPadding = 5;
    private int headerTabHeight = 15;
    private int tabGap = 5;
    private int sidebarWidth = 120;
    private int tabHeight = 25;
    /**
     * Height of the tab column: three tabs at tabHeight 25 each give 75.
     */
    private int tabGroupHeight = 75;
    private boolean tabsEnabled = true;
    private Color lightBlue = new Color(198, 226, 253);
    private Color borderColor = new Color(100, 114, 149);
    private Color selectedBorderColor = new Color(123, 132, 167);
    private Color selectedTextColor = new Color(251, 255, 255);
    private Color bottomBorderColor = new Color(84, 94, 118);
    private Color topBorderColor = new Color(123, 132, 167);
    private Font labelFont = new Font("Arial", 1, 12);
    /**
     * Tab drawn as selected; the constructor seeds it with an unlabelled tab that is never added
     * to the layout, so the first selectTab has something to reset before it highlights a real
     * tab.
     */
    private SBTab activeTab;
    /**
     * Tab that got the last press; releaseTab compares it with hoveredTab to tell whether the
     * button came up over the same tab.
     */
    private SBTab pressedTab;
    /**
     * Tab last entered by the pointer; while it is null, exitTab on the active tab and releaseTab
     * throw a NullPointerException that their catch blocks print.
     */
    private SBTab hoveredTab;
    /**
     * True between a tab's mouseEntered and its mouseExited.
     */
    boolean hovering;
    private SBSpacer spacer;
    private SBTab headerTab;
    private SBTab paymentTab;
    private SBTab successTab;
    private SBTab failureTab;
    private ContentAreaHeaderPanel3 contentHeader;
    private JPanel contentWrapper;
    private JPanel tabPanel;
    private JPanel extraPanel;
    private JPanel westSpacer;
    private JPanel sidebarPanel;
    private JPanel contentContainer;
    private JPanel tabsContainer;
    private JPanel mainPanel;

    public PaymentsUserInterfacePanel() {
        // Order matters: initComponents creates paymentTab, which selectTab needs, and
        // setProjectData reaches the initial empty content panel because nothing has been swapped
        // in yet.
        this.activeTab = new SBTab(null, this.sidebarWidth, this.tabHeight, this.tabGap, this.tabBackgroundColor, this.whiteColor, this.arrowIcon, this.tabPadding, this.lightBlue, this.borderColor, this.bottomBorderColor, this.topBorderColor, this.tabsEnabled);
        this.pressedTab = null;
        this.hoveredTab = null;
        this.hovering = false;
        this.initComponents();
        this.loadStrings();
        this.selectTab(this.paymentTab);
        this.setProjectData();
    }

    /**
     * Asks the outgoing content to hand back its edits through getDataUpdate before it is hidden
     * and removed, then adds the new panel to contentContainer, where BorderLayout with no
     * constraint puts it in the centre. An exception is printed and the swap stops at the failing
     * step.
     */
    public void setContentPanel(final EAPanel newContent) {
        try {
            this.getDataUpdate();
            this.contentPanel.setVisible(false);
            this.contentContainer.remove(this.contentPanel);
            this.contentPanel = newContent;
            this.contentContainer.add(this.contentPanel);
            this.contentPanel.setVisible(true);
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Forwards project data to whichever content panel is current; exceptions are printed, not
     * rethrown.
     */
    public synchronized void setProjectData() {
        try {
            this.contentPanel.setProjectData();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The header tab sits on top of the sidebar, the three tabs stack in tabPanel above a spacer,
     * and a 1-pixel westSpacer pads the sidebar's left edge; the sidebar and contentContainer
     * finally go into contentWrapper, which ContentAreaHeaderPanel3 frames at the centre of this
     * panel.
     */
    private void initComponents() {
        this.setLayout(new BorderLayout());
        this.setBackground(new Color(140, 160, 210));
        this.sidebarPanel = new JPanel();
        this.mainPanel = new JPanel();
        this.tabsContainer = new JPanel();
        this.tabPanel = new JPanel();
        this.headerTab = new SBTab(null, this.sidebarWidth, this.headerTabHeight, this.tabGap, this.tabBackgroundColor, this.whiteColor, null, this.tabPadding, this.tabBackgroundColor, this.borderColor, this.bottomBorderColor, this.topBorderColor, this.tabsEnabled);
        this.spacer = new SBSpacer(this.tabBackgroundColor, this.lightBlue, this.tabBackgroundColor, this.bottomBorderColor, this.topBorderColor, this.tabsEnabled);
        this.westSpacer = new JPanel();
        this.extraPanel = new JPanel();
        this.contentContainer = new JPanel();
        this.sidebarPanel.setLayout(new BorderLayout());
        this.sidebarPanel.setBackground(new Color(140, 160, 210));
        this.sidebarPanel.setForeground(new Color(255, 255, 255));
        // Width is pinned to sidebarWidth while height may grow up to 32767, the largest short
        // value.
        this.sidebarPanel.setMaximumSize(new Dimension(this.sidebarWidth, 32767));
        this.sidebarPanel.setMinimumSize(new Dimension(this.sidebarWidth, 0));
        this.sidebarPanel.setPreferredSize(new Dimension(120, 200));
        // BoxLayout axis 1 is Y_AXIS, so the tabs stack top to bottom in the order they are added
        // below.
        this.tabPanel.setLayout(new BoxLayout(this.tabPanel, 1));
        this.tabPanel.setBackground(this.tabBackgroundColor);
        this.tabPanel.setForeground(this.whiteColor);
        this.tabPanel.setMaximumSize(new Dimension(this.sidebarWidth, this.tabGroupHeight));
        this.tabPanel.setMinimumSize(new Dimension(this.sidebarWidth, this.tabGroupHeight));
        this.tabPanel.setPreferredSize(new Dimension(this.sidebarWidth, this.tabGroupHeight));
        this.tabsContainer.setLayout(new BorderLayout());
        this.tabsContainer.setBackground(new Color(140, 160, 210));
        this.tabsContainer.setForeground(new Color(255, 255, 255));
        // Fixed at 100 high: tabPanel takes its preferred 75 at the north and the spacer in the
        // centre gets the remaining 25.
        this.tabsContainer.setMaximumSize(new Dimension(this.sidebarWidth, 100));
        this.tabsContainer.setMinimumSize(new Dimension(this.sidebarWidth, 100));
        this.tabsContainer.setPreferredSize(new Dimension(this.sidebarWidth, 100));
        this.mainPanel.setLayout(new BorderLayout());
        this.mainPanel.setMaximumSize(new Dimension(32767, 200));
        this.mainPanel.setMinimumSize(new Dimension(0, 200));
        this.mainPanel.setPreferredSize(new Dimension(500, 200));
        this.mainPanel.setBackground(new Color(140, 160, 210));
        this.contentContainer.setLayout(new BorderLayout());
        this.contentContainer.setBackground(new Color(140, 160, 210));
        this.contentContainer.setForeground(new Color(255, 255, 255));
        this.paymentTab = new SBTab("Payment", this.sidebarWidth, this.tabHeight, this.tabGap, this.tabBackgroundColor, this.whiteColor, this.arrowIcon, this.tabPadding, this.lightBlue, this.borderColor, this.bottomBorderColor, this.topBorderColor, this.tabsEnabled);
        this.successTab = new SBTab("Success", this.sidebarWidth, this.tabHeight, this.tabGap, this.tabBackgroundColor, this.whiteColor, this.arrowIcon, this.tabPadding, this.lightBlue, this.borderColor, this.bottomBorderColor, this.topBorderColor, this.tabsEnabled);
        this.failureTab = new SBTab("Failure", this.sidebarWidth, this.tabHeight, this.tabGap, this.tabBackgroundColor, this.whiteColor, this.arrowIcon, this.tabPadding, this.lightBlue, this.borderColor, this.bottomBorderColor, this.topBorderColor, this.tabsEnabled);
        // Each tab's listener routes its five mouse events to per-tab methods that pass that tab
        // to the shared handlers; the three listeners differ only in which tab they name.
        this.paymentTab.addMouseListener(new MouseAdapter() {
            public void mouseClicked(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.clickPaymentTab(event);
            }

            public void mouseEntered(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.enterPaymentTab(event);
            }

            public void mouseExited(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.exitPaymentTab(event);
            }

            public void mousePressed(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.pressPaymentTab(event);
            }

            public void mouseReleased(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.releasePaymentTab(event);
            }
        });
        this.tabPanel.add(this.paymentTab);
        this.successTab.addMouseListener(new MouseAdapter() {
            public void mouseClicked(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.clickSuccessTab(event);
            }

            public void mouseEntered(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.enterSuccessTab(event);
            }

            public void mouseExited(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.exitSuccessTab(event);
            }

            public void mousePressed(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.pressSuccessTab(event);
            }

            public void mouseReleased(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.releaseSuccessTab(event);
            }
        });
        this.tabPanel.add(this.successTab);
        this.failureTab.addMouseListener(new MouseAdapter() {
            public void mouseClicked(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.clickFailureTab(event);
            }

            public void mouseEntered(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.enterFailureTab(event);
            }

            public void mouseExited(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.exitFailureTab(event);
            }

            public void mousePressed(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.pressFailureTab(event);
            }

            public void mouseReleased(final MouseEvent event) {
                PaymentsUserInterfacePanel.this.releaseFailureTab(event);
            }
        });
        this.tabPanel.add(this.failureTab);
        this.tabsContainer.add(this.tabPanel, "North");
        this.tabsContainer.add(this.spacer, "Center");
        this.sidebarPanel.add(this.tabsContainer, "Center");
        this.sidebarPanel.add(this.headerTab, "North");
        this.spacer.setBackground(new Color(140, 160, 210));
        this.spacer.setForeground(new Color(255, 255, 255));
        this.westSpacer.setBackground(new Color(140, 160, 210));
        this.westSpacer.setMinimumSize(new Dimension(1, 10));
        this.westSpacer.setPreferredSize(new Dimension(1, 10));
        this.sidebarPanel.add(this.westSpacer, "West");
        this.mainPanel.add(this.sidebarPanel, "West");
        this.mainPanel.add(this.sidebarPanel, "West");
        this.mainPanel.add(this.contentContainer, "Center");
        this.contentWrapper = new JPanel();
        this.contentWrapper.setLayout(new BorderLayout());
        // Sidebar on the west and content in the centre; this pair is what the header panel
        // frames.
        this.contentWrapper.add(this.sidebarPanel, "West");
        this.contentWrapper.add(this.contentContainer, "Center");
        this.contentHeader = new ContentAreaHeaderPanel3(this.contentWrapper, this.sidebarWidth, this.tabBackgroundColor, this.bottomBorderColor, this.topBorderColor, this.selectedColor);
        this.add(this.contentHeader, "Center");
    }

    /**
     * Asks the current content to push its edits back; setContentPanel calls this before each swap
     * so data in the outgoing panel is collected. Exceptions are printed.
     */
    public void getDataUpdate() {
        try {
            this.contentPanel.getDataUpdate();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void releasePaymentTab(final MouseEvent event) {
        this.releaseTab(this.paymentTab);
    }

    private void pressPaymentTab(final MouseEvent event) {
        this.pressTab(this.paymentTab);
    }

    private void exitPaymentTab(final MouseEvent event) {
        this.exitTab(this.paymentTab);
    }

    private void enterPaymentTab(final MouseEvent event) {
        this.enterTab(this.paymentTab);
    }

    /**
     * The cast assumes the parent component is an EADesignerPaymentsPanel; any other parent makes
     * it throw out of the listener. Swing delivers mouseReleased before mouseClicked, so when
     * another tab is clicked releaseTab has already made it active and selectTab only reapplies
     * the selected look.
     */
    private void clickPaymentTab(final MouseEvent event) {
        final EADesignerPaymentsPanel pp = (EADesignerPaymentsPanel)this.getParentComponent();
        pp.setPaymentsUserInterfacePropertyPanel();
        this.selectTab(this.paymentTab);
    }

    private void releaseSuccessTab(final MouseEvent event) {
        this.releaseTab(this.successTab);
    }

    private void pressSuccessTab(final MouseEvent event) {
        this.pressTab(this.successTab);
    }

    private void exitSuccessTab(final MouseEvent event) {
        this.exitTab(this.successTab);
    }

    private void enterSuccessTab(final MouseEvent event) {
        this.enterTab(this.successTab);
    }

    private void clickSuccessTab(final MouseEvent event) {
        final EADesignerPaymentsPanel pp = (EADesignerPaymentsPanel)this.getParentComponent();
        // Parent shows the success property panel before the tab is highlighted.
        pp.setPaymentsSuccessUserInterfacePropertyPanel();
        this.selectTab(this.successTab);
    }

    private void releaseFailureTab(final MouseEvent event) {
        this.releaseTab(this.failureTab);
    }

    private void pressFailureTab(final MouseEvent event) {
        this.pressTab(this.failureTab);
    }

    private void exitFailureTab(final MouseEvent event) {
        this.exitTab(this.failureTab);
    }

    private void enterFailureTab(final MouseEvent event) {
        this.enterTab(this.failureTab);
    }

    private void clickFailureTab(final MouseEvent event) {
        final EADesignerPaymentsPanel pp = (EADesignerPaymentsPanel)this.getParentComponent();
        // Parent shows the failure property panel before the tab is highlighted.
        pp.setPaymentsFailedUserInterfacePropertyPanel();
        this.selectTab(this.failureTab);
    }

    /**
     * Resets the old active tab to the plain background, borders and arrow, then gives the new tab
     * the selected ones and records it. Selecting the tab that is already active still works,
     * since the reset comes before the highlight. A null tab throws after the reset; the exception
     * is printed and activeTab stays as it was.
     */
    private void selectTab(final SBTab tab) {
        try {
            this.activeTab.setBackgroundColor(this.tabBackgroundColor);
            this.activeTab.setTheTopBottomBorderColors(this.lightBlue, this.borderColor, this.bottomBorderColor, this.topBorderColor);
            this.activeTab.setTheIcon(this.arrowIcon);
            tab.setBackgroundColor(this.selectedColor);
            tab.setTheIcon(this.arrowSelectedIcon);
            tab.setTheTopBottomBorderColors(this.selectedBorderColor, this.selectedTextColor, this.selectedColor, this.selectedColor);
            this.activeTab = tab;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entering an inactive tab shows the mouse-over arrow, and if the active tab is still held
     * down its foreground goes back to white, undoing the pressed tint. Re-entering the active tab
     * while it is held puts the selectedColor tint back.
     */
    private void enterTab(final SBTab tab) {
        this.hovering = true;
        try {
            this.hoveredTab = tab;
            if (!tab.equals(this.activeTab)) {
                tab.setTheIcon(this.arrowMouseoverIcon);
                if (this.pressed) {
                    this.activeTab.setForegroundColor(this.whiteColor);
                }
            }
            else if (this.pressed) {
                this.activeTab.setForegroundColor(this.selectedColor);
            }
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Leaving an inactive tab restores its plain arrow; leaving the active tab resets hoveredTab's
     * foreground to white, and hoveredTab is the active tab when that was the last tab entered.
     */
    private void exitTab(final SBTab tab) {
        this.hovering = false;
        try {
            if (!tab.equals(this.activeTab)) {
                tab.setTheIcon(this.arrowIcon);
            }
            else {
                this.hoveredTab.setForegroundColor(this.whiteColor);
            }
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Pressing an inactive tab paints it with the selected background and borders at once, leaving
     * the commit or rollback to releaseTab; pressing the active tab sets pressed and tints its
     * foreground.
     */
    private void pressTab(final SBTab tab) {
        try {
            this.pressedTab = tab;
            if (!tab.equals(this.activeTab)) {
                tab.setBackgroundColor(this.selectedColor);
                tab.setTheTopBottomBorderColors(this.selectedBorderColor, this.selectedTextColor, this.selectedColor, this.selectedColor);
            }
            else {
                this.pressed = true;
                tab.setForegroundColor(this.selectedColor);
            }
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Works from pressedTab and hoveredTab recorded by earlier events; the release counts as over
     * the pressed tab only when the pointer last entered that tab and has not left it since.
     */
    private void releaseTab(final SBTab tab) {
        try {
            this.pressed = false;
            if (this.hoveredTab.equals(this.pressedTab) && this.hovering) {
                // Releasing the active tab over itself just clears the pressed tint.
                if (this.pressedTab.equals(this.activeTab)) {
                    this.pressedTab.setForegroundColor(this.whiteColor);
                }
                else {
                    try {
                        // Commit: the old active tab goes back to the plain look, while the
                        // pressed tab already carries the selected colours from pressTab, so only
                        // its icon changes before it becomes active.
                        this.activeTab.setBackgroundColor(this.tabBackgroundColor);
                        this.activeTab.setTheTopBottomBorderColors(this.lightBlue, this.borderColor, this.bottomBorderColor, this.topBorderColor);
                        this.activeTab.setTheIcon(this.arrowIcon);
                        this.pressedTab.setTheIcon(this.arrowSelectedIcon);
                        this.activeTab = this.pressedTab;
                        // The parent is told here as well, since Swing sends no click when the
                        // pointer moved between press and release.
                        final EADesignerPaymentsPanel pp = (EADesignerPaymentsPanel)this.getParentComponent();
                        if (this.pressedTab == this.paymentTab) {
                            pp.setPaymentsUserInterfacePropertyPanel();
                        }
                        else if (this.pressedTab == this.successTab) {
                            pp.setPaymentsSuccessUserInterfacePropertyPanel();
                        }
                        else if (this.pressedTab == this.failureTab) {
                            pp.setPaymentsFailedUserInterfacePropertyPanel();
                        }
                    }
                    catch (Exception e) {
                        System.out.println(e);
                    }
                }
            }
            else {
                // Released elsewhere: an inactive pressed tab loses the selected colours it got in
                // pressTab, and a pressed active tab gets its white foreground back; the icon was
                // already reset by exitTab.
                if (!this.pressedTab.equals(this.activeTab)) {
                    this.pressedTab.setBackgroundColor(this.tabBackgroundColor);
                    this.pressedTab.setTheTopBottomBorderColors(this.lightBlue, this.borderColor, this.bottomBorderColor, this.topBorderColor);
                }
                if (this.pressedTab.equals(this.activeTab)) {
                    this.pressedTab.setForegroundColor(this.whiteColor);
                }
            }
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Splits on every comma with no quoting or trimming, so "a,,b" gives ["a", "", "b"] and "a,"
     * gives ["a", ""]. Trace for "x,y": the loop takes "x" and leaves "y", which is added after
     * the loop. A null input throws NullPointerException at the first indexOf, which is caught,
     * giving an empty array.
     */
    private static synchronized Object[] splitCsv(final String rec) {
        final ArrayList ar = new ArrayList();
        String curStr = "";
        String tmp = rec;
        try {
            while (tmp.indexOf(",") != -1) {
                curStr = tmp.substring(0, tmp.indexOf(","));
                tmp = tmp.substring(tmp.indexOf(",") + 1);
                ar.add(curStr);
            }
            ar.add(tmp);
            ar.trimToSize();
        }
        catch (NullPointerException ex) {}
        return ar.toArray();
    }

    /**
     * Returns the value mapped to key, or null when the key is absent, since the map's get returns
     * null for missing keys.
     */
    private synchronized String lookupString(final String key) {
        try {
            return (String) this.strings.get(key);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Pairs keys and values by position. When the value list is shorter, values[i] throws
     * ArrayIndexOutOfBoundsException for each extra key, which is then mapped to an empty string;
     * extra values are ignored and a duplicate key keeps the later value. A failure outside the
     * loop is printed and leaves the map as filled so far.
     */
    private synchronized void loadStrings() {
        try {
            final Object[] keys = splitCsv(DesignerRuleBuilder.get("sbPaymentsUserInterfaceStrings"));
            final Object[] values = splitCsv(DesignerRuleBuilder.get("sbPaymentsUserInterfaceActionPanels"));
            for (int i = 0; i < keys.length; ++i) {
                try {
                    this.strings.put((String) keys[i], (String) values[i]);
                }
                catch (Exception e) {
                    this.strings.put((String) keys[i], "");
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * These three change only the highlight and, unlike the click handlers, do not call back into
     * the parent panel.
     */
    public void setUISelected() {
        this.selectTab(this.paymentTab);
    }

    public void setSuccessUISelected() {
        this.selectTab(this.successTab);
    }

    public void setFailedUISelected() {
        this.selectTab(this.failureTab);
    }
}
