// Replacement for the WeChat SDK's factory (no registry serves this package): makes an IWXAPI that talks
// to WeChat through Intents, with the extras that IWXAPI names.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {

	/**
	 * checkSignature is ignored here. In the WeChat SDK, passing true makes the API verify
	 * WeChat's app signature before it talks to it.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IntentWXAPI(context, appId);
	}

	private static class IntentWXAPI implements IWXAPI {
		private final Context context;
		private String appId;

		IntentWXAPI(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String appId) {
			this.appId = appId;
			return true;
		}

		@Override
		public boolean openWXApp() {
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
			if (launch == null) {
				return false;
			}
			context.startActivity(launch);
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			// Any request other than a SendMessageToWX.Req throws ClassCastException here, while
			// the WeChat SDK accepts other request types.
			SendMessageToWX.Req send = (SendMessageToWX.Req) req;
			WXMediaMessage msg = send.message;
			Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE)
					.putExtra(EXTRA_APP_ID, appId)
					.putExtra(EXTRA_TRANSACTION, send.transaction)
					.putExtra(EXTRA_SCENE, send.scene)
					.putExtra(EXTRA_TITLE, msg.title)
					.putExtra(EXTRA_DESCRIPTION, msg.description)
					.putExtra(EXTRA_THUMB_DATA, msg.thumbData);
			if (msg.mediaObject instanceof WXWebpageObject) {
				intent.putExtra(EXTRA_WEBPAGE_URL, ((WXWebpageObject) msg.mediaObject).webpageUrl);
			} else if (msg.mediaObject instanceof WXImageObject) {
				intent.putExtra(EXTRA_IMAGE_DATA, ((WXImageObject) msg.mediaObject).imageData);
			}
			context.startActivity(intent);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent.hasExtra(EXTRA_ERR_CODE)) {
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
				handler.onResp(resp);
				return true;
			}
			if (intent.hasExtra(EXTRA_TRANSACTION)) {
				BaseReq req = new BaseReq();
				req.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
				handler.onReq(req);
				return true;
			}
			return false;
		}
	}
}
