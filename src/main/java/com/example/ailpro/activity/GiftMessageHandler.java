/*
 * Dispatches Info_DetailsActivity's gift and payment messages by msg.what. Codes 30, 60 and 70
 * store an "itemID,num" pair from msg.obj in pendingUrl and pendingParam. Code 30 then starts the
 * pay flow, 70 charges through Payment&a=pay with PayCallback, and 60 goes straight to 40. Code 40
 * sends the stored gift, so one of those codes must fill the pending fields first. Code 0 binds
 * loaded user data and code 5 forwards a dialog choice.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.LoveQuotes;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

class GiftMessageHandler extends Handler {
    final Info_DetailsActivity activity;

    GiftMessageHandler(Info_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5:
                // msg.obj must be an integer in text form, or parseInt throws.
                activity.handleDialogAction(Integer.parseInt(msg.obj.toString()));
                break;
            case 0:
                activity.bindUserInfo();
                break;
            case 30: {
                // obj is "itemID,num"
                activity.pendingUrl = msg.obj.toString().split(",")[0];
                // For obj "12,3", pendingUrl becomes "12" and pendingParam "3"; an obj without a
                // comma makes index 1 throw.
                activity.pendingParam = msg.obj.toString().split(",")[1];
                PayNavigator.savePayType(activity, "2");
                PayNavigator.startPayFlow(activity, activity.pendingUrl, activity.pendingParam);
                break;
            }
            case 40: {
                Logger.log(BaseActivity.TAG_BASE, "handle：----" + msg.obj);
                // Joins the session, recipient uid, pending item and count, and a blessing chosen
                // by item id, then passes the whole query through encodeQuery before adding it to
                // the SendGift URL.
                String param = DeviceInfo.encodeQuery(UserInfo.getInstance(activity).getSession()
                        + "&" + "toUid=" + activity.uid
                        + "&itemID=" + activity.pendingUrl
                        + "&num=" + activity.pendingParam
                        + "&content=" + LoveQuotes.getBlessing(activity.pendingUrl));
                // GiftSendCallback2 takes this handler so it can reach the activity and store the
                // returned user data.
                HttpTask task = new HttpTask(new GiftSendCallback2(this), activity);
                task.execute("http://api.app.example/index.php?c=MsgBox&a=SendGift" + param);
                break;
            }
            case 60: {
                activity.pendingUrl = msg.obj.toString().split(",")[0];
                activity.pendingParam = msg.obj.toString().split(",")[1];
                // Skips payment and goes straight to sending; message 40 is handled after this one
                // returns.
                activity.mHandler.sendEmptyMessage(40);
                break;
            }
            case 70: {
                activity.pendingUrl = msg.obj.toString().split(",")[0];
                activity.pendingParam = msg.obj.toString().split(",")[1];
                // Carries type=1 plus the item and count; the session is added in front and the
                // whole query encoded below. On success PayCallback posts message 40, which sends
                // the gift.
                String param = "type=1"
                        + "&itemID=" + activity.pendingUrl
                        + "&num=" + activity.pendingParam;
                HttpTask task = new HttpTask(new PayCallback(this), activity);
                task.execute("http://api.app.example/index.php?c=Payment&a=pay"
                        + DeviceInfo.encodeQuery(UserInfo.getInstance(activity).getSession()
                        + "&" + param));
                break;
            }
        }
    }
}
