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
			DeviceService manager = MainAction.getInstance().getService();
			IccCardReader reader = MainAction.getInstance().getReader();
			CPUCardHandler mSmartCardHandler = manager.getCpuCard(reader);
			APDUCmd cmd = new APDUCmd();

			// Fields are mapped crosswise between Apdu and APDUCmd, with class byte to P2, Lc to
			// timeout, Swa to Lc and so on; the copy-back below uses the inverse mapping, so
			// change both together.
			cmd.setP2(this.apdu.getCla());
			cmd.setData(this.apdu.getDataIn());
			cmd.setResponse(this.apdu.getDataOut());
			cmd.setStatus(this.apdu.getDataOutLen());
			cmd.setP1(this.apdu.getIns());
			cmd.setTimeout(this.apdu.getLc());
			cmd.setRetries(this.apdu.getLe());
			cmd.setCla(this.apdu.getP1());
			cmd.setIns(this.apdu.getP2());
			cmd.setLc(this.apdu.getSwa());
			cmd.setLe(this.apdu.getSwb());

			int result = mSmartCardHandler.transceive(cmd);
			// The raw transceive result is returned even when the Apdu is left untouched.
			this.mRet = Integer.valueOf(result);
			// copy the response back only on success or when both status words are set
			if ((result != 0) && ((cmd.getLc() == 0) || (cmd.getLe() == 0))) {
				return;
			}

			this.apdu.setCla(cmd.getP2());
			this.apdu.setDataIn(cmd.getData());
			this.apdu.setDataOut(cmd.getResponse());
			this.apdu.setDataOutLen(cmd.getStatus());
			this.apdu.setIns(cmd.getP1());
			this.apdu.setLc(cmd.getTimeout());
			this.apdu.setLe(cmd.getRetries());
			this.apdu.setP1(cmd.getCla());
			this.apdu.setP2(cmd.getIns());
			this.apdu.setSwa(cmd.getLc());
			this.apdu.setSwb(cmd.getLe());
		} catch (RemoteException e) {
			Log.d(TAG, "exchangeapducmd with remote exception", e);
			throw new CallServiceException();
		}
	}
}
