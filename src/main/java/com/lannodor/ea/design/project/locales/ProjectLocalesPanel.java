/*
 * Builds a Swing panel that lists a project's locales and copies per-locale message bundles from
 * lib/locales.jar into the temp project's locales folder. The constructor runs initComponents,
 * which calls buildListItems; that method reads the comma-separated prjlocales list and builds one
 * row per entry, and buildLocaleMap supplies each row's display name and enabled flag. The first
 * project_translated_lang_count entries of prjlocales (3 when unset or unparsable) are treated as
 * pre-translated, both in the rows and in isPreTranslated. The check-box listener, removeListItem
 * and getMakeLocaleFile all index prjlocales by position, so row order must match that list's
 * order. The static copy helpers report their result as one of the COPY_OK or ERR_* codes.
 */
package com.lannodor.ea.design.project.locales;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.localechooser.LocaleSelector;
import com.lannodor.ea.design.common.panel.EAListItem;
import com.lannodor.ea.design.common.panel.EAListItemContent;
import com.lannodor.ea.design.common.panel.EAMasterControlPanel;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;
import com.lannodor.ea.design.common.util.ZipBuilder;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;

public class ProjectLocalesPanel extends EAMasterControlPanel {
    
    private Color primaryColor = new Color(140, 160, 210);
    private Color headerColor = new Color(140,160,210);
    private Color sideColor = new Color(140,160,210);
    /**
     * Row colour passed to every EAListItem and EAListItemContent built here;
     * contentBackgroundColor goes only to the properties panel.
     */
    private Color rowBackgroundColor = new Color(220, 225, 240);
    private Color contentBackgroundColor = new Color(255, 255, 255);
    private Color tabColor = new Color(255,255,255);
    private Color tabBorderColor = new Color(0,0,0);
    
    private Icon localeIcon = new ImageIcon(getClass().getResource("/images/lgpl/locale.png"));
    
    private int headerHeight = 25;
    /**
     * labelWidth and dataWidth size every row's cells and are also given to the properties panel;
     * the header columns are set separately to 275/110/150.
     */
    private int labelWidth = 260;
    private int dataWidth = 125;     // Data Row Width
    /**
     * Used only by rows built in buildListItems; rows from addEAListItem use the constructor
     * without this width.
     */
    private int preTranslatedWidth = 150;  // Pre Translated Row Width
    /**
     * Static, so the value set through setFileName is shared by every instance.
     */
    private static String fileName = "lib/locales/MessagesBundle.properties";

    public static void setFileName(String fileName) {
        ProjectLocalesPanel.fileName = fileName;
    }

    public static String getFileName() {
        return fileName;
    }
    /**
     * How many leading prjlocales entries count as pre-translated; buildListItems rereads it from
     * ProjectManager on each call and falls back to 3.
     */
    private int translatedLangCount = 3;
    
    /**
     * The initial four slots are discarded once buildListItems runs, since it reassigns this field
     * to an array sized to the rows it built.
     */
    EAListItem[] listItems = new EAListItem[4];
    
    private JPanel listPanel;
    private JScrollPane contentScrollPane;  // center of the list panel
    private JScrollPane treeScrollPane;    // west of the list panel, holds the locale tree
    private JPanel contentPanel;        // viewport of the content scroll pane
    private JTree localeTree;
    private JPanel mainPanel;
    private JScrollPane mainScrollPane;
    private JPanel westSpacer;       // west of border layout
    private JPanel northPanel;       // borderpanel.north
    private JPanel headerBottomPanel; // north panel.add()
    private JPanel headerTopPanel;    // north panel
    private JPanel eastSpacer;       // east of border layout
    private JPanel southPanel;       // south of borderpanel 
    private EAPropertiesPanel propertiesPanel;
    
