/*
 * Shows a modal notice that a recent project file cannot be opened and reports whether the user
 * chose to drop it from the recent list. showDialog builds the dialog, whose constructor lays out
 * the widgets, centres the window and then blocks in show() until a button or the close box hides
 * it. Each of those handlers writes the shared static result before hiding the window. After the
 * constructor returns, showDialog disposes the window and returns that value: 1 for Remove, 0 for
 * OK or for closing the window.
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

public class ProjectNotFoundDialog extends JDialog
{
    /**
     * Static, so every instance shares it: it holds the choice from the most recently closed
     * dialog, and both showDialog and getMethod read it after the blocking show has returned.
     */
    private static int result;
    private Icon fileIcon;
    private JLabel messageLabel;
    private JPanel messagePanel;
    private JLabel iconLabel;
    private JPanel iconPanel;
    private JPanel topPanel;
    private JPanel textPanel;
    private JButton okButton;
    private JButton removeButton;
    private JPanel buttonPanel;
    private JPanel buttonRow;

    /**
     * Returns 1 when the user pressed Remove and 0 otherwise. The constructor does not return
     * until the modal dialog is hidden, so the result is already written by the time dispose runs.
     */
    public static int showDialog(Frame parent, String title, String projectFileName)
    {
        ProjectNotFoundDialog dialog = new ProjectNotFoundDialog(parent, true, projectFileName);
        dialog.dispose();
        return result;
    }

    public ProjectNotFoundDialog(Frame parent, boolean modal, String projectFileName)
    {
        super(parent, modal);
        this.fileIcon = new ImageIcon(getClass().getResource("/images/lgpl/filetypes.png"));

        buildContent(projectFileName);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // The size is fixed at 403 by 207 rather than packed, and the window is centred from that
        // size; on a 1920 by 1080 screen the location works out to (758, 436).
        setSize(403, 207);
        int x = getSize().width;
        int y = getSize().height;
        setLocation((screenSize.width - x) / 2, (screenSize.height - y) / 2);

        // For a modal dialog this call blocks until one of the handlers hides the window, so code
        // after construction sees the user's choice.
        show();
    }

    /**
     * Reads the static result, so it reflects the last dialog of this class that was closed, not
     * necessarily this instance.
     */
    public int getMethod()
    {
        return result;
    }

    /**
     * Builds the component tree: a broken-file icon on the west and the message in the centre of
     * the top panel, with OK and Remove centred in a row along the south edge. The numeric
     * arguments are Swing constants, such as 0 for centre alignment and plain font style, and 1
     * for top alignment and BoxLayout's vertical axis.
     */
    private void buildContent(String projectFileName)
    {
        this.topPanel = new JPanel();
        this.iconPanel = new JPanel();
        this.iconLabel = new JLabel();
        this.textPanel = new JPanel();
        this.messagePanel = new JPanel();
        this.messageLabel = new JLabel();
        this.buttonPanel = new JPanel();
        this.buttonRow = new JPanel();
        this.okButton = new JButton();
        this.removeButton = new JButton();

        setTitle("EvaluateAnywhere Project");
        // Forces modality whatever the constructor's modal argument was; the blocking show() in
        // the constructor relies on this.
        setModal(true);
        setResizable(false);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent evt)
            {
                ProjectNotFoundDialog.this.onWindowClosing(evt);
            }
        });
        this.topPanel.setLayout(new BorderLayout());

        this.topPanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 90));
        this.topPanel.setMinimumSize(new java.awt.Dimension(370, 90));
        this.topPanel.setPreferredSize(new java.awt.Dimension(370, 90));
        this.iconPanel.setLayout(new BorderLayout(20, 0));

        this.iconPanel.setMinimumSize(new java.awt.Dimension(64, 50));
        this.iconPanel.setPreferredSize(new java.awt.Dimension(64, 50));
        this.iconLabel.setBackground(new java.awt.Color(102, 102, 102));
        this.iconLabel.setHorizontalAlignment(0);
        this.iconLabel.setIcon(new ImageIcon(getClass().getResource("/images/lgpl/file_broken.png")));
        this.iconLabel.setText("<html></html>");
        this.iconLabel.setVerticalAlignment(1);
        this.iconLabel.setHorizontalTextPosition(0);
        this.iconLabel.setVerticalTextPosition(1);
        this.iconPanel.add(this.iconLabel, "Center");

        this.topPanel.add(this.iconPanel, "West");

        this.textPanel.setLayout(new BoxLayout(this.textPanel, 1));

        this.textPanel.setMinimumSize(new java.awt.Dimension(300, 40));
        this.textPanel.setPreferredSize(new java.awt.Dimension(300, 40));
        this.messagePanel.setLayout(new BorderLayout());

        this.messagePanel.setMinimumSize(new java.awt.Dimension(300, 20));
        this.messagePanel.setPreferredSize(new java.awt.Dimension(300, 20));
        this.messageLabel.setBackground(new java.awt.Color(102, 102, 102));
        this.messageLabel
                .setFont(new java.awt.Font("Arial", 0, 11));

        // The file name is spliced into the HTML between the suggestions and the Remove hint, so
        // the user sees which entry failed.
        this.messageLabel.setText(new StringBuffer()
                .append("<html><br>The project file name or path is not valid. Try these suggestions:<br>* Check the file permissions for the project file or drive.<br>* Use the open project dialog box to locate the project file.<br>")
                .append(projectFileName)
                .append("<br><br>Click the \"Remove\" button to remove the project file from the recent project files list.</html>")
                .toString());

        this.messageLabel.setVerticalAlignment(1);
        this.messageLabel.setMaximumSize(new java.awt.Dimension(300, 20));
        this.messageLabel.setMinimumSize(new java.awt.Dimension(300, 20));
        this.messageLabel.setPreferredSize(new java.awt.Dimension(300, 20));
        this.messageLabel.setVerticalTextPosition(1);
        this.messagePanel.add(this.messageLabel, "Center");

        this.textPanel.add(this.messagePanel);

        this.topPanel.add(this.textPanel, "Center");

        getContentPane().add(this.topPanel, "Center");

        this.buttonPanel.setLayout(new BoxLayout(this.buttonPanel, 0));

        this.buttonRow.setLayout(new FlowLayout(1, 10, 10));

        this.okButton.setFont(new java.awt.Font("Arial", 0, 12));
        this.okButton.setMnemonic('O');
        this.okButton.setText("OK");
        this.okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                ProjectNotFoundDialog.this.onOkClicked(evt);
            }
        });
        this.buttonRow.add(this.okButton);

        this.removeButton.setFont(new java.awt.Font("Arial", 0, 12));
        this.removeButton.setMnemonic('R');
        this.removeButton.setText("Remove");
        this.removeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                ProjectNotFoundDialog.this.onRemoveClicked(evt);
            }
        });
        this.buttonRow.add(this.removeButton);

        this.buttonPanel.add(this.buttonRow);

        getContentPane().add(this.buttonPanel, "South");
    }

    private void onRemoveClicked(ActionEvent evt)
    {
        // 1 tells the caller to take this file off the recent project files list.
        result = 1;
        setVisible(false);
    }

    private void onOkClicked(ActionEvent evt)
    {
        result = 0;
        setVisible(false);
    }

    private void onWindowClosing(WindowEvent evt)
    {
        // Closing the window counts the same as OK and leaves the list untouched.
        setVisible(false);
        result = 0;
    }

    /**
     * Starts the shared result at 0, the OK value, before any dialog is shown.
     */
    static
    {
        result = 0;
    }
}
