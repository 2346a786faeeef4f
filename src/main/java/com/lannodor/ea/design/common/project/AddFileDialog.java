package com.lannodor.ea.design.common.project;

import java.awt.Frame;

import javax.swing.JFileChooser;

/**
 * Asks for one file to add to a list of files.
 */
public class AddFileDialog {

	/**
	 * Shows a modal file chooser with the given title.
	 * @return the chosen file's absolute path, or "" when the chooser is cancelled or closed
	 */
	public static String showDialog(Frame parent, String title) {
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogTitle(title);
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setMultiSelectionEnabled(false);
		if (fileChooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION)
			return fileChooser.getSelectedFile().getAbsolutePath();
		// Cancel and closing the chooser both end here, so callers get an empty string, never
		// null, when no file was chosen.
		return "";
	}
}
