/*
 * Lets the user choose, for two registration form elements, the registration code label and the
 * description, either the default font or a specific font, and preview one of three registration
 * screens. Fonts are held in ProjectManager as strings of the form name,style,size under the keys
 * registrationCodeLabelFont and registrationDescriptionFont, and an empty or absent value means
 * the default. setProjectData reads those strings through splitFontSpec into the checkboxes and
 * value labels. The Set Font buttons and default checkboxes write back through putTempNoFileWrite
 * as soon as the user acts, so getDataUpdate has nothing to collect. The Preview button first
 * calls getDataUpdate on the panel two levels up and then constructs one of three registration
 * actions.
 */
package com.lannodor.ea.design.project.lookandfeel.fonts;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.fontchooser.FontChooser;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.registration.actions.EnterRegistrationCodeAction;
import com.lannodor.ea.design.registration.actions.RegistrationFailedUIAction;
import com.lannodor.ea.design.registration.actions.RegistrationSuccessUIAction;

import java.awt.Font;
import java.util.ArrayList;

/**
*
* RegistrationFontsPanel allows the user to set fonts used by the eApp for
* different registration form elements.
*
*/
public class RegistrationFontsPanel extends com.lannodor.ea.design.common.panel.EAPanel {


     /**
      * Creates new RegistrationFontsPanel
      */
     public RegistrationFontsPanel() {
          // initComponents must run first because setProjectData dereferences the component
          // fields; if they were still null, the NullPointerException would be caught and printed
          // and no project values would be shown.
          initComponents();
          // Loads the stored font values into the controls once; later changes made to
          // ProjectManager elsewhere appear here only when setProjectData runs again.
          setProjectData();
     } // end RegistrationFontsPanel constructor

     /**
      * nothing to update here; font choices are stored in the project manager
      * as soon as they are made.
      */
     public synchronized void getDataUpdate() {

          return;
     } // end getDataUpdate()

     /**
      * setProjectData() updates the controls on this panel to match the
      * current project manager property values.
      */
     public synchronized void setProjectData() {

          // One try block covers both properties, so an exception while parsing the label font,
          // such as a spec with fewer than three comma-separated parts, skips the whole
          // description section and leaves its checkbox and label untouched.
          try {

               // Reused for both properties; it holds the name, style and size strings that
               // splitFontSpec returns, as Object elements that must be cast back to String.
               Object obj[] = null;

               // look at fonts for the registration code label
               if (ProjectManager.get("registrationCodeLabelFont") != null) {

                    // An empty stored value selects the default-font checkbox, the same as an
                    // absent property; the value label keeps whatever font and text it already
                    // had.
                    if (ProjectManager.get("registrationCodeLabelFont").equalsIgnoreCase("")) {

                         useDefaultLabelFontCheckBox.setSelected(true);
                    } else {

                         // For a stored value of Arial,1,14 this yields the three strings Arial, 1
                         // and 14.
                         obj = splitFontSpec(ProjectManager.get("registrationCodeLabelFont"));

                         // Style and size are parsed as integers; with Java's Font style constants
                         // 1 is bold, so the example gives a bold 14 point Arial, while a
                         // non-numeric part throws NumberFormatException and the catch below
                         // prints it.
                         labelFontValueLabel.setFont(new java.awt.Font((String) obj[0],
                                   (new Integer((String) obj[1]).intValue()),
                                   (new Integer((String) obj[2]).intValue())));
                         // Echoes the spec with a comma and space between the parts, here Arial,
                         // 1, 14, drawn in the font it describes.
                         labelFontValueLabel.setText((String) obj[0] + ", " + (String) obj[1] + ", " + (String) obj[2]);

                         // setSelected does not fire an ActionEvent, so onLabelFontDefaultToggled
                         // does not run here and the value label and Set Font button keep their
                         // current visibility.
                         useDefaultLabelFontCheckBox.setSelected(false);
                    } //end not equal to ""
               } else {

                    // An absent property is treated like an empty one: default font, checkbox
                    // selected.
                    useDefaultLabelFontCheckBox.setSelected(true);
               } // end label font property not null

               // look at description fonts next
               if (ProjectManager.get("registrationDescriptionFont") != null) {

                    // Same rules as the label font above, applied to the description key, its
                    // checkbox and its value label.
                    if (ProjectManager.get("registrationDescriptionFont").equalsIgnoreCase("")) {

                         useDefaultDescriptionFontCheckBox.setSelected(true);
                    } else {

                         obj = splitFontSpec(ProjectManager.get("registrationDescriptionFont"));

                         descriptionFontValueLabel.setFont(new java.awt.Font((String) obj[0],
                                   (new Integer((String) obj[1]).intValue()),
                                   (new Integer((String) obj[2]).intValue())));
                         descriptionFontValueLabel.setText((String) obj[0] + ", " + (String) obj[1] + ", " + (String) obj[2]);

                         // As with the label checkbox, this programmatic change does not call
                         // onDescriptionFontDefaultToggled.
                         useDefaultDescriptionFontCheckBox.setSelected(false);
                    } // end not equal to ""
               } else {

                    useDefaultDescriptionFontCheckBox.setSelected(true);
               } // end description font not equal to null
          } catch (Exception e) {

               // The error is only printed; any control already updated before the failure keeps
               // its new value.
               e.printStackTrace();
          }

          return;
     } // end setProjectData()

