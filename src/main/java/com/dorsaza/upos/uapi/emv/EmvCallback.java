package com.dorsaza.upos.uapi.emv;

import android.os.IInterface;

/**
 * EMV回调接口 (AIDL)
 */
public interface EmvCallback extends IInterface {
}
