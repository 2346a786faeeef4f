/*
 * Shows a modal OK/Cancel dialog wrapped around one SelectedLocalesPanel held in a static field,
 * so locale choices carry over from one dialog to the next. The static getters read the chosen
 * locales from that panel. showLanguageChooserDialog creates the panel on first use and resets
 * accepted. It then blocks on setVisible until OK or Cancel hides the dialog, reads accepted, and
 * disposes the dialog.
 */
package com.lannodor.ea.design.autoupdate.builder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class LanguageChooser extends JDialog {
        
  /**
   * These are static, so the locale selection persists across dialogs. accepted is reset for each
   * dialog and holds its OK or Cancel result.
   */
  private static SelectedLocalesPanel localesPanel = null;
  private static boolean accepted = false;
  private JPanel currentPanel = new JPanel();
  private JPanel buttonPanel;
  private JButton cancelButton;
  private JPanel mainPanel;
  private JButton okButton;

  /**
   * These getters dereference localesPanel, which is null until a showLanguageChooserDialog call
   * creates it.
   */
  public static String getMessageLocales() {
    return localesPanel.getMessageLocales();
  }

  public static String getMessageLocalesNames() {
    return localesPanel.getMessageLocalesNames();
  }

  public static String getMessageBuildLocales() {
    return localesPanel.getMessageBuildLocales();
  }
  
  public static boolean showLanguageChooserDialog(Frame parent, String title) {
    if (localesPanel == null) {
      localesPanel = new SelectedLocalesPanel();
    }
    accepted = false;
    LanguageChooser dialog = new LanguageChooser(parent, true, title);
    // The dialog is modal, so this call blocks until onOk or onCancel hides it or the window is
    // closed. Closing the window leaves accepted false, as reset above.
    dialog.setVisible(true);
    boolean myAccepted = accepted;
    dialog.dispose();
    return myAccepted;
  }
  
  /**
   * The four hints reach the panel only if this overload is the first to create it. Once
   * localesPanel exists, they are ignored.
   */
  public static boolean showLanguageChooserDialog(Frame parent, String title, String hint1, String hint2, String hint3, String hint4) {
    if (localesPanel == null) {
      localesPanel = new SelectedLocalesPanel(hint1, hint2, hint3, hint4);
    }
    accepted = false;
    LanguageChooser dialog = new LanguageChooser(parent, true, title);
    dialog.setVisible(true);
    boolean myAccepted = accepted;
    dialog.dispose();
    return myAccepted;
  }

  public LanguageChooser(Frame parent, boolean modal, String title) {
    super(parent, modal);
    initComponents();
    showPanel(localesPanel);
    setTitle(title);
    // This fixed size replaces the size set by pack in initComponents. On a 1920 by 1080 screen,
    // the centring below puts the top-left corner at 753, 348.
    setSize(414, 383);
    // Center the dialog
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    int w = getSize().width;
    int h = getSize().height;
    setLocation( (screen.width - w) / 2, (screen.height - h) / 2);
  }

  private void showPanel(JPanel newPanel) {
    try {
      this.currentPanel.setVisible(false);
      // Each new dialog moves the shared localesPanel into its own mainPanel. Swing removes it
      // from any earlier parent when it is added here.
      mainPanel.removeAll();
      this.currentPanel = newPanel;
      this.mainPanel.add(this.currentPanel, BorderLayout.CENTER);
      this.currentPanel.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initComponents() {
    mainPanel = new JPanel();
    buttonPanel = new JPanel();
    okButton = new JButton();
    cancelButton = new JButton();

    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    mainPanel.setLayout(new BorderLayout());

    getContentPane().add(mainPanel, BorderLayout.CENTER);

    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));

    okButton.setFont(new Font("Arial", 0, 12));
    okButton.setMnemonic('O');
    okButton.setText("OK");
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onOk(evt);
      }
    });

    buttonPanel.add(okButton);

    cancelButton.setFont(new Font("Arial", 0, 12));
    cancelButton.setMnemonic('C');
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onCancel(evt);
      }
    });

    buttonPanel.add(cancelButton);

    getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    pack();
  }

  private void onCancel(ActionEvent evt) {
    accepted = false;
    setVisible(false);
  }

  private void onOk(ActionEvent evt) {
    accepted = true;
    setVisible(false);
  }

}
