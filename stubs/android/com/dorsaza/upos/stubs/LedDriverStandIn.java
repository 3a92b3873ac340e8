// Stands in for the LED driver the device service hands out as its cash drawer device.
package com.dorsaza.upos.stubs;

import com.dorsaza.upos.uapi.device.led.LEDDriverStub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * LEDs that keep the state last set.
 */
public class LedDriverStandIn extends LEDDriverStub {
	/** On (true) or off by LED id. */
	public final Map<Integer, Boolean> states = new ConcurrentHashMap<>();

	@Override
	public void setLedState(int ledId, boolean enable) {
		states.put(ledId, enable);
	}
}
