package com.dorsaza.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.system.BaseSystemManager;
import com.dorsaza.upos.sdk.system.OnServiceStatusListener;

import org.apache.cordova.DroidGap;

/**
 * Static slot for the plugin instance, written by the UPosPlugin constructor; null until one is
 * built.
 */
public class PluginHost extends DroidGap {
	
	public static UPosPlugin plugin = null;

	/**
	 * Intent extra holding the 8-digit decimal id the host logs in to the device service with.
	 */
	public static final String EXTRA_SDK_ID = "sdkId";

	private static final String TAG = "PluginHost";

	/**
	 * Logs in to the device service; the status arrives later on the main thread.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			BaseSystemManager.getInstance().deviceServiceLogin(getApplicationContext(), null,
					getIntent().getStringExtra(EXTRA_SDK_ID), new OnServiceStatusListener() {
						@Override
						public void onStatus(int status) {
							Log.d(TAG, "device service status:" + status);
						}
					});
		} catch (SdkException e) {
			Log.e(TAG, "device service login refused", e);
		}
	}

	/**
	 * Hands the result of an activity started by the plugin (the transaction app) to the plugin.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		plugin.onActivityResult(requestCode, resultCode, intent);
	}
    
}
