/*
 * When voice playback ends, stops the activity's animation, puts back the static voice icon and
 * sets isPlaying.
 */
package com.example.ailpro.activity;

import android.media.MediaPlayer;

import com.example.ailpro.R;

class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    final Info_DetailsActivity activity;

    MusicCompletionListener(Info_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.isPlaying = true;
        activity.anim.stop();
        activity.imageVoice.setImageResource(R.drawable.voice_ic);
    }
}
