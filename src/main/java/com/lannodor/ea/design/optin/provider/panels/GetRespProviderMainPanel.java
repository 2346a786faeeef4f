/*
 * Builds a wizard page where the user sets up the GetResp opt-in provider and then finishes, goes
 * back or switches to the advanced designer. The constructor builds a fixed-size form around an
 * embedded GetRespOptinProvider panel, then registers this panel with that provider. Hovering over
 * the logo or a button writes a hint into a status line at the bottom, and moving away clears it.
 * Button clicks go to the OptinWizardMainPanel held in wizardPanel, so setMasterStatusController
 * must be called before any click; the wizard's setNext does this straight after construction.
 */
package com.lannodor.ea.design.optin.provider.panels;

import com.lannodor.ea.design.common.panel.EAPanel;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class GetRespProviderMainPanel extends EAPanel {
	
	/**
	 * Created during field initialisation, so it already exists when initComponents places it in
	 * the centre of the configuration box. The same instance later receives getDataUpdate when
	 * Finish is clicked.
	 */
	private GetRespOptinProvider provider = new GetRespOptinProvider();
	
	/**
	 * Stays null until setMasterStatusController runs. The click handlers all call through it, and
	 * only goBack checks it for null first.
	 */
	OptinWizardMainPanel wizardPanel = null;
	
	private JButton backButton;
    private JButton advancedButton;
    private JPanel configPanel;
    private JPanel outerPanel;
    private JButton cancelButton;
    private JTextArea statusArea;
    private JPanel statusSeparator;
    private JPanel cancelAdvancedPanel;
    private JTextArea instructionArea;
    private JPanel instructionPanel;
    private JLabel logoLabel;
    private JPanel logoPanel;
    private JPanel contentPanel;
    private JPanel marginPanel;
    private JButton finishButton;
    private JPanel headerPanel;
    private JPanel bannerPanel;
    private JPanel headerSpacer;
    private JPanel navPanel;
    private JPanel configInnerPanel;
    private JPanel footerPanel;
    private JPanel buttonRow;
    private JPanel statusPanel;
    private JPanel topSpacer;
    private JPanel bottomSpacer;
    

    /** Creates a new instance of GetRespProviderMainPanel */
    public GetRespProviderMainPanel() {
        // The layout is built first, and only then is the provider handed this panel through its
        // own setMasterStatusController.
        initComponents();
        provider.setMasterStatusController(this);
    }
    
    /**
     * Builds the whole nested layout in one pass. outerPanel holds contentPanel, whose NORTH is
     * the logo and instruction banner, CENTER is the titled configuration box holding the
     * provider, and SOUTH is the status line above a row of Cancel/Advanced and Back/Finish
     * buttons. All components are created first, then configured and attached.
     */
    private void initComponents() {
        this.outerPanel = new javax.swing.JPanel();
        this.contentPanel = new javax.swing.JPanel();
        this.headerPanel = new javax.swing.JPanel();
        this.bannerPanel = new javax.swing.JPanel();
        this.logoPanel = new javax.swing.JPanel();
        this.logoLabel = new javax.swing.JLabel();
        this.instructionPanel = new javax.swing.JPanel();
        this.instructionArea = new javax.swing.JTextArea();
        this.headerSpacer = new javax.swing.JPanel();
        this.configPanel = new javax.swing.JPanel();
        this.configInnerPanel = new javax.swing.JPanel();
        this.marginPanel = new javax.swing.JPanel();
        this.topSpacer = new javax.swing.JPanel();
        this.bottomSpacer = new javax.swing.JPanel();
        this.footerPanel = new javax.swing.JPanel();
        this.statusPanel = new javax.swing.JPanel();
        this.statusArea = new javax.swing.JTextArea();
        this.statusSeparator = new javax.swing.JPanel();
        this.buttonRow = new javax.swing.JPanel();
        this.cancelAdvancedPanel = new javax.swing.JPanel();
        this.cancelButton = new javax.swing.JButton();
        this.advancedButton = new javax.swing.JButton();
        this.navPanel = new javax.swing.JPanel();
        this.backButton = new javax.swing.JButton();
        this.finishButton = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        // Sets the background to its own current value so it is fixed explicitly. Every child
        // below copies this same value, so the whole page shares one colour.
        setBackground(getBackground());
        this.outerPanel.setLayout(new java.awt.BorderLayout());

        this.outerPanel.setBackground(getBackground());
        // A 15-pixel inset on each side plus contentPanel's 320-pixel height adds up to exactly
        // the 350-pixel height set here (15 + 320 + 15).
        this.outerPanel.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(15, 15, 15, 15)));
        this.outerPanel.setMinimumSize(new java.awt.Dimension(450, 350));
        this.outerPanel.setPreferredSize(new java.awt.Dimension(450, 350));
        this.contentPanel.setLayout(new java.awt.BorderLayout());

        this.contentPanel.setBackground(getBackground());
        this.contentPanel.setMinimumSize(new java.awt.Dimension(450, 320));
        this.contentPanel.setPreferredSize(new java.awt.Dimension(450, 320));
        this.headerPanel.setLayout(new java.awt.BorderLayout());

        this.headerPanel.setBackground(getBackground());
        this.bannerPanel.setLayout(new java.awt.BorderLayout(10, 10));

        this.bannerPanel.setBackground(getBackground());
        // BoxLayout axis 0 is X_AXIS. The fixed 165x62 size keeps the logo box from stretching
        // inside the banner's WEST slot.
        this.logoPanel.setLayout(new javax.swing.BoxLayout(this.logoPanel, 0));

        this.logoPanel.setBackground(new java.awt.Color(255, 255, 255));
        this.logoPanel.setBorder(new javax.swing.border.EtchedBorder());
        this.logoPanel.setMaximumSize(new java.awt.Dimension(165, 62));
        this.logoPanel.setMinimumSize(new java.awt.Dimension(165, 62));
        this.logoPanel.setPreferredSize(new java.awt.Dimension(165, 62));
        // Hovering over the logo box shows a notice in the status line, and leaving it clears the
        // line again.
        this.logoPanel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                GetRespProviderMainPanel.this.onBannerEntered(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                GetRespProviderMainPanel.this.onBannerExited(evt);
            }
        });

        this.logoLabel.setBackground(new java.awt.Color(255, 255, 255));
        // Alignment 0 is SwingConstants.CENTER, which centres the icon in the 160-pixel label
        // inside the 165-pixel logo box.
        this.logoLabel.setHorizontalAlignment(0);
        this.logoLabel.setMaximumSize(new java.awt.Dimension(160, 62));
        this.logoLabel.setMinimumSize(new java.awt.Dimension(160, 62));
        this.logoLabel.setPreferredSize(new java.awt.Dimension(160, 62));
        // The path starts with a slash, so the image is looked up from the classpath root and must
        // be packaged under /images.
        this.logoLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/getresp.jpg")));
        this.logoLabel.setIconTextGap(0);
        this.logoPanel.add(this.logoLabel);

        this.bannerPanel.add(this.logoPanel, java.awt.BorderLayout.WEST);

        this.instructionPanel.setLayout(new java.awt.BorderLayout());

        // A compound border with a null inner part draws only the etched outline.
        this.instructionPanel.setBorder(new javax.swing.border.CompoundBorder(new javax.swing.border.EtchedBorder(), null));
        // A read-only, word-wrapping text area serves as a multi-line label, and copying the page
        // background makes it blend in.
        this.instructionArea.setBackground(getBackground());
        this.instructionArea.setEditable(false);
        this.instructionArea.setLineWrap(true);
        this.instructionArea.setText("Specify your GetResponse Autoresponder list name, and click the \"Finish\" button.");
        this.instructionArea.setWrapStyleWord(true);
        this.instructionArea.setMargin(new java.awt.Insets(7, 10, 7, 10));
        this.instructionPanel.add(this.instructionArea, java.awt.BorderLayout.CENTER);

        this.bannerPanel.add(this.instructionPanel, java.awt.BorderLayout.CENTER);

        this.headerPanel.add(this.bannerPanel, java.awt.BorderLayout.CENTER);

        this.headerSpacer.setLayout(new java.awt.BorderLayout());

        this.headerSpacer.setBackground(getBackground());
        // A 3-pixel-tall strip under the banner separates it from the configuration box.
        this.headerSpacer.setMinimumSize(new java.awt.Dimension(0, 3));
        this.headerSpacer.setPreferredSize(new java.awt.Dimension(0, 3));
        this.headerPanel.add(this.headerSpacer, java.awt.BorderLayout.SOUTH);

        this.contentPanel.add(this.headerPanel, java.awt.BorderLayout.NORTH);

        // Axis 1 is Y_AXIS, which stacks the configuration contents vertically.
        this.configPanel.setLayout(new javax.swing.BoxLayout(this.configPanel, 1));

        this.configPanel.setBackground(getBackground());
        // The two zeros select the default title justification and position, and font style 1 is
        // bold.
        this.configPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(), "GetResponse Autoresponder Configuration", 0, 0, new java.awt.Font("Arial", 1, 12)));
        this.configInnerPanel.setLayout(new java.awt.BorderLayout());

        this.configInnerPanel.setBackground(getBackground());
        // Two stacked 50-pixel spacers in the EAST slot reserve about 100 pixels of height and a
        // 10-pixel strip on the right beside the provider.
        this.marginPanel.setLayout(new javax.swing.BoxLayout(this.marginPanel, 1));

        this.marginPanel.setBackground(getBackground());
        this.topSpacer.setBackground(getBackground());
        this.topSpacer.setMaximumSize(new java.awt.Dimension(32767, 50));
        this.topSpacer.setMinimumSize(new java.awt.Dimension(10, 50));
        this.topSpacer.setPreferredSize(new java.awt.Dimension(10, 50));
        this.marginPanel.add(this.topSpacer);

        this.bottomSpacer.setBackground(getBackground());
        this.bottomSpacer.setMaximumSize(new java.awt.Dimension(32767, 50));
        this.bottomSpacer.setMinimumSize(new java.awt.Dimension(10, 50));
        this.bottomSpacer.setPreferredSize(new java.awt.Dimension(10, 50));
        this.marginPanel.add(this.bottomSpacer);

        this.configInnerPanel.add(this.marginPanel, java.awt.BorderLayout.EAST);

        // The provider panel fills whatever space the margin column leaves in the configuration
        // box.
        this.configInnerPanel.add(provider, java.awt.BorderLayout.CENTER);

        this.configPanel.add(this.configInnerPanel);

        this.contentPanel.add(this.configPanel, java.awt.BorderLayout.CENTER);

        // The footer stacks the status line above the button row.
        this.footerPanel.setLayout(new javax.swing.BoxLayout(this.footerPanel, 1));

        this.footerPanel.setBackground(getBackground());
        this.statusPanel.setLayout(new java.awt.BorderLayout());

        this.statusPanel.setBackground(getBackground());
        this.statusArea.setBackground(getBackground());
        this.statusArea.setEditable(false);
        this.statusArea.setFont(new java.awt.Font("Dialog", 0, 10));
        this.statusArea.setMargin(new java.awt.Insets(5, 10, 0, 0));
        // The status area is pinned to 25 pixels high, so changing the hint text never resizes the
        // footer. Its unbounded maximum width lets it stretch across the page.
        this.statusArea.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 25));
        this.statusArea.setMinimumSize(new java.awt.Dimension(0, 25));
        this.statusArea.setPreferredSize(new java.awt.Dimension(0, 25));
        this.statusPanel.add(this.statusArea, java.awt.BorderLayout.NORTH);

        this.statusSeparator.setBackground(getBackground());
        // This 2-pixel etched strip draws a horizontal rule between the status line and the
        // buttons.
        this.statusSeparator.setBorder(new javax.swing.border.EtchedBorder());
        this.statusSeparator.setMaximumSize(new java.awt.Dimension(32767, 2));
        this.statusSeparator.setMinimumSize(new java.awt.Dimension(10, 2));
        this.statusSeparator.setPreferredSize(new java.awt.Dimension(10, 2));
        this.statusPanel.add(this.statusSeparator, java.awt.BorderLayout.SOUTH);

        this.footerPanel.add(this.statusPanel);

        // Axis 0 places the Cancel/Advanced group and the Back/Finish group side by side in one
        // row.
        this.buttonRow.setLayout(new javax.swing.BoxLayout(this.buttonRow, 0));

        this.buttonRow.setBackground(getBackground());
        this.cancelAdvancedPanel.setLayout(new java.awt.FlowLayout());

        this.cancelAdvancedPanel.setBackground(getBackground());
        this.cancelButton.setBackground(getBackground());
        this.cancelButton.setFont(new java.awt.Font("Dialog", 0, 12));
        // The four buttons get the mnemonics C, A, B and F as keyboard shortcuts.
        this.cancelButton.setMnemonic('C');
        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                GetRespProviderMainPanel.this.onCancelClick(evt);
            }
        });

        this.cancelButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                GetRespProviderMainPanel.this.onCancelEntered(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                GetRespProviderMainPanel.this.onCancelExited(evt);
            }
        });
        this.cancelAdvancedPanel.add(this.cancelButton);

        this.advancedButton.setBackground(getBackground());
        this.advancedButton.setFont(new java.awt.Font("Dialog", 0, 12));
        this.advancedButton.setMnemonic('A');
        this.advancedButton.setText("Advanced Designer");
        this.advancedButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                GetRespProviderMainPanel.this.onAdvancedClick(evt);
            }
        });

        this.advancedButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                GetRespProviderMainPanel.this.onAdvancedEntered(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                GetRespProviderMainPanel.this.onAdvancedExited(evt);
            }
        });
        this.cancelAdvancedPanel.add(this.advancedButton);

        this.buttonRow.add(this.cancelAdvancedPanel);

        this.navPanel.setLayout(new java.awt.FlowLayout());

        this.navPanel.setBackground(getBackground());
        this.backButton.setBackground(getBackground());
        this.backButton.setFont(new java.awt.Font("Dialog", 0, 12));
        this.backButton.setMnemonic('B');
        this.backButton.setText("< Back");
        this.backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                GetRespProviderMainPanel.this.goBack(evt);
            }
        });

        this.backButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                GetRespProviderMainPanel.this.onBackEntered(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                GetRespProviderMainPanel.this.onBackExited(evt);
            }
        });
        this.navPanel.add(this.backButton);

        this.finishButton.setBackground(getBackground());
        this.finishButton.setFont(new java.awt.Font("Dialog", 0, 12));
        this.finishButton.setMnemonic('F');
        this.finishButton.setText("Finish");
        // Finish starts enabled, and onFinishEntered chooses its hint from this flag.
        this.finishButton.setEnabled(true);
        this.finishButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                GetRespProviderMainPanel.this.finishConfiguration(evt);
            }
        });

        this.finishButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                GetRespProviderMainPanel.this.onFinishEntered(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                GetRespProviderMainPanel.this.onFinishExited(evt);
            }
        });
        this.navPanel.add(this.finishButton);

        this.buttonRow.add(this.navPanel);

        this.footerPanel.add(this.buttonRow);

        this.contentPanel.add(this.footerPanel, java.awt.BorderLayout.SOUTH);

        this.outerPanel.add(this.contentPanel, java.awt.BorderLayout.CENTER);

        // Adding the outer panel at NORTH keeps it at its preferred height instead of stretching
        // it to fill a taller parent.
        add(this.outerPanel, java.awt.BorderLayout.NORTH);

    }

    /**
     * Every mouse-exit handler clears the status line, so a hint shows only while the pointer is
     * over its component.
     */
    private void onFinishExited(java.awt.event.MouseEvent evt) {
        setStatusText("");
    }

    /**
     * The hint depends on whether Finish is enabled: a disabled button prompts for a list name, an
     * enabled one describes completing the setup.
     */
    private void onFinishEntered(java.awt.event.MouseEvent evt) {
        if (!finishButton.isEnabled()) {
            setStatusText("Please specify an GetResponse Autoresponder list name first.");
        } 
        else {
            setStatusText("Click to complete your GetResponse Autoresponder configuration.");
        }
    }

    private void onBackExited(java.awt.event.MouseEvent evt) {
        setStatusText("");
    }

    private void onBackEntered(java.awt.event.MouseEvent evt) {
        setStatusText("Click to go back to the previous step.");
    }

    private void onAdvancedExited(java.awt.event.MouseEvent evt) {
        setStatusText("");
    }

    private void onAdvancedEntered(java.awt.event.MouseEvent evt) {        
        // When Advanced is disabled nothing is written, so whatever text the status line already
        // holds stays in place.
        if (advancedButton.isEnabled()) {
            setStatusText("Switch to EvaluateAnywhere's Advanced Designer.");
        }
    }

    private void onBannerExited(java.awt.event.MouseEvent evt) {
        setStatusText("");
    }

    private void onBannerEntered(java.awt.event.MouseEvent evt) {
        setStatusText("GetResponse is a trademark of Simon Grabowski's Profit Studio.");
    }

    private void onCancelExited(java.awt.event.MouseEvent evt) {
        setStatusText("");
    }

    private void onCancelEntered(java.awt.event.MouseEvent evt) {
        setStatusText("Cancel");
    }

    /**
     * Reads the provider's data before telling the wizard to finish, so getDataUpdate always runs
     * first. If it throws, the wizard is not told to finish. Any exception from either call,
     * including one from a wizardPanel that was never set, is printed rather than shown to the
     * user.
     */
    private void finishConfiguration(java.awt.event.ActionEvent evt) {
        try {
			provider.getDataUpdate();
			wizardPanel.setFinishConfigurationAction();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Asks the wizard to show its previous step. If no wizardPanel has been set, the click does
     * nothing.
     */
    private void goBack(java.awt.event.ActionEvent evt) {
        try {
            if (wizardPanel != null) {
                wizardPanel.setBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the switch to the advanced designer to the wizard, which hands it on to its
     * OptinWizard.
     */
    private void onAdvancedClick(java.awt.event.ActionEvent evt) {
        wizardPanel.setLaunchAdvancedDesigner();
    }

    private void onCancelClick(java.awt.event.ActionEvent evt) {
        try {
			wizardPanel.setLaunchAdvancedDesigner();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    //-----------------------------------------------------------------------------------------
    //  Sets the wizard panel that receives this panel's navigation actions
    //-----------------------------------------------------------------------------------------
    public void setMasterStatusController(Object controller) {
        // The cast throws ClassCastException if the argument is not an OptinWizardMainPanel.
        wizardPanel = (OptinWizardMainPanel) controller;
    }


    //-------------------------------------------------------------------------------------------
    //  This method will set the status text
    //-------------------------------------------------------------------------------------------
    protected void setStatusText(String string) {
        // Replaces the whole status line; an empty string blanks it.
        statusArea.setText(string);
    }
}
