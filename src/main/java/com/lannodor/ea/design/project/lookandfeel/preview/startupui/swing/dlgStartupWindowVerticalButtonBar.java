package com.lannodor.ea.design.project.lookandfeel.preview.startupui.swing;

import com.lannodor.ea.design.common.file.ProjectManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Designer preview of the startup window with the vertical button bar: the button bar (image and
 * buttons) on the left, the splash image beside it and the days-left counter with the progress
 * panel image below. Every setting comes from the project, as the Look &amp; Feel tabs left it;
 * the buttons do nothing in the preview.
 */
public class dlgStartupWindowVerticalButtonBar extends JDialog {

	private ButtonPanel buttonPanel;
	private DaysLeftCounter daysLeftCounter;
	private JLabel splashLabel;
	private JLabel progressImageLabel;
	private JPanel progressPanel;

	public dlgStartupWindowVerticalButtonBar(Frame parent, boolean modal) {
		// Modal, so the caller's show() blocks until the preview closes.
		super(parent, modal);
		initComponents();
		if (isSet("startWindowTitle")) {
			setTitle(ProjectManager.get("startWindowTitle"));
		}
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(false);
		// Pack only after initComponents has set the preferred sizes of the splash label and the
		// button panel.
		pack();
		setLocationRelativeTo(null);
	}

