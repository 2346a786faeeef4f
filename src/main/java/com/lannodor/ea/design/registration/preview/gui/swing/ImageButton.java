/*
 * Makes a fixed-size JLabel act as an image button by swapping among up to three icons. The normal
 * icon shows at rest and on focus loss, the pressed icon while the mouse is down, and the focus
 * icon on focus gain or mouse release. The constructor wires one focus listener and one mouse
 * listener to private handlers that change the icon. A null icon leaves whatever icon is showing
 * in place for that event. setMnemonic routes a keyboard mnemonic to the label itself, which is
 * made focusable for that purpose.
 */
package com.lannodor.ea.design.registration.preview.gui.swing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class ImageButton extends JLabel
{
        private ImageIcon normalIcon = null;
        private ImageIcon pressedIcon = null;
        private ImageIcon focusIcon = null;

        private int state = -1;

        private String text = "";

        /**
         * Width and height are written to minimum, maximum and preferred size alike, so layout
         * managers that honour these keep the button at exactly that size, for example 80 by 24.
         */
        public ImageButton(ImageIcon _normalIcon, ImageIcon _pressedIcon, ImageIcon _focusIcon, int width, int height)
        {

                normalIcon = _normalIcon;
                pressedIcon = _pressedIcon;
                focusIcon = _focusIcon;

                if (normalIcon != null)
                {
                        setIcon(normalIcon);
                }

                setMaximumSize(new Dimension(width, height));
                setMinimumSize(new Dimension(width, height));
                setPreferredSize(new Dimension(width, height));

                setHorizontalTextPosition(SwingConstants.CENTER);
                setOpaque(true);

                // Focusable plus labelFor pointing at itself means an activated displayed mnemonic
                // moves focus to this label, which then triggers the focus icon through
                // handleFocusGained.
                setFocusable(true);
                setLabelFor(this);

                this.addFocusListener(new FocusAdapter()
                {
                        public void focusGained(FocusEvent e)
                        {
                                handleFocusGained(e);
                        }

                        public void focusLost(FocusEvent e)
                        {
                                handleFocusLost(e);
                        }
                });

                this.addMouseListener(new MouseAdapter()
                {
                        public void mousePressed(MouseEvent e)
                        {
                                handlePress(e);
                        }

                        public void mouseReleased(MouseEvent e)
                        {
                                handleRelease(e);
                        }
                });

        }

        public void setMnemonic(char c)
        {
                setDisplayedMnemonic(c);
        }

        private void handleRelease(MouseEvent e)
        {
                // Focus is requested only when a normal icon exists. The focus icon is also set
                // directly because a label that already owns focus gets no new focusGained event,
                // and without this the pressed icon would remain after release.
                if (normalIcon != null)
                {
                        requestFocus();
                        if (focusIcon != null)
                        {
                                setIcon(focusIcon);
                        }
                }
        }

        private void handlePress(MouseEvent e)
        {
                if (pressedIcon != null)
                {
                        setIcon(pressedIcon);
                }
        }

        private void handleFocusLost(FocusEvent e)
        {
                if (normalIcon != null)
                {
                        setIcon(normalIcon);
                }

        }

        private void handleFocusGained(FocusEvent e)
        {
                if (focusIcon != null)
                {
                        setIcon(focusIcon);
                }
        }

        /**
         * Sets the default text antialiasing hint on the Graphics2D before the normal JLabel
         * painting runs.
         */
        public void paint(Graphics g)
        {
                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT);
                super.paint(g);
        }

}
