/*
 * Builds a sidebar with two tabs, Payment and Response, next to a content area that holds one
 * swappable EAPanel, and wraps both in a header panel. Mouse listeners on each tab send press,
 * enter, exit, release and click events into shared state: selectedTab, pressedTab, hoveredTab,
 * hovering and selectionActive. That state decides how tabs are recolored and which icon each
 * shows. Completing a click on a tab asks the component returned by getParentComponent, cast to
 * EADesignerPaymentsPanel, to show the matching property form. setContentPanel pulls data out of
 * the old content panel before swapping it, and setProjectData pushes data into the current one.
 */
package com.lannodor.ea.design.payments.inputs;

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

/**
 * Keeps one tab selected at a time. Selection can change from a completed press and release on a
 * tab, from a click, or from the two public setters.
 */
public class PaymentsHTMLFormInputsPanel extends EAPanel 
{
    // Maps sidebar labels to their form action panels
    Map formActionMap = Collections.synchronizedMap (new HashMap ());

    // Used with associated tabs
    private EAPanel contentPanel = new EAPanel ();
    
    // Used by tabs in sidebar
    private Color backgroundColor = new java.awt.Color (140, 160, 210);
    
    // Used by selected tab in sidebar
    private Color selectedColor = new java.awt.Color (176, 191, 240);
    
    // Used as the tab text color in sidebar
    private Color whiteColor = new java.awt.Color (255, 255, 255);
    
    // Set while the selected tab is being pressed
    private boolean selectionActive = false;
    
    // The icon for use in the sidebar when no tab selected
    private Icon arrowIcon = new ImageIcon (getClass ().getResource ("/images/arrow.gif"));
    
    // The icon for use in the sidebar when the tab is selected
    private Icon selectedArrowIcon = new ImageIcon (getClass ().getResource ("/images/arrow_selected.gif"));
    
    // The icon for use in the sidebar while the mouse hovers over a tab
    private Icon hoverArrowIcon = new ImageIcon (getClass ().getResource ("/images/arrow_mouseover.gif"));
    
    // Gap between the icon and the text
    private int iconGap = 5;
    
    // The height of the header tab at the top of the sidebar
    private int topTabHeight = 15;
    
    // The size of the borders for all tabs
    private int tabBorderSize = 5;
    
    // The max width of the sidebar
    private int sidebarWidth = 120;
    
    // The max height of a tab
    private int tabHeight = 25;
    
    // The max height of the area surrounding all the tabs
    private int tabGroupHeight = 50;
    
    // Determines if border is used around tabs
    private boolean borderEnabled = true;
    
    // The color used for the top of a border around sidebars
    private Color topBorderColor = new java.awt.Color (198, 226, 253);
    
    // The color used for the bottom of a border around tabs
    private Color bottomBorderColor = new java.awt.Color (100, 114, 149);
    
    // The color used for the top of selected tab border
    private Color selectedTopBorderColor = new java.awt.Color (123, 132, 167);
    
    // The color used for the bottom of a selected tab
    private Color selectedBottomBorderColor = new java.awt.Color (251, 255, 255);
    
    // The shadowline color used with borders in sidebars
    private Color borderShadowColor = new java.awt.Color (84, 94, 118);
    
    // The side tab color
    private Color sideBorderColor = new java.awt.Color (123, 132, 167);
    
    // Font for tab labels
    private Font labelFont = new java.awt.Font ("Arial", 1, 12);
    
    // Used to store the tab currently selected in sidebar
    private SBTab selectedTab = new SBTab (
        null, 
        sidebarWidth, 
        tabHeight, 
        tabBorderSize, 
        backgroundColor, 
        whiteColor, 
        arrowIcon, 
        iconGap, 
        topBorderColor, 
        bottomBorderColor, 
        borderShadowColor, 
        sideBorderColor, 
        borderEnabled);
       
    // Used to store the tab when a mousepress event occurs to compare against subsequent release event
    private SBTab pressedTab = null;
    
