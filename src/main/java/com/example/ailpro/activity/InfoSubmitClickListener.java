/*
 * Uploads the chosen traits and hobbies only when both the special and the hobby filled flags
 * equal 1, turning each selection into one upload argument with joinValues. Otherwise it shows a
 * toast asking for the trait and hobby data first.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.util.ToastUtil;

class InfoSubmitClickListener implements View.OnClickListener {
        final Info_WczlActivity activity;

        InfoSubmitClickListener(Info_WczlActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // 判断是否填写完毕
            if (activity.specialFilled == 1
                    && activity.hobbyFilled == 1) {
                // 提交个性选择
                activity.uploadSpecialAndHobby(activity.joinValues(activity.specialSelected),
                        activity.joinValues(activity.hobbySelected));
            } else {
                ToastUtil.showToastText("请先完善个性爱好资料");
            }

        }
    }
