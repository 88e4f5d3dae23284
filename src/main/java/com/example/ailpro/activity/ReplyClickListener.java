/*
 * Prepares DtContentActivity's input box to answer one comment: it focuses the box, opens the
 * keyboard, then sets replyId and the hint from the tapped comment.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.model.Comment;

class ReplyClickListener implements View.OnClickListener {
    final DtContentActivity activity;
    private final Comment comment;

    ReplyClickListener(DtContentActivity activity, Comment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    public void onClick(View v) {
        activity.inputEditText
                .setFocusable(true);
        activity.inputEditText.requestFocus();
        activity.inputEditText
                .requestFocusFromTouch();
        activity.showKeyboard(activity.inputEditText);
        // A comment whose nickname matches the post's author gets no reply target: replyId goes
        // back to the plain-comment "0" that AddCommentListener also uses, and the hint is
        // cleared.
        if (!activity.talk.getNickname().equals(
                comment.getNickname())) {
            activity.replyId = comment.getId();
            activity.inputEditText
                    .setHint("回复"
                            + comment.getNickname()
                            + "：");
        } else {
            activity.replyId = "0";
            activity.inputEditText.setHint("");
        }
    }

}
