/*
 * Processes one poll response on the service's handler thread. It first relays the raw result to a
 * registered client. Then it parses the JSON and, when resultNo is "1", applies the "update" part
 * (user info, unread-count broadcast, app badge) and then the "push" part (a new PushModel that
 * may start the image load and notification).
 */
package com.example.ailpro.push;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.PushModel;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BadgeUtil;
import com.example.ailpro.util.BitmapUtils;

import org.json.JSONObject;

class ServiceResponseHandler extends Handler {
    final BindService service;

    ServiceResponseHandler(BindService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        int badge;
        switch (msg.what) {
            case 11:
                try {
                    String result = msg.obj.toString();
                    // A RemoteException from a dead client lands in the outer catch and skips the
                    // rest of this response.
                    if (service.clientMessenger != null) {
                        service.clientMessenger.send(Message.obtain(null, 1, result));
                    }
                    JSONObject jso = new JSONObject(result);
                    // getString throws JSONException when a key is absent. A response without
                    // "update" therefore never reaches the "push" part.
                    if (jso.getString("resultNo").equals("1")) {
                        String update = jso.getString("update");
                        if (!AppUtils.isBlank(update)) {
                            if (BindService.userInfo == null) {
                                BindService.userInfo = UserInfo.getInstance(service);
                            }
                            BindService.userInfo.setUserInfo(update);
                            BindService.userInfo.saveUserInfo(service);
                            String messages = BindService.userInfo.getMessages();
                            // The broadcast and the badge update happen only when the count string
                            // changes, so repeated polls with the same count do nothing here.
                            if (!service.lastMessages.equals(messages)) {
                                service.lastMessages = messages;
                                Intent intent = new Intent("newmsg.broadcast");
                                service.sendBroadcast(intent);
                                try {
                                    // Values above 99 show as 99, so "150" gives 99 and "7" gives
                                    // 7. A non-numeric count such as "" gives 0. Negative numbers
                                    // pass through unchanged.
                                    int messa = Integer.valueOf(messages);
                                    badge = 0;
                                    if (messa <= 99) {
                                        badge = messa;
                                    } else {
                                        badge = 99;
                                    }
                                } catch (Exception ex) {
                                    badge = 0;
                                }
                                BadgeUtil.setBadgeCount(service, badge);
                            }
                        }

                        String push = jso.getString("push");
                        if (!AppUtils.isBlank(push)) {
                            jso = new JSONObject(push);

                            // The new model replaces the service's pushModel, which the Glide
                            // callback and createContentIntent read later.
                            service.pushModel = new PushModel();
                            service.pushModel.setContent(jso.getString("content"));
                            service.pushModel.setCreate_time(jso.getString("create_time"));
                            service.pushModel.setId(jso.getString("id"));
                            // String.replace changes every "cdn" in the URL to "appup" before the
                            // thumbnail path is derived.
                            service.pushModel.setImg(BitmapUtils.getThumbnailPath(jso.getString("img")
                                    .replace("cdn", "appup"), 0));
                            service.pushModel.setReceive_uid(jso.getString("receive_uid"));
                            service.pushModel.setStatus(jso.getString("status"));
                            service.pushModel.setTitle(jso.getString("title"));
                            service.pushModel.setUid(jso.getString("uid"));
                            Logger.log(BaseActivity.TEST_TAG, "setImg:---" + service.pushModel.getImg());

                            // Only a push with a non-blank image URL leads to a notification;
                            // pushes without an image only update pushModel.
                            if (!AppUtils.isBlank(service.pushModel.getImg())) {
                                service.loadLargeIcon();
                            }
                        }
                    }
                } catch (final Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }
}
