/*
 * Holds one ISO 8583 message as an optional head byte array and a map from field key to BitField.
 * Each constructor fills the map from a field-attribute map. That map is either given directly or
 * read from the Iso8583MessageAttr of the packer returned by Iso8583Packer.getInstance, so every
 * configured field starts with its attribute and a null value. The value setters, clrBitData and
 * getMsgCode look the key up and act on the existing entry, so the key must already be present.
 * The three-argument setBitData forms and setBitData with a BitField put a new entry instead, so
 * they can also add keys.
 */
package com.dorsaza.upos.sdk.packet.iso8583.model;

import android.content.Context;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.core.base.exception.CoreException;
import com.dorsaza.upos.sdk.packet.iso8583.Iso8583Packer;

import java.util.HashMap;
import java.util.Map;

/**
 * @description：ISO8583报文类
 */
public class Iso8583Message implements SdkEvent {

    /**
     * Stays null unless a head is passed to a constructor or to setPackHead; the array is kept by
     * reference, not copied.
     */
    private byte[] packHead;  //包头

    /**
     * Raw map from field key to BitField. Lookups here use Integer keys, with 0 autoboxed for the
     * message type code, so a configuration map keyed by another type leaves them without a match.
     */
    private HashMap isoFields;

    /*------------------------------------------------------
    * Function:		Iso8583Message
    * Description：    构造函数
                        入参：fieldsAttr  8583报文域配置信息的Map

    *-------------------------------------------------------*/
    public Iso8583Message(Map fieldsAttr) throws CoreException {
        // No head is given, so packHead stays null.
        initFields(fieldsAttr);
    }

    /*------------------------------------------------------
    * Function:		Iso8583Message
    * Description：    构造函数
                        入参：fieldsAttr  8583报文域配置信息的Map

                        packHead    包头

    *-------------------------------------------------------*/
    public Iso8583Message(Map fieldsAttr, byte[] packhead) throws CoreException {
        // The caller's array is stored as is, not copied.
        packHead = packhead;
        initFields(fieldsAttr);
    }

    /*------------------------------------------------------
    * Function:		Iso8583Message
    * Description：    构造函数
                        入参：context  上下文
                        cfgPath  配置文件路径
    *-------------------------------------------------------*/
    public Iso8583Message(Context context, String cfgPath) throws CoreException {
        // Field attributes are read from the message attributes held by the packer that
        // getInstance returns for this context and configuration path.
        Iso8583Packer packer = Iso8583Packer.getInstance(context, cfgPath);
        Iso8583MessageAttr msgAttr = packer.getIso8583MsgAttr();

        // The BitFields built next share these Iso8583FieldAttr objects and only the map itself is
        // new, so changing an attribute through a field also changes it in the packer's
        // configuration.
        Map fieldsAttr = msgAttr.getIso8583FieldAttrs();
        initFields(fieldsAttr);
    }

    /*------------------------------------------------------
    * Function:		Iso8583Message
    * Description：    构造函数
                        入参：packhead  包头
                        context  上下文
                        cfgPath  配置文件路径
    *-------------------------------------------------------*/
    public Iso8583Message(byte[] packhead, Context context, String cfgPath) throws CoreException {
        // Same as the two-argument configuration constructor, except that the head is stored
        // first.
        packHead = packhead;
        Iso8583Packer packer = Iso8583Packer.getInstance(context, cfgPath);
        Iso8583MessageAttr msgAttr = packer.getIso8583MsgAttr();

        Map fieldsAttr = msgAttr.getIso8583FieldAttrs();
        initFields(fieldsAttr);
    }

    /*------------------------------------------------------
    * Function:		initFields
    * Description：    根据8583报文域配置信息的Map,初始化8583域值各字段

    *-------------------------------------------------------*/
    private void initFields(Map fieldsAttr) {
        // A fresh map is built on each call, so any earlier field values are dropped.
        isoFields = new HashMap();
        for (Object lKey : fieldsAttr.keySet()) {
            // Every value in the attribute map must be an Iso8583FieldAttr, or this cast throws
            // ClassCastException.
            Iso8583FieldAttr lFieldAttr = (Iso8583FieldAttr) fieldsAttr.get(lKey);
            // The single-argument BitField leaves the value null, which marks the field as unset
            // until a setter fills it.
            isoFields.put(lKey, new BitField(lFieldAttr));
        }
    }

