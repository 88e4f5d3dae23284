/*
 * Switches DtContentActivity's input box into plain-comment mode by focusing it, opening the
 * keyboard, resetting replyId to "0" and setting the comment hint.
 */
package com.example.ailpro.activity;

import android.view.View;

class AddCommentListener implements View.OnClickListener {
    final DtContentActivity activity;

    AddCommentListener(DtContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputEditText.setFocusable(true);
        activity.inputEditText.requestFocus();
        activity.inputEditText.requestFocusFromTouch();
        activity.showKeyboard(activity.inputEditText);
        // Resetting to "0" drops any reply target that a ReplyClickListener set earlier.
        activity.replyId = "0";
        activity.inputEditText.setHint("添加评论");
    }

}
