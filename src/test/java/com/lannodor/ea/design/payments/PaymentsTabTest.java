/*
 * Drives the designer's Payments tab through Swing on the event dispatch thread and checks the
 * values that end up in the project store read by ProjectManager.get. Each test starts from a new
 * EADesigner whose temporary project points into a JUnit temporary folder, and the previous
 * setting is restored afterwards. Modal dialogs block the calling code, so a test arms a Swing
 * Timer with whenShown before the step that opens the dialog. The timer fires from the nested
 * modal event loop, finds the dialog and presses its button, which lets the blocked call return.
 * Tests usually switch to another tab before reading the project, so the assertions see what the
 * panel stores on leaving a tab.
 */
package com.lannodor.ea.design.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lannodor.ea.design.EADesigner;
import com.lannodor.ea.design.TabTestSupport;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;
import com.lannodor.ea.design.common.panel.TextFieldPanelFourthTier;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.payments.actions.BuyNowAction;
import com.lannodor.ea.design.payments.actions.PaymentFailedUIAction;
import com.lannodor.ea.design.payments.actions.PaymentSuccessUIAction;
import com.lannodor.ea.design.payments.actions.RefundPolicyAction;
import com.lannodor.ea.design.payments.inputs.PaymentHTMLFormInputsConfigurationPanel;
import com.lannodor.ea.design.payments.preview.RefundPolicy;
import com.lannodor.ea.design.payments.preview.SecureOrderInformationPanel;
import com.lannodor.ea.design.payments.preview.dlgCustomerBillingResponsePanelFailure;
import com.lannodor.ea.design.payments.provider.PaymentsWizard;
import com.lannodor.ea.design.payments.provider.StartWizardQuestionDialog;
import com.lannodor.ea.design.payments.provider.panels.PaymentsWizardStep1;
import com.lannodor.ea.design.payments.provider.panels.SkipjackPaymentProvider;
import com.lannodor.ea.design.payments.provider.panels.SkipjackProviderMainPanel;
import com.lannodor.ea.design.payments.provider.panels.WebPagePaymentProvider;
import com.lannodor.ea.design.rules.builder.DesignerRuleBuilder;

/**
 * The Payments tab of the designer: enabling payments, the provider wizard on the first visit of
 * a new project, the form settings, the lists and the previews.
 */
public class PaymentsTabTest {
	/**
	 * Gives each test its own directory, deleted after the test, and the temporary project file is
	 * placed in it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private EADesigner designer;
	/**
	 * Holds the prjTempProject value from before the test so closeDesigner can put it back; null
	 * is restored as an empty string.
	 */
	private String savedTempProject;
	/**
	 * Counts how often openPayments' timer answered the start-wizard question; only the
	 * first-visit test reads it.
	 */
	private int questions = 0;
	/**
	 * Keeps every timer from whenShown so closeDesigner can stop the ones whose window never
	 * appeared, for example the second question timer in the first-visit test.
	 */
	private List<Timer> timers = new ArrayList<Timer>();

	/**
	 * Like Runnable, but the body may throw checked exceptions, so test code calling methods that
	 * declare Exception compiles inside onEdt.
	 */
	private interface EdtWork {
		void run() throws Exception;
	}

	@Before
	public void newProject() throws Exception {
		// Loads the rules, remembers the current temporary project, then points it at
		// My_Product.eax in this test's folder before the designer is built, so the designer opens
		// that project.
		DesignerRuleBuilder.readPropertiesFile();
		savedTempProject = DesignerRuleBuilder.get("prjTempProject");
		DesignerRuleBuilder.setTempProject(new File(folder.getRoot(), "My_Product.eax").toURI().toURL().toString());
		onEdt(() -> designer = new EADesigner(true));
	}

	@After
	public void closeDesigner() throws Exception {
		// Timers are stopped first so none fires into a window being disposed; then every window,
		// including dialogs left open by a failed test, is disposed.
		onEdt(() -> {
			for (Timer t : timers)
				t.stop();
			for (Window w : Window.getWindows())
				w.dispose();
		});
		DesignerRuleBuilder.setTempProject(savedTempProject == null ? "" : savedTempProject);
	}

