/*
 * Server side of a Binder interface for device services: onTransact decodes each incoming Parcel
 * by transaction code, checks the interface token, calls the matching DeviceService method that a
 * subclass implements, and writes the outcome to the reply. Returned device objects travel as
 * their binders, with a null binder when a method returns null; Bundles are written behind an int
 * flag, 1 for present and 0 for null, and the same flag precedes the Bundle argument of code 1.
 * asInterface hands same-process callers the object itself and wraps any other binder in a
 * DeviceServiceProxy.
 */
package com.dorsaza.upos.uapi.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler;
import com.dorsaza.upos.uapi.device.beeper.Beeper;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver;
import com.dorsaza.upos.uapi.device.led.LEDDriver;
import com.dorsaza.upos.uapi.device.modem.IModemDriver;
import com.dorsaza.upos.uapi.device.pinpad.PinPad;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReaderStub;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;
import com.dorsaza.upos.uapi.device.readerled.LedDevice;
import com.dorsaza.upos.uapi.device.scanner.Scanner;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDevice;
import com.dorsaza.upos.uapi.emv.EmvService;
import com.dorsaza.upos.uapi.network.NetWorkHandler;

public abstract class DeviceServiceStub extends Binder implements DeviceService {

    /**
     * Interface token that enforceInterface checks on each numbered call and that
     * INTERFACE_TRANSACTION returns; its package path differs from this class's, so both ends must
     * use this exact string.
     */
    private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.engine.DeviceServiceEngine";
    /**
     * Codes run 1 to 22 in the order of the methods in DeviceService; INTERFACE_TRANSACTION is a
     * separate system code and does not clash with them.
     */
    static final int TRANSACTION_1 = 1;
    static final int TRANSACTION_2 = 2;
    static final int TRANSACTION_3 = 3;
    static final int TRANSACTION_4 = 4;
    static final int TRANSACTION_5 = 5;
    static final int TRANSACTION_6 = 6;
    static final int TRANSACTION_7 = 7;
    static final int TRANSACTION_8 = 8;
    static final int TRANSACTION_9 = 9;
    static final int TRANSACTION_10 = 10;
    static final int TRANSACTION_11 = 11;
    static final int TRANSACTION_12 = 12;
    static final int TRANSACTION_13 = 13;
    static final int TRANSACTION_14 = 14;
    static final int TRANSACTION_15 = 15;
    static final int TRANSACTION_16 = 16;
    static final int TRANSACTION_17 = 17;
    static final int TRANSACTION_18 = 18;
    static final int TRANSACTION_19 = 19;
    static final int TRANSACTION_20 = 20;
    static final int TRANSACTION_21 = 21;
    static final int TRANSACTION_22 = 22;

