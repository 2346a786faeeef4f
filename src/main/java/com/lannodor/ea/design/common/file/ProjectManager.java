package com.lannodor.ea.design.common.file;

import com.lannodor.ea.util.EAProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Random;

/**
 * The open project: its saved properties, read from and written to the project file (an .eax
 * file of EAProperties text), and its working properties, which every get and put uses and which
 * are mirrored in a temporary file (the working copy in the project's .eaproject.tmp folder).
 * Static state: one open project per process.
 */
public class ProjectManager {
	/**
	 * projectProperties holds the saved values and temporaryProjectProperties the working values.
	 * Every get, put and remove acts on the working set only. The saved set changes only in
	 * initialize, save and revertToSaved.
	 */
	private static EAProperties projectProperties = new EAProperties();
	private static EAProperties temporaryProjectProperties = new EAProperties();
	private static File projectFile;
	private static File temporaryFile;
	/**
	 * One generator for the whole process, shared by every caller of getRandomInt.
	 */
	private static Random random = new Random();

	/**
	 * Binds the project file and its working copy. An existing project file is loaded into both
	 * property sets; for a project file not yet saved the working values in memory are kept (a
	 * new project has just been given its defaults). The working copy is then written.
	 * @param temporaryFile - the working copy file
	 * @param projectURL - the project file as a file: URL string
	 */
	public static void initialize(File temporaryFile, String projectURL) {
		// The working copy is bound before any write, so the saveTempNow below goes to the new
		// file.
		ProjectManager.temporaryFile = temporaryFile;
		projectFile = toFile(projectURL);
		// Saved values start empty. A project file not yet saved keeps an empty saved set until
		// save.
		projectProperties = new EAProperties();
		if(projectFile.exists()) {
			// Throws UncheckedIOException if the project file cannot be read.
			revertToSaved();
		} else {
			// The working values in memory are kept (a new project's defaults) and only written
			// out. The saved set stays empty.
			saveTempNow();
		}
	}

	/**
	 * Returns a working value.
	 * @param key - the project property key
	 * @return String the value, or null if the project has no such key
	 */
	public static String get(String key) {
		// Unsaved puts are seen here at once, because this reads the working set and not the saved
		// one.
		return temporaryProjectProperties.getProperty(key);
	}

	/**
	 * Sets a working value and writes the working copy.
	 * @param key - the project property key
	 * @param value - the project property value
	 */
	public static void put(String key, String value) {
		temporaryProjectProperties.setProperty(key, value);
		// Each put rewrites the whole working copy. For many keys, use putTempNoFileWrite and then
		// a single saveTempNow.
		saveTempNow();
	}

	/**
	 * Sets a working value without writing the working copy (see saveTempNow).
	 * @param key - the project property key
	 * @param value - the project property value
	 */
	public static void putTempNoFileWrite(String key, String value) {
		// Until saveTempNow runs, the working copy file lags behind memory.
		temporaryProjectProperties.setProperty(key, value);
	}

