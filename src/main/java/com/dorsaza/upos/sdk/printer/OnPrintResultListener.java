/*
 * Callback contract that delivers the result code of an asynchronous print job.
 */
package com.dorsaza.upos.sdk.printer;

import com.dorsaza.upos.sdk.SdkCallback;

public interface OnPrintResultListener extends SdkCallback{

    /**
     * 打印确认接口，用于判断打印机是否执行完成
     * @param result 打印结果
     */
    void onPrintResult(int result);

}
