package com.dorsaza.upos.sdk.packet.iso8583.parser;

import com.dorsaza.upos.sdk.packet.iso8583.enums.DataFormat;
import com.dorsaza.upos.sdk.packet.iso8583.exception.Iso8583Exception;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583MessageAttr;

import org.dom4j.Element;

/**
 * @description：8583模板基本配置解析 (the child elements of BaseCfg, value as their text)
 */
public enum Iso8583TagParser {
    /**
     * &lt;HeadLength&gt;: the number of header bytes before the message type.
     */
    HEAD_LENGTH("HeadLength"),

    /**
     * &lt;Format&gt;: the message's DataFormat.
     */
    FORMAT("Format");

    private final String mName;

    Iso8583TagParser(String name) {
        mName = name;
    }

    /**
     * Matches the element name exactly; null for any other name, which the loader ignores.
     */
    public static Iso8583TagParser fromName(String name) {
        for (Iso8583TagParser parser : values()) {
            if (parser.mName.equals(name)) {
                return parser;
            }
        }
        return null;
    }

    /**
     * Sets the element's text on the message's BaseCfg. A bad value throws Iso8583Exception
     * "name#value".
     */
    public void apply(Iso8583MessageAttr msgAttr, Element element) throws Iso8583Exception {
        // Whitespace round the text is trimmed, so " 2 " reads as 2.
        String value = element.getTextTrim();
        try {
            // There are only two constants, so every parser other than HEAD_LENGTH sets the
            // format.
            if (this == HEAD_LENGTH) {
                msgAttr.getBaseCfg().setHeadLength(Integer.parseInt(value));
            } else {
                msgAttr.getBaseCfg().setFormat(DataFormat.valueOf(value));
            }
        } catch (IllegalArgumentException e) {
            // Both a bad number and an unknown DataFormat name end here.
            throw new Iso8583Exception(new StringBuilder(mName).append("#").append(value).toString());
        }
    }
}
