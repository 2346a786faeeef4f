/*
 * Shows two read-only text fields: where the project's build output lives and where the saved
 * project file lives. The constructor lays out the fields, then setProjectData fills them. The
 * build field comes from the "project_build_dir" and "project_last_built" values in
 * ProjectManager, and the saved field comes from the URL returned by
 * DesignerRuleBuilder.getTempProject. Stored URLs are turned into canonical file paths for
 * display. MainBottomPanel creates this panel, hands itself in through setBottomPanel and forwards
 * its setProjectData and getDataUpdate calls here.
 */
package com.lannodor.ea.design.common.project.build;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.net.URL;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;

public class BuildOutputLocationPanel extends EAPanel {
    private JPanel bottomSpacerPanel;
    private JPanel buildRow;
    private JPanel savedRow;
    private JLabel buildProductsLabel;
    private JLabel savedProjectLabel;
    private JTextField buildLocationField;
    private JPanel gapPanel;
    private JPanel buildLabelRow;
    private JPanel savedLabelRow;
    private JPanel buildSection;
    private JPanel topSpacerPanel;
    private JLabel buildRowWestSpacer;
    private JLabel buildRowEastSpacer;
    private JLabel gapSpacer;
    private JLabel savedLabelWestSpacer;
    private JLabel savedLabelEastSpacer;
    private JLabel savedRowWestSpacer;
    private JLabel savedRowEastSpacer;
    private JLabel buildLabelEastSpacer;
    private JLabel buildLabelWestSpacer;
    private JTextField savedLocationField;
    private JButton actionButton;
    /**
     * Back reference to the enclosing MainBottomPanel. It is null until setBottomPanel is called,
     * which MainBottomPanel does right after constructing this panel.
     */
    protected MainBottomPanel bottomPanel = null;

    public BuildOutputLocationPanel() {
        // The text fields must exist before setProjectData writes into them.
        buildComponents();
        actionButton = new JButton();
        setProjectData();
    }

