/*
 * Confirm callback for the delete-photo NoticeDialog opened by PhoneManagerHandler. It logs the
 * choice and the activity's selected photoPath, then shows a cancelable loading dialog when the
 * choice is "1".
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.view.LoadingHelper;

import cn.cynonex.util.Logger;

class DeletePhotoCallback implements ConfirmCallback {
    final PhoneManagerHandler parent;

    DeletePhotoCallback(PhoneManagerHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(String t) {
        try {
            Logger.log(BaseActivity.TAG_BASE, "type----" + t);
            Logger.log(BaseActivity.TAG_BASE, "getTag----" + this.parent.activity.photoPath);
            // Any other choice value does nothing beyond the two log lines.
            if (t.equals("1")) {
                LoadingHelper.showCancelable(this.parent.activity, LoadingHelper.loadingText, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
