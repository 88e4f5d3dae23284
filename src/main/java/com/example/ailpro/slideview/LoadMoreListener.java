/*
 * Callback ListViewCompat invokes when scrolling stops at the list's end.
 */
package com.example.ailpro.slideview;

public interface LoadMoreListener {
    public void onLoadMore();
}
