/*
 * Rebuilds DialParam objects from a Parcel for the Binder framework, which finds this creator
 * through DialParam.CREATOR.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Parcel;
import android.os.Parcelable;

class DialParamCreator implements Parcelable.Creator<DialParam> {

	@Override
	public DialParam createFromParcel(Parcel source) {
		return readDialParam(source);
	}

	@Override
	public DialParam[] newArray(int size) {
		return newDialParamArray(size);
	}

	/**
	 * Reads fields in the exact order writeToParcel wrote them; any pulse int other than 1, such
	 * as 0 or 2, yields false.
	 */
	public DialParam readDialParam(Parcel source) {
		DialParam p = new DialParam();
		p.number = source.readString();
		p.areaCode = source.readString();
		p.extension = source.readString();
		p.pulseMode = source.readInt() == 1;
		p.outsideLine = source.readString();
		p.timeout = source.readInt();
		p.redialTimes = source.readInt();
		return p;
	}

	public DialParam[] newDialParamArray(int size) {
		return new DialParam[size];
	}
}
