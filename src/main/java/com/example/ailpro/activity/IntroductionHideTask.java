/*
 * Hides the too-short notice and the recording panel, then clears tooShort, which lets
 * IntroductionShowTask swap panels again on its next run.
 */
package com.example.ailpro.activity;

import android.view.View;

class IntroductionHideTask implements Runnable {
        final IntroductionActivity activity;

        IntroductionHideTask(IntroductionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // 过短提示消失
            activity.tooShortPanel.setVisibility(View.GONE);
            // 录音面板隐藏
            activity.recordPanel.setVisibility(View.GONE);
            // 改变过短状态
            activity.tooShort = false;
        }
    }
