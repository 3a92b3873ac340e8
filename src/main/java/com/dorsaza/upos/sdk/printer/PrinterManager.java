/*
 * Front end for the printer service. Every public method first checks that MainAction has an
 * instance in the LOGINED state. All methods except initPrinter also need this instance's
 * initialized flag, which only a zero result from initPrinter sets. After the argument checks,
 * each method builds one printer Action and runs it with execute(null); the methods that return an
 * int unbox action.getRet(). startPrint and setPrnTextToBitmap are asynchronous: startPrint wraps
 * the caller's listener in MainThreadResultListener, and setPrnTextToBitmap renders the text to a
 * bitmap through a JS template and lets BitmapPrintCallback print it.
 */
package com.dorsaza.upos.sdk.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.dorsaza.upos.sdk.SdkEvent;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.ConnectState;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.printer.CutPaperAction;
import com.dorsaza.upos.sdk.action.printer.FeedPaperAction;
import com.dorsaza.upos.sdk.action.printer.GetStatusAction;
import com.dorsaza.upos.sdk.action.printer.InitPrinterAction;
import com.dorsaza.upos.sdk.action.printer.PrintAction;
import com.dorsaza.upos.sdk.action.printer.SetBitmapAction;
import com.dorsaza.upos.sdk.action.printer.SetGrayAction;
import com.dorsaza.upos.sdk.action.printer.SetPrnTextAction;
import com.dorsaza.upos.sdk.action.printer.SetPrnTplTextAction;
import com.dorsaza.upos.sdk.action.printer.SetReverseAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.printer.template.TemplateFactory;
import com.dorsaza.upos.sdk.utils.printer.OnPrintTemplateListener;

/**
 * 打印设备的管理类
 */
public class PrinterManager implements SdkEvent {

    /**
     * Log tag used for every error line written by this class.
     */
    private static final String TAG = "PrinterManager";

    /**
     * Kept per instance and set only when initPrinter gets 0. Nothing in this class clears it, so
     * a later initPrinter that fails leaves it true.
     */
    private boolean initialized = false;

