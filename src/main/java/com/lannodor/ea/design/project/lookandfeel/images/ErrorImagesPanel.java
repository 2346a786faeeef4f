/*
 * Lets the user choose the error dialog's header image, kept in ProjectManager under the key
 * errHeaderImgPath as a file URL string and shown to the user as a canonical local path.
 * setProjectData copies the stored URL into the path field, and getDataUpdate writes the field
 * back and saves it. The Choose and Default buttons store a URL at once, then refresh the field by
 * reading that URL back. Preview first asks the panel two levels up to flush every value it holds,
 * so the preview reads current settings.
 */
package com.lannodor.ea.design.project.lookandfeel.images;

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
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ErrorImagesPanel extends EAPanel
{
    /**
     * Holds the list of extensions that are accepted and the text shown for the filter; the
     * constructor installs it on the chooser.
     */
    ImageFileFilter imageFilter = new ImageFileFilter( new String[] {"gif","jpg","jpeg","png"}, "Select an image file" );

    /**
     * One chooser is kept for the panel's whole life, so each Choose click opens in the directory
     * the previous dialog was last showing.
     */
    JFileChooser fileChooser = new JFileChooser();

    private ImageIcon noColorIcon = new ImageIcon( getClass().getResource( "/images/nocolor.png" ) );

    private JLabel sizeLabel;
    private JPanel sizeRow;
    private JPanel topSpacerRow;
    private JLabel sizeLeadSpacer;
    private JLabel previewTopSpacer;
    private JButton previewButton;
    private JPanel fileRow;
    private JPanel buttonRow;
    private JPanel headerPanel;
    private JPanel previewPanel;
    private JButton chooseButton;
    private JButton defaultButton;
    private JPanel bottomSpacer;
    private JPanel headerSpacer;
    private JLabel fileLabel;
    private JLabel fileLeadSpacer;
    private JLabel fileTrailSpacer;
    private JLabel chooseLeadSpacer;
    private JLabel chooseDefaultSpacer;
    private JLabel defaultTrailSpacer;
    private JLabel previewTrailSpacer;
    private JLabel previewEndSpacer;
    private JLabel previewLeadSpacer;
    private JTextField filePathField;

    /**
     * buildComponents must run before setProjectData, which writes into filePathField and would
     * fail if the field were not yet created.
     */
    public ErrorImagesPanel()
    {
        buildComponents();
        fileChooser.addChoosableFileFilter(imageFilter);
        // Also selecting the filter makes images the default view, not just one extra choice in
        // the file-type list.
        fileChooser.setFileFilter(imageFilter);
        setProjectData();
    }

    /**
     * Writes the displayed path back as a file URL string, so the key always holds a URL or an
     * empty string and never a raw path, and then saves the pending values.
     */
    public synchronized void getDataUpdate()
    {
        try
        {
            // The inner try lets saveTempNow still run when the path cannot be turned into a URL.
            try
            {
                // An empty field clears the setting by storing an empty string; the key is never
                // removed.
                if (!(filePathField.getText().equalsIgnoreCase("")))
                {
                    ProjectManager.putTempNoFileWrite("errHeaderImgPath", new File(filePathField.getText()).toURL().toString());
                }
                else
                {
                    ProjectManager.putTempNoFileWrite("errHeaderImgPath", "");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Saves after the store call, which itself writes no file, so values from other panels
            // can be grouped before this single save.
            ProjectManager.saveTempNow();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reverses getDataUpdate by turning the stored URL back into a local path; a null or empty
     * value clears the field.
     */
    public synchronized void setProjectData()
    {
        try
        {
            try
            {
                if (ProjectManager.get("errHeaderImgPath") != null)
                {
                    if (!(ProjectManager.get("errHeaderImgPath").equalsIgnoreCase("")))
                    {
                        try
                        {
                            // For example, file:/opt/ea/img/head.png becomes /opt/ea/img/head.png.
                            // If the conversion throws, the field keeps its earlier text and the
                            // caret still moves to 0.
                            filePathField.setText(new File(new URL(ProjectManager.get("errHeaderImgPath")).getFile()).getCanonicalPath());
                        }
                        catch (Exception e)
                        {
                        }
                        //to force first part of path string to be viewable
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
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Creates every component first and then lays them out. The panel stacks a titled header box
     * (size hint, then the File row) above a preview box that holds the Preview button.
     */
    private void buildComponents()
    {
        headerPanel = new JPanel();
        sizeRow = new JPanel();
        sizeLeadSpacer = new JLabel();
        sizeLabel = new JLabel();
        fileRow = new JPanel();
        fileLeadSpacer = new JLabel();
        fileLabel = new JLabel();
        filePathField = new JTextField();
        chooseLeadSpacer = new JLabel();
        chooseButton = new JButton();
        chooseDefaultSpacer = new JLabel();
        defaultButton = new JButton();
        defaultTrailSpacer = new JLabel();
        fileTrailSpacer = new JLabel();
        headerSpacer = new JPanel();
        previewPanel = new JPanel();
        topSpacerRow = new JPanel();
        previewTopSpacer = new JLabel();
        buttonRow = new JPanel();
        previewLeadSpacer = new JLabel();
        previewButton = new JButton();
        previewTrailSpacer = new JLabel();
        previewEndSpacer = new JLabel();
        bottomSpacer = new JPanel();

        // The vertical BoxLayout stacks headerPanel and previewPanel in the order they are added
        // at the end of this method.
        setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );

        setBackground( new Color( 140, 160, 210 ) );

        headerPanel.setLayout( new BoxLayout( headerPanel, BoxLayout.Y_AXIS ) );

        headerPanel.setBackground( new Color( 140, 160, 210 ) );
        headerPanel.setBorder( new TitledBorder( new EtchedBorder( new Color( 198, 226, 253 )
                                                                 , new Color( 96, 110, 145 ) )
                                               , "Error Dialog Header Image"
                                               , TitledBorder.DEFAULT_JUSTIFICATION
                                               , TitledBorder.DEFAULT_POSITION
                                               , new Font( "Arial", Font.BOLD, 12 ) ) );
        // Minimum, preferred and maximum heights are all 78, so the header box never grows or
        // shrinks vertically, while its width may stretch up to 32767.
        headerPanel.setMaximumSize( new Dimension( 32767, 78 ) );
        headerPanel.setMinimumSize( new Dimension( 10, 78 ) );
        headerPanel.setPreferredSize( new Dimension( 10, 78 ) );
        sizeRow.setLayout( new BoxLayout( sizeRow, BoxLayout.X_AXIS ) );

        sizeRow.setBackground( new Color( 140, 160, 210 ) );
        sizeLeadSpacer.setMaximumSize( new Dimension( 10, 10 ) );
        sizeLeadSpacer.setMinimumSize( new Dimension( 10, 10 ) );
        sizeLeadSpacer.setPreferredSize( new Dimension( 10, 10 ) );
        sizeRow.add( sizeLeadSpacer );

        sizeLabel.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        sizeLabel.setText( "The maximum error dialog header image size is 330 pixels wide by 30 pixels high (default 205wx21h)." );
        sizeLabel.setMaximumSize( new Dimension( 32767, 15 ) );
        sizeRow.add( sizeLabel );

        headerPanel.add( sizeRow );

        fileRow.setLayout( new BoxLayout( fileRow, BoxLayout.X_AXIS ) );

        fileRow.setBackground( new Color( 140, 160, 210 ) );
        // With its height fixed at 30 and an unbounded maximum width, the File row takes all spare
        // horizontal space and none of the vertical space.
        fileRow.setMaximumSize( new Dimension( Integer.MAX_VALUE, 30 ) );
        fileRow.setMinimumSize( new Dimension( 600, 30 ) );
        fileRow.setPreferredSize( new Dimension( 800, 30 ) );
        fileLeadSpacer.setBackground( new Color( 140, 160, 210 ) );
        fileLeadSpacer.setText( "   " );
        fileLeadSpacer.setMaximumSize( new Dimension( 10, 15 ) );
        fileLeadSpacer.setMinimumSize( new Dimension( 10, 16 ) );
        fileLeadSpacer.setPreferredSize( new Dimension( 10, 16 ) );
        fileRow.add( fileLeadSpacer );

        fileLabel.setBackground( new Color( 140, 160, 210 ) );
        fileLabel.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        fileLabel.setText( "File:" );
        fileLabel.setMaximumSize( new Dimension( 120, 15 ) );
        fileLabel.setMinimumSize( new Dimension( 30, 15 ) );
        fileLabel.setPreferredSize( new Dimension( 50, 15 ) );
        fileRow.add( fileLabel );

        filePathField.setBackground( new Color( 204, 204, 204 ) );
        filePathField.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        filePathField.setHorizontalAlignment( SwingConstants.LEFT );
        // The path field is the only part of the row with an unbounded maximum width, so any extra
        // width goes to it and the buttons keep their size.
        filePathField.setMaximumSize( new Dimension( Integer.MAX_VALUE, 20 ) );
        filePathField.setMinimumSize( new Dimension( 300, 20 ) );
        filePathField.setPreferredSize( new Dimension( 450, 20 ) );
        fileRow.add( filePathField );

        chooseLeadSpacer.setBackground( new Color( 140, 160, 210 ) );
        chooseLeadSpacer.setText( "   " );
        chooseLeadSpacer.setMaximumSize( new Dimension( 10, 15 ) );
        chooseLeadSpacer.setMinimumSize( new Dimension( 10, 16 ) );
        chooseLeadSpacer.setPreferredSize( new Dimension( 10, 16 ) );
        fileRow.add( chooseLeadSpacer );

        chooseButton.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        chooseButton.setText( "Choose..." );
        chooseButton.addActionListener( new ActionListener()
                {
                    public void actionPerformed( ActionEvent evt )
                    {
                            chooseImageFile( evt );
                    }
                }
                                      );
        fileRow.add( chooseButton );

        chooseDefaultSpacer.setBackground( new Color( 140, 160, 210 ) );
        chooseDefaultSpacer.setText( "   " );
        chooseDefaultSpacer.setMaximumSize( new Dimension( 10, 15 ) );
        chooseDefaultSpacer.setMinimumSize( new Dimension( 10, 16 ) );
        chooseDefaultSpacer.setPreferredSize( new Dimension( 10, 16 ) );
        fileRow.add( chooseDefaultSpacer );

        defaultButton.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        defaultButton.setText( "Default" );
        defaultButton.addActionListener( new ActionListener()
                {
                    public void actionPerformed( ActionEvent evt )
                    {
                            setDefaultImage( evt );
                    }
                }
                                       );
        fileRow.add( defaultButton );

        defaultTrailSpacer.setBackground( new Color( 140, 160, 210 ) );
        defaultTrailSpacer.setText( "   " );
        defaultTrailSpacer.setMaximumSize( new Dimension( 10, 15 ) );
        defaultTrailSpacer.setMinimumSize( new Dimension( 10, 16 ) );
        defaultTrailSpacer.setPreferredSize( new Dimension( 10, 16 ) );
        fileRow.add( defaultTrailSpacer );

        fileTrailSpacer.setBackground( new Color( 140, 160, 210 ) );
        fileTrailSpacer.setText( "   " );
        fileTrailSpacer.setMaximumSize( new Dimension( 15, 15 ) );
        fileTrailSpacer.setMinimumSize( new Dimension( 15, 16 ) );
        fileTrailSpacer.setPreferredSize( new Dimension( 15, 16 ) );
        fileRow.add( fileTrailSpacer );

        headerPanel.add( fileRow );

        headerSpacer.setLayout( new BoxLayout( headerSpacer, BoxLayout.X_AXIS ) );

        headerSpacer.setBackground( new Color( 140, 160, 210 ) );
        headerSpacer.setMaximumSize( new Dimension( 32767, 4 ) );
        headerSpacer.setMinimumSize( new Dimension( 5, 4 ) );
        headerSpacer.setPreferredSize( new Dimension( 200, 4 ) );
        headerPanel.add( headerSpacer );

        add( headerPanel );

        previewPanel.setLayout( new BoxLayout( previewPanel, BoxLayout.Y_AXIS ) );

        previewPanel.setBackground( new Color( 140, 160, 210 ) );
        // The preview box may take a height from 50 to 75, so it absorbs a small part of any
        // vertical resizing.
        previewPanel.setMaximumSize( new Dimension( 32767, 75 ) );
        previewPanel.setMinimumSize( new Dimension( 10, 50 ) );
        previewPanel.setPreferredSize( new Dimension( 10, 60 ) );
        topSpacerRow.setLayout( new BoxLayout( topSpacerRow, BoxLayout.X_AXIS ) );

        topSpacerRow.setBackground( new Color( 140, 160, 210 ) );
        previewTopSpacer.setMaximumSize( new Dimension( 10, 10 ) );
        previewTopSpacer.setMinimumSize( new Dimension( 10, 10 ) );
        previewTopSpacer.setPreferredSize( new Dimension( 10, 10 ) );
        topSpacerRow.add( previewTopSpacer );

        previewPanel.add( topSpacerRow );

        buttonRow.setLayout( new BoxLayout( buttonRow, BoxLayout.X_AXIS ) );

        buttonRow.setBackground( new Color( 140, 160, 210 ) );
        buttonRow.setMaximumSize( new Dimension( Integer.MAX_VALUE, 30 ) );
        buttonRow.setMinimumSize( new Dimension( 600, 30 ) );
        buttonRow.setPreferredSize( new Dimension( 800, 30 ) );
        previewLeadSpacer.setBackground( new Color( 140, 160, 210 ) );
        previewLeadSpacer.setText( "   " );
        // This spacer can grow to 32767 wide while the ones after it are fixed at 15, so it pushes
        // the Preview button toward the right edge.
        previewLeadSpacer.setMaximumSize( new Dimension( 32767, 15 ) );
        previewLeadSpacer.setMinimumSize( new Dimension( 15, 16 ) );
        previewLeadSpacer.setPreferredSize( new Dimension( 15, 16 ) );
        buttonRow.add( previewLeadSpacer );

        previewButton.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        previewButton.setLabel( "Preview" );
        previewButton.addActionListener( new ActionListener()
                {
                    public void actionPerformed( ActionEvent evt )
                    {
                            showPreview( evt );
                    }
                }
                                       );
        buttonRow.add( previewButton );

        previewTrailSpacer.setBackground( new Color( 140, 160, 210 ) );
        previewTrailSpacer.setText( "   " );
        previewTrailSpacer.setMaximumSize( new Dimension( 15, 15 ) );
        previewTrailSpacer.setMinimumSize( new Dimension( 15, 16 ) );
        previewTrailSpacer.setPreferredSize( new Dimension( 15, 16 ) );
        buttonRow.add( previewTrailSpacer );

        previewEndSpacer.setBackground( new Color( 140, 160, 210 ) );
        previewEndSpacer.setText( "   " );
        previewEndSpacer.setMaximumSize( new Dimension( 15, 15 ) );
        previewEndSpacer.setMinimumSize( new Dimension( 15, 16 ) );
        previewEndSpacer.setPreferredSize( new Dimension( 15, 16 ) );
        buttonRow.add( previewEndSpacer );

        previewPanel.add( buttonRow );

        bottomSpacer.setBackground( new Color( 140, 160, 210 ) );
        bottomSpacer.setMinimumSize( new Dimension( 5, 5 ) );
        bottomSpacer.setPreferredSize( new Dimension( 5, 5 ) );
        previewPanel.add( bottomSpacer );

        add( previewPanel );
    }

    private void unusedActionHandler( ActionEvent evt )
    {

    }

    private void emptyActionHandler( ActionEvent evt )
    {

    }

    private void ignoredActionHandler( ActionEvent evt )
    {

    }


    /**
     * Depends on the parent chain having been set, as MainImagesPanel does in setProjectData. If
     * any step of the cast or call chain throws, the exception is printed and no preview is
     * opened.
     */
    private void showPreview( ActionEvent aEvt )
    {
        try
        {
            // push the current values of all enclosing panels into the project before previewing
            ((EAPanel) (((EAPanel) getParentComponent()).getParentComponent())).getDataUpdate();
            // Runs only after the flush has succeeded, so the preview reads values that include
            // this panel's current field.
            new ErrorPreviewAction();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Unlike getDataUpdate, this uses put directly and not the temporary write followed by a save.
     */
    private void setDefaultImage( ActionEvent evt )
    {
        try
        {
            // Builds a file URL from the working directory plus lib/images/eatm.png. For example,
            // a working directory of /opt/ea leads to a URL naming /opt/ea/lib/images/eatm.png.
            ProjectManager.put("errHeaderImgPath", new URL(new File(System.getProperty("user.dir")).toURL().toString() + "/lib/images/eatm.png").toString());
            // Reads the value back from the store rather than reusing the local URL, so the field
            // shows exactly what was stored. The canonical path also collapses any doubled
            // separator left by the concatenation.
            filePathField.setText(new File(new URL(ProjectManager.get("errHeaderImgPath")).getFile()).getCanonicalPath());
            //to force first part of path string to be viewable
            filePathField.setCaretPosition(0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The store and the field change only when the dialog returns APPROVE_OPTION; Cancel or
     * closing the dialog leaves both as they were.
     */
    private void chooseImageFile( ActionEvent evt )
    {
        try
        {
            int fileSelected = fileChooser.showOpenDialog(this);
            if (fileSelected == JFileChooser.APPROVE_OPTION)
            {
                // Stores the selection as a URL string, the same format getDataUpdate and
                // setProjectData expect for this key.
                ProjectManager.put("errHeaderImgPath", fileChooser.getSelectedFile().toURL().toString());
                filePathField.setText(new File(new URL(ProjectManager.get("errHeaderImgPath")).getFile()).getCanonicalPath());
                //to force first part of path string to be viewable
                filePathField.setCaretPosition(0);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Splits on every comma and keeps empty pieces. For example, "a,b,,c" gives a, b, empty, c,
     * and "x," gives x and an empty string.
     */
    private static Object[] splitCommaList( String aString )
    {
        ArrayList list = new ArrayList();

        String item = "";
        // Each pass removes the text up to and including the first comma, so the loop ends once no
        // comma is left.
        while (aString.indexOf(",") != -1)
        {
            item = aString.substring(0,aString.indexOf(","));
            aString = aString.substring(aString.indexOf(",")+1);
            list.add(item);
        }
        // The remainder after the last comma is always added, so an input with no commas yields
        // one element and an empty input yields one empty string.
        list.add(aString);

        return(list.toArray());
    }

    /**
     * An 11 by 11 icon that draws a solid square of the given color inside a one-pixel black
     * frame.
     */
    class ColorSwatch implements Icon
    {
        Color color;

        public ColorSwatch( Color color )
        {
            this.color = color;
        }

        public int getIconWidth()
        { return(11); }

        public int getIconHeight()
        { return(11); }

        public void paintIcon( Component c, Graphics g, int x, int y )
        {
            g.setColor(Color.black );
            // Fills the whole 11x11 area with black first, then covers the inner 9x9 with the
            // swatch color at an offset of 1, which leaves the black frame visible.
            g.fillRect(x, y, getIconWidth(), getIconHeight());
            g.setColor(color);
            g.fillRect(x+1, y+1, getIconWidth()-2, getIconHeight()-2);
        }
    }
}
