package com.lannodor.ea.forms.startupui.swing;

import com.lannodor.ea.rules.reader.EncryptedRuleReader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel fixed at 44x44 that shows the configured image. A click runs the action set through
 * setActionType and setAction.
 */
public class EAAboutButton extends JPanel {

    public EAAboutButton(){
        initComponents();
    }

    private void initComponents(){
        this.iconLabel = new JLabel();

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // A null or empty image path shows the locale "imageMissingText" instead of an image.
        if (EncryptedRuleReader.get("progressPanelImgPath") != null){
              if (!EncryptedRuleReader.get("progressPanelImgPath").equalsIgnoreCase("")){
                  try{
                      this.image = new ImageIcon(EncryptedRuleReader.getImage(this.getClass().getResource(EncryptedRuleReader.get("progressPanelImgPath"))));


                      if (EncryptedRuleReader.get("progressPanelImgStretchToFitEnabled") != null){
                        if (EncryptedRuleReader.get("progressPanelImgStretchToFitEnabled").equalsIgnoreCase("true")){
                          // A width of 44 and a height of -1 keep the aspect ratio. For example,
                          // an 88x60 image becomes 44x30.
                          this.iconLabel.setIcon(new ImageIcon(image.getImage().getScaledInstance(44, -1, Image.SCALE_DEFAULT)));
                        }
                        else{
                          this.iconLabel.setIcon(this.image);
                        }
                      }
                      else{
                        this.iconLabel.setIcon(this.image);
                      }


                      this.iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
                }
                  catch(Exception e){
                    e.printStackTrace();
                    this.iconLabel.setText( EncryptedRuleReader.getLocaleString("imageMissingText"));
                    this.iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
                }

                this.iconLabel.setText("");
              }
              else{
                  this.iconLabel.setText(EncryptedRuleReader.getLocaleString("imageMissingText"));
                  this.iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
              }
        }
        else{
            this.iconLabel.setText(EncryptedRuleReader.getLocaleString("imageMissingText"));
            this.iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        }



        this.setBackground(new Color(0,0,0));
        this.setMaximumSize(new java.awt.Dimension(44,44));
        this.setMinimumSize(new java.awt.Dimension(44,44));
        this.setPreferredSize(new java.awt.Dimension(44,44));

        iconLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                performAction(evt);

            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                onMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                onMouseExited(evt);
            }
        });
      this.add(iconLabel);

    }

    /**
     * Type 0 opens actionTarget in the browser. Type 1 loads the named class and calls its
     * no-argument constructor; the construction is the whole action, and the instance is
     * discarded. Any other type, including the default -1, does nothing. Failures are printed and
     * the button stays usable.
     */
    private void performAction(MouseEvent e){
            // If the actionType has been set to a valid valued
       try{
          if (this.actionType == 0){
              com.lannodor.ea.util.BrowserLauncher.openURL(this.actionTarget);
          }
          else{
            if (this.actionType == 1){
                  try {
                      Class tempActionResponder = Class.forName(this.actionTarget);
                      Object theWindow = tempActionResponder.newInstance();
                  } catch (java.lang.InstantiationException ie){
                    ie.printStackTrace();
                  } catch (java.lang.IllegalAccessException iae){
                    iae.printStackTrace();
                  } catch (java.lang.ClassNotFoundException cnfe){
                    cnfe.printStackTrace();
                  }
              }
          }
        } catch(Exception se){
          se.printStackTrace();
        }
    }

    private void onMouseEntered(MouseEvent e){

    }

    private void onMouseExited(MouseEvent e){

    }

    /**
     * Sets the approached used when this button is clicked.
     * Zero is used for browser launching and one is for class instantiation
     *         when the program uses this method to set the action type it
     * will also change the mouse cursor to the hand pointer.
     * @param newActionType type of function performed on mouse click
     */
    public void setActionType(int newActionType){
          this.actionType = newActionType;
          try{
              // The hand cursor (Cursor.HAND_CURSOR is 12) is shown for every type except -1,
              // including types that performAction ignores.
              if (this.actionType != -1){
                this.iconLabel.setCursor(java.awt.Cursor.getPredefinedCursor(12));
              }
          }catch(Exception e){
            e.printStackTrace();
          }
    }

    /**
     * Sets the action to be performed when this button is clicked.
     * The value is a URL to open or the name of a class to instantiate,
     * depending on the action type.
     * @param newActionTarget object performed on mouse click
     */
    public void setAction(String newActionTarget){
      this.actionTarget = newActionTarget;
    }

    /**
     * Only valid after an image has loaded, because image stays null otherwise.
     */
    private int getImageHeight(){
      return this.image.getIconHeight();
    }

    private int getImageWidth(){
      return this.image.getIconWidth();
    }

    /**
     * Sets the override height and width of the panel and its label.
     * @param newWidth width of panel
     * @param newHeight height of panel
     */
    public void setOverideDefaultPanelSize(int newWidth, int newHeight){
      // Setting minimum, maximum and preferred to the same values pins the panel and the label, so
      // BoxLayout can neither stretch nor shrink them.
      this.setMaximumSize(new Dimension(newWidth, newHeight));
      this.setMinimumSize(new Dimension(newWidth, newHeight));
      this.setPreferredSize(new Dimension(newWidth, newHeight));

      this.iconLabel.setMaximumSize(new Dimension(newWidth, newHeight));
      this.iconLabel.setMinimumSize(new Dimension(newWidth, newHeight));
      this.iconLabel.setPreferredSize(new Dimension(newWidth, newHeight));


    }


    /**
     * Sets the overall background color of the panel
     * @param newBackgroundColor a java.awt.Color object containing the color to set as the background of the component
     */
    public void setBackgroundColor(Color newBackgroundColor){
      this.setBackground(newBackgroundColor);
      this.iconLabel.setBackground(newBackgroundColor);
    }

    private JLabel iconLabel;
    private int actionType = -1;
    private String actionTarget = null;
    private ImageIcon image = null;

}
