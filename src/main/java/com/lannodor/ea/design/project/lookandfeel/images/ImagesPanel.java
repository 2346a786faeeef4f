/*
 * Builds three titled image sections and a Preview row, hooks the image filter into one shared
 * file chooser, then fills the fields from the project. Index 0, 1 and 2 mean the splash, button
 * bar and progress image in IMAGE_KEYS, DEFAULT_IMAGES and pathFields alike. Choose... and Default
 * write a file URL with ProjectManager.put and redraw that field at once. Hand edits to a field
 * and the check boxes reach the project only when getDataUpdate runs. The project holds URL
 * strings and the fields hold paths, converted both ways through File and URL.
 */
package com.lannodor.ea.design.project.lookandfeel.images;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.filechooser.ImageFileFilter;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.project.lookandfeel.preview.actions.StartVerticalButtonBarThemeAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Edits the startup window's images: the splash image (splashImgPath, with its size in
 * splashImageSize as "width,height"), the image above the button bar (btnBarImgPath, with
 * btnBarImgStretchToFitEnabled and btnBarImgAlignTopEnabled) and the progress panel image
 * (progressPanelImgPath, with progressPanelImgStretchToFitEnabled). Images are stored as file URL
 * strings and shown as canonical local paths, as on the other image tabs.
 */
public class ImagesPanel extends EAPanel
{
    /** Image keys in the order of the sections, and the lib/images file each Default button sets. */
    private static final String[] IMAGE_KEYS = {"splashImgPath", "btnBarImgPath", "progressPanelImgPath"};
    private static final String[] DEFAULT_IMAGES = {"splash.png", "logomed.png", "eatm.png"};

    ImageFileFilter imageFilter = new ImageFileFilter( new String[] {"gif","jpg","jpeg","png"}, "Select an image file" );

    JFileChooser fileChooser = new JFileChooser();

    /**
     * One field per image key, created inside createImageSection at the same index. The fields
     * must exist before setProjectData or getDataUpdate runs.
     */
    private JTextField[] pathFields = new JTextField[IMAGE_KEYS.length];
    private JCheckBox buttonBarStretchCheckBox;
    private JCheckBox buttonBarAlignTopCheckBox;
    private JCheckBox progressStretchCheckBox;
    private JButton previewButton;

    public ImagesPanel()
    {
        buildComponents();
        // Adding the filter makes it selectable, and setting it makes it the active one when the
        // dialog opens. One chooser instance serves all three sections, so it keeps its last
        // directory between uses.
        fileChooser.addChoosableFileFilter(imageFilter);
        fileChooser.setFileFilter(imageFilter);
        setProjectData();
    }

