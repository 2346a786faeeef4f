/*
 * Builds a fixed-size, centred preview dialog showing a block of sample text in a read-only scroll
 * pane above one OK button, styled from string settings read through ProjectManager.get. The
 * constructor first resolves the button size and icons and picks either an ImageButton or a plain
 * JButton. It then calls initLayout, which creates every component and reads the text, font,
 * mnemonic, size, scrollbar and border settings. Only after that does it size, centre and colour
 * the dialog, because the colour setters touch components that exist only once initLayout has run.
 * Every close path in closeDialog hides and disposes the dialog, then switches the look and feel
 * to Metal.
 */
package com.lannodor.ea.design.common.preview.info;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.registration.preview.gui.swing.ImageButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

/**
 * A JDialog InformationScrollbarDialog.
 * <p>
 * Shows a preview of the information text in a scrollable dialog.
 * </p>
 */
public class InformationScrollbarDialog extends JDialog {
    /**
     * Size of the text area's share of the dialog; initLayout may replace these from the
     * "width,height" value of informationDialogSize before the constructor reads them in setSize.
     */
    private int contentWidth = 425;
	private int contentHeight = 160;

    /**
     * Stay null unless image buttons are enabled and the matching setting loads as a URL; the face
     * and click icons together decide which kind of OK button initLayout builds.
     */
    private ImageIcon buttonFaceIcon = null;
    private ImageIcon buttonClickIcon = null;
    private ImageIcon buttonFocusIcon = null;
	
	/**
	 * Hold -1 only until the constructor runs; they then get a parsed setting or the fallbacks 95
	 * and 24, and only the ImageButton uses them.
	 */
	private int buttonWidth = -1;
	private int buttonHeight = -1;

    /**
     * Final value comes from initLayout's argument, not from the btnBarImgButtonsEnabled check,
     * and it tells setButtonTextColor, setBackgroundColor and the layout code which of okButton or
     * okImageButton exists.
     */
    private boolean imageButtonsEnabled = false;

    /**
     * Defaults for the layered scroll pane border; each can be replaced by an "r,g,b" setting in
     * initLayout, and all are only drawn when registrationCustomBorderEnabled is "true".
     */
    private Color extBorderColor = new Color(162, 186, 202);
    private Color highlightBorderColor1 = new Color(38, 54, 69);
    private Color highlightBorderColor2 = new Color(100, 132, 154);
    private Color shadowBorderColor1 = new Color(162, 182, 202);
    private Color shadowBorderColor2 = new Color(215, 226, 233);

    /**
     * Shared between key events in the dispatcher from setKeyManager: a press with Alt, Meta or
     * Ctrl held sets it, and the next key release checks for the mnemonic and clears it.
     */
    private boolean modifierKeyDown = false;

	private JPanel northPanel;
	private JPanel westPanel;
	private JPanel eastPanel;

    private JPanel southPanel;
     
    private JTextArea textArea;
    private JScrollPane scrollPane;
    private JButton okButton;
    private ImageButton okImageButton;
    private JLabel rightFiller;
    private JLabel leftFiller;


