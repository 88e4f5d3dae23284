package com.example.ailpro.view;

public interface OnLoadMoreListener {
    /**
     * Called when more items should be loaded.
     */
    public abstract void onLoadMore();
}
