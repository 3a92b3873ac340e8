/*
 * Sets the printer's gray level by sending a config Bundle that carries only the level's int code.
 * No result is stored.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.GrayLevelEnum;

/**
 * @Description 设置灰度
 */
public class SetGrayAction extends Action {
	public static final String TAG = "SetGrayAction";

	/**
	 * Must be non-null, since execute calls toInt on it before the service is reached.
	 */
	private GrayLevelEnum level;

	/**
	 * 构造方法
	 * @param level	灰度等级
	 */
	public SetGrayAction(GrayLevelEnum level) {
		this.level = level;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		// The level goes to the printer config under "graylevel", as BitmapPrintCallback sets it.
		Bundle config = new Bundle();
		config.putInt("graylevel", level.toInt());
		try {
			// setConfig gets a fresh Bundle on each run, so no keys from earlier config calls such
			// as SetReverseAction are sent along.
			MainAction.getInstance().getService().getPrinter().setConfig(config);
		} catch (RemoteException e) {
			Log.e(TAG, "setgray with remote exception", e);
			throw new CallServiceException();
		}
	}
}
