/*
 * Writes one block of the memory card behind MainAction's current reader. It sends the
 * BlockEntity's block number and data to the service and keeps the answer in mRet.
 */
package com.dorsaza.upos.sdk.action.mifare;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.m1.BlockEntity;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class WriteBlockAction extends Action {
	private static final String TAG = "ReadBlockAction";
	private BlockEntity blockEntity;

	public WriteBlockAction(BlockEntity blockEntity) {
		this.blockEntity = blockEntity;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IccCardReader reader = MainAction.getInstance().getReader();
			// Same flow as ReadBlockAction, with writeBlock in place of readBlock. A remote
			// failure is logged at debug level and rethrown as CallServiceException.
			mRet = MainAction.getInstance().getService().getMemoryCard(reader).writeBlock(blockEntity.getBlkNo(), blockEntity.getBlkData());
		} catch (RemoteException e) {
			Log.d(TAG, "writeblock with remote exception", e);
			throw new CallServiceException();
		}
	}
}
