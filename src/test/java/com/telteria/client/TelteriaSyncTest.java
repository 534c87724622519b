/*
 * Checks TelteriaSync against TelteriaApp's registry of named apps. It covers one sync per app,
 * the app id taken from the first host label of the sync URL, and references built under that URL.
 * It also checks the error messages for an app with an empty name or a null context.
 */
package com.telteria.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.telteria.wilddogcore.TelteriaApp;
import com.telteria.wilddogcore.TelteriaOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelteriaSyncTest {

    /**
     * Robolectric's application serves as the Context every registered app carries.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers an app under the given name and returns it, replacing any earlier app with that
     * name.
     */
    private TelteriaApp app(String syncUrl, String name) {
        return TelteriaApp.initializeApp(context, new TelteriaOptions(syncUrl), name);
    }

    @Test
    public void oneInstancePerAppNameWithTheAppIdOfItsSyncUrl() {
        // Registers the default app, so the no-argument getInstance of both TelteriaApp and
        // TelteriaSync can resolve it.
        TelteriaApp.initializeApp(context, new TelteriaOptions("https://demo.wilddogio.com"));
        TelteriaSync sync = TelteriaSync.getInstance();
        assertSame(sync, TelteriaSync.getInstance(TelteriaApp.getInstance()));
        assertEquals("demo", TelteriaSync.getAppId());
        assertSame(TelteriaApp.getInstance(), sync.getApp());

        // A second app name gives a separate sync, and the static getAppId now follows it, giving
        // "other" even though this URL has a trailing slash.
        assertNotSame(sync, TelteriaSync.getInstance(app("https://other.wilddogio.com/", "other")));
        assertEquals("other", TelteriaSync.getAppId());
    }

    @Test
    public void referencesAreBuiltUnderTheSyncUrl() {
        TelteriaSync sync = TelteriaSync.getInstance(app("https://refs.wilddogio.com", "refs"));

        assertEquals("https://refs.wilddogio.com/", sync.getReference().toString());
        assertEquals("https://refs.wilddogio.com/a/b", sync.getReference("/a/b").toString());
        assertEquals("https://refs.wilddogio.com/a/b", sync.getReference("a/b").toString());
        // getReferenceFromUrl uses the URL it is given and ignores the app's own sync URL.
        assertEquals("https://x.wilddogio.com/c", sync.getReferenceFromUrl("https://x.wilddogio.com/c").toString());
        // Creating a sync for another app leaves this sync's root unchanged, so each sync keeps
        // its own URL.
        TelteriaSync.getInstance(app("https://second.wilddogio.com", "second"));
        assertEquals("https://refs.wilddogio.com/", sync.getReference().toString());
        // An empty path is rejected with this exact message.
        assertEquals("Your path can't be empty !",
                assertThrows(RuntimeException.class, () -> sync.getReference("")).getMessage());
    }

    @Test
    public void anEmptyNameOrANullContextFails() {
        // The URL's host "demo" is valid, so the "appId can't be empty" failure must come from the
        // empty app name.
        TelteriaApp unnamed = app("https://demo.wilddogio.com", "");
        assertEquals("appId can't be empty !",
                assertThrows(IllegalArgumentException.class, () -> TelteriaSync.getInstance(unnamed)).getMessage());
        // A null context is caught with its own message, even though the name "n" and the URL are
        // both valid.
        TelteriaApp noContext = TelteriaApp.initializeApp(null, new TelteriaOptions("https://demo.wilddogio.com"), "n");
        assertEquals("The Context can't be null !",
                assertThrows(IllegalArgumentException.class, () -> TelteriaSync.getInstance(noContext)).getMessage());
    }
}
