/*
 * Draws one vertical column of three single pixels, each in its own constructor color, placed top
 * to bottom in argument order. UpperLeftCorner puts it as the right-hand column beside the 3x3
 * rounded corner, passing colors 2, 3 and 3.
 */
package com.lannodor.ea.design.common.corners.upperleft;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class TriplePixelVerticalLine extends JPanel {

    private JPanel firstPixel; //First Pixel
    private JPanel secondPixel; //Second Pixel
    private JPanel thirdPixel; //Third Pixel

    public TriplePixelVerticalLine( Color firstPixelColor,
                                    Color secondPixelColor,
                                    Color thirdPixelColor ) {
        initLayout( firstPixelColor, secondPixelColor, thirdPixelColor );
    }

    private void initLayout( Color firstPixelColor,
                             Color secondPixelColor,
                             Color thirdPixelColor ) {
        firstPixel = new JPanel();
        secondPixel = new JPanel();
        thirdPixel = new JPanel();


        // BoxLayout along Y stacks the three 1x1 children in add order, and the 1x3 size bounds
        // keep the column one pixel wide.
        setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
        setMaximumSize( new Dimension( 1, 3 ) );
        setMinimumSize( new Dimension( 1, 3 ) );
        setPreferredSize( new Dimension( 1, 3 ) );
        setOpaque( false );

        firstPixel.setMaximumSize( new Dimension( 1, 1 ) );
        firstPixel.setMinimumSize( new Dimension( 1, 1 ) );
        firstPixel.setPreferredSize( new Dimension( 1, 1 ) );

        secondPixel.setMaximumSize( new Dimension( 1, 1 ) );
        secondPixel.setMinimumSize( new Dimension( 1, 1 ) );
        secondPixel.setPreferredSize( new Dimension( 1, 1 ) );

        thirdPixel.setMaximumSize( new Dimension( 1, 1 ) );
        thirdPixel.setMinimumSize( new Dimension( 1, 1 ) );
        thirdPixel.setPreferredSize( new Dimension( 1, 1 ) );

        // The panel's own background is set to the first color, but because the panel is not
        // opaque it is not painted. Only the three pixel panels show.
        this.setBackground( firstPixelColor );
        this.firstPixel.setBackground( firstPixelColor );
        this.secondPixel.setBackground( secondPixelColor );
        this.thirdPixel.setBackground( thirdPixelColor );


        // Add order decides which color ends up on top.
        this.add( firstPixel );
        this.add( secondPixel );
        this.add( thirdPixel );
    }

}
