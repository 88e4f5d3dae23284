/*
 * Item click handler for PhoneManagerActivity. The first cell opens a CropChoiceDialog with code
 * 22. Any other cell opens ImageGalleryActivity with that cell's position.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.view.CropChoiceDialog;

import cn.cynonex.util.Logger;

class PhoneManagerItemClickListener implements AdapterView.OnItemClickListener {
    final PhoneManagerActivity activity;

    PhoneManagerItemClickListener(final PhoneManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@SuppressWarnings("rawtypes") final AdapterView adapterView, final View view,
                            final int position, final long l) {
        Logger.log(BaseActivity.TEST_TAG, "position:---" + position);
        if (position == 0) {
            new CropChoiceDialog(this.activity, null, 22);
        } else {
            Intent intent = new Intent(this.activity, ImageGalleryActivity.class);
            // Sent as a String, so position 3 becomes "3"; the receiver has to read it with
            // getStringExtra.
            intent.putExtra("position", position + "");
            this.activity.startActivity(intent);
        }
    }
}
