/*
 * Builds a fixed-size vertical panel with an optional picture at the top and five labelled buttons
 * below it, all created and laid out once by buildComponents during construction. Settings read
 * through ProjectManager choose the picture, whether it is stretched or top-aligned, and which
 * button rows count toward the height of the button area. The constructor chooses between plain
 * JButtons and ImageButtons built from the given icons, and the flag it records steers the
 * per-button setters to the matching set of five. Public setters then recolour, refont, reorient,
 * relabel, show, hide or grey out these parts, and a click on the picture opens a URL or
 * instantiates a class according to the stored image action.
 */
package com.lannodor.ea.design.project.lookandfeel.preview.startupui.swing;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.registration.preview.gui.swing.ImageButton;
import com.lannodor.ea.util.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * General purpose single widget container. This widget can display an image at
 * the top part of the container and a set of buttons below the image.
 */
 
public class ButtonPanel extends JPanel {
	/** Empty constructor of the button panel. */
	public ButtonPanel() {
		// With no icons this builds plain JButtons; buttonWidth and buttonHeight stay -1 and the
		// pad height stays 0, which only the image-button path reads.
		buildComponents(false);
	}

	/**
	 * Image buttons are used only when both defaultIcon and rolloverIcon are non-null; pressedIcon
	 * is passed through as given, null or not. Otherwise the panel falls back to plain JButtons,
	 * and the width, height and icons are stored without affecting the layout.
	 */
	public ButtonPanel(ImageIcon defaultIcon, ImageIcon rolloverIcon, ImageIcon pressedIcon, int width, int height, int padHeight) {
		// Padding and button size must be stored before buildComponents runs, because
		// computePanelHeight and the image-button sizing read them during that call.
		setPadButtonBarHeight(padHeight);
		this.buttonWidth = width;
		this.buttonHeight = height;
		this.defaultIcon = defaultIcon;
		this.rolloverIcon = rolloverIcon;
		this.pressedIcon = pressedIcon;
		if (defaultIcon != null) {
			if (rolloverIcon != null) {
				buildComponents(true);
			} else {
				buildComponents(false);
			}
		} else {
			buildComponents(false);
		}
	}

