/*
 * Builds a Swing panel with two tabs, Payment and Response, where a user types the name attributes
 * of HTML form inputs: person name, e-mail, address parts, payment method, card number,
 * expiration, verification code, card type, merchant, order, URL, total and authorization fields,
 * plus free name/value rows in a table. The constructor runs initComponents once. That method
 * first creates every component into a private field, then sets sizes, fonts and colours, and
 * nests labels and text fields in row panels, rows in titled sections, and sections in a
 * scrollable tab. Each pair of radio buttons is joined by a ButtonGroup, so only one choice per
 * pair is selected. getDataUpdate touches none of this state.
 */
package com.lannodor.ea.design.payments.inputs;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Every child component is held in a private field and assigned in initComponents. The panel's own
 * BorderLayout holds the tabbed pane in its NORTH region, so the tabs get their preferred height
 * and the full width of this panel.
 */
public class PaymentHTMLFormInputs extends EAPanel {

    /**
     * All fields are assigned during this call, so once the constructor returns no component field
     * is null. Code that reads a field must run after construction has finished.
     */
    public PaymentHTMLFormInputs() {
        initComponents();
    }


    /**
     * Writes one fixed line to standard output and returns. It reads no text field, table cell or
     * radio button and changes none of them, so a caller gets no data back and the form's state
     * stays as the user left it.
     */
    public void getDataUpdate() {
        try {
            // PrintStream.println reports I/O trouble through its internal error flag instead of
            // throwing. The catch block below therefore only ever receives unchecked exceptions.
            System.out.println("Data Update not implemented in this Panel...");
        } catch (Exception e) {
            // The stack trace goes to standard error and the exception is not rethrown, so the
            // caller carries on as if the call had succeeded.
            e.printStackTrace();
        }
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Every component is instantiated before any of them is configured. The setup steps below
        // can then add any component to any parent without meeting a null field. Moving a setter
        // or add call above the matching new expression would throw NullPointerException.
        paymentTabs = new JTabbedPane();
        paymentScroll = new JScrollPane();
        paymentPanel = new JPanel();
        paymentContentPanel = new JPanel();
        additionalInputsBox = new JPanel();
        additionalTableRow = new JPanel();
        additionalTableHolder = new JPanel();
        additionalTableScroll = new JScrollPane();
        additionalTable = new JTable();
        addRemoveRow = new JPanel();
        addRemoveButtons = new JPanel();
        addInputButton = new JButton();
        removeInputButton = new JButton();
        addRemoveFiller = new JPanel();
        descriptionBox = new JPanel();
        descriptionWrap = new JPanel();
        descriptionArea = new JTextArea();
        personNameRow = new JPanel();
        personNameLabelPanel = new JPanel();
        personNameLabel = new JLabel();
        personNameField = new JTextField();
        personNameFiller = new JPanel();
        emailRow = new JPanel();
        emailLabelPanel = new JPanel();
        emailLabel = new JLabel();
        emailField = new JTextField();
        emailFiller = new JPanel();
        pageFieldsBox = new JPanel();
        instructionWrap = new JPanel();
        instructionArea = new JTextArea();
        fullNameSection = new JPanel();
        fullNameInner = new JPanel();
        fullNameNoteRow = new JPanel();
        fullNameNoteWrap = new JPanel();
        fullNameNoteArea = new JTextArea();
        fullNameOptionsRow = new JPanel();
        firstLastRow = new JPanel();
        firstNameWrap = new JPanel();
        firstNameSpacer = new JPanel();
        firstNameLabel = new JLabel();
        firstNameField = new JTextField();
        firstNameFiller = new JPanel();
        lastNameWrap = new JPanel();
        lastNameSpacer = new JPanel();
        lastNameLabel = new JLabel();
        lastNameField = new JTextField();
        fullNameRadioWrap = new JPanel();
        fullNameRadioRow = new JPanel();
        nameRadioPanel = new JPanel();
        fullNameRadio = new JRadioButton();
        firstLastRadio = new JRadioButton();
        nameRadioSpacer = new JPanel();
        addressSection = new JPanel();
        streetRow = new JPanel();
        streetLabelPanel = new JPanel();
        streetLabel = new JLabel();
        streetField = new JTextField();
        streetFiller = new JPanel();
        cityStateRow = new JPanel();
        cityLabelPanel = new JPanel();
        cityLabelSpacer = new JPanel();
        cityLabel = new JLabel();
        cityField = new JTextField();
        stateLabelPanel = new JPanel();
        stateSpacer = new JPanel();
        stateLabel = new JLabel();
        stateField = new JTextField();
        stateFiller = new JPanel();
        zipCountryRow = new JPanel();
        zipLabelPanel = new JPanel();
        zipSpacer = new JPanel();
        zipLabel = new JLabel();
        zipField = new JTextField();
        countryLabelPanel = new JPanel();
        countrySpacer = new JPanel();
        countryLabel = new JLabel();
        countryField = new JTextField();
        countryFiller = new JPanel();
        addressEmailRow = new JPanel();
        addressEmailLabelPanel = new JPanel();
        addressEmailLabel = new JLabel();
        addressEmailField = new JTextField();
        addressEmailFiller = new JPanel();
        paymentMethodRow = new JPanel();
        paymentMethodLabelPanel = new JPanel();
        paymentMethodLabel = new JLabel();
        paymentMethodField = new JTextField();
        paymentMethodFiller = new JPanel();
        creditCardSection = new JPanel();
        creditCardInner = new JPanel();
        creditCardOptionsRow = new JPanel();
        creditCardNoteWrap = new JPanel();
        creditCardNoteArea = new JTextArea();
        creditCardFiller = new JPanel();
        creditCardNumberRow = new JPanel();
        creditCardNumberLabelPanel = new JPanel();
        creditCardNumberSpacer = new JPanel();
        creditCardNumberLabel = new JLabel();
        creditCardNumberField = new JTextField();
        creditCardNumberFiller = new JPanel();
        creditCardRadioWrap = new JPanel();
        creditCardRadioRow = new JPanel();
        creditCardRadioPanel = new JPanel();
        singleBlockRadio = new JRadioButton();
        fourBlockRadio = new JRadioButton();
        creditCardRadioSpacer = new JPanel();
        expirationSection = new JPanel();
        expirationInner = new JPanel();
        expirationNoteRow = new JPanel();
        expirationNoteWrap = new JPanel();
        expirationNoteArea = new JTextArea();
        expirationOptionsRow = new JPanel();
        expirationMonthYearRow = new JPanel();
        expirationMonthLabelPanel = new JPanel();
        expirationMonthSpacer = new JPanel();
        expirationMonthLabel = new JLabel();
        expirationMonthField = new JTextField();
        expirationMonthFiller = new JPanel();
        expirationYearLabelPanel = new JPanel();
        expirationYearSpacer = new JPanel();
        expirationYearLabel = new JLabel();
        expirationYearField = new JTextField();
        expirationRadioWrap = new JPanel();
        expirationRadioRow = new JPanel();
        expirationRadioPanel = new JPanel();
        expirationDateRadio = new JRadioButton();
        expirationMonthYearRadio = new JRadioButton();
        expirationRadioSpacer = new JPanel();
        cvvRow = new JPanel();
        cvvLabelPanel = new JPanel();
        cvvLabel = new JLabel();
        cvvField = new JTextField();
        cvvFiller = new JPanel();
        cardTypeRow = new JPanel();
        cardTypeLabelPanel = new JPanel();
        cardTypeLabel = new JLabel();
        cardTypeField = new JTextField();
        cardTypeFiller = new JPanel();
        merchantRow = new JPanel();
        merchantLabelPanel = new JPanel();
        merchantSpacer = new JPanel();
        merchantLabel = new JLabel();
        merchantField = new JTextField();
        orderIdLabelPanel = new JPanel();
        orderIdSpacer = new JPanel();
        orderIdLabel = new JLabel();
        orderIdField = new JTextField();
        orderRowFiller = new JPanel();
        responseUrlRow = new JPanel();
        responseUrlLabelPanel = new JPanel();
        responseUrlSpacer = new JPanel();
        responseUrlLabel = new JLabel();
        responseUrlField = new JTextField();
        totalPriceLabelPanel = new JPanel();
        totalPriceSpacer = new JPanel();
        totalPriceLabel = new JLabel();
        totalPriceField = new JTextField();
        totalPriceFiller = new JPanel();
        responseScroll = new JScrollPane();
        responseOuter = new JPanel();
        responseContent = new JPanel();
        responseAdditionalInputsBox = new JPanel();
        responseTableRow = new JPanel();
        responseTableHolder = new JPanel();
        responseTableScroll = new JScrollPane();
        responseTable = new JTable();
        responseAddRow = new JPanel();
        responseAddButtons = new JPanel();
        responseAddButton = new JButton();
        responseRemoveButton = new JButton();
        responseAddFiller = new JPanel();
        responseDescBox = new JPanel();
        responseDescWrap = new JPanel();
        responseDescArea = new JTextArea();
        responseNameRow = new JPanel();
        responseNameLabelPanel = new JPanel();
        responseNameLabel = new JLabel();
        responseNameField = new JTextField();
        responseNameFiller = new JPanel();
        responseEmailRow = new JPanel();
        responseEmailLabelPanel = new JPanel();
        responseEmailLabel = new JLabel();
        responseEmailField = new JTextField();
        responseEmailFiller = new JPanel();
        responseFieldsBox = new JPanel();
        responseDescWrap2 = new JPanel();
        responseDescArea2 = new JTextArea();
        authRow = new JPanel();
        authLabelPanel = new JPanel();
        authLabel = new JLabel();
        authField = new JTextField();
        authFiller = new JPanel();
        responseEmailRow2 = new JPanel();
        responseEmailLabelPanel2 = new JPanel();
        responseEmailLabel2 = new JLabel();
        responseEmailField2 = new JTextField();
        responseEmailFiller2 = new JPanel();
        responseTotalRow = new JPanel();
        responseTotalLabelPanel = new JPanel();
        responseTotalSpacer = new JPanel();
        responseTotalLabel = new JLabel();
        responseTotalField = new JTextField();
        responseOrderLabelPanel = new JPanel();
        responseOrderSpacer = new JPanel();
        responseOrderLabel = new JLabel();
        responseOrderField = new JTextField();
        responseOrderFiller = new JPanel();
        responseFullNameSection = new JPanel();
        responseFullNameInner = new JPanel();
        responseFullNameNoteRow = new JPanel();
        responseFullNameNoteWrap = new JPanel();
        responseFullNameNoteArea = new JTextArea();
        responseFullNameOptionsRow = new JPanel();
        responseFirstLastRow = new JPanel();
        responseFirstNameWrap = new JPanel();
        responseFirstNameSpacer = new JPanel();
        responseFirstNameLabel = new JLabel();
        responseFirstNameField = new JTextField();
        responseFirstNameFiller = new JPanel();
        responseLastNameWrap = new JPanel();
        responseLastNameSpacer = new JPanel();
        responseLastNameLabel = new JLabel();
        responseLastNameField = new JTextField();
        responseNameRadioWrap = new JPanel();
        responseNameRadioRow = new JPanel();
        responseNameRadioPanel = new JPanel();
        responseFullNameRadio = new JRadioButton();
        responseFirstLastRadio = new JRadioButton();
        responseNameRadioSpacer = new JPanel();
        responseAddressSection = new JPanel();
        responseStreetRow = new JPanel();
        responseStreetLabelPanel = new JPanel();
        responseStreetLabel = new JLabel();
        responseStreetField = new JTextField();
        responseStreetFiller = new JPanel();
        responseCityStateRow = new JPanel();
        responseCityLabelPanel = new JPanel();
        responseCityLabelSpacer = new JPanel();
        responseCityLabel = new JLabel();
        responseCityField = new JTextField();
        responseStateLabelPanel = new JPanel();
        responseStateSpacer = new JPanel();
        responseStateLabel = new JLabel();
        responseStateField = new JTextField();
        responseStateFiller = new JPanel();
        responseZipCountryRow = new JPanel();
        responseZipLabelPanel = new JPanel();
        responseZipSpacer = new JPanel();
        responseZipLabel = new JLabel();
        responseZipField = new JTextField();
        responseCountryLabelPanel = new JPanel();
        responseCountrySpacer = new JPanel();
        responseCountryLabel = new JLabel();
        responseCountryField = new JTextField();
        responseCountryFiller = new JPanel();
        responsePaymentRow = new JPanel();
        responsePaymentLabelPanel = new JPanel();
        responsePaymentLabel = new JLabel();
        responsePaymentField = new JTextField();
        responsePaymentFiller = new JPanel();
        responseCardSection = new JPanel();
        responseCardInner = new JPanel();
        responseCardOptionsRow = new JPanel();
        responseCardNoteWrap = new JPanel();
        responseCardNoteArea = new JTextArea();
        responseCardFiller = new JPanel();
        responseCardNumberRow = new JPanel();
        responseCardNumberLabelPanel = new JPanel();
        responseCardNumberSpacer = new JPanel();
        responseCardNumberLabel = new JLabel();
        responseCardNumberField = new JTextField();
        responseCardNumberFiller = new JPanel();
        responseCardRadioWrap = new JPanel();
        responseCardRadioRow = new JPanel();
        responseCardRadioPanel = new JPanel();
        responseSingleBlockRadio = new JRadioButton();
        responseFourBlockRadio = new JRadioButton();
        responseCardRadioSpacer = new JPanel();
        responseExpirationSection = new JPanel();
        responseExpirationInner = new JPanel();
        responseExpirationNoteRow = new JPanel();
        responseExpirationNoteWrap = new JPanel();
        responseExpirationNoteArea = new JTextArea();
        responseExpirationOptionsRow = new JPanel();
        responseExpMonthYearRow = new JPanel();
        responseExpMonthLabelPanel = new JPanel();
        responseExpMonthSpacer = new JPanel();
        responseExpMonthLabel = new JLabel();
        responseExpMonthField = new JTextField();
        responseExpFiller = new JPanel();
        responseExpYearLabelPanel = new JPanel();
        responseExpYearSpacer = new JPanel();
        responseExpYearLabel = new JLabel();
        responseExpYearField = new JTextField();
        responseExpRadioWrap = new JPanel();
        responseExpRadioRow = new JPanel();
        responseExpRadioPanel = new JPanel();
        responseExpDateRadio = new JRadioButton();
        responseExpMonthYearRadio = new JRadioButton();
        responseExpRadioSpacer = new JPanel();
        responseCvvRow = new JPanel();
        responseCvvLabelPanel = new JPanel();
        responseCvvLabel = new JLabel();
        responseCvvField = new JTextField();
        responseCvvFiller = new JPanel();
        responseCardTypeRow = new JPanel();
        responseCardTypeLabelPanel = new JPanel();
        responseCardTypeLabel = new JLabel();
        responseCardTypeField = new JTextField();
        responseCardTypeFiller = new JPanel();

        // BorderLayout is used, and only its NORTH slot is filled, by the last statement of this
        // method. The CENTER area of the panel therefore stays empty and shows this panel's
        // background.
        setLayout(new BorderLayout());
        // The same RGB background is set on nearly every panel, label, text area and radio button
        // below, so the whole form reads as one coloured surface. A component that skips this call
        // shows its look-and-feel default background instead.
        setBackground(new Color(140, 160, 210));
        // Width is unbounded for layouts that honour maximum size. Height is capped at 371.
        setMaximumSize(new Dimension(Integer.MAX_VALUE, 371));
        // The minimum height of 350 sits below the 371 cap set above, so layouts that honour both
        // limits keep this panel's height within that band. The minimum width of 22 lets such
        // layouts squeeze the panel almost to nothing sideways.
        setMinimumSize(new Dimension(22, 350));
        // The preferred size is what FlowLayout-style parents and window packing use when they
        // size this panel.
        setPreferredSize(new Dimension(456, 344));
        paymentTabs.setBackground(new Color(140, 160, 210));
        // SCROLL_TAB_LAYOUT keeps the tab headers on a single line and adds scroll arrows when
        // they don't fit, rather than wrapping them into stacked rows of tabs.
        paymentTabs.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        // Because the parent's NORTH slot gives a component its preferred height, this 1200 is the
        // height the tabbed pane receives, whatever the panel's own preferred height is.
        paymentTabs.setPreferredSize(new Dimension(471, 1200));
        paymentScroll.setBackground(new Color(140, 160, 210));
        // ALWAYS keeps the vertical bar on screen even when the form fits. The viewport width then
        // doesn't jump when the content height crosses the visible height.
        paymentScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        paymentScroll.setPreferredSize(new Dimension(466, 363));
        // paymentPanel's BorderLayout puts the content panel in CENTER, so the content fills the
        // scroll view. The view's preferred size is taken from that content.
        paymentPanel.setLayout(new BorderLayout());
        paymentPanel.setBackground(new Color(140, 160, 210));
        paymentContentPanel.setLayout(new BorderLayout());
        paymentContentPanel.setBackground(new Color(140, 160, 210));
        // A preferred height of 1000 makes the Payment tab's scroll view at least 1000 pixels
        // tall. When the viewport is shorter, the vertical bar scrolls through the rest. When it
        // is taller, the viewport stretches the view to fill it.
        paymentContentPanel.setPreferredSize(new Dimension(448, 1000));
        // BoxLayout on the Y axis stacks the table row over the button row. Unlike FlowLayout, it
        // honours each child's maximum size, which is why the rows below cap their heights.
        additionalInputsBox.setLayout(new BoxLayout(additionalInputsBox, BoxLayout.Y_AXIS));
        additionalInputsBox.setBackground(new Color(140, 160, 210));
        // With a null inner border, TitledBorder draws the look-and-feel's default border.
        // Justification 2 is TitledBorder.CENTER and position 2 is TitledBorder.TOP, so the title
        // is centred on the top edge. Font style 1 is Font.BOLD.
        additionalInputsBox.setBorder(new TitledBorder(null, "Additional HTML Form Input Elements", 2, 2, new Font("Arial", 1, 12)));
        // Width 32767 lets layouts that read maximum sizes stretch the box sideways, while its
        // height stops at 150.
        additionalInputsBox.setMaximumSize(new Dimension(32767, 150));
        additionalInputsBox.setMinimumSize(new Dimension(232, 100));
        additionalInputsBox.setPreferredSize(new Dimension(448, 100));
        additionalTableRow.setBackground(new Color(140, 160, 210));
        // Inside the vertical BoxLayout this row never grows beyond 120 pixels high, however much
        // height the box has.
        additionalTableRow.setMaximumSize(new Dimension(32767, 120));
        additionalTableHolder.setBackground(new Color(140, 160, 210));
        additionalTableHolder.setMaximumSize(new Dimension(400, 150));
        additionalTableHolder.setMinimumSize(new Dimension(210, 80));
        // The holder keeps JPanel's default FlowLayout with gaps of 5, so it shows the scroll pane
        // at that pane's preferred 300 by 100. Adding a gap on each side gives 300 + 5 + 5 = 310
        // wide and 100 + 5 + 5 = 110 high, which fits the holder's preferred 310 by 120.
        additionalTableHolder.setPreferredSize(new Dimension(310, 120));
        additionalTableScroll.setBackground(new Color(140, 160, 210));
        // The table's own scroll bar is always visible, so the two columns keep the same width
        // whether the rows fit or not.
        additionalTableScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        additionalTableScroll.setMinimumSize(new Dimension(200, 100));
        additionalTableScroll.setPreferredSize(new Dimension(300, 100));
        // The model starts with five rows of two null cells under the headers Name and Value.
        // DefaultTableModel reports every cell as editable, so the user fills the rows in place.
        // The row count stays at five unless something calls the model's row-changing methods.
        additionalTable.setModel(new DefaultTableModel(new Object [][]{
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null}
                },
                new String [] {
                    "Name", "Value"
                }
        ) {
            // both columns hold strings
            Class[] columnClasses = new Class[]{String.class, String.class};

            // Returns String.class for index 0 or 1. JTable looks up a cell renderer and editor by
            // this class. With no String entry registered, it walks up to the Object defaults,
            // which show and edit plain text. Any other index would throw
            // ArrayIndexOutOfBoundsException, but with two columns JTable asks only for 0 and 1.
            public Class getColumnClass(int column) {
                return columnClasses[column];
            }
        });
        // Placing the table as a scroll pane's viewport view lets JTable install its column
        // header, Name and Value, in the scroll pane's header area. A table added straight to a
        // panel shows no header row.
        additionalTableScroll.setViewportView(additionalTable);
        // The holder and row panels use JPanel's default FlowLayout, so the scroll pane stays
        // centred at its preferred size instead of filling the box's width.
        additionalTableHolder.add(additionalTableScroll);
        additionalTableRow.add(additionalTableHolder);
        additionalInputsBox.add(additionalTableRow);
        addRemoveRow.setBackground(new Color(140, 160, 210));
        // Capping this row at 46 pixels keeps the vertical BoxLayout from handing it the box's
        // spare height.
        addRemoveRow.setMaximumSize(new Dimension(32767, 46));
        addRemoveButtons.setBackground(new Color(140, 160, 210));
        addRemoveButtons.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        // The two buttons sit side by side in addRemoveButtons' default centred FlowLayout. Their
        // labels are the only setup given to them here.
        addInputButton.setText("Add Input Element");
        addRemoveButtons.add(addInputButton);
        removeInputButton.setText("Remove Input Element");
        addRemoveButtons.add(removeInputButton);
        addRemoveRow.add(addRemoveButtons);
        // An empty panel with BoxLayout has a preferred size of 0 by 0. In a FlowLayout row this
        // filler therefore adds only the gap beside it. The same empty-filler pattern recurs in
        // many rows below.
        addRemoveFiller.setLayout(new BoxLayout(addRemoveFiller, BoxLayout.Y_AXIS));
        addRemoveFiller.setBackground(new Color(140, 160, 210));
        addRemoveRow.add(addRemoveFiller);
        additionalInputsBox.add(addRemoveRow);
        // The CENTER slot of paymentContentPanel's BorderLayout receives whatever height the NORTH
        // slot leaves over, so this box's maximum of 150 is not what fixes its height here.
        paymentContentPanel.add(additionalInputsBox, BorderLayout.CENTER);
        descriptionBox.setLayout(new BoxLayout(descriptionBox, BoxLayout.Y_AXIS));
        descriptionBox.setBackground(new Color(140, 160, 210));
        // Width values of 0 don't matter to a BorderLayout parent. That layout gives a NORTH child
        // the container's full width and uses only the child's preferred height.
        descriptionBox.setMaximumSize(new Dimension(0, 200));
        descriptionBox.setMinimumSize(new Dimension(0, 20));
        descriptionBox.setPreferredSize(new Dimension(0, 110));
        descriptionWrap.setLayout(new BorderLayout());
        descriptionWrap.setBackground(new Color(140, 160, 210));
        descriptionWrap.setMaximumSize(new Dimension(32767, 33));
        descriptionArea.setBackground(new Color(140, 160, 210));
        // The read-only area shows fixed text. Line wrap with word-style wrapping breaks lines at
        // word boundaries, and the 10-pixel margin insets the text on every side.
        descriptionArea.setEditable(false);
        descriptionArea.setFont(new Font("Arial", 0, 12));
        descriptionArea.setLineWrap(true);
        descriptionArea.setText("Description goes here...");
        descriptionArea.setWrapStyleWord(true);
        descriptionArea.setMargin(new Insets(10, 10, 10, 10));
        // Each channel of the selection colour is 40 lower than the background (140 to 100, 160 to
        // 120, 210 to 170), so selected text shows as a darker band on the same hue.
        descriptionArea.setSelectionColor(new Color(100, 120, 170));
        descriptionWrap.add(descriptionArea, BorderLayout.CENTER);
        descriptionBox.add(descriptionWrap);
        // FlowLayout LEFT with a horizontal gap of 5 and a vertical gap of 0 keeps the row's
        // children flush left, with no space above or below. The row is exactly as tall as its
        // tallest child.
        personNameRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        personNameRow.setBackground(new Color(140, 160, 210));
        // The 33-pixel cap stops the vertical BoxLayout of descriptionBox from stretching this row
        // when the box has spare height.
        personNameRow.setMaximumSize(new Dimension(32767, 33));
        personNameLabelPanel.setBackground(new Color(140, 160, 210));
        personNameLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        personNameLabel.setBackground(new Color(140, 160, 210));
        personNameLabel.setFont(new Font("Arial", 0, 12));
        personNameLabel.setText("Person's Name Input Name Attribute:");
        personNameLabelPanel.add(personNameLabel);
        // The field's width comes from this preferred size, because personNameLabelPanel keeps
        // JPanel's default FlowLayout, which places each child at its preferred size. A height of
        // 19 keeps the field to one text line.
        personNameField.setPreferredSize(new Dimension(220, 19));
        personNameLabelPanel.add(personNameField);
        // The parent row also uses FlowLayout, so this label panel always gets its preferred
        // width. That width is the label plus the field plus gaps, which keeps both on one line.
        personNameRow.add(personNameLabelPanel);
        personNameFiller.setLayout(new BoxLayout(personNameFiller, BoxLayout.Y_AXIS));
        personNameFiller.setBackground(new Color(140, 160, 210));
        personNameRow.add(personNameFiller);
        descriptionBox.add(personNameRow);
        // The e-mail row repeats the person-name row's structure: a FlowLayout row holding a
        // label-and-field panel and an empty BoxLayout filler.
        emailRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        emailRow.setBackground(new Color(140, 160, 210));
        emailRow.setMaximumSize(new Dimension(32767, 33));
        emailLabelPanel.setBackground(new Color(140, 160, 210));
        emailLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        emailLabel.setBackground(new Color(140, 160, 210));
        emailLabel.setFont(new Font("Arial", 0, 12));
        emailLabel.setText("E-mail Address Input Name Attribute:");
        emailLabelPanel.add(emailLabel);
        emailField.setPreferredSize(new Dimension(220, 19));
        emailLabelPanel.add(emailField);
        emailRow.add(emailLabelPanel);
        emailFiller.setLayout(new BoxLayout(emailFiller, BoxLayout.Y_AXIS));
        emailFiller.setBackground(new Color(140, 160, 210));
        emailRow.add(emailFiller);
        descriptionBox.add(emailRow);
        paymentContentPanel.add(descriptionBox, BorderLayout.NORTH);
        // This box stacks the instruction text, the name, address and card sections and the
        // single-field rows from top to bottom. In the NORTH slot where it ends up, only its
        // preferred height of 775 is used. The 600 minimum and 1000 maximum apply only to layouts
        // that read them.
        pageFieldsBox.setLayout(new BoxLayout(pageFieldsBox, BoxLayout.Y_AXIS));
        pageFieldsBox.setBackground(new Color(140, 160, 210));
        pageFieldsBox.setMaximumSize(new Dimension(0, 1000));
        pageFieldsBox.setMinimumSize(new Dimension(0, 600));
        pageFieldsBox.setPreferredSize(new Dimension(0, 775));
        instructionWrap.setLayout(new BorderLayout());
        instructionWrap.setBackground(new Color(140, 160, 210));
        // Limits the instruction strip to 33 pixels high so the BoxLayout doesn't give it spare
        // height meant for the sections below.
        instructionWrap.setMaximumSize(new Dimension(32767, 33));
        instructionArea.setBackground(new Color(140, 160, 210));
        instructionArea.setEditable(false);
        instructionArea.setFont(new Font("Arial", 0, 12));
        instructionArea.setLineWrap(true);
        // This read-only area gets the same font, wrap, margin and selection settings as
        // descriptionArea, so both text strips look alike.
        instructionArea.setText("Specify Payment HTML Form Input Element Names below:");
        instructionArea.setWrapStyleWord(true);
        instructionArea.setMargin(new Insets(10, 10, 10, 10));
        instructionArea.setSelectionColor(new Color(100, 120, 170));
        instructionWrap.add(instructionArea, BorderLayout.CENTER);
        pageFieldsBox.add(instructionWrap);
        // The section's BorderLayout puts the note and the first/last name fields in WEST, at
        // their preferred width, and the radio buttons in CENTER, which takes the remaining width.
        // Justification 4 is TitledBorder.LEADING, which is left in left-to-right locales;
        // position 2 is TOP; style 0 is Font.PLAIN.
        fullNameSection.setLayout(new BorderLayout());
        fullNameSection.setBackground(new Color(140, 160, 210));
        fullNameSection.setBorder(new TitledBorder(null, "Full Name Input Name Attributes", 4, 2, new Font("Arial", 0, 12)));
        // Minimum, preferred and maximum heights all equal 120, so the vertical BoxLayout gives
        // this section exactly 120 pixels whether it is growing or shrinking the other children.
        fullNameSection.setMaximumSize(new Dimension(32767, 120));
        fullNameSection.setMinimumSize(new Dimension(579, 120));
        fullNameSection.setPreferredSize(new Dimension(579, 120));
        fullNameInner.setLayout(new BorderLayout());
        fullNameInner.setBackground(new Color(140, 160, 210));
        // FlowLayout LEFT with gaps of 10 horizontally and 5 vertically places the note wrapper
        // and the empty options panel in one line.
        fullNameNoteRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        fullNameNoteRow.setBackground(new Color(140, 160, 210));
        fullNameNoteRow.setMinimumSize(new Dimension(390, 35));
        fullNameNoteRow.setPreferredSize(new Dimension(390, 35));
        fullNameNoteWrap.setLayout(new BorderLayout());
        fullNameNoteWrap.setBackground(new Color(140, 160, 210));
        // The wrapper is fixed at 390 by 40. Its BorderLayout CENTER resizes the note area to the
        // wrapper's size, overriding the area's preferred width of 581. The text then wraps at
        // about 390 pixels.
        fullNameNoteWrap.setMaximumSize(new Dimension(390, 40));
        fullNameNoteWrap.setMinimumSize(new Dimension(390, 40));
        fullNameNoteWrap.setPreferredSize(new Dimension(390, 40));
        fullNameNoteArea.setBackground(new Color(140, 160, 210));
        fullNameNoteArea.setFont(new Font("Arial", 0, 12));
        fullNameNoteArea.setLineWrap(true);
        // This note area has no setEditable(false) call, unlike descriptionArea and
        // instructionArea. Its text is therefore editable by the user until something changes
        // that.
        fullNameNoteArea.setText("Single HTML Form Input for Full Name, or two HTML Form Inputs one First Name, and one Last Name?");
        fullNameNoteArea.setWrapStyleWord(true);
        fullNameNoteArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 40));
        fullNameNoteArea.setMinimumSize(new Dimension(581, 40));
        fullNameNoteArea.setPreferredSize(new Dimension(581, 40));
        // The selection colour is identical to the background, so selected text in this note is
        // not visibly highlighted.
        fullNameNoteArea.setSelectionColor(new Color(140, 160, 210));
        fullNameNoteWrap.add(fullNameNoteArea, BorderLayout.CENTER);
        fullNameNoteRow.add(fullNameNoteWrap);
        // Empty BoxLayout panel with a preferred size of 0 by 0. It adds only one 10-pixel gap to
        // the note row.
        fullNameOptionsRow.setLayout(new BoxLayout(fullNameOptionsRow, BoxLayout.Y_AXIS));
        fullNameOptionsRow.setBackground(new Color(140, 160, 210));
        fullNameNoteRow.add(fullNameOptionsRow);
        // Inside fullNameInner the note takes the NORTH slot at its preferred height of 35, and
        // the first/last name row fills CENTER below it.
        fullNameInner.add(fullNameNoteRow, BorderLayout.NORTH);
        // FlowLayout CENTER centres the first-name and last-name blocks horizontally, with 5-pixel
        // gaps and no vertical gap.
        firstLastRow.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        firstLastRow.setBackground(new Color(140, 160, 210));
        firstLastRow.setMaximumSize(new Dimension(32767, 33));
        // BorderLayout with a vertical gap of 0 stacks spacer, label and field with no space
        // between them. The 10 is a horizontal gap, which applies only between WEST, CENTER and
        // EAST children.
        firstNameWrap.setLayout(new BorderLayout(10, 0));
        firstNameWrap.setBackground(new Color(140, 160, 210));
        firstNameWrap.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        firstNameSpacer.setBackground(new Color(140, 160, 210));
        // An empty panel with the default FlowLayout prefers 10 by 10, two gaps of 5 each way. As
        // NORTH child it leaves a 10-pixel strip above the label.
        firstNameWrap.add(firstNameSpacer, BorderLayout.NORTH);
        firstNameLabel.setBackground(new Color(140, 160, 210));
        firstNameLabel.setFont(new Font("Arial", 0, 12));
        firstNameLabel.setText("First Name Input Name Attribute:");
        firstNameWrap.add(firstNameLabel, BorderLayout.CENTER);
        // In the SOUTH slot the field keeps its preferred height of 19 but takes the block's full
        // width. The block's width is the wider of the label and this 150. A label wider than 150
        // therefore widens the field too.
        firstNameField.setPreferredSize(new Dimension(150, 19));
        firstNameWrap.add(firstNameField, BorderLayout.SOUTH);
        firstLastRow.add(firstNameWrap);
        firstNameFiller.setLayout(new BoxLayout(firstNameFiller, BoxLayout.Y_AXIS));
        firstNameFiller.setBackground(new Color(140, 160, 210));
        // The empty BoxLayout filler between the two name blocks prefers 0 by 0, so it only adds
        // one more 5-pixel gap between them.
        firstLastRow.add(firstNameFiller);
        lastNameWrap.setLayout(new BorderLayout(10, 0));
        lastNameWrap.setBackground(new Color(140, 160, 210));
        lastNameWrap.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        lastNameSpacer.setBackground(new Color(140, 160, 210));
        lastNameWrap.add(lastNameSpacer, BorderLayout.NORTH);
        lastNameLabel.setBackground(new Color(140, 160, 210));
        lastNameLabel.setFont(new Font("Arial", 0, 12));
        lastNameLabel.setText("Last Name Input Name Attribute:");
        lastNameWrap.add(lastNameLabel, BorderLayout.CENTER);
        lastNameField.setPreferredSize(new Dimension(150, 19));
        lastNameWrap.add(lastNameField, BorderLayout.SOUTH);
        firstLastRow.add(lastNameWrap);
        fullNameInner.add(firstLastRow, BorderLayout.CENTER);
        // As WEST child this inner panel keeps its preferred width. The radio panel added to
        // CENTER below gets all remaining width of the section.
        fullNameSection.add(fullNameInner, BorderLayout.WEST);
        fullNameRadioWrap.setLayout(new BorderLayout());
        fullNameRadioWrap.setBackground(new Color(140, 160, 210));
        fullNameRadioRow.setLayout(new BorderLayout());
        fullNameRadioRow.setBackground(new Color(140, 160, 210));
        // The radio row is fixed at 579 by 20 for layouts that read these sizes. Inside
        // fullNameRadioWrap's BorderLayout CENTER it is instead stretched to the wrapper's size.
        fullNameRadioRow.setMaximumSize(new Dimension(579, 20));
        fullNameRadioRow.setMinimumSize(new Dimension(579, 20));
        fullNameRadioRow.setPreferredSize(new Dimension(579, 20));
        // FlowLayout LEFT with the default 5-pixel gaps lines the two radio buttons up from the
        // left edge.
        nameRadioPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        nameRadioPanel.setBackground(new Color(140, 160, 210));
        nameRadioPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        nameRadioPanel.setMinimumSize(new Dimension(100, 33));
        nameRadioPanel.setPreferredSize(new Dimension(100, 33));
        fullNameRadio.setBackground(new Color(140, 160, 210));
        fullNameRadio.setFont(new Font("Arial", 0, 12));
        fullNameRadio.setText("Full Name");
        nameRadioPanel.add(fullNameRadio);
        firstLastRadio.setBackground(new Color(140, 160, 210));
        firstLastRadio.setFont(new Font("Arial", 0, 12));
        // First and Last Names is the starting choice, so the form opens expecting two separate
        // name inputs.
        firstLastRadio.setSelected(true);
        firstLastRadio.setText("First and Last Names");
        nameRadioPanel.add(firstLastRadio);
        // The group only needs to be a local variable, because ButtonGroup.add stores the group in
        // each button's model, which keeps it reachable. A selected button added to a group with
        // no selection becomes that selection. Here Full Name joins unselected, then First and
        // Last Names joins selected and stays chosen. Clicking Full Name later clears it.
        ButtonGroup nameGroup = new ButtonGroup();
        nameGroup.add(fullNameRadio);
        nameGroup.add(firstLastRadio);
        fullNameRadioRow.add(nameRadioPanel, BorderLayout.CENTER);
        nameRadioSpacer.setLayout(new BoxLayout(nameRadioSpacer, BoxLayout.Y_AXIS));
        nameRadioSpacer.setBackground(new Color(140, 160, 210));
        // The 0-by-10 spacer in the NORTH slot pushes the radio buttons 10 pixels below the top of
        // their row.
        nameRadioSpacer.setMaximumSize(new Dimension(0, 10));
        nameRadioSpacer.setMinimumSize(new Dimension(0, 10));
        nameRadioSpacer.setPreferredSize(new Dimension(0, 10));
        fullNameRadioRow.add(nameRadioSpacer, BorderLayout.NORTH);
        fullNameRadioWrap.add(fullNameRadioRow, BorderLayout.CENTER);
        fullNameSection.add(fullNameRadioWrap, BorderLayout.CENTER);
        pageFieldsBox.add(fullNameSection);
        // FlowLayout LEFT places the street, city/state and zip/country rows left to right. It
        // starts a new line whenever the next row doesn't fit the section's width. The rows
        // therefore stack on narrow widths and run side by side on wide ones.
        addressSection.setLayout(new FlowLayout(FlowLayout.LEFT));
        addressSection.setBackground(new Color(140, 160, 210));
        addressSection.setBorder(new TitledBorder(null, "Residential Address Input Name Attributes", 4, 2, new Font("Arial", 0, 12)));
        // Minimum, preferred and maximum heights are all 170, so the BoxLayout parent always gives
        // the address section exactly 170 pixels. Rows that wrap beyond that height are cut off.
        addressSection.setMaximumSize(new Dimension(32767, 170));
        addressSection.setMinimumSize(new Dimension(1016, 170));
        addressSection.setPreferredSize(new Dimension(2096, 170));
        streetRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        streetRow.setBackground(new Color(140, 160, 210));
        streetRow.setMaximumSize(new Dimension(32767, 33));
        // A preferred size of 478 by 30 is the space the address section's FlowLayout reserves for
        // the street row.
        streetRow.setPreferredSize(new Dimension(478, 30));
        streetLabelPanel.setBackground(new Color(140, 160, 210));
        streetLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        streetLabel.setBackground(new Color(140, 160, 210));
        streetLabel.setFont(new Font("Arial", 0, 12));
        streetLabel.setText("Street Address Input Name Attribute:");
        streetLabelPanel.add(streetLabel);
        // The street field prefers 250 pixels, wider than the 220 used in the name and e-mail rows
        // above, in the same FlowLayout label panel.
        streetField.setPreferredSize(new Dimension(250, 19));
        streetLabelPanel.add(streetField);
        streetRow.add(streetLabelPanel);
        streetFiller.setLayout(new BoxLayout(streetFiller, BoxLayout.Y_AXIS));
        streetFiller.setBackground(new Color(140, 160, 210));
        streetRow.add(streetFiller);
        addressSection.add(streetRow);
        // FlowLayout CENTER with 10-pixel horizontal gaps centres the city and state blocks and
        // their trailing filler.
        cityStateRow.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
        cityStateRow.setBackground(new Color(140, 160, 210));
        cityStateRow.setMaximumSize(new Dimension(32767, 40));
        // The city block uses the same spacer, label and field stack as the name blocks. Its
        // preferred 200 by 40 fixes its size inside the FlowLayout row.
        cityLabelPanel.setLayout(new BorderLayout(10, 0));
        cityLabelPanel.setBackground(new Color(140, 160, 210));
        cityLabelPanel.setMaximumSize(new Dimension(200, Integer.MAX_VALUE));
        cityLabelPanel.setMinimumSize(new Dimension(137, 40));
        cityLabelPanel.setPreferredSize(new Dimension(200, 40));
        cityLabelSpacer.setBackground(new Color(140, 160, 210));
        cityLabelPanel.add(cityLabelSpacer, BorderLayout.NORTH);
        cityLabel.setBackground(new Color(140, 160, 210));
        cityLabel.setFont(new Font("Arial", 0, 12));
        cityLabel.setText("City Input Name Attribute:");
        cityLabel.setVerticalTextPosition(SwingConstants.TOP);
        cityLabelPanel.add(cityLabel, BorderLayout.CENTER);
        // The SOUTH slot uses the field's preferred height of 19. The minimum of 200 by 20 counts
        // only toward the block's minimum size.
        cityField.setMinimumSize(new Dimension(200, 20));
        cityField.setPreferredSize(new Dimension(200, 19));
        cityLabelPanel.add(cityField, BorderLayout.SOUTH);
        cityStateRow.add(cityLabelPanel);
        stateLabelPanel.setLayout(new BorderLayout());
        stateLabelPanel.setBackground(new Color(140, 160, 210));
        stateLabelPanel.setMinimumSize(new Dimension(150, 40));
        stateLabelPanel.setPreferredSize(new Dimension(200, 40));
        stateSpacer.setBackground(new Color(140, 160, 210));
        stateLabelPanel.add(stateSpacer, BorderLayout.NORTH);
        stateLabel.setBackground(new Color(140, 160, 210));
        stateLabel.setFont(new Font("Arial", 0, 12));
        stateLabel.setText("State Input Name Attribute:");
        // In the CENTER slot the label receives whatever height is left between spacer and field.
        // Its preferred 200 by 15 feeds only into the block's preferred size.
        stateLabel.setMaximumSize(new Dimension(200, 15));
        stateLabel.setPreferredSize(new Dimension(200, 15));
        stateLabel.setVerticalTextPosition(SwingConstants.TOP);
        stateLabelPanel.add(stateLabel, BorderLayout.CENTER);
        stateField.setPreferredSize(new Dimension(200, 19));
        stateLabelPanel.add(stateField, BorderLayout.SOUTH);
        cityStateRow.add(stateLabelPanel);
        // This filler keeps the default FlowLayout, so, unlike the BoxLayout fillers, it prefers
        // 10 by 10 and adds a small empty square after the state block.
        stateFiller.setBackground(new Color(140, 160, 210));
        cityStateRow.add(stateFiller);
        addressSection.add(cityStateRow);
        // The zip/country row is fixed at 540 by 50. FlowLayout LEFT with 10-pixel gaps places the
        // zip block at x=10, the country block at x=220 and the filler at x=430. That is each 200
        // or 10 wide plus a gap, so the filler ends at x=440 and all three fit inside 540.
        zipCountryRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
        zipCountryRow.setBackground(new Color(140, 160, 210));
        zipCountryRow.setMaximumSize(new Dimension(32767, 50));
        zipCountryRow.setMinimumSize(new Dimension(540, 50));
        zipCountryRow.setPreferredSize(new Dimension(540, 50));
        zipLabelPanel.setLayout(new BorderLayout(10, 0));
        zipLabelPanel.setBackground(new Color(140, 160, 210));
        zipLabelPanel.setMaximumSize(new Dimension(200, Integer.MAX_VALUE));
        zipLabelPanel.setMinimumSize(new Dimension(167, 40));
        zipLabelPanel.setPreferredSize(new Dimension(200, 40));
        zipSpacer.setBackground(new Color(140, 160, 210));
        zipLabelPanel.add(zipSpacer, BorderLayout.NORTH);
        zipLabel.setBackground(new Color(140, 160, 210));
        zipLabel.setFont(new Font("Arial", 0, 12));
        zipLabel.setText("Zip Code Input Name Attribute:");
        zipLabel.setVerticalTextPosition(SwingConstants.TOP);
        zipLabelPanel.add(zipLabel, BorderLayout.CENTER);
        // The zip field prefers 150, but as a SOUTH child it stretches to the block's 200-pixel
        // width.
        zipField.setPreferredSize(new Dimension(150, 19));
        zipLabelPanel.add(zipField, BorderLayout.SOUTH);
        zipCountryRow.add(zipLabelPanel);
        countryLabelPanel.setLayout(new BorderLayout());
        countryLabelPanel.setBackground(new Color(140, 160, 210));
        // The country block's minimum and preferred sizes are both 200 by 40, while the zip
        // block's minimum is 167 wide. Layouts that shrink to minimum sizes therefore narrow only
        // the zip block.
        countryLabelPanel.setMinimumSize(new Dimension(200, 40));
        countryLabelPanel.setPreferredSize(new Dimension(200, 40));
        countrySpacer.setBackground(new Color(140, 160, 210));
        countryLabelPanel.add(countrySpacer, BorderLayout.NORTH);
        countryLabel.setBackground(new Color(140, 160, 210));
        countryLabel.setFont(new Font("Arial", 0, 12));
        countryLabel.setText("Country Input Name Attribute:");
        countryLabel.setVerticalTextPosition(SwingConstants.TOP);
        countryLabelPanel.add(countryLabel, BorderLayout.CENTER);
        countryField.setPreferredSize(new Dimension(150, 19));
        countryLabelPanel.add(countryField, BorderLayout.SOUTH);
        zipCountryRow.add(countryLabelPanel);
        countryFiller.setBackground(new Color(140, 160, 210));
        zipCountryRow.add(countryFiller);
        addressSection.add(zipCountryRow);
        pageFieldsBox.add(addressSection);
        // This e-mail row sits directly in pageFieldsBox, after the address section. It uses the
        // single-row pattern with a 250-pixel field.
        addressEmailRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        addressEmailRow.setBackground(new Color(140, 160, 210));
        addressEmailRow.setMaximumSize(new Dimension(32767, 33));
        addressEmailLabelPanel.setBackground(new Color(140, 160, 210));
        addressEmailLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        addressEmailLabel.setBackground(new Color(140, 160, 210));
        addressEmailLabel.setFont(new Font("Arial", 0, 12));
        addressEmailLabel.setText("E-mail Address Input Name Attribute:");
        addressEmailLabelPanel.add(addressEmailLabel);
        addressEmailField.setPreferredSize(new Dimension(250, 19));
        addressEmailLabelPanel.add(addressEmailField);
        addressEmailRow.add(addressEmailLabelPanel);
        addressEmailFiller.setLayout(new BoxLayout(addressEmailFiller, BoxLayout.Y_AXIS));
        addressEmailFiller.setBackground(new Color(140, 160, 210));
        addressEmailRow.add(addressEmailFiller);
        pageFieldsBox.add(addressEmailRow);
        // The payment-method row follows the same single-row pattern: FlowLayout LEFT, a
        // label-and-field panel, and an empty BoxLayout filler.
        paymentMethodRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        paymentMethodRow.setBackground(new Color(140, 160, 210));
        paymentMethodRow.setMaximumSize(new Dimension(32767, 33));
        paymentMethodLabelPanel.setBackground(new Color(140, 160, 210));
        paymentMethodLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        paymentMethodLabel.setBackground(new Color(140, 160, 210));
        paymentMethodLabel.setFont(new Font("Arial", 0, 12));
        paymentMethodLabel.setText("Payment Method Input Name Attribute:");
        paymentMethodLabelPanel.add(paymentMethodLabel);
        paymentMethodField.setPreferredSize(new Dimension(250, 19));
        paymentMethodLabelPanel.add(paymentMethodField);
        paymentMethodRow.add(paymentMethodLabelPanel);
        paymentMethodFiller.setLayout(new BoxLayout(paymentMethodFiller, BoxLayout.Y_AXIS));
        paymentMethodFiller.setBackground(new Color(140, 160, 210));
        paymentMethodRow.add(paymentMethodFiller);
        pageFieldsBox.add(paymentMethodRow);
        // The credit-card section copies the full-name section's layout. Note and number field go
        // in WEST, and the radio choice between one 16-digit input and four 4-digit inputs goes in
        // CENTER.
        creditCardSection.setLayout(new BorderLayout());
        creditCardSection.setBackground(new Color(140, 160, 210));
        creditCardSection.setBorder(new TitledBorder(null, "Credit Card Number Input Name Attribute", 4, 2, new Font("Arial", 0, 12)));
        creditCardSection.setMaximumSize(new Dimension(32767, 120));
        creditCardSection.setMinimumSize(new Dimension(579, 120));
        creditCardSection.setPreferredSize(new Dimension(579, 120));
        creditCardInner.setLayout(new BorderLayout());
        creditCardInner.setBackground(new Color(140, 160, 210));
        creditCardOptionsRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        creditCardOptionsRow.setBackground(new Color(140, 160, 210));
        // This note row is 385 wide, five pixels narrower than the 390 used by the name and
        // expiration note rows.
        creditCardOptionsRow.setMinimumSize(new Dimension(385, 35));
        creditCardOptionsRow.setPreferredSize(new Dimension(385, 35));
        creditCardNoteWrap.setLayout(new BorderLayout());
        creditCardNoteWrap.setBackground(new Color(140, 160, 210));
        creditCardNoteWrap.setMaximumSize(new Dimension(385, 40));
        creditCardNoteWrap.setMinimumSize(new Dimension(385, 40));
        creditCardNoteWrap.setPreferredSize(new Dimension(385, 40));
        creditCardNoteArea.setBackground(new Color(140, 160, 210));
        creditCardNoteArea.setFont(new Font("Arial", 0, 12));
        creditCardNoteArea.setLineWrap(true);
        creditCardNoteArea.setText("HTML Form Input for Credit Card Number is 1 Input Block of 16 digits, or 4 Input element blocks of 4 digits?");
        creditCardNoteArea.setWrapStyleWord(true);
        creditCardNoteArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 40));
        creditCardNoteArea.setMinimumSize(new Dimension(581, 40));
        creditCardNoteArea.setPreferredSize(new Dimension(581, 40));
        creditCardNoteArea.setSelectionColor(new Color(140, 160, 210));
        creditCardNoteWrap.add(creditCardNoteArea, BorderLayout.CENTER);
        creditCardOptionsRow.add(creditCardNoteWrap);
        creditCardFiller.setLayout(new BoxLayout(creditCardFiller, BoxLayout.Y_AXIS));
        creditCardFiller.setBackground(new Color(140, 160, 210));
        creditCardOptionsRow.add(creditCardFiller);
        creditCardInner.add(creditCardOptionsRow, BorderLayout.NORTH);
        // FlowLayout CENTER centres the single card-number block within the row.
        creditCardNumberRow.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        creditCardNumberRow.setBackground(new Color(140, 160, 210));
        creditCardNumberRow.setMaximumSize(new Dimension(32767, 33));
        creditCardNumberLabelPanel.setLayout(new BorderLayout(10, 0));
        creditCardNumberLabelPanel.setBackground(new Color(140, 160, 210));
        creditCardNumberLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        creditCardNumberSpacer.setBackground(new Color(140, 160, 210));
        creditCardNumberLabelPanel.add(creditCardNumberSpacer, BorderLayout.NORTH);
        creditCardNumberLabel.setBackground(new Color(140, 160, 210));
        creditCardNumberLabel.setFont(new Font("Arial", 0, 12));
        creditCardNumberLabel.setText("Credit Card Number Input Name Attribute:");
        creditCardNumberLabelPanel.add(creditCardNumberLabel, BorderLayout.CENTER);
        // The card-number field prefers 220. As a SOUTH child it widens to the block's width,
        // which is set by the longer of label and field.
        creditCardNumberField.setPreferredSize(new Dimension(220, 19));
        creditCardNumberLabelPanel.add(creditCardNumberField, BorderLayout.SOUTH);
        creditCardNumberRow.add(creditCardNumberLabelPanel);
        creditCardNumberFiller.setLayout(new BoxLayout(creditCardNumberFiller, BoxLayout.Y_AXIS));
        creditCardNumberFiller.setBackground(new Color(140, 160, 210));
        creditCardNumberRow.add(creditCardNumberFiller);
        creditCardInner.add(creditCardNumberRow, BorderLayout.CENTER);
        creditCardSection.add(creditCardInner, BorderLayout.WEST);
        creditCardRadioWrap.setLayout(new BorderLayout());
        creditCardRadioWrap.setBackground(new Color(140, 160, 210));
        creditCardRadioRow.setLayout(new BorderLayout());
        creditCardRadioRow.setBackground(new Color(140, 160, 210));
        creditCardRadioRow.setMaximumSize(new Dimension(579, 20));
        creditCardRadioRow.setMinimumSize(new Dimension(579, 20));
        creditCardRadioRow.setPreferredSize(new Dimension(579, 20));
        creditCardRadioPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        creditCardRadioPanel.setBackground(new Color(140, 160, 210));
        creditCardRadioPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        creditCardRadioPanel.setMinimumSize(new Dimension(100, 33));
        creditCardRadioPanel.setPreferredSize(new Dimension(100, 33));
        singleBlockRadio.setBackground(new Color(140, 160, 210));
        singleBlockRadio.setFont(new Font("Arial", 0, 12));
        // This button is selected before it joins the group. Added first, to an empty group, it
        // becomes the group's selection, so one 16-digit input is the starting choice.
        singleBlockRadio.setSelected(true);
        singleBlockRadio.setText("1 Input Block of 16 digits");
        creditCardRadioPanel.add(singleBlockRadio);
        fourBlockRadio.setBackground(new Color(140, 160, 210));
        fourBlockRadio.setFont(new Font("Arial", 0, 12));
        fourBlockRadio.setText("4 Input Blocks of 4 digits");
        creditCardRadioPanel.add(fourBlockRadio);
        // Because the group is stored in each button's model, this local needs no field. Selecting
        // 4 Input Blocks later clears the single-block button.
        ButtonGroup creditCardGroup = new ButtonGroup();
        creditCardGroup.add(singleBlockRadio);
        creditCardGroup.add(fourBlockRadio);
        creditCardRadioRow.add(creditCardRadioPanel, BorderLayout.CENTER);
        creditCardRadioSpacer.setLayout(new BoxLayout(creditCardRadioSpacer, BoxLayout.Y_AXIS));
        creditCardRadioSpacer.setBackground(new Color(140, 160, 210));
        creditCardRadioSpacer.setMaximumSize(new Dimension(0, 10));
        creditCardRadioSpacer.setMinimumSize(new Dimension(0, 10));
        creditCardRadioSpacer.setPreferredSize(new Dimension(0, 10));
        creditCardRadioRow.add(creditCardRadioSpacer, BorderLayout.NORTH);
        creditCardRadioWrap.add(creditCardRadioRow, BorderLayout.CENTER);
        creditCardSection.add(creditCardRadioWrap, BorderLayout.CENTER);
        pageFieldsBox.add(creditCardSection);
        // The expiration section repeats the titled BorderLayout pattern. The note and month/year
        // fields go WEST, and the radio choice between one date input and separate month and year
        // inputs goes CENTER.
        expirationSection.setLayout(new BorderLayout());
        expirationSection.setBackground(new Color(140, 160, 210));
        expirationSection.setBorder(new TitledBorder(null, "Credit Card Expiration Date Input Name Attributes", 4, 2,
                new Font("Arial", 0, 12)));
        expirationSection.setMaximumSize(new Dimension(32767, 120));
        expirationSection.setMinimumSize(new Dimension(579, 120));
        expirationSection.setPreferredSize(new Dimension(579, 120));
        expirationInner.setLayout(new BorderLayout());
        expirationInner.setBackground(new Color(140, 160, 210));
        expirationNoteRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        expirationNoteRow.setBackground(new Color(140, 160, 210));
        expirationNoteRow.setMinimumSize(new Dimension(390, 35));
        expirationNoteRow.setPreferredSize(new Dimension(390, 35));
        expirationNoteWrap.setLayout(new BorderLayout());
        expirationNoteWrap.setBackground(new Color(140, 160, 210));
        expirationNoteWrap.setMaximumSize(new Dimension(390, 40));
        expirationNoteWrap.setMinimumSize(new Dimension(390, 40));
        expirationNoteWrap.setPreferredSize(new Dimension(390, 40));
        expirationNoteArea.setBackground(new Color(140, 160, 210));
        expirationNoteArea.setFont(new Font("Arial", 0, 12));
        expirationNoteArea.setLineWrap(true);
        expirationNoteArea.setText("Single HTML Form Input for MM/YY, or two HTML Form Inputs one Expiration Month, and one Expiration Year?");
        expirationNoteArea.setWrapStyleWord(true);
        expirationNoteArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 40));
        expirationNoteArea.setMinimumSize(new Dimension(581, 40));
        expirationNoteArea.setPreferredSize(new Dimension(581, 40));
        expirationNoteArea.setSelectionColor(new Color(140, 160, 210));
        expirationNoteWrap.add(expirationNoteArea, BorderLayout.CENTER);
        expirationNoteRow.add(expirationNoteWrap);
        expirationOptionsRow.setLayout(new BoxLayout(expirationOptionsRow, BoxLayout.Y_AXIS));
        expirationOptionsRow.setBackground(new Color(140, 160, 210));
        expirationNoteRow.add(expirationOptionsRow);
        expirationInner.add(expirationNoteRow, BorderLayout.NORTH);
        // The month block, an empty BoxLayout filler and the year block are centred in one
        // FlowLayout line with 5-pixel gaps.
        expirationMonthYearRow.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        expirationMonthYearRow.setBackground(new Color(140, 160, 210));
        expirationMonthYearRow.setMaximumSize(new Dimension(32767, 33));
        expirationMonthLabelPanel.setLayout(new BorderLayout(10, 0));
        expirationMonthLabelPanel.setBackground(new Color(140, 160, 210));
        expirationMonthLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        expirationMonthSpacer.setBackground(new Color(140, 160, 210));
        expirationMonthLabelPanel.add(expirationMonthSpacer, BorderLayout.NORTH);
        expirationMonthLabel.setBackground(new Color(140, 160, 210));
        expirationMonthLabel.setFont(new Font("Arial", 0, 12));
        expirationMonthLabel.setText("Expiration Month Input Name Attribute:");
        expirationMonthLabelPanel.add(expirationMonthLabel, BorderLayout.CENTER);
        // Month and year fields each prefer 150 and, as SOUTH children, stretch to the width of
        // their own label.
        expirationMonthField.setPreferredSize(new Dimension(150, 19));
        expirationMonthLabelPanel.add(expirationMonthField, BorderLayout.SOUTH);
        expirationMonthYearRow.add(expirationMonthLabelPanel);
        expirationMonthFiller.setLayout(new BoxLayout(expirationMonthFiller, BoxLayout.Y_AXIS));
        expirationMonthFiller.setBackground(new Color(140, 160, 210));
        expirationMonthYearRow.add(expirationMonthFiller);
        expirationYearLabelPanel.setLayout(new BorderLayout(10, 0));
        expirationYearLabelPanel.setBackground(new Color(140, 160, 210));
        expirationYearLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        expirationYearSpacer.setBackground(new Color(140, 160, 210));
        expirationYearLabelPanel.add(expirationYearSpacer, BorderLayout.NORTH);
        expirationYearLabel.setBackground(new Color(140, 160, 210));
        expirationYearLabel.setFont(new Font("Arial", 0, 12));
        expirationYearLabel.setText("Expiration Year Input Name Attribute:");
        expirationYearLabelPanel.add(expirationYearLabel, BorderLayout.CENTER);
        expirationYearField.setPreferredSize(new Dimension(150, 19));
        expirationYearLabelPanel.add(expirationYearField, BorderLayout.SOUTH);
        expirationMonthYearRow.add(expirationYearLabelPanel);
        expirationInner.add(expirationMonthYearRow, BorderLayout.CENTER);
        expirationSection.add(expirationInner, BorderLayout.WEST);
        expirationRadioWrap.setLayout(new BorderLayout());
        expirationRadioWrap.setBackground(new Color(140, 160, 210));
        expirationRadioRow.setLayout(new BorderLayout());
        expirationRadioRow.setBackground(new Color(140, 160, 210));
        expirationRadioRow.setMaximumSize(new Dimension(579, 20));
        expirationRadioRow.setMinimumSize(new Dimension(579, 20));
        expirationRadioRow.setPreferredSize(new Dimension(579, 20));
        expirationRadioPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        expirationRadioPanel.setBackground(new Color(140, 160, 210));
        expirationRadioPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        expirationRadioPanel.setMinimumSize(new Dimension(100, 33));
        expirationRadioPanel.setPreferredSize(new Dimension(100, 33));
        expirationDateRadio.setBackground(new Color(140, 160, 210));
        expirationDateRadio.setFont(new Font("Arial", 0, 12));
        expirationDateRadio.setText("Expiration Date");
        expirationRadioPanel.add(expirationDateRadio);
        expirationMonthYearRadio.setBackground(new Color(140, 160, 210));
        expirationMonthYearRadio.setFont(new Font("Arial", 0, 12));
        // Expiration Month and Year starts selected. When it joins the group after the unselected
        // Expiration Date button, the group is still empty, so it becomes the selection.
        expirationMonthYearRadio.setSelected(true);
        expirationMonthYearRadio.setText("Expiration Month and Year");
        expirationRadioPanel.add(expirationMonthYearRadio);
        ButtonGroup expirationGroup = new ButtonGroup();
        expirationGroup.add(expirationDateRadio);
        expirationGroup.add(expirationMonthYearRadio);
        expirationRadioRow.add(expirationRadioPanel, BorderLayout.CENTER);
        expirationRadioSpacer.setLayout(new BoxLayout(expirationRadioSpacer, BoxLayout.Y_AXIS));
        expirationRadioSpacer.setBackground(new Color(140, 160, 210));
        expirationRadioSpacer.setMaximumSize(new Dimension(0, 10));
        expirationRadioSpacer.setMinimumSize(new Dimension(0, 10));
        expirationRadioSpacer.setPreferredSize(new Dimension(0, 10));
        expirationRadioRow.add(expirationRadioSpacer, BorderLayout.NORTH);
        expirationRadioWrap.add(expirationRadioRow, BorderLayout.CENTER);
        expirationSection.add(expirationRadioWrap, BorderLayout.CENTER);
        pageFieldsBox.add(expirationSection);
        // The verification-code row and the card-type row after it use the single-row pattern with
        // 220-pixel fields.
        cvvRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        cvvRow.setBackground(new Color(140, 160, 210));
        cvvRow.setMaximumSize(new Dimension(32767, 33));
        cvvLabelPanel.setBackground(new Color(140, 160, 210));
        cvvLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        cvvLabel.setBackground(new Color(140, 160, 210));
        cvvLabel.setFont(new Font("Arial", 0, 12));
        cvvLabel.setText("Credit Card Verification Code Input Name Attribute:");
        cvvLabelPanel.add(cvvLabel);
        cvvField.setPreferredSize(new Dimension(220, 19));
        cvvLabelPanel.add(cvvField);
        cvvRow.add(cvvLabelPanel);
        cvvFiller.setLayout(new BoxLayout(cvvFiller, BoxLayout.Y_AXIS));
        cvvFiller.setBackground(new Color(140, 160, 210));
        cvvRow.add(cvvFiller);
        pageFieldsBox.add(cvvRow);
        cardTypeRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        cardTypeRow.setBackground(new Color(140, 160, 210));
        cardTypeRow.setMaximumSize(new Dimension(32767, 33));
        cardTypeLabelPanel.setBackground(new Color(140, 160, 210));
        cardTypeLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        cardTypeLabel.setBackground(new Color(140, 160, 210));
        cardTypeLabel.setFont(new Font("Arial", 0, 12));
        cardTypeLabel.setText("Credit Card Type Input Name Attribute:");
        cardTypeLabelPanel.add(cardTypeLabel);
        cardTypeField.setPreferredSize(new Dimension(220, 19));
        cardTypeLabelPanel.add(cardTypeField);
        cardTypeRow.add(cardTypeLabelPanel);
        cardTypeFiller.setLayout(new BoxLayout(cardTypeFiller, BoxLayout.Y_AXIS));
        cardTypeFiller.setBackground(new Color(140, 160, 210));
        cardTypeRow.add(cardTypeFiller);
        pageFieldsBox.add(cardTypeRow);
        // The merchant row uses FlowLayout LEFT with 10-pixel gaps to place the merchant block and
        // the order block side by side. Each block prefers 250 by 40.
        merchantRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
        merchantRow.setBackground(new Color(140, 160, 210));
        merchantRow.setMaximumSize(new Dimension(32767, 33));
        merchantLabelPanel.setLayout(new BorderLayout(10, 0));
        merchantLabelPanel.setBackground(new Color(140, 160, 210));
        merchantLabelPanel.setMaximumSize(new Dimension(250, Integer.MAX_VALUE));
        merchantLabelPanel.setMinimumSize(new Dimension(137, 40));
        merchantLabelPanel.setPreferredSize(new Dimension(250, 40));
        merchantSpacer.setBackground(new Color(140, 160, 210));
        merchantLabelPanel.add(merchantSpacer, BorderLayout.NORTH);
        merchantLabel.setBackground(new Color(140, 160, 210));
        merchantLabel.setFont(new Font("Arial", 0, 12));
        merchantLabel.setText("Merchant ID Input Name Attribute:");
        merchantLabel.setVerticalTextPosition(SwingConstants.TOP);
        merchantLabelPanel.add(merchantLabel, BorderLayout.CENTER);
        // The merchant field's minimum of 200 by 20 affects only the block's minimum size. In the
        // SOUTH slot the field is drawn at its preferred height of 19.
        merchantField.setMinimumSize(new Dimension(200, 20));
        merchantField.setPreferredSize(new Dimension(200, 19));
        merchantLabelPanel.add(merchantField, BorderLayout.SOUTH);
        merchantRow.add(merchantLabelPanel);
        orderIdLabelPanel.setLayout(new BorderLayout());
        orderIdLabelPanel.setBackground(new Color(140, 160, 210));
        orderIdLabelPanel.setMinimumSize(new Dimension(150, 40));
        orderIdLabelPanel.setPreferredSize(new Dimension(250, 40));
        orderIdSpacer.setBackground(new Color(140, 160, 210));
        orderIdLabelPanel.add(orderIdSpacer, BorderLayout.NORTH);
        orderIdLabel.setBackground(new Color(140, 160, 210));
        orderIdLabel.setFont(new Font("Arial", 0, 12));
        orderIdLabel.setText("Order ID Input Name Attribute:");
        // As in the state block, the order label's preferred 200 by 15 shapes only its panel's
        // preferred size. The CENTER slot decides the label's real bounds.
        orderIdLabel.setMaximumSize(new Dimension(200, 15));
        orderIdLabel.setPreferredSize(new Dimension(200, 15));
        orderIdLabel.setVerticalTextPosition(SwingConstants.TOP);
        orderIdLabelPanel.add(orderIdLabel, BorderLayout.CENTER);
        orderIdField.setPreferredSize(new Dimension(200, 19));
        orderIdLabelPanel.add(orderIdField, BorderLayout.SOUTH);
        merchantRow.add(orderIdLabelPanel);
        orderRowFiller.setBackground(new Color(140, 160, 210));
        merchantRow.add(orderRowFiller);
        pageFieldsBox.add(merchantRow);
        // The response-URL row pairs the URL block with the total-price block, using the same
        // two-block FlowLayout arrangement as the merchant row.
        responseUrlRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
        responseUrlRow.setBackground(new Color(140, 160, 210));
        responseUrlRow.setMaximumSize(new Dimension(32767, 33));
        responseUrlLabelPanel.setLayout(new BorderLayout(10, 0));
        responseUrlLabelPanel.setBackground(new Color(140, 160, 210));
        responseUrlLabelPanel.setMaximumSize(new Dimension(250, Integer.MAX_VALUE));
        responseUrlLabelPanel.setMinimumSize(new Dimension(137, 40));
        responseUrlLabelPanel.setPreferredSize(new Dimension(250, 40));
        responseUrlSpacer.setBackground(new Color(140, 160, 210));
        responseUrlLabelPanel.add(responseUrlSpacer, BorderLayout.NORTH);
        responseUrlLabel.setBackground(new Color(140, 160, 210));
        responseUrlLabel.setFont(new Font("Arial", 0, 12));
        responseUrlLabel.setText("Response URL Input Name Attribute:");
        responseUrlLabel.setVerticalTextPosition(SwingConstants.TOP);
        responseUrlLabelPanel.add(responseUrlLabel, BorderLayout.CENTER);
        responseUrlField.setMinimumSize(new Dimension(200, 20));
        responseUrlField.setPreferredSize(new Dimension(200, 19));
        responseUrlLabelPanel.add(responseUrlField, BorderLayout.SOUTH);
        responseUrlRow.add(responseUrlLabelPanel);
        totalPriceLabelPanel.setLayout(new BorderLayout());
        totalPriceLabelPanel.setBackground(new Color(140, 160, 210));
        totalPriceLabelPanel.setMinimumSize(new Dimension(150, 40));
        totalPriceLabelPanel.setPreferredSize(new Dimension(250, 40));
        totalPriceSpacer.setBackground(new Color(140, 160, 210));
        totalPriceLabelPanel.add(totalPriceSpacer, BorderLayout.NORTH);
        totalPriceLabel.setBackground(new Color(140, 160, 210));
        totalPriceLabel.setFont(new Font("Arial", 0, 12));
        totalPriceLabel.setText("Total Price Input Name Attribute:");
        totalPriceLabel.setMaximumSize(new Dimension(200, 15));
        totalPriceLabel.setPreferredSize(new Dimension(200, 15));
        totalPriceLabel.setVerticalTextPosition(SwingConstants.TOP);
        totalPriceLabelPanel.add(totalPriceLabel, BorderLayout.CENTER);
        totalPriceField.setPreferredSize(new Dimension(200, 19));
        totalPriceLabelPanel.add(totalPriceField, BorderLayout.SOUTH);
        responseUrlRow.add(totalPriceLabelPanel);
        totalPriceFiller.setBackground(new Color(140, 160, 210));
        responseUrlRow.add(totalPriceFiller);
        pageFieldsBox.add(responseUrlRow);
        // When paymentContentPanel is at its preferred height of 1000, the NORTH slot takes this
        // box's preferred 775. CENTER then keeps 1000 - 775 = 225 pixels for the additional-inputs
        // box.
        paymentContentPanel.add(pageFieldsBox, BorderLayout.NORTH);
        paymentPanel.add(paymentContentPanel, BorderLayout.CENTER);
        // The scroll pane's viewport shows paymentPanel. Its preferred size, taken from the
        // content panel's 448 by 1000, sets how far the view scrolls.
        paymentScroll.setViewportView(paymentPanel);
        // Payment is the first tab added, so it gets index 0 and is the tab selected when the
        // panel first appears.
        paymentTabs.addTab("Payment", paymentScroll);

        // The Response tab rebuilds the same kinds of rows with its own component instances. A
        // Swing component can have only one parent, so the Payment tab's fields can't be reused
        // here.
        responseScroll.setBackground(new Color(140, 160, 210));
        responseScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        responseOuter.setLayout(new BorderLayout());
        responseOuter.setBackground(new Color(140, 160, 210));
        responseContent.setLayout(new BorderLayout());
        responseContent.setBackground(new Color(140, 160, 210));
        // As in the Payment tab, this preferred height of 1000 sets the scrollable height of the
        // Response view.
        responseContent.setPreferredSize(new Dimension(448, 1000));
        responseAdditionalInputsBox.setLayout(new BoxLayout(responseAdditionalInputsBox, BoxLayout.Y_AXIS));
        responseAdditionalInputsBox.setBackground(new Color(140, 160, 210));
        // The title settings match the Payment tab's table box: centred at the top, bold.
        responseAdditionalInputsBox.setBorder(new TitledBorder(null, "Additional HTML Form Input Elements", 2, 2, new Font("Arial", 1, 12)));
        responseAdditionalInputsBox.setMaximumSize(new Dimension(32767, 150));
        responseAdditionalInputsBox.setMinimumSize(new Dimension(232, 100));
        responseAdditionalInputsBox.setPreferredSize(new Dimension(448, 100));
        responseTableRow.setBackground(new Color(140, 160, 210));
        responseTableRow.setMaximumSize(new Dimension(32767, 120));
        responseTableHolder.setBackground(new Color(140, 160, 210));
        responseTableHolder.setMaximumSize(new Dimension(400, 150));
        responseTableHolder.setMinimumSize(new Dimension(210, 80));
        responseTableHolder.setPreferredSize(new Dimension(310, 120));
        responseTableScroll.setBackground(new Color(140, 160, 210));
        responseTableScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        responseTableScroll.setMinimumSize(new Dimension(200, 100));
        responseTableScroll.setPreferredSize(new Dimension(300, 100));
        // The Response table gets its own five-row model. Names and values typed here stay
        // separate from those in the Payment tab's table.
        responseTable.setModel(new DefaultTableModel(new Object [][]{
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null}
                },
                new String [] {
                    "Name", "Value"
                }
        ) {
            // both columns hold strings
            Class[] columnClasses = new Class[]{String.class, String.class};

            // Same lookup as the Payment table. Indexes 0 and 1 return String.class, so both
            // columns use JTable's plain-text renderer and editor.
            public Class getColumnClass(int column) {
                return columnClasses[column];
            }
        });
        // Setting the table as the viewport view is what makes its Name and Value header appear
        // above the rows.
        responseTableScroll.setViewportView(responseTable);
        responseTableHolder.add(responseTableScroll);
        responseTableRow.add(responseTableHolder);
        responseAdditionalInputsBox.add(responseTableRow);
        responseAddRow.setBackground(new Color(140, 160, 210));
        responseAddRow.setMaximumSize(new Dimension(32767, 46));
        responseAddButtons.setBackground(new Color(140, 160, 210));
        responseAddButtons.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        // These buttons carry the same labels as the Payment tab's pair, but they are separate
        // instances placed in this tab's button row.
        responseAddButton.setText("Add Input Element");
        responseAddButtons.add(responseAddButton);
        responseRemoveButton.setText("Remove Input Element");
        responseAddButtons.add(responseRemoveButton);
        responseAddRow.add(responseAddButtons);
        responseAddFiller.setLayout(new BoxLayout(responseAddFiller, BoxLayout.Y_AXIS));
        responseAddFiller.setBackground(new Color(140, 160, 210));
        responseAddRow.add(responseAddFiller);
        responseAdditionalInputsBox.add(responseAddRow);
        responseContent.add(responseAdditionalInputsBox, BorderLayout.CENTER);
        // The description box stacks the instruction text, the person-name row and the e-mail row
        // vertically, mirroring the Payment tab's description box.
        responseDescBox.setLayout(new BoxLayout(responseDescBox, BoxLayout.Y_AXIS));
        responseDescBox.setBackground(new Color(140, 160, 210));
        responseDescBox.setMaximumSize(new Dimension(0, 200));
        responseDescBox.setMinimumSize(new Dimension(0, 20));
        responseDescBox.setPreferredSize(new Dimension(0, 110));
        responseDescWrap.setLayout(new BorderLayout());
        responseDescWrap.setBackground(new Color(140, 160, 210));
        responseDescWrap.setMaximumSize(new Dimension(32767, 33));
        responseDescArea.setBackground(new Color(140, 160, 210));
        responseDescArea.setEditable(false);
        responseDescArea.setFont(new Font("Arial", 0, 12));
        responseDescArea.setLineWrap(true);
        // This instruction text sits in the first box, whereas the Payment tab puts its
        // instruction in the field box and its placeholder text here.
        responseDescArea.setText("Specify Payment Response HTML Form Input Element Names below:");
        responseDescArea.setWrapStyleWord(true);
        responseDescArea.setMargin(new Insets(10, 10, 10, 10));
        responseDescArea.setSelectionColor(new Color(100, 120, 170));
        responseDescWrap.add(responseDescArea, BorderLayout.CENTER);
        responseDescBox.add(responseDescWrap);
        // The person-name row repeats the single-row pattern: FlowLayout LEFT with no vertical
        // gap, a 220-pixel field and an empty filler.
        responseNameRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        responseNameRow.setBackground(new Color(140, 160, 210));
        responseNameRow.setMaximumSize(new Dimension(32767, 33));
        responseNameLabelPanel.setBackground(new Color(140, 160, 210));
        responseNameLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseNameLabel.setBackground(new Color(140, 160, 210));
        responseNameLabel.setFont(new Font("Arial", 0, 12));
        responseNameLabel.setText("Person's Name Input Name Attribute:");
        responseNameLabelPanel.add(responseNameLabel);
        responseNameField.setPreferredSize(new Dimension(220, 19));
        responseNameLabelPanel.add(responseNameField);
        responseNameRow.add(responseNameLabelPanel);
        responseNameFiller.setLayout(new BoxLayout(responseNameFiller, BoxLayout.Y_AXIS));
        responseNameFiller.setBackground(new Color(140, 160, 210));
        responseNameRow.add(responseNameFiller);
        responseDescBox.add(responseNameRow);
        responseEmailRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        responseEmailRow.setBackground(new Color(140, 160, 210));
        responseEmailRow.setMaximumSize(new Dimension(32767, 33));
        responseEmailLabelPanel.setBackground(new Color(140, 160, 210));
        responseEmailLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseEmailLabel.setBackground(new Color(140, 160, 210));
        responseEmailLabel.setFont(new Font("Arial", 0, 12));
        responseEmailLabel.setText("E-mail Address Input Name Attribute:");
        responseEmailLabelPanel.add(responseEmailLabel);
        responseEmailField.setPreferredSize(new Dimension(220, 19));
        responseEmailLabelPanel.add(responseEmailField);
        responseEmailRow.add(responseEmailLabelPanel);
        responseEmailFiller.setLayout(new BoxLayout(responseEmailFiller, BoxLayout.Y_AXIS));
        responseEmailFiller.setBackground(new Color(140, 160, 210));
        responseEmailRow.add(responseEmailFiller);
        responseDescBox.add(responseEmailRow);
        responseContent.add(responseDescBox, BorderLayout.NORTH);
        // The Response field box orders its rows differently from the Payment tab. It runs text,
        // authorization, e-mail, total/order, full name, address, payment method, card number,
        // expiration, verification code, card type, and has no merchant or response-URL row.
        responseFieldsBox.setLayout(new BoxLayout(responseFieldsBox, BoxLayout.Y_AXIS));
        responseFieldsBox.setBackground(new Color(140, 160, 210));
        responseFieldsBox.setMaximumSize(new Dimension(0, 1000));
        responseFieldsBox.setMinimumSize(new Dimension(0, 600));
        // Preferred height 775 matches the Payment tab's field box, so a NORTH slot gives both
        // tabs the same field-area height.
        responseFieldsBox.setPreferredSize(new Dimension(0, 775));
        responseDescWrap2.setLayout(new BorderLayout());
        responseDescWrap2.setBackground(new Color(140, 160, 210));
        responseDescWrap2.setMaximumSize(new Dimension(32767, 33));
        responseDescArea2.setBackground(new Color(140, 160, 210));
        responseDescArea2.setEditable(false);
        responseDescArea2.setFont(new Font("Arial", 0, 12));
        responseDescArea2.setLineWrap(true);
        // This read-only area shows the same fixed text as the Payment tab's descriptionArea, with
        // the same wrap and margin settings.
        responseDescArea2.setText("Description goes here...");
        responseDescArea2.setWrapStyleWord(true);
        responseDescArea2.setMargin(new Insets(10, 10, 10, 10));
        responseDescArea2.setSelectionColor(new Color(100, 120, 170));
        responseDescWrap2.add(responseDescArea2, BorderLayout.CENTER);
        responseFieldsBox.add(responseDescWrap2);
        // The authorization row uses the single-row pattern with a 250-pixel field.
        authRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        authRow.setBackground(new Color(140, 160, 210));
        authRow.setMaximumSize(new Dimension(32767, 33));
        authLabelPanel.setBackground(new Color(140, 160, 210));
        authLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        authLabel.setBackground(new Color(140, 160, 210));
        authLabel.setFont(new Font("Arial", 0, 12));
        authLabel.setText("Authorization Response Input Name Attribute:");
        authLabelPanel.add(authLabel);
        authField.setPreferredSize(new Dimension(250, 19));
        authLabelPanel.add(authField);
        authRow.add(authLabelPanel);
        authFiller.setLayout(new BoxLayout(authFiller, BoxLayout.Y_AXIS));
        authFiller.setBackground(new Color(140, 160, 210));
        authRow.add(authFiller);
        responseFieldsBox.add(authRow);
        // The second e-mail row holds its own label and field, separate from responseEmailRow in
        // the description box above.
        responseEmailRow2.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        responseEmailRow2.setBackground(new Color(140, 160, 210));
        responseEmailRow2.setMaximumSize(new Dimension(32767, 33));
        responseEmailLabelPanel2.setBackground(new Color(140, 160, 210));
        responseEmailLabelPanel2.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseEmailLabel2.setBackground(new Color(140, 160, 210));
        responseEmailLabel2.setFont(new Font("Arial", 0, 12));
        responseEmailLabel2.setText("E-mail Address Input Name Attribute:");
        responseEmailLabelPanel2.add(responseEmailLabel2);
        responseEmailField2.setPreferredSize(new Dimension(250, 19));
        responseEmailLabelPanel2.add(responseEmailField2);
        responseEmailRow2.add(responseEmailLabelPanel2);
        responseEmailFiller2.setLayout(new BoxLayout(responseEmailFiller2, BoxLayout.Y_AXIS));
        responseEmailFiller2.setBackground(new Color(140, 160, 210));
        responseEmailRow2.add(responseEmailFiller2);
        responseFieldsBox.add(responseEmailRow2);
        // This row caps its height at 40 instead of 33. It places the total block and the order
        // block side by side with 10-pixel gaps.
        responseTotalRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
        responseTotalRow.setBackground(new Color(140, 160, 210));
        responseTotalRow.setMaximumSize(new Dimension(32767, 40));
        responseTotalLabelPanel.setLayout(new BorderLayout(10, 0));
        responseTotalLabelPanel.setBackground(new Color(140, 160, 210));
        responseTotalLabelPanel.setMaximumSize(new Dimension(250, Integer.MAX_VALUE));
        responseTotalLabelPanel.setMinimumSize(new Dimension(137, 40));
        responseTotalLabelPanel.setPreferredSize(new Dimension(250, 40));
        responseTotalSpacer.setBackground(new Color(140, 160, 210));
        responseTotalLabelPanel.add(responseTotalSpacer, BorderLayout.NORTH);
        responseTotalLabel.setBackground(new Color(140, 160, 210));
        responseTotalLabel.setFont(new Font("Arial", 0, 12));
        responseTotalLabel.setText("Total Price Input Name Attribute:");
        responseTotalLabel.setVerticalTextPosition(SwingConstants.TOP);
        responseTotalLabelPanel.add(responseTotalLabel, BorderLayout.CENTER);
        // As in the merchant block, the minimum of 200 by 20 affects only the block's minimum. The
        // SOUTH slot uses the preferred height of 19.
        responseTotalField.setMinimumSize(new Dimension(200, 20));
        responseTotalField.setPreferredSize(new Dimension(200, 19));
        responseTotalLabelPanel.add(responseTotalField, BorderLayout.SOUTH);
        responseTotalRow.add(responseTotalLabelPanel);
        responseOrderLabelPanel.setLayout(new BorderLayout());
        responseOrderLabelPanel.setBackground(new Color(140, 160, 210));
        responseOrderLabelPanel.setMinimumSize(new Dimension(150, 40));
        responseOrderLabelPanel.setPreferredSize(new Dimension(250, 40));
        responseOrderSpacer.setBackground(new Color(140, 160, 210));
        responseOrderLabelPanel.add(responseOrderSpacer, BorderLayout.NORTH);
        responseOrderLabel.setBackground(new Color(140, 160, 210));
        responseOrderLabel.setFont(new Font("Arial", 0, 12));
        responseOrderLabel.setText("Order ID Input Name Attribute:");
        responseOrderLabel.setMaximumSize(new Dimension(200, 15));
        responseOrderLabel.setPreferredSize(new Dimension(200, 15));
        responseOrderLabel.setVerticalTextPosition(SwingConstants.TOP);
        responseOrderLabelPanel.add(responseOrderLabel, BorderLayout.CENTER);
        responseOrderField.setPreferredSize(new Dimension(200, 19));
        responseOrderLabelPanel.add(responseOrderField, BorderLayout.SOUTH);
        responseTotalRow.add(responseOrderLabelPanel);
        responseOrderFiller.setBackground(new Color(140, 160, 210));
        responseTotalRow.add(responseOrderFiller);
        responseFieldsBox.add(responseTotalRow);
        // The Response full-name section copies the Payment one: a fixed 120-pixel height, the
        // note and name fields in WEST and the radio choice in CENTER.
        responseFullNameSection.setLayout(new BorderLayout());
        responseFullNameSection.setBackground(new Color(140, 160, 210));
        responseFullNameSection.setBorder(new TitledBorder(null, "Full Name Input Name Attributes", 4, 2, new Font("Arial", 0, 12)));
        responseFullNameSection.setMaximumSize(new Dimension(32767, 120));
        responseFullNameSection.setMinimumSize(new Dimension(579, 120));
        responseFullNameSection.setPreferredSize(new Dimension(579, 120));
        responseFullNameInner.setLayout(new BorderLayout());
        responseFullNameInner.setBackground(new Color(140, 160, 210));
        responseFullNameNoteRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        responseFullNameNoteRow.setBackground(new Color(140, 160, 210));
        responseFullNameNoteRow.setMinimumSize(new Dimension(390, 35));
        responseFullNameNoteRow.setPreferredSize(new Dimension(390, 35));
        responseFullNameNoteWrap.setLayout(new BorderLayout());
        responseFullNameNoteWrap.setBackground(new Color(140, 160, 210));
        responseFullNameNoteWrap.setMaximumSize(new Dimension(390, 40));
        responseFullNameNoteWrap.setMinimumSize(new Dimension(390, 40));
        responseFullNameNoteWrap.setPreferredSize(new Dimension(390, 40));
        responseFullNameNoteArea.setBackground(new Color(140, 160, 210));
        responseFullNameNoteArea.setFont(new Font("Arial", 0, 12));
        responseFullNameNoteArea.setLineWrap(true);
        responseFullNameNoteArea.setText("Single HTML Form Input for Full Name, or two HTML Form Inputs one First Name, and one Last Name?");
        responseFullNameNoteArea.setWrapStyleWord(true);
        responseFullNameNoteArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 40));
        responseFullNameNoteArea.setMinimumSize(new Dimension(581, 40));
        responseFullNameNoteArea.setPreferredSize(new Dimension(581, 40));
        responseFullNameNoteArea.setSelectionColor(new Color(140, 160, 210));
        responseFullNameNoteWrap.add(responseFullNameNoteArea, BorderLayout.CENTER);
        responseFullNameNoteRow.add(responseFullNameNoteWrap);
        responseFullNameOptionsRow.setLayout(new BoxLayout(responseFullNameOptionsRow, BoxLayout.Y_AXIS));
        responseFullNameOptionsRow.setBackground(new Color(140, 160, 210));
        responseFullNameNoteRow.add(responseFullNameOptionsRow);
        responseFullNameInner.add(responseFullNameNoteRow, BorderLayout.NORTH);
        // Centred FlowLayout row holding the first-name block, an empty BoxLayout filler and the
        // last-name block.
        responseFirstLastRow.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        responseFirstLastRow.setBackground(new Color(140, 160, 210));
        responseFirstLastRow.setMaximumSize(new Dimension(32767, 33));
        responseFirstNameWrap.setLayout(new BorderLayout(10, 0));
        responseFirstNameWrap.setBackground(new Color(140, 160, 210));
        responseFirstNameWrap.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseFirstNameSpacer.setBackground(new Color(140, 160, 210));
        // The empty FlowLayout spacer prefers 10 by 10, so as NORTH child it leaves a 10-pixel
        // strip above the label.
        responseFirstNameWrap.add(responseFirstNameSpacer, BorderLayout.NORTH);
        responseFirstNameLabel.setBackground(new Color(140, 160, 210));
        responseFirstNameLabel.setFont(new Font("Arial", 0, 12));
        responseFirstNameLabel.setText("First Name Input Name Attribute:");
        responseFirstNameWrap.add(responseFirstNameLabel, BorderLayout.CENTER);
        responseFirstNameField.setPreferredSize(new Dimension(150, 19));
        responseFirstNameWrap.add(responseFirstNameField, BorderLayout.SOUTH);
        responseFirstLastRow.add(responseFirstNameWrap);
        responseFirstNameFiller.setLayout(new BoxLayout(responseFirstNameFiller, BoxLayout.Y_AXIS));
        responseFirstNameFiller.setBackground(new Color(140, 160, 210));
        responseFirstLastRow.add(responseFirstNameFiller);
        responseLastNameWrap.setLayout(new BorderLayout(10, 0));
        responseLastNameWrap.setBackground(new Color(140, 160, 210));
        responseLastNameWrap.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseLastNameSpacer.setBackground(new Color(140, 160, 210));
        responseLastNameWrap.add(responseLastNameSpacer, BorderLayout.NORTH);
        responseLastNameLabel.setBackground(new Color(140, 160, 210));
        responseLastNameLabel.setFont(new Font("Arial", 0, 12));
        responseLastNameLabel.setText("Last Name Input Name Attribute:");
        responseLastNameWrap.add(responseLastNameLabel, BorderLayout.CENTER);
        responseLastNameField.setPreferredSize(new Dimension(150, 19));
        responseLastNameWrap.add(responseLastNameField, BorderLayout.SOUTH);
        responseFirstLastRow.add(responseLastNameWrap);
        responseFullNameInner.add(responseFirstLastRow, BorderLayout.CENTER);
        responseFullNameSection.add(responseFullNameInner, BorderLayout.WEST);
        responseNameRadioWrap.setLayout(new BorderLayout());
        responseNameRadioWrap.setBackground(new Color(140, 160, 210));
        responseNameRadioRow.setLayout(new BorderLayout());
        responseNameRadioRow.setBackground(new Color(140, 160, 210));
        responseNameRadioRow.setMaximumSize(new Dimension(579, 20));
        responseNameRadioRow.setMinimumSize(new Dimension(579, 20));
        responseNameRadioRow.setPreferredSize(new Dimension(579, 20));
        responseNameRadioPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        responseNameRadioPanel.setBackground(new Color(140, 160, 210));
        responseNameRadioPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseNameRadioPanel.setMinimumSize(new Dimension(100, 33));
        responseNameRadioPanel.setPreferredSize(new Dimension(100, 33));
        responseFullNameRadio.setBackground(new Color(140, 160, 210));
        responseFullNameRadio.setFont(new Font("Arial", 0, 12));
        responseFullNameRadio.setText("Full Name");
        responseNameRadioPanel.add(responseFullNameRadio);
        responseFirstLastRadio.setBackground(new Color(140, 160, 210));
        responseFirstLastRadio.setFont(new Font("Arial", 0, 12));
        // First and Last Names starts selected in this tab too, independently of the Payment tab's
        // choice.
        responseFirstLastRadio.setSelected(true);
        responseFirstLastRadio.setText("First and Last Names");
        responseNameRadioPanel.add(responseFirstLastRadio);
        // This group holds only the two Response name buttons. A choice here never changes the
        // Payment tab's name buttons, which belong to their own group.
        ButtonGroup responseNameGroup = new ButtonGroup();
        responseNameGroup.add(responseFullNameRadio);
        responseNameGroup.add(responseFirstLastRadio);
        responseNameRadioRow.add(responseNameRadioPanel, BorderLayout.CENTER);
        responseNameRadioSpacer.setLayout(new BoxLayout(responseNameRadioSpacer, BoxLayout.Y_AXIS));
        responseNameRadioSpacer.setBackground(new Color(140, 160, 210));
        responseNameRadioSpacer.setMaximumSize(new Dimension(0, 10));
        responseNameRadioSpacer.setMinimumSize(new Dimension(0, 10));
        responseNameRadioSpacer.setPreferredSize(new Dimension(0, 10));
        responseNameRadioRow.add(responseNameRadioSpacer, BorderLayout.NORTH);
        responseNameRadioWrap.add(responseNameRadioRow, BorderLayout.CENTER);
        responseFullNameSection.add(responseNameRadioWrap, BorderLayout.CENTER);
        responseFieldsBox.add(responseFullNameSection);
        // The Response address section is fixed at 170 pixels high and wraps its street,
        // city/state and zip/country rows with FlowLayout LEFT, as in the Payment tab.
        responseAddressSection.setLayout(new FlowLayout(FlowLayout.LEFT));
        responseAddressSection.setBackground(new Color(140, 160, 210));
        responseAddressSection.setBorder(new TitledBorder(null, "Residential Address Input Name Attributes", 4, 2, new Font("Arial", 0, 12)));
        responseAddressSection.setMaximumSize(new Dimension(32767, 170));
        responseAddressSection.setMinimumSize(new Dimension(1016, 170));
        responseAddressSection.setPreferredSize(new Dimension(2096, 170));
        responseStreetRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        responseStreetRow.setBackground(new Color(140, 160, 210));
        responseStreetRow.setMaximumSize(new Dimension(32767, 33));
        responseStreetLabelPanel.setBackground(new Color(140, 160, 210));
        responseStreetLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseStreetLabel.setBackground(new Color(140, 160, 210));
        responseStreetLabel.setFont(new Font("Arial", 0, 12));
        responseStreetLabel.setText("Street Address Input Name Attribute:");
        responseStreetLabelPanel.add(responseStreetLabel);
        responseStreetField.setPreferredSize(new Dimension(250, 19));
        responseStreetLabelPanel.add(responseStreetField);
        responseStreetRow.add(responseStreetLabelPanel);
        responseStreetFiller.setLayout(new BoxLayout(responseStreetFiller, BoxLayout.Y_AXIS));
        responseStreetFiller.setBackground(new Color(140, 160, 210));
        responseStreetRow.add(responseStreetFiller);
        responseAddressSection.add(responseStreetRow);
        responseCityStateRow.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
        responseCityStateRow.setBackground(new Color(140, 160, 210));
        // The city/state row's height cap here is 33, where the Payment tab's matching row uses
        // 40.
        responseCityStateRow.setMaximumSize(new Dimension(32767, 33));
        responseCityLabelPanel.setLayout(new BorderLayout(10, 0));
        responseCityLabelPanel.setBackground(new Color(140, 160, 210));
        responseCityLabelPanel.setMaximumSize(new Dimension(200, Integer.MAX_VALUE));
        responseCityLabelPanel.setMinimumSize(new Dimension(137, 40));
        responseCityLabelPanel.setPreferredSize(new Dimension(200, 40));
        responseCityLabelSpacer.setBackground(new Color(140, 160, 210));
        responseCityLabelPanel.add(responseCityLabelSpacer, BorderLayout.NORTH);
        responseCityLabel.setBackground(new Color(140, 160, 210));
        responseCityLabel.setFont(new Font("Arial", 0, 12));
        responseCityLabel.setText("City Input Name Attribute:");
        responseCityLabel.setVerticalTextPosition(SwingConstants.TOP);
        responseCityLabelPanel.add(responseCityLabel, BorderLayout.CENTER);
        responseCityField.setMinimumSize(new Dimension(200, 20));
        responseCityField.setPreferredSize(new Dimension(200, 19));
        responseCityLabelPanel.add(responseCityField, BorderLayout.SOUTH);
        responseCityStateRow.add(responseCityLabelPanel);
        responseStateLabelPanel.setLayout(new BorderLayout());
        responseStateLabelPanel.setBackground(new Color(140, 160, 210));
        responseStateLabelPanel.setMinimumSize(new Dimension(150, 40));
        responseStateLabelPanel.setPreferredSize(new Dimension(200, 40));
        responseStateSpacer.setBackground(new Color(140, 160, 210));
        responseStateLabelPanel.add(responseStateSpacer, BorderLayout.NORTH);
        responseStateLabel.setBackground(new Color(140, 160, 210));
        responseStateLabel.setFont(new Font("Arial", 0, 12));
        responseStateLabel.setText("State Input Name Attribute:");
        responseStateLabel.setMaximumSize(new Dimension(200, 15));
        responseStateLabel.setPreferredSize(new Dimension(200, 15));
        responseStateLabel.setVerticalTextPosition(SwingConstants.TOP);
        responseStateLabelPanel.add(responseStateLabel, BorderLayout.CENTER);
        responseStateField.setPreferredSize(new Dimension(200, 19));
        responseStateLabelPanel.add(responseStateField, BorderLayout.SOUTH);
        responseCityStateRow.add(responseStateLabelPanel);
        responseStateFiller.setBackground(new Color(140, 160, 210));
        responseCityStateRow.add(responseStateFiller);
        responseAddressSection.add(responseCityStateRow);
        // Fixed at 540 by 50. With 10-pixel gaps the zip block, country block and filler end at
        // x=440, as in the Payment tab's row.
        responseZipCountryRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
        responseZipCountryRow.setBackground(new Color(140, 160, 210));
        responseZipCountryRow.setMaximumSize(new Dimension(32767, 50));
        responseZipCountryRow.setMinimumSize(new Dimension(540, 50));
        responseZipCountryRow.setPreferredSize(new Dimension(540, 50));
        responseZipLabelPanel.setLayout(new BorderLayout(10, 0));
        responseZipLabelPanel.setBackground(new Color(140, 160, 210));
        responseZipLabelPanel.setMaximumSize(new Dimension(200, Integer.MAX_VALUE));
        responseZipLabelPanel.setMinimumSize(new Dimension(167, 40));
        responseZipLabelPanel.setPreferredSize(new Dimension(200, 40));
        responseZipSpacer.setBackground(new Color(140, 160, 210));
        responseZipLabelPanel.add(responseZipSpacer, BorderLayout.NORTH);
        responseZipLabel.setBackground(new Color(140, 160, 210));
        responseZipLabel.setFont(new Font("Arial", 0, 12));
        responseZipLabel.setText("Zip Code Input Name Attribute:");
        responseZipLabel.setVerticalTextPosition(SwingConstants.TOP);
        responseZipLabelPanel.add(responseZipLabel, BorderLayout.CENTER);
        responseZipField.setPreferredSize(new Dimension(150, 19));
        responseZipLabelPanel.add(responseZipField, BorderLayout.SOUTH);
        responseZipCountryRow.add(responseZipLabelPanel);
        responseCountryLabelPanel.setLayout(new BorderLayout());
        responseCountryLabelPanel.setBackground(new Color(140, 160, 210));
        responseCountryLabelPanel.setMinimumSize(new Dimension(200, 40));
        responseCountryLabelPanel.setPreferredSize(new Dimension(200, 40));
        responseCountrySpacer.setBackground(new Color(140, 160, 210));
        responseCountryLabelPanel.add(responseCountrySpacer, BorderLayout.NORTH);
        responseCountryLabel.setBackground(new Color(140, 160, 210));
        responseCountryLabel.setFont(new Font("Arial", 0, 12));
        responseCountryLabel.setText("Country Input Name Attribute:");
        responseCountryLabel.setVerticalTextPosition(SwingConstants.TOP);
        responseCountryLabelPanel.add(responseCountryLabel, BorderLayout.CENTER);
        responseCountryField.setPreferredSize(new Dimension(150, 19));
        responseCountryLabelPanel.add(responseCountryField, BorderLayout.SOUTH);
        responseZipCountryRow.add(responseCountryLabelPanel);
        responseCountryFiller.setBackground(new Color(140, 160, 210));
        responseZipCountryRow.add(responseCountryFiller);
        responseAddressSection.add(responseZipCountryRow);
        responseFieldsBox.add(responseAddressSection);
        // The payment-method row uses the single-row pattern with a 250-pixel field.
        responsePaymentRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        responsePaymentRow.setBackground(new Color(140, 160, 210));
        responsePaymentRow.setMaximumSize(new Dimension(32767, 33));
        responsePaymentLabelPanel.setBackground(new Color(140, 160, 210));
        responsePaymentLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responsePaymentLabel.setBackground(new Color(140, 160, 210));
        responsePaymentLabel.setFont(new Font("Arial", 0, 12));
        responsePaymentLabel.setText("Payment Method Input Name Attribute:");
        responsePaymentLabelPanel.add(responsePaymentLabel);
        responsePaymentField.setPreferredSize(new Dimension(250, 19));
        responsePaymentLabelPanel.add(responsePaymentField);
        responsePaymentRow.add(responsePaymentLabelPanel);
        responsePaymentFiller.setLayout(new BoxLayout(responsePaymentFiller, BoxLayout.Y_AXIS));
        responsePaymentFiller.setBackground(new Color(140, 160, 210));
        responsePaymentRow.add(responsePaymentFiller);
        responseFieldsBox.add(responsePaymentRow);
        // The Response card section repeats the Payment card section's BorderLayout split: note
        // and field in WEST, radio choice in CENTER.
        responseCardSection.setLayout(new BorderLayout());
        responseCardSection.setBackground(new Color(140, 160, 210));
        responseCardSection.setBorder(new TitledBorder(null, "Credit Card Number Input Name Attribute", 4, 2, new Font("Arial", 0, 12)));
        responseCardSection.setMaximumSize(new Dimension(32767, 120));
        responseCardSection.setMinimumSize(new Dimension(579, 120));
        responseCardSection.setPreferredSize(new Dimension(579, 120));
        responseCardInner.setLayout(new BorderLayout());
        responseCardInner.setBackground(new Color(140, 160, 210));
        responseCardOptionsRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        responseCardOptionsRow.setBackground(new Color(140, 160, 210));
        responseCardOptionsRow.setMinimumSize(new Dimension(385, 35));
        responseCardOptionsRow.setPreferredSize(new Dimension(385, 35));
        responseCardNoteWrap.setLayout(new BorderLayout());
        responseCardNoteWrap.setBackground(new Color(140, 160, 210));
        responseCardNoteWrap.setMaximumSize(new Dimension(385, 40));
        responseCardNoteWrap.setMinimumSize(new Dimension(385, 40));
        responseCardNoteWrap.setPreferredSize(new Dimension(385, 40));
        responseCardNoteArea.setBackground(new Color(140, 160, 210));
        responseCardNoteArea.setFont(new Font("Arial", 0, 12));
        responseCardNoteArea.setLineWrap(true);
        // This note area's text stays editable, like the other note areas, because no
        // setEditable(false) call is made on it.
        responseCardNoteArea.setText("HTML Form Input for Credit Card Number is 1 Input Block of 16 digits, or 4 Input element blocks of 4 digits?");
        responseCardNoteArea.setWrapStyleWord(true);
        responseCardNoteArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 40));
        responseCardNoteArea.setMinimumSize(new Dimension(581, 40));
        responseCardNoteArea.setPreferredSize(new Dimension(581, 40));
        responseCardNoteArea.setSelectionColor(new Color(140, 160, 210));
        responseCardNoteWrap.add(responseCardNoteArea, BorderLayout.CENTER);
        responseCardOptionsRow.add(responseCardNoteWrap);
        responseCardFiller.setLayout(new BoxLayout(responseCardFiller, BoxLayout.Y_AXIS));
        responseCardFiller.setBackground(new Color(140, 160, 210));
        responseCardOptionsRow.add(responseCardFiller);
        responseCardInner.add(responseCardOptionsRow, BorderLayout.NORTH);
        responseCardNumberRow.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        responseCardNumberRow.setBackground(new Color(140, 160, 210));
        responseCardNumberRow.setMaximumSize(new Dimension(32767, 33));
        responseCardNumberLabelPanel.setLayout(new BorderLayout(10, 0));
        responseCardNumberLabelPanel.setBackground(new Color(140, 160, 210));
        responseCardNumberLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseCardNumberSpacer.setBackground(new Color(140, 160, 210));
        responseCardNumberLabelPanel.add(responseCardNumberSpacer, BorderLayout.NORTH);
        responseCardNumberLabel.setBackground(new Color(140, 160, 210));
        responseCardNumberLabel.setFont(new Font("Arial", 0, 12));
        responseCardNumberLabel.setText("Credit Card Number Input Name Attribute:");
        responseCardNumberLabelPanel.add(responseCardNumberLabel, BorderLayout.CENTER);
        responseCardNumberField.setPreferredSize(new Dimension(220, 19));
        responseCardNumberLabelPanel.add(responseCardNumberField, BorderLayout.SOUTH);
        responseCardNumberRow.add(responseCardNumberLabelPanel);
        responseCardNumberFiller.setLayout(new BoxLayout(responseCardNumberFiller, BoxLayout.Y_AXIS));
        responseCardNumberFiller.setBackground(new Color(140, 160, 210));
        responseCardNumberRow.add(responseCardNumberFiller);
        responseCardInner.add(responseCardNumberRow, BorderLayout.CENTER);
        responseCardSection.add(responseCardInner, BorderLayout.WEST);
        responseCardRadioWrap.setLayout(new BorderLayout());
        responseCardRadioWrap.setBackground(new Color(140, 160, 210));
        responseCardRadioRow.setLayout(new BorderLayout());
        responseCardRadioRow.setBackground(new Color(140, 160, 210));
        responseCardRadioRow.setMaximumSize(new Dimension(579, 20));
        responseCardRadioRow.setMinimumSize(new Dimension(579, 20));
        responseCardRadioRow.setPreferredSize(new Dimension(579, 20));
        responseCardRadioPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        responseCardRadioPanel.setBackground(new Color(140, 160, 210));
        responseCardRadioPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseCardRadioPanel.setMinimumSize(new Dimension(100, 33));
        responseCardRadioPanel.setPreferredSize(new Dimension(100, 33));
        responseSingleBlockRadio.setBackground(new Color(140, 160, 210));
        responseSingleBlockRadio.setFont(new Font("Arial", 0, 12));
        // Selected before joining the group and added first, so the single 16-digit input is this
        // tab's starting choice.
        responseSingleBlockRadio.setSelected(true);
        responseSingleBlockRadio.setText("1 Input Block of 16 digits");
        responseCardRadioPanel.add(responseSingleBlockRadio);
        responseFourBlockRadio.setBackground(new Color(140, 160, 210));
        responseFourBlockRadio.setFont(new Font("Arial", 0, 12));
        responseFourBlockRadio.setText("4 Input Blocks of 4 digits");
        responseCardRadioPanel.add(responseFourBlockRadio);
        // A separate group for the Response card buttons, so the Payment tab's card choice is not
        // tied to this one.
        ButtonGroup responseCardGroup = new ButtonGroup();
        responseCardGroup.add(responseSingleBlockRadio);
        responseCardGroup.add(responseFourBlockRadio);
        responseCardRadioRow.add(responseCardRadioPanel, BorderLayout.CENTER);
        responseCardRadioSpacer.setLayout(new BoxLayout(responseCardRadioSpacer, BoxLayout.Y_AXIS));
        responseCardRadioSpacer.setBackground(new Color(140, 160, 210));
        responseCardRadioSpacer.setMaximumSize(new Dimension(0, 10));
        responseCardRadioSpacer.setMinimumSize(new Dimension(0, 10));
        responseCardRadioSpacer.setPreferredSize(new Dimension(0, 10));
        responseCardRadioRow.add(responseCardRadioSpacer, BorderLayout.NORTH);
        responseCardRadioWrap.add(responseCardRadioRow, BorderLayout.CENTER);
        responseCardSection.add(responseCardRadioWrap, BorderLayout.CENTER);
        responseFieldsBox.add(responseCardSection);
        // The expiration section uses the same titled border and the same WEST and CENTER split as
        // its Payment counterpart.
        responseExpirationSection.setLayout(new BorderLayout());
        responseExpirationSection.setBackground(new Color(140, 160, 210));
        responseExpirationSection.setBorder(new TitledBorder(null, "Credit Card Expiration Date Input Name Attributes", 4, 2,
                new Font("Arial", 0, 12)));
        responseExpirationSection.setMaximumSize(new Dimension(32767, 120));
        responseExpirationSection.setMinimumSize(new Dimension(579, 120));
        responseExpirationSection.setPreferredSize(new Dimension(579, 120));
        responseExpirationInner.setLayout(new BorderLayout());
        responseExpirationInner.setBackground(new Color(140, 160, 210));
        responseExpirationNoteRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        responseExpirationNoteRow.setBackground(new Color(140, 160, 210));
        responseExpirationNoteRow.setMinimumSize(new Dimension(390, 35));
        responseExpirationNoteRow.setPreferredSize(new Dimension(390, 35));
        responseExpirationNoteWrap.setLayout(new BorderLayout());
        responseExpirationNoteWrap.setBackground(new Color(140, 160, 210));
        responseExpirationNoteWrap.setMaximumSize(new Dimension(390, 40));
        responseExpirationNoteWrap.setMinimumSize(new Dimension(390, 40));
        responseExpirationNoteWrap.setPreferredSize(new Dimension(390, 40));
        responseExpirationNoteArea.setBackground(new Color(140, 160, 210));
        responseExpirationNoteArea.setFont(new Font("Arial", 0, 12));
        responseExpirationNoteArea.setLineWrap(true);
        responseExpirationNoteArea.setText("Single HTML Form Input for MM/YY, or two HTML Form Inputs one Expiration Month, and one Expiration Year?");
        responseExpirationNoteArea.setWrapStyleWord(true);
        responseExpirationNoteArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 40));
        responseExpirationNoteArea.setMinimumSize(new Dimension(581, 40));
        responseExpirationNoteArea.setPreferredSize(new Dimension(581, 40));
        responseExpirationNoteArea.setSelectionColor(new Color(140, 160, 210));
        responseExpirationNoteWrap.add(responseExpirationNoteArea, BorderLayout.CENTER);
        responseExpirationNoteRow.add(responseExpirationNoteWrap);
        responseExpirationOptionsRow.setLayout(new BoxLayout(responseExpirationOptionsRow, BoxLayout.Y_AXIS));
        responseExpirationOptionsRow.setBackground(new Color(140, 160, 210));
        responseExpirationNoteRow.add(responseExpirationOptionsRow);
        responseExpirationInner.add(responseExpirationNoteRow, BorderLayout.NORTH);
        // Centred FlowLayout line with the month block, an empty BoxLayout filler and the year
        // block, each separated by 5-pixel gaps.
        responseExpMonthYearRow.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        responseExpMonthYearRow.setBackground(new Color(140, 160, 210));
        responseExpMonthYearRow.setMaximumSize(new Dimension(32767, 33));
        responseExpMonthLabelPanel.setLayout(new BorderLayout(10, 0));
        responseExpMonthLabelPanel.setBackground(new Color(140, 160, 210));
        responseExpMonthLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseExpMonthSpacer.setBackground(new Color(140, 160, 210));
        responseExpMonthLabelPanel.add(responseExpMonthSpacer, BorderLayout.NORTH);
        responseExpMonthLabel.setBackground(new Color(140, 160, 210));
        responseExpMonthLabel.setFont(new Font("Arial", 0, 12));
        responseExpMonthLabel.setText("Expiration Month Input Name Attribute:");
        responseExpMonthLabelPanel.add(responseExpMonthLabel, BorderLayout.CENTER);
        responseExpMonthField.setPreferredSize(new Dimension(150, 19));
        responseExpMonthLabelPanel.add(responseExpMonthField, BorderLayout.SOUTH);
        responseExpMonthYearRow.add(responseExpMonthLabelPanel);
        responseExpFiller.setLayout(new BoxLayout(responseExpFiller, BoxLayout.Y_AXIS));
        responseExpFiller.setBackground(new Color(140, 160, 210));
        responseExpMonthYearRow.add(responseExpFiller);
        responseExpYearLabelPanel.setLayout(new BorderLayout(10, 0));
        responseExpYearLabelPanel.setBackground(new Color(140, 160, 210));
        responseExpYearLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseExpYearSpacer.setBackground(new Color(140, 160, 210));
        responseExpYearLabelPanel.add(responseExpYearSpacer, BorderLayout.NORTH);
        responseExpYearLabel.setBackground(new Color(140, 160, 210));
        responseExpYearLabel.setFont(new Font("Arial", 0, 12));
        responseExpYearLabel.setText("Expiration Year Input Name Attribute:");
        responseExpYearLabelPanel.add(responseExpYearLabel, BorderLayout.CENTER);
        responseExpYearField.setPreferredSize(new Dimension(150, 19));
        responseExpYearLabelPanel.add(responseExpYearField, BorderLayout.SOUTH);
        responseExpMonthYearRow.add(responseExpYearLabelPanel);
        responseExpirationInner.add(responseExpMonthYearRow, BorderLayout.CENTER);
        responseExpirationSection.add(responseExpirationInner, BorderLayout.WEST);
        responseExpRadioWrap.setLayout(new BorderLayout());
        responseExpRadioWrap.setBackground(new Color(140, 160, 210));
        responseExpRadioRow.setLayout(new BorderLayout());
        responseExpRadioRow.setBackground(new Color(140, 160, 210));
        responseExpRadioRow.setMaximumSize(new Dimension(579, 20));
        responseExpRadioRow.setMinimumSize(new Dimension(579, 20));
        responseExpRadioRow.setPreferredSize(new Dimension(579, 20));
        responseExpRadioPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        responseExpRadioPanel.setBackground(new Color(140, 160, 210));
        responseExpRadioPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseExpRadioPanel.setMinimumSize(new Dimension(100, 33));
        responseExpRadioPanel.setPreferredSize(new Dimension(100, 33));
        responseExpDateRadio.setBackground(new Color(140, 160, 210));
        responseExpDateRadio.setFont(new Font("Arial", 0, 12));
        responseExpDateRadio.setText("Expiration Date");
        responseExpRadioPanel.add(responseExpDateRadio);
        responseExpMonthYearRadio.setBackground(new Color(140, 160, 210));
        responseExpMonthYearRadio.setFont(new Font("Arial", 0, 12));
        // Month and Year is selected before joining. It is added second, but the date button added
        // first was unselected, so it becomes the group's selection.
        responseExpMonthYearRadio.setSelected(true);
        responseExpMonthYearRadio.setText("Expiration Month and Year");
        responseExpRadioPanel.add(responseExpMonthYearRadio);
        ButtonGroup responseExpGroup = new ButtonGroup();
        responseExpGroup.add(responseExpDateRadio);
        responseExpGroup.add(responseExpMonthYearRadio);
        responseExpRadioRow.add(responseExpRadioPanel, BorderLayout.CENTER);
        responseExpRadioSpacer.setLayout(new BoxLayout(responseExpRadioSpacer, BoxLayout.Y_AXIS));
        responseExpRadioSpacer.setBackground(new Color(140, 160, 210));
        responseExpRadioSpacer.setMaximumSize(new Dimension(0, 10));
        responseExpRadioSpacer.setMinimumSize(new Dimension(0, 10));
        responseExpRadioSpacer.setPreferredSize(new Dimension(0, 10));
        responseExpRadioRow.add(responseExpRadioSpacer, BorderLayout.NORTH);
        responseExpRadioWrap.add(responseExpRadioRow, BorderLayout.CENTER);
        responseExpirationSection.add(responseExpRadioWrap, BorderLayout.CENTER);
        responseFieldsBox.add(responseExpirationSection);
        // The verification-code row and the card-type row after it finish the Response field box
        // with the single-row pattern.
        responseCvvRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        responseCvvRow.setBackground(new Color(140, 160, 210));
        responseCvvRow.setMaximumSize(new Dimension(32767, 33));
        responseCvvLabelPanel.setBackground(new Color(140, 160, 210));
        responseCvvLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseCvvLabel.setBackground(new Color(140, 160, 210));
        responseCvvLabel.setFont(new Font("Arial", 0, 12));
        responseCvvLabel.setText("Credit Card Verification Code Input Name Attribute:");
        responseCvvLabelPanel.add(responseCvvLabel);
        responseCvvField.setPreferredSize(new Dimension(220, 19));
        responseCvvLabelPanel.add(responseCvvField);
        responseCvvRow.add(responseCvvLabelPanel);
        responseCvvFiller.setLayout(new BoxLayout(responseCvvFiller, BoxLayout.Y_AXIS));
        responseCvvFiller.setBackground(new Color(140, 160, 210));
        responseCvvRow.add(responseCvvFiller);
        responseFieldsBox.add(responseCvvRow);
        responseCardTypeRow.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        responseCardTypeRow.setBackground(new Color(140, 160, 210));
        responseCardTypeRow.setMaximumSize(new Dimension(32767, 33));
        responseCardTypeLabelPanel.setBackground(new Color(140, 160, 210));
        responseCardTypeLabelPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));
        responseCardTypeLabel.setBackground(new Color(140, 160, 210));
        responseCardTypeLabel.setFont(new Font("Arial", 0, 12));
        responseCardTypeLabel.setText("Credit Card Type Input Name Attribute:");
        responseCardTypeLabelPanel.add(responseCardTypeLabel);
        responseCardTypeField.setPreferredSize(new Dimension(220, 19));
        responseCardTypeLabelPanel.add(responseCardTypeField);
        responseCardTypeRow.add(responseCardTypeLabelPanel);
        responseCardTypeFiller.setLayout(new BoxLayout(responseCardTypeFiller, BoxLayout.Y_AXIS));
        responseCardTypeFiller.setBackground(new Color(140, 160, 210));
        responseCardTypeRow.add(responseCardTypeFiller);
        responseFieldsBox.add(responseCardTypeRow);
        // In the NORTH slot this box gets its preferred 775 pixels of height. The Response table
        // box in CENTER takes the remainder.
        responseContent.add(responseFieldsBox, BorderLayout.NORTH);
        responseOuter.add(responseContent, BorderLayout.CENTER);
        responseScroll.setViewportView(responseOuter);
        // Response is added second, so it gets tab index 1 and is hidden until the user selects
        // it.
        paymentTabs.addTab("Response", responseScroll);
        // The tabbed pane goes in this panel's NORTH slot, receiving its preferred height of 1200
        // and the panel's full width.
        add(paymentTabs, BorderLayout.NORTH);
    }


    // Variables declaration
    private JPanel responseFirstNameSpacer;
    /**
     * Spacer panels are the empty NORTH children of the label blocks. Each prefers 10 by 10 under
     * its default FlowLayout and only pushes its label down.
     */
    private JPanel responseLastNameSpacer;
    private JPanel responseCityLabelSpacer;
    private JPanel responseStateSpacer;
    private JPanel responseZipSpacer;
    private JPanel responseCountrySpacer;
    private JPanel responseCardNumberSpacer;
    private JPanel responseExpMonthSpacer;
    private JPanel responseExpYearSpacer;
    private JPanel responseTotalSpacer;
    private JPanel responseOrderSpacer;
    private JPanel firstNameSpacer;
    private JPanel lastNameSpacer;
    private JPanel cityLabelSpacer;
    private JPanel stateSpacer;
    private JPanel zipSpacer;
    private JPanel countrySpacer;
    private JPanel creditCardNumberSpacer;
    private JPanel expirationMonthSpacer;
    private JPanel expirationYearSpacer;
    private JPanel merchantSpacer;
    private JPanel orderIdSpacer;
    private JPanel responseUrlSpacer;
    private JPanel totalPriceSpacer;
    /**
     * Inner panels hold the WEST half of each titled section, with the note in NORTH and the field
     * row in CENTER.
     */
    private JPanel responseFullNameInner;
    private JPanel responseCardInner;
    private JPanel responseExpirationInner;
    private JPanel fullNameInner;
    private JPanel creditCardInner;
    private JPanel expirationInner;
    /**
     * Radio wrappers are the CENTER half of each titled section. Their BorderLayout stretches the
     * radio row to the section's remaining width.
     */
    private JPanel responseNameRadioWrap;
    private JPanel responseCardRadioWrap;
    private JPanel responseExpRadioWrap;
    private JPanel fullNameRadioWrap;
    private JPanel creditCardRadioWrap;
    private JPanel expirationRadioWrap;
    /**
     * Label panels hold a label with its text field. Some use the spacer, label and field
     * BorderLayout stack, and the others use a default FlowLayout line.
     */
    private JPanel orderIdLabelPanel;
    private JPanel totalPriceLabelPanel;
    private JPanel responseStateLabelPanel;
    private JPanel responseCountryLabelPanel;
    private JPanel responseOrderLabelPanel;
    private JPanel stateLabelPanel;
    private JPanel countryLabelPanel;
    private JPanel merchantLabelPanel;
    private JPanel responseUrlLabelPanel;
    private JPanel responseCityLabelPanel;
    private JPanel responseZipLabelPanel;
    private JPanel responseTotalLabelPanel;
    private JPanel cityLabelPanel;
    private JPanel zipLabelPanel;
    /**
     * These fillers keep the default FlowLayout, so each prefers 10 by 10, unlike the zero-size
     * BoxLayout fillers declared further down.
     */
    private JPanel orderRowFiller;
    private JPanel totalPriceFiller;
    private JPanel responseStateFiller;
    private JPanel responseCountryFiller;
    private JPanel responseOrderFiller;
    private JPanel stateFiller;
    private JPanel countryFiller;
    /**
     * The two address sections are the only titled sections that use FlowLayout, so their rows can
     * wrap.
     */
    private JPanel responseAddressSection;
    private JPanel addressSection;
    /**
     * Content panels are the 448 by 1000 views scrolled inside each tab. The field boxes are their
     * NORTH children.
     */
    private JPanel paymentContentPanel;
    private JPanel responseContent;
    private JPanel responseFieldsBox;
    private JPanel pageFieldsBox;
    private JPanel addRemoveButtons;
    private JPanel emailLabelPanel;
    private JPanel authLabelPanel;
    private JPanel responsePaymentLabelPanel;
    private JPanel responseFullNameNoteWrap;
    private JPanel responseFirstNameWrap;
    private JPanel responseLastNameWrap;
    private JPanel responseNameRadioRow;
    private JPanel responseNameRadioPanel;
    private JPanel responseCardNoteWrap;
    private JPanel responseCardNumberLabelPanel;
    private JPanel responseCardRadioRow;
    private JPanel responseCardRadioPanel;
    private JPanel responseExpirationNoteWrap;
    private JPanel responseAddButtons;
    private JPanel responseExpMonthLabelPanel;
    private JPanel responseExpYearLabelPanel;
    private JPanel responseExpRadioRow;
    private JPanel responseExpRadioPanel;
    private JPanel responseCvvLabelPanel;
    private JPanel responseCardTypeLabelPanel;
    private JPanel fullNameNoteWrap;
    private JPanel firstNameWrap;
    private JPanel lastNameWrap;
    private JPanel fullNameRadioRow;
    private JPanel responseEmailLabelPanel;
    private JPanel nameRadioPanel;
    private JPanel streetLabelPanel;
    private JPanel addressEmailLabelPanel;
    private JPanel paymentMethodLabelPanel;
    private JPanel creditCardNoteWrap;
    private JPanel creditCardNumberLabelPanel;
    private JPanel creditCardRadioRow;
    private JPanel creditCardRadioPanel;
    private JPanel expirationNoteWrap;
    private JPanel expirationMonthLabelPanel;
    private JPanel expirationYearLabelPanel;
    private JPanel expirationRadioRow;
    private JPanel expirationRadioPanel;
    private JPanel cvvLabelPanel;
    private JPanel cardTypeLabelPanel;
    private JPanel responseStreetLabelPanel;
    private JPanel responseEmailLabelPanel2;
    /**
     * Fillers with BoxLayout and no children prefer 0 by 0. They add nothing but the gap that
     * their FlowLayout row places beside them.
     */
    private JPanel addRemoveFiller;
    private JPanel emailFiller;
    private JPanel authFiller;
    private JPanel responsePaymentFiller;
    private JPanel responseFullNameNoteRow;
    private JPanel responseFullNameOptionsRow;
    private JPanel responseFirstNameFiller;
    private JPanel responseNameRadioSpacer;
    private JPanel responseCardOptionsRow;
    private JPanel responseCardFiller;
    private JPanel responseCardNumberFiller;
    private JPanel responseCardRadioSpacer;
    private JPanel responseExpirationNoteRow;
    private JPanel responseExpirationOptionsRow;
    private JPanel responseExpFiller;
    private JPanel responseExpRadioSpacer;
    private JPanel responseAddFiller;
    private JPanel responseCvvFiller;
    private JPanel responseCardTypeFiller;
    private JPanel fullNameNoteRow;
    private JPanel fullNameOptionsRow;
    private JPanel firstNameFiller;
    private JPanel nameRadioSpacer;
    private JPanel streetFiller;
    private JPanel addressEmailFiller;
    private JPanel paymentMethodFiller;
    private JPanel creditCardOptionsRow;
    private JPanel responseEmailFiller;
    private JPanel creditCardFiller;
    private JPanel creditCardNumberFiller;
    private JPanel creditCardRadioSpacer;
    private JPanel expirationNoteRow;
    private JPanel expirationOptionsRow;
    private JPanel expirationMonthFiller;
    private JPanel expirationRadioSpacer;
    private JPanel cvvFiller;
    private JPanel cardTypeFiller;
    private JPanel responseStreetFiller;
    private JPanel responseEmailFiller2;
    /**
     * Wrappers around the read-only description and instruction areas are capped at 33 pixels high
     * inside their BoxLayout parents.
     */
    private JPanel responseDescWrap;
    private JPanel responseDescWrap2;
    private JPanel descriptionWrap;
    private JPanel instructionWrap;
    private JPanel responseAddRow;
    private JPanel responseNameRow;
    private JPanel responseEmailRow;
    private JPanel responseStreetRow;
    private JPanel responseEmailRow2;
    private JPanel additionalTableRow;
    private JPanel addRemoveRow;
    private JPanel authRow;
    private JPanel responsePaymentRow;
    private JPanel responseFullNameSection;
    private JPanel responseFirstLastRow;
    private JPanel responseCardSection;
    private JPanel responseCardNumberRow;
    private JPanel responseExpirationSection;
    private JPanel responseExpMonthYearRow;
    private JPanel responseCvvRow;
    private JPanel responseCardTypeRow;
    private JPanel personNameRow;
    private JPanel emailRow;
    private JPanel fullNameSection;
    private JPanel firstLastRow;
    private JPanel streetRow;
    private JPanel addressEmailRow;
    private JPanel paymentMethodRow;
    private JPanel creditCardSection;
    private JPanel creditCardNumberRow;
    private JPanel expirationSection;
    private JPanel expirationMonthYearRow;
    private JPanel cvvRow;
    private JPanel cardTypeRow;
    private JPanel responseTableRow;
    private JPanel responseDescBox;
    private JPanel responseZipCountryRow;
    private JPanel responseTotalRow;
    /**
     * These BoxLayout boxes and FlowLayout rows are the vertical building blocks each tab is
     * assembled from.
     */
    private JPanel additionalInputsBox;
    private JPanel descriptionBox;
    private JPanel cityStateRow;
    private JPanel zipCountryRow;
    private JPanel merchantRow;
    private JPanel responseUrlRow;
    private JPanel responseCityStateRow;
    private JPanel responseAdditionalInputsBox;
    private JPanel responseTableHolder;
    private JPanel responseNameLabelPanel;
    private JPanel additionalTableHolder;
    private JPanel personNameLabelPanel;
    private JPanel responseNameFiller;
    private JPanel personNameFiller;
    /**
     * Add and remove buttons for the two name/value tables, one pair per tab.
     */
    private JButton responseAddButton;
    private JButton responseRemoveButton;
    private JButton addInputButton;
    private JButton removeInputButton;
    private JScrollPane responseTableScroll;
    private JScrollPane additionalTableScroll;
    /**
     * Each table has its own model with five editable two-column rows. They are the only place in
     * the form where a user enters name/value pairs.
     */
    private JTable responseTable;
    private JTable additionalTable;
    /**
     * Labels carry only fixed captions for the fields beside them and are never updated after
     * initComponents.
     */
    private JLabel responsePaymentLabel;
    private JLabel responseCvvLabel;
    private JLabel responseEmailLabel;
    private JLabel responseFirstNameLabel;
    private JLabel responseLastNameLabel;
    private JLabel responseCityLabel;
    private JLabel responseStateLabel;
    private JLabel responseZipLabel;
    private JLabel responseCountryLabel;
    private JLabel responseCardNumberLabel;
    private JLabel responseExpMonthLabel;
    private JLabel responseExpYearLabel;
    private JLabel responseCardTypeLabel;
    private JLabel responseTotalLabel;
    private JLabel responseOrderLabel;
    private JLabel firstNameLabel;
    private JLabel lastNameLabel;
    private JLabel cityLabel;
    private JLabel stateLabel;
    private JLabel zipLabel;
    private JLabel countryLabel;
    private JLabel addressEmailLabel;
    private JLabel paymentMethodLabel;
    private JLabel creditCardNumberLabel;
    private JLabel responseStreetLabel;
    private JLabel expirationMonthLabel;
    private JLabel expirationYearLabel;
    private JLabel cvvLabel;
    private JLabel cardTypeLabel;
    private JLabel merchantLabel;
    private JLabel orderIdLabel;
    private JLabel responseUrlLabel;
    private JLabel totalPriceLabel;
    private JLabel responseEmailLabel2;
    private JLabel emailLabel;
    private JLabel streetLabel;
    private JLabel authLabel;
    private JLabel responseNameLabel;
    private JLabel personNameLabel;
    /**
     * Radio pairs, each joined by its own ButtonGroup. Within a pair exactly one stays selected
     * from construction on, since each pair starts with one button selected.
     */
    private JRadioButton responseFirstLastRadio;
    private JRadioButton responseFourBlockRadio;
    private JRadioButton responseExpMonthYearRadio;
    private JRadioButton firstLastRadio;
    private JRadioButton fourBlockRadio;
    private JRadioButton expirationMonthYearRadio;
    private JRadioButton responseFullNameRadio;
    private JRadioButton responseSingleBlockRadio;
    private JRadioButton responseExpDateRadio;
    private JRadioButton fullNameRadio;
    private JRadioButton singleBlockRadio;
    private JRadioButton expirationDateRadio;
    /**
     * Each tab's scroll pane wraps an outer BorderLayout panel, which in turn holds that tab's
     * content panel.
     */
    private JScrollPane paymentScroll;
    private JPanel paymentPanel;
    private JScrollPane responseScroll;
    private JPanel responseOuter;
    /**
     * Note areas show the two-way questions beside the radio pairs. Description and instruction
     * areas are the read-only text strips.
     */
    private JTextArea responseFullNameNoteArea;
    private JTextArea responseCardNoteArea;
    private JTextArea responseExpirationNoteArea;
    private JTextArea fullNameNoteArea;
    private JTextArea creditCardNoteArea;
    private JTextArea expirationNoteArea;
    private JTextArea responseDescArea;
    private JTextArea responseDescArea2;
    private JTextArea descriptionArea;
    private JTextArea instructionArea;
    /**
     * Text fields hold the input name attributes the user types. Each tab has its own set, so the
     * same attribute can differ between Payment and Response.
     */
    private JTextField responsePaymentField;
    private JTextField responseCvvField;
    private JTextField responseEmailField;
    private JTextField responseFirstNameField;
    private JTextField responseLastNameField;
    private JTextField responseCityField;
    private JTextField responseStateField;
    private JTextField responseZipField;
    private JTextField responseCountryField;
    private JTextField responseCardNumberField;
    private JTextField responseExpMonthField;
    private JTextField responseExpYearField;
    private JTextField responseCardTypeField;
    private JTextField responseTotalField;
    private JTextField responseOrderField;
    private JTextField firstNameField;
    private JTextField lastNameField;
    private JTextField cityField;
    private JTextField stateField;
    private JTextField zipField;
    private JTextField countryField;
    private JTextField addressEmailField;
    private JTextField paymentMethodField;
    private JTextField creditCardNumberField;
    private JTextField responseStreetField;
    private JTextField expirationMonthField;
    private JTextField expirationYearField;
    private JTextField cvvField;
    private JTextField cardTypeField;
    private JTextField merchantField;
    private JTextField orderIdField;
    private JTextField responseUrlField;
    private JTextField totalPriceField;
    private JTextField responseEmailField2;
    private JTextField emailField;
    private JTextField streetField;
    private JTextField authField;
    private JTextField responseNameField;
    private JTextField personNameField;
    /**
     * The tabbed pane holding the Payment and Response tabs is the only component added directly
     * to this panel.
     */
    private JTabbedPane paymentTabs;
    // End of variables declaration

}
