/*
 * Drives SocialShareDirector's Lua-facing calls on a launched AppActivity after making
 * Robolectric's package manager report a WeChat launcher. The test then plays WeChat's side by
 * starting WXEntryActivity with answer intents. Requests that were sent are read back from the
 * activity's stack of started intents. Lua callbacks are read from the tagged log that the bridge
 * stub writes.
 */
package co.privotix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import co.privotix.ibbook1.wxapi.WXEntryActivity;

import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Lua's calls on a launched AppActivity, with WeChat installed; isShared is never reset, so one test unlocks. */
@RunWith(RobolectricTestRunner.class)
public class SocialShareDirectorTest {

	private AppActivity app;

	@Before
	public void launchWithWeChat() {
		app = Robolectric.buildActivity(AppActivity.class).setup().get();
		// getLaunchIntentForPackage looks for an activity with a MAIN and LAUNCHER filter.
		// Registering one here makes the factory stub's openWXApp find WeChat instead of returning
		// false.
		ComponentName launcher = new ComponentName(IWXAPI.WECHAT_PACKAGE, "com.tencent.mm.Launcher");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// Adding the activity alone is not enough; without the intent filter added next, no launch
		// intent is found.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
	}

	static List<String> luaLog() {
		// Keeps only the message texts, in the order they were logged. Robolectric clears
		// ShadowLog between tests, so each test starts with an empty list.
		return ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge").stream().map(l -> l.msg).collect(Collectors.toList());
	}

	/** WeChat starts WXEntryActivity with its answer. */
	private static WXEntryActivity answer(Intent intent) {
		// Only create runs, so the answer intent is handled, if at all, during onCreate. The
		// returned activity lets a test check isFinishing.
		return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
	}

	/** The intent that WeChat gets after openWXApp launched it; the latest started comes first. */
	private Intent sentToWeChat() {
		// getNextStartedActivity pops the most recent intent first. The first call therefore gives
		// the send intent, and the second gives the WeChat launch intent started before it, so the
		// director must open WeChat before sending.
		Intent sent = shadowOf(app).getNextStartedActivity();
		assertEquals(IWXAPI.WECHAT_PACKAGE, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
		assertEquals(IWXAPI.WECHAT_PACKAGE, sent.getPackage());
		// The -1 default makes a missing scene fail the check instead of quietly matching some
		// other value.
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.getIntExtra(IWXAPI.EXTRA_SCENE, -1));
		return sent;
	}

	@Test
	public void shareAppSendsTheWebPageToTheTimeline() {
		SocialShareDirector.getInstance().ShareApp();

		Intent sent = sentToWeChat();
		// The web page share carries a fixed URL, a title that starts with the book name, a
		// non-empty thumbnail, and a transaction such as "webpage12345".
		assertEquals("http://kids.example/apps/candy-farm/", sent.getStringExtra(IWXAPI.EXTRA_WEBPAGE_URL));
		assertTrue(sent.getStringExtra(IWXAPI.EXTRA_TITLE).startsWith("《贝贝与糖果农场》"));
		assertTrue(sent.getByteArrayExtra(IWXAPI.EXTRA_THUMB_DATA).length > 0);
		assertTrue(sent.getStringExtra(IWXAPI.EXTRA_TRANSACTION).matches("webpage\\d+"));
	}

	@Test
	public void shareImageSendsTheFileAndA150Thumbnail() throws Exception {
		// Writing a real 300×200 PNG into the cache directory gives ShareImage a file path it can
		// decode.
		File file = new File(app.getCacheDir(), "page.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		SocialShareDirector.getInstance().ShareImage(file.getPath());

		Intent sent = sentToWeChat();
		byte[] image = sent.getByteArrayExtra(IWXAPI.EXTRA_IMAGE_DATA);
		// The full image keeps its 300 pixel width, but the thumbnail comes out 150 by 150 even
		// though the source is 3:2, so its aspect ratio is not kept.
		assertEquals(300, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
		byte[] thumb = sent.getByteArrayExtra(IWXAPI.EXTRA_THUMB_DATA);
		Bitmap thumbBmp = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
		assertEquals(Arrays.asList(150, 150), Arrays.asList(thumbBmp.getWidth(), thumbBmp.getHeight()));
		assertTrue(sent.getStringExtra(IWXAPI.EXTRA_TRANSACTION).matches("img\\d+"));
	}

	@Test
	public void shareToUnlockCallsLuaOnceOnWeChatsSuccess() {
		// Only this test unlocks, using Lua function id 7. The send must reach WeChat before any
		// answer is played back.
		SocialShareDirector.getInstance().ShareToUnlock(7);
		sentToWeChat();

		// A cancel answer (ERR_USER_CANCEL) reaches Lua as nothing: the function is neither called
		// nor released.
		answer(new Intent().putExtra(IWXAPI.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL));
		assertEquals(Collections.emptyList(), luaLog());
		// The first OK calls function 7 with "success" and releases it. The second OK adds no
		// lines, so the log holds exactly two entries.
		answer(new Intent().putExtra(IWXAPI.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK));
		answer(new Intent().putExtra(IWXAPI.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK));
		assertEquals(Arrays.asList("Lua function 7 gets success", "Lua function 7 released"), luaLog());
	}

	@Test
	public void wxEntryActivityFinishesAfterEveryAnswerAndARequest() {
		// Includes -1, an error code with no name in the stub, to cover answers outside the named
		// codes.
		for (int code : new int[] {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_AUTH_DENIED, -1}) {
			assertTrue(answer(new Intent().putExtra(IWXAPI.EXTRA_ERR_CODE, code)).isFinishing());
		}
		// An intent that has a transaction but no error code goes to onReq in the factory stub,
		// and the activity must finish in that case too.
		assertTrue(answer(new Intent().putExtra(IWXAPI.EXTRA_TRANSACTION, "req1")).isFinishing());
	}
}
