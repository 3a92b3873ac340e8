/*
 * Rebuilds an EmvAidPara from a Parcel by reading each field with the same type and in the same
 * order that EmvAidPara.writeToParcel wrote it. One skipped, extra or swapped read shifts every
 * field after it. Byte arrays are read into the arrays a fresh EmvAidPara already holds, so those
 * array sizes fix the wire format.
 */
package com.dorsaza.upos.uapi.emv;

/**
 * EmvAidPara Parcelable Creator
 * 用于从 Parcel 反序列化 EmvAidPara 对象
 *
 * 注意: 必须按照 writeToParcel 中写入的顺序读取数据
 */
class EmvAidParaCreator implements android.os.Parcelable.Creator {

    @Override
    public EmvAidPara createFromParcel(android.os.Parcel in) {
        // The new object carries fixed-size arrays, for example aid 16, floorLimit 4, ddol 20 and
        // cvmLimit 6 bytes. Parcel.readByteArray throws if the length the sender wrote differs
        // from the target array's length. A sender whose setter stored an array of another size
        // therefore cannot be read here.
        EmvAidPara config = new EmvAidPara();

        // Read AID and basic info
        in.readByteArray(config.aid);
        config.aidLength = in.readInt();
        config.asiFlag = in.readByte();
        config.selectionFlag = in.readByte();
        config.partialMatchFlag = in.readByte();
        config.batchFlag = in.readByte();

        // Read limits
        in.readByteArray(config.floorLimit);
        in.readByteArray(config.thresholdValue);
        config.onlineFlag = in.readByte();
        config.defaultDdolFlag = in.readByte();

        // Read TACs
        in.readByteArray(config.tacDenial);
        in.readByteArray(config.tacOnline);
        in.readByteArray(config.tacDefault);

        // Read transaction info
        in.readByteArray(config.currencyCode);
        config.transactionType = in.readByte();
        in.readByteArray(config.countryCode);
        in.readByteArray(config.merchantCategory);

        // Read IDs
        in.readByteArray(config.acquirerId);
        in.readByteArray(config.merchantId);
        in.readByteArray(config.terminalId);

        // Read DOLs
        in.readByteArray(config.ddol);
        config.tdolFlag = in.readByte();
        in.readByteArray(config.tdol);

        // Read contactless info
        config.contactlessLimit = in.readInt();
        config.cvmLimitFlag = in.readByte();
        in.readByteArray(config.cvmLimit);

        // Read terminal info
        config.terminalType = in.readByte();
        in.readByteArray(config.terminalCapabilities);
        in.readByteArray(config.additionalCapabilities);
        in.readByteArray(config.ecTransactionLimit);
        in.readByteArray(config.ecCvmLimit);
        in.readByteArray(config.tacRenewal);
        in.readByteArray(config.extraTags);
        config.kernelFlag = in.readByte();
        in.readByteArray(config.extraLimit);

        return config;
    }

    @Override
    public EmvAidPara[] newArray(int size) {
        // Parcel uses this to allocate typed arrays of these objects.
        return new EmvAidPara[size];
    }
}
