/*
 * Holds the one string key under which authentication data is labeled.
 */
package com.dorsaza.upos.uapi.ipc;

public class AuthKeys {
    /**
     * 認証データのKey
     */
    public static final String AUTH_DATA_KEY = "AUTHDATA";
}
