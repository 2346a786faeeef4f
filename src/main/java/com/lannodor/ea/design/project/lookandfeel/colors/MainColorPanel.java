/*
 * Builds a tabbed container of nine color-settings panels and passes two calls down to them.
 * setProjectData loads every child and links it back to this panel as its parent, while
 * getDataUpdate asks only the startup and payment panels to push their edits. The constructor
 * builds the tabs without loading data, so a caller must run setProjectData before the children
 * hold project values or know their parent.
 */
package com.lannodor.ea.design.project.lookandfeel.colors;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JTabbedPane;
import javax.swing.JViewport;

/**
 * This class is the container for all the color panels
 */
public class MainColorPanel extends EAPanel {
    private JTabbedPane tabbedPane;
    private MessagingAutoUpdateColorsPanel messagingColorsPanel;
    private OptinColorsPanel optinColorsPanel;
    private PaymentsColorsPanel paymentsColorsPanel;
    private PrivacyColorsPanel privacyColorsPanel;
    private RefundColorsPanel refundColorsPanel;
    private RegistrationColorsPanel registrationColorsPanel;
    private InformationColorsPanel informationColorsPanel;
    private ErrorColorsPanel errorColorsPanel;
    private ColorsPanel startupColorsPanel;

    public MainColorPanel() {
        initComponents();
    }

    /**
     * The startup panel is updated before the payment panel inside one try block. An exception
     * from the startup panel therefore skips the payment panel and is only printed.
     */
    public synchronized void getDataUpdate() {
        try {
            startupColorsPanel.getDataUpdate();
            paymentsColorsPanel.getDataUpdate();
        } catch (Exception e) {
            e.printStackTrace();  
        }
    }

    /**
     * Panels are loaded and linked in tab order, each loaded before it is linked. Because one try
     * block covers all nine, an exception stops the sequence, and every later panel is left
     * without data or a parent link for this call.
     */
    public synchronized void setProjectData() {
        try {
            startupColorsPanel.setProjectData();
            startupColorsPanel.setParentComponent( this );
            
            paymentsColorsPanel.setProjectData();
            paymentsColorsPanel.setParentComponent( this );

            refundColorsPanel.setProjectData();
            refundColorsPanel.setParentComponent( this );

            registrationColorsPanel.setProjectData();
            registrationColorsPanel.setParentComponent( this );

            optinColorsPanel.setProjectData();
            optinColorsPanel.setParentComponent( this );

            privacyColorsPanel.setProjectData();
            privacyColorsPanel.setParentComponent( this );

            messagingColorsPanel.setProjectData();
            messagingColorsPanel.setParentComponent( this );

            informationColorsPanel.setProjectData();
            informationColorsPanel.setParentComponent( this );

            errorColorsPanel.setProjectData();
            errorColorsPanel.setParentComponent( this );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponents() {
        tabbedPane = new JTabbedPane();
        startupColorsPanel = new ColorsPanel();
        paymentsColorsPanel = new PaymentsColorsPanel();
        refundColorsPanel = new RefundColorsPanel();
        registrationColorsPanel = new RegistrationColorsPanel();
        optinColorsPanel = new OptinColorsPanel();
        privacyColorsPanel = new PrivacyColorsPanel();
        messagingColorsPanel = new MessagingAutoUpdateColorsPanel();
        informationColorsPanel = new InformationColorsPanel();
        errorColorsPanel = new ErrorColorsPanel();

        this.setLayout( new BorderLayout() );
        this.setBackground( new Color( 140, 160, 210 ) );

        tabbedPane.setTabLayoutPolicy( JTabbedPane.SCROLL_TAB_LAYOUT );
        tabbedPane.setBackground( new Color( 140, 160, 210 ) );

        // Tints the tab pane's first child, which scroll tab layout may provide as a viewport. A
        // missing child, or one that is not a JViewport, throws; the error is ignored and only
        // this tint is lost.
        try {
            ((JViewport)tabbedPane.getComponents()[0]).getView().setBackground( new Color( 140, 160, 210 ) );
        } catch (Exception e) { /* Ignore any errors */ }

        tabbedPane.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        // Tabs appear in this order, which matches the order in which setProjectData visits the
        // panels.
        tabbedPane.addTab( "Startup", startupColorsPanel );
        tabbedPane.addTab( "Payment", paymentsColorsPanel );
        tabbedPane.addTab( "Refund Policy", refundColorsPanel );
        tabbedPane.addTab( "Registration", registrationColorsPanel );
        tabbedPane.addTab( "Opt-In", optinColorsPanel );
        tabbedPane.addTab( "Privacy Policy", privacyColorsPanel );
        tabbedPane.addTab( "Messaging/Auto Update", messagingColorsPanel );
        tabbedPane.addTab( "Information Dialog", informationColorsPanel );
        tabbedPane.addTab( "Error Dialog", errorColorsPanel );
        tabbedPane.setTabPlacement( JTabbedPane.TOP );

        this.add( tabbedPane, BorderLayout.CENTER );
    }
}
