/*
 * Exposes serial port operations, each built as an Action object and executed at once. Every
 * public method first needs the MainAction singleton to exist and be in the LOGINED state. If it
 * is not, the method logs the instance and its state and throws SdkException. init must come
 * first, because it stores the port number and the other methods throw while the port is still -1.
 * connect, send, recv and disconnect return the action's result as an int.
 */
package com.dorsaza.upos.sdk.serialport;

import android.util.Log;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.ConnectState;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.serialport.ClrBufferAction;
import com.dorsaza.upos.sdk.action.serialport.ConnectAction;
import com.dorsaza.upos.sdk.action.serialport.DisconnectAction;
import com.dorsaza.upos.sdk.action.serialport.RecvAction;
import com.dorsaza.upos.sdk.action.serialport.SendAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

public class SerialPortManager implements SdkEvent {

	public static final String TAG = "SerialPortManager";
	/**
	 * -1 marks that init has not stored a port yet.
	 */
	private int port = -1;

	public void init(SerialPortEnum serialPortEnum) throws SdkException {
		// When the first clause holds, the inner null test is false, so the condition comes down
		// to the instance being non-null and LOGINED.
		if (MainAction.getInstance() != null
				&& (MainAction.getInstance() == null ||
						MainAction.getInstance().getState() == ConnectState.LOGINED)) {
			// A null enum is rejected and leaves the port unchanged.
			if (serialPortEnum == null) {
				throw new SdkException();
			} else {
				port = serialPortEnum.toInt();
			}
		} else {
			Log.e(TAG, "main action is " + MainAction.getInstance()
					+ " in SerialPortManager init");
			if (MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is "
						+ MainAction.getInstance().getState());
			}
			throw new SdkException();
		}
	}

	/**
	 * The device string is passed to ConnectAction together with the stored port.
	 */
	public int connect(String device) throws SdkException, CallServiceException {
		if (MainAction.getInstance() != null
				&& (MainAction.getInstance() == null ||
						MainAction.getInstance().getState() == ConnectState.LOGINED)) {
			if (port == -1) {
				throw new SdkException();
			}
			Action action = new ConnectAction(device,port);
			action.execute(null);
			return (Integer) action.getRet();
		} else {
			Log.e(TAG, "main action is " + MainAction.getInstance()
					+ " in SerialPortManager connect");
			if (MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is "
						+ MainAction.getInstance().getState());
			}
			throw new SdkException();
		}
	}

	public int send(byte[] buf, int len) throws CallServiceException, SdkException {
		if (MainAction.getInstance() != null
				&& (MainAction.getInstance() == null ||
						MainAction.getInstance().getState() == ConnectState.LOGINED)) {
			// len must lie between 0 and buf.length. For example, a 10-byte buffer with len 11
			// throws, while len 0 passes.
			if (port == -1 || buf == null || len < 0 || buf.length < len) {
				throw new SdkException();
			}
			Action action = new SendAction(buf, len, port);
			action.execute(null);
			return (Integer) action.getRet();
		} else {
			Log.e(TAG, "main action is " + MainAction.getInstance()
					+ " in SerialPortManager send");
			if (MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is "
						+ MainAction.getInstance().getState());
			}
			throw new SdkException();
		}
	}

	/**
	 * The same length rules as send apply here, with buf as the destination.
	 */
	public int recv(byte[] buf, int len, long timeout) throws SdkException, CallServiceException {
		if (MainAction.getInstance() != null
				&& (MainAction.getInstance() == null ||
						MainAction.getInstance().getState() == ConnectState.LOGINED)) {
			if (port == -1 || buf == null || len < 0 || buf.length < len) {
				throw new SdkException();
			}

			// timeout is passed to RecvAction unchanged.
			Action action = new RecvAction(buf, len, timeout, port);
			action.execute(null);
			return (Integer) action.getRet();
		} else {
			Log.e(TAG, "main action is " + MainAction.getInstance()
					+ " in SerialPortManager recv");
			if (MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is "
						+ MainAction.getInstance().getState());
			}
			throw new SdkException();
		}
	}

	/**
	 * The port stays stored after disconnecting, so later calls still target it without another
	 * init.
	 */
	public int disconnect() throws SdkException, CallServiceException {
		if (MainAction.getInstance() != null
				&& (MainAction.getInstance() == null ||
						MainAction.getInstance().getState() == ConnectState.LOGINED)) {
			if (port == -1) {
				throw new SdkException();
			}
			Action action = new DisconnectAction(port);
			action.execute(null);
			return (Integer) action.getRet();
		} else {
			Log.e(TAG, "main action is " + MainAction.getInstance()
					+ " in SerialPortManager disconnect");
			if (MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is "
						+ MainAction.getInstance().getState());
			}
			throw new SdkException();
		}
	}

	/**
	 * The same login and port checks apply, but the action's result is never read and nothing is
	 * returned.
	 */
	public void clrBuffer() throws SdkException, CallServiceException {
		if (MainAction.getInstance() != null
				&& (MainAction.getInstance() == null ||
						MainAction.getInstance().getState() == ConnectState.LOGINED)) {
			if (port == -1) {
				throw new SdkException();
			}
			Action action = new ClrBufferAction(port);
			action.execute(null);
		} else {
			Log.e(TAG, "main action is " + MainAction.getInstance()
					+ " in SerialPortManager clrBuffer");
			if (MainAction.getInstance() != null) {
				Log.e(TAG, "main action status is "
						+ MainAction.getInstance().getState());
			}
			throw new SdkException();
		}
	}
}
