/*
 * Item click listener for MiLianActivity's list. onItemClick has an empty body, so clicking an
 * item runs no code here.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

class MiLianItemClickListener implements AdapterView.OnItemClickListener {
    final MiLianActivity activity;

    MiLianItemClickListener(MiLianActivity miLianActivity) {
        this.activity = miLianActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {

    }
}
