package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * EMV AID 应用参数
 */
public class EmvAidPara implements Parcelable {

    /** AID (Application Identifier) - 应用标识符 (16字节) */
    byte[] aid = new byte[16];

    /** AID长度 */
    int aidLength;

    /** Application Selection Indicator - 应用选择指示符 */
    byte asiFlag;

    /** AID选择标志 */
    byte selectionFlag;

    /** 部分匹配标志 */
    byte partialMatchFlag;

    /** Batch标志 */
    byte batchFlag;

    /** Local Floor Limit - 本地底限 (4字节) */
    byte[] floorLimit = new byte[4];

    /** Random Selection Threshold - 随机选择阈值 (4字节) */
    byte[] thresholdValue = new byte[4];

    /** 强制联机标志 */
    byte onlineFlag;

    /** DDOL标志 */
    byte defaultDdolFlag;

    /** Terminal Action Code - Denial - 拒绝 (4字节) */
    byte[] tacDenial = new byte[4];

    /** Terminal Action Code - Online - 联机 (4字节) */
    byte[] tacOnline = new byte[4];

    /** Terminal Action Code - Default - 默认 (4字节) */
    byte[] tacDefault = new byte[4];

    /** Transaction Currency Code - 交易货币代码 (2字节) */
    byte[] currencyCode = new byte[2];

    /** 事务类型 */
    byte transactionType;

    /** Country Code - 国家代码 (2字节) */
    byte[] countryCode = new byte[2];

    /** Merchant Category Code - 商户分类码 (2字节) */
    byte[] merchantCategory = new byte[2];

    /** Acquirer ID - 收单行ID (5字节) */
    byte[] acquirerId = new byte[5];

    /** Merchant ID - 商户ID (5字节) */
    byte[] merchantId = new byte[5];

    /** Terminal ID - 终端ID (5字节) */
    byte[] terminalId = new byte[5];

    /** 默认DDOL (Dynamic Data Object List) */
    byte[] ddol = new byte[20];

    /** TDOL标志 */
    byte tdolFlag;

    /** Transaction Data Object List - 交易数据对象列表 */
    byte[] tdol = new byte[20];

    /** 非接触交易限额 */
    int contactlessLimit;

    /** CVM限额标志 - Cardholder Verification Method */
    byte cvmLimitFlag;

    /** CVM Limit - 持卡人验证方法限额 (6字节) */
    byte[] cvmLimit = new byte[6];

    /** Terminal Type - 终端类型 */
    byte terminalType;

    /** Terminal Capabilities - 终端能力 (3字节) */
    byte[] terminalCapabilities = new byte[3];

    /** Additional Capabilities - 额外能力 (5字节) */
    byte[] additionalCapabilities = new byte[5];

    /** EC Transaction Limit - EC交易限额 (6字节) */
    byte[] ecTransactionLimit = new byte[6];

    /** EC CVM Limit - EC持卡人验证方法限额 (6字节) */
    byte[] ecCvmLimit = new byte[6];

    /** TAC Renewal - TAC更新 (6字节) */
    byte[] tacRenewal = new byte[6];

    /** 额外Tags Mask - 4字节 */
    byte[] extraTags = new byte[4];

    /** Kernel标志 */
    byte kernelFlag;

    /** 额外限额 (6字节) */
    byte[] extraLimit = new byte[6];

    // ============ 基础属性 Getters/Setters ============

    /**
     * 获取应用标识符 (AID)
     * @return AID字节数组
     */
    public byte[] getAid() {
        // Returns the live array, not a copy, so a caller that writes into it changes this
        // object's AID.
        return aid;
    }

    /**
     * 设置应用标识符 (AID)
     * @param aid AID字节数组
     */
    public void setAid(byte[] aid) {
        // Stores the caller's array by reference. Its length decides how many bytes writeToParcel
        // sends, and the creator reads into the default 16-byte array, so a length other than 16
        // breaks unparcelling.
        this.aid = aid;
    }

    /**
     * 获取AID长度
     * @return AID长度
     */
    public int getAidLength() {
        return aidLength;
    }

    /**
     * 设置AID长度
     * @param aidLength AID长度
     */
    public void setAidLength(int aidLength) {
        // Nothing ties this to aid.length; the two are written to the parcel independently.
        this.aidLength = aidLength;
    }

    /**
     * 获取Application Selection Indicator (ASI)
     * @return ASI标志
     */
    public byte getAsiFlag() {
        return asiFlag;
    }

    /**
     * 设置Application Selection Indicator (ASI)
     * @param asiFlag ASI标志
     */
    public void setAsiFlag(byte asiFlag) {
        this.asiFlag = asiFlag;
    }

    /**
     * 获取AID选择标志
     * @return 选择标志
     */
    public byte getSelectionFlag() {
        return selectionFlag;
    }

