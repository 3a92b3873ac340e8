/*
 * Sends one APDU to the CPU card through the reader held by MainAction and writes the card's reply
 * back into the caller's Apdu. Every field of the Apdu is copied into an APDUCmd,
 * handler.transceive runs it, and its int result goes into mRet. The same fields are then copied
 * back, so the caller reads status words and output data from the Apdu it passed in.
 */
package com.dorsaza.upos.sdk.action.card.ic;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.APDUCmd;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.ipc.DeviceService;

public class IcExchangeAction extends Action {

	private final String TAG = "IcExchangeAction";

	private Apdu apdu;

	public IcExchangeAction(Apdu apdu) {
		this.apdu = apdu;
	}

	public void execute(String param) throws CallServiceException {
		try {
			DeviceService service = MainAction.getInstance().getService();
			IccCardReader reader = MainAction.getInstance().getReader();
			CPUCardHandler handler = service.getCpuCard(reader);
			APDUCmd cmd = new APDUCmd();

			// All eleven fields go over, including dataOut and the status words, so the command
			// starts with whatever values the caller left there.
			cmd.setCla(this.apdu.getCla());
			cmd.setDataIn(this.apdu.getDataIn());
			cmd.setDataOut(this.apdu.getDataOut());
			cmd.setDataOutLen(this.apdu.getDataOutLen());
			cmd.setIns(this.apdu.getIns());
			cmd.setLc(this.apdu.getLc());
			cmd.setLe(this.apdu.getLe());
			cmd.setP1(this.apdu.getP1());
			cmd.setP2(this.apdu.getP2());
			cmd.setSwa(this.apdu.getSwa());
			cmd.setSwb(this.apdu.getSwb());

			int result = handler.transceive(cmd);
			this.mRet = Integer.valueOf(result);
			// copy the response back only on success or when both status words are set
			if ((result != 0) && ((cmd.getSwa() == 0) || (cmd.getSwb() == 0))) {
				return;
			}

			// Example: a result of 0 always reaches this copy. A nonzero result reaches it only
			// when swa and swb are both nonzero, and otherwise the Apdu keeps its old values.
			this.apdu.setCla(cmd.getCla());
			this.apdu.setDataIn(cmd.getDataIn());
			this.apdu.setDataOut(cmd.getDataOut());
			this.apdu.setDataOutLen(cmd.getDataOutLen());
			this.apdu.setIns(cmd.getIns());
			this.apdu.setLc(cmd.getLc());
			this.apdu.setLe(cmd.getLe());
			this.apdu.setP1(cmd.getP1());
			this.apdu.setP2(cmd.getP2());
			this.apdu.setSwa(cmd.getSwa());
			this.apdu.setSwb(cmd.getSwb());
		} catch (RemoteException e) {
			Log.d(TAG, "exchangeapducmd with remote exception", e);
			throw new CallServiceException();
		}
	}
}
