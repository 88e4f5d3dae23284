/*
 * Handles the server reply to a request made from Info_DetailsActivity, where type picks the
 * action: 3 flips the blacklist state, 2 confirms a report and 1 flips the whitelist state. It
 * reads resultNo and resultInfo from the JSON reply and toasts resultInfo. On success it updates
 * userInfo and stores the opposite endpoint in the activity's requestUrl, so the same control
 * sends add and delete in turn. On failure requestUrl is rebuilt from the flags already held in
 * userInfo, so the next request matches the state on screen.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;
import com.example.ailpro.view.PromptDialog;

class BlacklistCallback implements HttpCallback2 {
    private final int type;
    final Info_DetailsActivity activity;

    BlacklistCallback(Info_DetailsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(String result) {
        // Dismissed before parsing, so a reply that throws JSONException still clears the loading
        // dialog.
        LoadingHelper.dismiss();
        try {
            JSONObject jsObj = new JSONObject(result);
            ToastUtil.showToastText(jsObj.getString("resultInfo"));
            String resultNo = jsObj.getString("resultNo");
            if (resultNo.equals("1")) {
                // toggle between add and delete for the next request
                if (type == 3) {
                    // The choice depends on which endpoint was just called. For example, a
                    // successful call to BlacklistAdd sets black to "1" and makes BlacklistDel the
                    // next request.
                    if (activity.requestUrl.endsWith("c=User&a=BlacklistAdd")) {
                        activity.userInfo.setBlack("1");
                        activity.requestUrl = "http://api.app.example/index.php?c=User&a=BlacklistDel";
                    } else {
                        activity.userInfo.setBlack("0");
                        activity.requestUrl = "http://api.app.example/index.php?c=User&a=BlacklistAdd";
                    }
                }
                if (type == 2) {
                    // The dialog only informs the user, because its ReportDialogCallback does
                    // nothing on confirm.
                    new PromptDialog(activity, new ReportDialogCallback(this), "举报中心",
                            "举报已反馈到陌约聊天，如经核实，我们将会做出相应的处理，"
                                    + "感谢您对陌约聊天搭建安全严肃的交友平台做出的努力",
                            "返回", 0);
                }
                if (type == 1) {
                    // This works like the blacklist toggle and also swaps the whitelist icon to
                    // match the new state.
                    if (activity.requestUrl.endsWith("c=WhiteList&a=Add")) {
                        activity.userInfo.setWhite("1");
                        activity.imageWhite.setBackgroundResource(R.drawable.save_after);
                        activity.requestUrl = "http://api.app.example/index.php?c=WhiteList&a=Del";
                    } else {
                        activity.userInfo.setWhite("0");
                        activity.imageWhite.setBackgroundResource(R.drawable.save_item);
                        activity.requestUrl = "http://api.app.example/index.php?c=WhiteList&a=Add";
                    }
                }
            } else {
                // Nothing flips on failure; the URL comes from the stored flag, so when black is
                // "1" the next request is a delete.
                if (type == 3) {
                    if (activity.userInfo.getBlack().equals("1")) {
                        activity.requestUrl = "http://api.app.example/index.php?c=User&a=BlacklistDel";
                    } else {
                        activity.requestUrl = "http://api.app.example/index.php?c=User&a=BlacklistAdd";
                    }
                }
                if (type == 1) {
                    if (activity.userInfo.getWhite().equals("1")) {
                        activity.requestUrl = "http://api.app.example/index.php?c=WhiteList&a=Del";
                    } else {
                        activity.requestUrl = "http://api.app.example/index.php?c=WhiteList&a=Add";
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
