package com.lannodor.ea.design.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.preview.actions.ErrorPreviewAction;
import com.lannodor.ea.design.common.preview.actions.InformationDialogAction;
import com.lannodor.ea.design.common.preview.actions.InformationScrollbarDialogAction;
import com.lannodor.ea.design.common.preview.info.EAScrollBarUI;
import com.lannodor.ea.design.project.info.ProjectInfoPanel;
import com.lannodor.ea.design.project.locales.ProjectLocalesPanel;
import com.lannodor.ea.design.project.lookandfeel.ProjectLookAndFeelPanel;
import com.lannodor.ea.design.project.lookandfeel.preview.actions.StartVerticalButtonBarThemeAction;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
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
import javax.swing.JScrollBar;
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
 * on a new project in a temporary folder. Modal dialogs are answered by a timer on the EDT.
 */
public class ProjectTabTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File projectFile;
	private String savedTempProject;

	/** Started from the jar the Find Main Class test builds. */
	public static class Hello {
		public static void main(String[] args) {
		}
	}

	@Before
	@SuppressWarnings("deprecation")
	public void createProject() throws Exception {
		projectFile = new File(folder.getRoot(), "My_Product.eax");
		File temp = new File(folder.newFolder(".eaproject.tmp"), "Project1tmp");
		ProjectManager.initialize(temp, projectFile.toURL().toString());
		ProjectManager.setProjectDefaults();
		ProjectManager.setEAProjectLookAndFeelDefaults();
		savedTempProject = DesignerRuleBuilder.get("prjTempProject");
		DesignerRuleBuilder.setTempProject(projectFile.toURL().toString());
	}

	@After
	public void restoreRules() {
		DesignerRuleBuilder.setTempProject(savedTempProject == null ? "" : savedTempProject);
	}

	// ---- helpers ----

	/** Runs the task on the EDT while a timer hands each newly shown dialog to the answer. */
	private static void onEdt(final Runnable task, final Consumer<Window> answer) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			final List<Window> seen = new ArrayList<Window>();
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
				timer.stop();
			}
		});
	}

	private static Object field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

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

	private static void click(Container c, String text) {
		for (AbstractButton b : find(c, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				b.doClick();
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** Every text the container shows in labels, buttons and text components. */
	private static String texts(Container c) {
		StringBuilder all = new StringBuilder();
		for (Component child : find(c, Component.class)) {
			if (child instanceof JLabel) all.append(((JLabel) child).getText()).append('|');
			if (child instanceof AbstractButton && child.isVisible()) all.append(((AbstractButton) child).getText()).append('|');
			if (child instanceof JTextComponent) all.append(((JTextComponent) child).getText()).append('|');
		}
		return all.toString();
	}

	private static final Consumer<Window> NO_DIALOG = w -> {
		throw new AssertionError("unexpected dialog " + w);
	};

	/** Answers a file chooser dialog with the file, or cancels it when file is null. */
	private static Consumer<Window> chooseFile(final File file) {
		return w -> {
			JFileChooser chooser = find((Container) w, JFileChooser.class).get(0);
			if (file == null) {
				chooser.cancelSelection();
			} else {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		};
	}

	// ---- Info ----

	@Test(timeout = 60000)
	@SuppressWarnings("deprecation")
	public void infoFieldsAndBuildLocationAreSavedAndReadBack() throws Exception {
		final File chosen = folder.newFolder("out");
		final ProjectInfoPanel[] panel = new ProjectInfoPanel[1];
		onEdt(() -> {
			panel[0] = new ProjectInfoPanel();
			((JTextField) field(panel[0], "vendorNameField")).setText("Acme");
			((JTextField) field(panel[0], "productNameField")).setText("Rocket");
			((JTextField) field(panel[0], "versionMajorField")).setText("2");
			((JTextField) field(panel[0], "versionBuildField")).setText("15");
			((JTextField) field(panel[0], "supportEmailField")).setText("help@acme.test");
			((JTextField) field(panel[0], "mainClassField")).setText("com.acme.Main.class");
			panel[0].getDataUpdate();
		}, NO_DIALOG);
		assertEquals("Acme", ProjectManager.get("product_vendor_name"));
		assertEquals("2", ProjectManager.get("product_version").split(",")[0]);
		assertEquals("15", ProjectManager.get("product_version").split(",")[3]);
		assertEquals("com.acme.Main", ProjectManager.get("applicationClass"));

		// Choose..., then Default with Cancel and with OK, then Choose... with Cancel
		onEdt(() -> ((JButton) field(panel[0], "chooseBuildButton")).doClick(), chooseFile(chosen));
		assertEquals(chosen.toURL().toString(), ProjectManager.get("project_build_dir"));
		onEdt(() -> ((JButton) field(panel[0], "defaultBuildButton")).doClick(), w -> click(w, "Cancel"));
		assertEquals(chosen.toURL().toString(), ProjectManager.get("project_build_dir"));
		onEdt(() -> ((JButton) field(panel[0], "defaultBuildButton")).doClick(), w -> click(w, "OK"));
		String defaultDir = folder.getRoot().toURL().toString() + "My_Product" + ProjectManager.get("project_build_dir_name") + "/";
		assertEquals(defaultDir, ProjectManager.get("project_build_dir"));
		onEdt(() -> ((JButton) field(panel[0], "chooseBuildButton")).doClick(), chooseFile(null));
		assertEquals(defaultDir, ProjectManager.get("project_build_dir"));
		final String defaultPath = new File(new java.net.URL(defaultDir).getFile()).getCanonicalPath();

		onEdt(() -> {
			ProjectInfoPanel again = new ProjectInfoPanel();
			assertEquals("Rocket", ((JTextField) field(again, "productNameField")).getText());
			assertEquals("15", ((JTextField) field(again, "versionBuildField")).getText());
			assertEquals("help@acme.test", ((JTextField) field(again, "supportEmailField")).getText());
			assertEquals("com.acme.Main", ((JTextField) field(again, "mainClassField")).getText());
			assertEquals(defaultPath,
					((JTextField) field(again, "buildDirField")).getText());
		}, NO_DIALOG);
	}

	@Test(timeout = 60000)
	public void findMainClassReadsTheJarAndCancelKeepsTheField() throws Exception {
		final File jar = new File(folder.getRoot(), "app.jar");
		String entry = Hello.class.getName().replace('.', '/') + ".class";
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
				InputStream in = Hello.class.getClassLoader().getResourceAsStream(entry)) {
			out.putNextEntry(new JarEntry(entry));
			in.transferTo(out);
		}
		final ProjectInfoPanel[] panel = new ProjectInfoPanel[1];
		// the class list's OK
		Consumer<Window> pickFirst = w -> {
			if (!find((Container) w, JFileChooser.class).isEmpty()) {
				chooseFile(jar).accept(w);
			} else {
				find((Container) w, JList.class).get(0).setSelectedIndex(0);
				click(w, "OK");
			}
		};
		onEdt(() -> {
			panel[0] = new ProjectInfoPanel();
			((JButton) field(panel[0], "findMainClassButton")).doClick();
			panel[0].getDataUpdate();
		}, pickFirst);
		assertEquals(Hello.class.getName(), ProjectManager.get("applicationClass"));

		// Cancel in the class list, with a row selected, and Cancel in the file chooser
		Consumer<Window> cancelList = w -> {
			if (!find((Container) w, JFileChooser.class).isEmpty()) {
				chooseFile(jar).accept(w);
			} else {
				find((Container) w, JList.class).get(0).setSelectedIndex(0);
				click(w, "Cancel");
			}
		};
		onEdt(() -> {
			((JTextField) field(panel[0], "mainClassField")).setText("com.acme.Kept");
			((JButton) field(panel[0], "findMainClassButton")).doClick();
		}, cancelList);
		onEdt(() -> ((JButton) field(panel[0], "findMainClassButton")).doClick(), chooseFile(null));
		onEdt(() -> panel[0].getDataUpdate(), NO_DIALOG);
		assertEquals("com.acme.Kept", ProjectManager.get("applicationClass"));
	}

	// ---- Look & Feel ----

	private static EAPanel tab(ProjectLookAndFeelPanel lookAndFeel, String group, String name) {
		Object holder = group == null ? lookAndFeel : field(lookAndFeel, group);
		return (EAPanel) field(holder, name);
	}

	@Test(timeout = 60000)
	@SuppressWarnings("deprecation")
	public void newLookAndFeelTabsWriteTheirKeysAndShowThemAgain() throws Exception {
		final File image = new File(folder.getRoot(), "splash.png");
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
		onEdt(() -> {
			ProjectLookAndFeelPanel lookAndFeel = new ProjectLookAndFeelPanel();
			EAPanel images = tab(lookAndFeel, "imagesPanel", "imagesPanel");
			((JTextField[]) field(images, "pathFields"))[0].setText(image.getAbsolutePath());
			((JCheckBox) field(images, "buttonBarAlignTopCheckBox")).setSelected(true);
			EAPanel buttons = tab(lookAndFeel, "buttonsPanel", "startupButtonPanel");
			((JCheckBox[]) field(buttons, "shownCheckBoxes"))[4].setSelected(false);
			((JTextField[]) field(buttons, "textFields"))[1].setText("Purchase");
			((JTextField[]) field(buttons, "mnemonicFields"))[1].setText("P");
			EAPanel text = tab(lookAndFeel, "textPanel", "startupPanel");
			((JTextField) field(text, "titleTextField")).setText("Rocket Trial");
			EAPanel other = tab(lookAndFeel, null, "otherPanel");
			((JCheckBox) field(other, "customBorderCheckBox")).setSelected(true);
			((JTextField) field(other, "widthField")).setText("500");
			((JTextField) field(other, "heightField")).setText("220");
			lookAndFeel.getDataUpdate();
		}, NO_DIALOG);
		assertEquals(image.toURL().toString(), ProjectManager.get("splashImgPath"));
		assertEquals("300,200", ProjectManager.get("splashImageSize"));
		assertEquals("true", ProjectManager.get("btnBarImgAlignTopEnabled"));
		assertEquals("false", ProjectManager.get("btnBarExitButtonEnabled"));
		assertEquals("Purchase", ProjectManager.get("btnBarBuyNowButtonText"));
		assertEquals("P", ProjectManager.get("btnBarBuyNowButtonMnemonic"));
		assertEquals("Rocket Trial", ProjectManager.get("startWindowTitle"));
		assertEquals("true", ProjectManager.get("registrationCustomBorderEnabled"));
		assertEquals("500,220", ProjectManager.get("informationDialogSize"));

		// colours and fonts are stored as soon as they are chosen; Cancel keeps the stored value
		final Color picked = new Color(10, 20, 30);
		Consumer<Window> pickColor = w -> {
			find((Container) w, JColorChooser.class).get(0).setColor(picked);
			click(w, "OK");
		};
		onEdt(() -> {
			ProjectLookAndFeelPanel lookAndFeel = new ProjectLookAndFeelPanel();
			EAPanel messaging = tab(lookAndFeel, "colorPanel", "messagingColorsPanel");
			((JCheckBox[]) field(messaging, "useDefaultCheckBoxes"))[2].doClick();
			((JButton[]) field(messaging, "colorButtons"))[2].doClick();
			((JButton[]) field(tab(lookAndFeel, null, "otherPanel"), "borderColorButtons"))[0].doClick();
			((JButton) field(tab(lookAndFeel, "buttonsPanel", "generalPanel"), "colorButton")).doClick();
		}, pickColor);
		assertEquals("10,20,30", ProjectManager.get("msgfontclr"));
		assertEquals("10,20,30", ProjectManager.get("registrationTFExtBorderColor"));
		assertEquals("10,20,30", ProjectManager.get("msgbtnfontclr"));
		assertEquals("10,20,30", ProjectManager.get("informationButtonTextColor"));
		onEdt(() -> {
			ProjectLookAndFeelPanel lookAndFeel = new ProjectLookAndFeelPanel();
			((JButton[]) field(tab(lookAndFeel, "colorPanel", "messagingColorsPanel"), "colorButtons"))[2].doClick();
			((JButton) field(tab(lookAndFeel, "buttonsPanel", "generalPanel"), "fontButton")).doClick();
			click(tab(lookAndFeel, "imagesPanel", "imagesPanel"), "Choose...");
		}, w -> click(w, "Cancel"));
		assertEquals("10,20,30", ProjectManager.get("msgfontclr"));
		assertEquals(image.toURL().toString(), ProjectManager.get("splashImgPath"));
		assertEquals("Arial,0,12", ProjectManager.get("errbtnfont"));

		onEdt(() -> {
			ProjectLookAndFeelPanel lookAndFeel = new ProjectLookAndFeelPanel();
			EAPanel images = tab(lookAndFeel, "imagesPanel", "imagesPanel");
			assertEquals(image.getAbsolutePath(), ((JTextField[]) field(images, "pathFields"))[0].getText());
			assertTrue(((JCheckBox) field(images, "buttonBarAlignTopCheckBox")).isSelected());
			EAPanel buttons = tab(lookAndFeel, "buttonsPanel", "startupButtonPanel");
			assertFalse(((JCheckBox[]) field(buttons, "shownCheckBoxes"))[4].isSelected());
			assertTrue(((JCheckBox[]) field(buttons, "shownCheckBoxes"))[0].isSelected());
			assertEquals("Purchase", ((JTextField[]) field(buttons, "textFields"))[1].getText());
			assertEquals("Rocket Trial", ((JTextField) field(tab(lookAndFeel, "textPanel", "startupPanel"), "titleTextField")).getText());
			EAPanel other = tab(lookAndFeel, null, "otherPanel");
			assertTrue(((JCheckBox) field(other, "customBorderCheckBox")).isSelected());
			assertEquals("220", ((JTextField) field(other, "heightField")).getText());
			assertFalse(((JCheckBox[]) field(tab(lookAndFeel, "colorPanel", "messagingColorsPanel"), "useDefaultCheckBoxes"))[2].isSelected());
			assertFalse(((JCheckBox) field(tab(lookAndFeel, "buttonsPanel", "generalPanel"), "defaultColorCheckBox")).isSelected());
		}, NO_DIALOG);
	}

	@Test(timeout = 60000)
	public void projectMissingOptionalKeysShowsDefaultsAndSavesNone() throws Exception {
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
		onEdt(() -> new InformationDialogAction(), w -> {
			title[0] = ((JDialog) w).getTitle();
			w.dispose();
		});
		assertEquals("Information", title[0]);
	}

	// ---- previews ----

	@Test(timeout = 60000)
	public void previewsOpenWithTheValuesJustEdited() throws Exception {
		ProjectManager.putTempNoFileWrite("startWindowTitle", "Rocket Trial");
		ProjectManager.putTempNoFileWrite("btnBarBuyNowButtonText", "Purchase");
		ProjectManager.putTempNoFileWrite("btnBarExitButtonEnabled", "false");
		ProjectManager.putTempNoFileWrite("runtimeMillasecondsToExpire", String.valueOf(5 * 86400000L));
		ProjectManager.putTempNoFileWrite("informationTextTitle", "About Rocket");
		ProjectManager.putTempNoFileWrite("informationText", "line one\\r\\nline two");
		ProjectManager.putTempNoFileWrite("customScrollBarsEnabled", "true");
		ProjectManager.putTempNoFileWrite("errokbtn", "Understood");
		ProjectManager.putTempNoFileWrite("errbgclr", "1,2,3");
		final List<String> shown = new ArrayList<String>();
		Consumer<Window> record = w -> {
			shown.add(((JDialog) w).getTitle() + "|" + texts((Container) w));
			for (JScrollBar bar : find((Container) w, JScrollBar.class)) {
				if (bar.getUI() instanceof EAScrollBarUI) shown.add("EAScrollBarUI");
			}
			w.dispose();
		};
		onEdt(() -> {
			new StartVerticalButtonBarThemeAction();
			new InformationDialogAction();
			new InformationScrollbarDialogAction();
			new ErrorPreviewAction();
		}, record);
		assertTrue(shown.get(0), shown.get(0).startsWith("Rocket Trial|"));
		assertTrue(shown.get(0), shown.get(0).contains("|Purchase|") && shown.get(0).contains("5 Days Left"));
		assertFalse(shown.get(0), shown.get(0).contains("|Quit|"));
		assertTrue(shown.get(1), shown.get(1).startsWith("About Rocket|") && shown.get(1).contains("line one\nline two"));
		assertTrue(shown.contains("EAScrollBarUI"));
		String error = shown.get(shown.size() - 1);
		assertTrue(error, error.contains("|Understood|"));
	}

	// ---- Locales ----

	@Test(timeout = 60000)
	public void localesShowTheProjectsLocalesAndCopyTheirBundles() throws Exception {
		onEdt(() -> {
			String shown = texts(new ProjectLocalesPanel());
			assertTrue(shown, shown.contains("English") && shown.contains("German") && shown.contains("French"));
		}, NO_DIALOG);
		ProjectLocalesPanel.getMakeLocaleFile("de");
		ProjectLocalesPanel.getMakeLocaleFile("en");
		File locales = new File(folder.getRoot(), "locales");
		assertTrue(new File(locales, "MessagesBundle_de.properties").isFile());
		assertTrue(new File(locales, "MessagesBundle.properties").isFile());
	}
}
