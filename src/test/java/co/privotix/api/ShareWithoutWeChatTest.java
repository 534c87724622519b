/*
 * Checks sharing on a device where WeChat is not installed. The app and image shares report
 * nothing to Lua, while the unlock share calls back its Lua function with "fail" at once, releases
 * it, and starts no activity.
 */
package co.privotix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Its own JVM, as a failed unlock sets SocialShareDirector's isShared for good. */
@RunWith(RobolectricTestRunner.class)
public class ShareWithoutWeChatTest {

	@Test
	public void onlyShareToUnlockReportsFailToLua() {
		AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();

		SocialShareDirector.getInstance().ShareApp();
		SocialShareDirector.getInstance().ShareImage("/no/such.png");
		// luaLog reads the log written by the bridge stub, so an empty list means no Lua function
		// was called or released.
		assertEquals(Collections.emptyList(), SocialShareDirectorTest.luaLog());

		SocialShareDirector.getInstance().ShareToUnlock(5);
		assertEquals(Arrays.asList("Lua function 5 gets fail", "Lua function 5 released"),
				SocialShareDirectorTest.luaLog());
		// No activity was started at all, neither a WeChat launch nor a send intent.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
