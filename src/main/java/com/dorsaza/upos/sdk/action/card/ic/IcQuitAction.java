/*
 * Ends work with the current IC card by resetting the CPU card handler for the MainAction reader
 * and then clearing that reader.
 */
package com.dorsaza.upos.sdk.action.card.ic;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class IcQuitAction extends Action
{

	private final String TAG = "IcQuitAction";

	public void execute(String param) throws CallServiceException
	{
		try {
			IccCardReader reader = MainAction.getInstance().getReader();//Get reader
			CPUCardHandler iccHandler = MainAction.getInstance().getService()
					.getCpuCard(reader);

			iccHandler.isCardPresent();
			iccHandler.reset();
			// After this, later card actions get null from getReader until setReader is called
			// again with a new reader.
			MainAction.getInstance().setReader(null);
		} catch (RemoteException e) {
	      Log.d(TAG, "ic quit with remote exception", e);

	      throw new CallServiceException();
	    }
	  }
}
