/*
 * Builds a panel of four font settings for an opt-in form: the name/e-mail label, the description,
 * the privacy policy text link and the data input text fields. Each setting is kept in
 * ProjectManager as a comma-separated spec. The constructor lays out the widgets, then
 * setProjectData reads the four keys, shows any stored font in its label, and ticks the default
 * box for keys that are null or empty. Each Set Font button opens FontChooser seeded from the
 * stored spec, writes the result back with putTempNoFileWrite and redraws its label, while each
 * default box empties its key and hides its label and button. splitFontSpec parses every spec read
 * back, and the Preview button asks the grandparent panel for a data update before creating an
 * OptinAction.
 */
package com.lannodor.ea.design.project.lookandfeel.fonts;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.optin.actions.OptinAction;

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
 * Holds one section per font key, each pairing a default check box, a Set Font button and a label
 * showing the font as name, style, size. No field stores the spec itself; every handler reads it
 * from ProjectManager and writes it back there.
 */
public class OptinFontsPanel
    extends EAPanel {
  /**
   * Set Font button for the "optinTextFieldFont" key; chooseTextFieldFont handles its clicks, and
   * updateTextFieldFontVisibility hides it while the default box is ticked.
   */
  private JButton textFieldFontButton;
  /**
   * Set Font button for the "optinPrivacyPolicyFont" key, wired to choosePrivacyPolicyFont.
   */
  private JButton privacyPolicyFontButton;
  private JPanel previewSPHeader;
  private JLabel jLabel77;
  /**
   * Runs previewOptin, which refreshes data through the grandparent panel before creating an
   * OptinAction.
   */
  private JButton previewOptin;
  /**
   * X-axis row that places the Preview button between spacer labels.
   */
  private JPanel previewSP;
  private JPanel nameemailFontPanel;
  private JPanel jPanelDescription3;
  private JPanel jPanelPrivacyPolicyText;
  private JPanel jPanel50;
  private JPanel jPanel61;
  private JPanel jPanel69;
  private JPanel jPanel35;
  private JPanel jPanel37;
  private JPanel jPanel86;
  private JLabel jPanel65;
  private JPanel jPanel74;
  private JPanel jPanel76;
  private JPanel jPanel70;
  private JPanel jPanel73;
  private JButton descriptionFontButton;
  private JButton nameEMailFontButton;
  private JLabel jLabel88;
  private JLabel jLabel87;
  private JLabel jLabel191;
  private JLabel jLabel190;
  private JLabel jLabel186;
  private JLabel jLabel89;
  private JLabel jLabel85;
  private JLabel jLabel81;
  private JLabel jLabel83;
  private JLabel jLabel84;
  private JLabel jLabel82;
  /**
   * Shows the stored name/e-mail font in its own face and as text such as "Arial, 1, 14". Apart
   * from the blank text set in buildLayout, only setProjectData and chooseNameEMailFont write to
   * it.
   */
  private JLabel nameEMailFontLabel;
  private JLabel descriptionFontLabel;
  private JLabel privacyPolicyFontLabel;
  private JLabel textFieldFontLabel;
  /**
   * Ticked means the text field key is null or empty and the default font applies. It starts
   * ticked in buildLayout, and setProjectData clears it only when a non-empty spec loads.
   */
  private JCheckBox textFieldDefaultCheckBox;
  private JCheckBox privacyPolicyDefaultCheckBox;
  private JCheckBox descriptionDefaultCheckBox;
  private JCheckBox nameEMailDefaultCheckBox;

  /**
   * buildLayout must run first because setProjectData dereferences the labels and check boxes it
   * creates. Reversing the calls would throw a NullPointerException that setProjectData only
   * prints, leaving every section at its layout defaults.
   */
  public OptinFontsPanel() {
    buildLayout();
    setProjectData();
  }

  /**
   * Empty because every handler in this panel passes its change to ProjectManager as it happens,
   * so nothing is left to gather here.
   */
  public synchronized void getDataUpdate() {}

  /**
   * Loads the four keys in a fixed order (name/e-mail, description, privacy policy, text field)
   * inside one try, so a malformed spec stops loading at that key. For example, a description spec
   * of "Arial,bold,12" throws NumberFormatException, and the privacy policy and text field
   * sections keep their layout defaults.
   */
  public synchronized void setProjectData() {
    try {
      // A null and an empty value both mean no custom font, and both paths tick the default box.
      if (ProjectManager.get("optinNameEMailFont") != null) {
        if (!ProjectManager.get("optinNameEMailFont").equalsIgnoreCase("")) {

          // A stored spec of "Arial,1,14" splits into {"Arial", "1", "14"}. Index 1 holds the AWT
          // style bits (0 plain, 1 bold, 2 italic, 3 both) and index 2 the point size. Fewer than
          // three parts throws ArrayIndexOutOfBoundsException, and any part after the third is
          // ignored.
          Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinNameEMailFont"));

          nameEMailFontLabel.setFont(new Font( (String) fontData[0],
                                    new Integer( (String) fontData[1]).intValue(),
                                    new Integer( (String) fontData[2]).intValue()));

          // Shows the raw parts joined by comma and space, so the example above reads "Arial, 1,
          // 14" with the style as a number, not a name.
          nameEMailFontLabel.setText( (String) fontData[0] + ", " +
                           (String) fontData[1] + ", " +
                           (String) fontData[2]);

          // Clearing the box marks the section as custom. setSelected does not fire the box's
          // ActionListener, so label and button visibility are not changed here.
          nameEMailDefaultCheckBox.setSelected(false);

        }
        else {
          nameEMailDefaultCheckBox.setSelected(true);
        }
      }
      else {
        nameEMailDefaultCheckBox.setSelected(true);
      }

      // Description key: same null-or-empty test and parse as above, applied to
      // descriptionFontLabel and descriptionDefaultCheckBox.
      if (ProjectManager.get("optinDescriptionFont") != null) {
        if (!ProjectManager.get("optinDescriptionFont").equalsIgnoreCase("")) {

          Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinDescriptionFont"));

          descriptionFontLabel.setFont(new Font( (String) fontData[0],
                                   new Integer( (String) fontData[1]).intValue(),
                                   new Integer( (String) fontData[2]).intValue()));

          descriptionFontLabel.setText( (String) fontData[0] + ", " +
                          (String) fontData[1] + ", " +
                          (String) fontData[2]);

          descriptionDefaultCheckBox.setSelected(false);

        }
        else {
          descriptionDefaultCheckBox.setSelected(true);
        }
      }
      else {
        descriptionDefaultCheckBox.setSelected(true);
      }

      // Privacy policy key, handled the same way; it is reached only if both earlier blocks parsed
      // without throwing.
      if (ProjectManager.get("optinPrivacyPolicyFont") != null) {
        if (!ProjectManager.get("optinPrivacyPolicyFont").equalsIgnoreCase("")) {

          Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinPrivacyPolicyFont"));

          privacyPolicyFontLabel.setFont(new Font( (String) fontData[0],
                                    new Integer( (String) fontData[1]).intValue(),
                                    new Integer( (String) fontData[2]).intValue()));

          privacyPolicyFontLabel.setText( (String) fontData[0] + ", " +
                           (String) fontData[1] + ", " +
                           (String) fontData[2]);

          privacyPolicyDefaultCheckBox.setSelected(false);

        }
        else {
          privacyPolicyDefaultCheckBox.setSelected(true);
        }
      }
      else {
        privacyPolicyDefaultCheckBox.setSelected(true);
      }

      // Text field key, the last of the four, so any earlier failure skips it.
      if (ProjectManager.get("optinTextFieldFont") != null) {
        if (!ProjectManager.get("optinTextFieldFont").equalsIgnoreCase("")) {

          Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinTextFieldFont"));

          textFieldFontLabel.setFont(new Font( (String) fontData[0],
                                    new Integer( (String) fontData[1]).intValue(),
                                    new Integer( (String) fontData[2]).intValue()));

          textFieldFontLabel.setText( (String) fontData[0] + ", " +
                           (String) fontData[1] + ", " +
                           (String) fontData[2]);

          textFieldDefaultCheckBox.setSelected(false);

        }
        else {
          textFieldDefaultCheckBox.setSelected(true);
        }
      }
      else {
        textFieldDefaultCheckBox.setSelected(true);
      }
    }
    catch (Exception ex) {
      // Any parse failure in the four blocks lands here and is only printed; sections after the
      // failing one keep the state buildLayout gave them.
      ex.printStackTrace();
    }
  }

  /**
   * Stacks four 60-pixel titled sections and a preview area on the Y axis. Each section holds a
   * 4-pixel spacer panel above a 20-pixel X-axis row: spacer label, default box, Set Font button,
   * two spacer labels and the font label. Every component is created before any is configured, so
   * later add calls never receive null.
   */
  private void buildLayout() {
    // BoxLayout must be given the same container it lays out; handing it a different target makes
    // layout throw an AWTError.
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    nameemailFontPanel = new JPanel();
    jPanel50 = new JPanel();
    jPanel61 = new JPanel();
    jLabel88 = new JLabel();
    nameEMailDefaultCheckBox = new JCheckBox();
    nameEMailFontButton = new JButton();
    jLabel89 = new JLabel();
    jLabel79 = new JLabel();
    nameEMailFontLabel = new JLabel();
    jPanelDescription3 = new JPanel();
    jPanel69 = new JPanel();
    jPanel70 = new JPanel();
    jLabel190 = new JLabel();
    descriptionDefaultCheckBox = new JCheckBox();
    descriptionFontButton = new JButton();
    jLabel85 = new JLabel();
    jLabel185 = new JLabel();
    descriptionFontLabel = new JLabel();
    jPanelPrivacyPolicyText = new JPanel();
    jPanel73 = new JPanel();
    jPanel74 = new JPanel();
    jLabel191 = new JLabel();
    privacyPolicyDefaultCheckBox = new JCheckBox();
    privacyPolicyFontButton = new JButton();
    jLabel84 = new JLabel();
    jLabel186 = new JLabel();
    privacyPolicyFontLabel = new JLabel();
    jPanel35 = new JPanel();
    jPanel76 = new JPanel();
    jPanel37 = new JPanel();
    jLabel87 = new JLabel();
    textFieldDefaultCheckBox = new JCheckBox();
    textFieldFontButton = new JButton();
    jLabel83 = new JLabel();
    jLabel81 = new JLabel();
    textFieldFontLabel = new JLabel();
    jPanel86 = new JPanel();
    previewSPHeader = new JPanel();
    jLabel77 = new JLabel();
    previewSP = new JPanel();
    jPanel65 = new JLabel();
    previewOptin = new JButton();
    jLabel82 = new JLabel();
    jLabel86 = new JLabel();
    jPanel93 = new JPanel();
    // The same (140, 160, 210) background is set on the panels, labels and boxes below so the
    // sections blend into this panel.
    this.setBackground(new Color(140, 160, 210));
    nameemailFontPanel.setLayout(new BoxLayout(nameemailFontPanel,
                                               BoxLayout.Y_AXIS));
    nameemailFontPanel.setBackground(new Color(140, 160, 210));
    // EtchedBorder takes the light and dark edge colours. The two zeros are TitledBorder's default
    // justification and default position.
    nameemailFontPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(
        198, 226, 253), new Color(96, 110, 145)),
                                                  "Name/E-mail Label Font", 0,
                                                  0, new Font("Arial",
                                                              Font.BOLD, 12)));
    // A maximum width of 32767 lets BoxLayout stretch the section across the panel, while the
    // fixed 60-pixel height stops it growing vertically.
    nameemailFontPanel.setMaximumSize(new Dimension(32767, 60));
    nameemailFontPanel.setMinimumSize(new Dimension(10, 60));
    nameemailFontPanel.setPreferredSize(new Dimension(10, 60));
    // Empty 4-pixel strip that spaces the control row away from the border title.
    jPanel50.setLayout(new BoxLayout(jPanel50, BoxLayout.X_AXIS));
    jPanel50.setBackground(new Color(140, 160, 210));
    jPanel50.setMaximumSize(new Dimension(32767, 4));
    jPanel50.setMinimumSize(new Dimension(5, 4));
    jPanel50.setPreferredSize(new Dimension(200, 4));
    nameemailFontPanel.add(jPanel50);
    jPanel61.setLayout(new BoxLayout(jPanel61, BoxLayout.X_AXIS));
    jPanel61.setBackground(new Color(140, 160, 210));
    jPanel61.setMaximumSize(new Dimension(32767, 20));
    jPanel61.setMinimumSize(new Dimension(5, 20));
    jPanel61.setPreferredSize(new Dimension(200, 20));
    jLabel88.setBackground(new Color(140, 160, 210));
    jLabel88.setText("   ");
    jLabel88.setMaximumSize(new Dimension(10, 15));
    jLabel88.setMinimumSize(new Dimension(10, 16));
    jLabel88.setPreferredSize(new Dimension(10, 16));
    jPanel61.add(jLabel88);
    nameEMailDefaultCheckBox.setBackground(new Color(140, 160, 210));
    nameEMailDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
    // Starts ticked, matching a missing key; setProjectData runs after this and unticks it only
    // for a stored spec.
    nameEMailDefaultCheckBox.setSelected(true);
    nameEMailDefaultCheckBox.setText(
        "Use default Name/E-mail label font");
    nameEMailDefaultCheckBox.setMaximumSize(new Dimension(250, 23));
    nameEMailDefaultCheckBox.setMinimumSize(new Dimension(250, 23));
    nameEMailDefaultCheckBox.setPreferredSize(new Dimension(250, 23));
    // Toggling the box runs the visibility handler, which also empties the stored spec when the
    // box becomes ticked.
    nameEMailDefaultCheckBox.addActionListener(new
        ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        updateNameEMailFontVisibility(evt);
      }
    });
    jPanel61.add(nameEMailDefaultCheckBox);
    nameEMailFontButton.setBackground(new Color(140, 160, 210));
    nameEMailFontButton.setText("Set Font...");
    nameEMailFontButton.setMaximumSize(new Dimension(90, 25));
    nameEMailFontButton.setMinimumSize(new Dimension(90, 25));
    nameEMailFontButton.setPreferredSize(new Dimension(90, 25));
    // Opens the chooser for the name/e-mail key and redraws nameEMailFontLabel with the result.
    nameEMailFontButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        chooseNameEMailFont(evt);
      }
    });
    jPanel61.add(nameEMailFontButton);
    jLabel89.setBackground(new Color(140, 160, 210));
    jLabel89.setText("   ");
    jLabel89.setMaximumSize(new Dimension(10, 15));
    jLabel89.setMinimumSize(new Dimension(10, 16));
    jLabel89.setPreferredSize(new Dimension(10, 16));
    jPanel61.add(jLabel89);
    jLabel79.setBackground(new Color(140, 160, 210));
    jLabel79.setText("   ");
    jLabel79.setMaximumSize(new Dimension(10, 15));
    jLabel79.setMinimumSize(new Dimension(10, 15));
    jLabel79.setPreferredSize(new Dimension(10, 15));
    jPanel61.add(jLabel79);
    nameEMailFontLabel.setBackground(new Color(140, 160, 210));
    nameEMailFontLabel.setText("   ");
    // The only part of the row allowed to grow wide, so long font names take up the spare width.
    nameEMailFontLabel.setMaximumSize(new Dimension(32767, 15));
    nameEMailFontLabel.setMinimumSize(new Dimension(10, 15));
    nameEMailFontLabel.setPreferredSize(new Dimension(10, 15));
    jPanel61.add(nameEMailFontLabel);
    nameemailFontPanel.add(jPanel61);
    this.add(nameemailFontPanel);
    // Description section, built the same way as the name/e-mail one with its own spacer panels
    // and labels.
    jPanelDescription3.setLayout(new BoxLayout(jPanelDescription3,
                                               BoxLayout.Y_AXIS));
    jPanelDescription3.setBackground(new Color(140, 160, 210));
    jPanelDescription3.setBorder(new TitledBorder(new EtchedBorder(new Color(
        198, 226, 253), new Color(96, 110, 145)),
                                                  "Description Font", 0, 0,
                                                  new Font("Arial", Font.BOLD,
        12)));
    jPanelDescription3.setMaximumSize(new Dimension(32767, 60));
    jPanelDescription3.setMinimumSize(new Dimension(10, 60));
    jPanelDescription3.setPreferredSize(new Dimension(10, 60));
    jPanel69.setLayout(new BoxLayout(jPanel69, BoxLayout.X_AXIS));
    jPanel69.setBackground(new Color(140, 160, 210));
    jPanel69.setMaximumSize(new Dimension(32767, 4));
    jPanel69.setMinimumSize(new Dimension(5, 4));
    jPanel69.setPreferredSize(new Dimension(200, 4));
    jPanelDescription3.add(jPanel69);
    jPanel70.setLayout(new BoxLayout(jPanel70, BoxLayout.X_AXIS));
    jPanel70.setBackground(new Color(140, 160, 210));
    jPanel70.setMaximumSize(new Dimension(32767, 20));
    jPanel70.setMinimumSize(new Dimension(5, 20));
    jPanel70.setPreferredSize(new Dimension(200, 20));
    jLabel190.setBackground(new Color(140, 160, 210));
    jLabel190.setText("   ");
    jLabel190.setMaximumSize(new Dimension(10, 15));
    jLabel190.setMinimumSize(new Dimension(10, 16));
    jLabel190.setPreferredSize(new Dimension(10, 16));
    jPanel70.add(jLabel190);
    descriptionDefaultCheckBox.setBackground(new Color(140, 160, 210));
    descriptionDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
    descriptionDefaultCheckBox.setSelected(true);
    descriptionDefaultCheckBox.setText("Use default description font");
    descriptionDefaultCheckBox.setMaximumSize(new Dimension(250, 23));
    descriptionDefaultCheckBox.setMinimumSize(new Dimension(250, 23));
    descriptionDefaultCheckBox.setPreferredSize(new Dimension(250, 23));
    descriptionDefaultCheckBox.addActionListener(new
        ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        updateDescriptionFontVisibility(evt);
      }
    });
    jPanel70.add(descriptionDefaultCheckBox);
    descriptionFontButton.setBackground(new Color(140, 160, 210));
    descriptionFontButton.setText("Set Font...");
    descriptionFontButton.setMaximumSize(new Dimension(90, 25));
    descriptionFontButton.setMinimumSize(new Dimension(90, 25));
    descriptionFontButton.setPreferredSize(new Dimension(90, 25));
    descriptionFontButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        chooseDescriptionFont(evt);
      }
    });
    jPanel70.add(descriptionFontButton);
    jLabel85.setBackground(new Color(140, 160, 210));
    jLabel85.setText("   ");
    jLabel85.setMaximumSize(new Dimension(10, 15));
    jLabel85.setMinimumSize(new Dimension(10, 15));
    jLabel85.setPreferredSize(new Dimension(10, 15));
    jPanel70.add(jLabel85);
    jLabel185.setBackground(new Color(140, 160, 210));
    jLabel185.setText("   ");
    jLabel185.setMaximumSize(new Dimension(10, 15));
    jLabel185.setMinimumSize(new Dimension(10, 16));
    jLabel185.setPreferredSize(new Dimension(10, 16));
    jPanel70.add(jLabel185);
    descriptionFontLabel.setBackground(new Color(140, 160, 210));
    descriptionFontLabel.setText("   ");
    descriptionFontLabel.setMaximumSize(new Dimension(32767, 15));
    descriptionFontLabel.setMinimumSize(new Dimension(10, 15));
    descriptionFontLabel.setPreferredSize(new Dimension(10, 15));
    jPanel70.add(descriptionFontLabel);
    jPanelDescription3.add(jPanel70);
    this.add(jPanelDescription3);
    // Privacy policy text link section, again the same structure and sizes.
    jPanelPrivacyPolicyText.setLayout(new BoxLayout(jPanelPrivacyPolicyText,
        BoxLayout.Y_AXIS));
    jPanelPrivacyPolicyText.setBackground(new Color(140, 160, 210));
    jPanelPrivacyPolicyText.setBorder(new TitledBorder(new EtchedBorder(new Color(
        198, 226, 253), new Color(96, 110, 145)),
                                                       "Privacy Policy Text Link Font",
                                                       0, 0,
                                                       new Font("Arial",
        Font.BOLD, 12)));
    jPanelPrivacyPolicyText.setMaximumSize(new Dimension(32767, 60));
    jPanelPrivacyPolicyText.setMinimumSize(new Dimension(10, 60));
    jPanelPrivacyPolicyText.setPreferredSize(new Dimension(10, 60));
    jPanel73.setLayout(new BoxLayout(jPanel73, BoxLayout.X_AXIS));
    jPanel73.setBackground(new Color(140, 160, 210));
    jPanel73.setMaximumSize(new Dimension(32767, 4));
    jPanel73.setMinimumSize(new Dimension(5, 4));
    jPanel73.setPreferredSize(new Dimension(200, 4));
    jPanelPrivacyPolicyText.add(jPanel73);
    jPanel74.setLayout(new BoxLayout(jPanel74, BoxLayout.X_AXIS));
    jPanel74.setBackground(new Color(140, 160, 210));
    jPanel74.setMaximumSize(new Dimension(32767, 20));
    jPanel74.setMinimumSize(new Dimension(5, 20));
    jPanel74.setPreferredSize(new Dimension(200, 20));
    jLabel191.setBackground(new Color(140, 160, 210));
    jLabel191.setText("   ");
    jLabel191.setMaximumSize(new Dimension(10, 15));
    jLabel191.setMinimumSize(new Dimension(10, 16));
    jLabel191.setPreferredSize(new Dimension(10, 16));
    jPanel74.add(jLabel191);
    privacyPolicyDefaultCheckBox.setBackground(new Color(140, 160, 210));
    privacyPolicyDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
    privacyPolicyDefaultCheckBox.setSelected(true);
    privacyPolicyDefaultCheckBox.setText("Use default text link font");
    privacyPolicyDefaultCheckBox.setMaximumSize(new Dimension(250, 23));
    privacyPolicyDefaultCheckBox.setMinimumSize(new Dimension(250, 23));
    privacyPolicyDefaultCheckBox.setPreferredSize(new Dimension(250, 23));
    privacyPolicyDefaultCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        updatePrivacyPolicyFontVisibility(evt);
      }
    });
    jPanel74.add(privacyPolicyDefaultCheckBox);
    privacyPolicyFontButton.setBackground(new Color(140, 160, 210));
    privacyPolicyFontButton.setText("Set Font...");
    privacyPolicyFontButton.setMaximumSize(new Dimension(90, 25));
    privacyPolicyFontButton.setMinimumSize(new Dimension(90, 25));
    privacyPolicyFontButton.setPreferredSize(new Dimension(90, 25));
    privacyPolicyFontButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        choosePrivacyPolicyFont(evt);
      }
    });
    jPanel74.add(privacyPolicyFontButton);
    jLabel84.setBackground(new Color(140, 160, 210));
    jLabel84.setText("   ");
    jLabel84.setMaximumSize(new Dimension(10, 15));
    jLabel84.setMinimumSize(new Dimension(10, 16));
    jLabel84.setPreferredSize(new Dimension(10, 16));
    jPanel74.add(jLabel84);
    jLabel186.setBackground(new Color(140, 160, 210));
    jLabel186.setText("   ");
    jLabel186.setMaximumSize(new Dimension(10, 15));
    jLabel186.setMinimumSize(new Dimension(10, 15));
    jLabel186.setPreferredSize(new Dimension(10, 15));
    jPanel74.add(jLabel186);
    privacyPolicyFontLabel.setBackground(new Color(140, 160, 210));
    privacyPolicyFontLabel.setText("   ");
    privacyPolicyFontLabel.setMaximumSize(new Dimension(32767, 15));
    privacyPolicyFontLabel.setMinimumSize(new Dimension(10, 15));
    privacyPolicyFontLabel.setPreferredSize(new Dimension(10, 15));
    jPanel74.add(privacyPolicyFontLabel);
    jPanelPrivacyPolicyText.add(jPanel74);
    this.add(jPanelPrivacyPolicyText);
    // Text field section. The four sections use identical sizes, so their rows line up only while
    // all four match.
    jPanel35.setLayout(new BoxLayout(jPanel35, BoxLayout.Y_AXIS));
    jPanel35.setBackground(new Color(140, 160, 210));
    jPanel35.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226,
        253), new Color(96, 110, 145)),
                                        "Text Field (Data Input) Font", 0, 0,
                                        new Font("Arial", Font.BOLD, 12)));
    jPanel35.setMaximumSize(new Dimension(32767, 60));
    jPanel35.setMinimumSize(new Dimension(10, 60));
    jPanel35.setPreferredSize(new Dimension(10, 60));
    jPanel76.setLayout(new BoxLayout(jPanel76, BoxLayout.X_AXIS));
    jPanel76.setBackground(new Color(140, 160, 210));
    jPanel76.setMaximumSize(new Dimension(32767, 4));
    jPanel76.setMinimumSize(new Dimension(5, 4));
    jPanel76.setPreferredSize(new Dimension(200, 4));
    jPanel35.add(jPanel76);
    jPanel37.setLayout(new BoxLayout(jPanel37, BoxLayout.X_AXIS));
    jPanel37.setBackground(new Color(140, 160, 210));
    jPanel37.setMaximumSize(new Dimension(32767, 20));
    jPanel37.setMinimumSize(new Dimension(5, 20));
    jPanel37.setPreferredSize(new Dimension(200, 20));
    jLabel87.setBackground(new Color(140, 160, 210));
    jLabel87.setText("   ");
    jLabel87.setMaximumSize(new Dimension(10, 15));
    jLabel87.setMinimumSize(new Dimension(10, 16));
    jLabel87.setPreferredSize(new Dimension(10, 16));
    jPanel37.add(jLabel87);
    textFieldDefaultCheckBox.setBackground(new Color(140, 160, 210));
    textFieldDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
    textFieldDefaultCheckBox.setSelected(true);
    textFieldDefaultCheckBox.setText("Use default text field font");
    textFieldDefaultCheckBox.setMaximumSize(new Dimension(250, 23));
    textFieldDefaultCheckBox.setMinimumSize(new Dimension(250, 23));
    textFieldDefaultCheckBox.setPreferredSize(new Dimension(250, 23));
    textFieldDefaultCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        updateTextFieldFontVisibility(evt);
      }
    });
    jPanel37.add(textFieldDefaultCheckBox);
    textFieldFontButton.setBackground(new Color(140, 160, 210));
    textFieldFontButton.setText("Set Font...");
    textFieldFontButton.setMaximumSize(new Dimension(90, 25));
    textFieldFontButton.setMinimumSize(new Dimension(90, 25));
    textFieldFontButton.setPreferredSize(new Dimension(90, 25));
    textFieldFontButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        chooseTextFieldFont(evt);
      }
    });
    jPanel37.add(textFieldFontButton);
    jLabel83.setBackground(new Color(140, 160, 210));
    jLabel83.setText("   ");
    jLabel83.setMaximumSize(new Dimension(10, 15));
    jLabel83.setMinimumSize(new Dimension(10, 15));
    jLabel83.setPreferredSize(new Dimension(10, 15));
    jPanel37.add(jLabel83);
    jLabel81.setBackground(new Color(140, 160, 210));
    jLabel81.setText("   ");
    jLabel81.setMaximumSize(new Dimension(10, 15));
    jLabel81.setMinimumSize(new Dimension(10, 16));
    jLabel81.setPreferredSize(new Dimension(10, 16));
    jPanel37.add(jLabel81);
    textFieldFontLabel.setBackground(new Color(140, 160, 210));
    textFieldFontLabel.setText("   ");
    textFieldFontLabel.setMaximumSize(new Dimension(32767, 15));
    textFieldFontLabel.setMinimumSize(new Dimension(10, 15));
    textFieldFontLabel.setPreferredSize(new Dimension(10, 15));
    jPanel37.add(textFieldFontLabel);
    jPanel35.add(jPanel37);
    this.add(jPanel35);
    // Preview area: an empty header row, the button row and a 5-pixel filler panel, between 50 and
    // 75 pixels tall.
    jPanel86.setLayout(new BoxLayout(jPanel86, BoxLayout.Y_AXIS));
    jPanel86.setBackground(new Color(140, 160, 210));
    jPanel86.setMaximumSize(new Dimension(32767, 75));
    jPanel86.setMinimumSize(new Dimension(10, 50));
    jPanel86.setPreferredSize(new Dimension(10, 60));
    previewSPHeader.setLayout(new BoxLayout(previewSPHeader, BoxLayout.X_AXIS));
    previewSPHeader.setBackground(new Color(140, 160, 210));
    jLabel77.setMaximumSize(new Dimension(10, 10));
    jLabel77.setMinimumSize(new Dimension(10, 10));
    jLabel77.setPreferredSize(new Dimension(10, 10));
    previewSPHeader.add(jLabel77);
    jPanel86.add(previewSPHeader);
    previewSP.setLayout(new BoxLayout(previewSP, BoxLayout.X_AXIS));
    previewSP.setBackground(new Color(140, 160, 210));
    // Integer.MAX_VALUE works like the 32767 used elsewhere, letting the row take any width; the
    // 600-pixel minimum keeps it from shrinking below that.
    previewSP.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
    previewSP.setMinimumSize(new Dimension(600, 30));
    previewSP.setPreferredSize(new Dimension(800, 30));
    jPanel65.setBackground(new Color(140, 160, 210));
    jPanel65.setText("   ");
    jPanel65.setMaximumSize(new Dimension(32767, 15));
    jPanel65.setMinimumSize(new Dimension(15, 16));
    jPanel65.setPreferredSize(new Dimension(15, 16));
    previewSP.add(jPanel65);
    previewOptin.setFont(new Font("Arial", Font.PLAIN, 12));
    previewOptin.setLabel("Preview");
    // The listener method shares the button field's name; the call resolves to the method because
    // of the ActionEvent argument.
    previewOptin.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        previewOptin(evt);
      }
    });
    previewSP.add(previewOptin);
    jLabel82.setBackground(new Color(140, 160, 210));
    jLabel82.setText("   ");
    jLabel82.setMaximumSize(new Dimension(15, 15));
    jLabel82.setMinimumSize(new Dimension(15, 16));
    jLabel82.setPreferredSize(new Dimension(15, 16));
    previewSP.add(jLabel82);
    jLabel86.setBackground(new Color(140, 160, 210));
    jLabel86.setText("   ");
    jLabel86.setMaximumSize(new Dimension(15, 15));
    jLabel86.setMinimumSize(new Dimension(15, 16));
    jLabel86.setPreferredSize(new Dimension(15, 16));
    previewSP.add(jLabel86);
    jPanel86.add(previewSP);
    jPanel93.setBackground(new Color(140, 160, 210));
    jPanel93.setMinimumSize(new Dimension(5, 5));
    jPanel93.setPreferredSize(new Dimension(5, 5));
    jPanel86.add(jPanel93);
    this.add(jPanel86);
  }

  /**
   * Spacer components created in buildLayout. They are declared after the method, which Java
   * allows for fields.
   */
  private JPanel jPanel93;
  private JLabel jLabel185;
  private JLabel jLabel86;
  private JLabel jLabel79;

  /**
   * Ticking the box writes an empty spec for the privacy policy key and hides its label and
   * button. Unticking only shows them again and stores nothing, so the key stays empty until a
   * font is picked with Set Font.
   */
  private void updatePrivacyPolicyFontVisibility(ActionEvent e) {
    try {

      if (privacyPolicyDefaultCheckBox.isSelected()) {
        // Emptying the key rather than removing it still makes setProjectData tick the default box
        // on the next load, since it treats empty like null.
        ProjectManager.putTempNoFileWrite("optinPrivacyPolicyFont", "");
        privacyPolicyFontLabel.setVisible(false);
        privacyPolicyFontButton.setVisible(false);
      }
      else {
        privacyPolicyFontLabel.setVisible(true);
        privacyPolicyFontButton.setVisible(true);
      }

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Text field version of the same toggle. Ticking clears "optinTextFieldFont" and hides
   * textFieldFontLabel and textFieldFontButton, while unticking just shows them.
   */
  private void updateTextFieldFontVisibility(ActionEvent e) {
    try {

      if (textFieldDefaultCheckBox.isSelected()) {
        ProjectManager.putTempNoFileWrite("optinTextFieldFont", "");
        textFieldFontLabel.setVisible(false);
        textFieldFontButton.setVisible(false);
      }
      else {
        textFieldFontLabel.setVisible(true);
        textFieldFontButton.setVisible(true);
      }

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Opens the font chooser for the text field font, seeded from the stored "optinTextFieldFont"
   * spec when there is one. Any choice is kept through putTempNoFileWrite and mirrored into
   * textFieldFontLabel. A malformed stored spec, such as a non-numeric style or size or too few fields,
   * throws inside the try; the exception is printed and the dialog is never shown.
   */
  private void chooseTextFieldFont(ActionEvent e) {
    try {

      // Three cases. A non-empty spec seeds the chooser with that font, while an empty or missing
      // one seeds it with plain 12-point Arial, style 0 being Font.PLAIN.
      if (ProjectManager.get("optinTextFieldFont") != null) {
        if (!ProjectManager.get("optinTextFieldFont").equalsIgnoreCase("")) {
          Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinTextFieldFont"));

          // The seed font is built from the stored spec before the dialog opens, so a malformed
          // spec throws here and no dialog appears.
          Font newFont = com.lannodor.ea.design.common.fontchooser.
              FontChooser.
              showDialog(this.getParentComp(),
                         "Font Chooser",
                         new Font( (String) fontData[0],
                                  new Integer( (String) fontData[1]).intValue(),
                                  new Integer( (String) fontData[2]).intValue()));

          if (newFont != null) {
            // Stores name, style and size joined by commas; choosing bold 14-point Arial gives
            // "Arial,1,14", the same shape splitFontSpec reads back.
            ProjectManager.putTempNoFileWrite("optinTextFieldFont",
                                              newFont.getName() + ',' +
                                              newFont.getStyle() + ',' +
                                              newFont.getSize());
          }

          // Re-reads the key whether or not a font came back, so with a null result the label is
          // redrawn from the spec that was already stored.
          Object[] fontData2 = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinTextFieldFont"));

          textFieldFontLabel.setFont(new Font( (String) fontData2[0],
                                    new Integer( (String) fontData2[1]).intValue(),
                                    new Integer( (String) fontData2[2]).intValue()));

          textFieldFontLabel.setText( (String) fontData2[0] + ", " +
                           (String) fontData2[1] + ", " +
                           (String) fontData2[2]);

        }
        else {
          // With an empty spec the label is updated only when a font comes back; a null result
          // leaves both the key and the label unchanged.
          Font newFont = com.lannodor.ea.design.common.fontchooser.
              FontChooser.
              showDialog(this.getParentComp(),
                         "Font Chooser",
                         new Font("Arial", 0, 12));

          if (newFont != null) {
            ProjectManager.putTempNoFileWrite("optinTextFieldFont",
                                              newFont.getName() + ',' +
                                              newFont.getStyle() + ',' +
                                              newFont.getSize());

            Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
                "optinTextFieldFont"));

            textFieldFontLabel.setFont(new Font( (String) fontData[0],
                                      new Integer( (String) fontData[1]).intValue(),
                                      new Integer( (String) fontData[2]).intValue()));

            textFieldFontLabel.setText( (String) fontData[0] + ", " +
                             (String) fontData[1] + ", " +
                             (String) fontData[2]);
          }
        }
      }
      else {
        // Missing key: handled like the empty case, and a returned font creates the key with its
        // first spec.
        Font newFont = com.lannodor.ea.design.common.fontchooser.
            FontChooser.
            showDialog(this.getParentComp(),
                       "Font Chooser",
                       new Font("Arial", 0, 12));

        if (newFont != null) {
          ProjectManager.putTempNoFileWrite("optinTextFieldFont",
                                            newFont.getName() + ',' +
                                            newFont.getStyle() + ',' +
                                            newFont.getSize());

          Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinTextFieldFont"));

          textFieldFontLabel.setFont(new Font( (String) fontData[0],
                                    new Integer( (String) fontData[1]).intValue(),
                                    new Integer( (String) fontData[2]).intValue()));

          textFieldFontLabel.setText( (String) fontData[0] + ", " +
                           (String) fontData[1] + ", " +
                           (String) fontData[2]);
        }
      }
    }
    catch (Exception ex) {
      // The key may already hold the new spec if the parse after the store throws; the label then
      // keeps its previous font and text.
      ex.printStackTrace();
    }
  }

  /**
   * Same flow as chooseTextFieldFont, but for the "optinPrivacyPolicyFont" key and privacyPolicyFontLabel.
   */
  private void choosePrivacyPolicyFont(ActionEvent e) {
    try {

      // Same three cases as the text field chooser, reading and writing "optinPrivacyPolicyFont"
      // each time rather than keeping a copy.
      if (ProjectManager.get("optinPrivacyPolicyFont") != null) {
        if (!ProjectManager.get("optinPrivacyPolicyFont").equalsIgnoreCase("")) {
          Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinPrivacyPolicyFont"));

          Font newFont = com.lannodor.ea.design.common.fontchooser.
              FontChooser.
              showDialog(this.getParentComp(),
                         "Font Chooser",
                         new Font( (String) fontData[0],
                                  new Integer( (String) fontData[1]).intValue(),
                                  new Integer( (String) fontData[2]).intValue()));

          // Only a non-null result replaces the privacy policy spec, in name,style,size form.
          if (newFont != null) {
            ProjectManager.putTempNoFileWrite("optinPrivacyPolicyFont",
                                              newFont.getName() + ',' +
                                              newFont.getStyle() + ',' +
                                              newFont.getSize());
          }

          // Runs after the optional store, so the label matches whatever the key now holds, new or
          // unchanged.
          Object[] fontData2 = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinPrivacyPolicyFont"));

          privacyPolicyFontLabel.setFont(new Font( (String) fontData2[0],
                                    new Integer( (String) fontData2[1]).intValue(),
                                    new Integer( (String) fontData2[2]).intValue()));

          privacyPolicyFontLabel.setText( (String) fontData2[0] + ", " +
                           (String) fontData2[1] + ", " +
                           (String) fontData2[2]);

        }
        else {
          Font newFont = com.lannodor.ea.design.common.fontchooser.
              FontChooser.
              showDialog(this.getParentComp(),
                         "Font Chooser",
                         new Font("Arial", 0, 12));

          if (newFont != null) {
            ProjectManager.putTempNoFileWrite("optinPrivacyPolicyFont",
                                              newFont.getName() + ',' +
                                              newFont.getStyle() + ',' +
                                              newFont.getSize());

            Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
                "optinPrivacyPolicyFont"));

            privacyPolicyFontLabel.setFont(new Font( (String) fontData[0],
                                      new Integer( (String) fontData[1]).intValue(),
                                      new Integer( (String) fontData[2]).intValue()));

            privacyPolicyFontLabel.setText( (String) fontData[0] + ", " +
                             (String) fontData[1] + ", " +
                             (String) fontData[2]);
          }
        }
      }
      else {
        // No privacy policy key yet: the dialog opens with plain 12-point Arial, and the key is
        // created only if a font comes back.
        Font newFont = com.lannodor.ea.design.common.fontchooser.
            FontChooser.
            showDialog(this.getParentComp(),
                       "Font Chooser",
                       new Font("Arial", 0, 12));

        if (newFont != null) {
          ProjectManager.putTempNoFileWrite("optinPrivacyPolicyFont",
                                            newFont.getName() + ',' +
                                            newFont.getStyle() + ',' +
                                            newFont.getSize());

          Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinPrivacyPolicyFont"));

          privacyPolicyFontLabel.setFont(new Font( (String) fontData[0],
                                    new Integer( (String) fontData[1]).intValue(),
                                    new Integer( (String) fontData[2]).intValue()));

          privacyPolicyFontLabel.setText( (String) fontData[0] + ", " +
                           (String) fontData[1] + ", " +
                           (String) fontData[2]);
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Same flow as chooseTextFieldFont, but for the "optinDescriptionFont" key and descriptionFontLabel.
   */
  private void chooseDescriptionFont(ActionEvent e) {
    try {

      // Description chooser, following the same seed, store and redraw order as the other three.
      if (ProjectManager.get("optinDescriptionFont") != null) {
        if (!ProjectManager.get("optinDescriptionFont").equalsIgnoreCase("")) {
          Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinDescriptionFont"));

          Font newFont = com.lannodor.ea.design.common.fontchooser.
              FontChooser.
              showDialog(this.getParentComp(),
                         "Font Chooser",
                         new Font( (String) fontData[0],
                                  new Integer( (String) fontData[1]).intValue(),
                                  new Integer( (String) fontData[2]).intValue()));

          if (newFont != null) {
            ProjectManager.putTempNoFileWrite("optinDescriptionFont",
                                              newFont.getName() + ',' +
                                              newFont.getStyle() + ',' +
                                              newFont.getSize());
          }

          // Parsing the spec back instead of using newFont directly keeps the label text in the
          // stored form, such as "Arial, 2, 10" for italic 10-point Arial.
          Object[] fontData2 = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinDescriptionFont"));

          descriptionFontLabel.setFont(new Font( (String) fontData2[0],
                                   new Integer( (String) fontData2[1]).intValue(),
                                   new Integer( (String) fontData2[2]).intValue()));

          descriptionFontLabel.setText( (String) fontData2[0] + ", " +
                          (String) fontData2[1] + ", " +
                          (String) fontData2[2]);

        }
        else {
          Font newFont = com.lannodor.ea.design.common.fontchooser.
              FontChooser.
              showDialog(this.getParentComp(),
                         "Font Chooser",
                         new Font("Arial", 0, 12));

          // Empty description spec: key and label change together, and only when the dialog
          // returns a font.
          if (newFont != null) {
            ProjectManager.putTempNoFileWrite("optinDescriptionFont",
                                              newFont.getName() + ',' +
                                              newFont.getStyle() + ',' +
                                              newFont.getSize());

            Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
                "optinDescriptionFont"));

            descriptionFontLabel.setFont(new Font( (String) fontData[0],
                                     new Integer( (String) fontData[1]).intValue(),
                                     new Integer( (String) fontData[2]).intValue()));

            descriptionFontLabel.setText( (String) fontData[0] + ", " +
                            (String) fontData[1] + ", " +
                            (String) fontData[2]);
          }
        }
      }
      else {
        Font newFont = com.lannodor.ea.design.common.fontchooser.
            FontChooser.
            showDialog(this.getParentComp(),
                       "Font Chooser",
                       new Font("Arial", 0, 12));

        if (newFont != null) {
          ProjectManager.putTempNoFileWrite("optinDescriptionFont",
                                            newFont.getName() + ',' +
                                            newFont.getStyle() + ',' +
                                            newFont.getSize());

          Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinDescriptionFont"));

          descriptionFontLabel.setFont(new Font( (String) fontData[0],
                                   new Integer( (String) fontData[1]).intValue(),
                                   new Integer( (String) fontData[2]).intValue()));

          descriptionFontLabel.setText( (String) fontData[0] + ", " +
                          (String) fontData[1] + ", " +
                          (String) fontData[2]);
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Ticking the description default box empties "optinDescriptionFont" and hides its label and
   * button; unticking shows them and leaves the key empty until a font is chosen.
   */
  private void updateDescriptionFontVisibility(ActionEvent e) {
    try {

      if (descriptionDefaultCheckBox.isSelected()) {
        ProjectManager.putTempNoFileWrite("optinDescriptionFont", "");
        descriptionFontLabel.setVisible(false);
        descriptionFontButton.setVisible(false);
      }
      else {
        descriptionFontLabel.setVisible(true);
        descriptionFontButton.setVisible(true);
      }

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void noOpActionC(ActionEvent e) {}

  private void noOpActionL(ActionEvent e) {}

  private void noOpActionF(ActionEvent e) {}

  /**
   * Casts the parent, then that panel's parent, to EAPanel and calls getDataUpdate on the outer
   * one before constructing OptinAction. If either is missing or not an EAPanel, the exception is
   * printed and no OptinAction is created.
   */
  private void previewOptin(ActionEvent e) {
    try {
      ( (EAPanel) ( (EAPanel) this.getParentComponent()).getParentComponent()).
          getDataUpdate();
      // Created only after getDataUpdate has returned without throwing; the instance is not kept
      // in any field.
      new OptinAction();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * A selected "use default" box hides the current-font label and the Set Font button, and empties
   * the stored spec so the default font is used. Unselecting it shows them again.
   */
  private void updateNameEMailFontVisibility(ActionEvent e) {
    try {

      if (nameEMailDefaultCheckBox.isSelected()) {
        ProjectManager.putTempNoFileWrite("optinNameEMailFont", "");
        nameEMailFontLabel.setVisible(false);
        nameEMailFontButton.setVisible(false);
      }
      else {
        nameEMailFontLabel.setVisible(true);
        nameEMailFontButton.setVisible(true);
      }

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Same flow as chooseNameEMailFont's siblings, for the "optinNameEMailFont" key and nameEMailFontLabel.
   */
  private void chooseNameEMailFont(ActionEvent e) {
    try {

      // Name/e-mail chooser: a stored spec seeds the dialog, otherwise plain 12-point Arial does.
      if (ProjectManager.get("optinNameEMailFont") != null) {
        if (!ProjectManager.get("optinNameEMailFont").equalsIgnoreCase("")) {
          Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinNameEMailFont"));

          Font newFont = com.lannodor.ea.design.common.fontchooser.
              FontChooser.
              showDialog(this.getParentComp(),
                         "Font Chooser",
                         new Font( (String) fontData[0],
                                  new Integer( (String) fontData[1]).intValue(),
                                  new Integer( (String) fontData[2]).intValue()));

          // A null result skips the store, and the re-read below then redraws the label from the
          // unchanged spec.
          if (newFont != null) {
            ProjectManager.putTempNoFileWrite("optinNameEMailFont",
                                              newFont.getName() + ',' +
                                              newFont.getStyle() + ',' +
                                              newFont.getSize());
          }

          Object[] fontData2 = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinNameEMailFont"));

          nameEMailFontLabel.setFont(new Font( (String) fontData2[0],
                                    new Integer( (String) fontData2[1]).intValue(),
                                    new Integer( (String) fontData2[2]).intValue()));

          nameEMailFontLabel.setText( (String) fontData2[0] + ", " +
                           (String) fontData2[1] + ", " +
                           (String) fontData2[2]);

        }
        else {
          Font newFont = com.lannodor.ea.design.common.fontchooser.
              FontChooser.
              showDialog(this.getParentComp(),
                         "Font Chooser",
                         new Font("Arial", 0, 12));

          // First font for an empty name/e-mail spec: stored, parsed back and shown only when the
          // dialog returns one.
          if (newFont != null) {
            ProjectManager.putTempNoFileWrite("optinNameEMailFont",
                                              newFont.getName() + ',' +
                                              newFont.getStyle() + ',' +
                                              newFont.getSize());

            Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
                "optinNameEMailFont"));

            nameEMailFontLabel.setFont(new Font( (String) fontData[0],
                                      new Integer( (String) fontData[1]).intValue(),
                                      new Integer( (String) fontData[2]).intValue()));

            nameEMailFontLabel.setText( (String) fontData[0] + ", " +
                             (String) fontData[1] + ", " +
                             (String) fontData[2]);
          }
        }
      }
      else {
        Font newFont = com.lannodor.ea.design.common.fontchooser.
            FontChooser.
            showDialog(this.getParentComp(),
                       "Font Chooser",
                       new Font("Arial", 0, 12));

        // Same as the empty case; the key is created here when the dialog returns a font.
        if (newFont != null) {
          ProjectManager.putTempNoFileWrite("optinNameEMailFont",
                                            newFont.getName() + ',' +
                                            newFont.getStyle() + ',' +
                                            newFont.getSize());

          Object[] fontData = OptinFontsPanel.splitFontSpec(ProjectManager.get(
              "optinNameEMailFont"));

          nameEMailFontLabel.setFont(new Font( (String) fontData[0],
                                    new Integer( (String) fontData[1]).intValue(),
                                    new Integer( (String) fontData[2]).intValue()));

          nameEMailFontLabel.setText( (String) fontData[0] + ", " +
                           (String) fontData[1] + ", " +
                           (String) fontData[2]);
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Splits on every comma, keeping empty parts, and returns the pieces as Strings in an Object
   * array, which callers cast back. "Arial,1,14" gives three elements, "Arial" alone gives one,
   * and an empty string gives one empty element. A null spec throws NullPointerException at the
   * first indexOf, so every caller tests for null first.
   */
  private static synchronized Object[] splitFontSpec(String fontSpec) {

    java.util.ArrayList store = new ArrayList();

    String token = "";

    // Each pass moves the text before the first comma into the list and keeps the rest. For
    // "Arial,1,14" the passes add "Arial", then "1", leaving "14".
    while (fontSpec.indexOf(",") != -1) {

      token = fontSpec.substring(0, fontSpec.indexOf(","));
      fontSpec = fontSpec.substring(fontSpec.indexOf(",") + 1);
      store.add(token);
    }

    // The remainder after the last comma is always added, so n commas yield n + 1 parts, and a
    // trailing comma adds an empty last part.
    store.add(fontSpec);

    // toArray with no argument returns Object[], so each caller casts element by element to String
    // before parsing style and size.
    return store.toArray();

  }
}
