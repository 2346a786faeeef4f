/*
 * Lets the user edit one project setting, the refund policy text font, which ProjectManager holds
 * under the key "refundPolicyTextFont" as a "family,style,size" string such as "Arial,1,14". The
 * constructor builds the Swing components first and then loads the stored value into them. The
 * check box clears the setting to fall back on the default font, and the Set Font button opens a
 * FontChooser and writes the chosen font back. The value label mirrors the stored string. Every
 * handler catches any exception and prints its stack trace, so a bad stored value leaves the
 * controls as they were.
 */
package com.lannodor.ea.design.project.lookandfeel.fonts;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.fontchooser.FontChooser;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.payments.actions.RefundPolicyAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;

/**
 * Panel for choosing the text font of the refund policy.
 */
public class RefundFontsPanel extends EAPanel {
  
  /**
   * initComponents must run before setProjectData, because setProjectData writes into
   * fontValueLabel and useDefaultFontCheckBox, which are null until initComponents creates them.
   */
  public RefundFontsPanel() {
    super();
    initComponents();
    setProjectData();
  }
  
  /**
   * Left empty because the font is written into ProjectManager as soon as onSetFont or
   * onUseDefaultFontToggled changes it, so there is nothing left to push on an update request.
   */
  @Override
  public synchronized void getDataUpdate() {
  }
  
  /**
   * Shows the stored refund policy text font, or selects the default font when none is stored.
   */
  public synchronized void setProjectData() 
  {    
    try {
      // A missing key and an empty string are treated alike: both mean the default font, and only
      // the check box is changed; the visibility of the label and button is left as it is.
      if(ProjectManager.get("refundPolicyTextFont")!=null) {
        if(!ProjectManager.get("refundPolicyTextFont").equalsIgnoreCase("")) {
          // For "Arial,1,14", splitCsv gives ["Arial", "1", "14"], so the label is drawn in Arial
          // bold 14 and reads "Arial, 1, 14".
          Object[] fontParts = splitCsv(ProjectManager.get("refundPolicyTextFont"));
          String fontFamily = (String) fontParts[0];
          String fontStyle = (String) fontParts[1];
          String fontSize = (String) fontParts[2];
          // The style is the numeric Font style constant (0 plain, 1 bold, 2 italic, 3 both). A
          // non-numeric part throws NumberFormatException, and fewer than three parts throw
          // ArrayIndexOutOfBoundsException; both are caught below before the check box is touched.
          Font useFont = new Font(fontFamily, (new Integer(fontStyle)).intValue(), (new Integer(fontSize)).intValue());
          fontValueLabel.setFont(useFont);
          fontValueLabel.setText(fontFamily+", "+fontStyle+", "+fontSize);
          useDefaultFontCheckBox.setSelected(false);
        }
        else{
          useDefaultFontCheckBox.setSelected(true);
        }
      }
      else{
        useDefaultFontCheckBox.setSelected(true);
      }
    } catch (Exception ex) {
      // On a parse failure the check box keeps the selected state set in initComponents, so the
      // panel shows the default choice.
      ex.printStackTrace();
    }
  }
  
