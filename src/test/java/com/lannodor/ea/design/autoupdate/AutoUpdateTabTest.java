/*
 * Drives the Automatic Update panel of a fresh project on the event thread and checks what it
 * writes into ProjectManager. The tests cover the enable boxes, each sidebar page's settings
 * across a save and reopen, the application file list, and the update preview opened from the Look
 * & Feel images page. Each test gets a new project from TabTestSupport and calls getDataUpdate to
 * copy the panel's controls into the project before checking keys. Dialogs that would block are
 * opened with invokeLater and then polled for from the test thread.
 */
package com.lannodor.ea.design.autoupdate;

import static com.lannodor.ea.design.TabTestSupport.find;
import static com.lannodor.ea.design.TabTestSupport.findTab;
import static com.lannodor.ea.design.TabTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lannodor.ea.design.TabTestSupport;
import com.lannodor.ea.design.autoupdate.encrypt.AutoUpdateEncryptionPanel;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;
import com.lannodor.ea.design.common.panel.TextFieldPanel;
import com.lannodor.ea.design.common.project.AutoUpdateFileListPanel;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.project.lookandfeel.ProjectLookAndFeelPanel;
import com.lannodor.ea.design.project.lookandfeel.images.MessagingAutoUpdateImagesPanel;

import java.awt.Color;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Automatic Update tab on a new project: the enable boxes, the Platforms, Actions and
 * Security tabs through save and reopen, the application files, and the update preview from the
 * Look & Feel Messaging/Auto Update image tab.
 */
