package com.lannodor.ea.design.optin.provider.panels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * First page of the opt-in wizard when it is opened by "Find a Provider": the provider page with
 * the preferred providers only, so Next goes on to 0 AWeber or 1 GetResponse. Its link opens the
 * selected provider's web page (OptinWizardMainPanel.setLoadWebPage, which reads the rule
 * optinPreferredProvidersFindAProviderURL). showPanel must be called before any button is used.
 */
public class FindProviderWizardPanel extends OptinWizardStep1 {

	/**
	 * There are only two entries, so setNext and setLoadWebPage receive 0 or 1, and the unlisted
	 * provider cannot be picked here.
	 */
	public FindProviderWizardPanel() {
		super(new String[] {
				"<html><b>&nbsp;1. AWeber</b> AutoResponder</html>",
				"<html><b>&nbsp;2. GetResponse</b> Autoresponder</html>" },
				"Select a Preferred Provider, click \"Visit the Provider's Web Site\" to learn more or sign up, and click \"Next\" to configure it.",
				"Preferred E-mail Opt-In Providers",
				"Select a preferred provider, and click \"Next\" to continue.");
		JLabel webSiteLabel = new JLabel("Visit the Provider's Web Site");
		webSiteLabel.setFont(new Font("Arial", Font.BOLD, 12));
		webSiteLabel.setForeground(new Color(39, 63, 109));
		// The label acts as a link for the selected provider.
		webSiteLabel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent event) {
				onWebSite(event);
			}
		});
		addHint(webSiteLabel, "Open the selected provider's web site in your browser.");
		providersPanel.add(webSiteLabel, BorderLayout.SOUTH);
	}

	/**
	 * With no row selected the link does nothing. The call is outside any try, so showPanel must
	 * have set mainPanel.
	 */
	private void onWebSite(MouseEvent event) {
		if (providerList.getSelectedIndex() != -1) {
			mainPanel.setLoadWebPage(providerList.getSelectedIndex());
		}
	}
}
