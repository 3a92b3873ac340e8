package com.dorsaza.upos.sdk.packet.iso8583.enums;

import com.dorsaza.upos.sdk.SdkEvent;

/**
 * @description：8583域补齐方向 (Padding-Direct)
 */
public enum PadDirection implements SdkEvent {
    /**
     * Padding-Char goes before the value, e.g. "123" in 6 with '0' gives "000123".
     */
    LEFT,

    /**
     * Padding-Char goes after the value, e.g. "TERM1" in 8 with ' ' gives "TERM1   ".
     */
    RIGHT
}
