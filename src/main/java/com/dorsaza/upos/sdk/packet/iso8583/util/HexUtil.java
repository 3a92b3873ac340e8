package com.dorsaza.upos.sdk.packet.iso8583.util;

public class HexUtil {

    /*---------------------------------------------------------------
    ** Function:		        packHex
    ** Description：        将一个byte数组中“0~9，A~F”等对应的二进制表示
     *                      转换成以二进制表示的字节数组
     * 例如：631501100000A000004082203888880208 应转化为
     * {'\x63'， '\x15'， '\x01'， '\x10'， '\x00'， '\x00'， '\xA0'， '\x00'， '\x00'， '\x40'， '\x82'，
     * '\x20'， '\x38'， '\x88'， '\x88'， '\x02'， '\x08'}
    ** Input：		            aBytes		要被转换的字节数组
    ** Ouput：		            无
    ** Returned：		        转换后的字节数组
     *
     * @param aBytes 被转换的字节数组
     * @return 转换后的字节数组
    ----------------------------------------------------------------*/
    public static byte[] packHex(byte[] aBytes) {
        // The input is read as text in the platform charset, so only ASCII hex digits give
        // meaningful nibbles.
        String hexstr = new String(aBytes);
        int llen = hexstr.length();
        // An odd-length input gets a leading zero, so "ABC" packs as "0ABC" into {0x0A, 0xBC}.
        if (llen % 2 != 0) {
            hexstr = "0" + hexstr;
            llen = hexstr.length();
        }
        // An empty input leaves llen at 0, and the method returns an empty array.
        if (llen >= 2)
            llen = llen / 2;
        byte[] lBytes = new byte[llen];
        byte[] lTemp = hexstr.getBytes();
        for (int i = 0; i < hexstr.length() / 2; i++) {
            int high, low;// 高4位，低4位
            // Letters map to value minus 'a' or 'A' plus 10. Any other character, including a
            // non-hex one, is taken as an offset from '0' with no range check.
            if (lTemp[2 * i] >= 0x61 && lTemp[2 * i] <= 0x7a) {
                high = lTemp[2 * i] - 0x61 + 0x0a;
            } else if (lTemp[2 * i] >= 0x41 && lTemp[2 * i] <= 0x5a) {
                high = lTemp[2 * i] - (byte) 0x41 + 0x0a;
            } else {
                high = lTemp[2 * i] - (byte) 0x30;
            }
            if (lTemp[2 * i + 1] >= 0x61 && lTemp[2 * i + 1] <= 0x7a) {
                low = lTemp[2 * i + 1] - 0x61 + 0x0a;
            } else if (lTemp[2 * i + 1] >= 0x41 && lTemp[2 * i + 1] <= 0x5a) {
                low = lTemp[2 * i + 1] - (byte) 0x41 + 0x0a;
            } else {
                low = lTemp[2 * i + 1] - (byte) 0x30;
            }

            // Shifting the high nibble into the top four bits gives "63" -> 0x63. Out-of-range
            // nibbles from non-hex input overflow into the shift.
            lBytes[i] = (byte) ((high << 4) + low);
        }
        return lBytes;

    }

    /*---------------------------------------------------------------
    ** Function:		        unpackHex
    ** Description：        将一个以二进制(包括不可打印字符)表示的字节数组
     *                       转换成以“0~9，A~F”等对应的二进制表示字节数组
     * 例如：{'\x63'， '\x15'， '\x01'， '\x10'， '\x00'， '\x00'， '\xA0'， '\x00'， '\x00'， '\x40'， '\x82'，
     * '\x20'， '\x38'， '\x88'， '\x88'， '\x02'， '\x08'} 应转化为
     * 631501100000A000004082203888880208
    ** Input：		            abBytes   被转换的字节数组
    ** Ouput：		            无
    ** Returned：		        转换后的字节数组
     *
     * @param abBytes 被转换的字节数组
     * @return 转换后的字节数组
    ----------------------------------------------------------------*/
    public static byte[] unpackHex(byte[] abBytes) {

        // Each input byte becomes exactly two uppercase hex characters, so the output length is
        // twice the input length.
        StringBuffer lsbDest = new StringBuffer(abBytes.length * 2);
        for (int i = 0; i < abBytes.length; i++) {
            byte lbHigh, lbLow, lbByte; // 高4位，低4位
            // The mask comes before the unsigned shift, so a negative byte like 0xA0 still yields
            // a high nibble of 10 rather than a sign-extended value.
            lbHigh = (byte) ((abBytes[i] & 0xF0) >>> 4);
            lbLow = (byte) (abBytes[i] & 0x0F);

            // Nibbles 10 to 15 map to 'A' to 'F' (65 is 'A'), and 0 to 9 map to '0' to '9' (48 is
            // '0').
            if (lbHigh >= 10 && lbHigh <= 15) {
                lbByte = (byte) ((lbHigh - 10) + 65);
            } else {
                lbByte = (byte) (lbHigh + 48);
            }
            lsbDest.append(String.format("%c", lbByte));
            if (lbLow >= 10 && lbLow <= 15) {
                lbByte = (byte) ((lbLow - 10) + 65);
            } else {
                lbByte = (byte) (lbLow + 48);
            }
            lsbDest.append(String.format("%c", lbByte));
        }
        return (lsbDest.toString()).getBytes();

    }

