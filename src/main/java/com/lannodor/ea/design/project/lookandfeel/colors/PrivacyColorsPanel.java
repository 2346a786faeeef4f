/*
 * Builds a Swing panel for three privacy policy window colors: window background, message
 * background and text. Each color is kept in ProjectManager as an "r,g,b" string under its own
 * key, and an empty or absent value means the default. The constructor builds the widgets, sets
 * each swatch button's icon from the stored value, then syncs the checkboxes and button visibility
 * to the same values. Checking a default box clears its key and hides its button, and the button
 * opens a color chooser whose result is written back. Preview refreshes the panel two levels up
 * and creates a PrivacyPolicyAction.
 */
package com.lannodor.ea.design.project.lookandfeel.colors;

import com.lannodor.ea.design.common.colorchooser.JLocalColorChooser;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.optin.actions.PrivacyPolicyAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class PrivacyColorsPanel extends EAPanel
{
  /**
   * Loaded for each panel from the classpath resource /images/nocolor.png, and set as a swatch
   * button's icon whenever that button's stored color is null or empty.
   */
  private ImageIcon noColorIcon = new ImageIcon(this.getClass().getResource("/images/nocolor.png"));
  private JLabel messageBackgroundSpacer1;
  private JLabel messageBackgroundSpacer2;
  /**
   * The three ...Row panels hold no widgets; each is a 4 pixel high strip placed above its
   * section's controls row to add vertical space under the titled border.
   */
  private JPanel messageBackgroundRow;
  /**
   * The three ...Controls panels are the horizontal rows that hold each section's spacer labels,
   * default checkbox and swatch button.
   */
  private JPanel messageBackgroundControls;
  /**
   * The three swatch buttons (this one, backgroundColorButton and textColorButton) are visible
   * only while their default checkbox is cleared. Each button's icon is either a ColorSwatch of
   * the stored color or noColorIcon.
   */
  private JButton messageBackgroundButton;
  private JCheckBox useDefaultMessageBackgroundCheckBox;
  private JLabel messageBackgroundLeadSpacer;
  private JPanel messageBackgroundSection;
  private JLabel messageBackgroundSpacer3;
  private JLabel backgroundSpacer2;
  private JLabel textSpacer2;
  private JLabel previewTailSpacer;
  private JLabel previewMidSpacer;
  private JPanel previewPanel;
  private JPanel previewArea;
  private JPanel textColorSection;
  private JPanel textColorRow;
  private JPanel textColorControls;
  private JPanel backgroundColorSection;
  private JPanel backgroundColorRow;
  private JPanel backgroundColorControls;
  private JPanel bottomSpacer;
  private JPanel previewTopRow;
  private JLabel previewTopSpacer;
  private JCheckBox useDefaultBackgroundCheckBox;
  private JCheckBox useDefaultTextColorCheckBox;
  private JButton backgroundColorButton;
  private JButton textColorButton;
  private JLabel textSpacer1;
  private JLabel textLeadSpacer;
  private JLabel backgroundSpacer3;
  private JLabel backgroundSpacer1;
  private JLabel backgroundLeadSpacer;
  private ButtonGroup buttonGroup;
  private JButton previewButton;
  private JLabel textSpacer3;
  private JLabel previewLeadSpacer;

  //Construct the panel
  public PrivacyColorsPanel() {
    // initComponents must run first, because every later call reads the widget fields it creates,
    // and those fields are null until then.
    initComponents();
    // Icons are set from the stored values before setProjectData decides which buttons are
    // visible, so a hidden button still carries the matching icon.
    updateTextColorIcon();
    updateBackgroundColorIcon();
    updateMessageBackgroundColorIcon();
    // Replaces the all-selected checkbox state left by initComponents, so a stored custom color
    // shows as an unchecked box with a visible button.
    setProjectData();
  }

  /**
   * Empty body. Picking a color or checking a default box writes to ProjectManager straight away,
   * so this panel has nothing to gather when asked for an update.
   */
  public synchronized void getDataUpdate()
  {
  }


  /**
   * Copies the three stored colors into the widgets without touching the icons. A non-null,
   * non-empty value clears the checkbox and shows the button, while null or "" checks the box and
   * hides the button. For example, privacyPolicyTextColor = "0,0,128" leaves the text checkbox
   * unchecked and the text button visible.
   */
  public synchronized void setProjectData() {
    try {
      // The null test must come before the equalsIgnoreCase call on the next line; null and the
      // empty string both count as "use the default".
      if (ProjectManager.get("privacyPolicyTextColor") != null) {
        if (!ProjectManager.get("privacyPolicyTextColor").equalsIgnoreCase("")) {
          useDefaultTextColorCheckBox.setSelected(false);
          textColorButton.setVisible(true);
        }
        else {
          useDefaultTextColorCheckBox.setSelected(true);
          textColorButton.setVisible(false);
        }
      }
      else {
        useDefaultTextColorCheckBox.setSelected(true);
        textColorButton.setVisible(false);
      }
      // Same rule for the window background key and its checkbox and button.
      if (ProjectManager.get("privacyPolicyBackgroundColor") != null) {
        if (!ProjectManager.get("privacyPolicyBackgroundColor").equalsIgnoreCase("")) {
          useDefaultBackgroundCheckBox.setSelected(false);
          backgroundColorButton.setVisible(true);
        }
        else {
          useDefaultBackgroundCheckBox.setSelected(true);
          backgroundColorButton.setVisible(false);
        }
      }
      else {
        useDefaultBackgroundCheckBox.setSelected(true);
        backgroundColorButton.setVisible(false);
      }
      // Same rule for privacyPolicyTextBackgroundColor, which belongs to the "Privacy Policy
      // Message Background Color" section.
      if (ProjectManager.get("privacyPolicyTextBackgroundColor") != null) {
        if (!ProjectManager.get("privacyPolicyTextBackgroundColor").equalsIgnoreCase("")) {
          useDefaultMessageBackgroundCheckBox.setSelected(false);
          messageBackgroundButton.setVisible(true);
        }
        else {
          useDefaultMessageBackgroundCheckBox.setSelected(true);
          messageBackgroundButton.setVisible(false);
        }
      }
      else {
        useDefaultMessageBackgroundCheckBox.setSelected(true);
        messageBackgroundButton.setVisible(false);
      }
    }
    catch (Exception e) {
      // The exception is printed and swallowed, so the constructor still finishes. Widgets for
      // keys not yet reached keep the state that initComponents gave them.
      e.printStackTrace();
    }
  }


  //Component initialization
  private void initComponents() {
    buttonGroup = new ButtonGroup();
    // Every widget is created up front. The code below nests them into three color sections, each
    // a section panel holding a spacer row and a controls row, followed by a preview area.
    backgroundColorSection = new JPanel();
    backgroundColorRow = new JPanel();
    backgroundColorControls = new JPanel();
    backgroundLeadSpacer = new JLabel();
    useDefaultBackgroundCheckBox = new JCheckBox();
    backgroundColorButton = new JButton();
    backgroundSpacer1 = new JLabel();
    backgroundSpacer2 = new JLabel();
    backgroundSpacer3 = new JLabel();
    messageBackgroundSection = new JPanel();
    messageBackgroundRow = new JPanel();
    messageBackgroundControls = new JPanel();
    messageBackgroundLeadSpacer = new JLabel();
    useDefaultMessageBackgroundCheckBox = new JCheckBox();
    messageBackgroundButton = new JButton();
    messageBackgroundSpacer1 = new JLabel();
    messageBackgroundSpacer2 = new JLabel();
    messageBackgroundSpacer3 = new JLabel();
    textColorSection = new JPanel();
    textColorRow = new JPanel();
    textColorControls = new JPanel();
    textLeadSpacer = new JLabel();
    useDefaultTextColorCheckBox = new JCheckBox();
    textColorButton = new JButton();
    textSpacer1 = new JLabel();
    textSpacer2 = new JLabel();
    textSpacer3 = new JLabel();
    previewArea = new JPanel();
    previewTopRow = new JPanel();
    previewTopSpacer = new JLabel();
    previewPanel = new JPanel();
    previewLeadSpacer = new JLabel();
    previewButton = new JButton();
    previewMidSpacer = new JLabel();
    previewTailSpacer = new JLabel();
    bottomSpacer = new JPanel();

    // A vertical BoxLayout stacks four areas top to bottom: window background, message background,
    // text color, then preview. All of them share the fill color (140, 160, 210).
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    this.setBackground(new Color(140, 160, 210));
    backgroundColorSection.setLayout(new BoxLayout(backgroundColorSection, BoxLayout.Y_AXIS));
    backgroundColorSection.setBackground(new Color(140, 160, 210));
    // The etched border takes a highlight and a shadow color, and the section title is drawn in
    // bold 12 point Arial.
    backgroundColorSection.setBorder( new TitledBorder(new EtchedBorder(new Color(198,226,253),new Color(96,110,145)),"Background Color",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Arial",
        Font.BOLD,12)));
    // Equal minimum, preferred and maximum heights pin the section at 60 pixels high. The maximum
    // width of 32767 lets BoxLayout stretch it across the panel.
    backgroundColorSection.setMaximumSize(new Dimension(32767, 60));
    backgroundColorSection.setMinimumSize(new Dimension(10, 60));
    backgroundColorSection.setPreferredSize(new Dimension(10, 60));
    backgroundColorRow.setLayout(new BoxLayout(backgroundColorRow, BoxLayout.X_AXIS));
    backgroundColorRow.setBackground(new Color(140, 160, 210));
    // A 4 pixel strip that pushes the controls row down below the border title.
    backgroundColorRow.setMaximumSize(new Dimension(32767, 4));
    backgroundColorRow.setMinimumSize(new Dimension(5, 4));
    backgroundColorRow.setPreferredSize(new Dimension(200, 4));
    backgroundColorSection.add(backgroundColorRow);
    backgroundColorControls.setLayout(new BoxLayout(backgroundColorControls, BoxLayout.X_AXIS));
    backgroundColorControls.setBackground(new Color(140, 160, 210));
    // The controls row is fixed at 20 pixels high and can stretch sideways.
    backgroundColorControls.setMaximumSize(new Dimension(32767, 20));
    backgroundColorControls.setMinimumSize(new Dimension(5, 20));
    backgroundColorControls.setPreferredSize(new Dimension(200, 20));
    backgroundLeadSpacer.setBackground(new Color(140, 160, 210));
    // Each spacer label holds three spaces of text plus fixed sizes, so it reserves a horizontal
    // gap in the X_AXIS row.
    backgroundLeadSpacer.setText("   ");
    backgroundLeadSpacer.setMaximumSize(new Dimension(10, 15));
    backgroundLeadSpacer.setMinimumSize(new Dimension(10, 16));
    backgroundLeadSpacer.setPreferredSize(new Dimension(10, 16));
    backgroundColorControls.add(backgroundLeadSpacer);
    useDefaultBackgroundCheckBox.setBackground(new Color(140, 160, 210));
    useDefaultBackgroundCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
    // Starts selected; setProjectData later sets the real state from the stored value.
    useDefaultBackgroundCheckBox.setSelected(true);
    useDefaultBackgroundCheckBox.setText("Use default privacy window background color");
    useDefaultBackgroundCheckBox.setMaximumSize(new Dimension(300, 23));
    useDefaultBackgroundCheckBox.setMinimumSize(new Dimension(300, 23));
    useDefaultBackgroundCheckBox.setPreferredSize(new Dimension(300, 23));
    // ActionListener fires only on user clicks, not on setSelected calls. Because of that,
    // setProjectData loading the state never clears a stored color through this handler.
    useDefaultBackgroundCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onUseDefaultBackgroundChanged(e);
      }
    });
    backgroundColorControls.add(useDefaultBackgroundCheckBox);
    backgroundColorButton.setBackground(new Color(140, 160, 210));
    // Equal minimum, preferred and maximum sizes fix the button at 35 by 20, giving the 11 by 11
    // swatch icon a constant-size box.
    backgroundColorButton.setMaximumSize(new Dimension(35, 20));
    backgroundColorButton.setMinimumSize(new Dimension(35, 20));
    backgroundColorButton.setPreferredSize(new Dimension(35, 20));
    backgroundColorButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        pickBackgroundColor(e);
      }
    });
    backgroundColorControls.add(backgroundColorButton);
    backgroundSpacer1.setBackground(new Color(140, 160, 210));
    backgroundSpacer1.setText("   ");
    backgroundSpacer1.setMaximumSize(new Dimension(10, 15));
    backgroundSpacer1.setMinimumSize(new Dimension(10, 16));
    backgroundSpacer1.setPreferredSize(new Dimension(10, 16));
    backgroundColorControls.add(backgroundSpacer1);
    backgroundSpacer2.setBackground(new Color(140, 160, 210));
    backgroundSpacer2.setText("   ");
    backgroundSpacer2.setMaximumSize(new Dimension(10, 15));
    backgroundSpacer2.setMinimumSize(new Dimension(10, 15));
    backgroundSpacer2.setPreferredSize(new Dimension(10, 15));
    backgroundColorControls.add(backgroundSpacer2);
    backgroundSpacer3.setBackground(new Color(140, 160, 210));
    backgroundSpacer3.setText("   ");
    // Unlike the fixed spacers before it, this last spacer can grow to 32767 wide. It takes all
    // spare width, which keeps the checkbox and button packed at the left.
    backgroundSpacer3.setMaximumSize(new Dimension(32767, 15));
    backgroundSpacer3.setMinimumSize(new Dimension(10, 15));
    backgroundSpacer3.setPreferredSize(new Dimension(10, 15));
    backgroundColorControls.add(backgroundSpacer3);
    backgroundColorSection.add(backgroundColorControls);
    this.add(backgroundColorSection);
    // Built the same way as the background section: a titled 60 pixel section, a 4 pixel strip,
    // then a controls row with checkbox, swatch button and spacers.
    messageBackgroundSection.setLayout(new BoxLayout(messageBackgroundSection, BoxLayout.Y_AXIS));
    messageBackgroundSection.setBackground(new Color(140, 160, 210));
    messageBackgroundSection.setBorder( new TitledBorder(new EtchedBorder(new Color(198,226,253),new Color(96,110,145)),"Privacy Policy Message Background Color",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Arial",
        Font.BOLD,12)));
    messageBackgroundSection.setMaximumSize(new Dimension(32767, 60));
    messageBackgroundSection.setMinimumSize(new Dimension(10, 60));
    messageBackgroundSection.setPreferredSize(new Dimension(10, 60));
    messageBackgroundRow.setLayout(new BoxLayout(messageBackgroundRow, BoxLayout.X_AXIS));
    messageBackgroundRow.setBackground(new Color(140, 160, 210));
    messageBackgroundRow.setMaximumSize(new Dimension(32767, 4));
    messageBackgroundRow.setMinimumSize(new Dimension(5, 4));
    messageBackgroundRow.setPreferredSize(new Dimension(200, 4));
    messageBackgroundSection.add(messageBackgroundRow);
    messageBackgroundControls.setLayout(new BoxLayout(messageBackgroundControls, BoxLayout.X_AXIS));
    messageBackgroundControls.setBackground(new Color(140, 160, 210));
    messageBackgroundControls.setMaximumSize(new Dimension(32767, 20));
    messageBackgroundControls.setMinimumSize(new Dimension(5, 20));
    messageBackgroundControls.setPreferredSize(new Dimension(200, 20));
    messageBackgroundLeadSpacer.setBackground(new Color(140, 160, 210));
    messageBackgroundLeadSpacer.setText("   ");
    messageBackgroundLeadSpacer.setMaximumSize(new Dimension(10, 15));
    messageBackgroundLeadSpacer.setMinimumSize(new Dimension(10, 16));
    messageBackgroundLeadSpacer.setPreferredSize(new Dimension(10, 16));
    messageBackgroundControls.add(messageBackgroundLeadSpacer);
    useDefaultMessageBackgroundCheckBox.setBackground(new Color(140, 160, 210));
    useDefaultMessageBackgroundCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
    useDefaultMessageBackgroundCheckBox.setSelected(true);
    useDefaultMessageBackgroundCheckBox.setText("Use default message background color");
    useDefaultMessageBackgroundCheckBox.setMaximumSize(new Dimension(300, 23));
    useDefaultMessageBackgroundCheckBox.setPreferredSize(new Dimension(300, 23));
    // When checked, onUseDefaultMessageBackgroundChanged clears privacyPolicyTextBackgroundColor.
    useDefaultMessageBackgroundCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onUseDefaultMessageBackgroundChanged(e);
      }
    });
    messageBackgroundControls.add(useDefaultMessageBackgroundCheckBox);
    messageBackgroundButton.setBackground(new Color(140, 160, 210));
    messageBackgroundButton.setMaximumSize(new Dimension(35, 20));
    messageBackgroundButton.setMinimumSize(new Dimension(35, 20));
    messageBackgroundButton.setPreferredSize(new Dimension(35, 20));
    // Opens the chooser for privacyPolicyTextBackgroundColor.
    messageBackgroundButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        pickMessageBackgroundColor(e);
      }
    });
    messageBackgroundControls.add(messageBackgroundButton);
    messageBackgroundSpacer1.setBackground(new Color(140, 160, 210));
    messageBackgroundSpacer1.setText("   ");
    messageBackgroundSpacer1.setMaximumSize(new Dimension(10, 15));
    messageBackgroundSpacer1.setMinimumSize(new Dimension(10, 16));
    messageBackgroundSpacer1.setPreferredSize(new Dimension(10, 16));
    messageBackgroundControls.add(messageBackgroundSpacer1);
    messageBackgroundSpacer2.setBackground(new Color(140, 160, 210));
    messageBackgroundSpacer2.setText("   ");
    messageBackgroundSpacer2.setMaximumSize(new Dimension(10, 15));
    messageBackgroundSpacer2.setMinimumSize(new Dimension(10, 15));
    messageBackgroundSpacer2.setPreferredSize(new Dimension(10, 15));
    messageBackgroundControls.add(messageBackgroundSpacer2);
    messageBackgroundSpacer3.setBackground(new Color(140, 160, 210));
    messageBackgroundSpacer3.setText("   ");
    messageBackgroundSpacer3.setMaximumSize(new Dimension(32767, 15));
    messageBackgroundSpacer3.setMinimumSize(new Dimension(10, 15));
    messageBackgroundSpacer3.setPreferredSize(new Dimension(10, 15));
    messageBackgroundControls.add(messageBackgroundSpacer3);
    messageBackgroundSection.add(messageBackgroundControls);
    this.add(messageBackgroundSection);
    // The third section is for text color. It is built the same way and bound to
    // privacyPolicyTextColor through its checkbox and button handlers.
    textColorSection.setLayout(new BoxLayout(textColorSection, BoxLayout.Y_AXIS));
    textColorSection.setBackground(new Color(140, 160, 210));
    textColorSection.setBorder( new TitledBorder(new EtchedBorder(new Color(198,226,253),new Color(96,110,145)),"Text Color",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Arial",
       Font.BOLD,12)));
    textColorSection.setMaximumSize(new Dimension(32767, 60));
    textColorSection.setMinimumSize(new Dimension(10, 60));
    textColorSection.setPreferredSize(new Dimension(10, 60));
    textColorRow.setLayout(new BoxLayout(textColorRow, BoxLayout.X_AXIS));
    textColorRow.setBackground(new Color(140, 160, 210));
    textColorRow.setMaximumSize(new Dimension(32767, 4));
    textColorRow.setMinimumSize(new Dimension(5, 4));
    textColorRow.setPreferredSize(new Dimension(200, 4));
    textColorSection.add(textColorRow);
    textColorControls.setLayout(new BoxLayout(textColorControls, BoxLayout.X_AXIS));
    textColorControls.setBackground(new Color(140, 160, 210));
    textColorControls.setMaximumSize(new Dimension(32767, 20));
    textColorControls.setMinimumSize(new Dimension(5, 20));
    textColorControls.setPreferredSize(new Dimension(200, 20));
    textLeadSpacer.setBackground(new Color(140, 160, 210));
    textLeadSpacer.setText("   ");
    textLeadSpacer.setMaximumSize(new Dimension(10, 15));
    textLeadSpacer.setMinimumSize(new Dimension(10, 16));
    textLeadSpacer.setPreferredSize(new Dimension(10, 16));
    textColorControls.add(textLeadSpacer);
    useDefaultTextColorCheckBox.setBackground(new Color(140, 160, 210));
    useDefaultTextColorCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
    useDefaultTextColorCheckBox.setSelected(true);
    useDefaultTextColorCheckBox.setText("Use default privacy window text color");
    useDefaultTextColorCheckBox.setMaximumSize(new Dimension(300, 23));
    useDefaultTextColorCheckBox.setMinimumSize(new Dimension(300, 23));
    useDefaultTextColorCheckBox.setPreferredSize(new Dimension(300, 23));
    useDefaultTextColorCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onUseDefaultTextColorChanged(e);
      }
    });
    textColorControls.add(useDefaultTextColorCheckBox);
    textColorButton.setBackground(new Color(140, 160, 210));
    textColorButton.setMaximumSize(new Dimension(35, 20));
    textColorButton.setMinimumSize(new Dimension(35, 20));
    textColorButton.setPreferredSize(new Dimension(35, 20));
    textColorButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        pickTextColor(e);
      }
    });
    textColorControls.add(textColorButton);
    textSpacer1.setBackground(new Color(140, 160, 210));
    textSpacer1.setText("   ");
    textSpacer1.setMaximumSize(new Dimension(10, 15));
    textSpacer1.setMinimumSize(new Dimension(10, 16));
    textSpacer1.setPreferredSize(new Dimension(10, 16));
    textColorControls.add(textSpacer1);
    textSpacer2.setBackground(new Color(140, 160, 210));
    textSpacer2.setText("   ");
    textSpacer2.setMaximumSize(new Dimension(10, 15));
    textSpacer2.setMinimumSize(new Dimension(10, 15));
    textSpacer2.setPreferredSize(new Dimension(10, 15));
    textColorControls.add(textSpacer2);
    textSpacer3.setBackground(new Color(140, 160, 210));
    textSpacer3.setText("   ");
    textSpacer3.setMaximumSize(new Dimension(32767, 15));
    textSpacer3.setMinimumSize(new Dimension(10, 15));
    textSpacer3.setPreferredSize(new Dimension(10, 15));
    textColorControls.add(textSpacer3);
    textColorSection.add(textColorControls);
    this.add(textColorSection);
    // The preview area can be up to 75 pixels high. It holds a top gap row, the button row, and a
    // small bottom spacer.
    previewArea.setLayout(new BoxLayout(previewArea, BoxLayout.Y_AXIS));
    previewArea.setBackground(new Color(140, 160, 210));
    previewArea.setMaximumSize(new Dimension(32767, 75));
    previewArea.setMinimumSize(new Dimension(10, 50));
    previewArea.setPreferredSize(new Dimension(10, 60));
    previewTopRow.setLayout(new BoxLayout(previewTopRow, BoxLayout.X_AXIS));
    previewTopRow.setBackground(new Color(140, 160, 210));
    // This label has no text, so its fixed 10 by 10 size alone sets the gap above the button row.
    previewTopSpacer.setMaximumSize(new Dimension(10, 10));
    previewTopSpacer.setMinimumSize(new Dimension(10, 10));
    previewTopSpacer.setPreferredSize(new Dimension(10, 10));
    previewTopRow.add(previewTopSpacer);
    previewArea.add(previewTopRow);
    previewPanel.setLayout(new BoxLayout(previewPanel, BoxLayout.X_AXIS));
    previewPanel.setBackground(new Color(140, 160, 210));
    // A minimum width of 600 and a preferred width of 800 make this row ask for a wide panel. The
    // maximum of Integer.MAX_VALUE lets it grow without limit.
    previewPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
    previewPanel.setMinimumSize(new Dimension(600, 30));
    previewPanel.setPreferredSize(new Dimension(800, 30));
    previewLeadSpacer.setBackground(new Color(140, 160, 210));
    previewLeadSpacer.setText("   ");
    // Only this leading spacer can grow (to 32767 wide), so spare width collects to the left of
    // the button. The button therefore sits near the right edge, with the two 15 pixel spacers
    // after it leaving 30 pixels to that edge.
    previewLeadSpacer.setMaximumSize(new Dimension(32767, 15));
    previewLeadSpacer.setMinimumSize(new Dimension(15, 16));
    previewLeadSpacer.setPreferredSize(new Dimension(15, 16));
    previewPanel.add(previewLeadSpacer);
    previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
    previewButton.setLabel("Preview");
    // Clicking Preview runs onPreviewClicked.
    previewButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onPreviewClicked(e);
      }
    });
    previewPanel.add(previewButton);
    previewMidSpacer.setBackground(new Color(140, 160, 210));
    previewMidSpacer.setText("   ");
    previewMidSpacer.setMaximumSize(new Dimension(15, 15));
    previewMidSpacer.setMinimumSize(new Dimension(15, 16));
    previewMidSpacer.setPreferredSize(new Dimension(15, 16));
    previewPanel.add(previewMidSpacer);
    previewTailSpacer.setBackground(new Color(140, 160, 210));
    previewTailSpacer.setText("   ");
    previewTailSpacer.setMaximumSize(new Dimension(15, 15));
    previewTailSpacer.setMinimumSize(new Dimension(15, 16));
    previewTailSpacer.setPreferredSize(new Dimension(15, 16));
    previewPanel.add(previewTailSpacer);
    previewArea.add(previewPanel);
    bottomSpacer.setBackground(new Color(140, 160, 210));
    bottomSpacer.setMinimumSize(new Dimension(5, 5));
    bottomSpacer.setPreferredSize(new Dimension(5, 5));
    // A 5 by 5 panel under the button row adds a small gap at the bottom of the preview area.
    previewArea.add(bottomSpacer);
    this.add(previewArea);
  }

  /**
   * Walks up two levels with getParentComponent, treats the grandparent as an EAPanel and calls
   * its getDataUpdate before creating a PrivacyPolicyAction, so that panel refreshes first. If an
   * ancestor is missing or is not an EAPanel, the exception is printed and no PrivacyPolicyAction
   * is created.
   */
  private void onPreviewClicked(ActionEvent e)
  {
    try
    {
      EAPanel parent=(EAPanel) getParentComponent();
      parent=(EAPanel) parent.getParentComponent();
      parent.getDataUpdate();
      // The instance is not stored; only its construction runs here.
      new PrivacyPolicyAction();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }


  /**
   * When checked, stores "" under privacyPolicyBackgroundColor, which every reader in this panel
   * treats as the default, and hides the button. When unchecked, shows the button and refreshes
   * its icon but writes nothing. The key keeps its value until a color is picked; after an earlier
   * check that value is "", so the icon shows noColorIcon.
   */
  private void onUseDefaultBackgroundChanged(ActionEvent e) {
    try {
      if (useDefaultBackgroundCheckBox.isSelected()) {
        ProjectManager.put("privacyPolicyBackgroundColor", "");
        backgroundColorButton.setVisible(false);
      }
      else {
        backgroundColorButton.setVisible(true);
        updateBackgroundColorIcon();
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Same toggle as onUseDefaultBackgroundChanged, applied to privacyPolicyTextBackgroundColor and
   * messageBackgroundButton.
   */
  private void onUseDefaultMessageBackgroundChanged(ActionEvent e)
  {
    try
    {
      if (useDefaultMessageBackgroundCheckBox.isSelected())
      {
        ProjectManager.put("privacyPolicyTextBackgroundColor","");
        messageBackgroundButton.setVisible(false);
      }
      else
      {
        messageBackgroundButton.setVisible(true);
        updateMessageBackgroundColorIcon();
      }
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }
  }
  /**
   * Opens JLocalColorChooser preset to the stored message background color, or to white (255, 255,
   * 255) when the key is null or empty. It then stores the result as "r,g,b" and puts a
   * ColorSwatch of it on the button. For example, stored "200,100,0" splits into "200", "100" and
   * "0", which presets Color(200, 100, 0); choosing pure blue then stores "0,0,255".
   */
  private void pickMessageBackgroundColor(ActionEvent e)
  {
    Color c;
    if(ProjectManager.get("privacyPolicyTextBackgroundColor")!=null)
    {
     if(!ProjectManager.get("privacyPolicyTextBackgroundColor").equalsIgnoreCase(""))
     {
      // Callers read parts 0 to 2, so the stored string must have at least three comma-separated
      // integers.
      Object [] arr=splitColorComponents(ProjectManager.get("privacyPolicyTextBackgroundColor"));
      c = JLocalColorChooser.showDialog(this, "Color Chooser",new Color(new Integer((String)arr[0]).intValue(),
                                                        new Integer((String)arr[1]).intValue(),
                                                        new Integer((String)arr[2]).intValue())  );
      // The string is built with no spaces, so splitColorComponents and new Integer can read it
      // back without a NumberFormatException.
      ProjectManager.put("privacyPolicyTextBackgroundColor", String.valueOf(c.getRed()) + "," + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
      messageBackgroundButton.setIcon(new ColorSwatch(c));       
     }
     else
     {
      // An empty value means the default, so the chooser starts from white.
      c = JLocalColorChooser.showDialog(this, "Color Chooser",new Color(255,255,255));
      ProjectManager.put("privacyPolicyTextBackgroundColor", String.valueOf(c.getRed()) + "," + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
      messageBackgroundButton.setIcon(new ColorSwatch(c));
     }
    }
    else
    {
     // An absent key is handled the same way as the empty string.
     c = JLocalColorChooser.showDialog(this, "Color Chooser",new Color(255,255,255));
     ProjectManager.put("privacyPolicyTextBackgroundColor", String.valueOf(c.getRed()) + "," + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
     messageBackgroundButton.setIcon(new ColorSwatch(c));

    }
  }

  /**
   * Window background picker: the same preset, store and icon steps as pickMessageBackgroundColor,
   * applied to privacyPolicyBackgroundColor and backgroundColorButton.
   */
  private void pickBackgroundColor(ActionEvent e) {
    Color c;
    if(ProjectManager.get("privacyPolicyBackgroundColor") != null)
    {
      if(!ProjectManager.get("privacyPolicyBackgroundColor").equalsIgnoreCase(""))
      {
        Object[] arr = splitColorComponents(ProjectManager.get("privacyPolicyBackgroundColor"));
        c = JLocalColorChooser.showDialog(this, "Color Chooser",
                                          new Color(new Integer( (String)arr[0]).intValue(),
                                                    new Integer( (String)arr[1]).intValue(),
                                                    new Integer( (String)arr[2]).intValue()));
        ProjectManager.put("privacyPolicyBackgroundColor", String.valueOf(c.getRed()) + "," + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        backgroundColorButton.setIcon(new ColorSwatch(c));
      }
      else
      {
        c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
        ProjectManager.put("privacyPolicyBackgroundColor", String.valueOf(c.getRed()) + "," + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        backgroundColorButton.setIcon(new ColorSwatch(c));
      }
    }
    else
    {
      c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
      ProjectManager.put("privacyPolicyBackgroundColor", String.valueOf(c.getRed()) + "," + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
      backgroundColorButton.setIcon(new ColorSwatch(c));
    }
  }

  /**
   * Same toggle as onUseDefaultBackgroundChanged, applied to privacyPolicyTextColor and
   * textColorButton.
   */
  private void onUseDefaultTextColorChanged(ActionEvent e)
  {
    try
    {
      if (useDefaultTextColorCheckBox.isSelected())
      {
        ProjectManager.put("privacyPolicyTextColor","");
        textColorButton.setVisible(false);
      }
      else
      {
        textColorButton.setVisible(true);
        updateTextColorIcon();
      }
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }
  }
  /**
   * Text color picker: the same preset, store and icon steps, applied to privacyPolicyTextColor
   * and textColorButton.
   */
  private void pickTextColor(ActionEvent e)
  {
    Color c;
    if(ProjectManager.get("privacyPolicyTextColor")!=null)
    {
     if(!ProjectManager.get("privacyPolicyTextColor").equalsIgnoreCase(""))
     {
      Object [] arr=splitColorComponents(ProjectManager.get("privacyPolicyTextColor"));
      c = JLocalColorChooser.showDialog(this, "Color Chooser",new Color(new Integer((String)arr[0]).intValue(),
                                                        new Integer((String)arr[1]).intValue(),
                                                        new Integer((String)arr[2]).intValue())  );
      ProjectManager.put("privacyPolicyTextColor", String.valueOf(c.getRed()) + "," + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
      textColorButton.setIcon(new ColorSwatch(c));       
     }
     else
     {
      c = JLocalColorChooser.showDialog(this, "Color Chooser",new Color(255,255,255));
      ProjectManager.put("privacyPolicyTextColor", String.valueOf(c.getRed()) + "," + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
      textColorButton.setIcon(new ColorSwatch(c));
     }
    }
    else
    {
     c = JLocalColorChooser.showDialog(this, "Color Chooser",new Color(255,255,255));
     ProjectManager.put("privacyPolicyTextColor", String.valueOf(c.getRed()) + "," + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
     textColorButton.setIcon(new ColorSwatch(c));

    }
  }

  /**
   * Sets textColorButton's icon to a ColorSwatch of the stored text color, or to noColorIcon when
   * the key is null or empty. A malformed value, such as fewer than three parts or a non-numeric
   * part, throws inside the try. The exception is printed and the previous icon stays on the
   * button.
   */
  private void updateTextColorIcon()
  {
    try
    {
      Object [] arr;
      Color c=new Color(255,255,255);
      if(ProjectManager.get("privacyPolicyTextColor")!=null)
      {
        if(!ProjectManager.get("privacyPolicyTextColor").equalsIgnoreCase(""))
        {
          arr=splitColorComponents(ProjectManager.get("privacyPolicyTextColor"));
          c=new Color(new Integer((String)arr[0]).intValue(),
                      new Integer((String)arr[1]).intValue(),
                      new Integer((String)arr[2]).intValue());
          textColorButton.setIcon(new ColorSwatch(c));
        }
        else
        {
          textColorButton.setIcon(noColorIcon);
        }
      }
      else
      {
        textColorButton.setIcon(noColorIcon);
      }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
  }

  /**
   * Does for privacyPolicyBackgroundColor and backgroundColorButton what updateTextColorIcon does
   * for text. It is called from the constructor and whenever the default box is cleared.
   */
  private void updateBackgroundColorIcon()
  {
    try
    {
      Object [] arr;
      Color c=new Color(255,255,255);
      if(ProjectManager.get("privacyPolicyBackgroundColor")!=null)
      {
        if(!ProjectManager.get("privacyPolicyBackgroundColor").equalsIgnoreCase(""))
        {
          arr=splitColorComponents(ProjectManager.get("privacyPolicyBackgroundColor"));
          c=new Color(new Integer((String)arr[0]).intValue(),
                      new Integer((String)arr[1]).intValue(),
                      new Integer((String)arr[2]).intValue());
          backgroundColorButton.setIcon(new ColorSwatch(c));
        }
        else
        {
          backgroundColorButton.setIcon(noColorIcon);
        }
      }
      else
      {
        backgroundColorButton.setIcon(noColorIcon);
      }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
  }

  /**
   * Does the same for privacyPolicyTextBackgroundColor and messageBackgroundButton. It is called
   * from the constructor and from onUseDefaultMessageBackgroundChanged.
   */
  private void updateMessageBackgroundColorIcon()
  {
    try
    {
      Object [] arr;
      Color c=new Color(255,255,255);
      if(ProjectManager.get("privacyPolicyTextBackgroundColor")!=null)
      {
        if(!ProjectManager.get("privacyPolicyTextBackgroundColor").equalsIgnoreCase(""))
        {
          arr=splitColorComponents(ProjectManager.get("privacyPolicyTextBackgroundColor"));
          c=new Color(new Integer((String)arr[0]).intValue(),
                      new Integer((String)arr[1]).intValue(),
                      new Integer((String)arr[2]).intValue());
          messageBackgroundButton.setIcon(new ColorSwatch(c));
        }
        else
        {
          messageBackgroundButton.setIcon(noColorIcon);
        }
      }
      else
      {
        messageBackgroundButton.setIcon(noColorIcon);
      }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
  }

  // Splits a comma-separated "r,g,b" string into its parts
  private static Object [] splitColorComponents(String target)
  {
    // Collects each part before a comma, then the remainder. Tracing "12,34,56": the loop takes
    // "12" leaving "34,56", then takes "34" leaving "56", then exits, and the final add gives
    // ["12", "34", "56"].
    ArrayList a1=new ArrayList();
    String comp="";
    // Each pass drops the text up to and including the first comma, so the loop ends once no comma
    // is left.
    while(target.indexOf(",")!=-1)
    {
      comp=target.substring(0,target.indexOf(","));
      target=target.substring(target.indexOf(",")+1);
      a1.add(comp);
    }
    // The text after the last comma is always added. So an input with no comma yields one element,
    // "" yields [""], and "1,2," yields ["1", "2", ""].
    a1.add(target);
    // The elements are Strings inside an Object array, which is why callers cast each one before
    // calling new Integer.
    return a1.toArray();
  }

/**
 * Inner Icon that draws an 11 by 11 square: a black fill, then the stored color over the inner 9
 * by 9 area starting one pixel in, leaving a 1 pixel black frame. For example, drawn at x = 4, y =
 * 2, the color covers (5, 3) to (13, 11) inclusive. The color is fixed at construction, so each
 * new color needs a new swatch.
 */
class ColorSwatch implements Icon  {
  Color color;
  public ColorSwatch(Color c)  {
    color = c;
  }
  public int getIconWidth() {
    return 11;
  }
  public int getIconHeight() {
    return 11;
  }
  public void paintIcon(Component c, Graphics g, int x, int y)  {
    g.setColor(Color.black);
    // The black square covers the whole icon first, so the inner fill leaves its outer edge
    // visible as a border.
    g.fillRect(x, y, getIconWidth(), getIconHeight());
    g.setColor(color);
    // The 1 pixel offset and the width and height reduced by 2 keep one pixel of black on every
    // side.
    g.fillRect(x+1, y+1, getIconWidth()-2, getIconHeight()-2);
  }
}






}
