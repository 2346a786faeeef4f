/*
 * Builds a fixed-size message box whose text, title, fonts, colours, header image and OK button
 * are read from two key/value readers: EncryptedRuleReader supplies look and layout settings and
 * EncryptedMessageReader supplies the message and its labels. The constructor first settles the
 * button mode, size and faces. It then calls initComponents, which adds a header panel to the
 * north and a null-layout content panel to the south, holding a scroll pane with the message and
 * one OK button, and packs the dialog. Only after that does the constructor centre the dialog. The
 * OK button, a click on the image button, or its mnemonic with a modifier key all lead to
 * closeDialog, which hides and disposes the window and then reports the message's update id back
 * to EncryptedRuleReader. Colour and font settings are comma-separated strings cut apart by
 * splitValues.
 */
package com.lannodor.ea.messaging.ui.swing;

import com.lannodor.ea.forms.gui.swing.ImageBackgroundBorder;
import com.lannodor.ea.design.registration.preview.gui.swing.ImageButton;
import com.lannodor.ea.messaging.reader.EncryptedMessageReader;
import com.lannodor.ea.rules.reader.EncryptedRuleReader;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

public class MessageDialog extends JDialog
{
    /**
     * Pixel size of the OK button in both modes, passed to ImageButton and to setBounds. The
     * constructor overwrites these from paymentImgCancelButtonWidth and
     * paymentImgCancelButtonHeight, and falls back to 94 by 31 when a value is missing, empty or
     * not an integer.
     */
    private int buttonWidth = 94;
    private int buttonHeight = 31;
    /**
     * Faces for the image button. buttonFace is required for image mode. Whether buttonFaceOnClick
     * loaded decides whether initComponents builds the image button. The focus face may stay null.
     */
    private ImageIcon buttonFace = null;
    private ImageIcon buttonFaceOnClick = null;
    private ImageIcon buttonFaceInFocus = null;

    /**
     * Background given to the image button when the message type is 0. It keeps 240,240,240 unless
     * image buttons are enabled, in which case it becomes autoUpdateImgBackgroundColor or, when
     * that is missing or empty, the dialog's own background.
     */
    private Color backgroundColor = new Color (240, 240, 240);
    private Color fallbackColor = new Color (240, 240, 240);
    /**
     * Background of the scroll pane and message pane, also used as the selection colour so that
     * selected text blends into the page; msgtextbgclr overrides it before the scroll pane is
     * configured.
     */
    private Color textBackgroundColor = new Color (240, 240, 240);
    /**
     * Colours of the layered border around the scroll pane. They are read only when the message
     * type is present and not 0, and drawn only when registrationCustomBorderEnabled is true; each
     * can be replaced by its registrationTF key.
     */
    private Color borderColor = new Color (162, 186, 202);
    private Color highlightBorderColor1 = new Color (38, 54, 69);
    private Color highlightBorderColor2 = new Color (100, 132, 154);
    private Color shadowBorderColor1 = new Color (162, 182, 202);
    private Color shadowBorderColor2 = new Color (215, 226, 233);

    /**
     * useImageButtons is first set by the constructor from configuration, then overwritten by
     * initComponents with its argument, so the code after that sees the mode actually built.
     * altKeyPressed is armed by the key dispatcher when Alt, Meta or Control is held on a key
     * press, and cleared on the next key release.
     */
    private boolean useImageButtons = false;
    private boolean altKeyPressed = false;

    /**
     * All components are created anew in initComponents. okButton and okImageButton exclude each
     * other: only the one for the chosen mode is created and the other stays null.
     */
    private JPanel contentPanel;
    private JLabel headerLabel;
    private JPanel headerPanel;
    private JButton okButton;
    private JScrollPane scrollPane;
    private ImageButton okImageButton;
    private MessagePane messagePane;

    /**
     * Builds a separate modal dialog owned by a new JFrame and shows it; because that dialog is
     * modal, show returns only after it has been closed.
     */
    public MessageDialog()
    {
        new MessageDialog(new JFrame(), true).show();
    }