     /**
      * Builds the component tree: this panel stacks two font sections and a preview area
      * vertically, each with a fixed height and a maximum width of 32767, so the parent BoxLayout
      * stretches them sideways but never taller.
      */
     private void initComponents() {
          labelFontPanel = new javax.swing.JPanel();
          labelFontSpacerPanel = new javax.swing.JPanel();
          labelFontRowPanel = new javax.swing.JPanel();
          labelFontLeftSpacer = new javax.swing.JLabel();
          useDefaultLabelFontCheckBox = new javax.swing.JCheckBox();
          labelFontButton = new javax.swing.JButton();
          labelFontMiddleSpacer = new javax.swing.JLabel();
          labelFontRightSpacer = new javax.swing.JLabel();
          labelFontValueLabel = new javax.swing.JLabel();
          descriptionFontPanel = new javax.swing.JPanel();
          descriptionFontSpacerPanel = new javax.swing.JPanel();
          descriptionFontRowPanel = new javax.swing.JPanel();
          descriptionFontLeftSpacer = new javax.swing.JLabel();
          useDefaultDescriptionFontCheckBox = new javax.swing.JCheckBox();
          descriptionFontButton = new javax.swing.JButton();
          descriptionFontRightSpacer = new javax.swing.JLabel();
          descriptionFontMiddleSpacer = new javax.swing.JLabel();
          descriptionFontValueLabel = new javax.swing.JLabel();
          previewAreaPanel = new javax.swing.JPanel();
          previewRowPanel = new javax.swing.JPanel();
          previewLeftSpacer = new javax.swing.JLabel();
          formSelectionPanel = new javax.swing.JPanel();
          radioPanel = new javax.swing.JPanel();
          registrationFormRadio = new javax.swing.JRadioButton();
          registrationSuccessRadio = new javax.swing.JRadioButton();
          registrationFailureRadio = new javax.swing.JRadioButton();
          formSpacerPanel = new javax.swing.JPanel();
          previewButtonPanel = new javax.swing.JPanel();
          previewButton = new javax.swing.JButton();
          previewRightSpacer = new javax.swing.JLabel();
          bottomSpacerPanel = new javax.swing.JPanel();

          setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

          // Every panel, spacer and control gets this same background colour, so the nested panels
          // and spacers show as one continuous surface.
          setBackground(new java.awt.Color(140, 160, 210));
          labelFontPanel.setLayout(new javax.swing.BoxLayout(labelFontPanel, javax.swing.BoxLayout.Y_AXIS));

          labelFontPanel.setBackground(new java.awt.Color(140, 160, 210));
          // Etched titled border; the title font Arial, style 1, size 12 is bold 12 point under
          // Java's Font constants.
          labelFontPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Registration Code Label Font", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
          // Equal minimum and preferred heights of 60 with a 60 maximum pin the section's height
          // under the Y_AXIS BoxLayout.
          labelFontPanel.setMaximumSize(new java.awt.Dimension(32767, 60));
          labelFontPanel.setMinimumSize(new java.awt.Dimension(10, 60));
          labelFontPanel.setPreferredSize(new java.awt.Dimension(10, 60));
          // A 4 pixel high strip that sets the gap between the border title and the control row.
          labelFontSpacerPanel.setLayout(new javax.swing.BoxLayout(labelFontSpacerPanel, javax.swing.BoxLayout.X_AXIS));

          labelFontSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
          labelFontSpacerPanel.setMaximumSize(new java.awt.Dimension(32767, 4));
          labelFontSpacerPanel.setMinimumSize(new java.awt.Dimension(5, 4));
          labelFontSpacerPanel.setPreferredSize(new java.awt.Dimension(200, 4));
          labelFontPanel.add(labelFontSpacerPanel);

          // The control row is fixed at 20 pixels high and lays its children out left to right.
          labelFontRowPanel.setLayout(new javax.swing.BoxLayout(labelFontRowPanel, javax.swing.BoxLayout.X_AXIS));

          labelFontRowPanel.setBackground(new java.awt.Color(140, 160, 210));
          labelFontRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
          labelFontRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
          labelFontRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
          labelFontLeftSpacer.setBackground(new java.awt.Color(140, 160, 210));
          // The three spaces give the label text to render; its fixed 10 pixel width makes it act
          // as a horizontal gap.
          labelFontLeftSpacer.setText("   ");
          labelFontLeftSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
          labelFontLeftSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
          labelFontLeftSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
          labelFontRowPanel.add(labelFontLeftSpacer);

          useDefaultLabelFontCheckBox.setBackground(new java.awt.Color(140, 160, 210));
          useDefaultLabelFontCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
          // Starts selected; setProjectData then sets it from the stored value, which is why the
          // constructor calls it after initComponents.
          useDefaultLabelFontCheckBox.setSelected(true);
          useDefaultLabelFontCheckBox.setText("Use default registration code label font");
          useDefaultLabelFontCheckBox.setMaximumSize(new java.awt.Dimension(250, 23));
          useDefaultLabelFontCheckBox.setMinimumSize(new java.awt.Dimension(250, 23));
          useDefaultLabelFontCheckBox.setPreferredSize(new java.awt.Dimension(250, 23));
          // Each listener only forwards the event to a named handler method further down, which
          // holds the actual logic.
          useDefaultLabelFontCheckBox.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(java.awt.event.ActionEvent evt) {
                    onLabelFontDefaultToggled(evt);
               }

          });

          labelFontRowPanel.add(useDefaultLabelFontCheckBox);

          labelFontButton.setBackground(new java.awt.Color(140, 160, 210));
          labelFontButton.setText("Set Font...");
          labelFontButton.setMaximumSize(new java.awt.Dimension(90, 25));
          labelFontButton.setMinimumSize(new java.awt.Dimension(90, 25));
          labelFontButton.setPreferredSize(new java.awt.Dimension(90, 25));
          labelFontButton.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(java.awt.event.ActionEvent evt) {
                    onLabelFontSetClicked(evt);
               }

          });

          labelFontRowPanel.add(labelFontButton);

          labelFontMiddleSpacer.setBackground(new java.awt.Color(140, 160, 210));
          labelFontMiddleSpacer.setText("   ");
          labelFontMiddleSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
          labelFontMiddleSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
          labelFontMiddleSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
          labelFontRowPanel.add(labelFontMiddleSpacer);

          labelFontRightSpacer.setBackground(new java.awt.Color(140, 160, 210));
          labelFontRightSpacer.setText("   ");
          labelFontRightSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
          labelFontRightSpacer.setMinimumSize(new java.awt.Dimension(10, 15));
          labelFontRightSpacer.setPreferredSize(new java.awt.Dimension(10, 15));
          labelFontRowPanel.add(labelFontRightSpacer);

          labelFontValueLabel.setBackground(new java.awt.Color(140, 160, 210));
          // Placeholder text until setProjectData or onLabelFontSetClicked writes the font spec
          // into it.
          labelFontValueLabel.setText("   ");
          // The only child of the row that may grow wide; the others are capped at 250 pixels or
          // less, so this label takes the remaining width for long font names.
          labelFontValueLabel.setMaximumSize(new java.awt.Dimension(32767, 15));
          labelFontValueLabel.setMinimumSize(new java.awt.Dimension(10, 15));
          labelFontValueLabel.setPreferredSize(new java.awt.Dimension(10, 15));
          labelFontRowPanel.add(labelFontValueLabel);

          labelFontPanel.add(labelFontRowPanel);

          add(labelFontPanel);

          // The description section repeats the label section's layout and sizes with its own
          // title, checkbox text and handlers.
          descriptionFontPanel.setLayout(new javax.swing.BoxLayout(descriptionFontPanel, javax.swing.BoxLayout.Y_AXIS));

          descriptionFontPanel.setBackground(new java.awt.Color(140, 160, 210));
          descriptionFontPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new java.awt.Color(198, 226, 253), new java.awt.Color(96, 110, 145)), "Description Font", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12)));
          descriptionFontPanel.setMaximumSize(new java.awt.Dimension(32767, 60));
          descriptionFontPanel.setMinimumSize(new java.awt.Dimension(10, 60));
          descriptionFontPanel.setPreferredSize(new java.awt.Dimension(10, 60));
          descriptionFontSpacerPanel.setLayout(new javax.swing.BoxLayout(descriptionFontSpacerPanel, javax.swing.BoxLayout.X_AXIS));

          descriptionFontSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
          descriptionFontSpacerPanel.setMaximumSize(new java.awt.Dimension(32767, 4));
          descriptionFontSpacerPanel.setMinimumSize(new java.awt.Dimension(5, 4));
          descriptionFontSpacerPanel.setPreferredSize(new java.awt.Dimension(200, 4));
          descriptionFontPanel.add(descriptionFontSpacerPanel);

          descriptionFontRowPanel.setLayout(new javax.swing.BoxLayout(descriptionFontRowPanel, javax.swing.BoxLayout.X_AXIS));

          descriptionFontRowPanel.setBackground(new java.awt.Color(140, 160, 210));
          descriptionFontRowPanel.setMaximumSize(new java.awt.Dimension(32767, 20));
          descriptionFontRowPanel.setMinimumSize(new java.awt.Dimension(5, 20));
          descriptionFontRowPanel.setPreferredSize(new java.awt.Dimension(200, 20));
          descriptionFontLeftSpacer.setBackground(new java.awt.Color(140, 160, 210));
          descriptionFontLeftSpacer.setText("   ");
          descriptionFontLeftSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
          descriptionFontLeftSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
          descriptionFontLeftSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
          descriptionFontRowPanel.add(descriptionFontLeftSpacer);

          useDefaultDescriptionFontCheckBox.setBackground(new java.awt.Color(140, 160, 210));
          useDefaultDescriptionFontCheckBox.setFont(new java.awt.Font("Arial", 0, 12));
          useDefaultDescriptionFontCheckBox.setSelected(true);
          useDefaultDescriptionFontCheckBox.setText("Use default description font");
          useDefaultDescriptionFontCheckBox.setMaximumSize(new java.awt.Dimension(250, 23));
          useDefaultDescriptionFontCheckBox.setMinimumSize(new java.awt.Dimension(250, 23));
          useDefaultDescriptionFontCheckBox.setPreferredSize(new java.awt.Dimension(250, 23));
          useDefaultDescriptionFontCheckBox.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(java.awt.event.ActionEvent evt) {
                    onDescriptionFontDefaultToggled(evt);
               }

          });

          descriptionFontRowPanel.add(useDefaultDescriptionFontCheckBox);

          descriptionFontButton.setBackground(new java.awt.Color(140, 160, 210));
          descriptionFontButton.setText("Set Font...");
          descriptionFontButton.setMaximumSize(new java.awt.Dimension(90, 25));
          descriptionFontButton.setMinimumSize(new java.awt.Dimension(90, 25));
          descriptionFontButton.setPreferredSize(new java.awt.Dimension(90, 25));
          descriptionFontButton.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(java.awt.event.ActionEvent evt) {
                    onDescriptionFontSetClicked(evt);
               }

          });

          descriptionFontRowPanel.add(descriptionFontButton);

          // Here the right spacer is added before the middle spacer, the reverse of the label row;
          // both are 10 pixels wide, so the rows look alike.
          descriptionFontRightSpacer.setBackground(new java.awt.Color(140, 160, 210));
          descriptionFontRightSpacer.setText("   ");
          descriptionFontRightSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
          descriptionFontRightSpacer.setMinimumSize(new java.awt.Dimension(10, 15));
          descriptionFontRightSpacer.setPreferredSize(new java.awt.Dimension(10, 15));
          descriptionFontRowPanel.add(descriptionFontRightSpacer);

          descriptionFontMiddleSpacer.setBackground(new java.awt.Color(140, 160, 210));
          descriptionFontMiddleSpacer.setText("   ");
          descriptionFontMiddleSpacer.setMaximumSize(new java.awt.Dimension(10, 15));
          descriptionFontMiddleSpacer.setMinimumSize(new java.awt.Dimension(10, 16));
          descriptionFontMiddleSpacer.setPreferredSize(new java.awt.Dimension(10, 16));
          descriptionFontRowPanel.add(descriptionFontMiddleSpacer);

          descriptionFontValueLabel.setBackground(new java.awt.Color(140, 160, 210));
          descriptionFontValueLabel.setText("   ");
          descriptionFontValueLabel.setMaximumSize(new java.awt.Dimension(32767, 15));
          descriptionFontValueLabel.setMinimumSize(new java.awt.Dimension(10, 15));
          descriptionFontValueLabel.setPreferredSize(new java.awt.Dimension(10, 15));
          descriptionFontRowPanel.add(descriptionFontValueLabel);

          descriptionFontPanel.add(descriptionFontRowPanel);

          add(descriptionFontPanel);

          // Preview area, 90 pixels high, holding one 69 pixel row and a bottom spacer.
          previewAreaPanel.setLayout(new javax.swing.BoxLayout(previewAreaPanel, javax.swing.BoxLayout.Y_AXIS));

          previewAreaPanel.setBackground(new java.awt.Color(140, 160, 210));
          previewAreaPanel.setMaximumSize(new java.awt.Dimension(32767, 90));
          previewAreaPanel.setMinimumSize(new java.awt.Dimension(10, 90));
          previewAreaPanel.setPreferredSize(new java.awt.Dimension(10, 90));
          previewRowPanel.setLayout(new javax.swing.BoxLayout(previewRowPanel, javax.swing.BoxLayout.X_AXIS));

          previewRowPanel.setBackground(new java.awt.Color(140, 160, 210));
          // An Integer.MAX_VALUE maximum with a 600 pixel minimum lets the row span the full width
          // of the panel.
          previewRowPanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 69));
          previewRowPanel.setMinimumSize(new java.awt.Dimension(600, 69));
          previewRowPanel.setPreferredSize(new java.awt.Dimension(800, 69));
          previewLeftSpacer.setBackground(new java.awt.Color(140, 160, 210));
          previewLeftSpacer.setText("   ");
          // This spacer may grow to 32767 while the form selection group is capped at 255 wide, so
          // BoxLayout hands it the spare width and pushes the radios and Preview button toward the
          // right edge, with the 15 pixel right spacer after them.
          previewLeftSpacer.setMaximumSize(new java.awt.Dimension(32767, 15));
          previewLeftSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
          previewLeftSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
          previewRowPanel.add(previewLeftSpacer);

          // Places the radio column, a filler panel and the Preview button panel side by side.
          formSelectionPanel.setLayout(new javax.swing.BoxLayout(formSelectionPanel, javax.swing.BoxLayout.X_AXIS));

          formSelectionPanel.setBackground(new java.awt.Color(140, 160, 210));
          formSelectionPanel.setMaximumSize(new java.awt.Dimension(255, 69));
          // Stacks the three radio buttons vertically; three buttons of 23 pixels make 69, the
          // height of the row.
          radioPanel.setLayout(new javax.swing.BoxLayout(radioPanel, javax.swing.BoxLayout.Y_AXIS));

          radioPanel.setBackground(new java.awt.Color(140, 160, 210));
          registrationFormRadio.setBackground(new java.awt.Color(140, 160, 210));
          registrationFormRadio.setFont(new java.awt.Font("Arial", 0, 12));
          // The registration form is the initial choice, so Preview works before the user touches
          // any radio.
          registrationFormRadio.setSelected(true);
          registrationFormRadio.setText("Registration Form");
          // The text sits to the left of the circle and the content is right aligned within the
          // 188 pixel width, so the three circles line up on the right.
          registrationFormRadio.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
          registrationFormRadio.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
          registrationFormRadio.setMaximumSize(new java.awt.Dimension(188, 23));
          registrationFormRadio.setMinimumSize(new java.awt.Dimension(188, 23));
          registrationFormRadio.setPreferredSize(new java.awt.Dimension(188, 23));
          // The radios share no ButtonGroup; the three selection handlers keep at most one
          // selected by clearing the others themselves.
          registrationFormRadio.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(java.awt.event.ActionEvent evt) {
                    onRegistrationFormSelected(evt);
               }

          });

          radioPanel.add(registrationFormRadio);

          registrationSuccessRadio.setBackground(new java.awt.Color(140, 160, 210));
          registrationSuccessRadio.setFont(new java.awt.Font("Arial", 0, 12));
          registrationSuccessRadio.setText("Registration Success Form");
          registrationSuccessRadio.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
          registrationSuccessRadio.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
          registrationSuccessRadio.setMaximumSize(new java.awt.Dimension(188, 23));
          registrationSuccessRadio.setMinimumSize(new java.awt.Dimension(188, 23));
          registrationSuccessRadio.setPreferredSize(new java.awt.Dimension(188, 23));
          registrationSuccessRadio.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(java.awt.event.ActionEvent evt) {
                    onRegistrationSuccessSelected(evt);
               }

          });

          radioPanel.add(registrationSuccessRadio);

          registrationFailureRadio.setBackground(new java.awt.Color(140, 160, 210));
          registrationFailureRadio.setFont(new java.awt.Font("Arial", 0, 12));
          registrationFailureRadio.setText("Registration Failure Form");
          registrationFailureRadio.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
          registrationFailureRadio.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
          registrationFailureRadio.setMaximumSize(new java.awt.Dimension(188, 23));
          registrationFailureRadio.setMinimumSize(new java.awt.Dimension(188, 23));
          registrationFailureRadio.setPreferredSize(new java.awt.Dimension(188, 23));
          registrationFailureRadio.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(java.awt.event.ActionEvent evt) {
                    onRegistrationFailureSelected(evt);
               }

          });

          radioPanel.add(registrationFailureRadio);

          formSelectionPanel.add(radioPanel);

          // Filler between the radio column and the button panel.
          formSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
          formSelectionPanel.add(formSpacerPanel);

          previewButtonPanel.setBackground(new java.awt.Color(140, 160, 210));
          // Fixed 77 by 69 box; the panel's default FlowLayout centres the Preview button inside
          // it.
          previewButtonPanel.setMaximumSize(new java.awt.Dimension(77, 69));
          previewButtonPanel.setMinimumSize(new java.awt.Dimension(77, 69));
          previewButtonPanel.setPreferredSize(new java.awt.Dimension(77, 69));
          previewButton.setFont(new java.awt.Font("Arial", 0, 12));
          // setLabel sets the same button text that setText would.
          previewButton.setLabel("Preview");
          previewButton.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(java.awt.event.ActionEvent evt) {
                    onPreviewClicked(evt);
               }

          });

          previewButtonPanel.add(previewButton);

          formSelectionPanel.add(previewButtonPanel);

          previewRowPanel.add(formSelectionPanel);

          previewRightSpacer.setBackground(new java.awt.Color(140, 160, 210));
          previewRightSpacer.setText("   ");
          previewRightSpacer.setMaximumSize(new java.awt.Dimension(15, 15));
          previewRightSpacer.setMinimumSize(new java.awt.Dimension(15, 16));
          previewRightSpacer.setPreferredSize(new java.awt.Dimension(15, 16));
          previewRowPanel.add(previewRightSpacer);

          previewAreaPanel.add(previewRowPanel);

          bottomSpacerPanel.setBackground(new java.awt.Color(140, 160, 210));
          // Only minimum and preferred sizes are set, so under the Y_AXIS BoxLayout this spacer
          // may stretch to take the height left in the 90 pixel area below the 69 pixel row.
          bottomSpacerPanel.setMinimumSize(new java.awt.Dimension(5, 5));
          bottomSpacerPanel.setPreferredSize(new java.awt.Dimension(5, 5));
          previewAreaPanel.add(bottomSpacerPanel);

          add(previewAreaPanel);

     } // end initComponents()

     // this method will be invoked when the user clicks on the
     // registration failure form radio button. It will manage relationships
     // between the radio button states.
     private void onRegistrationFailureSelected(java.awt.event.ActionEvent evt) {

          // Without a ButtonGroup a click toggles this button; the block runs only when the click
          // left it selected and then clears the other two. A click on an already selected button
          // unselects it, this test fails, no radio remains selected, and onPreviewClicked then
          // builds nothing.
          if (registrationFailureRadio.isSelected()) {

               registrationFormRadio.setSelected(false);
               registrationFailureRadio.setSelected(true);
               registrationSuccessRadio.setSelected(false);
          } // end if registrationFailureRadio.isSelected()

          return;
     } // end onRegistrationFailureSelected()

     // this method will be invoked when the user clicks on the
     // registration success form radio button. It will manage
     // relationships between the radio button states.
     private void onRegistrationSuccessSelected(java.awt.event.ActionEvent evt) {

          // Same pattern: the form and failure radios are cleared only when this click left the
          // success radio selected.
          if (registrationSuccessRadio.isSelected()) {

               registrationFormRadio.setSelected(false);
               registrationFailureRadio.setSelected(false);
               registrationSuccessRadio.setSelected(true);
          } // end if registrationSuccessRadio.isSelected()

          return;
     } // end onRegistrationSuccessSelected()

     // this method will be invoked when the user clicks on the
     // registration form radio button. It will manage
     // relationships between the radio button states.
     private void onRegistrationFormSelected(java.awt.event.ActionEvent evt) {

          // Same pattern for the registration form radio, clearing the success and failure radios.
          if (registrationFormRadio.isSelected()) {

               registrationFormRadio.setSelected(true);
               registrationFailureRadio.setSelected(false);
               registrationSuccessRadio.setSelected(false);
          } // end if registrationFormRadio.isSelected()

          return;
     } // end onRegistrationFormSelected()

     // this method will be invoked when the user clicks on the
     // set font button in the Description Font section of this page.
     // It gets the font parameters of the current description font from the
     // project manager and passes them to the font chooser.
     // if the font chooser returns a font, the project manager will then be
     // updated (without writing the file) with the name, style and size of
     // the returned font.
     private void onDescriptionFontSetClicked(java.awt.event.ActionEvent evt) {

          // The three branches differ mainly in the chooser's starting font: the stored spec when
          // it is present and non-empty, otherwise Arial style 0, plain, at 12 point.
          try {

               Font f = null;
               Object obj[] = null;

               if (ProjectManager.get("registrationDescriptionFont") != null) {

                    if (!ProjectManager.get("registrationDescriptionFont").equalsIgnoreCase("")) {

                         // The stored spec is split first so the dialog opens on the current font;
                         // a malformed spec throws here and the dialog never opens.
                         obj = splitFontSpec(ProjectManager.get("registrationDescriptionFont"));

                         // getParentComp supplies the dialog's owner; when showDialog returns
                         // null, the stored value is left unchanged.
                         f = FontChooser.showDialog(getParentComp(),
                                    "Font Chooser",
                                   new java.awt.Font((String) obj[0],
                                         (new Integer((String) obj[1]).intValue()),
                                         (new Integer((String) obj[2]).intValue())));

                         if (f != null) {

                              // Stored as name,style,size without spaces: a bold italic 14 point
                              // Arial, style 3, is saved as Arial,3,14, which splitFontSpec turns
                              // back into three parts.
                              ProjectManager.putTempNoFileWrite("registrationDescriptionFont",
                                        f.getName() + "," + String.valueOf(f.getStyle()) + "," + String.valueOf(f.getSize()));

                         } // end not null

                         // Read back outside the null check, so after a null result the label is
                         // just redrawn from the unchanged spec.
                         obj = splitFontSpec(ProjectManager.get("registrationDescriptionFont"));

                         // make the label reflect that information to the user.
                         descriptionFontValueLabel.setFont(new java.awt.Font((String) obj[0],
                                   (new Integer((String) obj[1]).intValue()),
                                   (new Integer((String) obj[2]).intValue())));
                         descriptionFontValueLabel.setText((String) obj[0] + ", " + (String) obj[1] + ", " + (String) obj[2]);
                    } else {

                         // Empty stored value: the dialog starts from Arial plain 12 and the label
                         // changes only when a font comes back.
                         f = FontChooser.showDialog(getParentComp(),
                                   "Font Chooser",
                                   new java.awt.Font("Arial", 0, 12));

                         if (f != null) {

                              ProjectManager.putTempNoFileWrite("registrationDescriptionFont",
                                        f.getName() + "," + String.valueOf(f.getStyle()) + "," + String.valueOf(f.getSize()));

                              obj = splitFontSpec(ProjectManager.get("registrationDescriptionFont"));

                              // make the label reflect that information to the user.
                              descriptionFontValueLabel.setFont(new java.awt.Font((String) obj[0],
                                        (new Integer((String) obj[1]).intValue()),
                                        (new Integer((String) obj[2]).intValue())));
                              descriptionFontValueLabel.setText((String) obj[0] + ", " + (String) obj[1] + ", " + (String) obj[2]);
                         }
                    } // end property is not default.
               } else {

                    // Absent property: handled like the empty case, and choosing a font creates
                    // the property through putTempNoFileWrite.
                    f = FontChooser.showDialog(getParentComp(),
                              "Font Chooser",
                              new java.awt.Font("Arial", 0, 12));

                    if (f != null) {

                         ProjectManager.putTempNoFileWrite("registrationDescriptionFont",
                                   f.getName() + "," + String.valueOf(f.getStyle()) + "," + String.valueOf(f.getSize()));

                         obj = splitFontSpec(ProjectManager.get("registrationDescriptionFont"));

                         // make the label reflect that information to the user.
                         descriptionFontValueLabel.setFont(new java.awt.Font((String) obj[0],
                                   (new Integer((String) obj[1]).intValue()),
                                   (new Integer((String) obj[2]).intValue())));
                         descriptionFontValueLabel.setText((String) obj[0] + ", " + (String) obj[1] + ", " + (String) obj[2]);
                    }
               } // end property is default
          } catch (Exception e) {

               // Printing is the only error handling; a failure after putTempNoFileWrite leaves
               // the new spec stored but the label not updated.
               e.printStackTrace();
          }

          return;
     } // end onDescriptionFontSetClicked()

     // this method will be called when the user clicks on the
     // use default description fonts checkbox. The process will
     // reflect the properties of the checkbox in the user interface.
     // if the checkbox has been selcted by the user, the props will
     // be hidden; otherwise, they will be shown.
     private void onDescriptionFontDefaultToggled(java.awt.event.ActionEvent evt) {

          try {

               // Selecting the checkbox also empties the stored description font, so the default
               // font is used.
               if (useDefaultDescriptionFontCheckBox.isSelected()) {

                    ProjectManager.putTempNoFileWrite("registrationDescriptionFont", "");
                    // The value label keeps its old font and text while hidden, so unchecking
                    // shows the last spec displayed even though the stored value is now empty.
                    descriptionFontValueLabel.setVisible(false);
                    descriptionFontButton.setVisible(false);
               } else {

                    // Unchecking only shows the controls and stores nothing; the value stays empty
                    // until Set Font returns a font, so a later setProjectData that finds it empty
                    // selects the checkbox again.
                    descriptionFontValueLabel.setVisible(true);
                    descriptionFontButton.setVisible(true);
               } // end checkbox state
          } catch (Exception e) {

               e.printStackTrace();
          }

          return;
     } // end onDescriptionFontDefaultToggled()

     // unused event handler.
     private void onPlaceholderActionOne(java.awt.event.ActionEvent ae) {

          return;
     } // end onPlaceholderActionOne()

     // unused event handler.
     private void onPlaceholderActionTwo(java.awt.event.ActionEvent ae) {

          return;
     } // end onPlaceholderActionTwo()

     // unused event handler.
     private void onPlaceholderActionThree(java.awt.event.ActionEvent ae) {

          return;
     } // end onPlaceholderActionThree()

     /**
      * Builds the preview for whichever radio is selected; with none selected no branch runs.
      */
     private void onPreviewClicked(java.awt.event.ActionEvent evt) {

          try {

               // Each branch first casts getParentComponent twice to EAPanel and calls
               // getDataUpdate on that panel; if either parent is not an EAPanel, the
               // ClassCastException is caught and printed and no action is constructed.
               if (registrationFormRadio.isSelected()) {

                    ((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();
                    // Only the constructor runs; the reference to the new action is not kept.
                    new EnterRegistrationCodeAction();

               } else if (registrationFailureRadio.isSelected()) {


                              ((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();

                    // The failure radio is tested before the success radio, but because the
                    // handlers allow only one selected at a time the order does not change which
                    // action is built.
                    new RegistrationFailedUIAction();

               } else if (registrationSuccessRadio.isSelected()) {

                                             ((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();

                    new RegistrationSuccessUIAction();
               } // end if ... else if
          } catch (Exception e) {

               // Errors thrown by getDataUpdate or by an action's constructor end up here as well
               // and are only printed.
               e.printStackTrace();
          }

          return;
     } // end onPreviewClicked()

     // this method will be invoked by the user clicking
     // the use default font checkbox in the registration
     // code label section. It will manage the gui state
     // for the section to show the value labels and buttons
     // or hide them accordingly.
     private void onLabelFontDefaultToggled(java.awt.event.ActionEvent evt) {

          try {

               // Selecting the checkbox also empties the stored label font, so the default font
               // is used.
               if (useDefaultLabelFontCheckBox.isSelected()) {

                    ProjectManager.putTempNoFileWrite("registrationCodeLabelFont", "");
                    labelFontValueLabel.setVisible(false);
                    labelFontButton.setVisible(false);
               } else {

                    // As with the description checkbox, unchecking only reveals the controls;
                    // registrationCodeLabelFont stays empty until a font is chosen.
                    labelFontValueLabel.setVisible(true);
                    labelFontButton.setVisible(true);
               } // end checkbox state
          } catch (Exception e) {

               e.printStackTrace();
          }

          return;
     } // end onLabelFontDefaultToggled()

     // this method will be invoked when the user clicks on the
     // set font button in the Registration Code Label Font section of this
     // page.
     // It gets the font parameters of the current label font from the
     // project manager and passes them to the font chooser.
     // if the font chooser returns a font, the project manager will then be
     // updated (without writing the file) with the name, style and size of
     // the returned font.
     private void onLabelFontSetClicked(java.awt.event.ActionEvent evt) {

          // Mirrors onDescriptionFontSetClicked for the registrationCodeLabelFont key and the
          // label section's controls, with the same three starting fonts and the same storage
          // format.
          try {

               Font f = null;
               Object obj[] = null;

               if (ProjectManager.get("registrationCodeLabelFont") != null) {

                    if (!ProjectManager.get("registrationCodeLabelFont").equalsIgnoreCase("")) {

                         // The stored spec is split first so the dialog opens on the current label
                         // font; a spec with fewer than three parts throws before the dialog
                         // opens.
                         obj = splitFontSpec(ProjectManager.get("registrationCodeLabelFont"));

                         f = FontChooser.showDialog(getParentComp(),
                                    "Font Chooser",
                                   new java.awt.Font((String) obj[0],
                                         (new Integer((String) obj[1]).intValue()),
                                         (new Integer((String) obj[2]).intValue())));

                         if (f != null) {

                              ProjectManager.putTempNoFileWrite("registrationCodeLabelFont",
                                        f.getName() + "," + String.valueOf(f.getStyle()) + "," + String.valueOf(f.getSize()));

                         } // end not null

                         // Re-read after the chooser whether or not it returned a font, so a null
                         // result only redraws the existing spec.
                         obj = splitFontSpec(ProjectManager.get("registrationCodeLabelFont"));

                         // make the label reflect that information to the user.
                         labelFontValueLabel.setFont(new java.awt.Font((String) obj[0],
                                   (new Integer((String) obj[1]).intValue()),
                                   (new Integer((String) obj[2]).intValue())));
                         labelFontValueLabel.setText((String) obj[0] + ", " + (String) obj[1] + ", " + (String) obj[2]);
                    } else {

                         // Empty stored value: the dialog starts from Arial plain 12, and the
                         // label changes only when a font is returned.
                         f = FontChooser.showDialog(getParentComp(),
                                   "Font Chooser",
                                   new java.awt.Font("Arial", 0, 12));

                         if (f != null) {

                              ProjectManager.putTempNoFileWrite("registrationCodeLabelFont",
                                        f.getName() + "," + String.valueOf(f.getStyle()) + "," + String.valueOf(f.getSize()));

                              obj = splitFontSpec(ProjectManager.get("registrationCodeLabelFont"));

                              // make the label reflect that information to the user.
                              labelFontValueLabel.setFont(new java.awt.Font((String) obj[0],
                                        (new Integer((String) obj[1]).intValue()),
                                        (new Integer((String) obj[2]).intValue())));
                              labelFontValueLabel.setText((String) obj[0] + ", " + (String) obj[1] + ", " + (String) obj[2]);
                         }
                    } // end property is not default.
               } else {

                    // Absent property: the first font chosen creates registrationCodeLabelFont.
                    f = FontChooser.showDialog(getParentComp(),
                              "Font Chooser",
                              new java.awt.Font("Arial", 0, 12));

                    if (f != null) {

                         ProjectManager.putTempNoFileWrite("registrationCodeLabelFont",
                                   f.getName() + "," + String.valueOf(f.getStyle()) + "," + String.valueOf(f.getSize()));

                         obj = splitFontSpec(ProjectManager.get("registrationCodeLabelFont"));

                         // make the label reflect that information to the user.
                         labelFontValueLabel.setFont(new java.awt.Font((String) obj[0],
                                   (new Integer((String) obj[1]).intValue()),
                                   (new Integer((String) obj[2]).intValue())));
                         labelFontValueLabel.setText((String) obj[0] + ", " + (String) obj[1] + ", " + (String) obj[2]);
                    }
               } // end property is default

          } catch (Exception e) {

               // Only printed; the checkbox is not changed by this handler in any branch.
               e.printStackTrace();
          }

          return;
     } // end onLabelFontSetClicked()

     // this method will be called to take the font specification out
     // of the significant string received from the project manager or
     // back from the font chooser and put it into an array object for
     // returning to the caller.
     private synchronized static Object[] splitFontSpec(String fontSpec) {

          // Static and synchronized, so calls lock on the class object; the method works only on
          // its argument and this local list, whose Object elements callers cast back to String.
          ArrayList al = new ArrayList();
          String strTemp = "";

          // Repeatedly cuts off the text before the first comma: Arial,1,12 gives Arial, then 1,
          // leaving 12. Spaces are kept, so Arial, 1, 12 would give the part " 1", which Integer
          // then rejects with NumberFormatException.
          while (fontSpec.indexOf(",") != -1) {

               strTemp = fontSpec.substring(0, fontSpec.indexOf(","));
               fontSpec = fontSpec.substring(fontSpec.indexOf(",") + 1);

               al.add(strTemp);
          }

          // The remainder is always added, so a value with k commas gives k+1 parts: one with no
          // comma gives a single part, and a trailing comma gives an empty last part; callers read
          // indexes 0 to 2, so fewer parts or an empty number throw and are caught by the caller's
          // catch.
          al.add(fontSpec);

          return al.toArray();
     } // end splitFontSpec()

     private javax.swing.JPanel labelFontPanel;
     private javax.swing.JPanel labelFontSpacerPanel;
     private javax.swing.JPanel labelFontRowPanel;
     private javax.swing.JLabel labelFontLeftSpacer;
     /**
      * Selected when the registration code label uses the default font; selecting it through the
      * user's click empties registrationCodeLabelFont.
      */
     private javax.swing.JCheckBox useDefaultLabelFontCheckBox;
     /**
      * Opens the font chooser for the label font; hidden while the default checkbox is selected by
      * the user.
      */
     private javax.swing.JButton labelFontButton;
     private javax.swing.JLabel labelFontMiddleSpacer;
     private javax.swing.JLabel labelFontRightSpacer;
     /**
      * Shows the chosen label font spec as name, style, size drawn in that font.
      */
     private javax.swing.JLabel labelFontValueLabel;
     private javax.swing.JPanel descriptionFontPanel;
     private javax.swing.JPanel descriptionFontSpacerPanel;
     private javax.swing.JPanel descriptionFontRowPanel;
     private javax.swing.JLabel descriptionFontLeftSpacer;
     /**
      * Selected when the description uses the default font; a user click that selects it empties
      * registrationDescriptionFont.
      */
     private javax.swing.JCheckBox useDefaultDescriptionFontCheckBox;
     private javax.swing.JButton descriptionFontButton;
     private javax.swing.JLabel descriptionFontRightSpacer;
     private javax.swing.JLabel descriptionFontMiddleSpacer;
     /**
      * Shows the chosen description font spec, drawn in that font.
      */
     private javax.swing.JLabel descriptionFontValueLabel;
     private javax.swing.JPanel previewAreaPanel;
     private javax.swing.JPanel previewRowPanel;
     private javax.swing.JLabel previewLeftSpacer;
     private javax.swing.JPanel formSelectionPanel;
     private javax.swing.JPanel radioPanel;
     /**
      * The three radios choose which registration screen Preview builds; they have no ButtonGroup,
      * so their handlers keep them exclusive.
      */
     private javax.swing.JRadioButton registrationFormRadio;
     private javax.swing.JRadioButton registrationSuccessRadio;
     private javax.swing.JRadioButton registrationFailureRadio;
     private javax.swing.JPanel formSpacerPanel;
     private javax.swing.JPanel previewButtonPanel;
     private javax.swing.JButton previewButton;
     private javax.swing.JLabel previewRightSpacer;
     private javax.swing.JPanel bottomSpacerPanel;
} // end RegistrationFontsPanel
