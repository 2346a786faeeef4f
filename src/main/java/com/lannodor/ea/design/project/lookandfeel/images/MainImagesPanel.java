/*
 * Groups four image-setting panels as tabs (Startup, Payment, Messaging/Auto Update and Error
 * Dialog) and passes the load and save calls on to each of them. setProjectData loads each child
 * and registers this panel as the child's parent; ErrorImagesPanel's Preview relies on that link
 * to reach the panel above and flush it. Child panels are created in buildLayout, so both
 * passing-on methods assume the constructor has finished.
 */
package com.lannodor.ea.design.project.lookandfeel.images;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JTabbedPane;
import javax.swing.JViewport;

public class MainImagesPanel extends EAPanel
{
    private JTabbedPane tabbedPane;
    private MessagingAutoUpdateImagesPanel messagingAutoUpdatePanel;
    private PaymentImagesPanel paymentPanel;
    private ErrorImagesPanel errorImagesPanel;
    private ImagesPanel imagesPanel;

    public MainImagesPanel()
    {
        buildLayout();
    }

    /**
     * Flushes the children in a fixed order. If one throws, the children after it are skipped,
     * because all four calls share one try.
     */
    public synchronized void getDataUpdate()
    {
        try
        {
            imagesPanel.getDataUpdate();
            paymentPanel.getDataUpdate();
            messagingAutoUpdatePanel.getDataUpdate();
            errorImagesPanel.getDataUpdate();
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
            imagesPanel.setProjectData();
            // Sets each parent link right after that child has loaded. Until setProjectData has
            // run, the children have no parent here, and a Preview click cannot flush the
            // enclosing panels.
            imagesPanel.setParentComponent(this);
            paymentPanel.setProjectData();
            paymentPanel.setParentComponent(this);
            messagingAutoUpdatePanel.setProjectData();
            messagingAutoUpdatePanel.setParentComponent(this);
            errorImagesPanel.setProjectData();
            errorImagesPanel.setParentComponent(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void buildLayout()
    {
        this.tabbedPane = new JTabbedPane();
        this.imagesPanel = new ImagesPanel();
        this.paymentPanel = new PaymentImagesPanel();
        this.messagingAutoUpdatePanel = new MessagingAutoUpdateImagesPanel();
        this.errorImagesPanel = new ErrorImagesPanel();
        setLayout( new BorderLayout());
        setBackground( new Color( 140, 160, 210 ));
        this.tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        this.tabbedPane.setBackground( new Color( 140, 160, 210 ));
        // Colors the view of the tabbed pane's first child if that child is a viewport; if it is
        // not, the cast fails and the default background is kept.
        try
        {
            ((JViewport)this.tabbedPane.getComponents()[0]).getView().setBackground( new Color( 140, 160, 210 ));
        }
        catch (Exception e)
        {
        }
        this.tabbedPane.setFont( new Font( "Arial", Font.PLAIN, 12 ));
        // The order in which tabs are added sets their left-to-right order in the tab strip.
        this.tabbedPane.addTab("Startup", this.imagesPanel);
        this.tabbedPane.addTab("Payment", this.paymentPanel);
        this.tabbedPane.addTab("Messaging/Auto Update", this.messagingAutoUpdatePanel);
        this.tabbedPane.addTab("Error Dialog", this.errorImagesPanel);
        this.tabbedPane.setTabPlacement(JTabbedPane.TOP);
        add( this.tabbedPane, BorderLayout.CENTER );
    }
}
