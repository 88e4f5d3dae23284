/*
 * Sends a reply built from a tapped view's tag to the chat partner adapter.roomId.
 */
package com.example.ailpro.adapter;

import android.view.View;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import com.example.ailpro.model.UserInfo;

class SendReplyClickListener implements View.OnClickListener {
	final ChatMsgAdapter adapter;
	
	SendReplyClickListener(ChatMsgAdapter c) {
		adapter = c;
	}
	
public void onClick(View v) {
			
			
			// The tag has the form "content,questionID", so "ok,7" sends content=ok with
			// questionID=7; a tag with no comma throws at index 1.
			String str=v.getTag().toString();
			String content="toUid="+adapter.roomId+"&content="+str.split(",")[0];
			HttpTask hdt = new HttpTask(new SendReplyCallback(this),adapter.context);
			// Session and content are encoded together, and questionID is appended after the
			// encoded part.
			hdt.execute("http://app.dating.example/index.php?c=MsgBox&a=SendMsg"+DeviceInfo.encodeQuery(UserInfo.getInstance(adapter.context).getSession()+"&"+content)+"&questionID="+str.split(",")[1]);
			}
}
