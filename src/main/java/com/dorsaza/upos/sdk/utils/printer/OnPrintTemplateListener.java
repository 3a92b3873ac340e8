/*
 * Callback through which a template print request reports its integer status, failure codes
 * included.
 */
package com.dorsaza.upos.sdk.utils.printer;

import com.dorsaza.upos.sdk.SdkCallback;

public abstract interface OnPrintTemplateListener
		extends SdkCallback
{
	/**
	 * 印刷が完了した時に実行する
	 * @param ret 印刷結果のステータス
	 */
	public abstract void onPrint(int ret);
}
