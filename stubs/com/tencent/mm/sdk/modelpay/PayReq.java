/*
 * Stand-in for this build, not the old WeChat SDK itself (no registry serves it): its PayReq, with
 * the fields the app fills.
 */
package com.tencent.mm.sdk.modelpay;

public class PayReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;
}
