/*
 * Opens a MsgActivity conversation with the tapped nearby user, reading the uid, nickname and
 * image URL from FujinActivity's adapter at the tapped position.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.model.UserInfo;

class UserItemClickListener implements AdapterView.OnItemClickListener {
    final FujinActivity activity;

    UserItemClickListener(FujinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is read rather than the users field, because users holds only the latest
        // page while the adapter holds every appended page.
        Intent intent = new Intent(activity, MsgActivity.class);
        intent.putExtra("toUid",
                ((UserInfo) activity.userAdapter.getItem(position)).getUid());
        intent.putExtra("to_name",
                ((UserInfo) activity.userAdapter.getItem(position)).getNickname());
        intent.putExtra("imgurl",
                ((UserInfo) activity.userAdapter.getItem(position)).getImgurl());
        activity.startActivity(intent);
    }
}
