/*
 * Shows a modal dialog in which the user picks message locales through one SelectedLocalesPanel
 * shared by all dialogs, and reports whether OK was pressed. Each static showLanguageChooserDialog
 * creates that panel on first use, then builds and displays a centred dialog embedding it. Display
 * blocks until OK, Cancel or a window close hides the dialog; the method then reads the static
 * dialogAccepted flag and disposes the dialog. The static getters read the chosen locales from the
 * shared panel, so they need a prior show call.
 */
package com.lannodor.ea.design.messaging.builder;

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
     * Static and created only once, so every dialog embeds the same panel object. The locale
     * strings passed to the longer overload are used only by the call that creates it.
     */
    private static SelectedLocalesPanel selectedLocales = null;
    private static boolean dialogAccepted = false;
    private JPanel contentPanel;
    private JPanel localesPanel = new JPanel();
    private JPanel buttonPanel;
    private JButton cancelButton;
    private JButton okButton;

    /**
     * selectedLocales stays null until a showLanguageChooserDialog call has created it.
     */
    public static String getMessageLocales() {
        return selectedLocales.getMessageLocales();
    }
    
    public static String getMessageLocalesNames() {
        return selectedLocales.getMessageLocalesNames();
    }
    
    public static String getMessageBuildLocales() {
        return selectedLocales.getMessageBuildLocales();
    }
    /**
     * setVisible(true) blocks on this modal dialog until onOk or onCancel hides it or the window
     * is closed; the flag is copied before dispose.
     */
    public static boolean showLanguageChooserDialog(java.awt.Frame parent, String title) {
        if (selectedLocales == null) {
        selectedLocales = new SelectedLocalesPanel();
        }
        LanguageChooser dialog = new LanguageChooser(parent, true, title);
        dialog.setVisible(true);
        boolean accepted = dialogAccepted;
        dialog.dispose();
        return accepted;
    }
    
    public static boolean showLanguageChooserDialog(java.awt.Frame parent, String title, String messageLocales, String messageLocalesNames, String messageBuildLocales, String messageBuildLocalesNames) {
        if (selectedLocales == null) {
        selectedLocales = new SelectedLocalesPanel(messageLocales, messageLocalesNames, messageBuildLocales, messageBuildLocalesNames);
        }
        LanguageChooser dialog = new LanguageChooser(parent, true, title);
        dialog.setVisible(true);
        boolean accepted = dialogAccepted;
        dialog.dispose();
        return accepted;
    }
    
    /**
     * Creates new form LanguageChooser
     */
    public LanguageChooser(java.awt.Frame parent, boolean modal, String title) {
        super(parent, modal);
        // Reset on each construction, so closing the window without pressing a button reports
        // false.
        dialogAccepted = false;
        initComponents();
        setLocalesPanel(selectedLocales);
        setTitle(title);
        // Replaces the size chosen by pack() in initComponents, then centres the dialog: on a
        // 1920x1080 screen, (1920-414)/2 = 753 and (1080-383)/2 = 348 give the top-left corner.
        setSize(414, 383); 
        Dimension screenSize = Toolkit.getDefaultToolkit()
                .getScreenSize();
        int width = getSize().width;
        int height = getSize().height;
        setLocation((screenSize.width - width) / 2,
                (screenSize.height - height) / 2);
    }
    
    /**
     * Hides the placeholder panel and clears contentPanel, so the shared locales panel is the only
     * child in its Center region.
     */
    private void setLocalesPanel(JPanel panel) {
        try {
            localesPanel.setVisible(false);
            contentPanel.removeAll();
            localesPanel = panel;
            contentPanel.add(localesPanel, "Center");
            localesPanel.setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        this.contentPanel = new JPanel();
        this.buttonPanel = new JPanel();
        this.okButton = new JButton();
        this.cancelButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        this.contentPanel.setLayout(new BorderLayout());

        getContentPane().add(this.contentPanel, "Center");

        // FlowLayout(1, 5, 10) centres the buttons, with 5-pixel horizontal and 10-pixel vertical
        // gaps.
        this.buttonPanel.setLayout(new FlowLayout(1, 5, 10));

        this.okButton.setFont(new Font("Arial", 0, 12));
        this.okButton.setMnemonic('O');
        this.okButton.setText("OK");
        this.okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event) {
            LanguageChooser.this.onOk(event);
            }
        });
        this.buttonPanel.add(this.okButton);

        this.cancelButton.setFont(new Font("Arial", 0, 12));
        this.cancelButton.setMnemonic('C');
        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event) {
            LanguageChooser.this.onCancel(event);
            }
        });
        this.buttonPanel.add(this.cancelButton);

        getContentPane().add(this.buttonPanel, "South");

        pack();
    }
  /**
   * The flag is set before hiding, because hiding returns control to the waiting show method,
   * which reads dialogAccepted straight away.
   */
  private void onCancel(ActionEvent event)
  {
    dialogAccepted = false;
    setVisible(false);
  }
  
  private void onOk(ActionEvent event)
  {
    dialogAccepted = true;
    setVisible(false);
  }
}
