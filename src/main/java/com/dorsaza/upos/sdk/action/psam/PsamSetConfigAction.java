/*
 * Applies configuration bundles to the card readers of the given slots, one map entry at a time,
 * and reports in mRet the last configure result.
 */
package com.dorsaza.upos.sdk.action.psam;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.psam.PsamSlotEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

import java.util.Map;

public class PsamSetConfigAction extends Action {
	private static final String TAG = "SetConfigAction";
	private Map<PsamSlotEnum, Bundle> configs;

	public PsamSetConfigAction(Map<PsamSlotEnum, Bundle> configs) {
		this.configs = configs;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		// Stays true when the map is empty or when no entry has a reader.
		mRet = true;
		for (Map.Entry<PsamSlotEnum, Bundle> entry : configs.entrySet()) {
			try {
				IccCardReader reader = MainAction.getInstance().getService().getCardReaderDevice(entry.getKey().getValue());
				// A slot with no reader is skipped and leaves mRet unchanged.
				if (reader != null) {
					mRet = reader.configure(entry.getValue());
					// The loop stops at the first false, so later slots are not configured. A
					// remote failure instead ends it with CallServiceException.
					if (!((Boolean) mRet).booleanValue()) {
						break;
					}
				}
			} catch (RemoteException e) {
				Log.e(TAG, "psam set config with remote exception", e);
				throw new CallServiceException();
			}
		}
	}
}