    /**
     * 初始化打印机
     * @return 0：初始化成功
     * @throws SdkException SDK初始化异常(调用SDK的入口,请确保SDK已成功初始化。)
     */
    public int initPrinter() throws SdkException, CallServiceException
    {
        // Throws when MainAction has no instance or when its state is anything other than LOGINED;
        // the same guard opens every public method of this class.
        if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED))
        {
            // The SdkException thrown below carries no message, so the reason for the refusal
            // appears only in these log lines.
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager initPrinter");
            if(MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }

        Action action = new InitPrinterAction();
        action.execute(null);

        // getRet is cast to Integer and unboxed, so a null result from the action would throw
        // NullPointerException here.
        int initResult = (Integer)action.getRet();
        // Only an exact 0 marks the printer ready. Any other code, say 5, is returned to the
        // caller and leaves the flag as it was.
        if (initResult == 0)
            initialized = true;

        return initResult;
    }

    /**
     * 开始打印,此接口为异步操作，结果通过监听回调返回
     * @throws SdkException 未初始化或者onPrintResultListener为空
     */
    public void startPrint(OnPrintResultListener onPrintResultListener) throws SdkException, CallServiceException {
        // Same gates as in initPrinter, followed by the initialized flag and the listener check,
        // in that order.
        if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager startPrint");
            if(MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }

        // Requires a successful initPrinter on this same PrinterManager; initializing another
        // instance does not count.
        if (!initialized)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // A null listener is refused here rather than failing later, when the posted result would
        // be delivered to it on the main thread.
        if (onPrintResultListener == null)
        {
            Log.e(TAG, "Printer listener is null");
            throw new SdkException();
        }

        // The wrapper reposts each result to the main looper, so the caller's onPrintResult runs
        // on the main thread whatever thread the service reports on.
        MainThreadResultListener listener = new MainThreadResultListener(onPrintResultListener);

        // No result is returned here; the outcome reaches the caller only through the listener.
        new PrintAction(listener).execute(null);
    }

    /**
     * 获取打印机状态
     * @return 打印机状态
     * @throws SdkException 未初始化
     */
    public int getStatus() throws SdkException, CallServiceException
    {
        if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager getStatus");
            if(MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }

        if (!initialized)
        {
            // Same failure path as a missing MainAction: a bare SdkException, with the cause shown
            // only in the log.
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        Action action = new GetStatusAction();
        action.execute(null);
        // The status code is returned unchanged; what each value means is decided by the printer
        // service.
        return (Integer)action.getRet();
    }

    /**
     * 设置要打印的位图
     * @return 操作结果
     * @throws SdkException 未初始化或者bitmap位图为空
     */
    public int setBitmap(Bitmap bitmap) throws SdkException, CallServiceException
    {
        if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setBitmap");
            if(MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }

        if (!initialized)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        if (bitmap == null)
        {
            Log.e(TAG, "bitmap is null in setBitmap");
            throw new SdkException();
        }

        // The bitmap is handed to SetBitmapAction as is, and its int result is returned unboxed.
        Action action = new SetBitmapAction(bitmap);
        action.execute(null);

        return (Integer)action.getRet();
    }

    /**
     * 打印外部传入的文字
     * @param text 打印的文字
     * @param fontConfig 字体配置信息，为空时使用默认配置
     * @return 操作结果
     * @throws SdkException 未初始化或者text为空
     */
    public int setPrnText(String text, FontConfig fontConfig) throws CallServiceException, SdkException{
        if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setPrnText");
            if(MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }

        if (!initialized)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // Null text is refused, but an empty string passes through to the action.
        if (text == null)
        {
            Log.e(TAG, "text is null in setPrnText");
            throw new SdkException();
        }

        // A null fontConfig is replaced by a new FontConfig, which means MIDDLE size and NOT_BOLD.
        if (fontConfig == null)
        {
            fontConfig = new FontConfig();
        }
        Action action = new SetPrnTextAction(text, fontConfig);
        action.execute(null);

        return (Integer)action.getRet();
    }

    /**
     * 走字
     * @param feedCount 走字
     * @throws SdkException 未初始化或参数为空
     */
    public void feedPaper(FeedCount feedCount) throws SdkException, CallServiceException{
        if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager feedPaper");
            if(MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }

        if (!initialized)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // Both the FeedCount and its unit must be present. FeedCount starts with LINE, so the unit
        // is null only after setUnit(null).
        if (feedCount == null || feedCount.getUnit() == null)
        {
            Log.e(TAG, "count is null or unit is null in feedPaper");
            throw new SdkException();
        }

        // A count of 0 returns without running any action. Negative counts are not filtered and go
        // on to FeedPaperAction.
        if (feedCount.getNum() == 0)
        {
            return;
        }

        Action action = new FeedPaperAction(feedCount);
        action.execute(null);
    }

    /**
     * 剪纸
     * @throws SdkException 未初始化
     */
    public void cutPaper() throws SdkException, CallServiceException{
        if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager cutPaper");
            if(MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }

        if (!initialized)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // Nothing is returned, so the caller gets no status for the cut.
        Action action = new CutPaperAction();
        action.execute(null);
    }

    /**
     * 设置灰度
     * @param level 灰度等级
     * @throws SdkException 未初始化或灰度等级为空
     */
    public void setGray(GrayLevelEnum level) throws SdkException, CallServiceException{
        if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setGray");
            if(MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }

        if (!initialized)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // Only null is rejected; any GrayLevelEnum constant is passed on to SetGrayAction.
        if (level == null)
        {
            Log.e(TAG, "level is error");
            throw new SdkException();
        }

        Action action = new SetGrayAction(level);
        action.execute(null);
    }

    /**
     * 反色
     * @throws SdkException 未初始化
     */
    public void setReverse() throws SdkException, CallServiceException{
        if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setReverse");
            if(MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }

        if (!initialized)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // As with cutPaper, nothing is returned, so the caller gets no status for this step.
        Action action = new SetReverseAction();
        action.execute(null);
    }

    /**
     * 打印模版字符串
     * @param text 模版字符串
     * @return 操作结果
     * @throws SdkException 未初始化或者text为空
     */
    public int setPrnTplText(String text) throws CallServiceException, SdkException {
        if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setPrnText");
            if(MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }

        if (!initialized)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // Null text is refused; any other template string goes unchanged to SetPrnTplTextAction.
        if (text == null)
        {
            Log.e(TAG, "text is null in setPrnText");
            throw new SdkException();
        }

        Action action = new SetPrnTplTextAction(text);
        action.execute(null);

        return (Integer)action.getRet();
    }

    /**
     * 打印字符串转图片并打印
     * @param context 上下文
     * @param text 字符串
     * @param onPrintTemplateListener 打印返回
     * @throws SdkException 未初始化或者text为空
     */
    public void setPrnTextToBitmap(Context context, String text, final OnPrintTemplateListener onPrintTemplateListener)
            throws CallServiceException, SdkException {
        if(MainAction.getInstance() == null || (MainAction.getInstance() != null && MainAction.getInstance().getState() != ConnectState.LOGINED))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setPrnText");
            if(MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is " + MainAction.getInstance().getState());
            }
            throw new SdkException();
        }

        if (!initialized)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        if (text == null)
        {
            Log.e(TAG, "text is null in setPrnText");
            throw new SdkException();
        }

        // Renders the text through a JS template. BitmapPrintCallback then prints the bitmap on
        // the service's Printer with gray level 50 and reverse set. It reports -2 to
        // onPrintTemplateListener for a null bitmap or a RemoteException, and otherwise the
        // service's result, without reposting to the main thread. That listener is called without
        // a null check, so it must not be null.
        TemplateFactory.createTemplate(TemplateFactory.TemplateClass.JS,context)
                .getBitmap(text, null, -1, -1, new BitmapPrintCallback(this, onPrintTemplateListener));
    }
}