    /**
     * Constructor.
     * @param   parent
     * @param   modal
     */
    public MessageDialog(Frame parent, boolean modal)
    {
        // Construction runs in a fixed order: orientation, button mode and size, button faces,
        // components, then centring. Centring must come after initComponents, because the position
        // is computed from the size that pack has set.
        super(parent, modal);
        try {
            // Lays components out right-to-left or left-to-right to suit the configured locale; if
            // the lookup fails, the exception is printed and the default orientation is kept.
            applyComponentOrientation(ComponentOrientation.getOrientation(EncryptedRuleReader.getLocale()));
        } catch (Exception ex) {ex.printStackTrace();}
        
        // Image buttons are enabled only by the value true, case ignored; any other value or a
        // missing key leaves the standard button.
        if (EncryptedRuleReader.get("btnBarImgButtonsEnabled")!=null) {
            if (EncryptedRuleReader.get("btnBarImgButtonsEnabled").equalsIgnoreCase("true")) {
                useImageButtons = true;
                // images of buttons
                if (EncryptedRuleReader.get("autoUpdateImgBackgroundColor")!=null) {
                    if (!EncryptedRuleReader.get("autoUpdateImgBackgroundColor").equalsIgnoreCase("")) {
                        // The colour string is cut at commas and its first three parts are read as
                        // red, green and blue; for example 200,210,220 gives Color(200,210,220). A
                        // part that is not an integer raises NumberFormatException, and no catch
                        // surrounds this parse.
                        Object[] colArray =
                                splitValues(EncryptedRuleReader.get("autoUpdateImgBackgroundColor"));
                        backgroundColor = new Color(
                                new Integer((String)colArray[0]).intValue(),
                                new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue());
                    } else {
                        // An empty value means the dialog's current background is used instead.
                        backgroundColor = getBackground();
                    }
                } else {
                    backgroundColor = getBackground();
                }
            } else {
                useImageButtons = false;
            }
        } else {
            useImageButtons = false;
        }
                    
        // Width and height are read even when image buttons are off, because the standard button
        // is placed with the same bounds.
        if (EncryptedRuleReader.get("paymentImgCancelButtonWidth")!=null) {
            if (!EncryptedRuleReader.get("paymentImgCancelButtonWidth").equalsIgnoreCase("")) {
                try {
                    // For example, 120 gives a width of 120; values such as " 120" with a space,
                    // or 12px, fail to parse and fall back to 94.
                    buttonWidth = new Integer(EncryptedRuleReader.get("paymentImgCancelButtonWidth")).intValue();
                } catch (Exception ex) {
                    buttonWidth = 94;
                }
            } else {
                buttonWidth = 94;
            }
        } else {
            buttonWidth = 94;
        }
        if (EncryptedRuleReader.get("paymentImgCancelButtonHeight")!=null) {
            if (!EncryptedRuleReader.get("paymentImgCancelButtonHeight").equalsIgnoreCase("")) {
                try {
                    buttonHeight = new Integer(EncryptedRuleReader.get("paymentImgCancelButtonHeight"));
                } catch (Exception ex) {
                    buttonHeight = 31;
                }
            } else {
                buttonHeight = 31;
            }
        } else {
            buttonHeight = 31;
        }
        // Image mode survives only if the main face can be built. A missing key, an empty value or
        // an exception while building the icon turns it off. The click and focus faces are
        // optional and stay null on any failure.
        if (useImageButtons) {
            if (EncryptedRuleReader.get("paymentImgCancelButtonFace")!=null) {
                if (!EncryptedRuleReader.get("paymentImgCancelButtonFace").equalsIgnoreCase("")) {
                    try {
                        buttonFace = new ImageIcon(getClass().getResource(EncryptedRuleReader.get("paymentImgCancelButtonFace")));
                    } catch (Exception ex) {
                        useImageButtons = false;
                    }
                } else {
                    useImageButtons = false;
                }
            } else {
                useImageButtons = false;
            }
            if (EncryptedRuleReader.get("paymentImgCancelButtonFaceOnClick")!=null) {
                if (!EncryptedRuleReader.get("paymentImgCancelButtonFaceOnClick").equalsIgnoreCase("")) {
                    try {
                        buttonFaceOnClick = new ImageIcon(getClass().getResource(EncryptedRuleReader.get("paymentImgCancelButtonFaceOnClick")));
                    } catch (Exception ex) {}
                }
            }
            if (EncryptedRuleReader.get("paymentImgCancelButtonFaceInFocus")!=null) {
                if (!EncryptedRuleReader.get("paymentImgCancelButtonFaceInFocus").equalsIgnoreCase("")) {
                    try {
                        buttonFaceInFocus = new ImageIcon(getClass().getResource(EncryptedRuleReader.get("paymentImgCancelButtonFaceInFocus")));
                    } catch (Exception ex) {}
                }
            }
        }
                
        // initComponents gets true only when both the main face and the click face loaded. If the
        // main face loaded without a click face, a standard button is built, even though
        // useImageButtons is still true at this point.
        if (buttonFace!=null) {
            if (buttonFaceOnClick!=null) {
                initComponents(true);
            } else {
                initComponents(false);
            }
        } else {
            initComponents(false);
        }

        // Center the dialog on the screen
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The size is meaningful only because initComponents has already called pack. For example,
        // a 1920x1080 screen and a 336x220 dialog give x = (1920-336)/2 = 792 and y = (1080-220)/2
        // = 430.
        int width = this.getSize().width;
        int height = this.getSize().height;
        int x = (screenSize.width - width) / 2;
        int y = (screenSize.height - height) / 2;

        this.setResizable(false);
        this.setLocation(x, y);

        try {
            // The title is set only when msgtitle exists; otherwise the dialog keeps the empty
            // title that the JDialog constructor gave it.
            if (EncryptedMessageReader.get("msgtitle")!=null) {
                this.setTitle(EncryptedMessageReader.get("msgtitle"));
            }
        } catch (Exception ex) {ex.printStackTrace();}
    }

