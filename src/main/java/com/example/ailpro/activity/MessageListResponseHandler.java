/*
 * HTTP callback that parses chat messages from the response, using the peer's name, and posts the
 * resulting list to refreshHandler as what=2 for display.
 */
package com.example.ailpro.activity;

import java.util.List;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.parse.JsonParser;

class MessageListResponseHandler implements HttpCallback2 {
	final MsgActivity activity;

	MessageListResponseHandler(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String res) {
		List<ChatMsgEntity> messages = JsonParser.parseChatMessages(res,activity.toName,activity);
		activity.refreshHandler.obtainMessage(2, messages).sendToTarget();
	}
}
