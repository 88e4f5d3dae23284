/*
 * Submits the personal-info section on click, then logs the activity's personal filled count as it
 * stands after submitPersonalInfo returns.
 */
package com.example.ailpro.activity;

import android.view.View;

import cn.cynonex.util.Logger;

class InfoRefreshClickListener implements View.OnClickListener {
        final Info_WczlActivity activity;

        InfoRefreshClickListener(Info_WczlActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // 提交个人
            activity.submitPersonalInfo();
            Logger.log(BaseActivity.TAG_BASE, "count--" + activity.personalFilledCount);
        }
    }
