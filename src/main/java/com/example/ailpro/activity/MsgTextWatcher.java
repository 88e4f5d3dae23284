/*
 * Sets MsgActivity's action button to the amr drawable when the message text is empty and to the
 * form drawable when it holds text.
 */
package com.example.ailpro.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cynonex.util.Logger;

import com.example.ailpro.R;

class MsgTextWatcher implements TextWatcher {
    final MsgActivity activity;

    MsgTextWatcher(MsgActivity msgActivity) {
        this.activity = msgActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Logger.log(BaseActivity.TEST_TAG, "afterTextChanged-s:---" + editable);
        // The same check runs here and in onTextChanged, so both callbacks leave the button
        // matching the current text; e.g. deleting the last character sets amr.
        if (editable.toString().equals("")) {
            this.activity.actionButton.setBackgroundResource(R.drawable.amr);
        } else {
            this.activity.actionButton.setBackgroundResource(R.drawable.form);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence.toString().equals("")) {
            this.activity.actionButton.setBackgroundResource(R.drawable.amr);
        } else {
            this.activity.actionButton.setBackgroundResource(R.drawable.form);
        }
    }
}
