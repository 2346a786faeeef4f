/*
 * Asks the user, in a modal dialog, whether to start the payment configuration wizard, and records
 * the answer for getMethod. The constructor builds the layout, centers the dialog and calls
 * show(). Because initComponents always makes the dialog modal, show() blocks until a button or
 * the close box hides it. When the constructor returns, getMethod already holds the answer: 0 for
 * Yes, and 2 for No or for closing the window.
 */
package com.lannodor.ea.design.payments.provider;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class StartWizardQuestionDialog extends JDialog {
  /**
   * Starts at 2, so closing the dialog from its title bar, which leaves this field untouched,
   * reads the same as pressing No.
   */
  int method = 2;

  private Icon dialogIcon = new ImageIcon(this.getClass().getResource(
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
  private JPanel spacerPanel;
  private JPanel buttonBarPanel;
  private JPanel buttonPanel;
  private JTextArea messageArea;

  /**
   * The modal argument is passed to the superclass, but initComponents then calls setModal(true),
   * so the dialog is modal in every case.
   */
  public StartWizardQuestionDialog(Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();

    // center
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    int width = this.getSize().width;
    int height = this.getSize().height;
    // Centering uses the size computed by pack(); for example, a 380x160 dialog on a 1024x768
    // screen is placed at (322, 304).
    this.setLocation( (screenSize.width - width) / 2, (screenSize.height - height) / 2);
    // This overrides the title set in initComponents.
    setTitle("Start Configuration Wizard?");
    // This call blocks until yesPressed, noPressed or closeDialog hides the dialog, so the caller
    // can read getMethod right after construction.
    show();
  }

  public int getMethod() {
    return this.method;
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
    spacerPanel = new JPanel();
    buttonPanel = new JPanel();
    noButton = new JButton();
    yesButton = new JButton();

    setTitle("EvaluateAnywhere");
    // This forces modality whatever the constructor was given, and the blocking show() in the
    // constructor depends on it.
    setModal(true);
    setResizable(false);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });

    mainPanel.setLayout(new BorderLayout());

    // The body's height is capped at 90 pixels while its width may grow.
    mainPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 90));
    mainPanel.setMinimumSize(new Dimension(370, 90));
    mainPanel.setPreferredSize(new Dimension(370, 90));
    iconPanel.setLayout(new BorderLayout(20, 0));

    iconPanel.setMinimumSize(new Dimension(80, 50));
    iconPanel.setPreferredSize(new Dimension(80, 50));
    iconLabel.setBackground(new Color(102, 102, 102));
    iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
    iconLabel.setIcon(new ImageIcon(getClass().getResource("/images/lgpl/filetypes.png")));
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

    // The 15-pixel vertical gap pushes the message below the question label.
    textPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 15));

    textPanel.setMinimumSize(new Dimension(285, 30));
    textPanel.setPreferredSize(new Dimension(285, 50));
    messageArea.setBackground(new Color(204, 204, 204));
    messageArea.setFont(new Font("Dialog", 0, 10));
    messageArea.setLineWrap(true);
    messageArea.setText(
        "EvaluateAnywhere has detected the Payment Processing feature is not configured yet. Would you like to start the Configuration Wizard?");
    messageArea.setWrapStyleWord(true);
    // 285 is the width of the text panel, so the message wraps inside it.
    messageArea.setMaximumSize(new Dimension(285, 40));
    messageArea.setMinimumSize(new Dimension(275, 40));
    messageArea.setPreferredSize(new Dimension(285, 40));

    textPanel.add(messageArea);

    centerPanel.add(textPanel);


    mainPanel.add(centerPanel, BorderLayout.CENTER);

    getContentPane().add(mainPanel, BorderLayout.CENTER);

    // The button bar runs horizontally: an empty spacer on the left and a right-aligned group
    // holding No and Yes.
    buttonBarPanel.setLayout(new BoxLayout(buttonBarPanel, BoxLayout.X_AXIS));

    spacerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));

    buttonBarPanel.add(spacerPanel);

    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 10));

    noButton.setFont(new Font("Arial", 0, 12));
    // Mnemonics let Alt+N and Alt+Y trigger the buttons from the keyboard.
    noButton.setMnemonic(KeyEvent.VK_N);
    noButton.setText("No");
    noButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        noPressed(evt);
      }
    });

    buttonPanel.add(noButton);

    yesButton.setFont(new Font("Arial", 0, 12));
    yesButton.setMnemonic(KeyEvent.VK_Y);
    yesButton.setText("Yes");
    // Yes is fixed at 73x26 pixels; No keeps its natural size.
    yesButton.setMaximumSize(new Dimension(73, 26));
    yesButton.setMinimumSize(new Dimension(73, 26));
    yesButton.setPreferredSize(new Dimension(73, 26));
    yesButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        yesPressed(evt);
      }
    });

    buttonPanel.add(yesButton);

    buttonBarPanel.add(buttonPanel);

    getContentPane().add(buttonBarPanel, BorderLayout.SOUTH);

    pack();
  }

  /**
   * Hiding the dialog, without disposing it, releases the show() call blocked in the constructor
   * with method set to 0.
   */
  private void yesPressed(ActionEvent evt) {
    this.method = 0;
    this.setVisible(false);
  }

  private void noPressed(ActionEvent evt) {
    // Setting 2 again makes the answer explicit, even though it is also the default.
    this.method = 2;
    this.setVisible(false);
  }

  /**
   * The answer is left at its current value, 2 unless Yes was pressed, and the dialog is also
   * disposed.
   */
  private void closeDialog(WindowEvent evt) {
    this.setVisible(false);
    this.dispose();
  }

}
