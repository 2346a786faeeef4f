/*
 * Exercises the Messaging page of a new project whose URL list allows at most 3 rows. @Before
 * creates and saves the project, then builds the page on the event thread. Tests find components
 * by type or label text, use them, and call getDataUpdate to write the page into ProjectManager
 * before checking keys. Whenever project values change underneath it, the page is rebuilt with
 * newPanel so it reads them again. The preview tests build the Look & Feel page, press Preview,
 * and poll until the message window shows.
 */
package com.lannodor.ea.design.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAListItem;
import com.lannodor.ea.design.common.panel.EAPropertiesPanel;
import com.lannodor.ea.design.common.project.MX500EncryptionConfigurationPanel;
import com.lannodor.ea.design.common.sidebar.SBTab;
import com.lannodor.ea.design.project.lookandfeel.ProjectLookAndFeelPanel;
import com.lannodor.ea.design.project.lookandfeel.images.MessagingAutoUpdateImagesPanel;
import com.lannodor.ea.design.project.lookandfeel.scrollbars.ScrollbarPanel;
import com.lannodor.ea.messaging.ui.swing.MessageDialog;

/**
 * The Messaging page on a new project (at most 3 URLs): the download URL list and its maximum,
 * the URL change flag, code signing and its certificate data, saving and reopening, and the
 * message window previews started from the Look &amp; Feel image and scrollbar tabs.
 */
