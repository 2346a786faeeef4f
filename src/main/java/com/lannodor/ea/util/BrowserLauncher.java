package com.lannodor.ea.util;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a web page in the system's browser.
 */
public class BrowserLauncher {

	/**
	 * Opens the URL with the desktop's browser, or with xdg-open where Java has no desktop support.
	 * @param url - the page to open
	 * @throws Exception if the URL is malformed or no browser can be started
	 */
	public static void openURL(String url) throws Exception {
		// Both checks are needed: a desktop can exist without the BROWSE action. xdg-open is
		// started but not waited for, so its own failure goes unseen.
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			Desktop.getDesktop().browse(new URI(url));
		} else {
			new ProcessBuilder("xdg-open", url).start();
		}
	}
}
