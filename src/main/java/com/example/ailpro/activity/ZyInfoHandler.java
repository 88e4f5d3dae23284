/*
 * Handler for Requset_More_ZyActivity that reacts only to what 0, the reply posted by
 * ZyResultCallback. It keeps the raw reply as answerText and as nextIntent's "result" extra. It
 * then parses the reply with BaseActivity.parseUserInfo to fill the title with the user's job and
 * to load the avatar, passing temp_head_icon_3 as the default image.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;

class ZyInfoHandler extends Handler {
    final Requset_More_ZyActivity activity;

    ZyInfoHandler(final Requset_More_ZyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String data = msg.obj.toString();
                // Setting answerText enables the Zy option listeners, which start nextIntent only
                // when it is not blank.
                this.activity.answerText = data;
                this.activity.nextIntent.putExtra("result", this.activity.answerText);

                final UserInfo userInfo = BaseActivity.parseUserInfo(data, 0);
                this.activity.titleText.setText("我是" + userInfo.getJob() + ",你是做什么的呀?");
                ImageLoaderHelper.loadImage(userInfo.getFilename(), this.activity.avatar, R.drawable.temp_head_icon_3);
                break;
        }
    }
}
