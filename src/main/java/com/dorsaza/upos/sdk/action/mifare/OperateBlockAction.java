/*
 * Runs one block operation on the memory card behind MainAction's current reader. The operate
 * type's integer code, the block number, the data buffer and the length go to the service's
 * transfer call, and its answer is stored in mRet.
 */
package com.dorsaza.upos.sdk.action.mifare;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.m1.OperateTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class OperateBlockAction extends Action {
	private static final String TAG = "OperateBlockAction";
	private OperateTypeEnum operateType;
	private int blockNo;
	private int length;
	private byte[] data;

	public OperateBlockAction(OperateTypeEnum operateType, int blockNo, int length, byte[] data) {
		this.operateType = operateType;
		this.blockNo = blockNo;
		this.length = length;
		this.data = data;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IccCardReader reader = MainAction.getInstance().getReader();
			// The fields set in the constructor are passed through unchanged, and a remote failure
			// is logged and rethrown as CallServiceException.
			mRet = MainAction.getInstance().getService().getMemoryCard(reader).transfer(operateType.toInt(), blockNo, data, length);
		} catch (RemoteException e) {
			Log.e(TAG, "operateBlock with remote exception", e);
			throw new CallServiceException();
		}

	}
}
