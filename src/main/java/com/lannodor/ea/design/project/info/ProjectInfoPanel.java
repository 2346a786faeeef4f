/*
 * Shows a project's build settings in a Swing form and copies them to and from the ProjectManager
 * key-value store. The constructor builds the widgets in initComponents and then fills them
 * through setProjectData. That method turns URL-held locations into canonical file paths and
 * spreads the comma-separated version over four small fields. getDataUpdate runs the other way: it
 * joins the version, turns the build path back into a URL string, drops a trailing ".class" from
 * the main class and calls saveTempNow. The Choose and Default buttons write "project_build_dir"
 * to the store at once, while Find Main Class only changes the field. Most failures are printed
 * and swallowed, so a failing step leaves the remaining fields as they were.
 */
package com.lannodor.ea.design.project.info;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.filechooser.EAXFileView;
import com.lannodor.ea.design.common.mainclasschooser.MainClassChooser;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.project.DefaultBuildDirectoryDialog;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JFileChooser;

/**
 * GUI panel that tracks project information that can be edited. This is the
 * information that maybe required when building the project. The fields for
 * a sample project that might be displayed by this panel include:
 * <ul>
 *   <li>Vendor Name
 *   <li>Product Name
 *   <li>Product Version
 *   <li>Product Copyright
 *   <li>Product E-mail addresses
 *   <li>Project save location
 *   <li>Main Class name
 *   <li>Last build date for this project
 *   <li>the project build directory
 * </ul>
 *
 */
public class ProjectInfoPanel extends EAPanel {
    /**
     * default starting directory for the output folder chooser
     */
    String defaultDirPath = File.separator + "tmp";
    /**
     * initialize the output folder chooser with the default directory path
     */
    JFileChooser outputFolderChooser = new JFileChooser(new File(defaultDirPath));
    /**
     * File view to be used by this panel's JFileChooser
     */
    private EAXFileView fileView = new EAXFileView();

