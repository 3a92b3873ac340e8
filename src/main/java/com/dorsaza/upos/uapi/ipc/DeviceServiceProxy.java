/*
 * Client half of the device service over Binder, holding only the remote binder. Each method
 * writes the interface token and its arguments, transacts synchronously, rethrows any exception
 * the service recorded and reads any result. Both parcels are recycled in finally, even when the
 * call throws. Results come back in three forms: an int, a Bundle behind a 1 or 0 presence flag,
 * or a device binder that is passed to that device's Stub.asInterface. Nothing is cached, so each
 * getter asks the service again and may return a new wrapper each time.
 */
package com.dorsaza.upos.uapi.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandlerStub;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandlerStub;
import com.dorsaza.upos.uapi.device.beeper.Beeper;
import com.dorsaza.upos.uapi.device.beeper.BeeperStub;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriverStub;
import com.dorsaza.upos.uapi.device.led.LEDDriver;
import com.dorsaza.upos.uapi.device.led.LEDDriverStub;
import com.dorsaza.upos.uapi.device.modem.IModemDriver;
import com.dorsaza.upos.uapi.device.modem.ModemDriverStub;
import com.dorsaza.upos.uapi.device.pinpad.PinPad;
import com.dorsaza.upos.uapi.device.pinpad.PinPadStub;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.device.printer.PrinterStub;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReaderStub;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReaderStub;
import com.dorsaza.upos.uapi.device.readerled.LedDevice;
import com.dorsaza.upos.uapi.device.readerled.LedDeviceStub;
import com.dorsaza.upos.uapi.device.scanner.Scanner;
import com.dorsaza.upos.uapi.device.scanner.ScannerStub;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDevice;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDeviceStub;
import com.dorsaza.upos.uapi.emv.EmvService;
import com.dorsaza.upos.uapi.emv.EmvServiceStub;
import com.dorsaza.upos.uapi.network.NetWorkHandler;
import com.dorsaza.upos.uapi.network.NetWorkHandlerStub;

/**
 * Client-side Binder proxy. Each method sends the TRANSACTION_n code of its position in
 * DeviceService and writes its arguments in the order DeviceServiceStub reads them; returned
 * devices arrive as binders and are wrapped by their own Stub's asInterface.
 */
class DeviceServiceProxy implements DeviceService {

    /** 远程对象 */
    private IBinder mRemote;

    /**
     * Must equal DeviceServiceStub's token, which is not the class name.
     */
    private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.engine.DeviceServiceEngine";

