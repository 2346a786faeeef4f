package com.lannodor.ea.design.help;

import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * The designer's help window. The help page is the HTML file that the designer rules name in
 * helpPage, relative to the working directory. An action command that names an anchor of the page
 * ("optin", "payments", ...) scrolls to that part.
 */
public class EAHelpViewer {

	/**
	 * Returns the listener that opens the help window over the frame.
	 * @param frame - the owner of the help window, may be null
	 */
	public static ActionListener getEAHelpViewer(final JFrame frame) {
		// Every action opens a new non-modal window, so several clicks give several windows.
		return new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				try {
					final JEditorPane helpPane = new JEditorPane();
					final String anchor = evt.getActionCommand();
					helpPane.setEditable(false);
					// The page loads in the background; the anchor is reached once it has.
					helpPane.addPropertyChangeListener("page", new java.beans.PropertyChangeListener() {
						public void propertyChange(java.beans.PropertyChangeEvent pce) {
							// A null action command leaves the page at its top.
							if(anchor != null)
								helpPane.scrollToReference(anchor);
						}
					});
					// The listener is added before setPage so the page change is not missed. A
					// missing help file throws here, the error is printed, and no window opens.
					helpPane.setPage(new File(DesignerRuleBuilder.get("helpPage")).toURI().toURL());
					JDialog helpDialog = new JDialog(frame, "Help", false);
					helpDialog.getContentPane().add(new JScrollPane(helpPane));
					helpDialog.setSize(600, 500);
					helpDialog.setLocationRelativeTo(frame);
					helpDialog.setVisible(true);
				} catch(Exception ex) {
					ex.printStackTrace();
				}
			}
		};
	}
}
