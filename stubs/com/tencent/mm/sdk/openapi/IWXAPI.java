/*
 * Stand-in for this build, not the old WeChat SDK itself (no registry serves it): its IWXAPI, with
 * the calls the app makes. See WXAPIFactory for what it does.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(PayReq req);
}