    /**
     * initComponents must come first because it creates propertiesPanel and the rows that
     * setProjectData is called after.
     */
    public ProjectLocalesPanel() {
        initComponents();
        setProjectData();
    }
    
    
    private void initComponents() {
        
        
        
        mainPanel = new JPanel();
        mainScrollPane = new JScrollPane();
        listPanel = new JPanel();
        treeScrollPane = new JScrollPane();
        localeTree = new JTree();
        contentScrollPane = new JScrollPane();
        contentPanel = new JPanel();
        northPanel = new JPanel();
        headerTopPanel = new JPanel();
        headerBottomPanel = new JPanel();
        southPanel = new JPanel();
        westSpacer = new JPanel();
        eastSpacer = new JPanel();
        
        setLayout(new BorderLayout());
        
        setBackground(new Color(140, 160, 210));
        mainPanel.setLayout(new BorderLayout());
        
        // buildListItems runs here, so the ProjectManager values must already be loaded when this
        // panel is constructed.
        propertiesPanel = new EAPropertiesPanel(buildListItems(), rowBackgroundColor, contentBackgroundColor, primaryColor, headerHeight);
        propertiesPanel.setMasterControlPanel(this);
        // All the panel setup shares one try, so an exception in any setter skips the ones after
        // it but the layout code below still runs.
        try {
            propertiesPanel.setDescriptorPanelWidth(149);
            
            propertiesPanel.setHeaderText("Locale List");
            propertiesPanel.setDescriptorText("Configure Languages");
            propertiesPanel.setHeaderTextAndWidth("Locale List", 275, "Enabled", 110, "Pre-Translated", 150);
            propertiesPanel.setAddEALIOnAddEnabled(true);
            propertiesPanel.setAddButtonVisible(true);
            propertiesPanel.setEditButtonVisible(false);
            propertiesPanel.setRemoveButtonVisible(true);
            propertiesPanel.setAddButtonText("Add Locale");
            propertiesPanel.setEditButtonText("Edit Locale");
            propertiesPanel.setRemoveButtonText("Remove Locale");
            propertiesPanel.setPreviewButtonVisible(false);
            propertiesPanel.setConfigurationWizardButtonVisible(false);
            // Index 0 is selected before getSelectedEAListItem below puts that row into its
            // selected mode.
            propertiesPanel.setSelectedIndex(0); //Initial Selection
            
            propertiesPanel.setLabelWidth(labelWidth);
            propertiesPanel.setDataWidth(dataWidth);
            
            propertiesPanel.setDefaultRowIcon(localeIcon);
            
            propertiesPanel.setBackgroundColor(primaryColor);
            
            propertiesPanel.setTabColor(tabColor);
            propertiesPanel.setTabBorderColor(tabBorderColor);
            
            propertiesPanel.setParentComponent(this);
            
            // An empty list from a failed build can make this lookup throw; the catch below then
            // just prints the trace.
            propertiesPanel.getSelectedEAListItem().setSelectedMode();
            
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        
        
        mainPanel.setBackground(new Color(220, 225, 240));
        
        mainScrollPane.setBackground(new Color(220, 225, 240));
        mainScrollPane.setBorder(null);
        mainScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        mainScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        
        listPanel.setLayout(new BorderLayout());
        
        listPanel.setBackground(new Color(220, 225, 240));
        
        treeScrollPane.setBackground(new Color(220, 225, 240));
        treeScrollPane.setBorder(null);
        treeScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        treeScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        treeScrollPane.setFont(new Font("Arial", 0, 12));
        // The tree column is held at 385 pixels wide; the preferred height of 3 leaves the
        // vertical size to the layout.
        treeScrollPane.setMinimumSize(new Dimension(385, 22));
        treeScrollPane.setPreferredSize(new Dimension(385, 3));
        
        localeTree.setBackground(new Color(220, 225, 240));
        localeTree.setFont(new Font("Arial", 0, 12));
        localeTree.setMaximumSize(new Dimension(385, 32768));
        localeTree.setMinimumSize(new Dimension(385, 0));
        // With a preferred height of 2000 and 20-pixel rows, the tree has room for 100 rows,
        // matching the visible row count.
        localeTree.setPreferredSize(new Dimension(385, 2000));
        localeTree.setRootVisible(false);
        localeTree.setRowHeight(20);
        localeTree.setVisibleRowCount(100);
        treeScrollPane.setViewportView(localeTree);
        
        listPanel.add(treeScrollPane, BorderLayout.WEST);
        
        contentScrollPane.setBackground(new Color(220, 225, 240));
        contentScrollPane.setBorder(null);
        contentScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        contentScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        
        contentPanel.setBackground(new Color(220, 225, 240));
        contentScrollPane.setViewportView(contentPanel);
        
        listPanel.add(contentScrollPane, BorderLayout.CENTER);
        
        mainScrollPane.setViewportView(listPanel);
        
        mainPanel.add(mainScrollPane, BorderLayout.CENTER);
        
        // The properties panel fills the center, and the four panels added next frame it in the
        // header blue.
        add(propertiesPanel, BorderLayout.CENTER);
        
        // Y_AXIS stacks headerTopPanel above headerBottomPanel.
        northPanel.setLayout(new BoxLayout(northPanel, BoxLayout.Y_AXIS));
        
        northPanel.setBackground(new Color(140, 160, 210));
        
        headerTopPanel.setBackground(new Color(140, 160, 210));
        northPanel.add(headerTopPanel);
        
        headerBottomPanel.setBackground(new Color(140, 160, 210));
        northPanel.add(headerBottomPanel);
        
        add(northPanel, BorderLayout.NORTH);
        
        southPanel.setBackground(new Color(140, 160, 210));
        
        add(southPanel, BorderLayout.SOUTH);
        
        westSpacer.setBackground(new Color(140, 160, 210));
        westSpacer.setMaximumSize(new Dimension(10, 32767));
        
        add(westSpacer, BorderLayout.WEST);
        
        eastSpacer.setBackground(new Color(140, 160, 210));
        eastSpacer.setMaximumSize(new Dimension(10, 32767));
        
        add(eastSpacer, BorderLayout.EAST);
        
    }
    
    
    
    
    /**
     * Each call rebuilds the rows from current ProjectManager values and replaces listItems, so
     * callers get fresh row objects every time.
     */
    public EAListItem[] getEAListItemURLArray() {
        return buildListItems();
    }
    
    private EAListItem[] buildListItems() {
        
        try{
            String defaultLocale = "en"; // default to english
            // Used when prjlocales is unset or empty: a single "en" row, labelled with the code
            // alone because buildLocaleMap then returns null.
            Object[] arrLocales = {("en")};
            ArrayList localesToDisplay = new ArrayList();
            final ArrayList itemList = new ArrayList();
            
            if ((ProjectManager.get("prjdefaultlocale") != null) && !(ProjectManager.get("prjdefaultlocale").equalsIgnoreCase(""))) {
                defaultLocale = ProjectManager.get("prjdefaultlocale");
            }
            
            // For example "en,fr,de" becomes {"en","fr","de"}; spaces are not trimmed, so "en, fr"
            // yields " fr".
            if ((ProjectManager.get("prjlocales") != null) && !(ProjectManager.get("prjlocales").equalsIgnoreCase("")))    {
                arrLocales = splitCommaList(ProjectManager.get("prjlocales"));
                listItems = new EAListItem[arrLocales.length];
            }
            
            //Get number of translated languages
            //If its empty -- then default to 3
            try{
                // A null or empty value, or one Integer.valueOf rejects such as "abc", all leave
                // the count at 3.
                if ((ProjectManager.get("project_translated_lang_count") != null)) {
                    if(!ProjectManager.get("project_translated_lang_count").equalsIgnoreCase("")) {
                        translatedLangCount = Integer.valueOf(ProjectManager.get("project_translated_lang_count"));
                    } else {
                        translatedLangCount = 3;
                    }
                } else {
                    translatedLangCount = 3;
                }
            } catch(Exception e){
                translatedLangCount = 3;
            }
            
            try{
                // add translated locales to menu.
                int x = (translatedLangCount <= arrLocales.length) ? translatedLangCount : arrLocales.length;
                for (int k = 0; k < x; k++) {
                    EAListItem item = new EAListItem(localeIcon, rowBackgroundColor);
                    EAListItemContent descriptionData = new EAListItemContent(rowBackgroundColor, labelWidth, dataWidth, preTranslatedWidth, true);
                    
                    // The map is rebuilt for every row; if it is null, get throws a
                    // NullPointerException, and the inner catch labels the row with the bare code.
                    HashMap hashLocales = buildLocaleMap();
                    if(arrLocales[k] != null) {
                        try {
                            // data[0] is the display name and data[1] the Boolean set by
                            // buildLocaleMap from prjbuildlocales.
                            Object[] data = (Object[])hashLocales.get((String)arrLocales[k]);
                            
                            // For example name "French" and code "fr" give the label "French -
                            // fr".
                            descriptionData.setLabelText((String)data[0] + " - " + (String)arrLocales[k]);
                            descriptionData.setCheckBoxSelected((Boolean)data[1]);
                            
                            // translated
                            descriptionData.setInputTextColor(Color.black);
                            descriptionData.setInputValueText("Yes");
                            
                            if(ProjectManager.get("prjdefaultlocale") != null) {
                                descriptionData.setCheckBoxEnabled(false);
                            } else {
                                descriptionData.setCheckBoxEnabled(false);
                            }
                        } catch(Exception e){
                            // unknown locale: show the code only
                            descriptionData.setLabelText((String)arrLocales[k]);
                        }
                    }
                    
                    // Set component data
                    item.setRowDataPanel(descriptionData);
                    // Rows in this loop are pre-translated and cannot be removed; later rows in
                    // the second loop can.
                    item.setListItemIsRemovable(false);
                    item.setValueBoxEnabled(true); // enabled
                    
                    // JCheckbox listener
                    item.getJCheckBoxControl().addItemListener(new ItemListener() {
                        public void itemStateChanged(ItemEvent e) {
                            onLocaleCheckChanged(e);
                        }
                    });
                    
                    // add to array
                    itemList.add(item);
                }
                
                // add other locales to menu.
                for (int k = translatedLangCount; k < arrLocales.length; k++) {
                    EAListItem item = new EAListItem(localeIcon, rowBackgroundColor);
                    EAListItemContent descriptionData = new EAListItemContent(rowBackgroundColor, labelWidth, dataWidth, preTranslatedWidth, true);
                    
                    HashMap hashLocales = buildLocaleMap();
                    if(arrLocales[k] != null) {
                        try {
                            Object[] data = (Object[])hashLocales.get((String)arrLocales[k]);
                            
                            descriptionData.setLabelText((String)data[0] + " - " + (String)arrLocales[k]);
                            
                            // not translated
                            descriptionData.setInputTextColor(Color.black);
                            // "No" in the pre-translated column marks a locale outside the first
                            // translatedLangCount entries.
                            descriptionData.setInputValueText("No");
                            
                            descriptionData.setCheckBoxSelected((Boolean)data[1]);
                            
                            if(ProjectManager.get("prjdefaultlocale") != null) {
                                descriptionData.setCheckBoxEnabled(false);
                            } else {
                                descriptionData.setCheckBoxEnabled(false);
                            }
                        } catch(Exception e){
                            // unknown locale: show the code only
                            descriptionData.setLabelText((String)arrLocales[k]);
                        }
                    }
                    
                    // Set component data
                    item.setRowDataPanel(descriptionData);
                    // Later rows can be removed, unlike the pre-translated ones.
                    item.setListItemIsRemovable(true);
                    item.setValueBoxEnabled(true); // enabled
                    
                    // JCheckbox listener
                    item.getJCheckBoxControl().addItemListener(new ItemListener() {
                        public void itemStateChanged(ItemEvent e) {
                            onLocaleCheckChanged(e);
                        }
                    });
                    
                    // add to array
                    itemList.add(item);
                }
                
            } catch(Exception e){
                //Failed to get locale
                e.printStackTrace();
            }
            
            // The untyped list is copied element by element into an EAListItem array, which is
            // also stored in listItems.
            itemList.trimToSize();
            
            final Object[] oLI = itemList.toArray();
            listItems = new EAListItem[oLI.length];
            for (int k = 0; k < oLI.length; k++) {
                listItems[k] = (EAListItem)oLI[k];
            }
            
            return listItems;
        } catch(Exception e){
            e.printStackTrace();
            return new EAListItem[0];
        }
        
    }
    
    /**
     * Maps each prjlocales code to a two-element array {display name, Boolean enabled}, and
     * returns null when prjlocales, prjlocalesnames or prjbuildlocales is unset or empty, or when
     * any exception occurs.
     */
    private java.util.HashMap buildLocaleMap() {
        java.util.HashMap map = new java.util.HashMap();
        
        try{
            if ((ProjectManager.get("prjlocales") != null) && !(ProjectManager.get("prjlocales").equalsIgnoreCase(""))) {
                if ((ProjectManager.get("prjlocalesnames") != null) && !(ProjectManager.get("prjlocalesnames").equalsIgnoreCase(""))) {
                    if ((ProjectManager.get("prjbuildlocales") != null) && !(ProjectManager.get("prjbuildlocales").equalsIgnoreCase(""))) {
                        // The three lists are parallel by position: the i-th name belongs to the
                        // i-th code in prjlocales.
                        Object[] arrLocales = splitCommaList(ProjectManager.get("prjlocales")); // standard
                        Object[] arrLocalesNames = splitCommaList(ProjectManager.get("prjlocalesnames")); // Names
                        Object[] arrBuildLocales = splitCommaList(ProjectManager.get("prjbuildlocales")); // buildable locales
                        
                        java.util.HashMap hashMapBuildable = new java.util.HashMap();
                        // buildable locales are marked in the result map itself
                        for (int k = 0; k < arrBuildLocales.length; k++) {
                            // Each buildable code is first stored mapped to itself, so the lookup
                            // below finds a non-null entry for exactly the buildable codes.
                            map.put((String)arrBuildLocales[k], (String)arrBuildLocales[k]);
                        }
                        
                        
                        for (int i = 0; i < arrLocales.length; i++) {
                            Object[] data = new Object[2];
                            
                            // A names list shorter than prjlocales throws an index exception here,
                            // which the catch turns into a null map.
                            data[0] = (String)arrLocalesNames[i]; // locale name
                            
                            // Enabled
                            if (map.get((String)arrLocales[i]) != null) {
                                data[1] = new Boolean(true);
                            } else {
                                data[1] = new Boolean(false);
                            }
                            
                            // Replaces the self-marker for buildable codes, so each prjlocales
                            // code ends up with an array value; buildable codes not in prjlocales
                            // keep their String marker.
                            map.put((String)arrLocales[i], data);
                        }
                        
                        
                    } else {
                        //prjbuildlocales not set
                        return null;
                    }
                } else {
                    //prjlocalesnames not set
                    return null;
                }
            } else {
                //prjlocales not set
                return null;
            }
        } catch(Exception e){
            e.printStackTrace();
            return null;
        }
        
        return map;
    }
    
    
    
    
    /**
     * Shows the locale selector and returns the content for one new row, or null when the dialog
     * returns -1 or anything throws.
     */
    public EAListItemContent addEAListItem() {
        
        try {
            if(LocaleSelector.showLocaleSelectorDialog() == -1) {
                return null;
            }
            
            //get selected items directly
            addLocale(LocaleSelector.getLocaleString(), LocaleSelector.getLocaleNameString()); // locale, name
            
            // Built without preTranslatedWidth, unlike the rows from buildListItems.
            EAListItemContent eaListItemContent = new EAListItemContent(rowBackgroundColor, labelWidth, dataWidth, true);
            try{
                eaListItemContent.setLabelText(LocaleSelector.getLocaleNameString() + " - " + LocaleSelector.getLocaleString());
                // A newly added locale starts unchecked, with a disabled check box and "No" as not
                // pre-translated.
                eaListItemContent.setCheckBoxSelected(false);
                eaListItemContent.setValueBoxEnabled(true);
                
                // set new
                eaListItemContent.setCheckBoxEnabled(false);
                // not translated
                eaListItemContent.setInputTextColor(Color.black);
                eaListItemContent.setInputValueText("No");
                
                // Generate the locale file
                getMakeLocaleFile(LocaleSelector.getLocaleString());
                
            } catch(Exception e){
                e.printStackTrace();
            }
            
            // JCheckbox listener
            eaListItemContent.cbInputLabel.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    onLocaleCheckChanged(e);
                }
            });
            
