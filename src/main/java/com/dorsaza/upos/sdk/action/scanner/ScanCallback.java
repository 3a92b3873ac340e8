/*
 * Adapts the service-side ScanListener to the SDK's OnScanListener, so that each scan result the
 * service reports goes on unchanged to the listener given at construction.
 */
package com.dorsaza.upos.sdk.action.scanner;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.scanner.OnScanListener;
import com.dorsaza.upos.uapi.device.scanner.ScanListener;

/**
 * @Description 扫描结果回调接口类
 */
class ScanCallback extends ScanListener {
	
	private OnScanListener listener;
	final StartScanAction owner;
	
	/**
	 * ScanCallback构造方法
	 * @param owner	发起扫描的动作
	 * @param listener	扫描结果监听器
	 */
	public ScanCallback(StartScanAction owner, OnScanListener listener) {
		this.owner = owner;
		this.listener = listener;
	}


	@Override
	public void onScanResult(int ret, byte[] retBytes) throws RemoteException {
		// The result code and bytes are passed through as received, with no copying or checks.
		listener.onScanResult(ret, retBytes);
	}
	

}
