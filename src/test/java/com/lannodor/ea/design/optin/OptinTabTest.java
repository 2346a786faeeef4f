/*
 * Tests the opt-in tab's jobs against one designer built for the class, plus a separate Java
 * process started from stubs/GRAccountService.java on the port of the rule getRespNewUserURL,
 * which the account tests talk to. Before each test, ProjectManager is set to a fresh project with
 * defaults; after it, every window except the designer is disposed. Tabs open through the
 * designer's private activateTab and the wizard's panels and fields are reached by reflection.
 * Modal questions and previews are answered by 100 ms timers that run inside the dialog's own
 * event loop. Assertions read ProjectManager keys, widget state and the account service's
 * messages.
 */
package com.lannodor.ea.design.optin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lannodor.ea.design.EADesigner;
import com.lannodor.ea.design.common.project.CreateGRAccount;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.optin.actions.OptinAction;
import com.lannodor.ea.design.optin.actions.PrivacyPolicyAction;
import com.lannodor.ea.design.optin.inputs.OptinHTMLFormInputsPanel;
import com.lannodor.ea.design.optin.provider.OptinWizard;
import com.lannodor.ea.design.optin.provider.panels.FindProviderWizardPanel;
import com.lannodor.ea.design.optin.provider.panels.OptinWizardMainPanel;
import com.lannodor.ea.design.optin.provider.panels.gr.GRCreateAccount;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

/**
 * The E-mail Opt-In tab's jobs, driven from the designer window on a new temporary project: enable
 * opt-in, the first-visit wizard, each provider's Finish, the GetResponse account service
 * (stubs/GRAccountService.java, started on the port of the rule getRespNewUserURL), the form
 * settings, Find a Provider, the previews and Learn more.
 */
