/*
 * Lets the user pick the background image shared by the messaging and automatic update windows,
 * and preview either window with it. The chosen image is kept in ProjectManager under the key
 * "msgBGImgPath" as a file URL string, while the text field shows the same image as a canonical
 * local path. The constructor builds the widgets first and then fills the field with
 * setProjectData, so the field must exist before any project data is read. The Choose and Default
 * buttons write the key directly. getDataUpdate copies the field back into temporary project data
 * and saves it, and the Preview button runs it through the grandparent panel before opening a
 * preview.
 */
package com.lannodor.ea.design.project.lookandfeel.bgimages;

import com.lannodor.ea.design.autoupdate.actions.AutoUpdateAction;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.filechooser.ImageFileFilter;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.messaging.actions.MessagingAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class implements the Messaging and auto-update form background image chooser panel
 * by extending the base panel class.
 */
public class MessagingAutoUpdateImagesPanel extends EAPanel {

	/* Image file filter for the file chooser. */
	ImageFileFilter imageFileFilter = new ImageFileFilter(new String[]{"gif", "jpg" , "jpeg", "png"}, "Select an image file");

	/* The image file chooser. */
	JFileChooser fileChooser = new JFileChooser();

	/* No color icon. */
    private ImageIcon noColorIcon = new ImageIcon(getClass().getResource("/images/nocolor.png"));

	/*
	 * GUI component variables.
	 */
	private JLabel sizeHintLabel;
	private JPanel hintPanel;
	private JLabel hintIconLabel;
	private JButton previewButton;
	private JPanel filePanel;
	private JPanel previewRowPanel;
	private JPanel bgImagePanel;
	private JPanel bottomPanel;
	private JButton chooseButton;
	private JButton defaultButton;
	private JPanel bottomSpacerPanel;
	private JPanel gapPanel;
	private JPanel optionsPanel;
	private JPanel radioGroupPanel;
	private JPanel previewButtonPanel;
	private JPanel optionsFillerPanel;
	private JLabel fileLabel;
	private JLabel leftSpacerLabel;
	private JLabel rightSpacerLabel;
	private JLabel fileSpacerLabel;
	private JLabel defaultSpacerLabel;
	private JLabel chooseSpacerLabel;
	private JLabel previewSpacerLabel;
	private JLabel previewRowSpacerLabel;
	/**
	 * The two radio buttons are not placed in a ButtonGroup; selectMessageForm and
	 * selectAutoUpdate keep them exclusive by clearing the other button whenever one becomes
	 * selected.
	 */
	private JRadioButton messageFormRadio;
	private JRadioButton autoUpdateRadio;
	/**
	 * Holds a local file path for display and editing, not the URL string that is stored;
	 * getDataUpdate and setProjectData convert between the two forms.
	 */
	private JTextField imagePathField;

	public MessagingAutoUpdateImagesPanel() {
		// Must come before setProjectData, which writes into imagePathField and would fail if the
		// field had not been created yet.
		initComponents();
		// The filter is both listed in the chooser and made current, so the open dialog starts by
		// showing only files the filter accepts.
		this.fileChooser.addChoosableFileFilter(this.imageFileFilter);
		this.fileChooser.setFileFilter(this.imageFileFilter);
		setProjectData();
	}

	/**
	 * Stores the interface data into the temporary project data and saves it.
	 */
	public synchronized void getDataUpdate() {

		try {
			try {
		    	// Only an exactly empty field counts as no image; text made only of spaces is
		    	// still turned into a URL.
		    	if (!this.imagePathField.getText().equalsIgnoreCase("")) {
		    		// File.toURL works from the absolute path, so relative text resolves against
		    		// the working directory; for example "img/a.png" run from "/work" is stored as
		    		// "file:/work/img/a.png".
		    		ProjectManager.putTempNoFileWrite("msgBGImgPath", new File(this.imagePathField.getText()).toURL().toString());
		    	} else {
		    		ProjectManager.putTempNoFileWrite("msgBGImgPath", "");
		    	}
			} catch (Exception ex) {
				// This inner catch lets saveTempNow below still run when the field text cannot be
				// turned into a URL; the key then keeps whatever value it held before.
				ex.printStackTrace();		
			}
			ProjectManager.saveTempNow();
		} catch (Exception ex) {
			ex.printStackTrace();
        }

	}

