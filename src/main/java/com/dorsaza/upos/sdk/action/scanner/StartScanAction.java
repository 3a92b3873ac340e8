/*
 * Starts a scan through the remote scanner service and routes the results back to an SDK listener.
 * execute wraps the stored listener in a new ScanCallback on each call and passes it to the
 * scanner together with the scan type. execute sets no return value, so results reach the listener
 * only through that callback.
 */
package com.dorsaza.upos.sdk.action.scanner;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.scanner.OnScanListener;

/**
 * @Description 开始扫描
 */
public class StartScanAction extends Action {
	public static final String TAG = "StartScanAction";
	
	private int scanType;
	
	private OnScanListener listener;
	
	/**
	 * 构造方法
	 * @param scanType	扫描类型
	 * @param listener	扫描结果监听器
	 */
	public StartScanAction(int scanType, OnScanListener listener) {
		this.scanType = scanType;
		this.listener = listener;
	}

	@Override
	public void execute(String param)
			throws CallServiceException {
		try {
			ScanCallback callback = new ScanCallback(this, listener);
			MainAction.getInstance().getService().getScanner().startScan(scanType, callback);
		} catch (RemoteException e) {
			Log.e(TAG, "startscan with remote exception", e);
			throw new CallServiceException();
		}
	}
}