	/**
	 * Writes the working values to the working copy. Failures are only printed: the values stay
	 * in memory.
	 */
	public static void saveTempNow() {
		// Before initialize there is no working copy, so values stay in memory only.
		if(temporaryFile == null)
			return;
		try {
			// write wraps every IOException as UncheckedIOException, so this catch covers open and
			// store failures alike.
			write(temporaryProjectProperties, temporaryFile);
		} catch(UncheckedIOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes a working value and writes the working copy.
	 * @param key - the project property key
	 */
	public static void remove(String key) {
		temporaryProjectProperties.remove(key);
		saveTempNow();
	}

	/**
	 * Writes the working values to the project file; they become the saved values.
	 */
	public static void save() {
		// The write comes first. If it throws, projectProperties keeps its previous saved values.
		write(temporaryProjectProperties, projectFile);
		// A copy, so later puts change the working set but not the saved set. Right after save the
		// two are equal.
		projectProperties = copy(temporaryProjectProperties);
	}

	/**
	 * Binds a new project file and working copy, and saves the working values there.
	 * @param temporaryFile - the new working copy file
	 * @param projectURL - the new project file as a file: URL string
	 */
	public static void saveAs(File temporaryFile, String projectURL) {
		// Both files are rebound before save, so save writes to the new project file.
		ProjectManager.temporaryFile = temporaryFile;
		projectFile = toFile(projectURL);
		save();
		// save writes only the project file. The new working copy is written here.
		saveTempNow();
	}

	/**
	 * Writes the working values to another project file; the open project stays bound.
	 * @param projectURL - the copy's project file as a file: URL string
	 */
	public static void saveCopyAs(String projectURL) {
		// Nothing is rebound and projectProperties is not replaced, so the open project's saved
		// state is unchanged.
		write(temporaryProjectProperties, toFile(projectURL));
	}

	/**
	 * Reloads the project file into both property sets, dropping unsaved working values, and
	 * writes the working copy.
	 */
	public static void revertToSaved() {
		// The file is loaded into a fresh set and assigned only after a full load. A read failure
		// throws and leaves both sets as they were.
		EAProperties saved = new EAProperties();
		try(InputStream in = new FileInputStream(projectFile)) {
			saved.load(in);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
		projectProperties = saved;
		// The working set is a separate copy, so puts do not reach the saved set.
		temporaryProjectProperties = copy(saved);
		saveTempNow();
	}

	/**
	 * @return EAProperties the saved values of the open project
	 */
	public static EAProperties getProjectProperties() {
		// This is the live set, not a copy.
		return projectProperties;
	}

	/**
	 * @return EAProperties the working values of the open project
	 */
	public static EAProperties getTemporaryProjectProperties() {
		// This is the live set. Changes made through it are not written to the working copy until
		// saveTempNow.
		return temporaryProjectProperties;
	}

	/**
	 * @param bound - the upper bound (exclusive)
	 * @return int a random number from 0 to bound-1
	 */
	public static int getRandomInt(int bound) {
		// bound must be positive, or Random.nextInt throws IllegalArgumentException.
		return random.nextInt(bound);
	}

	/**
	 * Starts the working values afresh with the defaults of a new project (product, locales,
	 * build, features). Always followed by setEAProjectLookAndFeelDefaults.
	 */
	@SuppressWarnings("deprecation")
	public static void setProjectDefaults() {
		// A fresh set: keys from an earlier project are dropped, not merged.
		// setEAProjectLookAndFeelDefaults must run after this, or its keys are lost.
		temporaryProjectProperties = new EAProperties();
		String buildDir;
		// With no project file bound, the build folder is derived from My_Product.eax in the
		// working directory.
		try {
			// "file:/a/My_Product.eax" builds into "file:/a/My_Product_build/"
			String project = (projectFile != null ? projectFile : new File(System.getProperty("user.dir"), "My_Product.eax")).getAbsoluteFile().toURL().toString();
			buildDir = project.substring(0, project.lastIndexOf(".")) + "_build/";
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
		// All values are stored as strings. runtimeMillasecondsToExpire 1209600000 ms is 14 days
		// (1209600000 / 86400000). prjlocales and prjlocalesnames are parallel comma lists, and
		// project_translated_lang_count matches their 3 entries.
		String[][] defaults = {
			{"product_name", "My Product"},
			{"product_vendor_name", "My Company"},
			{"product_version", "1,0,0,0"},
			{"product_copyright", "Copyright (c) My Company"},
			{"product_url", "http://www.example.com/"},
			{"product_info_url", "http://www.example.com/info.html"},
			{"product_privacy_policy_email", "privacy@example.com"},
			{"product_purchase_support_email", "support@example.com"},
			{"product_price", "19.95"},
			{"applicationClass", ""},
			{"prjdefaultlocale", "en"},
			{"prjlocales", "en,de,fr"},
			{"prjlocalesnames", "English,German,French"},
			{"prjbuildlocales", "en"},
			{"project_translated_lang_count", "3"},
			{"i18nBundleName", "MessagesBundle"},
			{"project_build_dir", buildDir},
			{"project_build_dir_name", "_build"},
			{"project_jarfile_name", "product.jar"},
			{"project_last_built", "This project has not been built."},
			{"allowInternalStartTrialInstanciation", "true"},
			{"runtimeMillasecondsToExpire", "1209600000"},
			{"evaluation_disable_expired_software_enabled", "true"},
			{"project_optin_is_enabled", "false"},
			{"optinIsEnabled", "false"},
			{"project_optin_is_new", "true"},
			{"optinFormRequestMethod", "POST"},
			{"supportMetaRefreshEnabled", "true"},
			{"optinInputHiddenNames", ""},
			{"optinInputHiddenValues", ""},
			{"respInputStatus", "status"},
			{"optinPrivacyPolicyEnabled", "false"},
			{"privacyPolicyActionType", "-1"},
			{"project_registration_code_support_is_enabled", "false"},
			{"registrationCodeSupportEnabled", "false"},
			{"registerSoftwareWindowTitle", "Register Software"},
			{"registrationCodeLabel", "Registration Code:"},
			{"registrationCodeLabelFontMnemonic", "R"},
			{"registrationPaidLabel", "Enter the registration code you received with your purchase."},
			{"registrationFinishButtonText", "Finish"},
			{"registrationFinishButtonMnemonic", "F"},
			{"registrationCancelButtonText", "Cancel"},
			{"registrationCancelButtonMnemonic", "C"},
			{"registrationSuccessWindowTitle", "Registration Successful"},
			{"registrationSuccessHeader", "Thank you for registering."},
			{"registrationSuccessDesc", "Your software is now registered."},
			{"registrationSuccessOK", "OK"},
			{"registrationSuccessOKMnemonic", "O"},
			{"registrationFailedWindowTitle", "Registration Failed"},
			{"registrationFailedMessage", "The registration code is not valid."},
			{"registrationFailureOK", "OK"},
			{"registrationFailureOKMnemonic", "O"},
			{"project_payment_processing_support_is_enabled", "false"},
			{"paymentProcessingSupportEnabled", "false"},
			{"project_payment_processing_is_new", "true"},
			{"formRequestMethod", "POST"},
			{"refundPolicyEnabled", "false"},
			{"buyNowAction", ""},
			{"merchantValue", ""},
			{"paymentCCVerificationCodeEnabled", "true"},
			{"paymentPhoneInputEnabled", "false"},
			{"project_auto_update_support_is_enabled", "false"},
			{"autoUpdateEnabled", "false"},
			{"autoUpdateCP", ""},
			{"messaging_code_signing_is_enabled", "false"},
			{"msgBaseURL", ""},
			{"msgBaseURLChangesAllowed", "false"},
			{"msgMaxBaseURLs", "3"},
		};
		// setProperty overwrites, so a key listed twice keeps its later value.
		for(int i = 0; i < defaults.length; i++)
			temporaryProjectProperties.setProperty(defaults[i][0], defaults[i][1]);
		// One write for the whole table rather than one per key.
		saveTempNow();
	}

	/**
	 * Adds the look-and-feel defaults of a new project to the working values: colours "r,g,b",
	 * fonts "name,style,size", flags "true"/"false", images as file: URLs of the designer's
	 * lib/images folder.
	 */
	@SuppressWarnings("deprecation")
	public static void setEAProjectLookAndFeelDefaults() {
		String images;
		try {
			// the same "file:/dir" + "/lib/images/" form the panels' default buttons store
			images = new File(System.getProperty("user.dir")).toURL().toString() + "/lib/images/";
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
		// Each image value is images plus a file name, e.g. images + "btn.png". Font styles follow
		// java.awt.Font: 0 plain, 1 bold. "Arial,1,12" is bold 12 point.
		String[][] defaults = {
			{"project_gui_model", "0"},
			{"LAndFPackage", "system"},
			{"splashImageSize", "410,250"},
			{"imageMissingText", "Image not found"},
			{"btnBarImgPath", ""},
			{"btnBarImgAlignTopEnabled", "false"},
			{"btnBarImgStretchToFitEnabled", "false"},
			{"btnBarUseEvalButtonEnabled", "true"},
			{"btnBarRegButtonEnabled", "true"},
			{"btnBarInfoButtonEnabled", "true"},
			{"btnBarBuyNowButtonEnabled", "true"},
			{"btnBarExitButtonEnabled", "true"},
			{"btnBarImgButtonsEnabled", "false"},
			{"btnBarImgButtonFace", images + "btn.png"},
			{"btnBarImgButtonFaceOnClick", images + "btnclick.png"},
			{"buttonFaceImageInFocus", images + "btnfocus.png"},
			{"btnBarImgButtonWidth", "80"},
			{"btnBarImgButtonHeight", "24"},
			{"btnBarTextFont", "Arial,0,12"},
			{"progressPanelTextFont", "Arial,0,11"},
			{"autoUpdateImgBackgroundColor", "255,255,255"},
			{"customScrollBarsEnabled", "false"},
			{"sbBackgroundColor", "238,238,238"},
			{"sbForegroundColor", "184,207,229"},
			{"sbBGArrowBtnColor", "238,238,238"},
			{"sbShadowArrowBtnColor", "153,153,153"},
			{"sbDarkShadowArrowBtnColor", "102,102,102"},
			{"sbLtHighlightArrowBtnColor", "255,255,255"},
			{"sbTrackColor", "238,238,238"},
			{"sbTrackHighlightColor", "204,204,204"},
			{"sbThumbImagePath", images + "thumb.png"},
			{"sbMsgThumbImagePath", images + "mthumb.png"},
			{"informationDialogSize", "400,300"},
			{"informationBackgroundColor", "238,238,238"},
			{"informationTextBackgroundColor", "255,255,255"},
			{"informationTextColor", "0,0,0"},
			{"informationButtonTextColor", "0,0,0"},
			{"informationTextFont", "Arial,0,12"},
			{"informationTextTitle", "Information"},
			{"informationText", "Thank you for trying this software."},
			{"informationOKBtnText", "OK"},
			{"informationOKBtnMnemonic", "O"},
			{"msgBGImgPath", images + "msgbg.png"},
			{"msgHeaderImgPath", images + "eatm.png"},
			{"msgbtnfontclr", "0,0,0"},
			{"msgbgclr", "238,238,238"},
			{"msgtextbgclr", "255,255,255"},
			{"startWindowTitle", "My Product"},
			{"errBGImgPath", images + "msgbg.png"},
			{"errHeaderImgPath", images + "eatm.png"},
			{"errbgclr", "238,238,238"},
			{"errtextbgclr", "255,255,255"},
			{"errfontclr", "0,0,0"},
			{"errfont", "Arial,0,12"},
			{"errbtnfont", "Arial,0,12"},
			{"errokbtn", "OK"},
			{"errokbtnmnem", "O"},
			{"registrationBackgroundColor", "238,238,238"},
			{"registrationTextColor", "0,0,0"},
			{"registrationCodeLabelFont", "Arial,1,12"},
			{"registrationDescriptionFont", "Arial,0,12"},
			{"registrationButtonFont", "Arial,0,12"},
			{"registrationCustomBorderEnabled", "false"},
			{"registrationTFExtBorderColor", "122,138,153"},
			{"registrationTFHighlightBorderColor1", "255,255,255"},
			{"registrationTFHighlightBorderColor2", "238,238,238"},
			{"registrationTFShadowBorderColor1", "153,153,153"},
			{"registrationTFShadowBorderColor2", "102,102,102"},
			{"registrationImgButtonFace", images + "btn.png"},
			{"registrationImgButtonFaceOnClick", images + "btnclick.png"},
			{"registrationButtonFaceInFocus", images + "btnfocus.png"},
			{"registrationImgButtonWidth", "80"},
			{"registrationImgButtonHeight", "24"},
			{"optinBackgroundColor", "238,238,238"},
			{"optinButtonTextColor", "0,0,0"},
			{"optinPrivacyPolicyTextColor", "0,0,255"},
			{"optinDescriptionFont", "Arial,0,12"},
			{"optinNameEMailFont", "Arial,1,12"},
			{"optinTextFieldFont", "Arial,0,12"},
			{"optinPrivacyPolicyFont", "Arial,0,11"},
			{"privacyPolicyBackgroundColor", "238,238,238"},
			{"privacyPolicyTextBackgroundColor", "255,255,255"},
			{"privacyPolicyTextColor", "0,0,0"},
			{"privacyPolicyTextFont", "Arial,0,12"},
			{"refundPolicyBackgroundColor", "238,238,238"},
			{"refundPolicyTextBackgroundColor", "255,255,255"},
			{"refundPolicyTextColor", "0,0,0"},
			{"refundPolicyTextFont", "Arial,0,12"},
			{"paymentBackgroundColor", "255,255,255"},
			{"paymentLabelTextColor", "0,0,0"},
			{"paymentLabelHeaderTextColor", "0,0,0"},
			{"paymentLabelHeaderProductNameTextColor", "0,51,153"},
			{"paymentSuccessLabelBGColor", "255,255,255"},
			{"paymentFailureLabelBGColor", "255,255,255"},
			{"paymentLabelTextFont", "Arial,0,12"},
			{"paymentLabelHeaderTextFont", "Arial,1,12"},
			{"paymentLabelHeaderProductNameTextFont", "Arial,1,14"},
			{"paymentSuccessHeaderLabelFont", "Arial,1,14"},
			{"paymentSuccessLabelHeaderTextFont", "Arial,1,12"},
			{"paymentSuccessLabelFont", "Arial,0,12"},
			{"paymentPriceLabel", "Price: product_price"},
			{"paymentSSLEnabledText", "SSL secured"},
			{"paymentFailureResponsePanelTitle", "Payment Failed"},
			{"paymentFormLeftTopImagePath", images + "logomed.png"},
			{"paymentFormLeftTopImageWidth", "94"},
			{"paymentFormRightTopImagePath", images + "ssl.png"},
			{"paymentFormProductLabel", "PRODUCT_NAME"},
			{"paymentFormProductLabelImageEnabled", "false"},
			{"paymentFormInputBackgroundImagePath", images + "frame.png"},
			{"paymentRespSuccessBackgroundImagePath", images + "paysuccessbg.png"},
			{"paymentRespFailureBackgroundImagePath", images + "payfailbg.png"},
			{"paymentImgContinueButtonFace", images + "paybtncontinue.png"},
			{"paymentImgContinueButtonFaceOnClick", images + "paybtncontinueclick.png"},
			{"paymentImgContinueButtonFaceInFocus", images + "paybtncontinue.png"},
			{"paymentImgContinueButtonWidth", "100"},
			{"paymentImgContinueButtonHeight", "26"},
			{"paymentImgSecondaryButtonFace", images + "paysecondmethodpanelbtn.png"},
			{"paymentImgSecondaryButtonFaceOnClick", images + "paysecondmethodpanelbtn.png"},
			{"paymentImgSecondaryButtonFaceInFocus", images + "paysecondmethodpanelbtn.png"},
			{"paymentImgSecondaryButtonWidth", "100"},
			{"paymentImgSecondaryButtonHeight", "26"},
			{"paymentImgSecondaryButtonBackgroundColor", "255,255,255"},
			{"secondaryPaymentMethodEnabled", "false"},
			{"secondaryPaymentMethodType", "-1"},
			{"secondaryPaymentMethod", ""},
		};
		// This adds to the set that setProjectDefaults created and does not start a new one.
		for(int i = 0; i < defaults.length; i++)
			temporaryProjectProperties.setProperty(defaults[i][0], defaults[i][1]);
		// One write for the whole table.
		saveTempNow();
	}

	@SuppressWarnings("deprecation")
	private static File toFile(String projectURL) {
		try {
			// URL.getFile keeps escapes such as %20, the same as every caller's path handling
			return new File(new URL(projectURL).getFile());
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void write(EAProperties properties, File file) {
		// FileOutputStream truncates an existing file before store writes.
		try(OutputStream out = new FileOutputStream(file)) {
			properties.store(out);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static EAProperties copy(EAProperties properties) {
		// The entries are put into a new set, so the two sets can afterwards change separately.
		EAProperties copy = new EAProperties();
		copy.putAll(properties);
		return copy;
	}
}
