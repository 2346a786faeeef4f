/*
 * Hosts the opt-in wizard and swaps one step panel at a time into a central content area. A
 * constructor builds either the first step or the find-provider step. setNext replaces the view
 * with a freshly built provider configuration panel and registers this wizard as that panel's
 * controller, and setBack returns to the panel the wizard started from. Finish, launch and hide
 * requests from the child panels are passed to the OptinWizard set through setMasterControlPanel.
 * Most failures are caught and printed rather than thrown.
 */
package com.lannodor.ea.design.optin.provider.panels;

import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.optin.provider.OptinWizard;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;
import com.lannodor.ea.util.BrowserLauncher;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;


public class OptinWizardMainPanel extends EAPanel {
    
    OptinWizardStep1 stepOnePanel;
    FindProviderWizardPanel findProviderPanel;
    
    AWeberProviderMainPanel aweberPanel;
    GetRespProviderMainPanel getRespPanel;
    
    CustomProviderMainPanel customPanel;
    
    /**
     * Filled from the comma-separated sbOptinProviderPanels setting and holds the split strings.
     */
    private Object[] providerPanels = null;
    /**
     * Counts setNext calls since the last return to step one. setBack treats zero as meaning no
     * provider page has been shown.
     */
    private int stepIndex = 0;
    /**
     * Set only by the step-1 constructor; once set, Back always returns to the find-provider
     * panel.
     */
    private boolean startedFromFindProvider = false;
    private JPanel contentPanel;
    /**
     * Starts as an empty placeholder so the first showPanel call has something to hide and remove.
     */
    private EAPanel currentPanel = new EAPanel();
    OptinWizard wizard = null;
    
