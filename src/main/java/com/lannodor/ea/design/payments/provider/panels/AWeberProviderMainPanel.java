/*
 * Builds the AWeber opt-in page of the payments wizard. The page has a header with a logo and
 * instructions, a titled area that embeds an AWeberOptinProvider panel, a one-line status area,
 * and Cancel, Advanced Designer, Back and Finish buttons. Hovering over the logo or a button
 * writes a hint into the status area, and leaving it clears the hint. Button actions go to the
 * PaymentsWizardMainPanel given through setMasterStatusController. Finish first has the provider
 * panel collect its data and then asks the wizard to finish the configuration.
 */
package com.lannodor.ea.design.payments.provider.panels;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The <b><i><b>AWeberProviderMainPanel</b></i></b> class specifies the customized
 * configuration panel for the AWeber Opt-In feature.
 */
public class AWeberProviderMainPanel extends EAPanel {
  /**
   * Created as a field initializer, so it already exists when initComponents places it in the
   * middle panel and when the constructor registers this page with it.
   */
  private AWeberOptinProvider optinProvider = new AWeberOptinProvider();
  /**
   * Stays null until setMasterStatusController is called; onBack checks for null, onFinish and
   * onCancel catch the resulting exception, and onAdvancedDesigner does neither, so the page must
   * be linked before that button is used.
   */
  PaymentsWizardMainPanel wizardPanel = null;

  private JButton backButton;
  private JButton advancedDesignerButton;
  private JPanel configPanel;
  private JPanel rootPanel;
  private JButton cancelButton;
  private JTextArea statusArea;
  private JPanel statusSeparator;
  private JPanel leftButtonPanel;
  private JTextArea descriptionArea;
  private JPanel descriptionPanel;
  private JLabel logoLabel;
  private JPanel logoPanel;
  private JPanel contentPanel;
  private JPanel rightSpacerPanel;
  private JButton finishButton;
  private JPanel headerPanel;
  private JPanel headerInnerPanel;
  private JPanel headerSpacer;
  private JPanel navButtonPanel;
  private JPanel middlePanel;
  private JPanel footerPanel;
  private JPanel buttonRowPanel;
  private JPanel statusPanel;
  private JPanel spacerTop;
  private JPanel spacerBottom;


  /**
   * Creates the AWeber provider configuration panel
   */
  public AWeberProviderMainPanel() {
    this.initComponents();
    // This runs after initComponents, so the provider is already part of the layout when it
    // receives this page as its status controller.
    this.optinProvider.setMasterStatusController(this);
  }

