/*
 * Rebuilds an EmvCapk from a Parcel, reading field for field in the order EmvCapk.writeToParcel
 * wrote them.
 */
package com.dorsaza.upos.uapi.emv;

/**
 * EmvCapk Parcelable Creator
 * 用于从 Parcel 反序列化 EmvCapk 对象
 */
class EmvCapkCreator implements android.os.Parcelable.Creator {

    @Override
    public EmvCapk createFromParcel(android.os.Parcel in) {
        EmvCapk capk = new EmvCapk();
        in.readByteArray(capk.rid);
        capk.caPublicKeyIndex = in.readByte();
        capk.hashAlgorithm = in.readByte();
        capk.pkAlgorithm = in.readByte();
        capk.keyExpiry = in.readInt();
        // The modulus must arrive as exactly 248 bytes, the size the new EmvCapk preallocates, or
        // readByteArray throws, so a shorter key must be sent padded.
        in.readByteArray(capk.modulus);
        capk.exponent = in.readInt();
        in.readByteArray(capk.checksum);
        in.readByteArray(capk.hash);
        in.readByteArray(capk.expiration);
        return capk;
    }

    @Override
    public EmvCapk[] newArray(int size) {
        return new EmvCapk[size];
    }
}
