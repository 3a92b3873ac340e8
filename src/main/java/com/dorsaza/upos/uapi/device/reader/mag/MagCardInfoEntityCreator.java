/*
 * Parcelable.Creator for MagCardInfoEntity. createFromParcel reads tk1, its result, tk2, its
 * result, tk3 and its result, matching writeToParcel field for field. newArray returns an array of
 * nulls of the requested size.
 */
package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds MagCardInfoEntity from a parcel.
 */
class MagCardInfoEntityCreator implements Parcelable.Creator<MagCardInfoEntity> {

	@Override
	public MagCardInfoEntity createFromParcel(Parcel source) {
		MagCardInfoEntity info = new MagCardInfoEntity();
		info.tk1 = source.readString();
		info.tk1ValidResult = source.readInt();
		info.tk2 = source.readString();
		info.tk2ValidResult = source.readInt();
		info.tk3 = source.readString();
		info.tk3ValidResult = source.readInt();
		return info;
	}

	@Override
	public MagCardInfoEntity[] newArray(int size) {
		return new MagCardInfoEntity[size];
	}
}
