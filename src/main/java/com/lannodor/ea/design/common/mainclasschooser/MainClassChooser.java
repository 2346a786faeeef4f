/*
 * Lets the user pick a jar file and then a class in it that has a public method named main, and
 * returns that class's dotted name. getMainClass shows a file chooser and reads every .class entry
 * of the chosen jar. It loads each entry through a URLClassLoader on that jar and keeps the
 * classes whose public methods include one named main. showClassList then opens this modal dialog
 * with those names. The list and the approved flag are static, so the dialog must be built before
 * the list is filled, and the OK, Cancel and window-closed handlers set approved before hiding the
 * dialog so the caller can read it after show returns.
 */
package com.lannodor.ea.design.common.mainclasschooser;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileFilter;

public class MainClassChooser extends JDialog {
    private JPanel buttonPanel;
    /**
     * Set to true only by OK, and to false by Cancel or by closing the window; it is static so the
     * static showClassList can read it once the modal dialog returns.
     */
    private static boolean approved = false;
    private JPanel listPanel;
    private JPanel eastPanel;
    /**
     * Static and reassigned by initComponents on every construction, so it refers to the list of
     * the dialog built most recently.
     */
    private static JList classList;
    private JPanel northPanel;
    private JButton okButton;
    private JPanel westPanel;
    private JScrollPane listScrollPane;
    private JButton cancelButton;

    public MainClassChooser(Frame frame, boolean modal) {
        super(frame, modal);
        initComponents();
        setResizable(false);
        setTitle("Choose Main Class");
        // This fixed size replaces the size that pack computed in initComponents.
        setSize(355, 265);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int nWidth = getSize().width;
        int nHeight = getSize().height;
        // Centres the dialog: on a 1920 by 1080 screen it lands at x = (1920 - 355) / 2 = 782 and
        // y = (1080 - 265) / 2 = 407.
        setLocation((screenSize.width - nWidth) / 2, (screenSize.height - nHeight) / 2);
    }

    /**
     * Shows the given names, waits until the modal dialog is hidden, and returns the selected
     * entry with slashes turned into dots, so com/foo/Bar becomes com.foo.Bar. It returns an empty
     * string when nothing is selected, when the dialog was not approved, or when anything throws.
     */
    private static String showClassList(Component component, String[] sAvailableClassList) {
        String sAvailableClass = "";
        try {
            // Must come before setListData, because building the dialog is what creates the static
            // classList that is filled next.
            MainClassChooser classChooser = new MainClassChooser(null, true);
            classList.setListData(sAvailableClassList);
            // Blocks here because the dialog is modal, and returns once a handler calls
            // setVisible(false).
            classChooser.show();
            // The selection counts only when OK closed the dialog.
            if (approved && classList.getSelectedIndex() != -1) {
                sAvailableClass = sAvailableClassList[classList.getSelectedIndex()];
            }
            classChooser.dispose();
            sAvailableClass = sAvailableClass.replaceAll("/", ".");
            return sAvailableClass;
        } catch (Exception e) {
        }
        return sAvailableClass;
    }

