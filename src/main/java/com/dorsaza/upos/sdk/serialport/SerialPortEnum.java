/*
 * Names four serial ports, and toInt gives each one's port number from 1 to 4.
 */
package com.dorsaza.upos.sdk.serialport;

import com.dorsaza.upos.sdk.SdkEvent;

public enum SerialPortEnum implements SdkEvent {
	COM1(1),
	COM2(2),
	COM3(3),
	COM4(4);

	private int mPort;

	private SerialPortEnum(int port) {
		this.mPort = port;
	}

	public int toInt() {

		return mPort;
	}

}
