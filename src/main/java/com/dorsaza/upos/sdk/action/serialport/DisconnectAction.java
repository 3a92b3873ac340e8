/*
 * Closes one serial port by calling disconnect on the device that the MainAction singleton's
 * service returns for the stored port number. The result goes into the inherited mRet, and a
 * RemoteException is logged and becomes a CallServiceException.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * @Description 关闭串口动作
 */
public class DisconnectAction extends Action {
	public static final String TAG = "DisconnectAction";
	
	private int port;
	
	/**
	 * DisconnectAction构造方法
	 * @param port 	串口号
	 */
	public DisconnectAction(int port) {
		this.port = port;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			mRet = MainAction.getInstance().getService().getSerialPortDevice(port).disconnect();
		} catch (RemoteException e) {
			Log.e(TAG, "serialport disconnect with remote exception", e);
			throw new CallServiceException();
		}
	}
}
