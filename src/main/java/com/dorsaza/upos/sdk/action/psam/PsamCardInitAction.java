/*
 * Checks a card in the given slot by fetching its reader, taking a CPU-card handler, requesting
 * random bytes and then asking whether the card is active. The random bytes are copied into the
 * caller's array when that array holds at least four bytes. mRet holds the active status, or false
 * if the random request fails.
 */
package com.dorsaza.upos.sdk.action.psam;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.psam.PsamSlotEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class PsamCardInitAction extends Action {
	private static final String TAG = "PsamCardInitAction";
	private byte[] data;
	private PsamSlotEnum slot;

	public PsamCardInitAction(PsamSlotEnum slot, byte[] data) {
		this.data = data;
		this.slot = slot;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IccCardReader reader = MainAction.getInstance().getService().getCardReaderDevice(slot.getValue());
			CPUCardHandler handler = MainAction.getInstance().getService().getCpuCard(reader);
			// Fixed 256-byte buffer that receives the random bytes.
			byte[] random = new byte[256];
			if (!handler.getRandom(random)) {
				mRet = false;
				return;
			}
			boolean status = handler.isCardActive();
			if (data != null && data.length >= 4) {
				// Copies min(256, data.length) bytes. An 8-byte array gets 8, a 300-byte array
				// gets the first 256, and a 3-byte array never reaches this line.
				System.arraycopy(random, 0, data, 0, random.length > data.length ? data.length : random.length);
			}
			mRet = status;
		} catch (RemoteException e) {
			Log.d(TAG, "psam init with remote exception", e);
			throw new CallServiceException();
		}
	}
}
