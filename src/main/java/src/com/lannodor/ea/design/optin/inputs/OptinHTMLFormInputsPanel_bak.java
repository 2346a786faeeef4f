/*
 * Edits two project settings, the input name attributes for a person's full name and e-mail
 * address, through a Swing form wrapped in an EAPropertiesPanel. The constructor builds the
 * component tree with initComponents and then fills the two text fields from ProjectManager via
 * setProjectData. getDataUpdate goes the other way: it copies both field texts into
 * ProjectManager's temporary store and then writes it out with saveTempNow. The keys
 * "optinInputFullName" and "optinInputEMailAddress" link the two directions, so renaming a key in
 * only one method breaks the round trip.
 */
package com.lannodor.ea.design.optin.inputs;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;

import java.awt.Color;

/**
 * In this class, project values enter only through setProjectData and leave only through
 * getDataUpdate; text typed into the fields stays in the Swing components until getDataUpdate is
 * called.
 */
public class OptinHTMLFormInputsPanel_bak extends EAPanel
{
  
  /* (non-Javadoc)
 * @see com.lannodor.ea.design.common.panel.EAPanel#getDataUpdate()
 */
public void getDataUpdate() {
	    //----------------------------------------
	    //Save project values in temporary objects
	    //----------------------------------------
	    try {
	      //Save the Input's Name Attribute for the user's full name to temporary obj.
	      ProjectManager.putTempNoFileWrite( "optinInputFullName",
	                                          nameField.getText() );      
	      
	      //Save the Input's Name Attribute for the user's e-mail address to temporary obj.
	      ProjectManager.putTempNoFileWrite( "optinInputEMailAddress",
                                         emailField.getText() );
	      
	      //Write all temporary data objects to the project file
	      ProjectManager.saveTempNow();
	    } catch( Exception e ) {
	    	// A failure in either put or in saveTempNow is only printed and the method returns
	    	// normally; if the first put throws, the e-mail value is never stored and nothing is
	    	// saved.
	    	e.printStackTrace();
	    }
	  }	  

  
  /**
   * Synchronized, so two calls on the same panel cannot overlap; it needs initComponents to have
   * run already, because nameField and emailField are null before that.
   */
  public synchronized void setProjectData() {
    //------------------------------------
    //Set GUI field values from project data
    //------------------------------------
    try {
      //Set the Input's Name Attribute for the user's full name into the text field
      nameField.setText( ProjectManager.get( "optinInputFullName" ) );
      
      //Set the Input's Name Attribute for the user's e-mail address into the text field
      emailField.setText( ProjectManager.get( "optinInputEMailAddress" ) );
      
      //Ensure the text fields show from the beginning
      nameField.setCaretPosition( 0 );
      // Position 0 is valid for any text length, including an empty field.
      emailField.setCaretPosition( 0 );
    } catch( Exception e ) {
    	// If reading or setting the name throws, the e-mail field keeps its previous text; the
    	// error is only printed.
    	e.printStackTrace();
    }    
  } //end setProjectData()
  
  
  
