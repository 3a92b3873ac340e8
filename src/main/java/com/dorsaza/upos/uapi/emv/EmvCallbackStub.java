/*
 * Base class for EmvCallback objects served over Binder. It attaches itself under the interface
 * token and answers only the descriptor query, passing every other code to Binder's default
 * handling. asInterface gives same-process callers the object itself and wraps remote binders in
 * EmvCallbackProxy.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * EMV回调Stub类
 */
public abstract class EmvCallbackStub extends Binder implements EmvCallback {
    private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.emv.EmvCallback";

    public EmvCallbackStub() {
        // Lets queryLocalInterface in asInterface find this object for callers in the same
        // process.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * 将 IBinder 转换为 EmvCallback 接口
     */
    public static EmvCallback asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof EmvCallback) {
            return (EmvCallback) iin;
        }
        return new EmvCallbackProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
