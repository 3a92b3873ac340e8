/*
 * Public string constants that give every caller one shared spelling for each key name; the class
 * holds no state and no logic.
 */
package com.dorsaza.upos.uapi.device.modem;

public class DialConfigKeys {

	public static final String TIMEOUT = "timeout";
	public static final String REDIAL_TIMES = "redial_times";
	public static final String DIALPLUS_MODE = "dialplus_mode";

	public static final String AS_MODE = "asMode";
	public static final String CHECK_DIALTONE = "check_dialtone";
	public static final String DIAL_TONE_1 = "dt1";
	public static final String HANG_TIME = "ht";
	public static final String WAIT_TIME = "wt";
	public static final String SILENT_SETUP = "ssetup";
}
