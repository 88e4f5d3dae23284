/*
 * Handles a tap on one comment row. It opens the comment input bar the same way a plain comment
 * tap does. It also records which comment is being answered, so that addComment can take that
 * comment's author as the reply target.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.ailpro.R;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;

class CommentReplyClickListener implements View.OnClickListener {
	
	final TalkAdapter adapter;

	CommentReplyClickListener(final TalkAdapter talkAdapter, final int position, final int cposition) {
        adapter = talkAdapter;
        this.position = position;
        this.cposition = cposition;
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
        adapter.position = position;
        // addComment reads commentPosition to pick the to-nickname, so it has to be set here,
        // before the user sends.
        adapter.commentPosition = cposition;
        // Message 104, carrying the tapped Comment, is sent only when that comment's nickname
        // differs from the current user's. Tapping your own comment posts nothing extra.
        if (!UserInfo.getInstance(adapter.context).getNickname().equals(((Comment) ((Talk) adapter.talks.get(position)).getCommentList().get(cposition)).getNickname())) {
            adapter.handler.obtainMessage(104, ((Talk) adapter.talks.get(position)).getCommentList().get(cposition)).sendToTarget();
        }
    }

    private final int position;

    private final int cposition;

}
