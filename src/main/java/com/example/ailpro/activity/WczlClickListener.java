/*
 * Routes taps on Info_WczlActivity's profile rows to their editors. The nickname row opens a
 * NicknameDialog whose result comes back through WheelResultListener. Birthday, height, weight,
 * blood type and area open picker dialogs that report through the activity's specialHandler.
 * Height, weight and blood type share one single-column picker, told apart by the request code
 * passed in. Any other view id does nothing.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;
import com.example.ailpro.view.NicknameDialog;
import com.example.ailpro.view.wheel.AreaPickerDialog;
import com.example.ailpro.view.wheel.BirthdayPickerDialog;
import com.example.ailpro.view.wheel.SingleColumnPickerDialog;

class WczlClickListener implements View.OnClickListener {
    final Info_WczlActivity activity;

    WczlClickListener(Info_WczlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.morelistitem_nickname_row:
                new NicknameDialog(activity, new WheelResultListener(this));
                break;
            case R.id.morelistitem_birth_row:
                new BirthdayPickerDialog(activity, activity.specialHandler).show();
                break;
            case R.id.morelistitem_height_row:
                new SingleColumnPickerDialog(activity, activity.specialHandler,
                        Info_WczlActivity.requestCodeA).show();
                break;
            case R.id.morelistitem_weight_row:
                new SingleColumnPickerDialog(activity, activity.specialHandler,
                        Info_WczlActivity.requestCodeB).show();
                break;
            case R.id.morelistitem_blood_row:
                new SingleColumnPickerDialog(activity, activity.specialHandler,
                        Info_WczlActivity.requestCodeC).show();
                break;
            case R.id.morelistitem_live_location_row:
                // The area picker gets loadMenu(4) here instead of a show() call.
                new AreaPickerDialog(activity, activity.specialHandler).loadMenu(4);
                break;
        }
    }
}
