package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card Log entry for EMV transactions
 * EMV交易的卡片日志
 */
public class EmvCardLog implements Parcelable {

    /** 卡片是否被读取 */
    boolean cardRead;

    /** 卡号 */
    String cardNumber;

    /** 是否使用芯片读卡 */
    boolean chipRead;

    /** Track 2数据 */
    String track2Data;

    /** PIN是否已输入 */
    boolean pinEntered;

    /** PIN Block */
    String pinBlock;

    /** 是否需要签名 */
    boolean signatureRequired;

    /** 签名数据 */
    String signatureData;

    /** 是否联机授权通过 */
    boolean onlineApproved;

    /** 授权码 */
    String authCode;

    /** 是否脱机授权通过 */
    boolean offlineApproved;

    /** ARQC (Authorization Request Cryptogram) 授权请求密文 */
    String arqc;

    /** 是否收到TC */
    boolean tcReceived;

    /** TC (Transaction Certificate) 交易证书 */
    String tc;

    /** 是否被拒绝 */
    boolean declined;

    /** 拒绝原因 */
    String declineReason;

    /** 交易是否完成 */
    boolean completed;

    /** 状态消息 */
    String statusMessage;

    /** 错误码 */
    int errorCode;

    /** 原始数据 */
    byte[] rawData = new byte[256];

    /**
     * 获取卡片是否被读取
     * @return 卡片是否被读取
     */
    public boolean isCardRead() {
        return cardRead;
    }

    /**
     * 设置卡片是否被读取
     * @param cardRead 卡片是否被读取
     */
    public void setCardRead(boolean cardRead) {
        this.cardRead = cardRead;
    }

    /**
     * 获取卡号
     * @return 卡号
     */
    public String getCardNumber() {
        // May be null; writeString and readString carry null through unchanged.
        return cardNumber;
    }

    /**
     * 设置卡号
     * @param cardNumber 卡号
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * 获取是否使用芯片读卡
     * @return 是否使用芯片读卡
     */
    public boolean isChipRead() {
        return chipRead;
    }

    /**
     * 设置是否使用芯片读卡
     * @param chipRead 是否使用芯片读卡
     */
    public void setChipRead(boolean chipRead) {
        this.chipRead = chipRead;
    }

    /**
     * 获取Track 2数据
     * @return Track 2数据
     */
    public String getTrack2Data() {
        return track2Data;
    }

    /**
     * 设置Track 2数据
     * @param track2Data Track 2数据
     */
    public void setTrack2Data(String track2Data) {
        this.track2Data = track2Data;
    }

    /**
     * 获取PIN是否已输入
     * @return PIN是否已输入
     */
    public boolean isPinEntered() {
        return pinEntered;
    }

    /**
     * 设置PIN是否已输入
     * @param pinEntered PIN是否已输入
     */
    public void setPinEntered(boolean pinEntered) {
        this.pinEntered = pinEntered;
    }

    /**
     * 获取PIN Block
     * @return PIN Block
     */
    public String getPinBlock() {
        return pinBlock;
    }

    /**
     * 设置PIN Block
     * @param pinBlock PIN Block
     */
    public void setPinBlock(String pinBlock) {
        this.pinBlock = pinBlock;
    }

    /**
     * 获取是否需要签名
     * @return 是否需要签名
     */
    public boolean isSignatureRequired() {
        return signatureRequired;
    }

