/*
 * Builds the auto-update settings screen and keeps its widgets in step with the project values
 * held by ProjectManager. The top strip shows either the enable checkbox panel or, on the Actions
 * tab, a fixed list of four action rows. Below it, a four-tab sidebar picks which panel fills the
 * content area. Every tab or content switch first runs getDataUpdate, which writes the checkbox to
 * two temporary project keys, saves them and asks the config panel and the outgoing content panel
 * to store their fields. Tab highlighting is a small press, hover and release state machine that
 * shares selectedTab, pressedTab, hoveredTab and two flags.
 */
package com.lannodor.ea.design.autoupdate;

import com.lannodor.ea.design.autoupdate.config.AutoUpdateConfigPanel;
import com.lannodor.ea.design.autoupdate.encrypt.AutoUpdateEncryptionPanel;
import com.lannodor.ea.design.autoupdate.folders.AutoUpdatePlatformsPanel;
import com.lannodor.ea.design.common.borderline.ContentAreaHeaderPanel;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.DataContentPanel;
import com.lannodor.ea.design.common.panel.EAListItem;
import com.lannodor.ea.design.common.panel.EAListItemContent;
import com.lannodor.ea.design.common.panel.EAMasterControlPanel;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;
import com.lannodor.ea.design.common.panel.MarginContentPanel;
import com.lannodor.ea.design.common.panel.TextFieldPanel;
import com.lannodor.ea.design.common.sidebar.SBSpacer;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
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
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Serves as the master control panel of its Actions list: initComponents registers this instance
 * with actionPropertiesPanel, and setSelectedListItemEvent is the public entry that takes a row
 * index.
 */
public class EADesignerAutoUpdatePanel extends EAMasterControlPanel
{
    /**
     * Maps each entry of the sbAutoUpdateStrings rule to the entry at the same position in
     * sbAutoUpdateActionPanels; loadActionPanelMap fills it once and getActionPanelName reads it.
     */
    Map actionPanelByName = Collections.synchronizedMap(new HashMap());

    /**
     * backgroundColor, rowBackgroundColor and whiteColor are passed to the Actions list and its
     * descriptor control. The literal Color(100, 120, 170) values in initComponents repeat
     * backgroundColor's value without reading this field, so changing it leaves those panels as
     * they are.
     */
    private Color backgroundColor = new Color(100, 120, 170);
    private Color lightBlueColor = new Color(198, 226, 253);
    private Color mutedBlueColor = new Color(96, 110, 145);
    private Color rowBackgroundColor = new Color(220, 225, 240);
    private Color whiteColor = new Color(255, 255, 255);

    /**
     * Icons load from the class path while the panel is constructed; if a resource is absent,
     * getResource returns null and the ImageIcon constructor throws, so the panel cannot be built.
     */
    private Icon actionIcon = new ImageIcon(getClass().getResource("/images/lgpl/action.png"));

    private int propertiesRowHeight = 25; // row height of the action properties panel
    /**
     * Panel currently held in contentPanel. It starts as an empty EAPanel that was never added, so
     * the first showContentPanel has nothing real to remove and the first getDataUpdate reaches
     * this empty panel.
     */
    private EAPanel currentContentPanel = new EAPanel();

    private Color tabBackgroundColor = new Color(100, 120, 170);
    private Color selectedTabColor = new Color(140, 160, 210);
    private Color tabForegroundColor = new Color(255, 255, 255);

    /**
     * True only while the mouse button is held on the tab that is already selected; hoverTab reads
     * it to change that tab's text as the pointer moves away and back, and releaseTab clears it.
     */
    private boolean activeTabPressed = false;

    private Icon arrowIcon = new ImageIcon(getClass().getResource("/images/arrow.gif"));
    private Icon selectedArrowIcon = new ImageIcon(getClass().getResource("/images/arrow_selected.gif"));
    private Icon hoverArrowIcon = new ImageIcon(getClass().getResource("/images/arrow_mouseover.gif"));

    private int tabBorderWidth = 5;
    private int footerTabHeight = 15;
    private int tabPadding = 5;
    private int tabWidth = 100;
    private int tabHeight = 25;
    /**
     * Fixed height of tabsPanel and tabsContainer: four tabs of tabHeight 25 fill exactly 100, so
     * adding a tab needs this value raised for the extra tab to fit.
     */
    private int sidebarPanelHeight = 100;

    private boolean tabBorderEnabled = true;

    private Color tabTopBorderColor = new Color(140, 171, 240);
    private Color tabBottomBorderColor = new Color(70, 82, 116);
    private Color hoverTabBorderColor = new Color(96, 110, 145);
    private Color hoverTabBottomBorderColor = new Color(198, 226, 253);
    private Color tabShadowColor = new Color(68, 76, 100);
    private Color tabSideColor = new Color(100, 114, 149);

    private Font titleFont = new Font("Arial", Font.BOLD, 12);

    /**
     * Placeholder tab that is never added to any container. It only gives selectTab something to
     * reset on its first call from the constructor, so selectedTab is not null when that first
     * selection happens.
     */
    private SBTab selectedTab = new SBTab(null, tabWidth, tabHeight, tabPadding, tabBackgroundColor, tabForegroundColor,
            arrowIcon, tabBorderWidth, tabTopBorderColor, tabBottomBorderColor, tabShadowColor, tabSideColor,
            tabBorderEnabled);
    /**
     * Last tab that got a mouse press and last tab the pointer entered. Both stay null until the
     * first such event, and releaseTab compares them to decide whether a release completes a
     * selection.
     */
    private SBTab pressedTab = null;
    private SBTab hoveredTab = null;

