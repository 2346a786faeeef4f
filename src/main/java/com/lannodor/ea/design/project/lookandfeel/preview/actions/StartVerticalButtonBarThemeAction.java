package com.lannodor.ea.design.project.lookandfeel.preview.actions;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.project.lookandfeel.preview.startupui.swing.dlgStartupWindowVerticalButtonBar;

import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Preview of the startup window with the vertical button bar, in the project's look and feel
 * (LAndFPackage: "system", a look and feel class name, or Metal when empty). The designer goes
 * back to Metal when the preview is closed, as the other previews do.
 */
public class StartVerticalButtonBarThemeAction {

	public StartVerticalButtonBarThemeAction() {
		try {
			String lookAndFeel = ProjectManager.get("LAndFPackage");
			// "system" matches in any case. A null or empty value keeps the current look and feel,
			// which is Metal.
			if (lookAndFeel != null && lookAndFeel.equalsIgnoreCase("system")) {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} else if (lookAndFeel != null && !lookAndFeel.equals("")) {
				UIManager.setLookAndFeel(lookAndFeel);
			}
		} catch (Exception e) {
			// A look and feel that fails to load still leaves the preview shown.
			e.printStackTrace();
		}
		try {
			// The dialog is modal, so show() blocks until it is closed.
			new dlgStartupWindowVerticalButtonBar(new JFrame(), true).show();
		} finally {
			try {
				// This runs in finally, so the designer returns to Metal even if the preview
				// throws.
				UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
