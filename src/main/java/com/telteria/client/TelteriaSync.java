/*
 * Keeps one TelteriaSync per TelteriaApp name in a static map and builds SyncReference objects
 * rooted at a base URL derived from that app's sync URL. Both getInstance overloads set the
 * Android context on SyncReference before looking up the instance. Each lookup also rewrites the
 * shared static appId. Online/offline switching, log level and persistence go to SyncReference's
 * static state, so they affect every instance.
 */
package com.telteria.client;

import android.text.TextUtils;

import com.telteria.client.utilities.Preconditions;
import com.telteria.wilddogcore.TelteriaApp;
import com.telteria.wilddogcore.utils.TelteriaAppUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 野狗同步
 * 用于单例模式获取 {@link SyncReference}
 * <p>
 * 用法：
 * TelteriaSync.getInstance(TelteriaApp instance)
 * TelteriaSync.getInstance()
 * 上面两种方法获取单例,相关参数初始化，获取{@link SyncReference}
 */
public class TelteriaSync {

    private String syncUrl;
    private static String appId;
    /**
     * Keyed by app name, and entries are never removed, so the first instance for a name keeps its
     * URL even if that app's options change later.
     */
    private static final Map<String, TelteriaSync> INSTANCES = new HashMap<String, TelteriaSync>();

    /**
     * 获取默认 TelteriaApp 对应的 TelteriaSync 实例(单例)
     *
     * @return TelteriaSync
     */
    public static TelteriaSync getInstance() {
        // The no-argument form uses the default app and skips the empty-name and null-context
        // checks that the other overload performs.
        SyncReference.setAndroidContext(TelteriaApp.getInstance().getApplicationContext());
        return getInstanceByName(TelteriaApp.getInstance().getName());
    }

    /**
     * 通过WilddogApp获取WilddogSync实例
     * 使用WilddogSync来初始化需要WilddogApp和网址
     * 请确保在开始使用WilddogSync前你已经把相关的参数都初始化成功
     *
     * @param telteriaApp
     * @return TelteriaSync
     */
    public static synchronized TelteriaSync getInstance(TelteriaApp telteriaApp) {
        String name = telteriaApp.getName();
        Preconditions.checkNotEmpty(name, "appId can't be empty !");
        Preconditions.checkNotEmpty(telteriaApp.getApplicationContext(), "The Context can't be null !");
        SyncReference.setAndroidContext(telteriaApp.getApplicationContext());
        return getInstanceByName(name);
    }

    /**
     * The class-level lock makes the contains-then-put on the HashMap atomic, so two threads
     * cannot create two instances for one name.
     */
    private static synchronized TelteriaSync getInstanceByName(String name) {
        // Runs on every lookup, cached or not, so getAppId returns the id of the app looked up
        // most recently, which need not be the app a given instance was built for.
        appId = TelteriaAppUtil.getAppId(TelteriaApp.getInstance(name).getTelteriaOptions().getSyncUrl());
        if (!INSTANCES.containsKey(name)) {
            TelteriaSync instance = new TelteriaSync(appId);
            INSTANCES.put(name, instance);
            return instance;
        } else {
            return INSTANCES.get(name);
        }
    }

    public static String getAppId() {
        return appId;
    }

    private TelteriaSync(String appid) {
        // The id becomes the subdomain and the URL ends with "/", which getReference(String)
        // relies on when joining paths.
        syncUrl = String.format("https://%s.wilddogio.com/", appid);
    }

    /**
     * 获取根节点的reference
     *
     * @return SyncReference
     */
    public SyncReference getReference() {
        // syncUrl is this instance's own, set by the constructor from its app's id.
        if (TextUtils.isEmpty(syncUrl)) {
            throw new RuntimeException("Your TelteriaSync hasn't getInstance,please init it !");
        } else {
            return new SyncReference(syncUrl);
        }
    }

    /**
     * 获取目标节点的reference
     *
     * @param path 节点路径
     * @return SyncReference
     */
    public SyncReference getReference(String path) {
        if (TextUtils.isEmpty(syncUrl)) {
            throw new RuntimeException("Your TelteriaSync hasn't getInstance,please init it !");
        }
        if (TextUtils.isEmpty(path)) {
            throw new RuntimeException("Your path can't be empty !");
        }

        // A leading slash is dropped so it does not double the slash that ends syncUrl: "/users/1"
        // and "users/1" both append "users/1".
        if (path.startsWith("/")) {
            return new SyncReference(syncUrl + path.substring(1));
        } else {
            return new SyncReference(syncUrl + path);
        }
    }

    /**
     * 通过一个url获取到对应的reference
     *
     * @param url 野狗地址
     * @return SyncReference
     */
    public SyncReference getReferenceFromUrl(String url) {
        if (TextUtils.isEmpty(syncUrl)) {
            throw new RuntimeException("Your TelteriaSync hasn't getInstance,please init it !");
        } else {
            // The url is used exactly as given; syncUrl is only checked, not combined with it.
            return new SyncReference(url);
        }
    }

    /**
     * 返回当前所使用的SDK的版本号
     *
     * @return String
     */
    public static String getSdkVersion() {
        return TelteriaVersion.SDK_VERSION;
    }

    /**
     * 通过这个方法来启用一些网络操作
     */
    public static void goOnline() {
        SyncReference.goOnline();
    }

    /**
     * 通过这个方法来禁用一些网络操作
     */
    public static void goOffline() {
        SyncReference.goOffline();
    }

    /**
     * 设置 Log 级别
     */
    public synchronized void setLogLevel(Logger.Level syncLogLevel) {
        // Changes SyncReference's default config, which all instances share, not just this one.
        SyncReference.getDefaultConfig().setLogLevel(syncLogLevel);
    }

    /**
     * 在重启之间持续持久化一些数据
     */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        SyncReference.getDefaultConfig().enablePersistence(isEnabled);
    }

    /**
     * 通过这个方法来得到WilddogApp
     *
     * @return TelteriaApp
     */
    public TelteriaApp getApp() {
        return TelteriaApp.getInstance();
    }
}
