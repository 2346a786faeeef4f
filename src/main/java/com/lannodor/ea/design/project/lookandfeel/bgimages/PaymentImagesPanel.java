/*
 * Builds a Swing settings panel where the user picks background images for three payment windows
 * (the processing form, the success window and the failure window). Each choice is kept in
 * ProjectManager under its own key, as a file URL string or as an empty string. setProjectData
 * reads the three keys and shows them as canonical file paths in text fields. getDataUpdate turns
 * the field text back into URLs, stages them and saves. The Choose and Default buttons write a key
 * at once and then refresh the matching field from the stored value, while a radio column picks
 * which window the Preview button opens.
 */
package com.lannodor.ea.design.project.lookandfeel.bgimages;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.filechooser.ImageFileFilter;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Configures the payment form image configuration settings of the current
 * project.
 */
public class PaymentImagesPanel extends EAPanel {


    /** Image file filter */
    ImageFileFilter imageFilter = new ImageFileFilter(new String[] {
                "gif", "jpg", "jpeg", "png"
            }, "Select an image file");

    /** Image file chooser */
    JFileChooser    fileChooser = new JFileChooser();


	/** No color icon */ 
	private ImageIcon noColorIcon = new ImageIcon(getClass().getResource("/images/nocolor.png"));
    /**
     * The size labels carry the preferred pixel dimensions of each window's image, shown to the
     * user as a hint above each file row.
     */
    private JLabel processingSizeLabel;
    private JLabel successSizeLabel;
    private JLabel failureSizeLabel;
    /**
     * Note panels are horizontal rows holding a 10 px indent label followed by a size label.
     */
    private JPanel processingNotePanel;
    private JPanel failureNotePanel;

	/** This is just an indent label */
    private JLabel processingIndentLabel;

	/** This is just an indent label */
    private JLabel successIndentLabel;

    private JLabel failureIndentLabel;
    /**
     * Opens a preview of whichever of the three radios is selected, through openPreview.
     */
    private JButton previewButton;
    private JButton failureChooseButton;
    private JButton failureDefaultButton;
    /**
     * Each row panel lays out, left to right, a gap, the "File:" label, the path field, a gap,
     * Choose, a gap, Default, a gap and an end gap.
     */
    private JPanel processingRowPanel;
    private JPanel successRowPanel;
    private JPanel failureRowPanel;
    private JPanel formRowPanel;
    /**
     * One titled section per window, each locked to 78 px high and stacked vertically in this
     * panel.
     */
    private JPanel processingPanel;
    private JPanel successPanel;
    private JPanel failurePanel;
    /**
     * Holds the radio column and the Preview button below the three sections.
     */
    private JPanel selectionPanel;
    /**
     * Choose opens the shared file chooser, and Default stores a bundled image found under the
     * working directory.
     */
    private JButton processingChooseButton;
    private JButton processingDefaultButton;
    /**
     * Spacer panels are 4 px strips that close each section under its file row.
     */
    private JPanel failureSpacerPanel;
    private JPanel bottomSpacerPanel;
    private JPanel processingSpacerPanel;
    private JPanel successSpacerPanel;

	/** Product label image check box */
	private JCheckBox productLabelImageCheckBox;

    private JButton successChooseButton;
    private JButton successDefaultButton;
    private JPanel successNotePanel;
    /**
     * Vertical stack of the three radios.
     */
    private JPanel actionPanel;
    /**
     * Capped at 255 px wide, so the radios and Preview stay compact while formGapStart takes any
     * spare width.
     */
    private JPanel radioPanel;
    private JPanel previewPanel;
    private JPanel actionSpacerPanel;


    private JLabel processingFileLabel;
    private JLabel successFileLabel;
    private JLabel failureFileLabel;
    /**
     * Three-space labels with fixed 10 px widths (15 px for the end gaps) that act only as
     * horizontal spacers inside the rows.
     */
    private JLabel processingGapStart;
    private JLabel processingGapAfterField;
    private JLabel processingGapAfterChoose;
    private JLabel processingGapAfterDefault;
    private JLabel processingGapEnd;
    private JLabel successGapStart;
    private JLabel successGapAfterField;
    private JLabel successGapAfterChoose;
    private JLabel successGapAfterDefault;
    private JLabel successGapEnd;
    private JLabel failureGapStart;
    private JLabel failureGapAfterField;
    private JLabel failureGapAfterChoose;
    private JLabel failureGapAfterDefault;
    private JLabel failureGapEnd;
    /**
     * formGapStart can grow to 32767 px and so pushes the radio block to the right, while
     * formGapEnd stays at 15 px.
     */
    private JLabel formGapStart;
    private JLabel formGapEnd;


    /**
     * No ButtonGroup joins these radios, so the select handlers clear the other two by hand to
     * keep a single form chosen for preview.
     */
    private JRadioButton failureFormRadio;
    private JRadioButton paymentFormRadio;
    private JRadioButton successFormRadio;
    /**
     * These fields show platform file paths, while ProjectManager holds the same images as file
     * URL strings; setProjectData and getDataUpdate convert between the two forms.
     */
    private JTextField failurePathField;
    private JTextField processingPathField;
    private JTextField successPathField;


