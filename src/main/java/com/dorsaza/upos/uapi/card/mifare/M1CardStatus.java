/*
 * Result codes per their comments: 0 success, 1 failure, 2 timeout.
 */
package com.dorsaza.upos.uapi.card.mifare;

public class M1CardStatus {
	/**
     * 0，成功
     */
    public static final int STATUS_OK    = 0;
    /**
     * 1，失败
     */
    public static final int STATUS_FAIL  = 1;
    /**
     * 2，超时
     */
    public static final int STATUS_TIMEOUT  = 2;

}
