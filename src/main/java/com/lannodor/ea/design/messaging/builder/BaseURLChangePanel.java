/*
 * Builds a Swing panel for editing the URLs a message file is downloaded from, with an
 * EAPropertiesPanel holding one row per URL read from the project settings. Construction runs
 * initComponents, which first calls createListItems to read msgBaseURL and the numbered
 * msgAlternateURL keys through ProjectManager. It then hands those rows to the properties panel,
 * sets its labels, buttons and colours, caps its row count from msgMaxBaseURLs, and finally sizes
 * and nests the layout panels. The sizing and colour fields are shared by the properties panel and
 * the rows it is given, so their columns line up. Callers read the edited rows back through
 * getBaseURLArray, while getEAListItemURLArray rebuilds rows from the stored settings.
 */
package com.lannodor.ea.design.messaging.builder;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAListItem;
import com.lannodor.ea.design.common.panel.EAListItemContent;
import com.lannodor.ea.design.common.panel.EAMasterControlPanel;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Extends EAMasterControlPanel so that initComponents can register this instance with the
 * properties panel through setMasterControlPanel.
 */
public class BaseURLChangePanel
  extends EAMasterControlPanel
{
  /**
   * Captured in a field initializer, which runs after the JPanel constructor, so it holds the
   * look-and-feel panel background; it is given to propertiesPanel both in its constructor and
   * through setBackgroundColor.
   */
  private Color backgroundColor    = getBackground();
  private Color defaultBackground  = getBackground();
  private Color panelBackground    = getBackground();
  /**
   * UIManager lookups for the current look and feel; getColor returns null for a key the look and
   * feel does not define. listBackground is also the background of every row built in
   * createListItems.
   */
  private Color listBackground     = UIManager.getDefaults().getColor("List.background");
  private Color listFocusBorderColor = UIManager.getDefaults().getColor("List.focusCellBorderColor");
  private Color tabBackground      = UIManager.getDefaults().getColor("TabbedPane.background");
  private Color buttonHighlight    = UIManager.getDefaults().getColor("Button.highlight");
  /**
   * Loaded from the classpath when the panel is created; used as the icon of each row built in
   * createListItems and set as the properties panel's default row icon.
   */
  private Icon addUrlIcon          = new ImageIcon(getClass().getResource("/images/lgpl/stock_insert_url-16.png"));
  /**
   * Row height in pixels, passed to the EAPropertiesPanel constructor.
   */
  private int rowHeight            = 25;
  /**
   * Pixel widths shared by the properties panel and every EAListItemContent, so each row gets a
   * 115-pixel label column and a 260-pixel data column.
   */
  private int labelWidth           = 115;
  private int dataWidth            = 260;
  private JPanel mainPanel;
  private JPanel centerPanel;
  private JPanel propertiesHolder;
  private JPanel buttonPanel;
  private JPanel spacerPanel;
  private JPanel listSpacer;
  private JPanel contentPanel;
  private JPanel listWrapper;
  private JPanel listButtonRow;
  private JPanel flowPanel;
  private JPanel optionsPanel;
  private JPanel optionsCenterPanel;
  private JPanel optionsBottomPanel;
  private JPanel listScrollHolder;
  private JPanel updateFilesPanel;
  private JPanel updateOuterPanel;
  private JPanel updateListPanel;
  private JPanel maxUrlsPanel;
  private JButton addUrlButton;
  private JButton removeUrlButton;
  private JList urlList;
  private JPanel maxUrlsInnerPanel;
  private JPanel maxUrlsTopRow;
  private JPanel maxUrlsBox;
  private JPanel maxUrlsLabelPanel;
  private JPanel maxUrlsSpinnerRow;
  private JPanel maxUrlsBottomRow;
  private JPanel optionsSouthPanel;
  private JPanel optionsNorthWrapper;
  private JPanel optionsEastSpacer;
  private JPanel maxUrlsWrapper;
  private JPanel optionsWestSpacer;
  private JPanel optionsNorthBox;
  private JPanel optionsNorthSpacer;
  private JPanel optionsLeftSpacer;
  private JPanel optionsEastPanel;
  private JPanel maxUrlsOuterPanel;
  private JPanel maxUrlsContent;
  private JScrollPane urlListScrollPane;
  private JTextArea maxUrlsTextArea;
  private JTextArea introTextArea;
  /**
   * Created inside initComponents before any layout work; getBaseURLArray reads the URL rows back
   * from it.
   */
  private EAPropertiesPanel propertiesPanel;

  /**
   * initComponents has to run first because it creates propertiesPanel, which getBaseURLArray
   * reads.
   */
  public BaseURLChangePanel()
  {
    this.initComponents();
    this.setProjectData();
  }
  
  /**
   * Creates all child components up front so that later steps can refer to any of them, then
   * configures the properties panel from the project settings, and only then sizes and nests the
   * layout panels.
   */
  private void initComponents()
  {
    this.mainPanel = new JPanel();
    this.centerPanel = new JPanel();
    this.flowPanel = new JPanel();
    this.propertiesHolder = new JPanel();
    this.introTextArea = new JTextArea();
    this.spacerPanel = new JPanel();
    this.contentPanel = new JPanel();
    this.updateOuterPanel = new JPanel();
    this.updateFilesPanel = new JPanel();
    this.updateListPanel = new JPanel();
    this.listWrapper = new JPanel();
    this.listScrollHolder = new JPanel();
    this.urlListScrollPane = new JScrollPane();
    this.urlList = new JList();
    this.listButtonRow = new JPanel();
    this.buttonPanel = new JPanel();
    this.addUrlButton = new JButton();
    this.removeUrlButton = new JButton();
    this.listSpacer = new JPanel();
    this.maxUrlsPanel = new JPanel();
    this.maxUrlsWrapper = new JPanel();
    this.maxUrlsContent = new JPanel();
    this.maxUrlsTopRow = new JPanel();
    this.maxUrlsOuterPanel = new JPanel();
    this.maxUrlsBox = new JPanel();
    this.maxUrlsInnerPanel = new JPanel();
    this.maxUrlsLabelPanel = new JPanel();
    this.maxUrlsTextArea = new JTextArea();
    this.maxUrlsSpinnerRow = new JPanel();
    this.maxUrlsBottomRow = new JPanel();
    this.optionsNorthWrapper = new JPanel();
    this.optionsPanel = new JPanel();
    this.optionsLeftSpacer = new JPanel();
    this.optionsCenterPanel = new JPanel();
    this.optionsEastPanel = new JPanel();
    this.optionsWestSpacer = new JPanel();
    this.optionsSouthPanel = new JPanel();
    this.optionsEastSpacer = new JPanel();
    this.optionsNorthBox = new JPanel();
    this.optionsNorthSpacer = new JPanel();
    this.optionsBottomPanel = new JPanel();
    // The preferred width of 423 matches the preferred width given to mainPanel and
    // propertiesPanel below.
    this.setLayout(new BorderLayout());
    this.setMinimumSize(new Dimension(400, 200));
    this.setPreferredSize(new Dimension(423, 200));
      // Rows are built from the project settings before the panel exists, so the initial list
      // reflects msgBaseURL and the consecutive msgAlternateURL keys. This call sits outside the
      // try block below, so an exception from the EAPropertiesPanel constructor is not caught
      // here.
      this.propertiesPanel = new EAPropertiesPanel(this.createListItems(), this.listBackground, this.listFocusBorderColor, this.backgroundColor, this.rowHeight);
      this.propertiesPanel.setMasterControlPanel(this);
    // An exception from any setter in this block is printed and skips every setting after the
    // failing call, leaving the panel with only what was applied so far.
    try
    {
      this.propertiesPanel
        .setDescriptorPanelWidth(150);
      this.propertiesPanel
        .setHeaderText("Message File Download URLs");
      this.propertiesPanel
        .setDescriptorText("URL Change Message");
      this.propertiesPanel
        .setHeaderTextAndWidth("Message File Download URLs", 220, "", 0, "", 0);
      this.propertiesPanel
        .setAddButtonVisible(true);
      this.propertiesPanel
        .setEditButtonVisible(true);
      this.propertiesPanel
        .setRemoveButtonVisible(true);
      this.propertiesPanel.setAddButtonText("Add URL");
      this.propertiesPanel
        .setEditButtonText("Edit URL");
      this.propertiesPanel
        .setRemoveButtonText("Remove URL");
      this.propertiesPanel
        .setPreviewButtonVisible(false);
      this.propertiesPanel
        .setConfigurationWizardButtonVisible(false);
      // When createListItems succeeded, index 0 is the Base URL row. This must come before
      // getSelectedEAListItem at the end of the block, which acts on the selected row.
      this.propertiesPanel.setSelectedIndex(0);
      // The prefix matches the "Alternate URL N:" labels that createListItems gives the stored
      // alternate rows.
      this.propertiesPanel
        .setDefaultLabelText("Alternate URL ");
      this.propertiesPanel
        .setLabelWidth(this.labelWidth);
      this.propertiesPanel
        .setDataWidth(this.dataWidth);
      this.propertiesPanel
        .setDefaultRowIcon(this.addUrlIcon);
      this.propertiesPanel
        .setBackgroundColor(this.backgroundColor);
      this.propertiesPanel
        .setTabColor(this.tabBackground);
      this.propertiesPanel
        .setTabBorderColor(this.buttonHighlight);
      this.propertiesPanel
        .setParentComponent(this);
      this.propertiesPanel
        .setUITextWithStartIndex("Alternate URL ", 0, 1);
      // Kept in its own try so that a missing or non-numeric msgMaxBaseURLs, which makes
      // Integer.valueOf throw, only skips the row limit and still lets the selected row be handled
      // below.
      try
      {
        this.propertiesPanel
          .setMaxEAListItems(Integer.valueOf(ProjectManager.get("msgMaxBaseURLs")));
      }
      catch (Exception fe)
      {
        fe.printStackTrace();
      }
      // Applies selected mode to the row chosen by setSelectedIndex(0).
      this.propertiesPanel
        .getSelectedEAListItem()
        .setSelectedMode();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    // Layout only from here. The numeric arguments are Swing constants: FlowLayout 0 is LEFT,
    // BoxLayout 0 is X_AXIS and 1 is Y_AXIS, Font style 0 is PLAIN and 1 is BOLD, and "North",
    // "Center", "South" and "East" are the BorderLayout region names.
    this.mainPanel.setLayout(new BorderLayout());
    this.mainPanel.setBackground(this.getBackground());
    this.mainPanel.setPreferredSize(new Dimension(423, 1000));
    this.centerPanel.setLayout(new BorderLayout());
    this.centerPanel.setBackground(this.getBackground());
    this.centerPanel.setMaximumSize(new Dimension(0, 400));
    this.centerPanel.setMinimumSize(new Dimension(0, 115));
    this.centerPanel.setPreferredSize(new Dimension(0, 400));
    // Left aligned, with a 5-pixel horizontal gap and no vertical gap.
    this.flowPanel.setLayout(new FlowLayout(0, 5, 0));
    this.flowPanel.setBackground(this.getBackground());
    // In the maximum sizes below, 32767 (Short.MAX_VALUE) and Integer.MAX_VALUE put no practical
    // limit on that axis.
    this.flowPanel.setMaximumSize(new Dimension(32767, 33));
    this.propertiesHolder.setLayout(new BorderLayout());
    this.propertiesHolder.setBackground(this.getBackground());
    this.propertiesHolder.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    this.propertiesHolder.setPreferredSize(new Dimension(550, 240));
    this.introTextArea.setBackground(this.getBackground());
    this.introTextArea.setFont(new Font("Arial", 0, 12));
    this.introTextArea.setLineWrap(true);
    this.introTextArea.setText("The Messaging settings are defined below.");
    this.introTextArea.setWrapStyleWord(true);
    this.propertiesHolder.add(this.propertiesPanel, "Center");
    this.flowPanel.add(this.propertiesHolder);
    this.spacerPanel.setLayout(new BoxLayout(this.spacerPanel, 1));
    this.spacerPanel.setBackground(this.getBackground());
    this.flowPanel.add(this.spacerPanel);
    // As the North child of centerPanel, only the preferred height of 275 counts, because
    // BorderLayout stretches North components to the full width.
    this.propertiesPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    this.propertiesPanel.setPreferredSize(new Dimension(423, 275));
    this.centerPanel.add(this.propertiesPanel, "North");
    // BorderLayout(10, 10) leaves 10-pixel horizontal and vertical gaps between regions.
    this.contentPanel.setLayout(new BorderLayout(10, 10));
    this.contentPanel.setBackground(this.getBackground());
    this.contentPanel.setMaximumSize(new Dimension(32767, 310));
    this.contentPanel.setMinimumSize(new Dimension(242, 310));
    this.contentPanel.setPreferredSize(new Dimension(497, 310));
    this.updateOuterPanel.setLayout(new FlowLayout(0));
    this.updateOuterPanel.setBackground(this.getBackground());
    this.updateOuterPanel.setMaximumSize(new Dimension(32767, 310));
    this.updateOuterPanel.setMinimumSize(new Dimension(242, 310));
    this.updateOuterPanel.setPreferredSize(new Dimension(458, 310));
    this.updateFilesPanel.setLayout(new BoxLayout(this.updateFilesPanel, 0));
    this.updateFilesPanel.setBackground(this.getBackground());
    // TitledBorder arguments 4 and 2 are LEADING justification and TOP position. The etched border
    // is given explicit highlight and shadow colours.
    this.updateFilesPanel
      .setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Software Update File Download URLs", 4, 2, new Font("Arial", 1, 12)));
    this.updateFilesPanel.setMaximumSize(new Dimension(32767, 300));
    this.updateFilesPanel.setMinimumSize(new Dimension(232, 300));
    this.updateFilesPanel.setPreferredSize(new Dimension(560, 300));
    this.updateListPanel.setLayout(new BoxLayout(this.updateListPanel, 1));
    this.updateListPanel.setBackground(this.getBackground());
    this.updateListPanel.setMaximumSize(new Dimension(32767, 316));
    this.updateListPanel.setMinimumSize(new Dimension(332, 286));
    this.updateListPanel.setPreferredSize(new Dimension(332, 326));
    this.listWrapper.setBackground(this.getBackground());
    this.listWrapper.setMaximumSize(new Dimension(32767, 320));
    this.listScrollHolder.setBackground(this.getBackground());
    this.listScrollHolder.setMaximumSize(new Dimension(400, 250));
    this.listScrollHolder.setMinimumSize(new Dimension(210, 180));
    this.listScrollHolder.setPreferredSize(new Dimension(310, 220));
    this.urlListScrollPane.setBackground(this.getBackground());
    // 22 is ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, so the vertical bar shows even when
    // both entries fit.
    this.urlListScrollPane.setVerticalScrollBarPolicy(22);
    this.urlListScrollPane.setMinimumSize(new Dimension(200, 180));
    this.urlListScrollPane.setPreferredSize(new Dimension(300, 180));
    this.urlList.setFont(new Font("Arial", 1, 12));
    // Read-only model over a fixed two-element array. The array never changes, so getSize stays 2
    // and no list data events are ever fired.
    this.urlList.setModel(new AbstractListModel()
    {
      String[] strings = {
        "http://yourdomain.com/message.eam", "ftp://mydomain.com/messages/" };
      
      @Override
      public int getSize() {
        return this.strings.length;
      }
      
      @Override
      public Object getElementAt(int i) {
        return this.strings[i];
      }
    });
    // 0 is ListSelectionModel.SINGLE_SELECTION, so at most one entry can be selected at a time.
    this.urlList.setSelectionMode(0);
    this.urlList.setMaximumSize(new Dimension(102, 60));
    this.urlList.setMinimumSize(new Dimension(102, 60));
    this.urlList.setPreferredSize(new Dimension(102, 60));
    this.urlListScrollPane.setViewportView(this.urlList);
    this.listScrollHolder.add(this.urlListScrollPane);

    this.listWrapper.add(this.listScrollHolder);
 
    this.listButtonRow.setBackground(this.getBackground());
    this.listButtonRow.setMaximumSize(new Dimension(32767, 46));
    this.buttonPanel.setBackground(this.getBackground());
    this.buttonPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
    this.addUrlButton.setText("Add URL");
    this.buttonPanel.add(this.addUrlButton);
    this.removeUrlButton.setText("Remove URL");
    this.buttonPanel.add(this.removeUrlButton);
    this.listButtonRow.add(this.buttonPanel);
    this.listSpacer.setLayout(new BoxLayout(this.listSpacer, 1));
    this.listSpacer.setBackground(this.getBackground());
    this.listButtonRow.add(this.listSpacer);

    this.updateFilesPanel.add(this.updateListPanel);
    this.maxUrlsPanel.setLayout(new BorderLayout());
    this.maxUrlsPanel.setBackground(this.getBackground());
    this.maxUrlsWrapper.setLayout(new BoxLayout(this.maxUrlsWrapper, 1));
    this.maxUrlsWrapper.setBackground(this.getBackground());
    this.maxUrlsWrapper.setMinimumSize(new Dimension(180, 35));
    this.maxUrlsWrapper.setPreferredSize(new Dimension(180, 35));
    this.maxUrlsContent.setLayout(new BorderLayout());
    this.maxUrlsContent.setBackground(this.getBackground());
    this.maxUrlsTopRow.setLayout(new FlowLayout(0));
    this.maxUrlsTopRow.setBackground(this.getBackground());
    this.maxUrlsTopRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
    this.maxUrlsContent.add(this.maxUrlsTopRow, "North");
    this.maxUrlsOuterPanel.setLayout(new BorderLayout());
    this.maxUrlsOuterPanel.setBackground(this.getBackground());
    this.maxUrlsOuterPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 40));
    this.maxUrlsOuterPanel.setMinimumSize(new Dimension(10, 40));
    this.maxUrlsOuterPanel.setPreferredSize(new Dimension(10, 40));
    this.maxUrlsBox.setLayout(new BoxLayout(this.maxUrlsBox, 1));
    this.maxUrlsBox.setBackground(this.getBackground());
    this.maxUrlsBox.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
    this.maxUrlsInnerPanel.setLayout(new BoxLayout(this.maxUrlsInnerPanel, 1));
    this.maxUrlsInnerPanel.setBackground(this.getBackground());
    this.maxUrlsInnerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 100));
    this.maxUrlsLabelPanel.setLayout(new BorderLayout());
    this.maxUrlsLabelPanel.setBackground(this.getBackground());
    this.maxUrlsLabelPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 40));
    this.maxUrlsTextArea.setBackground(this.getBackground());
    this.maxUrlsTextArea.setLineWrap(true);
    this.maxUrlsTextArea.setText("The maximum number of URLs to attempt downloading the software message file:");
    this.maxUrlsTextArea.setWrapStyleWord(true);
    this.maxUrlsTextArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 50));
    this.maxUrlsTextArea.setMinimumSize(new Dimension(100, 50));
    this.maxUrlsTextArea.setPreferredSize(new Dimension(100, 50));
    this.maxUrlsLabelPanel.add(this.maxUrlsTextArea, "North");
    this.maxUrlsInnerPanel.add(this.maxUrlsLabelPanel);
    this.maxUrlsSpinnerRow.setLayout(new FlowLayout(0));
    this.maxUrlsSpinnerRow.setBackground(this.getBackground());
    this.maxUrlsSpinnerRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));

    this.maxUrlsInnerPanel.add(this.maxUrlsSpinnerRow);
    this.maxUrlsBottomRow.setLayout(new FlowLayout(0));
    this.maxUrlsBottomRow.setBackground(this.getBackground());
    this.maxUrlsBottomRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
    this.maxUrlsInnerPanel.add(this.maxUrlsBottomRow);
    this.maxUrlsBox.add(this.maxUrlsInnerPanel);
    this.maxUrlsOuterPanel.add(this.maxUrlsBox, "Center");

    this.maxUrlsWrapper.add(this.maxUrlsContent);
    this.maxUrlsPanel.add(this.maxUrlsWrapper, "Center");
    this.updateFilesPanel.add(this.maxUrlsPanel);

    this.updateOuterPanel.add(this.updateFilesPanel);

    this.optionsNorthWrapper.setLayout(new BorderLayout());
    this.optionsNorthWrapper.setBackground(this.getBackground());
    this.optionsNorthWrapper.setMaximumSize(new Dimension(32767, 25));
    this.optionsNorthWrapper.setMinimumSize(new Dimension(275, 25));
    this.optionsNorthWrapper.setPreferredSize(new Dimension(560, 25));
    this.optionsPanel
      .setLayout(new BoxLayout(this.optionsPanel, 0));
    this.optionsPanel.setBackground(this.getBackground());
    this.optionsPanel
      .setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Messaging Options", 4, 2, new Font("Arial", 1, 12)));
    this.optionsPanel.setMaximumSize(new Dimension(32767, 75));
    this.optionsPanel.setMinimumSize(new Dimension(260, 75));
    this.optionsPanel.setPreferredSize(new Dimension(1000, 75));
    this.optionsLeftSpacer.setBackground(this.getBackground());
    this.optionsLeftSpacer.setMaximumSize(new Dimension(10, 10));
    this.optionsPanel.add(this.optionsLeftSpacer);
    this.optionsCenterPanel.setLayout(new BorderLayout());
    this.optionsCenterPanel.setBackground(this.getBackground());
    this.optionsCenterPanel
      .setMaximumSize(new Dimension(Integer.MAX_VALUE, 450));
    this.optionsCenterPanel.setMinimumSize(new Dimension(200, 0));
    this.optionsCenterPanel.setPreferredSize(new Dimension(500, 75));
    this.optionsEastPanel.setBackground(this.getBackground());
    this.optionsEastPanel.setMaximumSize(new Dimension(10, 1));
    this.optionsEastPanel.setMinimumSize(new Dimension(10, 1));

    this.optionsCenterPanel.add(this.optionsEastPanel, "East");

    this.optionsSouthPanel.setLayout(new BorderLayout());
    this.optionsSouthPanel.setBackground(this.getBackground());
    this.optionsSouthPanel.setPreferredSize(new Dimension(500, 50));

    this.optionsCenterPanel.add(this.optionsSouthPanel, "South");

    this.optionsEastSpacer.setBackground(this.getBackground());
    this.optionsEastSpacer.setMaximumSize(new Dimension(10, 10));
    this.optionsCenterPanel.add(this.optionsEastSpacer, "East");
    this.optionsPanel.add(this.optionsCenterPanel);
    this.optionsWestSpacer.setBackground(this.getBackground());
    this.optionsWestSpacer.setMaximumSize(new Dimension(10, 10));
    this.optionsPanel.add(this.optionsWestSpacer);
    this.optionsNorthBox.setLayout(new BoxLayout(this.optionsNorthBox, 1));
    this.optionsNorthSpacer.setBackground(this.getBackground());
    this.optionsNorthBox.setBackground(this.getBackground());
    // A 15-pixel-high strip in a vertical BoxLayout; it sets the height of the North region of
    // optionsNorthWrapper.
    this.optionsNorthSpacer.setMaximumSize(new Dimension(32767, 15));
    this.optionsNorthSpacer.setMinimumSize(new Dimension(0, 15));
    this.optionsNorthSpacer.setPreferredSize(new Dimension(1000, 15));
    this.optionsNorthBox.add(this.optionsNorthSpacer);
    this.optionsNorthWrapper.add(this.optionsNorthBox, "North");
    this.optionsBottomPanel.setLayout(new BorderLayout());
    this.optionsBottomPanel.setBackground(this.getBackground());
    this.optionsBottomPanel.setMaximumSize(new Dimension(560, 310));
    this.optionsBottomPanel.setMinimumSize(new Dimension(260, 310));
    this.optionsBottomPanel.setPreferredSize(new Dimension(560, 310));
    this.optionsNorthWrapper.add(this.optionsBottomPanel, "Center");
    this.contentPanel.add(this.optionsNorthWrapper, "Center");
    this.centerPanel.add(this.contentPanel, "Center");
    this.mainPanel.add(this.centerPanel, "Center");
    // Completes the tree: this panel holds mainPanel, which holds centerPanel. centerPanel has
    // propertiesPanel in North and, in Center, contentPanel wrapping optionsNorthWrapper.
    this.add(this.mainPanel, "Center");
  }

    /**
     * Builds fresh rows from the stored project settings on each call, not from the rows currently
     * held by propertiesPanel; getBaseURLArray returns the edited values.
     */
    public EAListItem[] getEAListItemURLArray(){
        return createListItems();
    }
    
    /**
     * Returns the Base URL row followed by the stored alternate rows. Example: msgMaxBaseURLs = 4,
     * with msgAlternateURL1 and msgAlternateURL2 set and msgAlternateURL3 absent, gives three
     * rows: Base URL, Alternate URL 1 and Alternate URL 2. The limit counts the base row, so at
     * most msgMaxBaseURLs rows result.
     */
    private EAListItem[] createListItems() {
        EAListItem[] returnArray = new EAListItem[4];
        try{
            new ArrayList<>();
            ArrayList<EAListItem> lmList;
                    lmList = new ArrayList<EAListItem>();

            EAListItem listRow;

            listRow = new EAListItem(addUrlIcon, listBackground);

            EAListItemContent rowData;

            rowData = new EAListItemContent(listBackground, labelWidth, dataWidth);

            rowData.setLabelText("Base URL:");

            
            // setInputText is skipped when msgBaseURL is not set.
            if(ProjectManager.get("msgBaseURL")!=null){
                  rowData.setInputText(ProjectManager.get("msgBaseURL"));
            }

            listRow.setRowDataPanel(rowData);

            // Marked not removable, unlike the alternate rows added below.
            listRow.setListItemIsRemovable(false);

            listRow.setValueBoxEnabled(false);

            lmList.add(listRow);
            // If msgMaxBaseURLs is absent or not a number, Integer.valueOf throws before the loop,
            // the inner catch prints it, and only the base row is returned.
            int total = 0;
            try{
                total = Integer.valueOf(ProjectManager.get("msgMaxBaseURLs"));
                // Alternate keys are numbered from 1 and read in order. A total of 1 or less runs
                // no iteration.
                for(int i=1;i<total;i++){
                    if(ProjectManager.get("msgAlternateURL"+String.valueOf(i))!=null){
                        listRow = new EAListItem(addUrlIcon, listBackground);
                        rowData = new EAListItemContent(listBackground, labelWidth, dataWidth);
                        rowData.setLabelText("Alternate URL "+String.valueOf(i)+":");
                        if(ProjectManager.get("msgAlternateURL"+String.valueOf(i))!=null){
                        rowData.setInputText(ProjectManager.get("msgAlternateURL"+String.valueOf(i)));
                }

                        listRow.setRowDataPanel(rowData);
    
                        listRow.setListItemIsRemovable(true);
    
                        listRow.setValueBoxEnabled(false);
    
                        lmList.add(listRow);
                    }else{
                        // Setting i to total makes the loop test fail after the increment, so the
                        // first missing key ends the scan. With msgAlternateURL2 missing,
                        // msgAlternateURL3 is never read, even if it is set.
                        i = total;
                    }
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
            lmList.trimToSize();
            // toArray() without an argument yields Object[], so each element is cast into an
            // EAListItem[] of the same length.
            Object[] object = lmList.toArray();
            EAListItem[] returnItems = new EAListItem[object.length];
            for (int j = 0; j < object.length; j++) {
                returnItems[j] = (EAListItem) object[j];
            }
            return returnItems;
        }catch(Exception ex){
            ex.printStackTrace();
            return new EAListItem[0];
        }
    }

    @Override
    public void setSelectedListItemEvent(int i) {
   
    }
    
    public synchronized void setProjectData(){
     
    }
    
    public void getDataUpdate(){
    }
    
    /**
     * Reads the rows currently held by propertiesPanel. The first row's value comes from
     * getInputText and each other row's from element 0 of getDataArray. Any row, the first
     * included, whose data array has one element or fewer leaves its slot null. Example: three
     * rows where the second has a one-element data array give {first row's input text, null, third
     * row's items[0]}. Returns null when there are no rows or anything throws.
     */
    public String[] getBaseURLArray(){
        try{
            EAListItem[] values = propertiesPanel.getEAListItems();
            if(values!=null && !(0 >= values.length)){
                String[] returnArray = new String[values.length];
                for(int i=0;i<values.length;i++){
                    String[] items = values[i].getDataArray();
                    if(!(1 >= items.length)){
                        if(i == 0){
                            returnArray[0] = values[0].getInputText();
                        }else{
                            returnArray[i] = items[0];
                        }
                    }
                }
                return returnArray;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }
}
