/*
 * Builds the form row where a project's main class is entered, and moves that value between the
 * text field and ProjectManager under the key "applicationClass". The constructor lays out the
 * widgets and then loads the stored value, and getDataUpdate is the reverse step that writes the
 * field back. The "Find Main Class..." button fills the field from MainClassChooser. Hovering over
 * any part of the form puts a hint in the hosting NewProject's status line, and leaving clears it.
 */
package com.lannodor.ea.design.common.project;

import com.lannodor.ea.design.common.file.ProjectManager;
import com.lannodor.ea.design.common.mainclasschooser.MainClassChooser;
import com.lannodor.ea.design.common.panel.EAPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

public class ProductMainClassPanel extends EAPanel
{
    /**
     * Fixed 380x65 container that keeps JPanel's default FlowLayout, so its two 370-pixel-wide
     * rows cannot sit side by side and wrap onto separate lines.
     */
    private JPanel mainClassPanel;    
    private JLabel mainClassTrailingSpacer;
    private JLabel labelTrailingSpacer;
    private JLabel labelLeadingSpacer;
    private JLabel fieldLeadingSpacer;
    private JButton findButton;
    private JPanel labelRow;
    private JPanel fieldRow;
    private JTextField mainClassField;
    private JLabel mainClassLabel;

    /**
     * initComponents has to run first, because setProjectData writes into mainClassField, which
     * stays null until initComponents creates it.
     */
    public ProductMainClassPanel()
    {
        initComponents();
        try
        {
            setProjectData();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Method that retrieves user input data from the project file and 
     * initializes any UI element that requires that data.
     */
    public synchronized void setProjectData()
    {
        try
        {
            mainClassField.setText(ProjectManager.get("applicationClass"));
            // Putting the caret at the start keeps the leading package segments of a long name in
            // view, instead of scrolling to its end.
            mainClassField.setCaretPosition(0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Helper method that retrieves input from the UI elements within the
     * panel and inserts that data into the proper section of the ProjectManager.
     * This data will be written to the project file when any save transaction
     * occurs.
     */
    public void getDataUpdate()
    {
        try
        {
            // A trailing ".class" is dropped before storing, so "pkg.app.Main.class" becomes
            // "pkg.app.Main", since its last ".class" is the suffix. That stripped form goes
            // through putTempNoFileWrite, while any other text goes through put unchanged.
            if (mainClassField.getText().endsWith(".class"))
            {                
                ProjectManager.putTempNoFileWrite("applicationClass",
                    mainClassField.getText().substring(0, mainClassField.getText().lastIndexOf(".class")));
            }
            else
            {
                ProjectManager.put("applicationClass", mainClassField.getText());
            }
        }
        catch (Exception e)
        {
            // A failure is only printed and not rethrown, so the caller cannot tell that the value
            // may not have been stored.
            e.printStackTrace();
        }
    }
    
    private void initComponents()
    {
        mainClassPanel = new JPanel();
        labelRow = new JPanel();
        labelLeadingSpacer = new JLabel();
        mainClassLabel = new JLabel();
        labelTrailingSpacer = new JLabel();
        fieldRow = new JPanel();
        fieldLeadingSpacer = new JLabel();    
        mainClassField = new JTextField();
        mainClassTrailingSpacer = new JLabel();        
        findButton = new JButton();

        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        // Begin primary main class panel
        mainClassPanel.setMaximumSize(new Dimension(380, 65));
        // With the maximum size set just above, this pins the panel to 380x65. FlowLayout's
        // default 5-pixel gaps make the two rows need 5+16+5+29+5 = 60 pixels of height, which
        // fits in the 65 given.
        mainClassPanel.setMinimumSize(new Dimension(380, 65));
        mainClassPanel.setPreferredSize(new Dimension(380, 65));        

        // Define the layout for the label row
        labelRow.setLayout(new BoxLayout(labelRow, BoxLayout.X_AXIS));
        labelRow.setMaximumSize(new Dimension(370, 16));
        labelRow.setMinimumSize(new Dimension(370, 16));
        labelRow.setPreferredSize(new Dimension(370, 16)); 
        // Clicking the bare row does not request focus for it.
        labelRow.setRequestFocusEnabled(false);
        // Each area of the form has its own enter/exit pair. When the pointer moves from a row
        // onto the label, field or button inside it, the row's exit clears the hint and the
        // child's own enter sets it again.
        labelRow.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                showLabelRowHint(e);
            }            
            public void mouseExited(MouseEvent e)
            {
                hideLabelRowHint(e);
            }
        });        
        
        labelLeadingSpacer.setMaximumSize(new Dimension(20, 10));
        labelLeadingSpacer.setMinimumSize(new Dimension(20, 10));
        labelLeadingSpacer.setPreferredSize(new Dimension(20, 10));
        labelRow.add(labelLeadingSpacer);

        mainClassLabel.setFont(new Font("Dialog", 0, 12));
        mainClassLabel.setText("Main Class (Complete Package Name):");
        mainClassLabel.setMaximumSize(new Dimension(370, 16));
        mainClassLabel.setMinimumSize(new Dimension(370, 16));
        mainClassLabel.setPreferredSize(new Dimension(370, 16));
        mainClassLabel.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                showLabelHint(e);
            }
            public void mouseExited(MouseEvent e)
            {
                hideLabelHint(e);
            }
        });
        labelRow.add(mainClassLabel);

