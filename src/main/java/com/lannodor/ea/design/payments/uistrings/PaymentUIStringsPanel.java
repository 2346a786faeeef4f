/*
 * Builds a three-tab Swing editor, with tabs titled Payment, Success and Failure, in which each
 * text value is typed into a labeled JTextField; the Success and Failure tabs also hold image
 * location, height and width fields and a scrollable JEditorPane for a longer message. The
 * constructor calls buildLayout once. That method first creates every component into the instance
 * fields, then sets sizes, colors and layouts and nests the parts, so the order in which fields
 * are declared has no effect on the screen. Each labeled row is a BorderLayout strip capped at 33
 * px tall, with a centered FlowLayout holding caption and field in its West region and an empty
 * vertical box in its Center. Rows stack in a vertical BoxLayout in the exact order of the add
 * calls, and each stack sits in a BorderLayout panel viewed by a JScrollPane that becomes one tab;
 * getDataUpdate only prints a fixed line to standard output.
 */
package com.lannodor.ea.design.payments.uistrings;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Every component is kept in an instance field, so all of them stay reachable after buildLayout
 * returns. The class adds only the finished JTabbedPane to itself, and its one public method,
 * getDataUpdate, neither reads nor writes any of these fields.
 */
public class PaymentUIStringsPanel extends EAPanel {

	/**
	 * Most JPanel fields declared from here to paymentIntroRow are row strips that get a
	 * BorderLayout and a 33 px maximum height before being added to one of the three field stacks.
	 * successMessageRow, successFooterRow, failureFooterRow, failureMessageRow and paymentSpacer
	 * instead use a left-aligned FlowLayout capped at 20 px, and successMessageBox and
	 * failureMessageBox are the vertical boxes that carry the editors.
	 */
	private JPanel paymentTitleRow;

	private JPanel successIntroRow;

	private JPanel failureIntroRow;

	private JPanel paymentStateRow;

	private JPanel paymentExpirationRow;

	private JPanel paymentCancelRow;

	private JPanel paymentInstr1Row;

	private JPanel paymentInstr2aRow;

	private JPanel paymentSpacer;

	private JPanel paymentFieldSymbolRow;

	private JPanel paymentContinueRow;

	private JPanel successOrderIdRow;

	private JPanel successFullNameRow;

	private JPanel successPaymentMethodRow;

	private JPanel successTotalRow;

	private JPanel successMessageRow;

	private JPanel successMessageBox;

	private JPanel successFooterRow;

	private JPanel failureOrderIdRow;

	private JPanel failureFullNameRow;

	private JPanel successTitleRow;

	private JPanel failurePaymentMethodRow;

	private JPanel failureTotalRow;

	private JPanel failureMessageRow;

	private JPanel failureMessageBox;

	private JPanel failureFooterRow;

	private JPanel paymentInstr2bRow;

	private JPanel paymentInstr2cRow;

	private JPanel paymentInstr2dRow;

	private JPanel paymentInstr2eRow;

	private JPanel paymentCvvRow;

	private JPanel successHeaderRow;

	private JPanel paymentRefundRow;

	private JPanel paymentFirstNameEmptyRow;

	private JPanel paymentLastNameEmptyRow;

	private JPanel paymentEmailInvalidRow;

	private JPanel paymentEmailEmptyRow;

	private JPanel paymentStreetEmptyRow;

	private JPanel paymentCityEmptyRow;

	private JPanel paymentZipEmptyRow;

	private JPanel paymentIncompleteCardRow;

	private JPanel paymentCvvEmptyRow;

	private JPanel failureTitleRow;

	private JPanel paymentFirstNameLabelRow;

	private JPanel paymentLastNameLabelRow;

	private JPanel paymentEmailLabelRow;

	private JPanel paymentStreetLabelRow;

	private JPanel paymentCityLabelRow;

	private JPanel paymentCountryRow;

	private JPanel paymentZipLabelRow;

	private JPanel paymentMethodRow;

	private JPanel paymentCardNumberRow;

	private JPanel paymentIntlRow;

	private JPanel failureHeaderRow;

	private JPanel paymentBottomRow;

	private JPanel successImageLocRow;

	private JPanel successImageHeightRow;

	private JPanel successImageWidthRow;

	private JPanel failureImageLocRow;

	private JPanel failureImageHeightRow;

	private JPanel failureImageWidthRow;

	private JPanel paymentIntroRow;

	/**
	 * Label panels sit in a row's West region and hold that row's JLabel and JTextField side by
	 * side in a centered FlowLayout, so their preferred width, not the row's width, decides where
	 * the field appears. The two image location panels also hold a Choose button, while
	 * successMessageLabelPanel and failureMessageLabelPanel wrap only a label in a BorderLayout.
	 */
	private JPanel paymentTitleLabelPanel;

	private JPanel paymentFieldSymbolLabelPanel;

	private JPanel paymentStateLabelPanel;

	private JPanel paymentExpirationLabelPanel;

	private JPanel paymentCancelLabelPanel;

	private JPanel paymentContinueLabelPanel;

	private JPanel paymentInstr1LabelPanel;

	private JPanel successOrderIdLabelPanel;

	private JPanel successFullNameLabelPanel;

	private JPanel successPaymentMethodLabelPanel;

	private JPanel successTotalLabelPanel;

	private JPanel successTitleLabelPanel;

	private JPanel successMessageLabelPanel;

	private JPanel failureOrderIdLabelPanel;

	private JPanel failureFullNameLabelPanel;

	private JPanel failurePaymentMethodLabelPanel;

	private JPanel failureTotalLabelPanel;

	private JPanel failureMessageLabelPanel;

	private JPanel paymentInstr2aLabelPanel;

	private JPanel paymentInstr2bLabelPanel;

	private JPanel paymentInstr2cLabelPanel;

	private JPanel paymentInstr2dLabelPanel;

	private JPanel successHeaderLabelPanel;

	private JPanel paymentInstr2eLabelPanel;

	private JPanel paymentCvvLabelPanel;

	private JPanel paymentRefundLabelPanel;

	private JPanel paymentFirstNameEmptyLabelPanel;

	private JPanel paymentLastNameEmptyLabelPanel;

	private JPanel paymentEmailInvalidLabelPanel;

	private JPanel paymentEmailEmptyLabelPanel;

	private JPanel paymentStreetEmptyLabelPanel;

	private JPanel paymentCityEmptyLabelPanel;

	private JPanel paymentZipEmptyLabelPanel;

	private JPanel failureTitleLabelPanel;

	private JPanel paymentIncompleteCardLabelPanel;

	private JPanel paymentCvvEmptyLabelPanel;

	private JPanel paymentFirstNameLabelPanel;

	private JPanel paymentLastNameLabelPanel;

	private JPanel paymentEmailLabelPanel;

	private JPanel paymentStreetLabelPanel;

	private JPanel paymentCityLabelPanel;

	private JPanel paymentCountryPanel;

	private JPanel paymentZipLabelPanel;

	private JPanel paymentMethodPanel;

	private JPanel failureHeaderLabelPanel;

	private JPanel paymentCardNumberPanel;

	private JPanel paymentIntlPanel;

	private JPanel successImageLocLabelPanel;

	private JPanel successImageHeightLabelPanel;

	private JPanel successImageWidthLabelPanel;

	private JPanel failureImageLocLabelPanel;

	private JPanel failureImageHeightLabelPanel;

	private JPanel failureImageWidthLabelPanel;

	/**
	 * Fields ending in Box are empty vertical BoxLayout panels put in a row's Center region; with
	 * no children their preferred size is zero, so they only take whatever width the West panel
	 * leaves. The ...MessageSpacer panels play the same empty role inside the message rows, and
	 * the ...MessageInner panels are horizontal boxes that hold an editor's scroll pane between
	 * two plain panels.
	 */
	private JPanel paymentTitleBox;

	private JPanel paymentFieldSymbolBox;

	private JPanel paymentStateBox;

	private JPanel paymentExpirationBox;

	private JPanel paymentCancelBox;

	private JPanel paymentInstr1Box;

	private JPanel paymentInstr2aBox;

	private JPanel paymentContinueBox;

	private JPanel successOrderIdBox;

	private JPanel successFullNameBox;

	private JPanel successPaymentMethodBox;

	private JPanel successTotalBox;

	private JPanel successTitleBox;

	private JPanel successMessageSpacer;

	private JPanel successMessageInner;

	private JPanel failureOrderIdBox;

	private JPanel failureFullNameBox;

	private JPanel failurePaymentMethodBox;

	private JPanel failureTotalBox;

	private JPanel failureMessageSpacer;

	private JPanel failureMessageInner;

	private JPanel paymentInstr2bBox;

	private JPanel paymentInstr2cBox;

	private JPanel successHeaderBox;

	private JPanel paymentInstr2dBox;

	private JPanel paymentInstr2eBox;

	private JPanel paymentCvvBox;

	private JPanel paymentRefundBox;

	private JPanel paymentFirstNameEmptyBox;

	private JPanel paymentLastNameEmptyBox;

	private JPanel paymentEmailInvalidBox;

	private JPanel paymentEmailEmptyBox;

	private JPanel paymentStreetEmptyBox;

	private JPanel paymentCityEmptyBox;

	private JPanel failureTitleBox;

	private JPanel paymentZipEmptyBox;

	private JPanel paymentIncompleteCardBox;

	private JPanel paymentCvvEmptyBox;

	private JPanel paymentFirstNameLabelBox;

	private JPanel paymentLastNameLabelBox;

	private JPanel paymentEmailLabelBox;

	private JPanel paymentStreetLabelBox;

	private JPanel paymentCityLabelBox;

	private JPanel paymentCountryBox;

	private JPanel paymentZipLabelBox;

	private JPanel failureHeaderBox;

	private JPanel paymentMethodBox;

	private JPanel paymentCardNumberBox;

	private JPanel paymentIntlBox;

	private JPanel paymentBottomBox;

	private JPanel successImageLocBox;

	private JPanel successImageHeightBox;

	private JPanel successImageWidthBox;

	private JPanel failureImageLocBox;

	private JPanel failureImageHeightBox;

	private JPanel failureImageWidthBox;

	/**
	 * One vertical BoxLayout stack per tab; rows are appended to these in display order, and each
	 * stack is the Center child of its tab's content panel.
	 */
	private JPanel successFieldsBox;

	private JPanel failureFieldsBox;

	private JPanel paymentFieldsBox;

	/**
	 * The two editors are the only multi-line inputs in the panel; each is set as the viewport
	 * view of its own scroll pane rather than added as an ordinary child.
	 */
	private JEditorPane successMessageEditor;

	private JEditorPane failureMessageEditor;

	private JScrollPane successMessageScroll;

	private JScrollPane failureMessageScroll;

	/**
	 * Each button is added to an image location label panel after the field, so it appears to the
	 * right of that field; buildLayout gives it a font and the caption text.
	 */
	private JButton successChooseButton;

	private JButton failureChooseButton;

	/**
	 * Left spacers are capped at 10 by 10 px, which is also the preferred size an empty JPanel
	 * gets from its default FlowLayout with 5 px gaps, so they stay a fixed indent. Right spacers
	 * keep the default unbounded maximum size and therefore take up any spare width in their
	 * horizontal box.
	 */
	private JPanel successMessageLeftSpacer;

	private JPanel successMessageRightSpacer;

	private JPanel failureMessageLeftSpacer;

	private JPanel failureMessageRightSpacer;

	/**
	 * Labels carry fixed caption text set in buildLayout; the two message labels are the only ones
	 * given explicit 200 by 15 px sizes.
	 */
	private JLabel successMessageLabel;

	private JLabel failureMessageLabel;

	private JLabel paymentCancelLabel;

	private JLabel paymentContinueLabel;

	private JLabel paymentInstr2dLabel;

	private JLabel paymentInstr2eLabel;

	private JLabel paymentCvvLabel;

	private JLabel paymentRefundLabel;

	private JLabel paymentFirstNameEmptyLabel;

	private JLabel paymentLastNameEmptyLabel;

	private JLabel paymentEmailInvalidLabel;

	private JLabel paymentEmailEmptyLabel;

	private JLabel paymentStreetEmptyLabel;

	private JLabel paymentCityEmptyLabel;

	private JLabel successPaymentMethodLabel;

	private JLabel paymentZipEmptyLabel;

	private JLabel paymentIncompleteCardLabel;

	private JLabel paymentCvvEmptyLabel;

	private JLabel paymentFirstNameLabel;

	private JLabel paymentLastNameLabel;

	private JLabel paymentEmailLabel;

	private JLabel paymentStreetLabel;

	private JLabel paymentCityLabel;

	private JLabel paymentCountryLabel;

	private JLabel paymentZipLabel;

	private JLabel successTotalLabel;

	private JLabel paymentMethodLabel;

	private JLabel paymentCardNumberLabel;

	private JLabel paymentIntlLabel;

	private JLabel successImageLocLabel;

	private JLabel successImageHeightLabel;

	private JLabel failureImageLocLabel;

	private JLabel failureImageHeightLabel;

	private JLabel failurePaymentMethodLabel;

	private JLabel failureTotalLabel;

	private JLabel paymentInstr1Label;

	private JLabel paymentInstr2aLabel;

	private JLabel paymentInstr2bLabel;

	private JLabel paymentInstr2cLabel;

	private JLabel paymentFieldSymbolLabel;

	private JLabel successHeaderLabel;

	private JLabel failureHeaderLabel;

	private JLabel paymentTitleLabel;

	private JLabel successTitleLabel;

	private JLabel failureTitleLabel;

	private JLabel paymentExpirationLabel;

	private JLabel successFullNameLabel;

	private JLabel failureFullNameLabel;

	private JLabel successImageWidthLabel;

	private JLabel failureImageWidthLabel;

	private JLabel paymentStateLabel;

	private JLabel successOrderIdLabel;

	private JLabel failureOrderIdLabel;

	/**
	 * For each tab a JScrollPane views a BorderLayout content panel whose Center child is that
	 * tab's fields stack; the scroll panes, not the content panels, are what addTab receives.
	 */
	private JPanel paymentContentPanel;

	private JScrollPane failureScroll;

	private JScrollPane successScroll;

	private JScrollPane paymentScroll;

	private JPanel successContentPanel;

	private JPanel failureContentPanel;

	/**
	 * Read-only wrapped captions, one per tab, each placed as the first child of its tab's stack.
	 */
	private JTextArea paymentIntroText;

	private JTextArea successIntroText;

	private JTextArea failureIntroText;

	/**
	 * Text fields hold the values a user types. Each gets a preferred size of 220 by 19 px, and
	 * FlowLayout lays children out at their preferred size, so the fields stay 220 px wide
	 * whatever the tab width or the text length.
	 */
	private JTextField paymentCancelField;

	private JTextField paymentContinueField;

	private JTextField paymentInstr2dField;

	private JTextField paymentInstr2eField;

	private JTextField paymentCvvField;

	private JTextField paymentRefundField;

	private JTextField paymentFirstNameEmptyField;

	private JTextField paymentLastNameEmptyField;

	private JTextField paymentEmailInvalidField;

	private JTextField paymentEmailEmptyField;

	private JTextField paymentStreetEmptyField;

	private JTextField paymentCityEmptyField;

	private JTextField successPaymentMethodField;

