/*
 * Builds a small modal Swing dialog that reports a failed registration, styled entirely from
 * ProjectManager string settings. The constructor reads settings for image buttons, button size
 * and icon URLs, then calls buildControls to create a message label and either an ImageButton or a
 * plain JButton. It then sets the size, title and colours, and centres the dialog. Message, title
 * and button text pass through expandPlaceholders, which needs productKeys filled by
 * collectProductKeys; buildControls does that first. Colour and font settings are comma-separated
 * lists split by splitList.
 */
package com.lannodor.ea.design.registration.preview;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.registration.preview.gui.swing.ImageButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * dlgRegistrationFailure displays an error message to the user indicating
 * that the registration attempt failed.
 */
public class dlgRegistrationFailure extends JDialog {
    /**
     * Only one of textButton and imageButton is created, chosen by useImageButtons in
     * buildControls; the other stays null, so every use checks useImageButtons first.
     */
    private JButton textButton;
    private ImageButton imageButton;
    private JLabel messageLabel;

    /**
     * Loaded from URL settings in the constructor; each stays null when its setting is absent,
     * empty or fails to load.
     */
    private ImageIcon normalIcon = null;
    private ImageIcon pressedIcon = null;
    private ImageIcon focusIcon = null;
    /**
     * Stays -1 only until the constructor runs; it then holds the parsed setting or the defaults
     * 95 and 24.
     */
    private int buttonWidth = -1;
    private int buttonHeight = -1;
    /**
     * Set from the setting, cleared if the face icon URL fails, then overwritten by buildControls
     * with whether both normal and pressed icons exist.
     */
    private boolean useImageButtons = false;
    private Color buttonTextColor = null;
    /**
     * The initial array holds seven nulls; collectProductKeys replaces it with only the key names
     * whose values exist, so between 0 and 7 entries.
     */
    Object[] productKeys = new Object[7];
    /**
     * Set by the key dispatcher when a key is pressed with Alt, Meta or Control held; cleared on
     * the next key release.
     */
    private boolean altKeyPressed = false;

