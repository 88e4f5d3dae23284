/*
 * Applies network results to NearbyUserListFragment on the handler's thread. Message 1 carries a
 * parsed user list: page 0 replaces the adapter, later pages append, and an empty page ends
 * paging. Message 10 carries raw ad JSON, which is parsed here and shown as the list's banner
 * header.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.UserAdapter;
import com.example.ailpro.model.Ad;
import com.example.ailpro.parse.JsonParser;

import java.util.List;

class NearbyUserHandler extends Handler {

    final NearbyUserListFragment fragment;

    NearbyUserHandler(NearbyUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                // Both loading indicators are stopped first, whatever the page holds.
                fragment.refreshLayout.setRefreshing(false);
                fragment.listView.finishLoading();
                // users now holds only this page; the fragment's scroll check reads it to decide
                // whether to fetch more.
                fragment.users = (List)msg.obj;
                if(fragment.users.size() > 0) {
                    fragment.listView.setHasMore(true);
                    fragment.emptyView.setVisibility(View.GONE);
                    if(fragment.page == 0) {
                        // A fresh adapter on page 0 drops rows from before a refresh instead of
                        // appending to them.
                        fragment.adapter = new UserAdapter(fragment.getActivity(), fragment.users);
                        fragment.listView.setAdapter(fragment.adapter);
                    }else {
                        fragment.adapter.addUsers(fragment.users);
                    }

                }else {
                    // An empty page ends paging; later pages' rows stay, and only an empty first
                    // page shows the empty view.
                    fragment.listView.setHasMore(false);
                    if (fragment.page == 0) {
                        fragment.emptyView.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for both outcomes, so replaced or appended rows are redrawn.
                if(fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                break;
            case 10:
                try {
                    String content = msg.obj.toString();
                    fragment.ads = JsonParser.parseAds(content);
                    // Only the first ad is used: its image fills the header and its target link is
                    // set on the list. With no ads the header is hidden.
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
