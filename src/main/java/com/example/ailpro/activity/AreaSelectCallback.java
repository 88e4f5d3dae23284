/*
 * Applies a chosen residence area to the profile screen. The picker's string alternates labels and
 * values: the values go into the live province, city and county fields, and the labels form the
 * on-screen text. The basic-info count is then refreshed. When a native province is already on
 * file, it also starts a city loader whose result goes to NativeAreaCallback.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.CityDataLoader;

import cn.cynonex.util.Logger;

class AreaSelectCallback implements ConfirmCallback {
        final Info_WczlActivity activity;

        AreaSelectCallback(Info_WczlActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm(String type) {
            try {
                // Example: "A-1-B-2-C-3" stores 1, 2 and 3 and shows "A-B-C". With fewer than six
                // parts, an index below throws and the catch ends the method, leaving any fields
                // set before that point changed.
                String[] splits = type.split("-");
                activity.nativeInitial = type;
                activity.liveProvince = type.split("-")[1];
                activity.liveCity = type.split("-")[3];
                activity.liveCounty = type.split("-")[5];
                Logger.log(BaseActivity.TAG_BASE, "--type--" + type);
                Logger.log(BaseActivity.TAG_BASE, "--provice--" + activity.nativeInitial);
                if (splits.length > 3) {
                    // 本地信息切换
                    activity.liveLocationText.setText(
                            splits[0] + "-" + splits[2] + "-" + splits[4]);
                } else {
                    activity.liveLocationText.setText(activity.nativeInitial);
                }
                // 更新填写完善
                activity.refreshBasicCount();
                // 切换籍贯信息
                if (!AppUtils.isBlank(activity.userInfo.getNative_province())) {
                    new CityDataLoader(activity, activity.userInfo.getNative_province(),
                            activity.userInfo.getNative_city(), activity.userInfo.getLive_county(),
                            new NativeAreaCallback(this));
                }
            } catch (Exception e) {
                ;
            }
        }
        
    }
