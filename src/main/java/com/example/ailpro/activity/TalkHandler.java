/*
 * Applies every asynchronous result to TalkFragment's fields on the handler's thread. Message 0
 * carries a talk list response and 1 a position to remove. 101 and 102 carry an emoji key to
 * insert or delete, 103 a talk position to comment on, and 104 a Comment to reply to.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.TalkAdapter;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.parse.JsonParser;

class TalkHandler extends Handler {
	final TalkFragment fragment;

	TalkHandler(TalkFragment talkFragment) {
		super();
		this.fragment = talkFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			try {
				fragment.refreshLayout.setRefreshing(false);
				fragment.footerLayout.setVisibility(View.GONE);
				String json = msg.obj.toString();
				// newTalks is replaced even when empty, because the fragment's paging check reads
				// its size.
				fragment.newTalks = JsonParser.parseTalks(json, 2);

				if (fragment.newTalks.size() > 0) {
					fragment.publishButton.setVisibility(View.GONE);
					// Page 0 replaces the list and builds a fresh adapter; later pages append to
					// talks and only notify the existing adapter.
					if (fragment.page == 0) {
						fragment.talks = fragment.newTalks;
						fragment.adapter = new TalkAdapter(fragment
								.getActivity(), fragment.talks,
								fragment.emojiBar, fragment.handler);
						fragment.listView.setAdapter(fragment.adapter);
					} else {
						fragment.talks.addAll(fragment.newTalks);
						fragment.adapter.notifyDataSetChanged();
					}
				} else {
					// The publish button appears only when the first page is empty.
					if (fragment.page == 0) {
						fragment.publishButton.setVisibility(View.VISIBLE);
					}

					fragment.reachedEnd = false;
				}
			} catch (Exception e) {

			}
			break;
		case 1:
			fragment.adapter.removeTalk(Integer
					.parseInt(msg.obj.toString()));
			break;
		case 101:
			String emoji = msg.obj.toString();
			fragment.insertEmoji(emoji);
			break;
		case 102:
			String emoji2 = msg.obj.toString();
			fragment.deleteEmoji(emoji2);
			break;
		case 103:
			// Commenting on a talk clears any earlier reply target and its hint.
			fragment.replyToId = "0";
			fragment.inputEditText.setHint("");
			int position = Integer.parseInt(msg.obj.toString());
			fragment.talkId = ((Talk) fragment.talks.get(position)).getId();
			break;

		case 104:
			Comment comment = (Comment) msg.obj;
			fragment.inputEditText.setHint("回复" + comment.getNickname()
					+ "：");
			// A reply keeps both the comment's id and the talk it belongs to, so the send button
			// posts under the right talk.
			fragment.replyToId = comment.getId();
			fragment.talkId = comment.getTalk_id();
			break;
		}
	}
}
