/*
 * Passes an app name, package and APK path, as given to the constructor, to the device service's
 * updateSetting.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class InstallAppAction extends Action {
	private static final String TAG = "InstallAppAction";

	private String appPath = null;
	private String appPackage = null;
	private String appName = null;

	public InstallAppAction(String appName, String appPackage, String apkPath) {
		this.appPath = apkPath;
		this.appPackage = appPackage;
		this.appName = appName;
	}

	public void execute(String param) throws CallServiceException {
		try {
			// The service's result is not read and mRet is never set. Only a RemoteException
			// reports failure, as a CallServiceException.
			MainAction.getInstance().getService()
					.updateSetting(appName, appPackage, appPath);
		} catch (RemoteException e) {
			Log.e(TAG, "installapp with remote exception", e);

			throw new CallServiceException();
		}
	}
}
