/*
 * Converts between byte arrays and hexadecimal, BCD and text forms, and joins, slices and reads
 * big-endian integers from byte arrays. The hex parsers differ in strictness: hexString2Bytes pads
 * odd input and maps any non-hex character to 0, while hexString2ByteArray returns null for odd
 * length or bad characters. Hex output is uppercase from bytes2HexString and hex2Str and lowercase
 * from byteArray2HexString. All methods are static and keep no state.
 */
package com.dorsaza.upos.sdk.utils.common;

import com.dorsaza.upos.sdk.SdkEvent;

import java.io.UnsupportedEncodingException;

public class ByteUtils implements SdkEvent {

    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder ret = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF keeps negative bytes unsigned, so (byte)0xFF yields "ff" rather
            // than "ffffffff"; single digits get a leading zero, e.g. {0x0A, 0xFF} gives "0AFF".
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                ret.append('0');
            }
            ret.append(hex);
        }
        return ret.toString().toUpperCase();
    }

    public static byte[] hexString2Bytes(String src) {
        if (src == null || src.isEmpty()) {
            return null;
        }
        // Length is taken before padding: "ABC" gives a 2-byte array, then becomes "ABC0" and
        // parses to {0xAB, 0xC0}.
        byte[] ret = new byte[(src.length() + 1) / 2];
        if ((src.length() & 1) == 1) {
            src += "0";
        }
        for (int i = 0; i < ret.length; i++) {
            ret[i] = (byte) (hex2byte(src.charAt(i * 2)) << 4 | hex2byte(src.charAt(i * 2 + 1)));
        }
        return ret;
    }

    public static byte hex2byte(char hexDigit) {
        if (hexDigit <= 'f' && hexDigit >= 'a') {
            return (byte) ((hexDigit - 'a') + 10);
        }
        if (hexDigit <= 'F' && hexDigit >= 'A') {
            return (byte) ((hexDigit - 'A') + 10);
        }
        if (hexDigit <= '9' && hexDigit >= '0') {
            return (byte) (hexDigit - '0');
        }
        // Any character outside 0-9, a-f and A-F yields 0, so "G1" parses like "01".
        return 0;
    }

    /**
     * Makes an ASCII Hex char for a nibble. Example: 0x0C becomes 'C' <br/>
     *
     * @param nibble
     *            nibble must be between 0x00 and 0x0F
     * @return an ASCII Hex char that represents the nibble
     */
    private static char nibbleToHexChar(int nibble) {
        // Values outside 0 to 15 return '@'; hex2Str masks both nibbles with 0xF, so it never
        // reaches that case.
        if (!(nibble < 0 || nibble > 15)) {
            if (nibble >= 0 && nibble <= 9)
                return (char) (nibble + '0');
            else
                return (char) ((nibble - 10) + 'A');
        } else
            return '@'; // return missing character
    }

    public static String hex2Str(byte b[]) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // The shift sign-extends negative bytes, and the 0xF mask keeps only the high nibble,
            // so (byte)0xC3 gives 'C' then '3'.
            sb.append(nibbleToHexChar((b[i] >> 4) & 0xF));
            sb.append((nibbleToHexChar(b[i] & 0xF)));
        }
        return sb.toString();
    }

    public static String ascii2Str(byte[] src) {
        String str = null;
        try {
            // Decodes as UTF-8, not just ASCII; null results only if that encoding is reported
            // unsupported.
            str = new String(src, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static byte[] hexString2ByteArray(String s) {
        byte[] info = null;
        byte h, l;
        if (s == null) {
            return null;
        }
        // Unlike hexString2Bytes, odd length or any non-hex character (hexChar2Byte gives -1)
        // makes the whole result null; "0aF1" gives {0x0A, 0xF1}.
        if (s.length() % 2 != 0) {
            return null;
        }

        int len = s.length() / 2;
        info = new byte[len];

        char[] temp = s.toCharArray();

        int x = 0;
        int y = 0;
        char ch;
        for (int i = 0; i < len; i++) {
            ch = temp[x++];
            h = hexChar2Byte(ch);

            ch = temp[x++];
            l = hexChar2Byte(ch);

            if (h < 0 || l < 0) {
                return null;
            }
            info[y++] = (byte) ((h << 4) + l);
        }
        return info;
    }

    public static byte hexChar2Byte(char c) {
        // -1 marks a non-hex character for callers to test.
        byte bRet = -1;
        if (c >= '0' && c <= '9') {
            bRet = (byte) (c - '0');
        } else if (c >= 'a' && c <= 'f') {
            bRet = (byte) (c - 'a' + 10);
        } else if (c >= 'A' && c <= 'F') {
            bRet = (byte) (c - 'A' + 10);
        }
        return bRet;
    }

    public static byte[] merage(byte[]... all) {
        int mLen = 0;

        // The first pass sizes the result and rejects any null part with IllegalArgumentException
        // before allocating; with no arguments the result is an empty array.
        for (int i = 0; i < all.length; i++) {
            if (all[i] != null) {
                mLen += all[i].length;
            } else {
                throw new IllegalArgumentException("");
            }
        }
        byte[] bRet = new byte[mLen];
        int in = 0;
        for (byte[] data : all) {
            System.arraycopy(data, 0, bRet, in, data.length);
            in += data.length;
        }
        return bRet;
    }

    /**
     *
     *功能描述: <br>
     * 截取byte数组   不改变原数组
     * @param input 原数组
     * @param from 开始位置
     * @param len 截取长度
     * @return 新数组或者null
     */
    public static byte[] subBytes(byte[] input, int from, int len) {
        // from must index inside input or the result is null; a negative len, or one that overruns
        // the end, is clipped to the rest, e.g. length 5, from 3, len 10 gives 2 bytes.
        if (from < 0 || input.length <= from) {
            return null;
        }
        if (len < 0 || input.length < (from + len)) {
            len = input.length - from;
        }
        byte[] bt = new byte[len];
        System.arraycopy(input, from, bt, 0, len);
        return bt;
    }

    public static String byteArray2HexString(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // %02x treats a byte as unsigned and zero-pads, so -1 becomes "ff" and 10 becomes
            // "0a".
            String byteString = String.format("%02x", data[i]);
            builder.append(byteString);
        }
        return builder.toString();
    }

    public static final int toInt(byte[] bs) {
        return toInt(bs, 0, bs.length);
    }

    public static final int toInt(byte[] bs, int offset, int size) {
        int value = 0;
        for (int i = 0; i < size; i++) {
            // Big-endian: the first byte is the most significant, so {0x01, 0x02} with size 2
            // gives 0x0102 = 258.
            value |= getUnsignedInt(bs[offset + i]) << (8 * (size - 1 - i));
        }

        return value;
    }


    public static final int getUnsignedInt(byte v) {
        return v & 0xFF;
    }

    public static byte[] toBCDDataBytes(String data) {
        if (null == data) {
            return null;
        }

        if ((data.length() % 2) != 0) {
            return null;
        }
        int byteLen = data.length() / 2;
        byte[] byteData = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            String tmp = data.substring(2 * i, 2 * i + 2);
            // Each pair must be two decimal digits, else the whole result is null.
            if ((tmp.charAt(0) < '0') || (tmp.charAt(0) > '9')
                    || (tmp.charAt(1) < '0') || (tmp.charAt(1) > '9')) {
                return null;
            }
            // Subtracting 0x30 ('0') turns each digit into a nibble, so "1234" packs to {0x12,
            // 0x34}.
            byteData[i] = (byte) (((tmp.charAt(0) - 0x30) << 4) | (tmp
                    .charAt(1) - 0x30));
        }

        return byteData;
    }
}
