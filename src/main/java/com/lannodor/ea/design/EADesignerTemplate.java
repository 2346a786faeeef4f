/*
 * Builds a fixed-size Swing window with a sidebar of eight clickable section labels and a content
 * area that holds one section panel at a time. initComponents assembles the nested panels and
 * wires every label's mouse listener to small per-section handlers. Those handlers delegate to
 * shared methods: pressLabel, releaseLabel, highlightLabel and unhighlightLabel give feedback
 * during the press and hover, and on a click selectMenuLabel marks the label while showPanel swaps
 * a fresh panel into contentArea. The shared methods coordinate through the fields selectedLabel,
 * pressedLabel, hoveredLabel and selectionPressed. The constructor must call initComponents before
 * its first showPanel, because contentArea only exists once initComponents has run.
 */
package com.lannodor.ea.design;

import com.lannodor.ea.design.autoupdate.EADesignerAutoUpdatePanel;
import com.lannodor.ea.design.build.EADesignerBuildPanel;
import com.lannodor.ea.design.evaluation.EADesignerEvaluationPanel;
import com.lannodor.ea.design.messaging.EADesignerMessagingPanel;
import com.lannodor.ea.design.optin.EADesignerOptinPanel;
import com.lannodor.ea.design.payments.EADesignerPaymentsPanel;
import com.lannodor.ea.design.project.EADesignerProjectPanel;
import com.lannodor.ea.design.registration.EADesignerRegistrationPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Main designer window with a navigation sidebar and a content area
 * that shows the panel of the selected section.
 */
public class EADesignerTemplate extends JFrame {

    // Create colors
    private Color primaryColor   = new Color(39, 63, 109);
    /**
     * Background and press colour for the selected label. When the selected label is pressed,
     * pressLabel also uses it for that label's text, so the text takes the same colour as its
     * background.
     */
    private Color secondaryColor = new Color(100, 120, 170);
    /**
     * Restores a label's text colour after pressLabel has dimmed it. It matches the RGB that
     * initComponents gives every sidebar label as its foreground.
     */
    private Color whiteColor     = new Color(255, 255, 255);

    // Create labels and booleans
    private JLabel selectedLabel  = new JLabel();
    /**
     * Set by pressLabel to the most recently pressed label, and never cleared. releaseLabel and
     * unhighlightLabel read it, so both rely on at least one earlier press.
     */
    private JLabel pressedLabel   = null;
    /**
     * Set by highlightLabel whenever the pointer enters a label and not reset on exit, so it holds
     * the last label entered. releaseLabel compares it with pressedLabel.
     */
    private JLabel hoveredLabel   = null;
    /**
     * True only from a press on the currently selected label until the next release.
     * highlightLabel reads it to decide which foreground the selected label gets as the pointer
     * moves between labels.
     */
    private boolean selectionPressed = false;

    // Create icons
    private Icon arrowIcon         = new ImageIcon(getClass().getResource("/images/arrow.gif"));
    /**
     * Shown by the selected label. selectMenuLabel swaps it in, and swaps arrowIcon back onto the
     * previously selected label.
     */
    private Icon arrowSelectedIcon = new ImageIcon(getClass().getResource("/images/arrow_selected.gif"));
    /**
     * Shown by a non-selected label while the pointer is over it. unhighlightLabel puts arrowIcon
     * back.
     */
    private Icon arrowMouseoverIcon = new ImageIcon(getClass().getResource("/images/arrow_mouseover.gif"));


    // Menu labels
    private JLabel autoUpdateLabel;
    /**
     * Navigation labels. Each one acts as a button through its own MouseAdapter created in
     * initComponents.
     */
    private JLabel buildLabel;
    /**
     * Vertical stack of the eight navigation labels, placed at the top of navContainerPanel.
     */
    private JPanel navPanel;
    private JPanel helpPanel;
    /**
     * Empty dark panel that fills the space between the navigation list and the help button.
     */
    private JPanel helpContentPanel;
    private JLabel optinLabel;
    private JLabel evaluationLabel;
    private JButton helpButton;
    private JPanel helpButtonPanel;
    private JPanel helpCenterPanel;
    private JLabel messagingLabel;
    /**
     * Fixed-width left sidebar, sitting in the WEST region of mainPanel.
     */
    private JPanel westPanel;
    private JPanel navContainerPanel;
    private JPanel westHeaderPanel;
    private JLabel paymentsLabel;
    private JLabel projectLabel;
    private JLabel registrationLabel;
    private JPanel sidebarSpacerPanel;


    // Content area
    private JPanel contentArea;
    /**
     * Default-coloured panel in the CENTER of sidebarTopPanel, the 5-pixel strip under the
     * header's right part.
     */
    private JPanel sidebarCenterPanel;
    private JMenuItem aboutMenuItem;
    private JMenuBar menuBar;
    private JMenuItem exitMenuItem;
    private JMenu fileMenu;
    private JPanel sidebarTopPanel;
    private JPanel topRightPanel;
    private JPanel topRightInnerPanel;
    private JPanel headerRowPanel;
    private JPanel headerSpacerPanel;
    private JPanel logoColumnPanel;
    private JPanel logoPanel;
    private JPanel logoSpacerPanel;
    private JPanel logoHolderPanel;
    private JMenu helpMenu;
    private JPanel toolbarPanel;
    /**
     * Only added to topPanel, together with toolbarPanel.
     */
    private JSplitPane splitPane;
    private JPanel mainPanel;
    private JPanel rootPanel;
    private JPanel leftColumnPanel;
    /**
     * Shows the header logo image inside logoHolderPanel.
     */
    private JLabel logoLabel;
    private JPanel topPanel;

