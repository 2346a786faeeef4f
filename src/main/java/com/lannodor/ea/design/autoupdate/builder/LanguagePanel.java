/*
 * Builds a Swing form for editing one language's set of message strings: a title, a message body,
 * OK and skip button texts with their mnemonic letters, a support message and an error message.
 * The constructor runs initComponents once. initComponents creates every component and nests
 * horizontal and vertical BoxLayout rows inside two stacked panels, with the title and body in the
 * NORTH slot and everything else in CENTER. The text components themselves hold the panel's data,
 * and each getter and setter pair reads or writes one of them directly. Only getMessage transforms
 * the text, turning its line breaks into escape sequences; a separate language code string travels
 * with the panel but takes no part in the layout.
 */
package com.lannodor.ea.design.autoupdate.builder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;

/**
 * Every accessor reads or writes a live Swing component, so callers should use them on the event
 * dispatch thread, as Swing requires for components that may be showing.
 */
public class LanguagePanel extends JPanel {

	/**
	 * Defaults to "en" until setLanguage is called; the setter accepts any string, null included,
	 * and within this class only getLanguage reads the value.
	 */
	private String language = "en";

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getLanguage() {
		return language;
	}

	private String placeholderText = "";

	private String emptyText = "";

	private String defaultOkLabel = "OK";

	private String defaultOkSymbol = "O";

	/**
	 * Stores the text as given, without turning escape sequences back into line breaks, so text
	 * taken from getMessage shows its backslashes if it is passed back here.
	 */
	public void setMessage(String message) {
		messageBodyArea.setText(message);
	}

	// Line breaks are returned as literal "\r\n" escape sequences.
	public String getMessage() {
		String ret = "";
		try {
			String before = messageBodyArea.getText();
			// replaceAll takes a regex and a replacement string; the Java literal here is the
			// replacement \\r\\n, where each doubled backslash yields one literal backslash, so
			// every CR LF pair becomes the four characters backslash, r, backslash, n. Example:
			// "a\r\nb" becomes a, backslash, r, backslash, n, b, six characters long.
			ret = before.replaceAll("\r\n", "\\\\r\\\\n");
			// Each replacement lengthens the text by two characters, so the two strings compare
			// equal, ignoring case, only when no CR LF pair was found. Only then are lone LF
			// characters converted the same way, so "a\nb" also ends up six characters long; text
			// that holds both kinds keeps its lone LF characters as real line breaks.
			if (before.equalsIgnoreCase(ret)) {
				ret = before.replaceAll("\n", "\\\\r\\\\n");
			}
		} catch (Exception e) {
			// Any exception in the conversion is printed to standard error, and the raw,
			// unconverted text is returned instead, so callers then receive real line breaks
			// rather than escape sequences.
			e.printStackTrace();
			ret = messageBodyArea.getText();
		}
		return ret;
	}

	public void setMessageTitle(String messageTitle) {
		messageTitleField.setText(messageTitle);
	}

	/**
	 * Returns the field's current text with no trimming, and, unlike getMessage, no escape
	 * conversion.
	 */
	public String getMessageTitle() {
		return messageTitleField.getText();
	}

	public void setMessageOKText(String messageOKText) {
		messageOkTextField.setText(messageOKText);
	}

	public String getMessageOKText() {
		return messageOkTextField.getText();
	}

	/**
	 * Nothing here limits the mnemonic to one character; the field is only 25 pixels wide, but
	 * whatever text it holds is stored and later returned whole by the getter.
	 */
	public void setMessageOKMnemonic(String messageOKMnemonic) {
		messageOkMnemonicField.setText(messageOKMnemonic);
	}

	public String getMessageOKMnemonic() {
		return messageOkMnemonicField.getText();
	}

	/**
	 * Mirrors the OK button pair above, writing the skip button's text field instead.
	 */
	public void setMessageSkipText(String messageSkipText) {
		messageSkipTextField.setText(messageSkipText);
	}

	public String getMessageSkipText() {
		return messageSkipTextField.getText();
	}

	public void setMessageSkipMnemonic(String messageSkipMnemonic) {
		messageSkipMnemonicField.setText(messageSkipMnemonic);
	}

	/**
	 * Like the OK mnemonic getter, this returns the field's full text, which may be empty or
	 * longer than one letter.
	 */
	public String getMessageSkipMnemonic() {
		return messageSkipMnemonicField.getText();
	}

	public void setSupportMessage(String supportMessage) {
		supportMessageArea.setText(supportMessage);
	}

	/**
	 * Unlike getMessage, the support and error getters return raw text, so any line breaks typed
	 * into these areas come back as real characters.
	 */
	public String getSupportMessage() {
		return supportMessageArea.getText();
	}

	public void setErrorMessage(String errorMessage) {
		errorMessageArea.setText(errorMessage);
	}

	public String getErrorMessage() {
		return errorMessageArea.getText();
	}

	
	/**
	 * Each component field is null until initComponents assigns it, so initComponents must run
	 * before any accessor; the constructor ensures this by calling it once, after the field
	 * initializers such as the language default have run.
	 */
	public LanguagePanel() {
		super();
		initComponents();
	}

