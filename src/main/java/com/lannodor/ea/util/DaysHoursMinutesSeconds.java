package com.lannodor.ea.util;

/**
 * Splits a duration into days, hours, minutes and seconds.
 */
public class DaysHoursMinutesSeconds {

	/**
	 * The inverse of days*86400000 + hours*3600000 + minutes*60000 + seconds*1000: for example
	 * 93,784,000 gives {"1","2","3","4"}. Milliseconds below a second are dropped.
	 * @param milliseconds - the duration
	 * @return {days, hours, minutes, seconds}
	 */
	public static String[] getDaysHoursMinutesSeconds(long milliseconds) {
		// Division truncates toward zero, so a negative duration gives negative parts: -1500 gives
		// {"0","0","0","-1"}. The % steps keep hours below 24 and minutes and seconds below 60.
		long seconds = milliseconds / 1000;
		return new String[] {
				String.valueOf(seconds / 86400),
				String.valueOf((seconds % 86400) / 3600),
				String.valueOf((seconds % 3600) / 60),
				String.valueOf(seconds % 60) };
	}
}
