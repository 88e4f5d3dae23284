/*
 * Handles a reply to a MsgSetActivity request. It parses resultNo, shows the report-center dialog
 * only for a successful report, then toasts the server's resultInfo.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

class MsgSetReportResultCallback implements HttpCallback2 {
	final MsgSetActivity owner;
	/**
	 * The URL this callback was created for; it decides whether a successful reply counts as a
	 * report.
	 */
	private final String reportUrl;

	MsgSetReportResultCallback(MsgSetActivity activity, String url) {
		owner = activity;
		reportUrl = url;
	}

	@Override
	public void onResponse(String response) {
		JSONObject json;
		try {
			json = new JSONObject(response);
			String str1 = json.getString("resultNo");
			if ((str1.equals("1")) && (reportUrl.equals("http://api.datingapp.example/index.php?c=User&a=ReportUser"))) {
				new PromptDialog(owner, new ReportDialogCallback2(this), "举报中心", "举报已反馈到星语，如经核实，我们将会做出相应的处理，感谢您对星语搭建安全严肃的交友平台做出的努力", "返回", 0);
			}
			ToastUtil.showToastText(json.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
