/*
 * Updates the self-introduction recording screen from messages. Code 1 switches the screen to
 * playback of the user's saved monolog file, code 13 shows a saved toast, and code 14 shows a
 * save-failed toast.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cynonex.util.Logger;
import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

class IntroductionMessageHandler extends Handler {
        final IntroductionActivity activity;

        IntroductionMessageHandler(IntroductionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // This line runs before the switch for every message, so any message with a null obj
            // throws here, even codes 13 and 14 that do not use it.
            Logger.log(BaseActivity.TAG_BASE, "hkq+result---" + msg.obj.toString());
            switch (msg.what) {
                case 1:
                    // 保存文件名
                    activity.fileName = activity.userInfo.getMonolog_file();
                    activity.recordIcon.setImageResource(R.drawable.feel_ve_play);
                    activity.statusText.setVisibility(View.INVISIBLE);
                    activity.actionText.setText("点击试听");
                    // 显示
                    activity.recordButton.setVisibility(View.VISIBLE);
                    activity.idle = false;
                    break;
                case 13:
                    ToastUtil.showToastText("保存成功");
                    break;
                // 保存失败
                case 14:
                    ToastUtil.showToastText("保存失败");
                    break;
                default:
                    break;
            }
        }
    }
