package com.dorsaza.upos.sdk.printer.template;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

/**
 * Waits for the WebView to report a size, then starts the snapshot.
 */
class ContentHeightHandler extends Handler {

    final AbsPrinterTemplate owner;

    ContentHeightHandler(AbsPrinterTemplate thiz) {
        owner = thiz;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == AbsPrinterTemplate.checkMessage) {
            int contentWidth = owner.webView.getWidth();
            int contentHeight = owner.webView.getContentHeight();
            // getContentHeight is in CSS pixels; multiplying by density gives view pixels, for
            // example 500 at 2.0 gives 1000.
            int scaledHeight = (int) (contentHeight * owner.density);

            Log.d("AbsPrinterTemplate", "contentWidth is " + contentWidth + " content height is " + contentHeight
                    + ", retry time is " + owner.retryCount);

            // retry a few times until the page reports a size, then fall back to a 1px image
            if (contentHeight <= 0 || contentWidth <= 0) {
                // Up to 5 retries at retryDelay, 50 ms by default, so about 250 ms in all before
                // the 1px fallback.
                if (owner.retryCount < 5) {
                    owner.handler.sendEmptyMessageDelayed(AbsPrinterTemplate.checkMessage, owner.retryDelay);
                    owner.retryCount++;
                    return;
                } else {
                    contentWidth = 1;
                    scaledHeight = (int) (1 * owner.density);
                }
            }
            // Reset so that a later render on this template starts with the full retry budget.
            owner.retryCount = 0;

            // The window may have cut the view shorter than its content: lay it out at the snapshot's
            // size, and keep that height for later layout passes, so it draws the whole page.
            WebView view = owner.webView;
            view.getLayoutParams().height = scaledHeight;
            view.measure(View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(scaledHeight, View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + contentWidth, view.getTop() + scaledHeight);
            owner.renderer.setSize(contentWidth, scaledHeight);
            owner.renderer.print();
        }
    }
}
