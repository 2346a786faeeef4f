package com.lannodor.ea.design;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.sidebar.SBTab;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.rules.TemporaryFolder;

/**
 * Steps the sidebar tab tests share: a new project in a temporary folder, work on the EDT, and
 * finding a component inside a panel.
 */
public class TabTestSupport {

	/**
	 * Starts the project My_Product in the folder with the project and look-and-feel defaults.
	 * @return the URL the project is saved to
	 */
	@SuppressWarnings("deprecation")
	public static String newProject(TemporaryFolder folder) throws Exception {
		String projectURL = new File(folder.getRoot(), "My_Product.eax").toURL().toString();
		ProjectManager.initialize(folder.newFile("Project1tmp"), projectURL);
		ProjectManager.setProjectDefaults();
		ProjectManager.setEAProjectLookAndFeelDefaults();
		return projectURL;
	}

	/** Runs the job on the EDT and returns its result. */
	public static <T> T onEdt(Callable<T> job) throws Exception {
		// invokeAndWait throws an Error when called on the EDT itself, so call this only from
		// another thread and never nest it inside a job.
		AtomicReference<T> result = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(job.call());
			} catch (Exception e) {
				// Wrapped so the Runnable can carry checked exceptions; invokeAndWait rethrows it
				// inside an InvocationTargetException.
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	/**
	 * The first component of the type inside the container, or null; a text other than null
	 * asks for the button with that text.
	 */
	public static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			// A text other than null works only for types whose instances are buttons, since every
			// match is then cast to AbstractButton.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			// Depth first: a match deep inside an earlier child wins over a later sibling.
			T found = child instanceof Container ? find((Container) child, type, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/** The sidebar tab with the label inside the container, or null. */
	public static SBTab findTab(Container c, String label) {
		for (Component child : c.getComponents()) {
			// The label must not be null; it is matched against the localization id, not the shown
			// text.
			if (child instanceof SBTab && label.equals(((SBTab) child).getComponentLocalizationID()))
				return (SBTab) child;
			SBTab found = child instanceof Container ? findTab((Container) child, label) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Presses the tab and releases it over the tab after a small pointer move, so Swing sends no
	 * click.
	 */
	public static void pressAndRelease(Container c, String label) {
		// The label must name a tab in the container. The events go straight to the listeners, so
		// only these three arrive and no mouseClicked is sent.
		SBTab tab = findTab(c, label);
		for (MouseListener l : tab.getMouseListeners())
			l.mouseEntered(new MouseEvent(tab, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
		for (MouseListener l : tab.getMouseListeners())
			l.mousePressed(new MouseEvent(tab, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
		for (MouseListener l : tab.getMouseListeners())
			l.mouseReleased(new MouseEvent(tab, MouseEvent.MOUSE_RELEASED, 0, 0, 12, 7, 1, false));
	}
}
