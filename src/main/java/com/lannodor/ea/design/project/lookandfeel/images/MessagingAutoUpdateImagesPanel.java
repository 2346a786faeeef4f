/*
 * Lets the user pick the header image shown on the messaging and automatic update windows, and
 * saves it in the project under the key msgHeaderImgPath. The key holds a file URL string, while
 * the text field shows the matching canonical file path. setProjectData turns the stored URL into
 * a path for display, and getDataUpdate turns the field text back into a URL and saves it. The
 * Choose and Default buttons write the key and then refresh the field. Preview first asks the
 * panel two levels up to save its data, then builds the messaging or auto-update action, depending
 * on which radio button is on.
 */
package com.lannodor.ea.design.project.lookandfeel.images;

import com.lannodor.ea.design.autoupdate.actions.AutoUpdateAction;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.filechooser.ImageFileFilter;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.messaging.actions.MessagingAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class MessagingAutoUpdateImagesPanel
extends EAPanel {
/**
 * Set as the active filter on fileChooser in the constructor, so the open dialog starts out
 * limited to these four extensions.
 */
ImageFileFilter imageFilter = new ImageFileFilter(new String[] {
  "gif", "jpg", "jpeg", "png" }, "Select an image file");

JFileChooser fileChooser = new JFileChooser();
/**
 * Loaded from the classpath as soon as the panel is built, before the constructor body runs.
 */
private ImageIcon noColorIcon = new ImageIcon(getClass().getResource(
    "/images/nocolor.png"));
private JLabel sizeHintLabel;
private JPanel hintPanel;
private JLabel hintSpacer;
private JButton previewButton;
private JPanel fileRowPanel;
private JPanel optionsRowPanel;
private JPanel headerPanel;
private JPanel contentPanel;
private JButton chooseButton;
private JButton defaultButton;
private JPanel bottomSpacerPanel;
private JPanel headerSpacerPanel;
private JPanel radioPanel;
private JPanel radioButtonsPanel;
private JPanel previewPanel;
private JPanel rightFillerPanel;
private JLabel fileLabel;
private JLabel leftSpacer;
private JLabel trailingFileSpacer;
private JLabel fileSpacer;
private JLabel chooseSpacer;
private JLabel defaultSpacer;
private JLabel optionsTrailingSpacer;
private JLabel optionsLeadingSpacer;
private JRadioButton messageFormRadio;
private JRadioButton autoUpdateRadio;
private JTextField pathField;

/**
 * buildComponents must run before setProjectData, because pathField is null until buildComponents
 * creates it.
 */
public MessagingAutoUpdateImagesPanel() {
  super();
  buildComponents();
  fileChooser.addChoosableFileFilter(imageFilter);
  fileChooser.setFileFilter(imageFilter);
  setProjectData();
}

/**
 * Saves the field's current text to the project as a file URL, or as an empty string when the
 * field is empty. A failed conversion is printed and skipped, and saveTempNow still runs.
 */
public synchronized void getDataUpdate() {
try {
        try
        {
        // Comparing to "" ignoring case is just an emptiness test. For example, the text
        // /home/u/h.png becomes file:/home/u/h.png through File.toURL.
        if (!pathField.getText().equalsIgnoreCase(""))
             ProjectManager.putTempNoFileWrite("msgHeaderImgPath",
               new File(pathField.getText()).toURL().toString());
        else
        {
           ProjectManager.putTempNoFileWrite("msgHeaderImgPath","");
        }
        } catch (Exception e) {
             e.printStackTrace();     
        }

        // Sits outside the inner try, so whatever putTempNoFileWrite has stored gets flushed even
        // if the URL conversion threw.
        ProjectManager.saveTempNow();


   } catch (Exception e) {
        e.printStackTrace();
   }
}

/**
 * Fills pathField from the stored key. A null or empty value clears the field; otherwise the URL's
 * file part is shown as a canonical path.
 */
public synchronized void setProjectData() {
try {
  try {
    if (ProjectManager.get("msgHeaderImgPath") != null) {
      if (!ProjectManager.get("msgHeaderImgPath").equalsIgnoreCase("")) {
        try{
                // Example: file:/home/u/h.png gives URL.getFile() /home/u/h.png, which is then
                // resolved to a canonical path. If this throws, the error is swallowed and the
                // field keeps its earlier text.
                pathField.setText(new File(new URL(ProjectManager.get(
                    "msgHeaderImgPath")).getFile()).getCanonicalPath());
        } catch (Exception err) {}
                // Scrolls a long path back to its start, so the beginning of the path is visible
                // rather than its end.
                pathField.setCaretPosition(0);
      } else {
         pathField.setText("");
      }
    } else {
        pathField.setText("");
    }
  } catch (Exception e) {
    e.printStackTrace();
  }
} catch (Exception e) {
  e.printStackTrace();
}

}

/**
 * Builds the whole component tree. Two vertical sections go onto this panel: a titled header
 * section with a size hint and a file row, and a content section with the form radio buttons and
 * the Preview button. Every panel and label uses the same 0x8ca0d2 background.
 */
private void buildComponents() {
    headerPanel = new JPanel();
    hintPanel = new JPanel();
    hintSpacer = new JLabel();
    sizeHintLabel = new JLabel();
    fileRowPanel = new JPanel();
    leftSpacer = new JLabel();
    fileLabel = new JLabel();
    pathField = new JTextField();
    fileSpacer = new JLabel();
    chooseButton = new JButton();
    chooseSpacer = new JLabel();
    defaultButton = new JButton();
    defaultSpacer = new JLabel();
    trailingFileSpacer = new JLabel();
    headerSpacerPanel = new JPanel();
    contentPanel = new JPanel();
    optionsRowPanel = new JPanel();
    optionsLeadingSpacer = new JLabel();
    radioPanel = new JPanel();
    radioButtonsPanel = new JPanel();
    messageFormRadio = new JRadioButton();
    autoUpdateRadio = new JRadioButton();
    rightFillerPanel = new JPanel();
    previewPanel = new JPanel();
    previewButton = new JButton();
    optionsTrailingSpacer = new JLabel();
    bottomSpacerPanel = new JPanel();

    // A vertical BoxLayout stacks headerPanel above contentPanel, and each is capped in height by
    // its maximum size.
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBackground(new Color(0x8ca0d2));
    headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.Y_AXIS));
    headerPanel.setBackground(new Color(0x8ca0d2));
    headerPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(0xc6e2fd),
        new Color(0x606e91)), "Messaging and Automatic Update Window Header Image",
                                           TitledBorder.DEFAULT_JUSTIFICATION,
                                           TitledBorder.DEFAULT_POSITION,
                                           new Font("Arial", Font.BOLD, 12)));
    // Minimum, preferred and maximum heights are all 78, so BoxLayout keeps the header section at
    // a fixed height while its width stretches.
    headerPanel.setMaximumSize(new Dimension(32767, 78));
    headerPanel.setMinimumSize(new Dimension(10, 78));
    headerPanel.setPreferredSize(new Dimension(10, 78));
    hintPanel.setLayout(new BoxLayout(hintPanel, BoxLayout.X_AXIS));
    hintPanel.setBackground(new Color(0x8ca0d2));
    hintSpacer.setMaximumSize(new Dimension(10, 10));
    hintSpacer.setMinimumSize(new Dimension(10, 10));
    hintSpacer.setPreferredSize(new Dimension(10, 10));

    hintPanel.add(hintSpacer);

    sizeHintLabel.setFont(new Font("Arial", Font.PLAIN, 12));
    sizeHintLabel.setText(
        "The maximum header image size is 330 pixels wide by 30 pixels high (default 205wx21h).");
    sizeHintLabel.setMaximumSize(new Dimension(32767, 15));

    hintPanel.add(sizeHintLabel);

    headerPanel.add(hintPanel);

    fileRowPanel.setLayout(new BoxLayout(fileRowPanel, BoxLayout.X_AXIS));
    fileRowPanel.setBackground(new Color(0x8ca0d2));
    fileRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
    fileRowPanel.setMinimumSize(new Dimension(600, 30));
    fileRowPanel.setPreferredSize(new Dimension(800, 30));
    leftSpacer.setBackground(new Color(0x8ca0d2));
    // The three spaces give the label some text to size from. The dimensions set below fix its
    // real width at 10 pixels.
    leftSpacer.setText("   ");
    leftSpacer.setMaximumSize(new Dimension(10, 15));
    leftSpacer.setMinimumSize(new Dimension(10, 16));
    leftSpacer.setPreferredSize(new Dimension(10, 16));

    fileRowPanel.add(leftSpacer);

    fileLabel.setBackground(new Color(0x8ca0d2));
    fileLabel.setFont(new Font("Arial", Font.PLAIN, 12));
    fileLabel.setText("File:");
    fileLabel.setMaximumSize(new Dimension(120, 15));
    fileLabel.setMinimumSize(new Dimension(30, 15));
    fileLabel.setPreferredSize(new Dimension(50, 15));

    fileRowPanel.add(fileLabel);

    pathField.setBackground(new Color(0xcccccc));
    pathField.setFont(new Font("Arial", Font.PLAIN, 12));
    pathField.setHorizontalAlignment(SwingConstants.LEFT);
    pathField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
    pathField.setMinimumSize(new Dimension(300, 20));
    pathField.setPreferredSize(new Dimension(450, 20));
    // Enter in the field calls onPathFieldAction. The typed text reaches the project only when
    // getDataUpdate runs.
    pathField.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            onPathFieldAction(event);
        }
    });

    fileRowPanel.add(pathField);

    fileSpacer.setBackground(new Color(0x8ca0d2));
    fileSpacer.setText("   ");
    fileSpacer.setMaximumSize(new Dimension(10, 15));
    fileSpacer.setMinimumSize(new Dimension(10, 16));
    fileSpacer.setPreferredSize(new Dimension(10, 16));

    fileRowPanel.add(fileSpacer);

    chooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
    chooseButton.setText("Choose...");
    chooseButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            onChooseClicked(event);
        }
    });

    fileRowPanel.add(chooseButton);

    chooseSpacer.setBackground(new Color(0x8ca0d2));
    chooseSpacer.setText("   ");
    chooseSpacer.setMaximumSize(new Dimension(10, 15));
    chooseSpacer.setMinimumSize(new Dimension(10, 16));
    chooseSpacer.setPreferredSize(new Dimension(10, 16));

    fileRowPanel.add(chooseSpacer);

    defaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
    defaultButton.setText("Default");
    defaultButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            onDefaultClicked(event);
        }
    });

    fileRowPanel.add(defaultButton);

    defaultSpacer.setBackground(new Color(0x8ca0d2));
    defaultSpacer.setText("   ");
    defaultSpacer.setMaximumSize(new Dimension(10, 15));
    defaultSpacer.setMinimumSize(new Dimension(10, 16));
    defaultSpacer.setPreferredSize(new Dimension(10, 16));

    fileRowPanel.add(defaultSpacer);

    trailingFileSpacer.setBackground(new Color(0x8ca0d2));
    trailingFileSpacer.setText("   ");
    trailingFileSpacer.setMaximumSize(new Dimension(15, 15));
    trailingFileSpacer.setMinimumSize(new Dimension(15, 16));
    trailingFileSpacer.setPreferredSize(new Dimension(15, 16));

    fileRowPanel.add(trailingFileSpacer);

    headerPanel.add(fileRowPanel);

    headerSpacerPanel.setLayout(new BoxLayout(headerSpacerPanel,
        BoxLayout.X_AXIS));
    headerSpacerPanel.setBackground(new Color(0x8ca0d2));
    headerSpacerPanel.setMaximumSize(new Dimension(32767, 4));
    headerSpacerPanel.setMinimumSize(new Dimension(5, 4));
    headerSpacerPanel.setPreferredSize(new Dimension(200, 4));

    headerPanel.add(headerSpacerPanel);

    add(headerPanel);

    contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
    contentPanel.setBackground(new Color(0x8ca0d2));
    // Like the header, this section gets a fixed height of 90 by setting the same value for
    // minimum, preferred and maximum.
    contentPanel.setMaximumSize(new Dimension(32767, 90));
    contentPanel.setMinimumSize(new Dimension(10, 90));
    contentPanel.setPreferredSize(new Dimension(10, 90));
    optionsRowPanel.setLayout(new BoxLayout(optionsRowPanel, BoxLayout.X_AXIS));
    optionsRowPanel.setBackground(new Color(0x8ca0d2));
    optionsRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 46));
    optionsRowPanel.setMinimumSize(new Dimension(600, 46));
    optionsRowPanel.setPreferredSize(new Dimension(800, 46));
    optionsLeadingSpacer.setBackground(new Color(0x8ca0d2));
    optionsLeadingSpacer.setText("   ");
    optionsLeadingSpacer.setMaximumSize(new Dimension(32767, 15));
    optionsLeadingSpacer.setMinimumSize(new Dimension(15, 16));
    optionsLeadingSpacer.setPreferredSize(new Dimension(15, 16));

    optionsRowPanel.add(optionsLeadingSpacer);

    radioPanel.setLayout(new BoxLayout(radioPanel, BoxLayout.X_AXIS));
    radioPanel.setBackground(new Color(0x8ca0d2));
    radioPanel.setMaximumSize(new Dimension(255, 46));
    radioPanel.setMinimumSize(new Dimension(275, 46));
    radioPanel.setPreferredSize(new Dimension(275, 46));
    radioButtonsPanel.setLayout(new BoxLayout(radioButtonsPanel,
                                              BoxLayout.Y_AXIS));
    radioButtonsPanel.setBackground(new Color(0x8ca0d2));
    messageFormRadio.setBackground(new Color(0x8ca0d2));
    messageFormRadio.setFont(new Font("Arial", Font.PLAIN, 12));
    // Message Form starts out selected, so Preview has a target even before the user picks a form.
    messageFormRadio.setSelected(true);
    messageFormRadio.setText("Message Form");
    messageFormRadio.setHorizontalAlignment(SwingConstants.RIGHT);
    messageFormRadio.setHorizontalTextPosition(SwingConstants.LEFT);
    messageFormRadio.setMaximumSize(new Dimension(188, 23));
    messageFormRadio.setMinimumSize(new Dimension(188, 23));
    messageFormRadio.setPreferredSize(new Dimension(188, 23));
    // The two radio buttons are not in a ButtonGroup. These listeners keep them mutually exclusive
    // by hand.
    messageFormRadio.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            onMessageFormSelected(event);
        }
    });

    radioButtonsPanel.add(messageFormRadio);

    autoUpdateRadio.setBackground(new Color(0x8ca0d2));
    autoUpdateRadio.setFont(new Font("Arial", Font.PLAIN, 12));
    autoUpdateRadio.setText("Automatic Update Form");
    autoUpdateRadio.setHorizontalAlignment(SwingConstants.RIGHT);
    autoUpdateRadio.setHorizontalTextPosition(SwingConstants.LEFT);
    autoUpdateRadio.setMaximumSize(new Dimension(188, 23));
    autoUpdateRadio.setMinimumSize(new Dimension(188, 23));
    autoUpdateRadio.setPreferredSize(new Dimension(188, 23));
    autoUpdateRadio.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            onAutoUpdateSelected(event);
        }
    });

    radioButtonsPanel.add(autoUpdateRadio);

    radioPanel.add(radioButtonsPanel);

    rightFillerPanel.setBackground(new Color(0x8ca0d2));

    radioPanel.add(rightFillerPanel);

    previewPanel.setBackground(new Color(0x8ca0d2));
    previewPanel.setMaximumSize(new Dimension(77, 69));
    previewPanel.setMinimumSize(new Dimension(77, 69));
    previewPanel.setPreferredSize(new Dimension(77, 69));
    previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
    previewButton.setLabel("Preview");
    previewButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            onPreviewClicked(event);
        }
    });

    previewPanel.add(previewButton);

    radioPanel.add(previewPanel);

    optionsRowPanel.add(radioPanel);

    optionsTrailingSpacer.setBackground(new Color(0x8ca0d2));
    optionsTrailingSpacer.setText("   ");
    optionsTrailingSpacer.setMaximumSize(new Dimension(15, 15));
    optionsTrailingSpacer.setMinimumSize(new Dimension(15, 16));
    optionsTrailingSpacer.setPreferredSize(new Dimension(15, 16));

    optionsRowPanel.add(optionsTrailingSpacer);

    contentPanel.add(optionsRowPanel);

    bottomSpacerPanel.setBackground(new Color(0x8ca0d2));
    bottomSpacerPanel.setMinimumSize(new Dimension(5, 5));
    bottomSpacerPanel.setPreferredSize(new Dimension(5, 5));

    contentPanel.add(bottomSpacerPanel);

    add(contentPanel);
}

