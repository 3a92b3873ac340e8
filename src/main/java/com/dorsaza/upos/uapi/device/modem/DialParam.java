/*
 * Holds the settings for one dial request as plain fields with getters and setters, and writes
 * them into a Parcel so the request can cross a Binder; DialParamCreator reads them back in the
 * same order to rebuild the object on the other side.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Parcel;
import android.os.Parcelable;

public class DialParam implements Parcelable {
	/**
	 * Fields are package-private so DialParamCreator can fill them directly when unparcelling.
	 */
	String number;
	String areaCode;
	String extension;
	boolean pulseMode;
	String outsideLine;
	int timeout;
	int redialTimes;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public boolean getPulseMode() {
		return pulseMode;
	}

	public void setPulseMode(boolean pulseMode) {
		this.pulseMode = pulseMode;
	}

	public String getOutsideLine() {
		return outsideLine;
	}

	public void setOutsideLine(String outsideLine) {
		this.outsideLine = outsideLine;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public int getRedialTimes() {
		return redialTimes;
	}

	public void setRedialTimes(int redialTimes) {
		this.redialTimes = redialTimes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(number);
		dest.writeString(areaCode);
		dest.writeString(extension);
		// The boolean travels as int 1 or 0, and the reader treats only 1 as true.
		dest.writeInt(pulseMode ? 1 : 0);
		dest.writeString(outsideLine);
		dest.writeInt(timeout);
		dest.writeInt(redialTimes);
	}

	public static final Parcelable.Creator<DialParam> CREATOR = new DialParamCreator();
}
