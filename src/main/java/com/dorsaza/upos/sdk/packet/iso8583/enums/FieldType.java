package com.dorsaza.upos.sdk.packet.iso8583.enums;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.packet.iso8583.exception.Iso8583Exception;
import com.dorsaza.upos.sdk.packet.iso8583.model.BitField;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583FieldAttr;
import com.dorsaza.upos.sdk.packet.iso8583.util.HexUtil;
import com.dorsaza.upos.sdk.utils.common.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * @description：8583域类型 (Type)
 */
public enum FieldType implements SdkEvent {
    /**
     * Fixed length: the value is padded to Length with Padding-Char on the Padding-Direct side.
     */
    FIX,

    /**
     * Variable length up to Length (at most 99), after a 1-byte BCD length prefix.
     */
    LLVAR,

    /**
     * Variable length up to Length (at most 9999), after a 2-byte BCD length prefix.
     */
    LLLVAR;

    /**
     * Returns the field's whole wire bytes: length prefix (if any), then the value in sendFmt. A
     * value longer than Length is refused.
     */
    public byte[] packField(BitField field) throws Iso8583Exception, IOException {
        // value must not be null; its length is read before any padding.
        Iso8583FieldAttr attr = field.getAttr();
        byte[] value = field.getValue();
        // This check runs before padding, for all three types, so a value is never cut short to
        // fit. The message names the field's bit number.
        if (value.length > attr.getLength()) {
            throw new Iso8583Exception(new StringBuilder("0000#").append(attr.getBitNo())
                    .append(" length ").append(value.length).append(" > ").append(attr.getLength()).toString());
        }
        // Example: Length 6, value 42, Padding-Char 0: LEFT gives 000042 and RIGHT gives 420000.
        // Only the first character of Padding-Char is used.
        if (this == FIX && value.length < attr.getLength()) {
            byte[] padded = new byte[attr.getLength()];
            Arrays.fill(padded, (byte) attr.getPadChar().charAt(0));
            // LEFT puts the value at the end; any other direction puts it at the start.
            int from = attr.getPadDir() == PadDirection.LEFT ? padded.length - value.length : 0;
            System.arraycopy(value, 0, padded, from, value.length);
            value = padded;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The prefix counts the value's units before encoding, not the wire bytes. Example: a
        // 12-unit LLVAR value gets prefix 0x12, and a 123-unit LLLVAR value gets 0x01 0x23.
        if (this == LLVAR) {
            os.write(HexUtil.bcdByte(value.length));
        } else if (this == LLLVAR) {
            os.write(HexUtil.bcdBytes(value.length));
        }
        // Padding is done before encoding, so for BCD the pad characters are packed along with the
        // value.
        os.write(attr.getSendFmt().encode(value, attr));
        return os.toByteArray();
    }

    /**
     * Reads one field in recvFmt. For LLVAR and LLLVAR the length prefix is read first and passed
     * on in a new attribute, so the template's shared attribute keeps its Length.
     */
    public byte[] unpackField(Iso8583FieldAttr attr, InputStream in) throws IOException {
        // FIX has no prefix; exactly Length units are read in recvFmt.
        if (this == FIX) {
            return attr.getRecvFmt().decode(in, attr);
        }
        // The prefix size matches packField: 1 byte for LLVAR, 2 for LLLVAR.
        byte[] prefix = new byte[this == LLVAR ? 1 : 2];
        StreamUtils.readFully(in, prefix);
        // decode reads only Length, so the fresh attribute needs no other setting. The shared
        // template attribute is left untouched.
        Iso8583FieldAttr actual = new Iso8583FieldAttr();
        actual.setLength(HexUtil.bcdToInt(prefix));
        return attr.getRecvFmt().decode(in, actual);
    }
}
