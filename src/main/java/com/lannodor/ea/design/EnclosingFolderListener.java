package com.lannodor.ea.design;

import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The enclosing-folder check box listener of the Save a Copy chooser: it writes the
 * prjDefaultCreateEnclosingFolder rule that the copy's folder step reads.
 */
class EnclosingFolderListener implements ItemListener {
	EnclosingFolderListener(EADesigner designer) {
	}

	public void itemStateChanged(ItemEvent evt) {
		// Stored as the strings "true" and "false". DESELECTED is the only other state change an
		// item event reports.
		DesignerRuleBuilder.setEnclosedDirProject(evt.getStateChange() == ItemEvent.SELECTED ? "true" : "false");
	}
}
