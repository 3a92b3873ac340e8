/*
 * Holds the inputs for authenticating one M1 card block: the key type, the block number, the key
 * bytes and a serial number. M1CardManager.authority rejects it when the block number is negative
 * or the key is null.
 */
package com.dorsaza.upos.sdk.card.m1;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * @Description m1卡验证的实体类
 */
public class AuthEntity implements SdkEvent {
	
	private KeyTypeEnum keyType;
	private int blkNo;
	private byte[] pwd;
	private String serialNo;
	
	public KeyTypeEnum getKeyType() {
		return keyType;
	}
	public void setKeyType(KeyTypeEnum keyType) {
		this.keyType = keyType;
	}
	public int getBlkNo() {
		return blkNo;
	}
	public void setBlkNo(int blkNo) {
		this.blkNo = blkNo;
	}
	public byte[] getPwd() {
		return pwd;
	}
	public void setPwd(byte[] pwd) {
		this.pwd = pwd;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	

}
