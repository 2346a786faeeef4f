package com.lannodor.ea.design.common.preview.info;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.messaging.ui.swing.EAMessageScrollBarUI;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Scrollbar look of the information dialog preview: the message window's look
 * (EAMessageScrollBarUI) drawn from the project's Scrollbars tab, the track and arrow button
 * colours ("r,g,b") and the thumb image sbThumbImagePath (a file URL). A missing or empty key
 * keeps the look and feel's own colour, and without a thumb image the thumb is painted in
 * sbForegroundColor.
 */
public class EAScrollBarUI extends EAMessageScrollBarUI {

	public EAScrollBarUI() {
		// The thumb image is passed to the superclass, so it has to be read in a static method
		// before this object exists.
		super(getThumbImage());
	}

	private static Image getThumbImage() {
		try {
			// A missing or empty path gives no image, and the thumb is then painted in
			// sbForegroundColor.
			if (ProjectManager.get("sbThumbImagePath") != null && !ProjectManager.get("sbThumbImagePath").equals("")) {
				return new ImageIcon(new URL(ProjectManager.get("sbThumbImagePath"))).getImage();
			}
		} catch (Exception e) {
			// A bad URL or image is only printed, so the scrollbar is still built without an
			// image.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The superclass reads its colour keys through this method, so here they come from the
	 * project.
	 */
	protected String get(String key) {
		return ProjectManager.get(key);
	}
}
