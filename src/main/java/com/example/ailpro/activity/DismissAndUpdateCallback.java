/*
 * Handles a reply in ImageGalleryActivity. When resultNo is "1", the returned JSON replaces and
 * saves the activity's userInfo, and init() redraws the screen. The server's resultInfo is toasted
 * in both cases.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

class DismissAndUpdateCallback implements HttpCallback2 {
    final ImageGalleryActivity activity;

    DismissAndUpdateCallback(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        try {
            // Inside the try but ahead of parsing, so the loading dialog goes away even when the
            // body is not valid JSON.
            LoadingHelper.dismiss();
            JSONObject jsObj = new JSONObject(result);
            String resultNo = jsObj.getString("resultNo");
            if (resultNo.equals("1")) {
                activity.userInfo.setUserInfo(result);
                activity.userInfo.saveUserInfo(activity);
                activity.init();
            }
            ToastUtil.showToastText(jsObj.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
