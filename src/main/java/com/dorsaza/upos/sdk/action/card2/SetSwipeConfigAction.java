/*
 * Looks up the mag reader and applies the lrc_check option from a config Bundle to it. No other
 * key is read, and mRet is not written.
 */
package com.dorsaza.upos.sdk.action.card2;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;

public class SetSwipeConfigAction extends Action {

    private Bundle config;

    private static final String tag = "SetSwipeConfigAction";

    public SetSwipeConfigAction(Bundle config) {
        this.config = config;
    }

    @Override
    public void execute(String param) throws CallServiceException {
        MagCardReader reader = null;
        try {
            // The lookup runs before the config is read, so a lookup failure is raised even when
            // lrc_check is absent.
            reader = MainAction.getInstance().getService().getMagReaderDevice();
        } catch (RemoteException e) {
            Log.e(tag, "getmagcardread with remote exception", e);
            throw new CallServiceException();
        }

        // A missing key leaves the reader unchanged. A non-Boolean value throws
        // ClassCastException, and a null config throws NullPointerException.
        Boolean lrcCheck = (Boolean) this.config.get("lrc_check");
        if (lrcCheck != null) {
            try {
                // lrc_check turns only the reader's LRC check on or off.
                reader.setIsCheckLrc(lrcCheck.booleanValue());
            } catch (RemoteException e) {
                Log.e(tag, "setischecklrc with remote exception", e);
                throw new CallServiceException();
            }
        }
    }
}
