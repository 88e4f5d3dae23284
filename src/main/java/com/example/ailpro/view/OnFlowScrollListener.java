package com.example.ailpro.view;

import android.view.View;
import android.widget.AbsListView;

/**
 * Adds a per-view scroll callback to the list scroll listener.
 */
public interface OnFlowScrollListener extends AbsListView.OnScrollListener{

    public abstract void onViewScrolled(View view);
}
