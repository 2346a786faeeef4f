package com.lannodor.ea.design.messaging.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.messaging.reader.EncryptedMessageReader;
import com.lannodor.ea.messaging.ui.swing.MessageDialog;
import com.lannodor.ea.rules.reader.EncryptedRuleReader;
import com.lannodor.ea.util.EAProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Preview of the message window: constructing it shows the product's own message window
 * (messaging.ui.swing.MessageDialog) modally, with the project's current values as the runtime
 * rules and a sample message in the skinned look (type "0": the messaging background image, no
 * scrollbar).
 */
public class MessagingAction {

	public MessagingAction() {
		showMessageDialog("0", "This is how your product shows a message to its users.\\r\\n"
				+ "Messages are downloaded from the message file download URLs.", false);
	}

	/**
	 * Points the runtime readers at temporary copies of the project's values and of the sample
	 * message while the window shows, then back at their previous rules file. The sample message
	 * has no "updateid", so closing the preview records no message as read.
	 * @param type - the message type, "0" for the skinned look
	 * @param text - the message text, line breaks written as a literal \r\n
	 * @param customScrollBars - whether the preview uses the project's scrollbar look
	 */
	static void showMessageDialog(String type, String text, boolean customScrollBars) {
		String rulesFileName = EncryptedRuleReader.getFileName();
		File rulesFile = null;
		File messageFile = null;
		try {
			EAProperties rules = new EAProperties();
			rules.putAll(ProjectManager.getTemporaryProjectProperties());
			if (customScrollBars)
				rules.put("customScrollBarsEnabled", "true");
			EAProperties message = new EAProperties();
			message.put("type", type);
			message.put("msgtitle", (ProjectManager.get("product_name") == null ? "" : ProjectManager.get("product_name") + " ") + "Message");
			message.put("msgtext", text);
			message.put("msgokbtn", "OK");
			message.put("msgokbtnmnem", "O");
			// the message colours of the project's look and feel
			String[] colorKeys = {"msgfontclr", "msgbtnfontclr"};
			for (int i = 0; i < colorKeys.length; i++) {
				if (ProjectManager.get(colorKeys[i]) != null)
					message.put(colorKeys[i], ProjectManager.get(colorKeys[i]));
			}
			rulesFile = File.createTempFile("preview", ".eae");
			messageFile = File.createTempFile("preview", ".eam");
			try (OutputStream out = new FileOutputStream(rulesFile)) {
				rules.store(out);
			}
			try (OutputStream out = new FileOutputStream(messageFile)) {
				message.store(out);
			}
			EncryptedRuleReader.setFileName(rulesFile.getPath());
			EncryptedMessageReader.setFileName(messageFile.getPath());
			new MessageDialog();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			EncryptedRuleReader.setFileName(rulesFileName);
			EncryptedMessageReader.setFileName("message.eam");
			if (rulesFile != null)
				rulesFile.delete();
			if (messageFile != null)
				messageFile.delete();
		}
	}
}
