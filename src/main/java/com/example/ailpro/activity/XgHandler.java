/*
 * Main-thread handler for Requset_More_XgActivity that reacts to a what-1 message whose obj holds
 * a JSON response string. It closes loading and logs the response. On resultNo "1" it resets
 * SharedCounter.count to 0 and starts TestMainActivity in a new task. Other codes go straight to
 * the base Handler.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.example.ailpro.filter.SharedCounter;
import com.example.ailpro.view.LoadingHelper;

import cn.cynonex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class XgHandler extends Handler {
        Requset_More_XgActivity activity;

        XgHandler(Requset_More_XgActivity activity) {
            this.activity = activity;
        }

        @SuppressLint("InlinedApi")
		@Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        LoadingHelper.dismiss();
                        JSONObject jObject = new JSONObject(msg.obj.toString());
                        Logger.log(BaseActivity.TAG_BASE, "person："+"----"+jObject.toString());

                        Logger.log(BaseActivity.TAG_BASE, "jsonObject--"+jObject.getString("resultNo"));
                        if (jObject.getString("resultNo").equals("1")) {
                            SharedCounter.count = 0;
                            Intent intent = new Intent(activity, TestMainActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TASK exists only from API 11, so newer devices
                            // also clear the existing task and leave TestMainActivity as its root.
                            // Older devices get NEW_TASK alone.
                            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ?
                                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    : Intent.FLAG_ACTIVITY_NEW_TASK;
                            intent.addFlags(flag);
                            activity.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        // A malformed response or a missing resultNo ends here, after loading has
                        // already been dismissed.
                        e.printStackTrace();
                    }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
