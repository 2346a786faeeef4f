/*
 * Lets the user choose custom background and text colors for the registration windows, and preview
 * one of three registration forms. Both colors live in ProjectManager under
 * "registrationBackgroundColor" and "registrationTextColor", each as a comma-separated
 * "red,green,blue" string; an empty or absent value means the default color. The constructor
 * builds the Swing tree, paints the swatch icons from the stored values, and then sets each check
 * box and color button from those same values. After that, each check box toggle or color choice
 * writes straight back to ProjectManager, so the panel keeps no separate copy of the colors. The
 * Preview button first asks the panel two levels up to update its data, then constructs the action
 * for the chosen form.
 */
package com.lannodor.ea.design.project.lookandfeel.colors;

import com.lannodor.ea.design.common.colorchooser.JLocalColorChooser;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.registration.actions.EnterRegistrationCodeAction;
import com.lannodor.ea.design.registration.actions.RegistrationFailedUIAction;
import com.lannodor.ea.design.registration.actions.RegistrationSuccessUIAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel that defines the background and text colors used by the
 * registration windows, and lets one of the registration forms be
 * previewed.
 */
public class RegistrationColorsPanel extends EAPanel {

	/**
	 * Creates the registration colors panel.
	 */
    public RegistrationColorsPanel() {
    	// initComponents must run first: the calls below use the check boxes and color buttons it
    	// creates, and those fields are null until then.
    	initComponents();
        // Icons are set before setProjectData decides visibility, so a button that becomes visible
        // already shows either the stored color or noColorIcon. noColorIcon is a field
        // initializer, so it is loaded before this constructor body runs.
        updateTextColorIcon();
        updateBackgroundColorIcon();
        setProjectData();
    }
    
	/**
	 * Does nothing; the selections are written to the ProjectManager
	 * as soon as they are made.
	 * 
	 */
    public synchronized void getDataUpdate(){
    	
    	
    	
    }
    
