/*
 * Holds the SDK version string as a compile-time constant, readable without an instance.
 */
package com.dorsaza.upos.sdk;

/**
 * sdk版本信息
 *
 */
public class SdkVersion {
    public static final String VERSION = "2.0.1";
}
