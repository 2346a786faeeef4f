package com.lannodor.ea.rules.reader;

import java.util.ArrayList;

/**
 *  Compares the currently executing System's <b>JAVA</b> version against supplied version strings.
 */
public class RuleEvaluator {
    private static final char zeroChar = '0';
    private static final char oneChar = '1';
    private static final char twoChar = '2';
    private static final char threeChar = '3';
    private static final char fourChar = '4';
    private static final char fiveChar = '5';
    private static final char sixChar = '6';
    private static final char sevenChar = '7';
    private static final char eightChar = '8';
    private static final char nineChar = '9';
    private static final char dotChar = '.';
    private static final char underscoreChar = '_';
    private static final char lessThanChar = '<';
    private static final char greaterThanChar = '>';
    private static final char equalsChar = '=';

    /**
     * Determines whether or not the JAVA version of the currently executing
     * System's JAVA version is EXACTLY EQUAL TO the supplied JAVA version
     * @param version is the JAVA version string to check the currently executing
     * System's JAVA version against
     * @return <b>true</b> if the currently executing System's JAVA version is
     * EXACTLY EQUAL TO the supplied version, <b>false</b> otherwise
     */
    public static final synchronized boolean currentJavaVersionIsEqual(String version) {
    	try {
    		char compareReturn = compareVersion(version);
    		
    		// Any exception, such as a null version string causing a failure during parsing,
    		// yields false rather than propagating.
    		if(compareReturn == equalsChar) return true; else return false;
    	} catch(Exception e) {
    		return false;
    	}
    }

    /**
     * Determines whether or not the JAVA version of the currently executing
     * System's JAVA version is <b>GREATER THAN</b> the supplied JAVA version
     * @param version is the JAVA version string to check the currently executing
     * System's JAVA version against
     * @return <b>true</b> if the currently executing System's JAVA version is
     * <b>GREATER THAN</b> the supplied version, <b>false</b> otherwise
     */
    public static final synchronized boolean currentJavaVersionIsGreater(String version) {
    	try {
    		char compareReturn = compareVersion(version);
    		
    		// '<' from compareVersion means our version is greater; the symbols describe the
    		// supplied version relative to ours.
    		if(compareReturn == lessThanChar) return true; else return false;
    	} catch(Exception e) {
    		return false;
    	}
    }
    
    /**
     * Determines whether or not the JAVA version of the currently executing
     * System's JAVA version is <b>LESS THAN</b> the supplied JAVA version
     * @param version is the JAVA version string to check the currently executing
     * System's JAVA version against
     * @return <b>true</b> if the currently executing System's JAVA version is
     * <b>LESS THAN</b> the supplied version, <b>false</b> otherwise
     */
    public static final synchronized boolean currentJavaVersionIsLess(String version) {
    	try {
    		char compareReturn = compareVersion(version);
    		
    		// '>' from compareVersion means our version is less than the supplied one.
    		if(compareReturn == greaterThanChar) return true; else return false;
    	} catch(Exception e) {
    		return false;
    	}
    }
    
    /**
     * Determines whether or not the JAVA version of the currently executing
     * System's JAVA version is <b>LESS THAN OR EQUAL TO</b> the supplied JAVA version
     * @param version is the JAVA version string to check the currently executing
     * System's JAVA version against
     * @return <b>true</b> if the currently executing System's JAVA version is
     * <b>LESS THAN OR EQUAL TO</b> the supplied version, <b>false</b> otherwise
     */
    public static final synchronized boolean currentJavaVersionIsLessOrEqual(String version) {
    	try {
    		char compareReturn = compareVersion(version);
    		
    		// Both '>' (ours lower) and '=' satisfy less-or-equal.
    		if(compareReturn == greaterThanChar || compareReturn == equalsChar) return true; else return false;
    	} catch(Exception e) {
    		return false;
    	}
    }
    
    /**
     * Determines whether or not the JAVA version of the currently executing
     * System's JAVA version is <b>GREATER THAN OR EQUAL TO</b> the supplied JAVA version
     * @param version is the JAVA version string to check the currently executing
     * System's JAVA version against
     * @return <b>true</b> if the currently executing System's JAVA version is
     * <b>GREATER THAN OR EQUAL TO</b> the supplied version, <b>false</b> otherwise
     */
    public static final synchronized boolean currentJavaVersionIsGreaterOrEqual(String version) {
    	try {
    		char compareReturn = compareVersion(version);
    		
    		// Both '<' (ours higher) and '=' satisfy greater-or-equal.
    		if(compareReturn == lessThanChar || compareReturn == equalsChar) return true; else return false;
    	} catch(Exception e) {
    		return false;
    	}
    }

