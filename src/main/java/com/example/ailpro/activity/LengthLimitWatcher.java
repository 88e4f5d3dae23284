/*
 * After every edit, writes the character count of the watched text into titleText and shows a
 * warning toast once the count exceeds 240.
 */
package com.example.ailpro.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ailpro.util.ToastUtil;

class LengthLimitWatcher implements TextWatcher {
    final IntroductionActivity activity;

    LengthLimitWatcher(IntroductionActivity introductionActivity) {
        this.activity = introductionActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.activity.titleText.setText(new StringBuilder(String.valueOf(editable.length())).toString());
        // The text is not truncated, so from 241 characters on the toast repeats on each further
        // change while the count keeps rising.
        if (editable.length() > 240) {
            ToastUtil.showToastText("超过字数限制");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
