/*
 * Builds and drives a Swing settings panel that edits custom scrollbar options kept in the shared
 * ProjectManager store: an enabled flag, two thumb image paths and eight optional colors. The
 * constructor lays out the widgets, paints each color button's icon from the stored value, then
 * sets the checkboxes, button visibility and path fields from the store. Listeners write back
 * straight away: color buttons store a chooser pick as "r,g,b" text, default checkboxes clear a
 * color to the empty string, and image buttons store a file URL string. The fields show local
 * paths, and getDataUpdate turns typed paths back into URLs before a preview.
 */
package com.lannodor.ea.design.project.lookandfeel.scrollbars;

import com.lannodor.ea.design.common.colorchooser.JLocalColorChooser;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.filechooser.ImageFileFilter;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.preview.actions.InformationScrollbarDialogAction;
import com.lannodor.ea.design.messaging.actions.MessagingScrollbarAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The panel keeps no copy of the settings. Every read goes to ProjectManager, and a widget matches
 * the store only after setProjectData or one of the refresh methods has run. EAPanel supplies
 * getParentComponent and the getDataUpdate contract that the preview handler relies on.
 */
public class ScrollbarPanel extends EAPanel {

  ImageFileFilter imageFileFilter =
      new ImageFileFilter(new String[] {"gif", "jpg", "jpeg", "png"}, "Select an image file");
  /**
   * Both thumb-image Choose buttons share this one chooser instance, so each dialog opens in
   * whatever directory the chooser was left at by the previous use instead of starting from a
   * fresh default.
   */
  JFileChooser fileChooser = new JFileChooser();

  /**
   * Shown on a color button whenever its stored value is missing or empty. It is loaded from the
   * classpath as the panel is constructed. If the resource is absent, getResource returns null and
   * the ImageIcon constructor fails, which aborts construction of the whole panel.
   */
  private ImageIcon noColorIcon =
      new ImageIcon(this.getClass().getResource("/images/nocolor.png"));

  /**
   * Construction both builds the widgets and loads their state, so the panel shows the store as it
   * is at that moment. Later changes to the store appear only when setProjectData or a refresh
   * method runs again.
   */
  public ScrollbarPanel() {
    super();
    // Must come first: createComponents assigns every widget field, and each call below reads
    // those fields. Moved later, the refresh methods and setProjectData would meet null fields;
    // each would catch and print the failure and leave its widgets unset.
    createComponents();
    // Each of the eight refresh calls paints its color button from the stored "r,g,b" value, or
    // with the no-color icon when nothing is stored. This happens before setProjectData decides
    // which of these buttons are visible.
    refreshBgColorIcon();
    refreshFgColorIcon();
    refreshArrowBgColorIcon();
    refreshArrowShadowColorIcon();
    refreshArrowLtHighlightColorIcon();
    refreshArrowDarkShadowColorIcon();
    refreshTrackColorIcon();
    refreshTrackHighlightColorIcon();
    // Runs last so that the stored state replaces the hard-coded initial states from
    // createComponents, where every checkbox starts ticked. It sets the enabled box, the eight
    // default boxes, the visibility of the color buttons and the two path fields.
    setProjectData();
  }


