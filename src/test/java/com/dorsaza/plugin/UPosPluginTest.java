package com.dorsaza.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.GraphicsMode.Mode.NATIVE;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.sdk.action.device.ConnectState;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;
import com.dorsaza.upos.stubs.WebViewStandIn;

import org.apache.cordova.api.CallbackContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewStandIn.class)
@GraphicsMode(NATIVE)
public class UPosPluginTest {
	private DeviceServiceStandIn service;
	private PluginHost host;
	private UPosPlugin plugin;

	/** Starts PluginHost with the id in its Intent, as the app does, and builds the plugin on it. */
	@Before
	public void startHost() throws Exception {
		service = Terminal.bind();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PluginHost.class)
				.putExtra(PluginHost.EXTRA_SDK_ID, Terminal.SDK_ID);
		host = Robolectric.buildActivity(PluginHost.class, intent).setup().get();
		// Blocks, while driving the main looper, until the host's login has finished, so no test
		// races the login.
		Terminal.waitFor(() -> MainAction.getInstance().getState() == ConnectState.LOGINED);
		plugin = new UPosPlugin();
		plugin.cordova = host;
	}

	/**
	 * Runs one action with arg as the only array element, asserts that execute accepted it, and
	 * waits until the callback has finished.
	 */
	private CallbackContext call(String action, JSONObject arg) throws Exception {
		CallbackContext cb = new CallbackContext();
		assertTrue(plugin.execute(action, new JSONArray().put(arg), cb));
		Terminal.waitFor(cb::isFinished);
		return cb;
	}

	/** The device info of the service the host logged in to (with the Intent's id) as JSON. */
	@Test
	public void getBaseSysInfoAnswersTheDeviceInfo() throws Exception {
		JSONObject info = call("GetBaseSysInfo", new JSONObject()).getSuccessMessage();
		// Shows that the id the host read from its Intent is the one the service received at
		// login.
		assertEquals(Terminal.SDK_ID, service.loginCommand);
		assertEquals("SN0001", info.getString("sn"));
		assertEquals("Dorsaza", info.getString("vendor"));
		assertEquals("P10", info.getString("model"));
		assertEquals("2.0.1", info.getString("sdk_ver"));
	}

	/** The drawer opens and its status answers the call. */
	@Test
	public void callCashBoxOpensTheDrawer() throws Exception {
		CallbackContext cb = call("CallCashBox", new JSONObject());
		assertTrue(service.cashBox.open);
		assertEquals(0, cb.getSuccessMessage().getInt("Status"));
	}

	/** The HTML file is rendered to a page with ink on it, and the print result answers. */
	@Test
	public void callPrintPrintsTheHtmlFile() throws Exception {
		// The HTML is written to the host's files directory and its path is passed to the plugin
		// as FilePath.
		File file = new File(host.getFilesDir(), "receipt.html");
		Files.write(file.toPath(), "<html><body><h1>TOTAL 12.00</h1></body></html>".getBytes(StandardCharsets.UTF_8));
		CallbackContext cb = call("CallPrint", new JSONObject().put("FilePath", file.getPath()));
		assertEquals(0, cb.getSuccessMessage().getInt("Result"));
		assertEquals(1, service.printer.printed.size());
		// The first item of the first print job is the bitmap rendered from the HTML.
		Bitmap page = (Bitmap) service.printer.printed.get(0).items.get(0);
		int dark = 0;
		for (int y = 0; y < page.getHeight(); y++) {
			for (int x = 0; x < page.getWidth(); x++) {
				if (Color.luminance(page.getPixel(x, y)) < 0.5f) {
					dark++;
				}
			}
		}
		// Needs at least one pixel darker than mid-grey but fewer than half of width × height, so
		// both a blank page and a page filled with black fail.
		assertTrue("no text on the page: " + dark, dark > 0 && dark < page.getWidth() * page.getHeight() / 2);
	}

	/** The transaction app gets the three values and its result extras answer the call. */
	@Test
	public void callTransStartsTheAppAndAnswersWithItsResult() throws Exception {
		CallbackContext cb = new CallbackContext();
		JSONObject transData = new JSONObject().put("amount", "100");
		assertTrue(plugin.execute("CallTrans", new JSONArray().put(new JSONObject().put("AppName", "com.shop.TRANS")
				.put("BizName", "SALE").put("TransData", transData)), cb));
		// The plugin starts the transaction app for a result: the AppName becomes the Intent
		// action, BizName an extra, and TransData is passed on as its JSON string.
		Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
		assertEquals("com.shop.TRANS", started.getAction());
		assertEquals("SALE", started.getStringExtra("BizName"));
		assertEquals(transData.toString(), started.getStringExtra("TransData"));
		// No answer yet; the callback stays open until the started activity returns.
		assertFalse(cb.isFinished());
		// Returns RESULT_OK with a RespCode extra, as the transaction app would; the success
		// message must carry that extra as JSON.
		shadowOf(host).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("RespCode", "00"));
		assertEquals("00", cb.getSuccessMessage().getString("RespCode"));
	}

	/** A cancelled transaction answers with an error. */
	@Test
	public void cancelledTransIsAnError() throws Exception {
		CallbackContext cb = new CallbackContext();
		plugin.execute("CallTrans", new JSONArray().put(new JSONObject().put("AppName", "com.shop.TRANS")
				.put("BizName", "SALE").put("TransData", new JSONObject())), cb);
		Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
		// A cancelled result with no data Intent must finish the callback with the exact error
		// text checked below.
		shadowOf(host).receiveResult(started, Activity.RESULT_CANCELED, null);
		assertEquals("交易已取消", cb.getErrorMessage());
	}

	/** No argument, or an action the plugin lacks, is refused with an error. */
	@Test
	public void wrongCallsAreErrors() throws Exception {
		CallbackContext noArgs = new CallbackContext();
		// An empty argument array makes execute return false and report the error on the callback.
		assertFalse(plugin.execute("GetBaseSysInfo", new JSONArray(), noArgs));
		assertEquals("需要传入至少1个参数!", noArgs.getErrorMessage());
		CallbackContext unknown = new CallbackContext();
		// An action name the plugin does not handle is refused the same way, with its own message.
		assertFalse(plugin.execute("CallRefund", new JSONArray().put(new JSONObject()), unknown));
		assertEquals("不支持的调用功能", unknown.getErrorMessage());
	}
}
