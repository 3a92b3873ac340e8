/*
 * Binder interface for card block access: key authentication, block read, block write and a
 * command call, each returning an int code; any call may throw RemoteException.
 */
package com.dorsaza.upos.uapi.card.mifare;

import android.os.IInterface;
import android.os.RemoteException;

public interface M1CardHandler extends IInterface {
	/**
	 *   KEY_A   	= 0; 
         KEY_B   	= 1; 
	 *
	 */
	
    int authenticate(int keyType, int blockAddr, byte[] data_key, byte[] uid)throws RemoteException;

    int readBlock(int blockAddr, byte[] block)throws RemoteException;

    int writeBlock(int blockAddr, byte[] block)throws RemoteException;

    int transfer(int cmd, int blockAddr, byte[] pValue, int expect_len)throws RemoteException;
}
