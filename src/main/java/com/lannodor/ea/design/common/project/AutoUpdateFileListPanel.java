package com.lannodor.ea.design.common.project;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel that edits the "autoUpdateCP" project property, a comma-separated list of file paths shown
 * one per row. Every edit goes through ProjectManager, and the list is then reloaded from the
 * property, so the property is the single source of the displayed rows.
 */
public class AutoUpdateFileListPanel extends EAPanel {

	public AutoUpdateFileListPanel() {
		// Initialize Gui Components and layout
		initComponents();

		// Set Project Specific Data
		this.setProjectData();
	}

	/**
	 * Pushes the current project values into ProjectManager's temporary store. Failures are
	 * printed and not rethrown, so callers get no signal that saving failed.
	 */
	public synchronized void getDataUpdate() {
		try {
			// Make sure everything done so far is saved to the temp properties
			ProjectManager.saveTempNow();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reloads the list from "autoUpdateCP". When the property is null the list keeps whatever it
	 * showed before.
	 */
	public synchronized void setProjectData() {
		try {
			// Make sure we have some values set
			if (ProjectManager.get("autoUpdateCP") != null) {
				// Populate the auto update file list
				this.fileList.setListData(this
						.splitPaths(ProjectManager.get("autoUpdateCP")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void initComponents() {

        titlePanel = new JPanel();
        titleLabel = new JLabel();
        listPanel = new JPanel();
        fileScrollPane = new JScrollPane();
        fileList = new JList();
        buttonsPanel = new JPanel();
        addButtonPanel = new JPanel();
        addSpacerLabel = new JLabel();
        addFileButton = new JButton();
        spacerLabel = new JLabel();
        removeButtonPanel = new JPanel();
        removeSpacerLabel = new JLabel();
        removeButton = new JButton();

        setLayout(new BorderLayout());

        titlePanel.setLayout(new BorderLayout());

        titleLabel.setFont(new Font("Arial", 0, 12));
        titleLabel.setText("Application Files:");
        titleLabel.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                titleMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                titleMouseExited(evt);
            }
        });

        titlePanel.add(titleLabel, java.awt.BorderLayout.CENTER);

        add(titlePanel, java.awt.BorderLayout.NORTH);

        listPanel.setLayout(new BorderLayout());

        // The preferred height of 78 gives the list a compact default. BorderLayout CENTER still
        // stretches it with the panel.
        fileScrollPane.setPreferredSize(new Dimension(400, 78));
        fileScrollPane.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                scrollMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                scrollMouseExited(evt);
            }
        });

        fileList.setFont(new Font("Arial", 0, 11));
        fileList.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                listMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                listMouseExited(evt);
            }
        });

        fileScrollPane.setViewportView(fileList);

        listPanel.add(fileScrollPane, java.awt.BorderLayout.CENTER);

        add(listPanel, java.awt.BorderLayout.CENTER);

        buttonsPanel.setLayout(new javax.swing.BoxLayout(buttonsPanel, javax.swing.BoxLayout.Y_AXIS));

        // Fixed 110-pixel width keeps the button column from taking space from the list in the
        // EAST slot. The 32767 height lets it stretch vertically.
        buttonsPanel.setMaximumSize(new java.awt.Dimension(110, 32767));
        buttonsPanel.setMinimumSize(new java.awt.Dimension(110, 38));
        buttonsPanel.setPreferredSize(new java.awt.Dimension(110, 38));
        addButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        addButtonPanel.setMaximumSize(new java.awt.Dimension(110, 25));
        addButtonPanel.setMinimumSize(new java.awt.Dimension(110, 25));
        addButtonPanel.setPreferredSize(new java.awt.Dimension(110, 25));
        // The spacer text is hidden by the fixed 5x5 size. The label exists only to push the
        // button 5 pixels in from the left.
        addSpacerLabel.setText("jLabel1");

        addSpacerLabel.setMaximumSize(new java.awt.Dimension(5, 5));
        addSpacerLabel.setMinimumSize(new java.awt.Dimension(5, 5));
        addSpacerLabel.setPreferredSize(new java.awt.Dimension(5, 5));
        addButtonPanel.add(addSpacerLabel);

        addFileButton.setFont(new java.awt.Font("Arial", 0, 12));
        addFileButton.setMnemonic('A');
        addFileButton.setLabel("Add File");
        addFileButton.setMaximumSize(new java.awt.Dimension(103, 25));
        addFileButton.setMinimumSize(new java.awt.Dimension(103, 25));
        addFileButton.setPreferredSize(new java.awt.Dimension(103, 25));
        addFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addFile(evt);
            }
        });
        addFileButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                addMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                addMouseExited(evt);
            }
        });

        addButtonPanel.add(addFileButton);

        buttonsPanel.add(addButtonPanel);

        spacerLabel.setText("jLabel1");

        spacerLabel.setMaximumSize(new java.awt.Dimension(5, 5));
        spacerLabel.setMinimumSize(new java.awt.Dimension(5, 5));
        spacerLabel.setPreferredSize(new java.awt.Dimension(5, 5));
        buttonsPanel.add(spacerLabel);

        removeButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        removeButtonPanel.setMaximumSize(new java.awt.Dimension(110, 25));
        removeButtonPanel.setMinimumSize(new java.awt.Dimension(110, 25));
        removeButtonPanel.setPreferredSize(new java.awt.Dimension(110, 25));
        removeSpacerLabel.setText("");

        removeSpacerLabel.setMaximumSize(new java.awt.Dimension(5, 5));
        removeSpacerLabel.setMinimumSize(new java.awt.Dimension(5, 5));
        removeSpacerLabel.setPreferredSize(new java.awt.Dimension(5, 5));
        removeButtonPanel.add(removeSpacerLabel);

        removeButton.setFont(new java.awt.Font("Arial", 0, 12));
        removeButton.setMnemonic('R');
        removeButton.setLabel("Remove File");
        removeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removeFile(evt);
            }
        });
        removeButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                removeMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                removeMouseExited(evt);
            }
        });

        removeButtonPanel.add(removeButton);

        buttonsPanel.add(removeButtonPanel);

        add(buttonsPanel, java.awt.BorderLayout.EAST);

	}

    private void scrollMouseExited(MouseEvent evt) {
    }

    private void scrollMouseEntered(MouseEvent evt) {
    }

    private void listMouseExited(MouseEvent evt) {
    }

    private void listMouseEntered(MouseEvent evt) {
    }

    private void titleMouseExited(MouseEvent evt) {
    }

    private void titleMouseEntered(MouseEvent evt) {
    }

    private void removeMouseExited(MouseEvent evt) {
    }

    private void removeMouseEntered(MouseEvent evt) {
    }

    private void addMouseExited(MouseEvent evt) {
    }

    private void addMouseEntered(MouseEvent evt) {
    }

    /**
     * Removes the selected element and writes the rest back, rejoined with commas. With no
     * selection, or an empty property, nothing is written, but the list is still reloaded.
     */
    private void removeFile(ActionEvent evt) {
		try {
			// Get File selection index
			int fileIndex = this.fileList.getSelectedIndex();

			// Is the selection valid?
			if (fileIndex != -1) {
				// Do we have an existing cp set?
				if (ProjectManager.get("autoUpdateCP") != null
				// Does the cp contain anything?
						&& !ProjectManager.get("autoUpdateCP").equalsIgnoreCase(
								"")) {
					// Lop off one classpath element
					Object[] remainingElements = splitPaths(ProjectManager
							.get("autoUpdateCP"));
					// splitPaths always returns at least one element, so this initial capacity is
					// never negative; it is only a sizing hint.
					ArrayList opList = new ArrayList(remainingElements.length - 1);
					String path="";
					// Fill array list with elements
					for (int i = 0; i < remainingElements.length; i++) {
						//If index is not the removal index
						if(!(fileIndex==i)){
							opList.add((String)remainingElements[i]);							
						}
					}
					opList.trimToSize();
					
					remainingElements=opList.toArray();
					
					// Concatenate all elements
					//Set first element first
					if(0<remainingElements.length)
						path=(String)remainingElements[0];
					// Joined with a comma before every element after the first, so the stored
					// string never starts or ends with a separator added here.
					for (int j = 1; j < remainingElements.length; j++) {
						path += "," + (String)remainingElements[j];
					}
					// Write to source prop
					ProjectManager.put("autoUpdateCP", path);

				}
			}
			// Update the file list
			this.setProjectData();

			} catch (Exception e) {
			// Print the stack just in case
			e.printStackTrace();
			}			
	}

	/**
	 * Appends the chosen path to the end of "autoUpdateCP". An empty answer from the dialog adds
	 * nothing and leaves the list unchanged.
	 */
	private void addFile(ActionEvent evt) {
		try {
			// Get a filename from the user to put into the
			// auto update file list
			String filename = AddFileDialog.showDialog(new Frame(),
					"Choose File");

			// Can we add this to the list?
			if (!filename.equalsIgnoreCase("")) {
				// Is there something to add to existing list?
				if (ProjectManager.get("autoUpdateCP") != null) {
					// test to see if source prop is actually just holding ""
					if (ProjectManager.get("autoUpdateCP").equalsIgnoreCase("")) {
						ProjectManager.put("autoUpdateCP", filename);
					} else {
						// Add new filename to the list
						ProjectManager.put("autoUpdateCP", ProjectManager
								.get("autoUpdateCP")
								+ "," + filename);
					}
				} else {
					// No list so come up with something
					ProjectManager.put("autoUpdateCP", filename);

				}

				// Update the file list
				this.setProjectData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Splits the comma-separated property into its elements, keeping their order. It always
	 * returns at least one element. "a,b" gives ["a","b"], "a," gives ["a",""], and "" gives [""].
	 * Empty pieces are kept, so list indices stay aligned with the stored string.
	 */
	private Object[] splitPaths(String paths) {

		// The split path elements
		ArrayList outputList = new ArrayList();

		// What we got
		String inputPath = paths;

		// Does it contain more than one path?
		if (inputPath.indexOf(",") != -1) {
			// Chop up the long CP
			while (inputPath.indexOf(",") != -1) {
				// Get the next path element
				outputList.add(inputPath.substring(0, inputPath.indexOf(",")));

				//Remove the substring from the input
				inputPath = inputPath.substring(inputPath.indexOf(",") + 1);

			}

			//There will be one last element that lacks a comma
			outputList.add(inputPath);

			// Trim the array list to conserve space
			outputList.trimToSize();

			// Return the list
			return outputList.toArray();
		} else {
			// One path
			outputList.add(inputPath);
			// Trim the array list to conserve space
			outputList.trimToSize();

			// Return the list
			return outputList.toArray();

		}

	}
    private JButton addFileButton;
    private JPanel addButtonPanel;
    private JPanel buttonsPanel;
    private JList fileList;
    private JScrollPane fileScrollPane;
    private JLabel addSpacerLabel;
    private JLabel removeSpacerLabel;
    private JLabel spacerLabel;
    private JLabel titleLabel;
    private JPanel titlePanel;
    private JButton removeButton;
    private JPanel removeButtonPanel;
    private JPanel listPanel;
	
}
