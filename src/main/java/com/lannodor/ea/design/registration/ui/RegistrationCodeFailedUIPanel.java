/*
 * Builds a sidebar page with one User Interface tab beside a content area, and forwards data calls
 * to whichever EAPanel is currently shown. The constructor runs initComponents before selectTab,
 * since userInterfaceTab is created there. Mouse events on the tab pass through the handleTab
 * methods into enterTab, exitTab, pressTab and releaseTab, which share activeTab, pressedTab,
 * enteredTab, hovering and tabSelected to decide the tab's colours and icon. A click asks the
 * parent EADesignerRegistrationPanel to swap the content, then reselects the tab. loadStrings
 * fills labels from two comma-separated rule values paired by position.
 */
package com.lannodor.ea.design.registration.ui;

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

public class RegistrationCodeFailedUIPanel extends EAPanel
{

        /**
         * Maps each key from sbRegistrationUIStrings to the value at the same position in
         * sbRegistrationUIActionPanels; wrapped for synchronized access and read through getLabel.
         */
        Map labels = Collections.synchronizedMap(new HashMap());
        EAPanel headerPanel, footerPanel;

        /**
         * The content area's current panel; it starts as an empty EAPanel and is replaced by
         * setContentPanel, and receives every setProjectData and getDataUpdate call.
         */
        private EAPanel contentPanel = new EAPanel();

        /**
         * Background for unselected tabs; selectedColor marks the selected or pressed tab, and the
         * border colours below come in an unselected set and a selected set that selectTab and
         * releaseTab swap between.
         */
        private Color backgroundColor = new Color(140, 160, 210);
        private Color selectedColor = new Color(176, 191, 240);
        private Color foregroundColor = new Color(255, 255, 255);
        /**
         * True only from a press on the active tab until the next release; while true, enterTab
         * switches the active tab's text between the selected and normal colour as the pointer
         * enters the active tab or another tab.
         */
        private boolean tabSelected = false;
        private Icon arrowIcon = new ImageIcon(this.getClass().getResource("/images/arrow.gif"));
        private Icon arrowSelectedIcon = new ImageIcon(this.getClass().getResource("/images/arrow_selected.gif"));
        private Icon arrowHoverIcon = new ImageIcon(this.getClass().getResource("/images/arrow_mouseover.gif"));
        private int iconGap = 5;
        private int tabPadding = 15;
        private int tabBorderWidth = 5;
        private int tabWidth = 120;
        private int tabHeight = 25;
        private int rowHeight = 25;
        private boolean tabFlag = true;
        private Color topBorderLight = new Color(198, 226, 253);
        private Color topBorderMid = new Color(100, 114, 149);
        private Color selectedBorderTop = new Color(123, 132, 167);
        private Color selectedBorderBottom = new Color(251, 255, 255);
        private Color borderDark = new Color(84, 94, 118);
        private Color borderMid = new Color(123, 132, 167);
        private Font labelFont = new Font("Arial", Font.BOLD, 12);
        /**
         * Placeholder tab that is never added to any container; it gives the first selectTab call
         * an activeTab to reset before the real tab takes its place.
         */
        private SBTab activeTab = new SBTab(null, tabWidth, tabHeight, tabBorderWidth, backgroundColor, foregroundColor,
                        arrowIcon, iconGap, topBorderLight, topBorderMid, borderDark, borderMid, tabFlag);
        /**
         * pressedTab and enteredTab record the last tab pressed and entered; releaseTab compares
         * them, together with hovering, to tell a release over the pressed tab from one after
         * dragging off it.
         */
        private SBTab pressedTab = null;
        private SBTab enteredTab = null;
        boolean hovering = false;
        private SBSpacer spacer;
        private SBTab headerTab;
        private SBTab userInterfaceTab;
        private ContentAreaHeaderPanel3 headerArea;
        private JPanel containerPanel;
        private JPanel tabHolder;
        private JPanel spacerPanel;
        private JPanel westSpacer;
        private JPanel sidebar;
        private JPanel contentHolder;
        private JPanel tabArea;
        private JPanel wrapperPanel;

        /**
         * Components must exist before labels load and before selectTab styles userInterfaceTab;
         * setProjectData here reaches the initial empty content panel.
         */
        public RegistrationCodeFailedUIPanel()
        {
                initComponents();
                loadStrings();
                selectTab(userInterfaceTab);
                setProjectData();
        }

        public void setContentPanel(EAPanel _panel)
        {
                try
                {

                        // remove the old panel
                        getDataUpdate();
                        contentPanel.setVisible(false);
                        this.contentHolder.remove(contentPanel);

                        // add the new panel
                        contentPanel = _panel;
                        // BorderLayout places a component added without a constraint in CENTER, so
                        // the new panel fills contentHolder.
                        this.contentHolder.add(contentPanel);

                        // show the new panel
                        contentPanel.setVisible(true);

                }
                catch (Exception e)
                {
                        System.out.println(e);
                }
        }

