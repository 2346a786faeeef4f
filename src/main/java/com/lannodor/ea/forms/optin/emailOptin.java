/*
 * Builds a Swing opt-in panel that collects a name and an email address, styles and labels itself
 * from keys read through EncryptedRuleReader, and submits both values plus configured hidden
 * fields to a web form. The constructor settles button size and image faces, then buildLayout
 * creates the components at fixed pixel positions and wires clicks, action events and keyboard
 * dispatchers to cancelOptin, submitForm and openPrivacyPolicy. submitForm first runs
 * validateData, then encodes the request with getHTTPRequest, sends it by GET or POST, optionally
 * follows a meta-refresh status, and then disposes the enclosing JDialog and instantiates a
 * configured class by name. The panel must sit inside a JDialog, since the cancel and continue
 * paths cast its top-level ancestor to one.
 */
package com.lannodor.ea.forms.optin;

import com.lannodor.ea.actions.ConfigurationErrorAction;
import com.lannodor.ea.forms.gui.swing.ErrorDialog;
import com.lannodor.ea.design.registration.preview.gui.swing.ImageButton;
import com.lannodor.ea.net.WebConnectionRequest;
import com.lannodor.ea.parser.HTTPGETRequestParser;
import com.lannodor.ea.util.BrowserLauncher;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

/**
 * Panel holding the form; its component set depends on the mode: with image buttons it uses three
 * ImageButton instances, otherwise two JButtons and a JLabel acting as the privacy link, and the
 * fields of the inactive mode stay null.
 */
public class emailOptin extends JPanel {
	private JTextField nameField, emailField;
	private JLabel nameLabel, emailLabel, privacyLabel;
	private JTextArea descriptionArea;
	private JButton cancelButton, continueButton;
	/**
	 * Button face images, loaded in the constructor only when image buttons are enabled; a missing
	 * or failing face image turns image buttons off, while a missing click or focus image just
	 * leaves its field null.
	 */
	private ImageIcon faceIcon = null;
	private ImageIcon faceOnClickIcon = null;
	private ImageIcon focusIcon = null;
	/**
	 * Start at -1 and are always replaced in the constructor, either by the configured value or by
	 * the fallbacks 95 and 24.
	 */
	private int buttonWidth = -1;
	private int buttonHeight = -1;
	private ImageButton cancelImageButton;
	private ImageButton continueImageButton;
	private ImageButton privacyImageButton;
	/**
	 * Chooses between image and plain button modes; fixed once in the constructor and then read by
	 * buildLayout, applyBackground, applyForeground and the privacy-policy paths.
	 */
	private boolean useImageButtons = false;
	/**
	 * Default colors for the five layers of the text-field border; setComponentBorders overwrites
	 * each one whose configuration key holds an r,g,b triple.
	 */
	private Color borderExtColor = new Color(162, 186, 202);
	private Color borderHighlightColor1 = new Color(38, 54, 69);
	private Color borderHighlightColor2 = new Color(100, 132, 154);
	private Color borderShadowColor1 = new Color(162, 182, 202);
	private Color borderShadowColor2 = new Color(215, 226, 233);
	/**
	 * Set when a key is pressed with a modifier and cleared on the next key release; shared by
	 * both key dispatchers, so either of them can consume the pending press.
	 */
	private boolean altKeyDown = false;