  /**
   * Builds two sections stacked vertically: a titled "Text Font" box with the check box, the Set
   * Font button and the value label, and below it a row holding the Preview button. BoxLayout
   * honours maximum sizes, so a Short.MAX_VALUE width lets a row stretch sideways while its height
   * stays fixed.
   */
  private void initComponents() {
    textFontPanel = new javax.swing.JPanel();
    textFontHeaderPanel = new javax.swing.JPanel();
    fontRowPanel = new javax.swing.JPanel();
    leftSpacerLabel = new javax.swing.JLabel();
    useDefaultFontCheckBox = new javax.swing.JCheckBox();
    setFontButton = new javax.swing.JButton();
    rightSpacerLabel = new javax.swing.JLabel();
    fontTrailingSpacer = new javax.swing.JLabel();
    fontValueLabel = new javax.swing.JLabel();
    previewPanel = new javax.swing.JPanel();
    previewTopPanel = new javax.swing.JPanel();
    previewTopSpacer = new javax.swing.JLabel();
    previewButtonPanel = new javax.swing.JPanel();
    previewFirstSpacer = new javax.swing.JLabel();
    previewButton = new javax.swing.JButton();
    previewLeftSpacer = new javax.swing.JLabel();
    previewRightSpacer = new javax.swing.JLabel();
    bottomSpacerPanel = new javax.swing.JPanel();

    setLayout(new BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

    // The same blue-grey background is set on every panel and spacer so that the gaps read as one
    // surface.
    setBackground(new Color(140, 160, 210));
    textFontPanel.setLayout(new BoxLayout(textFontPanel, javax.swing.BoxLayout.Y_AXIS));

    textFontPanel.setBackground(new Color(140, 160, 210));
    textFontPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Text Font", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
    // Minimum, preferred and maximum height are all 60, which pins the titled box to 60 pixels
    // tall whatever the window height.
    textFontPanel.setMaximumSize(new Dimension(Short.MAX_VALUE, 60));
    textFontPanel.setMinimumSize(new Dimension(10, 60));
    textFontPanel.setPreferredSize(new Dimension(10, 60));
    textFontHeaderPanel.setLayout(new BoxLayout(textFontHeaderPanel, javax.swing.BoxLayout.X_AXIS));

    textFontHeaderPanel.setBackground(new Color(140, 160, 210));
    textFontHeaderPanel.setMaximumSize(new Dimension(Short.MAX_VALUE, 4));
    textFontHeaderPanel.setMinimumSize(new Dimension(5, 4));
    textFontHeaderPanel.setPreferredSize(new Dimension(200, 4));
    textFontPanel.add(textFontHeaderPanel);

    fontRowPanel.setLayout(new BoxLayout(fontRowPanel, javax.swing.BoxLayout.X_AXIS));

    fontRowPanel.setBackground(new Color(140, 160, 210));
    fontRowPanel.setMaximumSize(new Dimension(Short.MAX_VALUE, 20));
    fontRowPanel.setMinimumSize(new Dimension(5, 20));
    fontRowPanel.setPreferredSize(new Dimension(200, 20));
    leftSpacerLabel.setBackground(new Color(140, 160, 210));
    // The three-space text gives the label a width, so it serves as a horizontal gap between the
    // row's controls.
    leftSpacerLabel.setText("   ");
    leftSpacerLabel.setMaximumSize(new Dimension(10, 15));
    leftSpacerLabel.setMinimumSize(new Dimension(10, 16));
    leftSpacerLabel.setPreferredSize(new Dimension(10, 16));
    fontRowPanel.add(leftSpacerLabel);

    useDefaultFontCheckBox.setBackground(new Color(140, 160, 210));
    useDefaultFontCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
    // Starts selected; setProjectData clears it only when a non-empty font entry parses
    // successfully.
    useDefaultFontCheckBox.setSelected(true);
    useDefaultFontCheckBox.setText("Use default text font");
    useDefaultFontCheckBox.setMaximumSize(new Dimension(250, 23));
    useDefaultFontCheckBox.setMinimumSize(new Dimension(250, 23));
    useDefaultFontCheckBox.setPreferredSize(new Dimension(250, 23));
    useDefaultFontCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onUseDefaultFontToggled(evt);
      }
    });

    fontRowPanel.add(useDefaultFontCheckBox);

    setFontButton.setBackground(new Color(140, 160, 210));
    setFontButton.setText("Set Font...");
    setFontButton.setMaximumSize(new Dimension(90, 25));
    setFontButton.setMinimumSize(new Dimension(90, 25));
    setFontButton.setPreferredSize(new Dimension(90, 25));
    setFontButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onSetFont(evt);
      }
    });

    fontRowPanel.add(setFontButton);

    rightSpacerLabel.setBackground(new Color(140, 160, 210));
    rightSpacerLabel.setText("   ");
    rightSpacerLabel.setMaximumSize(new Dimension(10, 15));
    rightSpacerLabel.setMinimumSize(new Dimension(10, 16));
    rightSpacerLabel.setPreferredSize(new Dimension(10, 16));
    fontRowPanel.add(rightSpacerLabel);

    fontTrailingSpacer.setBackground(new Color(140, 160, 210));
    fontTrailingSpacer.setText("   ");
    fontTrailingSpacer.setMaximumSize(new Dimension(10, 15));
    fontTrailingSpacer.setMinimumSize(new Dimension(10, 15));
    fontTrailingSpacer.setPreferredSize(new Dimension(10, 15));
    fontRowPanel.add(fontTrailingSpacer);

    fontValueLabel.setBackground(new Color(140, 160, 210));
    fontValueLabel.setText("   ");
    // Only this label has an unbounded maximum width, so it takes up all the extra room in the row
    // and long font names are not cut short.
    fontValueLabel.setMaximumSize(new Dimension(Short.MAX_VALUE, 15));
    fontValueLabel.setMinimumSize(new Dimension(10, 15));
    fontValueLabel.setPreferredSize(new Dimension(10, 15));
    fontRowPanel.add(fontValueLabel);

    textFontPanel.add(fontRowPanel);

    add(textFontPanel);

    previewPanel.setLayout(new BoxLayout(previewPanel, javax.swing.BoxLayout.Y_AXIS));

    previewPanel.setBackground(new Color(140, 160, 210));
    previewPanel.setMaximumSize(new Dimension(Short.MAX_VALUE, 75));
    previewPanel.setMinimumSize(new Dimension(10, 50));
    previewPanel.setPreferredSize(new Dimension(10, 60));
    previewTopPanel.setLayout(new BoxLayout(previewTopPanel, javax.swing.BoxLayout.X_AXIS));

    previewTopPanel.setBackground(new Color(140, 160, 210));
    previewTopSpacer.setMaximumSize(new Dimension(10, 10));
    previewTopSpacer.setMinimumSize(new Dimension(10, 10));
    previewTopSpacer.setPreferredSize(new Dimension(10, 10));
    previewTopPanel.add(previewTopSpacer);

    previewPanel.add(previewTopPanel);

    previewButtonPanel.setLayout(new BoxLayout(previewButtonPanel, javax.swing.BoxLayout.X_AXIS));

    previewButtonPanel.setBackground(new Color(140, 160, 210));
    previewButtonPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
    // The 600-pixel minimum width also sets the smallest width the preview section will accept.
    previewButtonPanel.setMinimumSize(new Dimension(600, 30));
    previewButtonPanel.setPreferredSize(new Dimension(800, 30));
    previewFirstSpacer.setBackground(new Color(140, 160, 210));
    previewFirstSpacer.setText("   ");
    previewFirstSpacer.setMaximumSize(new Dimension(Short.MAX_VALUE, 15));
    previewFirstSpacer.setMinimumSize(new Dimension(15, 16));
    previewFirstSpacer.setPreferredSize(new Dimension(15, 16));
    previewButtonPanel.add(previewFirstSpacer);

    previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
    previewButton.setLabel("Preview");
    previewButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onPreview(evt);
      }
    });

    previewButtonPanel.add(previewButton);

    previewLeftSpacer.setBackground(new Color(140, 160, 210));
    previewLeftSpacer.setText("   ");
    previewLeftSpacer.setMaximumSize(new Dimension(15, 15));
    previewLeftSpacer.setMinimumSize(new Dimension(15, 16));
    previewLeftSpacer.setPreferredSize(new Dimension(15, 16));
    previewButtonPanel.add(previewLeftSpacer);

    previewRightSpacer.setBackground(new Color(140, 160, 210));
    previewRightSpacer.setText("   ");
    previewRightSpacer.setMaximumSize(new Dimension(15, 15));
    previewRightSpacer.setMinimumSize(new Dimension(15, 16));
    previewRightSpacer.setPreferredSize(new Dimension(15, 16));
    previewButtonPanel.add(previewRightSpacer);

    previewPanel.add(previewButtonPanel);

    bottomSpacerPanel.setBackground(new Color(140, 160, 210));
    bottomSpacerPanel.setMinimumSize(new Dimension(5, 5));
    bottomSpacerPanel.setPreferredSize(new Dimension(5, 5));
    previewPanel.add(bottomSpacerPanel);

    add(previewPanel);

  }
  private void onSpareActionOne(ActionEvent evt) {
  }
  private void onSpareActionTwo(ActionEvent evt) {
  }
  private void onSpareActionThree(ActionEvent evt) {
  }
  private void onPreview(ActionEvent evt) {
    // Walks two levels up with getParentComponent and asks that EAPanel for a data update. If
    // either ancestor is not an EAPanel, the ClassCastException is caught and printed.
    try {
      ((EAPanel) ((EAPanel) getParentComponent()).getParentComponent()).getDataUpdate();
      
      RefundPolicyAction previewAction = new RefundPolicyAction();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Hides the value label and Set Font button, and empties the stored refund policy font so the
   * default font is used.
   */
  private void onUseDefaultFontToggled(ActionEvent evt) {
    try {
      // The check box state is read after the click, so a selected box means the user has just
      // switched to the default font.
      if(useDefaultFontCheckBox.isSelected()) {
        // Writing an empty string rather than removing the key is what setProjectData and
        // onSetFont later read as "use the default".
        ProjectManager.putTempNoFileWrite("refundPolicyTextFont", "");
        fontValueLabel.setVisible(false);
        setFontButton.setVisible(false);
      }
      else{
        // Unchecking restores the controls but leaves the stored value alone; it stays empty until
        // a font is chosen with Set Font.
        fontValueLabel.setVisible(true);
        setFontButton.setVisible(true);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Opens FontChooser seeded with the stored font, or with Arial plain 12 when none is stored. A
   * non-null choice is saved as "name,style,size", and the label is rebuilt from the stored string
   * so that it always reflects ProjectManager.
   */
  private void onSetFont(ActionEvent evt) {
    try {
      if(ProjectManager.get("refundPolicyTextFont")!=null) {
        if(!ProjectManager.get("refundPolicyTextFont").equalsIgnoreCase("")) {
          Object[] fontParts = splitCsv(ProjectManager.get("refundPolicyTextFont"));
          // The chooser opens on the currently stored font, so cancelling it and confirming it
          // start from the same choice.
          Font useFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font((String) fontParts[0], (new Integer((String) fontParts[1])).intValue(), (new Integer((String) fontParts[2])).intValue()));
          // A null result is taken as a cancel, and the stored entry is then left unchanged.
          if(useFont != null) {
            ProjectManager.putTempNoFileWrite("refundPolicyTextFont", (useFont.getName()+","+String.valueOf(useFont.getStyle())+","+String.valueOf(useFont.getSize())));
          }
          // This re-read runs even after a cancel, so the label is refreshed from the existing
          // entry in both cases.
          Object[] storedParts = splitCsv(ProjectManager.get("refundPolicyTextFont"));
          String fontFamily = (String) storedParts[0];
          String fontStyle = (String) storedParts[1];
          String fontSize = (String) storedParts[2];
          fontValueLabel.setFont(new Font(fontFamily, (new Integer(fontStyle)).intValue(), (new Integer(fontSize)).intValue()));
          fontValueLabel.setText(fontFamily+", "+fontStyle+", "+fontSize);
        }
        else{
          // Style 0 is Font.PLAIN, so an empty setting opens the chooser on Arial plain 12; the
          // label changes only if a font is actually picked.
          Font useFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", 0, 12));
          if(useFont != null) {
            ProjectManager.putTempNoFileWrite("refundPolicyTextFont", (useFont.getName()+","+String.valueOf(useFont.getStyle())+","+String.valueOf(useFont.getSize())));
            Object[] fontParts = splitCsv(ProjectManager.get("refundPolicyTextFont"));
            String fontFamily = (String) fontParts[0];
            String fontStyle = (String) fontParts[1];
            String fontSize = (String) fontParts[2];
            fontValueLabel.setFont(new Font(fontFamily, (new Integer(fontStyle)).intValue(), (new Integer(fontSize)).intValue()));
            fontValueLabel.setText(fontFamily+", "+fontStyle+", "+fontSize);
          }
        }
      }
      else{
        // Same path as the empty-string case: an absent key also opens the chooser on Arial plain
        // 12.
        Font useFont = FontChooser.showDialog(getParentComp(), "Font Chooser", new Font("Arial", 0, 12));
        if(useFont != null) {
          ProjectManager.putTempNoFileWrite("refundPolicyTextFont", (useFont.getName()+","+String.valueOf(useFont.getStyle())+","+String.valueOf(useFont.getSize())));
          Object[] fontParts = splitCsv(ProjectManager.get("refundPolicyTextFont"));
          String fontFamily = (String) fontParts[0];
          String fontStyle = (String) fontParts[1];
          String fontSize = (String) fontParts[2];
          fontValueLabel.setFont(new Font(fontFamily, (new Integer(fontStyle)).intValue(), (new Integer(fontSize)).intValue()));
          fontValueLabel.setText(fontFamily+", "+fontStyle+", "+fontSize);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
      
  /**
   * Splits a comma separated entry such as "name,style,size" into its parts.
   */
  private static synchronized Object[] splitCsv(String entry) {
    ArrayList result = new ArrayList();
    String remaining = "";
    String partial = entry;
    // Splits at each comma from the left. For "Arial,1,14" the loop adds "Arial" and then "1",
    // leaving "14" in partial. An empty entry gives [""], and "a,," gives ["a", "", ""]. A null
    // entry would throw, which is why callers check for null first.
    while(partial.indexOf(",") != -1) {
      String current = partial.substring(0, partial.indexOf(","));
      remaining = partial.substring(partial.indexOf(",") + 1);
      result.add(current);
      partial = remaining;
    }
    // The text after the last comma, or the whole entry when there is no comma, is always added,
    // so the result is never empty.
    result.add(partial);
    Object[] results = result.toArray();
    return results;
  }
  
  
  private javax.swing.JPanel previewTopPanel;
  private javax.swing.JLabel previewTopSpacer;
  private javax.swing.JButton previewButton;
  private javax.swing.JPanel previewButtonPanel;
  private javax.swing.JPanel textFontPanel;
  private javax.swing.JPanel previewPanel;
  private javax.swing.JPanel bottomSpacerPanel;
  private javax.swing.JPanel fontRowPanel;
  private javax.swing.JPanel textFontHeaderPanel;
  private javax.swing.JButton setFontButton;
  /**
   * Shows the stored font as "family, style, size", drawn in that same font.
   */
  private javax.swing.JLabel fontValueLabel;
  private javax.swing.JLabel leftSpacerLabel;
  private javax.swing.JLabel rightSpacerLabel;
  private javax.swing.JLabel previewLeftSpacer;
  private javax.swing.JLabel previewRightSpacer;
  private javax.swing.JLabel previewFirstSpacer;
  private javax.swing.JLabel fontTrailingSpacer;
  /**
   * Selected means the refund policy text uses the default font and the stored entry is empty.
   */
  private javax.swing.JCheckBox useDefaultFontCheckBox;
}
