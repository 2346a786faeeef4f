package com.lannodor.ea.design.optin.provider.panels;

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

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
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

/**
 * First page of the opt-in provider wizard. It lists the providers and passes the chosen list
 * index to the owning OptinWizardMainPanel: 0 AWeber, 1 GetResponse, 2 an unlisted provider.
 * FindProviderWizardPanel is this page with the preferred providers only. showPanel must be
 * called before any button is used.
 */
public class OptinWizardStep1 extends EAPanel {
	/**
	 * Stays null until showPanel is called.
	 */
	OptinWizardMainPanel mainPanel = null;

	/**
	 * Holds the provider list in its centre; a subclass may add below it.
	 */
	protected JPanel providersPanel = new JPanel(new BorderLayout());
	/**
	 * Created in the constructor before initComponents, which configures it and places it in
	 * providersPanel.
	 */
	protected JList providerList;
	private JTextArea messageArea = new JTextArea();

	public OptinWizardStep1() {
		this(new String[] {
				"<html><b>&nbsp;1. AWeber</b> AutoResponder</html>",
				"<html><b>&nbsp;2. GetResponse</b> Autoresponder</html>",
				"<html>&nbsp;<b>3.</b> Unlisted Provider - Configure an unlisted provider.</html>" },
				"Select an E-mail Opt-In Preferred Provider from the Providers list, or select \"Unlisted Provider\" from the Providers list to configure a Provider not in the list.",
				"E-mail Opt-In Providers",
				"Select your E-mail Opt-In provider, and click \"Next\" to continue.");
	}

	/**
	 * Builds the page around the given list. The list position is the index Next hands to
	 * mainPanel.setNext, so the first entry is 0.
	 */
	protected OptinWizardStep1(String[] providers, String instruction, String title, String listHint) {
		// The list must exist before initComponents runs. A subclass adds its own components after
		// this constructor returns, so it works on a finished page.
		providerList = new JList(providers);
		initComponents(instruction, title, listHint);
	}

