/*
 * On confirm, shows a cancelable "submitting" dialog and calls sendRequest with type 3 and the
 * requestParams already stored on the activity. The confirm text itself is not used.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.view.LoadingHelper;

class ReportSubmitListener implements ConfirmCallback {
    final Info_DetailsActivity activity;

    ReportSubmitListener(Info_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String textResult) {
        LoadingHelper.showCancelable(activity, "正在提交...", true);
        activity.sendRequest(activity.requestParams, 3);
    }
}
