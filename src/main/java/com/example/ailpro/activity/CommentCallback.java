/*
 * Handles the server reply to a comment posted by TalkFragment.sendComment. When resultNo is "1",
 * the sent text and the reply target id are added to the list adapter locally. The server's
 * resultInfo is then toasted on success or failure.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

class CommentCallback implements HttpCallback2 {
	final TalkFragment fragment;
	private final String content;
	private final String commentId;

	CommentCallback(TalkFragment talkFragment, String content, String commentId) {
		this.fragment = talkFragment;
		this.content = content;
		this.commentId = commentId;
	}

	@Override
	public void onResult(String param) {
		try {
			JSONObject jsonObject = new JSONObject(param);
			String resultNo = jsonObject.getString("resultNo");
			if (resultNo.equals("1")) {
				this.fragment.adapter.addComment(this.content, this.commentId);
			}
			ToastUtil.showToastText(jsonObject.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
