/*
 * Once the voice clip is prepared, shows its length in seconds on textEducation.
 */
package com.example.ailpro.activity;

import android.media.MediaPlayer;

class PreparedDurationListener implements MediaPlayer.OnPreparedListener {
    final Info_DetailsActivity activity;

    PreparedDurationListener(Info_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        int duration = mp.getDuration();
        // milliseconds to seconds with one decimal place
        float dis = duration / 100 / 10.0f;
        activity.textEducation.setText(new StringBuilder(String.valueOf(dis)).append("s").toString());
    }
}
