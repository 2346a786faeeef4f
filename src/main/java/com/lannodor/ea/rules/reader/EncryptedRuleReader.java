package com.lannodor.ea.rules.reader;

import com.lannodor.ea.util.BrowserLauncher;
import com.lannodor.ea.util.EAProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Locale;

/**
 * Reads the runtime rules of a protected product: the file "rules.eae" that the designer's Build
 * writes as EAProperties text (no cipher is applied to it), and the message bundle of the rules'
 * default locale from the "locales" folder beside it. It also keeps the product's runtime state
 * (first run, messages read, opt-in, payment attempts) in a file under the user's home folder,
 * so the state outlives a fresh copy of the product folder.
 */
public class EncryptedRuleReader {
	private static EAProperties properties = new EAProperties();
	private static String fileName = "rules.eae";
	/**
	 * True once the rules file has been tried, so a missing file is not looked up on every get.
	 */
	private static boolean read = false;
	/**
	 * The default locale's bundle, loaded on the first getLocaleString.
	 */
	private static EAProperties bundle = null;

	/**
	 * Reads the rules file set by the setFileName method.
	 * @return <b>true</b> if the file was read, <b>false</b> otherwise
	 */
	public static synchronized boolean readPropertiesFile() {
		// Set before loading, so a failed load is not retried on every get. Only setFileName, or
		// ending a preview, clears it again.
		read = true;
		return properties.load(new File(fileName));
	}

	/**
	 * Points the reader at another rules file, e.g. the one named by the engine's "-secret"
	 * argument. The values read before are dropped; the file is read on the next get.
	 * @param fileNameParam - the rules file
	 */
	public static synchronized void setFileName(String fileNameParam) {
		fileName = fileNameParam;
		// A new set rather than clear(), so rules handed to setPreviewRules are not emptied when
		// the preview ends.
		properties = new EAProperties();
		bundle = null;
		read = false;
	}

	/**
	 * Lets a designer preview run a runtime window on the project's values: until it is called
	 * with null, get reads the given rules and getLocaleString reads no bundle (the texts come
	 * from the rules). With null the rules file is read again on the next get.
	 * @param rules - the preview's rules, or null to end the preview
	 */
	public static synchronized void setPreviewRules(EAProperties rules) {
		if (rules == null) {
			// Pointing at the same name drops the preview's values and bundle, so the file is read
			// again on the next get.
			setFileName(fileName);
		} else {
			properties = rules;
			// An empty bundle that is not null stops getLocaleString from loading one, so every
			// text falls through to the preview rules.
			bundle = new EAProperties();
			read = true;
		}
	}

	/**
	 * Gets the rules file that is read.
	 * @return the file name
	 */
	public static String getFileName() {
		return fileName;
	}

