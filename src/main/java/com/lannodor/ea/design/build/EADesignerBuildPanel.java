package com.lannodor.ea.design.build;

import com.lannodor.ea.design.EADesigner;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.project.build.MainBottomPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;
import com.lannodor.ea.util.EAProperties;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The Build page: Build writes the build products into the project's build location
 * ("project_build_dir"), Preview runs them the way an end user gets them, Stop ends that preview
 * and Save saves the project. The bottom shows where the build products and the saved project are.
 * <p>
 * The build products are what the designer's preview (EADesigner.launchPreview) starts:
 * <ul>
 * <li>rules.eae, the project's values as EAProperties text (the runtime rules), its images
 * named as class path resources,</li>
 * <li>easigner.jar, the integration engine, copied from the designer's lib folder, with the
 * project's images added,</li>
 * <li>the product jar named by "project_jarfile_name": a runnable jar whose main class is the
 * application's ("applicationClass"), and whose class path holds the application files
 * ("autoUpdateCP"), copied beside it,</li>
 * <li>locales/, the project's message bundles, when the project has them.</li>
 * </ul>
 */
public class EADesignerBuildPanel extends EAPanel {
	private Color backgroundColor = new Color(100, 120, 170);

	private JButton buildButton;
	private JButton previewButton;
	private JButton stopButton;
	private JButton saveButton;
	private JLabel lastBuiltLabel;
	private MainBottomPanel bottomPanel;

	/**
	 * Cheap and without side effects: the designer builds this panel twice on every tab click.
	 */
	public EADesignerBuildPanel() {
		initComponents();
		setProjectData();
	}

	/**
	 * Hands the designer on to the bottom panel too, which shows the saved project's location.
	 */
	public EAPanel setParentComp(EADesigner designer) {
		super.setParentComp(designer);
		bottomPanel.setParentComp(designer);
		return this;
	}

	public void setProjectData() {
		bottomPanel.setProjectData();
		// String concatenation turns a null value into the text "null".
		lastBuiltLabel.setText("Last built: " + ProjectManager.get("project_last_built"));
	}

