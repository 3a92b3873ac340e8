/*
 * Carries one APDU exchange for a contact CPU card: the command header bytes, Lc and Le, the input
 * data, and slots for the two status words and for the response data with its length.
 */
package com.dorsaza.upos.sdk.card.cpu;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * @Description cpu接触卡apdu传参实体
 */
public class Apdu implements SdkEvent {
	
	private byte cla;
	private byte ins;
	private byte p1;
	private byte p2;
	private int lc;
	/**
	 * Both buffers are fixed at 256 bytes. setDataIn and setDataOut copy into them instead of
	 * replacing them, so the getters always return these same arrays.
	 */
	private byte[] dataIn = new byte[256];
	private int le;
	private byte swa;
	private byte swb;
	private byte[] dataOut = new byte[256];
	private int dataOutLen;
	
	private void copyBytes(byte[] src, byte[] dest){
		if(src == null){
			return;
		}
		else {
			// Copies at most the destination's length, starting from index 0. A 300-byte source
			// fills all 256 bytes, while a 10-byte source overwrites only the first 10 and leaves
			// the rest unchanged. A null source is ignored.
			int srcLen = src.length >dest.length?dest.length:src.length;
			System.arraycopy(src, 0, dest, 0, srcLen);
		}
	}
	
	public byte getP1() {
		return p1;
	}
	public void setP1(byte p1) {
		this.p1 = p1;
	}
	public byte getP2() {
		return p2;
	}
	public void setP2(byte p2) {
		this.p2 = p2;
	}
	public int getLc() {
		return lc;
	}
	public void setLc(int lc) {
		this.lc = lc;
	}
	public int getLe() {
		return le;
	}
	public void setLe(int le) {
		this.le = le;
	}
	public byte getIns() {
		return ins;
	}
	public void setIns(byte ins) {
		this.ins = ins;
	}
	public byte getCla() {
		return cla;
	}
	public void setCla(byte cla) {
		this.cla = cla;
	}
	public byte getSwa() {
		return swa;
	}
	public void setSwa(byte swa) {
		this.swa = swa;
	}
	public byte getSwb() {
		return swb;
	}
	public void setSwb(byte swb) {
		this.swb = swb;
	}
	public int getDataOutLen() {
		return dataOutLen;
	}
	public void setDataOutLen(int dataOutLen) {
		this.dataOutLen = dataOutLen;
	}
	
	public byte[] getDataIn() {
		return dataIn;
	}
	public void setDataIn(byte[] dataIn) {
		copyBytes(dataIn, this.dataIn);
	}
	public byte[] getDataOut() {
		return dataOut;
	}
	public void setDataOut(byte[] dataOut) {
		copyBytes(dataOut, this.dataOut);
	}

}
