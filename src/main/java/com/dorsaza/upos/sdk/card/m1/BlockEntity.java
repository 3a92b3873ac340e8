/*
 * Pairs an M1 block number with its data bytes, for reading and writing a block.
 */
package com.dorsaza.upos.sdk.card.m1;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * @Description m1卡操作块实体类
 */
public class BlockEntity implements SdkEvent {
	
	private int blkNo;
	/**
	 * Starts as a 512-byte array; setBlkData replaces the reference instead of copying.
	 */
	private byte[] blkData = new byte[512];
	
	public int getBlkNo() {
		return blkNo;
	}
	public void setBlkNo(int blkNo) {
		this.blkNo = blkNo;
	}
	public byte[] getBlkData() {
		return blkData;
	}
	public void setBlkData(byte[] blkData) {
		this.blkData = blkData;
	}
	
	
	

}
