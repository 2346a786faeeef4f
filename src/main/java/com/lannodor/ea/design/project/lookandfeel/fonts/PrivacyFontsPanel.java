/*
 * A Swing panel for choosing the text font used in privacy policy dialogs. The choice is kept in
 * ProjectManager under "privacyPolicyTextFont" as a "name,style,size" string. The constructor
 * builds the widgets and then loads the stored value, which splitFontSpec parses to fill the
 * sample label or tick the default check box. Ticking the box empties the stored value. Set Font
 * opens FontChooser and writes the new choice back with putTempNoFileWrite. Preview calls
 * getDataUpdate on the grandparent EAPanel and then constructs PrivacyPolicyAction; getDataUpdate
 * on this panel does nothing.
 */
package com.lannodor.ea.design.project.lookandfeel.fonts;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.fontchooser.FontChooser;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.optin.actions.PrivacyPolicyAction;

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
 * Holds fonts to be used in privacy policy dialogs.
 */ 
public class PrivacyFontsPanel extends EAPanel {
    
    private JPanel topRowPanel;
    private JLabel topSpacerLabel;
    private JButton previewButton;
    private JPanel previewRowPanel;
    /**
     * Box titled "Text Font" that stacks a 4-pixel spacer row above the row holding the check box,
     * Set Font button and sample label.
     */
    private JPanel textFontPanel;
    private JPanel bottomPanel;
    private JPanel bottomSpacerPanel;
    private JPanel fontControlsPanel;
    private JPanel textFontSpacerPanel;
    private JButton setFontButton;
    /**
     * Shows the current font by being drawn in it, with text such as "Arial, 1, 14" built from the
     * three parsed parts of the stored spec.
     */
    private JLabel fontSampleLabel;
    private JLabel leadingGapLabel;
    private JLabel gapLabelAfterButton;
    private JLabel previewGapLabelOne;
    private JLabel previewGapLabelTwo;
    private JLabel previewLeadingLabel;
    private JLabel gapLabelBeforeSample;
    /**
     * Ticked means the stored font is empty or missing; setProjectData sets it from the store and
     * onDefaultFontToggled keeps the store in step when the user clicks it.
     */
    private JCheckBox useDefaultFontCheckBox;
    
    /**
     * initComponents must run first because setProjectData uses fontSampleLabel and
     * useDefaultFontCheckBox; if it did not, those fields would be null and the exception would be
     * caught and only printed.
     */
    public PrivacyFontsPanel() {
        initComponents();
        setProjectData();
    }
    
/* PUBLIC API ***************************************************************/
    
    public synchronized void getDataUpdate() {
    }
    
