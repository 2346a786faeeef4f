package com.lannodor.ea.design.common.borderline;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**********************************************************
 * Draws a horizontal rule made of three stacked colored
 * lines (1, 1 and 2 pixels high).
 * 
 **********************************************************/
public class HorizontalRuleBorderline extends JPanel
{
	// Component declaration section.
	private JPanel topLine;
	private JPanel bottomLine;
	private JPanel middleLine;
	
	/**********************************************************
	 * Builds the rule with the given line colors.
	 * 
	 * @param topColorIn
	 * @param middleColorIn
	 * @param bottomColorIn
	 **********************************************************/
	public HorizontalRuleBorderline( Color topColorIn, Color middleColorIn, Color bottomColorIn )
	{
		buildRule( topColorIn, middleColorIn, bottomColorIn );
	}

	/**********************************************************
	 * Does just what it says...builds the rule based off the
	 * input colors.
	 * 
	 * @param topColorIn also used as the background of the rule itself.
	 * @param middleColorIn 
	 * @param bottomColorIn 
	 **********************************************************/
	private void buildRule( Color topColorIn, Color middleColorIn, Color bottomColorIn )
	{
		//Construct components
		topLine = new JPanel();
		middleLine = new JPanel();
		bottomLine = new JPanel();

		//Adjust size and set layout
		setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
		// Height 4 equals the sum of the line heights, 1 + 1 + 2, so BoxLayout neither stretches
		// nor squeezes the lines.
		setMaximumSize( new Dimension( 32000, 4 ) );
		setMinimumSize( new Dimension( 1, 4 ) );
		setPreferredSize( new Dimension( 200, 4 ) );
		// Non-opaque, so the background set later is not painted; only the three opaque lines show
		// color.
		setOpaque( false );

		topLine.setOpaque( true );
		topLine.setMaximumSize( new Dimension( 32000, 1 ) );
		topLine.setMinimumSize( new Dimension( 1, 1 ) );
		topLine.setPreferredSize( new Dimension( 200, 1 ) );

		middleLine.setOpaque( true );
		middleLine.setMaximumSize( new Dimension( 32000, 1 ) );
		middleLine.setMinimumSize( new Dimension( 1, 1 ) );
		middleLine.setPreferredSize( new Dimension( 200, 1 ) );

		bottomLine.setOpaque( true );
		// The bottom line is 2 pixels high, twice the others, making it the heaviest part of the
		// rule.
		bottomLine.setMaximumSize( new Dimension( 32000, 2 ) );
		bottomLine.setMinimumSize( new Dimension( 1, 2 ) );
		bottomLine.setPreferredSize( new Dimension( 200, 2 ) );

		//Add the colors, so we have something to see!!!
		setBackground( topColorIn );
		topLine.setBackground( topColorIn );
		middleLine.setBackground( middleColorIn );
		bottomLine.setBackground( bottomColorIn );

		//Add the 3 lines to the main parent container
		add( topLine );
		add( middleLine );
		add( bottomLine );
	}
}
