/*
 * Drives the real designer window end to end. Before each test, the shared RuleBuilder properties
 * are rebuilt from a copy of designer.eax in a temporary folder, and the temporary project, recent
 * list and exit action are pointed at test values. start() writes those rules and builds the
 * window on the EDT. Menu items, tabs and fields are reached through the designer's private fields
 * by reflection and clicked inside invokeAndWait, so a modal dialog opened by an action blocks
 * that call. An answering timer armed beforehand finds the showing dialog on the EDT and answers
 * it, which lets the click return. Each test then checks the rules, ProjectManager values or the
 * project file on disk, and @After stops the timer, disposes every window and reloads the
 * repository rules.
 */
package com.lannodor.ea.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.evaluation.timed.EADesignerTimedEvaluationPanel;
import com.lannodor.ea.design.project.EADesignerProjectPanel;
import com.lannodor.ea.design.project.info.ProjectInfoPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;
import com.lannodor.ea.design.rules.builder.RuleBuilder;
import com.lannodor.ea.util.EAProperties;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The designer as main starts it, on a copy of the designer rules whose last project lies in a
 * temporary folder: the window, its sidebar and the File, Help and Designers menus. Choosers and
 * other modal dialogs are answered by a timer on the EDT.
 */
public class EADesignerTest {
	/**
	 * Each test gets a fresh root, which holds the rules copy, the projects and every file a
	 * chooser is answered with.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private EADesigner designer;
	private Timer timer;

	/** Stands in for actExitAction: records the exit and throws instead of ending the JVM. */
	public static class ExitRecorder {
		static boolean exited;

		public ExitRecorder() {
			// The flag is set before the throw so it survives it; exitThroughTheMenu expects the
			// exception to reach it as the InvocationTargetException of invokeAndWait.
			exited = true;
			throw new IllegalStateException("exit");
		}
	}

	@Before
	public void pointRulesAtTemporaryFolder() throws Exception {
		// The properties are static and shared by every test, so they are emptied before the copy
		// is read.
		RuleBuilder.getProperties().clear();
		File rules = new File(folder.getRoot(), "designer.eax");
		// Files.copy fails if the target exists, which the fresh temporary root rules out; the
		// source is resolved against the working directory, so tests must run where designer.eax
		// lies.
		Files.copy(Paths.get("designer.eax"), rules.toPath());
		// The file name is set before the read so that both readPropertiesFile and the later
		// writeFile in start() use the copy and never the repository file.
		RuleBuilder.setFileName(rules.getPath());
		DesignerRuleBuilder.readPropertiesFile();
		// The project file is given in the temporary root; the first test expects the designer to
		// move it into an enclosing folder, Start/Start.eax.
		DesignerRuleBuilder.put("prjTempProject", url(new File(folder.getRoot(), "Start.eax")));
		// An empty recent list, so Open Recent holds only what a test adds.
		DesignerRuleBuilder.put("prjRecentProjects", "");
		DesignerRuleBuilder.put("actExitAction", ExitRecorder.class.getName());
		ExitRecorder.exited = false;
	}