	/**
	 * Sets the interface data from the project data file.
	 */
	public synchronized void setProjectData() {

		try {
			try {
		    	// A missing key (null) and an empty value both clear the field, so a project with
		    	// no image shows a blank path.
		    	if (ProjectManager.get("msgBGImgPath") != null) {
		    		if (!ProjectManager.get("msgBGImgPath").equalsIgnoreCase("")) {
		    			try {
		    				// Converts the stored URL back to a local path, for example
		    				// "file:/home/u/bg.png" gives getFile "/home/u/bg.png", which is then
		    				// made canonical. If the value is not a valid URL, the empty catch
		    				// leaves the field's previous text in place and execution continues.
		    				this.imagePathField.setText(new File(new URL(ProjectManager.get("msgBGImgPath")).getFile()).getCanonicalPath());
		    			} catch (Exception ex) {
		    			}
		    			// Moves the caret to the start so that a long path shows its leading part
		    			// instead of being scrolled to the end.
		    			this.imagePathField.setCaretPosition(0);
		    		} else {
		    			this.imagePathField.setText("");
		    		}
		    	} else {
		    		this.imagePathField.setText("");
		    	}
			} catch (Exception ex) {
				ex.printStackTrace();	
			}
		} catch (Exception ex) {
			ex.printStackTrace();
        }

	}