    /**
     * This method is called from within the constructor to initialise the form.
     */
    private void initComponents(boolean useImageButtons)
    {
        // Replaces the constructor's choice with the argument, so from here on the field says
        // whether the image button is actually built.
        this.useImageButtons = useImageButtons;

        // Components are created before any of them is configured. Both panels, the label and the
        // OK button for the chosen mode must exist before setPanelsBackground runs below, because
        // it touches all of them.
        headerPanel = new JPanel();
        headerLabel = new JLabel();
        contentPanel = new JPanel();
        scrollPane = new JScrollPane();
        
        try {
            // Only the first character of msgtextalgn matters. A value starting with 0, 1 or 2
            // passes that number to MessagePane; anything else, a missing key or a failing read
            // uses 1. For example, 20 gives MessagePane(2).
            if (EncryptedMessageReader.get("msgtextalgn")!=null) {
                if (EncryptedMessageReader.get("msgtextalgn").startsWith("0")) {
                    messagePane= new MessagePane(0);
                } else if (EncryptedMessageReader.get("msgtextalgn").startsWith("1")) {
                    messagePane= new MessagePane(1);
                } else if (EncryptedMessageReader.get("msgtextalgn").startsWith("2")) {
                    messagePane= new MessagePane(2);
                } else {
                    messagePane= new MessagePane(1);
                }
            } else {
                messagePane= new MessagePane(1);
            }
        } catch (Exception ex) {
            messagePane= new MessagePane(1);
        }
        
        // Exactly one OK button is built. Every later step that touches a button branches on this
        // same flag, so the null field for the other mode is never used.
        if (this.useImageButtons) {
            okImageButton = new ImageButton(buttonFace, buttonFaceOnClick,
                    buttonFaceInFocus, buttonWidth, buttonHeight);
        } else {
            okButton = new JButton();
        }
                
        // msgbgclr recolours both panels and the header label, and also the image button outside
        // type 0; a missing or empty value keeps the defaults.
        if (EncryptedRuleReader.get("msgbgclr")!=null) {
            if (!EncryptedRuleReader.get("msgbgclr").equalsIgnoreCase("")) {
                Object[] colArray =
                        splitValues(EncryptedRuleReader.get("msgbgclr"));
                setPanelsBackground(new Color(
                        new Integer((String)colArray[0]).intValue(),
                        new Integer((String)colArray[1]).intValue(),
                        new Integer((String)colArray[2]).intValue()));
            }
        }
        
        // Read here, before the scroll pane and message pane are coloured further down.
        if (EncryptedRuleReader.get("msgtextbgclr")!=null) {
            if (!EncryptedRuleReader.get("msgtextbgclr").equalsIgnoreCase("")) {
                Object[] colArray =
                        splitValues(EncryptedRuleReader.get("msgtextbgclr"));
                textBackgroundColor = new Color(
                        new Integer((String)colArray[0]).intValue(),
                        new Integer((String)colArray[1]).intValue(),
                        new Integer((String)colArray[2]).intValue());
            }
        }
        
        // Closing the dialog from the window frame disposes it directly, without the update-id
        // report that closeDialog makes.
        setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);

        // With a null layout the label is positioned only by its setBounds below; the
        // BorderLayout.CENTER constraint passed to add has no effect on where it goes.
        headerPanel.setLayout(null);

