/*
 * Shows a project's locales as a list of checkbox rows and keeps three comma-separated strings in
 * step with edits: the locale codes, their display names at the same positions, and the subset of
 * codes marked for build. The strings are static, so every instance reads and changes the same
 * values. A constructor fills them, then initComponents hands the rows from createListItems to an
 * EAPropertiesPanel. Adding goes through addEAListItem and appendLocale, and removing through
 * removeListItem and removeLocale. Ticking a row's checkbox runs onItemStateChanged, which adds
 * that code to the build list or drops it; after construction, the strings change only while the
 * designer rule prjLocalesEnabled is "true".
 */
package com.lannodor.ea.design.messaging.builder;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.localechooser.LanguageSelector;
import com.lannodor.ea.design.common.panel.EAListItem;
import com.lannodor.ea.design.common.panel.EAListItemContent;
import com.lannodor.ea.design.common.panel.EAMasterControlPanel;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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
import javax.swing.UIManager;

public class SelectedLocalesPanel extends EAMasterControlPanel {

    private Color panelBackground = this.getBackground();
	private Color baseBackground = this.getBackground();
	private Color altBackground = this.getBackground();
	/**
	 * Row and border colours come from the look-and-feel defaults and are read once, when the
	 * panel is created.
	 */
	private Color listBackground = UIManager.getDefaults().getColor("List.background");
	private Color focusBorderColor = UIManager.getDefaults().getColor("List.focusCellBorderColor");;
	private Color tabBackground = UIManager.getDefaults().getColor("TabbedPane.background");
	private Color buttonHighlight = UIManager.getDefaults().getColor("Button.highlight");
	private Icon localeIcon = new ImageIcon(getClass().getResource("/images/lgpl/locale.png"));

	private int rowHeight = 25;
    private int labelWidth = 180;
    private int dataWidth = 60;
    private int dataOffset = 0;
    /**
     * Static, so a value set by one instance is still there for the next; the no-arg constructor
     * overwrites it only with a non-empty project value.
     */
    private static String prjdefaultlocale = null;
    /**
     * Comma-separated locale codes such as "en,fr,de"; the order of the rows and the indexes
     * passed to removeListItem both follow this order.
     */
    private static String prjLocales = null;
    /**
     * Display names at the same comma positions as the codes in prjLocales, so every append and
     * removal must touch both strings.
     */
    private static String prjLocalesNames = null;
    /**
     * Comma-separated subset of the codes marked for build; a code listed here shows as a ticked
     * checkbox.
     */
    private static String prjBuildlocales = null;
    /**
     * Number of leading locales that get fixed, non-removable rows; createListItems reloads it
     * from the project on each call.
     */
    private int translatedLangCount = 3;
    EAListItem[] listItems = new EAListItem[4];
    private JPanel treeContainer;
    private JScrollPane centerScrollPane;
    private JScrollPane treeScrollPane;
    private JPanel centerPanel;
    private JTree localeTree;
    private JPanel rootPanel;
    private JScrollPane rootScrollPane;
    private JPanel westSpacer;
    private JPanel northPanel;
    private JPanel northSecondPanel;
    private JPanel northFirstPanel;
    private JPanel eastSpacer;
    private JPanel southPanel;
    private EAPropertiesPanel propertiesPanel;

    /**
     * An unset value comes back as an empty string rather than null; the two getters below work
     * the same way.
     */
    public String getMessageLocales() {
		if (prjLocales != null) {
			return prjLocales;
		} else {
			return "";
		}
	}
	
	public String getMessageLocalesNames() {
		if (prjLocalesNames != null) {
			return prjLocalesNames;
		} else {
			return "";
		}
	}

	public String getMessageBuildLocales() {
		if (prjBuildlocales != null) {
			return prjBuildlocales;
		} else {
			return "";
		}
	}
	
