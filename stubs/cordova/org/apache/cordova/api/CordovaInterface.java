// Stand-in for the Cordova 2.x host's CordovaInterface: how a plugin reaches the host activity.
package org.apache.cordova.api;

import android.app.Activity;

public interface CordovaInterface {

	Activity getActivity();
}