private void onPathFieldAction(java.awt.event.ActionEvent event) {
}

/**
 * When Automatic Update is turned on, this clears Message Form so that only one form is selected
 * at a time.
 */
private void onAutoUpdateSelected(java.awt.event.ActionEvent event) {
    if (autoUpdateRadio.isSelected()) {
      messageFormRadio.setSelected(false);
      autoUpdateRadio.setSelected(true);
    }
}


/**
 * Mirrors onAutoUpdateSelected: turning on Message Form clears Automatic Update.
 */
private void onMessageFormSelected(java.awt.event.ActionEvent event) {
    if (messageFormRadio.isSelected()) {
      messageFormRadio.setSelected(true);
      autoUpdateRadio.setSelected(false);
    }

}

private void onEditAction(java.awt.event.ActionEvent event) {
}

private void onRemoveAction(java.awt.event.ActionEvent event) {
}

private void onClearAction(java.awt.event.ActionEvent event) {
}


/**
 * Before building the action for the selected form, calls getDataUpdate on the EAPanel two levels
 * up. Both levels must be EAPanel, or the cast throws and the exception is printed.
 */
private void onPreviewClicked(java.awt.event.ActionEvent event) {
  try
  {
    if (messageFormRadio.isSelected()) {
      ((EAPanel)((EAPanel)getParentComponent()).getParentComponent())
      .getDataUpdate();
      // Only the constructor runs here, and the instance is not kept.
      MessagingAction msgAction = new MessagingAction();
      }
      else if (autoUpdateRadio.isSelected()) {
        ( (EAPanel) ( (EAPanel) getParentComponent()).getParentComponent())
        .getDataUpdate();
        // Same pattern as the Message Form branch: only the constructor runs, and the result is
        // discarded.
        AutoUpdateAction autoAction = new AutoUpdateAction();
      }
     }
    catch (Exception e) {
      e.printStackTrace();
    }

}

