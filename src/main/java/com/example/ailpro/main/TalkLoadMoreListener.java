/*
 * Load-more hook for the talk list: it advances page and requests it, and TalkHandler2 appends the
 * result because page is no longer 0.
 */
package com.example.ailpro.main;

import com.example.ailpro.view.CancelCallback;

class TalkLoadMoreListener implements CancelCallback {
    final TalkListFragment fragment;

    TalkLoadMoreListener(TalkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.page ++;
        fragment.loadTalks(fragment.page);
    }

}
