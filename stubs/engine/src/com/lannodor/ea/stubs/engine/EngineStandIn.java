/*
 * Stands in for the integration engine (easigner.jar), the outside program that hosts a protected
 * product's runtime windows. The designer's Preview starts it as
 *     java -jar easigner.jar -secret rules.eae
 * in the copied build folder. It points the project's own runtime readers at the rules (and at a
 * message file) and shows one window. The startup window's buttons run the classes the rules name;
 * when the rules name no "useEvaluationAction", the stand-in's own UseEvaluation lets the product go
 * on: the engine ends with status 0. Buy Now's purchase class is the stand-in's BuyNowAction
 * (com.lannodor.ea.actions), which answers unpaid.
 *     -secret <file>   the rules Build wrote (default: rules.eae in the working directory)
 *     -message <file>  show this message in the message window instead of the startup window
 *     -optin           show the e-mail opt-in form instead of the startup window
 */
package com.lannodor.ea.stubs.engine;

import com.lannodor.ea.forms.optin.emailOptin;
import com.lannodor.ea.forms.startupui.swing.dlgStartupWindowHorizontalButtonBar;
import com.lannodor.ea.messaging.reader.EncryptedMessageReader;
import com.lannodor.ea.messaging.ui.swing.MessageDialog;
import com.lannodor.ea.rules.reader.EncryptedRuleReader;
import com.lannodor.ea.util.EAProperties;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

public class EngineStandIn {

	public static void main(String[] args) throws Exception {
		String rules = "rules.eae";
		String message = null;
		boolean optin = false;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-secret") && i + 1 < args.length) {
				rules = args[++i];
			} else if (args[i].equals("-message") && i + 1 < args.length) {
				message = args[++i];
			} else if (args[i].equals("-optin")) {
				optin = true;
			}
		}
		EncryptedRuleReader.setFileName(rules);
		if (!EncryptedRuleReader.readPropertiesFile()) {
			System.err.println("Cannot read the rules file " + rules);
			System.exit(1);
		}
		if (message != null) {
			EncryptedMessageReader.setFileName(message);
			if (!EncryptedMessageReader.readPropertiesFile()) {
				System.err.println("Cannot read the message file " + message);
				System.exit(1);
			}
		}
		if (message == null && !optin && EncryptedRuleReader.get("useEvaluationAction") == null) {
			// the rules as read, with the stand-in's own Use Evaluation action
			EAProperties withAction = new EAProperties();
			withAction.load(new File(rules));
			withAction.put("useEvaluationAction", UseEvaluation.class.getName());
			EncryptedRuleReader.setPreviewRules(withAction);
		}
		final boolean showMessage = message != null;
		final boolean showOptin = optin;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				if (showMessage) {
					// shows itself, modal
					new MessageDialog();
				} else if (showOptin) {
					JDialog dialog = new JDialog((Frame) null, EncryptedRuleReader.get("product_name"), true);
					emailOptin form = new emailOptin();
					form.setPreferredSize(new Dimension(340, 135));
					dialog.getContentPane().add(form);
					dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
					dialog.pack();
					dialog.setLocationRelativeTo(null);
					dialog.setVisible(true);
				} else {
					// modal; closing it ends the JVM, Use Evaluation hands over to useEvaluationAction
					new dlgStartupWindowHorizontalButtonBar(null, true).setVisible(true);
				}
			}
		});
		if (showMessage || showOptin) {
			System.exit(0);
		}
	}

	/**
	 * The startup window's Use Evaluation action when the rules name none: the window has hidden and
	 * disposed of itself; the product goes on, and the engine's part ends with status 0.
	 */
	public static class UseEvaluation {
		public UseEvaluation() {
			System.exit(0);
		}
	}
}
