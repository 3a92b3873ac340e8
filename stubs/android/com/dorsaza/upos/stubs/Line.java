// Stands in for the wire behind a serial port or the modem: what is sent on it comes back to the receiver.
package com.dorsaza.upos.stubs;

import java.util.Arrays;

/**
 * A looped-back line: sent bytes wait here until they are received or cleared.
 */
class Line {
	private byte[] held = new byte[0];

	synchronized int send(byte[] data, int length) {
		byte[] all = Arrays.copyOf(held, held.length + length);
		System.arraycopy(data, 0, all, held.length, length);
		held = all;
		return length;
	}

	/** Moves up to length waiting bytes into buffer and returns their count. */
	synchronized int recv(byte[] buffer, int length) {
		int n = Math.min(length, held.length);
		System.arraycopy(held, 0, buffer, 0, n);
		held = Arrays.copyOfRange(held, n, held.length);
		return n;
	}

	synchronized void clear() {
		held = new byte[0];
	}
}
