/*
 * Sends one APDU to the card in the given slot. Fields of the caller's Apdu are copied into an
 * APDUCmd, which is sent with transceive on the slot's CPU-card handler. The command's fields are
 * copied back into the Apdu under the condition checked after the call, and mRet holds
 * transceive's integer result.
 */
package com.dorsaza.upos.sdk.action.psam;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.card.psam.PsamSlotEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.APDUCmd;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class PsamExchangeAction extends Action {
	private final String TAG = "PsamExchangeAction";
	private Apdu apdu;
	private PsamSlotEnum slot;

	public PsamExchangeAction(PsamSlotEnum slot, Apdu apdu) {
		this.apdu = apdu;
		this.slot = slot;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IccCardReader reader = MainAction.getInstance().getService().getCardReaderDevice(slot.getValue());
			CPUCardHandler handler = MainAction.getInstance().getService().getCpuCard(reader);
			// Every field, including the output buffer and the status bytes, is copied across so
			// the handler sees the full command.
			APDUCmd cmd = new APDUCmd();
			cmd.setCla(apdu.getCla());
			cmd.setDataIn(apdu.getDataIn());
			cmd.setDataOut(apdu.getDataOut());
			cmd.setDataOutLen(apdu.getDataOutLen());
			cmd.setIns(apdu.getIns());
			cmd.setLc(apdu.getLc());
			cmd.setLe(apdu.getLe());
			cmd.setP1(apdu.getP1());
			cmd.setP2(apdu.getP2());
			cmd.setSwa(apdu.getSwa());
			cmd.setSwb(apdu.getSwb());
			mRet = handler.transceive(cmd);
			// Copies back when the result is 0 or when both status bytes are non-zero. For
			// example, a result of 2 with swa 0 leaves the caller's Apdu as it was.
			if (((Integer) mRet).intValue() == 0 || (cmd.getSwa() != 0 && cmd.getSwb() != 0)) {
				apdu.setCla(cmd.getCla());
				apdu.setDataIn(cmd.getDataIn());
				apdu.setDataOut(cmd.getDataOut());
				apdu.setDataOutLen(cmd.getDataOutLen());
				apdu.setIns(cmd.getIns());
				apdu.setLc(cmd.getLc());
				apdu.setLe(cmd.getLe());
				apdu.setP1(cmd.getP1());
				apdu.setP2(cmd.getP2());
				apdu.setSwa(cmd.getSwa());
				apdu.setSwb(cmd.getSwb());
			}
		} catch (RemoteException e) {
			Log.e(TAG, "exchangeapducmd with remote exception", e);
			throw new CallServiceException();
		}
	}
}
