/*
 * Builds the first page of a payments setup wizard: a header with a logo and instructions, a
 * single-choice list of three provider options, a one-line status area, and a row of Cancel,
 * Advanced Designer, Back and Next buttons. The constructor builds and wires everything once, and
 * afterwards the panel only reacts to events. Mouse hover handlers write hints into the status
 * area through setMessage and clear it when the pointer leaves. Button clicks are forwarded to the
 * owning PaymentsWizardMainPanel, which must be supplied through setMainPanel before any button is
 * pressed. Next hands the selected list index to that owner.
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
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractListModel;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class PaymentsWizardStep1 extends EAPanel {
	/**
	 * Owner that receives the button actions; it stays null until setMainPanel is called. A click
	 * on Advanced Designer or Next before that throws a NullPointerException, while the Cancel
	 * handler catches the exception and prints its stack trace.
	 */
	PaymentsWizardMainPanel mainPanel = null;

	private JButton backButton;
	private JButton advancedDesignerButton;
	private JPanel providersPanel;
	private JPanel outerPanel;
	private JButton cancelButton;
	private JTextArea messageArea;
	private JPanel separatorPanel;
	private JPanel listPanel;
	private JPanel leftButtonPanel;
	private JTextArea instructionArea;
	private JPanel instructionPanel;
	private JLabel logoLabel;
	private JPanel logoPanel;
	private JPanel contentPanel;
	private JPanel eastPanel;
	private JButton nextButton;
	private JPanel headerPanel;
	private JPanel topPanel;
	private JPanel headerSpacerPanel;
	private JPanel listContainer;
	private JList providerList;
	private JScrollPane listScrollPane;
	private JPanel rightButtonPanel;
	private JPanel providerPanel;
	private JPanel bottomPanel;
	private JPanel buttonPanel;
	private JPanel statusPanel;
	private JPanel eastSpacerTop;
	private JPanel eastSpacerBottom;
	private JPanel listHolder;

	/**
	 * Constructor
	 */
	public PaymentsWizardStep1() {
		// The panel is fully built and laid out once construction finishes, but it cannot act on
		// clicks until setMainPanel runs.
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {// GEN-BEGIN:initComponents
		// Every component is created first so the layout steps below can nest them freely; the
		// finished tree is outerPanel, then contentPanel holding headerPanel in the north,
		// providersPanel in the center and bottomPanel in the south.
		outerPanel = new JPanel();
		contentPanel = new JPanel();
		headerPanel = new JPanel();
		topPanel = new JPanel();
		logoPanel = new JPanel();
		logoLabel = new JLabel();
		instructionPanel = new JPanel();
		instructionArea = new JTextArea();
		headerSpacerPanel = new JPanel();
		providersPanel = new JPanel();
		providerPanel = new JPanel();
		eastPanel = new JPanel();
		eastSpacerTop = new JPanel();
		eastSpacerBottom = new JPanel();
		listContainer = new JPanel();
		listHolder = new JPanel();
		listPanel = new JPanel();
		listScrollPane = new JScrollPane();
		providerList = new JList<Object>();
		bottomPanel = new JPanel();
		statusPanel = new JPanel();
		messageArea = new JTextArea();
		separatorPanel = new JPanel();
		buttonPanel = new JPanel();
		leftButtonPanel = new JPanel();
		cancelButton = new JButton();
		advancedDesignerButton = new JButton();
		rightButtonPanel = new JPanel();
		backButton = new JButton();
		nextButton = new JButton();

		setLayout(new BorderLayout());

		outerPanel.setLayout(new BorderLayout());

		// A 15 pixel empty border on each side leaves an inner area of 420 by 320, which is the
		// height contentPanel asks for.
		outerPanel.setBorder(new EmptyBorder(new Insets(15, 15, 15, 15)));
		outerPanel.setMinimumSize(new Dimension(450, 350));
		outerPanel.setPreferredSize(new Dimension(450, 350));
		contentPanel.setLayout(new BorderLayout());

		contentPanel.setMinimumSize(new Dimension(450, 320));
		contentPanel.setPreferredSize(new Dimension(450, 320));
		headerPanel.setLayout(new BorderLayout());

		topPanel.setLayout(new BorderLayout(10, 10));

		logoPanel.setLayout(new BorderLayout());

		// The white background and the fixed 131 by 76 size frame the logo image; minimum,
		// preferred and maximum are all set so that layouts honouring any of them keep the box the
		// same size.
		logoPanel.setBackground(new Color(255, 255, 255));
		logoPanel.setBorder(new EtchedBorder());
		logoPanel.setMaximumSize(new Dimension(131, 76));
		logoPanel.setMinimumSize(new Dimension(131, 76));
		logoPanel.setPreferredSize(new Dimension(131, 76));
		logoLabel.setBackground(new Color(102, 102, 102));
		logoLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// The leading slash makes getResource search from the classpath root, so the image must be
		// packaged at that path for construction to succeed.
		logoLabel.setIcon(new ImageIcon(getClass().getResource("/images/setprov.png")));
		logoLabel.setVerticalAlignment(SwingConstants.TOP);
		logoLabel.setIconTextGap(0);
		logoLabel.setVerticalTextPosition(SwingConstants.TOP);

		logoPanel.add(logoLabel, BorderLayout.CENTER);

		topPanel.add(logoPanel, BorderLayout.WEST);

		instructionPanel.setLayout(new BorderLayout(10, 7));

		instructionPanel.setBorder(new CompoundBorder(new EtchedBorder(), null));
		// Copying the panel's current background makes the read-only text area look like plain
		// label text, and with both wrap settings on, the long instruction breaks at word
		// boundaries to fit the width the layout gives it.
		instructionArea.setBackground(getBackground());
		instructionArea.setEditable(false);
		instructionArea.setLineWrap(true);
		instructionArea
				.setText("Select a Payment Processing Gateway Preferred Provider from the Providers list, or select \"Unlisted Provider\" from the Providers list to configure a Provider not in the list.");
		instructionArea.setWrapStyleWord(true);
		instructionArea.setMargin(new Insets(7, 10, 7, 10));
		instructionPanel.add(instructionArea, BorderLayout.CENTER);

		topPanel.add(instructionPanel, BorderLayout.CENTER);

		headerPanel.add(topPanel, BorderLayout.CENTER);

		// A strip 15 pixels high and empty sits under the header to separate it from the provider
		// list box.
		headerSpacerPanel.setLayout(new BorderLayout(50, 0));

		headerSpacerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 15));
		headerSpacerPanel.setMinimumSize(new Dimension(0, 15));
		headerSpacerPanel.setPreferredSize(new Dimension(0, 15));
		headerPanel.add(headerSpacerPanel, BorderLayout.SOUTH);

		contentPanel.add(headerPanel, BorderLayout.NORTH);

		providersPanel.setLayout(new BoxLayout(providersPanel, BoxLayout.Y_AXIS));

		providersPanel.setBorder(new TitledBorder(new EtchedBorder(),
				"Payment Processing Providers", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD,
						12)));
		providerPanel.setLayout(new BorderLayout());

		// The east column stacks two 10 by 50 spacers, which leaves a 10 pixel gap to the right of
		// the list and gives that side a preferred height of 100 pixels.
		eastPanel.setLayout(new BoxLayout(eastPanel, BoxLayout.Y_AXIS));

		eastSpacerTop.setMaximumSize(new Dimension(32767, 50));
		eastSpacerTop.setMinimumSize(new Dimension(10, 50));
		eastSpacerTop.setPreferredSize(new Dimension(10, 50));
		eastPanel.add(eastSpacerTop);

		eastSpacerBottom.setMaximumSize(new Dimension(32767, 50));
		eastSpacerBottom.setMinimumSize(new Dimension(10, 50));
		eastSpacerBottom.setPreferredSize(new Dimension(10, 50));
		eastPanel.add(eastSpacerBottom);

		providerPanel.add(eastPanel, BorderLayout.EAST);

		listContainer.setLayout(new BorderLayout());

		listHolder.setLayout(new BorderLayout());

		// listHolder prefers a size of 368 by 30, but because it sits in the center of
		// listContainer's BorderLayout, its final size comes from whatever space that container
		// receives.
		listHolder.setMaximumSize(new Dimension(32767, 30));
		listHolder.setMinimumSize(new Dimension(368, 30));
		listHolder.setPreferredSize(new Dimension(368, 30));
		listPanel.setLayout(new BorderLayout());

		listPanel.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));
		listScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		providerList.setFont(new Font("Arial", Font.PLAIN, 12));
		// The model is a fixed three-entry array of HTML strings, which the list's default
		// renderer draws with bold parts. Next forwards the row index, not the text, so indexes 0,
		// 1 and 2 map to these entries in this order; reordering them changes what the owner
		// receives.
		providerList.setModel(new AbstractListModel() {
			String[] items = {
					"<html><b>&nbsp;1. Skipjack Transaction Network</b> - http://www.skipjack.com/</html>",
					"<html>&nbsp;<b>2.</b> Specify Payment Processing Web Page </html>",
					"<html>&nbsp;<b>3.</b> Unlisted Provider - Configure an unlisted provider.</html>" };

			@Override
			public int getSize() {
				return items.length;
			}

			@Override
			public Object getElementAt(int i) {
				return items[i];
			}
		});
		// Single selection with index 0 preselected means getSelectedIndex normally returns 0 to
		// 2. Each row is forced to 20 pixels, so the three rows need 60 pixels of viewport.
		providerList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		providerList.setFixedCellHeight(20);
		providerList.setSelectedIndex(0);
		// Hovering over the list shows a selection hint in the status line, and leaving the list
		// clears it.
		providerList.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent event) {
				providerListMouseEntered(event);
			}

			@Override
			public void mouseExited(MouseEvent event) {
				providerListMouseExited(event);
			}
		});

		listScrollPane.setViewportView(providerList);

		listPanel.add(listScrollPane, BorderLayout.CENTER);

		listHolder.add(listPanel, BorderLayout.CENTER);

		listContainer.add(listHolder, BorderLayout.CENTER);

		providerPanel.add(listContainer, BorderLayout.CENTER);

		providersPanel.add(providerPanel);

		contentPanel.add(providersPanel, BorderLayout.CENTER);

		bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));

		statusPanel.setLayout(new BorderLayout());

		// The status line is a read-only text area fixed at 25 pixels high with 10 point text, and
		// every hover handler replaces its contents.
		messageArea.setBackground(getBackground());
		messageArea.setEditable(false);
		messageArea.setFont(new Font("Dialog", Font.PLAIN, 10));
		messageArea.setMargin(new Insets(5, 10, 0, 0));
		messageArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 25));
		messageArea.setMinimumSize(new Dimension(0, 25));
		messageArea.setPreferredSize(new Dimension(0, 25));
		statusPanel.add(messageArea, BorderLayout.NORTH);

		// This etched panel, only 2 pixels high, draws a horizontal rule between the status line
		// and the buttons.
		separatorPanel.setBorder(new EtchedBorder());
		separatorPanel.setMaximumSize(new Dimension(32767, 2));
		separatorPanel.setMinimumSize(new Dimension(10, 2));
		separatorPanel.setPreferredSize(new Dimension(10, 2));
		statusPanel.add(separatorPanel, BorderLayout.SOUTH);

		bottomPanel.add(statusPanel);

		// Buttons sit in two FlowLayout groups placed side by side by a horizontal BoxLayout:
		// Cancel and Advanced Designer on the left, Back and Next on the right.
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

		leftButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));

		cancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		cancelButton.setMnemonic(KeyEvent.VK_C);
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				cancelButtonActionPerformed(event);
			}
		});
		cancelButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent event) {
				cancelButtonMouseEntered(event);
			}

			@Override
			public void mouseExited(MouseEvent event) {
				cancelButtonMouseExited(event);
			}
		});

		leftButtonPanel.add(cancelButton);

		advancedDesignerButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		advancedDesignerButton.setMnemonic(KeyEvent.VK_A);
		advancedDesignerButton.setText("Advanced Designer");
		advancedDesignerButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				advancedButtonActionPerformed(event);
			}
		});
		advancedDesignerButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent event) {
				advancedButtonMouseEntered(event);
			}

			@Override
			public void mouseExited(MouseEvent event) {
				advancedButtonMouseExited(event);
			}
		});

		leftButtonPanel.add(advancedDesignerButton);

		buttonPanel.add(leftButtonPanel);

		rightButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));

		backButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		backButton.setMnemonic(KeyEvent.VK_B);
		backButton.setText("< Back");
		// Back starts disabled, and no action listener is attached to it, so on this page it only
		// reacts to hover.
		backButton.setEnabled(false);
		backButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent event) {
				backButtonMouseEntered(event);
			}

			@Override
			public void mouseExited(MouseEvent event) {
				backButtonMouseExited(event);
			}
		});

		rightButtonPanel.add(backButton);

		nextButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		nextButton.setMnemonic(KeyEvent.VK_N);
		nextButton.setText("Next");
		nextButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				nextButtonActionPerformed(event);
			}
		});
		nextButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent event) {
				nextButtonMouseEntered(event);
			}

			@Override
			public void mouseExited(MouseEvent event) {
				nextButtonMouseExited(event);
			}
		});

		rightButtonPanel.add(nextButton);

		buttonPanel.add(rightButtonPanel);

		bottomPanel.add(buttonPanel);

		contentPanel.add(bottomPanel, BorderLayout.SOUTH);

		outerPanel.add(contentPanel, BorderLayout.CENTER);

		// Adding the content to the north of this panel's BorderLayout keeps it at its preferred
		// 350 pixel height instead of stretching it over the whole panel.
		add(outerPanel, BorderLayout.NORTH);

	}// GEN-END:initComponents

	/**
	 * Each mouse-exit handler sets the empty string, so the status line goes blank once the
	 * pointer leaves the component it was describing.
	 */
	private void providerListMouseExited(MouseEvent event) { // GEN-FIRST:event_providerListMouseExited
		setMessage("");
	}// GEN-LAST:event_providerListMouseExited

	private void providerListMouseEntered(MouseEvent event) { // GEN-FIRST:event_providerListMouseEntered
		setMessage("Select your Payment Processing provider, and click \"Next\" to continue.");
	}// GEN-LAST:event_providerListMouseEntered

	private void backButtonMouseExited(MouseEvent event) { // GEN-FIRST:event_backButtonMouseExited
		setMessage("");
	}// GEN-LAST:event_backButtonMouseExited

	private void backButtonMouseEntered(MouseEvent event) { // GEN-FIRST:event_backButtonMouseEntered
		setMessage("Go to the \"configure provider\" step first.");
	}// GEN-LAST:event_backButtonMouseEntered

	private void nextButtonMouseExited(MouseEvent event) { // GEN-FIRST:event_nextButtonMouseExited
		setMessage("");
	}// GEN-LAST:event_nextButtonMouseExited

	private void nextButtonMouseEntered(MouseEvent event) { // GEN-FIRST:event_nextButtonMouseEntered
		// Writes to the text area directly, with the same effect as calling setMessage.
		messageArea.setText("Click to go to the \"configure provider\" step.");
	}// GEN-LAST:event_nextButtonMouseEntered

	private void advancedButtonMouseExited(MouseEvent event) { // GEN-FIRST:event_advancedButtonMouseExited
		setMessage("");
	}// GEN-LAST:event_advancedButtonMouseExited

	private void advancedButtonMouseEntered(MouseEvent event) { // GEN-FIRST:event_advancedButtonMouseEntered
		setMessage("Switch to EvaluateAnywhere's Advanced Designer.");
	}// GEN-LAST:event_advancedButtonMouseEntered

	private void cancelButtonMouseExited(MouseEvent event) { // GEN-FIRST:event_cancelButtonMouseExited
		setMessage("");
	}// GEN-LAST:event_cancelButtonMouseExited

	private void cancelButtonMouseEntered(MouseEvent event) { // GEN-FIRST:event_cancelButtonMouseEntered
		setMessage("Cancel");
	}// GEN-LAST:event_cancelButtonMouseEntered

	/**
	 * Cancel button event
	 *
	 * @param event
	 */
	private void cancelButtonActionPerformed(ActionEvent event) { // GEN-FIRST:event_cancelButtonActionPerformed
		// Any exception from the owner, including a NullPointerException when no main panel has
		// been set, is printed to standard error and not rethrown.
		try {
			mainPanel.setLaunchAdvancedDesigner();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}// GEN-LAST:event_cancelButtonActionPerformed

	/**
	 * Launch advanced payments designer
	 *
	 * @param event
	 */
	private void advancedButtonActionPerformed(ActionEvent event) { // GEN-FIRST:event_advancedButtonActionPerformed
		// Unlike the Cancel handler, this call has no guard, so a failure here propagates to the
		// Swing event dispatch thread.
		mainPanel.setLaunchAdvancedDesigner();
	}// GEN-LAST:event_advancedButtonActionPerformed

	/**
	 * Next button event
	 *
	 * @param event
	 */
	private void nextButtonActionPerformed(ActionEvent event) { // GEN-FIRST:event_nextButtonActionPerformed
		// getSelectedIndex returns -1 when nothing is selected, and in that case Next does
		// nothing. Otherwise the index is forwarded; for example, choosing "Unlisted Provider" in
		// the third row calls setNext(2).
		if (providerList.getSelectedIndex() != -1) {
			mainPanel.setNext(providerList.getSelectedIndex());
		}
	}// GEN-LAST:event_nextButtonActionPerformed

	/**
	 * Set the main panel
	 *
	 * @param mainPanel
	 */
	protected void setMainPanel(PaymentsWizardMainPanel mainPanel) {
		// The owner must call this before the user can click any button, because the action
		// handlers use this field without a null check.
		this.mainPanel = mainPanel;
	}

	/**
	 * Single setter for the status line; passing an empty string clears it.
	 */
	protected void setMessage(String message) {
		messageArea.setText(message);
	}
}