	/**
	 * Creates every child, then lays them out: the panel is a 110x300 BorderLayout with the
	 * picture area in North and contentPanel in Center, where an empty centerPanel takes the slack
	 * and buttonPanel sits at the South edge. Only one set of five buttons is created, chosen by
	 * useImages; the other set's fields stay null.
	 */
	private void buildComponents(boolean useImages) {
		this.useImageButtons = useImages;
		imagePanel = new JPanel();
		northLabel = new JLabel();
		westLabel = new JLabel();
		eastLabel = new JLabel();
		southLabel = new JLabel();
		imageLabel = new JLabel();
		contentPanel = new JPanel();
		centerPanel = new JPanel();
		buttonPanel = new JPanel();
		spacerLabel = new JLabel();

		if (this.useImageButtons) {
			evaluationImageButton = new ImageButton(defaultIcon, rolloverIcon, pressedIcon, buttonWidth, buttonHeight);
			buyNowImageButton = new ImageButton(defaultIcon, rolloverIcon, pressedIcon, buttonWidth, buttonHeight);
			registerImageButton = new ImageButton(defaultIcon, rolloverIcon, pressedIcon, buttonWidth, buttonHeight);
			informationImageButton = new ImageButton(defaultIcon, rolloverIcon, pressedIcon, buttonWidth, buttonHeight);
			exitImageButton = new ImageButton(defaultIcon, rolloverIcon, pressedIcon, buttonWidth, buttonHeight);
		} else {
			evaluationButton = new JButton();
			buyNowButton = new JButton();
			registerButton = new JButton();
			informationButton = new JButton();
			exitButton = new JButton();
		}

		setLayout(new BorderLayout());

		// The same size is given as minimum, preferred and maximum so the panel stays 110x300
		// whichever of these hints a parent layout reads.
		setMaximumSize(new Dimension(110, 300));
		setMinimumSize(new Dimension(110, 300));
		setPreferredSize(new Dimension(110, 300));
		imagePanel.setLayout(new BorderLayout());

		imagePanel.setMaximumSize(new Dimension(100, 115));
		imagePanel.setMinimumSize(new Dimension(100, 115));
		imagePanel.setPreferredSize(new Dimension(100, 115));
		// The four edge labels each prefer 5x5, giving a 5-pixel margin on every side of the
		// picture inside imagePanel's BorderLayout.
		northLabel.setMaximumSize(new Dimension(32767, 32767));
		northLabel.setMinimumSize(new Dimension(5, 5));
		northLabel.setPreferredSize(new Dimension(5, 5));
		imagePanel.add(northLabel, "North");
		westLabel.setMaximumSize(new Dimension(32767, 32767));
		westLabel.setMinimumSize(new Dimension(5, 5));
		westLabel.setPreferredSize(new Dimension(5, 5));
		imagePanel.add(westLabel, "West");
		eastLabel.setMaximumSize(new Dimension(32767, 32767));
		eastLabel.setMinimumSize(new Dimension(5, 5));
		eastLabel.setPreferredSize(new Dimension(5, 5));
		imagePanel.add(eastLabel, "East");
		southLabel.setMaximumSize(new Dimension(32767, 32767));
		southLabel.setMinimumSize(new Dimension(5, 5));
		southLabel.setPreferredSize(new Dimension(5, 5));
		imagePanel.add(southLabel, "South");
		// The picture comes from the btnBarImgPath setting, parsed as a URL; a null or empty
		// value, or any exception while building the URL or icon, leaves the label showing the
		// imageMissingText setting, centred, instead.
		if (ProjectManager.get("btnBarImgPath") != null) {
			if (!ProjectManager.get("btnBarImgPath").equalsIgnoreCase("")) {
				try {
					panelImage = new ImageIcon(new URL(ProjectManager.get("btnBarImgPath")));
					if (ProjectManager.get("btnBarImgStretchToFitEnabled") != null) {
						if (ProjectManager.get("btnBarImgStretchToFitEnabled").equalsIgnoreCase("true")) {
							// A width of 105 with a height of -1 makes AWT scale to 105 pixels
							// wide and keep the aspect ratio, so a 210x100 image becomes 105x50;
							// any value other than "true", in any letter case, keeps the original
							// size.
							imageLabel.setIcon(new ImageIcon(panelImage.getImage().getScaledInstance(105, -1, Image.SCALE_DEFAULT)));
						} else {
							imageLabel.setIcon(panelImage);
						}
					} else {
						imageLabel.setIcon(panelImage);
					}

					// Top alignment is applied only for "true"; otherwise JLabel's default
					// vertical centring stays.
					if (ProjectManager.get("btnBarImgAlignTopEnabled") != null) {
						if (ProjectManager.get("btnBarImgAlignTopEnabled").equalsIgnoreCase("true")) {
							imageLabel.setVerticalAlignment(JLabel.TOP);
						}
					}
					imageLabel.setHorizontalAlignment(JLabel.CENTER);
					imageLabel.setText("");
				} catch (Exception ex) {
					ex.printStackTrace();
					imageLabel.setText(ProjectManager.get("imageMissingText"));
					imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
				}
			} else {
				imageLabel.setText(ProjectManager.get("imageMissingText"));
				imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
			}
		} else {
			imageLabel.setText(ProjectManager.get("imageMissingText"));
			imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		}
		// The label is fixed at 105x105 whatever the picture size; setOverideDefaultPanelSize can
		// change this after construction.
		imageLabel.setMaximumSize(new Dimension(105, 105));
		imageLabel.setMinimumSize(new Dimension(105, 105));
		imageLabel.setPreferredSize(new Dimension(105, 105));
		// Clicks, enters and exits on the picture are forwarded to the three onImage handlers, of
		// which only the click handler acts.
		imageLabel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent event) {
				onImageMouseClicked(event);
			}

