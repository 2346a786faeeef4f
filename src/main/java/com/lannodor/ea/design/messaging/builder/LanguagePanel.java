/*
 * A Swing panel for editing one language's version of a message: its title, body, OK button text
 * and OK button mnemonic. Every getter and setter except the language pair reads or writes a text
 * component directly. Those components exist only after the constructor has run buildUi. The
 * layout is a BorderLayout. The title and body rows sit in NORTH and the OK text and mnemonic rows
 * sit in CENTER, each built from nested BoxLayouts with fixed-size empty JLabels as margins.
 * getMessage turns real line breaks into the literal four characters \r\n, and setMessage does no
 * reverse conversion.
 */
package com.lannodor.ea.design.messaging.builder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class LanguagePanel extends JPanel {
	/**
	 * A plain language code, "en" unless set. It is only stored and returned and affects no label
	 * or field.
	 */
	private String language = "en";
	private String defaultBody = "";
	private String defaultTitle = "";
	private String defaultOkText = "OK";
	private String defaultOkMnemonic = "O";
	private JPanel okMnemonicPanel;
	private JPanel mnemonicPanel;
	private JPanel okTextPanel;
	private JPanel okTextLabelPanel;
	private JLabel bodyLabel;
	private JPanel bodyLabelPanel;
	private JPanel bodyPanel;
	private JPanel bodyAreaPanel;
	private JPanel topPanel;
	private JLabel okTextLabel;
	private JPanel okButtonPanel;
	private JLabel okMnemonicLabel;
	private JPanel centerPanel;
	private JLabel titleLabel;
	private JPanel titlePanel;
	private JPanel titleBlockPanel;
	private JPanel titleFieldPanel;
	private JPanel buttonsPanel;
	private JPanel trailingPanel;
	private JPanel spacerPanel;
	private JLabel bodyAreaLeftSpacer;
	private JLabel bodyAreaRightSpacer;
	private JLabel bodyTopSpacer;
	private JLabel titleTopSpacer;
	private JLabel centerTopSpacer;
	private JLabel okTextFieldLeftSpacer;
	private JLabel okTextFieldRightSpacer;
	private JLabel trailingLeftSpacer;
	private JLabel okMnemonicFieldLeftSpacer;
	private JLabel titleRightSpacer;
	private JLabel okMnemonicFieldRightSpacer;
	private JLabel mnemonicLeftSpacer;
	private JLabel titleLeftSpacer;
	private JLabel titleFieldRightSpacer;
	private JLabel titleFieldLeftSpacer;
	private JLabel okTextLabelLeftSpacer;
	private JLabel okTextLabelRightSpacer;
	private JLabel bodyLabelLeftSpacer;
	private JLabel trailingRightSpacer;
	private JLabel bodyLabelRightSpacer;
	private JScrollPane bodyScrollPane;
	private JTextArea messageArea;
	private JTextField okMnemonicField;
	private JTextField okTextField;
	private JTextField messageTitleField;

	/**
	 * Only stores the value, so labels and field contents stay as they are when the language
	 * changes.
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

	public String getLanguage() {
		return language;
	}

	/**
	 * Puts the text into the area as given, so a literal backslash-r-backslash-n sequence stays as
	 * those characters rather than becoming a line break.
	 */
	public void setMessage(String message) {
		messageArea.setText(message);
	}

	/**
	 * Escapes line breaks in one of two ways depending on whether the text contains any CRLF
	 * pairs. Wrapping set in buildUi is visual only, so only breaks actually typed or set are
	 * converted.
	 */
	public String getMessage() {
		// Line breaks are returned as the literal characters \r\n
		try {
			String body = messageArea.getText();
			// The pattern matches real CR LF pairs, and the doubled backslashes in the replacement
			// produce a literal backslash in the result. For example, "a" CR LF "b" becomes a, \,
			// r, \, n, b.
			String temp = body.replaceAll("\r\n", "\\\\r\\\\n");
			// When the text changed, at least one CRLF existed, so temp is returned as is and any
			// lone LF in the same text is left untouched. When nothing changed, each bare LF is
			// replaced instead, so "a" LF "b" also yields a\r\nb. A lone CR is converted in
			// neither branch.
			if (!body.equalsIgnoreCase(temp))
				return temp;
			else
				return temp.replaceAll("\n", "\\\\r\\\\n");
		}catch(Exception e) {
			// Any exception during conversion is printed, and the unconverted area text is
			// returned instead of failing the caller.
			e.printStackTrace();
			return messageArea.getText();
		}
	}

	public void setMessageTitle(String title) {
		messageTitleField.setText(title);
	}

	public String getMessageTitle() {
		return messageTitleField.getText();
	}

	public void setMessageOKText(String okText) {
		okTextField.setText(okText);
	}

	/**
	 * Returns whatever was typed, including an empty string, with no trimming.
	 */
	public String getMessageOKText() {
		return okTextField.getText();
	}
	public void setMessageOKMnemonic(String mnemonic) {
		okMnemonicField.setText(mnemonic);
	}

	/**
	 * No length check is made, so an empty or multi-character entry comes back unchanged, even
	 * though the field is drawn only 25 px wide.
	 */
	public String getMessageOKMnemonic() {
		return okMnemonicField.getText();
	}
	/**
	 * Every component field is assigned in buildUi, so this call must come before any getter or
	 * setter touches them.
	 */
	public LanguagePanel() {
		buildUi();
	}
	/**
	 * Creates every component first, then sets each one's sizes and adds it to its parent. Within
	 * each BoxLayout, the order of the add calls sets top-to-bottom or left-to-right placement.
	 */
	private void buildUi() {
		// Begin building UI
		topPanel = new JPanel();
		titleBlockPanel = new JPanel();
		titleTopSpacer = new JLabel();
		titlePanel = new JPanel();
		titleLeftSpacer = new JLabel();
		titleLabel = new JLabel();
		titleRightSpacer = new JLabel();
		titleFieldPanel = new JPanel();
		titleFieldLeftSpacer = new JLabel();
		messageTitleField = new JTextField();
		titleFieldRightSpacer = new JLabel();
		bodyPanel = new JPanel();
		bodyTopSpacer = new JLabel();
		bodyLabelPanel = new JPanel();
		bodyLabelLeftSpacer = new JLabel();
		bodyLabel = new JLabel();
		bodyLabelRightSpacer = new JLabel();
		bodyAreaPanel = new JPanel();
		bodyAreaLeftSpacer = new JLabel();
		bodyScrollPane = new JScrollPane();
		messageArea = new JTextArea();
		bodyAreaRightSpacer = new JLabel();
		centerPanel = new JPanel();
		centerTopSpacer = new JLabel();
		okButtonPanel = new JPanel();
		okTextLabelPanel = new JPanel();
		okTextLabelLeftSpacer = new JLabel();
		okTextLabel = new JLabel();
		okTextLabelRightSpacer = new JLabel();
		mnemonicPanel = new JPanel();
		mnemonicLeftSpacer = new JLabel();
		okMnemonicLabel = new JLabel();
		spacerPanel = new JPanel();
		buttonsPanel = new JPanel();
		okTextPanel = new JPanel();
		okTextFieldLeftSpacer = new JLabel();
		okTextField = new JTextField();
		okTextFieldRightSpacer = new JLabel();
		okMnemonicPanel = new JPanel();
		okMnemonicFieldLeftSpacer = new JLabel();
		okMnemonicField = new JTextField();
		okMnemonicFieldRightSpacer = new JLabel();
		trailingPanel = new JPanel();
		trailingLeftSpacer = new JLabel();
		trailingRightSpacer = new JLabel();

		// NORTH receives its preferred height, and CENTER gets whatever height remains.
		setLayout(new BorderLayout());
		
		// Top panel
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
		// Child labels and fields set their own Arial 12 font explicitly, so they do not rely on
		// this panel's font.
		topPanel.setFont(new Font("Arial", 0, 12));
		
		// Title Block
		titleBlockPanel.setLayout(new BoxLayout(titleBlockPanel, BoxLayout.Y_AXIS));
		
		// Setting minimum, preferred and maximum to the same 10x10 stops BoxLayout from stretching
		// or shrinking the spacer, giving a fixed 10 px gap. The same pattern recurs for the other
		// margin spacers.
		titleTopSpacer.setMaximumSize(new Dimension(10, 10));
		titleTopSpacer.setMinimumSize(new Dimension(10, 10));
		titleTopSpacer.setPreferredSize(new Dimension(10, 10));
		
		titleBlockPanel.add(titleTopSpacer);
		
		titlePanel.setLayout(new BoxLayout(titlePanel, BoxLayout.X_AXIS));
		
		titleLeftSpacer.setMaximumSize(new Dimension(10, 10));
		titleLeftSpacer.setMinimumSize(new Dimension(10, 10));
		titleLeftSpacer.setPreferredSize(new Dimension(10, 10));
		
		titlePanel.add(titleLeftSpacer);
		
		// Together with setLabelFor, pressing the look-and-feel mnemonic key with T moves focus to
		// the title field, and the first T in the label text is underlined.
		titleLabel.setDisplayedMnemonic('T');
		titleLabel.setFont(new Font("Arial", 0, 12));
		titleLabel.setLabelFor(messageTitleField);
		titleLabel.setText("Message Title:");
		// A maximum width of 32767 and a preferred width of 1200 let the label take the row's
		// spare width, which keeps the right spacer at the far edge.
		titleLabel.setMaximumSize(new Dimension(32767, 15));
		titleLabel.setPreferredSize(new Dimension(1200, 15));
		
		titlePanel.add(titleLabel);
		
		titleRightSpacer.setMaximumSize(new Dimension(10, 10));
		titleRightSpacer.setMinimumSize(new Dimension(10, 10));
		titleRightSpacer.setPreferredSize(new Dimension(10, 10));
		
		titlePanel.add(titleRightSpacer);
		
		titleBlockPanel.add(titlePanel);
		
		titleFieldPanel.setLayout(new BoxLayout(titleFieldPanel, BoxLayout.X_AXIS));
		
		titleFieldLeftSpacer.setMaximumSize(new Dimension(10, 10));
		titleFieldLeftSpacer.setMinimumSize(new Dimension(10, 10));
		titleFieldLeftSpacer.setPreferredSize(new Dimension(10, 10));
		
		titleFieldPanel.add(titleFieldLeftSpacer);
		
		messageTitleField.setFont(new Font("Arial", 0, 12));
		// The width may grow without limit, but the height is capped at 21, so the vertical
		// BoxLayout cannot make the field taller.
		messageTitleField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 21));
		
		titleFieldPanel.add(messageTitleField);
		
		titleFieldRightSpacer.setMaximumSize(new Dimension(10, 10));
		titleFieldRightSpacer.setMinimumSize(new Dimension(10, 10));
		titleFieldRightSpacer.setPreferredSize(new Dimension(10, 10));
		
		titleFieldPanel.add(titleFieldRightSpacer);
		
		titleBlockPanel.add(titleFieldPanel);
		
		topPanel.add(titleBlockPanel);

		// Body Block
		bodyPanel.setLayout(new BoxLayout(bodyPanel, BoxLayout.Y_AXIS));
		
		// This gap is 5 px high, half the 10 px used above the title.
		bodyTopSpacer.setMaximumSize(new Dimension(10, 5));
		bodyTopSpacer.setMinimumSize(new Dimension(10, 5));
		bodyTopSpacer.setPreferredSize(new Dimension(10, 5));
		
		bodyPanel.add(bodyTopSpacer);
		
		bodyLabelPanel.setLayout(new BoxLayout(bodyLabelPanel, BoxLayout.X_AXIS));
		
		bodyLabelLeftSpacer.setMaximumSize(new Dimension(10, 10));
		bodyLabelLeftSpacer.setMinimumSize(new Dimension(10, 10));
		bodyLabelLeftSpacer.setPreferredSize(new Dimension(10, 10));
		
		bodyLabelPanel.add(bodyLabelLeftSpacer);
		
		// Focus goes to the body area, and the underline falls on the first lowercase e, the one
		// in "Message".
		bodyLabel.setDisplayedMnemonic('e');
		bodyLabel.setFont(new Font("Arial", 0, 12));
		bodyLabel.setLabelFor(messageArea);
		bodyLabel.setText("Message Body:");
		bodyLabel.setMaximumSize(new Dimension(32767, 15));
		bodyLabel.setPreferredSize(new Dimension(1200, 15));
		
		bodyLabelPanel.add(bodyLabel);
		
		bodyLabelRightSpacer.setMaximumSize(new Dimension(10, 10));
		bodyLabelRightSpacer.setMinimumSize(new Dimension(10, 10));
		bodyLabelRightSpacer.setPreferredSize(new Dimension(10, 10));
		
		bodyLabelPanel.add(bodyLabelRightSpacer);
		
		bodyPanel.add(bodyLabelPanel);
		
		bodyAreaPanel.setLayout(new BoxLayout(bodyAreaPanel, BoxLayout.X_AXIS));
		
		bodyAreaLeftSpacer.setMaximumSize(new Dimension(10, 10));
		bodyAreaLeftSpacer.setMinimumSize(new Dimension(10, 10));
		bodyAreaLeftSpacer.setPreferredSize(new Dimension(10, 10));
		
		bodyAreaPanel.add(bodyAreaLeftSpacer);
		
		// The height is fixed at 69 for minimum, preferred and maximum, while the width may range
		// from 23 up to 32767. The body box therefore widens with the panel but never grows
		// taller, and longer text scrolls.
		bodyScrollPane.setMaximumSize(new Dimension(32767, 69));
		bodyScrollPane.setMinimumSize(new Dimension(23, 69));
		bodyScrollPane.setPreferredSize(new Dimension(4, 69));
		
		messageArea.setFont(new Font("Arial", 0, 12));
		// Word wrapping avoids horizontal scrolling and inserts no characters, so getMessage sees
		// only explicit line breaks.
		messageArea.setLineWrap(true);
		messageArea.setWrapStyleWord(true);
		// Clearing the preferred size lets the area compute its height from its content, so the
		// scroll pane can scroll as text grows.
		messageArea.setMinimumSize(new Dimension(0, 0));
		messageArea.setPreferredSize(null);
		
		bodyScrollPane.setViewportView(messageArea);
		
		bodyAreaPanel.add(bodyScrollPane);
		
		bodyAreaRightSpacer.setMaximumSize(new Dimension(10, 10));
		bodyAreaRightSpacer.setMinimumSize(new Dimension(10, 10));
		bodyAreaRightSpacer.setPreferredSize(new Dimension(10, 10));
		
		bodyAreaPanel.add(bodyAreaRightSpacer);
		
		bodyPanel.add(bodyAreaPanel);
		
		topPanel.add(bodyPanel);
		
		// Title and body stay at the top at their preferred height.
		add(topPanel, BorderLayout.NORTH);
		
		centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));
		
		centerTopSpacer.setMaximumSize(new Dimension(10, 10));
		centerTopSpacer.setMinimumSize(new Dimension(10, 10));
		centerTopSpacer.setPreferredSize(new Dimension(10, 10));
		
		centerPanel.add(centerTopSpacer);
		
		// Labels block
		okButtonPanel.setLayout(new BoxLayout(okButtonPanel, BoxLayout.X_AXIS));
		
		okTextLabelPanel.setLayout(new BoxLayout(okTextLabelPanel, BoxLayout.X_AXIS));
		// A fixed 150x15 stops this panel from growing, so any extra row width goes to the
		// mnemonic panel and the spacer panel.
		okTextLabelPanel.setMaximumSize(new Dimension(150, 15));
		okTextLabelPanel.setMinimumSize(new Dimension(150, 15));
		okTextLabelPanel.setPreferredSize(new Dimension(150, 15));
		
		okTextLabelLeftSpacer.setMaximumSize(new Dimension(10, 10));
		okTextLabelLeftSpacer.setMinimumSize(new Dimension(10, 10));
		okTextLabelLeftSpacer.setPreferredSize(new Dimension(10, 10));
		
		okTextLabelPanel.add(okTextLabelLeftSpacer);
		
		// The underline lands on the K of "OK", and focus moves to the OK text field.
		okTextLabel.setDisplayedMnemonic('K');
		okTextLabel.setFont(new Font("Arial", 0, 12));
		okTextLabel.setLabelFor(okTextField);
		okTextLabel.setText("Message OK Button Text:");
		okTextLabel.setMaximumSize(new Dimension(150, 15));
		okTextLabel.setMinimumSize(new Dimension(150, 15));
		okTextLabel.setPreferredSize(new Dimension(150, 15));
		
		okTextLabelPanel.add(okTextLabel);
		
		okTextLabelRightSpacer.setMaximumSize(new Dimension(32767, 10));
		okTextLabelRightSpacer.setMinimumSize(new Dimension(10, 10));
		okTextLabelRightSpacer.setPreferredSize(new Dimension(10, 10));
		
		okTextLabelPanel.add(okTextLabelRightSpacer);
		
		okButtonPanel.add(okTextLabelPanel);
		
		mnemonicPanel.setLayout(new BoxLayout(mnemonicPanel, BoxLayout.X_AXIS));
		// The panel may shrink to zero width but cannot exceed 185, which bounds how far this
		// label sits from the OK text label.
		mnemonicPanel.setMaximumSize(new Dimension(185, 15));
		mnemonicPanel.setMinimumSize(new Dimension(0, 15));
		mnemonicPanel.setPreferredSize(new Dimension(185, 15));
		
		// This is the only stretchable spacer in this panel, so any width beyond the minimums goes
		// here, to the left of the label.
		mnemonicLeftSpacer.setMaximumSize(new Dimension(32767, 10));
		mnemonicLeftSpacer.setMinimumSize(new Dimension(10, 10));
		mnemonicLeftSpacer.setPreferredSize(new Dimension(10, 10));
		
		mnemonicPanel.add(mnemonicLeftSpacer);
		
		// The underline falls on the first lowercase n, the one in "Button", and focus moves to
		// the mnemonic field.
		okMnemonicLabel.setDisplayedMnemonic('n');
		okMnemonicLabel.setFont(new Font("Arial", 0, 12));
		okMnemonicLabel.setLabelFor(okMnemonicField);
		okMnemonicLabel.setText("Message OK Button Mnemonic:");
		okMnemonicLabel.setMaximumSize(new Dimension(185, 15));
		okMnemonicLabel.setMinimumSize(new Dimension(185, 15));
		okMnemonicLabel.setPreferredSize(new Dimension(185, 15));
		
		mnemonicPanel.add(okMnemonicLabel);
		
		okButtonPanel.add(mnemonicPanel);
		
		//Make extra space after Mnemonic label
		spacerPanel.setLayout(new BoxLayout(spacerPanel, BoxLayout.X_AXIS));
		// A maximum height of 0 with a wide maximum width lets this panel soak up leftover row
		// width without adding height, keeping the two label panels packed to the left.
		spacerPanel.setMaximumSize(new Dimension(32767, 0));
		okButtonPanel.add(spacerPanel);
		
		centerPanel.add(okButtonPanel);
		
		// Text fields block
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
		
		okTextPanel.setLayout(new BoxLayout(okTextPanel, BoxLayout.X_AXIS));
		
		okTextFieldLeftSpacer.setMaximumSize(new Dimension(10, 10));
		okTextFieldLeftSpacer.setMinimumSize(new Dimension(10, 10));
		okTextFieldLeftSpacer.setPreferredSize(new Dimension(10, 10));
		
		okTextPanel.add(okTextFieldLeftSpacer);
		
		okTextField.setFont(new Font("Arial", 0, 12));
		// The width is capped at 137 so the field does not stretch across the row. No minimum is
		// set, so it can still shrink.
		okTextField.setMaximumSize(new Dimension(137, 21));
		okTextField.setPreferredSize(new Dimension(137, 21));
		
		okTextPanel.add(okTextField);
		
		okTextFieldRightSpacer.setMaximumSize(new Dimension(10, 10));
		okTextFieldRightSpacer.setMinimumSize(new Dimension(10, 10));
		okTextFieldRightSpacer.setPreferredSize(new Dimension(10, 10));
		
		okTextPanel.add(okTextFieldRightSpacer);
		
		buttonsPanel.add(okTextPanel);
		
		okMnemonicPanel.setLayout(new BoxLayout(okMnemonicPanel, BoxLayout.X_AXIS));
		
		// Preferred and maximum width are 150 but minimum is 10. The gap before the mnemonic field
		// is 150 px normally and can shrink to 10 px when the row is narrow.
		okMnemonicFieldLeftSpacer.setMaximumSize(new Dimension(150, 10));
		okMnemonicFieldLeftSpacer.setMinimumSize(new Dimension(10, 10));
		okMnemonicFieldLeftSpacer.setPreferredSize(new Dimension(150, 10));
		
		okMnemonicPanel.add(okMnemonicFieldLeftSpacer);
		
		okMnemonicField.setFont(new Font("Arial", 0, 12));
		// Fixed at 25x21 so it never stretches. This limits only the display width, not how many
		// characters can be typed.
		okMnemonicField.setMaximumSize(new Dimension(25, 21));
		okMnemonicField.setMinimumSize(new Dimension(25, 21));
		okMnemonicField.setPreferredSize(new Dimension(25, 21));
		
		okMnemonicPanel.add(okMnemonicField);
		
		okMnemonicFieldRightSpacer.setMaximumSize(new Dimension(10, 10));
		okMnemonicFieldRightSpacer.setMinimumSize(new Dimension(10, 10));
		okMnemonicFieldRightSpacer.setPreferredSize(new Dimension(10, 10));
		okMnemonicPanel.add(okMnemonicFieldRightSpacer);
		
		buttonsPanel.add(okMnemonicPanel);
		
		// Add some white space after the mnemonic field
		trailingPanel.setLayout(new BoxLayout(trailingPanel, BoxLayout.X_AXIS));
		// Like spacerPanel, a zero maximum height and wide maximum width let it absorb leftover
		// width to the right of the mnemonic field.
		trailingPanel.setMaximumSize(new Dimension(32767, 0));
		trailingLeftSpacer.setMaximumSize(new Dimension(10, 10));
		trailingLeftSpacer.setMinimumSize(new Dimension(10, 10));
		trailingLeftSpacer.setPreferredSize(new Dimension(10, 10));
		trailingPanel.add(trailingLeftSpacer);
		
		trailingRightSpacer.setMaximumSize(new Dimension(10, 10));
		trailingRightSpacer.setMinimumSize(new Dimension(10, 10));
		trailingRightSpacer.setPreferredSize(new Dimension(10, 10));
		trailingPanel.add(trailingRightSpacer);
		
		buttonsPanel.add(trailingPanel);
		
		centerPanel.add(buttonsPanel);
		
		// CENTER receives the height left over after NORTH. Its vertical BoxLayout keeps both rows
		// near their preferred heights rather than spreading them across that space.
		add(centerPanel, BorderLayout.CENTER);
	}
}
