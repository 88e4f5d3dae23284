/*
 * Opens the picker for a personal-info row. Each row id is mapped to a numeric code, and the
 * picker is built with the activity, its hobbyHandler and that code. The codes used, 3 and 6 to
 * 16, are the same numbers InfoMessageHandler switches on to fill the matching text field, so a
 * new row needs the same code on both sides.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;
import com.example.ailpro.view.wheel.AreaPickerDialog;
import com.example.ailpro.view.wheel.WheelDateDialog;

class InfoWheelClickListener implements View.OnClickListener {
        final Info_WczlActivity activity;

        InfoWheelClickListener(Info_WczlActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // A fresh dialog object is created on every click, and nothing here keeps a reference
            // to it.
            switch (view.getId()) {
                case R.id.llt_xl:
                    new WheelDateDialog(activity, activity.hobbyHandler, 6);
                    break;
                case R.id.llt_zy:
                    new WheelDateDialog(activity, activity.hobbyHandler, 7);
                    break;
                // The native-place row alone uses the area picker, asking it for menu 3. The other
                // rows share the wheel dialog and differ only by code.
                case R.id.llt_jg:
                    new AreaPickerDialog(activity, activity.hobbyHandler).loadMenu(3);
                    break;
                case R.id.llt_sy:
                    new WheelDateDialog(activity, activity.hobbyHandler, 8);
                    break;
                case R.id.llt_mlbw:
                    new WheelDateDialog(activity, activity.hobbyHandler, 9);
                    break;
                case R.id.llt_hygk:
                    new WheelDateDialog(activity, activity.hobbyHandler, 10);
                    break;
                case R.id.llt_zfqk:
                    new WheelDateDialog(activity, activity.hobbyHandler, 11);
                    break;
                case R.id.llt_jsydl:
                    new WheelDateDialog(activity, activity.hobbyHandler, 12);
                    break;
                case R.id.llt_xhyx:
                    new WheelDateDialog(activity, activity.hobbyHandler, 13);
                    break;
                case R.id.llt_qmxw:
                    new WheelDateDialog(activity, activity.hobbyHandler, 14);
                    break;
                case R.id.llt_hfmtz:
                    new WheelDateDialog(activity, activity.hobbyHandler, 15);
                    break;
                case R.id.llt_yxh:
                    new WheelDateDialog(activity, activity.hobbyHandler, 16);
                    break;
                // Ids without a case open nothing.
                default:
                    break;
            }
        }
    }
