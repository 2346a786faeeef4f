/*
 * Lets the user pick three opt-in window colors: background, privacy policy link text and text.
 * Each is kept in ProjectManager under its own key as an "r,g,b" string, and an empty or absent
 * value means the default. Every section pairs a "use default" check box with a swatch button. The
 * constructor builds the widgets, paints each swatch from the stored value, then sets check box
 * state and button visibility from the same values. Checking a box stores the empty string;
 * clicking a button opens JLocalColorChooser and stores the chosen color. Preview refreshes the
 * grandparent panel's data, then constructs an OptinAction.
 */
package com.lannodor.ea.design.project.lookandfeel.colors;

import com.lannodor.ea.design.common.colorchooser.JLocalColorChooser;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.optin.actions.OptinAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

/**
 * Laid out as a vertical stack of four blocks in this order: background, privacy policy, text,
 * preview. Every container and widget gets the same fill color, so the spacer labels and rows
 * blend into the panel.
 */
public class OptinColorsPanel extends EAPanel 
{
    
    /**
     * Loaded once per panel from the classpath root. A button shows it whenever its key is null or
     * empty, meaning no custom color is stored.
     */
    private ImageIcon noColorIcon = new ImageIcon(getClass().getResource("/images/nocolor.png"));
    private JPanel previewTopRow;
    private JLabel previewTopSpacer;
    private JButton previewButton;
    private JPanel previewButtonRow;
    private JPanel textColorPanel;
    private JPanel backgroundColorPanel;
    private JPanel privacyPolicyColorPanel;
    private JPanel previewPanel;
    private JPanel backgroundColorRow;
    private JPanel privacyPolicyColorTopSpacer;
    private JPanel privacyPolicyColorRow;
    private JPanel bottomSpacer;
    private JPanel textColorRow;
    private JPanel textColorTopSpacer;
    private JPanel backgroundColorTopSpacer;
    /**
     * Swatch button for the "optinButtonTextColor" key, which sits in the block titled "Text
     * Color".
     */
    private JButton buttonTextColorButton;
    /**
     * The *Indent and *Gap labels hold only three spaces and act as spacers inside the horizontal
     * rows. Their size settings, not their text, decide the spacing.
     */
    private JLabel textRowIndent;
    private JLabel textRowGap1;
    private JLabel previewRowGap2;
    private JLabel textRowGap3;
    private JLabel backgroundRowIndent;
    private JLabel backgroundRowGap1;
    private JLabel backgroundRowGap3;
    private JLabel privacyPolicyRowIndent;
    private JLabel privacyPolicyRowGap1;
    private JLabel textRowGap2;
    private JLabel backgroundRowGap2;
    private JLabel privacyPolicyRowGap2;
    private JLabel privacyPolicyRowGap3;
    private JLabel previewRowGap1;
    private JLabel previewRowGap3;
    private ButtonGroup buttonGroup;
    private JButton privacyPolicyColorButton;
    private JButton backgroundColorButton;
    /**
     * Selected means the matching key holds the empty string and the matching button is hidden.
     * setProjectData and the three toggle handlers keep these two facts in step.
     */
    private JCheckBox defaultTextColorCheckBox;
    private JCheckBox defaultPrivacyColorCheckBox;
    private JCheckBox defaultBackgroundColorCheckBox;
    
    public OptinColorsPanel() 
    {
        // Must run first, because the icon and state calls below dereference the buttons and check
        // boxes it creates.
        initComponents();
        
        // All three icons are painted even for hidden buttons, so a button already shows its
        // swatch or the no-color image when it becomes visible.
        updateButtonTextColorIcon();
        updateBackgroundColorIcon();
        updatePrivacyPolicyColorIcon();
        // Runs last so that stored values override the initComponents default, where every check
        // box starts selected.
        setProjectData();
    }
    