    /**
     * Creates new InformationScrollbarDialog.
     */
    public InformationScrollbarDialog(Frame frame, boolean modal) {
        // Settings are read in a fixed order: button mode, size and icons, then layout, then
        // dialog size and placement, then colours that need the components built by initLayout.
        super(frame,modal);

        // Any value other than a case-insensitive "true", or a missing key, leaves image buttons
        // off, and then no icon is ever loaded.
        if(ProjectManager.get("btnBarImgButtonsEnabled")!=null) {
            if(ProjectManager.get("btnBarImgButtonsEnabled").equalsIgnoreCase("true")==true) {
                imageButtonsEnabled = true;
            }
            else {
                imageButtonsEnabled = false;
            }
        }
        else {
            imageButtonsEnabled = false;
        }

        // Missing, empty or non-numeric width falls back to 95; a value with spaces such as " 90"
        // also falls back, because the Integer constructor does not trim.
        if(ProjectManager.get("registrationImgButtonWidth")!=null) {
            if(ProjectManager.get("registrationImgButtonWidth").equalsIgnoreCase("")==false) {
                try {
                    buttonWidth = new Integer((String)ProjectManager.get("registrationImgButtonWidth")).intValue();
                }
                catch(Exception ex) {
                    buttonWidth = 95;
                }
            }
            else {
                buttonWidth = 95;
            }
        }
        else {
            buttonWidth = 95;
        }

        if(ProjectManager.get("registrationImgButtonHeight")!=null) {
            if(ProjectManager.get("registrationImgButtonHeight").equalsIgnoreCase("")==false) {
                try {
                    buttonHeight = new Integer((String)ProjectManager.get("registrationImgButtonHeight")).intValue();
                }
                catch(Exception ex) {
                    buttonHeight = 24;
                }
            }
            else {
                buttonHeight = 24;
            }
        }
        else {
            buttonHeight = 24;
        }

        // A face icon whose URL cannot be built turns image buttons off, while failures for the
        // click and focus icons are swallowed and leave those icons null.
        if(imageButtonsEnabled==true) {
            if(ProjectManager.get("registrationImgButtonFace")!=null) {
                if(ProjectManager.get("registrationImgButtonFace").equalsIgnoreCase("")==false) {
                    try {
                        buttonFaceIcon = new ImageIcon(new URL(ProjectManager.get("registrationImgButtonFace")));
                    }
                    catch(Exception ex) {
                        imageButtonsEnabled = false;
                    }
                }
                else {
                    imageButtonsEnabled = false;
                }
            }
            else {
                imageButtonsEnabled = false;
            }

            if(ProjectManager.get("registrationImgButtonFaceOnClick")!=null) {
                if(ProjectManager.get("registrationImgButtonFaceOnClick").equalsIgnoreCase("")==false) {
                    try {
                        buttonClickIcon = new ImageIcon(new URL(ProjectManager.get("registrationImgButtonFaceOnClick")));
                    }
                    catch(Exception ex) {
                    }
                }
            }

            if(ProjectManager.get("registrationButtonFaceInFocus")!=null) {
                if(ProjectManager.get("registrationButtonFaceInFocus").equalsIgnoreCase("")==false) {
                    try {
                        buttonFocusIcon = new ImageIcon(new URL(ProjectManager.get("registrationButtonFaceInFocus")));
                    }
                    catch(Exception ex) {
                    }
                }
            }
        }

        // Image mode needs both the face and the click icon; for example, with a valid face URL
        // but an empty registrationImgButtonFaceOnClick, initLayout(false) builds a plain JButton
        // even though btnBarImgButtonsEnabled was "true".
        if(buttonFaceIcon!=null) {
            if(buttonClickIcon!=null) {
                initLayout(true);  // --- images based (Scrollbar)
            }
            else {
                initLayout(false);  // --- Java based (Scrollbar)
            }
        }
        else {
            initLayout(false);  // --- Java based (Scrollbar)
        }

        // An empty informationTextTitle still sets an empty title; only a missing key keeps the
        // default.
        if(ProjectManager.get("informationTextTitle")!=null) {
            this.setTitle(ProjectManager.get("informationTextTitle"));
        }

        // The two delta helpers cancel the fixed 6 and 73, so width is contentWidth plus the left
        // and right insets, and height is contentHeight plus 48 plus the top and bottom insets.
        // For example, with insets 26, 3, 4, 3 and the defaults, the size is 431 by 238. This call
        // also overrides the size chosen by pack() in initLayout.
        this.setSize(contentWidth + 6 + horizontalInsetDelta(this.getInsets().left, this.getInsets().right),
                     contentHeight + 73 + verticalInsetDelta(this.getInsets().top, this.getInsets().bottom));

        // Centres on the primary screen using integer division; a 431-wide dialog on a 1920-wide
        // screen sits at x = 744.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int width = (int) getSize().getWidth();
        int Height = (int) getSize().getHeight();
        this.setLocation((screenSize.width - width) / 2, (screenSize.height - Height) / 2);
        
        // --- start the text at its first line
        textArea.setCaretPosition(0);

        // Colours are "r,g,b" strings split by splitCsv. Fewer than three parts, spaces,
        // non-numbers or values outside 0 to 255 throw out of the constructor, and parts after the
        // third are ignored. A missing key gives the text area the dialog background, while an
        // empty value leaves the text area's own default.
        if(ProjectManager.get("informationTextBackgroundColor")!=null) {
            if(ProjectManager.get("informationTextBackgroundColor").equalsIgnoreCase("")==false) {
                Object[] colorObj = splitCsv(ProjectManager.get("informationTextBackgroundColor"));
                textArea.setBackground(new Color((new Integer((String)colorObj[0])).intValue(),(new Integer((String)colorObj[1])).intValue(),(new Integer((String)colorObj[2])).intValue()));
            }
        }
        else {
            textArea.setBackground(this.getBackground());
        }

        if(ProjectManager.get("informationTextColor")!=null) {
            if(ProjectManager.get("informationTextColor").equalsIgnoreCase("")==false) {
                Object[] colorObj = splitCsv(ProjectManager.get("informationTextColor"));
                textArea.setForeground(new Color((new Integer((String)colorObj[0])).intValue(),(new Integer((String)colorObj[1])).intValue(),(new Integer((String)colorObj[2])).intValue()));
            }
        }

        if(ProjectManager.get("informationButtonTextColor")!=null) {
            if(ProjectManager.get("informationButtonTextColor").equalsIgnoreCase("")==false) {
                Object[] colorObj = splitCsv(ProjectManager.get("informationButtonTextColor"));
                setButtonTextColor(new Color((new Integer((String)colorObj[0])).intValue(),(new Integer((String)colorObj[1])).intValue(),(new Integer((String)colorObj[2])).intValue()));
            }
        }

        // setBackgroundColor does not touch the text area, so the text background stays under its
        // own setting. When neither background key exists, the text area is again matched to the
        // dialog background.
        if(ProjectManager.get("informationBackgroundColor")!=null) {
            if(ProjectManager.get("informationBackgroundColor").equalsIgnoreCase("")==false) {
                Object[] colorObj = splitCsv(ProjectManager.get("informationBackgroundColor"));
                setBackgroundColor(new Color((new Integer((String)colorObj[0])).intValue(),(new Integer((String)colorObj[1])).intValue(),(new Integer((String)colorObj[2])).intValue()));
            }
        }
        else if(ProjectManager.get("informationTextBackgroundColor")==null) {
            textArea.setBackground(this.getBackground());
        }

    }

