/*
 * Dispatches payment messages for ChoosePayStyleWyActivity, most of them carrying a
 * comma-separated string in msg.obj. Message 100 starts a bank payment through PaymentManager, 101
 * builds remit parameters, 102 starts an app payment after checking that the needed client is
 * installed, 106 shows a toast, 105 opens PayXyActivity, and 108 shows an optional toast and
 * closes the screen.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

@SuppressLint("HandlerLeak")
class PayStyleWyHandler extends Handler {
    final ChoosePayStyleWyActivity activity;

    PayStyleWyHandler(ChoosePayStyleWyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // Message 100 needs eight fields: the first two go in as given, the third is
                // parsed as an int, the fourth to seventh are encoded by payClient, and the eighth
                // is passed as is.
                String[] strs = msg.obj.toString().split(",");
                PaymentManager manager = new PaymentManager()
                        .getInstance(activity, activity.handler);
                manager.payByBank(strs[0], strs[1], Integer.parseInt(strs[2]),
                        activity.payClient.encode(strs[3]),activity.payClient.encode(strs[4])
                        ,activity.payClient.encode(strs[5]) , activity.payClient.encode(strs[6])
                        , strs[7]);
                break;
            case 101:
                String[] paras = msg.obj.toString().split(",", -1);
                // The three fields JsBridge.transfer sends (empty ones kept): item id, name, phone;
                // phone and name are encoded, and the item id goes on to the order screen.
                String params = "item_id=" + paras[0] + "&account_phone=" + activity.payClient.encode(paras[2])
                        + "&account_name=" + activity.payClient.encode(paras[1]);
                activity.requestRemit(params, paras[0]);
                break;
            case 102:
                // A plain split drops trailing empty fields, so "2,x," yields two entries, unlike
                // the -1 split used for message 101.
                String[] strs1 = msg.obj.toString().split(",");
                // Types "2" and "3" each need a different client app, and any other type does
                // nothing; a missing app stops with a toast, because break leaves the switch.
                if(strs1[0].equals("2")){
                    if (!AppUtils.isAppInstalled(activity, "com.eg.android.AlipayGphone")) {
                        ToastUtil.showToastText("请先安装支付宝客户端再进行支付！");
                        break;
                    }
                    activity.startPay(strs1[0], strs1[1], strs1[2]);
                }else if(strs1[0].equals("3")){
                    if (!AppUtils.isAppInstalled(activity, "com.tencent.mm")) {
                        ToastUtil.showToastText("请先安装微信客户端再进行支付！");
                        break;
                    }
                    activity.startPay(strs1[0], strs1[1], strs1[2]);
                }
                break;
            case 106:
                ToastUtil.showToastText(msg.obj.toString());
                break;
            case 105:
                Intent intent = new Intent(activity, PayXyActivity.class);
                activity.startActivity(intent);
                break;
            case 108:
                // Any exception here, such as a null obj, is swallowed, so the screen can stay
                // open.
                try {
                    if (!AppUtils.isBlank(msg.obj.toString())) {
                        ToastUtil.showToastText(msg.obj.toString());
                    }
                    activity.finish();
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

}
