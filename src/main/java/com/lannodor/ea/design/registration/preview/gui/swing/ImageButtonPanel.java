/*
 * Wraps one ImageButton in a JPanel with no layout manager, placing it at the origin and giving
 * panel and button the same width and height; getImageButton exposes the button.
 */
package com.lannodor.ea.design.registration.preview.gui.swing;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ImageButtonPanel extends JPanel
{

        ImageButton button;

        public ImageButtonPanel(ImageIcon _normalIcon, ImageIcon _pressedIcon, ImageIcon _focusIcon, int width, int height)
        {
                try
                {

                        // With a null layout the panel ignores preferred sizes, so the explicit
                        // setBounds below is what gives the button its position and size.
                        setLayout(null);

                        button = new ImageButton(_normalIcon, _pressedIcon, _focusIcon, width, height);
                        button.setPreferredSize(new Dimension(width, height));
                        button.setMaximumSize(new Dimension(width, height));
                        button.setMinimumSize(new Dimension(width, height));
                        setSize(new Dimension(width, height));
                        add(button);

                        button.setBounds(0, 0, width, height);
                }
                catch (Exception e)
                {
                        // A construction failure is only printed, which can leave button null, and
                        // getImageButton then returns null.
                        e.printStackTrace();
                }
        }

        public ImageButton getImageButton()
        {
                return button;
        }

}
