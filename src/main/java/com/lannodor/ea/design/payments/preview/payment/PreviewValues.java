package com.lannodor.ea.design.payments.preview.payment;

import com.lannodor.ea.design.common.file.ProjectManager;

import java.awt.Color;
import java.awt.Font;

/**
 * Reads the look-and-feel values and texts of the payment previews (and of the opt-in privacy
 * policy preview) from the project: colours stored as "r,g,b", fonts stored as "name,style,size".
 */
public class PreviewValues {

	/**
	 * @return the stored colour, or defaultColor when the key is unset, empty or malformed
	 */
	public static Color color(String key, Color defaultColor) {
		try {
			// An unset key, fewer than three parts, a part that is not a number, or a component
			// outside 0 to 255 all fall to the default. "0,128,255" parses, but "0, 128, 255" does
			// not, because parseInt rejects the spaces.
			String[] parts = ProjectManager.get(key).split(",");
			return new Color(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
		} catch (Exception e) {
			return defaultColor;
		}
	}

	/**
	 * @return the stored font, or defaultFont when the key is unset, empty or malformed
	 */
	public static Font font(String key, Font defaultFont) {
		try {
			String[] parts = ProjectManager.get(key).split(",");
			// The style is Font's int: 0 plain, 1 bold, 2 italic, 3 both. So "Arial,1,12" is
			// 12-point bold Arial. Parts after the third are ignored.
			return new Font(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
		} catch (Exception e) {
			return defaultFont;
		}
	}

	/**
	 * The texts of the payment windows for the user interface strings a project has not set. The
	 * Payments tab lists and edits the same values.
	 */
	private static final String[][] defaultTexts = {
		{"paymentFormTitle", "Secure Order Form"},
		{"paymentFieldRequiredSymbol", "*"},
		{"paymentFirstNameLabel", "First Name:"},
		{"paymentLastNameLabel", "Last Name:"},
		{"paymentEMailLabel", "E-mail Address:"},
		{"paymentStreetLabel", "Street Address:"},
		{"paymentCityLabel", "City:"},
		{"paymentStateLabel", "State:"},
		{"paymentZipLabel", "Zip Code:"},
		{"paymentCountryLabel", "Country:"},
		{"paymentMethodLabel", "Payment Method:"},
		{"paymentCCNumberLabel", "Credit Card Number:"},
		{"paymentExpirationLabel", "Expiration Date:"},
		{"paymentVerificationCodeLabel", "Verification Code:"},
		{"paymentRefundPolicyLabel", "Refund Policy"},
		{"paymentCancelButtonText", "Cancel"},
		{"paymentContinueButtonText", "Continue"},
		{"refundPolicyText", "If you are not satisfied with your purchase, contact us to ask for a refund."},
		{"refundPolicyOKBtnText", "OK"},
		{"paymentSuccessResponsePanelTitle", "Payment Succeeded"},
		{"paymentSuccessResponsePanelHeaderDescription", "Thank you for your order."},
		{"paymentSuccessOrderIDLabel", "Order ID:"},
		{"paymentSuccessFullNameLabel", "Name:"},
		{"paymentSuccessPaymentMethodLabel", "Payment Method:"},
		{"paymentSuccessTotalLabel", "Total:"},
		{"paymentSuccessMessage", "Your payment has been accepted."},
		{"paymentFailureResponsePanelHeaderDescription", "Your payment could not be completed."},
		{"paymentFailureOrderIDLabel", "Order ID:"},
		{"paymentFailureFullNameLabel", "Name:"},
		{"paymentFailurePaymentMethodLabel", "Payment Method:"},
		{"paymentFailureTotalLabel", "Total:"},
		{"paymentFailureMessage", "The payment was declined. Please check your billing information and try again."}};

	/**
	 * @return the stored text, or defaultText when the key is unset or empty
	 */
	public static String text(String key, String defaultText) {
		String value = ProjectManager.get(key);
		// An empty stored value counts as unset, so a label cannot be blanked out by storing "".
		return value != null && !value.equals("") ? value : defaultText;
	}

	/**
	 * @return the stored text, or the key's default text ("" if it has none) when the key is unset
	 *         or empty
	 */
	public static String text(String key) {
		// Callers that pass their own default skip this table. Keys not in the table fall back to
		// "".
		for (int i = 0; i < defaultTexts.length; i++) {
			if (defaultTexts[i][0].equals(key)) {
				return text(key, defaultTexts[i][1]);
			}
		}
		return text(key, "");
	}
}