    /** Creates a new instance of dlgRegistrationFailure */
    public dlgRegistrationFailure(Frame parent, boolean modal) {
        super(parent, modal);

        // Does the product want image buttons?
        if (ProjectManager.get("btnBarImgButtonsEnabled") != null)
        {
            // Compared case-insensitively, so "TRUE" also enables image buttons; any other value
            // gives text buttons.
            if (ProjectManager.get("btnBarImgButtonsEnabled").equalsIgnoreCase("true"))
            {
                useImageButtons = true;
            }
            else
            {
                useImageButtons = false;
            }
        }
        else
        {
            useImageButtons = false;
        }

        // What width should the buttons be?
        if (ProjectManager.get("registrationImgButtonWidth") != null)
        {
            if (!ProjectManager.get("registrationImgButtonWidth").equalsIgnoreCase(""))
            {
                try
                {
                    // A non-numeric value such as "abc" throws in the Integer constructor and
                    // falls back to 95; "120" gives 120.
                    buttonWidth = new Integer(ProjectManager.get("registrationImgButtonWidth")).intValue();
                }
                catch (Exception e) 
                {
                    buttonWidth = 95;
                }
            }
            else
                buttonWidth = 95;
        }
        else
            buttonWidth = 95;

        // What height should the buttons be?
        if (ProjectManager.get("registrationImgButtonHeight") != null)
        {
            if (!ProjectManager.get("registrationImgButtonHeight").equalsIgnoreCase(""))
            {
                try
                {
                    // Same parsing as the width, with 24 as the fallback for absent, empty or
                    // non-numeric values.
                    buttonHeight = new Integer(ProjectManager.get("registrationImgButtonHeight")).intValue();
                }
                catch (Exception e) 
                {
                    buttonHeight = 24;
                }
            }
            else
                buttonHeight = 24;
        }
        else
            buttonHeight = 24;

        // Are there icons?
        if (useImageButtons)
        {
            // A malformed face URL makes the URL constructor throw, which turns image buttons off
            // entirely.
            if ((ProjectManager.get("registrationImgButtonFace") != null) && (!ProjectManager.get("registrationImgButtonFace").equalsIgnoreCase("")))
            {
                try
                {
                    normalIcon = new ImageIcon(new URL(ProjectManager.get("registrationImgButtonFace")));
                }
                catch (Exception e) 
                {
                    useImageButtons = false;
                }
            }
            if ((ProjectManager.get("registrationImgButtonFaceOnClick") != null) && (!ProjectManager.get("registrationImgButtonFaceOnClick").equalsIgnoreCase("")))
            {
                try
                {
                    // A failure here is ignored and leaves pressedIcon null, which later selects
                    // text buttons.
                    pressedIcon = new ImageIcon(new URL(ProjectManager.get("registrationImgButtonFaceOnClick")));
                }
                catch (Exception e) 
                {
                }
            }
            if ((ProjectManager.get("registrationButtonFaceInFocus") != null) && (!ProjectManager.get("registrationButtonFaceInFocus").equalsIgnoreCase("")))
            {
                try
                {
                    // The focus icon is optional; it may stay null and is passed to ImageButton as
                    // is.
                    focusIcon = new ImageIcon(new URL(ProjectManager.get("registrationButtonFaceInFocus")));
                }
                catch (Exception e) 
                {
                }
            }
        }
        // If both icons are specified, use them.
        if (normalIcon != null)
        {
            // Image buttons need both the normal and the pressed icon; normalIcon can only be set
            // while useImageButtons was true.
            if (pressedIcon != null)
            {
                buildControls(true);
            }
            else
            {
                // No pressed icon is specified, use default
                buildControls(false);
            }
        }
        else
        {
            // No icons specified, use text buttons
            buildControls(false);
        }

        // Base size 190 by 122 is adjusted by how far the real decoration insets differ from 6 and
        // 25. Example: left and right insets of 4 give 8, a delta of +2, so width 192. pack() in
        // buildControls has already made the window displayable, and this call replaces its packed
        // size.
        setSize(190 + insetWidthDelta(getInsets().left, getInsets().right), 122 + insetHeightDelta(getInsets().top, getInsets().bottom));
        setResizable(false);
        // Center the dialog
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centring uses the size just set; the location itself is applied at the end of the
        // constructor.
        int dlgWidth = getSize().width;
        int dlgHeight = getSize().height;
        // Example: screen width 1920 and dialog width 192 give x = (1920 - 192) / 2 = 864.
        int x = (screenSize.width - dlgWidth) / 2;
        int y = (screenSize.height - dlgHeight) / 2;

        // Apply title
        try
        {
            // Runs after buildControls, so the collected product keys are available, and replaces
            // the title set there with the expanded setting.
            setTitle(expandPlaceholders(com.lannodor.ea.design.common.file.ProjectManager.get("registrationFailedWindowTitle")));
        }
        catch (Exception e)
        {

        }

        // Now set the colors
        if (ProjectManager.get("registrationTextColor") != null)
        {
            if (!ProjectManager.get("registrationTextColor").equalsIgnoreCase(""))
            {
                // Expects "r,g,b", e.g. "255,0,0" becomes Color(255,0,0). There is no try here, so
                // a non-numeric part, fewer than three parts or an out-of-range value throws out
                // of the constructor.
                Object[] fontClr = splitList(ProjectManager.get("registrationTextColor"));
                setFontColor(new Color(new Integer((String)fontClr[0]).intValue(), new Integer((String)fontClr[1]).intValue(), new Integer((String)fontClr[2]).intValue()));
            }
        }
        // Must run after buildControls, because it sets the foreground of whichever button was
        // created.
        setButtonTextColor();
        if (ProjectManager.get("registrationBackgroundColor") != null)
        {
            if (!ProjectManager.get("registrationBackgroundColor").equalsIgnoreCase(""))
            {
                // Same "r,g,b" format and the same lack of a try as the text colour.
                Object[] bgClr = splitList(ProjectManager.get("registrationBackgroundColor"));
                setBackgroundColor(new Color(new Integer((String)bgClr[0]).intValue(), new Integer((String)bgClr[1]).intValue(), new Integer((String)bgClr[2]).intValue()));
            }
        }

        // Position window
        setLocation(x, y);
    }

