/*
 * Renders the printer's WebView into a print-ready bitmap off the main thread and hands it to the
 * printer's listener. doInBackground draws the view at viewWidth by viewHeight and scales it to
 * margin pixels wide. It then lets processBitmap convert it under printer.lock. onPostExecute then
 * runs on the main thread, delivers the result, detaches and destroys the WebView, and calls
 * release under the same lock.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

class WebViewRenderTask extends AsyncTask<Void, Void, Bitmap>{

    final BitmapPrinter printer;

    WebViewRenderTask(BitmapPrinter printer)
    {
        this.printer = printer;
    }

    protected  Bitmap renderBitmap(Void params[])
    {
        Log.d("PrinterSample", "doInBackground()");
        Bitmap bitmap = null;
        Bitmap result;
        int i;
        int height;
        try
        {
            i = printer.viewWidth;
            height = printer.viewHeight;
            Log.d("PrinterSample", (new StringBuilder()).append("doInBackground(), after computer width=").append(i).toString());
            Log.d("PrinterSample", (new StringBuilder()).append("doInBackground(), after computer height=").append(height).toString());
            // A zero or negative width or height makes createBitmap throw, which is caught below
            // and yields null.
            bitmap = Bitmap.createBitmap(i, height, android.graphics.Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            printer.webView.draw(canvas);
            // Height that keeps the aspect ratio at margin width, truncated: a 400 by 1000 view
            // with margin 384 gives 1000*384/400 = 960.
            i = (height * printer.margin) / i;
            result = Bitmap.createScaledBitmap(bitmap, printer.margin, i, true);
            printer.recycleBitmap(bitmap);
            if(result != null)
            {
                Log.d("PrinterSample", "doInBackground(), convertBitmap() begin.");
                synchronized(printer.lock)
                {
                    Log.d("PrinterSample", "get syncObj 2");
                    // processBitmap leaves its converted output in printer.bitmap
                    printer.processBitmap(result);
                    printer.recycleBitmap(result);
                    // Takes ownership of the converted bitmap and clears the field so the printer
                    // holds no reference to it.
                    result = printer.bitmap;
                    printer.bitmap = null;
                }
                Log.d("PrinterSample", "doInBackground(), convertBitmap() end.");
            }
            return result;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            printer.recycleBitmap(bitmap);
        }
        catch(OutOfMemoryError outofmemoryerror)
        {
            // An oversized page runs out of memory here, and the task returns null instead of
            // crashing.
            printer.recycleBitmap(bitmap);
        }
        return null;

    }

    protected void deliverResult(Bitmap bitmap)
    {
        Log.d("PrinterSample", (new StringBuilder()).append("onPostExecute(), result = ").append(bitmap).toString());
        // A failed render (null) is handed on too, so the listener can report the failure.
        printer.listener.onGetBitmap(bitmap);
        if(bitmap != null)
        {
            // The bitmap is recycled as soon as onGetBitmap returns, so the listener must finish
            // with it inside that call.
            printer.recycleBitmap(bitmap);
        }
        if(printer.webView != null)
        {
            // The WebView is removed from any parent before destroy, so it no longer sits in a
            // view hierarchy.
            ViewParent viewparent = printer.webView.getParent();
            if(viewparent != null)
                try
                {
                    Log.d("PrinterSample", "remove webview");
                    ((ViewGroup)viewparent).removeView(printer.webView);
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
            printer.webView.removeAllViews();
            printer.webView.destroy();
        }
        synchronized(printer.lock)
        {
            Log.d("PrinterSample", "get syncObj 3");
            printer.release();
        }
        Log.d("PrinterSample", "onPostExecute() end.");
    }

    @Override
    protected void onPostExecute(Bitmap result)
    {
        deliverResult(result);
    }

    @Override
    protected Bitmap doInBackground(Void... params)
    {
        return renderBitmap(params);
    }

}
