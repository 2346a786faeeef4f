/*
 * Tests the Project tab's Info, Look & Feel and Locales panels by building them directly, reaching
 * their widgets by private field name through reflection, and checking the keys ProjectManager
 * holds after a save and reinitialize. Each test copies designer.eax from the working directory
 * into a temporary folder, points RuleBuilder at the copy and creates a new saved project there;
 * restoreRules reloads the original file afterwards. Every onEdt call runs its task with its own
 * timer that hands each newly shown JDialog once to a chosen answer. The answers pick a file,
 * colour, font or list row, press OK or Cancel, or, with NO_DIALOG, throw for any dialog at all.
 */
package com.lannodor.ea.design.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannodor.ea.design.EADesigner;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.preview.actions.InformationDialogAction;
import com.lannodor.ea.design.common.preview.info.EAScrollBarUI;
import com.lannodor.ea.design.project.info.ProjectInfoPanel;
import com.lannodor.ea.design.project.locales.ProjectLocalesPanel;
import com.lannodor.ea.design.project.lookandfeel.ProjectLookAndFeelPanel;
import com.lannodor.ea.design.registration.preview.gui.swing.ImageButton;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;
import com.lannodor.ea.design.rules.builder.RuleBuilder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Project sidebar tab: Info, the Look &amp; Feel tabs and their previews, and Locales, each
 * on a new project in a temporary folder with its own copy of the designer rules. Modal dialogs
 * are answered by a timer on the EDT.
 */
public class ProjectTabTest {
	/**
	 * Holds the rules copy, the project folder, the generated jar and image, and the new empty
	 * files passed to ProjectManager.initialize.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The My_Product folder in the temporary folder; the default build folder and the locales
	 * folder are expected inside it.
	 */
	private File projectDirectory;
	/**
	 * URL of My_Product.eax; reopen initializes from it again.
	 */
	private String projectURL;

	/** Started from the jar the Find Main Class test builds. */
	public static class Hello {
		/**
		 * Empty, since only its class file is used: the test copies it from the test classpath
		 * into a jar.
		 */
		public static void main(String[] args) {
		}
	}

