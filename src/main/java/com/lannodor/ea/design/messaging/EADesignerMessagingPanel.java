/*
 * Builds the messaging page: a top box with the URL change flag, a sidebar with the URLs and
 * Security tabs, and a content panel that shows either urlPropertiesPanel or securityPanel.
 * selectedTab tracks which tab has the selected look, and currentContentPanel tracks which panel
 * sits in contentPanel; both must match what is on screen. A tab click restyles the tabs first,
 * then showContentPanel saves every part through getDataUpdate before swapping the panel.
 * getDataUpdate stores the URL rows as msgBaseURL and numbered msgAlternateURL keys, capped by
 * msgMaxBaseURLs, and removes leftover numbers.
 */
package com.lannodor.ea.design.messaging;

import com.lannodor.ea.design.common.borderline.ContentAreaHeaderPanel;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAListItem;
import com.lannodor.ea.design.common.panel.EAListItemContent;
import com.lannodor.ea.design.common.panel.EAMasterControlPanel;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;
import com.lannodor.ea.design.common.project.MJarVerificationSecurityPanel;
import com.lannodor.ea.design.common.project.MX500EncryptionConfigurationPanel;
import com.lannodor.ea.design.common.sidebar.SBSpacer;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.messaging.config.AllowURLChangesControl;
import com.lannodor.ea.design.messaging.config.MaxURLsAllowed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Messaging settings page with a left sidebar of two tabs:
 * <ul>
 * <li>URLs: the message file download URLs, "msgBaseURL" first, then "msgAlternateURL1" and so
 * on, at most "msgMaxBaseURLs" in all (MaxURLsAllowed is the list's descriptor);</li>
 * <li>Security: code signing of the message files (MJarVerificationSecurityPanel) and the signer's
 * certificate data (MX500EncryptionConfigurationPanel).</li>
 * </ul>
 * The top holds the AllowURLChangesControl ("msgBaseURLChangesAllowed").
 */
public class EADesignerMessagingPanel extends EAMasterControlPanel {
	/**
	 * Used for the page, the sidebar, the filler strips and every unselected tab.
	 */
	private Color backgroundColor = new Color(100, 120, 170);
	/**
	 * Background of each URL row, used both in createListItems and for the list panel.
	 */
	private Color rowBackgroundColor = new Color(220, 225, 240);
	private Color whiteColor = new Color(255, 255, 255);
	private Color contentColor = new Color(140, 160, 210);

	/**
	 * All four icons are loaded from the classpath when the panel is created. arrowIcon marks a
	 * normal tab, selectedArrowIcon the selected tab and hoverArrowIcon a normal tab under the
	 * mouse.
	 */
	private Icon urlIcon = new ImageIcon(getClass().getResource("/images/lgpl/stock_insert_url-16.png"));
	private Icon arrowIcon = new ImageIcon(getClass().getResource("/images/arrow.gif"));
	private Icon selectedArrowIcon = new ImageIcon(getClass().getResource("/images/arrow_selected.gif"));
	private Icon hoverArrowIcon = new ImageIcon(getClass().getResource("/images/arrow_mouseover.gif"));

	private int rowHeight = 25;
	/**
	 * The same label and data widths are given to each row (createListItems) and to
	 * urlPropertiesPanel, so that rows added later line up with the loaded ones.
	 */
	private int labelWidth = 115;
	private int dataWidth = 260;
	/**
	 * Passed to SBTab as the gap between the icon and the text.
	 */
	private int tabBorderWidth = 5;
	/**
	 * Height of the text-less strip above the tabs.
	 */
	private int footerTabHeight = 15;
	/**
	 * Passed to SBTab as the inset to the left of the icon.
	 */
	private int tabPadding = 5;
	private int tabWidth = 100;
	private int tabHeight = 25;
	private boolean tabBorderEnabled = true;

	private Color selectedTabColor = new Color(140, 160, 210);
	private Color tabForegroundColor = new Color(255, 255, 255);
	private Color tabTopBorderColor = new Color(140, 171, 240);
	private Color tabBottomBorderColor = new Color(70, 82, 116);
	/**
	 * Despite their names, these two are only used by selectTab, as the selected tab's top and
	 * bottom lines.
	 */
	private Color hoverTabBorderColor = new Color(96, 110, 145);
	private Color hoverTabBottomBorderColor = new Color(198, 226, 253);
	private Color tabShadowColor = new Color(68, 76, 100);
	private Color tabSideColor = new Color(100, 114, 149);

	/**
	 * Starts as a tab that is never added, so the first selectTab can restyle it without a check.
	 */
	private SBTab selectedTab = new SBTab(null, tabWidth, tabHeight, tabPadding, backgroundColor, tabForegroundColor,
			arrowIcon, tabBorderWidth, tabTopBorderColor, tabBottomBorderColor, tabShadowColor, tabSideColor,
			tabBorderEnabled);
	private SBTab urlsTab;
	private SBTab securityTab;
	private JPanel contentPanel;
	/**
	 * showContentPanel removes the shown panel by this reference, so it must always be the panel
	 * actually placed in contentPanel. The constructor replaces this empty placeholder with
	 * urlPropertiesPanel.
	 */
	private EAPanel currentContentPanel = new EAPanel();

	private AllowURLChangesControl allowURLChangesControl;
	private MaxURLsAllowed maxURLsAllowed;
	private EAPropertiesPanel urlPropertiesPanel;
	private MJarVerificationSecurityPanel jarVerificationPanel;
	private MX500EncryptionConfigurationPanel encryptionPanel;
	private EAPanel securityPanel;

	/**
	 * Shows the URLs tab without saving anything: the designer builds this panel twice per click.
	 */
	public EADesignerMessagingPanel() {
		// initComponents creates urlsTab and urlPropertiesPanel, so it must come before the next
		// three lines.
		initComponents();
		selectTab(urlsTab);
		// The panel is added directly rather than through showContentPanel, because that method
		// calls getDataUpdate first.
		currentContentPanel = urlPropertiesPanel;
		contentPanel.add(urlPropertiesPanel, BorderLayout.CENTER);
	}

	/**
	 * Writes every part into the project: the URL rows (those past the maximum, and alternates no
	 * longer listed, are removed), the maximum, the URL change flag and the security settings.
	 */
	public synchronized void getDataUpdate() {
		try {
			// Each sub-panel writes its own keys first; the encryption panel's own update also
			// writes the project file.
			allowURLChangesControl.getDataUpdate();
			maxURLsAllowed.getDataUpdate();
			jarVerificationPanel.getDataUpdate();
			encryptionPanel.getDataUpdate();

			EAListItem[] rows = urlPropertiesPanel.getEAListItems();
			// A missing or non-numeric msgMaxBaseURLs throws here. The exception is caught below,
			// so no URL is written and the final save is skipped. Example: with 5 rows and a
			// maximum of 3, count is 3, so rows 0 to 2 are stored and rows 3 and 4 are dropped.
			int count = Math.min(rows.length, Integer.parseInt(ProjectManager.get("msgMaxBaseURLs")));
			// Row 0 is the Base URL row, which createListItems makes non-removable. With a count
			// of 0 it is still written.
			ProjectManager.putTempNoFileWrite("msgBaseURL", rows[0].getInputText());
			for (int i = 1; i < count; i++)
				ProjectManager.putTempNoFileWrite("msgAlternateURL" + i, rows[i].getInputText());
			// Removes every stored alternate from number max(count, 1) up to the first missing
			// number. Example: alternates 1 to 4 are stored and count is 2, so alternate 1 is
			// rewritten and 2, 3 and 4 are removed; the loop stops when 5 is missing. Starting at
			// no less than 1 keeps the loop off the unused number 0.
			for (int i = Math.max(count, 1); ProjectManager.get("msgAlternateURL" + i) != null; i++)
				ProjectManager.getTemporaryProjectProperties().remove("msgAlternateURL" + i);
			// A single file write covers all the URL keys put above.
			ProjectManager.saveTempNow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The same list logic as messaging/builder/BaseURLChangePanel: the fixed Base URL row, then
	 * the alternates up to the first missing key, the Base URL row counting towards the maximum.
	 */
	private EAListItem[] createListItems() {
		ArrayList<EAListItem> rows = new ArrayList<EAListItem>();
		EAListItemContent rowData = new EAListItemContent(rowBackgroundColor, labelWidth, dataWidth);
		rowData.setLabelText("Base URL:");
		if (ProjectManager.get("msgBaseURL") != null)
			rowData.setInputText(ProjectManager.get("msgBaseURL"));
		EAListItem row = new EAListItem(urlIcon, rowBackgroundColor);
		row.setRowDataPanel(rowData);
		// Because the Base URL row cannot be removed, getDataUpdate can always treat rows[0] as
		// msgBaseURL.
		row.setListItemIsRemovable(false);
		row.setValueBoxEnabled(false);
		rows.add(row);
		try {
			// If the maximum is missing or not a number, the exception is printed and the list
			// keeps only the Base URL row. Example: with a maximum of 3 and alternates 1 to 3
			// stored, the rows are Base, 1 and 2.
			int total = Integer.valueOf(ProjectManager.get("msgMaxBaseURLs"));
			for (int i = 1; i < total && ProjectManager.get("msgAlternateURL" + i) != null; i++) {
				rowData = new EAListItemContent(rowBackgroundColor, labelWidth, dataWidth);
				rowData.setLabelText("Alternate URL " + i + ":");
				rowData.setInputText(ProjectManager.get("msgAlternateURL" + i));
				row = new EAListItem(urlIcon, rowBackgroundColor);
				row.setRowDataPanel(rowData);
				row.setListItemIsRemovable(true);
				row.setValueBoxEnabled(false);
				rows.add(row);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rows.toArray(new EAListItem[rows.size()]);
	}

	private void initComponents() {
		JPanel topPanel = new JPanel(new BorderLayout());
		JPanel messagingBorderPanel = new JPanel(new BorderLayout());
		JPanel sidebarPanel = new JPanel(new BorderLayout());
		JPanel tabsContainer = new JPanel(new BorderLayout());
		JPanel tabsPanel = new JPanel();
		JPanel mainContainer = new JPanel(new BorderLayout());
		SBTab sidebarFooterTab = new SBTab(null, tabWidth, footerTabHeight, tabPadding, backgroundColor, tabForegroundColor,
				null, tabBorderWidth, backgroundColor, tabBottomBorderColor, tabShadowColor, tabSideColor,
				tabBorderEnabled);
		SBSpacer sidebarSpacer = new SBSpacer(backgroundColor, tabTopBorderColor, backgroundColor, tabShadowColor,
				tabSideColor, tabBorderEnabled);
		urlsTab = new SBTab("URLs", tabWidth, tabHeight, tabPadding, backgroundColor, tabForegroundColor,
				arrowIcon, tabBorderWidth, tabTopBorderColor, tabBottomBorderColor, tabShadowColor, tabSideColor,
				tabBorderEnabled);
		securityTab = new SBTab("Security", tabWidth, tabHeight, tabPadding, backgroundColor, tabForegroundColor,
				arrowIcon, tabBorderWidth, tabTopBorderColor, tabBottomBorderColor, tabShadowColor, tabSideColor,
				tabBorderEnabled);
		contentPanel = new JPanel(new BorderLayout());
		allowURLChangesControl = new AllowURLChangesControl();
		maxURLsAllowed = new MaxURLsAllowed();
		jarVerificationPanel = new MJarVerificationSecurityPanel();
		encryptionPanel = new MX500EncryptionConfigurationPanel();
		securityPanel = new EAPanel();

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(backgroundColor);

		// top: the URL change flag
		topPanel.setBackground(backgroundColor);
		// The height cap of 60 keeps the vertical BoxLayout from giving the top box any extra
		// height; that height goes to the sidebar and content area.
		topPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));
		topPanel.setPreferredSize(new Dimension(620, 60));
		messagingBorderPanel.setBackground(backgroundColor);
		messagingBorderPanel.setBorder(new TitledBorder(new EtchedBorder(tabTopBorderColor, new Color(27, 44, 76)),
				"Messaging", TitledBorder.LEADING, TitledBorder.TOP, new Font("Arial", Font.BOLD, 12)));
		allowURLChangesControl.setBackgroundColor(backgroundColor);
		messagingBorderPanel.add(allowURLChangesControl, BorderLayout.WEST);
		topPanel.add(messagingBorderPanel, BorderLayout.CENTER);
		add(topPanel);

		// sidebar
		tabsPanel.setLayout(new BoxLayout(tabsPanel, BoxLayout.Y_AXIS));
		tabsPanel.setBackground(backgroundColor);
		// The preferred height equals the two tabs, so the spacer below takes the rest of the
		// sidebar.
		tabsPanel.setPreferredSize(new Dimension(tabWidth, 2 * tabHeight));
		SBTab[] tabs = {urlsTab, securityTab};
		for (int i = 0; i < tabs.length; i++) {
			final SBTab tab = tabs[i];
			tab.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
					selectTab(tab);
					// The tab is restyled before the swap. Clicking the already selected tab still
					// saves everything and re-adds the same panel.
					showContentPanel(tab == urlsTab ? (EAPanel) urlPropertiesPanel : securityPanel);
				}

				public void mouseEntered(MouseEvent evt) {
					// Hover changes only the icon and leaves the selected tab's arrow alone; the
					// check uses the tab selected at the moment of the event.
					if (tab != selectedTab)
						tab.setTheIcon(hoverArrowIcon);
				}

				public void mouseExited(MouseEvent evt) {
					if (tab != selectedTab)
						tab.setTheIcon(arrowIcon);
				}
			});
			tabsPanel.add(tab);
		}
		tabsContainer.add(tabsPanel, BorderLayout.NORTH);
		tabsContainer.add(sidebarSpacer, BorderLayout.CENTER);
		sidebarPanel.setBackground(backgroundColor);
		sidebarPanel.setPreferredSize(new Dimension(tabWidth, 10));
		// The footer strip sits above the tabs, with its top line in the background colour.
		sidebarPanel.add(sidebarFooterTab, BorderLayout.NORTH);
		sidebarPanel.add(tabsContainer, BorderLayout.CENTER);

		contentPanel.setBackground(contentColor);
		mainContainer.add(sidebarPanel, BorderLayout.WEST);
		mainContainer.add(contentPanel, BorderLayout.CENTER);
		add(new ContentAreaHeaderPanel(mainContainer, tabWidth, backgroundColor, tabShadowColor, tabSideColor,
				selectedTabColor));

		// URLs: the list with the maximum as its descriptor
		urlPropertiesPanel = new EAPropertiesPanel(createListItems(), rowBackgroundColor, whiteColor, backgroundColor,
				rowHeight);
		urlPropertiesPanel.setMasterControlPanel(this);
		urlPropertiesPanel.setHeaderTextAndWidth("Message File Download URLs", 220, "", 0, "", 0);
		urlPropertiesPanel.setAddButtonText("Add URL");
		urlPropertiesPanel.setEditButtonText("Edit URL");
		urlPropertiesPanel.setRemoveButtonText("Remove URL");
		urlPropertiesPanel.setPreviewButtonText("Preview");
		urlPropertiesPanel.setPreviewButtonAction("com.lannodor.ea.design.messaging.actions.MessagingAction");
		urlPropertiesPanel.setConfigurationWizardButtonVisible(false);
		urlPropertiesPanel.setLabelWidth(labelWidth);
		urlPropertiesPanel.setDataWidth(dataWidth);
		urlPropertiesPanel.setDefaultRowIcon(urlIcon);
		urlPropertiesPanel.setUITextWithStartIndex("Alternate URL ", 0, 1);
		urlPropertiesPanel.setDescriptorPanelWidth(281);
		maxURLsAllowed.setBackgroundColor(whiteColor);
		urlPropertiesPanel.setDescriptorPanel(maxURLsAllowed);
		try {
			// Same key as in createListItems and getDataUpdate. If it fails, the error is printed
			// and no limit is set here.
			urlPropertiesPanel.setMaxEAListItems(Integer.valueOf(ProjectManager.get("msgMaxBaseURLs")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		urlPropertiesPanel.setSelectedIndex(0);

		// Security: code signing and the signer's certificate data
		securityPanel.setLayout(new BoxLayout(securityPanel, BoxLayout.Y_AXIS));
		securityPanel.setBackground(contentColor);
		securityPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JLabel verificationLabel = new JLabel("Message file verification:");
		verificationLabel.setFont(new Font("Arial", 0, 12));
		securityPanel.add(verificationLabel);
		// The height cap of 26 keeps the verification row from stretching in the vertical
		// BoxLayout.
		jarVerificationPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		// Both panels are left-aligned so that the BoxLayout lines them up with the label above
		// them.
		jarVerificationPanel.setAlignmentX(LEFT_ALIGNMENT);
		encryptionPanel.setAlignmentX(LEFT_ALIGNMENT);
		securityPanel.add(jarVerificationPanel);
		securityPanel.add(encryptionPanel);
	}

	/**
	 * Resets the previous tab to the normal look and gives comp the selected look.
	 */
	private void selectTab(SBTab comp) {
		// Restores the normal colours, border and arrow of the previously selected tab.
		selectedTab.setBackgroundColor(backgroundColor);
		selectedTab.setTheTopBottomBorderColors(tabTopBorderColor, tabBottomBorderColor, tabShadowColor, tabSideColor);
		selectedTab.setTheIcon(arrowIcon);
		comp.setBackgroundColor(selectedTabColor);
		comp.setTheIcon(selectedArrowIcon);
		// The shadow and side lines take the tab's own colour, which equals contentColor, so the
		// selected tab's right edge merges into the content area.
		comp.setTheTopBottomBorderColors(hoverTabBorderColor, hoverTabBottomBorderColor, selectedTabColor, selectedTabColor);
		selectedTab = comp;
	}

	/**
	 * Saves before swapping, so the edits of the outgoing tab are kept.
	 */
	private void showContentPanel(EAPanel p) {
		// This saves every part, not only the outgoing tab, and writes the project file before
		// contentPanel changes.
		getDataUpdate();
		// Removal works by reference, which is why currentContentPanel has to be updated together
		// with the add.
		contentPanel.remove(currentContentPanel);
		currentContentPanel = p;
		contentPanel.add(currentContentPanel, BorderLayout.CENTER);
		contentPanel.revalidate();
		contentPanel.repaint();
	}
}
