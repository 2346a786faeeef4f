/*
 * Shows a fixed 553 by 440 startup dialog laid out with absolute positions: a splash image, three
 * buttons (use evaluation, buy now, enter registration code), a days-left readout and a clickable
 * footer. The constructor builds the components, sizes and centers the dialog, fills in the days
 * left from Trial, and takes the title from the "startWindowTitle" rule. Each button and the
 * footer reads a rule naming a class, which is loaded with Class.forName and created with its
 * no-argument constructor. Buy now instead opens the rule value in a browser when
 * "buyNowActionType" is "0". Closing the window ends the application.
 */
package com.lannodor.ea.forms.startupui.swing;

import com.lannodor.ea.rules.reader.EncryptedRuleReader;
import com.lannodor.ea.util.BrowserLauncher;
import com.lannodor.ea.util.Trial;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class dlgStartupWindowHorizontalButtonBar extends JDialog {

    /**
     * initComponents calls setModal(true), so the dialog ends up modal and setVisible(true) blocks
     * until it closes.
     */
    public dlgStartupWindowHorizontalButtonBar(Frame parent, boolean modal) {
        super(parent,false);

        initComponents();
        // This size replaces the one chosen by pack in initComponents. The centering uses integer
        // division: on a 1920 by 1080 screen, x = (1920 - 553) / 2 = 683 and y = (1080 - 440) / 2
        // = 320.
        setSize(553,440);
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int w = this.getSize().width;
        int h = this.getSize().height;
        int x = (dim.width-w)/2;
        int y = (dim.height-h)/2;
        this.setLocation(x, y);
        // The remaining run time is treated as milliseconds and divided by 86,400,000 per day.
        // Integer division truncates, so 216,000,000 ms (2.5 days) shows "2 Days".
        long daysLeft =  Trial.getRunTimeBeforeExpiration()/86400000L;
        this.daysLeftLabel.setText(new StringBuffer().append(Long.toString(daysLeft)).append(" Days").toString());

        String appTitle;
        // If the rule lookup throws, the title is simply left unset.
        try{
          appTitle = EncryptedRuleReader.get("startWindowTitle");
          this.setTitle(appTitle); //Sets window's title
        } catch(Exception err){
        }
     }

    private void initComponents(){
        this.useEvaluationButton = new JButton();
        this.buyNowButton = new JButton();
        this.registrationButton = new JButton();
        this.splashLabel = new JLabel();


        this.daysLeftTitleLabel = new JLabel();
        this.daysLeftLabel = new JLabel();
        this.footerLabel = new JLabel();

        // With a null layout, every component is placed by setBounds. The buttons are 170 wide at
        // x = 10, 190 and 370 (10-pixel gaps) and y = 340, inside the 553-pixel width.
        getContentPane().setLayout(null);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        setBackground(new java.awt.Color(204, 204, 204));
        setModal(true);
        setName("dlgStartWindow");
        setResizable(false);
        // The window-closing listener calls System.exit, so closing from the title bar ends the
        // whole application rather than just disposing the dialog.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                onWindowClosing(evt);
            }
        });


        useEvaluationButton.setFont(new java.awt.Font("Arial", 0, 12));
        useEvaluationButton.setText("Use Evaluation Version");
        useEvaluationButton.setMnemonic('U');
        useEvaluationButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onUseEvaluationClicked(evt);
            }
        });

        getContentPane().add(useEvaluationButton);
        useEvaluationButton.setBounds(10, 340, 170, 26);

        buyNowButton.setFont(new java.awt.Font("Arial", 0, 12));
        buyNowButton.setText("Buy Now");
        buyNowButton.setMnemonic('B');
        buyNowButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onBuyNowClicked(evt);
            }
        });

        getContentPane().add(buyNowButton);
        buyNowButton.setBounds(190, 340, 170, 26);

        registrationButton.setFont(new java.awt.Font("Arial", 0, 12));
        registrationButton.setText("Enter Registration Code");
        registrationButton.setMnemonic('E');
        registrationButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
               onRegistrationClicked(evt);
            }
        });

        getContentPane().add(registrationButton);
        registrationButton.setBounds(370, 340, 170, 26);

        splashLabel.setBackground(new java.awt.Color(255, 255, 255));
        // The resource /images/splash.JPG must be on the classpath. If it is missing, getResource
        // returns null and creating the ImageIcon fails during construction.
        splashLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/splash.JPG")));
        getContentPane().add(splashLabel);
        splashLabel.setBounds(10, 10, 530, 320);



        daysLeftTitleLabel.setFont(new java.awt.Font("Dialog", 0, 12));
        daysLeftTitleLabel.setText("Days Left:");
        getContentPane().add(daysLeftTitleLabel);
        daysLeftTitleLabel.setBounds(30,380,60,16);

        daysLeftLabel.setFont(new java.awt.Font("Dialog", 0, 12));
        daysLeftLabel.setText("0");
        getContentPane().add(daysLeftLabel);
        daysLeftLabel.setBounds(90,380,100,16);

        footerLabel.setFont(new java.awt.Font("Arial", 0, 10));
        footerLabel.setText("Free Trial Software created with TrialKit by Example Software, \u00a92003. www.trialkit.example");
        footerLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                onFooterClicked(evt);
            }
        });

        getContentPane().add(footerLabel);
        footerLabel.setBounds(30,400,520,15);

        pack();
    }

    private void onWindowClosing(WindowEvent evt){
        System.exit(0);
    }

    /**
     * The new instance is discarded, so the named class's constructor must do all the work, such
     * as opening its own window. Loading and instantiation errors are printed to standard output.
     * Nothing happens when the rule is null.
     */
    private void onFooterClicked(MouseEvent evt){

        if (EncryptedRuleReader.get("startWindowBottomLabelAction") != null){

            try {
                Class tempActionResponder = Class.forName(EncryptedRuleReader.get("startWindowBottomLabelAction"));
                Object theWindow = tempActionResponder.newInstance();
            } catch (java.lang.InstantiationException ie){
              System.out.println(ie);
            } catch (java.lang.IllegalAccessException iae){
              System.out.println(iae);
            } catch (java.lang.ClassNotFoundException cnfe){
              System.out.println(cnfe);
            }
        }
    }

    private void onRegistrationClicked(ActionEvent evt){

        if (EncryptedRuleReader.get("enterRegistrationCodeAction") != null){

            try {
                Class tempActionResponder = Class.forName(EncryptedRuleReader.get("enterRegistrationCodeAction"));
                Object theWindow = tempActionResponder.newInstance();
            } catch (java.lang.InstantiationException ie){
              System.out.println(ie);
            } catch (java.lang.IllegalAccessException iae){
              System.out.println(iae);
            } catch (java.lang.ClassNotFoundException cnfe){
              System.out.println(cnfe);
            }
        }

    }

    private void onBuyNowClicked(ActionEvent evt){

        if (EncryptedRuleReader.get("buyNowAction") != null){

            try {
                // Only the exact string "0" picks the browser; any other value, including null,
                // loads the value as a class name. The final catch also covers failures from
                // opening the browser.
                if ("0".equals(EncryptedRuleReader.get("buyNowActionType"))) {
                    BrowserLauncher.openURL(EncryptedRuleReader.get("buyNowAction"));
                } else {
                    Class tempActionResponder = Class.forName(EncryptedRuleReader.get("buyNowAction"));
                    Object theWindow = tempActionResponder.newInstance();
                }
            } catch (java.lang.InstantiationException ie){
              System.out.println(ie);
            } catch (java.lang.IllegalAccessException iae){
              System.out.println(iae);
            } catch (java.lang.ClassNotFoundException cnfe){
              System.out.println(cnfe);
            } catch (Exception e){
              System.out.println(e);
            }
        }



    }

    private void onUseEvaluationClicked(ActionEvent evt){
        if (EncryptedRuleReader.get("useEvaluationAction") != null){

            try {
                // The dialog is hidden and disposed before the class is loaded, so it is gone even
                // if loading or instantiation fails.
                this.setVisible(false);
                this.dispose();
                Class tempActionResponder = Class.forName(EncryptedRuleReader.get("useEvaluationAction"));
                Object theWindow = tempActionResponder.newInstance();
            } catch (java.lang.InstantiationException ie){
              System.out.println(ie);
            } catch (java.lang.IllegalAccessException iae){
              System.out.println(iae);
            } catch (java.lang.ClassNotFoundException cnfe){
              System.out.println(cnfe);
            }
        }


    }

    private void onWindowClosed(WindowEvent evt){
      this.setVisible(false);
      this.dispose();
    }

    private JButton useEvaluationButton;
    private JButton buyNowButton;
    private JButton registrationButton;
    private JLabel splashLabel;
    private JLabel daysLeftTitleLabel;
    private JLabel daysLeftLabel;
    private JLabel footerLabel;


}
