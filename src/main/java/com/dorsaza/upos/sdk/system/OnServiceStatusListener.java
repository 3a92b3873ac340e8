/*
 * Single callback that receives an integer service status code.
 */
package com.dorsaza.upos.sdk.system;

import com.dorsaza.upos.sdk.SdkCallback;

public interface OnServiceStatusListener extends SdkCallback {
    void onStatus(int status);
}
