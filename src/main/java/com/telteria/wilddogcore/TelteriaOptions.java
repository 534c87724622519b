/*
 * Holds the sync URL that a TelteriaApp carries. The value can't change after construction and is
 * not validated.
 */
package com.telteria.wilddogcore;

/**
 * TelteriaApp 的配置，包含同步地址
 */
public class TelteriaOptions {

    private final String syncUrl;

    public TelteriaOptions(String syncUrl) {
        this.syncUrl = syncUrl;
    }

    public String getSyncUrl() {
        return syncUrl;
    }
}
