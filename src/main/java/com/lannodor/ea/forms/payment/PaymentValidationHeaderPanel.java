/*
 * Builds a fixed-layout header panel with an optional image on the left and a wrapped, read-only
 * text area beside it, all styled from settings read through EncryptedRuleReader. The constructor
 * runs initComponents first, because the colour step that follows touches imageLabel and
 * headerText, which exist only after that call. Colour and font settings are comma-separated
 * strings that splitValues breaks apart and the callers parse by position. paint only sets a text
 * antialiasing hint and then paints as usual.
 */
package com.lannodor.ea.forms.payment;

import com.lannodor.ea.rules.reader.EncryptedRuleReader;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The header panel for the payment validation form
 */
public class PaymentValidationHeaderPanel extends JPanel
{
    /**
     * Width of the left image slot. It stays 94 unless a parseable width setting is read, and it
     * decides where the text area starts.
     */
    private int imageWidth = 94;
    private JLabel imageLabel;
    private JTextArea headerText;

    /**
     * class constructor
     */
    public PaymentValidationHeaderPanel ()
    {
    	//set up the compnents and display
        initComponents ();
        
        //color the background if needed
        if (EncryptedRuleReader.get("paymentBackgroundColor")!=null)
        {
        	if (!EncryptedRuleReader.get("paymentBackgroundColor").equalsIgnoreCase(""))
            {
            	// Expects "red,green,blue", for example "255,255,255" for white. Each part is
            	// parsed as an integer, in that order.
            	Object[] colorStr = PaymentValidationHeaderPanel.splitValues(EncryptedRuleReader.get("paymentBackgroundColor"));
            	this.setPanelColor(new Color( new Integer((String)(colorStr[0])).intValue(), new Integer((String)(colorStr[1])).intValue(), new Integer((String)(colorStr[2])).intValue()));
            }
        	else
        	{
        		// With no colour configured, the text area takes the panel's own background so
        		// that it blends in.
        		headerText.setBackground(this.getBackground());
        	}
        }
        else
        {
    	    headerText.setBackground(this.getBackground());
        }
    }

