/*
 * Asks a yes/no question in a modal dialog and records the answer as a JOptionPane constant that
 * the caller reads once construction returns. The constructor builds the components, centers the
 * dialog from its packed size and calls show(). Because initComponents makes the dialog modal,
 * that call blocks until onYes, onNo or onClose hides the window, so getMethod is ready as soon as
 * the constructor returns. Yes stores OK_OPTION and No stores CANCEL_OPTION. Closing the window
 * leaves the stored choice as it was.
 */
package com.lannodor.ea.design.optin.provider;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Asks the user whether to start the Opt-In configuration wizard.
 *
 */
public class StartWizardQuestionDialog extends JDialog {
  /**
   * Starts as CANCEL_OPTION, so a dialog closed through its title bar reads as No; only onYes
   * changes it to OK_OPTION.
   */
  int choice = JOptionPane.CANCEL_OPTION;
  private Icon icon = new ImageIcon(getClass().getResource(
      "/images/lgpl/filetypes.png"));
  private JButton noButton;
  private JPanel textPanel;
  private JLabel questionLabel;
  private JPanel labelPanel;
  private JLabel iconLabel;
  private JPanel iconPanel;
  private JPanel mainPanel;
  private JPanel centerPanel;
  private JButton yesButton;
  private JPanel leftButtonPanel;
  private JPanel buttonBarPanel;
  private JPanel buttonsPanel;
  private JTextArea messageArea;

  /**
   * Creates new form StartWizardQuestionDialog.
   *
   * @param parent
   *            The parent <code>Frame</code>
   * @param modal
   *            Create as modal, or non-modal window.
   */
  public StartWizardQuestionDialog(java.awt.Frame parent, boolean modal) {
    // initComponents later calls setModal(true), so the dialog ends up modal whatever value is
    // passed here.
    super(parent, modal);
    initComponents();

    // Position Frame in screen center
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // The size is read after initComponents has called pack(), so it is the laid-out size; for a
    // 1280x1024 screen and a 380x150 dialog, x = (1280 - 380) / 2 = 450 and y = (1024 - 150) / 2 =
    // 437.
    int w = this.getSize().width;
    int h = this.getSize().height;
    int x = (screenSize.width - w) / 2;
    int y = (screenSize.height - h) / 2;

    this.setLocation(x, y);

    // Replaces the title set inside initComponents, so this is the title the user sees.
    this.setTitle("Start Configuration Wizard?");
    // With the dialog modal this blocks until a button or the close box hides the window, and only
    // then does the constructor return.
    this.show();
  }

  /**
   * Returns JOptionPane.OK_OPTION after Yes and CANCEL_OPTION otherwise, including when the window
   * was closed without pressing a button.
   */
  public int getMethod() {
    return choice;
  }

