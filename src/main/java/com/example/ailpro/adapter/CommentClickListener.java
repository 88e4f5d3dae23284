/*
 * Handles a tap on a talk's comment block: it reveals the shared comment input bar, focuses its
 * text field and forces the keyboard up, then posts message 103 with the talk index to the
 * adapter's handler.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.ailpro.R;

class CommentClickListener implements View.OnClickListener {
	
	final TalkAdapter adapter;

	CommentClickListener(final TalkAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }



	@Override
    public void onClick(final View v) {
        final EditText comment_et = (EditText) adapter.commentLayout.findViewById(R.id.editText);
        adapter.commentLayout.setVisibility(View.VISIBLE);
        comment_et.setFocusable(true);
        comment_et.requestFocus();
        comment_et.requestFocusFromTouch();
        adapter.showCommentInput(comment_et);
        adapter.handler.obtainMessage(103, position).sendToTarget();
        // Storing the index on the adapter is what lets a later addComment call attach the new
        // comment to this talk.
        adapter.position = position;
    }

    private final int position;

}