    // Create current panel
    private JPanel currentPanel   = new JPanel();

    /**
     * Constructor
     */
    public EADesignerTemplate() {

        // Initialize components
        initComponents();

        // Show default project
        showPanel(new EADesignerProjectPanel());

        // Set size
        setSize(900, 650);

        // Set window non-resizable
        setResizable(false);

        // Center application
        java.awt.Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        // The size read here is the 900x650 just set by setSize, not what pack() chose. On a
        // 1920x1080 screen, for example, the location becomes ((1920-900)/2, (1080-650)/2) = (510,
        // 215).
        int w = getSize().width;
        int h = getSize().height;
        // Integer division rounds each offset down. A screen smaller than the window gives
        // negative coordinates.
        setLocation((dim.width - w) / 2, (dim.height - h) / 2);
    }

    /**
     * Initialize all components
     */
    private void initComponents() {


        // Create new panel
        topPanel = new JPanel();

        // Create toolbar panel
        toolbarPanel = new JPanel();

        // Create split panel
        splitPane = new JSplitPane();

        // Create root panel
        rootPanel = new JPanel();

        // Create new panel
        headerRowPanel = new JPanel();

        // Create new panel
        logoColumnPanel = new JPanel();

        // Create new panel
        logoPanel = new JPanel();

        // Create new panel
        headerSpacerPanel = new JPanel();

        // Create new panel
        topRightPanel = new JPanel();

        // Create new panel
        topRightInnerPanel = new JPanel();

        // Create new panel
        sidebarTopPanel = new JPanel();

        // Create sidebar spacer panel
        sidebarSpacerPanel = new JPanel();

        // Create sidebar center panel
        sidebarCenterPanel = new JPanel();

        // Create new panel
        leftColumnPanel = new JPanel();

        // Create new panel
        logoHolderPanel = new JPanel();

        // Create new label
        logoLabel = new JLabel();

        // Create new panel
        logoSpacerPanel = new JPanel();

        // Create main panel
        mainPanel = new JPanel();

        // Create left (west) panel
        westPanel = new JPanel();

        // Create navigation container panel
        navContainerPanel = new JPanel();

        // Create navigation panel
        navPanel = new JPanel();

        // Create project label
        projectLabel = new JLabel();

        // Create evaluation label
        evaluationLabel = new JLabel();

        // Create optin label
        optinLabel = new JLabel();

        // Create registration label
        registrationLabel = new JLabel();

        // Create payments label
        paymentsLabel = new JLabel();

        // Create auto update label
        autoUpdateLabel = new JLabel();

        // Create messaging label
        messagingLabel = new JLabel();

        // Create build label
        buildLabel = new JLabel();

        // Create help panel
        helpPanel = new JPanel();

        // Create help button panel
        helpButtonPanel = new JPanel();

        // Create help button
        helpButton = new JButton();

        // Create help center panel
        helpCenterPanel = new JPanel();

        // Create help content panel
        helpContentPanel = new JPanel();

        // Create west header panel
        westHeaderPanel = new JPanel();

        // Create content area
        contentArea = new JPanel();

        // Create menu bar
        menuBar = new JMenuBar();

        // Create file menu
        fileMenu = new JMenu();

        // Create exit menu item
        exitMenuItem = new JMenuItem();

        // Create help menu
        helpMenu = new JMenu();

        // Create about menu item
        aboutMenuItem = new JMenuItem();


        // Create new gridbag layout
        topPanel.setLayout(new GridBagLayout());

        // Set top panel size and add toolbar and split pane
        topPanel.setMinimumSize(new java.awt.Dimension(10, 40));
        // Minimum and preferred size are both 10x40, so this panel asks for a 40-pixel-high strip.
        topPanel.setPreferredSize(new java.awt.Dimension(10, 40));
        topPanel.add( toolbarPanel, new GridBagConstraints() );
        topPanel.add( splitPane, new GridBagConstraints() );

        // Add window listener
        addWindowListener(new java.awt.event.WindowAdapter() {

             /**
              * Invoked when the user attempts to close the window.
              */
             public void windowClosing(java.awt.event.WindowEvent evt) {

                 // Process window closing
                 onWindowClosing(evt);
             }
         });

        // Root layout: headerRowPanel goes in NORTH and mainPanel in CENTER. Later, rootPanel
        // itself fills the centre of the frame's content pane.
        rootPanel.setLayout(new BorderLayout());

        // Horizontal header row with a fixed height of 25. Its children are added left to right:
        // logoColumnPanel (120 wide), the stretchable topRightPanel, and leftColumnPanel (213
        // wide). leftColumnPanel is added last, so it ends up at the right edge despite its name.
        headerRowPanel.setLayout(new BoxLayout(headerRowPanel, BoxLayout.X_AXIS));
        headerRowPanel.setMaximumSize(
            new java.awt.Dimension(65747, 25));
        headerRowPanel.setMinimumSize(new java.awt.Dimension(10, 25));
        headerRowPanel.setPreferredSize(new java.awt.Dimension(10, 25));
        // Vertical stack of a 20-high coloured strip over a 5-high spacer, which adds up to the
        // row's height of 25.
        logoColumnPanel.setLayout(new BoxLayout(logoColumnPanel, BoxLayout.Y_AXIS));
        logoColumnPanel.setMaximumSize(new java.awt.Dimension(120, 25));
        logoColumnPanel.setMinimumSize(new java.awt.Dimension(120, 25));
        logoColumnPanel.setPreferredSize(new java.awt.Dimension(120, 25));
        // Same RGB as primaryColor, but a separate Color instance, so changing primaryColor does
        // not recolour this panel or the other panels given this value.
        logoPanel.setBackground(new java.awt.Color(39, 63, 109));
        logoPanel.setMaximumSize(new java.awt.Dimension(120, 20));

        logoColumnPanel.add(logoPanel);

        headerSpacerPanel.setMaximumSize(new java.awt.Dimension(120, 5));
        headerSpacerPanel.setMinimumSize(new java.awt.Dimension(120, 5));
        headerSpacerPanel.setPreferredSize(new java.awt.Dimension(120, 5));
        logoColumnPanel.add(headerSpacerPanel);

        headerRowPanel.add(logoColumnPanel);

        // This middle header cell can stretch up to width 32767. It stacks the coloured
        // topRightInnerPanel over the 5-pixel sidebarTopPanel.
        topRightPanel.setLayout(new BoxLayout(topRightPanel, BoxLayout.Y_AXIS));
        topRightPanel.setMaximumSize(
            new java.awt.Dimension(32767, 25));
        topRightPanel.setMinimumSize(new java.awt.Dimension(10, 25));
        topRightPanel.setPreferredSize(new java.awt.Dimension(10, 25));
        topRightInnerPanel.setBackground(new java.awt.Color(39, 63, 109));

        topRightPanel.add(topRightInnerPanel);

        // Thin 5-pixel strip split into a WEST spacer and a CENTER panel. Both keep the default
        // panel background.
        sidebarTopPanel.setLayout(new BorderLayout());
        sidebarTopPanel.setMaximumSize(
            new java.awt.Dimension(32767, 5));
        sidebarTopPanel.setMinimumSize(new java.awt.Dimension(10, 5));
        sidebarTopPanel.setPreferredSize(new java.awt.Dimension(10, 5));

        sidebarTopPanel.add(sidebarSpacerPanel, BorderLayout.WEST);
        sidebarTopPanel.add(sidebarCenterPanel, BorderLayout.CENTER);
        topRightPanel.add(sidebarTopPanel);

        headerRowPanel.add(topRightPanel);

        // Vertical stack of the 213x20 logo holder and a 213x5 spacer, 25 pixels in total to match
        // the header row.
        leftColumnPanel.setLayout(new BoxLayout(leftColumnPanel, BoxLayout.Y_AXIS));
        logoHolderPanel.setLayout(new BorderLayout());
        logoHolderPanel.setBackground(new java.awt.Color(51, 51, 51));
        logoHolderPanel.setMaximumSize(new java.awt.Dimension(213, 20));
        logoHolderPanel.setMinimumSize(new java.awt.Dimension(213, 20));
        logoHolderPanel.setPreferredSize(new java.awt.Dimension(213, 20));
        // The leading slash makes Class.getResource resolve the image from the classpath root
        // instead of this class's package.
        logoLabel.setIcon(new ImageIcon(getClass().getResource("/images/headrttoplogo.jpg")));
        logoHolderPanel.add(logoLabel, BorderLayout.CENTER);

        leftColumnPanel.add(logoHolderPanel);

        logoSpacerPanel.setMaximumSize(new java.awt.Dimension(213, 5));
        logoSpacerPanel.setMinimumSize(new java.awt.Dimension(213, 5));
        logoSpacerPanel.setPreferredSize(new java.awt.Dimension(213, 5));
        leftColumnPanel.add(logoSpacerPanel);

        headerRowPanel.add(leftColumnPanel);

        // The whole header row occupies the NORTH region, above the sidebar and content area.
        rootPanel.add(headerRowPanel, BorderLayout.NORTH);

        // Splits the body into the sidebar (WEST) and the section content area (CENTER).
        mainPanel.setLayout(new BorderLayout());
        mainPanel.setBackground(new java.awt.Color(39, 63, 109));
        mainPanel.setForeground(new java.awt.Color(255, 255, 255));
        // BorderLayout keeps a WEST child at its preferred width, so the sidebar stays 130 pixels
        // wide. The height of 10 given here is stretched to fill the body.
        westPanel.setLayout(new BorderLayout());
        westPanel.setBackground(new java.awt.Color(39, 63, 109));
        westPanel.setForeground(new java.awt.Color(255, 255, 255));
        westPanel.setMaximumSize(new java.awt.Dimension(130, 10));
        westPanel.setMinimumSize(new java.awt.Dimension(130, 10));
        westPanel.setPreferredSize(new java.awt.Dimension(130, 10));
        // Navigation labels go in NORTH and the help area in CENTER. Because westPanel places this
        // panel in its CENTER, the 120x100 size hints here do not limit its final size.
        navContainerPanel.setLayout(new BorderLayout());
        navContainerPanel.setBackground(new java.awt.Color(39, 63, 109));
        navContainerPanel.setForeground(new java.awt.Color(255, 255, 255));
        navContainerPanel.setMaximumSize(new java.awt.Dimension(120, 100));
        navContainerPanel.setMinimumSize(new java.awt.Dimension(120, 100));
        navContainerPanel.setPreferredSize(new java.awt.Dimension(120, 100));
        // Vertical stack of labels. Its preferred height of 200 equals eight labels of 25 pixels
        // each.
        navPanel.setLayout(new BoxLayout(navPanel, BoxLayout.Y_AXIS));
        navPanel.setBackground(new java.awt.Color(39, 63, 109));
        navPanel.setForeground(new java.awt.Color(255, 255, 255));
        navPanel.setMaximumSize(new java.awt.Dimension(120, 200));
        navPanel.setMinimumSize(new java.awt.Dimension(120, 200));
        navPanel.setPreferredSize(new java.awt.Dimension(120, 200));
        // The background is only painted because setOpaque(true) is called below. JLabel is
        // non-opaque by default, so without it the colour changes from selectMenuLabel and
        // pressLabel would not show.
        projectLabel.setBackground(new java.awt.Color(39, 63, 109));
        // Font style 1 is Font.BOLD, so the label text is bold 12-point Arial.
        projectLabel.setFont(new java.awt.Font("Arial", 1, 12));
        projectLabel.setForeground(new java.awt.Color(255, 255, 255));
        // Starts with the plain arrow, loaded as a separate ImageIcon from the same resource as
        // the arrowIcon field. selectMenuLabel and highlightLabel later replace it with the field
        // icons.
        projectLabel.setIcon(new ImageIcon(getClass().getResource("/images/arrow.gif")));
        projectLabel.setText("Project");
        projectLabel.setIconTextGap(5);
        projectLabel.setMaximumSize(new java.awt.Dimension(130, 25));
        projectLabel.setMinimumSize(new java.awt.Dimension(130, 25));
        projectLabel.setPreferredSize(new java.awt.Dimension(130, 25));
        projectLabel.setOpaque(true);
        // Forwards all five mouse events to the label's handlers. Swing delivers press and release
        // before clicked, and clicked only follows when the pointer did not move between press and
        // release.
        projectLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                onProjectClicked(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                onProjectEntered(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                onProjectExited(evt);
            }

            public void mousePressed(java.awt.event.MouseEvent evt) {
                onProjectPressed(evt);
            }

            public void mouseReleased(java.awt.event.MouseEvent evt) {
                onProjectReleased(evt);
            }
        });

