/*
 * Groups three background-image editors (payment, messaging and auto update, error dialog) as tabs
 * and relays data loading and saving to them. setProjectData also sets this panel as each child's
 * parent component. ErrorImagesPanel uses that link as the first step of its walk up to the
 * enclosing look-and-feel panel.
 */
package com.lannodor.ea.design.project.lookandfeel.bgimages;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JTabbedPane;
import javax.swing.JViewport;

public class BGImagesPanel extends EAPanel
{
    private JTabbedPane tabbedPane;
    private MessagingAutoUpdateImagesPanel messagingPanel;
    private PaymentImagesPanel paymentPanel;
    private ErrorImagesPanel errorPanel;


    /**
     * Only builds the tabs. Project data arrives when the enclosing panel calls setProjectData.
     */
    public BGImagesPanel()
    {
        buildUi();
    }

    public synchronized void getDataUpdate()
    {
        try
        {
            // The call order here is payment, messaging, error, which differs from the tab order.
            // An exception in one child skips the children after it.
            paymentPanel.getDataUpdate();
            messagingPanel.getDataUpdate();
            errorPanel.getDataUpdate();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public synchronized void setProjectData()
    {
        try
        {
            // The parent link for each child is set only after that child's setProjectData has
            // run.
            paymentPanel.setProjectData();
            paymentPanel.setParentComponent(BGImagesPanel.this);
            messagingPanel.setProjectData();
            messagingPanel.setParentComponent(BGImagesPanel.this);
            errorPanel.setProjectData();
            errorPanel.setParentComponent(BGImagesPanel.this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void buildUi()
    {
        tabbedPane = new JTabbedPane();
        paymentPanel = new PaymentImagesPanel();
        messagingPanel = new MessagingAutoUpdateImagesPanel();
        errorPanel = new ErrorImagesPanel();
        setLayout(new BorderLayout());
        setBackground(new Color(140, 160, 210));
        // Tinting happens before any tab exists, so it works only if the look and feel creates the
        // scroll viewport at construction; the surrounding catch drops any failure.
        tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        tabbedPane.setBackground(new Color(140, 160, 210));
        // Best effort: tint the scrolling tab area, if the look and feel provides a viewport
        try
        {
            ((JViewport)tabbedPane.getComponents()[ 0 ]).getView().setBackground(new Color(140, 160, 210));
        }
        catch (Exception ex) {;}
        // The tab font is set explicitly as plain Arial 12, matching the fonts used inside the
        // child panels.
        tabbedPane.setFont(new Font("Arial", Font.PLAIN, 12));
        tabbedPane.addTab("Payment", paymentPanel);
        tabbedPane.addTab("Messaging/Auto Update", messagingPanel);
        tabbedPane.addTab("Error Dialog", errorPanel);
        tabbedPane.setTabPlacement(JTabbedPane.TOP);
        add(tabbedPane, BorderLayout.CENTER);
    }
}
