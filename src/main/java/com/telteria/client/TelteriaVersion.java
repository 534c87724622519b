package com.telteria.client;

/**
 * Holds the value that TelteriaSync.getSdkVersion returns.
 */
public class TelteriaVersion {
    /** SDK 版本号 */
    public static final String SDK_VERSION = "2.0.3";
}
