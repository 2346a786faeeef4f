/*
 * Provides a form with one labelled text field for the payment web page URL, laid out as two
 * fixed-height rows. The constructor builds the widgets and then loads a stored value from
 * ProjectManager into the field. getDataUpdate writes the field back to ProjectManager under two
 * keys and saves. Hover hints go through setStatus to the WebPageProviderMainPanel set by
 * setMasterStatusController; until it is set, each hint attempt prints an exception instead.
 */
package com.lannodor.ea.design.payments.provider.panels;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

public class WebPagePaymentProvider extends JPanel{

	private JPanel urlRowPanel;
	private JPanel urlFieldRowPanel;
	private ButtonGroup primaryButtonGroup;
	private ButtonGroup secondaryButtonGroup;
	private JLabel iconSpacerLabel;
	private JLabel textGapLabel;
	private JLabel trailingGapLabel;
	private JLabel gapLabel;
	private JLabel leftIconLabel;
	private JLabel leftGapLabel;
	private JLabel rightIconLabel;
	private JLabel urlLabel;
	private JTextField urlField;
	/**
	 * Stays null until setMasterStatusController runs. Until then, setStatus catches the resulting
	 * NullPointerException and no hint is shown.
	 */
	WebPageProviderMainPanel webPageMainPanel = null;
	public WebPagePaymentProvider() {
		// The widgets must exist first, because setProjectData writes into urlField.
		initComponents();
		setProjectData();
	}
	
