package com.dorsaza.upos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import com.dorsaza.upos.sdk.system.BaseSystemManager;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * Test helper: binds the device-service stand-in for the SDK's bindService and logs in through
 * BaseSystemManager, as a caller does.
 */
public final class Terminal {
	public static final String SDK_ID = "12345678";

	private Terminal() {
	}

	/** A stand-in service with a serial number and vendor, bound for the SDK's next login. */
	public static DeviceServiceStandIn bind() {
		Bundle info = new Bundle();
		info.putString("sn", "SN0001");
		info.putString("vendor", "Dorsaza");
		info.putString("model", "P10");
		Bundle auth = new Bundle();
		auth.putString("AUTHDATA", "granted");
		DeviceServiceStandIn service = new DeviceServiceStandIn(info, Collections.singletonMap("auth", auth));
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName("com.dorsaza.upos.uapi", "com.dorsaza.upos.uapi.DeviceService"), service);
		return service;
	}

	/** Binds a stand-in and logs in; returns once the login status has arrived. */
	public static DeviceServiceStandIn login() throws Exception {
		DeviceServiceStandIn service = bind();
		// -1 means no status has arrived yet. A service status of -1 would therefore look like a
		// timeout.
		final int[] status = {-1};
		BaseSystemManager.getInstance().deviceServiceLogin(RuntimeEnvironment.getApplication(), null, SDK_ID,
				s -> status[0] = s);
		waitFor(() -> status[0] != -1);
		return service;
	}

	/** Runs the main looper and waits (callbacks come from service threads) up to 20 s until cond holds. */
	public static void waitFor(BooleanSupplier cond) throws InterruptedException {
		// The 20 s deadline, in nanoseconds.
		long deadline = System.nanoTime() + 20_000_000_000L;
		while (!cond.getAsBoolean() && System.nanoTime() < deadline) {
			// Advancing the main looper 10 ms runs posted and delayed callbacks. The sleep lets
			// the service threads make progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(5);
		}
		// One last idle runs anything posted just as cond became true, before the assert.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", cond.getAsBoolean());
	}
}
