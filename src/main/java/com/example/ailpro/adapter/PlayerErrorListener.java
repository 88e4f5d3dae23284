/*
 * Releases the adapter's shared media player when playback fails.
 */
package com.example.ailpro.adapter;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;

import cn.cynonex.util.Logger;

class PlayerErrorListener implements OnErrorListener {
	final ChatMsgAdapter adapter;
	
	PlayerErrorListener(ChatMsgAdapter c) {
		adapter = c;
	}
	
	public boolean onError(MediaPlayer mp, int what, int extra) {
		//播放异常结束后
		adapter.mediaPlayer.release();
		Logger.log("else","elsecak+onError");
		// Returning false tells MediaPlayer that the error was not handled, so its completion
		// listener is then called.
		return false;
	}
}
