package com.lannodor.ea.design.common.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.util.EAProperties;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The New Project wizard over a new project, driven through its real steps with its buttons:
 * Finish keeps what the steps wrote, Cancel puts the project back, and the Main Class step is not
 * left without a main class. The designer is passed as null: the wizard only reports that it
 * cannot reload and show it.
 */
public class NewProjectTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File workingCopy;
	private NewProject wizard;

	@Before
	@SuppressWarnings("deprecation")
	public void startWizardOnNewProject() throws Exception {
		workingCopy = folder.newFile("Project1tmp");
		ProjectManager.initialize(workingCopy, new File(folder.getRoot(), "My_Product.eax").toURL().toString());
		ProjectManager.setProjectDefaults();
		SwingUtilities.invokeAndWait(() -> wizard = new NewProject(1, null));
	}

	@After
	public void closeWizard() throws Exception {
		SwingUtilities.invokeAndWait(() -> wizard.dispose());
	}

	/** The showing components of a type in the wizard, in layout order. */
	private static <T extends Component> List<T> showing(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for(Component component : container.getComponents()) {
			if(type.isInstance(component) && component.isShowing() && !(component instanceof JFormattedTextField))
				found.add(type.cast(component));
			if(component instanceof Container)
				found.addAll(showing((Container) component, type));
		}
		return found;
	}

	private void press(String text) {
		for(AbstractButton button : showing(wizard, AbstractButton.class))
			if(text.equals(button.getText()))
				button.doClick();
	}

	/** Types into the step's only text field. */
	private void type(String text) {
		showing(wizard, JTextField.class).get(0).setText(text);
	}

	private static EAProperties load(File file) throws Exception {
		EAProperties properties = new EAProperties();
		try(InputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		return properties;
	}

	@Test(timeout = 30000)
	public void finishKeepsEveryStepInTheProject() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			type("com.example.Main");
			press("Next >");
			press("Next >"); // E-mail Opt-In, AWeber as offered
			type("https://pay.example.com/buy");
			press("Next >");
			press("Next >"); // Automatic Update, no files
			type("http://msg.example.com/message.eam");
			press("Finish");
		});
		assertFalse(wizard.isDisplayable());
		EAProperties saved = load(workingCopy);
		assertEquals("com.example.Main", saved.getProperty("applicationClass"));
		assertEquals("http://www.aweber.com/scripts/addlead.pl", saved.getProperty("optinFormActionURL"));
		assertEquals("https://pay.example.com/buy", saved.getProperty("buyNowAction"));
		assertEquals("0", saved.getProperty("buyNowActionType"));
		assertEquals("http://msg.example.com/message.eam", saved.getProperty("msgBaseURL"));
	}

	@Test(timeout = 30000)
	public void backKeepsTheEntryAndCancelPutsTheProjectBack() throws Exception {
		String[] afterBack = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			type("com.example.Main");
			press("Next >");
			press("Next >"); // the opt-in step writes the AWeber form
			press("< Back");
			press("< Back");
			afterBack[0] = showing(wizard, JTextField.class).get(0).getText();
			press("Cancel");
		});
		assertEquals("com.example.Main", afterBack[0]);
		assertFalse(wizard.isDisplayable());
		assertEquals("", ProjectManager.get("applicationClass"));
		assertNull(ProjectManager.get("optinInputHiddenNames"));
		EAProperties saved = load(workingCopy);
		assertEquals("", saved.getProperty("applicationClass"));
		assertNull(saved.getProperty("optinFormActionURL"));
	}

	@Test(timeout = 30000)
	public void nextWithoutMainClassShowsTheHintAndStays() throws Exception {
		List<String> statusTexts = new ArrayList<>();
		boolean[] onMainClassStep = new boolean[1];
		SwingUtilities.invokeAndWait(() -> {
			type("");
			press("Next >");
			for(JTextArea area : showing(wizard, JTextArea.class))
				statusTexts.add(area.getText());
			for(JLabel label : showing(wizard, JLabel.class))
				onMainClassStep[0] |= "Main Class (Complete Package Name):".equals(label.getText());
		});
		assertTrue(statusTexts.contains("Specify the main class complete package (example: complete.package.MainClass)."));
		assertTrue(onMainClassStep[0]);
	}
}
