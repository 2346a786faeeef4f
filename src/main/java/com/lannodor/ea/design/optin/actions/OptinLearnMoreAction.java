package com.lannodor.ea.design.optin.actions;

import com.lannodor.ea.design.help.EAHelpViewer;

import java.awt.event.ActionEvent;

/**
 * The action the rule optinLearnMoreAction names for the "Learn more about E-mail Opt-Ins" link:
 * constructing it opens the designer's help at its E-mail Opt-In part (anchor "optin").
 */
public class OptinLearnMoreAction {

	public OptinLearnMoreAction() {
		// "optin" is passed as the action command, and it names the help anchor to open. There is
		// no parent window.
		EAHelpViewer.getEAHelpViewer(null).actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "optin"));
	}
}
