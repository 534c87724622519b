/*
 * Keeps a process-wide registry of apps by name, each holding a Context and its options.
 * initializeApp creates an app and registers it, and getInstance looks one up, failing if that
 * name was never registered. The one-argument forms both use the default name. Registration and
 * lookup synchronize on the class, so the shared HashMap is never touched by two threads at once.
 */
package com.telteria.wilddogcore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 由 Context 和 {@link TelteriaOptions} 创建的应用，可以是默认应用，也可以按名字创建
 */
public class TelteriaApp {

    private static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, TelteriaApp> APPS = new HashMap<String, TelteriaApp>();

    private final Context context;
    private final TelteriaOptions options;
    private final String name;

    private TelteriaApp(Context context, TelteriaOptions options, String name) {
        this.context = context;
        this.options = options;
        this.name = name;
    }

    public static TelteriaApp initializeApp(Context context, TelteriaOptions options) {
        return initializeApp(context, options, DEFAULT_APP_NAME);
    }

    public static synchronized TelteriaApp initializeApp(Context context, TelteriaOptions options, String name) {
        TelteriaApp app = new TelteriaApp(context, options, name);
        // Registering the same name again quietly replaces the earlier app. Anyone still holding
        // the old instance keeps it, but lookups now return the new one.
        APPS.put(name, app);
        return app;
    }

    public static TelteriaApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static synchronized TelteriaApp getInstance(String name) {
        TelteriaApp app = APPS.get(name);
        // An unregistered name fails here instead of returning null, so callers must call
        // initializeApp first.
        if (app == null) {
            throw new IllegalStateException("TelteriaApp " + name + " doesn't exist, call initializeApp first !");
        }
        return app;
    }

    public String getName() {
        return name;
    }

    public Context getApplicationContext() {
        return context;
    }

    public TelteriaOptions getTelteriaOptions() {
        return options;
    }
}
