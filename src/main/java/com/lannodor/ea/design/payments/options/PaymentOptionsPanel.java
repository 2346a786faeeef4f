/*
 * Builds a fixed Swing form for entering payment settings: accepted card types, total price, a
 * true/false CVV choice, merchant ID, maximum payment attempts, a response URL and a leading order
 * identifier. The constructor calls initComponents once. That method creates every widget and
 * nests them into four sections that formPanel stacks vertically, each section's height capped by
 * its maximum size. The instance fields are the only shared state. Of the public methods,
 * getDataUpdate prints a console message and setMasterStatusController stores a reference.
 */
package com.lannodor.ea.design.payments.options;

import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.payments.EADesignerPaymentsPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.AbstractListModel;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Every container and widget is held in its own field and assigned exactly once in initComponents,
 * so after the constructor returns none of these fields is null.
 */
public class PaymentOptionsPanel extends EAPanel {
   private JPanel leadingIdentifierNorthPanel;
   private JPanel orderIdentificationWrapPanel;
   private JPanel leadingIdentifierPanel;
   private JLabel cvvEnabledLabel;
   private JPanel contentPanel;
   private JPanel formPanel;
   private JPanel maxAttemptsPanel;
   private JPanel introTextPanel;
   private JPanel orderIdTextWrapPanel;
   private JPanel leadingIdentifierFieldPanel;
   private JPanel leadingIdentifierWrapPanel;
   private JPanel paymentButtonsPanel;
   private JPanel attemptsSpacerPanel;
   private JPanel introSpacerPanel;
   private JPanel orderIdTextPanel;
   private JPanel orderIdSpacerPanel;
   private JPanel leadingIdentifierSpacerPanel;
   private JPanel paymentButtonsSpacer;
   private JPanel paymentMethodsOuterPanel;
   private JPanel paymentListHolderPanel;
   private JPanel paymentButtonsRowPanel;
   private JPanel attemptsAndUrlPanel;
   private JPanel introPanel;
   private JPanel orderIdentificationPanel;
   private JPanel leadingIdentifierRowPanel;
   private JPanel paymentListPanel;
   private JPanel paymentMethodsPanel;
   private JPanel paymentMethodsWrapPanel;
   private JPanel paymentMethodsContentPanel;
   private JPanel settingsPanel;
   /**
    * Declared with the raw JComboBox type but filled with a String model, so getSelectedItem
    * yields one of the strings "true" or "false", not a Boolean.
    */
   private JComboBox cvvEnabledComboBox;
   private JButton addPaymentTypeButton;
   private JButton removePaymentTypeButton;
   /**
    * Raw JList whose model wraps a fixed four-entry array; nothing in this class changes that
    * array, so the list always shows the same four card names.
    */
   private JList paymentTypeList;
   private JPanel merchantIdSpacerPanel;
   private JPanel responseUrlSpacerPanel;
   private JPanel settingsFieldsPanel;
   private JPanel cvvEnabledPanel;
   private JPanel totalPricePanel;
   private JPanel merchantIdPanel;
   private JPanel responseUrlPanel;
   private JScrollPane paymentListScrollPane;
   private JLabel merchantIdLabel;
   private JLabel responseUrlLabel;
   private JLabel leadingIdentifierLabel;
   private JLabel totalPriceLabel;
   private JLabel maxAttemptsLabel;
   private JTextArea orderIdNoteTextArea;
   private JTextArea introTextArea;
   /**
    * Text fields start empty with no column count, so their width comes only from the preferred
    * sizes set in initComponents, for example 150 pixels for total price and 100 for merchant ID.
    */
   private JTextField merchantIdField;
   private JTextField responseUrlField;
   private JTextField leadingIdentifierField;
   private JTextField totalPriceField;
   private JTextField maxAttemptsField;
   
   /**
    * Package-private, so code in the same package can read or assign it directly as well as
    * through the setter.
    */
   EADesignerPaymentsPanel masterStatusController = null; // Set through setMasterStatusController; not used by this panel.

   /**
    * Builds the whole component tree before returning; as with any Swing construction, this
    * belongs on the event dispatch thread.
    */
   public PaymentOptionsPanel() {
      initComponents();
   }

