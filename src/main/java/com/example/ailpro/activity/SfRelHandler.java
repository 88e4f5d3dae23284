/*
 * Handler for SfRelActivity's identity verification screen. What 1 carries the verification reply;
 * on resultNo "1" it saves the returned user data, shows a success dialog and schedules a delayed
 * task on the activity's handler. On any other result it shows a PromptDialog answered by
 * IdentityDialogCallback. What 0 finishes the activity. Codes 11/12 and 21/22 start the camera or
 * the gallery for two separate images, and request codes 1 to 4 tell the results apart.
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
import com.example.ailpro.view.PromptDialog;

import java.io.File;

import org.json.JSONObject;

class SfRelHandler extends Handler {

    final SfRelActivity activity;

    SfRelHandler(SfRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                // The loading indicator is dismissed before parsing, so it closes even when the
                // reply is malformed.
                LoadingHelper.dismiss();
                try {
                    final String data = msg.obj.toString();
                    final JSONObject jsonObject = new JSONObject(data);
                    final String status = jsonObject.getString("resultNo");
                    if (status.equals("1")) {
                        // UserInfo is built from the whole reply string, not from the context, and
                        // then persisted.
                        UserInfo userInfo = UserInfo.getInstance(data);
                        userInfo.saveUserInfo(this.activity);
                        new SweetAlertDialog(this.activity,
                                SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("身份验证")
                                .setConfirmClickListener(new IdentityAlertClickListener(this))
                                .setContentText(jsonObject.getString("resultInfo")).show();
                        // This is scheduled only after the success dialog is shown. It goes to the
                        // activity's handler with 1000 as the delay argument.
                        BaseActivity.postDelayedTask(this.activity.handler, 1000);
                    } else {
                        // The button label is passed as text and 0 as the last argument.
                        // IdentityDialogCallback acts only when the dialog reports "0".
                        new PromptDialog(this.activity,
                                new IdentityDialogCallback(this, jsonObject),
                                "身份验证", jsonObject.getString("resultInfo"), "关闭", 0);
                    }
                    // Both branches have already read resultInfo, so a missing key would have
                    // thrown before this log line.
                    Logger.log(BaseActivity.TAG_BASE,
                            "resultInfo---" + jsonObject.getString("resultInfo"));

                } catch (Exception e) {
                    // Catching Exception means a bad reply leaves no dialog at all, only the
                    // dismissed loading indicator.
                    e.printStackTrace();
                }
                break;
            case 11:
                // 拍照
                Intent intent1 = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full photo to image.jpg at the external storage root.
                // Request code 1 identifies this capture in onActivityResult.
                intent1.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                "image.jpg")));
                this.activity.startActivityForResult(intent1,
                        1);
                break;
            case 12:
                // 从相册中选择
                Intent intent2 = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The pick intent carries an extra named "name". Request code 2 marks a first
                // image chosen from the gallery.
                intent2.putExtra("name", "picture");
                this.activity.startActivityForResult(intent2,
                        2);
                break;
            case 21:
                // 拍照
                Intent intent2_1 = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The second image uses its own file, image2.jpg, so it does not overwrite the
                // first capture. It returns with request code 3.
                intent2_1.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                "image2.jpg")));
                this.activity.startActivityForResult(intent2_1,
                        3);
                break;
            case 22:
                // 从相册中选择
                Intent intent3 = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // A gallery pick for the second image returns with request code 4, separate from
                // code 2 for the first.
                intent3.putExtra("name", "picture");
                this.activity.startActivityForResult(intent3,
                        4);
                break;
        }
    }

}
