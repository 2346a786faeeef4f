/*
 * Builds one wizard page for configuring an AWeber AutoResponder: a header with logo and
 * instructions, a titled box holding an AWeberOptinProvider form, a one-line status area, and
 * Cancel, Advanced Designer, Back and Finish buttons. The form and this panel are linked both
 * ways: the constructor hands this panel to the provider, and setMasterStatusController must
 * supply the owning OptinWizardMainPanel before the buttons can act. Hovering over the logo or a
 * button writes a hint into the status area, and leaving clears it. Finish pulls the form's data
 * first and then asks the controller to finish; Cancel and Advanced Designer both ask it to launch
 * the Advanced Designer, and Back asks it to step back.
 */
package com.lannodor.ea.design.optin.provider.panels;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Main status panel for AWeber provider panel.
 *
 */
public class AWeberProviderMainPanel extends EAPanel {
  /**
   * The embedded form; it is created with this panel and placed in the center of providerPanel by
   * initComponents.
   */
  private AWeberOptinProvider provider = new AWeberOptinProvider();
  /**
   * Stays null until setMasterStatusController is called; onBack skips its call while it is null,
   * and the other button handlers call it directly.
   */
  OptinWizardMainPanel masterController = null;
  private JButton backButton;
  private JButton advancedButton;
  private JPanel configPanel;
  private JPanel outerPanel;
  private JButton cancelButton;
  private JTextArea statusArea;
  private JPanel statusSeparator;
  private JPanel leftButtonPanel;
  private JTextArea descriptionArea;
  private JPanel descriptionPanel;
  private JLabel logoLabel;
  private JPanel logoPanel;
  private JPanel contentPanel;
  private JPanel eastPanel;
  private JButton finishButton;
  private JPanel headerPanel;
  private JPanel headerSpacer;
  private JPanel rightButtonPanel;
  private JPanel providerPanel;
  private JPanel bottomPanel;
  private JPanel buttonBarPanel;
  private JPanel statusPanel;
  private JPanel spacerBottom;
  private JPanel spacerTop;
  private JPanel topPanel;

  /**
   * Creates new form AWeberProviderMainPanel.
   */
  public AWeberProviderMainPanel() {
    // The provider is linked to this panel only after initComponents has created and placed all
    // components.
    initComponents();
    provider.setMasterStatusController(this);
  }