  private void initComponents() {
    mainPanel = new JPanel();
    iconPanel = new JPanel();
    iconLabel = new JLabel();
    centerPanel = new JPanel();
    labelPanel = new JPanel();
    questionLabel = new JLabel();
    textPanel = new JPanel();
    messageArea = new JTextArea();
    buttonBarPanel = new JPanel();
    leftButtonPanel = new JPanel();
    buttonsPanel = new JPanel();
    noButton = new JButton();
    yesButton = new JButton();

    setTitle("EvaluateAnywhere");
    setModal(true);
    setResizable(false);
    // Closing through the title bar goes to onClose, which does not touch choice.
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        onClose(evt);
      }
    });

    mainPanel.setLayout(new BorderLayout());

    // The height is held at 90 by all three sizes, while the width may grow beyond its 370
    // minimum.
    mainPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 90));
    mainPanel.setMinimumSize(new Dimension(370, 90));
    mainPanel.setPreferredSize(new Dimension(370, 90));
    iconPanel.setLayout(new BorderLayout(20, 0));

    iconPanel.setMinimumSize(new Dimension(80, 50));
    iconPanel.setPreferredSize(new Dimension(80, 50));
    iconLabel.setBackground(new Color(102, 102, 102));
    iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
    iconLabel.setIcon(new ImageIcon(getClass().getResource(
        "/images/lgpl/filetypes.png")));
    iconPanel.add(iconLabel, BorderLayout.CENTER);

    mainPanel.add(iconPanel, BorderLayout.WEST);

    centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));

    centerPanel.setMinimumSize(new Dimension(300, 40));
    centerPanel.setPreferredSize(new Dimension(300, 40));
    labelPanel.setLayout(new BorderLayout());

    labelPanel.setMinimumSize(new Dimension(300, 20));
    labelPanel.setPreferredSize(new Dimension(300, 20));
    questionLabel.setBackground(new Color(102, 102, 102));
    questionLabel.setText("Start the Configuration Wizard?");
    questionLabel.setVerticalAlignment(SwingConstants.BOTTOM);
    questionLabel.setMaximumSize(new Dimension(300, 20));
    questionLabel.setMinimumSize(new Dimension(300, 20));
    questionLabel.setPreferredSize(new Dimension(300, 20));
    labelPanel.add(questionLabel, BorderLayout.CENTER);

    centerPanel.add(labelPanel);

    // The 15-pixel vertical gap pushes the message area down below the question label.
    textPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 15));

    textPanel.setMinimumSize(new Dimension(285, 30));
    textPanel.setPreferredSize(new Dimension(285, 50));
    messageArea.setBackground(new Color(204, 204, 204));
    messageArea.setFont(new java.awt.Font("Dialog", 0, 10));
    messageArea.setLineWrap(true);
    messageArea.setText("EvaluateAnywhere has detected the Opt-In feature is not configured yet. Would you like to start the Configuration Wizard?");
    messageArea.setWrapStyleWord(true);
    // 285 is the width of the text panel, so the message wraps inside it.
    messageArea.setMaximumSize(new Dimension(285, 40));
    messageArea.setMinimumSize(new Dimension(275, 40));
    messageArea.setPreferredSize(new Dimension(285, 40));
    textPanel.add(messageArea);

    centerPanel.add(textPanel);

    mainPanel.add(centerPanel, BorderLayout.CENTER);

    getContentPane().add(mainPanel, BorderLayout.CENTER);

    // buttonsPanel right-aligns its buttons while leftButtonPanel stays empty, so No and Yes sit
    // at the right end of the bar.
    buttonBarPanel.setLayout(new BoxLayout(buttonBarPanel, BoxLayout.X_AXIS));

    leftButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));

    buttonBarPanel.add(leftButtonPanel);

    buttonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 10));

    noButton.setFont(new java.awt.Font("Arial", 0, 12));
    noButton.setMnemonic('N');
    noButton.setText("No");
    noButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onNo(evt);
      }
    });

    buttonsPanel.add(noButton);

    yesButton.setFont(new java.awt.Font("Arial", 0, 12));
    yesButton.setMnemonic('Y');
    yesButton.setText("Yes");
    yesButton.setMaximumSize(new Dimension(73, 26));
    yesButton.setMinimumSize(new Dimension(73, 26));
    yesButton.setPreferredSize(new Dimension(73, 26));
    yesButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onYes(evt);
      }
    });

    buttonsPanel.add(yesButton);

    buttonBarPanel.add(buttonsPanel);

    getContentPane().add(buttonBarPanel, BorderLayout.SOUTH);

    // Sizes the dialog from the preferred sizes set above; the constructor's centering depends on
    // this having run first.
    pack();
  }

  private void onYes(ActionEvent evt) {
    // Hiding, without disposing, releases the blocked show() in the constructor and leaves the
    // dialog object readable through getMethod.
    choice = JOptionPane.OK_OPTION; // User said "Yes"
    this.setVisible(false);
  }

  private void onNo(ActionEvent evt) {
    choice = JOptionPane.CANCEL_OPTION; // User said "No"
    this.setVisible(false);
  }

  /**
   * Unlike the buttons this also disposes the dialog; choice keeps its earlier value, which is
   * CANCEL_OPTION unless Yes was pressed before.
   */
  private void onClose(WindowEvent evt) {
    this.setVisible(false);
    this.dispose();
  }

}
