/*
 * Asks the user to confirm restoring the default build output location and records the answer as
 * an int. The constructor builds the layout, centres the packed dialog and calls show, which
 * blocks because initComponents forces the dialog modal. The caller then reads getMethod. OK
 * stores 0 and Cancel stores 2, while closing the window keeps the initial 2, so a close looks the
 * same as a cancel.
 */
package com.lannodor.ea.design.common.project;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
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
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class DefaultBuildDirectoryDialog extends JDialog
{
	//0 = OK, 2 = CANCEL
	int result = 2;

	private Icon icon;

	private JButton cancelButton;

	private JPanel messagePanel;

	private JLabel messageLabel;

	private JPanel labelPanel;

	private JLabel iconLabel;

	private JPanel iconPanel;

	private JPanel contentPanel;

	private JPanel textPanel;

	private JButton okButton;

	private JPanel spacerPanel;

	private JPanel buttonBar;

	private JPanel buttonPanel;

	private JTextArea messageArea;

	/** Creates new Prompt dialog. */
	public DefaultBuildDirectoryDialog(java.awt.Frame parent, boolean modal)
	{
		super(parent, modal);

		icon = new ImageIcon(getClass().getResource("/images/lgpl/filetypes.png"));

		initComponents();

		// No fixed size is set, so centring uses the packed size. For example, a packed width of
		// 380 on a 1920-wide screen gives x = (1920-380)/2 = 770.
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int x = (dim.width - getSize().width) / 2;
		int y = (dim.height - getSize().height)/ 2;
		setLocation(x,y);

		// Set after initComponents, so this title replaces the one assigned there.
		setTitle("Restore default build location?");
		// The dialog is modal, so the constructor does not return until OK, Cancel or the close
		// button hides it. getMethod is meaningful only after that.
		show();
	}

	/**
	*@description takes the button you selected
	*
	*@return Returns the button code. OK = 0, CANCEL = 2
	*/
	public int getMethod()
	{
		// Returns 2 when the window was closed rather than a button pressed, because neither
		// button handler ran to change the initial value.
		return result;
	}

	/** This method is called from within the constructor to
	*  initialize the form. */
	private void initComponents()
	{

		contentPanel = new JPanel();
		iconPanel = new JPanel();
		iconLabel = new JLabel();
		textPanel = new JPanel();
		labelPanel = new JPanel();
		messageLabel = new JLabel();
		messagePanel = new JPanel();
		messageArea = new JTextArea();
		buttonBar = new JPanel();
		spacerPanel = new JPanel();
		buttonPanel = new JPanel();
		cancelButton = new JButton();
		okButton = new JButton();

		setTitle("EvaluateAnywhere");
		// Forced modal here, whatever modal flag the constructor received, so the show call in the
		// constructor always blocks.
		setModal(true);
		setResizable(false);
		// Closing from the title bar hides and disposes the dialog without touching result.
		addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					onWindowClosing(e);
				}
			}

		);

		contentPanel.setLayout(new BorderLayout());

		contentPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 90));
		contentPanel.setMinimumSize(new Dimension(370, 90));
		contentPanel.setPreferredSize(new Dimension(370, 90));
		iconPanel.setLayout(new BorderLayout(20, 0));

		iconPanel.setMinimumSize(new Dimension(80, 50));
		iconPanel.setPreferredSize(new Dimension(80, 50));
		iconLabel.setBackground(getBackground());
		iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		iconLabel.setIcon(new ImageIcon(getClass().getResource("/images/lgpl/filetypes.png")));
		iconPanel.add(iconLabel, java.awt.BorderLayout.CENTER);

		contentPanel.add(iconPanel, java.awt.BorderLayout.WEST);

		// Axis 1 is BoxLayout.Y_AXIS, which stacks the heading label above the message; axis 0
		// further down is X_AXIS.
		textPanel.setLayout(new BoxLayout(textPanel, 1));

		textPanel.setMinimumSize(new Dimension(300, 40));
		textPanel.setPreferredSize(new Dimension(300, 40));
		labelPanel.setLayout(new BorderLayout());

		labelPanel.setMinimumSize(new Dimension(300, 20));
		labelPanel.setPreferredSize(new Dimension(300, 20));
		messageLabel.setBackground(getBackground());
		messageLabel.setText("Restore default build location?");
		messageLabel.setVerticalAlignment(SwingConstants.BOTTOM);
		messageLabel.setMaximumSize(new Dimension(300, 20));
		messageLabel.setMinimumSize(new Dimension(300, 20));
		messageLabel.setPreferredSize(new Dimension(300, 20));
		labelPanel.add(messageLabel, java.awt.BorderLayout.CENTER);

		textPanel.add(labelPanel);

		// The vertical gap of 15 pads the message area down from the heading.
		messagePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 15));

		messagePanel.setMinimumSize(new Dimension(285, 30));
		messagePanel.setPreferredSize(new Dimension(285, 50));
		messageArea.setFont(new Font("Arial", 0, 11));
		messageArea.setEditable(false);
		messageArea.setLineWrap(true);
		messageArea.setWrapStyleWord(true);
		messageArea.setText("Are you sure you want to restore the default build output location?");
		messageArea.setWrapStyleWord(true);
		messageArea.setMaximumSize(new Dimension(275, 40));
		messageArea.setMinimumSize(new Dimension(275, 40));
		messageArea.setPreferredSize(new Dimension(275, 40));
		messagePanel.add(messageArea);

		textPanel.add(messagePanel);

		contentPanel.add(textPanel, java.awt.BorderLayout.CENTER);

		getContentPane().add(contentPanel, java.awt.BorderLayout.CENTER);

		buttonBar.setLayout(new BoxLayout(buttonBar, 0));

		spacerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));

		buttonBar.add(spacerPanel);

		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 10));

		cancelButton.setFont(new Font("Arial", 0, 12));
		cancelButton.setText("Cancel");
		cancelButton.setMnemonic('C');
		cancelButton.addActionListener(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							onCancel(e);
						}
					}

		);

		// Added before OK, and the right-aligned FlowLayout keeps insertion order, so Cancel sits
		// to the left of OK.
		buttonPanel.add(cancelButton);

		okButton.setFont(new Font("Arial", 0, 12));
		okButton.setText("OK");
		okButton.setMnemonic('O');
		okButton.setMaximumSize(new Dimension(73, 26));
		okButton.setMinimumSize(new Dimension(73, 26));
		okButton.setPreferredSize(new Dimension(73, 26));
		okButton.addActionListener(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							onOk(e);
						}
					}

		);

		messageArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
		buttonPanel.add(okButton);

		buttonBar.add(buttonPanel);

		getContentPane().add(buttonBar, java.awt.BorderLayout.SOUTH);

		pack();
	}

	/**
	 * Hiding rather than disposing ends the modal show but leaves the object readable through
	 * getMethod.
	 */
	private void onOk(ActionEvent evt)
	{
		result = 0;
		setVisible(false);
	}

	private void onCancel(ActionEvent evt)
	{
		result = 2;
		setVisible(false);
	}

	private void onWindowClosing(WindowEvent evt)
	{
		setVisible(false);
		dispose();
	}
}
