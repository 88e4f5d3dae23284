/*
 * Handles the response to sending a question. On success it appends a type "7" entity, built from
 * questionID and question, to the shown list and scrolls to the end. On failure, the service
 * marker text opens WriteMsgActivity; any other failure shows a one-button PromptDialog with
 * resultInfo, whose callback does nothing.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.PromptDialog;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class SendMessageResponseHandler implements HttpCallback2 {
	final MsgActivity activity;

	SendMessageResponseHandler(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String res) {
		Logger.log(BaseActivity.TAG_BASE, "返回数据：----" + res);
		try {
			JSONObject object = new JSONObject(res);
			if (object.getString("resultNo").equals("1")) {
				ChatMsgEntity entity = new ChatMsgEntity();
				entity.setCreate_time(AppUtils.getCurrentTime());
				entity.setType("7");
				// from_uid is the current user while from_name is the peer's name, the same
				// pairing used for the voice entry built in MsgActivityHandler.
				entity.setFrom_uid(activity.currentUser.getUid());
				entity.setFrom_name(activity.toName);
				entity.setId(object.getString("questionID"));
				entity.setContent(object.getString("question"));
				Logger.log(BaseActivity.TAG_BASE, "contString：----" + object.getString("question"));
				activity.messages.add(entity);
				activity.messageAdapter.notifyDataSetChanged();
				// The scroll to the last row comes after notifyDataSetChanged, so the new entry is
				// already in the list and becomes visible.
				activity.messageList.setSelection(activity.messageList.getCount() - 1);
			} else {
				if(object.getString("resultInfo").indexOf("未开通该服务")>-1){
					Intent intent = new Intent(activity, WriteMsgActivity.class);
					activity.startActivity(intent);
				}else{
					new PromptDialog(activity, new EmptyDialogCallback(this), "温馨提示",
							object.getString("resultInfo"), "知道了", 1);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
