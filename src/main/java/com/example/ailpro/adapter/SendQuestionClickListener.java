/*
 * Sends a preset question as a chat message to adapter.roomId, and hides the options row as soon
 * as one is tapped.
 */
package com.example.ailpro.adapter;

import android.view.View;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.model.UserInfo;

class SendQuestionClickListener implements View.OnClickListener {
	final ChatMsgAdapter adapter;
    private final ChatViewHolder holder;
    private final ChatMsgEntity message;
	SendQuestionClickListener(ChatMsgAdapter c,ChatViewHolder h,ChatMsgEntity m) {
		adapter = c;
		holder=h;
		message=m;
	}
	
	public void onClick(View v) {
        	String str=v.getTag().toString();
    		// Only the text before the first comma in the tag is sent, so the tag "hello,3" sends
    		// content=hello.
    		String content="toUid="+adapter.roomId+"&content="+str.split(",")[0];
    		  // The row is hidden before the request starts, so it stays hidden even if the send
    		  // fails.
    		  holder.optionLayout.setVisibility(View.GONE);
    		HttpTask hdt = new HttpTask(new SendQuestionCallback(this),adapter.context);
    		// Unlike the reply listener, this takes questionID from the message id rather than the
    		// tag, and appends it outside the encoded part.
    		hdt.execute("http://app.dating.example/index.php?c=MsgBox&a=SendMsg"+DeviceInfo.encodeQuery(UserInfo.getInstance(adapter.context).getSession()+"&"+content)+"&questionID="+message.getId());
		
	}
}
