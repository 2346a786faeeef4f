/*
 * Builds the Evaluation tab's sidebar, which holds one permanently selected "Timed" tab, and
 * places the timed evaluation panel in the content area. The whole layout is handed to
 * ContentAreaHeaderPanel. getDataUpdate and setProjectData only forward to timedPanel, which is
 * created once in buildLayout. The sidebar has no click handling, because there is nothing else to
 * select.
 */
package com.lannodor.ea.design.evaluation;

import com.lannodor.ea.design.common.borderline.ContentAreaHeaderPanel;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.sidebar.SBSpacer;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.evaluation.timed.EADesignerTimedEvaluationPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * The Evaluation sidebar tab: the header and a side tab list, like the Project tab, with its one
 * evaluation type, "Timed", selected and its panel shown in the content area. The edits are saved
 * when the designer leaves the tab (getDataUpdate).
 */
public class EADesignerEvaluationPanel extends EAPanel
{
  /**
   * Colour of the sidebar, the filler strips and the unselected edge lines.
   */
  private Color backgroundColor = new Color(100, 120, 170);

  /**
   * Colour of the selected tab, which is also used for the content area so that the two join.
   */
  private Color selectedColor = new Color(140, 160, 210);

  private Color whiteColor = new Color(255, 255, 255);

  private Color borderLightColor = new Color(140, 171, 240);

  private Color borderDarkColor = new Color(70, 82, 116);

  /**
   * The pressed colours become the selected tab's top and bottom lines.
   */
  private Color pressedBorderColor = new Color(96, 110, 145);

  private Color pressedHighlightColor = new Color(198, 226, 253);

  private Color shadowColor = new Color(68, 76, 100);

  private Color bottomBorderColor = new Color(100, 114, 149);

  /**
   * One width is used for the tab, the sidebar and the header panel, so that their edges line up.
   */
  private int tabWidth = 100;

  /**
   * Also used as the tab list's preferred height (one tab), so the list takes only the space its
   * single tab needs.
   */
  private int tabHeight = 25;

  private SBTab timedTab;

  private EADesignerTimedEvaluationPanel timedPanel;

  public EADesignerEvaluationPanel()
  {
    buildLayout();
  }

  private void buildLayout()
  {
    JPanel mainPanel = new JPanel(new BorderLayout());
    JPanel sidebarPanel = new JPanel(new BorderLayout());
    JPanel tabsContainer = new JPanel(new BorderLayout());
    JPanel tabListPanel = new JPanel();
    JPanel westStrip = new JPanel();
    JPanel contentPanel = new JPanel(new BorderLayout());

    // The only tab is the selected one, so it is drawn with the selected colours and arrow.
    timedTab = new SBTab("Timed", tabWidth, tabHeight, 5, selectedColor, whiteColor,
      new ImageIcon(getClass().getResource("/images/arrow_selected.gif")), 5, pressedBorderColor,
      pressedHighlightColor, selectedColor, selectedColor, true);
    // A strip with no text and a height of 19, placed above the tab list (NORTH of sidebarPanel).
    // Its top line uses backgroundColor, so no line is visible above the first tab.
    SBTab spacerTab = new SBTab(null, tabWidth, 19, 5, backgroundColor, whiteColor, null, 5,
      backgroundColor, borderDarkColor, shadowColor, bottomBorderColor, true);
    // Fills the sidebar below the tab list (CENTER of tabsContainer), so the tab's edge lines
    // continue down to the bottom.
    SBSpacer tabSpacer = new SBSpacer(backgroundColor, borderLightColor, backgroundColor,
      shadowColor, bottomBorderColor, true);
    // Kept in a field because getDataUpdate and setProjectData reach the panel through it.
    timedPanel = new EADesignerTimedEvaluationPanel();

    setLayout(new BorderLayout());
    setBackground(backgroundColor);
    sidebarPanel.setBackground(backgroundColor);
    // The sidebar width is held at tabWidth, while the maximum height of 32767 lets it stretch
    // downwards.
    sidebarPanel.setMaximumSize(new Dimension(tabWidth, 32767));
    sidebarPanel.setMinimumSize(new Dimension(tabWidth, 10));
    sidebarPanel.setPreferredSize(new Dimension(tabWidth, 10));
    tabListPanel.setLayout(new BoxLayout(tabListPanel, BoxLayout.Y_AXIS));
    tabListPanel.setBackground(backgroundColor);
    tabListPanel.setPreferredSize(new Dimension(tabWidth, tabHeight));
    tabListPanel.add(timedTab);
    tabsContainer.setBackground(backgroundColor);
    tabsContainer.add(tabListPanel, BorderLayout.NORTH);
    tabsContainer.add(tabSpacer, BorderLayout.CENTER);
    sidebarPanel.add(tabsContainer, BorderLayout.CENTER);
    sidebarPanel.add(spacerTab, BorderLayout.NORTH);
    westStrip.setBackground(backgroundColor);
    // A strip 1 pixel wide in the sidebar colour along the sidebar's left edge.
    westStrip.setPreferredSize(new Dimension(1, 10));
    sidebarPanel.add(westStrip, BorderLayout.WEST);

    contentPanel.setBackground(selectedColor);
    contentPanel.add(timedPanel, BorderLayout.CENTER);
    mainPanel.add(sidebarPanel, BorderLayout.WEST);
    mainPanel.add(contentPanel, BorderLayout.CENTER);
    add(new ContentAreaHeaderPanel(mainPanel, tabWidth, backgroundColor, shadowColor,
      bottomBorderColor, selectedColor), BorderLayout.CENTER);
  }

  /**
   * Saves the evaluation length and the expired-software option of the shown panel.
   */
  public void getDataUpdate()
  {
    // Whether anything is written depends entirely on the timed panel.
    timedPanel.getDataUpdate();
  }

  public void setProjectData()
  {
    timedPanel.setProjectData();
  }
}