	/** 
	This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() //GEN-BEGIN:initComponents
			{
		primaryButtonGroup = new ButtonGroup();
		secondaryButtonGroup = new ButtonGroup();
		urlRowPanel = new JPanel();
		iconSpacerLabel = new JLabel();
		gapLabel = new JLabel();
		urlLabel = new JLabel();
		textGapLabel = new JLabel();
		trailingGapLabel = new JLabel();
		urlFieldRowPanel = new JPanel();
		leftIconLabel = new JLabel();
		leftGapLabel = new JLabel();
		urlField = new JTextField();
		rightIconLabel = new JLabel();
		// The form stacks two rows vertically. Each row is capped at 26 pixels high, with a
		// minimum width of 600 and a preferred width of 800.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		urlRowPanel.setLayout(new BoxLayout(urlRowPanel, BoxLayout.X_AXIS));
		urlRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		urlRowPanel.setMinimumSize(new Dimension(600, 26));
		urlRowPanel.setPreferredSize(new Dimension(800, 26));
		// This 20-pixel spacer plus the 5-pixel gap below match leftIconLabel (20) and
		// leftGapLabel (5) in the second row, so the caption and the field both start 25 pixels
		// from the left.
		iconSpacerLabel.setText("   ");
		iconSpacerLabel.setMaximumSize(new Dimension(20, 25));
		iconSpacerLabel.setMinimumSize(new Dimension(20, 25));
		iconSpacerLabel.setPreferredSize(new Dimension(20, 25));
		urlRowPanel.add(iconSpacerLabel);
		gapLabel.setMaximumSize(new Dimension(5, 15));
		gapLabel.setMinimumSize(new Dimension(5, 16));
		gapLabel.setPreferredSize(new Dimension(5, 16));
		urlRowPanel.add(gapLabel);
		urlLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		urlLabel.setText("Payment Processing Web Page URL:");
		urlLabel.setMaximumSize(new Dimension(300, 15));
		urlLabel.setMinimumSize(new Dimension(300, 15));
		urlLabel.setPreferredSize(new Dimension(300, 15));
		// Only the caption label gets hover listeners. Entering it asks the host page to show the
		// hint, and leaving clears it.
		urlLabel.addMouseListener(new MouseAdapter() {

			public void mouseEntered(MouseEvent evt) {
				onLabelMouseEntered(evt);
			}

			public void mouseExited(MouseEvent evt) {
				onLabelMouseExited(evt);
			}
		});
		urlRowPanel.add(urlLabel);
		textGapLabel.setText("   ");
		textGapLabel.setMaximumSize(new Dimension(10, 15));
		textGapLabel.setMinimumSize(new Dimension(10, 16));
		textGapLabel.setPreferredSize(new Dimension(10, 16));
		urlRowPanel.add(textGapLabel);
		trailingGapLabel.setText("   ");
		trailingGapLabel.setMaximumSize(new Dimension(15, 15));
		trailingGapLabel.setMinimumSize(new Dimension(15, 16));
		trailingGapLabel.setPreferredSize(new Dimension(15, 16));
		urlRowPanel.add(trailingGapLabel);
		add(urlRowPanel);
		urlFieldRowPanel
				.setLayout(new BoxLayout(urlFieldRowPanel, BoxLayout.X_AXIS));
		urlFieldRowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 26));
		urlFieldRowPanel.setMinimumSize(new Dimension(600, 26));
		urlFieldRowPanel.setPreferredSize(new Dimension(800, 26));
		leftIconLabel.setIcon(new ImageIcon(""));
		leftIconLabel.setText("   ");
		leftIconLabel.setMaximumSize(new Dimension(20, 25));
		leftIconLabel.setMinimumSize(new Dimension(20, 25));
		leftIconLabel.setPreferredSize(new Dimension(20, 25));
		urlFieldRowPanel.add(leftIconLabel);
		leftGapLabel.setMaximumSize(new Dimension(5, 15));
		leftGapLabel.setMinimumSize(new Dimension(5, 16));
		leftGapLabel.setPreferredSize(new Dimension(5, 16));
		urlFieldRowPanel.add(leftGapLabel);
		urlField.setFont(new Font("Arial", Font.PLAIN, 12));
		urlField.setHorizontalAlignment(SwingConstants.LEFT);
		urlField.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
		urlField.setText("http://");
		// The height stays at 20 pixels while the maximum width of 32767 lets BoxLayout stretch
		// the field across whatever width the row has to spare.
		urlField.setMaximumSize(new Dimension(32767, 20));
		urlField.setMinimumSize(new Dimension(160, 20));
		urlField.setPreferredSize(new Dimension(160, 20));
		urlFieldRowPanel.add(urlField);
		rightIconLabel.setIcon(new ImageIcon(""));
		rightIconLabel.setText("   ");
		rightIconLabel.setMaximumSize(new Dimension(20, 25));
		rightIconLabel.setMinimumSize(new Dimension(20, 25));
		rightIconLabel.setPreferredSize(new Dimension(20, 25));
		urlFieldRowPanel.add(rightIconLabel);
		add(urlFieldRowPanel);
	} //GEN-END:initComponents

	private void onLabelMouseExited(MouseEvent evt) //GEN-FIRST:event_onLabelMouseExited
	{
		setStatus("");
	} //GEN-LAST:event_onLabelMouseExited

	private void onLabelMouseEntered(MouseEvent evt) //GEN-FIRST:event_onLabelMouseEntered
	{
		setStatus("Specify the Payment Processing Web Page.");
	} //GEN-LAST:event_onLabelMouseEntered

	private void onUrlFieldMouseExited(MouseEvent evt) //GEN-FIRST:event_onUrlFieldMouseExited
	{
		setStatus("");
	} //GEN-LAST:event_onUrlFieldMouseExited

	private void onUrlFieldMouseEntered(MouseEvent evt) //GEN-FIRST:event_onUrlFieldMouseEntered
	{
		setStatus("Specify the Payment Processing Web Page.");
	} //GEN-LAST:event_onUrlFieldMouseEntered

	/**
	 * Saves the URL field value into the project data
	 */
	public void getDataUpdate() {
		try {
			
			com.lannodor.ea.design.common.file.ProjectManager.putTempNoFileWrite("buyNowAction", this.urlField
					.getText());
			// buyNowActionType is always set to "0" together with the URL. saveTempNow then
			// persists both temporary values in one step.
			com.lannodor.ea.design.common.file.ProjectManager
					.putTempNoFileWrite("buyNowActionType", "0");
			com.lannodor.ea.design.common.file.ProjectManager.saveTempNow();
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Loads any of the values for the Payment Processing web page configuration
	 */
	public void setProjectData() {
		try {
			//only taken over when it is a web address (http:// or https://)
			if (com.lannodor.ea.design.common.file.ProjectManager
					.get("buyNowAction") != null
					&& com.lannodor.ea.design.common.file.ProjectManager.get(
							"buyNowAction").startsWith("http"))
				urlField.setText(com.lannodor.ea.design.common.file.ProjectManager.get("buyNowAction"));

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Splits a comma-separated string into an object array.
	 */
	private static Object[] splitCommaList(String in) {
		ArrayList items = new ArrayList();
		String delimStr = "";
		try {
			String temp = null;
			while (in.indexOf(",") != -1) {
				temp = in.substring(0, in.indexOf(","));
				in = in.substring(in.indexOf(",") + 1);
				items.add(temp);
			}
			items.add(in);
			items.trimToSize();
		} catch (NullPointerException npe) {
		}
		return items.toArray();
	}

	/**
	 * Turns the ":::" placeholder back into commas.
	 */
	private String unescapeCommas(String cl) {
		return cl.replaceAll(":::", ",");
	}

	//allows us to call from this JPanel into the
	//underlying one that launches it.
	public void setMasterStatusController(Object dynamicHtmlPage) {
		// The cast accepts only a WebPageProviderMainPanel; any other object throws
		// ClassCastException here.
		this.webPageMainPanel = (WebPageProviderMainPanel)dynamicHtmlPage;
	}

	//a convenience function to set status text in the status label
	private void setStatus(String statusText){
		// Every failure, including an unset webPageMainPanel, is printed and ignored, so a missing
		// host page never breaks the hover handlers.
		try{ webPageMainPanel.setStatusText(statusText); } catch (Exception asd){ asd.printStackTrace(); }
	}
}
