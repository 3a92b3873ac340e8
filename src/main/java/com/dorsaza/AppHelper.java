package com.dorsaza;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dorsaza.plugin.UPosPlugin;
import com.dorsaza.upos.sdk.action.cashbox.CashBoxListener;
import com.dorsaza.upos.sdk.cashbox.CashBoxManange;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.printer.PrinterManager;
import com.dorsaza.upos.sdk.system.BaseSystemManager;
import com.dorsaza.upos.sdk.system.ModuleEnum;
import com.dorsaza.upos.sdk.utils.common.FileUtils;
import com.dorsaza.upos.sdk.utils.printer.OnPrintTemplateListener;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Does the work of UPosPlugin's actions on the SDK. Answers that come later go to the latest
 * caller through UPosPlugin.ctx; SDK failures are answered with an error.
 */
public class AppHelper {

	private static final String TAG = "AppHelper";

	/**
	 * Passed to startActivityForResult and handed back with the result, so that result can be told
	 * apart as the transaction's.
	 */
	private static final int TRANS_REQUEST_CODE = 1;

	/**
	 * Starts the transaction app, addressed by the action AppName, with the extras BizName and
	 * TransData (the JSON text); its result reaches UPosPlugin.onActivityResult through PluginHost.
	 */
	public static void callTrans(Activity activity, String appName, String bizName, JSONObject transData) {
		// The Intent is addressed by action, so appName must be an action the transaction app
		// declares, not a package name.
		Intent intent = new Intent(appName);
		intent.putExtra("BizName", bizName);
		// TransData travels as JSON text and must be parsed by the receiving app.
		intent.putExtra("TransData", transData.toString());
		activity.startActivityForResult(intent, TRANS_REQUEST_CODE);
	}

	/**
	 * Prints the HTML file at filePath as a bitmap; the print result answers the caller.
	 */
	public static void callPrint(final Activity activity, String filePath) {
		// The file is read on the calling thread, before the switch to the UI thread.
		final String html = FileUtils.readFileUtf8(filePath);
		// The page is rendered by a WebView, which must be built on the UI thread; execute runs on
		// the host's bridge thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					PrinterManager printerManager = new PrinterManager();
					int ret = printerManager.initPrinter();
					// Any nonzero init code answers with an error that carries the code, and
					// nothing is rendered.
					if (ret != 0) {
						UPosPlugin.ctx.error("打印失败:" + ret);
						return;
					}
					printerManager.setPrnTextToBitmap(activity, html, new OnPrintTemplateListener() {
						@Override
						public void onPrint(int ret) {
							// Only 0 counts as printed; any other code goes back in the error
							// text.
							if (ret == 0)
								UPosPlugin.ctx.success(new JSONObject(Collections.singletonMap("Result", ret)));
							else
								UPosPlugin.ctx.error("打印失败:" + ret);
						}
					});
				} catch (SdkException | CallServiceException e) {
					Log.e(TAG, "callPrint failed", e);
					UPosPlugin.ctx.error("打印失败");
				}
			}
		});
	}

	/**
	 * Device information keyed by the ModuleEnum texts (null where the service has no value);
	 * empty when the service gives none, never null.
	 */
	public static JSONObject getBaseSysInfo(Activity activity) {
		Map<String, Object> sysInfo = new HashMap<String, Object>();
		try {
			// A raw Map keyed by ModuleEnum values; the keys in the answer are their toString
			// texts.
			Map info = BaseSystemManager.getInstance().getDeviceInfo();
			if (info != null) {
				for (ModuleEnum module : ModuleEnum.values()) {
					sysInfo.put(module.toString(), info.get(module));
				}
			}
		} catch (SdkException | CallServiceException e) {
			Log.e(TAG, "getBaseSysInfo failed", e);
			UPosPlugin.ctx.error("获取设备信息失败");
		}
		// sysInfo stays empty both when getDeviceInfo returns null and when it throws.
		return new JSONObject(sysInfo);
	}

	/**
	 * Opens the cash drawer; the drawer status the service reports answers the caller.
	 */
	public static void callCashBox(Activity activity) {
		try {
			new CashBoxManange().openCashBox(new CashBoxListener() {
				@Override
				public void onStatusChanged(int status) {
					// The listener stays registered, so every status the service reports goes to
					// whichever caller ctx holds at that time.
					UPosPlugin.ctx.success(new JSONObject(Collections.singletonMap("Status", status)));
				}
			});
		} catch (SdkException | CallServiceException e) {
			Log.e(TAG, "callCashBox failed", e);
			UPosPlugin.ctx.error("打开钱箱失败");
		}
	}
}
