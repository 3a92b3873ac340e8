package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * EMV CA公钥 (CAPK) 参数
 */
public class EmvCapk implements Parcelable {

    /** 注册应用提供商标识符 */
    byte[] rid = new byte[5];

    /** CA公钥索引 */
    byte caPublicKeyIndex;

    /** 哈希算法标志 */
    byte hashAlgorithm;

    /** 公钥算法标志 */
    byte pkAlgorithm;

    /** 密钥过期时间 */
    int keyExpiry;

    /** 模数 (248字节) */
    byte[] modulus = new byte[248];

    /** 公钥指数 */
    int exponent;

    /** 校验值/校验和 */
    byte[] checksum = new byte[3];

    /** 哈希结果 (20字节) */
    byte[] hash = new byte[20];

    /** 证书过期时间 */
    byte[] expiration = new byte[4];

    /**
     * 获取注册应用提供商标识符
     * @return RID数组 (5字节)
     */
    public byte[] getRid() {
        return rid;
    }

    /**
     * 设置注册应用提供商标识符
     * @param rid RID数组 (5字节)
     */
    public void setRid(byte[] rid) {
        this.rid = rid;
    }

    /**
     * 获取CA公钥索引
     * @return CA公钥索引
     */
    public byte getCaPublicKeyIndex() {
        return caPublicKeyIndex;
    }

    /**
     * 设置CA公钥索引
     * @param caPublicKeyIndex CA公钥索引
     */
    public void setCaPublicKeyIndex(byte caPublicKeyIndex) {
        this.caPublicKeyIndex = caPublicKeyIndex;
    }

    /**
     * 获取哈希算法
     * @return 哈希算法标志
     */
    public byte getHashAlgorithm() {
        return hashAlgorithm;
    }

    /**
     * 设置哈希算法
     * @param hashAlgorithm 哈希算法标志
     */
    public void setHashAlgorithm(byte hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
    }

    /**
     * 获取公钥算法
     * @return 公钥算法标志
     */
    public byte getPkAlgorithm() {
        return pkAlgorithm;
    }

    /**
     * 设置公钥算法
     * @param pkAlgorithm 公钥算法标志
     */
    public void setPkAlgorithm(byte pkAlgorithm) {
        this.pkAlgorithm = pkAlgorithm;
    }

    /**
     * 获取密钥过期时间
     * @return 密钥过期时间
     */
    public int getKeyExpiry() {
        return keyExpiry;
    }

    /**
     * 设置密钥过期时间
     * @param keyExpiry 密钥过期时间
     */
    public void setKeyExpiry(int keyExpiry) {
        this.keyExpiry = keyExpiry;
    }

    /**
     * 获取模数
     * @return 模数字节数组
     */
    public byte[] getModulus() {
        // Returns the live 248-byte array without copying it.
        return modulus;
    }

    /**
     * 设置模数
     * @param modulus 模数字节数组
     */
    public void setModulus(byte[] modulus) {
        // The creator reads into a 248-byte array, so a modulus of another length cannot be read
        // back; shorter keys have to be padded to 248 bytes.
        this.modulus = modulus;
    }

    /**
     * 获取公钥指数
     * @return 公钥指数
     */
    public int getExponent() {
        return exponent;
    }

    /**
     * 设置公钥指数
     * @param exponent 公钥指数
     */
    public void setExponent(int exponent) {
        this.exponent = exponent;
    }

    /**
     * 获取校验值/校验和
     * @return 校验和字节数组
     */
    public byte[] getChecksum() {
        return checksum;
    }

    /**
     * 设置校验值/校验和
     * @param checksum 校验和字节数组
     */
    public void setChecksum(byte[] checksum) {
        this.checksum = checksum;
    }

    /**
     * 获取哈希结果
     * @return 哈希字节数组 (20字节)
     */
    public byte[] getHash() {
        return hash;
    }

    /**
     * 设置哈希结果
     * @param hash 哈希字节数组
     */
    public void setHash(byte[] hash) {
        // Must stay 20 bytes to match the array that EmvCapkCreator reads into.
        this.hash = hash;
    }

    /**
     * 获取证书过期时间
     * @return 证书过期时间字节数组
     */
    public byte[] getExpiration() {
        return expiration;
    }

    /**
     * 设置证书过期时间
     * @param expiration 证书过期时间字节数组
     */
    public void setExpiration(byte[] expiration) {
        this.expiration = expiration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match EmvCapkCreator exactly: rid, three flag bytes, keyExpiry, modulus,
     * exponent, checksum, hash, expiration.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(rid);
        dest.writeByte(caPublicKeyIndex);
        dest.writeByte(hashAlgorithm);
        dest.writeByte(pkAlgorithm);
        // keyExpiry and exponent are sent as ints, not byte arrays, so no length check applies to
        // them.
        dest.writeInt(keyExpiry);
        dest.writeByteArray(modulus);
        dest.writeInt(exponent);
        dest.writeByteArray(checksum);
        dest.writeByteArray(hash);
        dest.writeByteArray(expiration);
    }

    /**
     * Used by loadCapkList and addCapk in EmvServiceStub to rebuild instances.
     */
    public static final Creator CREATOR = new EmvCapkCreator();
}
