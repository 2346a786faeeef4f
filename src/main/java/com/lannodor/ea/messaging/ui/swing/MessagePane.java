package com.lannodor.ea.messaging.ui.swing;

import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

/**
 * The message window's text: a text pane whose paragraphs are all aligned one way.
 */
public class MessagePane extends JTextPane {

	/**
	 * @param align - "msgtextalgn": 0 left, 1 centre, 2 right (StyleConstants.ALIGN_LEFT,
	 * ALIGN_CENTER, ALIGN_RIGHT)
	 */
	public MessagePane(int align) {
		// Set on the default style, so every paragraph, those of a later setText too, inherits it.
		StyleConstants.setAlignment(getStyle(StyleContext.DEFAULT_STYLE), align);
	}
}
