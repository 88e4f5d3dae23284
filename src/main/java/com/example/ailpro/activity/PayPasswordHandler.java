/*
 * Handles the pay-password screen of HBaoActivity. Message 2 encrypts the entered password with
 * Crypto and sends a red-packet request; RedPacketSendCallback handles the reply. Message 3 asks
 * the server to reset the pay password. Message 10 receives that reply through
 * ResetPasswordCallback, then finishes with RESULT_OK on success or toasts the server message.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cynonex.util.Crypto;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;
import cn.cynonex.util.DeviceInfo;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PayPasswordHandler extends Handler {

	final HBaoActivity activity;

	PayPasswordHandler(HBaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		
		case 2://发红包
			// The entered password is kept in activity.remark, then encrypted into payPassword.
			// toUid, amount and message must already be set on the activity.
			activity.remark=msg.obj.toString();
			Crypto crypto=new Crypto("PAY_PASSWORD_KEY");
			Logger.log(BaseActivity.TAG_BASE,"handle："+"----");
			String params=new StringBuilder().append("toUid=").append(activity.toUid).append("&").append("money=").append(activity.amount).append("&").append("content=").append(activity.message).append("&").append("payPassword=").append(crypto.encrypt(activity.remark)).toString();
			// Session and parameters pass through DeviceInfo.encodeQuery here, while the reset
			// request in case 3 appends the session unchanged.
			new HttpTask(new RedPacketSendCallback(this),activity).request("http://app.matchservice.example/index.php?c=Payment&a=SendRedPacket"+DeviceInfo.encodeQuery(new StringBuilder().append(UserInfo.getInstance(activity).getSession()).append("&").append(params).toString()));					
			break;
		case 3://重置支付密码
			new HttpTask(new ResetPasswordCallback(this),activity).request("http://app.matchservice.example/index.php?c=Payment&a=ResetPayPassword"+UserInfo.getInstance(activity).getSession());
			break;
			
		case 10://重置密码的回调
			try {
				JSONObject object=new JSONObject(msg.obj.toString());
				if (object.getString("resultNo").equals("1")) {
					// An empty intent with RESULT_OK only reports success to the calling screen;
					// the toast is shown after finish.
					Intent intent = new Intent();
					activity.setResult(Activity.RESULT_OK, intent);  
					activity.finish();
					ToastUtil.showToastText("重置成功,稍后会以短信方式发至你绑定手机");	
				}else {
					ToastUtil.showToastText(object.getString("resultInfo"));
				}				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			break;


		default:
			break;
		}
	}

}
