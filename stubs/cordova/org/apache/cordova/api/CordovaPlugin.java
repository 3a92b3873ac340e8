// Stand-in for the Cordova 2.x CordovaPlugin base class; the host sets cordova and calls execute and onActivityResult.
package org.apache.cordova.api;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {

	public CordovaInterface cordova;

	/**
	 * Runs an action for the page; false means the action is not handled.
	 */
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		return false;
	}

	/**
	 * Result of an activity the plugin started for a result; ignored unless a plugin overrides it.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}
}
