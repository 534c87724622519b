// Replacement for the WeChat SDK's image object (no registry serves this package).
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

import com.tencent.mm.sdk.platformtools.Util;

public class WXImageObject {

	public byte[] imageData;

	/** Takes the image's bytes now, since the caller may recycle the bitmap right after. */
	public WXImageObject(Bitmap bmp) {
		imageData = Util.bmpToByteArray(bmp, false);
	}
}
