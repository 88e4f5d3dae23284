/*
 * Opens MsgActivity for the tapped nearby user, passing that user's uid, nickname and image URL as
 * extras.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.model.UserInfo;

class UserItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyUserListFragment fragment;

    UserItemClickListener(NearbyUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        Intent intent = new Intent(fragment.getActivity(), MsgActivity.class);
        // the list's banner header comes before the users
        position -= fragment.listView.getHeaderViewsCount();
        // Example: with one header view, a tap on position 3 reads adapter item 2, and that same
        // item supplies all three extras.
        intent.putExtra("toUid", ((UserInfo) fragment.adapter.getItem(position)).getUid());
        intent.putExtra("to_name", ((UserInfo) fragment.adapter.getItem(position)).getNickname());
        intent.putExtra("imgurl", ((UserInfo) fragment.adapter.getItem(position)).getImgurl());
        fragment.startActivity(intent);
    }


}
