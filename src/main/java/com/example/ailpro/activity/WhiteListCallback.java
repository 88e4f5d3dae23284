/*
 * Handles a whitelist add reply. When resultNo is "1", it sets the whitelist icon to its saved
 * drawable and white to "1". It never sets "0" or changes requestUrl. resultInfo is toasted
 * whenever the reply parses.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

class WhiteListCallback implements HttpCallback2 {
    final Info_DetailsActivity activity;

    WhiteListCallback(Info_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsObj = new JSONObject(result);
            String resultNo = jsObj.getString("resultNo");
            if (resultNo.equals("1")) {
                activity.imageWhite.setBackgroundResource(R.drawable.save_after);
                activity.userInfo.setWhite("1");
            }
            ToastUtil.showToastText(jsObj.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
