package com.lannodor.ea.design.optin.provider.panels;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

/**
 * Wizard page for an unlisted provider, in the frame of the AWeber and GetResponse pages. It shows
 * the CustomOptinProvider card with the supported options, and fields for the provider's HTML form:
 * the action URL, GET or POST, and the names of the name and e-mail inputs. Finish writes them to
 * the project and clears the hidden inputs a listed provider may have left.
 */
public class CustomProviderMainPanel extends EAPanel {
	private Color background = new Color(228, 210, 159);
	/**
	 * Stays null until setMasterStatusController is called; only onBack checks for null.
	 */
	OptinWizardMainPanel masterController = null;
	/**
	 * The card's first child must be a text component, because initComponents casts it to
	 * JTextComponent to reset the caret.
	 */
	private CustomOptinProvider provider = new CustomOptinProvider();
	private JTextField actionUrlField = new JTextField();
	private JRadioButton getButton = new JRadioButton("GET");
	private JRadioButton postButton = new JRadioButton("POST");
	private JTextField nameInputField = new JTextField();
	private JTextField emailInputField = new JTextField();
	private JTextArea statusArea = new JTextArea();

	public CustomProviderMainPanel() {
		initComponents();
		// This runs after initComponents has put both radio buttons in methodGroup, so selecting
		// one clears the other.
		setProjectData();
	}

	private void initComponents() {
		JPanel outerPanel = new JPanel(new BorderLayout());
		JPanel contentPanel = new JPanel(new BorderLayout());
		JPanel headerPanel = new JPanel(new BorderLayout());
		JTextArea descriptionArea = new JTextArea();
		JPanel configPanel = new JPanel(new BorderLayout(0, 5));
		JScrollPane cardScrollPane = new JScrollPane(provider);
		// Four rows of label and field, filled left to right in the order of the add calls below.
		// Another field needs another row here.
		JPanel fieldsPanel = new JPanel(new GridLayout(4, 2, 5, 2));
		JPanel methodPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		ButtonGroup methodGroup = new ButtonGroup();
		JPanel bottomPanel = new JPanel();
		JPanel statusSeparator = new JPanel();
		JPanel buttonBarPanel = new JPanel();
		JPanel leftButtonPanel = new JPanel(new FlowLayout());
		JPanel rightButtonPanel = new JPanel(new FlowLayout());
		JButton cancelButton = new JButton("Cancel");
		JButton advancedButton = new JButton("Advanced Designer");
		JButton backButton = new JButton("< Back");
		JButton finishButton = new JButton("Finish");

		setLayout(new BorderLayout());
		setBackground(background);

		// The outer size matches the 450x350 content panel of OptinWizard.
		outerPanel.setBackground(background);
		outerPanel.setBorder(new EmptyBorder(new Insets(15, 15, 15, 15)));
		outerPanel.setPreferredSize(new Dimension(450, 350));
		contentPanel.setBackground(background);

		headerPanel.setBackground(background);
		headerPanel.setBorder(new CompoundBorder(new EtchedBorder(), null));
		descriptionArea.setBackground(background);
		descriptionArea.setEditable(false);
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setMargin(new Insets(7, 10, 7, 10));
		descriptionArea.setText("Specify your provider's HTML form, and click the \"Finish\" button to generate the Opt-In configuration.");
		headerPanel.add(descriptionArea, BorderLayout.CENTER);
		contentPanel.add(headerPanel, BorderLayout.NORTH);

		configPanel.setBackground(background);
		configPanel.setBorder(new TitledBorder(new EtchedBorder(), "Unlisted Provider Configuration",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12)));
		// The card is no Scrollable, so its text wraps only at a width it is given; it scrolls
		// up and down only.
		provider.setPreferredSize(new Dimension(375, 150));
		// Its text was set last, so the caret, which the view follows, would show the end.
		((JTextComponent) provider.getComponent(0)).setCaretPosition(0);
		cardScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// The viewport shows 60 of the card's 150 pixels, so the rest of the card is reached with
		// the vertical scroll bar.
		cardScrollPane.setPreferredSize(new Dimension(400, 60));
		configPanel.add(cardScrollPane, BorderLayout.NORTH);

		fieldsPanel.setBackground(background);
		methodPanel.setBackground(background);
		getButton.setBackground(background);
		postButton.setBackground(background);
		methodGroup.add(getButton);
		methodGroup.add(postButton);
		methodPanel.add(getButton);
		methodPanel.add(postButton);
		fieldsPanel.add(fieldLabel("HTML Form Action URL:"));
		fieldsPanel.add(actionUrlField);
		fieldsPanel.add(fieldLabel("HTTP Request Method:"));
		fieldsPanel.add(methodPanel);
		fieldsPanel.add(fieldLabel("Name Input Name:"));
		fieldsPanel.add(nameInputField);
		fieldsPanel.add(fieldLabel("E-mail Input Name:"));
		fieldsPanel.add(emailInputField);
		configPanel.add(fieldsPanel, BorderLayout.CENTER);
		contentPanel.add(configPanel, BorderLayout.CENTER);

		bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));
		bottomPanel.setBackground(background);
		statusArea.setBackground(background);
		statusArea.setEditable(false);
		statusArea.setFont(new Font("Dialog", Font.PLAIN, 10));
		statusArea.setMargin(new Insets(5, 10, 0, 0));
		// A fixed height keeps the layout still when status text is set or cleared.
		statusArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 25));
		// A preferred width of 0 keeps the status text from widening the page. The unbounded
		// maximum lets the vertical BoxLayout stretch it across.
		statusArea.setPreferredSize(new Dimension(0, 25));
		bottomPanel.add(statusArea);
		statusSeparator.setBackground(background);
		statusSeparator.setBorder(new EtchedBorder());
		// An etched border on a 2-pixel-high panel draws a line between the status text and the
		// buttons.
		statusSeparator.setMaximumSize(new Dimension(32767, 2));
		statusSeparator.setPreferredSize(new Dimension(10, 2));
		bottomPanel.add(statusSeparator);

		buttonBarPanel.setLayout(new BoxLayout(buttonBarPanel, BoxLayout.X_AXIS));
		buttonBarPanel.setBackground(background);
		leftButtonPanel.setBackground(background);
		rightButtonPanel.setBackground(background);
		// Each mnemonic is the first letter of the button's text.
		addButton(leftButtonPanel, cancelButton, 'C', "Cancel");
		addButton(leftButtonPanel, advancedButton, 'A', "Switch to EvaluateAnywhere's Advanced Designer.");
		addButton(rightButtonPanel, backButton, 'B', "Click to go back to the previous step.");
		addButton(rightButtonPanel, finishButton, 'F', "Click to complete your unlisted provider configuration.");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onCancel(evt);
			}
		});
		// Advanced takes the same path as Cancel.
		advancedButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onCancel(evt);
			}
		});
		backButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onBack(evt);
			}
		});
		finishButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onFinish(evt);
			}
		});
		buttonBarPanel.add(leftButtonPanel);
		buttonBarPanel.add(rightButtonPanel);
		bottomPanel.add(buttonBarPanel);
		contentPanel.add(bottomPanel, BorderLayout.SOUTH);

		outerPanel.add(contentPanel, BorderLayout.CENTER);
		// At NORTH the page keeps its preferred height instead of stretching to fill a taller
		// container.
		add(outerPanel, BorderLayout.NORTH);
	}

	private JLabel fieldLabel(String text) {
		JLabel label = new JLabel(text);
		label.setFont(new Font("Arial", Font.PLAIN, 12));
		return label;
	}

	/**
	 * Adds a page button whose hint shows in the status line while the pointer is over it.
	 */
	private void addButton(JPanel panel, JButton button, char mnemonic, final String hint) {
		button.setBackground(background);
		button.setFont(new Font("Dialog", Font.PLAIN, 12));
		button.setMnemonic(mnemonic);
		button.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent evt) {
				setStatus(hint);
			}

			public void mouseExited(MouseEvent evt) {
				// Leaving the button clears the line, so a hint never outlives the hover.
				setStatus("");
			}
		});
		panel.add(button);
	}

	/**
	 * Starts from the project's current form settings; a method other than GET selects POST.
	 */
	public void setProjectData() {
		actionUrlField.setText(ProjectManager.get("optinFormActionURL"));
		// The comparison starts from the constant, so a null value needs no check: null selects
		// POST, and "get" in any case selects GET.
		if ("GET".equalsIgnoreCase(ProjectManager.get("optinFormRequestMethod"))) {
			getButton.setSelected(true);
		} else {
			postButton.setSelected(true);
		}
		nameInputField.setText(ProjectManager.get("optinInputFullName"));
		emailInputField.setText(ProjectManager.get("optinInputEMailAddress"));
	}

	/**
	 * Writes the form settings and saves them as one batch. An unlisted provider has no hidden
	 * inputs, so the lists left by AWeber or GetResponse are emptied.
	 */
	public void getDataUpdate() {
		try {
			// Values are trimmed, so spaces around the text never reach the project. All six keys
			// are put first, then saved once by saveTempNow.
			ProjectManager.putTempNoFileWrite("optinFormActionURL", actionUrlField.getText().trim());
			// setProjectData always selects one button, so anything but GET is POST.
			ProjectManager.putTempNoFileWrite("optinFormRequestMethod", getButton.isSelected() ? "GET" : "POST");
			ProjectManager.putTempNoFileWrite("optinInputFullName", nameInputField.getText().trim());
			ProjectManager.putTempNoFileWrite("optinInputEMailAddress", emailInputField.getText().trim());
			ProjectManager.putTempNoFileWrite("optinInputHiddenNames", "");
			ProjectManager.putTempNoFileWrite("optinInputHiddenValues", "");
			ProjectManager.saveTempNow();
		} catch (Exception e) {
			// A failure skips the remaining puts and the save. It is only printed, so Finish still
			// goes on to the controller.
			e.printStackTrace();
		}
	}

	/**
	 * The fields are written before the controller finishes the wizard. With no controller set,
	 * the NullPointerException is only printed, after the data is already written.
	 */
	private void onFinish(ActionEvent evt) {
		try {
			getDataUpdate();
			masterController.setFinishConfigurationAction();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Back does not write the fields, so values typed on this page are not kept in the project.
	 */
	private void onBack(ActionEvent evt) {
		try {
			if (masterController != null) {
				masterController.setBack();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nothing is written to the project. With no controller set, the NullPointerException is only
	 * printed and the page stays.
	 */
	private void onCancel(ActionEvent evt) {
		try {
			masterController.setLaunchAdvancedDesigner();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setMasterStatusController(Object controller) {
		// Anything other than an OptinWizardMainPanel throws ClassCastException here.
		this.masterController = (OptinWizardMainPanel) controller;
	}

	protected void setStatus(String message) {
		statusArea.setText(message);
	}
}
