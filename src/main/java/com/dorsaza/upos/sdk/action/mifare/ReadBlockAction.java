/*
 * Reads one block of the memory card behind MainAction's current reader. It passes the
 * BlockEntity's block number and data array to the service and stores the answer in mRet.
 */
package com.dorsaza.upos.sdk.action.mifare;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.m1.BlockEntity;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class ReadBlockAction extends Action {
	private static final String TAG = "ReadBlockAction";
	private BlockEntity blockEntity;

	public ReadBlockAction(BlockEntity blockEntity) {
		this.blockEntity = blockEntity;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IccCardReader reader = MainAction.getInstance().getReader();
			// The reader is fetched again on each execute, so it reflects whatever MainAction
			// holds at that moment.
			mRet = MainAction.getInstance().getService().getMemoryCard(reader).readBlock(blockEntity.getBlkNo(), blockEntity.getBlkData());
		} catch (RemoteException e) {
			Log.e(TAG, "readBlock with remote exception", e);
			throw new CallServiceException();
		}
	}
}
