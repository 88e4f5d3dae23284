/*
 * Handles a reply in ImageGalleryActivity and logs the raw body. When resultNo is "1", it stores
 * and saves the returned user info and runs init() again. resultInfo is toasted whenever parsing
 * succeeds.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;
import com.example.ailpro.util.ToastUtil;

class UserInfoUpdateCallback implements HttpCallback2 {
    final ImageGalleryActivity activity;

    UserInfoUpdateCallback(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsObj = new JSONObject(result);
            Logger.log(BaseActivity.TEST_TAG, "result:---" + result);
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
