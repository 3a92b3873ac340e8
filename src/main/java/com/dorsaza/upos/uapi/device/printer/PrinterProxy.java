/*
 * Client side of Printer: each method writes the interface token and its arguments into a pooled
 * parcel, makes a blocking transact with its PrinterStub code, rethrows any remote exception,
 * reads an int result where the method has one, and recycles both parcels. Page content is built
 * by the append calls and by feed or cut, and then startPrint passes the listener's binder so the
 * result can come back later through OnPrintListener.
 */
package com.dorsaza.upos.uapi.device.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Marshals the printer calls into parcels for the remote printer.
 */
class PrinterProxy implements Printer {

	/** 远程对象 */
	private IBinder mRemote;

	PrinterProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return DESCRIPTOR;
	}

	/**
	 * The same string PrinterStub attaches and enforces; changing only one side makes every call
	 * fail enforceInterface.
	 */
	private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.printer.Printer";

	@Override
	public int initPrinter() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// No arguments follow the token; the reply carries an exception marker and then the
			// int result.
			mRemote.transact(PrinterStub.TRANSACTION_initPrinter, _data, _reply, 0);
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
			mRemote.transact(PrinterStub.TRANSACTION_getStatus, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public void setConfig(Bundle config) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// A 1/0 presence flag comes before the Bundle.
			if (config != null) {
				_data.writeInt(1);
				// Flags 0 writes the Bundle's contents inline, and PrinterStub reads them back
				// with Bundle.CREATOR after the flag.
				config.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			mRemote.transact(PrinterStub.TRANSACTION_setConfig, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public int appendImage(Bitmap bitmap) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// Uses the same 1/0 presence flag as setConfig; a null bitmap sends only the 0, and
			// PrinterStub passes null on.
			if (bitmap != null) {
				_data.writeInt(1);
				bitmap.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}
			mRemote.transact(PrinterStub.TRANSACTION_appendImage, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int appendPrnText(String text, int fontSize, boolean bold) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(text);
			_data.writeInt(fontSize);
			// bold travels as an int, 1 for true and 0 for false, and PrinterStub treats any
			// nonzero value as true.
			_data.writeInt(((bold) ? (1) : (0)));
			mRemote.transact(PrinterStub.TRANSACTION_appendPrnText, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public int appendPrnTplText(String text) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _result;
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeString(text);
			mRemote.transact(PrinterStub.TRANSACTION_appendPrnTplText, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public void feedPaper(int num, int unit) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// num comes before unit; PrinterStub reads them in this order, so swapping the writes
			// would swap the values.
			_data.writeInt(num);
			_data.writeInt(unit);
			mRemote.transact(PrinterStub.TRANSACTION_feedPaper, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void cutPaper() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// Sends only the token; the reply holds nothing beyond the exception marker.
			mRemote.transact(PrinterStub.TRANSACTION_cutPaper, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void startPrint(OnPrintListener listener) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// Only the listener's binder crosses the call; a null listener is sent as a null
			// binder, which PrinterStub turns back into a null listener.
			_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			mRemote.transact(PrinterStub.TRANSACTION_startPrint, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
