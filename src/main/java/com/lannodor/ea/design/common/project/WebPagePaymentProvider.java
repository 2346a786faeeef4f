/*
 * Builds a two-row Swing form that asks for the web page URL used for payment processing, and
 * moves that URL between the text field and the values kept by ProjectManager. The constructor
 * first lays out a label row and a field row, then calls setProjectData to prefill the field from
 * the stored "buyNowAction" value. getDataUpdate later writes the field back under the same key.
 * Hovering over the label puts a help text in the parent's status line, and that parent must be a
 * NewProject.
 */
package com.lannodor.ea.design.common.project;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;

public class WebPagePaymentProvider extends EAPanel {
    private JPanel labelPanel;
    private JPanel fieldPanel;
    private ButtonGroup buttonGroupFirst;
    private ButtonGroup buttonGroupSecond;
    private JLabel leadingSpacer;
    private JLabel afterUrlSpacer;
    private JLabel trailingSpacer;
    private JLabel gapSpacer;
    private JLabel leftIconLabel;
    private JLabel fieldGapSpacer;
    private JLabel rightIconLabel;
    private JLabel urlLabel;
    private JTextField urlField;

    public WebPagePaymentProvider() {
        // The layout has to exist before setProjectData runs, because setProjectData writes into
        // urlField. In the other order the NullPointerException would be caught and printed, and
        // the field would keep only its default text.
        buildPaymentUi();
        setProjectData();
    }

    private void buildPaymentUi() {
        buttonGroupFirst = new ButtonGroup();
        buttonGroupSecond = new ButtonGroup();
        labelPanel = new JPanel();
        leadingSpacer = new JLabel();
        gapSpacer = new JLabel();
        urlLabel = new JLabel();
        afterUrlSpacer = new JLabel();
        trailingSpacer = new JLabel();
        fieldPanel = new JPanel();
        leftIconLabel = new JLabel();
        fieldGapSpacer = new JLabel();
        urlField = new JTextField();
        rightIconLabel = new JLabel();
        // Y axis (1) puts the label row above the field row. Each row below uses the X axis (0),
        // so its parts run left to right.
        setLayout(new BoxLayout(this, 1));
        labelPanel.setLayout(new BoxLayout(labelPanel, 0));
        // Each row stretches to any width but stays 26 pixels tall. It prefers 800 pixels of width
        // and is never narrower than 600.
        labelPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
        labelPanel.setMinimumSize(new Dimension(600, 26));
        labelPanel.setPreferredSize(new Dimension(800, 26));
        // The 20-pixel leading spacer plus the 5-pixel gap match leftIconLabel plus fieldGapSpacer
        // in the field row, so the label text and the text field both start 25 pixels in.
        leadingSpacer.setText("   ");
        leadingSpacer.setMaximumSize(new Dimension(20, 25));
        leadingSpacer.setMinimumSize(new Dimension(20, 25));
        leadingSpacer.setPreferredSize(new Dimension(20, 25));
        labelPanel.add(leadingSpacer);
        gapSpacer.setMaximumSize(new Dimension(5, 15));
        gapSpacer.setMinimumSize(new Dimension(5, 16));
        gapSpacer.setPreferredSize(new Dimension(5, 16));
        labelPanel.add(gapSpacer);
        urlLabel.setFont(new Font("Arial", 0, 12));
        urlLabel.setText("Payment Processing Web Page URL:");
        urlLabel.setMaximumSize(new Dimension(300, 15));
        urlLabel.setMinimumSize(new Dimension(300, 15));
        urlLabel.setPreferredSize(new Dimension(300, 15));
        // Shows the help text while the pointer is over the label and replaces it when the pointer
        // leaves.
        urlLabel.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                showHelpStatus(evt);
            }

