/*
 * Builds one wizard page: a logo and description at the top, a titled configuration box with the
 * provider form in its centre, and a status line with a button row at the bottom. Hover handlers
 * put hint text into the status area through setStatus, and the matching exit handlers clear it.
 * Button actions go to the PaymentsWizardMainPanel held in wizardMainPanel. Finish stores the
 * provider values first and then asks the wizard to finish, Back steps back, and Cancel and
 * Advanced Designer both launch the advanced designer. wizardMainPanel is filled only by
 * setMasterStatusController, so the host must call it before any button action can reach the
 * wizard.
 */
package com.lannodor.ea.design.payments.provider.panels;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class SkipjackProviderMainPanel extends EAPanel{

	/**
	 * The provider form in the configuration box: a SkipjackPaymentProvider here, the subclass's own
	 * form when a subclass hosts another provider.
	 */
	protected final JPanel paymentProvider;
	/**
	 * Stays null until setMasterStatusController is called. Finish, Back, Cancel and Advanced
	 * Designer all dereference it, and only Back checks it first.
	 */
	PaymentsWizardMainPanel wizardMainPanel = null;
	private JButton backButton;
	private JButton advancedDesignerButton;
	protected JPanel configPanel;
	private JPanel contentPanel;
	private JButton cancelButton;
	private JTextArea statusArea;
	private JPanel separatorPanel;
	private JPanel leftButtonPanel;
	protected JTextArea descriptionArea;
	private JPanel descriptionPanel;
	protected JLabel logoLabel;
	private JPanel logoPanel;
	private JPanel mainPanel;
	private JPanel eastPanel;
	private JButton finishButton;
	private JPanel topPanel;
	private JPanel descriptionWrapper;
	private JPanel spacerPanel;
	private JPanel backFinishPanel;
	private JPanel centerPanel;
	private JPanel bottomPanel;
	private JPanel buttonRowPanel;
	private JPanel statusPanel;
	private JPanel eastTopSpacer;
	private JPanel eastBottomSpacer;

	public SkipjackProviderMainPanel() {
		// The provider form is built before initComponents runs, because initComponents places
		// this.paymentProvider inside centerPanel. After that, the form is given this page as its
		// status controller.
		this(new SkipjackPaymentProvider());
		((SkipjackPaymentProvider) this.paymentProvider).setMasterStatusController(this);
	}

	/**
	 * Hosts another provider's form on the same page. The subclass then sets its own logo, texts,
	 * hover hints and what Finish stores.
	 */
	protected SkipjackProviderMainPanel(JPanel paymentProvider) {
		// Must be assigned before initComponents, because the layout code reads this field when it
		// adds the form to the configuration box.
		this.paymentProvider = paymentProvider;
		initComponents();
	}

	/** 
	This method is called from within the constructor to initialize the form.
	 */     
	private void initComponents()//GEN-BEGIN:initComponents
	{
		// Every component is created first and then configured and nested. The outer chain is this
		// (BorderLayout) → contentPanel (NORTH) → mainPanel (CENTER), and mainPanel holds topPanel
		// NORTH, configPanel CENTER and bottomPanel SOUTH.
		contentPanel = new JPanel();
		mainPanel = new JPanel();
		topPanel = new JPanel();
		descriptionWrapper = new JPanel();
		logoPanel = new JPanel();
		logoLabel = new JLabel();
		descriptionPanel = new JPanel();
		descriptionArea = new JTextArea();
		spacerPanel = new JPanel();
		configPanel = new JPanel();
		centerPanel = new JPanel();
		eastPanel = new JPanel();
		eastTopSpacer = new JPanel();
		eastBottomSpacer = new JPanel();
		bottomPanel = new JPanel();
		statusPanel = new JPanel();
		statusArea = new JTextArea();
		separatorPanel = new JPanel();
		buttonRowPanel = new JPanel();
		leftButtonPanel = new JPanel();
		cancelButton = new JButton();
		advancedDesignerButton = new JButton();
		backFinishPanel = new JPanel();
		backButton = new JButton();
		finishButton = new JButton();

		this.setLayout(new java.awt.BorderLayout());

		this.setBackground(this.getBackground());

		contentPanel.setLayout(new java.awt.BorderLayout());

		contentPanel.setBackground(this.getBackground());

		// A 15-pixel empty border on each side leaves 350 − 15 − 15 = 320 pixels of height inside,
		// which matches mainPanel's 320-pixel height below.
		contentPanel.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(15, 15, 15, 15)));

		contentPanel.setMinimumSize(new java.awt.Dimension(450, 350));

		contentPanel.setPreferredSize(new java.awt.Dimension(450, 350));

		mainPanel.setLayout(new java.awt.BorderLayout());

		mainPanel.setBackground(this.getBackground());

		mainPanel.setMinimumSize(new java.awt.Dimension(450, 320));

		mainPanel.setPreferredSize(new java.awt.Dimension(450, 320));

		topPanel.setLayout(new java.awt.BorderLayout());

		topPanel.setBackground(this.getBackground());

		descriptionWrapper.setLayout(new java.awt.BorderLayout(10, 10));

		descriptionWrapper.setBackground(this.getBackground());

		logoPanel.setLayout(new javax.swing.BoxLayout(logoPanel, javax.swing.BoxLayout.X_AXIS));

		logoPanel.setBackground(new Color(255, 255, 255));

		logoPanel.setBorder(new javax.swing.border.EtchedBorder());

		// Minimum, maximum and preferred are all 165×63, which pins the logo box to the icon's
		// size whatever room the layout offers.
		logoPanel.setMaximumSize(new java.awt.Dimension(165, 63));

		logoPanel.setMinimumSize(new java.awt.Dimension(165, 63));

		logoPanel.setPreferredSize(new java.awt.Dimension(165, 63));

		// The hover listener sits on the logo panel, not on the label. Entering shows the
		// trademark notice and leaving clears the status line.
		logoPanel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				onLogoMouseEntered(evt);
			}

			public void mouseExited(java.awt.event.MouseEvent evt) {
				onLogoMouseExited(evt);
			}
		});

		logoLabel.setBackground(new Color(255, 255, 255));

		logoLabel.setHorizontalAlignment(SwingConstants.CENTER);

		logoLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/thirdparty/SkipJackTNh161x63.gif")));

		logoLabel.setIconTextGap(0);

		logoPanel.add(logoLabel);

		descriptionWrapper.add(logoPanel, java.awt.BorderLayout.WEST);

		descriptionPanel.setLayout(new java.awt.BorderLayout());

		descriptionPanel.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.EtchedBorder(), null));

		descriptionArea.setBackground(this.getBackground());

		descriptionArea.setEditable(false);

		descriptionArea.setLineWrap(true);

		// The default instructions are for this provider's form. descriptionArea is protected, so
		// a subclass hosting another form can replace this text.
		descriptionArea.setText("Specify your Skipjack Account HTML Processing Serial Number, Product Price, and click the \"Finish\" button to generate the Payment Processing configuration.");

		descriptionArea.setWrapStyleWord(true);

		// Line wrapping by word plus these margins keep the instructions inside the bordered box
		// next to the logo.
		descriptionArea.setMargin(new java.awt.Insets(7, 10, 7, 10));

		descriptionPanel.add(descriptionArea, java.awt.BorderLayout.CENTER);

		descriptionWrapper.add(descriptionPanel, java.awt.BorderLayout.CENTER);

		topPanel.add(descriptionWrapper, java.awt.BorderLayout.CENTER);

		spacerPanel.setLayout(new java.awt.BorderLayout());

		spacerPanel.setBackground(this.getBackground());

		// A full-width strip fixed at 15 pixels high separates the description row from the
		// configuration box.
		spacerPanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 15));

		spacerPanel.setMinimumSize(new java.awt.Dimension(0, 15));

		spacerPanel.setPreferredSize(new java.awt.Dimension(0, 15));

		topPanel.add(spacerPanel, java.awt.BorderLayout.SOUTH);

		mainPanel.add(topPanel, java.awt.BorderLayout.NORTH);

		configPanel.setLayout(new javax.swing.BoxLayout(configPanel, javax.swing.BoxLayout.Y_AXIS));

		configPanel.setBackground(this.getBackground());

		configPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(), "Skipjack Payment Processing Configuration", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", Font.BOLD, 12)));

		centerPanel.setLayout(new java.awt.BorderLayout());

		centerPanel.setBackground(this.getBackground());

		// Two spacers, each 10 wide and 50 high, make eastPanel's preferred size 10×100.
		// BorderLayout EAST uses that preferred width, so a 10-pixel gutter sits to the right of
		// the provider form.
		eastPanel.setLayout(new javax.swing.BoxLayout(eastPanel, javax.swing.BoxLayout.Y_AXIS));

		eastPanel.setBackground(this.getBackground());

		eastTopSpacer.setBackground(this.getBackground());

		eastTopSpacer.setMaximumSize(new java.awt.Dimension(32767, 50));

		eastTopSpacer.setMinimumSize(new java.awt.Dimension(10, 50));

		eastTopSpacer.setPreferredSize(new java.awt.Dimension(10, 50));

		eastPanel.add(eastTopSpacer);

		eastBottomSpacer.setBackground(this.getBackground());

		eastBottomSpacer.setMaximumSize(new java.awt.Dimension(32767, 50));

		eastBottomSpacer.setMinimumSize(new java.awt.Dimension(10, 50));

		eastBottomSpacer.setPreferredSize(new java.awt.Dimension(10, 50));

		eastPanel.add(eastBottomSpacer);

		centerPanel.add(eastPanel, java.awt.BorderLayout.EAST);

		// In CENTER, the provider form takes all the width of the box that the 10-pixel east
		// gutter does not use.
		centerPanel.add(this.paymentProvider
				, java.awt.BorderLayout.CENTER);

		configPanel.add(centerPanel);

		mainPanel.add(configPanel, java.awt.BorderLayout.CENTER);

		bottomPanel.setLayout(new javax.swing.BoxLayout(bottomPanel, javax.swing.BoxLayout.Y_AXIS));

		bottomPanel.setBackground(this.getBackground());

		statusPanel.setLayout(new java.awt.BorderLayout());

		statusPanel.setBackground(this.getBackground());

		statusArea.setBackground(this.getBackground());

		statusArea.setEditable(false);

		statusArea.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));

		statusArea.setMargin(new java.awt.Insets(5, 10, 0, 0));

		// Fixed at 25 pixels high, so hover hints fill a single line and showing or clearing them
		// never changes the page layout.
		statusArea.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 25));

		statusArea.setMinimumSize(new java.awt.Dimension(0, 25));

		statusArea.setPreferredSize(new java.awt.Dimension(0, 25));

		statusPanel.add(statusArea, java.awt.BorderLayout.NORTH);

		separatorPanel.setBackground(this.getBackground());

		separatorPanel.setBorder(new javax.swing.border.EtchedBorder());

		// A 2-pixel etched strip acts as a rule line between the status text and the buttons.
		separatorPanel.setMaximumSize(new java.awt.Dimension(32767, 2));

		separatorPanel.setMinimumSize(new java.awt.Dimension(10, 2));

		separatorPanel.setPreferredSize(new java.awt.Dimension(10, 2));

		statusPanel.add(separatorPanel, java.awt.BorderLayout.SOUTH);

		bottomPanel.add(statusPanel);

		// The row lays out two FlowLayout groups side by side: Cancel and Advanced Designer on the
		// left, Back and Finish on the right.
		buttonRowPanel.setLayout(new javax.swing.BoxLayout(buttonRowPanel, javax.swing.BoxLayout.X_AXIS));

		buttonRowPanel.setBackground(this.getBackground());

		leftButtonPanel.setLayout(new java.awt.FlowLayout());

		leftButtonPanel.setBackground(this.getBackground());

		cancelButton.setBackground(this.getBackground());

		cancelButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));

		// Each button has its own mnemonic letter (C, A, B, F), so no two shortcuts clash on this
		// page.
		cancelButton.setMnemonic(KeyEvent.VK_C);

		cancelButton.setText("Cancel");

		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onCancelAction(evt);
			}
		});

		cancelButton.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				onCancelMouseEntered(evt);
			}

			public void mouseExited(java.awt.event.MouseEvent evt) {
				onCancelMouseExited(evt);
			}
		});

		leftButtonPanel.add(cancelButton);

		advancedDesignerButton.setBackground(this.getBackground());

		advancedDesignerButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));

		advancedDesignerButton.setMnemonic(KeyEvent.VK_A);

		advancedDesignerButton.setText("Advanced Designer");

		advancedDesignerButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onAdvancedAction(evt);
			}
		});

		advancedDesignerButton.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				onAdvancedMouseEntered(evt);
			}

			public void mouseExited(java.awt.event.MouseEvent evt) {
				onAdvancedMouseExited(evt);
			}
		});

		leftButtonPanel.add(advancedDesignerButton);

		buttonRowPanel.add(leftButtonPanel);

		backFinishPanel.setLayout(new java.awt.FlowLayout());

		backFinishPanel.setBackground(this.getBackground());

		backButton.setBackground(this.getBackground());

		backButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));

		backButton.setMnemonic(KeyEvent.VK_B);

		backButton.setText("< Back");

		backButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onBackAction(evt);
			}
		});

		backButton.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				onBackMouseEntered(evt);
			}

			public void mouseExited(java.awt.event.MouseEvent evt) {
				onBackMouseExited(evt);
			}
		});

		backFinishPanel.add(backButton);

		finishButton.setBackground(this.getBackground());

		finishButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));

		finishButton.setMnemonic(KeyEvent.VK_F);

		finishButton.setText("Finish");

		// Finish starts enabled. onFinishMouseEntered shows the "please specify" hint only while
		// the button is disabled, which requires code elsewhere to disable it.
		finishButton.setEnabled(true);

		finishButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onFinishAction(evt);
			}
		});

		finishButton.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				onFinishMouseEntered(evt);
			}

			public void mouseExited(java.awt.event.MouseEvent evt) {
				onFinishMouseExited(evt);
			}
		});

		backFinishPanel.add(finishButton);

		buttonRowPanel.add(backFinishPanel);

		bottomPanel.add(buttonRowPanel);

		mainPanel.add(bottomPanel, java.awt.BorderLayout.SOUTH);

		contentPanel.add(mainPanel, java.awt.BorderLayout.CENTER);

		// Placed NORTH, contentPanel keeps its preferred 350-pixel height, and any extra height of
		// this panel stays empty below it.
		add(contentPanel, java.awt.BorderLayout.NORTH);

	}//GEN-END:initComponents

	/**
	 * Each exit handler writes an empty string, so a hint is shown only while the pointer is over
	 * its control.
	 */
	private void onFinishMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_onFinishMouseExited
		setStatus("");
	}//GEN-LAST:event_onFinishMouseExited

	/**
	 * Protected so a subclass hosting another provider can give its own hints. The enabled state
	 * of Finish decides which of the two messages appears.
	 */
	protected void onFinishMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_onFinishMouseEntered
		if (!this.finishButton.isEnabled()) setStatus("Please specify an Skipjack Payment Processing HTML Serial Number.");
		else setStatus("Click to complete your Skipjack Payment Processing configuration.");
	}//GEN-LAST:event_onFinishMouseEntered

	private void onBackMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_onBackMouseExited
		setStatus("");
	}//GEN-LAST:event_onBackMouseExited

	private void onBackMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_onBackMouseEntered
		setStatus("Click to go back to the previous step.");
	}//GEN-LAST:event_onBackMouseEntered

	private void onAdvancedMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_onAdvancedMouseExited
		setStatus("");
	}//GEN-LAST:event_onAdvancedMouseExited

	private void onAdvancedMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_onAdvancedMouseEntered
		// No hint is shown while the button is disabled. The exit handler still clears whatever
		// text was there.
		if (this.advancedDesignerButton.isEnabled())
			setStatus("Switch to EvaluateAnywhere's Advanced Designer.");
	}//GEN-LAST:event_onAdvancedMouseEntered

	private void onLogoMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_onLogoMouseExited
		setStatus("");
	}//GEN-LAST:event_onLogoMouseExited

	/**
	 * Protected so a subclass can show its own provider's notice when the pointer is over its
	 * logo.
	 */
	protected void onLogoMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_onLogoMouseEntered
		setStatus("SKIPJACK is a trademark of Skipjack Financial Services.");
	}//GEN-LAST:event_onLogoMouseEntered

	private void onCancelMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_onCancelMouseExited
		setStatus("");
	}//GEN-LAST:event_onCancelMouseExited

	private void onCancelMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_onCancelMouseEntered
		setStatus("Cancel");
	}//GEN-LAST:event_onCancelMouseEntered

	/**
	 * Values are stored before the wizard is told to finish, so the project data already holds
	 * them when the wizard acts.
	 */
	private void onFinishAction(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onFinishAction
		// Any exception is printed and swallowed. If storeProviderValues throws, the wizard is
		// never told to finish, and an unset wizardMainPanel surfaces here as a printed
		// NullPointerException.
		try {
			//set the provider values into the project file
			storeProviderValues();
			//call finish on the wizard
			this.wizardMainPanel.setFinishConfigurationAction();
		} catch (Exception e){
			e.printStackTrace();
		}
	}//GEN-LAST:event_onFinishAction

	/**
	 * Sets the provider values into the project file when Finish is clicked.
	 */
	protected void storeProviderValues() {
		((SkipjackPaymentProvider) this.paymentProvider).getDataUpdate();
	}

	private void onBackAction(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onBackAction
		try{
			// Back does nothing when no wizard has been attached, and any exception from the
			// wizard is only printed.
			if(this.wizardMainPanel != null) this.wizardMainPanel.setBack();
		}catch(Exception asd){
			asd.printStackTrace();
		}
	}//GEN-LAST:event_onBackAction

	/**
	 * User clicked the "Advanced Designer" button
	 */
	private void onAdvancedAction(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onAdvancedAction
		// This call has neither a null check nor a try block, so it relies on
		// setMasterStatusController having run before the button is clicked.
		this.wizardMainPanel.setLaunchAdvancedDesigner();
	}//GEN-LAST:event_onAdvancedAction

	private void onCancelAction(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onCancelAction
		// Cancel calls the same wizard method as the Advanced Designer button, so both buttons end
		// in the same place.
		try {
			//if cancel is clicked we are having them simply go to the Advanced Designer
			this.wizardMainPanel.setLaunchAdvancedDesigner();
		} catch (Exception asd){
            
            asd.printStackTrace();
        }
	}//GEN-LAST:event_onCancelAction

	//allows us to call from this JPanel into the
	//underlying one that launches it.
	public void setMasterStatusController(Object dynamicHtmlPage) {
		// The parameter is typed Object, but the cast requires a PaymentsWizardMainPanel; any
		// other type throws ClassCastException, and null is stored as null.
		this.wizardMainPanel = (PaymentsWizardMainPanel)dynamicHtmlPage;
	}

	//	a convenience function to set status text in the status area
	protected void setStatus(String status) {
        // This writes straight into the page's own status area, so every hover hint on this page,
        // including those from subclasses, goes through here.
        statusArea.setText(status);
    }
	    
}