            return eaListItemContent;
        } catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * locID is used as a position in prjlocales; an unset list or an out-of-range index throws and
     * is only printed.
     */
    public void removeListItem(int locID) {
        try{
            removeLocale ((String)splitCommaList(ProjectManager.get("prjlocales"))[locID]);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    
    private void addLocale(final String strLocale, final String strLocaleName) {
    }
    
    private void enableLocale(final String strLocale) {
    }
    
    
    private void removeLocale(final String strLocale) {
    }
    
    
    private static void disableLocale(String strLocale) {
        
    }
    
    
    private void onLocaleCheckChanged(ItemEvent e) {
        try {
            // select the list item that owns the check box
            EAListItem selListItem = (EAListItem)((((JCheckBox)e.getItem()).getParent().getParent().getParent()));
            // The row's localization id becomes the selected index, which is then used as the
            // position in prjlocales.
            propertiesPanel.setSelectedIndex(selListItem.getComponentLocalizationID());
            
            // locale index
            Object[] arrLocales = splitCommaList(ProjectManager.get("prjlocales")); // standard
            splitCommaList(ProjectManager.get("prjlocalesnames")); // Names
            
            
            
            // Checking a locale enables it and copies its bundle; unchecking only disables it, and
            // no bundle file is touched.
            if(((JCheckBox)e.getItem()).isSelected()) {
                enableLocale((String)arrLocales[propertiesPanel.getSelectedIndex()]);
                getMakeLocaleFile((String)arrLocales[propertiesPanel.getSelectedIndex()]);
            } else {
                disableLocale((String)arrLocales[propertiesPanel.getSelectedIndex()]);
            }
            
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }
    
    
    /**
     * Copies one bundle entry from lib/locales.jar under the working directory into the locales
     * folder beside the temp project file, choosing the entry and target name by default-locale
     * and pre-translated status; any failure is only printed.
     */
    public static void getMakeLocaleFile(String strLocale) {
        try{
            // Copies the locale's bundle from lib/locales.jar into the temp project's locales folder
            
            String defaultLocale = "en"; // default to english
            
            // The default locale falls back to "en" when prjdefaultlocale is unset or empty; the
            // comparison below ignores case.
            if((ProjectManager.get("prjdefaultlocale") != null) && (!ProjectManager.get("prjdefaultlocale").equalsIgnoreCase(""))) {
                defaultLocale =  ProjectManager.get("prjdefaultlocale"); //default Lang
            }
            if(strLocale.equalsIgnoreCase(defaultLocale)) {
                
                getFileName().substring(getFileName().lastIndexOf("/"));
                
                /*
                * Default locale: copy the base bundle
                */
                if(ProjectManager.get("i18nBundleName") != null) {
                    if(!ProjectManager.get("i18nBundleName").equalsIgnoreCase("")) {
                        // The target directory is the temp project URL's path cut at its last "/":
                        // for "file:/tmp/p/x.ead" that is "/tmp/p", giving
                        // "/tmp/p/locales/<bundle>.properties".
                        ZipBuilder.getFileFromZipEntry(new File(new URL((new File(System.getProperty("user.dir")).toURL()).toString() + "/lib/locales.jar").getFile()), ProjectManager.get("i18nBundleName") + ".properties", new File(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0,(new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/")))  + "/locales/" + ProjectManager.get("i18nBundleName") + ".properties"), false);
                    } else {
                        // An empty i18nBundleName is treated like an unset one, using the base
                        // name MessagesBundle.
                        ZipBuilder.getFileFromZipEntry(new File(new URL((new File(System.getProperty("user.dir")).toURL()).toString() + "/lib/locales.jar").getFile()), "MessagesBundle.properties", new File(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0,(new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/")))  + "/locales/" + "MessagesBundle" + ".properties"), false);
                    }
                } else {
                    ZipBuilder.getFileFromZipEntry(new File(new URL((new File(System.getProperty("user.dir")).toURL()).toString() + "/lib/locales.jar").getFile()), "MessagesBundle.properties", new File(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0,(new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/")))  + "/locales/" + "MessagesBundle" + ".properties"), false);
                }
            } else {
                // Decides between copying the locale's own translated entry or copying the base
                // bundle under the locale's file name.
                boolean preTranslated = isPreTranslated((String)strLocale);
                
                if(ProjectManager.get("i18nBundleName") != null) {
                    if(!ProjectManager.get("i18nBundleName").equalsIgnoreCase("")) {
                        if(preTranslated) {
                            // For bundle name B and locale fr, entry B_fr.properties is copied to
                            // locales/B_fr.properties.
                            ZipBuilder.getFileFromZipEntry(new File(new URL((new File(System.getProperty("user.dir")).toURL()).toString() + "/lib/locales.jar").getFile()), ProjectManager.get("i18nBundleName") + "_" + strLocale + ".properties", new File(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0,(new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/")))  + "/locales/" + ProjectManager.get("i18nBundleName") + "_" + strLocale + ".properties"), false);
                        } else {
                            //untranslated -- copy the base bundle under the locale's name
                            ZipBuilder.getFileFromZipEntry(new File(new URL((new File(System.getProperty("user.dir")).toURL()).toString() + "/lib/locales.jar").getFile()), ProjectManager.get("i18nBundleName") + ".properties", new File(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0,(new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/")))  + "/locales/" + ProjectManager.get("i18nBundleName") + "_" + strLocale + ".properties"), false);
                        }
                    } else {
                        //EMPTY
                        if(preTranslated) {
                            // With no bundle name, locale fr copies MessagesBundle_fr.properties
                            // to locales/MessagesBundle_fr.properties.
                            ZipBuilder.getFileFromZipEntry(new File(new URL((new File(System.getProperty("user.dir")).toURL()).toString() + "/lib/locales.jar").getFile()), "MessagesBundle_" + strLocale + ".properties", new File(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0,(new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/")))  + "/locales/" + "MessagesBundle" + "_" + strLocale + ".properties"), false);
                        } else {
                            //untranslated -- copy the base bundle under the locale's name
                            ZipBuilder.getFileFromZipEntry(new File(new URL((new File(System.getProperty("user.dir")).toURL()).toString() + "/lib/locales.jar").getFile()), "MessagesBundle.properties", new File(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0,(new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/")))  + "/locales/" + "MessagesBundle" + "_" + strLocale + ".properties"), false);
                        }
                    }
                } else {
                    //EMPTY
                    if(preTranslated) {
                        ZipBuilder.getFileFromZipEntry(new File(new URL((new File(System.getProperty("user.dir")).toURL()).toString() + "/lib/locales.jar").getFile()), "MessagesBundle_" + strLocale + ".properties", new File(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0,(new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/")))  + "/locales/" + "MessagesBundle" + "_" + strLocale + ".properties"), false);
                    } else {
                        //untranslated -- copy the base bundle under the locale's name
                        ZipBuilder.getFileFromZipEntry(new File(new URL((new File(System.getProperty("user.dir")).toURL()).toString() + "/lib/locales.jar").getFile()), "MessagesBundle.properties", new File(new URL(DesignerRuleBuilder.getTempProject()).getPath().substring(0,(new URL(DesignerRuleBuilder.getTempProject()).getPath().lastIndexOf("/")))  + "/locales/" + "MessagesBundle" + "_" + strLocale + ".properties"), false);
                    }
                }
            }
            
        } catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Returns true when the locale matches, ignoring case, one of the first langCount entries of
     * prjlocales.
     */
    private static boolean isPreTranslated(String locale) {
        int langCount = 3;
        try{
            // Ensure translated info set....
            try {
                // An unset or unparsable count throws, which the empty catch turns into keeping 3.
                langCount = Integer.valueOf(ProjectManager.get("project_translated_lang_count"));
            } catch(Exception e){};
            
            // Check the translated languages and return if found
            Object[] arrLocales = splitCommaList(ProjectManager.get("prjlocales")); // standard
            // With prjlocales "en,fr" and a count of 3, "fr" returns true at k=1, but "de" reaches
            // k=2, throws an index exception and returns false through the catch.
            for (int k = 0; k < langCount; k++) {
                if(((String)(arrLocales[k])).equalsIgnoreCase(locale)) {
                    return true;
                }
            }
            
        } catch(Exception e){
            return false;
        }
        
        return false;
    }
    
    
    /**
     * Result codes shared by copyFileByPath and copyFileOrDirectory.
     */
    private static final int COPY_OK = 0;         // File/s copied successfully
    private static final int ERR_MAKE_DIR = 1;    // Copy failed
    private static final int ERR_UNKNOWN = 8;     // Unknown error
    private static final int FILE_NOT_EXISTS = 9; // Source file does not exist
    
    /**
     * @param source - String path to copy
     * @param target - String path to move to
     * @param overWrite - boolean true/false to overwrite target
     * @return Results of copy
     * COPY_OK = 0;         // File/s copied successfully
     * ERR_MAKE_DIR = 1;    // Copy failed
     * ERR_UNKNOWN = 8;     // Unknown error
     * FILE_NOT_EXISTS = 9; // Source file does not exist
     */
    private static int copyFileByPath(final String source, final String target, final boolean overWrite) {
        
        // Wraps both paths in File objects and passes them on unchanged, so the rules and codes
        // are those of copyFileOrDirectory.
        File srcObj = new File(source);
        File trgObj = new File(target);
        return copyFileOrDirectory(srcObj, trgObj, overWrite);
    }
    /**
     * @param sourceFile  File object to copy
     * @param targetFile File object to create or overwrite
     * @param overWrite boolean to overwrite target or not
     * @return Results of copy
     * COPY_OK = 0;         // File/s copied successfully
     * ERR_MAKE_DIR = 1;    // Copy failed
     * ERR_UNKNOWN = 8;     // Unknown error
     * FILE_NOT_EXISTS = 9; // Source file does not exist
     */
    
    private static int copyFileOrDirectory(final File sourceFile, final File targetFile, final boolean overWrite) {
        
        // Checks run in order: directory source, missing source, existing target, then new target.
        try // Check if source is directory when it should be file
        {
            // A directory source is copied recursively whatever overWrite is, and any exception
            // reports ERR_MAKE_DIR.
            if(sourceFile.isDirectory()) {
                try // Make Recursive calls
                {
                    copyDirectory(sourceFile,targetFile);
                    return(COPY_OK);
                } catch(Exception e) {
                    return(ERR_MAKE_DIR);
                }
            } else if(!sourceFile.exists()) {
                // Reached only for a non-directory source that does not exist.
                return(FILE_NOT_EXISTS);
            } else if(targetFile.exists()) {
                
                // An existing target is replaced only when overWrite is true; otherwise the call
                // reports COPY_OK without copying.
                if(overWrite) {
                    try {
                        // The target is deleted first, and the copy below then writes a fresh file
                        // in its place.
                        targetFile.delete();
                        try {
                            copyFileContents(sourceFile, targetFile);
                            return(COPY_OK);
                        } catch(Exception e) {
                            return(ERR_MAKE_DIR);
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                        return(ERR_UNKNOWN);
                    }
                } else {
                    // Should not overwrite
                    return(COPY_OK);
                }
            } else {
                try // Copy a single file, creating the target directory if needed
                {
                    // The parent directory comes from the target's URL path, e.g.
                    // "/tmp/p/locales/a.properties" gives "/tmp/p/locales".
                    File targetParentDir = new File(getParentPath(targetFile.toURL().getPath()));
                    
                    if(targetParentDir.exists()) {
                        // The output directory already exists
                        // all we have to do now is copy the file.
                        try {
                            copyFileContents(sourceFile, targetFile);
                            return(COPY_OK);
                        } catch(Exception e) {
                            return(ERR_MAKE_DIR);
                        }
                    } else {
                        // Need to make a directory
                        targetParentDir.mkdirs();
                        // After mkdirs the copy is tried once; a failure falls through to
                        // ERR_MAKE_DIR.
                        try {
                            copyFileContents(sourceFile, targetFile);
                            return(COPY_OK);
                        } catch(Exception e) {
                        }
                        return(ERR_MAKE_DIR);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    return(ERR_UNKNOWN);
                }
            }
        } catch(Exception e) {
            return(ERR_UNKNOWN);
        }
    }
    
    /**
     * Returns the text before the last "/" in a path, or "/" when there is no such prefix or any
     * exception occurs, including a null path.
     */
    private static synchronized String getParentPath(String path) {
        try {
            String newPath = null;
            
            // "a.properties" has no separator and gives "/".
            if(path.indexOf("/") == -1) {
                //No directory seperators exist
                newPath = "/"; // in case this is not root assume root should be used
                return newPath;
            } else if(path.indexOf("/") == 0) {
                // "/a" gives "/", and "/tmp/a" gives "/tmp".
                if(path.lastIndexOf("/") == 0) {
                    newPath = "/"; // in case this is not root assume root should be used
                    return newPath;
                } else {
                    newPath = path.substring(0, path.lastIndexOf("/"));
                    
                }
                return newPath;
            } else {
                try{
                    //Trim path -- if it does not start with / prepend one
                    String tmp = path.trim();
                    if(tmp.indexOf("/") == 0) {
                        if(tmp.lastIndexOf("/") == 0) {
                            newPath = "/"; // in case this is not root assume root should be used
                            return newPath;
                        } else {
                            newPath = tmp.substring(0, tmp.lastIndexOf("/"));
                            
                        }
                        return newPath;
                    } else {
                        // A relative path gets a leading "/" first, so "dir/a" gives "/dir";
                        // trimming lets " /a/b" be handled as "/a/b", giving "/a".
                        String tmpMod = "/" + tmp;
                        newPath = tmpMod.substring(0, tmpMod.lastIndexOf("/"));
                        return newPath;
                    }
                } catch(NullPointerException e) {
                    return "/";
                } catch(Exception e) {
                    return "/"; // in case this is not root assume root should be used
                }
            }
        } catch(NullPointerException e) {
            return "/";
        } catch(Exception e) {
            return "/"; // in case this is not root assume root should be used
        }
    }
    
    /**
     * Streams the source file into the target in 1024-byte chunks and then copies the source's
     * modification time onto the target; IOExceptions go to the caller.
     */
    private static void copyFileContents(final File sourceFile, final File targetFile) throws IOException {
        InputStream in = new FileInputStream(sourceFile);
        
        OutputStream out = new FileOutputStream(targetFile);
        
        // Transfer bytes from in to out
        
        byte[] buf = new byte[1024];
        int len;
        // The loop stops at end of file, when read returns -1.
        while((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        
        // The timestamp is set only after both streams are closed.
        in.close(); out.close();
        // Ensure last modified dates are equal
        targetFile.setLastModified(sourceFile.lastModified());
        
    }
    
    /**
     * Recursively copies a directory tree, or a single file when the source is not a directory;
     * mkdir creates only the last path element, so each target's parent must exist, which the
     * recursion provides below the top level.
     */
    public static void copyDirectory(final File sourceDirectory, final File targetDirectory) throws IOException {
        if(sourceDirectory.isDirectory()) {
            if(!targetDirectory.exists()) {
                targetDirectory.mkdir();
            }
            
            String[] mc = sourceDirectory.list();
            // Each child is copied under the same name inside the target directory.
            for(int i=0; i<mc.length; i++) {
                copyDirectory(new File(sourceDirectory, mc[i]), new File(targetDirectory, mc[i]));
                
            }
        } else {
            copyFileContents(sourceDirectory, targetDirectory);
        }
    }
    
    
    
    public void setSelectedListItemEvent(int selIndex) {
    }
    
    public void getDataUpdate() {
    }
    
    
    
    // Split into object arrays...
    private static Object[] splitCommaList(String strToSplit) {
        // Splits at every comma with no trimming: "en,fr" gives {"en","fr"}, "" gives {""}, and
        // "en," gives {"en",""}; a null input throws a NullPointerException, which the callers
        // catch.
        ArrayList pathArray = new ArrayList();
        String tmpStr = "";
        
        // Each pass takes the text before the first comma and drops it together with the comma
        // from strToSplit.
        while(strToSplit.indexOf(",") != -1) {
            tmpStr = strToSplit.substring(0,strToSplit.indexOf(","));
            strToSplit = strToSplit.substring(strToSplit.indexOf(",") + 1);
            pathArray.add(tmpStr);
        }
        // The text after the last comma is always added, so the result has at least one element.
        pathArray.add(strToSplit);
        
        return pathArray.toArray();
    }
    
}