	/**
	 * Creates every component first, then configures and nests them from top to bottom; within
	 * each BoxLayout the order of the add calls is the on-screen order, because BoxLayout places
	 * children in insertion order.
	 */
	private void initComponents() {
		mainPanel = new JPanel();
		titleSection = new JPanel();
		titleTopSpacerLabel = new JLabel();
		titleRow = new JPanel();
		titleLeadSpacerLabel = new JLabel();
		messageTitleLabel = new JLabel();
		titleTrailSpacerLabel = new JLabel();
		titleFieldRow = new JPanel();
		titleFieldLeadSpacerLabel = new JLabel();
		messageTitleField = new JTextField();
		titleFieldTrailSpacerLabel = new JLabel();
		bodySection = new JPanel();
		bodyTopSpacerLabel = new JLabel();
		bodyLabelRow = new JPanel();
		bodyLeadSpacerLabel = new JLabel();
		messageBodyLabel = new JLabel();
		bodyTrailSpacerLabel = new JLabel();
		bodyAreaRow = new JPanel();
		bodyAreaLeadSpacerLabel = new JLabel();
		messageBodyScroll = new JScrollPane();
		messageBodyArea = new JTextArea();
		bodyAreaTrailSpacerLabel = new JLabel();
		centerPanel = new JPanel();
		okTopSpacerLabel = new JLabel();
		okRow = new JPanel();
		okTextCell = new JPanel();
		okLeadSpacerLabel = new JLabel();
		messageOkLabel = new JLabel();
		okTrailSpacerLabel = new JLabel();
		okMnemonicCell = new JPanel();
		okMnemonicLeadSpacerLabel = new JLabel();
		messageOkMnemonicLabel = new JLabel();
		okSpacer = new JPanel();
		okFieldsRow = new JPanel();
		okTextWrap = new JPanel();
		okTextLeadSpacerLabel = new JLabel();
		messageOkTextField = new JTextField();
		okTextTrailSpacerLabel = new JLabel();
		okMnemonicWrap = new JPanel();
		okMnemonicFieldLeadSpacerLabel = new JLabel();
		messageOkMnemonicField = new JTextField();
		okMnemonicFieldTrailSpacerLabel = new JLabel();
		okBottomRow = new JPanel();
		okBottomLeadSpacerLabel = new JLabel();
		okBottomTrailSpacerLabel = new JLabel();
		okBelowSpacerLabel = new JLabel();
		skipRow = new JPanel();
		skipTextCell = new JPanel();
		skipLeadSpacerLabel = new JLabel();
		messageSkipLabel = new JLabel();
		skipTrailSpacerLabel = new JLabel();
		skipMnemonicCell = new JPanel();
		skipMnemonicLeadSpacerLabel = new JLabel();
		messageSkipMnemonicLabel = new JLabel();
		skipSpacer = new JPanel();
		skipFieldsRow = new JPanel();
		skipTextWrap = new JPanel();
		skipTextLeadSpacerLabel = new JLabel();
		messageSkipTextField = new JTextField();
		skipTextTrailSpacerLabel = new JLabel();
		skipMnemonicWrap = new JPanel();
		skipMnemonicFieldLeadSpacerLabel = new JLabel();
		messageSkipMnemonicField = new JTextField();
		skipMnemonicFieldTrailSpacerLabel = new JLabel();
		skipBottomRow = new JPanel();
		skipBottomLeadSpacerLabel = new JLabel();
		skipBottomTrailSpacerLabel = new JLabel();
		skipBelowSpacerLabel = new JLabel();
		separatorRow = new JPanel();
		westSpacerLabel = new JLabel();
		separatorCenter = new JPanel();
		eastSpacerLabel = new JLabel();
		supportSection = new JPanel();
		supportTopSpacerLabel = new JLabel();
		supportLabelRow = new JPanel();
		supportLabelLeadSpacerLabel = new JLabel();
		supportMessageLabel = new JLabel();
		supportTrailSpacerLabel = new JLabel();
		supportAreaRow = new JPanel();
		supportAreaLeadSpacerLabel = new JLabel();
		supportMessageScroll = new JScrollPane();
		supportMessageArea = new JTextArea();
		supportAreaTrailSpacerLabel = new JLabel();
		errorSection = new JPanel();
		errorTopSpacerLabel = new JLabel();
		errorLabelRow = new JPanel();
		errorLeadSpacerLabel = new JLabel();
		errorMessageLabel = new JLabel();
		errorTrailSpacerLabel = new JLabel();
		errorAreaRow = new JPanel();
		errorAreaLeadSpacerLabel = new JLabel();
		errorMessageScroll = new JScrollPane();
		errorMessageArea = new JTextArea();
		errorAreaTrailSpacerLabel = new JLabel();

		// The outer BorderLayout gives the NORTH panel only its preferred height and hands all
		// remaining height to the CENTER panel.
		setLayout(new BorderLayout());

		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// Font style 0 is Font.PLAIN; each label, field and area below sets the same 12-point
		// Arial font explicitly rather than relying on this panel's font.
		mainPanel.setFont(new Font("Arial", 0, 12));

		titleSection.setLayout(new BoxLayout(titleSection, BoxLayout.Y_AXIS));

		// A label with equal minimum, preferred and maximum sizes acts as a constant gap in a
		// BoxLayout, which keeps children within those bounds when space allows; the 10-by-10
		// labels throughout give the form its 10-pixel margins.
		titleTopSpacerLabel.setMaximumSize(new Dimension(10, 10));
		titleTopSpacerLabel.setMinimumSize(new Dimension(10, 10));
		titleTopSpacerLabel.setPreferredSize(new Dimension(10, 10));
		titleSection.add(titleTopSpacerLabel);

		titleRow.setLayout(new BoxLayout(titleRow, BoxLayout.X_AXIS));

		titleLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		titleLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		titleLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		titleRow.add(titleLeadSpacerLabel);

		// setLabelFor links the label to the field, so pressing the look and feel's mnemonic
		// modifier with T moves focus to the title field; the letters T, e, K, n, a, u, s and r
		// used in this panel all differ, even ignoring case.
		messageTitleLabel.setDisplayedMnemonic('T');
		messageTitleLabel.setFont(new Font("Arial", 0, 12));
		messageTitleLabel.setLabelFor(messageTitleField);
		messageTitleLabel.setText("Message Title:");
		// A preferred width of 1200 with a maximum of 32767 lets the label take the row's width
		// beside the two 10-pixel spacers; when the row is narrower, BoxLayout shrinks the label,
		// since the spacers cannot go below 10.
		messageTitleLabel.setMaximumSize(new Dimension(32767, 15));
		messageTitleLabel.setPreferredSize(new Dimension(1200, 15));
		titleRow.add(messageTitleLabel);

		titleTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		titleTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		titleTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		titleRow.add(titleTrailSpacerLabel);

		titleSection.add(titleRow);

		titleFieldRow.setLayout(new BoxLayout(titleFieldRow, BoxLayout.X_AXIS));

		titleFieldLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		titleFieldLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		titleFieldLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		titleFieldRow.add(titleFieldLeadSpacerLabel);

		messageTitleField.setFont(new Font("Arial", 0, 12));
		// Width is unbounded but height is capped at 21, so the vertical BoxLayout in titleSection
		// cannot stretch the single-line field taller when the section has spare height.
		messageTitleField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 21));
		titleFieldRow.add(messageTitleField);

		titleFieldTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		titleFieldTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		titleFieldTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		titleFieldRow.add(titleFieldTrailSpacerLabel);

		titleSection.add(titleFieldRow);

		mainPanel.add(titleSection);

		bodySection.setLayout(new BoxLayout(bodySection, BoxLayout.Y_AXIS));

		// A 5-pixel gap, half the usual 10, separates the title section from the body section.
		bodyTopSpacerLabel.setMaximumSize(new Dimension(10, 5));
		bodyTopSpacerLabel.setMinimumSize(new Dimension(10, 5));
		bodyTopSpacerLabel.setPreferredSize(new Dimension(10, 5));
		bodySection.add(bodyTopSpacerLabel);

		bodyLabelRow.setLayout(new BoxLayout(bodyLabelRow, BoxLayout.X_AXIS));

		bodyLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		bodyLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		bodyLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		bodyLabelRow.add(bodyLeadSpacerLabel);

		messageBodyLabel.setDisplayedMnemonic('e');
		messageBodyLabel.setFont(new Font("Arial", 0, 12));
		messageBodyLabel.setLabelFor(messageBodyArea);
		messageBodyLabel.setText("Message Body:");
		messageBodyLabel.setMaximumSize(new Dimension(32767, 15));
		messageBodyLabel.setPreferredSize(new Dimension(1200, 15));
		bodyLabelRow.add(messageBodyLabel);

		bodyTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		bodyTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		bodyTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		bodyLabelRow.add(bodyTrailSpacerLabel);

		bodySection.add(bodyLabelRow);

		bodyAreaRow.setLayout(new BoxLayout(bodyAreaRow, BoxLayout.X_AXIS));

		bodyAreaLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		bodyAreaLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		bodyAreaLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		bodyAreaRow.add(bodyAreaLeadSpacerLabel);

		// Minimum and maximum heights are both 69, so the body box keeps that height while its
		// width follows the row; the 4-pixel preferred width means the pane asks for almost no
		// width, so long text cannot widen the form.
		messageBodyScroll.setMaximumSize(new Dimension(32767, 69));
		messageBodyScroll.setMinimumSize(new Dimension(23, 69));
		messageBodyScroll.setPreferredSize(new Dimension(4, 69));
		messageBodyArea.setFont(new Font("Arial", 0, 12));
		// With line wrap on word boundaries the area follows the viewport's width, so long text
		// needs only vertical scrolling.
		messageBodyArea.setLineWrap(true);
		messageBodyArea.setWrapStyleWord(true);
		// A zero minimum size stops the wrapping area from asking for room. The scroll pane's
		// fixed size then governs the layout, while the area's natural preferred height lets
		// longer text scroll.
		messageBodyArea.setMinimumSize(new Dimension(0, 0));
		messageBodyArea.setPreferredSize(null);
		messageBodyScroll.setViewportView(messageBodyArea);

		bodyAreaRow.add(messageBodyScroll);

		bodyAreaTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		bodyAreaTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		bodyAreaTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		bodyAreaRow.add(bodyAreaTrailSpacerLabel);

		bodySection.add(bodyAreaRow);

		mainPanel.add(bodySection);

		// With BorderLayout the position comes from the constraint, not the call order, so adding
		// mainPanel before centerPanel is built has no effect on placement.
		add(mainPanel, BorderLayout.NORTH);

		centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));

		okTopSpacerLabel.setMaximumSize(new Dimension(10, 10));
		okTopSpacerLabel.setMinimumSize(new Dimension(10, 10));
		okTopSpacerLabel.setPreferredSize(new Dimension(10, 10));
		centerPanel.add(okTopSpacerLabel);

		okRow.setLayout(new BoxLayout(okRow, BoxLayout.X_AXIS));

		// Each cell is a horizontal BoxLayout held at 156 pixels, the same width as skipTextCell,
		// keeping the label columns of the OK and skip rows aligned.
		okTextCell.setLayout(new BoxLayout(okTextCell, BoxLayout.X_AXIS));

		okTextCell.setMaximumSize(new Dimension(156, 15));
		okTextCell.setMinimumSize(new Dimension(156, 15));
		okTextCell.setPreferredSize(new Dimension(156, 15));
		okLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		okLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		okLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		okTextCell.add(okLeadSpacerLabel);

		messageOkLabel.setDisplayedMnemonic('K');
		messageOkLabel.setFont(new Font("Arial", 0, 12));
		messageOkLabel.setLabelFor(messageOkTextField);
		messageOkLabel.setText("Message OK Button Text:");
		messageOkLabel.setMaximumSize(new Dimension(156, 15));
		messageOkLabel.setMinimumSize(new Dimension(156, 15));
		messageOkLabel.setPreferredSize(new Dimension(156, 15));
		okTextCell.add(messageOkLabel);

		// The 32767 maximum lets this spacer take any width left over in the cell, though the cell
		// itself never grows past 156.
		okTrailSpacerLabel.setMaximumSize(new Dimension(32767, 10));
		okTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		okTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		okTextCell.add(okTrailSpacerLabel);

		okRow.add(okTextCell);

		okMnemonicCell.setLayout(new BoxLayout(okMnemonicCell, BoxLayout.X_AXIS));

		// The 0 minimum width lets this cell collapse entirely when the row is narrow, while its
		// 185 maximum keeps it from growing.
		okMnemonicCell.setMaximumSize(new Dimension(185, 15));
		okMnemonicCell.setMinimumSize(new Dimension(0, 15));
		okMnemonicCell.setPreferredSize(new Dimension(185, 15));
		// This leading spacer can stretch, so leftover width inside the cell goes before the
		// mnemonic label rather than after it.
		okMnemonicLeadSpacerLabel.setMaximumSize(new Dimension(32767, 10));
		okMnemonicLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		okMnemonicLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		okMnemonicCell.add(okMnemonicLeadSpacerLabel);

		messageOkMnemonicLabel.setDisplayedMnemonic('n');
		messageOkMnemonicLabel.setFont(new Font("Arial", 0, 12));
		messageOkMnemonicLabel.setLabelFor(messageOkMnemonicField);
		messageOkMnemonicLabel.setText("Message OK Button Mnemonic:");
		messageOkMnemonicLabel.setMaximumSize(new Dimension(185, 15));
		messageOkMnemonicLabel.setMinimumSize(new Dimension(185, 15));
		messageOkMnemonicLabel.setPreferredSize(new Dimension(185, 15));
		okMnemonicCell.add(messageOkMnemonicLabel);

		okRow.add(okMnemonicCell);

		okSpacer.setLayout(new BoxLayout(okSpacer, BoxLayout.X_AXIS));

		// Its bounds are a very large maximum width and zero height; both cells have maximum equal
		// to preferred, and BoxLayout grows only children whose maximum exceeds their preferred
		// size, so this empty panel takes all of the row's spare width and keeps the cells at the
		// left.
		okSpacer.setMaximumSize(new Dimension(32767, 0));
		okRow.add(okSpacer);

		centerPanel.add(okRow);

		okFieldsRow.setLayout(new BoxLayout(okFieldsRow, BoxLayout.X_AXIS));

		okTextWrap.setLayout(new BoxLayout(okTextWrap, BoxLayout.X_AXIS));

		okTextLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		okTextLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		okTextLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		okTextWrap.add(okTextLeadSpacerLabel);

		messageOkTextField.setFont(new Font("Arial", 0, 12));
		// Maximum and preferred widths of 137 keep the OK text field from widening with the
		// window; its minimum is left to the look and feel.
		messageOkTextField.setMaximumSize(new Dimension(137, 21));
		messageOkTextField.setPreferredSize(new Dimension(137, 21));
		okTextWrap.add(messageOkTextField);

		okTextTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		okTextTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		okTextTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		okTextWrap.add(okTextTrailSpacerLabel);

		okFieldsRow.add(okTextWrap);

		okMnemonicWrap.setLayout(new BoxLayout(okMnemonicWrap, BoxLayout.X_AXIS));

		// A 150-pixel preferred gap pushes the mnemonic field to the right of the text field; the
		// 10-pixel minimum lets the gap shrink when the row is short of space.
		okMnemonicFieldLeadSpacerLabel.setMaximumSize(new Dimension(150, 10));
		okMnemonicFieldLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		okMnemonicFieldLeadSpacerLabel.setPreferredSize(new Dimension(150, 10));
		okMnemonicWrap.add(okMnemonicFieldLeadSpacerLabel);

		messageOkMnemonicField.setFont(new Font("Arial", 0, 12));
		// Equal minimum, preferred and maximum sizes of 25 by 21 keep the mnemonic field the same
		// size at any window width.
		messageOkMnemonicField.setMaximumSize(new Dimension(25, 21));
		messageOkMnemonicField.setMinimumSize(new Dimension(25, 21));
		messageOkMnemonicField.setPreferredSize(new Dimension(25, 21));
		okMnemonicWrap.add(messageOkMnemonicField);

		okMnemonicFieldTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		okMnemonicFieldTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		okMnemonicFieldTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		okMnemonicWrap.add(okMnemonicFieldTrailSpacerLabel);

		okFieldsRow.add(okMnemonicWrap);

		okBottomRow.setLayout(new BoxLayout(okBottomRow, BoxLayout.X_AXIS));

		// A wide maximum width with zero maximum height lets this row absorb the spare width of
		// okFieldsRow, so the text and mnemonic fields stay at the left.
		okBottomRow.setMaximumSize(new Dimension(32767, 0));
		okBottomLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		okBottomLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		okBottomLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		okBottomRow.add(okBottomLeadSpacerLabel);

		okBottomTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		okBottomTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		okBottomTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		okBottomRow.add(okBottomTrailSpacerLabel);

		okFieldsRow.add(okBottomRow);

		centerPanel.add(okFieldsRow);

		// A 5-pixel gap separates the OK section from the skip section below it.
		okBelowSpacerLabel.setMaximumSize(new Dimension(10, 5));
		okBelowSpacerLabel.setMinimumSize(new Dimension(10, 5));
		okBelowSpacerLabel.setPreferredSize(new Dimension(10, 5));
		centerPanel.add(okBelowSpacerLabel);

		// The skip section repeats the OK section's structure and sizes, except that its mnemonic
		// cell and label are 195 pixels wide instead of 185.
		skipRow.setLayout(new BoxLayout(skipRow, BoxLayout.X_AXIS));

		skipTextCell.setLayout(new BoxLayout(skipTextCell, BoxLayout.X_AXIS));

		skipTextCell.setMaximumSize(new Dimension(156, 15));
		skipTextCell.setMinimumSize(new Dimension(156, 15));
		skipTextCell.setPreferredSize(new Dimension(156, 15));
		skipLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		skipLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		skipLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		skipTextCell.add(skipLeadSpacerLabel);

		messageSkipLabel.setDisplayedMnemonic('a');
		messageSkipLabel.setFont(new Font("Arial", 0, 12));
		messageSkipLabel.setLabelFor(messageSkipTextField);
		messageSkipLabel.setText("Message Skip Button Text:");
		messageSkipLabel.setMaximumSize(new Dimension(156, 15));
		messageSkipLabel.setMinimumSize(new Dimension(156, 15));
		messageSkipLabel.setPreferredSize(new Dimension(156, 15));
		skipTextCell.add(messageSkipLabel);

		skipTrailSpacerLabel.setMaximumSize(new Dimension(32767, 10));
		skipTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		skipTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		skipTextCell.add(skipTrailSpacerLabel);

		skipRow.add(skipTextCell);

		skipMnemonicCell.setLayout(new BoxLayout(skipMnemonicCell, BoxLayout.X_AXIS));

		skipMnemonicCell.setMaximumSize(new Dimension(195, 15));
		skipMnemonicCell.setMinimumSize(new Dimension(0, 15));
		skipMnemonicCell.setPreferredSize(new Dimension(195, 15));
		skipMnemonicLeadSpacerLabel.setMaximumSize(new Dimension(32767, 10));
		skipMnemonicLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		skipMnemonicLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		skipMnemonicCell.add(skipMnemonicLeadSpacerLabel);

		messageSkipMnemonicLabel.setDisplayedMnemonic('u');
		messageSkipMnemonicLabel.setFont(new Font("Arial", 0, 12));
		messageSkipMnemonicLabel.setLabelFor(messageSkipMnemonicField);
		messageSkipMnemonicLabel.setText("Message Skip Button Mnemonic:");
		messageSkipMnemonicLabel.setMaximumSize(new Dimension(195, 15));
		messageSkipMnemonicLabel.setMinimumSize(new Dimension(195, 15));
		messageSkipMnemonicLabel.setPreferredSize(new Dimension(195, 15));
		skipMnemonicCell.add(messageSkipMnemonicLabel);

		skipRow.add(skipMnemonicCell);

		skipSpacer.setLayout(new BoxLayout(skipSpacer, BoxLayout.X_AXIS));

		skipSpacer.setMaximumSize(new Dimension(32767, 0));
		skipRow.add(skipSpacer);

		centerPanel.add(skipRow);

		skipFieldsRow.setLayout(new BoxLayout(skipFieldsRow, BoxLayout.X_AXIS));

		skipTextWrap.setLayout(new BoxLayout(skipTextWrap, BoxLayout.X_AXIS));

		skipTextLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		skipTextLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		skipTextLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		skipTextWrap.add(skipTextLeadSpacerLabel);

		messageSkipTextField.setFont(new Font("Arial", 0, 12));
		messageSkipTextField.setMaximumSize(new Dimension(137, 21));
		messageSkipTextField.setPreferredSize(new Dimension(137, 21));
		skipTextWrap.add(messageSkipTextField);

		skipTextTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		skipTextTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		skipTextTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		skipTextWrap.add(skipTextTrailSpacerLabel);

		skipFieldsRow.add(skipTextWrap);

		skipMnemonicWrap.setLayout(new BoxLayout(skipMnemonicWrap, BoxLayout.X_AXIS));

		skipMnemonicFieldLeadSpacerLabel.setMaximumSize(new Dimension(150, 10));
		skipMnemonicFieldLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		skipMnemonicFieldLeadSpacerLabel.setPreferredSize(new Dimension(150, 10));
		skipMnemonicWrap.add(skipMnemonicFieldLeadSpacerLabel);

		messageSkipMnemonicField.setFont(new Font("Arial", 0, 12));
		messageSkipMnemonicField.setMaximumSize(new Dimension(25, 21));
		messageSkipMnemonicField.setMinimumSize(new Dimension(25, 21));
		messageSkipMnemonicField.setPreferredSize(new Dimension(25, 21));
		// Pressing Enter in this field fires an ActionEvent that is passed to
		// onSkipMnemonicAction; no other component in the panel registers a listener.
		messageSkipMnemonicField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onSkipMnemonicAction(evt);
			}
		});

		skipMnemonicWrap.add(messageSkipMnemonicField);

		skipMnemonicFieldTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		skipMnemonicFieldTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		skipMnemonicFieldTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		skipMnemonicWrap.add(skipMnemonicFieldTrailSpacerLabel);

		skipFieldsRow.add(skipMnemonicWrap);

		skipBottomRow.setLayout(new BoxLayout(skipBottomRow, BoxLayout.X_AXIS));

		skipBottomRow.setMaximumSize(new Dimension(32767, 0));
		skipBottomLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		skipBottomLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		skipBottomLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		skipBottomRow.add(skipBottomLeadSpacerLabel);

		skipBottomTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		skipBottomTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		skipBottomTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		skipBottomRow.add(skipBottomTrailSpacerLabel);

		skipFieldsRow.add(skipBottomRow);

		centerPanel.add(skipFieldsRow);

		skipBelowSpacerLabel.setMaximumSize(new Dimension(10, 5));
		skipBelowSpacerLabel.setMinimumSize(new Dimension(10, 5));
		skipBelowSpacerLabel.setPreferredSize(new Dimension(10, 5));
		centerPanel.add(skipBelowSpacerLabel);

		// A two-pixel-tall BorderLayout row: 10-pixel labels on the west and east indent an
		// etched-border panel in the center, which stretches across the form to draw a horizontal
		// rule.
		separatorRow.setLayout(new BorderLayout());

		separatorRow.setMaximumSize(new Dimension(32767, 2));
		separatorRow.setMinimumSize(new Dimension(10, 2));
		separatorRow.setPreferredSize(new Dimension(10, 2));
		westSpacerLabel.setMaximumSize(new Dimension(10, 2));
		westSpacerLabel.setMinimumSize(new Dimension(10, 2));
		westSpacerLabel.setPreferredSize(new Dimension(10, 2));
		separatorRow.add(westSpacerLabel, BorderLayout.WEST);

		separatorCenter.setBorder(new EtchedBorder());

		separatorCenter.setMaximumSize(new Dimension(32767, 2));
		separatorCenter.setMinimumSize(new Dimension(10, 2));
		separatorCenter.setPreferredSize(new Dimension(10, 2));
		separatorRow.add(separatorCenter, BorderLayout.CENTER);

		eastSpacerLabel.setMaximumSize(new Dimension(10, 2));
		eastSpacerLabel.setMinimumSize(new Dimension(10, 2));
		eastSpacerLabel.setPreferredSize(new Dimension(10, 2));
		separatorRow.add(eastSpacerLabel, BorderLayout.EAST);

		centerPanel.add(separatorRow);

		// The support section follows the body section's pattern of a 5-pixel gap, a label row and
		// an area row, but with a shorter, non-scrolling box.
		supportSection.setLayout(new BoxLayout(supportSection, BoxLayout.Y_AXIS));

		supportTopSpacerLabel.setMaximumSize(new Dimension(10, 5));
		supportTopSpacerLabel.setMinimumSize(new Dimension(10, 5));
		supportTopSpacerLabel.setPreferredSize(new Dimension(10, 5));
		supportSection.add(supportTopSpacerLabel);

		supportLabelRow.setLayout(new BoxLayout(supportLabelRow, BoxLayout.X_AXIS));

		supportLabelLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		supportLabelLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		supportLabelLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		supportLabelRow.add(supportLabelLeadSpacerLabel);

		supportMessageLabel.setDisplayedMnemonic('s');
		supportMessageLabel.setFont(new Font("Arial", 0, 12));
		supportMessageLabel.setLabelFor(supportMessageArea);
		supportMessageLabel.setText("Install Issue Customer Support Message:");
		supportMessageLabel.setMaximumSize(new Dimension(32767, 15));
		supportMessageLabel.setPreferredSize(new Dimension(1200, 15));
		supportLabelRow.add(supportMessageLabel);

		supportTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		supportTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		supportTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		supportLabelRow.add(supportTrailSpacerLabel);

		supportSection.add(supportLabelRow);

		supportAreaRow.setLayout(new BoxLayout(supportAreaRow, BoxLayout.X_AXIS));

		supportAreaLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		supportAreaLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		supportAreaLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		supportAreaRow.add(supportAreaLeadSpacerLabel);

		// Both scroll bar policies are NEVER, so unlike the message body no scroll bar ever
		// appears, and the box stays 34 pixels tall whatever the length of the text.
		supportMessageScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		supportMessageScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		supportMessageScroll.setMaximumSize(new Dimension(32767, 34));
		supportMessageScroll.setMinimumSize(new Dimension(23, 34));
		supportMessageScroll.setPreferredSize(new Dimension(4, 34));
		supportMessageArea.setFont(new Font("Arial", 0, 12));
		supportMessageArea.setLineWrap(true);
		supportMessageArea.setWrapStyleWord(true);
		supportMessageArea.setMinimumSize(new Dimension(0, 0));
		// A 0-by-0 preferred size, unlike the body area's null, stops the area from asking the
		// viewport for more room as its text grows.
		supportMessageArea.setPreferredSize(new Dimension(0, 0));
		supportMessageScroll.setViewportView(supportMessageArea);

		supportAreaRow.add(supportMessageScroll);

		supportAreaTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		supportAreaTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		supportAreaTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		supportAreaRow.add(supportAreaTrailSpacerLabel);

		supportSection.add(supportAreaRow);

		centerPanel.add(supportSection);

		// Built like the support section: a 5-pixel gap, a label row with mnemonic r, and a
		// 34-pixel box without scroll bars.
		errorSection.setLayout(new BoxLayout(errorSection, BoxLayout.Y_AXIS));

		errorTopSpacerLabel.setMaximumSize(new Dimension(10, 5));
		errorTopSpacerLabel.setMinimumSize(new Dimension(10, 5));
		errorTopSpacerLabel.setPreferredSize(new Dimension(10, 5));
		errorSection.add(errorTopSpacerLabel);

		errorLabelRow.setLayout(new BoxLayout(errorLabelRow, BoxLayout.X_AXIS));

		errorLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		errorLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		errorLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		errorLabelRow.add(errorLeadSpacerLabel);

		errorMessageLabel.setDisplayedMnemonic('r');
		errorMessageLabel.setFont(new Font("Arial", 0, 12));
		errorMessageLabel.setLabelFor(errorMessageArea);
		errorMessageLabel.setText("Error Message:");
		errorMessageLabel.setMaximumSize(new Dimension(32767, 15));
		errorMessageLabel.setPreferredSize(new Dimension(1200, 15));
		errorLabelRow.add(errorMessageLabel);

		errorTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		errorTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		errorTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		errorLabelRow.add(errorTrailSpacerLabel);

		errorSection.add(errorLabelRow);

		errorAreaRow.setLayout(new BoxLayout(errorAreaRow, BoxLayout.X_AXIS));

		errorAreaLeadSpacerLabel.setMaximumSize(new Dimension(10, 10));
		errorAreaLeadSpacerLabel.setMinimumSize(new Dimension(10, 10));
		errorAreaLeadSpacerLabel.setPreferredSize(new Dimension(10, 10));
		errorAreaRow.add(errorAreaLeadSpacerLabel);

		errorMessageScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		errorMessageScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		errorMessageScroll.setMaximumSize(new Dimension(32767, 34));
		errorMessageScroll.setMinimumSize(new Dimension(23, 34));
		errorMessageScroll.setPreferredSize(new Dimension(4, 34));
		errorMessageArea.setFont(new Font("Arial", 0, 12));
		errorMessageArea.setLineWrap(true);
		errorMessageArea.setWrapStyleWord(true);
		errorMessageArea.setMinimumSize(new Dimension(0, 0));
		errorMessageArea.setPreferredSize(new Dimension(0, 0));
		errorMessageScroll.setViewportView(errorMessageArea);

		errorAreaRow.add(errorMessageScroll);

		errorAreaTrailSpacerLabel.setMaximumSize(new Dimension(10, 10));
		errorAreaTrailSpacerLabel.setMinimumSize(new Dimension(10, 10));
		errorAreaTrailSpacerLabel.setPreferredSize(new Dimension(10, 10));
		errorAreaRow.add(errorAreaTrailSpacerLabel);

		errorSection.add(errorAreaRow);

		centerPanel.add(errorSection);

		// CENTER receives whatever height remains after the NORTH panel's preferred height, so
		// resizing the window vertically changes only this panel's space.
		add(centerPanel, BorderLayout.CENTER);

	}

	private void onSkipMnemonicAction(ActionEvent evt) {
		// Pressing Enter in the skip mnemonic field does nothing.
	}

	/**
	 * These layout panels and the spacer labels that follow are used only by initComponents; no
	 * other method in the class reads them after construction.
	 */
	private JPanel separatorRow;

	private JPanel separatorCenter;

	private JPanel okMnemonicWrap;

	private JPanel skipMnemonicWrap;

	private JPanel okMnemonicCell;

	private JPanel skipMnemonicCell;

	private JLabel westSpacerLabel;

	private JLabel eastSpacerLabel;

	private JPanel okTextWrap;

	private JPanel skipTextWrap;

	private JPanel okTextCell;

	private JPanel skipTextCell;

	private JLabel messageBodyLabel;

	private JLabel errorMessageLabel;

	private JPanel bodyLabelRow;

	private JPanel supportLabelRow;

	private JPanel errorLabelRow;

	private JPanel bodySection;

	private JPanel supportSection;

	private JPanel errorSection;

	private JPanel bodyAreaRow;

	private JPanel supportAreaRow;

	private JPanel errorAreaRow;

	private JPanel mainPanel;

	private JLabel messageOkLabel;

	private JPanel okRow;

	private JPanel skipRow;

	private JLabel messageOkMnemonicLabel;

	private JPanel centerPanel;

	private JLabel messageSkipLabel;

	private JLabel messageSkipMnemonicLabel;

	private JLabel supportMessageLabel;

	private JLabel messageTitleLabel;

	private JPanel titleRow;

	private JPanel titleSection;

	private JPanel titleFieldRow;

	private JPanel okFieldsRow;

	private JPanel skipFieldsRow;

	private JPanel okBottomRow;

	private JPanel skipBottomRow;

	private JPanel okSpacer;

	private JPanel skipSpacer;

	private JLabel bodyAreaLeadSpacerLabel;

	private JLabel bodyAreaTrailSpacerLabel;

	private JLabel bodyTopSpacerLabel;

	private JLabel titleTopSpacerLabel;

	private JLabel titleLeadSpacerLabel;

	private JLabel titleFieldLeadSpacerLabel;

	private JLabel titleFieldTrailSpacerLabel;

	private JLabel okTopSpacerLabel;

	private JLabel okTextLeadSpacerLabel;

	private JLabel okTextTrailSpacerLabel;

	private JLabel okBottomLeadSpacerLabel;

	private JLabel okBottomTrailSpacerLabel;

	private JLabel okMnemonicFieldLeadSpacerLabel;

	private JLabel titleTrailSpacerLabel;

	private JLabel okMnemonicFieldTrailSpacerLabel;

	private JLabel okMnemonicLeadSpacerLabel;

	private JLabel skipTextLeadSpacerLabel;

	private JLabel skipTextTrailSpacerLabel;

	private JLabel skipMnemonicFieldLeadSpacerLabel;

	private JLabel skipMnemonicFieldTrailSpacerLabel;

	private JLabel skipBottomLeadSpacerLabel;

	private JLabel skipBottomTrailSpacerLabel;

	private JLabel skipLeadSpacerLabel;

	private JLabel skipTrailSpacerLabel;

	private JLabel skipMnemonicLeadSpacerLabel;

	private JLabel okBelowSpacerLabel;

	private JLabel supportTopSpacerLabel;

	private JLabel supportLabelLeadSpacerLabel;

	private JLabel supportTrailSpacerLabel;

	private JLabel supportAreaLeadSpacerLabel;

	private JLabel supportAreaTrailSpacerLabel;

	private JLabel skipBelowSpacerLabel;

	private JLabel errorTopSpacerLabel;

	private JLabel errorLeadSpacerLabel;

	private JLabel errorTrailSpacerLabel;

	private JLabel errorAreaLeadSpacerLabel;

	private JLabel errorAreaTrailSpacerLabel;

	private JLabel okLeadSpacerLabel;

	private JLabel okTrailSpacerLabel;

	private JLabel bodyLeadSpacerLabel;

	private JLabel bodyTrailSpacerLabel;

	/**
	 * The three scroll panes wrap the body, support and error areas; only the body pane keeps the
	 * default scroll bar policies.
	 */
	private JScrollPane messageBodyScroll;

	private JScrollPane supportMessageScroll;

	private JScrollPane errorMessageScroll;

	/**
	 * These text areas and the text fields below hold all the text the panel edits; the public
	 * accessors read and write them directly, and the class keeps no other copy.
	 */
	private JTextArea errorMessageArea;

	private JTextArea messageBodyArea;

	private JTextArea supportMessageArea;

	/**
	 * The two mnemonic fields hold free text; neither the setters nor the getters check its length
	 * or case.
	 */
	private JTextField messageOkMnemonicField;

	private JTextField messageOkTextField;

	private JTextField messageSkipMnemonicField;

	private JTextField messageSkipTextField;

	private JTextField messageTitleField;

}