	private void initComponents() {
		bgImagePanel = new JPanel();
		hintPanel = new JPanel();
		hintIconLabel = new JLabel();
		sizeHintLabel = new JLabel();
		filePanel = new JPanel();
		leftSpacerLabel = new JLabel();
		fileLabel = new JLabel();
		imagePathField = new JTextField();
		fileSpacerLabel = new JLabel();
		chooseButton = new JButton();
		defaultSpacerLabel = new JLabel();
		defaultButton = new JButton();
		chooseSpacerLabel = new JLabel();
		rightSpacerLabel = new JLabel();
		gapPanel = new JPanel();
		bottomPanel = new JPanel();
		previewRowPanel = new JPanel();
		previewRowSpacerLabel = new JLabel();
		optionsPanel = new JPanel();
		radioGroupPanel = new JPanel();
		messageFormRadio = new JRadioButton();
		autoUpdateRadio = new JRadioButton();
		optionsFillerPanel = new JPanel();
		previewButtonPanel = new JPanel();
		previewButton = new JButton();
		previewSpacerLabel = new JLabel();
		bottomSpacerPanel = new JPanel();

		// Stacks the image-selection box above the preview row; the sizes below decide how
		// BoxLayout spreads extra space between them.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		setBackground(new Color(140, 160, 210));

		bgImagePanel.setLayout(new BoxLayout(bgImagePanel, BoxLayout.Y_AXIS));

		bgImagePanel.setBackground(new Color(140, 160, 210));
		bgImagePanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Messaging and Automatic Update Window Background Image", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
		// Equal minimum, preferred and maximum heights fix this box at 78 pixels tall, so a
		// vertical BoxLayout can widen it but never make it taller or shorter.
		bgImagePanel.setMaximumSize(new Dimension(32767, 78));
		bgImagePanel.setMinimumSize(new Dimension(10, 78));
		bgImagePanel.setPreferredSize(new Dimension(10, 78));
		hintPanel.setLayout(new BoxLayout(hintPanel, BoxLayout.X_AXIS));

		hintPanel.setBackground(new Color(140, 160, 210));
		// An empty 10 by 10 label that acts only as a small indent before the size hint text.
		hintIconLabel.setMaximumSize(new Dimension(10, 10));
		hintIconLabel.setMinimumSize(new Dimension(10, 10));
		hintIconLabel.setPreferredSize(new Dimension(10, 10));
		hintPanel.add(hintIconLabel);

		sizeHintLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		sizeHintLabel.setText("The preferred background image size is 320 pixels wide by 140 pixels high.");
		sizeHintLabel.setMaximumSize(new Dimension(32767, 15));
		hintPanel.add(sizeHintLabel);

		bgImagePanel.add(hintPanel);

		filePanel.setLayout(new BoxLayout(filePanel, BoxLayout.X_AXIS));

		filePanel.setBackground(new Color(140, 160, 210));
		filePanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
		filePanel.setMinimumSize(new Dimension(600, 30));
		filePanel.setPreferredSize(new Dimension(800, 30));
		leftSpacerLabel.setBackground(new Color(140, 160, 210));
		// Spacer labels like this one hold three spaces of text and a fixed size, giving set gaps
		// between the items in the file row.
		leftSpacerLabel.setText("   ");
		leftSpacerLabel.setMaximumSize(new Dimension(10, 15));
		leftSpacerLabel.setMinimumSize(new Dimension(10, 16));
		leftSpacerLabel.setPreferredSize(new Dimension(10, 16));
		filePanel.add(leftSpacerLabel);

		fileLabel.setBackground(new Color(140, 160, 210));
		fileLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		fileLabel.setText("File:");
		fileLabel.setMaximumSize(new Dimension(120, 15));
		fileLabel.setMinimumSize(new Dimension(30, 15));
		fileLabel.setPreferredSize(new Dimension(50, 15));
		filePanel.add(fileLabel);

		imagePathField.setBackground(new Color(204, 204, 204));
		imagePathField.setFont(new Font("Arial", Font.PLAIN, 12));
		imagePathField.setHorizontalAlignment(SwingConstants.LEFT);
		// A very large maximum width lets the path field take most of the extra width when the
		// panel grows, while the buttons keep their natural size.
		imagePathField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
		imagePathField.setMinimumSize(new Dimension(300, 20));
		imagePathField.setPreferredSize(new Dimension(450, 20));
		filePanel.add(imagePathField);

		fileSpacerLabel.setBackground(new Color(140, 160, 210));
		fileSpacerLabel.setText("   ");
		fileSpacerLabel.setMaximumSize(new Dimension(10, 15));
		fileSpacerLabel.setMinimumSize(new Dimension(10, 16));
		fileSpacerLabel.setPreferredSize(new Dimension(10, 16));
		filePanel.add(fileSpacerLabel);

		chooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
		chooseButton.setText("Choose...");
		chooseButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				chooseImage(evt);
			}
		});

		filePanel.add(chooseButton);

		defaultSpacerLabel.setBackground(new Color(140, 160, 210));
		defaultSpacerLabel.setText("   ");
		defaultSpacerLabel.setMaximumSize(new Dimension(10, 15));
		defaultSpacerLabel.setMinimumSize(new Dimension(10, 16));
		defaultSpacerLabel.setPreferredSize(new Dimension(10, 16));
		filePanel.add(defaultSpacerLabel);

		defaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
		defaultButton.setText("Default");
		defaultButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setDefaultImage(evt);
			}
		});

		filePanel.add(defaultButton);

		chooseSpacerLabel.setBackground(new Color(140, 160, 210));
		chooseSpacerLabel.setText("   ");
		chooseSpacerLabel.setMaximumSize(new Dimension(10, 15));
		chooseSpacerLabel.setMinimumSize(new Dimension(10, 16));
		chooseSpacerLabel.setPreferredSize(new Dimension(10, 16));
		filePanel.add(chooseSpacerLabel);

		rightSpacerLabel.setBackground(new Color(140, 160, 210));
		rightSpacerLabel.setText("   ");
		rightSpacerLabel.setMaximumSize(new Dimension(15, 15));
		rightSpacerLabel.setMinimumSize(new Dimension(15, 16));
		rightSpacerLabel.setPreferredSize(new Dimension(15, 16));
		filePanel.add(rightSpacerLabel);

		bgImagePanel.add(filePanel);

		gapPanel.setLayout(new BoxLayout(gapPanel, BoxLayout.X_AXIS));

		gapPanel.setBackground(new Color(140, 160, 210));
		gapPanel.setMaximumSize(new Dimension(32767, 4));
		gapPanel.setMinimumSize(new Dimension(5, 4));
		gapPanel.setPreferredSize(new Dimension(200, 4));
		bgImagePanel.add(gapPanel);

		add(bgImagePanel);

		bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));

		bottomPanel.setBackground(new Color(140, 160, 210));
		bottomPanel.setMaximumSize(new Dimension(32767, 90));
		bottomPanel.setMinimumSize(new Dimension(10, 90));
		bottomPanel.setPreferredSize(new Dimension(10, 90));
		previewRowPanel.setLayout(new BoxLayout(previewRowPanel, BoxLayout.X_AXIS));

		previewRowPanel.setBackground(new Color(140, 160, 210));
		previewRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 46));
		previewRowPanel.setMinimumSize(new Dimension(600, 46));
		previewRowPanel.setPreferredSize(new Dimension(800, 46));
		previewRowSpacerLabel.setBackground(new Color(140, 160, 210));
		previewRowSpacerLabel.setText("   ");
		// This spacer can stretch to 32767 pixels, so it takes up the spare width in the row and
		// pushes the radio buttons and the Preview button toward the right edge.
		previewRowSpacerLabel.setMaximumSize(new Dimension(32767, 15));
		previewRowSpacerLabel.setMinimumSize(new Dimension(15, 16));
		previewRowSpacerLabel.setPreferredSize(new Dimension(15, 16));
		previewRowPanel.add(previewRowSpacerLabel);

		optionsPanel.setLayout(new BoxLayout(optionsPanel, BoxLayout.X_AXIS));

		optionsPanel.setBackground(new Color(140, 160, 210));
		optionsPanel.setMaximumSize(new Dimension(255, 46));
		optionsPanel.setMinimumSize(new Dimension(275, 46));
		optionsPanel.setPreferredSize(new Dimension(275, 46));
		radioGroupPanel.setLayout(new BoxLayout(radioGroupPanel, BoxLayout.Y_AXIS));

		radioGroupPanel.setBackground(new Color(140, 160, 210));
		messageFormRadio.setBackground(new Color(140, 160, 210));
		messageFormRadio.setFont(new Font("Arial", Font.PLAIN, 12));
		// The message form starts selected, so pressing Preview before touching the radio buttons
		// previews the messaging window.
		messageFormRadio.setSelected(true);
		messageFormRadio.setText("Message Form");
		messageFormRadio.setHorizontalAlignment(SwingConstants.RIGHT);
		messageFormRadio.setHorizontalTextPosition(SwingConstants.LEFT);
		messageFormRadio.setMaximumSize(new Dimension(188, 23));
		messageFormRadio.setMinimumSize(new Dimension(188, 23));
		messageFormRadio.setPreferredSize(new Dimension(188, 23));
		messageFormRadio.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				selectMessageForm(evt);
			}
		});

		radioGroupPanel.add(messageFormRadio);

		autoUpdateRadio.setBackground(new Color(140, 160, 210));
		autoUpdateRadio.setFont(new Font("Arial", Font.PLAIN, 12));
		autoUpdateRadio.setText("Automatic Update Form");
		autoUpdateRadio.setHorizontalAlignment(SwingConstants.RIGHT);
		autoUpdateRadio.setHorizontalTextPosition(SwingConstants.LEFT);
		autoUpdateRadio.setMaximumSize(new Dimension(188, 23));
		autoUpdateRadio.setMinimumSize(new Dimension(188, 23));
		autoUpdateRadio.setPreferredSize(new Dimension(188, 23));
		autoUpdateRadio.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				selectAutoUpdate(evt);
			}
		});

		radioGroupPanel.add(autoUpdateRadio);

		optionsPanel.add(radioGroupPanel);

		optionsFillerPanel.setBackground(new Color(140, 160, 210));
		optionsPanel.add(optionsFillerPanel);

		previewButtonPanel.setBackground(new Color(140, 160, 210));
		previewButtonPanel.setMaximumSize(new Dimension(77, 69));
		previewButtonPanel.setMinimumSize(new Dimension(77, 69));
		previewButtonPanel.setPreferredSize(new Dimension(77, 69));
		previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
		previewButton.setLabel("Preview");
		previewButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				previewAction(evt);
			}
		});

		previewButtonPanel.add(previewButton);

		optionsPanel.add(previewButtonPanel);

		previewRowPanel.add(optionsPanel);

		previewSpacerLabel.setBackground(new Color(140, 160, 210));
		previewSpacerLabel.setText("   ");
		previewSpacerLabel.setMaximumSize(new Dimension(15, 15));
		previewSpacerLabel.setMinimumSize(new Dimension(15, 16));
		previewSpacerLabel.setPreferredSize(new Dimension(15, 16));
		previewRowPanel.add(previewSpacerLabel);

		bottomPanel.add(previewRowPanel);

		bottomSpacerPanel.setBackground(new Color(140, 160, 210));
		bottomSpacerPanel.setMinimumSize(new Dimension(5, 5));
		bottomSpacerPanel.setPreferredSize(new Dimension(5, 5));
		bottomPanel.add(bottomSpacerPanel);

		add(bottomPanel);

	}

	private void selectAutoUpdate(java.awt.event.ActionEvent evt) {

		// Acts only when the click left this button selected, and then clears the message form
		// button, which no ButtonGroup would clear on its own.
		if (this.autoUpdateRadio.isSelected()) {
			this.messageFormRadio.setSelected(false);
			this.autoUpdateRadio.setSelected(true);
		}

	}


	private void selectMessageForm(java.awt.event.ActionEvent evt) {

		// The same pattern as selectAutoUpdate: once the message form button is selected, the
		// automatic update button is cleared.
		if (this.messageFormRadio.isSelected()) {
			this.messageFormRadio.setSelected(true);
			this.autoUpdateRadio.setSelected(false);
		}

	}

	private void noOpAction(java.awt.event.ActionEvent evt) {

	}

	private void emptyAction(java.awt.event.ActionEvent evt) {

	}

	private void idleAction(java.awt.event.ActionEvent evt) {

	}

	private void previewAction(java.awt.event.ActionEvent evt) {

		try {
			if (this.messageFormRadio.isSelected()) {
				((EAPanel) ((EAPanel) this.getParentComponent()).getParentComponent()).getDataUpdate();
				// The action is created only for its effect and not kept; if neither radio button
				// is selected, no preview is shown.
				new MessagingAction();
			} else if (this.autoUpdateRadio.isSelected()) {
				((EAPanel) ((EAPanel) this.getParentComponent()).getParentComponent()).getDataUpdate();
				new AutoUpdateAction();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
        }

	}


	/**
	 * Sets the default messaging background image.
	 */
	private void setDefaultImage(java.awt.event.ActionEvent evt) {

		try {
			// Builds the default image URL from the working directory plus "/lib/images/msgbg.png"
			// and writes it straight into project data. File.toURL ends a URL with a slash when
			// the path is an existing directory, so the joined string may contain a doubled slash.
			ProjectManager.put("msgBGImgPath", new URL(new File(System.getProperty("user.dir")).toURL().toString() + "/lib/images/msgbg.png").toString());
			// Reads the stored value back rather than reusing a local variable, so the field shows
			// exactly what was saved; getCanonicalPath also collapses any doubled slash from the
			// join.
			this.imagePathField.setText(new File(new URL(ProjectManager.get("msgBGImgPath")).getFile()).getCanonicalPath());
			this.imagePathField.setCaretPosition(0);			
		} catch (Exception ex) {
			ex.printStackTrace();	
		}

	}


	/**
	 * Prompts the user to choose a new background image.
	 */
	private void chooseImage(java.awt.event.ActionEvent evt) {

		try {
			// showOpenDialog blocks until the dialog closes; Cancel or closing the window leaves
			// both the project data and the field unchanged.
			if (this.fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				// Stores the chosen file as a URL string, the same form used by setDefaultImage
				// and getDataUpdate, so setProjectData can read any of them back.
				ProjectManager.put("msgBGImgPath", this.fileChooser.getSelectedFile().toURL().toString());
    			this.imagePathField.setText(new File(new URL(ProjectManager.get("msgBGImgPath")).getFile()).getCanonicalPath());
    			this.imagePathField.setCaretPosition(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();	
		}

	}


	/**
	 * The color swatch icon.
	 */
	class ColorSwatch implements Icon {


		/* The color of the swatch. */
		Color color;


		/**
		 * Sets the color for the color swatch.
		 */
		public ColorSwatch(Color color) {
			// Keeps the given color for painting; a null color is not checked here.
			this.color = color;
		}


		/**
		 * Gets the width of the color swatch.
		 */
		public int getIconWidth() {
			return 11;
		}


		/**
		 * Gets the height of the color swatch.
		 */
		public int getIconHeight() {
			return 11;
		}


		/**
		 * Paints the color swatch.
		 */
		public void paintIcon(Component component, Graphics g, int x, int y) {
			// Paints an 11 by 11 black square first, so the one pixel left showing around the
			// inner fill forms a black border.
			g.setColor(Color.black);
			g.fillRect(x, y, getIconWidth(), getIconHeight());
			g.setColor(color);
			// Fills a 9 by 9 square inset by one pixel on each side; for example, with x and y at
			// 0 the color covers 1 to 9 in both directions.
			g.fillRect(x + 1, y + 1, getIconWidth() - 2, getIconHeight() - 2);
		}


	}


	/**
	 * Splits a string on every comma and returns its pieces as String objects in order, keeping
	 * empty pieces.
	 */
	private static Object[] splitCommaList(String string) {

		String index = "";

		ArrayList list = new ArrayList();

		// Each pass takes the text before the first comma and cuts the string to what follows it,
		// so "a,,b" yields "a", then "", and leaves "b". Input with no comma, including "", yields
		// a single element, and a trailing comma yields a trailing empty string.
		while (string.indexOf(",") != -1) {
			index = string.substring(0, string.indexOf(","));
			string = string.substring(string.indexOf(",") + 1);
			list.add(index);
		}
		// The part after the last comma is added once the loop ends, so the result always has one
		// more element than the input has commas.
		list.add(string);

		return list.toArray();

	}


}
