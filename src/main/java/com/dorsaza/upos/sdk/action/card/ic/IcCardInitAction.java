/*
 * Checks that an IC card is ready and reports the outcome as a Boolean in mRet. It takes the
 * current reader and service from the MainAction singleton, so both must be in place before
 * execute runs. For the RF slot it only asks whether the card is active. For other slots it powers
 * the card on and copies the bytes setPowerOn wrote into the caller's atr array.
 */
package com.dorsaza.upos.sdk.action.card.ic;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class IcCardInitAction extends Action {

	private static final String TAG = "IcCardInitAction";

	private byte[] atr = null;
	private CardSlotTypeEnum slotType;

	public IcCardInitAction(byte[] atr, CardSlotTypeEnum slottype) {
		this.atr = atr;
		this.slotType = slottype;
	}

	public void execute(String param) throws CallServiceException {
		try {
			// An array shorter than 4 bytes fails at once, before any service call.
			if ((this.atr == null) || (this.atr.length < 4)) {
				this.mRet = Boolean.valueOf(false);
				Log.e(TAG, "active fail,mAtr is null");
				return;
			}

			IccCardReader reader = MainAction.getInstance().getReader();
			CPUCardHandler iccHandler = MainAction.getInstance().getService()
					.getCpuCard(reader);
			boolean initresult;
			// On the RF path the caller's atr array is left as it was.
			if (CardSlotTypeEnum.RF == this.slotType) {
				initresult = iccHandler.isCardActive();
				Log.e(TAG, "active success:" + initresult);
			} else {
				byte[] atrBuffer = new byte[512];
				initresult = iccHandler.setPowerOn(atrBuffer);
				Log.e(TAG, "setPowerOn success:" + initresult);
				if (!initresult) {
					this.mRet = Boolean.valueOf(false);
					return;
				}
				// Copies at most atr.length bytes. With a 32-byte atr, only the first 32 of the
				// 512-byte buffer are kept, and the caller sees them in its own array.
				System.arraycopy(atrBuffer, 0, this.atr, 0,
						atrBuffer.length > this.atr.length ? this.atr.length
								: atrBuffer.length);
			}
			this.mRet = Boolean.valueOf(initresult);
		} catch (RemoteException e) {
			Log.e(TAG, "ic init with remote exception", e);
			throw new CallServiceException();
		}
	}
}
