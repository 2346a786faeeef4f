/*
 * Checks what each modal chooser returns when the user cancels it. Each test runs on the Swing
 * event thread inside invokeAndWait and starts a timer before it opens the chooser. The modal
 * dialog keeps dispatching events while its show call is blocked, so the timer can press Cancel
 * and let that call return. A one-element array carries the result out of the lambda so it can be
 * asserted on the test thread.
 */
package com.lannodor.ea.design.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

import com.lannodor.ea.design.common.colorchooser.JLocalColorChooser;
import com.lannodor.ea.design.common.fontchooser.FontChooser;
import com.lannodor.ea.design.common.localechooser.LanguageSelector;
import com.lannodor.ea.design.common.localechooser.LocaleSelector;

/**
 * Cancel on each modal chooser: the colour chooser gives back the initial colour (no caller
 * checks for null), the font chooser null, the language and locale selectors -1.
 */
public class ChoosersTest {

	/** Starts a timer that presses "Cancel" in the modal dialog as soon as it shows. */
	private static Timer cancelWhenShown() {
		// The timer repeats every 100 ms until it is stopped. It has no reference to the dialog,
		// so it scans every window the JVM knows of.
		Timer timer = new Timer(100, e -> {
			for (Window w : Window.getWindows()) {
				// Only showing JDialogs are searched, so a hidden or disposed dialog left over
				// from an earlier test is never clicked.
				JButton cancel = w instanceof JDialog && w.isShowing() ? findButton(w, "Cancel") : null;
				if (cancel != null) {
					cancel.doClick();
				}
			}
		});
		timer.start();
		return timer;
	}

	/**
	 * Depth-first search that returns the first JButton whose text equals the given text exactly,
	 * or null if none is found.
	 */
	private static JButton findButton(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton && text.equals(((JButton) child).getText())) {
				return (JButton) child;
			}
			JButton found = child instanceof Container ? findButton((Container) child, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test(timeout = 20000)
	public void colorChooserCancelReturnsInitialColour() throws Exception {
		final Color initial = new Color(12, 34, 56);
		final Object[] result = new Object[1];
		SwingUtilities.invokeAndWait(() -> {
			Timer timer = cancelWhenShown();
			result[0] = JLocalColorChooser.showDialog(null, "Color Chooser", initial);
			// Stopping matters because the repeating timer would otherwise go on firing and press
			// Cancel in dialogs opened by later tests.
			timer.stop();
		});
		assertEquals(initial, result[0]);
	}

	@Test(timeout = 20000)
	public void fontChooserCancelReturnsNull() throws Exception {
		// The sentinel makes assertNull meaningful: the value is null only if showDialog ran and
		// returned null.
		final Object[] result = new Object[] { "not run" };
		SwingUtilities.invokeAndWait(() -> {
			Timer timer = cancelWhenShown();
			result[0] = FontChooser.showDialog(null, "Font Chooser", new Font("Arial", Font.BOLD, 14));
			timer.stop();
		});
		assertNull(result[0]);
	}

	@Test(timeout = 20000)
	public void languageSelectorCancelReturnsMinusOne() throws Exception {
		// 99 is the sentinel, so a value of -1 can only come from the selector.
		final int[] result = new int[] { 99 };
		SwingUtilities.invokeAndWait(() -> {
			Timer timer = cancelWhenShown();
			result[0] = LanguageSelector.showLanguageSelectorDialog();
			timer.stop();
		});
		assertEquals(-1, result[0]);
	}

	@Test(timeout = 20000)
	public void localeSelectorCancelReturnsMinusOne() throws Exception {
		final int[] result = new int[] { 99 };
		SwingUtilities.invokeAndWait(() -> {
			Timer timer = cancelWhenShown();
			result[0] = LocaleSelector.showLocaleSelectorDialog();
			timer.stop();
		});
		assertEquals(-1, result[0]);
	}
}
