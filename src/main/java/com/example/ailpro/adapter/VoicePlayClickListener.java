/*
 * Plays a voice message when the tapped view's tag holds an audio address. For a non-audio address
 * whose tag contains "******", it opens VipPtActivity instead.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.util.AppUtils;

class VoicePlayClickListener implements View.OnClickListener {
	final ChatMsgAdapter adapter;
	private final ChatMsgEntity message;
	private final ChatViewHolder holder;
	
	VoicePlayClickListener(ChatMsgAdapter c, ChatMsgEntity m, ChatViewHolder h) {
		adapter = c;
		message = m;
		holder = h;
	}
	
	public void onClick(View v) {
		// Part 0 of the "|"-separated tag is the address checked and played below.
		String address = v.getTag().toString().split("\\|")[0];
	if(AppUtils.isAudioFile(address)){	
		
		   // Only message types "2" and "10" play; an audio address on any other type does
		   // nothing.
		   if (message.getType().equals("2")||message.getType().equals("10")) {
		    // Any exception here is ignored and nothing plays, including a background that is not
		    // an AnimationDrawable.
		    try {		
		   	AnimationDrawable voiceAnimation = (AnimationDrawable)holder.contentIcon.getBackground();
			 // The animation starts only if the tag has a third part that is not "0": "file|x|5"
			 // animates, "file|x|0" does not.
			 if(v.getTag().toString().split("\\|").length>2){
				if(!v.getTag().toString().split("\\|")[2].equals("0")){
                    voiceAnimation.start();	
					 }
				 }
			// Clearing the foreground image lets the animated background show through.
			holder.contentIcon.setImageResource(0);
				adapter.playVoice(address,holder.contentIcon,voiceAnimation,message);
			  } catch (Exception e) {
				}
		    }
		   }		
		else
		   {
		  // A non-audio tap opens VipPtActivity only when the tag contains six asterisks;
		  // otherwise nothing happens.
		  if(v.getTag().toString().indexOf("******")>-1){
			Intent it = new Intent(adapter.context,VipPtActivity.class);
			adapter.context.startActivity(it);
		  }
	   }
		
	}
}
