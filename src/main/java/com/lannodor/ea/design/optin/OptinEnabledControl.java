/*
 * Shows a single check box that switches e-mail opt-in on or off for the current project, kept in
 * step with ProjectManager. The constructor builds the box and then loads its state from the
 * project. getDataUpdate writes the state back under two keys and saves. The remaining methods let
 * a container relabel or restyle the box.
 */
package com.lannodor.ea.design.optin;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class OptinEnabledControl extends EAPanel {

    // GUI data fields
    private Color backgroundColor = new Color(100,120,170);
    /**
     * Holds the last colour passed to setTextColor; getTextColor reports the check box's
     * foreground instead of reading this field.
     */
    private Color textColor = new Color(0,0,0);
    private JPanel checkBoxPanel;
    private JCheckBox enableCheckBox;

    /**
     * initComponents must run first, since setProjectData dereferences enableCheckBox.
     */
    public OptinEnabledControl() {
        initComponents();
        setProjectData();
    }



    /**
     * Writes the same "true" or "false" under both keys so either name reads the current state,
     * then calls saveTempNow once after both puts; an exception in either put is printed and skips
     * the save.
     */
    public synchronized void getDataUpdate(){

        try{
            if(enableCheckBox.isSelected()){
                ProjectManager.putTempNoFileWrite("optinIsEnabled", "true");
                ProjectManager.putTempNoFileWrite("project_optin_is_enabled", "true");
            }else{
                ProjectManager.putTempNoFileWrite("optinIsEnabled", "false");
                ProjectManager.putTempNoFileWrite("project_optin_is_enabled", "false");
            }

            ProjectManager.saveTempNow();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public synchronized void setProjectData(){

        try{
            // Only project_optin_is_enabled is read; if the lookup or comparison throws, the box
            // keeps the checked state set in initComponents.
            if(ProjectManager.get("project_optin_is_enabled").equalsIgnoreCase("true")){
                enableCheckBox.setSelected(true);
            }else{
                enableCheckBox.setSelected(false);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public void setText(String text){

        try{
            enableCheckBox.setText(text);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public String getText(){

        try{
            return enableCheckBox.getText();
        }catch(Exception e){
            e.printStackTrace();
        }

        // Reached only when reading the label throws.
        return null;

    }

    public void setBackgroundColor(Color backgroundColorPar){

        try{
            // Only the check box and its wrapping panel are recoloured; this panel keeps the
            // background set in initComponents.
            backgroundColor = backgroundColorPar;
            enableCheckBox.setBackground(backgroundColorPar);
            checkBoxPanel.setBackground(backgroundColorPar);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public Color getBackgroundColor(){

        return backgroundColor;

    }

    public void setTextColor(Color textColorPar){

        try{
            textColor = textColorPar;
            enableCheckBox.setForeground(textColorPar);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public Color getTextColor(){

        return enableCheckBox.getForeground();

    }

    private void initComponents() {
        // Build panels and components.
        checkBoxPanel = new JPanel();
        enableCheckBox = new JCheckBox();

        // Set properties.
        setLayout(new BorderLayout());
        this.setBackground(new Color(100, 120, 170));
        checkBoxPanel.setLayout(new BorderLayout());
        checkBoxPanel.setBackground(new Color(100, 120, 170));
        enableCheckBox.setBackground(new Color(100, 120, 170));
        enableCheckBox.setFont(new Font("Arial", Font.BOLD, 12));
        // Checked by default, so a project whose flag cannot be read shows opt-in as enabled.
        enableCheckBox.setSelected(true);
        enableCheckBox.setText("Enable E-mail Opt-In Support");
        enableCheckBox.setMnemonic('n');

        // Put components into panels.
        checkBoxPanel.add(enableCheckBox, BorderLayout.CENTER);

        // Add panels to this component.
        add(checkBoxPanel, BorderLayout.CENTER);

    }

}
