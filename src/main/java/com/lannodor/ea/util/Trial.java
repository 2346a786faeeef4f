package com.lannodor.ea.util;

import com.lannodor.ea.rules.reader.EncryptedRuleReader;

/**
 * The licence and evaluation state of a protected product, from its runtime rules and the
 * runtime state that EncryptedRuleReader keeps for it.
 */
public class Trial {

	/**
	 * A product is registered when its state holds a registration code ("registrationCode") that
	 * is one of the codes in the rules' "registeredCode" list. Nothing here records such a code.
	 * @return <b>true</b> if a valid registration was recorded, <b>false</b> otherwise
	 */
	public static boolean isRegistered() {
		String codes = EncryptedRuleReader.get("registeredCode");
		if (codes == null || codes.equals("")) {
			return false;
		}
		String code = EncryptedRuleReader.getState("registrationCode");
		if (code == null || code.equals("")) {
			return false;
		}
		// Commas on both sides match whole codes only, so "12" does not match the list "123,456".
		return ("," + codes + ",").contains("," + code + ",");
	}

	/**
	 * The time left of the evaluation: the rules' "runtimeMillasecondsToExpire" counted from the
	 * product's first run, which the first call records in the state ("firstRun"). Every call
	 * records the latest time seen ("lastRun"); a clock set back before it ends the evaluation.
	 * Missing or unreadable rules or state, or a state that cannot be written, end it as well.
	 * @return the milliseconds left, 0 once the evaluation has run out
	 */
	public static long getRunTimeBeforeExpiration() {
		long now = System.currentTimeMillis();
		try {
			// parseLong(null) throws when the rules lack the value, and the catch then gives 0.
			long allowed = Long.parseLong(EncryptedRuleReader.get("runtimeMillasecondsToExpire"));
			String firstRun = EncryptedRuleReader.getState("firstRun");
			if (firstRun == null) {
				// The first run is granted only if both values were written. If firstRun was
				// written but lastRun was not, the next call fails to parse lastRun and gives 0.
				if (EncryptedRuleReader.setState("firstRun", String.valueOf(now))
						&& EncryptedRuleReader.setState("lastRun", String.valueOf(now))) {
					return Math.max(0, allowed);
				}
				return 0;
			}
			// lastRun is not moved here, so the evaluation stays ended until the clock passes the
			// recorded time.
			if (now < Long.parseLong(EncryptedRuleReader.getState("lastRun"))) {
				return 0;
			}
			EncryptedRuleReader.setState("lastRun", String.valueOf(now));
			// With 14 days allowed and a first run 3 days ago, this gives 11 days in milliseconds.
			// An overrun is clamped to 0.
			return Math.max(0, allowed - (now - Long.parseLong(firstRun)));
		} catch (Exception e) {
			return 0;
		}
	}
}
