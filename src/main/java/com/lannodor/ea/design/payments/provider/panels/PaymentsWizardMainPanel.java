package com.lannodor.ea.design.payments.provider.panels;

import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.payments.provider.PaymentsWizard;

import java.awt.BorderLayout;

import javax.swing.JPanel;


/**
 * Shows one payments wizard step at a time in contentPanel: the provider list
 * (PaymentsWizardStep1) first, then the page of the chosen provider. Finish, Cancel and Advanced
 * Designer are handed on to the PaymentsWizard frame.
 */
public class PaymentsWizardMainPanel extends EAPanel {

    PaymentsWizardStep1 stepOnePanel;

    SkipjackProviderMainPanel skipjackPanel;
    WebPageProviderMainPanel webPagePanel;
    CustomProviderMainPanel customPanel;

    private JPanel contentPanel;
    /**
     * This placeholder lets the first showPanel call hide and remove something without a null
     * check.
     */
    private EAPanel currentPanel = new EAPanel();
    PaymentsWizard wizard = null;

    /**
     * Step 0 (start) and step 1 (opened from "Find a Provider") both begin at the provider list.
     * Any other step builds no layout at all.
     */
    public PaymentsWizardMainPanel(int step) {
    	// A failure while building is printed, and the constructor still returns.
    	try {
    		if (step == 0 || step == 1) {
    			//Main Panel Layout
    			setLayout(new BorderLayout());
    			// content panel
    			contentPanel = new JPanel();
    			contentPanel.setLayout(new BorderLayout());

    			// step one panel
    			stepOnePanel = new PaymentsWizardStep1();
    			stepOnePanel.setMainPanel(this);
    			showPanel(stepOnePanel);
    			// contentPanel goes into CENTER only after the first step is in it.
    			add(contentPanel, BorderLayout.CENTER);
    		}
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * The old panel is hidden and removed before the new one is added, so CENTER only ever holds
     * one step.
     */
    private void showPanel(EAPanel panel) {
    	try {
    		currentPanel.setVisible(false);
    		contentPanel.remove(currentPanel);
    		currentPanel = panel;
    		contentPanel.add(currentPanel, BorderLayout.CENTER);
    		currentPanel.setVisible(true);
    		// revalidate and repaint make the swap show at once, not at the next layout pass.
    		contentPanel.revalidate();
    		contentPanel.repaint();
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * The step is the index of the provider chosen in PaymentsWizardStep1: 0 Skipjack, 1 payment
     * web page, 2 unlisted provider.
     */
    public void setNext(int step) {
    	// Any index other than 0, 1 or 2 leaves the current page shown.
    	try {
    		//show panel depending on action
    		if (step == 0) {
    			// A new page is built on every call, and the one built earlier is dropped.
    			skipjackPanel = new SkipjackProviderMainPanel();
    			// The link lets the page's Finish, Back, Cancel and Advanced Designer clicks reach
    			// this panel.
    			skipjackPanel.setMasterStatusController(this);
    			showPanel(skipjackPanel);
    		}else if (step == 1) {
    			webPagePanel = new WebPageProviderMainPanel();
    			webPagePanel.setMasterStatusController(this);
    			showPanel(webPagePanel);
    		}else if (step == 2) {
    			customPanel = new CustomProviderMainPanel();
    			customPanel.setMasterStatusController(this);
    			showPanel(customPanel);
    		}
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * Every provider page goes back to the provider list.
     */
    public void setBack() {
    	// For a constructor step other than 0 or 1, contentPanel is null. The swap then throws
    	// inside showPanel, and only the trace is printed.
    	showPanel(stepOnePanel);
    }

    public void setFinishConfigurationAction() {
    	try {
    		// Needs setMasterControlPanel first. Until then the call throws, the trace is printed
    		// and nothing happens.
    		wizard.setFinishConfigurationAction();
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }

    public void setLaunchAdvancedDesigner() {
    	try {
    		// This has the same rule as Finish: it does nothing until setMasterControlPanel has
    		// been called.
    		wizard.setLaunchAdvancedDesigner();
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }

    //-----------------------------------------------------------------------------------------
    //  Sets the wizard that receives finish and launch actions
    //-----------------------------------------------------------------------------------------
    public void setMasterControlPanel(PaymentsWizard wizard) {
    	// Until this is called, Finish and Advanced Designer only print a stack trace.
    	this.wizard = wizard;
    }

}
