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
            case R.id.layout_nickname:
                new NicknameDialog(activity, new WheelResultListener(this));
                break;
            case R.id.layout_birthday:
                new BirthdayPickerDialog(activity, activity.specialHandler).show();
                break;
            case R.id.layout_education:
                new SingleColumnPickerDialog(activity, activity.specialHandler,
                        Info_WczlActivity.requestCodeA).show();
                break;
            case R.id.layout_profession:
                new SingleColumnPickerDialog(activity, activity.specialHandler,
                        Info_WczlActivity.requestCodeB).show();
                break;
            case R.id.layout_marriage:
                new SingleColumnPickerDialog(activity, activity.specialHandler,
                        Info_WczlActivity.requestCodeC).show();
                break;
            case R.id.layout_liveplace:
                new AreaPickerDialog(activity, activity.specialHandler).loadMenu(4);
                break;
        }
    }
}
