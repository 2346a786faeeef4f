package com.lannodor.ea.design.common.colorchooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The designer's colour chooser: a modal dialog holding a JColorChooser with OK and Cancel
 * buttons. Unlike JColorChooser.showDialog it never returns null: Cancel or the close box give
 * back the initial colour, because no caller checks the result for null.
 */
public class JLocalColorChooser
{
	/**
	 * Shows the chooser and blocks until it is closed.
	 *
	 * @param component the dialog is owned by this component's window and centred on it. May be
	 *                  null.
	 * @param title the dialog title.
	 * @param initialColor the colour selected when the dialog opens.
	 * @return the chosen colour after OK, else initialColor.
	 */
	public static Color showDialog(Component component, String title, Color initialColor)
	{
		JColorChooser chooser = new JColorChooser(initialColor);
		// getColor is read only after OK. After Cancel, the chooser's edits are dropped and the
		// very initialColor object passed in is returned.
		return showOKCancelDialog(component, title, chooser) ? chooser.getColor() : initialColor;
	}

	/**
	 * Shows a chooser's controls above OK and Cancel buttons in a modal dialog and blocks until it
	 * is closed. The colour and the font chooser both use it.
	 *
	 * @param component the dialog is owned by this component's window and centred on it. May be
	 *                  null.
	 * @param title the dialog title.
	 * @param content the chooser's controls.
	 * @return true after OK, false after Cancel or the close box.
	 */
	public static boolean showOKCancelDialog(Component component, String title, Component content)
	{
		// One slot written by the OK button; it stays false on Cancel or close.
		final boolean[] ok = new boolean[1];

		// A Window is the owner itself. Any other component uses its window ancestor, which is
		// null outside a window, and the dialog then has no owner.
		Window owner = (component == null || component instanceof Window)
				? (Window) component : SwingUtilities.getWindowAncestor(component);
		// APPLICATION_MODAL blocks input to every other window of the application while the dialog
		// is open.
		final JDialog dialog = new JDialog(owner, title, Dialog.ModalityType.APPLICATION_MODAL);
		// Because ok stays false, the close box acts like Cancel.
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		JButton okButton = new JButton("OK");
		okButton.setMnemonic('O');
		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// An anonymous class can only capture final locals, hence the one-element array.
				ok[0] = true;
				dialog.dispose();
			}
		});

		JButton cancelButton = new JButton("Cancel");
		cancelButton.setMnemonic('C');
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				dialog.dispose();
			}
		});

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);

		dialog.getContentPane().add(content, BorderLayout.CENTER);
		dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// Enter activates OK unless the focused control uses Enter itself.
		dialog.getRootPane().setDefaultButton(okButton);
		dialog.pack();
		// Runs after pack, so the centring uses the final size. A null component centres the
		// dialog on the screen.
		dialog.setLocationRelativeTo(component);
		// Modal: returns once OK, Cancel or the close box has disposed the dialog.
		dialog.setVisible(true);
		return ok[0];
	}
}