    // Used to store the tab which the user has hovered over to compare against on mouse release
    private SBTab hoveredTab = null;

    // Whether the mouse is currently over a tab
    boolean hovering = false;
    /**
     * Components created and wired together in initComponents; every handler below assumes the
     * constructor has already built them.
     */
    private SBSpacer spacer;
    private SBTab headerTab;
    private SBTab paymentTab;
    private SBTab responseTab;
    private ContentAreaHeaderPanel3 headerPanel;
    private JPanel contentWrapper;
    private JPanel tabStrip;
    private JPanel extraPanel;
    private JPanel westSpacerPanel;
    private JPanel sidebarPanel;
    private JPanel contentHolder;
    private JPanel tabContainer;
    private JPanel mainPanel;

    /**
     * initComponents has to run first, because selectTab needs paymentTab to exist. The first
     * selectTab call resets the placeholder selectedTab built in the field initializer, which is
     * never added to the panel, and then makes Payment the selected tab.
     */
    public PaymentsHTMLFormInputsPanel ()
    {
        initComponents ();
        
        loadFormStrings ();

        selectTab (paymentTab);
        
        // The content panel at this point is the empty EAPanel from the field initializer, so this
        // only reaches that default panel.
        setProjectData ();
    }

    /**
     * getDataUpdate runs before the swap so the outgoing panel can hand back its edits while it is
     * still current. The old panel is hidden and removed, and the new one is added to
     * contentHolder's BorderLayout centre, which is where a plain add places it. Exceptions are
     * printed to standard output and not rethrown.
     */
    public void setContentPanel (EAPanel contentPanel)
    {
        try
        {
            getDataUpdate ();
                    
            this.contentPanel.setVisible (false);

            contentHolder.remove (this.contentPanel);

            this.contentPanel = contentPanel;

            contentHolder.add (this.contentPanel);
            
            this.contentPanel.setVisible (true);
        }
        catch (Exception e)
        {
            System.out.println (e);
        }
    }
    
