/*
 * Checks DesignerRuleBuilder's project state, the recent projects list, the temporary project and
 * the enclosing-folder setting, against a rules file in a temporary folder. The properties and
 * file name are static in RuleBuilder, so before each test they are cleared and pointed at a fresh
 * empty file, and afterwards cleared and set back to designer.eax. reread drops the in-memory
 * rules and loads the file again, so a value that survives it was written to disk by the setter.
 */
package com.lannodor.ea.design.rules.builder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The designer rules' project state, on a temporary rules file.
 */
public class DesignerRuleBuilderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void useTemporaryRulesFile() throws Exception {
		// Cleared first, since static properties left by another test would otherwise be read as
		// this file's rules.
		RuleBuilder.getProperties().clear();
		RuleBuilder.setFileName(folder.newFile("designer.eax").getPath());
	}

	@After
	public void restoreRulesFile() {
		RuleBuilder.getProperties().clear();
		RuleBuilder.setFileName("designer.eax");
	}

	/** Forgets the rules in memory and reads them back from the file. */
	private static void reread() {
		RuleBuilder.getProperties().clear();
		assertTrue(DesignerRuleBuilder.readPropertiesFile());
	}

	@Test
	public void workingProjectsFormThePersistedRecentList() {
		// An empty rules file yields a list holding one empty string, not an empty array.
		assertArrayEquals(new String[] {""}, DesignerRuleBuilder.getRecentProjectsList());
		DesignerRuleBuilder.setWorkingProject("file:/a/A.eax");
		DesignerRuleBuilder.setWorkingProject("file:/b/B.eax");
		// Setting A again adds no duplicate; the order stays A then B.
		DesignerRuleBuilder.setWorkingProject("file:/a/A.eax");
		reread();
		assertArrayEquals(new String[] {"file:/a/A.eax", "file:/b/B.eax"}, DesignerRuleBuilder.getRecentProjectsList());
	}

	@Test
	public void missingProjectIsRemovedFromTheRecentList() {
		DesignerRuleBuilder.setWorkingProject("file:/gone/Gone.eax");
		DesignerRuleBuilder.setWorkingProject("file:/b/B.eax");
		DesignerRuleBuilder.removeProjectFromRecentFilesList("file:/gone/Gone.eax");
		reread();
		assertArrayEquals(new String[] {"file:/b/B.eax"}, DesignerRuleBuilder.getRecentProjectsList());
		DesignerRuleBuilder.removeProjectFromRecentFilesList("file:/b/B.eax");
		// Checked without a reread: removing the last entry leaves the one-empty-string list in
		// memory.
		assertArrayEquals(new String[] {""}, DesignerRuleBuilder.getRecentProjectsList());
	}

	@Test
	public void projectFileNameIsTheLastPathPart() {
		assertEquals("My_Product.eax", DesignerRuleBuilder.getProjectFileName("file:/a/My_Product/My_Product.eax"));
		assertEquals("", DesignerRuleBuilder.getProjectFileName(""));
	}

	@Test
	public void tempProjectDefaultsToTheWorkingDirectoryAndPersists() {
		// The default joins the user.dir working directory with My_Product.eax and prefixes
		// "file:".
		assertEquals("file:" + new File(System.getProperty("user.dir"), "My_Product.eax").getAbsolutePath(), DesignerRuleBuilder.getTempProject());
		assertTrue(DesignerRuleBuilder.setTempProject("file:/a/P.eax"));
		DesignerRuleBuilder.setEnclosedDirProject("false");
		reread();
		assertEquals("file:/a/P.eax", DesignerRuleBuilder.getTempProject());
		assertEquals("false", DesignerRuleBuilder.get("prjDefaultCreateEnclosingFolder"));
	}

	@Test
	public void tempProjectReportsAnUnwritableRulesFile() {
		// The parent folder "missing" does not exist, so saving fails and setTempProject reports
		// false.
		RuleBuilder.setFileName(new File(folder.getRoot(), "missing/designer.eax").getPath());
		assertFalse(DesignerRuleBuilder.setTempProject("file:/a/P.eax"));
	}
}
