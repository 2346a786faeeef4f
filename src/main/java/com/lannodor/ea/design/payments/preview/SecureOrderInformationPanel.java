/*
 * Builds a fixed-size header panel for a payment form preview, set up entirely from ProjectManager
 * settings read as strings. The constructor runs initComponents, which first collects the product
 * keys that have values and then creates five labels (left image, SSL text, right image, price,
 * product name) placed with absolute bounds. Whether a left top image path is set decides the
 * layout: with one, every label moves down 20 pixels and the text labels start right of the image.
 * Every text setting passes through replaceProductPlaceholders, which swaps product key names for
 * their values. Colors and fonts are comma lists split by splitCommaList, falling back to RGB
 * 38,54,69 and Helvetica when missing or unparsable.
 */
package com.lannodor.ea.design.payments.preview;

import com.lannodor.ea.design.common.file.ProjectManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SecureOrderInformationPanel extends JPanel {

    private JLabel rightTopImageLabel;
    private JLabel leftTopImageLabel;
    private JLabel priceLabel;
    private JLabel productNameLabel;
    private JLabel sslLabel;
    
    /**
     * Width reserved for the left top image; the price and product name labels start 18 or 19
     * pixels to its right. It stays 94 unless a valid width setting replaces it, and becomes 15
     * when no left image path is set.
     */
    private int leftTopImageWidth = 94;
    
    /**
     * loadProductKeys replaces this array with only the keys whose settings have values, so the
     * nine initial null slots remain only if loading throws.
     */
    Object[] productKeys = new Object[9];
    

    public SecureOrderInformationPanel() {
        initComponents();
        
        // Background is applied after initComponents because applyBackground touches every label.
        // The value must be "r,g,b", e.g. "240,240,240"; a non-numeric part or fewer than three
        // parts throws out of the constructor, since nothing here catches it.
        if(ProjectManager.get("paymentBackgroundColor") != null && !ProjectManager.get("paymentBackgroundColor").equalsIgnoreCase("")) {
            Object[] tempBackgroundColor = splitCommaList(ProjectManager.get("paymentBackgroundColor"));
            Color backgroundColor = new Color(new Integer((String)tempBackgroundColor[0]).intValue(),new Integer((String)tempBackgroundColor[1]).intValue(),new Integer((String)tempBackgroundColor[2]).intValue());
            applyBackground(backgroundColor);
        }
    }

    /**
     * Must start with loadProductKeys, because every text setting below goes through
     * replaceProductPlaceholders, which reads productKeys. With the null layout, each added label
     * stays invisible until setBounds gives it a size.
     */
    private void initComponents() {
        loadProductKeys();
        leftTopImageLabel = new JLabel();
        sslLabel = new JLabel();
        rightTopImageLabel = new JLabel();
        priceLabel = new JLabel();
        productNameLabel = new JLabel();

        setLayout(null);

        // A set, non-empty left image path selects the taller layout; each later bounds check
        // repeats this test and moves its label down 20 pixels when it holds.
        if(ProjectManager.get("paymentFormLeftTopImagePath")!=null) {
            if(!ProjectManager.get("paymentFormLeftTopImagePath").equalsIgnoreCase("")) {
                try {
                // A bad URL leaves the label without an icon, but it is still added and sized
                // below.
                leftTopImageLabel.setIcon(new ImageIcon(new URL(ProjectManager.get("paymentFormLeftTopImagePath"))));
                }catch(Exception ex) {}
                add(leftTopImageLabel);
                if(ProjectManager.get("paymentFormLeftTopImageWidth")!=null) {
                    if(!ProjectManager.get("paymentFormLeftTopImageWidth").equalsIgnoreCase("")) {
                        try {
                            // If the width is not an integer, the parse throws before assignment,
                            // so leftTopImageWidth keeps 94 and the label falls back to 94x94.
                            leftTopImageWidth = new Integer(ProjectManager.get("paymentFormLeftTopImageWidth")).intValue();
                            leftTopImageLabel.setBounds(9, 8, leftTopImageWidth, 94);    
                        }catch(Exception exc3) {
                            leftTopImageLabel.setBounds(9, 8, 94, 94);
                        }
                    }else {
                        leftTopImageLabel.setBounds(9, 8, 94, 94);    
                    }
                }else {
                    leftTopImageLabel.setBounds(9, 8, 94, 94);    
                }
            }else {
                // Without a left image the text labels start near the left edge: x = 15 + 19 = 34.
                leftTopImageWidth = 15;
            }
        }else {
            leftTopImageWidth = 15;
        }

        sslLabel.setFont(new Font("Helvetica", 0, 10));
        // The SSL text stays empty when the setting is missing or blank.
        if(ProjectManager.get("paymentSSLEnabledText")!=null && !ProjectManager.get("paymentSSLEnabledText").equalsIgnoreCase("")) {
            sslLabel.setText(replaceProductPlaceholders(ProjectManager.get("paymentSSLEnabledText")));
        }
        if(ProjectManager.get("paymentLabelHeaderTextColor")!=null) {
            if(!ProjectManager.get("paymentLabelHeaderTextColor").equalsIgnoreCase(""))
                try {
                    // Colors are "r,g,b" decimal triples; missing parts, bad numbers or components
                    // outside 0 to 255 throw, and the label falls back to RGB 38,54,69.
                    Object[] tempLabelHeaderTextColor = splitCommaList(ProjectManager.get("paymentLabelHeaderTextColor"));
                    Color labelHeaderTextColor = new Color(new Integer((String)tempLabelHeaderTextColor[0]).intValue(),new Integer((String)tempLabelHeaderTextColor[1]).intValue(),new Integer((String)tempLabelHeaderTextColor[2]).intValue());
                    sslLabel.setForeground(labelHeaderTextColor);
                }catch(Exception loc){
                    sslLabel.setForeground(new Color(38, 54, 69));
                }
            else
                sslLabel.setForeground(new Color(38, 54, 69));
        }else {
            sslLabel.setForeground(new Color(38, 54, 69));
        }
        add(sslLabel);
        // The SSL text sits at y 87 with a left image and at y 67 without one.
        if(ProjectManager.get("paymentFormLeftTopImagePath")!=null) {
            if(!ProjectManager.get("paymentFormLeftTopImagePath").equalsIgnoreCase("")) {
                sslLabel.setBounds(476, 87, 100, 20);
            } else {
                sslLabel.setBounds(476, 67, 100, 20);
            }
        }else {
            sslLabel.setBounds(476, 67, 100, 20);
        }
        // The right image is added only when its path is set and non-empty, and it moves 20 pixels
        // down when a left image is present.
        if(ProjectManager.get("paymentFormRightTopImagePath")!=null && !ProjectManager.get("paymentFormRightTopImagePath").equalsIgnoreCase("")) {
            try {
                rightTopImageLabel.setIcon(new ImageIcon(new URL(ProjectManager.get("paymentFormRightTopImagePath"))));
            }catch(Exception exc2) {}
            add(rightTopImageLabel);
            if(ProjectManager.get("paymentFormLeftTopImagePath")!=null) {
                if(!ProjectManager.get("paymentFormLeftTopImagePath").equalsIgnoreCase("")) {
                    rightTopImageLabel.setBounds(480, 28, 68, 74);
                }else {
                    rightTopImageLabel.setBounds(480, 8, 68, 74);
                }
            }else {
                rightTopImageLabel.setBounds(480, 8, 68, 74);
                
            }
        }
        
        if(ProjectManager.get("paymentLabelHeaderTextFont")!=null) {
            if(!ProjectManager.get("paymentLabelHeaderTextFont").equalsIgnoreCase(""))
                try {
                    // Fonts are "name,style,size", e.g. "Arial,1,12" gives new Font("Arial", 1,
                    // 12); any parse failure falls back to Helvetica plain 14.
                    Object[] tempTextFont = splitCommaList(ProjectManager.get("paymentLabelHeaderTextFont"));
                    Font headerTextFont = new Font((String)tempTextFont[0],new Integer((String)tempTextFont[1]).intValue(),new Integer((String)tempTextFont[2]).intValue());
                    priceLabel.setFont(headerTextFont);
                }catch(Exception loc22){
                    priceLabel.setFont(new Font("Helvetica", 0, 14));
                }
            else
                priceLabel.setFont(new Font("Helvetica", 0, 14));
        }else {
            priceLabel.setFont(new Font("Helvetica", 0, 14));
        }
        try {
            if(ProjectManager.get("paymentPriceLabel")!=null) {
                String price = getTotalPrice();
                // The literal "product_price" is replaced case-sensitively first, with
                // quoteReplacement so a "$" in the price is not read as a group reference. The
                // remaining keys are replaced afterwards. Any exception here is printed and leaves
                // the label text unset.
                priceLabel.setText(replaceProductPlaceholders(ProjectManager.get("paymentPriceLabel").replaceAll("product_price",price == null ? null : Matcher.quoteReplacement(price))));
            }
        }catch(Exception ex) {
            ex.printStackTrace();
        }
        if(ProjectManager.get("paymentLabelHeaderTextColor")!=null) {
            if(!ProjectManager.get("paymentLabelHeaderTextColor").equalsIgnoreCase(""))
                try {
                    Object[] tempLabelHeaderTextColor = splitCommaList(ProjectManager.get("paymentLabelHeaderTextColor"));
                    Color labelHeaderTextColor = new Color(new Integer((String)tempLabelHeaderTextColor[0]).intValue(),new Integer((String)tempLabelHeaderTextColor[1]).intValue(),new Integer((String)tempLabelHeaderTextColor[2]).intValue());
                    priceLabel.setForeground(labelHeaderTextColor);
                }catch(Exception loc){
                    priceLabel.setForeground(new Color(38, 54, 69));
                }
            else
                priceLabel.setForeground(new Color(38, 54, 69));
        }else {
            priceLabel.setForeground(new Color(38, 54, 69));
        }
        add(priceLabel);
        
        if(ProjectManager.get("paymentFormLeftTopImagePath")!=null) {
            if(!ProjectManager.get("paymentFormLeftTopImagePath").equalsIgnoreCase("")) {
                // Price line: x = leftTopImageWidth + 19, e.g. 94 + 19 = 113 with a default-width
                // left image, at y 82, or y 62 without one.
                priceLabel.setBounds(leftTopImageWidth+19, 82, 360, 20);
            }else {
                priceLabel.setBounds(leftTopImageWidth+19, 62, 360, 20);
            }
        }else {
            priceLabel.setBounds(leftTopImageWidth+19, 62, 360, 20);
        }
        
        if(ProjectManager.get("paymentLabelHeaderProductNameTextColor")!=null) {
            if(!ProjectManager.get("paymentLabelHeaderProductNameTextColor").equalsIgnoreCase(""))
                try {
                    Object[] tempLabelHeaderProductNameTextColor = splitCommaList(ProjectManager.get("paymentLabelHeaderProductNameTextColor"));
                    Color labelHeaderProductNameTextColor = new Color(new Integer((String)tempLabelHeaderProductNameTextColor[0]).intValue(),new Integer((String)tempLabelHeaderProductNameTextColor[1]).intValue(),new Integer((String)tempLabelHeaderProductNameTextColor[2]).intValue());
                    productNameLabel.setForeground(labelHeaderProductNameTextColor);
                }catch(Exception loc){
                    productNameLabel.setForeground(new Color(38, 54, 69));
                }   
            else
                productNameLabel.setForeground(new Color(38, 54, 69));
        }else {
            productNameLabel.setForeground(new Color(38, 54, 69));
        }

        // Three modes: "true" loads the product label setting as an image URL; any other value
        // shows it as text with the configured font; an absent flag shows it as text but keeps the
        // label's default font. The foreground color set above applies in every mode.
        if(ProjectManager.get("paymentFormProductLabelImageEnabled")!=null) {
            if(ProjectManager.get("paymentFormProductLabelImageEnabled").equalsIgnoreCase("true")) {
                if(ProjectManager.get("paymentFormProductLabel")!=null)
                    try {
                    productNameLabel.setIcon(new ImageIcon(new URL(ProjectManager.get("paymentFormProductLabel"))));
                    }catch(Exception exc1) {}
            }else {
                if(ProjectManager.get("paymentFormProductLabel")!=null) {
                    productNameLabel.setText(replaceProductPlaceholders(ProjectManager.get("paymentFormProductLabel")));
                    if(ProjectManager.get("paymentLabelHeaderProductNameTextFont")!=null) {
                        if(!ProjectManager.get("paymentLabelHeaderProductNameTextFont").equalsIgnoreCase(""))
                            try {
                                Object[] tempProductNameTextFont = splitCommaList(ProjectManager.get("paymentLabelHeaderProductNameTextFont"));
                                Font productNameTextFont = new Font((String)tempProductNameTextFont[0],new Integer((String)tempProductNameTextFont[1]).intValue(),new Integer((String)tempProductNameTextFont[2]).intValue());
                                productNameLabel.setFont(productNameTextFont);
                            }catch(Exception loc21){
                                productNameLabel.setFont(new Font("Helvetica", 0, 14));
                            }
                        else
                            productNameLabel.setFont(new Font("Helvetica", 0, 14));
                    }else {
                        productNameLabel.setFont(new Font("Helvetica", 0, 14));
                    }
                }
            }
        }else {
            if(ProjectManager.get("paymentFormProductLabel")!=null)
                productNameLabel.setText(replaceProductPlaceholders(ProjectManager.get("paymentFormProductLabel")));
        }
        add(productNameLabel);
        if(ProjectManager.get("paymentFormLeftTopImagePath")!=null) {
            if(!ProjectManager.get("paymentFormLeftTopImagePath").equalsIgnoreCase("")) {
                // The product name sits just above the price line, at y 61 to 82 with a left image
                // and 41 to 62 without. Its x offset is 18 in this layout and 19 in the other.
                productNameLabel.setBounds(leftTopImageWidth+18, 61, 360, 21);
            }else {
                productNameLabel.setBounds(leftTopImageWidth+19, 41, 360, 21);
            }
        }else {
            productNameLabel.setBounds(leftTopImageWidth+19, 41, 360, 21);
        }
        
    }
    
    /**
     * Returns the raw product_price setting, or null when it is unset; no formatting is applied.
     */
    public String getTotalPrice() {
        if(ProjectManager.get("product_price")!=null)
            return ProjectManager.get("product_price");
        return null;
    }

    /**
     * Splits on every comma without trimming or skipping empties: "10, 20,30" gives "10", " 20",
     * "30", and "a," gives "a" and "". The leading space in " 20" later fails integer parsing. A
     * null list throws.
     */
    private static Object[] splitCommaList(String list) {
        ArrayList items = new ArrayList();
        String item = "";
        while(list.indexOf(",")!=-1) {
            item = list.substring(0,list.indexOf(","));
            list = list.substring(list.indexOf(",")+1);
            items.add(item);
        }
        items.add(list);
        return items.toArray();
    }

    
    /**
     * JLabel is not opaque by default, so the label backgrounds set here show only if the labels
     * are made opaque.
     */
    private void applyBackground(Color color) {
        this.setBackground(color);
        leftTopImageLabel.setBackground(color);
        sslLabel.setBackground(color);
        priceLabel.setBackground(color);
        productNameLabel.setBackground(color);
        rightTopImageLabel.setBackground(color);
    }
    
    /**
     * Replaces each loaded key name, matched case-insensitively as a regex, with its setting value
     * taken as literal text via quoteReplacement. product_version is handled separately: its comma
     * list is shortened after the last non-zero part, keeping at least two parts, so "2,5,0,0"
     * becomes "2.5" and "3,0,1,0" becomes "3.0.1". Any exception, including one from a null s,
     * prints the trace and returns null.
     */
    private String replaceProductPlaceholders(String s) {
        try {
            for(int j=0; j<productKeys.length; j++) {
                if(!((String)productKeys[j]).equalsIgnoreCase("product_version"))
                    s = s.replaceAll("(?i)" + (String)productKeys[j],Matcher.quoteReplacement((String)ProjectManager.get((String)productKeys[j])));
                else {
                    Object[] ver = splitCommaList((String)ProjectManager.get((String)productKeys[j]));
                    // keep the version parts up to the last non-zero one, at least the first two
                    int version = 1;
                    String v = "";
                    for(int k=0;k<ver.length;k++) {
                        try {
                            // Parts that are not integers are skipped rather than ending the scan.
                            if(k > 0 && Integer.parseInt((String)ver[k]) != 0)
                                version = k;
                        }catch(Exception e) {}
                    }
                    // Joins parts 0 through version with dots. A one-part version such as "4"
                    // still reads ver[1], which throws and makes the whole method return null.
                    for(int k=0;k<(version+1);k++) {
                        if(k != 0)
                            v = v+"."+(String)ver[k];
                        else
                            v = (String)ver[k];
                    }

                    s = s.replaceAll("(?i)" + (String)productKeys[j],v);
                }
             }
        }catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return s;
    }
    
    /**
     * Keeps only keys whose setting is non-null, in this fixed order, which is also the order
     * replacements run in.
     */
    private void loadProductKeys() {
        try {
            ArrayList temp = new ArrayList();

                if(ProjectManager.get("product_vendor_name")!=null)
                    temp.add("product_vendor_name");

                if(ProjectManager.get("product_name")!=null)
                    temp.add("product_name");
                
                if(ProjectManager.get("product_version")!=null)
                    temp.add("product_version");
                
                if(ProjectManager.get("product_info_url")!=null)
                    temp.add("product_info_url");

                if(ProjectManager.get("product_url")!=null)
                    temp.add("product_url");

                if(ProjectManager.get("product_privacy_policy_email")!=null)
                    temp.add("product_privacy_policy_email");
                
                if(ProjectManager.get("product_copyright")!=null)
                    temp.add("product_copyright");
                
                if(ProjectManager.get("product_price")!=null)
                    temp.add("product_price");
                
                if(ProjectManager.get("product_purchase_support_email")!=null)
                    temp.add("product_purchase_support_email");
                
                temp.trimToSize();
                productKeys = temp.toArray();
        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Text antialiasing is set on the Graphics before super.paint, so the child labels painted
     * through it use the same hint.
     */
    public void paint(Graphics g) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                  RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.paint(g);
    }
    
}
