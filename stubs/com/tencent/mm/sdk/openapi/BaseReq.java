// Replacement for the WeChat SDK's request (no registry serves this package).
package com.tencent.mm.sdk.openapi;

public class BaseReq {

	public String transaction;
}
