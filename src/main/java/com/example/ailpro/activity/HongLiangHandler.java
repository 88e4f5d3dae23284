/*
 * Dispatches HongLiangActivity messages. 0 opens HnPhoneActivity with an empty uid, 1 calls
 * requestHongLiang with empty content, and 100 reopens HongLiangActivity with type "5". Messages
 * 99, 103 and 88 carry comma-separated text in msg.obj.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class HongLiangHandler extends Handler {

	final HongLiangActivity activity;

	HongLiangHandler(HongLiangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Intent intent = new Intent(activity, HnPhoneActivity.class);
			intent.putExtra("uid", "");
			activity.startActivity(intent);
			break;
		case 1:
			activity.requestHongLiang("");
			break;
		case 99:
			// Message 99 needs four fields, in the order remark, pay type, amount, product. Fewer
			// fields throw ArrayIndexOutOfBoundsException, since this case has no try.
			String remark = msg.obj.toString().split(",")[0];
			String payType = msg.obj.toString().split(",")[1];
			String needAmount = msg.obj.toString().split(",")[2];
			String needProduct = msg.obj.toString().split(",")[3];
			activity.openPayConfig(remark, payType, needAmount, needProduct);
			break;
		case 100:
			Intent intent2 = new Intent(activity, HongLiangActivity.class);
			intent2.putExtra("type", "5");
			activity.startActivity(intent2);
			break;
		case 103:
			// Message 103 needs two fields: the pay name, then the pay type.
			String payName = msg.obj.toString().split(",")[0];
			String payType2 = msg.obj.toString().split(",")[1];
			activity.openPayStyle(payName, payType2);
			break;
		case 88:
			try {
				// Message 88 is "status,content". Status "0" opens HnPhoneActivity with content as
				// the uid; any other status passes content to requestHongLiang. Malformed text is
				// caught by the empty catch, and nothing happens.
				String status = msg.obj.toString().split(",")[0];
				String content = msg.obj.toString().split(",")[1];
				if (status.equals("0")) {
					Intent intent3 = new Intent(activity, HnPhoneActivity.class);
					intent3.putExtra("uid", content);
					activity.startActivity(intent3);
				} else {
					activity.requestHongLiang(content);
				}

			} catch (Exception e) {
			}

			break;

		}
	}

}
