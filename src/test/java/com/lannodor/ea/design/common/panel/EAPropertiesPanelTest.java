/*
 * Drives the list editor through the real master panels that contain it and checks both the list
 * and the comma-separated project value behind it. @Before loads the designer rules and builds a
 * new project whose registeredCode is "MASTER,CODE1": row 0 is the master code and row 1 is CODE1.
 * Every test builds its panels on the event thread through onEdt, then finds the list by type and
 * presses buttons by their labels. The last test maps each sidebar tab label, by its index, to a
 * panel class name in the rules.
 */
package com.lannodor.ea.design.common.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.messaging.builder.BaseURLChangePanel;
import com.lannodor.ea.design.registration.EADesignerRegistrationPanel;
import com.lannodor.ea.design.registration.config.RegistrationConfigurationPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

/**
 * The list editor driven through the master panels that build it (the registration codes list
 * and the messaging URL list), and the sidebar tab label used as the key into the designer rules.
 */
public class EAPropertiesPanelTest {
	/**
	 * Each test gets a new directory, which JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A preview action that records the unlock codes saved when it runs. */
	public static class RecordingPreviewAction {
		/**
		 * This field is static, so the value recorded by a Preview outlives the action instance
		 * and can be read by the test.
		 */
		static String savedCodes = null;

		public RecordingPreviewAction() {
			// The value is read in the constructor, so it records registeredCode as it stood when
			// Preview created the action.
			savedCodes = ProjectManager.get("registeredCode");
		}
	}

	/**
	 * Unlike Runnable, this lets the test body throw checked exceptions.
	 */
	private interface EdtWork {
		void run() throws Exception;
	}

	@Before
	public void newProject() throws Exception {
		DesignerRuleBuilder.readPropertiesFile();
		ProjectManager.initialize(folder.newFile("Project1tmp"),
				new File(folder.getRoot(), "My_Product.eax").toURI().toURL().toString());
		ProjectManager.setProjectDefaults();
		ProjectManager.setEAProjectLookAndFeelDefaults();
		// Two codes give one removable row besides the master row.
		ProjectManager.put("registeredCode", "MASTER,CODE1");
	}

	private static void onEdt(EdtWork work) throws Exception {
		// Checked exceptions thrown on the event thread are caught here and rethrown on the test
		// thread. Assertion errors are not Exceptions, so they pass through, and invokeAndWait
		// reports them wrapped in an InvocationTargetException.
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				work.run();
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		if (failure[0] != null)
			throw failure[0];
	}

