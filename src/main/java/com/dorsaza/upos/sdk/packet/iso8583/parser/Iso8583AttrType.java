/*
 * Maps each attribute of a template field element to the matching setter on Iso8583FieldAttr. A
 * caller finds a constant by the attribute's name with fromName. It then calls apply, which parses
 * the attribute's text into an int, an enum constant or a plain string and stores it on the field.
 */
package com.dorsaza.upos.sdk.packet.iso8583.parser;

import com.dorsaza.upos.sdk.packet.iso8583.enums.DataFormat;
import com.dorsaza.upos.sdk.packet.iso8583.enums.FieldType;
import com.dorsaza.upos.sdk.packet.iso8583.enums.PadDirection;
import com.dorsaza.upos.sdk.packet.iso8583.exception.Iso8583Exception;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583FieldAttr;

import org.dom4j.Attribute;

/**
 * @description：8583模板域属性解析 (the attributes of a Common field)
 */
public enum Iso8583AttrType {
    /**
     * Each constant carries the attribute name it answers to, taken from Iso8583FieldAttr's key
     * constants.
     */
    BIT_NO(Iso8583FieldAttr.BIT_NO_KEY),
    TYPE(Iso8583FieldAttr.TYPE_KEY),
    LENGTH(Iso8583FieldAttr.LENGTH_KEY),
    PADDING_DIRECT(Iso8583FieldAttr.PADDING_DIRECT_KEY),
    PADDING_CHAR(Iso8583FieldAttr.PADDING_CHAR_KEY),
    SEND_FMT(Iso8583FieldAttr.SEND_FMT_KEY),
    RECV_FMT(Iso8583FieldAttr.RECV_FMT_KEY);

    private final String mName;

    Iso8583AttrType(String name) {
        mName = name;
    }

    /**
     * Matches the attribute name exactly, case and hyphens included; null for any other name.
     */
    public static Iso8583AttrType fromName(String name) {
        // A linear scan over the seven constants; the first exact match wins.
        for (Iso8583AttrType type : values()) {
            if (type.mName.equals(name)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Sets the attribute's value on attr. A value that is no number or no constant of its enum
     * throws Iso8583Exception "name#value".
     */
    public void apply(Iso8583FieldAttr attr, Attribute attribute) throws Iso8583Exception {
        String value = attribute.getValue();
        try {
            // Every constant has a case, so each call sets exactly one property.
            switch (this) {
                case BIT_NO:
                    attr.setBitNo(Integer.parseInt(value));
                    break;
                case TYPE:
                    attr.setType(FieldType.valueOf(value));
                    break;
                case LENGTH:
                    attr.setLength(Integer.parseInt(value));
                    break;
                case PADDING_DIRECT:
                    attr.setPadDir(PadDirection.valueOf(value));
                    break;
                case PADDING_CHAR:
                    // Kept as the raw string, so its length is not checked here and this case
                    // never throws.
                    attr.setPadChar(value);
                    break;
                case SEND_FMT:
                    attr.setSendFmt(DataFormat.valueOf(value));
                    break;
                case RECV_FMT:
                    attr.setRecvFmt(DataFormat.valueOf(value));
                    break;
            }
        } catch (IllegalArgumentException e) {
            // NumberFormatException from parseInt is also an IllegalArgumentException, so one
            // catch covers bad numbers and unknown enum constants; the message joins the attribute
            // name, '#' and the raw value.
            throw new Iso8583Exception(new StringBuilder(mName).append("#").append(value).toString());
        }
    }
}
