/*
 * Builds the web-page payment step of the payments wizard. The step has a header with an icon and
 * instructions, a titled box holding an embedded WebPagePaymentProvider, a one-line status area,
 * and a bar with Cancel, Advanced Designer, Back and Finish buttons. The constructor lays out the
 * components and then gives this panel to the provider through setMasterStatusController. Hover
 * listeners write hints into the status area and clear it on exit. Click listeners forward to the
 * PaymentsWizardMainPanel stored by setMasterStatusController, so that method must run before the
 * buttons are used.
 */
package com.lannodor.ea.design.payments.provider.panels;

import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class WebPageProviderMainPanel extends EAPanel {
    /**
     * The embedded provider form. Its field initializer creates it, initComponents places it in
     * the center of providerPanel, and onFinishClicked asks it for a data update before finishing.
     */
    private WebPagePaymentProvider paymentProvider = new WebPagePaymentProvider();
    /**
     * The wizard that receives Back, Finish and Advanced Designer requests. It is null until
     * setMasterStatusController is called, and only onBackClicked checks for that.
     */
    PaymentsWizardMainPanel wizardPanel = null;

    private JButton backButton;

    private JButton advancedDesignerButton;

    private JPanel configPanel;

    private JPanel rootPanel;

    private JButton cancelButton;

    private JTextArea statusArea;

    private JPanel statusSeparator;

    private JPanel cancelAdvancedPanel;

    private JTextArea descriptionArea;

    private JPanel descriptionPanel;

    private JLabel iconLabel;

    private JPanel iconPanel;

    private JPanel contentPanel;

    private JPanel sidePanel;

    private JButton finishButton;

    private JPanel headerPanel;

    private JPanel introPanel;

    private JPanel headerSpacer;

    private JPanel navigationPanel;

    private JPanel providerPanel;

    private JPanel footerPanel;

    private JPanel buttonBar;

    private JPanel statusPanel;

    private JPanel topSpacerPanel;

    private JPanel bottomSpacerPanel;

    /**
     * The provider already exists from its field initializer, so initComponents can add it to
     * providerPanel; afterwards the provider is given this panel as its status controller.
     */
    public WebPageProviderMainPanel() {
        initComponents();
        paymentProvider.setMasterStatusController(this);
    }

    private void initComponents() {
        this.rootPanel = new JPanel();
        this.contentPanel = new JPanel();
        this.headerPanel = new JPanel();
        this.introPanel = new JPanel();
        this.iconPanel = new JPanel();
        this.iconLabel = new JLabel();
        this.descriptionPanel = new JPanel();
        this.descriptionArea = new JTextArea();
        this.headerSpacer = new JPanel();
        this.configPanel = new JPanel();
        this.providerPanel = new JPanel();
        this.sidePanel = new JPanel();
        this.topSpacerPanel = new JPanel();
        this.bottomSpacerPanel = new JPanel();
        this.footerPanel = new JPanel();
        this.statusPanel = new JPanel();
        this.statusArea = new JTextArea();
        this.statusSeparator = new JPanel();
        this.buttonBar = new JPanel();
        this.cancelAdvancedPanel = new JPanel();
        this.cancelButton = new JButton();
        this.advancedDesignerButton = new JButton();
        this.navigationPanel = new JPanel();
        this.backButton = new JButton();
        this.finishButton = new JButton();
        setLayout(new BorderLayout());
        this.rootPanel.setLayout(new BorderLayout());
        this.rootPanel.setBackground(getBackground());
        // The 15-pixel empty border on every side leaves a 420 by 320 inner area in the 450 by 350
        // root, and that height matches the 320-pixel content panel set next.
        this.rootPanel.setBorder(new EmptyBorder(new Insets(15, 15, 15, 15)));
        this.rootPanel.setMinimumSize(new Dimension(450, 350));
        this.rootPanel.setPreferredSize(new Dimension(450, 350));
        this.contentPanel.setLayout(new BorderLayout());
        this.contentPanel.setBackground(getBackground());
        this.contentPanel.setMinimumSize(new Dimension(450, 320));
        this.contentPanel.setPreferredSize(new Dimension(450, 320));
        this.headerPanel.setLayout(new BorderLayout());
        this.headerPanel.setBackground(getBackground());
        this.introPanel.setLayout(new BorderLayout(10, 10));
        this.introPanel.setBackground(getBackground());
        // Axis 0 is BoxLayout.X_AXIS. The equal minimum, preferred and maximum sizes pin the
        // white, etched icon box at 131 by 76 pixels.
        this.iconPanel.setLayout(new BoxLayout(this.iconPanel, 0));
        this.iconPanel.setBackground(new Color(255, 255, 255));
        this.iconPanel.setBorder(new EtchedBorder());
        this.iconPanel.setMaximumSize(new Dimension(131, 76));
        this.iconPanel.setMinimumSize(new Dimension(131, 76));
        this.iconPanel.setPreferredSize(new Dimension(131, 76));
        // Entering and leaving the icon both empty the status line.
        this.iconPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent event) {
                showIconHint(event);
            }

            @Override
            public void mouseExited(MouseEvent event) {
                clearIconHint(event);
            }
        });
        this.iconLabel.setBackground(new Color(255, 255, 255));
        // Alignment 0 is SwingConstants.CENTER, which centers the image in the label; the image is
        // read from /images/webpageprovider.png on the classpath.
        this.iconLabel.setHorizontalAlignment(0);
        this.iconLabel.setIcon(new ImageIcon(getClass().getResource("/images/webpageprovider.png")));    // NOI18N
        this.iconLabel.setIconTextGap(0);
        this.iconPanel.add(this.iconLabel);
        this.introPanel.add(this.iconPanel, "West");
        this.descriptionPanel.setLayout(new BorderLayout());
        // The compound border has no inner border, so only the etched outline shows around the
        // instructions.
        this.descriptionPanel.setBorder(new CompoundBorder(new EtchedBorder(), null));
        // The read-only text area uses the panel background so it reads like a label, and wrapping
        // by word keeps the instruction from breaking mid-word at the fixed width.
        this.descriptionArea.setBackground(getBackground());
        this.descriptionArea.setEditable(false);
        this.descriptionArea.setLineWrap(true);
        this.descriptionArea.setText("Specify your Payment Processing Web Page URL, and click the \"Finish\" button to generate the Payment Processing configuration.");
        this.descriptionArea.setWrapStyleWord(true);
        this.descriptionArea.setMargin(new Insets(7, 10, 7, 10));
        this.descriptionPanel.add(this.descriptionArea, "Center");
        this.introPanel.add(this.descriptionPanel, "Center");
        this.headerPanel.add(this.introPanel, "Center");
        this.headerSpacer.setLayout(new BorderLayout());
        this.headerSpacer.setBackground(getBackground());
        // A strip 15 pixels high separates the header from the configuration box; its large
        // maximum width lets it span the whole header.
        this.headerSpacer.setMaximumSize(new Dimension(Integer.MAX_VALUE, 15));
        this.headerSpacer.setMinimumSize(new Dimension(0, 15));
        this.headerSpacer.setPreferredSize(new Dimension(0, 15));
        this.headerPanel.add(this.headerSpacer, "South");
        this.contentPanel.add(this.headerPanel, "North");
        // Axis 1 is BoxLayout.Y_AXIS. The titled border uses default justification and position
        // (the two zeros) and a bold 12-point Arial title.
        this.configPanel.setLayout(new BoxLayout(this.configPanel, 1));
        this.configPanel.setBackground(getBackground());
        this.configPanel.setBorder(new TitledBorder(new EtchedBorder(), "Payment Processing Web Page Configuration", 0, 0, new Font("Arial", 1, 12)));    // NOI18N
        this.providerPanel.setLayout(new BorderLayout());
        this.providerPanel.setBackground(getBackground());
        // sidePanel stacks two 50-pixel spacers, forming a column 10 pixels wide and 100 pixels
        // high beside the provider form.
        this.sidePanel.setLayout(new BoxLayout(this.sidePanel, 1));
        this.sidePanel.setBackground(getBackground());
        this.topSpacerPanel.setBackground(getBackground());
        this.topSpacerPanel.setMaximumSize(new Dimension(32767, 50));
        this.topSpacerPanel.setMinimumSize(new Dimension(10, 50));
        this.topSpacerPanel.setPreferredSize(new Dimension(10, 50));
        this.sidePanel.add(this.topSpacerPanel);
        this.bottomSpacerPanel.setBackground(getBackground());
        this.bottomSpacerPanel.setMaximumSize(new Dimension(32767, 50));
        this.bottomSpacerPanel.setMinimumSize(new Dimension(10, 50));
        this.bottomSpacerPanel.setPreferredSize(new Dimension(10, 50));
        this.sidePanel.add(this.bottomSpacerPanel);
        this.providerPanel.add(this.sidePanel, "East");
        // The provider takes the Center slot, so it gets all of providerPanel's width not used by
        // the side column.
        this.providerPanel.add(this.paymentProvider, "Center");
        this.configPanel.add(this.providerPanel);
        this.contentPanel.add(this.configPanel, "Center");
        // The footer stacks the status panel above the button bar.
        this.footerPanel.setLayout(new BoxLayout(this.footerPanel, 1));
        this.footerPanel.setBackground(getBackground());
        this.statusPanel.setLayout(new BorderLayout());
        this.statusPanel.setBackground(getBackground());
        this.statusArea.setBackground(getBackground());
        this.statusArea.setEditable(false);
        // Style 0 is Font.PLAIN. The fixed 25-pixel height means changing the hint text never
        // changes the footer's preferred size.
        this.statusArea.setFont(new Font("Dialog", 0, 10));    // NOI18N
        this.statusArea.setMargin(new Insets(5, 10, 0, 0));
        this.statusArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 25));
        this.statusArea.setMinimumSize(new Dimension(0, 25));
        this.statusArea.setPreferredSize(new Dimension(0, 25));
        this.statusPanel.add(this.statusArea, "North");
        // A 2-pixel panel with an etched border draws the rule between the status line and the
        // buttons.
        this.statusSeparator.setBackground(getBackground());
        this.statusSeparator.setBorder(new EtchedBorder());
        this.statusSeparator.setMaximumSize(new Dimension(32767, 2));
        this.statusSeparator.setMinimumSize(new Dimension(10, 2));
        this.statusSeparator.setPreferredSize(new Dimension(10, 2));
        this.statusPanel.add(this.statusSeparator, "South");
        this.footerPanel.add(this.statusPanel);
        // The X-axis bar places the Cancel/Advanced Designer group and the Back/Finish group side
        // by side, each in its own FlowLayout panel.
        this.buttonBar.setLayout(new BoxLayout(this.buttonBar, 0));
        this.buttonBar.setBackground(getBackground());
        this.cancelAdvancedPanel.setLayout(new FlowLayout());
        this.cancelAdvancedPanel.setBackground(getBackground());
        this.cancelButton.setBackground(getBackground());
        this.cancelButton.setFont(new Font("Dialog", 0, 12));    // NOI18N
        // Each button gets an Alt mnemonic matching a letter of its label, plus a mouse listener
        // that writes its hint into the status line.
        this.cancelButton.setMnemonic('C');
        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                onCancelClicked(event);
            }
        });
        this.cancelButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent event) {
                showCancelHint(event);
            }

            @Override
            public void mouseExited(MouseEvent event) {
                clearCancelHint(event);
            }
        });
        this.cancelAdvancedPanel.add(this.cancelButton);
        this.advancedDesignerButton.setBackground(getBackground());
        this.advancedDesignerButton.setFont(new Font("Dialog", 0, 12));    // NOI18N
        this.advancedDesignerButton.setMnemonic('A');
        this.advancedDesignerButton.setText("Advanced Designer");
        this.advancedDesignerButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                onAdvancedDesignerClicked(event);
            }
        });
        this.advancedDesignerButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent event) {
                showAdvancedHint(event);
            }

            @Override
            public void mouseExited(MouseEvent event) {
                clearAdvancedHint(event);
            }
        });
        this.cancelAdvancedPanel.add(this.advancedDesignerButton);
        this.buttonBar.add(this.cancelAdvancedPanel);
        this.navigationPanel.setLayout(new FlowLayout());
        this.navigationPanel.setBackground(getBackground());
        this.backButton.setBackground(getBackground());
        this.backButton.setFont(new Font("Dialog", 0, 12));    // NOI18N
        this.backButton.setMnemonic('B');
        this.backButton.setText("< Back");
        this.backButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                onBackClicked(event);
            }
        });
        this.backButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent event) {
                showBackHint(event);
            }

            @Override
            public void mouseExited(MouseEvent event) {
                clearBackHint(event);
            }
        });
        this.navigationPanel.add(this.backButton);
        this.finishButton.setBackground(getBackground());
        this.finishButton.setFont(new Font("Dialog", 0, 12));    // NOI18N
        this.finishButton.setMnemonic('F');
        this.finishButton.setText("Finish");
        // Finish starts enabled, and showFinishHint picks its hint from this state.
        this.finishButton.setEnabled(true);
        this.finishButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                onFinishClicked(event);
            }
        });
        this.finishButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent event) {
                showFinishHint(event);
            }

            @Override
            public void mouseExited(MouseEvent event) {
                clearFinishHint(event);
            }
        });
        this.navigationPanel.add(this.finishButton);
        this.buttonBar.add(this.navigationPanel);
        this.footerPanel.add(this.buttonBar);
        this.contentPanel.add(this.footerPanel, "South");
        this.rootPanel.add(this.contentPanel, "Center");
        // In the North slot, rootPanel gets its preferred height of 350 pixels and the full width.
        // Extra vertical space in the window therefore stays empty below the form instead of
        // stretching it.
        add(this.rootPanel, "North");
    }

    private void clearFinishHint(MouseEvent mouseEvent) {
        setStatusText("");
    }

    /**
     * When Finish is disabled this shows a prompt to enter a URL; when it is enabled it shows a
     * completion hint.
     */
    private void showFinishHint(MouseEvent mouseEvent) {
        if (!finishButton.isEnabled()) {
            setStatusText("Please specify a Payment Processing Web Page URL.");
        } else {
            setStatusText("Click to complete your Payment Processing Web Page configuration.");
        }
    }

    private void clearBackHint(MouseEvent mouseEvent) {
        setStatusText("");
    }

    private void showBackHint(MouseEvent mouseEvent) {
        setStatusText("Click to go back to the previous step.");
    }

    private void clearAdvancedHint(MouseEvent mouseEvent) {
        setStatusText("");
    }

    /**
     * While the button is disabled this writes nothing, leaving whatever the status line already
     * holds.
     */
    private void showAdvancedHint(MouseEvent mouseEvent) {
        if (advancedDesignerButton.isEnabled()) {
            setStatusText("Switch to EvaluateAnywhere's Advanced Designer.");
        }
    }

    private void clearIconHint(MouseEvent me) {
        setStatusText("");
    }

    /**
     * Entering the icon also clears the status line, removing any hint left by another component.
     */
    private void showIconHint(MouseEvent me) {
        setStatusText("");
    }

    private void clearCancelHint(MouseEvent mouseEvent) {
        setStatusText("");
    }

    private void showCancelHint(MouseEvent mouseEvent) {
        setStatusText("Cancel");
    }

    /**
     * Pulls the provider's current data first, then asks the wizard to run its finish action. If
     * either call throws, including when no wizard has been set, the stack trace is printed and
     * the panel stays as it is.
     */
    private void onFinishClicked(ActionEvent ae) {
        try {
            paymentProvider.getDataUpdate();
            wizardPanel.setFinishConfigurationAction();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With no wizard set, Back does nothing; exceptions from the wizard are printed, not
     * propagated.
     */
    private void onBackClicked(ActionEvent ae) {
        try {
            if (wizardPanel != null) {
                wizardPanel.setBack();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This handler has no null check and no catch, so it needs setMasterStatusController to have
     * run first.
     */
    private void onAdvancedDesignerClicked(ActionEvent ae) {
        wizardPanel.setLaunchAdvancedDesigner();
    }

    /**
     * Forwards to the wizard's setLaunchAdvancedDesigner inside a catch that prints any exception,
     * so a missing wizard only produces a stack trace.
     */
    private void onCancelClicked(ActionEvent ae) {
        try {
            wizardPanel.setLaunchAdvancedDesigner();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Accepts any object but casts it to PaymentsWizardMainPanel, so another type throws
     * ClassCastException. Passing null is accepted and clears the wizard.
     */
    public void setMasterStatusController(Object o) {
        wizardPanel = (PaymentsWizardMainPanel) o;
    }

    /**
     * This is the only writer to the status line, and all the hint handlers use it; because it is
     * protected, subclasses can post status text too.
     */
    protected void setStatusText(String s) {
        statusArea.setText(s);
    }
}
