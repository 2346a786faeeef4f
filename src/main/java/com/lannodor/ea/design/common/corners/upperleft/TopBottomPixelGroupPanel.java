/*
 * Stacks two panels from the caller in a 4x4 group: the center panel on top at 4x3, and the edge
 * panel as a one-pixel row underneath.
 */
package com.lannodor.ea.design.common.corners.upperleft;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class TopBottomPixelGroupPanel extends JPanel {

    private JPanel centerPanel;
    private JPanel edgePanel;

    public TopBottomPixelGroupPanel( JPanel centerPanel,
                                     JPanel edgePanel ) {
        initLayout( centerPanel, edgePanel );
    }

    private void initLayout(JPanel centerPanel,
                            JPanel edgePanel ) {

        // BorderLayout gives SOUTH its preferred height of 1 across the full width and leaves the
        // upper 4x3 to CENTER. Both panels passed in get their size hints overwritten below.
        setLayout( new BorderLayout() );
        setMaximumSize( new Dimension( 4, 4 ) );
        setMinimumSize( new Dimension( 4, 4 ) );
        setPreferredSize( new Dimension( 4, 4 ) );
        setOpaque( false );


        centerPanel.setMaximumSize( new Dimension( 4, 3 ) );
        centerPanel.setMinimumSize( new Dimension( 4, 3 ) );
        centerPanel.setPreferredSize( new Dimension( 4, 3 ) );


        edgePanel.setMaximumSize( new Dimension( 4, 1 ) );
        edgePanel.setMinimumSize( new Dimension( 4, 1 ) );
        edgePanel.setPreferredSize( new Dimension( 4, 1 ) );


        this.add( centerPanel, BorderLayout.CENTER );
        this.add( edgePanel, BorderLayout.SOUTH );
    }

}