    /**
     * Every call transacts on this binder; asBinder returns it so the proxy itself can be passed
     * across Binder.
     */
    DeviceServiceProxy(IBinder remote) {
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
    public int sendCommand(Bundle inBundle, String command) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // The optional Bundle goes first behind its 1/0 flag, then the command string.
            if (inBundle != null) {
                _data.writeInt(1);
                inBundle.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // The command follows the Bundle, so the receiving side reads the flag and the
            // optional Bundle before the string.
            _data.writeString(command);
            // Flag 0 blocks until the service has written its reply.
            mRemote.transact(DeviceServiceStub.TRANSACTION_1, _data, _reply, 0);
            // Comes before the int because the exception header sits first in the reply.
            _reply.readException();
            _result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public void connectService() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // Only the token is sent; reading the reply still makes the caller wait and surfaces a
            // remote exception.
            mRemote.transact(DeviceServiceStub.TRANSACTION_2, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public Bundle getDeviceInfo() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Bundle _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(DeviceServiceStub.TRANSACTION_3, _data, _reply, 0);
            _reply.readException();
            // For a flag of 0 the method returns null without reading further; for a nonzero flag
            // it reads the Bundle that follows, so callers must allow for a missing info Bundle.
            if (0 != _reply.readInt()) {
                _result = Bundle.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public Beeper getSystemDevice() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Beeper _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(DeviceServiceStub.TRANSACTION_4, _data, _reply, 0);
            _reply.readException();
            // readStrongBinder yields the service's binder, which BeeperStub.asInterface turns
            // into the Beeper handed back.
            _result = BeeperStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public LEDDriver getCashDrawerDevice() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        LEDDriver _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(DeviceServiceStub.TRANSACTION_5, _data, _reply, 0);
            _reply.readException();
            // The returned binder is wrapped through LEDDriverStub.asInterface, matching the
            // declared LEDDriver return type.
            _result = LEDDriverStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public Printer getPrinter() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Printer _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // A call with no arguments: only the token precedes the transaction.
            mRemote.transact(DeviceServiceStub.TRANSACTION_6, _data, _reply, 0);
            _reply.readException();
            _result = PrinterStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public LedDevice getLedDevice() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        LedDevice _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(DeviceServiceStub.TRANSACTION_7, _data, _reply, 0);
            _reply.readException();
            // The LedDevice comes back through LedDeviceStub.asInterface, which receives the
            // binder exactly as read, null included.
            _result = LedDeviceStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public IModemDriver getModemDevice() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        IModemDriver _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(DeviceServiceStub.TRANSACTION_8, _data, _reply, 0);
            _reply.readException();
            // The modem driver arrives the same way and is wrapped by ModemDriverStub.
            _result = ModemDriverStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public SerialPortDevice getSerialPortDevice(int port) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        SerialPortDevice _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // The port number is sent as a plain int; no range check happens on this side.
            _data.writeInt(port);
            mRemote.transact(DeviceServiceStub.TRANSACTION_9, _data, _reply, 0);
            _reply.readException();
            // A null binder gives null, a binder from this process gives the stub object itself,
            // and any other binder gets a new SerialPortDeviceProxy.
            _result = SerialPortDeviceStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public MagCardReader getMagReaderDevice() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        MagCardReader _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(DeviceServiceStub.TRANSACTION_10, _data, _reply, 0);
            _reply.readException();
            _result = MagCardReaderStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public IccCardReader getCardReaderDevice(int slotId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        IccCardReader _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // slotId is sent as a plain int, unchecked here.
            _data.writeInt(slotId);
            mRemote.transact(DeviceServiceStub.TRANSACTION_11, _data, _reply, 0);
            _reply.readException();
            // The IccCardReader returned here can be passed back to getCpuCard or getMemoryCard,
            // which send it as its binder.
            _result = IccCardReaderStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public CPUCardHandler getCpuCard(IccCardReader iccCardReader) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        CPUCardHandler _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // The reader travels as its binder; a null reader is sent as a null binder.
            _data.writeStrongBinder(iccCardReader != null ? iccCardReader.asBinder() : null);
            mRemote.transact(DeviceServiceStub.TRANSACTION_12, _data, _reply, 0);
            _reply.readException();
            _result = CPUCardHandlerStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public M1CardHandler getMemoryCard(IccCardReader iccCardReader) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        M1CardHandler _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // Same binder passing as getCpuCard; only the transaction code and the wrapper for the
            // result differ.
            _data.writeStrongBinder(iccCardReader != null ? iccCardReader.asBinder() : null);
            mRemote.transact(DeviceServiceStub.TRANSACTION_13, _data, _reply, 0);
            _reply.readException();
            _result = M1CardHandlerStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public PinPad getPinpadDevice() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        PinPad _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(DeviceServiceStub.TRANSACTION_14, _data, _reply, 0);
            _reply.readException();
            _result = PinPadStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public EmvService getEmvHandler() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        EmvService _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(DeviceServiceStub.TRANSACTION_15, _data, _reply, 0);
            _reply.readException();
            // The returned binder becomes the EmvService through which EMV calls go, either local
            // or proxied.
            _result = EmvServiceStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public NetWorkHandler getExtraService() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        NetWorkHandler _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(DeviceServiceStub.TRANSACTION_16, _data, _reply, 0);
            _reply.readException();
            // Wrapped as a NetWorkHandler through NetWorkHandlerStub.asInterface.
            _result = NetWorkHandlerStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public void setConfig(String path) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // The path is sent as a string; a null path is carried as null.
            _data.writeString(path);
            mRemote.transact(DeviceServiceStub.TRANSACTION_17, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void setMode(int mode) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // The mode is sent as a plain int, with no check here.
            _data.writeInt(mode);
            mRemote.transact(DeviceServiceStub.TRANSACTION_18, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void updateSetting(String TAG, String strCmd, String strPara) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // All three arguments are strings, so their order is the only thing that tells them
            // apart on the receiving side; swapping two would still compile.
            _data.writeString(TAG);
            _data.writeString(strCmd);
            _data.writeString(strPara);
            mRemote.transact(DeviceServiceStub.TRANSACTION_19, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public Bundle queryInfo(String tag) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Bundle _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeString(tag);
            mRemote.transact(DeviceServiceStub.TRANSACTION_20, _data, _reply, 0);
            _reply.readException();
            // Same presence flag as getDeviceInfo: a 0 gives a null Bundle for the tag.
            if (0 != _reply.readInt()) {
                _result = Bundle.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public CashBoxDriver getPortDevice() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        CashBoxDriver _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(DeviceServiceStub.TRANSACTION_21, _data, _reply, 0);
            _reply.readException();
            // Returned as a CashBoxDriver through CashBoxDriverStub.asInterface.
            _result = CashBoxDriverStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public Scanner getScanner() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Scanner _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(DeviceServiceStub.TRANSACTION_22, _data, _reply, 0);
            _reply.readException();
            // A null binder gives null, a same-process binder gives the stub itself, and any other
            // binder gets a new ScannerProxy.
            _result = ScannerStub.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
}