    /**
     * 设置是否需要签名
     * @param signatureRequired 是否需要签名
     */
    public void setSignatureRequired(boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    /**
     * 获取签名数据
     * @return 签名数据
     */
    public String getSignatureData() {
        return signatureData;
    }

    /**
     * 设置签名数据
     * @param signatureData 签名数据
     */
    public void setSignatureData(String signatureData) {
        this.signatureData = signatureData;
    }

    /**
     * 获取是否联机授权通过
     * @return 是否联机授权通过
     */
    public boolean isOnlineApproved() {
        return onlineApproved;
    }

    /**
     * 设置是否联机授权通过
     * @param onlineApproved 是否联机授权通过
     */
    public void setOnlineApproved(boolean onlineApproved) {
        this.onlineApproved = onlineApproved;
    }

    /**
     * 获取授权码
     * @return 授权码
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * 设置授权码
     * @param authCode 授权码
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * 获取是否脱机授权通过
     * @return 是否脱机授权通过
     */
    public boolean isOfflineApproved() {
        return offlineApproved;
    }

    /**
     * 设置是否脱机授权通过
     * @param offlineApproved 是否脱机授权通过
     */
    public void setOfflineApproved(boolean offlineApproved) {
        this.offlineApproved = offlineApproved;
    }

    /**
     * 获取ARQC (Authorization Request Cryptogram)
     * @return ARQC
     */
    public String getArqc() {
        return arqc;
    }

    /**
     * 设置ARQC (Authorization Request Cryptogram)
     * @param arqc ARQC
     */
    public void setArqc(String arqc) {
        this.arqc = arqc;
    }

    /**
     * 获取是否收到TC
     * @return 是否收到TC
     */
    public boolean isTcReceived() {
        return tcReceived;
    }

    /**
     * 设置是否收到TC
     * @param tcReceived 是否收到TC
     */
    public void setTcReceived(boolean tcReceived) {
        this.tcReceived = tcReceived;
    }

    /**
     * 获取TC (Transaction Certificate)
     * @return TC
     */
    public String getTc() {
        return tc;
    }

    /**
     * 设置TC (Transaction Certificate)
     * @param tc TC
     */
    public void setTc(String tc) {
        this.tc = tc;
    }

    /**
     * 获取是否被拒绝
     * @return 是否被拒绝
     */
    public boolean isDeclined() {
        return declined;
    }

    /**
     * 设置是否被拒绝
     * @param declined 是否被拒绝
     */
    public void setDeclined(boolean declined) {
        this.declined = declined;
    }

    /**
     * 获取拒绝原因
     * @return 拒绝原因
     */
    public String getDeclineReason() {
        return declineReason;
    }

    /**
     * 设置拒绝原因
     * @param declineReason 拒绝原因
     */
    public void setDeclineReason(String declineReason) {
        this.declineReason = declineReason;
    }

    /**
     * 获取交易是否完成
     * @return 交易是否完成
     */
    public boolean isCompleted() {
        return completed;
    }

    /**
     * 设置交易是否完成
     * @param completed 交易是否完成
     */
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * 获取状态消息
     * @return 状态消息
     */
    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * 设置状态消息
     * @param statusMessage 状态消息
     */
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * 获取错误码
     * @return 错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 设置错误码
     * @param errorCode 错误码
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 获取原始数据
     * @return 原始数据
     */
    public byte[] getRawData() {
        return rawData;
    }

    /**
     * 设置原始数据
     * @param rawData 原始数据
     */
    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as an int, 1 or 0, because EmvCardLogCreator tests readInt() == 1.
     * The write order must mirror the creator line for line.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0; any other value read back is treated as false.
        dest.writeInt(cardRead ? 1 : 0);
        dest.writeString(cardNumber);
        dest.writeInt(chipRead ? 1 : 0);
        dest.writeString(track2Data);
        dest.writeInt(pinEntered ? 1 : 0);
        dest.writeString(pinBlock);
        dest.writeInt(signatureRequired ? 1 : 0);
        dest.writeString(signatureData);
        dest.writeInt(onlineApproved ? 1 : 0);
        dest.writeString(authCode);
        dest.writeInt(offlineApproved ? 1 : 0);
        dest.writeString(arqc);
        dest.writeInt(tcReceived ? 1 : 0);
        dest.writeString(tc);
        dest.writeInt(declined ? 1 : 0);
        dest.writeString(declineReason);
        dest.writeInt(completed ? 1 : 0);
        dest.writeString(statusMessage);
        dest.writeInt(errorCode);
        // rawData goes last, at whatever length it has.
        dest.writeByteArray(rawData);
    }

    public static final Creator CREATOR = new EmvCardLogCreator();
}
