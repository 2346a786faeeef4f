/*
 * Hosts nine look-and-feel editors as tabs of one JTabbedPane and relays loading and saving to
 * them. The constructor first writes TabbedPane keys into the Swing UI defaults, then builds the
 * tabs, then loads project data into them. setProjectData loads each tab and sets this panel as
 * each tab's parent component. ErrorImagesPanel depends on that link: its Preview button walks two
 * parents up to this panel and calls getDataUpdate, which pushes every tab's values out in tab
 * order. Both relays are synchronized on this panel, and inside each one an exception stops the
 * remaining calls and is printed.
 */
package com.lannodor.ea.design.project.lookandfeel;

import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.project.lookandfeel.bgimages.BGImagesPanel;
import com.lannodor.ea.design.project.lookandfeel.buttons.MainButtonsPanel;
import com.lannodor.ea.design.project.lookandfeel.colors.MainColorPanel;
import com.lannodor.ea.design.project.lookandfeel.fonts.MainFontPanel;
import com.lannodor.ea.design.project.lookandfeel.general.GeneralLookAndFeelPanel;
import com.lannodor.ea.design.project.lookandfeel.images.MainImagesPanel;
import com.lannodor.ea.design.project.lookandfeel.other.OtherPanel;
import com.lannodor.ea.design.project.lookandfeel.scrollbars.ScrollbarPanel;
import com.lannodor.ea.design.project.lookandfeel.text.MainTextPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.InsetsUIResource;

public class ProjectLookAndFeelPanel extends EAPanel
{
    private JPanel southPanel;
    private JPanel tabHolderPanel;
    private JPanel mainPanel;
    private JPanel westPanel;
    private JPanel eastPanel;
    private JPanel northPanel;
    private JPanel placeholderPanel;
    private JPanel unusedPanel;
    private JTabbedPane tabbedPane;
    private GeneralLookAndFeelPanel generalPanel;
    private MainImagesPanel imagesPanel;
    private BGImagesPanel bgImagesPanel;
    private MainButtonsPanel buttonsPanel;
    private MainColorPanel colorPanel;
    private MainFontPanel fontPanel;
    private MainTextPanel textPanel;
    private ScrollbarPanel scrollbarPanel;
    private OtherPanel otherPanel;

    public ProjectLookAndFeelPanel()
    {
        // UIManager's methods are static, so this instance reaches the same shared defaults table
        // as the UIManager.put calls below. These keys affect tabbed panes whose UI delegate is
        // installed after this point, including tabbedPane in buildUi, so the puts must come
        // first.
        UIManager uim = new UIManager();
        UIDefaults uidefaults = uim.getDefaults();
        // The UIResource wrappers mark these values as look-and-feel defaults rather than values
        // set on one component.
        uidefaults.put("TabbedPane.tabAreaInsets", new InsetsUIResource(1, 1, 1, 1));
        uidefaults.put("TabbedPane.contentBorderInsets", new InsetsUIResource(1, 1, 1, 1));
        uidefaults.put("TabbedPane.selectedTabPadInsets", new InsetsUIResource(2, 2, 2, 2));
        uidefaults.put("TabbedPane.selectHighlight", new ColorUIResource(Color.white));
        UIManager.put("TabbedPane.tabAreaBackground", new Color(140, 160, 210));
        UIManager.put("TabbedPane.background", new Color(140, 160, 210));
        UIManager.put("TabbedPane.foreground", new ColorUIResource(Color.black));
        UIManager.put("TabbedPane.selected", new Color(140, 160, 210));
        UIManager.put("TabbedPane.border", new BorderUIResource(BorderFactory.createEmptyBorder(0, 0, 0, 0)));

        // buildUi must run before setProjectData, because setProjectData dereferences the
        // sub-panel fields; in the reverse order, the first call throws a NullPointerException,
        // which is caught and printed, and no tab is loaded.
        buildUi();
        setProjectData();
    }

