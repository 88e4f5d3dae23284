/*
 * Applies picker results to Info_WczlActivity's profile fields by msg.what: 2 is birthday, 10
 * height, 11 weight, 12 blood type with 型 added, and 4 the live location. Each text update here
 * except birthday is followed by refreshBasicCount, so the count keeps up with the fields. Unknown
 * codes are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.util.AppUtils;

import cn.cynonex.util.Logger;

class WczlMessageHandler extends Handler {
    final Info_WczlActivity activity;

    WczlMessageHandler(Info_WczlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                activity.applyBirthday(msg.obj.toString());
                break;
            case 10:
                activity.heightText
                        .setText(msg.obj.toString());
                activity.refreshBasicCount();
                break;
            case 11:
                activity.weightText
                        .setText(msg.obj.toString());
                activity.refreshBasicCount();
                break;
            case 12:
                activity.bloodTypeText.setText(new StringBuilder(
                        String.valueOf(msg.obj.toString())).append("型").toString());
                activity.refreshBasicCount();
                break;
            case 4:
                // even parts are display names, odd parts are ids
                String address = msg.obj.toString();
                Logger.log(BaseActivity.TAG_BASE, "--val--" + address);
                // The address needs at least six dash-separated parts: "A-1-B-2-C-3" stores
                // province 1, city 2 and county 3 and shows "A-B-C", while fewer parts throw. A
                // blank address is ignored.
                if (!AppUtils.isBlank(address)) {
                    activity.liveProvince = address.split("-")[1];
                    activity.liveCity = address.split("-")[3];
                    activity.liveCounty = address.split("-")[5];
                    activity.liveLocationText
                            .setText(new StringBuilder(String.valueOf(address.split("-")[0]))
                                    .append("-").append(address.split("-")[2])
                                    .append("-").append(address.split("-")[4]).toString());
                    activity.refreshBasicCount();
                }
                break;
        }
    }
}
