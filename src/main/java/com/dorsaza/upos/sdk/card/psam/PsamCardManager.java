/*
 * Manages the lifecycle of one PSAM slot. init resets a chosen slot and records it, exchange sends
 * APDUs to that recorded slot, and quit powers it down. The state field enforces the call order:
 * init needs QUITED, while exchange and quit need INITED. Every public method first requires the
 * MainAction singleton to exist and be LOGINED. Each operation builds an Action, calls
 * execute(null) and reads the result from getRet straight afterwards.
 */
package com.dorsaza.upos.sdk.card.psam;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.ConnectState;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.psam.PsamCardInitAction;
import com.dorsaza.upos.sdk.action.psam.PsamExchangeAction;
import com.dorsaza.upos.sdk.action.psam.PsamQuitAction;
import com.dorsaza.upos.sdk.action.psam.PsamSetConfigAction;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

import java.util.Map;

/**
 * Sam卡操作管理类
 */
public class PsamCardManager implements SdkEvent {
    private static final String LOG_TAG = "PsamCardManager";
    /**
     * Starts as QUITED, so init must come first. Only a successful init moves it to INITED, and
     * only quit moves it back.
     */
    private PsamCardState state = PsamCardState.QUITED;
    /**
     * Set only when init succeeds; exchange and quit both target this slot rather than taking one
     * as a parameter.
     */
    private PsamSlotEnum slot;

    /**
     * PSAM复位。
     * @param psamSlotType Psam卡类型
     * @param options Psam卡复位可选参数
     * @return 复位成功返回true，否则返回false
     * @throws SdkException 将可能出现到的异常告知用户
     * @see PsamSlotEnum
     */
    public synchronized boolean init(PsamSlotEnum psamSlotType, byte[] options) throws SdkException, CallServiceException {
        // Login gate: throws SdkException when there is no MainAction instance or its state is
        // anything other than LOGINED. The nested log runs only when an instance exists, to report
        // its actual state.
        if (MainAction.getInstance() == null
                || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)) {
            Log.e(LOG_TAG, "main action is " + (MainAction.getInstance()) + " in PsamCardManager init");
            if (MainAction.getInstance() != null) {
                Log.e(LOG_TAG, "main action status is " + MainAction.getInstance().getState());
            }

            throw new SdkException();
        }

        try {
            // The reader lookup runs before the state check. A slot with no reader therefore
            // throws even when the manager is already INITED. A RemoteException from the service
            // is logged and rethrown as SdkException.
            if (MainAction.getInstance().getService().getCardReaderDevice(psamSlotType.getValue()) == null) {
                Log.e(LOG_TAG, "slot no " + psamSlotType + " with no card slot");
                throw new SdkException();
            }
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "", e);
            throw new SdkException();
        }


        // One slot at a time: calling init again without quit throws, even when a different slot
        // is requested.
        if (this.state != PsamCardState.QUITED) {
            Log.e(LOG_TAG, "psam slot " + this.slot + " not quited");
            throw new SdkException();
        }

        Action action = new PsamCardInitAction(psamSlotType, options);
        action.execute(null);

        // The cast assumes PsamCardInitAction yields a Boolean. On false, state stays QUITED and
        // slot keeps its old value, so init can simply be retried.
        boolean ret = (Boolean) action.getRet();

        if (ret) {
            this.state = PsamCardState.INITED;
            this.slot = psamSlotType;
        }

        return ret;
    }

    /**
     * psam卡座的配置
     * @param options {@link com.dorsaza.upos.sdk.card.psam.PsamSlotOptions}
     * @return 执行成功返回true，否则返回false；options为null时返回true
     */
    public boolean setConfig(Map options) throws SdkException, CallServiceException {
        // Same login gate as init. This method is not synchronized and does not read state, so it
        // can be called before init or between exchanges.
        if (MainAction.getInstance() == null
                || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)) {
            Log.e(LOG_TAG, "main action is " + (MainAction.getInstance()) + " in setConfig");
            if (MainAction.getInstance() != null) {
                Log.e(LOG_TAG, "main action status is " + MainAction.getInstance().getState());
            }

            throw new SdkException();
        }

        // A null map returns true without running any action, as the Javadoc promises.
        if (options == null) {
            Log.e(LOG_TAG, "options is null");
            return true;
        }

        Action action = new PsamSetConfigAction(options);
        action.execute(null);
        return (Boolean) action.getRet();
    }

    /**
     * PSAM卡交换命令
     * @param apdu APDU命令
     * @attention 交换APDU命令
     * @exception SdkException 将可能出现到的异常告知用户
     * @see Apdu
     */
    public synchronized int exchange(Apdu apdu) throws SdkException, CallServiceException {
        if (MainAction.getInstance() == null
                || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)) {
            Log.e(LOG_TAG, "main action is " + (MainAction.getInstance()) + " in PsamCardManager exchange");
            if (MainAction.getInstance() != null) {
                Log.e(LOG_TAG, "main action status is " + MainAction.getInstance().getState());
            }

            throw new SdkException();
        }

        // Exchange is allowed only after a successful init, because slot is meaningful only then.
        if (this.state != PsamCardState.INITED) {
            Log.e(LOG_TAG, "psam card is not inited");
            throw new SdkException();
        }

        Action action = new PsamExchangeAction(slot, apdu);
        action.execute(null);

        // The int comes straight from PsamExchangeAction's result; this method does not interpret
        // it.
        return (Integer) action.getRet();
    }

    /**
     * PSAM卡将电源去掉
     * @exception SdkException 将可能出现到的异常告知用户
     * @see PsamSlotEnum
     */
    public synchronized void quit() throws SdkException, CallServiceException {
        if (MainAction.getInstance() == null
                || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED)) {
            Log.e(LOG_TAG, "main action is " + (MainAction.getInstance()) + " in PsamCardManager quit");
            if (MainAction.getInstance() != null) {
                Log.e(LOG_TAG, "main action status is " + MainAction.getInstance().getState());
            }

            throw new SdkException();
        }

        // Quitting without a prior successful init throws instead of sending a power-down.
        if (this.state != PsamCardState.INITED) {
            Log.e(LOG_TAG, "psam card is not inited");
            throw new SdkException();
        }

        PsamQuitAction action = new PsamQuitAction(slot);
        action.execute(null);

        // State returns to QUITED once execute returns, without reading any result from the quit
        // action, so a following init is accepted.
        this.state = PsamCardState.QUITED;
    }
}
