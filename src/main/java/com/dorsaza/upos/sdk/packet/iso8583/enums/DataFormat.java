package com.dorsaza.upos.sdk.packet.iso8583.enums;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583FieldAttr;
import com.dorsaza.upos.sdk.packet.iso8583.util.HexUtil;
import com.dorsaza.upos.sdk.utils.common.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * @description：8583域数据格式 (sendFmt / recvFmt)
 */
public enum DataFormat implements SdkEvent {
    /**
     * The BaseCfg default: bytes as they are, like ASC.
     */
    DEFAULT,

    /**
     * Bytes as they are, one byte per unit of Length.
     */
    ASC,

    /**
     * Two digits a byte through HexUtil. An odd digit count gets a leading 0 nibble.
     */
    BCD;

    /**
     * Returns the wire bytes of an already padded value.
     */
    public byte[] encode(byte[] value, Iso8583FieldAttr attr) {
        // Example: the digits 123 pack to the two bytes 0x01 0x23, with the leading 0 nibble
        // filling the odd count.
        if (this == BCD) {
            return HexUtil.packHex(value);
        }
        // DEFAULT and ASC send the bytes unchanged.
        return value;
    }

    /**
     * Reads exactly the wire size of attr's Length and returns the value in the form encode was
     * given it. A short stream throws EOFException.
     */
    public byte[] decode(InputStream in, Iso8583FieldAttr attr) throws IOException {
        // Length counts digits for BCD and bytes for DEFAULT and ASC.
        int len = attr.getLength();
        if (this == BCD) {
            // Example: Length 3 reads (3 + 1) / 2 = 2 bytes, which unpack to 4 digits; the last 3
            // of those are kept.
            byte[] buf = new byte[(len + 1) / 2];
            StreamUtils.readFully(in, buf);
            byte[] digits = HexUtil.unpackHex(buf);
            // drops the leading pad nibble of an odd length
            return Arrays.copyOfRange(digits, digits.length - len, digits.length);
        }
        // DEFAULT and ASC read exactly Length bytes and return them as read.
        byte[] buf = new byte[len];
        StreamUtils.readFully(in, buf);
        return buf;
    }
}