        headerLabel.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        
        // With a header image, the panel is fixed at 330x30 and the label is placed at 5,2. With
        // no key, an empty value or a failed image load, the panel collapses to 0x0 and the header
        // takes no space.
        if (EncryptedRuleReader.get("msgHeaderImgPath")!=null) {
            if (!EncryptedRuleReader.get("msgHeaderImgPath").equalsIgnoreCase("")) {
                headerPanel.setMaximumSize(new Dimension(330, 30));
                headerPanel.setMinimumSize(new Dimension(330, 30));
                headerPanel.setPreferredSize(new Dimension(330, 30));
                try {
                    // getImage turns the resource location into image bytes, which ImageIcon
                    // decodes; any failure falls into the collapse branch below.
                    headerLabel.setIcon(new ImageIcon(EncryptedRuleReader.getImage(getClass().getResource(EncryptedRuleReader.get("msgHeaderImgPath")))));
                    headerPanel.add(headerLabel, java.awt.BorderLayout.CENTER);
                    headerLabel.setBounds(5, 2, 330, 30);
                } catch (Exception ex) {
                    headerPanel.setMaximumSize(new Dimension(0, 0));
                    headerPanel.setMinimumSize(new Dimension(0, 0));
                    headerPanel.setPreferredSize(new Dimension(0, 0));
                    headerPanel.add(headerLabel, java.awt.BorderLayout.CENTER);
                    headerLabel.setBounds(0, 0, 0, 0);
                }
            } else {
                headerPanel.setMaximumSize(new Dimension(0, 0));
                headerPanel.setMinimumSize(new Dimension(0, 0));
                headerPanel.setPreferredSize(new Dimension(0, 0));
                headerPanel.add(headerLabel, java.awt.BorderLayout.CENTER);
                headerLabel.setBounds(0, 0, 0, 0);
            }
        } else {
            headerPanel.setMaximumSize(new Dimension(0, 0));
            headerPanel.setMinimumSize(new Dimension(0, 0));
            headerPanel.setPreferredSize(new Dimension(0, 0));
            headerPanel.add(headerLabel, java.awt.BorderLayout.CENTER);
            headerLabel.setBounds(0, 0, 0, 0);
        }
        
        // The header goes north and the content panel is added south at the end, so with a 0x0
        // header the window holds just the content panel.
        getContentPane().add(headerPanel, java.awt.BorderLayout.NORTH);

        contentPanel.setLayout(null);

        // pack relies on this 330x150 preferred size, because the panel's null layout computes no
        // size of its own; the children below are placed inside it with absolute bounds.
        contentPanel.setPreferredSize(new Dimension(330, 150));

        try {
            // Message type 0 hides the vertical scroll bar and, when msgBGImgPath is set, puts an
            // image border behind the content panel. Every exception in this block is swallowed,
            // which leaves the plain background.
            if (EncryptedMessageReader.get("type")!=null) {
                if (EncryptedMessageReader.get("type").equalsIgnoreCase("0")) {
                    try {
                        scrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
                        try {
                            EncryptedRuleReader.get("msgBGImgPath");
                        } catch (Exception ex) {}
                        if (EncryptedRuleReader.get("msgBGImgPath")!=null) {
                            if (!EncryptedRuleReader.get("msgBGImgPath").equalsIgnoreCase("")) {
                                // ImageIO decodes the same kind of image bytes used for the header
                                // into an image for the border.
                                final ImageBackgroundBorder bkgrnd = new ImageBackgroundBorder(ImageIO.read(new ByteArrayInputStream(EncryptedRuleReader.getImage(getClass().getResource(EncryptedRuleReader.get("msgBGImgPath"))))));
                                // The border is set in a task queued on the event dispatch thread,
                                // so it is applied after the current event work finishes; the
                                // repaint makes it show at once.
                                SwingUtilities.invokeLater(
                                    new Runnable() {
                                        public void run () {
                                            contentPanel.setBorder(bkgrnd);
                                            contentPanel.repaint();
                                        }
                                    }
                                );
                            }
                        }
                    } catch (Exception ex) {}
                }
            }
        } catch (Exception ex) {}

