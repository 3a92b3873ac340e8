// Stands in for the terminal's dial-up modem, its line looped back.
package com.dorsaza.upos.stubs;

import android.os.Bundle;

import com.dorsaza.upos.uapi.ErrorCodes;
import com.dorsaza.upos.uapi.device.modem.DialParam;
import com.dorsaza.upos.uapi.device.modem.IOnDialListener;
import com.dorsaza.upos.uapi.device.modem.ModemDriverStub;

/**
 * A modem that connects any non-empty number; once connected, bytes sent come back to
 * receiveData.
 */
public class ModemStandIn extends ModemDriverStub {
	public final Bundle config = new Bundle();
	/** The last dial request. */
	public volatile DialParam dialled;
	private volatile boolean lineReady;
	private final Line line = new Line();

	@Override
	public void configure(Bundle config) {
		this.config.putAll(config);
	}

	/** The dial status (0 connected) also reaches the listener from another thread. */
	@Override
	public int dial(DialParam param, final IOnDialListener listener) {
		dialled = param;
		lineReady = param.getNumber() != null && !param.getNumber().isEmpty();
		final int status = lineReady ? ErrorCodes.RESULT_SUCCESS : ErrorCodes.RESULT_ERROR_10208;
		if (listener != null) {
			DeviceServiceStandIn.later(() -> listener.onDialStatus(status));
		}
		return status;
	}

	@Override
	public boolean isLineReady() {
		return lineReady;
	}

	@Override
	public void hangUp() {
		lineReady = false;
	}

	@Override
	public int sendData(byte[] data) {
		return lineReady ? line.send(data, data.length) : ErrorCodes.RESULT_ERROR_10100;
	}

	@Override
	public int receiveData(byte[] data) {
		return lineReady ? line.recv(data, data.length) : ErrorCodes.RESULT_ERROR_10100;
	}

	@Override
	public void reset() {
		line.clear();
	}
}
