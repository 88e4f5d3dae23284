/*
 * Applies picker results to the personal-info section. Each message's what code picks the text
 * field that shows msg.obj, and the personal-info count is refreshed after each update. The codes
 * 3 and 6 to 16 are the same numbers InfoWheelClickListener passes when it opens each picker. Code
 * 3 carries an area string and also updates the stored native province and city values.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import cn.cynonex.util.Logger;
import com.example.ailpro.util.AppUtils;

class InfoMessageHandler extends Handler {
        final Info_WczlActivity activity;

        InfoMessageHandler(Info_WczlActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // Every handled code reads msg.obj.toString(), so a message with a null obj throws
            // NullPointerException. Codes without a case are ignored.
            switch (msg.what) {
                // 籍贯
                case 3: {
                    // Example: "P-10-C-20" shows "P-C" and stores 10 as the native province and 20
                    // as the native city. A blank string changes nothing and skips the count
                    // refresh. Fewer than four parts throws, since nothing here catches it.
                    String area = msg.obj.toString();
                    if (!AppUtils.isBlank(area)) {
                        Logger.log(BaseActivity.TEST_TAG, "area:--" + activity.liveLocationValue);
                        activity.nativeText.setText(area.split("-")[0] + "-" + area.split("-")[2]);
                        // 更新籍贯
                        activity.nativeProvinceValue = area.split("-")[1];
                        activity.nativeCityValue = area.split("-")[3];
                        activity.refreshPersonalCount();
                    }
                    break;
                }
                // 学历
                case 6:
                    // Codes 6 to 16 copy the picked text as it is, with no splitting, and then
                    // recount.
                    activity.schoolText.setText(msg.obj.toString());
                    activity.refreshPersonalCount();
                    break;
                // 工作
                case 7:
                    activity.jobText.setText(msg.obj.toString());
                    activity.refreshPersonalCount();
                    break;
                // 收入
                case 8:
                    activity.incomeText.setText(msg.obj.toString());
                    activity.refreshPersonalCount();
                    break;
                // 魅力
                case 9:
                    activity.charmText.setText(msg.obj.toString());
                    activity.refreshPersonalCount();
                    break;
                // 婚姻状况
                case 10:
                    activity.marriageText.setText(msg.obj.toString());
                    activity.refreshPersonalCount();
                    break;
                // 购房情况
                case 11:
                    activity.houseText.setText(msg.obj.toString());
                    activity.refreshPersonalCount();
                    break;
                // 异地接受
                case 12:
                    activity.yidiText.setText(msg.obj.toString());
                    activity.refreshPersonalCount();
                    break;
                // 择友类型
                case 13:
                    activity.lovesTypeText.setText(msg.obj.toString());
                    activity.refreshPersonalCount();
                    break;
                // 择偶条件
                case 14:
                    activity.closeText.setText(msg.obj.toString());
                    activity.refreshPersonalCount();
                    break;
                // 父母同住
                case 15:
                    activity.liveParentText.setText(msg.obj.toString());
                    activity.refreshPersonalCount();
                    break;
                // 孩子
                case 16:
                    activity.kidText.setText(msg.obj.toString());
                    activity.refreshPersonalCount();
                    break;
                default:
                    break;
            }
        }
    }
