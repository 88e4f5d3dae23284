/*
 * Handles a tap on one comment row under a talk. It shows and focuses the shared input bar, then
 * raises the soft keyboard through TalkAdapter2.showCommentInput and tells the adapter's handler
 * which talk is active. It also records the talk position and comment index on the adapter, and
 * TalkAdapter2.addComment later reads both to decide whom the new comment replies to.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.ailpro.R;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;

class CommentClickListener2 implements View.OnClickListener {
 final TalkAdapter2 owner;
 private final int position;
 private final int commentIndex;

    CommentClickListener2(TalkAdapter2 adapter, int i, int j) {
        super();
        owner = adapter;
        position = i;
        commentIndex = j;
    }

    public void onClick(View view) {
        EditText inputText = (EditText)owner.inputBar.findViewById(R.id.comment_from);
        owner.inputBar.setVisibility(View.VISIBLE);
        inputText.setFocusable(true);
        inputText.requestFocus();
        inputText.requestFocusFromTouch();
        owner.showCommentInput(inputText);
        // Message 103 carries the talk position. Message 104, sent below only when the tapped
        // comment's uid differs from the logged-in user's, carries that Comment object itself.
        owner.handler.obtainMessage(103, Integer.valueOf(position)).sendToTarget();
        owner.talkPosition = position;
        owner.commentIndex = commentIndex;
        // 回复他人的评论时通知界面
        if(!UserInfo.getInstance(owner.context).getUid().equals(((Comment)((Talk)owner.talks.get(position)).getCommentList().get(commentIndex)).getUid()))
        {
            android.os.Handler handler = owner.handler;
            int i = 104;
            Comment comment = (Comment)((Talk)owner.talks.get(position)).getCommentList().get(commentIndex);
            handler.obtainMessage(i, comment).sendToTarget();
        }
    }
}
