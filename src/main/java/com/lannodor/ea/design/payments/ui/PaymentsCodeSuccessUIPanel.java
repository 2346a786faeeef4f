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
 * This Panel Acts as a Panel to handle which panel will be displayed for the
 * Registration UserInterface.
 */
public class PaymentsCodeSuccessUIPanel extends EAPanel {

    /**
     * Shared by the synchronized load and lookup methods. Keys come from sbRegistrationUIStrings
     * and values from sbRegistrationUIActionPanels, paired by position.
     */
    Map uiStringMap = Collections.synchronizedMap(new HashMap());
    EAPanel auxPanel, secondaryPanel;
    /**
     * Starts as an empty placeholder, so setContentPanel and setProjectData have a panel to work
     * on before any real content is set.
     */
    private EAPanel currentPanel = new EAPanel();
    /**
     * The literal Color(140, 160, 210) used throughout buildLayout repeats this value, so change
     * both together.
     */
    private Color tabBackgroundColor = new Color(140, 160, 210);
    private Color selectedColor = new Color(176, 191, 240);
    private Color lightForeground = new Color(255, 255, 255);
    private boolean selectedPressed = false;
    /**
     * These images are resolved from the classpath. If one is missing, getResource yields null,
     * the ImageIcon constructor fails and the panel cannot be built.
     */
    private Icon arrowIcon = new ImageIcon(getClass().getResource("/images/arrow.gif"));
    private Icon arrowSelectedIcon = new ImageIcon(getClass().getResource("/images/arrow_selected.gif"));
    private Icon arrowHoverIcon = new ImageIcon(getClass().getResource("/images/arrow_mouseover.gif"));
    private int tabPadding = 5;
    /**
     * Used as the height of headerTab above the tabs, in place of tabHeight.
     */
    private int spacerHeight = 15;
    private int tabInset = 5;
    private int tabWidth = 120;
    private int tabHeight = 25;
    /**
     * Two tabs of tabHeight stacked: 2 x 25 = 50. A third tab would need this raised to 75.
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
     * Placeholder tab that is never added to the layout; it gives the first selectTab call a
     * non-null previous tab to reset. Field initializers run in order, so it must stay below the
     * size, color and icon fields it reads, or it would receive zeros and nulls.
     */
    private SBTab selectedTab = new SBTab(null, tabWidth, tabHeight, tabInset, tabBackgroundColor, lightForeground, arrowIcon, tabPadding, tabHighlightColor, tabBorderColor, tabShadowColor, tabBottomBorderColor, tabEnabled);
    private SBTab pressedTab = null;
    private SBTab hoveredTab = null;
    /**
     * True between mouseEntered and mouseExited on a tab. releaseTab needs it, together with
     * hoveredTab, to tell whether the pointer is still over the pressed tab.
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
    public PaymentsCodeSuccessUIPanel() {
        // The tabs exist only after buildLayout, so selectTab must come after it. setProjectData
        // here still reaches the empty placeholder in currentPanel.
        buildLayout();
        loadUIStrings();
        selectTab(userInterfaceTab);
        setProjectData();
    }

    /**
     * Set what content panel will be displayed inside the user interface panel
     *
     * @param panel Panel to be set into the user interface panel as a contents
     * panel.
     */
    public void setContentPanel(EAPanel panel) {
        try {
            // Pulls edits out of the outgoing panel before it is removed, so they are not lost.
            // Any exception in the swap is printed, not rethrown.
            getDataUpdate();
            currentPanel.setVisible(false);
            contentHostPanel.remove(currentPanel);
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
    public synchronized void setProjectData() {
        try {
            // Exceptions from the content panel are printed and not passed to the caller.
            currentPanel.setProjectData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Build and configure the Registration User Interface panel
     */
    private void buildLayout() {
        setLayout(new BorderLayout());
        setBackground(new Color(140, 160, 210));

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
        // The sidebar is held at tabWidth (120) wide, while 32767 leaves its height effectively
        // unbounded.
        sidebarPanel.setMaximumSize(new Dimension(tabWidth, 32767));
        sidebarPanel.setMinimumSize(new Dimension(tabWidth, 0));
        sidebarPanel.setPreferredSize(new Dimension(tabWidth, 200));

        tabGroupPanel.setLayout(new BoxLayout(tabGroupPanel, BoxLayout.Y_AXIS));
        tabGroupPanel.setBackground(tabBackgroundColor);
        tabGroupPanel.setForeground(lightForeground);
        // Minimum, maximum and preferred sizes are equal, so the tab column stays at exactly 120 x
        // 50.
        tabGroupPanel.setMaximumSize(new Dimension(tabWidth, tabGroupHeight));
        tabGroupPanel.setMinimumSize(new Dimension(tabWidth, tabGroupHeight));
        tabGroupPanel.setPreferredSize(new Dimension(tabWidth, tabGroupHeight));

        tabAreaPanel.setLayout(new BorderLayout());
        tabAreaPanel.setBackground(new Color(140, 160, 210));
        tabAreaPanel.setForeground(new Color(255, 255, 255));
        tabAreaPanel.setMaximumSize(new Dimension(tabWidth, 100));
        tabAreaPanel.setMinimumSize(new Dimension(tabWidth, 100));
        tabAreaPanel.setPreferredSize(new Dimension(tabWidth, 100));

        bodyPanel.setLayout(new BorderLayout());
        bodyPanel.setMaximumSize(new Dimension(32767, 200));
        bodyPanel.setMinimumSize(new Dimension(0, 200));
        bodyPanel.setPreferredSize(new Dimension(500, 200));
        bodyPanel.setBackground(new Color(140, 160, 210));

        contentHostPanel.setLayout(new BorderLayout());
        contentHostPanel.setBackground(new Color(140, 160, 210));
        contentHostPanel.setForeground(new Color(255, 255, 255));

        // Both tabs start with the normal colors and arrowIcon. The constructor's selectTab call
        // then gives userInterfaceTab the selected look.
        userInterfaceTab = new SBTab("User Interface", tabWidth, tabHeight, tabInset, tabBackgroundColor, lightForeground, arrowIcon, tabPadding, tabHighlightColor, tabBorderColor, tabShadowColor, tabBottomBorderColor, tabEnabled);
        actionsTab = new SBTab("Actions", tabWidth, tabHeight, tabInset, tabBackgroundColor, lightForeground, arrowIcon, tabPadding, tabHighlightColor, tabBorderColor, tabShadowColor, tabBottomBorderColor, tabEnabled);
        // Press, hover and release drive the tab styling, and click switches the property panel in
        // the parent.
        userInterfaceTab.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
                onUiTabClicked(event);
            }

            public void mouseEntered(MouseEvent event) {
                onUiTabEntered(event);
            }

            public void mouseExited(MouseEvent event) {
                onUiTabExited(event);
            }

            public void mousePressed(MouseEvent event) {
                onUiTabPressed(event);
            }

            public void mouseReleased(MouseEvent event) {
                onUiTabReleased(event);
            }
        });

        tabGroupPanel.add(userInterfaceTab);
        actionsTab.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
                onActionsTabClicked(event);
            }

            public void mouseEntered(MouseEvent event) {
                onActionsTabEntered(event);
            }

            public void mouseExited(MouseEvent event) {
                onActionsTabExited(event);
            }

            public void mousePressed(MouseEvent event) {
                onActionsTabPressed(event);
            }

            public void mouseReleased(MouseEvent event) {
                onActionsTabReleased(event);
            }
        });

        tabGroupPanel.add(actionsTab);
        // The tabs sit at the top of the tab area, and the spacer takes whatever height is left
        // below them.
        tabAreaPanel.add(tabGroupPanel, BorderLayout.NORTH);
        tabAreaPanel.add(spacer, BorderLayout.CENTER);
        sidebarPanel.add(tabAreaPanel, BorderLayout.CENTER);
        sidebarPanel.add(headerTab, BorderLayout.NORTH);
        spacer.setBackground(new Color(140, 160, 210));
        spacer.setForeground(new Color(255, 255, 255));

        westSpacerPanel.setBackground(new Color(140, 160, 210));
        // A one pixel wide column to the west of the tabs, in the sidebar background color.
        westSpacerPanel.setMinimumSize(new Dimension(1, 10));
        westSpacerPanel.setPreferredSize(new Dimension(1, 10));

        sidebarPanel.add(westSpacerPanel, BorderLayout.WEST);
        bodyPanel.add(sidebarPanel, BorderLayout.WEST);

        bodyPanel.add(sidebarPanel, BorderLayout.WEST);
        bodyPanel.add(contentHostPanel, BorderLayout.CENTER);
        mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        // A Swing component has only one parent, so these adds move sidebarPanel and
        // contentHostPanel into mainPanel, which is the panel handed to ContentAreaHeaderPanel3.
        mainPanel.add(sidebarPanel, BorderLayout.WEST);
        mainPanel.add(contentHostPanel, BorderLayout.CENTER);


        // The header panel wraps mainPanel and is the only component added to this panel.
        contentHeaderPanel = new ContentAreaHeaderPanel3(mainPanel, tabWidth, tabBackgroundColor, tabShadowColor, tabBottomBorderColor, selectedColor);
        add(contentHeaderPanel, BorderLayout.CENTER);
    }

    /**
     * Get the Data from the content panel for any droppable properties to be
     * persisted
     */
    public void getDataUpdate() {
        try {
            // Called by setContentPanel before the outgoing panel is removed. Exceptions are
            // printed so a failing content panel does not stop the caller.
            currentPanel.getDataUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method called when Mouse Released is dispactched on the userInterfaceTab
     *
     * @param event MouseEvent for Mouse Released method of the MouseListener
     */
    private void onUiTabReleased(MouseEvent event) {
        releaseTab(userInterfaceTab);
    }

    /**
     * Method called when Mouse Pressed is dispactched on the userInterfaceTab
     *
     * @param event MouseEvent for Mouse Pressed method of the MouseListener
     */
    private void onUiTabPressed(MouseEvent event) {
        pressTab(userInterfaceTab);
    }

    /**
     * Method called when Mouse Exited is dispactched on the userInterfaceTab
     *
     * @param event MouseEvent for Mouse Exited method of the MouseListener
     */
    private void onUiTabExited(MouseEvent event) {
        unhoverTab(userInterfaceTab);
    }

    /**
     * Method called when Mouse Entered is dispactched on the userInterfaceTab
     *
     * @param event MouseEvent for Mouse Entered method of the MouseListener
     */
    private void onUiTabEntered(MouseEvent event) {
        hoverTab(userInterfaceTab);
    }

    /**
     * Method called when Mouse Clicked is dispactched on the userInterfaceTab
     *
     * @param event MouseEvent for Mouse Clicked method of the MouseListener
     */
    private void onUiTabClicked(MouseEvent event) {
        ((EADesignerRegistrationPanel) getParentComponent()).setRegistrationCodeSuccessUserInterfacePropertyPanel();
        // The cast above requires the parent to be an EADesignerRegistrationPanel, or a
        // ClassCastException skips this line. mouseClicked follows mouseReleased, which has
        // usually styled the tab already; repeating selectTab keeps the look in step with the
        // property panel now shown.
        selectTab(userInterfaceTab);
    }

    /**
     * Method called when Mouse Released is dispactched on the actionsTab
     *
     * @param event MouseEvent for Mouse Released method of the MouseListener
     */
    private void onActionsTabReleased(MouseEvent event) {
        releaseTab(actionsTab);
    }

    /**
     * Method called when Mouse Pressed is dispactched on the actionsTab
     *
     * @param event MouseEvent for Mouse Pressed method of the MouseListener
     */
    private void onActionsTabPressed(MouseEvent event) {
        pressTab(actionsTab);
    }

    /**
     * Method called when Mouse Exited is dispactched on the actionsTab
     *
     * @param event MouseEvent for Mouse Exited method of the MouseListener
     */
    private void onActionsTabExited(MouseEvent event) {
        unhoverTab(actionsTab);
    }

    /**
     * Method called when Mouse Entered is dispactched on the actionsTab
     *
     * @param event MouseEvent for Mouse Entered method of the MouseListener
     */
    private void onActionsTabEntered(MouseEvent event) {
        hoverTab(actionsTab);
    }

    /**
     * Method called when Mouse Clicked is dispactched on the actionsTab
     *
     * @param event MouseEvent for Mouse Clicked method of the MouseListener
     */
    private void onActionsTabClicked(MouseEvent event) {
        ((EADesignerRegistrationPanel) getParentComponent()).setRegistrationCodeSuccessActionsPropertyPanel();
        // Same order as the User Interface tab: the parent switches to the actions property panel
        // first, then the tab is styled as selected.
        selectTab(actionsTab);
    }

    /**
     * Select the Selected Tab - unselecting the previous one
     *
     * @param tab The SBTab to be selected
     */
    private void selectTab(SBTab tab) {
        try {
            // The previous tab is reset before the new one is styled. Because of this order,
            // selecting the tab that is already selected still leaves it with the selected look.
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
     *
     * @param tab The tab that the mouseEntered event occured
     */
    private void hoverTab(SBTab tab) {
        // Set before the try, so it stays accurate even if styling throws.
        hovering = true;
        try {
            // Remembered for releaseTab and unhoverTab.
            hoveredTab = tab;
            if (!tab.equals(selectedTab)) {
                tab.setTheIcon(arrowHoverIcon);
                // While the selected tab is held down, moving onto another tab drops its pressed
                // text color. Coming back to it reapplies that color in the branch below.
                if (selectedPressed) {
                    selectedTab.setForegroundColor(lightForeground);
                }
            } else if (selectedPressed) {
                selectedTab.setForegroundColor(selectedColor);
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Method to handle a Mouse Exit from Hover over the given tab
     *
     * @param tab The tab that the mouseExited event occured
     */
    private void unhoverTab(SBTab tab) {
        // The else branch relies on hoveredTab being this tab, set by the mouseEntered that came
        // before this exit. hoveredTab is not cleared, so hovering alone marks that the pointer
        // has left.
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
     *
     * @param tab The tab that the mousePressed event occured
     */
    private void pressTab(SBTab tab) {
        try {
            // An unselected tab gets the selected background and borders as soon as it is pressed.
            // This is a preview that releaseTab either keeps or reverts.
            pressedTab = tab;
            if (!tab.equals(selectedTab)) {
                tab.setBackgroundColor(selectedColor);
                tab.setTheTopBottomBorderColors(tabHoverBorderColor, tabHoverColor, selectedColor, selectedColor);
            } else {
                // A pressed selected tab changes only its text color. selectedPressed lets
                // hoverTab switch that color as the pointer leaves and returns.
                selectedPressed = true;
                tab.setForegroundColor(selectedColor);
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Method to handle a Mouse Released event upon the tab
     *
     * @param tab The tab that the mouseReleased event occured
     */
    private void releaseTab(SBTab tab) {
        try {
            // Swing sends mouseReleased to the tab where the press began, so pressedTab is the tab
            // in question. The change is committed only while the pointer is still over that tab.
            selectedPressed = false;
            if (hoveredTab.equals(pressedTab) && hovering) {
                if (pressedTab.equals(selectedTab)) {
                    pressedTab.setForegroundColor(lightForeground);
                } else {
                    try {
                        // pressTab already gave pressedTab its selected background and borders, so
                        // only the icons are left to switch here.
                        selectedTab.setBackgroundColor(tabBackgroundColor);
                        selectedTab.setTheTopBottomBorderColors(tabHighlightColor, tabBorderColor, tabShadowColor, tabBottomBorderColor);
                        selectedTab.setTheIcon(arrowIcon);
                        pressedTab.setTheIcon(arrowSelectedIcon);
                        selectedTab = pressedTab;
                    } catch (Exception e) {
                        System.out.println(e);
                    }
                }
            } else {
                // Released away from the pressed tab: an unselected tab loses its press preview,
                // and the selected tab gets its normal text color back.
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
     *
     * @param line String to be split at comma breaks if they are present
     * @return Object[] containing the split values of the input String as
     * separate Strings
     */
    private static synchronized Object[] splitList(String line) {
        // Splits on every comma with no trimming. For example, "a, b,,c" gives ["a", " b", "",
        // "c"], and a trailing comma gives a last empty element.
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
     *
     * @param key The String key upon which the UI name equivalent is looked
     * for.
     * @return String UI name equivalent of the given String key
     */
    private synchronized String lookupUIString(String key) {
        try {
            // Returns null for an unknown key; "" comes back only if the lookup throws.
            return (String) uiStringMap.get(key);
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
            // Keys and values are paired by index. With fewer values than keys, the index error is
            // caught and the extra keys map to "". Surplus values are ignored, and a repeated key
            // keeps its last value.
            Object[] keys = splitList(DesignerRuleBuilder.get("sbRegistrationUIStrings"));
            Object[] objs = splitList(DesignerRuleBuilder.get("sbRegistrationUIActionPanels"));
            for (int i = 0; i < keys.length; i++) {
                try {
                    uiStringMap.put((String) keys[i], (String) objs[i]);
                } catch (Exception e) {
                    uiStringMap.put((String) keys[i], "");
                }
            }
        } catch (Exception ne) {
            // A failure reading either list is printed, and the map keeps whatever was put before
            // it.
            ne.printStackTrace();
        }
    }

    /**
     * Method to set the UI tab to selected.
     */
    public void setUISelected() {
        // Only restyles the tab; unlike a click, it does not ask the parent to switch property
        // panels.
        selectTab(userInterfaceTab);
    }

    /**
     * Method to set the Action tab to selected.
     */
    public void setActionSelected() {
        selectTab(actionsTab);
    }
}
