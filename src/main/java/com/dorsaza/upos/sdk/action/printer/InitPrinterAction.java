/*
 * Initialises the printer through the service held by MainAction. AppHelper.callPrint stops with
 * an error when PrinterManager.initPrinter gives a code other than 0.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * @Description 初始化打印机
 */
public class InitPrinterAction extends Action {
	public static final String TAG = "InitPrinterAction";

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			// mRet holds the printer's code as an Integer; 0 means initialised.
			mRet = MainAction.getInstance().getService().getPrinter().initPrinter();
		} catch (RemoteException e) {
			Log.e(TAG, "initprinter with remote exception", e);
			// A RemoteException leaves mRet unassigned for this run.
			throw new CallServiceException();
		}
	}
}
