/*
 * Click handler for one answer button on Requset_More_XgActivity. It stores the code "4" in
 * answersPart when sex is "1" and "24" otherwise, then submits it.
 */
package com.example.ailpro.activity;

import android.view.View;

class XgTypeThreeClickListener implements View.OnClickListener {
    final Requset_More_XgActivity activity;

    XgTypeThreeClickListener(final Requset_More_XgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any value other than "1", including an empty string, takes the second code. A null sex
        // would throw.
        if (this.activity.sex.equals("1")) {
            this.activity.answersPart = "4";
        } else {
            this.activity.answersPart = "24";
        }
        this.activity.submitAnswers(this.activity.answersPart);
    }
}
