package com.lannodor.ea.design.common.panel;

/**
 * A panel that owns an EAPropertiesPanel list. The list calls these methods on it; each does nothing
 * unless the panel overrides it.
 */
public class EAMasterControlPanel extends EAPanel {

	/**
	 * Called after the list's selection changes; -1 when no row is selected.
	 */
	public void setSelectedListItemEvent(int index) {
	}

	/**
	 * Called on Add when the list adds the rows its master builds.
	 * @return the new row's content, or null to add nothing
	 */
	public EAListItemContent addEAListItem() {
		// With this default, an Add that asks the master for content adds no row.
		return null;
	}

	/**
	 * Called on Remove with the index of the removed row.
	 */
	public void removeListItem(int index) {
	}

	/**
	 * Called on Add when the list takes the new row's value from its master.
	 * @return the value of the new row, or null to add nothing
	 */
	public String getAddButtonData() {
		// With this default, an Add that asks the master for a value adds no row.
		return null;
	}

	/**
	 * Called on Remove, when enabled, with the index of the removed row.
	 */
	public void setRemoveButtonData(int index) {
	}

	/**
	 * Called by the list's Configuration Wizard button.
	 */
	public void getFireConfigurationWizardAction() {
	}

	/**
	 * The default is an empty array, never null.
	 */
	public EAListItem[] getEAListItemURLArray() {
		return new EAListItem[0];
	}
}
