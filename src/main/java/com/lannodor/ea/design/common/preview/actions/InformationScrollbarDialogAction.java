package com.lannodor.ea.design.common.preview.actions;

import com.lannodor.ea.design.common.preview.info.InformationScrollbarDialog;

import javax.swing.JFrame;

/**
 * Preview of the information window's scrollbar: shows the information dialog, with the
 * scrollbar colours and thumb image of the Scrollbars tab, until the user closes it.
 */
public class InformationScrollbarDialogAction {

	public InformationScrollbarDialogAction() {
		// The owner frame is never shown. The modal show returns only when the dialog is closed.
		new InformationScrollbarDialog(new JFrame(), true).show();
	}
}
