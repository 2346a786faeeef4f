/*
 * Collects the font panels for the startup, payment, refund, registration, opt-in, privacy,
 * information and error screens into one scrolling tab strip. The constructor only builds the
 * panels and tabs. setProjectData must be called afterwards to load each panel from the project
 * and register this panel as its parent, which InformationFontsPanel needs for its preview.
 * getDataUpdate asks only the startup and payment panels for updates.
 */
package com.lannodor.ea.design.project.lookandfeel.fonts;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JTabbedPane;
import javax.swing.JViewport;

public class MainFontPanel extends EAPanel {
	
	private JTabbedPane tabbedPane;

	private OptinFontsPanel optinPanel;
	private ErrorFontsPanel errorPanel;
	private InformationFontsPanel informationPanel;
	private PaymentsFontsPanel paymentsPanel;
	private PrivacyFontsPanel privacyPanel;
	private RefundFontsPanel refundPanel;
	private RegistrationFontsPanel registrationPanel;
	private FontsPanel fontsPanel;

	public MainFontPanel() {
		super();

		buildTabs();
	}

	/*
	 * Get the updated data from the Startup and Payment tabs.
	 */
	@Override
	public synchronized void getDataUpdate() {
		// Both calls share one try block, so an exception from fontsPanel skips the payment
		// update.
		try {
			fontsPanel.getDataUpdate();
			paymentsPanel.getDataUpdate();

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Each panel loads its data before its parent is set, and an exception escaping any one call
	 * skips every panel after it, leaving them unloaded and unlinked.
	 */
	public synchronized void setProjectData() {
		try {
			fontsPanel.setProjectData();
			fontsPanel.setParentComponent(this);
			paymentsPanel.setProjectData();
			paymentsPanel.setParentComponent(this);
			refundPanel.setProjectData();
			refundPanel.setParentComponent(this);
			registrationPanel.setProjectData();
			registrationPanel.setParentComponent(this);
			optinPanel.setProjectData();
			optinPanel.setParentComponent(this);
			privacyPanel.setProjectData();
			privacyPanel.setParentComponent(this);
			errorPanel.setProjectData();
			errorPanel.setParentComponent(this);
			informationPanel.setProjectData();
			informationPanel.setParentComponent(this);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	private void buildTabs() {
		tabbedPane = new JTabbedPane();

		// create Panels
		fontsPanel = new FontsPanel();
		paymentsPanel = new PaymentsFontsPanel();
		refundPanel = new RefundFontsPanel();
		registrationPanel = new RegistrationFontsPanel();
		optinPanel = new OptinFontsPanel();
		privacyPanel = new PrivacyFontsPanel();
		errorPanel = new ErrorFontsPanel();
		informationPanel = new InformationFontsPanel();

		setLayout(new BorderLayout());
		setBackground(new Color(140, 160, 210));
		tabbedPane.setBackground(new Color(140, 160, 210));
		tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		// The first child of a scroll-tab JTabbedPane is cast to a JViewport to colour the tab
		// strip's view; if the look and feel lays it out otherwise, the cast fails and the
		// exception is ignored.
		try {/* ignore */
			((JViewport) tabbedPane.getComponents()[0]).getView().setBackground(new Color(140, 160, 210));
		} catch (Exception exception) {}

		tabbedPane.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
		// Attach Panels
		tabbedPane.addTab("Startup", fontsPanel);
		tabbedPane.addTab("Payment", paymentsPanel);
		tabbedPane.addTab("Refund Policy", refundPanel);
		tabbedPane.addTab("Registration", registrationPanel);
		tabbedPane.addTab("Opt-In", optinPanel);
		tabbedPane.addTab("Privacy Policy", privacyPanel);
		tabbedPane.addTab("Infomation Dialog", informationPanel);
		tabbedPane.addTab("Error Dialog", errorPanel);

		add(tabbedPane, BorderLayout.CENTER);
		
	}
}