	private JTextField paymentZipEmptyField;

	private JTextField paymentIncompleteCardField;

	private JTextField paymentCvvEmptyField;

	private JTextField paymentFirstNameField;

	private JTextField paymentLastNameField;

	private JTextField paymentEmailField;

	private JTextField paymentStreetField;

	private JTextField paymentCityField;

	private JTextField paymentCountryField;

	private JTextField paymentZipField;

	private JTextField successTotalField;

	private JTextField paymentMethodField;

	private JTextField paymentCardNumberField;

	private JTextField paymentIntlField;

	private JTextField successImageLocField;

	private JTextField successImageHeightField;

	private JTextField failureImageLocField;

	private JTextField failureImageHeightField;

	private JTextField failurePaymentMethodField;

	private JTextField failureTotalField;

	private JTextField paymentInstr1Field;

	private JTextField paymentInstr2aField;

	private JTextField paymentInstr2bField;

	private JTextField paymentInstr2cField;

	private JTextField paymentFieldSymbolField;

	private JTextField successHeaderField;

	private JTextField failureHeaderField;

	private JTextField paymentTitleField;

	private JTextField successTitleField;

	private JTextField failureTitleField;

	private JTextField paymentExpirationField;

	private JTextField successFullNameField;

	private JTextField failureFullNameField;

	private JTextField successImageWidthField;

	private JTextField failureImageWidthField;

	private JTextField paymentStateField;

	private JTextField successOrderIdField;

	private JTextField failureOrderIdField;

	/**
	 * The single child this panel adds to itself, placed in the North region of the panel's
	 * BorderLayout.
	 */
	private JTabbedPane mainTabbedPane;

	public PaymentUIStringsPanel() {
		new UIManager();
		UIManager.getDefaults();
		// buildLayout runs inside the constructor, so every field above is non-null and already
		// nested in the tab tree as soon as construction finishes.
		buildLayout();
	}