    public OptinWizardMainPanel() {
    	try {
    		//load provider panel list
            loadProviderPanels();
    		
    		//show panels
    		initStepOneLayout();        
    		// The step-one panel is handed this wizard only after it has been placed in the
    		// layout.
    		stepOnePanel.showPanel(this);
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Step 0 gives the same page as the no-argument constructor. Step 1 opens on the find-provider
     * panel and makes Back return there. Any other value builds no content area at all.
     */
    public OptinWizardMainPanel(int step) {
    	try {
    		//load provider panel list
            loadProviderPanels();
    		
    		//show panels
    		if (step == 0) {
	    		initWizardForStep(0);        
	    		stepOnePanel.showPanel(this);
    		}else if (step == 1) {
	    		initWizardForStep(1);        
	    		findProviderPanel.showPanel(this);
	    		startedFromFindProvider = true;
    		}
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    
    private void initStepOneLayout() {
        
        //Main Panel Layout
        setLayout(new BorderLayout());
        // content panel
        contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        
        // step one panel
        stepOnePanel = new OptinWizardStep1();
        showPanel(stepOnePanel);
        add(contentPanel, BorderLayout.CENTER);
        
    }
    
    private void initWizardForStep(int step) {
    
		//Main Panel Layout
	    setLayout(new BorderLayout());
	    // content panel
	    contentPanel = new JPanel();
	    contentPanel.setLayout(new BorderLayout());
	    
	    // init panels
	    if (step == 0) {
		    stepOnePanel = new OptinWizardStep1();
		    showPanel(stepOnePanel);
	    }else if (step == 1) {
	    	findProviderPanel = new FindProviderWizardPanel();
	        showPanel(findProviderPanel);
	    }
	    
	    add(contentPanel, BorderLayout.CENTER);
    }
    
    private void showStepOne() {
    	try {
    		currentPanel.setVisible(false);
    		contentPanel.removeAll();
    		contentPanel.add(stepOnePanel, BorderLayout.CENTER);
    		stepOnePanel.setVisible(true);
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Hides and detaches the panel currently shown, then attaches and shows the new one, so the
     * previous panel is replaced. Removing a component that is not a child has no effect, which
     * covers the initial placeholder.
     */
    private void showPanel(EAPanel panel) {
    	try {
    		currentPanel.setVisible(false);
    		contentPanel.remove(currentPanel);
    		currentPanel = panel;
    		contentPanel.add(currentPanel, BorderLayout.CENTER);
    		currentPanel.setVisible(true);
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    
    private EAPanel getProviderPanel(int index) {
    	try {
    		return (EAPanel)providerPanels[index];
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    	return null;
    }
    
    private void loadProviderPanels() {
    	try {    		
    		//load provider objects array
    		providerPanels = splitCommaList( DesignerRuleBuilder.get("sbOptinProviderPanels") );
    		
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }  
    
    /**
     * Splits at every comma and keeps empty pieces. For example, "a,b" gives [a, b], "a," gives
     * [a, ""], and text with no comma gives a one-element array. A null input fails on the first
     * indexOf and yields an empty array.
     */
    private Object[] splitCommaList(String commaListStr) {
    	String temp = "";
    	ArrayList arr = new ArrayList();
    	
    	try {
    		while (commaListStr.indexOf(",") != -1) {
    			temp = commaListStr.substring(0,commaListStr.indexOf(","));
    			commaListStr = commaListStr.substring(commaListStr.indexOf(",")+1);
    			arr.add(temp);
    		}
    		arr.add(commaListStr);
    		arr.trimToSize();
    		return arr.toArray();
    	}catch(NullPointerException npE){ 
    	}
    	return arr.toArray();
    }      
    
    /**
     * Each call builds a new provider panel for step 0, 1 or 2 and points it back at this wizard
     * before showing it. stepIndex grows on every call, even for another step value or after a
     * failure.
     */
    public void setNext(int step) {
    	try {
    		//show panel depending on action
    		if (step == 0) {
    			aweberPanel = new AWeberProviderMainPanel();
    			aweberPanel.setMasterStatusController(this);
    			showPanel(aweberPanel);
    		}else if (step == 1) {
    			getRespPanel = new GetRespProviderMainPanel(); 
    			getRespPanel.setMasterStatusController(this);
    			showPanel(getRespPanel);
    		}else if (step == 2) {
    			customPanel = new CustomProviderMainPanel();
    			customPanel.setMasterStatusController(this);
    			showPanel(customPanel);
    		}
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    	stepIndex++;
    } 
    
    /**
     * If the wizard started from find-provider, Back shows that panel and leaves stepIndex
     * unchanged. Otherwise nothing happens while stepIndex is 0, and after any setNext it returns
     * to step one and resets the count.
     */
    public void setBack() {
    	try {
    		//show panel depending on action or if opened from find provider
    		if ((stepIndex == 0) || (startedFromFindProvider)) {
    			if (startedFromFindProvider) {
    				showPanel(findProviderPanel);
    			}
    		}else {
    			showPanel(stepOnePanel);
    			stepIndex = 0;
    		}
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    } 
    
    
    /**
     * Step 0 opens the first URL in the optinPreferredProvidersFindAProviderURL list and step 1
     * the second. If the setting is null nothing opens. A list that is too short, or a failure to
     * open, shows a "No Information available." dialog, and other step values do nothing.
     */
    public void setLoadWebPage(int step) {
    	try {
    		//open preferred providers page   	
    		if (step == 0) {
    			try {
    				if (DesignerRuleBuilder.get("optinPreferredProvidersFindAProviderURL") != null) {
    					BrowserLauncher.openURL( (String)splitCommaList(DesignerRuleBuilder.get("optinPreferredProvidersFindAProviderURL"))[0] );
    				}
    			}catch(Exception e) {
    				JOptionPane.showMessageDialog(new JFrame(),"No Information available.");
    			}
    		}else {
    			try {
	    			if (step == 1) {
	    				 if (DesignerRuleBuilder.get("optinPreferredProvidersFindAProviderURL") != null) {
	    					 BrowserLauncher.openURL( (String)splitCommaList(DesignerRuleBuilder.get("optinPreferredProvidersFindAProviderURL"))[1] );
	    				 }
	    			}	    			
    			}catch(Exception e) {
    				JOptionPane.showMessageDialog(new JFrame(),"No Information available.");
    			}
    		}
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }  
    
    /**
     * This method and the next two forward to wizard. Before setMasterControlPanel is called, the
     * resulting NullPointerException is caught and printed.
     */
    public void setFinishConfigurationAction() {
    	try {
    		wizard.setFinishConfigurationAction();
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    
    public void setLaunchAdvancedDesigner() {
    	try {
    		wizard.setLaunchAdvancedDesigner();
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    
    public void hideDesigner() {
    	try {
    		wizard.hideDesigner();
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    
    //-----------------------------------------------------------------------------------------
    //  Sets the wizard that receives finish, launch and hide actions
    //-----------------------------------------------------------------------------------------
    public void setMasterControlPanel(OptinWizard wizard) {
    	this.wizard = wizard;
    }
    
}