public class OptinTabTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static EADesigner designer;
	private static Process accountService;

	@BeforeClass
	public static void startDesignerAndAccountService() throws Exception {
		SwingUtilities.invokeAndWait(() -> designer = new EADesigner(false));
		// The stand-in lives in the repository's stubs folder, two levels above target/designer.
		File stub = new File(System.getProperty("user.dir"), "../../stubs/GRAccountService.java").getCanonicalFile();
		// The port is taken from the rule, so the process listens exactly where the designer's
		// account client will connect.
		int port = new URL(DesignerRuleBuilder.get("getRespNewUserURL")).getPort();
		// The java launcher of the running JDK runs the .java file directly in single-file source
		// mode, and inheritIO sends its output to the test log.
		accountService = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", stub.getPath(),
				String.valueOf(port)).inheritIO().start();
		// Tries to connect up to 100 times, 200 ms apart, about 20 seconds in all; the first
		// successful connection returns, and if none succeeds the method simply returns.
		for (int i = 0; i < 100; i++) {
			try (java.net.Socket s = new java.net.Socket("localhost", port)) {
				return;
			} catch (Exception notYet) {
				Thread.sleep(200);
			}
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		// The process is destroyed first, so it is stopped even if disposing the designer throws.
		accountService.destroy();
		SwingUtilities.invokeAndWait(() -> designer.dispose());
	}

	/** A new project, as the designer's New creates it: opt-in is off and new. */
	@Before
	public void newProject() throws Exception {
		// Runs on the EDT, the thread where the designer reads ProjectManager.
		SwingUtilities.invokeAndWait(() -> {
			try {
				ProjectManager.initialize(folder.newFile("Project1tmp"),
						new File(folder.getRoot(), "Optin.eax").toURI().toURL().toString());
				ProjectManager.setProjectDefaults();
				ProjectManager.setEAProjectLookAndFeelDefaults();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	@After
	public void closeWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				// The shared designer is kept for the next test.
				if (w != designer) {
					w.dispose();
				}
			}
		});
	}

	// ---------------------------------------------------------------- helpers

	private static <T> T onEdt(Callable<T> job) throws Exception {
		// A one-element array carries the result out of the Runnable. Checked exceptions are
		// wrapped in RuntimeException, which invokeAndWait reports to the caller as an
		// InvocationTargetException, along with failed assertions made inside the job.
		Object[] result = new Object[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = job.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	private static Object field(Object owner, String name) throws Exception {
		// Walks up the superclass chain so fields inherited by a panel are found too;
		// NoSuchFieldException is thrown only when no class in the chain declares the name.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException next) {
			}
		}
		throw new NoSuchFieldException(name);
	}

	private static AbstractButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			// Only showing buttons match, so a button with the same text on a hidden step or page
			// is never chosen.
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()) && child.isShowing()) {
				return (AbstractButton) child;
			}
			AbstractButton found = child instanceof Container ? button((Container) child, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Presses the button in the first showing modal dialog that has it; counts the presses. */
	private static Timer pressWhenShown(String text, int[] presses) {
		// Keeps running until stopped and counts every press, so a test can tell whether a dialog
		// showed more than once.
		Timer timer = new Timer(100, e -> {
			for (Window w : Window.getWindows()) {
				AbstractButton b = w instanceof JDialog && w.isShowing() ? button(w, text) : null;
				if (b != null) {
					presses[0]++;
					b.doClick();
					return;
				}
			}
		});
		timer.start();
		return timer;
	}

	private static List<Window> showing(Class<?> type) {
		List<Window> found = new ArrayList<>();
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) {
				found.add(w);
			}
		}
		return found;
	}

	private static void activate(String tabField) throws Exception {
		// activateTab is private; calling it with the tab field does what a click on that tab
		// does, and callers run it on the EDT.
		Method activate = EADesigner.class.getDeclaredMethod("activateTab", SBTab.class);
		activate.setAccessible(true);
		activate.invoke(designer, field(designer, tabField));
	}

	/** The tab's panel as the designer shows it, without the first-visit question. */
	private static EADesignerOptinPanel openOptinTab() throws Exception {
		// Clearing the new flag first stops the tab from asking its first-visit question, which
		// would block the activation.
		ProjectManager.put("project_optin_is_new", "false");
		return onEdt(() -> {
			activate("optInTab");
			return (EADesignerOptinPanel) field(designer, "currentPanel");
		});
	}

	/** Starts the provider wizard from the tab's Configuration Wizard action. */
	private static OptinWizard startWizard(EADesignerOptinPanel panel) throws Exception {
		return onEdt(() -> {
			// The wizard opens without blocking this call, so it is looked up right afterwards
			// among the showing windows.
			panel.getFireConfigurationWizardAction();
			return (OptinWizard) showing(OptinWizard.class).get(0);
		});
	}

	/** Clicks a link of the tab's form panel by running its mouse handler. */
	private static void clickFormLink(String handler) throws Exception {
		// Opening the tab first makes sure the form panel exists before its handler runs.
		Object form = field(openOptinTab(), "formInputsPanel");
		onEdt(() -> {
			Method click = form.getClass().getDeclaredMethod(handler, java.awt.event.MouseEvent.class);
			click.setAccessible(true);
			// The handler is called with a null event, so these tests depend on it not reading the
			// event.
			click.invoke(form, (Object) null);
			return null;
		});
	}

	/** On the wizard's provider list, selects the provider and presses Next. */
	private static void chooseProvider(OptinWizard wizard, int index) throws Exception {
		onEdt(() -> {
			((JList<?>) field(field(field(wizard, "mainPanel"), "stepOnePanel"), "providerList")).setSelectedIndex(index);
			button(wizard, "Next").doClick();
			return null;
		});
	}

	private static void click(Container c, String text) throws Exception {
		onEdt(() -> {
			// A missing button gives a NullPointerException, which comes back through onEdt.
			button(c, text).doClick();
			return null;
		});
	}

	// ---------------------------------------------------------------- jobs

	@Test(timeout = 30000)
	public void enableOptIn() throws Exception {
		EADesignerOptinPanel panel = openOptinTab();
		onEdt(() -> {
			JCheckBox box = (JCheckBox) field(field(panel, "enabledControl"), "enableCheckBox");
			// A fresh project starts with opt-in off.
			assertFalse(box.isSelected());
			box.doClick();
			// Pushes the panel's state into ProjectManager, where both enable keys are expected to
			// read true.
			panel.getDataUpdate();
			return null;
		});
		assertEquals("true", ProjectManager.get("project_optin_is_enabled"));
		assertEquals("true", ProjectManager.get("optinIsEnabled"));
	}

	@Test(timeout = 30000)
	public void firstVisitOfNewProjectRunsWizardOnce() throws Exception {
		int[] yes = new int[1];
		// Answers Yes to the first-visit question, which arrives as a modal dialog during the
		// activation.
		Timer timer = pressWhenShown("Yes", yes);
		try {
			onEdt(() -> {
				activate("optInTab");
				return null;
			});
			assertEquals(1, yes[0]);
			assertEquals(1, onEdt(() -> showing(OptinWizard.class).size()).intValue());
			assertEquals("false", ProjectManager.get("project_optin_is_new"));
			// Disposes the wizard the Yes opened, so the later check for no wizard means none was
			// opened again.
			closeWindows();
			onEdt(() -> {
				// Leaving the tab and coming back is the second visit.
				activate("projectTab");
				activate("optInTab");
				return null;
			});
			// Gives the timer five ticks to press Yes if the question came back; the count must
			// still be one.
			Thread.sleep(500);
		} finally {
			timer.stop();
		}
		assertEquals(1, yes[0]);
		assertTrue(onEdt(() -> showing(OptinWizard.class).isEmpty()));
	}

	@Test(timeout = 30000)
	public void aweberSettingsLandInProject() throws Exception {
		EADesignerOptinPanel panel = openOptinTab();
		OptinWizard wizard = startWizard(panel);
		// The designer hides while the wizard is open.
		assertFalse(designer.isVisible());
		click(wizard, "Next");
		onEdt(() -> {
			((JTextField) field(field(field(field(wizard, "mainPanel"), "aweberPanel"), "provider"), "listNameField"))
					.setText("mylist");
			((JRadioButton) field(field(field(field(wizard, "mainPanel"), "aweberPanel"), "provider"), "autoresponseNo")).doClick();
			return null;
		});
		assertTrue(onEdt(() -> ((JRadioButton) field(field(field(field(wizard, "mainPanel"), "aweberPanel"), "provider"), "autoresponseNo")).isSelected()));
		click(wizard, "Finish");
		assertEquals("http://www.aweber.com/scripts/addlead.pl", ProjectManager.get("optinFormActionURL"));
		assertEquals("from", ProjectManager.get("optinInputEMailAddress"));
		// List name first, then none for the autoresponse answer No.
		assertTrue(ProjectManager.get("optinInputHiddenValues").startsWith("mylist,none,"));
		assertFalse(wizard.isDisplayable());
		assertTrue(designer.isVisible());
		// The tab shows what the wizard wrote.
		assertEquals("http://www.aweber.com/scripts/addlead.pl",
				onEdt(() -> ((JTextField) field(field(panel, "formInputsPanel"), "formActionUrlField")).getText()));
	}

	@Test(timeout = 30000)
	public void getResponseSettingsLandInProject() throws Exception {
		OptinWizard wizard = startWizard(openOptinTab());
		chooseProvider(wizard, 1);
		Object provider = field(field(field(wizard, "mainPanel"), "getRespPanel"), "provider");
		onEdt(() -> {
			((JTextField) field(provider, "responderNameField")).setText("my,responder");
			// stores the values and reads them back
			((JRadioButton) field(provider, "miscYesButton")).doClick();
			return null;
		});
		assertEquals("my,responder", onEdt(() -> ((JTextField) field(provider, "responderNameField")).getText()));
		click(wizard, "Finish");
		assertEquals("http://www.getresponse.com/cgi-bin/add.cgi", ProjectManager.get("optinFormActionURL"));
		// The name input of this provider is expected to be category2.
		assertEquals("category2", ProjectManager.get("optinInputFullName"));
		// The comma in the name is stored as ::: inside the comma-separated hidden values.
		assertTrue(ProjectManager.get("optinInputHiddenValues").startsWith("my:::responder,,,"));
		assertFalse(wizard.isDisplayable());
	}

	@Test(timeout = 30000)
	public void unlistedProviderSettingsLandInProject() throws Exception {
		// A preset hidden name, which the custom provider's Finish is expected to clear to an
		// empty string.
		ProjectManager.put("optinInputHiddenNames", "unit");
		OptinWizard wizard = startWizard(openOptinTab());
		chooseProvider(wizard, 2);
		onEdt(() -> {
			Object custom = field(field(wizard, "mainPanel"), "customPanel");
			((JTextField) field(custom, "actionUrlField")).setText("https://lists.example.org/join");
			((AbstractButton) field(custom, "getButton")).doClick();
			((JTextField) field(custom, "nameInputField")).setText("fullname");
			((JTextField) field(custom, "emailInputField")).setText("mail");
			return null;
		});
		click(wizard, "Finish");
		assertEquals("https://lists.example.org/join", ProjectManager.get("optinFormActionURL"));
		assertEquals("GET", ProjectManager.get("optinFormRequestMethod"));
		assertEquals("fullname", ProjectManager.get("optinInputFullName"));
		assertEquals("mail", ProjectManager.get("optinInputEMailAddress"));
		assertEquals("", ProjectManager.get("optinInputHiddenNames"));
	}

	@Test(timeout = 30000)
	public void wizardBackReturnsToProviderListAndCancelWritesNothing() throws Exception {
		// A preset form action, which Cancel must leave as it was.
		ProjectManager.put("optinFormActionURL", "http://localhost/mine");
		OptinWizard wizard = startWizard(openOptinTab());
		Object main = field(wizard, "mainPanel");
		click(wizard, "Next");
		// The first Next, with no new choice, lands on aweberPanel, and Back returns to
		// stepOnePanel.
		assertSame(field(main, "aweberPanel"), field(main, "currentPanel"));
		click(wizard, "< Back");
		assertSame(field(main, "stepOnePanel"), field(main, "currentPanel"));
		click(wizard, "Next");
		click(wizard, "Cancel");
		assertFalse(wizard.isDisplayable());
		assertTrue(designer.isVisible());
		assertEquals("http://localhost/mine", ProjectManager.get("optinFormActionURL"));
	}

	@Test(timeout = 30000)
	public void getResponseAccountIsCreatedAndTakenLoginRefused() throws Exception {
		OptinWizard wizard = startWizard(openOptinTab());
		chooseProvider(wizard, 1);
		// nanoTime makes the login new to the service process on the first try, while the second
		// try reuses it and must be refused.
		String login = "optin" + System.nanoTime();
		List<String> messages = new ArrayList<>();
		int[] tries = new int[1];
		boolean[] waiting = new boolean[1];
		// Fills the account dialog twice with the same login, then cancels it; answers each message.
		Timer timer = new Timer(100, e -> {
			// Any message box is answered first and its text recorded in order; clearing waiting
			// lets the account dialog be handled on the next tick.
			for (Window w : showing(JDialog.class)) {
				JOptionPane message = find(w, JOptionPane.class);
				if (message != null) {
					messages.add(String.valueOf(message.getMessage()));
					button(w, "OK").doClick();
					waiting[0] = false;
					return;
				}
			}
			for (Window w : showing(CreateGRAccount.class)) {
				// While an OK is pending or its message is open, the account dialog is left alone.
				if (waiting[0]) {
					return;
				}
				// tries goes 0 and 1 on the two submissions. The refused second login leaves the
				// dialog open, so on the third visit, with tries at 2, it is cancelled.
				if (tries[0]++ == 2) {
					button(w, "Cancel").doClick();
					return;
				}
				try {
					((JTextField) field(w, "firstNameField")).setText("Ann");
					((JTextField) field(w, "lastNameField")).setText("Lee");
					((JTextField) field(w, "emailField")).setText("ann@example.org");
					((JTextField) field(w, "loginIdField")).setText(login);
				} catch (Exception notThere) {
					throw new RuntimeException(notThere);
				}
				// OK waits in the message dialog it opens, so it is pressed after this tick.
				waiting[0] = true;
				SwingUtilities.invokeLater(button(w, "OK")::doClick);
			}
		});
		timer.start();
		JTextField responder = (JTextField) field(field(field(field(wizard, "mainPanel"), "getRespPanel"), "provider"),
				"responderNameField");
		try {
			click(wizard, "Create New Account");
			// The first Create New Account returns only after the dialog closes, so the field
			// already holds the created login.
			assertEquals(login, responder.getText());
			onEdt(() -> {
				// Emptied so the test can show that a refused login writes nothing back.
				responder.setText("");
				button(wizard, "Create New Account").doClick();
				return null;
			});
		} finally {
			timer.stop();
		}
		assertTrue(messages.get(0), messages.get(0).contains("created"));
		assertTrue(messages.get(1), messages.get(1).contains("already used"));
		assertEquals("", responder.getText());
	}

	@Test(timeout = 30000)
	public void accountClientErrorCodes() throws Exception {
		String url = DesignerRuleBuilder.get("getRespNewUserURL");
		GRCreateAccount client = new GRCreateAccount();
		// Element 0 of the result is a code string. The e-mail address without an at sign is
		// expected to give 2, and the login with a space 3.
		assertEquals("2", client.createAccount(url, "carl" + System.nanoTime(), "Carl Dee", "carl.example.org")[0]);
		assertEquals("3", client.createAccount(url, "carl dee", "Carl Dee", "carl@example.org")[0]);
		int closedPort;
		// Binding to port 0 and closing again yields a port with nothing listening, for which an
		// unreachable-server code of 6 is expected.
		try (ServerSocket s = new ServerSocket(0)) {
			closedPort = s.getLocalPort();
		}
		assertEquals("6", client.createAccount("http://localhost:" + closedPort + "/getresponse/newuser", "carl",
				"Carl Dee", "carl@example.org")[0]);
	}

	@Test(timeout = 30000)
	public void formSettingsAreSaved() throws Exception {
		EADesignerOptinPanel panel = openOptinTab();
		onEdt(() -> {
			OptinHTMLFormInputsPanel form = (OptinHTMLFormInputsPanel) field(panel, "formInputsPanel");
			((JTextField) field(form, "formActionUrlField")).setText("http://localhost/optin");
			((AbstractButton) field(form, "getRadioButton")).doClick();
			((AbstractButton) field(form, "privacyPolicyCheckBox")).doClick();
			// The second row edits the e-mail input's name.
			((com.lannodor.ea.design.common.panel.EAPropertiesPanel) field(panel, "propertiesPanel")).setSelectedIndex(1);
			((JTextField) field(field(panel, "inputEditor"), "textField")).setText("address");
			// Leaving the tab is what stores the form values that the asserts below read.
			activate("projectTab");
			return null;
		});
		assertEquals("http://localhost/optin", ProjectManager.get("optinFormActionURL"));
		assertEquals("GET", ProjectManager.get("optinFormRequestMethod"));
		assertEquals("true", ProjectManager.get("optinPrivacyPolicyEnabled"));
		assertEquals("address", ProjectManager.get("optinInputEMailAddress"));
	}

	@Test(timeout = 30000)
	public void findAProviderOpensPreferredProviders() throws Exception {
		clickFormLink("onFindProviderClicked");
		OptinWizard wizard = onEdt(() -> (OptinWizard) showing(OptinWizard.class).get(0));
		Object main = field(wizard, "mainPanel");
		// The Find a Provider link is expected to open the wizard straight on findProviderPanel.
		assertSame(field(main, "findProviderPanel"), field(main, "currentPanel"));
		// The web-site link hands the selected provider's index to setLoadWebPage, which opens
		// entry i of the rule optinPreferredProvidersFindAProviderURL; a recording main panel
		// stands in for the browser.
		int[] handedOver = { -1 };
		onEdt(() -> {
			FindProviderWizardPanel page = new FindProviderWizardPanel();
			// A separate page is shown in a main panel whose setLoadWebPage only records the index
			// it receives.
			page.showPanel(new OptinWizardMainPanel(1) {
				public void setLoadWebPage(int step) {
					handedOver[0] = step;
				}
			});
			((JList<?>) field(page, "providerList")).setSelectedIndex(1);
			Method link = FindProviderWizardPanel.class.getDeclaredMethod("onWebSite", java.awt.event.MouseEvent.class);
			link.setAccessible(true);
			link.invoke(page, (Object) null);
			return null;
		});
		assertEquals(1, handedOver[0]);
		// Entry 1 of the comma-separated rule must be the provider selected at index 1.
		assertTrue(DesignerRuleBuilder.get("optinPreferredProvidersFindAProviderURL").split(",")[1].contains("getresponse"));
		// Next configures the selected preferred provider; Back returns to the list.
		onEdt(() -> {
			((JList<?>) field(field(main, "findProviderPanel"), "providerList")).setSelectedIndex(1);
			button(wizard, "Next").doClick();
			return null;
		});
		// Next configures the preferred provider selected in the list, here getRespPanel for index
		// 1.
		assertSame(field(main, "getRespPanel"), field(main, "currentPanel"));
		click(wizard, "< Back");
		assertSame(field(main, "findProviderPanel"), field(main, "currentPanel"));
	}

	@Test(timeout = 30000)
	public void optInPreviewShowsProjectValues() throws Exception {
		// The texts are in the project's message bundle beside the project file.
		File locales = folder.newFolder("locales");
		java.nio.file.Files.write(new File(locales, "MessagesBundle.properties").toPath(),
				"optinDescription=Join the product news list\noptinCancelButtonText=No thanks\n".getBytes("ISO-8859-1"));
		String savedTempProject = DesignerRuleBuilder.get("prjTempProject");
		// The preview finds its bundle beside the temporary project, so that project is pointed at
		// the temporary root; the finally block restores the old value, or an empty string when
		// there was none.
		DesignerRuleBuilder.setTempProject(new File(folder.getRoot(), "Optin.eax").toURI().toURL().toString());
		// Red, green and blue, which the preview's background is expected to take.
		ProjectManager.put("optinBackgroundColor", "250,240,200");
		ProjectManager.put("btnBarImgButtonsEnabled", "false");
		int[] cancel = new int[1];
		String[] description = new String[1];
		java.awt.Color[] background = new java.awt.Color[1];
		Timer timer = new Timer(100, e -> {
			for (Window w : showing(JDialog.class)) {
				// Every showing dialog is read before it is closed by No thanks or, when that
				// button is missing, by dispose.
				description[0] = text(w);
				background[0] = find(w, com.lannodor.ea.forms.optin.emailOptin.class).getBackground();
				AbstractButton b = button(w, "No thanks");
				if (b != null) {
					cancel[0]++;
					b.doClick();
				} else {
					w.dispose();
				}
			}
		});
		timer.start();
		try {
			// The preview opens during construction and this call returns once the timer has
			// closed it.
			onEdt(() -> new OptinAction());
		} finally {
			timer.stop();
			DesignerRuleBuilder.setTempProject(savedTempProject == null ? "" : savedTempProject);
		}
		assertTrue(description[0], description[0].contains("Join the product news list"));
		assertEquals(new java.awt.Color(250, 240, 200), background[0]);
		// No thanks must have been pressed exactly once, and the preview must not have taken the
		// designer down with it.
		assertEquals(1, cancel[0]);
		assertTrue(designer.isDisplayable());
	}

	private static String text(Container c) {
		// Joins the texts of all nested text areas in depth-first order, each followed by a
		// newline, without searching inside a text area itself.
		StringBuilder all = new StringBuilder();
		for (Component child : c.getComponents()) {
			if (child instanceof JTextArea) {
				all.append(((JTextArea) child).getText()).append('\n');
			} else if (child instanceof Container) {
				all.append(text((Container) child));
			}
		}
		return all.toString();
	}

	@Test(timeout = 30000)
	public void privacyPolicyPreviewUsesProjectColoursAndFont() throws Exception {
		ProjectManager.put("privacyPolicyTextColor", "10,20,30");
		// Font name, style and size, of which the test checks that the size of 15 reaches the text
		// area.
		ProjectManager.put("privacyPolicyTextFont", "Serif,1,15");
		ProjectManager.put("product_privacy_policy_email", "privacy@example.org");
		JTextArea[] shown = new JTextArea[1];
		Timer timer = new Timer(100, e -> {
			for (Window w : showing(JDialog.class)) {
				// The first text area of the dialog is kept before OK closes the dialog.
				shown[0] = find(w, JTextArea.class);
				button(w, "OK").doClick();
			}
		});
		timer.start();
		try {
			onEdt(() -> new PrivacyPolicyAction());
		} finally {
			timer.stop();
		}
		assertEquals(new java.awt.Color(10, 20, 30), shown[0].getForeground());
		assertEquals(15, shown[0].getFont().getSize());
		assertTrue(shown[0].getText().contains("privacy@example.org"));
	}

	@Test(timeout = 30000)
	public void learnMoreShowsOptinHelp() throws Exception {
		clickFormLink("onLearnMoreClicked");
		// The help dialog is open by the time the link's handler has returned, so it is looked up
		// directly.
		JEditorPane help = onEdt(() -> {
			for (Window w : showing(JDialog.class)) {
				JEditorPane pane = find(w, JEditorPane.class);
				if (pane != null) {
					return pane;
				}
			}
			return null;
		});
		assertNotNull(help);
		// The help page must contain the optin anchor.
		assertTrue(help.getText().contains("name=\"optin\""));
	}

	/**
	 * Returns the first descendant of the type, depth-first, whether showing or not, or null when
	 * there is none.
	 */
	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			T found = child instanceof Container ? find((Container) child, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
