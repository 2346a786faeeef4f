package com.lannodor.ea.design.messaging.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.forms.gui.swing.ImageBackgroundBorder;
import com.lannodor.ea.messaging.reader.EncryptedMessageReader;
import com.lannodor.ea.messaging.ui.swing.EAMessageScrollBarUI;
import com.lannodor.ea.messaging.ui.swing.MessageDialog;
import com.lannodor.ea.rules.reader.EncryptedRuleReader;
import com.lannodor.ea.util.EAProperties;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Preview of the message window: constructing it shows the product's own message window
 * (messaging.ui.swing.MessageDialog) modally, with the project's current values as the runtime
 * rules and a sample message in the skinned look (type "0": the messaging background image, no
 * scrollbar).
 */
public class MessagingAction {

	/**
	 * Constructing this shows the preview at once and returns only after the modal window is
	 * closed.
	 */
	public MessagingAction() {
		// The \r\n here is the literal four characters backslash, r, backslash, n, the form
		// showMessageDialog takes for a line break.
		showMessageDialog("0", "This is how your product shows a message to its users.\\r\\n"
				+ "Messages are downloaded from the message file download URLs.");
	}

	/**
	 * Gives the runtime readers the project's values and a temporary sample message while the
	 * window shows, then points them back at their files. The sample message has no "updateid",
	 * so closing the preview records no message as read. The window reads its images as class
	 * path resources, which the project's image files (file URLs) are not, so the preview puts the
	 * project's header, background and scrollbar thumb images into the window itself.
	 * @param type - the message type, "0" for the skinned look
	 * @param text - the message text, line breaks written as a literal \r\n
	 */
	static void showMessageDialog(String type, String text) {
		// This stays null until the temp file exists, so the finally block deletes only a file
		// that was really created.
		File messageFile = null;
		// This hidden frame only owns the modal dialog. The finally block disposes of it, whether
		// or not the dialog was shown.
		JFrame owner = new JFrame();
		try {
			EAProperties rules = new EAProperties();
			// The values are copied into a new EAProperties, so blanking the image keys below
			// changes only the preview rules.
			rules.putAll(ProjectManager.getTemporaryProjectProperties());
			String[] imageKeys = {"msgHeaderImgPath", "msgBGImgPath", "sbMsgThumbImagePath"};
			for (int i = 0; i < imageKeys.length; i++)
				rules.put(imageKeys[i], "");
			EAProperties message = new EAProperties();
			message.put("type", type);
			// With product_name "X" the title is "X Message"; with no product name it is just
			// "Message".
			message.put("msgtitle", (ProjectManager.get("product_name") == null ? "" : ProjectManager.get("product_name") + " ") + "Message");
			message.put("msgtext", text);
			message.put("msgokbtn", "OK");
			message.put("msgokbtnmnem", "O");
			// the message colours of the project's look and feel
			String[] colorKeys = {"msgfontclr", "msgbtnfontclr"};
			for (int i = 0; i < colorKeys.length; i++) {
				// Only colours the project sets are copied, so the window keeps its own colours
				// for the rest.
				if (ProjectManager.get(colorKeys[i]) != null)
					message.put(colorKeys[i], ProjectManager.get(colorKeys[i]));
			}
			// This is a fresh file named preview…eam in the system temp directory, so the user's
			// message.eam is never written.
			messageFile = File.createTempFile("preview", ".eam");
			// The stream is closed before the reader is pointed at the file, so the whole message
			// is on disk when the dialog reads it.
			try (OutputStream out = new FileOutputStream(messageFile)) {
				message.store(out);
			}
			// Both readers are redirected before the dialog is built. The finally block points
			// them back even if building fails.
			EncryptedRuleReader.setPreviewRules(rules);
			EncryptedMessageReader.setFileName(messageFile.getPath());
			MessageDialog dialog = new MessageDialog(owner, true);

			// These casts expect a BorderLayout content pane with JPanels at NORTH and SOUTH. Any
			// other layout throws ClassCastException, which is not caught here, but the finally
			// block still restores the readers.
			BorderLayout layout = (BorderLayout) dialog.getContentPane().getLayout();
			JPanel header = (JPanel) layout.getLayoutComponent(BorderLayout.NORTH);
			JPanel content = (JPanel) layout.getLayoutComponent(BorderLayout.SOUTH);
			ImageIcon headerImage = image("msgHeaderImgPath");
			if (headerImage != null) {
				((JLabel) header.getComponent(0)).setIcon(headerImage);
				// The label is placed at 5,2 and sized 330 by 30, the same size as the header's
				// preferred size.
				header.getComponent(0).setBounds(5, 2, 330, 30);
				header.setPreferredSize(new Dimension(330, 30));
			}
			// Only type "0", the skinned look, gets the background image.
			ImageIcon backgroundImage = type.equals("0") ? image("msgBGImgPath") : null;
			if (backgroundImage != null) {
				content.setBorder(new ImageBackgroundBorder(backgroundImage.getImage()));
			}
			final ImageIcon thumbImage = image("sbMsgThumbImagePath");
			for (Component part : content.getComponents()) {
				// The thumb is replaced only where the bar already uses EAMessageScrollBarUI, so
				// any other scrollbar look is left as it is.
				if (part instanceof JScrollPane && thumbImage != null
						&& ((JScrollPane) part).getVerticalScrollBar().getUI() instanceof EAMessageScrollBarUI) {
					((JScrollPane) part).getVerticalScrollBar().setUI(new EAMessageScrollBarUI(thumbImage.getImage()) {});
				}
			}
			// pack runs after the header's preferred size changes, so the new size is used.
			dialog.pack();
			dialog.setLocationRelativeTo(null);
			// The dialog is modal, so this call blocks until it closes, and only then does the
			// finally block run.
			dialog.setVisible(true);
		} catch (IOException e) {
			// This catches a failure to create or write the temp file. The dialog is then never
			// shown.
			e.printStackTrace();
		} finally {
			EncryptedRuleReader.setPreviewRules(null);
			// "message.eam" is the file name the reader is reset to once the preview ends.
			EncryptedMessageReader.setFileName("message.eam");
			owner.dispose();
			if (messageFile != null)
				messageFile.delete();
		}
	}

	/**
	 * @return the project's image under key, or null when it is unset or cannot be read
	 */
	private static ImageIcon image(String key) {
		try {
			// An unset key gives new URL(null), which throws MalformedURLException, so it returns
			// null. An image that cannot be read has width -1, so that returns null too.
			ImageIcon icon = new ImageIcon(new URL(ProjectManager.get(key)));
			return icon.getIconWidth() > 0 ? icon : null;
		} catch (Exception e) {
			return null;
		}
	}
}
