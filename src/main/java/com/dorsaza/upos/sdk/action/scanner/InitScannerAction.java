/*
 * Wraps one scanner initialisation call as an Action: the constructor keeps the parameter bundle,
 * and execute hands it to the scanner reached through the MainAction singleton's service.
 */
package com.dorsaza.upos.sdk.action.scanner;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * @Description 初始化扫描头动作
 */
public class InitScannerAction extends Action {
	public static final String TAG = "InitScannerAction";
	
	private Bundle params;
	
	/**
	 * 构造方法
	 * @param params	初始化参数
	 */
	public InitScannerAction(Bundle params) {
		this.params = params;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			MainAction.getInstance().getService().getScanner().initScanner(params);
		} catch (RemoteException e) {
			Log.e(TAG, "initscanner with remote exception", e);
			// The RemoteException is logged and replaced by a CallServiceException with no cause
			// attached.
			throw new CallServiceException();
		}
	}

}