public class MessagingTabTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String projectURL;
	/**
	 * setAlternateURLs and the reopen test replace this panel, and every helper reads it from this
	 * field.
	 */
	private EADesignerMessagingPanel panel;

	@Before
	@SuppressWarnings("deprecation")
	public void createProject() throws Exception {
		projectURL = new File(folder.getRoot(), "My_Product.eax").toURL().toString();
		ProjectManager.initialize(folder.newFile("Project1tmp"), projectURL);
		ProjectManager.setProjectDefaults();
		ProjectManager.setEAProjectLookAndFeelDefaults();
		// The save creates the project file, so savedSettingsShowAgainAfterReopening has something
		// to reopen.
		ProjectManager.save();
		panel = newPanel();
	}

	private static EADesignerMessagingPanel newPanel() throws Exception {
		final EADesignerMessagingPanel[] created = new EADesignerMessagingPanel[1];
		// The page is built on the event thread, and the array carries it out of the lambda.
		SwingUtilities.invokeAndWait(() -> created[0] = new EADesignerMessagingPanel());
		return created[0];
	}

	/**
	 * Collects every match in depth-first pre-order, a component before its descendants. get(0) is
	 * the first match in that order, and get(5) is the sixth.
	 */
	private static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : container.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}

	/**
	 * AbstractButton also covers check boxes and radio buttons, so one helper finds any of them by
	 * label. Returns the first match in pre-order, or null.
	 */
	private static AbstractButton button(Container container, String text) {
		for (AbstractButton button : find(container, AbstractButton.class))
			if (text.equals(button.getText()))
				return button;
		return null;
	}

	private EAPropertiesPanel urlList() {
		return find(panel, EAPropertiesPanel.class).get(0);
	}

	/** Sets the maximum in the spinner, as its arrows do. */
	private void setMaximum(final int max) throws Exception {
		// setValue notifies the spinner's change listeners, as the arrows do.
		SwingUtilities.invokeAndWait(() -> find(panel, JSpinner.class).get(0).setValue(max));
	}

	/** Clicks a sidebar tab of the page. */
	private void showTab(String label) {
		// Each tab whose localization ID matches gets a synchronous MOUSE_CLICKED event. Callers
		// run this inside invokeAndWait.
		for (SBTab tab : find(panel, SBTab.class))
			if (label.equals(tab.getComponentLocalizationID()))
				tab.dispatchEvent(new MouseEvent(tab, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
	}

	/**
	 * Alternate keys are numbered from 1. With the base URL as row 0, the rebuilt list shows
	 * urls.length + 1 rows.
	 */
	private void setAlternateURLs(String... urls) throws Exception {
		for (int i = 0; i < urls.length; i++)
			ProjectManager.put("msgAlternateURL" + (i + 1), urls[i]);
		panel = newPanel();
	}

	@Test
	public void urlsAreAddedEditedAndRemovedUpToTheMaximum() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			EAPropertiesPanel list = urlList();
			// Edit URL acts on the selected row, which here is the base URL in row 0.
			button(panel, "Edit URL").doClick();
			list.getSelectedEAListItem().getRowDataPanel().setInputText("https://a.example.com/message.eam");
			button(panel, "Add URL").doClick();
			list.getSelectedEAListItem().getRowDataPanel().setInputText("https://b.example.com/message.eam");
			button(panel, "Add URL").doClick();
			list.getSelectedEAListItem().getRowDataPanel().setInputText("https://c.example.com/message.eam");
			// The base URL plus two alternates fills the default maximum of 3, so Add is disabled.
			assertFalse(button(panel, "Add URL").isEnabled());
			list.setSelectedIndex(1);
			button(panel, "Remove URL").doClick();
			// Removing row 1 moves the c URL up, and its label is renumbered to "Alternate URL
			// 1:".
			assertEquals("Alternate URL 1:", list.getEAListItems()[1].getRowDataPanel().getLabelText());
			assertTrue(button(panel, "Add URL").isEnabled());
			// With two rows left, the write sets msgBaseURL and msgAlternateURL1 and leaves
			// msgAlternateURL2 unset.
			panel.getDataUpdate();
		});
		assertEquals("https://a.example.com/message.eam", ProjectManager.get("msgBaseURL"));
		assertEquals("https://c.example.com/message.eam", ProjectManager.get("msgAlternateURL1"));
		assertNull(ProjectManager.get("msgAlternateURL2"));
	}

	@Test
	public void raisingTheMaximumAllowsAnotherURL() throws Exception {
		setAlternateURLs("https://b.example.com/", "https://c.example.com/");
		// Two alternates plus the base URL already fill the default maximum of 3.
		assertFalse(button(panel, "Add URL").isEnabled());
		setMaximum(4);
		assertTrue(button(panel, "Add URL").isEnabled());
		// The new maximum reaches the project at once, without a getDataUpdate.
		assertEquals("4", ProjectManager.get("msgMaxBaseURLs"));
	}

	@Test
	public void maximumLoweredBelowTheListKeepsOnlyThatMany() throws Exception {
		setAlternateURLs("https://b.example.com/", "https://c.example.com/");
		// Lowering the maximum to 2 with three rows shown disables Add. The next getDataUpdate
		// writes only the first two rows, which drops c.
		setMaximum(2);
		assertFalse(button(panel, "Add URL").isEnabled());
		SwingUtilities.invokeAndWait(() -> panel.getDataUpdate());
		assertEquals("https://b.example.com/", ProjectManager.get("msgAlternateURL1"));
		assertNull(ProjectManager.get("msgAlternateURL2"));
		panel = newPanel();
		// The rebuilt page reads the trimmed value and shows two rows.
		assertEquals(2, urlList().getEAListItemsArrayLength());
	}

	@Test
	public void urlChangesAreAllowedOrForbidden() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JCheckBox allow = (JCheckBox) button(panel, "Allow Message URL changes");
			// The new project starts with URL changes forbidden.
			assertFalse(allow.isSelected());
			// Each click toggles the box. Each getDataUpdate writes the state at that moment,
			// first "true" and then "false".
			allow.doClick();
			panel.getDataUpdate();
			assertEquals("true", ProjectManager.get("msgBaseURLChangesAllowed"));
			allow.doClick();
			panel.getDataUpdate();
		});
		assertEquals("false", ProjectManager.get("msgBaseURLChangesAllowed"));
	}

	@Test
	public void codeSigningAndItsCertificateData() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The Security tab is shown first so its controls are on the page when they are
			// searched for.
			showTab("Security");
			button(panel, "Secure Mode").doClick();
			// The first text field of the certificate panel holds the value stored as
			// messaging_x500_cn.
			find(find(panel, MX500EncryptionConfigurationPanel.class).get(0), JTextField.class).get(0).setText("Example Corp, Inc.");
			panel.getDataUpdate();
		});
		assertEquals("true", ProjectManager.get("messaging_code_signing_is_enabled"));
		assertEquals("Example Corp, Inc.", ProjectManager.get("messaging_x500_cn"));
		SwingUtilities.invokeAndWait(() -> {
			button(panel, "Unsecure Mode (Test Mode)").doClick();
			panel.getDataUpdate();
		});
		assertEquals("false", ProjectManager.get("messaging_code_signing_is_enabled"));
	}

	@Test
	public void savedSettingsShowAgainAfterReopening() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Row 0 is edited directly, and the ftp scheme is kept as typed.
			urlList().getEAListItems()[0].getRowDataPanel().setInputText("ftp://a.example.com/message.eam");
			button(panel, "Add URL").doClick();
			urlList().getSelectedEAListItem().getRowDataPanel().setInputText("https://b.example.com/message.eam");
			button(panel, "Allow Message URL changes").doClick();
			showTab("Security");
			button(panel, "Secure Mode").doClick();
			// The sixth text field in pre-order. The reopen check at the end reads the same index.
			find(find(panel, MX500EncryptionConfigurationPanel.class).get(0), JTextField.class).get(5).setText("DE");
			panel.getDataUpdate();
		});
		ProjectManager.save();
		// Reopening needs a new working file. Only then is the page rebuilt, so it reads the saved
		// values.
		ProjectManager.initialize(folder.newFile("Project2tmp"), projectURL);

		panel = newPanel();
		EAListItem[] rows = urlList().getEAListItems();
		assertEquals(2, rows.length);
		assertEquals("ftp://a.example.com/message.eam", rows[0].getInputText());
		assertEquals("https://b.example.com/message.eam", rows[1].getInputText());
		assertTrue(button(panel, "Allow Message URL changes").isSelected());
		// The Security tab is shown again before reading, as in the first half.
		SwingUtilities.invokeAndWait(() -> showTab("Security"));
		assertTrue(button(panel, "Secure Mode").isSelected());
		assertEquals("DE", find(find(panel, MX500EncryptionConfigurationPanel.class).get(0), JTextField.class).get(5).getText());
	}

	/** Writes a one-colour PNG into the project folder and returns its file URL. */
	@SuppressWarnings("deprecation")
	private String image(String name, Color color) throws Exception {
		// A 20 by 20 image, so an icon width of 20 identifies it in the header check.
		BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 20; x++)
			for (int y = 0; y < 20; y++)
				image.setRGB(x, y, color.getRGB());
		File file = new File(folder.getRoot(), name);
		ImageIO.write(image, "png", file);
		return file.toURL().toString();
	}

	/**
	 * Builds the Look &amp; Feel page on the project, selects the radio button on the tab of the
	 * given type, presses its Preview and returns the message window once it shows.
	 */
	private static MessageDialog preview(final Class<? extends Container> tabType, final String radio) throws Exception {
		// The page is built and the radio button set on the event thread. Preview is queued with
		// invokeLater so this invokeAndWait can return while the click is still pending.
		SwingUtilities.invokeAndWait(() -> {
			Container tab = find(new ProjectLookAndFeelPanel(), tabType).get(0);
			// the radio buttons share no group: a click on the selected one clears it
			if (!button(tab, radio).isSelected())
				button(tab, radio).doClick();
			SwingUtilities.invokeLater(() -> button(tab, "Preview").doClick());
		});
		final MessageDialog[] shown = new MessageDialog[1];
		// The loop polls every 100 ms and reads the window list on the event thread. The test's
		// timeout ends it if no message window ever shows.
		while (shown[0] == null) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof MessageDialog && w.isShowing())
						shown[0] = (MessageDialog) w;
			});
		}
		return shown[0];
	}

	@Test(timeout = 30000)
	public void imageTabPreviewShowsTheProjectsHeaderAndTitle() throws Exception {
		ProjectManager.put("product_name", "Preview Product");
		ProjectManager.put("msgHeaderImgPath", image("header.png", Color.ORANGE));
		MessageDialog dialog = preview(MessagingAutoUpdateImagesPanel.class, "Message Form");
		SwingUtilities.invokeAndWait(() -> {
			// The title is built from product_name followed by " Message".
			assertEquals("Preview Product Message", dialog.getTitle());
			// The first label holds the header image, and its 20-pixel width matches the image
			// written above.
			assertEquals(20, find(dialog, JLabel.class).get(0).getIcon().getIconWidth());
			button(dialog, "OK").doClick();
			assertFalse(dialog.isShowing());
		});
	}

	@Test(timeout = 30000)
	public void scrollbarTabPreviewPaintsTheProjectsThumbImage() throws Exception {
		ProjectManager.put("customScrollBarsEnabled", "true");
		ProjectManager.put("sbMsgThumbImagePath", image("thumb.png", Color.RED));
		MessageDialog dialog = preview(ScrollbarPanel.class, "Message Window Scrollbar");
		SwingUtilities.invokeAndWait(() -> {
			JScrollBar bar = find(dialog, JScrollPane.class).get(0).getVerticalScrollBar();
			// The scrollbar is painted into an image of its own size. The centre column is then
			// scanned for a pure red pixel from the thumb image.
			BufferedImage painted = new BufferedImage(bar.getWidth(), bar.getHeight(), BufferedImage.TYPE_INT_RGB);
			bar.paint(painted.getGraphics());
			boolean red = false;
			for (int y = 0; y < painted.getHeight(); y++)
				red |= painted.getRGB(bar.getWidth() / 2, y) == Color.RED.getRGB();
			assertTrue(red);
			// OK closes the window so it does not stay open into later tests.
			button(dialog, "OK").doClick();
		});
	}

	@Test(timeout = 30000)
	public void previewWithAMissingHeaderImageShowsNoHeader() throws Exception {
		// The URI names a file that was never written. Preview still opens, and the header label
		// has no icon.
		ProjectManager.put("msgHeaderImgPath", new File(folder.getRoot(), "gone.png").toURI().toString());
		MessageDialog dialog = preview(MessagingAutoUpdateImagesPanel.class, "Message Form");
		SwingUtilities.invokeAndWait(() -> {
			assertNull(find(dialog, JLabel.class).get(0).getIcon());
			button(dialog, "OK").doClick();
		});
	}
}
