/*
 * Builds a settings panel whose main part is an EAPropertiesPanel listing message-file download
 * URLs: a fixed Base URL row, then numbered Alternate URL rows, all read from ProjectManager keys
 * when the panel is constructed. buildListItems turns those keys into EAListItem rows, and
 * initComponents hands the rows to urlProperties and nests it among Swing panels under
 * contentPanel. getBaseURLArray later reads the rows held by urlProperties back as strings. The
 * row count in buildListItems and the item limit on urlProperties both come from the
 * msgMaxBaseURLs key. If that key is missing or not a number, only the Base URL row is built and
 * the limit is never set.
 */
package com.lannodor.ea.design.autoupdate.builder;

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

public class BaseURLChangePanel extends EAMasterControlPanel {
  /**
   * Field initializers run after the superclass constructor and before initComponents, so these
   * three colours hold whatever background the superclass left. Only backgroundColor is handed on,
   * to urlProperties.
   */
  private Color backgroundColor = getBackground();
  private Color defaultBackground = getBackground();
  private Color secondaryBackground = getBackground();
  /**
   * These come from the current look-and-feel defaults. UIDefaults.getColor gives null when a key
   * holds no Color. The values go straight into every list item and into urlProperties.
   */
  private Color listBackground = UIManager.getDefaults().getColor( "List.background" );
  private Color listFocusBorderColor = UIManager.getDefaults().getColor( "List.focusCellBorderColor" );
  private Color tabBackground = UIManager.getDefaults().getColor( "TabbedPane.background" );
  private Color buttonHighlight = UIManager.getDefaults().getColor( "Button.highlight" );
  /**
   * Loaded from the classpath. The same icon object is used for every row built in buildListItems
   * and is also given to urlProperties as its default row icon.
   */
  private Icon urlIcon = new ImageIcon( getClass().getResource( "/images/lgpl/stock_insert_url-16.png" ) );
  /**
   * Row height, label column width and data column width, in pixels. labelWidth and dataWidth go
   * both into each EAListItemContent and into urlProperties, so the rows and the panel use the
   * same column sizes.
   */
  private int rowHeight = 25;
  private int labelWidth = 115;
  private int dataWidth = 260;
  private JPanel contentPanel;
  private JPanel layoutPanel;
  private JPanel propertiesHolder;
  private JPanel buttonPanel;
  private JPanel spacerPanel;
  private JPanel trailingPanel;
  private JPanel bodyPanel;
  private JPanel scrollHolder;
  private JPanel actionPanel;
  private JPanel outerPanel;
  private JPanel messagingOptionsPanel;
  private JPanel optionsInner;
  private JPanel detailsPanel;
  private JPanel listHolder;
  private JPanel softwareUrlPanel;
  private JPanel sectionPanel;
  private JPanel listContainer;
  private JPanel attemptsPanel;
  private JButton addButton;
  private JButton removeButton;
  private JList urlList;
  private JPanel attemptsFields;
  private JPanel attemptsHeader;
  private JPanel attemptsColumn;
  private JPanel attemptsLabelPanel;
  private JPanel attemptsRowOne;
  private JPanel attemptsRowTwo;
  private JPanel southPanel;
  private JPanel optionsPanel;
  private JPanel rightSpacer;
  private JPanel attemptsBox;
  private JPanel endSpacer;
  private JPanel leftSpacer;
  private JPanel attemptsInner;
  private JPanel eastSpacer;
  private JPanel attemptsBody;
  private JPanel headerBox;
  private JPanel headerLine;
  private JScrollPane listScroll;
  private JTextArea maxUrlsLabel;
  private JTextArea introText;
  private EAPropertiesPanel urlProperties;

  /**
   * initComponents reads ProjectManager, so the rows show the project values present when this
   * panel is created.
   */
  public BaseURLChangePanel() {
    initComponents();
    setProjectData();
  }

