/*
 * Handler for SetPayPassActivity that dispatches on msg.what. Code 2 passes the text to
 * handleStatus, and code 5 logs it and shows it through showMessage. Code 3 starts the
 * reset-pay-password HTTP request, and code 10 receives that request's reply. A reset therefore
 * runs in this order: code 3, then ResetPayPassResultCallback, then code 10.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SetPayPassHandler extends Handler {
    final SetPayPassActivity activity;

    SetPayPassHandler(final SetPayPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // msg.obj must be non-null here and in the other branches, because toString() is
                // called on it directly.
                this.activity.handleStatus(msg.obj.toString());
                break;
            case 3:
                // 重置支付密码
                final String url = "http://app.example/index.php?c=Payment&a=ResetPayPassword" + UserInfo.getInstance(this.activity.context).getSession();
                final HttpTask task = new HttpTask(new ResetPayPassResultCallback(this), this.activity.context);
                // The reply does not come back to this call. The callback reposts it to the
                // activity's handler as what 10.
                task.execute(url);
                break;
            case 5:
                Logger.log(BaseActivity.TAG_BASE, "handle：----" + msg.obj);
                SetPayPassActivity.showMessage(this.activity, msg.obj.toString());
                break;
            case 10:
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    if (jsonObject.getString("resultNo").equals("1")) {
                        Intent it = new Intent();
                        // RESULT_OK with an empty Intent tells whoever started this screen for a
                        // result that the reset succeeded.
                        this.activity.setResult(Activity.RESULT_OK, it);
                        this.activity.finish();
                        ToastUtil.showToastText("重置成功,稍后会以短信方式发至你绑定手机");
                    } else {
                        // On failure the activity stays open and only the server's resultInfo is
                        // shown.
                        ToastUtil.showToastText(jsonObject.getString("resultInfo"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
