/*
 * Shows the payments configuration wizard in its own frame and hands control back to the designer
 * when the wizard ends. The constructor builds a PaymentsWizardMainPanel in mode 0 or 1 and gives
 * it this frame as its master, so the panel can call back into the finish, exit and
 * advanced-designer methods here. It then lays out the frame, sets its title and icon, centers it
 * and shows it. Finishing, closing and hiding all act on designerPanel, so setMasterControlPanel
 * must be called before any of them runs.
 */
package com.lannodor.ea.design.payments.provider;

import com.lannodor.ea.design.payments.EADesignerPaymentsPanel;
import com.lannodor.ea.design.payments.provider.panels.PaymentsWizardMainPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * The <b><i><b>PaymentsWizard</b></i></b> class specifies the main frame for the payments
 * configuration wizard.
 */
public class PaymentsWizard extends JFrame {
  private Image iconImage = null;
  private PaymentsWizardMainPanel mainPanel;
  private JPanel contentPanel;
  private ButtonGroup buttonGroup;
  private JPanel currentPanel = new JPanel();
  EADesignerPaymentsPanel designerPanel = null;

  public PaymentsWizard() {
    this(0);
  }

  /**
   * Only the values 0 and 1 create a main panel; any other value leaves mainPanel null when
   * initComponents adds it to the layout.
   */
  public PaymentsWizard(int optinType) {
    if (optinType == 0) {
      this.mainPanel = new PaymentsWizardMainPanel(0);
      this.mainPanel.setMasterControlPanel(this);
    }
    else if (optinType == 1) {
      this.mainPanel = new PaymentsWizardMainPanel(1);
      this.mainPanel.setMasterControlPanel(this);
    }
    this.initComponents();
    try {
      // This replaces the fixed title set in initComponents; if the lookup throws, the trace is
      // printed and that fixed title stays.
      this.setTitle(DesignerRuleBuilder.get("eaProductName") + " " + DesignerRuleBuilder.get("eaEditionName"));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // If the icon cannot be loaded, the trace is printed and the frame keeps its default icon.
      this.iconImage = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/images/lgpl/eaicon16.png"));
      this.setIconImage(iconImage);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // center
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    int width = this.getSize().width;
    int height = this.getSize().height;
    // pack() in initComponents has already sized the frame, so this centers its real size; for
    // example, a 460x380 frame on a 1280x1024 screen lands at (410, 322).
    this.setLocation( (screenSize.width - width) / 2, (screenSize.height - height) / 2);
    this.show();
  }

  /**
   * This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {
    this.contentPanel = new JPanel();

    // Title-bar close button action
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("EvaluateAnywhere");
    setResizable(false);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        onWindowClosing(evt);
      }
    });
    contentPanel.setLayout(new BorderLayout());

    contentPanel.setMinimumSize(new Dimension(450, 350));
    contentPanel.setPreferredSize(new Dimension(450, 350));
    contentPanel.add(mainPanel, BorderLayout.CENTER);
    // NORTH keeps the content panel at its preferred 450x350 height instead of stretching it.
    getContentPane().add(contentPanel, BorderLayout.NORTH);

    pack();
  }

  /**
   * Returns to the advanced designer and closes the wizard
   */
  private void onWindowClosing(WindowEvent evt) {
    // The designer window is shown again before this frame is disposed, so closing the wizard from
    // the title bar never leaves the user with no visible window.
    this.setLaunchAdvancedDesigner();
    this.setVisible(false);
    this.dispose();
  }

  /**
   * Exit the Application
   */
  private void exitApplication(WindowEvent evt) {
    setVisible(false);
    System.exit(0);
  }

  /**
   * Shows the provided panel in the frame's content panel.
   */
  private void showPanel(JPanel panel) {
    // currentPanel starts as a fresh JPanel that was never added, so on the first call the remove
    // has no effect.
    try {
      currentPanel.setVisible(false);
      contentPanel.remove(currentPanel);
      this.currentPanel = panel;
      this.contentPanel.add(currentPanel, BorderLayout.CENTER);
      currentPanel.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setExit() {
    setVisible(false);
    dispose();
  }

  public void setFinishConfigurationAction() {
    // The designer window is shown again and told to finish the configuration before this frame is
    // closed.
    this.designerPanel.getParentComp().show();
    this.designerPanel.setFinishConfigurationAction();
    setVisible(false);
    dispose();

  }

  public void setLaunchAdvancedDesigner() {
    this.designerPanel.getParentComp().show();
    setVisible(false);
    dispose();
  }

  public void setMasterControlPanel(EADesignerPaymentsPanel masterComp) {
    this.designerPanel = masterComp;

  }

  public void hideDesigner() {
    try {
      this.designerPanel.getParentComp().hide();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

}
