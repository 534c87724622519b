/*
 * Launches AppActivity through the launch intent that the package manager resolves, the way
 * Android starts the app. It checks that the activity registers itself for getApp and that sharing
 * setup logs the WeChat SDK start message under the ibbook1 tag.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** README's start command: the app launched as Android launches it. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void launchKeepsTheActivityAndSetsSharingUp() {
		Context context = RuntimeEnvironment.getApplication();
		// Resolving the launch intent for this package confirms that the manifest declares
		// AppActivity as the launcher activity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

		// setup runs the create, start and resume steps, so by now onCreate has stored the
		// activity and called init.
		AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();

		assertSame(activity, AppActivity.getApp());
		// ibbook1 is the tag DSConstants logs under, so this checks that the start message was
		// logged with that tag.
		assertTrue(ShadowLog.getLogsForTag("ibbook1").stream().anyMatch(l -> l.msg.equals("微信SDK初始化")));
	}
}
