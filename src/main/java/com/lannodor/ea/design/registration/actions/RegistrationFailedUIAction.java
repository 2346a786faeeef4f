package com.lannodor.ea.design.registration.actions;

import com.lannodor.ea.design.registration.preview.dlgRegistrationFailure;

import java.awt.Frame;

/**
 * Preview of the window shown when a registration code is rejected. Constructing it shows
 * dlgRegistrationFailure, built from the project, modally; its OK button closes it.
 */
public class RegistrationFailedUIAction {

	public RegistrationFailedUIAction() {
		// The dialog is modal, so setVisible blocks and the constructor returns only after the
		// window closes.
		new dlgRegistrationFailure((Frame)null, true).setVisible(true);
	}
}
