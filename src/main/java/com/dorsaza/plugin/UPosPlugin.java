/*
 * Routes Cordova calls from the web layer to AppHelper device functions, chosen by action name and
 * fed from a JSON object in the first argument. The constructor stores the instance in
 * PluginHost.plugin so the host activity can pass activity results back, and each execute call
 * saves its callback in the shared static ctx, which onActivityResult later answers.
 */
package com.dorsaza.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dorsaza.AppHelper;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UPosPlugin extends CordovaPlugin{

	public static CallbackContext ctx = null;

	private static final String TAG = "UPosPlugin";
	
	public UPosPlugin() {
		PluginHost.plugin = this;
	}
	
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		// Every call overwrites ctx, even a rejected one, so a later result always answers the
		// most recent caller.
		ctx = callbackContext;
		if(args.length() < 1){
			callbackContext.error("需要传入至少1个参数!");
			return false;
		}
		// If the first argument is not a JSON object, a JSONException is thrown out of execute.
		JSONObject jsonObj = args.getJSONObject(0);
		Log.d(TAG, "执行调用方法:" + action + " 输入参数:" + jsonObj.toString());
		
		if("CallTrans".equals(action)){
			String appName = jsonObj.getString("AppName");
			String bizName = jsonObj.getString("BizName");
			JSONObject transData = jsonObj.getJSONObject("TransData");
			// This branch sends no reply itself; the caller's answer comes from onActivityResult.
			AppHelper.callTrans(this.cordova.getActivity(), appName, bizName, transData);
			return true;
		}else if("CallPrint".equals(action)){
			String filePath = jsonObj.getString("FilePath");
			AppHelper.callPrint(this.cordova.getActivity(), filePath);
			return true;
		}else if("GetBaseSysInfo".equals(action)){
			JSONObject baseSysInfo = AppHelper.getBaseSysInfo(this.cordova.getActivity());
			callbackContext.success(baseSysInfo);
			return true;
		}else if("CallCashBox".equals(action)){
			AppHelper.callCashBox(this.cordova.getActivity());
			return true;
		}else{
			callbackContext.error("不支持的调用功能");
			return false;
		}
	}

	/**
	 * Answers the latest caller with the transaction app's result extras as JSON, or with an error
	 * when the app was cancelled.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if(resultCode == Activity.RESULT_CANCELED){
			ctx.error("交易已取消");
			return;
		}
		Map<String, Object> result = new HashMap<String, Object>();
		// A null intent or missing extras still succeeds, with an empty JSON object.
		Bundle extras = intent == null ? null : intent.getExtras();
		if(extras != null){
			for(String key : extras.keySet()){
				result.put(key, extras.get(key));
			}
		}
		ctx.success(new JSONObject(result));
	}

}
