/*
 * Sends the answer stored in a tapped view's tag to the chat partner identified by adapter.roomId.
 */
package com.example.ailpro.adapter;

import android.view.View;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import com.example.ailpro.model.UserInfo;

class AnswerClickListener implements View.OnClickListener {
	final ChatMsgAdapter adapter;
	
	AnswerClickListener(ChatMsgAdapter c) {
		adapter = c;
	}
	
	public void onClick(View v) {
        // The tag is split on "-": part 0 is the content and part 1 the question id, so "yes-12"
        // sends content=yes and questionID=12. A tag with no "-" throws
        // ArrayIndexOutOfBoundsException.
        String str=v.getTag().toString();
		String content="toUid="+adapter.roomId+"&content="+str.split("-")[0]+"&questionID="+str.split("-")[1];
		HttpTask hdt = new HttpTask(new AnswerCallback(this),adapter.context);
		
		
		// Session and content are encoded together by DeviceInfo.encodeQuery before being
		// appended.
		hdt.execute("http://app.dating.example/index.php?c=MsgBox&a=Answer"+DeviceInfo.encodeQuery(UserInfo.getInstance(adapter.context).getSession()+"&"+content));
	  
	}
}
