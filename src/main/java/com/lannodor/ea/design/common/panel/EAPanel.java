package com.lannodor.ea.design.common.panel;

import com.lannodor.ea.design.EADesigner;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * The base of every designer panel: it loads its fields from the project (setProjectData), writes its
 * edits back (getDataUpdate), and knows the designer window and the panel that holds it.
 */
public class EAPanel extends JPanel {
	/**
	 * The designer window is set by setParentComp. The owner is set separately, for example by
	 * EAPropertiesPanel.setDescriptorPanel.
	 */
	private EADesigner parentComp = null;
	private Component parentComponent = null;

	/**
	 * Writes the panel's edits into the project. Does nothing unless a panel overrides it.
	 */
	public void getDataUpdate() {
	}

	/**
	 * Loads the panel's fields from the project. Does nothing unless a panel overrides it.
	 */
	public void setProjectData() {
	}

	/**
	 * Sets the designer window that shows this panel.
	 * @return this panel, so the call can be passed straight to showPanel
	 */
	public EAPanel setParentComp(EADesigner parentComp) {
		this.parentComp = parentComp;
		// Returning this lets a caller write showPanel(panel.setParentComp(designer)).
		return this;
	}

	public EADesigner getParentComp() {
		return parentComp;
	}

	/**
	 * Sets the panel or window that owns this panel, which is not always its Swing parent.
	 */
	public void setParentComponent(Component parentComponent) {
		this.parentComponent = parentComponent;
	}

	public Component getParentComponent() {
		return parentComponent;
	}
}
