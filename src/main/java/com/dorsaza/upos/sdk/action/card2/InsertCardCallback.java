/*
 * Receives an IC or RF card-search result and claims the shared read state, so that only one
 * result is reported. It then maps the reader's Bundle into a CardInfoEntity and hands it to the
 * owning action's listener. The owner's stateHolder must be in START_LISTENER when the callback
 * fires, or the result is discarded. After acceptance the reader is registered with MainAction
 * before the listener is told, so the reader that found the card is already set when onCardInfo
 * runs.
 */
package com.dorsaza.upos.sdk.action.card2;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.card.ReadCardState;
import com.dorsaza.upos.sdk.cardslot.CardInfoEntity;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.utils.common.ByteUtils;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListenerStub;

class InsertCardCallback extends OnSearchIccCardListenerStub {
    /**
     * Supplies both the stateHolder used as the lock and the listener that receives the result.
     */
    final ReadInsertCardAction owner;
    private IccCardReader reader;
    private CardSlotTypeEnum slotType;

    public InsertCardCallback(ReadInsertCardAction owner, IccCardReader reader, CardSlotTypeEnum slotType) {
        this.owner = owner;
        this.reader = reader;
        this.slotType = slotType;
    }

    @Override
    public void onCardFound(int code, Bundle data) throws RemoteException{

        Log.d("ReadInsertCardAction", "sync wait init done");
        // waits until whoever holds the state lock has finished setting up
        synchronized (owner.stateHolder){
            Log.d("ReadInsertCardAction", "sync init done");
            // Only the first callback seen in START_LISTENER is delivered; a late or repeated
            // callback, or one from another reader sharing the same stateHolder, is dropped. The
            // check and the set run under the lock, so two readers cannot both pass.
            if(owner.stateHolder.state != ReadCardState.START_LISTENER){
                Log.d("ReadInsertCardAction", "callback not inited or called");
                return;
            }else{
                owner.stateHolder.state = ReadCardState.LISTENED;
            }
        }

        // Runs before the listener is notified, so this reader is already set when onCardInfo
        // runs.
        MainAction.getInstance().setReader(reader);
        // Stays null when CardType names a value that none of the branches below match. Only a
        // missing Bundle or a missing CardType defaults to FALL_BACK.
        CardTypeEnum acturalEnterType = null;
        CardInfoEntity cardInfo = new CardInfoEntity();
        if(data != null && data.getString("CardType") != null){
            // Each enum constant's toString text is compared to CardType with exact,
            // case-sensitive equals. The first match wins.
            if(data.getString("CardType").equals(CardTypeEnum.AT24CXX.toString())){
                acturalEnterType = CardTypeEnum.AT24CXX;
            }else if(data.getString("CardType").equals(CardTypeEnum.AT88SC102.toString())){
                acturalEnterType = CardTypeEnum.AT88SC102;
            }else if(data.getString("CardType").equals(CardTypeEnum.AT88SC1604.toString())){
                acturalEnterType = CardTypeEnum.AT88SC1604;
            }else if(data.getString("CardType").equals(CardTypeEnum.AT88SC1608.toString())){
                acturalEnterType = CardTypeEnum.AT88SC1608;
            }else if(data.getString("CardType").equals(CardTypeEnum.CPUCARD.toString())){
                acturalEnterType = CardTypeEnum.CPUCARD;
            }else if(data.getString("CardType").equals(CardTypeEnum.FALL_BACK.toString())){
                acturalEnterType = CardTypeEnum.FALL_BACK;
            }else if(data.getString("CardType").equals(CardTypeEnum.FELICA.toString())){
                acturalEnterType = CardTypeEnum.FELICA;
            }else if(data.getString("CardType").equals(CardTypeEnum.M1CARD.toString())){
                acturalEnterType = CardTypeEnum.M1CARD;
            }else if(data.getString("CardType").equals(CardTypeEnum.SLE44X2.toString())){
                acturalEnterType = CardTypeEnum.SLE44X2;
            }else if(data.getString("CardType").equals(CardTypeEnum.SLE44X8.toString())){
                acturalEnterType = CardTypeEnum.SLE44X8;
            }
        }else{
            acturalEnterType = CardTypeEnum.FALL_BACK;
        }

        // The m1_sn bytes become text through ByteUtils.ascii2Str. Without them the card number is
        // left unset.
        if(data != null && data.getByteArray("m1_sn") != null){
            cardInfo.setCardNo(ByteUtils.ascii2Str(data.getByteArray("m1_sn")));
        }

        cardInfo.setActuralEnterType(acturalEnterType);
        cardInfo.setmSlotType(slotType);

        // The reader's code is passed through unchanged. A non-null cardInfo is always delivered,
        // even when the card type is null.
        owner.listener.onCardInfo(code, cardInfo);
    }
}
