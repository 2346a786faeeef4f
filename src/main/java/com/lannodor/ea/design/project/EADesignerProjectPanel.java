/*
 * Builds a project-settings screen with a fixed-width sidebar of three clickable tabs (Info, Look
 * & Feel, Locales) beside a content area, and swaps in a different panel when a tab is selected.
 * At construction the layout is built, then a map from each tab's localization id to a panel class
 * name is filled from two comma-separated rule strings, then the Info tab is selected. Mouse
 * events on each tab drive shared state (hovered, pressed and active tab) through hover, press and
 * release handlers that recolor the tabs; a selection creates the mapped panel class by
 * reflection. Before a panel is replaced, the outgoing panel is asked for its data update.
 */
package com.lannodor.ea.design.project;

import com.lannodor.ea.design.common.borderline.ContentAreaHeaderPanel;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.sidebar.SBSpacer;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class EADesignerProjectPanel extends EAPanel
{

  /**
   * Maps a tab's localization id to the fully qualified class name of the panel it shows; filled
   * by loadStrings and read by getPanelClassName, and wrapped as a synchronized map.
   */
  Map componentClassNames = Collections.synchronizedMap(new HashMap());

  private Color backgroundColor = new Color(100, 120, 170);

  private Color selectedColor = new Color(140, 160, 210);

  private Color whiteColor = new Color(255, 255, 255);

  /**
   * True only between a press on the already active tab and the next release; while set, hover
   * changes toggle the active tab's text between white and the selected color.
   */
  private boolean selectedTabActive = false;

  /**
   * Three arrow icons mark a tab's state: idle, selected (active tab) and hovered (a non-active
   * tab under the pointer).
   */
  private Icon arrowIcon = new ImageIcon(getClass().getResource(
    "/images/arrow.gif"));

  private Icon selectedArrowIcon = new ImageIcon(getClass().getResource(
    "/images/arrow_selected.gif"));

  private Icon hoverArrowIcon = new ImageIcon(getClass().getResource(
    "/images/arrow_mouseover.gif"));

  private int tabIndent = 5;

  private int smallTabHeight = 19;

  private int tabGap = 5;

  private int tabWidth = 100;

  private int tabHeight = 25;

  /**
   * Height of the tab list, matching three tabs of tabHeight each: 3 × 25 = 75.
   */
  private int tabPanelHeight = 75;

  private boolean tabFilled = true;

  private Color borderLightColor = new Color(140, 171, 240);

  private Color borderDarkColor = new Color(70, 82, 116);

  private Color pressedBorderColor = new Color(96, 110, 145);

  private Color pressedHighlightColor = new Color(198, 226, 253);

  private Color shadowColor = new Color(68, 76, 100);

  private Color bottomBorderColor = new Color(100, 114, 149);

  private Font labelFont = new Font("Arial", Font.BOLD, 12);

  /**
   * Placeholder active tab that is never added to the layout, so the first selectTab call has a
   * non-null tab to reset before the Info tab becomes active.
   */
  private SBTab activeTab = new SBTab(null, tabWidth, tabHeight, tabGap,
    backgroundColor, whiteColor, arrowIcon, tabIndent, borderLightColor,
    borderDarkColor, shadowColor, bottomBorderColor, tabFilled);

  /**
   * Last tab that got a mouse press; releaseTab compares it against hoverTab to decide whether the
   * press becomes a selection.
   */
  private SBTab pressedTab = null;

  /**
   * Last tab the pointer entered; it stays set after the pointer leaves, so the hovering flag is
   * what tells whether the pointer is still over it.
   */
  private SBTab hoverTab = null;

  /**
   * Set on enter and cleared on exit of any tab; releaseTab needs it because hoverTab alone does
   * not show that the pointer has left.
   */
  boolean hovering = false;

  private JPanel tabListPanel;

  private JPanel emptyPanel;

  private JPanel westStrip;

  private SBTab spacerTab;

  private SBTab infoTab;

  private SBTab localesTab;

  private SBTab lookAndFeelTab;

  private SBSpacer tabSpacer;

  private JPanel sidebarPanel;

  private JPanel contentPanel;

  private JPanel tabsContainer;

  private JPanel buttonPanel;

  private JPanel iconPanel;

  private JPanel titlePanel;

  private JPanel textPanel;

  private JPanel labelPanel;

  private JPanel sectionPanel;

  private JPanel footerPanel;

  private JPanel gapPanel;

  private JPanel innerPanel;

  private JPanel outerPanel;

  private JPanel borderPanel;

  private JPanel paddingPanel;

  private ContentAreaHeaderPanel headerPanel;

  private JPanel mainPanel;

  /**
   * Panel now shown in the content area; it starts as an empty EAPanel, so the first swap has
   * something to flush and remove.
   */
  private EAPanel currentPanel = new EAPanel();

  public EADesignerProjectPanel()
  {
    // Order matters: the tabs must exist and the class-name map must be loaded before selectTab
    // looks up the Info tab's panel class.
    this.buildLayout();
    this.loadStrings();
    this.selectTab(infoTab);
  }

  private void buildLayout()
  {
    mainPanel = new JPanel();
    sidebarPanel = new JPanel();
    tabListPanel = new JPanel();
    // All three real tabs share the same size, colors and idle arrow icon; only the label differs.
    infoTab = new SBTab("Info", tabWidth, tabHeight, tabGap,
      backgroundColor, whiteColor, arrowIcon, tabIndent, borderLightColor,
      borderDarkColor, shadowColor, bottomBorderColor, tabFilled);
    lookAndFeelTab = new SBTab("Look & Feel", tabWidth, tabHeight, tabGap,
      backgroundColor, whiteColor, arrowIcon, tabIndent, borderLightColor,
      borderDarkColor, shadowColor, bottomBorderColor, tabFilled);
    localesTab = new SBTab("Locales", tabWidth, tabHeight, tabGap,
      backgroundColor, whiteColor, arrowIcon, tabIndent, borderLightColor,
      borderDarkColor, shadowColor, bottomBorderColor, tabFilled);
    // Shorter tab with no label or icon that sits above the tab list; its light border takes the
    // background color, so it shows no top highlight.
    spacerTab = new SBTab(null, tabWidth, smallTabHeight, tabGap,
      backgroundColor, whiteColor, null, tabIndent, backgroundColor,
      borderDarkColor, shadowColor, bottomBorderColor, tabFilled);
    // Fills the space in tabsContainer below the tab list so the sidebar column keeps the tab
    // styling down to its bottom.
    tabSpacer = new SBSpacer(backgroundColor, borderLightColor,
      backgroundColor, shadowColor, bottomBorderColor, tabFilled);
    emptyPanel = new JPanel();
    westStrip = new JPanel();
    contentPanel = new JPanel();
    tabsContainer = new JPanel();
    this.setLayout(new java.awt.BorderLayout());
    this.setBackground(new Color(100, 120, 170));
    sidebarPanel.setLayout(new java.awt.BorderLayout());
    sidebarPanel.setBackground(new Color(100, 120, 170));
    sidebarPanel.setForeground(new Color(255, 255, 255));
    // The sidebar's width is pinned to tabWidth (100) on every size hint, while its maximum height
    // of 32767 leaves the height free to stretch.
    sidebarPanel.setMaximumSize(new Dimension(tabWidth, 32767));
    sidebarPanel.setMinimumSize(new Dimension(tabWidth, 10));
    sidebarPanel.setPreferredSize(new Dimension(tabWidth, 10));
    tabSpacer.setLayout(new java.awt.BorderLayout());
    tabsContainer.setLayout(new java.awt.BorderLayout());
    tabsContainer.setBackground(new Color(39, 63, 109));
    tabsContainer.setForeground(new Color(255, 255, 255));
    // The container is fixed at 100 pixels high, which holds the 75-pixel tab list in NORTH and
    // leaves the rest to tabSpacer in CENTER.
    tabsContainer.setMaximumSize(new Dimension(tabWidth, 100));
    tabsContainer.setMinimumSize(new Dimension(tabWidth, 100));
    tabsContainer.setPreferredSize(new Dimension(tabWidth, 100));
    tabListPanel.setLayout(new BoxLayout(tabListPanel, javax.swing.BoxLayout.Y_AXIS));
    tabListPanel.setBackground(new Color(100, 120, 170));
    tabListPanel.setForeground(new Color(255, 255, 255));
    // The BoxLayout stacks the tabs vertically in the order they are added, and the height stays
    // fixed at tabPanelHeight.
    tabListPanel.setMaximumSize(new Dimension(tabWidth, tabPanelHeight));
    tabListPanel.setMinimumSize(new Dimension(tabWidth, tabPanelHeight));
    tabListPanel.setPreferredSize(new Dimension(tabWidth, tabPanelHeight));
    // Each tab gets its own adapter that forwards its five mouse events to tab-specific handlers,
    // which then pass the tab to the shared hover, press, release and select methods.
    infoTab.addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        onInfoPressed(e);
      }

      public void mouseReleased(MouseEvent e)
      {
        onInfoReleased(e);
      }

      public void mouseClicked(MouseEvent e)
      {
        onInfoClicked(e);
      }

      public void mouseExited(MouseEvent e)
      {
        onInfoExited(e);
      }

      public void mouseEntered(MouseEvent e)
      {
        onInfoEntered(e);
      }
    });
    tabListPanel.add(infoTab);
    lookAndFeelTab.addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        onLookAndFeelPressed(e);
      }

      public void mouseReleased(MouseEvent e)
      {
        onLookAndFeelReleased(e);
      }

      public void mouseClicked(MouseEvent e)
      {
        onLookAndFeelClicked(e);
      }

      public void mouseExited(MouseEvent e)
      {
        onLookAndFeelExited(e);
      }

      public void mouseEntered(MouseEvent e)
      {
        onLookAndFeelEntered(e);
      }
    });
    tabListPanel.add(lookAndFeelTab);
    localesTab.addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        onLocalesPressed(e);
      }

      public void mouseReleased(MouseEvent e)
      {
        onLocalesReleased(e);
      }

      public void mouseClicked(MouseEvent e)
      {
        onLocalesClicked(e);
      }

      public void mouseExited(MouseEvent e)
      {
        onLocalesExited(e);
      }

      public void mouseEntered(MouseEvent e)
      {
        onLocalesEntered(e);
      }
    });
    tabListPanel.add(localesTab);
    // Resulting sidebar: spacerTab on top, the tab list and filler below it, and a 1-pixel strip
    // on the west edge.
    tabsContainer.add(tabListPanel, java.awt.BorderLayout.NORTH);
    tabsContainer.add(tabSpacer, java.awt.BorderLayout.CENTER);
    sidebarPanel.add(tabsContainer, java.awt.BorderLayout.CENTER);
    sidebarPanel.add(spacerTab, java.awt.BorderLayout.NORTH);
    emptyPanel.setBackground(new Color(100, 120, 170));
    emptyPanel.setForeground(new Color(255, 255, 255));
    westStrip.setBackground(new Color(100, 120, 170));
    // A strip 1 pixel wide in the background color along the sidebar's left edge.
    westStrip.setMinimumSize(new Dimension(1, 10));
    westStrip.setPreferredSize(new Dimension(1, 10));
    sidebarPanel.add(westStrip, java.awt.BorderLayout.WEST);
    contentPanel.setLayout(new java.awt.BorderLayout());
    contentPanel.setBackground(new Color(140, 160, 210));
    contentPanel.setForeground(new Color(255, 255, 255));
    mainPanel.setLayout(new java.awt.BorderLayout());
    mainPanel.add(sidebarPanel, java.awt.BorderLayout.WEST);
    mainPanel.add(contentPanel, java.awt.BorderLayout.CENTER);
    // The header panel wraps the whole sidebar and content assembly and is the only child added to
    // this panel.
    headerPanel = new ContentAreaHeaderPanel(mainPanel, tabWidth,
      backgroundColor, shadowColor, bottomBorderColor, selectedColor);
    this.add(headerPanel, java.awt.BorderLayout.CENTER);
  }

  private void onLocalesReleased(MouseEvent e)
  {
    releaseTab(localesTab);
  }

  private void onLocalesPressed(MouseEvent e)
  {
    pressTab(localesTab);
  }

  private void onLocalesExited(MouseEvent e)
  {
    unhoverTab(localesTab);
  }

  private void onLocalesEntered(MouseEvent e)
  {
    hoverTab(localesTab);
  }

  private void onLocalesClicked(MouseEvent e)
  {
    // Selects the Locales tab, loading whatever panel is mapped to it, then shows an upgrade
    // message; failures of the dialog are ignored.
    this.selectTab(localesTab);
    try
    {
      this.getParentComp().showMessageDialog("Upgrade to EvaluateAnywhere Standard Edition to use this feature.");
    }
    catch (Exception ex)
    {
    }
  }

  private void onLookAndFeelReleased(MouseEvent e)
  {
    releaseTab(lookAndFeelTab);
  }

  private void onLookAndFeelPressed(MouseEvent e)
  {
    pressTab(lookAndFeelTab);
  }

  private void onLookAndFeelExited(MouseEvent e)
  {
    unhoverTab(lookAndFeelTab);
  }

  private void onLookAndFeelEntered(MouseEvent e)
  {
    hoverTab(lookAndFeelTab);
  }

  private void onLookAndFeelClicked(MouseEvent e)
  {
    this.selectTab(lookAndFeelTab);
  }

  private void onInfoPressed(MouseEvent e)
  {
    pressTab(infoTab);
  }

  private void onInfoReleased(MouseEvent e)
  {
    releaseTab(infoTab);
  }

  private void onInfoExited(MouseEvent e)
  {
    unhoverTab(infoTab);
  }

  private void onInfoEntered(MouseEvent e)
  {
    hoverTab(infoTab);
  }

  private void onInfoClicked(MouseEvent e)
  {
    this.selectTab(infoTab);
  }

  /**
   * Restores the idle look on the previous active tab, gives the new tab the selected look,
   * records it as active, then creates its mapped panel class through its no-argument constructor.
   * The tab is recolored and marked active before the panel is created, so if loading fails the
   * tab looks selected while the old content stays.
   */
  private void selectTab(SBTab tab)
  {
    try
    {
      activeTab.setBackgroundColor(backgroundColor);
      activeTab.setTheTopBottomBorderColors(borderLightColor, borderDarkColor,
        shadowColor, bottomBorderColor);
      activeTab.setTheIcon(arrowIcon);
      tab.setBackgroundColor(selectedColor);
      tab.setTheIcon(selectedArrowIcon);
      tab.setTheTopBottomBorderColors(pressedBorderColor,
        pressedHighlightColor, selectedColor, selectedColor);
      activeTab = tab;
      try
      {
        // The class name comes from componentClassNames using the tab's localization id;
        // setParentComp must return the panel, because its result is what gets swapped in.
        EAPanel thePanel = (EAPanel) Class.forName(this.getPanelClassName(tab.
          getComponentLocalizationID())).newInstance();
        this.swapContentPanel(thePanel.setParentComp(this.getParentComp()));
      }
      catch (InstantiationException ex)
      {
        ex.printStackTrace();
      }
      catch (IllegalAccessException ex)
      {
        ex.printStackTrace();
      }
      catch (ClassNotFoundException ex)
      {
        ex.printStackTrace();
      }
    }
    catch (Exception ex1)
    {
      ex1.printStackTrace();
    }
  }

  /**
   * For a non-active tab, shows the hover arrow and, if the active tab is held pressed, returns
   * the active tab's text to white; for the active tab, a held press turns its text back to the
   * selected color.
   */
  private void hoverTab(SBTab tab)
  {
    hovering = true;
    try
    {
      hoverTab = tab;
      if (!tab.equals(activeTab))
      {
        tab.setTheIcon(hoverArrowIcon);
        if (selectedTabActive)
          activeTab.setForegroundColor(whiteColor);
      }
      else
      {
        if (this.selectedTabActive)
          activeTab.setForegroundColor(selectedColor);
      }
    }
    catch (Exception ex)
    {
      System.out.println(ex);
    }
  }

  /**
   * A non-active tab gets its idle arrow back; leaving the active tab restores white text on the
   * last hovered tab, which undoes the text change made during a press on it.
   */
  private void unhoverTab(SBTab tab)
  {
    hovering = false;
    try
    {
      if (!tab.equals(activeTab))
      {
        tab.setTheIcon(arrowIcon);
      }
      else
      {
        hoverTab.setForegroundColor(whiteColor);
      }
    }
    catch (Exception ex)
    {
      System.out.println(ex);
    }
  }

  /**
   * A non-active tab gets the selected background and borders at once as press feedback; a press
   * on the active tab instead sets its text to the selected color and raises selectedTabActive.
   */
  private void pressTab(SBTab tab)
  {
    try
    {
      pressedTab = tab;
      if (!tab.equals(activeTab))
      {
        tab.setBackgroundColor(selectedColor);
        tab.setTheTopBottomBorderColors(pressedBorderColor,
          pressedHighlightColor,
          selectedColor,
          selectedColor);
      }
      else
      {
        selectedTabActive = true;
        tab.setForegroundColor(selectedColor);
      }
    }
    catch (Exception ex)
    {
      System.out.println(ex);
    }
  }

  /**
   * Resolves a press: if the pointer is still over the pressed tab it becomes active (or, if it
   * already was, its text returns to white); otherwise the press feedback is undone.
   */
  private void releaseTab(SBTab tab)
  {
    try
    {
      selectedTabActive = false;
      // A release only selects when the pointer is still over the pressed tab
      if (hoverTab.equals(pressedTab) && hovering)
      {
        if (pressedTab.equals(activeTab))
        {
          pressedTab.setForegroundColor(whiteColor);
        }
        else
        {
          try
          {
            // The pressed tab already has the selected background and borders from pressTab, so
            // only the old tab's look and the new tab's icon change here before the panel is
            // loaded.
            activeTab.setBackgroundColor(backgroundColor);
            activeTab.setTheTopBottomBorderColors(borderLightColor,
              borderDarkColor,
              shadowColor,
              bottomBorderColor);
            activeTab.setTheIcon(arrowIcon);
            pressedTab.setTheIcon(selectedArrowIcon);
            activeTab = pressedTab;
            try
            {
              EAPanel thePanel = (EAPanel) Class.forName(getPanelClassName(tab.getComponentLocalizationID())).
                newInstance();
              this.swapContentPanel(thePanel.setParentComp(this.getParentComp()));
            }
            catch (InstantiationException ex)
            {
              ex.printStackTrace();
            }
            catch (IllegalAccessException ex)
            {
              ex.printStackTrace();
            }
            catch (ClassNotFoundException ex)
            {
              ex.printStackTrace();
            }
          }
          catch (Exception ex1)
          {
            System.out.println(ex1);
          }
        }
      }
      else
      {
        // The pointer left before release: a non-active pressed tab loses its press colors, and a
        // pressed active tab gets its white text back.
        if (!pressedTab.equals(activeTab))
        {
          pressedTab.setBackgroundColor(backgroundColor);
          pressedTab.setTheTopBottomBorderColors(borderLightColor,
            borderDarkColor,
            shadowColor,
            bottomBorderColor);
        }
        if (pressedTab.equals(activeTab))
          pressedTab.setForegroundColor(whiteColor);
      }
    }
    catch (Exception ex)
    {
      System.out.println(ex);
    }
  }

  /**
   * Splits on commas with no trimming and keeps empty items, e.g. "a,,b" gives [a, "", b] and "a,"
   * gives [a, ""]. A null input throws on the first indexOf, which is caught, so the result is an
   * empty array.
   */
  private static synchronized Object[] splitList(String stringToSplit)
  {
    ArrayList result = new ArrayList();
    String nextItem = "";
    try
    {
      while (stringToSplit.indexOf(",") != -1)
      {
        nextItem = stringToSplit.substring(0, stringToSplit.indexOf(","));
        stringToSplit = stringToSplit.substring(stringToSplit.indexOf(",") + 1);
        result.add(nextItem);
      }
      // The text after the last comma, or the whole string if it has none, is always added, so a
      // non-null input gives at least one item.
      result.add(stringToSplit);
      result.trimToSize();
    }
    catch (NullPointerException ex)
    {
    }
    return result.toArray();
  }

  /**
   * An id with no entry gives null, which makes Class.forName in the caller throw; that failure is
   * caught by the caller's outer handler and the content is not swapped.
   */
  private synchronized String getPanelClassName(String componentID)
  {
    try
    {
      return (String) componentClassNames.get(componentID);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return "";
    }
  }

  /**
   * Pairs the i-th key with the i-th panel class name from the two rule strings; e.g. keys "A,B"
   * with panels "x.P" map A to x.P, and B, having no partner, maps to an empty string.
   */
  private synchronized void loadStrings()
  {
    try
    {
      Object[] keys = splitList(DesignerRuleBuilder.get("sbProjectStrings"));
      Object[] panels = splitList(DesignerRuleBuilder.get(
        "sbProjectActionPanels"));
      for (int i = 0; i < keys.length; i++)
      {
        try
        {
          // Reading past the end of panels throws, and the catch maps that key to an empty name;
          // extra panel names are ignored, and a repeated key keeps the last class name paired
          // with it.
          componentClassNames.put( (String) keys[i], (String) panels[i]);
        }
        catch (Exception ex1)
        {
          componentClassNames.put( (String) keys[i], "");
        }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Swaps the mapped panel into the content area, asking the outgoing panel for its update first;
   * an exception at any step is printed and stops the remaining steps.
   */
  private void swapContentPanel(EAPanel newPanel)
  {
    try
    {
      // Runs before the old panel is removed, so its edits are flushed while it is still current.
      getDataUpdate();
      currentPanel.setVisible(false);
      contentPanel.remove(currentPanel);
      currentPanel = newPanel;
      contentPanel.add(currentPanel);
      currentPanel.setVisible(true);
    }
    catch (Exception ex)
    {
      System.out.println(ex);
    }
  }

  /**
   * Forwards to the current content panel, so a caller holding this panel gets an update from
   * whichever sub-panel is on screen.
   */
  public void getDataUpdate()
  {
    try
    {
      currentPanel.getDataUpdate();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
}