	/**
	 * Retrieves the String value of a rule.
	 * @param key - the rule to retrieve
	 * @return the value, or null when the rules hold no such key or could not be read
	 */
	public static synchronized String get(String key) {
		if (!read) {
			readPropertiesFile();
		}
		try {
			// A value put as a non-String object fails the cast and gives null, like a missing
			// key.
			return (String) properties.get(key);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The rules' default locale, "prjdefaultlocale" (e.g. "en" or "fr_CA"); "en" when unset.
	 * @return the Locale
	 */
	public static Locale getLocale() {
		String[] parts = getLocaleCode().split("_");
		// "fr_CA" gives Locale("fr", "CA"). Any third part, such as a variant, is dropped.
		return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
	}

	private static String getLocaleCode() {
		String code = get("prjdefaultlocale");
		// An empty value counts as unset, so new Locale("") is never built.
		return (code == null || code.equals("")) ? "en" : code;
	}

	/**
	 * Retrieves a text of the rules' default locale: from locales/&lt;i18nBundleName&gt;_&lt;locale&gt;.properties
	 * beside the rules file, else from the base bundle locales/&lt;i18nBundleName&gt;.properties (which is
	 * what the designer copies for the default locale). A key the bundle lacks is read from the rules.
	 * @param key - the text's key
	 * @return the text, or null when neither the bundle nor the rules hold it
	 */
	public static synchronized String getLocaleString(String key) {
		if (bundle == null) {
			bundle = new EAProperties();
			String bundleName = get("i18nBundleName");
			if (bundleName == null || bundleName.equals("")) {
				bundleName = "MessagesBundle";
			}
			// The path is made absolute first, because a bare "rules.eae" has no parent and the
			// folder is then taken from the working directory.
			File locales = new File(new File(fileName).getAbsoluteFile().getParentFile(), "locales");
			// "fr_CA" with no bundle name looks for locales/MessagesBundle_fr_CA.properties. There
			// is no step down to "_fr"; the next try is the base bundle.
			File file = new File(locales, bundleName + "_" + getLocaleCode() + ".properties");
			if (!file.exists()) {
				file = new File(locales, bundleName + ".properties");
			}
			bundle.load(file); // no bundle: every text comes from the rules
		}
		String value = bundle.getProperty(key);
		// The bundle wins over the rules when both hold the key.
		return value != null ? value : get(key);
	}

	/**
	 * Reads the bytes of an image.
	 * @param url - where the image is, e.g. a class path resource
	 * @return the bytes, or null when the image cannot be read (a null URL included)
	 */
	public static byte[] getImage(URL url) {
		// A null URL throws NullPointerException here, which the catch turns into null.
		try (InputStream in = url.openStream()) {
			return in.readAllBytes();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The Java version of the running system, as RuleEvaluator compares it.
	 * @return e.g. "17.0.2"
	 */
	public static String getJavaVersion() {
		return System.getProperty("java.version");
	}

	/**
	 * Records a message as read: its update id joins the comma list "messageIndex" of the state.
	 * @param id - the message's update id
	 */
	public static void messageID(String id) {
		String index = getState("messageIndex");
		if (index == null || index.equals("")) {
			setState("messageIndex", id);
		} else if (!("," + index + ",").contains("," + id + ",")) {
			setState("messageIndex", index + "," + id);
		}
	}

	/**
	 * Records an opt-in submission: the form's name and e-mail inputs and the time it was made.
	 * @param nameInput - the name input of the form
	 * @param emailInput - the e-mail input of the form
	 */
	public static void optin(String nameInput, String emailInput) {
		// Null inputs become "", so the pair always keeps its comma: (null, "a@b") is stored as
		// ",a@b".
		setState("optin", (nameInput == null ? "" : nameInput) + "," + (emailInput == null ? "" : emailInput));
		setState("optinTime", String.valueOf(System.currentTimeMillis()));
	}

	/**
	 * Counts a payment attempt in the state ("paymentAttempts") and starts the purchase named by
	 * "buyNowAction", as the startup window's Buy Now button does: with "buyNowActionType" "0" a web
	 * page opened in the browser, otherwise a class.
	 */
	public static void attemptPayment() {
		int attempts = 0;
		try {
			// parseInt(null) throws, so a missing or non-numeric count starts from 0.
			attempts = Integer.parseInt(getState("paymentAttempts"));
		} catch (Exception e) {
			// first attempt
		}
		// The attempt is counted before the purchase starts, so a browser or class that fails is
		// still counted.
		setState("paymentAttempts", String.valueOf(attempts + 1));
		if (get("buyNowAction") != null) {
			try {
				if ("0".equals(get("buyNowActionType"))) {
					BrowserLauncher.openURL(get("buyNowAction"));
				} else {
					// The class needs an accessible no-argument constructor. Its construction is
					// the whole action, and a failure is printed, not thrown.
					Class.forName(get("buyNowAction")).getDeclaredConstructor().newInstance();
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

	/**
	 * The folder of the products' state files, ".eastate" in the user's home.
	 */
	static File getStateFolder() {
		// user.home is read on every call, so changing it (as the tests do) moves all state files.
		return new File(System.getProperty("user.home"), ".eastate");
	}

	/**
	 * This product's state file, named after the rules' "product_name".
	 */
	private static File getStateFile() {
		String product = get("product_name");
		if (product == null || product.equals("")) {
			product = "product";
		}
		// "My Product" gives "My_Product.state". Every character other than a letter, a digit,
		// '.', '_' or '-' becomes '_', so such names can share one file.
		return new File(getStateFolder(), product.replaceAll("[^A-Za-z0-9._-]", "_") + ".state");
	}

	private static EAProperties readState(File file) {
		EAProperties state = new EAProperties();
		state.load(file); // no file: no state yet
		return state;
	}

	/**
	 * Reads a value of this product's runtime state.
	 * @param key - the value's key
	 * @return the value, or null when the state holds none
	 */
	public static synchronized String getState(String key) {
		// The file is read again on each call, so a change written by PreviewIndexHandler is seen
		// at once.
		return readState(getStateFile()).getProperty(key);
	}

	/**
	 * Writes a value of this product's runtime state.
	 * @param key - the value's key
	 * @param value - the value
	 * @return <b>true</b> if the state file was written, <b>false</b> otherwise
	 */
	public static synchronized boolean setState(String key, String value) {
		File file = getStateFile();
		// Read, change, write: the other keys of the state are kept. The class lock keeps two such
		// writes from this class from losing each other's change.
		EAProperties state = readState(file);
		state.put(key, value);
		// Creates ".eastate" on the first write. A write that still fails returns false, which
		// Trial counts as the end of the evaluation.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			state.store(out);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
