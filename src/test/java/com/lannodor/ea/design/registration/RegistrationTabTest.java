/*
 * Drives the Registration panel of a fresh project through Swing and checks the values
 * ProjectManager holds afterwards. Before each test, TabTestSupport.newProject sets up a project
 * in a temporary folder, and each test then builds the panel with openTab. The designer rules are
 * read once for the whole class. Every step runs through onEdt, so components are built, found by
 * class and text, clicked and edited on the event dispatch thread. Tests that edit window texts
 * call getDataUpdate before reading the stored keys.
 */
package com.lannodor.ea.design.registration;

import static com.lannodor.ea.design.TabTestSupport.find;
import static com.lannodor.ea.design.TabTestSupport.onEdt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lannodor.ea.design.TabTestSupport;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;
import com.lannodor.ea.design.common.panel.TextFieldPanelFourthTier;
import com.lannodor.ea.design.registration.config.RegistrationConfigurationPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Registration tab on a new project: the enable box, the unlock codes, the three windows'
 * texts and actions, and their previews.
 */
public class RegistrationTabTest {
	/**
	 * Gives each test its own project directory, which JUnit deletes after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Assigned by openTab; a second openTab replaces it with a panel built from what
	 * ProjectManager now stores.
	 */
	private EADesignerRegistrationPanel panel;

	@BeforeClass
	public static void readDesignerRules() {
		// The rules are static, so one read before any panel is built serves every test.
		DesignerRuleBuilder.readPropertiesFile();
	}

	@Before
	public void newProject() throws Exception {
		TabTestSupport.newProject(folder);
	}

	private void openTab() throws Exception {
		// onEdt returns the value built on the event thread, so the panel is never constructed off
		// it.
		panel = onEdt(() -> new EADesignerRegistrationPanel());
	}

	private void click(String buttonText) throws Exception {
		// doClick runs the button's listeners at once on the event thread, so their effects are
		// visible when onEdt returns.
		onEdt(() -> { find(panel, AbstractButton.class, buttonText).doClick(); return null; });
	}

	/** Types into the editor of the selected row. */
	private void type(String text) throws Exception {
		// Which value this edits depends on the row or panel selected just before; the first
		// TextFieldPanelFourthTier found is the editor shown.
		onEdt(() -> { find(find(panel, TextFieldPanelFourthTier.class, null), JTextField.class, null).setText(text); return null; });
	}

	/**
	 * Does not switch threads itself; callers wrap it in onEdt.
	 */
	private EAPropertiesPanel list() {
		return find(panel, EAPropertiesPanel.class, null);
	}

	@Test(timeout = 20000)
	public void enableRegistrationCodes() throws Exception {
		openTab();
		onEdt(() -> { find(find(panel, RegistrationEnabledControl.class, null), JCheckBox.class, null).doClick(); return null; });
		// The checkbox click alone is not asserted; getDataUpdate copies the panel's state into
		// ProjectManager under both keys.
		onEdt(() -> { panel.getDataUpdate(); return null; });
		assertEquals("true", ProjectManager.get("project_registration_code_support_is_enabled"));
		assertEquals("true", ProjectManager.get("registrationCodeSupportEnabled"));
	}

	@Test(timeout = 20000)
	public void addAndRemoveCodes() throws Exception {
		// One seeded code, so the list starts with a single row and two adds give 1 + 2 = 3 stored
		// codes.
		ProjectManager.put("registeredCode", "777-1-1");
		openTab();
		// shows the list again, as clicking the Configuration tab or Generate does
		onEdt(() -> { panel.getConfigurationPanelUpdate(); return null; });
		click("Add Unlock Code");
		click("Add Unlock Code");
		String[] codes = ProjectManager.get("registeredCode").split(",");
		assertEquals(3, codes.length);
		// After an add, the new row is the selected one and holds the last stored code.
		assertEquals(codes[2], onEdt(() -> list().getSelectedEAListItem().getInputText()));
		// the added row is numbered as the list numbers it when rebuilt
		assertEquals("Software Evaluation Unlock Code 2:", onEdt(() -> list().getSelectedEAListItem().getRowDataPanel().getLabelText()));
		// a code typed in the editor shows in its row when the row is selected again
		onEdt(() -> { list().setSelectedIndex(0); return null; });
		// Sets the text directly, without Enter; reselecting row 0 below is what makes the list
		// read the edit back.
		onEdt(() -> { find(find(panel, RegistrationConfigurationPanel.class, null), JTextField.class, null).setText("777-9-9"); return null; });
		onEdt(() -> { list().setSelectedIndex(0); return null; });
		assertEquals("777-9-9", onEdt(() -> list().getSelectedEAListItem().getInputText()));
		onEdt(() -> { list().setSelectedIndex(1); return null; });
		click("Remove Unlock Code");
		// Removing row 1, the first added code, leaves the edited master code followed by the
		// second added code.
		assertEquals("777-9-9," + codes[2], ProjectManager.get("registeredCode"));
		assertEquals(Integer.valueOf(2), onEdt(() -> list().getEAListItemsArrayLength()));
	}

