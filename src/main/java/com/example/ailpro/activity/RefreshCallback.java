/*
 * Handles a reply for DtContentActivity: on resultNo "1" it clears the shown comments and reloads
 * from page 0, and it always toasts resultInfo afterwards.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RefreshCallback implements HttpCallback2 {
    final DtContentActivity activity;

    RefreshCallback(DtContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getString("resultNo").equals("1")) {
                // Clearing first and resetting page to 0 makes the reload rebuild the list from
                // the start, with DtContentHandler then continuing page by page.
                activity.commentListLayout.removeAllViews();
                activity.page = 0;
                activity.loadComments(activity.page);

            }
            ToastUtil.showToastText(obj.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
