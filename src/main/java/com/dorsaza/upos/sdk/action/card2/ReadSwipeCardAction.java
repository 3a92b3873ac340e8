/*
 * Starts a magnetic-stripe swipe search on the mag reader and reports the result through
 * SwipeCardCallback. That callback uses the shared ReadCardAction state to deliver at most one
 * result. When extras are given, the search is started with rnd_Val, order_no and mkey_idx packed
 * in a Bundle; otherwise a plain search is used.
 */
package com.dorsaza.upos.sdk.action.card2;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.card.ReadCardAction;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.OnCardInfoListener;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;

import java.util.Map;

public class ReadSwipeCardAction extends Action {
    OnCardInfoListener listener;
    private int timeout;
    private Map extras;

    ReadCardAction stateHolder;

    private final String tag = "ReadSwipeCardAction";

    public ReadSwipeCardAction(int timeout, OnCardInfoListener onCardInfoListener, ReadCardAction readCardAction, Map extra) {
        this.timeout = timeout;
        this.listener = onCardInfoListener;
        this.stateHolder = readCardAction;
        this.extras = extra;
    }

    @Override
    public void execute(String param) throws CallServiceException {
        try {
            MagCardReader reader = MainAction.getInstance().getService().getMagReaderDevice();
            SwipeCardCallback listenerWrapper = new SwipeCardCallback(this);
            // Any non-empty map takes the parameter path, so it must hold mkey_idx as a decimal
            // string. A missing or non-numeric value makes Integer.parseInt throw
            // NumberFormatException, which is not caught here. Values that are not Strings fail
            // their casts.
            if(extras != null && extras.size() > 0) {
                Bundle bundle = new Bundle();
                Log.d(tag, "RANDOMVAL:" + (String) extras.get("rnd_Val"));
                bundle.putString("rnd_Val", (String) extras.get("rnd_Val"));

                Log.d(tag, "ORDERNO:" + (String) extras.get("order_no"));
                bundle.putString("order_no", (String) extras.get("order_no"));

                Log.d(tag, "MKEYIDX:" + (String) extras.get("mkey_idx") + " toint:" + Integer.parseInt((String) extras.get("mkey_idx")));
                bundle.putInt("mkey_idx", Integer.parseInt((String) extras.get("mkey_idx")));
                Log.d(tag, "mTimeout:" + timeout + " listenerWrapper：" + listenerWrapper + " bundle：" + bundle + " reader:" + reader);
                reader.searchCardWithParams(listenerWrapper, timeout, bundle); // 条件刷卡
            }else {
                reader.searchCard(listenerWrapper, timeout);
            }
            // Cleared only after the search call returns without a RemoteException. The card data
            // itself arrives later, in the callback.
            mRet = null;
        } catch (RemoteException e) {
            Log.d(tag, "search swipe card with remote exception", e);
            throw new CallServiceException();
        }
    }
}
