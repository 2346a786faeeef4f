package com.lannodor.ea.design.registration.config;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;
import com.lannodor.ea.design.registration.EADesignerRegistrationPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Edits one code of the project setting "registeredCode", a comma separated list whose first
 * entry is the master unlock code. Row i of the Configuration list is entry i of that list; a
 * project without the setting has a single empty master entry.
 */
public class RegistrationConfigurationPanel extends EAPanel {

	/**
	 * The list entry this panel edits, or -1 once that entry has been removed.
	 */
	private int codeIndex;

	private EADesignerRegistrationPanel masterStatusController = null;

	private JLabel codeLabel;
	private JTextField codeField;
	private JButton generateButton;

	public RegistrationConfigurationPanel(int selectedIndex) {
		codeIndex = selectedIndex;
		// Components first, because setProjectData writes into codeLabel and codeField.
		initComponents();
		setProjectData();
	}

	/**
	 * The master whose list is rebuilt after Generate.
	 */
	public void setMasterStatusController(EADesignerRegistrationPanel controlPanel) {
		masterStatusController = controlPanel;
	}

	public synchronized void setProjectData() {
		try {
			ArrayList codes = getCodes();
			if (codeIndex == 0)
				codeLabel.setText("Master Software Evaluation Unlock Code:");
			else
				codeLabel.setText("Software Evaluation Unlock Code " + codeIndex + ":");
			// An index of -1 or past the list's end leaves the field empty.
			if (0 <= codeIndex && codeIndex < codes.size())
				codeField.setText((String)codes.get(codeIndex));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the field into this panel's entry when it changed. Commas are dropped, because they
	 * separate the entries.
	 */
	public synchronized void getDataUpdate() {
		try {
			ArrayList codes = getCodes();
			// A removed row (-1), or a row the list no longer has, writes nothing.
			if (codeIndex < 0 || codeIndex >= codes.size())
				return;
			// Dropping commas keeps the entry count intact; for example "12,34" is stored as
			// "1234".
			String code = codeField.getText().replace(",", "").trim();
			// Only a real change rewrites the setting.
			if (!code.equals(codes.get(codeIndex))) {
				codes.set(codeIndex, code);
				ProjectManager.put("registeredCode", String.join(",", codes));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends a code to the list, so it takes the row the list adds for it.
	 */
	public synchronized void addNewRegistrationCode(String code) {
		try {
			ArrayList codes = getCodes();
			codes.add(code);
			ProjectManager.put("registeredCode", String.join(",", codes));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the code of the given row. The master code (row 0) stays. This panel keeps editing
	 * the same code: its index moves down when an earlier row goes, and it stops writing when its
	 * own row goes.
	 */
	public synchronized void removeRegistrationCode(int index) {
		try {
			ArrayList codes = getCodes();
			// Row 0, the master, is never removed, and neither is an index outside the list.
			if (index < 1 || index >= codes.size())
				return;
			codes.remove(index);
			ProjectManager.put("registeredCode", String.join(",", codes));
			// This panel's own row is gone, so the field and Generate are disabled. From here on,
			// any write would land on another code.
			if (index == codeIndex) {
				codeIndex = -1;
				codeField.setEnabled(false);
				generateButton.setEnabled(false);
			} else if (index < codeIndex) {
				// The list shifted down by one, so the index follows the same code.
				codeIndex--;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ArrayList getCodes() {
		String codes = ProjectManager.get("registeredCode");
		// The limit -1 keeps trailing empty entries, so "a,," gives three rows. A null or empty
		// setting gives one empty master entry.
		return new ArrayList(Arrays.asList((codes == null ? "" : codes).split(",", -1)));
	}

	/**
	 * Puts a new random code, in the form the master gives added codes, into this row and shows
	 * it in the list.
	 */
	private void onGenerate(ActionEvent evt) {
		try {
			// The code has the form "777-<n>-<m>".
			codeField.setText("777-" + ProjectManager.getRandomInt(999999998) + "-" +
					ProjectManager.getRandomInt(999999999));
			// Stored before the master rebuilds, so the rebuilt list shows the new code.
			getDataUpdate();
			// Requires setMasterStatusController to have been called first.
			masterStatusController.getConfigurationPanelUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() {
		codeLabel = new JLabel();
		codeField = new JTextField();
		generateButton = new JButton();

		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setBackground(new Color(140, 160, 210));

		codeLabel.setFont(new Font("Arial", 0, 12));
		add(codeLabel);
		add(new JLabel("   "));

		codeField.setFont(new Font("Arial", 0, 12));
		// The height is fixed at 20 and the width is unbounded, so the row stretches the field
		// only sideways.
		codeField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
		codeField.setPreferredSize(new Dimension(220, 20));
		add(codeField);
		add(new JLabel("   "));

		generateButton.setFont(new Font("Arial", 0, 12));
		generateButton.setText("Generate");
		generateButton.setMnemonic('G');
		generateButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onGenerate(evt);
			}
		});
		add(generateButton);
	}
}
