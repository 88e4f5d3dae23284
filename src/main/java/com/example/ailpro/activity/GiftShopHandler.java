/*
 * Dispatches gift-shop messages. Messages 30, 60 and 70 carry comma-separated text in msg.obj,
 * split into selectedGift and lastGiftName. 30 saves pay type "15" and starts the pay flow. 60
 * stores the pair and queues 40. 40 sends the gift, and 70 buys it with pay type 1. Both requests
 * prepend the session to their parameters and pass them through DeviceInfo.encodeQuery.
 * GiftSendCallback handles the gift reply and PaymentCallback the purchase reply.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.LoveQuotes;

class GiftShopHandler extends Handler {

	final GiftShopActivity activity;

	GiftShopHandler(GiftShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Logger.log(BaseActivity.TAG_BASE,"mHandler:---"+msg.obj);
		switch (msg.what) {			
		case 30:
			Logger.log(BaseActivity.TAG_BASE,"handle："+"----"+msg.obj);

			 // Text such as "12,3" gives selectedGift "12" and lastGiftName "3"; text without a
			 // comma throws ArrayIndexOutOfBoundsException.
			 activity.selectedGift=msg.obj.toString().split(",")[0];//礼物ID
			 activity.lastGiftName=msg.obj.toString().split(",")[1];//礼物数量
			 // The pay type is stored before startPayFlow, so it is already saved when the pay
			 // flow begins.
			 PayNavigator.savePayType(activity, "15");
			 PayNavigator.startPayFlow(activity, activity.selectedGift, activity.lastGiftName);
			break;
		case 40:// 送礼物
			Logger.log(BaseActivity.TAG_BASE,"handle："+"----"+msg.obj);
			// Reads selectedGift and lastGiftName as stored by an earlier 30, 60 or 70 message.
			// The recipient comes from activity.giftId and the content from LoveQuotes.getBlessing
			// for the gift.
			String params=new StringBuilder().append("toUid=")
			.append(activity.giftId).append("&")
			.append("itemID=").append(activity.selectedGift).append("&")
			.append("num=").append(activity.lastGiftName).append("&")
			.append("content=").append(LoveQuotes.getBlessing(activity.selectedGift)).toString();			
			new HttpTask(new GiftSendCallback(this),activity).request("http://app.matchservice.example/index.php?c=MsgBox&a=SendGift"+DeviceInfo.encodeQuery(new StringBuilder().append(UserInfo.getInstance(activity).getSession()).append("&").append(params).toString()));					
			break;					
		case 60:
			activity.selectedGift = msg.obj.toString().split(",")[0];
			activity.lastGiftName = msg.obj.toString().split(",")[1];
			// Queues message 40 on activity.handler instead of sending inline; case 40 then reads
			// the pair stored just above.
			activity.handler.sendEmptyMessage(40);
			break;
		case 70:
			activity.selectedGift = msg.obj.toString().split(",")[0];
			activity.lastGiftName = msg.obj.toString().split(",")[1];
			String params1 = new StringBuilder().append("type=").append("1").append("&").append("itemID=").append(activity.selectedGift).append("&").append("num=").append(activity.lastGiftName).toString();
			new HttpTask(new PaymentCallback(this), activity).request("http://app.matchservice.example/index.php?c=Payment&a=pay"+DeviceInfo.encodeQuery(new StringBuilder().append(UserInfo.getInstance(activity).getSession()).append("&").append(params1).toString()));
			break;

		default:
			break;
		}
	}

}
