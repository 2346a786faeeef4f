package com.lannodor.ea.design.optin;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.DataContentPanel;
import com.lannodor.ea.design.common.panel.EAListItem;
import com.lannodor.ea.design.common.panel.EAListItemContent;
import com.lannodor.ea.design.common.panel.EAMasterControlPanel;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;
import com.lannodor.ea.design.common.panel.TextFieldPanel;
import com.lannodor.ea.design.optin.inputs.OptinHTMLFormInputsPanel;
import com.lannodor.ea.design.optin.provider.OptinWizard;
import com.lannodor.ea.design.optin.provider.StartWizardQuestionDialog;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The E-mail Opt-In tab. Its properties list has the OptinEnabledControl as descriptor and one row
 * for each input of the opt-in HTML form; below it the OptinHTMLFormInputsPanel edits the form
 * action, method and privacy policy, followed by the editor of the selected input row. The
 * Configuration Wizard button starts the provider wizard, and Preview shows the opt-in dialog.
 */
public class EADesignerOptinPanel extends EAMasterControlPanel {

	private Color headerBackground = new Color(100, 120, 170);
	private Color contentBackground = new Color(140, 160, 210);
	private Color listItemBackground = new Color(220, 225, 240);
	private Color whiteColor = new Color(255, 255, 255);

	private Icon inputIcon = new ImageIcon(getClass().getResource("/images/tree/uistring.png"));

	private int rowHeight = 25;

	/**
	 * Row i of the list edits the project key inputKeys[i].
	 */
	private String[] inputKeys = { "optinInputFullName", "optinInputEMailAddress", "optinInputHiddenNames",
			"optinInputHiddenValues" };
	private String[] inputLabels = { "Name Input Name: ", "E-mail Input Name: ", "Hidden Input Names: ",
			"Hidden Input Values: " };
	/**
	 * This array must have the same length as inputKeys and inputLabels, because row i, key i and
	 * label i are used together.
	 */
	private EAListItem[] inputItems = new EAListItem[4];

	private EAPropertiesPanel propertiesPanel;
	private OptinEnabledControl enabledControl;
	private OptinHTMLFormInputsPanel formInputsPanel;
	private DataContentPanel contentPanel;
	private EAPanel formHolder;
	/**
	 * The editor of the selected row; a blank panel until a row is selected.
	 */
	private EAPanel inputEditor = new EAPanel();

	public EADesignerOptinPanel() {
		initComponents();
		// The tab starts with the first row selected.
		propertiesPanel.setSelectedIndex(0);
	}