	private static void onEdt(EdtWork work) throws Exception {
		// One-element array because the lambda can only capture effectively final locals; it
		// carries a checked exception out of the EDT so it is rethrown unwrapped. Errors such as
		// AssertionError are not caught here and reach the caller wrapped by invokeAndWait, which
		// still fails the test.
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				work.run();
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		if (failure[0] != null)
			throw failure[0];
	}

	/**
	 * Depth-first in component order, each parent before its children, and it descends into every
	 * container, including matching ones. Windows owned by the container are not part of this
	 * hierarchy and are not searched.
	 */
	private static <T> List<T> findAll(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(findAll((Container) child, type));
		}
		return found;
	}

	private static <T> T find(Container c, Class<T> type) {
		List<T> all = findAll(c, type);
		// Returns the first match in that depth-first order, or null when there is none.
		return all.isEmpty() ? null : all.get(0);
	}

	/**
	 * Needs an exact text match and returns the first such button; throws AssertionError when none
	 * exists.
	 */
	private static AbstractButton button(Container c, String text) {
		for (AbstractButton b : findAll(c, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("no button " + text);
	}

	/**
	 * Matches the tab by its localization ID, not its shown text, and calls each of its mouse
	 * listeners directly with a synthetic single click. The tab's handling therefore finishes
	 * before click returns. Only the first matching tab is clicked.
	 */
	private void click(Container c, String tabText) {
		for (SBTab tab : findAll(c, SBTab.class))
			if (tabText.equals(tab.getComponentLocalizationID())) {
				for (MouseListener l : tab.getMouseListeners())
					l.mouseClicked(new MouseEvent(tab, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
				return;
			}
		throw new AssertionError("no tab " + tabText);
	}

	/** Runs the action on the first shown window of the type, while a modal loop waits for it. */
	private void whenShown(Class<? extends Window> type, Consumer<Window> action) {
		// Polls every 100 ms on the EDT; these timer events still run while a modal dialog's loop
		// holds the caller. Only the first showing window of the type in Window.getWindows order
		// is handed to the action.
		Timer timer = new Timer(100, null);
		timers.add(timer);
		timer.addActionListener(e -> {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing()) {
					// Stopped before the action runs because the action may itself block in
					// another modal loop, during which a running timer would fire again and repeat
					// the action.
					timer.stop();
					action.accept(w);
					return;
				}
		});
		timer.start();
	}

	/**
	 * Looks once without waiting and returns null when no window of the type is showing.
	 */
	private static Window shown(Class<? extends Window> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing())
				return w;
		return null;
	}

	/** Clicks the Payments tab, answering the wizard question if it is asked. */
	private EADesignerPaymentsPanel openPayments(String answer) {
		// The answer is the text of a button in the question dialog, such as "Yes" or "No"; the
		// timer stays armed only if the question never appears.
		whenShown(StartWizardQuestionDialog.class, w -> {
			questions++;
			button(w, answer).doClick();
		});
		click(designer, "Payments");
		return find(designer, EADesignerPaymentsPanel.class);
	}

	/** Opens the wizard from the first visit and goes to the page of the chosen provider. */
	private Window wizardAt(int provider) {
		// "Yes" starts the wizard, which must already be showing when openPayments returns for
		// shown to find it. The provider index selects a row in the first JList of the wizard; the
		// tests use 0, 1 and 2.
		openPayments("Yes");
		Window wizard = shown(PaymentsWizard.class);
		find((Container) wizard, JList.class).setSelectedIndex(provider);
		button(wizard, "Next").doClick();
		return wizard;
	}

	private static EAPropertiesPanel list(Container c) {
		return find(c, EAPropertiesPanel.class);
	}

	/**
	 * A dialog that nobody answers blocks the EDT, so the timeout fails the test instead of
	 * hanging the run.
	 */
	@Test(timeout = 60000)
	public void enablePaymentsIsSavedInTheProject() throws Exception {
		onEdt(() -> {
			EADesignerPaymentsPanel payments = openPayments("No");
			JCheckBox enable = find(find(payments, PaymentsEnabledControl.class), JCheckBox.class);
			enable.setSelected(true);
			// Switching to Actions makes the panel store the checkbox; both keys must read "true".
			click(payments, "Actions");
			assertEquals("true", ProjectManager.get("project_payment_processing_support_is_enabled"));
			assertEquals("true", ProjectManager.get("paymentProcessingSupportEnabled"));
		});
	}

	@Test(timeout = 60000)
	public void firstVisitOfANewProjectRunsTheWizardOnce() throws Exception {
		onEdt(() -> {
			openPayments("Yes");
			assertNotNull(shown(PaymentsWizard.class));
			// Closed without finishing, so the provider settings are left unset.
			shown(PaymentsWizard.class).dispose();
			click(designer, "Project");
			// The second visit arms another question timer; it never finds a dialog and is only
			// stopped in closeDesigner, so questions stays at 1.
			openPayments("Yes");
			assertEquals(1, questions);
			assertEquals("false", ProjectManager.get("project_payment_processing_is_new"));
		});
	}

	@Test(timeout = 60000)
	public void skipjackFinishesWithItsSettingsInTheProject() throws Exception {
		onEdt(() -> {
			Window wizard = wizardAt(0);
			// The page's text fields in hierarchy order: the first becomes merchantValue and the
			// second product_price.
			List<JTextField> fields = findAll(find((Container) wizard, SkipjackPaymentProvider.class), JTextField.class);
			fields.get(0).setText("000123456789");
			fields.get(1).setText("29.95");
			button(wizard, "Finish").doClick();
			assertEquals("https://www.skipjackic.com/scripts/evolvcc.dll?Authorize", ProjectManager.get("formActionURL"));
			assertEquals("000123456789", ProjectManager.get("merchantValue"));
			assertEquals("29.95", ProjectManager.get("product_price"));
			// Finish also stores values the page itself supplies from the price, as the following
			// assertions check.
			assertEquals("1~1~29.95~1~N~||", ProjectManager.get("paymentInputHiddenValues"));
			assertEquals("szReturnCode=-35", ProjectManager.get("paymentResponseStatDeclined1"));
			assertFalse(wizard.isDisplayable());
			// The designer shows the provider's settings and its flush keeps them.
			EADesignerPaymentsPanel payments = find(designer, EADesignerPaymentsPanel.class);
			assertEquals(ProjectManager.get("formActionURL"), list(payments).getSelectedEAListItem().getInputText());
			// Leaving the tab stores the panel's fields again, and the provider's URL must survive
			// it.
			click(payments, "Actions");
			assertEquals("https://www.skipjackic.com/scripts/evolvcc.dll?Authorize", ProjectManager.get("formActionURL"));
		});
	}

	@Test(timeout = 60000)
	public void paymentWebPageFinishesWithItsSettingsInTheProject() throws Exception {
		onEdt(() -> {
			// Stored before the wizard opens so the web page step shows it as its starting text.
			ProjectManager.put("buyNowAction", "https://shop.example.com/old");
			Window wizard = wizardAt(1);
			JTextField url = find(find((Container) wizard, WebPagePaymentProvider.class), JTextField.class);
			assertEquals("https://shop.example.com/old", url.getText());
			url.setText("https://shop.example.com/buy");
			button(wizard, "Finish").doClick();
			assertEquals("https://shop.example.com/buy", ProjectManager.get("buyNowAction"));
			assertEquals("0", ProjectManager.get("buyNowActionType"));
			assertFalse(wizard.isDisplayable());
		});
	}

	@Test(timeout = 60000)
	public void unlistedProviderFinishesWithThePaymentFormInTheProject() throws Exception {
		onEdt(() -> {
			// Preset to "0" so the assertion can show that Finish changes it to "1".
			ProjectManager.put("buyNowActionType", "0");
			Window wizard = wizardAt(2);
			button(wizard, "Finish").doClick();
			assertEquals("1", ProjectManager.get("buyNowActionType"));
			assertEquals("com.lannodor.ea.actions.BuyNowAction", ProjectManager.get("buyNowAction"));
			assertFalse(wizard.isDisplayable());
		});
	}

	@Test(timeout = 60000)
	public void backReturnsToTheProviderListAndCancelLeavesTheProjectAlone() throws Exception {
		onEdt(() -> {
			Window wizard = wizardAt(0);
			button(wizard, "< Back").doClick();
			assertTrue(find((Container) wizard, PaymentsWizardStep1.class).isVisible());
			// The provider page may either be gone from the wizard or just not showing; both pass.
			assertFalse(find((Container) wizard, SkipjackProviderMainPanel.class) != null
					&& find((Container) wizard, SkipjackProviderMainPanel.class).isShowing());
			button(wizard, "Cancel").doClick();
			assertFalse(wizard.isDisplayable());
			// Cancel writes nothing, and the new project has no formActionURL of its own.
			assertEquals(null, ProjectManager.get("formActionURL"));
			assertTrue(designer.isVisible());
		});
	}

	@Test(timeout = 60000)
	public void formSettingsAreSavedInTheProject() throws Exception {
		onEdt(() -> {
			EADesignerPaymentsPanel payments = openPayments("No");
			PaymentHTMLFormInputsConfigurationPanel form = find(payments, PaymentHTMLFormInputsConfigurationPanel.class);
			// The form's first text field is the action URL and its first checkbox the refund
			// policy option.
			find(form, JTextField.class).setText("https://pay.example.com/order");
			// Picks the method radio by a "GET" substring of its label.
			for (JRadioButton radio : findAll(form, JRadioButton.class))
				if (radio.getText().contains("GET"))
					radio.doClick();
			find(form, JCheckBox.class).setSelected(true);
			click(payments, "User Interface");
			assertEquals("https://pay.example.com/order", ProjectManager.get("formActionURL"));
			assertEquals("GET", ProjectManager.get("formRequestMethod"));
			assertEquals("true", ProjectManager.get("refundPolicyEnabled"));
		});
	}

	@Test(timeout = 60000)
	public void formOfAProjectWithoutTheRefundAndMethodKeysShowsItsUrl() throws Exception {
		// Set before the Payments tab is opened, outside the EDT, so the form shows a project that
		// has a URL but lacks the other two keys.
		ProjectManager.put("formActionURL", "https://pay.example.com/order");
		ProjectManager.remove("refundPolicyEnabled");
		ProjectManager.remove("formRequestMethod");
		onEdt(() -> {
			PaymentHTMLFormInputsConfigurationPanel form = find(openPayments("No"), PaymentHTMLFormInputsConfigurationPanel.class);
			assertEquals("https://pay.example.com/order", find(form, JTextField.class).getText());
			// A missing refundPolicyEnabled shows as unchecked.
			assertFalse(find(form, JCheckBox.class).isSelected());
		});
	}

	@Test(timeout = 60000)
	public void aTabReleasedWithoutAClickShowsItsList() throws Exception {
		onEdt(() -> {
			EADesignerPaymentsPanel payments = openPayments("No");
			// Tabs are changed by press and release only, without a clicked event, and each change
			// must still show its list and store the edited field.
			TabTestSupport.pressAndRelease(payments, "User Interface");
			TabTestSupport.pressAndRelease(payments, "Failure");
			// The fourth-tier text field edits the selected row of the current list.
			find(find(payments, TextFieldPanelFourthTier.class), JTextField.class).setText("Declined");
			TabTestSupport.pressAndRelease(payments, "HTML Form Inputs");
			TabTestSupport.pressAndRelease(payments, "Response");
			assertEquals("Declined", ProjectManager.get("paymentFailureResponsePanelTitle"));
			assertEquals("Authorization Response Input Name Attribute: ",
					list(payments).getSelectedEAListItem().getRowDataPanel().getLabelText());
		});
	}

	@Test(timeout = 60000)
	public void inputNameListsEditPaymentAndResponseNames() throws Exception {
		onEdt(() -> {
			EADesignerPaymentsPanel payments = openPayments("No");
			click(payments, "HTML Form Inputs");
			// Row 1 of the HTML Form Inputs list is stored as inputNameFirstName.
			list(payments).setSelectedIndex(1);
			find(find(payments, TextFieldPanelFourthTier.class), JTextField.class).setText("fname");
			click(payments, "Response");
			assertEquals("fname", ProjectManager.get("inputNameFirstName"));
			assertEquals("Authorization Response Input Name Attribute: ",
					list(payments).getSelectedEAListItem().getRowDataPanel().getLabelText());
		});
	}

	@Test(timeout = 60000)
	public void uiStringListsEditPaymentSuccessAndFailureStrings() throws Exception {
		onEdt(() -> {
			EADesignerPaymentsPanel payments = openPayments("No");
			click(payments, "User Interface");
			click(payments, "Failure");
			find(find(payments, TextFieldPanelFourthTier.class), JTextField.class).setText("Declined");
			click(payments, "Success");
			assertEquals("Declined", ProjectManager.get("paymentFailureResponsePanelTitle"));
			// The Success list holds 7 rows; its first string is unset here and shows the
			// preview's own text.
			assertEquals(7, list(payments).getEAListItemsArrayLength());
			// An unset string shows the text its preview shows.
			assertEquals("Payment Succeeded", list(payments).getEAListItems()[0].getInputText());
		});
	}

	@Test(timeout = 60000)
	public void actionListShowsTheActionMappings() throws Exception {
		onEdt(() -> {
			ProjectManager.put("buyNowAction", "com.lannodor.ea.actions.BuyNowAction");
			EADesignerPaymentsPanel payments = openPayments("No");
			click(payments, "Actions");
			// The Actions list has 8 rows, and row 3 shows buyNowAction.
			assertEquals(8, list(payments).getEAListItemsArrayLength());
			assertEquals("com.lannodor.ea.actions.BuyNowAction", list(payments).getEAListItems()[3].getInputText());
		});
	}

	@Test(timeout = 30000)
	public void paymentFormPreviewShowsTheProjectLabels() throws Exception {
		ProjectManager.put("paymentEMailLabel", "Your e-mail:");
		onEdt(() -> {
			// Written by the timer's action: [0] records the secure order panel, [1] a label
			// starting with the stored e-mail text.
			boolean[] seen = new boolean[2];
			whenShown(javax.swing.JDialog.class, w -> {
				seen[0] = find((Container) w, SecureOrderInformationPanel.class) != null;
				for (JLabel l : findAll((Container) w, JLabel.class))
					seen[1] |= l.getText() != null && l.getText().startsWith("Your e-mail:");
				// Closing the preview ends its modal loop so the constructor below can return.
				button(w, "Cancel").doClick();
			});
			// Constructing the action shows the preview; the assertions after it rely on the
			// constructor returning only once the timer has closed the dialog.
			new BuyNowAction();
			assertTrue(seen[0]);
			assertTrue(seen[1]);
		});
	}

	@Test(timeout = 30000)
	public void successPreviewShowsTheSuccessMessage() throws Exception {
		ProjectManager.put("paymentSuccessMessage", "Thank you!");
		onEdt(() -> {
			boolean[] seen = new boolean[1];
			whenShown(javax.swing.JDialog.class, w -> {
				for (JLabel l : findAll((Container) w, JLabel.class))
					seen[0] |= "Thank you!".equals(l.getText());
				w.dispose();
			});
			new PaymentSuccessUIAction();
			assertTrue(seen[0]);
		});
	}

	@Test(timeout = 30000)
	public void failurePreviewShowsTheFailureMessage() throws Exception {
		ProjectManager.put("paymentFailureMessage", "Card declined");
		onEdt(() -> {
			boolean[] seen = new boolean[1];
			whenShown(dlgCustomerBillingResponsePanelFailure.class, w -> {
				for (JTextArea t : findAll((Container) w, JTextArea.class))
					seen[0] |= "Card declined".equals(t.getText());
				// The failure preview is closed through its first JButton.
				find((Container) w, javax.swing.JButton.class).doClick();
			});
			new PaymentFailedUIAction();
			assertTrue(seen[0]);
		});
	}

	@Test(timeout = 30000)
	public void refundPolicyPreviewShowsThePolicy() throws Exception {
		ProjectManager.put("refundPolicyText", "Refunds within 30 days.");
		// The Look & Feel OK button panel stores an empty text when none is set.
		ProjectManager.put("refundPolicyOKBtnText", "");
		onEdt(() -> {
			boolean[] seen = new boolean[1];
			whenShown(RefundPolicy.class, w -> {
				seen[0] = "Refunds within 30 days.".equals(find((Container) w, JTextArea.class).getText());
				button(w, "OK").doClick();
			});
			new RefundPolicyAction();
			assertTrue(seen[0]);
		});
	}
}
