/*
 * Handles an avatar tap in a talk row by comparing the talk's author uid with the logged-in user's
 * uid. For the user's own talk it sets SharedCounter.count to 4 and starts TestMainActivity as a
 * new task. For anyone else it opens Info_DetailsActivity with the author's uid.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.filter.SharedCounter;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;

 class TalkProfileClickListener implements View.OnClickListener {
 final TalkAdapter2 owner;
 private final int position;

    TalkProfileClickListener(TalkAdapter2 adapter, int i) {
        owner = adapter;
        position = i;       
    }

    public void onClick(View view) {
        if(((Talk)owner.talks.get(position)).getUid().equals(UserInfo.getInstance(owner.context).getUid()))
        {
            SharedCounter.count = 4;
            Intent intent = new Intent(owner.context, TestMainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK exists only from API 11, so older devices get just
            // FLAG_ACTIVITY_NEW_TASK.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            else
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.context.startActivity(intent);
        } else
        {
            Intent intent = new Intent(owner.context, Info_DetailsActivity.class);
            intent.putExtra("uid", ((Talk)owner.talks.get(position)).getUid());
            owner.context.startActivity(intent);
        }
    }
}