    /**
	 * Compare the JAVA version String against the currently executing System's JAVA version
	 * @param version - the JAVA version String to compare to the System's current JAVA version
	 * @return <br>&nbsp;&nbsp;&nbsp;- <b>'&gt;'</b> if our Java version is less than that of version<br>
	 * &nbsp;&nbsp;&nbsp;- <b>'&lt;'</b> if our Java version is greater than that of version<br>
	 * &nbsp;&nbsp;&nbsp;- <b>'='</b> if our Java version is equal to that of version<br>
	 */
	private static final synchronized char compareVersion(String version) {
		// Both sides are reduced to integer parts, so separators such as '.', '_' or '-' carry no
		// meaning and only the numeric order of the parts is compared.
		Object[] us = parseVersionParts(EncryptedRuleReader.getJavaVersion());
		Object[] them = parseVersionParts(version);
		
		// us is shorter
		if (us.length < them.length) {
			for(int i=0;i<us.length;i++) {
				if (((Integer)us[i]).intValue() < ((Integer)them[i]).intValue()) {					
					return greaterThanChar;
				} else if (((Integer)us[i]).intValue() > ((Integer)them[i]).intValue()) {					
					return lessThanChar;
				} else {// equal to next check
				}
			}
			// Our version is a prefix of the supplied one, so ours counts as lower and '>' is
			// returned, following the inverted character convention above.
			return greaterThanChar;
		} else if (us.length > them.length) {
			for(int i=0;i<them.length;i++) {
				if (((Integer)us[i]).intValue() < ((Integer)them[i]).intValue()) {					
					return greaterThanChar;
				} else if (((Integer)us[i]).intValue() > ((Integer)them[i]).intValue()) {					
					return lessThanChar;
				} else {// equal to next check
				}
			}
			// The supplied version is a prefix of ours, so ours counts as higher.
			return lessThanChar;
		} else {// both have the same number of parts
			for(int i=0;i<them.length;i++) {
				if (((Integer)us[i]).intValue() < ((Integer)them[i]).intValue()) {					
					return greaterThanChar;
				} else if (((Integer)us[i]).intValue() > ((Integer)them[i]).intValue()) {					
					return lessThanChar;
				} else {// equal to next check
				}
			}
			// Only reached when both lists have the same length and every part matches.
			return equalsChar;
		}
	}
	
	/**
	 * Parse a Java version String into an array of its numbers
	 * @param str - the JAVA version number String to parse into individual parts
	 * @return the parsed version as an array of the individual numbers
	 */
	private static final Object[] parseVersionParts(String str) {
		// A null string fails here, and the exception reaches the public callers, which turn it
		// into false.
		char[] stringChar = str.toCharArray();	
		String wipStr = "";
		java.util.ArrayList list1 = new java.util.ArrayList();
		
		// Each run of consecutive digits becomes one part, for example "1.8.0_292" gives [1, 8, 0,
		// 292]; leading or repeated separators produce no empty parts.
		for(int ndx=0;ndx<stringChar.length;ndx++) {
			if (zeroChar <= stringChar[ndx] && nineChar >= stringChar[ndx]) {
				wipStr = wipStr + String.valueOf(stringChar[ndx]);
			} else {
				if (!wipStr.equalsIgnoreCase("")) {
					try {
						// A digit run too large for an int throws here; the part is dropped after
						// the trace is printed, which shortens the result and changes how lengths
						// compare.
						list1.add(new Integer(wipStr));
					} catch(Exception e) {
						e.printStackTrace();
					} finally {
						// The buffer is cleared even when parsing fails so the bad digits do not
						// prefix the next run.
						wipStr = "";
					}
				}
			}
		}
		
		// a number at the end of the string has no separator after it
		if (!wipStr.equalsIgnoreCase("")) {
			try {
				list1.add(new Integer(wipStr));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		list1.trimToSize();
		// The result holds only Integer elements, which compareVersion relies on when it casts. An
		// input with no digits gives an empty array, which ranks below any non-empty version.
		return list1.toArray();
	}
	
}
