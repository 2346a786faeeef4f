package com.lannodor.ea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannodor.ea.design.build.EADesignerBuildPanel;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.rules.builder.RuleBuilder;
import com.lannodor.ea.forms.gui.swing.ErrorDialog;
import com.lannodor.ea.forms.optin.emailOptin;
import com.lannodor.ea.forms.startupui.swing.dlgStartupWindowHorizontalButtonBar;
import com.lannodor.ea.messaging.reader.EncryptedMessageReader;
import com.lannodor.ea.messaging.ui.swing.MessageDialog;
import com.lannodor.ea.rules.reader.EncryptedRuleReader;
import com.lannodor.ea.rules.reader.RuleEvaluator;
import com.lannodor.ea.rules.reader.RuleReader;
import com.lannodor.ea.stubs.optin.OptinProviderStandIn;
import com.lannodor.ea.util.Trial;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyleConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The runtime forms on the rules that the Build page builds from a project, as the engine shows
 * them. Needs lib/easigner.jar in the working directory (target/designer).
 */
public class RuntimeFormsTest {
	/**
	 * One day in milliseconds, 24 × 60 × 60 × 1000; the trial tests place firstRun and lastRun
	 * whole days from now with it.
	 */
	private static final long DAY = 86400000L;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private String home;
	private File build;
	private String tempProject;
	private OptinProviderStandIn provider;

