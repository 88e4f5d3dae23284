/*
 * Opens RegisterActivity from the login screen. LoginActivity is not finished, so going back
 * returns to it.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RegisterClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, RegisterActivity.class));
    }
}