    /**
     * Set by hoverTab and cleared by unhoverTab; together with hoveredTab it tells releaseTab
     * whether the pointer is still over a tab.
     */
    boolean hovering = false;
    
    /**
     * Slot i holds the project key for list row i: 0 check for updates, 1 start install, 2
     * install, 3 skip.
     */
    private String[] inputKeys = new String[4];
    /**
     * Rows built by buildListItems, indexed like inputKeys; read when the content area shows the
     * label of the selected row.
     */
    private EAListItem[] listItems = new EAListItem[4];
    /**
     * Component now in centerPanel's centre: mainSettingsPanel for Properties, Platforms and
     * Security, actionPropertiesPanel for Actions. It starts as an empty, unattached panel so the
     * first swap has something to remove.
     */
    private EAPanel displayedPanel = new EAPanel();

    private JPanel leftSpacerPanel;
    private JPanel centerPanel;
    private JPanel rightSpacerPanel;
    
    private JPanel sidebarContentPanel;
    private EAPanel mainSettingsPanel;
    private EAPanel autoUpdateBorderPanel;
    private JPanel topPanel;
    private EAPanel enableCheckPanel;
    private SBTab actionsTab;
    private SBTab propertiesTab;
    private SBTab platformsTab;
    private SBTab securityTab;
    private JPanel enableFillerPanel;
    private JPanel enablePanel;
    private JPanel enableBottomPanel;
    private JPanel sidebarLeftSpacer;
    private JPanel tabsContainer;
    private JPanel tabsPanel;
    private SBSpacer sidebarSpacer;
    private SBTab sidebarFooterTab;
    private JPanel sidebarPanel;
    private JPanel contentPanel;
    private JCheckBox autoUpdateCheckBox;
    private ContentAreaHeaderPanel headerContentPanel;
    private JPanel mainContainer;
    private EAPropertiesPanel actionPropertiesPanel;
    private AutoUpdateConfigPanel configPanel;
    private AutoUpdateEncryptionPanel encryptionPanel;
    private AutoUpdateEnabledControl enabledControl;
    private AutoUpdatePlatformsPanel platformsPanel;
    private MarginContentPanel marginPanel;

    /**
     * initComponents must run first because selectTab and showMainSettings use the panels it
     * creates; the screen then opens on the Properties tab with the config panel in the content
     * area.
     */
    public EADesignerAutoUpdatePanel()
    {
        initComponents();

        loadActionPanelMap();

        selectTab(propertiesTab);
        showMainSettings();
    }
    
    /**
     * Swaps the content area. getDataUpdate runs before the swap so the outgoing panel stores its
     * fields while still attached. Each show method has already called getDataUpdate, so a tab
     * switch flushes twice.
     */
    private void showContentPanel(EAPanel p) {
        try {
        getDataUpdate();
        
        currentContentPanel.setVisible(false);
        contentPanel.remove(currentContentPanel);
        currentContentPanel = p;
        contentPanel.add(currentContentPanel);
        currentContentPanel.setVisible(true);
        }
        catch(Exception e) {System.out.println(e);}
    }

