/*
 * Runnable that asks the server for a payment's result. It joins the user's session string and the
 * transactionID, encodes the query with DeviceInfo.encodeQuery, and appends it to the getResult
 * endpoint. It then runs an HttpTask whose response goes to PayResultQueryCallback.
 */
package com.example.ailpro.activity;

import com.example.ailpro.model.UserInfo;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

class PayResultQuery implements Runnable {
	private final String transactionId;
    final PaymentManager controller;

    PayResultQuery(PaymentManager controller, String transactionId) {
        this.controller = controller;
        this.transactionId = transactionId;
    }

    @Override
    public void run() {
        HttpTask task = new HttpTask(new PayResultQueryCallback(this), controller.context);
        StringBuilder builder = new StringBuilder();
        // The session string comes first, then "&transactionID=" and the id; the whole string is
        // encoded, not each part.
        builder.append(UserInfo.getInstance(controller.context).getSession()).append("&");
        builder.append("transactionID=").append(transactionId);
        String input = builder.toString();
        String encode = DeviceInfo.encodeQuery(input);
        String payResultUrl = "https://app.service.example/index.php?c=Payment&a=getResult";
        String url = payResultUrl + encode;

        task.execute(url);
    }
}