        public synchronized void setProjectData()
        {
                // Exceptions from the content panel are printed rather than thrown, so a failing
                // panel does not stop the constructor.
                try
                {

                        // pass the project data on to the content panel
                        contentPanel.setProjectData();

                }
                catch (Exception e)
                {
                        e.printStackTrace();
                }
        }

        private void initComponents()
        {
                this.setLayout(new BorderLayout());
                this.setBackground(new Color(140, 160, 210));

                // variables.
                sidebar = new JPanel();
                wrapperPanel = new JPanel();
                tabArea = new JPanel();
                tabHolder = new JPanel();
                // The header tab uses tabPadding (15) as its height instead of tabHeight (25) and
                // has no icon, forming a short strip above the tabs.
                headerTab = new SBTab(null, tabWidth, tabPadding, tabBorderWidth, backgroundColor, foregroundColor, null,
                                iconGap, backgroundColor, topBorderMid, borderDark, borderMid, tabFlag);
                spacer = new SBSpacer(backgroundColor, topBorderLight, backgroundColor, borderDark, borderMid, tabFlag);
                westSpacer = new JPanel();
                spacerPanel = new JPanel();
                contentHolder = new JPanel();

                // Panels.
                sidebar.setLayout(new BorderLayout());
                sidebar.setBackground(new Color(140, 160, 210));
                sidebar.setForeground(new Color(255, 255, 255));
                // The sidebar stays tabWidth (120) wide at minimum, preferred and maximum size;
                // only its height varies.
                sidebar.setMaximumSize(new Dimension(tabWidth, 32767));
                sidebar.setMinimumSize(new Dimension(tabWidth, 0));
                sidebar.setPreferredSize(new Dimension(tabWidth, 200));
                tabHolder.setLayout(new BoxLayout(tabHolder, BoxLayout.Y_AXIS));
                tabHolder.setBackground(backgroundColor);
                tabHolder.setForeground(foregroundColor);
                // tabHolder is sized for exactly one rowHeight (25) row, which holds the single
                // tab.
                tabHolder.setMaximumSize(new Dimension(tabWidth, rowHeight));
                tabHolder.setMinimumSize(new Dimension(tabWidth, rowHeight));
                tabHolder.setPreferredSize(new Dimension(tabWidth, rowHeight));
                tabArea.setLayout(new BorderLayout());
                tabArea.setBackground(new Color(140, 160, 210));
                tabArea.setForeground(new Color(255, 255, 255));
                tabArea.setMaximumSize(new Dimension(tabWidth, 100));
                tabArea.setMinimumSize(new Dimension(tabWidth, 100));
                tabArea.setPreferredSize(new Dimension(tabWidth, 100));
                wrapperPanel.setLayout(new BorderLayout());
                wrapperPanel.setMaximumSize(new Dimension(32767, 200));
                wrapperPanel.setMinimumSize(new Dimension(0, 200));
                wrapperPanel.setPreferredSize(new Dimension(500, 200));
                wrapperPanel.setBackground(new Color(140, 160, 210));
                contentHolder.setLayout(new BorderLayout());
                contentHolder.setBackground(new Color(140, 160, 210));
                contentHolder.setForeground(new Color(255, 255, 255));

                // Tabs.
                userInterfaceTab = new SBTab("User Interface", tabWidth, tabHeight, tabBorderWidth, backgroundColor,
                                foregroundColor, arrowIcon, iconGap, topBorderLight, topBorderMid, borderDark, borderMid,
                                tabFlag);

                // Each mouse event on the tab goes to a handler aimed at userInterfaceTab; press,
                // release and click arrive in that order, so releaseTab has already run when
                // handleTabClick reselects the tab.
                userInterfaceTab.addMouseListener(new MouseAdapter()
                {
                        public void mouseClicked(MouseEvent e)
                        {
                                handleTabClick(e);
                        }

                        public void mouseEntered(MouseEvent e)
                        {
                                handleTabEnter(e);
                        }

                        public void mouseExited(MouseEvent e)
                        {
                                handleTabExit(e);
                        }

                        public void mousePressed(MouseEvent e)
                        {
                                handleTabPress(e);
                        }

                        public void mouseReleased(MouseEvent e)
                        {
                                handleTabRelease(e);
                        }
                });

                tabHolder.add(userInterfaceTab);

                tabArea.add(tabHolder, BorderLayout.NORTH);
                tabArea.add(spacer, BorderLayout.CENTER);

                sidebar.add(tabArea, BorderLayout.CENTER);
                sidebar.add(headerTab, BorderLayout.NORTH);
                spacer.setBackground(new Color(140, 160, 210));
                spacer.setForeground(new Color(255, 255, 255));
                westSpacer.setBackground(new Color(140, 160, 210));
                westSpacer.setMinimumSize(new Dimension(1, 10));
                westSpacer.setPreferredSize(new Dimension(1, 10));
                sidebar.add(westSpacer, BorderLayout.WEST);

                wrapperPanel.add(sidebar, BorderLayout.WEST);
                wrapperPanel.add(sidebar, BorderLayout.WEST);
                wrapperPanel.add(contentHolder, BorderLayout.CENTER);

                containerPanel = new JPanel();
                containerPanel.setLayout(new BorderLayout());
                // A Swing component has a single parent, so adding sidebar and contentHolder here
                // moves them out of wrapperPanel; containerPanel is what ContentAreaHeaderPanel3
                // receives.
                containerPanel.add(sidebar, BorderLayout.WEST);
                containerPanel.add(contentHolder, BorderLayout.CENTER);

                headerArea = new ContentAreaHeaderPanel3(containerPanel, tabWidth, backgroundColor, borderDark, borderMid,
                                selectedColor);

                this.add(headerArea, BorderLayout.CENTER);

        }