    /**
     * Each project value replaces the static field only when it is present and non-empty, so a
     * missing key keeps whatever an earlier instance left. The fields must be filled before
     * initComponents, because that method builds the rows from them.
     */
    public SelectedLocalesPanel() {
    	if (ProjectManager.get("prjdefaultlocale") != null && !ProjectManager.get("prjdefaultlocale").equalsIgnoreCase("")) {
			this.prjdefaultlocale = ProjectManager.get("prjdefaultlocale");
		}
		if (ProjectManager.get("prjlocales") != null && !ProjectManager.get("prjlocales").equalsIgnoreCase("")) {
			this.prjLocales = ProjectManager.get("prjlocales");
		}
		if (ProjectManager.get("prjlocalesnames") != null && !ProjectManager.get("prjlocalesnames").equalsIgnoreCase("")) {
			this.prjLocalesNames = ProjectManager.get("prjlocalesnames");
		}
		if (ProjectManager.get("prjbuildlocales") != null && !ProjectManager.get("prjbuildlocales").equalsIgnoreCase("")) {
			this.prjBuildlocales = ProjectManager.get("prjbuildlocales");
		}
        
		initComponents();
        setProjectData();
    }

    /**
     * Values are taken as given, nulls included, and they replace the shared static fields for
     * every instance.
     */
    public SelectedLocalesPanel(String prjdefaultlocale, String prjlocales, String prjbuildlocales, String prjlocalesnames) {
    	this.prjBuildlocales = prjbuildlocales;
    	this.prjLocalesNames = prjlocalesnames;
    	this.prjLocales = prjlocales;
    	this.prjdefaultlocale = prjdefaultlocale;
    	
        initComponents();
        setProjectData();
    }

