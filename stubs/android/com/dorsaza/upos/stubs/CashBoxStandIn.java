// Stands in for the port the terminal's cash drawer hangs on.
package com.dorsaza.upos.stubs;

import com.dorsaza.upos.uapi.ErrorCodes;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriverStub;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxListener;

/**
 * A cash drawer that, when a listener is set, opens if its status is 0 and reports that status.
 */
public class CashBoxStandIn extends CashBoxDriverStub {
	public volatile boolean open;
	/** What the drawer reports: 0 opens it; any other value (e.g. a jammed drawer) leaves it shut. */
	public volatile int status = ErrorCodes.RESULT_SUCCESS;

	@Override
	public void setListener(final CashBoxListener listener) {
		if (listener == null) {
			return;
		}
		final int reported = status;
		open = reported == ErrorCodes.RESULT_SUCCESS;
		DeviceServiceStandIn.later(() -> listener.onStatusChanged(reported));
	}
}