    /**
     * Can be called again to refresh both fields, since each write replaces the earlier text.
     */
    public void setProjectData() {
        try {
            // When no build directory is stored, nothing is written to the build field, so it
            // stays empty.
            if(ProjectManager.get("project_build_dir") != null) {
                // The stored "project_last_built" value picks the case. If it equals the not-built
                // message, ignoring case, that message is shown. Otherwise the build directory URL
                // is shown as a path. If "project_last_built" is null here, the
                // NullPointerException jumps to the outer catch, which skips the saved-location
                // field and the caret resets.
                if (ProjectManager.get("project_last_built").equalsIgnoreCase("This project has not been built.")) {
                    buildLocationField.setText(ProjectManager.get("project_last_built"));
                } else {
                    // URL.getFile drops the protocol, and getCanonicalPath makes the result
                    // absolute with ".." steps resolved. For example, "file:/work/app/../build"
                    // becomes "/work/build" on a Unix-like system. A malformed URL throws, and the
                    // outer catch takes over.
                    buildLocationField.setText(new File((new URL(ProjectManager.get("project_build_dir"))).getFile()).getCanonicalPath());
                }
            }
            try {
                if (ProjectManager.get("project_auto_update_support_is_enabled") != null) {
                    if (ProjectManager.get("project_auto_update_support_is_enabled").equalsIgnoreCase("true")) {
                    }
                }
            } catch (Exception fileNotFound) {
                fileNotFound.printStackTrace();
            }
            // This block has its own try, so a bad temp project URL only affects the saved field,
            // and the caret resets below still run.
            try {
                // The temp project URL is read twice, once for the existence test and once for the
                // displayed path. Both go through URL.getFile.
                File checkProject = new File((new URL(DesignerRuleBuilder.getTempProject())).getFile());
                if(checkProject.exists()) {
                    savedLocationField.setText((new File((new URL(DesignerRuleBuilder.getTempProject())).getFile())).getCanonicalPath());
                } else if (!checkProject.exists()) {
                    savedLocationField.setText("This project has not been saved.");
                }
            } catch (Exception cannotGetTemp) {
                cannotGetTemp.printStackTrace();
            }
            // Moving the caret to 0 scrolls each field to the start of its text, so a long path
            // shows its root first.
            buildLocationField.setCaretPosition(0);
            savedLocationField.setCaretPosition(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Both fields are non-editable, so this panel writes nothing back.
     */
    public void getDataUpdate() {
    }
    private void buildComponents() {
        topSpacerPanel = new JPanel();
        buildSection = new JPanel();
        buildLabelRow = new JPanel();
        buildLabelWestSpacer = new JLabel();
        buildProductsLabel = new JLabel();
        buildLabelEastSpacer = new JLabel();
        buildRow = new JPanel();
        buildRowWestSpacer = new JLabel();
        buildLocationField = new JTextField();
        buildRowEastSpacer = new JLabel();
        gapPanel = new JPanel();
        gapSpacer = new JLabel();
        savedLabelRow = new JPanel();
        savedLabelWestSpacer = new JLabel();
        savedProjectLabel = new JLabel();
        savedLabelEastSpacer = new JLabel();
        savedRow = new JPanel();
        savedRowWestSpacer = new JLabel();
        savedLocationField = new JTextField();
        savedRowEastSpacer = new JLabel();
        bottomSpacerPanel = new JPanel();
        // Vertical stack of three parts: a top spacer panel, the section holding the two labelled
        // fields, then a bottom spacer panel.
        this.setLayout(new BoxLayout(this, 1));
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, 75));
        this.setMinimumSize(new Dimension(12, 75));
        this.setPreferredSize(new Dimension(12, 75));
        // The spacer panels prefer 500 pixels of height but can shrink, the top one to 0 and the
        // bottom one to 15. The section between them is capped at 87 pixels, so extra height goes
        // to the spacers.
        topSpacerPanel.setMinimumSize(new Dimension(10, 0));
        topSpacerPanel.setPreferredSize(new Dimension(10, 500));
        this.add(topSpacerPanel);
        buildSection.setLayout(new BoxLayout(buildSection, 1));
        // 87 pixels is the sum of the five rows stacked in this section: label 20, field 21, gap
        // 5, label 20, field 21.
        buildSection.setMaximumSize(new Dimension(32767, 87));
        buildSection.setMinimumSize(new Dimension(0, 87));
        buildSection.setPreferredSize(new Dimension(400, 87));
        // Each label and field row uses BorderLayout. A 10-pixel spacer label sits at West and at
        // East, so the Center component gets equal side margins and the rest of the width.
        buildLabelRow.setLayout(new BorderLayout());
        buildLabelRow.setMaximumSize(new Dimension(32767, 20));
        buildLabelRow.setMinimumSize(new Dimension(10, 20));
        buildLabelRow.setPreferredSize(new Dimension(10, 20));
        buildLabelWestSpacer.setBackground(new Color(100, 120, 170));
        buildLabelWestSpacer.setMaximumSize(new Dimension(10, 10));
        buildLabelWestSpacer.setMinimumSize(new Dimension(10, 10));
        buildLabelWestSpacer.setPreferredSize(new Dimension(10, 10));
        buildLabelRow.add(buildLabelWestSpacer, "West");
        buildProductsLabel.setBackground(new Color(100, 120, 170));
        buildProductsLabel.setFont(new Font("Arial", 0, 12));
        buildProductsLabel.setText("The Build Products are located at:");
        buildProductsLabel.setMaximumSize(new Dimension(32767, 20));
        buildProductsLabel.setMinimumSize(new Dimension(100, 20));
        buildProductsLabel.setPreferredSize(new Dimension(300, 20));
        buildLabelRow.add(buildProductsLabel, "Center");
        buildLabelEastSpacer.setBackground(new Color(100, 120, 170));
        buildLabelEastSpacer.setMaximumSize(new Dimension(10, 10));
        buildLabelEastSpacer.setMinimumSize(new Dimension(10, 10));
        buildLabelEastSpacer.setPreferredSize(new Dimension(10, 10));
        buildLabelRow.add(buildLabelEastSpacer, "East");
        buildSection.add(buildLabelRow);
        buildRow.setLayout(new BorderLayout());
        buildRow.setMaximumSize(new Dimension(32767, 21));
        buildRow.setMinimumSize(new Dimension(0, 21));
        buildRow.setPreferredSize(new Dimension(500, 21));
        buildRowWestSpacer.setBackground(new Color(100, 120, 170));
        buildRowWestSpacer.setMaximumSize(new Dimension(10, 10));
        buildRowWestSpacer.setMinimumSize(new Dimension(10, 10));
        buildRowWestSpacer.setPreferredSize(new Dimension(10, 10));
        buildRow.add(buildRowWestSpacer, "West");
        // Read-only, so the user can select and copy the path but not change it.
        buildLocationField.setEditable(false);
        buildLocationField.setFont(new Font("Arial", 0, 12));
        buildLocationField.setBorder(new SoftBevelBorder(1));
        buildLocationField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 21));
        buildRow.add(buildLocationField, "Center");
        buildRowEastSpacer.setBackground(new Color(100, 120, 170));
        buildRowEastSpacer.setMaximumSize(new Dimension(10, 10));
        buildRowEastSpacer.setMinimumSize(new Dimension(10, 10));
        buildRowEastSpacer.setPreferredSize(new Dimension(10, 10));
        buildRow.add(buildRowEastSpacer, "East");
        buildSection.add(buildRow);
        // A 5-pixel strip that separates the build rows from the saved-project rows.
        gapPanel.setLayout(new BoxLayout(gapPanel, 0));
        gapPanel.setMaximumSize(new Dimension(32767, 5));
        gapPanel.setMinimumSize(new Dimension(10, 5));
        gapPanel.setPreferredSize(new Dimension(10, 5));
        gapSpacer.setBackground(new Color(100, 120, 170));
        gapSpacer.setMaximumSize(new Dimension(10, 5));
        gapSpacer.setMinimumSize(new Dimension(10, 5));
        gapSpacer.setPreferredSize(new Dimension(10, 5));
        gapPanel.add(gapSpacer);
        buildSection.add(gapPanel);
        savedLabelRow.setLayout(new BorderLayout());
        savedLabelRow.setMaximumSize(new Dimension(32767, 20));
        savedLabelRow.setMinimumSize(new Dimension(10, 20));
        savedLabelRow.setPreferredSize(new Dimension(10, 20));
        savedLabelWestSpacer.setBackground(new Color(100, 120, 170));
        savedLabelWestSpacer.setMaximumSize(new Dimension(10, 10));
        savedLabelWestSpacer.setMinimumSize(new Dimension(10, 10));
        savedLabelWestSpacer.setPreferredSize(new Dimension(10, 10));
        savedLabelRow.add(savedLabelWestSpacer, "West");
        savedProjectLabel.setBackground(new Color(100, 120, 170));
        savedProjectLabel.setFont(new Font("Arial", 0, 12));
        savedProjectLabel.setText("The Saved Project is located at:");
        savedProjectLabel.setMaximumSize(new Dimension(32767, 20));
        savedProjectLabel.setMinimumSize(new Dimension(100, 20));
        savedProjectLabel.setPreferredSize(new Dimension(300, 20));
        savedLabelRow.add(savedProjectLabel, "Center");
        savedLabelEastSpacer.setBackground(new Color(100, 120, 170));
        savedLabelEastSpacer.setMaximumSize(new Dimension(10, 10));
        savedLabelEastSpacer.setMinimumSize(new Dimension(10, 10));
        savedLabelEastSpacer.setPreferredSize(new Dimension(10, 10));
        savedLabelRow.add(savedLabelEastSpacer, "East");
        buildSection.add(savedLabelRow);
        savedRow.setLayout(new BorderLayout());
        savedRow.setMaximumSize(new Dimension(32767, 21));
        savedRow.setMinimumSize(new Dimension(0, 21));
        savedRow.setPreferredSize(new Dimension(500, 21));
        savedRowWestSpacer.setBackground(new Color(100, 120, 170));
        savedRowWestSpacer.setMaximumSize(new Dimension(10, 10));
        savedRowWestSpacer.setMinimumSize(new Dimension(10, 10));
        savedRowWestSpacer.setPreferredSize(new Dimension(10, 10));
        savedRow.add(savedRowWestSpacer, "West");
        // Read-only, like buildLocationField.
        savedLocationField.setEditable(false);
        savedLocationField.setFont(new Font("Arial", 0, 12));
        savedLocationField.setBorder(new SoftBevelBorder(1));
        savedLocationField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 21));
        savedRow.add(savedLocationField, "Center");
        savedRowEastSpacer.setBackground(new Color(100, 120, 170));
        savedRowEastSpacer.setMaximumSize(new Dimension(10, 10));
        savedRowEastSpacer.setMinimumSize(new Dimension(10, 10));
        savedRowEastSpacer.setPreferredSize(new Dimension(10, 10));
        savedRow.add(savedRowEastSpacer, "East");
        buildSection.add(savedRow);
        this.add(buildSection);
        bottomSpacerPanel.setMinimumSize(new Dimension(10, 15));
        bottomSpacerPanel.setPreferredSize(new Dimension(10, 500));
        this.add(bottomSpacerPanel);
    }
    /**
     * Called by MainBottomPanel's constructor with itself; this panel never calls it.
     */
    protected void setBottomPanel(MainBottomPanel panel){
        bottomPanel = panel;
    }
}
