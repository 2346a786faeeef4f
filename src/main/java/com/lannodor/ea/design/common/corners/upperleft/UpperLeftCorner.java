/*
 * Assembles a fixed 4x4 upper-left corner tile from four colors by nesting the smaller pixel
 * panels: the 3x3 rounded corner gets a three-pixel column on its right, and that 4x3 block gets a
 * four-pixel row below it. Traced through, the rows read c1 c1 c1 c2, then c1 c2 c2 c3, then c1 c2
 * c3 c3, then c2 c3 c3 c4, so equal colors run along the diagonals.
 */
package com.lannodor.ea.design.common.corners.upperleft;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

public class UpperLeftCorner extends JPanel {

    DoubleBorderRoundedCorner roundedCorner; //3x3

    TriplePixelVerticalLine verticalLine; //1x3

    RightLeftPixelGroupPanel rightLeftGroup; //4x3

    QuadPixelHorizontalLine horizontalLine; //4x1

    TopBottomPixelGroupPanel topBottomGroup;//4x4

    public UpperLeftCorner( Color firstPixelColor,
                            Color secondPixelColor,
                            Color thirdPixelColor,
                            Color fourthPixelColor ) {
        initLayout( firstPixelColor,
                secondPixelColor,
                thirdPixelColor,
                fourthPixelColor );
    }

    private void initLayout( Color firstPixelColor,
                             Color secondPixelColor,
                             Color thirdPixelColor,
                             Color fourthPixelColor ) {
        roundedCorner = new DoubleBorderRoundedCorner( firstPixelColor,
                secondPixelColor,
                thirdPixelColor );

        verticalLine = new TriplePixelVerticalLine( secondPixelColor,
                thirdPixelColor,
                thirdPixelColor );

        // The group panels resize the parts passed to them and add those parts as children, so
        // each part must be built before the group that holds it.
        rightLeftGroup = new RightLeftPixelGroupPanel( roundedCorner,
                verticalLine );

        horizontalLine = new QuadPixelHorizontalLine( secondPixelColor,
                thirdPixelColor,
                thirdPixelColor,
                fourthPixelColor );

        topBottomGroup = new TopBottomPixelGroupPanel( rightLeftGroup, horizontalLine );

        setLayout( new BorderLayout() );
        // The tile itself is transparent, so only the pixel panels inside it paint.
        setOpaque( false );
        setMaximumSize( new Dimension( 4, 4 ) );
        setMinimumSize( new Dimension( 4, 4 ) );
        setPreferredSize( new Dimension( 4, 4 ) );
        add( topBottomGroup, BorderLayout.CENTER );
    }
}