  /**
   * Pushes the two thumb-image text fields back into the store. A path typed into a field is saved
   * only here; the Choose and Default buttons store their own values. A non-empty field becomes a
   * file URL string through File.toURL, and an empty field stores the empty string. saveTempNow
   * follows once after both writes. Any exception is printed and skips the rest of the try block,
   * saveTempNow included.
   */
  public synchronized void getDataUpdate() {
    try {
      // The empty-string test matches only a field that is truly empty. A field holding spaces is
      // treated as a relative file name and converted like any other path. Example: /home/u/t.png
      // is stored as file:/home/u/t.png.
      if (!thumbImageField.getText().equalsIgnoreCase("")) {
        ProjectManager.putTempNoFileWrite("sbThumbImagePath",
            (new File(thumbImageField.getText())).toURL().toString());
      } else {
        ProjectManager.putTempNoFileWrite("sbThumbImagePath", "");
      }
      if (!msgThumbImageField.getText().equalsIgnoreCase("")) {
        ProjectManager.putTempNoFileWrite("sbMsgThumbImagePath",
            (new File(msgThumbImageField.getText())).toURL().toString());
      } else {
        ProjectManager.putTempNoFileWrite("sbMsgThumbImagePath", "");
      }
      // Issued once, after both temporary writes, so the two paths are saved together. It is
      // reached only when neither conversion threw.
      ProjectManager.saveTempNow();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }


  /**
   * Copies stored settings into the widgets and writes nothing back. The work is split into two
   * independent try blocks, so a failure while restoring the flag or the paths is printed and the
   * color rows are still restored. For the colors only emptiness is checked here; the swatches
   * themselves come from the refresh methods.
   */
  public synchronized void setProjectData() {


    try {
      // process custom scrollbars enabled boolean
      if (ProjectManager.get("customScrollBarsEnabled") != null) {
        // Only the text true, in any letter case, ticks the box. False, any other text, or a
        // missing key all leave it unticked, which also overrides the tick set in
        // createComponents.
        if (ProjectManager.get("customScrollBarsEnabled").equalsIgnoreCase("true")) {
          enabledCheckBox.setSelected(true);
        } else {
          enabledCheckBox.setSelected(false);
        }
      } else {
        enabledCheckBox.setSelected(false);
      }

      // process thumb images
      if (ProjectManager.get("sbThumbImagePath") != null) {
        // The store holds a file URL string, and it is turned back into a path for display by
        // taking URL.getFile and canonicalising the result. For example, file:/home/u/../u/t.png
        // is shown as /home/u/t.png. An empty stored value and a missing key both clear the field.
        if (!ProjectManager.get("sbThumbImagePath").equalsIgnoreCase("")) {
          try {
            // A stored value that is not a valid URL, or whose path cannot be canonicalised,
            // throws here and the exception is swallowed. The field then keeps whatever text it
            // already held instead of being cleared.
            thumbImageField.setText(new File(new URL(ProjectManager.get("sbThumbImagePath"))
                .getFile()).getCanonicalPath());
          } catch (Exception fe) {
            // an invalid path leaves the field unchanged
          }
          // Scrolls the field back to its first character so the start of a long path is in view.
          // This runs even when the conversion above failed.
          thumbImageField.setCaretPosition(0);
        } else {
          thumbImageField.setText("");
        }

      } else {
        thumbImageField.setText("");
      }
      // Same URL-to-path handling as the thumb image above, applied to the message-window thumb
      // image key.
      if (ProjectManager.get("sbMsgThumbImagePath") != null) {
        if (!ProjectManager.get("sbMsgThumbImagePath").equalsIgnoreCase("")) {
          try {
            msgThumbImageField.setText(new File(new URL(ProjectManager
                .get("sbMsgThumbImagePath")).getFile()).getCanonicalPath());
          } catch (Exception fe) {
            // an invalid path leaves the field unchanged
          }
          msgThumbImageField.setCaretPosition(0);
        } else {
          msgThumbImageField.setText("");
        }

      } else {
        msgThumbImageField.setText("");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A second, separate try block that still runs when restoring the flag or the paths failed.
    // Every color row follows one rule. A non-empty stored value unticks the default checkbox and
    // shows the color button. An empty value or a missing key ticks the box and hides the button,
    // which is also what the toggle handlers do when clicked.
    try {

      // process background color
      if (ProjectManager.get("sbBackgroundColor") != null) {
        // The text is not parsed here. A malformed value such as 12,34 still unticks the box and
        // shows the button, and the bad value surfaces only when the swatch is refreshed or the
        // chooser is opened.
        if (!ProjectManager.get("sbBackgroundColor").equalsIgnoreCase("")) {
          bgDefaultCheckBox.setSelected(false);
          bgColorButton.setVisible(true);
        } else {
          bgDefaultCheckBox.setSelected(true);
          bgColorButton.setVisible(false);
        }
      } else {
        bgDefaultCheckBox.setSelected(true);
        bgColorButton.setVisible(false);
      }

      // process foreground color
      if (ProjectManager.get("sbForegroundColor") != null) {
        if (!ProjectManager.get("sbForegroundColor").equalsIgnoreCase("")) {
          fgDefaultCheckBox.setSelected(false);
          fgColorButton.setVisible(true);
        } else {
          fgDefaultCheckBox.setSelected(true);
          fgColorButton.setVisible(false);
        }
      } else {
        fgDefaultCheckBox.setSelected(true);
        fgColorButton.setVisible(false);
      }

      // process background arrow button color
      if (ProjectManager.get("sbBGArrowBtnColor") != null) {
        // Each row is tied to its store key only by the literal text repeated across
        // setProjectData, its toggle handler, its pick method and its refresh method. Renaming a
        // key such as sbBGArrowBtnColor means changing all four places.
        if (!ProjectManager.get("sbBGArrowBtnColor").equalsIgnoreCase("")) {
          arrowBgDefaultCheckBox.setSelected(false);
          arrowBgColorButton.setVisible(true);
        } else {
          arrowBgDefaultCheckBox.setSelected(true);
          arrowBgColorButton.setVisible(false);
        }
      } else {
        arrowBgDefaultCheckBox.setSelected(true);
        arrowBgColorButton.setVisible(false);
      }

      // process shadow arrow button color
      if (ProjectManager.get("sbShadowArrowBtnColor") != null) {
        if (!ProjectManager.get("sbShadowArrowBtnColor").equalsIgnoreCase("")) {
          arrowShadowDefaultCheckBox.setSelected(false);
          arrowShadowColorButton.setVisible(true);
        } else {
          arrowShadowDefaultCheckBox.setSelected(true);
          arrowShadowColorButton.setVisible(false);
        }
      } else {
        arrowShadowDefaultCheckBox.setSelected(true);
        arrowShadowColorButton.setVisible(false);
      }

      // process darkShadow arrow button color
      if (ProjectManager.get("sbDarkShadowArrowBtnColor") != null) {
        if (!ProjectManager.get("sbDarkShadowArrowBtnColor").equalsIgnoreCase("")) {
          arrowDarkShadowDefaultCheckBox.setSelected(false);
          arrowDarkShadowColorButton.setVisible(true);
        } else {
          arrowDarkShadowDefaultCheckBox.setSelected(true);
          arrowDarkShadowColorButton.setVisible(false);
        }
      } else {
        arrowDarkShadowDefaultCheckBox.setSelected(true);
        arrowDarkShadowColorButton.setVisible(false);
      }


      // process lthighlight arrow button color
      if (ProjectManager.get("sbLtHighlightArrowBtnColor") != null) {
        if (!ProjectManager.get("sbLtHighlightArrowBtnColor").equalsIgnoreCase("")) {
          arrowLtHighlightDefaultCheckBox.setSelected(false);
          arrowLtHighlightColorButton.setVisible(true);
        } else {
          arrowLtHighlightDefaultCheckBox.setSelected(true);
          arrowLtHighlightColorButton.setVisible(false);
        }
      } else {
        arrowLtHighlightDefaultCheckBox.setSelected(true);
        arrowLtHighlightColorButton.setVisible(false);
      }


      // process track color
      if (ProjectManager.get("sbTrackColor") != null) {
        // The track rows use the keys sbTrackColor and sbTrackHighlightColor. As with every color
        // row, their visibility depends only on the stored value and not on the enabled checkbox.
        if (!ProjectManager.get("sbTrackColor").equalsIgnoreCase("")) {
          trackDefaultCheckBox.setSelected(false);
          trackColorButton.setVisible(true);
        } else {
          trackDefaultCheckBox.setSelected(true);
          trackColorButton.setVisible(false);
        }
      } else {
        trackDefaultCheckBox.setSelected(true);
        trackColorButton.setVisible(false);
      }

      // process track highlight color

      if (ProjectManager.get("sbTrackHighlightColor") != null) {
        if (!ProjectManager.get("sbTrackHighlightColor").equalsIgnoreCase("")) {
          trackHighlightDefaultCheckBox.setSelected(false);
          trackHighlightColorButton.setVisible(true);
        } else {
          trackHighlightDefaultCheckBox.setSelected(true);
          trackHighlightColorButton.setVisible(false);
        }
      } else {
        trackHighlightDefaultCheckBox.setSelected(true);
        trackHighlightColorButton.setVisible(false);
      }


    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Builds the whole widget tree. The panel stacks two vertical BoxLayout sections: configPanel
   * holds one horizontal row per setting with thin spacer panels between rows, and mainPanel holds
   * the window choice and the Preview button. Fixed-size labels holding three spaces act as
   * horizontal gaps. The last label in a row often has a very large maximum width so that it takes
   * up spare width. Each listener only forwards its event to one of the callback methods below.
   */
  private void createComponents() {
    configPanel = new JPanel();
    enabledRow = new JPanel();
    enabledRowLeadLabel = new JLabel();
    enabledCheckBox = new JCheckBox();
    enabledRowTrailLabel = new JLabel();
    enabledRowSpacer = new JPanel();
    thumbRow = new JPanel();
    thumbRowLeadLabel = new JLabel();
    thumbImageLabel = new JLabel();
    thumbImageField = new JTextField();
    thumbRowChooseGapLabel = new JLabel();
    thumbChooseButton = new JButton();
    thumbRowDefaultGapLabel = new JLabel();
    thumbDefaultButton = new JButton();
    thumbRowEndLabel = new JLabel();
    thumbRowTailLabel = new JLabel();
    msgThumbRow = new JPanel();
    msgRowLeadLabel = new JLabel();
    msgThumbImageLabel = new JLabel();
    msgThumbImageField = new JTextField();
    msgRowChooseGapLabel = new JLabel();
    msgThumbChooseButton = new JButton();
    msgRowDefaultGapLabel = new JLabel();
    msgThumbDefaultButton = new JButton();
    msgRowEndLabel = new JLabel();
    msgRowTailLabel = new JLabel();
    bgColorRow = new JPanel();
    bgRowLeadLabel = new JLabel();
    bgDefaultCheckBox = new JCheckBox();
    bgColorButton = new JButton();
    bgRowGapLabel = new JLabel();
    bgRowMidLabel = new JLabel();
    bgRowTailLabel = new JLabel();
    bgRowSpacer = new JPanel();
    fgColorRow = new JPanel();
    fgRowLeadLabel = new JLabel();
    fgDefaultCheckBox = new JCheckBox();
    fgColorButton = new JButton();
    fgRowGapLabel = new JLabel();
    fgRowMidLabel = new JLabel();
    fgRowTailLabel = new JLabel();
    arrowBgRow = new JPanel();
    arrowBgSpacer = new JPanel();
    arrowBgRowLeadLabel = new JLabel();
    arrowBgDefaultCheckBox = new JCheckBox();
    arrowBgColorButton = new JButton();
    arrowBgRowGapLabel = new JLabel();
    arrowBgRowMidLabel = new JLabel();
    arrowBgRowTailLabel = new JLabel();
    arrowShadowSpacer = new JPanel();
    arrowShadowRow = new JPanel();
    arrowShadowRowLeadLabel = new JLabel();
    arrowShadowDefaultCheckBox = new JCheckBox();
    arrowShadowColorButton = new JButton();
    arrowShadowRowGapLabel = new JLabel();
    arrowShadowRowMidLabel = new JLabel();
    arrowShadowRowTailLabel = new JLabel();
    arrowDarkShadowSpacer = new JPanel();
    arrowDarkShadowRow = new JPanel();
    arrowDarkShadowRowLeadLabel = new JLabel();
    arrowDarkShadowDefaultCheckBox = new JCheckBox();
    arrowDarkShadowColorButton = new JButton();
    arrowDarkShadowRowGapLabel = new JLabel();
    arrowDarkShadowRowMidLabel = new JLabel();
    arrowDarkShadowRowTailLabel = new JLabel();
    arrowLtHighlightSpacer = new JPanel();
    arrowLtHighlightRow = new JPanel();
    arrowLtHighlightRowLeadLabel = new JLabel();
    arrowLtHighlightDefaultCheckBox = new JCheckBox();
    arrowLtHighlightColorButton = new JButton();
    arrowLtHighlightRowGapLabel = new JLabel();
    arrowLtHighlightRowMidLabel = new JLabel();
    arrowLtHighlightRowTailLabel = new JLabel();
    trackSpacer = new JPanel();
    trackRow = new JPanel();
    trackRowLeadLabel = new JLabel();
    trackDefaultCheckBox = new JCheckBox();
    trackColorButton = new JButton();
    trackRowGapLabel = new JLabel();
    trackRowMidLabel = new JLabel();
    trackRowTailLabel = new JLabel();
    trackHighlightSpacer = new JPanel();
    trackHighlightRow = new JPanel();
    trackHighlightRowLeadLabel = new JLabel();
    trackHighlightDefaultCheckBox = new JCheckBox();
    trackHighlightColorButton = new JButton();
    trackHighlightRowGapLabel = new JLabel();
    trackHighlightRowMidLabel = new JLabel();
    trackHighlightRowTailLabel = new JLabel();
    bottomConfigSpacer = new JPanel();
    mainPanel = new JPanel();
    windowRow = new JPanel();
    windowRowLeadLabel = new JLabel();
    windowRadioPanel = new JPanel();
    radioButtonsPanel = new JPanel();
    infoWindowRadio = new JRadioButton();
    messageWindowRadio = new JRadioButton();
    radioFillerPanel = new JPanel();
    previewPanel = new JPanel();
    previewButton = new JButton();
    windowRowTailLabel = new JLabel();
    bottomFiller = new JPanel();

    //======== this ========
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    // The same RGB 140,160,210 background is set on every container, label and checkbox so that no
    // default-colored patches show between widgets. A new widget needs the same call.
    setBackground(new Color(140, 160, 210));

    //======== configPanel ========
    {
      configPanel.setLayout(new BoxLayout(configPanel, BoxLayout.Y_AXIS));
      configPanel.setBackground(new Color(140, 160, 210));
      configPanel
          .setBorder(new TitledBorder(new EtchedBorder(
              new Color(198, 226, 253), new Color(96, 110, 145)),
              "Custom Scrollbars Configuration", TitledBorder.DEFAULT_JUSTIFICATION,
              TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
      // Height is pinned at 300 by equal minimum, preferred and maximum heights, so the outer
      // vertical layout never stretches this section. The rows inside add up to about 264 pixels
      // (16, then 4, 30, 30, 20, 3 and 20, six rows of 3 plus 20, and a final 3) plus the titled
      // border. A new row may need all three heights raised.
      configPanel.setMaximumSize(new Dimension(32767, 300));
      configPanel.setMinimumSize(new Dimension(10, 300));
      configPanel.setPreferredSize(new Dimension(10, 300));

      //======== enabledRow ========
      {
        enabledRow.setLayout(new BoxLayout(enabledRow, BoxLayout.X_AXIS));
        enabledRow.setBackground(new Color(140, 160, 210));

        //---- enabledRowLeadLabel ----
        enabledRowLeadLabel.setMaximumSize(new Dimension(10, 10));
        enabledRowLeadLabel.setMinimumSize(new Dimension(10, 10));
        enabledRowLeadLabel.setPreferredSize(new Dimension(10, 10));
        enabledRow.add(enabledRowLeadLabel);

        //---- enabledCheckBox ----
        enabledCheckBox.setBackground(new Color(140, 160, 210));
        enabledCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        // This tick is only a placeholder. setProjectData, called at the end of the constructor,
        // replaces it with the state read from the store.
        enabledCheckBox.setSelected(true);
        enabledCheckBox.setText("Custom Scrollbars Enabled");
        enabledCheckBox.setMaximumSize(new Dimension(190, 15));
        enabledCheckBox.setMinimumSize(new Dimension(190, 15));
        enabledCheckBox.setPreferredSize(new Dimension(190, 15));
        // Clicking the box writes the flag to the store at once through onEnabledToggled. There is
        // no separate apply step.
        enabledCheckBox.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            onEnabledToggled(e);
          }


        });
        enabledRow.add(enabledCheckBox);

        //---- enabledRowTrailLabel ----
        enabledRowTrailLabel.setBackground(new Color(140, 160, 210));
        enabledRowTrailLabel.setText("   ");
        // The very large maximum width lets this filler take all spare width in the row, which
        // keeps the checkbox against the left edge.
        enabledRowTrailLabel.setMaximumSize(new Dimension(32767, 16));
        enabledRowTrailLabel.setMinimumSize(new Dimension(10, 16));
        enabledRowTrailLabel.setPreferredSize(new Dimension(10, 16));
        enabledRow.add(enabledRowTrailLabel);
      }
      configPanel.add(enabledRow);

      //======== enabledRowSpacer ========
      {
        // An empty panel 4 pixels tall, used only for vertical spacing between rows. The spacers
        // further down work the same way at 3 pixels.
        enabledRowSpacer.setLayout(new BoxLayout(enabledRowSpacer, BoxLayout.X_AXIS));
        enabledRowSpacer.setBackground(new Color(140, 160, 210));
        enabledRowSpacer.setMaximumSize(new Dimension(32767, 4));
        enabledRowSpacer.setMinimumSize(new Dimension(5, 4));
        enabledRowSpacer.setPreferredSize(new Dimension(200, 4));
      }
      configPanel.add(enabledRowSpacer);

      //======== thumbRow ========
      {
        thumbRow.setLayout(new BoxLayout(thumbRow, BoxLayout.X_AXIS));
        thumbRow.setBackground(new Color(140, 160, 210));
        // Fixed at 30 pixels high and free to grow in width. The 600 pixel minimum leaves room for
        // the 220 pixel label, the 210 pixel minimum of the text field and the two buttons with
        // their gaps.
        thumbRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        thumbRow.setMinimumSize(new Dimension(600, 30));
        thumbRow.setPreferredSize(new Dimension(800, 30));

        //---- thumbRowLeadLabel ----
        thumbRowLeadLabel.setBackground(new Color(140, 160, 210));
        thumbRowLeadLabel.setText("   ");
        thumbRowLeadLabel.setMaximumSize(new Dimension(10, 15));
        thumbRowLeadLabel.setMinimumSize(new Dimension(10, 16));
        thumbRowLeadLabel.setPreferredSize(new Dimension(10, 16));
        thumbRow.add(thumbRowLeadLabel);

        //---- thumbImageLabel ----
        thumbImageLabel.setBackground(new Color(140, 160, 210));
        thumbImageLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        thumbImageLabel.setText("Scrollbar Thumb Image File:");
        thumbImageLabel.setMaximumSize(new Dimension(220, 15));
        thumbImageLabel.setMinimumSize(new Dimension(220, 15));
        thumbImageLabel.setPreferredSize(new Dimension(220, 15));
        thumbRow.add(thumbImageLabel);

        //---- thumbImageField ----
        thumbImageField.setBackground(new Color(204, 204, 204));
        thumbImageField.setFont(new Font("Arial", Font.PLAIN, 12));
        thumbImageField.setHorizontalAlignment(SwingConstants.LEFT);
        // The unbounded maximum width makes this field the part of the row that stretches, so a
        // wider window shows more of the path. The field is editable, and text typed into it
        // reaches the store only through getDataUpdate.
        thumbImageField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        thumbImageField.setMinimumSize(new Dimension(210, 20));
        thumbImageField.setPreferredSize(new Dimension(350, 20));
        thumbRow.add(thumbImageField);

        //---- thumbRowChooseGapLabel ----
        thumbRowChooseGapLabel.setBackground(new Color(140, 160, 210));
        thumbRowChooseGapLabel.setText("   ");
        thumbRowChooseGapLabel.setMaximumSize(new Dimension(10, 15));
        thumbRowChooseGapLabel.setMinimumSize(new Dimension(10, 16));
        thumbRowChooseGapLabel.setPreferredSize(new Dimension(10, 16));
        thumbRow.add(thumbRowChooseGapLabel);

        //---- thumbChooseButton ----
        thumbChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
        thumbChooseButton.setText("Choose...");
        // Opens the shared file chooser. On approval the store is updated at once and the field is
        // refilled from the stored URL.
        thumbChooseButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            chooseThumbImage(e);
          }


        });
        thumbRow.add(thumbChooseButton);

        //---- thumbRowDefaultGapLabel ----
        thumbRowDefaultGapLabel.setBackground(new Color(140, 160, 210));
        thumbRowDefaultGapLabel.setText("   ");
        thumbRowDefaultGapLabel.setMaximumSize(new Dimension(10, 15));
        thumbRowDefaultGapLabel.setMinimumSize(new Dimension(10, 16));
        thumbRowDefaultGapLabel.setPreferredSize(new Dimension(10, 16));
        thumbRow.add(thumbRowDefaultGapLabel);

        //---- thumbDefaultButton ----
        thumbDefaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
        thumbDefaultButton.setText("Default");
        // Points the store at the bundled thumb image under the working directory, without opening
        // any dialog.
        thumbDefaultButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            useDefaultThumbImage(e);
          }


        });
        thumbRow.add(thumbDefaultButton);

        //---- thumbRowEndLabel ----
        thumbRowEndLabel.setBackground(new Color(140, 160, 210));
        thumbRowEndLabel.setText("   ");
        // The end gap (15 pixels) and the tail gap (10 pixels) both have fixed widths here. In the
        // color rows the tail stretches, but in this row the text field takes the spare width.
        thumbRowEndLabel.setMaximumSize(new Dimension(15, 15));
        thumbRowEndLabel.setMinimumSize(new Dimension(15, 16));
        thumbRowEndLabel.setPreferredSize(new Dimension(15, 16));
        thumbRow.add(thumbRowEndLabel);

        //---- thumbRowTailLabel ----
        thumbRowTailLabel.setBackground(new Color(140, 160, 210));
        thumbRowTailLabel.setText("   ");
        thumbRowTailLabel.setMaximumSize(new Dimension(10, 15));
        thumbRowTailLabel.setMinimumSize(new Dimension(10, 16));
        thumbRowTailLabel.setPreferredSize(new Dimension(10, 16));
        thumbRow.add(thumbRowTailLabel);
      }
      configPanel.add(thumbRow);

