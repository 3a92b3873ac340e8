/*
 * Lists device-information items, each paired with a lowercase key string that toString returns;
 * for example SN gives "sn" and IS_COMM_SIG gives "is_common_sig".
 */
package com.dorsaza.upos.sdk.system;

import com.dorsaza.upos.sdk.SdkEvent;

public enum ModuleEnum implements SdkEvent{

    VENDOR("vendor"),
    MODEL("model"),
    OS_VER("os_ver"),
    SN("sn"),
    SERVICE_VER("service_ver"),
    SDK_VER("sdk_ver"),
    IS_COMM_SIG("is_common_sig");

    String mInfo;
    ModuleEnum(String info){
        mInfo = info;
    }

    @Override
    public String toString(){
        return mInfo;
    }
}
