// Stands in for one card reader slot of the terminal: ICC 1-3, PSAM 4-6 or the RF field (7).
package com.dorsaza.upos.stubs;

import android.os.Bundle;

import com.dorsaza.upos.uapi.ErrorCodes;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReaderStub;
import com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListener;

import java.util.Arrays;

/**
 * A slot that holds the card inserted through it. A search answers, from another thread, once the
 * slot holds a card of a searched type: "CardType" and, for a card with a UID, "m1_sn".
 */
public class IccCardReaderStandIn extends IccCardReaderStub {
	public final CpuCardStandIn cpu = new CpuCardStandIn(this);
	public final M1CardStandIn m1 = new M1CardStandIn(this);
	public final Bundle config = new Bundle();
	volatile Card card;
	/** Whether the card is powered on (activated). */
	volatile boolean powered;
	private OnSearchIccCardListener searching;
	private String[] searchTypes;

	public synchronized void insert(Card card) {
		this.card = card;
		powered = false;
		answer();
	}

	@Override
	public boolean isReady() {
		return card != null;
	}

	/** Ends the search and powers the card off. */
	@Override
	public synchronized void close() {
		searching = null;
		powered = false;
	}

	@Override
	public synchronized void searchCard(OnSearchIccCardListener listener, int timeout, String[] cardTypes) {
		searching = listener;
		searchTypes = cardTypes;
		answer();
	}

	@Override
	public boolean configure(Bundle config) {
		this.config.putAll(config);
		return true;
	}

	private void answer() {
		if (searching == null || card == null || !Arrays.asList(searchTypes).contains(card.type)) {
			return;
		}
		final OnSearchIccCardListener listener = searching;
		final Bundle found = new Bundle();
		found.putString("CardType", card.type);
		if (card.uid != null) {
			found.putByteArray("m1_sn", card.uid.getBytes());
		}
		searching = null;
		DeviceServiceStandIn.later(() -> listener.onCardFound(ErrorCodes.RESULT_SUCCESS, found));
	}
}