	/**
	 * Depth-first search. A child is tested before its descendants, so the outermost match in the
	 * first branch is returned. Returns null if nothing matches.
	 */
	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			T found = child instanceof Container ? find((Container) child, type) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	private static JButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton && text.equals(((JButton) child).getText()))
				return (JButton) child;
			JButton found = child instanceof Container ? button((Container) child, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	@Test(timeout = 20000)
	public void addAppendsARowWithTheMastersNewCode() throws Exception {
		onEdt(() -> {
			EAPropertiesPanel list = find(new EADesignerRegistrationPanel(), EAPropertiesPanel.class);
			button(list, "Add Unlock Code").doClick();
			String[] codes = ProjectManager.get("registeredCode").split(",");
			// One Add makes three codes. The new code, at index 2, is generated by the master
			// panel and starts with "777-".
			assertEquals(3, codes.length);
			assertTrue(codes[2].startsWith("777-"));
			assertEquals(3, list.getEAListItemsArrayLength());
			assertEquals(2, list.getSelectedIndex());
			assertEquals(codes[2], list.getSelectedEAListItem().getInputText());
			// Labels do not count the master row: the row at index 2 is "Code 2".
			assertEquals("Software Evaluation Unlock Code 2:",
					list.getSelectedEAListItem().getRowDataPanel().getLabelText());
		});
	}

	@Test(timeout = 20000)
	public void removeDropsTheSelectedCode() throws Exception {
		onEdt(() -> {
			EAPropertiesPanel list = find(new EADesignerRegistrationPanel(), EAPropertiesPanel.class);
			list.setSelectedIndex(1);
			button(list, "Remove Unlock Code").doClick();
			// With CODE1 gone the value has no comma left, and selection falls back to row 0.
			assertEquals("MASTER", ProjectManager.get("registeredCode"));
			assertEquals(1, list.getEAListItemsArrayLength());
			assertEquals(0, list.getSelectedIndex());
		});
	}

	@Test(timeout = 20000)
	public void selectShowsTheRowInTheMastersEditor() throws Exception {
		onEdt(() -> {
			EADesignerRegistrationPanel master = new EADesignerRegistrationPanel();
			EAPropertiesPanel list = find(master, EAPropertiesPanel.class);
			list.setSelectedIndex(1);
			RegistrationConfigurationPanel editor = find(master, RegistrationConfigurationPanel.class);
			// Selecting row 1 loads its code into the master's editor. The row's localization ID
			// equals its index.
			assertEquals("CODE1", find(editor, JTextField.class).getText());
			assertEquals(1, list.getSelectedEAListItem().getComponentLocalizationID());
		});
	}

	@Test(timeout = 20000)
	public void previewSavesTheMasterThenRunsTheAction() throws Exception {
		onEdt(() -> {
			EADesignerRegistrationPanel master = new EADesignerRegistrationPanel();
			EAPropertiesPanel list = find(master, EAPropertiesPanel.class);
			list.setSelectedIndex(1);
			// This edit exists only in the editor's text field until something saves it.
			find(find(master, RegistrationConfigurationPanel.class), JTextField.class).setText("EDITED");
			// The action is given by class name, so the list creates a new RecordingPreviewAction
			// when Preview is pressed.
			list.setPreviewButtonAction(RecordingPreviewAction.class.getName());
			button(list, "Preview").doClick();
			// "MASTER,EDITED" shows that Preview stored the editor's text before it created the
			// action.
			assertEquals("MASTER,EDITED", RecordingPreviewAction.savedCodes);
		});
	}

	@Test(timeout = 20000)
	public void masterRowCannotBeRemoved() throws Exception {
		onEdt(() -> {
			EAPropertiesPanel list = find(new EADesignerRegistrationPanel(), EAPropertiesPanel.class);
			list.setSelectedIndex(0);
			// Row 0 is the master code. Remove leaves both the value and the row count unchanged.
			button(list, "Remove Unlock Code").doClick();
			assertEquals("MASTER,CODE1", ProjectManager.get("registeredCode"));
			assertEquals(2, list.getEAListItemsArrayLength());
		});
	}

	@Test(timeout = 20000)
	public void addStopsAtTheMaximumNumberOfURLs() throws Exception {
		// The maximum is set before the panel is built. The list starts with one row, so a single
		// Add reaches the limit of 2.
		ProjectManager.put("msgMaxBaseURLs", "2");
		onEdt(() -> {
			EAPropertiesPanel list = find(new BaseURLChangePanel(), EAPropertiesPanel.class);
			JButton add = button(list, "Add URL");
			add.doClick();
			assertEquals(2, list.getEAListItemsArrayLength());
			assertEquals("Alternate URL 1:", list.getSelectedEAListItem().getRowDataPanel().getLabelText());
			assertFalse(add.isEnabled());
			// The button is disabled, so this click adds nothing.
			add.doClick();
			assertEquals(2, list.getEAListItemsArrayLength());
		});
	}

	@Test(timeout = 20000)
	public void sidebarTabLabelsFindTheirPanelsInTheRules() throws Exception {
		// Each entry holds the rule key for the comma-separated tab labels, the key for the
		// matching panel class names, and then the tabs to check. A label's index in the first
		// list picks the class at the same index in the second.
		String[][] sidebars = {
				{ "sbMainStrings", "sbMainActionPanels", "Project", "Evaluation", "E-mail Opt-In",
						"Registration", "Payments", "Automatic Update", "Messaging", "Build" },
				{ "sbProjectStrings", "sbProjectActionPanels", "Info", "Look & Feel", "Locales" } };
		onEdt(() -> {
			for (String[] sidebar : sidebars) {
				List<String> labels = Arrays.asList(DesignerRuleBuilder.get(sidebar[0]).split(","));
				String[] panels = DesignerRuleBuilder.get(sidebar[1]).split(",");
				for (int i = 2; i < sidebar.length; i++) {
					SBTab tab = new SBTab(sidebar[i], 130, 25, 5, Color.blue, Color.white, null, 5,
							Color.gray, Color.black, Color.black, Color.gray, true);
					// The lookup uses the tab's localization ID, not the label string passed to
					// the constructor.
					int key = labels.indexOf(tab.getComponentLocalizationID());
					assertTrue(sidebar[i], key >= 0);
					// Class.forName fails the test with ClassNotFoundException if the class name
					// in the rules is wrong.
					assertTrue(sidebar[i], EAPanel.class.isAssignableFrom(Class.forName(panels[key])));
				}
			}
		});
	}
}
