/*
 * Client side of the EMV service over Binder. Every method obtains a request parcel and a reply
 * parcel, writes the interface token and then its arguments, and transacts synchronously with the
 * matching EmvServiceStub code. It rethrows any exception the service recorded and reads a result
 * where the method returns one. Both parcels are recycled in finally, even when the call throws.
 * Optional Bundles and parcelables travel behind a 1 or 0 presence flag, callbacks as binders,
 * lists as typed lists rebuilt by the element type's CREATOR, and booleans as ints. The class
 * keeps no state besides the remote binder.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * EMV服务Proxy类 (客户端)
 *
 * Writes each call in the order EmvServiceStub reads it and reads the reply in the order it writes.
 */
class EmvServiceProxy implements EmvService {
    /** 远程对象 */
    private IBinder mRemote;

    /**
     * Must equal EmvServiceStub's token, which is not the class name.
     */
    private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.emv.EmvHandler";

    /**
     * The binder is kept as given; every call transacts on it, and asBinder returns it so the
     * proxy itself can be passed over Binder.
     */
    EmvServiceProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    public String getInterfaceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public int startProcess(android.os.Bundle context, EmvCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // With a Bundle, the request holds 1 and then the Bundle's own parcel form; without
            // one it holds only 0, so the stub must read the flag before unpacking.
            if ((context != null)) {
                _data.writeInt(1);
                context.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // The callback crosses as its binder so the service can call back into this process; a
            // null callback is sent as a null binder.
            _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
            // Flag 0 blocks until the service has written its reply.
            mRemote.transact(EmvServiceStub.TRANSACTION_startProcess, _data, _reply, 0);
            // Runs before the result is read, because an exception header sits ahead of the result
            // in the reply.
            _reply.readException();
            _result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public int setConfig(android.os.Bundle config) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // setConfig carries only the flag-and-Bundle pair, the same layout startProcess uses
            // for its context.
            if ((config != null)) {
                _data.writeInt(1);
                config.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            mRemote.transact(EmvServiceStub.TRANSACTION_setConfig, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public int loadAidList(List aidList) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // The stub reads the list back with EmvAidPara.CREATOR.
            _data.writeTypedList(aidList);
            mRemote.transact(EmvServiceStub.TRANSACTION_loadAidList, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public int loadCapkList(List capkList) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // writeTypedList writes the element count and then each element through its
            // writeToParcel; a null list goes as a count of -1.
            _data.writeTypedList(capkList);
            mRemote.transact(EmvServiceStub.TRANSACTION_loadCapkList, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public List getAidList() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        List _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(EmvServiceStub.TRANSACTION_getAidList, _data, _reply, 0);
            _reply.readException();
            // Rebuilds each element with EmvAidPara.CREATOR; a count of -1 from the service yields
            // null, not an empty list, so callers must check for null.
            _result = _reply.createTypedArrayList(EmvAidPara.CREATOR);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public List getCapkList() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        List _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(EmvServiceStub.TRANSACTION_getCapkList, _data, _reply, 0);
            _reply.readException();
            // Same as getAidList but with EmvCapk.CREATOR, so the service must have written
            // EmvCapk elements.
            _result = _reply.createTypedArrayList(EmvCapk.CREATOR);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public byte[] processData(byte[] inData, int inLen) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        byte[] _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // writeByteArray sends the array's length and bytes, or -1 for null; inLen travels
            // separately, so a 10-byte array with inLen 4 sends both 10 and 4.
            _data.writeByteArray(inData);
            _data.writeInt(inLen);
            mRemote.transact(EmvServiceStub.TRANSACTION_processData, _data, _reply, 0);
            _reply.readException();
            // Null when the service wrote a null array.
            _result = _reply.createByteArray();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public int verifyData(byte[] signData, byte[] data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // Two arrays in a row: the receiving side must read signData first, since nothing else
            // marks which is which.
            _data.writeByteArray(signData);
            _data.writeByteArray(data);
            mRemote.transact(EmvServiceStub.TRANSACTION_verifyData, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public int registerCallback(int type, EmvCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // Type goes before the callback here, the reverse of unregisterCallback.
            _data.writeInt(type);
            _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
            mRemote.transact(EmvServiceStub.TRANSACTION_registerCallback, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public int getStatus() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(EmvServiceStub.TRANSACTION_getStatus, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public int unregisterCallback(EmvCallback callback, int type) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // Callback first, then type, as the stub reads them.
            _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
            _data.writeInt(type);
            mRemote.transact(EmvServiceStub.TRANSACTION_unregisterCallback, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public void setTimeout(int timeout) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // The timeout is sent as a plain int, with no range check on this side.
            _data.writeInt(timeout);
            mRemote.transact(EmvServiceStub.TRANSACTION_setTimeout, _data, _reply, 0);
            // Even without a result the reply is read, so the call waits for the service and a
            // remote exception still reaches the caller.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void setDebugMode(boolean debug) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // Booleans are sent as int 1 or 0.
            _data.writeInt(((debug) ? (1) : (0)));
            mRemote.transact(EmvServiceStub.TRANSACTION_setDebugMode, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void setForceOnline(boolean force) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // Same 1 or 0 encoding as setDebugMode.
            _data.writeInt(((force) ? (1) : (0)));
            mRemote.transact(EmvServiceStub.TRANSACTION_setForceOnline, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void notifyEvent(int type, android.os.Bundle data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeInt(type);
            // The event type precedes the optional Bundle and its presence flag.
            if ((data != null)) {
                _data.writeInt(1);
                data.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            mRemote.transact(EmvServiceStub.TRANSACTION_notifyEvent, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void addAid(EmvAidPara aidPara) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            if ((aidPara != null)) {
                _data.writeInt(1);
                // The object writes its own fields, so the EmvAidPara.CREATOR that reads it back
                // must use the same field order.
                aidPara.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            mRemote.transact(EmvServiceStub.TRANSACTION_addAid, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void addCapk(EmvCapk capk) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            if ((capk != null)) {
                _data.writeInt(1);
                // Same flag-then-object layout as addAid, so EmvCapk's reader must match the field
                // order its writeToParcel uses.
                capk.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            mRemote.transact(EmvServiceStub.TRANSACTION_addCapk, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void setLanguage(String language) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // A null language is carried as a null string rather than rejected here.
            _data.writeString(language);
            mRemote.transact(EmvServiceStub.TRANSACTION_setLanguage, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
