/*
 * Wraps a remote EmvCallback binder; the interface declares no calls, so the wrapper only returns
 * that binder and its token.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.IBinder;

/**
 * EMV回调Proxy类 (客户端)
 */
class EmvCallbackProxy implements EmvCallback {
    /** 远程对象 */
    private IBinder mRemote;

    EmvCallbackProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    public String getInterfaceDescriptor() {
        return DESCRIPTOR;
    }

    private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.emv.EmvCallback";
}