	public emailOptin() {
			// A missing key and any value other than true, compared ignoring case, both leave
			// image buttons off.
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("btnBarImgButtonsEnabled") != null) {
				if (com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("btnBarImgButtonsEnabled").equalsIgnoreCase("true")) {
					useImageButtons = true;
				} else {
					useImageButtons = false;
				}
			} else {
				useImageButtons = false;
			}
			// Width comes from registrationImgButtonWidth; a missing key, an empty value or a
			// non-integer such as 95px all give 95 pixels, the last one after printing the parse
			// error.
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("registrationImgButtonWidth") != null) {
				if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("registrationImgButtonWidth").equalsIgnoreCase("")) {
					try {
						this.buttonWidth = (new Integer(com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("registrationImgButtonWidth")))
								.intValue();
					} catch (Exception ex) {
						ex.printStackTrace();
						this.buttonWidth = 95;
					}
				} else {
					this.buttonWidth = 95;
				}
			} else {
				this.buttonWidth = 95;
			}
			// Same rule for the height, with 24 pixels as the fallback.
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("registrationImgButtonHeight") != null) {
				if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("registrationImgButtonHeight").equalsIgnoreCase("")) {
					try {
						this.buttonHeight = (new Integer(com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("registrationImgButtonHeight")))
								.intValue();
					} catch (Exception ex1) {
						ex1.printStackTrace();
						this.buttonHeight = 24;
					}
				} else {
					this.buttonHeight = 24;
				}
			} else {
				this.buttonHeight = 24;
			}
			// The face image is required: it is resolved with Class.getResource, so a path without
			// a leading slash is relative to this class's package, and a missing key, an empty
			// value or any exception while loading turns image buttons off for the whole panel.
			if (this.useImageButtons) {
				if (com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("registrationImgButtonFace") != null) {
					if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("registrationImgButtonFace").equalsIgnoreCase("")) {
						try {
							this.faceIcon = new ImageIcon(this.getClass()
									.getResource(
											com.lannodor.ea.rules.reader.EncryptedRuleReader
													.get("registrationImgButtonFace")));
						} catch (Exception ex2) {
							this.useImageButtons = false;
						}
					} else {
						this.useImageButtons = false;
					}
				} else {
					this.useImageButtons = false;
				}
				// Click and focus faces are optional; loading failures are ignored and leave the
				// field null, which is then passed as is to every ImageButton.
				if (com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("registrationImgButtonFaceOnClick") != null) {
					if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("registrationImgButtonFaceOnClick")
							.equalsIgnoreCase("")) {
						try {
							this.faceOnClickIcon = new ImageIcon(this.getClass()
									.getResource(
											com.lannodor.ea.rules.reader.EncryptedRuleReader
													.get("registrationImgButtonFaceOnClick")));
						} catch (Exception ex3) {
						}
					}
				}
				if (com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("registrationButtonFaceInFocus") != null) {
					if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("registrationButtonFaceInFocus")
							.equalsIgnoreCase("")) {
						try {
							this.focusIcon = new ImageIcon(this.getClass()
									.getResource(
											com.lannodor.ea.rules.reader.EncryptedRuleReader
													.get("registrationButtonFaceInFocus")));
						} catch (Exception ex4) {
						}
					}
				}
			}
			// The layout is built only after all the fields above are settled, because buildLayout
			// reads the mode, the button size and the icons.
			if (this.faceIcon != null) {
				if (this.faceOnClickIcon != null) {
					this.buildLayout(true);
				} else {
					this.buildLayout(false);
				}
			} else {
				this.buildLayout(false);
			}

	}

	/**
	 * Creates the components for the chosen mode, applies fonts, texts, mnemonics and colors from
	 * configuration, and places everything with absolute bounds. Texts and mnemonics are read
	 * through getLocaleString, while styling and behavior keys are read through get.
	 */
	private void buildLayout(boolean usegraphicButton) {
		nameField = new JTextField();
		emailField = new JTextField();
		nameLabel = new JLabel();
		emailLabel = new JLabel();
		descriptionArea = new JTextArea();
		// Only the active mode's buttons are created here; later accesses to the other mode's
		// fields are guarded by useImageButtons.
		if (useImageButtons) {
			cancelImageButton = new ImageButton(faceIcon,
					faceOnClickIcon, focusIcon, buttonWidth,
					buttonHeight);
			continueImageButton = new ImageButton(faceIcon,
					faceOnClickIcon, focusIcon, buttonWidth,
					buttonHeight);
			privacyImageButton = new ImageButton(faceIcon,
					faceOnClickIcon, focusIcon, buttonWidth,
					buttonHeight);
		} else {
			cancelButton = new JButton();
			continueButton = new JButton();
			privacyLabel = new JLabel();
		}
		// With no layout manager each component needs its own setBounds call; one added without
		// bounds would stay zero-sized and invisible.
		this.setLayout(null);
		// Font keys hold name,style,size, split by splitConfigValues; for example Arial,1,13 gives
		// a 13-point bold Arial, since style 1 is Font.BOLD. A missing key applies the Arial
		// default, while a present but empty key keeps the component's Swing default font.
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinTextFieldFont") != null) {
			if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinTextFieldFont").equalsIgnoreCase("")) {
				Object[] i = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("optinTextFieldFont"));
				nameField.setFont(new Font((String) i[0], (new Integer(
						(String) i[1])).intValue(), (new Integer(
						(String) i[2])).intValue()));
				emailField.setFont(new Font((String) i[0], (new Integer(
						(String) i[1])).intValue(), (new Integer(
						(String) i[2])).intValue()));
			}
		} else {
			nameField.setFont(new Font("Arial", Font.PLAIN, 13));
			emailField.setFont(new Font("Arial", Font.PLAIN, 13));
		}
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinNameEMailFont") != null) {
			if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinNameEMailFont").equalsIgnoreCase("")) {
				Object[] j = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("optinNameEMailFont"));
				nameLabel.setFont(new Font((String) j[0], (new Integer(
						(String) j[1])).intValue(), (new Integer(
						(String) j[2])).intValue()));
				emailLabel.setFont(new Font((String) j[0], (new Integer(
						(String) j[1])).intValue(), (new Integer(
						(String) j[2])).intValue()));
			}
		} else {
			nameLabel.setFont(new Font("Arial", Font.PLAIN, 13));
			emailLabel.setFont(new Font("Arial", Font.PLAIN, 13));
		}
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinDescriptionFont") != null) {
			if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinDescriptionFont").equalsIgnoreCase("")) {
				Object[] k = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("optinDescriptionFont"));
				descriptionArea.setFont(new Font((String) k[0], (new Integer(
						(String) k[1])).intValue(), (new Integer(
						(String) k[2])).intValue()));
			}
		} else {
			descriptionArea.setFont(new Font("Arial", Font.PLAIN, 11));
		}
		// The privacy font only applies to the plain-mode label; in image mode the privacy button
		// takes its font from optinButtonFont below.
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinPrivacyPolicyFont") != null) {
			if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinPrivacyPolicyFont").equalsIgnoreCase("")) {
				Object[] l = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("optinPrivacyPolicyFont"));
				if (!this.useImageButtons) {
					privacyLabel.setFont(new Font((String) l[0], (new Integer(
							(String) l[1])).intValue(), (new Integer(
							(String) l[2])).intValue()));
				}
			}
		} else {
			if (!this.useImageButtons) {
				privacyLabel.setFont(new Font("Arial", Font.PLAIN, 12));
			}
		}
		// Image mode: set font, text and mnemonic on the ImageButtons, then fix each one at
		// buttonWidth by buttonHeight. Only the first character of a mnemonic string is used, and
		// a missing or empty mnemonic leaves the button without one.
		if (this.useImageButtons) {
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinButtonFont") != null) {
				if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("optinButtonFont").equalsIgnoreCase("")) {
					Object[] m = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("optinButtonFont"));
					cancelImageButton.setFont(new Font((String) m[0],
							(new Integer((String) m[1])).intValue(),
							(new Integer((String) m[2])).intValue()));
					continueImageButton.setFont(new Font((String) m[0],
							(new Integer((String) m[1])).intValue(),
							(new Integer((String) m[2])).intValue()));
					privacyImageButton.setFont(new Font((String) m[0],
							(new Integer((String) m[1])).intValue(),
							(new Integer((String) m[2])).intValue()));
				}
			}
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinCancelButtonText") != null) {
				cancelImageButton
						.setText(com.lannodor.ea.rules.reader.EncryptedRuleReader
								.getLocaleString("optinCancelButtonText"));
			}
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinContinueButtonText") != null) {
				continueImageButton
						.setText(com.lannodor.ea.rules.reader.EncryptedRuleReader
								.getLocaleString("optinContinueButtonText"));
			}
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinCancelButtonMnemonic") != null) {
				if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
						.getLocaleString("optinCancelButtonMnemonic")
						.equalsIgnoreCase("")) {
					cancelImageButton
							.setMnemonic(com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString(
											"optinCancelButtonMnemonic")
									.charAt(0));
				}
			}
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinContinueButtonMnemonic") != null) {
				if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
						.getLocaleString("optinContinueButtonMnemonic")
						.equalsIgnoreCase("")) {
					continueImageButton
							.setMnemonic(com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString(
											"optinContinueButtonMnemonic")
									.charAt(0));
				}
			}
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinPrivacyPolicyMnemonic") != null) {
				if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
						.getLocaleString("optinPrivacyPolicyMnemonic")
						.equalsIgnoreCase("")) {
					privacyImageButton
							.setMnemonic(com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString(
											"optinPrivacyPolicyMnemonic")
									.charAt(0));
				}
			}
			// Maximum, minimum and preferred sizes all match the configured size; with the null
			// layout it is the later setBounds call that actually places and sizes the button.
			cancelImageButton.setMaximumSize(new Dimension(this.buttonWidth,
					this.buttonHeight));
			cancelImageButton.setMinimumSize(new Dimension(this.buttonWidth,
					this.buttonHeight));
			cancelImageButton.setPreferredSize(new Dimension(this.buttonWidth,
					this.buttonHeight));
			// Image buttons react to mouse clicks, not action events; keyboard activation goes
			// through setKeyManager, installed at the end of buildLayout.
			cancelImageButton.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					onCancelClicked(e);
				}
			});
			add(cancelImageButton);
			// In image mode the row at y 100 holds cancel at x 10, privacy at x 110 and continue
			// at x 210; at the default width of 95 this leaves a 5-pixel gap between neighbouring
			// buttons.
			cancelImageButton.setBounds(10, 100, this.buttonWidth,
					this.buttonHeight);
			continueImageButton.setMaximumSize(new Dimension(this.buttonWidth,
					this.buttonHeight));
			continueImageButton.setMinimumSize(new Dimension(this.buttonWidth,
					this.buttonHeight));
			continueImageButton.setPreferredSize(new Dimension(
					this.buttonWidth, this.buttonHeight));
			continueImageButton
					.addMouseListener(new java.awt.event.MouseAdapter() {
						public void mouseClicked(MouseEvent e) {
							onContinueClicked(e);
						}
					});
			add(continueImageButton);
			continueImageButton.setBounds(210, 100, this.buttonWidth,
					this.buttonHeight);
		} else {
			// Plain mode: JButtons get action listeners, so their own mnemonics and keyboard
			// activation go through normal Swing action handling and need no extra dispatcher.
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinButtonFont") != null) {
				if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("optinButtonFont").equalsIgnoreCase("")) {
					Object[] n = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("optinButtonFont"));
					cancelButton.setFont(new Font((String) n[0], (new Integer(
							(String) n[1])).intValue(), (new Integer(
							(String) n[2])).intValue()));
					continueButton.setFont(new Font((String) n[0], (new Integer(
							(String) n[1])).intValue(), (new Integer(
							(String) n[2])).intValue()));
				}
			}
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinCancelButtonText") != null) {
				cancelButton
						.setText(com.lannodor.ea.rules.reader.EncryptedRuleReader
								.getLocaleString("optinCancelButtonText"));
			}
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinContinueButtonText") != null) {
				continueButton
						.setText(com.lannodor.ea.rules.reader.EncryptedRuleReader
								.getLocaleString("optinContinueButtonText"));
			}
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinCancelButtonMnemonic") != null) {
				if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
						.getLocaleString("optinCancelButtonMnemonic")
						.equalsIgnoreCase("")) {
					cancelButton
							.setMnemonic(com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString(
											"optinCancelButtonMnemonic")
									.charAt(0));
				}
			}
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinContinueButtonMnemonic") != null) {
				if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
						.getLocaleString("optinContinueButtonMnemonic")
						.equalsIgnoreCase("")) {
					continueButton
							.setMnemonic(com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString(
											"optinContinueButtonMnemonic")
									.charAt(0));
				}
			}
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinPrivacyPolicyMnemonic") != null) {
				if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
						.getLocaleString("optinPrivacyPolicyMnemonic")
						.equalsIgnoreCase("")) {
					// The label is made focusable and set as its own labelFor target so that its
					// displayed mnemonic moves focus onto it; the dispatcher from setPPKeyManager
					// then turns the modifier release on the focused label into openPrivacyPolicy.
					privacyLabel.setFocusable(true);
					privacyLabel.setLabelFor(privacyLabel);
					privacyLabel
							.setDisplayedMnemonic(com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString(
											"optinPrivacyPolicyMnemonic")
									.charAt(0));
					if (!this.useImageButtons) {
						setPPKeyManager();
					}
				}
			}
			cancelButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					onCancelAction(e);
				}
			});
			add(cancelButton);
			// Plain row at y 100: the privacy label spans x 0 to 100, cancel x 100 to 193 and
			// continue x 203 to 305, with fixed sizes that ignore buttonWidth and buttonHeight.
			cancelButton.setBounds(100, 100, 93, 26);
			continueButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					onContinueAction(e);
				}
			});
			add(continueButton);
			continueButton.setBounds(203, 100, 102, 26);
		}
		// Both text fields share the right-hand column from x 100, 205 pixels wide, with their
		// labels in the 90-pixel column starting at x 10.
		add(nameField);
		nameField.setBounds(100, 40, 205, 20);
		add(emailField);
		emailField.setBounds(100, 70, 205, 20);
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.getLocaleString("optinYourNameLabel") != null) {
			nameLabel.setText(com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinYourNameLabel"));
		}
		add(nameLabel);
		nameLabel.setBounds(10, 40, 90, 20);
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.getLocaleString("optinYourEMailLabel") != null) {
			emailLabel.setText(com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinYourEMailLabel"));
		}
		add(emailLabel);
		emailLabel.setBounds(10, 70, 90, 20);
		// The description is a read-only, word-wrapping text area painted with the panel
		// background so it reads like a label; applyBackground recolors it again when
		// optinBackgroundColor is set.
		descriptionArea.setBackground(this.getBackground());
		descriptionArea.setEditable(false);
		descriptionArea.setLineWrap(true);
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.getLocaleString("optinDescription") != null) {
			descriptionArea
					.setText(com.lannodor.ea.rules.reader.EncryptedRuleReader
							.getLocaleString("optinDescription"));
		}
		descriptionArea.setWrapStyleWord(true);
		add(descriptionArea);
		descriptionArea.setBounds(10, 10, 320, 21);
		// Privacy link handling: if optinPrivacyPolicyEnabled is absent the link component is
		// neither added nor hidden; if present but not true it is hidden without being added; only
		// true adds it to the panel together with its click handler.
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinPrivacyPolicyEnabled") != null) {
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinPrivacyPolicyEnabled")
					.equalsIgnoreCase("true")) {
				if (com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("privacyPolicyActionType") != null
						&& !com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("privacyPolicyActionType").equalsIgnoreCase(
								"-1")) {
					try {
						if (!this.useImageButtons) {
							privacyLabel.setCursor(Cursor
									.getPredefinedCursor(Cursor.HAND_CURSOR));
						}
					} catch (Exception ex4) {
						ex4.printStackTrace();
					}
				}
				// The link color is an r,g,b triple such as 0,0,153, which is also the default
				// when the key is missing; a present but empty value keeps the label's default
				// foreground.
				if (com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("optinPrivacyPolicyTextColor") != null) {
					if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("optinPrivacyPolicyTextColor")
							.equalsIgnoreCase("")) {
						Object[] o = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("optinPrivacyPolicyTextColor"));
						if (!this.useImageButtons) {
							privacyLabel.setForeground(new Color((new Integer(
									(String) o[0])).intValue(),
									(new Integer((String) o[1])).intValue(),
									(new Integer((String) o[2])).intValue()));
						}
					}
				} else {
					if (!this.useImageButtons) {
						privacyLabel.setForeground(new Color(0, 0, 153));
					}
				}
				if (this.useImageButtons) {
					privacyImageButton.setHorizontalAlignment(SwingConstants.CENTER);
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.getLocaleString("optinPrivacyPolicyLabel") != null) {
						privacyImageButton
								.setText(com.lannodor.ea.rules.reader.EncryptedRuleReader
										.getLocaleString("optinPrivacyPolicyLabel"));
					} else {
						// English fallback text when no localized label exists; the plain-mode
						// label below uses the same fallback.
						privacyImageButton.setText("Privacy Policy");
					}
					privacyImageButton.setVerticalAlignment(SwingConstants.TOP);
					// These 299 by 100 size hints are superseded by setBounds, which gives the
					// privacy image button the same buttonWidth by buttonHeight as the other two.
					privacyImageButton.setMaximumSize(new Dimension(299, 100));
					privacyImageButton.setMinimumSize(new Dimension(299, 100));
					privacyImageButton.setPreferredSize(new Dimension(299, 100));
					privacyImageButton
							.addMouseListener(new java.awt.event.MouseAdapter() {
								public void mouseClicked(MouseEvent e) {
									onPrivacyClicked(e);
								}
							});
					add(privacyImageButton);
					privacyImageButton.setBounds(110, 100, this.buttonWidth,
							this.buttonHeight);
				} else {
					privacyLabel.setHorizontalAlignment(SwingConstants.CENTER);
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.getLocaleString("optinPrivacyPolicyLabel") != null) {
						privacyLabel
								.setText(com.lannodor.ea.rules.reader.EncryptedRuleReader
										.getLocaleString("optinPrivacyPolicyLabel"));
					} else {
						privacyLabel.setText("Privacy Policy");
					}
					privacyLabel.setVerticalAlignment(SwingConstants.TOP);
					privacyLabel.setMaximumSize(new Dimension(299, 100));
					privacyLabel.setMinimumSize(new Dimension(299, 100));
					privacyLabel.setPreferredSize(new Dimension(299, 100));
					privacyLabel
							.addMouseListener(new java.awt.event.MouseAdapter() {
								public void mouseClicked(MouseEvent e) {
									onPrivacyClicked(e);
								}
							});
					add(privacyLabel);
					privacyLabel.setBounds(0, 100, 100, 20);
				}
			} else {
				if (useImageButtons) {
					privacyImageButton.setVisible(false);
				} else {
					privacyLabel.setVisible(false);
				}
			}
		}
		// Borders, background and text color are applied only now, because applyBackground and
		// applyForeground dereference components created above.
		setComponentBorders();
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinBackgroundColor") != null) {
			if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinBackgroundColor").equalsIgnoreCase("")) {
				Object[] p = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("optinBackgroundColor"));
				applyBackground(new Color((new Integer((String) p[0])).intValue(),
						(new Integer((String) p[1])).intValue(),
						(new Integer((String) p[2])).intValue()));
			}
		}
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinButtonTextColor") != null) {
			if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinButtonTextColor").equalsIgnoreCase("")) {
				Object[] q = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("optinButtonTextColor"));
				applyForeground(new Color((new Integer((String) q[0])).intValue(),
						(new Integer((String) q[1])).intValue(),
						(new Integer((String) q[2])).intValue()));
			}
		}
		// Image buttons need the global dispatcher for mnemonic activation, since they are wired
		// only to mouse clicks.
		if (useImageButtons) {
			setKeyManager();
		}
	}

	private void onPrivacyClicked(MouseEvent e) {
		openPrivacyPolicy();
	}

	private void onCancelClicked(MouseEvent e) {
		cancelOptin();
	}

	/**
	 * privacyPolicyActionType selects the action: 0 opens privacyPolicyAction as a URL in the
	 * browser, 1 loads it as a class name and instantiates it with its no-argument constructor, so
	 * that constructor does the work; any other value, or a missing action, does nothing. Errors
	 * are printed and swallowed.
	 */
	private void openPrivacyPolicy() {
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("privacyPolicyActionType") != null) {
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("privacyPolicyActionType").equalsIgnoreCase("0")) {
				try {
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("privacyPolicyAction") != null) {
						BrowserLauncher.openURL(com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("privacyPolicyAction"));
					}
				} catch (Exception ex3) {
					ex3.printStackTrace();
				}
			} else if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("privacyPolicyActionType").equalsIgnoreCase("1")) {
				try {
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("privacyPolicyAction") != null) {
						(Class.forName(com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("privacyPolicyAction"))).newInstance();
					}
				} catch (InstantiationException ex1) {
					ex1.printStackTrace();
				}
				catch (IllegalAccessException ex2) {
					ex2.printStackTrace();
				} catch (ClassNotFoundException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Closes the dialog, then instantiates the class named by optinCancelAction; without that key
	 * a ConfigurationErrorAction is created instead and the dialog stays open. The top-level
	 * ancestor must be a JDialog, otherwise the cast throws before anything else happens.
	 */
	private void cancelOptin() {
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinCancelAction") != null) {
			try {
				// Hiding and disposing come before instantiation, so anything the new class shows
				// appears after this dialog is gone; reflection errors are only printed and the
				// dialog remains closed.
				JDialog parent = (JDialog) this.getTopLevelAncestor();
				parent.setVisible(false);
				parent.dispose();
				(Class.forName(com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("optinCancelAction"))).newInstance();
			} catch (InstantiationException ex1) {
				System.out.println(ex1);
			}
			catch (IllegalAccessException ex2) {
				System.out.println(ex2);
			} catch (ClassNotFoundException ex) {
				System.out.println(ex);
			}
		} else {
			new ConfigurationErrorAction();
		} // end of else
	}

	private void onCancelAction(ActionEvent e) {
		cancelOptin();
	}

	private void onContinueClicked(MouseEvent e) {
		submitForm();
	}

	private void onContinueAction(ActionEvent e) {
		submitForm();
	} // end of onContinueAction

	/**
	 * Runs only when validateData passes, which also ensures that optinFormRequestMethod is set
	 * before it is compared below.
	 */
	private void submitForm() {
		if (validateData()) {
			URL webService = null;
			String userName = null;
			String userEMail = null;
			try {
				userName = getUserName();
			} catch (NullPointerException ex6) {
			}
			try {
				userEMail = getEMailAddress();
			} catch (NullPointerException ex7) {
			}
			String formHTTPMethod = null;
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinFormRequestMethod") != null) {
				formHTTPMethod = com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("optinFormRequestMethod");
			}
			// GET: getHTTPRequest returns the action URL followed by ? and the query, e.g.
			// formAction?n=Ann+Lee&e=a%40b.co, which is fetched directly; the returned map
			// describes the response and feeds the refresh check.
			if (formHTTPMethod.equalsIgnoreCase("GET")) {
				try {
					webService = new URL(this.getHTTPRequest());
					WebConnectionRequest req = new WebConnectionRequest();
					Map stuff = req.doWebGetRequest(webService);
					String nameHTTPField = "";
					String emailHTTPField = "";
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("optinInputFullName") != null) {
						nameHTTPField = com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("optinInputFullName");
					}
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("optinInputEMailAddress") != null) {
						emailHTTPField = com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("optinInputEMailAddress");
					}
					// Receives the configured field names, not the values the user typed.
					com.lannodor.ea.rules.reader.EncryptedRuleReader.optin(
							nameHTTPField, emailHTTPField);
					// Meta-refresh handling runs only when supportMetaRefreshEnabled parses as
					// true and the response map reports refreshenabled as true together with a
					// refreshurl; the refresh URL is then requested.
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("supportMetaRefreshEnabled") != null) {
						if ((Boolean.valueOf(com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("supportMetaRefreshEnabled"))).booleanValue()) {
							if (stuff.get("refreshenabled") != null) {
								if (((String) stuff.get("refreshenabled"))
										.equalsIgnoreCase("true")) {
									if (stuff.get("refreshwait") != null) {
									} // end of if
									if (stuff.get("refreshurl") != null) {
										req
												.doWebGetRequest(new URL(
														(String) stuff
																.get("refreshurl")));
										// HTTPGETRequestParser parses the refresh URL string
										// itself, so the status comes from that URL's query
										// parameter named by respInputStatus: 1 closes the dialog,
										// 0 calls attemptPayment and then closes it, and anything
										// else leaves it open.
										Map reply = new HTTPGETRequestParser(
												(String) stuff
														.get("refreshurl"))
												.getRequestMap();
										if (reply
												.get(com.lannodor.ea.rules.reader.EncryptedRuleReader
														.get("respInputStatus")) != null) {
											if (((String) reply
													.get(com.lannodor.ea.rules.reader.EncryptedRuleReader
															.get("respInputStatus")))
													.equalsIgnoreCase("1")) {
												JDialog parent = (JDialog) this
														.getTopLevelAncestor();
												parent.dispose();
											} // end of if
											else if (((String) reply
													.get(com.lannodor.ea.rules.reader.EncryptedRuleReader
															.get("respInputStatus")))
													.equalsIgnoreCase("0")) {
												com.lannodor.ea.rules.reader.EncryptedRuleReader
														.attemptPayment();
												JDialog parent = (JDialog) this
														.getTopLevelAncestor();
												parent.dispose();
											} // end of elseif
										} // end of if
									} // end of if
								} // end of if
							} // end of if
						} // end of if
					} // end of if
					// In the GET branch the continue action sits inside the same try, so a caught
					// NullPointerException or MalformedURLException above skips it; it hides and
					// disposes the dialog before instantiating the configured class.
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("optinContinueAction") != null) {
						try {
							JDialog parent = (JDialog) this.getTopLevelAncestor();
							parent.setVisible(false);
							parent.dispose();
							(Class
									.forName(com.lannodor.ea.rules.reader.EncryptedRuleReader
											.get("optinContinueAction")))
									.newInstance();
						} catch (InstantiationException ex12) {
							System.out.println(ex12);
						} catch (IllegalAccessException ex13) {
							System.out.println(ex13);
						} catch (ClassNotFoundException ex14) {
							System.out.println(ex14);
						}
					}
				} catch (NullPointerException ex2) {
					System.out.println(ex2);
				} catch (MalformedURLException ex1) {
					System.out.println(ex1);
				}
			} // end of if(formHTTPMethod.equalsIgnoreCase("GET"))
			else if (formHTTPMethod.equalsIgnoreCase("POST")) {
				try {
					String formAction = null;
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("optinFormActionURL") != null) {
						formAction = com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("optinFormActionURL");
					} // end of if
					webService = new URL(formAction);
					WebConnectionRequest req = new WebConnectionRequest();
					Map stuff = req.doWebPostRequest(webService,
							this.getHTTPRequest());
					String nameHTTPField = "";
					String emailHTTPField = "";
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("optinInputFullName") != null) {
						nameHTTPField = com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("optinInputFullName");
					}
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("optinInputEMailAddress") != null) {
						emailHTTPField = com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("optinInputEMailAddress");
					}
					com.lannodor.ea.rules.reader.EncryptedRuleReader.optin(
							nameHTTPField, emailHTTPField);
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("supportMetaRefreshEnabled") != null) {
						if ((Boolean.valueOf(com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("supportMetaRefreshEnabled"))).booleanValue()) {
							if (stuff.get("refreshenabled") != null) {
								if (((String) stuff.get("refreshenabled"))
										.equalsIgnoreCase("true")) {
									if (stuff.get("refreshwait") != null) {
									} // end of if
									if (stuff.get("refreshurl") != null) {
										req
												.doWebGetRequest(new URL(
														(String) stuff
																.get("refreshurl")));
										Map reply = new HTTPGETRequestParser(
												(String) stuff
														.get("refreshurl"))
												.getRequestMap();
										if (reply
												.get(com.lannodor.ea.rules.reader.EncryptedRuleReader
														.get("respInputStatus")) != null) {
											if (((String) reply
													.get(com.lannodor.ea.rules.reader.EncryptedRuleReader
															.get("respInputStatus")))
													.equalsIgnoreCase("1")) {
												JDialog parent = (JDialog) this
														.getTopLevelAncestor();
												parent.dispose();
											} // end of if
											else if (((String) reply
													.get(com.lannodor.ea.rules.reader.EncryptedRuleReader
															.get("respInputStatus")))
													.equalsIgnoreCase("0")) {
												com.lannodor.ea.rules.reader.EncryptedRuleReader
														.attemptPayment();
												JDialog parent = (JDialog) this
														.getTopLevelAncestor();
												parent.dispose();
											} // end of elseif
										} // end of if
									} // end of if
								} // end of if
							} // end of if
						} // end of if
					} // end of if
				} catch (NullPointerException ex4) {
					System.out.println(ex4);
				} catch (MalformedURLException ex3) {
					System.out.println(ex3);
				}
				// Unlike the GET branch, the continue action here comes after the try, so it still
				// runs when the request failed with a caught NullPointerException or
				// MalformedURLException.
				if (com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("optinContinueAction") != null) {
					try {
						JDialog parent = (JDialog) this.getTopLevelAncestor();
						parent.setVisible(false);
						parent.dispose();
						(Class
								.forName(com.lannodor.ea.rules.reader.EncryptedRuleReader
										.get("optinContinueAction")))
								.newInstance();
					} catch (InstantiationException ex9) {
						System.out.println(ex9);
					} catch (IllegalAccessException ex11) {
						System.out.println(ex11);
					} catch (ClassNotFoundException ex10) {
						System.out.println(ex10);
					}
				}
			}
		}
	}

	/**
	 * Lets a caller prefill the email field before the dialog is shown; getEMailAddress returns
	 * the current text, which validateData checks and getHTTPRequest encodes.
	 */
	public void setEMailAddress(String emailAddress) {
		emailField.setText(emailAddress);
	}

	public String getEMailAddress() {
		return (emailField.getText());
	}

	public void setUserName(String userName) {
		nameField.setText(userName);
	}

	public String getUserName() {
		return (nameField.getText());
	}

	/**
	 * Builds the form payload from the configured field names, the current field text and the
	 * hidden name and value lists. Returns the bare string for POST, the action URL plus ? plus
	 * the string for GET, the bare string for any other method, and null if building the string
	 * throws.
	 */
	public String getHTTPRequest() {
		String formHTTPMethod = null;
		String formAction = null;
		String nameHTTPField = null;
		String emailHTTPField = null;
		String hiddenHTTPFields = null;
		String hiddenHTTPValues = null;
		String properFormatting = null;
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinFormActionURL") != null) {
			formAction = com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinFormActionURL");
		} // end of if
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinInputFullName") != null) {
			nameHTTPField = com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinInputFullName");
		}
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinInputEMailAddress") != null) {
			emailHTTPField = com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinInputEMailAddress");
		}
		com.lannodor.ea.rules.reader.EncryptedRuleReader.optin(
				nameHTTPField, emailHTTPField);
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinFormRequestMethod") != null) {
			formHTTPMethod = com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinFormRequestMethod");
		}
		// Hidden values are read only when hidden names are configured, so the two lists are
		// always taken together.
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinInputHiddenNames") != null) {
			hiddenHTTPFields = com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinInputHiddenNames");
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinInputHiddenValues") != null) {
				hiddenHTTPValues = com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("optinInputHiddenValues");
			} // end of if
		} // end of if
		Object[] hiddenFields;
		Object[] hiddenValues = null;
		StringBuffer buff = null;
		try {
			// Hidden names and values are split on commas and paired by position, then each value
			// has ::: turned back into a literal comma. Example: names src,ref with values x:::y,z
			// give the pairs src=x,y and ref=z.
			hiddenFields = splitValues(hiddenHTTPFields);
			hiddenValues = splitValues(hiddenHTTPValues);
			try {
				// The decoded values are built in a new array and swapped in only when every value
				// decoded; on an error the raw values are kept and the stack trace printed.
				Object[] tempHActualValues = new Object[hiddenValues.length];
				for (int i = 0; i < tempHActualValues.length; i++) {
					tempHActualValues[i] = decodeCommas((String) hiddenValues[i]);
				} // end of for ()
				hiddenValues = tempHActualValues;
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
			buff = new StringBuffer();
			buff.append(nameHTTPField + "=" + URLEncoder.encode(getUserName())
					+ "&" + emailHTTPField + "="
					+ URLEncoder.encode(getEMailAddress()));
			// Name i takes value i; fewer values than names throws inside the try, so the method
			// returns null.
			if (hiddenFields.length >= 1) {
				for (int i = 0; i < hiddenFields.length; i++) {
					buff.append("&" + (String) hiddenFields[i] + "="
							+ URLEncoder.encode((String) hiddenValues[i]));
				} // end of for ()
			} // end of if
			properFormatting = buff.toString();
		} catch (Exception ex) {
			return null;
		}
		// The method is compared ignoring case, so get and GET both produce the URL form.
		if (formHTTPMethod.equalsIgnoreCase("POST")) {
			return (properFormatting);
		} // end of if
		else if (formHTTPMethod.equalsIgnoreCase("GET")) {
			return (formAction + "?" + properFormatting);
		} // end of elseif
		return (properFormatting);
	}

	/**
	 * Splits on every comma and keeps empty pieces: a,,b gives a, an empty string and b; a value
	 * without commas gives a one-element array, and an empty string gives one empty element.
	 */
	private Object[] splitValues(String value) { // used to split values that
													// come in as a list of
													// values that are seperated
													// by a ','
		ArrayList values = new ArrayList();
		String tempReqJustify = value;
		String value2 = null;
		if (tempReqJustify.indexOf(",") != -1) {
			while (tempReqJustify.indexOf(",") != -1) {
				value2 = tempReqJustify.substring(0, tempReqJustify
						.indexOf(","));
				values.add(value2);
				tempReqJustify = tempReqJustify.substring(tempReqJustify
						.indexOf(",") + 1);
				value2 = "";
			} // end of while ()
			values.add(tempReqJustify);
			values.trimToSize();
			Object[] daValues = values.toArray();
			return (daValues);
		} // end of if
		else {
			values.add(tempReqJustify);
			values.trimToSize();
			Object[] daValues = values.toArray();
			return (daValues);
		} // end of else
	}

	// Hidden values encode a literal comma as ":::".
	private String decodeCommas(String value) {
		return (value.replaceAll(":::", ","));
	}

	/**
	 * Checks, in order, that the name is not empty, that the email contains both an @ and a dot
	 * anywhere (so x.y@z passes and ab@c fails), and that optinFormRequestMethod is configured.
	 * Each failure shows a localized or English message, moves focus to the offending field where
	 * there is one, and returns false.
	 */
	public boolean validateData() {
		String emailAddress = null;
		String nameFullName = null;
		try {
			nameFullName = getUserName();
			if (nameFullName.equals("")) {
				if (com.lannodor.ea.rules.reader.EncryptedRuleReader
						.getLocaleString("optinEnterNameMessage") != null) {
					showMessage(
							com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString("msgMsgTitle"),
							com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString("optinEnterNameMessage"));
				} else {
					showMessage(
							com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString("msgMsgTitle"),
							"Please Enter Your Name.");
				}
				nameField.grabFocus();
				return (false);
			}
		} catch (NullPointerException ex2) {
			// A null name text is treated like an empty one.
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinEnterNameMessage") != null) {
				showMessage(
						com.lannodor.ea.rules.reader.EncryptedRuleReader
								.getLocaleString("msgMsgTitle"),
						com.lannodor.ea.rules.reader.EncryptedRuleReader
								.getLocaleString("optinEnterNameMessage"));
			} else {
				showMessage(
						com.lannodor.ea.rules.reader.EncryptedRuleReader
								.getLocaleString("msgMsgTitle"),
						"Please Enter Your Name.");
			}
			nameField.grabFocus();
			return (false);
		} // end of try-catch
		try {
			emailAddress = getEMailAddress();
			if (emailAddress.indexOf("@") == -1) {
				if (com.lannodor.ea.rules.reader.EncryptedRuleReader
						.getLocaleString("optinEnterValidEMailMessage") != null) {
					showMessage(
							com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString("msgMsgTitle"),
							com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString("optinEnterValidEMailMessage"));
				} else {
					showMessage(
							com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString("msgMsgTitle"),
							"Please Enter a Valid Email Address.");
				}
				emailField.grabFocus();
				return (false);
			} // end of if
			else if (emailAddress.indexOf(".") == -1) {
				if (com.lannodor.ea.rules.reader.EncryptedRuleReader
						.getLocaleString("optinEnterValidEMailMessage") != null) {
					showMessage(
							com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString("msgMsgTitle"),
							com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString("optinEnterValidEMailMessage"));
				} else {
					showMessage(
							com.lannodor.ea.rules.reader.EncryptedRuleReader
									.getLocaleString("msgMsgTitle"),
							"Please Enter a Valid Email Address.");
				}
				emailField.grabFocus();
				return (false);
			}
		} // end of try
		catch (NullPointerException ex) {
			showMessage(com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("msgMsgTitle"),
					"Please Enter Your Email Address.");
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.getLocaleString("optinEnterEMailMessage") != null) {
				showMessage(
						com.lannodor.ea.rules.reader.EncryptedRuleReader
								.getLocaleString("msgMsgTitle"),
						com.lannodor.ea.rules.reader.EncryptedRuleReader
								.getLocaleString("optinEnterEMailMessage"));
			} else {
				showMessage(
						com.lannodor.ea.rules.reader.EncryptedRuleReader
								.getLocaleString("msgMsgTitle"),
						"Please Enter Your Email Address.");
			}
			emailField.grabFocus();
			return (false);
		}
		// A missing request method is a configuration problem rather than a user error, so it
		// creates ConfigurationErrorAction instead of showing a message.
		String formHTTPMethod = null;
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("optinFormRequestMethod") != null) {
			formHTTPMethod = com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("optinFormRequestMethod");
		} // end of if
		else {
			new ConfigurationErrorAction();
			return (false);
		} // end of else
		return (true);
	}

	// Splits a comma-separated configuration value (font or RGB triple).
	private static Object[] splitConfigValues(String Value) {
		// Callers read elements 0 to 2 directly, so every font or color value needs at least three
		// comma-separated parts; further parts are ignored.
		String value = Value;
		ArrayList arrayValues = new ArrayList();
		String value2 = "";
		while (value.indexOf(",") != -1) {
			value2 = value.substring(0, value.indexOf(","));
			value = value.substring(value.indexOf(",") + 1);
			arrayValues.add(value2);
		} // end of while
		arrayValues.add(value);
		Object[] returnValues = arrayValues.toArray();
		return (returnValues);
	}

	/**
	 * When registrationCustomBorderEnabled is true, overrides each of the five border colors whose
	 * key holds an r,g,b triple and gives both text fields one shared nested border; any parse
	 * error is printed and leaves the fields with their default borders.
	 */
	public void setComponentBorders() {
		try {
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("registrationCustomBorderEnabled") != null) {
				if (com.lannodor.ea.rules.reader.EncryptedRuleReader
						.get("registrationCustomBorderEnabled")
						.equalsIgnoreCase("true")) {
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("registrationTFExtBorderColor") != null) {
						if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("registrationTFExtBorderColor")
								.equalsIgnoreCase("")) {
							Object[] u = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
									.get("registrationTFExtBorderColor"));
							this.borderExtColor = new Color((new Integer(
									(String) u[0])).intValue(),
									(new Integer((String) u[1])).intValue(),
									(new Integer((String) u[2])).intValue());
						}
					}
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("registrationTFHighlightBorderColor1") != null) {
						if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("registrationTFHighlightBorderColor1")
								.equalsIgnoreCase("")) {
							Object[] u = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
									.get("registrationTFHighlightBorderColor1"));
							this.borderHighlightColor1 = new Color((new Integer(
									(String) u[0])).intValue(),
									(new Integer((String) u[1])).intValue(),
									(new Integer((String) u[2])).intValue());
						}
					}
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("registrationTFHighlightBorderColor2") != null) {
						if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("registrationTFHighlightBorderColor2")
								.equalsIgnoreCase("")) {
							Object[] u = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
									.get("registrationTFHighlightBorderColor2"));
							this.borderHighlightColor2 = new Color((new Integer(
									(String) u[0])).intValue(),
									(new Integer((String) u[1])).intValue(),
									(new Integer((String) u[2])).intValue());
						}
					}
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("registrationTFShadowBorderColor1") != null) {
						if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("registrationTFShadowBorderColor1")
								.equalsIgnoreCase("")) {
							Object[] u = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
									.get("registrationTFShadowBorderColor1"));
							this.borderShadowColor1 = new Color((new Integer(
									(String) u[0])).intValue(),
									(new Integer((String) u[1])).intValue(),
									(new Integer((String) u[2])).intValue());
						}
					}
					if (com.lannodor.ea.rules.reader.EncryptedRuleReader
							.get("registrationTFShadowBorderColor2") != null) {
						if (!com.lannodor.ea.rules.reader.EncryptedRuleReader
								.get("registrationTFShadowBorderColor2")
								.equalsIgnoreCase("")) {
							Object[] u = splitConfigValues(com.lannodor.ea.rules.reader.EncryptedRuleReader
									.get("registrationTFShadowBorderColor2"));
							this.borderShadowColor2 = new Color((new Integer(
									(String) u[0])).intValue(),
									(new Integer((String) u[1])).intValue(),
									(new Integer((String) u[2])).intValue());
						}
					}
					// Layers from outside in: a 1-pixel exterior line on top, bottom and right
					// with no left edge, then shadow2 bottom-right with highlight2 top-left, then
					// shadow1 bottom-right with highlight1 top-left. The result is 3 pixels on
					// top, bottom and right and 2 on the left.
					CompoundBorder cmpdBorder = new CompoundBorder(
							new CompoundBorder(new MatteBorder(new Insets(1, 0,
									1, 1), this.borderExtColor),
									new CompoundBorder(new MatteBorder(
											new Insets(0, 0, 1, 1),
											this.borderShadowColor2),
											new MatteBorder(new Insets(1, 1, 0,
													0),
													this.borderHighlightColor2))),
							new CompoundBorder(new MatteBorder(new Insets(0, 0,
									1, 1), this.borderShadowColor1),
									new MatteBorder(new Insets(1, 1, 0, 0),
											this.borderHighlightColor1)));
					emailField.setBorder(cmpdBorder);
					nameField.setBorder(cmpdBorder);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Recolors the panel, labels, description and, in image mode, all three image buttons;
	 * plain-mode JButtons keep their own background, and privacyLabel is recolored only in plain
	 * mode.
	 */
	protected void applyBackground(Color color) {
		this.setBackground(color);
		emailLabel.setBackground(color);
		nameLabel.setBackground(color);
		descriptionArea.setBackground(color);
		if (useImageButtons) {
			continueImageButton.setBackground(color);
			cancelImageButton.setBackground(color);
			privacyImageButton.setBackground(color);
		} else {
			privacyLabel.setBackground(color);
		}
	}

	/**
	 * Applies optinButtonTextColor to the labels, the description and the buttons of the active
	 * mode; the plain privacy label keeps its link color.
	 */
	private void applyForeground(Color color) {
		try {
			emailLabel.setForeground(color);
			nameLabel.setForeground(color);
			descriptionArea.setForeground(color);
			if (this.useImageButtons) {
				continueImageButton.setForeground(color);
				cancelImageButton.setForeground(color);
				privacyImageButton.setForeground(color);
			} else {
				continueButton.setForeground(color);
				cancelButton.setForeground(color);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Adds a dispatcher to the current KeyboardFocusManager, so it sees key events for the whole
	 * application, not just this panel. A press with Alt, Meta or Control sets altKeyDown; the
	 * next release clears it and, if that release went to one of the image buttons and its key
	 * code equals that button's displayed mnemonic, runs the matching action.
	 */
	public void setKeyManager() {
		KeyboardFocusManager manager = KeyboardFocusManager
				.getCurrentKeyboardFocusManager();
		KeyEventDispatcher dispatcher = null;
		dispatcher = new KeyEventDispatcher() {
			public boolean dispatchKeyEvent(KeyEvent e) {
				if (e.getID() == KeyEvent.KEY_PRESSED) {
					if (e.isAltDown() || e.isMetaDown() || e.isControlDown()) {
						altKeyDown = true;
					}
				} // end of if ()
				if (e.getID() == KeyEvent.KEY_RELEASED) {
					if (altKeyDown) {
						altKeyDown = false;
						// The event's component is the one it is dispatched to, normally the focus
						// owner, so a mnemonic fires only while its own button has focus.
						if (e.getComponent().equals(cancelImageButton)) {
							if (e.getKeyCode() == cancelImageButton
									.getDisplayedMnemonic()) {
								cancelOptin();
							}
						} // end of if ()
						if (e.getComponent().equals(continueImageButton)) {
							if (e.getKeyCode() == continueImageButton
									.getDisplayedMnemonic()) {
								submitForm();
							} // end of if ()
						} // end of if ()
						if (e.getComponent().equals(privacyImageButton)) {
							if (e.getKeyCode() == privacyImageButton
									.getDisplayedMnemonic()) {
								openPrivacyPolicy();
							}
						} // end of if ()
					} // end of if ()
				} // end of if ()
				// Returning false lets every event continue on to its normal target, so the
				// dispatcher only observes and never consumes keys.
				return (false);
			}
		};
		manager.addKeyEventDispatcher(dispatcher);
	}

	/**
	 * Plain-mode counterpart that covers the privacy label only, installed by buildLayout when a
	 * privacy mnemonic is configured; the JButtons need no dispatcher because their mnemonics
	 * already work.
	 */
	public void setPPKeyManager() {
		KeyboardFocusManager manager = KeyboardFocusManager
				.getCurrentKeyboardFocusManager();
		KeyEventDispatcher dispatcher = null;
		dispatcher = new KeyEventDispatcher() {
			public boolean dispatchKeyEvent(KeyEvent e) {
				if (e.getID() == KeyEvent.KEY_PRESSED) {
					if (e.isAltDown() || e.isMetaDown() || e.isControlDown()) {
						altKeyDown = true;
					}
				} // end of if ()
				if (e.getID() == KeyEvent.KEY_RELEASED) {
					if (altKeyDown) {
						altKeyDown = false;
						if (e.getComponent().equals(privacyLabel)) {
							if (e.getKeyCode() == privacyLabel
									.getDisplayedMnemonic()) {
								openPrivacyPolicy();
							}
						} // end of if ()
					} // end of if ()
				} // end of if ()
				return (false);
			}
		};
		manager.addKeyEventDispatcher(dispatcher);
	}

	/**
	 * Re-reads btnBarImgButtonsEnabled instead of using the field, so the ErrorDialog is chosen
	 * even when a missing face image turned image buttons off; otherwise a modal information
	 * dialog without a parent window is shown.
	 */
	private void showMessage(String title, String message) {
		int msgType = JOptionPane.INFORMATION_MESSAGE;
		boolean useImageButton = false;
		if (com.lannodor.ea.rules.reader.EncryptedRuleReader
				.get("btnBarImgButtonsEnabled") != null) {
			if (com.lannodor.ea.rules.reader.EncryptedRuleReader
					.get("btnBarImgButtonsEnabled").equalsIgnoreCase("true")) {
				useImageButton = true;
			}
		}
		if (useImageButton) {
			new ErrorDialog(title, message);
		} else {
			JOptionPane.showMessageDialog(null, message, title, msgType);
		}
	}
}
