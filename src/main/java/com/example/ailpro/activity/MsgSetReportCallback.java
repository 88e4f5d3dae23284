/*
 * Builds and sends a report request for owner.toUid from the text confirmed in the report dialog.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.Logger;

import com.example.ailpro.callback.ConfirmCallback;

class MsgSetReportCallback implements ConfirmCallback {
	final MsgSetActivity owner;

	MsgSetReportCallback(MsgSetActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public void onConfirm(String reason) {
		Logger.log(BaseActivity.TAG_BASE, "getval：----"+reason);

		String remark = "";
		// Input "spam#rude words" gives reason "spam" and remark "rude words"; without "#" the
		// remark stays empty. The -1 limit keeps a trailing empty piece, so "spam#" still yields
		// two elements and getval[1] exists. Text after a second "#" is dropped.
		if (reason.indexOf("#")>-1){
			// 拆分举报原因与备注
			String getval[] = reason.split("#", -1);
			Logger.log(BaseActivity.TAG_BASE, "getval：----"+getval[0]);
			Logger.log(BaseActivity.TAG_BASE, "getval：----"+getval[1]);
			reason = getval[0];
			remark = getval[1];
		}

		owner.url = "http://api.datingapp.example/index.php?c=User&a=ReportUser";
		// The final query has the form uid=...&reason=...&remark=..., built in three steps on
		// owner.param.
		owner.param = (new StringBuilder()).append("uid=").append(
				owner.toUid).toString();
		owner.param = (new StringBuilder()).append(owner.param).append(
				"&reason=").append(reason).toString();
		owner.param = (new StringBuilder())
				.append(owner.param).append("&remark=").append(remark)
				.toString();
		owner.sendRequest(owner.url, owner.param);
	}
}
