/*
 * Shows a read-only text pane filling the panel, listing the URL schemes and request methods
 * supported when configuring an unlisted payment processing provider.
 */
package com.lannodor.ea.design.payments.provider.panels;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JTextPane;

/**
 * The <b><i><b>CustomOptinProvider</b></i></b> class shows the supported options for
 * configuring an unlisted payment processing provider.
 */
public class CustomOptinProvider extends JPanel {
  private JTextPane textPane;

  public CustomOptinProvider() {
    this.initComponents();

  }

  private void initComponents() {
    this.textPane = new JTextPane();

    setLayout(new BorderLayout());

    // The panel's background color is copied once, at build time, so the pane blends in; later
    // background changes on the panel are not passed on.
    this.textPane.setBackground(this.getBackground());
    this.textPane.setEditable(false);
    this.textPane.setFont(new Font("Arial", Font.PLAIN, 11));
    this.textPane.setText("To configure an unlisted payment processing provider the supported options are:\n\nHTTP, or HTTPS URL\nGET, or POST request method\n\nAn existing web based payment processing service may be implemented. PHP, JSP, ASP, Perl, and Java Servlets all support HTTP requests.");
    this.add(this.textPane, BorderLayout.CENTER);
  }


}