public class AutoUpdateTabTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String projectURL;
	private EADesignerAutoUpdatePanel panel;

	@Before
	public void newProject() throws Exception {
		projectURL = TabTestSupport.newProject(folder);
	}

	private void openTab() throws Exception {
		// After the reinitialize in editEachTabSaveAndReopen, a second call gives a panel over the
		// reopened project.
		panel = onEdt(() -> new EADesignerAutoUpdatePanel());
	}

	/** Clicks a sidebar tab the way the mouse does. */
	private void showTab(String label) throws Exception {
		onEdt(() -> {
			SBTab tab = findTab(panel, label);
			// The click goes straight to the tab's listeners, not through the event queue, so the
			// page has switched when onEdt returns.
			MouseEvent click = new MouseEvent(tab, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
			for (MouseListener l : tab.getMouseListeners())
				l.mouseClicked(click);
			return null;
		});
	}

	private void click(Container c, String buttonText) throws Exception {
		onEdt(() -> { find(c, AbstractButton.class, buttonText).doClick(); return null; });
	}

	/** Presses Add File and answers the file chooser with the file, or cancels it for null. */
	private void addFile(File file) throws Exception {
		AutoUpdateFileListPanel files = find(panel, AutoUpdateFileListPanel.class, null);
		// Add File opens a modal chooser, so the click is queued with invokeLater and the test
		// thread polls every 100 ms for a showing window holding a JFileChooser; only the test
		// timeout ends the wait if none appears.
		SwingUtilities.invokeLater(() -> find(files, AbstractButton.class, "Add File").doClick());
		boolean answered = false;
		while (!answered) {
			Thread.sleep(100);
			answered = onEdt(() -> {
				for (Window w : Window.getWindows()) {
					JFileChooser chooser = w.isShowing() ? find(w, JFileChooser.class, null) : null;
					if (chooser != null) {
						if (file == null) {
							chooser.cancelSelection();
						} else {
							chooser.setSelectedFile(file);
							chooser.approveSelection();
						}
						return true;
					}
				}
				return false;
			});
		}
		// lets the Add File click finish after the chooser closes
		onEdt(() -> null);
		onEdt(() -> null);
	}

	@Test(timeout = 20000)
	public void enableAutomaticUpdate() throws Exception {
		openTab();
		click(panel, "Enable Automatic Software Update Support");
		// getDataUpdate copies the controls into the project, and the one box sets both keys.
		onEdt(() -> { panel.getDataUpdate(); return null; });
		assertEquals("true", ProjectManager.get("project_auto_update_support_is_enabled"));
		assertEquals("true", ProjectManager.get("autoUpdateEnabled"));
		// the Actions tab shows the same setting in its own box
		showTab("Actions");
		// The Actions page's box lives inside AutoUpdateEnabledControl; clearing it and updating
		// again sets the support key back to false.
		JCheckBox actionsBox = find(find(panel, AutoUpdateEnabledControl.class, null), JCheckBox.class, null);
		assertTrue(actionsBox.isSelected());
		onEdt(() -> { actionsBox.doClick(); panel.getDataUpdate(); return null; });
		assertEquals("false", ProjectManager.get("project_auto_update_support_is_enabled"));
	}

	@Test(timeout = 20000)
	public void editEachTabSaveAndReopen() throws Exception {
		openTab();
		showTab("Platforms");
		click(panel, "Linux");
		showTab("Security");
		click(panel, "Secure Mode (signed update files only)");
		showTab("Actions");
		// The first TextFieldPanel edits the selected action; selecting index 3 moves it to the
		// fourth one, so the two texts land in items 0 and 3 as checked after reopening.
		onEdt(() -> { find(find(panel, TextFieldPanel.class, null), JTextField.class, null).setText("com.example.CheckAction"); return null; });
		onEdt(() -> { find(panel, EAPropertiesPanel.class, null).setSelectedIndex(3); return null; });
		onEdt(() -> { find(find(panel, TextFieldPanel.class, null), JTextField.class, null).setText("com.example.SkipAction"); return null; });
		onEdt(() -> { panel.getDataUpdate(); return null; });
		ProjectManager.save();

		// Initializing again with a new scratch file and the saved URL reopens the project, so the
		// checks read what save wrote rather than the live panel.
		ProjectManager.initialize(folder.newFile("Project2tmp"), projectURL);
		openTab();
		showTab("Platforms");
		assertTrue(find(panel, JCheckBox.class, "Linux").isSelected());
		assertTrue(!find(panel, JCheckBox.class, "Windows").isSelected());
		showTab("Security");
		assertTrue(find(find(panel, AutoUpdateEncryptionPanel.class, null), AbstractButton.class, "Secure Mode (signed update files only)").isSelected());
		showTab("Actions");
		EAPropertiesPanel actions = find(panel, EAPropertiesPanel.class, null);
		assertEquals("com.example.CheckAction", actions.getEAListItems()[0].getInputText());
		assertEquals("com.example.SkipAction", actions.getEAListItems()[3].getInputText());
	}

	@Test(timeout = 20000)
	public void aTabReleasedWithoutAClickShowsItsPage() throws Exception {
		openTab();
		// pressAndRelease moves the pointer between press and release, so the page must switch on
		// the release, not on a click.
		onEdt(() -> { TabTestSupport.pressAndRelease(panel, "Security"); return null; });
		assertNotNull(find(panel, AutoUpdateEncryptionPanel.class, null));
	}

	@Test(timeout = 20000)
	public void addAndRemoveApplicationFiles() throws Exception {
		File app = folder.newFile("app.jar");
		File help = folder.newFile("help.jar");
		openTab();
		addFile(app);
		addFile(help);
		// The class path keeps the files in the order added, as absolute paths joined by commas.
		assertEquals(app.getAbsolutePath() + "," + help.getAbsolutePath(), ProjectManager.get("autoUpdateCP"));
		AutoUpdateFileListPanel files = find(panel, AutoUpdateFileListPanel.class, null);
		onEdt(() -> { find(files, JList.class, null).setSelectedIndex(0); return null; });
		click(files, "Remove File");
		assertEquals(help.getAbsolutePath(), ProjectManager.get("autoUpdateCP"));
		assertEquals(Integer.valueOf(1), onEdt(() -> find(files, JList.class, null).getModel().getSize()));
	}

	@Test(timeout = 20000)
	public void cancellingTheAddFileDialogAddsNothing() throws Exception {
		openTab();
		addFile(null);
		// A cancelled chooser leaves the new project's empty class path unchanged.
		assertEquals("", ProjectManager.get("autoUpdateCP"));
	}

	@Test(timeout = 20000)
	public void updatePreviewFromTheLookAndFeelImagesTab() throws Exception {
		ProjectManager.put("product_name", "Widget");
		// Colours are given as red,green,blue, matching the Color triples checked on the preview.
		ProjectManager.put("msgbgclr", "10,20,30");
		ProjectManager.put("msgfontclr", "200,0,0");
		ProjectLookAndFeelPanel lookAndFeel = onEdt(() -> {
			ProjectLookAndFeelPanel p = new ProjectLookAndFeelPanel();
			p.setProjectData();
			return p;
		});
		MessagingAutoUpdateImagesPanel images = find(lookAndFeel, MessagingAutoUpdateImagesPanel.class, null);
		click(images, "Automatic Update Form");
		// Preview opens a modal dialog, so it is clicked with invokeLater and the first showing
		// JDialog is taken as the preview.
		SwingUtilities.invokeLater(() -> find(images, AbstractButton.class, "Preview").doClick());
		JDialog shown = null;
		while (shown == null) {
			Thread.sleep(100);
			shown = onEdt(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing())
						return (JDialog) w;
				}
				return null;
			});
		}
		JDialog preview = shown;
		// Text and background are read before Skip closes the preview; the last check shows Skip
		// hides it.
		JTextArea message = onEdt(() -> find(preview, JTextArea.class, null));
		Color background = onEdt(() -> preview.getContentPane().getBackground());
		click(preview, "Skip");
		assertTrue(message.getText(), message.getText().contains("Widget"));
		assertEquals(new Color(200, 0, 0), message.getForeground());
		assertEquals(new Color(10, 20, 30), background);
		assertTrue(!onEdt(() -> preview.isShowing()));
	}
}
