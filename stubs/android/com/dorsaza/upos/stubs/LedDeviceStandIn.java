// Stands in for the card reader's indicator LED device.
package com.dorsaza.upos.stubs;

import com.dorsaza.upos.uapi.device.readerled.LedDeviceStub;

/**
 * The reader LED device; its interface has no calls.
 */
public class LedDeviceStandIn extends LedDeviceStub {
}
