/*
 * Main-thread handler for DtContentActivity. It takes the raw comment JSON that MessageCallback
 * posts as message 0, shows the comments and requests further pages, while messages 101 and 102
 * insert or delete an emoji code in the activity.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.example.ailpro.model.Comment;
import com.example.ailpro.parse.JsonParser;
import com.example.ailpro.view.LoadingHelper;

import java.util.List;

@SuppressLint("HandlerLeak")
class DtContentHandler extends Handler {
    final DtContentActivity activity;

    DtContentHandler(DtContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                LoadingHelper.dismiss();
                List<Comment> comments = JsonParser.parseComments(msg.obj
                        .toString());

                activity.showTalk(comments);
                // Paging goes on while a page holds at least 20 comments: pages of 20, 20 and 5
                // trigger requests for pages 1 and 2, then stop.
                if (comments.size() >= 20) {
                    activity.page++;
                    activity.loadComments(activity.page);
                } else {
                    LoadingHelper.dismiss();
                }
                break;
            case 101:
                activity.insertEmoji(msg.obj.toString());
                break;
            case 102:
                activity.deleteEmojiCode(msg.obj.toString());
                break;
            default:
                break;
        }
    }

}
