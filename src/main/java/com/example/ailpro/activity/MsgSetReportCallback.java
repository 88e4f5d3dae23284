package com.example.ailpro.activity;

import cn.cynonex.util.Logger;

import com.example.ailpro.callback.ConfirmCallback;

class MsgSetReportCallback implements ConfirmCallback {
	final MsgSetActivity owner;

	MsgSetReportCallback(MsgSetActivity msgsetactivity) {
		super();
		owner = msgsetactivity;
	}

	@Override
	public void onConfirm(String paramString) {
		Logger.log(BaseActivity.TAG_BASE, "getval：----"+paramString);

		String param5 = "";
		if (paramString.indexOf("#")>-1){
			// 拆分举报原因与备注
			String getval[] = paramString.split("#", -1);
			Logger.log(BaseActivity.TAG_BASE, "getval：----"+getval[0]);
			Logger.log(BaseActivity.TAG_BASE, "getval：----"+getval[1]);
			paramString = getval[0];
			param5 = getval[1];
		}

		owner.url = "http://api.datingapp.example/index.php?c=User&a=ReportUser";
		owner.param = (new StringBuilder()).append("uid=").append(
				owner.toUid).toString();
		owner.param = (new StringBuilder()).append(owner.param).append(
				"&reason=").append(paramString).toString();
		owner.param = (new StringBuilder())
				.append(owner.param).append("&remark=").append(param5)
				.toString();
		owner.sendRequest(owner.url, owner.param);
	}
}