	@After
	public void closeWindowsAndRestoreRules() throws Exception {
		// The field is null when the test never armed an answer.
		if (timer != null)
			timer.stop();
		// Disposing on the EDT also closes dialogs left open by a failed test, so they cannot
		// block the next one.
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows())
				window.dispose();
		});
		// Clearing and re-reading the repository file leaves the static rules as they were before
		// this class ran.
		RuleBuilder.getProperties().clear();
		RuleBuilder.setFileName("designer.eax");
		DesignerRuleBuilder.readPropertiesFile();
	}

	@SuppressWarnings("deprecation")
	private static String url(File file) throws Exception {
		return file.toURL().toString();
	}

	/**
	 * Looks only at fields declared by the runtime class itself, not its superclasses; reflective
	 * failures are rethrown unchecked so the helper can be used inside EDT lambdas.
	 */
	private static Object field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Depth-first search in component order that returns the first match, or null when there is
	 * none; menu popups are not children of the window, which is why clickRecent searches the
	 * popup menu itself.
	 */
	private static Component find(Container container, Predicate<Component> match) {
		for (Component c : container.getComponents()) {
			if (match.test(c))
				return c;
			if (c instanceof Container && find((Container) c, match) != null)
				return find((Container) c, match);
		}
		return null;
	}

	/**
	 * Matches the exact button text; a null result is what the removed-recent-project test
	 * asserts.
	 */
	private static AbstractButton button(Container container, String text) {
		return (AbstractButton) find(container, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
	}

	/**
	 * Reads the file from disk rather than ProjectManager's memory, so the assertions check what a
	 * save actually wrote.
	 */
	private static String savedValue(File project, String key) throws Exception {
		EAProperties saved = new EAProperties();
		try (InputStream in = new FileInputStream(project)) {
			saved.load(in);
		}
		return saved.getProperty(key);
	}

	/** A saved project of the vendor, in a folder of its own that has no working copies yet. */
	private File saved(String name, String vendor) throws Exception {
		// newFolder creates the project's own folder, while the .eax file inside it only appears
		// on save.
		File project = new File(folder.newFolder(name), name + ".eax");
		// A fresh temporary file serves as the working copy; this resets the shared ProjectManager
		// state, which the designer later replaces by loading the project named in the rules.
		ProjectManager.initialize(folder.newFile(), url(project));
		ProjectManager.setProjectDefaults();
		ProjectManager.setEAProjectLookAndFeelDefaults();
		ProjectManager.put("product_vendor_name", vendor);
		ProjectManager.save();
		return project;
	}

	/** Starts the designer as main does, on the rules set so far (the designer reads them anew). */
	private void start() throws Exception {
		// The designer reads the rules from file, so any value put since @Before must be written
		// first.
		DesignerRuleBuilder.writeFile();
		SwingUtilities.invokeAndWait(() -> {
			designer = new EADesigner(false);
			designer.setVisible(true);
		});
	}

	/** Starts on a saved project of the vendor; returns its file. */
	private File startOnSaved(String name, String vendor) throws Exception {
		File project = saved(name, vendor);
		// This must come before start(), which writes the rules the designer then reads.
		DesignerRuleBuilder.put("prjTempProject", url(project));
		start();
		return project;
	}

	/** Chooses a menu item of the designer; returns when its action (and any modal dialog) is done. */
	private void choose(String menuItem) throws Exception {
		// A modal dialog opened by the item keeps invokeAndWait waiting until it closes, so answer
		// or chooseFile must be armed before this call.
		SwingUtilities.invokeAndWait(((JMenuItem) field(designer, menuItem))::doClick);
	}

	/** Answers the next dialog that shows, from a timer on the EDT. */
	private void answer(Consumer<JDialog> answer) {
		// Ticks every 100 ms. While a modal dialog is up, Swing's nested event loop still delivers
		// these timer events, which is what lets the answer run.
		timer = new Timer(100, null);
		// Captures this instance so the listener stops its own timer even after a later answer()
		// has replaced the field.
		final Timer answering = timer;
		timer.addActionListener(e -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					// The timer stops before answering, so each armed answer handles exactly one
					// dialog, the first showing JDialog it sees.
					answering.stop();
					answer.accept((JDialog) window);
					return;
				}
			}
		});
		timer.start();
	}

	/** Answers the next file chooser with the file, or cancels it for null. */
	private void chooseFile(File file) {
		answer(dialog -> {
			JFileChooser chooser = (JFileChooser) find(dialog, c -> c instanceof JFileChooser);
			if (file == null) {
				// Cancelling closes the chooser without a file;
				// cancelledChooserKeepsTheOpenProject relies on this.
				chooser.cancelSelection();
			} else {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
	}

	private void typeVendor(String vendor) throws Exception {
		// Only the text is set; the value reaches the project when the designer reads the field on
		// save, revert or exit, as the save tests show.
		SwingUtilities.invokeAndWait(() -> ((JTextField) field(find(designer, c -> c instanceof ProjectInfoPanel), "vendorNameField")).setText(vendor));
	}

	private void clickTab(String tab) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			SBTab sbTab = (SBTab) field(designer, tab);
			// Synthesises one MOUSE_CLICKED at (5,5) on the tab itself, the event a tab reacts to
			// when the user picks it.
			sbTab.dispatchEvent(new MouseEvent(sbTab, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		});
	}

	private void clickRecent(String name) throws Exception {
		// Recent items are labelled with the file name only, such as A.eax.
		SwingUtilities.invokeAndWait(() -> button(((JMenu) field(designer, "openRecentMenu")).getPopupMenu(), name).doClick());
	}

	@Test(timeout = 60000)
	public void startShowsTheSidebarAndProjectTabAndReopensTheSameProject() throws Exception {
		start();
		// The start-up project Start.eax in the root is expected to have moved into its own Start
		// folder.
		String project = url(new File(folder.getRoot(), "Start/Start.eax"));
		assertEquals(project, DesignerRuleBuilder.getTempProject());
		assertEquals("EvaluateAnywhere Designer Basic - Start (Start.eax)", designer.getTitle());
		assertTrue(((Component) field(designer, "sidebarTabsPanel")).isShowing());
		assertTrue(field(designer, "currentPanel") instanceof EADesignerProjectPanel);
		SwingUtilities.invokeAndWait(() -> designer.dispose());
		// start() writes the rules again, now holding the project the designer chose, so a restart
		// must reopen the same one.
		start();
		assertEquals(project, DesignerRuleBuilder.getTempProject());
	}

	@Test(timeout = 60000)
	public void eachSidebarTabShowsItsPanel() throws Exception {
		start();
		// Marking opt-in and payments as not new keeps those tabs from asking their first-visit
		// question, which would block clickTab.
		ProjectManager.put("project_optin_is_new", "false");
		ProjectManager.put("project_payment_processing_is_new", "false");
		String[] tabs = {"projectTab", "evaluationTab", "optInTab", "registrationTab", "paymentsTab", "automaticUpdateTab", "messagingTab", "buildTab"};
		// The rule lists the panel classes in tab order, so panels[i] belongs to tabs[i].
		String[] panels = DesignerRuleBuilder.get("sbMainActionPanels").split(",");
		// The loop runs backwards so the first click lands on the build tab rather than the
		// project tab shown at start.
		for (int i = tabs.length - 1; i >= 0; i--) {
			clickTab(tabs[i]);
			assertEquals(panels[i], field(designer, "currentPanel").getClass().getName());
		}
	}

	@Test(timeout = 60000)
	public void newProjectInItsOwnFolderTakesNothingFromTheProjectBefore() throws Exception {
		startOnSaved("Old", "Old Co");
		chooseFile(new File(folder.getRoot(), "Beta.eax"));
		choose("newProjectMenuItem");
		assertEquals(url(new File(folder.getRoot(), "Beta/Beta.eax")), DesignerRuleBuilder.getTempProject());
		assertEquals("EvaluateAnywhere Designer Basic - Beta (Beta.eax)", designer.getTitle());
		// The project is expected to start from the default vendor, not the Old Co value of the
		// project open before.
		assertEquals("My Company", ProjectManager.get("product_vendor_name"));
	}

	@Test(timeout = 60000)
	public void newProjectWithoutEnclosingFolderLiesWhereChosen() throws Exception {
		start();
		answer(dialog -> {
			// The enclosing-folder check box is unticked from inside the chooser's dialog, before
			// approval, just as a user would do it.
			designer.enclosingFolderCheckBox.setSelected(false);
			JFileChooser chooser = (JFileChooser) find(dialog, c -> c instanceof JFileChooser);
			chooser.setSelectedFile(new File(folder.getRoot(), "Gamma.eax"));
			chooser.approveSelection();
		});
		choose("newProjectMenuItem");
		assertEquals(url(new File(folder.getRoot(), "Gamma.eax")), DesignerRuleBuilder.getTempProject());
		// The choice is expected to persist as the new default in the rules.
		assertEquals("false", DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder"));
		assertFalse(new File(folder.getRoot(), "Gamma").exists());
	}

	@Test(timeout = 60000)
	public void cancelledChooserKeepsTheOpenProject() throws Exception {
		start();
		String project = DesignerRuleBuilder.getTempProject();
		chooseFile(null);
		choose("newProjectMenuItem");
		assertEquals(project, DesignerRuleBuilder.getTempProject());
		assertEquals("EvaluateAnywhere Designer Basic - Start (Start.eax)", designer.getTitle());
	}

	@Test(timeout = 60000)
	public void openShowsTheChosenProject() throws Exception {
		File project = saved("Opened", "Opened Co");
		start();
		chooseFile(project);
		choose("openProjectMenuItem");
		assertEquals(url(project), DesignerRuleBuilder.getTempProject());
		assertEquals("Opened Co", ProjectManager.get("product_vendor_name"));
		assertEquals(url(project), DesignerRuleBuilder.getRecentProjectsList()[0]);
	}

	/** Starts with the saved projects B ("B Co") and A ("A Co") in the recent list; returns A. */
	private File startWithRecentProjects() throws Exception {
		File a = saved("A", "A Co");
		// The recent list is comma-separated and holds B first, then A.
		DesignerRuleBuilder.put("prjRecentProjects", url(saved("B", "B Co")) + "," + url(a));
		start();
		return a;
	}

	@Test(timeout = 60000)
	public void openRecentOpensTheChosenProject() throws Exception {
		File a = startWithRecentProjects();
		clickRecent("A.eax");
		assertEquals(url(a), DesignerRuleBuilder.getTempProject());
		assertEquals("A Co", ProjectManager.get("product_vendor_name"));
	}

	@Test(timeout = 60000)
	public void recentProjectThatIsGoneIsReportedAndRemoved() throws Exception {
		File a = startWithRecentProjects();
		String project = DesignerRuleBuilder.getTempProject();
		// The deleted file makes the recent item point at nothing; the answer then presses Remove
		// on the dialog this raises.
		assertTrue(a.delete());
		answer(dialog -> button(dialog, "Remove").doClick());
		clickRecent("A.eax");
		// Only B should be left, with no trailing separator, and the open project should stay the
		// same.
		assertEquals(url(new File(folder.getRoot(), "B/B.eax")), DesignerRuleBuilder.get("prjRecentProjects"));
		assertEquals(project, DesignerRuleBuilder.getTempProject());
		assertNull(button(((JMenu) field(designer, "openRecentMenu")).getPopupMenu(), "A.eax"));
	}

	@Test(timeout = 60000)
	public void saveWritesTheShownValuesToTheProjectFile() throws Exception {
		start();
		typeVendor("Saved Co");
		choose("saveProjectMenuItem");
		// Start.eax was never saved before, so this also checks that Save creates the file in its
		// enclosing folder.
		assertEquals("Saved Co", savedValue(new File(folder.getRoot(), "Start/Start.eax"), "product_vendor_name"));
	}

	@Test(timeout = 60000)
	public void saveAsMovesTheProjectToTheChosenFile() throws Exception {
		start();
		typeVendor("As Co");
		chooseFile(new File(folder.getRoot(), "Delta.eax"));
		choose("saveProjectAsMenuItem");
		File delta = new File(folder.getRoot(), "Delta/Delta.eax");
		assertEquals(url(delta), DesignerRuleBuilder.getTempProject());
		assertEquals("As Co", savedValue(delta, "product_vendor_name"));
		// The Project tab shows the new location as a canonical path, not as a URL.
		assertEquals(delta.getCanonicalPath(), ((JTextField) field(find(designer, c -> c instanceof ProjectInfoPanel), "saveLocationField")).getText());
		typeVendor("Later Co");
		// The following plain Save must go to the new file.
		choose("saveProjectMenuItem");
		assertEquals("Later Co", savedValue(delta, "product_vendor_name"));
	}

	@Test(timeout = 60000)
	public void saveACopyWritesTheCopyAndKeepsTheOriginalOpenWithItsEdits() throws Exception {
		File original = startOnSaved("Original", "Original Co");
		typeVendor("Copy Co");
		chooseFile(new File(folder.getRoot(), "Copy.eax"));
		choose("saveProjectCopyMenuItem");
		// The copy carries the edit while the original file keeps its saved value, and the
		// original stays open with the edit still in memory.
		assertEquals("Copy Co", savedValue(new File(folder.getRoot(), "Copy/Copy.eax"), "product_vendor_name"));
		assertEquals("Original Co", savedValue(original, "product_vendor_name"));
		assertEquals(url(original), DesignerRuleBuilder.getTempProject());
		assertEquals("Copy Co", ProjectManager.get("product_vendor_name"));
	}

	@Test(timeout = 60000)
	public void revertDropsTheEditsOfTheShownTab() throws Exception {
		File original = startOnSaved("Original", "Original Co");
		clickTab("evaluationTab");
		// Thirty days are typed into the evaluation tab; revert must restore the expiry value read
		// from the saved file.
		SwingUtilities.invokeAndWait(() -> ((JTextField) field(find(designer, c -> c instanceof EADesignerTimedEvaluationPanel), "daysField")).setText("30"));
		choose("revertProjectMenuItem");
		assertEquals(savedValue(original, "runtimeMillasecondsToExpire"), ProjectManager.get("runtimeMillasecondsToExpire"));
	}

	@Test(timeout = 60000)
	public void revertWithoutASavedFileGoesBackToTheDefaults() throws Exception {
		start();
		typeVendor("Unsaved Co");
		choose("revertProjectMenuItem");
		// Nothing was saved for Start.eax, so revert can only fall back to the project defaults.
		assertEquals("My Company", ProjectManager.get("product_vendor_name"));
	}

	@Test(timeout = 60000)
	public void exitOffersToSaveANewProjectThenRunsTheExitAction() throws Exception {
		start();
		chooseFile(new File(folder.getRoot(), "Exit.eax"));
		choose("newProjectMenuItem");
		typeVendor("Exit Co");
		// Cancel on the save prompt must abandon the exit, so the exit action never runs.
		answer(dialog -> button(dialog, "Cancel").doClick());
		choose("exitMenuItem");
		assertFalse(ExitRecorder.exited);
		// Save on the second prompt writes the project and then lets the exit action run.
		answer(dialog -> button(dialog, "Save").doClick());
		exitThroughTheMenu();
		assertEquals("Exit Co", savedValue(new File(folder.getRoot(), "Exit/Exit.eax"), "product_vendor_name"));
	}

	@Test(timeout = 60000)
	public void exitOffersToSaveAnEditedOpenedProject() throws Exception {
		File project = startOnSaved("Opened", "Opened Co");
		typeVendor("Edited Co");
		answer(dialog -> button(dialog, "Save").doClick());
		exitThroughTheMenu();
		assertEquals("Edited Co", savedValue(project, "product_vendor_name"));
	}

	@Test(timeout = 60000)
	public void closingTheWindowKeepsItOpenWhenTheSaveIsCancelledOrFails() throws Exception {
		start();
		chooseFile(new File(folder.getRoot(), "Close.eax"));
		choose("newProjectMenuItem");
		typeVendor("Close Co");
		answer(dialog -> button(dialog, "Cancel").doClick());
		closeWindow();
		assertTrue(designer.isShowing());
		// a folder where the project file belongs makes the save fail
		assertTrue(new File(folder.getRoot(), "Close/Close.eax").mkdir());
		answer(dialog -> button(dialog, "Save").doClick());
		closeWindow();
		// Neither a cancelled nor a failed save may close the window or run the exit action.
		assertTrue(designer.isShowing());
		assertFalse(ExitRecorder.exited);
	}

	/** Chooses File > Exit and expects the exit action to run. */
	private void exitThroughTheMenu() throws Exception {
		try {
			choose("exitMenuItem");
			// fail throws an AssertionError, which this catch does not trap, so the test fails if
			// the item returns normally.
			fail("the exit action did not run");
		} catch (InvocationTargetException e) {
			assertTrue(ExitRecorder.exited);
		}
	}

	private void closeWindow() throws Exception {
		// The event is dispatched straight to the frame, the same path a click on the window's
		// close box takes.
		SwingUtilities.invokeAndWait(() -> designer.dispatchEvent(new WindowEvent(designer, WindowEvent.WINDOW_CLOSING)));
	}

	@Test(timeout = 60000)
	public void helpShowsTheHelpPage() throws Exception {
		start();
		// choose returns with the help dialog still showing, so it does not block the click and is
		// found afterwards.
		choose("helpMenuItem");
		JDialog help = null;
		for (Window window : Window.getWindows())
			if (window instanceof JDialog && window.isShowing())
				help = (JDialog) window;
		assertEquals("Help", help.getTitle());
		JEditorPane page = (JEditorPane) find(help, c -> c instanceof JEditorPane);
		// The page text can arrive after the dialog shows, so the loop polls every 50 ms, bounded
		// only by the test timeout.
		while (!page.getText().contains("Designer Help"))
			Thread.sleep(50);
	}

	@Test(timeout = 60000)
	public void aboutShowsTheProductAndEdition() throws Exception {
		start();
		// A one-element array lets the answering lambda hand back the label text.
		final String[] shown = new String[1];
		answer(dialog -> {
			// The first JLabel in the dialog is taken as the one holding the product and edition.
			shown[0] = ((JLabel) find(dialog, c -> c instanceof JLabel)).getText();
			button(dialog, "OK").doClick();
		});
		choose("aboutMenuItem");
		assertTrue(shown[0], shown[0].contains("EvaluateAnywhere Designer Basic"));
	}

	@Test(timeout = 60000)
	public void bothDesignersShowTheUpgradeNotice() throws Exception {
		start();
		for (String item : new String[] {"autoUpdateDesignerMenuItem", "messageDesignerMenuItem"}) {
			// A fresh array for each item, so the second check cannot pass on the first item's
			// message.
			final Object[] shown = new Object[1];
			answer(dialog -> {
				shown[0] = ((JOptionPane) find(dialog, c -> c instanceof JOptionPane)).getMessage();
				button(dialog, "OK").doClick();
			});
			choose(item);
			assertEquals("Upgrade to EvaluateAnywhere Standard Edition to use this feature.", shown[0]);
		}
	}
}