  private void initComponents() {
    contentPanel = new JPanel();
    layoutPanel = new JPanel();
    outerPanel = new JPanel();
    propertiesHolder = new JPanel();
    introText = new JTextArea();
    spacerPanel = new JPanel();
    bodyPanel = new JPanel();
    sectionPanel = new JPanel();
    softwareUrlPanel = new JPanel();
    listContainer = new JPanel();
    scrollHolder = new JPanel();
    listHolder = new JPanel();
    listScroll = new JScrollPane();
    urlList = new JList<>();
    actionPanel = new JPanel();
    buttonPanel = new JPanel();
    addButton = new JButton();
    removeButton = new JButton();
    trailingPanel = new JPanel();
    attemptsPanel = new JPanel();
    attemptsBox = new JPanel();
    attemptsInner = new JPanel();
    attemptsHeader = new JPanel();
    attemptsBody = new JPanel();
    attemptsColumn = new JPanel();
    attemptsFields = new JPanel();
    attemptsLabelPanel = new JPanel();
    maxUrlsLabel = new JTextArea();
    attemptsRowOne = new JPanel();
    attemptsRowTwo = new JPanel();
    optionsPanel = new JPanel();
    messagingOptionsPanel = new JPanel();
    leftSpacer = new JPanel();
    optionsInner = new JPanel();
    eastSpacer = new JPanel();
    southPanel = new JPanel();
    rightSpacer = new JPanel();
    endSpacer = new JPanel();
    headerBox = new JPanel();
    headerLine = new JPanel();
    detailsPanel = new JPanel();

    setLayout( new BorderLayout() );

    setMinimumSize( new Dimension( 400, 200 ) );
    setPreferredSize( new Dimension( 423, 200 ) );
    // buildListItems supplies the initial rows, and rowHeight and the colours come from the fields
    // above. This has to happen before any call below, since every one of them acts on
    // urlProperties.
    urlProperties = new EAPropertiesPanel( buildListItems(), listBackground, listFocusBorderColor,
      backgroundColor, rowHeight );
    urlProperties.setMasterControlPanel( this );
    // One try covers all configuration calls. If any setter throws, the rest are skipped,
    // including marking the first row selected, and only a stack trace is printed.
    try {
      urlProperties.setDescriptorPanelWidth( 150 );
      urlProperties.setHeaderText( "Message File Download URLs" );
      urlProperties.setDescriptorText( "URL Change Message" );
      urlProperties.setHeaderTextAndWidth( "Message File Download URLs", 220, "", 0, "", 0 );
      urlProperties.setAddButtonVisible( true );
      urlProperties.setEditButtonVisible( true );
      urlProperties.setRemoveButtonVisible( true );
      urlProperties.setAddButtonText( "Add URL" );
      urlProperties.setEditButtonText( "Edit URL" );
      urlProperties.setRemoveButtonText( "Remove URL" );
      urlProperties.setPreviewButtonVisible( false );
      urlProperties.setConfigurationWizardButtonVisible( false );
      // Index 0 is the Base URL row, because buildListItems adds it to its list before any
      // alternate.
      urlProperties.setSelectedIndex( 0 );
      urlProperties.setDefaultLabelText( "Alternate URL " );
      urlProperties.setLabelWidth( labelWidth );
      urlProperties.setDataWidth( dataWidth );
      urlProperties.setDefaultRowIcon( urlIcon );
      urlProperties.setBackgroundColor( backgroundColor );
      urlProperties.setTabColor( tabBackground );
      urlProperties.setTabBorderColor( buttonHighlight );
      urlProperties.setParentComponent( this );
      urlProperties.setUITextWithStartIndex( "Alternate URL ", 0, 1 );
      // This try is nested so that a null or non-numeric msgMaxBaseURLs, which makes
      // Integer.valueOf throw NumberFormatException, skips only the limit. The remaining setup
      // still runs.
      try {
        urlProperties.setMaxEAListItems( Integer.valueOf( ProjectManager.get( "msgMaxBaseURLs" ) ) );
      }
      catch( Exception e ) {
        e.printStackTrace();
      }
      // Calls setSelectedMode on the item chosen by setSelectedIndex(0) above. It runs after every
      // other setter, so a failure earlier in the outer try leaves it undone.
      urlProperties.getSelectedEAListItem().setSelectedMode();
    }
    catch( Exception e ) {
      e.printStackTrace();
    }

    // The chain that reaches this panel is: contentPanel fills this panel's centre, layoutPanel
    // fills contentPanel, urlProperties sits at the top of layoutPanel, and bodyPanel fills the
    // rest.
    contentPanel.setLayout( new BorderLayout() );

    contentPanel.setBackground( getBackground() );
    contentPanel.setPreferredSize( new Dimension( 423, 1000 ) );
    layoutPanel.setLayout( new BorderLayout() );

    layoutPanel.setBackground( getBackground() );
    layoutPanel.setMaximumSize( new Dimension( 0, 400 ) );
    layoutPanel.setMinimumSize( new Dimension( 0, 115 ) );
    layoutPanel.setPreferredSize( new Dimension( 0, 400 ) );
    // FlowLayout(0, 5, 0) aligns left, with 5-pixel horizontal gaps and no vertical gap.
    outerPanel.setLayout( new FlowLayout( 0, 5, 0 ) );

    outerPanel.setBackground( getBackground() );
    outerPanel.setMaximumSize( new Dimension( 32767, 33 ) );
    propertiesHolder.setLayout( new BorderLayout() );

    propertiesHolder.setBackground( getBackground() );
    // This maximum size puts no limit on growth.
    propertiesHolder.setMaximumSize( new Dimension( Integer.MAX_VALUE, Integer.MAX_VALUE ) );
    propertiesHolder.setPreferredSize( new Dimension( 550, 240 ) );
    introText.setBackground( getBackground() );
    // Font style 0 is plain. Style 1, used for the titles and the URL list below, is bold.
    introText.setFont( new Font( "Arial", 0, 12 ) );
    introText.setLineWrap( true );
    introText.setText( "The Messaging settings are defined below." );
    introText.setWrapStyleWord( true );
    propertiesHolder.add( urlProperties, "Center" );

    outerPanel.add( propertiesHolder );

    // BoxLayout axis 1 stacks children vertically. Axis 0, used for softwareUrlPanel and
    // messagingOptionsPanel, lines them up horizontally.
    spacerPanel.setLayout( new BoxLayout( spacerPanel, 1 ) );

    spacerPanel.setBackground( getBackground() );
    outerPanel.add( spacerPanel );



    urlProperties.setMaximumSize( new Dimension( Integer.MAX_VALUE, Integer.MAX_VALUE ) );
    urlProperties.setPreferredSize( new Dimension( 423, 275 ) );
    // A Swing component has only one parent, so this add also takes urlProperties out of
    // propertiesHolder. It shows at the top of layoutPanel, where BorderLayout uses its preferred
    // height of 275 set just above.
    layoutPanel.add( urlProperties, "North" );



    // BorderLayout(10, 10) leaves 10-pixel gaps between regions. optionsPanel, added to the centre
    // further down, is bodyPanel's only child, so it takes all of bodyPanel's space.
    bodyPanel.setLayout( new BorderLayout( 10, 10 ) );

    bodyPanel.setBackground( getBackground() );
    bodyPanel.setMaximumSize( new Dimension( 32767, 310 ) );
    bodyPanel.setMinimumSize( new Dimension( 242, 310 ) );
    bodyPanel.setPreferredSize( new Dimension( 497, 310 ) );
    sectionPanel.setLayout( new FlowLayout( 0 ) );

    sectionPanel.setBackground( getBackground() );
    sectionPanel.setMaximumSize( new Dimension( 32767, 310 ) );
    sectionPanel.setMinimumSize( new Dimension( 242, 310 ) );
    sectionPanel.setPreferredSize( new Dimension( 458, 310 ) );
    softwareUrlPanel.setLayout( new BoxLayout( softwareUrlPanel, 0 ) );

    softwareUrlPanel.setBackground( getBackground() );
    // TitledBorder justification 4 and position 2 put the title at the leading edge, on the top
    // border line. The two colours are the etched highlight and shadow.
    softwareUrlPanel.setBorder( new TitledBorder( new EtchedBorder( new Color( 198, 226, 253 ), new Color( 96, 110,
      145 ) ), "Software Update File Download URLs", 4, 2, new Font( "Arial", 1, 12 ) ) );
    softwareUrlPanel.setMaximumSize( new Dimension( 32767, 300 ) );
    softwareUrlPanel.setMinimumSize( new Dimension( 232, 300 ) );
    softwareUrlPanel.setPreferredSize( new Dimension( 560, 300 ) );
    listContainer.setLayout( new BoxLayout( listContainer, 1 ) );

    listContainer.setBackground( getBackground() );
    listContainer.setMaximumSize( new Dimension( 32767, 316 ) );
    listContainer.setMinimumSize( new Dimension( 332, 286 ) );
    listContainer.setPreferredSize( new Dimension( 332, 326 ) );
    scrollHolder.setBackground( getBackground() );
    scrollHolder.setMaximumSize( new Dimension( 32767, 320 ) );
    listHolder.setBackground( getBackground() );
    listHolder.setMaximumSize( new Dimension( 400, 250 ) );
    listHolder.setMinimumSize( new Dimension( 210, 180 ) );
    listHolder.setPreferredSize( new Dimension( 310, 220 ) );
    listScroll.setBackground( getBackground() );
    // Policy 22 keeps the vertical scroll bar shown even when every entry fits.
    listScroll.setVerticalScrollBarPolicy( 22 );
    listScroll.setMinimumSize( new Dimension( 200, 180 ) );
    listScroll.setPreferredSize( new Dimension( 300, 180 ) );
    urlList.setFont( new Font( "Arial", 1, 12 ) );
    // The model holds two fixed strings and is not tied to ProjectManager or urlProperties.
    // getSize and getElementAt only read that array, so the list always reports exactly those two
    // entries.
    urlList.setModel( new AbstractListModel() {
      String[] urls = { "http://yourdomain.com/message.eam", "ftp://mydomain.com/messages/" };

      public int getSize() {
        return urls.length;
      }

      public Object getElementAt( int index ) {
        return urls[ index ];
      }
    } );
    // Selection mode 0 lets at most one entry be selected at a time.
    urlList.setSelectionMode( 0 );
    urlList.setMaximumSize( new Dimension( 102, 60 ) );
    urlList.setMinimumSize( new Dimension( 102, 60 ) );
    // Fixing minimum, maximum and preferred size to the same 102 by 60 means the scroll pane shows
    // the list at that size whatever its contents.
    urlList.setPreferredSize( new Dimension( 102, 60 ) );

    listScroll.setViewportView( urlList );

    listHolder.add( listScroll );

    scrollHolder.add( listHolder );

    actionPanel.setBackground( getBackground() );
    actionPanel.setMaximumSize( new Dimension( 32767, 46 ) );
    buttonPanel.setBackground( getBackground() );
    // The width is capped at 100 while the height is unbounded, so a BoxLayout parent may stretch
    // it vertically only.
    buttonPanel.setMaximumSize( new Dimension( 100, Integer.MAX_VALUE ) );
    addButton.setText( "Add URL" );
    buttonPanel.add( addButton );

    removeButton.setText( "Remove URL" );
    buttonPanel.add( removeButton );

    actionPanel.add( buttonPanel );

    trailingPanel.setLayout( new BoxLayout( trailingPanel, 1 ) );

    trailingPanel.setBackground( getBackground() );
    actionPanel.add( trailingPanel );

    softwareUrlPanel.add( listContainer );

    attemptsPanel.setLayout( new BorderLayout() );

    attemptsPanel.setBackground( getBackground() );
    attemptsBox.setLayout( new BoxLayout( attemptsBox, 1 ) );

    attemptsBox.setBackground( getBackground() );
    attemptsBox.setMinimumSize( new Dimension( 180, 35 ) );
    attemptsBox.setPreferredSize( new Dimension( 180, 35 ) );
    attemptsInner.setLayout( new BorderLayout() );

    attemptsInner.setBackground( getBackground() );
    attemptsHeader.setLayout( new FlowLayout( 0 ) );

    attemptsHeader.setBackground( getBackground() );
    attemptsHeader.setMaximumSize( new Dimension( Integer.MAX_VALUE, 20 ) );
    attemptsInner.add( attemptsHeader, "North" );

    attemptsBody.setLayout( new BorderLayout() );

    attemptsBody.setBackground( getBackground() );
    attemptsBody.setMaximumSize( new Dimension( Integer.MAX_VALUE, 40 ) );
    attemptsBody.setMinimumSize( new Dimension( 10, 40 ) );
    attemptsBody.setPreferredSize( new Dimension( 10, 40 ) );
    attemptsColumn.setLayout( new BoxLayout( attemptsColumn, 1 ) );

    attemptsColumn.setBackground( getBackground() );
    attemptsColumn.setMaximumSize( new Dimension( Integer.MAX_VALUE, 20 ) );
    attemptsFields.setLayout( new BoxLayout( attemptsFields, 1 ) );

    attemptsFields.setBackground( getBackground() );
    attemptsFields.setMaximumSize( new Dimension( Integer.MAX_VALUE, 100 ) );
    attemptsLabelPanel.setLayout( new BorderLayout() );

    attemptsLabelPanel.setBackground( getBackground() );
    attemptsLabelPanel.setMaximumSize( new Dimension( Integer.MAX_VALUE, 40 ) );
    maxUrlsLabel.setBackground( getBackground() );
    maxUrlsLabel.setLineWrap( true );

    // Line wrap plus word wrap lets this long sentence break between words inside the
    // 50-pixel-high area fixed below.
    maxUrlsLabel.setText( "The maximum number of URLs to attempt downloading the software message file:" );
    maxUrlsLabel.setWrapStyleWord( true );
    maxUrlsLabel.setMaximumSize( new Dimension( Integer.MAX_VALUE, 50 ) );
    maxUrlsLabel.setMinimumSize( new Dimension( 100, 50 ) );
    maxUrlsLabel.setPreferredSize( new Dimension( 100, 50 ) );
    attemptsLabelPanel.add( maxUrlsLabel, "North" );

    attemptsFields.add( attemptsLabelPanel );

    attemptsRowOne.setLayout( new FlowLayout( 0 ) );

    attemptsRowOne.setBackground( getBackground() );
    attemptsRowOne.setMaximumSize( new Dimension( Integer.MAX_VALUE, 30 ) );
    attemptsFields.add( attemptsRowOne );

    attemptsRowTwo.setLayout( new FlowLayout( 0 ) );

    attemptsRowTwo.setBackground( getBackground() );
    attemptsRowTwo.setMaximumSize( new Dimension( Integer.MAX_VALUE, 20 ) );
    attemptsFields.add( attemptsRowTwo );

    attemptsColumn.add( attemptsFields );

    attemptsBody.add( attemptsColumn, "Center" );

    attemptsBox.add( attemptsInner );

    attemptsPanel.add( attemptsBox, "Center" );

    softwareUrlPanel.add( attemptsPanel );

    sectionPanel.add( softwareUrlPanel );

    optionsPanel.setLayout( new BorderLayout() );

    optionsPanel.setBackground( getBackground() );
    optionsPanel.setMaximumSize( new Dimension( 32767, 25 ) );
    optionsPanel.setMinimumSize( new Dimension( 275, 25 ) );
    optionsPanel.setPreferredSize( new Dimension( 560, 25 ) );
    messagingOptionsPanel.setLayout( new BoxLayout( messagingOptionsPanel, 0 ) );

    messagingOptionsPanel.setBackground( getBackground() );
    messagingOptionsPanel.setBorder( new TitledBorder( new EtchedBorder( new Color( 198, 226, 253 ), new Color( 96,
      110, 145 ) ), "Messaging Options", 4, 2, new Font( "Arial", 1, 12 ) ) );
    messagingOptionsPanel.setMaximumSize( new Dimension( 32767, 75 ) );
    messagingOptionsPanel.setMinimumSize( new Dimension( 260, 75 ) );
    messagingOptionsPanel.setPreferredSize( new Dimension( 1000, 75 ) );
    leftSpacer.setBackground( getBackground() );
    leftSpacer.setMaximumSize( new Dimension( 10, 10 ) );
    messagingOptionsPanel.add( leftSpacer );

    optionsInner.setLayout( new BorderLayout() );

    optionsInner.setBackground( getBackground() );
    optionsInner.setMaximumSize( new Dimension( Integer.MAX_VALUE, 450 ) );
    optionsInner.setMinimumSize( new Dimension( 200, 0 ) );
    optionsInner.setPreferredSize( new Dimension( 500, 75 ) );
    eastSpacer.setBackground( getBackground() );
    eastSpacer.setMaximumSize( new Dimension( 10, 1 ) );
    eastSpacer.setMinimumSize( new Dimension( 10, 1 ) );
    optionsInner.add( eastSpacer, "East" );

    southPanel.setLayout( new BorderLayout() );

    southPanel.setBackground( getBackground() );
    southPanel.setPreferredSize( new Dimension( 500, 50 ) );
    optionsInner.add( southPanel, "South" );

    rightSpacer.setBackground( getBackground() );
    rightSpacer.setMaximumSize( new Dimension( 10, 10 ) );
    optionsInner.add( rightSpacer, "East" );

    messagingOptionsPanel.add( optionsInner );

    endSpacer.setBackground( getBackground() );
    endSpacer.setMaximumSize( new Dimension( 10, 10 ) );
    messagingOptionsPanel.add( endSpacer );

    headerBox.setLayout( new BoxLayout( headerBox, 1 ) );


    headerLine.setBackground( getBackground() );
    headerBox.setBackground( getBackground() );
    headerLine.setMaximumSize( new Dimension( 32767, 15 ) );
    headerLine.setMinimumSize( new Dimension( 0, 15 ) );
    headerLine.setPreferredSize( new Dimension( 1000, 15 ) );
    headerBox.add( headerLine );


    // headerBox holds only the empty headerLine, 15 pixels high, so it leaves a blank strip above
    // detailsPanel inside optionsPanel.
    optionsPanel.add( headerBox, "North" );

    detailsPanel.setLayout( new BorderLayout() );

    detailsPanel.setBackground( getBackground() );
    detailsPanel.setMaximumSize( new Dimension( 560, 310 ) );
    detailsPanel.setMinimumSize( new Dimension( 260, 310 ) );
    detailsPanel.setPreferredSize( new Dimension( 560, 310 ) );
    // detailsPanel is capped at 560 wide, but as the BorderLayout centre child it is still
    // stretched to whatever width optionsPanel has.
    optionsPanel.add( detailsPanel, "Center" );

    bodyPanel.add( optionsPanel, "Center" );

    layoutPanel.add( bodyPanel, "Center" );

    contentPanel.add( layoutPanel, "Center" );

    add( contentPanel, "Center" );
  }

