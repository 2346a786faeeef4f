/*
 * Main designer window: a Swing frame with a fixed header, a sidebar of SBTab tabs and an editor
 * area that shows one EAPanel at a time, whose class is looked up by tab ID in a map filled from
 * the comma-separated rules sbMainStrings and sbMainActionPanels. Project state flows through
 * DesignerRuleBuilder, which holds the temp and working project URLs, and ProjectManager, which
 * holds the project values. Create, open, save-as and copy each point the temp project at a file
 * URL, make a hidden .eaproject.tmp folder beside it with a temp file, then hand both to
 * ProjectManager. Before a panel is replaced or the project saved, getDataUpdate writes the shown
 * panel's fields into ProjectManager; after a revert or a newly loaded project, dropShownPanel
 * discards the panel so its stale fields are not written back. Closing goes through
 * setExitApplication, which may offer a SaveDialog, constructs the class named by actExitAction
 * and ends the process.
 */
package com.lannodor.ea.design;

import com.lannodor.ea.design.autoupdate.actions.UpdateBuilderAction;
import com.lannodor.ea.design.build.EADesignerBuildPanel;
import com.lannodor.ea.design.common.borderline.HorizontalRuleBorderline;
import com.lannodor.ea.design.common.corners.upperleft.UpperLeftCorner;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.filechooser.EAXFileFilter;
import com.lannodor.ea.design.common.filechooser.EAXFileView;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.project.NewProject;
import com.lannodor.ea.design.common.project.ProjectNotFoundDialog;
import com.lannodor.ea.design.common.project.SaveDialog;
import com.lannodor.ea.design.common.sidebar.SBSpacer;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.help.EAHelpViewer;
import com.lannodor.ea.design.messaging.actions.MessageBuilderAction;
import com.lannodor.ea.design.optin.EADesignerOptinPanel;
import com.lannodor.ea.design.payments.EADesignerPaymentsPanel;
import com.lannodor.ea.design.project.EADesignerProjectPanel;
import com.lannodor.ea.design.project.locales.ProjectLocalesPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;
import com.lannodor.ea.rules.reader.PreviewIndexHandler;
import com.lannodor.ea.util.BrowserLauncher;
import com.lannodor.ea.util.EAProperties;
import com.lannodor.ea.util.Trial;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;

/**
 * All designer state lives in instance fields of this one frame; the sidebar look is driven by the
 * shared fields activeTab, pressedTab, enteredTab, tabPressed and tabHoverActive, which hoverTab,
 * exitTab, pressTab, releaseTab and activateTab read and change between mouse events.
 */
public class EADesigner extends JFrame {


  /**
   * Maps sidebar component IDs to the class names of their panels
   */
  private Map componentClassNames = Collections.synchronizedMap(new HashMap());
  
  /**
   * Main application window load option
   *
   */
  private boolean createNewOnStart = true;

   /**
   * Reference to the MessageBuilder action
   */
  MessageBuilderAction messageBuilderAction = null;

  /**
   * Reference to the UpdateBuilder action
   */
  UpdateBuilderAction updateBuilderAction = null;

  /**
   * An array of Strings recording recently opened project paths
   */
  private String[] recentProjectPaths = null;

  /**
   * Records whether the project has to be offered for saving on exit
   */
  private boolean projectModified = false;

  /**
   * An array of Strings recording the project paths
   */
  private String[] openedProjectPaths = new String[0];

  /**
   * The project that the editor is currently editing
   */
  private String currentProjectPath = null;

  /**
   * The icon for the application
   */
  private java.awt.Image iconImage = null;

  /**
  * The file chooser's start directory
  */
  String tempDirPath = new StringBuffer(File.separator).append("tmp").toString();
  /**
  * The designer's project file chooser
  */
  JFileChooser fileChooser = new JFileChooser(new File(tempDirPath));

  /**
  * The designer's project file filter
  */
  private EAXFileFilter projectFileFilter = new EAXFileFilter();

  /**
  * The designer's project file view filter
  */
  private EAXFileView projectFileView = new EAXFileView();

  /**
  * The file chooser's project icon
  */
  private Icon projectIcon = new ImageIcon(getClass().getResource("/images/lgpl/eaicon16.png"));

  /**
  * The designer's help action listener
  */
  private ActionListener helpAction = null;

  /**
  * The processBuilder used to launch the preview engine
  */
  private ProcessBuilder previewProcessBuilder = null;

  /**
  * The preview engine Process
  */
  private java.lang.Process previewProcess = null;

  /**
  * The trial engine Process
  */
  private java.lang.Process trialProcess = null;

  /**
  * The array of Strings for recently opened project names
  */
  String[] recentProjectNames;

  /**
  * Sidebar colors, icons and sizes
  */
  private Color colorPanelBackground = new Color(39, 63, 109);
  private Color colorSelectedBackground = new Color(100, 120, 170);
  private Color colorWhite = new Color(255, 255, 255);
  /**
   * Set only when the already active tab is pressed, and cleared on every release; while it is
   * set, hoverTab recolours the active tab's text as the pointer moves between tabs.
   */
  private boolean tabPressed = false;
  /**
   * Three arrow icons mark a tab's state: plain for idle tabs, the selected arrow for the active
   * tab, and the mouseover arrow for a non-active tab under the pointer.
   */
  private Icon arrowIcon = new ImageIcon(getClass().getResource("/images/arrow.gif"));
  private Icon arrowSelectedIcon = new ImageIcon(getClass().getResource("/images/arrow_selected.gif"));
  private Icon arrowHoverIcon = new ImageIcon(getClass().getResource("/images/arrow_mouseover.gif"));
  private int tabIconPadding = 5;
  private int headerTabHeight = 20;
  private int tabBorderWidth = 5;
  /**
   * Passed to every SBTab as its width and, less 2 (130 - 2 = 128 pixels), to the header accent
   * panels so that the header column lines up above the sidebar.
   */
  private int sidebarWidth = 130;
  private int tabHeight = 25;
  /**
   * Passed to every SBTab and to the sidebar spacer, together with the border colours below, which
   * activateTab and releaseTab swap between the idle and the selected set.
   */
  private boolean tabBorderEnabled = true;
  private Color colorTabBorderTop = new Color(55, 90, 155);
  private Color colorTabBorderBottom = new Color(27, 44, 76);
  private Color colorTabHighlightTop = new Color(70, 82, 116);
  private Color colorTabHighlight = new Color(140, 171, 240);
  private Color colorTabShadow = new Color(49, 56, 80);
  private Color colorTabFooter = new Color(70, 82, 116);
  private Font labelFont = new Font("Arial", Font.BOLD, 12); // NOI18N
  /**
   * A placeholder tab that is never added to the sidebar, so the first activateTab can restyle
   * "the previous active tab" without a null check; after that first call it is replaced by a real
   * tab.
   */
  private SBTab activeTab = new SBTab(null, sidebarWidth, tabHeight, tabBorderWidth, colorPanelBackground, colorWhite, arrowIcon, tabIconPadding, colorTabBorderTop, colorTabBorderBottom, colorTabShadow, colorTabFooter, tabBorderEnabled);
  /**
   * Null until the first mousePressed on a tab; releaseTab reads it, which is safe because the AWT
   * delivers a release only after a press on the same component.
   */
  private SBTab pressedTab = null;
  /**
   * Last tab the pointer entered, kept after the pointer leaves; exitTab and releaseTab compare it
   * with the active and the pressed tab.
   */
  private SBTab enteredTab = null;
  /**
   * True between a tab's mouseEntered and mouseExited; releaseTab treats a release as a selection
   * only while it is true.
   */
  boolean tabHoverActive = false;
  /**
   * One checkbox shared by the new, save-as and save-copy dialogs; each of them puts it into the
   * file chooser, and toggling it writes the enclosing-folder setting through
   * onEnclosingFolderToggled.
   */
  JCheckBox enclosingFolderCheckBox = new JCheckBox();
  private SBTab automaticUpdateTab;
  private SBTab buildTab;
  private JPanel sidebarTabsPanel;
  private SBSpacer sidebarSpacer;
  private JPanel contentPanel;
  private SBTab optInTab;
  private SBTab evaluationTab;
  private JButton showHelpButton;
    private JPanel helpButtonPanel;
  private JPanel centerPanel;
  private SBTab messagingTab;
  private JPanel sidebarPanel;
  private JPanel sidebarContainer;
  private SBTab headerTab;
  private SBTab paymentsTab;
  private SBTab projectTab;
  private SBTab registrationTab;
  private JPanel editorPanel;
  private JMenuItem aboutMenuItem;
    private JMenuItem upgradeMenuItem;
  private JMenuBar menuBar;
  private JMenuItem newProjectMenuItem;
  private JMenuItem openProjectMenuItem;
  private JMenu openRecentMenu;
  private JSeparator openRecentSeparator;
  private JMenuItem saveProjectMenuItem;
  private JMenuItem saveProjectAsMenuItem;
  private JMenuItem saveProjectCopyMenuItem;
  private JMenuItem revertProjectMenuItem;
  private JSeparator fileMenuSeparator;
  private JMenuItem exitMenuItem;
  private JMenu fileMenu;
  private JMenu editMenu;
  private JMenu designersMenu;
    private JMenuItem autoUpdateDesignerMenuItem;
  private JMenu newMenu;
    private JMenuItem newMessageMenuItem;
  private JMenuItem newAutoUpdateMenuItem;
  private JMenuItem cutMenuItem;
  private JMenuItem copyMenuItem;
  private JMenuItem pasteMenuItem;
  private JMenuItem copyItemMenuItem;
  private JSeparator editMenuSeparator;
  private JMenuItem preferencesMenuItem;
    private JMenuItem messageDesignerMenuItem;
  private JMenuItem startWizardMenuItem;
  private JSeparator registerSeparator;
  private JMenuItem checkUpdatesMenuItem;
  private JMenuItem registerMenuItem;
  private JSeparator helpMenuSeparator;
  private JMenuItem helpMenuItem;
  private JMenu wizardMenu;
  private JPanel headerRulePanel;
  private JPanel headerMiddlePanel;
  private JPanel headerBandPanel;
  private JPanel headerPanel;
  private JPanel tabAccentPanel;
  private JPanel tabAccentContainer;
  private JPanel tabTopPanel;
  private JPanel logoRulePanel;
  private JPanel logoPanel;
  private JMenu helpMenu;
  private JPanel leftSpacerPanel;
  private JSplitPane mainSplitPane;
  private JPanel mainPanel;
  private JPanel rootPanel;
    private JPanel logoContainerPanel;
  private JLabel logoLabel;
  private JPanel layoutPanel;
  private UpperLeftCorner upperLeftCorner;
  /**
   * Starts as an empty EAPanel so that the first showPanel can call getDataUpdate on it and remove
   * it without a null check; dropShownPanel also resets it to an empty panel.
   */
  private EAPanel currentPanel = new EAPanel();

  /** Constructor for the EvaluateAnywhere application Designer
  * @param createNewOnStart selects creation of a new project instead
  * of opening an existing project
  */
  public EADesigner(boolean createNewOnStart) {
    super();
    // The parameter, not this field, decides below whether the temp project from the rules is
    // created or reopened.
    this.createNewOnStart = createNewOnStart;
    try {
        // Rules must be loaded before the project step below, which reads the temp project URL and
        // prjDefaultCreateEnclosingFolder from them; a failure is only printed and startup
        // continues with whatever was loaded.
        DesignerRuleBuilder.readPropertiesFile();
    } catch(Exception ex) {
        ex.printStackTrace();
    } 
    // The UI has to exist before the project step, because that step reaches dropShownPanel and
    // activateTab, which use editorPanel and the sidebar tabs.
    buildUserInterface();
    try {
      // main passes false, so a normal start reopens the temp project named in the rules;
      // openProjectFromPath itself falls back to creating the project when its file is gone.
      if(createNewOnStart) {
        createProjectFromPath(DesignerRuleBuilder.getTempProject());
      } else {
        openProjectFromPath(DesignerRuleBuilder.getTempProject());
      }
    } catch(Exception ex) {
        ex.printStackTrace();
    }
    // The map is filled only after the project step, so during that step lookupComponentClassName
    // returns null for every tab and each guarded activateTab or reloadActiveTab inside it is
    // skipped; the next line then shows the first panel.
    loadComponentMap();
    activateTab(projectTab);
    // The frame has a fixed 900 by 650 size, which replaces the size pack() computed in
    // buildUserInterface.
    setSize(900,650);
    setResizable(false);
    Dimension theScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
    int theWindowWidth = getSize().width;
    int theWindowHeight = getSize().height;
    // Centres the frame: on a 1920 by 1080 screen it is placed at ((1920-900)/2, (1080-650)/2) =
    // (510, 215).
    setLocation((theScreenSize.width-theWindowWidth)/2, (theScreenSize.height-theWindowHeight)/2);
    // Built last, from the recent projects list that DesignerRuleBuilder reports once the start
    // project has been set up.
    rebuildRecentProjectsMenu();
  }

