package com.lannodor.ea.design.common.localechooser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/**
 * Modal dialog that picks one locale (language with optional country, e.g. "fr_CA") for the
 * project's locale list. The result is kept in static state, read after the dialog has closed;
 * LanguageSelector offers the languages alone and shares that state.
 */
public class LocaleSelector extends javax.swing.JDialog {

    /** -1 means cancelled or closed, 0 means OK. */
    private static int dialogResult = -1;
    /**
     * Both strings keep the last OK's values across dialogs. A cancel leaves them as they were, so
     * read them only after a result of 0.
     */
    private static String localeString = "";
    private static String localeNameString = "";

    /** The locales offered, in the list's order. */
    private Locale[] locales;

    /** This method shows the dialog and blocks until it is closed.
        @return 0 after OK, -1 after Cancel or the close box
    */
    public static int showLocaleSelectorDialog() {
        // The project keeps codes and names as comma lists, so locales whose name holds a comma
        // are left out, as are the root locale and those with a variant, script or extension,
        // whose codes are no bundle suffix.
        ArrayList list = new ArrayList();
        Locale[] available = Locale.getAvailableLocales();
        for (int i = 0; i < available.length; i++) {
            // The root locale gives "", and locales with a script or extension contain "#", e.g.
            // "sr_BA_#Latn". Both are left out.
            String code = available[i].toString();
            if (!code.equals("") && code.indexOf('#') < 0 && available[i].getVariant().equals("")
                    && available[i].getDisplayName().indexOf(',') < 0) {
                list.add(available[i]);
            }
        }
        return showSelectorDialog(new LocaleSelector(list, "Locale Chooser"));
    }//end of showLocaleSelectorDialog

    /** This method shows a chooser and blocks until it is closed.
        @return 0 after OK, -1 after Cancel or the close box
    */
    protected static int showSelectorDialog(LocaleSelector dialog) {
        // The dialog is modal, so this blocks until OK, Cancel or the close box disposes it.
        dialog.setVisible(true);
        dialog.dispose();
        return dialogResult;
    }//end of showSelectorDialog

    /** @return The code of the locale chosen last, e.g. "fr_CA"
    */
    public static String getLocaleString() {
        return localeString;
    }//end of getLocaleString

    /** @return The display name of the locale chosen last, e.g. "French (Canada)"
    */
    public static String getLocaleNameString() {
        return localeNameString;
    }//end of getLocaleNameString

    /** @param list - the locales offered, sorted here by display name
        @param title - the dialog's title
    */
    protected LocaleSelector(ArrayList list, String title) {
        // No owner frame; true makes the dialog modal.
        super((java.awt.Frame) null, true);
        locales = (Locale[]) list.toArray(new Locale[list.size()]);
        // Sorted case-insensitively by display name in the default locale.
        Arrays.sort(locales, new Comparator() {
            public int compare(Object a, Object b) {
                return ((Locale) a).getDisplayName().compareToIgnoreCase(((Locale) b).getDisplayName());
            }
        });
        String[] names = new String[locales.length];
        for (int i = 0; i < locales.length; i++) {
            // Rows read e.g. "French (Canada) - fr_CA". A row's index equals its index in locales,
            // and okClicked relies on this.
            names[i] = locales[i].getDisplayName() + " - " + locales[i].toString();
        }
        initComponents(names, title);

        // The result is reset so that closing with the window box reads as a cancel.
        dialogResult = -1;
        // Centred on screen. This comes after pack in initComponents so the packed size is used.
        setLocationRelativeTo(null);
    }//end of a constructor

    private void initComponents(String[] names, String title) {
        localeList = new javax.swing.JList(names);
        localeList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // The first row is preselected so OK works at once. An empty list leaves nothing selected.
        localeList.setSelectedIndex(0);
        localeList.setFont(new java.awt.Font("Arial", 0, 12));
        javax.swing.JScrollPane scrollPane = new javax.swing.JScrollPane(localeList);
        scrollPane.setPreferredSize(new java.awt.Dimension(300, 300));

        okButton = new javax.swing.JButton();
        okButton.setFont(new java.awt.Font("Arial", 0, 12));
        okButton.setMnemonic('O');
        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okClicked(evt);
            }
        });

        cancelButton = new javax.swing.JButton();
        cancelButton.setFont(new java.awt.Font("Arial", 0, 12));
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelClicked(evt);
            }
        });

        javax.swing.JPanel buttonPanel = new javax.swing.JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);

        // Closing with the window box disposes the dialog and leaves dialogResult at -1.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(title);
        setResizable(false);
        getContentPane().add(scrollPane, java.awt.BorderLayout.CENTER);
        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);
        // Enter triggers OK.
        getRootPane().setDefaultButton(okButton);
        pack();
    }

    /** This method is called when the 'Cancel' button is clicked
    */
    private void cancelClicked(java.awt.event.ActionEvent evt) {
        // Only the result is reset; the strings from an earlier OK are kept.
        dialogResult = -1;
        dispose();
    }

    /** This method is called when the 'OK' button is clicked. Without a selection it does nothing.
    */
    private void okClicked(java.awt.event.ActionEvent evt) {
        int index = localeList.getSelectedIndex();
        // With no selection the dialog stays open.
        if (index < 0) {
            return;
        }
        // Both strings are set before the result becomes 0.
        localeString = locales[index].toString();
        localeNameString = locales[index].getDisplayName();
        dialogResult = 0;
        dispose();
    }

    private javax.swing.JList localeList;
    private javax.swing.JButton okButton;
    private javax.swing.JButton cancelButton;

}//end of LocaleSelector
