/*
 * Shows the refund policy in a dialog whose parent and modality come from the constructor. The
 * constructor builds everything through initComponents and then centres the window on the screen.
 * setIsRefundPreview returns the dialog so it can be chained before showing. Its flag decides
 * whether OK disposes the window or only hides it.
 */
package com.lannodor.ea.design.payments.preview;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.payments.preview.payment.PreviewValues;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * The refund policy window of the payment form: the policy text (refundPolicyText) in the refund
 * colours and font, and one OK button, all read from the project.
 */
public class RefundPolicy extends JDialog {
    /**
     * While false, OK only hides the window, so the same instance can be shown again.
     */
    private boolean isRefundPreview = false;
    private JTextArea policyText = new JTextArea();
    private JButton okButton = new JButton();

    /**
     * initComponents ends with pack, which must run before setLocationRelativeTo so that centring
     * uses the real size.
     */
    public RefundPolicy(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle(PreviewValues.text("paymentRefundPolicyLabel"));
        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        // The default is the panel's own look-and-feel background, so an unset key keeps the usual
        // colour; the button row reuses it.
        Color background = PreviewValues.color("refundPolicyBackgroundColor", mainPanel.getBackground());
        mainPanel.setBackground(background);

        policyText.setText(PreviewValues.text("refundPolicyText"));
        policyText.setEditable(false);
        policyText.setLineWrap(true);
        policyText.setWrapStyleWord(true);
        policyText.setMargin(new java.awt.Insets(5, 5, 5, 5));
        policyText.setBackground(PreviewValues.color("refundPolicyTextBackgroundColor", Color.white));
        policyText.setForeground(PreviewValues.color("refundPolicyTextColor", Color.black));
        policyText.setFont(PreviewValues.font("refundPolicyTextFont", new Font("Arial", Font.PLAIN, 12)));
        // Putting the caret at the start keeps the scroll pane opened at the top of the text.
        policyText.setCaretPosition(0);
        JScrollPane scrollPane = new JScrollPane(policyText);
        // This size sets the dialog's size at pack; with line wrap on, longer text scrolls only
        // vertically.
        scrollPane.setPreferredSize(new Dimension(420, 260));
        mainPanel.add(scrollPane, BorderLayout.CENTER);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 10));
        buttonPanel.setBackground(background);
        okButton.setText(PreviewValues.text("refundPolicyOKBtnText"));
        // Only the first character is used, so "OK" gives the mnemonic 'O'; a null or empty value
        // sets no mnemonic.
        if (ProjectManager.get("refundOKBtnMnemonic") != null && ProjectManager.get("refundOKBtnMnemonic").length() > 0) {
            okButton.setMnemonic(ProjectManager.get("refundOKBtnMnemonic").charAt(0));
        }
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onOK();
            }
        });
        buttonPanel.add(okButton);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        pack();
    }

    /**
     * A preview window is thrown away; the payment form's own window is only hidden, so it can be
     * shown again.
     */
    private void onOK() {
        // Hiding happens in both cases; only a preview is also disposed.
        setVisible(false);
        if (isRefundPreview) {
            dispose();
        }
    }

    /**
     * Returns this for chaining, e.g. new RefundPolicy(frame, true).setIsRefundPreview(true).
     */
    public RefundPolicy setIsRefundPreview(boolean isRefundPreview) {
        this.isRefundPreview = isRefundPreview;
        return this;
    }
}
