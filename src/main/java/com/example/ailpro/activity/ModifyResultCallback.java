/*
 * Handles a comment reply in HuatiContentActivity; type decides how the list is refreshed after
 * success, and resultInfo is always toasted.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.util.ToastUtil;

class ModifyResultCallback implements HttpCallback2 {
    private final int type;
    private final String text;
    final HuatiContentActivity activity;

    ModifyResultCallback(HuatiContentActivity activity, int type, String text) {
        this.activity = activity;
        this.type = type;
        this.text = text;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsObj = new JSONObject(result);
            String resultNo = jsObj.getString("resultNo");
            if (resultNo.equals("1")) {
                // Type 1 adds text to the adapter locally under activity.commentId, with no
                // reload.
                if (type == 1) {
                    activity.topicCommentAdapter.addComment(text, activity.commentId);
                } else {
                    // Any other type resets to the first page and reloads; page is set to 0 before
                    // loadPage reads it.
                    activity.page = 0;
                    activity.loadPage(activity.page);
                }
            }
            ToastUtil.showToastText(jsObj.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
