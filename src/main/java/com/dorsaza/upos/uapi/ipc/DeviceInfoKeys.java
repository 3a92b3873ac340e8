/*
 * Collects the string key names for device information fields: vendor, model, OS version, serial
 * number, service and SDK versions, and a common-signature entry.
 */
package com.dorsaza.upos.uapi.ipc;

/**
 * Keys match by exact string, so callers should use these constants rather than retyping the
 * values.
 */
public class DeviceInfoKeys {
    /**
     * デバイスベンダーのKey
     */
    public static final String KEY_VENDOR = "vendor";

    /**
     * デバイスモデルのKey
     */
    public static final String KEY_MODEL = "model";

    /**
     * システムバージョンのKey
     */
    public static final String KEY_OS_VERSION = "os_ver";

    /**
     * デバイス番号のKey
     */
    public static final String KEY_SERIAL_NUMBER = "sn";

    /**
     * サービスのバージョン番号のKey
     */
    public static final String KEY_SERVICE_VERSION = "service_ver";

    /**
     * SDKのバージョン番号のKey
     */
    public static final String KEY_SDK_VERSION = "sdk_ver";

    /**
     * 共通の電子署名のKey
     */
    public static final String KEY_IS_COMMON_SIG = "is_common_sig";
}
