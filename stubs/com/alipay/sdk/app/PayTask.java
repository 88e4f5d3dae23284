/*
 * Stand-in for this build, not the Alipay SDK itself (no registry serves it): its PayTask, with the
 * one call the app makes. It shows nothing and pays nothing: pay answers that the user cancelled,
 * in the SDK's resultStatus={..};memo={..};result={..} form. Only a test's own call to
 * setNextResult can make the next pay answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

	private static String nextResult;

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean isShowPayLoading) {
		synchronized (PayTask.class) {
			String result = nextResult != null ? nextResult : CANCELLED;
			nextResult = null;
			return result;
		}
	}

	/** For tests: the result string that the next pay returns. */
	public static void setNextResult(String result) {
		synchronized (PayTask.class) {
			nextResult = result;
		}
	}
}
