package com.dorsaza.upos.sdk.packet.iso8583.model;

/**
 * @description：报文域数据类
 */
public class BitField {

    /**
     * Can be null when the field is built from a value alone.
     */
    private Iso8583FieldAttr attr;
    /**
     * A null value is how the message marks a field as cleared or unset.
     */
    private byte[] value = null;

    /*-------------------------------------------------------
    * Function:		BitField
    * Description：    构造函数，用域的配置信息构造域实例
                       入参：attr 域的配置信息

    *-------------------------------------------------------*/
    public BitField(Iso8583FieldAttr aAttr) {
        attr = aAttr;
    }

    /*-------------------------------------------------------
    * Function:		BitField
    * Description：    构造函数，用域的值构造域实例
                       入参：value 域的值

    *-------------------------------------------------------*/
    public BitField(byte[] aValue) {
        // This constructor leaves attr null.
        value = aValue;
    }

    /*-------------------------------------------------------
    * Function:		BitField
    * Description：    构造函数，用域的配置信息和域的原始值构造域实例
                       入参：attr 域的配置信息
                             value 域的原始值

    *-------------------------------------------------------*/
    public BitField(Iso8583FieldAttr aAttr, String AsValue) {
        attr = aAttr;
        // AsValue must not be null. It is encoded with the platform charset.
        value = AsValue.getBytes();
    }

    /*-------------------------------------------------------
    * Function:		BitField
    * Description：    构造函数，用域的配置信息和域的值构造域实例
                       入参：attr : 域的配置信息
                             value : 域的值

    *-------------------------------------------------------*/
    public BitField(Iso8583FieldAttr aAttr, byte[] abtValue) {
        attr = aAttr;
        // The array is kept by reference, without a copy.
        value = abtValue;
    }

    /*-------------------------------------------------------
    * Function:		getAttr
    * Description：    获取域的配置信息

    *-------------------------------------------------------*/
    public Iso8583FieldAttr getAttr() {
        return attr;
    }

    /*-------------------------------------------------------
    * Function:		setAttr
    * Description：    设置域的配置信息
                       输入参数：attr 域的配置信息

    *-------------------------------------------------------*/
    public void setAttr(Iso8583FieldAttr aAttr) {
        attr = aAttr;
    }

    /*-------------------------------------------------------
    * Function:		getValue
    * Description：    获取域的值

    *-------------------------------------------------------*/
    public byte[] getValue() {
        return value;
    }

    /*-------------------------------------------------------
    * Function:		setValue
    * Description：    设置域的值
                       输入参数：abtValue 域的值

    *-------------------------------------------------------*/
    public void setValue(byte[] abtValue) {
        value = abtValue;
    }
}