	/** Builds the payment background images panel */
	public PaymentImagesPanel() {
		// The path fields must exist before setProjectData writes into them, so the components are
		// built first.
		initComponents();


        // Adding the filter to the choosable list and also making it current means the dialog
        // opens listing only gif, jpg, jpeg and png files.
        fileChooser.addChoosableFileFilter(imageFilter);
        fileChooser.setFileFilter(imageFilter);

        // Fills the three path fields from the project that is currently loaded.
        setProjectData();
	}


    
    /**
     * Called to reload the project data from the project manager
     * and manually put the data into the data fields.
     */
    public synchronized void setProjectData() {


		// Any exception that escapes the inner blocks is printed, and the method returns without
		// rethrowing.
		try {


				// The success key has its own try with an empty catch, so a stored value that is
				// not a valid URL leaves the success field unchanged and prints nothing, and the
				// other two keys are still read.
				try {

					// A null or empty value blanks the field. Any other value must parse as a URL,
					// and its path part becomes a canonical file path; for example
					// "file:/home/u/bg.png" gives getFile "/home/u/bg.png", which is shown with
					// symlinks resolved.
					if (ProjectManager.get("paymentRespSuccessBackgroundImagePath") != null) {
						if (!ProjectManager.get("paymentRespSuccessBackgroundImagePath").equalsIgnoreCase("")){
							successPathField.setText(
				    				(new File(new URL(ProjectManager.get("paymentRespSuccessBackgroundImagePath")).getFile())).getCanonicalPath());
				    		// Moving the caret to 0 keeps the start of a long path visible instead
				    		// of its tail.
				    		successPathField.setCaretPosition(0);
				    	} else {
					    	successPathField.setText("");
				    	}
					} else {
				    	successPathField.setText("");
					}
				} catch (Exception e) {}

				// Processing and failure share this try, but each setText sits in its own inner
				// try, so a bad processing URL still lets the failure key load.
				try {

					if (ProjectManager.get("paymentFormInputBackgroundImagePath") != null) {
						if (!ProjectManager.get("paymentFormInputBackgroundImagePath").equalsIgnoreCase("")){
				    		try {
				    		processingPathField.setText(
				    				(new File(new URL(ProjectManager.get("paymentFormInputBackgroundImagePath")).getFile())).getCanonicalPath());
				    		} catch (Exception e) {}
				    		// This runs even when the inner conversion failed, and it then acts on
				    		// whatever text the field already held.
				    		processingPathField.setCaretPosition(0);
				    	} else {
					    	processingPathField.setText("");
				    	}
					} else {
				    	processingPathField.setText("");
					}


					// Same rule as the processing key: a null or empty value clears the field, and
					// otherwise the URL's path is shown.
					if (ProjectManager.get("paymentRespFailureBackgroundImagePath") != null) {
						if (!ProjectManager.get("paymentRespFailureBackgroundImagePath").equalsIgnoreCase("")){
				    		try {
				    		failurePathField.setText(
				    				(new File(new URL(ProjectManager.get("paymentRespFailureBackgroundImagePath")).getFile())).getCanonicalPath());
				    		} catch (Exception e) {}
				    		failurePathField.setCaretPosition(0);
				    	} else {
					    	failurePathField.setText("");
				    	}
					} else {
				    	failurePathField.setText("");
					}


				} catch (Exception e) {

					e.printStackTrace();

				}


		} catch (Exception e) {

			e.printStackTrace();

		}


    }





    /**
     * Called before the project is saved to get data from the
     * data fields into the project manager so they can be
     * saved.
     */
    public synchronized void getDataUpdate() {


		try {


				// All three conversions share one try, so an exception on one key skips the keys
				// after it for this call, while saveTempNow below still runs.
				try {

			    	// Empty text stores "" rather than a URL, and setProjectData reads that back
			    	// as a blank field. Non-empty text is wrapped in a File and converted with
			    	// toURL, which first makes the path absolute; for example "bg.png" with
			    	// user.dir "/opt/app" becomes "file:/opt/app/bg.png".
			    	if (!successPathField.getText().equalsIgnoreCase("")){
			    	// putTempNoFileWrite only stages the value, and the single saveTempNow after
			    	// all three keys performs the save step.
			    	ProjectManager.putTempNoFileWrite("paymentRespSuccessBackgroundImagePath", 
			    			(new File(successPathField.getText())).toURL().toString());
			    	} else {
				    	ProjectManager.putTempNoFileWrite("paymentRespSuccessBackgroundImagePath", 
			    			"");
			    	}

			    	if (!processingPathField.getText().equalsIgnoreCase("")){
			    	ProjectManager.putTempNoFileWrite("paymentFormInputBackgroundImagePath", 
			    			(new File(processingPathField.getText())).toURL().toString());
			    	} else {
				    	ProjectManager.putTempNoFileWrite("paymentFormInputBackgroundImagePath", 
			    			"");
			    	}

			    	if (!failurePathField.getText().equalsIgnoreCase("")){
			    	ProjectManager.putTempNoFileWrite("paymentRespFailureBackgroundImagePath", 
			    			(new File(failurePathField.getText())).toURL().toString());
			    	} else {
				    	ProjectManager.putTempNoFileWrite("paymentRespFailureBackgroundImagePath", 
			    			"");
			    	}


				} catch (Exception e) {

					e.printStackTrace();

				}


				// This call sits outside the inner try, so staged values are saved even when one
				// conversion failed.
				ProjectManager.saveTempNow();

		} catch (Exception e) {

			e.printStackTrace();

		}


    }


	private void ignoreFirstAction(ActionEvent e) {

	}

	private void ignoreSecondAction(ActionEvent e) {

	}


	private void ignoreThirdAction(ActionEvent e) {

	}


	/**
	 * Acts only when the click left this radio selected, and then clears the other two radios.
	 */
	private void selectPaymentForm(ActionEvent e) {

		if (paymentFormRadio.isSelected()) {
			paymentFormRadio.setSelected(true);
			failureFormRadio.setSelected(false);
			successFormRadio.setSelected(false);
		}

	}


	/**
	 * Same rule for the success radio: only a selected state clears the payment and failure
	 * radios.
	 */
	private void selectSuccessForm(ActionEvent e) {

		if (successFormRadio.isSelected()) {
			paymentFormRadio.setSelected(false);
			failureFormRadio.setSelected(false);
			successFormRadio.setSelected(true);
		}


	}


