package com.example.ailpro.view;

import android.view.View;

public interface OnFlowItemSelectedListener {

    /**
     * Called with the selected view and its position.
     */
    public abstract void onItemSelected(View view, int position);
}
