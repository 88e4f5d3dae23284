/*
 * Starts the adapter's shared media player once preparation completes, so playback never begins on
 * an unprepared player.
 */
package com.example.ailpro.adapter;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

class PlayerPreparedListener implements OnPreparedListener {
	final ChatMsgAdapter adapter;
	
	PlayerPreparedListener(ChatMsgAdapter c) {
		adapter = c;
	}
	
	public void onPrepared(MediaPlayer mp) {
		adapter.mediaPlayer.start();
	}
}
