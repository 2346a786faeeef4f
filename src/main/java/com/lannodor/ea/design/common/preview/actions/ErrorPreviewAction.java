package com.lannodor.ea.design.common.preview.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.forms.gui.swing.ImageBackgroundBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Preview of the error dialog with the project's Error Dialog settings: header image
 * (errHeaderImgPath), background image (errBGImgPath), colours (errbgclr, errtextbgclr,
 * errfontclr), fonts (errfont, errbtnfont) and the OK button (errokbtn, errokbtnmnem). A missing or
 * empty key keeps the look and feel's default. The dialog is modal; the constructor returns when
 * the user closes it.
 */
public class ErrorPreviewAction {

	public ErrorPreviewAction() {
		final JDialog dialog = new JDialog(new JFrame(), "Error", true);
		JPanel contentPanel = new JPanel(new BorderLayout(0, 8));
		JTextArea messageArea = new JTextArea("This is a preview of an error message. The text of the real message comes from the program at run time.");
		JButton okButton = new JButton("OK");
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

		contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 12, 10, 12));
		try {
			if (isSet("errHeaderImgPath")) {
				contentPanel.add(new JLabel(new ImageIcon(new URL(ProjectManager.get("errHeaderImgPath")))), BorderLayout.NORTH);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (isSet("errBGImgPath")) {
				contentPanel.setBorder(BorderFactory.createCompoundBorder(
						new ImageBackgroundBorder(ImageIO.read(new URL(ProjectManager.get("errBGImgPath")))),
						BorderFactory.createEmptyBorder(10, 12, 10, 12)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		messageArea.setEditable(false);
		messageArea.setLineWrap(true);
		messageArea.setWrapStyleWord(true);
		messageArea.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		JScrollPane scrollPane = new JScrollPane(messageArea);
		scrollPane.setPreferredSize(new Dimension(310, 92));
		contentPanel.add(scrollPane, BorderLayout.CENTER);

		if (isSet("errokbtn")) {
			okButton.setText(ProjectManager.get("errokbtn"));
		}
		if (isSet("errokbtnmnem")) {
			okButton.setMnemonic(ProjectManager.get("errokbtnmnem").charAt(0));
		}
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dialog.dispose();
			}
		});
		buttonPanel.setOpaque(false);
		buttonPanel.add(okButton);
		contentPanel.add(buttonPanel, BorderLayout.SOUTH);

		try {
			if (isSet("errbgclr")) {
				contentPanel.setBackground(toColor(ProjectManager.get("errbgclr")));
			}
			if (isSet("errtextbgclr")) {
				messageArea.setBackground(toColor(ProjectManager.get("errtextbgclr")));
			}
			if (isSet("errfontclr")) {
				messageArea.setForeground(toColor(ProjectManager.get("errfontclr")));
			}
			if (isSet("errfont")) {
				messageArea.setFont(toFont(ProjectManager.get("errfont")));
			}
			if (isSet("errbtnfont")) {
				okButton.setFont(toFont(ProjectManager.get("errbtnfont")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		dialog.setContentPane(contentPanel);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setResizable(false);
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.show();
	}

	private static boolean isSet(String key) {
		return ProjectManager.get(key) != null && !ProjectManager.get(key).equals("");
	}

	/** "r,g,b" to a colour, for example "255,0,0" to red. */
	private static Color toColor(String rgb) {
		String[] parts = rgb.split(",");
		return new Color(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
	}

	/** "name,style,size" to a font, for example "Arial,1,12" to Arial bold 12. */
	private static Font toFont(String font) {
		String[] parts = font.split(",");
		return new Font(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
	}
}