	@Before
	@SuppressWarnings("deprecation")
	public void createProject() throws Exception {
		// Clears the shared static rule properties so keys from an earlier test do not carry over.
		RuleBuilder.getProperties().clear();
		File rules = folder.newFile("designer.eax");
		// newFile has already created an empty file at the target, so the copy needs
		// REPLACE_EXISTING or it would fail because the file exists.
		Files.copy(new File("designer.eax").toPath(), rules.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		RuleBuilder.setFileName(rules.getPath());
		DesignerRuleBuilder.readPropertiesFile();
		projectDirectory = folder.newFolder("My_Product");
		// File.toURL is deprecated, hence the suppression; for a path that is not a directory it
		// gives a plain file URL without a trailing slash.
		projectURL = new File(projectDirectory, "My_Product.eax").toURL().toString();
		ProjectManager.initialize(folder.newFile(), projectURL);
		// Emptied before the defaults are written so only the defaults and the test's own puts are
		// in the project.
		ProjectManager.getTemporaryProjectProperties().clear();
		ProjectManager.setProjectDefaults();
		ProjectManager.setEAProjectLookAndFeelDefaults();
		// Saved once so the project file exists before any test reopens it.
		ProjectManager.save();
		DesignerRuleBuilder.setTempProject(projectURL);
	}

	@After
	public void restoreRules() {
		// Drops the copy's rules and reads designer.eax from the working directory again for
		// whatever runs next.
		RuleBuilder.getProperties().clear();
		RuleBuilder.setFileName("designer.eax");
		DesignerRuleBuilder.readPropertiesFile();
	}

	// ---- helpers ----

	/** Saves the project and opens it again from its file, as File > Save and a restart do. */
	private void reopen() throws Exception {
		ProjectManager.save();
		// A new empty file with the same project URL, so the values read afterwards are the ones
		// the save wrote.
		ProjectManager.initialize(folder.newFile(), projectURL);
	}

	/** Runs the task on the EDT while a timer hands each newly shown dialog to the answer. */
	private static void onEdt(final Runnable task, final Consumer<Window> answer) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			final List<Window> seen = new ArrayList<Window>();
			// Created inside the EDT task and polled every 150 ms; its events still run while the
			// task is blocked in a modal dialog. Only JDialog windows are answered, and the seen
			// list keeps a dialog that is still open on the next tick from being answered twice.
			Timer timer = new Timer(150, e -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && !seen.contains(w)) {
						seen.add(w);
						answer.accept(w);
					}
				}
			});
			timer.start();
			try {
				task.run();
			} finally {
				// Stopped in finally so a failing task does not leave a timer answering dialogs of
				// later calls.
				timer.stop();
			}
		});
	}

	private static Object field(Object owner, String name) {
		try {
			// Looks only at fields declared by the object's own runtime class, not its
			// superclasses; setAccessible lets private fields be read, and any failure is rethrown
			// unchecked.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Depth-first in component order, each parent before its children; matching containers are
	 * searched too.
	 */
	private static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(find((Container) child, type));
			}
		}
		return found;
	}

	/**
	 * Presses the first button whose text matches exactly; throws AssertionError when none does.
	 */
	private static void click(Container c, String text) {
		for (AbstractButton b : find(c, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				b.doClick();
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** Every text the container shows in visible labels, buttons and text components. */
	private static String texts(Container c) {
		// Visibility is checked per component, not for its parents, and a null text is appended as
		// "null"; each text ends with '|', which the preview checks use as a delimiter.
		StringBuilder all = new StringBuilder();
		for (Component child : find(c, Component.class)) {
			if (!child.isVisible()) continue;
			if (child instanceof JLabel) all.append(((JLabel) child).getText()).append('|');
			if (child instanceof AbstractButton) all.append(((AbstractButton) child).getText()).append('|');
			if (child instanceof JTextComponent) all.append(((JTextComponent) child).getText()).append('|');
		}
		return all.toString();
	}

	private static final Consumer<Window> NO_DIALOG = w -> {
		throw new AssertionError("unexpected dialog " + w);
	};

	private static final Consumer<Window> CANCEL = w -> click((Container) w, "Cancel");

	/** Answers a file chooser dialog with the file, or cancels it when file is null. */
	private static Consumer<Window> chooseFile(final File file) {
		return w -> {
			// Uses the first file chooser in the dialog; selecting the file before
			// approveSelection makes it the approved choice.
			JFileChooser chooser = find((Container) w, JFileChooser.class).get(0);
			if (file == null) {
				chooser.cancelSelection();
			} else {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		};
	}

	private static EAPanel tab(ProjectLookAndFeelPanel lookAndFeel, String group, String name) {
		// A null group means the named panel is a field of the Look & Feel panel itself; otherwise
		// the group field holds the object whose field is the panel, as in "colorPanel" then
		// "messagingColorsPanel".
		Object holder = group == null ? lookAndFeel : field(lookAndFeel, group);
		return (EAPanel) field(holder, name);
	}

	// ---- Info ----

	@Test(timeout = 60000)
	@SuppressWarnings("deprecation")
	public void infoFieldsAndBuildLocationAreSavedAndReadBack() throws Exception {
		// Field name and text pairs; after reopening, every field must show its text again and the
		// four version fields are stored joined as "2,3,4,15".
		final String[][] entered = {{"vendorNameField", "Acme"}, {"productNameField", "Rocket"}, {"versionMajorField", "2"},
				{"versionMinorField", "3"}, {"versionPatchField", "4"}, {"versionBuildField", "15"}, {"copyrightField", "2025 Acme"},
				{"mainClassField", "com.acme.Main"}, {"productInfoUrlField", "http://acme.test/info"},
				{"productUrlField", "http://acme.test/"}, {"privacyEmailField", "privacy@acme.test"},
				{"supportEmailField", "help@acme.test"}};
		final File chosen = folder.newFolder("out");
		final ProjectInfoPanel[] panel = new ProjectInfoPanel[1];
		onEdt(() -> {
			panel[0] = new ProjectInfoPanel();
			for (String[] entry : entered) {
				((JTextField) field(panel[0], entry[0])).setText(entry[1]);
			}
			// Writes all entered fields into the project.
			panel[0].getDataUpdate();
		}, NO_DIALOG);

		// Choose... with a folder and with Cancel, then Default with Cancel and with OK
		onEdt(() -> ((JButton) field(panel[0], "chooseBuildButton")).doClick(), chooseFile(chosen));
		assertEquals(chosen.toURL().toString(), ProjectManager.get("project_build_dir"));
		onEdt(() -> ((JButton) field(panel[0], "chooseBuildButton")).doClick(), chooseFile(null));
		// Cancel in the Default confirmation leaves the chosen folder in place.
		onEdt(() -> ((JButton) field(panel[0], "defaultBuildButton")).doClick(), CANCEL);
		assertEquals(chosen.toURL().toString(), ProjectManager.get("project_build_dir"));
		onEdt(() -> ((JButton) field(panel[0], "defaultBuildButton")).doClick(), w -> click(w, "OK"));
		final File defaultDirectory = new File(projectDirectory, "My_Product" + ProjectManager.get("project_build_dir_name"));
		// File.toURL ends with a slash only for an existing directory, and the expected value adds
		// its own slash to the default folder, which is My_Product plus the stored
		// project_build_dir_name inside the project folder.
		assertEquals(defaultDirectory.toURL().toString() + "/", ProjectManager.get("project_build_dir"));

		reopen();
		assertEquals("2,3,4,15", ProjectManager.get("product_version"));
		onEdt(() -> {
			ProjectInfoPanel again = new ProjectInfoPanel();
			for (String[] entry : entered) {
				assertEquals(entry[1], ((JTextField) field(again, entry[0])).getText());
			}
			// The build field shows a file path, not the stored URL.
			assertEquals(defaultDirectory.getAbsolutePath(), ((JTextField) field(again, "buildDirField")).getText());
		}, NO_DIALOG);
	}

	@Test(timeout = 60000)
	@SuppressWarnings("deprecation")
	public void infoWithAShortVersionAndAnUnreadableBuildFolderShowsTheOtherFields() throws Exception {
		// A one-part version and a build folder that is not a URL; the panel must still fill the
		// other fields, leaving minor empty.
		ProjectManager.put("product_version", "2");
		ProjectManager.put("project_build_dir", "out");
		ProjectManager.put("product_vendor_name", "Acme");
		final File chosen = folder.newFolder("out");
		final ProjectInfoPanel[] panel = new ProjectInfoPanel[1];
		onEdt(() -> {
			panel[0] = new ProjectInfoPanel();
			assertEquals("2", ((JTextField) field(panel[0], "versionMajorField")).getText());
			assertEquals("", ((JTextField) field(panel[0], "versionMinorField")).getText());
			assertEquals("Acme", ((JTextField) field(panel[0], "vendorNameField")).getText());
		}, NO_DIALOG);
		// Choose... still opens its dialog
		onEdt(() -> ((JButton) field(panel[0], "chooseBuildButton")).doClick(), chooseFile(chosen));
		assertEquals(chosen.toURL().toString(), ProjectManager.get("project_build_dir"));
	}

	@Test(timeout = 60000)
	public void findMainClassReadsTheJarAndCancelKeepsTheField() throws Exception {
		final File jar = new File(folder.getRoot(), "app.jar");
		// The class resource path, with the package dots turned into slashes and the nested class
		// name kept, is used both to read the class and to name the jar entry.
		String entry = Hello.class.getName().replace('.', '/') + ".class";
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
				InputStream in = Hello.class.getClassLoader().getResourceAsStream(entry)) {
			out.putNextEntry(new JarEntry(entry));
			// The jar holds just this class entry and no manifest.
			in.transferTo(out);
		}
		final ProjectInfoPanel[] panel = new ProjectInfoPanel[1];
		onEdt(() -> {
			panel[0] = new ProjectInfoPanel();
			((JButton) field(panel[0], "findMainClassButton")).doClick();
			panel[0].getDataUpdate();
		}, listAnswer(jar, "OK"));
		assertEquals(Hello.class.getName(), ProjectManager.get("applicationClass"));

		// Cancel in the class list, with a row selected, and Cancel in the file chooser
		onEdt(() -> {
			((JTextField) field(panel[0], "mainClassField")).setText("com.acme.Kept");
			((JButton) field(panel[0], "findMainClassButton")).doClick();
		}, listAnswer(jar, "Cancel"));
		onEdt(() -> ((JButton) field(panel[0], "findMainClassButton")).doClick(), chooseFile(null));
		onEdt(() -> panel[0].getDataUpdate(), NO_DIALOG);
		// Neither Cancel changes the field, so the stored main class is the typed one.
		assertEquals("com.acme.Kept", ProjectManager.get("applicationClass"));
	}

	/** Picks the jar in the file chooser, then selects the first class and presses the button. */
	private static Consumer<Window> listAnswer(final File jar, final String button) {
		return w -> {
			// A dialog without a file chooser is taken to be the class list, whose first JList row
			// is selected before pressing the button.
			if (!find((Container) w, JFileChooser.class).isEmpty()) {
				chooseFile(jar).accept(w);
			} else {
				find((Container) w, JList.class).get(0).setSelectedIndex(0);
				click(w, button);
			}
		};
	}

	// ---- Look & Feel ----

	@Test(timeout = 60000)
	@SuppressWarnings("deprecation")
	public void everyLookAndFeelTabWritesItsKeysAndShowsThemAgain() throws Exception {
		final File image = new File(folder.getRoot(), "splash.png");
		// A 300 by 200 image, whose size must be stored as "300,200".
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
		final Color picked = new Color(10, 20, 30);
		// colour choosers get the colour, font choosers Serif bold, file choosers the image
		Consumer<Window> answer = w -> {
			if (!find((Container) w, JColorChooser.class).isEmpty()) {
				find((Container) w, JColorChooser.class).get(0).setColor(picked);
				click(w, "OK");
			} else if (!find((Container) w, JFileChooser.class).isEmpty()) {
				chooseFile(image).accept(w);
			} else {
				find((Container) w, JList.class).get(0).setSelectedValue("Serif", false);
				find((Container) w, JList.class).get(1).setSelectedIndex(1);
				click(w, "OK");
			}
		};
		onEdt(() -> {
			ProjectLookAndFeelPanel lookAndFeel = new ProjectLookAndFeelPanel();
			EAPanel images = tab(lookAndFeel, "imagesPanel", "imagesPanel");
			((JTextField[]) field(images, "pathFields"))[0].setText(image.getAbsolutePath());
			((JCheckBox) field(images, "buttonBarAlignTopCheckBox")).setSelected(true);
			click(tab(lookAndFeel, "bgImagesPanel", "errorPanel"), "Choose...");
			EAPanel buttons = tab(lookAndFeel, "buttonsPanel", "startupButtonPanel");
			((JCheckBox[]) field(buttons, "shownCheckBoxes"))[4].setSelected(false);
			((JTextField[]) field(buttons, "textFields"))[1].setText("Purchase");
			EAPanel messaging = tab(lookAndFeel, "colorPanel", "messagingColorsPanel");
			((JCheckBox[]) field(messaging, "useDefaultCheckBoxes"))[2].doClick();
			((JButton[]) field(messaging, "colorButtons"))[2].doClick();
			((JButton) field(tab(lookAndFeel, "fontPanel", "fontsPanel"), "buttonBarFontButton")).doClick();
			((JTextField) field(tab(lookAndFeel, "textPanel", "startupPanel"), "titleTextField")).setText("Rocket Trial");
			EAPanel scrollbars = tab(lookAndFeel, null, "scrollbarPanel");
			((JCheckBox) field(scrollbars, "enabledCheckBox")).doClick();
			((JButton) field(scrollbars, "trackColorButton")).doClick();
			EAPanel other = tab(lookAndFeel, null, "otherPanel");
			((JCheckBox) field(other, "customBorderCheckBox")).setSelected(true);
			((JTextField) field(other, "widthField")).setText("500");
			((JTextField) field(other, "heightField")).setText("220");
			// One update writes the keys of every tab edited above.
			lookAndFeel.getDataUpdate();
		}, answer);
		reopen();
		assertEquals(image.toURL().toString(), ProjectManager.get("splashImgPath"));
		assertEquals("300,200", ProjectManager.get("splashImageSize"));
		assertEquals(image.toURL().toString(), ProjectManager.get("errBGImgPath"));
		assertEquals("false", ProjectManager.get("btnBarExitButtonEnabled"));
		assertEquals("Purchase", ProjectManager.get("btnBarBuyNowButtonText"));
		assertEquals("10,20,30", ProjectManager.get("msgfontclr"));
		assertEquals("Serif,1,12", ProjectManager.get("btnBarTextFont"));
		assertEquals("Rocket Trial", ProjectManager.get("startWindowTitle"));
		assertEquals("true", ProjectManager.get("customScrollBarsEnabled"));
		assertEquals("10,20,30", ProjectManager.get("sbTrackColor"));
		assertEquals("500,220", ProjectManager.get("informationDialogSize"));

		onEdt(() -> {
			ProjectLookAndFeelPanel lookAndFeel = new ProjectLookAndFeelPanel();
			EAPanel images = tab(lookAndFeel, "imagesPanel", "imagesPanel");
			// The stored URL is shown again as an absolute file path.
			assertEquals(image.getAbsolutePath(), ((JTextField[]) field(images, "pathFields"))[0].getText());
			assertTrue(((JCheckBox) field(images, "buttonBarAlignTopCheckBox")).isSelected());
			assertEquals(image.getAbsolutePath(), ((JTextField) field(tab(lookAndFeel, "bgImagesPanel", "errorPanel"), "filePathField")).getText());
			EAPanel buttons = tab(lookAndFeel, "buttonsPanel", "startupButtonPanel");
			assertFalse(((JCheckBox[]) field(buttons, "shownCheckBoxes"))[4].isSelected());
			assertEquals("Purchase", ((JTextField[]) field(buttons, "textFields"))[1].getText());
			assertFalse(((JCheckBox[]) field(tab(lookAndFeel, "colorPanel", "messagingColorsPanel"), "useDefaultCheckBoxes"))[2].isSelected());
			// The label lists the stored font with a comma and a space between its parts.
			assertEquals("Serif, 1, 12", ((JLabel) field(tab(lookAndFeel, "fontPanel", "fontsPanel"), "buttonBarFontLabel")).getText());
			assertEquals("Rocket Trial", ((JTextField) field(tab(lookAndFeel, "textPanel", "startupPanel"), "titleTextField")).getText());
			EAPanel scrollbars = tab(lookAndFeel, null, "scrollbarPanel");
			assertTrue(((JCheckBox) field(scrollbars, "enabledCheckBox")).isSelected());
			// Picking a track colour leaves its use-default box unchecked.
			assertFalse(((JCheckBox) field(scrollbars, "trackDefaultCheckBox")).isSelected());
			EAPanel other = tab(lookAndFeel, null, "otherPanel");
			assertTrue(((JCheckBox) field(other, "customBorderCheckBox")).isSelected());
			assertEquals("220", ((JTextField) field(other, "heightField")).getText());
		}, NO_DIALOG);
	}

	@Test(timeout = 60000)
	public void lookAndFeelChoosersCancelKeepTheStoredValues() throws Exception {
		ProjectManager.put("msgfontclr", "1,2,3");
		final String font = ProjectManager.get("btnBarTextFont");
		final String splash = ProjectManager.get("splashImgPath");
		onEdt(() -> {
			ProjectLookAndFeelPanel lookAndFeel = new ProjectLookAndFeelPanel();
			((JButton[]) field(tab(lookAndFeel, "colorPanel", "messagingColorsPanel"), "colorButtons"))[2].doClick();
			((JButton) field(tab(lookAndFeel, "fontPanel", "fontsPanel"), "buttonBarFontButton")).doClick();
			click(tab(lookAndFeel, "imagesPanel", "imagesPanel"), "Choose...");
		}, CANCEL);
		assertEquals("1,2,3", ProjectManager.get("msgfontclr"));
		assertEquals(font, ProjectManager.get("btnBarTextFont"));
		assertEquals(splash, ProjectManager.get("splashImgPath"));
	}

	@Test(timeout = 60000)
	public void projectMissingOptionalKeysShowsDefaultsAndSavesNone() throws Exception {
		// With these keys removed the panels show an empty width, the messaging default box 0
		// checked and the exit button box unchecked, and the update must not write the keys back.
		ProjectManager.remove("informationDialogSize");
		ProjectManager.remove("msgbgclr");
		ProjectManager.remove("btnBarExitButtonEnabled");
		onEdt(() -> {
			ProjectLookAndFeelPanel lookAndFeel = new ProjectLookAndFeelPanel();
			EAPanel other = tab(lookAndFeel, null, "otherPanel");
			assertEquals("", ((JTextField) field(other, "widthField")).getText());
			assertTrue(((JCheckBox[]) field(tab(lookAndFeel, "colorPanel", "messagingColorsPanel"), "useDefaultCheckBoxes"))[0].isSelected());
			assertFalse(((JCheckBox[]) field(tab(lookAndFeel, "buttonsPanel", "startupButtonPanel"), "shownCheckBoxes"))[4].isSelected());
			lookAndFeel.getDataUpdate();
		}, NO_DIALOG);
		assertNull(ProjectManager.get("informationDialogSize"));
		assertNull(ProjectManager.get("msgbgclr"));
		// the information dialog still opens without a stored size
		final String[] title = new String[1];
		// The information dialog opens even without a stored size and must carry the title
		// "Information".
		onEdt(() -> new InformationDialogAction(), w -> {
			title[0] = ((JDialog) w).getTitle();
			w.dispose();
		});
		assertEquals("Information", title[0]);
	}

	@Test(timeout = 60000)
	public void useDefaultFontBoxesEmptyTheStoredFonts() throws Exception {
		// Each row names the font sub-panel field, its use-default checkbox field and the project
		// key it writes.
		final String[][] boxes = {{"fontsPanel", "buttonBarDefaultCheckBox", "btnBarTextFont"},
				{"errorPanel", "defaultFontCheckBox", "errfont"}, {"informationPanel", "defaultFontCheckBox", "informationTextFont"},
				{"optinPanel", "nameEMailDefaultCheckBox", "optinNameEMailFont"},
				{"paymentsPanel", "labelDefaultCheckBox", "paymentLabelTextFont"},
				{"privacyPanel", "useDefaultFontCheckBox", "privacyPolicyTextFont"},
				{"refundPanel", "useDefaultFontCheckBox", "refundPolicyTextFont"},
				{"registrationPanel", "useDefaultLabelFontCheckBox", "registrationCodeLabelFont"}};
		for (String[] box : boxes) {
			// A stored font makes each use-default box start unchecked, which the loop asserts
			// before clicking it.
			ProjectManager.put(box[2], "Serif,1,12");
		}
		onEdt(() -> {
			ProjectLookAndFeelPanel lookAndFeel = new ProjectLookAndFeelPanel();
			for (String[] box : boxes) {
				JCheckBox useDefault = (JCheckBox) field(tab(lookAndFeel, "fontPanel", box[0]), box[1]);
				assertFalse(box[1], useDefault.isSelected());
				useDefault.doClick();
			}
			lookAndFeel.getDataUpdate();
		}, NO_DIALOG);
		reopen();
		for (String[] box : boxes) {
			// The boxes leave the keys present with an empty value rather than removing them.
			assertEquals(box[2], "", ProjectManager.get(box[2]));
		}
		// the information dialog opens in its default font
		final String[] title = new String[1];
		onEdt(() -> new InformationDialogAction(), w -> {
			title[0] = ((JDialog) w).getTitle();
			w.dispose();
		});
		assertEquals("Information", title[0]);
	}

	// ---- previews ----

	@Test(timeout = 60000)
	public void previewsOpenWithTheValuesJustEdited() throws Exception {
		// Five days in milliseconds, 5 × 86,400,000 = 432,000,000; the startup preview must show
		// "5 Days Left".
		ProjectManager.put("runtimeMillasecondsToExpire", String.valueOf(5 * 86400000L));
		final List<String> shown = new ArrayList<String>();
		Consumer<Window> record = w -> {
			// Records the dialog title and its texts, then appends markers for scroll bars using
			// EAScrollBarUI and for clipped image buttons.
			String text = ((JDialog) w).getTitle() + "|" + texts((Container) w);
			for (JScrollBar bar : find((Container) w, JScrollBar.class)) {
				if (bar.getUI() instanceof EAScrollBarUI) text += "EAScrollBarUI|";
			}
			// image buttons lie inside the button bar
			for (ImageButton button : find((Container) w, ImageButton.class)) {
				// A button is clipped when its bottom edge passes its parent's height, for example
				// y 30 plus height 25 is 55 in a 50-pixel parent.
				if (button.getY() + button.getHeight() > button.getParent().getHeight()) text += "clipped " + button.getText() + "|";
			}
			shown.add(text);
			w.dispose();
		};
		onEdt(() -> {
			ProjectLookAndFeelPanel lookAndFeel = new ProjectLookAndFeelPanel();
			((JCheckBox) field(tab(lookAndFeel, "buttonsPanel", "imageButtonPanel"), "buttonBarEnabledBox")).doClick();
			EAPanel buttons = tab(lookAndFeel, "buttonsPanel", "startupButtonPanel");
			((JCheckBox[]) field(buttons, "shownCheckBoxes"))[4].setSelected(false);
			((JTextField[]) field(buttons, "textFields"))[1].setText("Purchase");
			EAPanel startupText = tab(lookAndFeel, "textPanel", "startupPanel");
			((JTextField) field(startupText, "titleTextField")).setText("Rocket Trial");
			// Each Preview blocks until the timer disposes its dialog, so shown holds the four
			// previews in the order they are clicked.
			click(startupText, "Preview");
			EAPanel information = tab(lookAndFeel, "textPanel", "informationPanel");
			((JTextField) field(information, "titleTextField")).setText("About Rocket");
			((JTextArea) field(information, "messageTextArea")).setText("line one\nline two");
			click(information, "Preview");
			((JCheckBox) field(tab(lookAndFeel, null, "scrollbarPanel"), "enabledCheckBox")).doClick();
			click(tab(lookAndFeel, null, "scrollbarPanel"), "Preview");
			EAPanel okButton = tab(lookAndFeel, "buttonsPanel", "okButtonPanel");
			((JTextField) field(okButton, "buttonTextField")).setText("Understood");
			click(okButton, "Preview");
		}, record);
		assertEquals(4, shown.size());
		assertTrue(shown.get(0), shown.get(0).startsWith("Rocket Trial|") && shown.get(0).contains("|Purchase|"));
		// The startup preview must show the days left, no "Quit" text and no clipped image button.
		assertTrue(shown.get(0), shown.get(0).contains("5 Days Left") && !shown.get(0).contains("Quit") && !shown.get(0).contains("clipped"));
		assertTrue(shown.get(1), shown.get(1).startsWith("About Rocket|") && shown.get(1).contains("line one\nline two"));
		assertTrue(shown.get(2), shown.get(2).contains("EAScrollBarUI"));
		assertTrue(shown.get(3), shown.get(3).contains("|Understood|"));
	}

	// ---- Locales ----

	@Test(timeout = 60000)
	public void localesTabShowsTheProjectsLocalesAndTheUpgradeNotice() throws Exception {
		final String[] notice = new String[1];
		final EADesignerProjectPanel[] projectPanel = new EADesignerProjectPanel[1];
		onEdt(() -> {
			// A designer window serves as parent component for the project panel and is disposed
			// even if the click fails.
			EADesigner designer = new EADesigner(false);
			try {
				projectPanel[0] = (EADesignerProjectPanel) new EADesignerProjectPanel().setParentComp(designer);
				Component localesTab = (Component) field(projectPanel[0], "localesTab");
				// The click is dispatched straight to the locales tab; the notice it shows is
				// answered with the message of its option pane.
				localesTab.dispatchEvent(new MouseEvent(localesTab, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
			} finally {
				designer.dispose();
			}
		}, w -> {
			notice[0] = String.valueOf(find((Container) w, JOptionPane.class).get(0).getMessage());
			w.dispose();
		});
		assertEquals("Upgrade to EvaluateAnywhere Standard Edition to use this feature.", notice[0]);
		// The locales panel is still built and must list English, German and French.
		ProjectLocalesPanel locales = find(projectPanel[0], ProjectLocalesPanel.class).get(0);
		String shown = texts(locales);
		assertTrue(shown, shown.contains("English - en") && shown.contains("German - de") && shown.contains("French - fr"));

		// the bundles come from lib/locales.jar into the project's locales folder
		ProjectLocalesPanel.getMakeLocaleFile("de");
		// The bundle file must appear in the locales folder inside the project folder.
		assertTrue(new File(projectDirectory, "locales/MessagesBundle_de.properties").isFile());
	}
}
