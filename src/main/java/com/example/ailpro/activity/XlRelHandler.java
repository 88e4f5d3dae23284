/*
 * Handles XlRelActivity's UI work by message code: 0 finishes, 11 starts the camera into
 * image.jpg, 12 opens the gallery, and 1 reports an upload result. Message 1 carries the server
 * JSON, matching what XlRelUploadCallback posts.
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

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.Logger;

class XlRelHandler extends Handler {

    final XlRelActivity activity;

    XlRelHandler(XlRelActivity activity) {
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
                // The photo goes to image.jpg in external storage. Request codes 1 and 2 separate
                // the camera result from the gallery result.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg")));
                activity.startActivityForResult(intent, 1);
                break;
            case 12:
                Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent2.putExtra("name", "picture");
                activity.startActivityForResult(intent2, 2);
                break;
            case 1:
                // Closed first, so the loading indicator goes away even if the response cannot be
                // parsed.
                LoadingHelper.dismiss();
                try {
                    JSONObject object = new JSONObject(msg.obj.toString());
                    // The dialog stays in error style unless resultNo is exactly "1".
                    int type = SweetAlertDialog.ERROR_TYPE;
                    if (object.getString("resultNo").equals("1")) {
                        type = SweetAlertDialog.SUCCESS_TYPE;
                        UserInfo.getInstance(msg.obj.toString()).saveUserInfo(activity);
                    }
                    // Failures in the dialog or the delayed post are swallowed here, so resultInfo
                    // is still logged below.
                    try {
                        new SweetAlertDialog(activity, type)
                                .setTitleText("学历验证")
                                .setConfirmClickListener(new XlRelSweetClickListener(this))
                                .setContentText(object.getString("resultInfo"))
                                .show();
                        BaseActivity.postDelayedTask(activity.handler, 1000);
                    } catch (Exception ignored) {
                    }
                    Logger.log(BaseActivity.TAG_BASE, "resultInfo---" + object.getString("resultInfo"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