    /**
     * Create a new ProjectInfoPanel
     *
     */
    public ProjectInfoPanel() {
        // The text fields must exist before setProjectData writes into them, so the order of these
        // two calls matters. If loading stops part way, fields set before the failure hold store
        // values and the rest keep the sample text from initComponents.
        initComponents();
        try {
            setProjectData();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Fills the GUI components with the current project data.
     *
     */
    public synchronized void setProjectData() {
        try {
            // getTempProject holds the project file as a URL string. URL.getFile keeps only the
            // path part, and getCanonicalPath resolves it to an absolute path:
            // "file:/w/demo/demo.prj" becomes "/w/demo/demo.prj". If the string is not a valid
            // URL, the exception jumps straight to the outer catch, and every field below keeps
            // its old text.
            saveLocationField.setText((new File((new URL(DesignerRuleBuilder.getTempProject()))
                    .getFile())).getCanonicalPath());
            String projectNameWithoutExtension = DesignerRuleBuilder.getTempProject().substring(0,
                    DesignerRuleBuilder.getTempProject().lastIndexOf("."));
            
            // "project_build_dir" is also held as a URL and is turned into a path the same way; a
            // value that is not a URL throws, and only this field is skipped.
            try {
                buildDirField.setText((new File((new URL(ProjectManager.get("project_build_dir")))
                        .getFile())).getCanonicalPath());
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            
            // This builds the same path as the Save Location field, so the Last Saved text always
            // describes the file shown there.
            File savedFile = new File((new URL(DesignerRuleBuilder.getTempProject())).getFile());
            SimpleDateFormat dateFormat;
            // The choice rests only on whether the file exists now. An existing file shows its
            // modification time, and a project never written to disk shows the same placeholder
            // that initComponents puts there.
            if (savedFile.exists()) {
                dateFormat = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z");
                // lastModified gives milliseconds since the epoch. Date.toString renders them in
                // the JVM's default time zone and fixed English layout, so the text can differ
                // between machines for the same file.
                lastSavedField.setText((new Date(savedFile.lastModified())).toString());
            } else if (!savedFile.exists()) {
                lastSavedField.setText("This project has not been saved.");
            }
            
            // The last-built text is shown exactly as stored. getDataUpdate compares the stored
            // value, not this field, with "This project has not been built.", and it never writes
            // this field back.
            lastBuiltField.setText(ProjectManager.get("project_last_built"));
            
            // JTextComponent.setText treats null as empty, so a key missing from the store clears
            // the field instead of throwing. The same holds for each plain copy below.
            copyrightField.setText(ProjectManager.get("product_copyright"));
            // The display shows up to four comma-separated parts. With fewer, or a null version
            // (empty array), each missing part leaves its field empty. Parts past
            // the fourth are not shown and are dropped by the next getDataUpdate.
            Object[] versionArray = splitVersion(ProjectManager.get("product_version"));
            // Worked case: a stored "3,2" splits into ["3","2"], so major shows 3, minor shows 2,
            // and patch and build are empty. The next getDataUpdate then stores "3,2,,". The
            // String casts hold because splitVersion adds only substrings.
            versionMajorField.setText(versionArray.length > 0 ? (String) versionArray[0] : "");
            versionMinorField.setText(versionArray.length > 1 ? (String) versionArray[1] : "");
            versionPatchField.setText(versionArray.length > 2 ? (String) versionArray[2] : "");
            versionBuildField.setText(versionArray.length > 3 ? (String) versionArray[3] : "");
            // These fields are copied verbatim under the same keys that getDataUpdate writes, so a
            // load followed by a save keeps them unchanged.
            vendorNameField.setText(ProjectManager.get("product_vendor_name"));
            productNameField.setText(ProjectManager.get("product_name"));
            productInfoUrlField.setText(ProjectManager.get("product_info_url"));
            productUrlField.setText(ProjectManager.get("product_url"));
            privacyEmailField.setText(ProjectManager.get("product_privacy_policy_email"));
            supportEmailField.setText(ProjectManager.get("product_purchase_support_email"));
            // The stored main class is shown as is. getDataUpdate strips a ".class" suffix on the
            // way back, so the field can display either form.
            mainClassField.setText(ProjectManager.get("applicationClass"));
            
            
            // Resetting each caret to 0 makes long values, such as deep paths or URLs, show their
            // start instead of their end. This must follow the setText calls above, and a new text
            // field needs its own reset here.
            mainClassField.setCaretPosition(0);
            saveLocationField.setCaretPosition(0);
            buildDirField.setCaretPosition(0);
            copyrightField.setCaretPosition(0);
            lastBuiltField.setCaretPosition(0);
            lastSavedField.setCaretPosition(0);
            productNameField.setCaretPosition(0);
            vendorNameField.setCaretPosition(0);
            versionMajorField.setCaretPosition(0);
            versionMinorField.setCaretPosition(0);
            versionPatchField.setCaretPosition(0);
            versionBuildField.setCaretPosition(0);
            productInfoUrlField.setCaretPosition(0);
            productUrlField.setCaretPosition(0);
            privacyEmailField.setCaretPosition(0);
            supportEmailField.setCaretPosition(0);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
      
    /**
     * Pushes data back to the ProjectManager.
     *
     */
    public void getDataUpdate() {
        // lastBuild keeps the build directory that was stored before this update, so the
        // MalformedURLException handler can put it back. It stays null unless the store says the
        // project has been built.
        String lastBuild = null;
        try {
            // Each value goes through putTempNoFileWrite, and saveTempNow is called once, only
            // after every put has succeeded. Keys written before a failure remain in the store
            // either way.
            ProjectManager.putTempNoFileWrite("product_vendor_name",vendorNameField.getText());
            ProjectManager.putTempNoFileWrite("product_name",productNameField.getText());
            // The four fields are joined with commas: "1","0","0","7" gives "1,0,0,7". Empty
            // fields give empty parts, so "1","","","" gives "1,,,". A comma typed inside a field
            // adds parts: "1,2" in major yields five parts, and setProjectData shows only the
            // first four.
            ProjectManager.putTempNoFileWrite("product_version", versionMajorField.getText()
            + "," +  versionMinorField.getText()
            + "," + versionPatchField.getText()
            + "," + versionBuildField.getText());
            ProjectManager.putTempNoFileWrite("product_copyright",copyrightField.getText());
            // This test must run before the build directory is overwritten below. It reads the
            // store, not lastBuiltField, and the match against the placeholder ignores case.
            if (ProjectManager.get("project_last_built") != null
                    && !ProjectManager.get("project_last_built").equalsIgnoreCase("This project has not been built.")) {
                lastBuild = ProjectManager.get("project_build_dir");
            }
            // File.toURL makes the path absolute and returns a file: URL, with a trailing slash
            // when the path is an existing directory. "/out/build" becomes "file:/out/build/". An
            // empty field resolves to the current working directory.
            ProjectManager.putTempNoFileWrite("project_build_dir", (new File(buildDirField.getText())).toURL().toString());
            ProjectManager.putTempNoFileWrite("product_info_url", productInfoUrlField.getText());
            ProjectManager.putTempNoFileWrite("product_url", productUrlField.getText());
            ProjectManager.putTempNoFileWrite("product_privacy_policy_email", privacyEmailField.getText());
            ProjectManager.putTempNoFileWrite("product_purchase_support_email", supportEmailField.getText());
            // Only a final ".class" is removed, and the match is case-sensitive.
            // "com.x.Main.class" is stored as "com.x.Main", while "com.x.Main.CLASS" is stored
            // unchanged.
            if (mainClassField.getText().endsWith(".class")) {
                ProjectManager.putTempNoFileWrite("applicationClass", (mainClassField.getText() )
                .substring(0, mainClassField.getText().lastIndexOf(".class")));
            } else {
                ProjectManager.putTempNoFileWrite("applicationClass", (mainClassField.getText()));
            }
            // This call is reached only when every put above has succeeded. It is the single point
            // where this method asks the store to persist.
            ProjectManager.saveTempNow();
        } catch (java.net.MalformedURLException ex) {
            ex.printStackTrace();
            // restore the previous build directory
            ProjectManager.putTempNoFileWrite("project_build_dir", lastBuild);
            ProjectManager.saveTempNow();
        } catch (Exception e) {
            // For any other failure, the puts that ran before it stay in the store, but
            // saveTempNow is not called from this path.
            e.printStackTrace();
        }
    }
    
    /**
     * Separate the specified product version information into
     * its constituent parts of:
     * <ol>
     *   <li>Major Number
     *   <li>Minor Number
     *   <li>Patch Number
     *   <li>Build Number
     * </ol>
     *
     * @param productVersion The product version to separate into
     *                       its constituent parts.
     * @return an array holding the comma separated parts; empty if
     *         the version is null.
     */
    private static synchronized Object[] splitVersion(String productVersion) {
        // The method is static and keeps no state of its own. It cuts at each comma in turn and
        // returns the pieces in order.
        String stripped;
        ArrayList list = new ArrayList();
        
        try {
            // For a null version, the first indexOf call throws NullPointerException. The empty
            // catch below turns that into an empty array, which is what makes every version field
            // blank in setProjectData.
            stripped = productVersion;
            // Trace for "1,0,0,7": the loop adds "1" and leaves "0,0,7", then adds "0" and "0",
            // and stops at "7", which is added after the loop. Edge cases: "" gives [""], "1,"
            // gives ["1",""], and ",2" gives ["","2"].
            while (stripped.indexOf(",") != -1) {
                list.add(stripped.substring(0, stripped.indexOf(",")));
                stripped = stripped.substring(stripped.indexOf(",") + 1);
            }
            list.add(stripped);
            list.trimToSize();
        } catch (NullPointerException npe) {
            
        }
        // toArray returns Object[], so callers must cast each element. Every element is a String
        // because only substrings are added.
        return list.toArray();
    }
    
    /**
     * Builds the widget tree. The panel uses a BorderLayout with colored padding panels on four
     * sides and a vertical content stack in the center. The stack holds a "Product Information"
     * box and a "Project Locations" box, each made of fixed-height horizontal rows. The sample
     * texts set here stay visible until setProjectData replaces them.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Every component is created before any of them is configured or added, so the sections
        // below can refer to any field in any order.
        northPanel = new javax.swing.JPanel();
        southPanel = new javax.swing.JPanel();
        contentPanel = new javax.swing.JPanel();
        productInfoContainer = new javax.swing.JPanel();
        productInfoPanel = new javax.swing.JPanel();
        vendorRow = new javax.swing.JPanel();
        vendorRowLeadingSpacer = new javax.swing.JLabel();
        vendorNameLabel = new javax.swing.JLabel();
        vendorNameSpacer = new javax.swing.JLabel();
        vendorNameField = new javax.swing.JTextField();
        vendorTrailingSpacer = new javax.swing.JLabel();
        productNameRow = new javax.swing.JPanel();
        productNameLeadingSpacer = new javax.swing.JLabel();
        productNameLabel = new javax.swing.JLabel();
        productNameSpacer = new javax.swing.JLabel();
        productNameField = new javax.swing.JTextField();
        productNameTrailingSpacer = new javax.swing.JLabel();
        versionRow = new javax.swing.JPanel();
        versionLeadingSpacer = new javax.swing.JLabel();
        versionLabel = new javax.swing.JLabel();
        versionLabelSpacer = new javax.swing.JLabel();
        versionMajorField = new javax.swing.JTextField();
        versionFirstSpacer = new javax.swing.JLabel();
        versionMinorField = new javax.swing.JTextField();
        versionSecondSpacer = new javax.swing.JLabel();
        versionPatchField = new javax.swing.JTextField();
        versionThirdSpacer = new javax.swing.JLabel();
        versionBuildField = new javax.swing.JTextField();
        versionTrailingSpacer = new javax.swing.JLabel();
        copyrightLabel = new javax.swing.JLabel();
        copyrightSpacer = new javax.swing.JLabel();
        copyrightField = new javax.swing.JTextField();
        versionRowFiller = new javax.swing.JLabel();
        productInfoUrlRow = new javax.swing.JPanel();
        productInfoUrlLeadingSpacer = new javax.swing.JLabel();
        productInfoUrlLabel = new javax.swing.JLabel();
        productInfoUrlSpacer = new javax.swing.JLabel();
        productInfoUrlField = new javax.swing.JTextField();
        productInfoUrlTrailingSpacer = new javax.swing.JLabel();
        productUrlRow = new javax.swing.JPanel();
        productUrlLeadingSpacer = new javax.swing.JLabel();
        productUrlLabel = new javax.swing.JLabel();
        productUrlSpacer = new javax.swing.JLabel();
        productUrlField = new javax.swing.JTextField();
        productUrlTrailingSpacer = new javax.swing.JLabel();
        privacyEmailRow = new javax.swing.JPanel();
        privacyEmailLeadingSpacer = new javax.swing.JLabel();
        privacyEmailLabel = new javax.swing.JLabel();
        privacyEmailSpacer = new javax.swing.JLabel();
        privacyEmailField = new javax.swing.JTextField();
        privacyEmailTrailingSpacer = new javax.swing.JLabel();
        locationsContainer = new javax.swing.JPanel();
        projectLocationsPanel = new javax.swing.JPanel();
        saveLocationRow = new javax.swing.JPanel();
        saveLocationLeadingSpacer = new javax.swing.JLabel();
        saveLocationLabel = new javax.swing.JLabel();
        saveLocationSpacer = new javax.swing.JLabel();
        saveLocationField = new javax.swing.JTextField();
        saveLocationTrailingSpacer = new javax.swing.JLabel();
        buildLocationRow = new javax.swing.JPanel();
        buildLocationLeadingSpacer = new javax.swing.JLabel();
        buildLocationLabel = new javax.swing.JLabel();
        buildLocationSpacer = new javax.swing.JLabel();
        buildDirField = new javax.swing.JTextField();
        buildLocationTrailingSpacer = new javax.swing.JLabel();
        chooseBuildButton = new javax.swing.JButton();
        defaultButtonSpacer = new javax.swing.JLabel();
        defaultBuildButton = new javax.swing.JButton();
        buildLocationEndSpacer = new javax.swing.JLabel();
        lastSavedRow = new javax.swing.JPanel();
        lastSavedLeadingSpacer = new javax.swing.JLabel();
        lastSavedLabel = new javax.swing.JLabel();
        lastSavedTrailingSpacer = new javax.swing.JLabel();
        lastSavedField = new javax.swing.JTextField();
        lastSavedSpacer = new javax.swing.JLabel();
        lastBuiltRow = new javax.swing.JPanel();
        lastBuiltLeadingSpacer = new javax.swing.JLabel();
        lastBuiltLabel = new javax.swing.JLabel();
        lastBuiltSpacer = new javax.swing.JLabel();
        lastBuiltField = new javax.swing.JTextField();
        lastBuiltTrailingSpacer = new javax.swing.JLabel();
        westPanel = new javax.swing.JPanel();
        eastPanel = new javax.swing.JPanel();
        mainClassRow = new javax.swing.JPanel();
        mainClassLeadingSpacer = new javax.swing.JLabel();
        mainClassLabel = new javax.swing.JLabel();
        mainClassSpacer = new javax.swing.JLabel();
        mainClassField = new javax.swing.JTextField();
        mainClassTrailingSpacer = new javax.swing.JLabel();
        supportEmailRow = new javax.swing.JPanel();
        supportEmailLeadingSpacer = new javax.swing.JLabel();
        supportEmailLabel = new javax.swing.JLabel();
        supportEmailSpacer = new javax.swing.JLabel();
        supportEmailField = new javax.swing.JTextField();
        supportEmailTrailingSpacer = new javax.swing.JLabel();
        findMainClassButton = new javax.swing.JButton();
        mainClassButtonSpacer = new javax.swing.JLabel();
        
        // BorderLayout gives the center all space left after the thin north, south, west and east
        // panels.
        setLayout(new java.awt.BorderLayout());
        
        // The same RGB background is set on the panel, every sub-panel and every spacer label. A
        // color change must be repeated at each of them. JLabel is not opaque by default, so the
        // color on spacer labels is visible only if they are made opaque.
        setBackground(new java.awt.Color(140, 160, 210));
        northPanel.setBackground(new java.awt.Color(140, 160, 210));
        add(northPanel, java.awt.BorderLayout.NORTH);
        
        southPanel.setBackground(new java.awt.Color(140, 160, 210));
        add(southPanel, java.awt.BorderLayout.SOUTH);
        
        // contentPanel stacks its two titled boxes top to bottom, in the order they are added
        // further down.
        contentPanel.setLayout(new javax.swing.BoxLayout(contentPanel, javax.swing.BoxLayout.Y_AXIS));
        
        contentPanel.setBackground(new java.awt.Color(140, 160, 210));
        productInfoContainer.setLayout(new java.awt.BorderLayout());
        
        productInfoContainer.setBackground(new java.awt.Color(140, 160, 210));
        // Equal minimum, preferred and maximum heights pin the product box at 275 pixels in the
        // vertical stack. That is room for its eight 30-pixel rows (240) plus the titled border.
        productInfoContainer.setMaximumSize(new java.awt.Dimension(10000, 275));
        productInfoContainer.setMinimumSize(new java.awt.Dimension(500, 275));
        productInfoContainer.setPreferredSize(new java.awt.Dimension(500, 275));
        productInfoPanel.setLayout(new javax.swing.BoxLayout(productInfoPanel, javax.swing.BoxLayout.Y_AXIS));
        
        productInfoPanel.setBackground(new java.awt.Color(140, 160, 210));
        // The border draws an etched line in two shades with the title in Arial bold 12; style 1
        // is Font.BOLD and style 0, used on labels and fields, is Font.PLAIN. Changing the title
        // here does not affect any logic.
        productInfoPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Product Information", javax.swing.border.TitledBorder.LEADING, javax.swing.border.TitledBorder.TOP, new java.awt.Font("Arial", 1, 12)));
        productInfoPanel.setMaximumSize(new java.awt.Dimension(10000, 275));
        productInfoPanel.setMinimumSize(new java.awt.Dimension(500, 275));
        productInfoPanel.setPreferredSize(new java.awt.Dimension(600, 275));
        // Each row lays out left to right: leading spacer, fixed-width label, gap spacer, field,
        // trailing spacer. The same pattern repeats for most rows below.
        vendorRow.setLayout(new javax.swing.BoxLayout(vendorRow, javax.swing.BoxLayout.X_AXIS));
        
        vendorRow.setBackground(new java.awt.Color(140, 160, 210));
        // The row can widen without limit while its height stays capped at 30 and the Y_AXIS
        // layout never stretches it vertically.
        vendorRow.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        // Rows ask for 800 pixels of width and accept down to 600. Below that the parent clips the
        // row instead of shrinking it further.
        vendorRow.setMinimumSize(new java.awt.Dimension(600, 30));
        vendorRow.setPreferredSize(new java.awt.Dimension(800, 30));
        vendorRowLeadingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        // The three blanks give each spacer label some content. Its real size comes from the
        // dimensions set on the next lines.
        vendorRowLeadingSpacer.setText("   ");
        vendorRowLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        vendorRowLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        vendorRowLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        vendorRow.add(vendorRowLeadingSpacer);
        
        vendorNameLabel.setBackground(new java.awt.Color(140, 160, 210));
        vendorNameLabel.setFont(new java.awt.Font("Arial", 0, 12));
        vendorNameLabel.setText("Vendor Name:");
        // Every row label is pinned to 120 pixels, so the fields that follow start at the same x
        // position in every row and form a column.
        vendorNameLabel.setMaximumSize(new java.awt.Dimension(120, 15));
        vendorNameLabel.setMinimumSize(new java.awt.Dimension(120, 15));
        vendorNameLabel.setPreferredSize(new java.awt.Dimension(120, 15));
        vendorRow.add(vendorNameLabel);
        
        vendorNameSpacer.setBackground(new java.awt.Color(140, 160, 210));
        vendorNameSpacer.setText("   ");
        // In a BoxLayout, extra width goes to children whose maximum exceeds their preferred size.
        // This gap may grow to 300 pixels, but the field's unlimited maximum takes almost all of
        // the spare width.
        vendorNameSpacer.setMaximumSize(new java.awt.Dimension(300, 15));
        vendorNameSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        vendorNameSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        vendorRow.add(vendorNameSpacer);
        
        vendorNameField.setFont(new java.awt.Font("Arial", 0, 12));
        vendorNameField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // The sample value is replaced by setProjectData, or cleared if the store has no vendor
        // name.
        vendorNameField.setText("Vendor_Name");
        // The field can grow without limit in width but stays 20 pixels tall, so the 30-pixel row
        // keeps some space around it.
        vendorNameField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 20));
        vendorNameField.setMinimumSize(new java.awt.Dimension(300, 20));
        vendorNameField.setPreferredSize(new java.awt.Dimension(450, 20));
        vendorRow.add(vendorNameField);
        
        vendorTrailingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        vendorTrailingSpacer.setText("   ");
        vendorTrailingSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        vendorTrailingSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        vendorTrailingSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        vendorRow.add(vendorTrailingSpacer);
        
        productInfoPanel.add(vendorRow);
        
        // Same five-part layout as the vendor row, so its field lines up under the vendor field.
        productNameRow.setLayout(new javax.swing.BoxLayout(productNameRow, javax.swing.BoxLayout.X_AXIS));
        
        productNameRow.setBackground(new java.awt.Color(140, 160, 210));
        productNameRow.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        productNameRow.setMinimumSize(new java.awt.Dimension(600, 30));
        productNameRow.setPreferredSize(new java.awt.Dimension(800, 30));
        productNameLeadingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        productNameLeadingSpacer.setText("   ");
        productNameLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        productNameLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        productNameLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        productNameRow.add(productNameLeadingSpacer);
        
        productNameLabel.setBackground(new java.awt.Color(140, 160, 210));
        productNameLabel.setFont(new java.awt.Font("Arial", 0, 12));
        productNameLabel.setText("Product Name:");
        productNameLabel.setMaximumSize(new java.awt.Dimension(120, 15));
        productNameLabel.setMinimumSize(new java.awt.Dimension(120, 15));
        productNameLabel.setPreferredSize(new java.awt.Dimension(120, 15));
        productNameRow.add(productNameLabel);
        
        productNameSpacer.setBackground(new java.awt.Color(140, 160, 210));
        productNameSpacer.setText("   ");
        productNameSpacer.setMaximumSize(new java.awt.Dimension(300, 15));
        productNameSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        productNameSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        productNameRow.add(productNameSpacer);
        
        productNameField.setFont(new java.awt.Font("Arial", 0, 12));
        productNameField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        productNameField.setText("My_Product");
        productNameField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 20));
        productNameField.setMinimumSize(new java.awt.Dimension(300, 20));
        productNameField.setPreferredSize(new java.awt.Dimension(450, 20));
        productNameRow.add(productNameField);
        
        productNameTrailingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        productNameTrailingSpacer.setText("   ");
        productNameTrailingSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        productNameTrailingSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        productNameTrailingSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        productNameRow.add(productNameTrailingSpacer);
        
        productInfoPanel.add(productNameRow);
        
        versionRow.setLayout(new javax.swing.BoxLayout(versionRow, javax.swing.BoxLayout.X_AXIS));
        
        versionRow.setBackground(new java.awt.Color(140, 160, 210));
        // Unlike the other rows, this one has a finite maximum width. Its fixed-size fields and
        // the filler label at its end absorb the layout instead.
        versionRow.setMaximumSize(new java.awt.Dimension(10450, 30));
        versionRow.setMinimumSize(new java.awt.Dimension(600, 30));
        versionRow.setPreferredSize(new java.awt.Dimension(800, 30));
        versionLeadingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        versionLeadingSpacer.setText("   ");
        versionLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        versionLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        versionLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        versionRow.add(versionLeadingSpacer);
        
        versionLabel.setBackground(new java.awt.Color(140, 160, 210));
        versionLabel.setFont(new java.awt.Font("Arial", 0, 12));
        versionLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        versionLabel.setText("Version:");
        versionLabel.setMaximumSize(new java.awt.Dimension(120, 15));
        versionLabel.setMinimumSize(new java.awt.Dimension(120, 15));
        versionLabel.setPreferredSize(new java.awt.Dimension(120, 15));
        versionLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        versionRow.add(versionLabel);
        
        versionLabelSpacer.setBackground(new java.awt.Color(140, 160, 210));
        versionLabelSpacer.setText("   ");
        // This gap is fixed at 10 pixels, unlike the 300-pixel gaps in other rows. The four
        // version boxes therefore sit right after the label and do not slide when the panel
        // widens.
        versionLabelSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        versionLabelSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        versionLabelSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        versionRow.add(versionLabelSpacer);
        
        versionMajorField.setFont(new java.awt.Font("Arial", 0, 12));
        versionMajorField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        versionMajorField.setText("1");
        // Equal minimum, preferred and maximum sizes fix each version box at 50 by 20, so resizing
        // never changes its width.
        versionMajorField.setMaximumSize(new java.awt.Dimension(50, 20));
        versionMajorField.setMinimumSize(new java.awt.Dimension(50, 20));
        versionMajorField.setPreferredSize(new java.awt.Dimension(50, 20));
        versionRow.add(versionMajorField);
        
        // Fixed 10-pixel gaps separate the four version parts. Their order, major, minor, patch
        // and build, matches the comma order that getDataUpdate joins.
        versionFirstSpacer.setBackground(new java.awt.Color(140, 160, 210));
        versionFirstSpacer.setText("   ");
        versionFirstSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        versionFirstSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        versionFirstSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        versionRow.add(versionFirstSpacer);
        
        versionMinorField.setFont(new java.awt.Font("Arial", 0, 12));
        versionMinorField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        versionMinorField.setText("0");
        versionMinorField.setMaximumSize(new java.awt.Dimension(50, 20));
        versionMinorField.setMinimumSize(new java.awt.Dimension(50, 20));
        versionMinorField.setPreferredSize(new java.awt.Dimension(50, 20));
        versionRow.add(versionMinorField);
        
        versionSecondSpacer.setBackground(new java.awt.Color(140, 160, 210));
        versionSecondSpacer.setText("   ");
        versionSecondSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        versionSecondSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        versionSecondSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        versionRow.add(versionSecondSpacer);
        
        versionPatchField.setFont(new java.awt.Font("Arial", 0, 12));
        versionPatchField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        versionPatchField.setText("0");
        versionPatchField.setMaximumSize(new java.awt.Dimension(50, 20));
        versionPatchField.setMinimumSize(new java.awt.Dimension(50, 20));
        versionPatchField.setPreferredSize(new java.awt.Dimension(50, 20));
        versionRow.add(versionPatchField);
        
        versionThirdSpacer.setBackground(new java.awt.Color(140, 160, 210));
        versionThirdSpacer.setText("   ");
        versionThirdSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        versionThirdSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        versionThirdSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        versionRow.add(versionThirdSpacer);
        
        versionBuildField.setFont(new java.awt.Font("Arial", 0, 12));
        versionBuildField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        versionBuildField.setText("0");
        versionBuildField.setMaximumSize(new java.awt.Dimension(50, 20));
        versionBuildField.setMinimumSize(new java.awt.Dimension(50, 20));
        versionBuildField.setPreferredSize(new java.awt.Dimension(50, 20));
        versionRow.add(versionBuildField);
        
        versionTrailingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        versionTrailingSpacer.setText("   ");
        versionTrailingSpacer.setMaximumSize(new java.awt.Dimension(20, 15));
        versionTrailingSpacer.setMinimumSize(new java.awt.Dimension(20, 16));
        versionTrailingSpacer.setPreferredSize(new java.awt.Dimension(20, 16));
        versionRow.add(versionTrailingSpacer);
        
        copyrightLabel.setBackground(new java.awt.Color(140, 160, 210));
        copyrightLabel.setFont(new java.awt.Font("Arial", 0, 12));
        copyrightLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        copyrightLabel.setText("Copyright:");
        copyrightLabel.setMaximumSize(new java.awt.Dimension(80, 15));
        copyrightLabel.setPreferredSize(new java.awt.Dimension(80, 15));
        versionRow.add(copyrightLabel);
        
        copyrightSpacer.setBackground(new java.awt.Color(140, 160, 210));
        copyrightSpacer.setText("   ");
        copyrightSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        copyrightSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        copyrightSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        versionRow.add(copyrightSpacer);
        
        copyrightField.setFont(new java.awt.Font("Arial", 0, 12));
        copyrightField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        copyrightField.setText("2004");
        copyrightField.setMaximumSize(new java.awt.Dimension(70, 20));
        copyrightField.setMinimumSize(new java.awt.Dimension(70, 20));
        copyrightField.setPreferredSize(new java.awt.Dimension(70, 20));
        versionRow.add(copyrightField);
        
        versionRowFiller.setBackground(new java.awt.Color(140, 160, 210));
        versionRowFiller.setFont(new java.awt.Font("Arial", 0, 12));
        versionRowFiller.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        versionRowFiller.setMaximumSize(new java.awt.Dimension(10000, 15));
        versionRowFiller.setPreferredSize(new java.awt.Dimension(100, 15));
        versionRowFiller.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        versionRow.add(versionRowFiller);
        
        productInfoPanel.add(versionRow);
        
        // The main class row is added after the version row, so it appears fourth in the box. Row
        // order comes from the order of the add calls, not from where the fields are declared.
        mainClassRow.setLayout(new javax.swing.BoxLayout(mainClassRow, javax.swing.BoxLayout.X_AXIS));
        
        mainClassRow.setBackground(new java.awt.Color(140, 160, 210));
        mainClassRow.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        mainClassRow.setMinimumSize(new java.awt.Dimension(600, 30));
        mainClassRow.setPreferredSize(new java.awt.Dimension(800, 30));
        mainClassLeadingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        mainClassLeadingSpacer.setText("   ");
        mainClassLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        mainClassLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        mainClassLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        mainClassRow.add(mainClassLeadingSpacer);
        
        mainClassLabel.setBackground(new java.awt.Color(140, 160, 210));
        mainClassLabel.setFont(new java.awt.Font("Arial", 0, 12));
        mainClassLabel.setText("Java Main Class:");
        mainClassLabel.setMaximumSize(new java.awt.Dimension(120, 15));
        mainClassLabel.setMinimumSize(new java.awt.Dimension(120, 15));
        mainClassLabel.setPreferredSize(new java.awt.Dimension(120, 15));
        mainClassRow.add(mainClassLabel);
        
        mainClassSpacer.setBackground(new java.awt.Color(140, 160, 210));
        mainClassSpacer.setText("   ");
        mainClassSpacer.setMaximumSize(new java.awt.Dimension(300, 15));
        mainClassSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        mainClassSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        mainClassRow.add(mainClassSpacer);
        
        mainClassField.setFont(new java.awt.Font("Arial", 0, 12));
        mainClassField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mainClassField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 20));
        mainClassField.setMinimumSize(new java.awt.Dimension(300, 20));
        mainClassField.setPreferredSize(new java.awt.Dimension(450, 20));
        mainClassRow.add(mainClassField);
        
        mainClassButtonSpacer.setBackground(new java.awt.Color(140, 160, 210));
        // Empty text, with all three sizes set to 10 by 10, keeps a fixed gap between the field
        // and the button.
        mainClassButtonSpacer.setText("");
        mainClassButtonSpacer.setMaximumSize(new java.awt.Dimension(10, 10));
        mainClassButtonSpacer.setMinimumSize(new java.awt.Dimension(10, 10));
        mainClassButtonSpacer.setPreferredSize(new java.awt.Dimension(10, 10));
        mainClassRow.add(mainClassButtonSpacer);
        
        findMainClassButton.setFont(new java.awt.Font("Arial", 0, 12));
        findMainClassButton.setText("Find Main Class...");
        // Clicking the button calls findMainClass, which may replace the field's text. The store
        // is not updated until the next getDataUpdate.
        findMainClassButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                findMainClass(evt);
            }
        }
        );
        
        mainClassRow.add(findMainClassButton);
        
        mainClassTrailingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        mainClassTrailingSpacer.setText("   ");
        mainClassTrailingSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        mainClassTrailingSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        mainClassTrailingSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        mainClassRow.add(mainClassTrailingSpacer);
        
        productInfoPanel.add(mainClassRow);
        
        productInfoUrlRow.setLayout(new javax.swing.BoxLayout(productInfoUrlRow, javax.swing.BoxLayout.X_AXIS));
        
        productInfoUrlRow.setBackground(new java.awt.Color(140, 160, 210));
        productInfoUrlRow.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        productInfoUrlRow.setMinimumSize(new java.awt.Dimension(600, 30));
        productInfoUrlRow.setPreferredSize(new java.awt.Dimension(800, 30));
        productInfoUrlLeadingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        productInfoUrlLeadingSpacer.setText("   ");
        productInfoUrlLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        productInfoUrlLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        productInfoUrlLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        productInfoUrlRow.add(productInfoUrlLeadingSpacer);
        
        productInfoUrlLabel.setBackground(new java.awt.Color(140, 160, 210));
        productInfoUrlLabel.setFont(new java.awt.Font("Arial", 0, 12));
        productInfoUrlLabel.setText("Product Info URL:");
        productInfoUrlLabel.setMaximumSize(new java.awt.Dimension(120, 15));
        productInfoUrlLabel.setMinimumSize(new java.awt.Dimension(120, 15));
        productInfoUrlLabel.setPreferredSize(new java.awt.Dimension(120, 15));
        productInfoUrlRow.add(productInfoUrlLabel);
        
        productInfoUrlSpacer.setBackground(new java.awt.Color(140, 160, 210));
        productInfoUrlSpacer.setText("   ");
        productInfoUrlSpacer.setMaximumSize(new java.awt.Dimension(300, 15));
        productInfoUrlSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        productInfoUrlSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        productInfoUrlRow.add(productInfoUrlSpacer);
        
        productInfoUrlField.setFont(new java.awt.Font("Arial", 0, 12));
        productInfoUrlField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Like the other samples, this placeholder text never reaches the store unless
        // getDataUpdate runs before setProjectData has replaced it.
        productInfoUrlField.setText("http://www.my_product_info_url.com/my_product_page");
        productInfoUrlField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 20));
        productInfoUrlField.setMinimumSize(new java.awt.Dimension(300, 20));
        productInfoUrlField.setPreferredSize(new java.awt.Dimension(450, 20));
        productInfoUrlRow.add(productInfoUrlField);
        
        productInfoUrlTrailingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        productInfoUrlTrailingSpacer.setText("   ");
        productInfoUrlTrailingSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        productInfoUrlTrailingSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        productInfoUrlTrailingSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        productInfoUrlRow.add(productInfoUrlTrailingSpacer);
        
        productInfoPanel.add(productInfoUrlRow);
        
        productUrlRow.setLayout(new javax.swing.BoxLayout(productUrlRow, javax.swing.BoxLayout.X_AXIS));
        
        productUrlRow.setBackground(new java.awt.Color(140, 160, 210));
        productUrlRow.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        productUrlRow.setMinimumSize(new java.awt.Dimension(600, 30));
        productUrlRow.setPreferredSize(new java.awt.Dimension(800, 30));
        productUrlLeadingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        productUrlLeadingSpacer.setText("   ");
        productUrlLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        productUrlLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        productUrlLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        productUrlRow.add(productUrlLeadingSpacer);
        
        productUrlLabel.setBackground(new java.awt.Color(140, 160, 210));
        productUrlLabel.setFont(new java.awt.Font("Arial", 0, 12));
        productUrlLabel.setText("Product URL:");
        productUrlLabel.setMaximumSize(new java.awt.Dimension(120, 15));
        productUrlLabel.setMinimumSize(new java.awt.Dimension(120, 15));
        productUrlLabel.setPreferredSize(new java.awt.Dimension(120, 15));
        productUrlRow.add(productUrlLabel);
        
        productUrlSpacer.setBackground(new java.awt.Color(140, 160, 210));
        productUrlSpacer.setText("   ");
        productUrlSpacer.setMaximumSize(new java.awt.Dimension(300, 15));
        productUrlSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        productUrlSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        productUrlRow.add(productUrlSpacer);
        
        productUrlField.setFont(new java.awt.Font("Arial", 0, 12));
        productUrlField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        productUrlField.setText("http://www.my_product_url.com/my_product_page");
        productUrlField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 20));
        productUrlField.setMinimumSize(new java.awt.Dimension(300, 20));
        productUrlField.setPreferredSize(new java.awt.Dimension(450, 20));
        productUrlRow.add(productUrlField);
        
        productUrlTrailingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        productUrlTrailingSpacer.setText("   ");
        productUrlTrailingSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        productUrlTrailingSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        productUrlTrailingSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        productUrlRow.add(productUrlTrailingSpacer);
        
        productInfoPanel.add(productUrlRow);
        
        privacyEmailRow.setLayout(new javax.swing.BoxLayout(privacyEmailRow, javax.swing.BoxLayout.X_AXIS));
        
        privacyEmailRow.setBackground(new java.awt.Color(140, 160, 210));
        privacyEmailRow.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        privacyEmailRow.setMinimumSize(new java.awt.Dimension(600, 30));
        privacyEmailRow.setPreferredSize(new java.awt.Dimension(800, 30));
        privacyEmailLeadingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        privacyEmailLeadingSpacer.setText("   ");
        privacyEmailLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        privacyEmailLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        privacyEmailLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        privacyEmailRow.add(privacyEmailLeadingSpacer);
        
        privacyEmailLabel.setBackground(new java.awt.Color(140, 160, 210));
        privacyEmailLabel.setFont(new java.awt.Font("Arial", 0, 12));
        privacyEmailLabel.setText("Privacy Policy E-mail:");
        privacyEmailLabel.setMaximumSize(new java.awt.Dimension(120, 15));
        privacyEmailLabel.setMinimumSize(new java.awt.Dimension(120, 15));
        privacyEmailLabel.setPreferredSize(new java.awt.Dimension(120, 15));
        privacyEmailRow.add(privacyEmailLabel);
        
        privacyEmailSpacer.setBackground(new java.awt.Color(140, 160, 210));
        privacyEmailSpacer.setText("   ");
        privacyEmailSpacer.setMaximumSize(new java.awt.Dimension(300, 15));
        privacyEmailSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        privacyEmailSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        privacyEmailRow.add(privacyEmailSpacer);
        
        privacyEmailField.setFont(new java.awt.Font("Arial", 0, 12));
        privacyEmailField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        privacyEmailField.setText("privacy_policy@my_product_info_url.com");
        privacyEmailField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 20));
        privacyEmailField.setMinimumSize(new java.awt.Dimension(300, 20));
        privacyEmailField.setPreferredSize(new java.awt.Dimension(450, 20));
        privacyEmailRow.add(privacyEmailField);
        
        privacyEmailTrailingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        privacyEmailTrailingSpacer.setText("   ");
        privacyEmailTrailingSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        privacyEmailTrailingSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        privacyEmailTrailingSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        privacyEmailRow.add(privacyEmailTrailingSpacer);
        
        productInfoPanel.add(privacyEmailRow);
        
        supportEmailRow.setLayout(new javax.swing.BoxLayout(supportEmailRow, javax.swing.BoxLayout.X_AXIS));
        
        supportEmailRow.setBackground(new java.awt.Color(140, 160, 210));
        supportEmailRow.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        supportEmailRow.setMinimumSize(new java.awt.Dimension(600, 30));
        supportEmailRow.setPreferredSize(new java.awt.Dimension(800, 30));
        supportEmailLeadingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        supportEmailLeadingSpacer.setText("   ");
        supportEmailLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        supportEmailLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        supportEmailLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        supportEmailRow.add(supportEmailLeadingSpacer);
        
        supportEmailLabel.setBackground(new java.awt.Color(140, 160, 210));
        supportEmailLabel.setFont(new java.awt.Font("Arial", 0, 12));
        supportEmailLabel.setText("Support E-mail:");
        supportEmailLabel.setMaximumSize(new java.awt.Dimension(120, 15));
        supportEmailLabel.setMinimumSize(new java.awt.Dimension(120, 15));
        supportEmailLabel.setPreferredSize(new java.awt.Dimension(120, 15));
        supportEmailRow.add(supportEmailLabel);
        
        supportEmailSpacer.setBackground(new java.awt.Color(140, 160, 210));
        supportEmailSpacer.setText("   ");
        supportEmailSpacer.setMaximumSize(new java.awt.Dimension(300, 15));
        supportEmailSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        supportEmailSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        supportEmailRow.add(supportEmailSpacer);
        
        supportEmailField.setFont(new java.awt.Font("Arial", 0, 12));
        supportEmailField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        supportEmailField.setText("purchase@my_product_info_url.com");
        supportEmailField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 20));
        supportEmailField.setMinimumSize(new java.awt.Dimension(300, 20));
        supportEmailField.setPreferredSize(new java.awt.Dimension(450, 20));
        supportEmailRow.add(supportEmailField);
        
        supportEmailTrailingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        supportEmailTrailingSpacer.setText("   ");
        supportEmailTrailingSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        supportEmailTrailingSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        supportEmailTrailingSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        supportEmailRow.add(supportEmailTrailingSpacer);
        
        productInfoPanel.add(supportEmailRow);
        
        // BorderLayout.CENTER lets the titled panel fill the fixed-height container completely.
        productInfoContainer.add(productInfoPanel, java.awt.BorderLayout.CENTER);
        
        contentPanel.add(productInfoContainer);
        
        locationsContainer.setLayout(new java.awt.BorderLayout());
        
        locationsContainer.setBackground(new java.awt.Color(140, 160, 210));
        // The container's 160-pixel height wins over the inner panel's preferred 180, because the
        // center of a BorderLayout is sized to the container. The four 30-pixel rows and the
        // border fit within that.
        locationsContainer.setMaximumSize(new java.awt.Dimension(32767, 160));
        locationsContainer.setMinimumSize(new java.awt.Dimension(20, 160));
        locationsContainer.setPreferredSize(new java.awt.Dimension(20, 160));
        projectLocationsPanel.setLayout(new javax.swing.BoxLayout(projectLocationsPanel, javax.swing.BoxLayout.Y_AXIS));
        
        projectLocationsPanel.setBackground(new java.awt.Color(140, 160, 210));
        projectLocationsPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Project Locations", javax.swing.border.TitledBorder.LEADING, javax.swing.border.TitledBorder.TOP, new java.awt.Font("Arial", 1, 12)));
        projectLocationsPanel.setMaximumSize(new java.awt.Dimension(32767, 180));
        projectLocationsPanel.setMinimumSize(new java.awt.Dimension(500, 180));
        projectLocationsPanel.setPreferredSize(new java.awt.Dimension(600, 180));
        saveLocationRow.setLayout(new javax.swing.BoxLayout(saveLocationRow, javax.swing.BoxLayout.X_AXIS));
        
        saveLocationRow.setBackground(new java.awt.Color(140, 160, 210));
        saveLocationRow.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        saveLocationRow.setMinimumSize(new java.awt.Dimension(600, 30));
        saveLocationRow.setPreferredSize(new java.awt.Dimension(800, 30));
        saveLocationLeadingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        saveLocationLeadingSpacer.setText("   ");
        saveLocationLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        saveLocationLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        saveLocationLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        saveLocationRow.add(saveLocationLeadingSpacer);
        
        saveLocationLabel.setBackground(new java.awt.Color(140, 160, 210));
        saveLocationLabel.setFont(new java.awt.Font("Arial", 0, 12));
        saveLocationLabel.setText("Save Location:");
        saveLocationLabel.setMaximumSize(new java.awt.Dimension(120, 15));
        saveLocationLabel.setMinimumSize(new java.awt.Dimension(120, 15));
        saveLocationLabel.setPreferredSize(new java.awt.Dimension(120, 15));
        saveLocationRow.add(saveLocationLabel);
        
        saveLocationSpacer.setBackground(new java.awt.Color(140, 160, 210));
        saveLocationSpacer.setText("   ");
        saveLocationSpacer.setMaximumSize(new java.awt.Dimension(300, 15));
        saveLocationSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        saveLocationSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        saveLocationRow.add(saveLocationSpacer);
        
        // The inactive background only makes the field look read-only; nothing here disables
        // editing. getDataUpdate never reads this field, so anything typed into it is discarded.
        saveLocationField.setBackground(javax.swing.UIManager.getDefaults().getColor("TextField.inactiveBackground"));
        saveLocationField.setFont(new java.awt.Font("Arial", 0, 12));
        saveLocationField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        saveLocationField.setText("");
        saveLocationField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 20));
        saveLocationField.setMinimumSize(new java.awt.Dimension(300, 20));
        saveLocationField.setPreferredSize(new java.awt.Dimension(450, 20));
        saveLocationRow.add(saveLocationField);
        
        saveLocationTrailingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        saveLocationTrailingSpacer.setText("   ");
        saveLocationTrailingSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        saveLocationTrailingSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        saveLocationTrailingSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        saveLocationRow.add(saveLocationTrailingSpacer);
        
        projectLocationsPanel.add(saveLocationRow);
        
        buildLocationRow.setLayout(new javax.swing.BoxLayout(buildLocationRow, javax.swing.BoxLayout.X_AXIS));
        
        buildLocationRow.setBackground(new java.awt.Color(140, 160, 210));
        buildLocationRow.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        buildLocationRow.setMinimumSize(new java.awt.Dimension(600, 30));
        buildLocationRow.setPreferredSize(new java.awt.Dimension(800, 30));
        buildLocationLeadingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        buildLocationLeadingSpacer.setText("   ");
        buildLocationLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        buildLocationLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        buildLocationLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        buildLocationRow.add(buildLocationLeadingSpacer);
        
        buildLocationLabel.setBackground(new java.awt.Color(140, 160, 210));
        buildLocationLabel.setFont(new java.awt.Font("Arial", 0, 12));
        buildLocationLabel.setText("Build Location:");
        buildLocationLabel.setMaximumSize(new java.awt.Dimension(120, 15));
        buildLocationLabel.setMinimumSize(new java.awt.Dimension(120, 15));
        buildLocationLabel.setPreferredSize(new java.awt.Dimension(120, 15));
        buildLocationRow.add(buildLocationLabel);
        
        buildLocationSpacer.setBackground(new java.awt.Color(140, 160, 210));
        buildLocationSpacer.setText("   ");
        buildLocationSpacer.setMaximumSize(new java.awt.Dimension(300, 15));
        buildLocationSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        buildLocationSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        buildLocationRow.add(buildLocationSpacer);
        
        // This field has the same read-only look, but getDataUpdate does read it. Text typed here
        // is converted to a URL and stored as the build directory.
        buildDirField.setBackground(javax.swing.UIManager.getDefaults().getColor("TextField.inactiveBackground"));
        buildDirField.setFont(new java.awt.Font("Arial", 0, 12));
        buildDirField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        buildDirField.setText("");
        buildDirField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 20));
        buildDirField.setMinimumSize(new java.awt.Dimension(300, 20));
        buildDirField.setPreferredSize(new java.awt.Dimension(450, 20));
        buildLocationRow.add(buildDirField);
        
        buildLocationTrailingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        buildLocationTrailingSpacer.setText("   ");
        buildLocationTrailingSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        buildLocationTrailingSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        buildLocationTrailingSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        buildLocationRow.add(buildLocationTrailingSpacer);
        
        chooseBuildButton.setFont(new java.awt.Font("Arial", 0, 12));
        chooseBuildButton.setText("Choose...");
        // Opens the folder chooser through chooseBuildDirectory. That method updates the store and
        // the field together.
        chooseBuildButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseBuildDirectory(evt);
            }
        }
        );
        
        buildLocationRow.add(chooseBuildButton);
        
        defaultButtonSpacer.setBackground(new java.awt.Color(140, 160, 210));
        defaultButtonSpacer.setText("   ");
        defaultButtonSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        defaultButtonSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        defaultButtonSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        buildLocationRow.add(defaultButtonSpacer);
        
        defaultBuildButton.setFont(new java.awt.Font("Arial", 0, 12));
        defaultBuildButton.setText("Default");
        // Calls resetBuildDirectory, which confirms through a dialog before it rebuilds the path
        // next to the project file.
        defaultBuildButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resetBuildDirectory(evt);
            }
        }
        );
        
        buildLocationRow.add(defaultBuildButton);
        
        buildLocationEndSpacer.setBackground(new java.awt.Color(140, 160, 210));
        buildLocationEndSpacer.setText("   ");
        buildLocationEndSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        buildLocationEndSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        buildLocationEndSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        buildLocationRow.add(buildLocationEndSpacer);
        
        projectLocationsPanel.add(buildLocationRow);
        
        lastSavedRow.setLayout(new javax.swing.BoxLayout(lastSavedRow, javax.swing.BoxLayout.X_AXIS));
        
        lastSavedRow.setBackground(new java.awt.Color(140, 160, 210));
        lastSavedRow.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        lastSavedRow.setMinimumSize(new java.awt.Dimension(600, 30));
        lastSavedRow.setPreferredSize(new java.awt.Dimension(800, 30));
        lastSavedLeadingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        lastSavedLeadingSpacer.setText("   ");
        lastSavedLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        lastSavedLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        lastSavedLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        lastSavedRow.add(lastSavedLeadingSpacer);
        
        lastSavedLabel.setBackground(new java.awt.Color(140, 160, 210));
        lastSavedLabel.setFont(new java.awt.Font("Arial", 0, 12));
        lastSavedLabel.setText("Last Saved:");
        lastSavedLabel.setMaximumSize(new java.awt.Dimension(120, 15));
        lastSavedLabel.setMinimumSize(new java.awt.Dimension(120, 15));
        lastSavedLabel.setPreferredSize(new java.awt.Dimension(120, 15));
        lastSavedRow.add(lastSavedLabel);
        
        lastSavedSpacer.setBackground(new java.awt.Color(140, 160, 210));
        lastSavedSpacer.setText("   ");
        lastSavedSpacer.setMaximumSize(new java.awt.Dimension(300, 15));
        lastSavedSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        lastSavedSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        lastSavedRow.add(lastSavedSpacer);
        
        // The placeholder matches the text setProjectData uses for an unsaved project, so a failed
        // load still shows a consistent message.
        lastSavedField.setBackground(javax.swing.UIManager.getDefaults().getColor("TextField.inactiveBackground"));
        lastSavedField.setFont(new java.awt.Font("Arial", 0, 12));
        lastSavedField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lastSavedField.setText("This project has not been saved.");
        lastSavedField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 20));
        lastSavedField.setMinimumSize(new java.awt.Dimension(300, 20));
        lastSavedField.setPreferredSize(new java.awt.Dimension(450, 20));
        lastSavedRow.add(lastSavedField);
        
        lastSavedTrailingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        lastSavedTrailingSpacer.setText("   ");
        lastSavedTrailingSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        lastSavedTrailingSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        lastSavedTrailingSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        lastSavedRow.add(lastSavedTrailingSpacer);
        
        projectLocationsPanel.add(lastSavedRow);
        
        lastBuiltRow.setLayout(new javax.swing.BoxLayout(lastBuiltRow, javax.swing.BoxLayout.X_AXIS));
        
        lastBuiltRow.setBackground(new java.awt.Color(140, 160, 210));
        lastBuiltRow.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 30));
        lastBuiltRow.setMinimumSize(new java.awt.Dimension(600, 30));
        lastBuiltRow.setPreferredSize(new java.awt.Dimension(800, 30));
        lastBuiltLeadingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        lastBuiltLeadingSpacer.setText("   ");
        lastBuiltLeadingSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
        lastBuiltLeadingSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        lastBuiltLeadingSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        lastBuiltRow.add(lastBuiltLeadingSpacer);
        
        lastBuiltLabel.setBackground(new java.awt.Color(140, 160, 210));
        lastBuiltLabel.setFont(new java.awt.Font("Arial", 0, 12));
        lastBuiltLabel.setText("Last Built:");
        lastBuiltLabel.setMaximumSize(new java.awt.Dimension(120, 15));
        lastBuiltLabel.setMinimumSize(new java.awt.Dimension(120, 15));
        lastBuiltLabel.setPreferredSize(new java.awt.Dimension(120, 15));
        lastBuiltRow.add(lastBuiltLabel);
        
        lastBuiltSpacer.setBackground(new java.awt.Color(140, 160, 210));
        lastBuiltSpacer.setText("   ");
        lastBuiltSpacer.setMaximumSize(new java.awt.Dimension(300, 15));
        lastBuiltSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
        lastBuiltSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
        lastBuiltRow.add(lastBuiltSpacer);
        
        // This field is only for display. getDataUpdate checks the stored "project_last_built"
        // value and never reads this field.
        lastBuiltField.setBackground(javax.swing.UIManager.getDefaults().getColor("TextField.inactiveBackground"));
        lastBuiltField.setFont(new java.awt.Font("Arial", 0, 12));
        lastBuiltField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lastBuiltField.setText("This project has not been built.");
        lastBuiltField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 20));
        lastBuiltField.setMinimumSize(new java.awt.Dimension(300, 20));
        lastBuiltField.setPreferredSize(new java.awt.Dimension(450, 20));
        lastBuiltRow.add(lastBuiltField);
        
        lastBuiltTrailingSpacer.setBackground(new java.awt.Color(140, 160, 210));
        lastBuiltTrailingSpacer.setText("   ");
        lastBuiltTrailingSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        lastBuiltTrailingSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        lastBuiltTrailingSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        lastBuiltRow.add(lastBuiltTrailingSpacer);
        
        projectLocationsPanel.add(lastBuiltRow);
        
        locationsContainer.add(projectLocationsPanel, java.awt.BorderLayout.CENTER);
        
        contentPanel.add(locationsContainer);
        
        // The content stack takes the center, and the empty colored panels around it add a small
        // margin from their FlowLayout gaps.
        add(contentPanel, java.awt.BorderLayout.CENTER);
        
        westPanel.setBackground(new java.awt.Color(140, 160, 210));
        add(westPanel, java.awt.BorderLayout.WEST);
        
        eastPanel.setBackground(new java.awt.Color(140, 160, 210));
        add(eastPanel, java.awt.BorderLayout.EAST);
        
    }//GEN-END:initComponents
    
    /**
     * Prompt the user to reset the build directory using
     * the default build directory name.
     *
     * @param evt triggering event.
     */
    private void resetBuildDirectory(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_resetBuildDirectory
        try {
            // The directory is reset only when the dialog's getMethod() returns 0. Any other value
            // leaves both the store and the field unchanged.
            if ((new DefaultBuildDirectoryDialog(null, true)).getMethod() == 0 ) {
                // This keeps the project URL up to its last "." so that the file name without its
                // extension can be cut out below.
                String projectNameWithoutExtension = DesignerRuleBuilder.getTempProject().substring(0,
                        DesignerRuleBuilder.getTempProject().lastIndexOf("."));
                // Trace with project "file:/w/demo/demo.prj" and build-dir name "_out". The part
                // before the last "/" is "file:/w/demo", and the name part from the stripped
                // string's last "/" is "/demo". The result is "file:/w/demo/demo_out/", a folder
                // next to the project file.
                ProjectManager.putTempNoFileWrite("project_build_dir",
                        DesignerRuleBuilder.getTempProject().substring(0,
                        DesignerRuleBuilder.getTempProject().lastIndexOf(
                        "/")) + projectNameWithoutExtension.substring(projectNameWithoutExtension.lastIndexOf("/")) + ProjectManager.get("project_build_dir_name") + "/");
                // The new value is saved before the field is refreshed. If the refresh below
                // throws, the store already holds the new directory while the field still shows
                // the old one.
                ProjectManager.saveTempNow();
                
                // The field is refreshed from the stored URL with the same URL-to-path conversion
                // that setProjectData uses, so both show the same form.
                buildDirField.setText((new File((new URL(ProjectManager.get("project_build_dir")))
                .getFile())).getCanonicalPath());
                buildDirField.setCaretPosition(0);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }//GEN-LAST:event_resetBuildDirectory
    
    /**
     * Prompt the user to choose a different directory for the
     * build Location.
     *
     * @param evt triggering event.
     */
    private void chooseBuildDirectory(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chooseBuildDirectory
        try {
            // The chooser is one field reused for every opening, so its file view, title and
            // button text are set again each time before it is shown.
            outputFolderChooser.setFileView(fileView);
            outputFolderChooser.setDialogTitle("Choose Output Folder");
            outputFolderChooser.setApproveButtonText("Select");
            // Only folders can be picked as the output location.
            outputFolderChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            // Each time it opens, the chooser starts in the stored build directory; if that value
            // cannot be read, the chooser keeps its previous directory, at first the "tmp" default.
            try {
                outputFolderChooser.setCurrentDirectory((new File(
                        (new URL(ProjectManager.get("project_build_dir"))).getFile())));
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            // The dialog is modal, so the lines below run only after it closes; Cancel or close
            // leaves the stored directory and the field unchanged (the reused chooser still holds
            // the previous selection).
            if (outputFolderChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
            // The chosen folder is stored as a file: URL string right away, through put rather
            // than putTempNoFileWrite. The displayed path is then read back from the store, so the
            // field shows what was actually saved.
            ProjectManager.put("project_build_dir",
                    (outputFolderChooser.getSelectedFile()).toURL().toString());
            String projectNameWithoutExtension = DesignerRuleBuilder.getTempProject().substring(0,
                    DesignerRuleBuilder.getTempProject().lastIndexOf("."));
            // This uses the same conversion as setProjectData, so the field shows a canonical path
            // such as "/out/build" for "file:/out/build/".
            buildDirField.setText((new File((new URL(ProjectManager.get("project_build_dir")))
            .getFile())).getCanonicalPath());
            buildDirField.setCaretPosition(0);
        } catch (java.lang.NullPointerException e) {
            // no folder was selected
        } catch (Exception exc) {
            // Other failures, such as a stored value that cannot be read back as a URL, leave the
            // field showing its previous path, even if the store was already updated at the put
            // above.
            exc.printStackTrace();
        }
    }//GEN-LAST:event_chooseBuildDirectory
    
    /**
     * Fills the main class field from MainClassChooser. Exceptions are swallowed without printing,
     * so a failure leaves no trace and no change.
     */
    private void findMainClass(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_findMainClass
        try {
            // If the chooser throws, is cancelled (null) or finds no main class (""), the field
            // keeps its previous text.
            String mainClass = MainClassChooser.getMainClass(this);
            if (mainClass != null && !mainClass.equals("")) {
                // Only the text field changes here. The store receives the value, minus any
                // ".class" suffix, on the next getDataUpdate.
                mainClassField.setText(mainClass);
                mainClassField.setCaretPosition(0);
            }
        } catch (Exception exc) {}
    }//GEN-LAST:event_findMainClass
    
    //GEN-BEGIN:variables
    private javax.swing.JButton chooseBuildButton;
    private javax.swing.JButton defaultBuildButton;
    private javax.swing.JPanel privacyEmailRow;
    private javax.swing.JPanel versionRow;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JPanel eastPanel;
    private javax.swing.JPanel northPanel;
    private javax.swing.JPanel southPanel;
    private javax.swing.JPanel westPanel;
    private javax.swing.JPanel productInfoPanel;
    private javax.swing.JPanel productInfoContainer;
    private javax.swing.JPanel productInfoUrlRow;
    private javax.swing.JPanel productUrlRow;
    private javax.swing.JPanel vendorRow;
    private javax.swing.JPanel productNameRow;
    private javax.swing.JPanel projectLocationsPanel;
    private javax.swing.JPanel lastSavedRow;
    private javax.swing.JPanel buildLocationRow;
    private javax.swing.JPanel locationsContainer;
    private javax.swing.JPanel saveLocationRow;
    private javax.swing.JPanel lastBuiltRow;
    private javax.swing.JLabel buildLocationLabel;
    private javax.swing.JLabel copyrightLabel;
    private javax.swing.JLabel copyrightSpacer;
    private javax.swing.JLabel versionTrailingSpacer;
    private javax.swing.JLabel productNameLeadingSpacer;
    private javax.swing.JLabel productNameSpacer;
    private javax.swing.JLabel productNameTrailingSpacer;
    private javax.swing.JLabel vendorRowLeadingSpacer;
    private javax.swing.JLabel vendorNameLabel;
    private javax.swing.JLabel vendorNameSpacer;
    private javax.swing.JLabel vendorTrailingSpacer;
    private javax.swing.JLabel privacyEmailLeadingSpacer;
    private javax.swing.JLabel privacyEmailSpacer;
    private javax.swing.JLabel productInfoUrlSpacer;
    private javax.swing.JLabel privacyEmailTrailingSpacer;
    private javax.swing.JLabel saveLocationLeadingSpacer;
    private javax.swing.JLabel saveLocationLabel;
    private javax.swing.JLabel saveLocationSpacer;
    private javax.swing.JLabel saveLocationTrailingSpacer;
    private javax.swing.JLabel buildLocationLeadingSpacer;
    private javax.swing.JLabel buildLocationSpacer;
    private javax.swing.JLabel buildLocationTrailingSpacer;
    private javax.swing.JLabel defaultButtonSpacer;
    private javax.swing.JLabel buildLocationEndSpacer;
    private javax.swing.JLabel lastSavedLeadingSpacer;
    private javax.swing.JLabel lastSavedLabel;
    private javax.swing.JLabel lastSavedSpacer;
    private javax.swing.JLabel lastSavedTrailingSpacer;
    private javax.swing.JLabel lastBuiltLeadingSpacer;
    private javax.swing.JLabel lastBuiltLabel;
    private javax.swing.JLabel lastBuiltSpacer;
    private javax.swing.JLabel lastBuiltTrailingSpacer;
    private javax.swing.JLabel productInfoUrlLeadingSpacer;
    private javax.swing.JLabel productInfoUrlLabel;
    private javax.swing.JLabel productInfoUrlTrailingSpacer;
    private javax.swing.JLabel productUrlLeadingSpacer;
    private javax.swing.JLabel productUrlLabel;
    private javax.swing.JLabel productUrlSpacer;
    private javax.swing.JLabel productUrlTrailingSpacer;
    private javax.swing.JLabel privacyEmailLabel;
    private javax.swing.JLabel supportEmailLeadingSpacer;
    private javax.swing.JLabel supportEmailLabel;
    private javax.swing.JLabel supportEmailSpacer;
    private javax.swing.JLabel supportEmailTrailingSpacer;
    private javax.swing.JLabel versionLeadingSpacer;
    private javax.swing.JLabel versionLabel;
    private javax.swing.JLabel versionLabelSpacer;
    private javax.swing.JLabel versionFirstSpacer;
    private javax.swing.JLabel versionSecondSpacer;
    private javax.swing.JLabel versionThirdSpacer;
    private javax.swing.JLabel productNameLabel;
    /**
     * The only location field that getDataUpdate reads back. It is refreshed by setProjectData and
     * by both build-directory buttons.
     */
    private javax.swing.JTextField buildDirField;
    private javax.swing.JTextField copyrightField;
    /**
     * Display only; setProjectData fills it from "project_last_built".
     */
    private javax.swing.JTextField lastBuiltField;
    private javax.swing.JTextField lastSavedField;
    private javax.swing.JTextField privacyEmailField;
    private javax.swing.JTextField productInfoUrlField;
    private javax.swing.JTextField productUrlField;
    private javax.swing.JTextField saveLocationField;
    private javax.swing.JTextField productNameField;
    private javax.swing.JTextField vendorNameField;
    /**
     * This and the next three fields hold the comma-separated parts of "product_version", in
     * order.
     */
    private javax.swing.JTextField versionMajorField;
    private javax.swing.JTextField versionMinorField;
    private javax.swing.JTextField versionPatchField;
    private javax.swing.JTextField versionBuildField;
    private javax.swing.JPanel mainClassRow;
    private javax.swing.JLabel mainClassLeadingSpacer;
    private javax.swing.JLabel mainClassSpacer;
    private javax.swing.JLabel mainClassTrailingSpacer;
    private javax.swing.JLabel mainClassLabel;
    /**
     * getDataUpdate strips a trailing ".class" from this text before storing it as
     * "applicationClass".
     */
    private javax.swing.JTextField mainClassField;
    private javax.swing.JTextField supportEmailField;
    private javax.swing.JLabel versionRowFiller;
    private javax.swing.JPanel supportEmailRow;
    private javax.swing.JButton findMainClassButton;
    private javax.swing.JLabel mainClassButtonSpacer;
    //GEN-END:variables
    
}
