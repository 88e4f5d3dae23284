/*
 * Handles the server reply to a posted comment. On success it adds the comment to the talk list in
 * place, and in every parsed case it toasts the server's message.
 */
package com.example.ailpro.main;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

class CommentCallback implements HttpCallback2 {
    final TalkListFragment fragment;
    private final String content;
    private final String commentId;

    CommentCallback(TalkListFragment fragment, String content, String commentId) {
        this.fragment = fragment;
        this.content = content;
        this.commentId = commentId;
    }

    @Override
    public void onResult(String result) {
        try {
            JSONObject rs = new JSONObject(result);
            String resultNo = rs.getString("resultNo");
            // Only "1" counts as success. The adapter then appends the text and reply id given at
            // construction, so the list updates without a reload.
            if(resultNo.equals("1")) {
                fragment.adapter.setListView(fragment.listView);
                fragment.adapter.addComment(content, commentId);
            }
            ToastUtil.showToastText(rs.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