    /**
	 * Refreshes the panel based on information available
	 * from the ProjectManager.
	 * 
	 */
    public synchronized void setProjectData(){
    	// Null and "" both count as the default: the check box is ticked and the color button
    	// hidden. Any other value unticks the box and shows the button. The value is not parsed
    	// here, so a malformed string still counts as a custom color. An exception from
    	// ProjectManager is printed and leaves the remaining components as they were.
    	try {
    		if (ProjectManager.get("registrationTextColor") != null) {
				if (!ProjectManager.get("registrationTextColor").equalsIgnoreCase("")) {
					useDefaultTextColorCheckBox.setSelected(false);
					textColorButton.setVisible(true);
				} else {
					useDefaultTextColorCheckBox.setSelected(true);
					textColorButton.setVisible(false);
				}
			} else {
				useDefaultTextColorCheckBox.setSelected(true);
				textColorButton.setVisible(false);
			}
			// The background key is checked independently of the text key, so one color can be
			// custom while the other stays default.
			if (ProjectManager.get("registrationBackgroundColor") != null) {
				if (!ProjectManager.get("registrationBackgroundColor").equalsIgnoreCase("")) {
					useDefaultBackgroundColorCheckBox.setSelected(false);
					backgroundColorButton.setVisible(true);
				} else {
					useDefaultBackgroundColorCheckBox.setSelected(true);
					backgroundColorButton.setVisible(false);
				}
			} else {
				useDefaultBackgroundColorCheckBox.setSelected(true);
				backgroundColorButton.setVisible(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
        
    /**
     * Builds three stacked sections: background color, text color and preview. Every panel and
     * label shares the background RGB 140,160,210. Maximum widths of 32767 let rows stretch with
     * the window, while matching minimum, preferred and maximum heights keep each section from
     * growing vertically.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        radioGroup = new ButtonGroup();
        backgroundColorPanel = new JPanel();
        backgroundSpacer = new JPanel();
        backgroundRowPanel = new JPanel();
        backgroundLeftLabel = new JLabel();
        useDefaultBackgroundColorCheckBox = new JCheckBox();
        backgroundColorButton = new JButton();
        backgroundRightLabel1 = new JLabel();
        backgroundRightLabel2 = new JLabel();
        backgroundRightLabel3 = new JLabel();
        textColorPanel = new JPanel();
        textColorSpacer = new JPanel();
        textColorRowPanel = new JPanel();
        textColorLeftLabel = new JLabel();
        useDefaultTextColorCheckBox = new JCheckBox();
        textColorButton = new JButton();
        textColorRightLabel1 = new JLabel();
        textColorRightLabel2 = new JLabel();
        textColorRightLabel3 = new JLabel();
        previewSectionPanel = new JPanel();
        previewRowPanel = new JPanel();
        previewLeftLabel = new JLabel();
        formChoicePanel = new JPanel();
        radioPanel = new JPanel();
        registrationFormRadio = new JRadioButton();
        successRadio = new JRadioButton();
        failureRadio = new JRadioButton();
        radioSpacerPanel = new JPanel();
        previewButtonPanel = new JPanel();
        previewButton = new JButton();
        previewRightLabel = new JLabel();
        previewBottomSpacer = new JPanel();

		// The vertical BoxLayout stacks children top to bottom in the order they are added below:
		// the background section, then the text section, then the preview section.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));            setBackground(new Color(140, 160, 210));
        backgroundColorPanel.setLayout(new BoxLayout(backgroundColorPanel, BoxLayout.Y_AXIS));
        backgroundColorPanel.setBackground(new Color(140, 160, 210));
        // The TitledBorder arguments 0,0 select the default title justification and position. Font
        // style 1 is bold; the controls later use style 0, which is plain. The etched border takes
        // a light highlight color and a darker shadow color.
        backgroundColorPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Background Color", 0, 0, new Font("Arial", 1, 12)));
        // Maximum, minimum and preferred height are all 60, so BoxLayout holds this section at 60
        // pixels tall while its width can stretch up to 32767.
        backgroundColorPanel.setMaximumSize(new Dimension(32767, 60));
        backgroundColorPanel.setMinimumSize(new Dimension(10, 60));
        backgroundColorPanel.setPreferredSize(new Dimension(10, 60));
        // An empty 4-pixel-high panel puts a gap between the border title and the control row
        // below it.
        backgroundSpacer.setLayout(new BoxLayout(backgroundSpacer, BoxLayout.X_AXIS));
        backgroundSpacer.setBackground(new Color(140, 160, 210));
        backgroundSpacer.setMaximumSize(new Dimension(32767, 4));
        backgroundSpacer.setMinimumSize(new Dimension(5, 4));
        backgroundSpacer.setPreferredSize(new Dimension(200, 4));
        backgroundColorPanel.add(backgroundSpacer);
        // The row runs left to right: a 10-pixel label spacer, the 300-pixel check box, the 35 by
        // 20 color button, two 10-pixel spacers, and a final label whose 32767 maximum width
        // absorbs the leftover space, keeping the controls at the left.
        backgroundRowPanel.setLayout(new BoxLayout(backgroundRowPanel, BoxLayout.X_AXIS));
        backgroundRowPanel.setBackground(new Color(140, 160, 210));
        backgroundRowPanel.setMaximumSize(new Dimension(32767, 20));
        backgroundRowPanel.setMinimumSize(new Dimension(5, 20));
        backgroundRowPanel.setPreferredSize(new Dimension(200, 20));
        backgroundLeftLabel.setBackground(new Color(140, 160, 210));
        // These labels hold only three spaces and serve as spacers; their size settings matter,
        // not their text.
        backgroundLeftLabel.setText("   ");
        backgroundLeftLabel.setMaximumSize(new Dimension(10, 15));
        backgroundLeftLabel.setMinimumSize(new Dimension(10, 16));
        backgroundLeftLabel.setPreferredSize(new Dimension(10, 16));
        backgroundRowPanel.add(backgroundLeftLabel);
        useDefaultBackgroundColorCheckBox.setBackground(new Color(140, 160, 210));
        useDefaultBackgroundColorCheckBox.setFont(new Font("Arial", 0, 12));
        // Starts ticked to match the default state; setProjectData, called from the constructor,
        // then resets it from the stored value.
        useDefaultBackgroundColorCheckBox.setSelected(true);
        useDefaultBackgroundColorCheckBox.setText("Use default registration window background color");
        useDefaultBackgroundColorCheckBox.setMaximumSize(new Dimension(300, 23));
        useDefaultBackgroundColorCheckBox.setMinimumSize(new Dimension(300, 23));
        useDefaultBackgroundColorCheckBox.setPreferredSize(new Dimension(300, 23));
        // Action events fire on user clicks, not on the setSelected calls in setProjectData, so
        // loading project data never writes back to ProjectManager through this listener.
        useDefaultBackgroundColorCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onUseDefaultBackgroundToggled(evt);
            }
        });

        backgroundRowPanel.add(useDefaultBackgroundColorCheckBox);
        backgroundColorButton.setBackground(new Color(140, 160, 210));
        backgroundColorButton.setMaximumSize(new Dimension(35, 20));
        backgroundColorButton.setMinimumSize(new Dimension(35, 20));
        backgroundColorButton.setPreferredSize(new Dimension(35, 20));
        // Clicking the button opens the color chooser; its icon shows the current color as a
        // swatch, or noColorIcon when none is stored.
        backgroundColorButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chooseBackgroundColor(evt);
            }
        });

        backgroundRowPanel.add(backgroundColorButton);
        backgroundRightLabel1.setBackground(new Color(140, 160, 210));
        backgroundRightLabel1.setText("   ");
        backgroundRightLabel1.setMaximumSize(new Dimension(10, 15));
        backgroundRightLabel1.setMinimumSize(new Dimension(10, 16));
        backgroundRightLabel1.setPreferredSize(new Dimension(10, 16));
        backgroundRowPanel.add(backgroundRightLabel1);
        backgroundRightLabel2.setBackground(new Color(140, 160, 210));
        backgroundRightLabel2.setText("   ");
        backgroundRightLabel2.setMaximumSize(new Dimension(10, 15));
        backgroundRightLabel2.setMinimumSize(new Dimension(10, 15));
        backgroundRightLabel2.setPreferredSize(new Dimension(10, 15));
        backgroundRowPanel.add(backgroundRightLabel2);
        backgroundRightLabel3.setBackground(new Color(140, 160, 210));
        backgroundRightLabel3.setText("   ");
        backgroundRightLabel3.setMaximumSize(new Dimension(32767, 15));
        backgroundRightLabel3.setMinimumSize(new Dimension(10, 15));
        backgroundRightLabel3.setPreferredSize(new Dimension(10, 15));
        backgroundRowPanel.add(backgroundRightLabel3);
        backgroundColorPanel.add(backgroundRowPanel);
        
		add(backgroundColorPanel);
        // The text color section repeats the background section with the same sizes, spacers and
        // colors; only the label text and the listeners, which use the text key, differ.
        textColorPanel.setLayout(new BoxLayout(textColorPanel, BoxLayout.Y_AXIS));
        textColorPanel.setBackground(new Color(140, 160, 210));
        textColorPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Text Color", 0, 0, new Font("Arial", 1, 12)));
        textColorPanel.setMaximumSize(new Dimension(32767, 60));
        textColorPanel.setMinimumSize(new Dimension(10, 60));
        textColorPanel.setPreferredSize(new Dimension(10, 60));
        textColorSpacer.setLayout(new BoxLayout(textColorSpacer, BoxLayout.X_AXIS));
        textColorSpacer.setBackground(new Color(140, 160, 210));
        textColorSpacer.setMaximumSize(new Dimension(32767, 4));
        textColorSpacer.setMinimumSize(new Dimension(5, 4));
        textColorSpacer.setPreferredSize(new Dimension(200, 4));
        textColorPanel.add(textColorSpacer);
        textColorRowPanel.setLayout(new BoxLayout(textColorRowPanel, BoxLayout.X_AXIS));
        textColorRowPanel.setBackground(new Color(140, 160, 210));
        textColorRowPanel.setMaximumSize(new Dimension(32767, 20));
        textColorRowPanel.setMinimumSize(new Dimension(5, 20));
        textColorRowPanel.setPreferredSize(new Dimension(200, 20));
        textColorLeftLabel.setBackground(new Color(140, 160, 210));
        textColorLeftLabel.setText("   ");
        textColorLeftLabel.setMaximumSize(new Dimension(10, 15));
        textColorLeftLabel.setMinimumSize(new Dimension(10, 16));
        textColorLeftLabel.setPreferredSize(new Dimension(10, 16));
        textColorRowPanel.add(textColorLeftLabel);
        useDefaultTextColorCheckBox.setBackground(new Color(140, 160, 210));
        useDefaultTextColorCheckBox.setFont(new Font("Arial", 0, 12));
        useDefaultTextColorCheckBox.setSelected(true);
        useDefaultTextColorCheckBox.setText("Use default registration window text color");
        useDefaultTextColorCheckBox.setMaximumSize(new Dimension(300, 23));
        useDefaultTextColorCheckBox.setMinimumSize(new Dimension(300, 23));
        useDefaultTextColorCheckBox.setPreferredSize(new Dimension(300, 23));
        useDefaultTextColorCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onUseDefaultTextColorToggled(evt);
            }
        });

        textColorRowPanel.add(useDefaultTextColorCheckBox);
        textColorButton.setBackground(new Color(140, 160, 210));
        textColorButton.setMaximumSize(new Dimension(35, 20));
        textColorButton.setMinimumSize(new Dimension(35, 20));
        textColorButton.setPreferredSize(new Dimension(35, 20));
        textColorButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chooseTextColor(evt);
            }
        });

        textColorRowPanel.add(textColorButton);
        textColorRightLabel1.setBackground(new Color(140, 160, 210));
        textColorRightLabel1.setText("   ");
        textColorRightLabel1.setMaximumSize(new Dimension(10, 15));
        textColorRightLabel1.setMinimumSize(new Dimension(10, 16));
        textColorRightLabel1.setPreferredSize(new Dimension(10, 16));
        textColorRowPanel.add(textColorRightLabel1);
        textColorRightLabel2.setBackground(new Color(140, 160, 210));
        textColorRightLabel2.setText("   ");
        textColorRightLabel2.setMaximumSize(new Dimension(10, 15));
        textColorRightLabel2.setMinimumSize(new Dimension(10, 15));
        textColorRightLabel2.setPreferredSize(new Dimension(10, 15));
        textColorRowPanel.add(textColorRightLabel2);
        textColorRightLabel3.setBackground(new Color(140, 160, 210));
        textColorRightLabel3.setText("   ");
        textColorRightLabel3.setMaximumSize(new Dimension(32767, 15));
        textColorRightLabel3.setMinimumSize(new Dimension(10, 15));
        textColorRightLabel3.setPreferredSize(new Dimension(10, 15));
        textColorRowPanel.add(textColorRightLabel3);
        textColorPanel.add(textColorRowPanel);
        
		add(textColorPanel);
        // The preview section is 90 pixels tall: a 69-pixel row holding the form choices and the
        // Preview button, then a small spacer panel at the bottom.
        previewSectionPanel.setLayout(new BoxLayout(previewSectionPanel, BoxLayout.Y_AXIS));
        previewSectionPanel.setBackground(new Color(140, 160, 210));
        previewSectionPanel.setMaximumSize(new Dimension(32767, 90));
        previewSectionPanel.setMinimumSize(new Dimension(10, 90));
        previewSectionPanel.setPreferredSize(new Dimension(10, 90));
        previewRowPanel.setLayout(new BoxLayout(previewRowPanel, BoxLayout.X_AXIS));
        previewRowPanel.setBackground(new Color(140, 160, 210));
        previewRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 69));
        previewRowPanel.setMinimumSize(new Dimension(600, 69));
        previewRowPanel.setPreferredSize(new Dimension(800, 69));
        previewLeftLabel.setBackground(new Color(140, 160, 210));
        previewLeftLabel.setText("   ");
        // This label can grow to 32767 wide, while formChoicePanel is capped at 255 and the right
        // label at 15. Spare width therefore collects here and pushes the radio buttons and
        // Preview button toward the right edge.
        previewLeftLabel.setMaximumSize(new Dimension(32767, 15));
        previewLeftLabel.setMinimumSize(new Dimension(15, 16));
        previewLeftLabel.setPreferredSize(new Dimension(15, 16));
        previewRowPanel.add(previewLeftLabel);
        formChoicePanel.setLayout(new BoxLayout(formChoicePanel, BoxLayout.X_AXIS));
        formChoicePanel.setBackground(new Color(140, 160, 210));
        formChoicePanel.setMaximumSize(new Dimension(255, 69));
        radioPanel.setLayout(new BoxLayout(radioPanel, BoxLayout.Y_AXIS));
        radioPanel.setBackground(new Color(140, 160, 210));
        registrationFormRadio.setBackground(new Color(140, 160, 210));
        registrationFormRadio.setFont(new Font("Arial", 0, 12));
        // Starts selected, so Preview shows the registration form until another choice is made.
        registrationFormRadio.setSelected(true);
        registrationFormRadio.setText("Registration Form");
        // RIGHT alignment with text position LEFT puts each label before its button and
        // right-justifies both within the fixed 188-pixel width, so the three buttons line up in
        // one column.
        registrationFormRadio.setHorizontalAlignment(SwingConstants.RIGHT);
        registrationFormRadio.setHorizontalTextPosition(SwingConstants.LEFT);
        registrationFormRadio.setMaximumSize(new Dimension(188, 23));
        registrationFormRadio.setMinimumSize(new Dimension(188, 23));
        registrationFormRadio.setPreferredSize(new Dimension(188, 23));
        // Each radio listener clears the other two buttons, leaving at most one selected for
        // onPreviewClicked to read.
        registrationFormRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onRegistrationFormRadioSelected(evt);
            }
        });

        radioPanel.add(registrationFormRadio);
        successRadio.setBackground(new Color(140, 160, 210));
        successRadio.setFont(new Font("Arial", 0, 12));
        successRadio.setText("Registration Success Form");
        successRadio.setHorizontalAlignment(SwingConstants.RIGHT);
        successRadio.setHorizontalTextPosition(SwingConstants.LEFT);
        successRadio.setMaximumSize(new Dimension(188, 23));
        successRadio.setMinimumSize(new Dimension(188, 23));
        successRadio.setPreferredSize(new Dimension(188, 23));
        successRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onSuccessRadioSelected(evt);
            }
        });

        radioPanel.add(successRadio);
        failureRadio.setBackground(new Color(140, 160, 210));
        failureRadio.setFont(new Font("Arial", 0, 12));
        failureRadio.setText("Registration Failure Form");
        failureRadio.setHorizontalAlignment(SwingConstants.RIGHT);
        failureRadio.setHorizontalTextPosition(SwingConstants.LEFT);
        failureRadio.setMaximumSize(new Dimension(188, 23));
        failureRadio.setMinimumSize(new Dimension(188, 23));
        failureRadio.setPreferredSize(new Dimension(188, 23));
        failureRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onFailureRadioSelected(evt);
            }
        });

        radioPanel.add(failureRadio);
        formChoicePanel.add(radioPanel);
        radioSpacerPanel.setBackground(new Color(140, 160, 210));
        formChoicePanel.add(radioSpacerPanel);
        // The button panel is fixed at 77 by 69 and keeps JPanel's default flow layout, which
        // centers the Preview button horizontally near the top.
        previewButtonPanel.setBackground(new Color(140, 160, 210));
        previewButtonPanel.setMaximumSize(new Dimension(77, 69));
        previewButtonPanel.setMinimumSize(new Dimension(77, 69));
        previewButtonPanel.setPreferredSize(new Dimension(77, 69));
        previewButton.setFont(new Font("Arial", 0, 12));
        previewButton.setLabel("Preview");
        previewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onPreviewClicked(evt);
            }
        });

        previewButtonPanel.add(previewButton);
        formChoicePanel.add(previewButtonPanel);
        previewRowPanel.add(formChoicePanel);
        previewRightLabel.setBackground(new Color(140, 160, 210));
        previewRightLabel.setText("   ");
        previewRightLabel.setMaximumSize(new Dimension(15, 15));
        previewRightLabel.setMinimumSize(new Dimension(15, 16));
        previewRightLabel.setPreferredSize(new Dimension(15, 16));
        previewRowPanel.add(previewRightLabel);
        previewSectionPanel.add(previewRowPanel);
        previewBottomSpacer.setBackground(new Color(140, 160, 210));
        previewBottomSpacer.setMinimumSize(new Dimension(5, 5));
        previewBottomSpacer.setPreferredSize(new Dimension(5, 5));
        previewSectionPanel.add(previewBottomSpacer);
        
		add(previewSectionPanel);
    }//GEN-END:initComponents
    
    /**
	 * Updates other radio buttons so that only one is selected.
	 * 
	 * @param evt the <code>ActionEvent</code>.
	 */
    private void onFailureRadioSelected(ActionEvent evt) {
    	// Acts only when the click left failureRadio selected, and then clears the other two;
    	// otherwise the other buttons are left as they are.
    	if (failureRadio.isSelected()) {
			registrationFormRadio.setSelected(false);
			failureRadio.setSelected(true);
			successRadio.setSelected(false);
		}        
    }
    
    /**
	 * Updates other radio buttons so that only one is selected.
	 * 
	 * @param evt the <code>ActionEvent</code>.
	 */
    private void onSuccessRadioSelected(ActionEvent evt) {
    	// Same rule for successRadio: the other two are cleared only when the click left this
    	// button selected.
    	if (successRadio.isSelected()) {
			registrationFormRadio.setSelected(false);
			failureRadio.setSelected(false);
			successRadio.setSelected(true);
		}        
    }
    
    /** 
	 * Updates other radio buttons so that only one is selected.
	 * 
	 * @param evt the <code>ActionEvent</code>.
	 */	
    private void onRegistrationFormRadioSelected(ActionEvent evt) {
    	// Same rule for registrationFormRadio, which is the initial selection.
    	if (registrationFormRadio.isSelected()) {
			registrationFormRadio.setSelected(true);
			failureRadio.setSelected(false);
			successRadio.setSelected(false);
		}         
    }
    
    /**
	 * Opens the dailog based on type choosen with a preview of how that 
	 * page can be made to look.
	 * 
	 * @param evt the <code>ActionEvent</code>.
	 */
    private void onPreviewClicked(ActionEvent evt) {
    	// The buttons are tested in the order registration form, failure, success, and the first
    	// selected one decides the preview. If none is selected, nothing happens.
    	try {
    		// Before building the preview, getDataUpdate is called on the panel two
    		// getParentComponent steps above this one, so that panel can update its data before
    		// the form is shown.
    		if (registrationFormRadio.isSelected() == true) {
    	    	((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();
				// Only the constructor runs here; the new action object is not stored.
				new EnterRegistrationCodeAction();
			} else if (failureRadio.isSelected() == true) {
    			((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();
    			new RegistrationFailedUIAction();
			} else if (successRadio.isSelected() == true) {
    			((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();
    			new RegistrationSuccessUIAction();
			}        	
    	} catch (Exception e) {
			// Any exception, including a ClassCastException when either parent above this panel is
			// not an EAPanel, is printed and the click is otherwise ignored.
			e.printStackTrace();
		}
    }
    
    /**
	 * Handles the background color check box and shows/hides the button
	 * as need based on selection.
	 * 
	 * @param evt the <code>ActionEvent</code>.
	 */
    private void onUseDefaultBackgroundToggled(ActionEvent evt) {
		try {
			// Ticking stores "" so the key reads as default. Unticking writes nothing, so the key
			// stays "" until a color is picked; a later setProjectData call in that state would
			// tick the box again.
			if (useDefaultBackgroundColorCheckBox.isSelected()) {
				ProjectManager.put("registrationBackgroundColor", "");
				backgroundColorButton.setVisible(false);
			} else {
				backgroundColorButton.setVisible(true);
				// Redraws the icon from the stored value; after an earlier tick that value is "",
				// so noColorIcon is shown.
				updateBackgroundColorIcon();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}    	
    }
    
    /**
	 * Displays the color chooser and sets the customers choice to the 
	 * project manager.
	 * 
	 * @param evt the <code>ActionEvent</code>.
	 */
    private void chooseBackgroundColor(ActionEvent evt) {
    	// The chooser starts at the stored color when one exists, else at white 255,255,255. For
    	// example, a stored "12,34,56" splits into "12","34","56" and opens the chooser at
    	// Color(12,34,56). The chosen color is written back as "r,g,b", so pure red becomes
    	// "255,0,0", and the button icon becomes a swatch of it.
    	if (ProjectManager.get("registrationBackgroundColor") != null) {
			if (!ProjectManager.get("registrationBackgroundColor").equalsIgnoreCase("")) {
				Object[] colorElements = splitColorString(ProjectManager.get("registrationBackgroundColor"));
				// Only the first three split parts are read; any extra parts are ignored.
				Color initColor = new Color(new Integer((String) colorElements[0]).intValue(), new Integer((String) colorElements[1]).intValue(), new Integer((String) colorElements[2]).intValue());
				Color customerColor = JLocalColorChooser.showDialog(this, "Color Chooser", initColor);
				ProjectManager.put("registrationBackgroundColor", String.valueOf(customerColor.getRed()) + "," + String.valueOf(customerColor.getGreen()) + "," + String.valueOf(customerColor.getBlue()));
				backgroundColorButton.setIcon(new ColorSwatch(customerColor));
			} else {
				// "" and null are treated alike: both start the chooser at white.
				Color initColor = new Color(255, 255, 255);
				Color customerColor = JLocalColorChooser.showDialog(this, "Color Chooser", initColor);
				ProjectManager.put("registrationBackgroundColor", String.valueOf(customerColor.getRed()) + "," + String.valueOf(customerColor.getGreen()) + "," + String.valueOf(customerColor.getBlue()));
				backgroundColorButton.setIcon(new ColorSwatch(customerColor));
			}
		} else {
			Color initColor = new Color(255, 255, 255);
			Color customerColor = JLocalColorChooser.showDialog(this, "Color Chooser", initColor);
			ProjectManager.put("registrationBackgroundColor", String.valueOf(customerColor.getRed()) + "," + String.valueOf(customerColor.getGreen()) + "," + String.valueOf(customerColor.getBlue()));
			backgroundColorButton.setIcon(new ColorSwatch(customerColor));
		}        
		
    }
    
    /**
	 * Handles the text color check box and shows/hides the button
	 * as need based on selection.
	 * 
	 * @param evt the <code>ActionEvent</code>.
	 */
    private void onUseDefaultTextColorToggled(ActionEvent evt) {
		try {
			if (useDefaultTextColorCheckBox.isSelected()) {
				ProjectManager.put("registrationTextColor", "");
				textColorButton.setVisible(false);
			} else {
				textColorButton.setVisible(true);
				updateTextColorIcon();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}    	
    }
    
    /**
	 * Displays the color chooser and sets the customers choice to the 
	 * project manager.
	 * 
	 * @param evt the <code>ActionEvent</code>.
	 */
    private void chooseTextColor(ActionEvent evt) {
		// Same flow as chooseBackgroundColor, but for the text key. The stored string and the
		// button's swatch are updated together, so the icon matches what is saved.
		if (ProjectManager.get("registrationTextColor") != null) {
			if (!ProjectManager.get("registrationTextColor").equalsIgnoreCase("")) {
				Object[] colorElements = splitColorString(ProjectManager.get("registrationTextColor"));
				Color initColor = new Color(new Integer((String) colorElements[0]).intValue(), new Integer((String) colorElements[1]).intValue(), new Integer((String) colorElements[2]).intValue());
				Color customerColor = JLocalColorChooser.showDialog(this, "Color Chooser", initColor);
				ProjectManager.put("registrationTextColor", String.valueOf(customerColor.getRed()) + "," + String.valueOf(customerColor.getGreen()) + "," + String.valueOf(customerColor.getBlue()));
				textColorButton.setIcon(new ColorSwatch(customerColor));
			} else {
				Color initColor = new Color(255, 255, 255);
				Color customerColor = JLocalColorChooser.showDialog(this, "Color Chooser", initColor);
				ProjectManager.put("registrationTextColor", String.valueOf(customerColor.getRed()) + "," + String.valueOf(customerColor.getGreen()) + "," + String.valueOf(customerColor.getBlue()));
				textColorButton.setIcon(new ColorSwatch(customerColor));
			}
		} else {
			Color initColor = new Color(255, 255, 255);
			Color customerColor = JLocalColorChooser.showDialog(this, "Color Chooser", initColor);
			ProjectManager.put("registrationTextColor", String.valueOf(customerColor.getRed()) + "," + String.valueOf(customerColor.getGreen()) + "," + String.valueOf(customerColor.getBlue()));
			textColorButton.setIcon(new ColorSwatch(customerColor));
		}
    }  

    /**
	 * Updates the display for the color selection for the text.
	 * 
	 */
	private void updateTextColorIcon() {
		try {
			Color defaultColor = new Color(255, 255, 255);

			// A stored "r,g,b" value becomes a ColorSwatch, and null or "" becomes noColorIcon. A
			// non-numeric part throws NumberFormatException, a part outside 0 to 255 makes Color
			// throw IllegalArgumentException, and fewer than three parts indexes past the array.
			// Each of these is printed by the catch, and the previous icon stays.
			if (ProjectManager.get("registrationTextColor") != null) {
				if (!ProjectManager.get("registrationTextColor").equalsIgnoreCase("")) {
					Object[] colorElements = splitColorString(ProjectManager.get("registrationTextColor"));
					Color newColor = new Color(new Integer((String) colorElements[0]).intValue(), new Integer((String) colorElements[1]).intValue(), new Integer((String) colorElements[2]).intValue());
					textColorButton.setIcon(new ColorSwatch(newColor));
				} else {
					textColorButton.setIcon(noColorIcon);
				}
			} else {
				textColorButton.setIcon(noColorIcon);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Updates the display for the color selection for the background.
	 * 
	 */
	private void updateBackgroundColorIcon() {
		try {
			Color defaultColor = new Color(255, 255, 255);

			// Same rules as updateTextColorIcon, applied to the background key and
			// backgroundColorButton.
			if (ProjectManager.get("registrationBackgroundColor") != null) {
				if (!ProjectManager.get("registrationBackgroundColor").equalsIgnoreCase("")) {
					Object[] colorElements = splitColorString(ProjectManager.get("registrationBackgroundColor"));
					Color newColor = new Color(new Integer((String) colorElements[0]).intValue(), new Integer((String) colorElements[1]).intValue(), new Integer((String) colorElements[2]).intValue());
					backgroundColorButton.setIcon(new ColorSwatch(newColor));
				} else {
					backgroundColorButton.setIcon(noColorIcon);
				}
			} else {
				backgroundColorButton.setIcon(noColorIcon);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Gets the individual color elements seperated by a comma.
	 * 
	 * @param colorStr the string of color elements.
	 */
	private static Object[] splitColorString(String colorStr) {
		// Cuts the string at each comma in turn and then adds the final remainder, so "10,20,30"
		// gives "10","20","30". Parts are not trimmed, so " 20" keeps its space and fails the
		// Integer parse. "" gives one empty part, and a trailing comma as in "1,2," gives a
		// trailing empty part. Callers check for null and "" before calling, and cast the Object
		// elements back to String.
		ArrayList array = new ArrayList();
		String elements = "";
		while (colorStr.indexOf(",") != -1) {
			elements = colorStr.substring(0, colorStr.indexOf(","));
			colorStr = colorStr.substring(colorStr.indexOf(",") + 1);
			array.add(elements);
		}
		array.add(colorStr);
		return array.toArray();
	}

	/**
	 * Inner class that is responsible for the dispaying the
	 * color swatch for the text or background element that
	 * has been selected.
	 * 
	 */
	class ColorSwatch implements Icon {
	    /**
	     * The color painted inside the black frame, set once by the constructor.
	     */
	    Color color;
	    public ColorSwatch( Color color ) {
	        this.color = color;
	    }
	    /**
	     * The icon is a fixed 11 by 11 pixels regardless of the 35 by 20 button, which centers it.
	     */
	    public int getIconWidth() { return 11; }
	    public int getIconHeight() { return 11; }
	    /**
	     * Fills the whole 11 by 11 square black, then paints a 9 by 9 square one pixel in, leaving
	     * a one-pixel black frame. At x=5, y=5 the color covers pixels 6 through 14 on both axes.
	     */
	    public void paintIcon( Component component, Graphics g, int x, int y ) {
	        g.setColor( Color.black );
	        g.fillRect( x , y , getIconWidth() , getIconHeight() );
	        g.setColor( color );
	        g.fillRect( x+1 , y+1 , getIconWidth()-2 , getIconHeight()-2 );
	    }
	}    
    
	//GEN-BEGIN:variables
    private ButtonGroup radioGroup;
    private JPanel backgroundColorPanel;
    private JPanel backgroundSpacer;
    private JPanel backgroundRowPanel;
    private JLabel backgroundLeftLabel;
    /**
     * Ticked means the background key holds "" or is absent; in this panel, only this check box's
     * handler clears a stored background color.
     */
    private JCheckBox useDefaultBackgroundColorCheckBox;
    /**
     * Visible only while a custom background color is in use; its icon is set by
     * updateBackgroundColorIcon and chooseBackgroundColor.
     */
    private JButton backgroundColorButton;
    private JLabel backgroundRightLabel1;
    private JLabel backgroundRightLabel2;
    private JLabel backgroundRightLabel3;
    private JPanel textColorPanel;
    private JPanel textColorSpacer;
    private JPanel textColorRowPanel;
    private JLabel textColorLeftLabel;
    private JCheckBox useDefaultTextColorCheckBox;
    /**
     * Text counterpart of backgroundColorButton: shown only while useDefaultTextColorCheckBox is
     * unticked.
     */
    private JButton textColorButton;
    private JLabel textColorRightLabel1;
    private JLabel textColorRightLabel2;
    private JLabel textColorRightLabel3;
    private JPanel previewSectionPanel;
    private JPanel previewRowPanel;
    private JLabel previewLeftLabel;
    private JPanel formChoicePanel;
    private JPanel radioPanel;
    /**
     * The three preview choices read by onPreviewClicked; their listeners keep at most one
     * selected.
     */
    private JRadioButton registrationFormRadio;
    private JRadioButton successRadio;
    private JRadioButton failureRadio;
    private JPanel radioSpacerPanel;
    private JPanel previewButtonPanel;
    private JButton previewButton;
    private JLabel previewRightLabel;
    private JPanel previewBottomSpacer;
    /**
     * Loaded from the classpath resource when the panel is created, and shown on a color button
     * whenever no color is stored for it.
     */
    private ImageIcon noColorIcon = new ImageIcon(getClass().getResource("/images/nocolor.png"));
    //GEN-END:variables
    
}
