/*
 * Exposes device-service operations through one shared instance: login, logout, reading the serial
 * number and device information, and sounding the beeper. deviceServiceLogin validates its
 * arguments, sets up MainAction with a listener wrapped to deliver status on the main thread, and
 * runs its "login" command. Each later call first checks that MainAction has an instance in state
 * ConnectState.LOGINED. If so, logout runs through MainAction and the other calls run a new
 * Action, executing it and then reading getRet. Otherwise the call logs the instance and state and
 * throws SdkException. Login must therefore have reached LOGINED before any of the other methods
 * succeed.
 */
package com.dorsaza.upos.sdk.system;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.BeepAction;
import com.dorsaza.upos.sdk.action.device.ConnectState;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.device.ReadDevInfoAction;
import com.dorsaza.upos.sdk.action.device.ReadSnAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.utils.common.StringUtils;

import java.util.Map;

public class BaseSystemManager implements SdkEvent {

    private final static String TAG = "BaseSystemManager";
    /**
     * Created on the first getInstance call and kept for the life of the class; the constructor is
     * private, so this is the only instance.
     */
    private static BaseSystemManager instance;

    private BaseSystemManager() {
    }

    /**
     * get instance
     *
     * @return BaseSystemManager
     */
    public static synchronized BaseSystemManager getInstance() {
        // The method is static and synchronized, so it holds the class lock, and two threads
        // making the first call at once cannot create two instances.
        if (BaseSystemManager.instance == null) {
            BaseSystemManager.instance = new BaseSystemManager();
        }
        return BaseSystemManager.instance;
    }

    /**
     * Connect Device Service
     *
     * @param context   context must not be null
     * @param bundle    extra login data
     * @param id        8-digit decimal id
     * @param listener  callback interface for Device Service Status, must not be null
     * @throws SdkException
     *             if an argument is invalid
     */
    public void deviceServiceLogin(Context context, Bundle bundle, String id, OnServiceStatusListener listener)
            throws SdkException {
        String sdkId = id;
        // Short-circuit order matters: length() is reached only when listener and context are
        // non-null, and id must then be non-null, exactly 8 characters long, and pass
        // StringUtils.isDecStr; "12345678" can pass, while "1234567" always throws SdkException.
        if((listener != null) && (context != null) && (sdkId.length() == 8) && StringUtils.isDecStr(sdkId)) {
            // Wrapping the listener means status callbacks raised on any thread reach the caller
            // on the main thread.
            MainAction.init(context, bundle, sdkId, new MainThreadStatusListener(listener));
            MainAction.getInstance().execute("login");
        } else {
            Log.e(BaseSystemManager.TAG, "listener & context can not be null:"
                    + listener
                    + ", "
                    + context
                    + ", "
                    + sdkId);
            throw new SdkException();
        }
    }

    /**
     * Disconnect Device Service
     * @throws SdkException if not logged in
     *
     */
    public void deviceServiceLogout() throws SdkException {
        // Passes only when MainAction has an instance whose state is LOGINED; no instance, or any
        // other state, falls to the else branch.
        if ((MainAction.getInstance() != null) &&
                ((MainAction.getInstance() == null) ||
                        (MainAction.getInstance().getState() == ConnectState.LOGINED))) {
            MainAction.getInstance().execute("logout");
        } else {
            // Logs the instance, possibly null, and its state when present, so a failed call shows
            // whether login never ran or has not reached LOGINED.
            Log.e(BaseSystemManager.TAG, "main action is " + MainAction.getInstance() + " in device logout");
            if(MainAction.getInstance() != null) {
                Log.e(BaseSystemManager.TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }
    }

    /**
     * Get SN
     *
     * @return String SN
     * @throws CallServiceException 
     */
    public String readSN() throws SdkException, CallServiceException {
        String ret = null;

        if ((MainAction.getInstance() != null) &&
                ((MainAction.getInstance() == null) ||
                        (MainAction.getInstance().getState() == ConnectState.LOGINED))) {
            Action action = new ReadSnAction();
            // A fresh ReadSnAction is made for each call; execute gets no argument, and the result
            // is fetched afterwards with getRet and cast to String.
            action.execute(null);
            ret = (String)action.getRet();
        } else {
            Log.e(BaseSystemManager.TAG, "main action is " + MainAction.getInstance() + " in readSN");
            if(MainAction.getInstance() != null) {
                Log.e(BaseSystemManager.TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }
        return ret;
    }

    /**
     * Get Device Information
     *
     * @return Map of device information
     * @throws CallServiceException 
     */
    public Map getDeviceInfo() throws SdkException, CallServiceException {
        Map ret = null;

        if ((MainAction.getInstance() != null) &&
                ((MainAction.getInstance() == null) ||
                        (MainAction.getInstance().getState() == ConnectState.LOGINED))) {
            Action action = new ReadDevInfoAction();
            action.execute(null);
            // The result is cast to a raw Map holding whatever ReadDevInfoAction stored.
            ret = (Map)action.getRet();
        } else {
            Log.e(BaseSystemManager.TAG, "main action is " + MainAction.getInstance() + " in getDeviceInfo");
            if(MainAction.getInstance() != null) {
                Log.e(BaseSystemManager.TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }
        return ret;
    }

    /**
     * Sound the beeper
     *
     * @param  mode beeper mode
     * @throws CallServiceException 
     */
    public void beep(BeeperModeEnum mode) throws SdkException, CallServiceException {
        if ((MainAction.getInstance() != null)	&&	((MainAction.getInstance() == null) ||
                (MainAction.getInstance().getState() == ConnectState.LOGINED))) {
            // The mode is handed to BeepAction as the enum value itself.
            Action action = new BeepAction(mode);
            action.execute(null);
        } else {
            Log.e(BaseSystemManager.TAG, "main action is " + MainAction.getInstance() + " in beep");
            if(MainAction.getInstance() != null) {
                Log.e(BaseSystemManager.TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }
    }
}