    /**
     * Returns null when no file is selected, an empty string when the jar has no class with a main
     * method or reading it fails, and otherwise whatever showClassList returns.
     */
    public static String getMainClass(Component component) {
        File jarFile = (File) null;
        String MainClass = "";
        if (jarFile == null) {
            JFileChooser fileChooser = new JFileChooser();
            fileChooser.setMultiSelectionEnabled(false);
            fileChooser.setAcceptAllFileFilterUsed(false);
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            FileFilter fileFilter = new FileFilter() {
                public boolean accept(File f) {
                    // Directories pass so the user can move through folders; file names must end
                    // in lowercase .jar, because endsWith is case-sensitive.
                    return (f.getName().endsWith(".jar") || f.isDirectory());
                }

                public String getDescription() {
                    return "*.jar";
                }
            };
            fileChooser.setFileFilter(fileFilter);
            fileChooser.setDialogTitle("Select the Jar File containing the Application Main Class");
            fileChooser.showOpenDialog(component);
            // The chooser's return value is not checked; only whether a file is selected decides
            // what happens next.
            jarFile = fileChooser.getSelectedFile();
            if (jarFile == null) return null;
        }
        if (MainClass.equals("")) {
            try {
                JarInputStream jarInputStream = new JarInputStream(new FileInputStream(jarFile));
                JarEntry jarEntry;
                Vector vctAvailableClasses = new Vector();
                // Classes are loaded from this jar so that their public methods can be inspected
                // by reflection.
                URL[] urlAray = new URL[]{jarFile.toURL()};
                URLClassLoader loader = new URLClassLoader(urlAray);
                while ((jarEntry = jarInputStream.getNextJarEntry()) != null) {
                    // Only entries whose names end in .class, in any letter case, go on; the
                    // others, such as resources and directories, are closed and skipped.
                    if (!jarEntry.getName().toLowerCase().endsWith(".class")) {
                        jarInputStream.closeEntry();
                        continue;
                    }
                    StringTokenizer st = new StringTokenizer(jarEntry.getName(), "/");
                    String className = "";
                    while (st.hasMoreTokens()) {
                        className += st.nextToken() + ".";
                    }
                    // Turns the entry path into a class name: com/foo/Bar.class splits into com,
                    // foo and Bar.class, which join to com.foo.Bar.class., and dropping the last 7
                    // characters (.class.) leaves com.foo.Bar.
                    className = className.substring(0, className.length() - 7);
                    Class jarClass;
                    // Throwable is caught rather than Exception because loading can fail with
                    // linkage errors as well as exceptions; a class that fails to load is skipped.
                    try {
                        jarClass = loader.loadClass(className);
                    } catch (Throwable ex2) {
                        jarInputStream.closeEntry();
                        continue;
                    }
                    Method[] classMethods;
                    try {
                        classMethods = jarClass.getMethods();
                    } catch (Throwable ex2) {
                        jarInputStream.closeEntry();
                        continue;
                    }
                    // getMethods returns public methods, inherited ones and overloads included,
                    // and only the name is tested, so a class with several public methods named
                    // main is added once for each of them.
                    for (int i = 0; i < classMethods.length; i++) {
                        try {
                            if (classMethods[i].getName().equals("main"))
                                vctAvailableClasses.add(jarEntry.getName().substring(0, jarEntry.getName().length() - 6));
                        } catch (Exception ex) {
                        }
                    }
                    jarInputStream.closeEntry();
                }
                jarInputStream.close();
                // With no class that has a main method, the selection dialog is never shown.
                if (vctAvailableClasses.size() <= 0) return "";
                String[] sAvailableClassList = new String[vctAvailableClasses.size()];
                for (int i = 0; i < vctAvailableClasses.size(); i++)
                    sAvailableClassList[i] = (String) vctAvailableClasses.get(i);
                String sClass = showClassList(component, sAvailableClassList);
                return sClass;
            } catch (Exception ex) {
                return "";
            }
        }
        return "";
    }

    /**
     * Builds the single-selection list, padded by small panels on its north, east and west, above
     * a right-aligned row with OK and Cancel; the button handlers record the choice in approved.
     */
    private void initComponents() {
        listPanel = new javax.swing.JPanel();
        listScrollPane = new javax.swing.JScrollPane();
        classList = new javax.swing.JList();
        northPanel = new javax.swing.JPanel();
        eastPanel = new javax.swing.JPanel();
        westPanel = new javax.swing.JPanel();
        buttonPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        // Closing the window disposes the dialog, which fires windowClosed and so clears approved
        // in the same way as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                onWindowClosed(evt);
            }
        });
        listPanel.setLayout(new java.awt.BorderLayout());
        classList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        listScrollPane.setViewportView(classList);
        listPanel.add(listScrollPane, java.awt.BorderLayout.CENTER);
        northPanel.setMaximumSize(new java.awt.Dimension(10, 10));
        listPanel.add(northPanel, java.awt.BorderLayout.NORTH);
        eastPanel.setMaximumSize(new java.awt.Dimension(10, 10));
        listPanel.add(eastPanel, java.awt.BorderLayout.EAST);
        westPanel.setMaximumSize(new java.awt.Dimension(10, 10));
        listPanel.add(westPanel, java.awt.BorderLayout.WEST);
        getContentPane().add(listPanel, java.awt.BorderLayout.CENTER);
        buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 10, 10));
        okButton.setMnemonic('O');
        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onOk(evt);
            }
        });
        buttonPanel.add(okButton);
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCancel(evt);
            }
        });
        buttonPanel.add(cancelButton);
        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void onWindowClosed(java.awt.event.WindowEvent evt) {
        approved = false;
        setVisible(false);
    }

    private void onCancel(java.awt.event.ActionEvent evt) {
        approved = false;
        setVisible(false);
    }

    private void onOk(java.awt.event.ActionEvent evt) {
        approved = true;
        setVisible(false);
    }
}
