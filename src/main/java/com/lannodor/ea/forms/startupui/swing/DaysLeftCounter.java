/*
 * Builds a 44-pixel-high black status strip with three stacked rows: a top row holding the
 * days-left text and a clickable trial notice, a row with a bordered progress bar showing days
 * left out of total days, and a thin bottom spacer. The trial notice's text and width depend on
 * the "splashImageSize" rule read through EncryptedRuleReader. After construction, setters
 * recolor, refont and refill the parts. The leading-edge border state (componentLeftBorderEnabled,
 * componentLeftBorderColor, leftToRight) is shared by setBackgroundColor,
 * setComponentLeftBorderEnabled, setComponentLeftBorderColor and setComponentOrientation, and each
 * of them redraws a one-pixel matte border from it.
 */
package com.lannodor.ea.forms.startupui.swing;

import com.lannodor.ea.rules.reader.EncryptedRuleReader;
import com.lannodor.ea.util.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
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

public class DaysLeftCounter extends JPanel {

  private Color backgroundColor = Color.black;
  /**
   * When false, setBackgroundColor and setComponentLeftBorderEnabled(false) paint the one-pixel
   * left border in the background color. The pixel stays reserved but blends in.
   */
  boolean componentLeftBorderEnabled = false;
  private Color componentLeftBorderColor = Color.white;
  /**
   * Starts true, matching the initial "Trial Expired" label text. Only setIsExpired changes it,
   * and that never touches the label text.
   */
  private boolean isExpired = true;
  /**
   * Follows the last orientation passed to setComponentOrientation. It chooses whether the
   * one-pixel border uses the left inset or the right inset.
   */
  private boolean leftToRight = true;


    /**
     * The spacing goes into the global UIManager defaults before initComponents runs, because a
     * progress bar's UI reads "ProgressBar.cellSpacing" when the bar is created. It therefore also
     * affects any progress bar created later in the application.
     */
    public DaysLeftCounter(int cellSpacing){
      UIManager.put("ProgressBar.cellSpacing", new Integer(cellSpacing));
      this.initComponents();
    }

    public DaysLeftCounter(){
      this.initComponents();
    }

