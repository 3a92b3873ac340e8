package com.dorsaza.upos.sdk.modem;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * Holds key names for a modem parameter Bundle. The COMMON_ keys apply generally, while the PAX_
 * keys apply to one device family. Only the strings are defined here, with no value ranges.
 */
public class ConfigEntity implements SdkEvent{
    /**
      ************************************Common parameters***************************************
     */
    /**
     * Timeout value of sending and receiving packets
     */
    public static final String COMMON_TIMEOUT = "timeout";
    /**
     * Number of redials
     */
    public static final String COMMON_REDIALTIMES = "redial_times";
    /**
     * Dial return mode
     */
    public static final String COMMON_DIALPLUS_MODE = "dialplus_mode";
    /**
     * Answer mode
     */
    public static final String COMMON_ASMODE = "asMode";

    /**
     ************************************Device-specific parameters***************************************
     */
    /**
     * Delay time between registration and dialing
     */
    public static final String PAX_WT = "wt";
    /**
     * Interval time for dial tone detection
     */
    public static final String PAX_DT1 = "dt1";
    /**
     * Dialing confirmation time
     */
    public static final String PAX_HT = "ht";
    /**
     * Whether to detect the dial tone or not
     */
    public static final String PAX_CHECK_DIALTONE= "check_dialtone";
    /**
     * Network searching time limit
     */
    public static final String PAX_SSETUP = "ssetup";
}
