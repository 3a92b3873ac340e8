/*
 * Reads data from a serial port into a buffer the caller supplies. execute fetches the device for
 * the stored port through the MainAction singleton's service and calls recv with the buffer, the
 * requested length and the timeout. The service's return value is stored in mRet.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

/**
 * @Description 串口接收数据
 */
public class RecvAction extends Action {
	public static final String TAG = "RecvAction";
	
	/**
	 * The caller's own array is stored, not a copy.
	 */
	private byte[] buffer;
	private int length;
	private long timeout;
	private int port;
	
	/**
	 * 构造方法
	 * @param buffer	数据缓存
	 * @param length	数据长度
	 * @param timeout	超时时间
	 * @param port		串口号
	 */
	public RecvAction(byte[] buffer, int length, long timeout, int port) {
		this.buffer = buffer;
		this.length = length;
		this.timeout = timeout;
		this.port = port;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			mRet = MainAction.getInstance().getService().getSerialPortDevice(port).recv(buffer, length, timeout);
		} catch (RemoteException e) {
			Log.e(TAG, "serialport recv with remote exception", e);
			throw new CallServiceException();
		}
	}
}