    /**
     * Reads the stored font spec and mirrors it in the widgets. For example "Arial,1,14" splits to
     * ["Arial","1","14"], which gives Font("Arial", 1, 14) (style 1 is bold), the sample text
     * "Arial, 1, 14" and an unticked box. A missing or empty value ticks the box and leaves the
     * sample as it was.
     */
    public synchronized void setProjectData() {
        
        // Any failure, such as a non-numeric style or size or a spec with fewer than three parts,
        // is printed and dropped; the check box then keeps its previous state.
        try {
        
            // get some things saved for this panel
            if (ProjectManager.get("privacyPolicyTextFont") != null) {
                
                // The comparison with an empty string is only an emptiness test, because no
                // letters can differ in case.
                if (!ProjectManager.get("privacyPolicyTextFont").equalsIgnoreCase("")) {

                    Object[] splitVals = splitFontSpec(ProjectManager.get("privacyPolicyTextFont"));

                    // new Integer parses the style and size text; java.awt.Font styles are 0
                    // plain, 1 bold, 2 italic and 3 bold italic.
                    fontSampleLabel.setFont(new Font((String)splitVals[0], 
                                                     ((new Integer((String)splitVals[1])).intValue()), 
                                                     ((new Integer((String)splitVals[2])).intValue())));
                    fontSampleLabel.setText(((String)splitVals[0]) + ", " + ((String)splitVals[1]) + ", " + ((String)splitVals[2]));
                    useDefaultFontCheckBox.setSelected(false);
                    
                } else {
                    useDefaultFontCheckBox.setSelected(true);
                }
            } else {
                useDefaultFontCheckBox.setSelected(true);
            } 
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/* INITIALIZATION CODE ******************************************************/
    private void initComponents() {
        
        textFontPanel = new JPanel();
        textFontSpacerPanel = new JPanel();
        fontControlsPanel = new JPanel();
        leadingGapLabel = new JLabel();
        useDefaultFontCheckBox = new JCheckBox();
        setFontButton = new JButton();
        gapLabelAfterButton = new JLabel();
        gapLabelBeforeSample = new JLabel();
        fontSampleLabel = new JLabel();
        
        bottomPanel = new JPanel();
        topRowPanel = new JPanel();
        topSpacerLabel = new JLabel();
        previewRowPanel = new JPanel();
        previewLeadingLabel = new JLabel();
        previewButton = new JButton();
        previewGapLabelOne = new JLabel();
        previewGapLabelTwo = new JLabel();
        bottomSpacerPanel = new JPanel();

        // Stacks the text font box above the preview area, top to bottom.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(new Color(140, 160, 210));

        textFontPanel.setLayout(new BoxLayout(textFontPanel, BoxLayout.Y_AXIS));
        textFontPanel.setBackground(new Color(140, 160, 210));
        // Etched border with a bold (style 1) 12-point Arial title.
        textFontPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Text Font", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12)));
        // Minimum, preferred and maximum height are all 60, so BoxLayout never stretches this box
        // vertically; the 32767 maximum width lets it widen with the panel.
        textFontPanel.setMaximumSize(new Dimension(32767, 60));
        textFontPanel.setMinimumSize(new Dimension(10, 60));
        textFontPanel.setPreferredSize(new Dimension(10, 60));
        
        textFontSpacerPanel.setLayout(new BoxLayout(textFontSpacerPanel, BoxLayout.X_AXIS));
        textFontSpacerPanel.setBackground(new Color(140, 160, 210));
        textFontSpacerPanel.setMaximumSize(new Dimension(32767, 4));
        textFontSpacerPanel.setMinimumSize(new Dimension(5, 4));
        textFontSpacerPanel.setPreferredSize(new Dimension(200, 4));
        textFontPanel.add(textFontSpacerPanel);
        
        fontControlsPanel.setLayout(new BoxLayout(fontControlsPanel, BoxLayout.X_AXIS));
        fontControlsPanel.setBackground(new Color(140, 160, 210));
        fontControlsPanel.setMaximumSize(new Dimension(32767, 20));
        fontControlsPanel.setMinimumSize(new Dimension(5, 20));
        fontControlsPanel.setPreferredSize(new Dimension(200, 20));
        
        leadingGapLabel.setBackground(new Color(140, 160, 210));
        // The three-space labels in this row act as fixed gaps about 10 pixels wide.
        leadingGapLabel.setText("   ");
        leadingGapLabel.setMaximumSize(new Dimension(10, 15));
        leadingGapLabel.setMinimumSize(new Dimension(10, 16));
        leadingGapLabel.setPreferredSize(new Dimension(10, 16));
        fontControlsPanel.add(leadingGapLabel);
        
        useDefaultFontCheckBox.setBackground(new Color(140, 160, 210));
        useDefaultFontCheckBox.setFont(new Font("Arial", 0, 12));
        useDefaultFontCheckBox.setSelected(true);
        useDefaultFontCheckBox.setText("Use default text font");
        useDefaultFontCheckBox.setMaximumSize(new Dimension(250, 23));
        useDefaultFontCheckBox.setMinimumSize(new Dimension(250, 23));
        useDefaultFontCheckBox.setPreferredSize(new Dimension(250, 23));
        // Each click flips the selection before the listener runs, so onDefaultFontToggled sees
        // the new state.
        useDefaultFontCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onDefaultFontToggled(evt);
            }
        });
        fontControlsPanel.add(useDefaultFontCheckBox);
        
