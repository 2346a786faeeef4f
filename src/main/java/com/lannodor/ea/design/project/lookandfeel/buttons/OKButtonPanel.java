/*
 * Edits the text and mnemonic of an OK button shared by several dialog keys, and offers a preview
 * of it. The constructor builds the form and then fills it from ProjectManager. getDataUpdate
 * writes each of the two field values under four keys and then calls saveTempNow. setProjectData
 * reads back only the two keys beginning with "errokbtn", so those two keys decide what the form
 * shows. The preview button first asks the panel two parent links above this one to push its data,
 * which relies on the enclosing panels having set those links.
 */
package com.lannodor.ea.design.project.lookandfeel.buttons;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.common.preview.actions.ErrorPreviewAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class is for the generic buttons panel.  This panel is used for error, privacy policy, refund etc dialogs.
 */
public class OKButtonPanel extends EAPanel {
    //Data fields
    private JLabel buttonTextLabel;
    private JLabel buttonMnemonicLabel;
    private JLabel leadingSpacer;
    private JLabel middleSpacer;
    private JLabel trailingSpacer;
    private JPanel previewTopRow;
    private JLabel previewTopSpacer;
    private JPanel previewButtonRow;
    private JLabel previewLeftSpacer;
    private JLabel previewMiddleSpacer;
    private JLabel previewRightSpacer;
    private JPanel okButtonSection;
    private JPanel buttonTextRow;
    private JTextField buttonTextField;
    private JTextField buttonMnemonicField;
    private JPanel previewSection;
    private JButton previewButton;
    private JPanel bottomSpacer;

    public OKButtonPanel() {
        // initComponents must run first because setProjectData writes into the text fields it
        // creates. In the reverse order a NullPointerException would be caught and printed, and
        // the fields would keep their defaults.
        initComponents();
        setProjectData();
    }

