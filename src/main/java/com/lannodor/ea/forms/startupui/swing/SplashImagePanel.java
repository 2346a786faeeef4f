/*
 * Builds a panel whose centered label shows the image named by the "splashImgPath" rule. The image
 * is loaded as a class resource through EncryptedRuleReader.getImage. When the rule is null or
 * empty, the label shows the locale string "imageMissingText" instead. Setters for size and
 * background adjust the panel after construction.
 */
package com.lannodor.ea.forms.startupui.swing;

import com.lannodor.ea.rules.reader.EncryptedRuleReader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SplashImagePanel extends JPanel {

    public SplashImagePanel(){
        this.initComponents();
    }

    private void initComponents(){
          this.imageLabel = new JLabel();


        this.setLayout(new BorderLayout());

        if (EncryptedRuleReader.get("splashImgPath") != null){
          // An equalsIgnoreCase test against "" is simply an emptiness check.
          if (!EncryptedRuleReader.get("splashImgPath").equalsIgnoreCase("")){
              try{
                  this.image = new ImageIcon(EncryptedRuleReader.getImage(this.getClass().getResource(EncryptedRuleReader.get("splashImgPath"))));
                  this.imageLabel.setIcon(this.image);
                  this.imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
              }
              catch(Exception e){
                e.printStackTrace();
                this.imageLabel.setText(EncryptedRuleReader.getLocaleString("imageMissingText"));
                this.imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
              }

              this.imageLabel.setText("");
          }
          else{
              this.imageLabel.setText(EncryptedRuleReader.getLocaleString("imageMissingText"));
              this.imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
          }
        }
        else{
            this.imageLabel.setText(EncryptedRuleReader.getLocaleString("imageMissingText"));
            this.imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        }



      this.add(this.imageLabel, BorderLayout.CENTER);



    }

    /**
     * Precondition: an image must have been loaded. Otherwise getIcon() returns null and this call
     * fails, as does getImageWidth.
     */
    public int getImageHeight(){
      return this.imageLabel.getIcon().getIconHeight();
    }

    public int getImageWidth(){
      return this.imageLabel.getIcon().getIconWidth();
    }

    /**
     * Sets the override height and width of the panel.
     * @param newWidth width of panel
     * @param newHeight height of panel
     */
    public void setOverideDefaultPanelSize(int newWidth, int newHeight){
      // Setting the maximum, minimum and preferred sizes to the same value keeps layouts that
      // honor them from stretching or shrinking the panel.
      this.setMaximumSize(new Dimension(newWidth, newHeight));
      this.setMinimumSize(new Dimension(newWidth, newHeight));
      this.setPreferredSize(new Dimension(newWidth, newHeight));


    }


    /**
     * Sets the overall background color of the panel
     * @param newBackgroundColor a java.awt.Color object containing the color to set as the background of the component
     */
    public void setBackgroundColor(Color newBackgroundColor){
      // A JLabel is not opaque by default, so the label's background shows only if it is made
      // opaque.
      this.setBackground(newBackgroundColor);
      this.imageLabel.setBackground(newBackgroundColor);
    }

    private JLabel imageLabel;
    private ImageIcon image = null;
}
