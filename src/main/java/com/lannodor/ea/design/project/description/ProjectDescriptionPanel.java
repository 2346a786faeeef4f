/*
 * Builds a form for entering product and vendor identification details, all set up once from the
 * constructor. The root BorderLayout puts an empty west strip beside a main panel. The main panel
 * places a wrapping intro text at the top, a vertical form in the center and an empty strip at the
 * bottom. The form holds two titled groups, and each group is a vertical BoxLayout of FlowLayout
 * rows that pair a label with one or more text fields. Two buttons pass their clicks through
 * anonymous listeners to private handler methods.
 */
package com.lannodor.ea.design.project.description;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class ProjectDescriptionPanel extends EAPanel {
    private JButton generateProductIdButton;
    private JButton generateVendorIdButton;
    private JPanel productIdentificationPanel;
    private JPanel introPanel;
    private JPanel formPanel;
    private JPanel northPanel;
    private JPanel southPanel;
    private JPanel productNameRow;
    private JPanel productIdRow;
    private JPanel versionRow;
    private JPanel productUrlRow;
    private JPanel supportUrlRow;
    private JPanel descriptionRow;
    private JPanel westPanel;
    private JPanel mainPanel;
    private JPanel vendorNameRow;
    private JPanel vendorIdRow;
    private JPanel vendorHomepageRow;
    private JPanel vendorEmailRow;
    private JPanel vendorPanel;
    private JLabel copyrightLabel;
    private JLabel descriptionLabel;
    private JLabel productIdLabel;
    private JLabel productUrlLabel;
    private JLabel productNameLabel;
    private JLabel supportUrlLabel;
    private JLabel vendorEmailLabel;
    private JLabel vendorHomepageLabel;
    private JLabel vendorIdLabel;
    private JLabel vendorNameLabel;
    private JLabel versionLabel;
    private JTextArea introTextArea;
    private JTextField copyrightYearField;
    private JTextField descriptionField;
    private JTextField productIdField;
    private JTextField productUrlField;
    private JTextField productNameField;
    private JTextField supportUrlField;
    private JTextField vendorEmailField;
    private JTextField vendorHomepageField;
    private JTextField vendorIdField;
    private JTextField vendorNameField;
    private JTextField versionMajorField;
    private JTextField versionMinorField;
    private JTextField versionPatchField;
    private JTextField versionRevisionField;

    public ProjectDescriptionPanel() {
        initComponents();
    }

    /**
     * Every component is created before any is configured, because later steps link one component
     * to another; for example, setLabelFor on the product name label needs the field object to
     * already exist.
     */
    private void initComponents() {
        westPanel = new JPanel();
        mainPanel = new JPanel();
        northPanel = new JPanel();
        formPanel = new JPanel();
        productIdentificationPanel = new JPanel();
        productNameRow = new JPanel();
        productNameLabel = new JLabel();
        productNameField = new JTextField();
        productIdRow = new JPanel();
        productIdLabel = new JLabel();
        productIdField = new JTextField();
        generateProductIdButton = new JButton();
        versionRow = new JPanel();
        versionLabel = new JLabel();
        versionMajorField = new JTextField();
        versionMinorField = new JTextField();
        versionPatchField = new JTextField();
        versionRevisionField = new JTextField();
        copyrightLabel = new JLabel();
        copyrightYearField = new JTextField();
        productUrlRow = new JPanel();
        productUrlLabel = new JLabel();
        productUrlField = new JTextField();
        supportUrlRow = new JPanel();
        supportUrlLabel = new JLabel();
        supportUrlField = new JTextField();
        descriptionRow = new JPanel();
        descriptionLabel = new JLabel();
        descriptionField = new JTextField();
        vendorPanel = new JPanel();
        vendorNameRow = new JPanel();
        vendorNameLabel = new JLabel();
        vendorNameField = new JTextField();
        vendorIdRow = new JPanel();
        vendorIdLabel = new JLabel();
        vendorIdField = new JTextField();
        generateVendorIdButton = new JButton();
        vendorHomepageRow = new JPanel();
        vendorHomepageLabel = new JLabel();
        vendorHomepageField = new JTextField();
        vendorEmailRow = new JPanel();
        vendorEmailLabel = new JLabel();
        vendorEmailField = new JTextField();
        southPanel = new JPanel();
        introPanel = new JPanel();
        introTextArea = new JTextArea();

        setLayout(new BorderLayout());

        // The same RGB background is set on each container and label below, so the groups stand
        // apart only through their titled borders.
        setBackground(new Color(140, 160, 210));
        westPanel.setBackground(new Color(140, 160, 210));
        westPanel.setMaximumSize(new Dimension(32767, 10));
        // BorderLayout sizes the west region from this empty panel's preferred width, so it acts
        // as a narrow margin to the left of the form.
        add(westPanel, BorderLayout.WEST);

        mainPanel.setLayout(new BorderLayout());

        mainPanel.setBackground(new Color(140, 160, 210));
        northPanel.setBackground(new Color(140, 160, 210));
        mainPanel.add(northPanel, BorderLayout.NORTH);

        // A BoxLayout on Y_AXIS stacks its children top to bottom in the order they are added, so
        // the product group appears above the vendor group.
        formPanel.setLayout(new BoxLayout(formPanel, BoxLayout.Y_AXIS));

        formPanel.setBackground(new Color(140, 160, 210));
        productIdentificationPanel.setLayout(new BoxLayout(productIdentificationPanel, BoxLayout.Y_AXIS));

        productIdentificationPanel.setBackground(new Color(140, 160, 210));
        // A null inner border makes TitledBorder draw the look and feel's default titled-border
        // line; font style 1 is Font.BOLD, while the 0 used on the labels and fields is
        // Font.PLAIN.
        productIdentificationPanel.setBorder(new TitledBorder(null, "Product Identification", TitledBorder.LEADING, TitledBorder.TOP, new Font("Arial", 1, 12)));
        // Each row uses a left-aligned FlowLayout with 10 pixels between components and 5 above
        // and below. On a panel too narrow for the row, the trailing components wrap onto a new
        // line.
        productNameRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        productNameRow.setBackground(new Color(140, 160, 210));
        productNameLabel.setBackground(new Color(140, 160, 210));
        productNameLabel.setFont(new Font("Arial", 0, 12));
        // This links the label to the field, so a mnemonic on the label moves focus there and
        // accessibility tools read the label as the field's name; only this row makes that link.
        productNameLabel.setLabelFor(productNameField);
        productNameLabel.setText("Product Name:");
        productNameRow.add(productNameLabel);

        productNameField.setFont(new Font("Arial", 0, 12));
        productNameField.setText("My_Product");
        productNameField.setMinimumSize(new Dimension(300, 20));
        // FlowLayout places components at their preferred size, so the 350-pixel preferred width,
        // not the 300-pixel minimum, sets how wide this field appears.
        productNameField.setPreferredSize(new Dimension(350, 20));
        productNameRow.add(productNameField);

        productIdentificationPanel.add(productNameRow);

        productIdRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        productIdRow.setBackground(new Color(140, 160, 210));
        productIdLabel.setBackground(new Color(140, 160, 210));
        productIdLabel.setFont(new Font("Arial", 0, 12));
        productIdLabel.setText("Product ID:");
        productIdRow.add(productIdLabel);

        productIdField.setFont(new Font("Arial", 0, 12));
        productIdField.setMinimumSize(new Dimension(300, 20));
        // At 260 pixels this field is narrower than the 350-pixel single-value fields, and the
        // generate button sits in the same row after it.
        productIdField.setPreferredSize(new Dimension(260, 20));
        productIdRow.add(productIdField);

        generateProductIdButton.setFont(new Font("Arial", 0, 12));
        generateProductIdButton.setText("Generate Product ID");
        // The anonymous listener only passes the event on to onGenerateProductId; Swing calls it
        // on the event dispatch thread when the button is clicked.
        generateProductIdButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onGenerateProductId(evt);
            }
        });
        productIdRow.add(generateProductIdButton);

        productIdentificationPanel.add(productIdRow);

        versionRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        versionRow.setBackground(new Color(140, 160, 210));
        versionLabel.setBackground(new Color(140, 160, 210));
        versionLabel.setFont(new Font("Arial", 0, 12));
        versionLabel.setText("Version:");
        versionRow.add(versionLabel);

        versionMajorField.setFont(new Font("Arial", 0, 12));
        // Right alignment keeps each version number flush against the right edge of its narrow
        // box.
        versionMajorField.setHorizontalAlignment(SwingConstants.RIGHT);
        versionMajorField.setText("1");
        versionMajorField.setMinimumSize(new Dimension(300, 20));
        // Under FlowLayout each version box appears 50 pixels wide. With the 10-pixel gap after
        // each box, the four boxes take 4 × (50 + 10) = 240 pixels of the row.
        versionMajorField.setPreferredSize(new Dimension(50, 20));
        versionRow.add(versionMajorField);

        versionMinorField.setFont(new Font("Arial", 0, 12));
        versionMinorField.setHorizontalAlignment(SwingConstants.RIGHT);
        versionMinorField.setText("0");
        versionMinorField.setMinimumSize(new Dimension(300, 20));
        versionMinorField.setPreferredSize(new Dimension(50, 20));
        versionRow.add(versionMinorField);

        versionPatchField.setFont(new Font("Arial", 0, 12));
        versionPatchField.setHorizontalAlignment(SwingConstants.RIGHT);
        versionPatchField.setText("0");
        versionPatchField.setMinimumSize(new Dimension(300, 20));
        versionPatchField.setPreferredSize(new Dimension(50, 20));
        versionRow.add(versionPatchField);

        versionRevisionField.setFont(new Font("Arial", 0, 12));
        versionRevisionField.setHorizontalAlignment(SwingConstants.RIGHT);
        versionRevisionField.setText("0");
        versionRevisionField.setMinimumSize(new Dimension(300, 20));
        versionRevisionField.setPreferredSize(new Dimension(50, 20));
        versionRow.add(versionRevisionField);

        copyrightLabel.setBackground(new Color(140, 160, 210));
        copyrightLabel.setFont(new Font("Arial", 0, 12));
        copyrightLabel.setText("Copyright:");
        versionRow.add(copyrightLabel);

        copyrightYearField.setFont(new Font("Arial", 0, 12));
        copyrightYearField.setHorizontalAlignment(SwingConstants.LEFT);
        copyrightYearField.setText("2003");
        copyrightYearField.setMinimumSize(new Dimension(300, 20));
        copyrightYearField.setPreferredSize(new Dimension(50, 20));
        versionRow.add(copyrightYearField);

        productIdentificationPanel.add(versionRow);

        productUrlRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        productUrlRow.setBackground(new Color(140, 160, 210));
        productUrlLabel.setBackground(new Color(140, 160, 210));
        productUrlLabel.setFont(new Font("Arial", 0, 12));
        productUrlLabel.setText("Product Info URL:");
        productUrlRow.add(productUrlLabel);

        productUrlField.setFont(new Font("Arial", 0, 12));
        productUrlField.setMinimumSize(new Dimension(300, 20));
        productUrlField.setPreferredSize(new Dimension(350, 20));
        productUrlRow.add(productUrlField);

        productIdentificationPanel.add(productUrlRow);

        supportUrlRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        supportUrlRow.setBackground(new Color(140, 160, 210));
        supportUrlLabel.setBackground(new Color(140, 160, 210));
        supportUrlLabel.setFont(new Font("Arial", 0, 12));
        supportUrlLabel.setText("Support URL:");
        supportUrlRow.add(supportUrlLabel);

        supportUrlField.setFont(new Font("Arial", 0, 12));
        supportUrlField.setMinimumSize(new Dimension(300, 20));
        supportUrlField.setPreferredSize(new Dimension(350, 20));
        supportUrlRow.add(supportUrlField);

        productIdentificationPanel.add(supportUrlRow);

        descriptionRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        descriptionRow.setBackground(new Color(140, 160, 210));
        descriptionLabel.setBackground(new Color(140, 160, 210));
        descriptionLabel.setFont(new Font("Arial", 0, 12));
        descriptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
        descriptionLabel.setText("Product Description:");
        descriptionLabel.setVerticalAlignment(SwingConstants.TOP);
        // The label is fixed at 350 by 15 for its minimum, preferred and maximum size. With
        // FlowLayout's 10-pixel gaps, the row needs 10 + 350 + 10 + 350 + 10 = 730 pixels to keep
        // the label and field side by side; on a narrower panel, the field drops below the label.
        descriptionLabel.setMaximumSize(new Dimension(350, 15));
        descriptionLabel.setMinimumSize(new Dimension(350, 15));
        descriptionLabel.setPreferredSize(new Dimension(350, 15));
        descriptionRow.add(descriptionLabel);

        descriptionField.setFont(new Font("Arial", 0, 12));
        // TRAILING aligns the text to the end of the line for the component's orientation, which
        // is the right edge for left-to-right text.
        descriptionField.setHorizontalAlignment(SwingConstants.TRAILING);
        descriptionField.setMinimumSize(new Dimension(300, 20));
        // The 60-pixel preferred height makes the box taller, but a JTextField still holds only a
        // single line of text.
        descriptionField.setPreferredSize(new Dimension(350, 60));
        descriptionRow.add(descriptionField);

        productIdentificationPanel.add(descriptionRow);

        formPanel.add(productIdentificationPanel);

        vendorPanel.setLayout(new BoxLayout(vendorPanel, BoxLayout.Y_AXIS));

        vendorPanel.setBackground(new Color(140, 160, 210));
        // The vendor group repeats the product group's pattern: a titled, vertically stacked panel
        // of left-aligned FlowLayout rows.
        vendorPanel.setBorder(new TitledBorder(null, "Vendor Identification", TitledBorder.LEADING, TitledBorder.TOP, new Font("Arial", 1, 12)));
        vendorNameRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        vendorNameRow.setBackground(new Color(140, 160, 210));
        vendorNameLabel.setBackground(new Color(140, 160, 210));
        vendorNameLabel.setFont(new Font("Arial", 0, 12));
        vendorNameLabel.setText("Vendor Name:");
        vendorNameRow.add(vendorNameLabel);

        vendorNameField.setFont(new Font("Arial", 0, 12));
        vendorNameField.setMinimumSize(new Dimension(300, 20));
        vendorNameField.setPreferredSize(new Dimension(350, 20));
        vendorNameRow.add(vendorNameField);

        vendorPanel.add(vendorNameRow);

        vendorIdRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        vendorIdRow.setBackground(new Color(140, 160, 210));
        vendorIdLabel.setBackground(new Color(140, 160, 210));
        vendorIdLabel.setFont(new Font("Arial", 0, 12));
        vendorIdLabel.setText("Vendor ID:");
        vendorIdRow.add(vendorIdLabel);

        vendorIdField.setFont(new Font("Arial", 0, 12));
        vendorIdField.setMinimumSize(new Dimension(200, 20));
        // This field shares the product ID field's 260-pixel preferred width, and the FlowLayout
        // shows it at that width; its 200-pixel minimum differs from the 300 used elsewhere.
        vendorIdField.setPreferredSize(new Dimension(260, 20));
        vendorIdRow.add(vendorIdField);

        generateVendorIdButton.setFont(new Font("Arial", 0, 12));
        generateVendorIdButton.setText("Generate Vendor ID");
        // As with the product ID button, the listener only passes the click event on to
        // onGenerateVendorId.
        generateVendorIdButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onGenerateVendorId(evt);
            }
        });
        vendorIdRow.add(generateVendorIdButton);

        vendorPanel.add(vendorIdRow);

        vendorHomepageRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        vendorHomepageRow.setBackground(new Color(140, 160, 210));
        vendorHomepageLabel.setBackground(new Color(140, 160, 210));
        vendorHomepageLabel.setFont(new Font("Arial", 0, 12));
        vendorHomepageLabel.setText("Vendor Homepage:");
        vendorHomepageRow.add(vendorHomepageLabel);

        vendorHomepageField.setFont(new Font("Arial", 0, 12));
        vendorHomepageField.setMinimumSize(new Dimension(300, 20));
        vendorHomepageField.setPreferredSize(new Dimension(350, 20));
        vendorHomepageRow.add(vendorHomepageField);

        vendorPanel.add(vendorHomepageRow);

        vendorEmailRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));

        vendorEmailRow.setBackground(new Color(140, 160, 210));
        vendorEmailLabel.setBackground(new Color(140, 160, 210));
        vendorEmailLabel.setFont(new Font("Arial", 0, 12));
        vendorEmailLabel.setText("Vendor E-mail:");
        vendorEmailRow.add(vendorEmailLabel);

        vendorEmailField.setFont(new Font("Arial", 0, 12));
        vendorEmailField.setMinimumSize(new Dimension(300, 20));
        vendorEmailField.setPreferredSize(new Dimension(350, 20));
        vendorEmailRow.add(vendorEmailField);

        vendorPanel.add(vendorEmailRow);

        formPanel.add(vendorPanel);

        mainPanel.add(formPanel, BorderLayout.CENTER);

        southPanel.setBackground(new Color(140, 160, 210));
        // The empty south panel's preferred height comes from its default FlowLayout gaps, which
        // leaves a thin margin below the form.
        mainPanel.add(southPanel, BorderLayout.SOUTH);

        introPanel.setLayout(new BorderLayout());

        introPanel.setBackground(new Color(140, 160, 210));
        introTextArea.setBackground(new Color(140, 160, 210));
        // The text area is read-only, unfocusable and wraps on word boundaries, and its background
        // and selection colors match the panel, so it reads as a multi-line label and not as an
        // input box.
        introTextArea.setEditable(false);
        introTextArea.setFont(new Font("Arial", 0, 12));
        introTextArea.setLineWrap(true);
        introTextArea.setText("The following information is used to uniquely identify your product in the Product Registry.");
        introTextArea.setWrapStyleWord(true);
        introTextArea.setBorder(null);
        introTextArea.setDisabledTextColor(new Color(140, 160, 210));
        introTextArea.setFocusable(false);
        introTextArea.setSelectionColor(new Color(140, 160, 210));
        // The north region of mainPanel receives the full width of mainPanel, and the text area
        // fills its panel's center, so the intro text wraps at that width.
        introPanel.add(introTextArea, BorderLayout.CENTER);

        mainPanel.add(introPanel, BorderLayout.NORTH);

        // The main panel fills the root's center region, taking all space not used by the west
        // margin.
        add(mainPanel, BorderLayout.CENTER);
    }

    private void onGenerateVendorId(ActionEvent evt) {}

    private void onGenerateProductId(ActionEvent evt) {}

    public void getDataUpdate() {
        try {
            System.out.println("Data Update not implemented in this Panel...");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
