/*
 * Edits the six X.500 name parts of the message file signer, one text row per part. KEYS, LABELS
 * and fields are parallel arrays: index i of each belongs to the same row. The constructor builds
 * the rows and then fills them from the project. getDataUpdate copies every field back under its
 * key and writes the project once.
 */
package com.lannodor.ea.design.common.project;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The certificate data of the message file signer for Secure Mode (see
 * MJarVerificationSecurityPanel): the parts of its X.500 distinguished name, one project key each
 * ("messaging_x500_cn", "messaging_x500_ou", "messaging_x500_o", "messaging_x500_l",
 * "messaging_x500_st", "messaging_x500_c").
 */
public class MX500EncryptionConfigurationPanel extends EAPanel {
	/**
	 * Adding a name part means adding a key here and a label in LABELS at the same index; fields
	 * and both loops take their size from KEYS.length.
	 */
	private static final String[] KEYS = {"messaging_x500_cn", "messaging_x500_ou", "messaging_x500_o",
			"messaging_x500_l", "messaging_x500_st", "messaging_x500_c"};
	private static final String[] LABELS = {"Common Name (CN):", "Organizational Unit (OU):", "Organization (O):",
			"Locality (L):", "State or Province (ST):", "Country Code (C):"};

	private JTextField[] fields = new JTextField[KEYS.length];

	public MX500EncryptionConfigurationPanel() {
		// initComponents must run first: setProjectData writes into fields, whose entries stay
		// null until initComponents creates them.
		initComponents();
		setProjectData();
	}

	/**
	 * A missing key shows as an empty field.
	 */
	public synchronized void setProjectData() {
		for (int i = 0; i < KEYS.length; i++) {
			fields[i].setText(ProjectManager.get(KEYS[i]) == null ? "" : ProjectManager.get(KEYS[i]));
			// Moves the caret to the start so that a long value shows its beginning rather than
			// its end.
			fields[i].setCaretPosition(0);
		}
	}

	/**
	 * An empty field is stored as "" rather than removing the key. A failure is printed and not
	 * passed on to the caller.
	 */
	public void getDataUpdate() {
		try {
			for (int i = 0; i < KEYS.length; i++)
				ProjectManager.putTempNoFileWrite(KEYS[i], fields[i].getText());
			// The loop only changes the working copy; this single call writes it.
			ProjectManager.saveTempNow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

		JLabel titleLabel = new JLabel("Message file signer certificate (X.500 name):");
		titleLabel.setFont(new Font("Arial", Font.BOLD, 12));
		JPanel titleRow = new JPanel();
		titleRow.setLayout(new BoxLayout(titleRow, BoxLayout.X_AXIS));
		titleRow.setOpaque(false);
		// The height cap of 26 stops the vertical BoxLayout from stretching the rows when the
		// panel is taller than its content.
		titleRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		titleRow.add(titleLabel);
		add(titleRow);

		for (int i = 0; i < KEYS.length; i++) {
			JPanel row = new JPanel();
			row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
			row.setOpaque(false);
			row.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
			JLabel label = new JLabel(LABELS[i]);
			label.setFont(new Font("Arial", 0, 12));
			// A fixed label width of 170 lines up all six text fields in one column.
			label.setPreferredSize(new Dimension(170, 20));
			label.setMaximumSize(new Dimension(170, 20));
			fields[i] = new JTextField();
			fields[i].setFont(new Font("Arial", 0, 12));
			fields[i].setMaximumSize(new Dimension(300, 20));
			fields[i].setPreferredSize(new Dimension(300, 20));
			row.add(label);
			row.add(fields[i]);
			add(row);
		}
	}
}
