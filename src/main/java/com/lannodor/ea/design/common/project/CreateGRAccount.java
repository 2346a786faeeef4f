/*
 * Collects a first name, last name, e-mail address and new login ID in a modal dialog, checks them
 * locally, and passes them to a remote account-creation call. showDialog builds the dialog, clears
 * the shared static confirmed flag and resultCode, and blocks on show. The OK handler validates
 * the fields, reads the service address from the designer rules, calls createAccount and maps the
 * first returned string to resultCode. It then either hides the dialog or leaves it open for
 * another try. Once show returns, showDialog returns the login ID only when confirmed is true and
 * resultCode is 0, and null otherwise.
 */
package com.lannodor.ea.design.common.project;

import com.lannodor.ea.design.optin.provider.panels.gr.GRCreateAccount;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class CreateGRAccount extends JDialog
{
    /**
     * Replaced by the array that createAccount returns. Only element 0, the status string, is
     * read, and onOk assigns the array before comparing it, so the initial nulls are never
     * compared.
     */
    String[] accountResult = {null,null,null};

    /**
     * Static, so it outlives the dialog instance; showDialog resets it before each show, and a
     * cancel after an OK in the same dialog sets it false again, which onCancel does.
     */
    private static boolean confirmed;
    /**
     * Static and reset to -1 by showDialog before each show: 0 created, 1 login ID taken, 2 bad
     * e-mail, 3 bad characters, 5 exception, 6 no server.
     */
    private static int resultCode = -1;

    private JPanel buttonPanel;

    private JButton cancelButton;

    private JPanel headerPanel;

    private JPanel emailPanel;

    private JLabel emailLabel;

    private JTextField emailField;

    private JLabel firstNameSpacer;

    private JLabel buttonSpacer;

    private JLabel cancelSpacer;

    private JLabel headerTrailer;

    private JLabel headerIcon;
    private JLabel firstNameTrailer;

    private JLabel lastNameSpacer;
    private JLabel lastNameTrailer;
    private JLabel emailSpacer;
    private JLabel emailTrailer;
    private JLabel loginSpacer;
    private JLabel loginLabel;
    private JLabel loginTrailer;
    private JLabel buttonTrailer;

    private JLabel firstNameLabel;

    private JLabel lastNameLabel;

    private JPanel firstNamePanel;

    private JPanel lastNamePanel;

    private JButton okButton;

    private JPanel loginPanel;

    private JTextArea instructionsArea;

    private JTextField firstNameField;

    private JTextField lastNameField;

    /**
     * Static, unlike the other fields, so the static showDialog can read the entered login ID
     * after the dialog closes. Each new dialog replaces it in initComponents, so it holds the
     * field of the most recently built dialog.
     */
    private static JTextField loginIdField;

    /** Creates new Prompt dialog. */
    public CreateGRAccount(java.awt.Frame parent, boolean modal)
    {
      super(parent, modal);

      initComponents();
      try
      {
        setTitle("Create GetResponse Account");
      }
      catch(Exception ex)
      {
          ex.printStackTrace();
      }// end try catch

      // Set after initComponents has packed, so this fixed size replaces the packed size and is
      // the size used for centring below.
      setSize(371,203);
      setResizable(false); //makes the dialog non resizable by user

      // Centres on the whole screen, not on the parent. On a 1920x1080 screen, x = (1920-371)/2 =
      // 774 and y = (1080-203)/2 = 438, because integer division drops the half pixel.
      Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
      int x = (dim.width - getSize().width) / 2;
      int y = (dim.height - getSize().height)/ 2;
      setLocation(x,y);
    }

    /**
    *@description displays a prompt dialog
    *
    *@return Returns the new login ID if the account was created, otherwise null
    */
    public static String showDialog(java.awt.Frame parent)
    {
        CreateGRAccount dgDialog;
        String returnVal = null;

        try
        {
            // Always modal, so show below blocks until a handler hides the dialog or the title-bar
            // close disposes it.
            dgDialog = new CreateGRAccount(parent, true);
            confirmed = false;
            resultCode = -1;
            // Returns once onOk or onCancel calls setVisible(false), or once the close button
            // disposes the dialog under DISPOSE_ON_CLOSE.
            dgDialog.show();

            // Closing the window with the title-bar button leaves confirmed as this dialog set it;
            // it was reset to false before the dialog was shown.
            if(!confirmed)
            {
                return null;
            }// end if

            // resultCode is static but reset to -1 before the dialog was shown, so only this
            // dialog's outcome is read here.
            if (resultCode == 0)
            {
                // Any other status ends in null even when confirmed is true. For example, a
                // rejected login ID (status 1) followed by closing the window, or a failed local
                // check (still -1), falls through here.
                returnVal = loginIdField.getText();
            }

            dgDialog.dispose();
        }
        catch(Exception ex)
        {
            // Any exception while building or showing the dialog is printed and reported as no
            // account, the same null that a cancel gives.
            ex.printStackTrace();
            return null;
        }// end try catch

        return returnVal;
    }

    /** This method is called from within the constructor to
    *  initialize the form. */
    private void initComponents()
    {

            // Each form row follows the same horizontal pattern: a 20-pixel spacer, a 128-pixel
            // label, a text field that stretches across the spare width, and a 20-pixel trailer.
            // The rows are stacked top to bottom by the content pane's vertical BoxLayout.
            headerPanel = new JPanel();
      headerIcon = new JLabel();
      instructionsArea = new JTextArea();
      headerTrailer = new JLabel();
      firstNamePanel = new JPanel();
      firstNameSpacer = new JLabel();
      firstNameLabel = new JLabel();
      firstNameField = new JTextField();
      firstNameTrailer = new JLabel();
      lastNamePanel = new JPanel();
      lastNameSpacer = new JLabel();
      lastNameLabel = new JLabel();
      lastNameField = new JTextField();
      lastNameTrailer = new JLabel();
      emailPanel = new JPanel();
      emailSpacer = new JLabel();
      emailLabel = new JLabel();
      emailField = new JTextField();
      emailTrailer = new JLabel();

      loginPanel = new JPanel();
      loginSpacer = new JLabel();
      loginLabel = new JLabel();
      loginIdField = new JTextField();
      loginTrailer = new JLabel();

      buttonPanel = new JPanel();
      buttonSpacer = new JLabel();
      okButton = new JButton();
      cancelSpacer = new JLabel();
      cancelButton = new JButton();
      buttonTrailer = new JLabel();

      getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        // The title-bar close disposes the dialog without running onCancel, so confirmed keeps
        // whatever value the last button press left.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.X_AXIS));

        // Minimum, preferred and maximum heights are all 40, so the vertical BoxLayout keeps the
        // header at a fixed height while letting it widen.
        headerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 40));
        headerPanel.setMinimumSize(new Dimension(0, 40));
        headerPanel.setPreferredSize(new Dimension(0, 40));
        headerIcon.setMaximumSize(new Dimension(18, 25));
        headerIcon.setMinimumSize(new Dimension(18, 25));
        headerIcon.setPreferredSize(new Dimension(18, 25));
        headerPanel.add(headerIcon);

        // The panel background makes the read-only text area look like a label, and line wrapping
        // breaks the instruction at word boundaries within the area's width.
        instructionsArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
        instructionsArea.setEditable(false);
        instructionsArea.setFont(new Font("Arial", 0, 12));
        instructionsArea.setLineWrap(true);
        instructionsArea.setText("Please type your First Name, Last Name, E-mail Address, and a Login ID you will use for your GetResponse account.");        instructionsArea.setWrapStyleWord(true);
        instructionsArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        instructionsArea.setMinimumSize(new Dimension(0, 30));
        instructionsArea.setPreferredSize(new Dimension(0, 30));
        headerPanel.add(instructionsArea);

        headerTrailer.setMaximumSize(new Dimension(18, 25));
        headerTrailer.setMinimumSize(new Dimension(18, 25));
        headerTrailer.setPreferredSize(new Dimension(18, 25));
        headerTrailer.setRequestFocusEnabled(false);
        headerPanel.add(headerTrailer);

        getContentPane().add(headerPanel);

        firstNamePanel.setLayout(new BoxLayout(firstNamePanel, BoxLayout.X_AXIS));

        firstNameSpacer.setMaximumSize(new Dimension(20, 25));
        firstNameSpacer.setMinimumSize(new Dimension(20, 25));
        firstNameSpacer.setPreferredSize(new Dimension(20, 25));
        firstNamePanel.add(firstNameSpacer);

        firstNameLabel.setFont(new Font("Arial", 0, 12));
        firstNameLabel.setText("First Name: ");
        firstNameLabel.setMaximumSize(new Dimension(128, 16));
        firstNameLabel.setMinimumSize(new Dimension(128, 16));
        firstNameLabel.setPreferredSize(new Dimension(128, 16));
        firstNamePanel.add(firstNameLabel);

        // A maximum height of 21 with unlimited width lets the field take all the spare row width
        // without growing taller.
        firstNameField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 21));
        firstNamePanel.add(firstNameField);

        firstNameTrailer.setMaximumSize(new Dimension(20, 10));
        firstNameTrailer.setMinimumSize(new Dimension(20, 10));
        firstNameTrailer.setPreferredSize(new Dimension(20, 10));
        firstNamePanel.add(firstNameTrailer);

        getContentPane().add(firstNamePanel);

        lastNamePanel.setLayout(new BoxLayout(lastNamePanel, BoxLayout.X_AXIS));

        lastNameSpacer.setMaximumSize(new Dimension(20, 25));
        lastNameSpacer.setMinimumSize(new Dimension(20, 25));
        lastNameSpacer.setPreferredSize(new Dimension(20, 25));
        lastNamePanel.add(lastNameSpacer);

        lastNameLabel.setFont(new Font("Arial", 0, 12));
        lastNameLabel.setText("Last Name: ");
        lastNameLabel.setMaximumSize(new Dimension(128, 16));
        lastNameLabel.setMinimumSize(new Dimension(128, 16));
        lastNameLabel.setPreferredSize(new Dimension(128, 16));
        lastNamePanel.add(lastNameLabel);

        lastNameField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 21));
        lastNamePanel.add(lastNameField);

        lastNameTrailer.setMaximumSize(new Dimension(20, 10));
        lastNameTrailer.setMinimumSize(new Dimension(20, 10));
        lastNameTrailer.setPreferredSize(new Dimension(20, 10));
        lastNamePanel.add(lastNameTrailer);

        getContentPane().add(lastNamePanel);

        emailPanel.setLayout(new BoxLayout(emailPanel, BoxLayout.X_AXIS));

        emailSpacer.setMaximumSize(new Dimension(20, 25));
        emailSpacer.setMinimumSize(new Dimension(20, 25));
        emailSpacer.setPreferredSize(new Dimension(20, 25));
        emailPanel.add(emailSpacer);

        emailLabel.setFont(new Font("Arial", 0, 12));
        emailLabel.setText("E-mail Address:");
        emailLabel.setMaximumSize(new Dimension(128, 16));
        emailLabel.setMinimumSize(new Dimension(128, 16));
        emailLabel.setPreferredSize(new Dimension(128, 16));
        emailPanel.add(emailLabel);

        emailField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 21));
        emailPanel.add(emailField);

        emailTrailer.setMaximumSize(new Dimension(20, 10));
        emailTrailer.setMinimumSize(new Dimension(20, 10));
        emailTrailer.setPreferredSize(new Dimension(20, 10));
        emailPanel.add(emailTrailer);

        getContentPane().add(emailPanel);

        loginPanel.setLayout(new BoxLayout(loginPanel, BoxLayout.X_AXIS));

        loginSpacer.setMaximumSize(new Dimension(20, 25));
        loginSpacer.setMinimumSize(new Dimension(20, 25));
        loginSpacer.setPreferredSize(new Dimension(20, 25));
        loginPanel.add(loginSpacer);

        loginLabel.setFont(new Font("Arial", 0, 12));
        loginLabel.setText("New Account Login ID: ");
        loginLabel.setMaximumSize(new Dimension(128, 16));
        loginLabel.setMinimumSize(new Dimension(128, 16));
        loginLabel.setPreferredSize(new Dimension(128, 16));
        loginPanel.add(loginLabel);

        loginIdField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 21));
        loginPanel.add(loginIdField);

        loginTrailer.setMaximumSize(new Dimension(20, 10));
        loginTrailer.setMinimumSize(new Dimension(20, 10));
        loginTrailer.setPreferredSize(new Dimension(20, 10));
        loginPanel.add(loginTrailer);

        getContentPane().add(loginPanel);

        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

        // A flexible spacer, between 100 and 400 pixels wide, that pushes OK and Cancel toward the
        // right edge.
        buttonSpacer.setMaximumSize(new Dimension(400, 40));
        buttonSpacer.setMinimumSize(new Dimension(100, 40));
        buttonSpacer.setPreferredSize(new Dimension(200, 40));
        buttonPanel.add(buttonSpacer);

        okButton.setFont(new Font("Arial", 0, 12));
        okButton.setMnemonic('O');
        okButton.setText("OK");
        okButton.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        onOk(e);
                    }
                }

        );

        buttonPanel.add(okButton);

        cancelSpacer.setMaximumSize(new Dimension(5, 10));
        cancelSpacer.setMinimumSize(new Dimension(5, 10));
        cancelSpacer.setPreferredSize(new Dimension(5, 10));
        buttonPanel.add(cancelSpacer);

        cancelButton.setFont(new Font("Arial", 0, 12));
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        onCancel(e);
                    }
                }

        );
        buttonPanel.add(cancelButton);

        buttonTrailer.setMaximumSize(new Dimension(20, 10));
        buttonTrailer.setMinimumSize(new Dimension(20, 10));
        buttonTrailer.setPreferredSize(new Dimension(20, 10));
        buttonPanel.add(buttonTrailer);

        getContentPane().add(buttonPanel);

        pack();
    }

    /**
     * Hiding ends the modal show call in showDialog, which then sees confirmed as false and
     * returns null.
     */
    private void onCancel(ActionEvent evt)
    {
        confirmed = false;
        setVisible(false);
    }

    private void onOk(ActionEvent evt)
    {
        try
        {
            // Set before validation, so a failed check or a rejected server reply still counts as
            // confirmed. In those cases resultCode alone decides whether showDialog returns the
            // login ID.
            confirmed = true;
            boolean valid = false;
            // On failure, validateInput has already shown its own message, and the dialog simply
            // stays open.
            valid = validateInput();

            if(valid)
            {
                //creates the account, and then returns the account id
                GRCreateAccount account = new GRCreateAccount();

                // The service address comes from the designer rule getRespNewUserURL. A missing
                // (null) or empty value skips the call and reports status 6.
                if(DesignerRuleBuilder.get("getRespNewUserURL") != null)
                {
                    if(!DesignerRuleBuilder.get("getRespNewUserURL").equalsIgnoreCase(""))
                    {
                        // The full name is the first and last names joined by one space; for
                        // example, Ann and Lee give "Ann Lee". The login ID and e-mail are passed
                        // exactly as typed, without trimming.
                        accountResult = account.createAccount(DesignerRuleBuilder.get("getRespNewUserURL"), loginIdField.getText(),
                        (firstNameField.getText()+" "+lastNameField.getText()), emailField.getText());

                        // Status strings "0" to "3" are matched case-insensitively, and any other
                        // value falls to status 6. A null element 0 throws and lands in the catch
                        // as status 5.
                        if(accountResult[0].equalsIgnoreCase("0"))
                        {
                            //modal returns that everything was ok!
                            resultCode = 0;

                            JOptionPane.showMessageDialog(null, "GetResponse Account created successfully.");
                            // Hiding ends show in showDialog, which then returns the login ID
                            // because resultCode is 0.
                            setVisible(false);
                        }
                        else if(accountResult[0].equalsIgnoreCase("1"))
                        {
                            //modal reshows, letting user know that the login id is in use and to try a new name
                            resultCode = 1;

                            JOptionPane.showMessageDialog(null, "The Login ID given is already used. Please try a different Login ID.");
                            // The dialog is already showing and is not hidden, so it stays open
                            // with the entries intact for the user to change them and press OK
                            // again.
                            setVisible(true);
                        }
                        else if(accountResult[0].equalsIgnoreCase("2"))
                        {
                            //modal reshows, letting the user know that the email address given was not correct
                            resultCode = 2;

                            JOptionPane.showMessageDialog(null, "Invalid E-mail address, please enter a valid E-mail address.");
                            setVisible(true);
                        }
                        else if(accountResult[0].equalsIgnoreCase("3"))
                        {
                            //modal reshows, wants user to reenter the login in base 64, letting user know that they
                            //entered an invalid character(s)
                            resultCode = 3;

                            JOptionPane.showMessageDialog(null, "The login id contains characters not allowed. Please use only letters and numbers (Base 64).");
                            setVisible(true);
                        }
                        else
                        {
                            //modal cancels or shows results screens, lets you know their is no server available/cancel button
                            resultCode = 6;

                            JOptionPane.showMessageDialog(null, "The Create Account Server is not available, please visit http://www.getresponse.com to create your account.");
                            // An unrecognised reply is treated as an unavailable server and closes
                            // the dialog with no account returned.
                            setVisible(false);
                        }
                    }
                    else
                    {
                        //uses no server message
                        resultCode = 6;

                        JOptionPane.showMessageDialog(null, "The Create Account Server is not available, please visit http://www.getresponse.com to create your account.");
                        setVisible(false);
                    }
                }
                else
                {
                    //uses no server message
                    JOptionPane.showMessageDialog(null, "The Create Account Server is not available, please visit http://www.getresponse.com to create your account.");
                    // Here the message comes before resultCode is set, unlike the other branches.
                    // The order does not matter, because showDialog reads resultCode only after
                    // the dialog hides.
                    resultCode = 6;
                    setVisible(false);
                }
            }
        }
        catch(Exception ex)
        {
            //uses no server, unknown server error
            resultCode = 5;

            // Any exception from the rule lookup, createAccount or the status comparison becomes
            // status 5 and closes the dialog with the no-server message.
            JOptionPane.showMessageDialog(null, "The Create Account Server is not available, please visit http://www.getresponse.com to create your account.");
            setVisible(false);
        }//end try catch
    }

    /**
     * Checks the fields in the order first name, last name, e-mail, login ID, and stops at the
     * first failure with one message and a false result. Only an exactly empty string fails the
     * name and login checks, so a single space passes.
     */
    private boolean validateInput()
    {
        try
        {
            if(firstNameField.getText().equalsIgnoreCase(""))
            {
                JOptionPane.showMessageDialog(null, "Please Enter Your First Name.");
                return false;
            }
        }
        catch(NullPointerException npe)
        {
            // A null text from getText is treated like an empty field and gets the same prompt.
            JOptionPane.showMessageDialog(null, "Please Enter Your First Name.");
            return false;
        }

        try
        {
            if(lastNameField.getText().equalsIgnoreCase(""))
            {
                JOptionPane.showMessageDialog(null, "Please Enter Your Last Name.");
                return false;
            }
        }
        catch(NullPointerException npe)
        {
            JOptionPane.showMessageDialog(null, "Please Enter Your Last Name.");
            return false;
        }

        try
        {
            // Only requires an @ and a dot anywhere in the text. For example, a.b@c passes and
            // user@host fails; an empty field also fails here because it has no @.
            if(emailField.getText().indexOf("@") == -1)
            {
                JOptionPane.showMessageDialog(null, "Please Enter a Valid Email Address.");
                return false;
            }
            else
            {
                if(emailField.getText().indexOf(".") == -1)
                {
                    JOptionPane.showMessageDialog(null, "Please Enter a Valid Email Address.");
                    return false;
                }
            }// end if else
        }
        catch(NullPointerException npe)
        {
            // A null e-mail text gets this separate prompt, whereas an empty one fails the @ test
            // above with the "valid address" message.
            JOptionPane.showMessageDialog(null, "Please Enter Your Email Address.");
            return false;
        }

        try
        {
            if(loginIdField.getText().equalsIgnoreCase(""))
            {
                JOptionPane.showMessageDialog(null, "Please Enter your new Login ID.");
                return false;
            }
        }
        catch(NullPointerException npe)
        {
            JOptionPane.showMessageDialog(null, "Please Enter your new Login ID.");
            return false;
        }

        return true;
    }
}
