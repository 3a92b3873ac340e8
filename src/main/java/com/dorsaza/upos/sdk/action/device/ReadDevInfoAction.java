/*
 * Fetches the device-info bundle from the service and returns a map from each ModuleEnum value to
 * its string, looked up in the bundle by the enum's toString.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.SdkVersion;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.system.ModuleEnum;

import java.util.HashMap;
import java.util.Map;

public class ReadDevInfoAction extends Action {
	private static final String TAG = "ReadSNAction";

	public void execute(String param) throws CallServiceException {
		Bundle info = null;
		try {
			info = MainAction.getInstance().getService().getDeviceInfo();
		} catch (RemoteException e) {
			Log.e(TAG, "getdevinfo with remote exception", e);

			throw new CallServiceException();
		}
		if (info == null) {
			return;
		}
		Map infoMap = new HashMap();
		for (ModuleEnum e : ModuleEnum.values())
		{
			// SDK_VER is filled from SdkVersion.VERSION rather than from the bundle. Other keys
			// absent from the bundle map to null.
			if (e == ModuleEnum.SDK_VER)
				infoMap.put(e, SdkVersion.VERSION);
			else
				infoMap.put(e, info.getString(e.toString()));
		}
		this.mRet = infoMap;
	}
}