    /*---------------------------------------------------------------
    ** Function:		        bcdByte
    ** Description：        将整型进行bcd编码转换为字节，返回编码结果的第一个字节
    ** Input：		            aiInt   要编码的整型
    ** Ouput：		            无
    ** Returned：		        返回bcd编码后的字节
     *
     * @param aiInt 要编码的整型
     * @return 返回bcd编码后的字节
    ----------------------------------------------------------------*/
    public static byte bcdByte(int aiInt) {
        // "%02d" zero-pads to at least two digits, so 7 -> "07" -> 0x07. Only the first packed
        // byte is returned, so 123 -> "0123" -> 0x01.
        return packHex(String.format("%02d", aiInt).getBytes())[0];
    }

    /*---------------------------------------------------------------
    ** Function:		        bcdBytes
    ** Description：        将整型进行bcd编码,转换为字节数组，适用于超过2位长度的数值
     * 例如：76123转换成16进制为：0x07, 0x61, 0x23，
     * 所以bcdBytes(76123)返回的是一个字节数组{0x07, 0x61, 0x23}
    ** Input：		            aiInt  要编码的整型
    ** Ouput：		            无
    ** Returned：		        返回bcd编码后的字节数组
     *
     * @param aiInt 要编码的整型
     * @return 返回bcd编码后的字节数组
    ----------------------------------------------------------------*/
    public static byte[] bcdBytes(int aiInt) {
        // "%04d" pads to four digits. 76123 has five digits, becomes "076123" after odd-length
        // padding, and packs to {0x07, 0x61, 0x23}.
        return packHex(String.format("%04d", aiInt).getBytes());
    }

    /*---------------------------------------------------------------
    ** Function:		        hexDigitValue
    ** Description：        把16进制的单个字符转换成其所代表的十进制数值
     *                      如果传入的是非16进制的字符，则返回-1
    ** Input：		            aChar  十六进制的单个字符
    ** Ouput：		            无
    ** Returned：		        函数返回aChar所代表16进制所代表的十进制数值
     *                          如果传入的是非16进制的字符则返回-1
     * @param aChar 十六进制的单个字符
     * @return 其值或者-1
    ----------------------------------------------------------------*/
    private static byte hexDigitValue(byte aChar) {
        // Returns the digit value 0 to 15, or -1 when the character is not a hex digit.
        byte lChar = aChar;
        // 0x3A~0x3F 先减去0x30
        if (lChar > 0x39 && lChar <= 0x3f) {
            lChar = (byte) (lChar - 0x30);
        }
        // The byte is widened to an int char code before the lookup, so uppercase is tried first
        // and lowercase second.
        byte lValue = (byte) "0123456789ABCDEF".indexOf(lChar);
        if (lValue == (byte) -1) {
            lValue = (byte) "0123456789abcdef".indexOf(lChar);

        }
        return lValue;

    }

    /*---------------------------------------------------------------
    ** Function:		        bcdToInt
    ** Description：        将bcd编码的字节转换为原整型
     * 例如：{0x20, 0x18} -> 2018
    ** Input：		            aBytes  bcd编码的字节数组
    ** Ouput：		            无
    ** Returned：		        转换后的原整型
     *
     * @param aBytes bcd编码的字节数组
     * @return 转换后的原整型
    ----------------------------------------------------------------*/
    public static int bcdToInt(byte[] aBytes) {
        String str = "";
        for (int i = 0; i < aBytes.length; i++) {
            // Each byte is printed as two hex digits and the result is parsed as decimal, so
            // {0x20, 0x18} -> "2018" -> 2018. A nibble above 9 makes the parse throw
            // NumberFormatException. An empty array gives "", which also throws.
            str += String.format("%02X", aBytes[i]);
        }
        return Integer.valueOf(str);
    }
}
