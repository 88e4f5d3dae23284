/*
 * Handles a tap on a talk's reply button. It shows and focuses the shared input bar, raises the
 * keyboard, sends message 103 with the position to the handler, and records the position that
 * TalkAdapter2.addComment will use.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.ailpro.R;

class ReplyClickListener implements View.OnClickListener {
 final TalkAdapter2 owner;
 private final int position;

    ReplyClickListener(TalkAdapter2 adapter, int i) {
        super();
        owner = adapter;
        position = i;
    }

    public void onClick(View view) {
        EditText inputText = (EditText)owner.inputBar.findViewById(R.id.comment_from);
        owner.inputBar.setVisibility(View.VISIBLE);
        inputText.setFocusable(true);
        inputText.requestFocus();
        inputText.requestFocusFromTouch();
        owner.showCommentInput(inputText);
        owner.handler.obtainMessage(103, Integer.valueOf(position)).sendToTarget();
        // commentIndex is left at whatever value it last held (0 at first), and addComment uses
        // that index when deciding whether to set a reply target.
        owner.talkPosition = position;
    }
}