    /**
     * Lays out this panel as a BorderLayout, with propertiesPanel in the centre, two stacked
     * panels at the north, and spacers at the south and sides.
     */
    private void initComponents() {
		rootPanel = new JPanel();
		rootScrollPane = new JScrollPane();
		treeContainer = new JPanel();
		treeScrollPane = new JScrollPane();

		localeTree = new JTree();

		centerScrollPane = new JScrollPane();
		centerPanel = new JPanel();
		northPanel = new JPanel();
		northFirstPanel = new JPanel();
		northSecondPanel = new JPanel();
		southPanel = new JPanel();
		westSpacer = new JPanel();
		eastSpacer = new JPanel();

		//======== this ========
		setLayout(new BorderLayout());

		//======== rootPanel ========
		{

			rootPanel.setLayout(new BorderLayout());

			//======== propertiesPanel ========
			propertiesPanel = new EAPropertiesPanel(createListItems(), listBackground, focusBorderColor, panelBackground, rowHeight);
			// The properties panel is built with the rows from createListItems and is registered
			// with this panel as its master control panel before any of the settings below are
			// applied.
			propertiesPanel.setMasterControlPanel(this);
			{
				// An exception from any of these settings stops the rest of this block; it is
				// printed and construction goes on.
				try {

					propertiesPanel.setDescriptorPanelWidth(149);
					propertiesPanel.setHeaderText("Locale List");
					propertiesPanel.setDescriptorText("Configure Languages");
					// Header columns: "Locale List" at 190 pixels wide, "Enabled" at 110, and a
					// third column with no text and zero width.
					propertiesPanel.setHeaderTextAndWidth("Locale List", 190, "Enabled", 110, "", 0);
					propertiesPanel.setAddEALIOnAddEnabled(true);
					propertiesPanel.setAddButtonVisible(true);
					propertiesPanel.setEditButtonVisible(false);
					propertiesPanel.setRemoveButtonVisible(true);
					
					try {
						// A missing rule is treated like any value other than "true" (compared
						// without case): the add, edit and remove buttons are all disabled.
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
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					propertiesPanel.setAddButtonText("Add Locale");
					propertiesPanel.setEditButtonText("Edit Locale");
					propertiesPanel.setRemoveButtonText("Remove Locale");

					propertiesPanel.setPreviewButtonVisible(false);
					propertiesPanel.setConfigurationWizardButtonVisible(false);

					// Row 0 is selected before getSelectedEAListItem is asked for it at the end of
					// this block.
					propertiesPanel.setSelectedIndex(0);
					propertiesPanel.setLabelWidth(labelWidth);
					propertiesPanel.setDataWidth(dataWidth);
					propertiesPanel.setDefaultRowIcon(localeIcon);

					propertiesPanel.setBackgroundColor(panelBackground);
					propertiesPanel.setTabColor(tabBackground);
					propertiesPanel.setTabBorderColor(buttonHighlight);

					propertiesPanel.setParentComponent(this);

					propertiesPanel.getSelectedEAListItem().setSelectedMode();
				} catch (Exception e) {
					e.printStackTrace();
				}
            }

            
            //======== rootScrollPane ========
            {
                rootPanel.setBackground(new Color(220, 225, 240));
                rootScrollPane.setBackground(new Color(220, 225, 240));
                rootScrollPane.setBorder(null);
                rootScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                rootScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

                //======== treeContainer ========
                {
                    treeContainer.setLayout(new BorderLayout());
                    treeContainer.setBackground(new Color(220, 225, 240));

                    //======== treeScrollPane ========
                    {
                        treeScrollPane.setBackground(new Color(220, 225, 240));
                        treeScrollPane.setBorder(null);
                        treeScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
                        treeScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
                        treeScrollPane.setFont(new Font("Arial", Font.PLAIN, 12));
                        treeScrollPane.setMinimumSize(new Dimension(385, 22));
                        treeScrollPane.setPreferredSize(new Dimension(385, 3));

                        //---- localeTree ----
                        localeTree.setBackground(new Color(220, 225, 240));
                        localeTree.setFont(new Font("Arial", Font.PLAIN, 12));
                        localeTree.setMaximumSize(new Dimension(385, 32768));
                        localeTree.setMinimumSize(new Dimension(385, 0));
                        localeTree.setPreferredSize(new Dimension(385, 2000));
                        // The root is hidden so that only its child nodes show, each on a 20-pixel
                        // row.
                        localeTree.setRootVisible(false);
                        localeTree.setRowHeight(20);
                        localeTree.setVisibleRowCount(100);
                        treeScrollPane.setViewportView(localeTree);
                    }
                    treeContainer.add(treeScrollPane, BorderLayout.WEST);

                    //======== centerScrollPane ========
                    {
                        centerScrollPane.setBackground(new Color(220, 225, 240));
                        centerScrollPane.setBorder(null);
                        centerScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
                        centerScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

                        //======== centerPanel ========
                        {
                            centerPanel.setBackground(new Color(220, 225, 240));
                        }
                        centerScrollPane.setViewportView(centerPanel);
                    }
                    treeContainer.add(centerScrollPane, BorderLayout.CENTER);
                }
                rootScrollPane.setViewportView(treeContainer);
            }
            rootPanel.add(rootScrollPane, BorderLayout.CENTER);
        }
        add(propertiesPanel, BorderLayout.CENTER);

        //======== northPanel ========
        {
            // A BoxLayout on the Y axis stacks the two north panels vertically.
            northPanel.setLayout(new BoxLayout(northPanel, BoxLayout.Y_AXIS));
            northPanel.setBackground(this.panelBackground);

            //---- northFirstPanel ----
            northFirstPanel.setBackground(this.panelBackground);
            northPanel.add(northFirstPanel);

            //---- northSecondPanel ----
            northSecondPanel.setBackground(this.panelBackground);
            northPanel.add(northSecondPanel);
        }
        add(northPanel, BorderLayout.NORTH);

        //---- southPanel ----
        southPanel.setBackground(this.panelBackground);
        add(southPanel, BorderLayout.SOUTH);

        //---- westSpacer ----
        westSpacer.setBackground(this.panelBackground);
        westSpacer.setMaximumSize(new Dimension(10, 32767));
        add(westSpacer, BorderLayout.WEST);

        //---- eastSpacer ----
        eastSpacer.setBackground(this.panelBackground);
        eastSpacer.setMaximumSize(new Dimension(10, 32767));
        add(eastSpacer, BorderLayout.EAST);
    }
	
    /**
     * Rebuilds the rows from the current static strings on every call, so the result reflects adds
     * and removals made since construction; it also replaces listItems.
     */
    public EAListItem[] getEAListItemURLArray() {
		return createListItems();
	}
 
    /**
     * Builds one row for each code in prjLocales, in list order: the first translatedLangCount
     * codes get fixed rows and the rest get removable rows. Each row is labelled "Name - code"
     * from buildLocaleMap and is ticked when its code is a build locale. Example: codes
     * "en,fr,de,es" with a count of 3 give three fixed rows and one removable row, for es.
     */
    private EAListItem[] createListItems() {
    	String prjLocale = "en";
    	try {
    		Object[] buildLocales = {"en"} ;
    		ArrayList al = new ArrayList();
    		  		
    		// A null default locale throws here, and the outer catch then returns an empty array.
    		if (!prjdefaultlocale.equalsIgnoreCase("")) {
    			prjLocale = prjdefaultlocale;
			} 
    		
			Object[] localeList = splitList(prjLocales);
			
			listItems = new EAListItem[localeList.length];
			
    		try {
				try {
					// The count comes from the project key project_translated_lang_count. A
					// missing or empty value, or a non-numeric one (Integer.valueOf throws), falls
					// back to 3.
					if (ProjectManager.get("project_translated_lang_count") != null) {
						if (!ProjectManager.get("project_translated_lang_count").equalsIgnoreCase("")) {
							this.translatedLangCount = Integer.valueOf(ProjectManager.get("project_translated_lang_count"));
						} else {
							this.translatedLangCount = 3;
						}
					} else {
						this.translatedLangCount = 3;
					}
				} catch (Exception e) {
					this.translatedLangCount = 3;
				}
				
			
    			int translatePanelCount;
    			int i;

    			// The number of fixed rows is capped at the number of locales: a count of 3 with
    			// two locales gives two fixed rows.
    			if (this.translatedLangCount <= localeList.length) {
    				translatePanelCount = this.translatedLangCount;
				} else {
					translatePanelCount = localeList.length;
				}
    			for (i = 0; i < translatePanelCount; i++) {
    				EAListItem row = new EAListItem(localeIcon, listBackground);
    				
    				EAListItemContent rowContent = new EAListItemContent(listBackground, labelWidth, dataWidth, dataOffset, true);
    	    			
    				// The map is rebuilt for each row from the static strings. It is null when the
    				// codes or names are empty or the build locales are null, and the lookup below
    				// then throws into its catch.
    				HashMap listHash = buildLocaleMap();
    				
    					if (localeList[i] != null) {
    						if (DesignerRuleBuilder.get("prjLocalesEnabled") != null) {
    								// With editing enabled, the checkbox is explicitly enabled
    								// only for the default locale, compared without case.
    								if (DesignerRuleBuilder.get("prjLocalesEnabled").equalsIgnoreCase("true")) {
    								try {
    									Object[] localeObj = (Object[])listHash.get((String)localeList[i]);
    									rowContent.setLabelText((String)localeObj[0] + " - " + (String)localeList[i]);
    									rowContent.setCheckBoxSelected((Boolean)localeObj[1]);
    									rowContent.setValueBoxEnabled(false);
    				
    									if (prjLocale.equalsIgnoreCase((String)localeList[i])) { 
    										rowContent.setCheckBoxEnabled(true);
    									}

    								} catch (Exception e) {
    									// A failed lookup leaves the bare code as the label and
    									// disables the checkbox.
    									rowContent.setLabelText((String)localeList[i]);
    									rowContent.setCheckBoxEnabled(false);
    								}
    							} else {
    								// With editing off, the checkbox is disabled in both branches,
    								// whatever the default locale is.
    								try {
    									Object[] localeObj = (Object[])listHash.get((String)localeList[i]);
    									rowContent.setLabelText((String)localeObj[0] + " - " + (String)localeList[i]);
    									rowContent.setCheckBoxSelected((Boolean)localeObj[1]);
    									if (prjdefaultlocale != null) {
    										rowContent.setCheckBoxEnabled(false);
    									} else {
    											rowContent.setCheckBoxEnabled(false);
    									}
    								} catch (Exception e) {
    									rowContent.setLabelText((String)localeList[i]);
    								}	
    								
       							}
      						
       						} else {
    							// A missing rule gives the same result as a disabled one: the
    							// label comes from the map and the checkbox is disabled.
    							try {
									Object[] localeObj = (Object[])listHash.get((String)localeList[i]);
									rowContent.setLabelText((String)localeObj[0] + " - " + (String)localeList[i]);
									rowContent.setCheckBoxSelected((Boolean)localeObj[1]);
									if (prjdefaultlocale != null) {
										rowContent.setCheckBoxEnabled(false);
									} else {
											rowContent.setCheckBoxEnabled(false);
									}
    							} catch (Exception e) {
    								rowContent.setLabelText((String)localeList[i]);
    							}	
    								
    						}
   
    					}
    			    			
    				row.setRowDataPanel(rowContent);
    				// Fixed rows cannot be removed, and each checkbox reports its ticks to
    				// onItemStateChanged.
    				row.setListItemIsRemovable(false);
    				row.setValueBoxEnabled(true);
    				row.getJCheckBoxControl().addItemListener(
    				        new ItemListener() {
    				        	public void itemStateChanged(ItemEvent e) {
    				        		onItemStateChanged(e);
    				        	}
    				        });
    				al.add(row);
    			}

    			// the remaining locales in the list become removable rows
    			for (int j = this.translatedLangCount; j < localeList.length; j++) {

    				EAListItem row = new EAListItem(localeIcon, listBackground);
    				
    				EAListItemContent rowContent = new EAListItemContent(listBackground,
    						labelWidth, dataWidth, dataOffset, true);
    				HashMap listHash = buildLocaleMap();
    					if (localeList[j] != null) {
							
    						if (DesignerRuleBuilder.get("prjLocalesEnabled") != null) {
    							if (DesignerRuleBuilder.get("prjLocalesEnabled").equalsIgnoreCase("true")) {
    								try {
        								Object[] localeObj = (Object[])listHash.get((String)localeList[j]);
        								rowContent.setLabelText((String)localeObj[0] + " - " + (String)localeList[j]);
        								rowContent.setCheckBoxSelected((Boolean)localeObj[1]);
        								// Removable rows show an enabled value box that reads "No"
        								// in black.
        								rowContent.setValueBoxEnabled(true);
        								rowContent.setInputTextColor(Color.black);
        								rowContent.setInputValueText("No");

        								// Here the default locale's checkbox is disabled, the
        								// reverse of what the fixed rows do.
        								if (prjLocale.equalsIgnoreCase((String)localeList[j])) { 
        										rowContent.setCheckBoxEnabled(false);
        								}
    								} catch (Exception e) {
    									rowContent.setLabelText((String)localeList[j]);
    									rowContent.setCheckBoxEnabled(false);
    								}   								
    							} else {
        							try {
        								Object[] localeObj = (Object[])listHash.get((String)localeList[j]);
        								rowContent.setLabelText((String)localeObj[0] + " - " + (String)localeList[j]);
        								rowContent.setCheckBoxSelected((Boolean)localeObj[1]);
        								if (prjdefaultlocale != null) {
        									rowContent.setCheckBoxEnabled(false);
        								} else {
        										rowContent.setCheckBoxEnabled(false);
        								}

        							} catch (Exception e) {
        								rowContent.setLabelText((String)localeList[j]);
        							}
    							}
    						} else {
        							try {
        								Object[] localeObj = (Object[])listHash.get((String)localeList[j]);
        								rowContent.setLabelText((String)localeObj[0] + " - " + (String)localeList[j]);
        								rowContent.setCheckBoxSelected((Boolean)localeObj[1]);
										if (prjdefaultlocale != null) {
											rowContent.setCheckBoxEnabled(false);
										} else {
												rowContent.setCheckBoxEnabled(false);
										}
	
        							} catch (Exception e) {
        								rowContent.setLabelText((String)localeList[j]);
        							}

    						  } 
    					}
    				row.setRowDataPanel(rowContent);
    				// Rows past the fixed count are marked removable and wired to the same
    				// listener as the fixed rows.
    				row.setListItemIsRemovable(true);
    				row.setValueBoxEnabled(true);
    				row.getJCheckBoxControl().addItemListener(
    				        new ItemListener() {
    				        	public void itemStateChanged(ItemEvent e) {
    				        		onItemStateChanged(e);
    				        	}
    				        });
    				al.add(row);
    			} // j
    		} catch (Exception e) {
    			// A failure partway through is printed, and the rows built so far are still
    			// returned.
    			e.printStackTrace();
    		}
    		// The collected rows are copied into a typed array, which is stored in listItems and
    		// returned.
    		al.trimToSize();
    		Object[] templates = al.toArray();
    		listItems = new EAListItem[templates.length];
    		
    		for (int i = 0; i < templates.length; i++) {
				listItems[i] = (EAListItem) templates[i];
			}
    		
			return listItems;
    	} catch (Exception e) {
    		e.printStackTrace();
    		return new EAListItem[0];
    	}
	}

    
    /**
     * Maps each locale code to a two-slot array: its display name (same position in
     * prjLocalesNames) and whether it is a build locale. Build codes are first stored as markers
     * mapped to themselves, and each locale entry then overwrites its marker. Example: codes
     * "en,fr", names "English,French" and build "en" give en -> [English, true] and fr -> [French,
     * false]. Keys are matched with case.
     */
    private HashMap buildLocaleMap() { 
    	HashMap lhm = new HashMap();
    	
    	try {
    		if (prjLocales != null && !prjLocales.equalsIgnoreCase("") &&
    			prjLocalesNames != null && !prjLocalesNames.equalsIgnoreCase("") && prjBuildlocales != null) {
    			Object[] locales = splitList(prjLocales);
    			Object[] localeNames = splitList(prjLocalesNames);
    			Object[] buildLocales = splitList(prjBuildlocales);
    			HashMap bl = new HashMap();
    			
    			// build locales are marked in the same map that is returned
    			for (int i = 0; i < buildLocales.length; i++) {
    				lhm.put((String)buildLocales[i], (String)buildLocales[i]);
    			}
    			
				for (int i = 0; i < locales.length; i++) {
					Object[] localeInfo = new Object[2];
    				// If there are fewer names than codes, this throws an index error and the
    				// catch returns null.
    				localeInfo[0] = (String) localeNames[i];
    				
    				if (lhm.get((String)locales[i]) != null) {
    					localeInfo[1] = new Boolean(true);
    				} else {
    					localeInfo[1] = new Boolean(false);
    				}
    				lhm.put((String)locales[i], localeInfo);
    			}
    		} else {
    			// Null is returned when the codes or names are missing or empty, or the build
    			// locales are null; callers then fall into their lookup catch and label rows with
    			// the bare code.
    			return null;
    		}

    	} catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}

    	return lhm;
    		
    }
    