			public void mouseEntered(MouseEvent event) {
				onImageMouseEntered(event);
			}

			public void mouseExited(MouseEvent event) {
				onImageMouseExited(event);
			}
		});

		imagePanel.add(imageLabel, "Center");

		add(imagePanel, "North");
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(centerPanel, "Center");
		// The preferred height depends on how many of the five buttons the settings leave enabled,
		// see computePanelHeight; the width of 335 is only a preference.
		buttonPanel.setPreferredSize(new Dimension(335, computePanelHeight()));
		if (this.useImageButtons) {
			// Image buttons take their size from the constructor arguments and report clicks
			// through a mouse listener rather than an ActionListener.
			evaluationImageButton.setText("Try");
			evaluationImageButton.setMaximumSize(new Dimension(buttonWidth, buttonHeight));
			evaluationImageButton.setMinimumSize(new Dimension(buttonWidth, buttonHeight));
			evaluationImageButton.setPreferredSize(new Dimension(buttonWidth, buttonHeight));

			evaluationImageButton.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent event) {
					onEvaluationImageClicked(event);
				}
			});
			buttonPanel.add(evaluationImageButton);
			// The spacer is added only after the first button, giving a 5-pixel gap between the
			// Try button and the rest.
			spacerLabel.setMaximumSize(new Dimension(buttonWidth, 5));
			spacerLabel.setMinimumSize(new Dimension(buttonWidth, 5));
			spacerLabel.setPreferredSize(new Dimension(buttonWidth, 5));

			buttonPanel.add(spacerLabel);
			buyNowImageButton.setText("Buy Now");
			buyNowImageButton.setMaximumSize(new Dimension(buttonWidth, buttonHeight));
			buyNowImageButton.setMinimumSize(new Dimension(buttonWidth, buttonHeight));
			buyNowImageButton.setPreferredSize(new Dimension(buttonWidth, buttonHeight));

			buyNowImageButton.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent event) {
					onBuyNowImageClicked(event);
				}
			});
			buttonPanel.add(buyNowImageButton);
			registerImageButton.setText("Activate");
			registerImageButton.setMaximumSize(new Dimension(buttonWidth, buttonHeight));
			registerImageButton.setMinimumSize(new Dimension(buttonWidth, buttonHeight));
			registerImageButton.setPreferredSize(new Dimension(buttonWidth, buttonHeight));

			registerImageButton.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent event) {
					onRegisterImageClicked(event);
				}
			});
			buttonPanel.add(registerImageButton);
			informationImageButton.setText("Information");
			informationImageButton.setMaximumSize(new Dimension(buttonWidth, buttonHeight));
			informationImageButton.setMinimumSize(new Dimension(buttonWidth, buttonHeight));
			informationImageButton.setPreferredSize(new Dimension(buttonWidth, buttonHeight));

			informationImageButton.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent event) {
					onInformationImageClicked(event);
				}
			});
			buttonPanel.add(informationImageButton);
			exitImageButton.setText("Quit");
			exitImageButton.setMaximumSize(new Dimension(buttonWidth, buttonHeight));
			exitImageButton.setMinimumSize(new Dimension(buttonWidth, buttonHeight));
			exitImageButton.setPreferredSize(new Dimension(buttonWidth, buttonHeight));

			exitImageButton.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent event) {
					onExitImageClicked(event);
				}
			});
			buttonPanel.add(exitImageButton);
		} else {
			// setLabel sets the same text as setText; plain buttons are fixed at 105x23 and report
			// through ActionListener, so a mnemonic press also reaches the handler.
			evaluationButton.setLabel("Try");
			evaluationButton.setMaximumSize(new Dimension(105, 23));
			evaluationButton.setMinimumSize(new Dimension(105, 23));
			evaluationButton.setPreferredSize(new Dimension(105, 23));

			evaluationButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					onEvaluationButtonClicked(event);
				}
			});
			buttonPanel.add(evaluationButton);
			spacerLabel.setMaximumSize(new Dimension(105, 5));
			spacerLabel.setMinimumSize(new Dimension(105, 5));
			spacerLabel.setPreferredSize(new Dimension(105, 5));

			buttonPanel.add(spacerLabel);
			buyNowButton.setLabel("Buy Now");
			buyNowButton.setMaximumSize(new Dimension(105, 23));
			buyNowButton.setMinimumSize(new Dimension(105, 23));
			buyNowButton.setPreferredSize(new Dimension(105, 23));

			buyNowButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					onBuyNowButtonClicked(event);
				}
			});
			buttonPanel.add(buyNowButton);
			registerButton.setLabel("Activate");
			registerButton.setMaximumSize(new Dimension(105, 23));
			registerButton.setMinimumSize(new Dimension(105, 23));
			registerButton.setPreferredSize(new Dimension(105, 23));

			registerButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					onRegisterButtonClicked(event);
				}
			});
			buttonPanel.add(registerButton);
			informationButton.setLabel("Information");
			informationButton.setMaximumSize(new Dimension(105, 23));
			informationButton.setMinimumSize(new Dimension(105, 23));
			informationButton.setPreferredSize(new Dimension(105, 23));

			informationButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					onInformationButtonClicked(event);
				}
			});
			buttonPanel.add(informationButton);
			exitButton.setLabel("Quit");
			exitButton.setMaximumSize(new Dimension(105, 23));
			exitButton.setMinimumSize(new Dimension(105, 23));
			exitButton.setPreferredSize(new Dimension(105, 23));

			exitButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					onExitButtonClicked(event);
				}
			});
			buttonPanel.add(exitButton);
		}
		contentPanel.add(buttonPanel, "South");

		add(contentPanel, "Center");

	}

	private void onImageMouseExited(MouseEvent event) {
	}

	private void onImageMouseEntered(MouseEvent event) {
	}

	/**
	 * Acts on the pair set by setImageActionType and setImageAction: type 0 passes imageAction to
	 * BrowserLauncher.openURL, type 1 loads the class it names and creates it with its no-argument
	 * constructor, and any other type, including the default -1, does nothing. Reflection failures
	 * are printed; any other exception from either branch is caught by the outer block.
	 */
	private void onImageMouseClicked(MouseEvent event) {
		try {
			// 0 opens the action as a URL, 1 instantiates it as a class name
			if (imageActionType == 0) {
				BrowserLauncher.openURL(imageAction);
			} else if (imageActionType == 1) {
				try {
					// Only the constructor's side effects matter, since the new instance is
					// discarded.
					Class.forName(imageAction).newInstance();
				} catch (InstantiationException e) {
					System.out.println(e);
				} catch (IllegalAccessException e) {
					System.out.println(e);
				} catch (ClassNotFoundException e) {
					System.out.println(e);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void onExitButtonClicked(ActionEvent event) {
	}

	/**
	 * The four setters of this kind only record a type and target pair in fields.
	 */
	public void setUseEvaluationButtonAction(int type, String target) {
		this.evaluationButtonType = type;
		this.evaluationButtonTarget = target;
	}

	public void setBuyNowButtonAction(int type, String target) {
		this.buyNowButtonType = type;
		this.buyNowButtonTarget = target;
	}

	public void setRegisterButtonAction(int type, String target) {
		this.registerButtonType = type;
		this.registerButtonTarget = target;
	}

	public void setInformationButtonAction(int type, String target) {
		this.informationButtonType = type;
		this.informationButtonTarget = target;
	}

	private void onInformationButtonClicked(ActionEvent event) {
	}

	private void onRegisterButtonClicked(ActionEvent event) {
	}

	private void onBuyNowButtonClicked(ActionEvent event) {
	}

	private void onEvaluationButtonClicked(ActionEvent event) {
	}

	private void onInformationImageClicked(MouseEvent event) {
	}

	private void onRegisterImageClicked(MouseEvent event) {
	}

	private void onBuyNowImageClicked(MouseEvent event) {
	}

	private void onEvaluationImageClicked(MouseEvent event) {
	}

	private void onExitImageClicked(MouseEvent event) {
	}

	/**
	 * Any value other than -1 gives the picture a hand cursor to show it is clickable; setting -1
	 * afterwards does not restore the default cursor.
	 */
	public void setImageActionType(int type) {
		this.imageActionType = type;
		try {
			if (this.imageActionType != -1) {
				imageLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The target is read only at click time, so it may be set before or after the type.
	 */
	public void setImageAction(String target) {
		this.imageAction = target;
	}

	/**
	 * Requires a loaded picture; panelImage stays null when btnBarImgPath was missing, empty or
	 * failed to load.
	 */
	private int getImageHeight() {
		return panelImage.getIconHeight();
	}

	private int getImageWidth() {
		return panelImage.getIconWidth();
	}

	/**
	 * Resizes only the picture label; imagePanel keeps its fixed 100x115 size.
	 */
	public void setOverideDefaultPanelSize(int width, int height) {
		imageLabel.setMaximumSize(new Dimension(width, height));
		imageLabel.setMinimumSize(new Dimension(width, height));
		imageLabel.setPreferredSize(new Dimension(width, height));
	}

	/**
	 * Shows or hides the whole picture area, margins included; BorderLayout skips an invisible
	 * North component, so the buttons take its space.
	 */
	public void setImageButtonEnabled(boolean enabled) {
		imageLabel.setVisible(enabled);
		westLabel.setVisible(enabled);
		eastLabel.setVisible(enabled);
		northLabel.setVisible(enabled);
		southLabel.setVisible(enabled);
		imagePanel.setVisible(enabled);
	}

	/**
	 * The Enabled setters for buttons change visibility, while the Disabled setters keep the
	 * button shown but change whether it accepts clicks; each routes to the image or plain button
	 * by useImageButtons, since the other one is null.
	 */
	public void setUseEvaluationButtonEnabled(boolean enabled) {
		if (useImageButtons) {
			evaluationImageButton.setVisible(enabled);
		} else
			evaluationButton.setVisible(enabled);
	}

	/**
	 * True greys the button out, false makes it clickable again.
	 */
	public void setUseEvaluationButtonDisabled(boolean disabled) {
		if (useImageButtons) {
			if (disabled)
				evaluationImageButton.setEnabled(false);
			else
				evaluationImageButton.setEnabled(true);
		} else {
			if (disabled)
				evaluationButton.setEnabled(false);
			else
				evaluationButton.setEnabled(true);
		}
	}

	public void setUseEvaluationButtonMnemonic(char newMnemonic) {
		if (useImageButtons) {
			evaluationImageButton.setMnemonic(newMnemonic);
		} else {
			evaluationButton.setMnemonic(newMnemonic);
		}
	}

	/**
	 * Replaces the Try label set in buildComponents.
	 */
	public void setUseEvaluationButtonText(String text) {
		if (useImageButtons) {
			evaluationImageButton.setText(text);
		} else {
			evaluationButton.setText(text);
		}
	}

	public void setBuyNowButtonEnabled(boolean enabled) {
		if (useImageButtons) {
			buyNowImageButton.setVisible(enabled);
		} else {
			buyNowButton.setVisible(enabled);
		}
	}

	public void setBuyNowButtonDisabled(boolean disabled) {
		if (useImageButtons) {
			if (disabled)
				buyNowImageButton.setEnabled(false);
			else
				buyNowImageButton.setEnabled(true);
		} else {
			if (disabled)
				buyNowButton.setEnabled(false);
			else
				buyNowButton.setEnabled(true);
		}
	}

	public void setBuyNowButtonMnemonic(char newMnemonic) {
		if (useImageButtons) {
			buyNowImageButton.setMnemonic(newMnemonic);
		} else {
			buyNowButton.setMnemonic(newMnemonic);
		}
	}

	public void setBuyNowButtonText(String text) {
		if (useImageButtons) {
			buyNowImageButton.setText(text);
		} else {
			buyNowButton.setText(text);
		}
	}

	public void setRegisterButtonEnabled(boolean enabled) {
		if (useImageButtons) {
			registerImageButton.setVisible(enabled);
		} else {
			registerButton.setVisible(enabled);
		}
	}

	public void setRegisterButtonMnemonic(char newMnemonic) {
		if (useImageButtons) {
			registerImageButton.setMnemonic(newMnemonic);
		} else {
			registerButton.setMnemonic(newMnemonic);
		}
	}

	public void setRegisterButtonText(String text) {
		if (useImageButtons) {
			registerImageButton.setText(text);
		} else {
			registerButton.setText(text);
		}
	}

	public void setInformationButtonEnabled(boolean enabled) {
		if (useImageButtons) {
			informationImageButton.setVisible(enabled);
		} else {
			informationButton.setVisible(enabled);
		}
	}

	public void setInformationButtonMnemonic(char newMnemonic) {
		if (useImageButtons) {
			informationImageButton.setMnemonic(newMnemonic);
		} else {
			informationButton.setMnemonic(newMnemonic);
		}
	}

	public void setInformationButtonText(String text) {
		if (useImageButtons) {
			informationImageButton.setText(text);
		} else {
			informationButton.setText(text);
		}
	}

	public void setExitButtonEnabled(boolean enabled) {
		if (useImageButtons) {
			exitImageButton.setVisible(enabled);
		} else {
			exitButton.setVisible(enabled);
		}
	}

	public void setExitButtonMnemonic(char newMnemonic) {
		if (useImageButtons) {
			exitImageButton.setMnemonic(newMnemonic);
		} else {
			exitButton.setMnemonic(newMnemonic);
		}
	}

	public void setExitButtonText(String text) {
		if (useImageButtons) {
			exitImageButton.setText(text);
		} else {
			exitButton.setText(text);
		}
	}

	/**
	 * Only plain buttons are recoloured, so in image-button mode this call changes nothing;
	 * setBackgroundColor covers the image buttons instead.
	 */
	public void setButtonBackgroundColor(Color background) {
		if (!useImageButtons) {
			registerButton.setBackground(background);
			buyNowButton.setBackground(background);
			exitButton.setBackground(background);
			informationButton.setBackground(background);
			evaluationButton.setBackground(background);
		}
	}

	/**
	 * Applies one colour to the panel, each inner container and label, and the image buttons;
	 * plain buttons keep their own background, which setButtonBackgroundColor sets separately.
	 */
	public void setBackgroundColor(Color background) {
		setBackground(background);
		imageLabel.setBackground(background);
		westLabel.setBackground(background);
		eastLabel.setBackground(background);
		northLabel.setBackground(background);
		southLabel.setBackground(background);
		imagePanel.setBackground(background);
		buttonPanel.setBackground(background);
		spacerLabel.setBackground(background);
		centerPanel.setBackground(background);
		contentPanel.setBackground(background);
		if (useImageButtons) {
			exitImageButton.setBackground(background);
			informationImageButton.setBackground(background);
			registerImageButton.setBackground(background);
			buyNowImageButton.setBackground(background);
			evaluationImageButton.setBackground(background);
		}
	}

	/**
	 * Recolours only the picture area so it can differ from the rest; call it after
	 * setBackgroundColor, which would otherwise overwrite these components.
	 */
	public void setImageBackgroundColor(Color background) {
		imageLabel.setBackground(background);
		westLabel.setBackground(background);
		eastLabel.setBackground(background);
		northLabel.setBackground(background);
		southLabel.setBackground(background);
		imagePanel.setBackground(background);
	}

	/**
	 * The picture label's foreground also colours the imageMissingText shown when no picture
	 * loaded.
	 */
	public void setTextColor(Color foreground) {
		imageLabel.setForeground(foreground);
		if (useImageButtons) {
			exitImageButton.setForeground(foreground);
			informationImageButton.setForeground(foreground);
			registerImageButton.setForeground(foreground);
			buyNowImageButton.setForeground(foreground);
			evaluationImageButton.setForeground(foreground);
		} else {
			exitButton.setForeground(foreground);
			informationButton.setForeground(foreground);
			registerButton.setForeground(foreground);
			buyNowButton.setForeground(foreground);
			evaluationButton.setForeground(foreground);
		}
	}

	/**
	 * Returns true when every font was applied; on an exception it prints the trace and returns
	 * false, leaving fonts already set in place. Each component gets its own Font built from the
	 * same three arguments.
	 */
	public boolean setTextFont(String fontName, int style, int pointSize) {
		try {
			imageLabel.setFont(new Font(fontName, style, pointSize));
			if (useImageButtons) {
				exitImageButton.setFont(new Font(fontName, style, pointSize));
				informationImageButton.setFont(new Font(fontName, style, pointSize));
				registerImageButton.setFont(new Font(fontName, style, pointSize));
				buyNowImageButton.setFont(new Font(fontName, style, pointSize));
				evaluationImageButton.setFont(new Font(fontName, style, pointSize));
			} else {
				exitButton.setFont(new Font(fontName, style, pointSize));
				informationButton.setFont(new Font(fontName, style, pointSize));
				registerButton.setFont(new Font(fontName, style, pointSize));
				buyNowButton.setFont(new Font(fontName, style, pointSize));
				evaluationButton.setFont(new Font(fontName, style, pointSize));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Overrides the container method and passes the orientation to each inner component and the
	 * active button set one by one, without calling the superclass version for this panel.
	 */
	public void setComponentOrientation(ComponentOrientation orient) {
		westLabel.setComponentOrientation(orient);
		eastLabel.setComponentOrientation(orient);
		northLabel.setComponentOrientation(orient);
		southLabel.setComponentOrientation(orient);
		imagePanel.setComponentOrientation(orient);
		buttonPanel.setComponentOrientation(orient);
		spacerLabel.setComponentOrientation(orient);
		centerPanel.setComponentOrientation(orient);
		contentPanel.setComponentOrientation(orient);
		imageLabel.setComponentOrientation(orient);
		if (useImageButtons) {
			exitImageButton.setComponentOrientation(orient);
			informationImageButton.setComponentOrientation(orient);
			registerImageButton.setComponentOrientation(orient);
			buyNowImageButton.setComponentOrientation(orient);
			evaluationImageButton.setComponentOrientation(orient);
		} else {
			exitButton.setComponentOrientation(orient);
			informationButton.setComponentOrientation(orient);
			registerButton.setComponentOrientation(orient);
			buyNowButton.setComponentOrientation(orient);
			evaluationButton.setComponentOrientation(orient);
		}
	}

	/**
	 * Protected, so only this package and subclasses can attach the bar.
	 */
	protected void setButtonBar(dlgStartupWindowVerticalButtonBar bar) {
		this.buttonBar = bar;
	}

	/** Extra height added to the button bar when image buttons are used. */
	public void setPadButtonBarHeight(int padding) {
		// Only takes effect before buildComponents runs, because computePanelHeight reads it once
		// during construction; the icon constructor therefore sets it first.
		this.padButtonBarHeight = padding;
	}

	/**
	 * Starts from a full five-row height and subtracts one row for each button whose
	 * btnBar...Enabled setting is missing or not "true". Plain buttons start at 156 with 28-pixel
	 * rows, so with only Try and Quit enabled the result is 156 - 3*28 = 72. Image buttons use
	 * rows of buttonHeight + 5 plus the padding: height 30 and padding 10 give 5*35 + 10 = 185,
	 * and two disabled rows leave 115.
	 */
	private int computePanelHeight() {
		int height = 156;
		int rowHeight = 28;
		if (useImageButtons) {
			rowHeight = buttonHeight + 5;
			height = (5 * (buttonHeight + 5)) + padButtonBarHeight;
		}
		// A failure partway through keeps the subtractions made so far and returns that height.
		try {
			if (ProjectManager.get("btnBarUseEvalButtonEnabled") != null) {
				if (!ProjectManager.get("btnBarUseEvalButtonEnabled").equalsIgnoreCase("true")) {
					height = (height - rowHeight);
				}
			} else {
				height = (height - rowHeight);
			}
			if (ProjectManager.get("btnBarBuyNowButtonEnabled") != null) {
				if (!ProjectManager.get("btnBarBuyNowButtonEnabled").equalsIgnoreCase("true")) {
					height = (height - rowHeight);
				}
			} else {
				height = (height - rowHeight);
			}
			if (ProjectManager.get("btnBarRegButtonEnabled") != null) {
				if (!ProjectManager.get("btnBarRegButtonEnabled").equalsIgnoreCase("true")) {
					height = (height - rowHeight);
				}
			} else {
				height = (height - rowHeight);
			}
			if (ProjectManager.get("btnBarInfoButtonEnabled") != null) {
				if (!ProjectManager.get("btnBarInfoButtonEnabled").equalsIgnoreCase("true")) {
					height = (height - rowHeight);
				}
			} else {
				height = (height - rowHeight);
			}
			if (ProjectManager.get("btnBarExitButtonEnabled") != null) {
				if (!ProjectManager.get("btnBarExitButtonEnabled").equalsIgnoreCase("true")) {
					height = (height - rowHeight);
				}
			} else {
				height = (height - rowHeight);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return height;
	}
	
	/**
	 * Sets text antialiasing on the Graphics before super.paint so the hint holds while this panel
	 * and its children draw; the cast needs a Graphics2D, which Swing supplies.
	 */
	public void paint(Graphics g ) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		super.paint(g);
	}
	
	/**
	 * The same three icons are shared by all five image buttons.
	 */
	private ImageIcon defaultIcon = null;
	private ImageIcon rolloverIcon = null;
	private ImageIcon pressedIcon = null;

	/**
	 * Stay -1 unless the icon constructor sets them.
	 */
	private int buttonWidth = -1;
	private int buttonHeight = -1;
	/**
	 * Decides which button set exists; fixed once buildComponents runs.
	 */
	private boolean useImageButtons = false;
	private int informationButtonType = -1;
	private int registerButtonType = -1;
	private int buyNowButtonType = -1;
	private int evaluationButtonType = -1;
	private String informationButtonTarget = "";
	private String registerButtonTarget = "";
	private String buyNowButtonTarget = "";
	private String evaluationButtonTarget = "";
	/**
	 * Image action pair read by onImageMouseClicked; -1 means a click does nothing.
	 */
	private int imageActionType = -1;
	private String imageAction = null;

	private int reservedWidth = -1;
	private int reservedHeight = -1;

	/**
	 * Stays null unless a picture URL was set and its icon built without an exception.
	 */
	private ImageIcon panelImage = null;
	private dlgStartupWindowVerticalButtonBar buttonBar = null;
	private int padButtonBarHeight = 0;

	/**
	 * For each button exactly one of the pair is created, as chosen by useImageButtons; the other
	 * stays null.
	 */
	private JButton exitButton;
	private ImageButton exitImageButton;

	private JButton informationButton;
	private ImageButton informationImageButton;

	private JButton registerButton;
	private ImageButton registerImageButton;

	private JButton buyNowButton;
	private ImageButton buyNowImageButton;

	private JButton evaluationButton;
	private ImageButton evaluationImageButton;

	private javax.swing.JLabel imageLabel;
	private javax.swing.JLabel eastLabel;
	private javax.swing.JLabel westLabel;
	private javax.swing.JLabel southLabel;
	private javax.swing.JLabel northLabel;
	private javax.swing.JPanel contentPanel;
	private javax.swing.JPanel imagePanel;
	private javax.swing.JLabel spacerLabel;
	private javax.swing.JPanel buttonPanel;
	private javax.swing.JPanel centerPanel;

}
