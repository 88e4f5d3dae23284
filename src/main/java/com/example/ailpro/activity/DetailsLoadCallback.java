/*
 * Turns the user-detail reply into activity state. It parses userInfo, shows the more button and
 * clears the loading dialog. It then builds Image objects from the imgs array and sends message 0
 * to the activity's mHandler to bind the data.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.model.Image;
import com.example.ailpro.parse.JsonParser;
import com.example.ailpro.view.LoadingHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

class DetailsLoadCallback implements HttpCallback2 {
    final Info_DetailsActivity activity;

    DetailsLoadCallback(Info_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        activity.userInfo = JsonParser.parseUserInfo(result);
        activity.imageMore.setVisibility(View.VISIBLE);
        LoadingHelper.dismiss();
        // Both unused lists are replaced with empty ones on every response, while images is
        // appended to and never cleared here.
        activity.unusedImageList = new ArrayList<>();
        activity.unusedTagList = new ArrayList<>();
        try {
            JSONObject jsObj = new JSONObject(result);
            // imgs is read with getString and parsed again, so this works whether the server sends
            // an array or a string holding one.
            JSONArray imgJar = new JSONArray(jsObj.getString("imgs"));
            for (int i = 0; i < imgJar.length(); i++) {
                JSONObject imgObj = new JSONObject(imgJar.getString(i));
                Image image = new Image();
                image.setId(imgObj.getString("id"));
                image.setIshead(imgObj.getString("ishead"));
                image.setIscheck(imgObj.getString("ischeck"));
                image.setFilename(imgObj.getString("filename"));
                activity.images.add(image);
            }
            // Sent only after every image entry parses; a missing key in any entry jumps to the
            // catch and no bind message is sent.
            activity.mHandler.sendEmptyMessage(0);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
