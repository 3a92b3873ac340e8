/*
 * Front end for swipe, IC and contactless card reading. readCard validates the slot and card-type
 * combination, adds the slots to activeSlots, and wraps the listener so that results arrive on the
 * main thread. It then starts a ReadCardAction and keeps it in readCardAction. setConfig uses that
 * action's state to decide whether configuration may change, and stopRead stops every slot
 * gathered in activeSlots. Every public method first requires the MainAction singleton to be
 * LOGINED, otherwise it throws SdkException.
 */
package com.dorsaza.upos.sdk.cardslot;

import android.util.Log;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.card.CheckIcCardInsertAction;
import com.dorsaza.upos.sdk.action.card.ReadCardAction;
import com.dorsaza.upos.sdk.action.card.ReadCardState;
import com.dorsaza.upos.sdk.action.card.SetConfigAction;
import com.dorsaza.upos.sdk.action.card.StopReadAction;
import com.dorsaza.upos.sdk.action.device.ConnectState;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 刷卡、插卡管理类。
 */
public class CardSlotManager implements SdkEvent {
    private static final String LOG_TAG = "CardManager";
    /**
     * Union of the slots passed to every readCard call on this instance. stopRead sends the whole
     * set.
     */
    private Set activeSlots;
    /**
     * The most recent read action. It is null until the first readCard, and while null setConfig
     * skips the state check.
     */
    private ReadCardAction readCardAction;

    public CardSlotManager() {
        this.activeSlots = new HashSet();
    }

    /**
     * 设置插卡器参数。
     * @param options see {@link com.dorsaza.upos.sdk.cardslot.SwipeSlotOptions} and {@link com.dorsaza.upos.sdk.cardslot.IcSlotOptions}
     * @return set status
     * @throws CallServiceException  if device issue
     */
    public boolean setConfig(Map options) throws SdkException, CallServiceException {
        // Login gate: throws SdkException when MainAction is missing or its state is anything
        // other than LOGINED.
        if (MainAction.getInstance() == null
                || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)) {
            Log.e(LOG_TAG, "main action is " + (MainAction.getInstance()) + " in setConfig");
            if (MainAction.getInstance() != null) {
                Log.e(LOG_TAG, "main action status is " + MainAction.getInstance().getState());
            }

            throw new SdkException();
        }

        // A null map returns true and sends nothing, so it reports success even while a read is
        // active.
        if (options == null) {
            Log.e(LOG_TAG, "options is null");
            return true;
        }

        // With no read started, configuration is sent freely. With a read in any state other than
        // LISTENED, the method returns false without sending.
        if (readCardAction != null) {
            // 只有读卡动作处于LISTENED状态时才允许修改配置
            if (readCardAction.state != ReadCardState.LISTENED) {
                Log.e(LOG_TAG, "read card status is " + readCardAction.state);
                return false;
            }
        }

