/*
 * Sends and receives through SerialPortManager on COM3, which maps to serialPorts[3] of the
 * service object; that port returns the bytes sent to it.
 */
package com.dorsaza.upos.sdk.serialport;

import static org.junit.Assert.*;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SerialPortManagerTest {
	/** Bytes sent on the chosen port come back from recv; a length beyond the buffer is refused. */
	@Test
	public void loopsBytesOnPort() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		SerialPortManager com = new SerialPortManager();
		com.init(SerialPortEnum.COM3);
		assertEquals(0, com.connect("/dev/ttyS2"));
		assertEquals("/dev/ttyS2", service.serialPorts[3].device);
		byte[] out = {'A', 'T', 'Z', '\r'};
		// Asking to send 5 bytes from a 4-byte array throws.
		assertThrows(SdkException.class, () -> com.send(out, 5));

		assertEquals(2, com.send(out, 2));
		// Clears the 2 bytes sent first, so recv below gets only the 3 bytes of the second send
		// and leaves the fourth buffer byte at 0.
		com.clrBuffer();
		assertEquals(3, com.send(out, 3));
		byte[] in = new byte[8];
		assertEquals(3, com.recv(in, 8, 100));
		assertArrayEquals(new byte[] {'A', 'T', 'Z', 0}, Arrays.copyOf(in, 4));
		assertEquals(0, com.disconnect());
		assertNull(service.serialPorts[3].device);
	}
}