  /**
   * Builds fresh rows from the current ProjectManager values on each call. It does not return the
   * rows shown or edited in urlProperties.
   */
  public EAListItem[] getEAListItemURLArray() {
    return buildListItems();
  }

  /**
   * The first row is Base URL, filled from msgBaseURL and not removable. Alternates come from
   * msgAlternateURL1, msgAlternateURL2 and so on, up to msgMaxBaseURLs minus one, and the scan
   * stops at the first missing key. Example: with msgMaxBaseURLs 3 and only msgAlternateURL1 and
   * msgAlternateURL3 set, the rows are Base URL and Alternate URL 1, because the gap at 2 ends the
   * loop.
   */
  private EAListItem[] buildListItems() {
    try {
      ArrayList itemList = new ArrayList();
      ArrayList finalList = new ArrayList();
      EAListItem newItem = new EAListItem( urlIcon, listBackground );
      EAListItemContent newContent = new EAListItemContent( listBackground, labelWidth, dataWidth );
      newContent.setLabelText( "Base URL:" );
      // When msgBaseURL is null, setInputText is not called and the row keeps the initial text of
      // its EAListItemContent.
      if( ProjectManager.get( "msgBaseURL" ) != null ) {
        newContent.setInputText( ProjectManager.get( "msgBaseURL" ) );
      }
      newItem.setRowDataPanel( newContent );
      newItem.setListItemIsRemovable( false );
      newItem.setValueBoxEnabled( false );
      itemList.add( newItem );
      try {
        // A null or non-numeric msgMaxBaseURLs throws here and is caught below, leaving just the
        // Base URL row. A value of 1 or less adds no alternates, since the loop body never runs.
        int maxUrls = Integer.valueOf( ProjectManager.get( "msgMaxBaseURLs" ) ).intValue();
        for( int i = 1; i < maxUrls; i++ ) {
          if( ProjectManager.get( "msgAlternateURL" + String.valueOf( i ) ) != null ) {
            newItem = new EAListItem( urlIcon, listBackground );
            newContent = new EAListItemContent( listBackground, labelWidth, dataWidth );
            newContent.setLabelText( "Alternate URL " + String.valueOf( i ) + ":" );
            if( ProjectManager.get( "msgAlternateURL" + String.valueOf( i ) ) != null ) {
              newContent.setInputText( ProjectManager.get( "msgAlternateURL" + String.valueOf( i ) ) );
            }
            newItem.setRowDataPanel( newContent );
            // Alternate rows are marked removable, unlike the Base URL row. Every row has its
            // value box disabled.
            newItem.setListItemIsRemovable( true );
            newItem.setValueBoxEnabled( false );
            itemList.add( newItem );
          }
          else {
            // Setting i to maxUrls ends the loop after this pass, so alternates must be numbered
            // without gaps from 1.
            i = maxUrls;
          }
        }
      }
      catch( Exception e ) {
        e.printStackTrace();
      }
      itemList.trimToSize();
      // The raw ArrayList gives back an Object array, so each element is cast into a typed
      // EAListItem array. The size equals the number of rows added.
      Object[] itemIterator = itemList.toArray();
      EAListItem[] returnArray = new EAListItem[ itemIterator.length ];
      for( int x = 0; x < itemIterator.length; x++ ) {
        returnArray[ x ] = (EAListItem)itemIterator[ x ];
      }
      return returnArray;
    }
    catch( Exception e ) {
      e.printStackTrace();
    }
    return new EAListItem[]{};
  }

