/*
 * Shows a fixed, read-only explanation of how an unlisted opt-in or autoresponder provider can be
 * configured: the supported URL schemes, the request methods and the server-side options. The
 * single text pane fills the panel through BorderLayout.
 */
package com.lannodor.ea.design.optin.provider.panels;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JTextPane;

/**
 * Describes the supported options for configuring an unlisted provider.
 *
 */
public class CustomOptinProvider extends JPanel {
  private JTextPane infoPane;

  /**
   * Creates new form CustomOptinProvider.
   */
  public CustomOptinProvider() {
    initComponents();
  }

  private void initComponents() {
    infoPane = new JTextPane();

    setLayout(new BorderLayout());

    // Copies the panel's background once at build time, so the pane blends with it; a later change
    // to the panel's color is not carried over.
    infoPane.setBackground(getBackground());
    infoPane.setEditable(false);
    infoPane.setFont(new Font("Arial", 0, 11));
    infoPane.setText(
        "To configure an unlisted Opt-In and/or Autoresponder provider the supported options are:\n\nHTTP, or HTTPS URL\nGET, or POST request method\n\nAn existing web based Autoresponder service can be implemented, and server-side technology can be used to create an Opt-In list. PHP, JSP, ASP, Perl, and Java Servlets all support HTTP requests. ");
    add(infoPane, BorderLayout.CENTER);
  }
}
