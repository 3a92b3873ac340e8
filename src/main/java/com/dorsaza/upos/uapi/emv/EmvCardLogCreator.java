/*
 * Rebuilds an EmvCardLog from a Parcel in the order EmvCardLog.writeToParcel used. Each
 * int-encoded flag is followed by a string, and the error code and raw bytes come last.
 */
package com.dorsaza.upos.uapi.emv;

/**
 * EmvCardLog Parcelable Creator
 * 用于从 Parcel 反序列化 EmvCardLog 对象
 */
class EmvCardLogCreator implements android.os.Parcelable.Creator {

    @Override
    public EmvCardLog createFromParcel(android.os.Parcel in) {
        EmvCardLog cardLog = new EmvCardLog();
        // Flags were written as 1 or 0, so comparing with 1 restores them. Each string read
        // returns null when the sender's field was null.
        cardLog.cardRead = in.readInt() == 1;
        cardLog.cardNumber = in.readString();
        cardLog.chipRead = in.readInt() == 1;
        cardLog.track2Data = in.readString();
        cardLog.pinEntered = in.readInt() == 1;
        cardLog.pinBlock = in.readString();
        cardLog.signatureRequired = in.readInt() == 1;
        cardLog.signatureData = in.readString();
        cardLog.onlineApproved = in.readInt() == 1;
        cardLog.authCode = in.readString();
        cardLog.offlineApproved = in.readInt() == 1;
        cardLog.arqc = in.readString();
        cardLog.tcReceived = in.readInt() == 1;
        cardLog.tc = in.readString();
        cardLog.declined = in.readInt() == 1;
        cardLog.declineReason = in.readString();
        cardLog.completed = in.readInt() == 1;
        cardLog.statusMessage = in.readString();
        // errorCode is a plain int with no encoding; it must be read after the last string, before
        // the raw bytes.
        cardLog.errorCode = in.readInt();
        // Takes the array at the length the sender wrote, null included.
        cardLog.rawData = in.createByteArray();
        return cardLog;
    }

    @Override
    public EmvCardLog[] newArray(int size) {
        return new EmvCardLog[size];
    }
}
