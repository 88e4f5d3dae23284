package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.view.wheel.AreaPickerDialog;
import com.example.ailpro.view.wheel.WheelDateDialog;

/**
 * Opens the matching picker for each row; the number passed is the msg.what the picker later sends
 * to hobbyHandler.
 */
class InfoWheelClickListener implements View.OnClickListener {
        final Info_WczlActivity activity;

        InfoWheelClickListener(Info_WczlActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case 2131231258:
                    // Each type passed here must have a matching case in InfoMessageHandler, or
                    // the chosen value is dropped.
                    new WheelDateDialog(activity, activity.hobbyHandler, 6);
                    break;
                case 2131231379:
                    new WheelDateDialog(activity, activity.hobbyHandler, 7);
                    break;
                case 2131231730:
                    // Type 3 is the area picker, whose result InfoMessageHandler splits into
                    // dash-separated parts.
                    new AreaPickerDialog(activity, activity.hobbyHandler).loadMenu(3);
                    break;
                case 2131231732:
                    new WheelDateDialog(activity, activity.hobbyHandler, 8);
                    break;
                case 2131231734:
                    new WheelDateDialog(activity, activity.hobbyHandler, 9);
                    break;
                case 2131231735:
                    new WheelDateDialog(activity, activity.hobbyHandler, 10);
                    break;
                case 2131231737:
                    new WheelDateDialog(activity, activity.hobbyHandler, 11);
                    break;
                case 2131231739:
                    new WheelDateDialog(activity, activity.hobbyHandler, 12);
                    break;
                case 2131231741:
                    new WheelDateDialog(activity, activity.hobbyHandler, 13);
                    break;
                case 2131231743:
                    new WheelDateDialog(activity, activity.hobbyHandler, 14);
                    break;
                case 2131231745:
                    new WheelDateDialog(activity, activity.hobbyHandler, 15);
                    break;
                case 2131231747:
                    new WheelDateDialog(activity, activity.hobbyHandler, 16);
                    break;
                // Unlisted ids open no picker.
                default:
                    break;
            }
        }
    }