    /**
     * Flushes the screen into ProjectManager. Both keys receive the same "true" or "false" string
     * from the checkbox; putTempNoFileWrite stages them and saveTempNow saves them. An exception
     * at any step prints the stack trace and skips every step after it, including the content
     * panel's own update.
     */
    public synchronized void getDataUpdate() {
        try {
            configPanel.getDataUpdate();
            // On the Actions tab the enable box shown is enabledControl's, so its state is kept.
            if (displayedPanel == actionPropertiesPanel) {
                // setProjectData loads project_auto_update_support_is_enabled into
                // autoUpdateCheckBox before the box is written out below. On this tab, the two
                // keys therefore receive the stored value as it stands after
                // enabledControl.getDataUpdate, not the hidden box's old state.
                enabledControl.getDataUpdate();
                setProjectData();
            }
            
            if (autoUpdateCheckBox.isSelected())
            {
                ProjectManager.putTempNoFileWrite("autoUpdateEnabled", "true");
                ProjectManager.putTempNoFileWrite("project_auto_update_support_is_enabled", "true");
            }
            else
            {
                ProjectManager.putTempNoFileWrite("autoUpdateEnabled", "false");
                ProjectManager.putTempNoFileWrite("project_auto_update_support_is_enabled", "false");
            }
            
            // Runs after both puts, so one save covers the two keys.
            ProjectManager.saveTempNow();
            
            
            // Called after saveTempNow, so any values this panel stages are not part of that save.
            currentContentPanel.getDataUpdate();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the checkbox from the stored flag. The comparison ignores case, so "TRUE" also ticks
     * the box. If get returns null the call throws, the trace is printed and the box keeps its
     * current state.
     */
    public synchronized void setProjectData()
    {
        try
        {
            if (ProjectManager.get("project_auto_update_support_is_enabled").equalsIgnoreCase("true"))
                autoUpdateCheckBox.setSelected(true);
            else
                autoUpdateCheckBox.setSelected(false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the component tree once. This panel stacks topPanel above headerContentPanel.
     * topPanel holds centerPanel, whose centre swaps between mainSettingsPanel and the Actions
     * list. headerContentPanel wraps mainContainer, which puts the tab sidebar beside the content
     * area.
     */
    private void initComponents()
    {
        platformsPanel = new AutoUpdatePlatformsPanel();

        topPanel = new JPanel();
        centerPanel = new JPanel();
        mainSettingsPanel = new EAPanel();
        autoUpdateBorderPanel = new EAPanel();
        enablePanel = new JPanel();
        enableCheckPanel = new EAPanel();
        autoUpdateCheckBox = new JCheckBox();
        enableFillerPanel = new JPanel();
        enableBottomPanel = new JPanel();
        leftSpacerPanel = new JPanel();
        rightSpacerPanel = new JPanel();

        sidebarContentPanel = new JPanel();
        sidebarPanel = new JPanel();
        tabsContainer = new JPanel();
        tabsPanel = new JPanel();
        // All four tabs share one style and start unselected; selectTab later restyles whichever
        // one is chosen.
        propertiesTab = new SBTab("Properties", tabWidth, tabHeight, tabPadding, tabBackgroundColor, tabForegroundColor,
                arrowIcon, tabBorderWidth, tabTopBorderColor, tabBottomBorderColor, tabShadowColor, tabSideColor,
                tabBorderEnabled);
        platformsTab = new SBTab("Platforms", tabWidth, tabHeight, tabPadding, tabBackgroundColor, tabForegroundColor,
                arrowIcon, tabBorderWidth, tabTopBorderColor, tabBottomBorderColor, tabShadowColor, tabSideColor,
                tabBorderEnabled);
        actionsTab = new SBTab("Actions", tabWidth, tabHeight, tabPadding, tabBackgroundColor, tabForegroundColor,
                arrowIcon, tabBorderWidth, tabTopBorderColor, tabBottomBorderColor, tabShadowColor, tabSideColor,
                tabBorderEnabled);

        securityTab = new SBTab("Security", tabWidth, tabHeight, tabPadding, tabBackgroundColor, tabForegroundColor,
                arrowIcon, tabBorderWidth, tabTopBorderColor, tabBottomBorderColor, tabShadowColor, tabSideColor,
                tabBorderEnabled);

        // Strip of footerTabHeight with no label and no icon, placed above the tabs at
        // sidebarPanel's north; its top border uses the background colour.
        sidebarFooterTab = new SBTab(null, tabWidth, footerTabHeight, tabPadding, tabBackgroundColor, tabForegroundColor,
                null, tabBorderWidth, tabBackgroundColor, tabBottomBorderColor, tabShadowColor, tabSideColor,
                tabBorderEnabled);
        sidebarSpacer = new SBSpacer(tabBackgroundColor, tabTopBorderColor, tabBackgroundColor, tabShadowColor,
                tabSideColor, tabBorderEnabled);
        sidebarLeftSpacer = new JPanel();
        contentPanel = new JPanel();
        marginPanel = new MarginContentPanel();
        configPanel = new AutoUpdateConfigPanel();
        encryptionPanel = new AutoUpdateEncryptionPanel();

        // BoxLayout ignores the constraint passed to add, so BorderLayout.CENTER on
        // headerContentPanel has no effect and children stack in the order they are added.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(new Color(100, 120, 170));

        topPanel.setLayout(new BorderLayout());
        topPanel.setBackground(new Color(100, 120, 170));
        // topPanel and centerPanel are capped at 60 pixels high here; showActionPanel lifts the
        // cap to make room for the list, and the other show methods restore it.
        topPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));
        topPanel.setPreferredSize(new Dimension(620, 60));

        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBackground(new Color(100, 120, 170));
        centerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));

        mainSettingsPanel.setLayout(new BoxLayout(mainSettingsPanel, BoxLayout.Y_AXIS));
        mainSettingsPanel.setBackground(new Color(100, 120, 170));
        mainSettingsPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));
        mainSettingsPanel.setMinimumSize(new Dimension(448, 0));
        mainSettingsPanel.setPreferredSize(new Dimension(600, 60));