    private void initComponents() {

        topPanel = new JPanel();
        leftIconLabel = new JLabel();
        daysLeftLabel = new JLabel();
        daysLabel = new JLabel();
        progressPanel = new JPanel();
        progressLeftLabel = new JLabel();
        progressBarPanel = new JPanel();
        progressBar = new JProgressBar();
        progressRightLabel = new JLabel();
        bottomBar = new JPanel();
        spareLabel = new JLabel();
        trialPanel = new JPanel();
        trialLabel = new JLabel();
        // Only the trial notice label reacts to clicks; the rest of the strip has no mouse
        // handling.
        trialLabel.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {

            openWebsite(e);
          }
        });
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBackground(new Color(0,0,0));
        setBorder(new MatteBorder(new Insets(0, 1, 0, 0), new Color(162, 200, 169)));
        // The height is pinned at 44 by equal minimum and maximum. Row preferences of 22 + 18 + 5
        // = 45 exceed that, so the vertical BoxLayout shrinks rows toward their minimums. Only the
        // bottom bar has room to give (5 down to 4), which gives 22 + 18 + 4 = 44.
        setMaximumSize(new Dimension(32777, 44));
        setMinimumSize(new Dimension(20, 44));
        setPreferredSize(new Dimension(160, 44));
        topPanel.setLayout(new BorderLayout());
        topPanel.setBackground(new Color(0,0,0));
  topPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 22));
   topPanel.setMinimumSize(new Dimension(5, 22));
   topPanel.setPreferredSize(new Dimension(5, 22));
   // This 3-pixel-wide empty label serves as left padding in the WEST slot of the top row.
   leftIconLabel.setMaximumSize(new Dimension(3, 15));
   leftIconLabel.setMinimumSize(new Dimension(3, 15));
   leftIconLabel.setPreferredSize(new Dimension(3, 15));

    topPanel.add(leftIconLabel, BorderLayout.WEST);

        // Font style 1 is Font.BOLD.
        daysLeftLabel.setFont(new Font("Arial", 1, 12));
  daysLeftLabel.setForeground(new Color(255,255,255));
   daysLeftLabel.setText("Trial Expired");
   daysLeftLabel.setIconTextGap(0);
   daysLeftLabel.setMaximumSize(new Dimension(32767, 22));
   daysLeftLabel.setMinimumSize(new Dimension(5, 22));
   daysLeftLabel.setPreferredSize(new Dimension(5, 22));
 
    topPanel.add(daysLeftLabel, BorderLayout.CENTER);

      trialPanel.setLayout(new BorderLayout());
      trialPanel.setPreferredSize(new Dimension(400, 22));

    trialLabel.setFont(new Font("SansSerif", 0, 11));
  // The foreground starts as the look-and-feel's panel background color. setProgressBarColor later
  // replaces the foreground, and setBackgroundColor replaces the background.
  trialLabel.setForeground(UIManager.getDefaults().getColor("Panel.background"));


        // Example: the rule value "450,300" splits to ["450","300"], and 450 >= 410 picks the long
        // text while trialPanel keeps its preferred width of 400. The value "300,200" picks the
        // short text and pins the width at 275. A null or empty rule leaves the label text empty
        // at width 400. Any exception, such as a non-numeric first value, takes the same path as
        // the short case.
        try{
          if (EncryptedRuleReader.get("splashImageSize") != null && !EncryptedRuleReader.get("splashImageSize").equalsIgnoreCase("")){
              Object[] imageDimensions = DaysLeftCounter.splitCommaList(EncryptedRuleReader.get("splashImageSize"));
              // splitCommaList returns Object[], so the first item is cast back to the String it
              // was built from.
              if (Integer.valueOf((String) imageDimensions[0]).intValue() >= 410){
                trialLabel.setText("Free Trial Software by TrialKit http://www.trialkit.example");
              }
              else{
                trialLabel.setText("Free Trial Software by http://trialkit.example");

                trialPanel.setMaximumSize(new Dimension(275, 22));
                trialPanel.setMinimumSize(new Dimension(275, 22));
                trialPanel.setPreferredSize(new Dimension(275, 22));
              }

          }


        }catch(Exception se){
        trialLabel.setText("Free Trial Software by http://trialkit.example");
        trialPanel.setMaximumSize(new Dimension(275, 22));
        trialPanel.setMinimumSize(new Dimension(275, 22));
        trialPanel.setPreferredSize(new Dimension(275, 22));
        }

   trialLabel.setIconTextGap(0);
   trialLabel.setMaximumSize(new Dimension(32767, 22));
   trialLabel.setMinimumSize(new Dimension(5, 22));
   trialLabel.setPreferredSize(new Dimension(5, 22));
    // With the label opaque, the background set by setBackgroundColor fills behind the text
    // instead of trialPanel showing through.
    trialLabel.setOpaque(true);
    trialPanel.add(trialLabel, BorderLayout.CENTER);
  // daysLabel only acts as a 3-pixel spacer at the east edge of trialPanel.
  daysLabel.setMaximumSize(new Dimension(3, 15));
   daysLabel.setMinimumSize(new Dimension(3, 15));
   daysLabel.setPreferredSize(new Dimension(3, 15));
    trialPanel.add(daysLabel, BorderLayout.EAST);
    topPanel.add(trialPanel, BorderLayout.EAST);

        add(topPanel);

        // The row runs left to right: a 3-pixel spacer label, the bordered bar panel, then another
        // 3-pixel spacer.
        progressPanel.setLayout(new BoxLayout(progressPanel, BoxLayout.X_AXIS));
        progressPanel.setBackground(new Color(0,0,0));
  progressPanel.setMaximumSize(new Dimension(32777, 18));
   progressPanel.setMinimumSize(new Dimension(20, 18));
   progressPanel.setPreferredSize(new Dimension(160, 18));
  progressLeftLabel.setMaximumSize(new Dimension(3, 15));
   progressLeftLabel.setMinimumSize(new Dimension(3, 15));
   progressLeftLabel.setPreferredSize(new Dimension(3, 15));

        progressPanel.add(progressLeftLabel);

        progressBarPanel.setLayout(new BorderLayout());
        progressBarPanel.setBackground(new Color(0,0,0));
        // The outer border is 1 pixel of gray on the top and left edges. The inner border is 1
        // pixel of white on the bottom and right edges. setProgressBarBorderColor and
        // setTimerIsVisible rebuild it with the same insets.
        progressBarPanel.setBorder(new CompoundBorder(new MatteBorder(new Insets(1, 1, 0, 0), new Color(125, 125, 125)), new MatteBorder(new Insets(0, 0, 1, 1), new Color(255, 255, 255))));
  progressBarPanel.setMaximumSize(new Dimension(32777, 16));
   progressBarPanel.setMinimumSize(new Dimension(20, 16));
   progressBarPanel.setPreferredSize(new Dimension(160, 16));
  progressBar.setBackground(new Color(0,0,0));
    // Placeholder values: 15 of 30 shows a half-full bar until setDaysLeft replaces both.
    progressBar.setMaximum(30);
    progressBar.setValue(15);
  progressBar.setBorder(null);
    progressBar.setBorderPainted(false);
  progressBar.setMaximumSize(new Dimension(32767, 18));
   progressBar.setMinimumSize(new Dimension(10, 18));
   progressBar.setPreferredSize(new Dimension(150, 18));

   progressBar.setString("");
    progressBarPanel.add(progressBar, BorderLayout.CENTER);

        progressPanel.add(progressBarPanel);

        progressRightLabel.setMaximumSize(new Dimension(3, 15));
   progressRightLabel.setMinimumSize(new Dimension(3, 15));
   progressRightLabel.setPreferredSize(new Dimension(3, 15));

        progressPanel.add(progressRightLabel);

        add(progressPanel);

        bottomBar.setLayout(new BoxLayout(bottomBar, BoxLayout.X_AXIS));
        bottomBar.setBackground(new Color(0,0,0));
  bottomBar.setMaximumSize(new Dimension(32777, 5));
   bottomBar.setMinimumSize(new Dimension(15, 4));
   bottomBar.setPreferredSize(new Dimension(15, 5));

        add(bottomBar);

    }

    /**
     * Recolors every container and label, including the bar's unfilled area. The left border is
     * rebuilt in the new color only while componentLeftBorderEnabled is false; otherwise the
     * current border is kept.
     */
    public void setBackgroundColor(Color newBackgroundColor){
      this.backgroundColor = newBackgroundColor;
      this.setBackground(this.backgroundColor);
      this.bottomBar.setBackground(this.backgroundColor);
      this.progressRightLabel.setBackground(this.backgroundColor);
      this.progressLeftLabel.setBackground(this.backgroundColor);
      this.daysLabel.setBackground(this.backgroundColor);
      this.leftIconLabel.setBackground(this.backgroundColor);
      this.topPanel.setBackground(this.backgroundColor);
      this.progressPanel.setBackground(this.backgroundColor);
      this.progressBarPanel.setBackground(this.backgroundColor);
      this.progressBar.setBackground(this.backgroundColor);
      this.daysLeftLabel.setBackground(this.backgroundColor);
      if (!this.componentLeftBorderEnabled){
        this.setBorder(new MatteBorder(new Insets(0, 1, 0, 0), this.backgroundColor));
      }
      this.trialPanel.setBackground(this.backgroundColor);
      this.trialLabel.setBackground(this.backgroundColor);
      this.daysLabel.setBackground(this.backgroundColor);


    }

    public void setTextColor(Color newTextColor){
      this.daysLeftLabel.setForeground(newTextColor);
    }

    /**
     * The trial notice text always takes the same color as the bar's filled part.
     */
    public void setProgressBarColor(Color newProgressBarColor){
      this.progressBar.setForeground(newProgressBarColor); //Changes color of progress bar in progress bar panel
      this.trialLabel.setForeground(newProgressBarColor); // Changes color of trial text label
    }

    public void setProgressBarBackgroundColor(Color newProgressBarBackgroundColor){
      this.progressBar.setBackground(newProgressBarBackgroundColor); // Changes the background color of the area of the progress bar outside the bar
    }

    /**
     * outerBorder colors the top and left edges; innerBorder colors the bottom and right edges.
     */
    public void setProgressBarBorderColor(Color outerBorder, Color innerBorder){
        this.progressBarPanel.setBorder(new CompoundBorder(new MatteBorder(new Insets(1, 1, 0, 0), outerBorder), new MatteBorder(new Insets(0, 0, 1, 1), innerBorder))); // Changes the color of the border surrounding the progress bar
    }

    /**
     * When enabled, the border uses the fixed color (162,200,169) on the left for left-to-right
     * and on the right otherwise. A color stored by setComponentLeftBorderColor is applied only by
     * that method and by setComponentOrientation.
     */
    public void setComponentLeftBorderEnabled(boolean enabled){
      this.componentLeftBorderEnabled = enabled;
      if (this.componentLeftBorderEnabled ){

        if (this.leftToRight){
          this.setBorder(new MatteBorder(new Insets(0, 1, 0, 0), new Color(162, 200, 169)));
        }
        else{
          this.setBorder(new MatteBorder(new Insets(0, 0, 0, 1), new Color(162, 200, 169)));
        }


      }
      else{
        this.setBorder(new MatteBorder(new Insets(0, 1, 0, 0), this.backgroundColor));
      }

    }

    /**
     * The color is stored in every case, so setComponentOrientation can use it later. The return
     * value is true only when the border was actually redrawn, which happens only while the border
     * is enabled.
     */
    public boolean setComponentLeftBorderColor(Color borderColor){
      this.componentLeftBorderColor = borderColor;
      if (componentLeftBorderEnabled){
        if (leftToRight == true){
          this.setBorder(new MatteBorder(new Insets(0, 1, 0, 0), borderColor));
        }
        else{
          this.setBorder(new MatteBorder(new Insets(0, 0, 0, 1), borderColor));
        }
        return true;
      }
      else{
        return false;
      }
    }


    /**
     * Only daysLeftLabel changes. If creating or applying the font throws, the stack trace is
     * printed and false is returned.
     */
    public boolean setTextFont(String fontName, int fontStyle, int fontSize){

      try{
        this.daysLeftLabel.setFont(new Font(fontName, fontStyle, fontSize));
        return true;
      } catch (Exception e){
        e.printStackTrace();
        return false;
      }
    }

    public void setDaysLeftText(String newDaysLeftText){
            this.daysLeftLabel.setText(newDaysLeftText);
    }

    /**
     * The maximum is set before the value because the bar's model clamps the value into [minimum,
     * maximum]. Example: setDaysLeft(45, 60) against an old maximum of 30 would clamp 45 to 30 if
     * the value were set first. setDaysLeft(40, 30) shows a full bar. intValue narrows the longs,
     * so values above Integer.MAX_VALUE wrap.
     */
    public void setDaysLeft(long daysLeft, long totalDays){
      try{
        this.progressBar.setMaximum((new Long(totalDays)).intValue());
        this.progressBar.setValue((new Long(daysLeft)).intValue());
      }catch(Exception e){
        e.printStackTrace();
      }
    }

    /**
     * Passing false only updates the flag; the bar and label stay as they were. Passing true
     * empties the bar by setting both the maximum and the value to 0.
     */
    public void setIsExpired(boolean expired){
      this.isExpired = expired;
      if (expired){
        this.setDaysLeft(0,0);
      }
    }

    public boolean getIsExpired(){
      return this.isExpired;
    }

    /**
     * Only the progress bar and the days-left label receive the orientation; the panel and its
     * other children keep theirs. If the border is enabled, it moves to the matching side in
     * componentLeftBorderColor.
     */
    public void setComponentOrientation(ComponentOrientation o){
      this.progressBar.setComponentOrientation(o);
      this.daysLeftLabel.setComponentOrientation(o);
      this.leftToRight = o.isLeftToRight();
      if (this.componentLeftBorderEnabled){
        if (this.leftToRight){
          this.setBorder(new MatteBorder(new Insets(0, 1, 0, 0), this.componentLeftBorderColor));
        }
        else{
          this.setBorder(new MatteBorder(new Insets(0, 0, 0, 1), this.componentLeftBorderColor));
        }
      }
    }

    /**
     * Hides or shows the bar and the days-left text. In both cases the bar panel's border is
     * rebuilt in this panel's current background color, so earlier border colors are not restored
     * when the timer is shown again.
     */
    public void setTimerIsVisible(boolean newTimerIsVisible){
      this.progressBar.setVisible(newTimerIsVisible);
      this.daysLeftLabel.setVisible(newTimerIsVisible);
      this.progressBarPanel.setBorder(null);
      this.progressBarPanel.setBorder(new CompoundBorder(new MatteBorder(new Insets(1, 1, 0, 0), this.getBackground()), new MatteBorder(new Insets(0, 0, 1, 1), this.getBackground())));
    }

    /**
     * Any exception from launching the browser is caught and dropped, so a click with no usable
     * browser does nothing.
     */
    private void openWebsite(MouseEvent e){
      try{
        BrowserLauncher.openURL("http://www.trialkit.example?ref=777");
      }catch(Exception we){
      }

    }

    private JPanel bottomBar;
    private JPanel progressPanel;
    private JLabel trialLabel;
    private JLabel leftIconLabel;
    private JLabel daysLabel;
    private JLabel progressLeftLabel;
    private JLabel progressRightLabel;
    private JLabel spareLabel;
    private JLabel daysLeftLabel;
    private JProgressBar progressBar;
    private JPanel progressBarPanel;
    private JPanel topPanel;
    private JPanel trialPanel;

    /**
     * Splits on every comma without trimming. Examples: "450,300" gives ["450","300"], "450" gives
     * ["450"], "a,,b" gives ["a","","b"], and a trailing comma adds an empty last item. The last
     * piece is always added, so the result has at least one element.
     */
    private static Object[] splitCommaList(String listOfCommaSeperatedItems){
            java.util.List commaList = new ArrayList();
            String workingStr = new String("");
            while (listOfCommaSeperatedItems.indexOf(",") != -1){
                    workingStr = listOfCommaSeperatedItems.substring(0, listOfCommaSeperatedItems.indexOf(","));
                    listOfCommaSeperatedItems = listOfCommaSeperatedItems.substring(listOfCommaSeperatedItems.indexOf(",") + 1);
                    commaList.add(workingStr);
            }
           commaList.add(listOfCommaSeperatedItems);
           return commaList.toArray();
     }


    /**
     * Text antialiasing is switched on before super.paint draws this panel and its children, so
     * every label's text is drawn smoothed. The cast relies on Swing passing a Graphics2D.
     */
    public void paint(Graphics g){
      ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      super.paint(g);

    }

}
