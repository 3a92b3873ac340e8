/*
 * Authenticates a memory-card block through the reader currently held by MainAction. It passes the
 * key type, block number, password and card serial from AuthEntity, and keeps the service's answer
 * in mRet.
 */
package com.dorsaza.upos.sdk.action.mifare;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.m1.AuthEntity;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class AuthorityAction extends Action {
	private static final String TAG = "AuthorityAction";
	private AuthEntity authEntity;

	public AuthorityAction(AuthEntity authEntity) {
		this.authEntity = authEntity;
	}

	@Override
	public void execute(String param) throws CallServiceException {

		try {
			IccCardReader reader = MainAction.getInstance().getReader();
			// The serial string is turned into bytes with the platform default charset, and a
			// remote failure becomes CallServiceException.
			mRet = MainAction.getInstance().getService().getMemoryCard(reader).authenticate(authEntity.getKeyType().toInt(), authEntity.getBlkNo(), authEntity.getPwd(), authEntity.getSerialNo().getBytes());
		} catch (RemoteException e) {
			Log.e(TAG, "authority with remote exception", e);
			throw new CallServiceException();
		}
	}
}
