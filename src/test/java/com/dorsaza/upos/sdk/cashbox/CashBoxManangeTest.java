package com.dorsaza.upos.sdk.cashbox;

import static org.junit.Assert.*;

import com.dorsaza.upos.Terminal;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.stubs.DeviceServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashBoxManangeTest {
	/** The drawer opens and its status reaches the listener; a null listener is refused. */
	@Test
	public void opensDrawer() throws Exception {
		DeviceServiceStandIn service = Terminal.login();
		CashBoxManange box = new CashBoxManange();
		assertThrows(SdkException.class, () -> box.openCashBox(null));
		assertFalse(service.cashBox.open);
		// -1 marks the status as not yet reported, since it arrives asynchronously.
		final int[] status = {-1};
		box.openCashBox(s -> status[0] = s);
		Terminal.waitFor(() -> status[0] != -1);
		assertEquals(0, status[0]);
		assertTrue(service.cashBox.open);
	}
}