  public void setSelectedListItemEvent( int selectedIndex ) {

  }

  public synchronized void setProjectData() {
  }

  public void getDataUpdate() {
  }

  /**
   * Reads one string per row in urlProperties: row 0 from getInputText, every other row from
   * element 0 of its getDataArray. A row fills its slot only when its data array has more than one
   * element; otherwise the slot stays null. Example: with three rows where the second has a
   * one-element array, the result is base text, null, then element 0 of the third row. Returns
   * null when there are no rows or when anything throws, including a row whose getDataArray gives
   * null.
   */
  public String[] getBaseURLArray() {
    try {
      EAListItem[] itemArray = urlProperties.getEAListItems();
      if( ( null == itemArray ) || ( 0 >= itemArray.length ) ) { return null; }
      String[] returnArray = new String[ itemArray.length ];
      for( int i = 0; i < itemArray.length; i++ ) {
        String[] urlArray = itemArray[ i ].getDataArray();
        if( 1 < urlArray.length ) {
          if( i == 0 ) {
            returnArray[ 0 ] = itemArray[ 0 ].getInputText();
          }
          else {
            returnArray[ i ] = urlArray[ 0 ];
          }
        }
      }
      return returnArray;
    }
    catch( Exception e ) {
      e.printStackTrace();
    }
    return null;
  }


}