    private void buildUi()
    {
        mainPanel = new JPanel();
        westPanel = new JPanel();
        tabHolderPanel = new JPanel();
        tabbedPane = new JTabbedPane();
        placeholderPanel = new JPanel();
        unusedPanel = new JPanel();
        eastPanel = new JPanel();
        southPanel = new JPanel();
        northPanel = new JPanel();
        generalPanel = new GeneralLookAndFeelPanel();
        imagesPanel = new MainImagesPanel();
        scrollbarPanel = new ScrollbarPanel();

        // Each setParentComp call receives whatever getParentComp returns during construction;
        // setProjectData repeats the call for the same seven panels, so they are given the value
        // current at each load. generalPanel and colorPanel get no such call.
        imagesPanel.setParentComp(getParentComp());
        bgImagesPanel = new BGImagesPanel();
        bgImagesPanel.setParentComp(getParentComp());
        buttonsPanel = new MainButtonsPanel();
        buttonsPanel.setParentComp(getParentComp());
        colorPanel = new MainColorPanel();
        fontPanel = new MainFontPanel();
        fontPanel.setParentComp(getParentComp());
        textPanel = new MainTextPanel();
        textPanel.setParentComp(getParentComp());
        otherPanel = new OtherPanel();
        otherPanel.setParentComp(getParentComp());

        scrollbarPanel.setParentComp(getParentComp());
        setLayout(new BorderLayout());
        setBackground(new Color(140, 160, 210));
        mainPanel.setLayout(new BorderLayout());
        mainPanel.setBackground(new Color(140, 160, 210));
        westPanel.setBackground(new Color(140, 160, 210));
        mainPanel.add(westPanel, BorderLayout.WEST);

        tabHolderPanel.setLayout(new BorderLayout());
        tabHolderPanel.setBackground(new Color(140, 160, 210));
        // Scroll layout keeps all nine tabs in one row with scroll arrows instead of wrapping them
        // into several rows.
        tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        // The order of addTab fixes the tab indices, 0 for General UI through 8 for Other.
        tabbedPane.addTab("General UI", generalPanel);
        tabbedPane.addTab("Images", imagesPanel);
        tabbedPane.addTab("Background Images", bgImagesPanel);
        tabbedPane.addTab("Buttons", buttonsPanel);
        tabbedPane.addTab("Colors", colorPanel);
        tabbedPane.addTab("Fonts", fontPanel);
        tabbedPane.addTab("Text", textPanel);
        tabbedPane.addTab("Scrollbars", scrollbarPanel);
        tabbedPane.addTab("Other", otherPanel);

        // Best effort: tint the scrolling tab area, if the look and feel provides a viewport
        try
        {
            ((JViewport)tabbedPane.getComponents()[ 0 ]).getView().setBackground(new Color(140, 160, 210));
        }
        catch (Exception ex) {;}

        tabHolderPanel.add(tabbedPane, BorderLayout.CENTER);
        mainPanel.add(tabHolderPanel, BorderLayout.CENTER);
        eastPanel.setBackground(new Color(140, 160, 210));
        mainPanel.add(eastPanel, BorderLayout.EAST);
        southPanel.setBackground(new Color(140, 160, 210));
        southPanel.setMaximumSize(new Dimension(32767, 10));
        mainPanel.add(southPanel, BorderLayout.SOUTH);
        add(mainPanel, BorderLayout.CENTER);
        // The north panel has a layout but no children, so it takes up only its preferred height.
        northPanel.setLayout(new BorderLayout());
        northPanel.setBackground(new Color(140, 160, 210));
        add(northPanel, BorderLayout.NORTH);
    }

    /**
     * Pushes each tab's edited values outward in tab order, General UI first and Other last. If
     * one tab throws, the tabs after it are not updated.
     */
    public synchronized void getDataUpdate()
    {
        try
        {
            generalPanel.getDataUpdate();
            imagesPanel.getDataUpdate();
            bgImagesPanel.getDataUpdate();
            buttonsPanel.getDataUpdate();
            colorPanel.getDataUpdate();
            fontPanel.getDataUpdate();
            textPanel.getDataUpdate();
            scrollbarPanel.getDataUpdate();
            otherPanel.getDataUpdate();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * For each tab, setProjectData runs first, then setParentComponent. The parent link set here
     * is what BGImagesPanel passes on to its own children as their grandparent.
     */
    public synchronized void setProjectData()
    {
        try
        {
            generalPanel.setProjectData();
            // ProjectLookAndFeelPanel.this is the same object as this here.
            generalPanel.setParentComponent(ProjectLookAndFeelPanel.this);
            imagesPanel.setProjectData();
            imagesPanel.setParentComponent(ProjectLookAndFeelPanel.this);
            imagesPanel.setParentComp(getParentComp());
            bgImagesPanel.setProjectData();
            bgImagesPanel.setParentComponent(ProjectLookAndFeelPanel.this);
            bgImagesPanel.setParentComp(getParentComp());
            generalPanel.setParentComponent(ProjectLookAndFeelPanel.this);
            buttonsPanel.setProjectData();
            buttonsPanel.setParentComponent(ProjectLookAndFeelPanel.this);
            buttonsPanel.setParentComp(getParentComp());
            colorPanel.setProjectData();
            colorPanel.setParentComponent(ProjectLookAndFeelPanel.this);
            fontPanel.setProjectData();
            fontPanel.setParentComponent(ProjectLookAndFeelPanel.this);
            fontPanel.setParentComp(getParentComp());
            textPanel.setProjectData();
            textPanel.setParentComponent(ProjectLookAndFeelPanel.this);
            textPanel.setParentComp(getParentComp());
            scrollbarPanel.setProjectData();
            scrollbarPanel.setParentComponent(ProjectLookAndFeelPanel.this);
            scrollbarPanel.setParentComp(getParentComp());
            otherPanel.setProjectData();
            otherPanel.setParentComponent(ProjectLookAndFeelPanel.this);
            otherPanel.setParentComp(getParentComp());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