        setFontButton.setBackground(new Color(140, 160, 210));
        setFontButton.setText("Set Font...");
        setFontButton.setMaximumSize(new Dimension(90, 25));
        setFontButton.setMinimumSize(new Dimension(90, 25));
        setFontButton.setPreferredSize(new Dimension(90, 25));
        // Opens the chooser; the button's visibility depends on the check box state.
        setFontButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onSetFontClicked(evt);
            }
        });
        fontControlsPanel.add(setFontButton);
        
        gapLabelAfterButton.setBackground(new Color(140, 160, 210));
        gapLabelAfterButton.setText("   ");
        gapLabelAfterButton.setMaximumSize(new Dimension(10, 15));
        gapLabelAfterButton.setMinimumSize(new Dimension(10, 16));
        gapLabelAfterButton.setPreferredSize(new Dimension(10, 16));
        fontControlsPanel.add(gapLabelAfterButton);
        
        gapLabelBeforeSample.setBackground(new Color(140, 160, 210));
        gapLabelBeforeSample.setText("   ");
        gapLabelBeforeSample.setMaximumSize(new Dimension(10, 15));
        gapLabelBeforeSample.setMinimumSize(new Dimension(10, 15));
        gapLabelBeforeSample.setPreferredSize(new Dimension(10, 15));
        fontControlsPanel.add(gapLabelBeforeSample);
        
        fontSampleLabel.setBackground(new Color(140, 160, 210));
        // Starts as three spaces and gets its real text and font only once a stored spec is parsed
        // or a font is chosen.
        fontSampleLabel.setText("   ");
        // The large maximum width lets the sample take whatever width is left in the row after the
        // fixed-size controls.
        fontSampleLabel.setMaximumSize(new Dimension(32767, 15));
        fontSampleLabel.setMinimumSize(new Dimension(10, 15));
        fontSampleLabel.setPreferredSize(new Dimension(10, 15));
        fontControlsPanel.add(fontSampleLabel);
        
        textFontPanel.add(fontControlsPanel);
        
        add(textFontPanel);

        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));
        bottomPanel.setBackground(new Color(140, 160, 210));
        bottomPanel.setMaximumSize(new Dimension(32767, 75));
        bottomPanel.setMinimumSize(new Dimension(10, 50));
        bottomPanel.setPreferredSize(new Dimension(10, 60));

        topRowPanel.setLayout(new BoxLayout(topRowPanel, BoxLayout.X_AXIS));
        topRowPanel.setBackground(new Color(140, 160, 210));

        // The 10 by 10 label holds open a small gap above the preview row.
        topSpacerLabel.setMaximumSize(new Dimension(10, 10));
        topSpacerLabel.setMinimumSize(new Dimension(10, 10));
        topSpacerLabel.setPreferredSize(new Dimension(10, 10));
        topRowPanel.add(topSpacerLabel);

        bottomPanel.add(topRowPanel);

        previewRowPanel.setLayout(new BoxLayout(previewRowPanel, BoxLayout.X_AXIS));
        previewRowPanel.setBackground(new Color(140, 160, 210));
        previewRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        // The 600-pixel minimum width keeps the preview row from collapsing under BoxLayout.
        previewRowPanel.setMinimumSize(new Dimension(600, 30));
        previewRowPanel.setPreferredSize(new Dimension(800, 30));

        previewLeadingLabel.setBackground(new Color(140, 160, 210));
        previewLeadingLabel.setText("   ");
        previewLeadingLabel.setMaximumSize(new Dimension(32767, 15));
        previewLeadingLabel.setMinimumSize(new Dimension(15, 16));
        previewLeadingLabel.setPreferredSize(new Dimension(15, 16));
        previewRowPanel.add(previewLeadingLabel);

        previewButton.setFont(new Font("Arial", 0, 12));
        // setLabel sets the button text, the same as setText.
        previewButton.setLabel("Preview");
        previewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onPreviewClicked(evt);
            }
        });
        previewRowPanel.add(previewButton);

        previewGapLabelOne.setBackground(new Color(140, 160, 210));
        previewGapLabelOne.setText("   ");
        previewGapLabelOne.setMaximumSize(new Dimension(15, 15));
        previewGapLabelOne.setMinimumSize(new Dimension(15, 16));
        previewGapLabelOne.setPreferredSize(new Dimension(15, 16));
        previewRowPanel.add(previewGapLabelOne);

        previewGapLabelTwo.setBackground(new Color(140, 160, 210));
        previewGapLabelTwo.setText("   ");
        previewGapLabelTwo.setMaximumSize(new Dimension(15, 15));
        previewGapLabelTwo.setMinimumSize(new Dimension(15, 16));
        previewGapLabelTwo.setPreferredSize(new Dimension(15, 16));
        previewRowPanel.add(previewGapLabelTwo);

        bottomPanel.add(previewRowPanel);

        bottomSpacerPanel.setBackground(new Color(140, 160, 210));
        bottomSpacerPanel.setMinimumSize(new Dimension(5, 5));
        bottomSpacerPanel.setPreferredSize(new Dimension(5, 5));
        // Bottom filler for the preview area; only its minimum and preferred sizes are fixed at 5
        // by 5.
        bottomPanel.add(bottomSpacerPanel);

        add(bottomPanel);

    }