  /**
   * This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {
    this.rootPanel = new JPanel();
    this.contentPanel = new JPanel();
    this.headerPanel = new JPanel();
    this.headerInnerPanel = new JPanel();
    this.logoPanel = new JPanel();
    this.logoLabel = new JLabel();
    this.descriptionPanel = new JPanel();
    this.descriptionArea = new JTextArea();
    this.headerSpacer = new JPanel();
    this.configPanel = new JPanel();
    this.middlePanel = new JPanel();
    this.rightSpacerPanel = new JPanel();
    this.spacerTop = new JPanel();
    this.spacerBottom = new JPanel();
    this.footerPanel = new JPanel();
    this.statusPanel = new JPanel();
    this.statusArea = new JTextArea();
    this.statusSeparator = new JPanel();
    this.buttonRowPanel = new JPanel();
    this.leftButtonPanel = new JPanel();
    this.cancelButton = new JButton();
    this.advancedDesignerButton = new JButton();
    this.navButtonPanel = new JPanel();
    this.backButton = new JButton();
    this.finishButton = new JButton();

    setLayout(new BorderLayout());

    // The same tan color is set on every container and button so the nested panels appear as one
    // surface.
    setBackground(new Color(228, 210, 159));
    this.rootPanel.setLayout(new BorderLayout());

    this.rootPanel.setBackground(new Color(228, 210, 159));
    // The 15-pixel empty border puts a margin around the whole page.
    this.rootPanel.setBorder(new EmptyBorder(new Insets(15, 15, 15, 15)));
    // The root panel is 450x350, the same size PaymentsWizard gives its content panel, so the page
    // fills the wizard frame.
    this.rootPanel.setMinimumSize(new Dimension(450, 350));
    this.rootPanel.setPreferredSize(new Dimension(450, 350));
    this.contentPanel.setLayout(new BorderLayout());

    this.contentPanel.setBackground(new Color(228, 210, 159));
    this.contentPanel.setMinimumSize(new Dimension(450, 320));
    this.contentPanel.setPreferredSize(new Dimension(450, 320));
    this.headerPanel.setLayout(new BorderLayout());

    this.headerPanel.setBackground(new Color(228, 210, 159));
    this.headerInnerPanel.setLayout(new BorderLayout(10, 10));

    this.headerInnerPanel.setBackground(new Color(228, 210, 159));
    this.logoPanel.setLayout(new BoxLayout(this.logoPanel, BoxLayout.X_AXIS));

    this.logoPanel.setBackground(new Color(228, 210, 159));
    this.logoPanel.setBorder(new EtchedBorder());
    // The logo box is fixed at 165x62 pixels so the header keeps its height whatever the image
    // size.
    this.logoPanel.setMaximumSize(new Dimension(165, 62));
    this.logoPanel.setMinimumSize(new Dimension(165, 62));
    this.logoPanel.setPreferredSize(new Dimension(165, 62));
    this.logoPanel.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        onLogoEntered(evt);
      }

      public void mouseExited(MouseEvent evt) {
        onLogoExited(evt);
      }
    });

    this.logoLabel.setBackground(new Color(102, 102, 102));
    this.logoLabel.setHorizontalAlignment(SwingConstants.CENTER);
    this.logoLabel.setIcon(new ImageIcon(getClass().getResource("/images/awlogo2.gif")));
    this.logoLabel.setIconTextGap(0);
    this.logoPanel.add(this.logoLabel);

    this.headerInnerPanel.add(this.logoPanel, BorderLayout.WEST);

    this.descriptionPanel.setLayout(new BorderLayout());

    // With a null inner border, the compound border draws only the etched outline.
    this.descriptionPanel.setBorder(new CompoundBorder(new EtchedBorder(),
                                                       null));
    this.descriptionArea.setBackground(new Color(228, 210, 159));
    this.descriptionArea.setEditable(false);
    this.descriptionArea.setLineWrap(true);
    this.descriptionArea.setText(
        "Specify your AWeber AutoResponder list name, and click the \"Finish\" button to generate the Opt-In configuration.");
    this.descriptionArea.setWrapStyleWord(true);
    this.descriptionArea.setMargin(new Insets(7, 10, 7, 10));
    this.descriptionPanel.add(this.descriptionArea, BorderLayout.CENTER);

    this.headerInnerPanel.add(this.descriptionPanel, BorderLayout.CENTER);

    this.headerPanel.add(headerInnerPanel, BorderLayout.CENTER);

    this.headerSpacer.setLayout(new BorderLayout());

    this.headerSpacer.setBackground(new Color(228, 210, 159));
    // A 15-pixel strip separates the header from the configuration area.
    this.headerSpacer.setMaximumSize(new Dimension(Integer.MAX_VALUE, 15));
    this.headerSpacer.setMinimumSize(new Dimension(0, 15));
    this.headerSpacer.setPreferredSize(new Dimension(0, 15));
    this.headerPanel.add(this.headerSpacer, BorderLayout.SOUTH);

    this.contentPanel.add(this.headerPanel, BorderLayout.NORTH);

    this.configPanel.setLayout(new BoxLayout(configPanel, BoxLayout.Y_AXIS));

    this.configPanel.setBackground(new Color(228, 210, 159));
    this.configPanel.setBorder(new TitledBorder(new EtchedBorder(),
                                                "AWeber AutoResponder Configuration",
                                                TitledBorder.DEFAULT_JUSTIFICATION,
                                                TitledBorder.DEFAULT_POSITION,
                                                new Font("Arial", 1, 12)));
    this.middlePanel.setLayout(new BorderLayout());

    this.middlePanel.setBackground(new Color(228, 210, 159));
    this.rightSpacerPanel.setLayout(new BoxLayout(this.rightSpacerPanel,
                                                  BoxLayout.Y_AXIS));

    this.rightSpacerPanel.setBackground(new Color(228, 210, 159));
    this.spacerTop.setBackground(new Color(228, 210, 159));
    // The two 50-pixel spacers stack in the EAST strip and reserve space to the right of the
    // provider panel.
    this.spacerTop.setMaximumSize(new Dimension(32767, 50));
    this.spacerTop.setMinimumSize(new Dimension(10, 50));
    this.spacerTop.setPreferredSize(new Dimension(10, 50));
    this.rightSpacerPanel.add(spacerTop);

    this.spacerBottom.setBackground(new Color(228, 210, 159));
    this.spacerBottom.setMaximumSize(new Dimension(32767, 50));
    this.spacerBottom.setMinimumSize(new Dimension(10, 50));
    this.spacerBottom.setPreferredSize(new Dimension(10, 50));
    this.rightSpacerPanel.add(spacerBottom);

    this.middlePanel.add(this.rightSpacerPanel, BorderLayout.EAST);

    // CENTER lets the provider panel take all the remaining width of the configuration box.
    this.middlePanel.add(optinProvider, BorderLayout.CENTER);

    this.configPanel.add(this.middlePanel);

    this.contentPanel.add(this.configPanel, BorderLayout.CENTER);

    this.footerPanel.setLayout(new BoxLayout(this.footerPanel, BoxLayout.Y_AXIS));

    this.footerPanel.setBackground(new Color(228, 210, 159));
    this.statusPanel.setLayout(new BorderLayout());

    this.statusPanel.setBackground(new Color(228, 210, 159));
    this.statusArea.setBackground(new Color(228, 210, 159));
    this.statusArea.setEditable(false);
    this.statusArea.setFont(new Font("Dialog", 0, 10));
    this.statusArea.setMargin(new Insets(5, 10, 0, 0));
    // The status area has a fixed 25-pixel height so the layout does not shift when hint text is
    // set or cleared.
    this.statusArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 25));
    this.statusArea.setMinimumSize(new Dimension(0, 25));
    this.statusArea.setPreferredSize(new Dimension(0, 25));
    this.statusPanel.add(this.statusArea, BorderLayout.NORTH);

    this.statusSeparator.setBackground(new Color(228, 210, 159));
    this.statusSeparator.setBorder(new EtchedBorder());
    this.statusSeparator.setMaximumSize(new Dimension(32767, 2));
    this.statusSeparator.setMinimumSize(new Dimension(10, 2));
    this.statusSeparator.setPreferredSize(new Dimension(10, 2));
    this.statusPanel.add(this.statusSeparator, BorderLayout.SOUTH);

    this.footerPanel.add(statusPanel);

    // The button row holds two flow groups side by side: Cancel and Advanced Designer on the left,
    // Back and Finish on the right.
    this.buttonRowPanel.setLayout(new BoxLayout(this.buttonRowPanel,
                                                BoxLayout.X_AXIS));

    this.buttonRowPanel.setBackground(new Color(228, 210, 159));
    this.leftButtonPanel.setLayout(new FlowLayout());

    this.leftButtonPanel.setBackground(new Color(228, 210, 159));
    this.cancelButton.setBackground(new Color(228, 210, 159));
    this.cancelButton.setFont(new Font("Dialog", 0, 12));
    this.cancelButton.setMnemonic(KeyEvent.VK_C);
    this.cancelButton.setText("Cancel");
    this.cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onCancel(evt);
      }
    });
    this.cancelButton.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        onCancelEntered(evt);
      }

      public void mouseExited(MouseEvent evt) {
        onCancelExited(evt);
      }
    });
    this.leftButtonPanel.add(cancelButton);

    this.advancedDesignerButton.setBackground(new Color(228, 210, 159));
    this.advancedDesignerButton.setFont(new Font("Dialog", 0, 12));
    this.advancedDesignerButton.setMnemonic(KeyEvent.VK_A);
    this.advancedDesignerButton.setText("Advanced Designer");
    this.advancedDesignerButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onAdvancedDesigner(evt);
      }
    });
    this.advancedDesignerButton.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        onAdvancedEntered(evt);
      }

      public void mouseExited(MouseEvent evt) {
        onAdvancedExited(evt);
      }
    });
    this.leftButtonPanel.add(advancedDesignerButton);

    this.buttonRowPanel.add(leftButtonPanel);

    this.navButtonPanel.setLayout(new FlowLayout());

    this.navButtonPanel.setBackground(new Color(228, 210, 159));
    this.backButton.setBackground(new Color(228, 210, 159));
    this.backButton.setFont(new Font("Dialog", 0, 12));
    this.backButton.setMnemonic(KeyEvent.VK_B);
    this.backButton.setText("< Back");
    this.backButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onBack(evt);
      }
    });
    this.backButton.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        onBackEntered(evt);
      }

      public void mouseExited(MouseEvent evt) {
        onBackExited(evt);
      }
    });
    this.navButtonPanel.add(backButton);

    this.finishButton.setBackground(new Color(228, 210, 159));
    this.finishButton.setFont(new Font("Dialog", 0, 12));
    this.finishButton.setMnemonic(KeyEvent.VK_F);
    this.finishButton.setText("Finish");
    // Finish starts enabled; onFinishEntered shows the list-name hint only while the button is
    // disabled.
    this.finishButton.setEnabled(true);
    this.finishButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onFinish(evt);
      }
    });
    this.finishButton.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        onFinishEntered(evt);
      }

      public void mouseExited(MouseEvent evt) {
        onFinishExited(evt);
      }
    });
    this.navButtonPanel.add(finishButton);

    this.buttonRowPanel.add(navButtonPanel);

    this.footerPanel.add(this.buttonRowPanel);

    this.contentPanel.add(this.footerPanel, BorderLayout.SOUTH);

    this.rootPanel.add(this.contentPanel, BorderLayout.CENTER);

    // NORTH keeps the root panel at its preferred height inside this page.
    add(this.rootPanel, BorderLayout.NORTH);
  }

  private void onFinishExited(MouseEvent evt) {
    // Every exit handler clears the status with an empty string, so a hint lasts only while the
    // pointer is over its component.
    setStatus("");
  }

  private void onFinishEntered(MouseEvent evt) {
    // The hint depends on the button's current enabled state, checked each time the pointer
    // enters.
    if (!this.finishButton.isEnabled()) {
      this.setStatus("Please specify an AWeber AutoResponder list name first.");
    }
    else {
      this.setStatus("Click to complete your AWeber AutoResponder configuration.");
    }
  }

  private void onBackExited(MouseEvent evt) {
    setStatus("");
  }

  private void onBackEntered(MouseEvent evt) {
    setStatus(
        "Click to go back to the previous step.");
  }

  private void onAdvancedExited(MouseEvent evt) {
    setStatus("");
  }

  private void onAdvancedEntered(MouseEvent evt) {
    // When the button is disabled, no hint is set, and any earlier status text stays.
    if (this.advancedDesignerButton.isEnabled()) {
      setStatus("Switch to EvaluateAnywhere's Advanced Designer.");
    }
  }

  private void onLogoExited(MouseEvent evt) {
    setStatus("");
  }

  private void onLogoEntered(MouseEvent evt) {
    setStatus("AWeber and aweber communications are trademarks of AWeber Systems, Inc.");
  }

  private void onCancelExited(MouseEvent evt) {
    setStatus("");
  }

  private void onCancelEntered(MouseEvent evt) {
    setStatus("Exit EvaluateAnywhere.");
  }

  /**
   * The order matters: the provider panel's data is refreshed before the wizard finishes. If
   * either call throws, the trace is printed and the page stays as it is; if getDataUpdate throws,
   * finishing is never requested.
   */
  private void onFinish(ActionEvent evt) {
    try {
      // fetch updated data from the AWeber provider panel
      this.optinProvider.getDataUpdate();
      // launch configuration
      this.wizardPanel.setFinishConfigurationAction();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onBack(ActionEvent evt) {
    try {
      if (this.wizardPanel != null) {
        // Going back is left to the wizard panel; without a linked wizard panel the click does
        // nothing.
        this.wizardPanel.setBack();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onAdvancedDesigner(ActionEvent evt) {
    // The call is made without a null check or a catch, unlike the other actions.
    this.wizardPanel.setLaunchAdvancedDesigner();
  }

  /**
   * Leaves the wizard for the advanced designer
   */
  private void onCancel(ActionEvent evt) {
    try {
      this.wizardPanel.setLaunchAdvancedDesigner();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setMasterStatusController(Object masterComp) {
    // The cast requires a PaymentsWizardMainPanel; any other object throws ClassCastException
    // here.
    this.wizardPanel = (PaymentsWizardMainPanel) masterComp;

  }

  protected void setStatus(String statusStr) {
    // The whole status text is replaced; there is no queue or history of messages.
    this.statusArea.setText(statusStr);
  }
}
