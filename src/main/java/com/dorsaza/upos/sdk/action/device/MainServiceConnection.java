/*
 * Bridges Android's bind callbacks to MainAction. On connect it stores the service interface and
 * starts login on a new thread. On disconnect it reports status 1 and marks the state LOGOUTED.
 */
package com.dorsaza.upos.sdk.action.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorsaza.upos.uapi.ipc.DeviceServiceStub;

class MainServiceConnection implements ServiceConnection
{
  MainAction mainAction;

  MainServiceConnection(MainAction cMainAction)
  {
    this.mainAction = cMainAction;
  }

  public void onServiceConnected(ComponentName className, IBinder service)
  {

    this.mainAction.deviceService = DeviceServiceStub.asInterface(service);

    // sendCommand runs on a new thread rather than inside this callback.
    new Thread(new LoginRunnable(this)).start();
  }

  public void onServiceDisconnected(ComponentName className)
  {
    this.mainAction.listener.onStatus(1);
    this.mainAction.state = ConnectState.LOGOUTED;
  }
}
