/*
 * Opens a serial port: execute asks the MainAction singleton's service for the device bound to the
 * stored port number and connects it using the stored device name. The service's answer is stored
 * in the inherited mRet, where the caller reads it through getRet.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * @Description 打开串口动作
 */
public class ConnectAction extends Action {
	public static final String TAG = "ConnectAction";
	
	private String device;
	
	private int port;
	
	/**
	 * ConnectAction构造方法
	 * @param device	设备名
	 * @param port		串口号
	 */
	public ConnectAction(String device, int port) {
		this.device = device;
		this.port = port;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			mRet = MainAction.getInstance().getService().getSerialPortDevice(port).connect(device);
		} catch (RemoteException e) {
			Log.e(TAG, "serialport connect with remote exception", e);
			throw new CallServiceException();
		}
	}
}
