/*
 * Builds a settings tab for the information dialog's text font and keeps it in step with the
 * project value stored under the key informationTextFont, held as a "name,style,size" string. The
 * constructor lays out the components first and then calls setProjectData, which parses the stored
 * value into the description label and the default-font check box. The check box and the Set Font
 * button write back to ProjectManager at once through putTempNoFileWrite, so getDataUpdate has
 * nothing to collect. The Preview button asks the panel two levels up for its data before building
 * an InformationDialogAction, so the owner must have set the parent chain.
 */
package com.lannodor.ea.design.project.lookandfeel.fonts;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.fontchooser.FontChooser;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.preview.actions.InformationDialogAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
                              * class Information Fonts Panel
                              *
                              * Panel for defining the LookAndFeel-Information Fonts
                             *
                             */
                            public class InformationFontsPanel extends EAPanel {
                             private JPanel labelRowPanel;   // holds one row of components
                             private JLabel labelSpacer;
                             private JButton previewButton;
                             private JPanel previewRowPanel;
                             private JPanel textFontPanel;
                             private JPanel bottomPanel;
                             private JPanel bottomSpacerPanel;
                             private JPanel fontRowPanel;
                             private JPanel strutPanel;
                             private JButton setFontButton;
                             private JLabel fontDescriptionLabel;  // displays the font name, style and size
                             private JLabel leadingSpacerLabel;
                             private JLabel trailingSpacerLabel;   // empty label is used as a spacer
                             private JLabel previewSpacerLabel;
                             private JLabel previewTrailingLabel;
                             private JLabel previewLeadingLabel;    // empty label is used as a spacer
                             private JLabel fontSpacerLabel;
                             /**
                              * Selected means no custom font, with the stored value empty or
                              * absent; unselected means informationTextFont holds a font string
                              * that parses into the label.
                              */
                             private JCheckBox defaultFontCheckBox;

                             /**
                              * Order matters: setProjectData reads and writes fontDescriptionLabel
                              * and defaultFontCheckBox, which exist only after buildLayout has
                              * run; reversed, those calls would hit null fields and the
                              * NullPointerException would be caught and printed inside
                              * setProjectData.
                              */
                             public InformationFontsPanel() {
                              super();
                              buildLayout();   // create and layout GUI componenets
                              setProjectData();  // get project data and inititialize the GUI based on it
                             }


                            /* Nothing to collect here; the chosen font is stored
                              * when it is selected in the FontChooser
                              *
                             */
                            public synchronized void getDataUpdate() {
                             // do nothing
                            }

                            /* Data from the current project file will be loaded to all components
                             *
                             */
                            public synchronized void setProjectData() {
                             // Any failure, such as a stored value whose style or size is not a
                             // number, is caught and printed, leaving the label and check box as
                             // they were.
                             try {
                              // Retrieve Information Dialog Font
                              if (ProjectManager.get("informationTextFont") != null) {
                               // An empty string is the marker for the default font, the same
                               // value updateFontControls writes; equalsIgnoreCase with "" works
                               // here as a plain emptiness test.
                               if (!ProjectManager.get("informationTextFont").equalsIgnoreCase("")) {
                                // Set the font values of the font preview label
                                Object[] fontParts = splitCommaList(ProjectManager.get("informationTextFont"));
                                // Worked example: a stored value "Arial,1,14" splits into "Arial",
                                // "1", "14", giving Arial at style 1 (Font.BOLD) and size 14. A
                                // font name containing a comma would shift the parts, so the style
                                // part would not parse and the exception is caught below.
                                fontDescriptionLabel.setFont(new Font((String) fontParts[0], new Integer((String) fontParts[1]).intValue(), new Integer((String) fontParts[2]).intValue()));
                                // The label shows the raw parts joined by a comma and a space, so
                                // the example reads "Arial, 1, 14", drawn in that same font.
                                fontDescriptionLabel.setText(((String) fontParts[0] + ", " + (String) fontParts[1] + ", " + (String) fontParts[2]));
                                // setSelected does not fire the check box's ActionListener, so
                                // updateFontControls does not run here and the visibility of the
                                // button and label is left as it was.
                                defaultFontCheckBox.setSelected(false);
                               } else {
                                defaultFontCheckBox.setSelected(true);
                               }
                              } else {
                               // Default condition. Use the default font
                               defaultFontCheckBox.setSelected(true);
                              }
                             } catch (Exception exception) {
                              exception.printStackTrace();
                             }
                            }

                            /* Create and lay out the GUI components
                            */
                            private void buildLayout() {
                             // Builds two vertical blocks on this panel: a titled Text Font box
                             // holding a 4 px strut and one row with the check box, Set Font
                             // button and font description, then a bottom block with a spacer row
                             // and a Preview row. Every container shares the background colour
                             // 140,160,210, so the empty spacer labels blend in.
                             textFontPanel = new JPanel();
                             strutPanel = new JPanel();
                             fontRowPanel = new JPanel();
                             leadingSpacerLabel = new JLabel();
                             defaultFontCheckBox = new JCheckBox();
                             setFontButton = new JButton();
                             trailingSpacerLabel = new JLabel();
                             fontSpacerLabel = new JLabel();
                             fontDescriptionLabel = new JLabel();
                             bottomPanel = new JPanel();
                             labelRowPanel = new JPanel();
                             labelSpacer = new JLabel();
                             previewRowPanel = new JPanel();
                             previewLeadingLabel = new JLabel();
                             previewButton = new JButton();
                             previewSpacerLabel = new JLabel();
                             previewTrailingLabel = new JLabel();
                             bottomSpacerPanel = new JPanel();
                             setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
                             setBackground(new Color(140, 160, 210));
                             textFontPanel.setLayout(new BoxLayout(textFontPanel, BoxLayout.Y_AXIS));
                             textFontPanel.setBackground(new Color(140, 160, 210));
                             textFontPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Text Font", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
                             // A width of 32767 lets BoxLayout stretch the box across the panel,
                             // while the 60 px minimum, preferred and maximum heights pin the
                             // titled box to the strut plus one row.
                             textFontPanel.setMaximumSize(new Dimension(32767, 60));
                             textFontPanel.setMinimumSize(new Dimension(10, 60));
                             textFontPanel.setPreferredSize(new Dimension(10, 60));
                             strutPanel.setLayout(new BoxLayout(strutPanel, BoxLayout.X_AXIS));
                             strutPanel.setBackground(new Color(140, 160, 210));
                             // A 4 px tall empty panel that puts a gap between the border title
                             // and the font row.
                             strutPanel.setMaximumSize(new Dimension(32767, 4));
                             strutPanel.setMinimumSize(new Dimension(5, 4));
                             strutPanel.setPreferredSize(new Dimension(200, 4));
                             textFontPanel.add(strutPanel);
                             fontRowPanel.setLayout(new BoxLayout(fontRowPanel, BoxLayout.X_AXIS));
                             fontRowPanel.setBackground(new Color(140, 160, 210));
                             fontRowPanel.setMaximumSize(new Dimension(32767, 20));
                             fontRowPanel.setMinimumSize(new Dimension(5, 20));
                             fontRowPanel.setPreferredSize(new Dimension(200, 20));
                             leadingSpacerLabel.setBackground(new Color(140, 160, 210));
                             // Three spaces of text with fixed 10 px widths turn this label into a
                             // gap at the left edge of the row.
                             leadingSpacerLabel.setText("   ");
                             leadingSpacerLabel.setMaximumSize(new Dimension(10, 15));
                             leadingSpacerLabel.setMinimumSize(new Dimension(10, 16));
                             leadingSpacerLabel.setPreferredSize(new Dimension(10, 16));
                             fontRowPanel.add(leadingSpacerLabel);
                             defaultFontCheckBox.setBackground(new Color(140, 160, 210));
                             defaultFontCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
                             // Starts selected; setProjectData, called right after from the
                             // constructor, clears it when a custom font is stored.
                             defaultFontCheckBox.setSelected(true);
                             defaultFontCheckBox.setText("Use default information dialog text font");
                             defaultFontCheckBox.setMaximumSize(new Dimension(250, 23));
                             defaultFontCheckBox.setMinimumSize(new Dimension(250, 23));
                             defaultFontCheckBox.setPreferredSize(new Dimension(250, 23));
                             // Runs only on user clicks, toggling the font controls and clearing
                             // the stored font when checked.
                             defaultFontCheckBox.addActionListener(new ActionListener() {

                              public void actionPerformed(ActionEvent evt) {
                               updateFontControls(evt);
                              }
                             });
                             fontRowPanel.add(defaultFontCheckBox);
                             setFontButton.setBackground(new Color(140, 160, 210));
                             setFontButton.setText("Set Font...");
                             setFontButton.setMaximumSize(new Dimension(90, 25));
                             setFontButton.setMinimumSize(new Dimension(90, 25));
                             setFontButton.setPreferredSize(new Dimension(90, 25));
                             // Opens the font chooser and stores the result; see chooseFont.
                             setFontButton.addActionListener(new ActionListener() {

                              public void actionPerformed(ActionEvent evt) {
                               chooseFont(evt);
                              }
                             });
                             fontRowPanel.add(setFontButton);
                             trailingSpacerLabel.setBackground(new Color(140, 160, 210));
                             trailingSpacerLabel.setText("   ");
                             trailingSpacerLabel.setMaximumSize(new Dimension(10, 15));
                             trailingSpacerLabel.setMinimumSize(new Dimension(10, 16));
                             trailingSpacerLabel.setPreferredSize(new Dimension(10, 16));
                             fontRowPanel.add(trailingSpacerLabel);
                             fontSpacerLabel.setBackground(new Color(140, 160, 210));
                             fontSpacerLabel.setText("   ");
                             fontSpacerLabel.setMaximumSize(new Dimension(10, 15));
                             fontSpacerLabel.setMinimumSize(new Dimension(10, 15));
                             fontSpacerLabel.setPreferredSize(new Dimension(10, 15));
                             fontRowPanel.add(fontSpacerLabel);
                             fontDescriptionLabel.setBackground(new Color(140, 160, 210));
                             fontDescriptionLabel.setText("   ");
                             // The wide maximum lets the description take the remaining row width
                             // after the fixed-size controls before it.
                             fontDescriptionLabel.setMaximumSize(new Dimension(32767, 15));
                             fontDescriptionLabel.setMinimumSize(new Dimension(10, 15));
                             fontDescriptionLabel.setPreferredSize(new Dimension(10, 15));
                             fontRowPanel.add(fontDescriptionLabel);
                             textFontPanel.add(fontRowPanel);
                             add(textFontPanel);
                             bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));
                             bottomPanel.setBackground(new Color(140, 160, 210));
                             // Height may flex between 50 and 75 px, unlike the fixed 60 px Text
                             // Font box above.
                             bottomPanel.setMaximumSize(new Dimension(32767, 75));
                             bottomPanel.setMinimumSize(new Dimension(10, 50));
                             bottomPanel.setPreferredSize(new Dimension(10, 60));
                             labelRowPanel.setLayout(new BoxLayout(labelRowPanel, BoxLayout.X_AXIS));
                             labelRowPanel.setBackground(new Color(140, 160, 210));
                             // A 10 px square empty label that gives the first bottom row its
                             // height.
                             labelSpacer.setMaximumSize(new Dimension(10, 10));
                             labelSpacer.setMinimumSize(new Dimension(10, 10));
                             labelSpacer.setPreferredSize(new Dimension(10, 10));
                             labelRowPanel.add(labelSpacer);
                             bottomPanel.add(labelRowPanel);
                             previewRowPanel.setLayout(new BoxLayout(previewRowPanel, BoxLayout.X_AXIS));
                             previewRowPanel.setBackground(new Color(140, 160, 210));
                             previewRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                             previewRowPanel.setMinimumSize(new Dimension(600, 30));
                             previewRowPanel.setPreferredSize(new Dimension(800, 30));
                             previewLeadingLabel.setBackground(new Color(140, 160, 210));
                             previewLeadingLabel.setText("   ");
                             // This label may stretch to 32767 wide, so in the X_AXIS row it takes
                             // up the spare width and pushes the Preview button toward the right,
                             // with the two 15 px labels after it as a right margin.
                             previewLeadingLabel.setMaximumSize(new Dimension(32767, 15));
                             previewLeadingLabel.setMinimumSize(new Dimension(15, 16));
                             previewLeadingLabel.setPreferredSize(new Dimension(15, 16));
                             previewRowPanel.add(previewLeadingLabel);
                             previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
                             // setLabel sets the button text, the same as setText.
                             previewButton.setLabel("Preview");
                             // Routes clicks to showPreview.
                             previewButton.addActionListener(new ActionListener() {

                              public void actionPerformed(ActionEvent evt) {
                               showPreview(evt);
                              }
                             });
                             previewRowPanel.add(previewButton);
                             previewSpacerLabel.setBackground(new Color(140, 160, 210));
                             previewSpacerLabel.setText("   ");
                             previewSpacerLabel.setMaximumSize(new Dimension(15, 15));
                             previewSpacerLabel.setMinimumSize(new Dimension(15, 16));
                             previewSpacerLabel.setPreferredSize(new Dimension(15, 16));
                             previewRowPanel.add(previewSpacerLabel);
                             previewTrailingLabel.setBackground(new Color(140, 160, 210));
                             previewTrailingLabel.setText("   ");
                             previewTrailingLabel.setMaximumSize(new Dimension(15, 15));
                             previewTrailingLabel.setMinimumSize(new Dimension(15, 16));
                             previewTrailingLabel.setPreferredSize(new Dimension(15, 16));
                             previewRowPanel.add(previewTrailingLabel);
                             bottomPanel.add(previewRowPanel);
                             bottomSpacerPanel.setBackground(new Color(140, 160, 210));
                             // With no maximum size set, this spacer can grow to take any height
                             // left in the bottom block below the Preview row.
                             bottomSpacerPanel.setMinimumSize(new Dimension(5, 5));
                             bottomSpacerPanel.setPreferredSize(new Dimension(5, 5));
                             bottomPanel.add(bottomSpacerPanel);
                             add(bottomPanel);
                            }

                            /*****************************************************************************/
                            /****                         Action Listeners                            ****/
                            /*****************************************************************************/

                            /*****************************************************************************/
                            /* Buttons */

                            // unused empty actions
                            private void onEmptyActionQ(ActionEvent event) {}

                            private void onEmptyActionP(ActionEvent event) {}

                            private void onEmptyActionR(ActionEvent event) {}

                            // Show Preview
                            private void showPreview(ActionEvent evt) {
                             // The two casts require both this panel's parent component and that
                             // component's own parent component to be EAPanels; if either cast or
                             // call fails, the exception is caught and printed and no action is
                             // built.
                             try {
                              // update parentParent Panel information
                              ((EAPanel) ((EAPanel) getParentComponent()).getParentComponent()).getDataUpdate();
                              // Created only after the data update, so any values that update
                              // stores are already in place when the action is constructed.
                              InformationDialogAction dispatch = new InformationDialogAction();

                             } catch (Exception exception) {
                              exception.printStackTrace();
                             }
                            }

                            /*****************************************************************************/
                            /* Check Box */

                            // update font controls
                            private void updateFontControls(ActionEvent evt) {
                             // The existing comment covers the checked case; unchecking only shows
                             // the controls again and stores nothing, so the value stays empty
                             // until a font is picked with Set Font.
                             try {
                              // Checking the box hides the controls and clears the stored
                              // informationTextFont value, so the default font is used.
                              if (defaultFontCheckBox.isSelected()) {
                               // Once this empty string is written, the earlier custom font is
                               // gone, so unchecking later shows the label with the old font while
                               // the stored value stays empty.
                               ProjectManager.putTempNoFileWrite("informationTextFont", "");
                               fontDescriptionLabel.setVisible(false);
                               setFontButton.setVisible(false);
                              } else {
                               fontDescriptionLabel.setVisible(true);
                               setFontButton.setVisible(true);
                              }
                             } catch (Exception exception) {
                              exception.printStackTrace();
                             }
                            }

                            // Show FontChooser and manage the results
                            private void chooseFont(ActionEvent evt) {
                             // Three cases decide the font the chooser opens with: a stored
                             // non-empty value seeds it with that font, while an empty or missing
                             // value seeds Arial plain 12. A null result from FontChooser stores
                             // nothing.
                             Font fNew = null;
                             try {
                              if (ProjectManager.get("informationTextFont") != null) {
                               if (!ProjectManager.get("informationTextFont").equalsIgnoreCase("")) {
                                // Parse the stored font values
                                Object[] fontParts = splitCommaList(ProjectManager.get("informationTextFont"));
                                // Worked example: stored "Arial,0,12" opens the chooser on Arial
                                // plain 12; picking Arial bold at 16 gives fNew with style 1 and
                                // size 16, stored as "Arial,1,16".
                                fNew = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font((String) fontParts[0], new Integer((String) fontParts[1]).intValue(), new Integer((String) fontParts[2]).intValue()));
                                // check values
                                if (fNew != null) {
                                 // Store the font selected by the user
                                 ProjectManager.putTempNoFileWrite("informationTextFont", fNew.getName() + "," + fNew.getStyle() + "," + fNew.getSize());
                                }

                                // Set the font values of the font preview label
                                fontParts = splitCommaList(ProjectManager.get("informationTextFont"));
                                // This refresh runs even when fNew is null, re-reading the stored
                                // value, so the label then shows the unchanged font.
                                fontDescriptionLabel.setFont(new Font((String) fontParts[0], new Integer((String) fontParts[1]).intValue(), new Integer((String) fontParts[2]).intValue()));
                                fontDescriptionLabel.setText(((String) fontParts[0] + ", " + (String) fontParts[1] + ", " + (String) fontParts[2]));
                               } else {
                                // Show Font Chooser and set the font values
                                fNew = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", Font.PLAIN, 12));
                                // Unlike the first branch, the label is refreshed only when a font
                                // was picked, since there is no stored font to show otherwise.
                                if (fNew != null) {
                                 // Store the font selected by the user
                                 ProjectManager.putTempNoFileWrite("informationTextFont", fNew.getName() + "," + fNew.getStyle() + "," + fNew.getSize());
                                 // Set the font values of the font preview label
                                 Object[] fontParts = splitCommaList(ProjectManager.get("informationTextFont"));
                                 fontDescriptionLabel.setFont(new Font((String) fontParts[0], new Integer((String) fontParts[1]).intValue(), new Integer((String) fontParts[2]).intValue()));
                                 fontDescriptionLabel.setText(((String) fontParts[0] + ", " + (String) fontParts[1] + ", " + (String) fontParts[2]));
                                }
                               }
                              } else {
                               // Show Font Chooser and set the font values
                               fNew = FontChooser.showDialog(getParentComp(), "Font Chooser", new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
                               // A missing key is handled like an empty one; after a pick the key
                               // holds a value, so the next call takes the first branch.
                               if (fNew != null) {
                                // Store the font selected by the user
                                ProjectManager.putTempNoFileWrite("informationTextFont", fNew.getName() + "," + fNew.getStyle() + "," + fNew.getSize());

                                // Set the font values of the font preview label
                                Object[] fontParts = splitCommaList(ProjectManager.get("informationTextFont"));
                                fontDescriptionLabel.setFont(new Font((String) fontParts[0], new Integer((String) fontParts[1]).intValue(), new Integer((String) fontParts[2]).intValue()));
                                fontDescriptionLabel.setText(((String) fontParts[0] + ", " + (String) fontParts[1] + ", " + (String) fontParts[2]));
                               }
                              }
                             } catch (Exception exception) {
                              // A malformed stored value or a failure inside FontChooser ends up
                              // here, and any label update after the failing step is skipped.
                              exception.printStackTrace();
                             }
                            }    // end show FontChooser

                            /*****************************************************************************/
                            /****                           Utility Methods                           ****/
                            /*****************************************************************************/

                            // split a comma delimited String into parts and return them as an array
                            private synchronized static Object[] splitCommaList(String sList) {
                             // Cuts at each comma in turn from left to right and keeps the text
                             // after the last comma as the final part. Worked example:
                             // "Arial,1,14" gives "Arial", "1", then "14"; "" gives one empty
                             // part, and "a,," gives "a", "", "". No trimming is done, so "Arial,
                             // 1, 14" keeps the leading spaces and fails the integer parse.
                             String sPart = "";
                             ArrayList alRet;   // initialize list
                             alRet = new ArrayList();
                             while (sList.indexOf(",") != -1) {
                              // get the part String
                              sPart = sList.substring(0, sList.indexOf(","));
                              sList = sList.substring(sList.indexOf(",") + 1);
                              // add to list
                              alRet.add(sPart);
                             }
                             // get last part
                             alRet.add(sList);
                             // Returns Object[] from the raw ArrayList, so callers cast each
                             // element back to String.
                             return alRet.toArray();
                            }
                           }
