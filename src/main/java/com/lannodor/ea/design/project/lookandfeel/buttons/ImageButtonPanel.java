/*
 * Builds the Swing form that edits image-button settings for a button bar, a payment continue
 * button, a secondary payment button and an auto-update background color, and moves those settings
 * between the widgets and ProjectManager keys. The constructor lays out the widgets in
 * buildComponents, paints the two color buttons, then fills every widget from stored keys in
 * setProjectData, using fixed defaults where a key is absent or empty. Changes flow back in two
 * ways: the Choose, Default and color handlers write their keys at once, while getDataUpdate, run
 * when the panel loses focus, copies the spinners, path fields and action settings and then calls
 * saveTempNow. Image paths are stored as file URLs and shown as canonical file paths in the
 * fields, and colors are stored as "r,g,b" strings that splitColorComponents takes apart. The
 * Preview button refreshes data on an EAPanel two parents up and then constructs the action for
 * the selected window.
 */
package com.lannodor.ea.design.project.lookandfeel.buttons;

import com.lannodor.ea.design.common.colorchooser.JLocalColorChooser;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.filechooser.ImageFileFilter;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.payments.actions.BuyNowAction;
import com.lannodor.ea.design.project.lookandfeel.preview.actions.StartVerticalButtonBarThemeAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ImageButtonPanel extends EAPanel {
    //other vars
    ImageFileFilter imageFileFilter = new ImageFileFilter( new String[] {"gif","jpg","jpeg","png"}, "Select an image file" );
    /**
     * One chooser serves all nine Choose... buttons, so each dialog opens in the directory where
     * the previous one was left. A cancelled dialog returns something other than APPROVE_OPTION,
     * and the handlers then change no key and no field.
     */
    JFileChooser fileChooser = new JFileChooser();
    //icons
    private ImageIcon noColorIcon = new ImageIcon(getClass().getResource("/images/nocolor.png"));

    private JButton autoUpdateColorButton;
    private JButton focusFileChooseButton;
    private JButton continueFocusChooseButton;
    private JButton secondaryFocusChooseButton;
    private JButton focusFileDefaultButton;
    private JButton continueFocusDefaultButton;
    private JButton secondaryFocusDefaultButton;
    private JButton clickFileChooseButton;
    private JButton continueClickChooseButton;
    private JButton secondaryClickChooseButton;
    private JButton clickFileDefaultButton;
    private JButton continueClickDefaultButton;
    private JButton secondaryClickDefaultButton;
    private JButton faceFileChooseButton;
    private JButton continueFaceChooseButton;
    private JButton secondaryFaceChooseButton;
    private JButton faceFileDefaultButton;
    private JButton continueFaceDefaultButton;
    private JButton secondaryFaceDefaultButton;
    /**
     * autoUpdateColorRow, despite its name, is the top row of the button-bar section and holds the
     * enabled box and the width and height spinners, while autoUpdateColorLine is the row inside
     * the auto-update color panel.
     */
    private JPanel autoUpdateColorRow;
    private JPanel continueWidthRow;
    private JPanel secondaryWidthRow;
    private JPanel autoUpdateColorLine;
    private JLabel buttonBarLeadSpacer;
    private JLabel secondaryColorAfterButtonSpacer;
    private JLabel continueWidthLeadSpacer;
    private JLabel secondaryWidthLeadSpacer;
    private JLabel autoUpdateColorLeadSpacer;
    private JButton previewButton;
    private JPanel secondaryClickRow;
    private JPanel secondaryFocusRow;
    private JPanel bottomRowPanel;
    private JPanel buttonFaceRow;
    private JPanel buttonClickRow;
    private JPanel buttonFocusRow;
    private JPanel continueFaceRow;
    private JPanel continueClickRow;
    private JPanel continueFocusRow;
    private JPanel secondaryFaceRow;
    private JPanel bottomPanel;
    private JPanel buttonBarPanel;
    private JPanel continueButtonPanel;
    private JPanel secondaryButtonPanel;
    private JPanel autoUpdateColorPanel;
    private JPanel actionTypeRow;
    private JPanel buttonBarSeparator;
    private JPanel continueSeparator;
    private JPanel secondarySeparator;
    private JPanel bottomFiller;
    private JButton secondaryColorButton;
    /**
     * The selection index doubles as the stored action code: getDataUpdate writes index 0, 1 and 2
     * as "-1", "0" and "1" under secondaryPaymentMethodType, and setProjectData maps them back.
     * The item order set in buildComponents must therefore stay as it is.
     */
    private JComboBox actionTypeCombo;
    private JCheckBox secondaryEnabledBox;
    private JPanel windowChoicePanel;
    private JPanel windowRadioPanel;
    private JPanel previewPanel;
    private JPanel windowChoiceFiller;
    private JLabel secondaryFocusLabel;
    private JLabel buttonFaceLabel;
    private JLabel buttonClickLabel;
    private JLabel buttonFocusLabel;
    private JLabel continueFaceLabel;
    private JLabel continueClickLabel;
    private JLabel continueFocusLabel;
    private JLabel secondaryClickLabel;
    private JLabel secondaryFaceLabel;
    private JLabel continueFaceRowLeadSpacer;
    private JLabel buttonFaceRowLeadSpacer;
    private JLabel secondaryFaceRowLeadSpacer;
    private JLabel continueWidthLabel;
    private JLabel continueWidthSpacer;
    private JLabel continueHeightLabel;
    private JLabel continueHeightSpacer;
    private JLabel continueWidthRowTrailSpacer;
    private JLabel continueFaceAfterFieldSpacer;
    private JLabel continueFaceAfterChooseSpacer;
    private JLabel continueFaceAfterDefaultSpacer;
    private JLabel continueFaceRowTrailSpacer;
    private JLabel continueClickRowLeadSpacer;
    private JLabel continueClickAfterFieldSpacer;
    private JLabel continueClickAfterChooseSpacer;
    private JLabel continueClickAfterDefaultSpacer;
    private JLabel continueClickRowTrailSpacer;
    private JLabel continueFocusRowLeadSpacer;
    private JLabel continueFocusAfterChooseSpacer;
    private JLabel continueFocusAfterDefaultSpacer;
    private JLabel continueFocusRowTrailSpacer;
    private JLabel continueFocusAfterFieldSpacer;
    private JLabel secondaryWidthLabel;
    private JLabel secondaryWidthSpacer;
    private JLabel secondaryHeightLabel;
    private JLabel secondaryHeightSpacer;
    private JLabel secondaryWidthRowTrailSpacer;
    private JLabel autoUpdateColorTrailSpacer;
    private JLabel bottomRowSpacer;
    private JLabel actionTypeLabel;
    private JLabel actionTypeRowLeadSpacer;
    private JLabel actionTypeSpacer;
    private JLabel actionLabel;
    private JLabel actionRowTrailSpacer;
    private JLabel buttonFaceAfterFieldSpacer;
    private JLabel buttonFaceAfterChooseSpacer;
    private JLabel buttonFaceAfterDefaultSpacer;
    private JLabel buttonFaceRowTrailSpacer;
    private JLabel buttonClickRowLeadSpacer;
    private JLabel buttonClickAfterFieldSpacer;
    private JLabel buttonClickAfterChooseSpacer;
    private JLabel buttonClickAfterDefaultSpacer;
    private JLabel buttonClickRowTrailSpacer;
    private JLabel buttonFocusRowLeadSpacer;
    private JLabel buttonFocusAfterFieldSpacer;
    private JLabel buttonFocusAfterChooseSpacer;
    private JLabel buttonFocusAfterDefaultSpacer;
    private JLabel buttonFocusRowTrailSpacer;
    private JLabel buttonBarWidthLabel;
    private JLabel buttonBarWidthSpacer;
    private JLabel buttonBarHeightLabel;
    private JLabel buttonBarHeightSpacer;
    private JLabel buttonBarRowTrailSpacer;
    private JLabel secondaryFocusRowLeadSpacer;
    private JLabel secondaryFocusAfterFieldSpacer;
    private JLabel secondaryFocusAfterChooseSpacer;
    private JLabel secondaryFocusAfterDefaultSpacer;
    private JLabel secondaryFocusRowTrailSpacer;
    private JLabel secondaryClickRowLeadSpacer;
    private JLabel secondaryClickAfterFieldSpacer;
    private JLabel secondaryClickAfterChooseSpacer;
    private JLabel secondaryClickAfterDefaultSpacer;
    private JLabel secondaryClickRowTrailSpacer;
    private JLabel secondaryFaceAfterFieldSpacer;
    private JLabel secondaryFaceAfterChooseSpacer;
    private JLabel secondaryFaceAfterDefaultSpacer;
    private JLabel secondaryFaceRowTrailSpacer;
    private JLabel previewTrailSpacer;
    private JLabel previewLeadSpacer;
    private JLabel windowRowTrailSpacer;
    /**
     * The two radios are joined by no ButtonGroup. Their own listeners clear each other, and
     * onPreviewClicked reads which one is selected to decide which action it constructs.
     */
    private JRadioButton paymentWindowRadio;
    private JRadioButton startupWindowRadio;
    /**
     * Each of the six spinners gets a fresh SpinnerNumberModel bounded 0 to 9999 with step 1 in
     * setProjectData, and getDataUpdate reads the value back through a SpinnerNumberModel cast. A
     * plain new JSpinner also starts with a number model, so the cast holds even before
     * setProjectData runs.
     */
    private JSpinner buttonBarHeightSpinner;
    private JSpinner continueHeightSpinner;
    private JSpinner secondaryHeightSpinner;
    private JSpinner buttonBarWidthSpinner;
    private JSpinner continueWidthSpinner;
    private JSpinner secondaryWidthSpinner;
    /**
     * The nine face fields show canonical file paths. getDataUpdate turns a non-empty field back
     * into a file URL, and an empty field leaves its keys with whatever value they already held.
     */
    private JTextField buttonBarFocusFaceField;
    private JTextField continueFocusFaceField;
    private JTextField secondaryFocusFaceField;
    private JTextField buttonBarClickFaceField;
    private JTextField continueClickFaceField;
    private JTextField secondaryClickFaceField;
    private JTextField buttonBarFaceField;
    private JTextField continueFaceField;
    private JTextField secondaryFaceField;
    /**
     * Holds a web address when the action type is index 1 and a fixed label when it is index 2.
     * Its text is stored as secondaryPaymentMethod unless the stored type is "1", so the label is
     * never saved.
     */
    private JTextField secondaryActionField;
    /**
     * A checked box means no custom color: its handler stores an empty color key and hides the
     * matching color button, and setProjectData checks it whenever that key is null or empty.
     */
    private JCheckBox autoUpdateDefaultColorBox;
    private JCheckBox secondaryDefaultColorBox;
    private JCheckBox buttonBarEnabledBox;

	/**
	 * The order of these calls matters. buildComponents must create every widget first. The two
	 * icon updates then paint the color buttons from the stored colors, and setProjectData loads
	 * the stored values and decides which color buttons stay visible.
	 */
	public ImageButtonPanel() {
		super();
        buildComponents();
        updateSecondaryColorIcon();
        updateAutoUpdateColorIcon();
        setProjectData();
    }
   
   
    /**
     * Copies the widget state into ProjectManager keys and then calls saveTempNow; within the
     * panel it is called from onFocusLost. It is synchronized on the panel, as setProjectData is,
     * so a save and a load on the same instance never interleave.
     */
    public synchronized void getDataUpdate() {
    	try {
			//bar image button settings
			ProjectManager.putTempNoFileWrite( "btnBarImgButtonWidth", String.valueOf(((SpinnerNumberModel)buttonBarWidthSpinner.getModel()).getNumber().intValue()));
			ProjectManager.putTempNoFileWrite( "paymentImgCancelButtonWidth",String.valueOf(((SpinnerNumberModel)buttonBarWidthSpinner.getModel()).getNumber().intValue()));
			ProjectManager.putTempNoFileWrite( "registrationImgButtonWidth",String.valueOf(((SpinnerNumberModel)buttonBarWidthSpinner.getModel()).getNumber().intValue()));
			// The continue and secondary buttons each have their own width spinner and write only
			// their own payment key.
			ProjectManager.putTempNoFileWrite( "paymentImgContinueButtonWidth",String.valueOf(((SpinnerNumberModel)continueWidthSpinner.getModel()).getNumber().intValue()));
			ProjectManager.putTempNoFileWrite( "paymentImgSecondaryButtonWidth",String.valueOf(((SpinnerNumberModel)secondaryWidthSpinner.getModel()).getNumber().intValue()));
			// The bar height spinner also feeds the cancel and registration heights, but the
			// registration height is written one larger.
			ProjectManager.putTempNoFileWrite( "btnBarImgButtonHeight", String.valueOf(((SpinnerNumberModel)buttonBarHeightSpinner.getModel()).getNumber().intValue()));
			ProjectManager.putTempNoFileWrite( "paymentImgCancelButtonHeight",String.valueOf(((SpinnerNumberModel)buttonBarHeightSpinner.getModel()).getNumber().intValue()));
			// The +1 is applied here only. For example, a bar height of 23 stores "23" for the bar
			// and cancel keys and "24" for registrationImgButtonHeight; setProjectData never reads
			// the registration key back.
			ProjectManager.putTempNoFileWrite( "registrationImgButtonHeight",String.valueOf(((SpinnerNumberModel)buttonBarHeightSpinner.getModel()).getNumber().intValue()+1));
			ProjectManager.putTempNoFileWrite( "paymentImgContinueButtonHeight",String.valueOf(((SpinnerNumberModel)continueHeightSpinner.getModel()).getNumber().intValue()));
			ProjectManager.putTempNoFileWrite( "paymentImgSecondaryButtonHeight",String.valueOf(((SpinnerNumberModel)secondaryHeightSpinner.getModel()).getNumber().intValue()));
    		// The inner try isolates the path and action writes. A failure there is printed and
    		// the rest of that block is skipped, but the size keys written above are kept and
    		// saveTempNow below still runs.
    		try {
    			// An empty field writes nothing, so clearing the text cannot reset a stored image;
    			// only the Choose or Default buttons change those keys from this panel.
    			if (!buttonBarFaceField.getText().equalsIgnoreCase("") ) {
    				// File.toURL resolves a relative path against the working directory before it
    				// builds the URL. For example, "img/btn.png" typed while the working directory
    				// is /opt/app becomes "file:/opt/app/img/btn.png", and the same URL is written
    				// for the bar, registration and cancel faces.
    				ProjectManager.putTempNoFileWrite( "btnBarImgButtonFace",new File(buttonBarFaceField.getText()).toURL().toString());
        			ProjectManager.putTempNoFileWrite( "registrationImgButtonFace",new File(buttonBarFaceField.getText()).toURL().toString());
        			ProjectManager.putTempNoFileWrite( "paymentImgCancelButtonFace",new File(buttonBarFaceField.getText()).toURL().toString());
    			} 
    			// The on-click path is fanned out to the same three buttons as the face path.
    			if (!buttonBarClickFaceField.getText().equalsIgnoreCase("")) {
    				ProjectManager.putTempNoFileWrite( "btnBarImgButtonFaceOnClick",new File(buttonBarClickFaceField.getText()).toURL().toString());
        			ProjectManager.putTempNoFileWrite( "registrationImgButtonFaceOnClick",new File(buttonBarClickFaceField.getText()).toURL().toString());
        			ProjectManager.putTempNoFileWrite( "paymentImgCancelButtonFaceOnClick",new File(buttonBarClickFaceField.getText()).toURL().toString());
    			} 
    			// The focus keys are named differently from the face and click keys:
    			// buttonFaceImageInFocus and registrationButtonFaceInFocus carry no Img part. They
    			// must match the names that setProjectData and the focus handlers use.
    			if (!buttonBarFocusFaceField.getText().equalsIgnoreCase("")) {
    				ProjectManager.putTempNoFileWrite( "buttonFaceImageInFocus",new File(buttonBarFocusFaceField.getText()).toURL().toString());
					ProjectManager.putTempNoFileWrite( "registrationButtonFaceInFocus",new File(buttonBarFocusFaceField.getText()).toURL().toString());
					ProjectManager.putTempNoFileWrite( "paymentImgCancelButtonFaceInFocus",new File(buttonBarFocusFaceField.getText()).toURL().toString());
    			} 
    			// The continue and secondary paths below each map to a single payment key, with no
    			// fan-out.
    			if (!continueFaceField.getText().equalsIgnoreCase("")) {
    				ProjectManager.putTempNoFileWrite( "paymentImgContinueButtonFace",new File(continueFaceField.getText()).toURL().toString());
    			} 
    			if (!continueClickFaceField.getText().equalsIgnoreCase("")){
					ProjectManager.putTempNoFileWrite( "paymentImgContinueButtonFaceOnClick",new File(continueClickFaceField.getText()).toURL().toString());
    			} 
    			if (!continueFocusFaceField.getText().equalsIgnoreCase("")) {
    				ProjectManager.putTempNoFileWrite( "paymentImgContinueButtonFaceInFocus",new File(continueFocusFaceField.getText()).toURL().toString());
    			} 
    			if (!secondaryFaceField.getText().equalsIgnoreCase("")) {
					ProjectManager.putTempNoFileWrite( "paymentImgSecondaryButtonFace",new File(secondaryFaceField.getText()).toURL().toString());
    			} 
    			if (!secondaryClickFaceField.getText().equalsIgnoreCase("")) {
					ProjectManager.putTempNoFileWrite( "paymentImgSecondaryButtonFaceOnClick",new File(secondaryClickFaceField.getText()).toURL().toString());
    			} 
    			if (!secondaryFocusFaceField.getText().equalsIgnoreCase("")) {
					ProjectManager.putTempNoFileWrite( "paymentImgSecondaryButtonFaceInFocus",new File(secondaryFocusFaceField.getText()).toURL().toString());
    			} 
    			// Index 0, 1 and 2 become the codes "-1", "0" and "1". Any other index, such as -1
    			// when nothing is selected, leaves the stored type unchanged.
    			if (actionTypeCombo.getSelectedIndex() == 0) {
    				ProjectManager.putTempNoFileWrite( "secondaryPaymentMethodType", "-1");
    			} else if (actionTypeCombo.getSelectedIndex() == 1) {
    				ProjectManager.putTempNoFileWrite( "secondaryPaymentMethodType", "0");
    			} else if (actionTypeCombo.getSelectedIndex() == 2) {
    				ProjectManager.putTempNoFileWrite( "secondaryPaymentMethodType", "1");
    			}
    			// The type is read back from the store rather than from the combo. With type "1"
    			// the field holds only the fixed Java-action label, so the method is left alone;
    			// with "-1" or "0" the field text is stored even while the field is disabled.
    			if (!ProjectManager.get("secondaryPaymentMethodType").equalsIgnoreCase("1")) {
    				ProjectManager.putTempNoFileWrite( "secondaryPaymentMethod",secondaryActionField.getText());
    			}
    		} catch (Exception e2) {
    			e2.printStackTrace();
    		}
    		// Runs after every temporary write above, including when the inner block failed part
    		// way. Only an exception outside the inner try skips it.
    		ProjectManager.saveTempNow();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Loads the widgets from ProjectManager keys, falling back to fixed defaults when a key is
     * null or empty. It runs from the constructor and is synchronized with getDataUpdate on the
     * same panel. Any exception outside the two inner try blocks is printed and ends the method,
     * so every widget after the failing step keeps the value it got in buildComponents.
     */
    public synchronized void setProjectData() {   		
    	try {
			// Anything other than a case-insensitive "true", including a missing key, unchecks the
			// box. JCheckBox.setSelected fires no ActionEvent, so loading does not run
			// onButtonBarEnabledChanged and does not write the key back.
			if (ProjectManager.get("btnBarImgButtonsEnabled") != null) {
				if (ProjectManager.get("btnBarImgButtonsEnabled").equalsIgnoreCase("true")) {
					buttonBarEnabledBox.setSelected(true);
				} else {
					buttonBarEnabledBox.setSelected(false);
				}
			} else {
				buttonBarEnabledBox.setSelected(false);
			}
			// The secondary Enabled box follows the same rule; a missing or non-"true" key
			// unchecks it without calling onSecondaryEnabledChanged.
			if (ProjectManager.get("secondaryPaymentMethodEnabled") != null) {
				if (ProjectManager.get("secondaryPaymentMethodEnabled").equalsIgnoreCase("true")) {
					secondaryEnabledBox.setSelected(true);
				} else {
					secondaryEnabledBox.setSelected(false);
				}
			} else {
				secondaryEnabledBox.setSelected(false);
			}
    		//image button settings
    		if ( ProjectManager.get("btnBarImgButtonWidth") != null ) {
    			if ( !ProjectManager.get("btnBarImgButtonWidth").equalsIgnoreCase("")) {
    				buttonBarWidthSpinner.setModel( new SpinnerNumberModel(Integer.valueOf(ProjectManager.get("btnBarImgButtonWidth")),new Integer(0),new Integer(9999),new Integer(1)));
    			} else {
    				buttonBarWidthSpinner.setModel( new SpinnerNumberModel(new Integer(94),new Integer(0),new Integer(9999),new Integer(1)));
    			}
    		} else {
    			buttonBarWidthSpinner.setModel( new SpinnerNumberModel(new Integer(94),new Integer(0),new Integer(9999),new Integer(1)));
    		}
			((JSpinner.NumberEditor)buttonBarWidthSpinner.getEditor()).getTextField().setEditable(false);
    		// The continue width uses 123 when the key is missing or empty.
    		if ( ProjectManager.get("paymentImgContinueButtonWidth") != null ) {
    			if ( !ProjectManager.get("paymentImgContinueButtonWidth").equalsIgnoreCase("")) {
    				continueWidthSpinner.setModel( new SpinnerNumberModel(Integer.valueOf(ProjectManager.get("paymentImgContinueButtonWidth")),new Integer(0),new Integer(9999),new Integer(1)));
    			} else {
    				continueWidthSpinner.setModel( new SpinnerNumberModel(new Integer(123),new Integer(0),new Integer(9999),new Integer(1)));
    			}
    		} else {
    			continueWidthSpinner.setModel( new SpinnerNumberModel(new Integer(123),new Integer(0),new Integer(9999),new Integer(1)));
    		}
			((JSpinner.NumberEditor)continueWidthSpinner.getEditor()).getTextField().setEditable(false);
    		// The secondary width default of 536 is far wider than the other two buttons'
    		// defaults.
    		if ( ProjectManager.get("paymentImgSecondaryButtonWidth") != null ) {
    			if ( !ProjectManager.get("paymentImgSecondaryButtonWidth").equalsIgnoreCase("")) {
    				secondaryWidthSpinner.setModel( new SpinnerNumberModel(Integer.valueOf(ProjectManager.get("paymentImgSecondaryButtonWidth")),new Integer(0),new Integer(9999),new Integer(1)));
    			} else {
    				secondaryWidthSpinner.setModel( new SpinnerNumberModel(new Integer(536),new Integer(0),new Integer(9999),new Integer(1)));
    			}
    		} else {
    			secondaryWidthSpinner.setModel( new SpinnerNumberModel(new Integer(536),new Integer(0),new Integer(9999),new Integer(1)));
    		}
    		((JSpinner.NumberEditor)secondaryWidthSpinner.getEditor()).getTextField().setEditable(false);
    		// The height spinners follow the same pattern with defaults of 23, 31 and 34, and each
    		// is locked after its model is set.
    		if ( ProjectManager.get("btnBarImgButtonHeight") != null ) {
    			if ( !ProjectManager.get("btnBarImgButtonHeight").equalsIgnoreCase("")) {
    				buttonBarHeightSpinner.setModel( new SpinnerNumberModel(Integer.valueOf(ProjectManager.get("btnBarImgButtonHeight")),new Integer(0),new Integer(9999),new Integer(1)));
    			} else {
    				buttonBarHeightSpinner.setModel( new SpinnerNumberModel(new Integer(23),new Integer(0),new Integer(9999),new Integer(1)));
    			}
    		} else {
				buttonBarHeightSpinner.setModel( new SpinnerNumberModel(new Integer(23),new Integer(0),new Integer(9999),new Integer(1)));
    		}
			((JSpinner.NumberEditor)buttonBarHeightSpinner.getEditor()).getTextField().setEditable(false);
    		if ( ProjectManager.get("paymentImgContinueButtonHeight") != null ) {
    			if ( !ProjectManager.get("paymentImgContinueButtonHeight").equalsIgnoreCase("")) {
    				continueHeightSpinner.setModel( new SpinnerNumberModel(Integer.valueOf(ProjectManager.get("paymentImgContinueButtonHeight")),new Integer(0),new Integer(9999),new Integer(1)));
    			} else {
    				continueHeightSpinner.setModel( new SpinnerNumberModel(new Integer(31),new Integer(0),new Integer(9999),new Integer(1)));
    			}
    		} else {
    			continueHeightSpinner.setModel( new SpinnerNumberModel(new Integer(31),new Integer(0),new Integer(9999),new Integer(1)));
    		}
			((JSpinner.NumberEditor)continueHeightSpinner.getEditor()).getTextField().setEditable(false);
    		if ( ProjectManager.get("paymentImgSecondaryButtonHeight") != null ) {
    			if ( !ProjectManager.get("paymentImgSecondaryButtonHeight").equalsIgnoreCase("")) {
    				secondaryHeightSpinner.setModel( new SpinnerNumberModel(Integer.valueOf(ProjectManager.get("paymentImgSecondaryButtonHeight")),new Integer(0),new Integer(9999),new Integer(1)));
    			} else {
    				secondaryHeightSpinner.setModel( new SpinnerNumberModel(new Integer(34),new Integer(0),new Integer(9999),new Integer(1)));
    			}
    		} else {
    			secondaryHeightSpinner.setModel( new SpinnerNumberModel(new Integer(34),new Integer(0),new Integer(9999),new Integer(1)));
    		}
			((JSpinner.NumberEditor)secondaryHeightSpinner.getEditor()).getTextField().setEditable(false);
    		// The inner try covers the nine path fields and the combo selection. A stored value
    		// that is not a valid URL stops the remaining paths and the combo step, but the
    		// action-field block and the color section below still run.
    		try {
    			if ( ProjectManager.get("btnBarImgButtonFace") != null ) {
    				if ( !ProjectManager.get("btnBarImgButtonFace").equalsIgnoreCase("")) {
    					// The stored URL is turned back into a path: URL.getFile gives the path
    					// part and getCanonicalPath normalizes it. For example,
    					// "file:/opt/app//lib/images/btn.png" shows as
    					// /opt/app/lib/images/btn.png.
    					buttonBarFaceField.setText( new File(new URL(ProjectManager.get("btnBarImgButtonFace")).getFile()).getCanonicalPath() );
    					// Moving the caret to the start keeps the beginning of a long path visible
    					// in the field.
    					buttonBarFaceField.setCaretPosition(0);
    				} else {
    					buttonBarFaceField.setText( "" );
    				}
    			} else {
    				buttonBarFaceField.setText( "" );
    			}
    			// Only the bar key is read back. The registration and cancel copies written by
    			// getDataUpdate and the handlers are assumed to match it.
    			if ( ProjectManager.get("btnBarImgButtonFaceOnClick") != null ) {
    				if ( !ProjectManager.get("btnBarImgButtonFaceOnClick").equalsIgnoreCase("")) {
    					buttonBarClickFaceField.setText( new File(new URL(ProjectManager.get("btnBarImgButtonFaceOnClick")).getFile()).getCanonicalPath() );
    					buttonBarClickFaceField.setCaretPosition(0);
    				} else {
    					buttonBarClickFaceField.setText( "" );
    				}
    			} else {
    				buttonBarClickFaceField.setText( "" );
    			}
    			// This reads buttonFaceImageInFocus, the same key that getDataUpdate,
    			// chooseFocusFile and useFocusDefault write for the bar.
    			if ( ProjectManager.get("buttonFaceImageInFocus") != null ) {
    				if ( !ProjectManager.get("buttonFaceImageInFocus").equalsIgnoreCase("")) {
    					buttonBarFocusFaceField.setText( new File(new URL(ProjectManager.get("buttonFaceImageInFocus")).getFile()).getCanonicalPath() );
    					buttonBarFocusFaceField.setCaretPosition(0);
    				} else {
    					buttonBarFocusFaceField.setText( "" );
    				}
    			} else {
    				buttonBarFocusFaceField.setText( "" );
    			}
    			// The continue and secondary fields each map to one key and follow the same
    			// null-or-empty rule.
    			if ( ProjectManager.get("paymentImgContinueButtonFace") != null ) {
    				if ( !ProjectManager.get("paymentImgContinueButtonFace").equalsIgnoreCase("")) {
    					continueFaceField.setText( new File(new URL(ProjectManager.get("paymentImgContinueButtonFace")).getFile()).getCanonicalPath() );
    					continueFaceField.setCaretPosition(0);
    				} else {
    					continueFaceField.setText( "" );
    				}
    			} else {
    				continueFaceField.setText( "" );
    			}
    			if ( ProjectManager.get("paymentImgContinueButtonFaceOnClick") != null ) {
    				if ( !ProjectManager.get("paymentImgContinueButtonFaceOnClick").equalsIgnoreCase("")) {
    					continueClickFaceField.setText( new File(new URL(ProjectManager.get("paymentImgContinueButtonFaceOnClick")).getFile()).getCanonicalPath() );
    					continueClickFaceField.setCaretPosition(0);
    				} else {
    					continueClickFaceField.setText( "" );
    				}
    			} else {
    				continueClickFaceField.setText( "" );
    			}
    			if ( ProjectManager.get("paymentImgContinueButtonFaceInFocus") != null ) {
    				if ( !ProjectManager.get("paymentImgContinueButtonFaceInFocus").equalsIgnoreCase("")) {
    					continueFocusFaceField.setText( new File(new URL(ProjectManager.get("paymentImgContinueButtonFaceInFocus")).getFile()).getCanonicalPath() );
    					continueFocusFaceField.setCaretPosition(0);
    				} else {
    					continueFocusFaceField.setText( "" );
    				}
    			} else {
    				continueFocusFaceField.setText( "" );
    			}
    			if ( ProjectManager.get("paymentImgSecondaryButtonFace") != null ) {
    				if ( !ProjectManager.get("paymentImgSecondaryButtonFace").equalsIgnoreCase("")) {
    					secondaryFaceField.setText( new File(new URL(ProjectManager.get("paymentImgSecondaryButtonFace")).getFile()).getCanonicalPath() );
    					secondaryFaceField.setCaretPosition(0);
    				} else {
    					secondaryFaceField.setText( "" );
    				}
    			} else {
    				secondaryFaceField.setText( "" );
    			}
    			if ( ProjectManager.get("paymentImgSecondaryButtonFaceOnClick") != null ) {
    				if ( !ProjectManager.get("paymentImgSecondaryButtonFaceOnClick").equalsIgnoreCase("")) {
    					secondaryClickFaceField.setText( new File(new URL(ProjectManager.get("paymentImgSecondaryButtonFaceOnClick")).getFile()).getCanonicalPath() );
    					secondaryClickFaceField.setCaretPosition(0);
    				} else {
    					secondaryClickFaceField.setText( "" );
    				}
    			} else {
    				secondaryClickFaceField.setText( "" );
    			}
    			if ( ProjectManager.get("paymentImgSecondaryButtonFaceInFocus") != null ) {
    				if ( !ProjectManager.get("paymentImgSecondaryButtonFaceInFocus").equalsIgnoreCase("")) {
    					secondaryFocusFaceField.setText( new File(new URL(ProjectManager.get("paymentImgSecondaryButtonFaceInFocus")).getFile()).getCanonicalPath() );
    					secondaryFocusFaceField.setCaretPosition(0);
    				} else {
    					secondaryFocusFaceField.setText( "" );
    				}
    			} else {
    				secondaryFocusFaceField.setText( "" );
    			}
    			// Code "-1" or any unknown code selects Disabled, "0" selects the web-page type
    			// and restores the stored method text, and "1" selects the Java action and shows
    			// its fixed label. setSelectedIndex fires the combo's action listener, so
    			// onActionTypeChanged also runs during this step.
    			if ( ProjectManager.get("secondaryPaymentMethodType") != null ) {
    				if ( ProjectManager.get("secondaryPaymentMethodType").equalsIgnoreCase("-1")) {
    					actionTypeCombo.setSelectedIndex(0);
    				} else if ( ProjectManager.get("secondaryPaymentMethodType").equalsIgnoreCase("0")) {
    					actionTypeCombo.setSelectedIndex(1);
    					// A null method leaves the field text as it was, which is empty on first
    					// load; the block below then fills in a fallback address.
    					if ( ProjectManager.get("secondaryPaymentMethod") != null ) {
    						secondaryActionField.setText( ProjectManager.get("secondaryPaymentMethod"));
    					}
    				} else if ( ProjectManager.get("secondaryPaymentMethodType").equalsIgnoreCase("1")) {
    					actionTypeCombo.setSelectedIndex(2);
    					secondaryActionField.setText( "Secondary Payment Processing Action" );
    				} else {
    					actionTypeCombo.setSelectedIndex(0);
    				}
    			} else {
    				actionTypeCombo.setSelectedIndex(0);
    			}
    		} catch(Exception sde) {
    			sde.printStackTrace();
    		}
    		// Repeats the logic of onActionTypeChanged so the field's enabled state and text match
    		// the combo even if the previous block failed part way. Index 0 only disables the
    		// field and leaves its text as it is.
    		try {
    			if (actionTypeCombo.getSelectedIndex() == 0) {
    				secondaryActionField.setEnabled(false);
    			} else if (actionTypeCombo.getSelectedIndex() == 1) {
    				secondaryActionField.setEnabled(true);
    				// An empty field takes the stored method, or the fixed fallback address when
    				// the stored method is null or empty.
    				if ( secondaryActionField.getText().equalsIgnoreCase("")) {
    					if ( ProjectManager.get("secondaryPaymentMethod") != null ) {
    						if ( ProjectManager.get("secondaryPaymentMethod").equalsIgnoreCase("")) {
    							secondaryActionField.setText( "http://www.vendor.example");
    						} else {
    							secondaryActionField.setText( ProjectManager.get("secondaryPaymentMethod"));
    						}
    					} else {
    						secondaryActionField.setText( "http://www.vendor.example");
    					}
    				} else {
    					// A non-empty field is overwritten by the stored method. For example, a
    					// stored "not a url" throws MalformedURLException, but it is non-empty, so
    					// the catch still shows it; a null method makes new URL throw the same
    					// exception and leads to the fallback address.
    					try {
    						new URL(ProjectManager.get("secondaryPaymentMethod"));
    						secondaryActionField.setText( ProjectManager.get("secondaryPaymentMethod"));
    					} catch (MalformedURLException urlE) {
    						//not a valid URL
        					if ( ProjectManager.get("secondaryPaymentMethod") != null ) {
        						if ( ProjectManager.get("secondaryPaymentMethod").equalsIgnoreCase("")) {
        							secondaryActionField.setText( "http://www.vendor.example");
        						} else {
        							secondaryActionField.setText( ProjectManager.get("secondaryPaymentMethod"));
        						}
        					} else {
        						secondaryActionField.setText( "http://www.vendor.example");
        					}
    					}
    				}
    			} else if (actionTypeCombo.getSelectedIndex() == 2) {
    				secondaryActionField.setEnabled(true);
    				secondaryActionField.setText( "Secondary Payment Processing Action" );
    			} 
    		} catch (Exception ase) {
    			ase.printStackTrace();
    		}
			// A non-empty stored color unchecks the default box and shows the color button. An
			// empty or missing key checks the box and hides the button. The button icon was
			// already painted by updateSecondaryColorIcon in the constructor.
			if ( ProjectManager.get("paymentImgSecondaryButtonBackgroundColor") != null) {
				if (!ProjectManager.get("paymentImgSecondaryButtonBackgroundColor").equalsIgnoreCase("")) {
					secondaryDefaultColorBox.setSelected(false);
					secondaryColorButton.setVisible(true);
				} else {
					secondaryDefaultColorBox.setSelected(true);
					secondaryColorButton.setVisible(false);
				}
			} else {
    			secondaryDefaultColorBox.setSelected(true);
				secondaryColorButton.setVisible(false);
			}
			// The auto-update color follows the same rule, using autoUpdateDefaultColorBox and
			// autoUpdateColorButton.
			if ( ProjectManager.get("autoUpdateImgBackgroundColor") != null) {
				if (!ProjectManager.get("autoUpdateImgBackgroundColor").equalsIgnoreCase("")) {
					autoUpdateDefaultColorBox.setSelected(false);
					autoUpdateColorButton.setVisible(true);
				} else {
					autoUpdateDefaultColorBox.setSelected(true);
					autoUpdateColorButton.setVisible(false);
				}
			} else {
    			autoUpdateDefaultColorBox.setSelected(true);
				autoUpdateColorButton.setVisible(false);
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Creates every widget, then configures and nests them into four stacked sections: button bar,
     * continue button, secondary button, and a bottom row with the auto-update color and preview
     * controls. Each section has a fixed height and stretches only horizontally. Listeners wired
     * here call the private handlers below, and the initial check and radio states set here are
     * overwritten by setProjectData.
     */
    private void buildComponents() {
        // Every field is created before any configuration, so the layout code below can refer to
        // any widget regardless of the order in which it is added.
        buttonBarPanel = new JPanel();
        autoUpdateColorRow = new JPanel();
        buttonBarLeadSpacer = new JLabel();
        buttonBarEnabledBox = new JCheckBox();
        buttonBarWidthLabel = new JLabel();
        buttonBarWidthSpinner = new JSpinner();
        buttonBarWidthSpacer = new JLabel();
        buttonBarHeightLabel = new JLabel();
        buttonBarHeightSpinner = new JSpinner();
        buttonBarHeightSpacer = new JLabel();
        buttonBarRowTrailSpacer = new JLabel();
        buttonBarSeparator = new JPanel();
        buttonFaceRow = new JPanel();
        buttonFaceRowLeadSpacer = new JLabel();
        buttonFaceLabel = new JLabel();
        buttonBarFaceField = new JTextField();
        buttonFaceAfterFieldSpacer = new JLabel();
        faceFileChooseButton = new JButton();
        buttonFaceAfterChooseSpacer = new JLabel();
        faceFileDefaultButton = new JButton();
        buttonFaceAfterDefaultSpacer = new JLabel();
        buttonFaceRowTrailSpacer = new JLabel();
        buttonClickRow = new JPanel();
        buttonClickRowLeadSpacer = new JLabel();
        buttonClickLabel = new JLabel();
        buttonBarClickFaceField = new JTextField();
        buttonClickAfterFieldSpacer = new JLabel();
        clickFileChooseButton = new JButton();
        buttonClickAfterChooseSpacer = new JLabel();
        clickFileDefaultButton = new JButton();
        buttonClickAfterDefaultSpacer = new JLabel();
        buttonClickRowTrailSpacer = new JLabel();
        buttonFocusRow = new JPanel();
        buttonFocusRowLeadSpacer = new JLabel();
        buttonFocusLabel = new JLabel();
        buttonBarFocusFaceField = new JTextField();
        buttonFocusAfterFieldSpacer = new JLabel();
        focusFileChooseButton = new JButton();
        buttonFocusAfterChooseSpacer = new JLabel();
        focusFileDefaultButton = new JButton();
        buttonFocusAfterDefaultSpacer = new JLabel();
        buttonFocusRowTrailSpacer = new JLabel();
        continueButtonPanel = new JPanel();
        continueWidthRow = new JPanel();
        continueWidthLeadSpacer = new JLabel();
        continueWidthLabel = new JLabel();
        continueWidthSpinner = new JSpinner();
        continueWidthSpacer = new JLabel();
        continueHeightLabel = new JLabel();
        continueHeightSpinner = new JSpinner();
        continueHeightSpacer = new JLabel();
        continueWidthRowTrailSpacer = new JLabel();
        continueSeparator = new JPanel();
        continueFaceRow = new JPanel();
        continueFaceRowLeadSpacer = new JLabel();
        continueFaceLabel = new JLabel();
        continueFaceField = new JTextField();
        continueFaceAfterFieldSpacer = new JLabel();
        continueFaceChooseButton = new JButton();
        continueFaceAfterChooseSpacer = new JLabel();
        continueFaceDefaultButton = new JButton();
        continueFaceAfterDefaultSpacer = new JLabel();
        continueFaceRowTrailSpacer = new JLabel();
        continueClickRow = new JPanel();
        continueClickRowLeadSpacer = new JLabel();
        continueClickLabel = new JLabel();
        continueClickFaceField = new JTextField();
        continueClickAfterFieldSpacer = new JLabel();
        continueClickChooseButton = new JButton();
        continueClickAfterChooseSpacer = new JLabel();
        continueClickDefaultButton = new JButton();
        continueClickAfterDefaultSpacer = new JLabel();
        continueClickRowTrailSpacer = new JLabel();
        continueFocusRow = new JPanel();
        continueFocusRowLeadSpacer = new JLabel();
        continueFocusLabel = new JLabel();
        continueFocusFaceField = new JTextField();
        continueFocusAfterFieldSpacer = new JLabel();
        continueFocusChooseButton = new JButton();
        continueFocusAfterChooseSpacer = new JLabel();
        continueFocusDefaultButton = new JButton();
        continueFocusAfterDefaultSpacer = new JLabel();
        continueFocusRowTrailSpacer = new JLabel();
        secondaryButtonPanel = new JPanel();
        secondaryWidthRow = new JPanel();
        secondaryWidthLeadSpacer = new JLabel();
        secondaryDefaultColorBox = new JCheckBox();
        secondaryColorButton = new JButton();
        secondaryColorAfterButtonSpacer = new JLabel();
        secondaryWidthLabel = new JLabel();
        secondaryWidthSpinner = new JSpinner();
        secondaryWidthSpacer = new JLabel();
        secondaryHeightLabel = new JLabel();
        secondaryHeightSpinner = new JSpinner();
        secondaryHeightSpacer = new JLabel();
        secondaryEnabledBox = new JCheckBox();
        secondaryWidthRowTrailSpacer = new JLabel();
        secondarySeparator = new JPanel();
        secondaryFaceRow = new JPanel();
        secondaryFaceRowLeadSpacer = new JLabel();
        secondaryFaceLabel = new JLabel();
        secondaryFaceField = new JTextField();
        secondaryFaceAfterFieldSpacer = new JLabel();
        secondaryFaceChooseButton = new JButton();
        secondaryFaceAfterChooseSpacer = new JLabel();
        secondaryFaceDefaultButton = new JButton();
        secondaryFaceAfterDefaultSpacer = new JLabel();
        secondaryFaceRowTrailSpacer = new JLabel();
        secondaryClickRow = new JPanel();
        secondaryClickRowLeadSpacer = new JLabel();
        secondaryClickLabel = new JLabel();
        secondaryClickFaceField = new JTextField();
        secondaryClickAfterFieldSpacer = new JLabel();
        secondaryClickChooseButton = new JButton();
        secondaryClickAfterChooseSpacer = new JLabel();
        secondaryClickDefaultButton = new JButton();
        secondaryClickAfterDefaultSpacer = new JLabel();
        secondaryClickRowTrailSpacer = new JLabel();
        secondaryFocusRow = new JPanel();
        secondaryFocusRowLeadSpacer = new JLabel();
        secondaryFocusLabel = new JLabel();
        secondaryFocusFaceField = new JTextField();
        secondaryFocusAfterFieldSpacer = new JLabel();
        secondaryFocusChooseButton = new JButton();
        secondaryFocusAfterChooseSpacer = new JLabel();
        secondaryFocusDefaultButton = new JButton();
        secondaryFocusAfterDefaultSpacer = new JLabel();
        secondaryFocusRowTrailSpacer = new JLabel();
        actionTypeRow = new JPanel();
        actionTypeRowLeadSpacer = new JLabel();
        actionTypeLabel = new JLabel();
        actionTypeCombo = new JComboBox<>();
        actionTypeSpacer = new JLabel();
        actionLabel = new JLabel();
        secondaryActionField = new JTextField();
        actionRowTrailSpacer = new JLabel();
        bottomPanel = new JPanel();
        bottomRowPanel = new JPanel();
        autoUpdateColorPanel = new JPanel();
        autoUpdateColorLine = new JPanel();
        autoUpdateColorLeadSpacer = new JLabel();
        autoUpdateDefaultColorBox = new JCheckBox();
        autoUpdateColorButton = new JButton();
        autoUpdateColorTrailSpacer = new JLabel();
        bottomRowSpacer = new JLabel();
        windowChoicePanel = new JPanel();
        windowRadioPanel = new JPanel();
        paymentWindowRadio = new JRadioButton();
        startupWindowRadio = new JRadioButton();
        windowChoiceFiller = new JPanel();
        previewPanel = new JPanel();
        previewButton = new JButton();
        previewLeadSpacer = new JLabel();
        previewTrailSpacer = new JLabel();
        windowRowTrailSpacer = new JLabel();
        bottomFiller = new JPanel();

        // The root stacks the sections top to bottom in the order they are added. Because every
        // section caps its height, any extra height is left unused below the bottom panel.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        // Every container and spacer repeats the same RGB background so the rows blend with their
        // section. Text fields use a separate value, set on each field.
        setBackground(new Color(140, 160, 210));
        // Losing focus triggers getDataUpdate, which is the only place in this panel where the
        // sizes and typed paths reach the store.
        addFocusListener(new FocusAdapter() {
	            public void focusGained(FocusEvent evt) {
	            	onFocusGained(evt);
	            }
	            public void focusLost(FocusEvent evt) {
	            	onFocusLost(evt);
	            }
	        });
	        
        buttonBarPanel.setLayout(new BoxLayout(buttonBarPanel, BoxLayout.Y_AXIS));
        buttonBarPanel.setBackground(new Color(140, 160, 210));
        // Each section uses an etched border in two fixed shades with a bold 12-point title.
        buttonBarPanel.setBorder(new TitledBorder(
                new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), 
                "Image Buttons Configuration", TitledBorder.DEFAULT_JUSTIFICATION, 
                TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
        // Equal minimum, preferred and maximum heights of 141 keep BoxLayout from growing or
        // shrinking the section vertically, while a maximum width of 32767 lets it fill the window
        // width.
        buttonBarPanel.setMaximumSize(new Dimension(32767, 141));
        buttonBarPanel.setMinimumSize(new Dimension(10, 141));
        buttonBarPanel.setPreferredSize(new Dimension(10, 141));
        // This top row of the button-bar section holds a lead spacer, the enabled box, the width
        // and height spinners with their labels, and a stretchable trailing spacer.
        autoUpdateColorRow.setLayout(new BoxLayout(autoUpdateColorRow, BoxLayout.X_AXIS));
        autoUpdateColorRow.setBackground(new Color(140, 160, 210));
        buttonBarLeadSpacer.setMaximumSize(new Dimension(10, 10));
        buttonBarLeadSpacer.setMinimumSize(new Dimension(10, 10));
        buttonBarLeadSpacer.setPreferredSize(new Dimension(10, 10));
        autoUpdateColorRow.add(buttonBarLeadSpacer);
        buttonBarEnabledBox.setBackground(new Color(140, 160, 210));
        buttonBarEnabledBox.setFont(new Font("Arial", Font.PLAIN, 12));
        // Starts checked, but setProjectData unchecks it unless the stored key is "true".
        buttonBarEnabledBox.setSelected(true);
        buttonBarEnabledBox.setText("Image Buttons Enabled");
        buttonBarEnabledBox.setMaximumSize(new Dimension(165, 15));
        buttonBarEnabledBox.setMinimumSize(new Dimension(165, 15));
        buttonBarEnabledBox.setPreferredSize(new Dimension(165, 15));
        // Fires only on a user click, because setSelected does not raise an ActionEvent.
        buttonBarEnabledBox.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	onButtonBarEnabledChanged(evt);
	            }
	        });
        autoUpdateColorRow.add(buttonBarEnabledBox);
        buttonBarWidthLabel.setBackground(new Color(140, 160, 210));
        buttonBarWidthLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        buttonBarWidthLabel.setText("Images pixel width:");
        buttonBarWidthLabel.setMaximumSize(new Dimension(115, 15));
        buttonBarWidthLabel.setMinimumSize(new Dimension(115, 15));
        buttonBarWidthLabel.setPreferredSize(new Dimension(115, 15));
        autoUpdateColorRow.add(buttonBarWidthLabel);
        // A fixed 40 by 20 size gives room for up to four digits, which matches the 9999 upper
        // bound of the models set later.
        buttonBarWidthSpinner.setMaximumSize(new Dimension(40, 20));
        buttonBarWidthSpinner.setMinimumSize(new Dimension(40, 20));
        buttonBarWidthSpinner.setPreferredSize(new Dimension(40, 20));
        autoUpdateColorRow.add(buttonBarWidthSpinner);
        buttonBarWidthSpacer.setBackground(new Color(140, 160, 210));
        // The spacer labels carry three spaces of text and fixed sizes; they only open gaps
        // between controls.
        buttonBarWidthSpacer.setText("   ");
        buttonBarWidthSpacer.setMaximumSize(new Dimension(10, 15));
        buttonBarWidthSpacer.setMinimumSize(new Dimension(10, 16));
        buttonBarWidthSpacer.setPreferredSize(new Dimension(10, 16));
        autoUpdateColorRow.add(buttonBarWidthSpacer);
        buttonBarHeightLabel.setBackground(new Color(140, 160, 210));
        buttonBarHeightLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        buttonBarHeightLabel.setText("height:");
        buttonBarHeightLabel.setMaximumSize(new Dimension(45, 15));
        buttonBarHeightLabel.setMinimumSize(new Dimension(45, 15));
        buttonBarHeightLabel.setPreferredSize(new Dimension(45, 15));
        autoUpdateColorRow.add(buttonBarHeightLabel);
        buttonBarHeightSpinner.setMaximumSize(new Dimension(40, 20));
        buttonBarHeightSpinner.setMinimumSize(new Dimension(40, 20));
        buttonBarHeightSpinner.setPreferredSize(new Dimension(40, 20));
        autoUpdateColorRow.add(buttonBarHeightSpinner);
        buttonBarHeightSpacer.setBackground(new Color(140, 160, 210));
        buttonBarHeightSpacer.setText("   ");
        buttonBarHeightSpacer.setMaximumSize(new Dimension(10, 15));
        buttonBarHeightSpacer.setMinimumSize(new Dimension(10, 16));
        buttonBarHeightSpacer.setPreferredSize(new Dimension(10, 16));
        autoUpdateColorRow.add(buttonBarHeightSpacer);
        buttonBarRowTrailSpacer.setBackground(new Color(140, 160, 210));
        buttonBarRowTrailSpacer.setText("   ");
        // The trailing spacer's maximum width of 32767 absorbs extra row width, so the controls
        // stay packed at the left.
        buttonBarRowTrailSpacer.setMaximumSize(new Dimension(32767, 16));
        buttonBarRowTrailSpacer.setMinimumSize(new Dimension(10, 16));
        buttonBarRowTrailSpacer.setPreferredSize(new Dimension(10, 16));
        autoUpdateColorRow.add(buttonBarRowTrailSpacer);
        buttonBarPanel.add(autoUpdateColorRow);
        buttonBarSeparator.setLayout(new BoxLayout(buttonBarSeparator, BoxLayout.X_AXIS));
        buttonBarSeparator.setBackground(new Color(140, 160, 210));
        // A 4-pixel-high empty panel gives a gap between the size row and the path rows.
        buttonBarSeparator.setMaximumSize(new Dimension(32767, 4));
        buttonBarSeparator.setMinimumSize(new Dimension(5, 4));
        buttonBarSeparator.setPreferredSize(new Dimension(200, 4));
        buttonBarPanel.add(buttonBarSeparator);
        // Each path row follows one pattern: lead spacer, 160-pixel label, text field, spacer,
        // Choose..., spacer, Default, and two spacers, all in a 30-pixel-high row at least 600
        // pixels wide.
        buttonFaceRow.setLayout(new BoxLayout(buttonFaceRow, BoxLayout.X_AXIS));
        buttonFaceRow.setBackground(new Color(140, 160, 210));
        buttonFaceRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        buttonFaceRow.setMinimumSize(new Dimension(600, 30));
        buttonFaceRow.setPreferredSize(new Dimension(800, 30));
        buttonFaceRowLeadSpacer.setBackground(new Color(140, 160, 210));
        buttonFaceRowLeadSpacer.setText("   ");
        buttonFaceRowLeadSpacer.setMaximumSize(new Dimension(10, 15));
        buttonFaceRowLeadSpacer.setMinimumSize(new Dimension(10, 16));
        buttonFaceRowLeadSpacer.setPreferredSize(new Dimension(10, 16));
        buttonFaceRow.add(buttonFaceRowLeadSpacer);
        buttonFaceLabel.setBackground(new Color(140, 160, 210));
        buttonFaceLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        buttonFaceLabel.setText("Image Button File:");
        buttonFaceLabel.setMaximumSize(new Dimension(160, 15));
        buttonFaceLabel.setMinimumSize(new Dimension(160, 15));
        buttonFaceLabel.setPreferredSize(new Dimension(160, 15));
        buttonFaceRow.add(buttonFaceLabel);
        buttonBarFaceField.setBackground(new Color(204, 204, 204));
        buttonBarFaceField.setFont(new Font("Arial", Font.PLAIN, 12));
        buttonBarFaceField.setHorizontalAlignment(SwingConstants.LEFT);
        // Only the field has an unbounded maximum width, so it takes any width left in the row and
        // long paths get the most room.
        buttonBarFaceField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        buttonBarFaceField.setMinimumSize(new Dimension(250, 20));
        buttonBarFaceField.setPreferredSize(new Dimension(350, 20));
        buttonFaceRow.add(buttonBarFaceField);
        buttonFaceAfterFieldSpacer.setBackground(new Color(140, 160, 210));
        buttonFaceAfterFieldSpacer.setText("   ");
        buttonFaceAfterFieldSpacer.setMaximumSize(new Dimension(10, 15));
        buttonFaceAfterFieldSpacer.setMinimumSize(new Dimension(10, 16));
        buttonFaceAfterFieldSpacer.setPreferredSize(new Dimension(10, 16));
        buttonFaceRow.add(buttonFaceAfterFieldSpacer);
        faceFileChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
        faceFileChooseButton.setText("Choose...");
        // chooseFaceFile writes the chosen image under the bar, registration and cancel face keys.
        faceFileChooseButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	chooseFaceFile(evt);
	            }
	        });
        buttonFaceRow.add(faceFileChooseButton);
        buttonFaceAfterChooseSpacer.setBackground(new Color(140, 160, 210));
        buttonFaceAfterChooseSpacer.setText("   ");
        buttonFaceAfterChooseSpacer.setMaximumSize(new Dimension(10, 15));
        buttonFaceAfterChooseSpacer.setMinimumSize(new Dimension(10, 16));
        buttonFaceAfterChooseSpacer.setPreferredSize(new Dimension(10, 16));
        buttonFaceRow.add(buttonFaceAfterChooseSpacer);
        faceFileDefaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
        faceFileDefaultButton.setText("Default");
        // useFaceDefault points the same three keys at the bundled default face image.
        faceFileDefaultButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	useFaceDefault(evt);
	            }
	        });
        buttonFaceRow.add(faceFileDefaultButton);
        buttonFaceAfterDefaultSpacer.setBackground(new Color(140, 160, 210));
        buttonFaceAfterDefaultSpacer.setText("   ");
        buttonFaceAfterDefaultSpacer.setMaximumSize(new Dimension(15, 15));
        buttonFaceAfterDefaultSpacer.setMinimumSize(new Dimension(15, 16));
        buttonFaceAfterDefaultSpacer.setPreferredSize(new Dimension(15, 16));
        buttonFaceRow.add(buttonFaceAfterDefaultSpacer);
        buttonFaceRowTrailSpacer.setBackground(new Color(140, 160, 210));
        buttonFaceRowTrailSpacer.setText("   ");
        buttonFaceRowTrailSpacer.setMaximumSize(new Dimension(10, 15));
        buttonFaceRowTrailSpacer.setMinimumSize(new Dimension(10, 16));
        buttonFaceRowTrailSpacer.setPreferredSize(new Dimension(10, 16));
        buttonFaceRow.add(buttonFaceRowTrailSpacer);
        buttonBarPanel.add(buttonFaceRow);
        // The on-click row repeats the face-row pattern, wired to chooseClickFile and
        // useClickDefault.
        buttonClickRow.setLayout(new BoxLayout(buttonClickRow, BoxLayout.X_AXIS));
        buttonClickRow.setBackground(new Color(140, 160, 210));
        buttonClickRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        buttonClickRow.setMinimumSize(new Dimension(600, 30));
        buttonClickRow.setPreferredSize(new Dimension(800, 30));
        buttonClickRowLeadSpacer.setBackground(new Color(140, 160, 210));
        buttonClickRowLeadSpacer.setText("   ");
        buttonClickRowLeadSpacer.setMaximumSize(new Dimension(10, 15));
        buttonClickRowLeadSpacer.setMinimumSize(new Dimension(10, 16));
        buttonClickRowLeadSpacer.setPreferredSize(new Dimension(10, 16));
        buttonClickRow.add(buttonClickRowLeadSpacer);
        buttonClickLabel.setBackground(new Color(140, 160, 210));
        buttonClickLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        buttonClickLabel.setText("Image Button On Click File:");
        buttonClickLabel.setMaximumSize(new Dimension(160, 15));
        buttonClickLabel.setMinimumSize(new Dimension(160, 15));
        buttonClickLabel.setPreferredSize(new Dimension(160, 15));
        buttonClickRow.add(buttonClickLabel);
        buttonBarClickFaceField.setBackground(new Color(204, 204, 204));
        buttonBarClickFaceField.setFont(new Font("Arial", Font.PLAIN, 12));
        buttonBarClickFaceField.setHorizontalAlignment(SwingConstants.LEFT);
        buttonBarClickFaceField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        buttonBarClickFaceField.setMinimumSize(new Dimension(250, 20));
        buttonBarClickFaceField.setPreferredSize(new Dimension(350, 20));
        buttonClickRow.add(buttonBarClickFaceField);
        buttonClickAfterFieldSpacer.setBackground(new Color(140, 160, 210));
        buttonClickAfterFieldSpacer.setText("   ");
        buttonClickAfterFieldSpacer.setMaximumSize(new Dimension(10, 15));
        buttonClickAfterFieldSpacer.setMinimumSize(new Dimension(10, 16));
        buttonClickAfterFieldSpacer.setPreferredSize(new Dimension(10, 16));
        buttonClickRow.add(buttonClickAfterFieldSpacer);
        clickFileChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
        clickFileChooseButton.setText("Choose...");
        // Writes the chosen file under the bar, registration and cancel on-click keys.
        clickFileChooseButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	chooseClickFile(evt);
	            }
	        });
        buttonClickRow.add(clickFileChooseButton);
        buttonClickAfterChooseSpacer.setBackground(new Color(140, 160, 210));
        buttonClickAfterChooseSpacer.setText("   ");
        buttonClickAfterChooseSpacer.setMaximumSize(new Dimension(10, 15));
        buttonClickAfterChooseSpacer.setMinimumSize(new Dimension(10, 16));
        buttonClickAfterChooseSpacer.setPreferredSize(new Dimension(10, 16));
        buttonClickRow.add(buttonClickAfterChooseSpacer);
        clickFileDefaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
        clickFileDefaultButton.setText("Default");
        clickFileDefaultButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	useClickDefault(evt);
	            }
	        });
        buttonClickRow.add(clickFileDefaultButton);
        buttonClickAfterDefaultSpacer.setBackground(new Color(140, 160, 210));
        buttonClickAfterDefaultSpacer.setText("   ");
        buttonClickAfterDefaultSpacer.setMaximumSize(new Dimension(15, 15));
        buttonClickAfterDefaultSpacer.setMinimumSize(new Dimension(15, 16));
        buttonClickAfterDefaultSpacer.setPreferredSize(new Dimension(15, 16));
        buttonClickRow.add(buttonClickAfterDefaultSpacer);
        buttonClickRowTrailSpacer.setBackground(new Color(140, 160, 210));
        buttonClickRowTrailSpacer.setText("   ");
        buttonClickRowTrailSpacer.setMaximumSize(new Dimension(10, 15));
        buttonClickRowTrailSpacer.setMinimumSize(new Dimension(10, 16));
        buttonClickRowTrailSpacer.setPreferredSize(new Dimension(10, 16));
        buttonClickRow.add(buttonClickRowTrailSpacer);
        buttonBarPanel.add(buttonClickRow);
        // The in-focus row repeats the pattern, but its field prefers 450 pixels instead of 350.
        buttonFocusRow.setLayout(new BoxLayout(buttonFocusRow, BoxLayout.X_AXIS));
        buttonFocusRow.setBackground(new Color(140, 160, 210));
        buttonFocusRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        buttonFocusRow.setMinimumSize(new Dimension(600, 30));
        buttonFocusRow.setPreferredSize(new Dimension(800, 30));
        buttonFocusRowLeadSpacer.setBackground(new Color(140, 160, 210));
        buttonFocusRowLeadSpacer.setText("   ");
        buttonFocusRowLeadSpacer.setMaximumSize(new Dimension(10, 15));
        buttonFocusRowLeadSpacer.setMinimumSize(new Dimension(10, 16));
        buttonFocusRowLeadSpacer.setPreferredSize(new Dimension(10, 16));
        buttonFocusRow.add(buttonFocusRowLeadSpacer);
        buttonFocusLabel.setBackground(new Color(140, 160, 210));
        buttonFocusLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        buttonFocusLabel.setText("Image Button In Focus File:");
        buttonFocusLabel.setMaximumSize(new Dimension(160, 15));
        buttonFocusLabel.setMinimumSize(new Dimension(160, 15));
        buttonFocusLabel.setPreferredSize(new Dimension(160, 15));
        buttonFocusRow.add(buttonFocusLabel);
        buttonBarFocusFaceField.setBackground(new Color(204, 204, 204));
        buttonBarFocusFaceField.setFont(new Font("Arial", Font.PLAIN, 12));
        buttonBarFocusFaceField.setHorizontalAlignment(SwingConstants.LEFT);
        buttonBarFocusFaceField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        buttonBarFocusFaceField.setMinimumSize(new Dimension(250, 20));
        buttonBarFocusFaceField.setPreferredSize(new Dimension(450, 20));
        buttonBarFocusFaceField.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	onFocusFaceFieldAction(evt);
	            }
	        });
        buttonFocusRow.add(buttonBarFocusFaceField);
        buttonFocusAfterFieldSpacer.setBackground(new Color(140, 160, 210));
        buttonFocusAfterFieldSpacer.setText("   ");
        buttonFocusAfterFieldSpacer.setMaximumSize(new Dimension(10, 15));
        buttonFocusAfterFieldSpacer.setMinimumSize(new Dimension(10, 16));
        buttonFocusAfterFieldSpacer.setPreferredSize(new Dimension(10, 16));
        buttonFocusRow.add(buttonFocusAfterFieldSpacer);
        focusFileChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
        focusFileChooseButton.setText("Choose...");
        // chooseFocusFile fans the chosen file out to the three in-focus keys.
        focusFileChooseButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	chooseFocusFile(evt);
	            }
	        });
        buttonFocusRow.add(focusFileChooseButton);
        buttonFocusAfterChooseSpacer.setBackground(new Color(140, 160, 210));
        buttonFocusAfterChooseSpacer.setText("   ");
        buttonFocusAfterChooseSpacer.setMaximumSize(new Dimension(10, 15));
        buttonFocusAfterChooseSpacer.setMinimumSize(new Dimension(10, 16));
        buttonFocusAfterChooseSpacer.setPreferredSize(new Dimension(10, 16));
        buttonFocusRow.add(buttonFocusAfterChooseSpacer);
        focusFileDefaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
        focusFileDefaultButton.setText("Default");
        // useFocusDefault sets the three in-focus keys to the bundled focus image.
        focusFileDefaultButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	useFocusDefault(evt);
	            }
	        });
        buttonFocusRow.add(focusFileDefaultButton);
        buttonFocusAfterDefaultSpacer.setBackground(new Color(140, 160, 210));
        buttonFocusAfterDefaultSpacer.setText("   ");
        buttonFocusAfterDefaultSpacer.setMaximumSize(new Dimension(15, 15));
        buttonFocusAfterDefaultSpacer.setMinimumSize(new Dimension(15, 16));
        buttonFocusAfterDefaultSpacer.setPreferredSize(new Dimension(15, 16));
        buttonFocusRow.add(buttonFocusAfterDefaultSpacer);
        buttonFocusRowTrailSpacer.setBackground(new Color(140, 160, 210));
        buttonFocusRowTrailSpacer.setText("   ");
        buttonFocusRowTrailSpacer.setMaximumSize(new Dimension(10, 15));
        buttonFocusRowTrailSpacer.setMinimumSize(new Dimension(10, 16));
        buttonFocusRowTrailSpacer.setPreferredSize(new Dimension(10, 16));
        buttonFocusRow.add(buttonFocusRowTrailSpacer);
        buttonBarPanel.add(buttonFocusRow);
        // The first section added becomes the top of the root panel.
        add(buttonBarPanel);
        // The continue section is fixed at 143 pixels high and mirrors the button-bar section, but
        // it has no enabled box and each of its rows maps to a single payment continue key.
        continueButtonPanel.setLayout(new BoxLayout(continueButtonPanel, BoxLayout.Y_AXIS));
        continueButtonPanel.setBackground(new Color(140, 160, 210));
        continueButtonPanel.setBorder(new TitledBorder(
                new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), 
                "Payment Processing Continue Image Button Configuration", TitledBorder.DEFAULT_JUSTIFICATION, 
                TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
        continueButtonPanel.setMaximumSize(new Dimension(32767, 143));
        continueButtonPanel.setMinimumSize(new Dimension(10, 143));
        continueButtonPanel.setPreferredSize(new Dimension(10, 143));
        // The flag hints that clicking the section should not move focus to it.
        continueButtonPanel.setRequestFocusEnabled(false);
        // The size row starts with a bare 10-pixel spacer followed directly by the width label,
        // because this section has no enabled box.
        continueWidthRow.setLayout(new BoxLayout(continueWidthRow, BoxLayout.X_AXIS));
        continueWidthRow.setBackground(new Color(140, 160, 210));
        continueWidthLeadSpacer.setMaximumSize(new Dimension(10, 10));
        continueWidthLeadSpacer.setMinimumSize(new Dimension(10, 10));
        continueWidthLeadSpacer.setPreferredSize(new Dimension(10, 10));
        continueWidthRow.add(continueWidthLeadSpacer);
        continueWidthLabel.setBackground(new Color(140, 160, 210));
        continueWidthLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        continueWidthLabel.setText("Images pixel width:");
        continueWidthLabel.setMaximumSize(new Dimension(115, 15));
        continueWidthLabel.setMinimumSize(new Dimension(115, 15));
        continueWidthLabel.setPreferredSize(new Dimension(115, 15));
        continueWidthRow.add(continueWidthLabel);
        continueWidthSpinner.setMaximumSize(new Dimension(40, 20));
        continueWidthSpinner.setMinimumSize(new Dimension(40, 20));
        continueWidthSpinner.setPreferredSize(new Dimension(40, 20));
        continueWidthRow.add(continueWidthSpinner);
        continueWidthSpacer.setBackground(new Color(140, 160, 210));
        continueWidthSpacer.setText("   ");
        continueWidthSpacer.setMaximumSize(new Dimension(10, 15));
        continueWidthSpacer.setMinimumSize(new Dimension(10, 16));
        continueWidthSpacer.setPreferredSize(new Dimension(10, 16));
        continueWidthRow.add(continueWidthSpacer);
        continueHeightLabel.setBackground(new Color(140, 160, 210));
        continueHeightLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        continueHeightLabel.setText("height:");
        continueHeightLabel.setMaximumSize(new Dimension(45, 15));
        continueHeightLabel.setMinimumSize(new Dimension(45, 15));
        continueHeightLabel.setPreferredSize(new Dimension(45, 15));
        continueWidthRow.add(continueHeightLabel);
        continueHeightSpinner.setMaximumSize(new Dimension(40, 20));
        continueHeightSpinner.setMinimumSize(new Dimension(40, 20));
        continueHeightSpinner.setPreferredSize(new Dimension(40, 20));
        continueWidthRow.add(continueHeightSpinner);
        continueHeightSpacer.setBackground(new Color(140, 160, 210));
        continueHeightSpacer.setText("   ");
        continueHeightSpacer.setMaximumSize(new Dimension(10, 15));
        continueHeightSpacer.setMinimumSize(new Dimension(10, 16));
        continueHeightSpacer.setPreferredSize(new Dimension(10, 16));
        continueWidthRow.add(continueHeightSpacer);
        continueWidthRowTrailSpacer.setBackground(new Color(140, 160, 210));
        continueWidthRowTrailSpacer.setText("   ");
        continueWidthRowTrailSpacer.setMaximumSize(new Dimension(32767, 16));
        continueWidthRowTrailSpacer.setMinimumSize(new Dimension(10, 16));
        continueWidthRowTrailSpacer.setPreferredSize(new Dimension(10, 16));
        continueWidthRow.add(continueWidthRowTrailSpacer);
        continueButtonPanel.add(continueWidthRow);
        continueSeparator.setLayout(new BoxLayout(continueSeparator, BoxLayout.X_AXIS));
        continueSeparator.setBackground(new Color(140, 160, 210));
        continueSeparator.setMaximumSize(new Dimension(32767, 4));
        continueSeparator.setMinimumSize(new Dimension(5, 4));
        continueSeparator.setPreferredSize(new Dimension(200, 4));
        continueButtonPanel.add(continueSeparator);
        // The three path rows below repeat the bar layout, and their buttons call the
        // continue-specific handlers.
        continueFaceRow.setLayout(new BoxLayout(continueFaceRow, BoxLayout.X_AXIS));
        continueFaceRow.setBackground(new Color(140, 160, 210));
        continueFaceRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        continueFaceRow.setMinimumSize(new Dimension(600, 30));
        continueFaceRow.setPreferredSize(new Dimension(800, 30));
        continueFaceRowLeadSpacer.setBackground(new Color(140, 160, 210));
        continueFaceRowLeadSpacer.setText("   ");
        continueFaceRowLeadSpacer.setMaximumSize(new Dimension(10, 15));
        continueFaceRowLeadSpacer.setMinimumSize(new Dimension(10, 16));
        continueFaceRowLeadSpacer.setPreferredSize(new Dimension(10, 16));
        continueFaceRow.add(continueFaceRowLeadSpacer);
        continueFaceLabel.setBackground(new Color(140, 160, 210));
        continueFaceLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        continueFaceLabel.setText("Image Button File:");
        continueFaceLabel.setMaximumSize(new Dimension(160, 15));
        continueFaceLabel.setMinimumSize(new Dimension(160, 15));
        continueFaceLabel.setPreferredSize(new Dimension(160, 15));
        continueFaceRow.add(continueFaceLabel);
        continueFaceField.setBackground(new Color(204, 204, 204));
        continueFaceField.setFont(new Font("Arial", Font.PLAIN, 12));
        continueFaceField.setHorizontalAlignment(SwingConstants.LEFT);
        continueFaceField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        continueFaceField.setMinimumSize(new Dimension(250, 20));
        continueFaceField.setPreferredSize(new Dimension(350, 20));
        continueFaceRow.add(continueFaceField);
        continueFaceAfterFieldSpacer.setBackground(new Color(140, 160, 210));
        continueFaceAfterFieldSpacer.setText("   ");
        continueFaceAfterFieldSpacer.setMaximumSize(new Dimension(10, 15));
        continueFaceAfterFieldSpacer.setMinimumSize(new Dimension(10, 16));
        continueFaceAfterFieldSpacer.setPreferredSize(new Dimension(10, 16));
        continueFaceRow.add(continueFaceAfterFieldSpacer);
        continueFaceChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
        continueFaceChooseButton.setText("Choose...");
        // chooseContinueFaceFile stores the chosen file as a URL under
        // paymentImgContinueButtonFace and shows its canonical path.
        continueFaceChooseButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	chooseContinueFaceFile(evt);
	            }
	        });
        continueFaceRow.add(continueFaceChooseButton);
        continueFaceAfterChooseSpacer.setBackground(new Color(140, 160, 210));
        continueFaceAfterChooseSpacer.setText("   ");
        continueFaceAfterChooseSpacer.setMaximumSize(new Dimension(10, 15));
        continueFaceAfterChooseSpacer.setMinimumSize(new Dimension(10, 16));
        continueFaceAfterChooseSpacer.setPreferredSize(new Dimension(10, 16));
        continueFaceRow.add(continueFaceAfterChooseSpacer);
        continueFaceDefaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
        continueFaceDefaultButton.setText("Default");
        // useContinueFaceDefault stores the bundled continue image through put rather than
        // putTempNoFileWrite.
        continueFaceDefaultButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	useContinueFaceDefault(evt);
	            }
	        });
        continueFaceRow.add(continueFaceDefaultButton);
        continueFaceAfterDefaultSpacer.setBackground(new Color(140, 160, 210));
        continueFaceAfterDefaultSpacer.setText("   ");
        continueFaceAfterDefaultSpacer.setMaximumSize(new Dimension(15, 15));
        continueFaceAfterDefaultSpacer.setMinimumSize(new Dimension(15, 16));
        continueFaceAfterDefaultSpacer.setPreferredSize(new Dimension(15, 16));
        continueFaceRow.add(continueFaceAfterDefaultSpacer);
        continueFaceRowTrailSpacer.setBackground(new Color(140, 160, 210));
        continueFaceRowTrailSpacer.setText("   ");
        continueFaceRowTrailSpacer.setMaximumSize(new Dimension(10, 15));
        continueFaceRowTrailSpacer.setMinimumSize(new Dimension(10, 16));
        continueFaceRowTrailSpacer.setPreferredSize(new Dimension(10, 16));
        continueFaceRow.add(continueFaceRowTrailSpacer);
        continueButtonPanel.add(continueFaceRow);
        continueClickRow.setLayout(new BoxLayout(continueClickRow, BoxLayout.X_AXIS));
        continueClickRow.setBackground(new Color(140, 160, 210));
        continueClickRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        continueClickRow.setMinimumSize(new Dimension(600, 30));
        continueClickRow.setPreferredSize(new Dimension(800, 30));
        continueClickRowLeadSpacer.setBackground(new Color(140, 160, 210));
        continueClickRowLeadSpacer.setText("   ");
        continueClickRowLeadSpacer.setMaximumSize(new Dimension(10, 15));
        continueClickRowLeadSpacer.setMinimumSize(new Dimension(10, 16));
        continueClickRowLeadSpacer.setPreferredSize(new Dimension(10, 16));
        continueClickRow.add(continueClickRowLeadSpacer);
        continueClickLabel.setBackground(new Color(140, 160, 210));
        continueClickLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        continueClickLabel.setText("Image Button On Click File:");
        continueClickLabel.setMaximumSize(new Dimension(160, 15));
        continueClickLabel.setMinimumSize(new Dimension(160, 15));
        continueClickLabel.setPreferredSize(new Dimension(160, 15));
        continueClickRow.add(continueClickLabel);
        continueClickFaceField.setBackground(new Color(204, 204, 204));
        continueClickFaceField.setFont(new Font("Arial", Font.PLAIN, 12));
        continueClickFaceField.setHorizontalAlignment(SwingConstants.LEFT);
        continueClickFaceField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        continueClickFaceField.setMinimumSize(new Dimension(250, 20));
        continueClickFaceField.setPreferredSize(new Dimension(350, 20));
        continueClickRow.add(continueClickFaceField);
        continueClickAfterFieldSpacer.setBackground(new Color(140, 160, 210));
        continueClickAfterFieldSpacer.setText("   ");
        continueClickAfterFieldSpacer.setMaximumSize(new Dimension(10, 15));
        continueClickAfterFieldSpacer.setMinimumSize(new Dimension(10, 16));
        continueClickAfterFieldSpacer.setPreferredSize(new Dimension(10, 16));
        continueClickRow.add(continueClickAfterFieldSpacer);
        continueClickChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
        continueClickChooseButton.setText("Choose...");
        // chooseContinueClickFile writes only paymentImgContinueButtonFaceOnClick.
        continueClickChooseButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	chooseContinueClickFile(evt);
	            }
	        });
        continueClickRow.add(continueClickChooseButton);
        continueClickAfterChooseSpacer.setBackground(new Color(140, 160, 210));
        continueClickAfterChooseSpacer.setText("   ");
        continueClickAfterChooseSpacer.setMaximumSize(new Dimension(10, 15));
        continueClickAfterChooseSpacer.setMinimumSize(new Dimension(10, 16));
        continueClickAfterChooseSpacer.setPreferredSize(new Dimension(10, 16));
        continueClickRow.add(continueClickAfterChooseSpacer);
        continueClickDefaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
        continueClickDefaultButton.setText("Default");
        // useContinueClickDefault uses the bundled continue click image.
        continueClickDefaultButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	useContinueClickDefault(evt);
	            }
	        });
        continueClickRow.add(continueClickDefaultButton);
        continueClickAfterDefaultSpacer.setBackground(new Color(140, 160, 210));
        continueClickAfterDefaultSpacer.setText("   ");
        continueClickAfterDefaultSpacer.setMaximumSize(new Dimension(15, 15));
        continueClickAfterDefaultSpacer.setMinimumSize(new Dimension(15, 16));
        continueClickAfterDefaultSpacer.setPreferredSize(new Dimension(15, 16));
        continueClickRow.add(continueClickAfterDefaultSpacer);
        continueClickRowTrailSpacer.setBackground(new Color(140, 160, 210));
        continueClickRowTrailSpacer.setText("   ");
        continueClickRowTrailSpacer.setMaximumSize(new Dimension(10, 15));
        continueClickRowTrailSpacer.setMinimumSize(new Dimension(10, 16));
        continueClickRowTrailSpacer.setPreferredSize(new Dimension(10, 16));
        continueClickRow.add(continueClickRowTrailSpacer);
        continueButtonPanel.add(continueClickRow);
        continueFocusRow.setLayout(new BoxLayout(continueFocusRow, BoxLayout.X_AXIS));
        continueFocusRow.setBackground(new Color(140, 160, 210));
        continueFocusRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        continueFocusRow.setMinimumSize(new Dimension(600, 30));
        continueFocusRow.setPreferredSize(new Dimension(800, 30));
        continueFocusRowLeadSpacer.setBackground(new Color(140, 160, 210));
        continueFocusRowLeadSpacer.setText("   ");
        continueFocusRowLeadSpacer.setMaximumSize(new Dimension(10, 15));
        continueFocusRowLeadSpacer.setMinimumSize(new Dimension(10, 16));
        continueFocusRowLeadSpacer.setPreferredSize(new Dimension(10, 16));
        continueFocusRow.add(continueFocusRowLeadSpacer);
        continueFocusLabel.setBackground(new Color(140, 160, 210));
        continueFocusLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        continueFocusLabel.setText("Image Button In Focus File:");
        continueFocusLabel.setMaximumSize(new Dimension(160, 15));
        continueFocusLabel.setMinimumSize(new Dimension(160, 15));
        continueFocusLabel.setPreferredSize(new Dimension(160, 15));
        continueFocusRow.add(continueFocusLabel);
        continueFocusFaceField.setBackground(new Color(204, 204, 204));
        continueFocusFaceField.setFont(new Font("Arial", Font.PLAIN, 12));
        continueFocusFaceField.setHorizontalAlignment(SwingConstants.LEFT);
        continueFocusFaceField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        continueFocusFaceField.setMinimumSize(new Dimension(250, 20));
        // As in the bar section, the in-focus field prefers 450 pixels.
        continueFocusFaceField.setPreferredSize(new Dimension(450, 20));
        continueFocusRow.add(continueFocusFaceField);
        continueFocusAfterFieldSpacer.setBackground(new Color(140, 160, 210));
        continueFocusAfterFieldSpacer.setText("   ");
        continueFocusAfterFieldSpacer.setMaximumSize(new Dimension(10, 15));
        continueFocusAfterFieldSpacer.setMinimumSize(new Dimension(10, 16));
        continueFocusAfterFieldSpacer.setPreferredSize(new Dimension(10, 16));
        continueFocusRow.add(continueFocusAfterFieldSpacer);
        continueFocusChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
        continueFocusChooseButton.setText("Choose...");
        // chooseContinueFocusFile writes only paymentImgContinueButtonFaceInFocus.
        continueFocusChooseButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	chooseContinueFocusFile(evt);
	            }
	        });
        continueFocusRow.add(continueFocusChooseButton);
        continueFocusAfterChooseSpacer.setBackground(new Color(140, 160, 210));
        continueFocusAfterChooseSpacer.setText("   ");
        continueFocusAfterChooseSpacer.setMaximumSize(new Dimension(10, 15));
        continueFocusAfterChooseSpacer.setMinimumSize(new Dimension(10, 16));
        continueFocusAfterChooseSpacer.setPreferredSize(new Dimension(10, 16));
        continueFocusRow.add(continueFocusAfterChooseSpacer);
        continueFocusDefaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
        continueFocusDefaultButton.setText("Default");
        // useContinueFocusDefault reuses the continue face image for the focus state.
        continueFocusDefaultButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	useContinueFocusDefault(evt);
	            }
	        });
        continueFocusRow.add(continueFocusDefaultButton);
        continueFocusAfterDefaultSpacer.setBackground(new Color(140, 160, 210));
        continueFocusAfterDefaultSpacer.setText("   ");
        continueFocusAfterDefaultSpacer.setMaximumSize(new Dimension(15, 15));
        continueFocusAfterDefaultSpacer.setMinimumSize(new Dimension(15, 16));
        continueFocusAfterDefaultSpacer.setPreferredSize(new Dimension(15, 16));
        continueFocusRow.add(continueFocusAfterDefaultSpacer);
        continueFocusRowTrailSpacer.setBackground(new Color(140, 160, 210));
        continueFocusRowTrailSpacer.setText("   ");
        continueFocusRowTrailSpacer.setMaximumSize(new Dimension(10, 15));
        continueFocusRowTrailSpacer.setMinimumSize(new Dimension(10, 16));
        continueFocusRowTrailSpacer.setPreferredSize(new Dimension(10, 16));
        continueFocusRow.add(continueFocusRowTrailSpacer);
        continueButtonPanel.add(continueFocusRow);
        add(continueButtonPanel);
        // The secondary section is 173 pixels high, taller than the other two because it also
        // holds the action-type row.
        secondaryButtonPanel.setLayout(new BoxLayout(secondaryButtonPanel, BoxLayout.Y_AXIS));
        secondaryButtonPanel.setBackground(new Color(140, 160, 210));
        secondaryButtonPanel.setBorder(new TitledBorder(
                new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), 
                "Secondary Payment Processing Option Image Button (Optional - only on enabled)", TitledBorder.DEFAULT_JUSTIFICATION, 
                TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
        secondaryButtonPanel.setMaximumSize(new Dimension(32767, 173));
        secondaryButtonPanel.setMinimumSize(new Dimension(10, 173));
        secondaryButtonPanel.setPreferredSize(new Dimension(10, 173));
        // This size row also holds the default-color box and its color button, and ends with the
        // Enabled box before the stretchable trailing spacer.
        secondaryWidthRow.setLayout(new BoxLayout(secondaryWidthRow, BoxLayout.X_AXIS));
        secondaryWidthRow.setBackground(new Color(140, 160, 210));
        secondaryWidthLeadSpacer.setMaximumSize(new Dimension(10, 10));
        secondaryWidthLeadSpacer.setMinimumSize(new Dimension(10, 10));
        secondaryWidthLeadSpacer.setPreferredSize(new Dimension(10, 10));
        secondaryWidthRow.add(secondaryWidthLeadSpacer);
        secondaryDefaultColorBox.setBackground(new Color(140, 160, 210));
        secondaryDefaultColorBox.setFont(new Font("Arial", Font.PLAIN, 12));
        // Starts checked, and setProjectData keeps it checked only while
        // paymentImgSecondaryButtonBackgroundColor is null or empty.
        secondaryDefaultColorBox.setSelected(true);
        secondaryDefaultColorBox.setText("Use default text background color");
        secondaryDefaultColorBox.setMaximumSize(new Dimension(215, 23));
        secondaryDefaultColorBox.setMinimumSize(new Dimension(215, 23));
        secondaryDefaultColorBox.setPreferredSize(new Dimension(215, 23));
        // Toggling either clears the stored color and hides the button, or shows the button with
        // its current icon.
        secondaryDefaultColorBox.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	onSecondaryDefaultColorToggled(evt);
	            }
	        });
        secondaryWidthRow.add(secondaryDefaultColorBox);
        // The button has no text; its only content is the icon set by updateSecondaryColorIcon or
        // onSecondaryColorPick, either a ColorSwatch or noColorIcon.
        secondaryColorButton.setBackground(new Color(140, 160, 210));
        secondaryColorButton.setMaximumSize(new Dimension(35, 20));
        secondaryColorButton.setMinimumSize(new Dimension(35, 20));
        secondaryColorButton.setPreferredSize(new Dimension(35, 20));
        // Opens the color dialog and stores the result as an "r,g,b" string.
        secondaryColorButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	onSecondaryColorPick(evt);
	            }
	        });
        secondaryWidthRow.add(secondaryColorButton);
        secondaryColorAfterButtonSpacer.setMaximumSize(new Dimension(10, 10));
        secondaryColorAfterButtonSpacer.setMinimumSize(new Dimension(10, 10));
        secondaryColorAfterButtonSpacer.setPreferredSize(new Dimension(10, 10));
        secondaryWidthRow.add(secondaryColorAfterButtonSpacer);
        secondaryWidthLabel.setBackground(new Color(140, 160, 210));
        secondaryWidthLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryWidthLabel.setText("Images pixel width:");
        secondaryWidthLabel.setMaximumSize(new Dimension(115, 15));
        secondaryWidthLabel.setMinimumSize(new Dimension(115, 15));
        secondaryWidthLabel.setPreferredSize(new Dimension(115, 15));
        secondaryWidthRow.add(secondaryWidthLabel);
        secondaryWidthSpinner.setMaximumSize(new Dimension(40, 20));
        secondaryWidthSpinner.setMinimumSize(new Dimension(40, 20));
        secondaryWidthSpinner.setPreferredSize(new Dimension(40, 20));
        secondaryWidthRow.add(secondaryWidthSpinner);
        secondaryWidthSpacer.setBackground(new Color(140, 160, 210));
        secondaryWidthSpacer.setText("   ");
        secondaryWidthSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryWidthSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryWidthSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryWidthRow.add(secondaryWidthSpacer);
        secondaryHeightLabel.setBackground(new Color(140, 160, 210));
        secondaryHeightLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryHeightLabel.setText("height:");
        secondaryHeightLabel.setMaximumSize(new Dimension(45, 15));
        secondaryHeightLabel.setMinimumSize(new Dimension(45, 15));
        secondaryHeightLabel.setPreferredSize(new Dimension(45, 15));
        secondaryWidthRow.add(secondaryHeightLabel);
        secondaryHeightSpinner.setMaximumSize(new Dimension(40, 20));
        secondaryHeightSpinner.setMinimumSize(new Dimension(40, 20));
        secondaryHeightSpinner.setPreferredSize(new Dimension(40, 20));
        secondaryWidthRow.add(secondaryHeightSpinner);
        secondaryHeightSpacer.setBackground(new Color(140, 160, 210));
        secondaryHeightSpacer.setText("   ");
        secondaryHeightSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryHeightSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryHeightSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryWidthRow.add(secondaryHeightSpacer);
        secondaryEnabledBox.setBackground(new Color(140, 160, 210));
        secondaryEnabledBox.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryEnabledBox.setSelected(true);
        secondaryEnabledBox.setText("Enabled");
        secondaryEnabledBox.setMaximumSize(new Dimension(75, 23));
        secondaryEnabledBox.setMinimumSize(new Dimension(75, 23));
        secondaryEnabledBox.setPreferredSize(new Dimension(165, 23));
        // Writes "true" or "false" under secondaryPaymentMethodEnabled straight away instead of
        // waiting for getDataUpdate.
        secondaryEnabledBox.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	onSecondaryEnabledChanged(evt);
	            }
	        });
        secondaryWidthRow.add(secondaryEnabledBox);
        secondaryWidthRowTrailSpacer.setBackground(new Color(140, 160, 210));
        secondaryWidthRowTrailSpacer.setText("   ");
        secondaryWidthRowTrailSpacer.setMaximumSize(new Dimension(32767, 16));
        secondaryWidthRowTrailSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryWidthRowTrailSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryWidthRow.add(secondaryWidthRowTrailSpacer);
        secondaryButtonPanel.add(secondaryWidthRow);
        secondarySeparator.setLayout(new BoxLayout(secondarySeparator, BoxLayout.X_AXIS));
        secondarySeparator.setBackground(new Color(140, 160, 210));
        secondarySeparator.setMaximumSize(new Dimension(32767, 4));
        secondarySeparator.setMinimumSize(new Dimension(5, 4));
        secondarySeparator.setPreferredSize(new Dimension(200, 4));
        secondaryButtonPanel.add(secondarySeparator);
        secondaryFaceRow.setLayout(new BoxLayout(secondaryFaceRow, BoxLayout.X_AXIS));
        secondaryFaceRow.setBackground(new Color(140, 160, 210));
        secondaryFaceRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        secondaryFaceRow.setMinimumSize(new Dimension(600, 30));
        secondaryFaceRow.setPreferredSize(new Dimension(800, 30));
        secondaryFaceRowLeadSpacer.setBackground(new Color(140, 160, 210));
        secondaryFaceRowLeadSpacer.setText("   ");
        secondaryFaceRowLeadSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryFaceRowLeadSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryFaceRowLeadSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryFaceRow.add(secondaryFaceRowLeadSpacer);
        secondaryFaceLabel.setBackground(new Color(140, 160, 210));
        secondaryFaceLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryFaceLabel.setText("Image Button File:");
        secondaryFaceLabel.setMaximumSize(new Dimension(160, 15));
        secondaryFaceLabel.setMinimumSize(new Dimension(160, 15));
        secondaryFaceLabel.setPreferredSize(new Dimension(160, 15));
        secondaryFaceRow.add(secondaryFaceLabel);
        secondaryFaceField.setBackground(new Color(204, 204, 204));
        secondaryFaceField.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryFaceField.setHorizontalAlignment(SwingConstants.LEFT);
        secondaryFaceField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        secondaryFaceField.setMinimumSize(new Dimension(250, 20));
        secondaryFaceField.setPreferredSize(new Dimension(350, 20));
        secondaryFaceRow.add(secondaryFaceField);
        secondaryFaceAfterFieldSpacer.setBackground(new Color(140, 160, 210));
        secondaryFaceAfterFieldSpacer.setText("   ");
        secondaryFaceAfterFieldSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryFaceAfterFieldSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryFaceAfterFieldSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryFaceRow.add(secondaryFaceAfterFieldSpacer);
        secondaryFaceChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryFaceChooseButton.setText("Choose...");
        // chooseSecondaryFaceFile writes only paymentImgSecondaryButtonFace.
        secondaryFaceChooseButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	chooseSecondaryFaceFile(evt);
	            }
	        });
        secondaryFaceRow.add(secondaryFaceChooseButton);
        secondaryFaceAfterChooseSpacer.setBackground(new Color(140, 160, 210));
        secondaryFaceAfterChooseSpacer.setText("   ");
        secondaryFaceAfterChooseSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryFaceAfterChooseSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryFaceAfterChooseSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryFaceRow.add(secondaryFaceAfterChooseSpacer);
        secondaryFaceDefaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryFaceDefaultButton.setText("Default");
        // All three secondary Default buttons point their keys at the same bundled image.
        secondaryFaceDefaultButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	useSecondaryFaceDefault(evt);
	            }
	        });
        secondaryFaceRow.add(secondaryFaceDefaultButton);
        secondaryFaceAfterDefaultSpacer.setBackground(new Color(140, 160, 210));
        secondaryFaceAfterDefaultSpacer.setText("   ");
        secondaryFaceAfterDefaultSpacer.setMaximumSize(new Dimension(15, 15));
        secondaryFaceAfterDefaultSpacer.setMinimumSize(new Dimension(15, 16));
        secondaryFaceAfterDefaultSpacer.setPreferredSize(new Dimension(15, 16));
        secondaryFaceRow.add(secondaryFaceAfterDefaultSpacer);
        secondaryFaceRowTrailSpacer.setBackground(new Color(140, 160, 210));
        secondaryFaceRowTrailSpacer.setText("   ");
        secondaryFaceRowTrailSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryFaceRowTrailSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryFaceRowTrailSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryFaceRow.add(secondaryFaceRowTrailSpacer);
        secondaryButtonPanel.add(secondaryFaceRow);
        secondaryClickRow.setLayout(new BoxLayout(secondaryClickRow, BoxLayout.X_AXIS));
        secondaryClickRow.setBackground(new Color(140, 160, 210));
        secondaryClickRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        secondaryClickRow.setMinimumSize(new Dimension(600, 30));
        secondaryClickRow.setPreferredSize(new Dimension(800, 30));
        secondaryClickRowLeadSpacer.setBackground(new Color(140, 160, 210));
        secondaryClickRowLeadSpacer.setText("   ");
        secondaryClickRowLeadSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryClickRowLeadSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryClickRowLeadSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryClickRow.add(secondaryClickRowLeadSpacer);
        secondaryClickLabel.setBackground(new Color(140, 160, 210));
        secondaryClickLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryClickLabel.setText("Image Button On Click File:");
        secondaryClickLabel.setMaximumSize(new Dimension(160, 15));
        secondaryClickLabel.setMinimumSize(new Dimension(160, 15));
        secondaryClickLabel.setPreferredSize(new Dimension(160, 15));
        secondaryClickRow.add(secondaryClickLabel);
        secondaryClickFaceField.setBackground(new Color(204, 204, 204));
        secondaryClickFaceField.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryClickFaceField.setHorizontalAlignment(SwingConstants.LEFT);
        secondaryClickFaceField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        secondaryClickFaceField.setMinimumSize(new Dimension(250, 20));
        secondaryClickFaceField.setPreferredSize(new Dimension(350, 20));
        secondaryClickRow.add(secondaryClickFaceField);
        secondaryClickAfterFieldSpacer.setBackground(new Color(140, 160, 210));
        secondaryClickAfterFieldSpacer.setText("   ");
        secondaryClickAfterFieldSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryClickAfterFieldSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryClickAfterFieldSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryClickRow.add(secondaryClickAfterFieldSpacer);
        secondaryClickChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryClickChooseButton.setText("Choose...");
        // chooseSecondaryClickFile writes only paymentImgSecondaryButtonFaceOnClick.
        secondaryClickChooseButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	chooseSecondaryClickFile(evt);
	            }
	        });
        secondaryClickRow.add(secondaryClickChooseButton);
        secondaryClickAfterChooseSpacer.setBackground(new Color(140, 160, 210));
        secondaryClickAfterChooseSpacer.setText("   ");
        secondaryClickAfterChooseSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryClickAfterChooseSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryClickAfterChooseSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryClickRow.add(secondaryClickAfterChooseSpacer);
        secondaryClickDefaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryClickDefaultButton.setText("Default");
        secondaryClickDefaultButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	useSecondaryClickDefault(evt);
	            }
	        });
        secondaryClickRow.add(secondaryClickDefaultButton);
        secondaryClickAfterDefaultSpacer.setBackground(new Color(140, 160, 210));
        secondaryClickAfterDefaultSpacer.setText("   ");
        secondaryClickAfterDefaultSpacer.setMaximumSize(new Dimension(15, 15));
        secondaryClickAfterDefaultSpacer.setMinimumSize(new Dimension(15, 16));
        secondaryClickAfterDefaultSpacer.setPreferredSize(new Dimension(15, 16));
        secondaryClickRow.add(secondaryClickAfterDefaultSpacer);
        secondaryClickRowTrailSpacer.setBackground(new Color(140, 160, 210));
        secondaryClickRowTrailSpacer.setText("   ");
        secondaryClickRowTrailSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryClickRowTrailSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryClickRowTrailSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryClickRow.add(secondaryClickRowTrailSpacer);
        secondaryButtonPanel.add(secondaryClickRow);
        secondaryFocusRow.setLayout(new BoxLayout(secondaryFocusRow, BoxLayout.X_AXIS));
        secondaryFocusRow.setBackground(new Color(140, 160, 210));
        secondaryFocusRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        secondaryFocusRow.setMinimumSize(new Dimension(600, 30));
        secondaryFocusRow.setPreferredSize(new Dimension(800, 30));
        secondaryFocusRowLeadSpacer.setBackground(new Color(140, 160, 210));
        secondaryFocusRowLeadSpacer.setText("   ");
        secondaryFocusRowLeadSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryFocusRowLeadSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryFocusRowLeadSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryFocusRow.add(secondaryFocusRowLeadSpacer);
        secondaryFocusLabel.setBackground(new Color(140, 160, 210));
        secondaryFocusLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryFocusLabel.setText("Image Button In Focus File:");
        secondaryFocusLabel.setMaximumSize(new Dimension(160, 15));
        secondaryFocusLabel.setMinimumSize(new Dimension(160, 15));
        secondaryFocusLabel.setPreferredSize(new Dimension(160, 15));
        secondaryFocusRow.add(secondaryFocusLabel);
        secondaryFocusFaceField.setBackground(new Color(204, 204, 204));
        secondaryFocusFaceField.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryFocusFaceField.setHorizontalAlignment(SwingConstants.LEFT);
        secondaryFocusFaceField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        secondaryFocusFaceField.setMinimumSize(new Dimension(250, 20));
        secondaryFocusFaceField.setPreferredSize(new Dimension(450, 20));
        secondaryFocusRow.add(secondaryFocusFaceField);
        secondaryFocusAfterFieldSpacer.setBackground(new Color(140, 160, 210));
        secondaryFocusAfterFieldSpacer.setText("   ");
        secondaryFocusAfterFieldSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryFocusAfterFieldSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryFocusAfterFieldSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryFocusRow.add(secondaryFocusAfterFieldSpacer);
        secondaryFocusChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryFocusChooseButton.setText("Choose...");
        // chooseSecondaryFocusFile writes only paymentImgSecondaryButtonFaceInFocus.
        secondaryFocusChooseButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	chooseSecondaryFocusFile(evt);
	            }
	        });
        secondaryFocusRow.add(secondaryFocusChooseButton);
        secondaryFocusAfterChooseSpacer.setBackground(new Color(140, 160, 210));
        secondaryFocusAfterChooseSpacer.setText("   ");
        secondaryFocusAfterChooseSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryFocusAfterChooseSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryFocusAfterChooseSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryFocusRow.add(secondaryFocusAfterChooseSpacer);
        secondaryFocusDefaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryFocusDefaultButton.setText("Default");
        secondaryFocusDefaultButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	useSecondaryFocusDefault(evt);
	            }
	        });
        secondaryFocusRow.add(secondaryFocusDefaultButton);
        secondaryFocusAfterDefaultSpacer.setBackground(new Color(140, 160, 210));
        secondaryFocusAfterDefaultSpacer.setText("   ");
        secondaryFocusAfterDefaultSpacer.setMaximumSize(new Dimension(15, 15));
        secondaryFocusAfterDefaultSpacer.setMinimumSize(new Dimension(15, 16));
        secondaryFocusAfterDefaultSpacer.setPreferredSize(new Dimension(15, 16));
        secondaryFocusRow.add(secondaryFocusAfterDefaultSpacer);
        secondaryFocusRowTrailSpacer.setBackground(new Color(140, 160, 210));
        secondaryFocusRowTrailSpacer.setText("   ");
        secondaryFocusRowTrailSpacer.setMaximumSize(new Dimension(10, 15));
        secondaryFocusRowTrailSpacer.setMinimumSize(new Dimension(10, 16));
        secondaryFocusRowTrailSpacer.setPreferredSize(new Dimension(10, 16));
        secondaryFocusRow.add(secondaryFocusRowTrailSpacer);
        secondaryButtonPanel.add(secondaryFocusRow);
        // The last row of the secondary section holds the action-type combo and the action text
        // field, 25 pixels high.
        actionTypeRow.setLayout(new BoxLayout(actionTypeRow, BoxLayout.X_AXIS));
        actionTypeRow.setBackground(new Color(140, 160, 210));
        actionTypeRow.setMaximumSize(new Dimension(32767, 25));
        actionTypeRow.setMinimumSize(new Dimension(5, 25));
        actionTypeRow.setPreferredSize(new Dimension(200, 25));
        actionTypeRowLeadSpacer.setBackground(new Color(140, 160, 210));
        actionTypeRowLeadSpacer.setText("   ");
        actionTypeRowLeadSpacer.setMaximumSize(new Dimension(10, 15));
        actionTypeRowLeadSpacer.setMinimumSize(new Dimension(10, 16));
        actionTypeRowLeadSpacer.setPreferredSize(new Dimension(10, 16));
        actionTypeRow.add(actionTypeRowLeadSpacer);
        actionTypeLabel.setBackground(new Color(140, 160, 210));
        actionTypeLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        actionTypeLabel.setText("Action Type:");
        actionTypeLabel.setMaximumSize(new Dimension(80, 15));
        actionTypeLabel.setMinimumSize(new Dimension(80, 15));
        actionTypeLabel.setPreferredSize(new Dimension(80, 15));
        actionTypeLabel.setRequestFocusEnabled(false);
        actionTypeRow.add(actionTypeLabel);
        actionTypeCombo.setBackground(new Color(140, 160, 210));
        actionTypeCombo.setFont(new Font("Arial", Font.PLAIN, 11));
        // The item order defines the stored codes: Disabled is index 0 and "-1", Load Web Page is
        // index 1 and "0", and Java Action is index 2 and "1". Reordering these items would change
        // the meaning of saved projects.
        actionTypeCombo.setModel(new DefaultComboBoxModel<String>(new String[] {"Disabled", "Load Web Page", "Java Action"}));
        actionTypeCombo.setMaximumSize(new Dimension(120, 20));
        actionTypeCombo.setMinimumSize(new Dimension(120, 20));
        actionTypeCombo.setPreferredSize(new Dimension(120, 20));
        // onActionTypeChanged enables or disables the action field and fills in its text.
        // Selecting an index from code also triggers it.
        actionTypeCombo.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	onActionTypeChanged(evt);
	            }
	        });
        actionTypeRow.add(actionTypeCombo);
        actionTypeSpacer.setBackground(new Color(140, 160, 210));
        actionTypeSpacer.setText("   ");
        actionTypeSpacer.setMaximumSize(new Dimension(10, 15));
        actionTypeSpacer.setMinimumSize(new Dimension(10, 15));
        actionTypeSpacer.setPreferredSize(new Dimension(10, 15));
        actionTypeRow.add(actionTypeSpacer);
        actionLabel.setBackground(new Color(140, 160, 210));
        actionLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        actionLabel.setText("Action:");
        actionLabel.setMaximumSize(new Dimension(50, 15));
        actionLabel.setMinimumSize(new Dimension(50, 15));
        actionLabel.setPreferredSize(new Dimension(50, 15));
        actionLabel.setRequestFocusEnabled(false);
        actionTypeRow.add(actionLabel);
        secondaryActionField.setBackground(new Color(204, 204, 204));
        secondaryActionField.setFont(new Font("Arial", Font.PLAIN, 12));
        secondaryActionField.setHorizontalAlignment(SwingConstants.LEFT);
        secondaryActionField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        secondaryActionField.setMinimumSize(new Dimension(200, 20));
        secondaryActionField.setPreferredSize(new Dimension(450, 20));
        // The action field is not wired to a listener; its text reaches the store only through
        // getDataUpdate.
        actionTypeRow.add(secondaryActionField);
        actionRowTrailSpacer.setBackground(new Color(140, 160, 210));
        actionRowTrailSpacer.setText("   ");
        actionRowTrailSpacer.setMaximumSize(new Dimension(32767, 15));
        actionRowTrailSpacer.setMinimumSize(new Dimension(10, 15));
        actionRowTrailSpacer.setPreferredSize(new Dimension(10, 15));
        actionTypeRow.add(actionRowTrailSpacer);
        secondaryButtonPanel.add(actionTypeRow);
        add(secondaryButtonPanel);
        // The bottom section is fixed at 90 pixels and stacks the 56-pixel control row above a
        // filler.
        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));
        bottomPanel.setBackground(new Color(140, 160, 210));
        bottomPanel.setMaximumSize(new Dimension(32767, 90));
        bottomPanel.setMinimumSize(new Dimension(10, 90));
        bottomPanel.setPreferredSize(new Dimension(10, 90));
        // Left to right the row holds the 360-pixel color panel, a stretchable spacer, the
        // 232-pixel window choice and preview block, and a 15-pixel trailing spacer.
        bottomRowPanel.setLayout(new BoxLayout(bottomRowPanel, BoxLayout.X_AXIS));
        bottomRowPanel.setBackground(new Color(140, 160, 210));
        bottomRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 56));
        bottomRowPanel.setMinimumSize(new Dimension(600, 56));
        bottomRowPanel.setPreferredSize(new Dimension(800, 56));
        autoUpdateColorPanel.setLayout(new BoxLayout(autoUpdateColorPanel, BoxLayout.Y_AXIS));
        autoUpdateColorPanel.setBackground(new Color(140, 160, 210));
        autoUpdateColorPanel.setBorder(new TitledBorder(
                new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), 
                "Messaging & Auto Update Image Button Background Color", TitledBorder.DEFAULT_JUSTIFICATION, 
                TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
        // The maximum height of 150 is larger than the minimum and preferred 145, but the 56-pixel
        // row it sits in bounds it anyway.
        autoUpdateColorPanel.setMaximumSize(new Dimension(360, 150));
        autoUpdateColorPanel.setMinimumSize(new Dimension(360, 145));
        autoUpdateColorPanel.setPreferredSize(new Dimension(360, 145));
        autoUpdateColorPanel.setRequestFocusEnabled(false);
        autoUpdateColorLine.setLayout(new BoxLayout(autoUpdateColorLine, BoxLayout.X_AXIS));
        autoUpdateColorLine.setBackground(new Color(140, 160, 210));
        autoUpdateColorLeadSpacer.setMaximumSize(new Dimension(10, 10));
        autoUpdateColorLeadSpacer.setMinimumSize(new Dimension(10, 10));
        autoUpdateColorLeadSpacer.setPreferredSize(new Dimension(10, 10));
        autoUpdateColorLine.add(autoUpdateColorLeadSpacer);
        autoUpdateDefaultColorBox.setBackground(new Color(140, 160, 210));
        autoUpdateDefaultColorBox.setFont(new Font("Arial", Font.PLAIN, 12));
        autoUpdateDefaultColorBox.setSelected(true);
        // setLabel sets the same text that setText would.
        autoUpdateDefaultColorBox.setLabel("Use default text background color");
        autoUpdateDefaultColorBox.setMaximumSize(new Dimension(215, 23));
        autoUpdateDefaultColorBox.setMinimumSize(new Dimension(215, 23));
        autoUpdateDefaultColorBox.setPreferredSize(new Dimension(215, 23));
        // onAutoUpdateDefaultColorToggled clears autoUpdateImgBackgroundColor when checked, or
        // shows the color button when unchecked.
        autoUpdateDefaultColorBox.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	onAutoUpdateDefaultColorToggled(evt);
	            }
	        });
        autoUpdateColorLine.add(autoUpdateDefaultColorBox);
        autoUpdateColorButton.setBackground(new Color(140, 160, 210));
        autoUpdateColorButton.setMaximumSize(new Dimension(35, 20));
        autoUpdateColorButton.setMinimumSize(new Dimension(35, 20));
        autoUpdateColorButton.setPreferredSize(new Dimension(35, 20));
        // onAutoUpdateColorPick opens the color dialog seeded from the stored color.
        autoUpdateColorButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	onAutoUpdateColorPick(evt);
	            }
	        });
        autoUpdateColorLine.add(autoUpdateColorButton);
        autoUpdateColorTrailSpacer.setBackground(new Color(140, 160, 210));
        autoUpdateColorTrailSpacer.setText("   ");
        autoUpdateColorTrailSpacer.setMaximumSize(new Dimension(32767, 16));
        autoUpdateColorTrailSpacer.setMinimumSize(new Dimension(10, 16));
        autoUpdateColorTrailSpacer.setPreferredSize(new Dimension(10, 16));
        autoUpdateColorLine.add(autoUpdateColorTrailSpacer);
        autoUpdateColorPanel.add(autoUpdateColorLine);
        bottomRowPanel.add(autoUpdateColorPanel);
        // Its unbounded maximum width pushes the window choice block toward the right edge.
        bottomRowSpacer.setBackground(new Color(140, 160, 210));
        bottomRowSpacer.setText("   ");
        bottomRowSpacer.setMaximumSize(new Dimension(32767, 15));
        bottomRowSpacer.setMinimumSize(new Dimension(15, 16));
        bottomRowSpacer.setPreferredSize(new Dimension(15, 16));
        bottomRowPanel.add(bottomRowSpacer);
        windowChoicePanel.setLayout(new BoxLayout(windowChoicePanel, BoxLayout.X_AXIS));
        windowChoicePanel.setBackground(new Color(140, 160, 210));
        windowChoicePanel.setMaximumSize(new Dimension(232, 46));
        windowChoicePanel.setMinimumSize(new Dimension(232, 46));
        windowChoicePanel.setPreferredSize(new Dimension(232, 46));
        // The radio column stacks the two window choices; the filler panel after it takes any
        // spare width inside the 232-pixel block.
        windowRadioPanel.setLayout(new BoxLayout(windowRadioPanel, BoxLayout.Y_AXIS));
        windowRadioPanel.setBackground(new Color(140, 160, 210));
        paymentWindowRadio.setBackground(new Color(140, 160, 210));
        paymentWindowRadio.setFont(new Font("Arial", Font.PLAIN, 12));
        // The payment window is preselected, so Preview targets it until the user picks the other
        // radio.
        paymentWindowRadio.setSelected(true);
        paymentWindowRadio.setText("Payment Window");
        // Text on the left and alignment on the right put the radio circles at the right edge of
        // each 125-pixel button.
        paymentWindowRadio.setHorizontalAlignment(SwingConstants.RIGHT);
        paymentWindowRadio.setHorizontalTextPosition(SwingConstants.LEFT);
        paymentWindowRadio.setMaximumSize(new Dimension(125, 23));
        paymentWindowRadio.setMinimumSize(new Dimension(125, 23));
        paymentWindowRadio.setPreferredSize(new Dimension(125, 23));
        // With no ButtonGroup, each radio listener clears the other one itself to keep the choice
        // exclusive.
        paymentWindowRadio.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	onPaymentWindowSelected(evt);
	            }
	        });
        windowRadioPanel.add(paymentWindowRadio);
        startupWindowRadio.setBackground(new Color(140, 160, 210));
        startupWindowRadio.setFont(new Font("Arial", Font.PLAIN, 12));
        startupWindowRadio.setText("Startup Window");
        startupWindowRadio.setHorizontalAlignment(SwingConstants.RIGHT);
        startupWindowRadio.setHorizontalTextPosition(SwingConstants.LEFT);
        startupWindowRadio.setMaximumSize(new Dimension(125, 23));
        startupWindowRadio.setMinimumSize(new Dimension(125, 23));
        startupWindowRadio.setPreferredSize(new Dimension(125, 23));
        startupWindowRadio.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	onStartupWindowSelected(evt);
	            }
	        });
        windowRadioPanel.add(startupWindowRadio);
        windowChoicePanel.add(windowRadioPanel);
        windowChoiceFiller.setBackground(new Color(140, 160, 210));
        windowChoicePanel.add(windowChoiceFiller);
        // previewPanel keeps JPanel's default flow layout, so the button and the two spacers are
        // laid out in order within its fixed 77 by 69 size.
        previewPanel.setBackground(new Color(140, 160, 210));
        previewPanel.setMaximumSize(new Dimension(77, 69));
        previewPanel.setMinimumSize(new Dimension(77, 69));
        previewPanel.setPreferredSize(new Dimension(77, 69));
        previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
        previewButton.setLabel("Preview");
        // onPreviewClicked refreshes data on the grandparent EAPanel and then constructs the
        // action for the selected window.
        previewButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	            	onPreviewClicked(evt);
	            }
	        });
        previewPanel.add(previewButton);
        previewLeadSpacer.setBackground(new Color(140, 160, 210));
        previewLeadSpacer.setText("   ");
        previewLeadSpacer.setMaximumSize(new Dimension(15, 15));
        previewLeadSpacer.setMinimumSize(new Dimension(15, 16));
        previewLeadSpacer.setPreferredSize(new Dimension(15, 16));
        previewPanel.add(previewLeadSpacer);
        previewTrailSpacer.setBackground(new Color(140, 160, 210));
        previewTrailSpacer.setText("   ");
        previewTrailSpacer.setMaximumSize(new Dimension(15, 15));
        previewTrailSpacer.setMinimumSize(new Dimension(15, 16));
        previewTrailSpacer.setPreferredSize(new Dimension(15, 16));
        previewPanel.add(previewTrailSpacer);
        windowChoicePanel.add(previewPanel);
        bottomRowPanel.add(windowChoicePanel);
        windowRowTrailSpacer.setBackground(new Color(140, 160, 210));
        windowRowTrailSpacer.setText("   ");
        windowRowTrailSpacer.setMaximumSize(new Dimension(15, 15));
        windowRowTrailSpacer.setMinimumSize(new Dimension(15, 16));
        windowRowTrailSpacer.setPreferredSize(new Dimension(15, 16));
        bottomRowPanel.add(windowRowTrailSpacer);
        bottomPanel.add(bottomRowPanel);
        // Only minimum and preferred sizes are set, so the filler takes the height left in the
        // 90-pixel bottom panel after the 56-pixel row, about 34 pixels.
        bottomFiller.setBackground(new Color(140, 160, 210));
        bottomFiller.setMinimumSize(new Dimension(5, 5));
        bottomFiller.setPreferredSize(new Dimension(5, 5));
        bottomPanel.add(bottomFiller);
        add(bottomPanel);
    }

    /**
     * Stores the Enabled state at once as "true" or "false". Any exception is ignored without
     * being printed.
     */
    private void onSecondaryEnabledChanged(ActionEvent evt) {
    	try {
    		if (secondaryEnabledBox.isSelected()) {
    			ProjectManager.putTempNoFileWrite("secondaryPaymentMethodEnabled", "true");
    		} else {
    			ProjectManager.putTempNoFileWrite("secondaryPaymentMethodEnabled", "false");
    		}
    	} catch(Exception e) {
    	}
    }
    
    /**
     * Checking the box stores an empty color, which means default, and hides the color button.
     * Unchecking it only shows the button and repaints its icon from the stored value; no color is
     * stored until the user picks one through onAutoUpdateColorPick.
     */
    private void onAutoUpdateDefaultColorToggled(ActionEvent evt) {
    	try {
			if ( autoUpdateDefaultColorBox.isSelected() ) {
				ProjectManager.put("autoUpdateImgBackgroundColor","");
				autoUpdateColorButton.setVisible(false);
			} else {
				autoUpdateColorButton.setVisible(true);
				updateAutoUpdateColorIcon();
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Seeds the dialog with the stored color, or with Color(255,255,255) when the key is null or
     * empty, then stores the chosen color as "r,g,b" and updates the button icon. This method has
     * no try block, so a parse error or a failing dialog result propagates out of the listener.
     */
    private void onAutoUpdateColorPick(ActionEvent evt) {
    	if ( ProjectManager.get("autoUpdateImgBackgroundColor") != null) {
			if ( !ProjectManager.get("autoUpdateImgBackgroundColor").equalsIgnoreCase("") ) {
				// The stored string must split into at least three integer parts. For example,
				// "12,34,56" seeds Color(12,34,56). Fewer parts throw
				// ArrayIndexOutOfBoundsException, a non-number throws NumberFormatException, and a
				// part outside 0 to 255 makes Color throw IllegalArgumentException.
				Object[] tempColor = splitColorComponents(ProjectManager.get("autoUpdateImgBackgroundColor"));
				Color tempColor1 = JLocalColorChooser.showDialog(ImageButtonPanel.this, "Color Chooser", new Color(new Integer((String)tempColor[0]).intValue(),new Integer((String)tempColor[1]).intValue(),new Integer((String)tempColor[2]).intValue()));
				// Writes the color back as comma-separated decimal channels. For example, a chosen
				// Color(200,10,0) is stored as "200,10,0", which splitColorComponents reads back
				// the same way.
				ProjectManager.put("autoUpdateImgBackgroundColor",new StringBuffer().append(String.valueOf(tempColor1.getRed())).append(",").append(String.valueOf(tempColor1.getGreen())).append(",").append(String.valueOf(tempColor1.getBlue())).toString());
				autoUpdateColorButton.setIcon(new ColorSwatch(tempColor1));
			} else {
				Color tempColor1 = JLocalColorChooser.showDialog(ImageButtonPanel.this, "Color Chooser", new Color(255,255,255));
				ProjectManager.put("autoUpdateImgBackgroundColor",new StringBuffer().append(String.valueOf(tempColor1.getRed())).append(",").append(String.valueOf(tempColor1.getGreen())).append(",").append(String.valueOf(tempColor1.getBlue())).toString());
				autoUpdateColorButton.setIcon(new ColorSwatch(tempColor1));
			}
		} else {
			Color tempColor1 = JLocalColorChooser.showDialog(ImageButtonPanel.this, "Color Chooser", new Color(255,255,255));
			ProjectManager.put("autoUpdateImgBackgroundColor",new StringBuffer().append(String.valueOf(tempColor1.getRed())).append(",").append(String.valueOf(tempColor1.getGreen())).append(",").append(String.valueOf(tempColor1.getBlue())).toString());
			autoUpdateColorButton.setIcon(new ColorSwatch(tempColor1));
		}
    }
    
    /**
     * Works like onAutoUpdateDefaultColorToggled, but on paymentImgSecondaryButtonBackgroundColor
     * and secondaryColorButton.
     */
    private void onSecondaryDefaultColorToggled(ActionEvent evt) {
    	try {
			if ( secondaryDefaultColorBox.isSelected() ) {
				ProjectManager.put("paymentImgSecondaryButtonBackgroundColor","");
				secondaryColorButton.setVisible(false);
			} else {
				secondaryColorButton.setVisible(true);
				updateSecondaryColorIcon();
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Works like onAutoUpdateColorPick, but on the secondary button's background color key and its
     * color button. The same three-part "r,g,b" rule and the lack of a try block apply.
     */
    private void onSecondaryColorPick(ActionEvent evt) {
    	if ( ProjectManager.get("paymentImgSecondaryButtonBackgroundColor") != null) {
			if ( !ProjectManager.get("paymentImgSecondaryButtonBackgroundColor").equalsIgnoreCase("") ) {
				Object[] tempColor = splitColorComponents(ProjectManager.get("paymentImgSecondaryButtonBackgroundColor"));
				Color tempColor1 = JLocalColorChooser.showDialog(ImageButtonPanel.this, "Color Chooser", new Color(new Integer((String)tempColor[0]).intValue(),new Integer((String)tempColor[1]).intValue(),new Integer((String)tempColor[2]).intValue()));
				ProjectManager.put("paymentImgSecondaryButtonBackgroundColor",new StringBuffer().append(String.valueOf(tempColor1.getRed())).append(",").append(String.valueOf(tempColor1.getGreen())).append(",").append(String.valueOf(tempColor1.getBlue())).toString());
				secondaryColorButton.setIcon(new ColorSwatch(tempColor1));
			} else {
				Color tempColor1 = JLocalColorChooser.showDialog(ImageButtonPanel.this, "Color Chooser", new Color(255,255,255));
				ProjectManager.put("paymentImgSecondaryButtonBackgroundColor",new StringBuffer().append(String.valueOf(tempColor1.getRed())).append(",").append(String.valueOf(tempColor1.getGreen())).append(",").append(String.valueOf(tempColor1.getBlue())).toString());
				secondaryColorButton.setIcon(new ColorSwatch(tempColor1));
			}
		} else {
			Color tempColor1 = JLocalColorChooser.showDialog(ImageButtonPanel.this, "Color Chooser", new Color(255,255,255));
			ProjectManager.put("paymentImgSecondaryButtonBackgroundColor",new StringBuffer().append(String.valueOf(tempColor1.getRed())).append(",").append(String.valueOf(tempColor1.getGreen())).append(",").append(String.valueOf(tempColor1.getBlue())).toString());
			secondaryColorButton.setIcon(new ColorSwatch(tempColor1));
		}
    }
    
    /**
     * This handler and onPaymentWindowSelected together keep the two radios exclusive. A click
     * that leaves this radio unselected changes nothing.
     */
    private void onStartupWindowSelected(ActionEvent evt) {
    	if (startupWindowRadio.isSelected()) {
    		paymentWindowRadio.setSelected(false);
    		startupWindowRadio.setSelected(true);
    	}
    }
    
    /**
     * Mirrors onStartupWindowSelected: selecting the payment radio clears the startup radio.
     */
    private void onPaymentWindowSelected(ActionEvent evt) {
    	if (paymentWindowRadio.isSelected()) {
    		paymentWindowRadio.setSelected(true);
    		startupWindowRadio.setSelected(false);
    	}
    }
    
    /**
     * Keeps the action field in step with the combo. Index 0 disables the field and leaves its
     * text. Index 1 enables it and shows either the stored method or a fallback address. Index 2
     * enables it and shows a fixed label that getDataUpdate never stores.
     */
    private void onActionTypeChanged(ActionEvent evt) {
    	try {
    		if (actionTypeCombo.getSelectedIndex() == 0) {
    			secondaryActionField.setEnabled(false);
    		} else if (actionTypeCombo.getSelectedIndex() == 1) {
    			secondaryActionField.setEnabled(true);
    			// An empty field takes the stored method, or the fallback address when the method
    			// is null or empty.
    			if ( secondaryActionField.getText().equalsIgnoreCase("")) {
    				if ( ProjectManager.get("secondaryPaymentMethod") != null ) {
    					if ( ProjectManager.get("secondaryPaymentMethod").equalsIgnoreCase("")) {
    						secondaryActionField.setText( "http://www.vendor.example");
    					} else {
    						secondaryActionField.setText( ProjectManager.get("secondaryPaymentMethod"));
    					}
    				} else {
    					secondaryActionField.setText( "http://www.vendor.example");
    				}
    			} else {
    				// A non-empty field is replaced by the stored method, whether or not it parses
    				// as a URL. Only a null or empty stored method brings in the fallback address.
    				// For example, switching from Java Action back to Load Web Page replaces the
    				// fixed label with the stored address.
    				try {
    					new URL(ProjectManager.get("secondaryPaymentMethod"));
    					secondaryActionField.setText( ProjectManager.get("secondaryPaymentMethod"));
    				} catch (MalformedURLException urlE) {
    					//not a valid URL
    					if ( ProjectManager.get("secondaryPaymentMethod") != null ) {
    						if ( ProjectManager.get("secondaryPaymentMethod").equalsIgnoreCase("")) {
    							secondaryActionField.setText( "http://www.vendor.example");
    						} else {
    							secondaryActionField.setText( ProjectManager.get("secondaryPaymentMethod"));
    						}
    					} else {
    						secondaryActionField.setText( "http://www.vendor.example");
    					}
    				}
    			}
    		} else if (actionTypeCombo.getSelectedIndex() == 2) {
    			secondaryActionField.setEnabled(true);
    			secondaryActionField.setText("Secondary Payment Processing Action");
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * When the dialog is approved, stores the chosen file as a URL and fills the field from the
     * value read back with get, shown as a canonical path. A cancelled dialog changes nothing, and
     * any exception is printed.
     */
    private void chooseSecondaryClickFile(ActionEvent evt) {
    	try {
			int returnVal = fileChooser.showOpenDialog( this );
			if ( returnVal == JFileChooser.APPROVE_OPTION ) {
				ProjectManager.putTempNoFileWrite("paymentImgSecondaryButtonFaceOnClick",fileChooser.getSelectedFile().toURL().toString());
				secondaryClickFaceField.setText( new File(new URL(ProjectManager.get("paymentImgSecondaryButtonFaceOnClick")).getFile()).getCanonicalPath() );
				secondaryClickFaceField.setCaretPosition(0);
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * The same flow for the secondary face key. The chosen file is not checked against any image
     * filter here.
     */
    private void chooseSecondaryFaceFile(ActionEvent evt) {
    	try {
			int returnVal = fileChooser.showOpenDialog( this );
			if ( returnVal == JFileChooser.APPROVE_OPTION ) {
				ProjectManager.putTempNoFileWrite("paymentImgSecondaryButtonFace",fileChooser.getSelectedFile().toURL().toString());
				secondaryFaceField.setText( new File(new URL(ProjectManager.get("paymentImgSecondaryButtonFace")).getFile()).getCanonicalPath() );
				secondaryFaceField.setCaretPosition(0);
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Builds the default as a file URL under the working directory. For example, with user.dir
     * /opt/app, the directory URL "file:/opt/app/" plus "/lib/images/paysecondmethodpanelbtn.png"
     * gives a double slash, which getCanonicalPath removes when the field is filled.
     */
    private void useSecondaryFocusDefault(ActionEvent evt) {
    	try {
			ProjectManager.put("paymentImgSecondaryButtonFaceInFocus",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/paysecondmethodpanelbtn.png").toString()).toString());
			secondaryFocusFaceField.setText( new File(new URL(ProjectManager.get("paymentImgSecondaryButtonFaceInFocus")).getFile()).getCanonicalPath() );
			secondaryFocusFaceField.setCaretPosition(0);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Same chooser flow, writing the secondary in-focus key.
     */
    private void chooseSecondaryFocusFile(ActionEvent evt) {
    	try {
			int returnVal = fileChooser.showOpenDialog( this );
			if ( returnVal == JFileChooser.APPROVE_OPTION ) {
				ProjectManager.putTempNoFileWrite("paymentImgSecondaryButtonFaceInFocus",fileChooser.getSelectedFile().toURL().toString());
				secondaryFocusFaceField.setText( new File(new URL(ProjectManager.get("paymentImgSecondaryButtonFaceInFocus")).getFile()).getCanonicalPath() );
				secondaryFocusFaceField.setCaretPosition(0);
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * The secondary on-click default uses the same bundled image as the face and focus defaults.
     */
    private void useSecondaryClickDefault(ActionEvent evt) {
    	try {
			ProjectManager.put("paymentImgSecondaryButtonFaceOnClick",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/paysecondmethodpanelbtn.png").toString()).toString());
			secondaryClickFaceField.setText( new File(new URL(ProjectManager.get("paymentImgSecondaryButtonFaceOnClick")).getFile()).getCanonicalPath() );
			secondaryClickFaceField.setCaretPosition(0);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Stores through put rather than putTempNoFileWrite, as the other continue and secondary
     * Default handlers do.
     */
    private void useSecondaryFaceDefault(ActionEvent evt) {
    	try {
			ProjectManager.put("paymentImgSecondaryButtonFace",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/paysecondmethodpanelbtn.png").toString()).toString());
			secondaryFaceField.setText( new File(new URL(ProjectManager.get("paymentImgSecondaryButtonFace")).getFile()).getCanonicalPath() );
			secondaryFaceField.setCaretPosition(0);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Same chooser flow for the continue in-focus key. Only the continue and secondary choose
     * handlers write a single key; the bar handlers write three.
     */
    private void chooseContinueFocusFile(ActionEvent evt) {
    	try {
			int returnVal = fileChooser.showOpenDialog( this );
			if ( returnVal == JFileChooser.APPROVE_OPTION ) {
				ProjectManager.putTempNoFileWrite("paymentImgContinueButtonFaceInFocus",fileChooser.getSelectedFile().toURL().toString());
				continueFocusFaceField.setText( new File(new URL(ProjectManager.get("paymentImgContinueButtonFaceInFocus")).getFile()).getCanonicalPath() );
				continueFocusFaceField.setCaretPosition(0);
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Same chooser flow, storing the continue on-click image.
     */
    private void chooseContinueClickFile(ActionEvent evt) {
    	try {
			int returnVal = fileChooser.showOpenDialog( this );
			if ( returnVal == JFileChooser.APPROVE_OPTION ) {
				ProjectManager.putTempNoFileWrite("paymentImgContinueButtonFaceOnClick",fileChooser.getSelectedFile().toURL().toString());
				continueClickFaceField.setText( new File(new URL(ProjectManager.get("paymentImgContinueButtonFaceOnClick")).getFile()).getCanonicalPath() );
				continueClickFaceField.setCaretPosition(0);
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Same chooser flow, storing the continue face image.
     */
    private void chooseContinueFaceFile(ActionEvent evt) {
    	try {
			int returnVal = fileChooser.showOpenDialog( this );
			if ( returnVal == JFileChooser.APPROVE_OPTION ) {
				ProjectManager.putTempNoFileWrite("paymentImgContinueButtonFace",fileChooser.getSelectedFile().toURL().toString());
				continueFaceField.setText( new File(new URL(ProjectManager.get("paymentImgContinueButtonFace")).getFile()).getCanonicalPath() );
				continueFaceField.setCaretPosition(0);
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Like onSecondaryEnabledChanged, it writes "true" or "false" immediately and ignores any
     * exception without printing it.
     */
    private void onButtonBarEnabledChanged(ActionEvent evt) {
    	try {
    		if (buttonBarEnabledBox.isSelected()) {
    			ProjectManager.putTempNoFileWrite("btnBarImgButtonsEnabled", "true");
    		} else {
    			ProjectManager.putTempNoFileWrite("btnBarImgButtonsEnabled", "false");
    		}
    	} catch(Exception e) {
    	}
    }
    
    /**
     * Saves the panel whenever it loses focus, so values typed into the fields or set in the
     * spinners are stored once the user moves elsewhere.
     */
    private void onFocusLost(FocusEvent evt) {
    	getDataUpdate();
    }
    
    private void onFocusGained(FocusEvent evt) {
    }
    
    /**
     * Points the continue in-focus key at the same bundled image that useContinueFaceDefault uses.
     */
    private void useContinueFocusDefault(ActionEvent evt) {
    	try {
			ProjectManager.put("paymentImgContinueButtonFaceInFocus",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/paybtncontinue.png").toString()).toString());
			continueFocusFaceField.setText( new File(new URL(ProjectManager.get("paymentImgContinueButtonFaceInFocus")).getFile()).getCanonicalPath() );
			continueFocusFaceField.setCaretPosition(0);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * The continue on-click default has its own bundled image, separate from the face image.
     */
    private void useContinueClickDefault(ActionEvent evt) {
    	try {
			ProjectManager.put("paymentImgContinueButtonFaceOnClick",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/paybtncontinueclick.png").toString()).toString());
			continueClickFaceField.setText( new File(new URL(ProjectManager.get("paymentImgContinueButtonFaceOnClick")).getFile()).getCanonicalPath() );
			continueClickFaceField.setCaretPosition(0);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Builds the default from user.dir in the same way as the secondary defaults, then shows it as
     * a canonical path.
     */
    private void useContinueFaceDefault(ActionEvent evt) {
    	try {
			ProjectManager.put("paymentImgContinueButtonFace",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/paybtncontinue.png").toString()).toString());
			continueFaceField.setText( new File(new URL(ProjectManager.get("paymentImgContinueButtonFace")).getFile()).getCanonicalPath() );
			continueFaceField.setCaretPosition(0);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Fans the default focus image out to the bar, registration and cancel focus keys. Each URL is
     * built separately from the same working directory, so all three are equal. The field shows
     * only the bar key.
     */
    private void useFocusDefault(ActionEvent evt) {
    	try {
			ProjectManager.putTempNoFileWrite("buttonFaceImageInFocus",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/btnfocus.png").toString()).toString());
			ProjectManager.putTempNoFileWrite("registrationButtonFaceInFocus",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/btnfocus.png").toString()).toString());
			ProjectManager.putTempNoFileWrite("paymentImgCancelButtonFaceInFocus",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/btnfocus.png").toString()).toString());
			buttonBarFocusFaceField.setText( new File(new URL(ProjectManager.get("buttonFaceImageInFocus")).getFile()).getCanonicalPath() );
			buttonBarFocusFaceField.setCaretPosition(0);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Stores the chosen file under all three focus keys before the field is refreshed from the bar
     * key.
     */
    private void chooseFocusFile(ActionEvent evt) {
    	try {
			int returnVal = fileChooser.showOpenDialog( this );
			if ( returnVal == JFileChooser.APPROVE_OPTION ) {
				ProjectManager.putTempNoFileWrite("buttonFaceImageInFocus",fileChooser.getSelectedFile().toURL().toString());
				ProjectManager.putTempNoFileWrite("registrationButtonFaceInFocus",fileChooser.getSelectedFile().toURL().toString());
				ProjectManager.putTempNoFileWrite("paymentImgCancelButtonFaceInFocus",fileChooser.getSelectedFile().toURL().toString());
				buttonBarFocusFaceField.setText( new File(new URL(ProjectManager.get("buttonFaceImageInFocus")).getFile()).getCanonicalPath() );
				buttonBarFocusFaceField.setCaretPosition(0);
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Sets the bar, registration and cancel on-click keys to the bundled click image.
     */
    private void useClickDefault(ActionEvent evt) {
    	try {
			ProjectManager.putTempNoFileWrite("btnBarImgButtonFaceOnClick",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/btnclick.png").toString()).toString());
			ProjectManager.putTempNoFileWrite("registrationImgButtonFaceOnClick",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/btnclick.png").toString()).toString());
			ProjectManager.putTempNoFileWrite("paymentImgCancelButtonFaceOnClick",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/btnclick.png").toString()).toString());
			buttonBarClickFaceField.setText( new File(new URL(ProjectManager.get("btnBarImgButtonFaceOnClick")).getFile()).getCanonicalPath() );
			buttonBarClickFaceField.setCaretPosition(0);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Fans the chosen click image out to the same three on-click keys.
     */
    private void chooseClickFile(ActionEvent evt) {
    	try {
			int returnVal = fileChooser.showOpenDialog( this );
			if ( returnVal == JFileChooser.APPROVE_OPTION ) {
				ProjectManager.putTempNoFileWrite("btnBarImgButtonFaceOnClick",fileChooser.getSelectedFile().toURL().toString());
				ProjectManager.putTempNoFileWrite("registrationImgButtonFaceOnClick",fileChooser.getSelectedFile().toURL().toString());
				ProjectManager.putTempNoFileWrite("paymentImgCancelButtonFaceOnClick",fileChooser.getSelectedFile().toURL().toString());
				buttonBarClickFaceField.setText( new File(new URL(ProjectManager.get("btnBarImgButtonFaceOnClick")).getFile()).getCanonicalPath() );
				buttonBarClickFaceField.setCaretPosition(0);
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Sets the bar, registration and cancel face keys to the bundled default face image, for
     * example "/opt/app/lib/images/btn.png" when the working directory is /opt/app.
     */
    private void useFaceDefault(ActionEvent evt) {
    	try {
			ProjectManager.putTempNoFileWrite("btnBarImgButtonFace",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/btn.png").toString()).toString());
			ProjectManager.putTempNoFileWrite("registrationImgButtonFace",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/btn.png").toString()).toString());
			ProjectManager.putTempNoFileWrite("paymentImgCancelButtonFace",new URL(new StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/btn.png").toString()).toString());
			buttonBarFaceField.setText( new File(new URL(ProjectManager.get("btnBarImgButtonFace")).getFile()).getCanonicalPath() );
			buttonBarFaceField.setCaretPosition(0);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Fans the chosen face image out to the bar, registration and cancel face keys, matching what
     * getDataUpdate later writes from the field.
     */
    private void chooseFaceFile(ActionEvent evt) {
    	try {
			int returnVal = fileChooser.showOpenDialog( this );
			if ( returnVal == JFileChooser.APPROVE_OPTION ) {
				ProjectManager.putTempNoFileWrite("btnBarImgButtonFace",fileChooser.getSelectedFile().toURL().toString());
				ProjectManager.putTempNoFileWrite("registrationImgButtonFace",fileChooser.getSelectedFile().toURL().toString());
				ProjectManager.putTempNoFileWrite("paymentImgCancelButtonFace",fileChooser.getSelectedFile().toURL().toString());
				buttonBarFaceField.setText( new File(new URL(ProjectManager.get("btnBarImgButtonFace")).getFile()).getCanonicalPath() );
				buttonBarFaceField.setCaretPosition(0);
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    private void onFocusFaceFieldAction(ActionEvent evt) {
    	
    }
    
    /**
     * Refreshes the EAPanel two parents up through getParentComponent, then constructs the action
     * for the selected radio. If neither radio is selected nothing happens. A parent that is not
     * an EAPanel raises a ClassCastException, which is printed.
     */
    private void onPreviewClicked(ActionEvent evt) {
    	try {
    		if (paymentWindowRadio.isSelected()) {
    			// The refresh goes through the grandparent's getDataUpdate rather than this
    			// panel's own, so that panel decides what is saved before the preview action is
    			// built.
    			EAPanel tPanel = (EAPanel)((EAPanel)getParentComponent()).getParentComponent();
    			tPanel.getDataUpdate();
    			new BuyNowAction();
    		} else if (startupWindowRadio.isSelected()) {
    			EAPanel tPanel = (EAPanel)((EAPanel)getParentComponent()).getParentComponent();
    			tPanel.getDataUpdate();
    			new StartVerticalButtonBarThemeAction();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Paints the auto-update color button from the stored key: a ColorSwatch for an "r,g,b" value,
     * or noColorIcon when the key is null or empty. A value that does not parse is printed and
     * leaves the icon unchanged.
     */
    private void updateAutoUpdateColorIcon() {
    	try {
    		Color tempColor = new Color(255,255,255);
    		if ( ProjectManager.get("autoUpdateImgBackgroundColor") != null) {
    			if ( !ProjectManager.get("autoUpdateImgBackgroundColor").equalsIgnoreCase("") ) {
    				// The same three-part parse as in onAutoUpdateColorPick; here a bad value is
    				// caught instead of propagating.
    				Object[] tempColorStr = splitColorComponents(ProjectManager.get("autoUpdateImgBackgroundColor"));
    				Color tempColor1 = new Color(new Integer((String)tempColorStr[0]).intValue(),new Integer((String)tempColorStr[1]).intValue(),new Integer((String)tempColorStr[2]).intValue());
    				autoUpdateColorButton.setIcon(new ColorSwatch(tempColor1));
    			} else {
    				autoUpdateColorButton.setIcon(noColorIcon);
    			}
    		} else {
    			autoUpdateColorButton.setIcon(noColorIcon);
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * The same logic for the secondary button's background color key and secondaryColorButton.
     */
    private void updateSecondaryColorIcon() {
    	try {
    		Color tempColor = new Color(255,255,255);
    		if ( ProjectManager.get("paymentImgSecondaryButtonBackgroundColor") != null) {
    			if ( !ProjectManager.get("paymentImgSecondaryButtonBackgroundColor").equalsIgnoreCase("") ) {
    				Object[] tempColorStr = splitColorComponents(ProjectManager.get("paymentImgSecondaryButtonBackgroundColor"));
    				Color tempColor1 = new Color(new Integer((String)tempColorStr[0]).intValue(),new Integer((String)tempColorStr[1]).intValue(),new Integer((String)tempColorStr[2]).intValue());
    				secondaryColorButton.setIcon(new ColorSwatch(tempColor1));
    			} else {
    				secondaryColorButton.setIcon(noColorIcon);
    			}
    		} else {
    			secondaryColorButton.setIcon(noColorIcon);
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Splits a string on every comma and keeps empty parts, returning the pieces as Strings in an
     * Object array. For example, "12,34,56" gives three items, "1,,2" gives "1", "" and "2", and
     * "" gives a single empty item. A null argument throws NullPointerException.
     */
    private static Object[] splitColorComponents(String splitStr) {
		ArrayList tAL = new ArrayList();
		String tStr = "";
		// Each pass cuts off the text before the first comma and keeps the rest. For example,
		// "12,34,56" leaves "34,56" and then "56", and the loop ends when no comma is left.
		while ( splitStr.indexOf(",") != -1) {
			tStr = splitStr.substring(0,splitStr.indexOf(","));
			splitStr = splitStr.substring(splitStr.indexOf(",")+1);
			tAL.add(tStr);
		}
		// The text after the last comma is always added, which is why a string without commas
		// yields one item.
		tAL.add(splitStr);
		return tAL.toArray();
	}

    /**
     * An 11 by 11 icon that previews a color on the color buttons: a 1-pixel black frame around a
     * 9 by 9 fill of the given color. It reads only its own color field.
     */
    class ColorSwatch implements Icon {
        Color color;

        public ColorSwatch(Color color) {
            this.color = color;
        }

        public int getIconWidth() {
            return 11;
        }

        public int getIconHeight() {
            return 11;
        }

        /**
         * The black square is drawn first and the color is painted inset by one pixel on each
         * side. With the size of 11 this gives the 9 by 9 fill at x+1, y+1, leaving a one-pixel
         * frame.
         */
        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(Color.black);
            g.fillRect(x, y, getIconWidth(), getIconHeight());
            g.setColor(color);
            g.fillRect(x+1, y+1, getIconWidth()-2, getIconHeight()-2);
        }
    }
}
