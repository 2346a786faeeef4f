package com.lannodor.ea.forms.gui.swing;

import com.lannodor.ea.design.registration.preview.gui.swing.ImageButton;
import com.lannodor.ea.rules.reader.EncryptedRuleReader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The runtime error dialog, drawn from the rules' Error Dialog settings: header image
 * (errHeaderImgPath), background image (errBGImgPath), colours (errbgclr, errtextbgclr,
 * errfontclr), fonts (errfont, errbtnfont) and the OK button (errokbtn, errokbtnmnem). With
 * btnBarImgButtonsEnabled "true" the OK button is an image button with the message window's faces
 * (paymentImgCancelButtonFace, ...OnClick, ...InFocus, ...Width, ...Height); without a normal and
 * an on-click face it is a plain button. Images are class path resources, as in the message window.
 * The dialog is modal and shows itself: the constructor returns when the user closes it. The
 * designer's error preview shows it on the project's values (EncryptedRuleReader's preview rules).
 */
public class ErrorDialog extends JDialog {

	public ErrorDialog(String title, String message) {
		// Modal with no owner: setVisible at the end blocks until the dialog is disposed.
		super((Frame) null, title, true);
		JPanel contentPanel = new JPanel(new BorderLayout(0, 8));
		JTextArea messageArea = new JTextArea(message);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

		// This padding is kept as the inner border when a background image wraps it below.
		contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 12, 10, 12));
		try {
			if (isSet("errHeaderImgPath")) {
				contentPanel.add(new JLabel(new ImageIcon(EncryptedRuleReader.getImage(getImageURL("errHeaderImgPath")))), BorderLayout.NORTH);
			}
		} catch (Exception e) {
			// a header image that cannot be read leaves the dialog without header
		}
		try {
			if (isSet("errBGImgPath")) {
				// The image border takes no room, so the 10/12 padding still sets the layout.
				contentPanel.setBorder(BorderFactory.createCompoundBorder(
						new ImageBackgroundBorder(ImageIO.read(new ByteArrayInputStream(EncryptedRuleReader.getImage(getImageURL("errBGImgPath"))))),
						BorderFactory.createEmptyBorder(10, 12, 10, 12)));
			}
		} catch (Exception e) {
			// a background image that cannot be read leaves the plain background
		}

		messageArea.setEditable(false);
		messageArea.setLineWrap(true);
		messageArea.setWrapStyleWord(true);
		messageArea.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		JScrollPane scrollPane = new JScrollPane(messageArea);
		// The view is a fixed 310 by 92; longer messages wrap by word and scroll.
		scrollPane.setPreferredSize(new Dimension(310, 92));
		contentPanel.add(scrollPane, BorderLayout.CENTER);

		Component okButton = createOKButton();
		// Transparent, so the panel's colour or image shows around the button.
		buttonPanel.setOpaque(false);
		buttonPanel.add(okButton);
		contentPanel.add(buttonPanel, BorderLayout.SOUTH);

		// A malformed colour or font stops the settings after it; those applied before it stay.
		try {
			if (isSet("errbgclr")) {
				contentPanel.setBackground(toColor(EncryptedRuleReader.get("errbgclr")));
				// The button takes the panel colour so it sits on the same background.
				okButton.setBackground(contentPanel.getBackground());
			}
			if (isSet("errtextbgclr")) {
				messageArea.setBackground(toColor(EncryptedRuleReader.get("errtextbgclr")));
			}
			if (isSet("errfontclr")) {
				messageArea.setForeground(toColor(EncryptedRuleReader.get("errfontclr")));
			}
			if (isSet("errfont")) {
				messageArea.setFont(toFont(EncryptedRuleReader.get("errfont")));
			}
			if (isSet("errbtnfont")) {
				okButton.setFont(toFont(EncryptedRuleReader.get("errbtnfont")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		setContentPane(contentPanel);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(false);
		// pack comes before setLocationRelativeTo so centring uses the final size. setVisible
		// comes last because it blocks.
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * The OK button, an image button when the rules ask for one and its faces load; it closes
	 * the dialog.
	 */
	private Component createOKButton() {
		String text = isSet("errokbtn") ? EncryptedRuleReader.get("errokbtn") : "OK";
		ImageIcon face = null;
		ImageIcon faceOnClick = null;
		ImageIcon faceInFocus = null;
		// Only "true", in any case, turns on image faces.
		if ("true".equalsIgnoreCase(EncryptedRuleReader.get("btnBarImgButtonsEnabled"))) {
			try {
				// The faces load in order, and a failure stops at that face, so later faces stay
				// null.
				face = new ImageIcon(getImageURL("paymentImgCancelButtonFace"));
				faceOnClick = new ImageIcon(getImageURL("paymentImgCancelButtonFaceOnClick"));
				faceInFocus = new ImageIcon(getImageURL("paymentImgCancelButtonFaceInFocus"));
			} catch (Exception e) {
				// a missing in-focus face is allowed; a missing normal or on-click face gives a plain button
			}
		}
		if (face != null && faceOnClick != null) {
			int width = 94;
			int height = 31;
			try {
				// Both sizes are parsed in one try. A bad height keeps the parsed width with the
				// default height 31.
				width = Integer.parseInt(EncryptedRuleReader.get("paymentImgCancelButtonWidth"));
				height = Integer.parseInt(EncryptedRuleReader.get("paymentImgCancelButtonHeight"));
			} catch (Exception e) {
				// the message window's default size
			}
			ImageButton imageButton = new ImageButton(face, faceOnClick, faceInFocus, width, height);
			imageButton.setText(text);
			if (isSet("errokbtnmnem")) {
				// Only the first character of the mnemonic rule is used.
				imageButton.setMnemonic(EncryptedRuleReader.get("errokbtnmnem").charAt(0));
			}
			imageButton.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
					dispose();
				}
			});
			return imageButton;
		}
		JButton button = new JButton(text);
		if (isSet("errokbtnmnem")) {
			button.setMnemonic(EncryptedRuleReader.get("errokbtnmnem").charAt(0));
		}
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dispose();
			}
		});
		return button;
	}

	/**
	 * Where the image that a rule names is: a class path resource. The designer's preview reads
	 * the project's image files (file URLs) instead.
	 * @param key - the image's rule, e.g. errHeaderImgPath
	 * @return the image's URL, or null when there is no such resource
	 */
	protected URL getImageURL(String key) {
		// getResource resolves a path without a leading "/" relative to the runtime class's
		// package.
		return getClass().getResource(EncryptedRuleReader.get(key));
	}

	private static boolean isSet(String key) {
		// Null and empty both count as unset.
		return EncryptedRuleReader.get(key) != null && !EncryptedRuleReader.get(key).equals("");
	}

	/** "r,g,b" to a colour, for example "255,0,0" to red. */
	private static Color toColor(String rgb) {
		String[] parts = rgb.split(",");
		// Needs three numeric comma parts in 0–255; spaces such as "255, 0, 0" make parseInt
		// throw.
		return new Color(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
	}

	/** "name,style,size" to a font, for example "Arial,1,12" to Arial bold 12. */
	private static Font toFont(String font) {
		String[] parts = font.split(",");
		// The style is a Font constant: 0 plain, 1 bold, 2 italic.
		return new Font(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
	}
}
