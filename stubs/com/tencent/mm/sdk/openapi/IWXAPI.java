// Replacement for the WeChat SDK's API (no registry serves this package): requests go to WeChat
// (package com.tencent.mm) as Intents, and WeChat's answer comes back as an Intent to WXEntryActivity.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

	String WECHAT_PACKAGE = "com.tencent.mm";
	/** The keys of the extras that carry a request to WeChat, and its answer back. */
	String EXTRA_APP_ID = "wechat.appId";
	String EXTRA_TRANSACTION = "wechat.transaction";
	String EXTRA_SCENE = "wechat.scene";
	String EXTRA_TITLE = "wechat.title";
	String EXTRA_DESCRIPTION = "wechat.description";
	String EXTRA_THUMB_DATA = "wechat.thumbData";
	String EXTRA_WEBPAGE_URL = "wechat.webpageUrl";
	String EXTRA_IMAGE_DATA = "wechat.imageData";
	String EXTRA_ERR_CODE = "wechat.errCode";

	boolean registerApp(String appId);

	boolean openWXApp();

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
