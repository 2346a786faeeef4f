/*
 * Builds a fixed 3x3 lower-left corner tile from three solid panels: an orange strip one pixel
 * wide down the left, an orange strip one pixel tall along the bottom, and a 2x2 block in the
 * given pixel color filling the top right. The constructor sets everything once, and nothing
 * changes after that.
 */
package com.lannodor.ea.design.common.corners.lowerleft;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

public class LowerLeftCorner extends JPanel
{

    private JPanel sidePanel; //Orange
    private JPanel bottomPanel; //Orange
    private JPanel cornerPanel; //White Pixel

    public LowerLeftCorner(Color whitePixelColor, Color orangeColor)
    {
        initLayout(whitePixelColor, orangeColor);
    }

    private void initLayout(Color whitePixelColor, Color orangeColor)
    {
        cornerPanel = new JPanel();
        sidePanel = new JPanel();
        bottomPanel = new JPanel();


        // BorderLayout ignores maximum sizes and lays out SOUTH first, at its preferred height of
        // 1 across all 3 columns. The 2 rows above are then split by preferred width between WEST
        // at 1 and EAST at 2, which adds up to 3.
        setLayout(new BorderLayout());
        setMinimumSize(new Dimension(3, 3));
        setPreferredSize(new Dimension(3, 3));


        cornerPanel.setLayout(new BorderLayout());
        cornerPanel.setMaximumSize(new Dimension(2, 2));
        cornerPanel.setMinimumSize(new Dimension(2, 2));
        cornerPanel.setPreferredSize(new Dimension(2, 2));
        cornerPanel.setBackground(whitePixelColor);
        cornerPanel.setOpaque(true);
        this.add(cornerPanel, BorderLayout.EAST);


        sidePanel.setLayout(new BorderLayout());
        sidePanel.setMaximumSize(new Dimension(1, 2));
        sidePanel.setMinimumSize(new Dimension(1, 2));
        sidePanel.setPreferredSize(new Dimension(1, 2));
        sidePanel.setBackground(orangeColor);
        sidePanel.setOpaque(true);
        this.add(sidePanel, BorderLayout.WEST);


        bottomPanel.setLayout(new BorderLayout());
        bottomPanel.setMaximumSize(new Dimension(3, 1));
        bottomPanel.setMinimumSize(new Dimension(3, 1));
        bottomPanel.setPreferredSize(new Dimension(3, 1));
        bottomPanel.setBackground(orangeColor);
        bottomPanel.setOpaque(true);
        this.add(bottomPanel, BorderLayout.SOUTH);
    }
}