        labelTrailingSpacer.setMaximumSize(new Dimension(10, 10));
        labelTrailingSpacer.setMinimumSize(new Dimension(10, 10));
        labelTrailingSpacer.setPreferredSize(new Dimension(10, 10));
        labelRow.add(labelTrailingSpacer);

        mainClassPanel.add(labelRow);

        // Define the layout for the text field row
        fieldRow.setLayout(new BoxLayout(fieldRow, BoxLayout.X_AXIS));
        // The spacers are fixed at 20 and 10 pixels, so whatever is left of the fixed 370-pixel
        // row is shared between the button and the text field, whose maximum width is unbounded.
        fieldRow.setMaximumSize(new Dimension(370, 29));
        fieldRow.setMinimumSize(new Dimension(370, 29));
        fieldRow.setPreferredSize(new Dimension(370, 29));
        
        fieldRow.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                showFieldRowHint(e);
            }            
            public void mouseExited(MouseEvent e)
            {
                hideFieldRowHint(e);
            }
        });

        fieldLeadingSpacer.setMaximumSize(new Dimension(20, 10));
        fieldLeadingSpacer.setMinimumSize(new Dimension(20, 10));
        fieldLeadingSpacer.setPreferredSize(new Dimension(20, 10));
        fieldRow.add(fieldLeadingSpacer);

        // Placeholder only: setProjectData overwrites it in the constructor right after this
        // method returns.
        mainClassField.setText("complete.package.name.goes.here");
        mainClassField.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        // Keeps the text black, rather than the look-and-feel's disabled colour, if the field is
        // ever disabled.
        mainClassField.setDisabledTextColor(new Color(0, 0, 0));
        mainClassField.setMargin(new Insets(0, 10, 0, 5));
        // The unbounded width with a 22-pixel height cap lets the field stretch sideways in
        // fieldRow but never grow taller.
        mainClassField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 22));
        mainClassField.setMinimumSize(new Dimension(175, 22));
        mainClassField.setPreferredSize(new Dimension(245, 22));
        mainClassField.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                showFieldHint(e);
            }
            public void mouseExited(MouseEvent e)
            {
                hideFieldHint(e);
            }
        });        
        fieldRow.add(mainClassField);

        mainClassTrailingSpacer.setMaximumSize(new Dimension(10, 10));
        mainClassTrailingSpacer.setMinimumSize(new Dimension(10, 10));
        mainClassTrailingSpacer.setPreferredSize(new Dimension(10, 10));
        fieldRow.add(mainClassTrailingSpacer);

        findButton.setFont(new Font("Arial", 0, 12));
        findButton.setText("Find Main Class...");
        findButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                chooseMainClass(evt);
            }
        });
        findButton.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                showFindButtonHint(e);
            }
            public void mouseExited(MouseEvent e)
            {
                hideFindButtonHint(e);
            }
        });
        fieldRow.add(findButton);

        mainClassPanel.add(fieldRow);
        this.add(mainClassPanel);
    }
    
    /**
     * Every hint handler casts getParentComponent() to NewProject, so this panel needs a
     * NewProject as its parent component while the pointer is over it. Empty text clears the
     * status line.
     */
    private void hideFindButtonHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("");
    }
    
    /**
     * The label, the label row, the field, the field row and the button all show this same hint
     * text.
     */
    private void showFindButtonHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("Specify the main class complete package (example: complete.package.MainClass).");
    }
    
    private void chooseMainClass(ActionEvent evt)
    {
        try
        {
            // A null or empty result leaves the field as it was, and a non-empty one replaces it
            // and moves the caret back to the start. An exception from the chooser is swallowed
            // and also leaves the field unchanged.
            String mainClass = MainClassChooser.getMainClass(this);
            if (mainClass != null && !mainClass.equals(""))
            {
                mainClassField.setText(mainClass);
                mainClassField.setCaretPosition(0);
            }
        }
        catch(Exception e)
        {
            // Error getting main class
        }
    }

    private void hideLabelHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("");
    }
    
    private void showLabelHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("Specify the main class complete package (example: complete.package.MainClass).");
    }
    
    private void showFieldRowHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("Specify the main class complete package (example: complete.package.MainClass).");
    }
    
    private void hideFieldRowHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("");
    }    
    
    private void hideLabelRowHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("");
    }    
    
    private void showLabelRowHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("Specify the main class complete package (example: complete.package.MainClass).");
    }      
    
    private void hideFieldHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("");
    }
    
    private void showFieldHint(MouseEvent e)
    {
        ((NewProject) this.getParentComponent()).setStatus("Specify the main class complete package (example: complete.package.MainClass).");
    }    
    
    /**
     * Split a given CSV String into an array of String values.
     *
     * @param commaList The CSV list to be split.
     * @return The given list in array form.
     */
    private static synchronized Object[] splitCommaList(String commaList)
    {
        // Splits on every comma and keeps empty pieces: "a,,b" gives ["a", "", "b"], text without
        // a comma gives a one-element array, and a trailing comma adds a final "". A null argument
        // throws NullPointerException at the first indexOf.
        java.util.List tmpArray = new ArrayList();
        String tmpStr = "";

        while (commaList.indexOf(",") != -1)
        {
            tmpStr = commaList.substring(0, commaList.indexOf(","));
            commaList = commaList.substring(commaList.indexOf(",") + 1);

            tmpArray.add(tmpStr);
        }

        tmpArray.add(commaList);

        return tmpArray.toArray();
    }

}
