/*
 * On a successful reply, switches the say-hi icon and its layout background on
 * Info_DetailsActivity to their highlighted drawables. The server message is toasted either way,
 * and a parse failure only prints the stack trace.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

class ImageBackgroundCallback implements HttpCallback2 {
    final Info_DetailsActivity activity;

    ImageBackgroundCallback(Info_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsObj = new JSONObject(result);
            String resultNo = jsObj.getString("resultNo");
            if (resultNo.equals("1")) {
                activity.imageHi.setImageResource(R.drawable.new_loveicon);
                activity.layoutSayHi.setBackgroundResource(R.drawable.style_corner_ff7a7a);
            }
            ToastUtil.showToastText(jsObj.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
