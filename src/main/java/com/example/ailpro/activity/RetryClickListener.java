/*
 * On click, runs BaseActivity.loginOnStart again for LoadingActivity.
 */
package com.example.ailpro.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final LoadingActivity activity;

    RetryClickListener(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public void onClick(View view) {
        BaseActivity.loginOnStart(this.activity);
    }
}
