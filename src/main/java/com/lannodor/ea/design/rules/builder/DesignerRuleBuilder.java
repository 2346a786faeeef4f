package com.lannodor.ea.design.rules.builder;

import java.io.File;

/**
 * The designer rules: the rules file read by RuleBuilder ("designer.eax" in the working
 * directory) plus the designer-wide project state kept in it, the project being edited
 * (prjTempProject) and the recently used projects (prjRecentProjects, a comma list).
 * Project paths are file: URL strings such as "file:/work/My_Product/My_Product.eax".
 */
public class DesignerRuleBuilder extends RuleBuilder {
	/**
	 * The most projects the recent list keeps; the oldest drop off the end.
	 */
	private static final int MAX_RECENT_PROJECTS = 10;

	/**
	 * Returns the URL of the project being edited. While the rules hold none, this is
	 * My_Product.eax in the working directory, so the first start creates a project there.
	 * @return String the project URL
	 */
	@SuppressWarnings("deprecation")
	public static String getTempProject() {
		String project = get("prjTempProject");
		// An empty rule counts as unset, so a cleared rule also falls back to My_Product.eax.
		if(project == null || project.equals("")) {
			try {
				// File.toURL gives the unescaped "file:/dir/name" form every caller expects
				return new File(System.getProperty("user.dir"), "My_Product.eax").toURL().toString();
			} catch(Exception e) {
				// Callers get null when the path cannot form a URL.
				return null;
			}
		}
		return project;
	}

	/**
	 * Makes the given project the one being edited and writes the rules file.
	 * @param projectURL - the project URL
	 * @return boolean true if the rules file was written, false if not
	 */
	public static boolean setTempProject(String projectURL) {
		// && short-circuits, so the file is written only when put succeeds.
		return put("prjTempProject", projectURL) && writeFile();
	}

	/**
	 * Returns the file name part of a project URL: "file:/a/b/My_Product.eax" gives
	 * "My_Product.eax", and "" gives "".
	 * @param projectURL - the project URL
	 * @return String the project file name
	 */
	public static String getProjectFileName(String projectURL) {
		// With no slash, lastIndexOf gives -1, so the whole string is returned.
		return projectURL.substring(projectURL.lastIndexOf("/") + 1);
	}

	/**
	 * Commits the given project as the working project: it moves to the front of the recent
	 * projects list, and the rules file is written.
	 * @param projectURL - the project URL
	 */
	public static void setWorkingProject(String projectURL) {
		StringBuilder recent = new StringBuilder(projectURL);
		String[] projects = getRecentProjectsList();
		// kept starts at 1 for the new project itself, so at most 10 entries are stored. With 10
		// old entries, at most 9 others follow the new one.
		for(int i = 0, kept = 1; i < projects.length && kept < MAX_RECENT_PROJECTS; i++) {
			// Skips empty entries and the project's earlier place, so it appears once, at the
			// front.
			if(!projects[i].equals("") && !projects[i].equals(projectURL)) {
				recent.append(",").append(projects[i]);
				kept++;
			}
		}
		put("prjRecentProjects", recent.toString());
		writeFile();
	}

	/**
	 * Returns the recently used project URLs, newest first.
	 * @return String[] the project URLs, or {""} when there are none
	 */
	public static String[] getRecentProjectsList() {
		String recent = get("prjRecentProjects");
		if(recent == null || recent.equals(""))
			return new String[] {""};
		// The {""} result stands for an empty list; both loops here skip "" entries.
		return recent.split(",");
	}

	/**
	 * Removes a project from the recent projects list and writes the rules file.
	 * @param projectURL - the project URL
	 */
	public static void removeProjectFromRecentFilesList(String projectURL) {
		StringBuilder recent = new StringBuilder();
		String[] projects = getRecentProjectsList();
		for(int i = 0; i < projects.length; i++) {
			if(!projects[i].equals("") && !projects[i].equals(projectURL)) {
				// Commas go only between entries. Removing the last project stores "", which reads
				// back as {""}.
				if(recent.length() > 0)
					recent.append(",");
				recent.append(projects[i]);
			}
		}
		put("prjRecentProjects", recent.toString());
		writeFile();
	}

	/**
	 * Sets whether new and saved-as projects get a folder of their own (rule
	 * prjDefaultCreateEnclosingFolder) and writes the rules file.
	 * @param enabled - "true" or "false"
	 */
	public static void setEnclosedDirProject(String enabled) {
		put("prjDefaultCreateEnclosingFolder", enabled);
		writeFile();
	}
}
