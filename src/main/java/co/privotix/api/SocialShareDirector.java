/*
 * Shares the app's web page or a local image to the WeChat timeline through one lazily created
 * singleton, and reports the result of an unlock share back to a Lua function. init must run
 * first, because every share call uses the API handle and activity it stores. shareType records
 * the kind of the latest share. WXEntryActivity calls shareBack after a successful response, and
 * shareBack calls the stored Lua function only when that kind is 3 and no callback has fired yet.
 */
package co.privotix.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import co.privotix.ibbook1.R;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

/**
 * 社交分享工具类
 */
public class SocialShareDirector {

	private static SocialShareDirector instance = null;
	/** 微信分享 */
	private IWXAPI weChatAPI;
	/**
	 * Lua function handle from ShareToUnlock; shareBack releases it right after its single call.
	 */
	private int shareCallback = 0;

	/** app id of wechat */
	public final String APP_ID = "YOUR_WECHAT_APP_ID";
	private AppActivity app = null;
	/** 分享类型：1 分享应用，2 分享图片，3 分享解锁 */
	private int shareType = -1;
	/**
	 * Set on the first unlock callback and never cleared in this class, so later unlock shares do
	 * not reach Lua again.
	 */
	private boolean isShared = false;

	/**
	 * 获取单例
	 * 
	 * @return SocialShareDirector
	 */
	public static SocialShareDirector getInstance() {
		if (instance == null) {
			instance = new SocialShareDirector();
		}
		return instance;
	}

	/**
	 * 初始化微信分享
	 * @param activity 启动微信的app
	 */
	public void init(AppActivity activity) {
		app = activity;
		weChatAPI = WXAPIFactory.createWXAPI(app, APP_ID, true);
		// 将该app注册到微信
		weChatAPI.registerApp(APP_ID);	
		DSConstants.Log("微信SDK初始化", "debug");
	}

	/**
	 * 本应用分享给朋友后，可能获得本功能的解锁
	 */
	public void ShareToUnlock(int callback) {
		// Stored before sharing so that both the not-installed path and a later success response
		// in shareBack find it.
		shareCallback = callback;
		shareApp(3);
	}

	/**
	 * 分享本应用到朋友圈
	 */
	public void ShareApp() {
		shareApp(1);
	}

	/**
	 * 分享本应用到朋友圈
	 */
	private void shareApp(int type) {		
		WXWebpageObject webpage = null;
		WXMediaMessage msg = null;
		shareType = type;

		// openWXApp serves as the installed check: when it returns false nothing is sent, and an
		// unlock share (type 3) gets "fail" passed to Lua at once.
		if (weChatAPI.openWXApp()) {
			// 初始化一个WXWebpageObject对象
			webpage = new WXWebpageObject();
			webpage.webpageUrl = "http://kids.example/apps/candy-farm/";

			// 用WXWebpageObject对象初始化一个WXMediaMessage对象
			msg = new WXMediaMessage(webpage);
			msg.title = "《贝贝与糖果农场》是一款很棒的睡前读物哟！纸质图书配搭手机游戏App交互，我家宝贝很喜欢，你也来试试吧！";
			msg.description = "《贝贝与糖果农场》是一款很棒的睡前读物哟！纸质图书配搭手机游戏App交互，我家宝贝很喜欢，你也来试试吧！";
			
			Bitmap thumb = BitmapFactory.decodeResource(AppActivity.getApp().getResources(), R.mipmap.ic_launcher);
			if (thumb == null)
				DSConstants.Log("Thumb is null - 缩略图为空 ", "debug");
			msg.thumbData = Util.bmpToByteArray(thumb, true ); // 设置缩略图

			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			// 调用api接口发送数据到微信
			weChatAPI.sendReq(req);
		} else {
			DSConstants.Log("微信没有安装", "debug");
			// 分享解锁失败时通知回调
			if (type == 3) {
				shareBack("fail");
			}
		}
	}

	/**
	 * 分享图片到朋友圈
	 * @param shareURL 分享图片的文件路径
	 */
	public void ShareImage(String shareURL) {
		// Set even when WeChat cannot be opened, so a later shareBack sees type 2 and skips the
		// Lua call.
		shareType = 2;
		DSConstants.Log("分享图片到朋友圈:" + shareURL, "debug");
		if (weChatAPI.openWXApp()) {
			Bitmap bmp = BitmapFactory.decodeFile(shareURL);
			WXImageObject imgObj = new WXImageObject(bmp);

			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;

			int THUMB_SIZE = 150;
			// The 150×150 thumbnail must be made from bmp before bmp.recycle() below, because a
			// recycled bitmap can no longer be read.
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE,
					THUMB_SIZE, true);
			bmp.recycle();
			msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("img");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			weChatAPI.sendReq(req);
		} else {
			DSConstants.Log("微信没有安装", "debug");
		}
	}

	/**
	 * Appends the current time in milliseconds to the kind, so "img" at time 12345 gives
	 * "img12345"; a null type yields the digits alone.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}
	
	
	public void shareBack(final String backType) {
		// Lua callbacks must run on the Cocos2d-x GL thread, so the check and the call are posted
		// there instead of running on the caller's thread.
		app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// 仅分享解锁时回调一次
				if (shareType == 3 && isShared == false) {
					isShared = true;
					DSConstants.Log("解锁 - 回调", "debug");
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(shareCallback, backType);
					// The handle is released right after use, and isShared keeps it from being
					// called a second time.
					Cocos2dxLuaJavaBridge.releaseLuaFunction(shareCallback);
				} else {
					DSConstants.Log("其他 - 不执行回调", "debug");
				}
			}
		});
	}

}
