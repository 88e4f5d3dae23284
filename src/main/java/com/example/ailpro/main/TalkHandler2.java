/*
 * Runs TalkListFragment's messages on handler2's thread. Codes 101 and 102 insert or delete an
 * emoji in the input, and 103 and 104 set the reply target. Code 0 carries raw talk-list JSON to
 * parse and show, and 10 carries ad JSON for the banner header.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.TalkListAdapter;
import com.example.ailpro.model.Ad;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.parse.JsonParser;

class TalkHandler2 extends Handler {
    final TalkListFragment fragment;

    TalkHandler2(TalkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                fragment.insertEmoji(msg.obj.toString());
                break;
            case 102:
                fragment.deleteEmoji(msg.obj.toString());
                break;
            case 103:
                // Commenting on a talk itself: commentId becomes "0" and the hint is cleared. The
                // talk is looked up from the adapter position, which arrives as text.
                fragment.commentId = "0";
                fragment.inputEdit.setHint("");
                int position = Integer.parseInt(msg.obj.toString());
                fragment.talkId = ((Talk) fragment.adapter.getItem(position)).getId();
                break;
            case 104:
                // Replying to a comment: the hint names its author, and both ids come from that
                // comment, so the next send targets it.
                Comment comment = (Comment)msg.obj;
                fragment.inputEdit.setHint("回复" + comment.getNickname() + "：");
                fragment.commentId = comment.getId();
                fragment.talkId = comment.getTalk_id();
                break;
            case 0:
                // The spinner and the loading footer stop before parsing, so they end even when
                // the page is empty.
                fragment.refreshLayout.setRefreshing(false);
                fragment.listView.finishLoading();
                String jsonString = msg.obj.toString();
                // talks is replaced by just this page; the adapter keeps the rows already shown.
                fragment.talks = JsonParser.parseTalks(jsonString, 0);
                if (fragment.talks.size() > 0) {
                    fragment.listView.setHasMore(true);
                    fragment.noDataView.setVisibility(View.GONE);
                    if (fragment.page == 0) {
                        // On page 0 a new adapter replaces any rows from before a refresh and
                        // receives handler2 and the emoji bar.
                        fragment.adapter = new TalkListAdapter(fragment.context, fragment.talks, fragment.emojiLayout, fragment.handler2);
                        fragment.listView.setAdapter(fragment.adapter);
                        fragment.adapter.setListView(fragment.listView);
                        // A first page under 10 talks hides the footer; for example, 7 talks show
                        // no load-more footer.
                        if(fragment.talks.size() < 10) {
                            fragment.listView.hideFooter();
                        }
                    } else {
                        fragment.adapter.appendTalks(fragment.talks);
                    }
                } else {
                    // An empty reply stops paging. Only an empty first page shows noDataView, so
                    // rows from earlier pages stay.
                    fragment.listView.setHasMore(false);
                    if (fragment.page == 0) {
                        fragment.listView.hideFooter();
                        fragment.noDataView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 10:
                try {
                    String content = msg.obj.toString();
                    fragment.ads = JsonParser.parseAds(content);
                    // Only the first ad is used. Parse or load errors are swallowed, and the
                    // header is left unchanged.
                    if(fragment.ads.size() > 0) {
                        BaseActivity.loadImage(fragment.getActivity(), fragment.listView.getHeaderImage(), ((Ad) fragment.ads.get(0)).getImgurl());
                        fragment.listView.setUrl(((Ad) fragment.ads.get(0)).getTourl());
                    }else {
                        fragment.listView.hideHeader();
                    }
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }
}
