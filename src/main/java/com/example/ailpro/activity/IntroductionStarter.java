/*
 * Runnable that only asks IntroductionActivity to stop its volume updates when run.
 */
package com.example.ailpro.activity;

class IntroductionStarter implements Runnable {
    final IntroductionActivity activity;

    IntroductionStarter(IntroductionActivity introductionActivity) {
        this.activity = introductionActivity;
    }

    @Override
    public void run() {
        this.activity.stopVolumeUpdate();
    }
}