  /**
   * Creates every component first and then configures and nests them: outerPanel wraps
   * contentPanel, whose NORTH holds the header, CENTER the titled configuration box, and SOUTH the
   * status line and button bar.
   */
  private void initComponents() {
    outerPanel = new JPanel();
    contentPanel = new JPanel();
    topPanel = new JPanel();
    headerPanel = new JPanel();
    logoPanel = new JPanel();
    logoLabel = new JLabel();
    descriptionPanel = new JPanel();
    descriptionArea = new JTextArea();
    headerSpacer = new JPanel();
    configPanel = new JPanel();
    providerPanel = new JPanel();
    eastPanel = new JPanel();
    spacerTop = new JPanel();
    spacerBottom = new JPanel();
    bottomPanel = new JPanel();
    statusPanel = new JPanel();
    statusArea = new JTextArea();
    statusSeparator = new JPanel();
    buttonBarPanel = new JPanel();
    leftButtonPanel = new JPanel();
    cancelButton = new JButton();
    advancedButton = new JButton();
    rightButtonPanel = new JPanel();
    backButton = new JButton();
    finishButton = new JButton();

    setLayout(new BorderLayout());

    // Every panel, text area and button below repeats the background color 228,210,159; a new
    // component needs the same color to match.
    setBackground(new Color(228, 210, 159));
    outerPanel.setLayout(new BorderLayout());

    outerPanel.setBackground(new Color(228, 210, 159));
    // The 15-pixel empty border on each side leaves 420x320 inside the 450x350 outer panel, and
    // contentPanel, which asks for 450x320, is laid out in that space.
    outerPanel.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(
        15, 15, 15, 15)));
    outerPanel.setMinimumSize(new java.awt.Dimension(450, 350));
    outerPanel.setPreferredSize(new java.awt.Dimension(450, 350));
    contentPanel.setLayout(new BorderLayout());

    contentPanel.setBackground(new Color(228, 210, 159));
    contentPanel.setMinimumSize(new java.awt.Dimension(450, 320));
    contentPanel.setPreferredSize(new java.awt.Dimension(450, 320));
    topPanel.setLayout(new BorderLayout());

    topPanel.setBackground(new Color(228, 210, 159));
    headerPanel.setLayout(new BorderLayout(10, 10));

    headerPanel.setBackground(new Color(228, 210, 159));
    logoPanel.setLayout(new BoxLayout(logoPanel, BoxLayout.X_AXIS));

    logoPanel.setBackground(new Color(228, 210, 159));
    logoPanel.setBorder(new EtchedBorder());
    logoPanel.setMaximumSize(new Dimension(165, 62));
    logoPanel.setMinimumSize(new Dimension(165, 62));
    logoPanel.setPreferredSize(new Dimension(165, 62));
    // Hovering over the logo shows the trademark notice in the status area, and leaving clears it.
    logoPanel.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        logoEntered(evt);
      }

      public void mouseExited(java.awt.event.MouseEvent evt) {
        logoExited(evt);
      }
    });

    logoLabel.setBackground(new Color(102, 102, 102));
    logoLabel.setHorizontalAlignment(SwingConstants.CENTER);
    logoLabel.setIcon(new ImageIcon(getClass().getResource(
        "/images/awlogo2.gif")));
    logoLabel.setIconTextGap(0);
    logoPanel.add(logoLabel);

    headerPanel.add(logoPanel, BorderLayout.WEST);

    descriptionPanel.setLayout(new BorderLayout());

    descriptionPanel.setBorder(new CompoundBorder(new EtchedBorder(), null));
    descriptionArea.setBackground(new Color(228, 210, 159));
    descriptionArea.setEditable(false);
    descriptionArea.setLineWrap(true);
    descriptionArea.setText(
        "Specify your AWeber AutoResponder list name, and click the \"Finish\" button to generate the Opt-In configuration.");
    descriptionArea.setWrapStyleWord(true);
    descriptionArea.setMargin(new java.awt.Insets(7, 10, 7, 10));
    descriptionPanel.add(descriptionArea, BorderLayout.CENTER);

    headerPanel.add(descriptionPanel, BorderLayout.CENTER);

    topPanel.add(headerPanel, BorderLayout.CENTER);

    headerSpacer.setLayout(new BorderLayout());

    headerSpacer.setBackground(new Color(228, 210, 159));
    // A fixed 15-pixel gap between the header and the configuration box.
    headerSpacer.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 15));
    headerSpacer.setMinimumSize(new java.awt.Dimension(0, 15));
    headerSpacer.setPreferredSize(new java.awt.Dimension(0, 15));
    topPanel.add(headerSpacer, BorderLayout.SOUTH);

    contentPanel.add(topPanel, BorderLayout.NORTH);

    configPanel.setLayout(new BoxLayout(configPanel, BoxLayout.Y_AXIS));

    configPanel.setBackground(new Color(228, 210, 159));
    configPanel.setBorder(new TitledBorder(new EtchedBorder(),
        "AWeber AutoResponder Configuration", TitledBorder.DEFAULT_JUSTIFICATION,
        TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12)));
    providerPanel.setLayout(new BorderLayout());

    providerPanel.setBackground(new Color(228, 210, 159));
    eastPanel.setLayout(new BoxLayout(eastPanel, BoxLayout.Y_AXIS));

    eastPanel.setBackground(new Color(228, 210, 159));
    spacerTop.setBackground(new Color(228, 210, 159));
    // The two 50-pixel spacers give eastPanel a preferred size of 10 wide by 100 high beside the
    // provider form.
    spacerTop.setMaximumSize(new java.awt.Dimension(32767, 50));
    spacerTop.setMinimumSize(new java.awt.Dimension(10, 50));
    spacerTop.setPreferredSize(new java.awt.Dimension(10, 50));
    eastPanel.add(spacerTop);

    spacerBottom.setBackground(new Color(228, 210, 159));
    spacerBottom.setMaximumSize(new java.awt.Dimension(32767, 50));
    spacerBottom.setMinimumSize(new java.awt.Dimension(10, 50));
    spacerBottom.setPreferredSize(new java.awt.Dimension(10, 50));
    eastPanel.add(spacerBottom);

    providerPanel.add(eastPanel, BorderLayout.EAST);

    // The provider form fills the rest of providerPanel.
    providerPanel.add(provider, BorderLayout.CENTER);

    configPanel.add(providerPanel);

    contentPanel.add(configPanel, BorderLayout.CENTER);

    bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));

    bottomPanel.setBackground(new Color(228, 210, 159));
    statusPanel.setLayout(new BorderLayout());

    statusPanel.setBackground(new Color(228, 210, 159));
    statusArea.setBackground(new Color(228, 210, 159));
    statusArea.setEditable(false);
    statusArea.setFont(new java.awt.Font("Dialog", 0, 10));
    statusArea.setMargin(new java.awt.Insets(5, 10, 0, 0));
    // Height is fixed at 25 pixels, so showing or clearing a hint does not change the layout; it
    // holds one line of 10-point text.
    statusArea.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 25));
    statusArea.setMinimumSize(new java.awt.Dimension(0, 25));
    statusArea.setPreferredSize(new java.awt.Dimension(0, 25));
    statusPanel.add(statusArea, BorderLayout.NORTH);

    statusSeparator.setBackground(new Color(228, 210, 159));
    statusSeparator.setBorder(new EtchedBorder());
    statusSeparator.setMaximumSize(new java.awt.Dimension(32767, 2));
    statusSeparator.setMinimumSize(new java.awt.Dimension(10, 2));
    statusSeparator.setPreferredSize(new java.awt.Dimension(10, 2));
    statusPanel.add(statusSeparator, BorderLayout.SOUTH);

    bottomPanel.add(statusPanel);

    // The left flow panel holds Cancel and Advanced Designer and the right one holds Back and
    // Finish; the X-axis box places them side by side.
    buttonBarPanel.setLayout(new BoxLayout(buttonBarPanel, BoxLayout.X_AXIS));

    buttonBarPanel.setBackground(new Color(228, 210, 159));
    leftButtonPanel.setLayout(new FlowLayout());

    leftButtonPanel.setBackground(new Color(228, 210, 159));
    cancelButton.setBackground(new Color(228, 210, 159));
    cancelButton.setFont(new java.awt.Font("Dialog", 0, 12));
    cancelButton.setMnemonic('C');
    cancelButton.setText("Cancel");
    // Cancel and Advanced Designer end in the same controller call, setLaunchAdvancedDesigner.
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onCancel(evt);
      }
    });
    cancelButton.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        cancelEntered(evt);
      }

      public void mouseExited(java.awt.event.MouseEvent evt) {
        cancelExited(evt);
      }
    });
    leftButtonPanel.add(cancelButton);

    advancedButton.setBackground(new Color(228, 210, 159));
    advancedButton.setFont(new java.awt.Font("Dialog", 0, 12));
    advancedButton.setMnemonic('A');
    advancedButton.setText("Advanced Designer");
    advancedButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onAdvanced(evt);
      }
    });
    advancedButton.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        advancedEntered(evt);
      }

      public void mouseExited(java.awt.event.MouseEvent evt) {
        advancedExited(evt);
      }
    });
    leftButtonPanel.add(advancedButton);

    buttonBarPanel.add(leftButtonPanel);

    rightButtonPanel.setLayout(new FlowLayout());

    rightButtonPanel.setBackground(new Color(228, 210, 159));
    backButton.setBackground(new Color(228, 210, 159));
    backButton.setFont(new java.awt.Font("Dialog", 0, 12));
    backButton.setMnemonic('B');
    backButton.setText("< Back");
    backButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onBack(evt);
      }
    });
    backButton.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        backEntered(evt);
      }

      public void mouseExited(java.awt.event.MouseEvent evt) {
        backExited(evt);
      }
    });
    rightButtonPanel.add(backButton);

    finishButton.setBackground(new Color(228, 210, 159));
    finishButton.setFont(new java.awt.Font("Dialog", 0, 12));
    finishButton.setMnemonic('F');
    finishButton.setText("Finish");
    // finishEntered reads this enabled state to choose its hint.
    finishButton.setEnabled(true);
    finishButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onFinish(evt);
      }
    });
    finishButton.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        finishEntered(evt);
      }

      public void mouseExited(java.awt.event.MouseEvent evt) {
        finishExited(evt);
      }
    });
    rightButtonPanel.add(finishButton);

    buttonBarPanel.add(rightButtonPanel);

    bottomPanel.add(buttonBarPanel);

    contentPanel.add(bottomPanel, BorderLayout.SOUTH);

    outerPanel.add(contentPanel, BorderLayout.CENTER);

    // NORTH gives the page its preferred 350-pixel height instead of stretching it to fill the
    // parent.
    add(outerPanel, BorderLayout.NORTH);
  }

  /**
   * Each Exited handler clears the status, so a hint is shown only while the pointer is over its
   * component.
   */
  private void finishExited(MouseEvent evt) {
    setStatus("");
  }

  private void finishEntered(MouseEvent evt) {
    // A disabled Finish button asks for a list name, and an enabled one describes completing the
    // setup.
    if (!finishButton.isEnabled()) {
      setStatus("Please specify an AWeber AutoResponder list name first.");
    } else {
      setStatus("Click to complete your AWeber AutoResponder configuration.");
    }
  }

  private void backExited(MouseEvent evt) {
    setStatus("");
  }

  private void backEntered(MouseEvent evt) {
    setStatus("Click to go back to the previous step.");
  }

  private void advancedExited(MouseEvent evt) {
    setStatus("");
  }

  private void advancedEntered(MouseEvent evt) {
    // While the button is disabled no hint is written, and the status keeps its previous text.
    if (advancedButton.isEnabled()) {
      setStatus("Switch to EvaluateAnywhere's Advanced Designer.");
    }
  }

  private void logoExited(MouseEvent evt) {
    setStatus("");
  }

  private void logoEntered(MouseEvent evt) {
    setStatus(
        "AWeber and aweber communications are trademarks of AWeber Systems, Inc.");
  }

  private void cancelExited(MouseEvent evt) {
    setStatus("");
  }

  private void cancelEntered(MouseEvent evt) {
    setStatus("Cancel");
  }

  private void onFinish(ActionEvent evt) {
    try {
      // Order matters: the form's data is pulled before the controller is told to finish; if
      // getDataUpdate throws, the finish call is skipped and the exception is only printed.
      provider.getDataUpdate();
      masterController.setFinishConfigurationAction();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onBack(ActionEvent evt) {
    try {
      // Back does nothing until a controller has been set.
      if (masterController != null) {
        masterController.setBack();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onAdvanced(ActionEvent evt) {
    // Makes the same controller call as onCancel, but any exception here propagates to the caller
    // instead of being printed.
    masterController.setLaunchAdvancedDesigner();
  }

  private void onCancel(ActionEvent evt) {
    try {
      masterController.setLaunchAdvancedDesigner();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setMasterStatusController(Object controller) {
    // The parameter is typed Object but is cast at once, so anything other than an
    // OptinWizardMainPanel fails here with a ClassCastException; null is accepted and leaves the
    // buttons without a controller.
    this.masterController = (OptinWizardMainPanel) controller;
  }

  /**
   * Replaces the one-line status text, and an empty string blanks it; protected, so subclasses can
   * also write hints.
   */
  protected void setStatus(String message) {
    statusArea.setText(message);
  }
}
