/*
 * Asks whether to save the current project before proceeding and records the answer as an int: 0
 * for Save, 1 for Don't Save, 2 for Cancel. The constructor builds and packs the layout, centres
 * the window, then blocks in show() because the dialog is modal. Each button handler stores its
 * code in result and hides the window, which lets the constructor return so the caller can read
 * the choice through getMethod. Closing the window disposes it without assigning result, so that
 * path reports the initial 2, the same as Cancel.
 */
package com.lannodor.ea.design.common.project;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

public class SaveDialog extends JDialog
{
    /**
     * Per-instance answer code with package visibility; it starts at 2 so a dialog dismissed
     * without a button still reads as Cancel.
     */
    int result;
    private Icon fileIcon;
    private JButton cancelButton;
    private JPanel descriptionRow;
    private JButton dontSaveButton;
    private JLabel questionLabel;
    private JPanel questionPanel;
    private JLabel iconLabel;
    private JPanel iconPanel;
    private JPanel topPanel;
    private JPanel textPanel;
    private JButton saveButton;
    private JPanel dontSaveRow;
    private JPanel buttonsPanel;
    private JPanel actionRow;
    private JTextArea descriptionArea;

    public SaveDialog(Frame parent, boolean modal)
    {
        super(parent, modal);
        // Set before the dialog is shown because the window-close path never assigns result and
        // must still yield Cancel.
        this.result = 2;

        this.fileIcon = new ImageIcon(getClass().getResource("/images/lgpl/filetypes.png"));
        initComponents();

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // getSize returns the size pack() computed in initComponents, so this centring has to come
        // after that call; a packed 400 by 180 window on a 1280 by 1024 screen would be placed at
        // (440, 422).
        int x = getSize().width;
        int y = getSize().height;
        setLocation((screenSize.width - x) / 2, (screenSize.height - y) / 2);
        // Blocks until a handler hides the modal dialog, so construction returns only after the
        // user has answered.
        show();
    }

    /**
     * Called after construction returns, when result already holds the user's answer.
     */
    public int getMethod()
    {
        return this.result;
    }