	/**
	 * Same rule for the failure radio.
	 */
	private void selectFailureForm(ActionEvent e) {

		if (failureFormRadio.isSelected()) {
			paymentFormRadio.setSelected(false);
			failureFormRadio.setSelected(true);
			successFormRadio.setSelected(false);
		}


	}


	private static Object[] splitCommaList(String targetString) {

		ArrayList outList = new ArrayList();
		String indexString = "";


		while (targetString.indexOf(",") != -1) {

			indexString = targetString.substring(0, targetString.indexOf(","));
			targetString = targetString.substring(targetString.indexOf(",")+1);

			outList.add(indexString);

		}

		outList.add(targetString);

		return outList.toArray();

	}




	/**
	 * Picks the default processing image from the phone-input setting and stores it with put,
	 * unlike getDataUpdate, which uses putTempNoFileWrite. The field is then refreshed from the
	 * stored key.
	 */
	private void resetFormImage(ActionEvent e) {
		try {

		
			// "true" in any letter case selects framepho.png, and any other value or a missing key
			// selects frame.png. The base comes from File(user.dir).toURL, which ends an existing
			// directory with "/", so "/opt/app" yields "file:/opt/app//lib/images/frame.png".
			// Wrapping it in a URL checks the syntax before storing.
			if (ProjectManager.get("paymentPhoneInputEnabled") != null) {
				// use the phone-enabled frame image when phone input is on
				if (ProjectManager.get("paymentPhoneInputEnabled").equalsIgnoreCase("true")) {


					// put the default image into the project
					ProjectManager.put("paymentFormInputBackgroundImagePath", 
							(new URL(new File(System.getProperty("user.dir")).toURL().toString()+
									"/lib/images/framepho.png")).toString());


				} else {


					// put the default image into the project
					ProjectManager.put("paymentFormInputBackgroundImagePath", 
							(new URL(new File(System.getProperty("user.dir")).toURL().toString()+
									"/lib/images/frame.png")).toString());


				}
			} else {


				// put the default image into the project
				ProjectManager.put("paymentFormInputBackgroundImagePath", 
						(new URL(new File(System.getProperty("user.dir")).toURL().toString()+
								"/lib/images/frame.png")).toString());


			}

			// The field reads back the stored key rather than the local string. Converting it
			// through File and getCanonicalPath collapses the doubled slash, so
			// "/opt/app//lib/images/frame.png" is shown as "/opt/app/lib/images/frame.png".
			processingPathField.setText(
    				(new File(new URL(ProjectManager.get("paymentFormInputBackgroundImagePath")).getFile())).getCanonicalPath());
			processingPathField.setCaretPosition(0);


		} catch (Exception e1) {

			e1.printStackTrace();

		}



	}



	/**
	 * Same pattern as resetFormImage, with one fixed default, paysuccessbg.png under lib/images of
	 * the working directory. It is stored with put and then read back into the success field.
	 */
	private void resetSuccessImage(ActionEvent e) {
		try {

					// put the default image into the project
					ProjectManager.put("paymentRespSuccessBackgroundImagePath", 
							(new URL(new File(System.getProperty("user.dir")).toURL().toString()+
									"/lib/images/paysuccessbg.png")).toString());

					successPathField.setText(
		    				(new File(new URL(ProjectManager.get("paymentRespSuccessBackgroundImagePath")).getFile())).getCanonicalPath());
		    		successPathField.setCaretPosition(0);

		} catch (Exception e1) {

			e1.printStackTrace();

		}


	}



	/**
	 * Same pattern for the failure window, using payfailbg.png under lib/images of the working
	 * directory, then refreshing the failure field from the stored key.
	 */
	private void resetFailureImage(ActionEvent e) {
		try {

					// put the default image into the project
					ProjectManager.put("paymentRespFailureBackgroundImagePath", 
							(new URL(new File(System.getProperty("user.dir")).toURL().toString()+
									"/lib/images/payfailbg.png")).toString());


					failurePathField.setText(
		    				(new File(new URL(ProjectManager.get("paymentRespFailureBackgroundImagePath")).getFile())).getCanonicalPath());
					failurePathField.setCaretPosition(0);


		} catch (Exception e1) {

			e1.printStackTrace();

		}


	}



