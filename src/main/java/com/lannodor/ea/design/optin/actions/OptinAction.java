package com.lannodor.ea.design.optin.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;
import com.lannodor.ea.forms.optin.emailOptin;
import com.lannodor.ea.rules.reader.EncryptedRuleReader;
import com.lannodor.ea.util.EAProperties;

import java.awt.Dimension;
import java.io.File;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Preview of the E-mail Opt-In dialog: constructing it shows the product's own opt-in form
 * (forms.optin.emailOptin) in a modal dialog, with the runtime rule reader pointed at the
 * project's current values and the texts of its message bundle until the dialog closes.
 */
public class OptinAction {

	public OptinAction() {
		EAProperties previewRules = new EAProperties();
		// The values are copied into a new EAProperties, so the keys put below change only the
		// preview rules.
		previewRules.putAll(ProjectManager.getTemporaryProjectProperties());
		// The form's texts are in the project's message bundle, locales/<i18nBundleName>[_<locale>]
		// beside the project file, which the runtime reads before its rules: its keys win.
		try {
			// The locales directory sits beside the project file. Its path comes from the temp
			// project URL.
			File locales = new File(new File(new URL(DesignerRuleBuilder.getTempProject()).getPath()).getParentFile(), "locales");
			String bundleName = previewRules.getProperty("i18nBundleName", "MessagesBundle");
			// With the defaults this is locales/MessagesBundle_en.properties. If that file is
			// missing, the unlocalised MessagesBundle.properties is used.
			File bundle = new File(locales, bundleName + "_" + previewRules.getProperty("prjdefaultlocale", "en") + ".properties");
			if (!bundle.exists()) {
				bundle = new File(locales, bundleName + ".properties");
			}
			// The bundle is loaded after the project values, so for the same key the bundle's text
			// replaces the project's.
			previewRules.load(bundle); // no bundle: the texts come from the project
		} catch (Exception e) {
			// no project file to find the bundle beside
		}
		// Leaving the preview must not run the product's own cancel and continue actions inside
		// the designer, so both name a class whose construction does nothing.
		previewRules.put("optinCancelAction", "java.lang.Object");
		previewRules.put("optinContinueAction", "java.lang.Object");
		// The form's privacy policy link (type 1: a class to construct) shows the privacy preview.
		previewRules.put("privacyPolicyActionType", "1");
		// The form constructs this class by name when its privacy link is used.
		previewRules.put("privacyPolicyAction", PrivacyPolicyAction.class.getName());
		try {
			EncryptedRuleReader.setPreviewRules(previewRules);
			JDialog dialog = new JDialog((JFrame) null, "E-mail Opt-In", true);
			emailOptin optinForm = new emailOptin();
			// The form places its parts with setBounds, up to 330 by 126 pixels.
			optinForm.setPreferredSize(new Dimension(340, 135));
			dialog.getContentPane().add(optinForm);
			dialog.pack();
			dialog.setResizable(false);
			dialog.setLocationRelativeTo(null);
			// The dialog is modal, so this blocks until it is closed.
			dialog.setVisible(true);
			dialog.dispose();
		} finally {
			// The rule reader is restored even when building the form throws.
			EncryptedRuleReader.setPreviewRules(null);
		}
	}
}
