/*
 * Handles MoneyRelActivity's messages: 0 closes the screen, 1 shows the outcome of a verification
 * request in a dialog, and 11 and 12 start the camera or the gallery to get a picture. Results of
 * those two return to the activity under request codes 1 and 2.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import cn.cynonex.util.Logger;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.view.LoadingHelper;

import java.io.File;

import org.json.JSONObject;

class MoneyRelHandler extends Handler {
    final MoneyRelActivity activity;

    MoneyRelHandler(MoneyRelActivity moneyRelActivity) {
        this.activity = moneyRelActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                Logger.log(BaseActivity.TAG_BASE, "返回数据：----" + message.obj.toString());
                // The loading dialog is closed before parsing, so it goes away even when the reply
                // is not valid JSON.
                LoadingHelper.dismiss();
                try {
                    JSONObject jSONObject = new JSONObject(message.obj.toString());
                    // resultNo "1" selects dialog type 2 and saves the returned user data. Any
                    // other value, such as "0", gives type 1 and saves nothing.
                    int i = jSONObject.getString("resultNo").equals("1") ? 2 : 1;
                    if (i == 2) {
                        UserInfo.getInstance(message.obj.toString()).saveUserInfo(this.activity);
                    }
                    new SweetAlertDialog(this.activity, i).setTitleText("房产验证").setConfirmClickListener(new MoneyRelDialogListener(this)).setContentText(jSONObject.getString("resultInfo")).show();
                    BaseActivity.postDelayedTask(this.activity.handler, 1000);
                    Logger.log(BaseActivity.TAG_BASE, "resultInfo---" + jSONObject.getString("resultInfo"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The camera is asked to write the photo to image.jpg at the root of external
                // storage instead of returning it in the result.
                intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg")));
                this.activity.startActivityForResult(intent, 1);
                return;
            case 12:
                // The picked image's URI comes back in the result intent under request code 2.
                Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent2.putExtra("name", "picture");
                this.activity.startActivityForResult(intent2, 2);
                return;
            default:
                return;
        }
    }
}