	private void initComponents() {
		JPanel controlsPanel = new JPanel();
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
		JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 15, 5));
		buildButton = new JButton("Build");
		previewButton = new JButton("Preview");
		stopButton = new JButton("Stop");
		saveButton = new JButton("Save");
		lastBuiltLabel = new JLabel();
		bottomPanel = new MainBottomPanel();

		setLayout(new BorderLayout());
		setBackground(backgroundColor);

		controlsPanel.setLayout(new BoxLayout(controlsPanel, BoxLayout.Y_AXIS));
		controlsPanel.setBackground(backgroundColor);
		controlsPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(140, 171, 240), new Color(27, 44, 76)),
				"Build and Preview", TitledBorder.LEADING, TitledBorder.TOP, new Font("Arial", Font.BOLD, 12)));

		buildButton.setMnemonic('B');
		buildButton.setToolTipText("Write the build products into the build location");
		buildButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buildProducts();
			}
		});
		previewButton.setMnemonic('P');
		previewButton.setToolTipText("Run the build products as an end user gets them");
		previewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// A false result is reported as a project that has not been built.
				if (!getParentComp().getEAPreview())
					report("The preview could not be started. Build the project first.");
			}
		});
		stopButton.setMnemonic('t');
		stopButton.setToolTipText("End the running preview");
		stopButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				getParentComp().getTerminateEAPreview();
			}
		});
		saveButton.setMnemonic('S');
		saveButton.setToolTipText("Save the project");
		saveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				getParentComp().setSaveEAProject();
				// Refreshes after saving, so the bottom panel and the label show the saved
				// project.
				setProjectData();
			}
		});
		JButton[] buttons = {buildButton, previewButton, stopButton, saveButton};
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setFont(new Font("Arial", 0, 12));
			buttonPanel.add(buttons[i]);
		}
		buttonPanel.setBackground(backgroundColor);
		controlsPanel.add(buttonPanel);

		lastBuiltLabel.setFont(new Font("Arial", 0, 12));
		labelPanel.setBackground(backgroundColor);
		labelPanel.add(lastBuiltLabel);
		controlsPanel.add(labelPanel);

		add(controlsPanel, BorderLayout.NORTH);
		add(bottomPanel, BorderLayout.SOUTH);
	}

	/**
	 * Shows a message in the designer (or over this panel when it is shown without one).
	 */
	private void report(String message) {
		if (getParentComp() != null)
			getParentComp().showMessageDialog(message);
		else
			JOptionPane.showMessageDialog(this, message);
	}

	/**
	 * Checks everything before writing anything: a build location that is set, the integration
	 * engine, and an application main class found in the application files. Then writes the build
	 * products, records the product jar's name and the build time, and refreshes the page.
	 */
	private void buildProducts() {
		File buildDirectory;
		try {
			// A null or non-URL setting throws in new URL and is reported as no build location.
			// Only the URL's path part becomes the folder.
			buildDirectory = new File(new URL(ProjectManager.get("project_build_dir")).getFile());
		} catch (Exception e) {
			report("No build location is set. Choose one on the Project Info page.");
			return;
		}
		// Looked up under the working directory the designer was started from, not under the
		// project.
		File engine = new File(System.getProperty("user.dir"), "lib/easigner.jar");
		if (!engine.isFile()) {
			report("The integration engine " + engine.getAbsolutePath() + " is missing.");
			return;
		}
		String mainClass = ProjectManager.get("applicationClass");
		List<File> applicationFiles = new ArrayList<File>();
		String applicationPaths = ProjectManager.get("autoUpdateCP");
		if (applicationPaths != null) {
			String[] paths = applicationPaths.split(",");
			for (int i = 0; i < paths.length; i++) {
				// Empty entries from doubled or trailing commas are skipped.
				if (!paths[i].equals(""))
					applicationFiles.add(new File(paths[i]));
			}
		}
		if (mainClass == null || mainClass.equals("") || !hasClass(applicationFiles, mainClass)) {
			report("The application main class \"" + (mainClass == null ? "" : mainClass)
					+ "\" is not in the application files. Set it on the Project Info page and add its jar to the Application Files.");
			return;
		}
		// Runs only after every check has passed. Its result is not needed, because the test below
		// covers a new folder and an existing one alike.
		buildDirectory.mkdirs();
		if (!buildDirectory.isDirectory() || !buildDirectory.canWrite()) {
			report("The build location " + buildDirectory.getAbsolutePath() + " cannot be written.");
			return;
		}
		try {
			String product = ProjectManager.get("product_name");
			// Characters outside A-Z, a-z, 0-9, '.', '_' and '-' become '_'. Product "My App 2"
			// gives "My_App_2.jar"; no name gives "product.jar".
			String jarName = (product == null || product.equals("") ? "product" : product.replaceAll("[^A-Za-z0-9._-]", "_")) + ".jar";
			// Only staged here. saveTempNow writes it to the project after every product has been
			// written.
			ProjectManager.putTempNoFileWrite("project_jarfile_name", jarName);

			// The runtime windows load their images as class path resources
			// (getClass().getResource(rule)), while the project names each image by a file: URL: the
			// image goes into the engine jar as /images/<key>_<file name>, and the rule names it there.
			EAProperties rules = new EAProperties();
			// A separate map, so rewriting the image values below changes rules.eae but not the
			// project.
			rules.putAll(ProjectManager.getTemporaryProjectProperties());
			Path engineCopy = new File(buildDirectory, "easigner.jar").toPath();
			// The images go into this copy, never into lib/easigner.jar.
			Files.copy(engine.toPath(), engineCopy, StandardCopyOption.REPLACE_EXISTING);
			// The added entries are written into the jar file when this zip file system closes.
			try (FileSystem engineJar = FileSystems.newFileSystem(engineCopy)) {
				Files.createDirectories(engineJar.getPath("/images"));
				// Every value is checked, not just image keys. Any file: URL naming an existing
				// file is packed. For example, msgBGImgPath = file:/p/bg.png becomes
				// /images/msgBGImgPath_bg.png.
				for (Map.Entry<Object, Object> rule : rules.entrySet()) {
					String value = String.valueOf(rule.getValue());
					File image = value.startsWith("file:") ? new File(new URL(value).getFile()) : null;
					if (image != null && image.isFile()) {
						// The key in the name keeps apart two rules whose files have the same
						// name.
						String resource = "/images/" + rule.getKey() + "_" + image.getName();
						Files.copy(image.toPath(), engineJar.getPath(resource), StandardCopyOption.REPLACE_EXISTING);
						// Replacing a value through the entry leaves the key set unchanged, so the
						// iteration goes on.
						rule.setValue(resource);
					}
				}
			}
			// Stored after the image loop, so the rules carry the resource paths.
			try (OutputStream out = new FileOutputStream(new File(buildDirectory, "rules.eae"))) {
				rules.store(out);
			}

			// The product jar holds only a manifest: the application files sit beside it and are
			// its class path (relative URLs, folders end in "/").
			StringBuilder classPath = new StringBuilder();
			for (File file : applicationFiles) {
				// Copied flat under each file's own name. Two files with one name from different
				// folders overwrite each other and appear twice on the class path.
				copy(file.toPath(), new File(buildDirectory, file.getName()).toPath());
				// Class-Path takes space-separated relative URLs. A folder "classes" and a file
				// "my app.jar" give "classes/ my%20app.jar".
				classPath.append(file.getName().replace(" ", "%20")).append(file.isDirectory() ? "/ " : " ");
			}
			Manifest manifest = new Manifest();
			manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
			manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, mainClass);
			// trim drops the trailing space. The list is never empty here, because hasClass found
			// the main class in one of the files.
			manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, classPath.toString().trim());
			// The body is empty on purpose: opening the stream writes the manifest, and closing it
			// finishes the jar.
			try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(buildDirectory, jarName)), manifest)) {
			}

			// the project's message bundles, which the runtime reads from locales/ beside rules.eae
			File locales = new File(new File(new URL(DesignerRuleBuilder.getTempProject()).getFile()).getParentFile(), "locales");
			// A missing locales folder is not an error; the build then has none.
			if (locales.isDirectory())
				copy(locales.toPath(), new File(buildDirectory, "locales").toPath());

			// Reached only when every product was written. An IOException skips both this and the
			// save.
			ProjectManager.putTempNoFileWrite("project_last_built", new Date().toString());
			ProjectManager.saveTempNow();
		} catch (IOException e) {
			e.printStackTrace();
			report("The build failed: " + e);
		}
		// Runs after a failure as well, so the page shows the last successful build.
		setProjectData();
	}

	/**
	 * @return whether the class is in one of the jars or class folders
	 */
	private static boolean hasClass(List<File> files, String className) {
		try {
			URL[] urls = new URL[files.size()];
			for (int i = 0; i < urls.length; i++)
				urls[i] = files.get(i).toURI().toURL();
			// A null parent makes the loader search only these files, so a class on the designer's
			// own class path does not pass.
			try (URLClassLoader loader = new URLClassLoader(urls, null)) {
				// Looks for the .class file without loading it: com.x.Main becomes
				// com/x/Main.class.
				return loader.findResource(className.replace('.', '/') + ".class") != null;
			}
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Copies a file, or a folder with everything in it, replacing what is there.
	 */
	private static void copy(Path source, Path target) throws IOException {
		// Files.walk gives the source first and parents before children, so each folder exists
		// before its files are copied. A single-file source relativizes to the empty path, so it
		// is copied to target itself.
		try (Stream<Path> paths = Files.walk(source)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				// Resolving the string form works even when source and target are on different
				// file systems.
				Path to = target.resolve(source.relativize(path).toString());
				if (Files.isDirectory(path))
					Files.createDirectories(to);
				else
					Files.copy(path, to, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}
}
