/*
 * Runs when a voice clip finishes playing. It stops the row's animation and resets the voice icon:
 * one drawable for other users' messages, and for the user's own messages a drawable chosen by the
 * adapter's msgBorder snapshot.
 */
package com.example.ailpro.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.example.ailpro.R;
import com.example.ailpro.model.ChatMsgEntity;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {

	private final AnimationDrawable animation;
	private final ChatMsgEntity entity;
	private final ImageView voiceIcon;
	final ChatMsgAdapter adapter;

	VoiceCompletionListener(
			ChatMsgAdapter chatAdapter,
			AnimationDrawable animation,
			ChatMsgEntity entity,
			ImageView icon) {
		super();
		adapter = chatAdapter;
		this.animation = animation;
		this.entity = entity;
		voiceIcon = icon;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		animation.stop();
		// The user's own messages with border "3", "4" or "6" get icon7. Every other border gets
		// icon8.
		if (!adapter.selfUid.equals(entity.getFrom_uid()))
			voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing);
		else if ((adapter.msgBorder.equals("4")) || (adapter.msgBorder.equals("6"))
				|| (adapter.msgBorder.equals("3")))
			voiceIcon.setImageResource(R.drawable.icon7);
		else
			voiceIcon.setImageResource(R.drawable.icon8);
	}

}