	private void initComponents() {
		buttonPanel = createButtonPanel();
		buttonPanel.setButtonBar(this);
		buttonPanel.setUseEvaluationButtonEnabled(isTrue("btnBarUseEvalButtonEnabled"));
		buttonPanel.setBuyNowButtonEnabled(isTrue("btnBarBuyNowButtonEnabled"));
		buttonPanel.setRegisterButtonEnabled(isTrue("btnBarRegButtonEnabled"));
		buttonPanel.setInformationButtonEnabled(isTrue("btnBarInfoButtonEnabled"));
		buttonPanel.setExitButtonEnabled(isTrue("btnBarExitButtonEnabled"));
		if (isSet("btnBarUseEvalButtonText"))
			buttonPanel.setUseEvaluationButtonText(ProjectManager.get("btnBarUseEvalButtonText"));
		if (isSet("btnBarBuyNowButtonText"))
			buttonPanel.setBuyNowButtonText(ProjectManager.get("btnBarBuyNowButtonText"));
		if (isSet("btnBarRegButtonText"))
			buttonPanel.setRegisterButtonText(ProjectManager.get("btnBarRegButtonText"));
		if (isSet("btnBarInfoButtonText"))
			buttonPanel.setInformationButtonText(ProjectManager.get("btnBarInfoButtonText"));
		if (isSet("btnBarExitButtonText"))
			buttonPanel.setExitButtonText(ProjectManager.get("btnBarExitButtonText"));
		if (isSet("btnBarUseEvalButtonMnemonic"))
			buttonPanel.setUseEvaluationButtonMnemonic(ProjectManager.get("btnBarUseEvalButtonMnemonic").charAt(0));
		if (isSet("btnBarBuyNowButtonMnemonic"))
			buttonPanel.setBuyNowButtonMnemonic(ProjectManager.get("btnBarBuyNowButtonMnemonic").charAt(0));
		if (isSet("btnBarRegButtonMnemonic"))
			buttonPanel.setRegisterButtonMnemonic(ProjectManager.get("btnBarRegButtonMnemonic").charAt(0));
		if (isSet("btnBarInfoButtonMnemonic"))
			buttonPanel.setInformationButtonMnemonic(ProjectManager.get("btnBarInfoButtonMnemonic").charAt(0));
		if (isSet("btnBarExitButtonMnemonic"))
			buttonPanel.setExitButtonMnemonic(ProjectManager.get("btnBarExitButtonMnemonic").charAt(0));

		splashLabel = new JLabel();
		splashLabel.setHorizontalAlignment(SwingConstants.CENTER);
		splashLabel.setOpaque(true);
		splashLabel.setBackground(Color.white);
		try {
			// A file that does not load shows the text, as an empty path does.
			if (isSet("splashImgPath") && new ImageIcon(new URL(ProjectManager.get("splashImgPath"))).getIconWidth() > 0) {
				splashLabel.setIcon(new ImageIcon(new URL(ProjectManager.get("splashImgPath"))));
			} else {
				splashLabel.setText(ProjectManager.get("imageMissingText"));
			}
			// "width,height" pins the splash area, as the runtime window does.
			if (isSet("splashImageSize")) {
				String[] size = ProjectManager.get("splashImageSize").split(",");
				// For example, "410,300" fixes the area at 410 x 300. A value without a comma ends
				// in the catch, where the label keeps its natural size.
				splashLabel.setPreferredSize(new Dimension(Integer.parseInt(size[0]), Integer.parseInt(size[1])));
			} else {
				// When no size is set, the default is 410 x 300.
				splashLabel.setPreferredSize(new Dimension(410, 300));
			}
		} catch (Exception e) {
			e.printStackTrace();
			splashLabel.setText(ProjectManager.get("imageMissingText"));
		}

		daysLeftCounter = new DaysLeftCounter();
		// Show 14 days when the key is missing or not a number.
		long days = 14;
		try {
			// There are 86400000 ms in a day. For example, 1209600000 gives 14. Division
			// truncates, so 1.5 days shows 1.
			days = Long.parseLong(ProjectManager.get("runtimeMillasecondsToExpire")) / 86400000L;
		} catch (Exception e) {
		}
		daysLeftCounter.setDaysLeftText(days + " Days Left");
		daysLeftCounter.setDaysLeft(days, days);

		// Like the runtime's progress panel image (forms EAAboutButton), a set image takes a 44 x 44
		// square; stretch to fit scales it to 44 pixels wide.
		progressImageLabel = new JLabel();
		progressImageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		try {
			if (isSet("progressPanelImgPath")) {
				// The 44 x 44 square is reserved only when an image is set. Otherwise the label
				// takes no room.
				progressImageLabel.setPreferredSize(new Dimension(44, 44));
				ImageIcon progressImage = new ImageIcon(new URL(ProjectManager.get("progressPanelImgPath")));
				if (isTrue("progressPanelImgStretchToFitEnabled")) {
					// A height of -1 keeps the aspect ratio: a 88 x 66 image becomes 44 x 33.
					progressImage = new ImageIcon(progressImage.getImage().getScaledInstance(44, -1, Image.SCALE_DEFAULT));
				}
				progressImageLabel.setIcon(progressImage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A single try covers all the colours and fonts. One malformed value skips the settings
		// after it, while the earlier ones stay applied.
		try {
			if (isSet("btnBarBGColor")) {
				buttonPanel.setBackgroundColor(toColor(ProjectManager.get("btnBarBGColor")));
			}
			if (isSet("btnBarTextColor")) {
				buttonPanel.setTextColor(toColor(ProjectManager.get("btnBarTextColor")));
			}
			if (isSet("btnBarTextFont")) {
				// Font format is "name,style,size", for example "Arial,1,12".
				String[] font = ProjectManager.get("btnBarTextFont").split(",");
				buttonPanel.setTextFont(font[0], Integer.parseInt(font[1]), Integer.parseInt(font[2]));
			}
			if (isSet("progressPanelTextColor")) {
				daysLeftCounter.setTextColor(toColor(ProjectManager.get("progressPanelTextColor")));
			}
			if (isSet("progressPanelLeftBorderColor")) {
				// The left border is turned on only when its colour is set.
				daysLeftCounter.setComponentLeftBorderEnabled(true);
				daysLeftCounter.setComponentLeftBorderColor(toColor(ProjectManager.get("progressPanelLeftBorderColor")));
			}
			if (isSet("progressBarColor")) {
				daysLeftCounter.setProgressBarColor(toColor(ProjectManager.get("progressBarColor")));
			}
			if (isSet("progressBarBGColor")) {
				daysLeftCounter.setProgressBarBackgroundColor(toColor(ProjectManager.get("progressBarBGColor")));
			}
			// The border is applied only when both colours are set. One alone is ignored.
			if (isSet("progressBarHighlightBorderColor") && isSet("progressBarShadowBorderColor")) {
				daysLeftCounter.setProgressBarBorderColor(toColor(ProjectManager.get("progressBarHighlightBorderColor")),
						toColor(ProjectManager.get("progressBarShadowBorderColor")));
			}
			if (isSet("progressPanelTextFont")) {
				String[] font = ProjectManager.get("progressPanelTextFont").split(",");
				daysLeftCounter.setTextFont(font[0], Integer.parseInt(font[1]), Integer.parseInt(font[2]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		progressPanel = new JPanel(new BorderLayout());
		progressPanel.setBackground(Color.black);
		progressPanel.add(progressImageLabel, BorderLayout.WEST);
		progressPanel.add(daysLeftCounter, BorderLayout.CENTER);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(buttonPanel, BorderLayout.WEST);
		getContentPane().add(splashLabel, BorderLayout.CENTER);
		getContentPane().add(progressPanel, BorderLayout.SOUTH);
	}

	/**
	 * Image buttons when btnBarImgButtonsEnabled is true and the face and on-click images load;
	 * plain buttons otherwise. The in-focus image is optional.
	 */
	private ButtonPanel createButtonPanel() {
		try {
			// Image buttons need the flag and both the face and on-click images. Otherwise plain
			// buttons are used.
			if (isTrue("btnBarImgButtonsEnabled") && isSet("btnBarImgButtonFace") && isSet("btnBarImgButtonFaceOnClick")) {
				// Default size is 105 x 23. A width or height that is not a number falls through
				// to plain buttons.
				int width = isSet("btnBarImgButtonWidth") ? Integer.parseInt(ProjectManager.get("btnBarImgButtonWidth")) : 105;
				int height = isSet("btnBarImgButtonHeight") ? Integer.parseInt(ProjectManager.get("btnBarImgButtonHeight")) : 23;
				ImageIcon focusIcon = isSet("buttonFaceImageInFocus") ? new ImageIcon(new URL(ProjectManager.get("buttonFaceImageInFocus"))) : null;
				// ButtonPanel hands its icons on to ImageButton(normal, pressed, focus) in this order.
				// The pad of 15 is the row of the 5-pixel spacer under the first button plus the
				// flow layout's gaps above the first row and below the spacer.
				return new ButtonPanel(new ImageIcon(new URL(ProjectManager.get("btnBarImgButtonFace"))),
						new ImageIcon(new URL(ProjectManager.get("btnBarImgButtonFaceOnClick"))), focusIcon, width, height, 15);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is reached when the conditions fail or when any value throws.
		return new ButtonPanel();
	}

	private static boolean isSet(String key) {
		// Both null and "" count as unset.
		return ProjectManager.get(key) != null && !ProjectManager.get(key).equals("");
	}

	private static boolean isTrue(String key) {
		// Matches "true" in any case. Anything else, including null, is false.
		return ProjectManager.get(key) != null && ProjectManager.get(key).equalsIgnoreCase("true");
	}

	/** "r,g,b" to a colour, for example "255,0,0" to red. */
	private static Color toColor(String rgb) {
		String[] parts = rgb.split(",");
		// Fewer than three parts, or a non-number, throws. Color also rejects parts outside 0 to
		// 255.
		return new Color(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
	}
}
