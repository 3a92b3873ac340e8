/*
 * Holds the single process-wide link to the device service, which every other action reaches
 * through getInstance. init builds a fresh instance. Calling execute with "login" binds the
 * service; MainServiceConnection then stores the service interface, and LoginRunnable sends the
 * login command and moves state from LOGINING to LOGINED or LOGOUTED. The current card reader is
 * also kept here for the IC card actions.
 */
package com.dorsaza.upos.sdk.action.device;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.system.OnServiceStatusListener;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.ipc.DeviceService;

public class MainAction extends Action
{
	private static final String TAG = "MainAction";

	private IccCardReader reader;

	private static final String SERVICE_ACTION = "com.dorsaza.upos.uservice";
	Bundle extras;
	String loginParam;
	DeviceService deviceService;
	OnServiceStatusListener listener;
	ConnectState state;
	private Context context;
	private static MainAction instance = null;

	public static MainAction getInstance()
	{
		return instance;
	}

	/**
	 * Replaces any earlier instance. getInstance returns null until init has run once.
	 */
	public static void init(Context cContext, Bundle cExtras, String cLoginParam, OnServiceStatusListener cListener)
	{
		instance = null;
		instance = new MainAction(cContext, cExtras, cLoginParam, cListener);
	}

	/**
	 * The connection object captures this instance, so its callbacks update this instance's
	 * service, state and listener.
	 */
	private ServiceConnection connection = new MainServiceConnection(this);

	private MainAction(Context cContext, Bundle cExtras, String cLoginParam, OnServiceStatusListener cListener)
	{
		this.extras = cExtras;
		this.loginParam = cLoginParam;
		this.listener = cListener;
		this.context = cContext;
	}

	public void execute(String param)
	{
		// Any other value does nothing, and a null param throws NullPointerException.
		if (param.equals("login"))
		{
			login();
		}
		else if (param.equals("logout"))
		{
			logout();
		}
	}

	private boolean bound = false;

	private void login()
	{
		state = ConnectState.LOGINING;
		Intent intent = new Intent(SERVICE_ACTION);
        intent.putExtra("device", 1);
		intent.setPackage("com.dorsaza.upos.uapi");
		// BIND_AUTO_CREATE is passed to bindService; on failure the listener gets status 1, the
		// same code LoginRunnable treats as a failed login.
		bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		if (!bound)
		{
			state = ConnectState.LOGOUTED;
			listener.onStatus(1);
		}
	}

	/**
	 * Calls connectService on the bound service, sets LOGOUTED, and unbinds only if login had
	 * bound. A RemoteException is logged and leaves state at LOGOUTING.
	 */
	private void logout()
	{
		state = ConnectState.LOGOUTING;
		try
		{
			deviceService.connectService();
			state = ConnectState.LOGOUTED;

			if (bound)
			{
				context.unbindService(connection);
				this.bound = false;
				connection = null;
			}
		}
		catch (RemoteException e)
		{
			Log.e(TAG, "logout with remote exception", e);
		}
	}

	public DeviceService getService()
	{
		return this.deviceService;
	}

	public ConnectState getState()
	{
		return this.state;
	}

	public void setReader(IccCardReader reader)
	{
		this.reader = reader;
	}

	public IccCardReader getReader()
	{
		return this.reader;
	}
}
