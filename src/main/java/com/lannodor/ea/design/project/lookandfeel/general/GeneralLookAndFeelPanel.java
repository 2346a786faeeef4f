/*
 * Builds a settings panel with three titled groups (UI modes, look and feel, startup window model)
 * and a Preview button, and keeps the panel in step with two keys held by ProjectManager.
 * setProjectData reads "LAndFPackage" and "project_gui_model" into the radio buttons and
 * class-name field, and getDataUpdate writes the current choices back, then calls saveTempNow. The
 * radio pairs are not put in a ButtonGroup, so each action handler keeps its pair exclusive by
 * setting the partner button by hand. The constructor order matters: the components must exist
 * before setProjectData touches them.
 */
package com.lannodor.ea.design.project.lookandfeel.general;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.project.lookandfeel.preview.actions.StartVerticalButtonBarThemeAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class defines the general look and feel panel object.
 */
public class GeneralLookAndFeelPanel extends EAPanel {
	// Constructors
    /**
	 * Constructs a general look and feel module object.
	 */
    public GeneralLookAndFeelPanel() {
        // Every component field is created here, so this must run before setProjectData, which
        // would otherwise dereference null fields (the resulting exception would only be printed
        // by its catch).
        initComponents();
        // Copies the stored settings into the freshly built widgets, overriding the defaults that
        // initComponents selected.
        setProjectData();
        // Disabled after loading, so a stored "1" still shows the horizontal button as selected,
        // but the user cannot click it. onVerticalModelAction checks this enabled flag to keep the
        // vertical button selected.
        horizontalModelRadio.setEnabled(false);
    }
       
    // Component Interface
    /**
	 * Stores the data from the component in the project.
	 */
    public synchronized void getDataUpdate() {
        // Maps the panel state to two string values. "LAndFPackage" is "system" for the system
        // default, otherwise the field text, with the Metal class name when the text is empty.
        // "project_gui_model" is "0" when vertical is selected and "1" in every other case. For
        // example, Other selected with an empty field stores
        // "javax.swing.plaf.metal.MetalLookAndFeel" and "0". The comparison with "" is exact, so a
        // field holding only spaces is stored as-is. Synchronized with setProjectData, so a save
        // and a load on this panel cannot interleave.
        try {
            // look and feel package name
            if (otherRadio.isSelected()) {
                // if the text box is empty set to the default
                if (lafClassNameField.getText().equalsIgnoreCase(""))
                    ProjectManager.putTempNoFileWrite("LAndFPackage", "javax.swing.plaf.metal.MetalLookAndFeel");
                else
                    ProjectManager.putTempNoFileWrite("LAndFPackage", lafClassNameField.getText());
            }
            else
                ProjectManager.putTempNoFileWrite("LAndFPackage", "system");
            
            // startup window model
            if (verticalModelRadio.isSelected()) 
                ProjectManager.putTempNoFileWrite("project_gui_model", "0");
            else
                ProjectManager.putTempNoFileWrite("project_gui_model", "1");
            
            // Runs once after both keys have been put, so the two values are saved together rather
            // than after each put.
            ProjectManager.saveTempNow();
        }
        catch(Exception e) {
            // Any exception, including one from saveTempNow, is only printed and not rethrown, so
            // callers such as onPreviewAction cannot tell that the save failed.
            e.printStackTrace();
        }
    }