    /**
     * The same button text goes to four keys and the same mnemonic to four more, so every dialog
     * reading these keys gets one shared value. saveTempNow runs only after all eight puts
     * succeed, since any exception jumps past it.
     */
    public synchronized void getDataUpdate() {
        try {
            ProjectManager.putTempNoFileWrite( "errokbtn", buttonTextField.getText() );
            ProjectManager.putTempNoFileWrite( "informationOKBtnText", buttonTextField.getText() );
            ProjectManager.putTempNoFileWrite( "refundPolicyOKBtnText", buttonTextField.getText() );
            ProjectManager.putTempNoFileWrite( "privacyPolicyOKBtnText", buttonTextField.getText() );

            ProjectManager.putTempNoFileWrite( "errokbtnmnem", buttonMnemonicField.getText() );
            ProjectManager.putTempNoFileWrite( "informationOKBtnMnemonic", buttonMnemonicField.getText() );
            ProjectManager.putTempNoFileWrite( "refundOKBtnMnemonic", buttonMnemonicField.getText() );
            ProjectManager.putTempNoFileWrite( "privacyPolicyOKBtnMnemonic", buttonMnemonicField.getText() );

            ProjectManager.saveTempNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing key blanks the field rather than keeping the "OK" and "O" defaults set by
     * initComponents, so a project without these keys shows two empty fields.
     */
    public synchronized void setProjectData() {
        try {
            if( ProjectManager.get( "errokbtn" ) != null ) {
                buttonTextField.setText( ProjectManager.get( "errokbtn" ) );
            } else {
                buttonTextField.setText( "" );
            }

            if( ProjectManager.get( "errokbtnmnem" ) != null ) {
                buttonMnemonicField.setText( ProjectManager.get( "errokbtnmnem" ) );
            } else {
                buttonMnemonicField.setText( "" );
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponents() {
        okButtonSection = new JPanel();
        buttonTextRow = new JPanel();
        leadingSpacer = new JLabel();
        buttonTextLabel = new JLabel();
        buttonTextField = new JTextField();
        middleSpacer = new JLabel();
        buttonMnemonicLabel = new JLabel();
        buttonMnemonicField = new JTextField();
        trailingSpacer = new JLabel();
        previewSection = new JPanel();
        previewTopRow = new JPanel();
        previewTopSpacer = new JLabel();
        previewButtonRow = new JPanel();
        previewLeftSpacer = new JLabel();
        previewButton = new JButton();
        previewMiddleSpacer = new JLabel();
        previewRightSpacer = new JLabel();
        bottomSpacer = new JPanel();

        // The panel stacks the OK button section above the preview section. Their maximum heights
        // of 60 and 75 pixels stop BoxLayout from stretching them to fill spare height.
        this.setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
        this.setBackground( new Color( 140, 160, 210 ) );
        this.addFocusListener( new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                onFocusLost(e);
            }
        } );

        okButtonSection.setLayout( new BoxLayout( okButtonSection, BoxLayout.Y_AXIS ) );
        okButtonSection.setBackground( new Color( 140, 160, 210 ) );
        okButtonSection.setBorder( new TitledBorder( new EtchedBorder(
                new Color( 198, 226, 253 ), new Color( 96, 110, 145 ) ), "OK Button", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font( "Arial", Font.BOLD, 12 ) ) );
        // The section stays 60 pixels tall at every size and may widen up to 32767 pixels.
        okButtonSection.setMaximumSize( new Dimension( 32767, 60 ) );
        okButtonSection.setMinimumSize( new Dimension( 10, 60 ) );
        okButtonSection.setPreferredSize( new Dimension( 10, 60 ) );
        // The row lays out, left to right: spacer, label, text field, spacer, label, mnemonic
        // field and trailing spacer. Only the trailing spacer may grow to 32767 wide, so extra
        // width collects at the right and the controls stay left-aligned at their fixed widths.
        buttonTextRow.setLayout( new BoxLayout( buttonTextRow, BoxLayout.X_AXIS ) );
        buttonTextRow.setBackground( new Color( 140, 160, 210 ) );
        buttonTextRow.setMaximumSize( new Dimension( Integer.MAX_VALUE, 30 ) );
        buttonTextRow.setMinimumSize( new Dimension( 600, 30 ) );
        buttonTextRow.setPreferredSize( new Dimension( 800, 30 ) );
        leadingSpacer.setBackground( new Color( 140, 160, 210 ) );
        leadingSpacer.setText( "   " );
        leadingSpacer.setMaximumSize( new Dimension( 10, 15 ) );
        leadingSpacer.setMinimumSize( new Dimension( 10, 16 ) );
        leadingSpacer.setPreferredSize( new Dimension( 10, 16 ) );
        buttonTextRow.add( leadingSpacer );
        buttonTextLabel.setBackground( new Color( 140, 160, 210 ) );
        buttonTextLabel.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        buttonTextLabel.setText( "Button Text:" );
        buttonTextLabel.setMaximumSize( new Dimension( 80, 15 ) );
        buttonTextLabel.setMinimumSize( new Dimension( 80, 15 ) );
        buttonTextLabel.setPreferredSize( new Dimension( 80, 15 ) );
        buttonTextLabel.setRequestFocusEnabled( false );
        buttonTextRow.add( buttonTextLabel );
        buttonTextField.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        buttonTextField.setHorizontalAlignment( JTextField.LEFT );
        buttonTextField.setText( "OK" );
        buttonTextField.setMaximumSize( new Dimension( 120, 20 ) );
        buttonTextField.setMinimumSize( new Dimension( 120, 20 ) );
        buttonTextField.setPreferredSize( new Dimension( 120, 20 ) );
        buttonTextRow.add( buttonTextField );
        middleSpacer.setBackground( new Color( 140, 160, 210 ) );
        middleSpacer.setText( "   " );
        middleSpacer.setMaximumSize( new Dimension( 10, 15 ) );
        middleSpacer.setMinimumSize( new Dimension( 10, 16 ) );
        middleSpacer.setPreferredSize( new Dimension( 10, 16 ) );
        buttonTextRow.add( middleSpacer );
        buttonMnemonicLabel.setBackground( new Color( 140, 160, 210 ) );
        buttonMnemonicLabel.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        buttonMnemonicLabel.setText( "Button Mnemonic:" );
        buttonMnemonicLabel.setMaximumSize( new Dimension( 110, 15 ) );
        buttonMnemonicLabel.setMinimumSize( new Dimension( 110, 15 ) );
        buttonMnemonicLabel.setPreferredSize( new Dimension( 110, 15 ) );
        buttonMnemonicLabel.setRequestFocusEnabled( false );
        buttonTextRow.add( buttonMnemonicLabel );
        buttonMnemonicField.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        buttonMnemonicField.setHorizontalAlignment( JTextField.LEFT );
        buttonMnemonicField.setText( "O" );
        // The field is fixed at 15 pixels wide, which shows about one character at this font.
        // Nothing here limits how much is typed, and getDataUpdate stores the whole text.
        buttonMnemonicField.setMaximumSize( new Dimension( 15, 20 ) );
        buttonMnemonicField.setMinimumSize( new Dimension( 15, 20 ) );
        buttonMnemonicField.setPreferredSize( new Dimension( 15, 20 ) );
        buttonTextRow.add( buttonMnemonicField );
        trailingSpacer.setBackground( new Color( 140, 160, 210 ) );
        trailingSpacer.setText( "   " );
        trailingSpacer.setMaximumSize( new Dimension( 32767, 15 ) );
        trailingSpacer.setMinimumSize( new Dimension( 15, 16 ) );
        trailingSpacer.setPreferredSize( new Dimension( 15, 16 ) );
        buttonTextRow.add( trailingSpacer );
        okButtonSection.add( buttonTextRow );
        this.add( okButtonSection );

        // The preview section stacks a row holding a 10-pixel spacer, the button row, and a
        // 5-pixel bottom spacer.
        previewSection.setLayout( new BoxLayout( previewSection, BoxLayout.Y_AXIS ) );
        previewSection.setBackground( new Color( 140, 160, 210 ) );
        previewSection.setMaximumSize( new Dimension( 32767, 75 ) );
        previewSection.setMinimumSize( new Dimension( 10, 50 ) );
        previewSection.setPreferredSize( new Dimension( 10, 60 ) );
        previewTopRow.setLayout( new BoxLayout( previewTopRow, BoxLayout.X_AXIS ) );
        previewTopRow.setBackground( new Color( 140, 160, 210 ) );
        previewTopSpacer.setMaximumSize( new Dimension( 10, 10 ) );
        previewTopSpacer.setMinimumSize( new Dimension( 10, 10 ) );
        previewTopSpacer.setPreferredSize( new Dimension( 10, 10 ) );
        previewTopRow.add( previewTopSpacer );
        previewSection.add( previewTopRow );
        previewButtonRow.setLayout( new BoxLayout( previewButtonRow, BoxLayout.X_AXIS ) );
        previewButtonRow.setBackground( new Color( 140, 160, 210 ) );
        previewButtonRow.setMaximumSize( new Dimension( Integer.MAX_VALUE, 30 ) );
        previewButtonRow.setMinimumSize( new Dimension( 600, 30 ) );
        previewButtonRow.setPreferredSize( new Dimension( 800, 30 ) );
        previewLeftSpacer.setBackground( new Color( 140, 160, 210 ) );
        previewLeftSpacer.setText( "   " );
        // This left spacer is the only item in the button row allowed to grow. Spare width
        // therefore pushes the preview button toward the right edge, followed by two 15-pixel
        // spacers.
        previewLeftSpacer.setMaximumSize( new Dimension( 32767, 15 ) );
        previewLeftSpacer.setMinimumSize( new Dimension( 15, 16 ) );
        previewLeftSpacer.setPreferredSize( new Dimension( 15, 16 ) );
        previewButtonRow.add( previewLeftSpacer );
        previewButton.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        previewButton.setLabel( "Preview" );
        previewButton.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onPreviewClicked(evt);
            }
        } );
        previewButtonRow.add( previewButton );
        previewMiddleSpacer.setBackground( new Color( 140, 160, 210 ) );
        previewMiddleSpacer.setText( "   " );
        previewMiddleSpacer.setMaximumSize( new Dimension( 15, 15 ) );
        previewMiddleSpacer.setMinimumSize( new Dimension( 15, 16 ) );
        previewMiddleSpacer.setPreferredSize( new Dimension( 15, 16 ) );
        previewButtonRow.add( previewMiddleSpacer );
        previewRightSpacer.setBackground( new Color( 140, 160, 210 ) );
        previewRightSpacer.setText( "   " );
        previewRightSpacer.setMaximumSize( new Dimension( 15, 15 ) );
        previewRightSpacer.setMinimumSize( new Dimension( 15, 16 ) );
        previewRightSpacer.setPreferredSize( new Dimension( 15, 16 ) );
        previewButtonRow.add( previewRightSpacer );
        previewSection.add( previewButtonRow );
        bottomSpacer.setBackground( new Color( 140, 160, 210 ) );
        bottomSpacer.setMinimumSize( new Dimension( 5, 5 ) );
        bottomSpacer.setPreferredSize( new Dimension( 5, 5 ) );
        previewSection.add( bottomSpacer );
        this.add( previewSection );
    }

