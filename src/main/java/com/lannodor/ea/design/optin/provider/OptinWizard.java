package com.lannodor.ea.design.optin.provider;

import com.lannodor.ea.design.optin.EADesignerOptinPanel;
import com.lannodor.ea.design.optin.provider.panels.OptinWizardMainPanel;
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
 * Opt-in provider configuration wizard main window.
 *
 */
public class OptinWizard extends JFrame {
  private Image iconImage = null;

  private OptinWizardMainPanel mainPanel;
  private JPanel contentPanel;
  private ButtonGroup buttonGroup;
  private JPanel currentPanel = new JPanel();
  EADesignerOptinPanel optinPanel = null;

  /**
   *Wizard constructor, starts at the first page.
   */
  public OptinWizard() {
    this(0);
  }

  /**
   *Constructor to specify the first page of the wizard
   *
   *@param page The identifier for the wizard page you wish to start at
   */
  public OptinWizard(int page) {

    // Only page values 0 and 1 create the main panel. Both give it this frame as its controller
    // before buildLayout adds it to the window.
    if (page == 0) {
      mainPanel = new OptinWizardMainPanel(0);
      mainPanel.setMasterControlPanel(this);

    } else if (page == 1) {
      mainPanel = new OptinWizardMainPanel(1);
      mainPanel.setMasterControlPanel(this);
    }

    buildLayout();

    // This runs after buildLayout, so it replaces the "EvaluateAnywhere" title set there. If the
    // lookup throws, that earlier title stays.
    try { // Set Frame title
      this.setTitle(DesignerRuleBuilder.get("eaProductName") + " " +
                    DesignerRuleBuilder.get("eaEditionName")
          );

    } catch (Exception e) {
      e.printStackTrace();

    }

    try { // Set Frame Icon
      iconImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource(
          "/images/lgpl/eaicon16.png"));

      this.setIconImage(iconImage);

    } catch (Exception e) {
      e.printStackTrace();

    }

    // Position Frame in screen center
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // The size is read after pack() in buildLayout, so it is the packed size. For example, a 1280
    // px wide screen and a 450 px frame give x = (1280 - 450) / 2 = 415.
    int w = this.getSize().width;
    int h = this.getSize().height;
    int x = (screenSize.width - w) / 2;
    int y = (screenSize.height - h) / 2;

    this.setLocation(x, y);
    this.show();
  }

  /**
   *Builds the GUI Layout for the Wizard
   */
  private void buildLayout() {
    contentPanel = new JPanel();

    // windowClosing listeners run before the dispose, so closeAndLaunchDesigner still gets to show
    // the designer.
    this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

    this.setTitle("EvaluateAnywhere");
    this.setResizable(false);

    // Shows the designer again when the wizard window is closed
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // This needs optinPanel, which is set only through setMasterControlPanel.
        closeAndLaunchDesigner(e);
      }
    });

    contentPanel.setLayout(new BorderLayout());
    contentPanel.setMinimumSize(new Dimension(450, 350));
    contentPanel.setPreferredSize(new Dimension(450, 350));
    contentPanel.add(mainPanel, BorderLayout.CENTER);

    // With NORTH, the panel keeps its 450x350 preferred height, and pack() sizes the frame from
    // it.
    getContentPane().add(contentPanel, BorderLayout.NORTH);

    pack();
  }

  /**
   *Shows the designer and closes the wizard window.
   *
   *@param e The window event object
   */
  private void closeAndLaunchDesigner(WindowEvent e) {
    setLaunchAdvancedDesigner();

    this.setVisible(false);
    this.dispose();
  }

  /**
   *Hides the wizard window and exits the application.
   *
   *@param e The window event object
   */
  private void exitApplication(WindowEvent e) {
    this.setVisible(false);

    System.exit(0);
  }

  /**
   *Replaces the currently shown panel with the given one.
   *
   *@param panel The <code>JPanel</code> to transition to.
   */
  private void showPanel(JPanel panel) {
    try {
      currentPanel.setVisible(false);

      contentPanel.remove(currentPanel);

      // Keeping this reference lets the next call remove the panel shown now.
      currentPanel = panel; // Update var to keep track of what is current panel

      contentPanel.add(currentPanel, BorderLayout.CENTER);
      currentPanel.setVisible(true);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setExit() {
    this.setVisible(false);
    this.dispose();
  }

  /**
   * The designer is shown and told to finish before this window is disposed.
   */
  public void setFinishConfigurationAction(){
      optinPanel.getParentComp().show();
      optinPanel.setFinishConfigurationAction();
      this.setVisible(false);
      this.dispose();
  }

  public void setLaunchAdvancedDesigner() {
      optinPanel.getParentComp().show();
      this.setVisible(false);
      this.dispose();
  }

  public void setMasterControlPanel(EADesignerOptinPanel optinPanel){
      this.optinPanel = optinPanel;
  }

  public void hideDesigner(){
        try{
            optinPanel.getParentComp().hide();
        }catch(Exception e){
            e.printStackTrace();
        }
  }

}
