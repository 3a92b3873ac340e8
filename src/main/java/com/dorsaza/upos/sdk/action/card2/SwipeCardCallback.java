/*
 * Receives a swipe result and claims the shared read state, so that only the first result is
 * reported. It then converts the result into a CardInfoEntity of type MAG_CARD for the owning
 * action's listener. Track data and the per-track LRC results are copied only when code is 0;
 * otherwise the listener gets just the type and the code.
 */
package com.dorsaza.upos.sdk.action.card2;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.card.ReadCardState;
import com.dorsaza.upos.sdk.cardslot.CardInfoEntity;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.LrcEnum;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardInfoEntity;
import com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListenerStub;

class SwipeCardCallback extends OnSearchMagCardListenerStub {
    /**
     * Source of both the shared state lock and the listener.
     */
    final ReadSwipeCardAction owner;

    SwipeCardCallback(ReadSwipeCardAction readSwipeCardAction) {
        owner = readSwipeCardAction;
    }

    @Override
    public void onCardFound(int code, MagCardInfoEntity magCardInfoEntity) throws RemoteException{
        Log.d("ReadSwipeCardAction", "sync wait init done");
        // waits until whoever holds the state lock has finished setting up
        synchronized (owner.stateHolder){
            Log.d("ReadSwipeCardAction", "sync init done");
            Log.d("ReadSwipeCardAction", "status is " + owner.stateHolder.state);
            // Callbacks that arrive outside START_LISTENER are dropped, so the listener hears only
            // the first accepted result; the check and the set run under the lock.
            if(owner.stateHolder.state != ReadCardState.START_LISTENER){
                Log.d("ReadSwipeCardAction", "callback not inited or called");
                return;
            }else{
                owner.stateHolder.state = ReadCardState.LISTENED;
            }
        }

        // The type is set before the code check, so even a failed swipe is reported as MAG_CARD.
        CardInfoEntity cardInfoEntity = new CardInfoEntity();
        cardInfoEntity.setActuralEnterType(CardTypeEnum.MAG_CARD);
        if (code == 0) {
            cardInfoEntity.setTk1(magCardInfoEntity.getTk1());
            cardInfoEntity.setTk1ValidResult(toLrcEnum(magCardInfoEntity.getTk1ValidResult()));
            cardInfoEntity.setTk2(magCardInfoEntity.getTk2());
            cardInfoEntity.setTk2ValidResult(toLrcEnum(magCardInfoEntity.getTk2ValidResult()));
            cardInfoEntity.setTk3(magCardInfoEntity.getTk3());
            cardInfoEntity.setTk3ValidResult(toLrcEnum(magCardInfoEntity.getTk3ValidResult()));
        }

        owner.listener.onCardInfo(code, cardInfoEntity);
    }

    /**
     * Maps a per-track check code: 0 to PASS, 1 to NOT_PASS, 2 to NOT_VERIFY. Any other value
     * yields null; for example, 3 leaves that track's valid result null.
     */
    private LrcEnum toLrcEnum(int code) {
        LrcEnum lrcEnum = null;
        switch (code) {
            case 0:
                lrcEnum = LrcEnum.PASS;
                break;
            case 1:
                lrcEnum = LrcEnum.NOT_PASS;
                break;
            case 2:
                lrcEnum = LrcEnum.NOT_VERIFY;
                break;
            default:
                break;
        }
        return lrcEnum;
    }
}
