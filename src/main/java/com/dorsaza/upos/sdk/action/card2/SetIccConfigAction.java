/*
 * Applies a configuration Bundle to the IC or RF reader for one slot and stores the result of the
 * reader's configure call in mRet. Slots map to readers as ICC1–ICC3 to indexes 1–3 and RF to 7.
 */
package com.dorsaza.upos.sdk.action.card2;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class SetIccConfigAction extends Action {

    /**
     * Passed to configure as is; no keys are read or checked here.
     */
    private Bundle config;
    private CardSlotTypeEnum slotType;

    private static final String tag = "SetIccConfigAction";

    public SetIccConfigAction(CardSlotTypeEnum cardType, Bundle config) {
        this.config = config;
        this.slotType = cardType;
    }

    @Override
    public void execute(String param) throws CallServiceException {
        try {
            // Starts at false, so a slot with no reader, or an unhandled slot, reports false
            // instead of throwing.
            mRet = false;
            IccCardReader reader = null;
            switch(slotType){
                case ICC1:
                    reader = MainAction.getInstance().getService().getCardReaderDevice(1);
                    if(reader != null)
                        mRet = reader.configure(this.config);
                    break;
                case ICC2:
                    reader = MainAction.getInstance().getService().getCardReaderDevice(2);
                    if(reader != null)
                        mRet = reader.configure(this.config);
                    break;
                case ICC3:
                    reader = MainAction.getInstance().getService().getCardReaderDevice(3);
                    if(reader != null)
                        mRet = reader.configure(this.config);
                    break;
                case RF:
                    reader = MainAction.getInstance().getService().getCardReaderDevice(7);
                    if(reader != null)
                        mRet = reader.configure(this.config);
                    break;
                default:
                    Log.e(tag, "error card type in set ic config : " + slotType);
                    break;
            }
        } catch (RemoteException e) {
            Log.e(tag, "ic setconfig with remote exception", e);
            // A remote failure in either the reader lookup or configure surfaces as
            // CallServiceException.
            throw new CallServiceException();
        }
    }
}