    private void onFocusLost(FocusEvent evt) {
    }

    /**
     * Walks two parent links up, from this panel to the container holding it and on to that
     * container's parent, and calls getDataUpdate there before the preview is built. Both links
     * must already be set. If either is missing or is not an EAPanel, the exception is printed and
     * no preview is created, because both steps share one try block.
     */
    private void onPreviewClicked(ActionEvent evt) {
        try {
            /* Update the data of the enclosing panels before previewing */
            ((EAPanel)((EAPanel)this.getParentComponent()).getParentComponent()).getDataUpdate();
            new ErrorPreviewAction();

        } catch (Exception e) {
            e.printStackTrace();  
        }
    }

    /**
     * Splits on every comma and keeps empty pieces: "a,b,,c" gives "a", "b", "", "c", and "a,"
     * gives "a", "". Each pass takes the text before the first comma and keeps the rest, and the
     * remainder after the last comma is added once the loop ends. A string with no comma comes
     * back as a one-element array, and a null argument throws a NullPointerException at the first
     * indexOf call.
     */
    private static Object[] splitCommaList(String txt) {
        ArrayList list = new ArrayList();
        String holder = "";

        while( txt.indexOf( "," ) != -1 ) {
            holder = txt.substring( 0, txt.indexOf( "," ) );
            txt = txt.substring( txt.indexOf( "," ) + 1 );
            list.add( holder );
        }

        list.add( txt );
        return list.toArray();
    }
}
