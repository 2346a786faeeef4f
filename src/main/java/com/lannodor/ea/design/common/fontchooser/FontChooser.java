package com.lannodor.ea.design.common.fontchooser;

import com.lannodor.ea.design.common.colorchooser.JLocalColorChooser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Modal font chooser: a list of the installed font families, a style list, a size spinner and a
 * preview line, with OK and Cancel buttons. Callers store the result as "name,style,size".
 */
public class FontChooser
{
	/** Indexed by the Font style bit mask: PLAIN 0, BOLD 1, ITALIC 2, BOLD|ITALIC 3. */
	private static final String[] STYLES = { "Plain", "Bold", "Italic", "Bold Italic" };

	/**
	 * Shows the chooser and blocks until it is closed.
	 *
	 * @param owner the owning window (the designer frame) or a component inside it. May be null.
	 * @param title the dialog title.
	 * @param initialFont the font selected when the dialog opens.
	 * @return the chosen font after OK, or null after Cancel or the close box.
	 */
	public static Font showDialog(Component owner, String title, final Font initialFont)
	{
		// The list holds family names. If initialFont's name is not among them, nothing is
		// selected and the updater keeps the initial name.
		final JList familyList = new JList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		familyList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		familyList.setSelectedValue(initialFont.getName(), true);

		final JList styleList = new JList(STYLES);
		styleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The style is used as the STYLES index; Font styles 0 to 3 map one to one.
		styleList.setSelectedIndex(initialFont.getStyle());

		// The initial size must lie within 1..200, or SpinnerNumberModel throws
		// IllegalArgumentException.
		final JSpinner sizeSpinner = new JSpinner(new SpinnerNumberModel(initialFont.getSize(), 1, 200, 1));

		final JLabel previewLabel = new JLabel("AaBbYyZz 0123", SwingConstants.CENTER);
		previewLabel.setPreferredSize(new Dimension(360, 50));
		previewLabel.setBorder(BorderFactory.createTitledBorder("Preview"));
		// The preview starts as initialFont itself, so OK with no change returns initialFont.
		previewLabel.setFont(initialFont);

		// The font built from the current selection; a family not installed keeps the initial name.
		final Font[] current = new Font[] { initialFont };
		// One updater serves all three controls, so the preview and the returned font are always
		// the same font.
		final Runnable updater = new Runnable()
		{
			public void run()
			{
				String name = familyList.getSelectedValue() != null
						? (String) familyList.getSelectedValue() : initialFont.getName();
				int style = styleList.getSelectedIndex() >= 0 ? styleList.getSelectedIndex() : Font.PLAIN;
				// The model's bounds keep the size within 1..200.
				int size = ((SpinnerNumberModel) sizeSpinner.getModel()).getNumber().intValue();
				current[0] = new Font(name, style, size);
				previewLabel.setFont(current[0]);
			}
		};
		ListSelectionListener listListener = new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				updater.run();
			}
		};
		// Listeners are added after the initial selections, so the setup above does not run the
		// updater.
		familyList.addListSelectionListener(listListener);
		styleList.addListSelectionListener(listListener);
		sizeSpinner.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				updater.run();
			}
		});

		JScrollPane familyScroll = new JScrollPane(familyList);
		familyScroll.setBorder(BorderFactory.createTitledBorder("Font"));
		familyScroll.setPreferredSize(new Dimension(200, 200));
		JScrollPane styleScroll = new JScrollPane(styleList);
		styleScroll.setBorder(BorderFactory.createTitledBorder("Style"));
		JPanel sizePanel = new JPanel(new BorderLayout());
		sizePanel.setBorder(BorderFactory.createTitledBorder("Size"));
		sizePanel.add(sizeSpinner, BorderLayout.NORTH);

		JPanel choicePanel = new JPanel(new BorderLayout(5, 0));
		JPanel styleSizePanel = new JPanel(new GridLayout(1, 2, 5, 0));
		styleSizePanel.add(styleScroll);
		styleSizePanel.add(sizePanel);
		choicePanel.add(familyScroll, BorderLayout.CENTER);
		choicePanel.add(styleSizePanel, BorderLayout.EAST);

		JPanel contentPanel = new JPanel(new BorderLayout());
		contentPanel.add(choicePanel, BorderLayout.CENTER);
		contentPanel.add(previewLabel, BorderLayout.SOUTH);

		return JLocalColorChooser.showOKCancelDialog(owner, title, contentPanel) ? current[0] : null;
	}
}
