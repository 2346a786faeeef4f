/*
 * Lays two panels from the caller side by side in a 4x3 group: the center panel on the left at
 * 3x3, and the edge panel as a one-pixel column on the right.
 */
package com.lannodor.ea.design.common.corners.upperleft;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class RightLeftPixelGroupPanel extends JPanel
{

    private JPanel centerPanel;
    private JPanel edgePanel;

    public RightLeftPixelGroupPanel(JPanel centerPanel,
                                    JPanel edgePanel)
    {
        initLayout(centerPanel, edgePanel);
    }

    private void initLayout(JPanel centerPanel,
                            JPanel edgePanel)
    {

        setLayout(new BorderLayout());
        setMaximumSize(new Dimension(4, 3));
        setMinimumSize(new Dimension(4, 3));
        setPreferredSize(new Dimension(4, 3));
        setOpaque(false);


        // The panels passed in are resized in place, which overwrites any size hints they had.
        // They are then added to this panel as children.
        centerPanel.setMaximumSize(new Dimension(3, 3));
        centerPanel.setMinimumSize(new Dimension(3, 3));
        centerPanel.setPreferredSize(new Dimension(3, 3));


        edgePanel.setMaximumSize(new Dimension(1, 3));
        edgePanel.setMinimumSize(new Dimension(1, 3));
        edgePanel.setPreferredSize(new Dimension(1, 3));


        this.add(centerPanel, BorderLayout.CENTER);
        this.add(edgePanel, BorderLayout.EAST);
    }

}
