/*
 * When a page finishes loading, posts checkMessage to the owner's handler after retryDelay
 * milliseconds; ContentHeightHandler then measures the page and starts the snapshot.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageFinishedClient extends WebViewClient {

    final AbsPrinterTemplate owner;

    PageFinishedClient(AbsPrinterTemplate thiz) {
        owner = thiz;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("AbsPrinterTemplate", "onPageFinished() ========");
        Log.d("AbsPrinterTemplate", "onPageFinished(), Content.height=" + view.getContentHeight());
        owner.handler.sendEmptyMessageDelayed(AbsPrinterTemplate.checkMessage, owner.retryDelay);
    }

}
