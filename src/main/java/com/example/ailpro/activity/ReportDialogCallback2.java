/*
 * Confirm callback for the report-center dialog; onConfirm receives the result and takes no
 * further action.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

class ReportDialogCallback2 implements ConfirmCallback {
	final MsgSetReportResultCallback parent;

	ReportDialogCallback2(MsgSetReportResultCallback callback) {
		parent = callback;
	}

	@Override
	public void onConfirm(String result) {
	}
}