            public void mouseExited(MouseEvent evt) {
                clearHelpStatus(evt);
            }
        });

        labelPanel.add(urlLabel);
        afterUrlSpacer.setText("   ");
        afterUrlSpacer.setMaximumSize(new Dimension(10, 15));
        afterUrlSpacer.setMinimumSize(new Dimension(10, 16));
        afterUrlSpacer.setPreferredSize(new Dimension(10, 16));
        labelPanel.add(afterUrlSpacer);
        trailingSpacer.setText("   ");
        trailingSpacer.setMaximumSize(new Dimension(15, 15));
        trailingSpacer.setMinimumSize(new Dimension(15, 16));
        trailingSpacer.setPreferredSize(new Dimension(15, 16));
        labelPanel.add(trailingSpacer);
        add(labelPanel);
        fieldPanel.setLayout(new BoxLayout(fieldPanel, 0));
        fieldPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
        fieldPanel.setMinimumSize(new Dimension(600, 26));
        fieldPanel.setPreferredSize(new Dimension(800, 26));
        leftIconLabel.setIcon(new ImageIcon(""));
        leftIconLabel.setText("   ");
        leftIconLabel.setMaximumSize(new Dimension(20, 25));
        leftIconLabel.setMinimumSize(new Dimension(20, 25));
        leftIconLabel.setPreferredSize(new Dimension(20, 25));
        fieldPanel.add(leftIconLabel);
        fieldGapSpacer.setMaximumSize(new Dimension(5, 15));
        fieldGapSpacer.setMinimumSize(new Dimension(5, 16));
        fieldGapSpacer.setPreferredSize(new Dimension(5, 16));
        fieldPanel.add(fieldGapSpacer);
        urlField.setFont(new Font("Arial", 0, 12));
        // Left-aligned text (2) inside a lowered bevel border (1).
        urlField.setHorizontalAlignment(2);
        urlField.setBorder(new SoftBevelBorder(1));
        // This default stays when no stored URL starting with "http" exists. getDataUpdate saves
        // whatever the field holds, including this default.
        urlField.setText("http://");
        // A maximum width of 32767 lets the field take the row's spare width, while the fixed-size
        // labels around it keep their 20 or 5 pixels.
        urlField.setMaximumSize(new Dimension(32767, 20));
        urlField.setMinimumSize(new Dimension(160, 20));
        urlField.setPreferredSize(new Dimension(160, 20));
        fieldPanel.add(urlField);
        rightIconLabel.setIcon(new ImageIcon(""));
        rightIconLabel.setText("   ");
        rightIconLabel.setMaximumSize(new Dimension(20, 25));
        rightIconLabel.setMinimumSize(new Dimension(20, 25));
        rightIconLabel.setPreferredSize(new Dimension(20, 25));
        fieldPanel.add(rightIconLabel);
        add(fieldPanel);
    }

    /**
     * Runs on mouse exit. Like showHelpStatus, it casts the parent component to NewProject, so any
     * other parent makes it throw ClassCastException.
     */
    private void clearHelpStatus(MouseEvent event) {
        ((NewProject)this.getParentComponent()).setStatus("");
    }
    /**
     * Runs on mouse enter and writes the hint into the NewProject parent's status line.
     */
    private void showHelpStatus(MouseEvent event) {
        ((NewProject)this.getParentComponent()).setStatus("Specify the Payment Processing Web Page.");
    }

    private void clearStatusMessage(MouseEvent event) {
        ((NewProject)this.getParentComponent()).setStatus("");
    }
    private void showPaymentHint(MouseEvent event) {
        ((NewProject)this.getParentComponent()).setStatus("Specify the Payment Processing Web Page.");
    }
    /**
     * Copies the field text unchanged into "buyNowAction", sets "buyNowActionType" to "0", and
     * then calls saveTempNow once, after both puts. The text is not checked here, so an empty or
     * non-http value is stored as typed. Any failure is printed and swallowed, so callers get no
     * signal, and a failure in an early call skips the calls after it.
     */
    public void getDataUpdate() {
        try {
            ProjectManager.putTempNoFileWrite("buyNowAction", urlField.getText());
            ProjectManager.putTempNoFileWrite("buyNowActionType", "0");
            ProjectManager.saveTempNow();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setProjectData() {
        try {
            if (ProjectManager.get("buyNowAction") != null && ProjectManager.get("buyNowAction").startsWith("http")) {
                urlField.setText(ProjectManager.get("buyNowAction"));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static Object[] splitCommas(String text) {
        ArrayList result = new ArrayList();
        String head = "";

        try {
            while(text.indexOf(",") != -1) {
                head = text.substring(0, text.indexOf(","));
                text = text.substring(text.indexOf(",") + 1);
                result.add(head);
            }

            result.add(text);
            result.trimToSize();
        } catch (NullPointerException e) {
        }

        return result.toArray();
    }

    private String replaceTripleColons(String source) {
        return source.replaceAll(":::", ",");
    }
}
