/*
 * Sets the activity's enabled flag back to true when media playback finishes.
 */
package com.example.ailpro.activity;

import android.media.MediaPlayer;

class IntroductionPlaybackListener implements MediaPlayer.OnCompletionListener {
        final IntroductionActivity activity;

        IntroductionPlaybackListener(IntroductionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            activity.enabled = true;
        }
    }