	@Before
	public void setUp() throws Exception {
		// The real home is kept for tearDown, and until then state the runtime keeps under the
		// user's home lands in this test's temporary folder, so no firstRun, lastRun or
		// messageIndex carries over from an earlier run.
		home = System.getProperty("user.home");
		System.setProperty("user.home", folder.newFolder("home").getPath());
		File project = new File(folder.newFolder("My_Product"), "My_Product.eax");
		ProjectManager.initialize(File.createTempFile("Project", ".tmp", project.getParentFile()), project.toURI().toURL().toString());
		ProjectManager.setProjectDefaults();
		ProjectManager.setEAProjectLookAndFeelDefaults();
		// the application Build needs: a jar holding its main class (any class will do)
		File application = folder.newFile("application.jar");
		// The entry name is the class's resource path, dots turned into slashes and .class added,
		// which is also where getResourceAsStream finds the bytes.
		String entry = RuntimeFormsTest.class.getName().replace('.', '/') + ".class";
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(application));
				InputStream in = RuntimeFormsTest.class.getResourceAsStream("/" + entry)) {
			jar.putNextEntry(new JarEntry(entry));
			in.transferTo(jar);
		}
		// Build needs an application class and its class path; the test class serves, as only a
		// jar holding the named class is required.
		ProjectManager.put("applicationClass", RuntimeFormsTest.class.getName());
		ProjectManager.put("autoUpdateCP", application.getPath());
		// the project's message bundle, which Build copies beside the rules
		tempProject = RuleBuilder.get("prjTempProject");
		RuleBuilder.put("prjTempProject", project.toURI().toURL().toString());
		new File(project.getParentFile(), "locales").mkdirs();
		// These keys give the opt-in form the texts the tests search for: the Subscribe button and
		// the missing-name message.
		try (FileWriter bundle = new FileWriter(new File(project.getParentFile(), "locales/MessagesBundle.properties"))) {
			bundle.write("optinContinueButtonText=Subscribe\noptinCancelButtonText=No thanks\n"
					+ "optinEnterNameMessage=Please tell us your name.\n");
		}
		build = new File(new URL(ProjectManager.get("project_build_dir")).getFile());
	}

	@After
	public void tearDown() throws Exception {
		// Windows are disposed on the event thread so that no dialog from one test is still
		// showing when waitForDialog scans Window.getWindows in the next.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (Window window : Window.getWindows()) {
					window.dispose();
				}
			}
		});
		if (provider != null) {
			provider.stop();
		}
		// buildRules and the message test point the readers at this test's build folder, so their
		// plain file names are put back.
		EncryptedRuleReader.setFileName("rules.eae");
		EncryptedMessageReader.setFileName("message.eam");
		System.setProperty("user.home", home);
		if (tempProject == null) {
			RuleBuilder.remove("prjTempProject");
		} else {
			RuleBuilder.put("prjTempProject", tempProject);
		}
	}

	/** Builds the project with the Build page's Build button and points the runtime at its rules, as the engine does. */
	private void buildRules() throws Exception {
		// The Build button is clicked on the event thread inside invokeAndWait, so the build has
		// finished when this returns.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				find(new EADesignerBuildPanel(), JButton.class, "Build").doClick();
			}
		});
		assertTrue(new File(build, "locales/MessagesBundle.properties").isFile());
		// From here on EncryptedRuleReader, and through it Trial and the forms, read the rules
		// just built.
		EncryptedRuleReader.setFileName(new File(build, "rules.eae").getPath());
	}

	/**
	 * Depth first in component order; a component that is no label, button or text component still
	 * has its children searched.
	 */
	private static List<String> texts(Container container) {
		List<String> texts = new ArrayList<String>();
		for (Component component : container.getComponents()) {
			if (component instanceof JLabel) {
				texts.add(((JLabel) component).getText());
			} else if (component instanceof AbstractButton) {
				texts.add(((AbstractButton) component).getText());
			} else if (component instanceof JTextComponent) {
				texts.add(((JTextComponent) component).getText());
			}
			if (component instanceof Container) {
				texts.addAll(texts((Container) component));
			}
		}
		return texts;
	}

	/** The first component of the type (with the text, for a button) inside the container. */
	private static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component component : container.getComponents()) {
			// A text only works with button types, since the match casts to AbstractButton; null
			// takes the first component of the type.
			if (type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText()))) {
				return type.cast(component);
			}
			if (component instanceof Container && find((Container) component, type, text) != null) {
				return find((Container) component, type, text);
			}
		}
		return null;
	}

	/** Waits for a showing dialog of the given class (a modal one blocks the event thread's caller). */
	private static JDialog waitForDialog(Class<?> type) throws Exception {
		// Polls up to 200 times at 50 ms, about 10 seconds, and returns the first showing window
		// of the type; with JDialog.class any showing dialog counts, which is why optinForm leaves
		// its own dialog unshown.
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing()) {
					return (JDialog) window;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " showed");
	}

	/** The opt-in form in its dialog, filled in; the returned dialog is displayable but not shown. */
	private JDialog optinForm(String method, final String name, final String email) throws Exception {
		// The form's action URL points at the provider's port, and the keys name the inputs name
		// and email plus one hidden field listname=trial-users, which the GET test finds in the
		// request.
		provider = new OptinProviderStandIn(0, "name", "email");
		ProjectManager.put("optinFormActionURL", "http://127.0.0.1:" + provider.getPort() + "/subscribe");
		ProjectManager.put("optinFormRequestMethod", method);
		ProjectManager.put("optinInputFullName", "name");
		ProjectManager.put("optinInputEMailAddress", "email");
		ProjectManager.put("optinInputHiddenNames", "listname");
		ProjectManager.put("optinInputHiddenValues", "trial-users");
		ProjectManager.put("supportMetaRefreshEnabled", "true");
		ProjectManager.put("respInputStatus", "status");
		buildRules();
		final JDialog[] dialog = new JDialog[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				emailOptin form = new emailOptin();
				form.setUserName(name);
				form.setEMailAddress(email);
				// A modal dialog with no owner, packed but never shown, since setVisible would
				// block; the subscribe tests check afterwards that the form has disposed it.
				dialog[0] = new JDialog((Frame) null, true);
				dialog[0].getContentPane().add(form);
				dialog[0].pack();
			}
		});
		return dialog[0];
	}

	private static void clickLater(final JDialog dialog, final String text) {
		// invokeLater instead of invokeAndWait, because the click may open a modal dialog that
		// would block the caller until closed; the test thread waits for that dialog with
		// waitForDialog instead.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				find(dialog, JButton.class, text).doClick();
			}
		});
	}

	@Test(timeout = 30000)
	public void startupWindowShowsTheDaysLeft() throws Exception {
		ProjectManager.put("startWindowTitle", "Welcome to My Product");
		// The fresh home holds no firstRun yet, so Trial treats this as the first run and none of
		// the allowed time is spent; the expected 14 Days rest on the project's default evaluation
		// time.
		buildRules();
		final JDialog[] window = new JDialog[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				window[0] = new dlgStartupWindowHorizontalButtonBar(null, true);
			}
		});
		assertEquals("Welcome to My Product", window[0].getTitle());
		assertTrue(texts(window[0]).contains("14 Days"));
	}

	@Test
	public void trialThatHasRunOutLeavesNoTime() throws Exception {
		ProjectManager.put("runtimeMillasecondsToExpire", String.valueOf(DAY));
		buildRules();
		long now = System.currentTimeMillis();
		// With one day allowed and firstRun two days back, now is not before lastRun, so Trial
		// returns max(0, DAY − (2·DAY + elapsed)), which is 0.
		EncryptedRuleReader.setState("firstRun", String.valueOf(now - 2 * DAY));
		EncryptedRuleReader.setState("lastRun", String.valueOf(now - DAY));
		assertEquals(0, Trial.getRunTimeBeforeExpiration());
		assertFalse(Trial.isRegistered());
	}

	@Test
	public void clockSetBackEndsTheTrial() throws Exception {
		buildRules();
		long now = System.currentTimeMillis();
		EncryptedRuleReader.setState("firstRun", String.valueOf(now - DAY));
		// A lastRun a day in the future looks like a clock set back, so Trial returns 0 although
		// firstRun is only a day old.
		EncryptedRuleReader.setState("lastRun", String.valueOf(now + DAY));
		assertEquals(0, Trial.getRunTimeBeforeExpiration());
	}

	@Test(timeout = 30000)
	public void optinFormSubscribesByGet() throws Exception {
		final JDialog dialog = optinForm("GET", "Ada Lovelace", "ada@example.org");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				find(dialog, JButton.class, "Subscribe").doClick();
			}
		});
		List<Map<String, String>> subscriptions = provider.getSubscriptions();
		assertEquals(1, subscriptions.size());
		assertEquals("GET", subscriptions.get(0).get("method"));
		assertEquals("Ada Lovelace", subscriptions.get(0).get("name"));
		assertEquals("trial-users", subscriptions.get(0).get("listname"));
		assertFalse(dialog.isDisplayable());
		assertEquals("name,email", EncryptedRuleReader.getState("optin"));
	}

	@Test(timeout = 30000)
	public void optinFormByGetWithoutMetaRefreshClosesAndContinues() throws Exception {
		final JDialog dialog = optinForm("GET", "Ada Lovelace", "ada@example.org");
		// These settings change after the form was made, and the rules are rebuilt so the runtime
		// has them when Subscribe is pressed: no meta refresh, and a continue action naming a
		// class that exists.
		ProjectManager.put("supportMetaRefreshEnabled", "false");
		ProjectManager.put("optinContinueAction", "java.lang.Object");
		buildRules();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				find(dialog, JButton.class, "Subscribe").doClick();
			}
		});
		assertEquals(1, provider.getSubscriptions().size());
		assertFalse(dialog.isDisplayable());
	}

	@Test(timeout = 30000)
	public void optinFormSubscribesByPost() throws Exception {
		final JDialog dialog = optinForm("POST", "Alan Turing", "alan@example.org");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				find(dialog, JButton.class, "Subscribe").doClick();
			}
		});
		List<Map<String, String>> subscriptions = provider.getSubscriptions();
		assertEquals(1, subscriptions.size());
		assertEquals("POST", subscriptions.get(0).get("method"));
		assertEquals("alan@example.org", subscriptions.get(0).get("email"));
		assertFalse(dialog.isDisplayable());
	}

	@Test(timeout = 30000)
	public void optinFormAsksForAName() throws Exception {
		// An empty name stops the form before any request is sent.
		JDialog dialog = optinForm("POST", "", "ada@example.org");
		clickLater(dialog, "Subscribe");
		JDialog message = waitForDialog(JDialog.class);
		assertTrue(texts(message).contains("Please tell us your name."));
		message.dispose();
		assertTrue(provider.getSubscriptions().isEmpty());
	}

	@Test(timeout = 30000)
	public void optinFormRejectsABadEMailInTheErrorDialog() throws Exception {
		ProjectManager.put("btnBarImgButtonsEnabled", "true");
		JDialog dialog = optinForm("GET", "Ada Lovelace", "ada-at-example");
		clickLater(dialog, "Subscribe");
		JDialog message = waitForDialog(ErrorDialog.class);
		assertTrue(texts(message).contains("Please Enter a Valid Email Address."));
		message.dispose();
		assertTrue(provider.getSubscriptions().isEmpty());
		assertTrue(dialog.isDisplayable());
	}

	@Test(timeout = 30000)
	public void messageWindowShowsTheMessageAndRecordsItRead() throws Exception {
		buildRules();
		File message = new File(build, "message.eam");
		// Four backslashes in the Java text are two in the file and one after properties loading.
		// msgtextalgn=2 equals StyleConstants.ALIGN_RIGHT, and updateid news-1 is what Got it
		// records as messageIndex.
		try (FileWriter out = new FileWriter(message)) {
			// 13 lines, more than the window shows: it opens at the first
			out.write("type=1\nmsgtitle=News\nmsgtext=Version 2 is out." + "\\\\r\\\\nMore news.".repeat(12)
					+ "\nmsgtextalgn=2\nmsgokbtn=Got it\nupdateid=news-1\n");
		}
		EncryptedMessageReader.setFileName(message.getPath());
		// The dialog is modal, so it is made with invokeLater and found from the test thread once
		// showing.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new MessageDialog();
			}
		});
		final JDialog window = waitForDialog(MessageDialog.class);
		assertEquals("News", window.getTitle());
		assertNull(EncryptedRuleReader.getState("messageIndex"));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JTextPane pane = find(window, JTextPane.class, null);
				assertEquals(StyleConstants.ALIGN_RIGHT, StyleConstants.getAlignment(pane.getStyledDocument().getParagraphElement(0).getAttributes()));
				assertTrue(pane.getText().startsWith("Version 2 is out."));
				// A visible rectangle at y 0 means the long text opened scrolled to its top.
				assertEquals(0, pane.getVisibleRect().y);
				find(window, JButton.class, "Got it").doClick();
			}
		});
		assertEquals("news-1", EncryptedRuleReader.getState("messageIndex"));
	}

	@Test
	public void ruleEvaluatorComparesTheJavaVersion() {
		// InputStream.transferTo in setUp needs Java 9 or later, so the running version is above
		// 1.8 and the less-or-equal check fails.
		assertTrue(RuleEvaluator.currentJavaVersionIsEqual(System.getProperty("java.version")));
		assertTrue(RuleEvaluator.currentJavaVersionIsGreater("1.4.2_19"));
		assertTrue(RuleEvaluator.currentJavaVersionIsLess("999.1"));
		assertTrue(RuleEvaluator.currentJavaVersionIsGreaterOrEqual("1.8"));
		assertFalse(RuleEvaluator.currentJavaVersionIsLessOrEqual("1.8"));
		assertFalse(RuleEvaluator.currentJavaVersionIsEqual(null));
	}

	@Test
	public void ruleReaderReadsARulesFile() throws Exception {
		buildRules();
		// A file that does not exist makes readPropertiesFile return false rather than throw.
		RuleReader.setFileName(new File(build, "rules.eae").getPath());
		assertTrue(RuleReader.readPropertiesFile());
		assertEquals("My Product", RuleReader.get("product_name"));
		RuleReader.setFileName(new File(build, "missing.eae").getPath());
		assertFalse(RuleReader.readPropertiesFile());
	}
}