        Action action = new SetConfigAction(options);
        action.execute(null);
        return (Boolean) action.getRet();
    }

    /**
     * 刷卡（插卡）。
     * @param slotSet supported card slot, see {@link CardSlotTypeEnum}
     * @param cardTypeSet supported card type, see {@link CardTypeEnum}
     * @param timeout time out to wait card
     * @param listener call back function objective
     * @param options additional options for MAG_CARD read, see {@link com.dorsaza.upos.sdk.cardslot.SwipeSlotOptions}
     * @attention <pre>Detect the card slot.
     *      slotFlags see {@link CardSlotTypeEnum}
     *      cardTypeFlags see {@link CardTypeEnum}</pre>
     * @return the set of slots that have no card reader, returned by the read card action
     */
    public Set readCard(Set slotSet, Set cardTypeSet, int timeout, OnCardInfoListener listener, Map options)
            throws SdkException, CallServiceException {
        if (MainAction.getInstance() == null
                || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)) {
            Log.e(LOG_TAG, "main action is " + (MainAction.getInstance()) + " in readCard");
            if (MainAction.getInstance() != null) {
                Log.e(LOG_TAG, "main action status is " + MainAction.getInstance().getState());
            }

            throw new SdkException();
        }

        // Validation happens before any state changes. A null listener, a null or empty slot set,
        // or a rejected slot and type combination throws without touching activeSlots or
        // readCardAction.
        if (listener == null || slotSet == null || slotSet.size() <= 0
                || supportsCardTypes(slotSet, cardTypeSet) == false)  {
            throw new SdkException();
        }

        // The slots are recorded before the action starts, so a later stopRead covers them
        // whatever this read does.
        activeSlots.addAll(slotSet);

        MainThreadCardInfoListener mainThreadListener = new MainThreadCardInfoListener(listener);
        // Each call replaces readCardAction, so setConfig checks only the most recent read.
        readCardAction = new ReadCardAction(slotSet, cardTypeSet, timeout, mainThreadListener, options);
        readCardAction.execute(null);
        // The cast assumes ReadCardAction returns a Set. Per the Javadoc, it holds the requested
        // slots that have no card reader.
        return (Set)readCardAction.getRet();
    }

    /**
     * Decides whether the requested card types can be read from the given slots. A null type set
     * is accepted only if SWIPE is present: {SWIPE, RF} is accepted and {RF} is rejected.
     * Otherwise the first non-MAG_CARD type seen decides the answer, true only if ICC1, ICC2, ICC3
     * or RF is present. For example, {CPUCARD} with {SWIPE, ICC1} is true.
     */
    private boolean supportsCardTypes(Set slots, Set types) {
        if (types == null) {
            if (!slots.contains(CardSlotTypeEnum.SWIPE)) {
                return false;
            }
            return true;
        }

        Iterator itr = types.iterator();
        while (itr.hasNext()) {
            CardTypeEnum type = (CardTypeEnum) itr.next();
            // 非磁条卡类型需要有插卡或非接卡座
            if (type != CardTypeEnum.MAG_CARD) {
                if (slots.contains(CardSlotTypeEnum.ICC1) ||
                        slots.contains(CardSlotTypeEnum.ICC2) ||
                        slots.contains(CardSlotTypeEnum.ICC3) ||
                        slots.contains(CardSlotTypeEnum.RF)) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        // Reached only when every type is MAG_CARD or the type set is empty. The slots must then
        // be exactly {SWIPE}: {MAG_CARD} with {SWIPE, ICC1} is false.
        if (slots.size() <= 1 && slots.contains(CardSlotTypeEnum.SWIPE)) {
            return true;
        }

        return false;
    }

    /**
     * 读卡停止。
     * @throws CallServiceException if device issue
     */
    public void stopRead() throws SdkException, CallServiceException {
        if (MainAction.getInstance() == null
                || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)) {
            Log.e(LOG_TAG, "main action is " + (MainAction.getInstance()) + " in stopRead");
            if (MainAction.getInstance() != null) {
                Log.e(LOG_TAG, "main action status is " + MainAction.getInstance().getState());
            }

            throw new SdkException();
        }

        // Stops every slot ever added by readCard, not only the slots of the latest read.
        new StopReadAction(this.activeSlots).execute(null);
    }

    /**
     * 检测插卡卡座是否有卡。
     * @return true if has card, otherwise false.
     * @throws CallServiceException if device issue
     */
    public boolean checkIcCardExist() throws SdkException, CallServiceException {
        if (MainAction.getInstance() == null
                || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)) {
            Log.e(LOG_TAG, "main action is " + (MainAction.getInstance()) + " in isIcCardInsert");
            if (MainAction.getInstance() != null) {
                Log.e(LOG_TAG, "main action status is " + MainAction.getInstance().getState());
            }

            throw new SdkException();
        }

        // Login-gated like the others. The result is whatever Boolean CheckIcCardInsertAction
        // returns; no slot is specified.
        Action action = new CheckIcCardInsertAction();
        action.execute(null);
        return (Boolean) action.getRet();
    }
}
