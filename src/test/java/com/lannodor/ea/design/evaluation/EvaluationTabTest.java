/*
 * Checks that the Evaluation tab's length and expired-software option survive a save and reopen,
 * and tests the milliseconds-to-days conversion. The panel's text fields and check box are
 * private, so they are reached by reflection on named fields. getDataUpdate copies what the panel
 * shows into ProjectManager, save writes it, and initialize on the same URL reopens the project. A
 * newly built panel then reads the values back.
 */
package com.lannodor.ea.design.evaluation;

import static com.lannodor.ea.design.TabTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lannodor.ea.design.TabTestSupport;
import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.util.DaysHoursMinutesSeconds;

import java.lang.reflect.Field;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Evaluation sidebar tab: the evaluation length and the expired-software option are saved
 * with the project and shown again when it is reopened.
 */
public class EvaluationTabTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String projectURL;

	@Before
	public void createProject() throws Exception {
		projectURL = TabTestSupport.newProject(folder);
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField finds only fields declared on the object's exact class, so these names
		// must belong to those classes themselves.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** The four fields (days, hours, minutes, seconds) and the check box of the shown panel. */
	private static Object[] controls(EADesignerEvaluationPanel panel) throws Exception {
		Object timed = field(panel, "timedPanel");
		return new Object[] {field(timed, "daysField"), field(timed, "hoursField"), field(timed, "minutesField"),
				field(timed, "secondsField"), field(timed, "disableExpiredCheckBox")};
	}

	/**
	 * Enters the length and option in the tab, saves the project, reopens it in a new tab and
	 * returns what that tab shows.
	 */
	private String[] saveAndReopen(final String[] length, final boolean disableExpired) throws Exception {
		// This onEdt returns a value, so the lambda ends with return null.
		onEdt(() -> {
			EADesignerEvaluationPanel panel = new EADesignerEvaluationPanel();
			Object[] controls = controls(panel);
			for (int i = 0; i < 4; i++) {
				((JTextField) controls[i]).setText(length[i]);
			}
			((JCheckBox) controls[4]).setSelected(disableExpired);
			// Without this step the save would write the values the panel had before the edit.
			panel.getDataUpdate();
			return null;
		});
		ProjectManager.save();
		// newFile() with no name gives a fresh, unique working file for the reopened project.
		ProjectManager.initialize(folder.newFile(), projectURL);
		return onEdt(() -> {
			String[] shown = new String[5];
			Object[] controls = controls(new EADesignerEvaluationPanel());
			for (int i = 0; i < 4; i++) {
				shown[i] = ((JTextField) controls[i]).getText();
			}
			shown[4] = String.valueOf(((JCheckBox) controls[4]).isSelected());
			return shown;
		});
	}

	@Test(timeout = 30000)
	public void evaluationLengthAndOptionSurviveSaveAndReopen() throws Exception {
		// more milliseconds than an int holds
		String[] shown = saveAndReopen(new String[] {"400", "4", "5", "6"}, false);
		// Worked example: ((400*24+4)*60+5)*60000+6000 = 34,574,706,000 ms, which is far above the
		// int maximum of 2,147,483,647. The 400L forces long arithmetic.
		assertEquals(String.valueOf(((400L * 24 + 4) * 60 + 5) * 60000 + 6000), ProjectManager.get("runtimeMillasecondsToExpire"));
		assertEquals("400,4,5,6,false", String.join(",", shown));
	}

	@Test
	public void conversionOfZeroAndOfAPeriodOverAYear() {
		assertEquals("0,0,0,0", String.join(",", DaysHoursMinutesSeconds.getDaysHoursMinutesSeconds(0)));
		// ((400*24+23)*60+59)*60000+59000 = 34,646,399,000 ms. It must come back as 400 days with
		// nothing dropped past a year.
		long overAYear = ((400L * 24 + 23) * 60 + 59) * 60000 + 59000;
		assertEquals("400,23,59,59", String.join(",", DaysHoursMinutesSeconds.getDaysHoursMinutesSeconds(overAYear)));
	}

	@Test(timeout = 30000)
	public void projectWithoutALengthShowsFourteenDays() throws Exception {
		// With both keys gone the panel falls back to 14 days, 0 seconds and a selected check box.
		ProjectManager.remove("runtimeMillasecondsToExpire");
		ProjectManager.remove("evaluation_disable_expired_software_enabled");
		Object[] controls = onEdt(() -> controls(new EADesignerEvaluationPanel()));
		assertEquals("14", ((JTextField) controls[0]).getText());
		assertEquals("0", ((JTextField) controls[3]).getText());
		assertTrue(((JCheckBox) controls[4]).isSelected());
	}
}