	private void initComponents(String instruction, String title, String listHint) {
		JPanel outerPanel = new JPanel(new BorderLayout());
		JPanel contentPanel = new JPanel(new BorderLayout());
		JPanel headerPanel = new JPanel(new BorderLayout(10, 10));
		JPanel logoPanel = new JPanel(new BorderLayout());
		JLabel logoLabel = new JLabel();
		JPanel instructionPanel = new JPanel(new BorderLayout());
		JTextArea instructionArea = new JTextArea();
		JScrollPane listScrollPane = new JScrollPane();
		JPanel bottomPanel = new JPanel();
		JPanel separatorPanel = new JPanel();
		JPanel buttonPanel = new JPanel();
		JPanel leftButtonPanel = new JPanel(new FlowLayout());
		JPanel rightButtonPanel = new JPanel(new FlowLayout());

		setLayout(new BorderLayout());

		// The outer size matches the 450x350 content panel of OptinWizard.
		outerPanel.setBorder(new EmptyBorder(new Insets(15, 15, 15, 15)));
		outerPanel.setMinimumSize(new Dimension(450, 350));
		outerPanel.setPreferredSize(new Dimension(450, 350));

		headerPanel.setBorder(new EmptyBorder(new Insets(0, 0, 15, 0)));
		logoPanel.setBackground(new Color(255, 255, 255));
		logoPanel.setBorder(new EtchedBorder());
		logoPanel.setPreferredSize(new Dimension(131, 76));
		logoLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// getResource returns null when the image is not on the class path, and ImageIcon then
		// throws, so the page cannot be built without it.
		logoLabel.setIcon(new ImageIcon(getClass().getResource("/images/setprov.png")));
		logoPanel.add(logoLabel, BorderLayout.CENTER);
		headerPanel.add(logoPanel, BorderLayout.WEST);

		instructionPanel.setBorder(new CompoundBorder(new EtchedBorder(), null));
		// Borrowing this panel's background makes the read-only text area look like a label.
		instructionArea.setBackground(getBackground());
		instructionArea.setEditable(false);
		instructionArea.setLineWrap(true);
		instructionArea.setWrapStyleWord(true);
		instructionArea.setMargin(new Insets(7, 10, 7, 10));
		instructionArea.setText(instruction);
		instructionPanel.add(instructionArea, BorderLayout.CENTER);
		headerPanel.add(instructionPanel, BorderLayout.CENTER);
		contentPanel.add(headerPanel, BorderLayout.NORTH);

		providersPanel.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(),
				title, TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)),
				new EmptyBorder(new Insets(10, 10, 10, 10))));
		providerList.setFont(new Font("Arial", Font.PLAIN, 12));
		// With single selection, getSelectedIndex is always one provider index or -1.
		providerList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// A fixed height means the list does not measure each HTML cell, and every row is 20
		// pixels high.
		providerList.setFixedCellHeight(20);
		// Row 0 starts selected, so Next works without a click.
		providerList.setSelectedIndex(0);
		addHint(providerList, listHint);
		listScrollPane.setViewportView(providerList);
		providersPanel.add(listScrollPane, BorderLayout.CENTER);
		contentPanel.add(providersPanel, BorderLayout.CENTER);

		bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));
		// This uses the same background as the instruction area, so the status line reads as a
		// label.
		messageArea.setBackground(getBackground());
		messageArea.setEditable(false);
		messageArea.setFont(new Font("Dialog", Font.PLAIN, 10));
		messageArea.setMargin(new Insets(5, 10, 0, 0));
		// The fixed 25-pixel height keeps the layout still when a hint appears or is cleared.
		messageArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 25));
		messageArea.setPreferredSize(new Dimension(0, 25));
		bottomPanel.add(messageArea);
		separatorPanel.setBorder(new EtchedBorder());
		separatorPanel.setMaximumSize(new Dimension(32767, 2));
		separatorPanel.setPreferredSize(new Dimension(10, 2));
		bottomPanel.add(separatorPanel);

		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		// Cancel and Advanced Designer both leave the wizard for the designer.
		ActionListener leave = new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				onCancel(event);
			}
		};
		addButton(leftButtonPanel, "Cancel", KeyEvent.VK_C, "Cancel").addActionListener(leave);
		addButton(leftButtonPanel, "Advanced Designer", KeyEvent.VK_A,
				"Switch to EvaluateAnywhere's Advanced Designer.").addActionListener(leave);
		// This is the first page of the wizard, so Back stays disabled.
		addButton(rightButtonPanel, "< Back", KeyEvent.VK_B,
				"Go to the \"configure provider\" step first.").setEnabled(false);
		addButton(rightButtonPanel, "Next", KeyEvent.VK_N,
				"Click to go to the \"configure provider\" step.").addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				onNext(event);
			}
		});

		buttonPanel.add(leftButtonPanel);
		buttonPanel.add(rightButtonPanel);
		bottomPanel.add(buttonPanel);
		contentPanel.add(bottomPanel, BorderLayout.SOUTH);

		outerPanel.add(contentPanel, BorderLayout.CENTER);
		add(outerPanel, BorderLayout.NORTH);
	}

	/**
	 * Returns the button so the caller can attach a listener or disable it. The hover hint is
	 * wired here for every button.
	 */
	private JButton addButton(JPanel panel, String text, int mnemonic, String hint) {
		JButton button = new JButton(text);
		button.setFont(new Font("Dialog", Font.PLAIN, 12));
		button.setMnemonic(mnemonic);
		addHint(button, hint);
		panel.add(button);
		return button;
	}

	/**
	 * Shows the hint in the status line while the pointer is over the component.
	 */
	protected void addHint(JComponent component, final String hint) {
		component.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				setMessage(hint);
			}

			public void mouseExited(MouseEvent event) {
				setMessage("");
			}
		});
	}

	/**
	 * With no mainPanel set, the NullPointerException is only printed.
	 */
	private void onCancel(ActionEvent event) {
		try {
			mainPanel.setLaunchAdvancedDesigner();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With no row selected, Next does nothing.
	 */
	private void onNext(ActionEvent event) {
		// The index is the list position, so its meaning follows the order of the constructor's
		// array. This call is outside any try, so an unset mainPanel throws here.
		if (providerList.getSelectedIndex() != -1) {
			mainPanel.setNext(providerList.getSelectedIndex());
		}
	}

	/**
	 * Registers the wizard panel that receives this page's Next, Cancel and Advanced actions.
	 */
	public void showPanel(OptinWizardMainPanel mainPanel) {
		// Only the reference is kept, and a later call replaces it.
		this.mainPanel = mainPanel;
	}

	protected void setMessage(String message) {
		messageArea.setText(message);
	}
}
