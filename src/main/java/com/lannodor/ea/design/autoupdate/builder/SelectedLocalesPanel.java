/*
 * Shows a project's locales as rows in an EAPropertiesPanel, where each row has a check box
 * marking whether that locale is in the build list. The state is four strings: comma-separated
 * locale codes, display names at matching positions, the codes chosen for the build, and a default
 * locale code. They come from ProjectManager or from constructor arguments. buildListItems splits
 * these strings into rows, using buildLocaleMap for each label and check state. The add, remove
 * and check-box callbacks rewrite the strings, and the public getters hand them back. Edits take
 * effect only while the DesignerRuleBuilder value "prjLocalesEnabled" equals "true".
 */
package com.lannodor.ea.design.autoupdate.builder;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.localechooser.LanguageSelector;
import com.lannodor.ea.design.common.panel.EAListItem;
import com.lannodor.ea.design.common.panel.EAListItemContent;
import com.lannodor.ea.design.common.panel.EAMasterControlPanel;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.UIManager;

public class SelectedLocalesPanel extends EAMasterControlPanel {

    /**
     * These three colors are read from the panel's own background while the fields are being
     * initialised. That happens before either constructor body runs, so any later background
     * change does not reach them.
     */
    private Color backgroundColor = getBackground();
    private Color defaultBackground = getBackground();
    private Color fallbackBackground = getBackground();
    /**
     * Colors looked up by key in the Swing look-and-feel defaults. They are passed to every row
     * and to the properties panel so that the list matches the current look and feel.
     */
    private Color listBackground = ((UIManager.getDefaults().getColor("List.background")));
    private Color listFocusBorderColor = ((UIManager.getDefaults().getColor("List.focusCellBorderColor")));
    private Color tabBackgroundColor = ((UIManager.getDefaults().getColor("TabbedPane.background")));
    private Color buttonHighlightColor = ((UIManager.getDefaults().getColor("Button.highlight")));
    /**
     * Loaded from the classpath. This is the icon for each locale row and the properties panel's
     * default row icon.
     */
    private Icon localeIcon = new ImageIcon(getClass().getResource("/images/lgpl/locale.png"));
    /**
     * These pixel sizes go to both the properties panel and each EAListItemContent row, so
     * changing one value changes the layout of every row.
     */
    private int cellHeight = 25;
    private int labelWidth = 180;
    private int dataWidth = 60;
    private int initialIndent = 00;
    /**
     * Each panel instance keeps its own copy of these four lists.
     */
    private String buildLocales = null;
    private String localeNames = null;
    private String locales = null;
    private String defaultLocale = null;
    /**
     * The number of leading locales that become fixed, non-removable rows. buildListItems reloads
     * it from the project key "project_translated_lang_count" and falls back to 3 when the key is
     * missing, empty or not an integer.
     */
    private int translatedLangCount = 3;

    /**
     * buildListItems replaces this array on every call, so the initial length of 4 has no effect
     * once the panel is built.
     */
    EAListItem[] listItems = new EAListItem[4];

    private JPanel navigationPanel;
    private JScrollPane centerScrollPane;
    private JScrollPane treeScrollPane;
    private JPanel itemListPanel;
    private JTree localeTree;
    private JPanel outerPanel;
    private JScrollPane outerScrollPane;
    private JPanel westSpacer;
    private JPanel northPanel;
    private JPanel northBottomPanel;
    private JPanel northTopPanel;
    private JPanel eastSpacer;
    private JPanel southPanel;
    private EAPropertiesPanel propertiesPanel;

    /**
     * Returns the comma-separated locale codes in their current edited form, or "" when none are
     * set. An embedding editor can use it to read back the user's changes.
     */
    public String getMessageLocales() {
        if (locales != null) {
            return locales;
        } else {
            return "";
        }
    }

    /**
     * Display names line up by position with getMessageLocales, for example "English,French" for
     * "en,fr".
     */
    public String getMessageLocalesNames() {
        if (localeNames != null) {
            return localeNames;
        } else {
            return "";
        }
    }

    /**
     * Returns only the codes whose check box is ticked, kept in the order they were ticked.
     * Returns "" when the build list is null.
     */
    public String getMessageBuildLocales() {
        if (buildLocales != null) {
            return buildLocales;
        } else {
            return "";
        }

    }

