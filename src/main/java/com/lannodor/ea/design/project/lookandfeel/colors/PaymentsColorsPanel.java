/*
 * Lets the user set five payment-screen colours and preview the payment, success or failure
 * screen. The colours are the label text, the product-name header text, the page background, and
 * the backgrounds behind the success and failure messages. Each colour has a titled row with a
 * "use default" checkbox and a swatch button. setProjectData reads the stored keys to set each
 * checkbox and button visibility, and the update...Icon methods paint each button from its stored
 * value. The toggle handlers clear keys when default is chosen, and the choose... handlers open a
 * colour dialog and write the result back as decimal "r,g,b" text, which splitColorParts later
 * cuts apart. No colour is held in a field: every method reads and writes ProjectManager directly,
 * so the panel reflects whatever the store holds when each method runs.
 */
package com.lannodor.ea.design.project.lookandfeel.colors;

import com.lannodor.ea.design.common.colorchooser.JLocalColorChooser;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.payments.actions.BuyNowAction;
import com.lannodor.ea.design.payments.actions.PaymentFailedUIAction;
import com.lannodor.ea.design.payments.actions.PaymentSuccessUIAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * A panel of type EAPanel, so that it can sit inside other EAPanels. onPreview depends on both its
 * parent and that parent's parent also being EAPanels, because it casts them without checking.
 */
public class PaymentsColorsPanel extends EAPanel {
	
	/**
	 * One image shared by all five colour buttons. A button shows it instead of a swatch whenever
	 * its key is missing or holds an empty string. It is loaded once from the images folder at the
	 * root of the classpath when the panel is created.
	 */
	private ImageIcon noColorIcon =
        new ImageIcon(getClass().getResource("/images/nocolor.png"));
	

    /**
     * The order of calls matters. initComponents must run first, because every later call touches
     * the checkboxes and buttons it creates. The icons are painted before setProjectData runs, so
     * each button already carries a swatch or the no-colour image by the time setProjectData makes
     * it visible.
     */
    public PaymentsColorsPanel() {
        super();
        initComponents();
        
        updateLabelTextColorIcon();
        updateHeaderTextColorIcon();
        updateBackgroundIcon();
        updateSuccessBackgroundIcon();
        updateFailureBackgroundIcon();
        
        // Overrides the selected=true state given to every checkbox in initComponents, for each
        // key that holds a non-empty value.
        setProjectData(); 
    }
    
    /**
     * Brings each of the five checkbox and button pairs in line with the store. A non-empty value
     * means a custom colour, so the checkbox is cleared and its button shown. A null or empty
     * value means default, so the checkbox is set and the button hidden. Example:
     * paymentBackgroundColor = "0,0,255" leaves useDefaultBackgroundBox unchecked and
     * backgroundColorButton visible. Icons are not repainted here; the update...Icon methods do
     * that.
     */
    public synchronized void setProjectData(){
    	 try {

    	    	// The null test has to come before equalsIgnoreCase, because a missing key returns
    	    	// null and calling a method on it would throw. Comparing with "" while ignoring
    	    	// case is a plain emptiness test.
    	    	if (ProjectManager.get("paymentLabelTextColor") != null) {
    	    		if (!ProjectManager.get("paymentLabelTextColor").equalsIgnoreCase("")){
    	    			useDefaultLabelTextColorBox.setSelected(false);
    	    			labelTextColorButton.setVisible(true);
    	    		}else{
    	    			useDefaultLabelTextColorBox.setSelected(true);
    	    			labelTextColorButton.setVisible(false);
    	    		}
    	    	}else{
    	    		useDefaultLabelTextColorBox.setSelected(true);
    	    		labelTextColorButton.setVisible(false);
    	    	}

    	    	// The product-name header colour has its own key, apart from the four label and
    	    	// header text keys written by chooseLabelTextColor.
    	    	if (ProjectManager.get("paymentLabelHeaderProductNameTextColor") != null) {
    	    		if (!ProjectManager.get("paymentLabelHeaderProductNameTextColor").equalsIgnoreCase("")){
    	    			useDefaultHeaderTextColorBox.setSelected(false);
    	    			headerTextColorButton.setVisible(true);
    	    		}else{
    	    			useDefaultHeaderTextColorBox.setSelected(true);
    	    			headerTextColorButton.setVisible(false);
    	    		}
    	    	}else{
    	    		useDefaultHeaderTextColorBox.setSelected(true);
    	    		headerTextColorButton.setVisible(false);
    	    	}

    	    	// Only paymentBackgroundColor decides this pair. The
    	    	// paymentImgSecondaryBackgroundColor key, which is written alongside it, is never
    	    	// read in this panel.
    	    	if (ProjectManager.get("paymentBackgroundColor") != null) {
    	    		if (!ProjectManager.get("paymentBackgroundColor").equalsIgnoreCase("")){
    	    			useDefaultBackgroundBox.setSelected(false);
    	    			backgroundColorButton.setVisible(true);
    	    		}else{
    	    			useDefaultBackgroundBox.setSelected(true);
    	    			backgroundColorButton.setVisible(false);
    	    		}
    	    	}else{
    	    		useDefaultBackgroundBox.setSelected(true);
    	    		backgroundColorButton.setVisible(false);
    	    	}

    	    	// Same rule for the colour behind the success message.
    	    	if (ProjectManager.get("paymentSuccessLabelBGColor") != null) {
    	    		if (!ProjectManager.get("paymentSuccessLabelBGColor").equalsIgnoreCase("")){
    	    			useDefaultSuccessBackgroundBox.setSelected(false);
    	    			successBackgroundColorButton.setVisible(true);
    	    		}else{
    	    			useDefaultSuccessBackgroundBox.setSelected(true);
    	    			successBackgroundColorButton.setVisible(false);
    	    		}
    	    	}else{
    	    		useDefaultSuccessBackgroundBox.setSelected(true);
    	    		successBackgroundColorButton.setVisible(false);
    	    	}

    	    	// Same rule for the colour behind the failure message.
    	    	if (ProjectManager.get("paymentFailureLabelBGColor") != null) {
    	    		if (!ProjectManager.get("paymentFailureLabelBGColor").equalsIgnoreCase("")){
    	    			useDefaultFailureBackgroundBox.setSelected(false);
    	    			failureBackgroundColorButton.setVisible(true);
    	    		}else{
    	    			useDefaultFailureBackgroundBox.setSelected(true);
    	    			failureBackgroundColorButton.setVisible(false);
    	    		}
    	    	}else{
    	    		useDefaultFailureBackgroundBox.setSelected(true);
    	    		failureBackgroundColorButton.setVisible(false);
    	    	}

    	    } catch (Exception ex) {
    	        // If ProjectManager throws partway through, the exception is printed. Every pair
    	        // after the failing one keeps the state initComponents gave it: checkbox set and
    	        // button visible.
    	        ex.printStackTrace();                    
    	    }

    }
    
    public synchronized void getDataUpdate() {
    }

