/*
 * Only logs when loading reaches 100%, along with the content height at that moment; the snapshot
 * is started from PageFinishedClient instead.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {

    final AbsPrinterTemplate owner;

    ProgressChromeClient(AbsPrinterTemplate thiz) {
        owner = thiz;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress == 100) {
            Log.d("AbsPrinterTemplate", "onProgressChanged(), progress = 100%");
            Log.d("AbsPrinterTemplate", "onProgressChanged(), Content.height=" + view.getContentHeight());
        }
    }
}
