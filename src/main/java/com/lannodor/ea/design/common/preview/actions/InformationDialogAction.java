package com.lannodor.ea.design.common.preview.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.preview.info.InformationScrollbarDialog;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Preview of the information dialog: the information dialog window with the project's
 * informationText (stored with literal \r\n line breaks) in place of its sample text. The title,
 * colours, font, OK button, size and scrollbars come from the project as the window reads them.
 */
public class InformationDialogAction {

	public InformationDialogAction() {
		// The dialog is modal. The new JFrame is only its owner and is never shown.
		InformationScrollbarDialog dialog = new InformationScrollbarDialog(new JFrame(), true);
		if (ProjectManager.get("informationText") != null) {
			Component[] components = dialog.getContentPane().getComponents();
			for (int i = 0; i < components.length; i++) {
				// Only direct scroll-pane children of the content pane are changed, and their view
				// is taken to be a JTextArea.
				if (components[i] instanceof JScrollPane) {
					JTextArea textArea = (JTextArea) ((JScrollPane) components[i]).getViewport().getView();
					// The pattern matches the four characters backslash, r, backslash, n. For
					// example, a stored "One\r\nTwo" shows as two lines.
					textArea.setText(ProjectManager.get("informationText").replaceAll("\\\\r\\\\n", "\n"));
					// The caret is moved to the start so that the first line is visible.
					textArea.setCaretPosition(0);
				}
			}
		}
		// Because the dialog is modal, this call returns only after the user closes it.
		dialog.show();
	}
}
