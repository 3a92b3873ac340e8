// Stands in for one of the terminal's serial ports (COM1-COM4), its far end looped back.
package com.dorsaza.upos.stubs;

import com.dorsaza.upos.uapi.ErrorCodes;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDeviceStub;

/**
 * A serial port whose line is looped back: bytes sent come back to recv.
 */
public class SerialPortStandIn extends SerialPortDeviceStub {
	/** The device the port was connected with, null while disconnected. */
	public volatile String device;
	private final Line line = new Line();

	@Override
	public int connect(String device) {
		this.device = device;
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public int send(byte[] data, int length) {
		if (device == null) {
			return ErrorCodes.RESULT_ERROR_10100;
		}
		return line.send(data, length);
	}

	/** Returns the bytes already on the line at once; nothing else can send, so it never waits. */
	@Override
	public int recv(byte[] buffer, int length, long timeout) {
		if (device == null) {
			return ErrorCodes.RESULT_ERROR_10100;
		}
		return line.recv(buffer, length);
	}

	@Override
	public int disconnect() {
		device = null;
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public void clrBuffer() {
		line.clear();
	}
}
