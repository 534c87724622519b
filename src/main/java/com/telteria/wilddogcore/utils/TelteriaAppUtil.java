/*
 * Derives an app id from a sync URL by taking the first dot-separated label of its host.
 */
package com.telteria.wilddogcore.utils;

import java.net.URI;

public class TelteriaAppUtil {

    /**
     * 从同步地址中取出 appId，即主机名的第一段，例如 https://demo.wilddogio.com 得到 demo
     *
     * @param syncUrl 同步地址
     * @return appId
     */
    public static String getAppId(String syncUrl) {
        String host = URI.create(syncUrl).getHost();
        // A URL with no host, such as "demo", makes getHost return null, so this line throws a
        // NullPointerException. A host like "a.b.c" gives "a".
        return host.split("\\.")[0];
    }
}
