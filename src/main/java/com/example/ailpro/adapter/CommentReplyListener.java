/*
 * Opens the same comment bar as CommentInputListener, but for replying to one existing comment, so
 * it stores both the talk position and the comment position in the adapter for addComment to use.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.ailpro.R;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;

class CommentReplyListener implements View.OnClickListener {
  CommentReplyListener(com.example.ailpro.adapter.TalkListAdapter talkListAdapter,int position1,int position2) {
	owner = talkListAdapter;
	position = position1;
	commentPosition = position2;
}
  final com.example.ailpro.adapter.TalkListAdapter owner;
  private final int position;
private final int commentPosition;
  

	@Override
	public void onClick(View v) {
		EditText et =(EditText) owner.commentLayout.findViewById(R.id.content_comment);
		owner.commentLayout.setVisibility(View.VISIBLE);
		 et.setFocusable(true);
		 et.requestFocus();
		 et.requestFocusFromTouch();
		 owner.showCommentInput(et);
		 owner.handler.obtainMessage(103,position).sendToTarget();
		 owner.talkIndex = position;
		 owner.replyIndex = commentPosition;
		 // Message 104 carrying the clicked Comment is posted only when that comment's uid differs
		 // from the logged-in user's uid, so tapping one's own comment opens the bar without it.
		 if(!UserInfo.getInstance(owner.context3).getUid().equals(((Comment) ((Talk)owner.talks.get(position)).getCommentList().get(commentPosition)).getUid()))
		 owner.handler.obtainMessage(104,((Talk)owner.talks.get(position)).getCommentList().get(commentPosition) ).sendToTarget();
	}
}
