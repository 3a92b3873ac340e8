/*
 * Opens the cash drawer by running a CashBoxOpenAction, but only when the shared MainAction exists
 * and reports LOGINED; each failed precondition is logged and thrown as a bare SdkException.
 */
package com.dorsaza.upos.sdk.cashbox;

import android.util.Log;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.action.cashbox.CashBoxListener;
import com.dorsaza.upos.sdk.action.cashbox.CashBoxOpenAction;
import com.dorsaza.upos.sdk.action.device.ConnectState;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

public class CashBoxManange  implements SdkEvent{
    private  static final String TAG="CashBoxManange";

    /**
     * Throws SdkException when the main action is absent or not LOGINED, or when listener is null.
     * A CallServiceException is printed and passed on to the caller.
     */
    public void openCashBox(final CashBoxListener listener) throws SdkException, CallServiceException {
        try {
            // The inner null test is only reached for a non-null instance, so this branch runs
            // exactly when MainAction exists and its state is LOGINED.
            if (MainAction.getInstance() != null && (MainAction.getInstance() == null || MainAction.getInstance().getState() == ConnectState.LOGINED)) {
                //open cashBox
                if (listener == null) {
                    Log.e(TAG, "listener is null");
                    throw new SdkException();
                } else {
                    new CashBoxOpenAction(listener).execute(null);
                }
            } else {
                Log.e(TAG, "main action is " + MainAction.getInstance() + " in CashBoxManange openCashBox");
                if (MainAction.getInstance() != null) {
                    Log.e(TAG, "main action status is "+ MainAction.getInstance().getState());
                }
                throw new SdkException();
            }
        } catch (CallServiceException cashBoxOpenExp) {
            cashBoxOpenExp.printStackTrace();
            throw cashBoxOpenExp;
        }
    }
}
