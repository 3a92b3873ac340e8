// Stands in for the port the terminal's cash drawer hangs on.
package com.dorsaza.upos.stubs;

import com.dorsaza.upos.uapi.ErrorCodes;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriverStub;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxListener;

/**
 * A cash drawer that opens when a listener is set and then reports 0 (opened) to it.
 */
public class CashBoxStandIn extends CashBoxDriverStub {
	public volatile boolean open;

	@Override
	public void setListener(final CashBoxListener listener) {
		if (listener == null) {
			return;
		}
		open = true;
		DeviceServiceStandIn.later(() -> listener.onStatusChanged(ErrorCodes.RESULT_SUCCESS));
	}
}