    /**
     * 设置AID选择标志
     * @param selectionFlag 选择标志
     */
    public void setSelectionFlag(byte selectionFlag) {
        this.selectionFlag = selectionFlag;
    }

    /**
     * 获取部分匹配标志
     * @return 部分匹配标志
     */
    public byte getPartialMatchFlag() {
        return partialMatchFlag;
    }

    /**
     * 设置部分匹配标志
     * @param partialMatchFlag 部分匹配标志
     */
    public void setPartialMatchFlag(byte partialMatchFlag) {
        this.partialMatchFlag = partialMatchFlag;
    }

    /**
     * 获取Batch标志
     * @return Batch标志
     */
    public byte getBatchFlag() {
        return batchFlag;
    }

    /**
     * 设置Batch标志
     * @param batchFlag Batch标志
     */
    public void setBatchFlag(byte batchFlag) {
        this.batchFlag = batchFlag;
    }

    // ============ 底限和阈值 Getters/Setters ============

    /**
     * 获取Local Floor Limit (本地底限)
     * @return 底限 (4字节)
     */
    public byte[] getFloorLimit() {
        return floorLimit;
    }

    /**
     * 设置Local Floor Limit (本地底限)
     * @param floorLimit 底限 (4字节)
     */
    public void setFloorLimit(byte[] floorLimit) {
        // The creator reads this field into a fresh 4-byte array, so a replacement array of any
        // other length makes reading fail on the receiving side.
        this.floorLimit = floorLimit;
    }

    /**
     * 获取Random Selection Threshold (随机选择阈值)
     * @return 阈值 (4字节)
     */
    public byte[] getThresholdValue() {
        return thresholdValue;
    }

