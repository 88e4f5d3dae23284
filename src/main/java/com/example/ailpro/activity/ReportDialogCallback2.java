package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

class ReportDialogCallback2 implements ConfirmCallback {
	final MsgSetReportResultCallback parent;

	ReportDialogCallback2(MsgSetReportResultCallback paramMsgSetReportResultCallback) {
		parent = paramMsgSetReportResultCallback;
	}

	/**
	 * Confirming the report notice dialog triggers no further action.
	 */
	@Override
	public void onConfirm(String paramString) {
	}
}
