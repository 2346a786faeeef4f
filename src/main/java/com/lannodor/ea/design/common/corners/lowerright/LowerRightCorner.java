/*
 * Builds a fixed 3x3 lower-right corner tile that mirrors the lower-left one: a 2x2 block in the
 * given pixel color at the top left, an orange strip one pixel wide down the right, and an orange
 * strip one pixel tall along the bottom. All layout is set once in the constructor.
 */
package com.lannodor.ea.design.common.corners.lowerright;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

public class LowerRightCorner extends JPanel
{

    private JPanel sidePanel; //Orange
    private JPanel bottomPanel; //Orange
    private JPanel cornerPanel; //White Pixel

    public LowerRightCorner(Color whitePixelColor, Color orangeColor)
    {
        initLayout(whitePixelColor, orangeColor);
    }

    private void initLayout(Color whitePixelColor, Color orangeColor)
    {
        cornerPanel = new JPanel();
        sidePanel = new JPanel();
        bottomPanel = new JPanel();


        // The SOUTH strip takes the bottom row across all 3 columns. The 2 rows above go to WEST
        // at width 2 and EAST at width 1, because BorderLayout uses only preferred sizes here, not
        // maximums.
        setLayout(new BorderLayout());
        setMinimumSize(new Dimension(3, 3));
        setPreferredSize(new Dimension(3, 3));


        cornerPanel.setLayout(new BorderLayout());
        cornerPanel.setMaximumSize(new Dimension(2, 2));
        cornerPanel.setMinimumSize(new Dimension(2, 2));
        cornerPanel.setPreferredSize(new Dimension(2, 2));
        cornerPanel.setBackground(whitePixelColor);
        cornerPanel.setOpaque(true);
        this.add(cornerPanel, BorderLayout.WEST);


        sidePanel.setLayout(new BorderLayout());
        sidePanel.setMaximumSize(new Dimension(1, 2));
        sidePanel.setMinimumSize(new Dimension(1, 2));
        sidePanel.setPreferredSize(new Dimension(1, 2));
        sidePanel.setBackground(orangeColor);
        sidePanel.setOpaque(true);
        this.add(sidePanel, BorderLayout.EAST);


        bottomPanel.setLayout(new BorderLayout());
        bottomPanel.setMaximumSize(new Dimension(3, 1));
        bottomPanel.setMinimumSize(new Dimension(3, 1));
        bottomPanel.setPreferredSize(new Dimension(3, 1));
        bottomPanel.setBackground(orangeColor);
        bottomPanel.setOpaque(true);
        this.add(bottomPanel, BorderLayout.SOUTH);
    }

}