    /**
     * Builds the whole component tree once. Five colour sections are stacked top to bottom,
     * followed by the preview row. Every component gets the same blue-grey background
     * (140,160,210) so the panel reads as one surface. The order of the add calls is the order on
     * screen: top to bottom in this panel, and left to right inside each row.
     */
    private void initComponents() {
        formButtonGroup = new ButtonGroup();
        labelTextColorPanel = new JPanel();
        labelTextColorInnerPanel = new JPanel();
        labelTextColorRowPanel = new JPanel();
        labelTextColorSpacer1 = new JLabel();
        useDefaultLabelTextColorBox = new JCheckBox();
        labelTextColorButton = new JButton();
        labelTextColorSpacer2 = new JLabel();
        labelTextColorSpacer3 = new JLabel();
        labelTextColorSpacer4 = new JLabel();
        headerTextColorPanel = new JPanel();
        headerTextColorInnerPanel = new JPanel();
        headerTextColorRowPanel = new JPanel();
        headerTextColorSpacer1 = new JLabel();
        useDefaultHeaderTextColorBox = new JCheckBox();
        headerTextColorButton = new JButton();
        headerTextColorSpacer2 = new JLabel();
        headerTextColorSpacer3 = new JLabel();
        headerTextColorSpacer4 = new JLabel();
        backgroundPanel = new JPanel();
        backgroundInnerPanel = new JPanel();
        backgroundRowPanel = new JPanel();
        backgroundSpacer1 = new JLabel();
        useDefaultBackgroundBox = new JCheckBox();
        backgroundColorButton = new JButton();
        backgroundSpacer2 = new JLabel();
        backgroundSpacer3 = new JLabel();
        backgroundSpacer4 = new JLabel();
        successBackgroundPanel = new JPanel();
        successBackgroundInnerPanel = new JPanel();
        successBackgroundRowPanel = new JPanel();
        successBackgroundSpacer1 = new JLabel();
        useDefaultSuccessBackgroundBox = new JCheckBox();
        successBackgroundColorButton = new JButton();
        successBackgroundSpacer2 = new JLabel();
        successBackgroundSpacer3 = new JLabel();
        successBackgroundSpacer4 = new JLabel();
        failureBackgroundPanel = new JPanel();
        failureBackgroundInnerPanel = new JPanel();
        failureBackgroundRowPanel = new JPanel();
        failureBackgroundSpacer1 = new JLabel();
        useDefaultFailureBackgroundBox = new JCheckBox();
        failureBackgroundColorButton = new JButton();
        failureBackgroundSpacer2 = new JLabel();
        failureBackgroundSpacer3 = new JLabel();
        failureBackgroundSpacer4 = new JLabel();
        formPanel = new JPanel();
        previewRowPanel = new JPanel();
        previewRowSpacer = new JLabel();
        formSelectorPanel = new JPanel();
        radioPanel = new JPanel();
        paymentFailureRadio = new JRadioButton();
        paymentSuccessRadio = new JRadioButton();
        paymentFormRadio = new JRadioButton();
        formSpacerPanel = new JPanel();
        previewButtonPanel = new JPanel();
        previewButton = new JButton();
        previewSpacer = new JLabel();
        formBottomPanel = new JPanel();

        // A vertical BoxLayout stacks the sections. Each section's maximum height of 60 keeps it
        // from stretching when the panel is taller than its content, so spare height collects in
        // formBottomPanel at the bottom.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        setBackground(new java.awt.Color(140, 160, 210));
        labelTextColorPanel.setLayout(new javax.swing.BoxLayout(labelTextColorPanel, javax.swing.BoxLayout.Y_AXIS));

        labelTextColorPanel.setBackground(new java.awt.Color(140, 160, 210));
        // The two 0 arguments are TitledBorder's default justification and default position. Font
        // style 1 is Font.BOLD for the section titles; style 0, used for the checkboxes and
        // radios, is Font.PLAIN.
        labelTextColorPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Label Text Color", 0, 0, new Font("Arial", 1, 12)));
        // Width may grow to 32767, but height is pinned at 60. That is enough for the border
        // title, the 4-pixel inner strip and the 20-pixel row.
        labelTextColorPanel.setMaximumSize(new java.awt.Dimension(32767, 60));
        labelTextColorPanel.setMinimumSize(new java.awt.Dimension(10, 60));
        labelTextColorPanel.setPreferredSize(new java.awt.Dimension(10, 60));
        // An empty strip 4 pixels high. It is added before the row, so it pushes the row down from
        // the border title.
        labelTextColorInnerPanel.setLayout(new javax.swing.BoxLayout(labelTextColorInnerPanel, javax.swing.BoxLayout.X_AXIS));

        labelTextColorInnerPanel.setBackground(new java.awt.Color(140, 160, 210));
        labelTextColorInnerPanel.setMaximumSize(new java.awt.Dimension(32767, 4));
        labelTextColorInnerPanel.setMinimumSize(new java.awt.Dimension(5, 4));
        labelTextColorInnerPanel.setPreferredSize(new java.awt.Dimension(200, 4));
        labelTextColorPanel.add(labelTextColorInnerPanel);

        // A horizontal row holding, in order: a spacer, the checkbox, the colour button, and three
        // more spacers.
        labelTextColorRowPanel.setLayout(new javax.swing.BoxLayout(labelTextColorRowPanel, javax.swing.BoxLayout.X_AXIS));

        labelTextColorRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        labelTextColorRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
        labelTextColorRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
        labelTextColorRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
        labelTextColorSpacer1.setBackground(new java.awt.Color(140, 160, 210));
        // The three spaces give the label some text to measure. The max, min and preferred sizes
        // then hold it at about 10 pixels wide as a gap.
        labelTextColorSpacer1.setText("   ");
        labelTextColorSpacer1.setMaximumSize(new java.awt.Dimension(10, 15));
        labelTextColorSpacer1.setMinimumSize(new java.awt.Dimension(10, 16));
        labelTextColorSpacer1.setPreferredSize(new java.awt.Dimension(10, 16));
        labelTextColorRowPanel.add(labelTextColorSpacer1);

        useDefaultLabelTextColorBox.setBackground(new java.awt.Color(140, 160, 210));
        useDefaultLabelTextColorBox.setFont(new java.awt.Font("Arial", 0, 12));
        // Starts selected, so every section shows "default" until setProjectData reads the stored
        // keys and clears the boxes that have a custom value.
        useDefaultLabelTextColorBox.setSelected(true);
        useDefaultLabelTextColorBox.setText("Use default label text color");
        useDefaultLabelTextColorBox.setMaximumSize(new java.awt.Dimension(300, 23));
        useDefaultLabelTextColorBox.setMinimumSize(new java.awt.Dimension(300, 23));
        useDefaultLabelTextColorBox.setPreferredSize(new java.awt.Dimension(300, 23));
        // This listener fires on user clicks only. setSelected calls from setProjectData do not
        // fire an ActionListener, so loading the state never writes to ProjectManager.
        useDefaultLabelTextColorBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onLabelTextColorDefaultToggled(evt);
            }
        });

        labelTextColorRowPanel.add(useDefaultLabelTextColorBox);

        // A fixed 35x20 button whose only content is the icon set by the update...Icon and
        // choose... methods. setProjectData hides it while the default is in use.
        labelTextColorButton.setBackground(new java.awt.Color(140, 160, 210));
        labelTextColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        labelTextColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        labelTextColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        labelTextColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseLabelTextColor(evt);
            }
        });

        labelTextColorRowPanel.add(labelTextColorButton);

        labelTextColorSpacer2.setBackground(new java.awt.Color(140, 160, 210));
        labelTextColorSpacer2.setText("   ");
        labelTextColorSpacer2.setMaximumSize(new java.awt.Dimension(10, 15));
        labelTextColorSpacer2.setMinimumSize(new java.awt.Dimension(10, 16));
        labelTextColorSpacer2.setPreferredSize(new java.awt.Dimension(10, 16));
        labelTextColorRowPanel.add(labelTextColorSpacer2);

        labelTextColorSpacer3.setBackground(new java.awt.Color(140, 160, 210));
        labelTextColorSpacer3.setText("   ");
        labelTextColorSpacer3.setMaximumSize(new java.awt.Dimension(10, 15));
        labelTextColorSpacer3.setMinimumSize(new java.awt.Dimension(10, 15));
        labelTextColorSpacer3.setPreferredSize(new java.awt.Dimension(10, 15));
        labelTextColorRowPanel.add(labelTextColorSpacer3);

        labelTextColorSpacer4.setBackground(new java.awt.Color(140, 160, 210));
        labelTextColorSpacer4.setText("   ");
        // This last spacer is the only item in the row with a large maximum width. It takes all
        // spare width, which keeps the checkbox and button pinned toward the left edge.
        labelTextColorSpacer4.setMaximumSize(new java.awt.Dimension(32767, 15));
        labelTextColorSpacer4.setMinimumSize(new java.awt.Dimension(10, 15));
        labelTextColorSpacer4.setPreferredSize(new java.awt.Dimension(10, 15));
        labelTextColorRowPanel.add(labelTextColorSpacer4);

        labelTextColorPanel.add(labelTextColorRowPanel);

        // The first section added to this panel, so it appears at the top.
        add(labelTextColorPanel);

        headerTextColorPanel.setLayout(new javax.swing.BoxLayout(headerTextColorPanel, javax.swing.BoxLayout.Y_AXIS));

        headerTextColorPanel.setBackground(new java.awt.Color(140, 160, 210));
        // Same layout as the label section. Its checkbox clears only the product-name header key.
        headerTextColorPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Payment Header Product Identification Text Color", 0, 0, new Font("Arial", 1, 12)));
        headerTextColorPanel.setMaximumSize(new java.awt.Dimension(32767, 60));
        headerTextColorPanel.setMinimumSize(new java.awt.Dimension(10, 60));
        headerTextColorPanel.setPreferredSize(new java.awt.Dimension(10, 60));
        headerTextColorInnerPanel.setLayout(new javax.swing.BoxLayout(headerTextColorInnerPanel, javax.swing.BoxLayout.X_AXIS));

        headerTextColorInnerPanel.setBackground(new java.awt.Color(140, 160, 210));
        headerTextColorInnerPanel.setMaximumSize(new java.awt.Dimension(32767, 4));
        headerTextColorInnerPanel.setMinimumSize(new java.awt.Dimension(5, 4));
        headerTextColorInnerPanel.setPreferredSize(new java.awt.Dimension(200, 4));
        headerTextColorPanel.add(headerTextColorInnerPanel);

        headerTextColorRowPanel.setLayout(new javax.swing.BoxLayout(headerTextColorRowPanel, javax.swing.BoxLayout.X_AXIS));

        headerTextColorRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        headerTextColorRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
        headerTextColorRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
        headerTextColorRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
        headerTextColorSpacer1.setBackground(new java.awt.Color(140, 160, 210));
        headerTextColorSpacer1.setText("   ");
        headerTextColorSpacer1.setMaximumSize(new java.awt.Dimension(10, 15));
        headerTextColorSpacer1.setMinimumSize(new java.awt.Dimension(10, 16));
        headerTextColorSpacer1.setPreferredSize(new java.awt.Dimension(10, 16));
        headerTextColorRowPanel.add(headerTextColorSpacer1);

        useDefaultHeaderTextColorBox.setBackground(new java.awt.Color(140, 160, 210));
        useDefaultHeaderTextColorBox.setFont(new java.awt.Font("Arial", 0, 12));
        useDefaultHeaderTextColorBox.setSelected(true);
        useDefaultHeaderTextColorBox.setText("Use default text color");
        useDefaultHeaderTextColorBox.setMaximumSize(new java.awt.Dimension(300, 23));
        useDefaultHeaderTextColorBox.setMinimumSize(new java.awt.Dimension(300, 23));
        useDefaultHeaderTextColorBox.setPreferredSize(new java.awt.Dimension(300, 23));
        useDefaultHeaderTextColorBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Routed to a separate handler, which removes only
                // paymentLabelHeaderProductNameTextColor and leaves the four label and header text
                // keys alone.
                onHeaderTextDefaultToggled(evt);
            }
        });

        headerTextColorRowPanel.add(useDefaultHeaderTextColorBox);

        headerTextColorButton.setBackground(new java.awt.Color(140, 160, 210));
        headerTextColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        headerTextColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        headerTextColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        headerTextColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseHeaderTextColor(evt);
            }
        });

        headerTextColorRowPanel.add(headerTextColorButton);

        headerTextColorSpacer2.setBackground(new java.awt.Color(140, 160, 210));
        headerTextColorSpacer2.setText("   ");
        headerTextColorSpacer2.setMaximumSize(new java.awt.Dimension(10, 15));
        headerTextColorSpacer2.setMinimumSize(new java.awt.Dimension(10, 15));
        headerTextColorSpacer2.setPreferredSize(new java.awt.Dimension(10, 15));
        headerTextColorRowPanel.add(headerTextColorSpacer2);

        headerTextColorSpacer3.setBackground(new java.awt.Color(140, 160, 210));
        headerTextColorSpacer3.setText("   ");
        headerTextColorSpacer3.setMaximumSize(new java.awt.Dimension(10, 15));
        headerTextColorSpacer3.setMinimumSize(new java.awt.Dimension(10, 16));
        headerTextColorSpacer3.setPreferredSize(new java.awt.Dimension(10, 16));
        headerTextColorRowPanel.add(headerTextColorSpacer3);

        headerTextColorSpacer4.setBackground(new java.awt.Color(140, 160, 210));
        headerTextColorSpacer4.setText("   ");
        headerTextColorSpacer4.setMaximumSize(new java.awt.Dimension(32767, 15));
        headerTextColorSpacer4.setMinimumSize(new java.awt.Dimension(10, 15));
        headerTextColorSpacer4.setPreferredSize(new java.awt.Dimension(10, 15));
        headerTextColorRowPanel.add(headerTextColorSpacer4);

        headerTextColorPanel.add(headerTextColorRowPanel);

        add(headerTextColorPanel);

        backgroundPanel.setLayout(new javax.swing.BoxLayout(backgroundPanel, javax.swing.BoxLayout.Y_AXIS));

        backgroundPanel.setBackground(new java.awt.Color(140, 160, 210));
        // Background section. Its handlers write two keys at once, unlike the other four sections.
        backgroundPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Background Color", 0, 0, new Font("Arial", 1, 12)));
        backgroundPanel.setMaximumSize(new java.awt.Dimension(32767, 60));
        backgroundPanel.setMinimumSize(new java.awt.Dimension(10, 60));
        backgroundPanel.setPreferredSize(new java.awt.Dimension(10, 60));
        backgroundInnerPanel.setLayout(new javax.swing.BoxLayout(backgroundInnerPanel, javax.swing.BoxLayout.X_AXIS));

        backgroundInnerPanel.setBackground(new java.awt.Color(140, 160, 210));
        backgroundInnerPanel.setMaximumSize(new java.awt.Dimension(32767, 4));
        backgroundInnerPanel.setMinimumSize(new java.awt.Dimension(5, 4));
        backgroundInnerPanel.setPreferredSize(new java.awt.Dimension(200, 4));
        backgroundPanel.add(backgroundInnerPanel);

        backgroundRowPanel.setLayout(new javax.swing.BoxLayout(backgroundRowPanel, javax.swing.BoxLayout.X_AXIS));

        backgroundRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        backgroundRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
        backgroundRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
        backgroundRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
        backgroundSpacer1.setBackground(new java.awt.Color(140, 160, 210));
        backgroundSpacer1.setText("   ");
        backgroundSpacer1.setMaximumSize(new java.awt.Dimension(10, 15));
        backgroundSpacer1.setMinimumSize(new java.awt.Dimension(10, 16));
        backgroundSpacer1.setPreferredSize(new java.awt.Dimension(10, 16));
        backgroundRowPanel.add(backgroundSpacer1);

        useDefaultBackgroundBox.setBackground(new java.awt.Color(140, 160, 210));
        useDefaultBackgroundBox.setFont(new java.awt.Font("Arial", 0, 12));
        useDefaultBackgroundBox.setSelected(true);
        useDefaultBackgroundBox.setText("Use default background color");
        useDefaultBackgroundBox.setMaximumSize(new java.awt.Dimension(300, 23));
        useDefaultBackgroundBox.setMinimumSize(new java.awt.Dimension(300, 23));
        useDefaultBackgroundBox.setPreferredSize(new java.awt.Dimension(300, 23));
        useDefaultBackgroundBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onBackgroundDefaultToggled(evt);
            }
        });

        backgroundRowPanel.add(useDefaultBackgroundBox);

        backgroundColorButton.setBackground(new java.awt.Color(140, 160, 210));
        backgroundColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        backgroundColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        backgroundColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        backgroundColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseBackgroundColor(evt);
            }
        });

        backgroundRowPanel.add(backgroundColorButton);

        backgroundSpacer2.setBackground(new java.awt.Color(140, 160, 210));
        backgroundSpacer2.setText("   ");
        backgroundSpacer2.setMaximumSize(new java.awt.Dimension(10, 15));
        backgroundSpacer2.setMinimumSize(new java.awt.Dimension(10, 16));
        backgroundSpacer2.setPreferredSize(new java.awt.Dimension(10, 16));
        backgroundRowPanel.add(backgroundSpacer2);

        backgroundSpacer3.setBackground(new java.awt.Color(140, 160, 210));
        backgroundSpacer3.setText("   ");
        backgroundSpacer3.setMaximumSize(new java.awt.Dimension(10, 15));
        backgroundSpacer3.setMinimumSize(new java.awt.Dimension(10, 15));
        backgroundSpacer3.setPreferredSize(new java.awt.Dimension(10, 15));
        backgroundRowPanel.add(backgroundSpacer3);

        backgroundSpacer4.setBackground(new java.awt.Color(140, 160, 210));
        backgroundSpacer4.setText("   ");
        backgroundSpacer4.setMaximumSize(new java.awt.Dimension(32767, 15));
        backgroundSpacer4.setMinimumSize(new java.awt.Dimension(10, 15));
        backgroundSpacer4.setPreferredSize(new java.awt.Dimension(10, 15));
        backgroundRowPanel.add(backgroundSpacer4);

        backgroundPanel.add(backgroundRowPanel);

        add(backgroundPanel);

        // Same layout as the sections above, for the colour behind the success message. Its
        // checkbox text is longer but the box stays capped at 300 pixels wide.
        successBackgroundPanel.setLayout(new javax.swing.BoxLayout(successBackgroundPanel, javax.swing.BoxLayout.Y_AXIS));

        successBackgroundPanel.setBackground(new java.awt.Color(140, 160, 210));
        successBackgroundPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Authorization Success Message Background Color", 0, 0, new Font("Arial", 1, 12)));
        successBackgroundPanel.setMaximumSize(new java.awt.Dimension(32767, 60));
        successBackgroundPanel.setMinimumSize(new java.awt.Dimension(10, 60));
        successBackgroundPanel.setPreferredSize(new java.awt.Dimension(10, 60));
        successBackgroundInnerPanel.setLayout(new javax.swing.BoxLayout(successBackgroundInnerPanel, javax.swing.BoxLayout.X_AXIS));

        successBackgroundInnerPanel.setBackground(new java.awt.Color(140, 160, 210));
        successBackgroundInnerPanel.setMaximumSize(new java.awt.Dimension(32767, 4));
        successBackgroundInnerPanel.setMinimumSize(new java.awt.Dimension(5, 4));
        successBackgroundInnerPanel.setPreferredSize(new java.awt.Dimension(200, 4));
        successBackgroundPanel.add(successBackgroundInnerPanel);

        successBackgroundRowPanel.setLayout(new javax.swing.BoxLayout(successBackgroundRowPanel, javax.swing.BoxLayout.X_AXIS));

        successBackgroundRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        successBackgroundRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
        successBackgroundRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
        successBackgroundRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
        successBackgroundSpacer1.setBackground(new java.awt.Color(140, 160, 210));
        successBackgroundSpacer1.setText("   ");
        successBackgroundSpacer1.setMaximumSize(new java.awt.Dimension(10, 15));
        successBackgroundSpacer1.setMinimumSize(new java.awt.Dimension(10, 16));
        successBackgroundSpacer1.setPreferredSize(new java.awt.Dimension(10, 16));
        successBackgroundRowPanel.add(successBackgroundSpacer1);

        useDefaultSuccessBackgroundBox.setBackground(new java.awt.Color(140, 160, 210));
        useDefaultSuccessBackgroundBox.setFont(new java.awt.Font("Arial", 0, 12));
        useDefaultSuccessBackgroundBox.setSelected(true);
        useDefaultSuccessBackgroundBox.setText("Use default success message background color");
        useDefaultSuccessBackgroundBox.setMaximumSize(new java.awt.Dimension(300, 23));
        useDefaultSuccessBackgroundBox.setPreferredSize(new java.awt.Dimension(300, 23));
        useDefaultSuccessBackgroundBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSuccessBackgroundDefaultToggled(evt);
            }
        });

        successBackgroundRowPanel.add(useDefaultSuccessBackgroundBox);

        successBackgroundColorButton.setBackground(new java.awt.Color(140, 160, 210));
        successBackgroundColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        successBackgroundColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        successBackgroundColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        successBackgroundColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseSuccessBackgroundColor(evt);
            }
        });

        successBackgroundRowPanel.add(successBackgroundColorButton);

        successBackgroundSpacer2.setBackground(new java.awt.Color(140, 160, 210));
        successBackgroundSpacer2.setText("   ");
        successBackgroundSpacer2.setMaximumSize(new java.awt.Dimension(10, 15));
        successBackgroundSpacer2.setMinimumSize(new java.awt.Dimension(10, 16));
        successBackgroundSpacer2.setPreferredSize(new java.awt.Dimension(10, 16));
        successBackgroundRowPanel.add(successBackgroundSpacer2);

        successBackgroundSpacer3.setBackground(new java.awt.Color(140, 160, 210));
        successBackgroundSpacer3.setText("   ");
        successBackgroundSpacer3.setMaximumSize(new java.awt.Dimension(10, 15));
        successBackgroundSpacer3.setMinimumSize(new java.awt.Dimension(10, 15));
        successBackgroundSpacer3.setPreferredSize(new java.awt.Dimension(10, 15));
        successBackgroundRowPanel.add(successBackgroundSpacer3);

        successBackgroundSpacer4.setBackground(new java.awt.Color(140, 160, 210));
        successBackgroundSpacer4.setText("   ");
        successBackgroundSpacer4.setMaximumSize(new java.awt.Dimension(32767, 15));
        successBackgroundSpacer4.setMinimumSize(new java.awt.Dimension(10, 15));
        successBackgroundSpacer4.setPreferredSize(new java.awt.Dimension(10, 15));
        successBackgroundRowPanel.add(successBackgroundSpacer4);

        successBackgroundPanel.add(successBackgroundRowPanel);

        add(successBackgroundPanel);

        // Same layout again, for the colour behind the failure message.
        failureBackgroundPanel.setLayout(new javax.swing.BoxLayout(failureBackgroundPanel, javax.swing.BoxLayout.Y_AXIS));

        failureBackgroundPanel.setBackground(new java.awt.Color(140, 160, 210));
        failureBackgroundPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Authorization Failure Message Background Color", 0, 0, new Font("Arial", 1, 12)));
        failureBackgroundPanel.setMaximumSize(new java.awt.Dimension(32767, 60));
        failureBackgroundPanel.setMinimumSize(new java.awt.Dimension(10, 60));
        failureBackgroundPanel.setPreferredSize(new java.awt.Dimension(10, 60));
        failureBackgroundInnerPanel.setLayout(new javax.swing.BoxLayout(failureBackgroundInnerPanel, javax.swing.BoxLayout.X_AXIS));

        failureBackgroundInnerPanel.setBackground(new java.awt.Color(140, 160, 210));
        failureBackgroundInnerPanel.setMaximumSize(new java.awt.Dimension(32767, 4));
        failureBackgroundInnerPanel.setMinimumSize(new java.awt.Dimension(5, 4));
        failureBackgroundInnerPanel.setPreferredSize(new java.awt.Dimension(200, 4));
        failureBackgroundPanel.add(failureBackgroundInnerPanel);

        failureBackgroundRowPanel.setLayout(new javax.swing.BoxLayout(failureBackgroundRowPanel, javax.swing.BoxLayout.X_AXIS));

        failureBackgroundRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        failureBackgroundRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
        failureBackgroundRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
        failureBackgroundRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
        failureBackgroundSpacer1.setBackground(new java.awt.Color(140, 160, 210));
        failureBackgroundSpacer1.setText("   ");
        failureBackgroundSpacer1.setMaximumSize(new java.awt.Dimension(10, 15));
        failureBackgroundSpacer1.setMinimumSize(new java.awt.Dimension(10, 16));
        failureBackgroundSpacer1.setPreferredSize(new java.awt.Dimension(10, 16));
        failureBackgroundRowPanel.add(failureBackgroundSpacer1);

        useDefaultFailureBackgroundBox.setBackground(new java.awt.Color(140, 160, 210));
        useDefaultFailureBackgroundBox.setFont(new java.awt.Font("Arial", 0, 12));
        useDefaultFailureBackgroundBox.setSelected(true);
        useDefaultFailureBackgroundBox.setText("Use default failure message background color");
        useDefaultFailureBackgroundBox.setMaximumSize(new java.awt.Dimension(300, 23));
        useDefaultFailureBackgroundBox.setMinimumSize(new java.awt.Dimension(300, 23));
        useDefaultFailureBackgroundBox.setPreferredSize(new java.awt.Dimension(300, 23));
        useDefaultFailureBackgroundBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onFailureBackgroundDefaultToggled(evt);
            }
        });

        failureBackgroundRowPanel.add(useDefaultFailureBackgroundBox);

        failureBackgroundColorButton.setBackground(new java.awt.Color(140, 160, 210));
        failureBackgroundColorButton.setMaximumSize(new java.awt.Dimension(35, 20));
        failureBackgroundColorButton.setMinimumSize(new java.awt.Dimension(35, 20));
        failureBackgroundColorButton.setPreferredSize(new java.awt.Dimension(35, 20));
        failureBackgroundColorButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseFailureBackgroundColor(evt);
            }
        });

        failureBackgroundRowPanel.add(failureBackgroundColorButton);

        failureBackgroundSpacer2.setBackground(new java.awt.Color(140, 160, 210));
        failureBackgroundSpacer2.setText("   ");
        failureBackgroundSpacer2.setMaximumSize(new java.awt.Dimension(10, 15));
        failureBackgroundSpacer2.setMinimumSize(new java.awt.Dimension(10, 16));
        failureBackgroundSpacer2.setPreferredSize(new java.awt.Dimension(10, 16));
        failureBackgroundRowPanel.add(failureBackgroundSpacer2);

        failureBackgroundSpacer3.setBackground(new java.awt.Color(140, 160, 210));
        failureBackgroundSpacer3.setText("   ");
        failureBackgroundSpacer3.setMaximumSize(new java.awt.Dimension(10, 15));
        failureBackgroundSpacer3.setMinimumSize(new java.awt.Dimension(10, 15));
        failureBackgroundSpacer3.setPreferredSize(new java.awt.Dimension(10, 15));
        failureBackgroundRowPanel.add(failureBackgroundSpacer3);

        failureBackgroundSpacer4.setBackground(new java.awt.Color(140, 160, 210));
        failureBackgroundSpacer4.setText("   ");
        failureBackgroundSpacer4.setMaximumSize(new java.awt.Dimension(32767, 15));
        failureBackgroundSpacer4.setMinimumSize(new java.awt.Dimension(10, 15));
        failureBackgroundSpacer4.setPreferredSize(new java.awt.Dimension(10, 15));
        failureBackgroundRowPanel.add(failureBackgroundSpacer4);

        failureBackgroundPanel.add(failureBackgroundRowPanel);

        add(failureBackgroundPanel);

        // The bottom area, 90 pixels high. It holds the 69-pixel preview row plus a filler panel
        // that takes what is left.
        formPanel.setLayout(new javax.swing.BoxLayout(formPanel, javax.swing.BoxLayout.Y_AXIS));

        formPanel.setBackground(new java.awt.Color(140, 160, 210));
        formPanel.setMaximumSize(new java.awt.Dimension(32767, 90));
        formPanel.setMinimumSize(new java.awt.Dimension(10, 90));
        formPanel.setPreferredSize(new java.awt.Dimension(10, 90));
        previewRowPanel.setLayout(new javax.swing.BoxLayout(previewRowPanel, javax.swing.BoxLayout.X_AXIS));

        previewRowPanel.setBackground(new java.awt.Color(140, 160, 210));
        previewRowPanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 69));
        previewRowPanel.setMinimumSize(new java.awt.Dimension(600, 69));
        // The minimum width of 600 keeps the radio column and the Preview button from being
        // squeezed when the panel is narrow.
        previewRowPanel.setPreferredSize(new java.awt.Dimension(800, 69));
        previewRowSpacer.setBackground(new java.awt.Color(140, 160, 210));
        previewRowSpacer.setText("   ");
        previewRowSpacer.setMaximumSize(new java.awt.Dimension(32767, 15));
        previewRowSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        previewRowSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        // Only this leading spacer can widen (maximum 32767), while the trailing spacer is capped
        // at 15. The selector and Preview button therefore sit near the right edge of the row.
        previewRowPanel.add(previewRowSpacer);

        formSelectorPanel.setLayout(new javax.swing.BoxLayout(formSelectorPanel, javax.swing.BoxLayout.X_AXIS));

        formSelectorPanel.setBackground(new java.awt.Color(140, 160, 210));
        // A fixed width of 255: 168 for the radio column and 77 for the Preview panel, which
        // leaves 10 for formSpacerPanel between them.
        formSelectorPanel.setMaximumSize(new java.awt.Dimension(255, 69));
        formSelectorPanel.setMinimumSize(new java.awt.Dimension(255, 69));
        formSelectorPanel.setPreferredSize(new java.awt.Dimension(255, 69));
        // Three radios of 23 pixels each stacked give 69, which equals the height of the whole
        // preview row.
        radioPanel.setLayout(new javax.swing.BoxLayout(radioPanel, javax.swing.BoxLayout.Y_AXIS));

        radioPanel.setBackground(new java.awt.Color(140, 160, 210));
        radioPanel.setMaximumSize(new java.awt.Dimension(168, 69));
        radioPanel.setMinimumSize(new java.awt.Dimension(168, 69));
        radioPanel.setPreferredSize(new java.awt.Dimension(168, 69));
        paymentFormRadio.setBackground(new java.awt.Color(140, 160, 210));
        paymentFormRadio.setFont(new java.awt.Font("Arial", 0, 12));
        // Selected from the start, so pressing Preview without choosing anything shows the payment
        // form.
        paymentFormRadio.setSelected(true);
        // Adding all three radios to formButtonGroup means that selecting one deselects the other
        // two.
        formButtonGroup.add(paymentFormRadio);
        // The text sits to the left of the radio circle, and the pair is aligned right within the
        // 168-pixel cell, so the three circles line up in a column on the right.
        paymentFormRadio.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        paymentFormRadio.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        paymentFormRadio.setLabel("Payment Form");
        paymentFormRadio.setMaximumSize(new java.awt.Dimension(168, 23));
        paymentFormRadio.setMinimumSize(new java.awt.Dimension(168, 23));
        paymentFormRadio.setPreferredSize(new java.awt.Dimension(168, 23));
        paymentFormRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPaymentFormSelected(evt);
            }
        });

        radioPanel.add(paymentFormRadio);

        paymentSuccessRadio.setBackground(new java.awt.Color(140, 160, 210));
        paymentSuccessRadio.setFont(new java.awt.Font("Arial", 0, 12));
        formButtonGroup.add(paymentSuccessRadio);
        paymentSuccessRadio.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        paymentSuccessRadio.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        paymentSuccessRadio.setLabel("Payment Success Form");
        paymentSuccessRadio.setMaximumSize(new java.awt.Dimension(168, 23));
        paymentSuccessRadio.setMinimumSize(new java.awt.Dimension(168, 23));
        paymentSuccessRadio.setPreferredSize(new java.awt.Dimension(168, 23));
        paymentSuccessRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPaymentSuccessSelected(evt);
            }
        });

        radioPanel.add(paymentSuccessRadio);

        paymentFailureRadio.setBackground(new java.awt.Color(140, 160, 210));
        paymentFailureRadio.setFont(new java.awt.Font("Arial", 0, 12));
        formButtonGroup.add(paymentFailureRadio);
        paymentFailureRadio.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        paymentFailureRadio.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        paymentFailureRadio.setLabel("Payment Failure Form");
        paymentFailureRadio.setMaximumSize(new java.awt.Dimension(168, 23));
        paymentFailureRadio.setMinimumSize(new java.awt.Dimension(168, 23));
        paymentFailureRadio.setPreferredSize(new java.awt.Dimension(168, 23));
        paymentFailureRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPaymentFailureSelected(evt);
            }
        });

        radioPanel.add(paymentFailureRadio);

        formSelectorPanel.add(radioPanel);

        formSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
        formSelectorPanel.add(formSpacerPanel);

        // The panel's default FlowLayout centres the Preview button horizontally within the 77x69
        // area.
        previewButtonPanel.setBackground(new java.awt.Color(140, 160, 210));
        previewButtonPanel.setMaximumSize(new java.awt.Dimension(77, 69));
        previewButtonPanel.setMinimumSize(new java.awt.Dimension(77, 69));
        previewButtonPanel.setPreferredSize(new java.awt.Dimension(77, 69));
        previewButton.setFont(new java.awt.Font("Arial", 0, 12));
        previewButton.setLabel("Preview");
        previewButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPreview(evt);
            }
        });

        previewButtonPanel.add(previewButton);

        formSelectorPanel.add(previewButtonPanel);

        previewRowPanel.add(formSelectorPanel);

        previewSpacer.setBackground(new java.awt.Color(140, 160, 210));
        previewSpacer.setText("   ");
        previewSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
        previewSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
        previewSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
        previewRowPanel.add(previewSpacer);

        formPanel.add(previewRowPanel);

        // No maximum size is set on this filler, so it can take the spare height of formPanel, up
        // to the 21 pixels left after the 69-pixel preview row out of 90.
        formBottomPanel.setBackground(new java.awt.Color(140, 160, 210));
        formBottomPanel.setMinimumSize(new java.awt.Dimension(5, 5));
        formBottomPanel.setPreferredSize(new java.awt.Dimension(5, 5));
        formPanel.add(formBottomPanel);

        add(formPanel);

    }
    
    /**
     * Runs after a click has already turned the failure radio on. When that radio is on, it sets
     * all three radios explicitly, leaving failure as the only one selected. The choice is read
     * later by onPreview.
     */
    private void onPaymentFailureSelected(java.awt.event.ActionEvent evt) {
		if (paymentFailureRadio.isSelected()) {
			paymentFormRadio.setSelected(false);
			paymentFailureRadio.setSelected(true);
			paymentSuccessRadio.setSelected(false);
		}
	}
    
    /**
     * Same pattern for the payment form radio: when it is on, it is left as the only selected
     * radio.
     */
    private void onPaymentFormSelected(java.awt.event.ActionEvent evt) {
		if (paymentFormRadio.isSelected()) {
			paymentFormRadio.setSelected(true);
			paymentFailureRadio.setSelected(false);
			paymentSuccessRadio.setSelected(false);
		}

	}

	/**
	 * Same pattern for the success radio.
	 */
	private void onPaymentSuccessSelected(java.awt.event.ActionEvent evt) {
		if (paymentSuccessRadio.isSelected()) {
			paymentFormRadio.setSelected(false);
			paymentFailureRadio.setSelected(false);
			paymentSuccessRadio.setSelected(true);
		}
	}
	
	/**
	 * Previews the screen chosen by the radios. Before building the matching action, it asks the
	 * panel two levels up to run getDataUpdate. It does this in all three branches, so the action
	 * is always created after that update call.
	 */
	private void onPreview(java.awt.event.ActionEvent evt) {
		try {
			// The radios are tested in the order form, failure, success. The button group allows
			// at most one to be on, so at most one branch runs.
			if (paymentFormRadio.isSelected()) {
	        	((EAPanel)((EAPanel)this.getParentComponent()).getParentComponent()).getDataUpdate();
	        	// The new action object is not kept or called, so whatever it does happens inside
	        	// its constructor.
	        	new BuyNowAction();
	        } else if (paymentFailureRadio.isSelected()) {
	        	((EAPanel)((EAPanel)this.getParentComponent()).getParentComponent()).getDataUpdate();
	            new PaymentFailedUIAction();
	        } else if (paymentSuccessRadio.isSelected()) {
	        	((EAPanel)((EAPanel)this.getParentComponent()).getParentComponent()).getDataUpdate();
	        	new PaymentSuccessUIAction();
	        }	
		} catch (Exception e) {
			// Any failure from the update or the action constructor is printed, and the panel
			// stays as it was.
			e.printStackTrace();
		}
	}
	
	/**
	 * When the box is checked, the method writes an empty value and then removes the key, so later
	 * get calls return null and the section counts as default; the button is hidden. When the box
	 * is unchecked, the button is shown and its icon repainted. After a removal that icon is the
	 * no-colour image. No colour is stored until the user picks one with the button, so
	 * setProjectData re-checks the box if it runs before then.
	 */
	private void onFailureBackgroundDefaultToggled(java.awt.event.ActionEvent evt) {
	        try {
	        	if (useDefaultFailureBackgroundBox.isSelected()) {
	                ProjectManager.put("paymentFailureLabelBGColor", "");
	                ProjectManager.remove("paymentFailureLabelBGColor");
	                failureBackgroundColorButton.setVisible(false);
		    	}else{
		    		failureBackgroundColorButton.setVisible(true);
		    		updateFailureBackgroundIcon();
		    	}
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
		}

	/**
	 * Opens JLocalColorChooser seeded with the stored colour, or with white when the key is null
	 * or empty. It then stores the chosen colour as decimal "r,g,b" and shows it as a swatch on
	 * the button. Example: choosing Color(200, 30, 0) stores "200,30,0" under
	 * paymentFailureLabelBGColor. The three branches differ only in the starting colour. The
	 * checkbox state is left as it is.
	 */
	private void chooseFailureBackgroundColor(java.awt.event.ActionEvent evt) {
	        
			Color initialSelectedColor = null;
			
			if (ProjectManager.get("paymentFailureLabelBGColor") != null) {
				
	    		if (!ProjectManager.get("paymentFailureLabelBGColor").equalsIgnoreCase("")){
		
					String colorStr = ProjectManager.get("paymentFailureLabelBGColor");
					
					// The stored text is cut at each comma and only the first three parts are
					// read. For example, "10,20,30" gives red 10, green 20 and blue 30.
					Object[] colorVals = splitColorParts(colorStr);
					
					// Each part is parsed as a decimal integer. java.awt.Color accepts each
					// channel only in the range 0 to 255.
					int red   = new Integer((String)colorVals[0]).intValue();
	    			int green = new Integer((String)colorVals[1]).intValue();
	    			int blue  = new Integer((String)colorVals[2]).intValue();
	    			
	    			initialSelectedColor = new Color(red, green, blue);
	    		
					Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", initialSelectedColor);
	
					String backGroundColor = "";
					
	    			red   = newColor.getRed();
	    			green = newColor.getGreen();
	    			blue  = newColor.getBlue();
	    			
					// Writes exactly the format splitColorParts reads back: three decimal numbers
					// joined by commas, with no spaces. For example, red 255, green 128, blue 0
					// becomes "255,128,0".
					backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
								"," + String.valueOf(blue);
	
					// Overwrites any earlier value under this key. This is the only place the
					// failure colour is written with a real value.
					ProjectManager.put("paymentFailureLabelBGColor", backGroundColor);
	    			
					failureBackgroundColorButton.setIcon(new ColorSwatch(newColor));	
	    			
	    		}else{
	    			// No Color go with Default White
					Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255,255,255));
	
					String backGroundColor = "";
					
	    			int red   = newColor.getRed();
	    			int green = newColor.getGreen();
	    			int blue  = newColor.getBlue();
	    			
					backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
								"," + String.valueOf(blue);
	
					ProjectManager.put("paymentFailureLabelBGColor", backGroundColor);
	    			
					failureBackgroundColorButton.setIcon(new ColorSwatch(newColor));	    			
	    		}
			}else{
				// No Color go with Default White
				Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255,255,255));

				String backGroundColor = "";
				
    			int red   = newColor.getRed();
    			int green = newColor.getGreen();
    			int blue  = newColor.getBlue();
    			
				backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
							"," + String.valueOf(blue);

				ProjectManager.put("paymentFailureLabelBGColor", backGroundColor);
    			
				failureBackgroundColorButton.setIcon(new ColorSwatch(newColor));	
				
			}
	        
	    }


	/**
	 * Unlike the other toggles, choosing default here writes empty strings to both background keys
	 * and leaves them in the store instead of removing them. setProjectData and
	 * updateBackgroundIcon treat an empty value the same as a missing key, so the section still
	 * shows as default. Unchecking only shows the button and repaints its icon, which is the
	 * no-colour image until a colour is picked.
	 */
	private void onBackgroundDefaultToggled(java.awt.event.ActionEvent evt) {
	        try {
	    		if (useDefaultBackgroundBox.isSelected()) {
	                ProjectManager.put("paymentBackgroundColor", "");
			        // Cleared together with paymentBackgroundColor, matching
			        // chooseBackgroundColor, which always writes both keys with the same value.
			        ProjectManager.put("paymentImgSecondaryBackgroundColor", "");
			        backgroundColorButton.setVisible(false);
		    	}else{
			        backgroundColorButton.setVisible(true);
	    			updateBackgroundIcon();
		    	}
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
		}


	/**
	 * Same pattern as the failure toggle: checking writes an empty value, removes
	 * paymentSuccessLabelBGColor and hides the button. Unchecking shows the button with a freshly
	 * painted icon and stores nothing yet.
	 */
	private void onSuccessBackgroundDefaultToggled(java.awt.event.ActionEvent evt) {
	        try {
	        	if (useDefaultSuccessBackgroundBox.isSelected()) {
	                ProjectManager.put("paymentSuccessLabelBGColor", "");
	                ProjectManager.remove("paymentSuccessLabelBGColor");
	                successBackgroundColorButton.setVisible(false);
		    	}else{
		    		successBackgroundColorButton.setVisible(true);
		    		updateSuccessBackgroundIcon();
		    	}
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
		}

	/**
	 * Same flow as chooseFailureBackgroundColor, for paymentSuccessLabelBGColor. The dialog starts
	 * from the stored colour when one parses, otherwise from white, and the result is written back
	 * as "r,g,b" with a matching swatch.
	 */
	private void chooseSuccessBackgroundColor(java.awt.event.ActionEvent evt) {
	        
			Color initialSelectedColor = null;
			
			if (ProjectManager.get("paymentSuccessLabelBGColor") != null) {
				
	    		if (!ProjectManager.get("paymentSuccessLabelBGColor").equalsIgnoreCase("")){
		
					String colorStr = ProjectManager.get("paymentSuccessLabelBGColor");
					
					Object[] colorVals = splitColorParts(colorStr);
					
					int red   = new Integer((String)colorVals[0]).intValue();
	    			int green = new Integer((String)colorVals[1]).intValue();
	    			int blue  = new Integer((String)colorVals[2]).intValue();
	    			
	    			initialSelectedColor = new Color(red, green, blue);
	    		
					Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", initialSelectedColor);
	
					String backGroundColor = "";
					
	    			red   = newColor.getRed();
	    			green = newColor.getGreen();
	    			blue  = newColor.getBlue();
	    			
					backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
								"," + String.valueOf(blue);
	
					// Only the success key is written. The other colour keys and the checkbox are
					// left unchanged.
					ProjectManager.put("paymentSuccessLabelBGColor", backGroundColor);
	    			
					successBackgroundColorButton.setIcon(new ColorSwatch(newColor));	
	    			
	    		}else{
	    			// No Color go with Default White
					Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255,255,255));
	
					String backGroundColor = "";
					
	    			int red   = newColor.getRed();
	    			int green = newColor.getGreen();
	    			int blue  = newColor.getBlue();
	    			
					backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
								"," + String.valueOf(blue);
	
					ProjectManager.put("paymentSuccessLabelBGColor", backGroundColor);
	    			
					successBackgroundColorButton.setIcon(new ColorSwatch(newColor));	    			
	    		}
			}else{
				// No Color go with Default White
				Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255,255,255));

				String backGroundColor = "";
				
    			int red   = newColor.getRed();
    			int green = newColor.getGreen();
    			int blue  = newColor.getBlue();
    			
				backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
							"," + String.valueOf(blue);

				ProjectManager.put("paymentSuccessLabelBGColor", backGroundColor);
    			
				successBackgroundColorButton.setIcon(new ColorSwatch(newColor));	
				
			}
	        
	    }


	/**
	 * Same dialog flow, but each pick is written under two keys, paymentBackgroundColor and
	 * paymentImgSecondaryBackgroundColor. After any pick both hold the same "r,g,b" text, for
	 * example "240,240,255". The starting colour is read only from the first key.
	 */
	private void chooseBackgroundColor(java.awt.event.ActionEvent evt) {
	        
			Color initialSelectedColor = null;
			
			if (ProjectManager.get("paymentBackgroundColor") != null) {
				
	    		if (!ProjectManager.get("paymentBackgroundColor").equalsIgnoreCase("")){
		
					String colorStr = ProjectManager.get("paymentBackgroundColor");
					
					Object[] colorVals = splitColorParts(colorStr);
					
					int red   = new Integer((String)colorVals[0]).intValue();
	    			int green = new Integer((String)colorVals[1]).intValue();
	    			int blue  = new Integer((String)colorVals[2]).intValue();
	    			
	    			initialSelectedColor = new Color(red, green, blue);
	    		
					Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", initialSelectedColor);
	
					String backGroundColor = "";
					
	    			red   = newColor.getRed();
	    			green = newColor.getGreen();
	    			blue  = newColor.getBlue();
	    			
					backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
								"," + String.valueOf(blue);
	
					ProjectManager.put("paymentBackgroundColor", backGroundColor);
			        // The mirror key is written in all three branches, so the two keys cannot
			        // drift apart through this panel.
			        ProjectManager.put("paymentImgSecondaryBackgroundColor", backGroundColor);
			        
					backgroundColorButton.setIcon(new ColorSwatch(newColor));	
	    			
	    		}else{
	    			// No Color go with Default White
					Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255,255,255));
	
					String backGroundColor = "";
					
	    			int red   = newColor.getRed();
	    			int green = newColor.getGreen();
	    			int blue  = newColor.getBlue();
	    			
					backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
								"," + String.valueOf(blue);
	
					ProjectManager.put("paymentBackgroundColor", backGroundColor);
			        ProjectManager.put("paymentImgSecondaryBackgroundColor", backGroundColor);
					backgroundColorButton.setIcon(new ColorSwatch(newColor));	    			
	    		}
			}else{
				// No Color go with Default White
				Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255,255,255));

				String backGroundColor = "";
				
    			int red   = newColor.getRed();
    			int green = newColor.getGreen();
    			int blue  = newColor.getBlue();
    			
				backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
							"," + String.valueOf(blue);

				ProjectManager.put("paymentBackgroundColor", backGroundColor);
		        ProjectManager.put("paymentImgSecondaryBackgroundColor", backGroundColor);
				backgroundColorButton.setIcon(new ColorSwatch(newColor));	
				
			}
	        
	    }


	/**
	 * Same remove-on-default pattern as the failure toggle, applied only to the product-name
	 * header key. Unchecking shows the button and repaints its icon from whatever that key holds.
	 */
	private void onHeaderTextDefaultToggled(java.awt.event.ActionEvent evt) {
	        try {
	    		if (useDefaultHeaderTextColorBox.isSelected()) {
	                ProjectManager.put("paymentLabelHeaderProductNameTextColor", "");
	                ProjectManager.remove("paymentLabelHeaderProductNameTextColor");
			        headerTextColorButton.setVisible(false);
		    	}else{
			        headerTextColorButton.setVisible(true);
	    			updateHeaderTextColorIcon();
		    	}
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
		}


	/**
	 * Same dialog flow for paymentLabelHeaderProductNameTextColor. The picked colour is stored as
	 * "r,g,b" and shown on headerTextColorButton. The label text keys are not affected.
	 */
	private void chooseHeaderTextColor(java.awt.event.ActionEvent evt) {
	        
			Color initialSelectedColor = null;
			
			if (ProjectManager.get("paymentLabelHeaderProductNameTextColor") != null) {
				
	    		if (!ProjectManager.get("paymentLabelHeaderProductNameTextColor").equalsIgnoreCase("")){
		
					String colorStr = ProjectManager.get("paymentLabelHeaderProductNameTextColor");
					
					Object[] colorVals = splitColorParts(colorStr);
					
					int red   = new Integer((String)colorVals[0]).intValue();
	    			int green = new Integer((String)colorVals[1]).intValue();
	    			int blue  = new Integer((String)colorVals[2]).intValue();
	    			
	    			initialSelectedColor = new Color(red, green, blue);
	    		
					Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", initialSelectedColor);
	
					String backGroundColor = "";
					
	    			red   = newColor.getRed();
	    			green = newColor.getGreen();
	    			blue  = newColor.getBlue();
	    			
					backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
								"," + String.valueOf(blue);
	
					ProjectManager.put("paymentLabelHeaderProductNameTextColor", backGroundColor);
	    			
					headerTextColorButton.setIcon(new ColorSwatch(newColor));	
	    			
	    		}else{
	    			// No Color go with Default White
					Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255,255,255));
	
					String backGroundColor = "";
					
	    			int red   = newColor.getRed();
	    			int green = newColor.getGreen();
	    			int blue  = newColor.getBlue();
	    			
					backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
								"," + String.valueOf(blue);
	
					ProjectManager.put("paymentLabelHeaderProductNameTextColor", backGroundColor);
	    			
					headerTextColorButton.setIcon(new ColorSwatch(newColor));	    			
	    		}
			}else{
				// No Color go with Default White
				Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255,255,255));

				String backGroundColor = "";
				
    			int red   = newColor.getRed();
    			int green = newColor.getGreen();
    			int blue  = newColor.getBlue();
    			
				backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
							"," + String.valueOf(blue);

				ProjectManager.put("paymentLabelHeaderProductNameTextColor", backGroundColor);
    			
				headerTextColorButton.setIcon(new ColorSwatch(newColor));	
				
			}
	        
	    }


	/**
	 * Checking clears four keys together: the label colour and the three header text colours for
	 * the payment, success and failure screens. These are the same four keys that
	 * chooseLabelTextColor writes. Only paymentLabelTextColor drives this panel's checkbox and
	 * icon; the other three are never read here.
	 */
	private void onLabelTextColorDefaultToggled(java.awt.event.ActionEvent evt) {
	        try {
	    		if (useDefaultLabelTextColorBox.isSelected()) {
	                ProjectManager.put("paymentLabelTextColor", "");
	                ProjectManager.remove("paymentLabelTextColor");
	                ProjectManager.put("paymentLabelHeaderTextColor", "");
	                ProjectManager.remove("paymentLabelHeaderTextColor");
	                ProjectManager.put("paymentSuccessLabelHeaderTextColor", "");
	                ProjectManager.remove("paymentSuccessLabelHeaderTextColor");
	                ProjectManager.put("paymentFailureLabelHeaderTextColor", "");
	                ProjectManager.remove("paymentFailureLabelHeaderTextColor");
			        labelTextColorButton.setVisible(false);
		    	}else{
			        labelTextColorButton.setVisible(true);
	    			updateLabelTextColorIcon();
		    	}
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
		}


	/**
	 * A single pick sets four keys to the same "r,g,b" value: the label colour plus the header
	 * text colour for the payment, success and failure screens. For example, choosing black writes
	 * "0,0,0" to all four. The starting colour of the dialog comes only from
	 * paymentLabelTextColor.
	 */
	private void chooseLabelTextColor(java.awt.event.ActionEvent evt) {
	        
			Color initialSelectedColor = null;
			
			if (ProjectManager.get("paymentLabelTextColor") != null) {
				
	    		if (!ProjectManager.get("paymentLabelTextColor").equalsIgnoreCase("")){
		
					String colorStr = ProjectManager.get("paymentLabelTextColor");
					
					Object[] colorVals = splitColorParts(colorStr);
					
					int red   = new Integer((String)colorVals[0]).intValue();
	    			int green = new Integer((String)colorVals[1]).intValue();
	    			int blue  = new Integer((String)colorVals[2]).intValue();
	    			
	    			initialSelectedColor = new Color(red, green, blue);
	    		
					Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", initialSelectedColor);
	
					String backGroundColor = "";
					
	    			red   = newColor.getRed();
	    			green = newColor.getGreen();
	    			blue  = newColor.getBlue();
	    			
					backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
								"," + String.valueOf(blue);
	
					// The four writes happen in the same order in all three branches, and the
					// toggle handler removes the same four keys.
					ProjectManager.put("paymentLabelTextColor", backGroundColor);
			        ProjectManager.put("paymentSuccessLabelHeaderTextColor", backGroundColor);
			        ProjectManager.put("paymentFailureLabelHeaderTextColor", backGroundColor);
			        ProjectManager.put("paymentLabelHeaderTextColor", backGroundColor);
	    			
					labelTextColorButton.setIcon(new ColorSwatch(newColor));	
	    			
	    		}else{
	    			// No Color go with Default White
					Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255,255,255));
	
					String backGroundColor = "";
					
	    			int red   = newColor.getRed();
	    			int green = newColor.getGreen();
	    			int blue  = newColor.getBlue();
	    			
					backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
								"," + String.valueOf(blue);
	
					ProjectManager.put("paymentLabelTextColor", backGroundColor);
			        ProjectManager.put("paymentSuccessLabelHeaderTextColor", backGroundColor);
			        ProjectManager.put("paymentFailureLabelHeaderTextColor", backGroundColor);
			        ProjectManager.put("paymentLabelHeaderTextColor", backGroundColor);
			        
					labelTextColorButton.setIcon(new ColorSwatch(newColor));	    			
	    		}
			}else{
				// No Color go with Default White
				Color newColor = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255,255,255));

				String backGroundColor = "";
				
    			int red   = newColor.getRed();
    			int green = newColor.getGreen();
    			int blue  = newColor.getBlue();
    			
				backGroundColor = String.valueOf(red) + "," + String.valueOf(green) + 
							"," + String.valueOf(blue);

				ProjectManager.put("paymentLabelTextColor", backGroundColor);
		        ProjectManager.put("paymentSuccessLabelHeaderTextColor", backGroundColor);
		        ProjectManager.put("paymentFailureLabelHeaderTextColor", backGroundColor);
		        ProjectManager.put("paymentLabelHeaderTextColor", backGroundColor);
		        
				labelTextColorButton.setIcon(new ColorSwatch(newColor));	
				
			}
	        
	    }


	/**
	 * Paints the label button from the stored value. A parsed colour becomes a swatch; a null or
	 * empty value shows noColorIcon. Text that cannot be parsed is handled by the catch below.
	 * Examples are "12,34", which has only two parts, " 12,34,56", which has a leading space, and
	 * "300,0,0", which is out of range. In each case the exception is printed and the button keeps
	 * the icon it had before.
	 */
	private void updateLabelTextColorIcon() {
	        
	        try {
	            
	            Color theColor = new Color(255, 255, 255);
	            
	            if (ProjectManager.get("paymentLabelTextColor") != null) {
	            	if (!ProjectManager.get("paymentLabelTextColor").equalsIgnoreCase("")){
	                    String colorStr = ProjectManager.get("paymentLabelTextColor");
	                    
	                    Object[] colorParts = splitColorParts(colorStr);
	    				
	                    int red   = new Integer((String)colorParts[0]).intValue();
	        			int green = new Integer((String)colorParts[1]).intValue();
	        			int blue  = new Integer((String)colorParts[2]).intValue();
	        			
	        			theColor = new Color(red, green, blue);
	        			
	        			labelTextColorButton.setIcon(new ColorSwatch(theColor));
	            	}else{
	            		labelTextColorButton.setIcon(noColorIcon);
	            	}
	        			
	            }else{
	            	labelTextColorButton.setIcon(noColorIcon);
	            }
	            
	        } catch(Exception ex) {
	            ex.printStackTrace();
	        }
	    }


	/**
	 * Same logic as updateLabelTextColorIcon, reading paymentLabelHeaderProductNameTextColor and
	 * painting headerTextColorButton.
	 */
	private void updateHeaderTextColorIcon() {
	        
	        try {
	            
	            Color theColor = new Color(255, 255, 255);
	            
	            if (ProjectManager.get("paymentLabelHeaderProductNameTextColor") != null) {
	            	if (!ProjectManager.get("paymentLabelHeaderProductNameTextColor").equalsIgnoreCase("")){
	                    String colorStr = ProjectManager.get("paymentLabelHeaderProductNameTextColor");
	                    
	                    Object[] colorParts = splitColorParts(colorStr);
	    				
	                    int red   = new Integer((String)colorParts[0]).intValue();
	        			int green = new Integer((String)colorParts[1]).intValue();
	        			int blue  = new Integer((String)colorParts[2]).intValue();
	        			
	        			theColor = new Color(red, green, blue);
	        			
	        			headerTextColorButton.setIcon(new ColorSwatch(theColor));
	            	}else{
	            		headerTextColorButton.setIcon(noColorIcon);
	            	}
	        			
	            }else{
	            	headerTextColorButton.setIcon(noColorIcon);
	            }
	            
	        } catch(Exception ex) {
	            ex.printStackTrace();
	        }
	    }


	/**
	 * Same logic again for backgroundColorButton. Only paymentBackgroundColor is read, never the
	 * mirrored secondary key.
	 */
	private void updateBackgroundIcon() {
	        
	        try {
	            
	            Color theColor = new Color(255, 255, 255);
	            
	            if (ProjectManager.get("paymentBackgroundColor") != null) {
	            	if (!ProjectManager.get("paymentBackgroundColor").equalsIgnoreCase("")){
	                    String colorStr = ProjectManager.get("paymentBackgroundColor");
	                    
	                    Object[] colorParts = splitColorParts(colorStr);
	    				
	                    int red   = new Integer((String)colorParts[0]).intValue();
	        			int green = new Integer((String)colorParts[1]).intValue();
	        			int blue  = new Integer((String)colorParts[2]).intValue();
	        			
	        			theColor = new Color(red, green, blue);
	        			
	        			backgroundColorButton.setIcon(new ColorSwatch(theColor));
	            	}else{
	            		backgroundColorButton.setIcon(noColorIcon);
	            	}
	        			
	            }else{
	            	backgroundColorButton.setIcon(noColorIcon);
	            }
	            
	        } catch(Exception ex) {
	            ex.printStackTrace();
	        }
	    }


	/**
	 * Same logic for successBackgroundColorButton, from paymentSuccessLabelBGColor.
	 */
	private void updateSuccessBackgroundIcon() {
	        
	        try {
	            
	            Color theColor = new Color(255, 255, 255);
	            
	            if (ProjectManager.get("paymentSuccessLabelBGColor") != null) {
	            	if (!ProjectManager.get("paymentSuccessLabelBGColor").equalsIgnoreCase("")){
	                    String colorStr = ProjectManager.get("paymentSuccessLabelBGColor");
	                    
	                    Object[] colorParts = splitColorParts(colorStr);
	    				
	                    int red   = new Integer((String)colorParts[0]).intValue();
	        			int green = new Integer((String)colorParts[1]).intValue();
	        			int blue  = new Integer((String)colorParts[2]).intValue();
	        			
	        			theColor = new Color(red, green, blue);
	        			
	        			successBackgroundColorButton.setIcon(new ColorSwatch(theColor));
	            	}else{
	            		successBackgroundColorButton.setIcon(noColorIcon);
	            	}
	        			
	            }else{
	            	successBackgroundColorButton.setIcon(noColorIcon);
	            }
	            
	        } catch(Exception ex) {
	            ex.printStackTrace();
	        }
	    }


	/**
	 * Same logic for failureBackgroundColorButton, from paymentFailureLabelBGColor. Any failure
	 * while parsing leaves the button's current icon in place.
	 */
	private void updateFailureBackgroundIcon() {
	        
	        try {
	            
	            Color theColor = new Color(255, 255, 255);
	            
	            if (ProjectManager.get("paymentFailureLabelBGColor") != null) {
	            	if (!ProjectManager.get("paymentFailureLabelBGColor").equalsIgnoreCase("")){
	                    String colorStr = ProjectManager.get("paymentFailureLabelBGColor");
	                    
	                    Object[] colorParts = splitColorParts(colorStr);
	    				
	                    int red   = new Integer((String)colorParts[0]).intValue();
	        			int green = new Integer((String)colorParts[1]).intValue();
	        			int blue  = new Integer((String)colorParts[2]).intValue();
	        			
	        			theColor = new Color(red, green, blue);
	        			
	        			failureBackgroundColorButton.setIcon(new ColorSwatch(theColor));
	            	}else{
	            		failureBackgroundColorButton.setIcon(noColorIcon);
	            	}
	        			
	            }else{
	            	failureBackgroundColorButton.setIcon(noColorIcon);
	            }
	            
	        } catch(Exception ex) {
	            ex.printStackTrace();
	        }
	    }

    /**
     * Splits text at every comma and returns the pieces in order. Pieces keep any spaces, and
     * empty pieces are kept. For example, "a,,b" gives "a", "", "b", a trailing comma adds a final
     * empty piece, and text with no comma, including the empty string, gives a single piece. A
     * null argument would fail on the first indexOf call, which is why every caller checks for
     * null first.
     */
    private static Object[] splitColorParts(String colorLine) {
    	String crap = "";
        ArrayList mumboJumbo = new ArrayList();
        
    	// Each pass removes one comma. Trace for "12,34,56": the first pass adds "12" and leaves
    	// "34,56"; the second adds "34" and leaves "56"; the loop then stops and "56" is added
    	// after it.
    	while (colorLine.indexOf(",") != -1) {
        	
    		// Set value leftside of "," to crap
    		crap = colorLine.substring(0,colorLine.indexOf(","));
    		
    		// Set value rightside of "," to colorLine
    		colorLine = colorLine.substring(colorLine.indexOf(",") + 1);
    		
    		// Add "Color Part" to ArrayList
    		mumboJumbo.add(crap);
    	}
    	
    	// Add Final "Color Part" to ArrayList
    	mumboJumbo.add(colorLine);
    	
		// Returns Object[] built from a raw ArrayList, so callers cast each piece to String before
		// parsing it.
		return mumboJumbo.toArray();
	}

    /**
     * Every component below is created once in initComponents and never replaced. The inner
     * panels, row panels and spacers only shape the layout.
     */
    private JPanel backgroundInnerPanel;
    /**
     * Visible only while useDefaultBackgroundBox is unchecked. Its icon is either a ColorSwatch of
     * the stored colour or noColorIcon.
     */
    private JButton backgroundColorButton;
    private JPanel backgroundPanel;
    private JPanel backgroundRowPanel;
    private JLabel backgroundSpacer1;
    private JLabel backgroundSpacer2;
    private JLabel backgroundSpacer3;
    private JLabel backgroundSpacer4;
    /**
     * Holds the three preview radios, so that selecting one turns the others off.
     */
    private ButtonGroup formButtonGroup;
    private JPanel failureBackgroundInnerPanel;
    private JButton failureBackgroundColorButton;
    private JPanel failureBackgroundPanel;
    private JPanel failureBackgroundRowPanel;
    private JLabel failureBackgroundSpacer1;
    private JLabel failureBackgroundSpacer2;
    private JLabel failureBackgroundSpacer3;
    private JLabel failureBackgroundSpacer4;
    private JPanel formBottomPanel;
    private JPanel formPanel;
    private JPanel formSelectorPanel;
    private JPanel formSpacerPanel;
    private JPanel headerTextColorInnerPanel;
    private JButton headerTextColorButton;
    private JPanel headerTextColorPanel;
    private JPanel headerTextColorRowPanel;
    private JLabel headerTextColorSpacer1;
    private JLabel headerTextColorSpacer2;
    private JLabel headerTextColorSpacer3;
    private JLabel headerTextColorSpacer4;
    private JPanel labelTextColorInnerPanel;
    private JButton labelTextColorButton;
    private JPanel labelTextColorPanel;
    private JPanel labelTextColorRowPanel;
    private JLabel labelTextColorSpacer1;
    private JLabel labelTextColorSpacer2;
    private JLabel labelTextColorSpacer3;
    private JLabel labelTextColorSpacer4;
    private JRadioButton paymentFailureRadio;
    /**
     * Initially selected. onPreview reads it, and the other two radios, to decide which screen to
     * preview.
     */
    private JRadioButton paymentFormRadio;
    private JRadioButton paymentSuccessRadio;
    private JButton previewButton;
    private JPanel previewButtonPanel;
    private JPanel previewRowPanel;
    private JLabel previewRowSpacer;
    private JLabel previewSpacer;
    private JPanel radioPanel;
    private JPanel successBackgroundInnerPanel;
    private JButton successBackgroundColorButton;
    private JPanel successBackgroundPanel;
    private JPanel successBackgroundRowPanel;
    private JLabel successBackgroundSpacer1;
    private JLabel successBackgroundSpacer2;
    private JLabel successBackgroundSpacer3;
    private JLabel successBackgroundSpacer4;
    /**
     * Checked means the default background is in use. setProjectData sets it from the store, and
     * onBackgroundDefaultToggled reads it after each click.
     */
    private JCheckBox useDefaultBackgroundBox;
    private JCheckBox useDefaultFailureBackgroundBox;
    private JCheckBox useDefaultHeaderTextColorBox;
    /**
     * Checked means default label text. Clicking it affects four keys, not just the one shown on
     * its button.
     */
    private JCheckBox useDefaultLabelTextColorBox;
    private JCheckBox useDefaultSuccessBackgroundBox;

    /**
     * An Icon that draws a small square of one colour with a black frame around it, used on every
     * colour button after a colour is known. It is an inner class, not a static one, so each
     * instance holds a reference to the enclosing panel, although it uses none of that panel's
     * state.
     */
    class ColorSwatch implements Icon 
    {
        /**
         * Set only by the constructor and read each time the icon is painted.
         */
        Color color;

        public ColorSwatch(Color color) {
            this.color = color;
        }

        /**
         * A fixed 11x11 size, independent of the 35x20 button. The button centres the icon by
         * default.
         */
        public int getIconWidth() {
            return 11;
        }

        public int getIconHeight() {
            return 11;
        }

        /**
         * First fills the whole 11x11 area black, then fills the inner 9x9 area, starting at x+1,
         * y+1, with the colour. This leaves a 1-pixel black frame, so even a colour close to the
         * button background stays visible. The Component argument is not used.
         */
        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(Color.black);
            g.fillRect(x, y, getIconWidth(), getIconHeight());
            g.setColor(color);
            g.fillRect(x+1, y+1, getIconWidth()-2,
                                 getIconHeight()-2); 

        }
    }

    
}