   /**
    * Works in two phases: first every field gets a fresh component, then nested blocks configure
    * each container, fill it with its children and add it to its parent at the block's end.
    * BoxLayout and FlowLayout place children in insertion order, so the order of the add calls
    * within each block is the on-screen order, top to bottom or left to right.
    */
   private void initComponents() {
      contentPanel = new JPanel();
      formPanel = new JPanel();
      introPanel = new JPanel();
      introTextPanel = new JPanel();
      introTextArea = new JTextArea();
      introSpacerPanel = new JPanel();
      paymentMethodsOuterPanel = new JPanel();
      paymentMethodsWrapPanel = new JPanel();
      paymentMethodsPanel = new JPanel();
      paymentMethodsContentPanel = new JPanel();
      paymentListHolderPanel = new JPanel();
      paymentListPanel = new JPanel();
      paymentListScrollPane = new JScrollPane();
      paymentTypeList = new JList<>();
      paymentButtonsRowPanel = new JPanel();
      paymentButtonsPanel = new JPanel();
      addPaymentTypeButton = new JButton();
      removePaymentTypeButton = new JButton();
      paymentButtonsSpacer = new JPanel();
      settingsPanel = new JPanel();
      settingsFieldsPanel = new JPanel();
      totalPricePanel = new JPanel();
      totalPriceLabel = new JLabel();
      totalPriceField = new JTextField();
      cvvEnabledPanel = new JPanel();
      cvvEnabledLabel = new JLabel();
      cvvEnabledComboBox = new JComboBox<>();
      merchantIdPanel = new JPanel();
      merchantIdLabel = new JLabel();
      merchantIdField = new JTextField();
      merchantIdSpacerPanel = new JPanel();
      attemptsAndUrlPanel = new JPanel();
      maxAttemptsPanel = new JPanel();
      maxAttemptsLabel = new JLabel();
      maxAttemptsField = new JTextField();
      responseUrlPanel = new JPanel();
      responseUrlLabel = new JLabel();
      responseUrlField = new JTextField();
      responseUrlSpacerPanel = new JPanel();
      attemptsSpacerPanel = new JPanel();
      orderIdentificationPanel = new JPanel();
      orderIdentificationWrapPanel = new JPanel();
      orderIdTextPanel = new JPanel();
      orderIdNoteTextArea = new JTextArea();
      orderIdSpacerPanel = new JPanel();
      orderIdTextWrapPanel = new JPanel();
      leadingIdentifierPanel = new JPanel();
      leadingIdentifierWrapPanel = new JPanel();
      leadingIdentifierRowPanel = new JPanel();
      leadingIdentifierFieldPanel = new JPanel();
      leadingIdentifierNorthPanel = new JPanel();
      leadingIdentifierLabel = new JLabel();
      leadingIdentifierField = new JTextField();
      leadingIdentifierSpacerPanel = new JPanel();

      //======== this ========
      setLayout(new BorderLayout());

      // The RGB value 140,160,210 is repeated on this panel and on every nested container and text
      // component; JPanel is opaque by default, so each one paints the same fill and the nesting
      // does not show as bands of color.
      setBackground(new Color(140,160,210));
      // Minimum and preferred are both 570 by 343, so the panel reports that size both as its
      // floor and as its preferred size.
      setMinimumSize(new Dimension(570, 343));
      setPreferredSize(new Dimension(570, 343));

      //======== contentPanel ========
      {
         // With contentPanel added in CENTER, BorderLayout hands it the entire area of this panel.
         contentPanel.setLayout(new BorderLayout());

         contentPanel.setBackground(new Color(140,160,210));
         contentPanel.setPreferredSize(new Dimension(448, 1000));

         //======== formPanel ========
         {
            // Stacks the four sections in the order they are added: intro, payment methods,
            // attempts and URL, then order identification. BoxLayout keeps each child's height
            // within its maximum, so the caps of 33, 165, 55 and 120 pixels (373 in total) bound
            // each section even though formPanel itself is 775 high.
            formPanel.setLayout(new BoxLayout(formPanel, BoxLayout.Y_AXIS));

            formPanel.setBackground(new Color(140,160,210));
            // A width of 0 in these sizes does not narrow the form, because BorderLayout.NORTH
            // stretches formPanel across contentPanel's full width; only the preferred height,
            // 775, is used by that placement.
            formPanel.setMaximumSize(new Dimension(0, 1000));
            formPanel.setMinimumSize(new Dimension(0, 600));
            formPanel.setPreferredSize(new Dimension(0, 775));

            //======== introPanel ========
            {
               // Left-aligned FlowLayout with a vertical gap of 0 starts the intro text at the
               // top-left edge; the 33-pixel maximum height set next keeps formPanel's BoxLayout
               // from growing this row.
               introPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

               introPanel.setBackground(new Color(140,160,210));
               introPanel.setMaximumSize(new Dimension(32767, 33));

               //======== introTextPanel ========
               {
                  // BorderLayout CENTER makes the text area fill introTextPanel, so the 550-pixel
                  // preferred width decides where the sentence wraps.
                  introTextPanel.setLayout(new BorderLayout());

                  introTextPanel.setBackground(new Color(140,160,210));
                  introTextPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
                  introTextPanel.setPreferredSize(new Dimension(550, 45));

                  //---- introTextArea ----
                  introTextArea.setBackground(new Color(140,160,210));
                  introTextArea.setFont(new Font("Arial", Font.PLAIN, 12));
                  // Line wrap combined with setWrapStyleWord(true) breaks lines at word boundaries
                  // instead of mid-word when text exceeds the available width.
                  introTextArea.setLineWrap(true);
                  introTextArea.setText("Specify payment configuration information below.");
                  introTextArea.setWrapStyleWord(true);
                  introTextPanel.add(introTextArea, BorderLayout.CENTER);
               }
               introPanel.add(introTextPanel);

               //======== introSpacerPanel ========
               {
                  // An empty panel with BoxLayout reports a preferred size of 0 by 0, so this
                  // spacer adds only FlowLayout's 5-pixel gap. Spacers that keep JPanel's default
                  // FlowLayout instead report 10 by 10, twice that layout's default 5-pixel gaps.
                  introSpacerPanel.setLayout(new BoxLayout(introSpacerPanel, BoxLayout.Y_AXIS));

                  introSpacerPanel.setBackground(new Color(140,160,210));
               }
               introPanel.add(introSpacerPanel);
            }
            formPanel.add(introPanel);

            //======== paymentMethodsOuterPanel ========
            {
               // Inside this vertical BoxLayout the single wrap panel can grow up to the 165-pixel
               // cap, which leaves 15 pixels above the 150-pixel preferred height of the titled
               // box.
               paymentMethodsOuterPanel.setLayout(new BoxLayout(paymentMethodsOuterPanel, BoxLayout.Y_AXIS));

               paymentMethodsOuterPanel.setBackground(new Color(140,160,210));
               paymentMethodsOuterPanel.setMaximumSize(new Dimension(32767, 165));
               paymentMethodsOuterPanel.setPreferredSize(new Dimension(497, 165));

               //======== paymentMethodsWrapPanel ========
               {
                  // FlowLayout gives paymentMethodsPanel its preferred 560 by 150 rather than
                  // stretching it, and the default 5-pixel gaps inset it from the left edge.
                  paymentMethodsWrapPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

                  paymentMethodsWrapPanel.setBackground(new Color(140,160,210));
                  paymentMethodsWrapPanel.setMinimumSize(new Dimension(242, 150));
                  paymentMethodsWrapPanel.setPreferredSize(new Dimension(458, 150));

                  //======== paymentMethodsPanel ========
                  {
                     // X_AXIS BoxLayout puts the list-and-buttons column on the left and the
                     // settings fields on the right, following the order of the two add calls
                     // further down.
                     paymentMethodsPanel.setLayout(new BoxLayout(paymentMethodsPanel, BoxLayout.X_AXIS));

                     paymentMethodsPanel.setBackground(new Color(140,160,210));
                     // A null inner border makes TitledBorder use the look and feel's default
                     // titled-border line. LEFT justification pins the caption to the left
                     // whatever the component orientation, unlike LEADING used for the order
                     // identification box.
                     paymentMethodsPanel.setBorder(new TitledBorder(null, "Payment Methods Accepted", TitledBorder.LEFT, TitledBorder.TOP, new Font("Arial", Font.BOLD, 12)));
                     paymentMethodsPanel.setMaximumSize(new Dimension(32767, 150));
                     paymentMethodsPanel.setMinimumSize(new Dimension(232, 100));
                     paymentMethodsPanel.setPreferredSize(new Dimension(560, 150));

                     //======== paymentMethodsContentPanel ========
                     {
                        // Stacks the scrolling list above the row of add and remove buttons.
                        paymentMethodsContentPanel.setLayout(new BoxLayout(paymentMethodsContentPanel, BoxLayout.Y_AXIS));

                        paymentMethodsContentPanel.setBackground(new Color(140,160,210));

                        //======== paymentListHolderPanel ========
                        {
                           // Left at JPanel's default FlowLayout, which centers paymentListPanel
                           // horizontally at its preferred 310 by 120. The 120-pixel maximum
                           // height stops the enclosing Y_AXIS BoxLayout from growing this row.
                           paymentListHolderPanel.setBackground(new Color(140,160,210));
                           paymentListHolderPanel.setMaximumSize(new Dimension(32767, 120));

                           //======== paymentListPanel ========
                           {
                              // Also on default FlowLayout, so the scroll pane sits centered
                              // inside it at its preferred 300 by 80.
                              paymentListPanel.setBackground(new Color(140,160,210));
                              paymentListPanel.setMaximumSize(new Dimension(400, 150));
                              paymentListPanel.setMinimumSize(new Dimension(210, 80));
                              paymentListPanel.setPreferredSize(new Dimension(310, 120));

                              //======== paymentListScrollPane ========
                              {
                                 paymentListScrollPane.setBackground(new Color(140,160,210));
                                 // VERTICAL_SCROLLBAR_ALWAYS reserves the scroll bar's width
                                 // permanently, so the visible list width stays the same whether
                                 // or not the entries overflow the 80-pixel height.
                                 paymentListScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
                                 paymentListScrollPane.setMinimumSize(new Dimension(200, 80));
                                 paymentListScrollPane.setPreferredSize(new Dimension(300, 80));

                                 //---- paymentTypeList ----
                                 paymentTypeList.setFont(new Font("Arial", Font.BOLD, 12));
                                 // Anonymous model over a fixed array. getSize reports 4 and
                                 // getElementAt indexes the array directly, so an index outside 0
                                 // to 3 throws ArrayIndexOutOfBoundsException. Since the array is
                                 // never changed here, the model never needs to fire list-data
                                 // events.
                                 paymentTypeList.setModel(new AbstractListModel() {
                                    String[] paymentTypes = {"Visa", "Mastercard", "Discover", "American Express"};
                                    @Override
                                    public int getSize() { return paymentTypes.length; }
                                    @Override
                                    public Object getElementAt(int i) { return paymentTypes[i]; }
                                 });
                                 // SINGLE_SELECTION allows at most one card type to be selected;
                                 // clicking another entry replaces the current selection.
                                 paymentTypeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                                 // Pinning minimum, preferred and maximum to 102 by 60 makes the
                                 // list report that fixed size to the scroll pane's viewport,
                                 // however many entries the model holds, so the scrolling range
                                 // does not follow the item count.
                                 paymentTypeList.setMaximumSize(new Dimension(102, 60));
                                 paymentTypeList.setMinimumSize(new Dimension(102, 60));
                                 paymentTypeList.setPreferredSize(new Dimension(102, 60));
                                 // setViewportView places the list inside the scroll pane's
                                 // viewport, which is what lets the scroll bar move it.
                                 paymentListScrollPane.setViewportView(paymentTypeList);
                              }
                              paymentListPanel.add(paymentListScrollPane);
                           }
                           paymentListHolderPanel.add(paymentListPanel);
                        }
                        paymentMethodsContentPanel.add(paymentListHolderPanel);

                        //======== paymentButtonsRowPanel ========
                        {
                           // Default FlowLayout centers the button group; the 46-pixel maximum
                           // height keeps the enclosing Y_AXIS BoxLayout from stretching this row.
                           paymentButtonsRowPanel.setBackground(new Color(140,160,210));
                           paymentButtonsRowPanel.setMaximumSize(new Dimension(32767, 46));

                           //======== paymentButtonsPanel ========
                           {
                              paymentButtonsPanel.setBackground(new Color(140,160,210));
                              paymentButtonsPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

                              //---- addPaymentTypeButton ----
                              addPaymentTypeButton.setText("Add Payment Type");
                              // The buttons sit side by side in paymentButtonsPanel's default
                              // FlowLayout, Add first because it is added first.
                              paymentButtonsPanel.add(addPaymentTypeButton);

                              //---- removePaymentTypeButton ----
                              removePaymentTypeButton.setText("Remove Payment Type");
                              paymentButtonsPanel.add(removePaymentTypeButton);
                           }
                           paymentButtonsRowPanel.add(paymentButtonsPanel);

                           //======== paymentButtonsSpacer ========
                           {
                              paymentButtonsSpacer.setLayout(new BoxLayout(paymentButtonsSpacer, BoxLayout.Y_AXIS));

                              paymentButtonsSpacer.setBackground(new Color(140,160,210));
                           }
                           paymentButtonsRowPanel.add(paymentButtonsSpacer);
                        }
                        paymentMethodsContentPanel.add(paymentButtonsRowPanel);
                     }
                     paymentMethodsPanel.add(paymentMethodsContentPanel);

                     //======== settingsPanel ========
                     {
                        // BorderLayout CENTER lets settingsFieldsPanel take the whole settings
                        // column.
                        settingsPanel.setLayout(new BorderLayout());

                        settingsPanel.setBackground(new Color(140,160,210));

                        //======== settingsFieldsPanel ========
                        {
                           // Stacks the total price, CVV and merchant ID rows top to bottom. The
                           // explicit 180 by 35 preference replaces the sum of the rows' heights
                           // whenever a parent asks for this panel's preferred size; placed in
                           // settingsPanel's CENTER, the panel still receives the full column
                           // height.
                           settingsFieldsPanel.setLayout(new BoxLayout(settingsFieldsPanel, BoxLayout.Y_AXIS));

                           settingsFieldsPanel.setBackground(new Color(140,160,210));
                           settingsFieldsPanel.setMinimumSize(new Dimension(180, 35));
                           settingsFieldsPanel.setPreferredSize(new Dimension(180, 35));

                           //======== totalPricePanel ========
                           {
                              // Left-aligned FlowLayout keeps the label and the 150-pixel field on
                              // one line when the column is wide enough, and otherwise wraps the
                              // field below the label.
                              totalPricePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

                              totalPricePanel.setBackground(new Color(140,160,210));

                              //---- totalPriceLabel ----
                              totalPriceLabel.setBackground(new Color(140,160,210));
                              totalPriceLabel.setFont(new Font("Arial", Font.PLAIN, 12));
                              totalPriceLabel.setHorizontalAlignment(SwingConstants.LEFT);
                              totalPriceLabel.setText("Total Price:");
                              totalPriceLabel.setVerticalAlignment(SwingConstants.TOP);
                              totalPricePanel.add(totalPriceLabel);

                              //---- totalPriceField ----
                              totalPriceField.setHorizontalAlignment(SwingConstants.LEFT);
                              // With no column count, this 150 by 19 preferred size alone sets the
                              // field's footprint.
                              totalPriceField.setPreferredSize(new Dimension(150, 19));
                              totalPricePanel.add(totalPriceField);
                           }
                           settingsFieldsPanel.add(totalPricePanel);

                           //======== cvvEnabledPanel ========
                           {
                              cvvEnabledPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

                              cvvEnabledPanel.setBackground(new Color(140,160,210));
                              // Height fixed at 50: when the long label and the 90-pixel combo box
                              // do not fit within the row's width, FlowLayout moves the box onto a
                              // second line, and 50 pixels leaves room for both lines.
                              cvvEnabledPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 50));
                              cvvEnabledPanel.setMinimumSize(new Dimension(180, 50));
                              cvvEnabledPanel.setPreferredSize(new Dimension(180, 50));

                              //---- cvvEnabledLabel ----
                              cvvEnabledLabel.setBackground(new Color(140,160,210));
                              cvvEnabledLabel.setFont(new Font("Arial", Font.PLAIN, 12));
                              cvvEnabledLabel.setHorizontalAlignment(SwingConstants.LEFT);
                              cvvEnabledLabel.setText("Credit Card Verification Code Enabled:");
                              cvvEnabledLabel.setVerticalAlignment(SwingConstants.TOP);
                              // Text position only applies relative to an icon; with no icon set,
                              // the label shows just its text.
                              cvvEnabledLabel.setHorizontalTextPosition(SwingConstants.LEFT);
                              cvvEnabledLabel.setVerticalTextPosition(SwingConstants.TOP);
                              cvvEnabledPanel.add(cvvEnabledLabel);

                              //---- cvvEnabledComboBox ----
                              cvvEnabledComboBox.setBackground(new Color(140,160,210));
                              cvvEnabledComboBox.setFont(new Font("Arial", Font.BOLD, 12));
                              // The box holds text, not booleans; turning the choice into a
                              // boolean means parsing the selected item, for example
                              // Boolean.parseBoolean("false") gives false.
                              cvvEnabledComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                                 "true",
                                 "false"
                              }));
                              // Index 1 selects "false", so the CVV setting starts off. This call
                              // must come after setModel: on the empty default model, any index
                              // other than -1 throws IllegalArgumentException.
                              cvvEnabledComboBox.setSelectedIndex(1);
                              cvvEnabledComboBox.setMaximumSize(new Dimension(90, 32767));
                              cvvEnabledComboBox.setMinimumSize(new Dimension(30, 24));
                              cvvEnabledComboBox.setPreferredSize(new Dimension(90, 24));
                              cvvEnabledPanel.add(cvvEnabledComboBox);
                           }
                           settingsFieldsPanel.add(cvvEnabledPanel);

                           //======== merchantIdPanel ========
                           {
                              merchantIdPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

                              merchantIdPanel.setBackground(new Color(140,160,210));
                              // A maximum height of 20 keeps the merchant row from taking spare
                              // height in settingsFieldsPanel's Y_AXIS BoxLayout.
                              merchantIdPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));

                              //---- merchantIdLabel ----
                              merchantIdLabel.setBackground(new Color(140,160,210));
                              merchantIdLabel.setFont(new Font("Arial", Font.PLAIN, 12));
                              merchantIdLabel.setHorizontalAlignment(SwingConstants.LEFT);
                              merchantIdLabel.setText("Merchant ID:");
                              merchantIdLabel.setVerticalAlignment(SwingConstants.TOP);
                              merchantIdPanel.add(merchantIdLabel);

                              //---- merchantIdField ----
                              merchantIdField.setHorizontalAlignment(SwingConstants.LEFT);
                              // A preferred size of 100 by 19 makes this field narrower than the
                              // 150 pixels used for total price and the leading identifier.
                              merchantIdField.setPreferredSize(new Dimension(100, 19));
                              merchantIdPanel.add(merchantIdField);

                              //======== merchantIdSpacerPanel ========
                              {
                                 // Keeps JPanel's default FlowLayout, so although empty it asks
                                 // for 10 by 10 and adds that much space after the field.
                                 merchantIdSpacerPanel.setBackground(new Color(140,160,210));
                              }
                              merchantIdPanel.add(merchantIdSpacerPanel);
                           }
                           settingsFieldsPanel.add(merchantIdPanel);
                        }
                        settingsPanel.add(settingsFieldsPanel, BorderLayout.CENTER);
                     }
                     paymentMethodsPanel.add(settingsPanel);
                  }
                  paymentMethodsWrapPanel.add(paymentMethodsPanel);
               }
               paymentMethodsOuterPanel.add(paymentMethodsWrapPanel);
            }
            formPanel.add(paymentMethodsOuterPanel);

            //======== attemptsAndUrlPanel ========
            {
               // Left-aligned FlowLayout with no vertical gap lays out the attempts group, the
               // response URL group and a spacer from left to right. The 55-pixel maximum height
               // keeps formPanel's BoxLayout from stretching the row.
               attemptsAndUrlPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

               attemptsAndUrlPanel.setBackground(new Color(140,160,210));
               attemptsAndUrlPanel.setMaximumSize(new Dimension(32767, 55));
               attemptsAndUrlPanel.setMinimumSize(new Dimension(563, 55));
               // FlowLayout gives each group its preferred size and starts a new line when the
               // next group does not fit the width it is actually given; at the outer 570 pixels,
               // the URL group can therefore drop below the attempts group within the 55 pixels.
               attemptsAndUrlPanel.setPreferredSize(new Dimension(715, 55));

               //======== maxAttemptsPanel ========
               {
                  // Centered FlowLayout with a 10-pixel gap between the long label and the
                  // 60-pixel field, and 5-pixel gaps above and below.
                  maxAttemptsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));

                  maxAttemptsPanel.setBackground(new Color(140,160,210));
                  maxAttemptsPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

                  //---- maxAttemptsLabel ----
                  maxAttemptsLabel.setBackground(new Color(140,160,210));
                  maxAttemptsLabel.setFont(new Font("Arial", Font.PLAIN, 12));
                  maxAttemptsLabel.setHorizontalAlignment(SwingConstants.LEFT);
                  maxAttemptsLabel.setText("The maximum number of payment attempts before lockdown:");
                  maxAttemptsLabel.setVerticalAlignment(SwingConstants.TOP);
                  maxAttemptsPanel.add(maxAttemptsLabel);

                  //---- maxAttemptsField ----
                  maxAttemptsField.setFont(new Font("Arial", Font.PLAIN, 12));
                  // Among the text fields, only this one sets the Arial 12 font explicitly; the
                  // others keep the look and feel's default font.
                  maxAttemptsField.setPreferredSize(new Dimension(60, 19));
                  maxAttemptsPanel.add(maxAttemptsField);
               }
               attemptsAndUrlPanel.add(maxAttemptsPanel);

               //======== responseUrlPanel ========
               {
                  // Left-aligned FlowLayout with a 10-pixel horizontal gap and no vertical gap
                  // lays out the label, the 100-pixel URL field, then a 10 by 10
                  // default-FlowLayout spacer.
                  responseUrlPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));

                  responseUrlPanel.setBackground(new Color(140,160,210));
                  responseUrlPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));

                  //---- responseUrlLabel ----
                  responseUrlLabel.setBackground(new Color(140,160,210));
                  responseUrlLabel.setFont(new Font("Arial", Font.PLAIN, 12));
                  responseUrlLabel.setHorizontalAlignment(SwingConstants.LEFT);
                  responseUrlLabel.setText("Payment Response URL:");
                  responseUrlLabel.setVerticalAlignment(SwingConstants.TOP);
                  responseUrlPanel.add(responseUrlLabel);

                  //---- responseUrlField ----
                  responseUrlField.setHorizontalAlignment(SwingConstants.LEFT);
                  responseUrlField.setPreferredSize(new Dimension(100, 19));
                  responseUrlPanel.add(responseUrlField);

                  //======== responseUrlSpacerPanel ========
                  {
                     responseUrlSpacerPanel.setBackground(new Color(140,160,210));
                  }
                  responseUrlPanel.add(responseUrlSpacerPanel);
               }
               attemptsAndUrlPanel.add(responseUrlPanel);

               //======== attemptsSpacerPanel ========
               {
                  // A BoxLayout spacer with no children takes no size, so it contributes only
                  // FlowLayout's 5-pixel gap.
                  attemptsSpacerPanel.setLayout(new BoxLayout(attemptsSpacerPanel, BoxLayout.Y_AXIS));

                  attemptsSpacerPanel.setBackground(new Color(140,160,210));
               }
               attemptsAndUrlPanel.add(attemptsSpacerPanel);
            }
            formPanel.add(attemptsAndUrlPanel);

            //======== orderIdentificationPanel ========
            {
               // BorderLayout puts the explanatory note in NORTH and the leading identifier row in
               // CENTER. The note keeps its 50-pixel height, and the identifier row takes whatever
               // remains of the 120 pixels inside the titled border.
               orderIdentificationPanel.setLayout(new BorderLayout());

               orderIdentificationPanel.setBackground(new Color(140,160,210));
               // LEADING justification places the caption at the start edge for the component's
               // orientation, which is the left for left-to-right text.
               orderIdentificationPanel.setBorder(new TitledBorder(null, "Order Identification:", TitledBorder.LEADING, TitledBorder.TOP, new Font("Arial", Font.BOLD, 12)));
               // Maximum and preferred are both 560 by 120, so formPanel's BoxLayout never grows
               // this section beyond that, even when the form is wider.
               orderIdentificationPanel.setMaximumSize(new Dimension(560, 120));
               orderIdentificationPanel.setMinimumSize(new Dimension(232, 120));
               orderIdentificationPanel.setPreferredSize(new Dimension(560, 120));

               //======== orderIdentificationWrapPanel ========
               {
                  orderIdentificationWrapPanel.setLayout(new BorderLayout());

                  orderIdentificationWrapPanel.setBackground(new Color(140,160,210));

                  //======== orderIdTextPanel ========
                  {
                     // FlowLayout hands orderIdTextWrapPanel its fixed 390 by 50 and follows it
                     // with a zero-size BoxLayout spacer, with 10-pixel horizontal gaps around
                     // them.
                     orderIdTextPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

                     orderIdTextPanel.setBackground(new Color(140,160,210));
                     orderIdTextPanel.setMinimumSize(new Dimension(390, 50));
                     orderIdTextPanel.setPreferredSize(new Dimension(390, 50));

                     //======== orderIdTextWrapPanel ========
                     {
                        orderIdTextWrapPanel.setLayout(new BorderLayout());

                        orderIdTextWrapPanel.setBackground(new Color(140,160,210));
                        // All three sizes are fixed at 390 by 50, so FlowLayout always gives the
                        // note a box of exactly that size.
                        orderIdTextWrapPanel.setMaximumSize(new Dimension(390, 50));
                        orderIdTextWrapPanel.setMinimumSize(new Dimension(390, 50));
                        orderIdTextWrapPanel.setPreferredSize(new Dimension(390, 50));

                        //---- orderIdNoteTextArea ----
                        orderIdNoteTextArea.setBackground(new Color(140,160,210));
                        orderIdNoteTextArea.setFont(new Font("Arial", Font.PLAIN, 12));
                        orderIdNoteTextArea.setLineWrap(true);
                        orderIdNoteTextArea.setText("The Order ID allows a Leading ID preceding the random generated unique ID. The Unique ID is generated using the Order ID Generator Action:");
                        orderIdNoteTextArea.setWrapStyleWord(true);
                        orderIdNoteTextArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 50));
                        // BorderLayout CENTER ignores these 581-pixel sizes and stretches the text
                        // area to its parent's 390 by 50, so the note wraps at 390 pixels, not
                        // 581.
                        orderIdNoteTextArea.setMinimumSize(new Dimension(581, 50));
                        orderIdNoteTextArea.setPreferredSize(new Dimension(581, 50));
                        // Because the selection color matches the background, selected text shows
                        // no colored band.
                        orderIdNoteTextArea.setSelectionColor(new Color(140,160,210));
                        orderIdTextWrapPanel.add(orderIdNoteTextArea, BorderLayout.CENTER);
                     }
                     orderIdTextPanel.add(orderIdTextWrapPanel);

                     //======== orderIdSpacerPanel ========
                     {
                        orderIdSpacerPanel.setLayout(new BoxLayout(orderIdSpacerPanel, BoxLayout.Y_AXIS));

                        orderIdSpacerPanel.setBackground(new Color(140,160,210));
                     }
                     orderIdTextPanel.add(orderIdSpacerPanel);
                  }
                  // NORTH gives orderIdTextPanel its explicit 50-pixel preferred height, not the
                  // 60 its FlowLayout would compute from the 50-pixel child plus two 5-pixel gaps.
                  orderIdentificationWrapPanel.add(orderIdTextPanel, BorderLayout.NORTH);
               }
               orderIdentificationPanel.add(orderIdentificationWrapPanel, BorderLayout.NORTH);

               //======== leadingIdentifierPanel ========
               {
                  leadingIdentifierPanel.setLayout(new BorderLayout());

                  leadingIdentifierPanel.setBackground(new Color(140,160,210));

                  //======== leadingIdentifierWrapPanel ========
                  {
                     // The fixed 579 by 20 only changes what this panel reports to its parent; the
                     // CENTER slots above and below pass the full available area straight down to
                     // leadingIdentifierRowPanel.
                     leadingIdentifierWrapPanel.setLayout(new BorderLayout());

                     leadingIdentifierWrapPanel.setBackground(new Color(140,160,210));
                     leadingIdentifierWrapPanel.setMaximumSize(new Dimension(579, 20));
                     leadingIdentifierWrapPanel.setMinimumSize(new Dimension(579, 20));
                     leadingIdentifierWrapPanel.setPreferredSize(new Dimension(579, 20));

                     //======== leadingIdentifierRowPanel ========
                     {
                        // Centered FlowLayout with no vertical gap puts the label-and-field stack
                        // in the middle of the row, followed by a zero-size BoxLayout spacer.
                        leadingIdentifierRowPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

                        leadingIdentifierRowPanel.setBackground(new Color(140,160,210));
                        leadingIdentifierRowPanel.setMaximumSize(new Dimension(32767, 45));
                        leadingIdentifierRowPanel.setPreferredSize(new Dimension(165, 45));

                        //======== leadingIdentifierFieldPanel ========
                        {
                           // Only NORTH, CENTER and SOUTH are filled here, so the 10-pixel
                           // horizontal gap adds no width. The zero vertical gap stacks the north
                           // spacer, the label and the field with no space between them.
                           leadingIdentifierFieldPanel.setLayout(new BorderLayout(10, 0));

                           leadingIdentifierFieldPanel.setBackground(new Color(140,160,210));
                           leadingIdentifierFieldPanel.setMaximumSize(new Dimension(100, Integer.MAX_VALUE));

                           //======== leadingIdentifierNorthPanel ========
                           {
                              // Empty panel on default FlowLayout, so NORTH gives it 10 pixels of
                              // height, which pushes the label 10 pixels below the top of the
                              // group.
                              leadingIdentifierNorthPanel.setBackground(new Color(140,160,210));
                           }
                           leadingIdentifierFieldPanel.add(leadingIdentifierNorthPanel, BorderLayout.NORTH);

                           //---- leadingIdentifierLabel ----
                           leadingIdentifierLabel.setBackground(new Color(140,160,210));
                           leadingIdentifierLabel.setFont(new Font("Arial", Font.PLAIN, 12));
                           leadingIdentifierLabel.setText("Leading Identifier:");
                           leadingIdentifierFieldPanel.add(leadingIdentifierLabel, BorderLayout.CENTER);

                           //---- leadingIdentifierField ----
                           leadingIdentifierField.setPreferredSize(new Dimension(150, 19));
                           // SOUTH gives the field its preferred 19-pixel height and stretches it
                           // to the group's width, which is the wider of the label and the field's
                           // 150 pixels.
                           leadingIdentifierFieldPanel.add(leadingIdentifierField, BorderLayout.SOUTH);
                        }
                        leadingIdentifierRowPanel.add(leadingIdentifierFieldPanel);

                        //======== leadingIdentifierSpacerPanel ========
                        {
                           leadingIdentifierSpacerPanel.setLayout(new BoxLayout(leadingIdentifierSpacerPanel, BoxLayout.Y_AXIS));

                           leadingIdentifierSpacerPanel.setBackground(new Color(140,160,210));
                        }
                        leadingIdentifierRowPanel.add(leadingIdentifierSpacerPanel);
                     }
                     leadingIdentifierWrapPanel.add(leadingIdentifierRowPanel, BorderLayout.CENTER);
                  }
                  leadingIdentifierPanel.add(leadingIdentifierWrapPanel, BorderLayout.CENTER);
               }
               orderIdentificationPanel.add(leadingIdentifierPanel, BorderLayout.CENTER);
            }
            formPanel.add(orderIdentificationPanel);
         }
         contentPanel.add(formPanel, BorderLayout.NORTH);
      }
      add(contentPanel, BorderLayout.CENTER);
   }
   /**
    * Reads nothing from the form: it writes a fixed message to standard output, and the catch
    * block prints the stack trace of any exception thrown during that write.
    */
   public void getDataUpdate() {
      try {
         System.out.println("Data Update not implemented in this Panel...");
      }
      catch( Exception e ) {
         e.printStackTrace();
      }
   }

   /**
    * Being synchronized, the call holds this panel's monitor while it runs; the body leaves every
    * field as it was.
    */
   public synchronized void setProjectData() {
   }

   /**
    * Stores the reference as given, replacing any earlier one; passing null clears it.
    */
   public void setMasterStatusController( EADesignerPaymentsPanel masterStatusController ) {
      this.masterStatusController = masterStatusController;
   }
}
