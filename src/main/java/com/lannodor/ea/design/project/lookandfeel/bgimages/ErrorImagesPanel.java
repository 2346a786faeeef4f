/*
 * An editor for one project setting, the error-dialog background image, stored under key
 * "errBGImgPath" as a file URL string while the text field shows the matching canonical local
 * path. Choose and Default write the key at once through ProjectManager.put and then fill the
 * field from the stored value. getDataUpdate writes the field's current text back through
 * putTempNoFileWrite and then calls saveTempNow, and setProjectData reads the key into the field.
 * Preview first has the enclosing look-and-feel panel push all its tabs' values, then creates an
 * ErrorPreviewAction. The layout is two vertical BoxLayout sections: a titled file row and a
 * Preview row.
 */
package com.lannodor.ea.design.project.lookandfeel.bgimages;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.filechooser.ImageFileFilter;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.preview.actions.ErrorPreviewAction;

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
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ErrorImagesPanel extends EAPanel
{
    /**
     * The filter limits the chooser to gif, jpg, jpeg and png extensions; the second argument is
     * its description.
     */
    ImageFileFilter imageFilter;
    /**
     * A single chooser is kept for the panel's lifetime, so it reopens in the directory last
     * browsed.
     */
    JFileChooser fileChooser;
    private ImageIcon noColorIcon;
    private JLabel sizeHintLabel;
    private JPanel sizeHintRow;
    private JPanel previewSpacerRow;
    private JLabel hintSpacer;
    private JLabel previewSpacer;
    private JButton previewButton;
    private JPanel filePanel;
    private JPanel previewRowPanel;
    private JPanel backgroundSectionPanel;
    private JPanel previewSectionPanel;
    private JButton chooseButton;
    private JButton defaultButton;
    private JPanel previewBottomSpacer;
    private JPanel sectionSpacer;
    private JLabel fileLabel;
    private JLabel spacerLabel1;
    private JLabel spacerLabel2;
    private JLabel spacerLabel3;
    private JLabel spacerLabel4;
    private JLabel spacerLabel5;
    private JLabel previewSpacerLabel2;
    private JLabel previewSpacerLabel3;
    private JLabel previewSpacerLabel1;
    private JTextField filePathField;

    public ErrorImagesPanel()
    {
        imageFilter = new ImageFileFilter(new String[] { "gif", "jpg", "jpeg", "png" }, "Select an image file");
        fileChooser = new JFileChooser();
        // The constructor needs /images/nocolor.png on the classpath, because getResource returns
        // null when the file is missing and ImageIcon cannot be built from a null URL.
        noColorIcon = new ImageIcon(getClass().getResource("/images/nocolor.png"));
        // buildUi has to create filePathField before setProjectData writes to it. setFileFilter
        // after addChoosableFileFilter makes the image filter the active choice.
        buildUi();
        fileChooser.addChoosableFileFilter(imageFilter);
        fileChooser.setFileFilter(imageFilter);
        setProjectData();
    }

    /**
     * Turns the field text back into the stored URL form. For example, "/tmp/bg.png" becomes
     * "file:/tmp/bg.png", and a relative path is resolved against the working directory first.
     * Empty text stores an empty string.
     */
    public synchronized void getDataUpdate()
    {
        try
        {
            try
            {
                // Only a truly empty field counts as no image; whitespace-only text is still
                // converted to a URL.
                if (!filePathField.getText().equalsIgnoreCase(""))
                {
                    ProjectManager.putTempNoFileWrite("errBGImgPath", (new File(filePathField.getText())).toURL().toString());
                }
                else
                {
                    ProjectManager.putTempNoFileWrite("errBGImgPath", "");
                }
            }
            catch (Exception ee)
            {
                // The inner catch lets saveTempNow run even when converting the path to a URL
                // fails.
                ee.printStackTrace();
            }
            ProjectManager.saveTempNow();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the key into the field. A null or empty value clears the field; otherwise the URL is
     * turned back into a canonical path, so "file:/tmp/bg.png" shows as "/tmp/bg.png".
     */
    public synchronized void setProjectData()
    {
        try
        {
            try
            {
                if (ProjectManager.get("errBGImgPath") != null)
                {
                    if (!ProjectManager.get("errBGImgPath").equalsIgnoreCase(""))
                    {
                        try
                        {
                            // If the stored value is not a valid URL or cannot be made canonical,
                            // the exception is dropped and the field keeps its previous text.
                            filePathField.setText((new File(new URL(ProjectManager.get("errBGImgPath")).getFile())).getCanonicalPath());
                        }
                        catch (Exception ee) {;}
                        // Setting the caret to 0 scrolls the field to the start of a long path, so
                        // the drive or root is visible.
                        filePathField.setCaretPosition(0);
                    }
                    else
                    {
                        filePathField.setText("");
                    }
                }
                else
                {
                    filePathField.setText("");
                }
            }
            catch (Exception ee)
            {
                ee.printStackTrace();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void buildUi()
    {
        backgroundSectionPanel = new JPanel();
        sizeHintRow = new JPanel();
        hintSpacer = new JLabel();
        sizeHintLabel = new JLabel();
        filePanel = new JPanel();
        spacerLabel1 = new JLabel();
        fileLabel = new JLabel();
        filePathField = new JTextField();
        spacerLabel3 = new JLabel();
        chooseButton = new JButton();
        spacerLabel4 = new JLabel();
        defaultButton = new JButton();
        spacerLabel5 = new JLabel();
        spacerLabel2 = new JLabel();
        sectionSpacer = new JPanel();
        previewSectionPanel = new JPanel();
        previewSpacerRow = new JPanel();
        previewSpacer = new JLabel();
        previewRowPanel = new JPanel();
        previewSpacerLabel1 = new JLabel();
        previewButton = new JButton();
        previewSpacerLabel2 = new JLabel();
        previewSpacerLabel3 = new JLabel();
        previewBottomSpacer = new JPanel();
        // The panel stacks its two sections vertically; the literal 1 passed to the section
        // layouts below is BoxLayout.Y_AXIS too.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(new Color(140, 160, 210));
        backgroundSectionPanel.setLayout(new BoxLayout(backgroundSectionPanel, 1));
        backgroundSectionPanel.setBackground(new Color(140, 160, 210));
        // In the TitledBorder call, the two zeros are the default title justification and
        // position.
        backgroundSectionPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Error Dialog Background Image", 0, 0, new Font("Arial", Font.BOLD, 12)));
        // Equal minimum, preferred and maximum heights fix the section at 78 pixels tall while its
        // width still stretches.
        backgroundSectionPanel.setMaximumSize(new Dimension(32767, 78));
        backgroundSectionPanel.setMinimumSize(new Dimension(10, 78));
        backgroundSectionPanel.setPreferredSize(new Dimension(10, 78));
        sizeHintRow.setLayout(new BoxLayout(sizeHintRow, BoxLayout.X_AXIS));
        sizeHintRow.setBackground(new Color(140, 160, 210));
        hintSpacer.setMaximumSize(new Dimension(10, 10));
        hintSpacer.setMinimumSize(new Dimension(10, 10));
        hintSpacer.setPreferredSize(new Dimension(10, 10));
        sizeHintRow.add(hintSpacer);
        sizeHintLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        // The stated 320 by 140 size is advice only; nothing here checks the chosen image's
        // dimensions.
        sizeHintLabel.setText("The error dialog background image preferred size is 320 pixels wide by 140 pixels high.");
        sizeHintLabel.setMaximumSize(new Dimension(32767, 15));
        sizeHintRow.add(sizeHintLabel);
        backgroundSectionPanel.add(sizeHintRow);
        filePanel.setLayout(new BoxLayout(filePanel, BoxLayout.X_AXIS));
        filePanel.setBackground(new Color(140, 160, 210));
        filePanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        filePanel.setMinimumSize(new Dimension(600, 30));
        filePanel.setPreferredSize(new Dimension(800, 30));
        spacerLabel1.setBackground(new Color(140, 160, 210));
        spacerLabel1.setText("   ");
        spacerLabel1.setMaximumSize(new Dimension(10, 15));
        spacerLabel1.setMinimumSize(new Dimension(10, 16));
        spacerLabel1.setPreferredSize(new Dimension(10, 16));
        filePanel.add(spacerLabel1);
        fileLabel.setBackground(new Color(140, 160, 210));
        fileLabel.setFont(new Font("Arial", Font.PLAIN, 12));
        fileLabel.setText("File:");
        fileLabel.setMaximumSize(new Dimension(120, 15));
        fileLabel.setMinimumSize(new Dimension(30, 15));
        fileLabel.setPreferredSize(new Dimension(50, 15));
        filePanel.add(fileLabel);
        filePathField.setBackground(new Color(204, 204, 204));
        filePathField.setFont(new Font("Arial", Font.PLAIN, 12));
        // Alignment 2 is SwingConstants.LEFT.
        filePathField.setHorizontalAlignment(2);
        // The unbounded maximum width lets the path field take most of the row's extra width,
        // while the fixed-width spacers keep their 10 or 15 pixels.
        filePathField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        filePathField.setMinimumSize(new Dimension(300, 20));
        filePathField.setPreferredSize(new Dimension(450, 20));
        filePanel.add(filePathField);
        spacerLabel3.setBackground(new Color(140, 160, 210));
        spacerLabel3.setText("   ");
        spacerLabel3.setMaximumSize(new Dimension(10, 15));
        spacerLabel3.setMinimumSize(new Dimension(10, 16));
        spacerLabel3.setPreferredSize(new Dimension(10, 16));
        filePanel.add(spacerLabel3);
        chooseButton.setFont(new Font("Arial", Font.PLAIN, 12));
        chooseButton.setText("Choose...");
        // The listener is an anonymous class that forwards to a private handler; the Default and
        // Preview buttons are wired the same way.
        chooseButton.addActionListener(new ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    onChooseClicked(evt);
                }
            });
        filePanel.add(chooseButton);
        spacerLabel4.setBackground(new Color(140, 160, 210));
        spacerLabel4.setText("   ");
        spacerLabel4.setMaximumSize(new Dimension(10, 15));
        spacerLabel4.setMinimumSize(new Dimension(10, 16));
        spacerLabel4.setPreferredSize(new Dimension(10, 16));
        filePanel.add(spacerLabel4);
        defaultButton.setFont(new Font("Arial", Font.PLAIN, 12));
        defaultButton.setText("Default");
        defaultButton.addActionListener(new ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    onDefaultClicked(evt);
                }
            });
        filePanel.add(defaultButton);
        spacerLabel5.setBackground(new Color(140, 160, 210));
        spacerLabel5.setText("   ");
        spacerLabel5.setMaximumSize(new Dimension(10, 15));
        spacerLabel5.setMinimumSize(new Dimension(10, 16));
        spacerLabel5.setPreferredSize(new Dimension(10, 16));
        filePanel.add(spacerLabel5);
        spacerLabel2.setBackground(new Color(140, 160, 210));
        spacerLabel2.setText("   ");
        spacerLabel2.setMaximumSize(new Dimension(15, 15));
        spacerLabel2.setMinimumSize(new Dimension(15, 16));
        spacerLabel2.setPreferredSize(new Dimension(15, 16));
        filePanel.add(spacerLabel2);
        backgroundSectionPanel.add(filePanel);
        sectionSpacer.setLayout(new BoxLayout(sectionSpacer, BoxLayout.X_AXIS));
        sectionSpacer.setBackground(new Color(140, 160, 210));
        sectionSpacer.setMaximumSize(new Dimension(32767, 4));
        sectionSpacer.setMinimumSize(new Dimension(5, 4));
        sectionSpacer.setPreferredSize(new Dimension(200, 4));
        backgroundSectionPanel.add(sectionSpacer);
        add(backgroundSectionPanel);
        previewSectionPanel.setLayout(new BoxLayout(previewSectionPanel, 1));
        previewSectionPanel.setBackground(new Color(140, 160, 210));
        // The preview section may grow to 75 pixels tall, between its 50 minimum and 60 preferred
        // height.
        previewSectionPanel.setMaximumSize(new Dimension(32767, 75));
        previewSectionPanel.setMinimumSize(new Dimension(10, 50));
        previewSectionPanel.setPreferredSize(new Dimension(10, 60));
        previewSpacerRow.setLayout(new BoxLayout(previewSpacerRow, BoxLayout.X_AXIS));
        previewSpacerRow.setBackground(new Color(140, 160, 210));
        previewSpacer.setMaximumSize(new Dimension(10, 10));
        previewSpacer.setMinimumSize(new Dimension(10, 10));
        previewSpacer.setPreferredSize(new Dimension(10, 10));
        previewSpacerRow.add(previewSpacer);
        previewSectionPanel.add(previewSpacerRow);
        previewRowPanel.setLayout(new BoxLayout(previewRowPanel, BoxLayout.X_AXIS));
        previewRowPanel.setBackground(new Color(140, 160, 210));
        previewRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        previewRowPanel.setMinimumSize(new Dimension(600, 30));
        previewRowPanel.setPreferredSize(new Dimension(800, 30));
        previewSpacerLabel1.setBackground(new Color(140, 160, 210));
        previewSpacerLabel1.setText("   ");
        // This spacer is the only item in the row with a large maximum width, so it soaks up the
        // slack and pushes Preview to the right end, ahead of two 15-pixel spacers.
        previewSpacerLabel1.setMaximumSize(new Dimension(32767, 15));
        previewSpacerLabel1.setMinimumSize(new Dimension(15, 16));
        previewSpacerLabel1.setPreferredSize(new Dimension(15, 16));
        previewRowPanel.add(previewSpacerLabel1);
        previewButton.setFont(new Font("Arial", Font.PLAIN, 12));
        // setLabel is the older alias of setText on buttons.
        previewButton.setLabel("Preview");
        previewButton.addActionListener(new ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    onPreviewClicked(evt);
                }
            });
        previewRowPanel.add(previewButton);
        previewSpacerLabel2.setBackground(new Color(140, 160, 210));
        previewSpacerLabel2.setText("   ");
        previewSpacerLabel2.setMaximumSize(new Dimension(15, 15));
        previewSpacerLabel2.setMinimumSize(new Dimension(15, 16));
        previewSpacerLabel2.setPreferredSize(new Dimension(15, 16));
        previewRowPanel.add(previewSpacerLabel2);
        previewSpacerLabel3.setBackground(new Color(140, 160, 210));
        previewSpacerLabel3.setText("   ");
        previewSpacerLabel3.setMaximumSize(new Dimension(15, 15));
        previewSpacerLabel3.setMinimumSize(new Dimension(15, 16));
        previewSpacerLabel3.setPreferredSize(new Dimension(15, 16));
        previewRowPanel.add(previewSpacerLabel3);
        previewSectionPanel.add(previewRowPanel);
        previewBottomSpacer.setBackground(new Color(140, 160, 210));
        previewBottomSpacer.setMinimumSize(new Dimension(5, 5));
        previewBottomSpacer.setPreferredSize(new Dimension(5, 5));
        previewSectionPanel.add(previewBottomSpacer);
        add(previewSectionPanel);
    }

    private void ignoreActionEvent(ActionEvent evt)
    {
    }

    private void discardActionEvent(ActionEvent evt)
    {
    }

    private void skipActionEvent(ActionEvent evt)
    {
    }

    /**
     * getParentComponent is this panel's BGImagesPanel, whose own parent is the enclosing
     * look-and-feel panel. Calling getDataUpdate there pushes every tab's values, this one
     * included, before the preview starts. If either link is unset or is not an EAPanel, the
     * exception is printed and no preview is created.
     */
    private void onPreviewClicked(ActionEvent evt)
    {
        try
        {
            ((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();
            // The preview action is created and the reference is not kept.
            new ErrorPreviewAction();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Points the key at lib/images/msgbg.png under the working directory. With user.dir
     * "/opt/app", the directory URL ends in a slash, which gives
     * "file:/opt/app//lib/images/msgbg.png"; canonicalizing it for the field shows
     * "/opt/app/lib/images/msgbg.png".
     */
    private void onDefaultClicked(ActionEvent evt)
    {
        try
        {
            ProjectManager.put("errBGImgPath", (new URL((new File(System.getProperty("user.dir"))).toURL().toString() + "/lib/images/msgbg.png")).toString());
            filePathField.setText((new File(new URL(ProjectManager.get("errBGImgPath")).getFile())).getCanonicalPath());
            filePathField.setCaretPosition(0);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Only an approved selection changes anything; cancelling leaves both the key and the field as
     * they were. The field is then filled from the stored URL rather than the chosen File, so the
     * field and the key stay in step.
     */
    private void onChooseClicked(ActionEvent evt)
    {
        try
        {
            if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
            {
                ProjectManager.put("errBGImgPath", fileChooser.getSelectedFile().toURL().toString());
                filePathField.setText((new File(new URL(ProjectManager.get("errBGImgPath")).getFile())).getCanonicalPath());
                filePathField.setCaretPosition(0);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Splits on every comma and keeps empty pieces: "a,b,,c" gives four entries including "", "a,"
     * gives "a" and "", and text with no comma gives a single entry. A null source throws a
     * NullPointerException.
     */
    private static Object[] splitComma(String source)
    {
        ArrayList result = new ArrayList();
        String d = "";
        while (source.indexOf(",") != -1)
        {
            d = source.substring(0, source.indexOf(","));
            source = source.substring(source.indexOf(",") + 1);
            result.add(d);
        }
        result.add(source);
        return result.toArray();
    }


    /**
     * Paints an 11 by 11 square: a black fill first, then the given color in the inner 9 by 9 at
     * offset 1, which leaves a one-pixel black frame.
     */
    class ColorSwatch
        implements Icon
    {
        Color color;

        public ColorSwatch(Color clr)
        {
            color = clr;
        }

        public int getIconWidth()
        {
            return 11;
        }

        public int getIconHeight()
        {
            return 11;
        }

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            g.setColor(Color.black);
            g.fillRect(x, y, getIconWidth(), getIconHeight());
            g.setColor(color);
            g.fillRect(x + 1, y + 1, getIconWidth() - 2, getIconHeight() - 2);
        }
    }

}