        public void getDataUpdate()
        {
                try
                {
                        contentPanel.getDataUpdate();
                }
                catch (Exception e)
                {
                        e.printStackTrace();
                }
        }

        private void handleTabRelease(MouseEvent e)
        {
                releaseTab(userInterfaceTab);
        }

        private void handleTabPress(MouseEvent e)
        {
                pressTab(userInterfaceTab);
        }

        private void handleTabExit(MouseEvent e)
        {
                exitTab(userInterfaceTab);
        }

        private void handleTabEnter(MouseEvent e)
        {
                enterTab(userInterfaceTab);
        }

        private void handleTabClick(MouseEvent e)
        {
                // The cast requires the parent component to be an EADesignerRegistrationPanel; if
                // it is not, the exception is not caught here and selectTab does not run.
                EADesignerRegistrationPanel registrationPanel = (EADesignerRegistrationPanel) this.getParentComponent();
                registrationPanel.setRegistrationCodeFailedUserInterfacePropertyPanel();
                selectTab(userInterfaceTab);
        }

        /**
         * Restyles the previous activeTab with the unselected background, borders and arrow, then
         * gives the new tab the selected colours and icon. When both are the same tab the reset is
         * overwritten, so reselecting leaves the tab selected.
         */
        private void selectTab(SBTab _theTab)
        {
                try
                {
                        activeTab.setBackgroundColor(backgroundColor);
                        activeTab.setTheTopBottomBorderColors(topBorderLight, topBorderMid, borderDark, borderMid);
                        activeTab.setTheIcon(arrowIcon);

                        _theTab.setBackgroundColor(selectedColor);
                        _theTab.setTheIcon(arrowSelectedIcon);
                        _theTab.setTheTopBottomBorderColors(selectedBorderTop, selectedBorderBottom, selectedColor,
                                        selectedColor);
                        activeTab = _theTab;
                }
                catch (Exception e)
                {
                        e.printStackTrace();
                }
        }

        /**
         * Sets hovering and records enteredTab. A non-active tab gets the hover arrow. While a
         * press on the active tab is held, returning to it restores the selected text colour, and
         * entering another tab resets that colour.
         */
        private void enterTab(SBTab _theTab)
        {
                hovering = true;
                try
                {
                        enteredTab = _theTab;

                        if (!_theTab.equals(activeTab))
                        {
                                _theTab.setTheIcon(arrowHoverIcon);
                                if (tabSelected)
                                {
                                        activeTab.setForegroundColor(foregroundColor);
                                }
                        }
                        else
                        {
                                if (tabSelected)
                                {
                                        activeTab.setForegroundColor(selectedColor);
                                }
                        }
                }
                catch (Exception e)
                {
                        System.out.println(e);
                }

        }

        /**
         * Clears hovering. A non-active tab goes back to the plain arrow; leaving the active tab
         * resets enteredTab's text colour, undoing a held press highlight.
         */
        private void exitTab(SBTab _theTab)
        {
                hovering = false;
                try
                {
                        if (!_theTab.equals(activeTab))
                        {
                                _theTab.setTheIcon(arrowIcon);
                        }
                        else
                        {
                                enteredTab.setForegroundColor(foregroundColor);
                        }
                }
                catch (Exception e)
                {
                        System.out.println(e);
                }

        }

