/*
 * Stand-in for this build, not the Payeco payment plugin itself (no registry serves it): its
 * callback interface.
 */
package com.payeco.android.plugin;

public interface PayecoPluginPayCallBack {
	void callBack(String result, String errCode, String errMsg);
}