	/**
	 * Before starting a preview, calls getDataUpdate on the EAPanel found two getParentComponent
	 * steps up, so the preview reads the current edits of the enclosing settings panel. Both
	 * levels must be EAPanel instances; otherwise the cast throws, the exception is printed and no
	 * preview starts.
	 */
	private void openPreview(ActionEvent e)
	{
		try {

			// The radios are tested in the fixed order payment, failure, success. If none is
			// selected, nothing is pushed and nothing opens.
			if (paymentFormRadio.isSelected()) {

				((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();
				
				// preview of payment form
				new com.lannodor.ea.design.payments.actions.BuyNowAction();

			} else if (failureFormRadio.isSelected()) {

				((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();
				
				// preview of payment failure window
				new com.lannodor.ea.design.payments.actions.PaymentFailedUIAction();

			} else if (successFormRadio.isSelected()) {

				((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();
				
				// preview of payment success window
				new com.lannodor.ea.design.payments.actions.PaymentSuccessUIAction();

			}


		} catch (Exception e1) {

			e1.printStackTrace();

		}



	}





	/**
	 * Only an approved dialog changes anything; cancelling or closing leaves both the key and the
	 * field untouched. The chosen file is stored as a URL string through put, then the field is
	 * refreshed by reading that key back as a canonical path. The chooser is shared by all three
	 * Choose buttons, and JFileChooser keeps its current directory between showings.
	 */
	private void chooseSuccessImage(ActionEvent e)
	{
			try {


			    // APPROVE_OPTION is a static JFileChooser constant, reached here through the
			    // instance.
			    if (fileChooser.showOpenDialog(this) == fileChooser.APPROVE_OPTION)
			    {


			    	ProjectManager.put("paymentRespSuccessBackgroundImagePath", 
			    			fileChooser.getSelectedFile().toURL().toString());


				    successPathField.setText(
				    				(new File(new URL(ProjectManager.get("paymentRespSuccessBackgroundImagePath")).getFile())).getCanonicalPath());
				    successPathField.setCaretPosition(0);



		    	}



			    
    		} catch (Exception e1) {

    			e1.printStackTrace();

    		}



	}



	/**
	 * Same flow as chooseSuccessImage, writing the failure key and refreshing the failure field.
	 */
	private void chooseFailureImage(ActionEvent e)
	{
			try {


			    if (fileChooser.showOpenDialog(this) == fileChooser.APPROVE_OPTION)
			    {


			    	ProjectManager.put("paymentRespFailureBackgroundImagePath", 
			    			fileChooser.getSelectedFile().toURL().toString());


				    failurePathField.setText(
				    				(new File(new URL(ProjectManager.get("paymentRespFailureBackgroundImagePath")).getFile())).getCanonicalPath());
					failurePathField.setCaretPosition(0);

		    	}

			    
    		} catch (Exception e1) {

    			e1.printStackTrace();

    		}



	}


	private void saveProductLabelImageFlag(ActionEvent e)
	{
			try {


				if (productLabelImageCheckBox.isSelected()) {

			    	ProjectManager.put("paymentFormProductLabelImageEnabled", "true");


				} else {

			    	ProjectManager.put("paymentFormProductLabelImageEnabled", "false");


				}
				
				
    		} catch (Exception e1) {

    			e1.printStackTrace();

    		}



	}


	/**
	 * Same flow for the processing form key. Unlike resetFormImage, it ignores the phone-input
	 * setting and stores whatever file was picked.
	 */
	private void chooseFormImage(ActionEvent e)
	{
			try {


			    if (fileChooser.showOpenDialog(this) == fileChooser.APPROVE_OPTION)
			    {


			    	ProjectManager.put("paymentFormInputBackgroundImagePath", 
			    			fileChooser.getSelectedFile().toURL().toString());


				    processingPathField.setText(
				    				(new File(new URL(ProjectManager.get("paymentFormInputBackgroundImagePath")).getFile())).getCanonicalPath());
					processingPathField.setCaretPosition(0);



		    	}

			    
    		} catch (Exception e1) {

    			e1.printStackTrace();

    		}



	}






    /**
     * Form initialization.
     */
    private void initComponents() {

        // Every component is created before any layout work, so each add call below finds its
        // child already built.
        processingPanel = new JPanel();
        processingNotePanel = new JPanel();
        processingIndentLabel = new JLabel();
        processingSizeLabel = new JLabel();
        processingRowPanel = new JPanel();
        processingGapStart = new JLabel();
        processingFileLabel = new JLabel();
        processingPathField = new JTextField();
        processingGapAfterField = new JLabel();
        processingChooseButton = new JButton();
        processingGapAfterChoose = new JLabel();
        processingDefaultButton = new JButton();
        processingGapAfterDefault = new JLabel();
        processingGapEnd = new JLabel();
        processingSpacerPanel = new JPanel();
        successPanel = new JPanel();
        successNotePanel = new JPanel();
        successIndentLabel = new JLabel();
        successSizeLabel = new JLabel();
        productLabelImageCheckBox = new JCheckBox();
        successRowPanel = new JPanel();
        successGapStart = new JLabel();
        successFileLabel = new JLabel();
        successGapAfterField = new JLabel();
        successPathField = new JTextField();
        successGapAfterChoose = new JLabel();
        successChooseButton = new JButton();
        successGapAfterDefault = new JLabel();
        successDefaultButton = new JButton();
        successGapEnd = new JLabel();
        successSpacerPanel = new JPanel();
        failurePanel = new JPanel();
        failureNotePanel = new JPanel();
        failureIndentLabel = new JLabel();
        failureSizeLabel = new JLabel();
        failureRowPanel = new JPanel();
        failureGapStart = new JLabel();
        failureFileLabel = new JLabel();
        failurePathField = new JTextField();
        failureGapAfterField = new JLabel();
        failureChooseButton = new JButton();
        failureGapAfterChoose = new JLabel();
        failureDefaultButton = new JButton();
        failureGapAfterDefault = new JLabel();
        failureGapEnd = new JLabel();
        failureSpacerPanel = new JPanel();
        selectionPanel = new JPanel();
        formRowPanel = new JPanel();
        formGapStart = new JLabel();
        radioPanel = new JPanel();
        actionPanel = new JPanel();
        paymentFormRadio = new JRadioButton();
        successFormRadio = new JRadioButton();
        failureFormRadio = new JRadioButton();
        actionSpacerPanel = new JPanel();
        previewPanel = new JPanel();
        previewButton = new JButton();
        formGapEnd = new JLabel();
        bottomSpacerPanel = new JPanel();

        // BoxLayout axis 1 is Y_AXIS, so the three sections and the selection panel stack top to
        // bottom in the order they are added.
        setLayout(new BoxLayout(this, 1));

        // Containers, rows and spacers all repeat this background so the panel reads as one flat
        // colour.
        setBackground(new Color(140, 160, 210));
        processingPanel.setLayout(new BoxLayout(processingPanel, 1));

        processingPanel.setBackground(new Color(140, 160, 210));
        // A justification and position of 0 select the TitledBorder defaults, and font style 1 is
        // bold, while the 0 used elsewhere is plain.
        processingPanel.setBorder(new TitledBorder(new EtchedBorder(new Color( 198, 226, 253), new Color(96, 110, 145)), "Payment Processing Window Background Image", 0, 0, new Font("Arial", 1, 12)));
        // Equal max, min and preferred heights of 78 px lock each section's height. The 32767 max
        // width lets it stretch sideways, and the 10 px min and preferred widths leave width
        // decisions to the row inside.
        processingPanel.setMaximumSize(new Dimension(32767, 78));
        processingPanel.setMinimumSize(new Dimension(10, 78));
        processingPanel.setPreferredSize(new Dimension(10, 78));
        // Axis 0 is X_AXIS, placing the indent label and then the size text left to right.
        processingNotePanel.setLayout(new BoxLayout(processingNotePanel, 0));

        processingNotePanel.setBackground(new Color(140, 160, 210));
        processingIndentLabel.setMaximumSize(new Dimension(10, 10));
        processingIndentLabel.setMinimumSize(new Dimension(10, 10));
        processingIndentLabel.setPreferredSize(new Dimension(10, 10));
        processingNotePanel.add(processingIndentLabel);

        processingSizeLabel.setFont(new Font("Arial", 0, 12));
        // These size texts are only shown to the user; nothing in this panel checks the size of a
        // chosen image.
        processingSizeLabel.setText("The preferred background image size is 547 pixels wide by 412 pixels high (if phone enabled 547hx441w):");
        processingSizeLabel.setMaximumSize(new Dimension(32767, 15));
        processingNotePanel.add(processingSizeLabel);

        processingPanel.add(processingNotePanel);

        // The row is 30 px tall and at least 600 px wide, preferring 800. Because the path field
        // has an unbounded max width, BoxLayout gives it nearly all extra width, while the gap
        // labels stay at 10 or 15 px.
        processingRowPanel.setLayout(new BoxLayout(processingRowPanel, 0));

        processingRowPanel.setBackground(new Color(140, 160, 210));
        processingRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        processingRowPanel.setMinimumSize(new Dimension(600, 30));
        processingRowPanel.setPreferredSize(new Dimension(800, 30));
        processingGapStart.setBackground(new Color(140, 160, 210));
        // Three spaces plus fixed sizes make this label an invisible spacer, and the same recipe
        // is used for every gap label below.
        processingGapStart.setText("   ");
        processingGapStart.setMaximumSize(new Dimension(10, 15));
        processingGapStart.setMinimumSize(new Dimension(10, 16));
        processingGapStart.setPreferredSize(new Dimension(10, 16));
        processingRowPanel.add(processingGapStart);

        processingFileLabel.setBackground(new Color(140, 160, 210));
        processingFileLabel.setFont(new Font("Arial", 0, 12));
        processingFileLabel.setText("File:");
        processingFileLabel.setMaximumSize(new Dimension(120, 15));
        processingFileLabel.setMinimumSize(new Dimension(30, 15));
        processingFileLabel.setPreferredSize(new Dimension(50, 15));
        processingRowPanel.add(processingFileLabel);

        processingPathField.setBackground(new Color(204, 204, 204));
        processingPathField.setFont(new Font("Arial", 0, 12));
        // Alignment 2 is SwingConstants.LEFT, so paths start at the field's left edge.
        processingPathField.setHorizontalAlignment(2);
        processingPathField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        processingPathField.setMinimumSize(new Dimension(300, 20));
        processingPathField.setPreferredSize(new Dimension(450, 20));
        processingRowPanel.add(processingPathField);

        processingGapAfterField.setBackground(new Color(140, 160, 210));
        processingGapAfterField.setText("   ");
        processingGapAfterField.setMaximumSize(new Dimension(10, 15));
        processingGapAfterField.setMinimumSize(new Dimension(10, 16));
        processingGapAfterField.setPreferredSize(new Dimension(10, 16));
        processingRowPanel.add(processingGapAfterField);

        processingChooseButton.setFont(new Font("Arial", 0, 12));
        processingChooseButton.setText("Choose...");
        // Each button gets an anonymous listener that only forwards to a private handler; here
        // Choose goes to chooseFormImage and Default to resetFormImage.
        processingChooseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chooseFormImage(evt);
            }
        });

        processingRowPanel.add(processingChooseButton);

        processingGapAfterChoose.setBackground(new Color(140, 160, 210));
        processingGapAfterChoose.setText("   ");
        processingGapAfterChoose.setMaximumSize(new Dimension(10, 15));
        processingGapAfterChoose.setMinimumSize(new Dimension(10, 16));
        processingGapAfterChoose.setPreferredSize(new Dimension(10, 16));
        processingRowPanel.add(processingGapAfterChoose);

        processingDefaultButton.setFont(new Font("Arial", 0, 12));
        processingDefaultButton.setText("Default");
        processingDefaultButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                resetFormImage(evt);
            }
        });

        processingRowPanel.add(processingDefaultButton);

        processingGapAfterDefault.setBackground(new Color(140, 160, 210));
        processingGapAfterDefault.setText("   ");
        processingGapAfterDefault.setMaximumSize(new Dimension(10, 15));
        processingGapAfterDefault.setMinimumSize(new Dimension(10, 16));
        processingGapAfterDefault.setPreferredSize(new Dimension(10, 16));
        processingRowPanel.add(processingGapAfterDefault);

        processingGapEnd.setBackground(new Color(140, 160, 210));
        processingGapEnd.setText("   ");
        processingGapEnd.setMaximumSize(new Dimension(15, 15));
        processingGapEnd.setMinimumSize(new Dimension(15, 16));
        processingGapEnd.setPreferredSize(new Dimension(15, 16));
        processingRowPanel.add(processingGapEnd);

        processingPanel.add(processingRowPanel);

        // A 4 px strip under the row fills out the section's fixed 78 px height.
        processingSpacerPanel.setLayout(new BoxLayout(processingSpacerPanel, 0));

        processingSpacerPanel.setBackground(new Color(140, 160, 210));
        processingSpacerPanel.setMaximumSize(new Dimension(32767, 4));
        processingSpacerPanel.setMinimumSize(new Dimension(5, 4));
        processingSpacerPanel.setPreferredSize(new Dimension(200, 4));
        processingPanel.add(processingSpacerPanel);

        add(processingPanel);

        // The success section repeats the processing layout. It differs in its title, its size
        // text, the fixed size of its note panel and the handlers it calls.
        successPanel.setLayout(new BoxLayout(successPanel, 1));

        successPanel.setBackground(new Color(140, 160, 210));
        successPanel.setBorder(new TitledBorder(new EtchedBorder(new Color( 198, 226, 253), new Color(96, 110, 145)), "Payment Authorization Success Window Background Image", 0, 0, new Font("Arial", 1, 12)));
        successPanel.setMaximumSize(new Dimension(32767, 78));
        successPanel.setMinimumSize(new Dimension(10, 78));
        successPanel.setPreferredSize(new Dimension(10, 78));
        successNotePanel.setLayout(new BoxLayout(successNotePanel, 0));

        successNotePanel.setBackground(new Color(140, 160, 210));
        // Unlike the other two note panels, this one is pinned to 15 px high with a 487 px minimum
        // width.
        successNotePanel.setMaximumSize(new Dimension(32858, 15));
        successNotePanel.setMinimumSize(new Dimension(487, 15));
        successNotePanel.setPreferredSize(new Dimension(487, 15));
        successIndentLabel.setMaximumSize(new Dimension(10, 10));
        successIndentLabel.setMinimumSize(new Dimension(10, 10));
        successIndentLabel.setPreferredSize(new Dimension(10, 10));
        successNotePanel.add(successIndentLabel);

        successSizeLabel.setFont(new Font("Arial", 0, 12));
        successSizeLabel.setText("The preferred background image size of this image is 500 pixels width by 288 pixels height:");
        successSizeLabel.setMaximumSize(new Dimension(32767, 15));
        successNotePanel.add(successSizeLabel);

        successPanel.add(successNotePanel);

        successRowPanel.setLayout(new BoxLayout(successRowPanel, 0));

        successRowPanel.setBackground(new Color(140, 160, 210));
        successRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        successRowPanel.setMinimumSize(new Dimension(600, 30));
        successRowPanel.setPreferredSize(new Dimension(800, 30));
        successGapStart.setBackground(new Color(140, 160, 210));
        successGapStart.setText("   ");
        successGapStart.setMaximumSize(new Dimension(10, 15));
        successGapStart.setMinimumSize(new Dimension(10, 16));
        successGapStart.setPreferredSize(new Dimension(10, 16));
        successRowPanel.add(successGapStart);

        successFileLabel.setBackground(new Color(140, 160, 210));
        successFileLabel.setFont(new Font("Arial", 0, 12));
        successFileLabel.setText("File:");
        successFileLabel.setMaximumSize(new Dimension(120, 15));
        successFileLabel.setMinimumSize(new Dimension(30, 15));
        successFileLabel.setPreferredSize(new Dimension(50, 15));
        successRowPanel.add(successFileLabel);

        successPathField.setBackground(new Color(204, 204, 204));
        successPathField.setFont(new Font("Arial", 0, 12));
        successPathField.setHorizontalAlignment(2);
        successPathField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        successPathField.setMinimumSize(new Dimension(300, 20));
        successPathField.setPreferredSize(new Dimension(450, 20));
        successRowPanel.add(successPathField);

        successGapAfterField.setBackground(new Color(140, 160, 210));
        successGapAfterField.setText("   ");
        successGapAfterField.setMaximumSize(new Dimension(10, 15));
        successGapAfterField.setMinimumSize(new Dimension(10, 16));
        successGapAfterField.setPreferredSize(new Dimension(10, 16));
        successRowPanel.add(successGapAfterField);

        successChooseButton.setFont(new Font("Arial", 0, 12));
        successChooseButton.setText("Choose...");
        // In this section, Choose and Default route to the success handlers.
        successChooseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chooseSuccessImage(evt);
            }
        });

        successRowPanel.add(successChooseButton);

        successGapAfterChoose.setBackground(new Color(140, 160, 210));
        successGapAfterChoose.setText("   ");
        successGapAfterChoose.setMaximumSize(new Dimension(10, 15));
        successGapAfterChoose.setMinimumSize(new Dimension(10, 16));
        successGapAfterChoose.setPreferredSize(new Dimension(10, 16));
        successRowPanel.add(successGapAfterChoose);

        successDefaultButton.setFont(new Font("Arial", 0, 12));
        successDefaultButton.setText("Default");
        successDefaultButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                resetSuccessImage(evt);
            }
        });

        successRowPanel.add(successDefaultButton);

        successGapAfterDefault.setBackground(new Color(140, 160, 210));
        successGapAfterDefault.setText("   ");
        successGapAfterDefault.setMaximumSize(new Dimension(10, 15));
        successGapAfterDefault.setMinimumSize(new Dimension(10, 16));
        successGapAfterDefault.setPreferredSize(new Dimension(10, 16));
        successRowPanel.add(successGapAfterDefault);

        successGapEnd.setBackground(new Color(140, 160, 210));
        successGapEnd.setText("   ");
        successGapEnd.setMaximumSize(new Dimension(15, 15));
        successGapEnd.setMinimumSize(new Dimension(15, 16));
        successGapEnd.setPreferredSize(new Dimension(15, 16));
        successRowPanel.add(successGapEnd);

        successPanel.add(successRowPanel);

        successSpacerPanel.setLayout(new BoxLayout(successSpacerPanel, 0));

        successSpacerPanel.setBackground(new Color(140, 160, 210));
        successSpacerPanel.setMaximumSize(new Dimension(32767, 4));
        successSpacerPanel.setMinimumSize(new Dimension(5, 4));
        successSpacerPanel.setPreferredSize(new Dimension(200, 4));
        successPanel.add(successSpacerPanel);

        add(successPanel);


        // The failure section repeats the same layout again, with its own title, size text and
        // handlers.
        failurePanel.setLayout(new BoxLayout(failurePanel, 1));

        failurePanel.setBackground(new Color(140, 160, 210));
        failurePanel.setBorder(new TitledBorder(new EtchedBorder(new Color( 198, 226, 253), new Color(96, 110, 145)), "Payment Authorization Failure Window Background Image", 0, 0, new Font("Arial", 1, 12)));
        failurePanel.setMaximumSize(new Dimension(32767, 78));
        failurePanel.setMinimumSize(new Dimension(10, 78));
        failurePanel.setPreferredSize(new Dimension(10, 78));
        // Stops a mouse click on this panel from taking keyboard focus.
        failurePanel.setRequestFocusEnabled(false);
        failureNotePanel.setLayout(new BoxLayout(failureNotePanel, 0));

        failureNotePanel.setBackground(new Color(140, 160, 210));
        failureIndentLabel.setMaximumSize(new Dimension(10, 10));
        failureIndentLabel.setMinimumSize(new Dimension(10, 10));
        failureIndentLabel.setPreferredSize(new Dimension(10, 10));
        failureNotePanel.add(failureIndentLabel);

        failureSizeLabel.setFont(new Font("Arial", 0, 12));
        failureSizeLabel.setText("The preferred background image size of this image is 350 pixels width by 158 pixels height:");
        failureSizeLabel.setMaximumSize(new Dimension(32767, 15));
        failureNotePanel.add(failureSizeLabel);

        failurePanel.add(failureNotePanel);

        failureRowPanel.setLayout(new BoxLayout(failureRowPanel, 0));

        failureRowPanel.setBackground(new Color(140, 160, 210));
        failureRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        failureRowPanel.setMinimumSize(new Dimension(600, 30));
        failureRowPanel.setPreferredSize(new Dimension(800, 30));
        failureGapStart.setBackground(new Color(140, 160, 210));
        failureGapStart.setText("   ");
        failureGapStart.setMaximumSize(new Dimension(10, 15));
        failureGapStart.setMinimumSize(new Dimension(10, 16));
        failureGapStart.setPreferredSize(new Dimension(10, 16));
        failureRowPanel.add(failureGapStart);

        failureFileLabel.setBackground(new Color(140, 160, 210));
        failureFileLabel.setFont(new Font("Arial", 0, 12));
        failureFileLabel.setText("File:");
        failureFileLabel.setMaximumSize(new Dimension(120, 15));
        failureFileLabel.setMinimumSize(new Dimension(30, 15));
        failureFileLabel.setPreferredSize(new Dimension(50, 15));
        failureRowPanel.add(failureFileLabel);

        failurePathField.setBackground(new Color(204, 204, 204));
        failurePathField.setFont(new Font("Arial", 0, 12));
        failurePathField.setHorizontalAlignment(2);
        failurePathField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        failurePathField.setMinimumSize(new Dimension(300, 20));
        failurePathField.setPreferredSize(new Dimension(450, 20));
        failureRowPanel.add(failurePathField);

        failureGapAfterField.setBackground(new Color(140, 160, 210));
        failureGapAfterField.setText("   ");
        failureGapAfterField.setMaximumSize(new Dimension(10, 15));
        failureGapAfterField.setMinimumSize(new Dimension(10, 16));
        failureGapAfterField.setPreferredSize(new Dimension(10, 16));
        failureRowPanel.add(failureGapAfterField);

        failureChooseButton.setFont(new Font("Arial", 0, 12));
        failureChooseButton.setText("Choose...");
        // In this section, Choose and Default route to the failure handlers.
        failureChooseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chooseFailureImage(evt);
            }
        });

        failureRowPanel.add(failureChooseButton);

        failureGapAfterChoose.setBackground(new Color(140, 160, 210));
        failureGapAfterChoose.setText("   ");
        failureGapAfterChoose.setMaximumSize(new Dimension(10, 15));
        failureGapAfterChoose.setMinimumSize(new Dimension(10, 16));
        failureGapAfterChoose.setPreferredSize(new Dimension(10, 16));
        failureRowPanel.add(failureGapAfterChoose);

        failureDefaultButton.setFont(new Font("Arial", 0, 12));
        failureDefaultButton.setText("Default");
        failureDefaultButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                resetFailureImage(evt);
            }
        });

        failureRowPanel.add(failureDefaultButton);

        failureGapAfterDefault.setBackground(new Color(140, 160, 210));
        failureGapAfterDefault.setText("   ");
        failureGapAfterDefault.setMaximumSize(new Dimension(10, 15));
        failureGapAfterDefault.setMinimumSize(new Dimension(10, 16));
        failureGapAfterDefault.setPreferredSize(new Dimension(10, 16));
        failureRowPanel.add(failureGapAfterDefault);

        failureGapEnd.setBackground(new Color(140, 160, 210));
        failureGapEnd.setText("   ");
        failureGapEnd.setMaximumSize(new Dimension(15, 15));
        failureGapEnd.setMinimumSize(new Dimension(15, 16));
        failureGapEnd.setPreferredSize(new Dimension(15, 16));
        failureRowPanel.add(failureGapEnd);

        failurePanel.add(failureRowPanel);

        failureSpacerPanel.setLayout(new BoxLayout(failureSpacerPanel, 0));

        failureSpacerPanel.setBackground(new Color(140, 160, 210));
        failureSpacerPanel.setMaximumSize(new Dimension(32767, 4));
        failureSpacerPanel.setMinimumSize(new Dimension(5, 4));
        failureSpacerPanel.setPreferredSize(new Dimension(200, 4));
        failurePanel.add(failureSpacerPanel);

        add(failurePanel);


        // The selection panel is 90 px tall and holds the radio row and a bottom spacer.
        selectionPanel.setLayout(new BoxLayout(selectionPanel, 1));

        selectionPanel.setBackground(new Color(140, 160, 210));
        selectionPanel.setMaximumSize(new Dimension(32767, 90));
        selectionPanel.setMinimumSize(new Dimension(10, 90));
        selectionPanel.setPreferredSize(new Dimension(10, 90));
        formRowPanel.setLayout(new BoxLayout(formRowPanel, 0));

        formRowPanel.setBackground(new Color(140, 160, 210));
        // A height of 69 px matches the radio column, since three radios of 23 px each stack to 3
        // × 23 = 69.
        formRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 69));
        formRowPanel.setMinimumSize(new Dimension(600, 69));
        formRowPanel.setPreferredSize(new Dimension(800, 69));
        formGapStart.setBackground(new Color(140, 160, 210));
        formGapStart.setText("   ");
        // A 32767 max width lets this gap absorb spare width, pushing the radio block (capped at
        // 255 px) toward the right, with formGapEnd fixed at 15 px.
        formGapStart.setMaximumSize(new Dimension(32767, 15));
        formGapStart.setMinimumSize(new Dimension(15, 16));
        formGapStart.setPreferredSize(new Dimension(15, 16));
        formRowPanel.add(formGapStart);

        radioPanel.setLayout(new BoxLayout(radioPanel, 0));

        radioPanel.setBackground(new Color(140, 160, 210));
        radioPanel.setMaximumSize(new Dimension(255, 69));
        // Axis 1 stacks the three radios vertically inside the action panel.
        actionPanel.setLayout(new BoxLayout(actionPanel, 1));

        actionPanel.setBackground(new Color(140, 160, 210));
        paymentFormRadio.setBackground(new Color(140, 160, 210));
        paymentFormRadio.setFont(new Font("Arial", 0, 12));
        // The payment form is preselected, so Preview has a target before any radio is clicked.
        paymentFormRadio.setSelected(true);
        // Alignment 4 is SwingConstants.RIGHT and text position 2 is LEFT, so the label sits to
        // the left of the radio circle, right-aligned in its 168 px box.
        paymentFormRadio.setHorizontalAlignment(4);
        paymentFormRadio.setHorizontalTextPosition(2);
        // setLabel sets the same text that setText would.
        paymentFormRadio.setLabel("Payment Form");
        paymentFormRadio.setMaximumSize(new Dimension(168, 23));
        paymentFormRadio.setMinimumSize(new Dimension(168, 23));
        paymentFormRadio.setPreferredSize(new Dimension(168, 23));
        paymentFormRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectPaymentForm(evt);
            }
        });

        actionPanel.add(paymentFormRadio);

        successFormRadio.setBackground(new Color(140, 160, 210));
        successFormRadio.setFont(new Font("Arial", 0, 12));
        successFormRadio.setHorizontalAlignment(4);
        successFormRadio.setHorizontalTextPosition(2);
        successFormRadio.setLabel("Payment Success Form");
        successFormRadio.setMaximumSize(new Dimension(168, 23));
        successFormRadio.setMinimumSize(new Dimension(168, 23));
        successFormRadio.setPreferredSize(new Dimension(168, 23));
        successFormRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectSuccessForm(evt);
            }
        });

        actionPanel.add(successFormRadio);

        failureFormRadio.setBackground(new Color(140, 160, 210));
        failureFormRadio.setFont(new Font("Arial", 0, 12));
        failureFormRadio.setHorizontalAlignment(4);
        failureFormRadio.setHorizontalTextPosition(2);
        failureFormRadio.setLabel("Payment Failure Form");
        failureFormRadio.setMaximumSize(new Dimension(168, 23));
        failureFormRadio.setMinimumSize(new Dimension(168, 23));
        failureFormRadio.setPreferredSize(new Dimension(168, 23));
        failureFormRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectFailureForm(evt);
            }
        });

        actionPanel.add(failureFormRadio);

        radioPanel.add(actionPanel);

        // This spacer has no size limits, so it takes the room left between the radio column and
        // the Preview panel within the 255 px cap.
        actionSpacerPanel.setBackground(new Color(140, 160, 210));
        radioPanel.add(actionSpacerPanel);

        previewPanel.setBackground(new Color(140, 160, 210));
        // The Preview panel is fixed at 77 × 69 px, matching the row height, and its default
        // FlowLayout centres the button.
        previewPanel.setMaximumSize(new Dimension(77, 69));
        previewPanel.setMinimumSize(new Dimension(77, 69));
        previewPanel.setPreferredSize(new Dimension(77, 69));
        previewButton.setFont(new Font("Arial", 0, 12));
        previewButton.setLabel("Preview");
        // Preview forwards to openPreview, which reads the radio states at click time.
        previewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                openPreview(evt);
            }
        });

        previewPanel.add(previewButton);

        radioPanel.add(previewPanel);

        formRowPanel.add(radioPanel);

        formGapEnd.setBackground(new Color(140, 160, 210));
        formGapEnd.setText("   ");
        formGapEnd.setMaximumSize(new Dimension(15, 15));
        formGapEnd.setMinimumSize(new Dimension(15, 16));
        formGapEnd.setPreferredSize(new Dimension(15, 16));
        formRowPanel.add(formGapEnd);

        selectionPanel.add(formRowPanel);

        // With no max size set, this spacer can take the height left in the 90 px selection panel,
        // which is 90 − 69 = 21 px.
        bottomSpacerPanel.setBackground(new Color(140, 160, 210));
        bottomSpacerPanel.setMinimumSize(new Dimension(5, 5));
        bottomSpacerPanel.setPreferredSize(new Dimension(5, 5));
        selectionPanel.add(bottomSpacerPanel);


        // Added last, so the radios and Preview sit below the three image sections.
        add(selectionPanel);



    }

}