    /**
     * Shows the language selector, and a result of -1 returns null with nothing changed. Otherwise
     * the chosen code and name are appended to the shared strings, and a new unticked row labelled
     * "Name - code" is returned. Its checkbox reports to onItemStateChanged in the same way as the
     * built rows.
     */
    public EAListItemContent addEAListItem() {
    	
    	try {
    		if (LanguageSelector.showLanguageSelectorDialog() == -1) {
    			return null;
    		}

    		// The strings change only when prjLocalesEnabled is "true"; the row below is returned
    		// either way.
    		appendLocale(LanguageSelector.getLocaleString(), LanguageSelector.getLocaleNameString());

    		EAListItemContent rowContent = new EAListItemContent(listBackground, labelWidth, dataWidth, true);
    	
    		try {
    				rowContent.setLabelText(LanguageSelector.getLocaleNameString() + " - " + LanguageSelector.getLocaleString());
    				rowContent.setCheckBoxSelected(false);
    				rowContent.setValueBoxEnabled(false);
    		} catch (Exception e) {
    				e.printStackTrace();
    		}
    				
    		rowContent.cbInputLabel.addItemListener(
   				 new ItemListener() {
    				        	public void itemStateChanged(ItemEvent e) {
    				        		onItemStateChanged(e);
    				        	}
    				        });
    				
    		return rowContent;
    	} catch (Exception e) {
    		e.printStackTrace();
    		return null;
    	}
    }
    
