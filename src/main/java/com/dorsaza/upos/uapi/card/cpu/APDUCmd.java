/*
 * Holds one APDU command and, after transceive, the card's answer, and carries it across binder in
 * a Parcel. Plain getters and setters give access to each field. writeToParcel and readFromParcel
 * serialise all eleven fields in one fixed order.
 */
package com.dorsaza.upos.uapi.card.cpu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One APDU command and its answer; it crosses transceive in both directions, so writeToParcel and
 * readFromParcel must keep the same field order.
 */
public class APDUCmd implements Parcelable {
	/**
	 * Header bytes and lengths of the command; dataIn is the command data sent to the card.
	 */
	byte cla;
	byte ins;
	byte p1;
	byte p2;
	int lc;
	int le;
	byte[] dataIn;
	byte[] dataOut;
	/**
	 * Answer fields, filled in by transceive through readFromParcel.
	 */
	int dataOutLen;
	byte swa;
	byte swb;

	public byte getCla() {
		return cla;
	}

	public void setCla(byte cla) {
		this.cla = cla;
	}

	public byte getIns() {
		return ins;
	}

	public void setIns(byte ins) {
		this.ins = ins;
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

	public byte[] getDataIn() {
		return dataIn;
	}

	public void setDataIn(byte[] dataIn) {
		this.dataIn = dataIn;
	}

	public byte[] getDataOut() {
		return dataOut;
	}

	public void setDataOut(byte[] dataOut) {
		this.dataOut = dataOut;
	}

	public int getDataOutLen() {
		return dataOutLen;
	}

	public void setDataOutLen(int dataOutLen) {
		this.dataOutLen = dataOutLen;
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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(cla);
		dest.writeByte(ins);
		dest.writeByte(p1);
		dest.writeByte(p2);
		dest.writeInt(lc);
		dest.writeInt(le);
		// writeByteArray records -1 for a null array and createByteArray turns that back into
		// null, so null arrays survive the round trip.
		dest.writeByteArray(dataIn);
		dest.writeByteArray(dataOut);
		dest.writeInt(dataOutLen);
		dest.writeByte(swa);
		dest.writeByte(swb);
	}

	/**
	 * Reads the fields in writeToParcel order into this object; used for the answer of transceive.
	 */
	public void readFromParcel(Parcel source) {
		cla = source.readByte();
		ins = source.readByte();
		p1 = source.readByte();
		p2 = source.readByte();
		lc = source.readInt();
		le = source.readInt();
		// Both arrays are replaced with fresh ones, so an array the caller set earlier is no
		// longer held here once an answer arrives.
		dataIn = source.createByteArray();
		dataOut = source.createByteArray();
		dataOutLen = source.readInt();
		swa = source.readByte();
		swb = source.readByte();
	}

	/**
	 * The stub rebuilds incoming commands through this creator.
	 */
	public static final Parcelable.Creator<APDUCmd> CREATOR = new APDUCmdCreator();
}
