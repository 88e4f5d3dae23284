/*
 * Forwards a download result to the activity's uiHandler as a message with what 1 and the result
 * as obj. This matches case 1 of IntroductionMessageHandler.
 */
package com.example.ailpro.activity;

import android.os.Message;

import com.example.ailpro.callback.DownloadListener;

class IntroductionMessageCallback implements DownloadListener {
        final IntroductionActivity activity;

        IntroductionMessageCallback(IntroductionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(String msg) {
            Message message = Message.obtain(null, 1, 0, 0);
            message.obj = msg;
            activity.uiHandler.sendMessage(message);
        }
    }