	private void initComponents() {
		JPanel topPanel = new JPanel();
		enabledControl = new OptinEnabledControl();
		formInputsPanel = new OptinHTMLFormInputsPanel();
		formInputsPanel.setMasterStatusController(this);
		contentPanel = new DataContentPanel("The E-mail Opt-In HTML Form is defined below");
		formHolder = new EAPanel();

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(headerBackground);

		// buildInputItems fills inputItems here, before any row can be selected.
		propertiesPanel = new EAPropertiesPanel(buildInputItems(), listItemBackground, whiteColor, headerBackground,
				rowHeight);
		propertiesPanel.setMasterControlPanel(this);
		propertiesPanel.setParentComponent(this);
		enabledControl.setBackgroundColor(headerBackground);
		enabledControl.setText("Enable E-mail Opt-In Support");
		propertiesPanel.setDescriptorPanel(enabledControl);
		propertiesPanel.setDescriptorPanelWidth(226);
		propertiesPanel.setHeaderTextAndWidth("E-mail Opt-In HTML Form Inputs", 300, "Input Name", 175, "", 0);
		propertiesPanel.setDisableUITextFunction();
		propertiesPanel.setDefaultRowIcon(inputIcon);
		propertiesPanel.setLabelWidth(275);
		propertiesPanel.setDataWidth(375);
		propertiesPanel.setAddButtonVisible(false);
		propertiesPanel.setEditButtonVisible(false);
		propertiesPanel.setRemoveButtonVisible(false);
		propertiesPanel.setPreviewButtonText("Preview");
		propertiesPanel.setConfigurationWizardButtonText("Configuration Wizard");
		propertiesPanel.setConfigurationWizardButtonVisible(true);
		try {
			// The Preview button's action is the rule optinDialogPreviewAction. If it cannot be
			// read, the error is only printed and the button gets no action.
			propertiesPanel.setPreviewButtonAction(DesignerRuleBuilder.get("optinDialogPreviewAction"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		topPanel.setLayout(new BorderLayout());
		topPanel.setBackground(headerBackground);
		topPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 150));
		topPanel.setPreferredSize(new Dimension(620, 150));
		topPanel.add(propertiesPanel, BorderLayout.CENTER);
		add(topPanel);

		// The form panel stays on top; the selected row's editor sits under it.
		formHolder.setLayout(new BorderLayout());
		formHolder.setBackground(contentBackground);
		formHolder.add(formInputsPanel, BorderLayout.CENTER);
		// At this point inputEditor is still the blank panel. A real editor replaces it when a row
		// is selected.
		formHolder.add(inputEditor, BorderLayout.SOUTH);
		contentPanel.setContentPanel(formHolder);
		add(contentPanel);
	}

	/**
	 * Builds one fixed row for each form input, showing the input name stored in the project.
	 */
	private EAListItem[] buildInputItems() {
		for (int i = 0; i < inputKeys.length; i++) {
			EAListItemContent rowContent = new EAListItemContent(listItemBackground, 275, 375);
			rowContent.setLabelText(inputLabels[i]);
			// This shows the stored input name, which is null when the project has none.
			rowContent.setInputText(ProjectManager.get(inputKeys[i]));
			inputItems[i] = new EAListItem(inputIcon, listItemBackground);
			inputItems[i].setRowDataPanel(rowContent);
			inputItems[i].setListItemIsRemovable(false);
			inputItems[i].setValueBoxEnabled(false);
		}
		return inputItems;
	}

	/**
	 * Saves the open row editor, then shows the editor of the newly selected row.
	 */
	public void setSelectedListItemEvent(int index) {
		try {
			// The outgoing editor is saved before it is replaced. If saving fails, the error is
			// printed and the new editor is still shown.
			inputEditor.getDataUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
		showInputEditor(index);
	}

	/**
	 * Refreshes the row values from the project and puts the editor of row index (none for -1)
	 * under the form panel, without saving the editor it replaces.
	 */
	private void showInputEditor(int index) {
		for (int i = 0; i < inputKeys.length; i++) {
			// Every row is refreshed, because the editor just saved may have changed any of them.
			inputItems[i].getRowDataPanel().setInputText(ProjectManager.get(inputKeys[i]));
		}
		// The old editor is removed first, so SOUTH never holds two editors.
		formHolder.remove(inputEditor);
		if (index == -1) {
			inputEditor = new EAPanel();
		} else {
			// index must be 0..3. The TextFieldPanel edits the project key inputKeys[index].
			inputEditor = new TextFieldPanel(inputLabels[index], ProjectManager.get(inputKeys[index]), inputKeys[index],
					true);
		}
		formHolder.add(inputEditor, BorderLayout.SOUTH);
		// After a child is swapped, the layout must be redone and the panel repainted, or the old
		// editor stays on screen.
		formHolder.revalidate();
		formHolder.repaint();
	}

	/**
	 * Every part stages its values first, and saveTempNow then writes them all at once. If one
	 * part throws, the later parts and the save are skipped.
	 */
	public synchronized void getDataUpdate() {
		try {
			enabledControl.getDataUpdate();
			formInputsPanel.getDataUpdate();
			inputEditor.getDataUpdate();
			ProjectManager.saveTempNow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reloads every part from the project, dropping unsaved edits.
	 */
	public synchronized void setProjectData() {
		try {
			enabledControl.setProjectData();
			formInputsPanel.setProjectData();
			// This calls showInputEditor and not setSelectedListItemEvent, so the open editor is
			// replaced without being saved.
			showInputEditor(propertiesPanel.getSelectedIndex());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves this tab, hides the designer and starts the provider wizard on its provider list.
	 */
	public void getFireConfigurationWizardAction() {
		try {
			// The tab is saved first, so the wizard starts from the values now on screen.
			getDataUpdate();
			OptinWizard wizard = new OptinWizard(0);
			wizard.setMasterControlPanel(this);
			wizard.hideDesigner();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For the first visit of a new project: asks whether to start the wizard, and starts it with
	 * the designer left in view.
	 */
	public void getFireConfigurationWizardActionNoHide() {
		try {
			StartWizardQuestionDialog question = new StartWizardQuestionDialog(getParentComp(), true);
			// The wizard starts only if the answer is OK. Any other answer leaves the project
			// untouched.
			if (question.getMethod() == JOptionPane.OK_OPTION) {
				getDataUpdate();
				OptinWizard wizard = new OptinWizard(0);
				wizard.setMasterControlPanel(this);
			}
			// The dialog is disposed after every answer, including when the wizard started.
			question.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by the wizard on Finish, after the provider page wrote its settings: shows them.
	 */
	public void setFinishConfigurationAction() {
		// This reloads every part, so the settings the wizard wrote replace whatever was on
		// screen.
		setProjectData();
	}
}