    /**
     * Every branch amounts to returning (top + bottom) - 25. Example: top 30 and bottom 4 give 34,
     * so +9 and a dialog height of 131.
     */
    private int insetHeightDelta(int top, int bottom)
    {
        try
        {
            int height = top + bottom;
            if (height == 25)
                return 0;
            else
            {
                if (height < 25)
                    return 0 - (25 - height);
                else
                {
                    if (height > 25)
                        return 0 + (height - 25);
                }
            }
        }
        catch (Exception e)
        {

        }
        return 0;
    }

    /**
     * Every branch amounts to returning (left + right) - 6. Example: left 3 and right 1 give 4, so
     * -(6 - 4) = -2.
     */
    private int insetWidthDelta(int left, int right)
    {
        try
        {
            int width = left + right;
            if (width == 6)
                return 0;
            else
            {
                if (width < 6)
                    return 0 - (6 - width);
                else
                {
                    if (width > 6)
                        return 0 + (width - 6);
                }
            }
        }
        catch (Exception e)
        {

        }
        return 0;
    }

    /** Assumes that the normal and pressed icons have been initialized. */
    private void buildControls(boolean hasImageIcons) {
        // Get the product keys that may be used in the messages/button titles.
        collectProductKeys();

        // Overwrites the flag so that later code, setButtonTextColor and setBackgroundColor all
        // agree with which button actually exists.
        useImageButtons = hasImageIcons;

        messageLabel = new JLabel();
        if (useImageButtons)
            imageButton = new ImageButton(normalIcon, pressedIcon, focusIcon, buttonWidth, buttonHeight);
        else
            textButton = new JButton();

        // With no layout manager, every component is placed by its own setBounds call.
        getContentPane().setLayout(null);

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Placeholder title; the constructor sets the configured title after this method returns.
        setTitle("Invalid Code");
        // Forces modality whatever modal value was passed to the constructor.
        setModal(true);
        setName("dlgInvalidRegistrationCode");
        setResizable(false);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The window close box goes through the same closeDialog cleanup as the button.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        if (ProjectManager.get("registrationCodeLabelFont") != null)
        {
            if (!ProjectManager.get("registrationCodeLabelFont").equalsIgnoreCase(""))
            {
                // Expects "name,style,size", e.g. "Arial,1,14" becomes Font("Arial", 1, 14) with
                // style 1 as bold. An empty setting leaves the label's default font; only an
                // absent setting gives SansSerif 12.
                Object[] lblFont = splitList(ProjectManager.get("registrationCodeLabelFont"));
                messageLabel.setFont(new Font((String)lblFont[0], (new Integer((String)lblFont[1]).intValue()), (new Integer((String)lblFont[2]).intValue())));
            }
        }
        else
        {
            messageLabel.setFont(new Font("SansSerif", 0, 12));
        }
        if (ProjectManager.get("registrationFailedMessage") != null)
        {
            // With the setting absent the label keeps no text.
            messageLabel.setText(expandPlaceholders(ProjectManager.get("registrationFailedMessage")));
        }
        getContentPane().add(messageLabel);
        // Fixed 200 by 23 bounds, so longer messages do not widen the label.
        messageLabel.setBounds(20, 20, 200, 23);

        // Set the title of the button
        if (ProjectManager.get("registrationFailureOK") != null)
        {
            if (useImageButtons)
                imageButton.setText(expandPlaceholders(ProjectManager.get("registrationFailureOK")));
            else
                textButton.setText(expandPlaceholders(ProjectManager.get("registrationFailureOK")));
        }
        else
        {
            if (useImageButtons)
                imageButton.setText("OK");
            else
                textButton.setText("OK");
        }

        if (useImageButtons)
        {
            if (ProjectManager.get("registrationFailureOKMnemonic") != null)
            {
                if (!ProjectManager.get("registrationFailureOKMnemonic").equalsIgnoreCase(""))
                {
                    // Only the first character of the setting is used as the mnemonic.
                    imageButton.setMnemonic((ProjectManager.get("registrationFailureOKMnemonic")).charAt(0));
                }
            }
        }
        else
        {
            if (ProjectManager.get("registrationFailureOKMnemonic") != null)
            {
                if (!ProjectManager.get("registrationFailureOKMnemonic").equalsIgnoreCase(""))
                {
                    textButton.setMnemonic((ProjectManager.get("registrationFailureOKMnemonic")).charAt(0));
                }
            }
        }
        if (useImageButtons)
        {
            // Set the button's font
            if (ProjectManager.get("registrationButtonFont") != null)
            {
                if (!ProjectManager.get("registrationButtonFont").equalsIgnoreCase(""))
                {
                    Object[] btnFont = splitList(ProjectManager.get("registrationButtonFont"));
                    imageButton.setFont(new Font((String)btnFont[0], (new Integer((String)btnFont[1]).intValue()), (new Integer((String)btnFont[2]).intValue())));
                }
            }
            // The image button closes on a mouse click; keyboard closing for it is handled by the
            // dispatcher from setKeyManager.
            imageButton.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent evt) {
                    closeDialog(evt);
                }
            });
            getContentPane().add(imageButton);
            // The image button takes the configured size, while the text button below uses a fixed
            // 81 by 26.
            imageButton.setBounds(40, 50, buttonWidth, buttonHeight);
        }
        else
        {
            // Set the button's font
            if (ProjectManager.get("registrationButtonFont") != null)
            {
                if (!ProjectManager.get("registrationButtonFont").equalsIgnoreCase(""))
                {
                    Object[] btnFont = splitList(ProjectManager.get("registrationButtonFont"));
                    textButton.setFont(new Font((String)btnFont[0], (new Integer((String)btnFont[1]).intValue()), (new Integer((String)btnFont[2]).intValue())));
                }
            }
            textButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    closeDialog(evt);
                }
            });
            getContentPane().add(textButton);
            textButton.setBounds(50, 50, 81, 26);
        }

        // Only the image-button path installs the key dispatcher.
        if (hasImageIcons)
            setKeyManager();

        // pack() makes the dialog displayable, so the constructor's getInsets calls return the
        // real decoration insets.
        pack();
    }

    /** Close the dialog */
    private void closeDialog(ActionEvent evt) {
        try
        {
            // Each closeDialog overload hides and disposes the dialog, then sets the
            // application-wide look and feel to Metal through UIManager. A failure to load it is
            // only printed.
            setVisible(false);
            dispose();
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** Close the dialog */
    private void closeDialog(MouseEvent evt) {
        try
        {
            setVisible(false);
            dispose();
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** Set the text color */
    public void setFontColor(Color color)
    {
        try
        {
            // Needs messageLabel, so it is only usable after buildControls.
            messageLabel.setForeground(color);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** Set the button text color
     */
    public void setButtonTextColor()
    {
        try
        {
            // Reads "msgbtnfontclr" as "r,g,b". A parse failure is caught and printed, leaving the
            // button's default foreground.
            if (ProjectManager.get("msgbtnfontclr") != null)
            {
                if (!ProjectManager.get("msgbtnfontclr").equalsIgnoreCase(""))
                {
                    Object[] btnFontClr = splitList(ProjectManager.get("msgbtnfontclr"));
                    buttonTextColor = new Color(new Integer((String)btnFontClr[0]).intValue(), new Integer((String)btnFontClr[1]).intValue(), new Integer((String)btnFontClr[2]).intValue());
                    if (useImageButtons)
                        imageButton.setForeground(buttonTextColor);
                    else
                        textButton.setForeground(buttonTextColor);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** Set the background color */
    public void setBackgroundColor(Color color)
    {
        try
        {
            // The text JButton's background is left unchanged; only the image button takes the
            // colour.
            getContentPane().setBackground(color);
            messageLabel.setBackground(color);
            if (useImageButtons)
                imageButton.setBackground(color);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** Override the paint method to force antialiased text */
    public void paint(Graphics g)
    {
        // The antialiasing hint is set on the Graphics before super.paint draws the children with
        // it.
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // Now call super.paint
        super.paint(g2);
    }

    /** Turns a comma delimited list into an Array
     */
    private static Object[] splitList(String values)
    {
        // Create the array list
        ArrayList aryValues = new ArrayList();
        // Example: "Arial,1,14" gives ["Arial","1","14"]. Parts are not trimmed, so " 1" later
        // fails integer parsing. "a,,b" gives an empty middle part, a trailing comma gives a final
        // "", and an input without commas gives a single element.
        String oneValue = "";

        // While there are commas break the string into chunks
        while (values.indexOf(",") != -1)
        {
            // Get the leading string up to the first comma
            oneValue = values.substring(0, values.indexOf(","));
            // Grab the rest of the string
            values = values.substring(values.indexOf(",") + 1);
            // Add the string chunk to the array
            aryValues.add(oneValue);
        }
        // The last value is the remaining string
        aryValues.add(values);

        // Return the result array
        return aryValues.toArray();
    }

    /** Set up key dispatching for the dialog to handle hotkeys */
    public void setKeyManager()
    {
        // The dispatcher is registered with the current KeyboardFocusManager, so it sees key
        // events before components do, and returning false lets them continue. Example: with focus
        // on imageButton, pressing Alt+O sets altKeyPressed, and releasing O disposes the dialog
        // if its key code equals the button's displayed mnemonic. This dispose does not reset the
        // look and feel as closeDialog does.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher()
        {
            public boolean dispatchKeyEvent(KeyEvent evt)
            {
                // Need to see if the alt key is pressed already
                if ((evt.getID() == KeyEvent.KEY_PRESSED) && (evt.isAltDown() || evt.isMetaDown() || evt.isControlDown()))
                    altKeyPressed = true;
                // See if the user released an alt key
                if (evt.getID() == KeyEvent.KEY_RELEASED && altKeyPressed)
                {
                    // See if the event came from the image button
                    if (evt.getComponent().equals(imageButton))
                    {
                        // See if we have a mnemonic match
                        if ((evt.getKeyCode() == imageButton.getDisplayedMnemonic()))
                        {
                            dispose();
                        }
                    }
                    // Any key release clears the flag, so a mnemonic must follow the modifier
                    // press within one release.
                    altKeyPressed = false;
                }
                // Let the event continue to be dispatched
                return false;
            }
        });
    }
    
    /** Close the dialog */
    private void closeDialog(WindowEvent evt) {
        try
        {
            setVisible(false);
            dispose();
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** process a string and expand the place holders */
    private String expandPlaceholders(String value)
    {
        // Each collected key name is replaced in text by its value, in collection order. Example:
        // "Cannot register product_name" with product_name "Widget" becomes "Cannot register
        // Widget". A null input makes replace throw when keys exist, which is caught and returns
        // null. With no keys collected, the input is returned unchanged.
        String retResult = null;
        try
        {
            retResult = value;
            for (int i=0; i<productKeys.length; i++)
            {
                // replace treats both the key and the value as literal text, so a '$' or '\' in a
                // product value is copied as is.
                retResult = retResult.replace((String)productKeys[i], com.lannodor.ea.design.common.file.ProjectManager.get((String)productKeys[i]));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            retResult = null;
        }

        return retResult;
    }

    /** Populate the product keys */
    private void collectProductKeys()
    {
        try
        {
            // Keeps only keys whose value is non-null, so replace in expandPlaceholders never
            // receives a null replacement.
            ArrayList keyList = new ArrayList();
            // First, just do the product level keys
            // Verify the key/value pair exists before adding it to the list
            if (com.lannodor.ea.design.common.file.ProjectManager.get("product_vendor_name") != null)
                keyList.add("product_vendor_name");
            if (com.lannodor.ea.design.common.file.ProjectManager.get("product_name") != null)
                keyList.add("product_name");
            if (com.lannodor.ea.design.common.file.ProjectManager.get("product_version") != null)
                keyList.add("product_version");
            if (com.lannodor.ea.design.common.file.ProjectManager.get("product_info_url") != null)
                keyList.add("product_info_url");
            if (com.lannodor.ea.design.common.file.ProjectManager.get("product_url") != null)
                keyList.add("product_url");
            if (com.lannodor.ea.design.common.file.ProjectManager.get("product_privacy_policy_email") != null)
                keyList.add("product_privacy_policy_email");
            if (com.lannodor.ea.design.common.file.ProjectManager.get("product_copyright") != null)
                keyList.add("product_copyright");

            // Trim the array list.
            keyList.trimToSize();
            // Set the class level keys
            productKeys = keyList.toArray();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
