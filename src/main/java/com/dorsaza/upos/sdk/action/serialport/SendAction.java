/*
 * Writes bytes to a serial port: execute looks up the device for the stored port through the
 * MainAction singleton's service and sends the stored data with the given length. The service's
 * result is recorded in mRet.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDevice;

/**
 * @Description 串口发送数据
 */
public class SendAction extends Action {
	public static final String TAG = "SendAction";
	
	private byte[] data;
	
	private int length;
	
	private int port;
	
	/**
	 * SendAction构造方法
	 * @param data		待发送数据
	 * @param length	数据长度
	 * @param port		串口号
	 */
	public SendAction(byte[] data, int length, int port) {
		this.data = data;
		this.length = length;
		this.port = port;
	}
	
	@Override
	public void execute(String param) throws CallServiceException {
		try {
			SerialPortDevice device = MainAction.getInstance().getService().getSerialPortDevice(port);
			
			// With null or empty data the send is skipped and mRet is left as it was, although the
			// device lookup above still happens.
			if (data != null && data.length > 0) {
				mRet = device.send(data, length);
			}
		} catch (RemoteException e) {
			Log.e(TAG, "seralport send with remote exception", e);
			throw new CallServiceException();
		}
	}
}