      //======== msgThumbRow ========
      {
        msgThumbRow.setLayout(new BoxLayout(msgThumbRow, BoxLayout.X_AXIS));
        msgThumbRow.setBackground(new Color(140, 160, 210));
        msgThumbRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        msgThumbRow.setMinimumSize(new Dimension(600, 30));
        msgThumbRow.setPreferredSize(new Dimension(800, 30));

        //---- msgRowLeadLabel ----
        msgRowLeadLabel.setBackground(new Color(140, 160, 210));
        msgRowLeadLabel.setText("   ");
        msgRowLeadLabel.setMaximumSize(new Dimension(10, 15));
        msgRowLeadLabel.setMinimumSize(new Dimension(10, 16));
        msgRowLeadLabel.setPreferredSize(new Dimension(10, 16));
        msgThumbRow.add(msgRowLeadLabel);

        //---- msgThumbImageLabel ----
        msgThumbImageLabel.setBackground(new Color(140, 160, 210));
        msgThumbImageLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        msgThumbImageLabel.setText("Message Scrollbar Thumb Image File:");
        msgThumbImageLabel.setMaximumSize(new Dimension(220, 15));
        msgThumbImageLabel.setMinimumSize(new Dimension(220, 15));
        msgThumbImageLabel.setPreferredSize(new Dimension(220, 15));
        msgThumbRow.add(msgThumbImageLabel);

        //---- msgThumbImageField ----
        msgThumbImageField.setBackground(new Color(204, 204, 204));
        msgThumbImageField.setFont(new Font("Arial", Font.PLAIN, 12));
        msgThumbImageField.setHorizontalAlignment(SwingConstants.LEFT);
        msgThumbImageField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        msgThumbImageField.setMinimumSize(new Dimension(210, 20));
        msgThumbImageField.setPreferredSize(new Dimension(350, 20));
        msgThumbRow.add(msgThumbImageField);

        //---- msgRowChooseGapLabel ----
        msgRowChooseGapLabel.setBackground(new Color(140, 160, 210));
        msgRowChooseGapLabel.setText("   ");
        msgRowChooseGapLabel.setMaximumSize(new Dimension(10, 15));
        msgRowChooseGapLabel.setMinimumSize(new Dimension(10, 16));
        msgRowChooseGapLabel.setPreferredSize(new Dimension(10, 16));
        msgThumbRow.add(msgRowChooseGapLabel);

        //---- msgThumbChooseButton ----
        msgThumbChooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
        msgThumbChooseButton.setText("Choose...");
        msgThumbChooseButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            chooseMsgThumbImage(e);
          }


        });
        msgThumbRow.add(msgThumbChooseButton);

        //---- msgRowDefaultGapLabel ----
        msgRowDefaultGapLabel.setBackground(new Color(140, 160, 210));
        msgRowDefaultGapLabel.setText("   ");
        msgRowDefaultGapLabel.setMaximumSize(new Dimension(10, 15));
        msgRowDefaultGapLabel.setMinimumSize(new Dimension(10, 16));
        msgRowDefaultGapLabel.setPreferredSize(new Dimension(10, 16));
        msgThumbRow.add(msgRowDefaultGapLabel);

        //---- msgThumbDefaultButton ----
        msgThumbDefaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
        msgThumbDefaultButton.setText("Default");
        msgThumbDefaultButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            useDefaultMsgThumbImage(e);
          }


        });
        msgThumbRow.add(msgThumbDefaultButton);

        //---- msgRowEndLabel ----
        msgRowEndLabel.setBackground(new Color(140, 160, 210));
        msgRowEndLabel.setText("   ");
        msgRowEndLabel.setMaximumSize(new Dimension(15, 15));
        msgRowEndLabel.setMinimumSize(new Dimension(15, 16));
        msgRowEndLabel.setPreferredSize(new Dimension(15, 16));
        msgThumbRow.add(msgRowEndLabel);

        //---- msgRowTailLabel ----
        msgRowTailLabel.setBackground(new Color(140, 160, 210));
        msgRowTailLabel.setText("   ");
        msgRowTailLabel.setMaximumSize(new Dimension(10, 15));
        msgRowTailLabel.setMinimumSize(new Dimension(10, 16));
        msgRowTailLabel.setPreferredSize(new Dimension(10, 16));
        msgThumbRow.add(msgRowTailLabel);
      }
      configPanel.add(msgThumbRow);

      //======== bgColorRow ========
      {
        bgColorRow.setLayout(new BoxLayout(bgColorRow, BoxLayout.X_AXIS));
        bgColorRow.setBackground(new Color(140, 160, 210));
        // Every color row has the same shape: a 20-pixel lead gap, a 360-pixel default checkbox, a
        // 35 by 20 color button, two 10-pixel gaps and a stretching tail label. The seven color
        // rows after this one repeat it with their own fields and keys.
        bgColorRow.setMaximumSize(new Dimension(32767, 20));
        bgColorRow.setMinimumSize(new Dimension(5, 20));
        bgColorRow.setPreferredSize(new Dimension(200, 20));

        //---- bgRowLeadLabel ----
        bgRowLeadLabel.setBackground(new Color(140, 160, 210));
        bgRowLeadLabel.setText("   ");
        bgRowLeadLabel.setMaximumSize(new Dimension(20, 15));
        bgRowLeadLabel.setMinimumSize(new Dimension(20, 16));
        bgRowLeadLabel.setPreferredSize(new Dimension(20, 16));
        bgColorRow.add(bgRowLeadLabel);

        //---- bgDefaultCheckBox ----
        bgDefaultCheckBox.setBackground(new Color(140, 160, 210));
        bgDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        // Ticked means "use the default", which corresponds to an empty stored value and a hidden
        // color button. setProjectData replaces this initial tick.
        bgDefaultCheckBox.setSelected(true);
        bgDefaultCheckBox.setText("Use default scrollbar background color");
        bgDefaultCheckBox.setMaximumSize(new Dimension(360, 23));
        bgDefaultCheckBox.setMinimumSize(new Dimension(360, 23));
        bgDefaultCheckBox.setPreferredSize(new Dimension(360, 23));
        bgDefaultCheckBox.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            onBgDefaultToggled(e);
          }


        });
        bgColorRow.add(bgDefaultCheckBox);

        //---- bgColorButton ----
        bgColorButton.setBackground(new Color(140, 160, 210));
        bgColorButton.setMaximumSize(new Dimension(35, 20));
        bgColorButton.setMinimumSize(new Dimension(35, 20));
        bgColorButton.setPreferredSize(new Dimension(35, 20));
        // The button opens the color chooser through pickBgColor. It can only be clicked while
        // visible, and both setProjectData and onBgDefaultToggled make it visible exactly when the
        // checkbox is unticked.
        bgColorButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            pickBgColor(e);
          }


        });
        bgColorRow.add(bgColorButton);

        //---- bgRowGapLabel ----
        bgRowGapLabel.setBackground(new Color(140, 160, 210));
        bgRowGapLabel.setText("   ");
        bgRowGapLabel.setMaximumSize(new Dimension(10, 15));
        bgRowGapLabel.setMinimumSize(new Dimension(10, 16));
        bgRowGapLabel.setPreferredSize(new Dimension(10, 16));
        bgColorRow.add(bgRowGapLabel);

        //---- bgRowMidLabel ----
        bgRowMidLabel.setBackground(new Color(140, 160, 210));
        bgRowMidLabel.setText("   ");
        bgRowMidLabel.setMaximumSize(new Dimension(10, 15));
        bgRowMidLabel.setMinimumSize(new Dimension(10, 15));
        bgRowMidLabel.setPreferredSize(new Dimension(10, 15));
        bgColorRow.add(bgRowMidLabel);

        //---- bgRowTailLabel ----
        bgRowTailLabel.setBackground(new Color(140, 160, 210));
        bgRowTailLabel.setText("   ");
        // A tail filler with unbounded maximum width, so extra width collects at the right of the
        // row and the checkbox and button stay together on the left.
        bgRowTailLabel.setMaximumSize(new Dimension(32767, 15));
        bgRowTailLabel.setMinimumSize(new Dimension(10, 15));
        bgRowTailLabel.setPreferredSize(new Dimension(10, 15));
        bgColorRow.add(bgRowTailLabel);
      }
      configPanel.add(bgColorRow);

      //======== bgRowSpacer ========
      {
        bgRowSpacer.setLayout(new BoxLayout(bgRowSpacer, BoxLayout.X_AXIS));
        bgRowSpacer.setBackground(new Color(140, 160, 210));
        bgRowSpacer.setMaximumSize(new Dimension(32767, 3));
        bgRowSpacer.setMinimumSize(new Dimension(5, 3));
        bgRowSpacer.setPreferredSize(new Dimension(200, 3));
      }
      configPanel.add(bgRowSpacer);

      //======== fgColorRow ========
      {
        fgColorRow.setLayout(new BoxLayout(fgColorRow, BoxLayout.X_AXIS));
        fgColorRow.setBackground(new Color(140, 160, 210));
        fgColorRow.setMaximumSize(new Dimension(32767, 20));
        fgColorRow.setMinimumSize(new Dimension(5, 20));
        fgColorRow.setPreferredSize(new Dimension(200, 20));

        //---- fgRowLeadLabel ----
        fgRowLeadLabel.setBackground(new Color(140, 160, 210));
        fgRowLeadLabel.setText("   ");
        fgRowLeadLabel.setMaximumSize(new Dimension(20, 15));
        fgRowLeadLabel.setMinimumSize(new Dimension(20, 16));
        fgRowLeadLabel.setPreferredSize(new Dimension(20, 16));
        fgColorRow.add(fgRowLeadLabel);

        //---- fgDefaultCheckBox ----
        fgDefaultCheckBox.setBackground(new Color(140, 160, 210));
        fgDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        fgDefaultCheckBox.setSelected(true);
        fgDefaultCheckBox.setText("Use default scrollbar foreground color");
        fgDefaultCheckBox.setMaximumSize(new Dimension(360, 23));
        fgDefaultCheckBox.setMinimumSize(new Dimension(360, 23));
        fgDefaultCheckBox.setPreferredSize(new Dimension(360, 23));
        fgDefaultCheckBox.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            onFgDefaultToggled(e);
          }


        });
        fgColorRow.add(fgDefaultCheckBox);

        //---- fgColorButton ----
        fgColorButton.setBackground(new Color(140, 160, 210));
        fgColorButton.setMaximumSize(new Dimension(35, 20));
        fgColorButton.setMinimumSize(new Dimension(35, 20));
        fgColorButton.setPreferredSize(new Dimension(35, 20));
        fgColorButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            pickFgColor(e);
          }


        });
        fgColorRow.add(fgColorButton);

        //---- fgRowGapLabel ----
        fgRowGapLabel.setBackground(new Color(140, 160, 210));
        fgRowGapLabel.setText("   ");
        fgRowGapLabel.setMaximumSize(new Dimension(10, 15));
        fgRowGapLabel.setMinimumSize(new Dimension(10, 15));
        fgRowGapLabel.setPreferredSize(new Dimension(10, 15));
        fgColorRow.add(fgRowGapLabel);

        //---- fgRowMidLabel ----
        fgRowMidLabel.setBackground(new Color(140, 160, 210));
        fgRowMidLabel.setText("   ");
        fgRowMidLabel.setMaximumSize(new Dimension(10, 15));
        fgRowMidLabel.setMinimumSize(new Dimension(10, 16));
        fgRowMidLabel.setPreferredSize(new Dimension(10, 16));
        fgColorRow.add(fgRowMidLabel);

        //---- fgRowTailLabel ----
        fgRowTailLabel.setBackground(new Color(140, 160, 210));
        fgRowTailLabel.setText("   ");
        fgRowTailLabel.setMaximumSize(new Dimension(32767, 15));
        fgRowTailLabel.setMinimumSize(new Dimension(10, 15));
        fgRowTailLabel.setPreferredSize(new Dimension(10, 15));
        fgColorRow.add(fgRowTailLabel);
      }
      configPanel.add(fgColorRow);

      //======== arrowBgSpacer ========
      {
        // Unlike the background and foreground rows, each arrow and track row is preceded by its
        // own 3-pixel spacer panel, added just before the row.
        arrowBgSpacer.setLayout(new BoxLayout(arrowBgSpacer, BoxLayout.X_AXIS));
        arrowBgSpacer.setBackground(new Color(140, 160, 210));
        arrowBgSpacer.setMaximumSize(new Dimension(32767, 3));
        arrowBgSpacer.setMinimumSize(new Dimension(5, 3));
        arrowBgSpacer.setPreferredSize(new Dimension(200, 3));
      }
      configPanel.add(arrowBgSpacer);

      //======== arrowBgRow ========
      {
        arrowBgRow.setLayout(new BoxLayout(arrowBgRow, BoxLayout.X_AXIS));
        arrowBgRow.setBackground(new Color(140, 160, 210));
        arrowBgRow.setMaximumSize(new Dimension(32767, 20));
        arrowBgRow.setMinimumSize(new Dimension(5, 20));
        arrowBgRow.setPreferredSize(new Dimension(200, 20));

        //---- arrowBgRowLeadLabel ----
        arrowBgRowLeadLabel.setBackground(new Color(140, 160, 210));
        arrowBgRowLeadLabel.setText("   ");
        arrowBgRowLeadLabel.setMaximumSize(new Dimension(20, 15));
        arrowBgRowLeadLabel.setMinimumSize(new Dimension(20, 16));
        arrowBgRowLeadLabel.setPreferredSize(new Dimension(20, 16));
        arrowBgRow.add(arrowBgRowLeadLabel);

        //---- arrowBgDefaultCheckBox ----
        arrowBgDefaultCheckBox.setBackground(new Color(140, 160, 210));
        arrowBgDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        arrowBgDefaultCheckBox.setSelected(true);
        arrowBgDefaultCheckBox.setText("Use default scrollbar arrow button background color");
        arrowBgDefaultCheckBox.setMaximumSize(new Dimension(360, 23));
        arrowBgDefaultCheckBox.setMinimumSize(new Dimension(360, 23));
        arrowBgDefaultCheckBox.setPreferredSize(new Dimension(360, 23));
        arrowBgDefaultCheckBox.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            onArrowBgDefaultToggled(e);
          }


        });
        arrowBgRow.add(arrowBgDefaultCheckBox);

        //---- arrowBgColorButton ----
        arrowBgColorButton.setBackground(new Color(140, 160, 210));
        arrowBgColorButton.setMaximumSize(new Dimension(35, 20));
        arrowBgColorButton.setMinimumSize(new Dimension(35, 20));
        arrowBgColorButton.setPreferredSize(new Dimension(35, 20));
        arrowBgColorButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            pickArrowBgColor(e);
          }


        });
        arrowBgRow.add(arrowBgColorButton);

        //---- arrowBgRowGapLabel ----
        arrowBgRowGapLabel.setBackground(new Color(140, 160, 210));
        arrowBgRowGapLabel.setText("   ");
        arrowBgRowGapLabel.setMaximumSize(new Dimension(10, 15));
        arrowBgRowGapLabel.setMinimumSize(new Dimension(10, 16));
        arrowBgRowGapLabel.setPreferredSize(new Dimension(10, 16));
        arrowBgRow.add(arrowBgRowGapLabel);

        //---- arrowBgRowMidLabel ----
        arrowBgRowMidLabel.setBackground(new Color(140, 160, 210));
        arrowBgRowMidLabel.setText("   ");
        arrowBgRowMidLabel.setMaximumSize(new Dimension(10, 15));
        arrowBgRowMidLabel.setMinimumSize(new Dimension(10, 15));
        arrowBgRowMidLabel.setPreferredSize(new Dimension(10, 15));
        arrowBgRow.add(arrowBgRowMidLabel);

        //---- arrowBgRowTailLabel ----
        arrowBgRowTailLabel.setBackground(new Color(140, 160, 210));
        arrowBgRowTailLabel.setText("   ");
        arrowBgRowTailLabel.setMaximumSize(new Dimension(32767, 15));
        arrowBgRowTailLabel.setMinimumSize(new Dimension(10, 15));
        arrowBgRowTailLabel.setPreferredSize(new Dimension(10, 15));
        arrowBgRow.add(arrowBgRowTailLabel);
      }
      configPanel.add(arrowBgRow);

      //======== arrowShadowSpacer ========
      {
        arrowShadowSpacer.setLayout(new BoxLayout(arrowShadowSpacer, BoxLayout.X_AXIS));
        arrowShadowSpacer.setBackground(new Color(140, 160, 210));
        arrowShadowSpacer.setMaximumSize(new Dimension(32767, 3));
        arrowShadowSpacer.setMinimumSize(new Dimension(5, 3));
        arrowShadowSpacer.setPreferredSize(new Dimension(200, 3));
      }
      configPanel.add(arrowShadowSpacer);

      //======== arrowShadowRow ========
      {
        arrowShadowRow.setLayout(new BoxLayout(arrowShadowRow, BoxLayout.X_AXIS));
        arrowShadowRow.setBackground(new Color(140, 160, 210));
        arrowShadowRow.setMaximumSize(new Dimension(32767, 20));
        arrowShadowRow.setMinimumSize(new Dimension(5, 20));
        arrowShadowRow.setPreferredSize(new Dimension(200, 20));

        //---- arrowShadowRowLeadLabel ----
        arrowShadowRowLeadLabel.setBackground(new Color(140, 160, 210));
        arrowShadowRowLeadLabel.setText("   ");
        arrowShadowRowLeadLabel.setMaximumSize(new Dimension(20, 15));
        arrowShadowRowLeadLabel.setMinimumSize(new Dimension(20, 16));
        arrowShadowRowLeadLabel.setPreferredSize(new Dimension(20, 16));
        arrowShadowRow.add(arrowShadowRowLeadLabel);

        //---- arrowShadowDefaultCheckBox ----
        arrowShadowDefaultCheckBox.setBackground(new Color(140, 160, 210));
        arrowShadowDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        arrowShadowDefaultCheckBox.setSelected(true);
        arrowShadowDefaultCheckBox
            .setText("Use default scrollbar arrow button shadow color");
        arrowShadowDefaultCheckBox.setMaximumSize(new Dimension(360, 23));
        arrowShadowDefaultCheckBox.setMinimumSize(new Dimension(360, 23));
        arrowShadowDefaultCheckBox.setPreferredSize(new Dimension(360, 23));
        arrowShadowDefaultCheckBox.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            onArrowShadowDefaultToggled(e);
          }


        });
        arrowShadowRow.add(arrowShadowDefaultCheckBox);

        //---- arrowShadowColorButton ----
        arrowShadowColorButton.setBackground(new Color(140, 160, 210));
        arrowShadowColorButton.setMaximumSize(new Dimension(35, 20));
        arrowShadowColorButton.setMinimumSize(new Dimension(35, 20));
        arrowShadowColorButton.setPreferredSize(new Dimension(35, 20));
        arrowShadowColorButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            pickArrowShadowColor(e);
          }


        });
        arrowShadowRow.add(arrowShadowColorButton);

        //---- arrowShadowRowGapLabel ----
        arrowShadowRowGapLabel.setBackground(new Color(140, 160, 210));
        arrowShadowRowGapLabel.setText("   ");
        arrowShadowRowGapLabel.setMaximumSize(new Dimension(10, 15));
        arrowShadowRowGapLabel.setMinimumSize(new Dimension(10, 16));
        arrowShadowRowGapLabel.setPreferredSize(new Dimension(10, 16));
        arrowShadowRow.add(arrowShadowRowGapLabel);

        //---- arrowShadowRowMidLabel ----
        arrowShadowRowMidLabel.setBackground(new Color(140, 160, 210));
        arrowShadowRowMidLabel.setText("   ");
        arrowShadowRowMidLabel.setMaximumSize(new Dimension(10, 15));
        arrowShadowRowMidLabel.setMinimumSize(new Dimension(10, 15));
        arrowShadowRowMidLabel.setPreferredSize(new Dimension(10, 15));
        arrowShadowRow.add(arrowShadowRowMidLabel);

        //---- arrowShadowRowTailLabel ----
        arrowShadowRowTailLabel.setBackground(new Color(140, 160, 210));
        arrowShadowRowTailLabel.setText("   ");
        arrowShadowRowTailLabel.setMaximumSize(new Dimension(32767, 15));
        arrowShadowRowTailLabel.setMinimumSize(new Dimension(10, 15));
        arrowShadowRowTailLabel.setPreferredSize(new Dimension(10, 15));
        arrowShadowRow.add(arrowShadowRowTailLabel);
      }
      configPanel.add(arrowShadowRow);

      //======== arrowDarkShadowSpacer ========
      {
        arrowDarkShadowSpacer.setLayout(new BoxLayout(arrowDarkShadowSpacer,
            BoxLayout.X_AXIS));
        arrowDarkShadowSpacer.setBackground(new Color(140, 160, 210));
        arrowDarkShadowSpacer.setMaximumSize(new Dimension(32767, 3));
        arrowDarkShadowSpacer.setMinimumSize(new Dimension(5, 3));
        arrowDarkShadowSpacer.setPreferredSize(new Dimension(200, 3));
      }
      configPanel.add(arrowDarkShadowSpacer);

      //======== arrowDarkShadowRow ========
      {
        arrowDarkShadowRow.setLayout(new BoxLayout(arrowDarkShadowRow,
            BoxLayout.X_AXIS));
        arrowDarkShadowRow.setBackground(new Color(140, 160, 210));
        arrowDarkShadowRow.setMaximumSize(new Dimension(32767, 20));
        arrowDarkShadowRow.setMinimumSize(new Dimension(5, 20));
        arrowDarkShadowRow.setPreferredSize(new Dimension(200, 20));

        //---- arrowDarkShadowRowLeadLabel ----
        arrowDarkShadowRowLeadLabel.setBackground(new Color(140, 160, 210));
        arrowDarkShadowRowLeadLabel.setText("   ");
        arrowDarkShadowRowLeadLabel.setMaximumSize(new Dimension(20, 15));
        arrowDarkShadowRowLeadLabel.setMinimumSize(new Dimension(20, 16));
        arrowDarkShadowRowLeadLabel.setPreferredSize(new Dimension(20, 16));
        arrowDarkShadowRow.add(arrowDarkShadowRowLeadLabel);

        //---- arrowDarkShadowDefaultCheckBox ----
        arrowDarkShadowDefaultCheckBox.setBackground(new Color(140, 160, 210));
        arrowDarkShadowDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        arrowDarkShadowDefaultCheckBox.setSelected(true);
        arrowDarkShadowDefaultCheckBox
            .setText("Use default scrollbar arrow button dark shadow color");
        arrowDarkShadowDefaultCheckBox.setMaximumSize(new Dimension(360, 23));
        arrowDarkShadowDefaultCheckBox.setMinimumSize(new Dimension(360, 23));
        arrowDarkShadowDefaultCheckBox.setPreferredSize(new Dimension(360, 23));
        arrowDarkShadowDefaultCheckBox.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            onArrowDarkShadowDefaultToggled(e);
          }


        });
        arrowDarkShadowRow.add(arrowDarkShadowDefaultCheckBox);

        //---- arrowDarkShadowColorButton ----
        arrowDarkShadowColorButton.setBackground(new Color(140, 160, 210));
        arrowDarkShadowColorButton.setMaximumSize(new Dimension(35, 20));
        arrowDarkShadowColorButton.setMinimumSize(new Dimension(35, 20));
        arrowDarkShadowColorButton.setPreferredSize(new Dimension(35, 20));
        arrowDarkShadowColorButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            pickArrowDarkShadowColor(e);
          }


        });
        arrowDarkShadowRow.add(arrowDarkShadowColorButton);

        //---- arrowDarkShadowRowGapLabel ----
        arrowDarkShadowRowGapLabel.setBackground(new Color(140, 160, 210));
        arrowDarkShadowRowGapLabel.setText("   ");
        arrowDarkShadowRowGapLabel.setMaximumSize(new Dimension(10, 15));
        arrowDarkShadowRowGapLabel.setMinimumSize(new Dimension(10, 16));
        arrowDarkShadowRowGapLabel.setPreferredSize(new Dimension(10, 16));
        arrowDarkShadowRow.add(arrowDarkShadowRowGapLabel);

        //---- arrowDarkShadowRowMidLabel ----
        arrowDarkShadowRowMidLabel.setBackground(new Color(140, 160, 210));
        arrowDarkShadowRowMidLabel.setText("   ");
        arrowDarkShadowRowMidLabel.setMaximumSize(new Dimension(10, 15));
        arrowDarkShadowRowMidLabel.setMinimumSize(new Dimension(10, 15));
        arrowDarkShadowRowMidLabel.setPreferredSize(new Dimension(10, 15));
        arrowDarkShadowRow.add(arrowDarkShadowRowMidLabel);

        //---- arrowDarkShadowRowTailLabel ----
        arrowDarkShadowRowTailLabel.setBackground(new Color(140, 160, 210));
        arrowDarkShadowRowTailLabel.setText("   ");
        arrowDarkShadowRowTailLabel.setMaximumSize(new Dimension(32767, 15));
        arrowDarkShadowRowTailLabel.setMinimumSize(new Dimension(10, 15));
        arrowDarkShadowRowTailLabel.setPreferredSize(new Dimension(10, 15));
        arrowDarkShadowRow.add(arrowDarkShadowRowTailLabel);
      }
      configPanel.add(arrowDarkShadowRow);

      //======== arrowLtHighlightSpacer ========
      {
        arrowLtHighlightSpacer.setLayout(new BoxLayout(arrowLtHighlightSpacer,
            BoxLayout.X_AXIS));
        arrowLtHighlightSpacer.setBackground(new Color(140, 160, 210));
        arrowLtHighlightSpacer.setMaximumSize(new Dimension(32767, 3));
        arrowLtHighlightSpacer.setMinimumSize(new Dimension(5, 3));
        arrowLtHighlightSpacer.setPreferredSize(new Dimension(200, 3));
      }
      configPanel.add(arrowLtHighlightSpacer);

      //======== arrowLtHighlightRow ========
      {
        arrowLtHighlightRow.setLayout(new BoxLayout(arrowLtHighlightRow,
            BoxLayout.X_AXIS));
        arrowLtHighlightRow.setBackground(new Color(140, 160, 210));
        arrowLtHighlightRow.setMaximumSize(new Dimension(32767, 20));
        arrowLtHighlightRow.setMinimumSize(new Dimension(5, 20));
        arrowLtHighlightRow.setPreferredSize(new Dimension(200, 20));

        //---- arrowLtHighlightRowLeadLabel ----
        arrowLtHighlightRowLeadLabel.setBackground(new Color(140, 160, 210));
        arrowLtHighlightRowLeadLabel.setText("   ");
        arrowLtHighlightRowLeadLabel.setMaximumSize(new Dimension(20, 15));
        arrowLtHighlightRowLeadLabel.setMinimumSize(new Dimension(20, 16));
        arrowLtHighlightRowLeadLabel.setPreferredSize(new Dimension(20, 16));
        arrowLtHighlightRow.add(arrowLtHighlightRowLeadLabel);

        //---- arrowLtHighlightDefaultCheckBox ----
        arrowLtHighlightDefaultCheckBox.setBackground(new Color(140, 160, 210));
        arrowLtHighlightDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        arrowLtHighlightDefaultCheckBox.setSelected(true);
        arrowLtHighlightDefaultCheckBox
            .setText("Use default scrollbar arrow button light highlight color");
        arrowLtHighlightDefaultCheckBox.setMaximumSize(new Dimension(360, 23));
        arrowLtHighlightDefaultCheckBox.setMinimumSize(new Dimension(360, 23));
        arrowLtHighlightDefaultCheckBox.setPreferredSize(new Dimension(360, 23));
        arrowLtHighlightDefaultCheckBox.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            onArrowLtHighlightDefaultToggled(e);
          }


        });
        arrowLtHighlightRow.add(arrowLtHighlightDefaultCheckBox);

        //---- arrowLtHighlightColorButton ----
        arrowLtHighlightColorButton.setBackground(new Color(140, 160, 210));
        arrowLtHighlightColorButton.setMaximumSize(new Dimension(35, 20));
        arrowLtHighlightColorButton.setMinimumSize(new Dimension(35, 20));
        arrowLtHighlightColorButton.setPreferredSize(new Dimension(35, 20));
        arrowLtHighlightColorButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            pickArrowLtHighlightColor(e);
          }


        });
        arrowLtHighlightRow.add(arrowLtHighlightColorButton);

        //---- arrowLtHighlightRowGapLabel ----
        arrowLtHighlightRowGapLabel.setBackground(new Color(140, 160, 210));
        arrowLtHighlightRowGapLabel.setText("   ");
        arrowLtHighlightRowGapLabel.setMaximumSize(new Dimension(10, 15));
        arrowLtHighlightRowGapLabel.setMinimumSize(new Dimension(10, 16));
        arrowLtHighlightRowGapLabel.setPreferredSize(new Dimension(10, 16));
        arrowLtHighlightRow.add(arrowLtHighlightRowGapLabel);

        //---- arrowLtHighlightRowMidLabel ----
        arrowLtHighlightRowMidLabel.setBackground(new Color(140, 160, 210));
        arrowLtHighlightRowMidLabel.setText("   ");
        arrowLtHighlightRowMidLabel.setMaximumSize(new Dimension(10, 15));
        arrowLtHighlightRowMidLabel.setMinimumSize(new Dimension(10, 15));
        arrowLtHighlightRowMidLabel.setPreferredSize(new Dimension(10, 15));
        arrowLtHighlightRow.add(arrowLtHighlightRowMidLabel);

        //---- arrowLtHighlightRowTailLabel ----
        arrowLtHighlightRowTailLabel.setBackground(new Color(140, 160, 210));
        arrowLtHighlightRowTailLabel.setText("   ");
        arrowLtHighlightRowTailLabel.setMaximumSize(new Dimension(32767, 15));
        arrowLtHighlightRowTailLabel.setMinimumSize(new Dimension(10, 15));
        arrowLtHighlightRowTailLabel.setPreferredSize(new Dimension(10, 15));
        arrowLtHighlightRow.add(arrowLtHighlightRowTailLabel);
      }
      configPanel.add(arrowLtHighlightRow);

      //======== trackSpacer ========
      {
        trackSpacer.setLayout(new BoxLayout(trackSpacer, BoxLayout.X_AXIS));
        trackSpacer.setBackground(new Color(140, 160, 210));
        trackSpacer.setMaximumSize(new Dimension(32767, 3));
        trackSpacer.setMinimumSize(new Dimension(5, 3));
        trackSpacer.setPreferredSize(new Dimension(200, 3));
      }
      configPanel.add(trackSpacer);

      //======== trackRow ========
      {
        trackRow.setLayout(new BoxLayout(trackRow, BoxLayout.X_AXIS));
        trackRow.setBackground(new Color(140, 160, 210));
        trackRow.setMaximumSize(new Dimension(32767, 20));
        trackRow.setMinimumSize(new Dimension(5, 20));
        trackRow.setPreferredSize(new Dimension(200, 20));

        //---- trackRowLeadLabel ----
        trackRowLeadLabel.setBackground(new Color(140, 160, 210));
        trackRowLeadLabel.setText("   ");
        trackRowLeadLabel.setMaximumSize(new Dimension(20, 15));
        trackRowLeadLabel.setMinimumSize(new Dimension(20, 16));
        trackRowLeadLabel.setPreferredSize(new Dimension(20, 16));
        trackRow.add(trackRowLeadLabel);

        //---- trackDefaultCheckBox ----
        trackDefaultCheckBox.setBackground(new Color(140, 160, 210));
        trackDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        trackDefaultCheckBox.setSelected(true);
        trackDefaultCheckBox.setText("Use default scrollbar track color");
        trackDefaultCheckBox.setMaximumSize(new Dimension(360, 23));
        trackDefaultCheckBox.setMinimumSize(new Dimension(360, 23));
        trackDefaultCheckBox.setPreferredSize(new Dimension(360, 23));
        trackDefaultCheckBox.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            onTrackDefaultToggled(e);
          }


        });
        trackRow.add(trackDefaultCheckBox);

        //---- trackColorButton ----
        trackColorButton.setBackground(new Color(140, 160, 210));
        trackColorButton.setMaximumSize(new Dimension(35, 20));
        trackColorButton.setMinimumSize(new Dimension(35, 20));
        trackColorButton.setPreferredSize(new Dimension(35, 20));
        trackColorButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            pickTrackColor(e);
          }


        });
        trackRow.add(trackColorButton);

        //---- trackRowGapLabel ----
        trackRowGapLabel.setBackground(new Color(140, 160, 210));
        trackRowGapLabel.setText("   ");
        trackRowGapLabel.setMaximumSize(new Dimension(10, 15));
        trackRowGapLabel.setMinimumSize(new Dimension(10, 16));
        trackRowGapLabel.setPreferredSize(new Dimension(10, 16));
        trackRow.add(trackRowGapLabel);

        //---- trackRowMidLabel ----
        trackRowMidLabel.setBackground(new Color(140, 160, 210));
        trackRowMidLabel.setText("   ");
        trackRowMidLabel.setMaximumSize(new Dimension(10, 15));
        trackRowMidLabel.setMinimumSize(new Dimension(10, 15));
        trackRowMidLabel.setPreferredSize(new Dimension(10, 15));
        trackRow.add(trackRowMidLabel);

        //---- trackRowTailLabel ----
        trackRowTailLabel.setBackground(new Color(140, 160, 210));
        trackRowTailLabel.setText("   ");
        trackRowTailLabel.setMaximumSize(new Dimension(32767, 15));
        trackRowTailLabel.setMinimumSize(new Dimension(10, 15));
        trackRowTailLabel.setPreferredSize(new Dimension(10, 15));
        trackRow.add(trackRowTailLabel);
      }
      configPanel.add(trackRow);

      //======== trackHighlightSpacer ========
      {
        trackHighlightSpacer.setLayout(new BoxLayout(trackHighlightSpacer,
            BoxLayout.X_AXIS));
        trackHighlightSpacer.setBackground(new Color(140, 160, 210));
        trackHighlightSpacer.setMaximumSize(new Dimension(32767, 3));
        trackHighlightSpacer.setMinimumSize(new Dimension(5, 3));
        trackHighlightSpacer.setPreferredSize(new Dimension(200, 3));
      }
      configPanel.add(trackHighlightSpacer);

      //======== trackHighlightRow ========
      {
        trackHighlightRow.setLayout(new BoxLayout(trackHighlightRow, BoxLayout.X_AXIS));
        trackHighlightRow.setBackground(new Color(140, 160, 210));
        trackHighlightRow.setMaximumSize(new Dimension(32767, 20));
        trackHighlightRow.setMinimumSize(new Dimension(5, 20));
        trackHighlightRow.setPreferredSize(new Dimension(200, 20));

        //---- trackHighlightRowLeadLabel ----
        trackHighlightRowLeadLabel.setBackground(new Color(140, 160, 210));
        trackHighlightRowLeadLabel.setText("   ");
        trackHighlightRowLeadLabel.setMaximumSize(new Dimension(20, 15));
        trackHighlightRowLeadLabel.setMinimumSize(new Dimension(20, 16));
        trackHighlightRowLeadLabel.setPreferredSize(new Dimension(20, 16));
        trackHighlightRow.add(trackHighlightRowLeadLabel);

        //---- trackHighlightDefaultCheckBox ----
        trackHighlightDefaultCheckBox.setBackground(new Color(140, 160, 210));
        trackHighlightDefaultCheckBox.setFont(new Font("Arial", Font.PLAIN, 12));
        trackHighlightDefaultCheckBox.setSelected(true);
        trackHighlightDefaultCheckBox.setText("Use default scrollbar track highlight color");
        trackHighlightDefaultCheckBox.setMaximumSize(new Dimension(360, 23));
        trackHighlightDefaultCheckBox.setMinimumSize(new Dimension(360, 23));
        trackHighlightDefaultCheckBox.setPreferredSize(new Dimension(360, 23));
        trackHighlightDefaultCheckBox.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            onTrackHighlightDefaultToggled(e);
          }


        });
        trackHighlightRow.add(trackHighlightDefaultCheckBox);

        //---- trackHighlightColorButton ----
        trackHighlightColorButton.setBackground(new Color(140, 160, 210));
        trackHighlightColorButton.setMaximumSize(new Dimension(35, 20));
        trackHighlightColorButton.setMinimumSize(new Dimension(35, 20));
        trackHighlightColorButton.setPreferredSize(new Dimension(35, 20));
        trackHighlightColorButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
            pickTrackHighlightColor(e);
          }


        });
        trackHighlightRow.add(trackHighlightColorButton);

        //---- trackHighlightRowGapLabel ----
        trackHighlightRowGapLabel.setBackground(new Color(140, 160, 210));
        trackHighlightRowGapLabel.setText("   ");
        trackHighlightRowGapLabel.setMaximumSize(new Dimension(10, 15));
        trackHighlightRowGapLabel.setMinimumSize(new Dimension(10, 16));
        trackHighlightRowGapLabel.setPreferredSize(new Dimension(10, 16));
        trackHighlightRow.add(trackHighlightRowGapLabel);

        //---- trackHighlightRowMidLabel ----
        trackHighlightRowMidLabel.setBackground(new Color(140, 160, 210));
        trackHighlightRowMidLabel.setText("   ");
        trackHighlightRowMidLabel.setMaximumSize(new Dimension(10, 15));
        trackHighlightRowMidLabel.setMinimumSize(new Dimension(10, 15));
        trackHighlightRowMidLabel.setPreferredSize(new Dimension(10, 15));
        trackHighlightRow.add(trackHighlightRowMidLabel);

        //---- trackHighlightRowTailLabel ----
        trackHighlightRowTailLabel.setBackground(new Color(140, 160, 210));
        trackHighlightRowTailLabel.setText("   ");
        trackHighlightRowTailLabel.setMaximumSize(new Dimension(32767, 15));
        trackHighlightRowTailLabel.setMinimumSize(new Dimension(10, 15));
        trackHighlightRowTailLabel.setPreferredSize(new Dimension(10, 15));
        trackHighlightRow.add(trackHighlightRowTailLabel);
      }
      configPanel.add(trackHighlightRow);

      //======== bottomConfigSpacer ========
      {
        bottomConfigSpacer.setLayout(new BoxLayout(bottomConfigSpacer,
            BoxLayout.X_AXIS));
        bottomConfigSpacer.setBackground(new Color(140, 160, 210));
        bottomConfigSpacer.setMaximumSize(new Dimension(32767, 3));
        bottomConfigSpacer.setMinimumSize(new Dimension(5, 3));
        bottomConfigSpacer.setPreferredSize(new Dimension(200, 3));
      }
      // A final 3-pixel spacer closes the settings section before the section is added to the
      // panel.
      configPanel.add(bottomConfigSpacer);
    }
    add(configPanel);

    //======== mainPanel ========
    {
      mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
      mainPanel.setBackground(new Color(140, 160, 210));
      // Holds the window choice and the Preview button. Only the minimum and preferred heights are
      // fixed at 90 here, whereas configPanel above fixes all three.
      mainPanel.setMinimumSize(new Dimension(10, 90));
      mainPanel.setPreferredSize(new Dimension(10, 90));

      //======== windowRow ========
      {
        windowRow.setLayout(new BoxLayout(windowRow, BoxLayout.X_AXIS));
        windowRow.setBackground(new Color(140, 160, 210));
        // 46 pixels high, which fits the two stacked 23-pixel radio buttons.
        windowRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 46));
        windowRow.setMinimumSize(new Dimension(600, 46));
        windowRow.setPreferredSize(new Dimension(800, 46));

        //---- windowRowLeadLabel ----
        windowRowLeadLabel.setBackground(new Color(140, 160, 210));
        windowRowLeadLabel.setText("   ");
        windowRowLeadLabel.setMaximumSize(new Dimension(32767, 15));
        windowRowLeadLabel.setMinimumSize(new Dimension(15, 16));
        windowRowLeadLabel.setPreferredSize(new Dimension(15, 16));
        windowRow.add(windowRowLeadLabel);

        //======== windowRadioPanel ========
        {
          windowRadioPanel.setLayout(new BoxLayout(windowRadioPanel, BoxLayout.X_AXIS));
          windowRadioPanel.setBackground(new Color(140, 160, 210));
          windowRadioPanel.setMaximumSize(new Dimension(255, 46));
          windowRadioPanel.setMinimumSize(new Dimension(275, 46));
          windowRadioPanel.setPreferredSize(new Dimension(275, 46));

          //======== radioButtonsPanel ========
          {
            // A vertical layout stacks the two 188 by 23 radio buttons one above the other.
            radioButtonsPanel.setLayout(new BoxLayout(radioButtonsPanel, BoxLayout.Y_AXIS));
            radioButtonsPanel.setBackground(new Color(140, 160, 210));

            //---- infoWindowRadio ----
            infoWindowRadio.setBackground(new Color(140, 160, 210));
            infoWindowRadio.setFont(new Font("Arial", Font.PLAIN, 12));
            // The information window starts selected. The two radios are not joined in a
            // ButtonGroup, so onInfoWindowSelected and onMessageWindowSelected keep only one of
            // them selected.
            infoWindowRadio.setSelected(true);
            infoWindowRadio.setText("Information Window Scrollbar");
            infoWindowRadio.setHorizontalAlignment(SwingConstants.RIGHT);
            // The text sits to the left of the radio circle and the content is aligned right, so
            // both circles line up on the right, next to the Preview button.
            infoWindowRadio.setHorizontalTextPosition(SwingConstants.LEFT);
            infoWindowRadio.setMaximumSize(new Dimension(188, 23));
            infoWindowRadio.setMinimumSize(new Dimension(188, 23));
            infoWindowRadio.setPreferredSize(new Dimension(188, 23));
            infoWindowRadio.addActionListener(new ActionListener() {

              public void actionPerformed(ActionEvent e) {
                onInfoWindowSelected(e);
              }


            });
            radioButtonsPanel.add(infoWindowRadio);

            //---- messageWindowRadio ----
            messageWindowRadio.setBackground(new Color(140, 160, 210));
            messageWindowRadio.setFont(new Font("Arial", Font.PLAIN, 12));
            messageWindowRadio.setText("Message Window Scrollbar");
            messageWindowRadio.setHorizontalAlignment(SwingConstants.RIGHT);
            messageWindowRadio.setHorizontalTextPosition(SwingConstants.LEFT);
            messageWindowRadio.setMaximumSize(new Dimension(188, 23));
            messageWindowRadio.setMinimumSize(new Dimension(188, 23));
            messageWindowRadio.setPreferredSize(new Dimension(188, 23));
            messageWindowRadio.addActionListener(new ActionListener() {

              public void actionPerformed(ActionEvent e) {
                onMessageWindowSelected(e);
              }


            });
            radioButtonsPanel.add(messageWindowRadio);
          }
          windowRadioPanel.add(radioButtonsPanel);

          //======== radioFillerPanel ========
          {
            radioFillerPanel.setBackground(new Color(140, 160, 210));
          }
          windowRadioPanel.add(radioFillerPanel);

          //======== previewPanel ========
          {
            previewPanel.setBackground(new Color(140, 160, 210));
            // A fixed 77 by 69 holder for the Preview button. It keeps the default FlowLayout of a
            // JPanel, so the button is centred horizontally in the first line.
            previewPanel.setMaximumSize(new Dimension(77, 69));
            previewPanel.setMinimumSize(new Dimension(77, 69));
            previewPanel.setPreferredSize(new Dimension(77, 69));

            //---- previewButton ----
            previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
            previewButton.setLabel("Preview");
            // Preview acts on whichever window radio is selected; onPreviewClicked does the
            // dispatch.
            previewButton.addActionListener(new ActionListener() {

              public void actionPerformed(ActionEvent e) {
                onPreviewClicked(e);
              }


            });
            previewPanel.add(previewButton);
          }
          windowRadioPanel.add(previewPanel);
        }
        windowRow.add(windowRadioPanel);

        //---- windowRowTailLabel ----
        windowRowTailLabel.setBackground(new Color(140, 160, 210));
        windowRowTailLabel.setText("   ");
        windowRowTailLabel.setMaximumSize(new Dimension(15, 15));
        windowRowTailLabel.setMinimumSize(new Dimension(15, 16));
        windowRowTailLabel.setPreferredSize(new Dimension(15, 16));
        windowRow.add(windowRowTailLabel);
      }
      mainPanel.add(windowRow);

      //---- bottomFiller ----
      bottomFiller.setBackground(new Color(140, 160, 210));
      // A small filler at the end of the lower section that gives a 5-pixel minimum gap below the
      // window row.
      bottomFiller.setMinimumSize(new Dimension(5, 5));
      bottomFiller.setPreferredSize(new Dimension(5, 5));
      mainPanel.add(bottomFiller);
    }
    add(mainPanel);
  }


  // callbacks
  private void onMessageWindowSelected(ActionEvent e) {
    // Takes the place of a ButtonGroup. When the click has selected the message radio, the
    // information radio is cleared and the message radio is set again. When the click instead
    // unselects an already selected message radio, this changes nothing, so both radios can be
    // clear; Preview then runs neither branch.
    if (messageWindowRadio.isSelected()) {
      infoWindowRadio.setSelected(false);
      messageWindowRadio.setSelected(true);
    }
  }


  /**
   * Mirror of onMessageWindowSelected for the information radio. Selecting it clears the message
   * radio. Unselecting it with a second click leaves both radios clear.
   */
  private void onInfoWindowSelected(ActionEvent e) {
    if (infoWindowRadio.isSelected()) {
      infoWindowRadio.setSelected(true);
      messageWindowRadio.setSelected(false);
    }
  }


  /**
   * Lets the user pick the message-window thumb image. After approval, the chosen file is stored
   * as a URL string with put. The field text is then rebuilt from that stored value, not from the
   * chooser, so the field shows the same path setProjectData would derive later. Cancelling
   * changes nothing, and any exception is printed.
   */
  private void chooseMsgThumbImage(ActionEvent e) {
    try {
      if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
        ProjectManager.put("sbMsgThumbImagePath", fileChooser.getSelectedFile().toURL().toString());
        // Round trip for display: a chosen /data/img/m.png is stored as file:/data/img/m.png,
        // getFile gives /data/img/m.png, and getCanonicalPath resolves links and dot segments to
        // produce the text shown.
        msgThumbImageField.setText(new File(new URL(ProjectManager.get("sbMsgThumbImagePath"))
            .getFile()).getCanonicalPath());
        msgThumbImageField.setCaretPosition(0);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Stores the bundled message thumb image without a dialog. The working directory, from the
   * system property user.dir, becomes a file URL, and the relative image path is appended.
   * File.toURL ends a directory URL with a slash, so the stored text has a doubled slash, for
   * example file:/opt/app//lib/images/mthumb.png. The field shows the canonical
   * /opt/app/lib/images/mthumb.png. The file's existence is not checked.
   */
  private void useDefaultMsgThumbImage(ActionEvent e) {
    try {
      // Wrapping the joined text in new URL makes sure it parses before it is stored; a malformed
      // result throws into the catch below and the store is left untouched.
      ProjectManager.put("sbMsgThumbImagePath", (new URL(
          (new File(System.getProperty("user.dir"))).toURL().toString()
              + "/lib/images/mthumb.png")).toString());
      msgThumbImageField.setText(new File(new URL(ProjectManager.get("sbMsgThumbImagePath"))
          .getFile()).getCanonicalPath());
      msgThumbImageField.setCaretPosition(0);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Handles the track highlight default checkbox. Ticking stores the empty string under
   * sbTrackHighlightColor, which every reader here treats like a missing value, and hides the
   * button, so an earlier custom color is discarded. Unticking shows the button and repaints its
   * icon from the store. After a tick the store is empty, so the no-color icon stays until a color
   * is picked.
   */
  private void onTrackHighlightDefaultToggled(ActionEvent e) {
    try {
      if (trackHighlightDefaultCheckBox.isSelected()) {
        ProjectManager.put("sbTrackHighlightColor", "");
        trackHighlightColorButton.setVisible(false);
      } else {
        trackHighlightColorButton.setVisible(true);
        refreshTrackHighlightColorIcon();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Opens the chooser seeded with the stored track highlight color, or with white when the key is
   * missing or empty. The result is stored as red,green,blue in decimal and a matching swatch is
   * set on the button. Example: 12,34,56 splits into 12, 34 and 56; picking Color(200,0,5) stores
   * 200,0,5. With no try block, a stored value that has fewer than three parts, a non-number, or a
   * part outside 0 to 255 throws out of the listener.
   */
  private void pickTrackHighlightColor(ActionEvent e) {
    if (ProjectManager.get("sbTrackHighlightColor") != null) {
      if (!ProjectManager.get("sbTrackHighlightColor").equalsIgnoreCase("")) {
        // splitCommaList returns an Object[] of Strings, hence the casts. Parts after the third
        // are ignored, so 1,2,3,4 seeds the dialog with 1,2,3.
        Object[] colorTriple = splitCommaList(ProjectManager.get("sbTrackHighlightColor"));
        Color c =
            JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer(
                (String) colorTriple[0]).intValue(), new Integer((String) colorTriple[1])
                .intValue(), new Integer((String) colorTriple[2]).intValue()));

        // The stored text is rebuilt from the returned color's components, so extra parts or odd
        // formatting in the old value do not carry over.
        ProjectManager.put("sbTrackHighlightColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        trackHighlightColorButton.setIcon(new ColorSwatch(c));

      } else {
        // For an empty stored value the dialog opens on white, the same seed the outer else branch
        // uses when the key is missing.
        Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
        ProjectManager.put("sbTrackHighlightColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        trackHighlightColorButton.setIcon(new ColorSwatch(c));

      }


    } else {
      Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
      ProjectManager.put("sbTrackHighlightColor", String.valueOf(c.getRed()) + ","
          + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
      trackHighlightColorButton.setIcon(new ColorSwatch(c));

    }

  }


  /**
   * Same contract as the track highlight toggle, applied to sbTrackColor. Ticking clears the
   * stored value and hides trackColorButton. Unticking shows the button and repaints its icon from
   * the store. Exceptions are printed and do not reach the caller.
   */
  private void onTrackDefaultToggled(ActionEvent e) {
    try {
      if (trackDefaultCheckBox.isSelected()) {
        ProjectManager.put("sbTrackColor", "");
        trackColorButton.setVisible(false);
      } else {
        trackColorButton.setVisible(true);
        refreshTrackColorIcon();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Chooser for sbTrackColor with the same seeding as the other pick methods: the stored triple,
   * or white when the value is empty or missing. Whatever the dialog returns is written back as
   * r,g,b and shown as an 11-pixel swatch on trackColorButton.
   */
  private void pickTrackColor(ActionEvent e) {
    if (ProjectManager.get("sbTrackColor") != null) {
      if (!ProjectManager.get("sbTrackColor").equalsIgnoreCase("")) {
        Object[] colorTriple = splitCommaList(ProjectManager.get("sbTrackColor"));
        Color c =
            JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer(
                (String) colorTriple[0]).intValue(), new Integer((String) colorTriple[1])
                .intValue(), new Integer((String) colorTriple[2]).intValue()));

        ProjectManager.put("sbTrackColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        trackColorButton.setIcon(new ColorSwatch(c));

      } else {
        Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
        ProjectManager.put("sbTrackColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        trackColorButton.setIcon(new ColorSwatch(c));

      }


    } else {
      Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
      ProjectManager.put("sbTrackColor", String.valueOf(c.getRed()) + ","
          + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
      trackColorButton.setIcon(new ColorSwatch(c));

    }

  }


  /**
   * Ticking clears sbLtHighlightArrowBtnColor to the empty string and hides the light highlight
   * button. Unticking shows the button with an icon refreshed from the store, which is normally
   * the no-color icon because ticking emptied the value. A custom color survives only while the
   * box stays unticked.
   */
  private void onArrowLtHighlightDefaultToggled(ActionEvent e) {
    try {
      if (arrowLtHighlightDefaultCheckBox.isSelected()) {
        ProjectManager.put("sbLtHighlightArrowBtnColor", "");
        arrowLtHighlightColorButton.setVisible(false);
      } else {
        arrowLtHighlightColorButton.setVisible(true);
        refreshArrowLtHighlightColorIcon();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Light highlight chooser. When a color is stored, the dialog starts at that color; a missing or
   * empty value starts it at 255,255,255. The pick is stored and the swatch replaced directly,
   * without calling the refresh method.
   */
  private void pickArrowLtHighlightColor(ActionEvent e) {
    if (ProjectManager.get("sbLtHighlightArrowBtnColor") != null) {
      if (!ProjectManager.get("sbLtHighlightArrowBtnColor").equalsIgnoreCase("")) {
        Object[] colorTriple = splitCommaList(ProjectManager.get("sbLtHighlightArrowBtnColor"));
        Color c =
            JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer(
                (String) colorTriple[0]).intValue(), new Integer((String) colorTriple[1])
                .intValue(), new Integer((String) colorTriple[2]).intValue()));

        ProjectManager.put("sbLtHighlightArrowBtnColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        arrowLtHighlightColorButton.setIcon(new ColorSwatch(c));

      } else {
        Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
        ProjectManager.put("sbLtHighlightArrowBtnColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        arrowLtHighlightColorButton.setIcon(new ColorSwatch(c));

      }


    } else {
      Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
      ProjectManager.put("sbLtHighlightArrowBtnColor", String.valueOf(c.getRed()) + ","
          + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
      arrowLtHighlightColorButton.setIcon(new ColorSwatch(c));

    }

  }


  /**
   * Dark shadow checkbox handler. It writes with put, the same store call the pick methods use,
   * whereas the enabled flag and the paths in getDataUpdate go through putTempNoFileWrite. Errors
   * are printed.
   */
  private void onArrowDarkShadowDefaultToggled(ActionEvent e) {
    try {
      if (arrowDarkShadowDefaultCheckBox.isSelected()) {
        ProjectManager.put("sbDarkShadowArrowBtnColor", "");
        arrowDarkShadowColorButton.setVisible(false);
      } else {
        arrowDarkShadowColorButton.setVisible(true);
        refreshArrowDarkShadowColorIcon();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Dark shadow chooser. The stored triple is parsed inline, the same way
   * refreshArrowDarkShadowColorIcon parses it. The seed Color is built before showDialog is
   * called, so a malformed value throws before any dialog appears.
   */
  private void pickArrowDarkShadowColor(ActionEvent e) {
    if (ProjectManager.get("sbDarkShadowArrowBtnColor") != null) {
      if (!ProjectManager.get("sbDarkShadowArrowBtnColor").equalsIgnoreCase("")) {
        Object[] colorTriple = splitCommaList(ProjectManager.get("sbDarkShadowArrowBtnColor"));
        Color c =
            JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer(
                (String) colorTriple[0]).intValue(), new Integer((String) colorTriple[1])
                .intValue(), new Integer((String) colorTriple[2]).intValue()));

        ProjectManager.put("sbDarkShadowArrowBtnColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        arrowDarkShadowColorButton.setIcon(new ColorSwatch(c));

      } else {
        Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
        ProjectManager.put("sbDarkShadowArrowBtnColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        arrowDarkShadowColorButton.setIcon(new ColorSwatch(c));

      }


    } else {
      Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
      ProjectManager.put("sbDarkShadowArrowBtnColor", String.valueOf(c.getRed()) + ","
          + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
      arrowDarkShadowColorButton.setIcon(new ColorSwatch(c));

    }

  }


  /**
   * Arrow shadow checkbox handler. Ticked means default: the value is stored as the empty string
   * and the button is hidden, so no color can be picked. Unticking shows the button but stores
   * nothing until a color is chosen. A row that is unticked but never given a color therefore
   * still reads as default, and setProjectData will tick it again.
   */
  private void onArrowShadowDefaultToggled(ActionEvent e) {
    try {
      if (arrowShadowDefaultCheckBox.isSelected()) {
        ProjectManager.put("sbShadowArrowBtnColor", "");
        arrowShadowColorButton.setVisible(false);
      } else {
        arrowShadowColorButton.setVisible(true);
        refreshArrowShadowColorIcon();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Arrow shadow chooser. The button gets a new ColorSwatch built from the returned color
   * directly, instead of going through refreshArrowShadowColorIcon.
   */
  private void pickArrowShadowColor(ActionEvent e) {
    if (ProjectManager.get("sbShadowArrowBtnColor") != null) {
      if (!ProjectManager.get("sbShadowArrowBtnColor").equalsIgnoreCase("")) {
        Object[] colorTriple = splitCommaList(ProjectManager.get("sbShadowArrowBtnColor"));
        Color c =
            JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer(
                (String) colorTriple[0]).intValue(), new Integer((String) colorTriple[1])
                .intValue(), new Integer((String) colorTriple[2]).intValue()));

        ProjectManager.put("sbShadowArrowBtnColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        arrowShadowColorButton.setIcon(new ColorSwatch(c));

      } else {
        Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
        ProjectManager.put("sbShadowArrowBtnColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        arrowShadowColorButton.setIcon(new ColorSwatch(c));

      }


    } else {
      Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
      ProjectManager.put("sbShadowArrowBtnColor", String.valueOf(c.getRed()) + ","
          + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
      arrowShadowColorButton.setIcon(new ColorSwatch(c));

    }

  }


  /**
   * Arrow background checkbox handler, the same shape as the others. Its key sbBGArrowBtnColor is
   * shared with pickArrowBgColor, refreshArrowBgColorIcon and setProjectData.
   */
  private void onArrowBgDefaultToggled(ActionEvent e) {
    try {
      if (arrowBgDefaultCheckBox.isSelected()) {
        ProjectManager.put("sbBGArrowBtnColor", "");
        arrowBgColorButton.setVisible(false);
      } else {
        arrowBgColorButton.setVisible(true);
        refreshArrowBgColorIcon();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Arrow background chooser. The written text has no spaces, for example 0,128,255. That is the
   * format splitCommaList and the Integer parsing expect, since a part such as " 128" with a
   * leading space would not parse.
   */
  private void pickArrowBgColor(ActionEvent e) {
    if (ProjectManager.get("sbBGArrowBtnColor") != null) {
      if (!ProjectManager.get("sbBGArrowBtnColor").equalsIgnoreCase("")) {
        Object[] colorTriple = splitCommaList(ProjectManager.get("sbBGArrowBtnColor"));
        Color c =
            JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer(
                (String) colorTriple[0]).intValue(), new Integer((String) colorTriple[1])
                .intValue(), new Integer((String) colorTriple[2]).intValue()));

        ProjectManager.put("sbBGArrowBtnColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        arrowBgColorButton.setIcon(new ColorSwatch(c));

      } else {
        Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
        ProjectManager.put("sbBGArrowBtnColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        arrowBgColorButton.setIcon(new ColorSwatch(c));

      }


    } else {
      Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
      ProjectManager.put("sbBGArrowBtnColor", String.valueOf(c.getRed()) + ","
          + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
      arrowBgColorButton.setIcon(new ColorSwatch(c));

    }

  }


  /**
   * Foreground checkbox handler. Ticking is the only way in this panel to return sbForegroundColor
   * to the default after a color has been picked.
   */
  private void onFgDefaultToggled(ActionEvent e) {
    try {
      if (fgDefaultCheckBox.isSelected()) {
        ProjectManager.put("sbForegroundColor", "");
        fgColorButton.setVisible(false);
      } else {
        fgColorButton.setVisible(true);
        refreshFgColorIcon();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Foreground chooser. All three branches end the same way, writing the triple and setting the
   * swatch; they differ only in the seed color.
   */
  private void pickFgColor(ActionEvent e) {
    if (ProjectManager.get("sbForegroundColor") != null) {
      if (!ProjectManager.get("sbForegroundColor").equalsIgnoreCase("")) {
        Object[] colorTriple = splitCommaList(ProjectManager.get("sbForegroundColor"));
        Color c =
            JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer(
                (String) colorTriple[0]).intValue(), new Integer((String) colorTriple[1])
                .intValue(), new Integer((String) colorTriple[2]).intValue()));

        ProjectManager.put("sbForegroundColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        fgColorButton.setIcon(new ColorSwatch(c));

      } else {
        Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
        ProjectManager.put("sbForegroundColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        fgColorButton.setIcon(new ColorSwatch(c));

      }


    } else {
      Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
      ProjectManager.put("sbForegroundColor", String.valueOf(c.getRed()) + ","
          + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
      fgColorButton.setIcon(new ColorSwatch(c));

    }

  }


  /**
   * Background checkbox handler for sbBackgroundColor. Unticking calls refreshBgColorIcon, so the
   * newly visible button shows the current stored state instead of a swatch left over from an
   * earlier pick.
   */
  private void onBgDefaultToggled(ActionEvent e) {
    try {
      if (bgDefaultCheckBox.isSelected()) {
        ProjectManager.put("sbBackgroundColor", "");
        bgColorButton.setVisible(false);
      } else {
        bgColorButton.setVisible(true);
        refreshBgColorIcon();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Background chooser. The button can be reached only while bgDefaultCheckBox is unticked.
   * Picking a color leaves the checkbox alone, so the row stays in custom mode and setProjectData
   * will show it that way.
   */
  private void pickBgColor(ActionEvent e) {
    if (ProjectManager.get("sbBackgroundColor") != null) {
      if (!ProjectManager.get("sbBackgroundColor").equalsIgnoreCase("")) {
        Object[] colorTriple = splitCommaList(ProjectManager.get("sbBackgroundColor"));
        Color c =
            JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer(
                (String) colorTriple[0]).intValue(), new Integer((String) colorTriple[1])
                .intValue(), new Integer((String) colorTriple[2]).intValue()));

        ProjectManager.put("sbBackgroundColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        bgColorButton.setIcon(new ColorSwatch(c));

      } else {
        Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
        ProjectManager.put("sbBackgroundColor", String.valueOf(c.getRed()) + ","
            + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
        bgColorButton.setIcon(new ColorSwatch(c));

      }


    } else {
      Color c = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
      ProjectManager.put("sbBackgroundColor", String.valueOf(c.getRed()) + ","
          + String.valueOf(c.getGreen()) + "," + String.valueOf(c.getBlue()));
      bgColorButton.setIcon(new ColorSwatch(c));

    }

  }


  /**
   * Counterpart of chooseMsgThumbImage for the information window, writing sbThumbImagePath. The
   * store is written with put as soon as the dialog is approved. A later getDataUpdate re-derives
   * the same key from the field text and may replace the value with the URL of the canonical path
   * shown.
   */
  private void chooseThumbImage(ActionEvent e) {
    try {
      if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
        ProjectManager.put("sbThumbImagePath", fileChooser.getSelectedFile().toURL().toString());
        thumbImageField.setText(new File(new URL(ProjectManager.get("sbThumbImagePath"))
            .getFile()).getCanonicalPath());
        thumbImageField.setCaretPosition(0);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Same construction as useDefaultMsgThumbImage, using lib/images/thumb.png. With a working
   * directory of /opt/app, the field then shows /opt/app/lib/images/thumb.png.
   */
  private void useDefaultThumbImage(ActionEvent e) {
    try {
      ProjectManager.put("sbThumbImagePath", (new URL(
          (new File(System.getProperty("user.dir"))).toURL().toString()
              + "/lib/images/thumb.png")).toString());
      thumbImageField.setText(new File(new URL(ProjectManager.get("sbThumbImagePath")).getFile())
          .getCanonicalPath());
      thumbImageField.setCaretPosition(0);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Writes the flag as the text true or false through putTempNoFileWrite, the same call
   * getDataUpdate uses for the paths. setProjectData reads it back ignoring case. Any exception
   * here is dropped without being printed, unlike in the other handlers.
   */
  private void onEnabledToggled(ActionEvent e) {
    try {
      if (enabledCheckBox.isSelected()) {
        ProjectManager.putTempNoFileWrite("customScrollBarsEnabled", "true");
      } else {
        ProjectManager.putTempNoFileWrite("customScrollBarsEnabled", "false");
      }
    } catch (Exception ex) {
    }
  }


  private void noOpActionOne(ActionEvent e) {

  }


  private void noOpActionTwo(ActionEvent e) {

  }


  private void noOpActionThree(ActionEvent e) {

  }


  /**
   * Before either preview, getDataUpdate is called on the component returned by
   * getParentComponent, cast to EAPanel, so its pending field values reach the store first. Then
   * the action for the selected window is constructed. If neither radio is selected nothing
   * happens. Any exception, including a failed cast, is swallowed without output.
   */
  private void onPreviewClicked(ActionEvent e) {
    try {
      if (infoWindowRadio.isSelected()) {

        ((EAPanel) getParentComponent()).getDataUpdate();
        // Constructed only for its effect; the reference is discarded immediately.
        new InformationScrollbarDialogAction();
      } else if (messageWindowRadio.isSelected()) {
        ((EAPanel) getParentComponent()).getDataUpdate();
        new MessagingScrollbarAction();
      }
    } catch (Exception ex) {

    }
  }


  private void onUnusedFocusLost(FocusEvent e) {
  }


  // end callbacks

  // utility functions
  private void refreshBgColorIcon() {
    // Sets bgColorButton's icon from sbBackgroundColor. A stored r,g,b triple gives an 11 by 11
    // swatch of that color; an empty or missing value gives the no-color icon. A value that fails
    // to parse, such as 12,34 (two parts) or 300,0,0 (outside 0 to 255), throws inside the try, is
    // printed, and leaves the icon as it was. The white starting color is never shown.
    try {
      Color c = new Color(255, 255, 255);
      if (ProjectManager.get("sbBackgroundColor") != null) {
        if (!ProjectManager.get("sbBackgroundColor").equalsIgnoreCase("")) {
          Object[] colorTriple = splitCommaList(ProjectManager.get("sbBackgroundColor"));
          c =
              new Color(new Integer((String) colorTriple[0]).intValue(), new Integer(
                  (String) colorTriple[1]).intValue(), new Integer((String) colorTriple[2])
                  .intValue());
          bgColorButton.setIcon(new ColorSwatch(c));
        } else {
          bgColorButton.setIcon(noColorIcon);
        }
      } else {
        bgColorButton.setIcon(noColorIcon);
      }



    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Foreground counterpart of refreshBgColorIcon, reading sbForegroundColor into fgColorButton's
   * icon. It is called from the constructor and whenever the foreground default box is unticked.
   */
  private void refreshFgColorIcon() {
    try {
      Color c = new Color(255, 255, 255);
      if (ProjectManager.get("sbForegroundColor") != null) {
        if (!ProjectManager.get("sbForegroundColor").equalsIgnoreCase("")) {
          Object[] colorTriple = splitCommaList(ProjectManager.get("sbForegroundColor"));
          c =
              new Color(new Integer((String) colorTriple[0]).intValue(), new Integer(
                  (String) colorTriple[1]).intValue(), new Integer((String) colorTriple[2])
                  .intValue());
          fgColorButton.setIcon(new ColorSwatch(c));
        } else {
          fgColorButton.setIcon(noColorIcon);
        }
      } else {
        fgColorButton.setIcon(noColorIcon);
      }



    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Paints arrowBgColorButton from sbBGArrowBtnColor using the same rules: a parsed triple gives a
   * swatch, an empty or missing value gives the no-color icon, and a parse failure is printed with
   * the old icon kept.
   */
  private void refreshArrowBgColorIcon() {
    try {
      Color c = new Color(255, 255, 255);
      if (ProjectManager.get("sbBGArrowBtnColor") != null) {
        if (!ProjectManager.get("sbBGArrowBtnColor").equalsIgnoreCase("")) {
          Object[] colorTriple = splitCommaList(ProjectManager.get("sbBGArrowBtnColor"));
          c =
              new Color(new Integer((String) colorTriple[0]).intValue(), new Integer(
                  (String) colorTriple[1]).intValue(), new Integer((String) colorTriple[2])
                  .intValue());
          arrowBgColorButton.setIcon(new ColorSwatch(c));
        } else {
          arrowBgColorButton.setIcon(noColorIcon);
        }
      } else {
        arrowBgColorButton.setIcon(noColorIcon);
      }



    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Arrow shadow version. In this panel, sbShadowArrowBtnColor is read only here, in
   * setProjectData and in pickArrowShadowColor, so the key text must match in all three.
   */
  private void refreshArrowShadowColorIcon() {
    try {
      Color c = new Color(255, 255, 255);
      if (ProjectManager.get("sbShadowArrowBtnColor") != null) {
        if (!ProjectManager.get("sbShadowArrowBtnColor").equalsIgnoreCase("")) {
          Object[] colorTriple = splitCommaList(ProjectManager.get("sbShadowArrowBtnColor"));
          c =
              new Color(new Integer((String) colorTriple[0]).intValue(), new Integer(
                  (String) colorTriple[1]).intValue(), new Integer((String) colorTriple[2])
                  .intValue());
          arrowShadowColorButton.setIcon(new ColorSwatch(c));
        } else {
          arrowShadowColorButton.setIcon(noColorIcon);
        }
      } else {
        arrowShadowColorButton.setIcon(noColorIcon);
      }



    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Light highlight version for arrowLtHighlightColorButton. A stored value such as 255,255,224
   * yields a pale swatch inside the black border.
   */
  private void refreshArrowLtHighlightColorIcon() {
    try {
      Color c = new Color(255, 255, 255);
      if (ProjectManager.get("sbLtHighlightArrowBtnColor") != null) {
        if (!ProjectManager.get("sbLtHighlightArrowBtnColor").equalsIgnoreCase("")) {
          Object[] colorTriple = splitCommaList(ProjectManager.get("sbLtHighlightArrowBtnColor"));
          c =
              new Color(new Integer((String) colorTriple[0]).intValue(), new Integer(
                  (String) colorTriple[1]).intValue(), new Integer((String) colorTriple[2])
                  .intValue());
          arrowLtHighlightColorButton.setIcon(new ColorSwatch(c));
        } else {
          arrowLtHighlightColorButton.setIcon(noColorIcon);
        }
      } else {
        arrowLtHighlightColorButton.setIcon(noColorIcon);
      }



    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Dark shadow version. It runs from the constructor and from onArrowDarkShadowDefaultToggled.
   * The pick method sets the swatch itself and does not call it.
   */
  private void refreshArrowDarkShadowColorIcon() {
    try {
      Color c = new Color(255, 255, 255);
      if (ProjectManager.get("sbDarkShadowArrowBtnColor") != null) {
        if (!ProjectManager.get("sbDarkShadowArrowBtnColor").equalsIgnoreCase("")) {
          Object[] colorTriple = splitCommaList(ProjectManager.get("sbDarkShadowArrowBtnColor"));
          c =
              new Color(new Integer((String) colorTriple[0]).intValue(), new Integer(
                  (String) colorTriple[1]).intValue(), new Integer((String) colorTriple[2])
                  .intValue());
          arrowDarkShadowColorButton.setIcon(new ColorSwatch(c));
        } else {
          arrowDarkShadowColorButton.setIcon(noColorIcon);
        }
      } else {
        arrowDarkShadowColorButton.setIcon(noColorIcon);
      }



    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Track version. After onTrackDefaultToggled has ticked and then unticked the box, the stored
   * value is empty and this method shows the no-color icon.
   */
  private void refreshTrackColorIcon() {
    try {
      Color c = new Color(255, 255, 255);
      if (ProjectManager.get("sbTrackColor") != null) {
        if (!ProjectManager.get("sbTrackColor").equalsIgnoreCase("")) {
          Object[] colorTriple = splitCommaList(ProjectManager.get("sbTrackColor"));
          c =
              new Color(new Integer((String) colorTriple[0]).intValue(), new Integer(
                  (String) colorTriple[1]).intValue(), new Integer((String) colorTriple[2])
                  .intValue());
          trackColorButton.setIcon(new ColorSwatch(c));
        } else {
          trackColorButton.setIcon(noColorIcon);
        }
      } else {
        trackColorButton.setIcon(noColorIcon);
      }



    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Track highlight version, the last of the eight icon refreshers. All eight have the same shape,
   * so a change to the parsing rules has to be made in each of them.
   */
  private void refreshTrackHighlightColorIcon() {
    try {
      Color c = new Color(255, 255, 255);
      if (ProjectManager.get("sbTrackHighlightColor") != null) {
        if (!ProjectManager.get("sbTrackHighlightColor").equalsIgnoreCase("")) {
          Object[] colorTriple = splitCommaList(ProjectManager.get("sbTrackHighlightColor"));
          c =
              new Color(new Integer((String) colorTriple[0]).intValue(), new Integer(
                  (String) colorTriple[1]).intValue(), new Integer((String) colorTriple[2])
                  .intValue());
          trackHighlightColorButton.setIcon(new ColorSwatch(c));
        } else {
          trackHighlightColorButton.setIcon(noColorIcon);
        }
      } else {
        trackHighlightColorButton.setIcon(noColorIcon);
      }



    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Splits a string at every comma, keeping empty pieces, and returns the pieces as an Object[] of
   * Strings. Trace for 12,34,56: the loop takes 12 and leaves 34,56, then takes 34 and leaves 56,
   * then stops because no comma remains, and 56 is added after the loop. The result has one more
   * element than there are commas. An empty string gives one empty piece, 1,2, ends with an empty
   * piece, and a null argument throws.
   */
  private static Object[] splitCommaList(String s) {
    ArrayList r = new ArrayList();
    String transfer = "";
    // Each pass finds the first remaining comma, keeps the text before it and drops that text and
    // the comma from s, so the loop ends once s has no commas left.
    while (s.indexOf(",") != -1) {
      transfer = s.substring(0, s.indexOf(","));
      s = s.substring(s.indexOf(",") + 1);
      r.add(transfer);
    }
    // The text after the last comma, or the whole string when there was no comma, is always added,
    // so the returned array is never empty.
    r.add(s);
    return r.toArray();
  }


  // end utility functions

  // inner class Icon objects
  class ColorSwatch implements Icon {
    /**
     * Icon drawn on the color buttons. The color is fixed when the swatch is constructed, so
     * showing a new color means setting a new swatch, which is what every pick and refresh method
     * does.
     */
    Color color;


    public ColorSwatch(Color c) {
      super();
      color = c;
    }


    /**
     * Width and height are both 11 pixels, and paintIcon draws only inside that square at the
     * given position.
     */
    public int getIconWidth() {
      return 11;
    }


    public int getIconHeight() {
      return 11;
    }


    public void paintIcon(Component c, Graphics g, int x, int y) {
      g.setColor(Color.black);
      // A full 11 by 11 black square is filled first. The color then covers the inner 9 by 9,
      // leaving a one-pixel black border around it whatever the color is.
      g.fillRect(x, y, getIconWidth(), getIconHeight());
      g.setColor(color);
      g.fillRect(x + 1, y + 1, getIconWidth() - 2, getIconHeight() - 2);
    }
  }


  // end inner class Icon objects

  // UI fields
  private javax.swing.JPanel configPanel;
  private javax.swing.JPanel enabledRow;
  private javax.swing.JLabel enabledRowLeadLabel;
  private javax.swing.JLabel enabledRowTrailLabel;
  private javax.swing.JCheckBox enabledCheckBox;
  private javax.swing.JPanel enabledRowSpacer;
  private javax.swing.JPanel thumbRow;
  private javax.swing.JLabel thumbRowLeadLabel;
  private javax.swing.JLabel thumbImageLabel;
  /**
   * Shows the information-window thumb image as a canonical local path, while the store keeps a
   * file URL. setProjectData and the two thumb buttons fill it, and getDataUpdate converts its
   * text back.
   */
  private javax.swing.JTextField thumbImageField;
  private javax.swing.JLabel thumbRowChooseGapLabel;
  private javax.swing.JButton thumbChooseButton;
  private javax.swing.JLabel thumbRowDefaultGapLabel;
  private javax.swing.JButton thumbDefaultButton;
  private javax.swing.JLabel thumbRowEndLabel;
  private javax.swing.JLabel thumbRowTailLabel;
  private javax.swing.JPanel msgThumbRow;
  private javax.swing.JLabel msgRowLeadLabel;
  private javax.swing.JLabel msgThumbImageLabel;
  /**
   * Message-window counterpart of thumbImageField, backed by the key sbMsgThumbImagePath and
   * converted the same way in both directions.
   */
  private javax.swing.JTextField msgThumbImageField;
  private javax.swing.JLabel msgRowChooseGapLabel;
  private javax.swing.JButton msgThumbChooseButton;
  private javax.swing.JLabel msgRowDefaultGapLabel;
  private javax.swing.JButton msgThumbDefaultButton;
  private javax.swing.JLabel msgRowEndLabel;
  private javax.swing.JLabel msgRowTailLabel;
  private javax.swing.JPanel bgColorRow;
  private javax.swing.JLabel bgRowLeadLabel;
  private javax.swing.JCheckBox bgDefaultCheckBox;
  private javax.swing.JButton bgColorButton;
  private javax.swing.JLabel bgRowGapLabel;
  private javax.swing.JLabel bgRowMidLabel;
  private javax.swing.JLabel bgRowTailLabel;
  private javax.swing.JPanel bgRowSpacer;
  private javax.swing.JPanel fgColorRow;
  private javax.swing.JLabel fgRowLeadLabel;
  private javax.swing.JCheckBox fgDefaultCheckBox;
  private javax.swing.JButton fgColorButton;
  private javax.swing.JLabel fgRowGapLabel;
  private javax.swing.JLabel fgRowMidLabel;
  private javax.swing.JLabel fgRowTailLabel;
  private javax.swing.JPanel arrowBgRow;
  private javax.swing.JPanel arrowBgSpacer;
  private javax.swing.JLabel arrowBgRowLeadLabel;
  private javax.swing.JCheckBox arrowBgDefaultCheckBox;
  private javax.swing.JButton arrowBgColorButton;
  private javax.swing.JLabel arrowBgRowGapLabel;
  private javax.swing.JLabel arrowBgRowMidLabel;
  private javax.swing.JLabel arrowBgRowTailLabel;
  private javax.swing.JPanel arrowShadowSpacer;
  private javax.swing.JPanel arrowShadowRow;
  private javax.swing.JLabel arrowShadowRowLeadLabel;
  private javax.swing.JCheckBox arrowShadowDefaultCheckBox;
  private javax.swing.JButton arrowShadowColorButton;
  private javax.swing.JLabel arrowShadowRowGapLabel;
  private javax.swing.JLabel arrowShadowRowMidLabel;
  private javax.swing.JLabel arrowShadowRowTailLabel;
  private javax.swing.JPanel arrowDarkShadowSpacer;
  private javax.swing.JPanel arrowDarkShadowRow;
  private javax.swing.JLabel arrowDarkShadowRowLeadLabel;
  private javax.swing.JCheckBox arrowDarkShadowDefaultCheckBox;
  private javax.swing.JButton arrowDarkShadowColorButton;
  private javax.swing.JLabel arrowDarkShadowRowGapLabel;
  private javax.swing.JLabel arrowDarkShadowRowMidLabel;
  private javax.swing.JLabel arrowDarkShadowRowTailLabel;
  private javax.swing.JPanel arrowLtHighlightSpacer;
  private javax.swing.JPanel arrowLtHighlightRow;
  private javax.swing.JLabel arrowLtHighlightRowLeadLabel;
  private javax.swing.JCheckBox arrowLtHighlightDefaultCheckBox;
  private javax.swing.JButton arrowLtHighlightColorButton;
  private javax.swing.JLabel arrowLtHighlightRowGapLabel;
  private javax.swing.JLabel arrowLtHighlightRowMidLabel;
  private javax.swing.JLabel arrowLtHighlightRowTailLabel;
  private javax.swing.JPanel trackSpacer;
  private javax.swing.JPanel trackRow;
  private javax.swing.JLabel trackRowLeadLabel;
  private javax.swing.JCheckBox trackDefaultCheckBox;
  private javax.swing.JButton trackColorButton;
  private javax.swing.JLabel trackRowGapLabel;
  private javax.swing.JLabel trackRowMidLabel;
  private javax.swing.JLabel trackRowTailLabel;
  private javax.swing.JPanel trackHighlightSpacer;
  private javax.swing.JPanel trackHighlightRow;
  private javax.swing.JLabel trackHighlightRowLeadLabel;
  private javax.swing.JCheckBox trackHighlightDefaultCheckBox;
  private javax.swing.JButton trackHighlightColorButton;
  private javax.swing.JLabel trackHighlightRowGapLabel;
  private javax.swing.JLabel trackHighlightRowMidLabel;
  private javax.swing.JLabel trackHighlightRowTailLabel;
  private javax.swing.JPanel bottomConfigSpacer;
  private javax.swing.JPanel mainPanel;
  private javax.swing.JPanel windowRow;
  private javax.swing.JLabel windowRowLeadLabel;
  private javax.swing.JPanel windowRadioPanel;
  private javax.swing.JPanel radioButtonsPanel;
  private javax.swing.JRadioButton infoWindowRadio;
  private javax.swing.JRadioButton messageWindowRadio;
  private javax.swing.JPanel radioFillerPanel;
  private javax.swing.JPanel previewPanel;
  private javax.swing.JButton previewButton;
  private javax.swing.JLabel windowRowTailLabel;
  private javax.swing.JPanel bottomFiller;
  // end UI fields
}