        /**
         * A non-active tab gets the selected background and borders as a preview, which releaseTab
         * later keeps or reverts. Pressing the active tab only sets tabSelected and highlights its
         * text.
         */
        private void pressTab(SBTab _theTab)
        {
                try
                {
                        pressedTab = _theTab;

                        if (!_theTab.equals(activeTab))
                        {
                                _theTab.setBackgroundColor(selectedColor);
                                _theTab.setTheTopBottomBorderColors(selectedBorderTop, selectedBorderBottom, selectedColor,
                                                selectedColor);

                        }
                        else
                        {
                                tabSelected = true;
                                _theTab.setForegroundColor(selectedColor);
                        }

                }
                catch (Exception e)
                {
                        System.out.println(e);
                }

        }

        private void releaseTab(SBTab _theTab)
        {
                try
                {
                        tabSelected = false;

                        // A release counts as a choice only when the last entered tab is the
                        // pressed tab and the pointer is still over it. Example: press, drag out
                        // so hovering becomes false, then release; the else branch runs and a
                        // pressed non-active tab loses its preview colours.
                        if (enteredTab.equals(pressedTab) && hovering)
                        {
                                if (pressedTab.equals(activeTab))
                                {
                                        pressedTab.setForegroundColor(foregroundColor);
                                }
                                else
                                {
                                        try
                                        {
                                                // Switching tabs: the old active tab reverts to
                                                // unselected, while the pressed tab keeps the
                                                // selected background set in pressTab and gains the
                                                // selected arrow.
                                                activeTab.setBackgroundColor(backgroundColor);
                                                activeTab.setTheTopBottomBorderColors(topBorderLight, topBorderMid, borderDark,
                                                                borderMid);
                                                activeTab.setTheIcon(arrowIcon);

                                                pressedTab.setTheIcon(arrowSelectedIcon);

                                                activeTab = pressedTab;

                                        }
                                        catch (Exception e)
                                        {
                                                System.out.println(e);
                                        }

                                }
                        }
                        else
                        {
                                if (!pressedTab.equals(activeTab))
                                {
                                        pressedTab.setBackgroundColor(backgroundColor);
                                        pressedTab.setTheTopBottomBorderColors(topBorderLight, topBorderMid, borderDark,
                                                        borderMid);
                                }
                                if (pressedTab.equals(activeTab))
                                {
                                        pressedTab.setForegroundColor(foregroundColor);
                                }

                        }

                }
                catch (Exception e)
                {
                        System.out.println(e);
                }

        }

        /**
         * Splits on every comma and keeps empty pieces, so "a,,b" gives [a, "", b] and "a," gives
         * [a, ""]. A null line throws at the first indexOf, the exception is swallowed, and an
         * empty array is returned.
         */
        private static synchronized Object[] splitList(String _theLine)
        {
                ArrayList theArray = new ArrayList();
                String theElement = "";

                try
                {
                        while (_theLine.indexOf(",") != -1)
                        {
                                theElement = _theLine.substring(0, _theLine.indexOf(","));
                                _theLine = _theLine.substring(_theLine.indexOf(",") + 1);
                                theArray.add(theElement);
                        }
                        theArray.add(_theLine);
                        theArray.trimToSize();
                }
                catch (NullPointerException e)
                {
                }

                return theArray.toArray();
        }

        /**
         * Map.get returns null for a key loadStrings never stored; the empty string comes back
         * only when the lookup itself throws.
         */
        private synchronized String getLabel(String _key)
        {
                try
                {
                        return (String) labels.get(_key);

                }
                catch (Exception e)
                {
                        e.printStackTrace();
                        return "";
                }
        }

        private synchronized void loadStrings()
        {
                try
                {
                        Object[] keys = splitList(DesignerRuleBuilder.get("sbRegistrationUIStrings"));
                        Object[] values = splitList(DesignerRuleBuilder.get("sbRegistrationUIActionPanels"));

                        // Values are matched to keys by index. When values is shorter, values[i]
                        // throws and that key gets an empty string; for keys "a,b,c" and values
                        // "x,y" the map holds a=x, b=y, c="". Extra values are ignored.
                        for (int i = 0; i < keys.length; i++)
                        {

                                try
                                {
                                        labels.put((String) keys[i], (String) values[i]); // insert property into structure

                                }
                                catch (Exception ee)
                                {
                                        labels.put((String) keys[i], ""); // no value for this key, insert blank

                                }
                        }
                }
                catch (Exception e)
                {
                        e.printStackTrace();
                }

        }

        /**
         * Public way to reapply the selected styling to the User Interface tab, resetting
         * whichever tab was active before.
         */
        public void setUISelected()
        {
                selectTab(userInterfaceTab);
        }

}
