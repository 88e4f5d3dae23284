package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

/**
 * Passes the raw GetCan response (the tasks' states) to the activity.
 */
class IntegralResultCallback implements HttpCallback2 {
        final IntegralActivity activity;

        IntegralResultCallback(IntegralActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(String body) {
            activity.replaceEmojiTags(body);
        }        
    }
