/*
 * Reads the printer status from the service into mRet. The value is whatever the service returns,
 * with no mapping here.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * @Description 获取打印机状态
 */
public class GetStatusAction extends Action {
	public static final String TAG = "GetStatusAction";

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			mRet = MainAction.getInstance().getService().getPrinter().getStatus();
		} catch (RemoteException e) {
			Log.e(TAG, "getstatus with remote exception", e);
			// mRet is not updated when the call fails.
			throw new CallServiceException();
		}
	}
}
