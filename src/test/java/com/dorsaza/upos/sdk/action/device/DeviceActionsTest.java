package com.dorsaza.upos.sdk.action.device;

import static org.junit.Assert.*;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.sdk.system.BaseSystemManager;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceActionsTest {
	/** The auth data, the app setting and the clock reach and come back from the service. */
	@Test
	public void adminActionsReachService() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		AuthDeviceAction auth = new AuthDeviceAction("auth");
		auth.execute(null);
		assertEquals("granted", ((Map) auth.getRet()).get("AUTHDATA"));
		new InstallAppAction("shop", "com.example.shop", "/sdcard/shop.apk").execute(null);
		assertArrayEquals(new String[] {"com.example.shop", "/sdcard/shop.apk"}, service.settings.get("shop"));
		new SetSystemClockAction("20240229235959").execute(null);
		assertEquals("20240229235959", service.config);
	}

	/** The state is LOGINED before the login status is reported, so the caller may act on it. */
	@Test
	public void loginStatusFollowsState() throws Exception {
		Terminal.bind();
		final Object[] sn = {null};
		// readSN runs inside the login callback. If the state were not yet LOGINED, the exception
		// would be stored in sn[0] and the assert would fail.
		MainAction.init(RuntimeEnvironment.getApplication(), null, Terminal.SDK_ID, s -> {
			try {
				sn[0] = BaseSystemManager.getInstance().readSN();
			} catch (Exception e) {
				sn[0] = e;
			}
		});
		// Drives the login through MainAction directly instead of through BaseSystemManager.
		MainAction.getInstance().execute("login");
		Terminal.waitFor(() -> sn[0] != null);
		assertEquals("SN0001", sn[0]);
	}
}
