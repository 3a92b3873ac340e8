/*
 * Front end for the modem: each public method builds one modem action and executes it
 * synchronously, after checking that the shared MainAction exists and is LOGINED. initModem must
 * succeed before any other call, because it alone sets the per-instance initialized flag; nothing
 * here clears that flag, so a manager stays usable after disconnect. Each rejected precondition
 * throws SdkException, while CallServiceException from running an action propagates. connect wraps
 * the caller's listener so results arrive on the main thread.
 */
package com.dorsaza.upos.sdk.modem;

import android.os.Bundle;
import android.util.Log;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.ConnectState;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.modem.ModemClearBufferAction;
import com.dorsaza.upos.sdk.action.modem.ModemConnectAction;
import com.dorsaza.upos.sdk.action.modem.ModemDisconnectAction;
import com.dorsaza.upos.sdk.action.modem.ModemInitAction;
import com.dorsaza.upos.sdk.action.modem.ModemIsConnectedAction;
import com.dorsaza.upos.sdk.action.modem.ModemRecvAction;
import com.dorsaza.upos.sdk.action.modem.ModemSendAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

public class ModemManager implements SdkEvent{
    private static final String TAG = "ModemManager";
    /**
     * Per instance, so a second ModemManager must call initModem itself before its other methods
     * will run.
     */
    private boolean initialized = false;

    public void initModem (Bundle params) throws SdkException, CallServiceException{
        // The inner null test is only reached for a non-null instance, so this branch runs exactly
        // when MainAction exists and is LOGINED; every method here uses the same guard.
        if (MainAction.getInstance() != null && (MainAction.getInstance() == null || MainAction.getInstance().getState() == ConnectState.LOGINED)) {
            Action action = new ModemInitAction(params);
            action.execute(null);
            // Set only after execute returns normally; if the action throws, the flag keeps its
            // previous value.
            initialized = true;
            return;
        }
        // Logs the instance (its toString, or null) and, when present, its state, which separates
        // a missing MainAction from one that is not yet LOGINED.
        Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager initModem");
        if (MainAction.getInstance() != null) {
            Log.e(TAG, "main action status is "+ MainAction.getInstance().getState());
        }
        throw new SdkException();
    }

    /**
     * Needs initModem first; otherwise it throws SdkException even when MainAction is LOGINED.
     */
    public boolean isConnected() throws SdkException, CallServiceException{
        if (MainAction.getInstance() != null && (MainAction.getInstance() == null || MainAction.getInstance().getState() == ConnectState.LOGINED)) {
            // if is connected
            if(initialized) {
                Action action = new ModemIsConnectedAction();
                action.execute(null);
                // The action's result is unboxed by this cast, so it must be a Boolean.
                return (boolean)action.getRet();
            }else{
                Log.e(TAG, "Modem is not inited");
                throw new SdkException();
            }
        } else {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager isConnected");
            if (MainAction.getInstance() != null) {
                Log.e(TAG, "main action status is "+ MainAction.getInstance().getState());
            }
            throw new SdkException();
        }
    }

    public void disconnect() throws SdkException, CallServiceException{
        if (MainAction.getInstance() != null && (MainAction.getInstance() == null || MainAction.getInstance().getState() == ConnectState.LOGINED)) {
            // disconnect
            if(initialized) {
                Action action = new ModemDisconnectAction();
                // initialized stays true afterwards, so send, recv and connect remain callable
                // without another initModem.
                action.execute(null);
            }else{
                Log.e(TAG, "Modem is not inited");
                throw new SdkException();
            }
        } else {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager disconnect");
            if (MainAction.getInstance() != null) {
                Log.e(TAG, "main action status is "+ MainAction.getInstance().getState());
            }
            throw new SdkException();
        }
    }

    public void clrBuffer() throws SdkException, CallServiceException{
        if (MainAction.getInstance() != null && (MainAction.getInstance() == null || MainAction.getInstance().getState() == ConnectState.LOGINED)) {
            // clear buffer
            if(initialized) {
                Action action = new ModemClearBufferAction();
                action.execute(null);
            }else{
                Log.e(TAG, "Modem is not inited");
                throw new SdkException();
            }
        } else {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager clrBuffer");
            if (MainAction.getInstance() != null) {
                Log.e(TAG, "main action status is "+ MainAction.getInstance().getState());
            }
            throw new SdkException();
        }
    }

    public int send (byte[] data) throws SdkException, CallServiceException{
        if (MainAction.getInstance() != null && (MainAction.getInstance() == null || MainAction.getInstance().getState() == ConnectState.LOGINED)) {
            //send data
            if (initialized) {
                // A null buffer throws SdkException without logging, unlike the other rejected
                // cases.
                if (data != null) {
                    Action action = new ModemSendAction(data);
                    action.execute(null);
                    // Returns the int the send action reports; the result must be an Integer for
                    // the cast to succeed.
                    return (int)action.getRet();
                } else {
                    throw new SdkException();
                }
            }else{
                Log.e(TAG, "Modem is not inited");
                throw new SdkException();
            }
        } else {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager send");
            if (MainAction.getInstance() != null) {
                Log.e(TAG, "main action status is "+ MainAction.getInstance().getState());
            }
            throw new SdkException();
        }
    }

    public int recv (byte[] data) throws SdkException, CallServiceException{
        if (MainAction.getInstance() != null && (MainAction.getInstance() == null || MainAction.getInstance().getState() == ConnectState.LOGINED)) {
            //recv data
            if (initialized) {
                if (data != null) {
                    // The caller's array is handed by reference to the action, and the method
                    // returns the int that action reports.
                    Action action = new ModemRecvAction(data);
                    action.execute(null);
                    return (int) action.getRet();
                } else {
                    throw new SdkException();
                }
            }else{
                Log.e(TAG, "Modem is not inited");
                throw new SdkException();
            }
        } else {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager recv");
            if (MainAction.getInstance() != null) {
                Log.e(TAG, "main action status is "+ MainAction.getInstance().getState());
            }
            throw new SdkException();
        }
    }

    public void connect(DialParamEntity dialParam, final OnModemDialListener listener) throws SdkException, CallServiceException{
        if (MainAction.getInstance() != null && (MainAction.getInstance() == null || MainAction.getInstance().getState() == ConnectState.LOGINED)) {
            //connect
            if (initialized) {
                // All failed argument checks fall through to the single log-and-throw below.
                // Example: needOutLine true with a null outLineNumber fails the inner test, so
                // connect logs dialParam via its toString and throws.
                if (dialParam != null && listener != null) {
                    if (dialParam.getPhoneNumber1() != null) {
                        if (!dialParam.isNeedOutLine() || dialParam.getOutLineNumber() != null) {
                            // The relay reposts onConnectResult to the main looper, so the
                            // caller's listener runs on the main thread whichever thread the
                            // action reports from.
                            Action action = new ModemConnectAction(dialParam, new ModemListenerRelay(listener));
                            action.execute(null);
                            return;
                        }
                    }
                }
                Log.e(TAG, "dialParam is " + dialParam + ", " + "listener is " + listener);
                throw new SdkException();
            }else{
                Log.e(TAG, "Modem is not inited");
                throw new SdkException();
            }
        } else {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in ModemManager connect");
            if (MainAction.getInstance() != null) {
                Log.e(TAG, "main action status is "+ MainAction.getInstance().getState());
            }
            throw new SdkException();
        }
    }
}
