package com.lannodor.ea.design.common.preview.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.forms.gui.swing.ErrorDialog;
import com.lannodor.ea.rules.reader.EncryptedRuleReader;
import com.lannodor.ea.util.EAProperties;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Preview of the error dialog: constructing it shows the product's own error dialog
 * (forms.gui.swing.ErrorDialog) with the project's current values as the runtime rules, so its
 * Error Dialog settings (header and background images, colours, fonts, the OK button) and the
 * button bar's image buttons show as they will at run time; the images are read from the
 * project's image files. The dialog is modal; the constructor returns when the user closes it.
 */
public class ErrorPreviewAction {

	public ErrorPreviewAction() {
		// The rules are built from the project's current values, not from a saved rule file.
		EAProperties rules = new EAProperties();
		rules.putAll(ProjectManager.getTemporaryProjectProperties());
		try {
			// While these are set, the runtime rule reader gives the dialog the preview rules.
			EncryptedRuleReader.setPreviewRules(rules);
			new ErrorDialog("Error", "This is a preview of an error message. The text of the real message comes from the program at run time.") {
				// Images come from the project's image file URLs. A malformed value yields no
				// image instead of an error.
				protected URL getImageURL(String key) {
					try {
						return new URL(ProjectManager.get(key));
					} catch (MalformedURLException e) {
						return null;
					}
				}
			};
		} finally {
			// finally clears the preview rules even if the dialog throws, so later rule reads stop
			// seeing the preview values.
			EncryptedRuleReader.setPreviewRules(null);
		}
	}
}
