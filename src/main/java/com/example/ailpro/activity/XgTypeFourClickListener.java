/*
 * Click handler for one answer button on Requset_More_XgActivity. It stores the code "5" in
 * answersPart when sex is "1" and "26" otherwise, then submits it.
 */
package com.example.ailpro.activity;

import android.view.View;

class XgTypeFourClickListener implements View.OnClickListener {
    final Requset_More_XgActivity activity;

    XgTypeFourClickListener(final Requset_More_XgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any value other than "1", including an empty string, takes the second code. A null sex
        // would throw.
        if (this.activity.sex.equals("1")) {
            this.activity.answersPart = "5";
        } else {
            this.activity.answersPart = "26";
        }
        this.activity.submitAnswers(this.activity.answersPart);
    }
}