  /**Creates new form OptinHTMLFormInputsPanel_bak */
  public OptinHTMLFormInputsPanel_bak()
  {
    // Must come before setProjectData, which dereferences the nameField and emailField that
    // initComponents creates.
    initComponents();
    
    // The fields start out showing what ProjectManager currently holds under the two keys.
    setProjectData();
    
  } //end constructor
  
  
  /**
   * Builds the tree top-down: the header (intro text plus two label/field rows) goes NORTH in
   * contentPanel, the titled elements panel (table plus button row) goes CENTER, and contentPanel
   * is wrapped in propertiesPanel, which fills this panel.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    contentPanel = new javax.swing.JPanel();
    headerPanel = new javax.swing.JPanel();
    introPanel = new javax.swing.JPanel();
    introTextArea = new javax.swing.JTextArea();
    nameRowPanel = new javax.swing.JPanel();
    nameLabelPanel = new javax.swing.JPanel();
    nameLabel = new javax.swing.JLabel();
    nameField = new javax.swing.JTextField();
    nameRightPanel = new javax.swing.JPanel();
    emailRowPanel = new javax.swing.JPanel();
    emailLabelPanel = new javax.swing.JPanel();
    emailLabel = new javax.swing.JLabel();
    emailField = new javax.swing.JTextField();
    emailRightPanel = new javax.swing.JPanel();
    elementsPanel = new javax.swing.JPanel();
    tablePanel = new javax.swing.JPanel();
    tableWrapPanel = new javax.swing.JPanel();
    tableScrollPane = new javax.swing.JScrollPane();
    inputsTable = new javax.swing.JTable();
    buttonRowPanel = new javax.swing.JPanel();
    buttonPanel = new javax.swing.JPanel();
    addButton = new javax.swing.JButton();
    removeButton = new javax.swing.JButton();
    buttonRightPanel = new javax.swing.JPanel();
    // Receives the colour fields and headerHeight; these are already set because instance field
    // initialisers run before the constructor body, wherever they appear in the class.
    propertiesPanel = new EAPropertiesPanel(lightColor, whiteColor, bgColor, headerHeight);

    setLayout(new java.awt.BorderLayout());

    setBackground(bgColor);
    // Width is unbounded, but height is capped at 371, so a parent layout that honours maximum
    // size cannot stretch this page taller.
    setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 371));
    setMinimumSize(new java.awt.Dimension(22, 350));
    setPreferredSize(new java.awt.Dimension(456, 344));
    contentPanel.setLayout(new java.awt.BorderLayout());

    contentPanel.setBackground(bgColor);
    contentPanel.setPreferredSize(new java.awt.Dimension(448, 400));
    // Y_AXIS stacks the intro, name row and e-mail row; each child's maximum height of 33 stops
    // BoxLayout from handing them the spare height of the 110 preferred.
    headerPanel.setLayout(new javax.swing.BoxLayout(headerPanel, javax.swing.BoxLayout.Y_AXIS));

    headerPanel.setBackground(bgColor);
    headerPanel.setMaximumSize(new java.awt.Dimension(0, 200));
    headerPanel.setMinimumSize(new java.awt.Dimension(0, 20));
    headerPanel.setPreferredSize(new java.awt.Dimension(0, 110));
    introPanel.setLayout(new java.awt.BorderLayout());

    introPanel.setBackground(bgColor);
    introPanel.setMaximumSize(new java.awt.Dimension(32767, 33));
    introTextArea.setBackground(bgColor);
    introTextArea.setEditable(false);
    // Style 0 is Font.PLAIN; the titled border below uses 1, Font.BOLD.
    introTextArea.setFont(new java.awt.Font("Arial", 0, 12));
    introTextArea.setLineWrap(true);
    introTextArea.setText("The E-mail Opt-In HTML Form Input Element Names are defined below.");
    propertiesPanel.setDescriptorText("Define HTML Form Input Names.");
    propertiesPanel.setHeaderText("Input Name Attributes");
    introTextArea.setWrapStyleWord(true);
    introTextArea.setMargin(new java.awt.Insets(10, 10, 10, 10));
    introTextArea.setSelectionColor(new java.awt.Color(100, 120, 170));
    introPanel.add(introTextArea, java.awt.BorderLayout.CENTER);

    headerPanel.add(introPanel);

    // Left-aligned flow with a 5-pixel horizontal gap and no vertical gap keeps the label and
    // field at the left of one line.
    nameRowPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

    nameRowPanel.setBackground(bgColor);
    nameRowPanel.setMaximumSize(new java.awt.Dimension(32767, 33));
    nameLabelPanel.setBackground(bgColor);
    nameLabelPanel.setMaximumSize(new java.awt.Dimension(100, Integer.MAX_VALUE));
    nameLabel.setBackground(bgColor);
    nameLabel.setFont(new java.awt.Font("Arial", 0, 12));
    nameLabel.setText("Person's Name Input Name Attribute:");
    nameLabelPanel.add(nameLabel);

    nameField.setPreferredSize(new java.awt.Dimension(220, 19));
    nameLabelPanel.add(nameField);

    nameRowPanel.add(nameLabelPanel);

    nameRightPanel.setLayout(new javax.swing.BoxLayout(nameRightPanel, javax.swing.BoxLayout.Y_AXIS));

    nameRightPanel.setBackground(bgColor);
    nameRowPanel.add(nameRightPanel);

    headerPanel.add(nameRowPanel);

    emailRowPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));

    emailRowPanel.setBackground(bgColor);
    emailRowPanel.setMaximumSize(new java.awt.Dimension(32767, 33));
    emailLabelPanel.setBackground(bgColor);
    emailLabelPanel.setMaximumSize(new java.awt.Dimension(100, Integer.MAX_VALUE));
    emailLabel.setBackground(bgColor);
    emailLabel.setFont(new java.awt.Font("Arial", 0, 12));
    emailLabel.setText("E-mail Address Input Name Attribute:");
    emailLabelPanel.add(emailLabel);

    emailField.setPreferredSize(new java.awt.Dimension(220, 19));
    emailLabelPanel.add(emailField);

    emailRowPanel.add(emailLabelPanel);

    emailRightPanel.setLayout(new javax.swing.BoxLayout(emailRightPanel, javax.swing.BoxLayout.Y_AXIS));

    emailRightPanel.setBackground(bgColor);
    emailRowPanel.add(emailRightPanel);

    headerPanel.add(emailRowPanel);

    contentPanel.add(headerPanel, java.awt.BorderLayout.NORTH);

    elementsPanel.setLayout(new javax.swing.BoxLayout(elementsPanel, javax.swing.BoxLayout.Y_AXIS));

    elementsPanel.setBackground(bgColor);
    // Etched border drawn in the highlight and shadow colours, titled in bold Arial 12 at the
    // leading top edge.
    elementsPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(borderHighlightColor, borderShadowColor), "Additional HTML Form Input Elements", javax.swing.border.TitledBorder.LEADING, javax.swing.border.TitledBorder.TOP, new java.awt.Font("Arial", 1, 12)));
    elementsPanel.setMaximumSize(new java.awt.Dimension(32767, 150));
    elementsPanel.setMinimumSize(new java.awt.Dimension(232, 100));
    elementsPanel.setPreferredSize(new java.awt.Dimension(448, 100));
    tablePanel.setBackground(bgColor);
    tablePanel.setMaximumSize(new java.awt.Dimension(32767, 120));
    tableWrapPanel.setBackground(bgColor);
    tableWrapPanel.setMaximumSize(new java.awt.Dimension(400, 150));
    tableWrapPanel.setMinimumSize(new java.awt.Dimension(210, 80));
    tableWrapPanel.setPreferredSize(new java.awt.Dimension(310, 120));
    tableScrollPane.setBackground(bgColor);
    // Always showing the vertical bar keeps the table's visible width the same whether or not the
    // rows overflow the 100-pixel viewport.
    tableScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    tableScrollPane.setMinimumSize(new java.awt.Dimension(200, 100));
    tableScrollPane.setPreferredSize(new java.awt.Dimension(300, 100));
    // Model starts with five rows whose two cells are null, under the columns Name and Value;
    // DefaultTableModel reports every cell as editable.
    inputsTable.setModel(new javax.swing.table.DefaultTableModel(
      new Object [][] {
        {null, null},
        {null, null},
        {null, null},
        {null, null},
        {null, null}
      },
      new String [] {
        "Name", "Value"
      }
    ) {
      // Column classes by index: both are String, so the table uses its default String renderer
      // and editor for each cell.
      Class[] types = new Class [] {
        java.lang.String.class, java.lang.String.class
      };

      public Class getColumnClass(int columnIndex) {
        // Only indexes 0 and 1 exist; any other columnIndex throws ArrayIndexOutOfBoundsException.
        return types [columnIndex];
      }
    });
    // As the scroll pane's viewport view, the JTable can install its Name/Value header as the
    // scroll pane's column header.
    tableScrollPane.setViewportView(inputsTable);

    tableWrapPanel.add(tableScrollPane);

    tablePanel.add(tableWrapPanel);

    elementsPanel.add(tablePanel);

    buttonRowPanel.setBackground(bgColor);
    buttonRowPanel.setMaximumSize(new java.awt.Dimension(32767, 33));
    buttonPanel.setBackground(bgColor);
    buttonPanel.setMaximumSize(new java.awt.Dimension(100, Integer.MAX_VALUE));
    addButton.setText("Add Input Element");
    buttonPanel.add(addButton);

    removeButton.setText("Remove Input Element");
    buttonPanel.add(removeButton);

    buttonRowPanel.add(buttonPanel);

    buttonRightPanel.setLayout(new javax.swing.BoxLayout(buttonRightPanel, javax.swing.BoxLayout.Y_AXIS));

    buttonRightPanel.setBackground(bgColor);
    buttonRowPanel.add(buttonRightPanel);

    elementsPanel.add(buttonRowPanel);

    contentPanel.add(elementsPanel, java.awt.BorderLayout.CENTER);

    // The page content sits inside propertiesPanel, whose header and descriptor texts were set
    // above.
    propertiesPanel.add(contentPanel);

    add(propertiesPanel, java.awt.BorderLayout.CENTER);

  }//GEN-END:initComponents

  
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JPanel emailLabelPanel;
  /**
   * Every component is a field rather than a local, so setProjectData and getDataUpdate can reach
   * the text fields after initComponents returns.
   */
  private javax.swing.JPanel buttonPanel;
  private javax.swing.JPanel emailRightPanel;
  private javax.swing.JPanel buttonRightPanel;
  private javax.swing.JPanel introPanel;
  private javax.swing.JPanel nameRowPanel;
  private javax.swing.JPanel emailRowPanel;
  private javax.swing.JPanel tablePanel;
  private javax.swing.JPanel buttonRowPanel;
  private javax.swing.JPanel headerPanel;
  private javax.swing.JPanel elementsPanel;
  private javax.swing.JPanel nameLabelPanel;
  private javax.swing.JPanel tableWrapPanel;
  private javax.swing.JPanel nameRightPanel;
  private javax.swing.JButton addButton;
  private javax.swing.JButton removeButton;
  private javax.swing.JScrollPane tableScrollPane;
  private javax.swing.JTable inputsTable;
  private javax.swing.JLabel emailLabel;
  private javax.swing.JLabel nameLabel;
  private javax.swing.JTextArea introTextArea;
  private javax.swing.JPanel contentPanel;
  private javax.swing.JTextField emailField;
  private javax.swing.JTextField nameField;
  private EAPropertiesPanel propertiesPanel;
  // End of variables declaration//GEN-END:variables
  
  private Color bgColor = new Color( 140, 160, 210 );
  /**
   * The colour fields are read only by initComponents, so changing one alters the page's look;
   * bgColor is applied to the containers and labels throughout.
   */
  private Color borderHighlightColor = new Color( 198, 226, 253 );
  private Color borderShadowColor = new Color( 96, 110, 145 );
  private Color lightColor = new Color( 220, 225, 240 );
  private Color whiteColor = new Color( 255, 255, 255 ); 
  /**
   * Passed as the fourth constructor argument of EAPropertiesPanel, after the light, white and
   * background colours.
   */
  private int headerHeight = 25;  
}
