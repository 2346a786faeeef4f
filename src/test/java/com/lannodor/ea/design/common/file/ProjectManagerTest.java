/*
 * Tests the project store through the same call order the designer's file commands use.
 * ProjectManager is driven through static calls, so its state carries over between tests, and each
 * @Before rebinds it to a fresh project. It keeps a working copy in the temporary file passed to
 * initialize and the project itself at the URL. Edits go to the working copy, and only save,
 * saveAs and saveCopyAs write a project file. Expected values are checked both through get and by
 * reading the files straight from disk.
 */
package com.lannodor.ea.design.common.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannodor.ea.util.EAProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ProjectManager driven in the order EADesigner's create, open, save, save as, save a copy and
 * revert code calls it.
 */
public class ProjectManagerTest {
	/**
	 * Each test gets a new directory, which JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File projectFile;
	private String projectURL;

	@Before
	public void createNewProject() throws Exception {
		// The file is only named here, not created. It exists on disk only after a save, which
		// editWritesOnlyTheWorkingCopy checks.
		projectFile = new File(folder.getRoot(), "My_Product.eax");
		projectURL = url(projectFile);
		// initializeNewProjectFiles
		ProjectManager.initialize(folder.newFile("Project1tmp"), projectURL);
		ProjectManager.setProjectDefaults();
		ProjectManager.setEAProjectLookAndFeelDefaults();
	}

	@SuppressWarnings("deprecation")
	private static String url(File file) throws Exception {
		return file.toURL().toString();
	}

	/**
	 * Reads the file directly, so the assertions see what was written to disk and not
	 * ProjectManager's in-memory values.
	 */
	private static EAProperties load(File file) throws Exception {
		EAProperties properties = new EAProperties();
		try(InputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		return properties;
	}

	@Test
	public void newProjectGetsDefaultsAndNothingOfThePreviousProject() throws Exception {
		// These values are set before the re-initialize so the test can show that none of them
		// carry into the new project.
		ProjectManager.put("product_name", "Old Product");
		ProjectManager.put("oldOnlyKey", "x");
		ProjectManager.initialize(folder.newFile("Project2tmp"), url(new File(folder.getRoot(), "New.eax")));
		ProjectManager.setProjectDefaults();
		ProjectManager.setEAProjectLookAndFeelDefaults();

		assertNull(ProjectManager.get("oldOnlyKey"));
		assertEquals("My Product", ProjectManager.get("product_name"));
		// Only the shape is checked: the comma-separated version must have four parts.
		assertEquals(4, ProjectManager.get("product_version").split(",").length);
		assertEquals("This project has not been built.", ProjectManager.get("project_last_built"));
		// The build directory comes from the project file name. "New.eax" in the root gives the
		// root URL, which already ends in "/", plus "New_build/".
		assertEquals(url(folder.getRoot()) + "New_build/", ProjectManager.get("project_build_dir"));
		assertTrue(ProjectManager.get("btnBarImgButtonFace").endsWith("/lib/images/btn.png"));
		// The defaults are already in the working file on disk, so setProjectDefaults writes
		// through to it.
		assertEquals("3", load(new File(folder.getRoot(), "Project2tmp")).getProperty("project_translated_lang_count"));
	}

	@Test
	public void editWritesOnlyTheWorkingCopy() throws Exception {
		File temp = new File(folder.getRoot(), "Project1tmp");
		// putTempNoFileWrite changes only the in-memory value. The working file keeps the default
		// until saveTempNow is called.
		ProjectManager.putTempNoFileWrite("product_name", "Staged");
		assertEquals("Staged", ProjectManager.get("product_name"));
		assertEquals("My Product", load(temp).getProperty("product_name"));
		ProjectManager.saveTempNow();
		assertEquals("Staged", load(temp).getProperty("product_name"));
		// Unlike putTempNoFileWrite, remove updates the working file at once.
		ProjectManager.remove("product_name");
		assertNull(load(temp).getProperty("product_name"));
		assertFalse(projectFile.exists());
	}

	@Test
	public void savedProjectReopensWithItsValues() throws Exception {
		ProjectManager.put("product_name", "Saved Product");
		ProjectManager.save();
		// This edit comes after the save. Reopening the same URL must load the saved file and drop
		// the edit.
		ProjectManager.put("product_name", "Unsaved");
		// openProjectFromPath -> initializeProjectFiles
		ProjectManager.initialize(folder.newFile("Project2tmp"), projectURL);
		assertEquals("Saved Product", ProjectManager.get("product_name"));
		assertEquals("Saved Product", ProjectManager.getProjectProperties().getProperty("product_name"));
	}

	@Test
	public void saveAsMovesTheProjectToTheNewFile() throws Exception {
		ProjectManager.save();
		File other = new File(folder.newFolder("Other"), "Other.eax");
		ProjectManager.put("product_name", "Moved");
		// saveAs rebinds the project to the new file. The later save goes there, and the old file
		// keeps its last saved content, so "Moved" never reaches it.
		ProjectManager.saveAs(folder.newFile("Project2tmp"), url(other));
		ProjectManager.put("product_vendor_name", "Later");
		ProjectManager.save();
		assertEquals("Later", load(other).getProperty("product_vendor_name"));
		assertEquals("My Product", load(projectFile).getProperty("product_name"));
	}

	@Test
	public void saveCopyAsLeavesTheOpenProjectBound() throws Exception {
		File copy = new File(folder.getRoot(), "Copy of My_Product.eax");
		ProjectManager.put("product_name", "Copied");
		// saveCopyAs writes the copy but leaves the project bound to its own URL. The save that
		// follows is the first write of projectFile.
		ProjectManager.saveCopyAs(url(copy));
		assertEquals("Copied", load(copy).getProperty("product_name"));
		ProjectManager.save();
		assertTrue(projectFile.exists());
		assertEquals("Copied", load(projectFile).getProperty("product_name"));
	}

	@Test
	public void revertDropsUnsavedEdits() throws Exception {
		ProjectManager.save();
		ProjectManager.put("product_name", "Unsaved");
		// revertToSaved reloads the saved file into both the current and the working properties.
		ProjectManager.revertToSaved();
		assertEquals("My Product", ProjectManager.get("product_name"));
		assertEquals("My Product", ProjectManager.getTemporaryProjectProperties().getProperty("product_name"));
	}

	@Test
	public void missingProjectFileKeepsTheNewProjectAndCannotBeReverted() throws Exception {
		// openProjectFromPath on a file that was never saved: create, defaults, then initialize again
		ProjectManager.initialize(folder.newFile("Project2tmp"), projectURL);
		assertEquals("My Product", ProjectManager.get("product_name"));
		try {
			ProjectManager.revertToSaved();
			// Acts as a fail call: reaching this line means revertToSaved did not throw.
			assertTrue("revert without a project file must fail", false);
		} catch(UncheckedIOException expected) {
		}
		assertEquals("My Product", ProjectManager.get("product_name"));
	}
}
