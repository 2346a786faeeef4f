/*
 * Draws one horizontal row of four single pixels, each in its own constructor color, placed left
 * to right in argument order. UpperLeftCorner uses it as the bottom row of its 4x4 tile, passing
 * colors 2, 3, 3 and 4.
 */
package com.lannodor.ea.design.common.corners.upperleft;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class QuadPixelHorizontalLine extends JPanel
{

    private JPanel firstPixel; //First Pixel
    private JPanel secondPixel; //Second Pixel
    private JPanel thirdPixel; //Third Pixel
    private JPanel fourthPixel; //Fourth Pixel

    public QuadPixelHorizontalLine(Color firstPixelColor,
                                   Color secondPixelColor,
                                   Color thirdPixelColor,
                                   Color fourthPixelColor)
    {
        initLayout(firstPixelColor, secondPixelColor, thirdPixelColor, fourthPixelColor);
    }

    private void initLayout(Color firstPixelColor,
                            Color secondPixelColor,
                            Color thirdPixelColor,
                            Color fourthPixelColor)
    {
        firstPixel = new JPanel();
        secondPixel = new JPanel();
        thirdPixel = new JPanel();
        fourthPixel = new JPanel();


        // BoxLayout along X packs the children at their 1-pixel widths. The 4x1 size bounds make
        // the row exactly as wide as its four pixels.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setMaximumSize(new Dimension(4, 1));
        setMinimumSize(new Dimension(4, 1));
        setPreferredSize(new Dimension(4, 1));
        // The row itself is transparent, and only the four pixel panels paint, so any space the
        // layout leaves beside them shows the parent through.
        setOpaque(false);

        firstPixel.setMaximumSize(new Dimension(1, 1));
        firstPixel.setMinimumSize(new Dimension(1, 1));
        firstPixel.setPreferredSize(new Dimension(1, 1));

        secondPixel.setMaximumSize(new Dimension(1, 1));
        secondPixel.setMinimumSize(new Dimension(1, 1));
        secondPixel.setPreferredSize(new Dimension(1, 1));

        thirdPixel.setMaximumSize(new Dimension(1, 1));
        thirdPixel.setMinimumSize(new Dimension(1, 1));
        thirdPixel.setPreferredSize(new Dimension(1, 1));

        fourthPixel.setMaximumSize(new Dimension(1, 1));
        fourthPixel.setMinimumSize(new Dimension(1, 1));
        fourthPixel.setPreferredSize(new Dimension(1, 1));

        // Each pixel's color comes straight from the matching argument. Passing the same color
        // twice, as UpperLeftCorner does with color 3, just makes a two-pixel run of that color.
        this.firstPixel.setBackground(firstPixelColor);
        this.secondPixel.setBackground(secondPixelColor);
        this.thirdPixel.setBackground(thirdPixelColor);
        this.fourthPixel.setBackground(fourthPixelColor);


        this.add(firstPixel);
        this.add(secondPixel);
        this.add(thirdPixel);
        this.add(fourthPixel);
    }
}
