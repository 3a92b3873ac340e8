package com.dorsaza.upos.sdk.action.cashbox;

import com.dorsaza.upos.sdk.SdkCallback;

/**
 * Callback for CashBoxManange.openCashBox; the service reports the drawer status through it.
 */
public interface CashBoxListener extends SdkCallback {
	/**
	 * @param status drawer status reported by the service
	 */
	void onStatusChanged(int status);
}