    /**
     * The components used in the main panel are created and displayed
     */
    private void initComponents ()
    {
        imageLabel = new JLabel ();
        headerText = new JTextArea ();
        // With no layout manager, every component is placed by setBounds in absolute pixels.
        this.setLayout (null);

        // See if we are using an image or not
        if (EncryptedRuleReader.getLocaleString("paymentFormLeftTopImagePath")!=null &&
        !EncryptedRuleReader.getLocaleString("paymentFormLeftTopImagePath").equalsIgnoreCase(""))
        {
        	 // The image path is resolved as a class-path resource relative to this class and
        	 // loaded through EncryptedRuleReader.getImage.
        	 ImageIcon imageIcon = new ImageIcon (EncryptedRuleReader.getImage (getClass ()
                     .getResource (EncryptedRuleReader.getLocaleString ("paymentFormLeftTopImagePath"))));
        	 imageLabel.setIcon (imageIcon);
             add (imageLabel);
             // determine the image width
             if (EncryptedRuleReader.get ("paymentFormLeftTopImageWidth")!=null)
             {
                 if (!EncryptedRuleReader.get ("paymentFormLeftTopImageWidth").equalsIgnoreCase (""))
                 {
                     try
                     {
                         // A non-numeric width throws before the assignment, so imageWidth stays
                         // 94 and the catch uses the default slot. In every branch the label sits
                         // at x 15, y 8 and is 94 pixels high.
                         imageWidth = new Integer (EncryptedRuleReader.get ("paymentFormLeftTopImageWidth"))
                                 .intValue ();
                         imageLabel.setBounds (15, 8, imageWidth, 94);
                     }
                     catch (Exception e)
                     {
                         imageLabel.setBounds (15, 8, 94, 94);
                     }
                 }
                 else
                 {
                     imageLabel.setBounds (15, 8, 94, 94);
                 }
             }
             else
             {
                 imageLabel.setBounds (15, 8, 94, 94);
             }
        }
        if (EncryptedRuleReader.get ("paymentSuccessLabelHeaderTextFont")!=null
                && !EncryptedRuleReader.get ("paymentSuccessLabelHeaderTextFont").equalsIgnoreCase(""))
        {
        	//provide the font for the header text
            try
            {
            	// Expects "name,style,size", for example "Arial,1,14" for a 14-point font with
            	// style 1, which is Font.BOLD. Any failure only prints the stack trace and keeps
            	// the default font.
            	Object[] fontStr = PaymentValidationHeaderPanel.splitValues(EncryptedRuleReader.get ("paymentSuccessLabelHeaderTextFont"));
                headerText.setFont (new Font ((String)(fontStr[0]), new Integer((String)(fontStr[1])).intValue(), new Integer((String)(fontStr[2])).intValue()));
            }
            catch (Exception e)
            {
            	e.printStackTrace();
            }
        }
        
        //set the text for the header
        try
        {
            if (EncryptedRuleReader.getLocaleString("paymentSuccessResponsePanelHeaderDescription")!=null)
            {
                headerText.setText (EncryptedRuleReader.getLocaleString("paymentSuccessResponsePanelHeaderDescription"));
            }
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }


        if (EncryptedRuleReader.get ("paymentSuccessLabelHeaderTextColor") != null
                && !EncryptedRuleReader.get ("paymentSuccessLabelHeaderTextColor").equalsIgnoreCase (""))
        {
            try
            {
            	Object[] colorStr = PaymentValidationHeaderPanel.splitValues(EncryptedRuleReader.get
                        ("paymentSuccessLabelHeaderTextColor"));
                headerText.setForeground (new Color (new Integer ((String)(colorStr[0])).intValue (), new Integer (
                        (String)colorStr[1]).intValue (), new Integer ((String)(colorStr[2])).intValue ()));
            }
            catch (Exception e)
            {
            	e.printStackTrace();
            }
        }
        // set it so it does not look like a text area
        headerText.setBorder (null);
        headerText.setEditable (false);

        // Setting the selected text colour to the foreground, together with the selection colour
        // from setPanelColor, keeps selected text looking unselected.
        headerText.setSelectedTextColor (headerText.getForeground ());
        headerText.setLineWrap (true);
        headerText.setWrapStyleWord (true);
        this.add (headerText);
        // The text area starts 23 pixels right of the image slot, even when no image is shown. A
        // wider image narrows it so that its right edge stays at 489. For example, width 120 gives
        // x 143 and width 346. Otherwise it is 374 wide, at x 117 for the default width.
        if (this.imageWidth > 94)
        {
        	headerText.setBounds (this.imageWidth + 23, 11, 489 - (this.imageWidth + 23), 85);
        }
        else
        {
        	headerText.setBounds (this.imageWidth + 23, 11, 374, 85);
        }
    }

    
    /**
     * Splits any string that is delimited by a comma and returns the parts
     * @param values the comma delimited string
     * @return the parts as an array
     */
    private static Object[] splitValues (String values)
    {
        // For "10,20,30", the loop takes "10" and then "20", and "30" is added after the loop. A
        // string with no comma gives a one-element array, and a trailing comma adds an empty last
        // element.
        java.util.List valuesVector = new ArrayList ();
        String value = "";
        while (values.indexOf (",") != -1)
        {
            value = values.substring (0, values.indexOf (","));
            values = values.substring (values.indexOf (",") + 1);
            valuesVector.add (value);
        }
        // you still have some left so add it to the list
        valuesVector.add (values);
        return valuesVector.toArray ();
    }

    private void setPanelColor (Color color)
    {
        // color the values
        this.setBackground (color);
        imageLabel.setBackground (color);
        this.headerText.setBackground (color);
        // Using the background as the selection colour makes any selection invisible.
        headerText.setSelectionColor (color);
    }

    /**
     * The hint is set before super.paint, so the panel and its children draw with it. The cast
     * relies on Swing passing a Graphics2D.
     */
    public void paint (Graphics g)
    {
        // use the default text antialiasing
        ((Graphics2D) g).setRenderingHint (
                RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT);

        super.paint (g);
    }
}
