/*
 * Starts an asynchronous IC or RF card search on the reader for the chosen slot and routes the
 * result through InsertCardCallback to the given listener. The constructor turns the requested
 * card types into the string array the reader expects. execute looks up the reader, starts the
 * search and returns without waiting. In the callback, the shared ReadCardAction's state decides
 * whether a found card is reported.
 */
package com.dorsaza.upos.sdk.action.card2;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.card.ReadCardAction;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.OnCardInfoListener;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

import java.util.Set;

public class ReadInsertCardAction extends Action {
    OnCardInfoListener listener;
    private int timeout;
    private CardSlotTypeEnum slotType;
    private String[] cardTypes;

    /**
     * Shared lock and read state. Callbacks from any action built with the same ReadCardAction
     * compete for the single accepted result.
     */
    ReadCardAction stateHolder;

    private final String tag = "ReadInsertCardAction";

    public ReadInsertCardAction(int timeout, OnCardInfoListener onCardInfoListener, CardSlotTypeEnum cardSlotTypeEnum, Set cardTypes, ReadCardAction readCardAction){
        this.timeout = timeout;
        this.listener = onCardInfoListener;
        this.stateHolder = readCardAction;

        this.slotType = cardSlotTypeEnum;
        // Sized from the set and filled in its iteration order. An element that is not a
        // CardTypeEnum throws ClassCastException inside the loop, and a null set throws at size().
        this.cardTypes = new String[cardTypes.size()];
        int index = 0;
        for(CardTypeEnum cardType : (Set<CardTypeEnum>)cardTypes) {
            this.cardTypes[index++] = cardType.toString();
        }
    }
    @Override
    public void execute(String param) throws CallServiceException {
        try {
            // mRet stays null when a search is started. It is set to the slot only when that slot
            // has no reader, which lets the caller tell the two cases apart.
            mRet = null;
            IccCardReader reader = null;
            switch(slotType){
                case ICC1:
                    // ICC1, ICC2 and ICC3 use reader indexes 1, 2 and 3; RF uses index 7.
                    reader = MainAction.getInstance().getService().getCardReaderDevice(1);
                    if(reader != null){
                        reader.searchCard(new InsertCardCallback(this, reader, slotType), timeout, cardTypes);
                    }else{
                        mRet = slotType;
                    }
                    break;
                case ICC2:
                    reader = MainAction.getInstance().getService().getCardReaderDevice(2);
                    if(reader != null){
                        reader.searchCard(new InsertCardCallback(this, reader, slotType), timeout, cardTypes);
                    }else{
                        mRet = slotType;
                    }
                    break;
                case ICC3:
                    reader = MainAction.getInstance().getService().getCardReaderDevice(3);
                    if(reader != null){
                        reader.searchCard(new InsertCardCallback(this, reader, slotType), timeout, cardTypes);
                    }else{
                        mRet = slotType;
                    }
                    break;
                case RF:
                    reader = MainAction.getInstance().getService().getCardReaderDevice(7);
                    if(reader != null){
                        reader.searchCard(new InsertCardCallback(this, reader, slotType), timeout, cardTypes);
                    }else{
                        mRet = slotType;
                    }
                    break;
                // Any other slot only logs an error, and mRet stays null.
                default:
                    Log.e(tag, "error ic slot type : " + slotType);
                    break;
            }
        } catch (RemoteException e) {
            Log.d(tag, "searchcard with remote exception", e);
            // A failed remote call surfaces as CallServiceException. The RemoteException itself is
            // only logged.
            throw new CallServiceException();
        }
    }
}
