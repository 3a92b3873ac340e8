/*
 * Clears the buffer of one serial port: execute looks up the serial port device for the stored
 * port number through the MainAction singleton's service and calls clrBuffer on it.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * @Description 清除串口缓存
 */
public class ClrBufferAction extends Action {
	public static final String TAG = "ClrBufferAction";
	
	private int port;
	
	/**
	 * ClrBufferAction构造方法
	 * @param port 串口编号
	 */
	public ClrBufferAction(int port) {
		this.port = port;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			MainAction.getInstance().getService().getSerialPortDevice(port).clrBuffer();
		} catch (RemoteException e) {
			Log.e(TAG, "clrbuffer with remote exception", e);
			// No return value is recorded, so a failure shows only as this exception.
			throw new CallServiceException();
		}
	}

}
