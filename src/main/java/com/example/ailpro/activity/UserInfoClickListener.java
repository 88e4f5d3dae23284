/*
 * Opens Info_DetailsActivity for the author of the post shown in DtContentActivity, passing the
 * author's uid in the "uid" extra.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

class UserInfoClickListener implements View.OnClickListener {
    final DtContentActivity activity;

    UserInfoClickListener(DtContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Info_DetailsActivity.class);
        i.putExtra("uid", activity.talk.getUid());// UserId
        activity.startActivity(i);
    }
}
