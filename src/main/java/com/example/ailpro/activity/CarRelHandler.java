/*
 * Runs CarRelActivity's UI work by message code: 0 closes the screen, 11 starts the camera, 12
 * opens the image gallery and 1 shows an upload result. Message 1 matches what CarUploadCallback
 * posts, with the server's JSON text as obj.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.view.LoadingHelper;

import java.io.File;

import org.json.JSONObject;

import cn.cynonex.util.Logger;

class CarRelHandler extends Handler {

    final CarRelActivity activity;

    CarRelHandler(CarRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.finish();
                break;
            case 11:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its photo to image.jpg in external storage. Request code 1
                // tells this result apart from the gallery pick, which uses 2.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg")));
                activity.startActivityForResult(intent, 1);
                break;
            case 12:
                Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent2.putExtra("name", "picture");
                activity.startActivityForResult(intent2, 2);
                break;
            case 1:
                // Dismissed before parsing, so the loading indicator closes even when the response
                // is bad.
                LoadingHelper.dismiss();
                try {
                    JSONObject object = new JSONObject(msg.obj.toString());
                    // Any resultNo other than "1" keeps the error style.
                    int type = SweetAlertDialog.ERROR_TYPE;
                    if (object.getString("resultNo").equals("1")) {
                        type = SweetAlertDialog.SUCCESS_TYPE;
                        // On success, the same JSON text is turned into UserInfo and saved for the
                        // activity.
                        UserInfo.getInstance(msg.obj.toString()).saveUserInfo(activity);
                    }
                    new SweetAlertDialog(activity, type)
                            .setTitleText("车辆验证")
                            .setConfirmClickListener(new CarRelSweetClickListener(this))
                            .setContentText(object.getString("resultInfo"))
                            .show();
                    // After the dialog is shown, a task is posted on activity.handler with a 1000
                    // ms delay.
                    BaseActivity.postDelayedTask(activity.handler, 1000);
                    Logger.log(BaseActivity.TAG_BASE, "resultInfo---" + object.getString("resultInfo"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