/**
 * Points the key at lib/images/eatm.png under the working directory, writes it through
 * ProjectManager.put, then reads it back to refresh the field.
 */
private void onDefaultClicked(java.awt.event.ActionEvent event) {
   try
   {
   // Example: if user.dir is the existing directory /opt/app, File.toURL gives file:/opt/app/, so
   // the appended text makes file:/opt/app//lib/images/eatm.png. The doubled slash goes away when
   // the path is made canonical below.
   ProjectManager.put("msgHeaderImgPath",
                            new URL(new
                            StringBuffer().append(new File(System.getProperty("user.dir")).toURL().toString()).append("/lib/images/eatm.png").toString()).toString());

        // The stored value is read back rather than reused, so the field shows exactly what
        // ProjectManager returns for the key.
        pathField.setText(new File(new
                                       URL(ProjectManager.get("msgHeaderImgPath")).getFile()).getCanonicalPath());
        pathField.setCaretPosition(0);
   } catch (Exception e) {
        e.printStackTrace();
   }
}


/**
 * Does nothing when the dialog is cancelled or closed. On approval, the chosen file is stored as a
 * URL and then shown as a canonical path.
 */
private void onChooseClicked(java.awt.event.ActionEvent event) {
    try {
        if (fileChooser.showOpenDialog(this) ==
        JFileChooser.APPROVE_OPTION) {
            // Saved right away through ProjectManager.put, the same call onDefaultClicked uses,
            // rather than waiting for getDataUpdate.
            ProjectManager.put("msgHeaderImgPath", fileChooser.
			getSelectedFile().toURL().toString());
             pathField.setText(new File(new
                                       URL(ProjectManager.get("msgHeaderImgPath")).getFile()).getCanonicalPath());
                pathField.setCaretPosition(0);

    }
  } catch (Exception e) {
      e.printStackTrace();
  }
}