	/**
	 * Displays the data from the project.
	 */    
    public synchronized void setProjectData() {
        // Loads each key in turn into its widgets. A missing key falls back to the system default
        // look and feel or the vertical model. Unknown model values also fall back to vertical.
        // ProjectManager.get is called again for each comparison rather than being cached in a
        // local.
        try {
            // look and feel package name
            if (ProjectManager.get("LAndFPackage") != null) {
                // The match ignores case, so "System" or "SYSTEM" also select the system default;
                // any other non-null value, including "", is treated as a class name.
                if (ProjectManager.get("LAndFPackage").equalsIgnoreCase("system")) {
                    systemDefaultRadio.setSelected(true);
                    otherRadio.setSelected(false);   
                    lafClassNameLabel.setEnabled(false);
                    lafClassNameField.setEnabled(false);
                }
                else {
                    systemDefaultRadio.setSelected(false);
                    otherRadio.setSelected(true);   
                    lafClassNameLabel.setEnabled(true);
                    lafClassNameField.setEnabled(true);
                    
                    // The stored value is copied verbatim. An empty stored value leaves the field
                    // empty, and getDataUpdate would later replace that with the Metal class name.
                    lafClassNameField.setText(ProjectManager.get("LAndFPackage"));
                }
            }
            else {
                // default
                systemDefaultRadio.setSelected(true);
                otherRadio.setSelected(false);  
                lafClassNameLabel.setEnabled(false);
                lafClassNameField.setEnabled(false); 
            }
            
            // startup window resource model
            if (ProjectManager.get("project_gui_model") != null) {
                // "0" and "1" are the only values that getDataUpdate writes: "0" means vertical
                // and "1" means horizontal.
                if (ProjectManager.get("project_gui_model").equalsIgnoreCase("0")) {
                    verticalModelRadio.setSelected(true);
                    horizontalModelRadio.setSelected(false);
                }
                else if (ProjectManager.get("project_gui_model").equalsIgnoreCase("1")) {
                    verticalModelRadio.setSelected(false);
                    horizontalModelRadio.setSelected(true);
                }
                else {
                    // Any other stored string, for example "2", is shown as vertical. The next
                    // getDataUpdate then rewrites it as "0".
                    verticalModelRadio.setSelected(true);
                    horizontalModelRadio.setSelected(false);
                }
            }
            else {
                // With no stored model, vertical is the default, matching the initial selection
                // set in initComponents.
                verticalModelRadio.setSelected(true);
                horizontalModelRadio.setSelected(false);
            }
        }
        catch(Exception e) {
            // Like getDataUpdate, failures are printed and swallowed, so the widgets may be left
            // partly updated.
            e.printStackTrace();
        }
    }    
    
