package com.lannodor.ea.design.messaging.actions;

/**
 * Preview of the message window with the project's scrollbar look: constructing it shows the
 * product's message window modally, with a sample message long enough to scroll.
 */
public class MessagingScrollbarAction {

	public MessagingScrollbarAction() {
		StringBuilder text = new StringBuilder("This is how a long message scrolls.");
		// This gives 21 lines in all, which is enough to make the message scroll; the breaks are
		// again the literal \r\n.
		for (int i = 1; i <= 20; i++)
			text.append("\\r\\nLine ").append(i).append(" of the message.");
		// Type "1" means no background image is set.
		MessagingAction.showMessageDialog("1", text.toString());
	}
}
