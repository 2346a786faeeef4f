/*
 * A placeholder panel for the Java section: a main panel with west, center and east children sits
 * in the center, and a south strip sits below it, all painted the shared background RGB (140, 160,
 * 210). The center shows one fixed label, and getDataUpdate has no data to collect, so it only
 * prints a notice.
 */
package com.lannodor.ea.design.project.java;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ProjectJavaPanel extends EAPanel
{
    private JPanel centerPanel;
    private JPanel westPanel;
    private JPanel eastPanel;
    private JPanel mainPanel;
    private JPanel southPanel;
    private JLabel contentLabel;

    /**
     * Builds the whole component tree at construction, so every field is non-null once the
     * constructor returns.
     */
    public ProjectJavaPanel() { buildUi(); }

    private void buildUi()
    {
        mainPanel = new JPanel();
        westPanel = new JPanel();
        centerPanel = new JPanel();
        contentLabel = new JLabel();
        eastPanel = new JPanel();
        southPanel = new JPanel();

        // The outer panel and mainPanel both use BorderLayout: mainPanel fills this panel's
        // center, and southPanel is added to this panel, not to mainPanel.
        setLayout(new BorderLayout());
        setBackground(new Color(140, 160, 210));
        mainPanel.setLayout(new BorderLayout());
        mainPanel.setBackground(new Color(140, 160, 210));
        westPanel.setBackground(new Color(140, 160, 210));
        mainPanel.add(westPanel, BorderLayout.WEST);

        centerPanel.setBackground(new Color(140, 160, 210));
        // The center panel keeps its default FlowLayout, so the label is centered at its preferred
        // size.
        contentLabel.setText("Content for Java panel goes here.");
        centerPanel.add(contentLabel);
        mainPanel.add(centerPanel, BorderLayout.CENTER);

        eastPanel.setBackground(new Color(140, 160, 210));
        mainPanel.add(eastPanel, BorderLayout.EAST);
        add(mainPanel, BorderLayout.CENTER);
        southPanel.setBackground(new Color(140, 160, 210));
        southPanel.setMaximumSize(new Dimension(32767, 10));
        add(southPanel, BorderLayout.SOUTH);
    }

    /**
     * Keeps the same getDataUpdate entry point as the other panels so callers can refresh any of
     * them alike; here it writes one line to standard output.
     */
    public void getDataUpdate()
    {
        try
        {
            System.out.println("Data Update not implemented in this Panel...");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

}
