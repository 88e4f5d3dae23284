/*
 * Main handler for the chat screen, where each what code selects an action, from rendering and
 * paging the message list to gift, payment and red-packet requests. Several cases share state
 * through activity fields; for example, 60 sets giftItemId and giftCount and then queues 40, which
 * reads them to build the send-gift request. Network replies return through callbacks such as
 * GiftResponseHandler, which posts what=103 with the raw response so it is merged into the list.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.ChatMsgAdapter;
import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.parse.JsonParser;
import com.example.ailpro.util.LoveQuotes;
import com.example.ailpro.util.ToastUtil;

import cn.cynonex.util.Crypto;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class MsgActivityHandler extends Handler {
	final MsgActivity activity;

	MsgActivityHandler(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		// Renders the loaded page. Page 0, or an empty result, builds a fresh adapter; a later
		// non-empty page is prepended to the existing adapter. Any exception here is swallowed.
		case 0:
			try {
				if (activity.messages.size() > 0) {
					if (activity.pageNo == 0) {
						activity.messageAdapter = new ChatMsgAdapter(
								activity, activity.messages, activity.peerUid, activity.toPhoto, activity.toName, activity.myAvatar,
								activity.imageCheckFlag, activity.refreshHandler, activity.sortType);
						activity.messageList.setChatAdapter(activity.messageAdapter);
					} else {
						activity.messageAdapter.prependMessages(activity.messages);

					}
				} else {
					// With no messages, the ask panel is hidden and an adapter over the empty list
					// is still installed, so later appends have an adapter to notify.
					activity.askPanel.setVisibility(View.GONE);
					activity.messageAdapter = new ChatMsgAdapter(activity, activity.messages, activity.peerUid, activity.toPhoto, activity.toName,
							activity.myAvatar, activity.imageCheckFlag, activity.refreshHandler, activity.sortType);
					activity.messageList.setChatAdapter(activity.messageAdapter);
				}
				activity.messageAdapter.notifyDataSetChanged();    
				activity.messageList.setSelection(activity.messageList.getBottom());
				activity.messageList.setVisibility(View.VISIBLE);
				activity.updateActionButtons();
			} catch (Exception e) {
			}
			break;
		// Response to a voice send. Unless resultInfo contains the service marker text, the
		// returned content becomes recordId, and a type "2" entry for it is appended through a
		// one-element messageCache.
		case 1:
			try {
				JSONObject object = new JSONObject(msg.obj.toString());
				if(object.getString("resultInfo").indexOf("未开通该服务")>-1){
					Intent intent = new Intent(activity, WriteMsgActivity.class);
					activity.startActivity(intent);
				}else{
					Logger.log(BaseActivity.TEST_TAG, "voice+===" + msg.obj.toString());
					activity.recordId = object.getString("content");
					activity.messageCache = new ArrayList<ChatMsgEntity>();
					ChatMsgEntity entity = new ChatMsgEntity();
					// The entry carries the current user's uid with the peer's name, matching the
					// question entries built in SendMessageResponseHandler.
					entity.setCreate_time(com.example.ailpro.util.AppUtils.getCurrentTime());
					entity.setFrom_uid(activity.currentUser.getUid());
					entity.setFrom_name(activity.toName);
					entity.setType("2");
					entity.setContent(activity.recordId);
					activity.messageCache.add(entity);
					activity.messageAdapter.addMessages(activity.messageCache, 0);
					activity.messageList.setVisibility(View.VISIBLE);
					activity.messageAdapter.notifyDataSetChanged();    
					activity.messageList.setSelection(activity.messageList.getCount() - 1);
					ToastUtil.showToastText(object.getString("resultInfo"));    
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		// Older messages arrive as a list and are inserted at the front of messages. Selecting
		// index n (e.g. 20 for 20 inserted rows) keeps the row that was first before the insert in
		// view.
		case 2:
			activity.messageList.stopRefresh();
			List<ChatMsgEntity> msgCache2 = (List<ChatMsgEntity>) msg.obj;
			activity.messages.addAll(0, msgCache2);

			if (msgCache2.size() > 0) {
				activity.messageList.setSelection(msgCache2.size());
			} else {
				activity.messageList.setSelection(activity.messageList.getFirstVisiblePosition());
			}
			break;
		case 5:
			Logger.log(BaseActivity.TAG_BASE, "handle：----" + msg.obj);
			// obj must be an integer string; otherwise parseInt throws NumberFormatException.
			activity.handleMenuAction(Integer.parseInt(msg.obj.toString()));
			break;
		case 10:
			Logger.log(BaseActivity.TAG_BASE, "handle：----" + msg.obj);
			activity.sendQuestion();
			break;
		case 20:
			// A mode of "1" opens HBaoActivity for the peer uid; any other mode opens
			// WriteMsgActivity.
			if (!activity.mode.equals("1")) {
				Intent intent = new Intent(activity, WriteMsgActivity.class);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity, HBaoActivity.class);
				intent.putExtra("to_uid", activity.peerUid);
				activity.startActivity(intent);
			}
			break;
		case 30:
			Logger.log(BaseActivity.TAG_BASE, "handle：----" + msg.obj);

			// obj has the form "item,count", so "12,3" gives giftItemId "12" and giftCount "3".
			// Without a comma, the [1] index throws.
			activity.giftItemId = msg.obj.toString().split(",")[0];
			activity.giftCount = msg.obj.toString().split(",")[1];
			// The pay type is saved before the pay flow starts, so the flow can read it.
			PayNavigator.savePayType(activity, "2");
			PayNavigator.startPayFlow(activity, activity.giftItemId, activity.giftCount);
			break;
		case 40:
			Logger.log(BaseActivity.TAG_BASE, "handle：----" + msg.obj);
			// Builds the send-gift query from the session, peer uid, item, count and the item's
			// blessing text; GiftResponseHandler receives the reply.
			String mm = "" + UserInfo.getInstance(activity).getSession() + "&toUid="
					+ activity.peerUid + "&itemID=" + activity.giftItemId + "&num=" + activity.giftCount 
					+ "&content=" + LoveQuotes.getBlessing(activity.giftItemId);
			new HttpTask(new GiftResponseHandler(this), activity)
					.execute("http://app.datingapp.example/index.php?c=MsgBox&a=SendGift" + DeviceInfo.encodeQuery(mm));
			break;
		case 50:
			// Sends a red-packet request whose pay password is encrypted with Crypto;
			// NotifyResultCallback receives the reply.
			Crypto crypto = new Crypto("PLACEHOLDER_KEY_");
			Logger.log(BaseActivity.TAG_BASE, "handle：----" + msg.obj);
			String strr = "toUid=" + activity.peerUid + "&money=" + activity.nickName + "&content="
					+ activity.userPhoto + "&payPassword=" + crypto.encrypt(activity.payPassword);    
			String getmd = "" + UserInfo.getInstance(activity).getSession() + "&" + strr;
			new HttpTask(new NotifyResultCallback(this), activity)
					.execute("http://app.datingapp.example/index.php?c=Payment&a=SendRedPacket" + DeviceInfo.encodeQuery(getmd));
			break;
		case 60:
			activity.giftItemId = msg.obj.toString().split(",")[0];
			activity.giftCount = msg.obj.toString().split(",")[1];
			// The fields are set before 40 is queued, and 40 reads them when it is handled.
			activity.refreshHandler.sendEmptyMessage(40);
			break;
		case 70:
			activity.giftItemId = msg.obj.toString().split(",")[0];
			activity.giftCount = msg.obj.toString().split(",")[1];
			// Payment request of type 1 for the parsed item and count; UpdateUserInfoCallback
			// receives the reply.
			String content = "type=1&itemID=" + activity.giftItemId + "&num=" + activity.giftCount;    
			new HttpTask(new UpdateUserInfoCallback(this),
					activity).execute("http://app.datingapp.example/index.php?c=Payment&a=pay"
							+ DeviceInfo.encodeQuery(UserInfo.getInstance(activity).getSession() + "&" + content));
			break;
		case 100:
			// Resets to the first page before reloading, so the reload starts from page 0.
			activity.pageNo = 0;
			activity.loadPage(activity.pageNo);
			break;
		case 101:
			activity.insertEmojiSpan(msg.obj.toString());
			break;
		case 102:
			activity.deleteEmojiText(msg.obj.toString());
			break;
		case 103:
			// Merges new messages from a raw response. It then refreshes currentUser from
			// UserInfo.getInstance and shows the unread label unless the count is "0".
			List<ChatMsgEntity> messages = JsonParser.parseChatMessages(msg.obj.toString(), activity.toName,activity);
			if (messages.size() > 0) {
				activity.messages.addAll(messages);
				activity.messageAdapter.notifyDataSetChanged();
				activity.messageList.setSelection(activity.messageList.getBottom());
			}
			activity.currentUser = UserInfo.getInstance(activity);
			if (!activity.currentUser.getMessages().equals("0")) {
				activity.unreadCountText.setText("私信(" + activity.currentUser.getMessages() + ")");
				activity.unreadCountText.setVisibility(View.VISIBLE);
			} else {
				activity.unreadCountText.setVisibility(View.GONE);
			}
			activity.updateActionButtons();
			break;
		}
	}
}
