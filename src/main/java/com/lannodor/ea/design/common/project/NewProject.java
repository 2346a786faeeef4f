package com.lannodor.ea.design.common.project;

import com.lannodor.ea.design.EADesigner;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * New Project wizard, started from the designer's Wizard menu while the designer is hidden. It
 * shows the common/project panels one step at a time, in the order of the designer's tabs: Main
 * Class, E-mail Opt-In (AWeber or GetResponse), Payments, Automatic Update and Messaging. Each
 * step is given this window as its parent component and reports its hints through setStatus.
 * A step writes its values into the project when it is left (Back, Next or Finish); some steps
 * also write at once (radio buttons, Add File). Cancel therefore puts back the working values
 * the wizard saw at its start. Finish and Cancel both close the wizard, reload the designer's open
 * tab and show the designer again.
 */
public class NewProject extends JFrame {
	private EADesigner designer;
	/**
	 * A copy of the project's working values when the wizard started, restored by Cancel.
	 */
	private Properties startValues;

	private AWeberOptinProviderPanel aweberPanel;
	private GetRespOptinProviderPanel getRespPanel;
	private JRadioButton aweberButton;
	private JRadioButton getRespButton;

	private EAPanel[] steps;
	private String[] stepTitles = {"Main Class", "E-mail Opt-In", "Payments", "Automatic Update", "Messaging"};
	private String[] stepDescriptions = {
		"Specify the complete package name of your application's main class, or click \"Find Main Class...\" to choose it.",
		"Select your E-mail Opt-In Provider and specify your AutoResponder settings.",
		"Specify the Payment Processing Web Page your product's Buy Now button opens.",
		"Add the application files that Automatic Update keeps up to date.",
		"Specify the Message File Download URL and the messaging security, then click \"Finish\" to complete your project."
	};
	private int currentStep = 0;

	private JPanel contentPanel;
	private JPanel configPanel;
	private JTextArea descriptionArea;
	private JTextArea statusArea;
	private JButton cancelButton;
	private JButton backButton;
	private JButton nextButton;
	private JButton finishButton;

