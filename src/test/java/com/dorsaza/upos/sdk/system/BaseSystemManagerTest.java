/*
 * Checks the BaseSystemManager singleton's login and logout, the device identity, the beeper, and
 * the login gate shared with the other managers. Terminal.bind leaves the login to the test, while
 * Terminal.login hands back a service already logged in. Because the singleton and MainAction
 * state carry across calls, each test starts from its own bind or login.
 */
package com.dorsaza.upos.sdk.system;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.sdk.action.device.ConnectState;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cashbox.CashBoxManange;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.modem.ModemManager;
import com.dorsaza.upos.sdk.serialport.SerialPortEnum;
import com.dorsaza.upos.sdk.serialport.SerialPortManager;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaseSystemManagerTest {
	private final BaseSystemManager sys = BaseSystemManager.getInstance();
	private final Application app = RuntimeEnvironment.getApplication();

	/** The status reaches the listener on the main thread, logged in; logout unbinds. */
	@Test
	public void logsInAndOut() throws Exception {
		DeviceServiceStandIn service = Terminal.bind();
		// Slot 0 holds the status, slot 1 whether the callback ran on the main thread, and slot 2
		// the readSN result or its exception.
		final Object[] got = new Object[3];
		sys.deviceServiceLogin(app, null, "87654321", s -> {
			got[1] = Looper.myLooper() == Looper.getMainLooper();
			try {
				// Calling readSN inside the callback shows that the login is already complete when
				// the status is delivered.
				got[2] = sys.readSN();
			} catch (Exception e) {
				got[2] = e;
			}
			// This slot is set last because the wait polls only it; the other two slots are
			// already filled once it turns non-null.
			got[0] = s;
		});
		Terminal.waitFor(() -> got[0] != null);
		assertEquals(0, got[0]);
		assertEquals(true, got[1]);
		assertEquals("SN0001", got[2]);
		assertEquals("87654321", service.loginCommand);
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

		sys.deviceServiceLogout();
		assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
		// After logout, a login with a seven-character id is refused by throwing.
		assertThrows(SdkException.class, () -> sys.deviceServiceLogin(app, null, "8765432", s -> { }));
	}

	/** Serial number and device information come from the service's Bundle. */
	@Test
	public void readsDeviceIdentity() throws Exception {
		Terminal.login();
		assertEquals("SN0001", sys.readSN());
		Map info = sys.getDeviceInfo();
		assertEquals("Dorsaza", info.get(ModuleEnum.VENDOR));
		assertEquals("P10", info.get(ModuleEnum.MODEL));
		assertEquals("SN0001", info.get(ModuleEnum.SN));
	}

	/** The beeper gets the mode's code. */
	@Test
	public void beepSendsModeCode() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		sys.beep(BeeperModeEnum.INTERVAL);
		sys.beep(BeeperModeEnum.FAIL);
		// INTERVAL reaches the beeper as 3 and FAIL as 2, in call order.
		assertEquals(Arrays.asList(3, 2), service.beeper.modes);
	}

	/** Gate shared by the managers: nothing reaches the service while the login is pending. */
	@Test
	public void refusesCallsBeforeLogin() throws Exception {
		Terminal.bind();
		// The login is left pending, as the state check below shows.
		sys.deviceServiceLogin(app, null, Terminal.SDK_ID, s -> { });
		assertEquals(ConnectState.LOGINING, MainAction.getInstance().getState());
		for (ThrowingRunnable call : new ThrowingRunnable[] {sys::readSN, sys::getDeviceInfo,
				() -> sys.beep(BeeperModeEnum.NORMAL), () -> new CashBoxManange().openCashBox(s -> { }),
				() -> new ModemManager().initModem(null), () -> new SerialPortManager().init(SerialPortEnum.COM1),
				sys::deviceServiceLogout}) {
			// Every call, logout included, throws while the state is LOGINING.
			assertThrows(SdkException.class, call);
		}
	}
}