        // Insertion order into navPanel fixes the top-to-bottom order of the sections, with
        // Project first.
        navPanel.add(projectLabel);

        // Same styling and listener pattern as projectLabel. Its click handler selects this label
        // and shows an EADesignerEvaluationPanel.
        evaluationLabel.setBackground(new java.awt.Color(39, 63, 109));
        evaluationLabel.setFont(new java.awt.Font("Arial", 1, 12));
        evaluationLabel.setForeground(new java.awt.Color(255, 255, 255));
        evaluationLabel.setIcon(new ImageIcon(getClass().getResource("/images/arrow.gif")));
        evaluationLabel.setText("Evaluation");
        evaluationLabel.setAlignmentY(5.0F);
        evaluationLabel.setIconTextGap(5);
        evaluationLabel.setMaximumSize(new java.awt.Dimension(130, 25));
        evaluationLabel.setMinimumSize(new java.awt.Dimension(130, 25));
        evaluationLabel.setPreferredSize(new java.awt.Dimension(130, 25));
        evaluationLabel.setOpaque(true);
        evaluationLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                onEvaluationPressed(evt);
            }

            public void mouseReleased(java.awt.event.MouseEvent evt) {
                onEvaluationReleased(evt);
            }

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                onEvaluationClicked(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                onEvaluationExited(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                onEvaluationEntered(evt);
            }
        });

        navPanel.add(evaluationLabel);

        // Same pattern again, and its click shows an EADesignerOptinPanel.
        optinLabel.setBackground(new java.awt.Color(39, 63, 109));
        optinLabel.setFont(new java.awt.Font("Arial", 1, 12));
        optinLabel.setForeground(new java.awt.Color(255, 255, 255));
        optinLabel.setIcon(new ImageIcon(getClass().getResource("/images/arrow.gif")));
        optinLabel.setText("E-mail Optin");
        optinLabel.setIconTextGap(5);
        optinLabel.setMaximumSize(new java.awt.Dimension(130, 25));
        optinLabel.setMinimumSize(new java.awt.Dimension(130, 25));
        optinLabel.setPreferredSize(new java.awt.Dimension(130, 25));
        optinLabel.setOpaque(true);
        optinLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                onOptinPressed(evt);
            }

            public void mouseReleased(java.awt.event.MouseEvent evt) {
                onOptinReleased(evt);
            }

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                onOptinClicked(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                onOptinExited(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                onOptinEntered(evt);
            }
        });


        navPanel.add(optinLabel);

        // Same pattern; its click shows an EADesignerRegistrationPanel.
        registrationLabel.setBackground(new java.awt.Color(39, 63, 109));
        registrationLabel.setFont(new java.awt.Font("Arial", 1, 12));
        registrationLabel.setForeground(new java.awt.Color(255, 255, 255));
        registrationLabel.setIcon(new ImageIcon(getClass().getResource("/images/arrow.gif")));
        registrationLabel.setText("Registration");
        registrationLabel.setIconTextGap(5);
        registrationLabel.setMaximumSize(new java.awt.Dimension(130, 25));
        registrationLabel.setMinimumSize(new java.awt.Dimension(130, 25));
        registrationLabel.setPreferredSize(new java.awt.Dimension(130, 25));
        registrationLabel.setOpaque(true);
        registrationLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                onRegistrationPressed(evt);
            }

            public void mouseReleased(java.awt.event.MouseEvent evt) {
                onRegistrationReleased(evt);
            }

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                onRegistrationClicked(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                onRegistrationExited(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                onRegistrationEntered(evt);
            }
        });


        navPanel.add(registrationLabel);

        // Same pattern; its click shows an EADesignerPaymentsPanel.
        paymentsLabel.setBackground(new java.awt.Color(39, 63, 109));
        paymentsLabel.setFont(new java.awt.Font("Arial", 1, 12));
        paymentsLabel.setForeground(new java.awt.Color(255, 255, 255));
        paymentsLabel.setIcon(new ImageIcon(getClass().getResource("/images/arrow.gif")));
        paymentsLabel.setText("Payments");
        paymentsLabel.setIconTextGap(5);
        paymentsLabel.setMaximumSize(new java.awt.Dimension(130, 25));
        paymentsLabel.setMinimumSize(new java.awt.Dimension(130, 25));
        paymentsLabel.setPreferredSize(new java.awt.Dimension(130, 25));
        paymentsLabel.setOpaque(true);
        paymentsLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                onPaymentsPressed(evt);
            }

            public void mouseReleased(java.awt.event.MouseEvent evt) {
                onPaymentsReleased(evt);
            }

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                onPaymentsClicked(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                onPaymentsExited(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                onPaymentsEntered(evt);
            }
        });

        navPanel.add(paymentsLabel);

        // Same pattern; its click shows an EADesignerAutoUpdatePanel.
        autoUpdateLabel.setBackground(new java.awt.Color(39, 63, 109));
        autoUpdateLabel.setFont(new java.awt.Font("Arial", 1, 12));
        autoUpdateLabel.setForeground(new java.awt.Color(255, 255, 255));
        autoUpdateLabel.setIcon(new ImageIcon(getClass().getResource("/images/arrow.gif")));
        autoUpdateLabel.setText("Automatic Update");
        autoUpdateLabel.setIconTextGap(5);
        autoUpdateLabel.setMaximumSize(new java.awt.Dimension(130, 25));
        autoUpdateLabel.setMinimumSize(new java.awt.Dimension(130, 25));
        autoUpdateLabel.setPreferredSize(new java.awt.Dimension(130, 25));
        autoUpdateLabel.setOpaque(true);
        autoUpdateLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                onAutoUpdatePressed(evt);
            }

            public void mouseReleased(java.awt.event.MouseEvent evt) {
                onAutoUpdateReleased(evt);
            }

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                onAutoUpdateClicked(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                onAutoUpdateExited(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                onAutoUpdateEntered(evt);
            }
        });


        navPanel.add(autoUpdateLabel);

        // Same pattern; its click shows an EADesignerMessagingPanel.
        messagingLabel.setBackground(new java.awt.Color(39, 63, 109));
        messagingLabel.setFont(new java.awt.Font("Arial", 1, 12));
        messagingLabel.setForeground(new java.awt.Color(255, 255, 255));
        messagingLabel.setIcon(new ImageIcon(getClass().getResource("/images/arrow.gif")));
        messagingLabel.setText("Messaging");
        messagingLabel.setIconTextGap(5);
        messagingLabel.setMaximumSize(new java.awt.Dimension(130, 25));
        messagingLabel.setMinimumSize(new java.awt.Dimension(130, 25));
        messagingLabel.setPreferredSize(new java.awt.Dimension(130, 25));
        messagingLabel.setOpaque(true);
        messagingLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                onMessagingPressed(evt);
            }

            public void mouseReleased(java.awt.event.MouseEvent evt) {
                onMessagingReleased(evt);
            }

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                onMessagingClicked(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                onMessagingExited(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                onMessagingEntered(evt);
            }
        });


        navPanel.add(messagingLabel);

        // Same pattern; this is the last label added, so it sits at the bottom of the list, and
        // its click shows an EADesignerBuildPanel.
        buildLabel.setBackground(new java.awt.Color(39, 63, 109));
        buildLabel.setFont(new java.awt.Font("Arial", 1, 12));
        buildLabel.setForeground(new java.awt.Color(255, 255, 255));
        buildLabel.setIcon(new ImageIcon(getClass().getResource("/images/arrow.gif")));
        buildLabel.setText("Build");
        buildLabel.setIconTextGap(5);
        buildLabel.setMaximumSize(new java.awt.Dimension(130, 25));
        buildLabel.setMinimumSize(new java.awt.Dimension(130, 25));
        buildLabel.setPreferredSize(new java.awt.Dimension(130, 25));
        buildLabel.setOpaque(true);
        buildLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                onBuildPressed(evt);
            }

            public void mouseReleased(java.awt.event.MouseEvent evt) {
                onBuildReleased(evt);
            }

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                onBuildClicked(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                onBuildExited(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                onBuildEntered(evt);
            }
        });


        navPanel.add(buildLabel);

        // Placed in NORTH, the navigation list keeps its preferred height of 200 instead of
        // stretching.
        navContainerPanel.add(navPanel, BorderLayout.NORTH);

        helpPanel.setLayout(new BorderLayout());
        helpPanel.setBackground(new java.awt.Color(39, 63, 109));
        // Centred FlowLayout with a 5-pixel horizontal and an 18-pixel vertical gap, which leaves
        // 18 pixels above and below the button.
        helpButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 18));
        helpButtonPanel.setBackground(new java.awt.Color(39, 63, 109));
        helpButton.setText("Show Help");
        helpButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onShowHelp(evt);
            }
        });

        helpButtonPanel.add(helpButton);

        // In SOUTH, the button row stays at the bottom of the sidebar. The CENTER panel added next
        // absorbs the space above it.
        helpPanel.add(helpButtonPanel, BorderLayout.SOUTH);

        helpCenterPanel.setLayout(new BorderLayout());
        helpCenterPanel.setBackground(new java.awt.Color(39, 63, 109));
        helpContentPanel.setLayout(new BorderLayout());
        helpContentPanel.setBackground(new java.awt.Color(39, 63, 109));
        helpCenterPanel.add(helpContentPanel, BorderLayout.CENTER);

        helpPanel.add(helpCenterPanel, BorderLayout.CENTER);

        navContainerPanel.add(helpPanel, BorderLayout.CENTER);

        westPanel.add(navContainerPanel, BorderLayout.CENTER);

        // 20-pixel coloured strip above the navigation list, placed in the sidebar's NORTH region.
        westHeaderPanel.setBackground(new java.awt.Color(39, 63, 109));
        westHeaderPanel.setMaximumSize(new java.awt.Dimension(130, 20));
        westHeaderPanel.setMinimumSize(new java.awt.Dimension(130, 20));
        westHeaderPanel.setPreferredSize(new java.awt.Dimension(130, 20));
        westPanel.add(westHeaderPanel, BorderLayout.NORTH);

        mainPanel.add(westPanel, BorderLayout.WEST);

        // The content area uses BorderLayout, and showPanel adds panels without a constraint.
        // BorderLayout then places each one in CENTER, so the section panel fills the whole area.
        contentArea.setLayout(new BorderLayout());
        contentArea.setBackground(new java.awt.Color(100, 120, 170));
        mainPanel.add(contentArea, BorderLayout.CENTER);

        rootPanel.add(mainPanel, BorderLayout.CENTER);

        // JFrame's content pane uses BorderLayout by default, so rootPanel fills the whole window
        // below the menu bar.
        getContentPane().add(rootPanel, BorderLayout.CENTER);


        fileMenu.setText("File");
        // Font style 0 is Font.PLAIN, giving the menus regular 12-point Arial.
        fileMenu.setFont(new java.awt.Font("Arial", 0, 12));
        exitMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
        exitMenuItem.setText("Exit");
        exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onExitClicked(evt);
            }
        });

        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        helpMenu.setText("Help");
        helpMenu.setFont(new java.awt.Font("Arial", 0, 12));
        aboutMenuItem.setFont(new java.awt.Font("Arial", 0, 12));
        aboutMenuItem.setText("About");
        aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAboutClicked(evt);
            }
        });

        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        // Installing the menu bar before pack() lets pack account for its height.
        setJMenuBar(menuBar);

        // pack sizes the frame from the preferred sizes. The constructor then replaces this size
        // with a fixed 900x650.
        pack();
    }

    /**
     * Each label has five handlers of this form. Each handler only forwards the label it belongs
     * to, so the shared methods below never read the MouseEvent.
     */
    private void onBuildReleased(MouseEvent evt) {
        releaseLabel(buildLabel);
    }

    private void onBuildPressed(MouseEvent evt) {
        pressLabel(buildLabel);
    }

    private void onBuildExited(MouseEvent evt) {
        unhighlightLabel(buildLabel);
    }

    private void onBuildEntered(MouseEvent evt) {
        highlightLabel(buildLabel);
    }

    private void onBuildClicked(MouseEvent evt) {
        // Runs before showPanel, so the sidebar marks the label as selected even if building or
        // inserting the panel fails. showPanel catches that failure itself.
        selectMenuLabel(buildLabel);
        // A new panel instance is built on every click, including a click on the section already
        // shown. The old instance is removed by showPanel, so nothing this class keeps carries
        // over between visits.
        showPanel(new EADesignerBuildPanel());
    }

    private void onMessagingReleased(MouseEvent evt) {
        releaseLabel(messagingLabel);
    }

    private void onMessagingPressed(MouseEvent evt) {
        pressLabel(messagingLabel);
    }

    private void onMessagingExited(MouseEvent evt) {
        unhighlightLabel(messagingLabel);
    }

    private void onMessagingEntered(MouseEvent evt) {
        highlightLabel(messagingLabel);
    }

    private void onMessagingClicked(MouseEvent evt) {
        selectMenuLabel(messagingLabel);
        // Same click sequence as Build: mark the label, then replace the content with a new
        // messaging panel.
        showPanel(new EADesignerMessagingPanel());
    }

    private void onAutoUpdateReleased(MouseEvent evt) {
        releaseLabel(autoUpdateLabel);
    }

    private void onAutoUpdatePressed(MouseEvent evt) {
        pressLabel(autoUpdateLabel);
    }

    private void onAutoUpdateExited(MouseEvent evt) {
        unhighlightLabel(autoUpdateLabel);
    }

    private void onAutoUpdateEntered(MouseEvent evt) {
        highlightLabel(autoUpdateLabel);
    }

    private void onAutoUpdateClicked(MouseEvent evt) {
        selectMenuLabel(autoUpdateLabel);
        // Same click sequence, with a new auto-update panel.
        showPanel(new EADesignerAutoUpdatePanel());
    }

    private void onPaymentsReleased(MouseEvent evt) {
        releaseLabel(paymentsLabel);
    }

    private void onPaymentsPressed(MouseEvent evt) {
        pressLabel(paymentsLabel);
    }

    private void onPaymentsExited(MouseEvent evt) {
        unhighlightLabel(paymentsLabel);
    }

    private void onPaymentsEntered(MouseEvent evt) {
        highlightLabel(paymentsLabel);
    }

    private void onPaymentsClicked(MouseEvent evt) {
        selectMenuLabel(paymentsLabel);
        // Same click sequence, with a new payments panel.
        showPanel(new EADesignerPaymentsPanel());
    }

    private void onRegistrationReleased(MouseEvent evt) {
        releaseLabel(registrationLabel);
    }

    private void onRegistrationPressed(MouseEvent evt) {
        pressLabel(registrationLabel);
    }

    private void onRegistrationExited(MouseEvent evt) {
        unhighlightLabel(registrationLabel);
    }

    private void onRegistrationEntered(MouseEvent evt) {
        highlightLabel(registrationLabel);
    }

    private void onRegistrationClicked(MouseEvent evt) {
        selectMenuLabel(registrationLabel);
        // Same click sequence, with a new registration panel.
        showPanel(new EADesignerRegistrationPanel());
    }

    private void onOptinReleased(MouseEvent evt) {
        releaseLabel(optinLabel);
    }

    private void onOptinPressed(MouseEvent evt) {
        pressLabel(optinLabel);
    }

    private void onOptinExited(MouseEvent evt) {
        unhighlightLabel(optinLabel);
    }

    private void onOptinEntered(MouseEvent evt) {
        highlightLabel(optinLabel);
    }

    private void onOptinClicked(MouseEvent evt) {
        selectMenuLabel(optinLabel);
        // Same click sequence, with a new opt-in panel.
        showPanel(new EADesignerOptinPanel());
    }

    private void onEvaluationReleased(MouseEvent evt) {
        releaseLabel(evaluationLabel);
    }

    private void onEvaluationPressed(MouseEvent evt) {
        pressLabel(evaluationLabel);
    }

    private void onEvaluationExited(MouseEvent evt) {
        unhighlightLabel(evaluationLabel);
    }

    private void onEvaluationEntered(MouseEvent evt) {
        highlightLabel(evaluationLabel);
    }

    private void onEvaluationClicked(MouseEvent evt) {
        selectMenuLabel(evaluationLabel);
        // Same click sequence, with a new evaluation panel.
        showPanel(new EADesignerEvaluationPanel());
    }


    private void onShowHelp(ActionEvent evt) {
    }

    private void onProjectReleased(MouseEvent evt) {
        releaseLabel(projectLabel);
    }

    private void onProjectPressed(MouseEvent evt) {
        pressLabel(projectLabel);
    }

    private void onProjectExited(MouseEvent evt) {
        unhighlightLabel(projectLabel);
    }

    private void onProjectEntered(MouseEvent evt) {
        highlightLabel(projectLabel);
    }

    private void onProjectClicked(MouseEvent evt) {
        selectMenuLabel(projectLabel);
        // The constructor shows a Project panel without calling selectMenuLabel, so this click is
        // the first time Project is drawn as selected.
        showPanel(new EADesignerProjectPanel());
    }

    private void onAboutClicked(ActionEvent evt) {
        // The about dialog gets this frame as its first argument. show() is the older Window
        // method for making a window visible.
        new AboutBoxDialog(this, true).show();
    }

    private void onExitClicked(ActionEvent evt) {
        // The window is hidden first, then System.exit(0) ends the JVM with status 0 and no
        // further cleanup in this class.
        setVisible(false);
        System.exit(0);
    }

    private void onWindowClosing(java.awt.event.WindowEvent evt) {
        // Closing the window takes the same path as File > Exit: hide it, then end the process
        // with status 0.
        setVisible(false);
        System.exit(0);
    }

    /**
     * Highlight clicked label
     */
    private void selectMenuLabel(JLabel label) {

        // The previous label is reset first, then the new one is marked. Clicking the label that
        // is already selected therefore resets it and immediately re-marks it, with no visible
        // change. On the first call, selectedLabel is still the detached JLabel created with the
        // field, so the reset affects nothing on screen.
        try {

            // Set default colors for selected label
            selectedLabel.setBackground(primaryColor);
            // Puts the previously selected label back in the normal state: primary background and
            // plain arrow.
            selectedLabel.setIcon(arrowIcon);

            // Set label colors
            label.setBackground(secondaryColor);
            label.setIcon(arrowSelectedIcon);

            // Remember clicked label for future use
            selectedLabel = label;
        }
        catch (Exception e) {
            // Any exception is printed to standard output and swallowed, so the click leaves the
            // window running in whatever partial state was reached. The other shared methods below
            // handle errors the same way.
            System.out.println(e);
        }
    }

    /**
     * Highlight label under the mouse
     */
    private void highlightLabel(JLabel label) {
        try {

            // Recorded before any checks, so even entering the selected label updates hoveredLabel
            // for releaseLabel.
            hoveredLabel = label;

            // Highlight hovered label
            if (!label.equals(selectedLabel)) {
                // The selected label keeps its selected icon on hover. Only other labels switch to
                // the mouseover arrow.
                label.setIcon(arrowMouseoverIcon);

                // If mouse button is still pressed
                // set foreground color for selected label
                if (selectionPressed) {
                    // A press on the selected label is still held while the pointer is over
                    // another label, so the selected label's text goes back to white.
                    selectedLabel.setForeground(whiteColor);
                }
            } else {
                // Set foreground color for selected label
                if (selectionPressed) {
                    // The pointer is back on the pressed selected label with the button still
                    // held, so its text is dimmed again to match its background.
                    selectedLabel.setForeground(secondaryColor);
                }
            }
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Change label icons for unhighlighted labels
     */
    private void unhighlightLabel(JLabel label) {
        try {
            // A non-selected label leaving the pointer goes back to the plain arrow. The selected
            // label already shows the selected arrow, so it needs no icon change.
            if (!label.equals(selectedLabel)) {
                label.setIcon(arrowIcon);
            } else {
                // This acts on pressedLabel, the label of the latest press, not on the label
                // argument. It restores that label's text to white when the pointer leaves the
                // selected label.
                pressedLabel.setForeground(whiteColor);
            }
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Change label backgrounds for pressed labels
     */
    private void pressLabel(JLabel label) {

        try {

            // Recorded on every press, so releaseLabel can undo the feedback of exactly this label
            // even when the release happens over another label.
            pressedLabel = label;

            if (!label.equals(selectedLabel)) {
                // Press feedback for a non-selected label: it temporarily takes the selected
                // background. releaseLabel sets the primary background again.
                label.setBackground(secondaryColor);
            } else {
                // Marks a press on the selected label for highlightLabel. The text colour change
                // below makes the text match that label's background.
                selectionPressed = true;
                label.setForeground(secondaryColor);
            }
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Restore colors of the pressed label when the mouse button is released
     */
    private void releaseLabel(JLabel label) {
        try {

            // Cleared first, so highlightLabel stops dimming the selected label as soon as the
            // button comes up, whatever happens below.
            selectionPressed = false;

            // Both branches restore the state from before the press. Pressing and releasing on the
            // same label lets the click handler run afterwards. If the release happens over a
            // different label, no click follows, so the previous selection stays intact.
            if (!hoveredLabel.equals(pressedLabel)) {

                // Example: Project is selected and the user presses Build. Build turns secondary
                // on the press and back to primary here. If the click then fires, selectMenuLabel
                // turns Project primary and Build secondary with the selected arrow.
                if (!pressedLabel.equals(selectedLabel)) {
                    pressedLabel.setBackground(primaryColor);
                }

                if (pressedLabel.equals(selectedLabel)) {
                    // The selected label was dimmed by pressLabel. White text returns while the
                    // selected background stays.
                    pressedLabel.setForeground(whiteColor);
                }
            } else {
                // Pointer still over the pressed label: the press-time background comes off here
                // too, because mouseClicked may not follow. When it does, selectMenuLabel sets the
                // selected background again. The selected label's foreground, dimmed by
                // pressLabel, is restored as well.
                if (!pressedLabel.equals(selectedLabel)) {
                    // Without this, a non-selected label released without a click would keep the
                    // secondary background and look selected.
                    pressedLabel.setBackground(primaryColor);
                }

                if (pressedLabel.equals(selectedLabel)) {
                    pressedLabel.setForeground(whiteColor);
                }
            }
        }
        catch (Exception e) {
            // Any exception, for example from a field that no press has set yet, is printed and
            // the release is otherwise ignored.
            System.out.println(e);
        }
    }

    /**
     * Show panel
     */
    private void showPanel(JPanel panel) {
        // currentPanel starts as a placeholder JPanel that was never added. The first call
        // therefore removes nothing from contentArea and simply replaces the placeholder.
        try {

            // Hide current panel
            currentPanel.setVisible(false);

            // Remove hidden panel from the content area
            contentArea.remove(currentPanel);

            // Show new panel
            currentPanel = panel;
            // Added without a constraint, so the BorderLayout of contentArea puts the panel in
            // CENTER. The removal above keeps exactly one section panel in the area.
            contentArea.add(currentPanel);
            // The new panel is made visible explicitly after being added, after the previous panel
            // was hidden before removal.
            currentPanel.setVisible(true);

        } catch (Exception e) {
            // On failure the exception is printed. currentPanel may already point to the new panel
            // even if adding it did not finish.
            System.out.println(e);
        }
    }
}