	/**
	 * Builds the steps from the project and shows the wizard.
	 *
	 * @param page The step to start at, 1 being the first step (Main Class)
	 * @param designer The designer that hid itself to start the wizard and is shown again when it
	 *  closes
	 */
	public NewProject(int page, EADesigner designer) {
		this.designer = designer;

		try {
			// The open tab's edits go into the project first, so the steps show them and Cancel
			// puts them back with everything else.
			designer.getDataUpdate();
		} catch (Exception e) {
			// A failure is only printed; the wizard still opens with the values the project holds.
			e.printStackTrace();
		}
		// clone copies the table, so later puts by the steps do not reach startValues. It is taken
		// after the open tab's edits were written.
		startValues = (Properties) ProjectManager.getTemporaryProjectProperties().clone();

		buildSteps();
		buildLayout();
		// page is 1-based, so a page below 1 or above 5 fails on stepTitles in showStep.
		// buildSteps and buildLayout must run first, since showStep uses the steps, the box and
		// the buttons.
		showStep(page - 1);

		// This fallback title is kept when the rules lookup below throws.
		this.setTitle("New Project Wizard - EvaluateAnywhere");
		try { // Set Frame title
			this.setTitle("New Project Wizard - " + DesignerRuleBuilder.get("eaProductName") + " " +
					DesignerRuleBuilder.get("eaEditionName"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try { // Set Frame Icon
			this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/lgpl/eaicon16.png")));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Position Frame in screen center
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Uses the size set by pack in buildLayout. For example, a 700 x 510 window on a 1920 x
		// 1080 screen goes to (610, 285).
		this.setLocation((screenSize.width - getSize().width) / 2, (screenSize.height - getSize().height) / 2);
		this.setVisible(true);
	}

	/**
	 * Creates the step panels. The opt-in step holds both provider panels, but only the selected
	 * one writes: they write the same optinForm and optinInput keys.
	 */
	private void buildSteps() {
		ProductMainClassPanel mainClassPanel = new ProductMainClassPanel();
		aweberPanel = new AWeberOptinProviderPanel();
		getRespPanel = new GetRespOptinProviderPanel();

		final JPanel providerCards = new JPanel(new CardLayout());
		providerCards.add(aweberPanel, "AWeber");
		providerCards.add(getRespPanel, "GetResponse");

		EAPanel optinStep = new EAPanel() {
			public void getDataUpdate() {
				if (aweberButton.isSelected()) {
					aweberPanel.getDataUpdate();
				} else {
					getRespPanel.getDataUpdate();
				}
			}
		};
		aweberButton = new JRadioButton("AWeber");
		getRespButton = new JRadioButton("GetResponse");
		ButtonGroup providerGroup = new ButtonGroup();
		providerGroup.add(aweberButton);
		providerGroup.add(getRespButton);
		// A radio button's action command defaults to its text, so the button texts must equal the
		// card names "AWeber" and "GetResponse".
		ActionListener providerListener = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				((CardLayout) providerCards.getLayout()).show(providerCards, evt.getActionCommand());
			}
		};
		JPanel providerRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
		for (JRadioButton button : new JRadioButton[] {aweberButton, getRespButton}) {
			button.setFont(new Font("Arial", 0, 12));
			button.addActionListener(providerListener);
			providerRow.add(button);
		}
		// A project already set up for GetResponse opens on it; any other opens on AWeber.
		String actionURL = ProjectManager.get("optinFormActionURL");
		// This is a case-sensitive substring test. A missing key or any other URL selects AWeber.
		if (actionURL != null && actionURL.indexOf("getresponse.com") != -1) {
			getRespButton.setSelected(true);
			((CardLayout) providerCards.getLayout()).show(providerCards, "GetResponse");
		} else {
			// No show call is needed here: a CardLayout shows the first card added, AWeber, until
			// told otherwise.
			aweberButton.setSelected(true);
		}
		optinStep.setLayout(new BorderLayout());
		optinStep.add(providerRow, BorderLayout.NORTH);
		optinStep.add(providerCards, BorderLayout.CENTER);

		// The order must match stepTitles and stepDescriptions, and the loop below expects the
		// opt-in step at index 1.
		steps = new EAPanel[] {mainClassPanel, optinStep, new WebPagePaymentProvider(),
				new AutoUpdateFileListPanel(), new ProductMessagingPanel()};
		mainClassPanel.setParentComponent(this);
		aweberPanel.setParentComponent(this);
		getRespPanel.setParentComponent(this);
		// Starts at 2 because the first two steps were handled above. optinStep itself gets no
		// parent; only the provider panels inside it do.
		for (int i = 2; i < steps.length; i++) {
			steps[i].setParentComponent(this);
		}
	}

	/**
	 * Builds the window: a description on top, the step in a titled box, and the status line and
	 * the Cancel, Back, Next and Finish buttons below.
	 */
	private void buildLayout() {
		// With the JFrame default, closing would just hide the window and the designer would stay
		// hidden. The listener below turns closing into Cancel.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.setResizable(false);
		// Closing the window is a Cancel, which also shows the designer again.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// onCancel does not read the event, so null is passed.
				onCancel(null);
			}
		});

		contentPanel = new JPanel(new BorderLayout(0, 10));
		contentPanel.setBorder(new EmptyBorder(new Insets(15, 15, 15, 15)));
		contentPanel.setPreferredSize(new Dimension(680, 470));

