/*
 * Shows a fixed-size, screen-centered dialog for a failed payment, built from header, left filler,
 * center, right and bottom filler panels laid out on a 476-pixel-wide grid. The response map
 * passed to the constructor goes only to the center panel. The title and colors come from
 * ProjectManager settings, and product key names in the title are swapped for their values.
 * Closing the dialog disposes it and switches the application to the Metal look and feel.
 */
package com.lannodor.ea.design.payments.preview;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.forms.gui.swing.ImageBackgroundBorder;
import com.lannodor.ea.design.payments.preview.payment.BottomFillerPanelPaymentFailure;
import com.lannodor.ea.design.payments.preview.payment.LeftFillerPanelPaymentFailure;
import com.lannodor.ea.design.payments.preview.payment.PaymentFailedCenterPanel;
import com.lannodor.ea.design.payments.preview.payment.PaymentFailureRightPanel;
import com.lannodor.ea.design.payments.preview.payment.PaymentFailureValidationHeaderPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class dlgCustomerBillingResponsePanelFailure extends JDialog {

    /**
     * Passed to PaymentFailedCenterPanel, so it must be set before initComponents runs.
     */
    private Map responseValues = null;
    /**
     * Rebuilt by loadProductKeys with only the keys whose settings have values; the nine initial
     * nulls remain only if loading throws.
     */
    Object[] productKeys = new Object[9];

    private JPanel bodyPanel;
    private PaymentFailedCenterPanel centerPanel;
    private LeftFillerPanelPaymentFailure leftFillerPanel;
    private BottomFillerPanelPaymentFailure bottomFillerPanel;
    private PaymentFailureRightPanel rightPanel;
    private JPanel mainPanel;
    private PaymentFailureValidationHeaderPanel headerPanel;

    /**
     * Order matters: productKeys must be loaded before initComponents builds the title, and
     * responseValues must be set before the center panel is created. initComponents ends with
     * pack, so the size read here is the packed size used for centering.
     */
    public dlgCustomerBillingResponsePanelFailure(Map responseValues,Frame parent, boolean modal) {
        super(parent, modal);
        loadProductKeys();
        this.responseValues = responseValues;
        initComponents();
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setResizable(false);
        int w = this.getSize().width;
        int h = this.getSize().height;
        this.setLocation((dim.width - w) / 2, (dim.height - h) / 2);
    }

    private void initComponents() {
        centerPanel = new PaymentFailedCenterPanel(responseValues);
        mainPanel = new JPanel();
        headerPanel = new PaymentFailureValidationHeaderPanel();
        bodyPanel = new JPanel();
        bottomFillerPanel = new BottomFillerPanelPaymentFailure();
        leftFillerPanel = new LeftFillerPanelPaymentFailure();
        rightPanel = new PaymentFailureRightPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // An absent title setting makes replaceProductPlaceholders return null, either directly or
        // through its caught exception.
        setTitle(replaceProductPlaceholders(ProjectManager.get("paymentFailureResponsePanelTitle")));
        // Closing goes through onWindowClosing so the look and feel is reset as well as the dialog
        // disposed.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                onWindowClosing(evt);
            }
        });

        // Vertical stack with the 107-pixel header above the 168-pixel body row.
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        mainPanel.setMaximumSize(new Dimension(476, 270));
        mainPanel.setMinimumSize(new Dimension(476, 270));
        mainPanel.setPreferredSize(new Dimension(476, 270));
        headerPanel.setMaximumSize(new Dimension(476, 107));
        headerPanel.setMinimumSize(new Dimension(476, 107));
        headerPanel.setPreferredSize(new Dimension(476, 107));
        mainPanel.add(headerPanel);

        // The body row widths add up to the 476-pixel dialog width: 13 left + 350 center + 113
        // right.
        bodyPanel.setLayout(new BoxLayout(bodyPanel, BoxLayout.X_AXIS));

        leftFillerPanel.setMaximumSize(new Dimension(13, 168));
        leftFillerPanel.setMinimumSize(new Dimension(13, 168));
        leftFillerPanel.setPreferredSize(new Dimension(13, 168));
        bodyPanel.add(leftFillerPanel);

        bottomFillerPanel.setMaximumSize(new Dimension(476, 7));
        bottomFillerPanel.setMinimumSize(new Dimension(476, 7));
        bottomFillerPanel.setPreferredSize(new Dimension(476, 7));
        centerPanel.setMaximumSize(new Dimension(350, 168));
        centerPanel.setMinimumSize(new Dimension(350, 168));
        centerPanel.setPreferredSize(new Dimension(350, 168));
        // With a null layout, anything added to the center panel must set its own bounds.
        centerPanel.setLayout(null);
        try {
            if(ProjectManager.get("paymentRespFailureBackgroundImagePath")!=null && !ProjectManager.get("paymentRespFailureBackgroundImagePath").equalsIgnoreCase("")) {
                try {
                // The image is read here on the calling thread, but the border is set later on the
                // Swing event thread. Any URL or read failure is swallowed, and the center panel
                // keeps no border.
                final ImageBackgroundBorder bkgrnd = new ImageBackgroundBorder(ImageIO.read(new URL(ProjectManager.get("paymentRespFailureBackgroundImagePath"))));
                if (bkgrnd != null) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            centerPanel.setBorder(bkgrnd);
                            centerPanel.repaint();
                        }
                    });
                }
                }catch(Exception exc) {
                }
            }
        }catch(Exception somthing) {}
        bodyPanel.add(centerPanel);

        // Uses the same "r,g,b" format as the other panels and applies only to the content pane
        // and main panel. A malformed value throws out of the constructor because it is not
        // caught.
        if(ProjectManager.get("paymentBackgroundColor") != null && !ProjectManager.get("paymentBackgroundColor").equalsIgnoreCase("")) {
            Object[] tempBackgroundColor = splitCommaList(ProjectManager.get("paymentBackgroundColor"));
            getContentPane().setBackground(new Color(new Integer((String)tempBackgroundColor[0]).intValue(),new Integer((String)tempBackgroundColor[1]).intValue(),new Integer((String)tempBackgroundColor[2]).intValue()));
            mainPanel.setBackground(new Color(new Integer((String)tempBackgroundColor[0]).intValue(),new Integer((String)tempBackgroundColor[1]).intValue(),new Integer((String)tempBackgroundColor[2]).intValue()));
        }

        rightPanel.setMaximumSize(new Dimension(113, 168));
        rightPanel.setMinimumSize(new Dimension(113, 168));
        rightPanel.setPreferredSize(new Dimension(113, 168));
        bodyPanel.add(rightPanel);

        mainPanel.add(bodyPanel);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        // The 7-pixel bottom filler spans the full width under the main panel.
        getContentPane().add(bottomFillerPanel, BorderLayout.SOUTH);
        // pack must run last so the constructor can read the final size for centering.
        pack();
    }

    /**
     * Besides closing, this sets the look and feel for the whole application. Any failure, such as
     * the look and feel class not loading, is ignored.
     */
    private void onWindowClosing(WindowEvent evt) {
        try {

            setVisible(false);
            dispose();
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }catch(Exception e) {

        }
    }

    /**
     * Splits on every comma with no trimming, so "255, 0,0" yields " 0", which then fails integer
     * parsing.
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
     * Forwards to the right panel and returns this so the call can be chained onto construction.
     * It works only after the constructor, because rightPanel is created in initComponents.
     */
    public dlgCustomerBillingResponsePanelFailure setIsFailurePreview(boolean is) {
        rightPanel.setIsFailurePreview(is);
        return this;
    }
    
    /**
     * Key names are matched case-insensitively and replaced with literal values. product_version
     * is cut after its last non-zero part, keeping at least two parts, e.g. "1,2,0" gives "1.2".
     * Any failure returns null.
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
                            if(k > 0 && Integer.parseInt((String)ver[k]) != 0)
                                version = k;
                        }catch(Exception e) {}
                    }
                    // A one-part version throws here on ver[1] and makes the method return null.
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
     * The order of these checks is the order in which placeholders are replaced.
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
     * The hint is set on the dialog's Graphics before its children paint, so their text is
     * antialiased.
     */
    public void paint(Graphics g) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                  RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.paint(g);
    }
}
