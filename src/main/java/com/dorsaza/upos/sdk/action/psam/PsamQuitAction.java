/*
 * Ends a session on the given slot by resetting its CPU-card handler and then clearing the reader
 * shared through MainAction.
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

public class PsamQuitAction extends Action {
	private final String TAG = "PsamQuitAction";
	private PsamSlotEnum slot;

	public PsamQuitAction(PsamSlotEnum slot) {
		this.slot = slot;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IccCardReader reader = MainAction.getInstance().getService().getCardReaderDevice(slot.getValue());
			CPUCardHandler handler = MainAction.getInstance().getService().getCpuCard(reader);
			// The presence answer is discarded; the call is only made before the reset.
			handler.isCardPresent();
			handler.reset();
			// Runs only after reset returns. From then on, MainAction-based actions such as
			// CheckIcCardInsertAction see no reader, while a remote failure leaves the shared
			// reader set.
			MainAction.getInstance().setReader(null);
		} catch (RemoteException e) {
			Log.e(TAG, "psam quit with remote exception", e);
			throw new CallServiceException();
		}
	}
}
