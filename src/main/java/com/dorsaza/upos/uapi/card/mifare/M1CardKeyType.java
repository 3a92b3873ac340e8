/*
 * Key type codes for authenticate: 0 selects key A, 1 selects key B.
 */
package com.dorsaza.upos.uapi.card.mifare;

public class M1CardKeyType {		
	/**
	 * M1卡keyA验证
	 */
    public static final int KEY_A   	= 0; 
    /**
	 * M1卡keyB验证
	 */
    public static final int KEY_B   	= 1; 

}
