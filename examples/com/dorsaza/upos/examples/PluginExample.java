package com.dorsaza.upos.examples;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.GraphicsMode.Mode.NATIVE;

import android.app.Activity;
import android.content.Intent;

import com.dorsaza.plugin.PluginHost;
import com.dorsaza.plugin.UPosPlugin;
import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.stubs.WebViewStandIn;

import org.apache.cordova.api.CallbackContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The Cordova plugin as its host drives it: starts PluginHost, which logs in to the device-service
 * stand-in, and calls each action of UPosPlugin, printing what each callback received. Run it with
 * {@code mvn -B -q test -Dtest=PluginExample -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewStandIn.class)
@GraphicsMode(NATIVE)
public class PluginExample {

	@Test
	public void run() throws Exception {
		// The terminal's device service: the stand-in, handed to Robolectric for the SDK's bindService.
		Terminal.bind();

		// Start the host with the 8-digit id in its Intent; it logs in and logs the status.
		Intent start = new Intent(RuntimeEnvironment.getApplication(), PluginHost.class)
				.putExtra(PluginHost.EXTRA_SDK_ID, "12345678");
		// setup() takes the activity through create, start and resume, so the host's login starts
		// here.
		PluginHost host = Robolectric.buildActivity(PluginHost.class, start).setup().get();
		// The host logs the login status only once the service answers; waiting for that first
		// entry keeps the actions below from running before login.
		Terminal.waitFor(() -> !ShadowLog.getLogsForTag("PluginHost").isEmpty());
		System.out.println("PluginHost: " + ShadowLog.getLogsForTag("PluginHost").get(0).msg);

		UPosPlugin plugin = new UPosPlugin();
		// The host serves as the plugin's cordova, so actions that need an Activity, or start one,
		// go through PluginHost.
		plugin.cordova = host;

		call(plugin, "GetBaseSysInfo", new JSONObject());
		call(plugin, "CallCashBox", new JSONObject());

		// The receipt sits in the host's files directory, and CallPrint is given its full path.
		File receipt = new File(host.getFilesDir(), "receipt.html");
		Files.write(receipt.toPath(), "<html><body><h2>Receipt</h2><p>TOTAL 12.00</p></body></html>"
				.getBytes(StandardCharsets.UTF_8));
		System.out.println("wrote " + receipt.getName() + " for CallPrint");
		call(plugin, "CallPrint", new JSONObject().put("FilePath", receipt.getPath()));

		// CallTrans starts the transaction app; Robolectric plays the app and answers it.
		CallbackContext trans = call(plugin, "CallTrans", new JSONObject().put("AppName", "com.example.pay.TRANS")
				.put("BizName", "SALE").put("TransData", new JSONObject().put("amount", "12.00")));
		// CallTrans answers only when the started app returns, so the shadow hands back the
		// started Intent and a result is fed in by hand.
		Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
		System.out.println("  started " + started.getAction() + " with BizName=" + started.getStringExtra("BizName")
				+ " TransData=" + started.getStringExtra("TransData"));
		// This result goes back to the host as the app's answer would, and the host passes it on
		// to the plugin, which answers trans.
		shadowOf(host).receiveResult(started, Activity.RESULT_OK,
				new Intent().putExtra("RespCode", "00").putExtra("RefNo", "000123"));
		show(trans);

		call(plugin, "CallRefund", new JSONObject());
	}

	/** Calls an action as the page does and prints the answer once it arrives (CallTrans: once started). */
	private static CallbackContext call(UPosPlugin plugin, String action, JSONObject arg) throws Exception {
		CallbackContext cb = new CallbackContext();
		boolean handled = plugin.execute(action, new JSONArray().put(arg), cb);
		System.out.println(action + " -> execute returned " + handled);
		// CallTrans's callback finishes only once run feeds the result in, so waiting for it here
		// would never end.
		if (!"CallTrans".equals(action)) {
			Terminal.waitFor(cb::isFinished);
			show(cb);
		}
		return cb;
	}

	private static void show(CallbackContext cb) {
		System.out.println(cb.getErrorMessage() == null ? "  success: " + cb.getSuccessMessage()
				: "  error: " + cb.getErrorMessage());
	}
}
