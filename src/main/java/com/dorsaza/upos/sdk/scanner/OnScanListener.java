package com.dorsaza.upos.sdk.scanner;

import com.dorsaza.upos.sdk.SdkCallback;

/**
 * Callback that receives the result of one scan request.
 */
public interface OnScanListener extends SdkCallback {
    /**
     * result code  0   scan success
     * -3 timeout error
     * -4 cancel  error
     * data : barcode data returned
     *
     */
    void onScanResult(int resultCode, byte[] data);
}
