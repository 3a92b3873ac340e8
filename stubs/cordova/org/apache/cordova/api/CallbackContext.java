// Stand-in for the Cordova 2.x CallbackContext: keeps the answer a plugin gives so a caller can read it.
package org.apache.cordova.api;

import org.json.JSONObject;

/**
 * A call is answered once, as by the host: the first success or error is kept and later ones are
 * dropped. Answers may come from any thread.
 */
public class CallbackContext {

	private JSONObject successMessage;
	private String errorMessage;
	private boolean finished = false;

	public synchronized void success(JSONObject message) {
		if (finished)
			return;
		successMessage = message;
		finished = true;
	}

	public synchronized void error(String message) {
		if (finished)
			return;
		errorMessage = message;
		finished = true;
	}

	public synchronized boolean isFinished() {
		return finished;
	}

	public synchronized JSONObject getSuccessMessage() {
		return successMessage;
	}

	public synchronized String getErrorMessage() {
		return errorMessage;
	}
}