  /**
   * Creates every component, lays out header, sidebar and editor, and wires all mouse and menu
   * listeners to this class's handlers; helpAction must be obtained before the help button and
   * help menu item are set up, because both receive it only when it is not null.
   */
  private void buildUserInterface() {
    try {
        // A missing icon resource is only printed; the frame then keeps the default icon.
        iconImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/lgpl/eaicon16.png"));
        setIconImage(iconImage);
    } catch(Exception ex) {
        ex.printStackTrace();
    }
    layoutPanel = new JPanel();
    leftSpacerPanel = new JPanel();
    mainSplitPane = new JSplitPane();
    rootPanel = new JPanel();
    headerPanel = new JPanel();
    tabAccentContainer = new JPanel();
    tabTopPanel = new JPanel();
    tabAccentPanel = new JPanel();
    headerMiddlePanel = new JPanel();
    headerBandPanel = new JPanel();
    headerRulePanel = new JPanel();
    logoContainerPanel = new JPanel();
    logoPanel = new JPanel();
    logoLabel = new JLabel();
    logoRulePanel = new JPanel();
    mainPanel = new JPanel();
    sidebarPanel = new JPanel();
    sidebarContainer = new JPanel();
    sidebarTabsPanel = new JPanel();
    headerTab = new SBTab(null, sidebarWidth, headerTabHeight, tabBorderWidth, colorPanelBackground, colorWhite, null, tabIconPadding, colorPanelBackground, colorTabBorderBottom, colorTabShadow, colorTabFooter, tabBorderEnabled);
    projectTab = new SBTab("Project", sidebarWidth, tabHeight, tabBorderWidth, colorPanelBackground, colorWhite, arrowIcon, tabIconPadding, colorTabBorderTop, colorTabBorderBottom, colorTabShadow, colorTabFooter, tabBorderEnabled);
    evaluationTab = new SBTab("Evaluation", sidebarWidth, tabHeight, tabBorderWidth, colorPanelBackground, colorWhite, arrowIcon, tabIconPadding, colorTabBorderTop, colorTabBorderBottom, colorTabShadow, colorTabFooter, tabBorderEnabled);
    optInTab = new SBTab("E-mail Opt-In", sidebarWidth, tabHeight, tabBorderWidth, colorPanelBackground, colorWhite, arrowIcon, tabIconPadding, colorTabBorderTop, colorTabBorderBottom, colorTabShadow, colorTabFooter, tabBorderEnabled);
    registrationTab = new SBTab("Registration", sidebarWidth, tabHeight, tabBorderWidth, colorPanelBackground, colorWhite, arrowIcon, tabIconPadding, colorTabBorderTop, colorTabBorderBottom, colorTabShadow, colorTabFooter, tabBorderEnabled);
    paymentsTab = new SBTab("Payments", sidebarWidth, tabHeight, tabBorderWidth, colorPanelBackground, colorWhite, arrowIcon, tabIconPadding, colorTabBorderTop, colorTabBorderBottom, colorTabShadow, colorTabFooter, tabBorderEnabled);
    automaticUpdateTab = new SBTab("Automatic Update", sidebarWidth, tabHeight, tabBorderWidth, colorPanelBackground, colorWhite, arrowIcon, tabIconPadding, colorTabBorderTop, colorTabBorderBottom, colorTabShadow, colorTabFooter, tabBorderEnabled);
    messagingTab = new SBTab("Messaging", sidebarWidth, tabHeight, tabBorderWidth, colorPanelBackground, colorWhite, arrowIcon, tabIconPadding, colorTabBorderTop, colorTabBorderBottom, colorTabShadow, colorTabFooter, tabBorderEnabled);
    buildTab = new SBTab("Build", sidebarWidth, tabHeight, tabBorderWidth, colorPanelBackground, colorWhite, arrowIcon, tabIconPadding, colorTabBorderTop, colorTabBorderBottom, colorTabShadow, colorTabFooter, tabBorderEnabled);
    sidebarSpacer = new SBSpacer(colorPanelBackground, colorTabBorderTop, colorPanelBackground, colorTabShadow, colorTabFooter, tabBorderEnabled);
    helpButtonPanel = new JPanel();
    showHelpButton = new JButton();
    centerPanel = new JPanel();
    contentPanel = new JPanel();
    editorPanel = new JPanel();
    menuBar = new JMenuBar();
    fileMenu = new JMenu();
    editMenu = new JMenu();
    designersMenu = new JMenu();
    newMenu = new JMenu();
    messageDesignerMenuItem = new JMenuItem();
    autoUpdateDesignerMenuItem = new JMenuItem();
    newMessageMenuItem = new JMenuItem();
    newAutoUpdateMenuItem = new JMenuItem();
    cutMenuItem = new JMenuItem();
    copyMenuItem = new JMenuItem();
    pasteMenuItem = new JMenuItem();
    copyItemMenuItem = new JMenuItem();
    editMenuSeparator = new JSeparator();
    preferencesMenuItem = new JMenuItem();
    startWizardMenuItem = new JMenuItem();
    wizardMenu = new JMenu();
    helpMenuSeparator = new JSeparator();
    checkUpdatesMenuItem = new JMenuItem();
    registerMenuItem = new JMenuItem();
    registerSeparator = new JSeparator();
    helpMenuItem = new JMenuItem();
    newProjectMenuItem = new JMenuItem();
    openProjectMenuItem = new JMenuItem();
    openRecentMenu = new JMenu();
    openRecentSeparator = new JSeparator();
    saveProjectMenuItem = new JMenuItem();
    saveProjectAsMenuItem = new JMenuItem();
    saveProjectCopyMenuItem = new JMenuItem();
    revertProjectMenuItem = new JMenuItem();
    fileMenuSeparator = new JSeparator();
    exitMenuItem = new JMenuItem();
    helpMenu = new JMenu();
    aboutMenuItem = new JMenuItem();
    upgradeMenuItem = new JMenuItem();
    //
    upperLeftCorner = new UpperLeftCorner(colorPanelBackground, colorTabShadow, colorTabFooter, colorSelectedBackground);
    //
    layoutPanel.setLayout(new java.awt.GridBagLayout());
    //
    layoutPanel.setMinimumSize(new java.awt.Dimension(10, 40));
    layoutPanel.setPreferredSize(new java.awt.Dimension(10, 40));
    java.awt.GridBagConstraints gridBagConstraints1;
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    layoutPanel.add(leftSpacerPanel, gridBagConstraints1);
    layoutPanel.add(mainSplitPane, new java.awt.GridBagConstraints());
    //
    // The window listener decides whether closing exits, so the frame does not hide itself.
    setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        handleWindowClosing(evt);
      }
    });
    //
    rootPanel.setLayout(new java.awt.BorderLayout());
    // Read the rules for EAHelpViewer.getEAHelpViewer()
    try {helpAction = EAHelpViewer.getEAHelpViewer(this);} catch(Exception ex) {;}
    //
    headerPanel.setLayout(new javax.swing.BoxLayout(headerPanel, javax.swing.BoxLayout.X_AXIS));
    //
    headerPanel.setMaximumSize(new java.awt.Dimension(65747, 24));
    headerPanel.setMinimumSize(new java.awt.Dimension(10, 24));
    headerPanel.setPreferredSize(new java.awt.Dimension(10, 24));
    //
    tabAccentContainer.setLayout(new javax.swing.BoxLayout(tabAccentContainer, javax.swing.BoxLayout.Y_AXIS));
    //
    tabAccentContainer.setMaximumSize(new java.awt.Dimension(sidebarWidth - 2, 24));
    tabAccentContainer.setMinimumSize(new java.awt.Dimension(sidebarWidth - 2, 24));
    tabAccentContainer.setPreferredSize(new java.awt.Dimension(sidebarWidth - 2, 24));
    //
    tabTopPanel.setBackground(new java.awt.Color(39, 63, 109));
    //
    tabTopPanel.setMaximumSize(new java.awt.Dimension(sidebarWidth - 2, 20));
    tabAccentContainer.add(tabTopPanel);
    //
    tabAccentPanel.setBackground(colorPanelBackground);
    tabAccentPanel.setMaximumSize(new java.awt.Dimension(sidebarWidth - 2, 4));
    tabAccentPanel.setMinimumSize(new java.awt.Dimension(sidebarWidth - 2, 4));
    tabAccentPanel.setPreferredSize(new java.awt.Dimension(sidebarWidth - 2, 4));
    //
    tabAccentContainer.add(tabAccentPanel);
    //
    headerPanel.add(tabAccentContainer);
    //
    headerMiddlePanel.setLayout(new javax.swing.BoxLayout(headerMiddlePanel, javax.swing.BoxLayout.Y_AXIS));
    //
    headerMiddlePanel.setMaximumSize(new java.awt.Dimension(32767, 24));
    headerMiddlePanel.setMinimumSize(new java.awt.Dimension(10, 24));
    headerMiddlePanel.setPreferredSize(new java.awt.Dimension(10, 24));
    headerBandPanel.setBackground(new java.awt.Color(39, 63, 109));
    //
    headerMiddlePanel.add(headerBandPanel);
    //
    headerRulePanel.setLayout(new java.awt.BorderLayout());
    //
    headerRulePanel.setMaximumSize(new java.awt.Dimension(32767, 4));
    headerRulePanel.setMinimumSize(new java.awt.Dimension(10, 4));
    headerRulePanel.setPreferredSize(new java.awt.Dimension(100, 4));
    //
    upperLeftCorner.setMaximumSize(new java.awt.Dimension(4, 4));
    upperLeftCorner.setMinimumSize(new java.awt.Dimension(4, 4));
    upperLeftCorner.setPreferredSize(new java.awt.Dimension(4, 4));
    //
    headerRulePanel.add(upperLeftCorner, java.awt.BorderLayout.WEST);
    //
    HorizontalRuleBorderline horizontalRuleBorderline = new com.lannodor.ea.design.common.borderline.HorizontalRuleBorderline(colorTabShadow, colorTabFooter, colorSelectedBackground);
    headerRulePanel.add(horizontalRuleBorderline, java.awt.BorderLayout.CENTER);
    //
    headerMiddlePanel.add(headerRulePanel);
    //
    headerPanel.add(headerMiddlePanel);
    //
    logoContainerPanel.setLayout(new javax.swing.BoxLayout(logoContainerPanel, javax.swing.BoxLayout.Y_AXIS));
    //
    logoPanel.setLayout(new java.awt.BorderLayout());
    //
    logoPanel.setBackground(new java.awt.Color(51, 51, 51));
    //
    logoPanel.setMaximumSize(new java.awt.Dimension(213, 20));
    logoPanel.setMinimumSize(new java.awt.Dimension(213, 20));
    logoPanel.setPreferredSize(new java.awt.Dimension(213, 20));
    //
    logoLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/headrttoplogo.jpg")));
    logoPanel.add(logoLabel, java.awt.BorderLayout.CENTER);
    //
    logoContainerPanel.add(logoPanel);
    //
    logoRulePanel.setLayout(new java.awt.BorderLayout());
    //
    HorizontalRuleBorderline ruleLine = new com.lannodor.ea.design.common.borderline.HorizontalRuleBorderline(colorTabShadow, colorTabFooter, colorSelectedBackground);
    logoRulePanel.add(ruleLine, java.awt.BorderLayout.CENTER);
    //
    logoRulePanel.setMaximumSize(new java.awt.Dimension(213, 4));
    logoRulePanel.setMinimumSize(new java.awt.Dimension(213, 4));
    logoRulePanel.setPreferredSize(new java.awt.Dimension(213, 4));
    //
    logoContainerPanel.add(logoRulePanel);
    //
    headerPanel.add(logoContainerPanel);
    //
    rootPanel.add(headerPanel, java.awt.BorderLayout.NORTH);
    //
    mainPanel.setLayout(new java.awt.BorderLayout());
    //
    mainPanel.setBackground(new java.awt.Color(39, 63, 109));
    mainPanel.setForeground(new java.awt.Color(255, 255, 255));
    //
    sidebarPanel.setLayout(new java.awt.BorderLayout());
    //
    sidebarPanel.setBackground(new java.awt.Color(39, 63, 109));
    sidebarPanel.setForeground(new java.awt.Color(255, 255, 255));
    // The sidebar is pinned to 130 pixels, the same as sidebarWidth, with a 120-pixel container
    // inside that holds the tabs on top and the spacer below.
    sidebarPanel.setMaximumSize(new java.awt.Dimension(130, 10));
    sidebarPanel.setMinimumSize(new java.awt.Dimension(130, 10));
    sidebarPanel.setPreferredSize(new java.awt.Dimension(130, 10));
    //
    sidebarContainer.setLayout(new java.awt.BorderLayout());
    //
    sidebarContainer.setBackground(new java.awt.Color(39, 63, 109));
    sidebarContainer.setForeground(new java.awt.Color(255, 255, 255));
    sidebarContainer.setMaximumSize(new java.awt.Dimension(120, 100));
    sidebarContainer.setMinimumSize(new java.awt.Dimension(120, 100));
    sidebarContainer.setPreferredSize(new java.awt.Dimension(120, 100));
    //
    sidebarTabsPanel.setLayout(new javax.swing.BoxLayout(sidebarTabsPanel, javax.swing.BoxLayout.Y_AXIS));
    //
    sidebarTabsPanel.setBackground(new java.awt.Color(39, 63, 109));
    sidebarTabsPanel.setForeground(new java.awt.Color(255, 255, 255));
    //
    sidebarTabsPanel.setMaximumSize(new java.awt.Dimension(120, 200));
    sidebarTabsPanel.setMinimumSize(new java.awt.Dimension(120, 200));
    sidebarTabsPanel.setPreferredSize(new java.awt.Dimension(120, 200));
    // Each tab's five mouse events are forwarded to that tab's own handlers; the order in which
    // tabs are added here (Project, Evaluation, opt-in, Registration, Payments, Automatic Update,
    // Messaging, Build) is their top-to-bottom order in the sidebar.
    projectTab.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        projectTabClicked(evt);
      }
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        projectTabEntered(evt);
      }
      public void mouseExited(java.awt.event.MouseEvent evt) {
        projectTabExited(evt);
      }
      public void mousePressed(java.awt.event.MouseEvent evt) {
        projectTabPressed(evt);
      }
      public void mouseReleased(java.awt.event.MouseEvent evt) {
        projectTabReleased(evt);
      }
    });
    //
    sidebarTabsPanel.add(projectTab);
    evaluationTab.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mousePressed(java.awt.event.MouseEvent evt) {
        evaluationTabPressed(evt);
      }
      public void mouseReleased(java.awt.event.MouseEvent evt) {
        evaluationTabReleased(evt);
      }
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        evaluationTabClicked(evt);
      }
      public void mouseExited(java.awt.event.MouseEvent evt) {
        evaluationTabExited(evt);
      }
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        evaluationTabEntered(evt);
      }
    });
    //
    sidebarTabsPanel.add(evaluationTab);
    optInTab.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mousePressed(java.awt.event.MouseEvent evt) {
        optInTabPressed(evt);
      }
      public void mouseReleased(java.awt.event.MouseEvent evt) {
        optInTabReleased(evt);
      }
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        optInTabClicked(evt);
      }
      public void mouseExited(java.awt.event.MouseEvent evt) {
        optInTabExited(evt);
      }
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        optInTabEntered(evt);
      }
    });
    //
    sidebarTabsPanel.add(optInTab);
    registrationTab.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mousePressed(java.awt.event.MouseEvent evt) {
        registrationTabPressed(evt);
      }
      public void mouseReleased(java.awt.event.MouseEvent evt) {
        registrationTabReleased(evt);
      }
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        registrationTabClicked(evt);
      }
      public void mouseExited(java.awt.event.MouseEvent evt) {
        registrationTabExited(evt);
      }
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        registrationTabEntered(evt);
      }
    });
    //
    sidebarTabsPanel.add(registrationTab);
    paymentsTab.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mousePressed(java.awt.event.MouseEvent evt) {
        paymentsTabPressed(evt);
      }
      public void mouseReleased(java.awt.event.MouseEvent evt) {
        paymentsTabReleased(evt);
      }
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        paymentsTabClicked(evt);
      }
      public void mouseExited(java.awt.event.MouseEvent evt) {
        paymentsTabExited(evt);
      }
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        paymentsTabEntered(evt);
      }
    });
    //
    sidebarTabsPanel.add(paymentsTab);
    automaticUpdateTab.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mousePressed(java.awt.event.MouseEvent evt) {
        automaticUpdateTabPressed(evt);
      }
      public void mouseReleased(java.awt.event.MouseEvent evt) {
        automaticUpdateTabReleased(evt);
      }
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        automaticUpdateTabClicked(evt);
      }
      public void mouseExited(java.awt.event.MouseEvent evt) {
        automaticUpdateTabExited(evt);
      }
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        automaticUpdateTabEntered(evt);
      }
    });
    //
    sidebarTabsPanel.add(automaticUpdateTab);
    messagingTab.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mousePressed(java.awt.event.MouseEvent evt) {
        messagingTabPressed(evt);
      }
      public void mouseReleased(java.awt.event.MouseEvent evt) {
        messagingTabReleased(evt);
      }
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        messagingTabClicked(evt);
      }
      public void mouseExited(java.awt.event.MouseEvent evt) {
        messagingTabExited(evt);
      }
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        messagingTabEntered(evt);
      }
    });
    //
    sidebarTabsPanel.add(messagingTab);
    buildTab.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mousePressed(java.awt.event.MouseEvent evt) {
        buildTabPressed(evt);
      }
      public void mouseReleased(java.awt.event.MouseEvent evt) {
        buildTabReleased(evt);
      }
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        buildTabClicked(evt);
      }
      public void mouseExited(java.awt.event.MouseEvent evt) {
        buildTabExited(evt);
      }
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        buildTabEntered(evt);
      }
    });
    //
    sidebarTabsPanel.add(buildTab);
    //
    sidebarContainer.add(sidebarTabsPanel, java.awt.BorderLayout.NORTH);
    //
    sidebarSpacer.setLayout(new java.awt.BorderLayout());
    //
    helpButtonPanel.setBackground(new java.awt.Color(39, 63, 109));
    // A centred FlowLayout with a 5-pixel horizontal and an 18-pixel vertical gap places the help
    // button inside the dark area at the bottom of the sidebar.
    helpButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 18));
    //
    showHelpButton.setText("Show Help");
    // helpAction stays null when EAHelpViewer threw above; the button is then shown but does
    // nothing.
    if(helpAction != null)
        showHelpButton.addActionListener(helpAction);
    helpButtonPanel.add(showHelpButton);
    //
    sidebarSpacer.add(helpButtonPanel, java.awt.BorderLayout.SOUTH);
    //
    centerPanel.setLayout(new java.awt.BorderLayout());
    //
    centerPanel.setBackground(new java.awt.Color(39, 63, 109));
    //
    contentPanel.setLayout(new java.awt.BorderLayout());
    //
    contentPanel.setBackground(new java.awt.Color(39, 63, 109));
    //
    centerPanel.add(contentPanel, java.awt.BorderLayout.CENTER);
    //
    sidebarSpacer.add(centerPanel, java.awt.BorderLayout.CENTER);
    //
    sidebarContainer.add(sidebarSpacer, java.awt.BorderLayout.CENTER);
    //
    sidebarPanel.add(sidebarContainer, java.awt.BorderLayout.CENTER);
    // An unlabelled tab without an icon, only headerTabHeight (20) pixels tall, caps the sidebar;
    // it has no mouse listener, so it never takes part in tab selection.
    sidebarPanel.add(headerTab, java.awt.BorderLayout.NORTH);
    //
    mainPanel.add(sidebarPanel, java.awt.BorderLayout.WEST);
    //
    editorPanel.setLayout(new java.awt.BorderLayout());
    //
    editorPanel.setBackground(new java.awt.Color(100, 120, 170));
    //
    mainPanel.add(editorPanel, java.awt.BorderLayout.CENTER);
    //
    rootPanel.add(mainPanel, java.awt.BorderLayout.CENTER);
    //
    getContentPane().add(rootPanel, java.awt.BorderLayout.CENTER);
    //
    fileMenu.setText("File");
    fileMenu.setFont(new java.awt.Font("Arial", 0, 12));
    fileMenu.setMnemonic('F');
    //
    editMenu.setText("Edit");
    editMenu.setFont(new java.awt.Font("Arial", 0, 12));
    editMenu.setMnemonic('E');
    //
    designersMenu.setText("Designers");
    designersMenu.setFont(new java.awt.Font("Arial", 0, 12));
    designersMenu.setMnemonic('D');
    //
    newMenu.setText("New");
    newMenu.setFont(new java.awt.Font("Arial", 0, 12));
    newMenu.setMnemonic('N');
    //
    autoUpdateDesignerMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    autoUpdateDesignerMenuItem.setText("Automatic Software Update Designer");
    autoUpdateDesignerMenuItem.setMnemonic('A');
    // Both the designer entries and their counterparts in the New menu lead to the same handlers,
    // which only show an upgrade message.
    autoUpdateDesignerMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onAutoUpdateDesignerAction(evt);
      }
    });
    //
    designersMenu.add(autoUpdateDesignerMenuItem);
    //
    messageDesignerMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
  messageDesignerMenuItem.setText("Message Designer");
  messageDesignerMenuItem.setMnemonic('M');
  messageDesignerMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onMessageDesignerAction(evt);
      }
    });
    //
    designersMenu.add(messageDesignerMenuItem);
    //
    cutMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    cutMenuItem.setText("Cut");