	// Implementation
    private void initComponents() {
        // Stacks four sections vertically: three titled groups and then the preview row. Each
        // group is a Y-axis BoxLayout holding a caption row, an X-axis options row and a small
        // filler panel. Fixed-size empty JLabels act as struts for indentation: 10 px before
        // caption rows and 30 px before option rows. Widths of 32767 or Integer.MAX_VALUE let rows
        // stretch horizontally while the height stays capped.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        // The same RGB (140, 160, 210) is repeated on every panel, row and label so that the
        // nested opaque components blend into one background; a change here must be repeated on
        // each of them.
        setBackground(new Color(140, 160, 210));
        
        // The Layout panels ////////////////////////////
        uiModesPanel = new JPanel();
        // Every titled group uses the same sizing: maximum height 75, minimum 50 and preferred 60.
        // The BoxLayout parent therefore cannot stretch the groups vertically.
        uiModesPanel.setLayout(new BoxLayout(uiModesPanel, BoxLayout.Y_AXIS));
        uiModesPanel.setBackground(new Color(140, 160, 210));
        // The Font style argument 1 is Font.BOLD for the group titles, while 0 (Font.PLAIN) is
        // used for the body text below.
        uiModesPanel.setBorder(new TitledBorder(new EtchedBorder(
            new Color(198, 226, 253), new Color(96, 110, 145)), 
            "User Interface Modes", TitledBorder.DEFAULT_JUSTIFICATION, 
            TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        uiModesPanel.setMaximumSize(new Dimension(32767, 75));
        uiModesPanel.setMinimumSize(new Dimension(10, 50));
        uiModesPanel.setPreferredSize(new Dimension(10, 60));
        
        // The caption row has no maximum size set, unlike the options rows.
        uiModesRow = new JPanel();
        uiModesRow.setLayout(new BoxLayout(uiModesRow, BoxLayout.X_AXIS));
        uiModesRow.setBackground(new Color(140, 160, 210));
        
        uiModesStrutLabel = new JLabel();
        uiModesStrutLabel.setMaximumSize(new java.awt.Dimension(10, 10));
        uiModesStrutLabel.setMinimumSize(new java.awt.Dimension(10, 10));
        uiModesStrutLabel.setPreferredSize(new java.awt.Dimension(10, 10));
        uiModesRow.add(uiModesStrutLabel);
        
        // The caption label is capped at 15 px high but may take the whole row width.
        uiModesLabel = new JLabel();
        uiModesLabel.setFont(new java.awt.Font("Arial", 0, 12));
        uiModesLabel.setText("Support the following User Interface Modes:");
        uiModesLabel.setMaximumSize(new java.awt.Dimension(32767, 15));
        uiModesRow.add(uiModesLabel);
        uiModesPanel.add(uiModesRow);
        
        // Fixed at 25 px high through min, max and preferred, so this row never grows with the
        // panel.
        swingRow = new JPanel();
        swingRow.setLayout(new BoxLayout(swingRow, BoxLayout.X_AXIS));
        swingRow.setBackground(new Color(140, 160, 210));
        swingRow.setMaximumSize(new Dimension(32767, 25));
        swingRow.setMinimumSize(new Dimension(10, 25));
        swingRow.setPreferredSize(new Dimension(1000, 25));
        
        swingStrutLabel = new JLabel();
        swingStrutLabel.setMaximumSize(new java.awt.Dimension(30, 10));
        swingStrutLabel.setMinimumSize(new java.awt.Dimension(30, 10));
        swingStrutLabel.setPreferredSize(new java.awt.Dimension(30, 10));
        swingRow.add(swingStrutLabel);
        
        // The Swing checkbox is shown ticked and disabled, so it only displays the mode. It is not
        // read by getDataUpdate or set by setProjectData.
        swingCheckBox = new JCheckBox();
        swingCheckBox.setBackground(new Color(140, 160, 210));
        swingCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
        swingCheckBox.setMnemonic('S');
        swingCheckBox.setSelected(true);
        swingCheckBox.setText("Swing");
        swingCheckBox.setEnabled(false);
        swingRow.add(swingCheckBox);
        uiModesPanel.add(swingRow);
        
        // A 5x5 filler adds bottom spacing inside the titled border. It has no maximum size set.
        uiModesFiller = new JPanel();
        uiModesFiller.setBackground(new Color(140, 160, 210));
        uiModesFiller.setMinimumSize(new java.awt.Dimension(5, 5));
        uiModesFiller.setPreferredSize(new java.awt.Dimension(5, 5));
        uiModesPanel.add(uiModesFiller);
        
        add(uiModesPanel);
        
        // This group is laid out in the same way as uiModesPanel, with the same sizes and border
        // colours.
        lookAndFeelPanel = new JPanel();
        lookAndFeelPanel.setLayout(new BoxLayout(lookAndFeelPanel, BoxLayout.Y_AXIS));
        lookAndFeelPanel.setBackground(new Color(140, 160, 210));
        lookAndFeelPanel.setBorder(new TitledBorder(new EtchedBorder(
            new Color(198, 226, 253), new Color(96, 110, 145)), 
            "GUI (Graphical User Interface) Look and Feel", TitledBorder.DEFAULT_JUSTIFICATION, 
            TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        lookAndFeelPanel.setMaximumSize(new Dimension(32767, 75));
        lookAndFeelPanel.setMinimumSize(new Dimension(10, 50));
        lookAndFeelPanel.setPreferredSize(new Dimension(10, 60));
        
        lookAndFeelRow = new JPanel();
        lookAndFeelRow.setLayout(new BoxLayout(lookAndFeelRow, BoxLayout.X_AXIS));
        lookAndFeelRow.setBackground(new Color(140, 160, 210));
        
        lookAndFeelStrutLabel = new JLabel();
        lookAndFeelStrutLabel.setMaximumSize(new java.awt.Dimension(10, 10));
        lookAndFeelStrutLabel.setMinimumSize(new java.awt.Dimension(10, 10));
        lookAndFeelStrutLabel.setPreferredSize(new java.awt.Dimension(10, 10));
        lookAndFeelRow.add(lookAndFeelStrutLabel);
        
        lookAndFeelLabel = new JLabel();
        lookAndFeelLabel.setFont(new java.awt.Font("Arial", 0, 12));
        lookAndFeelLabel.setMaximumSize(new java.awt.Dimension(32767, 15));
        lookAndFeelRow.add(lookAndFeelLabel);
        lookAndFeelPanel.add(lookAndFeelRow);
        
        // The options row keeps a 600 px minimum width so the two radios, the label and the text
        // field can all fit on one line.
        lookAndFeelOptionsRow = new JPanel();
        lookAndFeelOptionsRow.setLayout(new BoxLayout(lookAndFeelOptionsRow, BoxLayout.X_AXIS));
        lookAndFeelOptionsRow.setBackground(new Color(140, 160, 210));
        lookAndFeelOptionsRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        lookAndFeelOptionsRow.setMinimumSize(new Dimension(600, 30));
        lookAndFeelOptionsRow.setPreferredSize(new Dimension(800, 30));
        
        lookAndFeelOptionsStrutLabel = new JLabel();
        lookAndFeelOptionsStrutLabel.setMaximumSize(new java.awt.Dimension(30, 10));
        lookAndFeelOptionsStrutLabel.setMinimumSize(new java.awt.Dimension(30, 10));
        lookAndFeelOptionsStrutLabel.setPreferredSize(new java.awt.Dimension(30, 10));
        lookAndFeelOptionsRow.add(lookAndFeelOptionsStrutLabel);
        
        // Selected by default to match setProjectData's fallback when no look and feel is stored.
        systemDefaultRadio = new JRadioButton();
        systemDefaultRadio.setBackground(new Color(140, 160, 210));
        systemDefaultRadio.setFont(new java.awt.Font("Arial", 0, 12));
        systemDefaultRadio.setMnemonic('y');
        systemDefaultRadio.setSelected(true);
        systemDefaultRadio.setLabel("System Default");
        // Without a ButtonGroup, clicking an already selected radio deselects it.
        // onSystemDefaultAction then switches the partner button to keep exactly one selected.
        systemDefaultRadio.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onSystemDefaultAction(e);
            }
        });
        
        lookAndFeelOptionsRow.add(systemDefaultRadio);
        // The accessible name is longer than the visible label, so assistive tools announce the
        // fuller text.
        systemDefaultRadio.getAccessibleContext().setAccessibleName("Operating System Default");
        
        systemDefaultStrutLabel = new JLabel();
        systemDefaultStrutLabel.setBackground(new Color(140, 160, 210));
        systemDefaultStrutLabel.setText("   ");
        systemDefaultStrutLabel.setMaximumSize(new java.awt.Dimension(10, 15));
        systemDefaultStrutLabel.setMinimumSize(new java.awt.Dimension(10, 16));
        systemDefaultStrutLabel.setPreferredSize(new java.awt.Dimension(10, 16));
        lookAndFeelOptionsRow.add(systemDefaultStrutLabel);
        
        // otherRadio starts unselected, and the class-name label and field start disabled, which
        // is consistent with the system default being selected.
        otherRadio = new JRadioButton();
        otherRadio.setBackground(new Color(140, 160, 210));
        otherRadio.setFont(new java.awt.Font("Arial", 0, 12));
        otherRadio.setMnemonic('H');
        otherRadio.setLabel("Other");
        // onOtherLookAndFeelAction may fill the class-name field with the Metal class name when
        // this radio becomes selected.
        otherRadio.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onOtherLookAndFeelAction(e);
            }
        });
        
        lookAndFeelOptionsRow.add(otherRadio);
        
        otherStrutLabel = new JLabel();
        otherStrutLabel.setBackground(new Color(140, 160, 210));
        otherStrutLabel.setText("   ");
        otherStrutLabel.setMaximumSize(new java.awt.Dimension(10, 16));
        otherStrutLabel.setMinimumSize(new java.awt.Dimension(10, 16));
        otherStrutLabel.setPreferredSize(new java.awt.Dimension(10, 16));
        lookAndFeelOptionsRow.add(otherStrutLabel);
        
        // The label width is fixed at 110 px so the text field starts at a stable position.
        lafClassNameLabel = new JLabel();
        lafClassNameLabel.setBackground(new Color(140, 160, 210));
        lafClassNameLabel.setFont(new java.awt.Font("Arial", 0, 12));
        lafClassNameLabel.setText("L&F Class name:");
        lafClassNameLabel.setMaximumSize(new java.awt.Dimension(110, 16));
        lafClassNameLabel.setMinimumSize(new java.awt.Dimension(110, 16));
        lafClassNameLabel.setPreferredSize(new java.awt.Dimension(110, 16));
        lafClassNameLabel.setEnabled(false);
        lookAndFeelOptionsRow.add(lafClassNameLabel);
        
        // Only the maximum width is unbounded. The 20 px height is fixed so the field lines up
        // with the radios in the 30 px row.
        lafClassNameField = new JTextField();
        lafClassNameField.setBackground(new java.awt.Color(204, 204, 204));
        lafClassNameField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        lafClassNameField.setMinimumSize(new java.awt.Dimension(6, 20));
        lafClassNameField.setPreferredSize(new java.awt.Dimension(57, 20));
        // The field is enabled or disabled together with lafClassNameLabel by setProjectData and
        // both look-and-feel handlers.
        lafClassNameField.setEnabled(false);
        lookAndFeelOptionsRow.add(lafClassNameField);
        
        // This label's maximum size of 32767x32767 absorbs the extra row width, so the controls to
        // its left keep their preferred widths.
        lookAndFeelOptionsFillerLabel = new JLabel();
        lookAndFeelOptionsFillerLabel.setBackground(new Color(140, 160, 210));
        lookAndFeelOptionsFillerLabel.setText("   ");
        lookAndFeelOptionsFillerLabel.setMaximumSize(new java.awt.Dimension(32767, 32767));
        lookAndFeelOptionsFillerLabel.setMinimumSize(new java.awt.Dimension(10, 16));
        lookAndFeelOptionsFillerLabel.setPreferredSize(new java.awt.Dimension(10, 16));
        lookAndFeelOptionsRow.add(lookAndFeelOptionsFillerLabel);
        
        lookAndFeelPanel.add(lookAndFeelOptionsRow);
        
        lookAndFeelFiller = new JPanel();
        lookAndFeelFiller.setBackground(new Color(140, 160, 210));
        lookAndFeelFiller.setMinimumSize(new java.awt.Dimension(5, 5));
        lookAndFeelFiller.setPreferredSize(new java.awt.Dimension(5, 5));
        lookAndFeelPanel.add(lookAndFeelFiller);
        
        add(lookAndFeelPanel);
        
        // The startup model group repeats the look-and-feel group's structure, with vertical and
        // horizontal radios in place of system default and other.
        startupModelPanel = new JPanel();
        startupModelPanel.setLayout(new BoxLayout(startupModelPanel, BoxLayout.Y_AXIS));
        startupModelPanel.setBackground(new Color(140, 160, 210));
        startupModelPanel.setBorder(new TitledBorder(new EtchedBorder(
            new Color(198, 226, 253), new Color(96, 110, 145)), 
            "Startup Window GUI (Graphical User Interface) Model", TitledBorder.DEFAULT_JUSTIFICATION, 
            TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
        startupModelPanel.setMaximumSize(new Dimension(32767, 75));
        startupModelPanel.setMinimumSize(new Dimension(10, 50));
        startupModelPanel.setPreferredSize(new Dimension(10, 60));
        
        startupModelRow = new JPanel();
        startupModelRow.setLayout(new BoxLayout(startupModelRow, BoxLayout.X_AXIS));
        startupModelRow.setBackground(new Color(140, 160, 210));
        
        startupModelStrutLabel = new JLabel();
        startupModelStrutLabel.setMaximumSize(new java.awt.Dimension(10, 10));
        startupModelStrutLabel.setMinimumSize(new java.awt.Dimension(10, 10));
        startupModelStrutLabel.setPreferredSize(new java.awt.Dimension(10, 10));
        startupModelRow.add(startupModelStrutLabel);
        
        startupModelLabel = new JLabel();
        startupModelLabel.setFont(new java.awt.Font("Arial", 0, 12));
        startupModelLabel.setMaximumSize(new java.awt.Dimension(32767, 15));
        startupModelRow.add(startupModelLabel);
        startupModelPanel.add(startupModelRow);
        
        startupModelOptionsRow = new JPanel();
        startupModelOptionsRow.setLayout(new BoxLayout(startupModelOptionsRow, BoxLayout.X_AXIS));
        startupModelOptionsRow.setBackground(new Color(140, 160, 210));
        startupModelOptionsRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        startupModelOptionsRow.setMinimumSize(new Dimension(600, 30));
        startupModelOptionsRow.setPreferredSize(new Dimension(800, 30));
        
        startupModelOptionsStrutLabel = new JLabel();
        startupModelOptionsStrutLabel.setMaximumSize(new java.awt.Dimension(30, 10));
        startupModelOptionsStrutLabel.setMinimumSize(new java.awt.Dimension(30, 10));
        startupModelOptionsStrutLabel.setPreferredSize(new java.awt.Dimension(30, 10));
        startupModelOptionsRow.add(startupModelOptionsStrutLabel);
        
        // Selected by default, matching setProjectData's fallback and the "0" value written by
        // getDataUpdate.
        verticalModelRadio = new JRadioButton();
        verticalModelRadio.setBackground(new Color(140, 160, 210));
        verticalModelRadio.setFont(new java.awt.Font("Arial", 0, 12));
        verticalModelRadio.setMnemonic('V');
        verticalModelRadio.setSelected(true);
        verticalModelRadio.setText("Vertical Button Bar Model");
        // onVerticalModelAction reselects this button while the horizontal button is disabled, so
        // it cannot be cleared by clicking it.
        verticalModelRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onVerticalModelAction(e);
            }
        }); 
        startupModelOptionsRow.add(verticalModelRadio);
        
        verticalModelStrutLabel = new JLabel();
        verticalModelStrutLabel.setBackground(new Color(140, 160, 210));
        verticalModelStrutLabel.setText("   ");
        verticalModelStrutLabel.setMaximumSize(new java.awt.Dimension(10, 15));
        verticalModelStrutLabel.setMinimumSize(new java.awt.Dimension(10, 16));
        verticalModelStrutLabel.setPreferredSize(new java.awt.Dimension(10, 16));
        startupModelOptionsRow.add(verticalModelStrutLabel);
        
        // The constructor disables this radio after setProjectData runs.
        horizontalModelRadio = new JRadioButton();
        horizontalModelRadio.setBackground(new Color(140, 160, 210));
        horizontalModelRadio.setFont(new java.awt.Font("Arial", 0, 12));
        horizontalModelRadio.setMnemonic('H');
        horizontalModelRadio.setText("Horizontal Button Bar Model");
        horizontalModelRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onHorizontalModelAction(e);
            }
        });
        startupModelOptionsRow.add(horizontalModelRadio);
        
        // Like lookAndFeelOptionsFillerLabel, this label takes up the spare width at the end of
        // the row.
        horizontalModelStrutLabel = new JLabel();
        horizontalModelStrutLabel.setBackground(new Color(140, 160, 210));
        horizontalModelStrutLabel.setText("   ");
        horizontalModelStrutLabel.setMaximumSize(new java.awt.Dimension(32767, 32767));
        horizontalModelStrutLabel.setMinimumSize(new java.awt.Dimension(10, 16));
        horizontalModelStrutLabel.setPreferredSize(new java.awt.Dimension(10, 16));
        startupModelOptionsRow.add(horizontalModelStrutLabel);
        
        startupModelPanel.add(startupModelOptionsRow);
        
        startupModelFiller = new JPanel();
        startupModelFiller.setBackground(new Color(140, 160, 210));
        startupModelFiller.setMinimumSize(new java.awt.Dimension(5, 5));
        startupModelFiller.setPreferredSize(new java.awt.Dimension(5, 5));
        startupModelPanel.add(startupModelFiller);
        
        add(startupModelPanel);
        
        
        
        
        // Now the preview 
        previewPanel = new JPanel();
        // The preview section has no border and a fixed height of 50 px (min, max and preferred),
        // so it sits below the groups without stretching.
        previewPanel.setLayout(new BoxLayout(previewPanel, BoxLayout.Y_AXIS));
        previewPanel.setBackground(new Color(140, 160, 210));
        previewPanel.setMaximumSize(new Dimension(32767, 50));
        previewPanel.setMinimumSize(new Dimension(10, 50));
        previewPanel.setPreferredSize(new Dimension(10, 50));
        
        
        // This row holds only a 10 px strut and adds vertical spacing above the button row.
        previewRow = new JPanel();
        previewRow.setLayout(new BoxLayout(previewRow, BoxLayout.X_AXIS));
        previewRow.setBackground(new Color(140, 160, 210));
        
        // Strut label for the left
        previewRowStrutLabel = new JLabel();
        previewRowStrutLabel.setMaximumSize(new java.awt.Dimension(10, 10));
        previewRowStrutLabel.setMinimumSize(new java.awt.Dimension(10, 10));
        previewRowStrutLabel.setPreferredSize(new java.awt.Dimension(10, 10));
        previewRow.add(previewRowStrutLabel);
        previewPanel.add(previewRow);
        
        
        
        previewButtonRow = new JPanel();
        previewButtonRow.setLayout(new BoxLayout(previewButtonRow, BoxLayout.X_AXIS));
        previewButtonRow.setBackground(new Color(140, 160, 210));
        previewButtonRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        previewButtonRow.setMinimumSize(new Dimension(600, 30));
        previewButtonRow.setPreferredSize(new Dimension(800, 30));
        
        // The left strut may grow to 32767 px wide while the two right struts are capped at 15.
        // This pushes the Preview button to the right edge of the row.
        previewLeftStrutLabel = new JLabel();
        previewLeftStrutLabel.setBackground(new Color(140, 160, 210));
        previewLeftStrutLabel.setText("   ");
        previewLeftStrutLabel.setMaximumSize(new java.awt.Dimension(32767, 15));
        previewLeftStrutLabel.setMinimumSize(new java.awt.Dimension(15, 16));
        previewLeftStrutLabel.setPreferredSize(new java.awt.Dimension(15, 16));
        previewButtonRow.add(previewLeftStrutLabel);
        
        
        // The button keeps the default look and does not use the custom background colour, unlike
        // the other controls.
        previewButton = new JButton();
        previewButton.setFont(new java.awt.Font("Arial", 0, 12));
        previewButton.setLabel("Preview");
        // onPreviewAction saves through the parent panel before starting the preview.
        previewButton.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onPreviewAction(e);
            }
        });
        previewButtonRow.add(previewButton);
        
        
        previewRightStrutLabel = new JLabel();
        previewRightStrutLabel.setBackground(new Color(140, 160, 210));
        previewRightStrutLabel.setText("   ");
        previewRightStrutLabel.setMaximumSize(new java.awt.Dimension(15, 15));
        previewRightStrutLabel.setMinimumSize(new java.awt.Dimension(15, 16));
        previewRightStrutLabel.setPreferredSize(new java.awt.Dimension(15, 16));
        previewButtonRow.add(previewRightStrutLabel);
        
        previewEndStrutLabel = new JLabel();
        previewEndStrutLabel.setBackground(new Color(140, 160, 210));
        previewEndStrutLabel.setText("   ");
        previewEndStrutLabel.setMaximumSize(new java.awt.Dimension(15, 15));
        previewEndStrutLabel.setMinimumSize(new java.awt.Dimension(15, 16));
        previewEndStrutLabel.setPreferredSize(new java.awt.Dimension(15, 16));
        previewButtonRow.add(previewEndStrutLabel);
        
        // The button row is added directly to previewPanel, below the strut row.
        previewPanel.add(previewButtonRow);
        add(previewPanel);  
        
     }
    
   /**
	 * Handle the selection of the horizontal model.
	 */    
    private void onHorizontalModelAction(ActionEvent e) {
        // Keeps the model pair exclusive by hand. Selecting horizontal clears vertical, and
        // clearing horizontal by clicking it again reselects vertical. While the constructor's
        // disable is in effect, this handler does not fire from user clicks.
        if (horizontalModelRadio.isSelected())
            verticalModelRadio.setSelected(false);
        else
            verticalModelRadio.setSelected(true);
    }
    
   /**
	 * Handle the selection of the vertical model.
	 */     
    private void onVerticalModelAction(ActionEvent e) {
        
        // while the horizontal model is disabled the vertical model stays selected
        if (!horizontalModelRadio.isEnabled()) 
            verticalModelRadio.setSelected(true);
        else {
            // Reached only when horizontal is enabled. The two buttons are then kept as opposites,
            // so clicking a selected vertical button to clear it switches to horizontal.
            if (verticalModelRadio.isSelected())
                horizontalModelRadio.setSelected(false);
            else
                horizontalModelRadio.setSelected(true);
        }
    }   
    
   /**
	 * Handle the selection of the look and feel.
	 */     
    private void onOtherLookAndFeelAction(java.awt.event.ActionEvent e) {
        // Runs after the click has already toggled otherRadio, so isSelected reports the new
        // state. Selecting Other enables the name widgets and may pre-fill the field.
        if (otherRadio.isSelected()) {
            systemDefaultRadio.setSelected(false);
            lafClassNameLabel.setEnabled(true);
            lafClassNameField.setEnabled(true);
            // The field is pre-filled with the Metal class name only when the stored value is
            // null, empty or "system". A stored custom class name, already placed in the field by
            // setProjectData, is left untouched. For example, stored "system" gives Metal, while a
            // stored custom class name keeps its text.
            if (ProjectManager.get("LAndFPackage") != null) {
                // The check uses the stored value, not the field text, so text the user typed
                // before switching back and forth is kept unless the stored value is empty or
                // "system".
                if (ProjectManager.get("LAndFPackage").equalsIgnoreCase(""))
                    lafClassNameField.setText("javax.swing.plaf.metal.MetalLookAndFeel");
                else if (ProjectManager.get("LAndFPackage").equalsIgnoreCase("system"))
                    lafClassNameField.setText("javax.swing.plaf.metal.MetalLookAndFeel");
            }
            else 
                lafClassNameField.setText("javax.swing.plaf.metal.MetalLookAndFeel");
        }
        else {
            // Clicking a selected Other clears it. System default is then reselected, so one
            // option always stays selected, and the field is greyed out while keeping its text.
            systemDefaultRadio.setSelected(true);
            lafClassNameLabel.setEnabled(false);
            lafClassNameField.setEnabled(false);
        }
    }
    
   /**
	 * Handle the selection of the system default look and feel.
	 */        
    private void onSystemDefaultAction(java.awt.event.ActionEvent e) {
        // Mirrors onOtherLookAndFeelAction. Unlike that handler, this one never pre-fills the
        // field, so clearing System Default can leave Other selected with an empty field.
        // getDataUpdate would then store the Metal class name.
        if (systemDefaultRadio.isSelected()) {
            otherRadio.setSelected(false);
            lafClassNameLabel.setEnabled(false);
            lafClassNameField.setEnabled(false);
        }
        else {
            // Clicking a selected System Default clears it, so Other is selected instead to keep
            // exactly one choice.
            otherRadio.setSelected(true);
            lafClassNameLabel.setEnabled(true);
            lafClassNameField.setEnabled(true);
        }
    }
   /**
	 * Handle the button bar theme model startup. 
	 */        
    private void onPreviewAction(java.awt.event.ActionEvent e) {
       // The current panel values are saved first, so the preview reads up-to-date settings; then
       // the preview action is constructed.
       try {
            ((com.lannodor.ea.design.common.panel.EAPanel) getParentComponent()).getDataUpdate();
            // The action is constructed but not stored or invoked here; whatever it does happens
            // in its own constructor.
            StartVerticalButtonBarThemeAction tempAction = new StartVerticalButtonBarThemeAction();
	    } catch(Exception ee) {
	        // Errors from the save or from constructing the action are printed only, and the user
	        // gets no message.
	        ee.printStackTrace();
	    }
    }   
    
    // Attributes
    private javax.swing.JPanel startupModelRow;
    private javax.swing.JPanel lookAndFeelRow;
    private javax.swing.JPanel lookAndFeelPanel;
    /**
     * Disabled by the constructor. onVerticalModelAction checks its enabled state to decide
     * whether vertical may be cleared.
     */
    private javax.swing.JRadioButton horizontalModelRadio;
    private javax.swing.JLabel startupModelLabel;
    private javax.swing.JLabel lookAndFeelLabel;
    private javax.swing.JLabel uiModesStrutLabel;
    private javax.swing.JLabel swingStrutLabel;
    private javax.swing.JLabel startupModelStrutLabel;
    private javax.swing.JLabel startupModelOptionsStrutLabel;
    private javax.swing.JLabel lookAndFeelStrutLabel;
    private javax.swing.JLabel lookAndFeelOptionsStrutLabel;
    private javax.swing.JPanel startupModelOptionsRow;
    private javax.swing.JPanel lookAndFeelOptionsRow;
    private javax.swing.JPanel startupModelFiller;
    private javax.swing.JPanel lookAndFeelFiller;
    private javax.swing.JPanel startupModelPanel;
    private javax.swing.JCheckBox swingCheckBox;
    private javax.swing.JPanel swingRow;
    private javax.swing.JPanel uiModesPanel;
    private javax.swing.JPanel uiModesRow;
    private javax.swing.JPanel uiModesFiller;
    private javax.swing.JLabel uiModesLabel;
    /**
     * Read by getDataUpdate: selected gives "0", and anything else gives "1".
     */
    private javax.swing.JRadioButton verticalModelRadio;
    private javax.swing.JLabel verticalModelStrutLabel;
    private javax.swing.JLabel horizontalModelStrutLabel;
    private javax.swing.JLabel systemDefaultStrutLabel;
    private javax.swing.JLabel otherStrutLabel;
    private javax.swing.JLabel lookAndFeelOptionsFillerLabel;
    private javax.swing.JLabel lafClassNameLabel;
    /**
     * Read by getDataUpdate to choose between the class-name field and the literal "system".
     */
    private javax.swing.JRadioButton otherRadio;
    /**
     * Kept as the opposite of otherRadio by both look-and-feel handlers and by setProjectData.
     */
    private javax.swing.JRadioButton systemDefaultRadio;
    /**
     * Its text is stored only while otherRadio is selected; when the text is empty, the Metal
     * class name is stored instead.
     */
    private javax.swing.JTextField lafClassNameField;
    private javax.swing.JButton previewButton;
    private javax.swing.JPanel previewPanel;
    private javax.swing.JPanel previewRow;
    private javax.swing.JPanel previewButtonRow;
    private javax.swing.JLabel previewLeftStrutLabel;
    private javax.swing.JLabel previewRightStrutLabel;
    private javax.swing.JLabel previewEndStrutLabel;
    private javax.swing.JLabel previewRowStrutLabel;
}