        // Both button branches apply the msgokbtn text (OK when it is missing or empty), the first
        // character of msgokbtnmnem as mnemonic, and msgbtnfontclr and msgbtnfont. The image
        // button also takes backgroundColor for type 0 and closes on a mouse click; the standard
        // button closes on its action.
        if (useImageButtons) {
            if (EncryptedMessageReader.get("msgokbtn")!=null) {
                if (!EncryptedMessageReader.get("msgokbtn").equalsIgnoreCase("")) {
                    okImageButton.setText(EncryptedMessageReader.get("msgokbtn"));
                } else {
                    okImageButton.setText("OK");
                }
            } else {
                okImageButton.setText("OK");
            }
            if (EncryptedMessageReader.get("msgokbtnmnem")!=null) {
                if (!EncryptedMessageReader.get("msgokbtnmnem").equalsIgnoreCase("")) {
                    // Only the first character of the value is used as the mnemonic.
                    okImageButton.setMnemonic(EncryptedMessageReader.get("msgokbtnmnem").charAt(0));
                }
            }
            if (EncryptedMessageReader.get("type")!=null) {
                if (EncryptedMessageReader.get("type").equalsIgnoreCase("0")) {
                    okImageButton.setBackground(backgroundColor);
                }
            }
            if (EncryptedMessageReader.get("msgbtnfontclr")!=null) {
                if (!EncryptedMessageReader.get("msgbtnfontclr").equalsIgnoreCase("")) {
                    try {
                        Object[] colArray =
                                splitValues(EncryptedMessageReader.get("msgbtnfontclr"));
                        okImageButton.setForeground(new Color(
                                new Integer((String)colArray[0]).intValue(),
                                new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue()));
                    } catch (Exception ex) {ex.printStackTrace();}
                }
            }
            // msgbtnfont has the form name,style,size. For example, Arial,1,12 gives Font("Arial",
            // 1, 12), where style 1 is Font.BOLD. A bad part is printed and the previous font is
            // kept.
            if (EncryptedMessageReader.get("msgbtnfont")!=null) {
                if (!EncryptedMessageReader.get("msgbtnfont").equalsIgnoreCase("")) {
                    try {
                        Object[] colArray =
                                splitValues(EncryptedMessageReader.get("msgbtnfont"));
                        okImageButton.setFont(new Font(
                                (String)colArray[0], new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue()));
                    } catch (Exception ex) {ex.printStackTrace();}
                }
            }
            // Only a mouse click is wired here; the mnemonic with a modifier key is handled by the
            // dispatcher that setKeyManager adds.
            okImageButton.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent  evt) {
                    onOkMouseClick(evt);
                }
            } );
            contentPanel.add(okImageButton);
            // The button sits below the message area, which runs from y 6 to y 98. A 94-wide
            // button spans x 115 to 209 within the 330-wide panel.
            okImageButton.setBounds(115, 108, buttonWidth, buttonHeight);
        } else {
            if (EncryptedMessageReader.get("msgokbtn")!=null) {
                if (!EncryptedMessageReader.get("msgokbtn").equalsIgnoreCase("")) {
                    okButton.setText(EncryptedMessageReader.get("msgokbtn"));
                } else {
                    okButton.setText("OK");
                }
            } else {
                okButton.setText("OK");
            }
            if (EncryptedMessageReader.get("msgokbtnmnem")!=null) {
                if (!EncryptedMessageReader.get("msgokbtnmnem").equalsIgnoreCase("")) {
                    // AbstractButton turns a lowercase letter into its key code, so a value of ok
                    // gives Alt+O.
                    okButton.setMnemonic(EncryptedMessageReader.get("msgokbtnmnem").charAt(0));
                }
            }
            contentPanel.add(okButton);
            okButton.setBounds(115, 108, buttonWidth, buttonHeight);

            if (EncryptedMessageReader.get("msgbtnfontclr")!=null) {
                if (!EncryptedMessageReader.get("msgbtnfontclr").equalsIgnoreCase("")) {
                    try {
                        Object[] colArray =
                                splitValues(EncryptedMessageReader.get("msgbtnfontclr"));
                        okButton.setForeground(new Color(
                                new Integer((String)colArray[0]).intValue(),
                                new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue()));
                    } catch (Exception ex) {ex.printStackTrace();}
                }
            }
            if (EncryptedMessageReader.get("msgbtnfont")!=null) {
                if (!EncryptedMessageReader.get("msgbtnfont").equalsIgnoreCase("")) {
                    try {
                        Object[] colArray =
                                splitValues(EncryptedMessageReader.get("msgbtnfont"));
                        okButton.setFont(new Font(
                                (String)colArray[0], new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue()));
                    } catch (Exception ex) {ex.printStackTrace();}
                }
            }
            // For a standard JButton, the action fires on a mouse click, on the space key when it
            // has focus, and on its mnemonic.
            okButton.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    onOkAction(evt);
                }

            } );
        }

        // The scroll area is fixed at 310x92 and placed at 10,6 in the 330-wide panel, which
        // leaves a 10-pixel margin on each side.
        scrollPane.setBackground(textBackgroundColor);
        scrollPane.setBorder(null);
        scrollPane.setMaximumSize(new Dimension(310, 92));
        scrollPane.setMinimumSize(new Dimension(310, 92));
        scrollPane.setPreferredSize(new Dimension(310, 92));

        // The pane is read-only, so its text can be selected and copied but not edited.
        messagePane.setBackground(textBackgroundColor);
        messagePane.setEditable(false);
        if (EncryptedMessageReader.get("msgfontclr")!=null) {
            if (!EncryptedMessageReader.get("msgfontclr").equalsIgnoreCase("")) {
                try {
                    Object[] colArray =
                            splitValues(EncryptedMessageReader.get("msgfontclr"));
                    messagePane.setForeground(new Color(
                            new Integer((String)colArray[0]).intValue(),
                            new Integer((String)colArray[1]).intValue(),
                            new Integer((String)colArray[2]).intValue()));
                } catch (Exception ex) {ex.printStackTrace();}
            }
        }
        // msgfont uses the same name,style,size form as msgbtnfont.
        if (EncryptedMessageReader.get("msgfont")!=null) {
            if (!EncryptedMessageReader.get("msgfont").equalsIgnoreCase("")) {
                try {
                    Object[] colArray =
                            splitValues(EncryptedMessageReader.get("msgfont"));
                    messagePane.setFont(new Font(
                            (String)colArray[0], new Integer((String)colArray[1]).intValue(),
                            new Integer((String)colArray[2]).intValue()));
                } catch (Exception ex) {ex.printStackTrace();}
            }
        }
        // The stored text marks line breaks with a literal backslash-r-backslash-n, four
        // characters, and replaceAll turns each one into the platform line separator. The doubled
        // escapes in the regex are needed to match real backslashes; for example, Line one\r\nLine
        // two is shown on two lines.
        if (EncryptedMessageReader.get("msgtext")!=null) {
            if (!EncryptedMessageReader.get("msgtext").equalsIgnoreCase("")) {
                messagePane.setText(
                        EncryptedMessageReader.get("msgtext").replaceAll("\\\\r\\\\n", System.getProperty("line.separator")));
            } else {
                messagePane.setText("System Message: Message goes here.");
            }
        } else {
            messagePane.setText("System Message: Message goes here.");
        }
        // the window opens at the message's first line, not where setText left the caret
        messagePane.setCaretPosition(0);
        // The selection colours match the normal text and page colours, so selecting text does not
        // change how it looks.
        messagePane.setSelectedTextColor(messagePane.getForeground());
        messagePane.setSelectionColor(textBackgroundColor);
        // __EndOfLine__ is the document property that DefaultEditorKit reads as its end-of-line
        // string; setting it to \n fixes the separator used when the text is written out.
        messagePane.getStyledDocument().putProperty("__EndOfLine__","\n");
        scrollPane.setViewportView(messagePane);

        setResizable(false);

        contentPanel.add(scrollPane);
        scrollPane.setBounds(10, 6, 310, 92);
        
        // Custom scroll bar styling applies only for the value true, case ignored.
        // sbBackgroundColor and sbForegroundColor colour the bar itself, and sbBGArrowBtnColor
        // colours the bar's child components at index 0 and 1.
        if (EncryptedRuleReader.get("customScrollBarsEnabled")!=null) {
            if (EncryptedRuleReader.get("customScrollBarsEnabled").equalsIgnoreCase("true")) {
                javax.swing.JScrollBar verticalScrollBar = scrollPane.getVerticalScrollBar();
                final EAMessageScrollBarUI eaScrollBarUI = new EAMessageScrollBarUI();
                if (EncryptedRuleReader.get("sbBackgroundColor")!=null) {
                    if (!EncryptedRuleReader.get("sbBackgroundColor").equalsIgnoreCase("")) {
                        Object[] colArray =
                                splitValues(EncryptedRuleReader.get("sbBackgroundColor"));
                        verticalScrollBar.setBackground(new Color(
                                new Integer((String)colArray[0]).intValue(),
                                new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue()));
                    }
                }
                if (EncryptedRuleReader.get("sbForegroundColor")!=null) {
                    if (!EncryptedRuleReader.get("sbForegroundColor").equalsIgnoreCase("")) {
                        Object[] colArray =
                                splitValues(EncryptedRuleReader.get("sbForegroundColor"));
                        verticalScrollBar.setForeground(new Color(
                                new Integer((String)colArray[0]).intValue(),
                                new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue()));
                    }
                }
                if (EncryptedRuleReader.get("sbBGArrowBtnColor")!=null) {
                    if (!EncryptedRuleReader.get("sbBGArrowBtnColor").equalsIgnoreCase("")) {
                        Object[] colArray =
                                splitValues(EncryptedRuleReader.get("sbBGArrowBtnColor"));
                        verticalScrollBar.getComponent(0).setBackground(new Color(
                                new Integer((String)colArray[0]).intValue(),
                                new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue()));
                        verticalScrollBar.getComponent(1).setBackground(new Color(
                                new Integer((String)colArray[0]).intValue(),
                                new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue()));
                    }
                }
                // The new UI is installed after the colours have been set, and the same bar is set
                // back on the scroll pane.
                verticalScrollBar.setUI(eaScrollBarUI);
                scrollPane.setVerticalScrollBar(verticalScrollBar);
            }
        }
        
        // Border colours and the custom border apply only when type exists and is not 0; with type
        // 0 the scroll pane keeps the null border set earlier.
        if (EncryptedMessageReader.get("type")!=null) {
            if (!EncryptedMessageReader.get("type").equalsIgnoreCase("0")) {
                if (EncryptedRuleReader.get("registrationTFExtBorderColor")!=null) {
                    if (!EncryptedRuleReader.get("registrationTFExtBorderColor").equalsIgnoreCase("")) {
                        Object[] colArray =
                                splitValues(EncryptedRuleReader.get("registrationTFExtBorderColor"));
                        borderColor = new Color(
                                new Integer((String)colArray[0]).intValue(),
                                new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue());
                    }
                }
                if (EncryptedRuleReader.get("registrationTFHighlightBorderColor1")!=null) {
                    if (!EncryptedRuleReader.get("registrationTFHighlightBorderColor1").equalsIgnoreCase("")) {
                        Object[] colArray =
                                splitValues(EncryptedRuleReader.get("registrationTFHighlightBorderColor1"));
                        highlightBorderColor1 = new Color(
                                new Integer((String)colArray[0]).intValue(),
                                new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue());
                    }
                }
                if (EncryptedRuleReader.get("registrationTFHighlightBorderColor2")!=null) {
                    if (!EncryptedRuleReader.get("registrationTFHighlightBorderColor2").equalsIgnoreCase("")) {
                        Object[] colArray =
                                splitValues(EncryptedRuleReader.get("registrationTFHighlightBorderColor2"));
                        highlightBorderColor2 = new Color(
                                new Integer((String)colArray[0]).intValue(),
                                new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue());
                    }
                }
                if (EncryptedRuleReader.get("registrationTFShadowBorderColor1")!=null) {
                    if (!EncryptedRuleReader.get("registrationTFShadowBorderColor1").equalsIgnoreCase("")) {
                        Object[] colArray =
                                splitValues(EncryptedRuleReader.get("registrationTFShadowBorderColor1"));
                        shadowBorderColor1 = new Color(
                                new Integer((String)colArray[0]).intValue(),
                                new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue());
                    }
                }
                if (EncryptedRuleReader.get("registrationTFShadowBorderColor2")!=null) {
                    if (!EncryptedRuleReader.get("registrationTFShadowBorderColor2").equalsIgnoreCase("")) {
                        Object[] colArray =
                                splitValues(EncryptedRuleReader.get("registrationTFShadowBorderColor2"));
                        shadowBorderColor2 = new Color(
                                new Integer((String)colArray[0]).intValue(),
                                new Integer((String)colArray[1]).intValue(),
                                new Integer((String)colArray[2]).intValue());
                    }
                }
                // Insets take top, left, bottom, right. The outer border is a 1-pixel line on top,
                // bottom and right, wrapped around a pair made of highlightBorderColor2 on top and
                // left and shadowBorderColor2 on bottom and right. An inner pair uses
                // highlightBorderColor1 and shadowBorderColor1 in the same way. In total this
                // gives 3 pixels on top, bottom and right, and 2 on the left.
                if (EncryptedRuleReader.get("registrationCustomBorderEnabled")!=null) {
                    if (EncryptedRuleReader.get("registrationCustomBorderEnabled").equalsIgnoreCase("true")) {
                        // external: left, top, right, bottom
                        Border externalBorder = new MatteBorder(new Insets(1,0,1,1), borderColor);
                        // internal highlight: left, top, right, bottom
                        Border highligthBorder =
                                new MatteBorder(new Insets(1,1,0,0), highlightBorderColor2);
                        Border intermediaryBorder =
                                new MatteBorder(new Insets(0,0,1,1), shadowBorderColor2);
                        Border resultBorder1 =
                                new CompoundBorder(intermediaryBorder, highligthBorder);
                        Border resultBorder2 =
                                new CompoundBorder(externalBorder, resultBorder1);
                        // internal shadow: left, top, right, bottom
                        Border highligthBorderB =
                                new MatteBorder(new Insets(1,1,0,0), highlightBorderColor1);
                        Border intermediaryBorderB =
                                new MatteBorder(new Insets(0,0,1,1), shadowBorderColor1);
                        Border resultBorder1B =
                                new CompoundBorder(intermediaryBorderB, highligthBorderB);
                        Border resultBorder2B =
                                new CompoundBorder(resultBorder2, resultBorder1B);
                        scrollPane.setBorder(resultBorder2B);
                        // The message pane's own border is removed, so only the compound border
                        // frames the text.
                        messagePane.setBorder(null);
                    }
                }
            }
        }
       
        getContentPane().add(contentPanel, java.awt.BorderLayout.SOUTH);

        // Only the image button needs the key dispatcher; a standard JButton handles its own
        // mnemonic.
        if (useImageButtons) {
            setKeyManager();
        }
        
        // pack sizes the window from the 0x0 or 330x30 header and the 330x150 content panel, plus
        // the window decorations; the constructor then centres the window using this size.
        pack();
    }

    /**
     *  Event on ok button.
     *
     * @param  evt
     */
    private void onOkAction(java.awt.event.ActionEvent evt)
    {
        // Both OK handlers ignore their event and share closeDialog, so the update id is reported
        // in the same way whichever button mode is in use.
        closeDialog();
    }

    /**
     *  Event on ok button.
     *
     * @param  evt
     */
    private void onOkMouseClick(java.awt.event.MouseEvent evt)
    {
        closeDialog();
    }

    /**
     *  Close dialog.
     */
    private void closeDialog()
    {
        // The dialog is hidden and disposed first, and only then is updateid passed to
        // EncryptedRuleReader.messageID. Any exception is printed and ignored; nothing is reported
        // when updateid is absent.
        try {
            this.setVisible(false);
            this.dispose();
            if (EncryptedMessageReader.get("updateid")!=null) {
                EncryptedRuleReader.messageID(EncryptedMessageReader.get("updateid"));
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }
    
    /**
     * Turns on text antialiasing on the given graphics before the normal painting, so the text
     * drawn in that pass is smoothed.
     */
    public void paint(Graphics gfx) {
        ((java.awt.Graphics2D)gfx).setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING,
                java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.paint(gfx);
    }
    
    /**
     * Splits fields using the "," character.
     * @param  value
     * @return Object[]
     */
    private static Object[] splitValues(String value) {
        // Cuts the string at each comma from left to right, keeping empty parts and spaces. For
        // example, 10,,30 gives ["10", "", "30"] and abc gives ["abc"]. The parts are Strings in
        // an Object array, hence the casts at each caller. Callers read only indices 0 to 2, so
        // fewer than three parts fail there, extra parts are ignored, and a part with a space,
        // such as " 20", fails Integer parsing.
        String prevVal = "";
        ArrayList componentsVector = new ArrayList();
        while(value.indexOf(",")!=-1) {
            prevVal = value.substring(0,value.indexOf(","));
            value = value.substring(value.indexOf(",")+1);
            componentsVector.add(prevVal);
        }
        componentsVector.add(value);
        prevVal = "";

        return componentsVector.toArray();
    }
    
    /**
     * The image button gets the colour only outside type 0, because for type 0 it takes
     * backgroundColor later in initComponents.
     */
    private void setPanelsBackground(Color color) {
        contentPanel.setBackground(color);
        headerPanel.setBackground(color);
        headerLabel.setBackground(color);
        if (useImageButtons) {
            if (EncryptedMessageReader.get("type")!=null) {
                if (!EncryptedMessageReader.get("type").equalsIgnoreCase("0")) {
                    okImageButton.setBackground(color);
                }
            }
        }
    }
    
    /**
     * Escape disposes the dialog directly, without closeDialog's update-id report. Normal handling
     * runs first, and any other key passes through the switch with no effect.
     */
    protected void processKeyEvent(KeyEvent e) {
        super.processKeyEvent(e);
        switch (e.getKeyCode()) {
            case KeyEvent.VK_ESCAPE : {
                dispose();
            }
        }
    }
    
    /**
     * Registers a dispatcher with the current keyboard focus manager, which sees key events before
     * their targets do. A press with Alt, Meta or Control held arms altKeyPressed. The next
     * release clears it and closes the dialog if that release came from the image button and its
     * key code equals the displayed mnemonic. For example, holding Alt while pressing and
     * releasing O closes the dialog when the mnemonic is VK_O; releasing Alt first disarms the
     * flag instead. Returning false lets every event continue to normal dispatch. Each call adds
     * another dispatcher.
     */
    public void setKeyManager() {
        KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            manager.addKeyEventDispatcher(
            new KeyEventDispatcher() {
                public boolean dispatchKeyEvent(KeyEvent e) {
                    if (e.getID() == KeyEvent.KEY_PRESSED) {
                        if (e.isAltDown() || e.isMetaDown() || e.isControlDown()) {
                            altKeyPressed = true;
                        }
                    }
                    if (e.getID() == KeyEvent.KEY_RELEASED &&
                            altKeyPressed) {
                        altKeyPressed = false;
                        if (e.getComponent().equals(okImageButton)) {
                            if (e.getKeyCode() == okImageButton.getDisplayedMnemonic()) {
                                closeDialog();
                            }
                        }
                    }
                    return false;
                }
            });
    }

}
