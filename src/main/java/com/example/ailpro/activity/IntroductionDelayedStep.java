/*
 * Reads the current recorder amplitude, updates the volume icon with it, then schedules
 * hideHintRunnable on uiHandler three seconds later.
 */
package com.example.ailpro.activity;

class IntroductionDelayedStep implements Runnable {
    final IntroductionActivity activity;

    IntroductionDelayedStep(IntroductionActivity introductionActivity) {
        this.activity = introductionActivity;
    }

    @Override
    public void run() {
        double recorderVolume = this.activity.voiceRecorder.getAmplitude();
        activity.updateVolumeIcon(recorderVolume);
        activity.uiHandler.postDelayed(this.activity.hideHintRunnable, 3000L);
    }
}
