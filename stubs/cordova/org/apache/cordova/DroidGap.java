// Stand-in for the Cordova 2.x host activity (DroidGap): an Activity that is its own CordovaInterface.
package org.apache.cordova;

import android.app.Activity;

import org.apache.cordova.api.CordovaInterface;

public class DroidGap extends Activity implements CordovaInterface {

	@Override
	public Activity getActivity() {
		return this;
	}
}
