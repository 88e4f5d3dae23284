/*
 * Swaps the play panel for the cancel panel, but only while tooShort is false;
 * IntroductionHideTask is what clears that flag.
 */
package com.example.ailpro.activity;

import android.view.View;

class IntroductionShowTask implements Runnable {
        final IntroductionActivity activity;

        IntroductionShowTask(IntroductionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // 隐藏播放面板，显示取消面板
            if (!activity.tooShort) {
                activity.playPanel.setVisibility(View.GONE);
                activity.cancelPanel.setVisibility(View.VISIBLE);
            }
        }
    }
