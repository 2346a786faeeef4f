/*
 * Swing settings panel where the user picks fonts for six kinds of text on the payment forms and
 * opens a preview of one of those forms. Each of the six bordered rows has a "use default"
 * checkbox, a "Set Font..." button and a label that shows the current font spec. setProjectData
 * reads the spec strings from ProjectManager, and splitFontSpec breaks each "name,style,size"
 * string into parts. The choose handlers open FontChooser and write a new spec back with
 * putTempNoFileWrite; the three success/failure rows write one spec to both a success key and a
 * failure key, but read back only the success key. The preview row's radio buttons are kept
 * exclusive by the select handlers, and the Preview button asks the grandparent EAPanel to update
 * its data before creating the action for the chosen form.
 */
package com.lannodor.ea.design.project.lookandfeel.fonts;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.fontchooser.FontChooser;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.payments.actions.BuyNowAction;
import com.lannodor.ea.design.payments.actions.PaymentFailedUIAction;
import com.lannodor.ea.design.payments.actions.PaymentSuccessUIAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class PaymentsFontsPanel extends EAPanel{

	/**
	 * The order is needed. buildComponents must create every label and checkbox before
	 * setProjectData writes to them. The other way round, setProjectData would hit null fields
	 * inside its try block, print a stack trace and leave the controls unset.
	 */
	public PaymentsFontsPanel(){
		buildComponents();
		setProjectData();
	}
	
	//class required methods

	public synchronized void getDataUpdate(){
		//no op
	}
	
	/**
	 * For each of the six keys, a non-empty spec is applied to the row's data label and clears the
	 * row's default checkbox; a null or empty spec selects the checkbox. For example, the spec
	 * "Arial,1,14" splits into "Arial", "1" and "14", becomes new Font("Arial", 1, 14), which is
	 * bold in AWT's style constants, and shows as "Arial, 1, 14". The label and button stay
	 * visible whatever the result: the visibility handlers run only on action events, and
	 * setSelected does not fire those.
	 */
	public synchronized void setProjectData(){
		try{
			// Product row. get is called up to three times per key, once for the null check, once
			// for the empty check and once for the split, so each call must return the same value.
			if(ProjectManager.get("paymentLabelHeaderProductNameTextFont") != null){
				if(!ProjectManager.get("paymentLabelHeaderProductNameTextFont").equalsIgnoreCase("")){
					Object[] obj = splitFontSpec(ProjectManager.get("paymentLabelHeaderProductNameTextFont"));
					// The cast and new Integer parse need a spec of at least three parts, with
					// numeric second and third parts. A shorter or non-numeric spec throws here,
					// jumps to the single catch at the end, and leaves the rows below it unset.
					productFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					productFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
					productDefaultCheckBox.setSelected(false);
				}else{
					productDefaultCheckBox.setSelected(true);
				}
			}else{
				productDefaultCheckBox.setSelected(true);
			}
			// Header row. Same three-way rule as the product row, against this row's own key and
			// controls.
			if(ProjectManager.get("paymentLabelHeaderTextFont") != null){
				if(!ProjectManager.get("paymentLabelHeaderTextFont").equalsIgnoreCase("")){
					Object[] obj = splitFontSpec(ProjectManager.get("paymentLabelHeaderTextFont"));
					headerFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					headerFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
					headerDefaultCheckBox.setSelected(false);
				}else{
					headerDefaultCheckBox.setSelected(true);
				}
			}else{
				headerDefaultCheckBox.setSelected(true);
			}
			// Label text row, following the same pattern.
			if(ProjectManager.get("paymentLabelTextFont") != null){
				if(!ProjectManager.get("paymentLabelTextFont").equalsIgnoreCase("")){
					Object[] obj = splitFontSpec(ProjectManager.get("paymentLabelTextFont"));
					labelFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					labelFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
					labelDefaultCheckBox.setSelected(false);
				}else{
					labelDefaultCheckBox.setSelected(true);
				}
			}else{
				labelDefaultCheckBox.setSelected(true);
			}
			// Success/failure header row. Only the success key is read. The choose handler writes
			// the failure key with the same value, so the two normally match.
			if(ProjectManager.get("paymentSuccessHeaderLabelFont") != null){
				if(!ProjectManager.get("paymentSuccessHeaderLabelFont").equalsIgnoreCase("")){
					Object[] obj = splitFontSpec(ProjectManager.get("paymentSuccessHeaderLabelFont"));
					successHeaderFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					successHeaderFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
					successHeaderDefaultCheckBox.setSelected(false);
				}else{
					successHeaderDefaultCheckBox.setSelected(true);
				}
			}else{
				successHeaderDefaultCheckBox.setSelected(true);
			}
			// Success/failure label header row. As above, the failure counterpart is not read
			// here.
			if(ProjectManager.get("paymentSuccessLabelHeaderTextFont") != null){
				if(!ProjectManager.get("paymentSuccessLabelHeaderTextFont").equalsIgnoreCase("")){
					Object[] obj = splitFontSpec(ProjectManager.get("paymentSuccessLabelHeaderTextFont"));
					successLabelHeaderFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					successLabelHeaderFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
					successLabelHeaderDefaultCheckBox.setSelected(false);
				}else{
					successLabelHeaderDefaultCheckBox.setSelected(true);
				}
			}else{
				successLabelHeaderDefaultCheckBox.setSelected(true);
			}
			// Success/failure label text row, the last of the six. Its failure key is written
			// alongside it by the handlers and is not read.
			if(ProjectManager.get("paymentSuccessLabelFont") != null){
				if(!ProjectManager.get("paymentSuccessLabelFont").equalsIgnoreCase("")){
					Object[] obj = splitFontSpec(ProjectManager.get("paymentSuccessLabelFont"));
					successLabelFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					successLabelFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
					successLabelDefaultCheckBox.setSelected(false);
				}else{
					successLabelDefaultCheckBox.setSelected(true);
				}
			}else{
				successLabelDefaultCheckBox.setSelected(true);
			}
		}catch(Exception e){
			// One try block covers all six rows, so the first exception stops the rest. The
			// failure is only printed, never reported to the user.
			e.printStackTrace();
		}
	}
	
	//-------- BUTTONS
	
	private JButton productFontButton;
	/**
	 * Each row's "Set Font..." button opens FontChooser for that row's key. It is hidden while the
	 * row's default checkbox is selected.
	 */
	private JButton headerFontButton;
	private JButton labelFontButton;
	private JButton successHeaderFontButton;
	private JButton successLabelHeaderFontButton;
	private JButton successLabelFontButton;
	/**
	 * Opens the preview of whichever form radio button is selected.
	 */
	private JButton previewButton;
	
	//-------- PANELS
	
	private JPanel productFontPanel;		//Product Label Text Font
	/**
	 * Each row is built from three panels: a titled outer panel, a 4 px spacer panel under the
	 * title, and a 20 px high horizontal row holding the controls.
	 */
	private JPanel productSpacerPanel;
	private JPanel productRowPanel;
	private JPanel headerFontPanel;		//Header Label Text Font
	private JPanel headerSpacerPanel;
	private JPanel headerRowPanel;
	private JPanel labelFontPanel;		//Label Text Font
	private JPanel labelSpacerPanel;
	private JPanel labelRowPanel;
	private JPanel successHeaderFontPanel;		//Success/Failure Header Label Text Font
	private JPanel successHeaderSpacerPanel;
	private JPanel successHeaderRowPanel;
	private JPanel successLabelHeaderFontPanel;		//Success/Failure Label Header Text Font
	private JPanel successLabelHeaderSpacerPanel;
	private JPanel successLabelHeaderRowPanel;
	private JPanel successLabelFontPanel;		//Success/Failure Label Text Font
	private JPanel successLabelSpacerPanel;
	private JPanel successLabelRowPanel;
	/**
	 * The preview row holds the form choice radios and the Preview button, padded by two spacer
	 * labels.
	 */
	private JPanel previewRowPanel;		//Preview row
	private JPanel previewControlsPanel;
	private JPanel formChoicePanel;
	private JPanel previewGapPanel;
	private JPanel previewButtonPanel;
	/**
	 * The container for the preview row and the bottom spacer, added last so it sits below the six
	 * font rows.
	 */
	private JPanel previewPanel;		//Preview area container
	private JPanel bottomSpacerPanel;		//Spacer below the preview row
	
	//-------- SPACER LABELS
	
	private JLabel productLeadSpacer;
	/**
	 * The spacer labels hold only three spaces of text. Their size settings, not their text, set
	 * the gaps between the controls in a row.
	 */
	private JLabel productButtonSpacer;
	private JLabel productTextSpacer;
	private JLabel headerLeadSpacer;
	private JLabel headerButtonSpacer;
	private JLabel headerTextSpacer;
	private JLabel labelLeadSpacer;
	private JLabel labelButtonSpacer;
	private JLabel labelTextSpacer;
	private JLabel successHeaderLeadSpacer;
	private JLabel successHeaderButtonSpacer;
	private JLabel successHeaderTextSpacer;
	private JLabel successLabelHeaderLeadSpacer;
	private JLabel successLabelHeaderButtonSpacer;
	private JLabel successLabelHeaderTextSpacer;
	private JLabel successLabelLeadSpacer;
	private JLabel successLabelButtonSpacer;
	private JLabel successLabelTextSpacer;
	private JLabel previewLeftSpacer;
	private JLabel previewRightSpacer;
	
	//------- DATA LABELS
	
	private JLabel productFontLabel;
	/**
	 * Each data label shows its row's spec as "name, style, size" and is drawn in that font. It is
	 * hidden together with its button while the row uses the default font.
	 */
	private JLabel headerFontLabel;
	private JLabel labelFontLabel;
	private JLabel successHeaderFontLabel;
	private JLabel successLabelHeaderFontLabel;
	private JLabel successLabelFontLabel;
	
	//------- CHECK BOXES
	
	private JCheckBox productDefaultCheckBox;
	/**
	 * A selected checkbox means the row uses the default font. Ticking it by hand stores an empty
	 * string for the row's key or keys.
	 */
	private JCheckBox headerDefaultCheckBox;
	private JCheckBox labelDefaultCheckBox;
	private JCheckBox successHeaderDefaultCheckBox;
	private JCheckBox successLabelHeaderDefaultCheckBox;
	private JCheckBox successLabelDefaultCheckBox;
	
	//------- RADIO BUTTONS
	
	private JRadioButton paymentFormRadio;
	/**
	 * The radio buttons are not placed in a ButtonGroup. The select handlers are what keep at most
	 * one of them selected.
	 */
	private JRadioButton paymentSuccessFormRadio;
	private JRadioButton paymentFailureFormRadio;
	
	/**
	 * build panel components
	 */
	private void buildComponents(){
		// Every component is created before any is configured, because the anonymous listeners and
		// the layout code below refer to the fields by name.
		productFontPanel = new JPanel();
		productSpacerPanel = new JPanel();
		productRowPanel = new JPanel();
		productLeadSpacer = new JLabel();
		productDefaultCheckBox = new JCheckBox();
		productFontButton = new JButton();
		productButtonSpacer = new JLabel();
		productTextSpacer = new JLabel();
		productFontLabel = new JLabel();
		headerFontPanel = new JPanel();
		headerSpacerPanel = new JPanel();
		headerRowPanel = new JPanel();
		headerLeadSpacer = new JLabel();
		headerDefaultCheckBox = new JCheckBox();
		headerFontButton = new JButton();
		headerButtonSpacer = new JLabel();
		headerTextSpacer = new JLabel();
		headerFontLabel = new JLabel();
		labelFontPanel = new JPanel();
		labelSpacerPanel = new JPanel();
		labelRowPanel = new JPanel();
		labelLeadSpacer = new JLabel();
		labelDefaultCheckBox = new JCheckBox();
		labelFontButton = new JButton();
		labelButtonSpacer = new JLabel();
		labelTextSpacer = new JLabel();
		labelFontLabel = new JLabel();
		successHeaderFontPanel = new JPanel();
		successHeaderSpacerPanel = new JPanel();
		successHeaderRowPanel = new JPanel();
		successHeaderLeadSpacer = new JLabel();
		successHeaderDefaultCheckBox = new JCheckBox();
		successHeaderFontButton = new JButton();
		successHeaderButtonSpacer = new JLabel();
		successHeaderTextSpacer = new JLabel();
		successHeaderFontLabel = new JLabel();
		successLabelHeaderFontPanel = new JPanel();
		successLabelHeaderSpacerPanel = new JPanel();
		successLabelHeaderRowPanel = new JPanel();
		successLabelHeaderLeadSpacer = new JLabel();
		successLabelHeaderDefaultCheckBox = new JCheckBox();
		successLabelHeaderFontButton = new JButton();
		successLabelHeaderButtonSpacer = new JLabel();
		successLabelHeaderTextSpacer = new JLabel();
		successLabelHeaderFontLabel = new JLabel();
		successLabelFontPanel = new JPanel();
		successLabelSpacerPanel = new JPanel();
		successLabelRowPanel = new JPanel();
		successLabelLeadSpacer = new JLabel();
		successLabelDefaultCheckBox = new JCheckBox();
		successLabelFontButton = new JButton();
		successLabelButtonSpacer = new JLabel();
		successLabelTextSpacer = new JLabel();
		successLabelFontLabel = new JLabel();
		previewPanel = new JPanel();
		previewRowPanel = new JPanel();
		previewLeftSpacer = new JLabel();
		previewControlsPanel = new JPanel();
		formChoicePanel = new JPanel();
		paymentFormRadio = new JRadioButton();
		paymentSuccessFormRadio = new JRadioButton();
		paymentFailureFormRadio = new JRadioButton();
		previewGapPanel = new JPanel();
		previewButtonPanel = new JPanel();
		previewButton = new JButton();
		previewRightSpacer = new JLabel();
		bottomSpacerPanel = new JPanel();

		// The panel stacks its children vertically in the order they are added: the product,
		// header, label, success header, success label header and success label rows, then the
		// preview panel.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		// This same background color is set on nearly every component below, so the rows blend
		// into the panel. Changing the theme means changing every copy.
		setBackground(new Color(140, 160, 210));
		productFontPanel.setLayout(new BoxLayout(productFontPanel, BoxLayout.Y_AXIS));
		productFontPanel.setBackground(new Color(140, 160, 210));
		// The etched border's title names the row. Every row's title uses bold 12 point Arial.
		productFontPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Product Label Text Font", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
		// A maximum width of 32767 with a fixed height of 60 lets the vertical BoxLayout stretch
		// the row across the width without growing it taller.
		productFontPanel.setMaximumSize(new Dimension(32767, 60));
		productFontPanel.setMinimumSize(new Dimension(10, 60));
		productFontPanel.setPreferredSize(new Dimension(10, 60));
		productSpacerPanel.setLayout(new BoxLayout(productSpacerPanel, BoxLayout.X_AXIS));
		productSpacerPanel.setBackground(new Color(140, 160, 210));
		// The 4 px spacer panel pushes the control row below the border title.
		productSpacerPanel.setMaximumSize(new Dimension(32767, 4));
		productSpacerPanel.setMinimumSize(new Dimension(5, 4));
		productSpacerPanel.setPreferredSize(new Dimension(200, 4));
		productFontPanel.add(productSpacerPanel);
		productRowPanel.setLayout(new BoxLayout(productRowPanel, BoxLayout.X_AXIS));
		productRowPanel.setBackground(new Color(140, 160, 210));
		// The control row is fixed at 20 px high. The checkbox (23) and button (25) are taller
		// than this, so the row's height limits how much of them fits.
		productRowPanel.setMaximumSize(new Dimension(32767, 20));
		productRowPanel.setMinimumSize(new Dimension(5, 20));
		productRowPanel.setPreferredSize(new Dimension(200, 20));
		productLeadSpacer.setBackground(new Color(140, 160, 210));
		// The lead spacer indents the checkbox by about 10 px from the border.
		productLeadSpacer.setText("   ");
		productLeadSpacer.setMaximumSize(new Dimension(10, 15));
		productLeadSpacer.setMinimumSize(new Dimension(10, 16));
		productLeadSpacer.setPreferredSize(new Dimension(10, 16));
		productRowPanel.add(productLeadSpacer);
		productDefaultCheckBox.setBackground(new Color(140, 160, 210));
		productDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
		// Starts selected as the default. setProjectData, which runs right after construction,
		// clears it if a product spec is stored.
		productDefaultCheckBox.setSelected(true);
		productDefaultCheckBox.setText("Use default product label text font");
		productDefaultCheckBox.setMaximumSize(new Dimension(250, 23));
		productDefaultCheckBox.setMinimumSize(new Dimension(250, 23));
		productDefaultCheckBox.setPreferredSize(new Dimension(250, 23));
		// Only user action events reach this listener. Programmatic setSelected calls do not,
		// which is why setProjectData does not change visibility.
		productDefaultCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateProductFontVisibility(e);
			}
		});
		productRowPanel.add(productDefaultCheckBox);
		productFontButton.setBackground(new Color(140, 160, 210));
		productFontButton.setText("Set Font...");
		productFontButton.setMaximumSize(new Dimension(90, 25));
		productFontButton.setMinimumSize(new Dimension(90, 25));
		productFontButton.setPreferredSize(new Dimension(90, 25));
		// The button opens the dialog whether or not the checkbox is selected. The two are linked
		// only through the visibility handler hiding the button.
		productFontButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseProductFont(e);
			}
		});
		productRowPanel.add(productFontButton);
		productButtonSpacer.setBackground(new Color(140, 160, 210));
		productButtonSpacer.setText("   ");
		productButtonSpacer.setMaximumSize(new Dimension(10, 15));
		productButtonSpacer.setMinimumSize(new Dimension(10, 16));
		productButtonSpacer.setPreferredSize(new Dimension(10, 16));
		productRowPanel.add(productButtonSpacer);
		productTextSpacer.setBackground(new Color(140, 160, 210));
		productTextSpacer.setText("   ");
		productTextSpacer.setMaximumSize(new Dimension(10, 15));
		productTextSpacer.setMinimumSize(new Dimension(10, 15));
		productTextSpacer.setPreferredSize(new Dimension(10, 15));
		productRowPanel.add(productTextSpacer);
		productFontLabel.setBackground(new Color(140, 160, 210));
		productFontLabel.setText("   ");
		// The data label has the only large maximum width among the row's controls (32767), so it
		// takes up the row's spare width after the fixed-size checkbox, button and spacers.
		productFontLabel.setMaximumSize(new Dimension(32767, 15));
		productFontLabel.setMinimumSize(new Dimension(10, 15));
		productFontLabel.setPreferredSize(new Dimension(10, 15));
		productRowPanel.add(productFontLabel);
		productFontPanel.add(productRowPanel);
		// The product row is the first child added, so it appears at the top of the panel.
		add(productFontPanel);
		// The header row repeats the product row's structure with its own key, handlers and title.
		headerFontPanel.setLayout(new BoxLayout(headerFontPanel, BoxLayout.Y_AXIS));
		headerFontPanel.setBackground(new Color(140, 160, 210));
		headerFontPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Header Label Text Font", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
		headerFontPanel.setMaximumSize(new Dimension(32767, 60));
		headerFontPanel.setMinimumSize(new Dimension(10, 60));
		headerFontPanel.setPreferredSize(new Dimension(10, 60));
		headerSpacerPanel.setLayout(new BoxLayout(headerSpacerPanel, BoxLayout.X_AXIS));
		headerSpacerPanel.setBackground(new Color(140, 160, 210));
		headerSpacerPanel.setMaximumSize(new Dimension(32767, 4));
		headerSpacerPanel.setMinimumSize(new Dimension(5, 4));
		headerSpacerPanel.setPreferredSize(new Dimension(200, 4));
		headerFontPanel.add(headerSpacerPanel);
		headerRowPanel.setLayout(new BoxLayout(headerRowPanel, BoxLayout.X_AXIS));
		headerRowPanel.setBackground(new Color(140, 160, 210));
		headerRowPanel.setMaximumSize(new Dimension(32767, 20));
		headerRowPanel.setMinimumSize(new Dimension(5, 20));
		headerRowPanel.setPreferredSize(new Dimension(200, 20));
		headerLeadSpacer.setBackground(new Color(140, 160, 210));
		headerLeadSpacer.setText("   ");
		headerLeadSpacer.setMaximumSize(new Dimension(10, 15));
		headerLeadSpacer.setMinimumSize(new Dimension(10, 16));
		headerLeadSpacer.setPreferredSize(new Dimension(10, 16));
		headerRowPanel.add(headerLeadSpacer);
		headerDefaultCheckBox.setBackground(new Color(140, 160, 210));
		headerDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
		headerDefaultCheckBox.setSelected(true);
		headerDefaultCheckBox.setText("Use default header label text font");
		// This action command is set only on the header checkbox. The listener below does not read
		// it.
		headerDefaultCheckBox.setActionCommand("Use default header label text font");
		headerDefaultCheckBox.setMaximumSize(new Dimension(250, 23));
		headerDefaultCheckBox.setMinimumSize(new Dimension(250, 23));
		headerDefaultCheckBox.setPreferredSize(new Dimension(250, 23));
		headerDefaultCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateHeaderFontVisibility(e);
			}
		});
		headerRowPanel.add(headerDefaultCheckBox);
		headerFontButton.setBackground(new Color(140, 160, 210));
		headerFontButton.setText("Set Font...");
		headerFontButton.setMaximumSize(new Dimension(90, 25));
		headerFontButton.setMinimumSize(new Dimension(90, 25));
		headerFontButton.setPreferredSize(new Dimension(90, 25));
		headerFontButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseHeaderFont(e);
			}
		});
		headerRowPanel.add(headerFontButton);
		headerButtonSpacer.setBackground(new Color(140, 160, 210));
		headerButtonSpacer.setText("   ");
		headerButtonSpacer.setMaximumSize(new Dimension(10, 15));
		headerButtonSpacer.setMinimumSize(new Dimension(10, 15));
		headerButtonSpacer.setPreferredSize(new Dimension(10, 15));
		headerRowPanel.add(headerButtonSpacer);
		headerTextSpacer.setBackground(new Color(140, 160, 210));
		headerTextSpacer.setText("   ");
		headerTextSpacer.setMaximumSize(new Dimension(10, 15));
		headerTextSpacer.setMinimumSize(new Dimension(10, 16));
		headerTextSpacer.setPreferredSize(new Dimension(10, 16));
		headerRowPanel.add(headerTextSpacer);
		headerFontLabel.setBackground(new Color(140, 160, 210));
		headerFontLabel.setText("   ");
		headerFontLabel.setMaximumSize(new Dimension(32767, 15));
		headerFontLabel.setMinimumSize(new Dimension(10, 15));
		headerFontLabel.setPreferredSize(new Dimension(10, 15));
		headerRowPanel.add(headerFontLabel);
		headerFontPanel.add(headerRowPanel);
		add(headerFontPanel);
		// The label text row, with the same structure again.
		labelFontPanel.setLayout(new BoxLayout(labelFontPanel, BoxLayout.Y_AXIS));
		labelFontPanel.setBackground(new Color(140, 160, 210));
		labelFontPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Label Text Font", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
		labelFontPanel.setMaximumSize(new Dimension(32767, 60));
		labelFontPanel.setMinimumSize(new Dimension(10, 60));
		labelFontPanel.setPreferredSize(new Dimension(10, 60));
		labelSpacerPanel.setLayout(new BoxLayout(labelSpacerPanel, BoxLayout.X_AXIS));
		labelSpacerPanel.setBackground(new Color(140, 160, 210));
		labelSpacerPanel.setMaximumSize(new Dimension(32767, 4));
		labelSpacerPanel.setMinimumSize(new Dimension(5, 4));
		labelSpacerPanel.setPreferredSize(new Dimension(200, 4));
		labelFontPanel.add(labelSpacerPanel);
		labelRowPanel.setLayout(new BoxLayout(labelRowPanel, BoxLayout.X_AXIS));
		labelRowPanel.setBackground(new Color(140, 160, 210));
		labelRowPanel.setMaximumSize(new Dimension(32767, 20));
		labelRowPanel.setMinimumSize(new Dimension(5, 20));
		labelRowPanel.setPreferredSize(new Dimension(200, 20));
		labelLeadSpacer.setBackground(new Color(140, 160, 210));
		labelLeadSpacer.setText("   ");
		labelLeadSpacer.setMaximumSize(new Dimension(10, 15));
		labelLeadSpacer.setMinimumSize(new Dimension(10, 16));
		labelLeadSpacer.setPreferredSize(new Dimension(10, 16));
		labelRowPanel.add(labelLeadSpacer);
		labelDefaultCheckBox.setBackground(new Color(140, 160, 210));
		labelDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
		labelDefaultCheckBox.setSelected(true);
		labelDefaultCheckBox.setText("Use default label text font");
		labelDefaultCheckBox.setMaximumSize(new Dimension(250, 23));
		labelDefaultCheckBox.setMinimumSize(new Dimension(250, 23));
		labelDefaultCheckBox.setPreferredSize(new Dimension(250, 23));
		labelDefaultCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateLabelFontVisibility(e);
			}
		});
		labelRowPanel.add(labelDefaultCheckBox);
		labelFontButton.setBackground(new Color(140, 160, 210));
		labelFontButton.setText("Set Font...");
		labelFontButton.setMaximumSize(new Dimension(90, 25));
		labelFontButton.setMinimumSize(new Dimension(90, 25));
		labelFontButton.setPreferredSize(new Dimension(90, 25));
		labelFontButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseLabelFont(e);
			}
		});
		labelRowPanel.add(labelFontButton);
		labelButtonSpacer.setBackground(new Color(140, 160, 210));
		labelButtonSpacer.setText("   ");
		labelButtonSpacer.setMaximumSize(new Dimension(10, 15));
		labelButtonSpacer.setMinimumSize(new Dimension(10, 16));
		labelButtonSpacer.setPreferredSize(new Dimension(10, 16));
		labelRowPanel.add(labelButtonSpacer);
		labelTextSpacer.setBackground(new Color(140, 160, 210));
		labelTextSpacer.setText("   ");
		labelTextSpacer.setMaximumSize(new Dimension(10, 15));
		labelTextSpacer.setMinimumSize(new Dimension(10, 15));
		labelTextSpacer.setPreferredSize(new Dimension(10, 15));
		labelRowPanel.add(labelTextSpacer);
		labelFontLabel.setBackground(new Color(140, 160, 210));
		labelFontLabel.setText("   ");
		labelFontLabel.setMaximumSize(new Dimension(32767, 15));
		labelFontLabel.setMinimumSize(new Dimension(10, 15));
		labelFontLabel.setPreferredSize(new Dimension(10, 15));
		labelRowPanel.add(labelFontLabel);
		labelFontPanel.add(labelRowPanel);
		add(labelFontPanel);
		// The first of the three success/failure rows. Their handlers write the success key and
		// the failure key together.
		successHeaderFontPanel.setLayout(new BoxLayout(successHeaderFontPanel, BoxLayout.Y_AXIS));
		successHeaderFontPanel.setBackground(new Color(140, 160, 210));
		successHeaderFontPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Success/Failure Header Label Text Font", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
		successHeaderFontPanel.setMaximumSize(new Dimension(32767, 60));
		successHeaderFontPanel.setMinimumSize(new Dimension(10, 60));
		successHeaderFontPanel.setPreferredSize(new Dimension(10, 60));
		successHeaderSpacerPanel.setLayout(new BoxLayout(successHeaderSpacerPanel, BoxLayout.X_AXIS));
		successHeaderSpacerPanel.setBackground(new Color(140, 160, 210));
		successHeaderSpacerPanel.setMaximumSize(new Dimension(32767, 4));
		successHeaderSpacerPanel.setMinimumSize(new Dimension(5, 4));
		successHeaderSpacerPanel.setPreferredSize(new Dimension(200, 4));
		successHeaderFontPanel.add(successHeaderSpacerPanel);
		successHeaderRowPanel.setLayout(new BoxLayout(successHeaderRowPanel, BoxLayout.X_AXIS));
		successHeaderRowPanel.setBackground(new Color(140, 160, 210));
		successHeaderRowPanel.setMaximumSize(new Dimension(32767, 20));
		successHeaderRowPanel.setMinimumSize(new Dimension(5, 20));
		successHeaderRowPanel.setPreferredSize(new Dimension(200, 20));
		successHeaderLeadSpacer.setBackground(new Color(140, 160, 210));
		successHeaderLeadSpacer.setText("   ");
		successHeaderLeadSpacer.setMaximumSize(new Dimension(10, 15));
		successHeaderLeadSpacer.setMinimumSize(new Dimension(10, 16));
		successHeaderLeadSpacer.setPreferredSize(new Dimension(10, 16));
		successHeaderRowPanel.add(successHeaderLeadSpacer);
		successHeaderDefaultCheckBox.setBackground(new Color(140, 160, 210));
		successHeaderDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
		successHeaderDefaultCheckBox.setSelected(true);
		// Same caption as the header row's checkbox. The border title is what tells the two rows
		// apart.
		successHeaderDefaultCheckBox.setText("Use default header label text font");
		successHeaderDefaultCheckBox.setMaximumSize(new Dimension(250, 23));
		successHeaderDefaultCheckBox.setMinimumSize(new Dimension(250, 23));
		successHeaderDefaultCheckBox.setPreferredSize(new Dimension(250, 23));
		successHeaderDefaultCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateSuccessHeaderFontVisibility(e);
			}
		});
		successHeaderRowPanel.add(successHeaderDefaultCheckBox);
		successHeaderFontButton.setBackground(new Color(140, 160, 210));
		successHeaderFontButton.setText("Set Font...");
		successHeaderFontButton.setMaximumSize(new Dimension(90, 25));
		successHeaderFontButton.setMinimumSize(new Dimension(90, 25));
		successHeaderFontButton.setPreferredSize(new Dimension(90, 25));
		successHeaderFontButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseSuccessHeaderFont(e);
			}
		});
		successHeaderRowPanel.add(successHeaderFontButton);
		successHeaderButtonSpacer.setBackground(new Color(140, 160, 210));
		successHeaderButtonSpacer.setText("   ");
		successHeaderButtonSpacer.setMaximumSize(new Dimension(10, 15));
		successHeaderButtonSpacer.setMinimumSize(new Dimension(10, 15));
		successHeaderButtonSpacer.setPreferredSize(new Dimension(10, 15));
		successHeaderRowPanel.add(successHeaderButtonSpacer);
		successHeaderTextSpacer.setBackground(new Color(140, 160, 210));
		successHeaderTextSpacer.setText("   ");
		successHeaderTextSpacer.setMaximumSize(new Dimension(10, 15));
		successHeaderTextSpacer.setMinimumSize(new Dimension(10, 16));
		successHeaderTextSpacer.setPreferredSize(new Dimension(10, 16));
		successHeaderRowPanel.add(successHeaderTextSpacer);
		successHeaderFontLabel.setBackground(new Color(140, 160, 210));
		successHeaderFontLabel.setText("   ");
		successHeaderFontLabel.setMaximumSize(new Dimension(32767, 15));
		successHeaderFontLabel.setMinimumSize(new Dimension(10, 15));
		successHeaderFontLabel.setPreferredSize(new Dimension(10, 15));
		successHeaderRowPanel.add(successHeaderFontLabel);
		successHeaderFontPanel.add(successHeaderRowPanel);
		add(successHeaderFontPanel);
		// The success/failure label header row.
		successLabelHeaderFontPanel.setLayout(new BoxLayout(successLabelHeaderFontPanel, BoxLayout.Y_AXIS));
		successLabelHeaderFontPanel.setBackground(new Color(140, 160, 210));
		successLabelHeaderFontPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Success/Failure Label Header Text Font", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
		successLabelHeaderFontPanel.setMaximumSize(new Dimension(32767, 60));
		successLabelHeaderFontPanel.setMinimumSize(new Dimension(10, 60));
		successLabelHeaderFontPanel.setPreferredSize(new Dimension(10, 60));
		successLabelHeaderSpacerPanel.setLayout(new BoxLayout(successLabelHeaderSpacerPanel, BoxLayout.X_AXIS));
		successLabelHeaderSpacerPanel.setBackground(new Color(140, 160, 210));
		successLabelHeaderSpacerPanel.setMaximumSize(new Dimension(32767, 4));
		successLabelHeaderSpacerPanel.setMinimumSize(new Dimension(5, 4));
		successLabelHeaderSpacerPanel.setPreferredSize(new Dimension(200, 4));
		successLabelHeaderFontPanel.add(successLabelHeaderSpacerPanel);
		successLabelHeaderRowPanel.setLayout(new BoxLayout(successLabelHeaderRowPanel, BoxLayout.X_AXIS));
		successLabelHeaderRowPanel.setBackground(new Color(140, 160, 210));
		successLabelHeaderRowPanel.setMaximumSize(new Dimension(32767, 20));
		successLabelHeaderRowPanel.setMinimumSize(new Dimension(5, 20));
		successLabelHeaderRowPanel.setPreferredSize(new Dimension(200, 20));
		successLabelHeaderLeadSpacer.setBackground(new Color(140, 160, 210));
		successLabelHeaderLeadSpacer.setText("   ");
		successLabelHeaderLeadSpacer.setMaximumSize(new Dimension(10, 15));
		successLabelHeaderLeadSpacer.setMinimumSize(new Dimension(10, 16));
		successLabelHeaderLeadSpacer.setPreferredSize(new Dimension(10, 16));
		successLabelHeaderRowPanel.add(successLabelHeaderLeadSpacer);
		successLabelHeaderDefaultCheckBox.setBackground(new Color(140, 160, 210));
		successLabelHeaderDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
		successLabelHeaderDefaultCheckBox.setSelected(true);
		successLabelHeaderDefaultCheckBox.setText("Use default label header text font");
		successLabelHeaderDefaultCheckBox.setMaximumSize(new Dimension(250, 23));
		successLabelHeaderDefaultCheckBox.setMinimumSize(new Dimension(250, 23));
		successLabelHeaderDefaultCheckBox.setPreferredSize(new Dimension(250, 23));
		successLabelHeaderDefaultCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateSuccessLabelHeaderFontVisibility(e);
			}
		});
		successLabelHeaderRowPanel.add(successLabelHeaderDefaultCheckBox);
		successLabelHeaderFontButton.setBackground(new Color(140, 160, 210));
		successLabelHeaderFontButton.setText("Set Font...");
		successLabelHeaderFontButton.setMaximumSize(new Dimension(90, 25));
		successLabelHeaderFontButton.setMinimumSize(new Dimension(90, 25));
		successLabelHeaderFontButton.setPreferredSize(new Dimension(90, 25));
		successLabelHeaderFontButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseSuccessLabelHeaderFont(e);
			}
		});
		successLabelHeaderRowPanel.add(successLabelHeaderFontButton);
		successLabelHeaderButtonSpacer.setBackground(new Color(140, 160, 210));
		successLabelHeaderButtonSpacer.setText("   ");
		successLabelHeaderButtonSpacer.setMaximumSize(new Dimension(10, 15));
		successLabelHeaderButtonSpacer.setMinimumSize(new Dimension(10, 16));
		successLabelHeaderButtonSpacer.setPreferredSize(new Dimension(10, 16));
		successLabelHeaderRowPanel.add(successLabelHeaderButtonSpacer);
		successLabelHeaderTextSpacer.setBackground(new Color(140, 160, 210));
		successLabelHeaderTextSpacer.setText("   ");
		successLabelHeaderTextSpacer.setMaximumSize(new Dimension(10, 15));
		successLabelHeaderTextSpacer.setMinimumSize(new Dimension(10, 15));
		successLabelHeaderTextSpacer.setPreferredSize(new Dimension(10, 15));
		successLabelHeaderRowPanel.add(successLabelHeaderTextSpacer);
		successLabelHeaderFontLabel.setBackground(new Color(140, 160, 210));
		successLabelHeaderFontLabel.setText("   ");
		successLabelHeaderFontLabel.setMaximumSize(new Dimension(32767, 15));
		successLabelHeaderFontLabel.setMinimumSize(new Dimension(10, 15));
		successLabelHeaderFontLabel.setPreferredSize(new Dimension(10, 15));
		successLabelHeaderRowPanel.add(successLabelHeaderFontLabel);
		successLabelHeaderFontPanel.add(successLabelHeaderRowPanel);
		add(successLabelHeaderFontPanel);
		// The success/failure label text row, the last font row before the preview area.
		successLabelFontPanel.setLayout(new BoxLayout(successLabelFontPanel, BoxLayout.Y_AXIS));
		successLabelFontPanel.setBackground(new Color(140, 160, 210));
		successLabelFontPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Success/Failure Label Text Font", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
		successLabelFontPanel.setMaximumSize(new Dimension(32767, 60));
		successLabelFontPanel.setMinimumSize(new Dimension(10, 60));
		successLabelFontPanel.setPreferredSize(new Dimension(10, 60));
		successLabelSpacerPanel.setLayout(new BoxLayout(successLabelSpacerPanel, BoxLayout.X_AXIS));
		successLabelSpacerPanel.setBackground(new Color(140, 160, 210));
		successLabelSpacerPanel.setMaximumSize(new Dimension(32767, 4));
		successLabelSpacerPanel.setMinimumSize(new Dimension(5, 4));
		successLabelSpacerPanel.setPreferredSize(new Dimension(200, 4));
		successLabelFontPanel.add(successLabelSpacerPanel);
		successLabelRowPanel.setLayout(new BoxLayout(successLabelRowPanel, BoxLayout.X_AXIS));
		successLabelRowPanel.setBackground(new Color(140, 160, 210));
		successLabelRowPanel.setMaximumSize(new Dimension(32767, 20));
		successLabelRowPanel.setMinimumSize(new Dimension(5, 20));
		successLabelRowPanel.setPreferredSize(new Dimension(200, 20));
		successLabelLeadSpacer.setBackground(new Color(140, 160, 210));
		successLabelLeadSpacer.setText("   ");
		successLabelLeadSpacer.setMaximumSize(new Dimension(10, 15));
		successLabelLeadSpacer.setMinimumSize(new Dimension(10, 16));
		successLabelLeadSpacer.setPreferredSize(new Dimension(10, 16));
		successLabelRowPanel.add(successLabelLeadSpacer);
		successLabelDefaultCheckBox.setBackground(new Color(140, 160, 210));
		successLabelDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
		successLabelDefaultCheckBox.setSelected(true);
		successLabelDefaultCheckBox.setText("Use default label text font");
		successLabelDefaultCheckBox.setMaximumSize(new Dimension(250, 23));
		successLabelDefaultCheckBox.setMinimumSize(new Dimension(250, 23));
		successLabelDefaultCheckBox.setPreferredSize(new Dimension(250, 23));
		successLabelDefaultCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateSuccessLabelFontVisibility(e);
			}
		});
		successLabelRowPanel.add(successLabelDefaultCheckBox);
		successLabelFontButton.setBackground(new Color(140, 160, 210));
		successLabelFontButton.setText("Set Font...");
		successLabelFontButton.setMaximumSize(new Dimension(90, 25));
		successLabelFontButton.setMinimumSize(new Dimension(90, 25));
		successLabelFontButton.setPreferredSize(new Dimension(90, 25));
		successLabelFontButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseSuccessLabelFont(e);
			}
		});
		successLabelRowPanel.add(successLabelFontButton);
		successLabelButtonSpacer.setBackground(new Color(140, 160, 210));
		successLabelButtonSpacer.setText("   ");
		successLabelButtonSpacer.setMaximumSize(new Dimension(10, 15));
		successLabelButtonSpacer.setMinimumSize(new Dimension(10, 15));
		successLabelButtonSpacer.setPreferredSize(new Dimension(10, 15));
		successLabelRowPanel.add(successLabelButtonSpacer);
		successLabelTextSpacer.setBackground(new Color(140, 160, 210));
		successLabelTextSpacer.setText("   ");
		successLabelTextSpacer.setMaximumSize(new Dimension(10, 15));
		successLabelTextSpacer.setMinimumSize(new Dimension(10, 16));
		successLabelTextSpacer.setPreferredSize(new Dimension(10, 16));
		successLabelRowPanel.add(successLabelTextSpacer);
		successLabelFontLabel.setBackground(new Color(140, 160, 210));
		successLabelFontLabel.setText("   ");
		successLabelFontLabel.setMaximumSize(new Dimension(32767, 15));
		successLabelFontLabel.setMinimumSize(new Dimension(10, 15));
		successLabelFontLabel.setPreferredSize(new Dimension(10, 15));
		successLabelRowPanel.add(successLabelFontLabel);
		successLabelFontPanel.add(successLabelRowPanel);
		add(successLabelFontPanel);
		// The preview panel is fixed at 90 px high and holds the 69 px preview row plus the bottom
		// spacer.
		previewPanel.setLayout(new BoxLayout(previewPanel, BoxLayout.Y_AXIS));
		previewPanel.setBackground(new Color(140, 160, 210));
		previewPanel.setMaximumSize(new Dimension(32767, 90));
		previewPanel.setMinimumSize(new Dimension(10, 90));
		previewPanel.setPreferredSize(new Dimension(10, 90));
		previewRowPanel.setLayout(new BoxLayout(previewRowPanel, BoxLayout.X_AXIS));
		previewRowPanel.setBackground(new Color(140, 160, 210));
		// Integer.MAX_VALUE works like the 32767 widths used elsewhere: it means unlimited width
		// for BoxLayout.
		previewRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 69));
		// The 600 px minimum width stops the radios and button from being squeezed below their
		// fixed sizes when the window is narrow.
		previewRowPanel.setMinimumSize(new Dimension(600, 69));
		previewRowPanel.setPreferredSize(new Dimension(800, 69));
		previewLeftSpacer.setBackground(new Color(140, 160, 210));
		previewLeftSpacer.setText("   ");
		// The left spacer may grow to 32767 wide, but the right spacer is capped at 15. The left
		// one therefore takes the spare width and pushes the controls to the right edge.
		previewLeftSpacer.setMaximumSize(new Dimension(32767, 15));
		previewLeftSpacer.setMinimumSize(new Dimension(15, 16));
		previewLeftSpacer.setPreferredSize(new Dimension(15, 16));
		previewRowPanel.add(previewLeftSpacer);
		previewControlsPanel.setLayout(new BoxLayout(previewControlsPanel, BoxLayout.X_AXIS));
		previewControlsPanel.setBackground(new Color(140, 160, 210));
		// The 255 px cap is just above the fixed widths inside it: 168 for the radio column plus
		// 77 for the button panel is 245, which leaves about 10 px for previewGapPanel.
		previewControlsPanel.setMaximumSize(new Dimension(255, 69));
		formChoicePanel.setLayout(new BoxLayout(formChoicePanel, BoxLayout.Y_AXIS));
		formChoicePanel.setBackground(new Color(140, 160, 210));
		paymentFormRadio.setBackground(new Color(140, 160, 210));
		paymentFormRadio.setFont(new Font("Arial", Font.PLAIN, 12));
		// Payment Form starts selected, so a Preview click with no other choice opens the buy now
		// form.
		paymentFormRadio.setSelected(true);
		// With right alignment and the text placed on the left, the captions line up against the
		// radio circles on the right of the column.
		paymentFormRadio.setHorizontalAlignment(SwingConstants.RIGHT);
		paymentFormRadio.setHorizontalTextPosition(SwingConstants.LEFT);
		// setLabel is the older AbstractButton name for setText and sets the radio's caption.
		paymentFormRadio.setLabel("Payment Form");
		paymentFormRadio.setMaximumSize(new Dimension(168, 23));
		paymentFormRadio.setMinimumSize(new Dimension(168, 23));
		paymentFormRadio.setPreferredSize(new Dimension(168, 23));
		// Each radio calls its own select handler, which clears the other two.
		paymentFormRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectPaymentForm(e);
			}
		});
		formChoicePanel.add(paymentFormRadio);
		paymentSuccessFormRadio.setBackground(new Color(140, 160, 210));
		paymentSuccessFormRadio.setFont(new Font("Arial", Font.PLAIN, 12));
		paymentSuccessFormRadio.setHorizontalAlignment(SwingConstants.RIGHT);
		paymentSuccessFormRadio.setHorizontalTextPosition(SwingConstants.LEFT);
		paymentSuccessFormRadio.setLabel("Payment Success Form");
		paymentSuccessFormRadio.setMaximumSize(new Dimension(168, 23));
		paymentSuccessFormRadio.setMinimumSize(new Dimension(168, 23));
		paymentSuccessFormRadio.setPreferredSize(new Dimension(168, 23));
		paymentSuccessFormRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectPaymentSuccessForm(e);
			}
		});
		formChoicePanel.add(paymentSuccessFormRadio);
		paymentFailureFormRadio.setBackground(new Color(140, 160, 210));
		paymentFailureFormRadio.setFont(new Font("Arial", Font.PLAIN, 12));
		paymentFailureFormRadio.setHorizontalAlignment(SwingConstants.RIGHT);
		paymentFailureFormRadio.setHorizontalTextPosition(SwingConstants.LEFT);
		paymentFailureFormRadio.setLabel("Payment Failure Form");
		paymentFailureFormRadio.setMaximumSize(new Dimension(168, 23));
		paymentFailureFormRadio.setMinimumSize(new Dimension(168, 23));
		paymentFailureFormRadio.setPreferredSize(new Dimension(168, 23));
		paymentFailureFormRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectPaymentFailureForm(e);
			}
		});
		formChoicePanel.add(paymentFailureFormRadio);
		previewControlsPanel.add(formChoicePanel);
		// The gap panel has no size set, so BoxLayout gives it whatever width remains inside
		// previewControlsPanel.
		previewGapPanel.setBackground(new Color(140, 160, 210));
		previewControlsPanel.add(previewGapPanel);
		previewButtonPanel.setBackground(new Color(140, 160, 210));
		// The button panel keeps JPanel's default FlowLayout, which centers the Preview button at
		// the top of this 77 by 69 area.
		previewButtonPanel.setMaximumSize(new Dimension(77, 69));
		previewButtonPanel.setMinimumSize(new Dimension(77, 69));
		previewButtonPanel.setPreferredSize(new Dimension(77, 69));
		previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
		// setLabel sets the button caption here too.
		previewButton.setLabel("Preview");
		previewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openPreview(e);
			}
		});
		previewButtonPanel.add(previewButton);
		previewControlsPanel.add(previewButtonPanel);
		previewRowPanel.add(previewControlsPanel);
		previewRightSpacer.setBackground(new Color(140, 160, 210));
		previewRightSpacer.setText("   ");
		previewRightSpacer.setMaximumSize(new Dimension(15, 15));
		previewRightSpacer.setMinimumSize(new Dimension(15, 16));
		previewRightSpacer.setPreferredSize(new Dimension(15, 16));
		previewRowPanel.add(previewRightSpacer);
		previewPanel.add(previewRowPanel);
		// Only minimum and preferred sizes are set on the bottom spacer, so BoxLayout may stretch
		// it to fill the rest of the preview panel's 90 px height.
		bottomSpacerPanel.setBackground(new Color(140, 160, 210));
		bottomSpacerPanel.setMinimumSize(new Dimension(5, 5));
		bottomSpacerPanel.setPreferredSize(new Dimension(5, 5));
		previewPanel.add(bottomSpacerPanel);
		// Added last, so the preview area sits below all six font rows.
		add(previewPanel);
	}
	
	/**
	 * Update the visibility of the success/failure label font selector and displayer depending on whether or not the default font or
	 * auxillary font is used.
	 * @param evt
	 */
	private void updateSuccessLabelFontVisibility(ActionEvent evt){
		// Every row's visibility handler follows the pattern used here, differing only in its key
		// or keys and its controls.
		try{
			// Hides or shows the font label and button. Selecting the checkbox also empties the
			// stored success and failure specs, so the default font is used again.
			if(successLabelDefaultCheckBox.isSelected()){
				// An empty string is the value that setProjectData and chooseSuccessLabelFont
				// treat as "no custom font". Both the success and the failure copies are cleared
				// so they stay matched.
				ProjectManager.putTempNoFileWrite("paymentSuccessLabelFont", "");
				ProjectManager.putTempNoFileWrite("paymentFailureLabelFont", "");
				//remove
				successLabelFontLabel.setVisible(false);
				successLabelFontButton.setVisible(false);
			}else{
				//add
				successLabelFontLabel.setVisible(true);
				successLabelFontButton.setVisible(true);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Opens the font selector dialog for the success/failure label text font.
	 * @param evt
	 */
	private void chooseSuccessLabelFont(ActionEvent evt){
		// There are three cases. A stored non-empty spec seeds the dialog with that font. An empty
		// or missing spec seeds it with plain 12 point Arial. In every case a returned font is
		// written to both the success and the failure key.
		try{
			if(ProjectManager.get("paymentSuccessLabelFont") != null){
				if(!ProjectManager.get("paymentSuccessLabelFont").equalsIgnoreCase("")){
					// Parsing the stored spec first means a malformed value throws before the
					// dialog opens, so no dialog appears and the catch prints the error.
					Object[] obj =  splitFontSpec(ProjectManager.get("paymentSuccessLabelFont"));
					Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser",new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					// A null result from showDialog leaves both keys unchanged.
					if(newFont != null){
						// The spec is built as name, style and size joined by commas. For example,
						// a bold 14 point Arial gives "Arial,1,14", the same format that
						// splitFontSpec reads back.
						ProjectManager.putTempNoFileWrite("paymentSuccessLabelFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
						// The failure form gets an identical copy of the spec. This panel only
						// ever sets the two together.
						ProjectManager.putTempNoFileWrite("paymentFailureLabelFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					}
					// The spec is read back from the store instead of taken from newFont, so the
					// label shows the stored value even when the dialog returned null.
					obj =  splitFontSpec(ProjectManager.get("paymentSuccessLabelFont"));
					successLabelFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					successLabelFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
				}else{
					// With an empty spec there is no stored font to seed the dialog, so plain 12
					// point Arial is offered. The label is refreshed only when a font is actually
					// returned.
					Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", Font.PLAIN, 12));
					if(newFont != null){
						ProjectManager.putTempNoFileWrite("paymentSuccessLabelFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
						ProjectManager.putTempNoFileWrite("paymentFailureLabelFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
						Object[] obj =  splitFontSpec(ProjectManager.get("paymentSuccessLabelFont"));
						successLabelFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
						successLabelFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
					}
				}
			}else{
				// A missing key is handled the same way as an empty one.
				Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", Font.PLAIN, 12));
				if(newFont != null){
					ProjectManager.putTempNoFileWrite("paymentSuccessLabelFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					ProjectManager.putTempNoFileWrite("paymentFailureLabelFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					Object[] obj =  splitFontSpec(ProjectManager.get("paymentSuccessLabelFont"));
					successLabelFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					successLabelFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
				}
			}
		}catch(Exception e){
			// Exceptions from parsing, the dialog or the store are only printed. The label keeps
			// whatever it showed before.
			e.printStackTrace();
		}
	}
	
	/**
	 * Update the visibility of the success/failure label header font selector and displayer depending on whether or not the default font or
	 * auxillary font is used.
	 * @param evt
	 */
	private void updateSuccessLabelHeaderFontVisibility(ActionEvent evt){
		// The label header row uses the same rule as the success label row, paired with its
		// failure key.
		try{
			// Same visibility rule as the other rows; selecting the checkbox empties the stored spec.
			if(successLabelHeaderDefaultCheckBox.isSelected()){
				ProjectManager.putTempNoFileWrite("paymentSuccessLabelHeaderTextFont", "");
				// Clearing the failure copy as well keeps both forms on their default label header
				// font.
				ProjectManager.putTempNoFileWrite("paymentFailureLabelHeaderTextFont", "");
				//remove
				successLabelHeaderFontLabel.setVisible(false);
				successLabelHeaderFontButton.setVisible(false);
			}else{
				//add
				successLabelHeaderFontLabel.setVisible(true);
				successLabelHeaderFontButton.setVisible(true);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Opens the font selector dialog for the success/failure label header text font.
	 * @param evt
	 */
	private void chooseSuccessLabelHeaderFont(ActionEvent evt){
		// This mirrors chooseSuccessLabelFont for the label header keys: the dialog is seeded from
		// the stored spec or from plain 12 point Arial, and the result is written to both keys.
		try{
			if(ProjectManager.get("paymentSuccessLabelHeaderTextFont") != null){
				if(!ProjectManager.get("paymentSuccessLabelHeaderTextFont").equalsIgnoreCase("")){
					// A malformed stored spec throws here, before the dialog opens.
					Object[] obj =  splitFontSpec(ProjectManager.get("paymentSuccessLabelHeaderTextFont"));
					Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser",new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					if(newFont != null){
						ProjectManager.putTempNoFileWrite("paymentSuccessLabelHeaderTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
						// The failure copy keeps the failure form's label header font the same as
						// the success form's.
						ProjectManager.putTempNoFileWrite("paymentFailureLabelHeaderTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					}
					// The spec is re-read from the store, so the label shows the stored value
					// whether or not the dialog returned a font.
					obj =  splitFontSpec(ProjectManager.get("paymentSuccessLabelHeaderTextFont"));
					successLabelHeaderFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					successLabelHeaderFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
				}else{
					// With an empty spec, the dialog starts from plain 12 point Arial and the
					// label changes only if a font is returned.
					Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", Font.PLAIN, 12));
					if(newFont != null){
						ProjectManager.putTempNoFileWrite("paymentSuccessLabelHeaderTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
						ProjectManager.putTempNoFileWrite("paymentFailureLabelHeaderTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
						Object[] obj =  splitFontSpec(ProjectManager.get("paymentSuccessLabelHeaderTextFont"));
						successLabelHeaderFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
						successLabelHeaderFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
					}
				}
			}else{
				// A missing key is handled as if it were empty.
				Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", Font.PLAIN, 12));
				if(newFont != null){
					ProjectManager.putTempNoFileWrite("paymentSuccessLabelHeaderTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					ProjectManager.putTempNoFileWrite("paymentFailureLabelHeaderTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					Object[] obj =  splitFontSpec(ProjectManager.get("paymentSuccessLabelHeaderTextFont"));
					successLabelHeaderFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					successLabelHeaderFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Update the visibility of the success/failure header font selector and displayer depending on whether or not the default font or
	 * auxillary font is used.
	 * @param evt
	 */
	private void updateSuccessHeaderFontVisibility(ActionEvent evt){
		// The header row's handler follows the same rule as the other success/failure rows.
		try{
			// Same visibility rule as the other rows; selecting the checkbox empties the stored spec.
			if(successHeaderDefaultCheckBox.isSelected()){
				ProjectManager.putTempNoFileWrite("paymentSuccessHeaderLabelFont", "");
				// Both the success and failure header keys are emptied so both forms fall back to
				// the default.
				ProjectManager.putTempNoFileWrite("paymentFailureHeaderLabelFont", "");
				//remove
				successHeaderFontLabel.setVisible(false);
				successHeaderFontButton.setVisible(false);
			}else{
				//add
				successHeaderFontLabel.setVisible(true);
				successHeaderFontButton.setVisible(true);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Opens the font selector dialog for the success/failure header label text font.
	 * @param evt
	 */
	private void chooseSuccessHeaderFont(ActionEvent evt){
		// The same three-case flow as the other choose handlers, applied to the success and
		// failure header keys.
		try{
			if(ProjectManager.get("paymentSuccessHeaderLabelFont") != null){
				if(!ProjectManager.get("paymentSuccessHeaderLabelFont").equalsIgnoreCase("")){
					// The stored spec seeds the dialog, so the user starts from the current header
					// font.
					Object[] obj =  splitFontSpec(ProjectManager.get("paymentSuccessHeaderLabelFont"));
					Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser",new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					if(newFont != null){
						ProjectManager.putTempNoFileWrite("paymentSuccessHeaderLabelFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
						// The success and failure forms are always given the same header font from
						// this panel.
						ProjectManager.putTempNoFileWrite("paymentFailureHeaderLabelFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					}
					// The re-read from the store keeps the label in step with the stored value
					// even if the dialog returned null.
					obj =  splitFontSpec(ProjectManager.get("paymentSuccessHeaderLabelFont"));
					successHeaderFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					successHeaderFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
				}else{
					// An empty spec offers plain 12 point Arial as the starting font.
					Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", Font.PLAIN, 12));
					if(newFont != null){
						ProjectManager.putTempNoFileWrite("paymentSuccessHeaderLabelFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
						ProjectManager.putTempNoFileWrite("paymentFailureHeaderLabelFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
						Object[] obj =  splitFontSpec(ProjectManager.get("paymentSuccessHeaderLabelFont"));
						successHeaderFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
						successHeaderFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
					}
				}
			}else{
				// A missing key is treated like an empty one.
				Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", Font.PLAIN, 12));
				if(newFont != null){
					ProjectManager.putTempNoFileWrite("paymentSuccessHeaderLabelFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					ProjectManager.putTempNoFileWrite("paymentFailureHeaderLabelFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					Object[] obj =  splitFontSpec(ProjectManager.get("paymentSuccessHeaderLabelFont"));
					successHeaderFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					successHeaderFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Update the visibility of the label font selector and displayer depending on whether or not the default font or
	 * auxillary font is used.
	 * @param evt
	 */
	private void updateLabelFontVisibility(ActionEvent evt){
		// The label text row has no failure counterpart, so only one key is cleared.
		try{
			// Same visibility rule as the other rows; selecting the checkbox empties the stored spec.
			if(labelDefaultCheckBox.isSelected()){
				// An empty spec is what setProjectData reads as "use the default font" the next
				// time the panel loads.
				ProjectManager.putTempNoFileWrite("paymentLabelTextFont", "");
				//remove
				labelFontLabel.setVisible(false);
				labelFontButton.setVisible(false);
			}else{
				//add
				labelFontLabel.setVisible(true);
				labelFontButton.setVisible(true);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Opens the font selector dialog for the label text font.
	 * @param evt
	 */
	private void chooseLabelFont(ActionEvent evt){
		// Single-key version of the choose flow: only the label text key is read and written.
		try{
			if(ProjectManager.get("paymentLabelTextFont") != null){
				if(!ProjectManager.get("paymentLabelTextFont").equalsIgnoreCase("")){
					Object[] obj =  splitFontSpec(ProjectManager.get("paymentLabelTextFont"));
					Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser",new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					// Without braces, only the write depends on newFont. The re-read and label
					// update below always run when a spec was stored.
					if(newFont != null)
						ProjectManager.putTempNoFileWrite("paymentLabelTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					// Refreshed from the store, so after a cancel the label still shows the stored
					// font.
					obj =  splitFontSpec(ProjectManager.get("paymentLabelTextFont"));
					labelFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					labelFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
				}else{
					// An empty spec starts the dialog at plain 12 point Arial and updates the
					// label only when a font is returned.
					Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", Font.PLAIN, 12));
					if(newFont != null){
						ProjectManager.putTempNoFileWrite("paymentLabelTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
						Object[] obj =  splitFontSpec(ProjectManager.get("paymentLabelTextFont"));
						labelFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
						labelFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
					}
				}
			}else{
				// A missing key takes the same path as an empty one.
				Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", Font.PLAIN, 12));
				if(newFont != null){
					ProjectManager.putTempNoFileWrite("paymentLabelTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					Object[] obj =  splitFontSpec(ProjectManager.get("paymentLabelTextFont"));
					labelFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					labelFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Handle selection choice for radio buttons.
	 * @param e
	 */
	private void selectPaymentFailureForm(ActionEvent e){
		// Without a ButtonGroup, a click toggles the radio. Clicking the already selected radio
		// clears it and this check skips, which can leave no form selected.
		if(paymentFailureFormRadio.isSelected()){
			paymentFormRadio.setSelected(false);
			paymentFailureFormRadio.setSelected(true);
			paymentSuccessFormRadio.setSelected(false);
		}
	}

	/**
	 * Handle selection choice for radio buttons.
	 * @param e
	 */
	private void selectPaymentSuccessForm(ActionEvent e){
		// Selects success and clears the other two, keeping the choice exclusive for openPreview.
		if(paymentSuccessFormRadio.isSelected()){
			paymentFormRadio.setSelected(false);
			paymentFailureFormRadio.setSelected(false);
			paymentSuccessFormRadio.setSelected(true);
		}
	}

	/**
	 * Handle selection choice for radio buttons.
	 * @param e
	 */
	private void selectPaymentForm(ActionEvent e){
		// Selects the payment form and clears the success and failure radios.
		if(paymentFormRadio.isSelected()){
			paymentFormRadio.setSelected(true);
			paymentFailureFormRadio.setSelected(false);
			paymentSuccessFormRadio.setSelected(false);
		}
	}

	/**
	 * Opens the font selector dialog for the header label text font.
	 * @param evt
	 */
	private void chooseHeaderFont(ActionEvent evt){
		// Single-key choose flow for the header label text key.
		try{
			if(ProjectManager.get("paymentLabelHeaderTextFont") != null){
				if(!ProjectManager.get("paymentLabelHeaderTextFont").equalsIgnoreCase("")){
					Object[] obj =  splitFontSpec(ProjectManager.get("paymentLabelHeaderTextFont"));
					Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					// Only the write depends on a returned font. The re-read below runs either
					// way.
					if(newFont != null)
						ProjectManager.putTempNoFileWrite("paymentLabelHeaderTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					// The label shows the stored spec after the dialog, changed or not.
					obj =  splitFontSpec(ProjectManager.get("paymentLabelHeaderTextFont"));
					headerFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					headerFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
				}else{
					// An empty spec seeds the dialog with plain 12 point Arial.
					Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", Font.PLAIN, 12));
					if(newFont != null){
						ProjectManager.putTempNoFileWrite("paymentLabelHeaderTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
						Object[] obj =  splitFontSpec(ProjectManager.get("paymentLabelHeaderTextFont"));
						headerFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
						headerFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
					}
				}
			}else{
				// A missing key is treated like an empty one.
				Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", Font.PLAIN, 12));
				if(newFont != null){
					ProjectManager.putTempNoFileWrite("paymentLabelHeaderTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					Object[] obj =  splitFontSpec(ProjectManager.get("paymentLabelHeaderTextFont"));
					headerFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					headerFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Update the visibility of the header label font selector and displayer depending on whether or not the default font or
	 * auxillary font is used.
	 * @param evt
	 */
	private void updateHeaderFontVisibility(ActionEvent evt){
		// The header row's handler follows the same rule, for a single key.
		try{
			// Same visibility rule as the other rows; selecting the checkbox empties the stored spec.
			if(headerDefaultCheckBox.isSelected()){
				// Clearing the key makes setProjectData select this checkbox on the next load.
				ProjectManager.putTempNoFileWrite("paymentLabelHeaderTextFont", "");
				//remove
				headerFontLabel.setVisible(false);
				headerFontButton.setVisible(false);
			}else{
				//add
				headerFontLabel.setVisible(true);
				headerFontButton.setVisible(true);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Unused action handler.
	 * @param evt
	 */
	private void noOpAction(ActionEvent evt){

	}


	/**
	 * Unused action handler.
	 * @param evt
	 */
	private void noOpAction2(ActionEvent evt){

	}
	
	/**
	 * Unused action handler.
	 * @param evt
	 */
	private void noOpAction3(ActionEvent evt){

	}

	/**
	 * Asks the grandparent panel to update its data and opens the preview of the selected form.
	 * @param evt
	 */
	private void openPreview(ActionEvent evt){
		// The branches are checked in the order payment, failure, success, and at most one runs.
		// With no radio selected nothing happens. A parent or grandparent that is not an EAPanel
		// throws ClassCastException, which is caught and printed, and no form is created.
		try{
			if(paymentFormRadio.isSelected()){
				//Buy Now form
				((EAPanel)((EAPanel)getParentComponent() ).getParentComponent()) .getDataUpdate();
				// The new object is held only in a local variable that is never read again, so
				// whatever the preview does happens during construction.
				BuyNowAction buyNow = new BuyNowAction();
			}else if(paymentFailureFormRadio.isSelected()){
				//Failed form
				((EAPanel)((EAPanel)getParentComponent() ).getParentComponent()) .getDataUpdate();
				// The failure form's action is created the same way.
				PaymentFailedUIAction failed = new PaymentFailedUIAction();
			}else if(paymentSuccessFormRadio.isSelected()){
				//Success form
				((EAPanel)((EAPanel)getParentComponent() ).getParentComponent()) .getDataUpdate();
				// The success form's action is created the same way.
				PaymentSuccessUIAction success = new PaymentSuccessUIAction();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Update the visibility of product label font selector and displayer depending on whether or not the default product label font or
	 * auxillary font is used.
	 * @param evt
	 */
	private void updateProductFontVisibility(ActionEvent evt){
		// The product row's handler follows the same pattern.
		try{
			// Same visibility rule as the other rows; selecting the checkbox empties the stored spec.
			if(productDefaultCheckBox.isSelected()){
				// The product name key is the one setProjectData reads for this row, so clearing
				// it selects the checkbox on the next load.
				ProjectManager.putTempNoFileWrite("paymentLabelHeaderProductNameTextFont", "");
				//remove
				productFontLabel.setVisible(false);
				productFontButton.setVisible(false);
			}else{
				//add
				productFontLabel.setVisible(true);
				productFontButton.setVisible(true);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens the font selector dialog for product label text font.
	 * @param evt
	 */
	private void chooseProductFont(ActionEvent evt){
		// Single-key choose flow for the product name key, used by the first row.
		try{
			if(ProjectManager.get("paymentLabelHeaderProductNameTextFont") != null){
				if(!ProjectManager.get("paymentLabelHeaderProductNameTextFont").equalsIgnoreCase("")){
					// The stored spec seeds the dialog. A malformed spec throws before the dialog
					// opens.
					Object[] obj =  splitFontSpec(ProjectManager.get("paymentLabelHeaderProductNameTextFont"));
					Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser",new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					// Only the write is conditional. The re-read and label update run even when no
					// font is returned.
					if(newFont != null)
						ProjectManager.putTempNoFileWrite("paymentLabelHeaderProductNameTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					// The label is re-synced to the stored spec after the dialog closes.
					obj =  splitFontSpec(ProjectManager.get("paymentLabelHeaderProductNameTextFont"));
					productFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					productFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
				}else{
					// An empty spec starts the dialog from plain 12 point Arial and updates the
					// label only on a returned font.
					Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", Font.PLAIN, 12));
					if(newFont != null){
						ProjectManager.putTempNoFileWrite("paymentLabelHeaderProductNameTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
						Object[] obj =  splitFontSpec(ProjectManager.get("paymentLabelHeaderProductNameTextFont"));
						productFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
						productFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
					}
				}
			}else{
				// A missing key takes the same path as an empty one.
				Font newFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", Font.PLAIN, 12));
				if(newFont != null){
					ProjectManager.putTempNoFileWrite("paymentLabelHeaderProductNameTextFont", newFont.getName() + "," + String.valueOf(newFont.getStyle()) + "," + String.valueOf(newFont.getSize()));
					Object[] obj =  splitFontSpec(ProjectManager.get("paymentLabelHeaderProductNameTextFont"));
					productFontLabel.setFont(new Font((String)obj[0], (new Integer((String)obj[1]).intValue()),(new Integer((String)obj[2]).intValue())));
					productFontLabel.setText((String)obj[0] + ", " + (String)obj[1] + ", " + (String)obj[2]);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	/**
	 *	Splits a comma separated font spec (name,style,size) into its parts.
	 *
	 *	@param name
	 *	@return the parts of the spec
	 */
	private static synchronized Object[] splitFontSpec(String name){
		// A raw ArrayList of Strings. toArray returns Object[], which is why callers cast each
		// part back to String.
		ArrayList paramList = new ArrayList();
		String param = "";

		// Each pass cuts the text before the first comma into the list and keeps the rest. For
		// "Arial,1,14", the first pass adds "Arial" and leaves "1,14", the second adds "1" and
		// leaves "14", and then the loop ends.
		while(name.indexOf(",") != -1){
			param= name.substring(0, name.indexOf(","));
			name = name.substring(name.indexOf(",")+1);
			paramList.add(param);
		}
		// The text after the last comma is added last, so a spec with no comma gives one part. An
		// empty string gives [""], and callers avoid that by skipping empty specs. A null argument
		// throws at indexOf.
		paramList.add(name);
		// Spaces are kept as they are, and extra commas give more than three parts; callers read
		// only the first three. The method is static synchronized, so calls lock on the class and
		// not on the panel.
		return paramList.toArray();
	}
	
}