    /**
     * Synchronized so that two threads can't push project data into the current content panel at
     * the same time; it only delegates to that panel.
     */
    public synchronized void setProjectData ()
    {
        try
        {
            contentPanel.setProjectData ();
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
    }
    
    /**
     * Builds the nested layout. The tab strip sits on top of a spacer inside tabContainer, under a
     * header tab inside sidebarPanel. sidebarPanel and contentHolder are then put inside
     * contentWrapper, which the header panel wraps.
     */
    private void initComponents ()
    {
        setLayout (new BorderLayout ());

        setBackground (new Color (140, 160, 210));

        sidebarPanel = new JPanel ();

        mainPanel = new JPanel ();

        tabContainer = new JPanel ();

        tabStrip = new JPanel ();

        // The top header tab has no label and no icon, is topTabHeight (15) pixels high, and uses
        // the background colour for its top border so that edge blends in.
        headerTab = new SBTab (null, sidebarWidth, this.topTabHeight, tabBorderSize, backgroundColor, whiteColor, null, iconGap, backgroundColor, bottomBorderColor, borderShadowColor, sideBorderColor, borderEnabled);

        spacer = new SBSpacer (this.backgroundColor, topBorderColor, this.backgroundColor, borderShadowColor, sideBorderColor, borderEnabled);

        westSpacerPanel = new JPanel ();

        extraPanel = new JPanel ();

        contentHolder = new JPanel ();

        sidebarPanel.setLayout (new BorderLayout ());

        sidebarPanel.setBackground (new Color (140, 160, 210));

        sidebarPanel.setForeground (new Color (255, 255, 255));

        // A height of 32767 (Short.MAX_VALUE) lets the sidebar stretch vertically without limit
        // while its width stays fixed at sidebarWidth.
        sidebarPanel.setMaximumSize (new Dimension (sidebarWidth, 32767));

        sidebarPanel.setMinimumSize (new Dimension (sidebarWidth, 0));

        sidebarPanel.setPreferredSize (new Dimension (sidebarWidth, 200));

        // Axis 1 is BoxLayout.Y_AXIS, so the tabs stack vertically.
        tabStrip.setLayout (new BoxLayout (tabStrip, 1));

        tabStrip.setBackground (backgroundColor);

        tabStrip.setForeground (whiteColor);

        // tabGroupHeight of 50 fits exactly two tabs of tabHeight 25 each.
        tabStrip.setMaximumSize (new Dimension (sidebarWidth, tabGroupHeight));

        tabStrip.setMinimumSize (new Dimension (sidebarWidth, tabGroupHeight));

        tabStrip.setPreferredSize (new Dimension (sidebarWidth, tabGroupHeight));

        tabContainer.setLayout (new BorderLayout ());

        tabContainer.setBackground (new Color (140, 160, 210));

        tabContainer.setForeground (new Color (255, 255, 255));

        tabContainer.setMaximumSize (new Dimension (sidebarWidth, 100));

        tabContainer.setMinimumSize (new Dimension (sidebarWidth, 100));

        tabContainer.setPreferredSize (new Dimension (sidebarWidth, 100));

        mainPanel.setLayout (new BorderLayout ());

        mainPanel.setMaximumSize (new Dimension (32767, 200));

        mainPanel.setMinimumSize (new Dimension (0, 200));

        mainPanel.setPreferredSize (new Dimension (500, 200));

        mainPanel.setBackground (new Color (140, 160, 210));

        contentHolder.setLayout (new BorderLayout ());

        contentHolder.setBackground (new Color (140, 160, 210));

        contentHolder.setForeground (new Color (255, 255, 255));

        paymentTab = new SBTab (
            "Payment", 
            sidebarWidth, 
            tabHeight, 
            tabBorderSize, 
            backgroundColor, 
            whiteColor, 
            arrowIcon, 
            iconGap, 
            topBorderColor, 
            bottomBorderColor, 
            borderShadowColor, 
            sideBorderColor, 
            borderEnabled);

        // Each mouse event goes to its own handler. Press and release drive the highlight state
        // machine, enter and exit track hovering, and click switches the form.
        paymentTab.addMouseListener (new MouseAdapter ()
        {
            public void mouseClicked (MouseEvent event)
            {
                onPaymentClick (event);
            }

            public void mouseEntered (MouseEvent event)
            {
                onPaymentEnter (event);
            }

            public void mouseExited (MouseEvent event)
            {
                onPaymentExit (event);
            }

            public void mousePressed (MouseEvent event)
            {
                onPaymentPress (event);
            }

            public void mouseReleased (MouseEvent event)
            {
                onPaymentRelease (event);
            }
        });

        tabStrip.add (paymentTab);

        responseTab = new SBTab (
            "Response", 
            sidebarWidth, 
            tabHeight, 
            tabBorderSize, 
            backgroundColor, 
            whiteColor, 
            arrowIcon, 
            iconGap, 
            topBorderColor, 
            bottomBorderColor, 
            borderShadowColor, 
            sideBorderColor, 
            borderEnabled);

        responseTab.addMouseListener (new MouseAdapter ()
        {
            public void mouseClicked (MouseEvent event)
            {
                onResponseClick (event);
            }

            public void mouseEntered (MouseEvent event)
            {
                onResponseEnter (event);
            }

            public void mouseExited (MouseEvent event)
            {
                onResponseExit (event);
            }

            public void mousePressed (MouseEvent event)
            {
                onResponsePress (event);
            }

            public void mouseReleased (MouseEvent event)
            {
                onResponseRelease (event);
            }
        });

        tabStrip.add (responseTab);

        // The strip is pinned to the top and the spacer in the centre fills the rest of
        // tabContainer's fixed 100-pixel height.
        tabContainer.add (tabStrip, "North");

        tabContainer.add (spacer, "Center");

        sidebarPanel.add (tabContainer, "Center");

        sidebarPanel.add (headerTab, "North");

        spacer.setBackground (new Color (140, 160, 210));

        spacer.setForeground (new Color (255, 255, 255));

        westSpacerPanel.setBackground (new Color (140, 160, 210));

        westSpacerPanel.setMinimumSize (new Dimension (1, 10));

        westSpacerPanel.setPreferredSize (new Dimension (1, 10));

        sidebarPanel.add (westSpacerPanel, "West");

        mainPanel.add (sidebarPanel, "West");

        mainPanel.add (sidebarPanel, "West");

        mainPanel.add (contentHolder, "Center");

        contentWrapper = new JPanel ();

        contentWrapper.setLayout (new BorderLayout ());

        // A Swing component can have only one parent, so adding sidebarPanel and contentHolder
        // here removes them from mainPanel. contentWrapper is therefore the container that
        // actually holds them.
        contentWrapper.add (sidebarPanel, "West");

        contentWrapper.add (contentHolder, "Center");

        headerPanel = new ContentAreaHeaderPanel3 (contentWrapper, sidebarWidth, backgroundColor, borderShadowColor, sideBorderColor, selectedColor);

        // The header panel, which contains the whole sidebar and content area, fills this panel's
        // BorderLayout centre.
        add (headerPanel, "Center");
    }
    
    /**
     * Asks the current content panel to refresh its data. setContentPanel calls this before
     * replacing that panel; exceptions are printed and swallowed.
     */
    public void getDataUpdate ()
    {
        try
        {
            contentPanel.getDataUpdate ();
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
    }

    /**
     * Swing delivers the release to the component that received the press, so this fires on the
     * Response tab even if the pointer has left it.
     */
    private void onResponseRelease (MouseEvent mouseEvent)
    {
        releaseTab (responseTab);
    }

    /**
     * The press only marks the tab; whether the selection changes is decided on release.
     */
    private void onPaymentPress (MouseEvent mouseEvent)
    {
        pressTab (paymentTab);
    }

    private void onPaymentExit (MouseEvent mouseEvent)
    {
        unhoverTab (paymentTab);
    }

    private void onPaymentEnter (MouseEvent mouseEvent)
    {
        hoverTab (paymentTab);
    }

    /**
     * Swing sends the click after the release, so a completed press and release has usually
     * already selected this tab in releaseTab. This call then shows the payments form again and
     * reapplies the full selected look.
     */
    private void onPaymentClick (MouseEvent mouseEvent)
    {
        ((EADesignerPaymentsPanel) getParentComponent ()).setPaymentsHTMLFormInputsPropertyPanel ();
        // selectTab also restores the selected border colours, which releaseTab leaves as pressTab
        // set them.
        selectTab (paymentTab);
    }

    private void onPaymentRelease (MouseEvent mouseEvent)
    {
        releaseTab (paymentTab);
    }

    private void onResponsePress (MouseEvent mouseEvent)
    {
        pressTab (responseTab);
    }

    private void onResponseExit (MouseEvent mouseEvent)
    {
        unhoverTab (responseTab);
    }

    private void onResponseEnter (MouseEvent mouseEvent)
    {
        hoverTab (responseTab);
    }

    /**
     * Same sequence as onPaymentClick, but for the response form and the Response tab.
     */
    private void onResponseClick (MouseEvent mouseEvent)
    {
        ((EADesignerPaymentsPanel) getParentComponent ()).setPaymentResponseHTMLFormInputsPropertyPanel ();
        selectTab (responseTab);
    }

    /**
     * First returns the current selectedTab to the normal background, borders and plain arrow,
     * then gives the new tab the selected look. If the tab is already selected, the reset and
     * reapply leave it selected. The shadow and side borders use selectedColor so they merge with
     * the selected background.
     */
    private void selectTab (SBTab tab)
    {
        try
        {
            selectedTab.setBackgroundColor (backgroundColor);

            selectedTab.setTheTopBottomBorderColors (topBorderColor, bottomBorderColor, borderShadowColor, sideBorderColor);

            selectedTab.setTheIcon (arrowIcon);

            tab.setBackgroundColor (selectedColor);

            tab.setTheIcon (selectedArrowIcon);

            tab.setTheTopBottomBorderColors (selectedTopBorderColor, selectedBottomBorderColor, selectedColor, selectedColor);
            
            selectedTab = tab;
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
    }
    
    /**
     * Records the entered tab in hoveredTab, which releaseTab compares with pressedTab. A tab that
     * isn't selected gets the hover arrow. While the selected tab is held down (selectionActive),
     * entering another tab turns the selected tab's text white again. Re-entering the selected tab
     * sets its text to selectedColor, the same colour as its background.
     */
    private void hoverTab (SBTab tab)
    {
        hovering = true;
        
        try
        {
            hoveredTab = tab;
            
            if (!tab.equals (selectedTab))
            {
                tab.setTheIcon (hoverArrowIcon);
                
                if (selectionActive)
                {
                    selectedTab.setForegroundColor (whiteColor);
                }
            }
            else
            {
                if (selectionActive)
                {
                    selectedTab.setForegroundColor (selectedColor);
                }
            }
        }
        catch (Exception e)
        {
            System.out.println (e);
        }
    }
    
    /**
     * A tab that isn't selected goes back to the plain arrow. For the selected tab, hoveredTab is
     * the tab entered last, normally this same tab, and its text is turned white.
     */
    private void unhoverTab (SBTab tab)
    {
        hovering = false;
        
        try
        {
            if (!tab.equals (selectedTab))
            {
                tab.setTheIcon (arrowIcon);
            }
            else
            {
                hoveredTab.setForegroundColor (whiteColor);
            }
        }
        catch (Exception e)
        {
            System.out.println (e);
        }
    }
    
    /**
     * Pressing a tab that isn't selected gives it the selected background and borders straight
     * away, but keeps its hover arrow until release confirms it. Pressing the selected tab sets
     * selectionActive and colours its text like its background; hoverTab and releaseTab later undo
     * that.
     */
    private void pressTab (SBTab tab)
    {
        try
        {
            pressedTab = tab;
            
            if (!tab.equals (selectedTab))
            {
                tab.setBackgroundColor (selectedColor);
                
                tab.setTheTopBottomBorderColors (selectedTopBorderColor, selectedBottomBorderColor, selectedColor, selectedColor);
            }
            else
            {
                selectionActive = true;
                
                tab.setForegroundColor (selectedColor);
            }
        }
        catch (Exception e)
        {
            System.out.println (e);
        }
    }
    
    /**
     * Works from pressedTab and hoveredTab rather than the argument. A press counts as completed
     * only if the pointer is still over the tab it pressed. Example: with Payment selected, press
     * Response, drag out and release; hovering is false, so Response returns to the normal
     * background and borders and Payment stays selected. Pressing and releasing on Response
     * instead resets Payment, gives Response the selected arrow, makes it selectedTab and shows
     * the response form.
     */
    private void releaseTab (SBTab tab)
    {
        try
        {
            // Cleared first so that later hover events no longer recolour the selected tab's text.
            selectionActive = false;
            
            if (hoveredTab.equals (pressedTab) && hovering)
            {
                if (pressedTab.equals (selectedTab))
                {
                    pressedTab.setForegroundColor (whiteColor);
                }
                else
                {
                    try
                    {
                        selectedTab.setBackgroundColor (backgroundColor);

                        selectedTab.setTheTopBottomBorderColors (topBorderColor, bottomBorderColor, borderShadowColor, sideBorderColor);

                        selectedTab.setTheIcon (arrowIcon);

                        pressedTab.setTheIcon (selectedArrowIcon);

                        selectedTab = pressedTab;

                        // Show the form that belongs to the newly selected tab.
                        if (pressedTab == paymentTab)
                        {
                            ((EADesignerPaymentsPanel) getParentComponent ()).setPaymentsHTMLFormInputsPropertyPanel ();
                        }
                        else
                        {
                            ((EADesignerPaymentsPanel) getParentComponent ()).setPaymentResponseHTMLFormInputsPropertyPanel ();
                        }
                    }
                    catch (Exception e)
                    {
                        System.out.println (e);
                    }
                }
            }
            else
            {
                if (!pressedTab.equals (selectedTab))
                {
                    pressedTab.setBackgroundColor (backgroundColor);

                    pressedTab.setTheTopBottomBorderColors (topBorderColor, bottomBorderColor, borderShadowColor, sideBorderColor);
                }

                if (pressedTab.equals (selectedTab))
                {
                    pressedTab.setForegroundColor (whiteColor);
                }
            }
        }
        catch (Exception e)
        {
            System.out.println (e);
        }
    }
    
    /**
     * Splits on every comma with no trimming and keeps empty pieces. For example, "a,b,c" gives
     * [a, b, c], "a,,b" gives [a, "", b], a trailing comma adds a final empty string, and "" gives
     * a single empty string. A null input makes indexOf throw; the catch leaves the list empty, so
     * an empty array is returned.
     */
    private static synchronized Object [] splitList (String listString) 
    {
        // Create a new arraylist for storing the sentence words
        ArrayList sentenceListArray = new ArrayList ();
        
        // Create a string for holding the current word
        String currentWord = "";
        
        try
        {
            // Until end of string reached
            while (listString.indexOf (",") != -1)
            {
                currentWord = listString.substring (0, listString.indexOf (","));
                listString = listString.substring (listString.indexOf (",") + 1);
                
                sentenceListArray.add (currentWord);
            }
            
            sentenceListArray.add (listString);
            
            sentenceListArray.trimToSize ();
        }
        catch (NullPointerException e)
        {
        }
        
        // Convert the ArrayList to an array
        return sentenceListArray.toArray ();
    }
    
    /**
     * Returns the action string stored for a sidebar label, or null when the label was never
     * loaded.
     */
    private synchronized String getFormString (String ID)
    {
        try
        {
            return (String) formActionMap.get (ID);
        }
        catch (Exception e)
        {
            e.printStackTrace ();
            
            return "";
        }
    }
    
    /**
     * Pairs labels with actions by position and fills formActionMap. Example: labels
     * "Payment,Response" and actions "p" store Payment to p. Reading the missing second action
     * throws ArrayIndexOutOfBoundsException, so Response is stored with "". Extra actions are
     * ignored, and a repeated label keeps the last action paired with it.
     */
    private synchronized void loadFormStrings ()
    {
        try
        {
            // Load sidebar labels and sidebar action data
            Object [] sidebarLabels = splitList (DesignerRuleBuilder.get ("sbPaymentsHTMLFormStrings"));
            Object [] sidebarActions = splitList (DesignerRuleBuilder.get ("sbPaymentsHTMLFormActionPanels"));
            
            // For every sidebar tab
            for (int i = 0; i < sidebarLabels.length; i ++)
            {
                try
                {
                    // Put in the action map the formAction at given section of sidebar strings
                    formActionMap.put ((String) sidebarLabels [i], (String) sidebarActions [i]);
                }
                catch (Exception e)
                {
                    // No matching action, so store an empty one for this label
                    formActionMap.put ((String) sidebarLabels [i], "");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }

    }
    
    /**
     * Changes only the sidebar highlight; unlike a click, it doesn't ask the parent to switch
     * forms.
     */
    public void setPaymentSelected ()
    {
        selectTab (paymentTab);
    }

    /**
     * Changes only the highlight, to Response, without asking the parent to show the response
     * form.
     */
    public void setResponseSelected ()
    {
        selectTab (responseTab);
    }
}
