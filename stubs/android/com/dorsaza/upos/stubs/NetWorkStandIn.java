// Stands in for the device service's network service.
package com.dorsaza.upos.stubs;

import android.os.Bundle;

import com.dorsaza.upos.uapi.ErrorCodes;
import com.dorsaza.upos.uapi.network.NetWorkHandlerStub;
import com.dorsaza.upos.uapi.network.NetWorkListener;
import com.dorsaza.upos.uapi.network.NetWorkState;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A network that connects when opened and then tells the listener of each net mode; a ping
 * reports its address and count back as an event (net mode 0), or an error before the network is
 * open. Events come from another thread.
 */
public class NetWorkStandIn extends NetWorkHandlerStub {
	public final Bundle config = new Bundle();
	/** Listeners by net mode. */
	public final Map<Integer, NetWorkListener> listeners = new ConcurrentHashMap<>();
	/** The listener given to setListener. */
	public volatile NetWorkListener listener;
	public volatile int state = NetWorkState.STATE_IDLE;

	@Override
	public int open(Bundle bundle) {
		config.putAll(bundle);
		state = NetWorkState.STATE_CONNECTED;
		for (final Map.Entry<Integer, NetWorkListener> entry : listeners.entrySet()) {
			DeviceServiceStandIn.later(() -> entry.getValue().onConnected(entry.getKey()));
		}
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public boolean addListener(int netmode, NetWorkListener listener) {
		listeners.put(netmode, listener);
		return true;
	}

	@Override
	public boolean removeListener(int netmode, NetWorkListener listener) {
		return listeners.remove(netmode, listener);
	}

	@Override
	public void ping(final String remote_ip, final int count, final NetWorkListener listener) {
		final boolean open = state == NetWorkState.STATE_CONNECTED;
		DeviceServiceStandIn.later(() -> {
			if (open) {
				Bundle result = new Bundle();
				result.putString("remote_ip", remote_ip);
				result.putInt("count", count);
				listener.onEvent(0, result);
			} else {
				listener.onError(ErrorCodes.RESULT_ERROR_10100);
			}
		});
	}

	@Override
	public void setListener(NetWorkListener listener) {
		this.listener = listener;
	}
}
