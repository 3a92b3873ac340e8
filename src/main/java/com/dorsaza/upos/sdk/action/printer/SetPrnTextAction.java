/*
 * Appends a line of text to the printer, with a size code and bold flag taken from a FontConfig.
 * The service's returned value is stored in mRet.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.BoldEnum;
import com.dorsaza.upos.sdk.printer.FontConfig;
import com.dorsaza.upos.sdk.printer.FontSizeEnum;

/**
 * @Description 设置要打印的文字
 */
public class SetPrnTextAction extends Action {
	public static final String TAG = "SetPrnTextAction";

	private String text;

	/**
	 * Read only when execute runs, so changes made to this FontConfig after construction still
	 * take effect.
	 */
	private FontConfig fontConfig;

	/**
	 * 构造方法
	 * @param text			打印的文字
	 * @param fontConfig	字体配置信息
	 */
	public SetPrnTextAction(String text, FontConfig fontConfig) {
		this.text = text;
		this.fontConfig = fontConfig;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		// FontConfig accepts a null size or bold, so those fall back to the defaults here.
		FontSizeEnum size = fontConfig.getSize() != null ? fontConfig.getSize() : FontSizeEnum.MIDDLE;
		BoldEnum bold = fontConfig.getBold() != null ? fontConfig.getBold() : BoldEnum.NOT_BOLD;
		try {
			// Worked through: a FontConfig with size BIG and bold left null sends BIG.toInt() and
			// NOT_BOLD.toBool(). SdkExample sets both BIG and BOLD, so both values come from the
			// config.
			mRet = MainAction.getInstance().getService().getPrinter()
					.appendPrnText(text, size.toInt(), bold.toBool());
		} catch (RemoteException e) {
			Log.e(TAG, "setprntext with remote exception", e);
			throw new CallServiceException();
		}
	}
}
