/*
 * Builds a fixed-height Swing panel of three stacked rows: a header with bold days-left text on
 * the left and a clickable trial notice on the right, a progress bar inside a two-colour bevel,
 * and a thin bottom strip. Callers set the bar's range and value through setDaysLeft or
 * setIsExpired. They restyle the panel through the colour, font, border and orientation setters,
 * which share backgroundColor, componentLeftBorderEnabled, componentLeftBorderColor and
 * leftToRight to decide how the one-pixel side border is redrawn. The notice text and width are
 * chosen once, at construction, from the first comma-separated value of the splashImageSize
 * setting read through ProjectManager.get. Clicking the notice opens a web page through
 * BrowserLauncher.
 */
package com.lannodor.ea.design.project.lookandfeel.preview.startupui.swing;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.util.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

/** GUI component for the StartupUI showing the days left
 *	of the trial as text and as a progress bar.
 */
public class DaysLeftCounter extends JPanel
{
	/**
	 * Last colour given to setBackgroundColor; the side border is drawn in it whenever that border
	 * is switched off.
	 */
	private Color backgroundColor = Color.black;
	/**
	 * True means the side border gets its own colour; false makes it take backgroundColor so it
	 * blends in. The field is package-visible, so a direct write skips the border redraw that the
	 * setter performs.
	 */
	boolean componentLeftBorderEnabled = false;
	private Color componentLeftBorderColor = Color.white;
	private boolean isExpired = true;

	/**
	 * Updated only by setComponentOrientation; decides whether an enabled side border sits on the
	 * left edge (true) or the right edge (false).
	 */
	private boolean leftToRight = true;

	private JPanel bottomBar;
	private JPanel progressRow;
	private JLabel trialLabel;
	private JLabel westSpacer;
	private JLabel eastSpacer;
	private JLabel progressLeftSpacer;
	private JLabel progressRightSpacer;
	private JLabel unusedLabel;
	private JLabel daysLeftLabel;
	private JProgressBar progressBar;
	private JPanel progressBorderPanel;
	private JPanel headerPanel;
	private JPanel trialPanel;

	/**
	 * Puts ProgressBar.cellSpacing into the shared UIManager defaults before the bar is built, so
	 * the JProgressBar made in initComponents picks it up; progress bars created later anywhere
	 * see the same entry.
	 */
	public DaysLeftCounter(int cellSpacing) {
		UIManager.put("ProgressBar.cellSpacing", new Integer(cellSpacing));
		initComponents();
	}

	public DaysLeftCounter() {
		initComponents();
	}

