/*
 * Stops card reading. With an empty slot set it stops the swipe search and closes card reader
 * devices 1, 2, 3, 7 and 4 to 6; otherwise it handles only the named slots. The shared MainAction
 * service supplies every device, and a missing reader is skipped.
 */
package com.dorsaza.upos.sdk.action.card;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

import java.util.HashSet;
import java.util.Set;

public class StopReadAction extends Action {
	private static final String TAG = "StopReadAction";
	/**
	 * Owned copy of the caller's slots. It is left empty for null or empty input, which selects
	 * the stop-everything path.
	 */
	Set<CardSlotTypeEnum> slots = new HashSet();

	public StopReadAction(Set<CardSlotTypeEnum> slots) {
		if (slots != null && slots.size() > 0) {
			this.slots.addAll(slots);
		}
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			if (this.slots == null || this.slots.size() <= 0) {
				// no slot given: stop the swipe reader and close every card reader
				MainAction.getInstance().getService().getMagReaderDevice().stopSearch();
				// Device numbers follow the per-slot mapping below: 1 to 3 for ICC1 to ICC3, and 7
				// for RF.
				IccCardReader icc1 = MainAction.getInstance().getService().getCardReaderDevice(1);
				if (icc1 != null) {
					icc1.close();
				}
				IccCardReader icc2 = MainAction.getInstance().getService().getCardReaderDevice(2);
				if (icc2 != null) {
					icc2.close();
				}
				IccCardReader icc3 = MainAction.getInstance().getService().getCardReaderDevice(3);
				if (icc3 != null) {
					icc3.close();
				}
				IccCardReader rf1 = MainAction.getInstance().getService().getCardReaderDevice(7);
				if (rf1 != null) {
					rf1.close();
				}
				// Devices 4 to 6 have no slot case, so only this path closes them.
				IccCardReader psam1 = MainAction.getInstance().getService().getCardReaderDevice(4);
				IccCardReader psam2 = MainAction.getInstance().getService().getCardReaderDevice(5);
				IccCardReader psam3 = MainAction.getInstance().getService().getCardReaderDevice(6);
				if (psam1 != null) {
					psam1.close();
				}
				if (psam2 != null) {
					psam2.close();
				}
				if (psam3 != null) {
					psam3.close();
				}
				return;
			}
			// Example: {SWIPE, ICC2} stops the swipe search and closes device 2 only; devices 1, 3
			// and 4 to 7 are not touched.
			for (CardSlotTypeEnum slot : this.slots) {
				IccCardReader reader;
				switch (slot) {
					case SWIPE:
						MainAction.getInstance().getService().getMagReaderDevice().stopSearch();
						break;
					case ICC1:
						reader = MainAction.getInstance().getService().getCardReaderDevice(1);
						if (reader != null) {
							reader.close();
						}
						break;
					case ICC2:
						reader = MainAction.getInstance().getService().getCardReaderDevice(2);
						if (reader != null) {
							reader.close();
						}
						break;
					case ICC3:
						reader = MainAction.getInstance().getService().getCardReaderDevice(3);
						if (reader != null) {
							reader.close();
						}
						break;
					case RF:
						reader = MainAction.getInstance().getService().getCardReaderDevice(7);
						if (reader != null) {
							reader.close();
						}
						break;
				}
			}
		} catch (RemoteException e) {
			// Any remote failure skips the remaining stops and closes and is rethrown as
			// CallServiceException.
			Log.d(TAG, "stopsearch with remote exception", e);
			throw new CallServiceException();
		}
	}
}
