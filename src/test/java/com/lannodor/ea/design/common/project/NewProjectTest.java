/*
 * Tests the New Project wizard the way the designer opens it, using one designer built for the
 * whole class. Before each test, ProjectManager gets a fresh working copy with the defaults saved,
 * and the first item of the designer's second menu opens the wizard, which hides the designer.
 * Each test drives the steps inside one EDT task, pressing showing buttons by their text and
 * typing into the first showing text field of the current step. The results are read from the
 * working copy on disk, from ProjectManager and from the designer's fields.
 */
package com.lannodor.ea.design.common.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannodor.ea.design.EADesigner;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.util.EAProperties;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The New Project wizard as the designer starts it from Wizard > Start Wizard on a new project,
 * driven through its real steps with its buttons: Finish keeps what the steps wrote and the
 * designer shows it, Back keeps the entries and Cancel puts the project back, and a step's hint
 * reaches the wizard's status line.
 */
public class NewProjectTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Built once for the class and shared by every test, so each test must leave it visible again
	 * by finishing or cancelling its wizard.
	 */
	private static EADesigner designer;
	/**
	 * The file the wizard's steps are saved into; the tests load it to see what Finish or Cancel
	 * left behind.
	 */
	private File workingCopy;
	/**
	 * Set after each menu click to the NewProject window that is showing.
	 */
	private NewProject wizard;

	@BeforeClass
	public static void startDesigner() throws Exception {
		SwingUtilities.invokeAndWait(() -> designer = new EADesigner(false));
	}

	@AfterClass
	public static void closeDesigner() throws Exception {
		SwingUtilities.invokeAndWait(() -> designer.dispose());
	}

	/** A new project shown on the designer's Project tab, then Wizard > Start Wizard. */
	@Before
	@SuppressWarnings("deprecation")
	public void startWizardOnNewProject() throws Exception {
		workingCopy = folder.newFile("Project1tmp");
		// The project file My_Product.eax is never created; only the working copy is written.
		ProjectManager.initialize(workingCopy, new File(folder.getRoot(), "My_Product.eax").toURL().toString());
		ProjectManager.setProjectDefaults();
		// Writing the defaults now gives backKeepsTheEntriesAndCancelPutsTheProjectBack a saved
		// state to compare against after Cancel.
		ProjectManager.saveTempNow();
		SwingUtilities.invokeAndWait(() -> {
			designer.getNewProjectWizardGUIUpdate();
			designer.setVisible(true);
			// Menu 1, item 0 is Wizard > Start Wizard; the indexes are fixed, so reordering the
			// menus breaks every test.
			JMenu wizardMenu = designer.getJMenuBar().getMenu(1);
			// The click returns with the wizard open, so it does not block, and the wizard can be
			// looked up in the same task.
			wizardMenu.getItem(0).doClick();
			for (Window window : Window.getWindows())
				if (window instanceof NewProject && window.isShowing())
					wizard = (NewProject) window;
		});
		assertFalse(designer.isVisible());
	}

	/** The showing components of a type in a window, in layout order. */
	private static <T extends Component> List<T> showing(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component component : container.getComponents()) {
			// JFormattedTextField extends JTextField and is skipped, so index 0 of a JTextField
			// search is the step's plain entry field; components that are not showing, such as
			// those of hidden steps, are left out.
			if (type.isInstance(component) && component.isShowing() && !(component instanceof JFormattedTextField))
				found.add(type.cast(component));
			if (component instanceof Container)
				found.addAll(showing((Container) component, type));
		}
		return found;
	}

	private void press(String text) {
		// The list of buttons is built before any click, so one press moves the wizard a single
		// step even when the next step has a button with the same text.
		for (AbstractButton button : showing(wizard, AbstractButton.class))
			if (text.equals(button.getText()))
				button.doClick();
	}

	/** Types into the step's first text field. */
	private void type(String text) {
		// Throws IndexOutOfBoundsException on a step with no plain text field.
		showing(wizard, JTextField.class).get(0).setText(text);
	}

	private static EAProperties load(File file) throws Exception {
		EAProperties properties = new EAProperties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		return properties;
	}

	@Test(timeout = 60000)
	public void finishKeepsEveryStepAndTheDesignerShowsIt() throws Exception {
		boolean[] shownOnProjectTab = new boolean[1];
		SwingUtilities.invokeAndWait(() -> {
			// Steps in order: main class, opt-in list name for the provider offered first, payment
			// URL, automatic update left empty, messaging URL.
			type("com.example.Main");
			press("Next >");
			type("mylist"); // AWeber, as offered
			press("Next >");
			type("https://pay.example.com/buy");
			press("Next >");
			press("Next >"); // Automatic Update, no files
			type("ftp://msg.example.com/messages/");
			press("Finish");
			// The designer is searched right after Finish to confirm it shows the main class
			// again.
			for (JTextField field : showing(designer, JTextField.class))
				shownOnProjectTab[0] |= "com.example.Main".equals(field.getText());
		});
		// a second run shows the URLs the first one wrote
		List<String> shownAgain = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			designer.getJMenuBar().getMenu(1).getItem(0).doClick();
			for (Window window : Window.getWindows())
				if (window instanceof NewProject && window.isShowing())
					wizard = (NewProject) window;
			// Two Next presses reach the payment step and two more reach the messaging step, so
			// each read takes the URL written on the first run.
			press("Next >");
			press("Next >");
			shownAgain.add(showing(wizard, JTextField.class).get(0).getText());
			press("Next >");
			press("Next >");
			shownAgain.add(showing(wizard, JTextField.class).get(0).getText());
			press("Cancel");
		});
		assertEquals(List.of("https://pay.example.com/buy", "ftp://msg.example.com/messages/"), shownAgain);
		assertFalse(wizard.isDisplayable());
		assertTrue(designer.isVisible());
		assertTrue(shownOnProjectTab[0]);
		EAProperties saved = load(workingCopy);
		assertEquals("com.example.Main", saved.getProperty("applicationClass"));
		assertEquals("http://www.aweber.com/scripts/addlead.pl", saved.getProperty("optinFormActionURL"));
		// The list name is expected first in the comma-separated hidden values.
		assertTrue(saved.getProperty("optinInputHiddenValues").startsWith("mylist,"));
		assertEquals("https://pay.example.com/buy", saved.getProperty("buyNowAction"));
		assertEquals("ftp://msg.example.com/messages/", saved.getProperty("msgBaseURL"));
		// Finish is expected to clear both first-visit flags so the tabs do not ask again.
		assertEquals("false", saved.getProperty("project_optin_is_new"));
		assertEquals("false", saved.getProperty("project_payment_processing_is_new"));
	}

	@Test(timeout = 60000)
	public void getResponseNameWithACommaKeepsItsPlaceAndShowsAgain() throws Exception {
		String[] shownAgain = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			press("Next >");
			// Picks the second provider on the opt-in step before typing the name.
			press("GetResponse");
			type("my,responder");
			press("Next >");
			press("Next >");
			press("Next >");
			press("Finish");
			designer.getJMenuBar().getMenu(1).getItem(0).doClick();
			for (Window window : Window.getWindows())
				if (window instanceof NewProject && window.isShowing())
					wizard = (NewProject) window;
			press("Next >");
			shownAgain[0] = showing(wizard, JTextField.class).get(0).getText();
			press("Cancel");
		});
		assertEquals("my,responder", shownAgain[0]);
		// A comma inside the name is stored as ::: so it cannot split the comma-separated hidden
		// values, and the field still shows it as my,responder on reopening.
		assertTrue(load(workingCopy).getProperty("optinInputHiddenValues").startsWith("my:::responder,,,"));
	}

	@Test(timeout = 60000)
	public void backKeepsTheEntriesAndCancelPutsTheProjectBack() throws Exception {
		EAProperties before = load(workingCopy);
		String[] afterBack = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			type("com.example.Main");
			press("Next >");
			// Four steps are reached: main class, opt-in, payment and the next one; three Back
			// presses return to the main-class step.
			press("Next >"); // the opt-in step writes the AWeber form
			type("http://pay.example.com/buy");
			press("Next >");
			press("< Back");
			press("< Back");
			press("< Back");
			afterBack[0] = showing(wizard, JTextField.class).get(0).getText();
			press("Cancel");
		});
		assertEquals("com.example.Main", afterBack[0]);
		assertFalse(wizard.isDisplayable());
		assertTrue(designer.isVisible());
		// Cancel must put the working copy back exactly as it was saved before the wizard,
		// including the opt-in form that step wrote.
		assertEquals(before, load(workingCopy));
		assertEquals("", ProjectManager.get("applicationClass"));
	}

	@Test(timeout = 60000)
	public void cancelledMainClassChooserKeepsTheTypedClass() throws Exception {
		String[] kept = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			type("com.example.Main");
			// The chooser is modal, so press blocks inside it; the timer runs in the chooser's
			// event loop after 150 ms and cancels every chooser it finds showing.
			Timer cancel = new Timer(150, e -> {
				for (Window window : Window.getWindows())
					if (window instanceof JDialog && window.isShowing())
						showing(window, JFileChooser.class).forEach(JFileChooser::cancelSelection);
			});
			cancel.start();
			press("Find Main Class...");
			// Stopped as soon as press returns, so it cannot cancel a chooser opened by a later
			// test.
			cancel.stop();
			kept[0] = showing(wizard, JTextField.class).get(0).getText();
			press("Cancel");
		});
		assertEquals("com.example.Main", kept[0]);
	}

	@Test(timeout = 60000)
	public void theMainClassHintShowsInTheStatusLine() throws Exception {
		List<String> hovered = new ArrayList<>();
		List<String> left = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			JTextField field = showing(wizard, JTextField.class).get(0);
			// The hint is raised by mouse entry on the field; the texts of every showing text area
			// are collected because the status line is one of them.
			field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
			for (JTextArea area : showing(wizard, JTextArea.class))
				hovered.add(area.getText());
			// After the mouse leaves, the hint must no longer be in any text area.
			field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
			for (JTextArea area : showing(wizard, JTextArea.class))
				left.add(area.getText());
			press("Cancel");
		});
		assertTrue(hovered.contains("Specify the main class complete package (example: complete.package.MainClass)."));
		assertFalse(left.contains("Specify the main class complete package (example: complete.package.MainClass)."));
	}
}
