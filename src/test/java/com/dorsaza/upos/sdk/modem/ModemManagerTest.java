package com.dorsaza.upos.sdk.modem;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Looper;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ModemManagerTest {
	/** The dial result reaches the listener on the main thread; sent bytes come back; connect needs init. */
	@Test
	public void dialsAndLoopsData() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		ModemManager modem = new ModemManager();
		DialParamEntity dial = new DialParamEntity();
		dial.setPhoneNumber1("5551234");
		dial.setNeedOutLine(true);
		dial.setOutLineNumber("9");
		// got[0] holds the dial result and got[1] whether the listener ran on the main looper.
		final Object[] got = new Object[2];
		OnModemDialListener listener = r -> {
			got[1] = Looper.myLooper() == Looper.getMainLooper();
			got[0] = r;
		};
		// initModem has not run yet, so connect throws and nothing is dialled.
		assertThrows(SdkException.class, () -> modem.connect(dial, listener));
		assertNull(service.modem.dialled);

		Bundle cfg = new Bundle();
		cfg.putInt(ConfigEntity.COMMON_TIMEOUT, 30);
		modem.initModem(cfg);
		assertEquals(30, service.modem.config.getInt(ConfigEntity.COMMON_TIMEOUT));
		modem.connect(dial, listener);
		Terminal.waitFor(() -> got[0] != null);
		assertEquals(0, got[0]);
		assertEquals(true, got[1]);
		assertEquals("5551234", service.modem.dialled.getNumber());
		assertEquals("9", service.modem.dialled.getOutsideLine());
		assertTrue(modem.isConnected());

		// send returns the number of bytes sent.
		assertEquals(3, modem.send(new byte[] {1, 2, 3}));
		// Drops the three bytes sent above, so recv sees only the two sent next; the third buffer
		// byte stays 0, showing nothing more was written.
		modem.clrBuffer();
		assertEquals(2, modem.send(new byte[] {4, 5}));
		byte[] buf = new byte[8];
		assertEquals(2, modem.recv(buf));
		assertArrayEquals(new byte[] {4, 5, 0}, Arrays.copyOf(buf, 3));
		modem.disconnect();
		assertFalse(modem.isConnected());
	}
}
