/*
 * Handles the server reply to posting a comment, keeping the key and value that are added to the
 * list adapter when the post succeeds.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MiLianCommentCallback implements HttpCallback2 {
    final MiLianActivity activity;
    private final String key;
    private final String value;

    MiLianCommentCallback(MiLianActivity miLianActivity, String str, String str2) {
        this.activity = miLianActivity;
        this.key = str;
        this.value = str2;
    }

    @Override
    public void onResponse(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("resultNo").equals("1")) {
                this.activity.adapter.setListView(this.activity.listView);
                this.activity.adapter.addComment(this.key, this.value);
            }
            // The server's resultInfo is shown by toast on success and failure alike. A reply
            // without it throws JSONException after the comment has already been added.
            ToastUtil.showToastText(jSONObject.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