	/**
	 * Works in two passes. The first block only instantiates components; the second configures and
	 * nests them from the inside out, adding each child to its parent before that parent is added
	 * further up. Moving an add call changes the on-screen order, while moving a creation line has
	 * no visible effect as long as it stays ahead of the object's first use.
	 */
	private void buildLayout() {
		// Creation runs through the tabs in the order Payment, Success, Failure, but any order
		// would do because nothing is configured or nested until every object exists.
		this.mainTabbedPane = new JTabbedPane();

		this.paymentScroll = new JScrollPane();

		this.paymentContentPanel = new JPanel();

		// The Payment stack must exist before any row, since the second pass adds each finished
		// row to it.
		this.paymentFieldsBox = new JPanel();

		// Intro row and its text area come first here and are also the first entry added to the
		// Payment stack later.
		this.paymentIntroRow = new JPanel();

		this.paymentIntroText = new JTextArea();

		this.paymentTitleRow = new JPanel();

		this.paymentTitleLabelPanel = new JPanel();

		this.paymentTitleLabel = new JLabel();

		// Within each row group the objects are created as row, label panel, label, field and box,
		// though some groups below swap the order of the label panel and the other parts without
		// any effect.
		this.paymentTitleField = new JTextField();

		this.paymentTitleBox = new JPanel();

		this.paymentFieldSymbolRow = new JPanel();

		this.paymentFieldSymbolLabelPanel = new JPanel();

		this.paymentFieldSymbolLabel = new JLabel();

		this.paymentFieldSymbolField = new JTextField();

		this.paymentFieldSymbolBox = new JPanel();

		this.paymentStateRow = new JPanel();

		this.paymentStateLabelPanel = new JPanel();

		this.paymentStateLabel = new JLabel();

		this.paymentStateField = new JTextField();

		this.paymentStateBox = new JPanel();

		this.paymentExpirationRow = new JPanel();

		this.paymentExpirationLabelPanel = new JPanel();

		this.paymentExpirationLabel = new JLabel();

		this.paymentExpirationField = new JTextField();

		this.paymentExpirationBox = new JPanel();

		this.paymentContinueRow = new JPanel();

		this.paymentContinueLabelPanel = new JPanel();

		this.paymentContinueLabel = new JLabel();

		this.paymentContinueField = new JTextField();

		this.paymentContinueBox = new JPanel();

		// Cancel components are created after the Continue ones, matching the later add order that
		// places Continue above Cancel.
		this.paymentCancelRow = new JPanel();

		this.paymentCancelLabel = new JLabel();

		this.paymentCancelField = new JTextField();

		this.paymentCancelLabelPanel = new JPanel();

		this.paymentCancelBox = new JPanel();

		this.paymentInstr1Row = new JPanel();

		this.paymentInstr1Label = new JLabel();

		this.paymentInstr1LabelPanel = new JPanel();

		this.paymentInstr1Field = new JTextField();

		this.paymentInstr1Box = new JPanel();

		this.paymentInstr2aRow = new JPanel();

		this.paymentInstr2aLabel = new JLabel();

		this.paymentInstr2aField = new JTextField();

		this.paymentInstr2aLabelPanel = new JPanel();

		this.paymentInstr2aBox = new JPanel();

		this.paymentInstr2bRow = new JPanel();

		this.paymentInstr2bLabel = new JLabel();

		this.paymentInstr2bField = new JTextField();

		this.paymentInstr2bLabelPanel = new JPanel();

		this.paymentInstr2bBox = new JPanel();

		this.paymentInstr2cRow = new JPanel();

		this.paymentInstr2cLabel = new JLabel();

		this.paymentInstr2cField = new JTextField();

		this.paymentInstr2cLabelPanel = new JPanel();

		this.paymentInstr2cBox = new JPanel();

		this.paymentInstr2dRow = new JPanel();

		this.paymentInstr2dLabel = new JLabel();

		this.paymentInstr2dField = new JTextField();

		this.paymentInstr2dBox = new JPanel();

		this.paymentInstr2dLabelPanel = new JPanel();

		this.paymentInstr2eRow = new JPanel();

		this.paymentInstr2eLabel = new JLabel();

		this.paymentInstr2eField = new JTextField();

		this.paymentInstr2eBox = new JPanel();

		this.paymentInstr2eLabelPanel = new JPanel();

		this.paymentCvvRow = new JPanel();

		this.paymentCvvLabel = new JLabel();

		this.paymentCvvField = new JTextField();

		this.paymentCvvLabelPanel = new JPanel();

		this.paymentCvvBox = new JPanel();

		this.paymentRefundRow = new JPanel();

		this.paymentRefundLabel = new JLabel();

		this.paymentRefundField = new JTextField();

		this.paymentRefundLabelPanel = new JPanel();

		this.paymentRefundBox = new JPanel();

		this.paymentFirstNameEmptyRow = new JPanel();

		this.paymentFirstNameEmptyLabel = new JLabel();

		this.paymentFirstNameEmptyField = new JTextField();

		this.paymentFirstNameEmptyLabelPanel = new JPanel();

		this.paymentFirstNameEmptyBox = new JPanel();

		this.paymentLastNameEmptyRow = new JPanel();

		this.paymentLastNameEmptyLabel = new JLabel();

		this.paymentLastNameEmptyField = new JTextField();

		this.paymentLastNameEmptyLabelPanel = new JPanel();

		this.paymentLastNameEmptyBox = new JPanel();

		this.paymentEmailInvalidRow = new JPanel();

		this.paymentEmailInvalidLabelPanel = new JPanel();

		this.paymentEmailInvalidLabel = new JLabel();

		this.paymentEmailInvalidField = new JTextField();

		this.paymentEmailInvalidBox = new JPanel();

		this.paymentEmailEmptyRow = new JPanel();

		this.paymentEmailEmptyLabel = new JLabel();

		this.paymentEmailEmptyField = new JTextField();

		this.paymentEmailEmptyLabelPanel = new JPanel();

		this.paymentEmailEmptyBox = new JPanel();

		this.paymentStreetEmptyRow = new JPanel();

		this.paymentStreetEmptyLabel = new JLabel();

		this.paymentStreetEmptyField = new JTextField();

		this.paymentStreetEmptyLabelPanel = new JPanel();

		this.paymentStreetEmptyBox = new JPanel();

		this.paymentCityEmptyRow = new JPanel();

		this.paymentCityEmptyLabel = new JLabel();

		this.paymentCityEmptyField = new JTextField();

		this.paymentCityEmptyLabelPanel = new JPanel();

		this.paymentCityEmptyBox = new JPanel();

		this.paymentZipEmptyRow = new JPanel();

		this.paymentZipEmptyLabel = new JLabel();

		this.paymentZipEmptyField = new JTextField();

		this.paymentZipEmptyLabelPanel = new JPanel();

		this.paymentZipEmptyBox = new JPanel();

		this.paymentIncompleteCardRow = new JPanel();

		this.paymentIncompleteCardLabel = new JLabel();

		this.paymentIncompleteCardField = new JTextField();

		this.paymentIncompleteCardLabelPanel = new JPanel();

		this.paymentIncompleteCardBox = new JPanel();

		this.paymentCvvEmptyRow = new JPanel();

		this.paymentCvvEmptyLabel = new JLabel();

		this.paymentCvvEmptyField = new JTextField();

		this.paymentCvvEmptyLabelPanel = new JPanel();

		this.paymentCvvEmptyBox = new JPanel();

		this.paymentFirstNameLabelRow = new JPanel();

		this.paymentFirstNameLabel = new JLabel();

		this.paymentFirstNameField = new JTextField();

		this.paymentFirstNameLabelPanel = new JPanel();

		this.paymentFirstNameLabelBox = new JPanel();

		this.paymentLastNameLabelRow = new JPanel();

		this.paymentLastNameLabel = new JLabel();

		this.paymentLastNameField = new JTextField();

		this.paymentLastNameLabelPanel = new JPanel();

		this.paymentLastNameLabelBox = new JPanel();

		this.paymentEmailLabelRow = new JPanel();

		this.paymentEmailLabel = new JLabel();

		this.paymentEmailField = new JTextField();

		this.paymentEmailLabelPanel = new JPanel();

		this.paymentEmailLabelBox = new JPanel();

		this.paymentStreetLabelRow = new JPanel();

		this.paymentStreetLabel = new JLabel();

		this.paymentStreetField = new JTextField();

		this.paymentStreetLabelPanel = new JPanel();

		this.paymentStreetLabelBox = new JPanel();

		this.paymentCityLabelRow = new JPanel();

		this.paymentCityLabel = new JLabel();

		this.paymentCityField = new JTextField();

		this.paymentCityLabelPanel = new JPanel();

		this.paymentCityLabelBox = new JPanel();

		this.paymentCountryRow = new JPanel();

		this.paymentCountryLabel = new JLabel();

		this.paymentCountryField = new JTextField();

		this.paymentCountryPanel = new JPanel();

		this.paymentCountryBox = new JPanel();

		this.paymentZipLabelRow = new JPanel();

		this.paymentZipLabel = new JLabel();

		this.paymentZipField = new JTextField();

		this.paymentZipLabelPanel = new JPanel();

		this.paymentZipLabelBox = new JPanel();

		this.paymentMethodRow = new JPanel();

		this.paymentMethodLabel = new JLabel();

		this.paymentMethodField = new JTextField();

		this.paymentMethodPanel = new JPanel();

		this.paymentMethodBox = new JPanel();

		this.paymentCardNumberRow = new JPanel();

		this.paymentCardNumberLabel = new JLabel();

		this.paymentCardNumberField = new JTextField();

		this.paymentCardNumberPanel = new JPanel();

		this.paymentCardNumberBox = new JPanel();

		this.paymentIntlRow = new JPanel();

		this.paymentIntlLabel = new JLabel();

		this.paymentIntlField = new JTextField();

		this.paymentIntlPanel = new JPanel();

		this.paymentIntlBox = new JPanel();

		this.paymentBottomRow = new JPanel();

		this.paymentBottomBox = new JPanel();

		// paymentSpacer is created last among the Payment objects and is also the last child added
		// to the Payment stack.
		this.paymentSpacer = new JPanel();

		// Success tab objects start here; they mirror the Payment structure and add an image
		// location button and a message editor group.
		this.successScroll = new JScrollPane();

		this.successContentPanel = new JPanel();

		this.successFieldsBox = new JPanel();

		this.successIntroRow = new JPanel();

		this.successIntroText = new JTextArea();

		this.successTitleRow = new JPanel();

		this.successTitleLabelPanel = new JPanel();

		this.successTitleLabel = new JLabel();

		this.successTitleField = new JTextField();

		this.successTitleBox = new JPanel();

		this.successHeaderRow = new JPanel();

		this.successHeaderLabelPanel = new JPanel();

		this.successHeaderLabel = new JLabel();

		this.successHeaderField = new JTextField();

		this.successHeaderBox = new JPanel();

		this.successOrderIdRow = new JPanel();

		this.successOrderIdLabelPanel = new JPanel();

		this.successOrderIdLabel = new JLabel();

		this.successOrderIdField = new JTextField();

		this.successOrderIdBox = new JPanel();

		this.successFullNameRow = new JPanel();

		this.successFullNameLabelPanel = new JPanel();

		this.successFullNameLabel = new JLabel();

		this.successFullNameField = new JTextField();

		this.successFullNameBox = new JPanel();

		this.successPaymentMethodRow = new JPanel();

		this.successPaymentMethodLabelPanel = new JPanel();

		this.successPaymentMethodLabel = new JLabel();

		this.successPaymentMethodField = new JTextField();

		this.successPaymentMethodBox = new JPanel();

		this.successTotalRow = new JPanel();

		this.successTotalLabelPanel = new JPanel();

		this.successTotalLabel = new JLabel();

		this.successTotalField = new JTextField();

		this.successTotalBox = new JPanel();

		this.successImageLocRow = new JPanel();

		this.successImageLocLabelPanel = new JPanel();

		this.successImageLocLabel = new JLabel();

		this.successImageLocField = new JTextField();

		// Created between the image location field and its box because it joins the same label
		// panel as that field.
		this.successChooseButton = new JButton();

		this.successImageLocBox = new JPanel();

		this.successImageHeightRow = new JPanel();

		this.successImageHeightLabelPanel = new JPanel();

		this.successImageHeightLabel = new JLabel();

		this.successImageHeightField = new JTextField();

		this.successImageHeightBox = new JPanel();

		this.successImageWidthRow = new JPanel();

		this.successImageWidthLabelPanel = new JPanel();

		this.successImageWidthLabel = new JLabel();

		this.successImageWidthField = new JTextField();

		this.successImageWidthBox = new JPanel();

		this.successMessageRow = new JPanel();

		this.successMessageLabelPanel = new JPanel();

		this.successMessageLabel = new JLabel();

		// The spacer, box, inner box, two side panels, scroll pane and editor created from here on
		// form the message group that follows the nine labeled Success rows.
		this.successMessageSpacer = new JPanel();

		this.successMessageBox = new JPanel();

		this.successMessageInner = new JPanel();

		this.successMessageLeftSpacer = new JPanel();

		// The editor below is later handed to this scroll pane with setViewportView, so no add
		// call places it.
		this.successMessageScroll = new JScrollPane();

		this.successMessageEditor = new JEditorPane();

		this.successMessageRightSpacer = new JPanel();

		this.successFooterRow = new JPanel();

		// Failure tab objects repeat the Success set one for one, with the same nesting and sizes.
		this.failureScroll = new JScrollPane();

		this.failureContentPanel = new JPanel();

		this.failureFieldsBox = new JPanel();

		this.failureIntroRow = new JPanel();

		this.failureIntroText = new JTextArea();

		this.failureTitleRow = new JPanel();

		this.failureTitleLabelPanel = new JPanel();

		this.failureTitleLabel = new JLabel();

		this.failureTitleField = new JTextField();

		this.failureTitleBox = new JPanel();

		this.failureHeaderRow = new JPanel();

		this.failureHeaderLabelPanel = new JPanel();

		this.failureHeaderLabel = new JLabel();

		this.failureHeaderField = new JTextField();

		this.failureHeaderBox = new JPanel();

		this.failureOrderIdRow = new JPanel();

		this.failureOrderIdLabelPanel = new JPanel();

		this.failureOrderIdLabel = new JLabel();

		this.failureOrderIdField = new JTextField();

		this.failureOrderIdBox = new JPanel();

		this.failureFullNameRow = new JPanel();

		this.failureFullNameLabelPanel = new JPanel();

		this.failureFullNameLabel = new JLabel();

		this.failureFullNameField = new JTextField();

		this.failureFullNameBox = new JPanel();

		this.failurePaymentMethodRow = new JPanel();

		this.failurePaymentMethodLabelPanel = new JPanel();

		this.failurePaymentMethodLabel = new JLabel();

		this.failurePaymentMethodField = new JTextField();

		this.failurePaymentMethodBox = new JPanel();

		this.failureTotalRow = new JPanel();

		this.failureTotalLabelPanel = new JPanel();

		this.failureTotalLabel = new JLabel();

		this.failureTotalField = new JTextField();

		this.failureTotalBox = new JPanel();

		this.failureImageLocRow = new JPanel();

		this.failureImageLocLabelPanel = new JPanel();

		this.failureImageLocLabel = new JLabel();

		this.failureImageLocField = new JTextField();

		// Same role as successChooseButton: it becomes the third child of the failure image
		// location label panel.
		this.failureChooseButton = new JButton();

		this.failureImageLocBox = new JPanel();

		this.failureImageHeightRow = new JPanel();

		this.failureImageHeightLabelPanel = new JPanel();

		this.failureImageHeightLabel = new JLabel();

		this.failureImageHeightField = new JTextField();

		this.failureImageHeightBox = new JPanel();

		this.failureImageWidthRow = new JPanel();

		this.failureImageWidthLabelPanel = new JPanel();

		this.failureImageWidthLabel = new JLabel();

		this.failureImageWidthField = new JTextField();

		this.failureImageWidthBox = new JPanel();

		this.failureMessageRow = new JPanel();

		this.failureMessageLabelPanel = new JPanel();

		this.failureMessageLabel = new JLabel();

		// Message spacer, box, inner box and side panels mirror the Success message group created
		// above.
		this.failureMessageSpacer = new JPanel();

		this.failureMessageBox = new JPanel();

		this.failureMessageInner = new JPanel();

		this.failureMessageLeftSpacer = new JPanel();

		this.failureMessageScroll = new JScrollPane();

		// Second editor; like the first, it is given a font and set as its scroll pane's view, and
		// nothing else is configured on it here.
		this.failureMessageEditor = new JEditorPane();

		this.failureMessageRightSpacer = new JPanel();

		this.failureFooterRow = new JPanel();

		// The panel's own BorderLayout is what lets the tabbed pane be placed in the North region
		// at the end of this method.
		setLayout(new BorderLayout());

		// The RGB value 140, 160, 210 is written out as a new Color on the containers and labels
		// below rather than taken from one shared constant, so a color change has to be made at
		// each occurrence.
		setBackground(new Color(140, 160, 210));

		this.mainTabbedPane.setBackground(new Color(140, 160, 210));

		// Value 1 is JTabbedPane.SCROLL_TAB_LAYOUT, which keeps all tabs on one line and scrolls
		// them instead of wrapping into more tab rows when space runs out.
		this.mainTabbedPane.setTabLayoutPolicy(1);

		// In the North region BorderLayout uses this preferred height as is, 1070 px, and
		// stretches the width to the panel, so the tab area is 1070 px tall regardless of the
		// window height.
		this.mainTabbedPane.setPreferredSize(new Dimension(471, 1070));

		this.paymentScroll.setBackground(new Color(140, 160, 210));

		// Value 22 is ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS: the vertical bar stays
		// visible even when every row fits in the viewport.
		this.paymentScroll.setVerticalScrollBarPolicy(22);

		// With the tabbed pane's preferred size set explicitly above, the selected tab's scroll
		// pane is laid out to fill the tab content area, so this 466 by 363 hint does not set the
		// size it is shown at.
		this.paymentScroll.setPreferredSize(new Dimension(466, 363));

		// BorderLayout with the stack in Center makes the stack fill the content panel's width, so
		// rows can widen up to their 32767 px maximum.
		this.paymentContentPanel.setLayout(new BorderLayout());

		this.paymentContentPanel.setBackground(new Color(140, 160, 210));

		// Axis 1 is BoxLayout.Y_AXIS: rows go top to bottom in add order, each given at least its
		// preferred height and at most its maximum. The stack's preferred width is its widest
		// row's, and that is the width the scroll pane compares with its viewport to decide on a
		// horizontal bar, which is left at the default as-needed policy.
		this.paymentFieldsBox.setLayout(new BoxLayout(this.paymentFieldsBox, 1));

		this.paymentFieldsBox.setBackground(new Color(140, 160, 210));

		// The text area is the row's only child and sits in Center, so the wrapped caption is laid
		// out across the row's full width.
		this.paymentIntroRow.setLayout(new BorderLayout());

		this.paymentIntroRow.setBackground(new Color(140, 160, 210));

		// Width 32767 lets the row stretch across the stack, while height 33 stops BoxLayout from
		// giving this row more than 33 px when the tab has spare height.
		this.paymentIntroRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentIntroText.setBackground(new Color(140, 160, 210));

		// Read-only, so the caption can be selected and copied but not edited; the selection color
		// set below is what marks selected text.
		this.paymentIntroText.setEditable(false);

		// Font style 0 is Font.PLAIN; every label, caption area, button and editor in this class
		// uses plain 12 point Arial.
		this.paymentIntroText.setFont(new Font("Arial", 0, 12));

		// Line wrapping plus word wrapping lets the caption break at spaces when the tab is
		// narrow, though the row's 33 px cap still bounds the height the wrapped lines can occupy.
		this.paymentIntroText.setLineWrap(true);

		this.paymentIntroText.setText("The Payment UI (User Interface) Strings are defined below: ");

		this.paymentIntroText.setWrapStyleWord(true);

		// Ten-pixel margins on every side inset the caption inside the text area itself, separate
		// from any gap the row layout adds.
		this.paymentIntroText.setMargin(new Insets(10, 10, 10, 10));

		this.paymentIntroText.setSelectionColor(new Color(100, 120, 170));

		// Center placement gives the text area the whole intro row, since no other BorderLayout
		// region is filled.
		this.paymentIntroRow.add(this.paymentIntroText, "Center");

		// First child of the Payment stack, so the caption sits at the top of the tab.
		this.paymentFieldsBox.add(this.paymentIntroRow);

		// The title row starts the labeled-row pattern: a BorderLayout strip, a West label panel
		// holding caption and field, and an empty Center box. Every later labeled row in all three
		// tabs repeats these steps with its own fields.
		this.paymentTitleRow.setLayout(new BorderLayout());

		this.paymentTitleRow.setBackground(new Color(140, 160, 210));

		this.paymentTitleRow.setMaximumSize(new Dimension(32767, 33));

		// FlowLayout(1, 10, 5) is CENTER alignment with 10 px horizontal and 5 px vertical gaps.
		// For two children the preferred width is 10 + caption width + 10 + 220 + 10, so a 40 px
		// caption gives 290 px, and the preferred height is 5 + tallest child + 5, so 29 px when
		// nothing is taller than the 19 px field.
		this.paymentTitleLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentTitleLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentTitleLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentTitleLabel.setBackground(new Color(140, 160, 210));

		this.paymentTitleLabel.setFont(new Font("Arial", 0, 12));

		this.paymentTitleLabel.setText("Title:");

		this.paymentTitleLabelPanel.add(this.paymentTitleLabel);

		// Fixed preferred size; because FlowLayout honors it, the field keeps 220 by 19 px no
		// matter how wide the row becomes.
		this.paymentTitleField.setPreferredSize(new Dimension(220, 19));

		// Added after the label, and FlowLayout places children left to right in add order, so the
		// field follows its caption.
		this.paymentTitleLabelPanel.add(this.paymentTitleField);

		// West receives the label panel's preferred width and the row's full height, so caption
		// and field stay packed at the row's left edge with FlowLayout starting them 5 px below
		// the top.
		this.paymentTitleRow.add(this.paymentTitleLabelPanel, "West");

		// The empty vertical box in Center takes the rest of the row; its preferred size is zero,
		// so it never makes the row prefer more width than the West panel.
		this.paymentTitleBox.setLayout(new BoxLayout(this.paymentTitleBox, 1));

		this.paymentTitleBox.setBackground(new Color(140, 160, 210));

		this.paymentTitleRow.add(this.paymentTitleBox, "Center");

		// Second child of the Payment stack; the order of these add calls is the top-to-bottom
		// order on screen.
		this.paymentFieldsBox.add(this.paymentTitleRow);

		// The field symbol row has a longer caption than the title row, and since the stack's
		// preferred width is its widest row's, a longer caption can widen the whole Payment
		// content.
		this.paymentFieldSymbolRow.setLayout(new BorderLayout());

		this.paymentFieldSymbolRow.setBackground(new Color(140, 160, 210));

		this.paymentFieldSymbolRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentFieldSymbolLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentFieldSymbolLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentFieldSymbolLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentFieldSymbolLabel.setBackground(new Color(140, 160, 210));

		this.paymentFieldSymbolLabel.setFont(new Font("Arial", 0, 12));

		this.paymentFieldSymbolLabel.setText("Payment Field Required Symbol:");

		this.paymentFieldSymbolLabelPanel.add(this.paymentFieldSymbolLabel);

		this.paymentFieldSymbolField.setPreferredSize(new Dimension(220, 19));

		this.paymentFieldSymbolLabelPanel.add(this.paymentFieldSymbolField);

		this.paymentFieldSymbolRow.add(this.paymentFieldSymbolLabelPanel, "West");

		this.paymentFieldSymbolBox.setLayout(new BoxLayout(this.paymentFieldSymbolBox, 1));

		this.paymentFieldSymbolBox.setBackground(new Color(140, 160, 210));

		this.paymentFieldSymbolRow.add(this.paymentFieldSymbolBox, "Center");

		// Index 2 among paymentFieldsBox's children, counting the intro row as 0.
		this.paymentFieldsBox.add(this.paymentFieldSymbolRow);

		// State row, which becomes index 3 of the Payment stack once added below.
		this.paymentStateRow.setLayout(new BorderLayout());

		this.paymentStateRow.setBackground(new Color(140, 160, 210));

		this.paymentStateRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentStateLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentStateLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentStateLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentStateLabel.setBackground(new Color(140, 160, 210));

		this.paymentStateLabel.setFont(new Font("Arial", 0, 12));

		this.paymentStateLabel.setText("State Label:");

		this.paymentStateLabelPanel.add(this.paymentStateLabel);

		this.paymentStateField.setPreferredSize(new Dimension(220, 19));

		this.paymentStateLabelPanel.add(this.paymentStateField);

		this.paymentStateRow.add(this.paymentStateLabelPanel, "West");

		this.paymentStateBox.setLayout(new BoxLayout(this.paymentStateBox, 1));

		this.paymentStateBox.setBackground(new Color(140, 160, 210));

		this.paymentStateRow.add(this.paymentStateBox, "Center");

		this.paymentFieldsBox.add(this.paymentStateRow);

		// As for each labeled row, the preferred height comes from the West panel, 5 + 19 + 5 = 29
		// px when the caption is no taller than the field. That is under the 33 px cap, so
		// BoxLayout can hand at most 4 extra px to this row when space is spare.
		this.paymentExpirationRow.setLayout(new BorderLayout());

		this.paymentExpirationRow.setBackground(new Color(140, 160, 210));

		this.paymentExpirationRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentExpirationLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentExpirationLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentExpirationLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentExpirationLabel.setBackground(new Color(140, 160, 210));

		this.paymentExpirationLabel.setFont(new Font("Arial", 0, 12));

		this.paymentExpirationLabel.setText("Credit Card Expiration Date Label:");

		this.paymentExpirationLabelPanel.add(this.paymentExpirationLabel);

		this.paymentExpirationField.setPreferredSize(new Dimension(220, 19));

		this.paymentExpirationLabelPanel.add(this.paymentExpirationField);

		this.paymentExpirationRow.add(this.paymentExpirationLabelPanel, "West");

		this.paymentExpirationBox.setLayout(new BoxLayout(this.paymentExpirationBox, 1));

		this.paymentExpirationBox.setBackground(new Color(140, 160, 210));

		this.paymentExpirationRow.add(this.paymentExpirationBox, "Center");

		this.paymentFieldsBox.add(this.paymentExpirationRow);

		// Continue row is added before the Cancel row below, so Continue appears above Cancel even
		// though the Cancel fields are declared earlier in the class.
		this.paymentContinueRow.setLayout(new BorderLayout());

		this.paymentContinueRow.setBackground(new Color(140, 160, 210));

		this.paymentContinueRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentContinueLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentContinueLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentContinueLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentContinueLabel.setBackground(new Color(140, 160, 210));

		this.paymentContinueLabel.setFont(new Font("Arial", 0, 12));

		this.paymentContinueLabel.setText("Continue Button Text:");

		this.paymentContinueLabelPanel.add(this.paymentContinueLabel);

		this.paymentContinueField.setPreferredSize(new Dimension(220, 19));

		this.paymentContinueLabelPanel.add(this.paymentContinueField);

		this.paymentContinueRow.add(this.paymentContinueLabelPanel, "West");

		this.paymentContinueBox.setLayout(new BoxLayout(this.paymentContinueBox, 1));

		this.paymentContinueBox.setBackground(new Color(140, 160, 210));

		this.paymentContinueRow.add(this.paymentContinueBox, "Center");

		this.paymentFieldsBox.add(this.paymentContinueRow);

		// Cancel row, index 6; its West panel has exactly two children, so its preferred width
		// again uses three 10 px gaps: 30 px plus the caption width plus 220.
		this.paymentCancelRow.setLayout(new BorderLayout());

		this.paymentCancelRow.setBackground(new Color(140, 160, 210));

		this.paymentCancelRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentCancelLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentCancelLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentCancelLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentCancelLabel.setBackground(new Color(140, 160, 210));

		this.paymentCancelLabel.setFont(new Font("Arial", 0, 12));

		this.paymentCancelLabel.setText("Cancel Button Text:");

		this.paymentCancelLabelPanel.add(this.paymentCancelLabel);

		this.paymentCancelField.setPreferredSize(new Dimension(220, 19));

		this.paymentCancelLabelPanel.add(this.paymentCancelField);

		this.paymentCancelRow.add(this.paymentCancelLabelPanel, "West");

		this.paymentCancelBox.setLayout(new BoxLayout(this.paymentCancelBox, 1));

		this.paymentCancelBox.setBackground(new Color(140, 160, 210));

		this.paymentCancelRow.add(this.paymentCancelBox, "Center");

		this.paymentFieldsBox.add(this.paymentCancelRow);

		// First of six instruction rows, Instr1 followed by Instr2a through Instr2e; each part is
		// its own single-line JTextField with no wrapping.
		this.paymentInstr1Row.setLayout(new BorderLayout());

		this.paymentInstr1Row.setBackground(new Color(140, 160, 210));

		this.paymentInstr1Row.setMaximumSize(new Dimension(32767, 33));

		this.paymentInstr1LabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentInstr1LabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentInstr1LabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentInstr1Label.setBackground(new Color(140, 160, 210));

		this.paymentInstr1Label.setFont(new Font("Arial", 0, 12));

		this.paymentInstr1Label.setText("Payment Instructions Line 1:");

		this.paymentInstr1LabelPanel.add(this.paymentInstr1Label);

		this.paymentInstr1Field.setPreferredSize(new Dimension(220, 19));

		this.paymentInstr1LabelPanel.add(this.paymentInstr1Field);

		this.paymentInstr1Row.add(this.paymentInstr1LabelPanel, "West");

		this.paymentInstr1Box.setLayout(new BoxLayout(this.paymentInstr1Box, 1));

		this.paymentInstr1Box.setBackground(new Color(140, 160, 210));

		this.paymentInstr1Row.add(this.paymentInstr1Box, "Center");

		this.paymentFieldsBox.add(this.paymentInstr1Row);

		// Instr2a through Instr2e are built identically and added one after another at indexes 8
		// to 12; their captions differ only in the final part number.
		this.paymentInstr2aRow.setLayout(new BorderLayout());

		this.paymentInstr2aRow.setBackground(new Color(140, 160, 210));

		this.paymentInstr2aRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentInstr2aLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentInstr2aLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentInstr2aLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentInstr2aLabel.setBackground(new Color(140, 160, 210));

		this.paymentInstr2aLabel.setFont(new Font("Arial", 0, 12));

		// The part number in the caption is the only thing telling these five rows apart on
		// screen, since sizes and layout are the same.
		this.paymentInstr2aLabel.setText("Payment Instructions Line 2 Part 1:");

		this.paymentInstr2aLabelPanel.add(this.paymentInstr2aLabel);

		this.paymentInstr2aField.setPreferredSize(new Dimension(220, 19));

		this.paymentInstr2aLabelPanel.add(this.paymentInstr2aField);

		this.paymentInstr2aRow.add(this.paymentInstr2aLabelPanel, "West");

		this.paymentInstr2aBox.setLayout(new BoxLayout(this.paymentInstr2aBox, 1));

		this.paymentInstr2aBox.setBackground(new Color(140, 160, 210));

		this.paymentInstr2aRow.add(this.paymentInstr2aBox, "Center");

		this.paymentFieldsBox.add(this.paymentInstr2aRow);

		// Second part row, index 9; same sizes and gaps as the Instr2a row.
		this.paymentInstr2bRow.setLayout(new BorderLayout());

		this.paymentInstr2bRow.setBackground(new Color(140, 160, 210));

		this.paymentInstr2bRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentInstr2bLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentInstr2bLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentInstr2bLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentInstr2bLabel.setBackground(new Color(140, 160, 210));

		this.paymentInstr2bLabel.setFont(new Font("Arial", 0, 12));

		this.paymentInstr2bLabel.setText("Payment Instructions Line 2 Part 2:");

		this.paymentInstr2bLabelPanel.add(this.paymentInstr2bLabel);

		this.paymentInstr2bField.setPreferredSize(new Dimension(220, 19));

		this.paymentInstr2bLabelPanel.add(this.paymentInstr2bField);

		this.paymentInstr2bRow.add(this.paymentInstr2bLabelPanel, "West");

		this.paymentInstr2bBox.setLayout(new BoxLayout(this.paymentInstr2bBox, 1));

		this.paymentInstr2bBox.setBackground(new Color(140, 160, 210));

		this.paymentInstr2bRow.add(this.paymentInstr2bBox, "Center");

		this.paymentFieldsBox.add(this.paymentInstr2bRow);

		// Third part row, index 10.
		this.paymentInstr2cRow.setLayout(new BorderLayout());

		this.paymentInstr2cRow.setBackground(new Color(140, 160, 210));

		this.paymentInstr2cRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentInstr2cLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentInstr2cLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentInstr2cLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentInstr2cLabel.setBackground(new Color(140, 160, 210));

		this.paymentInstr2cLabel.setFont(new Font("Arial", 0, 12));

		this.paymentInstr2cLabel.setText("Payment Instructions Line 2 Part 3:");

		this.paymentInstr2cLabelPanel.add(this.paymentInstr2cLabel);

		this.paymentInstr2cField.setPreferredSize(new Dimension(220, 19));

		this.paymentInstr2cLabelPanel.add(this.paymentInstr2cField);

		this.paymentInstr2cRow.add(this.paymentInstr2cLabelPanel, "West");

		this.paymentInstr2cBox.setLayout(new BoxLayout(this.paymentInstr2cBox, 1));

		this.paymentInstr2cBox.setBackground(new Color(140, 160, 210));

		this.paymentInstr2cRow.add(this.paymentInstr2cBox, "Center");

		this.paymentFieldsBox.add(this.paymentInstr2cRow);

		// Fourth part row, index 11; here the box is created before the label panel, which does
		// not matter because only add calls affect layout.
		this.paymentInstr2dRow.setLayout(new BorderLayout());

		this.paymentInstr2dRow.setBackground(new Color(140, 160, 210));

		this.paymentInstr2dRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentInstr2dLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentInstr2dLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentInstr2dLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentInstr2dLabel.setBackground(new Color(140, 160, 210));

		this.paymentInstr2dLabel.setFont(new Font("Arial", 0, 12));

		this.paymentInstr2dLabel.setText("Payment Instructions Line 2 Part 4:");

		this.paymentInstr2dLabelPanel.add(this.paymentInstr2dLabel);

		this.paymentInstr2dField.setPreferredSize(new Dimension(220, 19));

		this.paymentInstr2dLabelPanel.add(this.paymentInstr2dField);

		this.paymentInstr2dRow.add(this.paymentInstr2dLabelPanel, "West");

		this.paymentInstr2dBox.setLayout(new BoxLayout(this.paymentInstr2dBox, 1));

		this.paymentInstr2dBox.setBackground(new Color(140, 160, 210));

		this.paymentInstr2dRow.add(this.paymentInstr2dBox, "Center");

		this.paymentFieldsBox.add(this.paymentInstr2dRow);

		// Fifth and last part row, index 12.
		this.paymentInstr2eRow.setLayout(new BorderLayout());

		this.paymentInstr2eRow.setBackground(new Color(140, 160, 210));

		this.paymentInstr2eRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentInstr2eLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentInstr2eLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentInstr2eLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentInstr2eLabel.setBackground(new Color(140, 160, 210));

		this.paymentInstr2eLabel.setFont(new Font("Arial", 0, 12));

		this.paymentInstr2eLabel.setText("Payment Instructions Line 2 Part 5:");

		this.paymentInstr2eLabelPanel.add(this.paymentInstr2eLabel);

		this.paymentInstr2eField.setPreferredSize(new Dimension(220, 19));

		this.paymentInstr2eLabelPanel.add(this.paymentInstr2eField);

		this.paymentInstr2eRow.add(this.paymentInstr2eLabelPanel, "West");

		this.paymentInstr2eBox.setLayout(new BoxLayout(this.paymentInstr2eBox, 1));

		this.paymentInstr2eBox.setBackground(new Color(140, 160, 210));

		this.paymentInstr2eRow.add(this.paymentInstr2eBox, "Center");

		// After this add the instruction rows occupy indexes 7 to 12 of the Payment stack.
		this.paymentFieldsBox.add(this.paymentInstr2eRow);

		// Verification-code caption row, index 13; it follows the instruction parts instead of
		// sitting beside the card number row near the bottom of the stack.
		this.paymentCvvRow.setLayout(new BorderLayout());

		this.paymentCvvRow.setBackground(new Color(140, 160, 210));

		this.paymentCvvRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentCvvLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentCvvLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentCvvLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentCvvLabel.setBackground(new Color(140, 160, 210));

		this.paymentCvvLabel.setFont(new Font("Arial", 0, 12));

		this.paymentCvvLabel.setText("Credit Card Verification Code Label:");

		this.paymentCvvLabelPanel.add(this.paymentCvvLabel);

		this.paymentCvvField.setPreferredSize(new Dimension(220, 19));

		this.paymentCvvLabelPanel.add(this.paymentCvvField);

		this.paymentCvvRow.add(this.paymentCvvLabelPanel, "West");

		this.paymentCvvBox.setLayout(new BoxLayout(this.paymentCvvBox, 1));

		this.paymentCvvBox.setBackground(new Color(140, 160, 210));

		this.paymentCvvRow.add(this.paymentCvvBox, "Center");

		this.paymentFieldsBox.add(this.paymentCvvRow);

		// Refund caption row, index 14, the last row before the group of message rows.
		this.paymentRefundRow.setLayout(new BorderLayout());

		this.paymentRefundRow.setBackground(new Color(140, 160, 210));

		this.paymentRefundRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentRefundLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentRefundLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentRefundLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentRefundLabel.setBackground(new Color(140, 160, 210));

		this.paymentRefundLabel.setFont(new Font("Arial", 0, 12));

		this.paymentRefundLabel.setText("Refund Policy Label:");

		this.paymentRefundLabelPanel.add(this.paymentRefundLabel);

		this.paymentRefundField.setPreferredSize(new Dimension(220, 19));

		this.paymentRefundLabelPanel.add(this.paymentRefundField);

		this.paymentRefundRow.add(this.paymentRefundLabelPanel, "West");

		this.paymentRefundBox.setLayout(new BoxLayout(this.paymentRefundBox, 1));

		this.paymentRefundBox.setBackground(new Color(140, 160, 210));

		this.paymentRefundRow.add(this.paymentRefundBox, "Center");

		this.paymentFieldsBox.add(this.paymentRefundRow);

		this.paymentFirstNameEmptyRow.setLayout(new BorderLayout());

		this.paymentFirstNameEmptyRow.setBackground(new Color(140, 160, 210));

		this.paymentFirstNameEmptyRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentFirstNameEmptyLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentFirstNameEmptyLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentFirstNameEmptyLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentFirstNameEmptyLabel.setBackground(new Color(140, 160, 210));

		this.paymentFirstNameEmptyLabel.setFont(new Font("Arial", 0, 12));

		this.paymentFirstNameEmptyLabel.setText("First Name Data Field Empty Message:");

		this.paymentFirstNameEmptyLabelPanel.add(this.paymentFirstNameEmptyLabel);

		this.paymentFirstNameEmptyField.setPreferredSize(new Dimension(220, 19));

		this.paymentFirstNameEmptyLabelPanel.add(this.paymentFirstNameEmptyField);

		this.paymentFirstNameEmptyRow.add(this.paymentFirstNameEmptyLabelPanel, "West");

		this.paymentFirstNameEmptyBox.setLayout(new BoxLayout(this.paymentFirstNameEmptyBox, 1));

		this.paymentFirstNameEmptyBox.setBackground(new Color(140, 160, 210));

		this.paymentFirstNameEmptyRow.add(this.paymentFirstNameEmptyBox, "Center");

		this.paymentFieldsBox.add(this.paymentFirstNameEmptyRow);

		// Second message row, index 16.
		this.paymentLastNameEmptyRow.setLayout(new BorderLayout());

		this.paymentLastNameEmptyRow.setBackground(new Color(140, 160, 210));

		this.paymentLastNameEmptyRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentLastNameEmptyLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentLastNameEmptyLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentLastNameEmptyLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentLastNameEmptyLabel.setBackground(new Color(140, 160, 210));

		this.paymentLastNameEmptyLabel.setFont(new Font("Arial", 0, 12));

		this.paymentLastNameEmptyLabel.setText("Last Name Data Field Empty Message:");

		this.paymentLastNameEmptyLabelPanel.add(this.paymentLastNameEmptyLabel);

		this.paymentLastNameEmptyField.setPreferredSize(new Dimension(220, 19));

		this.paymentLastNameEmptyLabelPanel.add(this.paymentLastNameEmptyField);

		this.paymentLastNameEmptyRow.add(this.paymentLastNameEmptyLabelPanel, "West");

		this.paymentLastNameEmptyBox.setLayout(new BoxLayout(this.paymentLastNameEmptyBox, 1));

		this.paymentLastNameEmptyBox.setBackground(new Color(140, 160, 210));

		this.paymentLastNameEmptyRow.add(this.paymentLastNameEmptyBox, "Center");

		this.paymentFieldsBox.add(this.paymentLastNameEmptyRow);

		// Invalid address message row, index 17; it is added before the empty address message row,
		// which is the order shown on screen.
		this.paymentEmailInvalidRow.setLayout(new BorderLayout());

		this.paymentEmailInvalidRow.setBackground(new Color(140, 160, 210));

		this.paymentEmailInvalidRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentEmailInvalidLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentEmailInvalidLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentEmailInvalidLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentEmailInvalidLabel.setBackground(new Color(140, 160, 210));

		this.paymentEmailInvalidLabel.setFont(new Font("Arial", 0, 12));

		this.paymentEmailInvalidLabel.setText("Not a valid E-mail Address Message:");

		this.paymentEmailInvalidLabelPanel.add(this.paymentEmailInvalidLabel);

		this.paymentEmailInvalidField.setPreferredSize(new Dimension(220, 19));

		this.paymentEmailInvalidLabelPanel.add(this.paymentEmailInvalidField);

		this.paymentEmailInvalidRow.add(this.paymentEmailInvalidLabelPanel, "West");

		this.paymentEmailInvalidBox.setLayout(new BoxLayout(this.paymentEmailInvalidBox, 1));

		this.paymentEmailInvalidBox.setBackground(new Color(140, 160, 210));

		this.paymentEmailInvalidRow.add(this.paymentEmailInvalidBox, "Center");

		this.paymentFieldsBox.add(this.paymentEmailInvalidRow);

		// Empty address message row, index 18.
		this.paymentEmailEmptyRow.setLayout(new BorderLayout());

		this.paymentEmailEmptyRow.setBackground(new Color(140, 160, 210));

		this.paymentEmailEmptyRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentEmailEmptyLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentEmailEmptyLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentEmailEmptyLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentEmailEmptyLabel.setBackground(new Color(140, 160, 210));

		this.paymentEmailEmptyLabel.setFont(new Font("Arial", 0, 12));

		this.paymentEmailEmptyLabel.setText("E-mail Data Field Empty Message:");

		this.paymentEmailEmptyLabelPanel.add(this.paymentEmailEmptyLabel);

		this.paymentEmailEmptyField.setPreferredSize(new Dimension(220, 19));

		this.paymentEmailEmptyLabelPanel.add(this.paymentEmailEmptyField);

		this.paymentEmailEmptyRow.add(this.paymentEmailEmptyLabelPanel, "West");

		this.paymentEmailEmptyBox.setLayout(new BoxLayout(this.paymentEmailEmptyBox, 1));

		this.paymentEmailEmptyBox.setBackground(new Color(140, 160, 210));

		this.paymentEmailEmptyRow.add(this.paymentEmailEmptyBox, "Center");

		this.paymentFieldsBox.add(this.paymentEmailEmptyRow);

		// Street message row, index 19; its caption is long enough that this row, like the other
		// message rows, may be among the widest in the stack.
		this.paymentStreetEmptyRow.setLayout(new BorderLayout());

		this.paymentStreetEmptyRow.setBackground(new Color(140, 160, 210));

		this.paymentStreetEmptyRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentStreetEmptyLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentStreetEmptyLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentStreetEmptyLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentStreetEmptyLabel.setBackground(new Color(140, 160, 210));

		this.paymentStreetEmptyLabel.setFont(new Font("Arial", 0, 12));

		this.paymentStreetEmptyLabel.setText("Street Address Data Field Empty Message:");

		this.paymentStreetEmptyLabelPanel.add(this.paymentStreetEmptyLabel);

		this.paymentStreetEmptyField.setPreferredSize(new Dimension(220, 19));

		this.paymentStreetEmptyLabelPanel.add(this.paymentStreetEmptyField);

		this.paymentStreetEmptyRow.add(this.paymentStreetEmptyLabelPanel, "West");

		this.paymentStreetEmptyBox.setLayout(new BoxLayout(this.paymentStreetEmptyBox, 1));

		this.paymentStreetEmptyBox.setBackground(new Color(140, 160, 210));

		this.paymentStreetEmptyRow.add(this.paymentStreetEmptyBox, "Center");

		this.paymentFieldsBox.add(this.paymentStreetEmptyRow);

		// City message row, index 20.
		this.paymentCityEmptyRow.setLayout(new BorderLayout());

		this.paymentCityEmptyRow.setBackground(new Color(140, 160, 210));

		this.paymentCityEmptyRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentCityEmptyLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentCityEmptyLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentCityEmptyLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentCityEmptyLabel.setBackground(new Color(140, 160, 210));

		this.paymentCityEmptyLabel.setFont(new Font("Arial", 0, 12));

		this.paymentCityEmptyLabel.setText("City Data Field Empty Message:");

		this.paymentCityEmptyLabelPanel.add(this.paymentCityEmptyLabel);

		this.paymentCityEmptyField.setPreferredSize(new Dimension(220, 19));

		this.paymentCityEmptyLabelPanel.add(this.paymentCityEmptyField);

		this.paymentCityEmptyRow.add(this.paymentCityEmptyLabelPanel, "West");

		this.paymentCityEmptyBox.setLayout(new BoxLayout(this.paymentCityEmptyBox, 1));

		this.paymentCityEmptyBox.setBackground(new Color(140, 160, 210));

		this.paymentCityEmptyRow.add(this.paymentCityEmptyBox, "Center");

		this.paymentFieldsBox.add(this.paymentCityEmptyRow);

		// Zip message row, index 21.
		this.paymentZipEmptyRow.setLayout(new BorderLayout());

		this.paymentZipEmptyRow.setBackground(new Color(140, 160, 210));

		this.paymentZipEmptyRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentZipEmptyLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentZipEmptyLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentZipEmptyLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentZipEmptyLabel.setBackground(new Color(140, 160, 210));

		this.paymentZipEmptyLabel.setFont(new Font("Arial", 0, 12));

		this.paymentZipEmptyLabel.setText("Zip Code Data Field Empty Message:");

		this.paymentZipEmptyLabelPanel.add(this.paymentZipEmptyLabel);

		this.paymentZipEmptyField.setPreferredSize(new Dimension(220, 19));

		this.paymentZipEmptyLabelPanel.add(this.paymentZipEmptyField);

		this.paymentZipEmptyRow.add(this.paymentZipEmptyLabelPanel, "West");

		this.paymentZipEmptyBox.setLayout(new BoxLayout(this.paymentZipEmptyBox, 1));

		this.paymentZipEmptyBox.setBackground(new Color(140, 160, 210));

		this.paymentZipEmptyRow.add(this.paymentZipEmptyBox, "Center");

		this.paymentFieldsBox.add(this.paymentZipEmptyRow);

		// Incomplete card number message row, index 22.
		this.paymentIncompleteCardRow.setLayout(new BorderLayout());

		this.paymentIncompleteCardRow.setBackground(new Color(140, 160, 210));

		this.paymentIncompleteCardRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentIncompleteCardLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentIncompleteCardLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentIncompleteCardLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentIncompleteCardLabel.setBackground(new Color(140, 160, 210));

		this.paymentIncompleteCardLabel.setFont(new Font("Arial", 0, 12));

		this.paymentIncompleteCardLabel.setText("Incomplete Credit Card Number Message:");

		this.paymentIncompleteCardLabelPanel.add(this.paymentIncompleteCardLabel);

		this.paymentIncompleteCardField.setPreferredSize(new Dimension(220, 19));

		this.paymentIncompleteCardLabelPanel.add(this.paymentIncompleteCardField);

		this.paymentIncompleteCardRow.add(this.paymentIncompleteCardLabelPanel, "West");

		this.paymentIncompleteCardBox.setLayout(new BoxLayout(this.paymentIncompleteCardBox, 1));

		this.paymentIncompleteCardBox.setBackground(new Color(140, 160, 210));

		this.paymentIncompleteCardRow.add(this.paymentIncompleteCardBox, "Center");

		this.paymentFieldsBox.add(this.paymentIncompleteCardRow);

		// Its caption is the longest in the Payment tab by character count, so this row is the
		// likeliest to set the stack's preferred width. For example, a 340 px caption gives 10 +
		// 340 + 10 + 220 + 10 = 590 px, wider than the 466 px scroll hint, and the as-needed
		// horizontal bar appears whenever the viewport is narrower than that.
		this.paymentCvvEmptyRow.setLayout(new BorderLayout());

		this.paymentCvvEmptyRow.setBackground(new Color(140, 160, 210));

		this.paymentCvvEmptyRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentCvvEmptyLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentCvvEmptyLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentCvvEmptyLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentCvvEmptyLabel.setBackground(new Color(140, 160, 210));

		this.paymentCvvEmptyLabel.setFont(new Font("Arial", 0, 12));

		this.paymentCvvEmptyLabel.setText("Credit Card Verification Code Data Field Empty Message:");

		this.paymentCvvEmptyLabelPanel.add(this.paymentCvvEmptyLabel);

		this.paymentCvvEmptyField.setPreferredSize(new Dimension(220, 19));

		this.paymentCvvEmptyLabelPanel.add(this.paymentCvvEmptyField);

		this.paymentCvvEmptyRow.add(this.paymentCvvEmptyLabelPanel, "West");

		this.paymentCvvEmptyBox.setLayout(new BoxLayout(this.paymentCvvEmptyBox, 1));

		this.paymentCvvEmptyBox.setBackground(new Color(140, 160, 210));

		this.paymentCvvEmptyRow.add(this.paymentCvvEmptyBox, "Center");

		// Index 23, closing the run of message rows.
		this.paymentFieldsBox.add(this.paymentCvvEmptyRow);

		// Caption rows for the customer entry fields start here and fill indexes 24 to 33. Their
		// panel and box names end in LabelRow, LabelPanel and LabelBox, while the Country, Method,
		// CardNumber and Intl rows drop Label from those names.
		this.paymentFirstNameLabelRow.setLayout(new BorderLayout());

		this.paymentFirstNameLabelRow.setBackground(new Color(140, 160, 210));

		this.paymentFirstNameLabelRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentFirstNameLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentFirstNameLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentFirstNameLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentFirstNameLabel.setBackground(new Color(140, 160, 210));

		this.paymentFirstNameLabel.setFont(new Font("Arial", 0, 12));

		this.paymentFirstNameLabel.setText("First Name Label:");

		this.paymentFirstNameLabelPanel.add(this.paymentFirstNameLabel);

		this.paymentFirstNameField.setPreferredSize(new Dimension(220, 19));

		this.paymentFirstNameLabelPanel.add(this.paymentFirstNameField);

		this.paymentFirstNameLabelRow.add(this.paymentFirstNameLabelPanel, "West");

		this.paymentFirstNameLabelBox.setLayout(new BoxLayout(this.paymentFirstNameLabelBox, 1));

		this.paymentFirstNameLabelBox.setBackground(new Color(140, 160, 210));

		this.paymentFirstNameLabelRow.add(this.paymentFirstNameLabelBox, "Center");

		this.paymentFieldsBox.add(this.paymentFirstNameLabelRow);

		// Last name caption row, index 25.
		this.paymentLastNameLabelRow.setLayout(new BorderLayout());

		this.paymentLastNameLabelRow.setBackground(new Color(140, 160, 210));

		this.paymentLastNameLabelRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentLastNameLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentLastNameLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentLastNameLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentLastNameLabel.setBackground(new Color(140, 160, 210));

		this.paymentLastNameLabel.setFont(new Font("Arial", 0, 12));

		this.paymentLastNameLabel.setText("Last Name Label:");

		this.paymentLastNameLabelPanel.add(this.paymentLastNameLabel);

		this.paymentLastNameField.setPreferredSize(new Dimension(220, 19));

		this.paymentLastNameLabelPanel.add(this.paymentLastNameField);

		this.paymentLastNameLabelRow.add(this.paymentLastNameLabelPanel, "West");

		this.paymentLastNameLabelBox.setLayout(new BoxLayout(this.paymentLastNameLabelBox, 1));

		this.paymentLastNameLabelBox.setBackground(new Color(140, 160, 210));

		this.paymentLastNameLabelRow.add(this.paymentLastNameLabelBox, "Center");

		this.paymentFieldsBox.add(this.paymentLastNameLabelRow);

		// Address caption row, index 26.
		this.paymentEmailLabelRow.setLayout(new BorderLayout());

		this.paymentEmailLabelRow.setBackground(new Color(140, 160, 210));

		this.paymentEmailLabelRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentEmailLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentEmailLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentEmailLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentEmailLabel.setBackground(new Color(140, 160, 210));

		this.paymentEmailLabel.setFont(new Font("Arial", 0, 12));

		this.paymentEmailLabel.setText("E-mail Address Label:");

		this.paymentEmailLabelPanel.add(this.paymentEmailLabel);

		this.paymentEmailField.setPreferredSize(new Dimension(220, 19));

		this.paymentEmailLabelPanel.add(this.paymentEmailField);

		this.paymentEmailLabelRow.add(this.paymentEmailLabelPanel, "West");

		this.paymentEmailLabelBox.setLayout(new BoxLayout(this.paymentEmailLabelBox, 1));

		this.paymentEmailLabelBox.setBackground(new Color(140, 160, 210));

		this.paymentEmailLabelRow.add(this.paymentEmailLabelBox, "Center");

		this.paymentFieldsBox.add(this.paymentEmailLabelRow);

		// Street caption row, index 27.
		this.paymentStreetLabelRow.setLayout(new BorderLayout());

		this.paymentStreetLabelRow.setBackground(new Color(140, 160, 210));

		this.paymentStreetLabelRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentStreetLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentStreetLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentStreetLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentStreetLabel.setBackground(new Color(140, 160, 210));

		this.paymentStreetLabel.setFont(new Font("Arial", 0, 12));

		this.paymentStreetLabel.setText("Street Address Label:");

		this.paymentStreetLabelPanel.add(this.paymentStreetLabel);

		this.paymentStreetField.setPreferredSize(new Dimension(220, 19));

		this.paymentStreetLabelPanel.add(this.paymentStreetField);

		this.paymentStreetLabelRow.add(this.paymentStreetLabelPanel, "West");

		this.paymentStreetLabelBox.setLayout(new BoxLayout(this.paymentStreetLabelBox, 1));

		this.paymentStreetLabelBox.setBackground(new Color(140, 160, 210));

		this.paymentStreetLabelRow.add(this.paymentStreetLabelBox, "Center");

		this.paymentFieldsBox.add(this.paymentStreetLabelRow);

		// City caption row, index 28.
		this.paymentCityLabelRow.setLayout(new BorderLayout());

		this.paymentCityLabelRow.setBackground(new Color(140, 160, 210));

		this.paymentCityLabelRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentCityLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentCityLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentCityLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentCityLabel.setBackground(new Color(140, 160, 210));

		this.paymentCityLabel.setFont(new Font("Arial", 0, 12));

		this.paymentCityLabel.setText("City Label:");

		this.paymentCityLabelPanel.add(this.paymentCityLabel);

		this.paymentCityField.setPreferredSize(new Dimension(220, 19));

		this.paymentCityLabelPanel.add(this.paymentCityField);

		this.paymentCityLabelRow.add(this.paymentCityLabelPanel, "West");

		this.paymentCityLabelBox.setLayout(new BoxLayout(this.paymentCityLabelBox, 1));

		this.paymentCityLabelBox.setBackground(new Color(140, 160, 210));

		this.paymentCityLabelRow.add(this.paymentCityLabelBox, "Center");

		this.paymentFieldsBox.add(this.paymentCityLabelRow);

		// The country row uses paymentCountryPanel and paymentCountryBox, names without Label, but
		// is built exactly like its neighbors; index 29.
		this.paymentCountryRow.setLayout(new BorderLayout());

		this.paymentCountryRow.setBackground(new Color(140, 160, 210));

		this.paymentCountryRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentCountryPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentCountryPanel.setBackground(new Color(140, 160, 210));

		this.paymentCountryPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentCountryLabel.setBackground(new Color(140, 160, 210));

		this.paymentCountryLabel.setFont(new Font("Arial", 0, 12));

		this.paymentCountryLabel.setText("Country Label:");

		this.paymentCountryPanel.add(this.paymentCountryLabel);

		this.paymentCountryField.setPreferredSize(new Dimension(220, 19));

		this.paymentCountryPanel.add(this.paymentCountryField);

		this.paymentCountryRow.add(this.paymentCountryPanel, "West");

		this.paymentCountryBox.setLayout(new BoxLayout(this.paymentCountryBox, 1));

		this.paymentCountryBox.setBackground(new Color(140, 160, 210));

		this.paymentCountryRow.add(this.paymentCountryBox, "Center");

		this.paymentFieldsBox.add(this.paymentCountryRow);

		// Zip caption row, index 30.
		this.paymentZipLabelRow.setLayout(new BorderLayout());

		this.paymentZipLabelRow.setBackground(new Color(140, 160, 210));

		this.paymentZipLabelRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentZipLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentZipLabelPanel.setBackground(new Color(140, 160, 210));

		this.paymentZipLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentZipLabel.setBackground(new Color(140, 160, 210));

		this.paymentZipLabel.setFont(new Font("Arial", 0, 12));

		this.paymentZipLabel.setText("Zip Code Label:");

		this.paymentZipLabelPanel.add(this.paymentZipLabel);

		this.paymentZipField.setPreferredSize(new Dimension(220, 19));

		this.paymentZipLabelPanel.add(this.paymentZipField);

		this.paymentZipLabelRow.add(this.paymentZipLabelPanel, "West");

		this.paymentZipLabelBox.setLayout(new BoxLayout(this.paymentZipLabelBox, 1));

		this.paymentZipLabelBox.setBackground(new Color(140, 160, 210));

		this.paymentZipLabelRow.add(this.paymentZipLabelBox, "Center");

		this.paymentFieldsBox.add(this.paymentZipLabelRow);

		// Payment method caption row, index 31.
		this.paymentMethodRow.setLayout(new BorderLayout());

		this.paymentMethodRow.setBackground(new Color(140, 160, 210));

		this.paymentMethodRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentMethodPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentMethodPanel.setBackground(new Color(140, 160, 210));

		this.paymentMethodPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentMethodLabel.setBackground(new Color(140, 160, 210));

		this.paymentMethodLabel.setFont(new Font("Arial", 0, 12));

		this.paymentMethodLabel.setText("Payment Method Label:");

		this.paymentMethodPanel.add(this.paymentMethodLabel);

		this.paymentMethodField.setPreferredSize(new Dimension(220, 19));

		this.paymentMethodPanel.add(this.paymentMethodField);

		this.paymentMethodRow.add(this.paymentMethodPanel, "West");

		this.paymentMethodBox.setLayout(new BoxLayout(this.paymentMethodBox, 1));

		this.paymentMethodBox.setBackground(new Color(140, 160, 210));

		this.paymentMethodRow.add(this.paymentMethodBox, "Center");

		this.paymentFieldsBox.add(this.paymentMethodRow);

		// Card number caption row, index 32.
		this.paymentCardNumberRow.setLayout(new BorderLayout());

		this.paymentCardNumberRow.setBackground(new Color(140, 160, 210));

		this.paymentCardNumberRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentCardNumberPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentCardNumberPanel.setBackground(new Color(140, 160, 210));

		this.paymentCardNumberPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentCardNumberLabel.setBackground(new Color(140, 160, 210));

		this.paymentCardNumberLabel.setFont(new Font("Arial", 0, 12));

		this.paymentCardNumberLabel.setText("Credit Card Number Label:");

		this.paymentCardNumberPanel.add(this.paymentCardNumberLabel);

		this.paymentCardNumberField.setPreferredSize(new Dimension(220, 19));

		this.paymentCardNumberPanel.add(this.paymentCardNumberField);

		this.paymentCardNumberRow.add(this.paymentCardNumberPanel, "West");

		this.paymentCardNumberBox.setLayout(new BoxLayout(this.paymentCardNumberBox, 1));

		this.paymentCardNumberBox.setBackground(new Color(140, 160, 210));

		this.paymentCardNumberRow.add(this.paymentCardNumberBox, "Center");

		this.paymentFieldsBox.add(this.paymentCardNumberRow);

		// The row captioned INT for Orders Outside US Label: is the last labeled row of the
		// Payment tab, at index 33.
		this.paymentIntlRow.setLayout(new BorderLayout());

		this.paymentIntlRow.setBackground(new Color(140, 160, 210));

		this.paymentIntlRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentIntlPanel.setLayout(new FlowLayout(1, 10, 5));

		this.paymentIntlPanel.setBackground(new Color(140, 160, 210));

		this.paymentIntlPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.paymentIntlLabel.setBackground(new Color(140, 160, 210));

		this.paymentIntlLabel.setFont(new Font("Arial", 0, 12));

		this.paymentIntlLabel.setText("INT for Orders Outside US Label:");

		this.paymentIntlPanel.add(this.paymentIntlLabel);

		this.paymentIntlField.setPreferredSize(new Dimension(220, 19));

		this.paymentIntlPanel.add(this.paymentIntlField);

		this.paymentIntlRow.add(this.paymentIntlPanel, "West");

		this.paymentIntlBox.setLayout(new BoxLayout(this.paymentIntlBox, 1));

		this.paymentIntlBox.setBackground(new Color(140, 160, 210));

		this.paymentIntlRow.add(this.paymentIntlBox, "Center");

		// After this add the Payment stack holds the intro row plus 33 labeled rows; at about 29
		// px each the labeled rows alone prefer 33 × 29 = 957 px, far more than a 363 px viewport,
		// which is why the vertical bar is always in use here.
		this.paymentFieldsBox.add(this.paymentIntlRow);

		// The bottom row has no West panel, only an empty box, so its preferred height is 0 and it
		// gets height only from spare space that BoxLayout shares out, at most 33 px.
		this.paymentBottomRow.setLayout(new BorderLayout());

		this.paymentBottomRow.setBackground(new Color(140, 160, 210));

		this.paymentBottomRow.setMaximumSize(new Dimension(32767, 33));

		this.paymentBottomBox.setLayout(new BoxLayout(this.paymentBottomBox, 1));

		this.paymentBottomBox.setBackground(new Color(140, 160, 210));

		this.paymentBottomRow.add(this.paymentBottomBox, "Center");

		// Index 34, directly after the last labeled row.
		this.paymentFieldsBox.add(this.paymentBottomRow);

		// FlowLayout(0, 10, 5) is LEFT alignment; empty, it prefers 10 + 10 = 20 px of width and 5
		// + 5 = 10 px of height.
		this.paymentSpacer.setLayout(new FlowLayout(0, 10, 5));

		this.paymentSpacer.setBackground(new Color(140, 160, 210));

		// The 20 px height cap lets the spacer grow by at most 10 px beyond its preferred height
		// when the stack has spare room.
		this.paymentSpacer.setMaximumSize(new Dimension(32767, 20));

		// Last child of the Payment stack, index 35.
		this.paymentFieldsBox.add(this.paymentSpacer);

		// Only the Center region of the content panel is used, so the stack takes the panel's full
		// area.
		this.paymentContentPanel.add(this.paymentFieldsBox, "Center");

		// Making the content panel the viewport view is what lets the scroll pane move it; it is
		// not added as an ordinary child.
		this.paymentScroll.setViewportView(this.paymentContentPanel);

		// First tab, index 0; the tab title comes from this addTab call, not from the scroll pane.
		this.mainTabbedPane.addTab("Payment", this.paymentScroll);

		// The Success scroll pane gets the same always-visible vertical bar but no preferred size,
		// so its size comes wholly from the tabbed pane's content area.
		this.successScroll.setBackground(new Color(140, 160, 210));

		this.successScroll.setVerticalScrollBarPolicy(22);

		// Same BorderLayout wrapper as the Payment content panel, with the stack going in Center.
		this.successContentPanel.setLayout(new BorderLayout());

		this.successContentPanel.setBackground(new Color(140, 160, 210));

		// Vertical stack for the Success tab; rows appear in the order of the add calls that
		// follow.
		this.successFieldsBox.setLayout(new BoxLayout(this.successFieldsBox, 1));

		this.successFieldsBox.setBackground(new Color(140, 160, 210));

		// Success intro row: same 33 px height cap and Center text area as the Payment intro row.
		this.successIntroRow.setLayout(new BorderLayout());

		this.successIntroRow.setBackground(new Color(140, 160, 210));

		this.successIntroRow.setMaximumSize(new Dimension(32767, 33));

		this.successIntroText.setBackground(new Color(140, 160, 210));

		this.successIntroText.setEditable(false);

		this.successIntroText.setFont(new Font("Arial", 0, 12));

		this.successIntroText.setLineWrap(true);

		this.successIntroText.setText("The Successful Payment UI (User Interface) Strings are defined below.");

		this.successIntroText.setWrapStyleWord(true);

		this.successIntroText.setMargin(new Insets(10, 10, 10, 10));

		this.successIntroText.setSelectionColor(new Color(100, 120, 170));

		this.successIntroRow.add(this.successIntroText, "Center");

		// Index 0 of the Success stack.
		this.successFieldsBox.add(this.successIntroRow);

		// Success title row, index 1. The Success and Failure stacks each hold nine labeled rows
		// before their message group.
		this.successTitleRow.setLayout(new BorderLayout());

		this.successTitleRow.setBackground(new Color(140, 160, 210));

		this.successTitleRow.setMaximumSize(new Dimension(32767, 33));

		this.successTitleLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.successTitleLabelPanel.setBackground(new Color(140, 160, 210));

		this.successTitleLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.successTitleLabel.setBackground(new Color(140, 160, 210));

		this.successTitleLabel.setFont(new Font("Arial", 0, 12));

		this.successTitleLabel.setText("Title:");

		this.successTitleLabelPanel.add(this.successTitleLabel);

		this.successTitleField.setPreferredSize(new Dimension(220, 19));

		this.successTitleLabelPanel.add(this.successTitleField);

		this.successTitleRow.add(this.successTitleLabelPanel, "West");

		this.successTitleBox.setLayout(new BoxLayout(this.successTitleBox, 1));

		this.successTitleBox.setBackground(new Color(140, 160, 210));

		this.successTitleRow.add(this.successTitleBox, "Center");

		// Title row added first after the intro caption.
		this.successFieldsBox.add(this.successTitleRow);

		// Header caption row, index 2.
		this.successHeaderRow.setLayout(new BorderLayout());

		this.successHeaderRow.setBackground(new Color(140, 160, 210));

		this.successHeaderRow.setMaximumSize(new Dimension(32767, 33));

		this.successHeaderLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.successHeaderLabelPanel.setBackground(new Color(140, 160, 210));

		this.successHeaderLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.successHeaderLabel.setBackground(new Color(140, 160, 210));

		this.successHeaderLabel.setFont(new Font("Arial", 0, 12));

		this.successHeaderLabel.setText("Header Description:");

		this.successHeaderLabelPanel.add(this.successHeaderLabel);

		this.successHeaderField.setPreferredSize(new Dimension(220, 19));

		this.successHeaderLabelPanel.add(this.successHeaderField);

		this.successHeaderRow.add(this.successHeaderLabelPanel, "West");

		this.successHeaderBox.setLayout(new BoxLayout(this.successHeaderBox, 1));

		this.successHeaderBox.setBackground(new Color(140, 160, 210));

		this.successHeaderRow.add(this.successHeaderBox, "Center");

		this.successFieldsBox.add(this.successHeaderRow);

		// Order caption row, index 3.
		this.successOrderIdRow.setLayout(new BorderLayout());

		this.successOrderIdRow.setBackground(new Color(140, 160, 210));

		this.successOrderIdRow.setMaximumSize(new Dimension(32767, 33));

		this.successOrderIdLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.successOrderIdLabelPanel.setBackground(new Color(140, 160, 210));

		this.successOrderIdLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.successOrderIdLabel.setBackground(new Color(140, 160, 210));

		this.successOrderIdLabel.setFont(new Font("Arial", 0, 12));

		this.successOrderIdLabel.setText("Order ID Label:");

		this.successOrderIdLabelPanel.add(this.successOrderIdLabel);

		this.successOrderIdField.setPreferredSize(new Dimension(220, 19));

		this.successOrderIdLabelPanel.add(this.successOrderIdField);

		this.successOrderIdRow.add(this.successOrderIdLabelPanel, "West");

		this.successOrderIdBox.setLayout(new BoxLayout(this.successOrderIdBox, 1));

		this.successOrderIdBox.setBackground(new Color(140, 160, 210));

		this.successOrderIdRow.add(this.successOrderIdBox, "Center");

		this.successFieldsBox.add(this.successOrderIdRow);

		// Full name caption row, index 4.
		this.successFullNameRow.setLayout(new BorderLayout());

		this.successFullNameRow.setBackground(new Color(140, 160, 210));

		this.successFullNameRow.setMaximumSize(new Dimension(32767, 33));

		this.successFullNameLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.successFullNameLabelPanel.setBackground(new Color(140, 160, 210));

		this.successFullNameLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.successFullNameLabel.setBackground(new Color(140, 160, 210));

		this.successFullNameLabel.setFont(new Font("Arial", 0, 12));

		this.successFullNameLabel.setText("Full Name Label:");

		this.successFullNameLabelPanel.add(this.successFullNameLabel);

		this.successFullNameField.setPreferredSize(new Dimension(220, 19));

		this.successFullNameLabelPanel.add(this.successFullNameField);

		this.successFullNameRow.add(this.successFullNameLabelPanel, "West");

		this.successFullNameBox.setLayout(new BoxLayout(this.successFullNameBox, 1));

		this.successFullNameBox.setBackground(new Color(140, 160, 210));

		this.successFullNameRow.add(this.successFullNameBox, "Center");

		this.successFieldsBox.add(this.successFullNameRow);

		// Payment method caption row, index 5; its caption is the longest of the Success tab's
		// labeled rows by character count, so it is the likeliest of them to set the stack's
		// preferred width.
		this.successPaymentMethodRow.setLayout(new BorderLayout());

		this.successPaymentMethodRow.setBackground(new Color(140, 160, 210));

		this.successPaymentMethodRow.setMaximumSize(new Dimension(32767, 33));

		this.successPaymentMethodLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.successPaymentMethodLabelPanel.setBackground(new Color(140, 160, 210));

		this.successPaymentMethodLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.successPaymentMethodLabel.setBackground(new Color(140, 160, 210));

		this.successPaymentMethodLabel.setFont(new Font("Arial", 0, 12));

		this.successPaymentMethodLabel.setText("Payment Method (Credit Card Type) Label:");

		this.successPaymentMethodLabelPanel.add(this.successPaymentMethodLabel);

		this.successPaymentMethodField.setPreferredSize(new Dimension(220, 19));

		this.successPaymentMethodLabelPanel.add(this.successPaymentMethodField);

		this.successPaymentMethodRow.add(this.successPaymentMethodLabelPanel, "West");

		this.successPaymentMethodBox.setLayout(new BoxLayout(this.successPaymentMethodBox, 1));

		this.successPaymentMethodBox.setBackground(new Color(140, 160, 210));

		this.successPaymentMethodRow.add(this.successPaymentMethodBox, "Center");

		this.successFieldsBox.add(this.successPaymentMethodRow);

		// Total caption row, index 6.
		this.successTotalRow.setLayout(new BorderLayout());

		this.successTotalRow.setBackground(new Color(140, 160, 210));

		this.successTotalRow.setMaximumSize(new Dimension(32767, 33));

		this.successTotalLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.successTotalLabelPanel.setBackground(new Color(140, 160, 210));

		this.successTotalLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.successTotalLabel.setBackground(new Color(140, 160, 210));

		this.successTotalLabel.setFont(new Font("Arial", 0, 12));

		this.successTotalLabel.setText("Total Amount Billed Label:");

		this.successTotalLabelPanel.add(this.successTotalLabel);

		this.successTotalField.setPreferredSize(new Dimension(220, 19));

		this.successTotalLabelPanel.add(this.successTotalField);

		this.successTotalRow.add(this.successTotalLabelPanel, "West");

		this.successTotalBox.setLayout(new BoxLayout(this.successTotalBox, 1));

		this.successTotalBox.setBackground(new Color(140, 160, 210));

		this.successTotalRow.add(this.successTotalBox, "Center");

		this.successFieldsBox.add(this.successTotalRow);

		// The image location row is the only Success row whose West panel has three children,
		// caption, 220 px field and Choose button, so its preferred width uses four 10 px gaps: 10
		// + caption + 10 + 220 + 10 + button + 10.
		this.successImageLocRow.setLayout(new BorderLayout());

		this.successImageLocRow.setBackground(new Color(140, 160, 210));

		this.successImageLocRow.setMaximumSize(new Dimension(32767, 33));

		this.successImageLocLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.successImageLocLabelPanel.setBackground(new Color(140, 160, 210));

		this.successImageLocLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.successImageLocLabel.setBackground(new Color(140, 160, 210));

		this.successImageLocLabel.setFont(new Font("Arial", 0, 12));

		this.successImageLocLabel.setText("Image Location:");

		this.successImageLocLabelPanel.add(this.successImageLocLabel);

		this.successImageLocField.setPreferredSize(new Dimension(220, 19));

		this.successImageLocLabelPanel.add(this.successImageLocField);

		// Button text uses the same plain 12 point Arial as the labels.
		this.successChooseButton.setFont(new Font("Arial", 0, 12));

		this.successChooseButton.setText("Choose...");

		// Added last, so the button sits to the right of the field in the FlowLayout.
		this.successImageLocLabelPanel.add(this.successChooseButton);

		this.successImageLocRow.add(this.successImageLocLabelPanel, "West");

		this.successImageLocBox.setLayout(new BoxLayout(this.successImageLocBox, 1));

		this.successImageLocBox.setBackground(new Color(140, 160, 210));

		this.successImageLocRow.add(this.successImageLocBox, "Center");

		// Image location row becomes index 7.
		this.successFieldsBox.add(this.successImageLocRow);

		// The height and width rows, indexes 8 and 9, use the same plain JTextField as the caption
		// rows.
		this.successImageHeightRow.setLayout(new BorderLayout());

		this.successImageHeightRow.setBackground(new Color(140, 160, 210));

		this.successImageHeightRow.setMaximumSize(new Dimension(32767, 33));

		this.successImageHeightLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.successImageHeightLabelPanel.setBackground(new Color(140, 160, 210));

		this.successImageHeightLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.successImageHeightLabel.setBackground(new Color(140, 160, 210));

		this.successImageHeightLabel.setFont(new Font("Arial", 0, 12));

		this.successImageHeightLabel.setText("Image Height:");

		this.successImageHeightLabelPanel.add(this.successImageHeightLabel);

		this.successImageHeightField.setPreferredSize(new Dimension(220, 19));

		this.successImageHeightLabelPanel.add(this.successImageHeightField);

		this.successImageHeightRow.add(this.successImageHeightLabelPanel, "West");

		this.successImageHeightBox.setLayout(new BoxLayout(this.successImageHeightBox, 1));

		this.successImageHeightBox.setBackground(new Color(140, 160, 210));

		this.successImageHeightRow.add(this.successImageHeightBox, "Center");

		this.successFieldsBox.add(this.successImageHeightRow);

		// Image width row, index 9, the last labeled row of the Success tab.
		this.successImageWidthRow.setLayout(new BorderLayout());

		this.successImageWidthRow.setBackground(new Color(140, 160, 210));

		this.successImageWidthRow.setMaximumSize(new Dimension(32767, 33));

		this.successImageWidthLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.successImageWidthLabelPanel.setBackground(new Color(140, 160, 210));

		this.successImageWidthLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.successImageWidthLabel.setBackground(new Color(140, 160, 210));

		this.successImageWidthLabel.setFont(new Font("Arial", 0, 12));

		this.successImageWidthLabel.setText("Image Width:");

		this.successImageWidthLabelPanel.add(this.successImageWidthLabel);

		this.successImageWidthField.setPreferredSize(new Dimension(220, 19));

		this.successImageWidthLabelPanel.add(this.successImageWidthField);

		this.successImageWidthRow.add(this.successImageWidthLabelPanel, "West");

		this.successImageWidthBox.setLayout(new BoxLayout(this.successImageWidthBox, 1));

		this.successImageWidthBox.setBackground(new Color(140, 160, 210));

		this.successImageWidthRow.add(this.successImageWidthBox, "Center");

		// Nine labeled rows now follow the intro row; the message group comes next.
		this.successFieldsBox.add(this.successImageWidthRow);

		// The message row differs from the labeled rows: a left-aligned FlowLayout holding a
		// fixed-size caption panel and an empty spacer, capped at 20 px tall. The editor itself
		// goes in the separate message box added after this row.
		this.successMessageRow.setLayout(new FlowLayout(0, 10, 5));

		this.successMessageRow.setBackground(new Color(140, 160, 210));

		this.successMessageRow.setMaximumSize(new Dimension(32767, 20));

		// BorderLayout(10, 10) with the label alone in Center; BorderLayout gaps apply only
		// between filled regions, so with one child they add nothing.
		this.successMessageLabelPanel.setLayout(new BorderLayout(10, 10));

		this.successMessageLabelPanel.setBackground(new Color(140, 160, 210));

		// Minimum, preferred and maximum widths are all 200 px, pinning this panel's width in the
		// FlowLayout whatever the caption length; the 15 px height matches the label's.
		this.successMessageLabelPanel.setMaximumSize(new Dimension(200, Integer.MAX_VALUE));

		this.successMessageLabelPanel.setMinimumSize(new Dimension(200, 15));

		this.successMessageLabelPanel.setPreferredSize(new Dimension(200, 15));

		this.successMessageLabel.setBackground(new Color(140, 160, 210));

		this.successMessageLabel.setFont(new Font("Arial", 0, 12));

		this.successMessageLabel.setText("Payment Success Message:");

		// The label is also pinned at 200 by 15 px, so a caption wider than 200 px is shortened
		// with an ellipsis by the label UI instead of widening the row.
		this.successMessageLabel.setMaximumSize(new Dimension(200, 15));

		this.successMessageLabel.setMinimumSize(new Dimension(200, 15));

		this.successMessageLabel.setPreferredSize(new Dimension(200, 15));

		this.successMessageLabelPanel.add(this.successMessageLabel, "Center");

		this.successMessageRow.add(this.successMessageLabelPanel);

		// Empty vertical box after the caption panel; its preferred size is 0 by 0, so the row's
		// preferred width is 10 + 200 + 10 + 0 + 10 = 230 px and its preferred height is 5 + 15 +
		// 5 = 25 px.
		this.successMessageSpacer.setLayout(new BoxLayout(this.successMessageSpacer, 1));

		this.successMessageSpacer.setBackground(new Color(140, 160, 210));

		this.successMessageRow.add(this.successMessageSpacer);

		// Message row is index 10 of the Success stack.
		this.successFieldsBox.add(this.successMessageRow);

		// The message box is a vertical BoxLayout capped at 100 px tall, and inside the stack this
		// cap, not the editor's 310 px preferred height, bounds how tall the editor area can be.
		this.successMessageBox.setLayout(new BoxLayout(this.successMessageBox, 1));

		this.successMessageBox.setBackground(new Color(140, 160, 210));

		this.successMessageBox.setMaximumSize(new Dimension(32767, 100));

		// Preferred 300 by 100 px is what this box contributes to the stack's preferred width and
		// height.
		this.successMessageBox.setPreferredSize(new Dimension(300, 100));

		// Axis 0 is BoxLayout.X_AXIS: left spacer, scroll pane and right spacer are placed left to
		// right in add order.
		this.successMessageInner.setLayout(new BoxLayout(this.successMessageInner, 0));

		this.successMessageInner.setBackground(new Color(140, 160, 210));

		// The explicit 200 by 21 px preferred size replaces the value BoxLayout would compute from
		// the children, so the enclosing message box sees 200 by 21, not the scroll pane's 485 by
		// 310.
		this.successMessageInner.setPreferredSize(new Dimension(200, 21));

		this.successMessageLeftSpacer.setBackground(new Color(140, 160, 210));

		// Maximum 10 by 10 px equals the empty panel's preferred size, so this spacer stays a
		// fixed 10 px indent and never takes spare width.
		this.successMessageLeftSpacer.setMaximumSize(new Dimension(10, 10));

		// Left spacer added first, so it sits to the left of the editor.
		this.successMessageInner.add(this.successMessageLeftSpacer);

		this.successMessageScroll.setBackground(new Color(140, 160, 210));

		// Value 32 is HORIZONTAL_SCROLLBAR_ALWAYS and 22 is VERTICAL_SCROLLBAR_ALWAYS, so both
		// bars show even for an empty editor.
		this.successMessageScroll.setHorizontalScrollBarPolicy(32);

		this.successMessageScroll.setVerticalScrollBarPolicy(22);

		// Equal minimum, preferred and maximum widths pin the scroll pane at 485 px, so in the
		// horizontal box the spacers, not the editor, take any width change; height may range from
		// 100 to 310 px, but the enclosing box allows at most 100.
		this.successMessageScroll.setMaximumSize(new Dimension(485, 310));

		this.successMessageScroll.setMinimumSize(new Dimension(485, 100));

		this.successMessageScroll.setPreferredSize(new Dimension(485, 310));

		// Editor text uses plain 12 point Arial, matching the captions.
		this.successMessageEditor.setFont(new Font("Arial", 0, 12));

		// The editor becomes the viewport view, so this scroll pane scrolls it and shows both bars
		// around it.
		this.successMessageScroll.setViewportView(this.successMessageEditor);

		// Scroll pane added second, so the editor sits between the two spacers.
		this.successMessageInner.add(this.successMessageScroll);

		// The right spacer gets no size limit, which is what lets it absorb spare width.
		this.successMessageRightSpacer.setBackground(new Color(140, 160, 210));

		// With preferred widths 10 + 485 + 10 = 505 px, BoxLayout gives extra width only to
		// children whose maximum exceeds their preferred size; at a 700 px box width only this
		// spacer grows, to 10 + 195 = 205 px.
		this.successMessageInner.add(this.successMessageRightSpacer);

		// The horizontal inner box is the message box's only child.
		this.successMessageBox.add(this.successMessageInner);

		// Message box becomes index 11 of the Success stack, directly below its caption row.
		this.successFieldsBox.add(this.successMessageBox);

		// The footer row repeats the spacer pattern: an empty left-aligned FlowLayout preferring
		// 20 by 10 px and capped at 20 px tall.
		this.successFooterRow.setLayout(new FlowLayout(0, 10, 5));

		this.successFooterRow.setBackground(new Color(140, 160, 210));

		this.successFooterRow.setMaximumSize(new Dimension(32767, 20));

		// Footer is the last child of the Success stack, index 12.
		this.successFieldsBox.add(this.successFooterRow);

		// Center placement makes the Success stack fill its content panel.
		this.successContentPanel.add(this.successFieldsBox, "Center");

		// Content panel becomes the viewport view of the Success scroll pane.
		this.successScroll.setViewportView(this.successContentPanel);

		// Second tab, index 1.
		this.mainTabbedPane.addTab("Success", this.successScroll);

		// The Failure scroll pane, like the Success one, has the always-visible vertical bar and
		// no preferred size of its own.
		this.failureScroll.setBackground(new Color(140, 160, 210));

		this.failureScroll.setVerticalScrollBarPolicy(22);

		// Same BorderLayout wrapper as the other two content panels.
		this.failureContentPanel.setLayout(new BorderLayout());

		this.failureContentPanel.setBackground(new Color(140, 160, 210));

		this.failureFieldsBox.setLayout(new BoxLayout(this.failureFieldsBox, 1));

		this.failureFieldsBox.setBackground(new Color(140, 160, 210));

		// Here the background is set before the layout, unlike the other intro rows; the two calls
		// are independent, so the order makes no difference.
		this.failureIntroRow.setBackground(new Color(140, 160, 210));

		this.failureIntroRow.setLayout(new BorderLayout());

		this.failureIntroRow.setMaximumSize(new Dimension(32767, 33));

		this.failureIntroText.setBackground(new Color(140, 160, 210));

		this.failureIntroText.setEditable(false);

		this.failureIntroText.setFont(new Font("Arial", 0, 12));

		this.failureIntroText.setLineWrap(true);

		this.failureIntroText.setText("The Failed Payment Attempt UI Strings are defined below.");

		this.failureIntroText.setWrapStyleWord(true);

		this.failureIntroText.setMargin(new Insets(10, 10, 10, 10));

		this.failureIntroText.setSelectionColor(new Color(100, 120, 170));

		this.failureIntroRow.add(this.failureIntroText, "Center");

		// Index 0 of the Failure stack.
		this.failureFieldsBox.add(this.failureIntroRow);

		// Failure title row, index 1; from here the Failure stack repeats the Success rows one for
		// one.
		this.failureTitleRow.setLayout(new BorderLayout());

		this.failureTitleRow.setBackground(new Color(140, 160, 210));

		this.failureTitleRow.setMaximumSize(new Dimension(32767, 33));

		this.failureTitleLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.failureTitleLabelPanel.setBackground(new Color(140, 160, 210));

		this.failureTitleLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.failureTitleLabel.setBackground(new Color(140, 160, 210));

		this.failureTitleLabel.setFont(new Font("Arial", 0, 12));

		this.failureTitleLabel.setText("Title:");

		this.failureTitleLabelPanel.add(this.failureTitleLabel);

		this.failureTitleField.setPreferredSize(new Dimension(220, 19));

		this.failureTitleLabelPanel.add(this.failureTitleField);

		this.failureTitleRow.add(this.failureTitleLabelPanel, "West");

		this.failureTitleBox.setLayout(new BoxLayout(this.failureTitleBox, 1));

		this.failureTitleBox.setBackground(new Color(140, 160, 210));

		this.failureTitleRow.add(this.failureTitleBox, "Center");

		this.failureFieldsBox.add(this.failureTitleRow);

		// Header caption row, index 2.
		this.failureHeaderRow.setLayout(new BorderLayout());

		this.failureHeaderRow.setBackground(new Color(140, 160, 210));

		this.failureHeaderRow.setMaximumSize(new Dimension(32767, 33));

		this.failureHeaderLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.failureHeaderLabelPanel.setBackground(new Color(140, 160, 210));

		this.failureHeaderLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.failureHeaderLabel.setBackground(new Color(140, 160, 210));

		this.failureHeaderLabel.setFont(new Font("Arial", 0, 12));

		this.failureHeaderLabel.setText("Header Description:");

		this.failureHeaderLabelPanel.add(this.failureHeaderLabel);

		this.failureHeaderField.setPreferredSize(new Dimension(220, 19));

		this.failureHeaderLabelPanel.add(this.failureHeaderField);

		this.failureHeaderRow.add(this.failureHeaderLabelPanel, "West");

		this.failureHeaderBox.setLayout(new BoxLayout(this.failureHeaderBox, 1));

		this.failureHeaderBox.setBackground(new Color(140, 160, 210));

		this.failureHeaderRow.add(this.failureHeaderBox, "Center");

		this.failureFieldsBox.add(this.failureHeaderRow);

		// Order caption row, index 3.
		this.failureOrderIdRow.setLayout(new BorderLayout());

		this.failureOrderIdRow.setBackground(new Color(140, 160, 210));

		this.failureOrderIdRow.setMaximumSize(new Dimension(32767, 33));

		this.failureOrderIdLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.failureOrderIdLabelPanel.setBackground(new Color(140, 160, 210));

		this.failureOrderIdLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.failureOrderIdLabel.setBackground(new Color(140, 160, 210));

		this.failureOrderIdLabel.setFont(new Font("Arial", 0, 12));

		this.failureOrderIdLabel.setText("Order ID Label:");

		this.failureOrderIdLabelPanel.add(this.failureOrderIdLabel);

		this.failureOrderIdField.setPreferredSize(new Dimension(220, 19));

		this.failureOrderIdLabelPanel.add(this.failureOrderIdField);

		this.failureOrderIdRow.add(this.failureOrderIdLabelPanel, "West");

		this.failureOrderIdBox.setLayout(new BoxLayout(this.failureOrderIdBox, 1));

		this.failureOrderIdBox.setBackground(new Color(140, 160, 210));

		this.failureOrderIdRow.add(this.failureOrderIdBox, "Center");

		this.failureFieldsBox.add(this.failureOrderIdRow);

		// Full name caption row, index 4.
		this.failureFullNameRow.setLayout(new BorderLayout());

		this.failureFullNameRow.setBackground(new Color(140, 160, 210));

		this.failureFullNameRow.setMaximumSize(new Dimension(32767, 33));

		this.failureFullNameLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.failureFullNameLabelPanel.setBackground(new Color(140, 160, 210));

		this.failureFullNameLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.failureFullNameLabel.setBackground(new Color(140, 160, 210));

		this.failureFullNameLabel.setFont(new Font("Arial", 0, 12));

		this.failureFullNameLabel.setText("Full Name Label:");

		this.failureFullNameLabelPanel.add(this.failureFullNameLabel);

		this.failureFullNameField.setPreferredSize(new Dimension(220, 19));

		this.failureFullNameLabelPanel.add(this.failureFullNameField);

		this.failureFullNameRow.add(this.failureFullNameLabelPanel, "West");

		this.failureFullNameBox.setLayout(new BoxLayout(this.failureFullNameBox, 1));

		this.failureFullNameBox.setBackground(new Color(140, 160, 210));

		this.failureFullNameRow.add(this.failureFullNameBox, "Center");

		this.failureFieldsBox.add(this.failureFullNameRow);

		// Payment method caption row, index 5, carrying the same caption text as its Success
		// counterpart.
		this.failurePaymentMethodRow.setLayout(new BorderLayout());

		this.failurePaymentMethodRow.setBackground(new Color(140, 160, 210));

		this.failurePaymentMethodRow.setMaximumSize(new Dimension(32767, 33));

		this.failurePaymentMethodLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.failurePaymentMethodLabelPanel.setBackground(new Color(140, 160, 210));

		this.failurePaymentMethodLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.failurePaymentMethodLabel.setBackground(new Color(140, 160, 210));

		this.failurePaymentMethodLabel.setFont(new Font("Arial", 0, 12));

		this.failurePaymentMethodLabel.setText("Payment Method (Credit Card Type) Label:");

		this.failurePaymentMethodLabelPanel.add(this.failurePaymentMethodLabel);

		this.failurePaymentMethodField.setPreferredSize(new Dimension(220, 19));

		this.failurePaymentMethodLabelPanel.add(this.failurePaymentMethodField);

		this.failurePaymentMethodRow.add(this.failurePaymentMethodLabelPanel, "West");

		this.failurePaymentMethodBox.setLayout(new BoxLayout(this.failurePaymentMethodBox, 1));

		this.failurePaymentMethodBox.setBackground(new Color(140, 160, 210));

		this.failurePaymentMethodRow.add(this.failurePaymentMethodBox, "Center");

		this.failureFieldsBox.add(this.failurePaymentMethodRow);

		// Total caption row, index 6.
		this.failureTotalRow.setLayout(new BorderLayout());

		this.failureTotalRow.setBackground(new Color(140, 160, 210));

		this.failureTotalRow.setMaximumSize(new Dimension(32767, 33));

		this.failureTotalLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.failureTotalLabelPanel.setBackground(new Color(140, 160, 210));

		this.failureTotalLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.failureTotalLabel.setBackground(new Color(140, 160, 210));

		this.failureTotalLabel.setFont(new Font("Arial", 0, 12));

		this.failureTotalLabel.setText("Total Amount Billed Label:");

		this.failureTotalLabelPanel.add(this.failureTotalLabel);

		this.failureTotalField.setPreferredSize(new Dimension(220, 19));

		this.failureTotalLabelPanel.add(this.failureTotalField);

		this.failureTotalRow.add(this.failureTotalLabelPanel, "West");

		this.failureTotalBox.setLayout(new BoxLayout(this.failureTotalBox, 1));

		this.failureTotalBox.setBackground(new Color(140, 160, 210));

		this.failureTotalRow.add(this.failureTotalBox, "Center");

		this.failureFieldsBox.add(this.failureTotalRow);

		// Image location row, index 7, with a three-child West panel like the Success one.
		this.failureImageLocRow.setLayout(new BorderLayout());

		this.failureImageLocRow.setBackground(new Color(140, 160, 210));

		this.failureImageLocRow.setMaximumSize(new Dimension(32767, 33));

		this.failureImageLocLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.failureImageLocLabelPanel.setBackground(new Color(140, 160, 210));

		this.failureImageLocLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.failureImageLocLabel.setBackground(new Color(140, 160, 210));

		this.failureImageLocLabel.setFont(new Font("Arial", 0, 12));

		this.failureImageLocLabel.setText("Image Location:");

		this.failureImageLocLabelPanel.add(this.failureImageLocLabel);

		this.failureImageLocField.setPreferredSize(new Dimension(220, 19));

		this.failureImageLocLabelPanel.add(this.failureImageLocField);

		// Same plain 12 point Arial as the Success button.
		this.failureChooseButton.setFont(new Font("Arial", 0, 12));

		this.failureChooseButton.setText("Choose...");

		// Added after the field, so the button appears to its right.
		this.failureImageLocLabelPanel.add(this.failureChooseButton);

		this.failureImageLocRow.add(this.failureImageLocLabelPanel, "West");

		this.failureImageLocBox.setLayout(new BoxLayout(this.failureImageLocBox, 1));

		this.failureImageLocBox.setBackground(new Color(140, 160, 210));

		this.failureImageLocRow.add(this.failureImageLocBox, "Center");

		// Image location row becomes index 7 of the Failure stack.
		this.failureFieldsBox.add(this.failureImageLocRow);

		// Image height row, index 8.
		this.failureImageHeightRow.setLayout(new BorderLayout());

		this.failureImageHeightRow.setBackground(new Color(140, 160, 210));

		this.failureImageHeightRow.setMaximumSize(new Dimension(32767, 33));

		this.failureImageHeightLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.failureImageHeightLabelPanel.setBackground(new Color(140, 160, 210));

		this.failureImageHeightLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.failureImageHeightLabel.setBackground(new Color(140, 160, 210));

		this.failureImageHeightLabel.setFont(new Font("Arial", 0, 12));

		this.failureImageHeightLabel.setText("Image Height:");

		this.failureImageHeightLabelPanel.add(this.failureImageHeightLabel);

		this.failureImageHeightField.setPreferredSize(new Dimension(220, 19));

		this.failureImageHeightLabelPanel.add(this.failureImageHeightField);

		this.failureImageHeightRow.add(this.failureImageHeightLabelPanel, "West");

		this.failureImageHeightBox.setLayout(new BoxLayout(this.failureImageHeightBox, 1));

		this.failureImageHeightBox.setBackground(new Color(140, 160, 210));

		this.failureImageHeightRow.add(this.failureImageHeightBox, "Center");

		this.failureFieldsBox.add(this.failureImageHeightRow);

		// Image width row, index 9, the last labeled row of the Failure tab.
		this.failureImageWidthRow.setLayout(new BorderLayout());

		this.failureImageWidthRow.setBackground(new Color(140, 160, 210));

		this.failureImageWidthRow.setMaximumSize(new Dimension(32767, 33));

		this.failureImageWidthLabelPanel.setLayout(new FlowLayout(1, 10, 5));

		this.failureImageWidthLabelPanel.setBackground(new Color(140, 160, 210));

		this.failureImageWidthLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

		this.failureImageWidthLabel.setBackground(new Color(140, 160, 210));

		this.failureImageWidthLabel.setFont(new Font("Arial", 0, 12));

		this.failureImageWidthLabel.setText("Image Width:");

		this.failureImageWidthLabelPanel.add(this.failureImageWidthLabel);

		this.failureImageWidthField.setPreferredSize(new Dimension(220, 19));

		this.failureImageWidthLabelPanel.add(this.failureImageWidthField);

		this.failureImageWidthRow.add(this.failureImageWidthLabelPanel, "West");

		this.failureImageWidthBox.setLayout(new BoxLayout(this.failureImageWidthBox, 1));

		this.failureImageWidthBox.setBackground(new Color(140, 160, 210));

		this.failureImageWidthRow.add(this.failureImageWidthBox, "Center");

		// Nine labeled rows now follow the intro row; the message group comes next.
		this.failureFieldsBox.add(this.failureImageWidthRow);

		// Same left-aligned FlowLayout message row, capped at 20 px, as on the Success tab.
		this.failureMessageRow.setLayout(new FlowLayout(0, 10, 5));

		this.failureMessageRow.setBackground(new Color(140, 160, 210));

		this.failureMessageRow.setMaximumSize(new Dimension(32767, 20));

		// Unlike successMessageLabelPanel, this panel gets no minimum or preferred size, so its
		// preferred size comes from the 200 by 15 label in Center; BorderLayout adds no gap around
		// a lone child, giving the same 200 by 15.
		this.failureMessageLabelPanel.setLayout(new BorderLayout(10, 10));

		this.failureMessageLabelPanel.setBackground(new Color(140, 160, 210));

		this.failureMessageLabelPanel.setMaximumSize(new Dimension(200, Integer.MAX_VALUE));

		// The label background uses the same shared RGB value as every other container in the
		// class.
		this.failureMessageLabel.setBackground(new Color(140, 160, 210));

		this.failureMessageLabel.setFont(new Font("Arial", 0, 12));

		this.failureMessageLabel.setText("Payment Failure Message:");

		// Pinned at 200 by 15 px, so this caption is shortened with an ellipsis rather than
		// widening the row if it grows past 200 px.
		this.failureMessageLabel.setMaximumSize(new Dimension(200, 15));

		this.failureMessageLabel.setMinimumSize(new Dimension(200, 15));

		this.failureMessageLabel.setPreferredSize(new Dimension(200, 15));

		this.failureMessageLabelPanel.add(this.failureMessageLabel, "Center");

		this.failureMessageRow.add(this.failureMessageLabelPanel);

		// Empty vertical box, preferred 0 by 0, so the row prefers 10 + 200 + 10 + 0 + 10 = 230 px
		// of width.
		this.failureMessageSpacer.setLayout(new BoxLayout(this.failureMessageSpacer, 1));

		this.failureMessageSpacer.setBackground(new Color(140, 160, 210));

		this.failureMessageRow.add(this.failureMessageSpacer);

		// Message row is index 10 of the Failure stack.
		this.failureFieldsBox.add(this.failureMessageRow);

		// Vertical box capped at 100 px tall, which bounds the editor area's height just as on the
		// Success tab.
		this.failureMessageBox.setLayout(new BoxLayout(this.failureMessageBox, 1));

		this.failureMessageBox.setBackground(new Color(140, 160, 210));

		this.failureMessageBox.setMaximumSize(new Dimension(32767, 100));

		this.failureMessageBox.setPreferredSize(new Dimension(300, 100));

		// Axis 0 is BoxLayout.X_AXIS, so left spacer, scroll pane and right spacer sit side by
		// side in add order.
		this.failureMessageInner.setLayout(new BoxLayout(this.failureMessageInner, 0));

		this.failureMessageInner.setBackground(new Color(140, 160, 210));

		// The explicit preferred size replaces the value computed from the children, so the
		// message box sees 200 by 21 px.
		this.failureMessageInner.setPreferredSize(new Dimension(200, 21));

		// This left spacer, capped at its own 10 by 10 px preferred size, keeps a fixed indent
		// before the editor.
		this.failureMessageLeftSpacer.setBackground(new Color(140, 160, 210));

		this.failureMessageLeftSpacer.setMaximumSize(new Dimension(10, 10));

		this.failureMessageInner.add(this.failureMessageLeftSpacer);

		this.failureMessageScroll.setBackground(new Color(140, 160, 210));

		// Both scroll bars always shown: 32 is HORIZONTAL_SCROLLBAR_ALWAYS and 22 is
		// VERTICAL_SCROLLBAR_ALWAYS.
		this.failureMessageScroll.setHorizontalScrollBarPolicy(32);

		this.failureMessageScroll.setVerticalScrollBarPolicy(22);

		// Width pinned at 485 px by the equal minimum, preferred and maximum widths; the height
		// range of 100 to 310 px is limited further by the 100 px box cap.
		this.failureMessageScroll.setMaximumSize(new Dimension(485, 310));

		this.failureMessageScroll.setMinimumSize(new Dimension(485, 100));

		// The 485 px preferred width is what lets the right spacer take all extra width, since the
		// scroll pane's maximum equals its preferred width.
		this.failureMessageScroll.setPreferredSize(new Dimension(485, 310));

		// Same font as the Success editor.
		this.failureMessageEditor.setFont(new Font("Arial", 0, 12));

		// Editor set as viewport view, so it scrolls inside this pane.
		this.failureMessageScroll.setViewportView(this.failureMessageEditor);

		// Scroll pane is the middle child of the horizontal box.
		this.failureMessageInner.add(this.failureMessageScroll);

		this.failureMessageRightSpacer.setBackground(new Color(140, 160, 210));

		// Right spacer added last, to the right of the editor, with no size limit so it takes the
		// spare width.
		this.failureMessageInner.add(this.failureMessageRightSpacer);

		this.failureMessageBox.add(this.failureMessageInner);

		// Message box becomes index 11 of the Failure stack.
		this.failureFieldsBox.add(this.failureMessageBox);

		// Footer row preferring 20 by 10 px and capped at 20 px tall, the same as the Success
		// footer.
		this.failureFooterRow.setLayout(new FlowLayout(0, 10, 5));

		this.failureFooterRow.setBackground(new Color(140, 160, 210));

		this.failureFooterRow.setMaximumSize(new Dimension(32767, 20));

		// Last child of the Failure stack, index 12.
		this.failureFieldsBox.add(this.failureFooterRow);

		// Center placement fills the Failure content panel with its stack.
		this.failureContentPanel.add(this.failureFieldsBox, "Center");

		// Content panel becomes the Failure scroll pane's viewport view.
		this.failureScroll.setViewportView(this.failureContentPanel);

		// Third and last tab, index 2; tabs appear in the order Payment, Success, Failure.
		this.mainTabbedPane.addTab("Failure", this.failureScroll);

		// North placement gives the tabbed pane the panel's full width and its fixed 1070 px
		// preferred height; the Center and other regions of this panel stay empty.
		add(this.mainTabbedPane, "North");
	}

	/**
	 * Writes one fixed line to standard output and reads or changes none of the panel's fields, so
	 * values typed into the tabs stay only in their text fields.
	 */
	public void getDataUpdate() {
		// The try covers just the one print call.
		try {
			// PrintStream.println reports write errors through checkError rather than throwing, so
			// the catch block below is reached only by an unchecked exception.
			System.out.println("Data Update not implemented in this Panel...");
		} catch (Exception e) {
			// Any caught exception is printed to standard error and the method returns normally.
			e.printStackTrace();
		}
	}
}
