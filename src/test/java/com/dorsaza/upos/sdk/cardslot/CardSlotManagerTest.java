package com.dorsaza.upos.sdk.cardslot;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Looper;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.stubs.Card;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;
import com.dorsaza.upos.stubs.IccCardReaderStandIn;
import com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardSlotManagerTest {
	/**
	 * A fresh list per test, since JUnit builds a new instance for each test method.
	 */
	private final List<CardInfoEntity> found = new ArrayList<>();
	private final OnCardInfoListener listener = (code, info) -> {
		// Readers answer from service threads, so this fails unless delivery is moved onto the
		// main looper.
		assertSame(Looper.getMainLooper(), Looper.myLooper());
		assertEquals(0, code);
		found.add(info);
	};

	/** A swiped card gives its tracks and LRC results. */
	@Test
	public void swipeGivesTracksAndLrc() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		CardSlotManager slots = new CardSlotManager();
		Card card = new Card("MAG_CARD");
		card.tk2 = "6225880012345678=2512";
		card.tk3 = "996225880012345678";
		// The card is swiped only after readCard has returned; the collection it returns must be
		// empty here.
		assertTrue(slots.readCard(EnumSet.of(CardSlotTypeEnum.SWIPE), null, 30, listener, null).isEmpty());
		service.magReader.swipe(card);
		Terminal.waitFor(() -> !found.isEmpty());
		CardInfoEntity info = found.get(0);
		assertEquals(CardTypeEnum.MAG_CARD, info.getActuralEnterType());
		assertNull(info.getTk1());
		assertEquals(card.tk2, info.getTk2());
		assertEquals(card.tk3, info.getTk3());
		// No track 1 was set, so it is reported as not verified rather than as a failed check.
		assertEquals(LrcEnum.NOT_VERIFY, info.getTk1ValidResult());
		assertEquals(LrcEnum.PASS, info.getTk2ValidResult());
		assertEquals(LrcEnum.PASS, info.getTk3ValidResult());
	}

	/** An RF card gives its type, slot and M1 serial; the slot then holds a card and takes a config. */
	@Test
	public void rfCardGivesTypeAndSerial() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		CardSlotManager slots = new CardSlotManager();
		assertFalse(slots.checkIcCardExist());
		slots.readCard(EnumSet.of(CardSlotTypeEnum.ICC1, CardSlotTypeEnum.RF),
				EnumSet.of(CardTypeEnum.CPUCARD, CardTypeEnum.M1CARD), 30, listener, null);
		Card card = new Card("M1CARD");
		card.uid = "9F3A11C2";
		// cardReaders[7] is the reader behind the RF slot, as the slot reported below confirms.
		service.cardReaders[7].insert(card);
		Terminal.waitFor(() -> !found.isEmpty());
		assertEquals(CardTypeEnum.M1CARD, found.get(0).getActuralEnterType());
		assertEquals(CardSlotTypeEnum.RF, found.get(0).getmSlotType());
		assertEquals("9F3A11C2", found.get(0).getCardNo());
		assertTrue(slots.checkIcCardExist());
		Bundle config = new Bundle();
		config.putString("PowerMode", "EMV");
		assertTrue(slots.setConfig(Collections.singletonMap(CardSlotTypeEnum.RF, config)));
		assertEquals("EMV", service.cardReaders[7].config.getString("PowerMode"));
	}

	/** A card already in the slot answers while readCard is still starting: it still arrives, after readCard returns. */
	@Test
	public void earlyAnswerWaitsForReadCard() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		service.cardReaders[1].insert(new Card("CPUCARD"));
		// Swaps in an RF reader whose search blocks for 300 ms and never answers, so readCard is
		// still starting while the ICC1 card, already inserted, answers.
		service.cardReaders[7] = new IccCardReaderStandIn() {
			@Override
			public synchronized void searchCard(OnSearchIccCardListener l, int timeout, String[] types) {
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
		};
		new CardSlotManager().readCard(EnumSet.of(CardSlotTypeEnum.ICC1, CardSlotTypeEnum.RF),
				EnumSet.of(CardTypeEnum.CPUCARD), 30, listener, null);
		// Nothing yet: the early answer must be held until readCard has returned and the main
		// looper runs.
		assertTrue(found.isEmpty());
		Terminal.waitFor(() -> !found.isEmpty());
		assertEquals(CardSlotTypeEnum.ICC1, found.get(0).getmSlotType());
	}

	/** After stopRead no result is delivered, even when a card comes later. */
	@Test
	public void stoppedReadDeliversNothing() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		CardSlotManager slots = new CardSlotManager();
		slots.readCard(EnumSet.of(CardSlotTypeEnum.SWIPE, CardSlotTypeEnum.RF), EnumSet.of(CardTypeEnum.M1CARD),
				30, listener, null);
		slots.stopRead();
		Card mag = new Card("MAG_CARD");
		mag.tk2 = "6225880012345678=2512";
		service.magReader.swipe(mag);
		service.cardReaders[7].insert(new Card("M1CARD"));
		// Gives the service threads time to report; waitFor with an always-true condition then
		// idles the main looper once, so any posted result would run before the check.
		Thread.sleep(300);
		Terminal.waitFor(() -> true);
		assertTrue(found.isEmpty());
	}
}