    /**
     * Lays out the question and a wrapped explanation beside a file icon. Don't Save sits
     * left-aligned and Cancel and Save sit in a centred row, all inside a horizontal BoxLayout at
     * the south edge. The integers are Swing constants: 0 is centre alignment, plain font style,
     * BoxLayout's X axis and FlowLayout's LEFT; 1 is BoxLayout's Y axis and FlowLayout's CENTER; 3
     * is bottom alignment.
     */
    private void initComponents()
    {
        this.topPanel = new JPanel();
        this.iconPanel = new JPanel();
        this.iconLabel = new JLabel();
        this.textPanel = new JPanel();
        this.questionPanel = new JPanel();
        this.questionLabel = new JLabel();
        this.descriptionRow = new JPanel();
        this.descriptionArea = new JTextArea();
        this.buttonsPanel = new JPanel();
        this.dontSaveRow = new JPanel();
        this.dontSaveButton = new JButton();
        this.actionRow = new JPanel();
        this.cancelButton = new JButton();
        this.saveButton = new JButton();

        setTitle("EvaluateAnywhere");
        // Modality is forced here regardless of the constructor argument, and the blocking show()
        // depends on it.
        setModal(true);
        setResizable(false);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent evt)
            {
                SaveDialog.this.onWindowClosing(evt);
            }
        });
        this.topPanel.setLayout(new BorderLayout());

        this.topPanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 90));
        this.topPanel.setMinimumSize(new java.awt.Dimension(370, 90));
        this.topPanel.setPreferredSize(new java.awt.Dimension(370, 90));
        this.iconPanel.setLayout(new BorderLayout(20, 0));

        this.iconPanel.setMinimumSize(new java.awt.Dimension(80, 50));
        this.iconPanel.setPreferredSize(new java.awt.Dimension(80, 50));
        this.iconLabel.setBackground(getBackground());
        this.iconLabel.setHorizontalAlignment(0);
        this.iconLabel.setIcon(new ImageIcon(getClass().getResource("/images/lgpl/filetypes.png")));

        this.iconPanel.add(this.iconLabel, "Center");

        this.topPanel.add(this.iconPanel, "West");

        this.textPanel.setLayout(new BoxLayout(this.textPanel, 1));

        this.textPanel.setMinimumSize(new java.awt.Dimension(300, 40));
        this.textPanel.setPreferredSize(new java.awt.Dimension(300, 40));
        this.questionPanel.setLayout(new BorderLayout());

        this.questionPanel.setMinimumSize(new java.awt.Dimension(300, 20));
        this.questionPanel.setPreferredSize(new java.awt.Dimension(300, 20));
        this.questionLabel.setBackground(getBackground());

        this.questionLabel.setText("Do you want to save the project?");
        this.questionLabel.setVerticalAlignment(3);
        this.questionLabel.setMaximumSize(new java.awt.Dimension(300, 20));
        this.questionLabel.setMinimumSize(new java.awt.Dimension(300, 20));
        this.questionLabel.setPreferredSize(new java.awt.Dimension(300, 20));
        this.questionPanel.add(this.questionLabel, "Center");

        this.textPanel.add(this.questionPanel);

        this.descriptionRow.setLayout(new FlowLayout(0, 5, 15));

        this.descriptionRow.setMinimumSize(new java.awt.Dimension(285, 30));
        this.descriptionRow.setPreferredSize(new java.awt.Dimension(285, 50));
        // The text area takes the dialog's background and wraps at word boundaries inside a fixed
        // 275 by 40 box, so it reads like a label rather than an input field.
        this.descriptionArea.setBackground(getBackground());
        this.descriptionArea.setFont(new java.awt.Font("Dialog", 0, 10));
        this.descriptionArea.setLineWrap(true);
        this.descriptionArea.setText("Would you like to save the current EvaluateAnywhere project before proceeding?");
        this.descriptionArea.setWrapStyleWord(true);
        this.descriptionArea.setMaximumSize(new java.awt.Dimension(275, 40));
        this.descriptionArea.setMinimumSize(new java.awt.Dimension(275, 40));
        this.descriptionArea.setPreferredSize(new java.awt.Dimension(275, 40));
        this.descriptionRow.add(this.descriptionArea);

        this.textPanel.add(this.descriptionRow);

        this.topPanel.add(this.textPanel, "Center");

        getContentPane().add(this.topPanel, "Center");

        this.buttonsPanel.setLayout(new BoxLayout(this.buttonsPanel, 0));

        this.dontSaveRow.setLayout(new FlowLayout(0, 10, 10));

        this.dontSaveButton.setFont(new java.awt.Font("Dialog", 0, 12));
        this.dontSaveButton.setText("Don't Save");
        this.dontSaveButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                SaveDialog.this.onDontSaveClicked(evt);
            }
        });
        this.dontSaveRow.add(this.dontSaveButton);

        this.buttonsPanel.add(this.dontSaveRow);

        this.actionRow.setLayout(new FlowLayout(1, 10, 10));

        this.cancelButton.setFont(new java.awt.Font("Dialog", 0, 12));
        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                SaveDialog.this.onCancelClicked(evt);
            }
        });
        this.actionRow.add(this.cancelButton);

        this.saveButton.setFont(new java.awt.Font("Dialog", 0, 12));
        this.saveButton.setText("Save");
        this.saveButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                SaveDialog.this.onSaveClicked(evt);
            }
        });
        this.actionRow.add(this.saveButton);

        this.buttonsPanel.add(this.actionRow);

        getContentPane().add(this.buttonsPanel, "South");

        // pack() sizes the window from the preferred sizes set above, and the constructor's
        // centring then reads that size.
        pack();
    }

    private void onSaveClicked(ActionEvent evt)
    {
        // 0 tells the caller to save before proceeding.
        this.result = 0;
        setVisible(false);
    }

    private void onCancelClicked(ActionEvent evt)
    {
        // 2 tells the caller to abort the pending action; it matches the initial value.
        this.result = 2;
        setVisible(false);
    }

    private void onDontSaveClicked(ActionEvent evt)
    {
        // 1 tells the caller to proceed without saving.
        this.result = 1;
        setVisible(false);
    }

    private void onWindowClosing(WindowEvent evt)
    {
        // Unlike the buttons, this path also disposes the window and leaves result at its initial
        // 2.
        setVisible(false);
        dispose();
    }
}
