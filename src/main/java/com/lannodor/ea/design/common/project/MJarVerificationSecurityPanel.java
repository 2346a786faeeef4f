/*
 * Shows two radio buttons that choose whether messaging code signing is on, and moves that choice
 * between the panel and the project settings under the key messaging_code_signing_is_enabled. The
 * constructor builds the buttons and loads the stored value. getDataUpdate writes the current
 * choice back as "true" or "false" and saves it. The buttons share no ButtonGroup, so each
 * button's action handler selects its own button and clears the other to keep the pair exclusive.
 */
package com.lannodor.ea.design.common.project;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JRadioButton;

/**
 * panel containing radio buttons that allow the user to set whether code signing
 * is enabled for messaging
 *
 */
public class MJarVerificationSecurityPanel extends EAPanel
{
    private JRadioButton secureModeButton;
    private JRadioButton unsecureModeButton;

    /**
     *sets proj data
     */
    public MJarVerificationSecurityPanel()
    {
        // The buttons must exist before setProjectData, because it sets their selection.
        initComponents();

        setProjectData();
    }

    /**
     * sets to file data
     */
    public synchronized void setProjectData()
    {
        try
        {
            // Any value other than true, ignoring case, selects the unsecure button. If the lookup
            // throws, including when get returns null, the exception is printed and the buttons
            // keep their previous state.
            if(ProjectManager.get("messaging_code_signing_is_enabled").equalsIgnoreCase("true"))
            {
                unsecureModeButton.setSelected(false);
                
                secureModeButton.setSelected(true);
            }
            else
            {
                unsecureModeButton.setSelected(true);

                secureModeButton.setSelected(false);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * gets temp update
     */
    public void getDataUpdate()
    {
        try
        {
            // Only the unsecure button is tested, so a panel with neither button selected is saved
            // as "true".
            if(unsecureModeButton.isSelected())
            {
                // The value goes into the temporary store without a file write; saveTempNow below
                // then saves that temporary data.
                ProjectManager.putTempNoFileWrite("messaging_code_signing_is_enabled", "false");
            }
            else
            {
                ProjectManager.putTempNoFileWrite("messaging_code_signing_is_enabled", "true");
            }

            ProjectManager.saveTempNow();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void initComponents()
    {
        unsecureModeButton = new JRadioButton();
        secureModeButton = new JRadioButton();

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        unsecureModeButton.setFont(new Font("Arial", 0, 12));
        unsecureModeButton.setText("Unsecure Mode (Test Mode)");
        unsecureModeButton.setActionCommand("Unsecure Mode (Test Mode)");
        unsecureModeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                onUnsecureSelected(evt);
            }
        });


        add(unsecureModeButton);

        secureModeButton.setFont(new Font("Arial", 0, 12));
        secureModeButton.setText("Secure Mode");
        secureModeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                onSecureSelected(evt);
            }
        });


        add(secureModeButton);
    }

    /**
     * Without a group, clicking an already selected radio button clears it before this action
     * runs. Setting both states here restores the intended pair.
     */
    private void onSecureSelected(ActionEvent evt)
    {
        unsecureModeButton.setSelected(false);

        secureModeButton.setSelected(true);
    }

    private void onUnsecureSelected(ActionEvent evt)
    {
        unsecureModeButton.setSelected(true);

        secureModeButton.setSelected(false);
    }
}