    /**
     * Loads each list from the project only when the project value is non-empty. Otherwise the
     * field stays null.
     */
    public SelectedLocalesPanel() {

        // Each key is read twice, once for the null and empty test and once for the value. A key
        // whose value is "" leaves the field null, which the getters then report as "".
        if (ProjectManager.get("prjdefaultlocale") != null && !ProjectManager.get("prjdefaultlocale").equalsIgnoreCase("")) {
            defaultLocale = ProjectManager.get("prjdefaultlocale");

        } //end if

        if (ProjectManager.get("prjlocales") != null && !ProjectManager.get("prjlocales").equalsIgnoreCase("")) {
            locales = ProjectManager.get("prjlocales");

        } //end if

        if (ProjectManager.get("prjlocalesnames") != null && !ProjectManager.get("prjlocalesnames").equalsIgnoreCase("")) {
            localeNames = ProjectManager.get("prjlocalesnames");

        } //end if

        if (ProjectManager.get("prjbuildlocales") != null && !ProjectManager.get("prjbuildlocales").equalsIgnoreCase("")) {
            buildLocales = ProjectManager.get("prjbuildlocales");

        } //end if

        // The four fields must be set before initComponents, because initComponents calls
        // buildListItems and that method reads them to create the rows.
        initComponents();
        setProjectData();

    }

    /**
     * Assigns the lists straight from the arguments, including nulls. The getters
     * then report an empty string for any null value.
     */
    public SelectedLocalesPanel(String defaultLoc, String locs, String buildlocs, String localenamesStr) {

        this.buildLocales = buildlocs;
        this.localeNames = localenamesStr;
        this.locales = locs;
        this.defaultLocale = defaultLoc;
        initComponents();
        setProjectData();

    }

