/*
 * Lets the user pick three images for the payment pages (an upper-left logo with a width spinner,
 * an optional product label image with an Enabled switch, and an upper-right SSL image) and
 * preview one of three payment forms. All settings live in ProjectManager under string keys. Image
 * locations are stored there as file URLs and shown in the text fields as canonical file paths.
 * The constructor builds the widgets and then setProjectData copies stored keys into them; Choose,
 * Default and the Enabled checkbox write keys at once through ProjectManager.put, while
 * getDataUpdate copies the width and the three path fields back with putTempNoFileWrite and ends
 * with one saveTempNow. Preview first calls getDataUpdate on the grandparent EAPanel so the
 * preview reads current values.
 */
package com.lannodor.ea.design.project.lookandfeel.images;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.filechooser.ImageFileFilter;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.payments.actions.BuyNowAction;
import com.lannodor.ea.design.payments.actions.PaymentFailedUIAction;
import com.lannodor.ea.design.payments.actions.PaymentSuccessUIAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * As an EAPanel it offers getDataUpdate, the same method onPreviewClicked calls on its
 * grandparent. Its widgets are fields so the handlers and the two data methods can reach them
 * after buildLayout creates them.
 */
public class PaymentImagesPanel extends EAPanel {

    /**
     * Every widget field is null until buildLayout assigns it. Labels named Leading, Gap, End,
     * Indent or Trailing hold only three spaces or no text; with their fixed sizes they serve as
     * padding inside the BoxLayout rows.
     */
    private JLabel upperLeftSizeLabel;
    private JLabel productLabelSizeLabel;
    private JLabel sslSizeLabel;
    private JPanel upperLeftHintPanel;
    private JPanel sslHintPanel;
    private JLabel upperLeftIndentLabel;
    private JLabel productLabelIndentLabel;
    private JLabel sslIndentLabel;
    private JButton previewButton;
    private JButton sslChooseButton;
    private JButton sslDefaultButton;
    private JPanel leftLogoFileRow;
    private JPanel productLabelFileRow;
    private JPanel sslFileRow;
    private JPanel actionRow;
    private JPanel upperLeftLogoPanel;
    private JPanel productLabelPanel;
    private JPanel sslPanel;
    private JPanel bottomPanel;
    private JButton leftLogoChooseButton;
    private JButton leftLogoDefaultButton;
    private JPanel sslBottomSpacer;
    private JPanel bottomSpacer;
    private JPanel sizeRow;
    private JPanel upperLeftBottomSpacer;
    private JPanel productLabelBottomSpacer;
    private JCheckBox productLabelEnabledCheckBox;
    private JButton productLabelChooseButton;
    private JButton productLabelDefaultButton;
    private JPanel productLabelHintPanel;
    private JPanel formRadioPanel;
    private JPanel formRadioButtonPanel;
    private JPanel previewPanel;
    private JPanel radioSpacerPanel;
    private JLabel leftLogoFileLabel;
    private JLabel productLabelFileLabel;
    private JLabel sslFileLabel;
    private JLabel leftLogoLeadingLabel;
    private JLabel productLabelLeadingLabel;
    private JLabel leftLogoEndLabel;
    private JLabel leftLogoFieldGapLabel;
    private JLabel leftLogoButtonGapLabel;
    private JLabel leftLogoEndGapLabel;
    private JLabel productLabelFieldGapLabel;
    private JLabel productLabelButtonGapLabel;
    private JLabel productLabelEndGapLabel;
    private JLabel productLabelEndLabel;
    private JLabel sslLeadingLabel;
    private JLabel sslFieldGapLabel;
    private JLabel sslButtonGapLabel;
    private JLabel sslEndGapLabel;
    private JLabel sslEndLabel;
    private JLabel sizeLeadingLabel;
    private JLabel sizeTrailingLabel;
    private JLabel sizeWidthGapLabel;
    private JLabel actionLeadingLabel;
    private JLabel actionTrailingLabel;
    private JLabel widthLabel;
    /**
     * These three radio buttons share no ButtonGroup. The on...RadioSelected handlers keep at most
     * one of them selected, and onPreviewClicked picks the preview from whichever is selected.
     */
    private JRadioButton failureRadioButton;
    private JRadioButton formRadioButton;
    private JRadioButton successRadioButton;
    /**
     * setProjectData replaces its model with a 1 to 9999 range and makes its text editor
     * read-only, so values come only from the arrows or from stored data.
     */
    private JSpinner widthSpinner;
    /**
     * Each path field shows a local canonical path, while the matching ProjectManager key holds
     * the same location as a file URL; getDataUpdate turns the text back into a URL with
     * File.toURL.
     */
    private JTextField sslPathField;
    private JTextField leftLogoPathField;
    private JTextField productLabelPathField;

    /**
     * Limits the shared chooser to the listed image extensions; the constructor installs it as the
     * active filter.
     */
    ImageFileFilter imageFilter = new ImageFileFilter(new String[] {"gif","jpg","jpeg","png"}, "Select an image file");
    /**
     * One chooser serves all three Choose buttons, so it reopens in the directory last browsed for
     * any of them.
     */
    JFileChooser fileChooser = new JFileChooser();
    private ImageIcon noColorIcon = new ImageIcon(getClass().getResource("/images/nocolor.png"));


    /**
     * buildLayout must run first because setProjectData reads and sets the widgets it creates.
     * setProjectData then overwrites the builder's initial states, such as the checked Enabled
     * box, with stored values.
     */
    public PaymentImagesPanel(){
        buildLayout();

        // Adding the filter to the list and also making it current means the dialog opens showing
        // only images, while the chooser's other filters stay selectable.
        fileChooser.addChoosableFileFilter(imageFilter);
        fileChooser.setFileFilter(imageFilter);

        setProjectData();
    }

