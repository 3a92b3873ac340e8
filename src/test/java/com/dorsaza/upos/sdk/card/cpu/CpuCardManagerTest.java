package com.dorsaza.upos.sdk.card.cpu;

import static com.dorsaza.upos.sdk.utils.common.ByteUtils.hexString2Bytes;
import static org.junit.Assert.*;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.sdk.cardslot.CardSlotManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.stubs.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
public class CpuCardManagerTest {
	/** Init gives the ATR, and a SELECT (CLA, INS, P1, P2, data in place) gets the card's FCP. */
	@Test
	public void selectAnswerLandsInApdu() throws Exception {
		Card card = new Card("CPUCARD").answer("00A4020402EF01", "62078201018302EF019000");
		card.atr = hexString2Bytes("3B6A00008131FE4580");
		Terminal.login().cardReaders[1].insert(card);
		final boolean[] found = {false};
		new CardSlotManager().readCard(EnumSet.of(CardSlotTypeEnum.ICC1), EnumSet.of(CardTypeEnum.CPUCARD), 30,
				(code, info) -> found[0] = true, null);
		Terminal.waitFor(() -> found[0]);
		CpuCardManager cpu = new CpuCardManager();
		Apdu apdu = new Apdu();
		apdu.setIns((byte) 0xA4);
		apdu.setP1((byte) 0x02);
		apdu.setP2((byte) 0x04);
		// Lc 2 matches the two data bytes set on the next line.
		apdu.setLc(2);
		apdu.setDataIn(hexString2Bytes("EF01"));
		try {
			cpu.exchange(apdu);
			fail("exchange before init");
		} catch (SdkException expected) {
		}
		// Nine bytes, the length of the card's ATR, so the whole buffer can be compared to it
		// after init.
		byte[] atr = new byte[9];
		assertTrue(cpu.init(atr, CardSlotTypeEnum.ICC1));
		assertArrayEquals(card.atr, atr);
		assertEquals(0, cpu.exchange(apdu));
		// The last two bytes of the scripted answer become SW1/SW2, and the nine bytes before them
		// land in dataOut.
		assertEquals((byte) 0x90, apdu.getSwa());
		assertEquals(0, apdu.getSwb());
		assertEquals(9, apdu.getDataOutLen());
		assertArrayEquals(hexString2Bytes("62078201018302EF01"), Arrays.copyOf(apdu.getDataOut(), 9));
		cpu.quit();
		try {
			cpu.exchange(apdu);
			fail("exchange after quit");
		} catch (SdkException expected) {
		}
	}
}
