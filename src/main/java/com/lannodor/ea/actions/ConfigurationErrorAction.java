package com.lannodor.ea.actions;

import com.lannodor.ea.forms.gui.swing.ErrorDialog;
import com.lannodor.ea.rules.reader.EncryptedRuleReader;

/**
 * Runtime action for rules that lack a setting a window needs (e.g. the opt-in form's request
 * method or its cancel action): constructing it tells the user, in the error dialog, that the
 * product is not configured correctly and names the rules file.
 */
public class ConfigurationErrorAction {

	public ConfigurationErrorAction() {
		// A missing msgMsgTitle entry comes back as null here, and the fixed English title is used
		// instead.
		String title = EncryptedRuleReader.getLocaleString("msgMsgTitle");
		new ErrorDialog(title != null ? title : "Configuration Error",
				"This program is not configured correctly: a setting it needs is missing from its rules ("
						+ EncryptedRuleReader.getFileName() + ").");
	}
}