    /**
     * Copies widget state into ProjectManager in a fixed order: the width first, then the three
     * image paths, then a single saveTempNow. Paths go through new File(text).toURL(), so
     * /home/u/logo.png is stored as file:/home/u/logo.png. Because of the inner try, a failed
     * conversion skips the remaining path keys, but the width and any keys already staged are
     * still saved. The synchronized modifier keeps it from interleaving with setProjectData on the
     * same instance.
     */
    public synchronized void getDataUpdate(){
        try{
            // The spinner value is stored as a plain integer string, so 500 becomes "500";
            // setProjectData reads back only the part before any comma.
            ProjectManager.putTempNoFileWrite("paymentFormLeftTopImageWidth", String.valueOf(((SpinnerNumberModel)widthSpinner.getModel()).getNumber().intValue()));

            try{
                // The gate is the stored enabled flag, not the checkbox;
                // onProductLabelEnabledToggled keeps the two in step. When the flag is off or the
                // field is empty, the key is not written and keeps whatever value it had, such as
                // PRODUCT_NAME.
                if (ProjectManager.get("paymentFormProductLabelImageEnabled") != null &&
                        ProjectManager.get("paymentFormProductLabelImageEnabled").equalsIgnoreCase("true") &&
                        !productLabelPathField.getText().equalsIgnoreCase(""))
                    ProjectManager.putTempNoFileWrite("paymentFormProductLabel", new File(productLabelPathField.getText()).toURL().toString());

                // An empty field stores an empty string, which setProjectData reads back as no
                // image. Unlike the product label, these two keys are rewritten on every pass that
                // gets this far.
                if (!leftLogoPathField.getText().equalsIgnoreCase(""))
                    ProjectManager.putTempNoFileWrite("paymentFormLeftTopImagePath", new File(leftLogoPathField.getText()).toURL().toString());
                else
                    ProjectManager.putTempNoFileWrite("paymentFormLeftTopImagePath", "");

                if (!sslPathField.getText().equalsIgnoreCase(""))
                    ProjectManager.putTempNoFileWrite("paymentFormRightTopImagePath", new File(sslPathField.getText()).toURL().toString());
                else
                    ProjectManager.putTempNoFileWrite("paymentFormRightTopImagePath", "");
            }
            catch(Exception e){
                // Catching here instead of in the outer block lets the staged values still reach
                // saveTempNow below.
                e.printStackTrace();
            }

            // This runs even after an inner failure, so a partial update is still saved.
            ProjectManager.saveTempNow();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads stored values into the widgets and is called from the constructor. A missing key and
     * an empty key both give the default: width 500, Enabled unchecked, empty path fields. A
     * stored URL becomes a display path through URL.getFile and then File.getCanonicalPath, so
     * file:/home/u/ssl.png shows as /home/u/ssl.png.
     */
    public synchronized void setProjectData(){
        try{
            if (ProjectManager.get("paymentFormLeftTopImageWidth") != null){
                if (!ProjectManager.get("paymentFormLeftTopImageWidth").equalsIgnoreCase("")){
                    // Only the first comma-separated segment is used, so "300,94" gives 300. A
                    // non-numeric segment makes Integer.valueOf throw, and a number outside 1 to
                    // 9999 makes the SpinnerNumberModel constructor throw. Either lands in the
                    // outer catch, which leaves the checkbox and path fields below as they were.
                    Object[] segs = splitCommaSeparated(ProjectManager.get("paymentFormLeftTopImageWidth"));
                    widthSpinner.setModel(new SpinnerNumberModel(Integer.valueOf((String)segs[0]), new Integer(1), new Integer(9999), new Integer(1)));
                }
                else{
                    // The same 1 to 9999 range with a default of 500 is used here for an empty key
                    // and in the else branch below for a missing key.
                    widthSpinner.setModel(new SpinnerNumberModel(new Integer(500), new Integer(1), new Integer(9999), new Integer(1)));
                }
            }
            else{
                widthSpinner.setModel(new SpinnerNumberModel(new Integer(500), new Integer(1), new Integer(9999), new Integer(1)));
            }
            // The width can only be changed with the spinner arrows
            ((JSpinner.NumberEditor)widthSpinner.getEditor()).getTextField().setEditable(false);

            if (ProjectManager.get("paymentFormProductLabelImageEnabled") != null){
                // The flag matches case-insensitively, so "TRUE" also checks the box; any other
                // value unchecks it.
                if (ProjectManager.get("paymentFormProductLabelImageEnabled").equalsIgnoreCase("true")){
                    productLabelEnabledCheckBox.setSelected(true);
                    try{
                        // The label path is read only when the flag is on, because disabling
                        // stores the non-URL text PRODUCT_NAME. If that text is still there when
                        // the flag is on, new URL throws, the empty catch swallows it, and the
                        // field keeps its previous text.
                        if (ProjectManager.get("paymentFormProductLabel") != null){
                            if (!ProjectManager.get("paymentFormProductLabel").equalsIgnoreCase("")){
                                productLabelPathField.setText(new File((new URL(ProjectManager.get("paymentFormProductLabel"))).getFile()).getCanonicalPath());
                                productLabelPathField.setCaretPosition(0);
                            }
                            else
                                productLabelPathField.setText("");
                        }
                        else
                            productLabelPathField.setText("");
                    }
                    catch(Exception e){}
                }
                else{
                    // Unchecking leaves productLabelPathField untouched, so an earlier path stays
                    // visible.
                    productLabelEnabledCheckBox.setSelected(false);
                }
            }
            else{
                productLabelEnabledCheckBox.setSelected(false);
            }
            // The logo and SSL paths get their own try, so a failure here does not undo the width
            // and checkbox already set.
            try{
                if (ProjectManager.get("paymentFormLeftTopImagePath") != null){
                    if (!ProjectManager.get("paymentFormLeftTopImagePath").equalsIgnoreCase("")){
                        // With this inner try, a malformed stored URL leaves the field's old text
                        // in place and the caret line below still runs.
                        try{
                            leftLogoPathField.setText(new File((new URL(ProjectManager.get("paymentFormLeftTopImagePath"))).getFile()).getCanonicalPath());
                        }
                        catch(Exception e){}
                        // Moving the caret to 0 scrolls the field to the start of a long path, so
                        // its root is visible instead of its tail.
                        leftLogoPathField.setCaretPosition(0);
                    }
                    else
                        leftLogoPathField.setText("");
                }
                else
                    leftLogoPathField.setText("");

                if (ProjectManager.get("paymentFormRightTopImagePath") != null){
                    if (!ProjectManager.get("paymentFormRightTopImagePath").equalsIgnoreCase("")){
                        try{
                            sslPathField.setText(new File((new URL(ProjectManager.get("paymentFormRightTopImagePath"))).getFile()).getCanonicalPath());
                        }
                        catch(Exception e){}
                        sslPathField.setCaretPosition(0);
                    }
                    else
                        sslPathField.setText("");
                }
                else
                    sslPathField.setText("");
            }
            catch(Exception e){
                e.printStackTrace();
            }

        }
        catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Creates every widget and then stacks four blocks top to bottom in this panel's vertical
     * BoxLayout. They are the logo block (hint, file row, width row, spacer), the product label
     * block (hint with the Enabled box, file row, spacer), the SSL block (hint, file row, spacer)
     * and the bottom block (radio column with Preview button, spacer). Each block has equal
     * minimum, preferred and maximum heights and a very large maximum width, so resizing widens
     * the blocks without changing their heights. It wires listeners but reads no stored data.
     */
    private void buildLayout() {
        upperLeftLogoPanel = new JPanel();
        upperLeftHintPanel = new JPanel();
        upperLeftIndentLabel = new JLabel();
        upperLeftSizeLabel = new JLabel();
        leftLogoFileRow = new JPanel();
        leftLogoLeadingLabel = new JLabel();
        leftLogoFileLabel = new JLabel();
        leftLogoPathField = new JTextField();
        leftLogoEndGapLabel = new JLabel();
        leftLogoChooseButton = new JButton();
        leftLogoButtonGapLabel = new JLabel();
        leftLogoDefaultButton = new JButton();
        leftLogoFieldGapLabel = new JLabel();
        leftLogoEndLabel = new JLabel();
        sizeRow = new JPanel();
        sizeLeadingLabel = new JLabel();
        widthLabel = new JLabel();
        widthSpinner = new JSpinner();
        sizeWidthGapLabel = new JLabel();
        sizeTrailingLabel = new JLabel();
        upperLeftBottomSpacer = new JPanel();
        productLabelPanel = new JPanel();
        productLabelHintPanel = new JPanel();
        productLabelIndentLabel = new JLabel();
        productLabelSizeLabel = new JLabel();
        productLabelEnabledCheckBox = new JCheckBox();
        productLabelFileRow = new JPanel();
        productLabelLeadingLabel = new JLabel();
        productLabelFileLabel = new JLabel();
        productLabelPathField = new JTextField();
        productLabelFieldGapLabel = new JLabel();
        productLabelChooseButton = new JButton();
        productLabelButtonGapLabel = new JLabel();
        productLabelDefaultButton = new JButton();
        productLabelEndGapLabel = new JLabel();
        productLabelEndLabel = new JLabel();
        productLabelBottomSpacer = new JPanel();
        sslPanel = new JPanel();
        sslHintPanel = new JPanel();
        sslIndentLabel = new JLabel();
        sslSizeLabel = new JLabel();
        sslFileRow = new JPanel();
        sslLeadingLabel = new JLabel();
        sslFileLabel = new JLabel();
        sslPathField = new JTextField();
        sslFieldGapLabel = new JLabel();
        sslChooseButton = new JButton();
        sslButtonGapLabel = new JLabel();
        sslDefaultButton = new JButton();
        sslEndGapLabel = new JLabel();
        sslEndLabel = new JLabel();
        sslBottomSpacer = new JPanel();
        bottomPanel = new JPanel();
        actionRow = new JPanel();
        actionLeadingLabel = new JLabel();
        formRadioPanel = new JPanel();
        formRadioButtonPanel = new JPanel();
        formRadioButton = new JRadioButton();
        successRadioButton = new JRadioButton();
        failureRadioButton = new JRadioButton();
        radioSpacerPanel = new JPanel();
        previewPanel = new JPanel();
        previewButton = new JButton();
        actionTrailingLabel = new JLabel();
        bottomSpacer = new JPanel();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        setBackground(new Color(140, 160, 210));
        upperLeftLogoPanel.setLayout(new BoxLayout(upperLeftLogoPanel, BoxLayout.Y_AXIS));

        upperLeftLogoPanel.setBackground(new Color(140, 160, 210));
        // Font style 1 is Font.BOLD; the 0 used for the other texts is Font.PLAIN.
        upperLeftLogoPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Upper Left Logo Image", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12)));
        upperLeftLogoPanel.setMaximumSize(new Dimension(32767, 98));
        upperLeftLogoPanel.setMinimumSize(new Dimension(10, 98));
        upperLeftLogoPanel.setPreferredSize(new Dimension(10, 98));
        upperLeftHintPanel.setLayout(new BoxLayout(upperLeftHintPanel, BoxLayout.X_AXIS));

        upperLeftHintPanel.setBackground(new Color(140, 160, 210));
        upperLeftIndentLabel.setMaximumSize(new Dimension(10, 10));
        upperLeftIndentLabel.setMinimumSize(new Dimension(10, 10));
        upperLeftIndentLabel.setPreferredSize(new Dimension(10, 10));
        upperLeftHintPanel.add(upperLeftIndentLabel);

        upperLeftSizeLabel.setFont(new Font("Arial", 0, 12));
        // The stated limits are text only; nothing in this class reads the chosen file's pixel
        // size.
        upperLeftSizeLabel.setText("The maximum upper left logo image size is 188 pixels wide by 94 pixels high (default 94wx94h):");
        upperLeftSizeLabel.setMaximumSize(new Dimension(32767, 15));
        upperLeftHintPanel.add(upperLeftSizeLabel);

        upperLeftLogoPanel.add(upperLeftHintPanel);

        leftLogoFileRow.setLayout(new BoxLayout(leftLogoFileRow, BoxLayout.X_AXIS));

        leftLogoFileRow.setBackground(new Color(140, 160, 210));
        // The minimum width of 600 keeps the path field, buttons and padding from being squeezed.
        // Extra width goes mostly to the path field, whose maximum width is also unbounded while
        // the padding labels stay fixed.
        leftLogoFileRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        leftLogoFileRow.setMinimumSize(new Dimension(600, 30));
        leftLogoFileRow.setPreferredSize(new Dimension(800, 30));
        leftLogoLeadingLabel.setBackground(new Color(140, 160, 210));
        leftLogoLeadingLabel.setText("   ");
        leftLogoLeadingLabel.setMaximumSize(new Dimension(10, 15));
        leftLogoLeadingLabel.setMinimumSize(new Dimension(10, 16));
        leftLogoLeadingLabel.setPreferredSize(new Dimension(10, 16));
        leftLogoFileRow.add(leftLogoLeadingLabel);

        leftLogoFileLabel.setBackground(new Color(140, 160, 210));
        leftLogoFileLabel.setFont(new Font("Arial", 0, 12));
        leftLogoFileLabel.setText("File:");
        leftLogoFileLabel.setMaximumSize(new Dimension(120, 15));
        leftLogoFileLabel.setMinimumSize(new Dimension(30, 15));
        leftLogoFileLabel.setPreferredSize(new Dimension(50, 15));
        leftLogoFileRow.add(leftLogoFileLabel);

        leftLogoPathField.setBackground(new Color(204, 204, 204));
        leftLogoPathField.setFont(new Font("Arial", 0, 12));
        leftLogoPathField.setHorizontalAlignment(JTextField.LEFT);
        leftLogoPathField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        leftLogoPathField.setMinimumSize(new Dimension(300, 20));
        leftLogoPathField.setPreferredSize(new Dimension(450, 20));
        leftLogoFileRow.add(leftLogoPathField);

        leftLogoEndGapLabel.setBackground(new Color(140, 160, 210));
        leftLogoEndGapLabel.setText("   ");
        leftLogoEndGapLabel.setMaximumSize(new Dimension(10, 15));
        leftLogoEndGapLabel.setMinimumSize(new Dimension(10, 16));
        leftLogoEndGapLabel.setPreferredSize(new Dimension(10, 16));
        leftLogoFileRow.add(leftLogoEndGapLabel);

        leftLogoChooseButton.setFont(new Font("Arial", 0, 12));
        leftLogoChooseButton.setText("Choose...");
        // Each button listener only forwards to a private on... handler below, and those handlers
        // do the ProjectManager writes.
        leftLogoChooseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onLeftLogoChoose(evt);
            }
        });

        leftLogoFileRow.add(leftLogoChooseButton);

        leftLogoButtonGapLabel.setBackground(new Color(140, 160, 210));
        leftLogoButtonGapLabel.setText("   ");
        leftLogoButtonGapLabel.setMaximumSize(new Dimension(10, 15));
        leftLogoButtonGapLabel.setMinimumSize(new Dimension(10, 16));
        leftLogoButtonGapLabel.setPreferredSize(new Dimension(10, 16));
        leftLogoFileRow.add(leftLogoButtonGapLabel);

        leftLogoDefaultButton.setFont(new Font("Arial", 0, 12));
        leftLogoDefaultButton.setText("Default");
        leftLogoDefaultButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onLeftLogoDefault(evt);
            }
        });

        leftLogoFileRow.add(leftLogoDefaultButton);

        leftLogoFieldGapLabel.setBackground(new Color(140, 160, 210));
        leftLogoFieldGapLabel.setText("   ");
        leftLogoFieldGapLabel.setMaximumSize(new Dimension(10, 15));
        leftLogoFieldGapLabel.setMinimumSize(new Dimension(10, 16));
        leftLogoFieldGapLabel.setPreferredSize(new Dimension(10, 16));
        leftLogoFileRow.add(leftLogoFieldGapLabel);

        leftLogoEndLabel.setBackground(new Color(140, 160, 210));
        leftLogoEndLabel.setText("   ");
        leftLogoEndLabel.setMaximumSize(new Dimension(15, 15));
        leftLogoEndLabel.setMinimumSize(new Dimension(15, 16));
        leftLogoEndLabel.setPreferredSize(new Dimension(15, 16));
        leftLogoFileRow.add(leftLogoEndLabel);

        upperLeftLogoPanel.add(leftLogoFileRow);

        // The width row belongs to the logo block only; the product label and SSL images have no
        // size control in this panel.
        sizeRow.setLayout(new BoxLayout(sizeRow, BoxLayout.X_AXIS));

        sizeRow.setBackground(new Color(140, 160, 210));
        sizeRow.setMaximumSize(new Dimension(32767, 20));
        sizeRow.setMinimumSize(new Dimension(5, 20));
        sizeRow.setPreferredSize(new Dimension(200, 20));
        sizeLeadingLabel.setBackground(new Color(140, 160, 210));
        sizeLeadingLabel.setText("   ");
        sizeLeadingLabel.setMaximumSize(new Dimension(10, 15));
        sizeLeadingLabel.setMinimumSize(new Dimension(10, 16));
        sizeLeadingLabel.setPreferredSize(new Dimension(10, 16));
        sizeRow.add(sizeLeadingLabel);

        widthLabel.setBackground(new Color(140, 160, 210));
        widthLabel.setFont(new Font("Arial", 0, 12));
        widthLabel.setText("Image pixel size  width:");
        widthLabel.setMaximumSize(new Dimension(135, 15));
        widthLabel.setMinimumSize(new Dimension(135, 15));
        widthLabel.setPreferredSize(new Dimension(135, 15));
        sizeRow.add(widthLabel);

        // Screen readers announce this name instead of the shorter visible text.
        widthLabel.getAccessibleContext().setAccessibleName("Image size in pixels - Width:");

        // Fixed at 45 by 20 so the row cannot stretch it; its real model arrives later from
        // setProjectData.
        widthSpinner.setMaximumSize(new Dimension(45, 20));
        widthSpinner.setMinimumSize(new Dimension(45, 20));
        widthSpinner.setPreferredSize(new Dimension(45, 20));
        sizeRow.add(widthSpinner);

        sizeWidthGapLabel.setBackground(new Color(140, 160, 210));
        sizeWidthGapLabel.setText("   ");
        sizeWidthGapLabel.setMaximumSize(new Dimension(10, 15));
        sizeWidthGapLabel.setMinimumSize(new Dimension(10, 15));
        sizeWidthGapLabel.setPreferredSize(new Dimension(10, 15));
        sizeRow.add(sizeWidthGapLabel);

        sizeTrailingLabel.setBackground(new Color(140, 160, 210));
        sizeTrailingLabel.setText("   ");
        // Its large maximum lets this label take the row's spare width, which keeps the width
        // label and spinner pinned to the left.
        sizeTrailingLabel.setMaximumSize(new Dimension(32767, 15));
        sizeTrailingLabel.setMinimumSize(new Dimension(10, 15));
        sizeTrailingLabel.setPreferredSize(new Dimension(10, 15));
        sizeRow.add(sizeTrailingLabel);

        upperLeftLogoPanel.add(sizeRow);

        upperLeftBottomSpacer.setLayout(new BoxLayout(upperLeftBottomSpacer, BoxLayout.X_AXIS));

        upperLeftBottomSpacer.setBackground(new Color(140, 160, 210));
        upperLeftBottomSpacer.setMaximumSize(new Dimension(32767, 4));
        upperLeftBottomSpacer.setMinimumSize(new Dimension(5, 4));
        upperLeftBottomSpacer.setPreferredSize(new Dimension(200, 4));
        upperLeftLogoPanel.add(upperLeftBottomSpacer);

        add(upperLeftLogoPanel);

        productLabelPanel.setLayout(new BoxLayout(productLabelPanel, BoxLayout.Y_AXIS));

        productLabelPanel.setBackground(new Color(140, 160, 210));
        // The title describes the fallback when disabled; in code, disabling stores PRODUCT_NAME
        // under the label key in onProductLabelEnabledToggled.
        productLabelPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Product Label Image (Optional - defaults to text if this image is not enabled)", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12)));
        productLabelPanel.setMaximumSize(new Dimension(32767, 78));
        productLabelPanel.setMinimumSize(new Dimension(10, 78));
        productLabelPanel.setPreferredSize(new Dimension(10, 78));
        productLabelHintPanel.setLayout(new BoxLayout(productLabelHintPanel, BoxLayout.X_AXIS));

        productLabelHintPanel.setBackground(new Color(140, 160, 210));
        productLabelHintPanel.setMaximumSize(new Dimension(32858, 15));
        productLabelHintPanel.setMinimumSize(new Dimension(487, 15));
        productLabelHintPanel.setPreferredSize(new Dimension(487, 15));
        productLabelIndentLabel.setMaximumSize(new Dimension(10, 10));
        productLabelIndentLabel.setMinimumSize(new Dimension(10, 10));
        productLabelIndentLabel.setPreferredSize(new Dimension(10, 10));
        productLabelHintPanel.add(productLabelIndentLabel);

        productLabelSizeLabel.setFont(new Font("Arial", 0, 12));
        productLabelSizeLabel.setText("The maximum size of this image is 360 pixels width by 21 pixels height (default 205wx21h):");
        productLabelSizeLabel.setMaximumSize(new Dimension(32767, 15));
        productLabelHintPanel.add(productLabelSizeLabel);

        productLabelEnabledCheckBox.setBackground(new Color(140, 160, 210));
        productLabelEnabledCheckBox.setFont(new Font("Arial", 0, 12));
        // This initial check is overwritten in the constructor by setProjectData, which unchecks
        // the box unless the stored flag is "true".
        productLabelEnabledCheckBox.setSelected(true);
        productLabelEnabledCheckBox.setText("Enabled");
        productLabelEnabledCheckBox.setMaximumSize(new Dimension(81, 23));
        productLabelEnabledCheckBox.setMinimumSize(new Dimension(81, 23));
        productLabelEnabledCheckBox.setPreferredSize(new Dimension(81, 23));
        // Unlike the path fields, the checkbox writes its flag to ProjectManager immediately on
        // every click.
        productLabelEnabledCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onProductLabelEnabledToggled(evt);
            }
        });

        productLabelHintPanel.add(productLabelEnabledCheckBox);

        productLabelPanel.add(productLabelHintPanel);

        productLabelFileRow.setLayout(new BoxLayout(productLabelFileRow, BoxLayout.X_AXIS));

        productLabelFileRow.setBackground(new Color(140, 160, 210));
        productLabelFileRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        productLabelFileRow.setMinimumSize(new Dimension(600, 30));
        productLabelFileRow.setPreferredSize(new Dimension(800, 30));
        productLabelLeadingLabel.setBackground(new Color(140, 160, 210));
        productLabelLeadingLabel.setText("   ");
        productLabelLeadingLabel.setMaximumSize(new Dimension(10, 15));
        productLabelLeadingLabel.setMinimumSize(new Dimension(10, 16));
        productLabelLeadingLabel.setPreferredSize(new Dimension(10, 16));
        productLabelFileRow.add(productLabelLeadingLabel);

        productLabelFileLabel.setBackground(new Color(140, 160, 210));
        productLabelFileLabel.setFont(new Font("Arial", 0, 12));
        productLabelFileLabel.setText("File:");
        productLabelFileLabel.setMaximumSize(new Dimension(120, 15));
        productLabelFileLabel.setMinimumSize(new Dimension(30, 15));
        productLabelFileLabel.setPreferredSize(new Dimension(50, 15));
        productLabelFileRow.add(productLabelFileLabel);

        productLabelPathField.setBackground(new Color(204, 204, 204));
        productLabelPathField.setFont(new Font("Arial", 0, 12));
        productLabelPathField.setHorizontalAlignment(JTextField.LEFT);
        productLabelPathField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        productLabelPathField.setMinimumSize(new Dimension(300, 20));
        productLabelPathField.setPreferredSize(new Dimension(450, 20));
        productLabelFileRow.add(productLabelPathField);

        productLabelFieldGapLabel.setBackground(new Color(140, 160, 210));
        productLabelFieldGapLabel.setText("   ");
        productLabelFieldGapLabel.setMaximumSize(new Dimension(10, 15));
        productLabelFieldGapLabel.setMinimumSize(new Dimension(10, 16));
        productLabelFieldGapLabel.setPreferredSize(new Dimension(10, 16));
        productLabelFileRow.add(productLabelFieldGapLabel);

        productLabelChooseButton.setFont(new Font("Arial", 0, 12));
        productLabelChooseButton.setText("Choose...");
        productLabelChooseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onProductLabelChoose(evt);
            }
        });

        productLabelFileRow.add(productLabelChooseButton);

        productLabelButtonGapLabel.setBackground(new Color(140, 160, 210));
        productLabelButtonGapLabel.setText("   ");
        productLabelButtonGapLabel.setMaximumSize(new Dimension(10, 15));
        productLabelButtonGapLabel.setMinimumSize(new Dimension(10, 16));
        productLabelButtonGapLabel.setPreferredSize(new Dimension(10, 16));
        productLabelFileRow.add(productLabelButtonGapLabel);

        productLabelDefaultButton.setFont(new Font("Arial", 0, 12));
        productLabelDefaultButton.setText("Default");
        productLabelDefaultButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onProductLabelDefault(evt);
            }
        });

        productLabelFileRow.add(productLabelDefaultButton);

        productLabelEndGapLabel.setBackground(new Color(140, 160, 210));
        productLabelEndGapLabel.setText("   ");
        productLabelEndGapLabel.setMaximumSize(new Dimension(10, 15));
        productLabelEndGapLabel.setMinimumSize(new Dimension(10, 16));
        productLabelEndGapLabel.setPreferredSize(new Dimension(10, 16));
        productLabelFileRow.add(productLabelEndGapLabel);

        productLabelEndLabel.setBackground(new Color(140, 160, 210));
        productLabelEndLabel.setText("   ");
        productLabelEndLabel.setMaximumSize(new Dimension(15, 15));
        productLabelEndLabel.setMinimumSize(new Dimension(15, 16));
        productLabelEndLabel.setPreferredSize(new Dimension(15, 16));
        productLabelFileRow.add(productLabelEndLabel);

        productLabelPanel.add(productLabelFileRow);

        productLabelBottomSpacer.setLayout(new BoxLayout(productLabelBottomSpacer, BoxLayout.X_AXIS));

        productLabelBottomSpacer.setBackground(new Color(140, 160, 210));
        productLabelBottomSpacer.setMaximumSize(new Dimension(32767, 4));
        productLabelBottomSpacer.setMinimumSize(new Dimension(5, 4));
        productLabelBottomSpacer.setPreferredSize(new Dimension(200, 4));
        productLabelPanel.add(productLabelBottomSpacer);

        add(productLabelPanel);

        sslPanel.setLayout(new BoxLayout(sslPanel, BoxLayout.Y_AXIS));

        sslPanel.setBackground(new Color(140, 160, 210));
        sslPanel.setBorder(new TitledBorder(new EtchedBorder(new Color(198, 226, 253), new Color(96, 110, 145)), "Upper Right SSL Image", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12)));
        sslPanel.setMaximumSize(new Dimension(32767, 78));
        sslPanel.setMinimumSize(new Dimension(10, 78));
        sslPanel.setPreferredSize(new Dimension(10, 78));
        sslPanel.setRequestFocusEnabled(false);
        sslHintPanel.setLayout(new BoxLayout(sslHintPanel, BoxLayout.X_AXIS));

        sslHintPanel.setBackground(new Color(140, 160, 210));
        sslIndentLabel.setMaximumSize(new Dimension(10, 10));
        sslIndentLabel.setMinimumSize(new Dimension(10, 10));
        sslIndentLabel.setPreferredSize(new Dimension(10, 10));
        sslHintPanel.add(sslIndentLabel);

        sslSizeLabel.setFont(new Font("Arial", 0, 12));
        sslSizeLabel.setText("The maximum size of this image is 68 pixels width by 74 pixels height (default 68wx74h):");
        sslSizeLabel.setMaximumSize(new Dimension(32767, 15));
        sslHintPanel.add(sslSizeLabel);

        sslPanel.add(sslHintPanel);

        sslFileRow.setLayout(new BoxLayout(sslFileRow, BoxLayout.X_AXIS));

        sslFileRow.setBackground(new Color(140, 160, 210));
        sslFileRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
        sslFileRow.setMinimumSize(new Dimension(600, 30));
        sslFileRow.setPreferredSize(new Dimension(800, 30));
        sslLeadingLabel.setBackground(new Color(140, 160, 210));
        sslLeadingLabel.setText("   ");
        sslLeadingLabel.setMaximumSize(new Dimension(10, 15));
        sslLeadingLabel.setMinimumSize(new Dimension(10, 16));
        sslLeadingLabel.setPreferredSize(new Dimension(10, 16));
        sslFileRow.add(sslLeadingLabel);

        sslFileLabel.setBackground(new Color(140, 160, 210));
        sslFileLabel.setFont(new Font("Arial", 0, 12));
        sslFileLabel.setText("File:");
        sslFileLabel.setMaximumSize(new Dimension(120, 15));
        sslFileLabel.setMinimumSize(new Dimension(30, 15));
        sslFileLabel.setPreferredSize(new Dimension(50, 15));
        sslFileRow.add(sslFileLabel);

        sslPathField.setBackground(new Color(204, 204, 204));
        sslPathField.setFont(new Font("Arial", 0, 12));
        sslPathField.setHorizontalAlignment(JTextField.LEFT);
        sslPathField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        sslPathField.setMinimumSize(new Dimension(300, 20));
        sslPathField.setPreferredSize(new Dimension(450, 20));
        sslFileRow.add(sslPathField);

        sslFieldGapLabel.setBackground(new Color(140, 160, 210));
        sslFieldGapLabel.setText("   ");
        sslFieldGapLabel.setMaximumSize(new Dimension(10, 15));
        sslFieldGapLabel.setMinimumSize(new Dimension(10, 16));
        sslFieldGapLabel.setPreferredSize(new Dimension(10, 16));
        sslFileRow.add(sslFieldGapLabel);

        sslChooseButton.setFont(new Font("Arial", 0, 12));
        sslChooseButton.setText("Choose...");
        sslChooseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onSslChoose(evt);
            }
        });

        sslFileRow.add(sslChooseButton);

        sslButtonGapLabel.setBackground(new Color(140, 160, 210));
        sslButtonGapLabel.setText("   ");
        sslButtonGapLabel.setMaximumSize(new Dimension(10, 15));
        sslButtonGapLabel.setMinimumSize(new Dimension(10, 16));
        sslButtonGapLabel.setPreferredSize(new Dimension(10, 16));
        sslFileRow.add(sslButtonGapLabel);

        sslDefaultButton.setFont(new Font("Arial", 0, 12));
        sslDefaultButton.setText("Default");
        sslDefaultButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onSslDefault(evt);
            }
        });

        sslFileRow.add(sslDefaultButton);

        sslEndGapLabel.setBackground(new Color(140, 160, 210));
        sslEndGapLabel.setText("   ");
        sslEndGapLabel.setMaximumSize(new Dimension(10, 15));
        sslEndGapLabel.setMinimumSize(new Dimension(10, 16));
        sslEndGapLabel.setPreferredSize(new Dimension(10, 16));
        sslFileRow.add(sslEndGapLabel);

        sslEndLabel.setBackground(new Color(140, 160, 210));
        sslEndLabel.setText("   ");
        sslEndLabel.setMaximumSize(new Dimension(15, 15));
        sslEndLabel.setMinimumSize(new Dimension(15, 16));
        sslEndLabel.setPreferredSize(new Dimension(15, 16));
        sslFileRow.add(sslEndLabel);

        sslPanel.add(sslFileRow);

        sslBottomSpacer.setLayout(new BoxLayout(sslBottomSpacer, BoxLayout.X_AXIS));

        sslBottomSpacer.setBackground(new Color(140, 160, 210));
        sslBottomSpacer.setMaximumSize(new Dimension(32767, 4));
        sslBottomSpacer.setMinimumSize(new Dimension(5, 4));
        sslBottomSpacer.setPreferredSize(new Dimension(200, 4));
        sslPanel.add(sslBottomSpacer);

        add(sslPanel);

        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));

        bottomPanel.setBackground(new Color(140, 160, 210));
        bottomPanel.setMaximumSize(new Dimension(32767, 90));
        bottomPanel.setMinimumSize(new Dimension(10, 90));
        bottomPanel.setPreferredSize(new Dimension(10, 90));
        actionRow.setLayout(new BoxLayout(actionRow, BoxLayout.X_AXIS));

        actionRow.setBackground(new Color(140, 160, 210));
        actionRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 69));
        actionRow.setMinimumSize(new Dimension(600, 69));
        actionRow.setPreferredSize(new Dimension(800, 69));
        actionLeadingLabel.setBackground(new Color(140, 160, 210));
        actionLeadingLabel.setText("   ");
        // This label's large maximum, together with the 255-pixel cap on formRadioPanel, sends
        // spare width to the left. The radio column and Preview button therefore sit near the
        // right edge, with the 15-pixel trailing label as margin.
        actionLeadingLabel.setMaximumSize(new Dimension(32767, 15));
        actionLeadingLabel.setMinimumSize(new Dimension(15, 16));
        actionLeadingLabel.setPreferredSize(new Dimension(15, 16));
        actionRow.add(actionLeadingLabel);

        formRadioPanel.setLayout(new BoxLayout(formRadioPanel, BoxLayout.X_AXIS));

        formRadioPanel.setBackground(new Color(140, 160, 210));
        formRadioPanel.setMaximumSize(new Dimension(255, 69));
        formRadioButtonPanel.setLayout(new BoxLayout(formRadioButtonPanel, BoxLayout.Y_AXIS));

        formRadioButtonPanel.setBackground(new Color(140, 160, 210));
        formRadioButton.setBackground(new Color(140, 160, 210));
        formRadioButton.setFont(new Font("Arial", 0, 12));
        // Payment Form starts selected, so Preview takes the BuyNowAction branch unless another
        // form is chosen.
        formRadioButton.setSelected(true);
        formRadioButton.setHorizontalAlignment(SwingConstants.RIGHT);
        formRadioButton.setHorizontalTextPosition(SwingConstants.LEFT);
        // setLabel sets the same button text as setText.
        formRadioButton.setLabel("Payment Form");
        formRadioButton.setMaximumSize(new Dimension(168, 23));
        formRadioButton.setMinimumSize(new Dimension(168, 23));
        formRadioButton.setPreferredSize(new Dimension(168, 23));
        // The action event fires after Swing has already toggled the clicked button, so each radio
        // handler sees the new selection state.
        formRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onFormRadioSelected(evt);
            }
        });

        formRadioButtonPanel.add(formRadioButton);

        successRadioButton.setBackground(new Color(140, 160, 210));
        successRadioButton.setFont(new Font("Arial", 0, 12));
        successRadioButton.setHorizontalAlignment(SwingConstants.RIGHT);
        successRadioButton.setHorizontalTextPosition(SwingConstants.LEFT);
        successRadioButton.setLabel("Payment Success Form");
        successRadioButton.setMaximumSize(new Dimension(168, 23));
        successRadioButton.setMinimumSize(new Dimension(168, 23));
        successRadioButton.setPreferredSize(new Dimension(168, 23));
        successRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onSuccessRadioSelected(evt);
            }
        });

        formRadioButtonPanel.add(successRadioButton);

        failureRadioButton.setBackground(new Color(140, 160, 210));
        failureRadioButton.setFont(new Font("Arial", 0, 12));
        failureRadioButton.setHorizontalAlignment(SwingConstants.RIGHT);
        failureRadioButton.setHorizontalTextPosition(SwingConstants.LEFT);
        failureRadioButton.setLabel("Payment Failure Form");
        failureRadioButton.setMaximumSize(new Dimension(168, 23));
        failureRadioButton.setMinimumSize(new Dimension(168, 23));
        failureRadioButton.setPreferredSize(new Dimension(168, 23));
        failureRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onFailureRadioSelected(evt);
            }
        });

        formRadioButtonPanel.add(failureRadioButton);

        formRadioPanel.add(formRadioButtonPanel);

        // A default FlowLayout panel with no size limits; it fills any gap between the radio
        // column and the preview box inside formRadioPanel.
        radioSpacerPanel.setBackground(new Color(140, 160, 210));
        formRadioPanel.add(radioSpacerPanel);

        previewPanel.setBackground(new Color(140, 160, 210));
        // JPanel's default FlowLayout centers the Preview button inside this fixed 77 by 69 box.
        previewPanel.setMaximumSize(new Dimension(77, 69));
        previewPanel.setMinimumSize(new Dimension(77, 69));
        previewPanel.setPreferredSize(new Dimension(77, 69));
        previewButton.setFont(new Font("Arial", 0, 12));
        previewButton.setLabel("Preview");
        previewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onPreviewClicked(evt);
            }
        });

        previewPanel.add(previewButton);

        formRadioPanel.add(previewPanel);

        actionRow.add(formRadioPanel);

        actionTrailingLabel.setBackground(new Color(140, 160, 210));
        actionTrailingLabel.setText("   ");
        actionTrailingLabel.setMaximumSize(new Dimension(15, 15));
        actionTrailingLabel.setMinimumSize(new Dimension(15, 16));
        actionTrailingLabel.setPreferredSize(new Dimension(15, 16));
        actionRow.add(actionTrailingLabel);

        bottomPanel.add(actionRow);

        // Only the minimum and preferred sizes are set, so this spacer can take the height
        // bottomPanel has left after the 69-pixel action row.
        bottomSpacer.setBackground(new Color(140, 160, 210));
        bottomSpacer.setMinimumSize(new Dimension(5, 5));
        bottomSpacer.setPreferredSize(new Dimension(5, 5));
        bottomPanel.add(bottomSpacer);

        add(bottomPanel);

    }


    /**
     * With no ButtonGroup, selecting this button clears the other two here. Clicking it again
     * while it is selected unselects it; isSelected is then false and nothing runs, so all three
     * can end up clear, and Preview then builds no action.
     */
    private void onFailureRadioSelected(ActionEvent evt) {
        if (failureRadioButton.isSelected()){
            formRadioButton.setSelected(false);
            failureRadioButton.setSelected(true);
            successRadioButton.setSelected(false);
        }
    }

    /**
     * Same exclusion as onFailureRadioSelected, leaving only the success button selected.
     */
    private void onSuccessRadioSelected(ActionEvent evt) {
        if (successRadioButton.isSelected()){
            formRadioButton.setSelected(false);
            failureRadioButton.setSelected(false);
            successRadioButton.setSelected(true);
        }
    }

    /**
     * Same exclusion again, leaving only the main payment form button selected.
     */
    private void onFormRadioSelected(ActionEvent evt) {
        if (formRadioButton.isSelected()){
            formRadioButton.setSelected(true);
            failureRadioButton.setSelected(false);
            successRadioButton.setSelected(false);
        }
    }

    private void onNoOpAction(ActionEvent evt) {
    }


    private void onNoOpActionTwo(ActionEvent evt) {
    }


    private void onNoOpActionThree(ActionEvent evt) {
    }


    /**
     * Stores the bundled ssl.png under the working directory and shows it. File.toURL of an
     * existing directory ends with a slash, so a user.dir of /opt/app gives
     * file:/opt/app//lib/images/ssl.png, and getCanonicalPath collapses that to
     * /opt/app/lib/images/ssl.png for display. The field is filled by reading the key back, so the
     * display matches what was stored.
     */
    private void onSslDefault(ActionEvent evt) {
        try{
            ProjectManager.put("paymentFormRightTopImagePath", new URL(new File(System.getProperty("user.dir")).toURL().toString() + "/lib/images/ssl.png").toString());

            sslPathField.setText(new File((new URL(ProjectManager.get("paymentFormRightTopImagePath"))).getFile()).getCanonicalPath());
            sslPathField.setCaretPosition(0);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Cancelling or closing the dialog changes nothing. On approval the file is stored as a URL
     * and displayed through the same read-back as onSslDefault. If getCanonicalPath throws after
     * the put, the exception is printed, the key already holds the new URL and the field keeps its
     * old text.
     */
    private void onSslChoose(ActionEvent evt) {

        try{

            if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION){

                // The chosen File becomes its URL string, so /home/u/lock.png is stored as
                // file:/home/u/lock.png.
                ProjectManager.put("paymentFormRightTopImagePath", fileChooser.getSelectedFile().toURL().toString());

                sslPathField.setText(new File((new URL(ProjectManager.get("paymentFormRightTopImagePath"))).getFile()).getCanonicalPath());
                sslPathField.setCaretPosition(0);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }


    }


    /**
     * Writes the flag as "true" or "false", the values setProjectData and getDataUpdate test for.
     * Unchecking also replaces the stored label with PRODUCT_NAME, which getDataUpdate leaves
     * alone while the flag is off. Checking again restores no path: the key stays PRODUCT_NAME
     * until Choose, Default, or a getDataUpdate with a non-empty path field writes one.
     */
    private void onProductLabelEnabledToggled(ActionEvent evt) {

        try{
            if (productLabelEnabledCheckBox.isSelected()){
                ProjectManager.put("paymentFormProductLabelImageEnabled", "true");
            }
            else{
                ProjectManager.put("paymentFormProductLabelImageEnabled", "false");
                ProjectManager.put("paymentFormProductLabel", "PRODUCT_NAME");
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Points the product label key at user.dir/lib/images/eatm.png, built and displayed the same
     * way as in onSslDefault; it runs whether or not the Enabled box is checked.
     */
    private void onProductLabelDefault(ActionEvent evt) {
        try{
            ProjectManager.put("paymentFormProductLabel", new URL(new File(System.getProperty("user.dir")).toURL().toString() + "/lib/images/eatm.png").toString());

            productLabelPathField.setText(new File((new URL(ProjectManager.get("paymentFormProductLabel"))).getFile()).getCanonicalPath());
            productLabelPathField.setCaretPosition(0);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Calls getDataUpdate on the grandparent EAPanel before building the action for the selected
     * form, so the preview reads current widget values. Both the parent and the grandparent must
     * be EAPanels; otherwise the ClassCastException is printed and no action is built. If no radio
     * button is selected, none of the branches runs.
     */
    private void onPreviewClicked(ActionEvent evt) {
        try{
            if (formRadioButton.isSelected()){
                ((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();
                // The action object is only constructed here; no reference to it is kept.
                new BuyNowAction();
            }
            else if (failureRadioButton.isSelected()){
                ((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();
                new PaymentFailedUIAction();
            }
            else if (successRadioButton.isSelected()){
                ((EAPanel)((EAPanel)getParentComponent()).getParentComponent()).getDataUpdate();
                new PaymentSuccessUIAction();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Stores the chosen file as a URL under the product label key and shows its canonical path
     * even when Enabled is unchecked. getDataUpdate ignores the field in that state, but this put
     * takes effect at once.
     */
    private void onProductLabelChoose(ActionEvent evt) {

        try{

            if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION){

                ProjectManager.put("paymentFormProductLabel", fileChooser.getSelectedFile().toURL().toString());

                productLabelPathField.setText(new File((new URL(ProjectManager.get("paymentFormProductLabel"))).getFile()).getCanonicalPath());
                productLabelPathField.setCaretPosition(0);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Points the upper-left logo key at user.dir/lib/images/logomed.png, built and displayed as in
     * onSslDefault.
     */
    private void onLeftLogoDefault(ActionEvent evt) {
        try{
            ProjectManager.put("paymentFormLeftTopImagePath", new URL(new File(System.getProperty("user.dir")).toURL().toString() + "/lib/images/logomed.png").toString());

            leftLogoPathField.setText(new File((new URL(ProjectManager.get("paymentFormLeftTopImagePath"))).getFile()).getCanonicalPath());
            leftLogoPathField.setCaretPosition(0);
        }
        catch(Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Same flow as onSslChoose but for the upper-left logo key; cancelling changes nothing.
     */
    private void onLeftLogoChoose(ActionEvent evt) {

        try{

            if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION){

                ProjectManager.put("paymentFormLeftTopImagePath", fileChooser.getSelectedFile().toURL().toString());

                leftLogoPathField.setText(new File((new URL(ProjectManager.get("paymentFormLeftTopImagePath"))).getFile()).getCanonicalPath());
                leftLogoPathField.setCaretPosition(0);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Splits on every comma and keeps empty pieces. "300,94" gives ["300","94"], "5," gives
     * ["5",""], and a string with no comma gives a one-element array. The result is never empty,
     * so segs[0] in setProjectData always exists. A null argument would throw, which
     * setProjectData avoids by checking for null first. The elements are Strings held in an Object
     * array, hence the caller's cast.
     */
    private static Object[] splitCommaSeparated(String s){

        ArrayList l = new ArrayList();

        String text = s;
        String tempstr = "";

        // Each pass keeps the text before the first comma and continues with the rest after it.
        // For example "a,,b" yields "a", then "", and leaves "b" for the final add.
        while(text.indexOf(",") != -1){
            tempstr = text.substring(0, text.indexOf(","));
            text = text.substring(text.indexOf(",") + 1);

            l.add(tempstr);
        }

        // Adds whatever leftover string is left over
        l.add(text);

        return l.toArray();
    }



}
