// Stand-in for the sync SDK's real-time database reference, which is not rebuilt here: it keeps its URL,
// and logs what the static calls and the default config receive, so that a run can see it.
package com.telteria.client;

import android.content.Context;
import android.util.Log;

public class SyncReference {

    private static final String TAG = "SyncReference";
    private static final Config DEFAULT_CONFIG = new Config();

    private final String url;

    public SyncReference(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }

    public static void setAndroidContext(Context context) {
        Log.d(TAG, "setAndroidContext " + context);
    }

    public static void goOnline() {
        Log.d(TAG, "goOnline");
    }

    public static void goOffline() {
        Log.d(TAG, "goOffline");
    }

    public static Config getDefaultConfig() {
        return DEFAULT_CONFIG;
    }

    public static class Config {

        public void setLogLevel(Logger.Level level) {
            Log.d(TAG, "setLogLevel " + level);
        }

        public void enablePersistence(boolean isEnabled) {
            Log.d(TAG, "enablePersistence " + isEnabled);
        }
    }
}
