/*
 * Handles the reply to a like request from DtContentActivity: on resultNo "1" it switches the
 * imge2 icon and writes the caller's count into txtE3 inside the clicked view, then toasts
 * resultInfo.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LikeCallback implements HttpCallback2 {
    /**
     * The count is fixed by whoever builds this callback, and this callback reads no count from
     * the reply.
     */
    private final int count;
    private final View view;
    final DtContentActivity activity;

    LikeCallback(DtContentActivity activity, View view, int count) {
        this.activity = activity;
        this.view = view;
        this.count = count;
    }

    @Override
    public void onResult(String response) {
        try {
            JSONObject obj = new JSONObject(response);

            if (obj.getString("resultNo").equals("1")) {
                ImageView img = (ImageView) view
                        .findViewById(R.id.imge2);
                img.setImageResource(R.drawable.ic_e42);
            }
            if (obj.getString("resultNo").equals("1")) {
                TextView textView = (TextView) view
                        .findViewById(R.id.txtE3);
                textView.setText(new StringBuilder(String.valueOf(count)).toString());
            }
            // The toast comes last, so a missing resultInfo still lets the icon and count update
            // before the exception is printed.
            ToastUtil.showToastText(obj.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
