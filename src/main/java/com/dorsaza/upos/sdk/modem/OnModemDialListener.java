package com.dorsaza.upos.sdk.modem;

import com.dorsaza.upos.sdk.SdkCallback;

/**
 * Callback for the asynchronous dial started by ModemManager.connect.
 */
public interface OnModemDialListener extends SdkCallback{
	/**
	* @param ret connection result code
	*/
	public void onConnectResult(int ret);
}