    /**
     * Text fields and check boxes to the project. An empty field stores "". The splash image's
     * size is measured from the file, so the runtime window can lay itself out before loading it.
     */
    public synchronized void getDataUpdate()
    {
        // The outer catch covers the splash size, the flags and the save. The inner one below
        // prints a bad path and lets the other images still be written.
        try
        {
            for (int i = 0; i < IMAGE_KEYS.length; i++)
            {
                try
                {
                    // A non-empty field is treated as a path. File.toURL resolves relative text
                    // against the working directory, and "/home/u/a.png" is stored as
                    // "file:/home/u/a.png".
                    if (!pathFields[i].getText().equals(""))
                    {
                        ProjectManager.putTempNoFileWrite(IMAGE_KEYS[i], new File(pathFields[i].getText()).toURL().toString());
                    }
                    else
                    {
                        ProjectManager.putTempNoFileWrite(IMAGE_KEYS[i], "");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // The size is refreshed only for a non-empty field whose file loads. ImageIcon reports
            // width -1 for an image it cannot read, so a bad file keeps the previous
            // splashImageSize. A 410 by 250 image stores "410,250".
            if (!pathFields[0].getText().equals(""))
            {
                ImageIcon splashImage = new ImageIcon(pathFields[0].getText());
                if (splashImage.getIconWidth() > 0)
                {
                    ProjectManager.putTempNoFileWrite("splashImageSize", splashImage.getIconWidth() + "," + splashImage.getIconHeight());
                }
            }
            // Flags are written as "true" or "false", the values isTrue reads back.
            ProjectManager.putTempNoFileWrite("btnBarImgStretchToFitEnabled", String.valueOf(buttonBarStretchCheckBox.isSelected()));
            ProjectManager.putTempNoFileWrite("btnBarImgAlignTopEnabled", String.valueOf(buttonBarAlignTopCheckBox.isSelected()));
            ProjectManager.putTempNoFileWrite("progressPanelImgStretchToFitEnabled", String.valueOf(progressStretchCheckBox.isSelected()));
            // All the writes above use putTempNoFileWrite, and this single saveTempNow follows
            // them. It is skipped if an earlier step in the outer try throws.
            ProjectManager.saveTempNow();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Project to fields. A missing or empty image clears its field; a missing flag is unticked.
     */
    public synchronized void setProjectData()
    {
        for (int i = 0; i < IMAGE_KEYS.length; i++)
        {
            showStoredPath(i);
        }
        buttonBarStretchCheckBox.setSelected(isTrue("btnBarImgStretchToFitEnabled"));
        buttonBarAlignTopCheckBox.setSelected(isTrue("btnBarImgAlignTopEnabled"));
        progressStretchCheckBox.setSelected(isTrue("progressPanelImgStretchToFitEnabled"));
    }

    private static boolean isTrue(String key)
    {
        // The test is case-insensitive: "TRUE" and "true" tick the box, while null, "" or any
        // other text leaves it unticked.
        return ProjectManager.get(key) != null && ProjectManager.get(key).equalsIgnoreCase("true");
    }

    private void showStoredPath(int index)
    {
        // The field is cleared first, so a missing value or a conversion that throws leaves it
        // empty instead of showing the previous image.
        pathFields[index].setText("");
        try
        {
            if (ProjectManager.get(IMAGE_KEYS[index]) != null && !ProjectManager.get(IMAGE_KEYS[index]).equals(""))
            {
                // URL.getFile keeps only the path part of the stored URL, e.g.
                // "file:/home/u/a.png" becomes "/home/u/a.png". Building a File and taking its
                // canonical path normalises separators and resolves "." and "..".
                pathFields[index].setText(new File(new URL(ProjectManager.get(IMAGE_KEYS[index])).getFile()).getCanonicalPath());
                //to force first part of path string to be viewable
                pathFields[index].setCaretPosition(0);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void buildComponents()
    {
        setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
        setBackground( new Color( 140, 160, 210 ) );

        // The check boxes are created before the sections because createImageSection places the
        // ones it is given. Passing null omits the option row.
        buttonBarStretchCheckBox = createCheckBox("Stretch to fit");
        buttonBarAlignTopCheckBox = createCheckBox("Align top");
        progressStretchCheckBox = createCheckBox("Stretch to fit");

        // The index passed to each section picks its key, its default image and its slot in
        // pathFields, so these three calls must stay in this order.
        add( createImageSection( 0, "Splash Image", "The splash image sets the size of the startup window (default 410wx250h).", null, null ) );
        add( createImageSection( 1, "Button Bar Image", "The image above the buttons is shown in an area of 105 by 105 pixels.", buttonBarStretchCheckBox, buttonBarAlignTopCheckBox ) );
        add( createImageSection( 2, "Progress Panel Image", "The image beside the days-left counter is shown in an area of 44 by 44 pixels.", progressStretchCheckBox, null ) );

        JPanel buttonRow = new JPanel();
        buttonRow.setLayout( new BoxLayout( buttonRow, BoxLayout.X_AXIS ) );
        buttonRow.setBackground( new Color( 140, 160, 210 ) );
        buttonRow.setMaximumSize( new Dimension( Integer.MAX_VALUE, 40 ) );
        previewButton = new JButton( "Preview" );
        previewButton.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        previewButton.addActionListener( new ActionListener()
                {
                    public void actionPerformed( ActionEvent evt )
                    {
                            showPreview( evt );
                    }
                } );
        buttonRow.add( Box.createHorizontalGlue() );
        buttonRow.add( previewButton );
        buttonRow.add( Box.createHorizontalStrut( 30 ) );
        add( Box.createVerticalStrut( 10 ) );
        add( buttonRow );
        add( Box.createVerticalGlue() );
    }

    private JCheckBox createCheckBox(String text)
    {
        JCheckBox checkBox = new JCheckBox( text );
        checkBox.setBackground( new Color( 140, 160, 210 ) );
        checkBox.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        return checkBox;
    }

    /**
     * One titled section: a note, the file row (path, Choose..., Default) and, when given, up to
     * two check boxes.
     */
    private JPanel createImageSection(final int index, String title, String note, JCheckBox firstCheckBox, JCheckBox secondCheckBox)
    {
        JPanel section = new JPanel();
        section.setLayout( new BoxLayout( section, BoxLayout.Y_AXIS ) );
        section.setBackground( new Color( 140, 160, 210 ) );
        section.setBorder( new TitledBorder( new EtchedBorder( new Color( 198, 226, 253 ), new Color( 96, 110, 145 ) ),
                title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font( "Arial", Font.BOLD, 12 ) ) );
        // A section is 78 pixels high for the note and file rows. It gets 26 more, one createRow
        // height, when it has an option row, giving 104.
        int height = (firstCheckBox == null) ? 78 : 104;
        section.setMaximumSize( new Dimension( 32767, height ) );
        section.setMinimumSize( new Dimension( 10, height ) );
        section.setPreferredSize( new Dimension( 10, height ) );

        JPanel noteRow = createRow();
        JLabel noteLabel = new JLabel( note );
        noteLabel.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        noteRow.add( noteLabel );
        noteRow.add( Box.createHorizontalGlue() );
        section.add( noteRow );

        JPanel fileRow = createRow();
        JLabel fileLabel = new JLabel( "File:" );
        fileLabel.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        fileLabel.setPreferredSize( new Dimension( 50, 15 ) );
        // The field is stored into pathFields at this index, so the listeners, showStoredPath and
        // getDataUpdate all reach the same component.
        pathFields[index] = new JTextField();
        pathFields[index].setBackground( new Color( 204, 204, 204 ) );
        pathFields[index].setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        // Unbounded width but at most 20 pixels high, so the field fills the row between the label
        // and the buttons without growing taller.
        pathFields[index].setMaximumSize( new Dimension( Integer.MAX_VALUE, 20 ) );
        pathFields[index].setPreferredSize( new Dimension( 450, 20 ) );
        JButton chooseButton = new JButton( "Choose..." );
        chooseButton.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        // index is final so the anonymous listeners can capture it, and each section's Choose...
        // and Default buttons act only on their own image.
        chooseButton.addActionListener( new ActionListener()
                {
                    public void actionPerformed( ActionEvent evt )
                    {
                            chooseImageFile( index );
                    }
                } );
        JButton defaultButton = new JButton( "Default" );
        defaultButton.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        defaultButton.addActionListener( new ActionListener()
                {
                    public void actionPerformed( ActionEvent evt )
                    {
                            setDefaultImage( index );
                    }
                } );
        fileRow.add( fileLabel );
        fileRow.add( pathFields[index] );
        fileRow.add( Box.createHorizontalStrut( 10 ) );
        fileRow.add( chooseButton );
        fileRow.add( Box.createHorizontalStrut( 10 ) );
        fileRow.add( defaultButton );
        fileRow.add( Box.createHorizontalStrut( 15 ) );
        section.add( fileRow );

        // With no first check box no option row is added, and a second box without a first is
        // ignored.
        if (firstCheckBox != null)
        {
            JPanel optionRow = createRow();
            optionRow.add( firstCheckBox );
            if (secondCheckBox != null)
            {
                optionRow.add( Box.createHorizontalStrut( 10 ) );
                optionRow.add( secondCheckBox );
            }
            optionRow.add( Box.createHorizontalGlue() );
            section.add( optionRow );
        }
        return section;
    }

    private JPanel createRow()
    {
        JPanel row = new JPanel();
        row.setLayout( new BoxLayout( row, BoxLayout.X_AXIS ) );
        row.setBackground( new Color( 140, 160, 210 ) );
        // Rows are capped at 26 pixels high and start with a 10 pixel indent. Callers append their
        // own glue or struts.
        row.setMaximumSize( new Dimension( Integer.MAX_VALUE, 26 ) );
        row.add( Box.createHorizontalStrut( 10 ) );
        return row;
    }

    /**
     * Saves every Look &amp; Feel tab (two parent levels up), then shows the startup window.
     */
    private void showPreview( ActionEvent aEvt )
    {
        // If saving the parent tabs throws, the exception is printed and the preview action is not
        // created.
        try
        {
            ((EAPanel) (((EAPanel) getParentComponent()).getParentComponent())).getDataUpdate();
            new StartVerticalButtonBarThemeAction();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Points the image at its default under lib/images in the working directory.
     */
    private void setDefaultImage( int index )
    {
        try
        {
            // The working directory becomes a file URL, which File.toURL ends with a slash when
            // the directory exists, and "/lib/images/" plus the default name is appended.
            // Reparsing through new URL throws MalformedURLException, which is printed, for a
            // string it cannot read. The value is written at once with put, then showStoredPath
            // turns it back into a canonical path, where the doubled slash collapses.
            ProjectManager.put(IMAGE_KEYS[index], new URL(new File(System.getProperty("user.dir")).toURL().toString() + "/lib/images/" + DEFAULT_IMAGES[index]).toString());
            showStoredPath(index);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Cancel or close leaves both the stored value and the field unchanged.
     */
    private void chooseImageFile( int index )
    {
        try
        {
            if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
            {
                // The selected file becomes a file URL and is written at once with put, so it does
                // not wait for getDataUpdate. The field is then redrawn from the stored value.
                ProjectManager.put(IMAGE_KEYS[index], fileChooser.getSelectedFile().toURL().toString());
                showStoredPath(index);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