    /**
     * 设置Random Selection Threshold (随机选择阈值)
     * @param thresholdValue 阈值 (4字节)
     */
    public void setThresholdValue(byte[] thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    /**
     * 获取强制联机标志
     * @return 强制联机标志
     */
    public byte getOnlineFlag() {
        return onlineFlag;
    }

    /**
     * 设置强制联机标志
     * @param onlineFlag 强制联机标志
     */
    public void setOnlineFlag(byte onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    /**
     * 获取DDOL标志
     * @return DDOL标志
     */
    public byte getDefaultDdolFlag() {
        return defaultDdolFlag;
    }

    /**
     * 设置DDOL标志
     * @param defaultDdolFlag DDOL标志
     */
    public void setDefaultDdolFlag(byte defaultDdolFlag) {
        this.defaultDdolFlag = defaultDdolFlag;
    }

    // ============ Terminal Action Code Getters/Setters ============

    /**
     * 获取Terminal Action Code - Denial
     * @return TAC拒绝 (4字节)
     */
    public byte[] getTacDenial() {
        return tacDenial;
    }

    /**
     * 设置Terminal Action Code - Denial
     * @param tacDenial TAC拒绝 (4字节)
     */
    public void setTacDenial(byte[] tacDenial) {
        this.tacDenial = tacDenial;
    }

    /**
     * 获取Terminal Action Code - Online
     * @return TAC联机 (4字节)
     */
    public byte[] getTacOnline() {
        return tacOnline;
    }

    /**
     * 设置Terminal Action Code - Online
     * @param tacOnline TAC联机 (4字节)
     */
    public void setTacOnline(byte[] tacOnline) {
        this.tacOnline = tacOnline;
    }

    /**
     * 获取Terminal Action Code - Default
     * @return TAC默认 (4字节)
     */
    public byte[] getTacDefault() {
        return tacDefault;
    }

    /**
     * 设置Terminal Action Code - Default
     * @param tacDefault TAC默认 (4字节)
     */
    public void setTacDefault(byte[] tacDefault) {
        this.tacDefault = tacDefault;
    }

    // ============ 货币和交易 Getters/Setters ============

    /**
     * 获取Transaction Currency Code (交易货币代码)
     * @return 货币代码 (2字节)
     */
    public byte[] getCurrencyCode() {
        return currencyCode;
    }

    /**
     * 设置Transaction Currency Code (交易货币代码)
     * @param currencyCode 货币代码 (2字节)
     */
    public void setCurrencyCode(byte[] currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * 获取事务类型
     * @return 事务类型
     */
    public byte getTransactionType() {
        return transactionType;
    }

    /**
     * 设置事务类型
     * @param transactionType 事务类型
     */
    public void setTransactionType(byte transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * 获取Country Code (国家代码)
     * @return 国家代码 (2字节)
     */
    public byte[] getCountryCode() {
        return countryCode;
    }

    /**
     * 设置Country Code (国家代码)
     * @param countryCode 国家代码 (2字节)
     */
    public void setCountryCode(byte[] countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * 获取Merchant Category Code (商户分类码)
     * @return MCC (2字节)
     */
    public byte[] getMerchantCategory() {
        return merchantCategory;
    }

    /**
     * 设置Merchant Category Code (商户分类码)
     * @param merchantCategory MCC (2字节)
     */
    public void setMerchantCategory(byte[] merchantCategory) {
        this.merchantCategory = merchantCategory;
    }

    // ============ ID Getters/Setters ============

    /**
     * 获取Acquirer ID (收单行ID)
     * @return 收单行ID (5字节)
     */
    public byte[] getAcquirerId() {
        return acquirerId;
    }

    /**
     * 设置Acquirer ID (收单行ID)
     * @param acquirerId 收单行ID (5字节)
     */
    public void setAcquirerId(byte[] acquirerId) {
        this.acquirerId = acquirerId;
    }

    /**
     * 获取Merchant ID (商户ID)
     * @return 商户ID (5字节)
     */
    public byte[] getMerchantId() {
        return merchantId;
    }

    /**
     * 设置Merchant ID (商户ID)
     * @param merchantId 商户ID (5字节)
     */
    public void setMerchantId(byte[] merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * 获取Terminal ID (终端ID)
     * @return 终端ID (5字节)
     */
    public byte[] getTerminalId() {
        return terminalId;
    }

    /**
     * 设置Terminal ID (终端ID)
     * @param terminalId 终端ID (5字节)
     */
    public void setTerminalId(byte[] terminalId) {
        this.terminalId = terminalId;
    }

    // ============ DOL Getters/Setters ============

    /**
     * 获取默认DDOL
     * @return DDOL (20字节)
     */
    public byte[] getDdol() {
        return ddol;
    }

    /**
     * 设置默认DDOL
     * @param ddol DDOL (20字节)
     */
    public void setDdol(byte[] ddol) {
        // Same rule as the other arrays: the receiving side reads into a 20-byte array, so only a
        // 20-byte array round-trips.
        this.ddol = ddol;
    }

    /**
     * 获取TDOL标志
     * @return TDOL标志
     */
    public byte getTdolFlag() {
        return tdolFlag;
    }

    /**
     * 设置TDOL标志
     * @param tdolFlag TDOL标志
     */
    public void setTdolFlag(byte tdolFlag) {
        this.tdolFlag = tdolFlag;
    }

    /**
     * 获取Transaction Data Object List (交易数据对象列表)
     * @return TDOL (20字节)
     */
    public byte[] getTdol() {
        return tdol;
    }

    /**
     * 设置Transaction Data Object List (交易数据对象列表)
     * @param tdol TDOL (20字节)
     */
    public void setTdol(byte[] tdol) {
        // A replacement must stay 20 bytes long to match the 20-byte array the creator reads into.
        this.tdol = tdol;
    }

    // ============ Contactless Getters/Setters ============

    /**
     * 获取非Contact交易限额
     * @return 非Contact交易限额
     */
    public int getContactlessLimit() {
        return contactlessLimit;
    }

    /**
     * 设置非Contact交易限额
     * @param contactlessLimit 非Contact交易限额
     */
    public void setContactlessLimit(int contactlessLimit) {
        // Sent as a plain int, unlike the other limits, which travel as byte arrays.
        this.contactlessLimit = contactlessLimit;
    }

    /**
     * 获取CVM限额标志
     * @return CVM限额标志
     */
    public byte getCvmLimitFlag() {
        return cvmLimitFlag;
    }

    /**
     * 设置CVM限额标志
     * @param cvmLimitFlag CVM限额标志
     */
    public void setCvmLimitFlag(byte cvmLimitFlag) {
        this.cvmLimitFlag = cvmLimitFlag;
    }

    /**
     * 获取CVM限额
     * @return CVM限额 (6字节)
     */
    public byte[] getCvmLimit() {
        return cvmLimit;
    }

    /**
     * 设置CVM限额
     * @param cvmLimit CVM限额 (6字节)
     */
    public void setCvmLimit(byte[] cvmLimit) {
        // Must remain 6 bytes; the creator reads into a 6-byte array.
        this.cvmLimit = cvmLimit;
    }

    // ============ Terminal Getters/Setters ============

    /**
     * 获取终端类型
     * @return 终端类型
     */
    public byte getTerminalType() {
        return terminalType;
    }

    /**
     * 设置终端类型
     * @param terminalType 终端类型
     */
    public void setTerminalType(byte terminalType) {
        this.terminalType = terminalType;
    }

    /**
     * 获取终端能力
     * @return 终端能力 (3字节)
     */
    public byte[] getTerminalCapabilities() {
        return terminalCapabilities;
    }

    /**
     * 设置终端能力
     * @param terminalCapabilities 终端能力 (3字节)
     */
    public void setTerminalCapabilities(byte[] terminalCapabilities) {
        this.terminalCapabilities = terminalCapabilities;
    }

    /**
     * 获取额外能力
     * @return 额外能力 (5字节)
     */
    public byte[] getAdditionalCapabilities() {
        return additionalCapabilities;
    }

    /**
     * 设置额外能力
     * @param additionalCapabilities 额外能力 (5字节)
     */
    public void setAdditionalCapabilities(byte[] additionalCapabilities) {
        this.additionalCapabilities = additionalCapabilities;
    }

    /**
     * 获取EC交易限额
     * @return EC交易限额 (6字节)
     */
    public byte[] getEcTransactionLimit() {
        return ecTransactionLimit;
    }

    /**
     * 设置EC交易限额
     * @param ecTransactionLimit EC交易限额 (6字节)
     */
    public void setEcTransactionLimit(byte[] ecTransactionLimit) {
        this.ecTransactionLimit = ecTransactionLimit;
    }

    /**
     * 获取EC CVM限额
     * @return EC CVM限额 (6字节)
     */
    public byte[] getEcCvmLimit() {
        return ecCvmLimit;
    }

    /**
     * 设置EC CVM限额
     * @param ecCvmLimit EC CVM限额 (6字节)
     */
    public void setEcCvmLimit(byte[] ecCvmLimit) {
        this.ecCvmLimit = ecCvmLimit;
    }

    /**
     * 获取TAC更新
     * @return TAC更新 (6字节)
     */
    public byte[] getTacRenewal() {
        return tacRenewal;
    }

    /**
     * 设置TAC更新
     * @param tacRenewal TAC更新 (6字节)
     */
    public void setTacRenewal(byte[] tacRenewal) {
        this.tacRenewal = tacRenewal;
    }

    /**
     * 获取额外Tags
     * @return 额外Tags (4字节)
     */
    public byte[] getExtraTags() {
        return extraTags;
    }

    /**
     * 设置额外Tags
     * @param extraTags 额外Tags (4字节)
     */
    public void setExtraTags(byte[] extraTags) {
        this.extraTags = extraTags;
    }

    /**
     * 获取Kernel标志
     * @return Kernel标志
     */
    public byte getKernelFlag() {
        return kernelFlag;
    }

    /**
     * 设置Kernel标志
     * @param kernelFlag Kernel标志
     */
    public void setKernelFlag(byte kernelFlag) {
        this.kernelFlag = kernelFlag;
    }

    /**
     * 获取额外限额
     * @return 额外限额 (6字节)
     */
    public byte[] getExtraLimit() {
        return extraLimit;
    }

    /**
     * 设置额外限额
     * @param extraLimit 额外限额 (6字节)
     */
    public void setExtraLimit(byte[] extraLimit) {
        this.extraLimit = extraLimit;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The field order here is the wire format. EmvAidParaCreator reads the same fields in the same
     * order, so any added, removed or reordered field must be changed in both places at once.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write AID and basic info
        dest.writeByteArray(aid);
        // writeByteArray above writes a length prefix and then the bytes; a null array writes
        // length -1.
        dest.writeInt(aidLength);
        dest.writeByte(asiFlag);
        dest.writeByte(selectionFlag);
        dest.writeByte(partialMatchFlag);
        dest.writeByte(batchFlag);

        // Write limits
        dest.writeByteArray(floorLimit);
        dest.writeByteArray(thresholdValue);
        dest.writeByte(onlineFlag);
        dest.writeByte(defaultDdolFlag);

        // Write TACs
        dest.writeByteArray(tacDenial);
        dest.writeByteArray(tacOnline);
        dest.writeByteArray(tacDefault);

        // Write transaction info
        dest.writeByteArray(currencyCode);
        dest.writeByte(transactionType);
        dest.writeByteArray(countryCode);
        dest.writeByteArray(merchantCategory);

        // Write IDs
        dest.writeByteArray(acquirerId);
        dest.writeByteArray(merchantId);
        dest.writeByteArray(terminalId);

        // Write DOLs
        dest.writeByteArray(ddol);
        dest.writeByte(tdolFlag);
        dest.writeByteArray(tdol);

        // Write contactless info
        dest.writeInt(contactlessLimit);
        dest.writeByte(cvmLimitFlag);
        dest.writeByteArray(cvmLimit);

        // Write terminal info
        dest.writeByte(terminalType);
        dest.writeByteArray(terminalCapabilities);
        dest.writeByteArray(additionalCapabilities);
        dest.writeByteArray(ecTransactionLimit);
        dest.writeByteArray(ecCvmLimit);
        dest.writeByteArray(tacRenewal);
        dest.writeByteArray(extraTags);
        dest.writeByte(kernelFlag);
        dest.writeByteArray(extraLimit);
    }

    /**
     * Raw Creator type; createTypedArrayList and the addAid case in EmvServiceStub use it to
     * rebuild objects from a parcel.
     */
    public static final Creator CREATOR = new EmvAidParaCreator();
}
