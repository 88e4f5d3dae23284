/*
 * Handles the reply to a task-reward claim. When resultNo is "1", it adds the task's points to the
 * stored score, marks the task's button as claimed, saves the user info, shows the new score and
 * reloads the exchange items. After that, whatever the result, the server's resultInfo is shown as
 * a toast.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

class IntegralRewardCallback implements
            HttpCallback2 {
        final IntegralActivity activity;
        /**
         * Task id this callback was created for; once the claim succeeds, it picks the points and
         * the button to update.
         */
        private final String itemId;

        IntegralRewardCallback(IntegralActivity activity,
                String itemId) {
            this.activity = activity;
            this.itemId = itemId;
        }

        @Override
        public void onResult(String body) {
            try {
                JSONObject myJsonObject = new JSONObject(body);
                // 领取成功，更新本地积分并刷新数据
                if (myJsonObject.getString("resultNo").equals("1")) {
                    // Points per task: 62 adds 5, 63 adds 5, 64 adds 80 and 66 adds 50. The score
                    // is kept as a string, so it is parsed, added to and stored back: "120" with
                    // task 64 becomes "200". A non-numeric score throws NumberFormatException,
                    // which the catch below does not take.
                    if (itemId.equals("62")) {
                        activity.userInfo.setScore(String.valueOf(
                                Integer.parseInt(activity.userInfo.getScore())
                                + 5));
                        activity.task62Button.setBackgroundResource(R.drawable.task_complete_button);
                        activity.task62Button.setText("已领取");
                    }
                    if (itemId.equals("66")) {
                        activity.userInfo.setScore(String.valueOf(
                                Integer.parseInt(activity.userInfo.getScore())
                                + 50));
                        activity.task63Button.setBackgroundResource(R.drawable.task_complete_button);
                        activity.task63Button.setText("已领取");

                    }
                    if (itemId.equals("63")) {
                        activity.userInfo.setScore(String.valueOf(
                                Integer.parseInt(activity.userInfo.getScore())
                                + 5));
                        activity.task63Button.setBackgroundResource(R.drawable.task_complete_button);
                        activity.task63Button.setText("已领取");

                    }
                    if (itemId.equals("64")) {
                        activity.userInfo.setScore(String.valueOf(
                                Integer.parseInt(activity.userInfo.getScore())
                                + 80));
                        activity.task64Button.setBackgroundResource(R.drawable.task_complete_button);
                        activity.task64Button.setText("已领取");
                    }
                    // 刷新积分
                    activity.userInfo.saveUserInfo(activity);
                    activity.scoreText.setText(activity.userInfo.getScore());
                    activity.loadExchangeItems();
                }
                // 提示结果信息
                ToastUtil.showToastText(myJsonObject.getString("resultInfo"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
    }
