/*
 * Background countdown for a circle flow indicator. It counts about one step per millisecond until
 * the count equals the indicator's count, then on the UI thread starts a fade-out animation with
 * the indicator's listener; reset restarts the count while it runs.
 */
package com.example.ailpro.view;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

class FlowIndicatorTask extends AsyncTask<Void, Void, Void> {

    private int elapsed = 0;
    final CircleFlowIndicator indicator;
    boolean running = true;

    FlowIndicatorTask(CircleFlowIndicator circleFlowIndicator) {
        indicator = circleFlowIndicator;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // 每毫秒计数一次, 计数达到指示器设定值时结束
        while (running) {
            try {
                Thread.sleep(1);
                elapsed++;
                // The loop stops only when elapsed hits count exactly; a reset sets elapsed back
                // to 0 and so lengthens the wait.
                if (elapsed == indicator.count) {
                    running = false;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void reset() {
        elapsed = 0;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread after the loop ends, so starting the animation here is allowed.
        indicator.fadeAnimation = AnimationUtils.loadAnimation(indicator.getContext(), android.R.anim.fade_out);
        indicator.fadeAnimation.setAnimationListener(indicator.animationListener);
        indicator.startAnimation(indicator.fadeAnimation);
    }
}
