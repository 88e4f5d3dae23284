/*
 * Saves the basic profile when the basic filled count is exactly 8. It copies each field's text
 * into the activity's value fields, builds a UserInfo from them with unit suffixes stripped, and
 * hands it to uploadBasicInfo. Any other count only shows a toast asking the user to complete the
 * profile.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

class InfoSaveClickListener implements View.OnClickListener {
        final Info_WczlActivity activity;

        InfoSaveClickListener(Info_WczlActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // 判断是否填写完基本资料
            if (activity.basicFilledCount == 8) {
                // 主动赋值
                activity.nicknameValue = activity.nicknameText.getText().toString();
                activity.birthdayValue = activity.birthdayText.getText().toString();
                activity.birthYearValue = activity.birthYearText.getText().toString();
                activity.birthMonthDayValue = activity.birthMonthDayText.getText().toString();
                activity.liveLocationValue = activity.liveLocationText.getText().toString();
                activity.heightValue = activity.heightText.getText().toString();
                activity.weightValue = activity.weightText.getText().toString();
                activity.bloodTypeValue = activity.bloodTypeText.getText().toString();
                UserInfo user = new UserInfo();
                user.setNickname(activity.nicknameValue);
                user.setBirthday(activity.birthdayValue);
                // 保存当前省市信息
                if (!AppUtils.isBlank(activity.liveLocationValue)) {
                    if (activity.liveLocationValue.split("-").length > 0) {
                        user.setLive_province(activity.liveProvince);
                    }
                    if (activity.liveLocationValue.split("-").length > 1) {
                        user.setLive_city(activity.liveCity);
                    }
                    if (activity.liveLocationValue.split("-").length > 2) {
                        user.setLive_county(activity.liveCounty);
                    }
                }
                // Example: "170cm" becomes "170", "60kg" becomes "60" and "A型" becomes "A"; text
                // without the suffix passes through unchanged.
                user.setHeight(activity.heightValue.replace("cm", ""));
                user.setWeight(activity.weightValue.replace("kg", ""));
                user.setBlood_type(activity.bloodTypeValue.replace("型", ""));
                // 上传基本信息
                activity.uploadBasicInfo(user);
            } else {
                ToastUtil.showToastText("请完善资料再提交");
            }
        }
    }
