/*
 * Uploads IntroductionActivity's files and monolog text as one multipart POST to the user info
 * endpoint, with the session from UserInfo appended to the URL. UpdateInfoCallback handles the
 * reply.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.MultipartUploader;

import com.example.ailpro.model.UserInfo;

class UpdateInfoTask implements Runnable {
    final IntroductionActivity activity;

    UpdateInfoTask(IntroductionActivity introductionActivity) {
        this.activity = introductionActivity;
    }

    @Override
    public void run() {
        new MultipartUploader().postMultipart("http://appup.datingsite.example/index.php?c=User&a=UpdateInfo" + UserInfo.getInstance(this.activity.context).getSession(), this.activity.uploadFiles, this.activity.uploadKeys, "monolog", this.activity.monologEdit.getText().toString(), new UpdateInfoCallback(this));
    }
}