/* RESPOND TO EVENTS *******************************************/
    
    // empty event
    private void onNoOpActionOne(ActionEvent evt) { }

    // empty event
    private void onNoOpActionTwo(ActionEvent evt) { }

    // empty event
    private void onNoOpActionThree(ActionEvent evt) { }
    
    // pushes the current settings up to the parent panel and opens the privacy policy action
    private void onPreviewClicked(ActionEvent evt) {
        
        // Climbs two levels through getParentComponent and casts each level to EAPanel. If either
        // level is not an EAPanel, the ClassCastException is printed and no PrivacyPolicyAction is
        // created.
        try {
            ((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();
            
            // Reached only after the grandparent's getDataUpdate returns without throwing.
            PrivacyPolicyAction dgs = new PrivacyPolicyAction();
        } catch (Exception e) {
            e.printStackTrace();
        }        
    }
    
    // shows or hides the set font button and the font sample label
    private void onDefaultFontToggled(ActionEvent evt) {
        
        try {
            // Ticked means the default font is used, so the stored font is emptied and the chooser
            // button and sample are hidden. Unticked shows them.
            if (useDefaultFontCheckBox.isSelected()) {
                // Emptying the value makes setProjectData tick the box and makes onSetFontClicked
                // seed its chooser with Arial plain 12. Unticking later does not bring back the
                // earlier font; the store stays empty until a font is chosen.
                ProjectManager.putTempNoFileWrite("privacyPolicyTextFont", "");
                fontSampleLabel.setVisible(false);
                setFontButton.setVisible(false);
            } else {
                fontSampleLabel.setVisible(true);
                setFontButton.setVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // shows the font chooser dialog
    private void onSetFontClicked(ActionEvent evt) {
        
        // Takes one of three paths: a non-empty stored spec seeds the chooser with that font,
        // while an empty or missing value seeds it with Arial plain 12. Any parse or chooser
        // failure is printed and ignored.
        try {
            
            if (ProjectManager.get("privacyPolicyTextFont") != null) {
                
                if (!ProjectManager.get("privacyPolicyTextFont").equalsIgnoreCase("")) {

                    Object[] splitVals = splitFontSpec(ProjectManager.get("privacyPolicyTextFont"));

                    // Rebuilds the stored font so the dialog opens on the current choice.
                    Font choosenFont = FontChooser.showDialog(getParentComp(), "Font Chooser",
                                                              new Font((String)splitVals[0], 
                                                                       ((new Integer((String)splitVals[1])).intValue()), 
                                                                       ((new Integer((String)splitVals[2])).intValue())));

                    // A null result means the dialog was dismissed without a choice, so the store
                    // is left as it is.
                    if (choosenFont != null) {
                        // Encodes the font as name, style and size joined by commas with no
                        // spaces. For example Serif italic 16 becomes "Serif,2,16", which
                        // splitFontSpec and setProjectData read back.
                        ProjectManager.putTempNoFileWrite("privacyPolicyTextFont", 
                                                          choosenFont.getName() + "," + 
                                                          String.valueOf(choosenFont.getStyle()) + "," + 
                                                          String.valueOf(choosenFont.getSize()));
                    }

                    // The sample is refreshed from the store rather than from choosenFont. After a
                    // dismissed dialog it is simply redrawn from the unchanged spec.
                    Object[] splitValsAgain = splitFontSpec(ProjectManager.get("privacyPolicyTextFont"));

                    fontSampleLabel.setFont(new Font((String)splitValsAgain[0], 
                                                    ((new Integer((String)splitValsAgain[1])).intValue()), 
                                                    ((new Integer((String)splitValsAgain[2])).intValue())));
                    fontSampleLabel.setText(((String)splitValsAgain[0]) + ", " + 
                                            ((String)splitValsAgain[1]) + ", " + 
                                            ((String)splitValsAgain[2]));
                    
                } else {
                    // Empty stored value, so the chooser opens on Arial plain 12. The sample is
                    // updated only when a font is actually chosen.
                    Font choosenFont = FontChooser.showDialog(getParentComp(), "Font Chooser", 
                                                              new Font("Arial", Font.PLAIN, 12));
                    
                    if (choosenFont != null) {
                        
                        ProjectManager.putTempNoFileWrite("privacyPolicyTextFont", 
                                                          choosenFont.getName() + "," + 
                                                          String.valueOf(choosenFont.getStyle()) + "," + 
                                                          String.valueOf(choosenFont.getSize()));
                        
                        // Parsing the value just written keeps the sample in step with exactly
                        // what the store holds.
                        Object[] splitValsAgain = splitFontSpec(ProjectManager.get("privacyPolicyTextFont"));

                        fontSampleLabel.setFont(new Font((String)splitValsAgain[0], 
                                                        ((new Integer((String)splitValsAgain[1])).intValue()), 
                                                        ((new Integer((String)splitValsAgain[2])).intValue())));
                        fontSampleLabel.setText(((String)splitValsAgain[0]) + ", " + 
                                                ((String)splitValsAgain[1]) + ", " + 
                                                ((String)splitValsAgain[2]));
                        
                    }
                }
            } else {
                // Same handling as the empty-value branch, used when no key has been stored at
                // all.
                Font choosenFont = FontChooser.showDialog(getParentComp(), "Font Chooser", 
                                                          new Font("Arial", Font.PLAIN, 12));
                
                if (choosenFont != null) {

                    ProjectManager.putTempNoFileWrite("privacyPolicyTextFont", 
                                                      choosenFont.getName() + "," + 
                                                      String.valueOf(choosenFont.getStyle()) + "," + 
                                                      String.valueOf(choosenFont.getSize()));
                    Object[] splitValsAgain = splitFontSpec(ProjectManager.get("privacyPolicyTextFont"));

                    fontSampleLabel.setFont(new Font((String)splitValsAgain[0], 
                                                    ((new Integer((String)splitValsAgain[1])).intValue()), 
                                                    ((new Integer((String)splitValsAgain[2])).intValue())));
                    fontSampleLabel.setText(((String)splitValsAgain[0]) + ", " + 
                                            ((String)splitValsAgain[1]) + ", " + 
                                            ((String)splitValsAgain[2]));
                    
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }        
    }


    
/* HELPERS ******************************************************************/
    
    // splits a comma separated string into a list of strings
    private static synchronized Object[] splitFontSpec(String multilist) {
     
        // Cuts the input at its first comma again and again. For example "Arial,0,12" yields
        // "Arial" and leaves "0,12", then yields "0" and leaves "12", and the loop ends.
        final java.util.List<String> result = new ArrayList<String>();
        String item = "";

        // Parts are not trimmed, so "Arial, 0, 12" yields " 0" and new Integer then throws. A font
        // name containing a comma shifts every later part by one position.
        while( multilist.indexOf(",") != (-1)) {
            item = multilist.substring(0, multilist.indexOf(","));
            multilist = multilist.substring(multilist.indexOf(",") + 1);
            result.add(item);
        }

        // The text after the last comma is always added, so "" gives [""] and "a," gives ["a",""];
        // the result is never empty.
        result.add(multilist);

        // Returns Object[], so callers cast each part to String before use.
        return result.toArray();
    }    

}
