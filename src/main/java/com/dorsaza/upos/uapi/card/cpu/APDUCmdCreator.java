/*
 * Builds APDUCmd objects from parcels: createFromParcel fills a new command with readFromParcel,
 * and newArray returns an empty array.
 */
package com.dorsaza.upos.uapi.card.cpu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds APDUCmd from a parcel.
 */
class APDUCmdCreator implements Parcelable.Creator<APDUCmd> {

	@Override
	public APDUCmd createFromParcel(Parcel source) {
		APDUCmd cmd = new APDUCmd();
		cmd.readFromParcel(source);
		return cmd;
	}

	@Override
	public APDUCmd[] newArray(int size) {
		return new APDUCmd[size];
	}
}