        autoUpdateBorderPanel.setLayout(new BoxLayout(autoUpdateBorderPanel, BoxLayout.Y_AXIS));
        autoUpdateBorderPanel.setBackground(new Color(100, 120, 170));
        autoUpdateBorderPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(140, 171, 240), new Color(27, 44,
                76)), "Automatic Software Updates", TitledBorder.LEADING, TitledBorder.TOP, new Font(
                "Arial", Font.BOLD, 12)));
        autoUpdateBorderPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));

        enablePanel.setLayout(new BorderLayout());
        enablePanel.setBackground(new Color(100, 120, 170));

        enableCheckPanel.setLayout(new BorderLayout(15, 5));
        enableCheckPanel.setBackground(new Color(100, 120, 170));
        enableCheckPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

        autoUpdateCheckBox.setBackground(new Color(100, 120, 170));
        autoUpdateCheckBox.setFont(new Font("Arial", 0, 12));
        try
        {
            // Same read as setProjectData; if it throws, the trace is printed and the new box
            // stays unselected.
            if (ProjectManager.get("project_auto_update_support_is_enabled").equalsIgnoreCase("true"))
                autoUpdateCheckBox.setSelected(true);
            else
                autoUpdateCheckBox.setSelected(false);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        autoUpdateCheckBox.setText("Enable Automatic Software Update Support");

        enableCheckPanel.add(autoUpdateCheckBox, BorderLayout.CENTER);

        enablePanel.add(enableCheckPanel, BorderLayout.WEST);

        enableFillerPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        enableFillerPanel.setBackground(new Color(100, 120, 170));

        enablePanel.add(enableFillerPanel, BorderLayout.CENTER);

        autoUpdateBorderPanel.add(enablePanel);

        enableBottomPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        enableBottomPanel.setBackground(new Color(100, 120, 170));

        autoUpdateBorderPanel.add(enableBottomPanel);

        mainSettingsPanel.add(autoUpdateBorderPanel);

        centerPanel.add(mainSettingsPanel, BorderLayout.CENTER);

        leftSpacerPanel.setBackground(new Color(100, 120, 170));
        leftSpacerPanel.setMaximumSize(new Dimension(1, 200));

        centerPanel.add(leftSpacerPanel, BorderLayout.WEST);

        rightSpacerPanel.setBackground(new Color(100, 120, 170));
        rightSpacerPanel.setMaximumSize(new Dimension(32767, 200));

        centerPanel.add(rightSpacerPanel, BorderLayout.EAST);

        topPanel.add(centerPanel, BorderLayout.CENTER);
        
        add(topPanel);
        sidebarContentPanel.setLayout(new BorderLayout());
        sidebarContentPanel.setBackground(new Color(100, 120, 170));

        sidebarPanel.setLayout(new BorderLayout());
        sidebarPanel.setBackground(new Color(100, 120, 170));
        sidebarPanel.setForeground(new Color(255, 255, 255));
        sidebarPanel.setMaximumSize(new Dimension(tabWidth, 32767));
        sidebarPanel.setMinimumSize(new Dimension(tabWidth, 10));
        sidebarPanel.setPreferredSize(new Dimension(tabWidth, 10));

        tabsPanel.setLayout(new BoxLayout(tabsPanel, BoxLayout.Y_AXIS));
        tabsPanel.setBackground(new Color(100, 120, 170));
        tabsPanel.setForeground(new Color(255, 255, 255));
        tabsPanel.setMaximumSize(new Dimension(tabWidth, sidebarPanelHeight));
        tabsPanel.setMinimumSize(new Dimension(tabWidth, sidebarPanelHeight));
        tabsPanel.setPreferredSize(new Dimension(tabWidth, sidebarPanelHeight));

        tabsContainer.setLayout(new BorderLayout());
        tabsContainer.setBackground(new Color(39, 63, 109));
        tabsContainer.setForeground(new Color(255, 255, 255));
        tabsContainer.setMaximumSize(new Dimension(tabWidth, sidebarPanelHeight));
        tabsContainer.setMinimumSize(new Dimension(tabWidth, sidebarPanelHeight));
        tabsContainer.setPreferredSize(new Dimension(tabWidth, sidebarPanelHeight));

        // Each tab gets its own adapter that forwards the five mouse events to per-tab handlers.
        // Those handlers call the shared pressTab, releaseTab, hoverTab or unhoverTab, or, on a
        // click, selectTab followed by the matching show method.
        propertiesTab.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                propertiesTabClicked(evt);
            }

            public void mouseEntered(MouseEvent evt)
            {
                propertiesTabEntered(evt);
            }

            public void mouseExited(MouseEvent evt)
            {
                propertiesTabExited(evt);
            }

            public void mousePressed(MouseEvent evt)
            {
                propertiesTabPressed(evt);
            }

            public void mouseReleased(MouseEvent evt)
            {
                propertiesTabReleased(evt);
            }
        });

        // The order of adding sets the tabs' top-to-bottom order: Properties, Platforms, Actions,
        // Security.
        tabsPanel.add(propertiesTab);

        platformsTab.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                platformsTabClicked(evt);
            }

            public void mouseEntered(MouseEvent evt)
            {
                platformsTabEntered(evt);
            }

            public void mouseExited(MouseEvent evt)
            {
                platformsTabExited(evt);
            }

            public void mousePressed(MouseEvent evt)
            {
                platformsTabPressed(evt);
            }

            public void mouseReleased(MouseEvent evt)
            {
                platformsTabReleased(evt);
            }
        });

        tabsPanel.add(platformsTab);

        actionsTab.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                actionsTabClicked(evt);
            }

            public void mouseEntered(MouseEvent evt)
            {
                actionsTabEntered(evt);
            }

            public void mouseExited(MouseEvent evt)
            {
                actionsTabExited(evt);
            }

            public void mousePressed(MouseEvent evt)
            {
                actionsTabPressed(evt);
            }

            public void mouseReleased(MouseEvent evt)
            {
                actionsTabReleased(evt);
            }
        });

        tabsPanel.add(actionsTab);

        securityTab.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                securityTabClicked(evt);
            }

            public void mouseEntered(MouseEvent evt)
            {
                securityTabEntered(evt);
            }

            public void mouseExited(MouseEvent evt)
            {
                securityTabExited(evt);
            }

            public void mousePressed(MouseEvent evt)
            {
                securityTabPressed(evt);
            }

            public void mouseReleased(MouseEvent evt)
            {
                securityTabReleased(evt);
            }
        });

        tabsPanel.add(securityTab);

        tabsContainer.add(tabsPanel, BorderLayout.NORTH);
        // The spacer fills the space below the tabs inside tabsContainer.
        tabsContainer.add(sidebarSpacer, BorderLayout.CENTER);

        sidebarPanel.add(tabsContainer, BorderLayout.CENTER);
        sidebarPanel.add(sidebarFooterTab, BorderLayout.NORTH);

        sidebarSpacer.setBackground(new Color(100, 120, 170));
        sidebarSpacer.setForeground(new Color(255, 255, 255));

        sidebarLeftSpacer.setBackground(new Color(100, 120, 170));
        sidebarLeftSpacer.setMinimumSize(new Dimension(1, 10));
        sidebarLeftSpacer.setPreferredSize(new Dimension(1, 10));
        sidebarPanel.add(sidebarLeftSpacer, BorderLayout.WEST);

        sidebarContentPanel.add(sidebarPanel, BorderLayout.WEST);

        contentPanel.setLayout(new BorderLayout());
        contentPanel.setBackground(new Color(140, 160, 210));
        contentPanel.setForeground(new Color(255, 255, 255));

        sidebarContentPanel.add(contentPanel, BorderLayout.CENTER);

        mainContainer = new JPanel();

        mainContainer.setLayout(new BorderLayout());
        // A component has only one parent, so this add takes sidebarPanel out of
        // sidebarContentPanel, where it was placed earlier. The sidebar ends up beside
        // sidebarContentPanel, and contentPanel then fills sidebarContentPanel alone.
        mainContainer.add(sidebarPanel, BorderLayout.WEST);
        mainContainer.add(sidebarContentPanel, BorderLayout.CENTER);

        headerContentPanel = new ContentAreaHeaderPanel(mainContainer, tabWidth, tabBackgroundColor, tabShadowColor,
                tabSideColor, selectedTabColor);
        add(headerContentPanel, BorderLayout.CENTER);
        
        enabledControl = new AutoUpdateEnabledControl();
        // buildListItems runs inside this argument list, so inputKeys and listItems are filled
        // before the list panel exists and before any show method reads them.
        actionPropertiesPanel = new EAPropertiesPanel(buildListItems(), rowBackgroundColor, whiteColor, backgroundColor,
                propertiesRowHeight);
        actionPropertiesPanel.setMasterControlPanel(this);
        
        try {
            actionPropertiesPanel.setDescriptorPanelWidth(281);
    
            enabledControl.setBackgroundColor(backgroundColor);
            enabledControl.setText("Enable Automatic Software Update Support");
    
            actionPropertiesPanel.setHeaderText("Action Mappings");
            actionPropertiesPanel.setDescriptorText("");
    
            // Two visible columns of 225 and 120 pixels; the third header is empty with width 0.
            actionPropertiesPanel.setHeaderTextAndWidth("Action Mappings", 225, "Class Name", 120, "", 0);
    
            // The four rows are fixed, so the add, edit, remove, preview and wizard buttons are
            // hidden.
            actionPropertiesPanel.setAddButtonVisible(false);
            actionPropertiesPanel.setEditButtonVisible(false);
            actionPropertiesPanel.setRemoveButtonVisible(false);
            actionPropertiesPanel.setPreviewButtonVisible(false);
            actionPropertiesPanel.setConfigurationWizardButtonVisible(false);
    
            // selectTab and releaseTab repeat these two calls on every tab change, so switching
            // tabs puts the list back on its first row.
            actionPropertiesPanel.setSelectedIndex(0);
    
            actionPropertiesPanel.setDescriptorPanel(enabledControl);
            actionPropertiesPanel.getSelectedEAListItem().setSelectedMode();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void securityTabReleased(MouseEvent evt)
    {
        releaseTab(securityTab);
    }

    private void actionsTabReleased(MouseEvent evt)
    {
        releaseTab(actionsTab);
    }

    private void propertiesTabReleased(MouseEvent evt)
    {
        releaseTab(propertiesTab);
    }

    private void platformsTabReleased(MouseEvent evt)
    {
        releaseTab(platformsTab);
    }

    private void securityTabPressed(MouseEvent evt)
    {
        pressTab(securityTab);
    }

    private void actionsTabPressed(MouseEvent evt)
    {
        pressTab(actionsTab);
    }

    private void propertiesTabPressed(MouseEvent evt)
    {
        pressTab(propertiesTab);
    }

    private void platformsTabPressed(MouseEvent evt)
    {
        pressTab(platformsTab);
    }

    private void securityTabExited(MouseEvent evt)
    {
        unhoverTab(securityTab);
    }

    private void actionsTabExited(MouseEvent evt)
    {
        unhoverTab(actionsTab);
    }

    private void propertiesTabExited(MouseEvent evt)
    {
        unhoverTab(propertiesTab);
    }

    private void platformsTabExited(MouseEvent evt)
    {
        unhoverTab(platformsTab);
    }

    private void securityTabEntered(MouseEvent evt)
    {
        hoverTab(securityTab);
    }

    private void actionsTabEntered(MouseEvent evt)
    {
        hoverTab(actionsTab);
    }

    private void propertiesTabEntered(MouseEvent evt)
    {
        hoverTab(propertiesTab);
    }

    private void platformsTabEntered(MouseEvent evt)
    {
        hoverTab(platformsTab);
    }

    /**
     * Click handlers select the tab and then fill the content area. A click arrives after its
     * release, and releaseTab has already done both for a click on an unselected tab, so these
     * calls repeat that work and getDataUpdate runs again.
     */
    private void securityTabClicked(MouseEvent evt)
    {
        selectTab(securityTab);
        
        showEncryptionPanel();
    }

    private void actionsTabClicked(MouseEvent evt)
    {
        selectTab(actionsTab);

        showActionPanel();
    }

    private void propertiesTabClicked(MouseEvent evt)
    {
        selectTab(propertiesTab);
        
        showMainSettings();
    }

    private void platformsTabClicked(MouseEvent evt)
    {
        selectTab(platformsTab);
        
        showPlatformsPanel();
    }

    /**
     * Restyles the old selection as a normal tab and the new one with selectedTabColor and the
     * selected arrow, then records it. When comp is already selected, the reset is overridden at
     * once, so it stays highlighted. This method does not change the content area; callers do
     * that.
     */
    private void selectTab(SBTab comp)
    {
        try
        {
            selectedTab.setBackgroundColor(tabBackgroundColor);
            selectedTab.setTheTopBottomBorderColors(tabTopBorderColor, tabBottomBorderColor, tabShadowColor, tabSideColor);
            selectedTab.setTheIcon(arrowIcon);

            comp.setBackgroundColor(selectedTabColor);
            comp.setTheIcon(selectedArrowIcon);
            comp.setTheTopBottomBorderColors(hoverTabBorderColor, hoverTabBottomBorderColor, selectedTabColor, selectedTabColor);

            selectedTab = comp;
            
            actionPropertiesPanel.setSelectedIndex(0);
            actionPropertiesPanel.getSelectedEAListItem().setSelectedMode();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Records comp as hovered and gives an unselected tab the hover arrow. While the selected tab
     * is held down, its text returns to tabForegroundColor when the pointer enters another tab.
     * When the pointer comes back, the text is set to selectedTabColor, matching the tab's own
     * background.
     */
    private void hoverTab(SBTab comp)
    {
        hovering = true;

        try
        {
            hoveredTab = comp;
            if (!comp.equals(selectedTab))
            {
                comp.setTheIcon(hoverArrowIcon);

                if (activeTabPressed)
                    selectedTab.setForegroundColor(tabForegroundColor);
            }
            else
            {
                if (activeTabPressed)
                    selectedTab.setForegroundColor(selectedTabColor);
                
            }
        }
        catch(Exception e) {System.out.println(e);}
    }

    /**
     * Clears hovering but leaves hoveredTab set, so a later release sees the last tab entered and
     * relies on hovering being false. For the selected tab, the text colour is restored through
     * hoveredTab, which is comp because this exit follows comp's own enter.
     */
    private void unhoverTab(SBTab comp)
    {
        hovering = false;

        try
        {
            if (!comp.equals(selectedTab))
            {
                comp.setTheIcon(arrowIcon);
            }
            else
                hoveredTab.setForegroundColor(tabForegroundColor);
        }
        catch(Exception e) {System.out.println(e);}
    }

    /**
     * An unselected tab is painted as selected at once as press feedback; releaseTab either keeps
     * that look or undoes it. Pressing the selected tab only sets activeTabPressed and changes its
     * text colour to selectedTabColor.
     */
    private void pressTab(SBTab comp)
    {
        try
        {
            pressedTab = comp;
            if (!comp.equals(selectedTab))
            {
                comp.setBackgroundColor(selectedTabColor);
                comp.setTheTopBottomBorderColors(hoverTabBorderColor, hoverTabBottomBorderColor, selectedTabColor,
                        selectedTabColor);
            }
            else
            {
                activeTabPressed = true;
                comp.setForegroundColor(selectedTabColor);
            }
        }
        catch(Exception e) {System.out.println(e);}

    }

    /**
     * comp is ignored. Swing delivers the release to the pressed component, so this method works
     * from pressedTab, hoveredTab and hovering instead. Example: with Properties selected, press
     * Platforms, drag off and release; hovering is false, so Platforms gets its plain style back
     * and Properties stays selected.
     */
    private void releaseTab(SBTab comp)
    {
        try
        {
            activeTabPressed = false;

            // a release over the tab that was pressed completes the selection
            if (hoveredTab.equals(pressedTab) && (hovering))
            {
                // Releasing on the already selected tab only restores its text.
                if (pressedTab.equals(selectedTab))
                {
                    pressedTab.setForegroundColor(tabForegroundColor);
                }
                else
                {
                    try
                    {
                        // pressTab already set pressedTab's background and borders, so only the
                        // old tab's style and the two arrows change here.
                        selectedTab.setBackgroundColor(tabBackgroundColor);
                        selectedTab.setTheTopBottomBorderColors(tabTopBorderColor, tabBottomBorderColor, tabShadowColor,
                                tabSideColor);
                        selectedTab.setTheIcon(arrowIcon);
                        pressedTab.setTheIcon(selectedArrowIcon);

                        // The content area is switched here too, since a release after a small
                        // pointer move brings no click event.
                        selectedTab = pressedTab;
                        
                        actionPropertiesPanel.setSelectedIndex(0);
                        actionPropertiesPanel.getSelectedEAListItem().setSelectedMode();

                        if (pressedTab == propertiesTab)
                            showMainSettings();
                        else if (pressedTab == platformsTab)
                            showPlatformsPanel();
                        else if (pressedTab == actionsTab)
                            showActionPanel();
                        else if (pressedTab == securityTab)
                            showEncryptionPanel();
                    }
                    catch(Exception e) {System.out.println(e);}
                }
            }
            else
            {
                // The press was abandoned by leaving the tab, so pressTab's look is undone.
                if (!pressedTab.equals(selectedTab))
                {
                    pressedTab.setBackgroundColor(tabBackgroundColor);
                    pressedTab.setTheTopBottomBorderColors(tabTopBorderColor, tabBottomBorderColor, tabShadowColor,
                            tabSideColor);
                }
                if (pressedTab.equals(selectedTab))
                {
                    pressedTab.setForegroundColor(tabForegroundColor);
                }
            }
        }
        catch(Exception e) {System.out.println(e);}
    }
    
    /**
     * Splits at every comma with no trimming and keeps empty fields: "a,,b" gives ["a", "", "b"],
     * "a," gives ["a", ""], and "" gives [""]. A null argument throws at the first indexOf; the
     * exception is caught and an empty array is returned.
     */
    private static synchronized Object[] splitCommaList(String s)
    {
        ArrayList a = new ArrayList();
        String t = "";
        try
        {
            while (s.indexOf(",") != -1)
            {
                t = s.substring(0, s.indexOf(","));
                s = s.substring(s.indexOf(",") + 1);
                a.add(t);
            }
            a.add(s);
            a.trimToSize();
        }
        catch(NullPointerException npe)
        {
        }

        return a.toArray();
    }
    
    private synchronized String getActionPanelName(String key)
    {
        try
        {
            // An unknown key yields null, as HashMap.get returns; the "" fallback applies only
            // when get throws.
            return (String) (actionPanelByName.get(key));
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }

    // maps each auto update string from the designer rules to its action panel name
    private synchronized void loadActionPanelMap()
    {
        try
        {
            // Pairs the two rule lists by position. With strings "a,b,c" and panels "x,y", c has
            // no partner, so the index error is caught and c maps to "". Extra panel names are
            // ignored, a repeated string keeps the later name, and a null strings rule adds
            // nothing.
            Object[] o = splitCommaList(DesignerRuleBuilder.get("sbAutoUpdateStrings"));
            Object[] n = splitCommaList(DesignerRuleBuilder.get("sbAutoUpdateActionPanels"));
            for (int i = 0; i < o.length; i++)
            {
                try
                {
                    actionPanelByName.put((String) (o[i]), (String) (n[i]));
                }
                catch(Exception e)
                {
                    actionPanelByName.put((String) (o[i]), "");
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the four fixed rows and records in inputKeys the project key each row edits; the same
     * index links listItems, inputKeys and the list's selected index. A row's input is set only
     * when a stored value exists. On an exception, an empty array is returned and listItems is not
     * replaced.
     */
    private EAListItem[] buildListItems()
    {
        try
        {
            int textFieldPanelWidth = 200;
            int textFieldPanelHeight = 325;
    
            EAListItem[] items = new EAListItem[4];
    
            EAListItem item1 = new EAListItem(actionIcon, rowBackgroundColor);
    
            EAListItemContent content1 = new EAListItemContent(rowBackgroundColor, textFieldPanelWidth, textFieldPanelHeight);
            content1.setLabelText("Check for Updates UI Action:");
            inputKeys[0] = "autoUpdateLoadCheckForUpdatesUIAction";
            if (ProjectManager.get("autoUpdateLoadCheckForUpdatesUIAction") != null)
            {
                content1.setInputText(ProjectManager.get("autoUpdateLoadCheckForUpdatesUIAction"));
            }
    
            item1.setRowDataPanel(content1);
            item1.setListItemIsRemovable(false); // permanent items cannot be
                                                 // removed, only have their data
                                                 // updated
            item1.setValueBoxEnabled(false);
            items[0] = item1;
    
            // Begin Item 2
            EAListItem item2 = new EAListItem(actionIcon, rowBackgroundColor);
    
            EAListItemContent content2 = new EAListItemContent(rowBackgroundColor, textFieldPanelWidth, textFieldPanelHeight);
            content2.setLabelText("Start Install UI Action:");
            inputKeys[1] = "autoUpdateLoadInstallUIAction";
            if (ProjectManager.get("autoUpdateLoadInstallUIAction") != null)
            {
                content2.setInputText(ProjectManager.get("autoUpdateLoadInstallUIAction"));
            }
    
            item2.setRowDataPanel(content2);
            item2.setListItemIsRemovable(false); // permanent items cannot be
                                                 // removed, only have their data
                                                 // updated
            item2.setValueBoxEnabled(false);
            items[1] = item2;
    
            // Begin Item 3
            EAListItem item3 = new EAListItem(actionIcon, rowBackgroundColor);
    
            EAListItemContent content3 = new EAListItemContent(rowBackgroundColor, textFieldPanelWidth, textFieldPanelHeight);
            content3.setLabelText("Install Action:");
            inputKeys[2] = "autoUpdateInstallAction";
            if (ProjectManager.get("autoUpdateInstallAction") != null)
            {
                content3.setInputText(ProjectManager.get("autoUpdateInstallAction"));
            }
    
            item3.setRowDataPanel(content3);
            item3.setListItemIsRemovable(false); // permanent items cannot be
                                                 // removed, only have their data
                                                 // updated
            item3.setValueBoxEnabled(false);
            items[2] = item3;
    
            // Begin Item 4
            EAListItem item4 = new EAListItem(actionIcon, rowBackgroundColor);
    
            EAListItemContent content4 = new EAListItemContent(rowBackgroundColor, textFieldPanelWidth, textFieldPanelHeight);
            content4.setLabelText("Skip Install Action:");
            inputKeys[3] = "autoUpdateSkipAction";
            if (ProjectManager.get("autoUpdateSkipAction") != null)
            {
                content4.setInputText(ProjectManager.get("autoUpdateSkipAction"));
            }
    
            item4.setRowDataPanel(content4);
            item4.setListItemIsRemovable(false); // permanent items cannot be
                                                 // removed, only have their data
                                                 // updated
            item4.setValueBoxEnabled(false);
            items[3] = item4;
    
            listItems = items;
    
            return items;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return new EAListItem[0];
        }
    }
    
    /**
     * Takes a row index, or -1 for none. It lets the current content panel store its field, then
     * reloads row i's input from ProjectManager. The new viewer is built from the list's own
     * selected index, not from i, using that row's label and key. showContentPanel then flushes
     * again before swapping the viewer in.
     */
    public void setSelectedListItemEvent(int i)
    {
        try
        {
            currentContentPanel.getDataUpdate();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        actionPropertiesPanel.getSelectedEAListItem().getRowDataPanel();
        
        if(i!=-1)
        {
            try {
                // inputKeys[i] needs i in 0..3; a larger index throws and is caught here.
                actionPropertiesPanel.getSelectedEAListItem().getRowDataPanel().setInputText(ProjectManager.get(inputKeys[i]));
            }
            catch(Exception e) {e.printStackTrace();}
        }
        
        DataContentPanel inputPanel = new DataContentPanel("The Automatic Update Action can be viewed below.");
        inputPanel.setContentPanel(new TextFieldPanel(listItems[actionPropertiesPanel.getSelectedIndex()].getRowDataPanel().getLabelText(),ProjectManager.get(inputKeys[actionPropertiesPanel.getSelectedIndex()]),inputKeys[actionPropertiesPanel.getSelectedIndex()],true));
        showContentPanel(inputPanel);
    }

    /**
     * When coming from another tab, getDataUpdate runs while displayedPanel is not yet the list,
     * so the enabled flag is taken from autoUpdateCheckBox. enabledControl.setProjectData then
     * loads the stored state into the control shown on this tab.
     */
    private void showActionPanel() {
        try {
            getDataUpdate();
            enabledControl.setProjectData();
            // Lifts the 60 pixel cap and asks for a height of 300 so the list rows get room in the
            // top strip.
            topPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
            topPanel.setPreferredSize(new Dimension(620, 300));
            centerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
            centerPanel.setPreferredSize(new Dimension(620, 300));
            
            displayedPanel.setVisible(false);
            centerPanel.remove(displayedPanel);
            displayedPanel =  actionPropertiesPanel;
            centerPanel.add(actionPropertiesPanel, BorderLayout.CENTER);
            displayedPanel.setVisible(true);
            
            DataContentPanel inputPanel = new DataContentPanel("The Automatic Update Action can be viewed below.");
            // Same viewer that setSelectedListItemEvent builds, here for the currently selected
            // row, which is row 0 after a tab change.
            inputPanel.setContentPanel(new TextFieldPanel(listItems[actionPropertiesPanel.getSelectedIndex()].getRowDataPanel().getLabelText(),ProjectManager.get(inputKeys[actionPropertiesPanel.getSelectedIndex()]),inputKeys[actionPropertiesPanel.getSelectedIndex()],true));
            showContentPanel(inputPanel);
        }
        catch(Exception e) {System.out.println(e);}
    }

    /**
     * Shrinks the top strip back to 60 pixels and puts the checkbox panel in it; the config panel
     * is shown wrapped in marginPanel.
     */
    private void showMainSettings() {
        try {
            getDataUpdate();
            topPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));
            topPanel.setPreferredSize(new Dimension(620, 60));
            centerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));
            centerPanel.setPreferredSize(new Dimension(620, 60));
            
        
            displayedPanel.setVisible(false);
            centerPanel.remove(displayedPanel);
            displayedPanel =  mainSettingsPanel;
            centerPanel.add(mainSettingsPanel, BorderLayout.CENTER);
            displayedPanel.setVisible(true);
            
            marginPanel.setContentPanel(configPanel);
            showContentPanel(marginPanel);
        }
        catch(Exception e) {System.out.println(e);}
    }

    /**
     * Same top strip as Properties; the content area shows the platforms panel directly, without
     * the margin wrapper.
     */
    private void showPlatformsPanel() {
        try {
            getDataUpdate();
            topPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));
            topPanel.setPreferredSize(new Dimension(620, 60));
            centerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));
            centerPanel.setPreferredSize(new Dimension(620, 60));
            
            displayedPanel.setVisible(false);
            centerPanel.remove(displayedPanel);
            displayedPanel =  mainSettingsPanel;
            centerPanel.add(mainSettingsPanel, BorderLayout.CENTER);
            displayedPanel.setVisible(true);
            
            showContentPanel(platformsPanel);
        }
        catch(Exception e) {System.out.println(e);}
    }

    /**
     * Same top strip as Properties; the content area shows the encryption panel directly.
     */
    private void showEncryptionPanel() {
        try {
            getDataUpdate();
            topPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));
            topPanel.setPreferredSize(new Dimension(620, 60));
            centerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));
            centerPanel.setPreferredSize(new Dimension(620, 60));
            
            displayedPanel.setVisible(false);
            centerPanel.remove(displayedPanel);
            displayedPanel =  mainSettingsPanel;
            centerPanel.add(mainSettingsPanel, BorderLayout.CENTER);
            displayedPanel.setVisible(true);
            
            showContentPanel(encryptionPanel);
        }
        catch(Exception e) {System.out.println(e);}
    }
}
