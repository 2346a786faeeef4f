/*
 * Drives the Build page of a project made in a temporary folder and checks what Build and Preview
 * leave on disk and in running processes. Before each test the designer rules are read from a copy
 * of the working directory's file, a jar holding Product becomes the application, and the project
 * is saved with its scratch folder inside the project folder. After each test the preview's state
 * file goes and the designer rules are read again from designer.eax. Build's report dialog is
 * modal, so clickBuild closes it from a timer on the event thread.
 */
package com.lannodor.ea.design.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lannodor.ea.design.EADesigner;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;
import com.lannodor.ea.design.rules.builder.RuleBuilder;
import com.lannodor.ea.util.EAProperties;

/**
 * The Build page on a new project whose application is a jar holding {@link Product}: Build
 * writes the build products, Preview starts the engine and the product and Stop ends them, and a missing or unwritable
 * build location is reported without writing anything. Needs lib/easigner.jar in the working
 * directory (target/designer).
 */
public class BuildTabTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File projectDirectory;
	private File buildDirectory;

	/** The application of the test project: records its process id, then waits to be ended. */
	public static class Product {
		public static void main(String[] args) throws Exception {
			Files.write(Paths.get("product.pid"), String.valueOf(ProcessHandle.current().pid()).getBytes());
			Thread.sleep(120000);
		}
	}

	@Before
	@SuppressWarnings("deprecation")
	public void createProject() throws Exception {
		// The shared designer rules are cleared and loaded from a copy, so changes made through
		// Build or the project never reach designer.eax in the working directory.
		RuleBuilder.getProperties().clear();
		File rules = folder.newFile("designer.eax");
		Files.copy(Paths.get("designer.eax"), rules.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		RuleBuilder.setFileName(rules.getPath());
		DesignerRuleBuilder.readPropertiesFile();

		File application = folder.newFile("application.jar");
		String entry = Product.class.getName().replace('.', '/') + ".class";
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(application));
				InputStream in = Product.class.getResourceAsStream("/" + entry)) {
			jar.putNextEntry(new JarEntry(entry));
			in.transferTo(jar);
		}

		projectDirectory = folder.newFolder("My_Product");
		File projectFile = new File(projectDirectory, "My_Product.eax");
		new File(projectDirectory, ".eaproject.tmp").mkdirs();
		// The scratch file lives in .eaproject.tmp inside the project folder, which is also where
		// the preview runs the product and so where product.pid appears.
		ProjectManager.initialize(File.createTempFile("Project", ".tmp", new File(projectDirectory, ".eaproject.tmp")), projectFile.toURL().toString());
		ProjectManager.setProjectDefaults();
		ProjectManager.setEAProjectLookAndFeelDefaults();
		// The space in the name becomes an underscore in the names derived from it, as in
		// BuildTabTest_Product.jar and the state file.
		ProjectManager.put("product_name", "BuildTabTest Product");
		ProjectManager.put("applicationClass", Product.class.getName());
		ProjectManager.put("autoUpdateCP", application.getPath());
		ProjectManager.save();
		DesignerRuleBuilder.setTempProject(projectFile.toURL().toString());
		buildDirectory = new File(projectDirectory, "My_Product_build");
	}

	@After
	public void restoreRules() {
		// the engine of a preview keeps its trial state under the user's home, named after the product
		new File(System.getProperty("user.home"), ".eastate/BuildTabTest_Product.state").delete();
		// The folder is only removed if empty, so any other state in it stays.
		new File(System.getProperty("user.home"), ".eastate").delete();
		RuleBuilder.getProperties().clear();
		RuleBuilder.setFileName("designer.eax");
		DesignerRuleBuilder.readPropertiesFile();
	}

	private static <T> List<T> find(Container container, Class<T> type, List<T> found) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				find((Container) child, type, found);
		}
		return found;
	}

	private static void click(Container panel, String text) {
		// Every button with the text is clicked, not only the first.
		for (AbstractButton button : find(panel, AbstractButton.class, new ArrayList<AbstractButton>()))
			if (text.equals(button.getText()))
				button.doClick();
	}

	/** Clicks Build and returns the message the build reports, or null when it reports none. */
	private static String clickBuild(final EADesignerBuildPanel panel) throws Exception {
		final String[] message = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			// A modal dialog from Build would block doClick; this Timer fires every 100 ms on the
			// event thread inside that dialog's event loop, takes its JOptionPane message and
			// disposes it, which lets the click return. With no dialog the message stays null;
			// with several the last one read wins.
			Timer timer = new Timer(100, e -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						message[0] = String.valueOf(find((Container) w, JOptionPane.class, new ArrayList<JOptionPane>()).get(0).getMessage());
						w.dispose();
					}
				}
			});
			timer.start();
			click(panel, "Build");
			timer.stop();
		});
		return message[0];
	}

	@Test(timeout = 60000)
	public void buildWritesTheProductsAndShowsWhere() throws Exception {
		final EADesignerBuildPanel[] panel = new EADesignerBuildPanel[1];
		SwingUtilities.invokeAndWait(() -> panel[0] = new EADesignerBuildPanel());
		assertEquals(null, clickBuild(panel[0]));

		EAProperties rules = new EAProperties();
		try (InputStream in = new FileInputStream(new File(buildDirectory, "rules.eae"))) {
			rules.load(in);
		}
		assertEquals(Product.class.getName(), rules.getProperty("applicationClass"));
		// an image the project names by a file: URL is a class path resource of the engine
		assertEquals("/images/msgBGImgPath_msgbg.png", rules.getProperty("msgBGImgPath"));
		try (JarFile engine = new JarFile(new File(buildDirectory, "easigner.jar"))) {
			assertEquals(new File("lib/images/msgbg.png").length(), engine.getEntry("images/msgBGImgPath_msgbg.png").getSize());
		}
		assertEquals("BuildTabTest_Product.jar", ProjectManager.get("project_jarfile_name"));
		try (JarFile jar = new JarFile(new File(buildDirectory, "BuildTabTest_Product.jar"))) {
			// The product jar starts Product and reaches the application through its Class-Path,
			// and Build copies application.jar beside it.
			assertEquals(Product.class.getName(), jar.getManifest().getMainAttributes().getValue("Main-Class"));
			assertEquals("application.jar", jar.getManifest().getMainAttributes().getValue("Class-Path"));
		}
		assertTrue(new File(buildDirectory, "application.jar").isFile());
		assertFalse(ProjectManager.get("project_last_built").equals("This project has not been built."));
		List<String> shown = new ArrayList<String>();
		for (JTextField field : find(panel[0], JTextField.class, new ArrayList<JTextField>()))
			shown.add(field.getText());
		assertTrue(shown.contains(buildDirectory.getCanonicalPath()));
	}

	@Test(timeout = 90000)
	public void previewStartsTheEngineAndTheProductAndStopEndsThem() throws Exception {
		final EADesignerBuildPanel[] panel = new EADesignerBuildPanel[1];
		SwingUtilities.invokeAndWait(() -> {
			EADesigner designer = new EADesigner(false);
			panel[0] = (EADesignerBuildPanel) new EADesignerBuildPanel().setParentComp(designer);
		});
		// set once the designer has opened the project
		ProjectManager.put("allowInternalStartTrialInstanciation", "false");
		assertEquals(null, clickBuild(panel[0]));
		SwingUtilities.invokeAndWait(() -> click(panel[0], "Preview"));

		// the engine has read the rules and built its startup window when it has begun the trial
		File engineState = new File(System.getProperty("user.home"), ".eastate/BuildTabTest_Product.state");
		// the product runs in the project's .eaproject.tmp folder
		Path pidFile = new File(projectDirectory, ".eaproject.tmp/product.pid").toPath();
		// Both files exist only once the engine has begun the trial and the product has written
		// its id; only the test timeout ends this wait otherwise.
		while (!engineState.isFile() || !Files.exists(pidFile) || Files.size(pidFile) == 0)
			Thread.sleep(100);
		List<ProcessHandle> started = new ArrayList<ProcessHandle>();
		// Children are matched by the project folder path in their command lines; the engine and
		// the product make two.
		ProcessHandle.current().children().filter(p -> p.info().commandLine().orElse("").contains(projectDirectory.getPath()))
				.forEach(started::add);
		assertEquals(2, started.size());

		SwingUtilities.invokeAndWait(() -> click(panel[0], "Stop"));
		for (ProcessHandle process : started) {
			// onExit().get() blocks until each process has ended, so Stop must end both within the
			// timeout.
			process.onExit().get();
			assertFalse(process.isAlive());
		}
	}

	@Test(timeout = 30000)
	public void buildWithoutLocationReportsAndWritesNothing() throws Exception {
		// With no location Build reports instead of writing; the last-built text keeps its unbuilt
		// value and no build folder appears.
		ProjectManager.put("project_build_dir", "");
		final EADesignerBuildPanel[] panel = new EADesignerBuildPanel[1];
		SwingUtilities.invokeAndWait(() -> panel[0] = new EADesignerBuildPanel());
		assertTrue(clickBuild(panel[0]).startsWith("No build location is set"));
		assertEquals("This project has not been built.", ProjectManager.get("project_last_built"));
		assertFalse(buildDirectory.exists());
	}

	@Test(timeout = 30000)
	@SuppressWarnings("deprecation")
	public void buildIntoUnwritableLocationReportsAndWritesNothing() throws Exception {
		// a folder cannot be made below a plain file, whoever runs the test
		File blocked = new File(folder.newFile("plain_file"), "build");
		ProjectManager.put("project_build_dir", blocked.toURL().toString());
		final EADesignerBuildPanel[] panel = new EADesignerBuildPanel[1];
		SwingUtilities.invokeAndWait(() -> panel[0] = new EADesignerBuildPanel());
		assertTrue(clickBuild(panel[0]).endsWith("cannot be written."));
		assertEquals("This project has not been built.", ProjectManager.get("project_last_built"));
		// The jar name is still the default product.jar, not the name derived from the product, so
		// the failed build set nothing.
		assertEquals("product.jar", ProjectManager.get("project_jarfile_name"));
	}
}