    /**
     * attachInterface registers this object under DESCRIPTOR, which lets queryLocalInterface in
     * asInterface find it when caller and service share a process.
     */
    public DeviceServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * このエンドのIBinderは、プロキシオブジェクトに変換し、IBinderは今、ローカルオブジェクト、ローカルオブジェクトのインタフェースを強制的に検索しようとし、プロセスは、関数呼び出し、遠隔サービスIBinderオブジェクトへの配置のための応答であり、動作は即座に動作しません。クロスプロセス操作が必要です
     * @param binder
     * @return
     */
    public static DeviceService asInterface(IBinder binder) {
        // cast it as DeviceService.
        if (binder == null) {
            // Callers must null-check the result, since no proxy is made for a null binder.
            return null;
        }
        // Returns the object registered by attachInterface only when the binder is a local Binder
        // with the same descriptor; a binder from another process returns null.
        IInterface localInterface =
                binder.queryLocalInterface(DESCRIPTOR);

        // The instanceof check keeps a local object registered under this descriptor but of
        // another type from being cast.
        if (localInterface != null && localInterface instanceof DeviceService) {
            return (DeviceService) localInterface;
        }
        // Reached for binders from another process, so calls on the result cross the process
        // boundary.
        return new DeviceServiceProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Returns true for each code handled here; any other code falls through to Binder.onTransact,
     * which handles system codes and returns false for unknown ones.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Bundle inAppInfo;
        // All cases share the switch block's scope, so each case's local variable needs a distinct
        // name or the class would not compile.
        switch (code) {
            // Descriptor queries carry no interface token, so no enforceInterface check is made
            // before answering.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_1:
                // enforceInterface reads the token the caller wrote first and throws
                // SecurityException on a mismatch, so it must come before any argument read.
                data.enforceInterface(DESCRIPTOR);
                // A 0 marks a null Bundle and any other value means a Bundle follows; a caller
                // passing null writes 0, and sendCommand then receives null followed by the
                // command string.
                if (0 != data.readInt()) {
                    inAppInfo = Bundle.CREATOR.createFromParcel(data);
                } else {
                    inAppInfo = null;
                }
                // The Bundle is read before the command string, matching the parameter order;
                // Parcel reads must follow the caller's write order or later values are misread.
                int ret = sendCommand(inAppInfo, data.readString());
                // The exception header must precede the result so the caller can check it first;
                // if sendCommand throws, the reply is not completed here.
                reply.writeNoException();
                reply.writeInt(ret);
                return true;
            case TRANSACTION_2:
                data.enforceInterface(DESCRIPTOR);
                connectService();
                // Void calls reply with the exception header alone.
                reply.writeNoException();
                return true;
            case TRANSACTION_3:
                data.enforceInterface(DESCRIPTOR);
                Bundle deviceInfo = getDeviceInfo();
                reply.writeNoException();
                // Same 1/0 flag convention as the Bundle argument of code 1, followed by the
                // Bundle written as a return value.
                if (null != deviceInfo) {
                    reply.writeInt(1);
                    deviceInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case TRANSACTION_4:
                data.enforceInterface(DESCRIPTOR);
                Beeper beeper = getSystemDevice();
                reply.writeNoException();
                // A null device writes a null binder, which the caller reads back as null.
                reply.writeStrongBinder(beeper != null ? beeper.asBinder() : null);
                return true;
            case TRANSACTION_5:
                data.enforceInterface(DESCRIPTOR);
                LEDDriver ledDriver = getCashDrawerDevice();
                reply.writeNoException();
                reply.writeStrongBinder(ledDriver != null ? ledDriver.asBinder() : null);
                return true;
            case TRANSACTION_6:
                data.enforceInterface(DESCRIPTOR);
                Printer printer = getPrinter();
                reply.writeNoException();
                reply.writeStrongBinder(printer != null ? printer.asBinder() : null);
                return true;
            case TRANSACTION_7:
                data.enforceInterface(DESCRIPTOR);
                LedDevice led = getLedDevice();
                reply.writeNoException();
                reply.writeStrongBinder(led != null ? led.asBinder() : null);
                return true;
            case TRANSACTION_8:
                data.enforceInterface(DESCRIPTOR);
                IModemDriver iModemDriver = getModemDevice();
                reply.writeNoException();
                reply.writeStrongBinder(iModemDriver != null ? iModemDriver.asBinder() : null);
                return true;
            case TRANSACTION_9:
                data.enforceInterface(DESCRIPTOR);
                // The port number is the single int argument after the token.
                SerialPortDevice serialPortDevice = getSerialPortDevice(data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(serialPortDevice != null ? serialPortDevice.asBinder() : null);
                return true;
            case TRANSACTION_10:
                data.enforceInterface(DESCRIPTOR);
                MagCardReader magCardReader = getMagReaderDevice();
                reply.writeNoException();
                reply.writeStrongBinder(magCardReader != null ? magCardReader.asBinder() : null);
                return true;
            case TRANSACTION_11:
                data.enforceInterface(DESCRIPTOR);
                // The slot id is the single int argument after the token.
                IccCardReader readerDevice = getCardReaderDevice(data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(readerDevice != null ? readerDevice.asBinder() : null);
                return true;
            case TRANSACTION_12:
                data.enforceInterface(DESCRIPTOR);
                // The reader argument arrives as a binder and is turned back into an IccCardReader
                // by IccCardReaderStub.asInterface before the call.
                CPUCardHandler cpucard = getCpuCard(IccCardReaderStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeStrongBinder(cpucard != null ? cpucard.asBinder() : null);
                return true;
            case TRANSACTION_13:
                data.enforceInterface(DESCRIPTOR);
                // Same binder-to-reader conversion as code 12.
                M1CardHandler memcard = getMemoryCard(IccCardReaderStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeStrongBinder(memcard != null ? memcard.asBinder() : null);
                return true;
            case TRANSACTION_14:
                data.enforceInterface(DESCRIPTOR);
                PinPad pinPad = getPinpadDevice();
                reply.writeNoException();
                reply.writeStrongBinder(pinPad != null ? pinPad.asBinder() : null);
                return true;
            case TRANSACTION_15:
                data.enforceInterface(DESCRIPTOR);
                EmvService emv = getEmvHandler();
                reply.writeNoException();
                reply.writeStrongBinder(emv != null ? emv.asBinder() : null);
                return true;
            case TRANSACTION_16:
                data.enforceInterface(DESCRIPTOR);
                NetWorkHandler netService = getExtraService();
                reply.writeNoException();
                reply.writeStrongBinder(netService != null ? netService.asBinder() : null);
                return true;
            case TRANSACTION_17:
                data.enforceInterface(DESCRIPTOR);
                setConfig(data.readString());
                reply.writeNoException();
                return true;
            case TRANSACTION_18:
                data.enforceInterface(DESCRIPTOR);
                // The mode is passed through as read, with no range check here.
                setMode(data.readInt());
                reply.writeNoException();
                return true;
            case TRANSACTION_19:
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the three strings reach TAG, strCmd
                // and strPara in the order the caller wrote them.
                updateSetting(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case TRANSACTION_20:
                data.enforceInterface(DESCRIPTOR);
                Bundle bundle = queryInfo(data.readString());
                reply.writeNoException();
                // Same 1/0 flag convention as code 3.
                if (null != bundle) {
                    reply.writeInt(1);
                    bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case TRANSACTION_21:
                data.enforceInterface(DESCRIPTOR);
                CashBoxDriver cashBoxDriver = getPortDevice();
                reply.writeNoException();
                reply.writeStrongBinder(cashBoxDriver != null ? cashBoxDriver.asBinder() : null);
                return true;
            case TRANSACTION_22:
                data.enforceInterface(DESCRIPTOR);
                Scanner scanner = getScanner();
                reply.writeNoException();
                reply.writeStrongBinder(scanner != null ? scanner.asBinder() : null);
                return true;

        }
        // Unhandled codes go to the base class instead of being treated as failures here.
        return super.onTransact(code, data, reply, flags);
    }

}
