/*
 * Lays out a static panel: the root BorderLayout holds a nested center panel, split into west,
 * center and east parts, and an empty south strip. The center part shows one text label. Every
 * container uses the same RGB background, so the nesting is not visible.
 */
package com.lannodor.ea.design.project.config;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ProjectConfigPanel extends EAPanel {
    private JPanel contentPanel;
    private JPanel westPanel;
    private JPanel eastPanel;
    private JPanel centerPanel;
    private JPanel southPanel;
    private JLabel contentLabel;

    public ProjectConfigPanel() {
        initComponents();
    }

    private void initComponents() {
        // All panels and the label are created first, so the setup steps below can refer to any of
        // them in any order.
        centerPanel = new JPanel();
        westPanel = new JPanel();
        contentPanel = new JPanel();
        contentLabel = new JLabel();
        eastPanel = new JPanel();
        southPanel = new JPanel();

        setLayout(new BorderLayout());

        setBackground(new Color(140, 160, 210));
        centerPanel.setLayout(new BorderLayout());

        centerPanel.setBackground(new Color(140, 160, 210));
        westPanel.setBackground(new Color(140, 160, 210));
        // The west and east panels hold nothing, so under BorderLayout they only take their small
        // preferred width on either side of the label panel.
        centerPanel.add(westPanel, BorderLayout.WEST);

        contentPanel.setBackground(new Color(140, 160, 210));
        contentLabel.setText("Content for Config panel goes here.");
        contentPanel.add(contentLabel);

        centerPanel.add(contentPanel, BorderLayout.CENTER);

        eastPanel.setBackground(new Color(140, 160, 210));
        centerPanel.add(eastPanel, BorderLayout.EAST);

        add(centerPanel, BorderLayout.CENTER);

        southPanel.setBackground(new Color(140, 160, 210));
        southPanel.setMaximumSize(new Dimension(32767, 10));
        add(southPanel, BorderLayout.SOUTH);
    }

    public void getDataUpdate() {
        try {
            System.out.println("Data Update not implemented in this Panel...");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
