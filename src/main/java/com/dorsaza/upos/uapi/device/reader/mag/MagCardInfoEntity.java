/*
 * Holds the three track strings of a swiped card with each track's check result. It flattens them
 * into a Parcel so OnSearchMagCardListenerProxy can send them, and MagCardInfoEntityCreator
 * rebuilds it on the other side.
 */
package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The tracks of a swiped card with each track's check result (0 pass, 1 not pass, 2 not
 * verified); MagCardInfoEntityCreator reads the fields back in writeToParcel order.
 */
public class MagCardInfoEntity implements Parcelable {
	/**
	 * The fields are package-private so MagCardInfoEntityCreator can fill them directly without
	 * setters.
	 */
	String tk1;
	int tk1ValidResult;
	String tk2;
	int tk2ValidResult;
	String tk3;
	int tk3ValidResult;

	public String getTk1() {
		return tk1;
	}

	public void setTk1(String tk1) {
		this.tk1 = tk1;
	}

	public int getTk1ValidResult() {
		return tk1ValidResult;
	}

	public void setTk1ValidResult(int tk1ValidResult) {
		this.tk1ValidResult = tk1ValidResult;
	}

	public String getTk2() {
		return tk2;
	}

	public void setTk2(String tk2) {
		this.tk2 = tk2;
	}

	public int getTk2ValidResult() {
		return tk2ValidResult;
	}

	public void setTk2ValidResult(int tk2ValidResult) {
		this.tk2ValidResult = tk2ValidResult;
	}

	public String getTk3() {
		return tk3;
	}

	public void setTk3(String tk3) {
		this.tk3 = tk3;
	}

	public int getTk3ValidResult() {
		return tk3ValidResult;
	}

	public void setTk3ValidResult(int tk3ValidResult) {
		this.tk3ValidResult = tk3ValidResult;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Strings and ints alternate track by track; any change to this order must be mirrored in
		// createFromParcel or every later field shifts. A null track string is written and read
		// back as null.
		dest.writeString(tk1);
		dest.writeInt(tk1ValidResult);
		dest.writeString(tk2);
		dest.writeInt(tk2ValidResult);
		dest.writeString(tk3);
		dest.writeInt(tk3ValidResult);
	}

	/**
	 * Parcelable requires this public static CREATOR; OnSearchMagCardListenerStub uses it to
	 * decode the entity.
	 */
	public static final Parcelable.Creator<MagCardInfoEntity> CREATOR = new MagCardInfoEntityCreator();
}