    public byte[] getPackHead() {
        // Returns the stored array itself, so changes made by the caller alter this message's
        // head.
        return packHead;
    }

    public void setPackHead(byte[] aPackHead) {
        packHead = aPackHead;
    }

    /*-------------------------------------------------------
    * Function:		getMsgCode
    * Description：    获取8583报文消息类型码字段(0域)的值

    *-------------------------------------------------------*/
    public String getMsgCode() {
        // Decodes the bytes of field 0 with the platform default charset. If that field has no
        // value, the String constructor receives null and throws NullPointerException.
        return new String(((BitField) isoFields.get(0)).getValue());
    }

    /*-------------------------------------------------------
    * Function:		setMsgCode
    * Description：    设置8583报文消息类型码字段(0域)的值
                      入参：String型的aMsgCode
    *-------------------------------------------------------*/
    public void setMsgCode(String aMsgCode) {
        ((BitField) isoFields.get(0)).setValue(aMsgCode.getBytes());
    }

    /*-------------------------------------------------------
    * Function:		setBitData
    * Description：    设置8583报文中第aBitNo域数据值

    *-------------------------------------------------------*/
    public void setBitData(Integer aBitNo, String AsDat) {
        // Null and the empty string both clear the field to null, so this overload cannot store an
        // empty value; other text is encoded with the platform default charset.
        if (AsDat != null && AsDat.length() > 0) {
            ((BitField) isoFields.get(aBitNo)).setValue(AsDat.getBytes());
        } else {
            ((BitField) isoFields.get(aBitNo)).setValue(null);
        }
    }

    /*-------------------------------------------------------
    * Function:		setBitData
    * Description：    设置8583报文中第aBitNo域数据值

    *-------------------------------------------------------*/
    public void setBitData(Integer aBitNo, byte[] abtDat) {
        ((BitField) isoFields.get(aBitNo)).setValue(abtDat);
    }

    /*-------------------------------------------------------
    * Function:		setBitData
    * Description：    设置8583报文中第aBitNo域数据值

    *-------------------------------------------------------*/
    public void setBitData(Integer aBitNo, Iso8583FieldAttr aFieldAttr, String AsDat) {
        // Replaces the whole entry with a new BitField carrying the given attribute. Unlike the
        // two-argument String form, an empty string is stored here as a zero-length array rather
        // than null.
        if (AsDat == null)
            isoFields.put(aBitNo, new BitField(aFieldAttr));
        else
            isoFields.put(aBitNo, new BitField(aFieldAttr, AsDat.getBytes()));
    }

    /*-------------------------------------------------------
    * Function:		setBitData
    * Description：    设置8583报文中第aBitNo域数据值

    *-------------------------------------------------------*/
    public void setBitData(Integer aBitNo, Iso8583FieldAttr aFieldAttr, byte[] abtDat) {
        // A null array gives a BitField with the attribute and a null value; otherwise the array
        // is stored without copying.
        if (abtDat == null)
            isoFields.put(aBitNo, new BitField(aFieldAttr));
        else
            isoFields.put(aBitNo, new BitField(aFieldAttr, abtDat));
    }

    /*-------------------------------------------------------
    * Function:		setBitData
    * Description：    设置8583报文中第aBitNo域数据

    *-------------------------------------------------------*/
    public void setBitData(Integer aBitNo, BitField aBitField) {
        // The BitField is stored as given and replaces any entry for this key, including one built
        // from the configuration.
        isoFields.put(aBitNo, aBitField);
    }

    /*-------------------------------------------------------
    * Function:		getIsoFields
    * Description：    获取iso8583报文域值

    *-------------------------------------------------------*/
    public HashMap getIsoFields() {
        // Returns the live map, not a copy, so edits made by the caller change this message.
        return isoFields;
    }

    /*-------------------------------------------------------
    * Function:		clrBitData
    * Description：    清除8583报文中第aBitNo域数据值

    *-------------------------------------------------------*/
    public void clrBitData(Integer aBitNo) {
        ((BitField) isoFields.get(aBitNo)).setValue(null);
    }
}
