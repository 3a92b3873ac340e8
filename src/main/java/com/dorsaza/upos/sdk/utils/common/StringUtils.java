package com.dorsaza.upos.sdk.utils.common;

public class StringUtils {

    /**
     * True when the string is non-empty and every character is a decimal digit, e.g. "00000001";
     * null, "" and "1234567A" give false.
     */
    public static boolean isDecStr(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only ASCII '0' to '9' count, so a sign or other-script digits give false.
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