		descriptionArea = new JTextArea();
		descriptionArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
		descriptionArea.setEditable(false);
		descriptionArea.setFocusable(false);
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setFont(new Font("Arial", 0, 12));
		descriptionArea.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(7, 10, 7, 10)));
		// The height is fixed at 50 px, so each description has to fit in it once wrapped.
		descriptionArea.setPreferredSize(new Dimension(650, 50));
		contentPanel.add(descriptionArea, BorderLayout.NORTH);

		configPanel = new JPanel(new BorderLayout());
		contentPanel.add(configPanel, BorderLayout.CENTER);

		JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));

		statusArea = new JTextArea();
		statusArea.setBackground(UIManager.getDefaults().getColor("Panel.background"));
		statusArea.setEditable(false);
		statusArea.setFont(new Font("Dialog", 0, 10));
		statusArea.setMargin(new Insets(5, 10, 0, 0));
		// Fixing the height at 25 px keeps the layout still when status text is set or cleared.
		statusArea.setMaximumSize(new Dimension(Integer.MAX_VALUE, 25));
		statusArea.setMinimumSize(new Dimension(0, 25));
		statusArea.setPreferredSize(new Dimension(0, 25));
		bottomPanel.add(statusArea);

		JPanel statusSeparator = new JPanel();
		statusSeparator.setBorder(new EtchedBorder());
		statusSeparator.setMaximumSize(new Dimension(Integer.MAX_VALUE, 2));
		statusSeparator.setPreferredSize(new Dimension(10, 2));
		bottomPanel.add(statusSeparator);

		JPanel buttonBarPanel = new JPanel(new BorderLayout());
		JPanel leftButtonPanel = new JPanel(new FlowLayout());
		JPanel rightButtonPanel = new JPanel(new FlowLayout());

		cancelButton = new JButton("Cancel");
		cancelButton.setMnemonic('C');
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onCancel(evt);
			}
		});
		leftButtonPanel.add(cancelButton);

		backButton = new JButton("< Back");
		backButton.setMnemonic('B');
		backButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onBack(evt);
			}
		});
		rightButtonPanel.add(backButton);

		nextButton = new JButton("Next >");
		nextButton.setMnemonic('N');
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onNext(evt);
			}
		});
		rightButtonPanel.add(nextButton);

		finishButton = new JButton("Finish");
		finishButton.setMnemonic('F');
		finishButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onFinish(evt);
			}
		});
		rightButtonPanel.add(finishButton);

		for (JButton button : new JButton[] {cancelButton, backButton, nextButton, finishButton}) {
			button.setFont(new Font("Dialog", 0, 12));
		}
		buttonBarPanel.add(leftButtonPanel, BorderLayout.WEST);
		buttonBarPanel.add(rightButtonPanel, BorderLayout.EAST);
		bottomPanel.add(buttonBarPanel);

		contentPanel.add(bottomPanel, BorderLayout.SOUTH);

		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// pack sizes the frame from contentPanel's 680 x 470, and the constructor then uses that
		// size to center it.
		pack();
	}

	/**
	 * Replaces the shown step. Back is enabled from the second step on, Next up to the
	 * second-to-last step, and Finish on the last step only.
	 *
	 * @param step The index of the step to show, 0 being the first
	 */
	private void showStep(int step) {
		configPanel.removeAll();
		currentStep = step;
		configPanel.setBorder(new TitledBorder(new EtchedBorder(),
				"Step " + (step + 1) + " of " + steps.length + ": " + stepTitles[step],
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12)));
		// NORTH keeps each step at its preferred height at the top of the box.
		configPanel.add(steps[step], BorderLayout.NORTH);
		descriptionArea.setText(stepDescriptions[step]);
		backButton.setEnabled(step > 0);
		nextButton.setEnabled(step < steps.length - 1);
		finishButton.setEnabled(step == steps.length - 1);
		// Clears the hint left by the previous step.
		setStatus("");
		// Needed because the components were swapped after the frame was laid out.
		configPanel.revalidate();
		configPanel.repaint();
	}

	private void onBack(ActionEvent evt) {
		// Back is only enabled from the second step on, so currentStep - 1 never goes below 0. The
		// step writes its values before it is replaced.
		steps[currentStep].getDataUpdate();
		showStep(currentStep - 1);
	}

	private void onNext(ActionEvent evt) {
		// Next is disabled on the last step, so currentStep + 1 stays inside steps.
		steps[currentStep].getDataUpdate();
		showStep(currentStep + 1);
	}

	/**
	 * Writes the last step. Finish is only reached through the opt-in and payments steps, which
	 * have configured both features, so the E-mail Opt-In and Payments tabs no longer report them
	 * as "not configured yet" and offer their configuration wizards.
	 */
	private void onFinish(ActionEvent evt) {
		steps[currentStep].getDataUpdate();
		// These flags are written after the last step's values and saved together with them in one
		// write.
		ProjectManager.putTempNoFileWrite("project_optin_is_new", "false");
		ProjectManager.putTempNoFileWrite("project_payment_processing_is_new", "false");
		ProjectManager.saveTempNow();
		closeAndShowDesigner();
	}

	/**
	 * Puts back the working values seen at the start, dropping keys the steps added, and writes
	 * the working copy.
	 */
	private void onCancel(ActionEvent evt) {
		Properties workingValues = ProjectManager.getTemporaryProjectProperties();
		workingValues.clear();
		workingValues.putAll(startValues);
		ProjectManager.saveTempNow();
		closeAndShowDesigner();
	}

	/**
	 * Closes the wizard, reloads the designer's open tab from the project and shows the designer.
	 */
	private void closeAndShowDesigner() {
		this.setVisible(false);
		this.dispose();
		try {
			// The tab is reloaded before the designer is shown, so the designer does not appear
			// with the values from before the wizard.
			designer.getNewProjectWizardGUIUpdate();
			designer.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a message in the wizard's status line; the steps call it with their hints and with ""
	 * to clear them.
	 *
	 * @param message The text to show
	 */
	public void setStatus(String message) {
		statusArea.setText(message);
	}
}
