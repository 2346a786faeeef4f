/*
 * Paints a fixed 3x3 block of single pixels whose three colors form nested bands around the
 * lower-right pixel, built as three stacked one-pixel rows. Traced through the code below, row 0
 * is colors 1 1 1, row 1 is 1 2 2 and row 2 is 1 2 3, where the numbers are the three constructor
 * colors. UpperLeftCorner uses this block as the top-left 3x3 of its 4x4 tile.
 */
package com.lannodor.ea.design.common.corners.upperleft;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.MatteBorder;

public class DoubleBorderRoundedCorner extends JPanel
{
    private JPanel rowPanel;
    private JPanel leftPixel;
    private JPanel topPanel;
    private JPanel middlePixel;
    private JPanel borderPanel;
    private JPanel rightPixel;


    public DoubleBorderRoundedCorner(Color pixelColor1,
                                     Color pixelColor2,
                                     Color pixelColor3)
    {
        initLayout(pixelColor1, pixelColor2, pixelColor3);
    }

    private void initLayout(Color pixelColor1,
                            Color pixelColor2,
                            Color pixelColor3)
    {
        topPanel = new JPanel();
        borderPanel = new JPanel();
        rowPanel = new JPanel();
        leftPixel = new JPanel();
        middlePixel = new JPanel();
        rightPixel = new JPanel();


        // BoxLayout along Y honors the 1-pixel maximum heights, so the three children stack into
        // exactly rows 0, 1 and 2 in the order they are added below.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setMaximumSize(new Dimension(3, 3));
        setMinimumSize(new Dimension(3, 3));
        setPreferredSize(new Dimension(3, 3));


        topPanel.setBackground(pixelColor1);
        topPanel.setMaximumSize(new Dimension(3, 1));
        topPanel.setMinimumSize(new Dimension(3, 1));
        topPanel.setPreferredSize(new Dimension(3, 1));


        borderPanel.setMaximumSize(new Dimension(3, 1));
        borderPanel.setMinimumSize(new Dimension(3, 1));
        borderPanel.setPreferredSize(new Dimension(3, 1));


        // The third row is built horizontally from three 1x1 pixels, placed left to right in add
        // order.
        rowPanel.setLayout(new BoxLayout(rowPanel, BoxLayout.X_AXIS));
        rowPanel.setMaximumSize(new Dimension(3, 1));
        rowPanel.setMinimumSize(new Dimension(3, 1));
        rowPanel.setPreferredSize(new Dimension(3, 1));
        rowPanel.setOpaque(false);

        leftPixel.setMaximumSize(new Dimension(1, 1));
        leftPixel.setMinimumSize(new Dimension(1, 1));
        leftPixel.setPreferredSize(new Dimension(1, 1));

        middlePixel.setMaximumSize(new Dimension(1, 1));
        middlePixel.setMinimumSize(new Dimension(1, 1));
        middlePixel.setPreferredSize(new Dimension(1, 1));

        rightPixel.setMaximumSize(new Dimension(1, 1));
        rightPixel.setMinimumSize(new Dimension(1, 1));
        rightPixel.setPreferredSize(new Dimension(1, 1));

        this.setBackground(pixelColor1);


        this.topPanel.setBackground(pixelColor1);


        this.borderPanel.setBackground(pixelColor2);
        // The matte border paints only its one-pixel left inset, in color 1. The rest of the row
        // shows the color 2 background, so the row reads color 1, then two pixels of color 2.
        borderPanel.setBorder(new MatteBorder(new Insets(0, 1, 0, 0), pixelColor1));


        rowPanel.setBackground(pixelColor1);
        leftPixel.setBackground(pixelColor1);
        middlePixel.setBackground(pixelColor2);
        rightPixel.setBackground(pixelColor3);


        // Add order fixes the rows from top to bottom, so changing the order of these calls would
        // move the bands.
        this.add(topPanel);
        this.add(borderPanel);
        rowPanel.add(leftPixel);
        rowPanel.add(middlePixel);
        rowPanel.add(rightPixel);
        this.add(rowPanel);
    }

}
