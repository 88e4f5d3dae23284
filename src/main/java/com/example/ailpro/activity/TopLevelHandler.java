/*
 * On message 1, parses a ranking reply for JzLiActivity, turning each entry of the top5 array into
 * a TopLevel with uid, nickname, filename, gift and activity. The first page also shows the
 * reply's rank info and gets a new adapter, while later pages append to the existing one.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.TopLevelAdapter;
import com.example.ailpro.model.TopLevel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TopLevelHandler extends Handler {
    final JzLiActivity activity;

    TopLevelHandler(JzLiActivity jzLiActivity) {
        this.activity = jzLiActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.activity.footerView.setVisibility(View.GONE);
                JSONObject jSONObject = null;
                try {
                    jSONObject = new JSONObject((String) message.obj);
                    // rankItems is replaced with a new list on each message, so it holds only this
                    // reply's entries.
                    this.activity.rankItems = new ArrayList();
                    JSONArray jSONArray = jSONObject.getJSONArray("top5");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        TopLevel topLevel = new TopLevel();
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        topLevel.setUid(jSONObject2.getString("uid"));
                        topLevel.setNickname(jSONObject2.getString("nickname"));
                        topLevel.setFilename(jSONObject2.getString("filename"));
                        topLevel.setGift(jSONObject2.getString("gift"));
                        topLevel.setActivity(jSONObject2.getString("activity"));
                        this.activity.rankItems.add(topLevel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (this.activity.page == 0) {
                    this.activity.showRankInfo(jSONObject);
                    this.activity.rankAdapter = new TopLevelAdapter(this.activity, this.activity.rankItems);
                    this.activity.rankListView.setAdapter(this.activity.rankAdapter);
                    return;
                }
                // appendData relies on the adapter that was built for page 0.
                this.activity.rankAdapter.appendData(this.activity.rankItems);
                return;
            default:
                return;
        }
    }
}
