/*
 * Runs MiLianActivity's talk list and comment input on this handler. Message 0 carries a raw reply
 * that is parsed into talks for the current page, 101 and 102 insert or delete emoji text, and 103
 * and 104 set the target of the next comment.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.TalkListAdapter;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.parse.JsonParser;

class MiLianHandler extends Handler {
    final MiLianActivity activity;

    MiLianHandler(MiLianActivity miLianActivity) {
        this.activity = miLianActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.footerView.setVisibility(View.GONE);
                String message2 = message.obj.toString();
                // comments holds only this page's talks, while emojiList collects every page
                // shown; on page 0 both refer to the same list.
                this.activity.comments = JsonParser.parseTalks(message2, 0);
                if (this.activity.comments.size() > 0) {
                    this.activity.avatarView.setVisibility(View.GONE);
                    // Page 0 builds a fresh adapter that replaces any earlier list, while later
                    // pages append to emojiList and refresh the existing adapter.
                    if (this.activity.page == 0) {
                        this.activity.emojiList = this.activity.comments;
                        this.activity.adapter = new TalkListAdapter(this.activity.context, this.activity.emojiList, this.activity.faceLayout, this.activity.handler);
                        this.activity.listView.setAdapter(this.activity.adapter);
                        this.activity.adapter.setListView(this.activity.listView);
                        return;
                    }
                    this.activity.emojiList.addAll(this.activity.comments);
                    this.activity.adapter.notifyDataSetChanged();
                    return;
                }
                // An empty reply shows avatarView only on the first page, and in every empty case
                // isBottom is set false.
                if (this.activity.page == 0) {
                    this.activity.avatarView.setVisibility(View.VISIBLE);
                }
                this.activity.isBottom = false;
                return;
            case 101:
                this.activity.insertEmoji(message.obj.toString());
                return;
            case 102:
                this.activity.deleteLastEmoji(message.obj.toString());
                return;
            case 103:
                // Message 103 targets a talk directly: obj is its list index, e.g. "2" picks the
                // third talk, while replyId is reset to "0" and the hint is cleared.
                this.activity.replyId = "0";
                this.activity.inputEdit.setHint("");
                this.activity.talkId = ((Talk) this.activity.emojiList.get(Integer.parseInt(message.obj.toString()))).getId();
                return;
            case 104:
                Comment comment = (Comment) message.obj;
                // Message 104 answers a comment, so the hint names its author and both ids come
                // from that comment.
                this.activity.inputEdit.setHint("回复" + comment.getNickname() + "：");
                this.activity.replyId = comment.getId();
                this.activity.talkId = comment.getTalk_id();
                return;
            default:
                return;
        }
    }
}