// Each Edit entry is wired to a handler that disables that same entry, so the first use greys it
// out and nothing in this class enables it again.
cutMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        disableCutAction(evt);
      }
    });
    //
    editMenu.add(cutMenuItem);
    //
    copyMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    copyMenuItem.setText("Copy");
copyMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        disableCopyAction(evt);
      }
    });
    //
    editMenu.add(copyMenuItem);
    //
    pasteMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    pasteMenuItem.setText("Paste");
pasteMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        disablePasteAction(evt);
      }
    });
    //
    editMenu.add(pasteMenuItem);
    //
    copyItemMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    // A second entry also labelled Copy, with its own handler that disables only this item.
    copyItemMenuItem.setText("Copy");
copyItemMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        disableCopyItemAction(evt);
      }
    });
    //
    editMenu.add(copyItemMenuItem);
    //
    editMenu.add(editMenuSeparator);
    //
    preferencesMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    preferencesMenuItem.setText("Preferences");
preferencesMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        disablePreferencesAction(evt);
      }
    });
    //
    editMenu.add(preferencesMenuItem);
    //
    wizardMenu.setText("Wizard");
    wizardMenu.setFont(new java.awt.Font("Arial", 0, 12));
    wizardMenu.setMnemonic('W');
    //
    startWizardMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    startWizardMenuItem.setText("Start Wizard...");
    startWizardMenuItem.setMnemonic('S');
    // Starting the wizard hides this frame and hands it to NewProject;
    // getNewProjectWizardGUIUpdate is the public call that refreshes the shown tab afterwards.
    startWizardMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onStartWizardAction(evt);
      }
    });
    //
    wizardMenu.add(startWizardMenuItem);
    //
    newProjectMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    newProjectMenuItem.setText("New Project");
    newProjectMenuItem.setMnemonic('N');
    newProjectMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onNewProjectAction(evt);
      }
    });
    //
    newMenu.add(newProjectMenuItem);
    //
    newAutoUpdateMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    newAutoUpdateMenuItem.setText("New Automatic Software Update");
    newAutoUpdateMenuItem.setMnemonic('A');
    newAutoUpdateMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onAutoUpdateDesignerAction(evt);
      }
    });
    //
    newMenu.add(newAutoUpdateMenuItem);
    //
    newMessageMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
  newMessageMenuItem.setText("New Message");
  newMessageMenuItem.setMnemonic('M');
  newMessageMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onMessageDesignerAction(evt);
      }
    });
    //
    newMenu.add(newMessageMenuItem);
    //
    fileMenu.add(newMenu);
    //
    openProjectMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    openProjectMenuItem.setText("Open Project...");
    openProjectMenuItem.setMnemonic('O');
    // Open, Save, Save As, Save Copy and Revert each call one method further down that drives the
    // file chooser and the project calls.
    openProjectMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onOpenProjectAction(evt);
      }
    });
    //
    fileMenu.add(openProjectMenuItem);
    //
    openRecentMenu.setFont(new java.awt.Font("Arial", 0, 12));
    openRecentMenu.setText("Open Recent Project");
    openRecentMenu.setMnemonic('p');
    openRecentMenu.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // The recent entries themselves are JMenuItems that rebuildRecentProjectsMenu adds to this
        // menu, each with its own listener.
        onOpenRecentAction(evt);
      }
    });
    //
    fileMenu.add(openRecentMenu);
    //
    fileMenu.add(openRecentSeparator);
    //
    saveProjectMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    saveProjectMenuItem.setText("Save Project");
    saveProjectMenuItem.setMnemonic('S');
    saveProjectMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onSaveProjectAction(evt);
      }
    });
    //
    fileMenu.add(saveProjectMenuItem);
    //
    saveProjectAsMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    saveProjectAsMenuItem.setText("Save Project As...");
    saveProjectAsMenuItem.setMnemonic('A');
    saveProjectAsMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onSaveProjectAsAction(evt);
      }
    });
    //
    fileMenu.add(saveProjectAsMenuItem);
    //
    saveProjectCopyMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    saveProjectCopyMenuItem.setText("Save a Project Copy As...");
    saveProjectCopyMenuItem.setMnemonic('C');
    saveProjectCopyMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onSaveProjectCopyAction(evt);
      }
    });
    //
    fileMenu.add(saveProjectCopyMenuItem);
    //
    revertProjectMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    revertProjectMenuItem.setText("Revert to Saved Project...");
    revertProjectMenuItem.setMnemonic('R');
    revertProjectMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onRevertProjectAction(evt);
      }
    });
    //
    fileMenu.add(revertProjectMenuItem);
    //
    fileMenu.add(fileMenuSeparator);
    //
    fileMenu.add(fileMenuSeparator);
    //
    exitMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    exitMenuItem.setText("Exit");
    exitMenuItem.setMnemonic('x');
    // Exit and the window's close box both end in setExitApplication, which may ask to save first.
    exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onExitAction(evt);
      }
    });
    //
    fileMenu.add(exitMenuItem);
    //
    menuBar.add(fileMenu);
    //
    menuBar.add(wizardMenu);
    //
    menuBar.add(designersMenu);
    helpMenu.setText("Help");
    helpMenu.setFont(new java.awt.Font("Arial", 0, 12));
    helpMenu.setMnemonic('H');
    upgradeMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    upgradeMenuItem.setText("Upgrade EvaluateAnywhere");
    upgradeMenuItem.setMnemonic('U');
    upgradeMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the product's web page in the default browser; any failure is ignored.
        openProductWebsite(evt);
      }
    });
    //
    helpMenu.add(upgradeMenuItem);
    //
    aboutMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    aboutMenuItem.setText("About EvaluateAnywhere...");
    aboutMenuItem.setMnemonic('A');
    aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        showAboutBox(evt);
      }
    });
    //
    helpMenu.add(aboutMenuItem);
    helpMenu.add(helpMenuSeparator);
    checkUpdatesMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    checkUpdatesMenuItem.setText("Check for Updates...");
    checkUpdatesMenuItem.setMnemonic('C');
    checkUpdatesMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onCheckUpdatesAction(evt);
      }
    });
    //
    registerMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    registerMenuItem.setText("Register...");
    registerMenuItem.setMnemonic('R');
    registerMenuItem.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onRegisterAction(evt);
      }
    });
    helpMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
    helpMenuItem.setText("EvaluateAnywhere Help...");
    helpMenuItem.setMnemonic('H');
    // The same helpAction listener also backs the sidebar's Show Help button, so both open the
    // same viewer.
    if(helpAction != null)
      helpMenuItem.addActionListener(helpAction);
    helpMenu.add(helpMenuItem);
    menuBar.add(helpMenu);
    if (Trial.isRegistered()) {
        newMessageMenuItem.setEnabled(true);
        messageDesignerMenuItem.setEnabled(true);
    } else {
        newMessageMenuItem.setEnabled(true);
        messageDesignerMenuItem.setEnabled(true);
    }
    if (Trial.isRegistered()) {
        newAutoUpdateMenuItem.setEnabled(true);
        autoUpdateDesignerMenuItem.setEnabled(true);
    } else {
        newAutoUpdateMenuItem.setEnabled(true);
        autoUpdateDesignerMenuItem.setEnabled(true);
    }
    // The menu bar is set before pack() so that its height is part of the packed size, which the
    // constructor then overrides with the fixed frame size.
    setJMenuBar(menuBar);
    pack();
    //
  }
  /**
  * Sidebar tab action listeners
  */
    private void projectTabReleased(java.awt.event.MouseEvent evt) {
        releaseTab(projectTab);
    }
    private void projectTabPressed(java.awt.event.MouseEvent evt) {
        pressTab(projectTab);
    }
    private void projectTabExited(java.awt.event.MouseEvent evt) {
        exitTab(projectTab);
    }
    private void projectTabEntered(java.awt.event.MouseEvent evt) {
        hoverTab(projectTab);
    }
    private void projectTabClicked(java.awt.event.MouseEvent evt) {
        activateTab(projectTab);
    }
    private void automaticUpdateTabReleased(java.awt.event.MouseEvent evt) {
        releaseTab(automaticUpdateTab);
    }
    private void automaticUpdateTabPressed(java.awt.event.MouseEvent evt) {
        pressTab(automaticUpdateTab);
    }
    private void automaticUpdateTabExited(java.awt.event.MouseEvent evt) {
        exitTab(automaticUpdateTab);
    }
    private void automaticUpdateTabEntered(java.awt.event.MouseEvent evt) {
        hoverTab(automaticUpdateTab);
    }
    private void automaticUpdateTabClicked(java.awt.event.MouseEvent evt) {
        activateTab(automaticUpdateTab);
    }
    private void paymentsTabReleased(java.awt.event.MouseEvent evt) {
        releaseTab(paymentsTab);
    }
    private void paymentsTabPressed(java.awt.event.MouseEvent evt) {
        pressTab(paymentsTab);
    }
    private void paymentsTabExited(java.awt.event.MouseEvent evt) {
        exitTab(paymentsTab);
    }
    private void paymentsTabEntered(java.awt.event.MouseEvent evt) {
        hoverTab(paymentsTab);
    }
    private void paymentsTabClicked(java.awt.event.MouseEvent evt) {
        activateTab(paymentsTab);
    }
    private void registrationTabReleased(java.awt.event.MouseEvent evt) {
        releaseTab(registrationTab);
    }
    private void registrationTabPressed(java.awt.event.MouseEvent evt) {
        pressTab(registrationTab);
    }
    private void registrationTabExited(java.awt.event.MouseEvent evt) {
        exitTab(registrationTab);
    }
    private void registrationTabEntered(java.awt.event.MouseEvent evt) {
        hoverTab(registrationTab);
    }
    private void registrationTabClicked(java.awt.event.MouseEvent evt) {
        activateTab(registrationTab);
    }
    private void optInTabReleased(java.awt.event.MouseEvent evt) {
        releaseTab(optInTab);
    }
    private void optInTabPressed(java.awt.event.MouseEvent evt) {
        pressTab(optInTab);
    }
    private void optInTabExited(java.awt.event.MouseEvent evt) {
        exitTab(optInTab);
    }
    private void optInTabEntered(java.awt.event.MouseEvent evt) {
        hoverTab(optInTab);
    }
    private void optInTabClicked(java.awt.event.MouseEvent evt) {
        activateTab(optInTab);
    }
    private void evaluationTabReleased(java.awt.event.MouseEvent evt) {
        releaseTab(evaluationTab);
    }
    private void evaluationTabPressed(java.awt.event.MouseEvent evt) {
        pressTab(evaluationTab);
    }
    private void evaluationTabExited(java.awt.event.MouseEvent evt) {
        exitTab(evaluationTab);
    }
    private void evaluationTabEntered(java.awt.event.MouseEvent evt) {
        hoverTab(evaluationTab);
    }
    private void evaluationTabClicked(java.awt.event.MouseEvent evt) {
        activateTab(evaluationTab);
    }
    private void messagingTabReleased(java.awt.event.MouseEvent evt) {
        releaseTab(messagingTab);
    }
    private void messagingTabPressed(java.awt.event.MouseEvent evt) {
        pressTab(messagingTab);
    }
    private void messagingTabExited(java.awt.event.MouseEvent evt) {
        exitTab(messagingTab);
    }
    private void messagingTabEntered(java.awt.event.MouseEvent evt) {
        hoverTab(messagingTab);
    }
    private void messagingTabClicked(java.awt.event.MouseEvent evt) {
        activateTab(messagingTab);
    }
    private void buildTabReleased(java.awt.event.MouseEvent evt) {
        releaseTab(buildTab);
    }
    private void buildTabPressed(java.awt.event.MouseEvent evt) {
        pressTab(buildTab);
    }
    private void buildTabExited(java.awt.event.MouseEvent evt) {
        exitTab(buildTab);
    }
    private void buildTabEntered(java.awt.event.MouseEvent evt) {
        hoverTab(buildTab);
    }
    private void buildTabClicked(java.awt.event.MouseEvent evt) {
        activateTab(buildTab);
    }

    /**
     * Any exception from the dialog is ignored, so the menu action never fails visibly.
     */
    private void onAutoUpdateDesignerAction(java.awt.event.ActionEvent evt) {
    try {
      showMessageDialog("Upgrade to EvaluateAnywhere Standard Edition to use this feature.");
    } catch(Exception ex) {
    }
    }

    private void onMessageDesignerAction(java.awt.event.ActionEvent evt) {
    try {
      showMessageDialog("Upgrade to EvaluateAnywhere Standard Edition to use this feature.");
    } catch(Exception ex) {
    }
    }

    /**
     * Errors from the browser launch, such as no browser being available, are swallowed.
     */
    private void openProductWebsite(java.awt.event.ActionEvent evt) {
        try {
        BrowserLauncher.openURL("http://www.vendor.example/products");
        } catch(Exception ex) {
        
        }
    }

    /**
     * The dialog is created modal, so show() returns only after the user closes it.
     */
    private void showAboutBox(java.awt.event.ActionEvent evt) {
    AboutBoxDialog about = new AboutBoxDialog(this, true);
    about.show();
  }
  /**
  * Toolbar and menu action listeners
  */
    private void onNewProjectAction(java.awt.event.ActionEvent evt) {
        createNewProject();
    }
    private void onOpenProjectAction(java.awt.event.ActionEvent evt) {
    setOpenProject();
    }

    private void onOpenRecentAction(java.awt.event.ActionEvent evt) {
    System.out.println("Open Recent Menu Item Action not implemented");
    }

    private void onCheckUpdatesAction(java.awt.event.ActionEvent evt) {
    System.out.println("Check for Updates Menu Item Action not implemented");
    }

    private void onRegisterAction(java.awt.event.ActionEvent evt) {
    System.out.println("Register Software Menu Item Action not implemented");
    }
    /**
    * Finds the actual recently opened project path from the project's filename
    * @return String path to recent project
    */
    private String findRecentProjectPath(String projectName) {
        try {
        String[] paths = DesignerRuleBuilder.getRecentProjectsList();

        for(int i = 0; i < paths.length; i++) {
            if(DesignerRuleBuilder.getProjectFileName(paths[i]).equalsIgnoreCase(projectName)) {
            return paths[i];
            }
        }
        return null;
        } catch(Exception ex) {
        ex.printStackTrace();
        return null;
        }
    }
    // Unused menu handler
    private void disablePlaceholder(java.awt.event.ActionEvent evt) {

    }
    /**
    * Checks whether the file behind a project URL exists
    */
    private boolean projectFileExists(String path) {
        // The project path is a URL string; URL.getFile yields the path part, so
        // "file:/work/Demo.eax" is checked as "/work/Demo.eax". A malformed URL, or any other
        // exception, counts as a missing file.
        try {
            File file = new File(new URL(path).getFile());
        if(!file.exists()) {
            return false;
        } else {
            return true;
        }
        } catch(Exception ex) {
        return false;
        }
    }
    /**
    * Fills the "Open Recent Project" menu from the recent projects list
    */
    private void rebuildRecentProjectsMenu() {
        try {
        recentProjectPaths = DesignerRuleBuilder.getRecentProjectsList();
        String[] recentProjectNames = toProjectFileNames(recentProjectPaths);
        this.recentProjectNames = new String[recentProjectNames.length];
        // Clearing first keeps a rebuild, such as the one after removing a missing project, from
        // appending a second copy of every entry.
        openRecentMenu.removeAll();
        for(int i=0; i<recentProjectNames.length; i++) {
            // With two or more recent projects every entry takes this branch; with exactly one the
            // else branch below builds the item, which may instead show a placeholder text.
            if(1 < recentProjectNames.length) {
            // The path is captured per item, so each listener checks the file of its own entry
            // even after the loop has moved on.
            final String currentFile = recentProjectPaths[i];
                JMenuItem jmi = new JMenuItem();
                jmi.setFont(new java.awt.Font("Arial", 0, 12));
                jmi.setText(recentProjectNames[i]);
                jmi.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                    try {

                    // The existence check uses the captured path, but the project opened is found
                    // again from the item's text through findRecentProjectPath.
                    if(projectFileExists(currentFile) == true) {
                        openProjectFromPath(findRecentProjectPath(jmi.getText()));
                        // The project tab is shown only when the map has a panel class for it;
                        // rebuilding the menu after a removal also discards this very item.
                        if(projectTab != null) {
                            if(lookupComponentClassName(projectTab.getComponentLocalizationID()) != null) {
                                activateTab(projectTab);
                            }
                        }
                    } else {
                            int RETCODE = ProjectNotFoundDialog.showDialog(null, "EvaluateAnywhere Project", currentFile);

                            // 1: remove the project from the recent list
                            if(RETCODE == 1) {
                            DesignerRuleBuilder.removeProjectFromRecentFilesList(currentFile);
                            rebuildRecentProjectsMenu();
                            }

                    }
                    } catch(Exception ex) {
                    ex.printStackTrace();
                    }
                    }
                });
                openRecentMenu.add(jmi);
            } else {
                // single entry, which may be the empty placeholder
                final String path = recentProjectPaths[i];
                JMenuItem item = new JMenuItem();
                if(!recentProjectNames[0].equalsIgnoreCase("")) {
                    item.setFont(new java.awt.Font("Arial", 0, 12));
                    item.setText(recentProjectNames[i]);
                    item.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                        try {
                            // Unlike the multi-entry branch, opening from this single entry does
                            // not switch to the project tab afterwards.
                            if(projectFileExists(path) == true) {
                            openProjectFromPath(findRecentProjectPath(item.getText()));
                            } else {
                            int RETCODE = ProjectNotFoundDialog.showDialog(null, "EvaluateAnywhere Project", path);

                                    // 1: remove the project from the recent list
                                    if(RETCODE == 1) {
                                    DesignerRuleBuilder.removeProjectFromRecentFilesList(path);
                                    rebuildRecentProjectsMenu();
                                    }

                            }

                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                        }
                    });
                } else {
                    item.setFont(new java.awt.Font("Arial", 0, 12));
                    item.setText("(No recent files available)");
                }
            openRecentMenu.add(item);
            }
        }
        } catch(Exception ex) {
        ex.printStackTrace();
        }
    }
    private void onSaveProjectAction(java.awt.event.ActionEvent evt) {
    saveProject();
    }
    private void onSaveProjectAsAction(java.awt.event.ActionEvent evt) {
    saveProjectAs();
    }
    private void onSaveProjectCopyAction(java.awt.event.ActionEvent evt) {
    saveProjectCopy();
    }
    private void onRevertProjectAction(java.awt.event.ActionEvent evt) {
    revertToSavedProject();
    }
    private void onExitAction(java.awt.event.ActionEvent evt) {
    setExitApplication();
    }
    private void handleWindowClosing(java.awt.event.WindowEvent evt) {
    // The frame is hidden first, so it disappears while setExitApplication runs; when that call
    // ends the process, the next line is never reached.
    setVisible(false);
    setExitApplication();
    // If the SaveDialog was cancelled or the save failed, setExitApplication returns and the
    // window is shown again.
    setVisible(true);
    }
    /**
     * Each disable handler greys out only its own menu item, after its first use.
     */
    private void disableCutAction(java.awt.event.ActionEvent evt) {
    cutMenuItem.setEnabled(false);
    }
    private void disableCopyAction(java.awt.event.ActionEvent evt) {
    copyMenuItem.setEnabled(false);
    }
    private void disablePasteAction(java.awt.event.ActionEvent evt) {
    pasteMenuItem.setEnabled(false);
    }
    private void disableCopyItemAction(java.awt.event.ActionEvent evt) {
    copyItemMenuItem.setEnabled(false);
    }
    private void disablePreferencesAction(java.awt.event.ActionEvent evt) {
    preferencesMenuItem.setEnabled(false);
    }
    private void onStartWizardAction(java.awt.event.ActionEvent evt) {
    // The designer frame is hidden while the wizard runs; this method does not show it again.
    setVisible(false);
    new NewProject(1, this);
    }
    private void disableCheckUpdatesAction(java.awt.event.ActionEvent evt) {
    checkUpdatesMenuItem.setEnabled(false);
    }
    private void disableRegisterAction(java.awt.event.ActionEvent evt) {
    registerMenuItem.setEnabled(false);
    }
  //
  public void getNewProjectWizardGUIUpdate() {
  try{
    // This rebuilds the current tab's panel so that wizard results appear.
    reloadActiveTab();
  } catch(Exception ex) {
  ex.printStackTrace();
  }
  }

  /**
  * Shows the active tab's panel anew from the project now open (see dropShownPanel).
  */
  private void reloadActiveTab() {
    // The shown panel must be dropped first: otherwise activateTab's showPanel would call
    // getDataUpdate on the stale panel and write its old fields over the project just loaded. When
    // the active tab has no panel class, the editor stays empty.
    dropShownPanel();
    if(lookupComponentClassName(activeTab.getComponentLocalizationID()) != null)
      activateTab(activeTab);
  }

  /**
  * Drops the panel shown without writing its fields into the project: it was built from the project
  * as it was before a revert or another project replaced it. The next activateTab shows the new values;
  * the editor is laid out again, as hiding the shown panel in showPanel would do.
  */
  private void dropShownPanel() {
    // Removing the panel without hiding it is enough here, because revalidate and repaint lay out
    // and redraw the editor without it.
    editorPanel.remove(currentPanel);
    editorPanel.revalidate();
    editorPanel.repaint();
    currentPanel = new EAPanel();
  }

  /**
  *
  * Application framework
  */

  /**
  * Handles setting active sidebar tab
  * @param activatedTab The SBTab to activate
  */
  private void activateTab(SBTab activatedTab) {
    // The old active tab is reset to idle colours before the new one is highlighted, so
    // reactivating the current tab (activatedTab == activeTab) still ends highlighted. activeTab
    // changes before the panel is built, so a failed class load leaves the tab highlighted while
    // the previous panel is still shown.
    try {
      activeTab.setBackgroundColor(colorPanelBackground);
      activeTab.setTheTopBottomBorderColors(colorTabBorderTop, colorTabBorderBottom, colorTabShadow, colorTabFooter);
      activeTab.setTheIcon(arrowIcon);
      activatedTab.setBackgroundColor(colorSelectedBackground);
      activatedTab.setTheIcon(arrowSelectedIcon);
      activatedTab.setTheTopBottomBorderColors(colorTabHighlightTop, colorTabHighlight, colorSelectedBackground, colorSelectedBackground);
      activeTab = activatedTab;
      try {
        // A tab ID missing from the map makes lookupComponentClassName return null and this call
        // throw a NullPointerException, which the outer catch prints; a blank class name instead
        // fails in Class.forName and is reported by the ClassNotFoundException catch.
        if(lookupComponentClassName(activatedTab.getComponentLocalizationID()).equalsIgnoreCase("com.lannodor.ea.design.optin.EADesignerOptinPanel")) {
             // The panel is created through its public no-argument constructor; setParentComp
             // returns the panel that showPanel then places in the editor.
             EADesignerOptinPanel currentPanel = (EADesignerOptinPanel) Class.forName(lookupComponentClassName(activatedTab.getComponentLocalizationID())).newInstance();
             showPanel(currentPanel.setParentComp(this));

             try {
                 // The opt-in wizard opens by itself only while project_optin_is_new is "true"
                 // (any case); the flag is then set to "false", so later activations of this tab
                 // skip the wizard.
                 if(ProjectManager.get("project_optin_is_new") != null && ProjectManager.get("project_optin_is_new").equalsIgnoreCase("true")) {
                     currentPanel.getFireConfigurationWizardActionNoHide();
             
                     ProjectManager.put("project_optin_is_new", "false");
                 }
             } catch(Exception e) {
                 e.printStackTrace();
             }

        } else if(lookupComponentClassName(activatedTab.getComponentLocalizationID()).equalsIgnoreCase("com.lannodor.ea.design.payments.EADesignerPaymentsPanel")) {
             EADesignerPaymentsPanel currentPanel = (EADesignerPaymentsPanel) Class.forName(lookupComponentClassName(activatedTab.getComponentLocalizationID())).newInstance();
             showPanel(currentPanel.setParentComp(this));

             try {
                 // Same one-time rule for payments: the wizard opens while
                 // project_payment_processing_is_new is "true" and the flag is then cleared to
                 // "false".
                 if(ProjectManager.get("project_payment_processing_is_new") != null && ProjectManager.get("project_payment_processing_is_new").equalsIgnoreCase("true")) {
                     currentPanel.getFireConfigurationWizardActionNoHide();
             
                     ProjectManager.put("project_payment_processing_is_new", "false");
                 }
             } catch(Exception e) {
                 e.printStackTrace();
             }

        } else if(lookupComponentClassName(activatedTab.getComponentLocalizationID()).equalsIgnoreCase("com.lannodor.ea.design.build.EADesignerBuildPanel")) {
             // The build and project panels are created the same way but without a wizard check.
             EADesignerBuildPanel currentPanel = (EADesignerBuildPanel) Class.forName(lookupComponentClassName(activatedTab.getComponentLocalizationID())).newInstance();
             showPanel(currentPanel.setParentComp(this));
        } else if(lookupComponentClassName(activatedTab.getComponentLocalizationID()).equalsIgnoreCase("com.lannodor.ea.design.project.EADesignerProjectPanel")) {
             EADesignerProjectPanel currentPanel = (EADesignerProjectPanel) Class.forName(lookupComponentClassName(activatedTab.getComponentLocalizationID())).newInstance();
             showPanel(currentPanel.setParentComp(this));
        } else {    
            // Any other class must extend EAPanel and have a public no-argument constructor;
            // otherwise the cast or instantiation throws and the error is printed.
            showPanel(((EAPanel) Class.forName(lookupComponentClassName(activatedTab.getComponentLocalizationID())).newInstance()).setParentComp(this));
        }
      } catch (InstantiationException ex) {
        ex.printStackTrace();
      } catch (IllegalAccessException ex) {
        ex.printStackTrace();
      }
      catch (ClassNotFoundException ex) {
        ex.printStackTrace();
      }
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
  * Handles mouseover events on sidebar tabs
  * @param hoverTab The SBTab to be hovered over
  */
  private void hoverTab(SBTab hoverTab) {
    // The flag is set before anything else so that a release following this event counts as a
    // release over the tab.
    tabHoverActive = true;
    try {
      enteredTab = hoverTab;
      // A non-active tab gets the hover arrow; when a press on the active tab is held and dragged
      // here, the active tab's text goes back to white, and dragging back onto it restores the
      // selected text colour.
      if(!hoverTab.equals(activeTab)) {
        hoverTab.setTheIcon(arrowHoverIcon);
        if(tabPressed) {
          activeTab.setForegroundColor(colorWhite);
        }
      } else {
        if(tabPressed)
          activeTab.setForegroundColor(colorSelectedBackground);
      }
    }
    catch (Exception ex) {
      System.out.println(ex);
    }
  }
  /**
  * Handles MouseExited events on sidebar tabs
  * @param exitedTab The SBTab the mouse has left
  */
  private void exitTab(SBTab exitedTab) {
    // The active tab keeps its selected arrow; its text is turned white through enteredTab, which
    // at this point is the active tab the pointer is leaving.
    tabHoverActive = false;
    try {
      if(!exitedTab.equals(activeTab))
      {
        exitedTab.setTheIcon(arrowIcon);
      } else {
        enteredTab.setForegroundColor(colorWhite);
      }
    }
    catch (Exception ex) {
      System.out.println(ex);
    }
  }
  /**
  * Handles mousepress events on sidebar tabs
  * @param pressTab The SBTab to be pressed
  */
  private void pressTab(SBTab pressTab) {
    // Pressing a non-active tab paints it selected at once as feedback, and releaseTab later keeps
    // or undoes that look; pressing the active tab only marks the press and recolours its text.
    try {
      pressedTab = pressTab;
      if(!pressTab.equals(activeTab)) {
        pressTab.setBackgroundColor(colorSelectedBackground);
        pressTab.setTheTopBottomBorderColors(colorTabHighlightTop, colorTabHighlight, colorSelectedBackground, colorSelectedBackground);
      } else {
        tabPressed = true;
        pressTab.setForegroundColor(colorSelectedBackground);
      }
    }
    catch (Exception ex) {
      System.out.println(ex);
    }
  }
  /**
  * handles MouseReleased events on sidebar tabs
  * @param releasedTab The SBTab that was released
  */
  private void releaseTab(SBTab releasedTab) {
    // A release selects the pressed tab only when the pointer is still over it; the AWT sends
    // mouseReleased to the pressed tab even after the pointer left it, when exitTab has already
    // cleared tabHoverActive.
    try {
      tabPressed = false;
      // Example: press Payments, drag off it and release; tabHoverActive is false, so the else
      // branch restores Payments' idle colours and the active tab stays unchanged.
      if(enteredTab.equals(pressedTab) && tabHoverActive) {
        if(pressedTab.equals(activeTab)) {
          pressedTab.setForegroundColor(colorWhite);
        } else {
          try {

      // Same restyle as activateTab, but the newly pressed tab already got its selected colours in
      // pressTab, so only its icon changes here.
      activeTab.setBackgroundColor(colorPanelBackground);
      activeTab.setTheTopBottomBorderColors(colorTabBorderTop, colorTabBorderBottom, colorTabShadow, colorTabFooter);
      activeTab.setTheIcon(arrowIcon);
      pressedTab.setTheIcon(arrowSelectedIcon);
      activeTab = pressedTab;
                // releasedTab is the pressed tab here, since both events arrive at the same
                // component; this path shows the panel without the wizard checks that activateTab
                // makes.
                showPanel(((EAPanel) Class.forName(lookupComponentClassName(releasedTab.getComponentLocalizationID())).newInstance()).setParentComp(this));
          } catch(Exception ex) {
          ex.printStackTrace();
          }
        }
      } else {
        // An abandoned press on another tab reverts it to the idle look; an abandoned press on the
        // active tab only restores its white text.
        if(!pressedTab.equals(activeTab)) {
          pressedTab.setBackgroundColor(colorPanelBackground);
          pressedTab.setTheTopBottomBorderColors(colorTabBorderTop, colorTabBorderBottom, colorTabShadow, colorTabFooter);
        }
        if(pressedTab.equals(activeTab)) {
          pressedTab.setForegroundColor(colorWhite);
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
  * Utility method that splits comma separated String arrays
  */
   private static synchronized Object[] splitCommaList(String cdl) {

    ArrayList CommaArrayList = new ArrayList();
    String EMPTY = "";

    try { while(cdl.indexOf(",") != -1) {
            String firstPart;
            firstPart = cdl.substring(0, cdl.indexOf(","));
            cdl = cdl.substring(cdl.indexOf(",")+1);
            CommaArrayList.add(firstPart);
        } CommaArrayList.add(cdl);
    } catch(NullPointerException e) {
    }
    CommaArrayList.trimToSize();

    Object[] returnArray = CommaArrayList.toArray();

return returnArray;
}

  /**
   * Returns null for an ID that has no entry, which callers use as "no panel for this tab"; the
   * catch returning "" is reached only if the map access itself throws.
   */
  private synchronized String lookupComponentClassName(String componentID) {
    try {
      return (String) componentClassNames.get(componentID);
    } catch (Exception ex) {
      ex.printStackTrace();
      return "";
    }
  }

  /**
   * Pairs the two lists by position: IDs "Project,Build" with classes "A,B" map Project to A and
   * Build to B. If the class list is shorter, the out-of-range index is caught and that ID maps to
   * ""; extra class names are ignored and a repeated ID keeps the last class.
   */
  private synchronized void loadComponentMap() {
    try {
    /**
    * Load sbMainStrings and sbMainActionPanels into
    * componentClassNames
    */
    Object[] Strings = splitCommaList(DesignerRuleBuilder.get("sbMainStrings"));
    Object[] ActionPanels = splitCommaList(DesignerRuleBuilder.get("sbMainActionPanels"));
    
      for(int i=0; i<Strings.length; i++) {
          try{
              componentClassNames.put((String) Strings[i], (String) ActionPanels[i]);
          }catch(Exception e) {
              componentClassNames.put((String) Strings[i], "");
          }
      }
    } catch(Exception ex) {
        ex.printStackTrace();
    }
  }

    /**
    * Enclosing folder checkbox event handler
    * Changes prjDefaultCreateEnclosingFolder value
    * @param evt
    */
    private void onEnclosingFolderToggled(java.awt.event.ItemEvent evt) {
    // The setting is stored as the text "true" or "false", which the create and save methods later
    // compare case-insensitively.
    if(enclosingFolderCheckBox.isSelected()) {
      DesignerRuleBuilder.setEnclosedDirProject("true");
    } else {
      DesignerRuleBuilder.setEnclosedDirProject("false");
    }
  }

  
  
  /**
   * Returns one file name per path in the same order; an exception stops the loop and leaves the
   * remaining names null. A null array throws before the try and reaches the caller.
   */
  private String[] toProjectFileNames(String[] pathsArray) {
    String[] projectNamesArray = new String[pathsArray.length];
      try{
    for(int i=0; i<pathsArray.length; i++) {
        projectNamesArray[i] = DesignerRuleBuilder.getProjectFileName(pathsArray[i]);
    }
      } catch(Exception ex) {
      }
       return projectNamesArray;
  }
  // Core Engine Methods
  /**
  * Displays the requested panel in a sidebar tab panel.
  * @param panel The panel to be shown
  */
  private void showPanel(EAPanel panel) {
    // getDataUpdate runs before the swap so that the outgoing panel's edits are written into the
    // project first; a panel that must not write back has to be dropped with dropShownPanel
    // beforehand.
    try {
    getDataUpdate();
    currentPanel.setVisible(false);
    editorPanel.remove(currentPanel);
    currentPanel = panel;
    editorPanel.add(currentPanel);
    currentPanel.setVisible(true);
    } catch(Exception ex) {
    ex.printStackTrace();
    }
  }
  /**
  * Calls current panels getDataUpdate
  */
  public void getDataUpdate() {
    // Public so that other classes can make the shown panel write its fields into the project
    // before reading or saving it; failures are only printed.
    try {
    currentPanel.getDataUpdate();
    } catch(Exception ex) {
    ex.printStackTrace();
    }
  }
  /**
  * 
  * Finds open project paths
  * @param projectToFind The EA Project File path to search for
  */
  private boolean containsOpenedProject(String projectToFind) {
    for(int i = 0; i < openedProjectPaths.length; i++) {
      if(projectToFind.equalsIgnoreCase(openedProjectPaths[i])) {
        return true;
      }
    }
  return false;
  }

  /**
  * EvaluateAnywhere Integration Engine (EAIE) calls
  */
    /**
     * Run target as EA protected and display to end-user
     * @return True if the preview process was started
     */
    public boolean getEAPreview()
    {
    // Public wrapper that returns whether both needed processes were started, not whether they are
    // still running.
    return launchPreview();
    }
  /**
   * Launches the preview engine
   * @return True if the preview process was started, otherwise False
   */
  private boolean launchPreview() {
try {

      try {
      // The preview index reset is best effort; a failure does not stop the launch.
      PreviewIndexHandler.reset();
      } catch(Exception ex) {
      }
      // the temporary project directory next to the project file
      File tempProjectDirectory = new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
      if(!tempProjectDirectory.exists()) {
      try {
        tempProjectDirectory.mkdirs();
      } catch(Exception ex) {
    ex.printStackTrace();
      }
      }

      // copy the build directory into the temporary project directory
      copyDirectoryDeleteOnExit((new File(new URL(ProjectManager.get("project_build_dir")).getFile())), tempProjectDirectory);


      // A second java process runs only when allowInternalStartTrialInstanciation is present and
      // equals "false" (any case); if it cannot be started, the method returns false before the
      // project jar is launched.
      if(ProjectManager.get("allowInternalStartTrialInstanciation") != null) {
          if(ProjectManager.get("allowInternalStartTrialInstanciation").equalsIgnoreCase("false")) {
            // Start the trial engine as a separate process

            try {
            java.util.List JARargs = null;
            JARargs = Arrays.asList("java", "-jar", new StringBuffer(tempProjectDirectory.getAbsolutePath()).append("/easigner.jar").toString(), "-secret", new StringBuffer(tempProjectDirectory.getAbsolutePath()).append("/").append("rules.eae").toString());
            // The same builder field is reused, so after the project jar starts it refers to that
            // launch and this process is reachable only through trialProcess.
            previewProcessBuilder = new ProcessBuilder(JARargs);
            previewProcessBuilder.directory(tempProjectDirectory);
              trialProcess = previewProcessBuilder.start();
            } catch(Exception ex) {
            return false;
            }
          }
      }

    // launch protected project
    java.util.List JARargs = null;
    // The project jar is launched from the temp folder with that folder as working directory, e.g.
    // "java -jar /work/Demo/.eaproject.tmp/Demo.jar"; the method returns as soon as start()
    // succeeds and does not wait for the process.
    JARargs = Arrays.asList("java", "-jar", new StringBuffer(tempProjectDirectory.getAbsolutePath()).append("/").append(ProjectManager.get("project_jarfile_name")).toString());
    previewProcessBuilder = new ProcessBuilder(JARargs);
    previewProcessBuilder.directory(tempProjectDirectory);
    previewProcess = previewProcessBuilder.start();

    return true;

} catch(Exception ex) {
    return false;
}
  }

    /**
     * Terminate EA preview
     */
    public void getTerminateEAPreview()
    {
    // Public wrapper; calling it when no preview is running does nothing.
    destroyPreviewProcesses();
    }
  /**
  * Terminates internal Preview + possible Trial process
  */
    private void destroyPreviewProcesses() {
      // Acts only when a preview process is recorded; the trial process is destroyed only inside
      // that branch, and all three fields are cleared so the next launch starts from nothing.
      // Exceptions are ignored.
      try {
        if(previewProcess != null) {
          previewProcess.destroy();
         
          if(trialProcess != null) {
            trialProcess.destroy();
          }  
          previewProcessBuilder = null;
          previewProcess = null;
          trialProcess = null;

        }

      } catch(Exception ex) {
      }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, then gives the copy the source's
     * modification time; the time is set after both streams are closed, so the last write cannot
     * change it again.
     */
    private static void copyFile(File in, File out)
    throws IOException {
    FileInputStream fis = new FileInputStream(in);
    FileOutputStream fos = new FileOutputStream(out);
    byte[] buf = new byte[1024];
    int i = 0;
    while ((i = fis.read(buf)) > 0) {
    fos.write(buf, 0, i);
    }
    fis.close();
    fos.close();

    out.setLastModified(in.lastModified());
  }

    /**
     * Recurses through the tree: src/a/b.txt becomes dst/a/b.txt. mkdir creates a single level, so
     * the parent of dstPath must exist; a source that is neither a folder nor a readable file
     * makes copyFile throw FileNotFoundException.
     */
    public static void copyDirectory(File srcPath, File dstPath)
    throws IOException {

    if (srcPath.isDirectory()) {
    if (!dstPath.exists()) {
    dstPath.mkdir();
    }

    String files[] = srcPath.list();
    for(int i = 0; i < files.length; i++) {
    copyDirectory(new File(srcPath, files[i]), new File(dstPath, files[i]));
    }
    } else {
    copyFile(srcPath, dstPath);
    }
    }

    /**
     * Same copy as copyFile, and the copy is registered for deletion when the JVM exits.
     */
    private static void copyFileDeleteOnExit(File in, File out)
    throws IOException {
    FileInputStream fis = new FileInputStream(in);
    FileOutputStream fos = new FileOutputStream(out);
    byte[] buf = new byte[1024];
    int i = 0;
    while ((i = fis.read(buf)) > 0) {
    fos.write(buf, 0, i);
    }
    fis.close();
    fos.close();

    out.setLastModified(in.lastModified());

    out.deleteOnExit();
  }

    /**
     * A folder is registered for deletion before its contents; File.deleteOnExit deletes in
     * reverse order of registration, so the contents go first and the folder is empty when its
     * turn comes. A folder that already existed is not registered.
     */
    public static void copyDirectoryDeleteOnExit(File srcPath, File dstPath)
    throws IOException {

    if (srcPath.isDirectory()) {
    if (!dstPath.exists()) {
    dstPath.mkdir();

    dstPath.deleteOnExit();
    }

    String files[] = srcPath.list();
    for(int i = 0; i < files.length; i++) {
    copyDirectoryDeleteOnExit(new File(srcPath, files[i]), new File(dstPath, files[i]));
    }
    } else {
    copyFileDeleteOnExit(srcPath, dstPath);
    }
    }

  /**
  * Records a new or newly saved project; it is offered for saving on exit.
  * @param projectPath The EvaluateAnywhere Project to record
  */
  private void recordOpenedProject(String projectPath) {
  // Marks the project modified, so setExitApplication shows the SaveDialog even when no value was
  // edited; the built array goes into recentProjectPaths until the next rebuildRecentProjectsMenu
  // reloads that field from the rules.
  projectModified = true;
  currentProjectPath = projectPath;
  // The new array is one longer than openedProjectPaths, with the given path at index 0.
  String[] recordProjectPaths = new String[(openedProjectPaths.length + 1)];
  recordProjectPaths[0] = projectPath;
  if(openedProjectPaths.length > 0) {
    for (int i=1; i<openedProjectPaths.length; i++) {
    recordProjectPaths[i] = openedProjectPaths[(i-1)];
    }
  }
  recentProjectPaths = recordProjectPaths;
  }

  /**
   * Records a project that was just opened and has no unsaved changes.
   * @param projectPath The EvaluateAnywhere Project to record
   */
  private void recordCleanProject(String projectPath) {
   // A freshly opened project is flagged as unmodified, so exiting skips the SaveDialog until its
   // values are edited. The local array built below has no effect outside this method.
   projectModified = false;
   currentProjectPath = projectPath;
   String[] recordProjectPaths = new String[(openedProjectPaths.length + 1)];
   recordProjectPaths[0] = projectPath;
   if(openedProjectPaths.length > 0) {
     for (int i=1; i<openedProjectPaths.length; i++) {
     recordProjectPaths[i] = openedProjectPaths[(i-1)];
     }
   }
  }

  /**
  * Runs the configured exit action (actExitAction), first asking
  * through a SaveDialog whether a modified project should be saved.
  * Cancelling the dialog, or a failed save, returns without exiting.
  */
  public void setExitApplication() {
    try {
    // An unmodified project goes straight to the exit action with no dialog. An opened project is
    // modified once the shown tab's values, flushed here, differ from its saved values.
    getDataUpdate();
    // The exit action runs without a dialog only when the project is not flagged modified and the
    // temp properties equal the saved properties; both conditions are needed, so a newly created
    // or saved-as project always gets the dialog.
    if(projectModified == false && ProjectManager.getTemporaryProjectProperties().equals(ProjectManager.getProjectProperties())) {
      if(DesignerRuleBuilder.get("actExitAction") != null)
      Class.forName(DesignerRuleBuilder.get("actExitAction")).newInstance();
    } else {
        SaveDialog saveDialog = new SaveDialog(this, true);
        // SaveDialog codes: 0 saves and then exits, 1 exits without saving, any other value
        // cancels and returns to the designer.
        int returnCode = saveDialog.getMethod();

        if(returnCode == 0) {
          saveDialog.dispose();
          // The temp project is made the working project before saving, so the save writes the
          // project being edited; if saveProject reports false the method returns and the designer
          // stays open.
          DesignerRuleBuilder.setWorkingProject(DesignerRuleBuilder.getTempProject());
          if(!saveProject())
          return;
          if(DesignerRuleBuilder.get("actExitAction") != null)
          Class.forName(DesignerRuleBuilder.get("actExitAction")).newInstance();
        } else if(returnCode == 1) {
          saveDialog.dispose();
          if(DesignerRuleBuilder.get("actExitAction") != null)
          Class.forName(DesignerRuleBuilder.get("actExitAction")).newInstance();
        } else {
          saveDialog.dispose();
          // This path and a failed save return to the caller. Every other path ends in
          // System.exit.
          return;
        }

    }
    } catch(InstantiationException ex) {
    // A failure to load or construct the exit action class still ends the process, with status 1.
    ex.printStackTrace();
    System.exit(1);
    } catch(IllegalAccessException ex) {
    ex.printStackTrace();
    System.exit(1);
    }
    catch (ClassNotFoundException ex) {
    ex.printStackTrace();
    System.exit(1);
    }
// Reached after the exit action has been constructed (or skipped). The process always ends here
// with status 1 unless the dialog was cancelled or the save failed.
System.exit(1);
  }

    /**
     * Creates a new project at a location chosen in a save dialog.
     */

    private void createNewProject() {
        
    try {
    // Starts at 1, the value of JFileChooser.CANCEL_OPTION, so if an exception stops the method
    // before the chooser returns, the title and recording step below is skipped.
    int returnVal = 1;

    try {
        // The chooser is shared with open, save-as and save-copy; each of them sets its view,
        // filter and title again before showing it.
        projectFileView.putIcon("eax", projectIcon);
        fileChooser.setFileView(projectFileView);
        projectFileFilter.addExtension("eax");
        projectFileFilter.setDescription("EvaluateAnywhere Project Files");
        fileChooser.setFileFilter(projectFileFilter);
        fileChooser.setDialogTitle("Save new project as");

  // The checkbox mirrors the rule when it is present; when it is absent the checkbox keeps its
  // last state.
  if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder") != null) {
    if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder").equalsIgnoreCase("true")) {
        enclosingFolderCheckBox.setSelected(true);
    } else {
        enclosingFolderCheckBox.setSelected(false);
    }
  }
  enclosingFolderCheckBox.setText("Create Enclosing Folder for Project");
  enclosingFolderCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        onEnclosingFolderToggled(evt);
      }
    });

  ((JPanel) fileChooser.getComponent(2)).add(enclosingFolderCheckBox, java.awt.BorderLayout.SOUTH);
        fileChooser.setSelectedFile(new File("My_Product.eax"));
        returnVal = fileChooser.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // A name without the extension gets ".eax" appended, so "file:/work/Demo" becomes
            // "file:/work/Demo.eax".
            URL aFileURL = fileChooser.getSelectedFile().toURL();
            if(!aFileURL.toString().endsWith(".eax")) {
            try {
            aFileURL = new URL(new StringBuffer(aFileURL.toString()).append(".eax").toString());
            } catch(Exception ex) {
            ex.printStackTrace();
            }
            }
              // If DesignerRuleBuilder rejects the URL, no files are created and only a message is
              // printed.
              if(DesignerRuleBuilder.setTempProject(aFileURL.toString()) != false) {

        // folder pre-proc
    if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder") != null) {
    if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder").equalsIgnoreCase("true")) {
      String absProjectFilePath;
      String currentProjectFile;
      File folderP;
      try {
        absProjectFilePath = DesignerRuleBuilder.getTempProject();
        currentProjectFile = DesignerRuleBuilder.getProjectFileName(absProjectFilePath);
        // Create the project file folder
        folderP = new File(new URL(new StringBuffer(absProjectFilePath.substring(0, (absProjectFilePath.lastIndexOf("/")+1))).append(currentProjectFile.substring(0, (currentProjectFile.lastIndexOf(".")))).toString()).getFile());
        if(!folderP.exists()) {
            // If the folder cannot be created, nothing is initialized for the project, though the
            // title step below still runs.
            if(folderP.mkdirs()) {
            // Successful creation of folder.
            // readjust the DesignerRuleBuilder.getTempProject() to use the project folder
            DesignerRuleBuilder.setTempProject(new StringBuffer(absProjectFilePath.substring(0, (absProjectFilePath.lastIndexOf("/")+1))).append(currentProjectFile.substring(0, (currentProjectFile.lastIndexOf(".")))).append(absProjectFilePath.substring(absProjectFilePath.lastIndexOf("/"))).toString());
              try {
                    // create the temporary project file
            File tempProjectDirectory = new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
            tempProjectDirectory.mkdirs();

                    // The suffix has no dot, so the file is named like "Project12345tmp"; it is
                    // handed to ProjectManager.initialize and deleted when the JVM exits.
                    File aTemporaryProjectFile = File.createTempFile("Project", "tmp", new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile()));
           aTemporaryProjectFile.deleteOnExit();

                    // Showing the project tab before initializing keeps the new project's defaults
                    // from being overwritten by the previous panel, because
                    // initializeNewProjectFiles ends by dropping and rebuilding the shown panel.
                    if(projectTab != null) {
                        if(lookupComponentClassName(projectTab.getComponentLocalizationID()) != null) {
                                activateTab(projectTab);
                        }
                    }

              initializeNewProjectFiles(aTemporaryProjectFile, DesignerRuleBuilder.getTempProject());
            } catch(Exception ex) {
            ex.printStackTrace();
            }
            }
        } else {
            // Folder already exists.
            // readjust the DesignerRuleBuilder.getTempProject() to use the project folder
            DesignerRuleBuilder.setTempProject(new StringBuffer(absProjectFilePath.substring(0, (absProjectFilePath.lastIndexOf("/")+1))).append(currentProjectFile.substring(0, (currentProjectFile.lastIndexOf(".")))).append(absProjectFilePath.substring(absProjectFilePath.lastIndexOf("/"))).toString());
              try {
                    // create the temporary project file next to the chosen location
            File tempProjectDirectory = new File(new URL(new StringBuffer(absProjectFilePath.substring(0, absProjectFilePath.lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
            tempProjectDirectory.mkdirs();

                    File aTemporaryProjectFile = File.createTempFile("Project", "tmp", tempProjectDirectory);
           aTemporaryProjectFile.deleteOnExit();

                    if(projectTab != null) {
                        if(lookupComponentClassName(projectTab.getComponentLocalizationID()) != null) {
                            activateTab(projectTab);
                        }
                    }

              initializeNewProjectFiles(aTemporaryProjectFile, DesignerRuleBuilder.getTempProject());
            } catch(Exception ex) {
            ex.printStackTrace();
            }
        }
      } catch(SecurityException ex) {
      ex.printStackTrace();
      } catch(Exception ex) {
      ex.printStackTrace();
      }
    } else {
      // save to default folder
      try {
          DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject());
          try {
                // create the temporary project file
            File tempProjectDirectory = new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
            tempProjectDirectory.mkdirs();

                    File aTemporaryProjectFile = File.createTempFile("Project", "tmp", tempProjectDirectory);
            aTemporaryProjectFile.deleteOnExit();

                    if(projectTab != null) {
                        if(lookupComponentClassName(projectTab.getComponentLocalizationID()) != null) {
                            activateTab(projectTab);
                        }
                    }

                      initializeNewProjectFiles(aTemporaryProjectFile, DesignerRuleBuilder.getTempProject());
            } catch(Exception ex) {
            ex.printStackTrace();
            }
      } catch(SecurityException ex) {
      ex.printStackTrace();
      } catch(Exception ex) {
      ex.printStackTrace();
      }
    }
    }
              } else {

                System.out.println("Failed to set save file vars in Designer Rules.");

              }
          }
      } catch(NullPointerException ex) {
      } catch(MalformedURLException ex) {
        ex.printStackTrace();
      } catch(SecurityException ex) {
        ex.printStackTrace();
      } catch(IOException ex) {
        ex.printStackTrace();
      } catch(Exception ex) {
        ex.printStackTrace();
      }

    // Runs only after the user approved a file; a failed create still gets recorded and titled as
    // long as the temp project URL is set.
    if(returnVal == JFileChooser.APPROVE_OPTION)
    {
    if(DesignerRuleBuilder.getTempProject() != null) {
    try {
        // Recorded as modified, so exiting offers to save the new project.
        recordOpenedProject(DesignerRuleBuilder.getTempProject());
    try {

    java.lang.StringBuilder productTitle = new StringBuilder();
    // Title example: product "P", edition "E" and file "Demo.eax" give "P E - Demo (Demo.eax)"; a
    // file name without a dot makes substring throw, which is printed and the title is left as it
    // was.
    productTitle.append(DesignerRuleBuilder.get("eaProductName")).append(" ").append(DesignerRuleBuilder.get("eaEditionName")).append(" - ").append(DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject()).substring(0, DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject()).lastIndexOf("."))).append(" (").append(DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject())).append(")");
    setTitle(productTitle.toString());
    } catch(Exception ex) {
    ex.printStackTrace();
    }
    if(projectTab != null) {
        if(lookupComponentClassName(projectTab.getComponentLocalizationID()) != null) {
            activateTab(projectTab);
        }
    }

    } catch(Exception ex) {
    ex.printStackTrace();
    }
    }
    }

    } catch(Exception ex) {
    ex.printStackTrace();
    }
    }

    /**
     * Creates a new project at the given location.
     * @param projectPath the project URL
     */

    private void createProjectFromPath(String projectPath) {
        
    // Same steps as createNewProject but for a given URL with no chooser; the constructor and the
    // open methods use it when the project file does not exist.
    try {
    int returnVal = 0;

    try {
        // A malformed path throws here and is caught below, after which the temp project already
        // set in the rules is recorded and titled.
        URL aFileURL = new URL(projectPath);
            if(!aFileURL.toString().endsWith(".eax")) {
            try {
            aFileURL = new URL(new StringBuffer(aFileURL.toString()).append(".eax").toString());
            } catch(Exception ex) {
            ex.printStackTrace();
            }
            }
              if(DesignerRuleBuilder.setTempProject(aFileURL.toString()) != false) {

        // folder pre-proc
    if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder") != null) {
    // A project that already lies in a folder of its own name (the project reopened at start) gets
    // no further folder.
    if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder").equalsIgnoreCase("true") && !aFileURL.toString().endsWith("/" + DesignerRuleBuilder.getProjectFileName(aFileURL.toString()).replaceFirst("\\.eax$", "/") + DesignerRuleBuilder.getProjectFileName(aFileURL.toString()))) {
      String absProjectFilePath;
      String currentProjectFile;
      File folderP;
      try {
        absProjectFilePath = DesignerRuleBuilder.getTempProject();
        currentProjectFile = DesignerRuleBuilder.getProjectFileName(absProjectFilePath);
        // Create the project file folder
        folderP = new File(new URL(new StringBuffer(absProjectFilePath.substring(0, (absProjectFilePath.lastIndexOf("/")+1))).append(currentProjectFile.substring(0, (currentProjectFile.lastIndexOf(".")))).toString()).getFile());
        if(!folderP.exists()) {
            if(folderP.mkdirs()) {
            // Successful creation of folder.
            // readjust the DesignerRuleBuilder.getTempProject() to use the project folder
            DesignerRuleBuilder.setTempProject(new StringBuffer(absProjectFilePath.substring(0, (absProjectFilePath.lastIndexOf("/")+1))).append(currentProjectFile.substring(0, (currentProjectFile.lastIndexOf(".")))).append(absProjectFilePath.substring(absProjectFilePath.lastIndexOf("/"))).toString());
              try {
                    // create the temporary project file
            File tempProjectDirectory = new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
            tempProjectDirectory.mkdirs();

                    File aTemporaryProjectFile = File.createTempFile("Project", "tmp", new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile()));
           aTemporaryProjectFile.deleteOnExit();

                    if(projectTab != null) {
                        if(lookupComponentClassName(projectTab.getComponentLocalizationID()) != null) {
                                activateTab(projectTab);
                        }
                    }

              initializeNewProjectFiles(aTemporaryProjectFile, DesignerRuleBuilder.getTempProject());
            } catch(Exception ex) {
            ex.printStackTrace();
            }
            }
        } else {
            // Folder already exists.
            // readjust the DesignerRuleBuilder.getTempProject() to use the project folder
            DesignerRuleBuilder.setTempProject(new StringBuffer(absProjectFilePath.substring(0, (absProjectFilePath.lastIndexOf("/")+1))).append(currentProjectFile.substring(0, (currentProjectFile.lastIndexOf(".")))).append(absProjectFilePath.substring(absProjectFilePath.lastIndexOf("/"))).toString());
              try {
                    // create the temporary project file next to the given location
            File tempProjectDirectory = new File(new URL(new StringBuffer(absProjectFilePath.substring(0, absProjectFilePath.lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
            tempProjectDirectory.mkdirs();

                    File aTemporaryProjectFile = File.createTempFile("Project", "tmp", tempProjectDirectory);
           aTemporaryProjectFile.deleteOnExit();

                    if(projectTab != null) {
                        if(lookupComponentClassName(projectTab.getComponentLocalizationID()) != null) {
                            activateTab(projectTab);
                        }
                    }

              initializeNewProjectFiles(aTemporaryProjectFile, DesignerRuleBuilder.getTempProject());
            } catch(Exception ex) {
            ex.printStackTrace();
            }
        }
      } catch(SecurityException ex) {
      ex.printStackTrace();
      } catch(Exception ex) {
      ex.printStackTrace();
      }
    } else {
      // save to default folder
      try {
          DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject());
          try {
                // create the temporary project file
            File tempProjectDirectory = new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
            tempProjectDirectory.mkdirs();

                    File aTemporaryProjectFile = File.createTempFile("Project", "tmp", tempProjectDirectory);
            aTemporaryProjectFile.deleteOnExit();

                    if(projectTab != null) {
                        if(lookupComponentClassName(projectTab.getComponentLocalizationID()) != null) {
                            activateTab(projectTab);
                        }
                    }

                      initializeNewProjectFiles(aTemporaryProjectFile, DesignerRuleBuilder.getTempProject());
            } catch(Exception ex) {
            ex.printStackTrace();
            }
      } catch(SecurityException ex) {
      ex.printStackTrace();
      } catch(Exception ex) {
      ex.printStackTrace();
      }
    }
    }
              } else {

                System.out.println("Failed to set save file vars in Designer Rules.");

              }
      } catch(NullPointerException ex) {
      } catch(MalformedURLException ex) {
        ex.printStackTrace();
      } catch(SecurityException ex) {
        ex.printStackTrace();
      } catch(IOException ex) {
        ex.printStackTrace();
      } catch(Exception ex) {
        ex.printStackTrace();
      }

    // Recorded as a modified project whenever a temp project URL is set, even if creating its
    // files failed above.
    if(DesignerRuleBuilder.getTempProject() != null) {
    try {
        recordOpenedProject(DesignerRuleBuilder.getTempProject());
    try {

    java.lang.StringBuilder productTitle = new StringBuilder();
    productTitle.append(DesignerRuleBuilder.get("eaProductName")).append(" ").append(DesignerRuleBuilder.get("eaEditionName")).append(" - ").append(DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject()).substring(0, DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject()).lastIndexOf("."))).append(" (").append(DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject())).append(")");
    setTitle(productTitle.toString());
    } catch(Exception ex) {
    ex.printStackTrace();
    }
    } catch(Exception ex) {
    ex.printStackTrace();
    }
    }

    } catch(Exception ex) {
    ex.printStackTrace();
    }
    }

    /**
     * Lets the user pick a project file and opens it; a file that does
     * not exist is created as a new project.
     */
    public void setOpenProject() {
    // Opens a chosen project, or creates one when the chosen file is missing, then records it as
    // unmodified and loads its values into ProjectManager.
    try {
    // Starts at 1 (JFileChooser.CANCEL_OPTION), so an exception before the chooser returns skips
    // the loading step below.
    int returnVal = 1;

    File aFile;
    try {
            projectFileView.putIcon("eax", projectIcon);
            fileChooser.setFileView(projectFileView);
            projectFileFilter.addExtension("eax");
            projectFileFilter.setDescription("EvaluateAnywhere Project Files");
            fileChooser.setFileFilter(projectFileFilter);
            fileChooser.setDialogTitle("Open Project File");

        returnVal = fileChooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
        aFile = fileChooser.getSelectedFile();
        URL aFileURL = fileChooser.getSelectedFile().toURL();
        // A missing file is created through createProjectFromPath and given the project and
        // look-and-feel defaults; the step below then initializes ProjectManager again with a
        // second temp file.
        if(!aFile.exists()) {

          /*
             Create a project like the new project and save it to aFile
          */
        createProjectFromPath(aFileURL.toString());
              ProjectManager.setProjectDefaults();
              ProjectManager.setEAProjectLookAndFeelDefaults();

          //
        } else {
              // An existing file only becomes the temp and working project here; its values are
              // read by initializeProjectFiles below.
              if(DesignerRuleBuilder.setTempProject(aFileURL.toString()) != false) {
                loadProjectWorkspace(DesignerRuleBuilder.getTempProject());
              }
        }
        }

    } catch(NullPointerException ex) {
      } catch(MalformedURLException ex) {
        ex.printStackTrace();
      } catch(SecurityException ex) {
        ex.printStackTrace();
      } catch(IOException ex) {
        ex.printStackTrace();
      } catch(Exception ex) {
        ex.printStackTrace();
      }

   if(returnVal == JFileChooser.APPROVE_OPTION)
   {
   if(DesignerRuleBuilder.getTempProject() != null) {
    try {
    // Resets the modified flag even when createProjectFromPath had just set it, so exiting without
    // edits skips the SaveDialog.
    recordCleanProject(DesignerRuleBuilder.getTempProject());
    try {
    java.lang.StringBuilder productTitle = new StringBuilder();
    productTitle
        .append(DesignerRuleBuilder.get("eaProductName"))
        .append(" ")
        .append(DesignerRuleBuilder.get("eaEditionName"))
        .append(" - ")
        .append(DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject()).substring(0, DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject()).lastIndexOf(".")))
        .append(" (")
        .append(DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject()))
        .append(")");
    setTitle(productTitle.toString());
    } catch(Exception ex) {
    ex.printStackTrace();
    }

    try {
    new File(new URL(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).getFile());
    // The hidden temp folder is created as in openProjectFromPath.
    new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile()).mkdirs();
    File aTemporaryProjectFile = File.createTempFile("Project", "tmp", new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile()));
  aTemporaryProjectFile.deleteOnExit();
    if(projectTab != null) {
        if(lookupComponentClassName(projectTab.getComponentLocalizationID()) != null) {
            activateTab(projectTab);
        }
    }
      // Loads the opened project into ProjectManager and rebuilds the shown tab from it; the
      // working project is set only afterwards.
      initializeProjectFiles(aTemporaryProjectFile, DesignerRuleBuilder.getTempProject());

          DesignerRuleBuilder.setWorkingProject(DesignerRuleBuilder.getTempProject());

    } catch(Exception ex) {
    ex.printStackTrace();
    }
    } catch(Exception ex) {
    ex.printStackTrace();
    }
    }
    // The screen should show something after opening the project

    if(projectTab != null) {
        // This call has no map check; a project tab with no panel class makes activateTab throw
        // internally and print the error.
        activateTab(projectTab);
    }
    }

    } catch(Exception ex) {
    ex.printStackTrace();
    }

    }
    /**
     * Opens an already setup project by passing the projectPath argument;
     * a project that does not exist is created.
     * @param projectPath the project URL
     */
    private void openProjectFromPath(String projectPath) {
    // Used at startup and by the recent menu: a missing file is created as a new project, an
    // existing one becomes the temp and working project, and both are then loaded like in
    // setOpenProject.
    try {
    try {
        // "file:/work/Demo/Demo.eax" is checked as "/work/Demo/Demo.eax"; a malformed URL is
        // caught below.
        File aFile = new File(new URL(projectPath).getFile());
        if(!aFile.exists()) {

          /*
             Create a project like the new project and save it to aFile
          */
              createProjectFromPath(projectPath);
              ProjectManager.setProjectDefaults();
              ProjectManager.setEAProjectLookAndFeelDefaults();
          //
        } else {
              if(DesignerRuleBuilder.setTempProject(projectPath) != false) {
                loadProjectWorkspace(projectPath);
              }
        }
    } catch(NullPointerException ex) {
      } catch(MalformedURLException ex) {
        ex.printStackTrace();
      } catch(SecurityException ex) {
        ex.printStackTrace();
      } catch(IOException ex) {
        ex.printStackTrace();
      } catch(Exception ex) {
        ex.printStackTrace();
      }

   if(DesignerRuleBuilder.getTempProject() != null) {
    try {
    // Marked unmodified, so exit asks to save only after getDataUpdate brings values that differ
    // from the saved ones.
    recordCleanProject(DesignerRuleBuilder.getTempProject());
    try {
    java.lang.StringBuilder productTitle = new StringBuilder();
    productTitle
        .append(DesignerRuleBuilder.get("eaProductName"))
        .append(" ")
        .append(DesignerRuleBuilder.get("eaEditionName"))
        .append(" - ")
        .append(DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject()).substring(0, DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject()).lastIndexOf(".")))
        .append(" (")
        .append(DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject()))
        .append(")");
    setTitle(productTitle.toString());
    } catch(Exception ex) {
    ex.printStackTrace();
    }

    try {
    File tempProjectDirectory = new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
    // As in setOpenProject, the hidden temp folder is created before createTempFile.
    if(!tempProjectDirectory.exists())
        tempProjectDirectory.mkdirs();

    // Unlike setOpenProject, this path does not set the working project after loading.
    File aTemporaryProjectFile = File.createTempFile("Project", "tmp", new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile()));
  aTemporaryProjectFile.deleteOnExit();
    if(projectTab != null) {
        if(lookupComponentClassName(projectTab.getComponentLocalizationID()) != null) {
            activateTab(projectTab);
        }
    }
      initializeProjectFiles(aTemporaryProjectFile, DesignerRuleBuilder.getTempProject());



    } catch(Exception ex) {
    ex.printStackTrace();
    }
    } catch(Exception ex) {
    ex.printStackTrace();
    }
    }
    } catch(Exception ex) {
    ex.printStackTrace();
    }
    }

  /**
   * Public wrapper that discards saveProject's result.
   */
  public void setSaveEAProject() {
    saveProject();
  }

  /**
   * Returns saveCurrentProject's result; the working project is pointed back at the temp project
   * and the recent menu rebuilt whether or not the save worked. setExitApplication relies on the
   * result to cancel exit after a failed save.
   */
  private boolean saveProject() {
    boolean saved = false;
    try {
        // Save Designer state to temp properties file
        saved = saveCurrentProject();
        loadProjectWorkspace(DesignerRuleBuilder.getTempProject());
        

    } catch(Exception ex) {
    ex.printStackTrace();
    }
    return saved;
  }

  private void saveProjectAs() {
   try {
   int returnVal = 1;
   int IS_PROJECT_COPY = 0;

    // the locales folder of the current project, copied along with it
    File projectContextFile = null;
    try {
        // The locales folder of the project as it was before the chooser changes the temp project:
        // "file:/work/Demo/Demo.eax" gives "/work/Demo/locales/".
        projectContextFile = new File(new StringBuffer(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0, new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/"))).append("/locales/").toString());
    } catch(Exception ex) {
    }
    try {
    

            projectFileView.putIcon("eax", projectIcon);
            fileChooser.setFileView(projectFileView);
            projectFileFilter.addExtension("eax");
            projectFileFilter.setDescription("EvaluateAnywhere Project Files");
            fileChooser.setFileFilter(projectFileFilter);
            fileChooser.setDialogTitle("Save project as...");
    if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder") != null) {
    if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder").equalsIgnoreCase("true")) {
        enclosingFolderCheckBox.setSelected(true);
    } else {
        enclosingFolderCheckBox.setSelected(false);
    }
  }
  enclosingFolderCheckBox.setText("Create Enclosing Folder for Project");
  enclosingFolderCheckBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent evt) {
        onEnclosingFolderToggled(evt);
      }
    });

  ((JPanel) fileChooser.getComponent(2)).add(enclosingFolderCheckBox, java.awt.BorderLayout.SOUTH);
            fileChooser.setSelectedFile(new File("My_Product.eax"));
        returnVal = fileChooser.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {

            java.net.URL aFileURL = fileChooser.getSelectedFile().toURL();
            if(!aFileURL.toString().endsWith(".eax")) {
            try {
            aFileURL = new URL(new StringBuffer(aFileURL.toString()).append(".eax").toString());
            } catch(Exception ex) {
            ex.printStackTrace();
            }
            }
              if(DesignerRuleBuilder.setTempProject(aFileURL.toString()) != false) {

    // folder pre-proc
    if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder") != null) {
    if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder").equalsIgnoreCase("true")) {
      String absProjectFilePath;
      String currentProjectFile;
      File folderP;
      try {
        absProjectFilePath = DesignerRuleBuilder.getTempProject();
        currentProjectFile = DesignerRuleBuilder.getProjectFileName(absProjectFilePath);
        // Create the project file folder
        folderP = new File(new URL(new StringBuffer(absProjectFilePath.substring(0, (absProjectFilePath.lastIndexOf("/")+1))).append(currentProjectFile.substring(0, (currentProjectFile.lastIndexOf(".")))).toString()).getFile());
        if(!folderP.exists()) {
            if(folderP.mkdirs()) {
            // Successful creation of folder.
            // readjust the DesignerRuleBuilder.getTempProject() to use the project folder
            DesignerRuleBuilder.setTempProject(new StringBuffer(absProjectFilePath.substring(0, (absProjectFilePath.lastIndexOf("/")+1))).append(currentProjectFile.substring(0, (currentProjectFile.lastIndexOf(".")))).append(absProjectFilePath.substring(absProjectFilePath.lastIndexOf("/"))).toString());
              // The working project moves to the new location before the values are written there.
              loadProjectWorkspace(DesignerRuleBuilder.getTempProject());
              try {
                    // create the temporary project file
            File tempProjectDirectory = new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
            tempProjectDirectory.mkdirs();

                    File aTemporaryProjectFile = File.createTempFile("Project", "tmp", new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile()));
           aTemporaryProjectFile.deleteOnExit();

              // The shown panel is flushed and the values saved under the new location, then the
              // old locales folder is copied beside it; a failed locales copy is ignored.
              saveProjectAsFile(aTemporaryProjectFile, DesignerRuleBuilder.getTempProject());
                    try {
                        copyDirectory(projectContextFile, new File(new StringBuffer(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0, new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/"))).append("/locales/").toString()));
                    } catch(Exception ex) {
                    }

            } catch(Exception ex) {
            ex.printStackTrace();
            }
            }
        } else {
            // Folder already exists.
            // readjust the DesignerRuleBuilder.getTempProject() to use the project folder
            DesignerRuleBuilder.setTempProject(new StringBuffer(absProjectFilePath.substring(0, (absProjectFilePath.lastIndexOf("/")+1))).append(currentProjectFile.substring(0, (currentProjectFile.lastIndexOf(".")))).append(absProjectFilePath.substring(absProjectFilePath.lastIndexOf("/"))).toString());
              try {
                    // create the temporary project file next to the chosen location
            File tempProjectDirectory = new File(new URL(new StringBuffer(absProjectFilePath.substring(0, absProjectFilePath.lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
            tempProjectDirectory.mkdirs();

                    File aTemporaryProjectFile = File.createTempFile("Project", "tmp", tempProjectDirectory);
           aTemporaryProjectFile.deleteOnExit();

              saveProjectAsFile(aTemporaryProjectFile, DesignerRuleBuilder.getTempProject());
                    try {
                        copyDirectory(projectContextFile, new File(new StringBuffer(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0, new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/"))).append("/locales/").toString()));
                    } catch(Exception ex) {
                    }

            } catch(Exception ex) {
            ex.printStackTrace();
            }
        }
      } catch(SecurityException ex) {
      ex.printStackTrace();
      } catch(Exception ex) {
      ex.printStackTrace();
      }
    } else {
      // save to default folder
      try {
          loadProjectWorkspace(DesignerRuleBuilder.getTempProject());
          DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject());
          try {
                // create the temporary project file
            File tempProjectDirectory = new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
            tempProjectDirectory.mkdirs();

                    File aTemporaryProjectFile = File.createTempFile("Project", "tmp", tempProjectDirectory);
            aTemporaryProjectFile.deleteOnExit();

              saveProjectAsFile(aTemporaryProjectFile, DesignerRuleBuilder.getTempProject());
                    try {
                        copyDirectory(projectContextFile, new File(new StringBuffer(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0, new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/"))).append("/locales/").toString()));
                    } catch(Exception ex) {
                    }

            } catch(Exception ex) {
            ex.printStackTrace();
            }
      } catch(SecurityException ex) {
      ex.printStackTrace();
      } catch(Exception ex) {
      ex.printStackTrace();
      }
    }
    }
              } else {

                System.out.println("Failed to set save file vars in Designer Rules.");

              }
        }
    } catch(NullPointerException ex) {
      } catch(MalformedURLException ex) {
        ex.printStackTrace();
      } catch(SecurityException ex) {
        ex.printStackTrace();
      } catch(IOException ex) {
        ex.printStackTrace();
      } catch(Exception ex) {
        ex.printStackTrace();
      }

   // After approval the saved-as project becomes the working and recorded project, and
   // reloadActiveTab rebuilds the shown tab from it.
   if(returnVal == JFileChooser.APPROVE_OPTION)
   {
   if(DesignerRuleBuilder.getTempProject() != null) {
    try {
    // eaProductName + " " + eaEditionName + " - " + #projectName
    recordOpenedProject(DesignerRuleBuilder.getTempProject());
    DesignerRuleBuilder.setWorkingProject(DesignerRuleBuilder.getTempProject());
    try {
    java.lang.StringBuilder productTitle = new StringBuilder();
    productTitle
        .append(DesignerRuleBuilder.get("eaProductName"))
        .append(" ")
        .append(DesignerRuleBuilder.get("eaEditionName"))
        .append(" - ")
        .append(DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject()).substring(0, DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject()).lastIndexOf(".")))
        .append(" (")
        .append(DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject()))
        .append(")");
    setTitle(productTitle.toString());
    } catch(Exception ex) {
    ex.printStackTrace();
    }
    reloadActiveTab();
    } catch(Exception ex) {
    ex.printStackTrace();
    }
    }
   }

    } catch(Exception ex) {
    ex.printStackTrace();
    }
    }

    private void saveProjectCopy() {
      try {
    int returnVal = 1;
    // The original project URL is kept so that the temp project can be pointed back at it once the
    // copy is written.
    String tempProjectPath = DesignerRuleBuilder.getTempProject();
    int IS_PROJECT_COPY = 0;


    // the locales folder of the current project, copied along with it
    File projectContextFile = null;
    try {
        projectContextFile = new File(new StringBuffer(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0, new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/"))).append("/locales/").toString());
    } catch(Exception ex) {
    }
    try {

      projectFileView.putIcon("eax", projectIcon);
      fileChooser.setFileView(projectFileView);
      projectFileFilter.addExtension("eax");
      projectFileFilter.setDescription("EvaluateAnywhere Project Files");
      fileChooser.setFileFilter(projectFileFilter);
      fileChooser.setDialogTitle("Save project copy as...");
  if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder") != null) {
    if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder").equalsIgnoreCase("true")) {
        enclosingFolderCheckBox.setSelected(true);
    } else {
        enclosingFolderCheckBox.setSelected(false);
    }
  }
  enclosingFolderCheckBox.setText("Create Enclosing Folder for Project");
  enclosingFolderCheckBox.addItemListener(new EnclosingFolderListener(this));

  ((JPanel) fileChooser.getComponent(2)).add(enclosingFolderCheckBox, java.awt.BorderLayout.SOUTH);
        // Proposes the current file name with "Copy of " in front, e.g. "Copy of Demo.eax".
        fileChooser.setSelectedFile(new File(new StringBuilder().append("Copy of ").append(DesignerRuleBuilder.getTempProject().substring(DesignerRuleBuilder.getTempProject().lastIndexOf("/")+1)).toString()));
        returnVal = fileChooser.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {

            java.net.URL aFileURL = fileChooser.getSelectedFile().toURL();
            if(!aFileURL.toString().endsWith(".eax")) {
            try {
            aFileURL = new URL(new StringBuffer(aFileURL.toString()).append(".eax").toString());
            } catch(Exception ex) {
            ex.printStackTrace();
            }
            }
              if(DesignerRuleBuilder.setTempProject(aFileURL.toString()) != false) {

    // folder pre-proc
    if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder") != null) {
    if(DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder").equalsIgnoreCase("true")) {
      String absProjectFilePath;
      String currentProjectFile;
      File folderP;
      try {
        absProjectFilePath = DesignerRuleBuilder.getTempProject();
        currentProjectFile = DesignerRuleBuilder.getProjectFileName(absProjectFilePath);
        // Create the project file folder
        folderP = new File(new URL(new StringBuffer(absProjectFilePath.substring(0, (absProjectFilePath.lastIndexOf("/")+1))).append(currentProjectFile.substring(0, (currentProjectFile.lastIndexOf(".")))).toString()).getFile());
        if(!folderP.exists()) {
            if(folderP.mkdirs()) {
            // Successful creation of folder.
            // readjust the DesignerRuleBuilder.getTempProject() to use the project folder
            DesignerRuleBuilder.setTempProject(new StringBuffer(absProjectFilePath.substring(0, (absProjectFilePath.lastIndexOf("/")+1))).append(currentProjectFile.substring(0, (currentProjectFile.lastIndexOf(".")))).append(absProjectFilePath.substring(absProjectFilePath.lastIndexOf("/"))).toString());
              try {
                    // create the temporary project file
            File tempProjectDirectory = new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
            tempProjectDirectory.mkdirs();

                    final File aTemporaryProjectFile = File.createTempFile("Project", "tmp", new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile()));
           aTemporaryProjectFile.deleteOnExit();

              // Flushes the shown panel and writes the copy to the new location, then copies the
              // original's locales folder beside it.
              saveProjectCopyAs(DesignerRuleBuilder.getTempProject());
                    try {
                        copyDirectory(projectContextFile, new File(new StringBuffer(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0, new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/"))).append("/locales/").toString()));
                    } catch(Exception ex) {
                    }

            } catch(Exception ex) {
            ex.printStackTrace();
            }
            }
        } else {
            // Folder already exists.
            // readjust the DesignerRuleBuilder.getTempProject() to use the project folder
            DesignerRuleBuilder.setTempProject(new StringBuffer(absProjectFilePath.substring(0, (absProjectFilePath.lastIndexOf("/")+1))).append(currentProjectFile.substring(0, (currentProjectFile.lastIndexOf(".")))).append(absProjectFilePath.substring(absProjectFilePath.lastIndexOf("/"))).toString());
              try {
                    // create the temporary project file next to the chosen location
            File tempProjectDirectory = new File(new URL(new StringBuffer(absProjectFilePath.substring(0, absProjectFilePath.lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
            tempProjectDirectory.mkdirs();

                    File aTemporaryProjectFile = File.createTempFile("Project", "tmp", tempProjectDirectory);
           aTemporaryProjectFile.deleteOnExit();

              saveProjectCopyAs(DesignerRuleBuilder.getTempProject());
                    try {
                        copyDirectory(projectContextFile, new File(new StringBuffer(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0, new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/"))).append("/locales/").toString()));
                    } catch(Exception ex) {
                    }

            } catch(Exception ex) {
            ex.printStackTrace();
            }
        }
      } catch(SecurityException ex) {
      ex.printStackTrace();
      } catch(Exception ex) {
      ex.printStackTrace();
      }
    } else {
      // save to default folder
      try {
          DesignerRuleBuilder.getProjectFileName(DesignerRuleBuilder.getTempProject());
          try {
                // create the temporary project file
            File tempProjectDirectory = new File(new URL(new StringBuffer(DesignerRuleBuilder.getTempProject().substring(0, DesignerRuleBuilder.getTempProject().lastIndexOf("/"))).append("/.eaproject.tmp/").toString()).getFile());
            tempProjectDirectory.mkdirs();

                    File aTemporaryProjectFile = File.createTempFile("Project", "tmp", tempProjectDirectory);
            aTemporaryProjectFile.deleteOnExit();

              saveProjectCopyAs(DesignerRuleBuilder.getTempProject());
                    try {
                        copyDirectory(projectContextFile, new File(new StringBuffer(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0, new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/"))).append("/locales/").toString()));
                    } catch(Exception ex) {
                    }

            } catch(Exception ex) {
            ex.printStackTrace();
            }
      } catch(SecurityException ex) {
      ex.printStackTrace();
      } catch(Exception ex) {
      ex.printStackTrace();
      }
    }
    }
              } else {

                System.out.println("Failed to set save file vars in Designer Rules.");

              }
        }
    } catch(NullPointerException ex) {
      } catch(MalformedURLException ex) {
        ex.printStackTrace();
      } catch(SecurityException ex) {
        ex.printStackTrace();
      } catch(IOException ex) {
        ex.printStackTrace();
      } catch(Exception ex) {
        ex.printStackTrace();
      }

    if(returnVal == JFileChooser.APPROVE_OPTION)
    {
    if(DesignerRuleBuilder.getTempProject() != null) {
    try {

        // The copy is recorded as the current, modified project, so exiting offers to save the
        // original's unsaved edits.
        recordOpenedProject(DesignerRuleBuilder.getTempProject());
        DesignerRuleBuilder.setWorkingProject(DesignerRuleBuilder.getTempProject());

    } catch(Exception ex) {
    ex.printStackTrace();
    }

    }

    // return to the original project, still open with its unsaved edits; the copy is not edited
    DesignerRuleBuilder.setTempProject(tempProjectPath);
    // Rebuilt because the copy step changed the working project and so the recent list.
    rebuildRecentProjectsMenu();
    }

      } catch(Exception ex) {
      ex.printStackTrace();
      }
    }

    /**
     * Either reloads the saved file into ProjectManager or, when the file is gone, resets the
     * values to defaults; both branches end on the project tab rather than the tab that was
     * active.
     */
    private void revertToSavedProject() {
        try {

            // "file:/work/Demo/Demo.eax" is checked as "/work/Demo/Demo.eax"; if the revert fails,
            // no tab is switched.
            if((new File(new URL(DesignerRuleBuilder.getTempProject()).getFile())).exists()) {
            if(revertProjectToSaved()) {
                if(projectTab != null) {
                    if(lookupComponentClassName(projectTab.getComponentLocalizationID()) != null) {
                        activateTab(projectTab);
                    }
                }
            }

        } else {
            // if project file did not exist, reset to the default values.
            ProjectManager.setProjectDefaults();
            ProjectManager.setEAProjectLookAndFeelDefaults();
            // The stale panel is dropped so that activateTab does not write its old values over
            // the defaults just set.
            dropShownPanel();
            if(projectTab != null) {
                if(lookupComponentClassName(projectTab.getComponentLocalizationID()) != null) {
                    activateTab(projectTab);
                }
            }
        }

        } catch(Exception ex) {
        ex.printStackTrace();
        }
    }

    // ************************************
    // THE core interface to save/open etc.

    private boolean loadProjectWorkspace(String targetProjectPath) {
        // Makes the given URL the working project and rebuilds the recent menu; returns false only
        // when one of these throws.
        try {
            DesignerRuleBuilder.setWorkingProject(targetProjectPath);
            rebuildRecentProjectsMenu();
            return true;
        } catch(Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
    * Initializes a new Project file.
    * @param targetProjectPath the new project that should be activated
    */
    private boolean initializeNewProjectFiles(File temporaryDirectory, String targetProjectPath) {
        // Order matters: defaults must be set before prjdefaultlocale is read for the locale file,
        // and the tab is rebuilt last so it shows the new values. The first argument is the temp
        // file made by the caller.
        try {
            ProjectManager.initialize(temporaryDirectory, targetProjectPath);
            ProjectManager.setProjectDefaults();
            ProjectManager.setEAProjectLookAndFeelDefaults();
            ProjectLocalesPanel.getMakeLocaleFile(ProjectManager.get("prjdefaultlocale"));
            reloadActiveTab();
            return true;

        //
        } catch(Exception ex) {
        ex.printStackTrace();
        return false;
        }
    }

    /**
    * Initializes an existing project.
    * @param targetProjectPath the project that should be activated
    */
    private boolean initializeProjectFiles(File temporaryDirectory, String targetProjectPath) {
        // For an existing project only the initialize call is needed before the shown tab is
        // rebuilt from its values.
        try {
            ProjectManager.initialize(temporaryDirectory, targetProjectPath);
            reloadActiveTab();
            return true;
        } catch(Exception ex) {
        ex.printStackTrace();
        return false;
        }
    }

    /**
     * Flushes the shown panel before saving, so edits not yet written by a tab switch are
     * included; any failure is printed and gives false.
     */
    private boolean saveCurrentProject() {
        try {

            getDataUpdate();
            ProjectManager.save();
    
            return true;

        } catch(Exception ex) {
        ex.printStackTrace();
        return false;
        }
    }

    /**
     * Same flush-then-write as saveCurrentProject, but saved under the given target with the given
     * temp file.
     */
    private boolean saveProjectAsFile(File temporaryDirectory, String targetProjectPath) {
        try {

            getDataUpdate();
            ProjectManager.saveAs(temporaryDirectory, targetProjectPath);
    
            return true;

        } catch(Exception ex) {
        ex.printStackTrace();
        return false;
        }
    }

    /**
     * Same flush-then-write, to the given copy location; the temp project is not changed here.
     */
    private boolean saveProjectCopyAs(String targetProjectCopyPath) {
        try {

            getDataUpdate();
            ProjectManager.saveCopyAs(targetProjectCopyPath);
    
            return true;

        } catch(Exception ex) {
        ex.printStackTrace();
        return false;
        }
    }

    /**
     * The panel is dropped after the revert so that its stale fields are not written back by the
     * next showPanel.
     */
    private boolean revertProjectToSaved() {
        try {
            ProjectManager.revertToSaved();
            dropShownPanel();
            return true;
        } catch(Exception ex) {
        ex.printStackTrace();
        return false;
        }
    }

    /**
     * Like the wrappers below, it turns a ProjectManager exception into a printed trace and a
     * false or null result.
     */
    private boolean putProjectValue(String key, String value) {
        try {
            ProjectManager.put(key, value);
    
            return true;
    
        } catch(Exception ex) {
        ex.printStackTrace();
        return false;
        }
    }
        
    /**
     * Calls ProjectManager.putTempNoFileWrite with the given key and value.
     */
    private boolean putTempProjectValue(String key, String value) {
        try {
            ProjectManager.putTempNoFileWrite(key, value);
    
            return true;
    
        } catch(Exception ex) {
        ex.printStackTrace();
        return false;
        }
    }

    private boolean saveTempProjectNow() {
    try {
        ProjectManager.saveTempNow();
        return true;
    } catch(Exception ex) {
        ex.printStackTrace();
        return false;
    }
    }

    /**
     * Returns null both for a failure and when ProjectManager returns null for the key.
     */
    private String getProjectValue(String key) {
        try {
            return ProjectManager.get(key);
        }catch(Exception ex) {
        ex.printStackTrace();
        return null;
        }
    }

    private boolean removeProjectValue(String key) {
        try {
            ProjectManager.remove(key);
    
            return true;
    
        } catch(Exception ex) {
        ex.printStackTrace();
        return false;
        }
    }

    /**
     * Unlike getTemporaryProjectProperties, this does not flush the shown panel first.
     */
    private EAProperties getProjectProperties() {
        try {

            return ProjectManager.getProjectProperties();
    
        } catch(Exception ex) {
        ex.printStackTrace();
        return null;
        }
    }

    private EAProperties getTemporaryProjectProperties() {
        try {
            // The flush makes the result include the shown panel's values that have not been
            // written yet.
            getDataUpdate();
            return ProjectManager.getTemporaryProjectProperties();
    
        } catch(Exception ex) {
        ex.printStackTrace();
        return null;
        }
    }

    /**
     * A modal message box centred on this frame; the call blocks until the user closes it.
     */
    public void showMessageDialog(String msg) {
        javax.swing.JOptionPane.showMessageDialog(this, msg);
    }

    /**
     * Starts the designer on the last project, or creates it where it is gone.
     */
    public static void main(String[] args) {
        // Starts with false, so the temp project named in the rules is reopened, or created when
        // its file no longer exists; the frame is shown only after the constructor has finished.
        new EADesigner(false).setVisible(true);
    }

}