    /**
     * Returns topInset + bottomInset - 25 through all three branches; a sum of 30 gives 5 and a
     * sum of 20 gives -5.
     */
    private int verticalInsetDelta(int topInset, int bottomInset) {
        try {
            int delta = topInset + bottomInset;

            if(delta==25) {
                return 0;
            }
            else if(delta>=25) {
                return 0 + (delta - 25);
            }
            else {
                return 0 - (25 - delta);
            }
        }
        catch(Exception ex) {
            return 0;
        }
    }

    /**
     * Returns leftInset + rightInset - 6; a sum of 8 gives 2 and a sum of 4 gives -2.
     */
    private int horizontalInsetDelta(int leftInset, int rightInset) {
        try {
            int delta = leftInset + rightInset;

            if(delta==6) {
                return 0;
            }
            else if(delta>=6) {
                return 0 + (delta - 6);
            }
            else {
                return 0 - (6 - delta);
            }
        }
        catch(Exception ex) {
            return 0;
        }
    }

    /**
     * Init the layout of InformationScrollbarDialog
     */
    private void initLayout(boolean imageButtonsEnabled) {
    
        // The argument hides the field of the same name; copying it here makes the rest of this
        // method and the later setters agree on which button was built.
        this.imageButtonsEnabled = imageButtonsEnabled;

        // --- Panels
        northPanel = new JPanel();
        westPanel = new JPanel();
        eastPanel = new JPanel();
        southPanel = new JPanel();

        // Only one of okImageButton and okButton is created, and the other stays null, so every
        // later use branches on imageButtonsEnabled.
        if(this.imageButtonsEnabled==true) {
            okImageButton = new ImageButton(buttonFaceIcon,buttonClickIcon,buttonFocusIcon,buttonWidth,buttonHeight);  // --- images based (Scrollbar)
        }
        else {
            okButton = new JButton();  // --- Java based (Scrollbar)
        }
        scrollPane = new JScrollPane();
        textArea = new JTextArea();
        rightFiller = new JLabel();
        leftFiller = new JLabel();

        // BoxLayout hands out spare width in proportion to each child's room between preferred and
        // maximum size. The left filler, with a maximum of 32767, takes nearly all of it and
        // pushes the button to the right, while the right filler, fixed at 12, leaves a margin.
        southPanel.setLayout(new BoxLayout(southPanel, BoxLayout.X_AXIS));
 
        // BorderLayout uses the preferred height for NORTH and the preferred width for WEST and
        // EAST, so these three empty panels give 12-pixel margins around the scroll pane.
        northPanel.setMaximumSize(new Dimension(12,12));
        northPanel.setMinimumSize(new Dimension(12,12));
        northPanel.setPreferredSize(new Dimension(12,12));

        westPanel.setMaximumSize(new Dimension(12,12));
        westPanel.setMinimumSize(new Dimension(12,12));
        westPanel.setPreferredSize(new Dimension(12,12));

        eastPanel.setMaximumSize(new Dimension(12,12));
        eastPanel.setMinimumSize(new Dimension(12,12));
        eastPanel.setPreferredSize(new Dimension(12,12));

        // Word wrapping inside a scroll pane that only wraps lines means text never scrolls
        // sideways; only the vertical scrollbar is needed.
        textArea.setWrapStyleWord(true);
        textArea.setLineWrap(true);
        // The repeated sample paragraph is long enough to overflow the default 160-pixel height,
        // so the preview always shows a working vertical scrollbar.
        textArea.setText("This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n" +
						 "This is a scrollbar preview information text message.\n\n");
                                        
        // The content pane is laid out as margins on north, west and east, the button row on south
        // and the scroll pane in the centre.
        getContentPane().setLayout(new BorderLayout());

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });
        
        // A fixed size keeps the dialog at the contentWidth by contentHeight that the constructor
        // computes.
        setResizable(false);

        // The font is "name,style,size", where style is a Font style int such as 0 for plain, 1
        // for bold or 2 for italic. An empty value, stored by the use-default box, keeps the
        // default font; a short value throws.
        if(ProjectManager.get("informationTextFont")!=null && !ProjectManager.get("informationTextFont").equalsIgnoreCase("")) {
            Object[] fontObj = splitCsv(ProjectManager.get("informationTextFont"));
			textArea.setFont(new Font((String)fontObj[0],(new Integer((String)fontObj[1])).intValue(),(new Integer((String)fontObj[2])).intValue()));
        }

        // An empty informationOKBtnText gives the button an empty label; only a missing key falls
        // back to "OK".
        if(ProjectManager.get("informationOKBtnText")!=null) {
            if(this.imageButtonsEnabled==true) {
                okImageButton.setText((String)ProjectManager.get("informationOKBtnText"));
            }
            else {
                okButton.setText((String)ProjectManager.get("informationOKBtnText"));
            }
        }
        else {
            if(this.imageButtonsEnabled==true) {
                okImageButton.setText("OK");
            }
            else {
                okButton.setText("OK");
            }
        }

        // errbtnfont must hold "name,style,size" like informationTextFont, and unlike that key it
        // has no empty-value guard, so anything shorter throws here.
        if(ProjectManager.get("errbtnfont")!=null) {
            Object[] fontObj = splitCsv(ProjectManager.get("errbtnfont"));
            if(this.imageButtonsEnabled==true) {
                okImageButton.setFont(new Font((String)fontObj[0], (new Integer((String)fontObj[1])).intValue(), (new Integer((String)fontObj[2])).intValue()));
            }
            else {
                okButton.setFont(new Font((String)fontObj[0], (new Integer((String)fontObj[1])).intValue(), (new Integer((String)fontObj[2])).intValue()));
            }
        }

        // Only the first character of the mnemonic setting is used; in image mode the key
        // dispatcher from setKeyManager compares it with released key codes.
        if(this.imageButtonsEnabled==true) {
            if(ProjectManager.get("informationOKBtnMnemonic")!=null) {
                if(ProjectManager.get("informationOKBtnMnemonic").equalsIgnoreCase("")==false) {
                    okImageButton.setMnemonic(((String)ProjectManager.get("informationOKBtnMnemonic")).charAt(0));
                }
            }
        }
        else {
            if(ProjectManager.get("informationOKBtnMnemonic")!=null) {
                if(ProjectManager.get("informationOKBtnMnemonic").equalsIgnoreCase("")==false) {
                    okButton.setMnemonic(((String)ProjectManager.get("informationOKBtnMnemonic")).charAt(0));
                }
            }
        }

        // The image button closes on a mouse click, a press and release over it; the JButton
        // closes on its action event, which keyboard activation also fires.
        if(this.imageButtonsEnabled==true) {
            okImageButton.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent evt) {
                    closeDialog(evt);
                }
            });
        }
        else {
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    closeDialog(evt);
                }
            });
        }

        // Only the JButton gets Swing size limits: 75 by 23 preferred, growing to at most 120
        // wide. The ImageButton already received buttonWidth and buttonHeight in its constructor.
        if(this.imageButtonsEnabled==false) {
            okButton.setMinimumSize(new Dimension(75, 23));
            okButton.setPreferredSize(new Dimension(75, 23));
            okButton.setMaximumSize(new Dimension(120, 23));
        }
        
        leftFiller.setMaximumSize(new Dimension(32767,12));
		leftFiller.setMinimumSize(new Dimension(12,12));
        southPanel.add(leftFiller);

        if(this.imageButtonsEnabled==true) {
            southPanel.add(okImageButton);
        }
        else {
            southPanel.add(okButton);
        }
        
        rightFiller.setMaximumSize(new Dimension(12,12));
        rightFiller.setMinimumSize(new Dimension(12,12));
        rightFiller.setPreferredSize(new Dimension(12,12));

        southPanel.add(rightFiller);
        
        // The button row is fixed at 46 pixels high by its preferred size, while BorderLayout
        // stretches its width to the dialog.
        southPanel.setMaximumSize(new Dimension(32767,46));
        southPanel.setMinimumSize(new Dimension(12,46));
        southPanel.setPreferredSize(new Dimension(12,46));

        getContentPane().add(southPanel, BorderLayout.SOUTH);
        getContentPane().add(northPanel, BorderLayout.NORTH);
        getContentPane().add(westPanel, BorderLayout.WEST);
        getContentPane().add(eastPanel, BorderLayout.EAST);

        // Parses "width,height" with no empty check; this runs before the constructor's setSize,
        // so the values set the final dialog size.
        if(ProjectManager.get("informationDialogSize")!=null) {
			Object[] sizeObj = splitCsv(ProjectManager.get("informationDialogSize"));
			contentWidth = (new Integer((String)sizeObj[0])).intValue();
			contentHeight = (new Integer((String)sizeObj[1])).intValue();
        }

        // Read-only text still allows selection and scrolling, and the caret can later be moved to
        // the start.
        textArea.setEditable(false);

        scrollPane.setViewportView(textArea);
        
        // Only the vertical scrollbar is restyled. Colour keys that are missing or empty keep its
        // defaults, and the arrow colour goes to the scrollbar's first two child components before
        // EAScrollBarUI is installed.
        if(ProjectManager.get("customScrollBarsEnabled")!=null) {
            if(ProjectManager.get("customScrollBarsEnabled").equalsIgnoreCase("true")==true) {
                JScrollBar scrollbar = scrollPane.getVerticalScrollBar();
                EAScrollBarUI eaScrollbar = new EAScrollBarUI();
                
                Object[] colorObj = null;
                if(ProjectManager.get("sbBackgroundColor")!=null) {
                    if(ProjectManager.get("sbBackgroundColor").equalsIgnoreCase("")==false) {
                        colorObj = splitCsv(ProjectManager.get("sbBackgroundColor"));
                        scrollbar.setBackground(new Color((new Integer((String)colorObj[0])).intValue(),(new Integer((String)colorObj[1])).intValue(),(new Integer((String)colorObj[2])).intValue()));
                    }
                }
                if(ProjectManager.get("sbForegroundColor")!=null) {
                    if(ProjectManager.get("sbForegroundColor").equalsIgnoreCase("")==false) {
                        colorObj = splitCsv(ProjectManager.get("sbForegroundColor"));
                        scrollbar.setForeground(new Color((new Integer((String)colorObj[0])).intValue(),(new Integer((String)colorObj[1])).intValue(),(new Integer((String)colorObj[2])).intValue()));
                    }
                }
                if(ProjectManager.get("sbBGArrowBtnColor")!=null) {
                    if(ProjectManager.get("sbBGArrowBtnColor").equalsIgnoreCase("")==false) {
                        colorObj = splitCsv(ProjectManager.get("sbBGArrowBtnColor"));
                        scrollbar.getComponent(0).setBackground(new Color((new Integer((String)colorObj[0])).intValue(),(new Integer((String)colorObj[1])).intValue(),(new Integer((String)colorObj[2])).intValue()));
                        scrollbar.getComponent(1).setBackground(new Color((new Integer((String)colorObj[0])).intValue(),(new Integer((String)colorObj[1])).intValue(),(new Integer((String)colorObj[2])).intValue()));
                    }
                }
                // Installs EAScrollBarUI on the existing scrollbar, then hands the same scrollbar
                // back to the pane.
                scrollbar.setUI(eaScrollbar);
                scrollPane.setVerticalScrollBar(scrollbar);           
            }
        }
        
        // --- Extended border color
        if(ProjectManager.get("registrationTFExtBorderColor")!=null) {
            if(ProjectManager.get("registrationTFExtBorderColor").equalsIgnoreCase("")==false) {
				Object[] colorObj = splitCsv(ProjectManager.get("registrationTFExtBorderColor"));        
				extBorderColor = new Color((new Integer((String)colorObj[0])).intValue(),(new Integer((String)colorObj[1])).intValue(),(new Integer((String)colorObj[2])).intValue());
            }
        }

        // --- Highlight border color 1
        if(ProjectManager.get("registrationTFHighlightBorderColor1")!=null) {
            if(ProjectManager.get("registrationTFHighlightBorderColor1").equalsIgnoreCase("")==false) {
				Object[] colorObj = splitCsv(ProjectManager.get("registrationTFHighlightBorderColor1"));        
				highlightBorderColor1 = new Color((new Integer((String)colorObj[0])).intValue(),(new Integer((String)colorObj[1])).intValue(),(new Integer((String)colorObj[2])).intValue());
            }
        }

        // --- Highlight border color 2
        if(ProjectManager.get("registrationTFHighlightBorderColor2")!=null) {
            if(ProjectManager.get("registrationTFHighlightBorderColor2").equalsIgnoreCase("")==false) {
				Object[] colorObj = splitCsv(ProjectManager.get("registrationTFHighlightBorderColor2"));        
				highlightBorderColor2 = new Color((new Integer((String)colorObj[0])).intValue(),(new Integer((String)colorObj[1])).intValue(),(new Integer((String)colorObj[2])).intValue());
            }
        }

        // --- Shadow border color 1
        if(ProjectManager.get("registrationTFShadowBorderColor1")!=null) {
            if(ProjectManager.get("registrationTFShadowBorderColor1").equalsIgnoreCase("")==false) {
				Object[] colorObj = splitCsv(ProjectManager.get("registrationTFShadowBorderColor1"));        
				shadowBorderColor1 = new Color((new Integer((String)colorObj[0])).intValue(),(new Integer((String)colorObj[1])).intValue(),(new Integer((String)colorObj[2])).intValue());
            }
        }

        // --- Shadow border color 2
        if(ProjectManager.get("registrationTFShadowBorderColor2")!=null) {
            if(ProjectManager.get("registrationTFShadowBorderColor2").equalsIgnoreCase("")==false) {
				Object[] colorObj = splitCsv(ProjectManager.get("registrationTFShadowBorderColor2"));        
				shadowBorderColor2 = new Color((new Integer((String)colorObj[0])).intValue(),(new Integer((String)colorObj[1])).intValue(),(new Integer((String)colorObj[2])).intValue());
            }
        }

        // Nests five one-pixel MatteBorders around the scroll pane, from the outside in: ext,
        // shadow 2 and highlight 2, then shadow 1 and highlight 1. Shadows draw bottom and right
        // and highlights draw top and left, so the total inset is 3 on the top, 2 on the left, 3
        // on the bottom and 3 on the right.
        if(ProjectManager.get("registrationCustomBorderEnabled")!=null) {
            if(ProjectManager.get("registrationCustomBorderEnabled").equalsIgnoreCase("true")==true) {
                scrollPane.setBorder(
                                        new CompoundBorder(
                                            new CompoundBorder(
                                                new MatteBorder(new Insets(1, 0, 1, 1), extBorderColor),
                                                new CompoundBorder(
                                                    new MatteBorder(new Insets(0, 0, 1, 1), shadowBorderColor2),
                                                    new MatteBorder(new Insets(1, 1, 0, 0), highlightBorderColor2)
                                                )
                                            ),
                                            new CompoundBorder(
                                                new MatteBorder(new Insets(0, 0, 1, 1), shadowBorderColor1),
                                                new MatteBorder(new Insets(1, 1, 0, 0), highlightBorderColor1)
                                            )
                                        )
                                    );
                // Dropping the text area's own border leaves the scroll pane's layered border as
                // the only frame around the text.
                textArea.setBorder(null);
            }
        }
                                            

        // The scroll pane is added last, in the centre, where it takes all space left after the
        // 12-pixel margins and the 46-pixel button row.
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        
        // Keyboard mnemonic handling is installed by hand only for the ImageButton; the JButton
        // handles its own mnemonic through setMnemonic.
        if(this.imageButtonsEnabled==true) {
            setKeyManager();
        }

        // Packing realises the dialog so the constructor can read real frame insets afterwards for
        // its size calculation.
        pack();
    }

    /**
     * The three closeDialog overloads have the same body and exist so the action, mouse and window
     * listeners can each pass their own event type; the event is unused. Switching to Metal after
     * dispose changes the look and feel only for components created or updated later, and any
     * failure is printed, not thrown.
     */
    private void closeDialog(ActionEvent evt) {
        try {
            this.setVisible(false);
            this.dispose();
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    private void closeDialog(MouseEvent evt) {
        try {
            this.setVisible(false);
            this.dispose();
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    private void closeDialog(WindowEvent evt) {
        try {
            this.setVisible(false);
            this.dispose();
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Colours whichever button initLayout built. If this is called before initLayout, the null
     * button throws a NullPointerException, which is caught and printed.
     */
    public void setButtonTextColor(Color color) {
        try {
            if(imageButtonsEnabled==true) {
                okImageButton.setForeground(color);
            }
            else {
               okButton.setForeground(color);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Paints the margins, button row and fillers in one colour but leaves the text area to its own
     * settings. Empty JLabels are non-opaque by default, so the fillers' colour does not show on
     * its own.
     */
    public void setBackgroundColor(Color color) {
        try {
            getContentPane().setBackground(color);
            northPanel.setBackground(color);
            westPanel.setBackground(color);
            eastPanel.setBackground(color);
            southPanel.setBackground(color);
            scrollPane.setBackground(color);
            rightFiller.setBackground(color);
            leftFiller.setBackground(color);
            // The plain JButton keeps its look-and-feel background; only the ImageButton is
            // recoloured.
            if(imageButtonsEnabled==true) {
                okImageButton.setBackground(color);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Splits only on commas, with no trimming or quoting. "10,20,30" gives three strings, "" gives
     * one empty string, and "5,,7" keeps an empty middle part. The Object[] holds Strings, so
     * callers cast each element.
     */
    private static Object[] splitCsv(String line) {
        ArrayList aList = new ArrayList();
		String valStrBack = "";
		
        // Each pass removes the first field and its comma from line, so the loop ends once no
        // comma remains, and the remainder becomes the last element.
        while(line.indexOf(",")!=-1) {
            valStrBack = line.substring(0,line.indexOf(","));
            line = line.substring(line.indexOf(",")+1);
            aList.add(valStrBack);
        }
        aList.add(line);
		
        return aList.toArray();
    }

    /**
     * The text antialiasing hint set here reaches painting done through this call; a child
     * component that repaints on its own does not pass through it.
     */
    public void paint(Graphics g) {
        Graphics2D g2d = (Graphics2D)g;
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.paint(g);
    }

    /**
     * Adds a dispatcher to the current KeyboardFocusManager, which sees key events for every
     * component before normal dispatch. The modifierKeyDown field carries state from a modifier
     * press to the following release.
     */
    public void setKeyManager() {
        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        kfm.addKeyEventDispatcher(new KeyEventDispatcher() {
            public boolean dispatchKeyEvent(KeyEvent e) {
                // For example, holding Alt while pressing O sets the flag on either press;
                // releasing O then runs the check below.
                if(e.getID()==KeyEvent.KEY_PRESSED) {
                    if(e.isAltDown() || e.isMetaDown() || e.isControlDown()) {
                        modifierKeyDown = true;
                    }
                }
                // Any release after a modifier press clears the flag, whether or not it matched,
                // so each release checks the mnemonic only once.
                if(e.getID()==KeyEvent.KEY_RELEASED) {
                    if(modifierKeyDown==true) {
                        // This path fires only while okImageButton is the focused source
                        // component. It only disposes the dialog and, unlike closeDialog, leaves
                        // the look and feel alone.
                        if(e.getComponent().equals(okImageButton)) {
                            if(e.getKeyCode()==okImageButton.getDisplayedMnemonic()) {
                                dispose();
                            }
                        }
                        modifierKeyDown = false;
                    }
                }
                // Returning false lets every key event carry on to its normal target, so the
                // dispatcher never consumes input.
                return false;
            }
        });
    }

}
