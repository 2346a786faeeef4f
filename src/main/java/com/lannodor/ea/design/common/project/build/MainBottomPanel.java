/*
 * Wraps one BuildOutputLocationPanel in the North slot of a BorderLayout. It forwards
 * setProjectData, getDataUpdate and setParentComp to that panel, and catches and prints any
 * exception from the first two.
 */
package com.lannodor.ea.design.common.project.build;

import com.lannodor.ea.design.EADesigner;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

public class MainBottomPanel extends EAPanel {
    private EAPanel unusedPanel;
    private BuildOutputLocationPanel outputLocationPanel;
    public MainBottomPanel() {
        // buildLayout creates outputLocationPanel, so it must run first; otherwise setBottomPanel
        // would be called on null.
        buildLayout();
        outputLocationPanel.setBottomPanel(this);
    }

    public void setProjectData() {
        try {
            outputLocationPanel.setProjectData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDataUpdate() {
        try {
            outputLocationPanel.getDataUpdate();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildLayout() {
        outputLocationPanel = new BuildOutputLocationPanel();
        this.setLayout(new BorderLayout());
        // This panel and its child share a fixed height of 144 pixels at any width, so the child
        // fills the whole panel.
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, 144));
        this.setMinimumSize(new Dimension(0, 144));
        this.setPreferredSize(new Dimension(500, 144));
        outputLocationPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 144));
        outputLocationPanel.setMinimumSize(new Dimension(12, 144));
        outputLocationPanel.setPreferredSize(new Dimension(500, 144));
        this.add(outputLocationPanel, "North");
    }

    /**
     * Returns this wrapper, not the child, so the caller can use the call's result directly.
     */
    public EAPanel setParentComp(EADesigner designer) {
        outputLocationPanel.setParentComp(designer);
        return this;
    }

}
