/*
 * Stand-in for this build, not the old WeChat SDK itself (no registry serves it): its WXAPIFactory.
 * The API it makes reaches no WeChat app: registerApp and sendReq answer false, as they do where
 * WeChat is not installed, so nothing is paid and no pay callback comes.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return false;
			}

			@Override
			public boolean sendReq(PayReq req) {
				return false;
			}
		};
	}
}
