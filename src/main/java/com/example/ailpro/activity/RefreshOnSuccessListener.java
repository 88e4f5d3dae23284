/*
 * Confirm callback for ImageGalleryActivity. When the answer is "1", it shows a cancelable loading
 * dialog and deletes currentImageId; any other answer is only logged.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.view.LoadingHelper;

import cn.cynonex.util.Logger;

class RefreshOnSuccessListener implements ConfirmCallback {
    final ImageGalleryActivity activity;

    RefreshOnSuccessListener(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String type) {
        try {
            Logger.log(BaseActivity.TAG_BASE, "type----" + type);
            Logger.log(BaseActivity.TAG_BASE, "getTag----" + activity.currentImageId);
            if (type.equals("1")) {
                LoadingHelper.showCancelable(activity, LoadingHelper.loadingText, true);
                activity.deleteImage(activity.currentImageId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
