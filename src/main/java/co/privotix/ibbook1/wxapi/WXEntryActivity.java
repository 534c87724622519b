/*
 * Activity that WeChat opens to deliver request and response events; it passes its launch intent
 * to the SDK, reacts to the share result and closes itself at once. Only a successful response
 * reaches SocialShareDirector.shareBack, which passes "success" to Lua for an unlock share.
 * Cancel, denial and other codes are only logged.
 */
package co.privotix.ibbook1.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import co.privotix.api.DSConstants;
import co.privotix.api.SocialShareDirector;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信消息回调页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	
	private IWXAPI api;
	private Button gotoBtn, regBtn, launchBtn, checkBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		DSConstants.Log("on Create", "debug");
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// handleIntent dispatches the intent to onReq or onResp on this activity.
		api.handleIntent(getIntent(), this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onReq(BaseReq req) {
		try {
			finish();
			DSConstants.Log("onReq", "debug");
		} catch (Exception e) {
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			DSConstants.Log("分享成功咯！", "debug");
			SocialShareDirector.getInstance().shareBack("success");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			DSConstants.Log("分享取消！", "debug");
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			DSConstants.Log("分享被拒绝！", "debug");
			break;
		default:
			DSConstants.Log("分享返回！", "debug");
			break;
		}
		// Finishes on every response code so the empty activity does not stay on screen.
		finish();
	}

}
