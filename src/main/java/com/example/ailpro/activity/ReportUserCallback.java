/*
 * Confirm callback that reports the peer user, posting the reason and remark through
 * postWithSession.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

import cn.cynonex.util.Logger;

class ReportUserCallback implements ConfirmCallback {
	final MsgActivity activity;

	ReportUserCallback(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String selection) {
		Logger.log(BaseActivity.TAG_BASE, "getval：----" + selection);
		String content = "";
		// A selection such as "2#x" splits into reason "2" and remark "x". Without '#', the whole
		// text is the reason and the remark is empty. The -1 limit keeps a trailing empty remark,
		// as in "2#", and only the first two parts are used.
		if (selection.indexOf("#") > -1) {
			String[] str = selection.split("#", -1);
			Logger.log(BaseActivity.TAG_BASE, "getval：----" + str[0]);
			Logger.log(BaseActivity.TAG_BASE, "getval：----" + str[1]);
			selection = str[0];
			content = str[1];
		}
		activity.blackUrl = "http://app.datingapp.example/index.php?c=User&a=ReportUser";
		activity.blackParams = "uid=" + activity.peerUid + "&reason=" + selection + "&remark=" + content;
		activity.postWithSession(activity.blackUrl, activity.blackParams);
	}
}
