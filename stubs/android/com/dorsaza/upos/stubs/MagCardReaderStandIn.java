// Stands in for the terminal's magnetic stripe reader.
package com.dorsaza.upos.stubs;

import android.os.Bundle;

import com.dorsaza.upos.uapi.ErrorCodes;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardInfoEntity;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReaderStub;
import com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListener;

/**
 * A reader that reports the card swiped through it to the running search, or else to the next
 * one, from another thread. With the LRC check on (setIsCheckLrc), each track it read reports 0
 * (passed); otherwise 2 (not verified).
 */
public class MagCardReaderStandIn extends MagCardReaderStub {
	/** The parameters of the last conditional search (searchCardWithParams). */
	public volatile Bundle searchParams;
	public volatile boolean lrcCheck = true;
	private Card swiped;
	private OnSearchMagCardListener searching;

	public synchronized void swipe(Card card) {
		swiped = card;
		answer();
	}

	@Override
	public synchronized void searchCard(OnSearchMagCardListener listener, int timeout) {
		searching = listener;
		answer();
	}

	@Override
	public synchronized void searchCardWithParams(OnSearchMagCardListener listener, int timeout, Bundle params) {
		searchParams = params;
		searchCard(listener, timeout);
	}

	@Override
	public synchronized void stopSearch() {
		searching = null;
	}

	@Override
	public void setIsCheckLrc(boolean isCheckLrc) {
		lrcCheck = isCheckLrc;
	}

	private void answer() {
		if (searching == null || swiped == null) {
			return;
		}
		final OnSearchMagCardListener listener = searching;
		final MagCardInfoEntity info = new MagCardInfoEntity();
		info.setTk1(swiped.tk1);
		info.setTk1ValidResult(lrcCheck && swiped.tk1 != null ? 0 : 2);
		info.setTk2(swiped.tk2);
		info.setTk2ValidResult(lrcCheck && swiped.tk2 != null ? 0 : 2);
		info.setTk3(swiped.tk3);
		info.setTk3ValidResult(lrcCheck && swiped.tk3 != null ? 0 : 2);
		searching = null;
		swiped = null;
		DeviceServiceStandIn.later(() -> listener.onCardFound(ErrorCodes.RESULT_SUCCESS, info));
	}
}
