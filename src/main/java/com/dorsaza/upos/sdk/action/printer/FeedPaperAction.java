/*
 * Feeds paper by the count and unit held in a FeedCount, sending the unit to the printer as its
 * int code. No result is stored.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.FeedCount;

/**
 * @Description 走纸
 */
public class FeedPaperAction extends Action {
	public static final String TAG = "FeedPaperAction";

	private FeedCount feedCount;

	/**
	 * 构造方法
	 * @param feedCount	走纸数量及单位
	 */
	public FeedPaperAction(FeedCount feedCount) {
		this.feedCount = feedCount;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			// feedCount and its unit must be non-null: a null here throws NullPointerException,
			// which is not turned into CallServiceException.
			MainAction.getInstance().getService().getPrinter()
					.feedPaper(feedCount.getNum(), feedCount.getUnit().toInt());
		} catch (RemoteException e) {
			Log.e(TAG, "feedpaper with remote exception", e);
			throw new CallServiceException();
		}
	}
}
