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
 * showPanel must be called before any button is used.
 */
public class OptinWizardStep1 extends EAPanel {
	/**
	 * Stays null until showPanel is called.
	 */
	OptinWizardMainPanel mainPanel = null;

	private JPanel outerPanel;
	private JPanel contentPanel;
	private JPanel headerPanel;
	private JPanel logoPanel;
	private JLabel logoLabel;
	private JPanel instructionPanel;
	private JTextArea instructionArea;
	private JPanel providersPanel;
	private JScrollPane listScrollPane;
	private JList providerList;
	private JPanel bottomPanel;
	private JTextArea messageArea;
	private JPanel separatorPanel;
	private JPanel buttonPanel;
	private JPanel leftButtonPanel;
	private JPanel rightButtonPanel;
	private JButton cancelButton;
	private JButton advancedDesignerButton;
	private JButton backButton;
	private JButton nextButton;

	public OptinWizardStep1() {
		initComponents();
	}

	private void initComponents() {
		outerPanel = new JPanel();
		contentPanel = new JPanel();
		headerPanel = new JPanel();
		logoPanel = new JPanel();
		logoLabel = new JLabel();
		instructionPanel = new JPanel();
		instructionArea = new JTextArea();
		providersPanel = new JPanel();
		listScrollPane = new JScrollPane();
		providerList = new JList(new String[] {
				"<html><b>&nbsp;1. AWeber</b> AutoResponder</html>",
				"<html><b>&nbsp;2. GetResponse</b> Autoresponder</html>",
				"<html>&nbsp;<b>3.</b> Unlisted Provider - Configure an unlisted provider.</html>" });
		bottomPanel = new JPanel();
		messageArea = new JTextArea();
		separatorPanel = new JPanel();
		buttonPanel = new JPanel();
		leftButtonPanel = new JPanel();
		rightButtonPanel = new JPanel();
		cancelButton = new JButton();
		advancedDesignerButton = new JButton();
		backButton = new JButton();
		nextButton = new JButton();

		setLayout(new BorderLayout());

		// The outer size matches the 450x350 content panel of OptinWizard.
		outerPanel.setLayout(new BorderLayout());
		outerPanel.setBorder(new EmptyBorder(new Insets(15, 15, 15, 15)));
		outerPanel.setMinimumSize(new Dimension(450, 350));
		outerPanel.setPreferredSize(new Dimension(450, 350));
		contentPanel.setLayout(new BorderLayout());

		headerPanel.setLayout(new BorderLayout(10, 10));
		headerPanel.setBorder(new EmptyBorder(new Insets(0, 0, 15, 0)));
		logoPanel.setLayout(new BorderLayout());
		logoPanel.setBackground(new Color(255, 255, 255));
		logoPanel.setBorder(new EtchedBorder());
		logoPanel.setPreferredSize(new Dimension(131, 76));
		logoLabel.setHorizontalAlignment(SwingConstants.CENTER);
		logoLabel.setIcon(new ImageIcon(getClass().getResource("/images/setprov.png")));
		logoPanel.add(logoLabel, BorderLayout.CENTER);
		headerPanel.add(logoPanel, BorderLayout.WEST);

		instructionPanel.setLayout(new BorderLayout());
		instructionPanel.setBorder(new CompoundBorder(new EtchedBorder(), null));
		// Borrowing this panel's background makes the read-only text area look like a label.
		instructionArea.setBackground(getBackground());
		instructionArea.setEditable(false);
		instructionArea.setLineWrap(true);
		instructionArea.setWrapStyleWord(true);
		instructionArea.setMargin(new Insets(7, 10, 7, 10));
		instructionArea.setText("Select an E-mail Opt-In Preferred Provider from the Providers list, or select \"Unlisted Provider\" from the Providers list to configure a Provider not in the list.");
		instructionPanel.add(instructionArea, BorderLayout.CENTER);
		headerPanel.add(instructionPanel, BorderLayout.CENTER);
		contentPanel.add(headerPanel, BorderLayout.NORTH);

		providersPanel.setLayout(new BorderLayout());
		providersPanel.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(),
				"E-mail Opt-In Providers", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)),
				new EmptyBorder(new Insets(10, 10, 10, 10))));
		providerList.setFont(new Font("Arial", Font.PLAIN, 12));
		providerList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		providerList.setFixedCellHeight(20);
		// The list position is the index Next hands to mainPanel.setNext, so entry "1." is 0.
		providerList.setSelectedIndex(0);
		providerList.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				setMessage("Select your E-mail Opt-In provider, and click \"Next\" to continue.");
			}

			public void mouseExited(MouseEvent event) {
				setMessage("");
			}
		});
		listScrollPane.setViewportView(providerList);
		providersPanel.add(listScrollPane, BorderLayout.CENTER);
		contentPanel.add(providersPanel, BorderLayout.CENTER);

		bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));
		messageArea.setBackground(getBackground());
		messageArea.setEditable(false);
		messageArea.setFont(new Font("Dialog", Font.PLAIN, 10));
		messageArea.setMargin(new Insets(5, 10, 0, 0));
		messageArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 25));
		messageArea.setPreferredSize(new Dimension(0, 25));
		bottomPanel.add(messageArea);
		separatorPanel.setBorder(new EtchedBorder());
		separatorPanel.setMaximumSize(new Dimension(32767, 2));
		separatorPanel.setPreferredSize(new Dimension(10, 2));
		bottomPanel.add(separatorPanel);

		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		leftButtonPanel.setLayout(new FlowLayout());
		rightButtonPanel.setLayout(new FlowLayout());

		cancelButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		cancelButton.setMnemonic(KeyEvent.VK_C);
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				onCancel(event);
			}
		});
		addHint(cancelButton, "Cancel");
		leftButtonPanel.add(cancelButton);

		advancedDesignerButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		advancedDesignerButton.setMnemonic(KeyEvent.VK_A);
		advancedDesignerButton.setText("Advanced Designer");
		advancedDesignerButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				onCancel(event);
			}
		});
		addHint(advancedDesignerButton, "Switch to EvaluateAnywhere's Advanced Designer.");
		leftButtonPanel.add(advancedDesignerButton);

		backButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		backButton.setMnemonic(KeyEvent.VK_B);
		backButton.setText("< Back");
		// This is the first step, so Back stays disabled.
		backButton.setEnabled(false);
		addHint(backButton, "Go to the \"configure provider\" step first.");
		rightButtonPanel.add(backButton);

		nextButton.setFont(new Font("Dialog", Font.PLAIN, 12));
		nextButton.setMnemonic(KeyEvent.VK_N);
		nextButton.setText("Next");
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				onNext(event);
			}
		});
		addHint(nextButton, "Click to go to the \"configure provider\" step.");
		rightButtonPanel.add(nextButton);

		buttonPanel.add(leftButtonPanel);
		buttonPanel.add(rightButtonPanel);
		bottomPanel.add(buttonPanel);
		contentPanel.add(bottomPanel, BorderLayout.SOUTH);

		outerPanel.add(contentPanel, BorderLayout.CENTER);
		add(outerPanel, BorderLayout.NORTH);
	}

	/**
	 * Shows the hint in the status line while the pointer is over the component.
	 */
	private void addHint(final JButton button, final String hint) {
		button.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent event) {
				setMessage(hint);
			}

			public void mouseExited(MouseEvent event) {
				setMessage("");
			}
		});
	}

	/**
	 * Cancel and Advanced Designer both leave the wizard for the designer.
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
		if (providerList.getSelectedIndex() != -1) {
			mainPanel.setNext(providerList.getSelectedIndex());
		}
	}

	/**
	 * Registers the wizard panel that receives this page's Next, Cancel and Advanced actions.
	 */
	public void showPanel(OptinWizardMainPanel mainPanel) {
		this.mainPanel = mainPanel;
	}

	protected void setMessage(String message) {
		messageArea.setText(message);
	}
}
