/*
 * Server side of Printer: a subclass implements the printing methods, and onTransact checks the
 * token of each incoming parcel, decodes the arguments in the order PrinterProxy wrote them, calls
 * the method, then writes the no-exception marker followed by any int result. asInterface returns
 * the local object when the binder lives in this process and wraps a remote one in PrinterProxy.
 */
package com.dorsaza.upos.uapi.device.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PrinterStub extends Binder implements Printer {
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.printer.Printer";

	/** Constructs the stub at attach it to the interface. */
	public PrinterStub() {
		// After this, queryLocalInterface(DESCRIPTOR) on this binder yields this object, which
		// asInterface returns without a proxy.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an Printer interface, generating a proxy if needed.
	 */
	public static Printer asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		// Non-null only when obj is a Binder in this process that attached DESCRIPTOR.
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof Printer))) {
			return ((Printer) iin);
		}
		return new PrinterProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case INTERFACE_TRANSACTION: {
				// Descriptor queries carry no interface token, so this case replies before any
				// enforceInterface.
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_initPrinter: {
				data.enforceInterface(DESCRIPTOR);
				int _result = this.initPrinter();
				// The exception marker must come before the result, because PrinterProxy calls
				// readException before readInt.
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
			case TRANSACTION_setConfig: {
				data.enforceInterface(DESCRIPTOR);
				Bundle _arg0;
				// A leading 0 marks a null Bundle.
				if (data.readInt() != 0) {
					_arg0 = Bundle.CREATOR.createFromParcel(data);
				} else {
					_arg0 = null;
				}
				this.setConfig(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_appendImage: {
				data.enforceInterface(DESCRIPTOR);
				Bitmap _arg0;
				if (data.readInt() != 0) {
					_arg0 = Bitmap.CREATOR.createFromParcel(data);
				} else {
					_arg0 = null;
				}
				int _result = this.appendImage(_arg0);
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_appendPrnText: {
				data.enforceInterface(DESCRIPTOR);
				String _arg0;
				_arg0 = data.readString();
				int _arg1;
				_arg1 = data.readInt();
				boolean _arg2;
				// Any nonzero int counts as true; PrinterProxy sends 1 or 0.
				_arg2 = (0 != data.readInt());
				int _result = this.appendPrnText(_arg0, _arg1, _arg2);
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_appendPrnTplText: {
				data.enforceInterface(DESCRIPTOR);
				String _arg0;
				_arg0 = data.readString();
				int _result = this.appendPrnTplText(_arg0);
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_feedPaper: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				int _arg1;
				_arg1 = data.readInt();
				this.feedPaper(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_cutPaper: {
				// cutPaper takes no arguments, so only the token is checked.
				data.enforceInterface(DESCRIPTOR);
				this.cutPaper();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_startPrint: {
				data.enforceInterface(DESCRIPTOR);
				OnPrintListener _arg0;
				// A null binder becomes a null listener.
				_arg0 = OnPrintListenerStub.asInterface(data.readStrongBinder());
				// The reply is written only after the subclass's startPrint returns, and it
				// carries no value beyond the no-exception marker.
				this.startPrint(_arg0);
				reply.writeNoException();
				return true;
			}
		}
		// Codes not handled above go to Binder's default handling instead of to a Printer method.
		return super.onTransact(code, data, reply, flags);
	}

	/**
	 * Each index identifies one method in the parcel traffic, and PrinterProxy sends these same
	 * constants; reordering or renumbering changes which method a given code reaches.
	 */
	static final int TRANSACTION_initPrinter = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_getStatus = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_setConfig = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_appendImage = (IBinder.FIRST_CALL_TRANSACTION + 3);
	static final int TRANSACTION_appendPrnText = (IBinder.FIRST_CALL_TRANSACTION + 4);
	static final int TRANSACTION_appendPrnTplText = (IBinder.FIRST_CALL_TRANSACTION + 5);
	static final int TRANSACTION_feedPaper = (IBinder.FIRST_CALL_TRANSACTION + 6);
	static final int TRANSACTION_cutPaper = (IBinder.FIRST_CALL_TRANSACTION + 7);
	static final int TRANSACTION_startPrint = (IBinder.FIRST_CALL_TRANSACTION + 8);
}
