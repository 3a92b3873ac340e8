package com.dorsaza.upos.sdk.card.psam;

import static com.dorsaza.upos.sdk.utils.common.ByteUtils.hexString2Bytes;
import static org.junit.Assert.*;

import android.os.Bundle;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.stubs.Card;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PsamCardManagerTest {
	/** PSAM2 takes its config, gives random bytes and answers GET CHALLENGE; a second init is refused. */
	@Test
	public void challengeAnswerLandsInApdu() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		Card sam = new Card("CPUCARD").answer("0084000008", "11223344556677889000");
		service.cardReaders[5].insert(sam);
		PsamCardManager psam = new PsamCardManager();
		Bundle config = new Bundle();
		config.putString("VolMode", "3V");
		assertTrue(psam.setConfig(Collections.singletonMap(PsamSlotEnum.PSAM2, config)));
		assertEquals("3V", service.cardReaders[5].config.getString("VolMode"));
		byte[] atr = new byte[8];
		assertTrue(psam.init(PsamSlotEnum.PSAM2, atr));
		// init must have written bytes into atr, so the buffer no longer equals a fresh one.
		assertFalse(Arrays.equals(new byte[8], atr));
		try {
			// Even a different slot is refused while PSAM2 is still open.
			psam.init(PsamSlotEnum.PSAM1, null);
			fail("second init before quit");
		} catch (SdkException expected) {
		}
		Apdu apdu = new Apdu();
		apdu.setIns((byte) 0x84);
		// Le 8 asks for eight response bytes, which is what the scripted answer returns before its
		// status word.
		apdu.setLe(8);
		assertEquals(0, psam.exchange(apdu));
		assertEquals((byte) 0x90, apdu.getSwa());
		assertEquals(8, apdu.getDataOutLen());
		assertArrayEquals(hexString2Bytes("1122334455667788"), Arrays.copyOf(apdu.getDataOut(), 8));
		psam.quit();
		try {
			psam.exchange(apdu);
			fail("exchange after quit");
		} catch (SdkException expected) {
		}
	}
}