	@Test(timeout = 20000)
	public void removingTheLastCodeLeavesTheMasterCode() throws Exception {
		ProjectManager.put("registeredCode", "777-1-1,777-2-2");
		openTab();
		// Row 1 is the only code besides the master, so removing it leaves exactly "777-1-1".
		onEdt(() -> { list().setSelectedIndex(1); return null; });
		click("Remove Unlock Code");
		assertEquals("777-1-1", ProjectManager.get("registeredCode"));
		// Reopening rebuilds the list from the stored value, showing one row.
		openTab();
		assertEquals(Integer.valueOf(1), onEdt(() -> list().getEAListItemsArrayLength()));
	}

	@Test(timeout = 20000)
	public void editTheThreeWindowTextsAndActions() throws Exception {
		openTab();
		// Each set call shows that window's property list, so the following type edits a row of
		// that list.
		onEdt(() -> { panel.setRegistrationCodeUserInterfacePropertyPanel(); return null; });
		type("Register Widget");
		onEdt(() -> { panel.setRegistrationCodeSuccessUserInterfacePropertyPanel(); return null; });
		type("Widget Registered");
		// the OK button text's row shows the edit when selected again
		onEdt(() -> { list().setSelectedIndex(3); return null; });
		type("Great");
		onEdt(() -> { list().setSelectedIndex(3); return null; });
		assertEquals("Great", onEdt(() -> list().getSelectedEAListItem().getInputText()));
		onEdt(() -> { panel.setRegistrationCodeSuccessActionsPropertyPanel(); return null; });
		type("com.example.RestartAction");
		onEdt(() -> { panel.setRegistrationCodeFailedUserInterfacePropertyPanel(); return null; });
		type("Widget Not Registered");
		onEdt(() -> { panel.getDataUpdate(); return null; });
		assertEquals("Register Widget", ProjectManager.get("registerSoftwareWindowTitle"));
		assertEquals("Widget Registered", ProjectManager.get("registrationSuccessWindowTitle"));
		assertEquals("Great", ProjectManager.get("registrationSuccessOK"));
		assertEquals("com.example.RestartAction", ProjectManager.get("registrationSucceededAction"));
		assertEquals("Widget Not Registered", ProjectManager.get("registrationFailedWindowTitle"));
	}

	@Test(timeout = 20000)
	public void aTabReleasedWithoutAClickShowsItsList() throws Exception {
		openTab();
		// Simulates a press and release on the tab with no click event; the typing after it must
		// still land in that tab's list.
		onEdt(() -> { TabTestSupport.pressAndRelease(panel, "Registration Code UI"); return null; });
		type("Register Widget");
		onEdt(() -> { TabTestSupport.pressAndRelease(panel, "Actions"); return null; });
		type("com.example.RegisterAction");
		onEdt(() -> { panel.getDataUpdate(); return null; });
		assertEquals("Register Widget", ProjectManager.get("registerSoftwareWindowTitle"));
		assertEquals("com.example.RegisterAction", ProjectManager.get("enterRegistrationCodeAction"));
	}

	/** Edits the title of the window the current list previews, presses Preview, and returns the title shown. */
	private String previewTitle(String title) throws Exception {
		type(title);
		// invokeLater rather than onEdt, since Preview opens a modal dialog whose display would
		// block a waiting call on the event thread.
		SwingUtilities.invokeLater(() -> find(list(), AbstractButton.class, "Preview").doClick());
		// Polls every 100 ms until a showing dialog appears; only the test timeout ends the loop
		// if none ever does.
		while (true) {
			Thread.sleep(100);
			String shown = onEdt(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						// Disposing closes the modal preview, releasing the event thread before
						// the title is returned.
						w.dispose();
						return ((JDialog) w).getTitle();
					}
				}
				return null;
			});
			if (shown != null)
				return shown;
		}
	}

	/**
	 * A longer timeout, as three previews are each polled in turn.
	 */
	@Test(timeout = 30000)
	public void eachPreviewOpensWithTheValuesJustEdited() throws Exception {
		openTab();
		onEdt(() -> { panel.setRegistrationCodeUserInterfacePropertyPanel(); return null; });
		assertEquals("Register Widget", previewTitle("Register Widget"));
		onEdt(() -> { panel.setRegistrationCodeSuccessUserInterfacePropertyPanel(); return null; });
		assertEquals("Widget Registered", previewTitle("Widget Registered"));
		onEdt(() -> { panel.setRegistrationCodeFailedUserInterfacePropertyPanel(); return null; });
		assertEquals("Widget Not Registered", previewTitle("Widget Not Registered"));
	}

	@Test(timeout = 20000)
	public void newProjectLackingTheOptionalKeys() throws Exception {
		// Removes the keys so the panel starts without them.
		ProjectManager.remove("registeredCode");
		ProjectManager.remove("registerSoftwareWindowTitle");
		openTab();
		click("Add Unlock Code");
		String code = onEdt(() -> list().getSelectedEAListItem().getInputText());
		// The limit -1 keeps the leading empty field: with no stored code, adding gives ",X",
		// which splits to {"", X}.
		assertArrayEquals(new String[] {"", code}, ProjectManager.get("registeredCode").split(",", -1));
		onEdt(() -> { panel.setRegistrationCodeUserInterfacePropertyPanel(); return null; });
		type("Register Widget");
		onEdt(() -> { panel.getDataUpdate(); return null; });
		assertNotNull(code);
		assertEquals("Register Widget", ProjectManager.get("registerSoftwareWindowTitle"));
	}
}
