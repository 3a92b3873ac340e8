package com.dorsaza.upos.uapi.device.readerled;

import android.os.IInterface;

/**
 * Card reader indicator LED; the service only hands it out.
 */
public interface LedDevice extends IInterface {
}