    /**
     * Reached through the EAPanel type, as onPreviewClicked does on an ancestor. The body is empty
     * because every handler here writes to ProjectManager at the moment of the change, so nothing
     * is buffered to push.
     */
    public synchronized void getDataUpdate()
    {
        // no action
    }
    
    
    /**
     * Syncs only check box selection and button visibility from the three keys; it never repaints
     * icons. A caller that changes stored colors and calls only this method leaves the swatches as
     * they were. Null and empty values are handled alike: box selected, button hidden. Any other
     * value, even one that would not parse, clears the box and shows the button.
     */
    public synchronized void setProjectData()
    {
        try
        {
            // ProjectManager.get is called twice per key. The null test must come first because
            // equalsIgnoreCase is then invoked on the returned string.
            if (ProjectManager.get("optinButtonTextColor") != null)
            {
                if (ProjectManager.get("optinButtonTextColor").equalsIgnoreCase("")==false)
                {
                    // A stored color means a custom choice, so the default box is cleared and the
                    // swatch button is exposed.
                    this.defaultTextColorCheckBox.setSelected(false);
                    this.buttonTextColorButton.setVisible(true);
                }
                else
                {
                    this.defaultTextColorCheckBox.setSelected(true);
                    // An empty string is how the toggle handlers record "use default".
                    this.buttonTextColorButton.setVisible(false);
                
                }
            }
            else
            {
                // An absent key, such as in a project that never touched these settings, is
                // treated the same as an empty one.
                this.defaultTextColorCheckBox.setSelected(true);
                this.buttonTextColorButton.setVisible(false);
                
            }
            
            if (ProjectManager.get("optinBackgroundColor") != null)
            {
                if (ProjectManager.get("optinBackgroundColor").equalsIgnoreCase("")==false)
                {
                    this.defaultBackgroundColorCheckBox.setSelected(false);
                    this.backgroundColorButton.setVisible(true);
                }
                else
                {
                    this.defaultBackgroundColorCheckBox.setSelected(true);
                    this.backgroundColorButton.setVisible(false);
                
                }
            }
            else
            {
                this.defaultBackgroundColorCheckBox.setSelected(true);
                this.backgroundColorButton.setVisible(false);
                
            }
            
            if (ProjectManager.get("optinPrivacyPolicyTextColor") != null)
            {
                if (ProjectManager.get("optinPrivacyPolicyTextColor").equalsIgnoreCase("")==false)
                {
                    this.defaultPrivacyColorCheckBox.setSelected(false);
                    this.privacyPolicyColorButton.setVisible(true);
                }
                else
                {
                    this.defaultPrivacyColorCheckBox.setSelected(true);
                    this.privacyPolicyColorButton.setVisible(false);
                
                }
            }
            else
            {
                this.defaultPrivacyColorCheckBox.setSelected(true);
                this.privacyPolicyColorButton.setVisible(false);
                
            }
            
            
        }
        catch(Exception e)
        {
            // Failures are only printed. Widgets updated before the exception keep their new
            // state, and the rest keep their previous one.
            e.printStackTrace();
        }
    }
    
    
    /**
     * Builds the widget tree once and assigns every field the other methods use. Each color block
     * follows one pattern: a Y-axis panel with a titled etched border, a 4-pixel-high top spacer,
     * then an X-axis row. That row holds an indent, the check box, the swatch button and three
     * gaps.
     */
    private void initComponents() {
        
        
        buttonGroup = new ButtonGroup();
        backgroundColorPanel = new JPanel();
        backgroundColorTopSpacer = new JPanel();
        backgroundColorRow = new JPanel();
        backgroundRowIndent = new JLabel();
        defaultBackgroundColorCheckBox = new JCheckBox();
        backgroundColorButton = new JButton();
        backgroundRowGap1 = new JLabel();
        backgroundRowGap2 = new JLabel();
        backgroundRowGap3 = new JLabel();
        privacyPolicyColorPanel = new JPanel();
        privacyPolicyColorTopSpacer = new JPanel();
        privacyPolicyColorRow = new JPanel();
        privacyPolicyRowIndent = new JLabel();
        defaultPrivacyColorCheckBox = new JCheckBox();
        privacyPolicyColorButton = new JButton();
        privacyPolicyRowGap1 = new JLabel();
        privacyPolicyRowGap2 = new JLabel();
        privacyPolicyRowGap3 = new JLabel();
        textColorPanel = new JPanel();
        textColorTopSpacer = new JPanel();
        textColorRow = new JPanel();
        textRowIndent = new JLabel();
        defaultTextColorCheckBox = new JCheckBox();
        buttonTextColorButton = new JButton();
        textRowGap1 = new JLabel();
        textRowGap2 = new JLabel();
        textRowGap3 = new JLabel();
        previewPanel = new JPanel();
        previewTopRow = new JPanel();
        previewTopSpacer = new JLabel();
        previewButtonRow = new JPanel();
        previewRowGap1 = new JLabel();
        previewButton = new JButton();
        previewRowGap2 = new JLabel();
        previewRowGap3 = new JLabel();
        bottomSpacer = new JPanel();
        
        // Children are stacked top to bottom in the order the add calls below run.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // RGB (140,160,210) is repeated on every container and widget, so a change of theme color
        // has to touch all of them.
        setBackground(new Color(140, 160, 210));
        backgroundColorPanel.setLayout(new BoxLayout(backgroundColorPanel, BoxLayout.Y_AXIS));

        backgroundColorPanel.setBackground(new Color(140, 160, 210));
        // Font style 1 is Font.BOLD. The etched border takes a light highlight color and a dark
        // shadow color.
        backgroundColorPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Background Color", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12)));
        // Height is fixed at 60 for min, preferred and max, so BoxLayout stretches the block only
        // sideways, up to a width of 32767.
        backgroundColorPanel.setMaximumSize(new Dimension(32767, 60));
        backgroundColorPanel.setMinimumSize(new Dimension(10, 60));
        backgroundColorPanel.setPreferredSize(new Dimension(10, 60));
        backgroundColorTopSpacer.setLayout(new BoxLayout(backgroundColorTopSpacer, BoxLayout.X_AXIS));

        backgroundColorTopSpacer.setBackground(new Color(140, 160, 210));
        // A 4-pixel strip that separates the border title from the control row.
        backgroundColorTopSpacer.setMaximumSize(new Dimension(32767, 4));
        backgroundColorTopSpacer.setMinimumSize(new Dimension(5, 4));
        backgroundColorTopSpacer.setPreferredSize(new Dimension(200, 4));
        backgroundColorPanel.add(backgroundColorTopSpacer);

        backgroundColorRow.setLayout(new BoxLayout(backgroundColorRow, BoxLayout.X_AXIS));

        backgroundColorRow.setBackground(new Color(140, 160, 210));
        // Row height is locked at 20 so the button and labels line up in a single strip.
        backgroundColorRow.setMaximumSize(new Dimension(32767, 20));
        backgroundColorRow.setMinimumSize(new Dimension(5, 20));
        backgroundColorRow.setPreferredSize(new Dimension(200, 20));
        backgroundRowIndent.setBackground(new Color(140, 160, 210));
        // The width of 10 set below is what creates the left indent; the spaces only give the
        // label some content.
        backgroundRowIndent.setText("   ");
        backgroundRowIndent.setMaximumSize(new Dimension(10, 15));
        backgroundRowIndent.setMinimumSize(new Dimension(10, 16));
        backgroundRowIndent.setPreferredSize(new Dimension(10, 16));
        backgroundColorRow.add(backgroundRowIndent);

        defaultBackgroundColorCheckBox.setBackground(new Color(140, 160, 210));
        // Font style 0 is Font.PLAIN.
        defaultBackgroundColorCheckBox.setFont(new Font("Arial", 0, 12));
        // Starts selected; setProjectData later sets the real state from stored data.
        defaultBackgroundColorCheckBox.setSelected(true);
        defaultBackgroundColorCheckBox.setText("Use default opt-in window background color");
        // Fixed at 300 wide so the swatch button to its right sits at a stable position.
        defaultBackgroundColorCheckBox.setMaximumSize(new Dimension(300, 23));
        defaultBackgroundColorCheckBox.setMinimumSize(new Dimension(300, 23));
        defaultBackgroundColorCheckBox.setPreferredSize(new Dimension(300, 23));
        // A JCheckBox fires its ActionEvent after the selection has changed, so the handler reads
        // the new state through isSelected.
        defaultBackgroundColorCheckBox.addActionListener(new ActionListener() 
        {
            public void actionPerformed(final ActionEvent event) 
            {
                onBackgroundDefaultToggled(event);
            }
        });
        backgroundColorRow.add(defaultBackgroundColorCheckBox);

        backgroundColorButton.setBackground(new Color(140, 160, 210));
        // Fixed 35x20 button with no text. Its only content is the icon set by the update and
        // click methods.
        backgroundColorButton.setMaximumSize(new Dimension(35, 20));
        backgroundColorButton.setMinimumSize(new Dimension(35, 20));
        backgroundColorButton.setPreferredSize(new Dimension(35, 20));
        backgroundColorButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent event) {
                onBackgroundColorClicked(event);
            }
        });
        backgroundColorRow.add(backgroundColorButton);

        backgroundRowGap1.setBackground(new Color(140, 160, 210));
        backgroundRowGap1.setText("   ");
        backgroundRowGap1.setMaximumSize(new Dimension(10, 15));
        backgroundRowGap1.setMinimumSize(new Dimension(10, 16));
        backgroundRowGap1.setPreferredSize(new Dimension(10, 16));
        backgroundColorRow.add(backgroundRowGap1);

        backgroundRowGap2.setBackground(new Color(140, 160, 210));
        backgroundRowGap2.setText("   ");
        backgroundRowGap2.setMaximumSize(new Dimension(10, 15));
        backgroundRowGap2.setMinimumSize(new Dimension(10, 15));
        backgroundRowGap2.setPreferredSize(new Dimension(10, 15));
        backgroundColorRow.add(backgroundRowGap2);

        backgroundRowGap3.setBackground(new Color(140, 160, 210));
        backgroundRowGap3.setText("   ");
        // This last gap is the only element in the row allowed to grow (max width 32767). It
        // absorbs spare row width and keeps the controls left-aligned.
        backgroundRowGap3.setMaximumSize(new Dimension(32767, 15));
        backgroundRowGap3.setMinimumSize(new Dimension(10, 15));
        backgroundRowGap3.setPreferredSize(new Dimension(10, 15));
        backgroundColorRow.add(backgroundRowGap3);

        backgroundColorPanel.add(backgroundColorRow);

        add(backgroundColorPanel);

        privacyPolicyColorPanel.setLayout(new BoxLayout(privacyPolicyColorPanel, BoxLayout.Y_AXIS));

        privacyPolicyColorPanel.setBackground(new Color(140, 160, 210));
        // Same border style as the background block, with its own title.
        privacyPolicyColorPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Privacy Policy Text Link Color", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12)));
        privacyPolicyColorPanel.setMaximumSize(new Dimension(32767, 60));
        privacyPolicyColorPanel.setMinimumSize(new Dimension(10, 60));
        privacyPolicyColorPanel.setPreferredSize(new Dimension(10, 60));
        privacyPolicyColorTopSpacer.setLayout(new BoxLayout(privacyPolicyColorTopSpacer, BoxLayout.X_AXIS));

        privacyPolicyColorTopSpacer.setBackground(new Color(140, 160, 210));
        privacyPolicyColorTopSpacer.setMaximumSize(new Dimension(32767, 4));
        privacyPolicyColorTopSpacer.setMinimumSize(new Dimension(5, 4));
        privacyPolicyColorTopSpacer.setPreferredSize(new Dimension(200, 4));
        privacyPolicyColorPanel.add(privacyPolicyColorTopSpacer);

        privacyPolicyColorRow.setLayout(new BoxLayout(privacyPolicyColorRow, BoxLayout.X_AXIS));

        privacyPolicyColorRow.setBackground(new Color(140, 160, 210));
        privacyPolicyColorRow.setMaximumSize(new Dimension(32767, 20));
        privacyPolicyColorRow.setMinimumSize(new Dimension(5, 20));
        privacyPolicyColorRow.setPreferredSize(new Dimension(200, 20));
        privacyPolicyRowIndent.setBackground(new Color(140, 160, 210));
        privacyPolicyRowIndent.setText("   ");
        privacyPolicyRowIndent.setMaximumSize(new Dimension(10, 15));
        privacyPolicyRowIndent.setMinimumSize(new Dimension(10, 16));
        privacyPolicyRowIndent.setPreferredSize(new Dimension(10, 16));
        privacyPolicyColorRow.add(privacyPolicyRowIndent);

        defaultPrivacyColorCheckBox.setBackground(new Color(140, 160, 210));
        defaultPrivacyColorCheckBox.setFont(new Font("Arial", 0, 12));
        defaultPrivacyColorCheckBox.setSelected(true);
        defaultPrivacyColorCheckBox.setText("Use default privacy policy text link color");
        defaultPrivacyColorCheckBox.setMaximumSize(new Dimension(300, 23));
        defaultPrivacyColorCheckBox.setPreferredSize(new Dimension(300, 23));
        defaultPrivacyColorCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent event) {
                onPrivacyPolicyDefaultToggled(event);
            }
        });
        privacyPolicyColorRow.add(defaultPrivacyColorCheckBox);

        privacyPolicyColorButton.setBackground(new Color(140, 160, 210));
        privacyPolicyColorButton.setMaximumSize(new Dimension(35, 20));
        privacyPolicyColorButton.setMinimumSize(new Dimension(35, 20));
        privacyPolicyColorButton.setPreferredSize(new Dimension(35, 20));
        privacyPolicyColorButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent event) {
                onPrivacyPolicyColorClicked(event);
            }
        });
        privacyPolicyColorRow.add(privacyPolicyColorButton);

        privacyPolicyRowGap1.setBackground(new Color(140, 160, 210));
        privacyPolicyRowGap1.setText("   ");
        privacyPolicyRowGap1.setMaximumSize(new Dimension(10, 15));
        privacyPolicyRowGap1.setMinimumSize(new Dimension(10, 16));
        privacyPolicyRowGap1.setPreferredSize(new Dimension(10, 16));
        privacyPolicyColorRow.add(privacyPolicyRowGap1);

        privacyPolicyRowGap2.setBackground(new Color(140, 160, 210));
        privacyPolicyRowGap2.setText("   ");
        privacyPolicyRowGap2.setMaximumSize(new Dimension(10, 15));
        privacyPolicyRowGap2.setMinimumSize(new Dimension(10, 15));
        privacyPolicyRowGap2.setPreferredSize(new Dimension(10, 15));
        privacyPolicyColorRow.add(privacyPolicyRowGap2);

        privacyPolicyRowGap3.setBackground(new Color(140, 160, 210));
        privacyPolicyRowGap3.setText("   ");
        privacyPolicyRowGap3.setMaximumSize(new Dimension(32767, 15));
        privacyPolicyRowGap3.setMinimumSize(new Dimension(10, 15));
        privacyPolicyRowGap3.setPreferredSize(new Dimension(10, 15));
        privacyPolicyColorRow.add(privacyPolicyRowGap3);

        privacyPolicyColorPanel.add(privacyPolicyColorRow);

        add(privacyPolicyColorPanel);

        // Gives assistive technology a name for this block that matches its border title.
        privacyPolicyColorPanel.getAccessibleContext().setAccessibleName("Privacy Policy Text Link Color");
        // This block drives the "optinButtonTextColor" key through buttonTextColorButton, although
        // its title reads "Text Color".
        textColorPanel.setLayout(new BoxLayout(textColorPanel, BoxLayout.Y_AXIS));

        textColorPanel.setBackground(new Color(140, 160, 210));
        textColorPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Text Color", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12)));
        textColorPanel.setMaximumSize(new Dimension(32767, 60));
        textColorPanel.setMinimumSize(new Dimension(10, 60));
        textColorPanel.setPreferredSize(new Dimension(10, 60));
        textColorTopSpacer.setLayout(new BoxLayout(textColorTopSpacer, BoxLayout.X_AXIS));

        textColorTopSpacer.setBackground(new Color(140, 160, 210));
        textColorTopSpacer.setMaximumSize(new Dimension(32767, 4));
        textColorTopSpacer.setMinimumSize(new Dimension(5, 4));
        textColorTopSpacer.setPreferredSize(new Dimension(200, 4));
        textColorPanel.add(textColorTopSpacer);

        textColorRow.setLayout(new BoxLayout(textColorRow, BoxLayout.X_AXIS));

        textColorRow.setBackground(new Color(140, 160, 210));
        textColorRow.setMaximumSize(new Dimension(32767, 20));
        textColorRow.setMinimumSize(new Dimension(5, 20));
        textColorRow.setPreferredSize(new Dimension(200, 20));
        textRowIndent.setBackground(new Color(140, 160, 210));
        textRowIndent.setText("   ");
        textRowIndent.setMaximumSize(new Dimension(10, 15));
        textRowIndent.setMinimumSize(new Dimension(10, 16));
        textRowIndent.setPreferredSize(new Dimension(10, 16));
        textColorRow.add(textRowIndent);

        defaultTextColorCheckBox.setBackground(new Color(140, 160, 210));
        defaultTextColorCheckBox.setFont(new Font("Arial", 0, 12));
        defaultTextColorCheckBox.setSelected(true);
        defaultTextColorCheckBox.setText("Use default opt-in window text color");
        defaultTextColorCheckBox.setMaximumSize(new Dimension(300, 23));
        defaultTextColorCheckBox.setMinimumSize(new Dimension(300, 23));
        defaultTextColorCheckBox.setPreferredSize(new Dimension(300, 23));
        defaultTextColorCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent event) {
                onTextColorDefaultToggled(event);
            }
        });
        textColorRow.add(defaultTextColorCheckBox);

        buttonTextColorButton.setBackground(new Color(140, 160, 210));
        buttonTextColorButton.setMaximumSize(new Dimension(35, 20));
        buttonTextColorButton.setMinimumSize(new Dimension(35, 20));
        buttonTextColorButton.setPreferredSize(new Dimension(35, 20));
        buttonTextColorButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent event) {
                onButtonTextColorClicked(event);
            }
        });
        textColorRow.add(buttonTextColorButton);

        textRowGap1.setBackground(new Color(140, 160, 210));
        textRowGap1.setText("   ");
        textRowGap1.setMaximumSize(new Dimension(10, 15));
        textRowGap1.setMinimumSize(new Dimension(10, 16));
        textRowGap1.setPreferredSize(new Dimension(10, 16));
        textColorRow.add(textRowGap1);

        textRowGap2.setBackground(new Color(140, 160, 210));
        textRowGap2.setText("   ");
        textRowGap2.setMaximumSize(new Dimension(10, 15));
        textRowGap2.setMinimumSize(new Dimension(10, 15));
        textRowGap2.setPreferredSize(new Dimension(10, 15));
        textColorRow.add(textRowGap2);

        textRowGap3.setBackground(new Color(140, 160, 210));
        textRowGap3.setText("   ");
        textRowGap3.setMaximumSize(new Dimension(32767, 15));
        textRowGap3.setMinimumSize(new Dimension(10, 15));
        textRowGap3.setPreferredSize(new Dimension(10, 15));
        textColorRow.add(textRowGap3);

        textColorPanel.add(textColorRow);

        // Added third, so on screen the text block sits below the privacy policy block and above
        // the preview block.
        add(textColorPanel);

        previewPanel.setLayout(new BoxLayout(previewPanel, BoxLayout.Y_AXIS));

        previewPanel.setBackground(new Color(140, 160, 210));
        // Unlike the color blocks, the preview block may vary in height between 50 and 75.
        previewPanel.setMaximumSize(new Dimension(32767, 75));
        previewPanel.setMinimumSize(new Dimension(10, 50));
        previewPanel.setPreferredSize(new Dimension(10, 60));
        previewTopRow.setLayout(new BoxLayout(previewTopRow, BoxLayout.X_AXIS));

        previewTopRow.setBackground(new Color(140, 160, 210));
        previewTopSpacer.setMaximumSize(new Dimension(10, 10));
        previewTopSpacer.setMinimumSize(new Dimension(10, 10));
        previewTopSpacer.setPreferredSize(new Dimension(10, 10));
        previewTopRow.add(previewTopSpacer);

        previewPanel.add(previewTopRow);

        previewButtonRow.setLayout(new BoxLayout(previewButtonRow, BoxLayout.X_AXIS));

        previewButtonRow.setBackground(new Color(140, 160, 210));
        previewButtonRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        previewButtonRow.setMinimumSize(new Dimension(600, 30));
        previewButtonRow.setPreferredSize(new Dimension(800, 30));
        previewRowGap1.setBackground(new Color(140, 160, 210));
        previewRowGap1.setText("   ");
        // This first gap can stretch (max width 32767), while the two gaps after the button stay
        // 15 wide. Spare width therefore goes to the left and pushes the Preview button toward the
        // right edge.
        previewRowGap1.setMaximumSize(new Dimension(32767, 15));
        previewRowGap1.setMinimumSize(new Dimension(15, 16));
        previewRowGap1.setPreferredSize(new Dimension(15, 16));
        previewButtonRow.add(previewRowGap1);

        previewButton.setFont(new Font("Arial", 0, 12));
        // setLabel sets the same text that setText would.
        previewButton.setLabel("Preview");
        previewButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent event) {
                onPreviewClicked(event);
            }
        });
        previewButtonRow.add(previewButton);

        previewRowGap2.setBackground(new Color(140, 160, 210));
        previewRowGap2.setText("   ");
        previewRowGap2.setMaximumSize(new Dimension(15, 15));
        previewRowGap2.setMinimumSize(new Dimension(15, 16));
        previewRowGap2.setPreferredSize(new Dimension(15, 16));
        previewButtonRow.add(previewRowGap2);

        previewRowGap3.setBackground(new Color(140, 160, 210));
        previewRowGap3.setText("   ");
        previewRowGap3.setMaximumSize(new Dimension(15, 15));
        previewRowGap3.setMinimumSize(new Dimension(15, 16));
        previewRowGap3.setPreferredSize(new Dimension(15, 16));
        previewButtonRow.add(previewRowGap3);

        previewPanel.add(previewButtonRow);

        // No maximum size is set, so this filler may take leftover height inside previewPanel up
        // to that panel's 75-pixel cap.
        bottomSpacer.setBackground(new Color(140, 160, 210));
        bottomSpacer.setMinimumSize(new Dimension(5, 5));
        bottomSpacer.setPreferredSize(new Dimension(5, 5));
        previewPanel.add(bottomSpacer);

        add(previewPanel);

    }

    /**
     * Checking the box records the default by storing the empty string. Clearing it only reveals
     * the button and refreshes its icon, which stays the no-color image because the key is still
     * empty. No color is stored until the user clicks the button and picks one.
     */
    private void onPrivacyPolicyDefaultToggled(ActionEvent event) 
    {
        try
        {
            if (this.defaultPrivacyColorCheckBox.isSelected())
            {
                // The key is set to the empty string rather than removed; every reader in this
                // class treats null and empty alike.
                ProjectManager.put("optinPrivacyPolicyTextColor", "");
                this.privacyPolicyColorButton.setVisible(false);
                
            }
            else
            {
                // The icon refresh shows the no-color image while the key is empty, or the stored
                // color if one exists.
                this.privacyPolicyColorButton.setVisible(true);
                updatePrivacyPolicyColorIcon();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
    }

    /**
     * Seeds the chooser with the stored color, or white (255,255,255) when the key is null or
     * empty. It then writes the result as "r,g,b" and paints the swatch with it; for example red
     * 200, green 10, blue 0 is stored as "200,10,0". There is no try/catch here, so a stored value
     * that does not split into three integers throws out of the listener.
     */
    private void onPrivacyPolicyColorClicked(ActionEvent event) 
    {
        if (ProjectManager.get("optinPrivacyPolicyTextColor") != null)
        {
            if (ProjectManager.get("optinPrivacyPolicyTextColor").equalsIgnoreCase("")==false)
            {
                // Elements come back as Object, so each is cast to String and parsed as a decimal
                // integer.
                Object[] rgb = splitColorString(ProjectManager.get("optinPrivacyPolicyTextColor"));
            
                // new Color(int,int,int) requires each channel in 0..255 and throws
                // IllegalArgumentException for a value outside that range.
                Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer((String)rgb[0]).intValue(), new Integer((String)rgb[1]).intValue(), new Integer((String)rgb[2]).intValue()));
                // The comma-joined format written here is the one splitColorString and the update
                // methods parse back.
                ProjectManager.put("optinPrivacyPolicyTextColor", String.valueOf(color.getRed())+","+String.valueOf(color.getGreen())+","+String.valueOf(color.getBlue()));
                privacyPolicyColorButton.setIcon(new ColorSwatch(color));
            }
            else
            {
                // White is the starting color whenever no custom color has been stored yet.
                Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
                ProjectManager.put("optinPrivacyPolicyTextColor", String.valueOf(color.getRed())+","+String.valueOf(color.getGreen())+","+String.valueOf(color.getBlue()));
                privacyPolicyColorButton.setIcon(new ColorSwatch(color));
                
            }
        }
        else
        {
            Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
            ProjectManager.put("optinPrivacyPolicyTextColor", String.valueOf(color.getRed())+","+String.valueOf(color.getGreen())+","+String.valueOf(color.getBlue()));
            privacyPolicyColorButton.setIcon(new ColorSwatch(color));
        }
    }

    /**
     * Expects this panel's parent and that parent's parent both to be EAPanel instances; otherwise
     * the cast throws ClassCastException, which the catch prints. getDataUpdate on the ancestor
     * runs before OptinAction is constructed. The new OptinAction is not kept, so any effect comes
     * from its constructor.
     */
    private void onPreviewClicked(ActionEvent event) 
    {
        try
        {
            ((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();
            new OptinAction();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
    }

    /**
     * Same rule as onPrivacyPolicyDefaultToggled, applied to "optinBackgroundColor" and
     * backgroundColorButton.
     */
    private void onBackgroundDefaultToggled(ActionEvent event) 
    {
        try
        {
            if (this.defaultBackgroundColorCheckBox.isSelected())
            {
                ProjectManager.put("optinBackgroundColor", "");
                this.backgroundColorButton.setVisible(false);
            }
            else
            {
                this.backgroundColorButton.setVisible(true);
                updateBackgroundColorIcon();
                
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as onPrivacyPolicyColorClicked for "optinBackgroundColor": the chooser is seeded
     * from the stored value or white, and the result is written back and painted.
     */
    private void onBackgroundColorClicked(ActionEvent event) 
    {
        if (ProjectManager.get("optinBackgroundColor") != null)
        {
            if (ProjectManager.get("optinBackgroundColor").equalsIgnoreCase("")==false)
            {
                Object[] rgb = splitColorString(ProjectManager.get("optinBackgroundColor"));
            
                Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer((String)rgb[0]).intValue(), new Integer((String)rgb[1]).intValue(), new Integer((String)rgb[2]).intValue()));
                ProjectManager.put("optinBackgroundColor", String.valueOf(color.getRed())+","+String.valueOf(color.getGreen())+","+String.valueOf(color.getBlue()));
                backgroundColorButton.setIcon(new ColorSwatch(color));
            }
            else
            {
                Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
                ProjectManager.put("optinBackgroundColor", String.valueOf(color.getRed())+","+String.valueOf(color.getGreen())+","+String.valueOf(color.getBlue()));
                backgroundColorButton.setIcon(new ColorSwatch(color));
                
            }
        }
        else
        {
            Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
            ProjectManager.put("optinBackgroundColor", String.valueOf(color.getRed())+","+String.valueOf(color.getGreen())+","+String.valueOf(color.getBlue()));
            backgroundColorButton.setIcon(new ColorSwatch(color));
        }
    }

    /**
     * Same rule as the other toggles, for "optinButtonTextColor" and buttonTextColorButton.
     */
    private void onTextColorDefaultToggled(ActionEvent event)
    {
        try
        {
            if (this.defaultTextColorCheckBox.isSelected())
            {
                ProjectManager.put("optinButtonTextColor", "");
                this.buttonTextColorButton.setVisible(false);
                
            }
            else
            {
                this.buttonTextColorButton.setVisible(true);
                updateButtonTextColorIcon();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the other click handlers, for "optinButtonTextColor". A stored value that will
     * not parse makes this listener throw, because no try/catch surrounds it.
     */
    private void onButtonTextColorClicked(ActionEvent event) 
    {
        if (ProjectManager.get("optinButtonTextColor") != null)
        {
            if (ProjectManager.get("optinButtonTextColor").equalsIgnoreCase("")==false)
            {
                Object[] rgb = splitColorString(ProjectManager.get("optinButtonTextColor"));
            
                Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(new Integer((String)rgb[0]).intValue(), new Integer((String)rgb[1]).intValue(), new Integer((String)rgb[2]).intValue()));
                ProjectManager.put("optinButtonTextColor", String.valueOf(color.getRed())+","+String.valueOf(color.getGreen())+","+String.valueOf(color.getBlue()));
                buttonTextColorButton.setIcon(new ColorSwatch(color));
            }
            else
            {
                Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
                ProjectManager.put("optinButtonTextColor", String.valueOf(color.getRed())+","+String.valueOf(color.getGreen())+","+String.valueOf(color.getBlue()));
                buttonTextColorButton.setIcon(new ColorSwatch(color));
                
            }
        }
        else
        {
            Color color = JLocalColorChooser.showDialog(this, "Color Chooser", new Color(255, 255, 255));
            ProjectManager.put("optinButtonTextColor", String.valueOf(color.getRed())+","+String.valueOf(color.getGreen())+","+String.valueOf(color.getBlue()));
            buttonTextColorButton.setIcon(new ColorSwatch(color));
        }
        
    }
    
    
    /**
     * An 11x11 icon: a black square with the given color filled inside a 1-pixel black frame.
     * Declared as an inner class but reads no state from the enclosing panel.
     */
    class ColorSwatch implements Icon 
    {
        Color color;

        public ColorSwatch(Color color) 
        {
            this.color = color;
        }

        public int getIconWidth() { return 11; }

        public int getIconHeight() { return 11; }

        public void paintIcon(Component c, Graphics g, int x, int y) 
        {
            g.setColor(Color.black);
            // The whole square is filled black first. The colored 9x9 rectangle (11 minus 2) is
            // then drawn at (x+1, y+1), leaving a 1-pixel black border on every side.
            g.fillRect(x, y, getIconWidth(), getIconHeight());
            g.setColor(color);
            g.fillRect(x+1, y+1, getIconWidth()-2,
                    getIconHeight()-2);
        }
    }
    
    /**
     * Shows the stored text color as a swatch, or the no-color image when the key is null or
     * empty. A value that does not split into three integers, or has a channel outside 0..255,
     * throws inside the try. The stack trace is then printed and the button keeps whatever icon it
     * had.
     */
    private void updateButtonTextColorIcon()
    {
        try
        {
            Color color = new Color(255, 255, 255);
            if (ProjectManager.get("optinButtonTextColor") != null)
            {
                if (ProjectManager.get("optinButtonTextColor").equalsIgnoreCase("")==false)
                {
                    Object[] rgb = splitColorString(ProjectManager.get("optinButtonTextColor"));
            
                    // For a stored "12,34,56" this builds Color(12,34,56). Parts after the third
                    // are never read, so "12,34,56,78" yields the same color.
                    Color color2 = new Color(new Integer((String)rgb[0]).intValue(), new Integer((String)rgb[1]).intValue(), new Integer((String)rgb[2]).intValue());
               
                    buttonTextColorButton.setIcon(new ColorSwatch(color2));
                }
                else
                {
                    buttonTextColorButton.setIcon(noColorIcon);
                }
            }
            else
            {
                buttonTextColorButton.setIcon(noColorIcon);
            
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Same logic as updateButtonTextColorIcon, applied to "optinPrivacyPolicyTextColor" and
     * privacyPolicyColorButton.
     */
    private void updatePrivacyPolicyColorIcon()
    {
        try
        {
            Color color = new Color(255, 255, 255);
            if (ProjectManager.get("optinPrivacyPolicyTextColor") != null)
            {
                if (ProjectManager.get("optinPrivacyPolicyTextColor").equalsIgnoreCase("")==false)
                {
                    Object[] rgb = splitColorString(ProjectManager.get("optinPrivacyPolicyTextColor"));
            
                    Color color2 = new Color(new Integer((String)rgb[0]).intValue(), new Integer((String)rgb[1]).intValue(), new Integer((String)rgb[2]).intValue());
               
                    privacyPolicyColorButton.setIcon(new ColorSwatch(color2));
                }
                else
                {
                    privacyPolicyColorButton.setIcon(noColorIcon);
                }
            }
            else
            {
                privacyPolicyColorButton.setIcon(noColorIcon);
            
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Same logic again, for "optinBackgroundColor" and backgroundColorButton.
     */
    private void updateBackgroundColorIcon()
    {
        try
        {
            Color color = new Color(255, 255, 255);
            if (ProjectManager.get("optinBackgroundColor") != null)
            {
                if (ProjectManager.get("optinBackgroundColor").equalsIgnoreCase("")==false)
                {
                    Object[] rgb = splitColorString(ProjectManager.get("optinBackgroundColor"));
            
                    Color color2 = new Color(new Integer((String)rgb[0]).intValue(), new Integer((String)rgb[1]).intValue(), new Integer((String)rgb[2]).intValue());
               
                    backgroundColorButton.setIcon(new ColorSwatch(color2));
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
     * Splits at every comma, left to right, and keeps empty pieces. "12,34,56" gives
     * {"12","34","56"}, "1,,2" gives {"1","","2"}, "1,2," gives {"1","2",""}, and a string with no
     * comma gives a one-element array. Pieces are not trimmed, so " 12" fails when a caller parses
     * it. A null value throws NullPointerException at the first indexOf.
     */
    private static Object[] splitColorString(String value)
    {
        ArrayList list = new ArrayList();
        String buff = "";
        
        // Each pass takes the text before the first comma as one element, then drops that text and
        // the comma from value.
        while(value.indexOf(",") != -1)
        {
            buff = value.substring(0,value.indexOf(","));
            value=value.substring(value.indexOf(",")+1);
            list.add(buff);
        }
        
        // The text after the last comma, or the whole string when there is none, becomes the final
        // element. It is added even when empty.
        list.add(value);
        
        // The raw ArrayList makes toArray return Object[], which is why callers cast each element
        // back to String.
        return list.toArray();
    }
   
    
    
    
}
