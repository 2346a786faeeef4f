/*
 * Places a caller-supplied panel beneath a 13-pixel decorative header strip, with the constructor
 * building the whole component tree in one call to buildLayout. The strip is a horizontal
 * BoxLayout of three columns, and each column stacks a 9-pixel top band over a 4-pixel bottom
 * band. The left column is topStripHeight - 2 wide. The middle column stretches and carries a
 * corner piece followed by a three-line rule in its bottom band. The right column is a fixed 213
 * pixels and holds a second rule.
 */
package com.lannodor.ea.design.common.borderline;

import com.lannodor.ea.design.common.corners.upperleft.UpperLeftCorner;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ContentAreaHeaderPanel extends JPanel 
{
	// component declaration section.
	private JPanel idlePanelOne;
	private JPanel idlePanelTwo;
	private JPanel cornerRow;
	private JPanel middleColumn;
	private JPanel middleTopStrip;
	private JPanel outerPanel;
	private JPanel leftBottomStrip;
	private JPanel leftColumn;
	private JPanel leftTopStrip;
	private JPanel rightBottomStrip;
	private JPanel rightTopStrip;
	private JPanel rightColumn;
	private UpperLeftCorner upperLeftCorner;

	/**
	 * panelToCap becomes a child of this panel, and Swing detaches a component from any container
	 * it already had, so callers should place this header panel rather than panelToCap.
	 */
	public ContentAreaHeaderPanel( JPanel panelToCap, int topStripHeight, Color cornerColor, Color topColor, Color middleColor, Color bottomColor )
	{
		buildLayout( panelToCap, topStripHeight, cornerColor, topColor, middleColor, bottomColor );
	}

	private void buildLayout( JPanel panelToCap, int topStripHeight, Color cornerColor, Color topColor, Color middleColor, Color bottomColor )
	{
		//Construct components
		outerPanel = new JPanel();
		leftColumn = new JPanel();
		leftTopStrip = new JPanel();
		leftBottomStrip = new JPanel();
		middleColumn = new JPanel();
		middleTopStrip = new JPanel();
		cornerRow = new JPanel();
		idlePanelOne = new JPanel();
		idlePanelTwo = new JPanel();
		rightColumn = new JPanel();
		rightTopStrip = new JPanel();
		rightBottomStrip = new JPanel();
		upperLeftCorner = new UpperLeftCorner( cornerColor, topColor, middleColor, bottomColor );

		//Adjust size and set layout
		setLayout( new BorderLayout() );

		//Adjust constraints for outerPanel
		outerPanel.setLayout( new BoxLayout( outerPanel, BoxLayout.X_AXIS ) );
		outerPanel.setBackground( new Color( 100, 120, 170 ) );
		// Height 13 is each column's 9-pixel top band plus its 4-pixel bottom band; with
		// setOpaque(false) the background color above is never painted, so whatever lies behind
		// shows through any gaps.
		outerPanel.setMaximumSize( new Dimension( 65747, 13 ) );
		outerPanel.setMinimumSize( new Dimension( 10, 13 ) );
		outerPanel.setPreferredSize( new Dimension( 10, 13 ) );
		outerPanel.setOpaque( false );

		//Adjust constraints for leftColumn
		leftColumn.setLayout( new BoxLayout( leftColumn, BoxLayout.Y_AXIS ) );
		leftColumn.setBackground( new Color( 100, 120, 170 ) );
		// Width is topStripHeight - 2, so 20 gives an 18-pixel column; equal minimum, maximum and
		// preferred sizes stop BoxLayout from stretching or shrinking it, and topStripHeight must
		// be at least 2 to keep the width non-negative.
		leftColumn.setMaximumSize( new Dimension( topStripHeight - 2, 13 ) );
		leftColumn.setMinimumSize( new Dimension( topStripHeight - 2, 13 ) );
		leftColumn.setPreferredSize( new Dimension( topStripHeight - 2, 13 ) );
		leftColumn.setOpaque( false );

		//Adjust constraints for leftTopStrip
		leftTopStrip.setBackground( new Color( 100, 120, 170 ) );
		leftTopStrip.setMaximumSize( new Dimension( topStripHeight - 2, 9 ) );
		leftTopStrip.setMinimumSize( new Dimension( topStripHeight - 2, 9 ) );
		leftTopStrip.setPreferredSize( new Dimension( topStripHeight - 2, 9 ) );
		leftColumn.add( leftTopStrip );

		//Adjust constraints for leftBottomStrip
		leftBottomStrip.setBackground( new Color( 100, 120, 170 ) );
		leftBottomStrip.setMaximumSize( new Dimension( topStripHeight - 2, 4 ) );
		leftBottomStrip.setMinimumSize( new Dimension( topStripHeight - 2, 4 ) );
		leftBottomStrip.setPreferredSize( new Dimension( topStripHeight - 2, 4 ) );
		leftColumn.add( leftBottomStrip );

		outerPanel.add( leftColumn );

		//Adjust constraints for middleColumn
		middleColumn.setLayout( new BoxLayout( middleColumn, BoxLayout.Y_AXIS ) );
		middleColumn.setBackground( new Color( 100, 120, 170 ) );
		// The 32767 maximum, set against the fixed-width side columns, lets BoxLayout hand every
		// spare horizontal pixel to this column.
		middleColumn.setMaximumSize( new Dimension( 32767, 13 ) );
		middleColumn.setMinimumSize( new Dimension( 10, 13 ) );
		middleColumn.setPreferredSize( new Dimension( 10, 13 ) );
		middleColumn.setOpaque( false );

		//Adjust constraints for middleTopStrip
		middleTopStrip.setBackground( new Color( 100, 120, 170 ) );
		middleTopStrip.setMaximumSize( new Dimension( 32767, 9 ) );
		middleTopStrip.setMinimumSize( new Dimension( 10, 9 ) );
		middleTopStrip.setPreferredSize( new Dimension( 10, 9 ) );
		middleColumn.add( middleTopStrip );

		//Adjust constraints for cornerRow
		cornerRow.setLayout( new BorderLayout() );
		cornerRow.setBackground( new Color( 100, 120, 170 ) );
		// Four pixels matches the left and right bottom bands and the rule's stacked 1, 1 and 2
		// pixel lines, so the rules line up across columns.
		cornerRow.setMaximumSize( new Dimension( 32767, 4 ) );
		cornerRow.setMinimumSize( new Dimension( 10, 4 ) );
		cornerRow.setPreferredSize( new Dimension( 10, 4 ) );

		//Adjust constraints for upperLeftCorner
		upperLeftCorner.setMaximumSize( new Dimension( 4, 4 ) );
		upperLeftCorner.setMinimumSize( new Dimension( 4, 4 ) );
		upperLeftCorner.setPreferredSize( new Dimension( 4, 4 ) );
		// BorderLayout gives WEST the corner's 4-pixel preferred width and CENTER everything else,
		// so the corner caps the left end of the rule.
		cornerRow.add( upperLeftCorner, BorderLayout.WEST );
		cornerRow.add( new HorizontalRuleBorderline( topColor, middleColor, bottomColor ), BorderLayout.CENTER );

		//Add cornerRow
		middleColumn.add( cornerRow );

		//Add middleColumn
		outerPanel.add( middleColumn );

		//Adjust constraints for rightColumn
		rightColumn.setLayout( new BoxLayout( rightColumn, BoxLayout.Y_AXIS ) );
		rightColumn.setBackground( new Color( 100, 120, 170 ) );
		// Pinned to 213 pixels by equal minimum, maximum and preferred sizes, so only the middle
		// column absorbs resizing.
		rightColumn.setMaximumSize( new Dimension( 213, 13 ) );
		rightColumn.setMinimumSize( new Dimension( 213, 13 ) );
		rightColumn.setPreferredSize( new Dimension( 213, 13 ) );
		rightColumn.setOpaque( false );

		//Adjust constraints for rightTopStrip
		rightTopStrip.setLayout( new BorderLayout() );
		rightTopStrip.setBackground( new Color( 100, 120, 170 ) );
		rightTopStrip.setMaximumSize( new Dimension( 213, 9 ) );
		rightTopStrip.setMinimumSize( new Dimension( 213, 9 ) );
		rightTopStrip.setPreferredSize( new Dimension( 213, 9 ) );
		
		rightColumn.add(rightTopStrip);

		//Adjust constraints for rightBottomStrip
		rightBottomStrip.setBackground( new Color( 100, 120, 170 ) );
		rightBottomStrip.setMaximumSize( new Dimension( 213, 4 ) );
		rightBottomStrip.setMinimumSize( new Dimension( 213, 4 ) );
		rightBottomStrip.setPreferredSize( new Dimension( 213, 4 ) );
		// Transparent so that only the rule paints this band, whereas rightTopStrip keeps its
		// opaque background.
		rightBottomStrip.setOpaque( false );

		rightBottomStrip.setLayout( new BorderLayout() );
		rightBottomStrip.add( new HorizontalRuleBorderline( topColor, middleColor, bottomColor ), BorderLayout.CENTER );

		rightColumn.add( rightBottomStrip );
		// outerPanel is then placed at NORTH, where BorderLayout uses its 13-pixel preferred
		// height at full width, and panelToCap goes to CENTER and takes all the remaining space.
		outerPanel.add( rightColumn );

		//Add the top strip stuff to North
		add( outerPanel, BorderLayout.NORTH );

		//Add the body panel to center
		add( panelToCap, BorderLayout.CENTER );		
	}
}
