package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.model.UserInfo;

/**
 * Opens a chat with the tapped user, using the adapter item at the tapped position.
 */
class UserItemClickListener implements AdapterView.OnItemClickListener {
    final FujinActivity activity;

    UserItemClickListener(FujinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Intent intent = new Intent(activity, MsgActivity.class);
        intent.putExtra("toUid",
                ((UserInfo) activity.userAdapter.getItem(arg2)).getUid());
        intent.putExtra("to_name",
                ((UserInfo) activity.userAdapter.getItem(arg2)).getNickname());
        intent.putExtra("imgurl",
                ((UserInfo) activity.userAdapter.getItem(arg2)).getImgurl());
        activity.startActivity(intent);
    }
}
