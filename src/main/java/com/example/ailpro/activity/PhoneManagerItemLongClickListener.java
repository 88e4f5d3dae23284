/*
 * Long-press handler for PhoneManagerActivity. The first cell opens the same CropChoiceDialog as a
 * plain click. Any other cell opens a MessageActionDialog bound to the activity's handler. It
 * always returns true, so the long press is consumed.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.view.CropChoiceDialog;
import com.example.ailpro.view.MessageActionDialog;

import cn.cynonex.util.Logger;

class PhoneManagerItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final PhoneManagerActivity activity;

    PhoneManagerItemLongClickListener(final PhoneManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(@SuppressWarnings("rawtypes") final AdapterView adapterView, final View view,
                                   final int position, final long l) {
        Logger.log(BaseActivity.TEST_TAG, "position:---" + position);
        if (position == 0) {
            new CropChoiceDialog(this.activity, null, 22);
        } else {
            // photoPath records which image was pressed; DeletePhotoCallback later logs it when
            // the delete dialog is confirmed.
            this.activity.photoPath = this.activity.adapter.getImage(position).getId();
            new MessageActionDialog(this.activity, this.activity.handler);
        }
        return true;
    }
}
