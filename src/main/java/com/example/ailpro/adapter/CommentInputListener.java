/*
 * Opens the adapter's shared comment bar for one talk, focusing its text field and raising the
 * keyboard, then tells the handler and the adapter which talk the next comment targets.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.ailpro.R;

/**
 * 跟楼主评论
 */
class CommentInputListener implements View.OnClickListener {
  CommentInputListener(com.example.ailpro.adapter.TalkListAdapter talkListAdapter,int position2) {
	owner = talkListAdapter;
	position = position2;
}

final com.example.ailpro.adapter.TalkListAdapter owner;
private final int position;
 

	@Override
	public void onClick(View v) {
		EditText et =(EditText) owner.commentLayout.findViewById(R.id.content_comment);
		owner.commentLayout.setVisibility(View.VISIBLE);
		 et.setFocusable(true);
		 et.requestFocus();
		 et.requestFocusFromTouch();
		 owner.showCommentInput(et);
		 owner.handler.obtainMessage(103,position).sendToTarget();
		 // addComment later reads talkIndex to pick the talk that the new comment is appended to.
		 owner.talkIndex = position;
	}
}
