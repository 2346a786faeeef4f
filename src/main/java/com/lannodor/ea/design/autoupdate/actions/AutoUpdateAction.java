/*
 * Builds and shows the update preview while it is being constructed, from values in the project.
 * Images are loaded from URL strings, and a missing or malformed value leaves that image out.
 * PreviewValues.color supplies each colour and falls back to the component's current colour. A
 * custom content panel paints the background image stretched over its background colour. The
 * caller is blocked until a button or the close box disposes the dialog.
 */
package com.lannodor.ea.design.autoupdate.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.payments.preview.payment.PreviewValues;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Preview of the window that offers an automatic update, built from the project: the messaging
 * header image (msgHeaderImgPath) over the background image (msgBGImgPath), the product's update
 * notice and the OK and Skip buttons, in the messaging colours (msgbgclr, msgtextbgclr, msgfontclr,
 * msgbtnfontclr). Constructing it shows the window modally; both buttons only close it.
 */
public class AutoUpdateAction {

	/**
	 * A field rather than a local because it is assigned inside a try and then read by the
	 * anonymous panel's paintComponent, and an anonymous class can only capture effectively final
	 * locals.
	 */
	private Image backgroundImage = null;

	public AutoUpdateAction() {
		// A modal dialog with no owner, so the setVisible call at the end blocks until the dialog
		// is disposed.
		final JDialog dialog = new JDialog((Frame)null, true);
		dialog.setTitle("Software Update");
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		Color background = PreviewValues.color("msgbgclr", dialog.getContentPane().getBackground());
		try {
			// A null value makes new URL throw, and the catch leaves backgroundImage null.
			backgroundImage = new ImageIcon(new URL(ProjectManager.get("msgBGImgPath"))).getImage();
		} catch (Exception e) {
			// no background image: the background colour shows
		}

		JLabel headerLabel = new JLabel();
		try {
			headerLabel.setIcon(new ImageIcon(new URL(ProjectManager.get("msgHeaderImgPath"))));
		} catch (Exception e) {
			// no header image
		}

		// Only a null name falls back to "this product"; an empty name leaves a blank in the
		// sentence.
		String product = ProjectManager.get("product_name") == null ? "this product" : ProjectManager.get("product_name");
		JTextArea messageArea = new JTextArea("A new version of " + product + " is available.\n"
				+ "Press OK to download and install it, or Skip to keep the installed version.", 4, 30);
		messageArea.setEditable(false);
		messageArea.setLineWrap(true);
		messageArea.setWrapStyleWord(true);
		messageArea.setBackground(PreviewValues.color("msgtextbgclr", messageArea.getBackground()));
		messageArea.setForeground(PreviewValues.color("msgfontclr", messageArea.getForeground()));
		messageArea.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		// Not opaque, so the content panel's background image and colour show around the buttons.
		buttonPanel.setOpaque(false);
		String[] buttonTexts = {"OK", "Skip"};
		// Each button takes its first letter as its mnemonic (O and S) and gets a listener that
		// only disposes the dialog.
		for (int i = 0; i < buttonTexts.length; i++) {
			JButton button = new JButton(buttonTexts[i]);
			button.setMnemonic(buttonTexts[i].charAt(0));
			button.setForeground(PreviewValues.color("msgbtnfontclr", button.getForeground()));
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					dialog.dispose();
				}
			});
			buttonPanel.add(button);
		}

		// super.paintComponent fills the background colour first, then the image is drawn scaled
		// to the panel's full width and height; when no image loaded, only the colour shows.
		JPanel contentPanel = new JPanel(new BorderLayout(10, 10)) {
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				if (backgroundImage != null)
					g.drawImage(backgroundImage, 0, 0, getWidth(), getHeight(), this);
			}
		};
		contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		contentPanel.setBackground(background);
		// pack uses this preferred size, and setResizable(false) then keeps the dialog at it.
		contentPanel.setPreferredSize(new Dimension(360, 200));
		contentPanel.add(headerLabel, BorderLayout.NORTH);
		contentPanel.add(messageArea, BorderLayout.CENTER);
		contentPanel.add(buttonPanel, BorderLayout.SOUTH);
		dialog.setContentPane(contentPanel);

		dialog.pack();
		dialog.setResizable(false);
		// A null argument centres the dialog on the screen.
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}
}
