package com.example.ailpro.view;

import android.view.View;

public interface OnFlowItemClickListener {

    /**
     * Called with the clicked view and its position.
     */
    public abstract void onItemClick(View view, int position);
}
