package com.lannodor.ea.design.payments.preview.payment;

import com.lannodor.ea.design.common.file.ProjectManager;

import java.awt.Color;
import java.awt.Font;

/**
 * Reads the look-and-feel values of the payment previews from the project: colours stored as
 * "r,g,b" and fonts stored as "name,style,size".
 */
public class PreviewValues {

	/**
	 * @return the stored colour, or defaultColor when the key is unset, empty or malformed
	 */
	public static Color color(String key, Color defaultColor) {
		try {
			String[] parts = ProjectManager.get(key).split(",");
			return new Color(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
		} catch (Exception e) {
			return defaultColor;
		}
	}

	/**
	 * @return the stored font, or defaultFont when the key is unset, empty or malformed
	 */
	public static Font font(String key, Font defaultFont) {
		try {
			String[] parts = ProjectManager.get(key).split(",");
			return new Font(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
		} catch (Exception e) {
			return defaultFont;
		}
	}

	/**
	 * @return the stored text, or defaultText when the key is unset
	 */
	public static String text(String key, String defaultText) {
		return ProjectManager.get(key) != null ? ProjectManager.get(key) : defaultText;
	}
}
