/*
 * Server side of the EMV binder interface: a concrete subclass implements the EmvService methods,
 * and onTransact turns each incoming Parcel into one call on them. Each handler checks the
 * interface token, reads arguments in the order the client wrote them, calls the method, then
 * writes the exception header and any result. asInterface is the client entry point. The
 * transaction codes and argument order form the contract with the proxy, so changing either on one
 * side alone breaks calls.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * EMV服务Stub类 (服务端)
 */
public abstract class EmvServiceStub extends Binder implements EmvService {
    /**
     * Interface token: checked by enforceInterface in every handler and used as the key for the
     * local-interface lookup, so both sides must use this exact string.
     */
    private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.emv.EmvHandler";

    /**
     * 方法索引常量
     */
    static final int TRANSACTION_startProcess = (IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Codes run consecutively from FIRST_CALL_TRANSACTION in interface order; setLanguage, for
     * example, is FIRST_CALL_TRANSACTION + 17. Inserting or reordering one renumbers every code
     * after it, and the client's codes must change with them.
     */
    static final int TRANSACTION_setConfig = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_loadAidList = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_loadCapkList = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getAidList = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getCapkList = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_processData = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_verifyData = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getStatus = (IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_setTimeout = (IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_setDebugMode = (IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_setForceOnline = (IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_notifyEvent = (IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_addAid = (IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_addCapk = (IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_setLanguage = (IBinder.FIRST_CALL_TRANSACTION + 17);

    /**
     * Registering this object under DESCRIPTOR makes queryLocalInterface return it, which lets
     * asInterface skip the proxy for callers in the same process.
     */
    public EmvServiceStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * 将 IBinder 转换为 EmvService 接口
     */
    public static EmvService asInterface(IBinder obj) {
        // A null binder gives a null service instead of a proxy.
        if ((obj == null)) {
            return null;
        }
        // Same-process callers get the implementation itself and call it directly; the instanceof
        // check rejects a local interface of another type registered under this token.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof EmvService) {
            return (EmvService) iin;
        }
        // Otherwise the binder is wrapped in EmvServiceProxy.
        return new EmvServiceProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            // Answers the framework's descriptor query with the token, without reading arguments.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_startProcess: {
                // Throws if the client's token differs from DESCRIPTOR, so a misrouted parcel
                // fails before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                android.os.Bundle _arg0;
                // A leading int marks whether a Bundle follows; 0 means the client passed null.
                if (data.readInt() != 0) {
                    _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                com.dorsaza.upos.uapi.emv.EmvCallback _arg1;
                // The callback arrives as a binder reference rather than as data, and is wrapped
                // back into an EmvCallback.
                _arg1 = EmvCallbackStub.asInterface(data.readStrongBinder());
                int _result = this.startProcess(_arg0, _arg1);
                // writeNoException runs only after the method returns, so the reply starts with a
                // status header that the client reads before the int result.
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_setConfig: {
                data.enforceInterface(DESCRIPTOR);
                android.os.Bundle _arg0;
                if (data.readInt() != 0) {
                    _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                int _result = this.setConfig(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_loadAidList: {
                data.enforceInterface(DESCRIPTOR);
                java.util.List _arg0;
                // Reads a count followed by that many records, each rebuilt by EmvAidParaCreator.
                // A null list sent by the client arrives as null.
                _arg0 = data.createTypedArrayList(EmvAidPara.CREATOR);
                int _result = this.loadAidList(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_loadCapkList: {
                data.enforceInterface(DESCRIPTOR);
                java.util.List _arg0;
                _arg0 = data.createTypedArrayList(EmvCapk.CREATOR);
                int _result = this.loadCapkList(_arg0);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_getAidList: {
                data.enforceInterface(DESCRIPTOR);
                java.util.List _arg0;
                _arg0 = this.getAidList();
                reply.writeNoException();
                // writeTypedList writes the count, or -1 for a null list, and then each element
                // through its own writeToParcel.
                reply.writeTypedList(_arg0);
                return true;
            }
            case TRANSACTION_getCapkList: {
                data.enforceInterface(DESCRIPTOR);
                java.util.List _arg0;
                _arg0 = this.getCapkList();
                reply.writeNoException();
                reply.writeTypedList(_arg0);
                return true;
            }
            case TRANSACTION_processData: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0;
                // createByteArray allocates at the length the client wrote, or returns null. inLen
                // is read separately and is not checked against that length here.
                _arg0 = data.createByteArray();
                int _arg1;
                _arg1 = data.readInt();
                byte[] _result = this.processData(_arg0, _arg1);
                reply.writeNoException();
                reply.writeByteArray(_result);
                return true;
            }
            case TRANSACTION_verifyData: {
                data.enforceInterface(DESCRIPTOR);
                byte[] _arg0;
                // The signature bytes come first and the data second, matching verifyData's
                // parameter order.
                _arg0 = data.createByteArray();
                byte[] _arg1;
                _arg1 = data.createByteArray();
                int _result = this.verifyData(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_registerCallback: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                // registerCallback sends the type before the binder, while unregisterCallback
                // sends the binder first; each handler reads in its own method's parameter order.
                _arg0 = data.readInt();
                com.dorsaza.upos.uapi.emv.EmvCallback _arg1;
                _arg1 = EmvCallbackStub.asInterface(data.readStrongBinder());
                int _result = this.registerCallback(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_getStatus: {
                data.enforceInterface(DESCRIPTOR);
                int _result = this.getStatus();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_unregisterCallback: {
                data.enforceInterface(DESCRIPTOR);
                com.dorsaza.upos.uapi.emv.EmvCallback _arg0;
                _arg0 = EmvCallbackStub.asInterface(data.readStrongBinder());
                int _arg1;
                _arg1 = data.readInt();
                int _result = this.unregisterCallback(_arg0, _arg1);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_setTimeout: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                this.setTimeout(_arg0);
                // Void methods still write the exception header, so the client can tell success
                // from a remote failure.
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setDebugMode: {
                data.enforceInterface(DESCRIPTOR);
                boolean _arg0;
                // Booleans travel as ints, and any nonzero value reads as true.
                _arg0 = (0 != data.readInt());
                this.setDebugMode(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setForceOnline: {
                data.enforceInterface(DESCRIPTOR);
                boolean _arg0;
                _arg0 = (0 != data.readInt());
                this.setForceOnline(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_notifyEvent: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                android.os.Bundle _arg1;
                if (data.readInt() != 0) {
                    _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg1 = null;
                }
                this.notifyEvent(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_addAid: {
                data.enforceInterface(DESCRIPTOR);
                EmvAidPara _arg0;
                if (data.readInt() != 0) {
                    // The cast is needed because CREATOR has the raw Creator type, whose
                    // createFromParcel returns Object.
                    _arg0 = (EmvAidPara) EmvAidPara.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                this.addAid(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_addCapk: {
                data.enforceInterface(DESCRIPTOR);
                EmvCapk _arg0;
                if (data.readInt() != 0) {
                    _arg0 = (EmvCapk) EmvCapk.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                this.addCapk(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setLanguage: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                // A null string from the client reaches setLanguage as null.
                _arg0 = data.readString();
                this.setLanguage(_arg0);
                reply.writeNoException();
                return true;
            }
        }
        // Codes not matched above go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
