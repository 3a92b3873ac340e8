package com.dorsaza.upos.sdk.utils.printer;

import android.content.Context;
import android.util.Log;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.printer.PrinterManager;
import com.dorsaza.upos.sdk.printer.template.TemplateFactory;

import org.json.JSONObject;

/**
 * プリントのインターフェース
 */
public class PrinterUtils implements SdkEvent
{

	/**
	 * One PrinterManager per PrinterUtils, so its bitmap and print state are shared by every
	 * printTemplate call on this instance.
	 */
	PrinterManager printerManager = new PrinterManager();
	private static final String TAG = "PrinterUtils";

	/**
	 * 進行印刷テンプレート
	 * バックグラウンドプロセス
	 * @param context
	 * @param heightPixels 必要に応じて印刷されたビットマップの指定された高さ。固定の高さに問題が無い場合は、-1に設定できます。
	 * @param widthPixels  印刷されるビットマップで必要な指定の幅。固定幅または問題なく-1を設定します。
	 * @param printData テンプレート印刷パラメータ
	 * @param tplName 印刷テンプレートファイルの名前
	 * @param listener 印刷完了したノーティスコンテキスト
	 */
	public void printTemplate(Context context, int heightPixels, int widthPixels, JSONObject printData,
							  String tplName, OnPrintTemplateListener listener) throws SdkException
	{
		// printData is not checked here; a null value is passed straight on to the template
		// engine.
		if (context == null || tplName == null || listener == null)
		{
			// Logs each argument so the one that was null shows up in the message.
			Log.e(TAG, "context is " + context + ", tlpName is " + tplName + ", listener is " + listener);
			throw new SdkException();
		}
		// Wrapped so that results from the bitmap and print stages reach the caller on the main
		// thread, whatever thread those stages report on. Each request's handlers keep their own
		// listener, so overlapping requests on this instance each answer their own caller.
		OnPrintTemplateListener templateListener = new MainThreadPrintListener(listener);
		try
		{
			// The printer must initialise before any bitmap is built; a non-zero return stops the
			// request.
			int ret = this.printerManager.initPrinter();
			if (ret != 0)
			{
				// Init failures call the raw listener, not the main-thread wrapper, so this -1
				// arrives synchronously on the caller's thread before printTemplate returns.
				listener.onPrint(-1);
				return;
			}
		}
		catch (SdkException e)
		{
			// Both service-level and SDK exceptions during init are treated like a non-zero init
			// return and reported as -1.
			e.printStackTrace();
			listener.onPrint(-1);
			return;
		} catch (CallServiceException e)
		{
			e.printStackTrace();
			listener.onPrint(-1);
			return;
		}
		// Rendering runs asynchronously; printing continues in BitmapHandler.onGetBitmap once the
		// bitmap is ready, so printTemplate returns before anything is printed.
		TemplateFactory.createTemplate(
				TemplateFactory.TemplateClass.NATIVE, context)
				.getBitmap(tplName,
                printData, widthPixels, heightPixels, new BitmapHandler(this, templateListener));
	}

	/**
	 * Passes -1 for both sizes, which the longer overload documents as keeping the template's
	 * fixed height and width.
	 */
	public void printTemplate(Context context, JSONObject printData, String tplName, OnPrintTemplateListener listener) throws SdkException {
		printTemplate(context, -1, -1, printData, tplName, listener);
	}

}