    /**
     * The row index maps to the code at the same position in prjLocales, so rows must stay in list
     * order; an out-of-range index is caught and printed.
     */
    public void removeListItem(int index) {
    	try {
			Object[] locales = splitList(prjLocales);
    		String selectedLocale = 	(String)locales[index];
    		removeLocale(selectedLocale);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

    }
    
    /**
     * Appends the code and the name to the two parallel strings so their positions stay aligned,
     * and a null string takes the value alone. Nothing changes unless the rule is "true" and both
     * values are non-null.
     */
    private void appendLocale(String prjLocale, String prjLocaleName) {
    	
    	try {
    		
    		if (DesignerRuleBuilder.get("prjLocalesEnabled") != null) {
    			if (DesignerRuleBuilder.get("prjLocalesEnabled").equalsIgnoreCase("true")) {
   		    		if (prjLocale != null && prjLocaleName != null) {

   		    			prjLocales = (prjLocales == null) ? prjLocale : prjLocales + "," + prjLocale;
   		    			prjLocalesNames = (prjLocalesNames == null) ? prjLocaleName : prjLocalesNames + "," + prjLocaleName;
   		    		} 
    			}
    		}
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * Adds one code to the build list when the rule is "true"; for example, "en" plus "fr" gives
     * "en,fr".
     */
    private void appendBuildLocale(String prjLocale) {
    	
    	try {
    		
    		if (DesignerRuleBuilder.get("prjLocalesEnabled") != null) {
    			if (DesignerRuleBuilder.get("prjLocalesEnabled").equalsIgnoreCase("true")) {	
    				if (prjLocale != null) {
    						// An empty list takes the locale alone, which avoids a leading comma.
    						// A null list is treated the same way.
    						if (prjBuildlocales != null && !prjBuildlocales.equalsIgnoreCase("")) {
    							prjBuildlocales = prjBuildlocales + "," + prjLocale;

    						} else {
    							prjBuildlocales = prjLocale;
    						}
    				} 
    			}
    		}
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Removes the code from the build list first, then rebuilds the codes and names without any
     * entry matching it (compared without case), keeping the two strings aligned by position.
     * Example: "en,fr,de" minus "fr" gives "en,de". The new arrays have one fewer slot, so exactly
     * one match is expected; otherwise the index error is caught and the codes and names keep
     * their old values.
     */
    private void removeLocale(String prjLocale) {
    	
    	try {
    		
    		if (DesignerRuleBuilder.get("prjLocalesEnabled") != null) {
    			if (DesignerRuleBuilder.get("prjLocalesEnabled").equalsIgnoreCase("true")) {
    				if (prjLocale != null ) {
    					
    					// remove the selected locale from the build locale list
    					removeBuildLocale(prjLocale);
    						Object[] tempList = splitList(prjLocales);
    						
    					Object[] tempListNames = splitList(prjLocalesNames);
    					
    					String[] temp = new String[tempList.length - 1];
    					String[] tempNames = new String[tempList.length - 1];
    	
    					int tempCounter = 0;
    					
    					for (int i=0; i < tempList.length; i++) {
    						if (!prjLocale.equalsIgnoreCase((String)tempList[i])) {
    							temp[tempCounter] = (String)tempList[i];
    							tempNames[tempCounter] = (String)tempListNames[i];
    							tempCounter++;
    						}	 
    					}
    	
    					// The entries are rejoined with commas, and the static fields are replaced
    					// only after the whole rebuild has succeeded.
    					String prjLocalesnew = temp[0];
    					String prjLocalesNamesnew = tempNames[0];
    	
    					for (int i=1; i < temp.length; i++) {
    						prjLocalesnew = prjLocalesnew + "," + temp[i];
    						prjLocalesNamesnew = prjLocalesNamesnew + "," + tempNames[i];
    					}
    	
    					prjLocales = prjLocalesnew;
    					prjLocalesNames = prjLocalesNamesnew;
    				}
    			}
    		}
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * Removes a code from the build list: "en,fr" minus "en" gives "fr", and removing the only
     * entry leaves an empty string. Exactly one match is expected; a code that is not in the list
     * runs past the end of temp, the exception is printed, and the list stays as it was.
     */
    private static void removeBuildLocale(String prjLocale) {
    	
    	try {
    		
    		if (DesignerRuleBuilder.get("prjLocalesEnabled") != null) {
    			if (DesignerRuleBuilder.get("prjLocalesEnabled").equalsIgnoreCase("true")) {
    				if (prjLocale != null ) {

    					Object[] tempList = splitList(prjBuildlocales);
    					String[] temp = new String[tempList.length - 1];
    					int tempCounter = 0;
    					
    					for (int i=0; i < tempList.length; i++) {
    						if (!prjLocale.equalsIgnoreCase((String)tempList[i])) {
    							temp[tempCounter] = (String)tempList[i];

    							tempCounter++;
    						}	 
    					}
    	
    					if (0 < temp.length) {
    						String prjLocalesnew = temp[0];
    						for (int i=1; i < temp.length; i++) {
    							prjLocalesnew = prjLocalesnew + "," + temp[i];
    					
    						}
    						prjBuildlocales = prjLocalesnew;
    	
    					} else {
    						prjBuildlocales = "";
    					}
    				}		
    			}
    		}
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * Climbs three parents from the checkbox to its EAListItem and selects that row by its
     * getComponentLocalizationID. The same index picks the code from prjLocales, so it must equal
     * the row's position in the list. Ticking appends the code to the build list and unticking
     * removes it.
     */
    private void onItemStateChanged(ItemEvent e) {
    	try {
    			propertiesPanel.setSelectedIndex(((EAListItem)((JCheckBox)e.getItem()).getParent().getParent().getParent()).getComponentLocalizationID());
    		
    			Object[] locales = splitList(prjLocales);
    			Object[] localeNames = splitList(prjLocalesNames);
    		
    			if (((JCheckBox)e.getItem()).isSelected()) {
    				appendBuildLocale((String)locales[propertiesPanel.getSelectedIndex()]);
    			} else {
    				removeBuildLocale((String)locales[propertiesPanel.getSelectedIndex()]);
    			}

    	} catch (Exception exc) {
    		exc.printStackTrace();
    	}
     }
    
   public void setSelectedListItemEvent(int selectionIndex) {
	   
   }

   /**
    * Splits on every comma without trimming and keeps empty pieces: "en,,fr" gives en, an empty
    * piece and fr, and "" gives one empty piece. A null list throws. Any non-null input yields at
    * least one element.
    */
   private static Object[] splitList(String list) {
		ArrayList splitListArray = new ArrayList();
		
		String cliplist = "";
		
		while (list.indexOf(",") != -1) {
				// Each pass takes the text before the first comma and keeps the rest for the next
				// pass; the text after the last comma is added after the loop.
				cliplist = list.substring(0, list.indexOf(","));
				list = list.substring(list.indexOf(",") + 1);
				splitListArray.add(cliplist);
		}
	
		splitListArray.add(list);
		
		return splitListArray.toArray();
	}

	

	public void getDataUpdate() {
	}

}
