package com.example.ailpro.activity;

import android.content.Intent;
import android.view.animation.Animation;

class WelcomeAnimationListener implements Animation.AnimationListener {

    final WelcomeActivity activity;

    WelcomeAnimationListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A first launch goes to registration and closes the welcome screen, creating the home
        // screen shortcut only when there is none; later launches log in instead.
        if (BaseActivity.checkFirstLaunch(activity)) {
            if (!activity.hasShortcut()) {
                activity.createShortcut();
            }
            Intent intent = new Intent(activity, RegisterActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            BaseActivity.loginOnStart(activity);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
