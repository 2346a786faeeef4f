/*
 * Builds a tabbed container holding four button-settings panels and passes two calls down to them.
 * setProjectData loads each child's stored values and links the child back to this container, and
 * getDataUpdate asks each child to push its edits. The constructor only builds the tabs, so a
 * caller must run setProjectData before any child can reach this panel through its parent link.
 */
package com.lannodor.ea.design.project.lookandfeel.buttons;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JTabbedPane;
import javax.swing.JViewport;

/**
 * This class is the main container for all button GUI objects.  This includes the general, image,
 * startup and OK button tabbed panes.
 *
 */
public class MainButtonsPanel extends EAPanel {
    private JTabbedPane tabbedPane;
    private GeneralButtonPanel generalPanel;
    private ButtonPanel startupButtonPanel;
    private OKButtonPanel okButtonPanel;
    private ImageButtonPanel imageButtonPanel;


    public MainButtonsPanel() {
        initComponents();
    }

    /**
     * Children are updated in a fixed order inside one try block, so an exception from one child
     * skips every child after it and is only printed.
     */
    public synchronized void getDataUpdate() {
        try {
            startupButtonPanel.getDataUpdate();
            okButtonPanel.getDataUpdate();
            generalPanel.getDataUpdate();
            imageButtonPanel.getDataUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each child is loaded before it is linked. The OK button panel's preview walks two parent
     * links up from itself, so it fails until this method has run.
     */
    public synchronized void setProjectData() {
        try {
            startupButtonPanel.setProjectData();
            startupButtonPanel.setParentComponent(this);

            okButtonPanel.setProjectData();
            okButtonPanel.setParentComponent(this);

            generalPanel.setProjectData();
            generalPanel.setParentComponent(this);

            imageButtonPanel.setProjectData();
            imageButtonPanel.setParentComponent(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponents() {
        tabbedPane = new JTabbedPane();
        startupButtonPanel = new ButtonPanel();
        okButtonPanel = new OKButtonPanel();
        generalPanel = new GeneralButtonPanel();
        imageButtonPanel = new ImageButtonPanel();

        this.setLayout( new BorderLayout() );
        this.setBackground( new Color( 140, 160, 210 ) );

        tabbedPane.setTabLayoutPolicy( JTabbedPane.SCROLL_TAB_LAYOUT );
        tabbedPane.setBackground( new Color( 140, 160, 210 ) );

        // Tints the first child of the tab pane, which scroll tab layout may supply as a viewport.
        // If that child is missing or is not a JViewport, the error is swallowed and only this
        // tint is lost.
        try {
            ((JViewport)tabbedPane.getComponents()[0]).getView().setBackground( new Color( 140, 160, 210 ) );
        } catch (Exception e) { /* Ignore any errors */ }

        tabbedPane.setFont( new Font( "Arial", Font.PLAIN, 12 ) );
        tabbedPane.addTab( "General", generalPanel );
        tabbedPane.addTab( "Image Buttons", imageButtonPanel );
        tabbedPane.addTab( "Startup Button Settings", startupButtonPanel );
        tabbedPane.addTab( "OK Button Settings", okButtonPanel );
        tabbedPane.setTabPlacement( JTabbedPane.TOP );

        this.add( tabbedPane, BorderLayout.CENTER );
    }
}
