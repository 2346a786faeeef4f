package com.lannodor.ea.design.common.colorchooser;

import com.lannodor.ea.design.common.file.ProjectManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A colour button of the Look &amp; Feel tabs. It shows the colour stored under its first project
 * key ("r,g,b") as a swatch, or the no-colour icon when none is stored. A click opens the colour
 * chooser on that colour (or on the given start colour when none is stored) and stores a changed
 * colour under every key at once.
 */
public class ColorButton extends JButton {
    /**
     * Loaded with the class. If the resource is missing, getResource gives null, ImageIcon throws,
     * and the class fails to initialise.
     */
    private static final ImageIcon NO_COLOR_ICON = new ImageIcon(ColorButton.class.getResource("/images/nocolor.png"));

    private final Component dialogParent;
    private final Color unsetColor;
    private final String[] keys;

    /**
     * @param dialogParent the colour chooser is centred on this component.
     * @param unsetColor the chooser's colour when none is stored.
     * @param keys the project keys the colour is stored under; the first is read back.
     */
    public ColorButton(Component dialogParent, Color unsetColor, String... keys) {
        this.dialogParent = dialogParent;
        this.unsetColor = unsetColor;
        // Kept as passed. With no keys, getStoredColor returns null and a chosen colour is stored
        // nowhere.
        this.keys = keys;
        // Maximum and preferred size are both 35x20, so layouts that honour the maximum do not
        // stretch the button.
        setMaximumSize(new Dimension(35, 20));
        setPreferredSize(new Dimension(35, 20));
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chooseColor();
            }
        });
    }

    /** The stored colour, or null when the first key is missing, empty or not "r,g,b". */
    public Color getStoredColor() {
        try {
            // The catch also covers a null value, fewer than three parts, and parts outside 0-255.
            // Spaces count too: "255, 0, 0" reads as no colour.
            String[] rgb = ProjectManager.get(keys[0]).split(",");
            return new Color(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2]));
        } catch (Exception e) {
            return null;
        }
    }

    /** Shows the stored colour, or the no-colour icon when none is stored. */
    public void showStoredColor() {
        Color color = getStoredColor();
        setIcon(color == null ? (Icon) NO_COLOR_ICON : new ColorSwatch(color));
    }

    /**
     * The chooser gives back its initial colour on Cancel, so an unchanged colour is not stored.
     */
    private void chooseColor() {
        // Each getStoredColor call reads the project again.
        Color initialColor = getStoredColor() == null ? unsetColor : getStoredColor();
        Color chosenColor = JLocalColorChooser.showDialog(dialogParent, "Color Chooser", initialColor);
        // When no colour is stored, choosing exactly unsetColor stores nothing either.
        if (chosenColor != null && !chosenColor.equals(initialColor)) {
            for (int i = 0; i < keys.length; i++) {
                // Stored as "r,g,b" without alpha, the form getStoredColor reads back.
                ProjectManager.put(keys[i], chosenColor.getRed() + "," + chosenColor.getGreen() + "," + chosenColor.getBlue());
            }
        }
        // Refreshes even when nothing was stored.
        showStoredColor();
    }

    /** An 11x11 swatch of one colour with a black frame. */
    private static class ColorSwatch implements Icon {
        private final Color color;

        ColorSwatch(Color color) {
            this.color = color;
        }

        public int getIconWidth() {
            return 11;
        }

        public int getIconHeight() {
            return 11;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(Color.black);
            // A black fill, then the colour inset by 1 px, gives a 9x9 colour square in a 1 px
            // black frame.
            g.fillRect(x, y, getIconWidth(), getIconHeight());
            g.setColor(color);
            g.fillRect(x + 1, y + 1, getIconWidth() - 2, getIconHeight() - 2);
        }
    }
}