	/**
	 * Stacks the rows in a vertical BoxLayout capped by their maximum heights: 22 + 18 + 5 is 45,
	 * one more than the panel's 44, so the bottom strip may shrink to its minimum of 4 to fit.
	 */
	private void initComponents()
	{
		headerPanel = new JPanel();
		westSpacer = new JLabel();
		daysLeftLabel = new JLabel();
		eastSpacer = new JLabel();
		progressRow = new JPanel();
		progressLeftSpacer = new JLabel();
		progressBorderPanel = new JPanel();
		progressBar = new JProgressBar();
		progressRightSpacer = new JLabel();
		bottomBar = new JPanel();
		unusedLabel = new JLabel();
		trialPanel = new JPanel();
		trialLabel=new JLabel();
		// The listener is on the notice label only, so clicks elsewhere in the panel do nothing.
		trialLabel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent event) { hiMouse(event); }});
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		setBackground(new java.awt.Color(0, 0, 0));
		// A one-pixel left edge in a fixed green; setComponentLeftBorderEnabled and
		// setBackgroundColor replace it later.
		setBorder(new MatteBorder(new java.awt.Insets(0, 1, 0, 0), new java.awt.Color(162, 200, 169)));
		setMaximumSize(new java.awt.Dimension(32777, 44));
		setMinimumSize(new java.awt.Dimension(20, 44));
		setPreferredSize(new java.awt.Dimension(160, 44));
		headerPanel.setLayout(new BorderLayout());

		headerPanel.setBackground(new java.awt.Color(0, 0, 0));
		headerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 22));
		headerPanel.setMinimumSize(new java.awt.Dimension(5, 22));
		headerPanel.setPreferredSize(new java.awt.Dimension(5, 22));
		westSpacer.setMaximumSize(new java.awt.Dimension(3, 15));
		westSpacer.setMinimumSize(new java.awt.Dimension(3, 15));
		westSpacer.setPreferredSize(new java.awt.Dimension(3, 15));
		headerPanel.add(westSpacer, BorderLayout.WEST);

		daysLeftLabel.setFont(new java.awt.Font("Arial", 1, 12));
		daysLeftLabel.setForeground(new java.awt.Color(255, 255, 255));
		// Shown until setDaysLeftText replaces it.
		daysLeftLabel.setText("Trial Expired");
		daysLeftLabel.setIconTextGap(0);
		daysLeftLabel.setMaximumSize(new java.awt.Dimension(32767, 22));
		daysLeftLabel.setMinimumSize(new java.awt.Dimension(5, 22));
		daysLeftLabel.setPreferredSize(new java.awt.Dimension(5, 22));
		headerPanel.add(daysLeftLabel, BorderLayout.CENTER);

		//trialPanel layout stuff
		trialPanel.setLayout(new BorderLayout());
		// Default notice width of 400; the branch below narrows it to 275 for smaller splash
		// widths or on any failure.
		trialPanel.setPreferredSize(new Dimension(400, 22));


		trialLabel.setFont(new java.awt.Font("SansSerif", 0, 11));
		// The notice text starts in the look-and-feel panel background colour until
		// setProgressBarColor changes it.
		trialLabel.setForeground(UIManager.getDefaults().getColor("Panel.background"));
		// Takes the part before the first comma as a width. For example, "420,300" gives 420 >=
		// 410, so the long notice keeps the 400 width; "300,200" gives the short notice in a
		// 275-wide panel. A null or empty setting leaves the label without text at width 400. A
		// non-numeric first part throws and ends in the catch below.
		try {if ( ProjectManager.get("splashImageSize") != null && !ProjectManager.get("splashImageSize").equalsIgnoreCase("") ) {
			if (Integer.valueOf((String)splitComma(ProjectManager.get("splashImageSize"))[0]).intValue() >= 410 ) {
				trialLabel.setText("Free Trial Software by ExampleVendor http://www.vendor.example");
			} else {
				trialLabel.setText("Free Trial Software by http://vendor.example");
				trialPanel.setMaximumSize(new Dimension(275, 22));
				trialPanel.setMinimumSize(new Dimension(275, 22));
				trialPanel.setPreferredSize(new Dimension(275, 22));
			}
		} } catch ( Exception e ) {
			// Any exception while reading or parsing falls back to the short notice and the 275
			// width.
			trialLabel.setText("Free Trial Software by http://vendor.example");
			trialPanel.setMaximumSize(new Dimension(275, 22));
			trialPanel.setMinimumSize(new Dimension(275, 22));
			trialPanel.setPreferredSize(new Dimension(275, 22));
		}
		trialLabel.setIconTextGap(0);
		trialLabel.setMaximumSize(new java.awt.Dimension(32767, 22));
		trialLabel.setMinimumSize(new java.awt.Dimension(5, 22));
		trialLabel.setPreferredSize(new java.awt.Dimension(5, 22));
		// Opaque so the label fills its own background, which setBackgroundColor sets along with
		// the panels.
		trialLabel.setOpaque(true);

		trialPanel.add(trialLabel, BorderLayout.CENTER);
		eastSpacer.setMaximumSize(new java.awt.Dimension(3, 15));
		eastSpacer.setMinimumSize(new java.awt.Dimension(3, 15));
		eastSpacer.setPreferredSize(new java.awt.Dimension(3, 15));
		trialPanel.add(eastSpacer, BorderLayout.EAST);
		headerPanel.add(trialPanel, java.awt.BorderLayout.EAST);

		add(headerPanel);
		progressRow.setLayout(new BoxLayout(progressRow, BoxLayout.X_AXIS));

		progressRow.setBackground(new java.awt.Color(0, 0, 0));
		progressRow.setMaximumSize(new java.awt.Dimension(32777, 18));
		progressRow.setMinimumSize(new java.awt.Dimension(20, 18));
		progressRow.setPreferredSize(new java.awt.Dimension(160, 18));
		progressLeftSpacer.setMaximumSize(new java.awt.Dimension(3, 15));
		progressLeftSpacer.setMinimumSize(new java.awt.Dimension(3, 15));
		progressLeftSpacer.setPreferredSize(new java.awt.Dimension(3, 15));
		progressRow.add(progressLeftSpacer);

		progressBorderPanel.setLayout(new BorderLayout());

		progressBorderPanel.setBackground(new java.awt.Color(0, 0, 0));
		// Bevel with a grey one-pixel top and left edge and a white bottom and right edge;
		// setProgressBarBorderColor and setTimerIsVisible rebuild it.
		progressBorderPanel.setBorder(new CompoundBorder(new MatteBorder(new Insets(1, 1, 0, 0), new java.awt.Color(125, 125, 125)), new MatteBorder(new Insets(0, 0, 1, 1), new java.awt.Color(255, 255, 255))));
		progressBorderPanel.setMaximumSize(new java.awt.Dimension(32777, 16));
		progressBorderPanel.setMinimumSize(new java.awt.Dimension(20, 16));
		progressBorderPanel.setPreferredSize(new java.awt.Dimension(160, 16));
		progressBar.setBackground(new java.awt.Color(0, 0, 0));
		// Placeholder of 15 out of 30 until setDaysLeft or setIsExpired is called.
		progressBar.setMaximum(30);
		progressBar.setValue(15);
		progressBar.setBorder(null);
		progressBar.setBorderPainted(false);
		progressBar.setMaximumSize(new java.awt.Dimension(32767, 18));
		progressBar.setMinimumSize(new java.awt.Dimension(10, 18));
		progressBar.setPreferredSize(new java.awt.Dimension(150, 18));
		progressBar.setString("");
		progressBorderPanel.add(progressBar, BorderLayout.CENTER);

		progressRow.add(progressBorderPanel);

		progressRightSpacer.setMaximumSize(new java.awt.Dimension(3, 15));
		progressRightSpacer.setMinimumSize(new java.awt.Dimension(3, 15));
		progressRightSpacer.setPreferredSize(new java.awt.Dimension(3, 15));
		progressRow.add(progressRightSpacer);

		add(progressRow);

		bottomBar.setLayout(new BoxLayout(bottomBar, BoxLayout.X_AXIS));

		bottomBar.setBackground(new java.awt.Color(0, 0, 0));
        bottomBar.setMaximumSize(new java.awt.Dimension(32777, 5));
        bottomBar.setMinimumSize(new java.awt.Dimension(15, 4));
        bottomBar.setPreferredSize(new java.awt.Dimension(15, 5));
		add(bottomBar);
	}

	/**
	 * Applies one colour to the panel and every child, and redraws the side border in it unless
	 * that border is enabled. The colour is stored so a later setComponentLeftBorderEnabled(false)
	 * reuses it.
	 */
	public void setBackgroundColor(Color backgroundColor)
	{
		this.backgroundColor = backgroundColor;
		setBackground(backgroundColor);
		bottomBar.setBackground(backgroundColor);
		progressRightSpacer.setBackground(backgroundColor);
		progressLeftSpacer.setBackground(backgroundColor);
		eastSpacer.setBackground(backgroundColor);
		westSpacer.setBackground(backgroundColor);
		headerPanel.setBackground(backgroundColor);
		progressRow.setBackground(backgroundColor);
		progressBorderPanel.setBackground(backgroundColor);
		progressBar.setBackground(backgroundColor);
		daysLeftLabel.setBackground(backgroundColor);
		if(!componentLeftBorderEnabled)
			setBorder(new MatteBorder(new Insets(0, 1, 0, 0), backgroundColor));
		trialPanel.setBackground(backgroundColor);
		trialLabel.setBackground(backgroundColor);
		eastSpacer.setBackground(backgroundColor);
	}

	public void setTextColor(Color color) {
		daysLeftLabel.setForeground(color);
	}

	/**
	 * One colour serves both the bar fill and the notice text.
	 */
	public void setProgressBarColor(Color color) {
		progressBar.setForeground(color);
		trialLabel.setForeground(color);
	}

	public void setProgressBarBackgroundColor(Color color) {
		progressBar.setBackground(color);
	}

	public void setProgressBarBorderColor(Color leftTopColor, Color rightBottomColor) {
		progressBorderPanel.setBorder(new CompoundBorder(new MatteBorder(new Insets(1, 1, 0, 0), leftTopColor), new MatteBorder(new Insets(0, 0, 1, 1), rightBottomColor)));
	}

	/**
	 * Enabling draws the fixed green one-pixel border on the left for left-to-right or on the
	 * right otherwise, without using componentLeftBorderColor. Disabling draws it on the left in
	 * backgroundColor.
	 */
	public void setComponentLeftBorderEnabled(boolean state)
	{
		componentLeftBorderEnabled = state;
		if (componentLeftBorderEnabled) {
			if(leftToRight)
				setBorder(new MatteBorder(new Insets(0, 1, 0, 0), new Color(162, 200, 169)));
			else
				setBorder(new MatteBorder(new Insets(0, 0, 0, 1), new Color(162, 200, 169)));
		} else {
			setBorder(new MatteBorder(new Insets(0, 1, 0, 0), backgroundColor));
		}
	}

	/**
	 * Always stores the colour for later orientation changes. It redraws the border and returns
	 * true only while the border is enabled; otherwise it returns false and nothing changes on
	 * screen yet.
	 */
	public boolean setComponentLeftBorderColor(Color color)
	{
		componentLeftBorderColor = color;
		if(componentLeftBorderEnabled)
		{
			if(leftToRight)
				setBorder(new MatteBorder(new Insets(0, 1, 0, 0), color));
			else
				setBorder(new MatteBorder(new Insets(0, 0, 0, 1), color));
			return true;
		}
		return false;
	}

	/**
	 * Affects only the days-left label; returns false after printing the stack trace if making or
	 * applying the font throws.
	 */
	public boolean setTextFont(String fontFamily, int fontStyle, int fontSize)
	{
		try { daysLeftLabel.setFont(new Font(fontFamily, fontStyle, fontSize)); return true; }
		catch(Exception ex) { ex.printStackTrace(); }
		return false;
	}

	public void setDaysLeftText(String text) {
		daysLeftLabel.setText(text);
	}

	/**
	 * The maximum is set before the value, and the bar's model keeps the value within the range,
	 * so (40, 30) shows a full bar at 30. intValue narrows longs outside the int range.
	 */
	public void setDaysLeft(long daysRemaining, long totalDays) {
		try {
			progressBar.setMaximum(new Long(totalDays).intValue());
			progressBar.setValue(new Long(daysRemaining).intValue());
		} catch (Exception ex) { ex.printStackTrace(); }
	}

	/**
	 * Expiry sets range and value to 0, giving an empty bar; clearing the flag leaves the bar and
	 * the text as they are.
	 */
	public void setIsExpired(boolean expired) {
		isExpired = expired;
		if (expired)
			setDaysLeft(0, 0);
	}

	public boolean getIsExpired()
	{
		return isExpired;
	}

	/**
	 * Passes the orientation only to the bar and the days-left label, without calling the
	 * superclass. It moves an enabled side border to the matching edge in componentLeftBorderColor
	 * and leaves a disabled one on the left.
	 */
	public void setComponentOrientation(ComponentOrientation orientation)
	{
		progressBar.setComponentOrientation(orientation);
		daysLeftLabel.setComponentOrientation(orientation);
		leftToRight = orientation.isLeftToRight();
		if (componentLeftBorderEnabled) {
			if(leftToRight)
				setBorder(new MatteBorder(new Insets(0, 1, 0, 0), componentLeftBorderColor));
			else
				setBorder(new MatteBorder(new Insets(0, 0, 0, 1), componentLeftBorderColor));
		}
	}

	/**
	 * Shows or hides the bar and text together. Either way the bevel is rebuilt in the panel's
	 * current background colour, so the frame blends into the background after any call, even with
	 * true.
	 */
	public void setTimerIsVisible(boolean show) {
		progressBar.setVisible(show);
		daysLeftLabel.setVisible(show);
		progressBorderPanel.setBorder(null);
		progressBorderPanel.setBorder(new CompoundBorder(new MatteBorder(new Insets(1, 1, 0, 0), getBackground()), new MatteBorder(new Insets(0, 0, 1, 1), getBackground())));
	}

	/**
	 * Opens a fixed web page; any exception from BrowserLauncher is swallowed, so a failed click
	 * does nothing.
	 */
	private void hiMouse( MouseEvent e ) {
		try {
			BrowserLauncher.openURL( "http://www.vendor.example?ref=777" );
		} catch ( Exception c ) {}
	}

	// Splits a string at each comma.
	private static Object[] splitComma(String words) {
		// Every comma ends a piece, so empty pieces are kept: "a,,b" gives [a, , b], and "410"
		// gives [410]. A null argument throws NullPointerException.
		ArrayList list = new ArrayList();
		String tempStr = "";
		while (words.indexOf(",") != -1) {
			tempStr = words.substring(0, words.indexOf(","));
			words = words.substring(words.indexOf(",") + 1);
			list.add(tempStr);
		}
		// Whatever follows the last comma, even an empty string, becomes the final piece.
		list.add(words);
		return list.toArray();
	}

	/**
	 * Turns on text antialiasing in the Graphics before the normal paint, so the labels drawn
	 * through it get smoothed text.
	 */
	public void paint(java.awt.Graphics g) {
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		super.paint(g);
	}
}