/**
 * Splits a string on commas.
 *
 * @param aArg String
 * @return Object[]
 */
private static Object[] splitOnComma(String aArg) {
  // Raw ArrayList, so the returned array is typed Object[] even though it holds only Strings.
  ArrayList list = new ArrayList();
  String curElem = "";

  // Each pass cuts off the text before the first comma and keeps the rest. Example: "a,b,,c" gives
  // a, b, the empty string, then c is added after the loop. An input with no comma gives one
  // element, and a null input throws at indexOf.
  while (aArg.indexOf(",") != -1) {
    curElem = aArg.substring(0, aArg.indexOf(","));
    aArg = aArg.substring(aArg.indexOf(",") + 1);
    list.add(curElem);
  }
  list.add(aArg);

  return list.toArray();
}

/**
 * Inner class, not static, so an instance needs an enclosing MessagingAutoUpdateImagesPanel. It
 * draws a small square of one colour.
 */
class ColorSwatch
    implements Icon {
  Color color;

  public ColorSwatch(Color c) {
    color = c;
  }

  /**
   * Width and height are both 11, and paintIcon reads them to size its border and fill.
   */
  public int getIconWidth() {
    return 11;
  }

  public int getIconHeight() {
    return 11;
  }

  /**
   * Fills the whole 11 by 11 square black, then paints a 9 by 9 square of the colour inset one
   * pixel, which leaves a one-pixel black border.
   */
  public void paintIcon(Component c, Graphics g, int x, int y) {
    g.setColor(Color.black);
    g.fillRect(x, y, getIconWidth(), getIconHeight());
    g.setColor(color);
    g.fillRect(x + 1, y + 1, getIconWidth() - 2, getIconHeight() - 2);
  }
}

}
