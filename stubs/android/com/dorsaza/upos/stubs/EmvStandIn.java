// Stands in for the device service's EMV kernel.
package com.dorsaza.upos.stubs;

import android.os.Bundle;

import com.dorsaza.upos.uapi.ErrorCodes;
import com.dorsaza.upos.uapi.emv.EmvAidPara;
import com.dorsaza.upos.uapi.emv.EmvCallback;
import com.dorsaza.upos.uapi.emv.EmvCapk;
import com.dorsaza.upos.uapi.emv.EmvServiceStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An EMV kernel that keeps the parameters, lists, callbacks and events it is given and answers
 * from them. processData hands back the data it got; verifyData passes data equal to its
 * signature. Settings go into {@link #config}.
 */
public class EmvStandIn extends EmvServiceStub {
	public final Bundle config = new Bundle();
	public final List<EmvAidPara> aids = new CopyOnWriteArrayList<>();
	public final List<EmvCapk> capks = new CopyOnWriteArrayList<>();
	public final Map<Integer, EmvCallback> callbacks = new ConcurrentHashMap<>();
	/** Events in the order notified: the type, then the data. */
	public final List<Object> events = new CopyOnWriteArrayList<>();
	/** The context and callback of the last startProcess. */
	public volatile Bundle context;
	public volatile EmvCallback processCallback;
	/** What getStatus answers. */
	public volatile int status;

	@Override
	public int startProcess(Bundle context, EmvCallback callback) {
		this.context = context;
		processCallback = callback;
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public int setConfig(Bundle config) {
		this.config.putAll(config);
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public int loadAidList(List aidList) {
		aids.clear();
		aids.addAll(aidList);
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public int loadCapkList(List capkList) {
		capks.clear();
		capks.addAll(capkList);
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public List getAidList() {
		return new ArrayList<>(aids);
	}

	@Override
	public List getCapkList() {
		return new ArrayList<>(capks);
	}

	@Override
	public byte[] processData(byte[] inData, int inLen) {
		return Arrays.copyOf(inData, inLen);
	}

	@Override
	public int verifyData(byte[] signData, byte[] data) {
		return Arrays.equals(signData, data) ? ErrorCodes.RESULT_SUCCESS : ErrorCodes.RESULT_ERROR_8010;
	}

	@Override
	public int registerCallback(int type, EmvCallback callback) {
		callbacks.put(type, callback);
		return ErrorCodes.RESULT_SUCCESS;
	}

	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public int unregisterCallback(EmvCallback callback, int type) {
		return callbacks.remove(type, callback) ? ErrorCodes.RESULT_SUCCESS : ErrorCodes.RESULT_ERROR_1;
	}

	@Override
	public void setTimeout(int timeout) {
		config.putInt("timeout", timeout);
	}

	@Override
	public void setDebugMode(boolean debug) {
		config.putBoolean("debug", debug);
	}

	@Override
	public void setForceOnline(boolean force) {
		config.putBoolean("force_online", force);
	}

	@Override
	public void notifyEvent(int type, Bundle data) {
		events.add(type);
		events.add(data);
	}

	@Override
	public void addAid(EmvAidPara aidPara) {
		aids.add(aidPara);
	}

	@Override
	public void addCapk(EmvCapk capk) {
		capks.add(capk);
	}

	@Override
	public void setLanguage(String language) {
		config.putString("language", language);
	}
}
