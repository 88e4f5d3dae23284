/*
 * Applies the result of a like on a topic in HuatiContentActivity. On success, the row's count
 * text shows the count given at construction and turns #ff7a7a. The activity's level icon and
 * reply-count text also switch to the liked style. resultInfo is toasted whatever the result.
 */
package com.example.ailpro.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

class LikeResultCallback implements HttpCallback2 {
    private final View view;
    private final int count;
    final HuatiContentActivity activity;

    LikeResultCallback(HuatiContentActivity activity, View view, int count) {
        this.activity = activity;
        // view is the row the like came from; its tv_huati_favoure child is updated, not a fixed
        // view on the activity.
        this.view = view;
        // count is shown exactly as given, so the caller must pass the value to display after the
        // like.
        this.count = count;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsObj = new JSONObject(result);
            String resultNo = jsObj.getString("resultNo");
            if (resultNo.equals("1")) {
                ((TextView) view.findViewById(R.id.tv_huati_favoure)).setText(new StringBuilder(
                        String.valueOf(count)).toString());
                ((TextView) view.findViewById(R.id.tv_huati_favoure)).setTextColor((Color.parseColor("#ff7a7a")));
                activity.levelIcon.setImageResource(R.drawable.tuijian_after);
                activity.replyCountText.setTextColor((Color.parseColor("#ff7a7a")));
            }
            ToastUtil.showToastText(jsObj.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