    private void initComponents() {
        outerPanel = new JPanel();
        outerScrollPane = new JScrollPane();
        navigationPanel = new JPanel();
        treeScrollPane = new JScrollPane();
        localeTree = new JTree();
        centerScrollPane = new JScrollPane();
        itemListPanel = new JPanel();
        northPanel = new JPanel();
        northTopPanel = new JPanel();
        northBottomPanel = new JPanel();
        southPanel = new JPanel();
        westSpacer = new JPanel();
        eastSpacer = new JPanel();


        setLayout(new java.awt.BorderLayout());

        outerPanel.setLayout(new java.awt.BorderLayout());


        // The rows are built here, once. Later changes to the strings are not shown again unless
        // the rows are rebuilt, for example through getEAListItemURLArray.
        propertiesPanel = new EAPropertiesPanel(buildListItems(), listBackground, listFocusBorderColor, backgroundColor, this.cellHeight);
        propertiesPanel.setMasterControlPanel(this);
        // Any failure while configuring the panel is printed and skipped, so a partly configured
        // properties panel still gets added below.
        try {

            propertiesPanel.setDescriptorPanelWidth(149);
            propertiesPanel.setHeaderText("Locale List");
            propertiesPanel.setDescriptorText("Configure Languages");
            propertiesPanel.setHeaderTextAndWidth("Locale List", 190, "Enabled", 110, "", 00);
            propertiesPanel.setAddEALIOnAddEnabled(true);

            propertiesPanel.setAddButtonVisible(true);
            propertiesPanel.setEditButtonVisible(false);
            propertiesPanel.setRemoveButtonVisible(true);

            try {

                // A missing rule or any value other than "true" (case-insensitive) disables the
                // add, edit and remove buttons. appendLocale, removeLocale and the build-list
                // helpers check the same rule.
                if (DesignerRuleBuilder.get("prjLocalesEnabled") != null) {
                    if (!DesignerRuleBuilder.get("prjLocalesEnabled").equalsIgnoreCase("true")) {
                        propertiesPanel.setAddButtonEnabled(false);
                        propertiesPanel.setEditButtonEnabled(false);
                        propertiesPanel.setRemoveButtonEnabled(false);
                    }

                } else {
                    propertiesPanel.setAddButtonEnabled(false);
                    propertiesPanel.setEditButtonEnabled(false);
                    propertiesPanel.setRemoveButtonEnabled(false);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            } //end try - catch

            propertiesPanel.setAddButtonText("Add Locale");
            propertiesPanel.setEditButtonText("Edit Locale");
            propertiesPanel.setRemoveButtonText("Remove Locale");

            propertiesPanel.setPreviewButtonVisible(false);
            propertiesPanel.setConfigurationWizardButtonVisible(false);
            propertiesPanel.setSelectedIndex(0);
            propertiesPanel.setLabelWidth(this.labelWidth);
            propertiesPanel.setDataWidth(this.dataWidth);
            propertiesPanel.setDefaultRowIcon(this.localeIcon);
            propertiesPanel.setBackgroundColor(this.backgroundColor);
            propertiesPanel.setTabColor(this.tabBackgroundColor);
            propertiesPanel.setTabBorderColor(this.buttonHighlightColor);
            propertiesPanel.setParentComponent(this);
            // setSelectedIndex(0) comes first so that this line can highlight the first row. It
            // throws when there are no rows, and the outer catch absorbs that.
            propertiesPanel.getSelectedEAListItem().setSelectedMode();
        } catch (Exception e) {
            e.printStackTrace();
        } //end  try - catch

        // The navigation tree and scroll panes are set up with a fixed 385-pixel width and a light
        // blue background.
        outerPanel.setBackground(new java.awt.Color(220, 225, 240));
        outerScrollPane.setBackground(new java.awt.Color(220, 225, 240));
        outerScrollPane.setBorder(null);
        outerScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        outerScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        navigationPanel.setLayout(new java.awt.BorderLayout());

        navigationPanel.setBackground(new java.awt.Color(220, 225, 240));
        treeScrollPane.setBackground(new java.awt.Color(220, 225, 240));
        treeScrollPane.setBorder(null);
        treeScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        treeScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        treeScrollPane.setFont(new java.awt.Font("Arial", 0, 12));
        treeScrollPane.setMinimumSize(new java.awt.Dimension(385, 22));
        treeScrollPane.setPreferredSize(new java.awt.Dimension(385, 3));
        localeTree.setBackground(new java.awt.Color(220, 225, 240));
        localeTree.setFont(new java.awt.Font("Arial", 0, 12));
        localeTree.setMaximumSize(new java.awt.Dimension(385, 32768));
        localeTree.setMinimumSize(new java.awt.Dimension(385, 0));
        localeTree.setPreferredSize(new java.awt.Dimension(385, 2000));
        localeTree.setRootVisible(false);
        localeTree.setRowHeight(20);
        localeTree.setVisibleRowCount(100);
        treeScrollPane.setViewportView(localeTree);

        navigationPanel.add(treeScrollPane, java.awt.BorderLayout.WEST);

        centerScrollPane.setBackground(new java.awt.Color(220, 225, 240));
        centerScrollPane.setBorder(null);
        centerScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        centerScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        itemListPanel.setBackground(new java.awt.Color(220, 225, 240));

        centerScrollPane.setViewportView(itemListPanel);

        navigationPanel.add(centerScrollPane, java.awt.BorderLayout.CENTER);

        outerScrollPane.setViewportView(navigationPanel);

        outerPanel.add(outerScrollPane, java.awt.BorderLayout.CENTER);

        // The frame uses BorderLayout. The properties panel fills the center. The north panel
        // stacks two empty panels vertically, and the south, west and east panels act as spacers
        // painted in the panel background.
        add(propertiesPanel, java.awt.BorderLayout.CENTER);

        northPanel.setLayout(new javax.swing.BoxLayout(northPanel, javax.swing.BoxLayout.Y_AXIS));

        northPanel.setBackground(backgroundColor);
        northTopPanel.setBackground(backgroundColor);
        northPanel.add(northTopPanel);

        northBottomPanel.setBackground(backgroundColor);
        northPanel.add(northBottomPanel);

        add(northPanel, java.awt.BorderLayout.NORTH);

        southPanel.setBackground(backgroundColor);
        add(southPanel, java.awt.BorderLayout.SOUTH);

        westSpacer.setBackground(backgroundColor);
        westSpacer.setMaximumSize(new java.awt.Dimension(10, 32767));
        add(westSpacer, java.awt.BorderLayout.WEST);

        eastSpacer.setBackground(backgroundColor);
        eastSpacer.setMaximumSize(new java.awt.Dimension(10, 32767));
        add(eastSpacer, java.awt.BorderLayout.EAST);

    }

    /**
     * Rebuilds the rows from the current strings rather than returning the cached array. The
     * result therefore reflects every add, remove and check change made so far.
     */
    public EAListItem[] getEAListItemURLArray() {
        return buildListItems();
    }

    /**
     * Turns the locale strings into rows. The first min(translatedLangCount, locale count) rows
     * are fixed and the rest can be removed. Each row's label is "name - code" and its check box
     * shows whether the code is in the build list. When locales is null, splitLocales throws and
     * the outer catch returns an empty array.
     */
    private EAListItem[] buildListItems() {
        // "en" stands in as the default locale when defaultLocale is null or empty. It is used
        // only for the comparisons that decide which row's check box gets enabled or disabled.
        String defaultloc = "en";

        try {

            Object[] arr = {"en"};

            ArrayList myList = new ArrayList();
            ArrayList myInnerList = new ArrayList();

            if (defaultLocale != null && !defaultLocale.equalsIgnoreCase("")) {

                defaultloc = this.defaultLocale;
            } //end if

            Object[] langs = splitLocales(locales);

            // This first array is sized to the locale count, but the final listItems is rebuilt
            // from myList at the end.
            listItems = new EAListItem[langs.length];

            try {

                try {
                    if (ProjectManager.get("project_translated_lang_count") != null) {
                        if (!ProjectManager.get("project_translated_lang_count").equalsIgnoreCase("")) {
                            this.translatedLangCount = Integer.valueOf(ProjectManager.get("project_translated_lang_count"));
                        } else {
                            this.translatedLangCount = 3;

                        }
                    } else {
                        this.translatedLangCount = 3;
                    } //end if - else

                } catch (Exception ex) {
                    this.translatedLangCount = 3;

                }


                // This is the smaller of translatedLangCount and the locale count. For example,
                // with a count of 3 and five locales, rows 0 to 2 are fixed and rows 3 and 4 come
                // from the second loop. With only two locales, rows 0 and 1 are fixed and the
                // second loop, which starts at 3, does not run.
                int tempBoundsValue = 0;
                if (translatedLangCount <= langs.length) {
                    tempBoundsValue = translatedLangCount;

                } else {
                    tempBoundsValue = langs.length;
                } //end if - else

                // the first translatedLangCount locales are fixed rows that cannot be removed
                for (int x = 0; x < tempBoundsValue; x++) {
                    EAListItem item = new EAListItem(localeIcon, listBackground);


                    EAListItemContent listItem = new EAListItemContent(listBackground, labelWidth, dataWidth, initialIndent, true);

                    // The map is rebuilt for every row from the current strings. When it is null,
                    // the lookup below throws, and the catch falls back to showing just the code.
                    HashMap myLocMap = buildLocaleMap();

                    if (langs[x] != null) {


                        if (DesignerRuleBuilder.get("prjLocalesEnabled") != null) {
                            if (DesignerRuleBuilder.get("prjLocalesEnabled").equalsIgnoreCase("true")) {

                                try {
                                    Object[] rowValuesForLoc = (Object[]) myLocMap.get((String) langs[x]);
                                    listItem.setLabelText((String) rowValuesForLoc[0] + " - " + (String) langs[x]);
                                    listItem.setCheckBoxSelected(((Boolean) rowValuesForLoc[1]));

                                    listItem.setValueBoxEnabled(false);
                                    // In editable mode, only the default locale's row explicitly
                                    // enables its check box. The other fixed rows keep whatever
                                    // state EAListItemContent gives them.
                                    if (defaultloc.equalsIgnoreCase((String) langs[x])) {
                                        listItem.setCheckBoxEnabled(true);
                                    } //end if
                                } catch (Exception ex1) {
                                    listItem.setLabelText((String) langs[x]);
                                    listItem.setCheckBoxEnabled(false);
                                } //end try - catch
                            } else {
                                // When editing is off, the label and check state are still filled
                                // in, but the check box is disabled whether or not a default
                                // locale is set.
                                try {
                                    Object[] rowValuesForLoc = (Object[]) myLocMap.get((String) langs[x]);

                                    listItem.setLabelText((String) rowValuesForLoc[0] + " - " + (String) langs[x]);
                                    listItem.setCheckBoxSelected(((Boolean) rowValuesForLoc[1]));

                                    if (defaultLocale != null) {
                                        listItem.setCheckBoxEnabled(false);
                                    } else {
                                        listItem.setCheckBoxEnabled(false);
                                    } //end if
                                } catch (Exception ex1) {
                                    listItem.setLabelText((String) langs[x]);
                                } //end try - catch
                            } //end  if - else
                        } else {
                            try {
                                Object[] rowValuesForLoc = (Object[]) myLocMap.get((String) langs[x]);

                                listItem.setLabelText((String) rowValuesForLoc[0] + " - " + (String) langs[x]);
                                listItem.setCheckBoxSelected(((Boolean) rowValuesForLoc[1]));
                                if (defaultLocale != null) {
                                    listItem.setCheckBoxEnabled(false);
                                } else {
                                    listItem.setCheckBoxEnabled(false);
                                } //end if
                            } catch (Exception ex1) {
                                listItem.setLabelText((String) langs[x]);
                            } //end try - catch
                        } //end if - else
                    } //end if

                    item.setRowDataPanel(listItem);
                    item.setListItemIsRemovable(false);
                    item.setValueBoxEnabled(true);
                    // Every row's check box reports to onItemStateChanged, which updates the build
                    // list for that row's locale.
                    item.getJCheckBoxControl().addItemListener(new java.awt.event.ItemListener() {
                        public void itemStateChanged(java.awt.event.ItemEvent evt) {
                            onItemStateChanged(evt);
                        } //end itemStateChanged
                    });
                    myList.add(item);

                } //end for
                // the remaining locales are removable rows
                for (int x = translatedLangCount; x < langs.length; x++) {
                    EAListItem item = new EAListItem(localeIcon, listBackground);


                    EAListItemContent listItem = new EAListItemContent(listBackground, labelWidth, dataWidth, initialIndent, true);

                    HashMap myLocMap = buildLocaleMap();

                    if (langs[x] != null) {


                        if (DesignerRuleBuilder.get("prjLocalesEnabled") != null) {
                            if (DesignerRuleBuilder.get("prjLocalesEnabled").equalsIgnoreCase("true")) {

                                try {
                                    Object[] rowValuesForLoc = (Object[]) myLocMap.get((String) langs[x]);
                                    listItem.setLabelText((String) rowValuesForLoc[0] + " - " + (String) langs[x]);
                                    listItem.setCheckBoxSelected(((Boolean) rowValuesForLoc[1]));

                                    // Removable rows in editable mode also show an enabled value
                                    // box set to "No" in black. Here the default locale's check
                                    // box is disabled, the opposite of the fixed-row case.
                                    listItem.setValueBoxEnabled(true);
                                    listItem.setInputTextColor(Color.black);
                                    listItem.setInputValueText("No");
                                    if (defaultloc.equalsIgnoreCase((String) langs[x])) {
                                        listItem.setCheckBoxEnabled(false);
                                    } //end if
                                } catch (Exception ex1) {
                                    listItem.setLabelText((String) langs[x]);
                                    listItem.setCheckBoxEnabled(false);
                                } //end try - catch


                            } else {
                                try {
                                    Object[] rowValuesForLoc = (Object[]) myLocMap.get((String) langs[x]);

                                    listItem.setLabelText((String) rowValuesForLoc[0] + " - " + (String) langs[x]);
                                    listItem.setCheckBoxSelected(((Boolean) rowValuesForLoc[1]));
                                    if (defaultLocale != null) {
                                        listItem.setCheckBoxEnabled(false);
                                    } else {
                                        listItem.setCheckBoxEnabled(false);
                                    } //end if
                                } catch (Exception ex1) {
                                    listItem.setLabelText((String) langs[x]);
                                } //end try - catch
                            } //end  if - else
                        } else {
                            try {
                                Object[] rowValuesForLoc = (Object[]) myLocMap.get((String) langs[x]);

                                listItem.setLabelText((String) rowValuesForLoc[0] + " - " + (String) langs[x]);
                                listItem.setCheckBoxSelected(((Boolean) rowValuesForLoc[1]));
                                if (defaultLocale != null) {
                                    listItem.setCheckBoxEnabled(false);
                                } else {
                                    listItem.setCheckBoxEnabled(false);
                                } //end if
                            } catch (Exception ex1) {
                                listItem.setLabelText((String) langs[x]);
                            } //end try - catch
                        } //end if - else
                    } //end if

                    item.setRowDataPanel(listItem);
                    // Marked removable, so the properties panel may offer removal, which calls
                    // back into removeListItem with the row index.
                    item.setListItemIsRemovable(true);
                    item.setValueBoxEnabled(true);
                    item.getJCheckBoxControl().addItemListener(new java.awt.event.ItemListener() {
                        public void itemStateChanged(java.awt.event.ItemEvent evt) {
                            onItemStateChanged(evt);
                        } //end itemStateChanged
                    });
                    myList.add(item);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            } //end try - catch


            // The list is copied into a typed EAListItem array, because ArrayList.toArray returns
            // Object[].
            myList.trimToSize();

            Object[] returnArr = myList.toArray();

            this.listItems = new EAListItem[returnArr.length];

            for (int x = 0; x < returnArr.length; x++) {
                this.listItems[x] = (EAListItem) returnArr[x];
            }


            return this.listItems;

        } catch (Exception ex) {
            ex.printStackTrace();
            return new EAListItem[0];
        } //end try - catch


    } //end buildListItems


    /**
     * Maps each locale code to an Object[] pair of {display name, Boolean in build list}. For
     * example, locales "en,fr", names "English,French" and build "fr" give en→{"English", false}
     * and fr→{"French", true}.
     */
    private HashMap buildLocaleMap() {
        HashMap localeMap = new HashMap();

        try {

            // Returns null when either list is empty. The row builders
            // then hit a NullPointerException on map.get, and the catch shows the bare locale code
            // as the label.
            if (locales == null || locales.equalsIgnoreCase("") || localeNames == null || localeNames.equalsIgnoreCase("")) {
                return null;

            } else {
                Object[] langs = splitLocales(this.locales);
                Object[] localeNamesArr = splitLocales(this.localeNames);
                // A null build list becomes "", which splits to a single empty entry, so no real
                // code matches it.
                Object[] buildLocalesArr = splitLocales(this.buildLocales != null ? this.buildLocales : "");

                HashMap buildLocsMap = new HashMap();

                // The build codes are first put into localeMap as code→code, purely as a
                // membership test. The loop below then overwrites every locale code with its row
                // pair.
                for (int x = 0; x < buildLocalesArr.length; x++) {
                    localeMap.put((String) buildLocalesArr[x], (String) buildLocalesArr[x]);
                } //end for

                for (int x = 0; x < langs.length; x++) {
                    Object[] rowValues = new Object[2];
                    // This relies on localeNames having at least as many entries as locales. If it
                    // has fewer, the index throws, the catch prints it, and the method returns
                    // null.
                    rowValues[0] = (String) localeNamesArr[x];

                    if (localeMap.get((String) langs[x]) != null) {
                        rowValues[1] = new Boolean(true);
                    } else {
                        rowValues[1] = new Boolean(false);
                    } //end if - else

                    localeMap.put((String) langs[x], rowValues);

                } //end for


                return localeMap;
            } //end if - else

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } //end try - catch

    }

    /**
     * Called when a locale is added. A return of -1 from the selector dialog means no locale was
     * chosen, and null is returned. Otherwise the chosen code and name are appended to the lists,
     * and a new unchecked row labelled "name - code" is returned.
     */
    public EAListItemContent addEAListItem() {
        try {

            int rval = LanguageSelector.showLanguageSelectorDialog();

            if (rval == -1) {
                return null;
            } else {
                // appendLocale quietly does nothing when editing is disabled. In that case the
                // returned row is still created even though the strings stay unchanged.
                appendLocale(LanguageSelector.getLocaleString(), LanguageSelector.getLocaleNameString());
                EAListItemContent listItem = new EAListItemContent(listBackground, labelWidth, dataWidth, true);

                try {
                    listItem.setLabelText(LanguageSelector.getLocaleNameString() + " - " + LanguageSelector.getLocaleString());
                    listItem.setCheckBoxSelected(false);
                    listItem.setValueBoxEnabled(false);
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                } //end try - catch
                // New rows connect their check box to the same handler as the rows built in
                // buildListItems.
                listItem.cbInputLabel.addItemListener(new java.awt.event.ItemListener() {
                    public void itemStateChanged(java.awt.event.ItemEvent evt) {
                        onItemStateChanged(evt);
                    } //end itemStateChanged
                });

                return listItem;
            } //end if - else

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } //end try - catch
    } //end addEAListItem


    /**
     * idx is the row index, which is taken to match the locale's position in the comma-separated
     * list. For example, with "en,fr,de", index 1 removes "fr".
     */
    public void removeListItem(int idx) {

        try {
            Object[] tLangs = splitLocales(locales);

            removeLocale((String) tLangs[idx]);
        } catch (Exception ex) {
            ex.printStackTrace();

        } //end try - catch

    } //end removeListItem


    /**
     * Left empty. The master panel callback needs no extra work here because every edit already
     * updates the strings at once.
     */
    public void getDataUpdate() {

    } //end getDataUpdate

    public void setSelectedListItemEvent(int idx) {

    } //end setSelectedListItemEvent


    /**
     * Adds the locale and its name only when editing is enabled. A null current list is replaced
     * by the new entry. Duplicates are not checked.
     */
    private void appendLocale(String loc, String locName) {

        try {

            if (DesignerRuleBuilder.get("prjLocalesEnabled") != null) {
                if (DesignerRuleBuilder.get("prjLocalesEnabled").equalsIgnoreCase("true")) {

                    if (loc != null && locName != null) {
                        // For example, appending "de" to "en,fr" gives "en,fr,de", and appending
                        // to a null list gives just "de".
                        this.locales = this.locales == null ? loc : this.locales + "," + loc;
                        this.localeNames = this.localeNames == null ? locName : this.localeNames + "," + locName;
                    } //end if
                } //end if
            } //end if
        } catch (Exception ex) {
            ex.printStackTrace();
        } //end try catch

    } //end appendLocale

    /**
     * The first build locale replaces an empty or null list, so it does not gain a leading comma.
     */
    private void appendBuildLocale(String buildLoc) {

        try {

            if (DesignerRuleBuilder.get("prjLocalesEnabled") != null) {
                if (DesignerRuleBuilder.get("prjLocalesEnabled").equalsIgnoreCase("true")) {


                    if (buildLoc != null) {

                        // For example, ticking "fr" when the build list is "en" gives "en,fr", and
                        // ticking it when the list is "" gives "fr".
                        if (this.buildLocales != null && !this.buildLocales.equalsIgnoreCase("")) {
                            this.buildLocales = this.buildLocales + "," + buildLoc;
                        } else {
                            this.buildLocales = buildLoc;
                        } //end if - else

                    } //end if
                } //end if
            } //end if
        } catch (Exception ex) {
            ex.printStackTrace();
        } //end try catch

    } //end appendBuildLocale

    /**
     * Removes loc from the build list, then from locales and localeNames together, so the codes
     * and names stay aligned by position. Matching ignores case.
     */
    private void removeLocale(String loc) {

        try {

            if (DesignerRuleBuilder.get("prjLocalesEnabled") != null) {
                if (DesignerRuleBuilder.get("prjLocalesEnabled").equalsIgnoreCase("true")) {

                    if (loc != null) {

                        // removeBuildLocale handles its own exceptions. So removeLocale goes on to
                        // rewrite the locale lists even when the build list has no entry for loc.
                        removeBuildLocale(loc);

                        Object[] tLangs = splitLocales(this.locales);
                        Object[] tLocalesStr = splitLocales(this.localeNames);

                        // Both arrays are one shorter than the current list. For example, removing
                        // "fr" from "en,fr,de" with names "English,French,German" gives "en,de"
                        // and "English,German".
                        String[] langs = new String[tLangs.length - 1];
                        String[] locNames = new String[tLangs.length - 1];

                        int s = 0;
                        for (int x = 0; x < tLangs.length; x++) {
                            if (!loc.equalsIgnoreCase((String) tLangs[x])) {
                                langs[s] = (String) tLangs[x];
                                locNames[s] = (String) tLocalesStr[x];
                                s++;
                            } //end if
                        } //end for

                        // The lists are joined again with commas. Index 0 is read without a check,
                        // so removing the only remaining locale throws here, the catch prints it,
                        // and both strings stay unchanged.
                        String myLocaleStr = langs[0];
                        String localeNamesStr = locNames[0];
                        for (int x = 1; x < langs.length; x++) {
                            myLocaleStr = myLocaleStr + "," + langs[x];
                            localeNamesStr = localeNamesStr + "," + locNames[x];
                        } //end for

                        this.locales = myLocaleStr;
                        this.localeNames = localeNamesStr;
                    } //end if
                } //end if
            } //end if
        } catch (Exception ex) {
            ex.printStackTrace();
        } //end try catch

    } //end removeLocale


    /**
     * Removes buildLoc, ignoring case, from the comma-separated build list. For example, removing
     * "fr" from "en,fr" gives "en". Removing the last entry sets the list to "" rather than null.
     */
    private void removeBuildLocale(String buildLoc) {

        try {

            if (DesignerRuleBuilder.get("prjLocalesEnabled") != null) {
                if (DesignerRuleBuilder.get("prjLocalesEnabled").equalsIgnoreCase("true")) {

                    if (buildLoc != null) {


                        Object[] tBLangs = splitLocales(buildLocales);

                        String[] blangs = new String[tBLangs.length - 1];

                        int s = 0;
                        for (int x = 0; x < tBLangs.length; x++) {
                            if (!buildLoc.equalsIgnoreCase((String) tBLangs[x])) {
                                blangs[s] = (String) tBLangs[x];
                                s++;
                            } //end if
                        } //end for

                        // An empty result is stored as "". appendBuildLocale treats "" as an empty
                        // list, so the next code added gets no leading comma.
                        if (0 < blangs.length) {
                            String blocaleStr = blangs[0];
                            for (int x = 1; x < blangs.length; x++) {
                                blocaleStr = blocaleStr + "," + blangs[x];
                            } //end for

                            buildLocales = blocaleStr;
                        } else {
                            buildLocales = "";
                        } //end if - else

                    } //end if
                } //end if
            } //end if
        } catch (Exception ex) {
            ex.printStackTrace();
        } //end try catch

    } //end removeBuildLocale

    /**
     * Handles a tick or untick on any row. It selects that row in the properties panel, then uses
     * the selected index to find the locale code and adds it to, or removes it from, the build
     * list.
     */
    private void onItemStateChanged(java.awt.event.ItemEvent evt) {

        try {

            // the check box sits three levels inside its EAListItem row
            propertiesPanel.setSelectedIndex(((EAListItem) (((JCheckBox) evt.getItem()).getParent().getParent().getParent())).getComponentLocalizationID());

            // The code is looked up by the row's position in locales, so the rows must stay in the
            // same order as the comma-separated string.
            Object[] tLangs = splitLocales(this.locales);
            Object[] tLocalesStr = splitLocales(this.localeNames);

            if (((JCheckBox) evt.getItem()).isSelected()) {
                // appendBuildLocale does not check for duplicates. Ticking a box whose code is
                // already in the build list adds it a second time.
                appendBuildLocale((String) tLangs[propertiesPanel.getSelectedIndex()]);
            } else {
                removeBuildLocale((String) tLangs[propertiesPanel.getSelectedIndex()]);
            } //end if - else
        } catch (Exception ex) {
            ex.printStackTrace();
        } //end try - catch

    } //end onItemStateChanged


    /**
     * Splits on every comma with no trimming. For example, "en,fr,de" gives {"en","fr","de"}, ""
     * gives {""}, and "en," gives {"en",""}. A null argument throws a NullPointerException, which
     * callers absorb in their catch blocks.
     */
    private static Object[] splitLocales(String loc) {
        ArrayList myList = new ArrayList();
        String str = "";
        while (loc.indexOf(",") != -1) {
            str = loc.substring(0, loc.indexOf(","));
            loc = loc.substring(loc.indexOf(",") + 1);
            myList.add(str);
        } //end while
        myList.add(loc);
        return myList.toArray();
    } //end splitLocales


}
